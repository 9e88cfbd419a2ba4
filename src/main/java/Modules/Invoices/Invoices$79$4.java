/*
 * Closes the outer screen's dialog3 on click and does nothing else.
 */
package Modules.Invoices;

import android.view.View;

class Invoices$79$4 implements View.OnClickListener {
    final Invoices$79 this$1;

    Invoices$79$4(Invoices$79 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onClick(View view) {
        this.this$1.this$0.dialog3.dismiss();
    }
}
