// Stand-in for org.oss.pdfreporter.engine.JRField (PDFReporter, distributed as a SourceForge jar
// bundle), which the package registries here do not serve. A report field, as a data source sees it.
package org.oss.pdfreporter.engine;

public interface JRField {

    /** The field name declared in the report template. */
    String getName();
}
