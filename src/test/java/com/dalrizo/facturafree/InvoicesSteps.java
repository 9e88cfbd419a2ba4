/*
 * Shared steps for the invoice tests. setUp starts the app, seeds two clients and two products at
 * the 19 % VAT rate, and opens a drawer entry. create then builds a document through the form and
 * returns it from a.invoices.selectedInvoice. Subclasses act on the fields a and db, so the view
 * and database helpers need setUp, or App.start plus a handler, to run first. The other helpers
 * find list rows, drive popup menus, read the latest alert dialog or started chooser, and extract
 * text from generated PDFs.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.time.Duration;

import DataEntities.CoteTva;
import DataEntities.Invoice;
import Repository.RealmDatabaseHandler;

/** Steps shared by the Invoices test classes: the user's taps on the invoice screens. */
abstract class InvoicesSteps {

    /**
     * Assigned by setUp or directly by a test; the view helpers look up widgets through its
     * mainView.
     */
    BaseActivity1 a;
    RealmDatabaseHandler db;
    /** create() ticks "collect now" (a paid invoice). */
    boolean paid;

    /** Starts the app, enters two clients and two products (19 % VAT), opens the drawer entry. */
    void setUp(int navId) {
        a = App.start();
        db = new RealmDatabaseHandler(a);
        db.AddClient("RO111", "Alfa SRL", "J1", "C1", "Iasi", "Iasi", "Str. A 1", "Romania", "alfa@ex.ro", "Ion", "0700", "BT", "RO49", true, "-");
        db.AddClient("RO222", "Beta SRL", "J2", "C2", "Cluj", "Cluj", "Str. B 2", "Romania", "beta@ex.ro", "Ana", "0711", "BCR", "RO50", true, "-");
        CoteTva vat = null;
        // Keeps the rate whose value is exactly 19; the seeded data must contain it, or vat stays
        // null.
        for (CoteTva c : db.GetCoteTvaList1()) if (c.getCotaTva() == 19f) vat = c;
        db.AddProduct("Masa", "buc", 100f, vat.getGuid(), vat.getText(), "-");
        db.AddProduct("Scaun", "buc", 50f, vat.getGuid(), vat.getText(), "-");
        App.nav(a, navId);
    }

    /**
     * Lays the RecyclerView out at 1080 x 5000, so view holders exist for the positions that fit.
     * A row matches on R.id.title, or on R.id.tvProductName where there is no title. A null text
     * returns the first row that has either view, and no match throws AssertionError.
     */
    static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView t = v.findViewById(R.id.title);
            if (t == null) t = v.findViewById(R.id.tvProductName);
            if (t != null && (text == null || t.getText().toString().equals(text))) return v;
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the client field and the client's Select button in the clients list. */
    void pickClient(String name) {
        App.click(a, R.id.tvClient);
        ListView lst = a.mainView.findViewById(R.id.lstClients);
        for (int i = 0; i < lst.getAdapter().getCount(); i++) {
            // A null convert view makes the adapter build a fresh row for each position.
            View v = lst.getAdapter().getView(i, null, lst);
            TextView t = v.findViewById(R.id.title);
            if (t != null && t.getText().toString().equals(name)) {
                v.findViewById(R.id.tvSelect).performClick();
                App.idle();
                return;
            }
        }
        throw new AssertionError("no client " + name);
    }

    /** Adds a line: Adauga produs → product picker → quantity → save. */
    void addLine(String product, String qty) {
        App.click(a, R.id.btnAddInvoiceProduct);
        App.click(a, R.id.lblProductName);
        row(a.mainView.findViewById(R.id.lstItems), product).findViewById(R.id.tvSelect).performClick();
        App.idle();
        App.type(a, R.id.tbxQuantity, qty);
        App.click(a, R.id.imgSave);
    }

    /** Fab → form → client and two lines (2 x Masa 100, 1 x Scaun 50, 19 %) → save → document view. */
    Invoice create(String client) {
        App.click(a, R.id.fab);
        pickClient(client);
        addLine("Masa", "2");
        addLine("Scaun", "1");
        ((CheckBox) a.mainView.findViewById(R.id.chkIncaseazaAcum)).setChecked(paid);
        App.click(a, R.id.imgSave);
        waitView();
        return a.invoices.selectedInvoice;
    }

    /** The document view opens 3 s after the PDF is generated. */
    static void waitView() {
        // Waits 3100 ms: the 3 s delay plus a 100 ms margin, so the delayed work on the main
        // looper has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    /** Opens the toolbar menu (imgMenu) and taps a visible item. */
    void menu(int itemId) {
        App.click(a, R.id.imgMenu);
        popup(itemId);
    }

    static void popup(int itemId) {
        // Acts on the most recently shown popup, so the menu must have just been opened. The item
        // must be visible, and its listener is called directly instead of through a tap.
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = p.getMenu().findItem(itemId);
        assertTrue(item.getTitle() + " visible", item.isVisible());
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(item);
        App.idle();
    }

    static String dialogMessage() {
        // Reads the latest alert dialog, so call it right after the action that should show one.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        return shadowOf(d).getMessage().toString();
    }

    /** The intent inside the chooser the app started. */
    Intent chosen() {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // started activity.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertNotNull(chooser);
        assertTrue(Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    File report() {
        // The fixed path where the tests read the PDF of the document being shown.
        return new File(a.getFilesDir(), "Factura/report.pdf");
    }

    static String pdf(File f) throws Exception {
        // try-with-resources closes the PDFBox document once its text is extracted.
        try (PDDocument d = PDDocument.load(f)) {
            return new PDFTextStripper().getText(d);
        }
    }

    String text(int id) {
        return ((TextView) a.mainView.findViewById(id)).getText().toString();
    }
}
