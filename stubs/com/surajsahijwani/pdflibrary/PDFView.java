// Stand-in for com.surajsahijwani.pdflibrary.PDFView (a PDF viewer library published outside the
// package registries here, so not served). It renders no pages: it shows that it holds a PDF, by
// the file's name and, where android.graphics.pdf.PdfRenderer can open the file, its page count.
package com.surajsahijwani.pdflibrary;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Collects the viewing options, then load() shows the file. Swiping and the opening page have
     * no effect here: no pages are drawn.
     */
    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public void load() {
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
}
