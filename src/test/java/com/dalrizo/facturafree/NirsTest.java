/*
 * Robolectric tests that drive the NIR screens the way a user would, through App helper taps and
 * typing, then check the stored records, the screen titles and texts, the generated PDF and XLS
 * files, the started intents and the dialogs. Each test calls setUp itself, which seeds two
 * suppliers and two 19 % VAT products and opens the NIR list. The helpers build on one another:
 * openNewNir picks a supplier, addLine adds one product line, save fills the supplier invoice and
 * saves, and createNir chains them into a two-line NIR. The fields a and db are reassigned on
 * every setUp, and on a restart, so later helpers act on the newest activity.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import DataEntities.CoteTva;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.IstoricProdus;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Nearly every test builds its NIRs through createNir, so its totals (40 net, 47.60 with VAT)
 * recur in the assertions below.
 */
@RunWith(RobolectricTestRunner.class)
public class NirsTest {

    /**
     * Reassigned by setUp and again after the simulated restart in editNirPaidTwiceAfterRestart;
     * every helper reads it, so helpers always act on the latest screen.
     */
    BaseActivity1 a;
    RealmDatabaseHandler db;

    /** Starts the app with two suppliers and two products (19 % VAT) entered, and opens the NIR list. */
    private void setUp() throws Exception {
        a = App.start();
        db = new RealmDatabaseHandler(a);
        db.AddSupplier("Alfa SRL", "RO111", "J1", "-", "-", "-", "-", "-", "-");
        db.AddSupplier("Beta SRL", "RO222", "J2", "-", "-", "-", "-", "-", "-");
        // The last rate whose text equals "19 %" wins; if none matches, vat stays null and the
        // next line throws.
        CoteTva vat = null;
        for (CoteTva c : db.GetCoteTvaList1()) {
            if (c.getText().equals("19 %")) vat = c;
        }
        db.AddProduct("Surub", "buc", 2f, vat.getGuid(), vat.getText(), "-");
        db.AddProduct("Piulita", "buc", 1f, vat.getGuid(), vat.getText(), "-");
        // Every test starts from the NIR list opened through its drawer entry.
        App.nav(a, R.id.nav_nir);
    }

    private View layout(View v) {
        // An exact 1080×1920 measure and layout gives lists a size, so they create the child views
        // the lookups below need.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** Lays the list out as the screen would and returns the row view at position i. */
    private View row(ViewGroup root, int listId, int i) {
        RecyclerView rv = (RecyclerView) layout(root.findViewById(listId));
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row, which
        // makes this throw instead of returning a view.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The rows of the "Toate" tab of the NIR list, as the ListView builds them. */
    private ArrayList<View> listRows() {
        ViewPager vp = a.mainView.findViewById(R.id.viewpager);
        layout(a.mainView);
        ListView lv = null;
        for (int i = 0; i < vp.getChildCount(); i++) {
            // After layout, the page whose left edge is at 0 is the one on screen; the others sit
            // off to the side.
            if (vp.getChildAt(i).getLeft() == 0) lv = vp.getChildAt(i).findViewById(R.id.lstInvoices);
        }
        ArrayList<View> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View r = lv.getAdapter().getView(i, null, lv);
            // Rows without tvClientName, of some other row type, are left out, so indexes count
            // NIR rows only.
            if (r.findViewById(R.id.tvClientName) != null) rows.add(r);
        }
        return rows;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps imgMenu of the visible screen and picks an entry of the popup menu. */
    private void menu(int item) {
        App.click(a, R.id.imgMenu);
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is never shown, so its registered listener is called directly with the item,
        // as a tap on that entry would do.
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(item));
        App.idle();
    }

    private String latestDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private Intent chooserTarget() {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The started activity is a chooser; the intent it offers is carried in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void addLine(int product, String qty, String price) {
        App.click(a, R.id.btnAddInvoiceProduct);
        App.click(a, R.id.lblProductName);
        // product is a position in the product picker, not an id; tvSelect on that row chooses it
        // for the line.
        row(a.mainView, R.id.lstItems, product).findViewById(R.id.tvSelect).performClick();
        App.idle();
        App.type(a, R.id.tbxQuantity, qty);
        App.type(a, R.id.tbxPrice, price);
        App.click(a, R.id.imgSave);
    }

    /** Fab, pick the supplier, one line per product, supplier invoice FF 123, then save. */
    private void openNewNir(int supplier) {
        App.click(a, R.id.fab);
        App.click(a, R.id.tvSupplier);
        row(a.mainView, R.id.lstSuppliers, supplier).findViewById(R.id.tvSelect).performClick();
        App.idle();
    }

    private void save() {
        App.type(a, R.id.tbxSupplierInvoiceSeries, "FF");
        App.type(a, R.id.tbxSupplierInvoiceNumber, "123");
        App.click(a, R.id.imgSave);
        // Advances the main looper by 3.1 s so tasks posted with a delay within that span run
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    private Nir createNir(int supplier) {
        openNewNir(supplier);
        addLine(0, "10", "2");
        addLine(1, "5", "4");
        save();
        // Reads the saved record back by the guid held after saving, so the asserts see stored
        // values rather than form fields.
        return db.GetNirByGuid(a.nirs.nirGuid);
    }

    @Test
    public void createNirWithSupplierAndLines() throws Exception {
        setUp();
        Nir nir = createNir(0);
        assertEquals(1, db.GetNirsList1().size());
        assertEquals("Alfa SRL", nir.getSupplier().getName());
        assertEquals(123, nir.getSupplierInvoiceNumber());
        assertEquals(2, db.GetNirProductsList(nir.getGuid()).size());
        // 10 × 2 + 5 × 4 = 40 before VAT.
        assertEquals(40f, nir.getValue(), 0.001);
        // 40 plus 19 % VAT is 40 × 1.19 = 47.6.
        assertEquals(47.6f, nir.getTotalValue(), 0.001);
        assertEquals("Nir Nr. 1", App.title(a));
        // The series moves on to 2 once NIR 1 has used its number.
        assertEquals(2, db.GetUtilizedSeries1("Nir").getSeriesCurrentNumber());
    }

    @Test
    public void seriesAddedFromNumberDialogNumbersTheNir() throws Exception {
        setUp();
        openNewNir(0);
        addLine(0, "1", "2");
        App.click(a, R.id.tvNumber);
        Dialog numbers = ShadowDialog.getLatestDialog();
        numbers.findViewById(R.id.btnAddDocSeries).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.tbxSeriesfirstNumber)).setText("100");
        add.findViewById(R.id.btnSaveDocSeries).performClick();
        App.idle();
        // row() finds the list by id inside a root, so the list's parent in the dialog serves as
        // that root.
        ViewGroup content = (ViewGroup) numbers.findViewById(R.id.lstSeries).getParent();
        RecyclerView series = numbers.findViewById(R.id.lstSeries);
        // The two series are the one already there and the one just added with first number 100.
        assertEquals(2, series.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View r = row(content, R.id.lstSeries, i);
            // The rows' order is not relied on; the one whose first number ends in 100 is tapped.
            if (text(r, R.id.tvPrimulNumar).endsWith("100")) r.findViewById(R.id.item).performClick();
        }
        App.idle();
        assertEquals("100", text(a.mainView, R.id.tvNumber));
        save();
        assertEquals(100, db.GetNirByGuid(a.nirs.nirGuid).getNirNumber());
        assertEquals("Nir Nr. 100", App.title(a));
    }

    @Test
    public void saveRefusesNirWithoutSupplier() throws Exception {
        setUp();
        App.click(a, R.id.fab);
        App.click(a, R.id.imgSave);
        // Saving without a supplier shows an alert and stores nothing.
        assertEquals("Selectati Furnizorul!", latestDialog());
        // A non-integer discount is flagged on the field itself, not in a dialog.
        App.type(a, R.id.tbxDiscountNir, "x");
        assertEquals("Discountul trebuie sa fie numar intreg!", App.error(a, R.id.tbxDiscountNir));
        assertTrue(db.GetNirsList1().isEmpty());
    }

    @Test
    public void payNowRecordsPlataReceipt() throws Exception {
        setUp();
        openNewNir(1);
        addLine(0, "10", "2");
        ((CheckBox) a.mainView.findViewById(R.id.chkIncaseazaAcum)).setChecked(true);
        App.type(a, R.id.tbxSupplierInvoiceNumber, "7");
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti numarul documentului!", App.error(a, R.id.tbxNumber));
        App.type(a, R.id.tbxNumber, "55");
        // An empty payment value is refused like a non-number.
        App.type(a, R.id.tbxReceiptValue, "");
        App.click(a, R.id.imgSave);
        assertEquals("Valoarea platii trebuie sa fie numar!", App.error(a, R.id.tbxReceiptValue));
        App.type(a, R.id.tbxReceiptValue, "10");
        save();
        // Exactly one payment is linked to the NIR, recorded as a Plata to supplier Beta with
        // document number 55 and value 10.
        ArrayList<ReceiptNir> links = db.GetNirReceiptList(a.nirs.nirGuid);
        assertEquals(1, links.size());
        Receipt r = db.GetReceiptByGuid(links.get(0).getReceiptGuid());
        assertEquals("Plata", r.getIncasarePlata());
        assertEquals("Beta SRL", r.getClientName());
        assertEquals(55, r.getDocumentNumber());
        assertEquals(10f, r.getValue(), 0.001);
    }

    @Test
    public void editNirChangesDiscountAndNotes() throws Exception {
        setUp();
        Nir nir = createNir(0);
        App.click(a, R.id.imgEdit);
        assertEquals("Editeaza Nirul", App.title(a));
        App.type(a, R.id.tbxDiscountNir, "10");
        App.type(a, R.id.tbxObservatii, "marfa buna");
        App.click(a, R.id.imgSave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        nir = db.GetNirByGuid(nir.getGuid());
        assertEquals(10, nir.getDiscount());
        assertEquals("marfa buna", nir.getObservatii());
        assertEquals(1, db.GetNirsList1().size());
        assertEquals("Nir Nr. 1", App.title(a));
        // the next new NIR starts without that discount
        App.click(a, R.id.imgBack);
        // A fresh NIR with the same lines totals 47.6 again, so the 10 discount of the edited one
        // does not carry over to the next new form.
        assertEquals(47.6f, createNir(1).getTotalValue(), 0.001);
    }

    /** After a restart, a NIR paid by two payments opens for editing with the payments locked. */
    @Test
    public void editNirPaidTwiceAfterRestart() throws Exception {
        setUp();
        Nir nir = createNir(0);
        // Two payments of 5 each are written straight to the database and linked to the NIR,
        // without going through the payment screen.
        for (int i = 1; i <= 2; i++) {
            PrivaRa.Receipt2 plata = new PrivaRa.Receipt2();
            plata.setIncasarePlata("Plata");
            plata.setTipDocument("Ordin de plata");
            plata.setDocumentNumber(i);
            plata.setValue(5f);
            plata.setDate(new java.util.Date());
            plata.setClientName("Alfa SRL");
            plata.setClientGuid(nir.getSupplier().getGuid());
            plata.setStatus("Emisa");
            PrivaRa.ReceiptNir2 link = new PrivaRa.ReceiptNir2();
            link.setNirGuid(nir.getGuid());
            link.setValue(5f);
            plata.setReceiptNirs(new ArrayList<>(java.util.Collections.singletonList(link)));
            plata.setReceiptInvoices(new ArrayList<PrivaRa.ReceiptInvoice2>());
            plata.setGuid(java.util.UUID.randomUUID().toString());
            db.AddPlata(plata);
        }
        // Starting the app again rebuilds the screens, so the form must read the payments back
        // from storage.
        a = App.start();
        App.nav(a, R.id.nav_nir);
        listRows().get(0).findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        App.click(a, R.id.imgEdit);
        assertEquals("Editeaza Nirul", App.title(a));
        CheckBox pay = a.mainView.findViewById(R.id.chkIncaseazaAcum);
        assertFalse(pay.isEnabled());
        // 2 payments × 5 = 10.00 Lei, and the pay-now box is disabled.
        assertEquals("Exista plati pe acest nir in valoare de 10.00 Lei", pay.getText().toString());
    }

    @Test
    public void linesAreAddedEditedRemovedAndFeedStockHistory() throws Exception {
        setUp();
        openNewNir(0);
        addLine(0, "10", "2");
        addLine(1, "5", "4");
        // edit the first line: quantity 12
        row(a.mainView, R.id.lstInvoiceProducts, 0).findViewById(R.id.tvItem).performClick();
        App.idle();
        assertEquals("Editare Produs", App.title(a));
        // A fractional quantity is refused even though it is a number.
        App.type(a, R.id.tbxQuantity, "1.5");
        App.click(a, R.id.imgSave);
        assertEquals("Cantitatea trebuie sa fie numerica!", App.error(a, R.id.tbxQuantity).toString());
        App.type(a, R.id.tbxQuantity, "12");
        App.click(a, R.id.imgSave);
        // remove the second line
        row(a.mainView, R.id.lstInvoiceProducts, 1).findViewById(R.id.imgDelete).performClick();
        App.idle();
        App.confirm();
        ArrayList<NirProduct> lines = db.GetNirProductsList(a.nirs.nirGuid);
        assertEquals(1, lines.size());
        assertEquals(12, lines.get(0).getQuantity());
        // One line left, 12 × 2 = 24, plus 19 % VAT: 24 × 1.19 = 28.56.
        assertEquals("28.56 Lei", text(a.mainView, R.id.tvInvoiceTotals));
        save();
        // Saving writes one stock-history entry per line, of type Intrare, with the edited
        // quantity 12 rather than the first 10.
        ArrayList<IstoricProdus> history = db.GetIstoricProdus(lines.get(0).getProduct().getGuid()).getIstoricProdusList();
        assertEquals(1, history.size());
        assertEquals("Intrare", history.get(0).getIntrareIesire());
        assertEquals(12, history.get(0).getCantitateAdaugataScazuta());
    }

    @Test
    public void lineWithoutProductOrVatIsRefused() throws Exception {
        setUp();
        openNewNir(0);
        App.click(a, R.id.btnAddInvoiceProduct);
        App.click(a, R.id.imgSave);
        // Saving a line with no product shows an alert.
        assertEquals("Selectati un Produs!", latestDialog());
        App.click(a, R.id.imgCancel);
        Realm realm = Realm.getDefaultInstance();
        // Deleting every VAT rate makes the picked product's line fail its VAT check next.
        realm.executeTransaction(r -> r.where(CoteTva.class).findAll().deleteAllFromRealm());
        App.click(a, R.id.btnAddInvoiceProduct);
        App.click(a, R.id.lblProductName);
        row(a.mainView, R.id.lstItems, 0).findViewById(R.id.tvSelect).performClick();
        App.idle();
        App.click(a, R.id.imgSave);
        assertEquals("Selectati T.VA.ul!", latestDialog());
        // Neither refused line reaches storage.
        assertTrue(db.GetNirProductsList(a.nirs.nirGuid).isEmpty());
    }

    @Test
    public void listShowsNirsAndRowOpensIt() throws Exception {
        setUp();
        createNir(0);
        App.click(a, R.id.imgBack);
        createNir(1);
        App.click(a, R.id.imgBack);
        assertEquals("Niruri", App.title(a));
        ArrayList<View> rows = listRows();
        assertEquals(2, rows.size());
        // The list shows the newest first: Beta's NIR, created second, comes before Alfa's.
        assertEquals("Beta SRL", text(rows.get(0), R.id.tvClientName));
        assertEquals("Alfa SRL", text(rows.get(1), R.id.tvClientName));
        rows.get(1).findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("Nir Nr. 1", App.title(a));
        // Opening a row makes the report PDF for that NIR.
        assertTrue(pdfText().contains("Furnizor: Alfa SRL"));
        // a NIR added after opening another one shows its own PDF
        App.click(a, R.id.imgBack);
        createNir(1);
        // The third NIR takes number 3 from the series, and the report is rebuilt for it, not left
        // showing the NIR opened before.
        assertEquals("Nir Nr. 3", App.title(a));
        assertTrue(pdfText().contains("Furnizor: Beta SRL"));
    }

    private String pdfText() throws Exception {
        // try-with-resources closes the PDF document after its text is read.
        try (PDDocument doc = PDDocument.load(new File(a.getFilesDir(), "Factura/report.pdf"))) {
            return new PDFTextStripper().getText(doc);
        }
    }

    @Test
    public void filterAndQuickSearchBySupplier() throws Exception {
        setUp();
        createNir(0);
        App.click(a, R.id.imgBack);
        createNir(1);
        App.click(a, R.id.imgBack);
        App.click(a, R.id.imgSerarch);
        assertEquals("Filtrare niruri", App.title(a));
        App.type(a, R.id.tbxSupplierName, "Beta");
        App.click(a, R.id.imgSave);
        ArrayList<View> rows = listRows();
        assertEquals(1, rows.size());
        assertEquals("Beta SRL", text(rows.get(0), R.id.tvClientName));
        // quick search: tap the active "Furnizor" chip, type another name, search
        layout(a.mainView);
        ViewGroup chips = a.mainView.findViewById(R.id.layoutFiltreActiveList);
        chips.getChildAt(0).findViewById(R.id.cardviewItem).performClick();
        App.type(a, R.id.tbxClientNumber, "Alfa");
        App.click(a, R.id.btnSearch1);
        rows = listRows();
        assertEquals(1, rows.size());
        assertEquals("Alfa SRL", text(rows.get(0), R.id.tvClientName));
    }

    @Test
    public void exportListToPdfAndExcel() throws Exception {
        setUp();
        createNir(0);
        App.click(a, R.id.imgBack);
        createNir(1);
        App.click(a, R.id.imgBack);
        menu(R.id.action_exportpdf);
        File pdf = new File(a.getFilesDir(), "Lista_Niruri.pdf");
        try (PDDocument doc = PDDocument.load(pdf)) {
            String t = new PDFTextStripper().getText(doc);
            assertTrue(t, t.contains("Alfa SRL") && t.contains("Beta SRL"));
        }
        menu(R.id.action_exportexcel);
        // Excel export hands the file to a chooser whose intent is ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, chooserTarget().getAction());
        Sheet s = Workbook.getWorkbook(new File(a.getFilesDir(), "Lista_Niruri.xls")).getSheet(0);
        // jxl's getCell takes column then row: row 7 is the header, rows 8 and 9 hold the NIRs
        // newest first, and column 6 of Alfa's row shows its 47.60 total.
        assertEquals("Furnizor", s.getCell(0, 7).getContents());
        assertEquals("Beta SRL", s.getCell(0, 8).getContents());
        assertEquals("Alfa SRL", s.getCell(0, 9).getContents());
        assertEquals("47.60", s.getCell(6, 9).getContents());
    }

    @Test
    public void nirPdfPrintOpenShareReload() throws Exception {
        setUp();
        createNir(0);
        File report = new File(a.getFilesDir(), "Factura/report.pdf");
        try (PDDocument doc = PDDocument.load(report)) {
            String t = new PDFTextStripper().getText(doc);
            assertTrue(t, t.contains("Alfa SRL") && t.contains("Surub") && t.contains("Piulita"));
        }
        App.click(a, R.id.imgPrint);
        // With report.pdf present, printing shows no alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        menu(R.id.action_deschide_pdf);
        Intent open = chooserTarget();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Opening the PDF writes a copy named after the NIR number.
        assertTrue(new File(a.getFilesDir(), "Nir_1.pdf").exists());
        menu(R.id.action_share);
        Intent share = chooserTarget();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Documentul Nir_1 - Via Factura", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // With the report deleted, reload must write it again.
        report.delete();
        menu(R.id.action_reincarca);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(report.exists());
        report.delete();
        App.click(a, R.id.imgPrint);
        // Printing with no report file shows this alert instead.
        assertEquals("Reincarcati documentul pdf! Fisierul pdf nu exista!", latestDialog());
    }

    @Test
    public void cancelRestoreAndDeleteNir() throws Exception {
        setUp();
        Nir nir = createNir(0);
        // The same menu entry toggles: first it cancels the NIR (Anulat), then it restores it
        // (Emis).
        menu(R.id.action_anuleaza);
        App.confirm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("Anulat", db.GetNirByGuid(nir.getGuid()).getStatus());
        assertEquals("Anulat", text(a.mainView, R.id.tvStatus));
        menu(R.id.action_anuleaza);
        App.confirm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("Emis", db.GetNirByGuid(nir.getGuid()).getStatus());
        menu(R.id.action_delete);
        App.confirm();
        // Deleting removes the record and returns to the list.
        assertNull(db.GetNirByGuid(nir.getGuid()));
        assertEquals("Niruri", App.title(a));
    }

    @Test
    public void viewNirSupplier() throws Exception {
        setUp();
        createNir(1);
        menu(R.id.action_vezi_client);
        assertEquals("Vizualizare Furnizor", App.title(a));
        assertEquals("Beta SRL", a.suppliers.selectedSupplier.getName());
    }

    @Test
    public void detailsShowTotalsAndSaveNotes() throws Exception {
        setUp();
        Nir nir = createNir(0);
        App.click(a, R.id.tvInvoiceActions);
        assertEquals("Nir Nr. 1 - detalii", App.title(a));
        assertEquals("47.60 Lei", text(a.mainView, R.id.tvTotalValoare));
        assertEquals("47.60 Lei", text(a.mainView, R.id.tvDeIncasat));
        App.type(a, R.id.tbxObservatii, "livrare partiala");
        App.click(a, R.id.btnSave);
        assertEquals("livrare partiala", db.GetNirByGuid(nir.getGuid()).getObservatii());
    }

    /** Stands in for the device gallery (MediaStore) that the picker queries. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can fill it before the provider is queried; every query returns all
         * of its paths.
         */
        static final ArrayList<String> paths = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Each path becomes a row with its file path in DATA and the bucket name "Camera".
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String path : paths) c.addRow(new Object[]{path, "Camera"});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void photosAttachViewDeleteShare() throws Exception {
        setUp();
        Nir nir = createNir(0);
        // Cleared first so paths left from an earlier run in the same JVM add no rows.
        Gallery.paths.clear();
        // Nine small 40×30 JPEG files in the cache folder, one more than the picker keeps.
        for (int i = 0; i < 9; i++) {
            File f = new File(a.getCacheDir(), "poza" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Gallery.paths.add(f.getPath());
        }
        // Queries to the MediaStore authority now reach Gallery.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        // The picker only lists images once READ_MEDIA_IMAGES is granted.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        App.click(a, R.id.tvInvoiceActions);
        App.click(a, R.id.btnAddAttachment);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) picker.findViewById(R.id.lstImages).getParent();
        for (int i = 0; i < 9; i++) {
            row(content, R.id.lstImages, i).findViewById(R.id.itemView).performClick();
        }
        // Nine taps leave eight paths selected, so the picker keeps no more than eight.
        assertEquals(8, a.settings1.imagePaths.size());
        picker.findViewById(R.id.btnSelect).performClick();
        App.idle();
        assertEquals(8, db.GetNirsImagesList(nir.getGuid()).size());
        // full screen
        row(a.mainView, R.id.lstAtasamente, 0).findViewById(R.id.item).performClick();
        App.idle();
        Dialog pager = ShadowDialog.getLatestDialog();
        ViewPager vp = pager.findViewById(R.id.showImagesViewPager);
        assertEquals(8, vp.getAdapter().getCount());
        // share one
        a.nirs.selectedImage = db.GetNirsImagesList(nir.getGuid()).get(0);
        View page = layout(vp).findViewById(R.id.imgShare);
        page.performClick();
        Intent share = chooserTarget();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // delete one
        vp.findViewById(R.id.imgDelete).performClick();
        App.idle();
        App.confirm();
        // Deleting one image after confirming leaves 8 − 1 = 7.
        assertEquals(7, db.GetNirsImagesList(nir.getGuid()).size());
    }
}
