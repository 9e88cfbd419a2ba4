/*
 * Robolectric tests that drive the agents screen with the same clicks and typing a user makes,
 * then check titles, snackbars, list rows, stored agents, started intents and an exported sheet.
 * Most tests call open(), which starts the app through App.start and enters two agents, so each of
 * those tests starts from a list of exactly two. The helpers add, view and tap wrap App's click
 * and type calls and act on the field a, so they only work after open or App.start has set it. The
 * list shows Ana Ionescu before Ion Popescu even though Ion is entered first.
 */
package com.dalrizo.facturafree;

import static com.dalrizo.facturafree.ProdUi.count;
import static com.dalrizo.facturafree.ProdUi.row;
import static com.dalrizo.facturafree.ProdUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Repository.RealmDatabaseHandler;

/** Agents (issue 17, JOBS B1): nav_agenti. */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    /**
     * The activity every helper acts on; each test sets it anew through open() or App.start(), and
     * a helper called before that would dereference null.
     */
    BaseActivity1 a;

    /** Starts the app, opens Agenti and enters Ion Popescu (phone, email) and Ana Ionescu (names only). */
    private void open() {
        a = App.start();
        App.nav(a, R.id.nav_agenti);
        add("Ion", "Popescu", "0722123456", "ion@firma.ro");
        add("Ana", "Ionescu", "", "");
    }

    /**
     * Fills the form that the floating button opens, then saves. Empty strings leave phone or
     * email blank, and view(0) later relies on that to reach the invalid-phone and invalid-email
     * dialogs.
     */
    private void add(String first, String last, String phone, String email) {
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxFirstName, first);
        App.type(a, R.id.tbxLastName, last);
        App.type(a, R.id.tbxPhone, phone);
        App.type(a, R.id.tbxEmail, email);
        App.click(a, R.id.imgSave);
    }

    /**
     * Clicks the item view inside row i rather than the row itself, then drains the main looper so
     * the detail screen is in place before the next assertion.
     */
    private void view(int i) {
        row(a, R.id.lstItems, i).findViewById(R.id.item).performClick();
        App.idle();
    }

    /**
     * Returns the next intent the activity started, or null if there is none; each call consumes
     * one entry from Robolectric's queue, so consecutive taps each get their own intent.
     */
    private Intent tap(int id) {
        App.click(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void addsAgentsAndListsThem() {
        open();
        assertEquals("Agenti", App.title(a));
        assertEquals("Agent adaugat cu success!", ProdUi.snackbar(a));
        assertEquals(2, count(a, R.id.lstItems));
        // Row 0 is Ana although Ion was added first, so the list is not kept in entry order; Ana
        // has no phone, and her second row shows a dash.
        assertEquals("Ana Ionescu", text(row(a, R.id.lstItems, 0), R.id.title));
        assertEquals("-", text(row(a, R.id.lstItems, 0), R.id.tvSecondRow));
        assertEquals("Ion Popescu", text(row(a, R.id.lstItems, 1), R.id.title));
        assertEquals("0722123456", text(row(a, R.id.lstItems, 1), R.id.tvSecondRow));
    }

    @Test
    public void refusesMissingFirstOrLastName() {
        a = App.start();
        App.nav(a, R.id.nav_agenti);
        App.click(a, R.id.fab);
        // Saving with both names empty flags only the first-name field; the last-name error
        // appears only once a first name is given.
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti Numele!", App.error(a, R.id.tbxFirstName).toString());
        App.type(a, R.id.tbxFirstName, "Ion");
        App.click(a, R.id.imgSave);
        assertEquals("Introduceti Prenumele!", App.error(a, R.id.tbxLastName).toString());
        // Neither refused save may leave an agent in the database.
        assertEquals(0, new RealmDatabaseHandler(a).GetAgentsList().size());
    }

    @Test
    public void viewsAgentAndSendsSmsEmailAndDials() {
        open();
        // Row 1 is Ion Popescu, the agent who has both a phone and an email.
        view(1);
        assertEquals("Ion", text(a, R.id.tvFirstName));
        assertEquals("ion@firma.ro", text(a, R.id.tvEmail));
        Intent sms = tap(R.id.tvSms);
        assertEquals("sms:0722123456", sms.getDataString());
        Intent email = tap(R.id.tvEmailLink);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:ion@firma.ro", email.getDataString());
        Intent dial = tap(R.id.tvPhoneLink);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0722123456", dial.getDataString());
    }

    @Test
    public void refusesInvalidPhoneAndEmail() {
        open();
        // Row 0 is Ana Ionescu, whose phone and email are empty.
        view(0);
        App.click(a, R.id.tvSms);
        assertEquals("Telefon invalid.", ProdUi.dialogMessage());
        App.click(a, R.id.tvEmailLink);
        assertEquals("Email invalid.", ProdUi.dialogMessage());
        App.click(a, R.id.tvPhoneLink);
        assertEquals("Telefon invalid.", ProdUi.dialogMessage());
        // None of the three refused taps may have started an activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void editsAgent() {
        open();
        view(0);
        App.click(a, R.id.imgEdit);
        App.type(a, R.id.tbxPhone, "0733000111");
        App.click(a, R.id.imgSave);
        assertEquals("Agent modificat cu success!", ProdUi.snackbar(a));
        assertEquals("0733000111", text(a, R.id.tvPhone));
        // The stored phone is checked as well as the detail screen, read through the first agent
        // GetAgentsList returns.
        assertEquals("0733000111", new RealmDatabaseHandler(a).GetAgentsList().get(0).getPhone());
    }

    @Test
    public void deletesAgent() {
        open();
        view(0);
        App.click(a, R.id.imgDelete);
        // The delete prompt is answered through App.confirm.
        App.confirm();
        assertEquals("Agent sters cu succes!", ProdUi.snackbar(a));
        assertEquals(1, count(a, R.id.lstItems));
        assertEquals("Ion Popescu", text(row(a, R.id.lstItems, 0), R.id.title));
    }

    @Test
    public void filtersAgents() {
        open();
        // The search icon opens a filter form that reuses tbxLastName and imgSave; lower-case
        // "pop" is expected to match Popescu.
        App.click(a, R.id.imgSerarch);
        assertEquals("Filtrare agenti", App.title(a));
        App.type(a, R.id.tbxLastName, "pop");
        App.click(a, R.id.imgSave);
        assertEquals(1, count(a, R.id.lstItems));
        assertEquals("Ion Popescu", text(row(a, R.id.lstItems, 0), R.id.title));
        App.click(a, R.id.imgSerarch);
        // Reopening the filter and pressing reset brings both agents back.
        App.click(a, R.id.imgReset);
        assertEquals(2, count(a, R.id.lstItems));
    }

    @Test
    public void exportsAgentsToExcel() throws Exception {
        open();
        ProdUi.menu(a, R.id.action_exportexcel);
        // The export is read back from the activity's files dir under a fixed file name.
        File xls = new File(a.getFilesDir(), "Lista_Agenti.xls");
        assertEquals("Telefon", ProdUi.cell(xls, 3, 0));
        assertEquals("Ana", ProdUi.cell(xls, 0, 1));
        assertEquals("Popescu", ProdUi.cell(xls, 1, 2));
        assertEquals("ion@firma.ro", ProdUi.cell(xls, 4, 2));
    }

    @Test
    public void picksAgentForClientForm() {
        open();
        App.nav(a, R.id.nav_clienti);
        App.click(a, R.id.fab);
        App.type(a, R.id.tbxDenumire, "Magazin SA");
        // Choosing an agent from the new-client form switches to the agents list with a Select
        // control on each row; the client name typed before must survive the round trip.
        App.click(a, R.id.imgSelectAgent);
        assertEquals("Agenti", App.title(a));
        View select = row(a, R.id.lstItems, 1).findViewById(R.id.tvSelect);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        App.idle();
        // The chosen agent's full name is placed in the contact-person field.
        assertEquals("Ion Popescu", text(a, R.id.tbxPersContact));
        assertEquals("Magazin SA", text(a, R.id.tbxDenumire));
    }
}
