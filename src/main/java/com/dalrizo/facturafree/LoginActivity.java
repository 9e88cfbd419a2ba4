/*
 * Shows a welcome screen, then sets up local storage and opens the main screen. The night mode
 * comes from the stored theme and is set before the activity is created. After a 3 second delay,
 * devices below API 33 must first pass a storage permission check. Setup then runs in a fixed
 * order: SetRealmInstance sets the default Realm configuration, and only after that does
 * AddAppFirstRunData open it. AddAppFirstRunData either seeds default records (first run) or tops
 * up a few existing ones, then starts BaseActivity1. Both paths share the "LoginStore"
 * preferences, where the "AppFirstRun" flag picks the branch.
 */
package com.dalrizo.facturafree;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.lang.reflect.Method;

public class LoginActivity extends AppCompatActivity {

    /**
     * Database handler; SetRealmInstance and AddAppFirstRunData each replace it with a new
     * instance.
     */
    RealmDatabaseHandler db1;
    /**
     * Opened from the default configuration in AddAppFirstRunData and closed in onDestroy; it
     * stays null if setup never got that far.
     */
    Realm realm;
    public static final String PREFS_NAME = "LoginStore";
    SharedPreferences settings;
    /**
     * Owner key passed to every seeding call; in this class it is only ever set to "-".
     */
    String cumparatorGuid;
    LinearLayout mainView;
    View welcomScreenView;
    Utils_2 utils;
    ProgressDialog progressDialog;
    Activity activity;
    /**
     * Request code that onRequestPermissionsResult checks to recognise the answer to this
     * activity's own permission request.
     */
    final int REQUEST_WRITE_STORAGE = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A missing "AppFirstRun" key counts as a first run. The flag is only cleared in
        // AddAppFirstRunData, so "Theme" is reset to "Default" on every launch that ends before
        // seeding starts.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        Boolean firstrun = settings.getBoolean("AppFirstRun", true);

        if (firstrun) {

            SharedPreferences.Editor editor1 = settings.edit();
            editor1.putString("Theme", "Default");
            editor1.commit();

        }

        // The night mode is set before super.onCreate so the activity is created in that mode. Any
        // theme name other than the two checked leaves the current mode as it is.
        String themeName = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");

        if (themeName.equals("Default"))
        {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }
        if (themeName.equals("Default1"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        super.onCreate(savedInstanceState);


        try
        {


            setContentView(R.layout.activity_clients);
            // Zero animation resources turn off the enter and exit transition for this screen.
            overridePendingTransition(0, 0);

            mainView = findViewById(R.id.clientsView);

            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Asteptati...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);


            // Allow file:// URIs to be passed to other apps
            try {
                // Looked up by reflection because the method is not in the public SDK. Any failure
                // is only logged, and startup carries on.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            activity = this;

            utils = new Utils_2();

            // This field, unlike the local at the top of onCreate, is what AddAppFirstRunData
            // reads the first-run flag from.
            this.settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

            LoadWelcomeScreen();

            // The Handler is tied to the main looper, so the delayed block runs on the UI thread
            // after the welcome screen has been shown for 3000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {


                        // Only below API 33 is the storage permission checked. From API 33 on,
                        // setup runs with no request at all.
                        if (Build.VERSION.SDK_INT < 33) {

                            if (ContextCompat.checkSelfPermission(LoginActivity.this,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED)
                            {

                                // When the permission is missing, setup moves to
                                // onRequestPermissionsResult, which runs it once the user has
                                // answered.
                                ActivityCompat.requestPermissions(LoginActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, REQUEST_WRITE_STORAGE);
                            }
                            else
                            {
                                // Order matters: the default Realm configuration must exist before
                                // AddAppFirstRunData calls Realm.getDefaultInstance.
                                SetRealmInstance();
                                AddAppFirstRunData();
                            }

                        }
                        else {

                            SetRealmInstance();
                            AddAppFirstRunData();
                        }


                }
            }, 3000);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void LoadWelcomeScreen()
    {
        PackageInfo pinfo = null;
        mainView.removeAllViews();

        LayoutInflater li = getLayoutInflater();
        welcomScreenView = li.inflate(R.layout.welcome_screen1, null);
        welcomScreenView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainView.addView(welcomScreenView);

        TextView tvVersion = welcomScreenView.findViewById(R.id.tvVersion);

        String themeName = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        if (themeName.equals("Default"))
        {

            // Both theme branches use the same background colour.
            welcomScreenView.setBackgroundColor(Color.parseColor("#18A689"));

        }
        if (themeName.equals("Default1"))
        {

            welcomScreenView.setBackgroundColor(Color.parseColor("#18A689"));
        }

        try {
            pinfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVersion.setText("Versiune 1.0.0." + pinfo.versionCode);


   }

    /**
     * On a first run it writes default preferences and starts a task that seeds default records,
     * and that task opens BaseActivity1 when it ends. On later runs it adds only what is missing
     * and opens BaseActivity1 straight away. On both paths a separate thread rebuilds the report
     * files from the app assets.
     */
    public void AddAppFirstRunData() {
        db1 = new RealmDatabaseHandler(this);
        realm = Realm.getDefaultInstance();
        cumparatorGuid = "-";

        if (settings.getBoolean("AppFirstRun", true)) {

            // Each write is committed synchronously. "AppFirstRun" becomes false before the
            // seeding task runs, so the next launch takes the other branch whatever the seeding
            // outcome.
            settings.edit().putString("proformaTitle", "FACTURA PROFORMA").commit();
            settings.edit().putString("CumparatorGuid", "-").commit();
            settings.edit().putBoolean("AppFirstRun", false).commit();

            // Deletes the reports folder under the internal files directory and copies the assets
            // again. Nothing waits for this thread, so it overlaps the seeding and the start of
            // the next screen.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        String destination = getFilesDir() + "/Factura/reports";
                        File reportsFolder = new File(destination);
                        utils.DeleteRecursive(reportsFolder);

                        utils.tryCopyAssetsToSDCard(LoginActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();


            cumparatorGuid = "-";


                // The defaults are inserted off the UI thread. onPostExecute runs on the UI thread
                // only after doInBackground returns, so BaseActivity1 opens after every insert has
                // been tried, even if one threw.
                class SaveFirstRunDataTask extends AsyncTask<Void, Void, Void> {
                    @Override
                    protected void onPreExecute() {

                        super.onPreExecute();

                    }

                    @Override
                    protected Void doInBackground(Void... voids) {

                        try {
                            // A new handler is built on the worker thread; Realm instances belong
                            // to the thread that opens them.
                            RealmDatabaseHandler db11 = new RealmDatabaseHandler(LoginActivity.this);

                            // Fifteen dashboard widgets, each registered by name under the same
                            // owner key.
                            db11.AddDashBoardWidget1("SituatieVanzariIncasari", cumparatorGuid);
                            db11.AddDashBoardWidget1("VanzariClienti", cumparatorGuid);
                            db11.AddDashBoardWidget1("TopVanzariClienti", cumparatorGuid);
                            db11.AddDashBoardWidget1("TopVanzariProduse", cumparatorGuid);
                            db11.AddDashBoardWidget1("AchizitiiPlati", cumparatorGuid);
                            db11.AddDashBoardWidget1("SumarFirma", cumparatorGuid);
                            db11.AddDashBoardWidget1("Tva", cumparatorGuid);
                            db11.AddDashBoardWidget1("Proforme", cumparatorGuid);
                            db11.AddDashBoardWidget1("Actiuni", cumparatorGuid);
                            db11.AddDashBoardWidget1("TopDatoriiClienti", cumparatorGuid);
                            db11.AddDashBoardWidget1("TopDatoriiFurnizori", cumparatorGuid);
                            db11.AddDashBoardWidget1("SituatieVanzari", cumparatorGuid);
                            db11.AddDashBoardWidget1("SumeDePlatit", cumparatorGuid);
                            db11.AddDashBoardWidget1("FacturiNeincasate", cumparatorGuid);
                            db11.AddDashBoardWidget1("RegistruDeCasa", cumparatorGuid);

                            // Five document series, each given a name and a short prefix code with
                            // the same three remaining arguments.
                            db11.AddSeries1("Factura", "FACT", 1, 1, true, cumparatorGuid);
                            db11.AddSeries1("Proforma", "PRF", 1, 1, true, cumparatorGuid);
                            db11.AddSeries1("Aviz", "AVZ", 1, 1, true, cumparatorGuid);
                            db11.AddSeries1("Chitanta", "CHT", 1, 1, true, cumparatorGuid);
                            db11.AddSeries1("Nir", "Nir", 1, 1, true, cumparatorGuid);

                            // Eight VAT entries. Three of them have rate 0 and differ only by
                            // their label.
                            db11.AddCotaTva1(0, "0 %", cumparatorGuid);
                            db11.AddCotaTva1(5, "5 %", cumparatorGuid);
                            db11.AddCotaTva1(9, "9 %", cumparatorGuid);
                            db11.AddCotaTva1(19, "19 %", cumparatorGuid);
                            db11.AddCotaTva1(20, "20 %", cumparatorGuid);
                            db11.AddCotaTva1(24, "24 %", cumparatorGuid);
                            db11.AddCotaTva1(0, "T.V.A. inclus", cumparatorGuid);
                            db11.AddCotaTva1(0, "Scutit cu drept de deducere.", cumparatorGuid);

                            db11.AddFirm1(cumparatorGuid);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        Intent intentSearch = new Intent(LoginActivity.this, BaseActivity1.class);
                        startActivity(intentSearch);
                    }

                }
            SaveFirstRunDataTask asyncTask = new SaveFirstRunDataTask();
            asyncTask.execute();



        }
        else
        {
            // Later launches: make sure the settings record exists, refresh the report assets, and
            // restore the "Actiuni" widget if it is missing. No other widget is checked here.
            db1 = new RealmDatabaseHandler(this);
            cumparatorGuid = "-";

            db1.AddSettings1IfNotExists();

            new Thread(new Runnable() {
                public void run() {
                    try {
                        String destination = getFilesDir() + "/Factura/reports";
                        File reportsFolder = new File(destination);
                        utils.DeleteRecursive(reportsFolder);

                        utils.tryCopyAssetsToSDCard(LoginActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            // A null lookup means no widget by that name is stored.
            if (db1.GetDashboardWidgetByName("Actiuni") == null) {

                db1.AddDashBoardWidget1("Actiuni", cumparatorGuid);
            }

            // Starts at once on the UI thread, without waiting for the asset thread.
            Intent intent1 = new Intent(this, BaseActivity1.class);
            startActivity(intent1);


        }

    }

    /**
     * Creates the "Factura" folder under internal storage and initialises Realm, then sets the
     * default configuration to "Factura.realm" at schema version 1. With
     * deleteRealmIfMigrationNeeded, a schema change deletes the stored file instead of migrating
     * it. Any exception is only logged.
     */
    public void SetRealmInstance()
    {
        try {
            File realmFolder = new File(getFilesDir(), "Factura");
            if (!realmFolder.exists()) {
                realmFolder.mkdirs();
            }

            Realm.init(this);

            RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                    .schemaVersion(1)
                    .directory(realmFolder)
                    .name("Factura.realm")
                    .build();

            Realm.setDefaultConfiguration(config);

            db1 = new RealmDatabaseHandler(getApplicationContext());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * A grant runs the same setup as the no-permission path. A denial that may still be asked
     * again, or an empty result from an interrupted request, asks again. A permanent denial runs
     * the same setup without the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_WRITE_STORAGE)
        {
            // Index 0 is WRITE_EXTERNAL_STORAGE, the first permission in the request; the
            // network-state result is not read.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {

                SetRealmInstance();
                AddAppFirstRunData();
            }
            else
            {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_DENIED))
                {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        ActivityCompat.requestPermissions(LoginActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, REQUEST_WRITE_STORAGE);
                    }
                    else
                    {
                        SetRealmInstance();
                        AddAppFirstRunData();
                    }
                }
                else
                {

                    ActivityCompat.requestPermissions(LoginActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, REQUEST_WRITE_STORAGE);
                }
            }
        }
    }

    /**
     * Back presses are ignored, because super is not called, so the user cannot leave while the
     * delayed setup is pending.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Closes only the instance opened in AddAppFirstRunData, and only if it was opened and is
     * still open.
     */
    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
