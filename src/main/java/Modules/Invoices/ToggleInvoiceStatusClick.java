/*
 * Dialog handler that flips the selected invoice between cancelled and restored. The status
 * "Anulata" leads to a restore, and any other status to a cancel. Each branch writes the change
 * with AnulareRestaurareFactura and reloads the invoice by guid. It then asks ChangeInvoiceStatus
 * for the label text, recolours tvStatus and tvInvoiceActions, redraws with VizFactura and adds an
 * AddAction log entry.
 */
package Modules.Invoices;

import DataEntities.Invoice;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Toast;

class ToggleInvoiceStatusClick implements DialogInterface.OnClickListener {
    final Invoices$54$1 outer;

    ToggleInvoiceStatusClick(Invoices$54$1 outer_) { outer = outer_; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String docName;
        // The check calls equals on getStatus(), so a null status throws here before any change.
        if (outer.outerClick.invoices.selectedInvoice.getStatus().equals("Anulata")) {
            // Mode "Restaurare"; the reread object, not selectedInvoice, is what goes to
            // ChangeInvoiceStatus for the label.
            outer.outerClick.invoices.db1.AnulareRestaurareFactura(outer.outerClick.invoices.selectedInvoice.getGuid(), "Restaurare");
            Invoice newStatus = outer.outerClick.invoices.db1.GetInvoiceByGuid(outer.outerClick.invoices.selectedInvoice.getGuid());
            String status = outer.outerClick.invoices.db1.ChangeInvoiceStatus(newStatus);
            outer.outerClick.invoices.tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
            outer.outerClick.invoices.tvInvoiceActions.setBackgroundColor(Color.parseColor("#E67300"));
            outer.outerClick.invoices.tvStatus.setText(status);
            outer.outerClick.invoices.VizFactura();
            // Label for the toast and the log: "Factura" by default, or "Proforma" or "Aviz" by
            // invoice type; other types such as "OUT" keep "Factura".
            docName = "Factura";
            boolean isOutbound = outer.outerClick.invoices.selectedInvoice.getInvoiceType().equals("OUT");
            if (outer.outerClick.invoices.selectedInvoice.getInvoiceType().equals("Proforma")) docName = "Proforma";
            if (outer.outerClick.invoices.selectedInvoice.getInvoiceType().equals("Aviz")) docName = "Aviz";
            Toast.makeText(outer.outerClick.invoices.activity, docName.concat(" restaurata cu success!"), Toast.LENGTH_LONG).show();
            // The log uses the seriesName field of invoices, not the invoice's own series as the
            // delete handler does.
            outer.outerClick.invoices.db1.AddAction("Invoice", "Restaurare " + docName + " " + outer.outerClick.invoices.seriesName + " " + outer.outerClick.invoices.selectedInvoice.getInvoiceNumber(), outer.outerClick.invoices.selectedInvoice.getGuid());
        } else {
            // Any status other than "Anulata", including an empty one, takes the cancel path with
            // mode "Anulare".
            outer.outerClick.invoices.db1.AnulareRestaurareFactura(outer.outerClick.invoices.selectedInvoice.getGuid(), "Anulare");
            Invoice newStatus = outer.outerClick.invoices.db1.GetInvoiceByGuid(outer.outerClick.invoices.selectedInvoice.getGuid());
            String status = outer.outerClick.invoices.db1.ChangeInvoiceStatus(newStatus);
            // Same refresh as the restore branch, but with a different colour on both views.
            outer.outerClick.invoices.tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
            outer.outerClick.invoices.tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
            outer.outerClick.invoices.tvStatus.setText(status);
            outer.outerClick.invoices.VizFactura();
            docName = "Factura";
            boolean isOutbound = outer.outerClick.invoices.selectedInvoice.getInvoiceType().equals("OUT");
            if (outer.outerClick.invoices.selectedInvoice.getInvoiceType().equals("Proforma")) docName = "Proforma";
            if (outer.outerClick.invoices.selectedInvoice.getInvoiceType().equals("Aviz")) docName = "Aviz";
            // Unlike the restore branch, this branch shows no toast; it only adds the log entry.
            outer.outerClick.invoices.db1.AddAction("Invoice", "Anulare " + docName + " " + outer.outerClick.invoices.seriesName + " " + outer.outerClick.invoices.selectedInvoice.getInvoiceNumber(), outer.outerClick.invoices.selectedInvoice.getGuid());
        }
    }
}
