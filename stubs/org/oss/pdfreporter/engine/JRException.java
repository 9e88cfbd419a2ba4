// Stand-in for org.oss.pdfreporter.engine.JRException (PDFReporter, distributed as a SourceForge
// jar bundle), which the package registries here do not serve. Declared by the data sources'
// next() and getFieldValue().
package org.oss.pdfreporter.engine;

public class JRException extends Exception {
}
