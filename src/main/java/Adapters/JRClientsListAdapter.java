/*
 * Feeds a client list to a PDF report, one record per Client2, mapping each report field name to a
 * getter and giving the same "DataRaport" date on every record. The list and date are static, so
 * the last constructor call sets them for every instance and for getDataSource, which builds a new
 * instance with its own counter starting at -1. next must be called before getFieldValue, since
 * the counter starts at -1.
 */
package Adapters;

import PrivaRa.Client2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRClientsListAdapter  implements JRDataSource {

    private int counter = -1;

    static ArrayList<Client2> list = new ArrayList<Client2>();
    static String date1;

    public JRClientsListAdapter(ArrayList<Client2> li, String date){

        list = li;
        date1 = date;
    }

    public static JRDataSource getDataSource(){
        // This local variable refers to the same static list; it is passed back into the
        // constructor, which assigns it again.
        ArrayList<Client2> list = JRClientsListAdapter.list;

        return new JRClientsListAdapter(list,date1);
    }

    @Override
    public boolean next() throws JRException {

        // With three clients, the first three calls move the counter to 0, 1 and 2 and return
        // true, and the fourth returns false; an empty list returns false on the first call.
        if ( counter < (list.size() - 1) ) {
            counter++;

            return true;
        }
        else

        {
            return false;
        }
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        // Field names not matched below get an empty string.
        Object value = "";

        /* Here we return property values for our table columns */
        if (field.getName().equals("ClientName")) {
            value = list.get(counter).getDenumire();

        }

        else
        if (field.getName().equals("CnpCif")) {
            value = list.get(counter).getCif();
        }
        else
        if (field.getName().equals("NrReg")) {
            value = list.get(counter).getRegCom();
        }
        else
        if (field.getName().equals("MobilePhone")) {
            value = list.get(counter).getPhone();
        }
        else
        if (field.getName().equals("PersContact")) {
            value = list.get(counter).getPersContact();
        }

        else
        if (field.getName().equals("DataRaport")) {
            // The report date is the same for every record and does not depend on the counter.
            value = date1;
        }

        else
        if (field.getName().equals("Sold")) {
            value = list.get(counter).getSold1();
        }




        return value;
    }
}
