/*
 * Sends a file that is already rendered to the Android print framework, with no re-rendering. The
 * framework calls onLayout first, which describes the document under the given name, and then
 * onWrite, which copies the file's bytes unchanged to the framework's descriptor.
 */
package com.dalrizo.facturafree;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MyCustomPrintDocumentAdapter extends PrintDocumentAdapter
{
    /**
     * Source file; its full contents are copied on each write.
     */
    File file;
    /**
     * Name reported to the print framework in onLayout.
     */
    String fileName;
    public MyCustomPrintDocumentAdapter(File file, String fileName)
    {
        this.file = file;
        this.fileName = fileName;

    }

    /**
     * Ignores the requested page ranges and the cancellation signal. It copies the whole file in
     * 1024-byte chunks, and the loop stops when read returns 0 or -1.
     */
    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback)
    {
        InputStream input = null;
        OutputStream output = null;

        try
        {

            input = new FileInputStream(file);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }

            // Reports all pages as written, whatever ranges were requested.
            callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});

        }
        catch (FileNotFoundException ee){
            ee.printStackTrace();
            // The exception message is passed to the framework as the failure reason.
            callback.onWriteFailed(ee.getMessage());
        }
        catch (Exception e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        }
        finally {
            try {
                input.close();
                output.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Stops only if cancelled before starting. Otherwise it reports a plain document with no page
     * count and always marks the layout as changed, so the framework asks onWrite for the content
     * again.
     */
    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle extras) {

        if (cancellationSignal.isCanceled() ) {
            callback.onLayoutCancelled();
            return;
        }

        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(fileName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();


        callback.onLayoutFinished(pdi, true);
    }
}
