/*
 * Click handler that saves the signature drawn in clientSignature to the selected invoice as
 * Base64 PNG text. It then reloads the invoice, closes dialog2, shows a toast and redraws with
 * VizFactura.
 */
package Modules.Invoices;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

class SaveSignatureClick implements View.OnClickListener {
    final Invoices$54$1 outer;

    SaveSignatureClick(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(View v) {
        Bitmap pngBitmap = outer.outerClick.invoices.clientSignature.obtainBitmap();
        // The bitmap is marked as having alpha so the PNG keeps the transparent areas around the
        // strokes.
        pngBitmap.setHasAlpha(true);
        ByteArrayOutputStream pngBaos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the bytes are then turned
        // into Base64 text for storage.
        pngBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngBaos);
        byte[] pngBImage = pngBaos.toByteArray();
        String encodedImage = Base64.encodeToString(pngBImage, Base64.DEFAULT);
        outer.outerClick.invoices.db1.SaveSignature(outer.outerClick.invoices.selectedInvoice.getGuid(), encodedImage);
        // Replaces selectedInvoice with a fresh read from db1 by the same guid before VizFactura
        // runs.
        outer.outerClick.invoices.selectedInvoice = outer.outerClick.invoices.db1.GetInvoiceByGuid(outer.outerClick.invoices.selectedInvoice.getGuid());
        outer.outerClick.invoices.dialog2.dismiss();
        Toast.makeText(outer.outerClick.invoices.activity, "Semnatura a fost schimbata cu success!", Toast.LENGTH_LONG).show();
        outer.outerClick.invoices.VizFactura();
    }
}
