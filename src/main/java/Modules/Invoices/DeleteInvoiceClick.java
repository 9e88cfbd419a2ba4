/*
 * Confirm handler for deleting the selected invoice: it writes an action-log entry, deletes the
 * record through db1, shows a snackbar on mainView and reloads the list with ListaFacturi1.
 */
package Modules.Invoices;

import android.content.DialogInterface;

import com.dalrizo.facturafree.R;
import com.google.android.material.snackbar.Snackbar;

class DeleteInvoiceClick implements DialogInterface.OnClickListener {
    final Invoices$54$1 outer;

    DeleteInvoiceClick(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Label used in the log text; it stays "Factura" unless invoiceType is "Proforma" or
        // "Aviz".
        String docName = "Factura";
        if (outer.outerClick.invoices.selectedInvoice != null) {
            // A failure while building the log entry, such as a null invoiceType, is only printed,
            // so the delete below still runs.
            try {
                boolean isOutbound = outer.outerClick.invoices.invoiceType.equals("OUT");
                if (outer.outerClick.invoices.invoiceType.equals("Proforma")) docName = "Proforma";
                if (outer.outerClick.invoices.invoiceType.equals("Aviz")) docName = "Aviz";
                // The log text needs the series name, so an invoice without a series is deleted
                // with no log entry.
                if (outer.outerClick.invoices.selectedInvoice.getSeries() != null) {
                    outer.outerClick.invoices.db1.AddAction("Invoice", "Stergere " + docName + " " + outer.outerClick.invoices.selectedInvoice.getSeries().getSeriesName() + " " + outer.outerClick.invoices.selectedInvoice.getInvoiceNumber(), outer.outerClick.invoices.selectedInvoice.getGuid());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            outer.outerClick.invoices.db1.DeleteInvoice(outer.outerClick.invoices.selectedInvoice);
        }
        // The snackbar and the list reload run even when no invoice was selected.
        Snackbar.make(outer.outerClick.invoices.activity.findViewById(R.id.mainView), "Factura a fost stearsa cu sucess!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        outer.outerClick.invoices.ListaFacturi1();
    }
}
