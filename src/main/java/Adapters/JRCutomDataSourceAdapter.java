/*
 * Feeds one invoice into a pdfreporter report through the JRDataSource contract: the engine calls
 * next() to step through product rows and getFieldValue() to read each named field. Product
 * columns (NrCrt, ProductName, Um, Quantity, Price, Value, Tva) come from the InvoiceProduct2 at
 * the cursor, while issuer, client, delegate, totals and image fields are single values repeated
 * on every row. All this data lives in static fields that the constructor fills, so constructing
 * an instance stores the invoice class-wide, and getDataSource() later hands out a new cursor over
 * whatever was stored last. Only the row counter belongs to each instance.
 */
package Adapters;

import PrivaRa.InvoiceProduct2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

/**
 * Each instance is a forward-only cursor over the shared product list and cannot be rewound, so
 * each pass over the rows needs a new instance from getDataSource() or the constructor.
 */
public class JRCutomDataSourceAdapter implements JRDataSource {

    /**
     * Rows of the product table, one report row per element. It starts empty, so a cursor made
     * before any constructor call yields zero rows.
     */
    static ArrayList<InvoiceProduct2> invoiceProductsList = new ArrayList<>();
    /**
     * Invoice-level values returned unchanged for every row, except invoiceNumber and invoiceData,
     * which getFieldValue wraps in label text; all are null until a constructor assigns them.
     */
    static String delegateName, totalValue, delegateTransport, ClientJudet, ClientCifCnp,invoiceData, invoiceNumber, ClientName;
    static String filledBy, totalPriceAndTva, PunctDeLucru, ClientAdress, NrRegCom, totalTva, payModality, invoiceTitle, ClientNrRegCom;
    static String CapitalSocial, invoiceSeries, firmName, Sediul, Cont, Phone, Fax, Email;
    static String Web, Banca, Cif, BancaClient, ContClient, discuntFactura, observatii;
    static String delegateNrTransport, delegateCiCnp, backgroundImage, logo, semnaturaAviz, termDate, signatureImage, stampilaImage;

    /**
     * Index of the current row, starting before the first element so the first next() moves it to
     * 0; product fields read while it is still -1 call get(-1) and throw
     * IndexOutOfBoundsException.
     */
    private int counter = -1 ;

    /**
     * Arguments are positional and all but the list are Strings, so two swapped arguments still
     * compile but land under the wrong report fields; getDataSource() must pass them in exactly
     * this order.
     */
    public JRCutomDataSourceAdapter (ArrayList<InvoiceProduct2> invoiceProductsList, String logo, String backgroundImage, String invoiceSeries, String invoiceNumber,
                                     String invoiceData, String firmName, String nrRegCom, String cif, String sediul, String cont, String capitalSocial, String phone, String fax,
                                     String email, String web, String banca, String clientName, String clientNrRegCom,String clientCifCnp, String bancaClient,String clientAdress, String contClient, String clientJudet, String filledBy, String delegateName, String delegateCiCnp,String delegateTransport, String delegateNrTransport, String payModality, String totalValue, String totalTva, String totalPriceAndTva,String invoiceTitle, String semnaturaAviz, String termDate, String signatureImage,String stampilaImage, String puctDeLucru, String discuntFactura, String observatii) {

        // These fields are static, so assigning through this replaces the values for every
        // instance, and a later construction changes what cursors already handed to a report
        // return.
        this.invoiceProductsList = invoiceProductsList;
        this.logo = logo;
        this.backgroundImage = backgroundImage;
        this.invoiceSeries = invoiceSeries;
        this.invoiceNumber = invoiceNumber;
        this.invoiceData = invoiceData;
        this.firmName = firmName;
        this.NrRegCom = nrRegCom;
        this.Cif = cif;
        this.Sediul = sediul;
        this.Cont = cont;
        this.CapitalSocial = capitalSocial;
        this.Phone = phone;
        this.Fax = fax;
        this.Email = email;
        this.Web = web;
        this.Banca = banca;
        this.ClientName = clientName;
        this.ClientNrRegCom = clientNrRegCom;
        this.ClientCifCnp = clientCifCnp;
        this.BancaClient = bancaClient;
        this.ClientAdress = clientAdress;
        this.ContClient = contClient;
        this.ClientJudet = clientJudet;
        this.filledBy = filledBy;
        this.delegateName = delegateName;
        this.delegateCiCnp = delegateCiCnp;
        this.delegateTransport = delegateTransport;
        this.delegateNrTransport = delegateNrTransport;
        this.payModality = payModality;
        this.totalValue = totalValue;
        this.totalTva = totalTva;
        this.totalPriceAndTva = totalPriceAndTva;
        this.invoiceTitle = invoiceTitle;
        this.semnaturaAviz = semnaturaAviz;
        this.termDate = termDate;
        this.signatureImage = signatureImage;
        this.stampilaImage = stampilaImage;
        this.PunctDeLucru = puctDeLucru;
        this.discuntFactura = discuntFactura;
        this.observatii = observatii;
    }

    /**
     * Returns a fresh cursor at -1 by passing each static field back into the constructor, which
     * assigns each value to itself and leaves the stored invoice unchanged; output is only
     * meaningful after a constructor call with real data.
     */
    public static JRDataSource getDataSource() {

        return new JRCutomDataSourceAdapter(invoiceProductsList, logo,backgroundImage, invoiceSeries, invoiceNumber,invoiceData,firmName, NrRegCom,
                Cif, Sediul, Cont,CapitalSocial,Phone,Fax, Email, Web, Banca, ClientName,ClientNrRegCom,ClientCifCnp, BancaClient,  ClientAdress, ContClient, ClientJudet, filledBy, delegateName, delegateCiCnp,
                delegateTransport, delegateNrTransport, payModality, totalValue, totalTva, totalPriceAndTva, invoiceTitle,semnaturaAviz, termDate, signatureImage,stampilaImage, PunctDeLucru, discuntFactura, observatii);

    }

    /**
     * For 3 products the counter goes from -1 to 0, 1 and 2 with true each time, then false
     * because 2 is not below 3 - 1. An empty list gives -1 < -1, so the first call returns false
     * and the report gets no rows.
     */
    @Override
    public boolean next() throws JRException {
        // Advances to the next product row while any remain
        if (counter < invoiceProductsList.size() -1){
            counter ++;
            return true;
        }

        // The counter stays at the last index, so later calls keep returning false.
        return false;
    }

    /**
     * Resolves the name through a case-sensitive equals chain, first match wins. Product fields
     * index the list with counter, so they are valid only after next() has returned true; the
     * others ignore the row. The report field DiscountFactura reads discuntFactura. invoiceNumber
     * joins series and number, e.g. series A and number 12 give "Serie A nr. 12", and invoiceData
     * prefixes the date label; a null part is concatenated as the text null, while plain fields
     * may return null itself.
     */
    @Override
    public Object getFieldValue(JRField field) throws JRException {
        // Product fields come from the current row, the rest are shared invoice data
        if (field.getName().equals("NrCrt"))
            return invoiceProductsList.get(counter).getNrCrt();

        else if (field.getName().equals("ProductName"))
            return invoiceProductsList.get(counter).getProductName();

        else if (field.getName().equals("Um"))
            return invoiceProductsList.get(counter).getUnitateMasura();

        else if (field.getName().equals("Quantity"))
            return invoiceProductsList.get(counter).getQuantity();

        else if (field.getName().equals("Price"))
            return invoiceProductsList.get(counter).getPriceText();

        else if (field.getName().equals("Value"))
            return invoiceProductsList.get(counter).getValueText();

        else if (field.getName().equals("Tva"))
            return invoiceProductsList.get(counter).getTvaText();

         else if (field.getName().equals("logo"))
            return logo;

         else if (field.getName().equals("semnaturaAviz"))
            return semnaturaAviz;

        else if (field.getName().equals("termDate"))
            return termDate;

        else if (field.getName().equals("invoiceTitle"))
            return invoiceTitle;

        else if (field.getName().equals("backgroundImage"))
            return backgroundImage;

        else if (field.getName().equals("invoiceSeries"))
            return invoiceSeries;

        else if (field.getName().equals("invoiceNumber"))
            return "Serie " + invoiceSeries + " nr. " + invoiceNumber;

        else if (field.getName().equals("invoiceData"))
            return "Data (zi/luna/an): " + invoiceData;

        else if (field.getName().equals("firmName"))
            return firmName;

        else if (field.getName().equals("NrRegCom"))
            return NrRegCom;

        else if (field.getName().equals("Cif"))
            return Cif;

        else if (field.getName().equals("Sediul"))
            return Sediul;

        else if (field.getName().equals("Cont"))
            return Cont;

        else if (field.getName().equals("CapitalSocial"))
            return CapitalSocial;

        else if (field.getName().equals("Phone"))
            return Phone;

        else if (field.getName().equals("Fax"))
            return Fax;

        else if (field.getName().equals("Email"))
            return Email;

        else if (field.getName().equals("Web"))
            return Web;

        else if (field.getName().equals("ClientName"))
            return ClientName;

        else if (field.getName().equals("ClientNrRegCom"))
            return ClientNrRegCom;

        else if (field.getName().equals("ClientCifCnp"))
            return ClientCifCnp;

        else if (field.getName().equals("BancaClient"))
            return BancaClient;

        else if (field.getName().equals("ClientAdress"))
            return ClientAdress;

        else if (field.getName().equals("ContClient"))
            return ContClient;

        else if (field.getName().equals("ClientJudet"))
            return ClientJudet;

        else if (field.getName().equals("Banca"))
            return Banca;

        else if (field.getName().equals("filledBy"))
            return filledBy;

        else if (field.getName().equals("totalValue"))
            return totalValue;

        else if (field.getName().equals("totalTva"))
            return totalTva;

        else if (field.getName().equals("delegateName"))
            return delegateName;

        else if (field.getName().equals("delegateCiCnp"))
            return delegateCiCnp;

        else if (field.getName().equals("delegateTransport"))
            return delegateTransport;

        else if (field.getName().equals("delegateNrTransport"))
            return delegateNrTransport;

        else if (field.getName().equals("payModality"))
            return payModality;

        else if (field.getName().equals("totalPriceAndTva"))
            return totalPriceAndTva;

        else if (field.getName().equals("signatureImage"))
            return signatureImage;

        else if (field.getName().equals("stampilaImage"))
            return stampilaImage;

        else if (field.getName().equals("PunctDeLucru"))
            return PunctDeLucru;

        else if (field.getName().equals("DiscountFactura"))
            return discuntFactura;

        else if (field.getName().equals("observatii"))
            return observatii;

        // Any unmatched name yields an empty string rather than null or an exception, so a
        // misspelt report field prints blank instead of failing the fill.
        return "";
    }
}
