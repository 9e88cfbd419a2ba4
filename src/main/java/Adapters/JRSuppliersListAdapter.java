/*
 * Lists suppliers for the pdfreporter engine one row at a time, with a report date that is the
 * same on each row. The constructor sets the static list and date, and getDataSource makes a new
 * cursor over them. next advances through the list, and getFieldValue reads the current supplier's
 * details.
 */
package Adapters;

import PrivaRa.Supplier2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRSuppliersListAdapter implements JRDataSource {

    static ArrayList<Supplier2> list = new ArrayList<Supplier2>();
    static String date1;

    private int counter = -1;

    public JRSuppliersListAdapter(ArrayList<Supplier2> list1, String date)
    {
        list = list1;
        date1 = date;
    }

    public static JRDataSource getDataSource() {
        return new JRSuppliersListAdapter(list, date1);
    }

    public boolean next() throws JRException

    {
        // Row indexes run from 0 to size - 1; an empty list gives no rows.
        if( counter < list.size() - 1 )
        {
            counter++;

            return true;
        }

        return false;
    }

    public Object getFieldValue(JRField field) throws JRException
    {
        if (field.getName().equals("SupplierName"))

            return list.get(counter).getName();

        if (field.getName().equals("Cif"))

            return list.get(counter).getCif();

        if (field.getName().equals("Web"))

            return list.get(counter).getWeb();

        if (field.getName().equals("Email"))

            return list.get(counter).getEmail();

        if (field.getName().equals("Phone"))

            return list.get(counter).getPhone();

        if (field.getName().equals("Adress"))

            return list.get(counter).getAdress();

        // DataRaport ignores counter and returns the shared date.
        if (field.getName().equals("DataRaport"))

            return date1;

        return "";
    }
}
