/*
 * Supplies the history entries of one product to the pdfreporter engine as rows, along with a
 * date, a product name and a total quantity that stay the same on every row. All of these live in
 * static fields set by the constructor, and getDataSource rebuilds a cursor from them. next walks
 * the list from the start, and getFieldValue answers one field of the current entry.
 */
package Adapters;

import DataEntities.IstoricProdus;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRIstoricProdusAdapter implements JRDataSource {

    static ArrayList<IstoricProdus> list = new ArrayList<IstoricProdus>();
    static String date1;
    static String productName1;
    static String totalQuantity1;

    private int counter = -1;

    /**
     * Each call replaces the static values that every instance and getDataSource read, so the last
     * caller decides what any later report shows.
     */
    public JRIstoricProdusAdapter(ArrayList<IstoricProdus> list1, String date, String totalQuantity, String productName)
    {
        list = list1;
        date1 = date;
        totalQuantity1 = totalQuantity;
        productName1 = productName;
    }

    public static JRDataSource getDataSource() {
        return new JRIstoricProdusAdapter(list, date1, totalQuantity1, productName1);
    }

    public boolean next() throws JRException

    {
        // counter starts at -1, so next must return true before any row field is read; with two
        // entries the row indexes are 0 and 1.
        if( counter < list.size() - 1 )
        {
            counter++;

            return true;
        }

        return false;
    }

    public Object getFieldValue(JRField field) throws JRException
    {
        // The first three names return report-wide values, identical on every row; the rest read
        // the current entry.
        if (field.getName().equals("CurrentDate"))

            return date1;

        if (field.getName().equals("TotalQuantity"))

            return totalQuantity1;

        if (field.getName().equals("ProductName"))

            return productName1;

        if (field.getName().equals("IntrareIesire"))

            return list.get(counter).getIntrareIesire();

        if (field.getName().equals("Date"))

            return list.get(counter).getDate1();

        // Concatenating with empty strings turns whatever the getter returns into a String for the
        // report.
        if (field.getName().equals("ClientFurnizorName"))

            return (""+list.get(counter).getClientFurnizorName()+"");

        if (field.getName().equals("SerieNumarDocument"))

            return (""+list.get(counter).getSerieNumarDocument()+"");

        if (field.getName().equals("CantitateAdaugataScazuta"))

            return (""+list.get(counter).getCantitateAdaugataScazuta1()+"");

        if (field.getName().equals("Price"))

            return (""+list.get(counter).getPrice1()+"");

        if (field.getName().equals("CantitateLaCareSaAjuns"))

            return (""+list.get(counter).getCantitateLaCareSaAjuns()+"");

        return "";
    }
}
