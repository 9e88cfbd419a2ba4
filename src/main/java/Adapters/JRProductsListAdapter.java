/*
 * Lists products for the pdfreporter engine one row at a time, with a report date shared by every
 * row. The constructor stores the list and date statically, and getDataSource builds a new cursor
 * over them. next moves through the list, and getFieldValue maps each report field to a product
 * value or a fixed value.
 */
package Adapters;

import PrivaRa.Product2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRProductsListAdapter implements JRDataSource {

    static ArrayList<Product2> list = new ArrayList<Product2>();
    static String date1;

    private int counter = -1;

    public JRProductsListAdapter(ArrayList<Product2> list1, String date)
    {
        list = list1;
        date1 = date;
    }

    public static JRDataSource getDataSource() {
        return new JRProductsListAdapter(list, date1);
    }

    public boolean next() throws JRException

    {
        if( counter < list.size() - 1 )
        {
            counter++;

            return true;
        }

        return false;
    }

    public Object getFieldValue(JRField field) throws JRException
    {
        if (field.getName().equals("ProductName"))

            return list.get(counter).getDenumire();

        if (field.getName().equals("UnitMeasure"))

            return list.get(counter).getUnitateDeMasura();

        // Service and Discount are constants, "Produs" and "0" on every row, and are not read from
        // the product.
        if (field.getName().equals("Service"))

            return "Produs";

        if (field.getName().equals("Price"))

            return list.get(counter).getPrice();

        if (field.getName().equals("Discount"))

            return "0";

        if (field.getName().equals("Vat"))

            return list.get(counter).getCotaTvaName();

        if (field.getName().equals("DataRaport"))

            return date1;

        // Stock is turned into a String by concatenating it with empty strings.
        if (field.getName().equals("Stock"))

            return (""+list.get(counter).getStock()+"");

        return "";
    }
}
