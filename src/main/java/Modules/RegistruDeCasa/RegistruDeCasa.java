/*
 * Runs the cash register screens inside the host activity's mainView: a filtered list of cash
 * operations with a balance, an add/edit form, a read-only detail view, a filter screen and
 * dialogs that pick, add, edit or delete beneficiaries. Each screen clears mainView and inflates
 * or re-attaches its layout, and currentView records which one is showing so OnBackPressed can
 * route back. The filter state sits in shared fields that the filter screen, the active-filter
 * chips and the Selected... callbacks write and RefreshList reads. Load must run first, since it
 * opens the Realm and creates the handler and utils every screen uses.
 */
package Modules.RegistruDeCasa;

import Adapters.ActiveFilterAdapter;
import Adapters.BeneficiariAdapter;
import Adapters.CustomArrayAdapter;
import Adapters.JRRegDeCasaReportDataSourceAdapter;
import Adapters.PeriodArrayAdapter;
import Adapters.RegistruDeCasaAdapter;
import Adapters.SeriesList1Adapter;
import Adapters.StatusAdapter;

import DataEntities.Client;
import DataEntities.Column;
import DataEntities.Firm;
import DataEntities.ListItem;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import PrivaRa.Receipt2;
import PrivaRa.Series2;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import ru.nikartm.support.ImageBadgeView;

public class RegistruDeCasa {
    Context context;
    public boolean selectItem = false;
    public Toolbar toolbar;
    BaseActivity1 activity;
    Dialog dialog;
    Dialog dialog3;
    DrawerLayout drawerLayout;
    Toolbar toolbar11;
    ProgressDialog progressDialog;
    Realm realm;
    SwipeRefreshLayout refreshView;

    ListView lstReceipts;
    TextView emptyView1;
    TextView empty_view;
    TextView tvModuleName;
    /**
     * After RefreshList, receiptsList holds the filtered list shown in lstRecipts, while
     * receiptsList55 keeps the full register read before any filter runs. The PDF and Excel
     * exports iterate receiptsList55, so they contain every operation whatever filters are active.
     */
    ArrayList<Receipt2> receiptsList;
    ArrayList<Receipt2> receiptsList55;
    Receipt2 selectedReceipt;
    RealmDatabaseHandler db1;
    ListView lstRecipts;
    TextView emptyView;
    /**
     * Firm stored on the operation when it is saved. Add mode seeds it from the settings' invoice
     * firm, Edit mode from the record, and SelectFirm copies its name onto the form.
     */
    public Firm selectedFirm;
    /**
     * Operation shown by VizOperatiuneCasa and changed in Edit mode, so it must be set before
     * either runs. After an Add save it points to the newly created Realm record, and an Edit save
     * changes this object in place inside a transaction.
     */
    public Receipt selectedInvoice;
    /**
     * These three values are picked in the active-filter chooser lists and must be set before
     * SelectedSeries, SelectedDocument or SelectedTip runs, because those methods copy them into
     * the filter fields. Nothing in this class assigns them.
     */
    public Series2 selectedSeries1;
    public String selectedDocument;
    public String selectedStatus;
    Utils_2 utils;
    Spinner cbxPeriod2;
    Spinner cbxOperatiune;
    Spinner cbxDocument;
    ImageView imgDrawerMenu;
    TextView tvTitle;
    TextView tvTitle1;
    TextView tvFirm;
    TextView tvDate;
    TextView tvBeneficiar;
    EditText tbxNumber;
    EditText tbxExplicatie;
    EditText tbxSuma;
    EditText tbxNrAnexa;
    ImageView imgMenu;
    ImageView imgSave;
    ImageView imgCancel;
    ImageBadgeView imgSerarch;

    RadioGroup rbtnGroup;
    RadioButton rbtnIncasare;
    RadioButton rbtnPlata;

    /**
     * Holds one of "ListaRegistruDeCasa", "AddEditOperatiuneCasa", "VizOperatiuneDeCasa" or
     * "FilterList"; OnBackPressed compares these exact strings, so a renamed value silently
     * disables its back route.
     */
    public String currentView;
    Date date;
    /**
     * Shared by the form's date picker and both filter-screen date pickers. All three being zero
     * means no date has been picked yet, since day 0 never comes from a picker; after any pick
     * they hold that date and seed the next picker opened, whichever one it is.
     */
    int day;
    int month;
    int year;
    /**
     * "Add" or "Edit". It decides whether the form's save creates a new record or changes
     * selectedInvoice, and whether cancel and back lead to the list or to the detail view.
     */
    public String mode;
    /**
     * Document types offered in the form's spinner: documentList for Incasare and documentList1
     * for Plata. The radio buttons swap the spinner between them, and both contain "Chitanta" and
     * "Bon fiscal".
     */
    ArrayList<String> documentList;
    ArrayList<String> documentList1;
    ArrayAdapter<String> documentDataAdapter;
    /**
     * Guid of the operation on the form: a new random UUID in Add mode, the record's own guid in
     * Edit mode. In Add mode it is written to the record's guid field and to the action log.
     */
    String guid;
    /**
     * Filter values passed to GetRegDeCasaListWithFilters. "Toate" for the spinner-based ones and
     * an empty string for the text ones are the defaults restored by ListaRegistruDeCasa and the
     * reset button, and the active-filter count treats exactly those values as inactive.
     */
    String cbxIncasarePlata1;
    public String tbxReprezentand1;
    View regdecasaList_view;
    View view_addedit_operatiune_casa;
    View vizualizare_operatiune_casa;
    String document;
    String cbxDocSeries1;
    String tbxNumber1;
    String tbxSumaMin1;
    String tbxSumaMax1;
    Button btnFilter;
    Button btnResetFilters;
    Button btnSearch1;
    PeriodArrayAdapter dataAdapter2;
    /**
     * Period bounds handed to the list filter. ListaRegistruDeCasa starts them at the current
     * month, and the period choices, custom-range dialogs, date pickers and reset overwrite them.
     * With the "Oricand" period the filter screen leaves them unchanged and SelectedPeriod sets
     * both to the current moment, while oricand carries the period's ID.
     */
    Date fromDate;
    Date toDate;
    int fromDay;
    int fromMonth;
    int fromYear;
    int toDay;
    int toMonth;
    int toYear;
    /**
     * Set to "fromDate" or "toDate" just before a custom-range picker opens, so the one
     * OnDateSetListener shared by both labels knows which bound to write.
     */
    String datePicker;
    TextView tvFromDate;
    TextView tvToDate;
    /**
     * Name of the preference file read for the "Theme" value; the same file, named by its literal,
     * also supplies the "CumparatorGuid" stored on new records.
     */
    public final static String PREFS_NAME = "LoginStore";
    ArrayAdapter<String> adapter12;
    TextView tvRegDeCasa;

    LinearLayout layoutFiltreActive;
    LinearLayout layoutFiltreActiveList;
    RecyclerView lstActiveFilterList;
    /**
     * Tag of the last tapped active-filter chip. btnSearch1 reads it to decide whether the typed
     * text is a number or a Reprezentand filter; it stays null until a chip is tapped.
     */
    String selectedFilter;
    TextView tvFilterName;
    EditText tbxClientNumber;

    View filtruListItem;
    CardView cardviewItem;

    /**
     * Period picked from the Perioada chip's chooser; it must be set before SelectedPeriod runs.
     * For "Alta perioada" the dialog's OK replaces it with the entry built from the chosen dates.
     */
    public PeriodInfo selectedPeriodInfo3;
    /**
     * "Add" or "Edit" for the beneficiary dialog. It is kept apart from mode so that editing a
     * beneficiary while an operation form is open does not change how that form saves.
     */
    String mode2;
    Dialog dialog6;
    Dialog dialog5;
    RecyclerView lstBeneficiari;
    View view_filter_invoices;
    /**
     * Beneficiary attached to the operation on save and the target of beneficiary edit and delete.
     * Edit mode of the operation form seeds it from the record's client.
     */
    public Client selectedBeneficiar;
    public boolean vizRegDeCasaReceipt = false;

    boolean changeFilterFromDate = false;
    boolean changeFilterToDate = false;
    /**
     * Becomes true when the filter screen's save runs. The filter screen then restores the saved
     * values instead of resetting to the current month; ListaRegistruDeCasa and the reset button
     * set it back to false.
     */
    boolean filtreActive = false;

    /**
     * Period choices, always built in the same order with eleven entries: Oricand, Azi, Ieri,
     * current week, last week, current month, last month, current year, last 30 days, last 12
     * months, and "Alta perioada" last at index 10. The custom-range code replaces index 10, so
     * the order must not change.
     */
    ArrayList<PeriodInfo> periods2;
    /**
     * Period in effect for the list. It is null after ListaRegistruDeCasa until the filter screen
     * or a period chip sets it, and LoadFiltreActive reads its text when a Perioada chip is shown.
     */
    PeriodInfo selectedPeriodInfo1;
    /**
     * Names of the active filters ("Perioada", "Tip", "Serie", "Document", "Numar",
     * "Reprezentand", "Suma"), built by the filter screen's save. LoadFiltreActive iterates it, so
     * it must exist before that method runs.
     */
    ArrayList<String> list66;
    /**
     * ID of the chosen period ("-" when none is chosen, "Oricand" for no period, or an entry ID
     * such as "altaPerioadaListaFacturi"), passed to GetRegDeCasaListWithFilters alongside
     * fromDate and toDate.
     */
    String oricand = "-";

    /**
     * Open/closed toggles for the chip choosers: 1 Perioada, 2 Tip and Document, 3 Serie, 5 Numar,
     * 6 Reprezentand. A chip click shows its chooser when the flag is false and hides it when
     * true, flipping the flag each time.
     */
    boolean selectedFilter1 = false;
    boolean selectedFilter2 = false;
    boolean selectedFilter3 = false;
    boolean selectedFilter4 = false;
    boolean selectedFilter5 = false;
    boolean selectedFilter6 = false;

    /**
     * Beneficiary guid and name written to the operation on save. "-" means none is picked, and
     * the save button refuses to continue while the guid is "-".
     */
    String beneficiarGuid = "-";
    String beneficiarName = "-";

    /**
     * The context must be the BaseActivity1 hosting these screens, because the cast gives access
     * to its mainView, drawer and the clients, nirs, invoices and firms modules.
     */
    public RegistruDeCasa(Context context) {
        this.context = context;
        this.activity = (BaseActivity1) context;
    }

    /**
     * Entry point: initialises Realm, opens the default instance kept in realm for every write
     * transaction here, creates the database handler and utils, and then builds the list screen.
     */
    public void Load() {
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        ListaRegistruDeCasa();
    }


    /**
     * Returns to the list without rebuilding it. It re-attaches the list view inflated earlier by
     * ListaRegistruDeCasa, so the filter fields, chips and badge stay as they were, and
     * ListaRegistruDeCasa must have run before this is called.
     */
    public void ListaRegistruDeCasa1()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // regdecasaList_view was removed from mainView above, so it can be added again without a
        // parent conflict; a null view here means ListaRegistruDeCasa never ran.
        regdecasaList_view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(regdecasaList_view);
        imgDrawerMenu = (ImageView) regdecasaList_view.findViewById(R.id.imgDrawerMenu);
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.drawer.isDrawerOpen(Gravity.START)) {
                    activity.drawer.closeDrawer(Gravity.START);
                } else {
                    activity.drawer.openDrawer(Gravity.START);
                }
            }
        });
        // Reloads from the database with the current filter fields, so saves, deletions and filter
        // changes made on other screens appear.
        RefreshList();
    }

    /**
     * Builds the list screen from scratch. It inflates a new layout, wires the add button, search
     * box, refresh gesture, drawer and export menu, resets every filter field to the current
     * month, and fills the list. Calling it discards any active filters, unlike
     * ListaRegistruDeCasa1.
     */
    public void ListaRegistruDeCasa() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        regdecasaList_view = activity.getLayoutInflater().inflate(R.layout.activity_registrudecasa, null);
        regdecasaList_view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(regdecasaList_view);
        imgDrawerMenu = (ImageView) regdecasaList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = (TextView) regdecasaList_view.findViewById(R.id.tvTitle);
        imgMenu = (ImageView) regdecasaList_view.findViewById(R.id.imgMenu);
        imgSerarch = (ImageBadgeView) regdecasaList_view.findViewById(R.id.imgSerarch);
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);
        refreshView = (SwipeRefreshLayout) regdecasaList_view.findViewById(R.id.refreshView);
        toolbar = (Toolbar) regdecasaList_view.findViewById(R.id.toolbar);
        layoutFiltreActive = (LinearLayout) regdecasaList_view.findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = (LinearLayout) regdecasaList_view.findViewById(R.id.layoutFiltreActiveList);
        lstActiveFilterList = (RecyclerView) regdecasaList_view.findViewById(R.id.lstActiveFilterList);
        tbxClientNumber = (EditText) regdecasaList_view.findViewById(R.id.tbxClientNumber);
        btnSearch1 = (Button) regdecasaList_view.findViewById(R.id.btnSearch1);
        tvFilterName = (TextView) regdecasaList_view.findViewById(R.id.tvFilterName);

        // The floating button opens the empty form in Add mode.
        FloatingActionButton fab = (FloatingActionButton) regdecasaList_view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddEditOperatiuneCasa("Add");
            }
        });

        // Applies the value typed for a Numar or Reprezentand chip. The button is visible only
        // after one of those chips is tapped, which sets selectedFilter, so the equals calls below
        // have a value to compare.
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);

                // Only the filter named by the tapped chip takes the text; for example after
                // tapping the Numar chip and typing 45, tbxNumber1 becomes "45" and
                // tbxReprezentand1 is untouched, then the chips and the list are rebuilt.
                if(selectedFilter.equals("Numar")) {
                    tbxNumber1 = tbxClientNumber.getText().toString();
                }
                if(selectedFilter.equals("Reprezentand")) {
                    tbxReprezentand1 = tbxClientNumber.getText().toString();
                }
                LoadFiltreActive();
                RefreshList();
            }
        });

        // Theme from preferences, defaulting to "Default". Both known themes give the list header
        // the same colours, and any other value leaves the layout's own colours.
        SharedPreferences pref1 = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String restoredTheme = pref1.getString("Theme", "Default");
        if (restoredTheme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (restoredTheme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        currentView = "ListaRegistruDeCasa";
        tvTitle.setText("Registru de casa");
        // The search icon carries a badge with the number of active filters; it is hidden here and
        // shown by the filter screen's save when at least one filter is set.
        imgSerarch.setBadgeOvalAfterFirst(true)
                .setBadgeTextSize(11)
                .setBadgePosition(3)
                .setBadgeTextStyle(Typeface.NORMAL)
                .setBadgePadding(0);
        imgSerarch.setShowCounter(false);

        lstRecipts = (ListView) regdecasaList_view.findViewById(R.id.lstRecipts);
        emptyView = (TextView) regdecasaList_view.findViewById(R.id.empty_view);
        tvRegDeCasa = (TextView) regdecasaList_view.findViewById(R.id.tvRegDeCasa);
        activity.clients.soldClientViewInvoiceReceipt = false;

        // Start of the current month at 00:00:00, the default lower bound of the list filter.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        fromDate = calendar.getTime();

        // Last day of the current month at 23:59:59, found with getActualMaximum; in a 30-day
        // month that is the 30th, in a non-leap February the 28th.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        toDate = endCalendar.getTime();

        // Every filter field returns to its default, matching the reset button on the filter
        // screen, so the first list shows all operations of the current month.
        selectedPeriodInfo1 = null;
        filtreActive = false;
        tbxNumber1 = "";
        cbxDocSeries1 = "Toate";
        cbxIncasarePlata1 = "Toate";
        document = "Toate";
        oricand = "-";
        tbxReprezentand1 = "";
        tbxSumaMin1 = "";
        tbxSumaMax1 = "";

        RefreshList();

        refreshView.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Runs once the refresh layout is attached, reloading the list and clearing any refresh
        // indicator left on.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                RefreshList();
                refreshView.setRefreshing(false);
            }
        });

        // A pull-to-refresh reloads the list and stops the spinner straight away, since
        // RefreshList runs synchronously.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshList();
                refreshView.setRefreshing(false);
            }
        });

        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.drawer.isDrawerOpen(Gravity.START)) {
                    activity.drawer.closeDrawer(Gravity.START);
                } else {
                    activity.drawer.openDrawer(Gravity.START);
                }
            }
        });

        // Ties the drawer to this screen's toolbar; the options menu is rebuilt each time the
        // drawer opens. setDrawerListener replaces any listener set by an earlier call.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, activity.drawer, toolbar, 0, 0) {
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                activity.invalidateOptionsMenu();
            }
        };
        activity.drawer.setDrawerListener(toggle);

        // Overflow menu of the list: only the PDF and Excel export entries are made visible.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(true);


                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int i = item.getItemId();
                        if (i == R.id.action_exportpdf) {
                            String clientName = "";
                            String document = "";

                            ArrayList<ListItem> listitems = new ArrayList<ListItem>();
                            // One report row per operation in the unfiltered list. The amount goes
                            // in the fifth column for Incasare and the sixth for Plata, with "0"
                            // in the other; a Plata of 150 gives suma1 "0" and suma2 "150.0".
                            for (Receipt2 obj : receiptsList55) {
                                String suma1 = "0";
                                if(obj.getIncasarePlata().equals("Incasare")) {
                                    suma1 = "" + obj.getValue();
                                }
                                String suma2 = "0";
                                if(obj.getIncasarePlata().equals("Plata")) {
                                    suma2 = "" + obj.getValue();
                                    suma1 = "0";
                                }


                                String docNumber = "";
                                // Only "Chitanta" rows carry a series name before the number; with
                                // series "AB" and number 12 the cell reads "AB 12", with no series
                                // " 12", and other types show just "12".
                                if(obj.getTipDocument().equals("Chitanta")) {
                                    docNumber = (obj.getSeries() == null ? "" : obj.getSeries().getSeriesName()) + " " + obj.getDocumentNumber();
                                }
                                else {
                                    docNumber = ""+obj.getDocumentNumber();
                                }
                                // Operations without a date show "-" instead of throwing in
                                // format.
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                String date = "-";
                                if (obj.getDate() != null) {
                                    date = format.format(obj.getDate());
                                }

                                // The seven filled columns are client, document type, document
                                // number, date, incasare amount, plata amount and the
                                // Incasare/Plata kind, in that order; the row is keyed by the
                                // operation guid.
                                ListItem room = new ListItem(obj.getGuid(), null, null,
                                        new Column("", obj.getClientName()),
                                        new Column("", obj.getTipDocument()),
                                        new Column("", docNumber),
                                        new Column("", date),
                                        new Column("", suma1 + ""),
                                        new Column("", suma2 + ""),
                                        new Column("", obj.getIncasarePlata()),
                                        null, null, null, null, null,
                                        null, null, 0, 0);
                                listitems.add(room);
                            }
                            for (ListItem ro : listitems) {
                                if (ro.get_col7().get_colData().equals("Incasare")) {
                                    Float.parseFloat(ro.get_col5().get_colData());
                                }
                                if (ro.get_col7().get_colData().equals("Plata")) {
                                    Float.parseFloat(ro.get_col6().get_colData());
                                }
                            }
                            // Report timestamp shown as "Data raport: " followed by the current
                            // day, month abbreviation, year and time.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss");
                            Date now = new Date();
                            String reportDate = "Data raport: " + formatter.format(now);

                            // Cash balance over every register operation, not only the filtered
                            // ones: each Incasare adds its value, each Plata subtracts it, and
                            // other kinds are ignored. Incasare 500 and 200 with a Plata of 120
                            // give 580 before formatting; a null list gives "0".
                            ArrayList<Receipt2> receiptsList77 = db1.GetRegistruDeCasaList();
                            String sold = "0";
                            if(receiptsList77 != null) {
                                float sold2 = 0;
                                for (Receipt2 receipt2 : receiptsList77) {
                                    if(receipt2.getIncasarePlata().equals("Incasare")) {
                                        sold2 += receipt2.getValue();
                                    }
                                    if(receipt2.getIncasarePlata().equals("Plata")) {
                                        sold2 -= receipt2.getValue();
                                    }
                                }
                                sold = utils.formatNumber(String.valueOf(sold2));
                            }
                            // The report receives the rows, the balance with " Lei" appended and
                            // the timestamp; utils then generates and presents it.
                            JRRegDeCasaReportDataSourceAdapter jrReportAdapter = new JRRegDeCasaReportDataSourceAdapter(clientName, document, sold + " Lei", listitems, reportDate);
                            utils.generateRegDeCasaReport(activity, jrReportAdapter);
                        }


                        // Writes the unfiltered register to an .xls file with jxl and offers it to
                        // other apps. Label takes column then row, both zero-based.
                        if (i == R.id.action_exportexcel) {
                            WritableWorkbook workbook = null;
                            try {
                                // The file lives in the app's private files directory under a
                                // fixed name, so each export writes to the same path.
                                File sddir = activity.getFilesDir();

                                File newFile = new File(sddir, "Registru_De_Casa.xls");
                                WorkbookSettings wbSettings = new WorkbookSettings();
                                wbSettings.setLocale(new Locale("en", "EN"));
                                workbook = Workbook.createWorkbook(newFile, wbSettings);

                                // Sheet layout: title at row 1, report date at row 3, column
                                // headers at row 5, one operation per row from row 6, then a blank
                                // row and the balance row.
                                WritableSheet sheet = workbook.createSheet("Registru de Casa", 0);
                                Label label1 = new Label(0, 1, "Registru de casa");
                                sheet.addCell(label1);

                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                Date date = new Date();
                                Label label11 = new Label(0, 3, "Data Raport: ");
                                sheet.addCell(label11);
                                label11 = new Label(1, 3, format.format(date));
                                sheet.addCell(label11);

                                Label label2 = new Label(0, 5, "Client/Furnizor");
                                sheet.addCell(label2);
                                label2 = new Label(1, 5, "Document");
                                sheet.addCell(label2);
                                label2 = new Label(2, 5, "Tip");
                                sheet.addCell(label2);
                                label2 = new Label(3, 5, "Serie si Nr.");
                                sheet.addCell(label2);
                                label2 = new Label(4, 5, "Data");
                                sheet.addCell(label2);
                                label2 = new Label(5, 5, "Valoare");
                                sheet.addCell(label2);

                                // rnd starts at the header row and is increased before each write,
                                // so the first operation lands on row 6; three operations fill
                                // rows 6 to 8, leaving row 9 blank and the balance on row 10.
                                int rnd = 5;
                                for (Receipt2 receipt2 : receiptsList55) {
                                    rnd++;
                                    String docNumber = "";
                                    // Only "Chitanta" rows print a series, empty when it has none.
                                    // Every other document type prints the bare number.
                                    if(receipt2.getTipDocument().equals("Chitanta")) {
                                        docNumber = (receipt2.getSeries() == null ? "" : receipt2.getSeries().getSeriesName()) + " " + receipt2.getDocumentNumber();
                                    }
                                    else {
                                        docNumber = ""+ receipt2.getDocumentNumber();
                                    }

                                    // Cells follow the header order: client, document type,
                                    // Incasare/Plata, series and number, date, and formatted
                                    // value.
                                    Label label = new Label(0, rnd, receipt2.getClientName());
                                    sheet.addCell(label);
                                    label = new Label(1, rnd, receipt2.getTipDocument());
                                    sheet.addCell(label);
                                    label = new Label(2, rnd, receipt2.getIncasarePlata());
                                    sheet.addCell(label);
                                    label = new Label(3, rnd, docNumber);
                                    sheet.addCell(label);

                                    // Dates are written as day-month-year. A null date makes
                                    // format throw, and the catch below turns that into the
                                    // failure toast.
                                    SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
                                    label = new Label(4, rnd, format1.format(receipt2.getDate()));
                                    sheet.addCell(label);
                                    label = new Label(5, rnd, utils.formatNumber(String.valueOf(receipt2.getValue())));
                                    sheet.addCell(label);
                                }

                                // Same balance rule as the PDF export: Incasare values added,
                                // Plata values subtracted, across the whole register.
                                ArrayList<Receipt2> receiptsList77 = db1.GetRegistruDeCasaList();
                                String sold22 = "0";
                                if(receiptsList77 != null) {
                                    float sold2 = 0;
                                    for (Receipt2 receipt2 : receiptsList77) {
                                        if(receipt2.getIncasarePlata().equals("Incasare")) {
                                            sold2 += receipt2.getValue();
                                        }
                                        if(receipt2.getIncasarePlata().equals("Plata")) {
                                            sold2 -= receipt2.getValue();
                                        }
                                    }
                                    sold22 = utils.formatNumber(String.valueOf(sold2));
                                }

                                // An empty row separates the operations from the balance row.
                                sheet.addCell(new Label(0, rnd+1, ""));
                                sheet.addCell(new Label(1, rnd+1, ""));
                                sheet.addCell(new Label(2, rnd+1, ""));
                                sheet.addCell(new Label(3, rnd+1, ""));
                                sheet.addCell(new Label(4, rnd+1, ""));
                                sheet.addCell(new Label(5, rnd+1, ""));

                                sheet.addCell(new Label(0, rnd+2, ""));
                                sheet.addCell(new Label(1, rnd+2, ""));
                                sheet.addCell(new Label(2, rnd+2, ""));
                                sheet.addCell(new Label(3, rnd+2, ""));
                                // The balance label sits under the date column and the amount
                                // under the value column, with " Lei" appended.
                                sheet.addCell(new Label(4, rnd+2, "Sold casa: "));
                                label2 = new Label(5, rnd+2, utils.formatNumber(String.valueOf(sold22)) + " Lei");
                                sheet.addCell(label2);

                                // The workbook must be written and closed before the file is
                                // shared, otherwise the viewer could open an incomplete file.
                                workbook.write();
                                workbook.close();

                                Intent target = new Intent(Intent.ACTION_VIEW);
                                // A content URI from FileProvider is needed because the file is in
                                // private storage; the authority "<package>.provider" must match
                                // the provider the app declares.
                                Uri apkURI1 = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", newFile);
                                target.setDataAndType(apkURI1,"application/vnd.ms-excel");
                                target.putExtra(Intent.EXTRA_STREAM, apkURI1);
                                // Without the read grant the receiving app cannot open the content
                                // URI.
                                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The chooser lets the user pick which installed app opens the
                                // spreadsheet.
                                Intent intent = Intent.createChooser(target, "Deschide Registru_De_Casa.xls");
                                activity.startActivity(intent);


                            } catch (Exception e) {
                                // Any failure while writing or sharing the file is logged and shown
                                // to the user, and the list screen stays as it is.
                                e.printStackTrace();
                                // A workbook left open after a failure is closed here, and any
                                // error from that close is only printed.
                                if (workbook != null) {
                                    try {
                                        workbook.close();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                Toast.makeText(activity, "Exportul Excel nu a putut fi realizat!", Toast.LENGTH_LONG).show();
                            }
                        }
                        // Returning true marks every click as handled, including entries with no
                        // branch above.
                        return true;
                    }
                });
                popup.show();
            }
        });

        // The search icon opens the full filter screen.
        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterRegistruDeCasaListView();
            }
        });

    }

    /**
     * Rebuilds the row of active-filter chips from list66, so list66 must already exist. Each chip
     * shows a filter name and its current value, and tapping it toggles a quick editor below the
     * row.
     */
    public void LoadFiltreActive() {
        layoutFiltreActive.setVisibility(View.VISIBLE);
        // Existing chips are removed first, so repeated calls never duplicate them.
        layoutFiltreActiveList.removeAllViews();
        for(String str : list66) {
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item, null);
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            layoutFiltreActiveList.addView(filtruListItem);
            TextView tvNumeFiltru = (TextView) filtruListItem.findViewById(R.id.tvNumeFiltru);
            TextView tvValue = (TextView) filtruListItem.findViewById(R.id.tvValue);
            cardviewItem = (CardView) filtruListItem.findViewById(R.id.cardviewItem);
            // The tag carries the filter name so the shared click handler below can tell which
            // chip was tapped.
            cardviewItem.setTag(str);

            // The Perioada chip shows no name prefix, only the period.
            if(!str.equals("Perioada")) {
                tvNumeFiltru.setText(str + ": ");
            }
            if(str.equals("Perioada")) {
                // A custom period shows its date range text, any other period its label such as
                // "Luna trecuta"; selectedPeriodInfo1 must be set whenever list66 contains
                // "Perioada".
                if(selectedPeriodInfo1.getText().equals("Alta perioada")) {
                    tvValue.setText(selectedPeriodInfo1.getPeriod());
                }
                else {
                    tvValue.setText(selectedPeriodInfo1.getText());
                }
            }
            if(str.equals("Serie")) {
                tvValue.setText(cbxDocSeries1);
            }
            if(str.equals("Numar")) {
                tvValue.setText(tbxNumber1);
            }
            if(str.equals("Document")) {
                tvValue.setText(document);
            }
            if(str.equals("Tip")) {
                tvValue.setText(cbxIncasarePlata1);
            }
            if(str.equals("Reprezentand")) {
                tvValue.setText(tbxReprezentand1);
            }
            // The sum chip shows both bounds as typed; min "10" with an empty max gives "intre 10
            // si ".
            if(str.equals("Suma")) {
                tvValue.setText("intre " + tbxSumaMin1 + " si " + tbxSumaMax1);
            }

            // Each chip opens a matching editor: a text box with a search button for Numar and
            // Reprezentand, or a choice list in lstActiveFilterList for Serie, Tip, Document and
            // Perioada. A second tap on the same chip hides it again.
            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedFilter = view.getTag().toString();
                    tvFilterName.setText(selectedFilter);

                    // The text box is pre-filled with the current number so it can be edited
                    // rather than retyped; btnSearch1 later writes it back.
                    if(selectedFilter.equals("Numar")) {
                        tbxClientNumber.setHint("Numar");
                        tbxClientNumber.setText(tbxNumber1);
                        if(selectedFilter5 == false) {
                            selectedFilter5 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else {
                            selectedFilter5 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                    }
                    if(selectedFilter.equals("Reprezentand")) {
                        tbxClientNumber.setHint("Reprezentand");
                        tbxClientNumber.setText(tbxReprezentand1);
                        if(selectedFilter6 == false) {
                            selectedFilter6 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else {
                            selectedFilter6 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                    }
                    // Series chooser; the list adapter is rebuilt on every tap, whether the tap
                    // opens or closes the chooser.
                    if(selectedFilter.equals("Serie")) {
                        if(selectedFilter3 == false) {
                            selectedFilter3 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else {
                            selectedFilter3 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        ArrayList<Series2> seriesList = new ArrayList<Series2>();

                        // "Toate" with guid "-" comes first, followed by the series defined for
                        // "Chitanta", the only document type whose number the list shows with a
                        // series.
                        ArrayList<Series2> series = db1.getDocumentSeries("Chitanta");
                        Series2 series2 = new Series2();
                        series2.setSeriesName("Toate");
                        series2.setGuid("-");
                        seriesList.add(series2);
                        for(Series2 series1 : series) {
                            seriesList.add(series1);
                        }
                        SeriesList1Adapter adapter = new SeriesList1Adapter(seriesList, activity, "registruDeCasa");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                    // Kind chooser: "Toate", "Incasare" or "Plata"; the adapter is given "tip" so
                    // the pick is routed to SelectedTip.
                    if(selectedFilter.equals("Tip")) {
                        if(selectedFilter2 == false) {
                            selectedFilter2 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else {
                            selectedFilter2 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        ArrayList<String> tips = new ArrayList<String>();
                        tips.add("Toate");
                        tips.add("Incasare");
                        tips.add("Plata");
                        StatusAdapter adapter = new StatusAdapter(tips, activity, "registruDeCasa", "tip");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                    // Document-type chooser listing every type the filter accepts, with "Toate"
                    // first; the adapter is given "document" so the pick reaches SelectedDocument.
                    if(selectedFilter.equals("Document")) {
                        if(selectedFilter2 == false) {
                            selectedFilter2 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else {
                            selectedFilter2 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        ArrayList<String> statuses = new ArrayList<String>();
                        statuses.add("Toate");
                        statuses.add("Dispozitie de incasare");
                        statuses.add("Dispozitie de plata");
                        statuses.add("ATM");
                        statuses.add("Foaie de depunere");
                        statuses.add("Ramburs");
                        statuses.add("Raport Z");
                        statuses.add("Alta incasare");
                        statuses.add("Alta plata");
                        statuses.add("Bilet la ordin");
                        statuses.add("Bon fiscal");
                        statuses.add("Cec");
                        statuses.add("Card online");
                        statuses.add("Mandat postal");
                        statuses.add("Chitanta");
                        statuses.add("Ordin de plata");
                        statuses.add("Extras de cont");
                        statuses.add("Ramburs");
                        statuses.add("Card");
                        statuses.add("Compensare");
                        statuses.add("Stornare");

                        StatusAdapter adapter = new StatusAdapter(statuses, activity, "registruDeCasa", "document");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                    // Period chooser; it rebuilds periods2 with the same eleven entries as the
                    // filter screen, computed from the current moment, so SelectedPeriod can later
                    // replace index 10.
                    if(selectedFilter.equals("Perioada")) {
                        if(selectedFilter1 == false) {
                            selectedFilter1 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else {
                            selectedFilter1 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                        Date dateAzi = new Date();
                        // Today from 00:00:00 to 23:59:59 bounds the "Azi" entry and is the upper
                        // bound of several others.
                        dateAzi.setHours(0);
                        dateAzi.setMinutes(0);
                        dateAzi.setSeconds(0);

                        Date dateAzi1 = new Date();
                        dateAzi1.setHours(23);
                        dateAzi1.setMinutes(59);
                        dateAzi1.setSeconds(59);

                        // Yesterday. Calendar.getTime returns a new Date on each call, so dateIeri
                        // and dateIeri1 are separate objects and can take different times.
                        Calendar cal = Calendar.getInstance();
                        cal.clear();
                        cal.setTime(dateAzi);
                        cal.add(Calendar.DATE, -1);
                        Date dateIeri = cal.getTime();
                        dateIeri.setHours(0);
                        dateIeri.setMinutes(0);
                        dateIeri.setSeconds(0);

                        Date dateIeri1 = cal.getTime();
                        dateIeri1.setHours(23);
                        dateIeri1.setMinutes(59);
                        dateIeri1.setSeconds(59);

                        // Start of the current week per the locale's first day; with Monday first,
                        // running on a Thursday the 13th gives Monday the 10th.
                        Calendar cal2 = Calendar.getInstance();
                        cal2.set(Calendar.DAY_OF_WEEK, cal2.getFirstDayOfWeek());
                        Date dateStartOfWeek = cal2.getTime();
                        dateStartOfWeek.setHours(0);
                        dateStartOfWeek.setMinutes(0);
                        dateStartOfWeek.setSeconds(0);

                        Calendar cal3 = Calendar.getInstance();
                        cal3.set(Calendar.DAY_OF_WEEK, cal3.getFirstDayOfWeek());
                        cal3.add(Calendar.WEEK_OF_YEAR,-1);
                        Date dateStartOfLastWeek = cal3.getTime();
                        dateStartOfLastWeek.setHours(0);
                        dateStartOfLastWeek.setMinutes(0);
                        dateStartOfLastWeek.setSeconds(0);

                        // End of last week is its first day plus six; continuing the example, last
                        // week spans the 3rd to the 9th.
                        Calendar cal4 = Calendar.getInstance();
                        cal4.set(Calendar.DAY_OF_WEEK, cal4.getFirstDayOfWeek());
                        cal4.add(Calendar.WEEK_OF_YEAR,-1);
                        cal4.add(Calendar.DAY_OF_MONTH,6);
                        Date dateEndOfLastWeek = cal4.getTime();
                        dateEndOfLastWeek.setHours(23);
                        dateEndOfLastWeek.setMinutes(59);
                        dateEndOfLastWeek.setSeconds(59);

                        // First day of the current month at midnight.
                        Calendar cal5 = Calendar.getInstance();
                        cal5.set(Calendar.DAY_OF_MONTH, 1);
                        Date dateStartOfMonth = cal5.getTime();
                        dateStartOfMonth.setHours(0);
                        dateStartOfMonth.setMinutes(0);
                        dateStartOfMonth.setSeconds(0);

                        Calendar cal6 = Calendar.getInstance();
                        cal6.set(Calendar.DAY_OF_MONTH,1);
                        cal6.add(Calendar.MONTH, -1);
                        Date dateStartOfLastMonth = cal6.getTime();
                        dateStartOfLastMonth.setHours(0);
                        dateStartOfLastMonth.setMinutes(0);
                        dateStartOfLastMonth.setSeconds(0);

                        // Last day of the previous month. On the 31st, going back one month clamps
                        // to that month's last valid day, and setting the actual maximum then
                        // keeps or moves to the final day, so a previous month of 30 days ends on
                        // the 30th.
                        Calendar cal7 = Calendar.getInstance();
                        cal7.add(Calendar.MONTH, -1);
                        cal7.set(Calendar.DAY_OF_MONTH, cal7.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date dateEndOfMonth = cal7.getTime();
                        dateEndOfMonth.setHours(23);
                        dateEndOfMonth.setMinutes(59);
                        dateEndOfMonth.setSeconds(59);

                        // First day of the current year at midnight.
                        Calendar cal8 = Calendar.getInstance();
                        cal8.set(Calendar.DAY_OF_YEAR, 1);
                        Date dateStartOfYear = cal8.getTime();
                        dateStartOfYear.setHours(0);
                        dateStartOfYear.setMinutes(0);
                        dateStartOfYear.setSeconds(0);

                        // One month back plus one day; run on the 15th this gives the 16th of the
                        // previous month, covering 30 days up to today when that month has 30 days
                        // and 31 when it has 31.
                        Calendar cal9 = Calendar.getInstance();
                        cal9.add(Calendar.MONTH, -1);
                        cal9.add(Calendar.DATE, 1);
                        Date dateLast30Days = cal9.getTime();
                        dateLast30Days.setHours(0);
                        dateLast30Days.setMinutes(0);
                        dateLast30Days.setSeconds(0);

                        // Last second of the current month, the upper bound of "Luna currenta".
                        Calendar cal10 = Calendar.getInstance();
                        cal10.set(Calendar.DAY_OF_MONTH, cal10.getActualMaximum(Calendar.DAY_OF_MONTH));
                        cal10.set(Calendar.HOUR_OF_DAY, 23);
                        cal10.set(Calendar.MINUTE, 59);
                        cal10.set(Calendar.SECOND, 59);

                        // Same day one year earlier at midnight, the start of "Ultimele 12 luni".
                        Calendar cal11 = Calendar.getInstance();
                        cal11.add(Calendar.YEAR, -1);
                        Date dateLast12Months = cal11.getTime();
                        dateLast12Months.setHours(0);
                        dateLast12Months.setMinutes(0);
                        dateLast12Months.setSeconds(0);

                        // "Oricand" carries no dates; it is handled by its ID wherever it is
                        // selected.
                        periods2 = new ArrayList<PeriodInfo>();
                        PeriodInfo oricand = new PeriodInfo();
                        oricand.setID("Oricand");
                        oricand.setText("Oricand");
                        oricand.setPeriod("Oricand");
                        periods2.add(oricand);

                        PeriodInfo azi = new PeriodInfo();
                        azi.setID("aziListaFacturi");
                        azi.setText("Azi");
                        azi.setPeriod(format.format(dateAzi));
                        azi.setFromDate(dateAzi);
                        azi.setToDate(dateAzi1);
                        periods2.add(azi);

                        PeriodInfo ieri = new PeriodInfo();
                        ieri.setID("ieriListaFacturi");
                        ieri.setText("Ieri");
                        ieri.setPeriod(format.format(dateIeri));
                        ieri.setFromDate(dateIeri);
                        ieri.setToDate(dateIeri1);
                        periods2.add(ieri);

                        PeriodInfo saptamanaCurenta = new PeriodInfo();
                        saptamanaCurenta.setID("saptamanaCurentaListaFacturi");
                        saptamanaCurenta.setText("Saptamana curenta");
                        saptamanaCurenta.setPeriod(format.format(dateStartOfWeek) + " - " + format.format(dateAzi));
                        saptamanaCurenta.setFromDate(dateStartOfWeek);
                        saptamanaCurenta.setToDate(dateAzi1);
                        periods2.add(saptamanaCurenta);

                        PeriodInfo saptamanaTrecuta = new PeriodInfo();
                        saptamanaTrecuta.setID("saptamanaTrecutaListaFacturi");
                        saptamanaTrecuta.setText("Saptamana trecuta");
                        saptamanaTrecuta.setPeriod(format.format(dateStartOfLastWeek) + " - " + format.format(dateEndOfLastWeek));
                        saptamanaTrecuta.setFromDate(dateStartOfLastWeek);
                        saptamanaTrecuta.setToDate(dateEndOfLastWeek);
                        periods2.add(saptamanaTrecuta);

                        PeriodInfo lunaCurenta = new PeriodInfo();
                        lunaCurenta.setID("lunaCurentaListaFacturi");
                        lunaCurenta.setText("Luna currenta");
                        lunaCurenta.setPeriod(format.format(dateStartOfMonth) + " - " + format.format(cal10.getTime()));
                        lunaCurenta.setFromDate(dateStartOfMonth);
                        lunaCurenta.setToDate(cal10.getTime());
                        periods2.add(lunaCurenta);

                        PeriodInfo lunaTrecuta = new PeriodInfo();
                        lunaTrecuta.setID("lunaTrecutaListaFacturi");
                        lunaTrecuta.setText("Luna trecuta");
                        lunaTrecuta.setPeriod(format.format(dateStartOfLastMonth) + " - " + format.format(dateEndOfMonth));
                        lunaTrecuta.setFromDate(dateStartOfLastMonth);
                        lunaTrecuta.setToDate(dateEndOfMonth);
                        periods2.add(lunaTrecuta);

                        PeriodInfo anulCurrent = new PeriodInfo();
                        anulCurrent.setID("anulCurentListaFacturi");
                        anulCurrent.setText("Anul current");
                        anulCurrent.setPeriod(format.format(dateStartOfYear) + " - " + format.format(dateAzi));
                        anulCurrent.setFromDate(dateStartOfYear);
                        anulCurrent.setToDate(dateAzi1);
                        periods2.add(anulCurrent);

                        PeriodInfo last30Days = new PeriodInfo();
                        last30Days.setID("ultimele30ZileListaFacturi");
                        last30Days.setText("Ultimele 30 zile");
                        last30Days.setPeriod(format.format(dateLast30Days) + " - " + format.format(dateAzi));
                        last30Days.setFromDate(dateLast30Days);
                        last30Days.setToDate(dateAzi1);
                        periods2.add(last30Days);

                        PeriodInfo last12Months = new PeriodInfo();
                        last12Months.setID("ultimele12LuniListaFacturi");
                        last12Months.setText("Ultimele 12 luni");
                        last12Months.setPeriod(format.format(dateLast12Months) + " - " + format.format(dateAzi));
                        last12Months.setFromDate(dateLast12Months);
                        last12Months.setToDate(dateAzi1);
                        periods2.add(last12Months);

                        // The custom entry's label shows the current fromDate and toDate, but its
                        // stored bounds are start of month to end of today; it gets the chosen
                        // dates only when the custom dialog's OK builds a replacement.
                        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo otherPeriod = new PeriodInfo();
                        otherPeriod.setID("altaPerioadaListaFacturi");
                        otherPeriod.setText("Alta perioada");
                        otherPeriod.setPeriod(format2.format(fromDate) + " - " + format2.format(toDate));
                        otherPeriod.setFromDate(dateStartOfMonth);
                        otherPeriod.setToDate(dateAzi1);
                        periods2.add(otherPeriod);

                        // The period list adapter is told it serves this screen so a tapped period
                        // reaches SelectedPeriod.
                        ActiveFilterAdapter adapter = new ActiveFilterAdapter(periods2, activity, "registruDeCasa");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                }
            });
        }

    }

    /**
     * Applies the document type picked in the chip chooser: closes the chooser, stores
     * selectedDocument in the filter, rebuilds the chips and reloads the list.
     */
    public void SelectedDocument() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        document = selectedDocument;
        LoadFiltreActive();
        RefreshList();
    }

    /**
     * Applies the picked series by name; the list filter receives the name, "Toate" for the first
     * entry.
     */
    public void SelectedSeries() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        cbxDocSeries1 = selectedSeries1.getSeriesName();
        LoadFiltreActive();
        RefreshList();
    }

    /**
     * Applies the picked kind: "Toate", "Incasare" or "Plata".
     */
    public void SelectedTip() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        cbxIncasarePlata1 = selectedStatus;
        LoadFiltreActive();
        RefreshList();
    }

    /**
     * Applies the period picked in the chip chooser. "Alta perioada" opens a dialog to choose both
     * dates and applies them on OK; any other period is applied at once. periods2 must have been
     * built by the Perioada chip, since OK replaces its entry at index 10.
     */
    public void SelectedPeriod() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        if(selectedPeriodInfo3.getText().equals("Alta perioada")) {
            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");
            dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
            TextView tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);

            // The dialog starts from the bounds currently in effect.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            tvFromDate1.setText(format.format(fromDate));
            tvToDate1.setText(format.format(toDate));

            // One listener serves both date labels; datePicker, set just before the picker opens,
            // decides whether the start or the end is written.
            DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf =  new SimpleDateFormat("dd/MM/yyyy");
                    if(datePicker.equals("fromDate")) {
                        // The start is the picked day at midnight.
                        Calendar myCal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        myCal.set(Calendar.HOUR, 0);
                        myCal.set(Calendar.MINUTE, 0);
                        myCal.set(Calendar.SECOND, 0);
                        fromDate = myCal.getTime();
                        tvFromDate1.setText(sdf.format(fromDate));
                    }
                    if(datePicker.equals("toDate")) {
                        // The end is the picked day at 23:59:59, so operations later that day
                        // still fall inside the range.
                        Calendar myCal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        myCal.set(Calendar.HOUR, 23);
                        myCal.set(Calendar.MINUTE, 59);
                        myCal.set(Calendar.SECOND, 59);
                        toDate = myCal.getTime();
                        tvToDate1.setText(sdf.format(toDate));
                    }
                }
            };

            tvFromDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePicker = "fromDate";
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fromDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    new DatePickerDialog(activity, date2, year, month, day).show();
                }
            });

            tvToDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePicker = "toDate";
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(toDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    new DatePickerDialog(activity, date2, year, month, day).show();
                }
            });

            // The pickers have already written fromDate and toDate by this point, so Cancel only
            // skips rebuilding the period entry, updating the chips and reloading; the picked
            // dates stay in the fields.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                }
            });

            // Builds the custom period from the chosen dates, puts it in periods2 at index 10 (the
            // last of the eleven entries), records its ID in oricand, makes it the period in
            // effect and reloads.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();

                    SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yyyy");
                    PeriodInfo otherPeriod = new PeriodInfo();
                    otherPeriod.setID("altaPerioadaListaFacturi");
                    otherPeriod.setText("Alta perioada");
                    otherPeriod.setPeriod(format2.format(fromDate) + " - " + format2.format(toDate));
                    otherPeriod.setFromDate(fromDate);
                    otherPeriod.setToDate(toDate);
                    periods2.set(10, otherPeriod);
                    oricand = otherPeriod.getID();
                    selectedPeriodInfo3 = otherPeriod;
                    selectedPeriodInfo1 = otherPeriod;
                    LoadFiltreActive();
                    RefreshList();
                }
            });
            dialog3.show();
        }
        else {
            // Presets carry their own bounds; "Oricand" has none, so both bounds become the
            // current moment and the ID passed in oricand identifies it to the filter.
            oricand = selectedPeriodInfo3.getID();
            selectedPeriodInfo1 = selectedPeriodInfo3;
            if (selectedPeriodInfo1.getID().equals("Oricand")) {
                fromDate = new Date();
                toDate = new Date();
            } else {
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
            }
            LoadFiltreActive();
            RefreshList();
        }
    }

    /**
     * Reloads the list from the database with the current filter fields and recomputes the header
     * balance; the list-screen views must exist, so ListaRegistruDeCasa must have run.
     */
    public void RefreshList()
    {
        vizRegDeCasaReceipt = true;
        // Clears the retain flags of the nirs and invoices modules and marks that this register's
        // list is in use.
        activity.nirs.retainNirDetailView = false;
        activity.invoices.retainInvoiceDetailView = false;
        // The unfiltered list is kept in receiptsList55 for the exports before receiptsList is
        // replaced by the filtered result.
        receiptsList = db1.GetRegistruDeCasaList();
        receiptsList55 = receiptsList;


        // Filtering runs first and GetRegistruDeCasaFinalList then processes its result; a fresh
        // adapter is set on every refresh.
        receiptsList = db1.GetRegDeCasaListWithFilters(receiptsList, fromDate, toDate, cbxIncasarePlata1, document, cbxDocSeries1, tbxNumber1, oricand, tbxReprezentand1, tbxSumaMin1, tbxSumaMax1);
        receiptsList = db1.GetRegistruDeCasaFinalList(receiptsList);
        RegistruDeCasaAdapter myAdapter = new RegistruDeCasaAdapter(receiptsList, activity);
        lstRecipts.setAdapter(myAdapter);
        LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        lstRecipts.setLayoutAnimation(layoutAnimation);

        // A null or empty result hides the list and its refresh layout and shows the empty message
        // instead.
        if (receiptsList != null)
        {
            if (receiptsList.isEmpty())
            {
                lstRecipts.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            else
            {
                lstRecipts.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        else
        {
            lstRecipts.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        // The header balance uses the whole register, not the filtered list: Incasare values add
        // and Plata values subtract. Operations of 300 Incasare and 50 Plata show 250 after
        // formatting, and a null list shows "0 Lei ".
        ArrayList<Receipt2> receiptsList77 = db1.GetRegistruDeCasaList();
        if(receiptsList77 != null) {

            float sold = 0;
            for (Receipt2 receipt2 : receiptsList77) {
                if(receipt2.getIncasarePlata().equals("Incasare")) {
                    sold += receipt2.getValue();
                }
                if(receipt2.getIncasarePlata().equals("Plata")) {
                    sold -= receipt2.getValue();
                }
            }
            String soldValue = utils.formatNumber(String.valueOf(sold));
            tvRegDeCasa.setText(soldValue + " Lei ");
        }
        else {
            tvRegDeCasa.setText("0 Lei ");
        }
    }

    /**
     * Prepares the operation form for "Add" or "Edit": inflates it, applies the theme, loads the
     * two document lists and fills the fields, then AddEditOperatiuneCasa1 attaches it and wires
     * its controls. Edit mode requires selectedInvoice.
     */
    public void AddEditOperatiuneCasa(String mode) {
        this.mode = mode;
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_addedit_operatiune_casa = activity.getLayoutInflater().inflate(R.layout.view_addedit_operatiune_casa, null);
        view_addedit_operatiune_casa.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(view_addedit_operatiune_casa);
        imgCancel = (ImageView) view_addedit_operatiune_casa.findViewById(R.id.imgCancel);
        tvTitle1 = (TextView) view_addedit_operatiune_casa.findViewById(R.id.tvTitle);
        imgSave = (ImageView) view_addedit_operatiune_casa.findViewById(R.id.imgSave);

        rbtnGroup = (RadioGroup) view_addedit_operatiune_casa.findViewById(R.id.rbtnGroup);
        rbtnIncasare = (RadioButton) view_addedit_operatiune_casa.findViewById(R.id.rbtnIncasare);
        rbtnPlata = (RadioButton) view_addedit_operatiune_casa.findViewById(R.id.rbtnPlata);
        cbxOperatiune = (Spinner) view_addedit_operatiune_casa.findViewById(R.id.cbxOperatiune);
        tvDate = (TextView) view_addedit_operatiune_casa.findViewById(R.id.tvDate);
        tvBeneficiar = (TextView) view_addedit_operatiune_casa.findViewById(R.id.tvBeneficiar);
        tbxNumber = (EditText) view_addedit_operatiune_casa.findViewById(R.id.tbxNumber);
        tbxExplicatie = (EditText) view_addedit_operatiune_casa.findViewById(R.id.tbxExplicatie);
        tbxSuma = (EditText) view_addedit_operatiune_casa.findViewById(R.id.tbxSuma);
        tbxNrAnexa = (EditText) view_addedit_operatiune_casa.findViewById(R.id.tbxNrAnexa);
        tvFirm = (TextView) view_addedit_operatiune_casa.findViewById(R.id.tvFirm);
        toolbar = (Toolbar) view_addedit_operatiune_casa.findViewById(R.id.toolbar);

        // Both known themes colour the toolbar the same; the light theme gives the form a light
        // grey background and "Default1" a dark one.
        SharedPreferences pref1 = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String restoredTheme = pref1.getString("Theme", "Default");
        if (restoredTheme.equals("Default")){
            tvTitle1.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_addedit_operatiune_casa.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (restoredTheme.equals("Default1")){
            tvTitle1.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_addedit_operatiune_casa.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        currentView = "AddEditOperatiuneCasa";
        // The Incasare list is the spinner's initial content, matching the default radio state
        // that save treats as Incasare.
        documentList = new ArrayList<String>();
        documentList.add("Dispozitie de incasare");
        documentList.add("Chitanta");
        documentList.add("Bon fiscal");
        documentList.add("ATM");
        documentList.add("Alta incasare");
        documentList.add("Raport Z");

        documentList1 = new ArrayList<String>();
        documentList1.add("Dispozitie de plata");
        documentList1.add("Chitanta");
        documentList1.add("Bon fiscal");
        documentList1.add("Foaie de depunere");
        documentList1.add("Ramburs");
        documentList1.add("Alta plata");


        documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, documentList);
        documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxOperatiune.setAdapter(documentDataAdapter);

        // A new operation gets a fresh guid, today's date and no beneficiary, which forces the
        // user to pick one before saving.
        if (mode.equals("Add")) {
            guid = UUID.randomUUID().toString();

            tvTitle1.setText("Operatiune noua");

            beneficiarGuid = "-";
            beneficiarName = "-";

            date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            tvDate.setText(format.format(date));

            SharedPreferences pref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String restoredText = pref.getString("CumparatorGuid", "-");

            selectedFirm = null;
            // The firm preset comes from the settings' invoice firm; without settings or a
            // matching firm selectedFirm stays null and the record is saved without a firm.
            Settings1 settings = db1.GetSettings1();
            if (settings != null) {
                Firm firm1 = db1.GetFirmByGuid(settings.getFirmOnInvoiceFirmGuid());
                if (firm1 != null) {
                    tvFirm.setText(firm1.getFirmName());
                    selectedFirm = firm1;
                }
            }

        }
        // Edit mode loads the record: the kind decides which radio is checked and which document
        // list fills the spinner, and the record's document type is then selected in that list.
        if (mode.equals("Edit")) {
            guid = selectedInvoice.getGuid();
            tvTitle1.setText("Editare operatiune");

            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            if(selectedInvoice.getIncasarePlata() != null) {
                if(selectedInvoice.getIncasarePlata().equals("Incasare")) {
                    rbtnIncasare.setChecked(true);
                    rbtnPlata.setChecked(false);

                    documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, documentList);
                    documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cbxOperatiune.setAdapter(documentDataAdapter);
                    int spinnerPosition = documentDataAdapter.getPosition(selectedInvoice.getTipDocument());
                    cbxOperatiune.setSelection(spinnerPosition);
                }
                if(selectedInvoice.getIncasarePlata().equals("Plata")) {
                    rbtnIncasare.setChecked(false);
                    rbtnPlata.setChecked(true);

                    documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, documentList1);
                    documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cbxOperatiune.setAdapter(documentDataAdapter);
                    int spinnerPosition = documentDataAdapter.getPosition(selectedInvoice.getTipDocument());
                    cbxOperatiune.setSelection(spinnerPosition);
                }
            }
            // The record's date, time included, is kept until the user picks a new day.
            date = selectedInvoice.getDate();
            tvDate.setText(format.format(selectedInvoice.getDate()));
            tvBeneficiar.setText(selectedInvoice.getClientName());
            tbxNumber.setText(""+selectedInvoice.getDocumentNumber());
            tbxExplicatie.setText((selectedInvoice.getReprezentand()));
            tbxSuma.setText(""+selectedInvoice.getValue());

            // The firm label prefers the firm GetInvoiceFirm finds for the guid and falls back to
            // the record's own firm, while selectedFirm is always the record's firm.
            Firm firm1 = db1.GetInvoiceFirm(selectedInvoice.getGuid());
            if(firm1 != null) {
                tvFirm.setText(firm1.getFirmName());
            }
            else {
                if(selectedInvoice.getFirm() != null) {
                    tvFirm.setText(selectedInvoice.getFirm().getFirmName());
                }
            }
            // The beneficiary fields are filled from the record so saving without re-picking keeps
            // the same beneficiary.
            selectedFirm = selectedInvoice.getFirm();
            beneficiarGuid = selectedInvoice.getClientGuid();
            beneficiarName = selectedInvoice.getClientName();
            selectedBeneficiar = selectedInvoice.getClient();
        }

        AddEditOperatiuneCasa1();
    }

    /**
     * Attaches the prepared form and wires its controls. It re-adds the already inflated view
     * instead of inflating a new one, so anything typed on the form is kept when it is shown
     * again.
     */
    public void AddEditOperatiuneCasa1() {
        db1 = new RealmDatabaseHandler(activity);
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        activity.mainView.addView(view_addedit_operatiune_casa);


        // Opens the beneficiary dialog; picking one there fills beneficiarGuid, beneficiarName and
        // this label.
        tvBeneficiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogBeneficiar();
            }
        });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first pick the picker starts at the form's date, or today if there is
                // none; later it reopens on the last date picked in any of this class's date
                // pickers.
                if (day == 0 && month == 0 && year == 0) {
                    Calendar cal = Calendar.getInstance();
                    if (date != null) {
                        cal.setTime(date);
                        year = cal.get(Calendar.YEAR);
                        month = cal.get(Calendar.MONTH);
                        day = cal.get(Calendar.DAY_OF_MONTH);
                    } else {
                        year = cal.get(Calendar.YEAR);
                        month = cal.get(Calendar.MONTH);
                        day = cal.get(Calendar.DAY_OF_MONTH);
                    }
                }
                DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                        // arg1 = year
                        // arg2 = month
                        // arg3 = day
                        year = arg1;
                        month = arg2;
                        day = arg3;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        // The stored date is the picked day at midnight, so an edited record loses
                        // its original time of day.
                        Calendar cal = new GregorianCalendar(year, month, day);
                        date = cal.getTime();
                        tvDate.setText(sdf.format(date));
                    }
                };
                DatePickerDialog datePicker = new DatePickerDialog(activity, myDateListener, year, month, day);
                datePicker.show();
            }
        });

        // Switching between Incasare and Plata swaps the spinner to the matching document list,
        // which also resets the spinner to the list's first entry.
        rbtnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(i);

                // This puts the value (true/false) into the variable
                boolean isChecked = checkedRadioButton.isChecked();

                // If the radiobutton that has changed in check state is now checked...
                if (isChecked)
                {
                    // The radio buttons are told apart by their label text, so the labels must
                    // stay exactly "Incasare" and "Plata".
                    if(checkedRadioButton.getText().equals("Incasare")) {
                        documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, documentList);
                        documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cbxOperatiune.setAdapter(documentDataAdapter);
                    }
                    if(checkedRadioButton.getText().equals("Plata")) {
                        documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, documentList1);
                        documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cbxOperatiune.setAdapter(documentDataAdapter);
                    }
                }
            }
        });

        // Opens the firm module flagged for selecting an operation's firm and told the form's
        // mode; SelectFirm shows the result on this form.
        tvFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.firms.selectOperatiuneCasaFirm = true;
                activity.firms.invoiceAddEditMode = mode;
                activity.firms.Load();
            }
        });

        // Cancel leads back to where the form was opened from: the list, rebuilt with default
        // filters, for Add; the detail view for Edit.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode.equals("Add")) {
                    ListaRegistruDeCasa();
                }
                if (mode.equals("Edit")) {
                    VizOperatiuneCasa();
                }

            }
        });

        // Save checks in order: a beneficiary is picked, a number is entered, a sum is entered,
        // and the sum parses as a float. Only the first failure is reported, each in a
        // non-cancelable dialog.
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (beneficiarGuid.equals("-")) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Selectati beneficiarul!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
                else if (tbxNumber.getText().toString().isEmpty()) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Completati numarul operatiunii!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
                else if (tbxSuma.getText().toString().isEmpty()) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Completati suma operatiunii de casa!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
                else if (!utils.isFloat(tbxSuma.getText().toString())) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Suma introdusa nu este valida!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
                else {
                    if (mode.equals("Add")) {
                        // The kind defaults to Incasare and becomes Plata only when that radio is
                        // checked, so with neither checked the operation is saved as Incasare.
                        boolean rbtnIncasare1 = rbtnIncasare.isChecked();
                        String incasare = "Incasare";
                        boolean rbtnPlata1 = rbtnPlata.isChecked();
                        if(rbtnPlata1 == true) {
                            incasare = "Plata";
                        }

                        // The action is logged before the write; tbxNumber must hold an integer
                        // because parseInt is applied here and again for the stored number.
                        db1.AddAction("Receipt", "Adaugare " + cbxOperatiune.getSelectedItem().toString() + " " + Integer.parseInt(tbxNumber.getText().toString()), guid);
                        SharedPreferences pref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                        String restoredText = pref.getString("CumparatorGuid", "-");
                        // Realm objects can only be created or changed inside a write transaction;
                        // everything up to commitTransaction belongs to it.
                        realm.beginTransaction();
                        // The primary key is a second random UUID; the guid generated when the
                        // form opened goes into the guid field set below.
                        Receipt v = realm.createObject(Receipt.class, UUID.randomUUID().toString());
                        if (selectedFirm != null) {
                            v.setFirm(selectedFirm);
                            v.setFirmGuid(selectedFirm.getGuid());
                        }
                        if (selectedBeneficiar != null) {
                            v.setClient(selectedBeneficiar);
                        }

                        v.setIncasarePlata(incasare);
                        v.setClientName(beneficiarName);
                        v.setClientGuid(beneficiarGuid);
                        v.setTipDocument("" + cbxOperatiune.getSelectedItem().toString());
                        v.setDocumentNumber(Integer.parseInt(tbxNumber.getText().toString()));
                        // Operations saved from this form never carry a series, so the list and
                        // exports show a "Chitanta" saved here with the series part empty.
                        v.setSeries(null);
                        v.setDate(date);
                        v.setValue(Float.parseFloat(tbxSuma.getText().toString()));
                        v.setReprezentand(tbxExplicatie.getText().toString());
                        v.setStatus("OperatiuneCasa");
                        v.setAddingModifyingDate(new Date());
                        v.setCumparatorGuid(restoredText);
                        v.setGuid(guid);
                        realm.commitTransaction();

                        // The new record becomes selectedInvoice so the detail view shows it
                        // straight away.
                        selectedInvoice = v;
                        VizOperatiuneCasa();
                    }
                    // Edit changes the managed selectedInvoice object directly inside the
                    // transaction, overwriting every form field including the date and the
                    // modification time.
                    if (mode.equals("Edit")) {
                        boolean rbtnIncasare1 = rbtnIncasare.isChecked();
                        String incasare = "Incasare";
                        boolean rbtnPlata1 = rbtnPlata.isChecked();
                        if(rbtnPlata1 == true) {
                            incasare = "Plata";
                        }

                        db1.AddAction("Receipt", "Modificare " + cbxOperatiune.getSelectedItem().toString() + " " + Integer.parseInt(tbxNumber.getText().toString()), selectedInvoice.getGuid());
                        SharedPreferences pref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                        String restoredText = pref.getString("CumparatorGuid", "-");
                        realm.beginTransaction();

                        if (selectedFirm != null) {
                            selectedInvoice.setFirm(selectedFirm);
                            selectedInvoice.setFirmGuid(selectedFirm.getGuid());
                        }
                        if (selectedBeneficiar != null) {
                            selectedInvoice.setClient(selectedBeneficiar);
                        }

                        selectedInvoice.setIncasarePlata(incasare);
                        selectedInvoice.setClientName(beneficiarName);
                        selectedInvoice.setClientGuid(beneficiarGuid);
                        selectedInvoice.setTipDocument(cbxOperatiune.getSelectedItem().toString());
                        selectedInvoice.setDocumentNumber(Integer.parseInt(tbxNumber.getText().toString()));
                        selectedInvoice.setSeries(null);
                        selectedInvoice.setDate(date);
                        selectedInvoice.setValue(Float.parseFloat(tbxSuma.getText().toString()));
                        selectedInvoice.setReprezentand(tbxExplicatie.getText().toString());
                        selectedInvoice.setStatus("OperatiuneCasa");
                        selectedInvoice.setAddingModifyingDate(new Date());
                        selectedInvoice.setCumparatorGuid(restoredText);
                        realm.commitTransaction();

                        VizOperatiuneCasa();
                    }
                }
            }
        });
    }

    /**
     * Shows the read-only detail of selectedInvoice, with back to the list, edit, and a menu
     * offering only delete; selectedInvoice must be set before this runs.
     */
    public void VizOperatiuneCasa() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        vizualizare_operatiune_casa = activity.getLayoutInflater().inflate(R.layout.view_vizualizare_operatiune_casa, null);
        vizualizare_operatiune_casa.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(vizualizare_operatiune_casa);

        tvTitle = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvTitle);
        toolbar11 = (Toolbar) vizualizare_operatiune_casa.findViewById(R.id.toolbar);
        ImageView imgBack = (ImageView) vizualizare_operatiune_casa.findViewById(R.id.imgBack);

        ImageView imgEdit = (ImageView) vizualizare_operatiune_casa.findViewById(R.id.imgEdit);
        ImageView imgMenuButton = (ImageView) vizualizare_operatiune_casa.findViewById(R.id.imgMenu);
        TextView tvTipOperatiune = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvTipOperatiune);
        TextView tvNumeOperatiune = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvNumeOperatiune);
        TextView tvDateValue = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvDate);
        TextView tvBeneficiarValue = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvBeneficiar);
        TextView tvNumberValue = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvNumber);
        TextView tvExplicatieValue = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvExplicatie);
        TextView tvSumaValue = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvSuma);
        TextView tvNrAnexaValue = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvNrAnexa);
        TextView tvFirmValue = (TextView) vizualizare_operatiune_casa.findViewById(R.id.tvFirm);


        SharedPreferences pref1 = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String restoredTheme = pref1.getString("Theme", "Default");
        if (restoredTheme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar11.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (restoredTheme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar11.setBackgroundColor(Color.parseColor("#18A689"));
        }

        // The title joins type and number, for example "Chitanta 12".
        tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber());
        currentView = "VizOperatiuneDeCasa";

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        tvTipOperatiune.setText(selectedInvoice.getIncasarePlata());
        tvNumeOperatiune.setText(selectedInvoice.getTipDocument());
        tvDateValue.setText(format.format(selectedInvoice.getDate()));
        tvBeneficiarValue.setText(selectedInvoice.getClientName());
        tvNumberValue.setText(""+selectedInvoice.getDocumentNumber());
        tvExplicatieValue.setText(selectedInvoice.getReprezentand());
        tvSumaValue.setText(utils.formatNumber(String.valueOf(selectedInvoice.getValue())) + " Lei");
        // The annex number is always shown as "-".
        tvNrAnexaValue.setText("-");
        if(selectedInvoice.getFirm() != null) {
            tvFirmValue.setText(selectedInvoice.getFirm().getFirmName());
        }

        // Back keeps the list's filters and reloads it, so changes made on the detail or edit
        // screens appear.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaRegistruDeCasa1();
            }
        });
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddEditOperatiuneCasa("Edit");
            }
        });

        // The popup is anchored to the detail screen's own menu button.
        ImageView imgMenu =  imgMenuButton;
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_send).setVisible(false);
                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(false);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_print).setVisible(false);
                popup.getMenu().findItem(R.id.action_anuleaza).setVisible(false);
                popup.getMenu().findItem(R.id.action_share).setVisible(false);
                popup.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                popup.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                popup.getMenu().findItem(R.id.action_reincarca).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(false);


                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int i = item.getItemId();
                        // Deletion asks for confirmation first; "DA" deletes and "NU" closes the
                        // dialog.
                        if (i == R.id.action_delete) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Esti sigur ca vrei sa stergi aceasta operatiune de casa?");
                            builder.setTitle("Stergere!");
                            builder.setCancelable(false);
                            builder.setNegativeButton("DA",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            // The log line reads the record's type, number and
                                            // guid before DeleteReceipt runs, while they are still
                                            // available; afterwards the list is shown again with
                                            // its filters.
                                            db1.AddAction("Receipt", "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            db1.DeleteReceipt(selectedInvoice);
                                            Toast.makeText(activity, "Operatiunea de casa a fost stearsa cu success!", Toast.LENGTH_LONG).show();
                                            ListaRegistruDeCasa1();
                                        }
                                    });
                            builder.setPositiveButton("NU",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.setIcon(android.R.drawable.ic_dialog_alert);
                            alert.show();

                        }
                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
    }

    /**
     * Opens a full-screen dialog listing beneficiaries, filtered by name as the user types, with a
     * button to add a new one. The picked, edited or deleted entry is handled through
     * selectedBeneficiar and the methods below.
     */
    public void DialogBeneficiar() {
        dialog5 = new Dialog(activity);
        dialog5.setContentView(R.layout.dialog_beneficiar);
        dialog5.setTitle("Beneficiar");
        dialog5.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView btnCancel = (TextView) dialog5.findViewById(R.id.btnCancel);
        EditText tbxSearch = (EditText) dialog5.findViewById(R.id.tbxSearch);
        Button btnAdd = (Button) dialog5.findViewById(R.id.btnAdd);
        lstBeneficiari = (RecyclerView) dialog5.findViewById(R.id.lstBeneficiari);
        emptyView1 = (TextView) dialog5.findViewById(R.id.empty_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        lstBeneficiari.setLayoutManager(layoutManager);
        // The dialog is new on every call, so its list gets exactly one divider decoration here.
        lstBeneficiari.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstBeneficiari.setItemAnimator(new DefaultItemAnimator());

        ArrayList<Client> beneficiari = db1.GetBeneficiariList();
        BeneficiariAdapter myAdapter = new BeneficiariAdapter(beneficiari, activity);
        lstBeneficiari.setHasFixedSize(true);
        lstBeneficiari.setAdapter(myAdapter);
        // An empty list is replaced by the empty message.
        if (beneficiari.isEmpty()) {
            lstBeneficiari.setVisibility(View.GONE);
            emptyView1.setVisibility(View.VISIBLE);
        } else {
            lstBeneficiari.setVisibility(View.VISIBLE);
            emptyView1.setVisibility(View.GONE);
        }

        // Each text change re-queries beneficiaries by name and swaps in a new adapter.
        tbxSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<Client> beneficiari = db1.GetBeneficiariByName(s.toString());
                BeneficiariAdapter myAdapter1 = new BeneficiariAdapter(beneficiari, activity);
                lstBeneficiari.setHasFixedSize(true);
                lstBeneficiari.setAdapter(myAdapter1);
                if (beneficiari.isEmpty()) {
                    lstBeneficiari.setVisibility(View.GONE);
                    emptyView1.setVisibility(View.VISIBLE);
                } else {
                    lstBeneficiari.setVisibility(View.VISIBLE);
                    emptyView1.setVisibility(View.GONE);
                }
            }
        });

        // Add opens the beneficiary form over this dialog.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddEditBeneficiar("Add");
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog5.dismiss();
            }
        });

        dialog5.show();
    }

    /**
     * Applies the picked beneficiary to the operation form and closes the dialog;
     * selectedBeneficiar and dialog5 must both be set when this runs.
     */
    public void SelectBeneficiar() {
        beneficiarGuid = selectedBeneficiar.getGuid();
        beneficiarName = selectedBeneficiar.getDenumire();
        tvBeneficiar.setText(selectedBeneficiar.getDenumire());
        dialog5.dismiss();
    }

    /**
     * Opens the beneficiary form in Edit mode for selectedBeneficiar.
     */
    public void EditBeneficiar() {
        AddEditBeneficiar("Edit");
    }

    /**
     * Asks for confirmation and then deletes selectedBeneficiar, refreshing the beneficiary list
     * of the open dialog.
     */
    public void DeleteBeneficiar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Esti sigur ca vrei sa stergi acest Beneficiar?");
        builder.setTitle("Stergere!");
        builder.setCancelable(false);
        builder.setNegativeButton("DA",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // After the delete the list is read again in full, and the empty message
                        // shows if nothing remains.
                        db1.DeleteClient(selectedBeneficiar);
                        ArrayList<Client> beneficiari = db1.GetBeneficiariList();
                        BeneficiariAdapter myAdapter1 = new BeneficiariAdapter(beneficiari, activity);
                        lstBeneficiari.setHasFixedSize(true);
                        lstBeneficiari.setAdapter(myAdapter1);
                        if (beneficiari.isEmpty()) {
                            lstBeneficiari.setVisibility(View.GONE);
                            emptyView1.setVisibility(View.VISIBLE);
                        } else {
                            lstBeneficiari.setVisibility(View.VISIBLE);
                            emptyView1.setVisibility(View.GONE);
                        }
                    }
                });
        builder.setPositiveButton("NU",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.show();
    }

    /**
     * Shows the beneficiary form in Add or Edit mode. In Edit it fills the fields from
     * selectedBeneficiar; on save it creates or updates the client in a Realm transaction and
     * refreshes the list in the open beneficiary dialog.
     */
    public void AddEditBeneficiar(String mode) {
        this.mode2 = mode;
        dialog6 = new Dialog(activity);
        dialog6.setContentView(R.layout.dialog_add_edit_beneficiar);
        dialog6.setTitle("Adauga/Modifica Beneficiar");
        dialog6.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView btnCancel = (TextView) dialog6.findViewById(R.id.btnCancel);
        TextView btnSave = (TextView) dialog6.findViewById(R.id.btnSave);
        EditText tbxName = (EditText) dialog6.findViewById(R.id.tbxName);

        EditText tbxFunctia = (EditText) dialog6.findViewById(R.id.tbxFunctia);
        Spinner cbxCITip = (Spinner) dialog6.findViewById(R.id.cbxCITip);
        EditText tbxCISeria = (EditText) dialog6.findViewById(R.id.tbxCISeria);
        EditText tbxCINr = (EditText) dialog6.findViewById(R.id.tbxCINr);

        // Identity document types offered in the form; the selected label is stored as text.
        ArrayList<String> citp = new ArrayList<String>();
        citp.add("CI - Carte identitate");
        citp.add("BI - Buletin identitate");
        citp.add("Pasaport");
        ArrayAdapter<String> citpAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, citp);
        citpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxCITip.setAdapter(citpAdapter);

        if (mode2.equals("Add")) {
        }
        // Edit fills the fields only when selectedBeneficiar is set; saving in Edit mode writes to
        // selectedBeneficiar directly.
        if (mode2.equals("Edit")) {
            if (selectedBeneficiar != null) {
                tbxName.setText(selectedBeneficiar.getDenumire());
                tbxFunctia.setText(selectedBeneficiar.getRegCom());
                cbxCITip.setSelection(utils.getStringIndex(cbxCITip, selectedBeneficiar.getCodClient()));
                tbxCISeria.setText(selectedBeneficiar.getPersContact());
                tbxCINr.setText(selectedBeneficiar.getEmail());
            }
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog6.dismiss();
            }
        });

        // Name and function are required; the other fields may stay empty.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tbxName.getText().toString().isEmpty()) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Completati numele!")
                            .setTitle("Informatie")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
                else if (tbxFunctia.getText().toString().isEmpty()) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Completati functia!")
                            .setTitle("Informatie")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
                else {
                    if (mode2.equals("Add")) {
                        SharedPreferences pref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                        String restoredText = pref.getString("CumparatorGuid", "-");

                        realm.beginTransaction();
                        // The primary key and the guid field each get their own random UUID.
                        Client p = realm.createObject(Client.class, UUID.randomUUID().toString());
                        p.setDenumire(tbxName.getText().toString());
                        p.setRegCom(tbxFunctia.getText().toString());
                        // Client fields are reused for beneficiary data: function in RegCom,
                        // document type in CodClient, document series in PersContact and document
                        // number in Email.
                        p.setCodClient(cbxCITip.getSelectedItem().toString());
                        p.setPersContact(tbxCISeria.getText().toString());
                        p.setEmail(tbxCINr.getText().toString());
                        // The Tara field is set to "Beneficiar" on both add and edit.
                        p.setTara("Beneficiar");
                        p.setCumparatorGuid(restoredText);
                        p.setAddingModifyingDate(new Date());
                        p.setGuid(UUID.randomUUID().toString());
                        realm.commitTransaction();
                    }
                    if (mode2.equals("Edit")) {
                        realm.beginTransaction();
                        selectedBeneficiar.setDenumire(tbxName.getText().toString());
                        selectedBeneficiar.setRegCom(tbxFunctia.getText().toString());
                        selectedBeneficiar.setCodClient(cbxCITip.getSelectedItem().toString());
                        selectedBeneficiar.setPersContact(tbxCISeria.getText().toString());
                        selectedBeneficiar.setEmail(tbxCINr.getText().toString());
                        selectedBeneficiar.setTara("Beneficiar");
                        selectedBeneficiar.setAddingModifyingDate(new Date());
                        realm.commitTransaction();
                    }

                    // After saving, the dialog's list shows every beneficiary again, whatever text
                    // is in the search box.
                    dialog6.dismiss();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    lstBeneficiari.setLayoutManager(layoutManager);
                    // The list already carries the divider added when the dialog opened, so
                    // another is added only if none exists, keeping a single line between rows.
                    if (lstBeneficiari.getItemDecorationCount() == 0) {
                        lstBeneficiari.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    }
                    lstBeneficiari.setItemAnimator(new DefaultItemAnimator());

                    ArrayList<Client> beneficiari = db1.GetBeneficiariList();
                    BeneficiariAdapter myAdapter = new BeneficiariAdapter(beneficiari, activity);
                    lstBeneficiari.setHasFixedSize(true);
                    lstBeneficiari.setAdapter(myAdapter);
                    if (beneficiari.isEmpty()) {
                        lstBeneficiari.setVisibility(View.GONE);
                        emptyView1.setVisibility(View.VISIBLE);
                    } else {
                        lstBeneficiari.setVisibility(View.VISIBLE);
                        emptyView1.setVisibility(View.GONE);
                    }
                }
            }
        });

        dialog6.show();
    }

    /**
     * Shows the full filter screen: period spinner with date labels, kind, document type, series,
     * number, Reprezentand and sum range. It restores the saved filters when filtreActive is true
     * and otherwise starts from the current month; save applies the filters, reset restores the
     * defaults.
     */
    public void FilterRegistruDeCasaListView() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_filter_invoices = activity.getLayoutInflater().inflate(R.layout.dialog_filterregdecasa, null);
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(view_filter_invoices);


        ImageView imgSave = (ImageView) view_filter_invoices.findViewById(R.id.imgSave);
        tvTitle = (TextView) view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = (Toolbar) view_filter_invoices.findViewById(R.id.toolbar);
        ImageView imgReset = (ImageView) view_filter_invoices.findViewById(R.id.imgReset);
        ImageView imgBack = (ImageView) view_filter_invoices.findViewById(R.id.imgBack);

        SharedPreferences pref1 = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String restoredTheme = pref1.getString("Theme", "Default");
        if (restoredTheme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (restoredTheme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }
        // Theme colours follow the same rule as the add/edit form.
        currentView = "FilterList";
        tvTitle.setText("Filtrare registru de casa");

        EditText tbxSumaMin = (EditText) view_filter_invoices.findViewById(R.id.tbxSumaMin);
        EditText tbxSumaMax = (EditText) view_filter_invoices.findViewById(R.id.tbxSumaMax);
        EditText tbxReprezentand = (EditText) view_filter_invoices.findViewById(R.id.tbxReprezentand);

        tvFromDate = (TextView) view_filter_invoices.findViewById(R.id.tvFromDate);
        tvToDate = (TextView) view_filter_invoices.findViewById(R.id.tvToDate);
        Spinner cbxDocSeries = (Spinner) view_filter_invoices.findViewById(R.id.cbxDocSeries);
        EditText tbxNumber = (EditText) view_filter_invoices.findViewById(R.id.tbxNumber);
        Spinner cbxIncasarePlata = (Spinner) view_filter_invoices.findViewById(R.id.cbxIncasarePlata);
        Spinner cbxDocument = (Spinner) view_filter_invoices.findViewById(R.id.cbxDocument);
        cbxPeriod2 = (Spinner) view_filter_invoices.findViewById(R.id.cbxPeriod);



        /////////PERIOD//////////////

        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        // The period entries are computed as in the Perioada chip chooser, from the current
        // moment, so they match whichever of the two built periods2 last.
        Date dateAzi = new Date();
        dateAzi.setHours(0);
        dateAzi.setMinutes(0);
        dateAzi.setSeconds(0);

        Date dateAzi1 = new Date();
        dateAzi1.setHours(23);
        dateAzi1.setMinutes(59);
        dateAzi1.setSeconds(59);

        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(dateAzi);
        cal.add(Calendar.DATE, -1);
        Date dateIeri = cal.getTime();
        dateIeri.setHours(0);
        dateIeri.setMinutes(0);
        dateIeri.setSeconds(0);

        Date dateIeri1 = cal.getTime();
        dateIeri1.setHours(23);
        dateIeri1.setMinutes(59);
        dateIeri1.setSeconds(59);

        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.DAY_OF_WEEK, cal2.getFirstDayOfWeek());
        Date dateStartOfWeek = cal2.getTime();
        dateStartOfWeek.setHours(0);
        dateStartOfWeek.setMinutes(0);
        dateStartOfWeek.setSeconds(0);

        Calendar cal3 = Calendar.getInstance();
        cal3.set(Calendar.DAY_OF_WEEK, cal3.getFirstDayOfWeek());
        cal3.add(Calendar.WEEK_OF_YEAR,-1);
        Date dateStartOfLastWeek = cal3.getTime();
        dateStartOfLastWeek.setHours(0);
        dateStartOfLastWeek.setMinutes(0);
        dateStartOfLastWeek.setSeconds(0);

        Calendar cal4 = Calendar.getInstance();
        cal4.set(Calendar.DAY_OF_WEEK, cal4.getFirstDayOfWeek());
        cal4.add(Calendar.WEEK_OF_YEAR,-1);
        cal4.add(Calendar.DAY_OF_MONTH,6);
        Date dateEndOfLastWeek = cal4.getTime();
        dateEndOfLastWeek.setHours(23);
        dateEndOfLastWeek.setMinutes(59);
        dateEndOfLastWeek.setSeconds(59);

        Calendar cal5 = Calendar.getInstance();
        cal5.set(Calendar.DAY_OF_MONTH, 1);
        Date dateStartOfMonth = cal5.getTime();
        dateStartOfMonth.setHours(0);
        dateStartOfMonth.setMinutes(0);
        dateStartOfMonth.setSeconds(0);

        Calendar cal6 = Calendar.getInstance();
        cal6.set(Calendar.DAY_OF_MONTH,1);
        cal6.add(Calendar.MONTH, -1);
        Date dateStartOfLastMonth = cal6.getTime();
        dateStartOfLastMonth.setHours(0);
        dateStartOfLastMonth.setMinutes(0);
        dateStartOfLastMonth.setSeconds(0);

        Calendar cal7 = Calendar.getInstance();
        cal7.add(Calendar.MONTH, -1);
        cal7.set(Calendar.DAY_OF_MONTH, cal7.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date dateEndOfMonth = cal7.getTime();
        dateEndOfMonth.setHours(23);
        dateEndOfMonth.setMinutes(59);
        dateEndOfMonth.setSeconds(59);

        Calendar cal8 = Calendar.getInstance();
        cal8.set(Calendar.DAY_OF_YEAR, 1);
        Date dateStartOfYear = cal8.getTime();
        dateStartOfYear.setHours(0);
        dateStartOfYear.setMinutes(0);
        dateStartOfYear.setSeconds(0);

        Calendar cal9 = Calendar.getInstance();
        cal9.add(Calendar.MONTH, -1);
        cal9.add(Calendar.DATE, 1);
        Date dateLast30Days = cal9.getTime();
        dateLast30Days.setHours(0);
        dateLast30Days.setMinutes(0);
        dateLast30Days.setSeconds(0);

        Calendar cal10 = Calendar.getInstance();
        cal10.set(Calendar.DAY_OF_MONTH, cal10.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal10.set(Calendar.HOUR_OF_DAY, 23);
        cal10.set(Calendar.MINUTE, 59);
        cal10.set(Calendar.SECOND, 59);

        Calendar cal11 = Calendar.getInstance();
        cal11.add(Calendar.YEAR, -1);
        Date dateLast12Months = cal11.getTime();
        dateLast12Months.setHours(0);
        dateLast12Months.setMinutes(0);
        dateLast12Months.setSeconds(0);

        periods2 = new ArrayList<PeriodInfo>();
        PeriodInfo oricandPeriod = new PeriodInfo();
        oricandPeriod.setID("Oricand");
        oricandPeriod.setText("Oricand");
        oricandPeriod.setPeriod("Oricand");
        periods2.add(oricandPeriod);

        PeriodInfo azi = new PeriodInfo();
        azi.setID("aziListaFacturi");
        azi.setText("Azi");
        azi.setPeriod(format.format(dateAzi));
        azi.setFromDate(dateAzi);
        azi.setToDate(dateAzi1);
        periods2.add(azi);

        PeriodInfo ieri = new PeriodInfo();
        ieri.setID("ieriListaFacturi");
        ieri.setText("Ieri");
        ieri.setPeriod(format.format(dateIeri));
        ieri.setFromDate(dateIeri);
        ieri.setToDate(dateIeri1);
        periods2.add(ieri);

        PeriodInfo saptamanaCurenta = new PeriodInfo();
        saptamanaCurenta.setID("saptamanaCurentaListaFacturi");
        saptamanaCurenta.setText("Saptamana curenta");
        saptamanaCurenta.setPeriod(format.format(dateStartOfWeek) + " - " + format.format(dateAzi));
        saptamanaCurenta.setFromDate(dateStartOfWeek);
        saptamanaCurenta.setToDate(dateAzi1);
        periods2.add(saptamanaCurenta);

        PeriodInfo saptamanaTrecuta = new PeriodInfo();
        saptamanaTrecuta.setID("saptamanaTrecutaListaFacturi");
        saptamanaTrecuta.setText("Saptamana trecuta");
        saptamanaTrecuta.setPeriod(format.format(dateStartOfLastWeek) + " - " + format.format(dateEndOfLastWeek));
        saptamanaTrecuta.setFromDate(dateStartOfLastWeek);
        saptamanaTrecuta.setToDate(dateEndOfLastWeek);
        periods2.add(saptamanaTrecuta);

        PeriodInfo lunaCurenta = new PeriodInfo();
        lunaCurenta.setID("lunaCurentaListaFacturi");
        lunaCurenta.setText("Luna currenta");
        lunaCurenta.setPeriod(format.format(dateStartOfMonth) + " - " + format.format(cal10.getTime()));
        lunaCurenta.setFromDate(dateStartOfMonth);
        lunaCurenta.setToDate(cal10.getTime());
        periods2.add(lunaCurenta);

        PeriodInfo lunaTrecuta = new PeriodInfo();
        lunaTrecuta.setID("lunaTrecutaListaFacturi");
        lunaTrecuta.setText("Luna trecuta");
        lunaTrecuta.setPeriod(format.format(dateStartOfLastMonth) + " - " + format.format(dateEndOfMonth));
        lunaTrecuta.setFromDate(dateStartOfLastMonth);
        lunaTrecuta.setToDate(dateEndOfMonth);
        periods2.add(lunaTrecuta);

        PeriodInfo anulCurrent = new PeriodInfo();
        anulCurrent.setID("anulCurentListaFacturi");
        anulCurrent.setText("Anul current");
        anulCurrent.setPeriod(format.format(dateStartOfYear) + " - " + format.format(dateAzi));
        anulCurrent.setFromDate(dateStartOfYear);
        anulCurrent.setToDate(dateAzi1);
        periods2.add(anulCurrent);

        PeriodInfo last30Days = new PeriodInfo();
        last30Days.setID("ultimele30ZileListaFacturi");
        last30Days.setText("Ultimele 30 zile");
        last30Days.setPeriod(format.format(dateLast30Days) + " - " + format.format(dateAzi));
        last30Days.setFromDate(dateLast30Days);
        last30Days.setToDate(dateAzi1);
        periods2.add(last30Days);

        PeriodInfo last12Months = new PeriodInfo();
        last12Months.setID("ultimele12LuniListaFacturi");
        last12Months.setText("Ultimele 12 luni");
        last12Months.setPeriod(format.format(dateLast12Months) + " - " + format.format(dateAzi));
        last12Months.setFromDate(dateLast12Months);
        last12Months.setToDate(dateAzi1);
        periods2.add(last12Months);

        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yyyy");
        PeriodInfo otherPeriod = new PeriodInfo();
        otherPeriod.setID("altaPerioadaListaFacturi");
        otherPeriod.setText("Alta perioada");
        // As in the chip chooser, the custom entry shows the current fromDate and toDate but holds
        // start-of-month to end-of-today until a custom range replaces it.
        otherPeriod.setPeriod(format2.format(fromDate) + " - " + format2.format(toDate));
        otherPeriod.setFromDate(dateStartOfMonth);
        otherPeriod.setToDate(dateAzi1);
        periods2.add(otherPeriod);

        // The adapter works on periods2 itself, so replacing index 10 and calling
        // notifyDataSetChanged updates the spinner.
        dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2, true);
        cbxPeriod2.setAdapter(dataAdapter2);
        dataAdapter2.notifyDataSetChanged();
        // The previously used period is re-selected; getPeriodIndex1 finds it in the freshly built
        // list.
        if(selectedPeriodInfo1 != null) {
            cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
        }
        // Selecting a period updates selectedPeriodInfo1, fromDate, toDate and the date labels at
        // once, before save; "Alta perioada" instead opens the range dialog.
        cbxPeriod2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (cbxPeriod2.getSelectedItem() != null) {
                    selectedPeriodInfo1 = periods2.get(i);
                    if(selectedPeriodInfo1.getText().equals("Alta perioada")) {
                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
                        TextView tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);

                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        tvFromDate1.setText(format.format(fromDate));
                        tvToDate1.setText(format.format(toDate));

                        // The shared listener writes the bound named by datePicker: the start at
                        // midnight, the end at 23:59:59.
                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat sdf =  new SimpleDateFormat("dd/MM/yyyy");
                                if(datePicker.equals("fromDate")) {
                                    Calendar myCal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    myCal.set(Calendar.HOUR, 0);
                                    myCal.set(Calendar.MINUTE, 0);
                                    myCal.set(Calendar.SECOND, 0);
                                    fromDate = myCal.getTime();
                                    tvFromDate1.setText(sdf.format(fromDate));
                                }
                                if(datePicker.equals("toDate")) {
                                    Calendar myCal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    myCal.set(Calendar.HOUR, 23);
                                    myCal.set(Calendar.MINUTE, 59);
                                    myCal.set(Calendar.SECOND, 59);
                                    toDate = myCal.getTime();
                                    tvToDate1.setText(sdf.format(toDate));
                                }
                            }
                        };

                        tvFromDate1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(fromDate);
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH);
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
                            }
                        });

                        tvToDate1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(toDate);
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH);
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog3.dismiss();
                            }
                        });

                        // OK builds the custom period, shows its dates on the filter screen,
                        // replaces index 10, re-selects it and makes it the period in effect.
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog3.dismiss();

                                SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                                PeriodInfo otherPeriod = new PeriodInfo();
                                otherPeriod.setID("altaPerioadaListaFacturi");
                                otherPeriod.setText("Alta perioada");
                                otherPeriod.setPeriod(format.format(fromDate) + " - " + format.format(toDate));
                                otherPeriod.setFromDate(fromDate);
                                otherPeriod.setToDate(toDate);


                                SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
                                tvFromDate.setText(format2.format(fromDate));
                                tvToDate.setText(format2.format(toDate));
                                periods2.set(10, otherPeriod);
                                dataAdapter2.notifyDataSetChanged();
                                cbxPeriod2.setSelection(10);
                                selectedPeriodInfo1 = otherPeriod;
                            }
                        });
                        dialog3.show();
                    }
                    else {
                        selectedPeriodInfo1 = periods2.get(i);
                        // "Oricand" only shows "-" in the labels; fromDate and toDate keep their
                        // previous values, and save passes the "Oricand" ID in oricand.
                        if (selectedPeriodInfo1.getID().equals("Oricand")) {
                            tvFromDate.setText("-");
                            tvToDate.setText("-");
                        } else {
                            fromDate = selectedPeriodInfo1.getFromDate();
                            toDate = selectedPeriodInfo1.getToDate();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            tvFromDate.setText(sdf.format(fromDate));
                            tvToDate.setText(sdf.format(toDate));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Kind choices; the spinner's selected string is saved directly as cbxIncasarePlata1.
        ArrayList<String> statuses = new ArrayList<String>();
        statuses.add("Toate");
        statuses.add("Incasare");
        statuses.add("Plata");
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(activity, R.layout.list, statuses);
        statusAdapter.setDropDownViewResource(R.layout.list);
        cbxIncasarePlata.setAdapter(statusAdapter);

        // Document types offered by the filter, "Toate" first; save stores the selected string in
        // document.
        ArrayList<String> documents = new ArrayList<String>();
        documents.add("Toate");
        documents.add("Dispozitie de incasare");
        documents.add("Dispozitie de plata");
        documents.add("ATM");
        documents.add("Foaie de depunere");
        documents.add("Ramburs");
        documents.add("Raport Z");
        documents.add("Alta incasare");
        documents.add("Alta plata");
        documents.add("Bilet la ordin");
        documents.add("Bon fiscal");
        documents.add("Cec");
        documents.add("Card online");
        documents.add("Mandat postal");
        documents.add("Chitanta");
        documents.add("Ordin de plata");
        documents.add("Extras de cont");
        documents.add("Ramburs");
        documents.add("Card");
        documents.add("Compensare");
        documents.add("Stornare");

        adapter12 = new ArrayAdapter<String>(activity, R.layout.list, documents);
        adapter12.setDropDownViewResource(R.layout.list);
        cbxDocument.setAdapter(adapter12);

        // The series spinner starts with a "Toate" row followed by the series of "Chitanta"; save
        // reads the first column's text, the series name.
        ArrayList<ListItem> seriesList = new ArrayList<ListItem>();
        seriesList.add(new ListItem("", null, null, new Column("", "Toate"), null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0));
        seriesList.addAll(db1.getDocumentSeries1("Chitanta"));
        CustomArrayAdapter adapter2 = new CustomArrayAdapter(activity, R.id.tvCol1, seriesList);
        cbxDocSeries.setAdapter(adapter2);


        // With saved filters, every control is set back to its stored value; otherwise the current
        // month and the first choice of each spinner are used.
        if (filtreActive == true) {
            tbxNumber.setText(tbxNumber1);
            cbxIncasarePlata.setSelection(utils.getStringIndex(cbxIncasarePlata, cbxIncasarePlata1));
            cbxDocSeries.setSelection(utils.getIndex(cbxDocSeries, cbxDocSeries1));

            SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(format1.format(fromDate));
            tvToDate.setText(format1.format(toDate));
            if(selectedPeriodInfo1 != null) {
                cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
            }
            // getPosition finds the saved type's place in the document list.
            cbxDocument.setSelection(adapter12.getPosition(document));
            tbxReprezentand.setText(tbxReprezentand1);
            tbxSumaMin.setText(tbxSumaMin1);
            tbxSumaMax.setText(tbxSumaMax1);
        }
        else {
            // Without active filters, fromDate and toDate are reset to the current month as soon
            // as this screen opens.
            selectedPeriodInfo1 = lunaCurenta;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();
            cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));

            SimpleDateFormat format11 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(format11.format(fromDate));
            tvToDate.setText(format11.format(toDate));
            tbxNumber.setText("");
            cbxDocSeries.setSelection(0);
            cbxIncasarePlata.setSelection(0);
            cbxDocument.setSelection(0);
        }

        // Picking a start date directly turns the period into a custom range: the day at midnight
        // becomes fromDate, and a new "Alta perioada" entry at index 10 is built, selected and put
        // into effect with the current toDate.
        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today before any pick, otherwise on the last date picked in
                // any of this class's pickers.
                if (day == 0 && month == 0 && year == 0) {
                    Calendar cal = Calendar.getInstance();
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                }

                DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                        // arg1 = year
                        // arg2 = month
                        // arg3 = day
                        year = arg1;
                        month = arg2;
                        day = arg3;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                        Calendar myCal = new GregorianCalendar(year, month, day);
                        myCal.set(Calendar.HOUR, 0);
                        myCal.set(Calendar.MINUTE, 0);
                        myCal.set(Calendar.SECOND, 0);
                        fromDate = myCal.getTime();
                        tvFromDate.setText(sdf.format(fromDate));

                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo otherPeriod = new PeriodInfo();
                        otherPeriod.setID("altaPerioadaListaFacturi");
                        otherPeriod.setText("Alta perioada");
                        otherPeriod.setPeriod(format.format(fromDate) + " - " + format.format(toDate));
                        otherPeriod.setFromDate(fromDate);
                        otherPeriod.setToDate(toDate);
                        periods2.set(10, otherPeriod);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = otherPeriod;
                    }
                };
                DatePickerDialog datePicker = new DatePickerDialog(activity, myDateListener, year, month, day);
                datePicker.show();
            }
        });

        // Picking an end date works the same way, with the day ending at 23:59:59 and the current
        // fromDate kept.
        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (day == 0 && month == 0 && year == 0) {
                    Calendar cal = Calendar.getInstance();
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                }
                DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                        // arg1 = year
                        // arg2 = month
                        // arg3 = day
                        year = arg1;
                        month = arg2;
                        day = arg3;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                        Calendar myCal = new GregorianCalendar(year, month, day);
                        myCal.set(Calendar.HOUR, 23);
                        myCal.set(Calendar.MINUTE, 59);
                        myCal.set(Calendar.SECOND, 59);
                        toDate = myCal.getTime();
                        tvToDate.setText(sdf.format(toDate));

                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo otherPeriod = new PeriodInfo();
                        otherPeriod.setID("altaPerioadaListaFacturi");
                        otherPeriod.setText("Alta perioada");
                        otherPeriod.setPeriod(format.format(fromDate) + " - " + format.format(toDate));
                        otherPeriod.setFromDate(fromDate);
                        otherPeriod.setToDate(toDate);
                        periods2.set(10, otherPeriod);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = otherPeriod;
                    }
                };
                DatePickerDialog datePicker = new DatePickerDialog(activity, myDateListener, year, month, day);
                datePicker.show();
            }
        });

        // Back leaves without saving the text and spinner values, but period changes made on this
        // screen were already written to fromDate, toDate and selectedPeriodInfo1, and the list
        // refresh uses them.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaRegistruDeCasa1();
            }
        });

        // Reset restores the same defaults as ListaRegistruDeCasa, using this screen's
        // current-month entry, hides the badge, chips and quick editors, and shows the list again.
        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtreActive = false;
                selectedPeriodInfo1 = lunaCurenta;
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
                tbxNumber1 = "";
                cbxDocSeries1 = "Toate";
                cbxIncasarePlata1 = "Toate";
                document = "Toate";
                oricand = "-";
                tbxReprezentand1 = "";
                tbxSumaMin1 = "";
                tbxSumaMax1 = "";

                imgSerarch.setShowCounter(false);
                imgSerarch.setBadgeValue(0);
                layoutFiltreActive.setVisibility(View.GONE);
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);

                ListaRegistruDeCasa1();
            }
        });

        // Save stores every control's value in the filter fields, filters the list, counts the
        // active filters for the badge and chips, then returns to the list.
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtreActive = true;
                String cbxIncasarePlataValue = (String) cbxIncasarePlata.getSelectedItem();
                String cbxDocumentValue = (String) cbxDocument.getSelectedItem();
                // The series filter is the name in the selected row's first column, "Toate" for
                // the first row.
                String cbxDocSeriesValue = ((ListItem)cbxDocSeries.getSelectedItem()).get_col1().get_colData();
                tbxNumber1 = tbxNumber.getText().toString();

                tbxSumaMin1 = tbxSumaMin.getText().toString();
                tbxSumaMax1 = tbxSumaMax.getText().toString();
                tbxReprezentand1 = tbxReprezentand.getText().toString();

                ListItem selSeries = (ListItem) cbxDocSeries.getSelectedItem();
                cbxDocSeries1 = selSeries.get_col1().get_colData();
                cbxIncasarePlata1 = (String) cbxIncasarePlata.getSelectedItem();
                document = (String) cbxDocument.getSelectedItem();
                receiptsList = db1.GetRegistruDeCasaList();
                // The chosen period's ID goes to the filter as oricand; selectedPeriodInfo1 is
                // always set at this point by the spinner or by the current-month default.
                oricand = selectedPeriodInfo1.getID();

                // Applies the filters at once with the spinner values, the same call RefreshList
                // makes with the stored fields.
                receiptsList = db1.GetRegDeCasaListWithFilters(receiptsList, fromDate, toDate, cbxIncasarePlataValue, cbxDocumentValue, cbxDocSeriesValue, tbxNumber.getText().toString(), oricand, tbxReprezentand1, tbxSumaMin1, tbxSumaMax1);
                receiptsList = db1.GetRegistruDeCasaFinalList(receiptsList);
                RegistruDeCasaAdapter myAdapter = new RegistruDeCasaAdapter(receiptsList, activity);
                lstRecipts.setAdapter(myAdapter);
                LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                lstRecipts.setLayoutAnimation(layoutAnimation);
                if (receiptsList != null)
                {
                    if (receiptsList.isEmpty())
                    {
                        lstRecipts.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        lstRecipts.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    lstRecipts.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }

                // Each non-default filter adds its name and raises the count; the current month
                // counts as default. With kind Plata and a minimum sum of 10, list66 becomes Tip
                // and Suma and the badge shows 2.
                list66 = new ArrayList<String>();
                int numar = 0;
                if (!selectedPeriodInfo1.getID().equals("lunaCurentaListaFacturi")) {
                    numar++;
                    list66.add("Perioada");
                }
                if(!cbxIncasarePlata1.equals("Toate")) {
                    numar++;
                    list66.add("Tip");
                }
                if(!cbxDocSeries1.equals("Toate")) {
                    numar++;
                    list66.add("Serie");
                }
                if(!document.equals("Toate")) {
                    numar++;
                    list66.add("Document");
                }
                if(!tbxNumber1.isEmpty()) {
                    numar++;
                    list66.add("Numar");
                }
                if(!tbxReprezentand1.isEmpty()) {
                    numar++;
                    list66.add("Reprezentand");
                }
                // The sum filter counts once when either bound is filled.
                if(!tbxSumaMin1.isEmpty() || !tbxSumaMax1.isEmpty()) {
                    numar++;
                    list66.add("Suma");
                }
                // With no active filter the badge and chip row are hidden; otherwise the badge
                // shows the count and the row appears.
                if(numar == 0) {
                    imgSerarch.setShowCounter(false);
                    layoutFiltreActive.setVisibility(View.GONE);
                }
                else {
                    imgSerarch.setShowCounter(true);
                    imgSerarch.setBadgeValue(numar);
                    layoutFiltreActive.setVisibility(View.VISIBLE);
                }


                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);

                // The list is shown and reloaded first, then the chips are built from list66 on
                // that same list view.
                ListaRegistruDeCasa1();
                LoadFiltreActive();
            }
        });
    }

    /**
     * Shows selectedFirm's name on the operation form; tvFirm stays null until the form has been
     * built once, and then nothing is shown.
     */
    public void SelectFirm() {
        if (selectedFirm != null) {
            if (tvFirm != null) {
                tvFirm.setText(selectedFirm.getFirmName());
            }
        }
    }

    /**
     * Handles the system back key by currentView: the filter and detail screens return to the list
     * rebuilt with default filters, the Add form to the list, and the Edit form to the detail
     * view. On the list itself nothing happens.
     */
    public void OnBackPressed() {
        if (currentView != null) {
            if (currentView.equals("FilterList")) {
                ListaRegistruDeCasa();
            }
            if (currentView.equals("VizOperatiuneDeCasa")) {
                ListaRegistruDeCasa();
            }
            // mode is always set when currentView is "AddEditOperatiuneCasa", since both are
            // assigned while the form is prepared.
            if (currentView.equals("AddEditOperatiuneCasa") && mode.equals("Add")) {
                ListaRegistruDeCasa();
            }
            if (currentView.equals("AddEditOperatiuneCasa") && mode.equals("Edit")) {
                VizOperatiuneCasa();
            }
        }
    }
}
