/*
 * Feeds a list of invoices to the pdfreporter engine one row at a time, with one report date that
 * is the same on every row. The constructor stores the list and the date in static fields, so
 * getDataSource can later build a fresh cursor over whatever was passed last. The engine calls
 * next to move to a row, then getFieldValue for each field of that row.
 */
package Adapters;

import PrivaRa.Invoice2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRInvoicesListAdapter implements JRDataSource {

    static ArrayList<Invoice2> list = new ArrayList<Invoice2>();
    static String date1;

    private int counter = -1;

    public JRInvoicesListAdapter(ArrayList<Invoice2> list1, String date)
    {
        list = list1;
        date1 = date;
    }

    public static JRDataSource getDataSource() {
        return new JRInvoicesListAdapter(list, date1);
    }

    public boolean next() throws JRException

    {
        // With three invoices, counter goes -1, 0, 1, 2 and then stops, giving three rows; an
        // empty list gives no rows because -1 is not below -1.
        if( counter < list.size() - 1 )
        {
            counter++;

            return true;
        }

        return false;
    }

    public Object getFieldValue(JRField field) throws JRException
    {
        if (field.getName().equals("ClientName"))

            return list.get(counter).getClientName();

        if (field.getName().equals("SeriesNumber"))

            return (list.get(counter).getSeries().getSeriesName() + " " + list.get(counter).getInvoiceNumber());

        if (field.getName().equals("Date"))

            return list.get(counter).getDate();

        if (field.getName().equals("TotalValue"))

            return (""+list.get(counter).getTotalValue()+"");

        if (field.getName().equals("ToRecive"))

            return list.get(counter).getRestDePlata();

        if (field.getName().equals("Status"))

            return list.get(counter).getStatus();

        if (field.getName().equals("DataRaport"))

            return date1;

        return "";
    }
}
