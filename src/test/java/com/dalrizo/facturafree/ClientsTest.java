/*
 * Robolectric tests of the clients module driven through App: listing and filtering, the add and
 * edit forms, viewing and deleting, picking a client or an agent from other forms, the balance and
 * activity screen, and PDF export. start() enters two clients through the form, Beta Impex first,
 * and every test begins from there. Some tests then write documents straight into the database
 * with invoiceAndReceipt and leave and re-enter the screen so it reloads. The ListView helpers
 * build each row from the adapter instead of reading on-screen children, and holder forces a
 * layout so RecyclerView rows exist before they are clicked.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import DataEntities.Client;
import PrivaRa.InvoiceProduct2;
import PrivaRa.Invoice2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import Repository.RealmDatabaseHandler;

/** The Clients module (drawer entry "Clienti"), run as a user would on clients entered through its form. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    /** Starts the app, opens Clienti and enters two clients through the add form. */
    private BaseActivity1 start() {
        BaseActivity1 a = App.start();
        App.nav(a, R.id.nav_clienti);
        add(a, "Beta Impex", "beta@x.ro");
        add(a, "Alfa Com", "alfa@x.ro");
        return a;
    }

    /**
     * Every client gets the same phone number, and viewsAndDeletesClient expects that number in
     * the dial intent.
     */
    private static void add(BaseActivity1 a, String name, String email) {
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxDenumire, name);
        App.type(a, R.id.tbxEmail, email);
        App.type(a, R.id.tbxPhone, "0722000111");
        App.click(a, R.id.imgSave);
    }

    /** Names of the client rows the list shows (letter headers left out). */
    private static ArrayList<String> shown(BaseActivity1 a) {
        ListView lst = a.mainView.findViewById(R.id.lstClients);
        ArrayList<String> names = new ArrayList<>();
        // Builds each row through the adapter with no recycled view and skips rows that lack an
        // item view, which are letter headers. For example, with only Beta Impex shown the adapter
        // holds two entries, a header and the client, and one name is returned.
        for (int i = 0; i < lst.getAdapter().getCount(); i++) {
            View row = lst.getAdapter().getView(i, null, lst);
            if (row.findViewById(R.id.item) != null) {
                names.add(((TextView) row.findViewById(R.id.title)).getText().toString());
            }
        }
        return names;
    }

    /** Taps the row's view (or its Select button) of the client named name. */
    private static void tap(BaseActivity1 a, String name, int viewId) {
        ListView lst = a.mainView.findViewById(R.id.lstClients);
        for (int i = 0; i < lst.getAdapter().getCount(); i++) {
            View row = lst.getAdapter().getView(i, null, lst);
            TextView title = row.findViewById(R.id.title);
            // Header rows have no title view, which is why title is checked for null. The first
            // row with a matching title wins, so a duplicate name resolves to the earlier row.
            if (title != null && title.getText().toString().equals(name)) {
                // The control must be visible, so a tap on a hidden control fails the test instead
                // of passing silently.
                assertEquals(View.VISIBLE, row.findViewById(viewId).getVisibility());
                row.findViewById(viewId).performClick();
                App.idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The view holder of row i of the RecyclerView listId on screen, laid out as the screen shows it. */
    private static RecyclerView.ViewHolder holder(BaseActivity1 a, int listId, int i) {
        RecyclerView lst = a.mainView.findViewById(listId);
        // Lays the RecyclerView out by hand as a 1080x1920 screen; without measure and layout it
        // creates no view holders, and the lookup returns null.
        lst.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lst.layout(0, 0, 1080, 1920);
        return lst.findViewHolderForAdapterPosition(i);
    }

    private static Client client(BaseActivity1 a, String name) {
        // Looks the client up in the stored list by exact name and returns null when no client has
        // that name.
        for (Client c : new RealmDatabaseHandler(a).GetClientsList2()) {
            if (c.getDenumire().equals(name)) {
                return c;
            }
        }
        return null;
    }

    private static String text(BaseActivity1 a, int id) {
        return ((TextView) a.mainView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAndFiltersEnteredClients() {
        BaseActivity1 a = start();
        assertEquals("Clienti", App.title(a));
        assertEquals(java.util.Arrays.asList("Alfa Com", "Beta Impex"), shown(a));

        // The filter form reuses tbxDenumire; lower-case "beta" is expected to find Beta Impex.
        App.click(a, R.id.imgSerarch);
        App.type(a, R.id.tbxDenumire, "beta");
        App.click(a, R.id.imgSave);
        assertEquals(java.util.Arrays.asList("Beta Impex"), shown(a));
        // The adapter count is 2 for a single client because a letter header sits above it.
        assertEquals(2, ((ListView) a.mainView.findViewById(R.id.lstClients)).getAdapter().getCount());

        App.click(a, R.id.imgSerarch);
        App.type(a, R.id.tbxDenumire, "gama");
        App.click(a, R.id.imgSave);
        // A filter that matches nothing shows the empty view.
        assertEquals(View.VISIBLE, a.mainView.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void clientWithoutNameIsRefused() {
        BaseActivity1 a = start();
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxEmail, "x@x.ro");
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti Denumirea Clientului!", App.error(a, R.id.tbxDenumire).toString());
        // The refused save leaves only the two clients from start().
        assertEquals(2, new RealmDatabaseHandler(a).GetClientsList2().size());
    }

    @Test
    public void editsClientWithAgentChosenFromAgents() {
        BaseActivity1 a = start();
        // Writes an agent straight to the database so the agent picker has exactly one row.
        new RealmDatabaseHandler(a).AddAgent("Ion", "Popescu", "1800101", "0722", "ion@x.ro");
        tap(a, "Alfa Com", R.id.item);
        App.click(a, R.id.imgEdit);
        App.type(a, R.id.tbxDenumire, "Alfa Com SRL");
        App.click(a, R.id.imgSelectAgent);
        // Pressing back from the agent picker must return to the edit form with no dialog and keep
        // the name typed before it.
        a.onBackPressed();
        App.idle();
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Alfa Com SRL", text(a, R.id.tbxDenumire));
        App.click(a, R.id.imgSelectAgent);
        // Selects the only agent through the Select control in its RecyclerView row.
        holder(a, R.id.lstItems, 0).itemView.findViewById(R.id.tvSelect).performClick();
        App.idle();
        assertEquals("Alfa Com SRL", text(a, R.id.tbxDenumire));
        App.click(a, R.id.imgSave);

        Client c = client(a, "Alfa Com SRL");
        assertNotNull(c);
        // The picked agent's first and last name are stored as the client's contact person.
        assertEquals("Ion Popescu", c.getPersContact());
        assertEquals("Alfa Com SRL", text(a, R.id.tvDenumire));
    }

    @Test
    public void viewsAndDeletesClient() {
        BaseActivity1 a = start();
        tap(a, "Beta Impex", R.id.item);
        assertEquals("Vizualizare Client", App.title(a));
        assertEquals("beta@x.ro", text(a, R.id.tvEmail));
        App.click(a, R.id.tvPhoneLink);
        // The phone link starts a dial intent built from the stored phone.
        assertEquals("tel:0722000111", org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getData().toString());

        App.click(a, R.id.imgDelete);
        App.confirm();
        // Confirming removes the client from the database and from the list.
        assertNull(client(a, "Beta Impex"));
        assertEquals(java.util.Arrays.asList("Alfa Com"), shown(a));
    }

    /** An invoice of 1190 for the client and a receipt of 400 against it. */
    private static String invoiceAndReceipt(BaseActivity1 a, String clientName) {
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        Client c = client(a, clientName);
        Invoice2 inv = new Invoice2();
        inv.setGuid(UUID.randomUUID().toString());
        inv.setClientGuid(c.getGuid());
        inv.setClientName(c.getDenumire());
        inv.setInvoiceType("OUT");
        inv.setDate(new Date());
        inv.setTermenPlata(new Date());
        // Uses the first "Factura" series the database returns, so a series must already exist
        // after start().
        inv.setSeries(db.getDocumentSeries("Factura").get(0));
        inv.setInvoiceNumber(1);
        // Value 1000 plus VAT 190 gives a total of 1190; with the 400 receipt below, the balance
        // the tests expect is 1190 - 400 = 790.
        inv.setValue(1000);
        inv.setTva(190);
        inv.setTotalValue(1190);
        inv.setProducts(new ArrayList<InvoiceProduct2>());
        // Scopes the invoice to the CumparatorGuid stored in the LoginStore preferences, or "-" if
        // none is stored.
        inv.setCumparatorGuid(a.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-"));
        db.AddInvoice(inv);

        Receipt2 r = new Receipt2();
        r.setGuid(UUID.randomUUID().toString());
        r.setClientGuid(c.getGuid());
        r.setClientName(c.getDenumire());
        r.setIncasarePlata("Incasare");
        r.setTipDocument("Chitanta");
        r.setDocumentNumber(1);
        r.setDate(new Date());
        r.setValue(400);
        r.setStatus("Emisa");
        // The link row applies the 400 of this receipt to the invoice above.
        ReceiptInvoice2 ri = new ReceiptInvoice2();
        ri.setInvoiceGuid(inv.getGuid());
        ri.setValue(400);
        ArrayList<ReceiptInvoice2> ris = new ArrayList<>();
        ris.add(ri);
        r.setReceiptInvoices(ris);
        db.AddReceipt(r);
        // Returns the invoice guid so a caller can check which document was opened.
        return inv.getGuid();
    }

    @Test
    public void showsBalanceAndActivityOverAPeriodAndOpensItsDocument() {
        BaseActivity1 a = start();
        String invoiceGuid = invoiceAndReceipt(a, "Alfa Com");
        // Leaving for another module and coming back makes the clients screen reload and pick up
        // the documents written straight to the database.
        App.nav(a, R.id.nav_proforme);
        App.nav(a, R.id.nav_clienti);
        tap(a, "Alfa Com", R.id.item);
        assertEquals("790.00 Lei", text(a, R.id.tvSoldTotal));

        App.click(a, R.id.linearSold);
        assertEquals("790.00 Lei", text(a, R.id.tvSoldTotal1));
        RecyclerView lst = a.mainView.findViewById(R.id.lstClientActivity);
        // Two activity entries are expected: the invoice and the receipt.
        assertEquals(2, lst.getAdapter().getItemCount());

        // period "Ieri" from the period dialog: nothing in it
        App.click(a, R.id.imgSerarch);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) d.findViewById(R.id.cbxPeriod)).setSelection(2);
        App.idle();
        d.findViewById(R.id.btnOk).performClick();
        App.idle();
        assertEquals(0, lst.getAdapter().getItemCount());
        assertEquals("0.00 Lei", text(a, R.id.tvSoldTotal1));

        // the period chip, then "Oricand" from its list (ActiveFilterAdapter "soldClient")
        ((android.view.ViewGroup) a.mainView.findViewById(R.id.layoutFiltreActiveList)).getChildAt(0)
                .findViewById(R.id.cardviewItem).performClick();
        App.idle();
        ((Adapters.ActiveFilterAdapter.MyViewHolder) holder(a, R.id.lstActiveFilterList, 0)).tvItem.performClick();
        App.idle();
        assertEquals(2, lst.getAdapter().getItemCount());

        ((Adapters.ClientActivityAdapter.MyViewHolder) holder(a, R.id.lstClientActivity, 0)).item_view.performClick();
        // The invoice module must hold the invoice from invoiceAndReceipt before the test waits
        // for its screen and checks the title.
        App.idle();
        assertEquals(invoiceGuid, a.invoices.selectedInvoice.getGuid());
        InvoicesSteps.waitView();
        assertTrue(App.title(a), App.title(a).startsWith("Factura "));
    }

    @Test
    public void picksClientForInvoiceAndStartsInvoiceForViewedClient() {
        BaseActivity1 a = start();
        App.nav(a, R.id.nav_facturi);
        // On the new-invoice form, tvClient opens the clients list as a picker.
        App.click(a, R.id.fab);
        App.click(a, R.id.tvClient);
        assertEquals("Clienti", App.title(a));
        tap(a, "Beta Impex", R.id.tvSelect);
        assertEquals("Beta Impex", text(a, R.id.tvClient));

        App.nav(a, R.id.nav_clienti);
        tap(a, "Alfa Com", R.id.item);
        App.click(a, R.id.imgEdit);
        App.type(a, R.id.tbxPersContact, "Ion Pop");
        App.click(a, R.id.imgSave);
        // The viewed client's new-invoice link fills in the client, and fills the delegate from
        // the contact person just saved.
        App.click(a, R.id.linearFacturaNoua);
        assertEquals("Alfa Com", text(a, R.id.tvClient));
        assertEquals("Ion Pop", text(a, R.id.tvDelegate));
    }

    @Test
    public void picksClientForReceipt() {
        BaseActivity1 a = start();
        App.nav(a, R.id.nav_incasari_plati);
        App.click(a, R.id.fab);
        App.click(a, R.id.tvClient);
        tap(a, "Alfa Com", R.id.tvSelect);
        assertEquals("Alfa Com", text(a, R.id.tvClient));
    }

    /** Picks entry itemId of the list screen's menu. */
    private static void menu(BaseActivity1 a, int itemId) {
        // Opens the popup menu, then calls its listener directly with the chosen item instead of
        // tapping it.
        App.click(a, R.id.imgMenu);
        org.robolectric.shadows.ShadowPopupMenu popup = org.robolectric.Shadows.shadowOf(
                org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu());
        android.widget.PopupMenu p = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        popup.getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(itemId));
        App.idle();
    }

    @Test
    public void exportsClientListToPdf() throws Exception {
        BaseActivity1 a = start();
        // Documents for Beta Impex make 790.00 appear in the exported PDF.
        invoiceAndReceipt(a, "Beta Impex");
        menu(a, R.id.action_exportpdf);
        // On the clients list the Excel entry of the menu is hidden.
        assertFalse(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_exportexcel).isVisible());
        // The exported PDF is loaded with PDFBox and checked as plain text.
        try (PDDocument doc = PDDocument.load(new File(a.getFilesDir(), "Lista_Clienti.pdf"))) {
            String pdf = new PDFTextStripper().getText(doc);
            assertTrue(pdf, pdf.contains("Alfa Com") && pdf.contains("Beta Impex") && pdf.contains("790.00"));
        }
    }
}
