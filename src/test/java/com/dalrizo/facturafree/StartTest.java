/*
 * Three Robolectric tests. The first follows the launcher intent through LoginActivity to the
 * dashboard, checking what the first run stores in preferences and Realm, and that a second start
 * stores nothing again but keeps the chosen firm. The second raises a crash through the
 * application's uncaught-exception handler and follows the SEND_LOG intent into SendLogActivity,
 * whose buttons mail the report or return to login. The third runs MyCustomPrintDocumentAdapter's
 * layout and write steps and checks that the PDF file reaches the print descriptor byte for byte.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import DataEntities.CoteTva;
import DataEntities.DashboardWidget;
import DataEntities.Firm;
import DataEntities.Series;
import Repository.RealmDatabaseHandler;
import io.realm.Realm;

/** The start (A1, A3), the crash report (A8) and printing a document's PDF (A9). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginWhichSeedsTheFirstRunAndShowsTheDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent must name LoginActivity, so the manifest's launcher
        // entry is checked, not just assumed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        BaseActivity1 a = App.next(Robolectric.buildActivity(LoginActivity.class, launch).setup().get());
        assertEquals("Dashboard", App.title(a));

        SharedPreferences prefs = a.getSharedPreferences("LoginStore", 0);
        // The null defaults make a missing key fail the comparison instead of passing.
        assertEquals("Default", prefs.getString("Theme", null));
        assertEquals("FACTURA PROFORMA", prefs.getString("proformaTitle", null));
        assertEquals("-", prefs.getString("CumparatorGuid", null));
        // The default here is true, so the assertion passes only if the first run actually wrote
        // false.
        assertFalse(prefs.getBoolean("AppFirstRun", true));

        Realm realm = Realm.getDefaultInstance();
        List<String> series = new ArrayList<>();
        for (Series s : realm.where(Series.class).findAll()) {
            series.add(s.getDocumentName() + "/" + s.getSeriesName());
        }
        // The five seeded series are compared in the order Realm returns them.
        assertEquals(Arrays.asList("Factura/FACT", "Proforma/PRF", "Aviz/AVZ", "Chitanta/CHT", "Nir/Nir"), series);
        List<String> vat = new ArrayList<>();
        for (CoteTva c : realm.where(CoteTva.class).findAll()) {
            vat.add(c.getCotaTva() + " " + c.getText());
        }
        // Eight VAT rates: six numeric ones, then two 0.0 rates identified only by their text.
        assertEquals(Arrays.asList("0.0 0 %", "5.0 5 %", "9.0 9 %", "19.0 19 %", "20.0 20 %", "24.0 24 %",
                "0.0 T.V.A. inclus", "0.0 Scutit cu drept de deducere."), vat);
        assertEquals(1, realm.where(Firm.class).findAll().size());
        // The first run seeds exactly one firm and 15 dashboard widgets.
        assertEquals(15, realm.where(DashboardWidget.class).findAll().size());
        assertEquals("Firma Demo", a.tvMenuHeader.getText().toString());

        // A second start seeds nothing again and keeps the invoicing firm chosen in the settings.
        RealmDatabaseHandler db = new RealmDatabaseHandler(a);
        db.AddFirm("-", "Firma Doi", "J08/1/2020", "RO123", "SRL", "Sediu principal", "Brasov", "Brasov", "Str. Lunga 1",
                "200", "-", "-", "-", "-", "-", "-", "-", "-", true, false);
        // The guid is looked up by FirmName, and that firm is made the invoicing firm before the
        // second start.
        db.ChangeFirmaCeFactureaza(realm.where(Firm.class).equalTo("FirmName", "Firma Doi").findFirst().getGuid());
        BaseActivity1 b = App.start();
        assertEquals("Dashboard", App.title(b));
        // Series, VAT and widget counts stay as seeded, and firms are 2 only because of the one
        // added above.
        assertEquals(5, realm.where(Series.class).findAll().size());
        assertEquals(8, realm.where(CoteTva.class).findAll().size());
        assertEquals(2, realm.where(Firm.class).findAll().size());
        assertEquals(15, realm.where(DashboardWidget.class).findAll().size());
        // The header follows the choice made before the restart, not the seeded demo firm.
        assertEquals("Firma Doi", b.tvMenuHeader.getText().toString());
    }

    @Test
    public void crashOpensTheErrorScreenWhichEmailsTheError() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // The handler's class is nested in Factura, so it was installed by the application class
        // and not by the test runner.
        assertTrue(installed.getClass().getName().startsWith(Factura.class.getName() + "$"));

        // Installed again over a handler that records instead of ending the process.
        final List<Throwable> passedOn = new ArrayList<>();
        // A recording handler goes in first, so that rerunning onCreate installs the app's handler
        // over it. A crash then reaches the recorder instead of ending the process.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            ((Factura) app).onCreate();
            RuntimeException crash = new RuntimeException("Proba de eroare");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // Exactly the one exception reaches the handler underneath, so the app's handler
            // passes each crash on.
            assertEquals(Arrays.asList(crash), passedOn);
        } finally {
            // The original handler is restored even if an assertion fails, so later tests see the
            // app's own handler.
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
        Intent sendLog = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dalrizo.facturafree.SEND_LOG", sendLog.getAction());
        // The action must resolve to SendLogActivity through the manifest, not through a class
        // named in the intent.
        assertEquals(SendLogActivity.class.getName(),
                app.getPackageManager().resolveActivity(sendLog, 0).activityInfo.name);

        SendLogActivity log = Robolectric.buildActivity(SendLogActivity.class, sendLog).setup().get();
        String shown = ((TextView) log.findViewById(R.id.tvError)).getText().toString();
        // The screen shows the message and a stack trace, which names this test class because the
        // crash was created here.
        assertTrue(shown, shown.contains("Proba de eroare") && shown.contains("StartTest"));
        log.findViewById(R.id.btnSendError).performClick();
        // Sending goes through a chooser that wraps a mailto: SENDTO intent. The mail body is
        // exactly the text on screen.
        Intent chooser = shadowOf(log).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals(shown, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("errors@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Cancel leaves the error screen for LoginActivity.
        log.findViewById(R.id.btnCancel).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printJobReceivesThePdfUnchanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The content is 3000 seeded random bytes, not a real PDF, so any change to the bytes in
        // transit would show up.
        byte[] pdf = new byte[3000];
        new java.util.Random(7).nextBytes(pdf);
        File file = new File(app.getFilesDir(), "report.pdf");
        Files.write(file.toPath(), pdf);
        File printed = new File(app.getFilesDir(), "printed.pdf");
        MyCustomPrintDocumentAdapter adapter = new MyCustomPrintDocumentAdapter(file, "Factura FACT 1");

        final List<Object> results = new ArrayList<>();
        // onLayout gets null old attributes and null extras. Its callback records the document
        // name given to the print job.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        results.add(info.getName());
                    }
                }, null);
        // The adapter closes its stream over the descriptor when it has written the file.
        ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
        // The write covers all pages, and its callback records the first page range it reports.
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, out, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        results.add(pages[0]);
                    }
                });
        // Both callbacks must have run, layout first and then write.
        assertEquals(Arrays.asList("Factura FACT 1", PageRange.ALL_PAGES), results);
        assertTrue(Arrays.equals(pdf, Files.readAllBytes(printed.toPath())));
    }
}
