/*
 * Gives the pdfreporter engine a list of User2 entries as rows. The static list is set by the
 * constructor and reused by getDataSource for a new cursor, and getFieldValue reads the current
 * user.
 */
package Adapters;

import PrivaRa.User2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRUsersListAdapter implements JRDataSource {

    static ArrayList<User2> list = new ArrayList<User2>();

    private int counter = -1;

    public JRUsersListAdapter(ArrayList<User2> list1)
    {
        list = list1;
    }

    public static JRDataSource getDataSource() {
        return new JRUsersListAdapter(list);
    }

    public boolean next() throws JRException

    {
        // Two users give rows 0 and 1; an empty list gives no rows.
        if( counter < list.size() - 1 )
        {
            counter++;

            return true;
        }

        return false;
    }

    public Object getFieldValue(JRField field) throws JRException
    {
        // Only these two names map to user values; any other name returns an empty string.
        if (field.getName().equals("UserName"))

            return list.get(counter).getUserName();

        if (field.getName().equals("Password"))

            return list.get(counter).getPassword();

        return "";
    }
}
