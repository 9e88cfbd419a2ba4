/*
 * View click listener that closes the shared dialog2 on the invoices object, reached through
 * outer.outerClick.
 */
package Modules.Invoices;

import android.view.View;

class CloseDialogClick2 implements View.OnClickListener {
    final Invoices$54$1 outer;

    CloseDialogClick2(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(View v) {
        outer.outerClick.invoices.dialog2.dismiss();
    }
}
