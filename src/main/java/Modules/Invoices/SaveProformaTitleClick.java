/*
 * Click handler that stores the current text of the given EditText as the title setting for the
 * invoice at invoiceGuid. It then redraws with VizFactura, closes dialog2 and shows a toast.
 */
package Modules.Invoices;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SaveProformaTitleClick implements View.OnClickListener {
    final Invoices$54$1 outer;
    final EditText tbxProformaTitle;

    SaveProformaTitleClick(Invoices$54$1 outer_, EditText proformaTitle) {
        outer = outer_;
        tbxProformaTitle = proformaTitle;
    }

    @Override
    public void onClick(View v) {
        outer.outerClick.invoices.db1.AddEditTitluProformaSettings1(outer.outerClick.invoices.invoiceGuid, this.tbxProformaTitle.getText().toString());
        outer.outerClick.invoices.VizFactura();
        outer.outerClick.invoices.dialog2.dismiss();
        Toast.makeText(outer.outerClick.invoices.activity, "Titlul Proformei a fost schimbat cu success!", Toast.LENGTH_LONG).show();
    }
}
