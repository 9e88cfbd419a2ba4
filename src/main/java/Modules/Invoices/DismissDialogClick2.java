/*
 * Dialog button listener that dismisses its dialog whatever button was pressed, without reading
 * the held outer reference.
 */
package Modules.Invoices;

import android.content.DialogInterface;

class DismissDialogClick2 implements DialogInterface.OnClickListener {
    final Invoices$54$1 outer;

    DismissDialogClick2(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
