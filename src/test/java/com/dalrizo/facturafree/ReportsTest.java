package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import DataEntities.Client;
import DataEntities.CoteTva;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Receipt;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** PDF documents and list reports: the templates filled through the JasperReports bridge. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private BaseActivity1 a;
    private Invoice invoice;

    /** An invoice FACT 457 to Omega Trading SRL: 2 x 100 Lei at 19 % VAT, 238.00 Lei in all. */
    @Before
    public void setUp() {
        a = App.start();
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        db.AddClient("RO777", "Omega Trading SRL", "", "", "Iasi", "Iasi", "Str. C 3", "Romania", "", "", "", "", "",
                true, db.cumparatorGuid);
        Client client = db.GetClientsList2().stream().filter(c -> c.getDenumire().equals("Omega Trading SRL")).findFirst().get();
        CoteTva vat = db.GetCoteTvaList1().stream().filter(c -> c.getCotaTva() == 19).findFirst().get();
        Calendar term = Calendar.getInstance();
        term.add(Calendar.DATE, 15);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        invoice = realm.createObject(Invoice.class, UUID.randomUUID().toString());
        invoice.setClient(client);
        invoice.setClientGuid(client.getGuid());
        invoice.setClientName(client.getDenumire());
        invoice.setFirm(db.GetFirstFirm());
        invoice.setFirmGuid(db.GetFirstFirm().getGuid());
        invoice.setInvoiceType("OUT");
        invoice.setDate(new Date());
        invoice.setTermenPlata(term.getTime());
        invoice.setSeries(db.GetUtilizedSeries1("Factura"));
        invoice.setInvoiceNumber(457);
        invoice.setValue(200f);
        invoice.setTva(38f);
        invoice.setTotalValue(238f);
        invoice.setStatus("Emisa");
        invoice.setIntocmitDeUserName("Ana Pop");
        invoice.setCumparatorGuid(db.cumparatorGuid);
        invoice.setGuid(UUID.randomUUID().toString());
        InvoiceProduct line = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());
        line.setProductName("Cablu UTP");
        line.setUnitateMasura("buc");
        line.setQuantity(2);
        line.setPrice(100f);
        line.setVat(vat);
        line.setInvoiceGuid(invoice.getGuid());
        line.setCumparatorGuid(db.cumparatorGuid);
        line.setGuid(UUID.randomUUID().toString());
        realm.commitTransaction();
    }

    /** Viewing an invoice (the list row's tap: selectedInvoice, then VizFactura) writes report.pdf. */
    @Test
    public void viewingAnInvoiceWritesItsPdf() throws Exception {
        App.nav(a, R.id.nav_facturi);
        a.invoices.selectedInvoice = invoice;
        a.invoices.VizFactura();

        String pdf = text(new File(a.getFilesDir(), "Factura/report.pdf"));
        assertTrue(pdf, pdf.contains("457"));
        assertTrue(pdf, pdf.contains("Omega Trading SRL"));
        assertTrue(pdf, pdf.contains("Cablu UTP"));
        assertTrue(pdf, pdf.contains("238.00"));
    }

    /** The invoice list's "Export PDF" writes Lista_Facturi.pdf and offers it to a PDF viewer. */
    @Test
    public void invoiceListExportsToPdf() throws Exception {
        App.nav(a, R.id.nav_facturi);
        App.click(a, R.id.imgMenu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_exportpdf));
        App.idle();

        String pdf = text(new File(a.getFilesDir(), "Lista_Facturi.pdf"));
        assertTrue(pdf, pdf.contains("457") && pdf.contains("Omega Trading SRL") && pdf.contains("238.00"));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("Lista_Facturi.pdf"));
    }

    /** Viewing a receipt (the receipts list row's tap) writes report.pdf with the amount in words. */
    @Test
    public void viewingAReceiptWritesItsPdfWithTheAmountInWords() throws Exception {
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());
        receipt.setIncasarePlata("Incasare");
        receipt.setClient(invoice.getClient());
        receipt.setClientGuid(invoice.getClientGuid());
        receipt.setClientName(invoice.getClientName());
        receipt.setFirm(db.GetFirstFirm());
        receipt.setFirmGuid(db.GetFirstFirm().getGuid());
        receipt.setTipDocument("Chitanta");
        receipt.setSeries(db.GetUtilizedSeries1("Chitanta"));
        receipt.setDocumentNumber(31);
        receipt.setDate(new Date());
        receipt.setValue(238f);
        receipt.setReprezentand("Incasare Factura FACT 457");
        receipt.setStatus("Emisa");
        receipt.setCumparatorGuid(db.cumparatorGuid);
        receipt.setGuid(UUID.randomUUID().toString());
        realm.commitTransaction();

        App.nav(a, R.id.nav_incasari_plati);
        a.receipts.selectedInvoice1 = null;
        a.receipts.selectedInvoice = receipt;
        a.receipts.VizFactura();

        String pdf = text(new File(a.getFilesDir(), "Factura/report.pdf")).replaceAll("\\s+", " ");
        assertTrue(pdf, pdf.contains("238.00 Lei adica, doua sute treizeci si opt de lei"));
        assertTrue(pdf, pdf.contains("Omega Trading SRL") && pdf.contains("31"));
    }

    private static String text(File pdf) throws Exception {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(doc);
        }
    }
}
