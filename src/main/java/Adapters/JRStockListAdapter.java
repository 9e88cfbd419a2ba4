/*
 * Gives the pdfreporter engine a list of Stock2 entries as rows. The list is static, so
 * getDataSource builds a new cursor over the list last passed to the constructor. next moves
 * through the rows, and getFieldValue reads three values of the current entry.
 */
package Adapters;

import PrivaRa.Stock2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRStockListAdapter implements JRDataSource {

    static ArrayList<Stock2> list = new ArrayList<Stock2>();

    private int counter = -1;

    public JRStockListAdapter(ArrayList<Stock2> list1)
    {
        list = list1;
    }

    public static JRDataSource getDataSource() {
        return new JRStockListAdapter(list);
    }

    public boolean next() throws JRException

    {
        // counter starts at -1, so three entries produce rows 0, 1 and 2, and an empty list
        // produces none.
        if( counter < list.size() - 1 )
        {
            counter++;

            return true;
        }

        return false;
    }

    public Object getFieldValue(JRField field) throws JRException
    {
        if (field.getName().equals("ProductNumber"))

            return list.get(counter).getProductNumber();

        if (field.getName().equals("SafetyStockLevel"))

            return list.get(counter).getSafetyStockLevel();

        if (field.getName().equals("Quantity"))

            return list.get(counter).getQuantity();

        // Any other field name yields an empty string.
        return "";
    }
}
