/*
 * Robolectric tests of the user list opened from the settings list and of the password-guarded
 * Activitate cumparatori entry. open starts the app into the field a, opens Utilizatori and saves
 * maria and ion through the form. The tests then check list positions, stored records in Realm,
 * validation messages, editing, delete refusals, filtering and export. adminPassword starts the
 * app separately and submits the password dialog shown before the buyers activity.
 */
package com.dalrizo.facturafree;

import static com.dalrizo.facturafree.ProdUi.count;
import static com.dalrizo.facturafree.ProdUi.row;
import static com.dalrizo.facturafree.ProdUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import DataEntities.Invoice;
import DataEntities.User;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** Users and Administrare (issue 17, JOBS B5, B6): settings list, entries "Utilizatori" and "Activitate cumparatori". */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    /**
     * Set by open or adminPassword, one of which each test calls first.
     */
    BaseActivity1 a;

    /** Starts the app, opens Utilizatori from the settings list and enters maria and ion through the form. */
    private void open() {
        a = App.start();
        ProdUi.setting(a, "Utilizatori");
        // These passwords pass the strength check, unlike abc, which is later rated MICA and
        // refused.
        add("maria", "Parola_123", "Parola_123");
        add("ion", "Ion@2024x", "Ion@2024x");
    }

    private void add(String name, String password, String confirm) {
        App.click(a, R.id.fab);
        fill(name, password, confirm);
    }

    private void fill(String name, String password, String confirm) {
        App.type(a, R.id.tbxUserName, name);
        App.type(a, R.id.tbxPassword, password);
        App.type(a, R.id.tbxConfirmPassword, confirm);
        App.click(a, R.id.imgSave);
    }

    private User stored(String name) {
        // Queries the Realm field _userName and returns null when no user has that name.
        return Realm.getDefaultInstance().where(User.class).equalTo("_userName", name).findFirst();
    }

    @Test
    public void addsUsersAndListsThem() {
        open();
        assertEquals("Utilizatori", App.title(a));
        assertEquals(2, count(a, R.id.lstUsers));
        // ion shows at position 0 although it was added second, so the list does not keep
        // insertion order.
        assertEquals("ion", text(row(a, R.id.lstUsers, 0), R.id.title));
        assertEquals("maria", text(row(a, R.id.lstUsers, 1), R.id.title));
        // The password is stored as typed.
        assertEquals("Parola_123", stored("maria").getPassword());
    }

    @Test
    public void refusesMissingFieldsMismatchWeakPasswordAndDuplicateName() {
        open();
        App.click(a, R.id.fab);
        // With every field empty, all three errors are set by a single save.
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti Utilizatorul!", App.error(a, R.id.tbxUserName).toString());
        assertEquals("Introduceti Parola!", App.error(a, R.id.tbxPassword).toString());
        assertEquals("Confirmati Parola!", App.error(a, R.id.tbxConfirmPassword).toString());
        // The two passwords differ only in the last digit, and the error appears on the
        // confirmation field.
        fill("dan", "Parola_123", "Parola_124");
        assertEquals("Parola trebuie sa fie egala cu Confirma Parola!", App.error(a, R.id.tbxConfirmPassword).toString());
        fill("dan", "abc", "abc");
        assertTrue(text(a, R.id.passwordStrencth).startsWith("Intensitatea Parolei : MICA"));
        // The weak password got a strength label, and no user named dan was stored.
        assertNull(stored("dan"));
        fill("maria", "Alta_Parola1", "Alta_Parola1");
        assertEquals("Numele de utilizator exista deja! Introduceti alt nume de utilizator!", ProdUi.dialogMessage());
        // A duplicate name is refused with a dialog, and the existing password stays unchanged.
        assertEquals("Parola_123", stored("maria").getPassword());
    }

    @Test
    public void viewsAndEditsUser() {
        open();
        row(a, R.id.lstUsers, 0).findViewById(R.id.title).performClick();
        App.idle();
        assertEquals("ion", text(a, R.id.tvUserName));
        assertEquals("Ion@2024x", text(a, R.id.tvPassword));
        App.click(a, R.id.imgEdit);
        App.type(a, R.id.tbxUserName, "ionel");
        App.click(a, R.id.imgSave);
        assertEquals("Vizualizare Utilizator", App.title(a));
        assertEquals("ionel", text(a, R.id.tvUserName));
        assertNotNull(stored("ionel"));
    }

    @Test
    public void deletesUserButNotTheOneInUseOrOnAnInvoice() {
        open();
        add("dan", "Dan_2024x", "Dan_2024x");
        // Marks ion as the logged-in user in the LoginStore preferences. The invoice below names
        // maria as its author, so both must survive deletion.
        a.getSharedPreferences("LoginStore", 0).edit().putString("LoggedInUserName", "ion").commit();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Invoice inv = realm.createObject(Invoice.class, UUID.randomUUID().toString());
        inv.setIntocmitDeUserGuid(stored("maria").getGuid());
        inv.setCumparatorGuid("-");
        realm.commitTransaction();
        // The loop deletes from the last row down to row 0, so removing one row never shifts a row
        // that is still to be visited. Only dan may actually go.
        for (int i = 2; i >= 0; i--) {
            row(a, R.id.lstUsers, i).findViewById(R.id.title).performClick();
            App.idle();
            App.click(a, R.id.imgDelete);
            App.confirm();
        }
        assertNull(stored("dan"));
        assertNotNull(stored("ion"));
        assertNotNull(stored("maria"));
        assertEquals(2, count(a, R.id.lstUsers));
    }

    @Test
    public void filtersUsers() {
        open();
        App.click(a, R.id.imgSerarch);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.tbxUserName)).setText("mar");
        d.findViewById(R.id.btnFilter).performClick();
        App.idle();
        assertEquals(1, count(a, R.id.lstUsers));
        assertEquals("maria", text(row(a, R.id.lstUsers, 0), R.id.title));
        App.click(a, R.id.imgSerarch);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnResetFilters).performClick();
        App.idle();
        assertEquals(2, count(a, R.id.lstUsers));
    }

    @Test
    public void exportsUsersToPdfAndExcel() throws Exception {
        open();
        ProdUi.menu(a, R.id.action_exportpdf);
        String pdf = ProdUi.pdfText(new File(a.getFilesDir(), "Lista_Utilizatori.pdf"));
        assertTrue(pdf, pdf.contains("maria") && pdf.contains("ion"));
        ProdUi.menu(a, R.id.action_exportexcel);
        // The Excel file is read from external storage under Factura, while the PDF is read from
        // the app's files directory.
        File xls = new File(Environment.getExternalStorageDirectory() + "/Factura", "Lista_Utilizatori.xls");
        assertEquals("ion", ProdUi.cell(xls, 0, 1));
        // The export includes the stored password.
        assertEquals("Parola_123", ProdUi.cell(xls, 1, 2));
    }

    private void adminPassword(String password) {
        a = App.start();
        // This entry first shows a password dialog, and the helper fills and submits it.
        ProdUi.setting(a, "Activitate cumparatori");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.tbxPassword)).setText(password);
        d.findViewById(R.id.btnSave).performClick();
        App.idle();
    }

    @Test
    public void administrareRefusesWrongPassword() {
        adminPassword("parola");
        assertEquals("Parola nevalida!", ProdUi.dialogMessage());
        // After a wrong password the screen stays on Configurari.
        assertEquals("Configurari", App.title(a));
    }

    @Test
    public void administrareOpensBuyersActivityWithTheRightPassword() {
        adminPassword("everest1");
        assertEquals("Activitate cumparatori", App.title(a));
    }

    /** From the settings the list is the management list: no Select buttons, the drawer icon opens no document list. */
    @Test
    public void opensFromSettingsAsTheManagementList() {
        open();
        // Opened from the settings, the rows hide their Select button.
        assertEquals(android.view.View.GONE, row(a, R.id.lstUsers, 0).findViewById(R.id.tvSelect).getVisibility());
        App.click(a, R.id.imgDrawerMenu);
        assertEquals("Utilizatori", App.title(a));
    }
}
