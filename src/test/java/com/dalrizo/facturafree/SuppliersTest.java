/*
 * Robolectric tests that drive the suppliers screens the way a user would, through the App and
 * FirmsTest helpers, and then check the screen text, the started intents, the dialogs and the
 * Realm store. Every test first calls setUp, which starts the activity held in the field a and
 * saves two suppliers. The helpers list, supplierRow, openSupplier and text all read from that
 * activity's mainView, so they only work after setUp. The map test puts a geocoder answer in the
 * static FirmsTest.GeocoderAnswer.answer, and tearDown clears it so it cannot reach later tests.
 * createNir and the balance test build a NIR of 23.80 and a payment of 10.00, then check that the
 * balance is their difference.
 */
package com.dalrizo.facturafree;

import static com.dalrizo.facturafree.FirmsTest.menu;
import static com.dalrizo.facturafree.FirmsTest.message;
import static com.dalrizo.facturafree.FirmsTest.row;
import static com.dalrizo.facturafree.FirmsTest.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import DataEntities.CoteTva;
import DataEntities.Nir;
import DataEntities.Supplier;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.ReceiptNir2;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** Suppliers (nav_suppliers): list, add/edit, view and contact, map, delete, balance and activity, filter, export, pick. */
@RunWith(RobolectricTestRunner.class)
public class SuppliersTest {

    /**
     * Activity under test. It stays null until setUp runs, so any helper called before setUp fails
     * with a NullPointerException.
     */
    private BaseActivity1 a;

    /** Starts the app, opens Furnizori from the drawer and adds two suppliers through the form. */
    private void setUp() {
        // This method is not annotated with @Before, so each test must call it explicitly, and the
        // call must come first.
        a = App.start();
        App.nav(a, R.id.nav_suppliers);
        assertEquals("Furnizori", App.title(a));
        // Later steps find both suppliers by these exact names, and the contact and map test
        // relies on Alfa's email, phone and address.
        addSupplier("Alfa Metal SRL", "RO333", "alfa@metal.ro", "0744000111", "Str. Fabricii 3, Cluj");
        addSupplier("Beta Lemn SRL", "RO444", "beta@lemn.ro", "0755000111", "Str. Padurii 4, Sibiu");
    }

    /**
     * Clicking fab must come first, because the edit fields exist only on the form it opens.
     * Fields the form has but this method leaves out, such as the bank, stay blank.
     */
    private void addSupplier(String name, String cif, String email, String phone, String adress) {
        App.click(a, R.id.fab);
        App.type(a, R.id.edtSupplierName, name);
        App.type(a, R.id.edtSupplierCif, cif);
        App.type(a, R.id.edtSupplierEmail, email);
        App.type(a, R.id.edtSupplierPhone, phone);
        App.type(a, R.id.edtSupplierAdress, adress);
        App.click(a, R.id.imgSave);
    }

    @After
    public void tearDown() {
        // Resets the shared static so a geocoder answer set by one test is never returned in
        // another.
        FirmsTest.GeocoderAnswer.answer = null;
    }

    private RecyclerView list() {
        // Only found while the suppliers list is the current screen; on any other screen this
        // returns null and callers fail.
        return a.mainView.findViewById(R.id.lstSuppliers);
    }

    private View supplierRow(String name) {
        RecyclerView lst = list();
        // Binds each adapter position through row and compares its title exactly, case included.
        // With the two setUp suppliers this is at most two rounds, and an unknown name fails the
        // test with an AssertionError that carries the name.
        for (int i = 0; i < lst.getAdapter().getItemCount(); i++) {
            View item = row(lst, i).itemView;
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals(name)) {
                return item;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private void openSupplier(String name) {
        // Navigating first lets this be called from any screen. The idle call lets the click's
        // work run, and the title check confirms that the detail view opened.
        App.nav(a, R.id.nav_suppliers);
        supplierRow(name).performClick();
        App.idle();
        assertEquals(name, text(R.id.tvName));
    }

    private String text(int id) {
        return ((TextView) a.mainView.findViewById(id)).getText().toString();
    }

    @Test
    public void listAddEditSuppliers() {
        setUp();
        // Reads the snackbar left by the second addSupplier call in setUp.
        assertEquals("Furnizor adaugat cu success!", snack(a));
        assertEquals(2, list().getAdapter().getItemCount());
        // A supplier with no documents shows a zero balance, written with two decimals and the Lei
        // suffix.
        assertEquals("0.00 Lei", ((TextView) supplierRow("Beta Lemn SRL").findViewById(R.id.tvSold)).getText().toString());
        openSupplier("Beta Lemn SRL");
        assertEquals("RO444", text(R.id.tvCif));
        assertEquals("-", text(R.id.tvBank));  // left blank
        App.click(a, R.id.imgEdit);
        App.type(a, R.id.edtSupplierName, "Beta Lemn Grup SRL");
        App.type(a, R.id.edtSupplierBank, "BCR");
        App.click(a, R.id.imgSave);
        assertEquals("Beta Lemn Grup SRL", text(R.id.tvName));
        assertEquals("BCR", text(R.id.tvBank));
        // Looks the record up by its new name and checks that it still holds the CIF typed at
        // creation, so the edit changed only the edited fields.
        Supplier s = Realm.getDefaultInstance().where(Supplier.class).equalTo("Name", "Beta Lemn Grup SRL").findFirst();
        assertEquals("RO444", s.getCif());
        assertEquals("BCR", s.getBank());
    }

    @Test
    public void supplierWithoutNameIsRefused() {
        setUp();
        App.click(a, R.id.fab);
        // Only the CIF is typed, so the name is empty when saving.
        App.type(a, R.id.edtSupplierCif, "RO555");
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti Denumirea Furnizorului!", String.valueOf(App.error(a, R.id.edtSupplierName)));
        // The count is still the two setUp suppliers, so the refused form stored nothing.
        assertEquals(2, Realm.getDefaultInstance().where(Supplier.class).findAll().size());
    }

    @Test
    @Config(shadows = FirmsTest.GeocoderAnswer.class)
    public void viewSupplierContactIntentsAndMap() throws Exception {
        setUp();
        openSupplier("Alfa Metal SRL");
        App.click(a, R.id.tvEmailLink);
        // getNextStartedActivity returns each recorded intent once, in order, so every click's
        // intent is read right after that click.
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:alfa@metal.ro", mail.getDataString());
        App.click(a, R.id.tvSms);
        assertEquals("sms:0744000111", shadowOf(a).getNextStartedActivity().getDataString());
        App.click(a, R.id.tvPhoneLink);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0744000111", dial.getDataString());

        // This is what the shadowed geocoder returns. The dialog text is built from the
        // thoroughfare and the locality, and the marker is built from the coordinates.
        Address found = new Address(new Locale("ro", "RO"));
        found.setLatitude(46.7712);
        found.setLongitude(23.6236);
        found.setThoroughfare("Strada Fabricii");
        found.setLocality("Cluj-Napoca");
        FirmsTest.GeocoderAnswer.answer = new ArrayList<>();
        FirmsTest.GeocoderAnswer.answer.add(found);
        App.click(a, R.id.tvMapLink);
        Dialog d = ShadowDialog.getLatestDialog();
        MapView map = d.findViewById(R.id.map);
        // The marker appears asynchronously. The loop polls up to 250 times, 20 ms each (about 5
        // s), idling the main looper every round and stopping once an overlay exists; if none
        // appears, get(0) below fails.
        for (int i = 0; i < 250 && map.getOverlays().isEmpty(); i++) {
            Thread.sleep(20);
            App.idle();
        }
        // The geocoder was asked for the supplier's address exactly as it was typed in setUp.
        assertEquals("Str. Fabricii 3, Cluj", FirmsTest.GeocoderAnswer.asked);
        // The thoroughfare and the locality are each followed by a space, which is why there is a
        // trailing space.
        assertEquals("Strada Fabricii Cluj-Napoca ", ((TextView) d.findViewById(R.id.tvAdress)).getText().toString());
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals(46.7712, marker.getPosition().getLatitude(), 1e-6);
        assertEquals(23.6236, marker.getPosition().getLongitude(), 1e-6);
        assertEquals("Alfa Metal SRL", marker.getTitle());
        // The looser 1e-3 tolerance applies only to the map centre, not to the marker.
        assertEquals(46.7712, map.getMapCenter().getLatitude(), 1e-3);

        // a supplier entered without an email: refused with its message
        d.dismiss();
        // Gama SRL is saved with a name only, so it has no email for the link to use.
        App.nav(a, R.id.nav_suppliers);
        App.click(a, R.id.fab);
        App.type(a, R.id.edtSupplierName, "Gama SRL");
        App.click(a, R.id.imgSave);
        openSupplier("Gama SRL");
        App.click(a, R.id.tvEmailLink);
        assertEquals("Email invalid.", message());
        // Null means no mail intent was started after the refusal.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void deleteSupplierRefusedWhileOnNir() {
        setUp();
        // The NIR is written straight to Realm, without the form, so that Alfa is referenced by a
        // document when it is deleted.
        Realm realm = Realm.getDefaultInstance();
        Supplier alfa = realm.where(Supplier.class).equalTo("Name", "Alfa Metal SRL").findFirst();
        realm.beginTransaction();
        // The object is created with the primary key nir-1, and setGuid stores the same value in
        // the guid field.
        Nir nir = realm.createObject(Nir.class, "nir-1");
        nir.setGuid("nir-1");
        nir.setSupplier(alfa);
        nir.setStatus("Emis");
        nir.setCumparatorGuid("-");
        realm.commitTransaction();

        openSupplier("Alfa Metal SRL");
        App.click(a, R.id.imgDelete);
        App.confirm();
        assertEquals("Furnizorul este pe Nir si nu se poate sterge!", snack(a));
        // After the refusal, Alfa is still stored.
        assertNotNull(realm.where(Supplier.class).equalTo("Name", "Alfa Metal SRL").findFirst());

        openSupplier("Beta Lemn SRL");
        App.click(a, R.id.imgDelete);
        App.confirm();
        assertEquals("Furnizorul a fost sters cu succes!", snack(a));
        assertNull(realm.where(Supplier.class).equalTo("Name", "Beta Lemn SRL").findFirst());
        // The list now holds only Alfa.
        assertEquals(1, list().getAdapter().getItemCount());
    }

    /** Enters a NIR for the supplier at position 0 through the NIR form (one product, 10 x 2 + 19 % VAT). */
    private Nir createNir() {
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        // vat stays null if no rate has the text 19 %, and then vat.getGuid() throws below.
        CoteTva vat = null;
        for (CoteTva c : db.GetCoteTvaList1()) {
            if (c.getText().equals("19 %")) vat = c;
        }
        db.AddProduct("Surub", "buc", 2f, vat.getGuid(), vat.getText(), "-");
        App.nav(a, R.id.nav_nir);
        App.click(a, R.id.fab);
        App.click(a, R.id.tvSupplier);
        // Clicking tvSupplier opened the supplier list in pick mode, and tvSelect in Alfa's row
        // chooses it for the NIR.
        supplierRow("Alfa Metal SRL").findViewById(R.id.tvSelect).performClick();
        App.idle();
        App.click(a, R.id.btnAddInvoiceProduct);
        App.click(a, R.id.lblProductName);
        // Row 0 is taken as the product, on the assumption that it is Surub, the one product added
        // above.
        row(a.mainView.findViewById(R.id.lstItems), 0).itemView.findViewById(R.id.tvSelect).performClick();
        App.idle();
        App.type(a, R.id.tbxQuantity, "10");
        App.type(a, R.id.tbxPrice, "2");
        // This first save stores the product line. The second save, after the invoice series and
        // number are typed, stores the NIR.
        App.click(a, R.id.imgSave);
        App.type(a, R.id.tbxSupplierInvoiceSeries, "FF");
        App.type(a, R.id.tbxSupplierInvoiceNumber, "123");
        App.click(a, R.id.imgSave);
        // Moves the main looper clock 3.1 s forward so work posted with a delay of up to that
        // length runs before the NIR is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // Position 0 is taken as the NIR, since this test enters only one.
        return db.GetNirsList1().get(0);
    }

    @Test
    public void supplierBalanceAndActivityOverAPeriod() throws Exception {
        setUp();
        Nir nir = createNir();
        // 10 × 2 = 20.00, plus 19 % VAT of 3.80, gives 23.80.
        assertEquals(23.8f, nir.getTotalValue(), 0.001);
        // The payment is built in code and tied to the supplier through its guid, then stored with
        // AddPlata.
        Receipt2 plata = new Receipt2();
        plata.setIncasarePlata("Plata");
        plata.setTipDocument("Dispozitie de plata");
        plata.setDocumentNumber(4);
        plata.setValue(10f);
        plata.setDate(new Date());
        plata.setClientName("Alfa Metal SRL");
        plata.setClientGuid(nir.getSupplier().getGuid());
        plata.setReprezentand("Plata nir");
        plata.setStatus("Emisa");
        ReceiptNir2 link = new ReceiptNir2();
        link.setNirGuid(nir.getGuid());
        link.setValue(10f);
        // The link assigns all 10.00 of the payment to this NIR. The invoice list below is set
        // empty rather than null.
        plata.setReceiptNirs(new ArrayList<>(java.util.Collections.singletonList(link)));
        plata.setReceiptInvoices(new ArrayList<ReceiptInvoice2>());
        plata.setGuid(UUID.randomUUID().toString());
        new RealmDatabaseHandler(a).AddPlata(plata);

        openSupplier("Alfa Metal SRL");
        // 23.80 owed minus 10.00 paid gives 13.80.
        assertEquals("13.80 Lei", text(R.id.tvSoldTotal));
        App.click(a, R.id.linearSold);
        assertEquals("Sold: Alfa Metal SRL", App.title(a));
        assertEquals("13.80 Lei", text(R.id.tvSoldTotal1));
        RecyclerView act = a.mainView.findViewById(R.id.lstClientActivity);
        // The two activity rows are the NIR and the payment, with the payment at position 1.
        assertEquals(2, act.getAdapter().getItemCount());
        assertEquals("Dispozitie de plata 4", ((TextView) row(act, 1).itemView.findViewById(R.id.tvDocument)).getText().toString());

        App.click(a, R.id.imgMenu);
        menu(R.id.action_exportexcel);
        // jxl's getCell takes the column first and then the row. The asserted cells are the name
        // at (1,0), the balance at (1,2), the NIR amount at (2,5) and the payment in row 6.
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(new File(a.getFilesDir(), "Sold_furnizor.xls")).getSheet(0);
        assertEquals("Alfa Metal SRL", sheet.getCell(1, 0).getContents());
        assertEquals("13.80 Lei", sheet.getCell(1, 2).getContents());
        assertEquals("+ 23.80", sheet.getCell(2, 5).getContents());
        assertEquals("Dispozitie de plata 4|- 10.00", sheet.getCell(0, 6).getContents() + "|" + sheet.getCell(2, 6).getContents());
        // Consumes the intent started after the export so it is not mistaken for a later one.
        shadowOf(a).getNextStartedActivity();

        // period: last month holds nothing
        App.click(a, R.id.imgSerarch);
        Dialog period = ShadowDialog.getLatestDialog();
        Spinner cbx = period.findViewById(R.id.cbxPeriod);
        // Chooses the entry by its text rather than its index; if no entry matches, the selection
        // stays as it was.
        for (int i = 0; i < cbx.getCount(); i++) {
            if (((DataEntities.PeriodInfo) cbx.getItemAtPosition(i)).getText().equals("Luna trecuta")) {
                cbx.setSelection(i);
            }
        }
        App.idle();
        period.findViewById(R.id.btnOk).performClick();
        App.idle();
        // Both documents are dated now, so last month holds no activity and a zero balance.
        assertEquals(0, ((RecyclerView) a.mainView.findViewById(R.id.lstClientActivity)).getAdapter().getItemCount());
        assertEquals("0.00 Lei", text(R.id.tvSoldTotal1));

        // back to this month, open the NIR from the activity
        App.click(a, R.id.imgBack);
        // Reopening the balance brings back a period that holds both documents, so row 0 is the
        // NIR.
        App.click(a, R.id.linearSold);
        row(a.mainView.findViewById(R.id.lstClientActivity), 0).itemView.findViewById(R.id.item_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));  // the NIR shows after 3 s
        // a.nirs.selectedInvoice holds the NIR that was opened from the activity row.
        assertEquals(nir.getGuid(), a.nirs.selectedInvoice.getGuid());
        assertTrue(App.title(a), App.title(a).startsWith("Nir"));
    }

    @Test
    public void customBalancePeriodTakesTheAltaPerioadaEntry() {
        setUp();
        openSupplier("Alfa Metal SRL");
        App.click(a, R.id.linearSold);
        App.click(a, R.id.imgSerarch);
        Spinner cbx = ShadowDialog.getLatestDialog().findViewById(R.id.cbxPeriod);
        // Chooses position 10 by index. The assertions below tie index 8 and the selected entry to
        // their texts, so reordering the period list breaks this test.
        cbx.setSelection(10);
        App.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        App.idle();
        assertEquals("Ultimele 30 zile", ((DataEntities.PeriodInfo) cbx.getItemAtPosition(8)).getText());
        assertEquals("Alta perioada", ((DataEntities.PeriodInfo) cbx.getSelectedItem()).getText());
    }

    @Test
    public void filterSuppliers() {
        setUp();
        App.click(a, R.id.imgSerarch);
        // The filter form uses the id edtSupplierName. The lowercase beta still matches Beta Lemn
        // SRL, so the filter ignores case.
        App.type(a, R.id.edtSupplierName, "beta");
        App.click(a, R.id.imgSave);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Beta Lemn SRL", ((TextView) row(list(), 0).itemView.findViewById(R.id.title)).getText().toString());
        App.click(a, R.id.imgSerarch);
        // Reset brings both suppliers back.
        App.click(a, R.id.imgReset);
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void exportSuppliersPdfAndExcel() throws Exception {
        setUp();
        App.click(a, R.id.imgMenu);
        menu(R.id.action_exportpdf);
        File pdf = new File(a.getFilesDir(), "Lista_Furnizori.pdf");
        assertTrue(pdf.exists());
        try (PDDocument doc = PDDocument.load(pdf)) {
            String txt = new PDFTextStripper().getText(doc);
            assertTrue(txt, txt.contains("Alfa Metal SRL") && txt.contains("Beta Lemn SRL") && txt.contains("RO444"));
        }
        // The PDF export ends by starting a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());

        App.click(a, R.id.imgMenu);
        menu(R.id.action_exportexcel);
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(new File(a.getFilesDir(), "Lista_Furnizori.xls")).getSheet(0);
        StringBuilder all = new StringBuilder();
        // Joins every cell with a separator so that adjacent name and CIF cells can be found as
        // one substring; this needs the CIF column to come right after the name.
        for (int r = 0; r < sheet.getRows(); r++) {
            for (int c = 0; c < sheet.getColumns(); c++) {
                all.append(sheet.getCell(c, r).getContents()).append('|');
            }
            all.append('\n');
        }
        assertTrue(all.toString(), all.indexOf("Alfa Metal SRL|RO333") >= 0 && all.indexOf("Beta Lemn SRL|RO444") >= 0);
        // The Excel export also starts an activity.
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pickSupplierForNirAndPayment() {
        setUp();
        App.nav(a, R.id.nav_nir);
        App.click(a, R.id.fab);
        // Picking from a NIR opens the same Furnizori list, but with the Select button visible.
        App.click(a, R.id.tvSupplier);
        assertEquals("Furnizori", App.title(a));
        View select = supplierRow("Beta Lemn SRL").findViewById(R.id.tvSelect);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        App.idle();
        assertEquals("Beta Lemn SRL", a.nirs.selectedSupplier.getName());
        assertEquals("Beta Lemn SRL", text(R.id.tvSupplier));

        // The same list serves as the picker for a payment, opened from tvClient, and the choice
        // lands in a.plati.selectedSupplier.
        App.nav(a, R.id.nav_plati);
        App.click(a, R.id.fab);
        App.click(a, R.id.tvClient);
        supplierRow("Alfa Metal SRL").findViewById(R.id.tvSelect).performClick();
        App.idle();
        assertEquals("Alfa Metal SRL", a.plati.selectedSupplier.getName());
        assertEquals("Alfa Metal SRL", text(R.id.tvClient));
    }
}
