/*
 * Runs the actions of a document's view against a freshly created Alfa SRL document: print, open,
 * share, email, a due-date reminder, cancel and restore, delete, setting the status by hand,
 * signing, retitling a proforma, collecting payment, and the client and details screens. open()
 * builds the document and derives docName, the series-and-number file name used for the exported
 * PDF copy and the signature image. Results are checked on screen, in started intents, in files
 * under getFilesDir, and in the action log read by logged().
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import DataEntities.Action;
import DataEntities.Invoice;
import DataEntities.ReceiptInvoice;

/** Invoices document-view jobs: print, open, share, email, cancel, delete, status, signature, title, collection, client, details. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesViewTest extends InvoicesSteps {

    Invoice inv;
    /**
     * The series name and number joined by an underscore, for example "X_12.pdf" for series X,
     * number 12.
     */
    String docName;

    void open(int navId) {
        setUp(navId);
        inv = create("Alfa SRL");
        docName = inv.getSeries().getSeriesName() + "_" + inv.getInvoiceNumber() + ".pdf";
    }

    /**
     * True when any action logged under type "Invoice" for inv contains text.
     */
    boolean logged(String text) {
        for (Action x : db.GetActionsList("Invoice", inv.getGuid())) if (x.getAction().contains(text)) return true;
        return false;
    }

    /**
     * InvoicesPrintShadow takes the place of PrintManager.print here, so the job name and adapter
     * can be read back.
     */
    @Test
    @Config(shadows = InvoicesPrintShadow.class)
    public void printsDocumentOrAsksToReloadIt() {
        open(R.id.nav_facturi);
        App.click(a, R.id.imgPrint);
        assertEquals("Document", InvoicesPrintShadow.jobName);
        MyCustomPrintDocumentAdapter job = (MyCustomPrintDocumentAdapter) InvoicesPrintShadow.adapter;
        // The print adapter reads report.pdf but names the job file Factura_ plus docName.
        assertEquals(report(), job.file);
        assertEquals("Factura_" + docName, job.fileName);
        // Once report.pdf is gone, printing is refused with a prompt to reload the document.
        assertTrue(report().delete());
        App.click(a, R.id.imgPrint);
        assertEquals("Reincarcati documentul pdf! Fisierul pdf nu exista!", dialogMessage());
    }

    @Test
    public void opensPdfInViewerAndReloadsIt() {
        open(R.id.nav_facturi);
        menu(R.id.action_deschide_pdf);
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Opening writes a copy named Factura_ plus docName in the files dir.
        assertTrue(new File(a.getFilesDir(), "Factura_" + docName).exists());
        assertTrue(report().delete());
        // Reload regenerates report.pdf, which exists again once waitView has run.
        menu(R.id.action_reincarca);
        waitView();
        assertTrue(report().exists());
    }

    @Test
    public void sharesDocument() {
        open(R.id.nav_facturi);
        menu(R.id.action_share);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("Documentul " + inv.getSeries().getSeriesName() + " " + inv.getInvoiceNumber() + " - Via Factura",
                send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared stream is the copy named after docName.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("Factura_" + docName));
    }

    @Test
    public void emailsDocument() {
        open(R.id.nav_facturi);
        // The fab on the document view opens the email form with the client's address filled in.
        App.click(a, R.id.fab);
        assertEquals("alfa@ex.ro", text(R.id.tbxTo));
        App.click(a, R.id.imgSend);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("application/pdf", mail.getType());
        assertArrayEquals(new String[]{"alfa@ex.ro"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertNotNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(logged("pe Email catre: alfa@ex.ro"));
        waitView();
        // imgSent shows once the delayed refresh of the document view has run.
        assertEquals(View.VISIBLE, a.mainView.findViewById(R.id.imgSent).getVisibility());
    }

    @Test
    public void emailsPaymentDueReminder() {
        open(R.id.nav_facturi);
        // The due-date strip is shown because a new invoice has a due date.
        assertEquals(View.VISIBLE, a.mainView.findViewById(R.id.linearScadenta).getVisibility());
        App.click(a, R.id.tvSendEmail);
        assertTrue(text(R.id.tbxMessage).contains("Scadenta"));
        assertEquals("alfa@ex.ro", text(R.id.tbxTo));
        App.click(a, R.id.imgSend);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(" a facturii " + inv.getSeries().getSeriesName() + " " + inv.getInvoiceNumber()));
        assertTrue(logged("Trimis email pentru data scadenta"));
    }

    @Test
    public void cancelsAndRestoresDocument() {
        open(R.id.nav_facturi);
        menu(R.id.action_anuleaza);
        App.confirm();
        waitView();
        assertEquals("Anulata", db.GetInvoiceByGuid(inv.getGuid()).getStatus());
        assertEquals("Anulata", text(R.id.tvStatus));
        assertEquals("Document anulat", text(R.id.tvDataScadenta));
        App.click(a, R.id.imgBack);
        // The list may start with a sum row, which is skipped to reach the document row.
        int i = ((PrivaRa.Invoice2) a.invoices.lstInvoices.getAdapter().getItem(0)).getSumRow() ? 1 : 0;
        View row = a.invoices.lstInvoices.getAdapter().getView(i, null, a.invoices.lstInvoices);
        assertEquals("Document anulat", ((TextView) row.findViewById(R.id.tvTermDate)).getText().toString());
        row.findViewById(R.id.item).performClick();
        waitView();
        // Cancelling an already cancelled document restores it, and this is logged as "Restaurare
        // Factura".
        menu(R.id.action_anuleaza);
        App.confirm();
        waitView();
        assertNotEquals("Anulata", db.GetInvoiceByGuid(inv.getGuid()).getStatus());
        assertTrue(logged("Restaurare Factura"));
    }

    @Test
    public void deletesDocument() {
        open(R.id.nav_facturi);
        menu(R.id.action_delete);
        App.confirm();
        // A deleted document reads back as null, and the view returns to the list.
        assertNull(db.GetInvoiceByGuid(inv.getGuid()));
        assertEquals("Facturi", App.title(a));
    }

    @Test
    public void setsStatusByHand() {
        open(R.id.nav_proforme);
        // On a proforma, tvInvoiceActions opens the status menu, and the choice is stored and
        // logged.
        App.click(a, R.id.tvInvoiceActions);
        popup(R.id.menuFacturata);
        assertEquals("Facturata", db.GetInvoiceByGuid(inv.getGuid()).getStatus());
        assertTrue(logged("a fost setat ca Facturata."));
    }

    @Test
    public void capturesClientSignature() {
        open(R.id.nav_facturi);
        menu(R.id.action_client_signature);
        Dialog d = ShadowDialog.getLatestDialog();
        // Saved without drawing anything, a non-empty signature is still stored and written out as
        // a PNG named after docName.
        d.findViewById(R.id.btnSave).performClick();
        App.idle();
        waitView();
        String signature = db.GetInvoiceByGuid(inv.getGuid()).getSignature();
        assertNotNull(signature);
        assertFalse(signature.isEmpty());
        assertTrue(new File(a.getFilesDir(), "Factura/reports/resources/images/signatureImage_" + docName.replace(".pdf", ".png")).exists());
    }

    @Test
    public void renamesProformaTitle() throws Exception {
        open(R.id.nav_proforme);
        menu(R.id.action_titlu_proforma);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.tbxProformaTitle)).setText("OFERTA DE PRET");
        d.findViewById(R.id.btnSave).performClick();
        App.idle();
        waitView();
        // The new title replaces the proforma's heading in the regenerated PDF.
        assertTrue(pdf(report()).contains("OFERTA DE PRET"));
    }

    @Test
    public void recordsCollectionForInvoice() {
        open(R.id.nav_facturi);
        menu(R.id.action_incaseaza);
        assertEquals("Incasare noua", App.title(a));
        // The receipt form opens bound to this invoice's guid.
        assertEquals(inv.getGuid(), a.receipts.InvoiceGuid);
        // Saving the form unchanged records the full 297.50 against the invoice and marks it
        // Incasata.
        App.click(a, R.id.imgSave);
        App.idle();
        ReceiptInvoice ri = db.GetFirstReceiptInvoiceByInvoiceGuid(inv.getGuid());
        assertEquals(297.5f, ri.getValue(), 0.01);
        assertNotNull(db.GetReceiptByGuid(ri.getReceiptGuid()));
        assertEquals("Incasata", db.ChangeInvoiceStatus(db.GetInvoiceByGuid(inv.getGuid())));
    }

    @Test
    public void viewsInvoiceClient() {
        open(R.id.nav_facturi);
        menu(R.id.action_vezi_client);
        assertEquals("Vizualizare Client", App.title(a));
        assertEquals("Alfa SRL", text(R.id.tvDenumire));
    }

    @Test
    public void showsHistoryCollectionsAndNotes() {
        open(R.id.nav_facturi);
        App.click(a, R.id.tvStatus);
        // Tapping the status opens the details screen, which shows the action log and the amounts.
        assertTrue(App.title(a).endsWith(" - detalii"));
        RecyclerView actions = a.mainView.findViewById(R.id.lstActions);
        assertTrue(actions.getAdapter().getItemCount() >= 1);
        assertEquals("297.50 Lei", text(R.id.tvTotalValoare));
        // Nothing is collected yet, so the amount still due equals the total.
        assertEquals("297.50 Lei", text(R.id.tvDeIncasat));
        App.type(a, R.id.tbxObservatii, "Plata in doua rate");
        App.click(a, R.id.btnSave);
        // Notes saved here are stored as the invoice's mentiuni.
        assertEquals("Plata in doua rate", db.GetInvoiceByGuid(inv.getGuid()).getMentiuni());
    }
}
