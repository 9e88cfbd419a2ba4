/*
 * Robolectric tests for the stocks module opened from the settings list. Every test calls open(),
 * which starts the app, adds the products Apa and Paine, writes lot LOT-A (10, level 2, Apa) and
 * lot LOT-P (5, level 1, Paine) into Realm in one transaction, and opens "Stocuri". The tests then
 * check the list, viewing and editing a lot, the input checks, PDF and Excel export, and the
 * filter dialog. They read the stored state back through stored() by lot code.
 */
package com.dalrizo.facturafree;

import static com.dalrizo.facturafree.ProdUi.count;
import static com.dalrizo.facturafree.ProdUi.row;
import static com.dalrizo.facturafree.ProdUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import DataEntities.Product;
import DataEntities.Stock;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** Stocks (issue 15, JOBS B4): settings list, entry "Stocuri". */
@RunWith(RobolectricTestRunner.class)
public class StocksTest {

    /**
     * Holds the activity started by open(), which each test calls first. It stays null until then.
     */
    BaseActivity1 a;

    /**
     * Starts the app with products Apa and Paine and a stock lot of each (the app's code creates no
     * lots, so they are entered in Realm), then opens Stocuri from the settings list.
     */
    private void open() throws Exception {
        a = App.start();
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        db.AddProduct("Paine", "buc", 3.5f, null, "19 %", "-");
        db.AddProduct("Apa", "L", 2.5f, null, "19 %", "-");
        Realm realm = Realm.getDefaultInstance();
        // Realm allows createObject and writes to managed objects only inside a write transaction,
        // so both lots are made between begin and commit.
        realm.beginTransaction();
        // Index 1 is paired with LOT-P and index 0 with LOT-A because listsStockLots expects Apa
        // for LOT-A. The product list therefore has to give Apa before Paine, even though Paine is
        // added first.
        lot(realm, "LOT-P", 5, 1, db.GetProductsList1().get(1));
        lot(realm, "LOT-A", 10, 2, db.GetProductsList1().get(0));
        realm.commitTransaction();
        ProdUi.setting(a, "Stocuri");
    }

    private static void lot(Realm realm, String code, int quantity, int level, Product product) throws Exception {
        // The random UUID is the value createObject takes as the object's primary key. A second
        // random UUID is then written to the Guid field.
        Stock s = realm.createObject(Stock.class, UUID.randomUUID().toString());
        s.setProductNumber(code);
        s.setQuantity(quantity);
        s.setSafetyStockLevel(level);
        s.setAddingModifyingDate(new Date());
        set(s, "Product", product);
        set(s, "CumparatorGuid", "-");
        set(s, "Guid", UUID.randomUUID().toString());
    }

    /**
     * The field is looked up on Stock itself and made accessible before it is written. A name that
     * Stock does not declare throws NoSuchFieldException.
     */
    private static void set(Object o, String name, Object value) throws Exception {
        Field f = Stock.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /**
     * Scans every stored lot and returns the first one whose code matches, or null if none does.
     */
    private Stock stored(String code) {
        for (Stock s : Realm.getDefaultInstance().where(Stock.class).findAll()) {
            if (code.equals(s.getProductNumber())) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void listsStockLots() throws Exception {
        open();
        assertEquals("Stock", App.title(a));
        // Two lots, with LOT-A (Apa, quantity 10) in the first row and LOT-P in the second.
        assertEquals(2, count(a, R.id.lstStock));
        assertEquals("LOT-A", text(row(a, R.id.lstStock, 0), R.id.tvProductNumber));
        assertEquals("Apa", text(row(a, R.id.lstStock, 0), R.id.tvProductName));
        assertEquals("10", text(row(a, R.id.lstStock, 0), R.id.tvStockQuantity));
        assertEquals("LOT-P", text(row(a, R.id.lstStock, 1), R.id.tvProductNumber));

        // the lot's product cell opens the barcode dialog, Produse not opened since the start
        row(a, R.id.lstStock, 0).findViewById(R.id.tvProductName).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("LOT-A", ((android.widget.TextView) d.findViewById(R.id.tvCodLot)).getText().toString());
        // No assertion follows. Printing the code only has to complete without throwing.
        d.findViewById(R.id.btnPrintCode).performClick();
    }

    @Test
    public void viewsAndEditsLot() throws Exception {
        open();
        ProdUi.touch(a, R.id.lstStock, 0);
        assertEquals("Vizualizare Stock", App.title(a));
        assertEquals("LOT-A", text(a, R.id.tvCodLot));
        assertEquals("Apa", text(a, R.id.tvProduct));
        // The level of 2 is the one given to LOT-A in open().
        assertEquals("2", text(a, R.id.tvSafetyStockLevel));
        App.click(a, R.id.imgEdit);
        assertEquals("Modificare Stock", App.title(a));
        App.click(a, R.id.btnGenerateCode);
        String code = text(a, R.id.tbxCodLot);
        // The generated code must be exactly 12 digits.
        assertTrue(code, code.matches("\\d{12}"));
        App.type(a, R.id.tbxSafetyStockLevel, "4");
        App.click(a, R.id.imgSave);
        assertEquals("Vizualizare Stock", App.title(a));
        assertEquals(code, text(a, R.id.tvCodLot));
        // The lot is found under its new code with level 4, so the edit replaced LOT-A's code
        // rather than adding a lot.
        assertEquals(4, stored(code).getSafetyStockLevel());
    }

    @Test
    public void refusesLevelNotIntegerAndEmptyLotCode() throws Exception {
        open();
        ProdUi.touch(a, R.id.lstStock, 1);
        App.click(a, R.id.imgEdit);
        // "1.5" fails the integer check for the level, and an empty code fails its own check. Both
        // errors are expected after a single save.
        App.type(a, R.id.tbxSafetyStockLevel, "1.5");
        App.type(a, R.id.tbxCodLot, "");
        App.click(a, R.id.imgSave);
        assertEquals("Cant. Min. Pe Stock trebuie sa fie numar intreg!", App.error(a, R.id.tbxSafetyStockLevel).toString());
        assertEquals("Introduceti un Cod Lot!", App.error(a, R.id.tbxCodLot).toString());
        // LOT-P keeps level 1, so nothing was saved while input was invalid.
        assertEquals(1, stored("LOT-P").getSafetyStockLevel());
    }

    @Test
    public void exportsStockListToPdfAndExcel() throws Exception {
        open();
        ProdUi.menu(a, R.id.action_exportpdf);
        // The PDF is written under the app's files directory and must contain both lot codes.
        String pdf = ProdUi.pdfText(new File(a.getFilesDir(), "Lista_Stocuri.pdf"));
        assertTrue(pdf, pdf.contains("LOT-A") && pdf.contains("LOT-P"));
        // Clearing first makes the next started activity the one from the Excel export, not an
        // earlier one.
        shadowOf(a).clearNextStartedActivities();
        ProdUi.menu(a, R.id.action_exportexcel);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        // The flags are the failure message, so a missing read grant shows what was set.
        assertTrue(view.getFlags() + "", (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File xls = new File(Environment.getExternalStorageDirectory() + "/Factura", "Lista_Produse_Stock.xls");
        // The expected cells are the Apa row (Apa, LOT-A, 10) and a "1", the values given to the
        // lots in open().
        assertEquals("Apa", ProdUi.cell(xls, 0, 1));
        assertEquals("LOT-A", ProdUi.cell(xls, 1, 1));
        assertEquals("10", ProdUi.cell(xls, 2, 1));
        assertEquals("1", ProdUi.cell(xls, 3, 2));
    }

    @Test
    public void filterDialogKeepsTheTextsTyped() throws Exception {
        open();
        App.click(a, R.id.imgSerarch);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.tbxProductNumber)).setText("LOT-A");
        d.findViewById(R.id.btnFilter).performClick();
        App.idle();
        App.click(a, R.id.imgSerarch);
        d = ShadowDialog.getLatestDialog();
        // Reopening the dialog must show the text typed before filtering.
        assertEquals("LOT-A", ((EditText) d.findViewById(R.id.tbxProductNumber)).getText().toString());
        d.findViewById(R.id.btnResetFilters).performClick();
        App.click(a, R.id.imgSerarch);
        // After a reset, a reopened dialog shows an empty lot field.
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tbxProductNumber)).getText().toString());
    }
}
