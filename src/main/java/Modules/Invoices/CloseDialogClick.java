/*
 * View click listener that dismisses the dialog2 held by the invoices object reached through
 * outer.outerClick.
 */
package Modules.Invoices;

import android.view.View;

class CloseDialogClick implements View.OnClickListener {
    final Invoices$54$1 outer;

    CloseDialogClick(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(View v) {
        outer.outerClick.invoices.dialog2.dismiss();
    }
}
