/*
 * Exercises the invoice form: new invoices, proformas and delivery notes, line editing with
 * running totals, editing, copying, reversing and invoicing a proforma, plus the messages that
 * block incomplete documents. Each test seeds data with setUp from InvoicesSteps, drives the form
 * through App taps, and checks both the screen and the records read through db. Most totals rest
 * on the lines create enters: 2 x Masa at 100 plus 1 x Scaun at 50 is 250, and 19 % VAT makes
 * 297.50.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.*;

import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

import DataEntities.Action;
import DataEntities.CoteTva;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;

/** Invoices form jobs: create, lines, edit, copy, storno, invoice a proforma, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest extends InvoicesSteps {

    @Test
    public void createsInvoiceWithLinesAndShowsItsPdf() throws Exception {
        setUp(R.id.nav_facturi);
        // The series' next number is read before saving. The new invoice takes it and the series
        // advances by one.
        Series series = db.GetUtilizedSeries1("Factura");
        int number = series.getSeriesCurrentNumber();
        Invoice inv = create("Beta SRL");
        assertEquals("Beta SRL", inv.getClientName());
        assertEquals("OUT", inv.getInvoiceType());
        assertEquals(number, inv.getInvoiceNumber());
        assertEquals(number + 1, db.GetUtilizedSeries1("Factura").getSeriesCurrentNumber());
        // (2 x 100 + 1 x 50) x 1.19 = 297.50.
        assertEquals(297.5f, inv.getTotalValue(), 0.01);
        assertEquals(2, db.GetInvoiceProductsList(inv.getGuid()).size());
        assertEquals("Factura " + series.getSeriesName() + " " + number, App.title(a));
        String text = pdf(report());
        // Invoices carry the FACTURA FISCALA heading and a "Serie ... nr. ..." line built from the
        // series and number.
        assertTrue(text.contains("FACTURA FISCALA"));
        assertTrue(text.contains("Serie " + series.getSeriesName() + " nr. " + number));
        assertTrue(text.contains("Beta SRL"));
        assertTrue(text.contains("297.50"));
    }

    @Test
    public void createsProformaAndDeliveryNote() throws Exception {
        setUp(R.id.nav_proforme);
        assertEquals("Proforme", App.title(a));
        Invoice p = create("Alfa SRL");
        assertEquals("Proforma", p.getInvoiceType());
        assertTrue(App.title(a).startsWith("Proforma "));
        assertTrue(pdf(report()).contains("PROFORMA"));
        // The same create from another drawer entry yields an Aviz, so the entry opened decides
        // the document type.
        App.nav(a, R.id.nav_avize);
        assertEquals("Avize", App.title(a));
        Invoice n = create("Alfa SRL");
        assertEquals("Aviz", n.getInvoiceType());
        assertTrue(pdf(report()).contains("AVIZ DE INSOTIRE A MARFII"));
    }

    @Test
    public void refusesDocumentWithoutClientOrSeries() {
        setUp(R.id.nav_facturi);
        App.click(a, R.id.fab);
        // No client is picked, so the first check refuses the save and nothing is stored.
        addLine("Masa", "1");
        App.click(a, R.id.imgSave);
        assertEquals("Selectati Clientul!", dialogMessage());
        assertEquals(0, db.GetInvoicesList3("OUT").size());

        // With every Factura series deleted and a client picked, the save is refused for the
        // missing series.
        for (Series s : db.getDocumentSeries2("Factura")) db.DeleteSeries(s.getGuid());
        App.nav(a, R.id.nav_facturi);
        App.click(a, R.id.fab);
        pickClient("Alfa SRL");
        App.click(a, R.id.imgSave);
        assertEquals("Selectati Seria!", dialogMessage());
        assertEquals(0, db.GetInvoicesList3("OUT").size());
    }

    @Test
    public void refusesLineWithoutProductOrVatRate() {
        // Skips setUp so that no VAT rate exists: all rates are deleted and both products carry
        // null VAT.
        a = App.start();
        db = new Repository.RealmDatabaseHandler(a);
        for (CoteTva c : db.GetCoteTvaList1()) db.DeleteCotaTva(c);
        db.AddProduct("Masa", "buc", 100f, null, null, "-");
        db.AddProduct("Scaun", "buc", 50f, null, null, "-");
        App.nav(a, R.id.nav_facturi);
        App.click(a, R.id.fab);
        App.click(a, R.id.btnAddInvoiceProduct);
        // A non-numeric quantity sets a field error while typing, before any save.
        App.type(a, R.id.tbxQuantity, "x");
        assertNotNull(App.error(a, R.id.tbxQuantity));
        App.type(a, R.id.tbxQuantity, "1");
        App.click(a, R.id.imgSave);
        assertEquals("Selectati un Produs!", dialogMessage());
        App.click(a, R.id.lblProductName);
        row(a.mainView.findViewById(R.id.lstItems), "Masa").findViewById(R.id.tvSelect).performClick();
        App.idle();
        App.click(a, R.id.imgSave);
        assertEquals("Selectati cota TVA !", dialogMessage());
        // Neither refusal stored a line under the form's invoice guid.
        assertEquals(0, db.GetInvoiceProductsList(a.invoices.invoiceGuid).size());
    }

    @Test
    public void editsAndRemovesLinesWithTheirTotals() {
        setUp(R.id.nav_facturi);
        // Lines can be added before a client is chosen, and the totals update without saving the
        // document.
        App.click(a, R.id.fab);
        addLine("Masa", "2");
        addLine("Scaun", "1");
        assertEquals("297.50 Lei", text(R.id.tvInvoiceTotals));
        RecyclerView lines = a.mainView.findViewById(R.id.lstInvoiceProducts);
        row(lines, "Masa").findViewById(R.id.tvItem).performClick();
        App.idle();
        assertEquals("2", ((EditText) a.mainView.findViewById(R.id.tbxQuantity)).getText().toString());
        TextView lineValue = a.mainView.findViewById(R.id.tvValTva);
        // Joins the label and value views. The line value is 2 x 100 = 200.00, before VAT.
        assertEquals("Valoare linie 200.00 Lei", ((TextView) ((ViewGroup) lineValue.getParent()).getChildAt(0)).getText() + "" + lineValue.getText());
        App.type(a, R.id.tbxQuantity, "1.5");
        App.click(a, R.id.imgSave);
        // 1.5 is refused with the numeric message, so only whole quantities pass.
        assertEquals("Cantitatea trebuie sa fie numerica!", App.error(a, R.id.tbxQuantity).toString());
        App.type(a, R.id.tbxQuantity, "3");
        App.click(a, R.id.imgSave);
        // (3 x 100 + 50) x 1.19 = 416.50.
        assertEquals("416.50 Lei", text(R.id.tvInvoiceTotals));
        ArrayList<InvoiceProduct> stored = db.GetInvoiceProductsList(a.invoices.invoiceGuid);
        // Editing updated the Masa line in place, so two lines are still stored.
        assertEquals(2, stored.size());
        row(a.mainView.findViewById(R.id.lstInvoiceProducts), "Scaun").findViewById(R.id.imgDelete).performClick();
        App.idle();
        App.confirm();
        assertEquals(1, db.GetInvoiceProductsList(a.invoices.invoiceGuid).size());
        assertEquals(3, db.GetInvoiceProductsList(a.invoices.invoiceGuid).get(0).getQuantity());
        // Only Masa is left: 3 x 100 x 1.19 = 357.00.
        assertEquals("357.00 Lei", text(R.id.tvInvoiceTotals));
    }

    @Test
    public void createsInvoiceCollectedNowWithReceipt() throws Exception {
        setUp(R.id.nav_facturi);
        App.click(a, R.id.fab);
        pickClient("Alfa SRL");
        addLine("Masa", "1");
        ((CheckBox) a.mainView.findViewById(R.id.chkIncaseazaAcum)).setChecked(true);
        App.click(a, R.id.imgSave);
        waitView();
        Invoice inv = a.invoices.selectedInvoice;
        ReceiptInvoice ri = db.GetFirstReceiptInvoiceByInvoiceGuid(inv.getGuid());
        // One Masa: 1 x 100 x 1.19 = 119.
        assertEquals(119f, ri.getValue(), 0.01);
        Receipt r = db.GetReceiptByGuid(ri.getReceiptGuid());
        assertEquals("Chitanta", r.getTipDocument());
        assertEquals("Incasata", text(R.id.tvStatus));
        // Compared in upper case, so the receipt wording may appear in any case in the PDF.
        assertTrue(pdf(report()).toUpperCase().contains("CHITANTA"));
    }

    @Test
    public void editsDocument() {
        setUp(R.id.nav_facturi);
        Invoice inv = create("Alfa SRL");
        App.click(a, R.id.imgEdit);
        assertEquals("Editeaza Factura", App.title(a));
        pickClient("Beta SRL");
        App.type(a, R.id.tbxMentiuni, "Livrare la sediu");
        App.click(a, R.id.imgSave);
        waitView();
        Invoice stored = db.GetInvoiceByGuid(inv.getGuid());
        assertEquals("Beta SRL", stored.getClientName());
        assertEquals("Livrare la sediu", stored.getMentiuni());
        // Still one OUT invoice: editing overwrites the document instead of adding another.
        assertEquals(1, db.GetInvoicesList3("OUT").size());
        boolean logged = false;
        // The change is logged on the invoice's guid as an action starting with "Modificare
        // Factura".
        for (Action x : db.GetActionsList("Invoice", inv.getGuid())) logged |= x.getAction().startsWith("Modificare Factura");
        assertTrue(logged);
    }

    @Test
    public void copiesDocument() {
        setUp(R.id.nav_facturi);
        // The original is paid, so it has a receipt that the copy is checked against.
        paid = true;
        Invoice inv = create("Alfa SRL");
        menu(R.id.action_copy);
        assertEquals("Factura noua", App.title(a));
        App.click(a, R.id.imgSave);
        waitView();
        Invoice copy = a.invoices.selectedInvoice;
        assertNotEquals(inv.getGuid(), copy.getGuid());
        // The copy takes the next number in the series.
        assertEquals(inv.getInvoiceNumber() + 1, copy.getInvoiceNumber());
        assertEquals("Alfa SRL", copy.getClientName());
        assertEquals(2, db.GetInvoiceProductsList(copy.getGuid()).size());
        assertEquals(297.5f, copy.getTotalValue(), 0.01);
        // Status Emisa and no receipt: the paid state is not carried over to the copy.
        assertEquals("Emisa", copy.getStatus());
        assertNull(db.GetFirstReceiptInvoiceByInvoiceGuid(copy.getGuid()));
    }

    @Test
    public void reversesDocument() throws Exception {
        setUp(R.id.nav_facturi);
        paid = true;
        Invoice inv = create("Alfa SRL");
        menu(R.id.action_storneaza);
        App.click(a, R.id.imgSave);
        waitView();
        Invoice storno = a.invoices.selectedInvoice;
        // Every line quantity is negated, so the total is -297.50, and no receipt is linked even
        // though the original was paid.
        assertEquals(-297.5f, storno.getTotalValue(), 0.01);
        assertNull(db.GetFirstReceiptInvoiceByInvoiceGuid(storno.getGuid()));
        for (InvoiceProduct p : db.GetInvoiceProductsList(storno.getGuid())) assertTrue(p.getQuantity() < 0);
        // The reversal's notes name the original's series and number, and the action is logged on
        // the original.
        assertTrue(storno.getMentiuni().contains("Storno Factura seria " + inv.getSeries().getSeriesName() + " nr. " + inv.getInvoiceNumber()));
        assertEquals("Storno", text(R.id.tvStatus));
        boolean logged = false;
        for (Action x : db.GetActionsList("Invoice", inv.getGuid())) logged |= x.getAction().startsWith("Emitere Factura storno");
        assertTrue(logged);
    }

    @Test
    public void invoicesProforma() {
        setUp(R.id.nav_proforme);
        Invoice proforma = create("Beta SRL");
        menu(R.id.action_factureaza_proforma);
        assertEquals("Factura noua", App.title(a));
        App.click(a, R.id.imgSave);
        waitView();
        Invoice inv = a.invoices.selectedInvoice;
        assertEquals("OUT", inv.getInvoiceType());
        assertEquals("Beta SRL", inv.getClientName());
        assertEquals(297.5f, inv.getTotalValue(), 0.01);
        // Invoicing the proforma created exactly one OUT invoice, with the proforma's client and
        // total.
        assertEquals(1, db.GetInvoicesList3("OUT").size());
        // ChangeInvoiceStatus works out the proforma's status, which is now Facturata.
        assertEquals("Facturata", db.ChangeInvoiceStatus(db.GetInvoiceByGuid(proforma.getGuid())));
        // The menu opened on the new invoice's view shows neither proforma action.
        App.click(a, R.id.imgMenu);
        android.view.Menu m = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertFalse(m.findItem(R.id.action_factureaza_proforma).isVisible() || m.findItem(R.id.action_titlu_proforma).isVisible());
    }
}
