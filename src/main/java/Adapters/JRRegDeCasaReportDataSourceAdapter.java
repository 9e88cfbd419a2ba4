/*
 * Supplies rows of a ListItem list to the pdfreporter engine, along with a date range, a total and
 * a report date that repeat on every row. The constructor stores everything in static fields, and
 * getDataSource makes a new cursor over them. next walks the list, and getFieldValue maps each
 * report field to one column of the current item or to a shared value.
 */
package Adapters;

import DataEntities.ListItem;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRRegDeCasaReportDataSourceAdapter implements JRDataSource {

    static ArrayList<ListItem> list = new ArrayList<ListItem>();
    static String fromDate;
    static String toDate;
    static String date1;
    static String TotalRegDeCasa;

    private int counter = -1;

    /**
     * The list is the fourth parameter and the report date the last; getDataSource passes its
     * fields back in this same order.
     */
    public JRRegDeCasaReportDataSourceAdapter(String fromDate1, String toDate2, String total, ArrayList<ListItem> list1, String date)
    {
        list = list1;
        fromDate = fromDate1;
        toDate = toDate2;
        date1 = date;
        TotalRegDeCasa = total;
    }

    public static JRDataSource getDataSource() {
        return new JRRegDeCasaReportDataSourceAdapter(fromDate, toDate, TotalRegDeCasa, list, date1);
    }

    public boolean next() throws JRException

    {
        // With five items, counter runs from -1 up to 4; an empty list makes the first call return
        // false.
        if( counter < list.size() - 1 )
        {
            counter++;

            return true;
        }

        return false;
    }

    public Object getFieldValue(JRField field) throws JRException
    {
        // Report fields map to the item's columns in order: ClientName to col1, Document to col2,
        // SeriesNumber to col3, Date to col4, Incasare to col5 and Plata to col6. Reordering the
        // item's columns changes what each report field shows.
        if (field.getName().equals("ClientName"))

            return list.get(counter).get_col1().get_colData();

        if (field.getName().equals("Document"))

            return (list.get(counter).get_col2().get_colData());

        if (field.getName().equals("SeriesNumber"))

            return list.get(counter).get_col3().get_colData();

        if (field.getName().equals("Date"))

            return list.get(counter).get_col4().get_colData();

        if (field.getName().equals("Incasare"))

            return list.get(counter).get_col5().get_colData();

        if (field.getName().equals("Plata"))

            return list.get(counter).get_col6().get_colData();

        // The remaining names ignore the current row and return the shared range, total and report
        // date.
        if (field.getName().equals("fromDate"))

            return fromDate;

        if (field.getName().equals("toDate"))

            return toDate;

        if (field.getName().equals("TotalRegDeCasa"))

            return TotalRegDeCasa;

        if (field.getName().equals("DataRaport"))

            return date1;

        return "";
    }
}
