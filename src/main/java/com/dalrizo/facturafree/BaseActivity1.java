/*
 * Serves as the main screen: a navigation drawer whose items load one of several module objects,
 * each built once with this activity. onCreate applies the saved theme, opens the default Realm
 * and the database handler, and builds all modules. It then puts the firm name and app version in
 * the drawer and loads the home module last. Back presses, activity results and permission results
 * are passed on to the modules, and the Realm instance is closed in onDestroy.
 */
package com.dalrizo.facturafree;

import DataEntities.Firm;
import DataEntities.Settings1;
import DataEntities.User;

import Modules.Administrare.Administrare;
import Modules.Agents.Agents;
import Modules.Clients.Clients;
import Modules.Firms.Firms;
import Modules.Home.Home;
import Modules.Invoices.Invoices;
import Modules.Nirs.Nirs;
import Modules.Plati.Receipts;
import Modules.Products.Products;
import Modules.RegistruDeCasa.RegistruDeCasa;
import Modules.Settings.Settings;
import Modules.Stock.Stocks;
import Modules.Suppliers.Suppliers;
import Modules.Users.Users;

import Repository.RealmDatabaseHandler;

import PrivaRa.Settings12;

import Utils.Utils_2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.realm.Realm;

/**
 * Implements the drawer's item listener, so menu clicks arrive in onNavigationItemSelected.
 */
public class BaseActivity1<tvModuleName> extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Public, so code holding a reference to this activity can reach the drawer, loading dialog,
     * toolbar and main container.
     */
    public DrawerLayout drawer;
    public KProgressHUD loadingDialog;
    public Toolbar toolbar;
    public LinearLayout mainView;

    /**
     * Opened in onCreate and closed in onDestroy. Its lifetime matches the activity's.
     */
    Realm realm;

    User user;
    TextView tvUserName, tvVersion;
    public TextView tvLastSyncDate;
    public TextView tvMenuHeader;

    SharedPreferences settings;
    /**
     * Each module is built once in onCreate and reused on every later Load. Flags set on a module
     * stay set until something resets them, which is why the drawer handler clears them before
     * loading.
     */
    public Home home;
    public Users users;
    public Suppliers suppliers;
    public Firms firms;
    public Products products;
    public Agents agents;
    public Clients clients;
    public Invoices invoices;
    public Settings settings1;
    public Stocks stocks;
    public Nirs nirs;
    /**
     * Two imported classes are both named Receipts. plati is typed with the imported Modules.Plati
     * class, and receipts uses the fully qualified Modules.Receipts class to avoid the clash.
     */
    public Receipts plati;
    public Modules.Receipts.Receipts receipts;
    public RegistruDeCasa registruDeCasa;
    public Administrare administrare;

    ProgressDialog progressDialog;

    RealmDatabaseHandler db1;
    Utils_2 utils;

    public static final String PREFS_NAME = "LoginStore";

    Settings12 settings12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The night mode is chosen before super.onCreate so the activity is created in it.
        // "Default" means day mode and "Default1" means night mode; any other value changes
        // nothing.
        String appColorModeSettings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        if(appColorModeSettings.equals("Default")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if(appColorModeSettings.equals("Default1")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        setContentView(R.layout.activity_base1);

        // The loading overlay is only configured here: it spins, can be cancelled, and dims the
        // background by half. Nothing in this class shows it.
        loadingDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Both known theme values give the same status bar color, and any other value leaves the
        // status bar as it is.
        String appModeSettings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        if(appModeSettings.equals("Default")){
            Window window = getWindow();
// let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(Color.parseColor("#18A689"));
        }
        if(appModeSettings.equals("Default1")){
            Window window = getWindow();
// let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(Color.parseColor("#18A689"));
        }


        db1 = new RealmDatabaseHandler(this);
        realm = Realm.getDefaultInstance();

        utils = new Utils_2();

        settings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout1);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The menu header label lives in the first header view of the navigation view, not in the
        // activity layout, so it is found through getHeaderView(0).
        tvMenuHeader = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvMenuHeader);
        mainView = (LinearLayout) findViewById(R.id.mainView);
        tvVersion = findViewById(R.id.tvVersion);

        String appModeSettings1 = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        if(appModeSettings1.equals("Default")){
            navigationView.setBackgroundColor(Color.parseColor("#313131"));
        }

        if(appModeSettings1.equals("Default1")){
            navigationView.setBackgroundColor(Color.parseColor("#313131"));
        }

        // Configured as an indeterminate, cancellable spinner with a waiting message. It is not
        // shown here.
        progressDialog = new ProgressDialog(BaseActivity1.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        // All modules are created before the listener is registered and before home.Load. This way
        // every handler below finds a non-null instance.
        home = new Home(BaseActivity1.this);
        users = new Users(BaseActivity1.this);
        suppliers = new Suppliers(BaseActivity1.this);
        firms = new Firms(BaseActivity1.this);
        products = new Products(BaseActivity1.this);
        agents = new Agents(BaseActivity1.this);
        clients = new Clients(BaseActivity1.this);
        invoices = new Invoices(BaseActivity1.this);
        settings1 = new Settings(BaseActivity1.this);
        stocks = new Stocks(BaseActivity1.this);
        nirs = new Nirs(BaseActivity1.this);
        receipts = new Modules.Receipts.Receipts(BaseActivity1.this);
        registruDeCasa = new RegistruDeCasa(BaseActivity1.this);
        administrare = new Administrare(BaseActivity1.this);
        plati = new Receipts(BaseActivity1.this);

        NavigationView navigationView1 = (NavigationView) findViewById(R.id.nav_view);
        navigationView1.setNavigationItemSelectedListener(this);

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVersion.setText("Versiune 1.0.0." + pInfo.versionCode);

        // The header name comes from a chain: settings, then the firm GUID stored in them, then
        // the firm. If the settings, the firm or the header label is null, the header keeps its
        // layout text. Exceptions are printed and do not stop onCreate.
        try {
            Settings1 settings1 = db1.GetSettings1();

            if (settings1 != null) {
                Firm firm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());

                if (firm != null) {
                    if (tvMenuHeader != null)
                        tvMenuHeader.setText(firm.getFirmName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The home module loads last, after the drawer, the header and every module are ready.
        home.Load();
    }

    /**
     * Super is not called, so the activity does not close from here. Each listed module gets the
     * back event in this fixed order and decides for itself what to do.
     */
    @Override
    public void onBackPressed() {
        home.OnBackPressed();
        users.OnBackPressed();
        suppliers.OnBackPressed();
        firms.OnBackPressed();
        products.OnBackPressed();
        clients.OnBackPressed();
        agents.OnBackPressed();
        invoices.OnBackPressed();
        settings1.OnBackPressed();
        nirs.OnBackPressed();
        receipts.OnBackPressed();
        plati.OnBackPressed();
        registruDeCasa.OnBackPressed();
    }

    /**
     * Menu ids are distinct, so only one branch acts on a click, even though most of the checks
     * are separate if statements. Every path closes the drawer and returns true, which marks the
     * item as handled.
     */
    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_donate) {

            Intent intent = new Intent(this, PayActivity.class);
            startActivity(intent);
        }

        // The four client selection flags are cleared before loading, so modes left set by an
        // earlier use of the shared instance do not carry over.
        if (id == R.id.nav_clienti) {
            clients.selectReceiptClient = false;
            clients.selectClient = false;
            clients.selectDelegate = false;
            clients.selectAdress = false;
            clients.Load();
        }

        // vizRegDeCasaReceipt is cleared on both receipt modules before they load, since each
        // instance keeps its flags between loads.
        if (id == R.id.nav_incasari_plati) {
            receipts.vizRegDeCasaReceipt = false;
            receipts.Load();
        }

        if (id == R.id.nav_plati) {
            plati.vizRegDeCasaReceipt = false;
            plati.Load();
        }

        // The facturi, proforme and avize items all load the same invoices module. invoiceType
        // picks the list: "OUT" for facturi, "Proforma" for proforme and "Aviz" for avize, and
        // selectInvoice is cleared each time.
        if (id == R.id.nav_facturi) {
            invoices.selectInvoice = false;
            invoices.invoiceType = "OUT";
            invoices.Load();
        } else if (id == R.id.nav_dashboard) {
            products.selectNirProduct = false;
            products.selectProduct = false;
            home.Load();
        }

        if (id == R.id.nav_nir) {
            nirs.selectNir = false;
            nirs.Load();
        }


        if (id == R.id.nav_proforme) {
            invoices.selectInvoice = false;
            invoices.invoiceType = "Proforma";
            invoices.Load();
        }

        if (id == R.id.nav_agenti) {
            agents.Load();
        }

        if (id == R.id.nav_avize) {
            invoices.selectInvoice = false;
            invoices.invoiceType = "Aviz";
            invoices.Load();
        } else if (id == R.id.nav_regdecasa) {
            registruDeCasa.Load();
        }

        if (id == R.id.nav_suppliers) {
            suppliers.selectReceiptSupplier = false;
            suppliers.selectSupplier = false;
            suppliers.Load();
        }

        if (id == R.id.nav_firme) {
            firms.selectFirm = false;
            firms.Load();
        }

        if (id == R.id.nav_produse) {
            products.selectNirProduct = false;
            products.selectProduct = false;
            products.Load();
        }

        if (id == R.id.nav_info) {

            Intent intent = new Intent(this, AccountInfoActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_configurari) {
            settings1.Load();
        }

        // The share item sends plain text through a chooser: the app name as subject, and a store
        // link built from the package name in the body. A failure is logged instead of thrown.
        if(id == R.id.nav_distribuie) {
            try {
                String sAux = getString(R.string.app_name);
                String packageName = getApplicationContext().getPackageName();

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, sAux);
                intent.putExtra(Intent.EXTRA_TEXT, "Utilizez Factura Offline pentru facturare! Incearca-l si tu gratuit: \nhttps://play.google.com/store/apps/details?id=" + packageName);
                startActivity(Intent.createChooser(intent, "Alege..."));
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }

        // The rating item opens the store page for a fixed package id. FLAG_ACTIVITY_NEW_TASK,
        // CLEAR_TOP and NO_ANIMATION are set on the intent.
        if (id == R.id.nav_evaluareaplicatie) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalrizo.facturafree"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Every listed module receives every result. Each one therefore has to check requestCode
     * itself to ignore results meant for another module.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        settings1.onActivityResult(requestCode, resultCode, data);
        clients.onActivityResult(requestCode, resultCode, data);
        invoices.onActivityResult(requestCode, resultCode, data);
        receipts.onActivityResult(requestCode, resultCode, data);
        nirs.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission results are fanned out the same way, to the four modules that ask for
     * permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        settings1.onRequestPermissionsResult(requestCode, permissions, grantResults);
        invoices.onRequestPermissionsResult(requestCode, permissions, grantResults);
        receipts.onRequestPermissionsResult(requestCode, permissions, grantResults);
        nirs.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The isClosed check keeps the Realm from being closed a second time. The close runs
        // before super.onDestroy.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
