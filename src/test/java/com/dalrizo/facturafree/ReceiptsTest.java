/*
 * Robolectric tests for customer collections, driven through the drawer screen, the add and edit
 * form, the receipt view with its popup menu, and the exported Excel and PDF files. setUp is a
 * plain private method, not a JUnit fixture, so each test calls it first. It sets a and db, stores
 * two clients, one firm and two OUT invoices for the first client, and opens the collections list.
 * Helpers pick clients and firms, allocate amounts to unpaid invoices and save, while checks read
 * Realm through db, screen text, chooser intents and generated files. Several steps wait 3100 ms
 * on the main looper for the delayed receipt PDF.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import java.io.FileOutputStream;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import DataEntities.Action;
import DataEntities.Client;
import DataEntities.Receipt;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceProduct2;
import PrivaRa.Series2;
import Repository.RealmDatabaseHandler;
import jxl.Sheet;
import jxl.Workbook;

/** Customer collections (drawer nav_incasari_plati, Modules.Receipts.Receipts): the jobs of JOBS.md B9. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {

    /**
     * Activity under test, set by setUp; every view helper searches its mainView.
     */
    BaseActivity1 a;
    /**
     * Repository bound to the activity, used both to seed data and to read back what the screens
     * saved.
     */
    RealmDatabaseHandler db;

    /** Starts the app, enters clients Alfa and Beta and two invoices of Alfa (100 and 250 Lei), opens collections. */
    private void setUp() throws Exception {
        a = App.start();
        db = new RealmDatabaseHandler(a);
        db.AddClient("RO1", "Alfa SRL", "J1", "C1", "Iasi", "Iasi", "Str 1", "Romania", "alfa@x.ro", "Ion", "0700", "B", "RO49", true, "-");
        db.AddClient("RO2", "Beta SRL", "J2", "C2", "Cluj", "Cluj", "Str 2", "Romania", "beta@x.ro", "Ana", "0701", "B", "RO50", true, "-");
        // A firm that the form's firm picker can list by name.
        db.AddFirm("-", "Firma Doi SRL", "J2/2/2020", "RO22", "SRL", "Sediu social", "Iasi", "Iasi", "Str 2", "200", "0722", "", "doi@x.ro", "",
                "", "ING", "RO22ING", "", true, false);
        // Invoices of 100 and 250 let the 100 + 50 allocation in collectFromAlfa pay one in full
        // and one in part.
        invoice(client("Alfa SRL"), 1, 100f);
        invoice(client("Alfa SRL"), 2, 250f);
        App.nav(a, R.id.nav_incasari_plati);
    }

    private Client client(String name) {
        // Throws with the name as the message instead of returning null, so a missing seed fails
        // at once.
        for (Client c : db.GetClientsList2()) {
            if (c.getDenumire().equals(name)) return c;
        }
        throw new AssertionError(name);
    }

    private void invoice(Client c, int number, float total) {
        Series2 s = new Series2();
        s.setDocumentName("Factura");
        s.setSeriesName("FACT");
        s.setGuid("-");
        Invoice2 i = new Invoice2();
        i.setSeries(s);
        // An empty, non-null product list: the invoice carries only its value and total.
        i.setProducts(new ArrayList<InvoiceProduct2>());
        i.setClientGuid(c.getGuid());
        i.setClientName(c.getDenumire());
        i.setInvoiceType("OUT");
        // Dated number minutes in the past, so invoice 1 is one minute old and invoice 2 two
        // minutes old; each is due ten days ahead (10 × 86,400,000 ms).
        i.setDate(new Date(System.currentTimeMillis() - number * 60000L));
        i.setTermenPlata(new Date(System.currentTimeMillis() + 10L * 86400000L));
        i.setValue(total);
        i.setTotalValue(total);
        i.setInvoiceNumber(number);
        i.setCumparatorGuid("-");
        i.setGuid(UUID.randomUUID().toString());
        db.AddInvoice(i);
    }

    private <T extends View> T view(int id) {
        // The generic return lets callers assign straight to the view type they expect; a wrong
        // type fails with ClassCastException at that assignment.
        return a.mainView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void layout() {
        View d = a.getWindow().getDecorView();
        // Measures and lays out the whole window so the ViewPager has its pages as children before
        // rows() reads the first one.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    /** Lays a RecyclerView out and returns the item view of row i. */
    private View row(int listId, int i) {
        RecyclerView rv = view(listId);
        // Allows up to 4000 px of height, about twice the window used elsewhere, so more unpaid
        // invoices get view holders; a row still not laid out makes
        // findViewHolderForAdapterPosition return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The rows of the "Toate" tab of the list screen shown now (first page of the pager). */
    private List<View> rows() {
        layout();
        ViewPager vp = view(R.id.viewpager);
        ListView l = vp.getChildAt(0).findViewById(R.id.lstInvoices);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Builds each row afresh through the adapter with no convertView, and leaves out rows
            // of any layout that has no client-name view.
            View r = l.getAdapter().getView(i, null, l);
            if (r.findViewById(R.id.tvClientName) != null) out.add(r);
        }
        return out;
    }

    private List<String> clientsListed() {
        List<String> out = new ArrayList<>();
        // Reads the client name of each row in adapter order, so comparing against a one-item list
        // also checks that nothing else is shown.
        for (View r : rows()) out.add(((TextView) r.findViewById(R.id.tvClientName)).getText().toString());
        return out;
    }

    /** Taps the first collection row and waits the 3 s the app gives the receipt PDF. */
    private void openFirst() {
        rows().get(0).findViewById(R.id.item).performClick();
        // 3100 ms gives the 3 s delay a 100 ms margin, so the PDF exists before the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    private void menu(int itemId) {
        App.click(a, R.id.imgMenu);
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        // Fails the test when the menu hides the item, since the listener below would otherwise be
        // called for it anyway.
        assertTrue(p.getMenu().findItem(itemId).isVisible());
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(itemId));
        App.idle();
    }

    /** In the add form: taps the client field and the Select button of the client's row in the picker. */
    private void pickClient(String name) {
        // Tapping the client field opens the client list; rows are built detached through its
        // adapter and only their Select button is clicked.
        App.click(a, R.id.tvClient);
        ListView clients = view(R.id.lstClients);
        for (int i = 0; i < clients.getAdapter().getCount(); i++) {
            View r = clients.getAdapter().getView(i, null, clients);
            TextView title = r.findViewById(R.id.title);
            if (title != null && title.getText().toString().equals(name)) {
                r.findViewById(R.id.tvSelect).performClick();
                App.idle();
                return;
            }
        }
        // No row had a title equal to the name.
        throw new AssertionError(name);
    }

    /** In the form: taps the firm field and the Select button of the firm's row in the firms picker. */
    private void pickFirm(String name) {
        App.click(a, R.id.tvFirm);
        RecyclerView list = view(R.id.lstItems);
        // The firm picker is a RecyclerView, so it must be measured and laid out before its view
        // holders can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) r.findViewById(R.id.title)).getText().toString().equals(name)) {
                r.findViewById(R.id.tvSelect).performClick();
                App.idle();
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** Allocates an amount to the first unpaid invoice listed (null: its whole balance). */
    private void allocate(String amount) {
        // Always row 0, so which invoice receives the amount depends on how the list reorders
        // after each allocation; collectFromAlfa expects the second call to reach invoice 2 once
        // invoice 1 is covered in full.
        View r = row(R.id.lstFacturiNeincasate, 0);
        // null leaves the amount the row already shows; otherwise the given amount replaces it
        // before the row's collect button is pressed.
        if (amount != null) ((EditText) r.findViewById(R.id.tbxValRepartizata)).setText(amount);
        r.findViewById(R.id.btnIncaseaza).performClick();
        App.idle();
    }

    /** Records a Chitanta from Alfa: invoice 1 in full (100) and 50 of invoice 2. */
    private void collectFromAlfa() {
        App.click(a, R.id.fab);
        pickClient("Alfa SRL");
        allocate(null);
        allocate("50");
        // The receipt value follows the allocations, 100 + 50 = 150.0, and is checked before
        // saving.
        assertEquals("150.0", text(R.id.tbxReceiptValue));
        App.click(a, R.id.imgSave);
    }

    /** Records a document of another type (no series, number typed) from Beta, without allocations. */
    private void collectFromBeta(String document, String number, String value) {
        App.click(a, R.id.fab);
        pickClient("Beta SRL");
        Spinner s = view(R.id.cbxDocument);
        // Finds the position of the document label through the adapter; the number is typed only
        // after the document has been chosen.
        s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition(document));
        App.idle();
        App.type(a, R.id.tbxNumber, number);
        App.type(a, R.id.tbxReceiptValue, value);
        App.click(a, R.id.imgSave);
    }

    private Receipt only() {
        ArrayList<Receipt> receipts = db.GetReceiptList();
        // Asserts that exactly one receipt exists before returning it, so leftovers cannot let a
        // test pass.
        assertEquals(1, receipts.size());
        return receipts.get(0);
    }

    private String pdfText() throws Exception {
        try (PDDocument doc = PDDocument.load(new File(a.getFilesDir(), "Factura/report.pdf"))) {
            // Collapses every run of whitespace to one space, so phrases the PDF breaks across
            // lines still match contains().
            return new PDFTextStripper().getText(doc).replaceAll("\\s+", " ");
        }
    }

    private Intent chosen() {
        // Takes the next started activity from the shadow's queue, so consecutive calls return
        // successive launches; it must be a chooser, and the intent wrapped inside it is returned.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void recordsACollectionAllocatedToTheClientsInvoices() throws Exception {
        setUp();
        // The series' current number before saving is the one the new receipt should take.
        int number = db.GetUtilizedSeries1("Chitanta").getSeriesCurrentNumber();
        App.click(a, R.id.fab);
        pickClient("Alfa SRL");
        pickFirm("Firma Doi SRL");
        assertEquals("Firma Doi SRL", text(R.id.tvFirm));
        allocate(null);
        allocate("50");
        App.click(a, R.id.imgSave);
        Receipt r = only();
        assertEquals("Firma Doi SRL", r.getFirm().getFirmName());
        assertEquals("Alfa SRL", r.getClientName());
        assertEquals(150f, r.getValue(), 0.001);
        assertEquals("Chitanta", r.getTipDocument());
        assertEquals(number, r.getDocumentNumber());
        // Saving uses that number and advances the series by exactly one.
        assertEquals(number + 1, db.GetUtilizedSeries1("Chitanta").getSeriesCurrentNumber());
        // One link per allocated invoice: invoice 1 and invoice 2.
        assertEquals(2, db.GetReceiptInvoicesList1(r.getGuid()).size());
        assertEquals("Incasari", App.title(a));
        // The list shows the value with two decimals.
        assertEquals("150.00 Lei", ((TextView) rows().get(0).findViewById(R.id.tvInvoiceTotal)).getText().toString());
    }

    @Test
    public void refusesACollectionWithoutClientWithBadNumberTwiceOnAnInvoiceOrWhoseValueDiffersFromTheAllocatedSum() throws Exception {
        setUp();
        App.click(a, R.id.fab);
        // With an empty value, the number check on the value field fires first.
        App.type(a, R.id.tbxReceiptValue, "");
        App.click(a, R.id.imgSave);
        assertEquals("Valoarea trebuie sa fie un numar!", App.error(a, R.id.tbxReceiptValue).toString());
        App.type(a, R.id.tbxReceiptValue, "10");
        App.click(a, R.id.imgSave);
        // With a value but no client, the refusal comes as an alert and not as a field error.
        assertEquals("Selectati un Client!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        pickClient("Alfa SRL");
        Spinner document = view(R.id.cbxDocument);
        document.setSelection(((ArrayAdapter<String>) document.getAdapter()).getPosition("Cec"));
        App.idle();
        App.type(a, R.id.tbxNumber, "12a");
        // The number field is checked as it is typed, so the error appears without a save.
        assertEquals("Numarul Documentului trebuie sa fie numar intreg!", App.error(a, R.id.tbxNumber).toString());
        App.type(a, R.id.tbxNumber, "12");

        // 40 goes to the first unpaid invoice, which keeps a 60 balance and stays in row 0, so the
        // 10 lands on the same invoice and is refused.
        allocate("40");
        allocate("10");
        assertEquals("Exista deja incasare pe aceasta factura pe aceasta incasare, stergeti si adaugati cu alta suma din nou, daca vreti sa schimbati!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused allocation leaves the value at the first one, 40.0.
        assertEquals("40.0", text(R.id.tbxReceiptValue));
        App.type(a, R.id.tbxReceiptValue, "200");
        // 200 differs from the 40 allocated, so saving is refused and nothing is stored.
        App.click(a, R.id.imgSave);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Valoarea incasarii trebuie sa fie egala cu suma valorilor repartizate"));
        assertTrue(db.GetReceiptList().isEmpty());
    }

    @Test
    public void anInvoicePaidInFullShowsAsPaidInTheInvoiceList() throws Exception {
        setUp();
        collectFromAlfa();
        App.nav(a, R.id.nav_facturi);
        List<String> statuses = new ArrayList<>();
        for (View r : rows()) statuses.add(((TextView) r.findViewById(R.id.tvInvoiceStatus)).getText().toString());
        // Invoice 1 (100 of 100) reads as fully collected and invoice 2 (50 of 250) as partly
        // collected, in that row order.
        assertEquals(List.of("Incasata", "Incasata Partial"), statuses);
    }

    @Test
    public void editsACollection() throws Exception {
        setUp();
        collectFromAlfa();
        openFirst();
        App.click(a, R.id.imgEdit);
        assertEquals("Editeaza Incasarea", App.title(a));
        App.type(a, R.id.tbxReprezentand, "Avans lucrari");
        App.click(a, R.id.imgSave);
        Receipt r = only();
        assertEquals("Avans lucrari", r.getReprezentand());
        assertEquals(150f, r.getValue(), 0.001);
        boolean logged = false;
        // Any action logged on the receipt that starts with the modification text counts, and |=
        // keeps the flag true once it is set.
        for (Action act : db.GetActionsList("Receipt", r.getGuid())) logged |= act.getAction().startsWith("Modificare Chitanta");
        assertTrue(logged);
    }

    @Test
    public void listsCollectionsAndQuickSearchesByClient() throws Exception {
        setUp();
        collectFromAlfa();
        // A Cec of 30 from the second client, numbered 7, with no allocations.
        collectFromBeta("Cec", "7", "30");
        assertEquals(2, clientsListed().size());

        App.click(a, R.id.imgSerarch);
        App.type(a, R.id.tbxClientSupplierName, "Alfa");
        App.click(a, R.id.imgSave);
        // The filter keeps only the receipt whose client matches the typed fragment.
        assertEquals(List.of("Alfa SRL"), clientsListed());

        // the active "Client" filter chip opens the quick search box
        view(R.id.cardviewItem).performClick();
        // The quick search replaces the name filter, so now only the second client's receipt
        // remains.
        App.type(a, R.id.tbxClientNumber, "Beta");
        App.click(a, R.id.btnSearch1);
        assertEquals(List.of("Beta SRL"), clientsListed());
    }

    @Test
    public void filtersCollectionsByDocumentType() throws Exception {
        setUp();
        collectFromAlfa();
        collectFromBeta("Cec", "7", "30");
        App.click(a, R.id.imgSerarch);
        assertEquals("Filtrare incasari", App.title(a));
        Spinner s = view(R.id.cbxDocument);
        s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition("Cec"));
        // Only the second client's receipt has this document type; the first one is a Chitanta.
        App.click(a, R.id.imgSave);
        assertEquals(List.of("Beta SRL"), clientsListed());
    }

    @Test
    public void exportsTheListToExcel() throws Exception {
        setUp();
        collectFromAlfa();
        collectFromBeta("Cec", "7", "30");
        menu(R.id.action_exportexcel);
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Sheet sheet = Workbook.getWorkbook(new File(a.getFilesDir(), "Lista_Incasari.xls")).getSheet(0);
        // Data rows 8 and 9 are compared as a set, since their order is not asserted.
        List<String> clients = List.of(sheet.getCell(0, 8).getContents(), sheet.getCell(0, 9).getContents());
        assertTrue(clients.contains("Alfa SRL") && clients.contains("Beta SRL"));
        assertEquals("Total: ", sheet.getCell(3, 11).getContents());
        // Total row 11 has the label in column 3 and 150 + 30 = 180.00 in column 4.
        assertEquals("180.00", sheet.getCell(4, 11).getContents());
    }

    @Test
    public void showsTheReceiptPdfWithTheAmountInWordsThenPrintsOpensSharesAndReloadsIt() throws Exception {
        setUp();
        collectFromAlfa();
        openFirst();
        Receipt r = only();
        // The receipt view's title is the document type, the series name and the number.
        String title = "Chitanta " + r.getSeries().getSeriesName() + " " + r.getDocumentNumber();
        assertEquals(title, App.title(a));
        String pdf = pdfText();
        assertTrue(pdf, pdf.contains("Alfa SRL"));
        // The PDF spells the 150.00 total out in words after the figure.
        assertTrue(pdf, pdf.contains("150.00 Lei adica, o suta cincizeci de lei"));

        File report = new File(a.getFilesDir(), "Factura/report.pdf");
        App.click(a, R.id.imgPrint);
        // With the report present, printing raises no alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        menu(R.id.action_deschide_pdf);
        Intent open = chosen();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        menu(R.id.action_share);
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing also writes a copy named after the series and number next to the report.
        assertTrue(new File(a.getFilesDir(), "Chitanta_" + r.getSeries().getSeriesName() + "_" + r.getDocumentNumber() + ".pdf").exists());

        // The report is deleted first so that its return shows reload rebuilds it after the same
        // wait.
        assertTrue(report.delete());
        menu(R.id.action_reincarca);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(report.exists());

        assertTrue(report.delete());
        // Printing with no report file raises an alert asking for a reload.
        App.click(a, R.id.imgPrint);
        assertEquals("Reincarcati documentul pdf! Fisierul pdf nu exista!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void emailsTheReceipt() throws Exception {
        setUp();
        collectFromAlfa();
        openFirst();
        App.click(a, R.id.fab);
        assertEquals("Trimite Chitanta", App.title(a));
        // The recipient is prefilled with the email stored for the client in setUp.
        assertEquals("alfa@x.ro", text(R.id.tbxTo));
        App.click(a, R.id.imgSend);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("alfa@x.ro", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // After the wait, the sent marker on the form is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.VISIBLE, view(R.id.imgSent).getVisibility());
    }

    @Test
    public void choosesTheReceiptLayout() throws Exception {
        setUp();
        collectFromAlfa();
        openFirst();
        File report = new File(a.getFilesDir(), "Factura/report.pdf");
        // The report is deleted first, so its existence at the end shows that choosing a layout
        // rebuilds the PDF.
        assertTrue(report.delete());
        menu(R.id.action_mod_afisare);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) d.findViewById(R.id.rbtnDefault1)).setChecked(true);
        // The choice is confirmed through the dialog's negative button.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // The chosen layout is kept under ReceiptFormat in the LoginStore preferences, opened with
        // mode 0 (private).
        assertEquals("Default1", a.getSharedPreferences("LoginStore", 0).getString("ReceiptFormat", ""));
        assertTrue(report.exists());
    }

    @Test
    public void cancelsAndRestoresACollection() throws Exception {
        setUp();
        collectFromAlfa();
        openFirst();
        menu(R.id.action_anuleaza);
        App.confirm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("Anulata", only().getStatus());
        assertEquals("Anulata", text(R.id.tvStatus));

        // The same menu action toggles back, returning a cancelled receipt to the issued status.
        menu(R.id.action_anuleaza);
        App.confirm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("Emisa", only().getStatus());
    }

    @Test
    public void deletesACollection() throws Exception {
        setUp();
        collectFromAlfa();
        // The guid is read before deleting so the test can check afterwards that its invoice links
        // are gone too.
        String guid = only().getGuid();
        openFirst();
        menu(R.id.action_delete);
        App.confirm();
        assertTrue(db.GetReceiptList().isEmpty());
        assertTrue(db.GetReceiptInvoicesList1(guid).isEmpty());
        assertEquals("Incasari", App.title(a));
    }

    @Test
    public void showsTheCollectionsClient() throws Exception {
        setUp();
        collectFromAlfa();
        openFirst();
        menu(R.id.action_vezi_client);
        assertEquals("Vizualizare Client", App.title(a));
        assertEquals("Alfa SRL", text(R.id.tvDenumire));
    }

    @Test
    public void showsTheCollectionDetails() throws Exception {
        setUp();
        collectFromAlfa();
        openFirst();
        App.click(a, R.id.tvInvoiceActions);
        assertTrue(App.title(a).endsWith(" - detalii"));
        assertEquals("Emisa", text(R.id.tvStatus));
        RecyclerView actions = view(R.id.lstActions);
        // A saved receipt has at least two logged actions; the exact count is not asserted.
        assertTrue(actions.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void addsAReceiptSeriesInTheFormAndRecordsWithIt() throws Exception {
        setUp();
        App.click(a, R.id.fab);
        App.click(a, R.id.tvSeries);
        // The series dialog stays open while the add dialog opens on top of it, so both references
        // are kept: one to fill and save, the other to read the refreshed list.
        Dialog series = ShadowDialog.getLatestDialog();
        series.findViewById(R.id.btnAddDocSeries).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.tbxSeriesName)).setText("INC");
        ((EditText) add.findViewById(R.id.tbxSeriesfirstNumber)).setText("10");
        add.findViewById(R.id.btnSaveDocSeries).performClick();
        RecyclerView list = series.findViewById(R.id.lstSeries);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = list.findViewHolderForAdapterPosition(i).itemView;
            // Clicks every row whose name ends in the new series name, because the loop does not
            // stop at the first match.
            if (((TextView) r.findViewById(R.id.tvName)).getText().toString().endsWith("INC")) r.findViewById(R.id.item).performClick();
        }
        App.idle();
        // The form shows the chosen series with its first number, 10.
        assertEquals("Serie INC , Nr. 10", text(R.id.tvSeries));
        pickClient("Beta SRL");
        App.type(a, R.id.tbxReceiptValue, "20");
        App.click(a, R.id.imgSave);
        Receipt r = only();
        assertEquals("INC", r.getSeries().getSeriesName());
        assertEquals(10, r.getDocumentNumber());
        // The receipt took number 10 and the series moved on to 11.
        assertEquals(11, r.getSeries().getSeriesCurrentNumber());
    }

    /** The phone's gallery as MediaStore shows it to the picker: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set the picture path before Robolectric creates the provider
         * instance.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the requested projection while the row holds two values, so a
            // projection of any other length makes addRow throw; every query returns this same
            // single picture whatever the uri or selection.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {path, "Camera"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void personalisesTheReceiptLogo() throws Exception {
        setUp();
        File picture = new File(a.getCacheDir(), "logo.jpg");
        // A 600x400 solid red JPEG written to the cache dir is the one picture the gallery offers.
        Bitmap red = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = picture.getPath();
        // Registers the provider under the MediaStore authority, so the app's gallery queries
        // reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granting the media-images permission up front lets the image picker open without a
        // permission request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        collectFromAlfa();
        openFirst();
        String guid = only().getGuid();
        menu(R.id.action_personalizeaza);
        assertEquals("Personalizare", App.title(a));

        App.click(a, R.id.btnSetLogo);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView images = picker.findViewById(R.id.lstImages);
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 1920);
        // Selects the only picture and then confirms the picker, after which the crop screen
        // follows.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemView).performClick();
        picker.findViewById(R.id.btnSelect).performClick();
        App.idle();
        assertEquals("Decupeaza imaginea", App.title(a));
        App.click(a, R.id.imgSave);
        assertEquals("Personalizare", App.title(a));
        String logo = db.GetInvoiceReceiptSettings1(guid).getLogoChitanta();
        byte[] saved = Base64.decode(logo, Base64.DEFAULT);
        // The 600 px wide picture is stored in the receipt's settings as a Base64 JPEG 480 px
        // wide.
        assertEquals(480, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());

        App.click(a, R.id.imgSave);
        // Saving the personalisation and waiting out the delay writes the logo file the receipt
        // report uses, also 480 px wide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        File onReceipt = new File(a.getFilesDir(), "Factura/reports/resources/images/receiptFirmlogo.jpg");
        assertEquals(480, BitmapFactory.decodeFile(onReceipt.getPath()).getWidth());
    }
}
