/*
 * Drives the navigation drawer of a BaseActivity1 through App.start and App.nav and checks where
 * each entry leads. Module entries change the title in place. Info, donate, share and rate start
 * activities, whose intents the Robolectric shadow records. Those intents are passed to
 * Robolectric.buildActivity so the opened screens can be set up and clicked. Each test starts its
 * own activity, and the only shared state is the static paid flag on BillingClientStandIn.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import billing.BillingClientStandIn;

/** The drawer (A2) and the screens and intents it opens (A4-A7). */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void eachModuleEntryShowsItsScreen() {
        BaseActivity1 a = App.start();
        // ids and titles are parallel arrays, so entry i must produce titles[i]; for example,
        // index 5 pairs nav_incasari_plati with "Incasari". A new module must go at the same index
        // in both.
        int[] ids = {R.id.nav_clienti, R.id.nav_facturi, R.id.nav_proforme, R.id.nav_avize, R.id.nav_nir,
                R.id.nav_incasari_plati, R.id.nav_plati, R.id.nav_regdecasa, R.id.nav_agenti, R.id.nav_suppliers,
                R.id.nav_firme, R.id.nav_produse, R.id.nav_configurari, R.id.nav_dashboard};
        String[] titles = {"Clienti", "Facturi", "Proforme", "Avize", "Niruri", "Incasari", "Plati",
                "Registru de casa", "Agenti", "Furnizori", "Firme", "Produse", "Configurari", "Dashboard"};
        // All entries run on one activity, so each step also checks that moving from the previous
        // module replaces its title.
        for (int i = 0; i < ids.length; i++) {
            App.nav(a, ids[i]);
            assertEquals(titles[i], App.title(a));
        }
    }

    @Test
    public void infoShowsTheVersionAndOpensTheSiteAndTheDonation() {
        BaseActivity1 a = App.start();
        App.nav(a, R.id.nav_info);
        // getNextStartedActivity consumes the recorded intent, so each later call returns only
        // what the next click started.
        Intent open = shadowOf(a).getNextStartedActivity();
        // Building from the captured intent runs the screen's full setup with the extras the
        // drawer put in it.
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class, open).setup().get();
        assertEquals("Informatii", ((TextView) info.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Versiune 1.0.0.76", ((TextView) info.findViewById(R.id.tvVersion)).getText().toString());

        info.findViewById(R.id.btnSite).performClick();
        Intent site = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse("https://www.invoice-vendor.example"), site.getData());
        info.findViewById(R.id.tvSite).performClick();
        // The site text and the site button must open the same data, so the expectation is kept in
        // one place.
        assertEquals(site.getData(), shadowOf(info).getNextStartedActivity().getData());

        info.findViewById(R.id.btnPay).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void donationAnswersUnpaidUnlessTheStorePaid() {
        BaseActivity1 a = App.start();
        App.nav(a, R.id.nav_donate);
        Intent open = shadowOf(a).getNextStartedActivity();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, open).setup().get();
        pay.findViewById(R.id.btnDonate).performClick();
        assertEquals("Plata nu a fost efectuata.", ShadowToast.getTextOfLatestToast());
        // paid is static and outlives the test, so the finally block restores false; otherwise
        // later tests in the same JVM would see a paid store.
        try {
            BillingClientStandIn.paid = true;
            pay.findViewById(R.id.btnDonate).performClick();
            assertEquals("Multumim pentru donatie!", ShadowToast.getTextOfLatestToast());
        } finally {
            BillingClientStandIn.paid = false;
        }
    }

    @Test
    public void recommendAndRateOpenTheStorePage() {
        BaseActivity1 a = App.start();
        String store = "https://play.google.com/store/apps/details?id=com.dalrizo.facturafree";
        App.nav(a, R.id.nav_distribuie);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share entry wraps its ACTION_SEND intent in a chooser, so the inner intent is read
        // from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Factura", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the tail of the shared text is fixed: it must end with a newline and the same store
        // address that the rate entry opens.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));

        App.nav(a, R.id.nav_evaluareaplicatie);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store), rate.getData());
    }
}
