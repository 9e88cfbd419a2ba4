/*
 * Reopens the invoice detail view on click, clearing retainInvoiceDetailView first so
 * LoadInvoiceDetailView runs with the flag false.
 */
package Modules.Invoices;

import android.view.View;

class Invoices$54 implements View.OnClickListener {
    final Invoices this$0;

    Invoices$54(Invoices invoices) {
        this.this$0 = invoices;
    }

    @Override
    public void onClick(View view) {
        this.this$0.retainInvoiceDetailView = false;
        this.this$0.LoadInvoiceDetailView();
    }
}
