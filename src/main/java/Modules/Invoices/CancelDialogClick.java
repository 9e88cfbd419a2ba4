/*
 * Dialog button listener that cancels the dialog it belongs to, whatever button index arrives in
 * which.
 */
package Modules.Invoices;

import android.content.DialogInterface;

class CancelDialogClick implements DialogInterface.OnClickListener {
    final Invoices$54$1 outer;

    CancelDialogClick(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
