/*
 * Robolectric tests that drive the cash register screen through the App and FirmsTest helpers,
 * then check the rows it shows, the Receipt records stored in Realm and the exported PDF and Excel
 * files. Most tests call setUp first, which enters an in of 100 and an out of 30 through the form
 * by way of addOperation, addBeneficiar and pickBeneficiar. Those helpers share the picker field:
 * addBeneficiar must run before picker(), beneficiarRow or pickBeneficiar in the same test,
 * because it is the only method that sets it. rows() turns the list into strings so whole screens
 * can be compared at once.
 */
package com.dalrizo.facturafree;

import static com.dalrizo.facturafree.FirmsTest.menu;
import static com.dalrizo.facturafree.FirmsTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import DataEntities.Client;
import DataEntities.Receipt;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.ReceiptNir2;
import PrivaRa.Series2;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** The cash register (nav_regdecasa): list with running balance, filter, export, add/edit/view/delete, beneficiaries. */
@RunWith(RobolectricTestRunner.class)
public class RegistruDeCasaTest {

    private BaseActivity1 a;
    /**
     * Holds the beneficiary picker dialog captured by the latest addBeneficiar call; it stays null
     * until then, so picker() would throw a NullPointerException.
     */
    private Dialog picker;

    private RecyclerView picker() {
        return picker.findViewById(R.id.lstBeneficiari);
    }

    /** Starts the app, opens the register and enters an in of 100 and an out of 30 through the form. */
    private void setUp() {
        // setUp is an ordinary method, not a JUnit fixture, so tests that need an empty register
        // start the app themselves instead of calling it.
        a = App.start();
        App.nav(a, R.id.nav_regdecasa);
        assertEquals("Registru de casa", App.title(a));
        // Saving leaves the form on the new document's own view, titled with its number, so
        // imgBack is needed to return to the list before the fab can be pressed again.
        addOperation(false, "Ion Pop", "Casier", "1", "100", "Aport numerar");
        assertEquals("Dispozitie de incasare 1", App.title(a));
        App.click(a, R.id.imgBack);
        addOperation(true, "Ana Dan", "Sofer", "2", "30", "Combustibil");
        assertEquals("Dispozitie de plata 2", App.title(a));
        App.click(a, R.id.imgBack);
    }

    /**
     * With plata false the form's default type is kept, and setUp shows that default produces a
     * "Dispozitie de incasare". Each call adds a new beneficiary before picking it, so reusing a
     * name leaves duplicates in the picker and beneficiarRow returns the first one.
     */
    private void addOperation(boolean plata, String beneficiar, String functia, String number, String sum, String text) {
        App.click(a, R.id.fab);
        if (plata) {
            App.click(a, R.id.rbtnPlata);
        }
        // The beneficiary has to be picked before saving; without one the form refuses with
        // "Selectati beneficiarul!", as operationWithoutBeneficiaryNumberOrSumIsRefused shows.
        addBeneficiar(beneficiar, functia);
        pickBeneficiar(beneficiar);
        App.type(a, R.id.tbxNumber, number);
        App.type(a, R.id.tbxSuma, sum);
        App.type(a, R.id.tbxExplicatie, text);
        App.click(a, R.id.imgSave);
    }

    /** Opens the beneficiary picker from the form and adds one through its dialog. */
    private void addBeneficiar(String name, String functia) {
        App.click(a, R.id.tvBeneficiar);
        // The tap opens the picker, so the latest dialog at this point is the picker itself, and
        // it is kept for the later lookups.
        picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btnAdd).performClick();
        App.idle();
        // After btnAdd and idling, the latest dialog is the add dialog on top of the picker, not
        // the picker.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.tbxName)).setText(name);
        ((EditText) add.findViewById(R.id.tbxFunctia)).setText(functia);
        add.findViewById(R.id.btnSave).performClick();
        // Once saved, the new name is expected as a row in the still-open picker;
        // manageBeneficiaries counts two rows after two adds.
        App.idle();
    }

    /** Taps the beneficiary's row in the open picker. */
    private void pickBeneficiar(String name) {
        // Tapping the row selects the beneficiary for the form, which then shows the name in
        // tvBeneficiar.
        beneficiarRow(name).findViewById(R.id.item).performClick();
        App.idle();
    }

    private View beneficiarRow(String name) {
        RecyclerView lst = picker();
        // Linear scan that returns the first row whose tvName equals the name exactly.
        for (int i = 0; i < lst.getAdapter().getItemCount(); i++) {
            View row = FirmsTest.row(lst, i).itemView;
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not in the picker");
    }

    /** Texts of the register's rows as shown: balance rows "Sold ...", operation rows "document | sign sum". */
    private List<String> rows() {
        ListView lst = a.mainView.findViewById(R.id.lstRecipts);
        List<String> out = new ArrayList<>();
        // The adapter is checked on every pass, so a list with no adapter yields an empty list
        // instead of throwing. A row that has tvSumMonth is a balance row; any other row is built
        // as document plus " | " plus total, for example "Dispozitie de plata 2 | - 30.00 Lei".
        for (int i = 0; lst.getAdapter() != null && i < lst.getAdapter().getCount(); i++) {
            // Passing a null convertView inflates a fresh view for each position, whether or not
            // the ListView has laid that row out.
            View v = lst.getAdapter().getView(i, null, lst);
            TextView sum = v.findViewById(R.id.tvSumMonth);
            out.add(sum != null ? sum.getText().toString()
                    : ((TextView) v.findViewById(R.id.tvDocument)).getText() + " | " + ((TextView) v.findViewById(R.id.tvTotal)).getText());
        }
        return out;
    }

    /**
     * Indexes count balance rows too, so 0 is "Sold initial" and the first operation is at 1.
     */
    private void tapRow(int i) {
        ListView lst = a.mainView.findViewById(R.id.lstRecipts);
        lst.getAdapter().getView(i, null, lst).findViewById(R.id.item).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));  // a Chitanta shows after 3 s
    }

    private String text(int id) {
        return ((TextView) a.mainView.findViewById(id)).getText().toString();
    }

    @Test
    public void addCashOperationsListedWithRunningBalance() {
        setUp();
        // The running balance is 0 + 100 - 30 = 70, and the header's tvRegDeCasa shows the same
        // final figure.
        assertEquals("[Sold initial - 0.00 Lei, Dispozitie de incasare 1 | + 100.00 Lei, Dispozitie de plata 2 | - 30.00 Lei, Sold final - 70.00 Lei]",
                rows().toString());
        assertEquals("70.00 Lei", text(R.id.tvRegDeCasa).trim());
        // The number typed as "2" in the form is found here as the stored DocumentNumber 2.
        Receipt out = Realm.getDefaultInstance().where(Receipt.class).equalTo("DocumentNumber", 2).findFirst();
        assertEquals("Plata", out.getIncasarePlata());
        assertEquals("Ana Dan", out.getClientName());
        assertEquals("Combustibil", out.getReprezentand());
        assertEquals("OperatiuneCasa", out.getStatus());
        assertEquals("Firma Demo", out.getFirm().getFirmName());
        assertEquals(30f, out.getValue(), 0.001);
    }

    @Test
    public void operationWithoutBeneficiaryNumberOrSumIsRefused() {
        a = App.start();
        App.nav(a, R.id.nav_regdecasa);
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxNumber, "5");
        App.type(a, R.id.tbxSuma, "10");
        App.click(a, R.id.imgSave);
        assertEquals("Selectati beneficiarul!", message());
        addBeneficiar("Ion Pop", "Casier");
        pickBeneficiar("Ion Pop");
        assertEquals("Ion Pop", text(R.id.tvBeneficiar));
        // Typing an empty string clears the field, so only the number is missing on this save.
        App.type(a, R.id.tbxNumber, "");
        App.click(a, R.id.imgSave);
        assertEquals("Completati numarul operatiunii!", message());
        App.type(a, R.id.tbxNumber, "5");
        App.type(a, R.id.tbxSuma, "");
        App.click(a, R.id.imgSave);
        assertEquals("Completati suma operatiunii de casa!", message());
        // No Receipt exists, so none of the refused saves wrote anything.
        assertEquals(0, Realm.getDefaultInstance().where(Receipt.class).findAll().size());
    }

    @Test
    public void viewEditAndDeleteCashOperation() {
        setUp();
        // Row 0 is "Sold initial", row 1 the in of 100 and row 2 the out of 30.
        tapRow(2);  // the out of 30
        assertEquals("Dispozitie de plata 2", App.title(a));
        assertEquals("Ana Dan", text(R.id.tvBeneficiar));
        assertEquals("Plata", text(R.id.tvTipOperatiune));
        App.click(a, R.id.imgEdit);
        assertEquals("Editare operatiune", App.title(a));
        App.type(a, R.id.tbxSuma, "45.5");
        App.click(a, R.id.imgSave);
        // Only the prefix is checked, so any formatting after 45.5 in tvSuma still passes.
        assertTrue(text(R.id.tvSuma), text(R.id.tvSuma).startsWith("45.5"));
        assertEquals(45.5f, Realm.getDefaultInstance().where(Receipt.class).equalTo("DocumentNumber", 2).findFirst().getValue(), 0.001);

        App.click(a, R.id.imgMenu);
        menu(R.id.action_delete);
        App.confirm();
        assertEquals("Operatiunea de casa a fost stearsa cu success!", ShadowToast.getTextOfLatestToast());
        assertNull(Realm.getDefaultInstance().where(Receipt.class).equalTo("DocumentNumber", 2).findFirst());
        // With the out of 30 gone the balance is 0 + 100 = 100, and the list is left with 3 rows:
        // initial balance, the in and the final balance.
        assertEquals("100.00 Lei", text(R.id.tvRegDeCasa).trim());
        assertEquals(3, rows().size());
    }

    @Test
    public void collectionAndPaymentRowsOpenTheirDocuments() {
        setUp();
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        db.AddReceipt(receipt2("Incasare", "Chitanta", 7, 50f, "Client X"));
        db.AddPlata(receipt2("Plata", "Dispozitie de plata", 8, 20f, "Furnizor Y"));
        db.AddReceipt(receipt2("Incasare", "Cec", 9, 0f, "Client Z"));
        App.nav(a, R.id.nav_incasari_plati);  // Client Z's Cec opened from the collections list is not the next one shown
        ListView list = ((androidx.viewpager.widget.ViewPager) a.mainView.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.lstInvoices);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View r = list.getAdapter().getView(i, null, list);
            if (r.findViewById(R.id.tvClientName) != null && ((TextView) r.findViewById(R.id.tvClientName)).getText().toString().equals("Client Z")) r.findViewById(R.id.item).performClick();
        }
        assertEquals("Cec 9", App.title(a));
        App.nav(a, R.id.nav_regdecasa);
        List<String> rows = rows();
        // The final balance is 0 + 100 - 30 + 50 - 20 = 100; the Cec of value 0 leaves it
        // unchanged.
        assertEquals(rows.toString(), "Sold final - 100.00 Lei", rows.get(rows.size() - 1));
        // The Chitanta row shows the series name CHT that receipt2 attaches before its number.
        assertTrue(rows.toString(), rows.contains("Chitanta CHT 7 | + 50.00 Lei"));
        tapRow(rows.indexOf("Chitanta CHT 7 | + 50.00 Lei"));
        assertTrue(App.title(a), !App.title(a).equals("Registru de casa"));
        // The tapped row opens the collection in the receipts module, whose selected document is
        // this Chitanta.
        assertEquals("Chitanta", a.receipts.selectedInvoice.getTipDocument());
        App.nav(a, R.id.nav_regdecasa);
        // rows() is read again because navigating back rebuilds the list.
        tapRow(rows().indexOf("Dispozitie de plata 8 | - 20.00 Lei"));
        assertEquals(8, a.plati.selectedInvoice.getDocumentNumber());
        assertTrue(App.title(a), !App.title(a).equals("Registru de casa"));
    }

    /**
     * Builds a detached Receipt2 with a fixed client guid "-", status "Emisa", empty invoice and
     * NIR lists and a random guid. Only a "Chitanta" gets a Series2, named CHT.
     */
    private Receipt2 receipt2(String inOut, String doc, int number, float value, String name) {
        Receipt2 r = new Receipt2();
        r.setIncasarePlata(inOut);
        r.setTipDocument(doc);
        r.setDocumentNumber(number);
        r.setValue(value);
        r.setDate(new Date());
        r.setClientName(name);
        r.setClientGuid("-");
        r.setReprezentand("Plata factura");
        r.setStatus("Emisa");
        if (doc.equals("Chitanta")) {
            Series2 s = new Series2();
            s.setDocumentName("Chitanta");
            s.setSeriesName("CHT");
            r.setSeries(s);
        }
        r.setReceiptInvoices(new ArrayList<ReceiptInvoice2>());
        r.setReceiptNirs(new ArrayList<ReceiptNir2>());
        r.setGuid(java.util.UUID.randomUUID().toString());
        return r;
    }

    @Test
    public void filterByTypeAndQuickSearchByNumber() {
        setUp();
        App.click(a, R.id.imgSerarch);
        choose(R.id.cbxIncasarePlata, "Plata");
        App.click(a, R.id.imgSave);
        // The filtered list keeps its own running balance, 0 - 30 = -30.
        assertEquals("[Sold initial - 0.00 Lei, Dispozitie de plata 2 | - 30.00 Lei, Sold final - -30.00 Lei]", rows().toString());
        assertEquals("70.00 Lei", text(R.id.tvRegDeCasa).trim());  // the register's balance ignores filters

        App.click(a, R.id.imgSerarch);
        // "Toate" clears the type filter, and number 1 leaves three rows: initial balance, the in
        // of 100 and the final balance.
        choose(R.id.cbxIncasarePlata, "Toate");
        App.type(a, R.id.tbxNumber, "1");
        App.click(a, R.id.imgSave);
        assertEquals(3, rows().size());
        // quick search: tap the Numar chip, type another number, search
        View chip = a.mainView.findViewById(R.id.layoutFiltreActiveList);
        ((android.view.ViewGroup) chip).getChildAt(0).findViewById(R.id.cardviewItem).performClick();
        App.type(a, R.id.tbxClientNumber, "2");
        App.click(a, R.id.btnSearch1);
        assertEquals("[Sold initial - 0.00 Lei, Dispozitie de plata 2 | - 30.00 Lei, Sold final - -30.00 Lei]", rows().toString());

        App.click(a, R.id.imgSerarch);
        App.type(a, R.id.tbxNumber, "");
        // A minimum of 50 drops the out of 30, so only the in of 100 remains and it sets the final
        // balance.
        App.type(a, R.id.tbxSumaMin, "50");
        App.click(a, R.id.imgSave);
        assertEquals("[Sold initial - 0.00 Lei, Dispozitie de incasare 1 | + 100.00 Lei, Sold final - 100.00 Lei]", rows().toString());
    }

    /**
     * Items are compared through String.valueOf, so adapters holding non-String items match on
     * their toString. App.idle lets the selection listener run, and a missing value fails the test
     * with an AssertionError.
     */
    private void choose(int spinnerId, String value) {
        Spinner s = a.mainView.findViewById(spinnerId);
        SpinnerAdapter ad = s.getAdapter();
        for (int i = 0; i < ad.getCount(); i++) {
            if (String.valueOf(ad.getItem(i)).equals(value)) {
                s.setSelection(i);
                App.idle();
                return;
            }
        }
        throw new AssertionError(value);
    }

    @Test
    public void exportRegisterPdfAndExcel() throws Exception {
        setUp();
        // The extra payment has value 0, so the register balance stays at 70.
        new RealmDatabaseHandler(a).AddPlata(receipt2("Plata", "Chitanta", 9, 0f, "Furnizor Z"));  // stored without a series
        App.nav(a, R.id.nav_regdecasa);
        App.click(a, R.id.imgMenu);
        menu(R.id.action_exportpdf);
        File pdf = new File(a.getFilesDir(), "Registru_De_Casa.pdf");
        assertTrue(pdf.exists());
        try (PDDocument doc = PDDocument.load(pdf)) {
            String txt = new PDFTextStripper().getText(doc);
            // The balance is checked only loosely, as any "70" in the extracted text.
            assertTrue(txt, txt.contains("Ion Pop") && txt.contains("Ana Dan") && txt.contains("Furnizor Z") && txt.contains("70"));
        }
        // Each export is expected to start a chooser; getNextStartedActivity consumes that intent,
        // so the later check sees only the one started by the Excel export.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());

        App.click(a, R.id.imgMenu);
        menu(R.id.action_exportexcel);
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(new File(a.getFilesDir(), "Registru_De_Casa.xls")).getSheet(0);
        // Row 6 holds the first operation: column 0 the name, 1 the document type, 2 in or out, 3
        // the number and 5 the sum; column 4 is not checked in the data rows.
        assertEquals("Ion Pop|Dispozitie de incasare|Incasare|1|100.00",
                sheet.getCell(0, 6).getContents() + "|" + sheet.getCell(1, 6).getContents() + "|" + sheet.getCell(2, 6).getContents()
                        + "|" + sheet.getCell(3, 6).getContents() + "|" + sheet.getCell(5, 6).getContents());
        assertEquals("Ana Dan|Plata|30.00", sheet.getCell(0, 7).getContents() + "|" + sheet.getCell(2, 7).getContents() + "|" + sheet.getCell(5, 7).getContents());
        // The operations follow in the order they were stored, one per row, and the number cell
        // here carries a leading space.
        assertEquals("Furnizor Z| 9", sheet.getCell(0, 8).getContents() + "|" + sheet.getCell(3, 8).getContents());
        // The balance line is at row 10, with its label in column 4 and the amount in column 5.
        assertEquals("Sold casa: ", sheet.getCell(4, 10).getContents());
        assertEquals("70.00 Lei", sheet.getCell(5, 10).getContents());
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void manageBeneficiaries() {
        a = App.start();
        App.nav(a, R.id.nav_regdecasa);
        App.click(a, R.id.fab);
        addBeneficiar("Ion Pop", "Casier");
        addBeneficiar("Ana Dan", "Sofer");
        // The picker stays open across both adds, so it lists both beneficiaries.
        assertEquals(2, picker().getAdapter().getItemCount());

        beneficiarRow("Ana Dan").findViewById(R.id.btnEdit).performClick();
        App.idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Sofer", ((EditText) edit.findViewById(R.id.tbxFunctia)).getText().toString());
        ((EditText) edit.findViewById(R.id.tbxFunctia)).setText("Contabil");
        edit.findViewById(R.id.btnSave).performClick();
        App.idle();
        // The row shows the function followed by "CI - Carte identitate" and two trailing spaces,
        // compared exactly.
        assertEquals("Contabil CI - Carte identitate  ",
                ((TextView) beneficiarRow("Ana Dan").findViewById(R.id.tvFunctia)).getText().toString());

        beneficiarRow("Ion Pop").findViewById(R.id.btnDelete).performClick();
        App.idle();
        // Deleting asks for confirmation first, so the count only drops after App.confirm.
        App.confirm();
        assertEquals(1, picker().getAdapter().getItemCount());
        List<Client> left = new RealmDatabaseHandler(a).GetBeneficiariList();
        assertEquals(1, left.size());
        // The remaining beneficiary's function is read back from the Client's RegCom field, which
        // holds the edited value.
        assertEquals("Contabil", left.get(0).getRegCom());
    }
}
