/*
 * Runs the supplier screens inside the host activity's mainView: a supplier list with a search
 * filter and Excel and PDF export, an add and edit form, a detail view with contact and map
 * actions, and a balance screen filtered by period. Each screen method clears mainView, adds its
 * layout with a slide, records its name in currentView and wires handlers that call the other
 * screen methods. OnBackPressed reads currentView to choose the way back. Data goes through
 * RealmDatabaseHandler keyed by selectedSupplier's guid, so that field must be set before the
 * detail, edit or balance screens open. Filter state lives in fields that outlive each screen.
 */
package Modules.Suppliers;

import Adapters.ActiveFilterAdapter;
import Adapters.JRSuppliersListAdapter;
import Adapters.PeriodArrayAdapter;
import Adapters.SupplierActivityAdapter;
import Adapters.SuppliersAdapter;

import DataEntities.Adress;
import DataEntities.ClientActivity;
import DataEntities.Nir;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.Supplier;

import Repository.RealmDatabaseHandler;

import PrivaRa.SendReciveData2;
import PrivaRa.Supplier2;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import ru.nikartm.support.ImageBadgeView;

import static android.content.Context.MODE_PRIVATE;

/**
 * The host activity holds this object as activity.suppliers, and the handlers here also write the
 * selection flags through that reference. Its fields keep their values between screen visits. That
 * is how the list filter, the scroll position and the balance period survive moving from screen to
 * screen.
 */
public class Suppliers {

    Context context;
    BaseActivity1 activity;
    public Toolbar toolbar;
    View filtruListItem;
    CardView cardviewItem;
    /**
     * Period currently chosen in the balance filter. It stays null until a period is first picked,
     * and while it is null the spinner keeps its default selection. It labels the Perioada chip in
     * LoadFiltreActive and restores the spinner when the period dialog reopens.
     */
    PeriodInfo selectedPeriodInfo1;
    /**
     * Input to SelectedPeriod. It is set from outside this class before that call, and
     * SelectedPeriod copies it into selectedPeriodInfo1 once the chosen period is applied.
     */
    public PeriodInfo selectedPeriodInfo3;

    Dialog dialog;
    RealmDatabaseHandler db1;
    Realm realm;
    List<Address> adressesList;
    /**
     * Holds "fromDate" or "toDate" while a DatePickerDialog is open. Each tap handler sets it
     * before showing the picker, and the shared OnDateSetListener reads it to know which bound to
     * update. It is null until the first date field is tapped.
     */
    String datePicker;
    /**
     * Supplier that the detail, edit, balance and delete actions work on. Its guid keys every
     * balance and activity query here, so each of those screens dereferences it without a null
     * check.
     */
    public Supplier selectedSupplier;
    DrawerLayout drawerLayout;
    ArrayList<String> list;
    String selectedFilter;
    boolean selectedFilter1;//Selectare filtru de pe linia de jos
    /**
     * Set when the list is opened to pick a supplier for the NIR form in activity.nirs, or for the
     * payment form in activity.plati. While a flag is true, the list shows a back icon, and the
     * back icon or back press returns to that form and clears the flag.
     */
    public boolean selectSupplier,selectReceiptSupplier;
    /**
     * Saved list filter values that RefreshSuppliers passes to GetSuppliersListWithFilters.
     * ListaFurnizori and the filter reset set them all to empty strings, and the filter form's
     * save copies them from its EditTexts.
     */
    String edtSupplierName1,edtSupplierCif1,edtSupplierNrreg1,edtSupplierWeb1,edtSupplierBank1,edtSupplierBankAccount1,edtSupplierEmail1,edtSupplierPhone1,edtSupplierAdress1;
    /**
     * Shared by both filters. The supplier filter form prefills from the saved strings only while
     * it is true. LoadSoldFurnizor and the balance reset set it false, which makes the period
     * dialog fall back to the current month. The balance dialog's OK and the list filter's save
     * set it true.
     */
    boolean filtreActive = true;
    /**
     * Bounds of the balance period sent to GetSupplierActivity1. They start as the current month
     * in LoadSoldFurnizor and are overwritten by period choices, date pickers and the custom range
     * dialogs. For the Oricand period both are set to the current moment.
     */
    Date fromDate1, toDate1;
    PeriodInfo lunaCurrenta;
    /**
     * Period choices in a fixed order of 11 entries, built by the balance period dialog or by a
     * tap on the Perioada chip: 0 Oricand, 1 Azi, 2 Ieri, 3 current week, 4 last week, 5 current
     * month, 6 last month, 7 current year, 8 last 30 days, 9 last 12 months, 10 Alta perioada.
     * Every periods2.set(10, ...) call here relies on slot 10 being the custom range.
     */
    ArrayList<PeriodInfo> periods2;
    PeriodArrayAdapter dataAdapter2;
    Spinner cbxPeriod2;
    Dialog dialog3;
    ProgressDialog progressDialog;
    Utils_2 utils;
    public ClientActivity selectedSupplierActivity;
    public String invoiceAddEditMode,receiptAddEditMode;
    /**
     * Activity rows last loaded for the balance screen. The balance Excel export writes them, so
     * the file reflects the most recent refresh or OK in the period dialog.
     */
    ArrayList<ClientActivity> clientActivityList;
    public String currentDialog = "";

    String FaraFiltreCuFiltre = "CuFiltre";
    /**
     * Period id sent to GetSupplierActivity1. It is "-" when the balance screen opens or is reset,
     * and after that it is the id of the chosen PeriodInfo, such as "Oricand" or
     * "lunaCurentaListaFacturi".
     */
    String oricand = "-";
    /**
     * Row counter for the balance Excel export, which sets it to 4 before writing the data rows.
     */
    int i = 0;

    /**
     * SharedPreferences file whose "Theme" key each screen reads to colour its toolbar and
     * background.
     */
    public static final String PREFS_NAME = "LoginStore";

    String adress;
    TextView tvTitle;
    LinearLayout layoutFiltreActive,layoutFiltreActiveList;
    RecyclerView lstActiveFilterList;
    TextView tvFilterName;
    TextView emptyView, tvSoldTotal;
    ImageBadgeView imgSearch,imgSerarch1;
    ImageView imgSerarch;
    RecyclerView lstSuppliers;
    SwipeRefreshLayout refreshView;
    FloatingActionButton fab;
    ArrayList<Supplier> suppliersList;
    /**
     * Name of the screen on display: "ListaFurnizori", "AddEditSupplier", "VizualizareFurnizor",
     * "SoldFurnizor" or "FilterList". OnBackPressed and the drawer icon handlers branch on it.
     */
    String currentView;
    SwipeRefreshLayout refreshView1;
    ImageView imgDrawerMenu, imgMenu;
    /**
     * First visible row of the supplier list. It is saved whenever scrolling stops, and
     * ListaFurnizori1 scrolls back to it so that returning from another screen keeps the user's
     * place.
     */
    int position;
    RecyclerView lstClientActivity;
    MapView map;
    IMapController mapController;
    ArrayList<Adress> list6;
    TextView tvSoldTotal1,tvFromDate2, tvToDate2;
    TextView tvFromDate, tvToDate, tvFromDate1, tvToDate1;
    TextView tvName,tvCif,tvNrReg,tvWeb,tvBank,tvBankAccount,tvEmail,tvPhone,tvAdress;
    /**
     * The context is cast to BaseActivity1, so any other Context type throws ClassCastException
     * here. The activity supplies mainView, the drawer and the sibling modules nirs and plati that
     * the handlers call.
     */
    public Suppliers(Context context) {
        this.context = context;
        activity = (BaseActivity1) context;
    }

    /**
     * Entry point for the supplier module. It prepares the database handler, the Realm instance,
     * the number formatter and a spinner-style progress dialog, then builds the supplier list from
     * a fresh layout.
     */
    public void Load() {
        db1 = new RealmDatabaseHandler(activity);
        // Reuses the current Realm while it is open and takes the default instance only when none
        // exists yet or the previous one was closed.
        if (realm == null || realm.isClosed()) realm = Realm.getDefaultInstance();
        utils = new Utils_2();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        ListaFurnizori();
    }

    /**
     * Root views of the screens. Only suppliersList_view is reused, by ListaFurnizori1. The others
     * are inflated again on each visit, so no state from an earlier form survives inside those
     * views.
     */
    View
            suppliersList_view,
            addSupplier_View,
            viewviewsupplier,
            view_filter_invoices,
            view_sold_client;

    /**
     * Shows the supplier list again without rebuilding it, so the saved filter strings and the
     * scroll position are kept. This is the return path used by back buttons, cancel and the
     * filter form. When no list view exists yet, it falls back to ListaFurnizori.
     */
    public void ListaFurnizori1() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        // Started after the old views are removed, so the cached list view slides in from the
        // start edge as it is added.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // On the first call there is no cached view. ListaFurnizori inflates and adds one and sets
        // the field, which is why the findViewById calls below can use suppliersList_view in both
        // branches.
        if (suppliersList_view == null) {
            ListaFurnizori();
        } else {
            suppliersList_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activity.mainView.addView(suppliersList_view);
        }

        imgDrawerMenu = suppliersList_view.findViewById(R.id.imgDrawerMenu);
        emptyView = suppliersList_view.findViewById(R.id.empty_view);
        imgMenu = suppliersList_view.findViewById(R.id.imgMenu);

        // The screen name must be reset before the listener below is attached, because the
        // listener reads currentView on each click.
        currentView = "ListaFurnizori";
        //Setam actiunea meniului
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentView.equals("ListaFurnizori") && !selectSupplier && !selectReceiptSupplier) {
                    if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                        activity.drawer.closeDrawer(GravityCompat.START);
                    } else {
                        activity.drawer.openDrawer(GravityCompat.START);
                    }
                } else if (currentView.equals("ListaFurnizori") && selectSupplier) {
                    activity.nirs.Load();
                    activity.nirs.selectItem = true;
                    activity.nirs.AddEditInvoice1();
                    activity.suppliers.selectSupplier = false;
                } else if (currentView.equals("ListaFurnizori") && selectReceiptSupplier) {
                    activity.plati.Load();
                    activity.plati.selectItem = true;
                    activity.plati.selectSupplier = false;
                    activity.plati.AddEditInvoice1();
                    activity.suppliers.selectReceiptSupplier = false;
                } else {
                    if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                        activity.drawer.closeDrawer(GravityCompat.START);
                    } else {
                        activity.drawer.openDrawer(GravityCompat.START);
                    }
                }

            }
        });

        // Reloads the rows with the saved filter strings before restoring the scroll position, so
        // the position applies to the freshly filtered list.
        RefreshSuppliers();
        lstSuppliers.scrollToPosition(position);
    }

    /**
     * Builds the supplier list from a new layout and wires the toolbar, the swipe refresh, the add
     * button, the popup menu and the search icon. It clears the saved filter strings before
     * loading, so every full rebuild (first load, after adding a supplier, back from the filter
     * form) shows all suppliers.
     */
    public void ListaFurnizori() {
        suppliersList_view = activity.getLayoutInflater().inflate(R.layout.activity_suppliers1, null);
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        suppliersList_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(suppliersList_view);
        imgDrawerMenu = (ImageView) suppliersList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = (TextView) suppliersList_view.findViewById(R.id.tvTitle);
        imgMenu = (ImageView) suppliersList_view.findViewById(R.id.imgMenu);
        imgSerarch = (ImageView) suppliersList_view.findViewById(R.id.imgSerarch);
        fab = (FloatingActionButton) suppliersList_view.findViewById(R.id.fab);
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);
        refreshView = (SwipeRefreshLayout) suppliersList_view.findViewById(R.id.refreshView);
        lstSuppliers = (RecyclerView) suppliersList_view.findViewById(R.id.lstSuppliers);
        emptyView = (TextView) suppliersList_view.findViewById(R.id.empty_view);
        fab = (FloatingActionButton) suppliersList_view.findViewById(R.id.fab);
        toolbar = (Toolbar) suppliersList_view.findViewById(R.id.toolbar);

        //Construim actionBar-ul
        final SharedPreferences settings1 = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Both known theme values give the same white title and green toolbar and add button. Any
        // other stored value leaves the colours defined in the layout.
        final String theme = settings1.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }
        tvTitle.setText("Furnizori");


        fab.setVisibility(View.VISIBLE);

        currentView = "ListaFurnizori";
        // The drawer icon becomes a back arrow while the list is used to pick a supplier for
        // another form, matching what the icon's click handler does in that mode.
        if (!selectSupplier && !selectReceiptSupplier) {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu2);
        } else {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu_back);
        }
        refreshView.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posted so that the load runs again once the layout is attached and the refresh spinner
        // can be cleared. RefreshSuppliers also runs directly further down, so the list is filled
        // before the first layout pass.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                RefreshSuppliers();
                refreshView.setRefreshing(false);
            }
        });
        // The refresh is synchronous, so the spinner is cleared as soon as RefreshSuppliers
        // returns.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This method performs the actual data-refresh operation.
                // The method calls setRefreshing(false) when it's finished.
                RefreshSuppliers();
                refreshView.setRefreshing(false);
            }
        });
        //Set LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        lstSuppliers.setLayoutManager(linearLayoutManager);
        lstSuppliers.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstSuppliers.setItemAnimator(new DefaultItemAnimator());

        // The new RecyclerView needs its own layout manager, divider and animator because the
        // layout is inflated fresh on every call.
        lstSuppliers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                //Recupereaza pozitia primului element vizibil
                if (scrollState == 0) {
                    position = ((LinearLayoutManager) lstSuppliers.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
        });
        // Empty strings stand for "no filter" here. They must be cleared before RefreshSuppliers
        // runs, because it passes these fields to GetSuppliersListWithFilters.
        edtSupplierName1 = "";
        edtSupplierCif1 = "";
        edtSupplierNrreg1 = "";
        edtSupplierWeb1 = "";
        edtSupplierBank1 = "";
        edtSupplierBankAccount1 = "";
        edtSupplierEmail1 = "";
        edtSupplierPhone1 = "";
        edtSupplierAdress1 = "";
        RefreshSuppliers();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEditSupplier("Add");
            }
        });

        //Setam actiunea meniului
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentView.equals("ListaFurnizori") && !selectSupplier && !selectReceiptSupplier) {
                    if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                        activity.drawer.closeDrawer(GravityCompat.START);
                    } else {
                        activity.drawer.openDrawer(GravityCompat.START);
                    }
                }
                if (currentView.equals("ListaFurnizori") && selectSupplier) {
                    activity.nirs.Load();
                    activity.nirs.selectItem = true;
                    activity.nirs.AddEditInvoice1();
                    activity.suppliers.selectSupplier = false;
                }
                if (currentView.equals("ListaFurnizori") && selectReceiptSupplier) {
                    activity.plati.Load();
                    activity.plati.selectItem = true;
                    activity.plati.selectSupplier = false;
                    activity.plati.AddEditInvoice1();
                    activity.suppliers.selectReceiptSupplier = false;
                }
            }
        });

        // The two zeros are the open and close description resources. When the drawer opens, the
        // options menu is invalidated so it is rebuilt. setDrawerListener replaces any listener
        // set earlier on the same drawer.
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(activity, activity.drawer, toolbar,
                0, 0) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                activity.invalidateOptionsMenu();
            }
        };
        activity.drawer.setDrawerListener(actionBarDrawerToggle);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The shared main menu is trimmed to its two export actions, because editing,
                // deleting and saving do not apply to the list screen.
                PopupMenu popupMenu = new PopupMenu(activity, imgMenu);
                MenuInflater inflater1 = popupMenu.getMenuInflater();
                inflater1.inflate(R.menu.main, popupMenu.getMenu());
                popupMenu.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popupMenu.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_save).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_exportexcel).setVisible(true);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int menuItem = item.getItemId();
                        if (menuItem == R.id.action_exportpdf) {

                            // Turns each listed Supplier into the Supplier2 form that the PDF
                            // report takes, looked up by guid. Suppliers with no Supplier2 record
                            // are left out, so the report can have fewer rows than the screen.
                            ArrayList<Supplier2> supplier2ArrayList = new ArrayList<>();
                            for (Supplier supplier : suppliersList){
                                Supplier2 supplier2 = db1.GetSupplier2ByGuid(supplier.getGuid());
                                if (supplier2 != null){
                                    supplier2ArrayList.add(supplier2);
                                }
                            }
                            // Report date in day/short month name/year with seconds. It becomes
                            // the header text passed to the report adapter.
                            SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss");
                            String theDate = "Data raport: " + format.format(new Date());

                            JRSuppliersListAdapter jrSuppliersListAdapter = new JRSuppliersListAdapter(supplier2ArrayList,theDate);
                            utils.generateSuppliersList(activity,jrSuppliersListAdapter);
                        }
                        if (menuItem == R.id.action_exportexcel) {

                            try {

                                //Create a new file and give it a name
                                File file = new File(activity.getFilesDir(), "Lista_Furnizori.xls");
                                WorkbookSettings wbSettings = new WorkbookSettings();
                                wbSettings.setLocale(new Locale("en", "EN"));
                                WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
                                //Create a sheet inside of the workbook
                                WritableSheet sheet = workbook.createSheet("Lista Furnizori", 0);

                                //Labels for the file
                                sheet.addCell(new Label(0, 1, "Lista furnizori"));

                                SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                sheet.addCell(new Label(0, 3, "Data Raport: "));
                                sheet.addCell(new Label(1, 3, format1.format(new Date())));

                                //Labels for the columns
                                sheet.addCell(new Label(0, 5, "Denumire"));
                                sheet.addCell(new Label(1, 5, "C.I.F."));
                                sheet.addCell(new Label(2, 5, "Web"));
                                sheet.addCell(new Label(3, 5, "Email"));
                                sheet.addCell(new Label(4, 5, "Telefon"));
                                sheet.addCell(new Label(5, 5, "Adresa"));

                                // Rows are zero-based in jxl. The title sits in row 1, the report
                                // date in row 3 and the column headers in row 5. The counter
                                // starts at 5 and is incremented before each write, so three
                                // suppliers land in rows 6, 7 and 8.
                                int i = 5;
                                for (Supplier supplier : suppliersList) {
                                    i = i + 1;
                                    sheet.addCell(new Label(0, i, supplier.getName()));
                                    sheet.addCell(new Label(1, i,  supplier.getCif()));

                                    sheet.addCell(new Label(2, i,  supplier.getWeb()));
                                    sheet.addCell(new Label(3, i,  supplier.getEmail()));
                                    sheet.addCell(new Label(4, i,  supplier.getPhone()));
                                    sheet.addCell(new Label(5, i,  supplier.getAdress()));
                                }

                                // Runs after all cells are added, since it measures the text
                                // already placed in each column.
                                sheetAutoFitColumns(sheet);
                                workbook.write();
                                workbook.close();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The file is in private storage, so it is exposed as a content
                                // URI through the app's FileProvider. The provider authority is
                                // the package name plus ".provider".
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

                                intent.setDataAndType(uri, "application/vnd.ms-excel");

                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Gives the receiving viewer app read access to this one URI,
                                // which it needs to open the private file.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                // A chooser lets the user pick which installed app opens the
                                // spreadsheet.
                                Intent intent3 = Intent.createChooser(intent, "Deschide Lista_Furnizori.xls");
                                activity.startActivity(intent3);
                            } catch (Exception ex) {
                                // Failures while writing or opening the file are only printed, and
                                // the user gets no message.
                                ex.printStackTrace();
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();

            }
        });

        // The search icon opens the filter form instead of filtering in place.
        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterSuppliersListView();
            }
        });

    }

    /**
     * Bound by both AddEditSupplier and FilterSuppliersListView to their own form fields. They
     * always point at whichever of those two forms was opened last, and FilterSuppliers reads
     * whatever they point at.
     */
    EditText edtSupplierName,
            edtSupplierCif,
            edtSupplierNrreg,
            edtSupplierWeb,
            edtSupplierBank,
            edtSupplierBankAccount,
            edtSupplierEmail,
            edtSupplierPhone,
            edtSupplierAdress;

    /**
     * Filters the list straight from the EditText fields instead of the saved strings. The fields
     * must already be bound by one of the forms, otherwise getText throws NullPointerException.
     * Unlike RefreshSuppliers, it leaves the swipe refresh view visible when the result is empty.
     */
    public void FilterSuppliers() {
        suppliersList = db1.GetSuppliersList1();
        suppliersList = db1.GetSuppliersListWithFilters(suppliersList, edtSupplierName.getText().toString(),
                edtSupplierCif.getText().toString(),
                edtSupplierNrreg.getText().toString(),
                edtSupplierWeb.getText().toString(),
                edtSupplierBank.getText().toString(),
                edtSupplierBankAccount.getText().toString(),
                edtSupplierEmail.getText().toString(),
                edtSupplierPhone.getText().toString(),
                edtSupplierAdress.getText().toString());
        // A new adapter is built on every call, so the list always shows the freshly queried rows.
        // The fall-down layout animation is then attached to the RecyclerView.
        SuppliersAdapter suppliersAdapter = new SuppliersAdapter(suppliersList, activity);
        lstSuppliers.setHasFixedSize(true);
        lstSuppliers.setAdapter(suppliersAdapter);

        final LayoutAnimationController controller
                = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);

        lstSuppliers.setLayoutAnimation(controller);
        if (suppliersList.isEmpty()) {
            lstSuppliers.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            lstSuppliers.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads all suppliers, narrows them with the saved filter strings and shows the result. It
     * needs the list screen's views, so it only works after ListaFurnizori has bound lstSuppliers,
     * refreshView and emptyView.
     */
    public void RefreshSuppliers() {
        suppliersList = db1.GetSuppliersList1();
        suppliersList = db1.GetSuppliersListWithFilters(suppliersList, edtSupplierName1, edtSupplierCif1, edtSupplierNrreg1, edtSupplierWeb1,
                edtSupplierBank1, edtSupplierBankAccount1, edtSupplierEmail1, edtSupplierPhone1, edtSupplierAdress1);
        SuppliersAdapter suppliersAdapter = new SuppliersAdapter(suppliersList, activity);
        lstSuppliers.setHasFixedSize(true);
        lstSuppliers.setAdapter(suppliersAdapter);

        final LayoutAnimationController controller
                = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);

        lstSuppliers.setLayoutAnimation(controller);
        // With no rows, the swipe container is hidden together with the list, and the empty view
        // is shown on its own.
        if (suppliersList.isEmpty()) {
            lstSuppliers.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            lstSuppliers.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * "Add" or "Edit", copied from the argument so that the save handler, which runs later, knows
     * which database call to make.
     */
    String mode;//Add,Edit

    /**
     * Shows the supplier form for a new supplier or for selectedSupplier. Edit mode needs
     * selectedSupplier to be non-null, since its name becomes the title and its fields fill the
     * form.
     */
    public void AddEditSupplier(final String mode1) {
        mode = mode1;
        addSupplier_View = activity.getLayoutInflater().inflate(R.layout.viewaddeditsupplier, null);
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        addSupplier_View.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addSupplier_View);
        edtSupplierName = (EditText) addSupplier_View.findViewById(R.id.edtSupplierName);
        edtSupplierCif = (EditText) addSupplier_View.findViewById(R.id.edtSupplierCif);
        edtSupplierNrreg = (EditText) addSupplier_View.findViewById(R.id.edtSupplierNrreg);
        edtSupplierWeb = (EditText) addSupplier_View.findViewById(R.id.edtSupplierWeb);
        edtSupplierBank = (EditText) addSupplier_View.findViewById(R.id.edtSupplierBank);
        edtSupplierBankAccount = (EditText) addSupplier_View.findViewById(R.id.edtSupplierBankAccount);
        edtSupplierEmail = (EditText) addSupplier_View.findViewById(R.id.edtSupplierEmail);
        edtSupplierPhone = (EditText) addSupplier_View.findViewById(R.id.edtSupplierPhone);
        edtSupplierAdress = (EditText) addSupplier_View.findViewById(R.id.edtSupplierAdress);
        ImageView imgCancel = (ImageView) addSupplier_View.findViewById(R.id.imgCancel);
        tvTitle = (TextView) addSupplier_View.findViewById(R.id.tvTitle);
        ImageView imgSave = (ImageView) addSupplier_View.findViewById(R.id.imgSave);
        toolbar = (Toolbar) addSupplier_View.findViewById(R.id.toolbar);

        //Construim actionBar-ul
        final SharedPreferences settings1 = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Both known themes colour the toolbar the same way. They differ only in the form
        // background, light grey for "Default" and dark grey for "Default1".
        final String theme = settings1.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addSupplier_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addSupplier_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        currentView = "AddEditSupplier";
        if (mode.equals("Edit")) {
            tvTitle.setText(selectedSupplier.getName());
        } else if (mode.equals("Add")) {
            tvTitle.setText("Adaugare Furnizor");
        }

        // Asks for confirmation before leaving. Confirming returns to the detail view when
        // editing, or to the cached list when adding. Nothing is saved either way.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Furnizor?");
                builder.setCancelable(false);
                // The "DA" (yes) answer is attached to the negative button and "NU" (no) to the
                // positive one, so the dialog's button order follows that choice.
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (mode1.equals("Edit")) {
                            VizFurnizor();
                        } else {
                            ListaFurnizori1();
                        }
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
        });

        // Fills the form from the in-memory selectedSupplier. Fields saved as "-" because they
        // were empty show "-" in the form.
        if (mode == "Edit") {
            edtSupplierName.setText(selectedSupplier.getName());
            edtSupplierCif.setText(selectedSupplier.getCif());
            edtSupplierNrreg.setText("" + selectedSupplier.getNrReg());
            edtSupplierWeb.setText("" + selectedSupplier.getWeb());
            edtSupplierBank.setText(selectedSupplier.getBank());
            edtSupplierBankAccount.setText(selectedSupplier.getBankAccount());
            edtSupplierEmail.setText(selectedSupplier.getEmail());
            edtSupplierPhone.setText(selectedSupplier.getPhone());
            edtSupplierAdress.setText(selectedSupplier.getAdress());
        }

        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name shows an inline error and moves focus to the field. The second
                // check then skips the save, so nothing is stored.
                if (edtSupplierName.getText().toString().isEmpty()) {
                    edtSupplierName.setError("Introduceti Denumirea Furnizorului!");
                    edtSupplierName.requestFocus();
                }
                if (!edtSupplierName.getText().toString().isEmpty()) {
                    // Each optional field is stored as "-" when left empty. An empty CIF and bank
                    // are saved as "-", for example, while the other fields keep their typed text.
                    String cif = "-";
                    if (edtSupplierCif.getText().toString().isEmpty()) {
                        cif = "-";
                    } else {
                        cif = edtSupplierCif.getText().toString();
                    }
                    String nrReg = "-";
                    if (edtSupplierNrreg.getText().toString().isEmpty()) {
                        nrReg = "-";
                    } else {
                        nrReg = edtSupplierNrreg.getText().toString();
                    }
                    String web = "-";
                    if (edtSupplierWeb.getText().toString().isEmpty()) {
                        web = "-";
                    } else {
                        web = edtSupplierWeb.getText().toString();
                    }
                    String bank = "-";
                    if (edtSupplierBank.getText().toString().isEmpty()) {
                        bank = "-";
                    } else {
                        bank = edtSupplierBank.getText().toString();
                    }
                    String bankAccount = "-";
                    if (edtSupplierBankAccount.getText().toString().isEmpty()) {
                        bankAccount = "-";
                    } else {
                        bankAccount = edtSupplierBankAccount.getText().toString();
                    }
                    String email = "-";
                    if (edtSupplierEmail.getText().toString().isEmpty()) {
                        email = "-";
                    } else {
                        email = edtSupplierEmail.getText().toString();
                    }
                    String phone = "-";
                    if (edtSupplierPhone.getText().toString().isEmpty()) {
                        phone = "-";
                    } else {
                        phone = edtSupplierPhone.getText().toString();
                    }
                    String adress = "-";
                    if (edtSupplierAdress.getText().toString().isEmpty()) {
                        adress = "-";
                    } else {
                        adress = edtSupplierAdress.getText().toString();
                    }

                    // A new supplier is stored, then the list is rebuilt with ListaFurnizori. That
                    // rebuild clears the saved filter strings, so the new supplier is visible even
                    // if a filter was active.
                    if (mode == "Add") {
                        db1.AddSupplier(
                                edtSupplierName.getText().toString(),
                                cif,
                                nrReg,
                                web,
                                bank,
                                bankAccount,
                                email,
                                phone,
                                adress
                        );
                        Snackbar.make(activity.findViewById(R.id.mainView), "Furnizor adaugat cu success!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        ListaFurnizori();
                    }
                    // Updates the existing Realm object and then shows the detail view. The detail
                    // view re-reads the supplier by guid, so it shows the saved values.
                    if (mode == "Edit") {
                        db1.UpdateSupplier(
                                selectedSupplier,
                                edtSupplierName.getText().toString(),
                                cif,
                                nrReg,
                                web,
                                bank,
                                bankAccount,
                                email,
                                phone,
                                adress
                        );

                        VizFurnizor();
                        Snackbar.make(activity.findViewById(R.id.mainView), "Furnizor modificat cu success!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                }
            }
        });

    }

    /**
     * Shows the detail view of selectedSupplier with its balance, its fields and its action links.
     * It creates its own database handler and formatter, so it works even when Load has not run
     * first.
     */
    public void VizFurnizor() {
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        viewviewsupplier = activity.getLayoutInflater().inflate(R.layout.viewviewsupplier, null);
        viewviewsupplier.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(viewviewsupplier);
        ImageView imgDelete = (ImageView) viewviewsupplier.findViewById(R.id.imgDelete);
        tvSoldTotal = (TextView) viewviewsupplier.findViewById(R.id.tvSoldTotal);
        tvTitle = (TextView) viewviewsupplier.findViewById(R.id.tvTitle);
        ImageView imgEdit = (ImageView) viewviewsupplier.findViewById(R.id.imgEdit);
        ImageView imgBack = (ImageView) viewviewsupplier.findViewById(R.id.imgBack);

        toolbar = (Toolbar) viewviewsupplier.findViewById(R.id.toolbar);

        LinearLayout tvEmailLink = (LinearLayout) viewviewsupplier.findViewById(R.id.tvEmailLink);
        LinearLayout tvPhoneLink = (LinearLayout) viewviewsupplier.findViewById(R.id.tvPhoneLink);
        LinearLayout tvMapLink = (LinearLayout) viewviewsupplier.findViewById(R.id.tvMapLink);
        LinearLayout tvSmsLink = (LinearLayout) viewviewsupplier.findViewById(R.id.tvSms);
        LinearLayout linearSold = (LinearLayout) viewviewsupplier.findViewById(R.id.linearSold);

        //Construim actionBar-ul
        final SharedPreferences settings1 = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        final String theme = settings1.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        currentView = "VizualizareFurnizor";
        tvTitle.setText("Vizualizare Furnizor");

        // Total balance of the supplier, formatted by Utils_2 and shown in lei. Tapping the
        // balance row opens the period-filtered activity on the balance screen.
        String totalValue = utils.formatNumber(String.valueOf(db1.GetSoldFurnizor(selectedSupplier.getGuid())));
        tvSoldTotal.setText(totalValue + " Lei");

        linearSold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadSoldFurnizor();
            }
        });

        tvName = (TextView) viewviewsupplier.findViewById(R.id.tvName);
        tvCif = (TextView) viewviewsupplier.findViewById(R.id.tvCif);
        tvNrReg = (TextView) viewviewsupplier.findViewById(R.id.tvNrReg);
        tvWeb = (TextView) viewviewsupplier.findViewById(R.id.tvWeb);
        tvBank = (TextView) viewviewsupplier.findViewById(R.id.tvBank);
        tvBankAccount = (TextView) viewviewsupplier.findViewById(R.id.tvBankAccount);
        tvEmail = (TextView) viewviewsupplier.findViewById(R.id.tvEmail);
        tvPhone = (TextView) viewviewsupplier.findViewById(R.id.tvPhone);
        tvAdress = (TextView) viewviewsupplier.findViewById(R.id.tvAdress);
        TextView tvSupplierName = (TextView) viewviewsupplier.findViewById(R.id.tvSupplierName1);

        //Populate
        if (selectedSupplier != null) {
            Supplier supplier = db1.getSupplierByGuid(selectedSupplier.getGuid());
            if (supplier != null) {

                tvSupplierName.setText(supplier.getName());
                tvName.setText(supplier.getName());
                tvCif.setText(supplier.getCif());
                tvNrReg.setText(supplier.getNrReg());
                tvWeb.setText(supplier.getWeb());
                tvBank.setText(supplier.getBank());
                tvBankAccount.setText(supplier.getBankAccount());
                tvEmail.setText(supplier.getEmail());
                tvPhone.setText(supplier.getPhone());
                tvAdress.setText(supplier.getAdress());
            }
        }


        // Opens a mail app addressed to the supplier with the subject "Factura". The address is
        // checked against the platform e-mail pattern first. The "-" placeholder saved for an
        // empty e-mail does not match, so it leads to the error dialog.
        tvEmailLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = selectedSupplier.getEmail();
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

                    try {
                        String uriText = "mailto:" + email;
                        Uri uri = Uri.parse(uriText);
                        // ACTION_SENDTO with a mailto URI limits the choice to mail apps. Failure
                        // to start one is only printed.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Factura");
                        activity.startActivity(sendIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setMessage("Email invalid.")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }

            }
        });

        // Opens an SMS composer for the supplier's phone after checking it against the platform
        // phone pattern. A "-" placeholder fails the check, and a failure to start the composer is
        // silently ignored.
        tvSmsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = selectedSupplier.getPhone();
                if (Patterns.PHONE.matcher(phone).matches()) {

                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null));
                        activity.startActivity(i);

                    } catch (Exception ex) {
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setMessage("Telefon invalid.")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
            }
        });
        // ACTION_DIAL only fills the dialer with the number and lets the user place the call. The
        // phone must match the platform phone pattern, otherwise an error dialog is shown.
        tvPhoneLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = selectedSupplier.getPhone();
                if (Patterns.PHONE.matcher(phone).matches()) {

                    try {
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                        activity.startActivity(phoneIntent);

                    } catch (Exception ex) {
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setMessage("Telefon invalid.")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
            }
        });
        // Opens a full-screen dialog with an OpenStreetMap view and places a marker on the
        // supplier's address once it has been geocoded.
        tvMapLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_show_location);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                map = (MapView) dialog.findViewById(R.id.map);
                TextView btnClose = (TextView) dialog.findViewById(R.id.btnClose);
                // Rebinds the shared tvAdress field to the dialog's label. From here on the field
                // points at the map dialog, not at the detail view's address label.
                tvAdress = (TextView) dialog.findViewById(R.id.tvAdress);
                TextView tvDenumire1 = (TextView) dialog.findViewById(R.id.tvDenumire1);
                tvDenumire1.setText(selectedSupplier.getName());

                // osmdroid reads its settings from the default preferences before tiles load. The
                // user agent identifies the app to the tile server.
                Configuration.getInstance().load(activity.getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(activity));
                Configuration.getInstance().setUserAgentValue("com.dalrizo.facturafree");
                map.setTileSource(TileSourceFactory.MAPNIK);
                map.setMultiTouchControls(true);
                mapController = map.getController();
                map.setBuiltInZoomControls(false);
                // Copied into a field before the thread starts, so the background lookup reads the
                // address chosen at the moment of the tap.
                adress = selectedSupplier.getAdress();

                // Geocoding can block on the network, so it runs off the UI thread. Only the map
                // update below goes back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        list6 = new ArrayList<>();
                        // The list starts empty, so if the lookup throws, the check below sees
                        // zero results and leaves the map unchanged.
                        adressesList = new ArrayList<>();
                        Geocoder geocoder = new Geocoder(activity);
                        try {
                            // Asks for up to 100 matches, but only the first one is used.
                            adressesList = geocoder.getFromLocationName(adress, 100);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (adressesList != null && adressesList.size() > 0) {
                            Address address = adressesList.get(0);
                            double lat = address.getLatitude();
                            double lng = address.getLongitude();
                            // Each part is added only when present, and each is followed by a
                            // space. A result with a street, a number and a locality but no postal
                            // code, region or country gives "street number locality ", with a
                            // trailing space.
                            String thor = address.getThoroughfare() == null ? "" : address.getThoroughfare() + " ";
                            String sub = address.getSubThoroughfare() == null ? "" : address.getSubThoroughfare() + " ";
                            String postalCode = address.getPostalCode() == null ? "" : address.getPostalCode() + " ";
                            String locality = address.getLocality() == null ? "" : address.getLocality() + " ";
                            String adminArea = address.getAdminArea() == null ? "" : address.getAdminArea() + " ";
                            String country = address.getCountryName() == null ? "" : address.getCountryName() + " ";
                            final String finalAdress = thor + sub + postalCode + locality + adminArea + country;
                            // Views may only be changed on the UI thread, so the label, the marker
                            // and the camera updates are posted back to it.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvAdress.setText(finalAdress);
                                    GeoPoint startPoint = new GeoPoint(lat, lng);
                                    Marker startMarker = new Marker(map);
                                    startMarker.setPosition(startPoint);
                                    startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                                    startMarker.setTitle(selectedSupplier.getName());
                                    startMarker.setSnippet(finalAdress);
                                    startMarker.showInfoWindow();
                                    // Old overlays are cleared before the new marker is added, so
                                    // only one pin is shown.
                                    map.getOverlays().clear();
                                    Drawable markerIcon = ContextCompat.getDrawable(activity, R.drawable.ic_pin_map);
                                    startMarker.setIcon(markerIcon);
                                    map.getOverlays().add(startMarker);
                                    // Zoom 19 is close street level, centred on the geocoded
                                    // point.
                                    mapController.setZoom(19);
                                    mapController.setCenter(startPoint);
                                    map.invalidate();
                                }
                            });
                        }


                    }
                }).start();


                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        // Deleting asks for confirmation and then returns to the list in either case. A false
        // result from DeleteSupplier means the supplier appears on a NIR and was kept, and the
        // user is told so.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Furnizorul " + selectedSupplier.getName() + " ?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (db1.DeleteSupplier(selectedSupplier)) {
                            Snackbar.make(activity.findViewById(R.id.mainView), "Furnizorul a fost sters cu succes!", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        } else {
                            Snackbar.make(activity.findViewById(R.id.mainView), "Furnizorul este pe Nir si nu se poate sterge!", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                        ListaFurnizori1();
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.show();
            }
        });
        // Opens the form in Edit mode, which reads selectedSupplier again to fill the fields.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEditSupplier("Edit");
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaFurnizori1();
            }
        });
    }

    /**
     * Shows the supplier's activity for a period, with its total, a period filter dialog, chips
     * for active filters and an Excel export. Each visit starts again from the current month with
     * the filter marked inactive.
     */
    public void LoadSoldFurnizor () {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        view_sold_client = activity.getLayoutInflater().inflate(R.layout.view_sold_client, null);
        view_sold_client.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_sold_client);

        refreshView1 = (SwipeRefreshLayout)view_sold_client.findViewById(R.id.refreshView);
        lstClientActivity = (RecyclerView)view_sold_client.findViewById(R.id.lstClientActivity);
        tvSoldTotal1 = (TextView)view_sold_client.findViewById(R.id.tvSoldTotal1);
        emptyView = (TextView)view_sold_client.findViewById(R.id.empty_view);
        tvFromDate2 = (TextView)view_sold_client.findViewById(R.id.tvFromDate);
        tvToDate2 = (TextView)view_sold_client.findViewById(R.id.tvToDate);
        imgMenu = (ImageView)view_sold_client.findViewById(R.id.imgMenu);
        ImageView imgBack = (ImageView)view_sold_client.findViewById(R.id.imgBack);
        tvTitle = (TextView) view_sold_client.findViewById(R.id.tvTitle);
        imgSerarch1 = (ImageBadgeView)view_sold_client.findViewById(R.id.imgSerarch);
        toolbar = (Toolbar)view_sold_client.findViewById(R.id.toolbar);
        layoutFiltreActive = (LinearLayout)view_sold_client.findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = (LinearLayout)view_sold_client.findViewById(R.id.layoutFiltreActiveList);
        lstActiveFilterList = (RecyclerView)view_sold_client.findViewById(R.id.lstActiveFilterList);
        tvFilterName = (TextView)view_sold_client.findViewById(R.id.tvFilterName);

        // The badge on the search icon counts active filters. It starts hidden and is shown only
        // after a non-default period is confirmed.
        imgSerarch1.setBadgeOvalAfterFirst(true).setBadgeTextSize(11.0F).setBadgePosition(3).setBadgeTextStyle(0)
                .setBadgePadding(0);
        imgSerarch1.setShowCounter(false);

        //Construim actionBar-ul
        final SharedPreferences settings1 = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        final String theme = settings1.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        currentView = "SoldFurnizor";
        tvTitle.setText("Sold: " + selectedSupplier.getName());

        //Set LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        lstClientActivity.setLayoutManager(linearLayoutManager);
        lstClientActivity.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstClientActivity.setItemAnimator(new DefaultItemAnimator());

        // The default range is the whole current month: day 1 at 00:00:00 through the last day at
        // 23:59:59. In a 30-day month the end is day 30, and in a non-leap February it is day 28.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.DAY_OF_MONTH, 1);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        fromDate1 = c1.getTime();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        toDate1 = c.getTime();

        tvFromDate2.setText("(" + format.format(fromDate1) + ")");
        tvToDate2.setText("(" + format.format(toDate1) + ")");

        // Resets the period state so that the first load uses oricand "-" with the current-month
        // bounds. It also makes the period dialog open on the current month.
        FaraFiltreCuFiltre = "CuFiltre";
        oricand = "-";
        filtreActive = false;

        // Loads immediately. The posted runnable below repeats the load after layout and clears
        // the refresh spinner.
        RefreshClientActivityList();
        refreshView1.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshView1.post(new Runnable() {
            @Override
            public void run() {
                RefreshClientActivityList();
                refreshView1.setRefreshing(false);
            }
        });
        refreshView1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This method performs the actual data-refresh operation.
                // The method calls setRefreshing(false) when it's finished.
                RefreshClientActivityList();
                refreshView1.setRefreshing(false);
            }
        });

        // Back from the balance screen leads to the supplier detail view, which rebuilds itself
        // from the database.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VizFurnizor();
            }
        });
        // Only the Excel export is offered on this screen.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                PopupMenu popupMenu = new PopupMenu(activity, imgMenu);
                MenuInflater inflater1 = popupMenu.getMenuInflater();
                inflater1.inflate(R.menu.main, popupMenu.getMenu());
                popupMenu.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_exportpdf).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_save).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_exportexcel).setVisible(true);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        int menuItem = item.getItemId();

                        if (menuItem == R.id.action_exportexcel) {

                            try {

                                //Create a new file and give it a name
                                File file = new File(activity.getFilesDir(), "Sold_furnizor.xls");
                                // The workbook uses an English locale, which jxl applies to the
                                // whole file.
                                WorkbookSettings wbSettings = new WorkbookSettings();
                                wbSettings.setLocale(new Locale("en", "EN"));
                                WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
                                //Create a sheet inside of the workbook
                                WritableSheet sheet = workbook.createSheet("Sold furnizor", 0);

                                // Layout: supplier name in row 0, balance in row 2, headers in row
                                // 4 and activity from row 5, all zero-based. The balance in the
                                // header is the full GetSoldFurnizor value, while the rows are the
                                // filtered clientActivityList.
                                sheet.addCell(new Label(0, 0, "Furnizor: "));
                                sheet.addCell(new Label(1, 0, selectedSupplier.getName()));

                                String totalValue = utils.formatNumber(String.valueOf(db1.GetSoldFurnizor(selectedSupplier.getGuid())));
                                sheet.addCell(new Label(0, 2, "Sold: "));
                                sheet.addCell(new Label(1, 2, totalValue +" Lei"));

                                //Labels for the columns
                                sheet.addCell(new Label(0, 4, "Document"));
                                sheet.addCell(new Label(1, 4, "Data"));
                                sheet.addCell(new Label(2, 4, "Total"));

                                // Uses the class counter, starting at 4 and incremented before
                                // each write. Two documents land in rows 5 and 6.
                                i = 4;
                                String semn = "";
                                for (ClientActivity clientActivity : clientActivityList) {
                                    i = i + 1;
                                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                    // NIR documents are written with a leading "+ " and every
                                    // other document type with "- ", placed before the formatted
                                    // total.
                                    semn = clientActivity.getDocument().equals("Nir")?"+ " : "- ";
                                    sheet.addCell(new Label(0, i, clientActivity.getDocument() +" "+ clientActivity.getSeriesNumber()));
                                    sheet.addCell(new Label(1, i, format.format(clientActivity.getDocumentDate())));
                                    sheet.addCell(new Label(2, i, semn+utils.formatNumber(String.valueOf(clientActivity.getTotalValue())) ));
                                }
                                workbook.write();
                                workbook.close();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

                                intent.setDataAndType(uri, "application/vnd.ms-excel");

                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                Intent intent3 = Intent.createChooser(intent, "Deschide Sold_furnizor.xls");
                                activity.startActivity(intent3);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();

            }
        });
        // Builds and shows the period filter dialog. It has a spinner of 11 preset periods, two
        // date fields that switch to a custom range, and OK, reset and cancel buttons. The preset
        // dates are computed again on every opening, so they follow the current day.
        imgSerarch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_period);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView btnOk = (TextView) dialog.findViewById(R.id.btnOk);
                TextView btnResetFilters = (TextView) dialog.findViewById(R.id.btnResetFilters);
                TextView btnCancel = (TextView) dialog.findViewById(R.id.btnCancel);
                tvFromDate = (TextView) dialog.findViewById(R.id.tvFromDate);
                tvToDate = (TextView) dialog.findViewById(R.id.tvToDate);
                cbxPeriod2 = (Spinner) dialog.findViewById(R.id.cbxPeriod);

                SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy");
                //Azi
                final Date aziFrom = new Date();
                // Today runs from 00:00:00 to 23:59:59. The two Date objects are separate, so
                // changing the hours on one leaves the other alone.
                aziFrom.setHours(0);
                aziFrom.setMinutes(0);
                aziFrom.setSeconds(0);
                final Date aziTo = new Date();
                aziTo.setHours(23);
                aziTo.setMinutes(59);
                aziTo.setSeconds(59);
                //Ieri
                Calendar now1 = Calendar.getInstance();
                // Yesterday is today's midnight moved back one day. Each getTime call returns a
                // new Date, which lets ieriFrom and ieriTo get different hours without affecting
                // each other.
                now1.clear();
                now1.setTime(aziFrom);
                now1.add(Calendar.DATE, -1);

                final Date ieriFrom = now1.getTime();
                ieriFrom.setHours(0);
                ieriFrom.setMinutes(0);
                ieriFrom.setSeconds(0);
                final Date ieriTo = now1.getTime();
                ieriTo.setHours(23);
                ieriTo.setMinutes(59);
                ieriTo.setSeconds(59);
                //Saptamana curenta
                Calendar cal5 = Calendar.getInstance();
                // Moves to the first day of the current week according to the default locale's
                // first day of the week. The current-week range then ends at aziTo.
                cal5.set(Calendar.DAY_OF_WEEK,cal5.getFirstDayOfWeek());
                final Date saptamanaCurentaFrom = cal5.getTime();
                saptamanaCurentaFrom.setHours(0);
                saptamanaCurentaFrom.setMinutes(0);
                saptamanaCurentaFrom.setSeconds(0);
                //Saptamana trecuta
                Calendar cal6 = Calendar.getInstance();
                // Last week starts one week before the current week's first day. cal7 repeats that
                // step and adds 6 days, so the range ends on the last day of the previous week at
                // 23:59:59.
                cal6.set(Calendar.DAY_OF_WEEK,cal6.getFirstDayOfWeek());
                cal6.add(Calendar.WEEK_OF_YEAR, -1);
                final Date saptamanaTrecutaFrom = cal6.getTime();
                saptamanaTrecutaFrom.setHours(0);
                saptamanaTrecutaFrom.setMinutes(0);
                saptamanaTrecutaFrom.setSeconds(0);
                Calendar cal7 = Calendar.getInstance();
                cal7.set(Calendar.DAY_OF_WEEK,cal7.getFirstDayOfWeek());
                cal7.add(Calendar.WEEK_OF_YEAR, -1);
                cal7.add(Calendar.DATE, 6);
                final Date saptamanaTrecutaTo = cal7.getTime();
                saptamanaTrecutaTo.setHours(23);
                saptamanaTrecutaTo.setMinutes(59);
                saptamanaTrecutaTo.setSeconds(59);
                //Luna in curs
                Calendar cal3 = Calendar.getInstance();
                // Current month starts on day 1 at midnight. cLuna moves to the month's last day
                // at 23:59:59 to close the range.
                cal3.set(Calendar.DAY_OF_MONTH, 1);
                final Date initFromDate = cal3.getTime();
                initFromDate.setHours(0);
                initFromDate.setMinutes(0);
                initFromDate.setSeconds(0);
                Calendar cLuna = Calendar.getInstance();
                cLuna.set(Calendar.DAY_OF_MONTH, cLuna.getActualMaximum(Calendar.DAY_OF_MONTH));
                cLuna.set(Calendar.HOUR_OF_DAY, 23);
                cLuna.set(Calendar.MINUTE, 59);
                cLuna.set(Calendar.SECOND, 59);
                //^ Luna in curs
                //Luna trecuta
                Calendar cal4 = Calendar.getInstance();
                // Day 1 is set before stepping back a month, and day 1 exists in every month, so
                // the result is always day 1 of the previous month.
                cal4.set(Calendar.DAY_OF_MONTH, 1);
                cal4.add(Calendar.MONTH, -1);
                final Date lunaTrecutaFrom = cal4.getTime();
                lunaTrecutaFrom.setHours(0);
                lunaTrecutaFrom.setMinutes(0);
                lunaTrecutaFrom.setSeconds(0);
                // Steps back a month and then takes that month's actual last day. If the previous
                // month has 30 days, lunaTrecutaTo is day 30 at 23:59:59.
                Calendar dLuca = Calendar.getInstance();
                dLuca.add(Calendar.MONTH, -1);
                dLuca.set(Calendar.DAY_OF_MONTH, dLuca.getActualMaximum(Calendar.DAY_OF_MONTH));
                final Date lunaTrecutaTo = dLuca.getTime();
                lunaTrecutaTo.setHours(23);
                lunaTrecutaTo.setMinutes(59);
                lunaTrecutaTo.setSeconds(59);
                //^ Luna trecuta
                Calendar a = Calendar.getInstance();
                // Current year starts on day 1 of the year at midnight and runs to the end of
                // today.
                a.set(Calendar.DAY_OF_YEAR, 1);
                final Date anulCurentFrom = a.getTime();
                anulCurentFrom.setHours(0);
                anulCurentFrom.setMinutes(0);
                anulCurentFrom.setSeconds(0);

                Calendar c12 = Calendar.getInstance();
                // Last 12 months start at midnight exactly one year before today.
                c12.add(Calendar.YEAR, -1);
                final Date ultimele12Luni = c12.getTime();
                ultimele12Luni.setHours(0);
                ultimele12Luni.setMinutes(0);
                ultimele12Luni.setSeconds(0);

                Calendar calendar = Calendar.getInstance();
                // One month back plus one day, at midnight. If today is day 15 and the previous
                // month has 31 days, the range starts on day 16 of that month and covers 31 days
                // including today.
                calendar.add(Calendar.MONTH, -1);
                calendar.add(Calendar.DATE, 1);
                final Date ultimele30ZileFrom = calendar.getTime();
                ultimele30ZileFrom.setHours(0);
                ultimele30ZileFrom.setMinutes(0);
                ultimele30ZileFrom.setSeconds(0);

                // The list is rebuilt on every opening in the fixed 11-entry order. The
                // custom-range code writes to index 10 and relies on that order.
                periods2 = new ArrayList<>();
                PeriodInfo initPeriodInfo = new PeriodInfo();
                initPeriodInfo.setID("Oricand");
                initPeriodInfo.setText("Oricand");
                initPeriodInfo.setPeriod("Oricand");
                periods2.add(initPeriodInfo);
                //Azi
                PeriodInfo initPeriodInfo1 = new PeriodInfo();
                initPeriodInfo1.setID("aziListaFacturi");
                initPeriodInfo1.setText("Azi");
                initPeriodInfo1.setPeriod(format1.format(aziFrom));
                initPeriodInfo1.setFromDate(aziFrom);
                initPeriodInfo1.setToDate(aziTo);
                periods2.add(initPeriodInfo1);
                //Ieri
                PeriodInfo initPeriodInfo5 = new PeriodInfo();
                initPeriodInfo5.setID("ieriListaFacturi");
                initPeriodInfo5.setText("Ieri");
                initPeriodInfo5.setPeriod(format1.format(ieriFrom));
                initPeriodInfo5.setFromDate(ieriFrom);
                initPeriodInfo5.setToDate(ieriTo);
                periods2.add(initPeriodInfo5);
                //Saptamana in curs
                PeriodInfo initPeriodInfo6 = new PeriodInfo();
                initPeriodInfo6.setID("saptamanaCurentaListaFacturi");
                initPeriodInfo6.setText("Saptamana curenta");
                initPeriodInfo6.setPeriod(format1.format(saptamanaCurentaFrom)+" - "+format1.format(aziFrom));
                initPeriodInfo6.setFromDate(saptamanaCurentaFrom);
                initPeriodInfo6.setToDate(aziTo);
                periods2.add(initPeriodInfo6);
                //^Saptamana in curs
                //Saptamana trecuta
                PeriodInfo initPeriodInfo7 = new PeriodInfo();
                initPeriodInfo7.setID("saptamanaTrecutaListaFacturi");
                initPeriodInfo7.setText("Saptamana trecuta");
                initPeriodInfo7.setPeriod(format1.format(saptamanaTrecutaFrom)+" - "+format1.format(saptamanaTrecutaTo));
                initPeriodInfo7.setFromDate(saptamanaTrecutaFrom);
                initPeriodInfo7.setToDate(saptamanaTrecutaTo);
                periods2.add(initPeriodInfo7);
                //^Saptamana trecuta
                //Luna in curs
                lunaCurrenta = new PeriodInfo();
                lunaCurrenta.setID("lunaCurentaListaFacturi");
                lunaCurrenta.setText("Luna currenta");
                lunaCurrenta.setPeriod(format1.format(initFromDate)+" - "+format1.format(cLuna.getTime()));
                lunaCurrenta.setFromDate(initFromDate);
                lunaCurrenta.setToDate(cLuna.getTime());
                periods2.add(lunaCurrenta);
                //Luna trecuta
                PeriodInfo initPeriodInfo8 = new PeriodInfo();
                initPeriodInfo8.setID("lunaTrecutaListaFacturi");
                initPeriodInfo8.setText("Luna trecuta");
                initPeriodInfo8.setPeriod(format1.format(lunaTrecutaFrom)+" - "+format1.format(lunaTrecutaTo));
                initPeriodInfo8.setFromDate(lunaTrecutaFrom);
                initPeriodInfo8.setToDate(lunaTrecutaTo);
                periods2.add(initPeriodInfo8);
                //^Luna trecuta
                //Anul curent
                PeriodInfo initPeriodInfo9 = new PeriodInfo();
                initPeriodInfo9.setID("anulCurentListaFacturi");
                initPeriodInfo9.setText("Anul current");
                initPeriodInfo9.setPeriod(format1.format(anulCurentFrom)+" - "+format1.format(aziFrom));
                initPeriodInfo9.setFromDate(anulCurentFrom);
                initPeriodInfo9.setToDate(aziTo);
                periods2.add(initPeriodInfo9);
                //^Anul curent
                PeriodInfo initPeriodInfo10 = new PeriodInfo();
                initPeriodInfo10.setID("ultimele30ZileListaFacturi");
                initPeriodInfo10.setText("Ultimele 30 zile");
                initPeriodInfo10.setPeriod(format1.format(ultimele30ZileFrom)+" - "+format1.format(aziFrom));
                initPeriodInfo10.setFromDate(ultimele30ZileFrom);
                initPeriodInfo10.setToDate(aziTo);
                periods2.add(initPeriodInfo10);
                //Ultimele 12 luni
                PeriodInfo initPeriodInfo13 = new PeriodInfo();
                initPeriodInfo13.setID("ultimele12LuniListaFacturi");
                initPeriodInfo13.setText("Ultimele 12 luni");
                initPeriodInfo13.setPeriod(format1.format(ultimele12Luni)+" - "+format1.format(aziFrom));
                initPeriodInfo13.setFromDate(ultimele12Luni);
                initPeriodInfo13.setToDate(aziTo);
                periods2.add(initPeriodInfo13);
                //^Ultimele 12 luni
                //Alta perioada
                SimpleDateFormat format11 = new SimpleDateFormat("dd MMM yyyy");
                PeriodInfo initPeriodInfo3 = new PeriodInfo();
                initPeriodInfo3.setID("altaPerioadaListaFacturi");
                initPeriodInfo3.setText("Alta perioada");
                // Slot 10 is the custom range. Its label shows the current fromDate1 to toDate1
                // span. Picking it opens the range dialog, and confirming replaces the entry with
                // one holding the chosen dates.
                initPeriodInfo3.setPeriod(format11.format(fromDate1)+" - "+format11.format(toDate1));
                initPeriodInfo3.setFromDate(initFromDate);
                initPeriodInfo3.setToDate(aziTo);
                periods2.add(initPeriodInfo3);
                //^Alta perioada

                dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2, true);
                // The period adapter is recreated along with periods2, so the spinner shows this
                // opening's dates.
                cbxPeriod2.setAdapter(dataAdapter2);
                dataAdapter2.notifyDataSetChanged();
                // Restores the last confirmed or picked period. utils.getPeriodIndex1 finds its
                // index among the new spinner entries.
                if (selectedPeriodInfo1 != null) {
                    cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
                }
                // Picking "Alta perioada" opens a second dialog for custom dates. Picking any
                // other entry copies its bounds into fromDate1 and toDate1 and shows them, or
                // shows "-" for Oricand. Nothing is queried until OK is pressed in the main
                // dialog.
                cbxPeriod2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (cbxPeriod2.getSelectedItem() != null) {
                            selectedPeriodInfo1 = periods2.get(position);
                            if (selectedPeriodInfo1.getText().equals("Alta perioada")) {

                                dialog3 = new Dialog(activity);
                                dialog3.setContentView(R.layout.dialog_period1);
                                dialog3.setTitle("Filtru");
                                dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
                                TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);

                                tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
                                tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);

                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                                tvFromDate1.setText(format.format(fromDate1));
                                tvToDate1.setText(format.format(toDate1));

                                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                        // The same listener serves both date fields of the custom
                                        // dialog. datePicker, set by the tap handler just before
                                        // the picker opens, decides which bound changes.
                                        if (datePicker.equals("fromDate")) {
                                            Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                                            calendar.set(Calendar.HOUR, 0);
                                            calendar.set(Calendar.MINUTE, 0);
                                            calendar.set(Calendar.SECOND, 0);
                                            fromDate1 = calendar.getTime();
                                            tvFromDate1.setText(format.format(fromDate1));
                                        }
                                        if (datePicker.equals("toDate")) {
                                            Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                                            calendar.set(Calendar.HOUR, 23);
                                            calendar.set(Calendar.MINUTE, 59);
                                            calendar.set(Calendar.SECOND, 59);
                                            toDate1 = calendar.getTime();
                                            tvToDate1.setText(format.format(toDate1));
                                        }
                                    }
                                };
                                tvFromDate1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        datePicker = "fromDate";
                                        Calendar c = Calendar.getInstance();
                                        c.setTime(fromDate1);
                                        int year = c.get(Calendar.YEAR);
                                        int month = c.get(Calendar.MONTH);
                                        int day = c.get(Calendar.DAY_OF_MONTH);
                                        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                                        datePickerDialog.show();
                                    }
                                });

                                tvToDate1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        datePicker = "toDate";
                                        Calendar c = Calendar.getInstance();
                                        c.setTime(toDate1);
                                        int year = c.get(Calendar.YEAR);
                                        int month = c.get(Calendar.MONTH);
                                        int day = c.get(Calendar.DAY_OF_MONTH);
                                        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                                        datePickerDialog.show();
                                    }
                                });

                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog3.dismiss();
                                    }
                                });

                                // Confirming the custom range stores a new entry at index 10,
                                // selects that index and copies the dates into both the custom
                                // dialog's fields and the main dialog's fields. Cancelling leaves
                                // fromDate1 and toDate1 at whatever the pickers already set.
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog3.dismiss();
                                        SimpleDateFormat format11 = new SimpleDateFormat("dd MMM yyyy");
                                        PeriodInfo initPeriodInfo = new PeriodInfo();
                                        initPeriodInfo.setID("altaPerioadaListaFacturi");
                                        initPeriodInfo.setText("Alta perioada");
                                        initPeriodInfo.setPeriod(format11.format(fromDate1) + " - " + format11.format(toDate1));
                                        initPeriodInfo.setFromDate(fromDate1);
                                        initPeriodInfo.setToDate(toDate1);
                                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                        tvFromDate1.setText(format.format(fromDate1));
                                        tvToDate1.setText(format.format(toDate1));
                                        SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
                                        tvFromDate.setText(format1.format(fromDate1));
                                        tvToDate.setText(format1.format(toDate1));
                                        periods2.set(10, initPeriodInfo);
                                        dataAdapter2.notifyDataSetChanged();
                                        cbxPeriod2.setSelection(10);
                                        selectedPeriodInfo1 = initPeriodInfo;
                                    }
                                });

                                dialog3.show();
                            } else {
                                // Preset periods carry their own bounds, which become the query
                                // range. Oricand has no bounds, so only "-" is displayed and the
                                // dates are left as they were.
                                selectedPeriodInfo1 = periods2.get(position);
                                if (selectedPeriodInfo1.getID().equals("Oricand")) {
                                    tvFromDate.setText("-");
                                    tvToDate.setText("-");
                                } else {
                                    fromDate1 = selectedPeriodInfo1.getFromDate();
                                    toDate1 = selectedPeriodInfo1.getToDate();
                                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                    tvFromDate.setText(format.format(fromDate1));
                                    tvToDate.setText(format.format(toDate1));
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                // Without an active filter the dialog opens on the current month: the bounds are
                // recomputed, lunaCurrenta is selected, and its exact dates replace the recomputed
                // ones. With an active filter, the last chosen period and its dates are shown
                // again.
                if (!filtreActive) {
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                    Calendar c1 = Calendar.getInstance();
                    c1.set(Calendar.DAY_OF_MONTH, 1);
                    c1.set(Calendar.HOUR_OF_DAY, 0);
                    c1.set(Calendar.MINUTE, 0);
                    c1.set(Calendar.SECOND, 0);
                    fromDate1 = c1.getTime();
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
                    c.set(Calendar.HOUR_OF_DAY, 23);
                    c.set(Calendar.MINUTE, 59);
                    c.set(Calendar.SECOND, 59);
                    toDate1 = c.getTime();
                    tvFromDate.setText(format.format(fromDate1));
                    tvToDate.setText(format.format(toDate1));
                    selectedPeriodInfo1 = lunaCurrenta;
                    fromDate1 = selectedPeriodInfo1.getFromDate();
                    toDate1 = selectedPeriodInfo1.getToDate();
                    cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
                    SimpleDateFormat format2 = new SimpleDateFormat("dd/MM/yyyy");
                    tvFromDate.setText(format2.format(fromDate1));
                    tvToDate.setText(format2.format(toDate1));
                } else {
                    if (selectedPeriodInfo1 != null) {
                        cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
                    }
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                    tvFromDate.setText(format.format(fromDate1));
                    tvToDate.setText(format.format(toDate1));
                }

                // Editing a date field of the main dialog turns the selection into a custom range.
                // A new "Alta perioada" entry built from the current bounds replaces index 10 and
                // is selected, so the spinner and the fields stay in step.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        if (datePicker.equals("fromDate")) {
                            Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                            calendar.set(Calendar.HOUR, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            fromDate1 = calendar.getTime();
                            tvFromDate.setText(format.format(fromDate1));
                            SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
                            PeriodInfo initPeriodInfo = new PeriodInfo();
                            initPeriodInfo.setID("altaPerioadaListaFacturi");
                            initPeriodInfo.setText("Alta perioada");
                            initPeriodInfo.setPeriod(format1.format(fromDate1) + " - " + format1.format(toDate1));
                            initPeriodInfo.setFromDate(fromDate1);
                            initPeriodInfo.setToDate(toDate1);
                            periods2.set(10, initPeriodInfo);
                            dataAdapter2.notifyDataSetChanged();
                            cbxPeriod2.setSelection(10);
                            selectedPeriodInfo1 = initPeriodInfo;
                        }
                        if (datePicker.equals("toDate")) {
                            Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                            calendar.set(Calendar.HOUR, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            calendar.set(Calendar.SECOND, 59);
                            toDate1 = calendar.getTime();
                            tvToDate.setText(format.format(toDate1));
                            SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
                            PeriodInfo initPeriodInfo = new PeriodInfo();
                            initPeriodInfo.setID("altaPerioadaListaFacturi");
                            initPeriodInfo.setText("Alta perioada");
                            initPeriodInfo.setPeriod(format1.format(fromDate1) + " - " + format1.format(toDate1));
                            initPeriodInfo.setFromDate(fromDate1);
                            initPeriodInfo.setToDate(toDate1);
                            periods2.set(10, initPeriodInfo);
                            dataAdapter2.notifyDataSetChanged();
                            cbxPeriod2.setSelection(10);
                            selectedPeriodInfo1 = initPeriodInfo;
                        }
                    }
                };

                // Each picker opens on the bound it edits, starting from fromDate1 or toDate1.
                tvFromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker = "fromDate";
                        Calendar c = Calendar.getInstance();
                        c.setTime(fromDate1);
                        int year = c.get(Calendar.YEAR);
                        int month = c.get(Calendar.MONTH);
                        int day = c.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                        datePickerDialog.show();
                    }
                });

                tvToDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker = "toDate";
                        Calendar c = Calendar.getInstance();
                        c.setTime(toDate1);
                        int year = c.get(Calendar.YEAR);
                        int month = c.get(Calendar.MONTH);
                        int day = c.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                        datePickerDialog.show();
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Reset returns to the current month with oricand "-" and filtreActive false. It
                // hides the badge, the chip row and the period list, reloads the activity and
                // closes the dialog.
                btnResetFilters.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        Calendar c1 = Calendar.getInstance();
                        c1.set(Calendar.DAY_OF_MONTH, 1);
                        c1.set(Calendar.HOUR_OF_DAY, 0);
                        c1.set(Calendar.MINUTE, 0);
                        c1.set(Calendar.SECOND, 0);
                        fromDate1 = c1.getTime();
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
                        c.set(Calendar.HOUR_OF_DAY, 23);
                        c.set(Calendar.MINUTE, 59);
                        c.set(Calendar.SECOND, 59);
                        toDate1 = c.getTime();

                        FaraFiltreCuFiltre = "CuFiltre";
                        oricand = "-";
                        filtreActive = false;

                        tvFromDate2.setText("(" + format.format(fromDate1) + ")");
                        tvToDate2.setText("(" + format.format(toDate1) + ")");

                        imgSerarch1.setShowCounter(false);
                        imgSerarch1.setBadgeValue(0);
                        layoutFiltreActive.setVisibility(View.GONE);
                        lstActiveFilterList.setVisibility(View.GONE);
                        tvFilterName.setVisibility(View.GONE);
                        RefreshClientActivityList();
                        dialog.dismiss();
                    }
                });

                // OK applies the selected spinner entry. Its id becomes oricand, the activity and
                // the total are queried with fromDate1 and toDate1, the list is replaced and the
                // filter is marked active.
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPeriodInfo1 = (PeriodInfo) cbxPeriod2.getSelectedItem();

                        oricand = selectedPeriodInfo1.getID();

                        // GetSupplierActivity1 returns the activity rows together with a total.
                        // The total fills tvSoldTotal1, and the rows are kept in
                        // clientActivityList for the Excel export.
                        SendReciveData2 sendReciveData2 = db1.GetSupplierActivity1(selectedSupplier.getGuid(), oricand,
                                fromDate1, toDate1);
                        clientActivityList = sendReciveData2.getClientActivityList();
                        tvSoldTotal1.setText(utils.formatNumber(String.valueOf(sendReciveData2.getNumber())) + " Lei");


                        SupplierActivityAdapter clientActivityAdapter = new SupplierActivityAdapter(sendReciveData2.getClientActivityList(), activity);
                        lstClientActivity.setHasFixedSize(true);
                        lstClientActivity.setAdapter(clientActivityAdapter);

                        // A null or empty result hides the list and the swipe container and shows
                        // the empty view instead.
                        if (sendReciveData2.getClientActivityList() != null) {
                            if (sendReciveData2.getClientActivityList().isEmpty()) {
                                lstClientActivity.setVisibility(View.GONE);
                                refreshView1.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                lstClientActivity.setVisibility(View.VISIBLE);
                                refreshView1.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            lstClientActivity.setVisibility(View.GONE);
                            refreshView1.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }

                        filtreActive = true;

                        // For Oricand both bounds are set to the current moment and the header
                        // shows "(-)". Every other period shows its dates in the header.
                        if (selectedPeriodInfo1.getID().equals("Oricand")) {
                            fromDate1 = new Date();
                            toDate1 = new Date();
                            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                            tvFromDate2.setText("(-)");
                            tvToDate2.setText("(-)");
                        } else {
                            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                            tvFromDate2.setText("(" + format.format(fromDate1) + ")");
                            tvToDate2.setText("(" + format.format(toDate1) + ")");
                        }
                        list = new ArrayList<>();

                        //Perioada
                        int activeFilters = 0;
                        // The current month is the default and does not count as a filter. Any
                        // other period, such as Ieri, counts as one, shows a badge of 1 and adds a
                        // Perioada chip.
                        if (selectedPeriodInfo1.getID().equals("lunaCurentaListaFacturi")) {
                        } else {
                            activeFilters += 1;
                            list.add("Perioada");
                        }
                        if (activeFilters == 0) {
                            imgSerarch1.setShowCounter(false);
                            layoutFiltreActive.setVisibility(View.GONE);
                        } else {
                            imgSerarch1.setShowCounter(true);
                            imgSerarch1.setBadgeValue(activeFilters);
                            layoutFiltreActive.setVisibility(View.VISIBLE);
                        }

                        lstActiveFilterList.setVisibility(View.GONE);
                        tvFilterName.setVisibility(View.GONE);
                        // Resets the chip toggle, so the next tap on the Perioada chip opens the
                        // period list instead of closing it.
                        selectedFilter1 = false;

                        LoadFiltreActive();

                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Rebuilds the chip row from list, one card per filter name, and always makes the row visible.
     * Only "Perioada" is ever added to list here. Its value is the custom span text for a custom
     * range, or the period label for a preset.
     */
    public void LoadFiltreActive() {
        layoutFiltreActive.setVisibility(View.VISIBLE);
        layoutFiltreActiveList.removeAllViews();
        for (String item1 : list) {
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item, null);
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutFiltreActiveList.addView(filtruListItem);

            TextView tvNumeFiltru = (TextView) filtruListItem.findViewById(R.id.tvNumeFiltru);
            final TextView tvValue = (TextView) filtruListItem.findViewById(R.id.tvValue);
            cardviewItem = (CardView) filtruListItem.findViewById(R.id.cardviewItem);
            cardviewItem.setTag(item1);
            // A Perioada chip keeps the name label from its layout and only sets the value. Any
            // other filter name is shown followed by a colon.
            if (!item1.equals("Perioada")) tvNumeFiltru.setText(item1 + ": ");
            if (item1.equals("Perioada")) {
                if (selectedPeriodInfo1.getText().equals("Alta perioada")) {
                    tvValue.setText(selectedPeriodInfo1.getPeriod());
                } else {
                    tvValue.setText(selectedPeriodInfo1.getText());
                }
            }

            // The card's tag carries the filter name into the click handler. Tapping the Perioada
            // chip toggles the inline period list below the chips, and each tap rebuilds periods2
            // with fresh dates.
            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedFilter = v.getTag().toString();
                    tvFilterName.setText(selectedFilter);
                    if (selectedFilter.equals("Perioada")) {

                        // selectedFilter1 records whether the period list is open, so alternate
                        // taps show and hide it.
                        if (!selectedFilter1) {
                            selectedFilter1 = true;

                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter1 = false;

                            lstActiveFilterList.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(linearLayoutManager);
                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");

                        //Azi
                        final Date aziFrom = new Date();
                        aziFrom.setHours(0);
                        aziFrom.setMinutes(0);
                        aziFrom.setSeconds(0);
                        final Date aziTo = new Date();
                        aziTo.setHours(23);
                        aziTo.setMinutes(59);
                        aziTo.setSeconds(59);
                        //Ieri
                        Calendar now1 = Calendar.getInstance();
                        now1.clear();
                        now1.setTime(aziFrom);
                        now1.add(Calendar.DATE, -1);

                        final Date ieriFrom = now1.getTime();
                        ieriFrom.setHours(0);
                        ieriFrom.setMinutes(0);
                        ieriFrom.setSeconds(0);
                        final Date ieriTo = now1.getTime();
                        ieriTo.setHours(23);
                        ieriTo.setMinutes(59);
                        ieriTo.setSeconds(59);
                        //Saptamana curenta
                        Calendar cal5 = Calendar.getInstance();
                        cal5.set(Calendar.DAY_OF_WEEK, cal5.getFirstDayOfWeek());
                        final Date saptamanaCurentaFrom = cal5.getTime();
                        saptamanaCurentaFrom.setHours(0);
                        saptamanaCurentaFrom.setMinutes(0);
                        saptamanaCurentaFrom.setSeconds(0);

                        //Saptamana trecuta
                        Calendar cal6 = Calendar.getInstance();
                        cal6.set(Calendar.DAY_OF_WEEK, cal6.getFirstDayOfWeek());
                        cal6.add(Calendar.WEEK_OF_YEAR, -1);
                        final Date saptamanaTrecutaFrom = cal6.getTime();
                        saptamanaTrecutaFrom.setHours(0);
                        saptamanaTrecutaFrom.setMinutes(0);
                        saptamanaTrecutaFrom.setSeconds(0);
                        Calendar cal7 = Calendar.getInstance();
                        cal7.set(Calendar.DAY_OF_WEEK, cal7.getFirstDayOfWeek());
                        cal7.add(Calendar.WEEK_OF_YEAR, -1);
                        cal7.add(Calendar.DATE, 6);
                        final Date saptamanaTrecutaTo = cal7.getTime();
                        saptamanaTrecutaTo.setHours(23);
                        saptamanaTrecutaTo.setMinutes(59);
                        saptamanaTrecutaTo.setSeconds(59);

                        //Luna in curs
                        Calendar cal3 = Calendar.getInstance();
                        cal3.set(Calendar.DAY_OF_MONTH, 1);
                        final Date initFromDate = cal3.getTime();
                        initFromDate.setHours(0);
                        initFromDate.setMinutes(0);
                        initFromDate.setSeconds(0);

                        //Luna trecuta
                        Calendar cal4 = Calendar.getInstance();
                        cal4.set(Calendar.DAY_OF_MONTH, 1);
                        cal4.add(Calendar.MONTH, -1);
                        final Date lunaTrecutaFrom = cal4.getTime();
                        lunaTrecutaFrom.setHours(0);
                        lunaTrecutaFrom.setMinutes(0);
                        lunaTrecutaFrom.setSeconds(0);
                        Calendar dLuca = Calendar.getInstance();
                        dLuca.add(Calendar.MONTH, -1);
                        dLuca.set(Calendar.DAY_OF_MONTH, dLuca.getActualMaximum(Calendar.DAY_OF_MONTH));
                        final Date lunaTrecutaTo = dLuca.getTime();
                        lunaTrecutaTo.setHours(23);
                        lunaTrecutaTo.setMinutes(59);
                        lunaTrecutaTo.setSeconds(59);
                        //^ Luna trecuta

                        Calendar a = Calendar.getInstance();
                        a.set(Calendar.DAY_OF_YEAR, 1);
                        final Date anulCurentFrom = a.getTime();
                        anulCurentFrom.setHours(0);
                        anulCurentFrom.setMinutes(0);
                        anulCurentFrom.setSeconds(0);

                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MONTH, -1);
                        calendar.add(Calendar.DATE, 1);
                        final Date ultimele30ZileFrom = calendar.getTime();
                        ultimele30ZileFrom.setHours(0);
                        ultimele30ZileFrom.setMinutes(0);
                        ultimele30ZileFrom.setSeconds(0);

                        Calendar c12 = Calendar.getInstance();
                        c12.add(Calendar.YEAR, -1);
                        final Date ultimele12Luni = c12.getTime();
                        ultimele12Luni.setHours(0);
                        ultimele12Luni.setMinutes(0);
                        ultimele12Luni.setSeconds(0);

                        Calendar cLuna = Calendar.getInstance();
                        cLuna.set(Calendar.DAY_OF_MONTH, cLuna.getActualMaximum(Calendar.DAY_OF_MONTH));
                        cLuna.set(Calendar.HOUR_OF_DAY, 23);
                        cLuna.set(Calendar.MINUTE, 59);
                        cLuna.set(Calendar.SECOND, 59);
                        //^ Luna in curs

                        periods2 = new ArrayList<>();
                        PeriodInfo initPeriodInfo = new PeriodInfo();
                        initPeriodInfo.setID("Oricand");
                        initPeriodInfo.setText("Oricand");
                        initPeriodInfo.setPeriod("Oricand");
                        periods2.add(initPeriodInfo);
                        //Azi
                        PeriodInfo initPeriodInfo1 = new PeriodInfo();
                        initPeriodInfo1.setID("aziListaFacturi");
                        initPeriodInfo1.setText("Azi");
                        initPeriodInfo1.setPeriod(format.format(aziFrom));
                        initPeriodInfo1.setFromDate(aziFrom);
                        initPeriodInfo1.setToDate(aziTo);
                        periods2.add(initPeriodInfo1);
                        //Ieri
                        PeriodInfo initPeriodInfo5 = new PeriodInfo();
                        initPeriodInfo5.setID("ieriListaFacturi");
                        initPeriodInfo5.setText("Ieri");
                        initPeriodInfo5.setPeriod(format.format(ieriFrom));
                        initPeriodInfo5.setFromDate(ieriFrom);
                        initPeriodInfo5.setToDate(ieriTo);
                        periods2.add(initPeriodInfo5);
                        //Saptamana in curs
                        PeriodInfo initPeriodInfo6 = new PeriodInfo();
                        initPeriodInfo6.setID("saptamanaCurentaListaFacturi");
                        initPeriodInfo6.setText("Saptamana curenta");
                        initPeriodInfo6.setPeriod(format.format(saptamanaCurentaFrom) + " - " + format.format(aziFrom));
                        initPeriodInfo6.setFromDate(saptamanaCurentaFrom);
                        initPeriodInfo6.setToDate(aziTo);
                        periods2.add(initPeriodInfo6);
                        //^Saptamana in curs

                        //Saptamana trecuta
                        PeriodInfo initPeriodInfo7 = new PeriodInfo();
                        initPeriodInfo7.setID("saptamanaTrecutaListaFacturi");
                        initPeriodInfo7.setText("Saptamana trecuta");
                        initPeriodInfo7.setPeriod(format.format(saptamanaTrecutaFrom) + " - " + format.format(saptamanaTrecutaTo));
                        initPeriodInfo7.setFromDate(saptamanaTrecutaFrom);
                        initPeriodInfo7.setToDate(saptamanaTrecutaTo);
                        periods2.add(initPeriodInfo7);
                        //^Saptamana trecuta

                        //Luna in curs
                        lunaCurrenta = new PeriodInfo();
                        lunaCurrenta.setID("lunaCurentaListaFacturi");
                        lunaCurrenta.setText("Luna currenta");
                        lunaCurrenta.setPeriod(format.format(initFromDate) + " - " + format.format(cLuna.getTime()));
                        lunaCurrenta.setFromDate(initFromDate);
                        lunaCurrenta.setToDate(cLuna.getTime());
                        periods2.add(lunaCurrenta);
                        //Luna trecuta
                        PeriodInfo initPeriodInfo8 = new PeriodInfo();
                        initPeriodInfo8.setID("lunaTrecutaListaFacturi");
                        initPeriodInfo8.setText("Luna trecuta");
                        initPeriodInfo8.setPeriod(format.format(lunaTrecutaFrom) + " - " + format.format(lunaTrecutaTo));
                        initPeriodInfo8.setFromDate(lunaTrecutaFrom);
                        initPeriodInfo8.setToDate(lunaTrecutaTo);
                        periods2.add(initPeriodInfo8);
                        //^Luna trecuta

                        //Anul curent
                        PeriodInfo initPeriodInfo9 = new PeriodInfo();
                        initPeriodInfo9.setID("anulCurentListaFacturi");
                        initPeriodInfo9.setText("Anul current");
                        initPeriodInfo9.setPeriod(format.format(anulCurentFrom) + " - " + format.format(aziFrom));
                        initPeriodInfo9.setFromDate(anulCurentFrom);
                        initPeriodInfo9.setToDate(aziTo);
                        periods2.add(initPeriodInfo9);
                        //^Anul curent
                        PeriodInfo initPeriodInfo10 = new PeriodInfo();
                        initPeriodInfo10.setID("ultimele30ZileListaFacturi");
                        initPeriodInfo10.setText("Ultimele 30 zile");
                        initPeriodInfo10.setPeriod(format.format(ultimele30ZileFrom) + " - " + format.format(aziFrom));
                        initPeriodInfo10.setFromDate(ultimele30ZileFrom);
                        initPeriodInfo10.setToDate(aziTo);
                        periods2.add(initPeriodInfo10);

                        //Ultimele 12 luni
                        PeriodInfo initPeriodInfo13 = new PeriodInfo();
                        initPeriodInfo13.setID("ultimele12LuniListaFacturi");
                        initPeriodInfo13.setText("Ultimele 12 luni");
                        initPeriodInfo13.setPeriod(format.format(ultimele12Luni) + " - " + format.format(aziFrom));
                        initPeriodInfo13.setFromDate(ultimele12Luni);
                        initPeriodInfo13.setToDate(aziTo);
                        periods2.add(initPeriodInfo13);
                        //^Ultimele 12 luni
                        //Alta perioada
                        SimpleDateFormat format11 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo initPeriodInfo3 = new PeriodInfo();
                        initPeriodInfo3.setID("altaPerioadaListaFacturi");
                        initPeriodInfo3.setText("Alta perioada");
                        initPeriodInfo3.setPeriod(format11.format(fromDate1) + " - " + format11.format(toDate1));
                        initPeriodInfo3.setFromDate(initFromDate);
                        initPeriodInfo3.setToDate(aziTo);
                        periods2.add(initPeriodInfo3);
                        //^Alta perioada
                        ActiveFilterAdapter activeFilterAdapter = new ActiveFilterAdapter(periods2, activity,"soldFurnizor");
                        // The inline list shows the same 11 periods as the dialog spinner through
                        // ActiveFilterAdapter, with the "soldFurnizor" tag passed to it.
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(activeFilterAdapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                }
            });
        }
    }

    /**
     * Applies selectedPeriodInfo3, which must be set before the call, and closes the inline period
     * list. A custom range opens the date dialog first, while a preset is applied at once. Both
     * paths update the header dates, oricand and the chips, then query and show the activity.
     */
    public void SelectedPeriod() {
        selectedFilter1 = false;
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        // The custom range path needs periods2 with all 11 entries, since confirming writes the
        // new entry to index 10.
        if (selectedPeriodInfo3.getText().equals("Alta perioada")) {

            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");
            dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);

            TextView tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

            tvFromDate1.setText(format.format(fromDate1));
            tvToDate1.setText(format.format(toDate1));
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                    if (datePicker.equals("fromDate")) {
                        Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                        calendar.set(Calendar.HOUR, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        fromDate1 = calendar.getTime();
                        tvFromDate1.setText(format.format(fromDate1));
                    }
                    if (datePicker.equals("toDate")) {
                        Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                        calendar.set(Calendar.HOUR, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        toDate1 = calendar.getTime();
                        tvToDate1.setText(format.format(toDate1));
                    }
                }
            };
            tvFromDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePicker = "fromDate";
                    Calendar c = Calendar.getInstance();
                    c.setTime(fromDate1);
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                    datePickerDialog.show();
                }
            });

            tvToDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePicker = "toDate";
                    Calendar c = Calendar.getInstance();
                    c.setTime(toDate1);
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                    datePickerDialog.show();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                    SimpleDateFormat format11 = new SimpleDateFormat("dd MMM yyyy");
                    PeriodInfo initPeriodInfo = new PeriodInfo();
                    initPeriodInfo.setID("altaPerioadaListaFacturi");
                    initPeriodInfo.setText("Alta perioada");
                    initPeriodInfo.setPeriod(format11.format(fromDate1) + " - " + format11.format(toDate1));
                    initPeriodInfo.setFromDate(fromDate1);
                    initPeriodInfo.setToDate(toDate1);
                    periods2.set(10, initPeriodInfo);
                    // Both selection fields receive the confirmed range, so later dialogs and the
                    // Perioada chip show the same period.
                    selectedPeriodInfo3 = initPeriodInfo;
                    selectedPeriodInfo1 = initPeriodInfo;

                    SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
                    tvFromDate2.setText("(" + format1.format(fromDate1) + ")");
                    tvToDate2.setText("(" + format1.format(toDate1) + ")");

                    // Set before the chips and the query, so GetSupplierActivity1 receives the
                    // custom range's id.
                    oricand = selectedPeriodInfo3.getID();

                    LoadFiltreActive();

                    SendReciveData2 sendReciveData21 = db1.GetSupplierActivity1(selectedSupplier.getGuid(), oricand,
                            fromDate1, toDate1);

                    SupplierActivityAdapter clientActivityAdapter = new SupplierActivityAdapter(sendReciveData21.getClientActivityList(), activity);
                    lstClientActivity.setHasFixedSize(true);
                    lstClientActivity.setAdapter(clientActivityAdapter);

                    if (sendReciveData21.getClientActivityList() != null) {
                        if (sendReciveData21.getClientActivityList().isEmpty()) {
                            lstClientActivity.setVisibility(View.GONE);
                            refreshView1.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            lstClientActivity.setVisibility(View.VISIBLE);
                            refreshView1.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        lstClientActivity.setVisibility(View.GONE);
                        refreshView1.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            });

            dialog3.show();
        } else {
            // Presets are applied without a dialog. Their id goes to the query and their bounds to
            // fromDate1 and toDate1, or the current moment for Oricand.
            oricand = selectedPeriodInfo3.getID();
            selectedPeriodInfo1 = selectedPeriodInfo3;
            if (selectedPeriodInfo1.getID().equals("Oricand")) {
                fromDate1 = new Date();
                toDate1 = new Date();
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                tvFromDate2.setText("(-)");
                tvToDate2.setText("(-)");
            } else {
                fromDate1 = selectedPeriodInfo1.getFromDate();
                toDate1 = selectedPeriodInfo1.getToDate();
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                tvFromDate2.setText("(" + format.format(fromDate1) + ")");
                tvToDate2.setText("(" + format.format(toDate1) + ")");
            }
            LoadFiltreActive();

            SendReciveData2 sendReciveData22 = db1.GetSupplierActivity1(selectedSupplier.getGuid(), oricand,
                    fromDate1, toDate1);

            SupplierActivityAdapter clientActivityAdapter = new SupplierActivityAdapter(sendReciveData22.getClientActivityList(), activity);
            lstClientActivity.setHasFixedSize(true);
            lstClientActivity.setAdapter(clientActivityAdapter);

            if (sendReciveData22.getClientActivityList() != null) {
                if (sendReciveData22.getClientActivityList().isEmpty()) {
                    lstClientActivity.setVisibility(View.GONE);
                    refreshView1.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    lstClientActivity.setVisibility(View.VISIBLE);
                    refreshView1.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                lstClientActivity.setVisibility(View.GONE);
                refreshView1.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Back from each screen, chosen by currentView. The checks are separate ifs read one after
     * another. A branch that switches currentView to "ListaFurnizori" (from FilterList or
     * VizualizareFurnizor) lets the selection-mode checks below run in the same press.
     */
    public void OnBackPressed() {
        if (currentView != null) {
            // Back from the filter form rebuilds the list with ListaFurnizori, which drops the
            // saved filter strings. The form's back icon returns through ListaFurnizori1 and keeps
            // them.
            if (currentView.equals("FilterList")) {
                ListaFurnizori();
            }
            // Confirming returns to the cached list even when editing, unlike the form's cancel
            // icon, which returns to the detail view in edit mode.
            if (currentView.equals("AddEditSupplier")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Furnizor?");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ListaFurnizori1();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
            if (currentView.equals("VizualizareFurnizor")) ListaFurnizori1();
            if (currentView.equals("ListaFurnizori") && selectSupplier) {
                activity.nirs.Load();
                activity.nirs.selectItem = true;
                // Passes the NIR form's earlier add or edit mode back to activity.nirs before
                // reopening its form.
                activity.nirs.mode = activity.suppliers.invoiceAddEditMode;
                activity.nirs.AddEditInvoice1();
                activity.suppliers.selectSupplier = false;
            }
            if (currentView.equals("ListaFurnizori") && selectReceiptSupplier) {
                activity.plati.Load();
                activity.plati.selectItem = true;
                activity.plati.selectSupplier = false;
                activity.plati.AddEditInvoice1();
                activity.suppliers.selectReceiptSupplier = false;
            }
            if (currentView.equals("SoldFurnizor")) VizFurnizor();
        }
    }

    /**
     * Sizes each column to its longest trimmed text. jxl widths count 256 units per character, and
     * 100 units are added as padding. A column whose longest text is "Lista furnizori", 15
     * characters, gets 15 * 256 + 100 = 3940 units.
     */
    public void sheetAutoFitColumns(WritableSheet sheet) {
        CellView cell;
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] column = sheet.getColumn(i);
            if (column.length == 0)
                continue;
            // -1 marks a column with no non-empty text. Such a column keeps its default width.
            int widestWidth = -1;
            double maxWidth = 255;
            for (int j = 0; j < column.length; ++j) {
                if (column[j].getContents().length() > widestWidth) {
                    String clabel = column[j].getContents();
                    if (clabel == null || clabel.isEmpty())
                        continue;
                    widestWidth = clabel.trim().length();

                }
            }
            // Widths are capped at 255 characters before the unit conversion.
            if (widestWidth == -1) continue;
            int v = widestWidth;
            if (v > maxWidth) v = (int) maxWidth;
            cell = sheet.getColumnView(i);
            cell.setSize(v * 256 + 100);
            sheet.setColumnView(i, cell);
        }
    }

    /**
     * Opens the document behind selectedSupplierActivity, which must be set first. A NIR is loaded
     * by objectId into activity.nirs and a receipt into activity.plati, and each is then shown by
     * that module's VizFactura. Any other document type does nothing.
     */
    public void VizDocument (){
        if (selectedSupplierActivity.getDocumentType().equals("Nir")){
            Nir nir = db1.GetNirByGuid(selectedSupplierActivity.getObjectId());
            activity.nirs.selectedInvoice = nir;
            activity.nirs.nirGuid = nir.getGuid();
            activity.nirs.VizFactura();
        }
        if (selectedSupplierActivity.getDocumentType().equals("Receipt")){
            Receipt receipt = db1.GetReceiptByGuid(selectedSupplierActivity.getObjectId());
            activity.plati.selectedInvoice = receipt;
            activity.plati.VizFactura();
        }
    }

    /**
     * Reloads the balance activity for the current oricand and the current date bounds, and
     * updates the total. It does nothing until the balance screen has bound lstClientActivity.
     */
    public void  RefreshClientActivityList() {
        if (lstClientActivity != null) {
            clientActivityList = new ArrayList<>();
            SendReciveData2 sendReciveData2 = db1.GetSupplierActivity1(selectedSupplier.getGuid(), oricand,
                    fromDate1, toDate1);
            clientActivityList = sendReciveData2.getClientActivityList();
            tvSoldTotal1.setText(utils.formatNumber(String.valueOf(sendReciveData2.getNumber())) + " Lei");
            SupplierActivityAdapter clientActivityAdapter = new SupplierActivityAdapter(sendReciveData2.getClientActivityList(), activity);
            lstClientActivity.setHasFixedSize(true);
            lstClientActivity.setAdapter(clientActivityAdapter);
            // A null or empty result hides the list and the swipe container and shows the empty
            // view.
            if (sendReciveData2.getClientActivityList() != null) {
                if (sendReciveData2.getClientActivityList().isEmpty()) {
                    lstClientActivity.setVisibility(View.GONE);
                    refreshView1.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    lstClientActivity.setVisibility(View.VISIBLE);
                    refreshView1.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                lstClientActivity.setVisibility(View.GONE);
                refreshView1.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the supplier search form. Save stores its fields as the saved filter strings, and
     * reset clears them. Both return through ListaFurnizori1, whose RefreshSuppliers applies the
     * strings.
     */
    public void FilterSuppliersListView() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        view_filter_invoices = activity.getLayoutInflater().inflate(R.layout.dialog_filtesupplierslist, null);
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_invoices);

        ImageView imgSave1 = (ImageView) view_filter_invoices.findViewById(R.id.imgSave);

        tvTitle = (TextView) view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = (Toolbar) view_filter_invoices.findViewById(R.id.toolbar);
        ImageView imgReset = (ImageView) view_filter_invoices.findViewById(R.id.imgReset);
        ImageView imgBack = (ImageView) view_filter_invoices.findViewById(R.id.imgBack);

        SharedPreferences settings1 = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String theme = settings1.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        currentView = "FilterList";
        tvTitle.setText("Filtrare furnizori");

        // Rebinds the shared EditText fields to this form, replacing any binding left by the
        // add/edit form.
        edtSupplierName = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierName);
        edtSupplierCif = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierCif);
        edtSupplierNrreg = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierNrreg);
        edtSupplierWeb = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierWeb);
        edtSupplierBank = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierBank);
        edtSupplierBankAccount = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierBankAccount);
        edtSupplierEmail = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierEmail);
        edtSupplierPhone = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierPhone);
        edtSupplierAdress = (EditText) view_filter_invoices.findViewById(R.id.edtSupplierAdress);

        // Prefills the form from the saved strings only while filtreActive is true. The balance
        // screen also changes that flag, so the prefill depends on the last filter used on either
        // screen.
        if (filtreActive) {
            edtSupplierName.setText(edtSupplierName1);
            edtSupplierCif.setText(edtSupplierCif1);
            edtSupplierNrreg.setText(edtSupplierNrreg1);
            edtSupplierWeb.setText(edtSupplierWeb1);
            edtSupplierBank.setText(edtSupplierBank1);
            edtSupplierBankAccount.setText(edtSupplierBankAccount1);
            edtSupplierEmail.setText(edtSupplierEmail1);
            edtSupplierPhone.setText(edtSupplierPhone1);
            edtSupplierAdress.setText(edtSupplierAdress1);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaFurnizori1();
            }
        });
        // Clears every saved string and marks the filter inactive before returning, so the list
        // shows all suppliers.
        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtreActive = false;
                edtSupplierName1 = "";
                edtSupplierCif1 = "";
                edtSupplierNrreg1 = "";
                edtSupplierWeb1 = "";
                edtSupplierBank1 = "";
                edtSupplierBankAccount1 = "";
                edtSupplierEmail1 = "";
                edtSupplierPhone1 = "";
                edtSupplierAdress1 = "";

                ListaFurnizori1();
            }
        });
        // Copies each field's text, empty ones included, into the saved strings and marks the
        // filter active before returning to the list.
        imgSave1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtreActive = true;
                edtSupplierName1 = edtSupplierName.getText().toString();
                edtSupplierCif1 = edtSupplierCif.getText().toString();
                edtSupplierNrreg1 = edtSupplierNrreg.getText().toString();
                edtSupplierWeb1 = edtSupplierWeb.getText().toString();
                edtSupplierBank1 = edtSupplierBank.getText().toString();
                edtSupplierBankAccount1 = edtSupplierBankAccount.getText().toString();
                edtSupplierEmail1 = edtSupplierEmail.getText().toString();
                edtSupplierPhone1 = edtSupplierPhone.getText().toString();
                edtSupplierAdress1 = edtSupplierAdress.getText().toString();
                ListaFurnizori1();
            }
        });

    }

}
