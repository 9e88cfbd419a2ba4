/*
 * Drives the invoices list through the same taps a user makes. Two invoices, for Alfa SRL and Beta
 * SRL, are entered through the form. The tests then read the list adapter to check order,
 * searching, the filter screen, due-date wording and PDF and Excel export. The personalisation
 * test picks another invoice model and feeds a generated JPEG to the logo picker through the
 * Gallery provider registered under the MediaStore authority, then checks the regenerated PDF.
 * Every test begins with setUp, directly or through twoInvoices, which assigns the activity and
 * database fields from InvoicesSteps.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import DataEntities.Invoice;
import DataEntities.PeriodInfo;
import DataEntities.Settings1;
import PrivaRa.Invoice2;
import io.realm.Realm;
import jxl.Sheet;
import jxl.Workbook;

/** Invoices list jobs: list, quick search, filter, export; and personalising the look. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesListTest extends InvoicesSteps {

    /** Two invoices entered through the form, then back on the list. */
    void twoInvoices() {
        // Each create ends on the document view, so imgBack returns to the list before the next
        // fab tap starts another form.
        setUp(R.id.nav_facturi);
        create("Alfa SRL");
        App.click(a, R.id.imgBack);
        create("Beta SRL");
        App.click(a, R.id.imgBack);
    }

    /** Client names of the document rows on the "Toate" page. */
    List<String> listed() {
        // Reads the adapter rather than laid-out views, so no layout pass is needed. Rows flagged
        // by getSumRow are skipped, leaving client names in adapter order.
        Adapter ad = a.invoices.lstInvoices.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) {
            Invoice2 row = (Invoice2) ad.getItem(i);
            if (!row.getSumRow()) names.add(row.getClientName());
        }
        return names;
    }

    /**
     * Compares PeriodInfo items by getText and any other item by toString. No matching entry fails
     * the test instead of leaving the previous selection in place.
     */
    void select(int spinnerId, String text) {
        Spinner s = a.mainView.findViewById(spinnerId);
        for (int i = 0; i < s.getCount(); i++) {
            Object item = s.getItemAtPosition(i);
            String t = item instanceof PeriodInfo ? ((PeriodInfo) item).getText() : item.toString();
            if (t.equals(text)) { s.setSelection(i); return; }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void listsDocumentsAndSearchesQuickly() {
        twoInvoices();
        assertEquals("Facturi", App.title(a));
        // The invoice entered last is listed first.
        assertEquals(List.of("Beta SRL", "Alfa SRL"), listed());
        App.click(a, R.id.imgSerarch);
        App.type(a, R.id.tbxClientName, "Alfa");
        // The client name on the filter screen narrows the list to Alfa.
        App.click(a, R.id.imgSave);
        assertEquals(List.of("Alfa SRL"), listed());
        a.mainView.findViewById(R.id.cardviewItem).performClick();
        App.type(a, R.id.tbxClientNumber, "Beta");
        // The search text on the card replaces the Alfa name filter rather than adding to it: the
        // two together would match nothing, yet Beta is shown.
        App.click(a, R.id.btnSearch1);
        assertEquals(List.of("Beta SRL"), listed());
        // Only one document row is left, so position 0 holds the sum row and position 1 is Beta.
        // Tapping its item opens the document view, which appears after waitView.
        a.invoices.lstInvoices.getAdapter().getView(1, null, a.invoices.lstInvoices).findViewById(R.id.item).performClick();
        waitView();
        assertTrue(App.title(a).startsWith("Factura "));
        assertEquals("Beta SRL", a.invoices.selectedInvoice.getClientName());
    }

    @Test
    public void rowsCountDaysToTheDueDateByCalendarDay() {
        twoInvoices();
        // The due date is tomorrow at 00:00 with the current seconds kept, which is usually less
        // than 24 hours away. The expected "1 zile" therefore shows that days are counted by
        // calendar date, not by elapsed hours.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 1);
        due.set(Calendar.HOUR_OF_DAY, 0);
        due.set(Calendar.MINUTE, 0);
        // Writes the due date straight to Realm in one transaction. Navigating to the list again
        // rebuilds its rows from the stored data.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (Invoice inv : realm.where(Invoice.class).findAll()) inv.setTermenPlata(due.getTime());
        realm.commitTransaction();
        App.nav(a, R.id.nav_facturi);
        // Both invoices share the due date, so row 1 shows the same text whichever invoice it
        // holds.
        View row = a.invoices.lstInvoices.getAdapter().getView(1, null, a.invoices.lstInvoices);
        assertEquals("Scadenta in 1 zile (" + new SimpleDateFormat("dd/MM/yyyy").format(due.getTime()) + ")",
                ((TextView) row.findViewById(R.id.tvTermDate)).getText().toString());
    }

    @Test
    public void filtersDocuments() {
        twoInvoices();
        App.click(a, R.id.imgSerarch);
        assertEquals("Filtrare facturi", App.title(a));
        // Filters by the number of the first OUT invoice, which leaves one row.
        App.type(a, R.id.tbxNumber, String.valueOf(db.GetInvoicesList3("OUT").get(0).getInvoiceNumber()));
        App.click(a, R.id.imgSave);
        assertEquals(1, listed().size());
        App.click(a, R.id.imgSerarch);
        // Reset drops every criterion, so both invoices come back.
        App.click(a, R.id.imgReset);
        assertEquals(2, listed().size());
        App.click(a, R.id.imgSerarch);
        // Both invoices are dated today, so the "Ieri" period matches neither.
        select(R.id.cbxPeriod, "Ieri");
        App.click(a, R.id.imgSave);
        assertEquals(0, listed().size());
        App.click(a, R.id.imgSerarch);
        select(R.id.cbxPeriod, "Azi");
        select(R.id.cbxScadenta, "In urmatoarele 5 zile");
        // Neither invoice is cancelled, so status Anulata empties the list whatever the period and
        // due window.
        select(R.id.cbxStatus, "Anulata");
        App.click(a, R.id.imgSave);
        assertEquals(0, listed().size());
        App.click(a, R.id.imgSerarch);
        // With every status allowed the count is back to 2, so Azi and the 5-day due window, if
        // they are still applied, match both invoices.
        select(R.id.cbxStatus, "Toate Statusurile");
        App.click(a, R.id.imgSave);
        assertEquals(2, listed().size());
    }

    @Test
    public void exportsListToPdfAndExcel() throws Exception {
        twoInvoices();
        App.click(a, R.id.imgMenu);
        // The exported list is written to Lista_Facturi.pdf in the files dir and offered through a
        // chooser, whose inner intent chosen() reads.
        popup(R.id.action_exportpdf);
        String text = pdf(new File(a.getFilesDir(), "Lista_Facturi.pdf"));
        assertTrue(text.contains("Alfa SRL"));
        assertTrue(text.contains("Beta SRL"));
        assertEquals("application/pdf", chosen().getType());
        App.click(a, R.id.imgMenu);
        popup(R.id.action_exportexcel);
        // jxl's getCell takes column, then row, both zero-based. Row 7 is the header, with "De
        // Incasat" in column 6. Rows 8 and 9 hold the invoices newest first, and Beta's
        // outstanding amount is (2 x 100 + 50) x 1.19 = 297.50.
        Sheet sheet = Workbook.getWorkbook(new File(a.getFilesDir(), "Lista_Facturi.xls")).getSheet(0);
        assertEquals("De Incasat", sheet.getCell(6, 7).getContents());
        assertEquals("Beta SRL", sheet.getCell(0, 8).getContents());
        assertEquals("Alfa SRL", sheet.getCell(0, 9).getContents());
        assertEquals("297.50", sheet.getCell(6, 8).getContents());
        assertEquals("application/vnd.ms-excel", chosen().getType());
    }

    /** The gallery as MediaStore answers it: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Set before the provider is registered. It becomes the DATA column of the single row that
         * each query returns, whatever the uri, projection or selection.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            c.addRow(new Object[]{path, "Camera"});
            return c;
        }
        /**
         * Only queries answer with data; type lookups return null and writes change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * NATIVE graphics let Bitmap.compress write real JPEG bytes for the logo file.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void personalisesModelAndLogo() throws Exception {
        setUp(R.id.nav_facturi);
        Invoice inv = create("Alfa SRL");
        menu(R.id.action_personalizeaza);
        assertEquals("Personalizare", App.title(a));
        DiscreteScrollView models = a.mainView.findViewById(R.id.picker);
        // A fixed 1080 x 800 measure and layout give the scrolled picker real bounds before the
        // model is set. Position 1 is stored as Model2, so stored model names count from 1.
        models.scrollToPosition(1);
        models.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        models.layout(0, 0, 1080, 800);
        App.click(a, R.id.btnSetModel);
        assertEquals("Model2", a.getSharedPreferences("LoginStore", 0).getString("ModelFactura", ""));

        // A blank 600 x 400 JPEG in the cache dir serves as the logo picture.
        File picture = new File(a.getCacheDir(), "sigla.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = picture.getPath();
        // Routes queries on the MediaStore authority to Gallery, so the app sees exactly this
        // picture.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The logo value before the change, compared after cropping.
        String before = db.GetInvoiceReceiptSettings1(inv.getGuid()).getLogoFactura();
        App.click(a, R.id.btnSetLogo);
        // granted at the prompt: the result goes to every module, and only the asker opens its picker
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Replays the permission result with the request code the activity last asked with.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        App.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picture's path is added to the picker's list directly before Select is tapped.
        a.settings1.imagePaths.add(picture.getPath());
        picker.findViewById(R.id.btnSelect).performClick();
        App.idle();
        assertEquals("Decupeaza imaginea", App.title(a));
        App.click(a, R.id.imgSave);
        assertEquals("Personalizare", App.title(a));
        Settings1 s = db.GetInvoiceReceiptSettings1(inv.getGuid());
        assertNotNull(s.getLogoFactura());
        assertNotEquals(before, s.getLogoFactura());
        // Deleting the logo and confirming still leaves LogoFactura non-null.
        App.click(a, R.id.btnDeleteInvoiceLogo);
        App.confirm();
        assertNotNull(db.GetInvoiceReceiptSettings1(inv.getGuid()).getLogoFactura());

        // Saving regenerates the invoice PDF. With Model2 its heading reads FACTURA without the
        // "FACTURA FISCALA" that InvoicesTest finds for a new invoice.
        App.click(a, R.id.imgSave);
        waitView();
        String text = pdf(report());
        assertTrue(text.contains("FACTURA"));
        assertFalse(text.contains("FACTURA FISCALA"));
    }
}
