// Stand-in for org.oss.pdfreporter.engine.JRDataSource (PDFReporter, distributed as a SourceForge
// jar bundle), which the package registries here do not serve. The rows a report is filled from;
// org.oss.pdfreporter.JasperBridge hands it to JasperReports.
package org.oss.pdfreporter.engine;

public interface JRDataSource {

    /** Moves to the next row; false when there are no more. */
    boolean next() throws JRException;

    /** The value of the named field in the current row. */
    Object getFieldValue(JRField field) throws JRException;
}
