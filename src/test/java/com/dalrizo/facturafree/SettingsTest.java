/*
 * Robolectric tests that drive the settings screen through its views, as a user would. Each test
 * starts the app on the settings list, opens an entry by clicking its row, acts on the dialog or
 * list that appears, then checks the effect elsewhere: the drawer header, the invoice form, Realm
 * data or the next start. The row, holder and text helpers find rows by visible text, force
 * RecyclerViews to lay out so view holders exist, and read TextViews. The Media provider,
 * registered by images(), answers media-store queries with files the test writes, so the image
 * pickers have something to list. Static state outlives a single test (Media.images, AppCompat's
 * night mode and delegate set), so the tests that touch it set it up or reset it themselves.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import Adapters.CoteTvaAdapter;
import DataEntities.CoteTva;
import PrivaRa.CoteTva2;
import Repository.RealmDatabaseHandler;

/** The settings module (drawer entry "Configurari"): each part opened from its list, as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Every test here begins with this call, so each one starts from the settings list rather than
     * the dashboard.
     */
    private static BaseActivity1 start() {
        BaseActivity1 a = App.start();
        App.nav(a, R.id.nav_configurari);
        return a;
    }

    /** Taps the entry named name in the list on screen (settings list, series, VAT rates or backups). */
    private static View row(BaseActivity1 a, int textId, String name) {
        // Each row is built fresh with getView(i, null, lst), with no recycled view, and compared
        // on the TextView with id textId. Rows without that view are skipped. The first exact
        // match wins, so of two rows with the same name the earlier one is returned.
        ListView lst = a.mainView.findViewById(R.id.lstSettings);
        for (int i = 0; i < lst.getAdapter().getCount(); i++) {
            View row = lst.getAdapter().getView(i, null, lst);
            TextView t = row.findViewById(textId);
            if (t != null && t.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void enter(BaseActivity1 a, String setting) {
        // The click goes to the row's R.id.item child, not to the row view itself, and the test
        // waits with App.idle before reading the result.
        row(a, R.id.tvName, setting).findViewById(R.id.item).performClick();
        App.idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView lst, int i) {
        // A RecyclerView creates view holders only once it is measured and laid out. Giving it an
        // exact 1080x1920 size binds the positions that fit. A position beyond that height would
        // give null here.
        lst.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lst.layout(0, 0, 1080, 1920);
        return lst.findViewHolderForAdapterPosition(i);
    }

    private static String text(BaseActivity1 a, int id) {
        return ((TextView) a.mainView.findViewById(id)).getText().toString();
    }

    @Test
    public void firmChosenShowsInDrawerHeader() {
        BaseActivity1 a = start();
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        // The first argument is the CumparatorGuid kept in the LoginStore preferences, or "-" if
        // it is absent. That is the same "-" value StartTest expects the first start to store.
        db.AddFirm(a.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-"), "Beta Firm SRL", "J1", "RO2",
                "SRL", "Sediu", "Cluj", "CJ", "Str. 1", "200", "07", "-", "b@x.ro", "-", "-", "Banca", "RO49", "-", true, false);
        enter(a, "Firma care factureaza");
        RecyclerView firms = a.mainView.findViewById(R.id.lstSettingsItems);
        // Every firm row is laid out and checked, and only the row titled "Beta Firm SRL" gets its
        // tvSelect clicked.
        for (int i = 0; i < firms.getAdapter().getItemCount(); i++) {
            Adapters.Firms1Adapter.MyViewHolder h = (Adapters.Firms1Adapter.MyViewHolder) holder(firms, i);
            if (h.title.getText().toString().equals("Beta Firm SRL")) {
                h.tvSelect.performClick();
            }
        }
        App.idle();
        assertEquals("Beta Firm SRL", a.tvMenuHeader.getText().toString());
        // A second App.start() must show the same header, so the chosen firm has to be stored and
        // not only set on the current activity's view.
        assertEquals("Beta Firm SRL", App.start().tvMenuHeader.getText().toString());
    }

    @Test
    public void seriesMadeUsedIsWhatTheInvoiceFormOffers() {
        BaseActivity1 a = start();
        // Series FNOU with both numbers set to 7 is what makes the list row read "FNOU Nr. 7"
        // below.
        new RealmDatabaseHandler(a).AddSeries("Factura", "FNOU", 7, 7, false, UUID.randomUUID().toString());
        enter(a, "Serii documente");
        // Tapping the series row opens an alert, and its positive button confirms the choice
        // before the invoice form is opened.
        row(a, R.id.tvSeries, "FNOU Nr. 7").performClick();
        App.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();

        App.nav(a, R.id.nav_facturi);
        App.click(a, R.id.fab);
        // The space before the comma is part of the expected label.
        assertEquals("Serie FNOU , Nr. 7", text(a, R.id.tvSeriesNumber));
    }

    @Test
    public void vatRateEditedIsWhatTheInvoiceFormOffers() {
        BaseActivity1 a = start();
        enter(a, "Cote T.V.A.");
        // Only the edit button of the "9 %" row is clicked, so just that rate is changed.
        row(a, R.id.tvCotaTva, "9 %").findViewById(R.id.btnEdit).performClick();
        App.idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The alert's custom view is the EditText itself. Typing "11" is expected to come back as
        // the label "11 %" in the product form.
        EditText cota = (EditText) shadowOf(d).getView();
        cota.setText("11");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();

        App.nav(a, R.id.nav_facturi);
        App.click(a, R.id.fab);
        App.click(a, R.id.btnAddInvoiceProduct);
        Spinner vat = a.mainView.findViewById(R.id.cbxVat);
        ArrayList<String> offered = new ArrayList<>();
        for (int i = 0; i < vat.getAdapter().getCount(); i++) {
            offered.add(((CoteTva) vat.getAdapter().getItem(i)).getText());
        }
        // Both conditions together show the rate was replaced rather than added next to the old
        // one. The list itself is the failure message.
        assertTrue(offered.toString(), offered.contains("11 %") && !offered.contains("9 %"));
    }

    @Test
    public void vatRateDeletedFromTheRecyclerListIsTheOneTapped() {
        BaseActivity1 a = start();
        enter(a, "Cote T.V.A.");
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        ArrayList<CoteTva2> rates = db.GetCoteTvaList();
        // The CoteTvaAdapter is attached to a standalone RecyclerView, laid out by holder(), so
        // the delete button of one exact position can be clicked.
        RecyclerView lst = new RecyclerView(a);
        lst.setLayoutManager(new LinearLayoutManager(a));
        lst.setAdapter(new CoteTvaAdapter(rates, a));
        for (int i = 0; i < rates.size(); i++) {
            if (rates.get(i).getText().equals("9 %")) {
                ((CoteTvaAdapter.MyViewHolder) holder(lst, i)).btnDelete.performClick();
            }
        }
        App.idle();
        // Deletion waits for a confirmation dialog, so nothing is removed before App.confirm.
        App.confirm();
        ArrayList<String> left = new ArrayList<>();
        for (CoteTva c : db.GetCoteTvaList1()) {
            left.add(c.getText());
        }
        // Exactly one rate fewer and no "9 %" left shows that the row tapped is the one removed.
        // For example, 8 seeded rates must leave 7.
        assertEquals(rates.size() - 1, left.size());
        assertTrue(left.toString(), !left.contains("9 %"));
    }

    @Test
    public void themeChosenIsAppliedAtNextStart() throws Exception {
        BaseActivity1 a = start();
        enter(a, "Tema");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Intunecata
        App.idle();
        // The second text overload reads the subtitle inside the "Tema" row, which must now name
        // the dark theme.
        assertEquals("Intunecata", text(row(a, R.id.tvName, "Tema"), R.id.tvSubName));

        // The next start, in a new process: no activity of this or an earlier test lives on. (Robolectric
        // destroys none, and AppCompat would recreate every live one when the night mode changes.)
        forgetActivities();
        BaseActivity1 dark = App.start();
        try {
            // The choice must survive as AppCompat's default night mode on the fresh start.
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            android.util.TypedValue background = new android.util.TypedValue();
            dark.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
            // A resolved window background with luminance under 0.5 counts as dark, which checks
            // that the theme was actually applied and not only stored.
            assertTrue(android.graphics.Color.luminance(background.data) < 0.5f);
        } finally {
            forgetActivities();
            // The night mode is process-wide static state, so it is cleared and set back to NO
            // even when an assertion fails. Otherwise later tests in the same JVM would start
            // dark.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    private static void forgetActivities() throws Exception {
        // The private static field is read through reflection. If AppCompat has no field of that
        // name, getDeclaredField throws and the test fails.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void backupRestoredGivesTheBackupsData() {
        BaseActivity1 a = start();
        enter(a, "Backup");
        // The fab makes a backup before the client below exists, so the backup holds no client.
        App.click(a, R.id.fab);
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        // The client is added after the backup, giving a count of 1 that a restore must undo.
        db.AddClient("-", "Client Nou", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", true,
                a.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-"));
        assertEquals(1, db.GetClientsList2().size());

        ListView lst = a.mainView.findViewById(R.id.lstSettings);
        // There must be exactly one backup in the list, the one just made.
        assertEquals(1, lst.getAdapter().getCount());
        // In the backup row, btnEdit is the restore button, and App.confirm accepts its dialog.
        lst.getAdapter().getView(0, null, lst).findViewById(R.id.btnEdit).performClick();
        App.confirm();
        // After the restore a new handler sees 0 clients, matching the backup and not the live
        // data.
        assertEquals(0, new RealmDatabaseHandler(a).GetClientsList2().size());
        // After restoring, the app moves on to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stands in for the device's media store: lists the image files given. */
    public static class Media extends ContentProvider {
        /**
         * This list is static and shared between the test and the provider instance Robolectric
         * creates. images() clears and refills it.
         */
        static final ArrayList<String> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The query ignores its URI, projection, selection and sort, and returns every listed
            // path in list order. The bucket column is the parent folder's name, so
            // ".../DCIM/Camera/poza1.jpg" is listed under "Camera".
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String path : images) {
                c.addRow(new Object[]{path, new File(path).getParentFile().getName()});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Two images in a Camera folder, listed by the media store, and read access granted. */
    private static void images(BaseActivity1 a) throws Exception {
        // The images live under the app's own files directory, and the provider reports their
        // paths.
        File dir = new File(a.getFilesDir(), "DCIM/Camera");
        dir.mkdirs();
        Media.images.clear();
        for (String name : Arrays.asList("poza1.jpg", "poza2.jpg")) {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file is a real 40x30 JPEG, so a picker that decodes the image gets a valid
                // bitmap.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Media.images.add(f.getPath());
        }
        // Registering under MediaStore.AUTHORITY routes media-store queries to the Media provider.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Without this grant the picker's permission check would fail before it queries.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void imagesCheckedLandInImagePathsOfThePickerThatAsked() throws Exception {
        BaseActivity1 a = start();
        images(a);

        // the settings' own picker: folder, then image; Select stores it as the invoice logo
        enter(a, "Logo factura");
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView lst = d.findViewById(R.id.lstImages);
        // Position 0 at first is the Camera folder. Clicking it switches the list to that folder's
        // images.
        holder(lst, 0).itemView.findViewById(R.id.itemView).performClick();
        App.idle();
        // Inside the folder, position 1 is poza2.jpg.
        holder(lst, 1).itemView.findViewById(R.id.itemView).performClick();
        // Only the image checked is kept, not the folder click.
        assertEquals(Arrays.asList(Media.images.get(1)), a.settings1.imagePaths);
        d.findViewById(R.id.btnSelect).performClick();
        App.idle();
        assertNotNull(new RealmDatabaseHandler(a).GetSettings1().getLogoFactura());

        // the NIR picker takes up to seven: both checked, then one unchecked
        a.nirs.OpenImagePickerDialog();
        lst = ShadowDialog.getLatestDialog().findViewById(R.id.lstImages);
        holder(lst, 0).itemView.findViewById(R.id.itemView).performClick();
        holder(lst, 1).itemView.findViewById(R.id.itemView).performClick();
        // Here position 0 is already poza1.jpg, so checking both gives the full list in order.
        assertEquals(Media.images, a.settings1.imagePaths);
        holder(lst, 0).itemView.findViewById(R.id.itemView).performClick();
        // Clicking a checked image again unchecks it, leaving only poza2.jpg.
        assertEquals(Arrays.asList(Media.images.get(1)), a.settings1.imagePaths);
    }

    @Test
    public void usersStocksAndAdministrareOpenFromTheList() {
        BaseActivity1 a = start();
        enter(a, "Utilizatori");
        assertEquals("Utilizatori", App.title(a));
        // Each entry replaces the settings list, so the test goes back to it before opening the
        // next one.
        App.nav(a, R.id.nav_configurari);
        enter(a, "Stocuri");
        assertEquals("Stock", App.title(a));
        App.nav(a, R.id.nav_configurari);
        enter(a, "Activitate cumparatori");
        // This entry opens a dialog, recognised by its btnSave, instead of a module with a title.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave));
    }
}
