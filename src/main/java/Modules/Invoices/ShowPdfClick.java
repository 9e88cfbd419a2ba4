/*
 * Dialog button handler that opens file1 as a PDF in an app the user picks from a chooser.
 */
package Modules.Invoices;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;

class ShowPdfClick implements DialogInterface.OnClickListener {
    final Invoices$54$1 outer;

    ShowPdfClick(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileProvider turns file1 into a content URI under the authority packageName +
        // ".provider"; that authority must match a provider declared for the app, or getUriForFile
        // throws.
        intent.setDataAndType(FileProvider.getUriForFile(outer.outerClick.invoices.activity, outer.outerClick.invoices.activity.getPackageName() + ".provider", outer.outerClick.invoices.file1), "application/pdf");
        // grant read access to the viewer app
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lets the user pick a viewer each time, with "Arata Factura." as its title.
        Intent Int2 = Intent.createChooser(intent, "Arata Factura.");
        outer.outerClick.invoices.activity.startActivity(Int2);
    }
}
