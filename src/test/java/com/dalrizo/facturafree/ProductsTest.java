/*
 * Robolectric tests for the products screen. Most tests enter two products through the add form
 * via open(), then check the list, detail, edit, delete, filter, export and picker flows. They
 * read screen text, the Realm data returned by RealmDatabaseHandler, and the files the export menu
 * writes. The field a is reassigned by every test, so add, product and enterNirAndInvoice work
 * only after open() or App.start(). The stock-history test writes its incoming and outgoing
 * documents straight into Realm instead of going through their forms.
 */
package com.dalrizo.facturafree;

import static com.dalrizo.facturafree.ProdUi.cell;
import static com.dalrizo.facturafree.ProdUi.count;
import static com.dalrizo.facturafree.ProdUi.pdfText;
import static com.dalrizo.facturafree.ProdUi.row;
import static com.dalrizo.facturafree.ProdUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DataEntities.Client;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.Supplier;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** Products (issue 15, JOBS B3): nav_produse. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * Activity under test, set by open() or App.start() at the start of each test.
     */
    BaseActivity1 a;

    /** Starts the app, opens Produse and enters "Paine" and "Apa" through the form. */
    private void open() {
        a = App.start();
        App.nav(a, R.id.nav_produse);
        // The second product sorts before the first by name, so list row 0 is the one added last.
        add("Paine", "buc", "3.5");
        add("Apa", "L", "2.5");
    }

    private void add(String name, String unit, String price) {
        // Fills only name, unit and price; every other form field keeps what the form starts with,
        // and that is what the tax-rate assertion in the listing test reads.
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxDenumire, name);
        App.type(a, R.id.tbxUnitateMasura, unit);
        App.type(a, R.id.tbxPrice, price);
        App.click(a, R.id.imgSave);
    }

    private Product product(String name) {
        // Linear scan over all stored products by exact name; returns null when none matches,
        // which the delete test relies on.
        for (Product p : new RealmDatabaseHandler(a).GetProductsList1()) {
            if (p.getDenumire().equals(name)) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void addsProductsAndListsThemByName() {
        open();
        assertEquals("Produse", App.title(a));
        // Row 0 holds the product added second and row 1 the one added first, which shows the list
        // is ordered by name and not by insertion.
        assertEquals(2, count(a, R.id.lstItems));
        assertEquals("Apa", text(row(a, R.id.lstItems, 0), R.id.title));
        assertEquals("2.5 Lei", text(row(a, R.id.lstItems, 0), R.id.tvPrice));
        assertEquals("Paine", text(row(a, R.id.lstItems, 1), R.id.title));
        // No tax rate was typed in add(), so this checks the rate the form stores when none is
        // chosen.
        assertEquals("19 %", product("Paine").getCotaTvaName());
        assertEquals("Produs adaugat cu success!", ProdUi.snackbar(a));
    }

    @Test
    public void refusesPriceNotNumberAndMissingName() {
        a = App.start();
        App.nav(a, R.id.nav_produse);
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxDenumire, "Apa");
        // A price containing letters must be refused with the field error on tbxPrice.
        App.type(a, R.id.tbxPrice, "doi lei");
        App.click(a, R.id.imgSave);
        assertEquals("Pretul trebuie sa fie numar intreg sau numar intreg cu x zecimale!", App.error(a, R.id.tbxPrice).toString());
        // Second attempt: a valid price with an empty name must trip the name check instead.
        App.type(a, R.id.tbxDenumire, "");
        App.type(a, R.id.tbxPrice, "2");
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti Denumirea Produsului!", App.error(a, R.id.tbxDenumire).toString());
        // Neither refused attempt may have stored a product.
        assertTrue(new RealmDatabaseHandler(a).GetProductsList1().isEmpty());
    }

    @Test
    public void viewsAndEditsProduct() {
        open();
        row(a, R.id.lstItems, 0).findViewById(R.id.item).performClick();
        App.idle();
        assertEquals("Apa", text(a, R.id.tvDenumire));
        // No document has moved stock yet, so the product shows 0.
        assertEquals("Cant. Stock: 0", text(a, R.id.tvStock));
        App.click(a, R.id.imgEdit);
        App.type(a, R.id.tbxPrice, "3");
        App.type(a, R.id.tbxDenumire, "Apa plata");
        App.click(a, R.id.imgSave);
        assertEquals("Apa plata", text(a, R.id.tvDenumire));
        // The typed "3" comes back formatted as a float, 3.0.
        assertEquals("3.0 Lei", text(a, R.id.tvPrice));
        assertEquals(3.0f, product("Apa plata").getPrice(), 0f);
    }

    @Test
    public void deletesProduct() {
        open();
        // Row 1 is the product added first, the one whose lookup must return null afterwards.
        row(a, R.id.lstItems, 1).findViewById(R.id.item).performClick();
        App.idle();
        App.click(a, R.id.imgDelete);
        App.confirm();
        assertEquals("Produsul a fost sters cu sucess!", ProdUi.snackbar(a));
        assertEquals(1, count(a, R.id.lstItems));
        assertNull(product("Paine"));
    }

    @Test
    public void stockHistoryShowsNirInInvoiceOutAndStockLeft() throws Exception {
        open();
        Product apa = product("Apa");
        // Brings 10 units in and takes 3 out, so the expected stock is 10 - 3 = 7.
        enterNirAndInvoice(apa.getGuid());
        row(a, R.id.lstItems, 0).findViewById(R.id.item).performClick();
        App.idle();
        assertEquals("Cant. Stock: 7", text(a, R.id.tvStock));
        App.click(a, R.id.btnIstoricProdus);
        assertEquals("Stock Produs: 7", text(a, R.id.tvStock));
        assertEquals(2, count(a, R.id.lstIstoricProdus));
        // History rows list the NIR first with running stock 10, then the invoice with 7.
        assertEquals("Furnizor Aqua SRL", text(row(a, R.id.lstIstoricProdus, 0), R.id.tvIntrareIesire));
        assertEquals("Stock 10", text(row(a, R.id.lstIstoricProdus, 0), R.id.tvCantLaCareSaAjuns));
        assertEquals("Client Magazin SA", text(row(a, R.id.lstIstoricProdus, 1), R.id.tvIntrareIesire));
        assertEquals("Stock 7", text(row(a, R.id.lstIstoricProdus, 1), R.id.tvCantLaCareSaAjuns));

        ProdUi.menu(a, R.id.action_exportexcel);
        File xls = new File(a.getFilesDir(), "Istoric_Produs.xls");
        // Column 1 of row 2 holds the current stock. Row 5 is the NIR line with +10 in column 4.
        // Row 6 is the invoice line, with series and number in column 3, -3 in column 4 and
        // running stock 7 in column 6.
        assertEquals("7", cell(xls, 1, 2));
        assertEquals("+ 10", cell(xls, 4, 5));
        assertEquals("FACT 1", cell(xls, 3, 6));
        assertEquals("- 3", cell(xls, 4, 6));
        assertEquals("7", cell(xls, 6, 6));

        ProdUi.menu(a, R.id.action_exportpdf);
        String pdf = pdfText(new File(a.getFilesDir(), "Istoric_Produs.pdf"));
        assertTrue(pdf, pdf.contains("Aqua SRL") && pdf.contains("Magazin SA") && pdf.contains("Apa"));
    }

    /** A NIR bringing in 10 of the product and an OUT invoice taking out 3, as the Nirs/Invoices forms store them. */
    private void enterNirAndInvoice(String productGuid) {
        // Everything below is written in one Realm transaction on the default instance; the
        // product screen reads the committed objects when it is opened next.
        Realm realm = Realm.getDefaultInstance();
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        realm.beginTransaction();
        Supplier s = realm.createObject(Supplier.class, UUID.randomUUID().toString());
        s.setName("Aqua SRL");
        s.setCumparatorGuid("-");
        s.setGuid(UUID.randomUUID().toString());
        Nir nir = realm.createObject(Nir.class, UUID.randomUUID().toString());
        nir.setSupplier(s);
        // Dated one day back so the NIR comes before the invoice, which is dated now; the history
        // expects it in row 0.
        nir.setDate(new Date(System.currentTimeMillis() - 86400000L));
        nir.setSupplierInvoiceSeries("AQ");
        nir.setSupplierInvoiceNumber(55);
        nir.setCumparatorGuid("-");
        nir.setGuid(UUID.randomUUID().toString());
        NirProduct np = realm.createObject(NirProduct.class, UUID.randomUUID().toString());
        // Fetches the stored product by guid so the NIR line links to the same record the list
        // shows.
        np.setProduct(db.GetProductByGuid(productGuid));
        np.setQuantity(10);
        np.setPrice(2f);
        // NIR and invoice lines point to their documents by guid string, so each parent's guid
        // must be set before the child reads it.
        np.setNirGuid(nir.getGuid());
        np.setCumparatorGuid("-");
        np.setGuid(UUID.randomUUID().toString());
        Client c = realm.createObject(Client.class, UUID.randomUUID().toString());
        c.setDenumire("Magazin SA");
        c.setCumparatorGuid("-");
        c.setGuid(UUID.randomUUID().toString());
        Invoice inv = realm.createObject(Invoice.class, UUID.randomUUID().toString());
        inv.setInvoiceType("OUT");
        inv.setClientGuid(c.getGuid());
        // The invoice takes an existing series found by document name and series name; with number
        // 1 this yields the "FACT 1" the export shows.
        inv.setSeries(db.GetSeriesByDocNameAndName("Factura", "FACT"));
        inv.setInvoiceNumber(1);
        inv.setDate(new Date());
        inv.setCumparatorGuid("-");
        inv.setGuid(UUID.randomUUID().toString());
        InvoiceProduct ip = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());
        ip.setProductGuid(productGuid);
        ip.setInvoiceGuid(inv.getGuid());
        ip.setQuantity(3);
        ip.setPrice(2.5f);
        ip.setCumparatorGuid("-");
        ip.setGuid(UUID.randomUUID().toString());
        realm.commitTransaction();
        // setSeries accepts null without error, so this check after the commit is what shows the
        // series lookup found one.
        assertNotNull(inv.getSeries());
    }

    @Test
    public void exportsProductListToPdfAndExcel() throws Exception {
        open();
        ProdUi.menu(a, R.id.action_exportexcel);
        File xls = new File(a.getFilesDir(), "Lista_Produse.xls");
        // Data rows start at row 6, with the name in column 0, the price in column 3 and the stock
        // in column 4, which is 0 because nothing has moved.
        assertEquals("Apa", cell(xls, 0, 6));
        assertEquals("2.5", cell(xls, 3, 6));
        assertEquals("0", cell(xls, 4, 6));
        assertEquals("Paine", cell(xls, 0, 7));
        ProdUi.menu(a, R.id.action_exportpdf);
        String pdf = pdfText(new File(a.getFilesDir(), "Lista_Produse.pdf"));
        assertTrue(pdf, pdf.contains("Apa") && pdf.contains("Paine"));
    }

    @Test
    public void filtersProductsByName() {
        open();
        App.click(a, R.id.imgSerarch);
        assertEquals("Filtrare produse", App.title(a));
        // The lowercase fragment "pai" still matches a name that starts with a capital letter, so
        // the filter ignores case and leaves exactly one product.
        App.type(a, R.id.tbxDenumire, "pai");
        App.click(a, R.id.imgSave);
        assertEquals(1, count(a, R.id.lstItems));
        assertEquals("Paine", text(row(a, R.id.lstItems, 0), R.id.title));
        App.click(a, R.id.imgSerarch);
        // Reset from the filter form must bring both products back.
        App.click(a, R.id.imgReset);
        assertEquals(2, count(a, R.id.lstItems));
    }

    @Test
    public void picksProductForInvoiceLine() {
        open();
        App.nav(a, R.id.nav_facturi);
        App.click(a, R.id.fab);
        App.click(a, R.id.btnAddInvoiceProduct);
        // Tapping the product field of an invoice line opens the products list as a picker, with
        // the list's own title.
        App.click(a, R.id.lblProductName);
        assertEquals("Produse", App.title(a));
        // tvSelect, not the row's item view, sends the product back to the invoice line; row 1 is
        // the product priced 3.5.
        row(a, R.id.lstItems, 1).findViewById(R.id.tvSelect).performClick();
        App.idle();
        assertEquals("Paine", text(a, R.id.lblProductName));
        assertEquals("3.5", text(a, R.id.tbxPrice));
    }

    @Test
    public void picksProductForNirLine() {
        open();
        App.nav(a, R.id.nav_nir);
        App.click(a, R.id.fab);
        App.click(a, R.id.btnAddInvoiceProduct);
        App.click(a, R.id.lblProductName);
        assertEquals("Produse", App.title(a));
        row(a, R.id.lstItems, 0).findViewById(R.id.tvSelect).performClick();
        App.idle();
        // The NIR line also receives the product's stored price, 2.5.
        assertEquals("Apa", text(a, R.id.lblProductName));
        assertEquals("2.5", text(a, R.id.tbxPrice));
    }
}
