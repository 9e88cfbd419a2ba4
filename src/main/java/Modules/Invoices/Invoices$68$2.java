/*
 * On click, calls PersonalizeazaFactura on the outer Invoices screen and changes no other state.
 */
package Modules.Invoices;

import android.view.View;

class Invoices$68$2 implements View.OnClickListener {
    final Invoices$68 this$1;

    Invoices$68$2(Invoices$68 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onClick(View view) {
        this.this$1.this$0.PersonalizeazaFactura();
    }
}
