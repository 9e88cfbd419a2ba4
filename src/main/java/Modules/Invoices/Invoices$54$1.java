/*
 * Handles the item picked from an invoice's popup menu, acting on the selected invoice and on
 * fields of the enclosing Invoices screen, reached through this$1.this$0. Each menu id has its own
 * branch. Some branches clear the screen's selection fields and pass a mode string to
 * AddEditInvoice. Others copy the loaded PDF to a named file and hand it to a viewer or share
 * chooser through FileProvider. The rest open confirmation, signature or title dialogs whose
 * buttons are handled by the Invoices$54$1$N listeners. Every path returns true, so the click is
 * always reported as consumed.
 */
package Modules.Invoices;

import DataEntities.Client;
import DataEntities.Settings1;

import android.content.Context;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dalrizo.facturafree.R;

import java.io.File;

import me.panavtec.drawableview.DrawableViewConfig;

class Invoices$54$1 implements PopupMenu.OnMenuItemClickListener {
    /**
     * Link to the enclosing listener; this$1.this$0 is the Invoices instance whose fields every
     * branch reads and writes.
     */
    final Invoices$54 this$1;

    Invoices$54$1(Invoices$54 outer) {
        this.this$1 = outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // The branches are separate ifs checked in order, not else-ifs; menu resource ids are
        // distinct, so only the branch for the clicked item does work.
        if (itemId == R.id.action_personalizeaza) {
            this.this$1.this$0.PersonalizeazaFactura();
        }

        if (item.getItemId() == R.id.action_copy) {
            // Copy, proforma-to-invoice and storno share this reset: products, firm, client, user,
            // series and date are nulled and selectItem set false. None of these fields then holds
            // a value from the previous selection when AddEditInvoice runs with its mode string.
            this.this$1.this$0.productsList = null;
            this.this$1.this$0.selectedFirm = null;
            this.this$1.this$0.selectedClient = null;
            this.this$1.this$0.selectedUser = null;
            this.this$1.this$0.selectedSeries = null;
            this.this$1.this$0.productsList = null;
            this.this$1.this$0.invoiceDate = null;
            this.this$1.this$0.selectItem = false;
            this.this$1.this$0.AddEditInvoice("Copy");
        }

        if (item.getItemId() == R.id.action_factureaza_proforma) {
            this.this$1.this$0.productsList = null;
            this.this$1.this$0.selectedFirm = null;
            this.this$1.this$0.selectedClient = null;
            this.this$1.this$0.selectedUser = null;
            this.this$1.this$0.selectedSeries = null;
            this.this$1.this$0.productsList = null;
            this.this$1.this$0.invoiceDate = null;
            this.this$1.this$0.selectItem = false;
            // Unlike the copy and storno branches, this one also sets the screen's invoiceType to
            // OUT before calling AddEditInvoice.
            this.this$1.this$0.invoiceType = "OUT";
            this.this$1.this$0.AddEditInvoice("FactureazaProforma");
        }

        if (item.getItemId() == R.id.action_storneaza) {
            this.this$1.this$0.productsList = null;
            this.this$1.this$0.selectedFirm = null;
            this.this$1.this$0.selectedClient = null;
            this.this$1.this$0.selectedUser = null;
            this.this$1.this$0.selectedSeries = null;
            this.this$1.this$0.productsList = null;
            this.this$1.this$0.invoiceDate = null;
            this.this$1.this$0.selectItem = false;
            this.this$1.this$0.AddEditInvoice("Storneaza");
        }

        if (item.getItemId() == R.id.action_deschide_pdf) {
            // The PDF can be opened only once file has been set; otherwise the info dialog is
            // shown and no intent is launched.
            if (this.this$1.this$0.file != null) {
                try {
                    // Result unused; fails early when the invoice type is missing
                    this.this$1.this$0.selectedInvoice.getInvoiceType().equals("OUT");
                    // The prefix is Proforma or Aviz for those types and Factura for any other
                    // value, including OUT; the Aviz check runs second and overrides the default.
                    // For example, type Aviz with a series named A gives Aviz_A_<number>.pdf in
                    // getFilesDir().
                    String fileType;
                    if (this.this$1.this$0.selectedInvoice.getInvoiceType().equals("Proforma")) {
                        fileType = "Proforma";
                    } else {
                        fileType = "Factura";
                    }

                    if (this.this$1.this$0.selectedInvoice.getInvoiceType().equals("Aviz")) {
                        fileType = "Aviz";
                    }

                    // Without a series the middle segment is dropped, giving for example
                    // Factura_<number>.pdf; the number is concatenated exactly as
                    // getInvoiceNumber() returns it.
                    if (this.this$1.this$0.selectedInvoice.getSeries() != null) {
                        this.this$1.this$0.file1 = new File(this.this$1.this$0.activity.getFilesDir(), fileType + "_" + this.this$1.this$0.selectedInvoice.getSeries().getSeriesName() + "_" + this.this$1.this$0.selectedInvoice.getInvoiceNumber() + ".pdf");
                    } else {
                        this.this$1.this$0.file1 = new File(this.this$1.this$0.activity.getFilesDir(), fileType + "_" + this.this$1.this$0.selectedInvoice.getInvoiceNumber() + ".pdf");
                    }

                    // The loaded document is copied to the named file so the receiving app sees a
                    // descriptive name. A failure anywhere in the try is logged and returns before
                    // any intent is built.
                    this.this$1.this$0.utils.copyFile(this.this$1.this$0.file, this.this$1.this$0.file1);
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }

                Intent viewIntent = new Intent("android.intent.action.VIEW");
                // The authority must match a FileProvider registered as packageName + ".provider",
                // and file1 must lie under a path that provider exposes, or getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(this.this$1.this$0.activity, this.this$1.this$0.activity.getPackageName() + ".provider", this.this$1.this$0.file1);

                viewIntent.setDataAndType(fileUri, "application/pdf");
                viewIntent.putExtra("android.intent.extra.STREAM", fileUri);
                // Without the read grant the chosen app cannot read the content URI.
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                this.this$1.this$0.activity.startActivity(Intent.createChooser(viewIntent, "Deschide " + this.this$1.this$0.file1.getName()));
            } else {
                (new AlertDialog.Builder(this.this$1.this$0.activity)).setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!").setTitle("Informatie.").setCancelable(false).setPositiveButton("Ok", new Invoices$54$1$1(this)).show();
            }
        }

        if (item.getItemId() == R.id.action_incaseaza) {
            // The client is looked up by the invoice's client GUID. Its object, GUID and name,
            // plus the invoice GUID, are set on the receipts module before its
            // AddEditInvoice("AddIncasare") is called, so they are already in place for that call.
            Client client = this.this$1.this$0.db1.GetClientByGuid(this.this$1.this$0.selectedInvoice.getClientGuid());
            this.this$1.this$0.activity.receipts.selectedClient = client;
            this.this$1.this$0.activity.receipts.selectedClientGuid = client.getGuid();
            this.this$1.this$0.activity.receipts.selectedClientName = client.getDenumire();
            this.this$1.this$0.activity.receipts.InvoiceGuid = this.this$1.this$0.selectedInvoice.getGuid();
            this.this$1.this$0.activity.receipts.AddEditInvoice("AddIncasare");
        }

        if (item.getItemId() == R.id.action_vezi_client) {
            // Here the client object comes straight from the invoice, not from a database lookup
            // as in the receipt branch.
            this.this$1.this$0.activity.clients.selectedClient = this.this$1.this$0.selectedInvoice.getClient();
            this.this$1.this$0.activity.clients.VizClient();
        }

        if (item.getItemId() == R.id.action_delete) {
            AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(this.this$1.this$0.activity);
            // With a series the prompt names the series and number; without one a generic question
            // is used.
            if (this.this$1.this$0.selectedInvoice.getSeries() != null) {
                deleteBuilder.setMessage("Esti sigur ca vrei sa stergi documentul Seria " + this.this$1.this$0.selectedInvoice.getSeries().getSeriesName() + " Nr. " + this.this$1.this$0.selectedInvoice.getInvoiceNumber() + "?");
            } else {
                deleteBuilder.setMessage("Esti sigur ca vrei sa stergi acest document?");
            }

            deleteBuilder.setTitle("Stergere!");
            deleteBuilder.setCancelable(false);
            // DA is bound to the negative slot with Invoices$54$1$2 and NU to the positive slot
            // with Invoices$54$1$3, so tapping DA runs the $2 listener.
            deleteBuilder.setNegativeButton("DA", new Invoices$54$1$2(this));
            deleteBuilder.setPositiveButton("NU", new Invoices$54$1$3(this));
            AlertDialog deleteDialog = deleteBuilder.create();
            deleteDialog.setIcon(android.R.drawable.ic_dialog_alert);
            deleteDialog.show();
        }

        if (item.getItemId() == R.id.action_anuleaza) {
            // The outer seriesName is reset first so a value left from an earlier invoice never
            // reaches the prompt; with no series it stays empty and the message reads "... Seria
            // Nr. <number> ?".
            this.this$1.this$0.seriesName = "";
            if (this.this$1.this$0.selectedInvoice.getSeries() != null) {
                this.this$1.this$0.seriesName = this.this$1.this$0.selectedInvoice.getSeries().getSeriesName();
            } else {
                this.this$1.this$0.seriesName = "";
            }

            AlertDialog.Builder cancelBuilder = new AlertDialog.Builder(this.this$1.this$0.activity);
            // The two status checks are complements, so exactly one message is set: status Anulata
            // gets the first message, any other status gets the second.
            if (this.this$1.this$0.selectedInvoice.getStatus().equals("Anulata")) {
                cancelBuilder.setMessage("Esti sigur ca vrei sa restaurezi Documentul Seria " + this.this$1.this$0.seriesName + " Nr. " + this.this$1.this$0.selectedInvoice.getInvoiceNumber() + " ?");
            }

            if (!this.this$1.this$0.selectedInvoice.getStatus().equals("Anulata")) {
                cancelBuilder.setMessage("Esti sigur ca vrei sa anulezi Documentul Seria " + this.this$1.this$0.seriesName + " Nr. " + this.this$1.this$0.selectedInvoice.getInvoiceNumber() + " ?");
            }

            cancelBuilder.setTitle("Anulare/Restaurare Document.");
            cancelBuilder.setCancelable(false);
            // As with delete, DA takes the negative slot (Invoices$54$1$4) and NU the positive
            // slot (Invoices$54$1$5).
            cancelBuilder.setNegativeButton("DA", new Invoices$54$1$4(this));
            cancelBuilder.setPositiveButton("NU", new Invoices$54$1$5(this));
            AlertDialog cancelDialog = cancelBuilder.create();
            cancelDialog.setIcon(android.R.drawable.ic_dialog_alert);
            cancelDialog.show();
        }

        if (item.getItemId() == R.id.action_reincarca) {
            this.this$1.this$0.VizFactura();
        }

        if (item.getItemId() == R.id.action_exportpdf) {
            try {
                // This branch does not create or check the file; it only assigns the path
                // filesDir/Factura/report.pdf to file1 and reports that path in the dialog.
                String reportPath = this.this$1.this$0.activity.getFilesDir() + "/Factura/report.pdf";
                this.this$1.this$0.file1 = new File(reportPath);
                AlertDialog exportDialog = (new AlertDialog.Builder(this.this$1.this$0.activity)).create();
                exportDialog.setTitle("Export Complet.");
                exportDialog.setMessage("Fisier exportat in " + this.this$1.this$0.file1.getPath());
                // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE, so Deschide is
                // the negative button and NU the positive one.
                exportDialog.setButton(-2, "Deschide", new Invoices$54$1$6(this));
                exportDialog.setButton(-1, "NU", new Invoices$54$1$7(this));
                exportDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (item.getItemId() == R.id.action_share) {
            // A missing document returns straight after showing the same info dialog, with the
            // same Invoices$54$1$1 listener as the open-PDF branch.
            if (this.this$1.this$0.file == null) {
                (new AlertDialog.Builder(this.this$1.this$0.activity)).setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!").setTitle("Informatie.").setCancelable(false).setPositiveButton("Ok", new Invoices$54$1$1(this)).show();
                return true;
            }
            try {
                // Result unused; fails early when the invoice type is missing
                this.this$1.this$0.selectedInvoice.getInvoiceType().equals("OUT");
                String fileType;
                if (this.this$1.this$0.selectedInvoice.getInvoiceType().equals("Proforma")) {
                    fileType = "Proforma";
                } else {
                    fileType = "Factura";
                }

                if (this.this$1.this$0.selectedInvoice.getInvoiceType().equals("Aviz")) {
                    fileType = "Aviz";
                }

                // The file is named by the same type/series/number rule as in the open-PDF branch,
                // so opening and sharing the same invoice both write to that same file1.
                if (this.this$1.this$0.selectedInvoice.getSeries() != null) {
                    this.this$1.this$0.file1 = new File(this.this$1.this$0.activity.getFilesDir(), fileType + "_" + this.this$1.this$0.selectedInvoice.getSeries().getSeriesName() + "_" + this.this$1.this$0.selectedInvoice.getInvoiceNumber() + ".pdf");
                } else {
                    this.this$1.this$0.file1 = new File(this.this$1.this$0.activity.getFilesDir(), fileType + "_" + this.this$1.this$0.selectedInvoice.getInvoiceNumber() + ".pdf");
                }

                this.this$1.this$0.utils.copyFile(this.this$1.this$0.file, this.this$1.this$0.file1);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }

            // The title and the document word are taken from the screen's invoiceType field. The
            // checks run Aviz, Proforma, OUT, and each later match overrides: Aviz gives avizul,
            // Proforma gives factura proforma, and OUT or any other value gives factura. Only
            // those three values change tvTitle.
            String documentName;
            if (this.this$1.this$0.invoiceType.equals("Aviz")) {
                this.this$1.this$0.tvTitle.setText("Trimite Avizul");
                documentName = "avizul";
            } else {
                documentName = "factura";
            }

            if (this.this$1.this$0.invoiceType.equals("Proforma")) {
                this.this$1.this$0.tvTitle.setText("Trimite Proforma");
                documentName = "factura proforma";
            }

            if (this.this$1.this$0.invoiceType.equals("OUT")) {
                this.this$1.this$0.tvTitle.setText("Trimite Factura");
                documentName = "factura";
            }

            // The number is rounded with Math.round and stored in the screen's invoiceNumber for
            // the subject and body; seriesName is updated only when a series exists.
            this.this$1.this$0.invoiceNumber = Math.round(this.this$1.this$0.selectedInvoice.getInvoiceNumber());
            String subject;
            if (this.this$1.this$0.selectedInvoice.getSeries() != null) {
                this.this$1.this$0.seriesName = this.this$1.this$0.selectedInvoice.getSeries().getSeriesName();
            }

            // For example, series A with number 12 gives the subject "Documentul A 12 - Via
            // Factura"; without a series it gives "Documentul 12 - Via Factura".
            if (this.this$1.this$0.selectedInvoice.getSeries() != null) {
                subject = "Documentul " + this.this$1.this$0.selectedInvoice.getSeries().getSeriesName() + " " + this.this$1.this$0.invoiceNumber + " - Via Factura";
            } else {
                subject = "Documentul " + this.this$1.this$0.invoiceNumber + " - Via Factura";
            }

            String body;
            if (this.this$1.this$0.selectedInvoice.getSeries() != null) {
                body = "Documentul " + documentName + " " + this.this$1.this$0.selectedInvoice.getSeries().getSeriesName() + " " + this.this$1.this$0.invoiceNumber + ".\n\n Documentul este atasat emailului.";
            } else {
                body = "Documentul " + documentName + " " + this.this$1.this$0.invoiceNumber + ".\n\n Documentul este atasat emailului.";
            }

            // ACTION_SEND typed application/pdf carries the file as EXTRA_STREAM, with the
            // prepared subject and body for mail apps.
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("application/pdf");
            Uri shareUri = FileProvider.getUriForFile(this.this$1.this$0.activity, this.this$1.this$0.activity.getPackageName() + ".provider", this.this$1.this$0.file1);

            shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
            shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
            shareIntent.putExtra("android.intent.extra.TEXT", body);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            this.this$1.this$0.activity.startActivity(Intent.createChooser(shareIntent, "Trimite " + this.this$1.this$0.file1.getName()));
        }

        if (item.getItemId() == R.id.action_client_signature) {
            // A new dialog replaces dialog2 each time. setLayout(-1, -1) is MATCH_PARENT in both
            // directions, so the dialog fills the window. The drawing view is kept in the screen's
            // clientSignature field.
            this.this$1.this$0.dialog2 = new Dialog(this.this$1.this$0.activity);
            this.this$1.this$0.dialog2.setContentView(R.layout.dialog_clientsignature);
            this.this$1.this$0.dialog2.setTitle("Semantura Client");
            this.this$1.this$0.dialog2.getWindow().setLayout(-1, -1);
            this.this$1.this$0.clientSignature = this.this$1.this$0.dialog2.findViewById(R.id.clientSignature);
            TextView btnSave = this.this$1.this$0.dialog2.findViewById(R.id.btnSave);
            final TextView btnCancel = this.this$1.this$0.dialog2.findViewById(R.id.btnCancel);
            // Drawing setup: strokes in #000F55 with width 5, canvas bounds shown, a 1200 by 600
            // canvas, and zoom limited to between 1x and 3x.
            DrawableViewConfig config = new DrawableViewConfig();
            config.setStrokeColor(Color.parseColor("#000F55"));
            config.setShowCanvasBounds(true);
            config.setStrokeWidth(5.0F);
            config.setMinZoom(1.0F);
            config.setMaxZoom(3.0F);
            config.setCanvasHeight(600);
            config.setCanvasWidth(1200);
            this.this$1.this$0.clientSignature.setConfig(config);
            this.this$1.this$0.dialog2.show();
            btnCancel.setOnClickListener(new Invoices$54$1$8(this));
            btnSave.setOnClickListener(new Invoices$54$1$9(this));
        }

        if (item.getItemId() == R.id.action_titlu_proforma) {
            this.this$1.this$0.dialog2 = new Dialog(this.this$1.this$0.activity);
            this.this$1.this$0.dialog2.setContentView(R.layout.dialog_changeproformatitle);
            this.this$1.this$0.dialog2.setTitle("Schimba Titlul Proformei");
            this.this$1.this$0.dialog2.getWindow().setLayout(-1, -2);
            final EditText tbxProformaTitle = this.this$1.this$0.dialog2.findViewById(R.id.tbxProformaTitle);
            TextView btnSave = this.this$1.this$0.dialog2.findViewById(R.id.btnSave);
            final TextView btnCancel = this.this$1.this$0.dialog2.findViewById(R.id.btnCancel);
            // The title is stored per invoice GUID in a Settings1 record and read back through
            // getIntocmitorName(). With no record yet, one is created from the proformaTitle value
            // in the LoginStore preferences (default FACTURA PROFORMA) and then reread; if that
            // reread returns null the field stays empty.
            Settings1 settings = this.this$1.this$0.db1.GetProformaTitleSettings1(this.this$1.this$0.invoiceGuid);
            if (settings != null) {
                tbxProformaTitle.setText(settings.getIntocmitorName());
            } else {
                String proformaTitle = this.this$1.this$0.activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("proformaTitle", "FACTURA PROFORMA");
                this.this$1.this$0.db1.AddProformatitleSettings1(this.this$1.this$0.invoiceGuid, proformaTitle);
                Settings1 addedSettings = this.this$1.this$0.db1.GetProformaTitleSettings1(this.this$1.this$0.invoiceGuid);
                if (addedSettings != null) {
                    tbxProformaTitle.setText(addedSettings.getIntocmitorName());
                }
            }

            // The Save listener receives the EditText, and the dialog is shown only after both
            // listeners are attached.
            btnSave.setOnClickListener(new Invoices$54$1$10(this, tbxProformaTitle));
            btnCancel.setOnClickListener(new Invoices$54$1$11(this));
            this.this$1.this$0.dialog2.show();
        }

        return true;
    }
}
