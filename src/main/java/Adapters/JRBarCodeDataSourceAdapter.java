/*
 * Supplies a PDF report with a single field, "barCode", whose value comes from a static string
 * that every instance shares. Each constructor call overwrites that string, and getDataSource
 * builds a new instance from the last value set. next returns true twice, as count goes from -1 to
 * 0 and then to 1, and false after that, so the report sees two records with the same barcode.
 */
package Adapters;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRBarCodeDataSourceAdapter implements JRDataSource {

    static String barCode;
    int count = -1;

    public JRBarCodeDataSourceAdapter(String barCode1) {

        barCode = barCode1;
    }

    public static JRDataSource getDataSource() {

        return new JRBarCodeDataSourceAdapter(barCode);
    }

    @Override
    public Object getFieldValue(JRField jrField) throws JRException {

        Object value = "";

        // Any field other than "barCode" gets an empty string.
        if (jrField.getName().equals("barCode")) {

            value = barCode;
        }

        return value;
    }

    @Override
    public boolean next() throws JRException {
        if (count < 1) {
            count++;
            return true;
        }
        return false;
    }
}
