/*
 * Robolectric tests that call RealmDatabaseHandler the way the screens do and check its queries:
 * invoice status from receipts, period filters, current-month lists, refusing to delete a product
 * that is on a NIR, and client balance. setUp starts the full app before each test, so a series
 * and db.cumparatorGuid exist, and then opens the default Realm. Clients and products are added
 * through the handler. Invoices, invoice lines and receipts are written in their own transactions
 * on that Realm, each tagged with db.cumparatorGuid.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DataEntities.Client;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;
import PrivaRa.Client2;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** The data layer the screens rest on, through RealmDatabaseHandler as the modules call it. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The activity, handler and Realm are set fresh by setUp before every test.
     */
    private BaseActivity1 a;
    private RealmDatabaseHandler db;
    /**
     * The default Realm instance that the helpers write their transactions through.
     */
    private Realm realm;

    @Before
    public void setUp() {
        a = App.start();
        db = new RealmDatabaseHandler(a);
        realm = Realm.getDefaultInstance();
    }

    /** The invoice form's save and the receipt form's save, then the status the invoice list shows. */
    @Test
    public void invoiceWithLinesThenReceiptsChangeItsStatus() {
        Client client = client("Gama SRL");
        // Remembers the series counter so the increment can be checked as exactly +1.
        Series series = db.GetUtilizedSeries1("Factura");
        int number = series.getSeriesCurrentNumber();
        Invoice invoice = invoice(client, new Date(), 119f, "OUT");
        line(invoice, "Surub", 2, 50f);
        line(invoice, "Piulita", 1, 19f);
        // Numbers the invoice and attaches the client the way the invoice form does.
        db.IncrementSeriesCurrentNumber(series);
        db.AddInvoiceClient(invoice.getGuid(), client);

        assertEquals(2, db.GetInvoiceProductsList(invoice.getGuid()).size());
        assertEquals(number + 1, db.GetUtilizedSeries1("Factura").getSeriesCurrentNumber());
        assertEquals("Gama SRL", db.GetClient3ByInvoiceGuid(invoice.getGuid()).getDenumire());
        // With no receipts yet, the invoice is reported as unpaid.
        assertEquals("Neincasata", db.ChangeInvoiceStatus(invoice));

        // 19 of 119 received makes the invoice partly paid.
        receipt(client, invoice, 19f, "Emisa");
        assertEquals("Incasata Partial", db.ChangeInvoiceStatus(invoice));
        // A cancelled receipt of 100 does not count, so the status stays partial.
        Receipt cancelled = receipt(client, invoice, 100f, "Anulata");
        assertEquals("Incasata Partial", db.ChangeInvoiceStatus(invoice));
        realm.executeTransaction(r -> cancelled.setStatus("Emisa"));
        // Once the 100 receipt is issued, 19 + 100 = 119 covers the total and the invoice counts
        // as paid.
        assertEquals("Incasata", db.ChangeInvoiceStatus(invoice));
    }

    /** The invoice and receipt lists' period: the first and last day are in, the days around them out. */
    @Test
    public void periodHoldsTheDocumentsOfItsDays() {
        Client client = client("Delta SRL");
        // The period runs from 1 March 2024 at 00:00 to 31 March at 23:59:59. The invoices dated
        // on the first and last day are inside it; those on 29 February and 1 April are outside.
        Date from = new GregorianCalendar(2024, Calendar.MARCH, 1).getTime();
        Date to = new GregorianCalendar(2024, Calendar.MARCH, 31, 23, 59, 59).getTime();
        invoice(client, from, 101f, "OUT");
        invoice(client, new GregorianCalendar(2024, Calendar.MARCH, 31, 18, 0).getTime(), 102f, "OUT");
        invoice(client, new GregorianCalendar(2024, Calendar.FEBRUARY, 29, 12, 0).getTime(), 103f, "OUT");
        invoice(client, new GregorianCalendar(2024, Calendar.APRIL, 1).getTime(), 104f, "OUT");

        ArrayList<Invoice> list = db.GetInvoicesListWithFilters(db.GetInvoicesList3("OUT"), from, to, "Delta",
                "Toate Statusurile", "Toate", "", "OUT", "altaPerioadaListaFacturi", from, to, "Oricand");
        ArrayList<Float> numbers = new ArrayList<>();
        for (Invoice i : list) numbers.add(i.getTotalValue());
        // Sorting makes the check independent of the order the filter returns.
        numbers.sort(null);
        assertEquals("[101.0, 102.0]", numbers.toString());

        Invoice first = list.get(0);
        // Receipts dated 1 March (inside), 29 February and 1 April (outside); only the 201 receipt
        // may pass the filter.
        receipt(client, first, 201f, "Emisa", from);
        receipt(client, first, 202f, "Emisa", new GregorianCalendar(2024, Calendar.FEBRUARY, 29, 12, 0).getTime());
        receipt(client, first, 203f, "Emisa", new GregorianCalendar(2024, Calendar.APRIL, 1).getTime());
        ArrayList<Receipt> receipts = db.GetReceiptsListWithFilters(db.GetReceiptList(), from, to, "Toate", "Toate",
                "Toate", "Delta", "", "altaPerioadaListaIncasari");
        assertEquals(1, receipts.size());
        assertEquals(201f, receipts.get(0).getValue(), 0.001f);
    }

    /** The dashboard's month lists hold documents dated the 1st at 00:00, as the date picker gives them. */
    @Test
    public void monthListsHoldTheFirstOfTheMonth() {
        Calendar now = Calendar.getInstance();
        // Midnight on the 1st of the current month, the earliest moment the month lists must
        // include.
        Date first = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1).getTime();
        Client client = client("Eta SRL");
        Invoice invoice = invoice(client, first, 100f, "OUT");
        invoice(client, first, 50f, "Proforma");
        receipt(client, invoice, 10f, "Emisa", first);
        Receipt plata = receipt(client, invoice, 20f, "Emisa", first);
        // Turns the second receipt into a payment and adds an issued NIR on the same day. Each of
        // the five lists below then gets exactly one row: invoice 100, proforma 50, receipt 10,
        // payment 20 and the NIR.
        realm.executeTransaction(r -> {
            plata.setIncasarePlata("Plata");
            Nir nir = r.createObject(Nir.class, UUID.randomUUID().toString());
            nir.setDate(first);
            nir.setStatus("Emis");
            nir.setCumparatorGuid(db.cumparatorGuid);
        });
        assertEquals(1, db.GetLunaCurrentaInvoicesList().size());
        assertEquals(1, db.GetLunaCurrentaProformeList().size());
        assertEquals(1, db.GetLunaCurentaReceiptsList().size());
        assertEquals(1, db.GetLunaCurentaReceiptPlatiList().size());
        assertEquals(1, db.GetLunaCurentaNirsList().size());
    }

    @Test
    public void productDeleteIsRefusedWhileOnANir() {
        // Adds a product, then a NIR line that points at it; a line referring to the product is
        // enough for the delete to be refused.
        db.AddProduct("Produs Nir", "buc", 3f, "g", "19 %", db.cumparatorGuid);
        Product product = product("Produs Nir");
        realm.beginTransaction();
        NirProduct nirProduct = realm.createObject(NirProduct.class, UUID.randomUUID().toString());
        nirProduct.setProduct(product);
        nirProduct.setNirGuid(UUID.randomUUID().toString());
        realm.commitTransaction();
        assertEquals("Produsul exista pe Nir! Produsul nu se poate sterge!", db.DeleteProduct(product));
        // The product is still stored after the refusal.
        assertNotNull(product("Produs Nir"));
    }

    /** Balance: outgoing invoices minus live receipts; cancelled invoices and receipts count for nothing. */
    @Test
    public void clientBalanceIsInvoicesMinusReceipts() {
        Client client = client("Zeta SRL");
        Invoice first = invoice(client, new Date(), 1000f, "OUT");
        invoice(client, new Date(), 500f, "OUT", "Anulata");
        invoice(client, new Date(), 300f, "Proforma");
        receipt(client, first, 400f, "Emisa");
        receipt(client, first, 250f, "Anulata");

        // Only the 1000 outgoing invoice and the 400 issued receipt count, so the balance is 1000
        // - 400 = 600. The cancelled 500 invoice, the 300 proforma and the cancelled 250 receipt
        // are ignored.
        assertEquals(600f, db.GetSoldClient(client.getGuid()), 0.001f);
        // The client list reports the same balance for the client.
        assertEquals(600f, find(db.GetClientsList(), "Zeta SRL").getSold(), 0.001f);
    }

    // ---- preconditions, written as the modules' forms write them

    private Client client(String name) {
        // Sets only the name, the country, a false flag and the cumparatorGuid. The client is then
        // found by exact name: a duplicate name returns the first match, and a missing one throws
        // NoSuchElementException.
        db.AddClient("", name, "", "", "", "", "", "Romania", "", "", "", "", "", false, db.cumparatorGuid);
        return db.GetClientsList2().stream().filter(c -> name.equals(c.getDenumire())).findFirst().get();
    }

    private Product product(String name) {
        return find(db.GetProductsList1(), name);
    }

    /** As Invoices' save does: status from ChangeInvoiceStatus, then the invoice in one transaction. */
    private Invoice invoice(Client client, Date date, float total, String type) {
        // Passing null gets the status that a new invoice starts with.
        return invoice(client, date, total, type, db.ChangeInvoiceStatus(null));
    }

    private Invoice invoice(Client client, Date date, float total, String type, String status) {
        // The payment term is always 30 days from now, whatever date the invoice carries.
        Calendar term = Calendar.getInstance();
        term.add(Calendar.DATE, 30);
        realm.beginTransaction();
        Invoice invoice = realm.createObject(Invoice.class, UUID.randomUUID().toString());
        invoice.setClient(client);
        invoice.setClientGuid(client.getGuid());
        invoice.setClientName(client.getDenumire());
        invoice.setInvoiceType(type);
        invoice.setDate(date);
        // Every test invoice takes the series in use for "Factura", whatever its type.
        invoice.setSeries(db.GetUtilizedSeries1("Factura"));
        invoice.setTermenPlata(term.getTime());
        invoice.setTotalValue(total);
        invoice.setStatus(status);
        invoice.setCumparatorGuid(db.cumparatorGuid);
        invoice.setGuid(UUID.randomUUID().toString());
        realm.commitTransaction();
        return invoice;
    }

    private void line(Invoice invoice, String name, int quantity, float price) {
        realm.beginTransaction();
        InvoiceProduct p = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());
        p.setProductName(name);
        p.setQuantity(quantity);
        p.setPrice(price);
        // Line value is quantity times price; for example 2 × 50 = 100 plus 1 × 19 = 19 makes the
        // 119 invoice in the first test.
        p.setValue(quantity * price);
        p.setCumparatorGuid(db.cumparatorGuid);
        p.setInvoiceGuid(invoice.getGuid());
        p.setGuid(UUID.randomUUID().toString());
        realm.commitTransaction();
    }

    /** As Receipts' save does: the link row to the invoice, then the receipt under the same guid. */
    private Receipt receipt(Client client, Invoice invoice, float value, String status) {
        return receipt(client, invoice, value, status, new Date());
    }

    private Receipt receipt(Client client, Invoice invoice, float value, String status, Date date) {
        // The receipt guid is made first so the link row can refer to the receipt before the
        // receipt is created.
        String receiptGuid = UUID.randomUUID().toString();
        realm.beginTransaction();
        ReceiptInvoice ri = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
        ri.setReceiptGuid(receiptGuid);
        ri.setInvoiceGuid(invoice.getGuid());
        // The link row stores the invoice total next to the amount applied to it.
        ri.setInvoiceTotalValue(invoice.getTotalValue());
        ri.setValue(value);
        ri.setCumparatorGuid(db.cumparatorGuid);
        ri.setGuid(UUID.randomUUID().toString());
        Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());
        receipt.setIncasarePlata("Incasare");
        receipt.setClient(client);
        receipt.setClientGuid(client.getGuid());
        receipt.setClientName(client.getDenumire());
        receipt.setTipDocument("Chitanta");
        receipt.setDate(date);
        receipt.setValue(value);
        receipt.setStatus(status);
        receipt.setCumparatorGuid(db.cumparatorGuid);
        receipt.setGuid(receiptGuid);
        realm.commitTransaction();
        return receipt;
    }

    /**
     * Returns null when no client has that name, unlike client(), which throws.
     */
    private static Client2 find(ArrayList<Client2> list, String name) {
        return list.stream().filter(c -> name.equals(c.getDenumire())).findFirst().orElse(null);
    }

    /**
     * Returns null when no product has that name.
     */
    private static Product find(java.util.List<Product> list, String name) {
        return list.stream().filter(p -> name.equals(p.getDenumire())).findFirst().orElse(null);
    }
}
