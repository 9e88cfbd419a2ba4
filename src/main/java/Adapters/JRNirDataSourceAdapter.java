/*
 * Supplies the product rows of one document to the pdfreporter engine, together with header and
 * total values such as client, supplier, numbers, date and totals, which repeat unchanged on every
 * row. The constructor copies everything into static fields. getDataSource rebuilds a cursor from
 * those fields, so a report created later still sees the last values given. next steps through the
 * product list, and getFieldValue first checks the row fields and then the shared header and total
 * names.
 */
package Adapters;

import PrivaRa.NirProduct2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRNirDataSourceAdapter implements JRDataSource {

    static ArrayList<NirProduct2> productsList = new ArrayList<NirProduct2>();
    /**
     * These values belong to the class, not to an instance, so every adapter and every
     * getDataSource call shares one set.
     */
    static String ClientName, ClientCif, ClientNrReg, SupplierName, SupplierCif, invoiceSeriesNumber, NirNumber, NirDate,
            TotalTotalValue, TotalValueTva, TotalTotalTotalValue, Total;

    private int counter = -1;

    /**
     * Parameters map one to one onto static fields; seriesNumber is stored as invoiceSeriesNumber
     * and nrNumber as NirNumber. getDataSource passes the fields back in this same order, so the
     * two argument lists must stay aligned, or values would land in the wrong fields.
     */
    public JRNirDataSourceAdapter(ArrayList<NirProduct2> list, String clientName, String clientCif, String clientNrReg,
                                  String supplierName, String supplierCif, String seriesNumber, String nrNumber, String nirDate,
                                  String totalTotalvalue, String totalValueTva, String totalTotalTotalValue, String total) {
        productsList = list;
        ClientName = clientName;
        ClientCif = clientCif;
        ClientNrReg = clientNrReg;
        SupplierName = supplierName;
        SupplierCif = supplierCif;
        invoiceSeriesNumber = seriesNumber;
        NirNumber = nrNumber;
        NirDate = nirDate;
        TotalTotalValue = totalTotalvalue;
        TotalValueTva = totalValueTva;
        TotalTotalTotalValue = totalTotalTotalValue;
        Total = total;
    }

    public static JRDataSource getDataSource() {

        return new JRNirDataSourceAdapter(productsList, ClientName, ClientCif, ClientNrReg, SupplierName, SupplierCif, invoiceSeriesNumber,
                NirNumber, NirDate, TotalTotalValue, TotalValueTva, TotalTotalTotalValue, Total);
    }

    public boolean next() throws JRException

    {
        // A list of four products yields rows 0 to 3; once counter reaches size - 1, every further
        // call returns false.
        if( counter < productsList.size() - 1 )
        {
            counter++;

            return true;
        }

        return false;
    }

    public Object getFieldValue(JRField field) throws JRException {
        // Row fields read the product at counter, so they are valid only after next has returned
        // true. productName also needs the row's product object, since it is read through
        // getProduct.
        if (field.getName().equals("nrCrt"))

            return productsList.get(counter).getNrCrt();

        if (field.getName().equals("productName"))

            return productsList.get(counter).getProduct().getDenumire();

        if (field.getName().equals("unitMeasure"))

            return productsList.get(counter).getUnitateMasura();

        if (field.getName().equals("Quantity"))

            return productsList.get(counter).getQuantity();

        if (field.getName().equals("Price"))

            return productsList.get(counter).getPrice();

        if (field.getName().equals("Value"))

            return productsList.get(counter).getValue();

        if (field.getName().equals("ValueTva"))

            return productsList.get(counter).getTva();

        if (field.getName().equals("TotalValue"))

            return productsList.get(counter).getTotalValue();

        if (field.getName().equals("Adaos"))

            return productsList.get(counter).getAdaos();

        if (field.getName().equals("OutPrice"))

            return productsList.get(counter).getOutPrice();

        // From here on, each name returns a shared header or total value, the same on every row.
        if (field.getName().equals("ClientName"))

            return ClientName;

        if (field.getName().equals("ClientCif"))

            return ClientCif;

        if (field.getName().equals("ClientNrReg"))

            return ClientNrReg;

        if (field.getName().equals("SupplierName"))

            return SupplierName;

        if (field.getName().equals("SupplierCif"))

            return SupplierCif;

        if (field.getName().equals("invoiceSeriesNumber"))

            return invoiceSeriesNumber;

        if (field.getName().equals("TotalTotalValue"))

            return TotalTotalValue;

        if (field.getName().equals("TotalValueTva"))

            return TotalValueTva;

        if (field.getName().equals("TotalTotalTotalValue"))

            return TotalTotalTotalValue;

        if (field.getName().equals("NirDate"))

            return NirDate;

        if (field.getName().equals("NirNumber"))

            return NirNumber;

        if (field.getName().equals("Total"))

            return Total;

        // Any field name not listed above gets an empty string instead of an error.
        return "";
    }
}
