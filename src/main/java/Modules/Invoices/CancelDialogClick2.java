/*
 * Dialog button listener that calls cancel on the dialog passed to onClick, for any button index
 * it receives.
 */
package Modules.Invoices;

import android.content.DialogInterface;

class CancelDialogClick2 implements DialogInterface.OnClickListener {
    final Invoices$54$1 outer;

    CancelDialogClick2(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
