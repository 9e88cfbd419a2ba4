/*
 * Gives the pdfreporter engine a list of Nir2 entries as rows, plus a report date, a total and an
 * amount to pay that are the same on every row. The constructor stores them all in static fields,
 * and getDataSource builds a fresh cursor over them. next moves through the list, and
 * getFieldValue reads the current entry or one of the shared values.
 */
package Adapters;

import PrivaRa.Nir2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRNirsListAdapter implements JRDataSource {

    static ArrayList<Nir2> list = new ArrayList<Nir2>();
    static String date1;
    static String total1;
    static String dePlata1;

    private int counter = -1;

    /**
     * dePlata comes before total here, and getDataSource passes dePlata1 and then total1 to match.
     */
    public JRNirsListAdapter(ArrayList<Nir2> list1, String date, String dePlata, String total)
    {
        list = list1;
        date1 = date;
        dePlata1 = dePlata;
        total1 = total;
    }

    public static JRDataSource getDataSource() {
        return new JRNirsListAdapter(list, date1, dePlata1, total1);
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
        // The supplier name is read through the entry's supplier object, so each entry needs one.
        if (field.getName().equals("SupplierName"))

            return list.get(counter).getSupplier().getName();

        if (field.getName().equals("Number"))

            return (""+ list.get(counter).getNirNumber()+"");

        if (field.getName().equals("Date"))

            return list.get(counter).getDate();

        if (field.getName().equals("TotalValue"))

            return (""+list.get(counter).getTotalValue()+"");

        if (field.getName().equals("ToRecive"))

            return list.get(counter).getToRecive();

        if (field.getName().equals("Status"))

            return list.get(counter).getStatus();

        if (field.getName().equals("DataRaport"))

            return date1;

        // TotalTotal and TotalDePlata are report-wide strings and do not depend on counter.
        if (field.getName().equals("TotalTotal"))

            return total1;

        if (field.getName().equals("TotalDePlata"))

            return dePlata1;

        return "";
    }
}
