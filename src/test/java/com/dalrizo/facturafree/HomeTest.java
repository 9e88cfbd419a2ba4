/*
 * Checks the dashboard cards against documents written straight into Realm through
 * RealmDatabaseHandler, then reads the rendered cards back from the dashboard ListView.
 * startWithDocuments builds the shared data: two clients, two OUT invoices, one receipt and one
 * NIR, all dated today with due dates relative to now. It then opens the dashboard so the cards
 * are computed from that data. cards turns each card into a map from title to rows, which the
 * tests query by label. Two tests use InvoicesSteps instead, to make invoices through the form or
 * to wait for an invoice view.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import Adapters.FacturiNeincasateAdapter;
import DataEntities.Client;
import PrivaRa.InvoiceProduct2;
import PrivaRa.Invoice2;
import PrivaRa.NirProduct2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.Supplier2;
import Repository.RealmDatabaseHandler;

/** The dashboard: first screen after the welcome, its figures read from the invoices, receipts and NIRs entered. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * One day in milliseconds as a long, so dueDays * DAY is computed in long; for example, -1
     * gives a due date 86,400,000 ms in the past.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Read from LoginStore in startWithDocuments and stamped on every client and invoice the
     * helpers make. It is static, so it keeps its value from one test to the next.
     */
    private static String cumparator;

    /** The dashboard's cards by title, each with its rows: name to sum (figure rows and list rows). */
    private static Map<String, Map<String, String>> cards(BaseActivity1 a) {
        // A 20000-pixel layout lets the ListView create a child for every card, since it only
        // holds children for rows it has laid out.
        ListView lst = a.mainView.findViewById(R.id.lstDashboard);
        lst.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lst.layout(0, 0, 1080, 20000);
        Map<String, Map<String, String>> cards = new LinkedHashMap<>();
        for (int i = 0; i < lst.getChildCount(); i++) {
            View card = lst.getChildAt(i);
            Map<String, String> rows = new LinkedHashMap<>();
            LinearLayout figures = card.findViewById(R.id.linearFigures);
            for (int j = 0; j < figures.getChildCount(); j++) {
                View r = figures.getChildAt(j);
                // Figure rows map tvName to tvSum; children without tvName are skipped.
                if (r.findViewById(R.id.tvName) != null) {
                    rows.put(text(r, R.id.tvName), text(r, R.id.tvSum));
                }
            }
            ViewGroup list = card.findViewById(R.id.lstWidget);
            for (int j = 0; j < list.getChildCount(); j++) {
                View r = list.getChildAt(j);
                if (r.findViewById(R.id.tvPrice) != null) {
                    rows.put(text(r, R.id.title), text(r, R.id.tvPrice));
                }
            }
            // Both maps are keyed by displayed text, so a repeated title or row name overwrites
            // the earlier one. LinkedHashMap keeps display order, which the ordering tests rely
            // on.
            cards.put(text(card, R.id.tvWidgetTitle), rows);
        }
        return cards;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Client client(RealmDatabaseHandler db, String name) {
        db.AddClient("-", name, "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", true,
                cumparator);
        // The client is looked up by name in the stored list so the caller gets the stored object
        // and its guid.
        for (Client c : db.GetClientsList2()) {
            if (c.getDenumire().equals(name)) {
                return c;
            }
        }
        throw new AssertionError(name);
    }

    /** An OUT invoice dated today, due in dueDays, with one line per product (name, value without VAT, 19% VAT). */
    private static String invoice(RealmDatabaseHandler db, Client c, int dueDays, Object... products) {
        Invoice2 inv = new Invoice2();
        inv.setGuid(UUID.randomUUID().toString());
        inv.setClientGuid(c.getGuid());
        inv.setClientName(c.getDenumire());
        inv.setInvoiceType("OUT");
        inv.setDate(new Date());
        inv.setTermenPlata(new Date(System.currentTimeMillis() + dueDays * DAY));
        // Takes the first series configured for "Factura".
        inv.setSeries(db.getDocumentSeries("Factura").get(0));
        ArrayList<InvoiceProduct2> lines = new ArrayList<>();
        float value = 0;
        // products alternate name and Integer value, so the loop steps by 2. For example, ("Produs
        // A", 600, "Produs B", 400) gives two lines, value 1000, VAT 190 and total 1190. An odd
        // count or a non-Integer value throws.
        for (int i = 0; i < products.length; i += 2) {
            InvoiceProduct2 p = new InvoiceProduct2();
            p.setGuid(UUID.randomUUID().toString());
            p.setProductName((String) products[i]);
            p.setQuantity(1);
            p.setPrice((Integer) products[i + 1]);
            p.setValue((Integer) products[i + 1]);
            p.setTva((Integer) products[i + 1] * 0.19f);
            value += (Integer) products[i + 1];
            lines.add(p);
        }
        inv.setProducts(lines);
        inv.setValue(value);
        // VAT and total are derived from the summed value at 19%.
        inv.setTva(value * 0.19f);
        inv.setTotalValue(value * 1.19f);
        inv.setCumparatorGuid(cumparator);
        db.AddInvoice(inv);
        return inv.getGuid();
    }

    private static void receipt(RealmDatabaseHandler db, Client c, String invoiceGuid, float value) {
        Receipt2 r = new Receipt2();
        r.setGuid(UUID.randomUUID().toString());
        r.setClientGuid(c.getGuid());
        r.setClientName(c.getDenumire());
        r.setIncasarePlata("Incasare");
        r.setTipDocument("Chitanta");
        r.setDocumentNumber(1);
        r.setDate(new Date());
        r.setValue(value);
        r.setStatus("Emisa");
        // One link assigns the whole receipt value to the invoice, so Alfa's outstanding amount
        // becomes 1190 - 400 = 790.
        ReceiptInvoice2 ri = new ReceiptInvoice2();
        ri.setInvoiceGuid(invoiceGuid);
        ri.setValue(value);
        r.setReceiptInvoices(new ArrayList<>(Arrays.asList(ri)));
        db.AddReceipt(r);
    }

    /** A NIR dated today from a new supplier, due in dueDays, totalling total (VAT included). */
    private static void nir(RealmDatabaseHandler db, int dueDays, float total) {
        db.AddSupplier("Furnizor SRL", "RO1", "J1", "-", "-", "-", "-", "-", "-");
        Supplier2 supplier = new Supplier2();
        // Takes the first supplier in the list as the NIR's supplier.
        supplier.setGuid(db.GetSuppliersList1().get(0).getGuid());
        Date due = new Date(System.currentTimeMillis() + dueDays * DAY);
        // Value and VAT are split back out of the total: 238 / 1.19 = 200 and 238 - 200 = 38.
        db.AddNir(null, supplier, null, new Date(), new Date(), due, "F", 1, 1, total / 1.19f, total - total / 1.19f,
                total, 0, "Emis", 0, new ArrayList<NirProduct2>(), "-", db.getDocumentSeries("Nir").get(0),
                UUID.randomUUID().toString());
    }

    /** Two clients: Alfa with an overdue invoice of 1190 (400 collected), Beta with one of 595 due tomorrow. */
    private static BaseActivity1 startWithDocuments() {
        BaseActivity1 a = App.start();
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        cumparator = a.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");
        Client alfa = client(db, "Alfa Com");
        Client beta = client(db, "Beta Impex");
        // Alfa's invoice was due yesterday, so its 1190 less the 400 received, 790, is overdue.
        // Beta's 500 plus VAT, 595, is due tomorrow.
        receipt(db, alfa, invoice(db, alfa, -1, "Produs A", 600, "Produs B", 400), 400);
        invoice(db, beta, 1, "Produs B", 500);
        // The NIR of 238, due tomorrow, is the only amount to pay.
        nir(db, 1, 238);
        App.nav(a, R.id.nav_dashboard);
        return a;
    }

    @Test
    public void opensFirstAfterWelcomeWithNoData() {
        BaseActivity1 a = App.start();
        assertEquals("Dashboard", App.title(a));
        Map<String, Map<String, String>> cards = cards(a);
        // With no data, 15 cards still show, with their figures at zero.
        assertEquals(15, cards.size());
        assertEquals("0.00 Lei", cards.get("Vanzari si incasari - luna curenta").get("Vanzari (0 facturi)"));
        assertEquals("0.00 Lei", cards.get("Sume de incasat").get("Total"));
        assertEquals("0", cards.get("Sumar firma").get("Clienti"));
    }

    @Test
    public void salesAndCollectionsShowTheDocumentsSums() {
        Map<String, Map<String, String>> cards = cards(startWithDocuments());
        Map<String, String> vanzari = cards.get("Vanzari si incasari - luna curenta");
        // Sales are 1190 + 595 = 1785 over two invoices. The difference is 1785 - 400 = 1385, and
        // VAT collected is 190 + 95 = 285.
        assertEquals("1785.00 Lei", vanzari.get("Vanzari (2 facturi)"));
        assertEquals("400.00 Lei", vanzari.get("Incasari (1 documente)"));
        assertEquals("1385.00 Lei", vanzari.get("Diferenta"));
        assertEquals("238.00 Lei", cards.get("Achizitii si plati - luna curenta").get("Achizitii (1 NIR-uri)"));
        assertEquals("285.00 Lei", cards.get("TVA - luna curenta").get("TVA colectata"));
    }

    @Test
    public void amountsToCollectAndToPaySplitByDueDate() {
        Map<String, Map<String, String>> cards = cards(startWithDocuments());
        Map<String, String> deIncasat = cards.get("Sume de incasat");
        // 790 is overdue and 595 is in term, so the total to collect is 1385.
        assertEquals("790.00 Lei", deIncasat.get("Scadenta depasita"));
        assertEquals("595.00 Lei", deIncasat.get("In termen"));
        assertEquals("1385.00 Lei", deIncasat.get("Total"));
        assertEquals("238.00 Lei", cards.get("Sume de platit").get("In termen"));
    }

    @Test
    public void clientDebtsListLargestFirst() {
        Map<String, String> datorii = cards(startWithDocuments()).get("Top datorii clienti");
        // Alfa owes 790 and Beta 595, so Alfa comes first.
        assertEquals(Arrays.asList("Alfa Com", "Beta Impex"), new ArrayList<>(datorii.keySet()));
        assertEquals(Arrays.asList("790.00 Lei", "595.00 Lei"), new ArrayList<>(datorii.values()));
    }

    /** Two invoices made through the invoice form, each 2 x Masa 100 and 1 x Scaun 50. */
    @Test
    public void topProductsAddUpTheInvoiceLines() {
        // InvoicesSteps is instantiated through an empty anonymous subclass, and its field a is
        // the activity used below.
        InvoicesSteps s = new InvoicesSteps() { };
        s.setUp(R.id.nav_facturi);
        s.create("Alfa SRL");
        App.nav(s.a, R.id.nav_facturi);
        s.create("Beta SRL");
        App.nav(s.a, R.id.nav_dashboard);
        Map<String, String> produse = cards(s.a).get("Top produse vandute - anul curent");
        assertEquals(Arrays.asList("Masa", "Scaun"), new ArrayList<>(produse.keySet()));
        // Each invoice has 2 x Masa at 100 and 1 x Scaun at 50, so Masa totals 2 * 2 * 100 = 400
        // and Scaun 2 * 50 = 100, listed by value.
        assertEquals(Arrays.asList("400.00 Lei", "100.00 Lei"), new ArrayList<>(produse.values()));
    }

    /** The simpler unpaid-invoices list opens the invoice tapped, not the one held before. */
    @Test
    public void simpleUnpaidListOpensTheInvoiceTapped() {
        BaseActivity1 a = startWithDocuments();
        // The range from epoch to tomorrow takes in both invoices, and position 1 is the second as
        // returned.
        ArrayList<Invoice2> unpaid = new RealmDatabaseHandler(a).GetFacturiNeincasateList(new Date(0), new Date(System.currentTimeMillis() + DAY));
        FacturiNeincasateAdapter adapter = new FacturiNeincasateAdapter(unpaid, a);
        // Builds the row for position 1 directly and clicks it; the parent is a throwaway layout.
        adapter.getView(1, null, new LinearLayout(a)).performClick();
        InvoicesSteps.waitView();
        // The invoice opened must be the one at the tapped position, not the selection held
        // before.
        assertEquals(unpaid.get(1).getGuid(), a.invoices.selectedInvoice.getGuid());
    }

    /** An unpaid invoice tapped on the dashboard opens as an invoice, even after the proformas list. */
    @Test
    public void unpaidInvoiceOpensAsInvoiceAfterProformas() {
        BaseActivity1 a = startWithDocuments();
        // Visiting the proformas list before returning to the dashboard is the case under test.
        App.nav(a, R.id.nav_proforme);
        App.nav(a, R.id.nav_dashboard);
        // cards is called only for its layout pass, so the dashboard rows exist to be clicked.
        cards(a);
        ListView lst = a.mainView.findViewById(R.id.lstDashboard);
        for (int i = 0; i < lst.getChildCount(); i++) {
            // Matches the unpaid-invoices card by title prefix and clicks the first child of its
            // figures.
            if (text(lst.getChildAt(i), R.id.tvWidgetTitle).startsWith("Facturi neincasate")) {
                ((ViewGroup) lst.getChildAt(i).findViewById(R.id.linearFigures)).getChildAt(0).performClick();
            }
        }
        InvoicesSteps.waitView();
        // The opened screen must be titled as an invoice.
        assertTrue(App.title(a), App.title(a).startsWith("Factura "));
    }
}
