// Stand-in for me.ameriod.lib.pdfviewer.PdfViewerView (a PDF viewer library published outside the
// package registries here, so not served). It renders no pages: it shows that it holds a PDF, by
// the file's name and, where android.graphics.pdf.PdfRenderer can open the file, its page count.
package me.ameriod.lib.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

public class PdfViewerView extends TextView {

    public PdfViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setPdf(File file) {
        String text = file.getName();
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int pages = renderer.getPageCount();
            if (pages > 0) {
                text += "\nPDF, " + pages + (pages == 1 ? " pagina" : " pagini");
            }
        } catch (Exception | LinkageError e) {
            // The file could not be opened as a PDF here (or the renderer is missing): the name only.
        }
        setText(text);
    }
}
