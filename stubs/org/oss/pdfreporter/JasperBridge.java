// Stand-in for the PDFReporter engine (org.oss.pdfreporter, distributed as a SourceForge jar
// bundle), which the package registries here do not serve. Hands the app's
// org.oss.pdfreporter.engine.JRDataSource to JasperReports, which compiles the .jrxml template,
// fills it and writes the PDF.
package org.oss.pdfreporter;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.SimpleJasperReportsContext;
import net.sf.jasperreports.repo.FileRepositoryPersistenceServiceFactory;
import net.sf.jasperreports.repo.FileRepositoryService;
import net.sf.jasperreports.repo.PersistenceServiceFactory;
import net.sf.jasperreports.repo.RepositoryService;

import org.oss.pdfreporter.engine.JRDataSource;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

public class JasperBridge implements net.sf.jasperreports.engine.JRDataSource {

    private final JRDataSource source;

    private JasperBridge(JRDataSource source) {
        this.source = source;
    }

    /**
     * Compiles the template, fills it from the data source and writes the PDF to pdfPath. Relative
     * paths in the template (its fonts) resolve against the template's folder.
     */
    public static void fill(String jrxmlPath, JRDataSource source, String pdfPath) throws JRException {
        SimpleJasperReportsContext context = new SimpleJasperReportsContext();
        context.setExtensions(RepositoryService.class, Collections.singletonList(
                new FileRepositoryService(context, new File(jrxmlPath).getParent(), true)));
        context.setExtensions(PersistenceServiceFactory.class,
                Collections.singletonList(FileRepositoryPersistenceServiceFactory.getInstance()));
        JasperReport report = JasperCompileManager.getInstance(context).compile(jrxmlPath);
        JasperExportManager.getInstance(context).exportToPdfFile(
                JasperFillManager.getInstance(context).fill(report, new HashMap<>(), new JasperBridge(source)), pdfPath);
    }

    @Override
    public boolean next() throws JRException {
        try {
            return source.next();
        } catch (org.oss.pdfreporter.engine.JRException e) {
            throw new JRException(e);
        }
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        try {
            return source.getFieldValue(field::getName);
        } catch (org.oss.pdfreporter.engine.JRException e) {
            throw new JRException(e);
        }
    }
}
