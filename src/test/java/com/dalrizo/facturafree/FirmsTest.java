/*
 * Exercises the own-firms module through the UI helpers on App. setUp opens Firme and saves two
 * firms through the form, so with the seeded demo firm each test starts with three. Results are
 * read back from the RecyclerView, Realm, dialogs, snackbars, exported files and recorded intents.
 * Every test calls setUp itself and gets a fresh activity in field a. The static helpers row,
 * message, menu and snack are package-visible. GeocoderAnswer replaces Geocoder's name lookup for
 * the map test through static fields, which tearDown clears.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import DataEntities.Firm;
import DataEntities.Invoice;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** Own firms (nav_firme): list, add/edit, view and contact, map, delete, filter, export, pick for a document. */
@RunWith(RobolectricTestRunner.class)
public class FirmsTest {

    /**
     * Set by setUp, so a test must call setUp before any helper that reads a.
     */
    private BaseActivity1 a;

    /** Starts the app, opens Firme from the drawer and adds two firms through the form. */
    private void setUp() {
        a = App.start();
        App.nav(a, R.id.nav_firme);
        assertEquals("Firme", App.title(a));
        addFirm("Alfa Trade SRL", "RO111", "200", "Str. Lunga 1", "0722111222", "alfa@ex.ro");
        addFirm("Beta Serv SRL", "RO222", "1000", "Str. Scurta 2", "0733111222", "beta@ex.ro");
    }

    /**
     * Each call opens a fresh form with the fab and fills locality and county with the same fixed
     * values, so only the listed fields differ between firms. App.idle lets pending UI work settle
     * before the save click.
     */
    private void addFirm(String name, String cif, String capital, String adresa, String phone, String email) {
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxFirmName, name);
        App.type(a, R.id.tbxCif, cif);
        App.type(a, R.id.tbxCapitalSocial, capital);
        App.type(a, R.id.tbxAdresa, adresa);
        App.type(a, R.id.tbxLocalitate, "Brasov");
        App.type(a, R.id.tbxJudet, "Brașov");
        App.type(a, R.id.tbxPhone, phone);
        App.type(a, R.id.tbxEmail, email);
        App.idle();
        App.click(a, R.id.imgSave);
    }

    @After
    public void tearDown() {
        // answer is static, so clearing it keeps one test's geocoder result from reaching a later
        // test that runs under the shadow.
        GeocoderAnswer.answer = null;
    }

    @Test
    public void listAddEditFirms() {
        setUp();
        // snack first idles the looper for a second, so the text read is the confirmation left on
        // screen after the second firm's save.
        assertEquals("Firma adaugata cu success!", snack(a));
        RecyclerView lst = a.mainView.findViewById(R.id.lstItems);
        assertEquals(3, lst.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        // Row order is not asserted, so the names of all three rows are collected and each firm is
        // found by its index in that list.
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) row(lst, i).itemView.findViewById(R.id.title)).getText().toString());
        }
        assertTrue(names.toString(), names.contains("Alfa Trade SRL") && names.contains("Beta Serv SRL"));

        // open Alfa, edit its name and capital
        row(lst, names.indexOf("Alfa Trade SRL")).itemView.findViewById(R.id.item).performClick();
        App.idle();
        assertEquals("Alfa Trade SRL", text(R.id.tvFirmName));
        // The view screen shows capital with a " Lei" suffix; the typed 200 shows as "200 Lei".
        assertEquals("200 Lei", text(R.id.tvCapitalSocial));
        App.click(a, R.id.imgEdit);
        App.type(a, R.id.tbxFirmName, "Alfa Trade Grup SRL");
        App.type(a, R.id.tbxCapitalSocial, "250");
        App.click(a, R.id.imgSave);
        assertEquals("Alfa Trade Grup SRL", text(R.id.tvFirmName));
        assertEquals("250 Lei", text(R.id.tvCapitalSocial));
        // Reading Realm confirms that the edit was stored, not only displayed, and that the
        // untouched CIF survived the save.
        Firm f = Realm.getDefaultInstance().where(Firm.class).equalTo("FirmName", "Alfa Trade Grup SRL").findFirst();
        assertNotNull(f);
        // Capital is stored as a float, hence the tolerance; the typed "250" becomes 250f.
        assertEquals(250f, f.getCapitalSocial(), 0.001);
        assertEquals("RO111", f.getCif());
    }

    @Test
    public void firmWithoutNameOrCapitalIsRefusedAndCountiesAreSuggested() {
        setUp();
        // The first save has a capital but no name, and the refusal appears as an error on the
        // name field rather than as a dialog.
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxCapitalSocial, "100");
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti Dnumirea Firmei!", String.valueOf(App.error(a, R.id.tbxFirmName)));

        App.type(a, R.id.tbxFirmName, "Gama SRL");
        // The second save has a name but an empty capital, and this refusal appears as an alert
        // dialog, read with message.
        App.type(a, R.id.tbxCapitalSocial, "");
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti capitalul social.", message());
        // Both refused saves must leave three firms: the demo firm plus the two from setUp.
        assertEquals(3, new RealmDatabaseHandler(a).GetFirmsList().size());

        // county list: typing "B" then "Br" as a user does leaves the Br... counties, and tapping one fills the field
        AutoCompleteTextView judet = a.mainView.findViewById(R.id.tbxJudet);
        // Setting the text twice with an idle after each mimics typing, so the suggestions filter
        // on "B" and then narrow on "Br" to exactly two counties in the order asserted.
        judet.setText("B");
        App.idle();
        judet.setText("Br");
        App.idle();
        ListAdapter counties = judet.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < counties.getCount(); i++) {
            shown.add((String) counties.getItem(i));
        }
        assertEquals("[Brașov, Brăila]", shown.toString());
        // getView(1, ...) builds the second suggestion row, and clicking it must replace the typed
        // "Br" with "Brăila".
        counties.getView(1, null, (ViewGroup) judet.getParent()).performClick();
        assertEquals("Brăila", judet.getText().toString());
    }

    @Test
    public void viewFirmContactIntents() {
        setUp();
        openFirm("Beta Serv SRL");
        assertEquals("beta@ex.ro", text(R.id.tvEmail));
        App.click(a, R.id.tvEmailLink);
        // Each contact link starts one intent, and reading it right after the click ties the
        // intent to its link.
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:beta@ex.ro", mail.getDataString());
        App.click(a, R.id.tvSms);
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals("sms:0733111222", sms.getDataString());
        App.click(a, R.id.tvPhoneLink);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0733111222", dial.getDataString());

        // the seeded demo firm has no phone: refused with its message
        App.click(a, R.id.imgBack);
        openFirm("Firma Demo");
        App.click(a, R.id.tvPhoneLink);
        assertEquals("Telefon invalid.", message());
        // A refused phone must start no activity, so the queue of recorded intents stays empty.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    @Config(shadows = GeocoderAnswer.class)
    public void mapGeocodesTheAddressAndPlacesTheMarker() throws Exception {
        setUp();
        // This is the address the shadow returns; its parts are what the dialog joins into the
        // address line checked below.
        Address found = new Address(new Locale("ro", "RO"));
        found.setLatitude(45.6427);
        found.setLongitude(25.5887);
        found.setThoroughfare("Strada Lunga");
        found.setSubThoroughfare("1");
        found.setLocality("Brasov");
        found.setCountryName("Romania");
        // The list is set before the firm is opened, so the lookup behind the map link finds it.
        GeocoderAnswer.answer = new ArrayList<>();
        GeocoderAnswer.answer.add(found);

        openFirm("Alfa Trade SRL");
        App.click(a, R.id.tvMapLink);
        Dialog d = ShadowDialog.getLatestDialog();
        MapView map = d.findViewById(R.id.map);
        // The overlay appears only after the lookup finishes. The loop polls up to 250 times at 20
        // ms, about five seconds, idling the main looper each time.
        for (int i = 0; i < 250 && map.getOverlays().isEmpty(); i++) {
            Thread.sleep(20);
            App.idle();
        }
        // The query is the firm's address, locality and county as typed in setUp, joined with ",
        // ".
        assertEquals("Str. Lunga 1, Brasov, Brașov", GeocoderAnswer.asked);
        assertEquals("Alfa Trade SRL", ((TextView) d.findViewById(R.id.tvDenumire1)).getText().toString());
        // Thoroughfare, sub-thoroughfare, locality and country are each followed by a space, hence
        // the trailing space.
        assertEquals("Strada Lunga 1 Brasov Romania ", ((TextView) d.findViewById(R.id.tvAdress)).getText().toString());
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals(45.6427, marker.getPosition().getLatitude(), 1e-6);
        assertEquals(25.5887, marker.getPosition().getLongitude(), 1e-6);
        assertEquals("Alfa Trade SRL", marker.getTitle());
        assertEquals(19.0, map.getZoomLevelDouble(), 0.001);
        // The map centre is compared only to three decimals, unlike the marker position.
        assertEquals(45.6427, map.getMapCenter().getLatitude(), 1e-3);
    }

    @Test
    public void deleteFirmRefusedWhileUsedElseDone() {
        setUp();
        // The invoice is created directly in Realm rather than through the UI; its only purpose is
        // to put Beta on a document so that Beta's delete is refused.
        Realm realm = Realm.getDefaultInstance();
        Firm beta = realm.where(Firm.class).equalTo("FirmName", "Beta Serv SRL").findFirst();
        realm.beginTransaction();
        // Realm's createObject takes "inv-1" as the primary key; setGuid repeats the same value.
        Invoice inv = realm.createObject(Invoice.class, "inv-1");
        inv.setGuid("inv-1");
        inv.setFirm(beta);
        inv.setCumparatorGuid("-");
        realm.commitTransaction();

        // One message covers every refusal reason, so the demo firm and Beta expect the same text.
        String refused = "Firma nu se poate sterge ca este pe factura sau nir sau incasare sau plata sau este setata ca firma ce factureaza in configurari!";
        openFirm("Firma Demo");  // the invoicing firm in Configurari
        App.click(a, R.id.imgDelete);
        // App.confirm answers the delete confirmation; any refusal dialog comes after it.
        App.confirm();
        assertEquals(refused, message());
        openFirm("Beta Serv SRL");  // on an invoice
        App.click(a, R.id.imgDelete);
        App.confirm();
        assertEquals(refused, message());
        openFirm("Alfa Trade SRL");
        App.click(a, R.id.imgDelete);
        App.confirm();
        assertEquals("Firma stearsa cu succes!", snack(a));
        // Only Alfa can be deleted, so both Realm and the list drop from three firms to two.
        assertNull(realm.where(Firm.class).equalTo("FirmName", "Alfa Trade SRL").findFirst());
        assertEquals(2, realm.where(Firm.class).findAll().size());
        assertEquals(2, ((RecyclerView) a.mainView.findViewById(R.id.lstItems)).getAdapter().getItemCount());
    }

    @Test
    public void filterFirms() {
        setUp();
        App.click(a, R.id.imgSerarch);
        // The lowercase "beta" still finds "Beta Serv SRL", so the filter ignores case; imgSave
        // applies it.
        App.type(a, R.id.tbxSearch, "beta");
        App.click(a, R.id.imgSave);
        RecyclerView lst = a.mainView.findViewById(R.id.lstItems);
        assertEquals(1, lst.getAdapter().getItemCount());
        assertEquals("Beta Serv SRL", ((TextView) row(lst, 0).itemView.findViewById(R.id.title)).getText().toString());
        App.click(a, R.id.imgSerarch);
        // Reopening the search panel and resetting brings back all three firms.
        App.click(a, R.id.imgReset);
        assertEquals(3, ((RecyclerView) a.mainView.findViewById(R.id.lstItems)).getAdapter().getItemCount());
    }

    @Test
    public void exportFirmsPdfAndExcel() throws Exception {
        setUp();
        App.click(a, R.id.imgMenu);
        // menu calls the popup's click listener directly instead of tapping a rendered item.
        menu(R.id.action_exportpdf);
        File pdf = new File(a.getFilesDir(), "Lista_Firme.pdf");
        assertTrue(pdf.exists());
        // PDFBox extracts the text of the exported file, which must hold both firm names and
        // Beta's CIF.
        try (PDDocument doc = PDDocument.load(pdf)) {
            String txt = new PDFTextStripper().getText(doc);
            assertTrue(txt, txt.contains("Alfa Trade SRL") && txt.contains("Beta Serv SRL") && txt.contains("RO222"));
        }
        // After writing the file, the export offers it through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());

        App.click(a, R.id.imgMenu);
        menu(R.id.action_exportexcel);
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(new File(a.getFilesDir(), "Lista_Firme.xls")).getSheet(0);
        // Cell coordinates are column first, 0-based. The header "Denumire" sits in row 5 and firm
        // rows start at row 6, with columns 0, 2 and 3 holding name, CIF and capital.
        assertEquals("Denumire", sheet.getCell(0, 5).getContents());
        List<String> rows = new ArrayList<>();
        for (int r = 6; r < sheet.getRows(); r++) {
            rows.add(sheet.getCell(0, r).getContents() + "|" + sheet.getCell(2, r).getContents() + "|" + sheet.getCell(3, r).getContents());
        }
        // The export writes capital as a float plus " Lei", so 1000 becomes "1000.0 Lei", unlike
        // "200 Lei" on the view screen.
        assertTrue(rows.toString(), rows.contains("Beta Serv SRL|RO222|1000.0 Lei") && rows.contains("Alfa Trade SRL|RO111|200.0 Lei"));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser wraps the send intent, whose type marks the file as an Excel workbook.
        assertEquals("application/vnd.ms-excel", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void pickFirmForCashOperationInvoiceReceiptNirAndPayment() {
        setUp();
        // cash operation
        App.nav(a, R.id.nav_regdecasa);
        // Each document form opens with the fab. Picking from its firm field must set that
        // module's selectedFirm and also show the name in the form.
        App.click(a, R.id.fab);
        pickBeta(R.id.tvFirm);
        assertEquals("Beta Serv SRL", a.registruDeCasa.selectedFirm.getFirmName());
        assertEquals("Beta Serv SRL", text(R.id.tvFirm));

        App.nav(a, R.id.nav_facturi);
        App.click(a, R.id.fab);
        pickBeta(R.id.tvFirm);
        assertEquals("Beta Serv SRL", a.invoices.selectedFirm.getFirmName());
        assertEquals("Beta Serv SRL", text(R.id.tvFirm));

        App.nav(a, R.id.nav_incasari_plati);
        App.click(a, R.id.fab);
        pickBeta(R.id.tvFirm);
        assertEquals("Beta Serv SRL", a.receipts.selectedFirm.getFirmName());
        assertEquals("Beta Serv SRL", text(R.id.tvFirm));

        App.nav(a, R.id.nav_nir);
        App.click(a, R.id.fab);
        pickBeta(R.id.tvFirm);
        assertEquals("Beta Serv SRL", a.nirs.selectedFirm.getFirmName());
        assertEquals("Beta Serv SRL", text(R.id.tvFirm));

        App.nav(a, R.id.nav_plati);
        App.click(a, R.id.fab);
        pickBeta(R.id.tvFirm);
        assertEquals("Beta Serv SRL", a.plati.selectedFirm.getFirmName());
        assertEquals("Beta Serv SRL", text(R.id.tvFirm));
    }

    @Test
    public void leavingThePickListReturnsToTheFormAndBackFromItsFilterStaysOnIt() {
        setUp();
        App.nav(a, R.id.nav_plati);
        App.click(a, R.id.fab);
        String form = App.title(a);
        App.click(a, R.id.tvFirm);
        // The listener records every drawer state change, so an empty list after the menu tap
        // proves the drawer never began to move.
        final List<Integer> drawerStates = new ArrayList<>();
        a.drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        App.click(a, R.id.imgDrawerMenu);
        assertTrue(drawerStates.toString(), drawerStates.isEmpty());
        // From the pick list, the drawer icon returns to the form it came from, which keeps its
        // title.
        assertEquals(form, App.title(a));

        App.click(a, R.id.tvFirm);
        App.click(a, R.id.imgSerarch);
        // Back from the pick list's search panel closes only the panel, so the title stays
        // "Firme".
        a.firms.OnBackPressed();
        App.idle();
        assertEquals("Firme", App.title(a));
    }

    /** Taps the form's firm field, then the select marker on Beta's row of the firms list. */
    private void pickBeta(int field) {
        // Tapping the field must open the firms list in pick mode, where each row's tvSelect
        // marker is visible.
        App.click(a, field);
        assertEquals("Firme", App.title(a));
        RecyclerView lst = a.mainView.findViewById(R.id.lstItems);
        for (int i = 0; i < lst.getAdapter().getItemCount(); i++) {
            View item = row(lst, i).itemView;
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals("Beta Serv SRL")) {
                View select = item.findViewById(R.id.tvSelect);
                assertEquals(View.VISIBLE, select.getVisibility());
                select.performClick();
                App.idle();
                return;
            }
        }
        // Reached only when no row is titled "Beta Serv SRL".
        throw new AssertionError("Beta not listed");
    }

    private void openFirm(String name) {
        // Navigating first lets openFirm start from any screen, including another firm's view.
        App.nav(a, R.id.nav_firme);
        RecyclerView lst = a.mainView.findViewById(R.id.lstItems);
        for (int i = 0; i < lst.getAdapter().getItemCount(); i++) {
            View item = row(lst, i).itemView;
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals(name)) {
                item.performClick();
                App.idle();
                // Confirms the tap opened the view of the firm that was asked for.
                assertEquals(name, text(R.id.tvFirmName));
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private String text(int id) {
        return ((TextView) a.mainView.findViewById(id)).getText().toString();
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView bind its rows;
        // before a layout pass, findViewHolderForAdapterPosition has no holders to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i);
    }

    static String message() {
        // Only the most recent alert dialog is read, and String.valueOf turns a null message into
        // "null".
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return String.valueOf(shadowOf(d).getMessage());
    }

    static void menu(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        App.idle();
    }

    /** The snackbar on screen once a queued one has had time to replace the one before it. */
    static String snack(BaseActivity1 a) {
        // Idling the main looper for one second lets a queued snackbar replace the one before it;
        // the method returns null when no snackbar text is found.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TextView t = find(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Searches the view tree depth-first, and a later match overrides an earlier one, so the last
     * snackbar_text in child order wins.
     */
    private static TextView find(View v, int id) {
        TextView found = null;
        if (v.getId() == id) {
            found = (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), id);
                if (t != null) {
                    found = t;
                }
            }
        }
        return found;
    }

    /**
     * Gives the geocoder an answer. Robolectric 4.18.1's own ShadowGeocoder answers only getFromLocation and the
     * listener form of getFromLocationName (list set per Geocoder object); under SDK 35 the app's blocking
     * getFromLocationName(String, int) reaches the location service, which Robolectric leaves unanswered.
     */
    @Implements(Geocoder.class)
    public static class GeocoderAnswer {
        /**
         * Returned unchanged, so after tearDown the app's lookup receives null.
         */
        static List<Address> answer;
        static String asked;

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            // Records the query so the test can check which address was looked up; maxResults is
            // not used.
            asked = locationName;
            return answer;
        }
    }
}
