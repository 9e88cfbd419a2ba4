/*
 * Dialog button listener that dismisses the dialog passed to onClick, for any button index it
 * receives.
 */
package Modules.Invoices;

import android.content.DialogInterface;

class DismissDialogClick implements DialogInterface.OnClickListener {
    final Invoices$54$1 outer;

    DismissDialogClick(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        dialog1.dismiss();
    }
}
