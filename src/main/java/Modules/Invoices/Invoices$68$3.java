/*
 * Saves the cropped image for the current invoice on click. The crop is resized to 480 by 320
 * through utils.Resize, JPEG-compressed, Base64-encoded and stored under invoiceGuid in the slot
 * chosen by imageRequestCode. After a save the code is reset to 0 and PersonalizeazaFactura is
 * called again. On any exception that call still runs and a toast reports the failure.
 */
package Modules.Invoices;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

class Invoices$68$3 implements View.OnClickListener {
    final Invoices$68 this$1;

    Invoices$68$3(Invoices$68 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            Bitmap croppedImage = this.this$1.this$0.cropImageView.getCroppedImage();
            Bitmap resizedImage = this.this$1.this$0.utils.Resize(croppedImage, 480, 320);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the compressed bytes collect in the
            // in-memory stream.
            resizedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // Base64.DEFAULT inserts line breaks into the encoded text.
            String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            // imageRequestCode selects the target: 1 logo, 2 watermark, 3 stamp. Any other value
            // saves nothing. The button preview shows the unresized crop.
            if (this.this$1.this$0.imageRequestCode == 1) {
                this.this$1.this$0.db1.SaveInvoiceLogoFactura(encodedImage, this.this$1.this$0.invoiceGuid);
                this.this$1.this$0.btnSetLogo.setImageBitmap(croppedImage);
            }

            if (this.this$1.this$0.imageRequestCode == 2) {
                this.this$1.this$0.db1.SaveInvoiceWatermarkFactura(encodedImage, this.this$1.this$0.invoiceGuid);
                this.this$1.this$0.btnSetWatermark.setImageBitmap(croppedImage);
            }

            if (this.this$1.this$0.imageRequestCode == 3) {
                this.this$1.this$0.db1.SaveInvoiceStampilaFactura(encodedImage, this.this$1.this$0.invoiceGuid);
                this.this$1.this$0.btnSetStampila.setImageBitmap(croppedImage);
            }

            // The reset happens only on the success path; after an exception imageRequestCode
            // keeps its value.
            this.this$1.this$0.imageRequestCode = 0;
            this.this$1.this$0.PersonalizeazaFactura();
        } catch (Exception e) {
            this.this$1.this$0.PersonalizeazaFactura();
            e.printStackTrace();
            Toast.makeText(view.getContext(), "Imaginea nu a putut fi salvata!", Toast.LENGTH_LONG).show();
        }

    }
}
