/*
 * Feeds a list of Firm2 records to a pdfreporter report, one row per firm, returning FirmName,
 * NrReg, Cif, CapitalSocial, Phone and Web from the firm at the cursor and an empty string for any
 * other name. The list is static, so each construction replaces it for all instances, and
 * getDataSource() gives a new cursor at -1 over the last stored list.
 */
package Adapters;

import PrivaRa.Firm2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRFirmsListAdapter implements JRDataSource {

    static ArrayList<Firm2> list = new ArrayList<>();

    private int counter = -1 ;

    public JRFirmsListAdapter (ArrayList<Firm2> list) {
        this.list = list;
    }

    public static JRDataSource getDataSource() {

        return new JRFirmsListAdapter(list);

    }

    @Override
    public boolean next() throws JRException {
        if (counter < list.size() -1){
            counter ++;
            return true;
        }

        return false;
    }

    /**
     * Reading a field before next() has returned true indexes -1 and throws; NrReg is served by
     * getNrRegCom.
     */
    @Override
    public Object getFieldValue(JRField field) throws JRException {
        // Returns the given field of the current firm
        if (field.getName().equals("FirmName"))
            return list.get(counter).getFirmName();

        else if (field.getName().equals("NrReg"))
            return list.get(counter).getNrRegCom();

        else if (field.getName().equals("Cif"))
            return list.get(counter).getCif();

        else if (field.getName().equals("CapitalSocial"))
            return list.get(counter).getCapitalSocial();

        else if (field.getName().equals("Phone"))
            return list.get(counter).getPhone();

        else if (field.getName().equals("Web"))
            return list.get(counter).getWeb();


        return "";
    }
}
