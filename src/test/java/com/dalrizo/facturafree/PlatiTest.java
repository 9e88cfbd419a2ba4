/*
 * Robolectric tests for the supplier payments screens, driven through App helper taps and typing
 * and checked against stored receipts, the links from receipts to NIRs, screen texts and the
 * exported XLS. Each test calls setUp itself, which seeds suppliers Metal and Lemn, one firm and
 * two Metal NIRs of 200 and 300 Lei written straight to the database, then opens the payments
 * list. payMetal and payLemn record the two fixture payments through the form, using the pickers
 * and the allocate helper; rows and suppliersListed read the list back. The fields a and db are
 * reassigned by each setUp and shared by every helper.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import DataEntities.Action;
import DataEntities.Receipt;
import DataEntities.Series;
import DataEntities.Supplier;
import PrivaRa.NirProduct2;
import PrivaRa.Series2;
import PrivaRa.Supplier2;
import Repository.RealmDatabaseHandler;
import jxl.Sheet;
import jxl.Workbook;

/** Supplier payments (drawer nav_plati, Modules.Plati.Receipts): the jobs of JOBS.md B10. */
@RunWith(RobolectricTestRunner.class)
public class PlatiTest {

    BaseActivity1 a;
    RealmDatabaseHandler db;

    /** Starts the app, enters suppliers Metal and Lemn and two NIRs from Metal (200 and 300 Lei), opens payments. */
    private void setUp() throws Exception {
        a = App.start();
        db = new RealmDatabaseHandler(a);
        db.AddSupplier("Metal SRL", "RO10", "J10", "metal.ro", "B", "RO11", "metal@x.ro", "0710", "Str 10");
        db.AddSupplier("Lemn SRL", "RO20", "J20", "lemn.ro", "B", "RO21", "lemn@x.ro", "0720", "Str 20");
        // Seeds the firm that recordsAPaymentAllocatedToTheSuppliersNirs picks by name.
        db.AddFirm("-", "Firma Doi SRL", "J2/2/2020", "RO22", "SRL", "Sediu social", "Iasi", "Iasi", "Str 2", "200", "0722", "", "doi@x.ro", "",
                "", "ING", "RO22ING", "", true, false);
        nir("Metal SRL", 1, 200f);
        nir("Metal SRL", 2, 300f);
        App.nav(a, R.id.nav_plati);
    }

    private Supplier supplier(String name) {
        for (Supplier s : db.GetSuppliersList1()) {
            if (s.getName().equals(name)) return s;
        }
        // Fails the test, naming the supplier, when no supplier has that name.
        throw new AssertionError(name);
    }

    private void nir(String supplier, int number, float total) {
        Supplier2 s = new Supplier2();
        s.setGuid(supplier(supplier).getGuid());
        // Copies the first NIR series into a Series2 so each seeded NIR is numbered in it.
        Series nirSeries = db.getDocumentSeries2("Nir").get(0);
        Series2 series = new Series2();
        series.setDocumentName(nirSeries.getDocumentName());
        series.setSeriesName(nirSeries.getSeriesName());
        series.setSeriesFirstNumber(nirSeries.getSeriesFirstNumber());
        // NIR n is dated n minutes in the past (60000 ms each), so NIR 2 is the older one.
        Date date = new Date(System.currentTimeMillis() - number * 60000L);
        // The third date lies 10 days (10 × 86400000 ms) ahead; the NIR starts with no product
        // lines.
        db.AddNir(null, s, null, date, date, new Date(System.currentTimeMillis() + 10L * 86400000L), "FF", number, number,
                total, 0f, total, 1, "Emisa", 0, new ArrayList<NirProduct2>(), "", series, UUID.randomUUID().toString());
    }

    /**
     * Looks up a view on the main screen, with its type taken from the caller's variable.
     */
    private <T extends View> T view(int id) {
        return a.mainView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private View row(int listId, int i) {
        RecyclerView rv = view(listId);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The payment rows of the "Toate" tab of the list screen. */
    private List<View> rows() {
        // Laying out the whole window gives the ViewPager its pages before its first child is
        // read.
        layout(a.getWindow().getDecorView());
        ViewPager vp = view(R.id.viewpager);
        // The first child of the ViewPager is taken as the "Toate" page; rows lacking tvClientName
        // are of another type and skipped.
        ListView l = vp.getChildAt(0).findViewById(R.id.lstInvoices);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View r = l.getAdapter().getView(i, null, l);
            if (r.findViewById(R.id.tvClientName) != null) out.add(r);
        }
        return out;
    }

    private List<String> suppliersListed() {
        List<String> out = new ArrayList<>();
        for (View r : rows()) out.add(((TextView) r.findViewById(R.id.tvClientName)).getText().toString());
        return out;
    }

    private void openFirst() {
        rows().get(0).findViewById(R.id.item).performClick();
        App.idle();
    }

    private void menu(int itemId) {
        App.click(a, R.id.imgMenu);
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        // Asserting the entry is visible first makes a hidden entry fail the test instead of
        // running its action.
        assertTrue(p.getMenu().findItem(itemId).isVisible());
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(itemId));
        App.idle();
    }

    /** In the form: taps the supplier field and the Select button of the supplier's row in the picker. */
    private void pickSupplier(String name) {
        App.click(a, R.id.tvClient);
        RecyclerView list = view(R.id.lstSuppliers);
        layout(list);
        // Rows are matched by title text; only rows laid out in the 1080×1920 area can be found.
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

    /** In the form: taps the firm field and the Select button of the firm's row in the firms picker. */
    private void pickFirm(String name) {
        App.click(a, R.id.tvFirm);
        RecyclerView list = view(R.id.lstItems);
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

    private void document(String type) {
        Spinner s = view(R.id.cbxDocument);
        // Selects the document type by its text in the spinner's adapter.
        s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition(type));
        App.idle();
    }

    /** Pays the first unpaid NIR listed (null: its whole balance). */
    private void allocate(String amount) {
        // Always row 0 of the unpaid list; with null the field is left as it is, which the
        // helper's comment calls the whole balance.
        View r = row(R.id.lstFacturiNeincasate, 0);
        if (amount != null) ((EditText) r.findViewById(R.id.tbxValRepartizata)).setText(amount);
        r.findViewById(R.id.btnIncaseaza).performClick();
        App.idle();
    }

    /** Records Ordin de plata 12 to Metal: NIR 1 in full (200) and 50 of NIR 2. */
    private void payMetal() {
        App.click(a, R.id.fab);
        pickSupplier("Metal SRL");
        document("Ordin de plata");
        App.type(a, R.id.tbxNumber, "12");
        allocate(null);
        allocate("50");
        // 200 for NIR 1 plus 50 of NIR 2 gives 250.0 in the payment value.
        assertEquals("250.0", text(R.id.tbxReceiptValue));
        App.click(a, R.id.imgSave);
    }

    /** Records a Cec to Lemn without allocations. */
    private void payLemn() {
        App.click(a, R.id.fab);
        pickSupplier("Lemn SRL");
        document("Cec");
        App.type(a, R.id.tbxNumber, "7");
        App.type(a, R.id.tbxReceiptValue, "40");
        App.click(a, R.id.imgSave);
    }

    private List<Receipt> payments() {
        return db.GetPlatiList1();
    }

    /**
     * Fails unless exactly one payment is stored.
     */
    private Receipt only() {
        assertEquals(1, payments().size());
        return payments().get(0);
    }

    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void recordsAPaymentAllocatedToTheSuppliersNirs() throws Exception {
        setUp();
        App.click(a, R.id.fab);
        pickSupplier("Metal SRL");
        pickFirm("Firma Doi SRL");
        assertEquals("Firma Doi SRL", text(R.id.tvFirm));
        document("Ordin de plata");
        App.type(a, R.id.tbxNumber, "12");
        allocate(null);
        allocate("50");
        assertEquals("250.0", text(R.id.tbxReceiptValue));
        App.click(a, R.id.imgSave);
        Receipt r = only();
        assertEquals("Firma Doi SRL", r.getFirm().getFirmName());
        assertEquals("Firma Doi SRL", text(R.id.tvFirm));
        assertEquals("Metal SRL", r.getClientName());
        assertEquals("Ordin de plata", r.getTipDocument());
        assertEquals(12, r.getDocumentNumber());
        assertEquals(250f, r.getValue(), 0.001);
        // Both NIRs are linked to the payment, one per allocation.
        assertEquals(2, db.GetReceiptNirsList1(r.getGuid()).size());
        assertEquals("Ordin de plata 12", App.title(a));
        assertEquals("Metal SRL", text(R.id.tvClientFurnizor));
        // Only NIR 2 stays unpaid, with 300 − 50 = 250 left on it.
        assertEquals(1, db.GetNiruriNeplatite(supplier("Metal SRL").getGuid()).size());
    }

    @Test
    public void refusesAPaymentWithoutSupplierOrNumberOrWhoseValueDiffersFromTheAllocatedSum() throws Exception {
        setUp();
        App.click(a, R.id.fab);
        App.click(a, R.id.imgSave);
        // Saving with no supplier shows an alert before any field is checked.
        assertEquals("Selectati un Furnizor!", dialogMessage());

        pickSupplier("Metal SRL");
        document("Cec");
        App.type(a, R.id.tbxNumber, "");
        App.click(a, R.id.imgSave);
        // An empty document number and then "5a" are each flagged on the field.
        assertEquals("Introduceti numarul documentului!", App.error(a, R.id.tbxNumber).toString());
        App.type(a, R.id.tbxNumber, "5a");
        App.click(a, R.id.imgSave);
        assertEquals("Numarul Documentului trebuie sa fie numar intreg!", App.error(a, R.id.tbxNumber).toString());

        App.type(a, R.id.tbxNumber, "5");
        App.type(a, R.id.tbxReceiptValue, "");
        App.click(a, R.id.imgSave);
        // An empty value is flagged on the field.
        assertEquals("Introduceti o valoare numerica!", App.error(a, R.id.tbxReceiptValue).toString());
        allocate(null);
        App.type(a, R.id.tbxReceiptValue, "999");
        App.click(a, R.id.imgSave);
        // After allocating a NIR, a typed value of 999 no longer matches the allocated sum, so an
        // alert refuses the save and nothing is stored.
        assertTrue(dialogMessage().startsWith("Valoarea platii trebuie sa fie egala cu suma valorilor repartizate"));
        assertTrue(payments().isEmpty());
    }

    @Test
    public void editsAPayment() throws Exception {
        setUp();
        payMetal();
        App.click(a, R.id.imgBack);
        openFirst();
        App.click(a, R.id.imgEdit);
        assertEquals("Editeaza Plata", App.title(a));
        App.type(a, R.id.tbxReprezentand, "Plata marfa");
        App.click(a, R.id.imgSave);
        Receipt r = only();
        assertEquals("Plata marfa", r.getReprezentand());
        assertEquals(250f, r.getValue(), 0.001);
        assertEquals("Plata marfa", text(R.id.tvReprezentand));
        boolean logged = false;
        // Any logged action with this exact text sets the flag; the others leave it as it is.
        for (Action act : db.GetActionsList("Receipt", r.getGuid())) logged |= act.getAction().equals("Modificare Ordin de plata 12");
        assertTrue(logged);
    }

    @Test
    public void listsPaymentsAndQuickSearchesBySupplier() throws Exception {
        setUp();
        payMetal();
        App.click(a, R.id.imgBack);
        payLemn();
        App.click(a, R.id.imgBack);
        assertEquals("Plati", App.title(a));
        assertEquals(2, suppliersListed().size());

        App.click(a, R.id.imgSerarch);
        App.type(a, R.id.tbxClientSupplierName, "Metal");
        App.click(a, R.id.imgSave);
        assertEquals(List.of("Metal SRL"), suppliersListed());

        // The first cardviewItem on the screen is the active supplier chip, which opens the quick
        // search.
        view(R.id.cardviewItem).performClick();
        App.type(a, R.id.tbxClientNumber, "Lemn");
        App.click(a, R.id.btnSearch1);
        assertEquals(List.of("Lemn SRL"), suppliersListed());
    }

    @Test
    public void filtersPaymentsByDocumentType() throws Exception {
        setUp();
        payMetal();
        App.click(a, R.id.imgBack);
        payLemn();
        App.click(a, R.id.imgBack);
        App.click(a, R.id.imgSerarch);
        assertEquals("Filtrare plati", App.title(a));
        Spinner s = view(R.id.cbxDocument);
        s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition("Cec"));
        App.click(a, R.id.imgSave);
        // Only Lemn's payment is a Cec, so the filter keeps that one row.
        assertEquals(List.of("Lemn SRL"), suppliersListed());
    }

    @Test
    public void exportsPaymentsToExcel() throws Exception {
        setUp();
        payMetal();
        App.click(a, R.id.imgBack);
        payLemn();
        App.click(a, R.id.imgBack);
        menu(R.id.action_exportexcel);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Sheet sheet = Workbook.getWorkbook(new File(a.getFilesDir(), "Lista_Plati.xls")).getSheet(0);
        // Rows 8 and 9 hold the two payments in either order, hence contains rather than
        // positions.
        List<String> names = List.of(sheet.getCell(0, 8).getContents(), sheet.getCell(0, 9).getContents());
        assertTrue(names.contains("Metal SRL") && names.contains("Lemn SRL"));
        // Column 4 of row 11 holds 250 + 40 = 290.00.
        assertEquals("290.00", sheet.getCell(4, 11).getContents());
    }

    @Test
    public void paysByChitantaWithANewSeriesOrWithoutEachShownAfterSavingAndExported() throws Exception {
        setUp();
        payMetal();
        App.click(a, R.id.imgBack);
        openFirst();  // Metal's payment opened from the list must not stand in for the next one saved
        App.click(a, R.id.imgBack);
        App.click(a, R.id.fab);
        pickSupplier("Lemn SRL");
        document("Chitanta");
        App.click(a, R.id.tvSeries);
        Dialog picker = ShadowDialog.getLatestDialog();
        Spinner series = picker.findViewById(R.id.cbxDocSeries);
        // The new series is added from inside the picker, then chosen at index 1 and saved.
        assertEquals(1, series.getCount());  // the existing Chitanta series
        picker.findViewById(R.id.btnAddDocSeries).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.tbxSeriesName)).setText("PL");
        ((EditText) add.findViewById(R.id.tbxSeriesfirstNumber)).setText("5");
        add.findViewById(R.id.btnSaveDocSeries).performClick();
        series.setSelection(1);
        picker.findViewById(R.id.btnSaveSeries).performClick();
        App.idle();
        // The field shows the new series name and its first number, 5.
        assertEquals("Serie PL , Nr. 5", text(R.id.tvSeries));
        App.type(a, R.id.tbxReceiptValue, "40");
        App.click(a, R.id.imgSave);
        assertEquals("Chitanta 5", App.title(a));
        App.click(a, R.id.imgBack);
        App.click(a, R.id.fab);
        pickSupplier("Lemn SRL");
        document("Chitanta");
        // The second Chitanta is saved with a number typed in and no series chosen.
        App.type(a, R.id.tbxNumber, "9");
        App.type(a, R.id.tbxReceiptValue, "10");
        App.click(a, R.id.imgSave);
        App.click(a, R.id.imgBack);
        menu(R.id.action_exportexcel);
        Sheet sheet = Workbook.getWorkbook(new File(a.getFilesDir(), "Lista_Plati.xls")).getSheet(0);
        List<String> numbers = List.of(sheet.getCell(2, 8).getContents(), sheet.getCell(2, 9).getContents(), sheet.getCell(2, 10).getContents());
        // Column 2 holds the numbers: the series payment as "PL 5" and the one without a series as
        // " 9", with a space before the number.
        assertTrue(numbers.toString(), numbers.contains("PL 5") && numbers.contains(" 9"));
    }

    @Test
    public void cancelsAndRestoresAPayment() throws Exception {
        setUp();
        payMetal();
        // The same menu entry toggles the status, first to Anulata and then back to Emisa, in
        // storage and on screen.
        menu(R.id.action_anuleaza);
        App.confirm();
        assertEquals("Anulata", only().getStatus());
        assertEquals("Anulata", text(R.id.tvStatus));
        menu(R.id.action_anuleaza);
        App.confirm();
        assertEquals("Emisa", only().getStatus());
        assertEquals("Emisa", text(R.id.tvStatus));
    }

    @Test
    public void deletesAPayment() throws Exception {
        setUp();
        payMetal();
        String guid = only().getGuid();
        menu(R.id.action_delete);
        App.confirm();
        assertTrue(payments().isEmpty());
        // Deleting also removes the payment's NIR links, so both Metal NIRs are unpaid again and
        // the list shows.
        assertTrue(db.GetReceiptNirsList1(guid).isEmpty());
        assertEquals("Plati", App.title(a));
        assertEquals(2, db.GetNiruriNeplatite(supplier("Metal SRL").getGuid()).size());
    }

    @Test
    public void showsThePaymentsSupplierAndDetails() throws Exception {
        setUp();
        payMetal();
        App.click(a, R.id.tvInvoiceActions);
        assertEquals("Ordin de plata 12 - detalii", App.title(a));
        // The details list holds at least two logged actions for the payment.
        assertTrue(((RecyclerView) view(R.id.lstActions)).getAdapter().getItemCount() >= 2);
        App.click(a, R.id.imgBack);
        menu(R.id.action_vezi_client);
        assertEquals("Vizualizare Furnizor", App.title(a));
        // The supplier screen opens on Metal, the payment's supplier.
        assertEquals("Metal SRL", text(R.id.tvName));
    }
}
