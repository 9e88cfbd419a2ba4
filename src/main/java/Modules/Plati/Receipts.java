/*
 * Runs the supplier-payment screens inside the host activity's mainView. These are a tabbed,
 * filterable list of payments, a single-payment view with its action history, an add/edit form
 * that spreads a payment across unpaid Nir documents, an email screen and a full-screen filter
 * form. Each screen method clears mainView, inflates its layout, wires listeners and stores its
 * name in currentView, and OnBackPressed reads that name to pick the previous screen. The list
 * comes from refreshInvoices: it reads payments through RealmDatabaseHandler, narrows them with
 * the filter fields (fromDate, toDate, cbxStatus1, cbxDocument1, tbxClientSupplierName1,
 * tbxNumber1, oricand) and hands them to refreshInvoices1 for the three status tabs. The form
 * creates receiptGuid up front, so allocation rows can be stored before the Receipt exists; saving
 * writes the Receipt under that guid, and cancelling an add deletes the rows again.
 */
package Modules.Plati;

import Adapters.ActionsAdapter;
import Adapters.ActiveFilterAdapter;
import Adapters.CustomPagerAdapter;
import Adapters.PeriodArrayAdapter;
import Adapters.PlatiAdapter;
import Adapters.SeriesAdapter;
import Adapters.StatusAdapter;

import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.ListItem;
import DataEntities.ModelObject;
import DataEntities.Nir;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.Supplier;

import Repository.RealmDatabaseHandler;

import PrivaRa.Receipt2;
import PrivaRa.ReceiptNir2;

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
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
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

/**
 * All screen state lives in instance fields shared by the screens, so a value set on one screen
 * (selectedInvoice, the filter fields, mode) is what the next screen reads. Every method touches
 * Android views, so calls belong on the UI thread. Load or ListaIncasariPlati must run before the
 * other screens, because they create realm, db1, utils and the default filter values that the rest
 * read.
 */
public class Receipts {

    /**
     * Holds the same object as activity; it is kept as a plain Context for Realm initialisation
     * through getApplicationContext.
     */
    Context context;
    BaseActivity1 activity;
    /**
     * The context must be a BaseActivity1. Any other Context makes the cast below throw
     * ClassCastException. After construction both fields refer to one object, and activity is the
     * one used for mainView, the drawer, preferences and the sibling modules (invoices, suppliers,
     * firms, clients, registruDeCasa).
     */
    public Receipts(Context context) {
        this.context = context;
        activity = (BaseActivity1) context;
    }

    /**
     * Entry point. It prepares Realm, the database handler and the utilities, then builds the list
     * screen with default filters. Realm.init has to run before Realm.getDefaultInstance, which
     * throws IllegalStateException when Realm was never initialised.
     */
    public void Load(){

        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        ListaIncasariPlati();
    }

    //Liste și vizualizări generale
    ViewPager viewPager;
    /**
     * Reassigned by every screen to the toolbar of the layout it inflates, so it always points at
     * the visible screen's toolbar.
     */
    public Toolbar toolbar;
    /**
     * SharedPreferences file read for the theme and, further down, for the buyer guid stamped on
     * new records.
     */
    public static final String PREFS_NAME = "LoginStore";
    CustomPagerAdapter adapter;
    FloatingActionButton fab;
    public boolean b = false;
    public String currentDialog ="";
    View view_sendemail;
    TextView tvFilterName;
    DrawerLayout drawerLayout;
    public ProgressDialog progressDialog;

    /**
     * Shows the list again while keeping the current filters. When invoicesList_view exists it
     * reattaches that cached view; when it does not, ListaIncasariPlati builds a fresh screen with
     * default filters. Both paths end in refreshInvoices, so the tabs reflect the current filter
     * fields and any save, delete or status change made meanwhile. Return paths that should keep
     * the user's filters call this method rather than ListaIncasariPlati.
     */
    public void ListaIncasariPlati1(){

        // Clearing mainView first means only one screen is ever attached; the slide transition is
        // then started on the emptied container.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        // Back-to-list moves slide in from the start edge, while the detail, form and filter
        // screens slide in from the end edge.
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        TransitionManager.beginDelayedTransition(activity.mainView );
        // On a first visit ListaIncasariPlati inflates, attaches and fully wires the view.
        // Otherwise only the cached view is re-added. In both cases invoicesList_view is non-null
        // afterwards, which the findViewById below depends on.
        if(invoicesList_view==null){
            ListaIncasariPlati();
        }else {
            // -1 is MATCH_PARENT for width and height, so the list fills mainView.
            invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            activity.mainView.addView(invoicesList_view);
        }
        currentView = "ListaPlati";
        // The drawer button is rebound on every show; its listener only toggles the host's
        // start-side drawer open or closed.
        imgDrawerMenu = invoicesList_view.findViewById(R.id.imgDrawerMenu);
        // The add button is hidden by the add/edit form, so it is shown again whenever the list
        // returns.
        if(fab!=null) {
            fab.setVisibility(View.VISIBLE);
        }
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(activity.drawer.isDrawerOpen(GravityCompat.START)){

                    activity.drawer.closeDrawer(GravityCompat.START);

                }else {

                    activity.drawer.openDrawer(GravityCompat.START);

                }

            }
        });
        // Reloads from the database with the current filter fields. This is what makes a newly
        // saved, edited or deleted payment show up on returning to the list.
        refreshInvoices();
    }
    RecyclerView lstActiveFilterList, lstActions;
    RealmDatabaseHandler db1;
    public Realm realm ;
    /**
     * Name of the visible screen: ListaPlati, VizualizareFactura, DetaliiFactura, AddEditInvoice,
     * SendEmail or FilterList. OnBackPressed dispatches on these exact strings.
     */
    String currentView;
    /**
     * Firm stamped on the payment being added or edited. Add modes take it from the settings'
     * default firm, edit takes it from the receipt, and SelectFirm shows it on the form.
     */
    public Firm selectedFirm;

    //Vizualizare lista incasari
    View invoicesList_view, filtruListItem;
    ImageView imgDrawerMenu, imgMenu;
    ImageBadgeView imgSerarch;
    /**
     * Receipt2 given from outside to choose the payment VizFactura should open. VizFactura
     * resolves it to a Receipt by guid and then sets it back to null.
     */
    public Receipt2 selectedInvoice1;
    Utils_2 utils;
    /**
     * Names of active filters (Perioada, Furnizor, Numar, Document, Status), built by the filter
     * form's save button and drawn as chips by LoadFiltreActive. It stays null until that button
     * has been used once.
     */
    ArrayList<String> list;
    LinearLayout layoutFiltreActive,layoutFiltreActiveList;
    CardView cardviewItem;
    /**
     * Shared text box under the chips. It edits whichever text filter, Furnizor or Numar, was
     * opened last; selectedFilter tells btnSearch1 which field receives the text.
     */
    EditText tbxClientNumber;
    Button btnSearch1;

    /**
     * Builds the list screen from scratch and resets every filter to its default: the last twelve
     * months, all statuses, all document types, and no supplier or number text. It also clears the
     * return flags of the invoices, cash-register and clients modules, so the payment view's back
     * button comes back here. Because of the reset, paths that must keep the user's filters use
     * ListaIncasariPlati1.
     */
    public void ListaIncasariPlati(){

        // The handler, Realm instance and utilities are created again here, so this method also
        // works when it is called directly rather than through Load.
        db1 = new RealmDatabaseHandler(activity);
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();
            utils = new Utils_2();
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        TransitionManager.beginDelayedTransition(activity.mainView );
        // Inflated without a parent and cached in invoicesList_view, so ListaIncasariPlati1 can
        // reattach this same view later without rebuilding it.
        invoicesList_view = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist, null);
        invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(invoicesList_view);
        viewPager  = invoicesList_view.findViewById(R.id.viewpager);
        toolbar = invoicesList_view.findViewById(R.id.toolbar);
        imgDrawerMenu = invoicesList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = invoicesList_view.findViewById(R.id.tvTitle);
        imgMenu = invoicesList_view.findViewById(R.id.imgMenu);
        imgSerarch = invoicesList_view.findViewById(R.id.imgSerarch);
        fab = invoicesList_view.findViewById(R.id.fab);
        drawerLayout = activity.findViewById(R.id.drawer_layout1);
        toolbar = invoicesList_view.findViewById(R.id.toolbar);
        PagerSlidingTabStrip tabs = invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
        layoutFiltreActive = invoicesList_view.findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = invoicesList_view.findViewById(R.id.layoutFiltreActiveList);
        lstActiveFilterList = invoicesList_view.findViewById(R.id.lstActiveFilterList);
        tbxClientNumber = invoicesList_view.findViewById(R.id.tbxClientNumber);
        btnSearch1 = invoicesList_view.findViewById(R.id.btnSearch1);
        tvFilterName = invoicesList_view.findViewById(R.id.tvFilterName);
        // Applies the text box to the filter named by selectedFilter, hides the editor, redraws
        // the chips and reloads. Only Furnizor and Numar read the text. The button only becomes
        // visible from a Furnizor or Numar chip, and that chip click sets selectedFilter first.
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                if(selectedFilter.equals("Furnizor")){
                    tbxClientSupplierName1 = tbxClientNumber.getText().toString();
                }
                if(selectedFilter.equals("Numar")){
                    tbxNumber1 = tbxClientNumber.getText().toString();
                }
                LoadFiltreActive();
                refreshInvoices();

            }
        });
        // The Theme key defaults to Default when missing. Both recognised values style the title,
        // toolbar, add button and tab strip identically here; any other stored value leaves the
        // layout's own colours.
        SharedPreferences prefs =activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = prefs.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
            tabs.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
            tabs.setBackgroundColor(Color.parseColor("#18A689"));
        }
        // Other modules set these flags when they open a payment, and VizFactura's back button
        // consults them. Clearing them here means that, unless one is set again, back from a
        // payment returns to this list.
        activity.invoices.retainInvoiceDetailView = false;
        activity.registruDeCasa.vizRegDeCasaReceipt = false;
        activity.clients.soldClientViewInvoiceReceipt = false;
        tvTitle.setText("Plati");
        // The search icon's badge shows how many filters are active. It starts hidden; the filter
        // form's save button turns it on and sets the number.
        imgSerarch.setBadgeOvalAfterFirst(true)
                .setBadgeTextSize(11)
                .setBadgePosition(3)
                .setBadgeTextStyle(Typeface.NORMAL)
                .setBadgePadding(0);
        imgSerarch.setShowCounter(false);
        if(fab!=null) {
            fab.setVisibility(View.VISIBLE);
        }
        // Marks the list as the current screen for OnBackPressed.
        currentView = "ListaPlati";
        // Period labels use this day-month-year pattern with a short month name in the device's
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        // Start of today at 00:00:00 local time. Together with todayEnd (23:59:59 of the same day)
        // it brackets today in the period ranges.
        Date now = new Date();
        now.setHours(0);
        now.setMinutes(0);
        now.setSeconds(0);

        Date todayEnd = new Date();
        todayEnd.setHours(23);
        todayEnd.setMinutes(59);
        todayEnd.setSeconds(59);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date firstDayOfMonth = calendar.getTime();
        firstDayOfMonth.setHours(0);
        firstDayOfMonth.setMinutes(0);
        firstDayOfMonth.setSeconds(0);

        Calendar lastDate = Calendar.getInstance();
        lastDate.set(Calendar.DAY_OF_MONTH, lastDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastDate.set(Calendar.HOUR_OF_DAY, 23);   // set hour to last hour
        lastDate.set(Calendar.MINUTE, 59);     // set minutes to last minute
        lastDate.set(Calendar.SECOND, 59);     // set seconds to last second
        toDate = lastDate.getTime();

        // The same day one year earlier at midnight, so the default window covers twelve months up
        // to the end of today.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -1);
        Date oneYearBack = calendar1.getTime();
        oneYearBack.setHours(0);
        oneYearBack.setMinutes(0);
        oneYearBack.setSeconds(0);

        // The default period. Its text is what LoadFiltreActive shows on the Perioada chip, and
        // its ID is what the filter form's save button compares against to decide whether Perioada
        // counts as an active filter.
        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf.format(oneYearBack) + " - " + sdf.format(now));
        ultimele12Luni.setFromDate(oneYearBack);
        ultimele12Luni.setToDate(todayEnd);
        // fromDate and toDate are the working range read by refreshInvoices, the Excel export and
        // the date dialogs; here they are copied from the default period.
        selectedPeriodInfo1=ultimele12Luni;
        fromDate = selectedPeriodInfo1.getFromDate();
        toDate = selectedPeriodInfo1.getToDate();
        // Empty strings mean no supplier or number filter, and the filter form's save button does
        // not count them as active.
        tbxClientSupplierName1 = "";
        tbxNumber1 ="";
        cbxStatus1 = "Toate";
        cbxDocument1 = "Toate";
        // oricand carries the chosen period's ID into GetReceiptsListWithFilters. '-' is the value
        // held when no period has been chosen through SelectedPeriod or the filter form.
        oricand = "-";
        // filtreActive decides whether the filter form opens with the saved values (true) or with
        // defaults (false).
        filtreActive = false;
        // Fills the tabs before the button listeners below are attached; the tabs do not depend on
        // those listeners.
        refreshInvoices();
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(activity.drawer.isDrawerOpen(GravityCompat.START)){

                    activity.drawer.closeDrawer(GravityCompat.START);

                }else {

                    activity.drawer.openDrawer(GravityCompat.START);

                }

            }
        });
        // The list's popup reuses the shared main menu but hides every item except the Excel
        // export.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(activity, imgMenu);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_send).setVisible(false);
                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(false);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_print).setVisible(false);
                popup.getMenu().findItem(R.id.action_anuleaza).setVisible(false);
                popup.getMenu().findItem(R.id.action_share).setVisible(false);
                popup.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                popup.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                popup.getMenu().findItem(R.id.action_reincarca).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(true);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        if(item.getItemId()==R.id.action_exportexcel) {

                            try {
                                // The file goes into the app's private files directory under a
                                // fixed name, so each export replaces the previous one.
                                File file1 = new File(activity.getFilesDir(), "Lista_Plati.xls");

                                // Create a new workbook
                                WorkbookSettings ws = new WorkbookSettings();
                                ws.setLocale(new Locale("en", "EN"));
                                WritableWorkbook workbook;
                                workbook = Workbook.createWorkbook(file1, ws);
                                WritableSheet sheet = workbook.createSheet("Lista Plati", 0);
                                // jxl's Label takes (column, row, text) with zero-based indexes.
                                // This title goes in column A, row 2; the report date follows on
                                // row 4, the period on row 6 and the column headers on row 8.
                                Label label = new Label(0, 1, "Lista plati");
                                sheet.addCell(label);
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                Label label2 = new Label(0, 3, "Data Raport: ");
                                sheet.addCell(label2);
                                Label label3 = new Label(1, 3, sdf.format(new Date()));
                                sheet.addCell(label3);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                                Label labelperioada = new Label(0, 5, "Perioada: ");
                                sheet.addCell(labelperioada);
                                // The period row prints the working fromDate and toDate, split
                                // across columns B and C, with the separator left at the end of
                                // column B.
                                Label labelperioada1 = new Label(1, 5, sdf1.format(fromDate) + " - ");
                                sheet.addCell(labelperioada1);
                                Label labelperioada2 = new Label(2, 5,  sdf1.format(toDate));
                                sheet.addCell(labelperioada2);
                                Label label4 = new Label(0, 7, "Client");
                                sheet.addCell(label4);
                                Label label5 = new Label(1, 7, "Document");
                                sheet.addCell(label5);
                                Label label6 = new Label(2, 7, "Serie si Nr");
                                sheet.addCell(label6);
                                Label label7 = new Label(3, 7, "Data");
                                sheet.addCell(label7);
                                Label label8 = new Label(4, 7, "Valoare");
                                sheet.addCell(label8);
                                Label label9 = new Label(5, 7, "Status");
                                sheet.addCell(label9);
                                // n is the index of the last row written, starting at the header
                                // row 7, and each receipt goes on n + 1. With three receipts the
                                // rows land on indexes 8, 9 and 10 and n ends at 10. Index 11 then
                                // gets blank cells, and index 12 holds the Total label in column 3
                                // and the sum in column 4.
                                int n = 7;
                                SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy");
                                float sumValue = 0f;
                                String string = "";
                                // Exports invoiceList44, the whole filtered list that
                                // refreshInvoices1 keeps from its Toate pass. The sheet therefore
                                // follows the current filters whichever tab is showing.
                                for(Receipt invoice: invoiceList44){
                                    // Only Chitanta rows get a series prefix. Series AB number 12
                                    // becomes 'AB 12', a Cec numbered 12 becomes '12', and a
                                    // Chitanta with no series becomes ' 12' with a leading space.
                                    if(invoice.getTipDocument().equals("Chitanta")){
                                        string = (invoice.getSeries() == null ? "" : invoice.getSeries().getSeriesName()) + " " + invoice.getDocumentNumber();
                                    }else {
                                        string = "" + invoice.getDocumentNumber();
                                    }
                                    sheet.addCell(new Label(0, n + 1, invoice.getClientName()));
                                    sheet.addCell(new Label(1, n + 1, invoice.getTipDocument()));
                                    sheet.addCell(new Label(2, n + 1, string));
                                    sheet.addCell(new Label(3, n + 1, spf.format(invoice.getDate())));
                                    // Values are written as text cells through formatNumber, not
                                    // as numeric cells, so a spreadsheet formula will not add them
                                    // without conversion.
                                    sheet.addCell(new Label(4, n + 1, utils.formatNumber(String.valueOf(invoice.getValue()))));
                                    sheet.addCell(new Label(5, n + 1, invoice.getStatus()));
                                    n = n + 1;
                                    // The total adds every exported row whatever its status, so
                                    // cancelled payments count when the status filter is Toate.
                                    sumValue=sumValue+invoice.getValue();
                                }
                                sheet.addCell(new Label(0, n + 1, ""));
                                sheet.addCell(new Label(1, n + 1, ""));
                                sheet.addCell(new Label(2, n + 1, ""));
                                sheet.addCell(new Label(3, n + 1, ""));
                                sheet.addCell(new Label(4, n + 1, ""));
                                sheet.addCell(new Label(0, n + 2, ""));
                                sheet.addCell(new Label(1, n + 2, ""));
                                sheet.addCell(new Label(2, n + 2, ""));
                                sheet.addCell(new Label(3, n + 2, "Total: "));
                                sheet.addCell(new Label(4, n + 2, utils.formatNumber(String.valueOf(sumValue))));

                                // write has to come before close; close finishes the file so the
                                // viewer started below can read it.
                                workbook.write();
                                workbook.close();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // FileProvider needs a provider declared for this authority, the
                                // package name plus '.provider'. If none matches, getUriForFile
                                // throws and the catch shows the failure toast.
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Grants the chosen viewer temporary read access to the content
                                // URI; without it another app cannot open a file in private
                                // storage.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(intent, "Deschide Lista_Plati.xls"));

                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(activity, "Exportul Excel nu a reusit!", Toast.LENGTH_LONG).show();
                            }
                        }
                        // Returns true for every item, marking the click as handled even for items
                        // the branch above ignores.
                        return true;
                    }
                });

                popup.show();

            }
        });
        // The search icon opens the full filter form rather than an inline search.
        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FilterPlatiListView();

            }
        });
        // Clears every selection left by an earlier form before opening a new one, so a supplier,
        // client, Nir, invoice, series, date or number picked last time does not carry into the
        // new payment.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectItem = false;
                selectedSeries = null;
                invoiceDate = null;
                invoiceNumber = 0;
                selectedFactura = null;
                selectedNir = null;
                selectedSupplier = null;
                selectedClient = null;
                selectNir = false;
                selectInvoice = false;
                selectSupplier = false;
                selectClient = false;
                AddEditInvoice("Add");

            }
        });
    }
    /**
     * Rebuilds the chip row from list, inflating one chip per active filter name and showing that
     * filter's current value. Clicking a chip toggles an inline editor under the row: a choice
     * list for Perioada, Status and Document, or the shared text box for Furnizor and Numar. It
     * needs list from the filter form's save button and the layout fields set by
     * ListaIncasariPlati. The row is emptied first, so calling it again after each change does not
     * duplicate chips.
     */
    public void LoadFiltreActive(){

        layoutFiltreActive.setVisibility(View.VISIBLE);
        layoutFiltreActiveList.removeAllViews();
        // Chips appear in list order, which the filter form builds as Perioada, Furnizor, Numar,
        // Document, Status.
        for(String string: list){
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item, null);
            // -2 is WRAP_CONTENT, so each chip is only as wide as its text.
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            layoutFiltreActiveList.addView(filtruListItem);
            TextView tvNumeFiltru = filtruListItem.findViewById(R.id.tvNumeFiltru);
            TextView tvValue = filtruListItem.findViewById(R.id.tvValue);
            cardviewItem = filtruListItem.findViewById(R.id.cardviewItem);
            // The filter name is stored as the chip's tag so the shared click handler below can
            // tell which filter was clicked.
            cardviewItem.setTag(string);
            if(!string.equals("Perioada")){
                tvNumeFiltru.setText(string + ": ");
            }
            // The Perioada chip has no name prefix. A custom range shows its formatted from–to
            // text; any other period shows its label, such as 'Azi'.
            if(string.equals("Perioada")){
                if(selectedPeriodInfo1.getText().equals("Alta perioada")){
                    tvValue.setText(selectedPeriodInfo1.getPeriod());
                }else {
                    tvValue.setText(selectedPeriodInfo1.getText());
                }
            }
            if(string.equals("Document")){
                tvValue.setText(cbxDocument1);
            }
            if(string.equals("Furnizor")){
                tvValue.setText(tbxClientSupplierName1);
            }
            if(string.equals("Numar")){
                tvValue.setText(tbxNumber1);
            }
            if(string.equals("Status")){
                tvValue.setText(cbxStatus1);
            }
            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // selectedFilter is kept in a field because btnSearch1 acts on it after this
                    // handler returns.
                    selectedFilter = v.getTag().toString();
                    tvFilterName.setText(selectedFilter);

                    // Each filter has its own open flag: selectedFilter1 Perioada, 2 Status, 4
                    // Furnizor, 5 Numar, 6 Document. A flag records only its own chip's last
                    // toggle. So after opening Status and then Document, the next Status click
                    // takes Status's closing branch and hides the panel that is showing Document's
                    // list.
                    if(selectedFilter.equals("Document")){
                        if(selectedFilter6==false){
                            selectedFilter6 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }else {
                            selectedFilter6 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        // The same document types as the add/edit spinner, with 'Toate' first as
                        // the value the filter form's count treats as no document filter.
                        ArrayList<String> list1 = new ArrayList<>();
                        list1.add("Toate");
                        list1.add("Bilet la ordin");
                        list1.add("Bon fiscal");
                        list1.add("Cec");
                        list1.add("Card online");
                        list1.add("Mandat postal");
                        list1.add("Chitanta");
                        list1.add("Ordin de plata");
                        list1.add("Extras de cont");
                        list1.add("Ramburs");
                        list1.add("Card");
                        list1.add("Compensare");
                        list1.add("Stornare");
                        list1.add("Alta plata");
                        // Built with the tags 'plata' and 'document'. SelectedDocument applies the
                        // pick and reads it from the selectedStatus field.
                        StatusAdapter adapter = new StatusAdapter(list1, activity, "plata", "document");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                    }

                    // Prefills the shared box with the current supplier filter so it can be edited
                    // rather than retyped; the hint names the filter the box is serving.
                    if(selectedFilter.equals("Furnizor")){
                        tbxClientNumber.setHint("Furnizor");
                        tbxClientNumber.setText(tbxClientSupplierName1);
                        if(selectedFilter4==false){
                            selectedFilter4 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }else {
                            selectedFilter4 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                    }

                    // Same pattern as Furnizor, but for the document-number filter held in
                    // tbxNumber1.
                    if(selectedFilter.equals("Numar")){
                        tbxClientNumber.setHint("Numar");
                        tbxClientNumber.setText(tbxNumber1);
                        if(selectedFilter5==false){
                            selectedFilter5 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }else {
                            selectedFilter5 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                    }

                    // Emisa and Anulata are the two status values this file writes on payments;
                    // 'Toate' stands for no status filter.
                    if(selectedFilter.equals("Status")){
                        if(selectedFilter2==false){
                            selectedFilter2 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }else {
                            selectedFilter2 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        ArrayList<String> list1 = new ArrayList<>();
                        list1.add("Toate");
                        list1.add("Emisa");
                        list1.add("Anulata");
                        // Built with the tags 'plata' and 'status'; SelectedStatus applies the
                        // pick from selectedStatus.
                        StatusAdapter adapter = new StatusAdapter(list1, activity, "plata", "status");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }

                    // Every range is recomputed from the clock each time the chip is opened, so
                    // entries such as Azi or Ultimele 30 zile follow the current day rather than
                    // the day the list was built.
                    if(selectedFilter.equals("Perioada")){
                        if(selectedFilter1==false){
                            selectedFilter1 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }else {
                            selectedFilter1 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                        Date now = new Date();
                        now.setHours(0);
                        now.setMinutes(0);
                        now.setSeconds(0);

                        Date todayEnd = new Date();
                        todayEnd.setHours(23);
                        todayEnd.setMinutes(59);
                        todayEnd.setSeconds(59);

                        // calendar2 starts at today's midnight and steps back one day.
                        // Calendar.getTime returns a new Date on each call, so yesterday and
                        // yesterdayEnd are separate objects and can be given different clock
                        // times.
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.clear();
                        calendar2.setTime(now);
                        calendar2.add(Calendar.DATE, -1);
                        Date yesterday = calendar2.getTime();
                        yesterday.setHours(0);
                        yesterday.setMinutes(0);
                        yesterday.setSeconds(0);

                        Date yesterdayEnd = calendar2.getTime();
                        yesterdayEnd.setHours(23);
                        yesterdayEnd.setMinutes(59);
                        yesterdayEnd.setSeconds(59);

                        // First day of the current week according to the device locale's
                        // first-day-of-week setting, at midnight.
                        Calendar calendar3 = Calendar.getInstance();
                        calendar3.set(Calendar.DAY_OF_WEEK, calendar3.getFirstDayOfWeek());
                        Date firstDayOfWeek = calendar3.getTime();
                        firstDayOfWeek.setHours(0);
                        firstDayOfWeek.setMinutes(0);
                        firstDayOfWeek.setSeconds(0);

                        // The same first day moved back seven days. calendar6 below adds six days
                        // to reach last week's final day, ending at 23:59:59.
                        Calendar calendar5 = Calendar.getInstance();
                        calendar5.set(Calendar.DAY_OF_WEEK, calendar5.getFirstDayOfWeek());
                        calendar5.add(Calendar.WEEK_OF_YEAR, -1);
                        Date firstDayOfLastWeek = calendar5.getTime();
                        firstDayOfLastWeek.setHours(0);
                        firstDayOfLastWeek.setMinutes(0);
                        firstDayOfLastWeek.setSeconds(0);

                        Calendar calendar6 = Calendar.getInstance();
                        calendar6.set(Calendar.DAY_OF_WEEK, calendar6.getFirstDayOfWeek());
                        calendar6.add(Calendar.WEEK_OF_YEAR, -1);
                        calendar6.add(Calendar.DATE, 6);
                        Date lastDayOfLastWeek = calendar6.getTime();
                        lastDayOfLastWeek.setHours(23);
                        lastDayOfLastWeek.setMinutes(59);
                        lastDayOfLastWeek.setSeconds(59);

                        Calendar calendar7 = Calendar.getInstance();
                        calendar7.set(Calendar.DAY_OF_MONTH, calendar7.getActualMinimum(Calendar.DAY_OF_MONTH));
                        Date firstDayOfMonth = calendar7.getTime();
                        firstDayOfMonth.setHours(0);
                        firstDayOfMonth.setMinutes(0);
                        firstDayOfMonth.setSeconds(0);

                        // Setting day 1 before moving back one month gives day 1 of the previous
                        // month, with no month-end clamping to worry about.
                        Calendar calendar8 = Calendar.getInstance();
                        calendar8.set(Calendar.DAY_OF_MONTH, calendar8.getActualMinimum(Calendar.DAY_OF_MONTH));
                        calendar8.add(Calendar.MONTH, -1);
                        Date firstDayOfLastMonth = calendar8.getTime();
                        firstDayOfLastMonth.setHours(0);
                        firstDayOfLastMonth.setMinutes(0);
                        firstDayOfLastMonth.setSeconds(0);

                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.add(Calendar.YEAR, -1);
                        Date oneYearBack = calendar1.getTime();
                        oneYearBack.setHours(0);
                        oneYearBack.setMinutes(0);
                        oneYearBack.setSeconds(0);

                        // Moves back one month first and only then takes that month's own maximum
                        // day, so last month ends correctly whether it has 28, 29, 30 or 31 days.
                        Calendar calendar4 = Calendar.getInstance();
                        calendar4.add(Calendar.MONTH, -1);
                        calendar4.set(Calendar.DAY_OF_MONTH, calendar4.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date lastDayOfLastMonth = calendar4.getTime();
                        lastDayOfLastMonth.setHours(23);
                        lastDayOfLastMonth.setMinutes(59);
                        lastDayOfLastMonth.setSeconds(59);

                        // Day 1 of the current year at midnight; 'Anul current' runs from here to
                        // the end of today.
                        Calendar calendar12 = Calendar.getInstance();
                        calendar12.set(Calendar.DAY_OF_YEAR, 1);
                        Date firstDayOfYear = calendar12.getTime();
                        firstDayOfYear.setHours(0);
                        firstDayOfYear.setMinutes(0);
                        firstDayOfYear.setSeconds(0);

                        // One month back plus one day. Run on day 15 of a month, the range starts
                        // on day 16 of the previous month, so it spans one calendar month rather
                        // than exactly thirty days.
                        Calendar calendar10 = Calendar.getInstance();
                        calendar10.add(Calendar.MONTH, -1);
                        calendar10.add(Calendar.DAY_OF_MONTH, 1);
                        Date last30Days = calendar10.getTime();
                        last30Days.setHours(0);
                        last30Days.setMinutes(0);
                        last30Days.setSeconds(0);

                        // Last day of the current month at 23:59:59. 'Luna currenta' therefore
                        // reaches days that have not happened yet, unlike the year and 30-day
                        // ranges, which stop at today.
                        Calendar lastDate = Calendar.getInstance();
                        lastDate.set(Calendar.DAY_OF_MONTH, lastDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                        lastDate.set(Calendar.HOUR_OF_DAY, 23);   // set hour to last hour
                        lastDate.set(Calendar.MINUTE, 59);     // set minutes to last minute
                        lastDate.set(Calendar.SECOND, 59);     // set seconds to last second

                        // periods2 has a fixed order that other code relies on: 0 Oricand, 1 Azi,
                        // 2 Ieri, 3 current week, 4 last week, 5 current month, 6 last month, 7
                        // current year, 8 last 30 days, 9 last 12 months, 10 Alta perioada.
                        // SelectedPeriod and the filter form overwrite index 10 with the custom
                        // range.
                        periods2 = new ArrayList<>();
                        // Oricand carries no dates. SelectedPeriod recognises it by ID rather than
                        // by range.
                        PeriodInfo periodInfoOricand = new PeriodInfo();
                        periodInfoOricand.setID("Oricand");
                        periodInfoOricand.setText("Oricand");
                        periodInfoOricand.setPeriod("Oricand");
                        periods2.add(periodInfoOricand);
                        PeriodInfo periodInfoAzi = new PeriodInfo();
                        periodInfoAzi.setID("aziListaFacturi");
                        periodInfoAzi.setText("Azi");
                        periodInfoAzi.setPeriod(sdf.format(now));
                        periodInfoAzi.setFromDate(now);
                        periodInfoAzi.setToDate(todayEnd);
                        periods2.add(periodInfoAzi);
                        PeriodInfo periodInfoIeri = new PeriodInfo();
                        periodInfoIeri.setID("ieriListaFacturi");
                        periodInfoIeri.setText("Ieri");
                        periodInfoIeri.setPeriod(sdf.format(yesterday));
                        periodInfoIeri.setFromDate(yesterday);
                        periodInfoIeri.setToDate(yesterdayEnd);
                        periods2.add(periodInfoIeri);
                        PeriodInfo periodInfoSaptamanaCurenta = new PeriodInfo();
                        periodInfoSaptamanaCurenta.setID("saptamanaCurentaListaFacturi");
                        periodInfoSaptamanaCurenta.setText("Saptamana curenta");
                        periodInfoSaptamanaCurenta.setPeriod(sdf.format(firstDayOfWeek) + " - " + sdf.format(now));
                        periodInfoSaptamanaCurenta.setFromDate(firstDayOfWeek);
                        periodInfoSaptamanaCurenta.setToDate(todayEnd);
                        periods2.add(periodInfoSaptamanaCurenta);
                        PeriodInfo periodInfoSaptamanaTrecuta = new PeriodInfo();
                        periodInfoSaptamanaTrecuta.setID("saptamanaTrecutaListaFacturi");
                        periodInfoSaptamanaTrecuta.setText("Saptamana trecuta");
                        periodInfoSaptamanaTrecuta.setPeriod(sdf.format(firstDayOfLastWeek) + " - " + sdf.format(lastDayOfLastWeek));
                        periodInfoSaptamanaTrecuta.setFromDate(firstDayOfLastWeek);
                        periodInfoSaptamanaTrecuta.setToDate(lastDayOfLastWeek);
                        periods2.add(periodInfoSaptamanaTrecuta);
                        PeriodInfo periodInfoLunaCurenta = new PeriodInfo();
                        periodInfoLunaCurenta.setID("lunaCurentaListaFacturi");
                        periodInfoLunaCurenta.setText("Luna currenta");
                        periodInfoLunaCurenta.setPeriod(sdf.format(firstDayOfMonth) + " - " + sdf.format(lastDate.getTime()));
                        periodInfoLunaCurenta.setFromDate(firstDayOfMonth);
                        periodInfoLunaCurenta.setToDate(lastDate.getTime());
                        periods2.add(periodInfoLunaCurenta);
                        PeriodInfo periodInfoLunaTrecuta = new PeriodInfo();
                        periodInfoLunaTrecuta.setID("lunaTrecutaListaFacturi");
                        periodInfoLunaTrecuta.setText("Luna trecuta");
                        periodInfoLunaTrecuta.setPeriod(sdf.format(firstDayOfLastMonth) + " - " + sdf.format(lastDayOfLastMonth));
                        periodInfoLunaTrecuta.setFromDate(firstDayOfLastMonth);
                        periodInfoLunaTrecuta.setToDate(lastDayOfLastMonth);
                        periods2.add(periodInfoLunaTrecuta);
                        PeriodInfo periodInfoAnulCurent = new PeriodInfo();
                        periodInfoAnulCurent.setID("anulCurentListaFacturi");
                        periodInfoAnulCurent.setText("Anul current");
                        periodInfoAnulCurent.setPeriod(sdf.format(firstDayOfYear) + " - " + sdf.format(now));
                        periodInfoAnulCurent.setFromDate(firstDayOfYear);
                        periodInfoAnulCurent.setToDate(todayEnd);
                        periods2.add(periodInfoAnulCurent);
                        PeriodInfo periodInfoUltimele30Zile = new PeriodInfo();
                        periodInfoUltimele30Zile.setID("ultimele30ZileListaFacturi");
                        periodInfoUltimele30Zile.setText("Ultimele 30 zile");
                        periodInfoUltimele30Zile.setPeriod(sdf.format(last30Days) + " - " + sdf.format(now));
                        periodInfoUltimele30Zile.setFromDate(last30Days);
                        periodInfoUltimele30Zile.setToDate(todayEnd);
                        periods2.add(periodInfoUltimele30Zile);
                        // This ultimele12Luni is a local that shadows the field; the field keeps
                        // the default built earlier.
                        PeriodInfo ultimele12Luni = new PeriodInfo();
                        ultimele12Luni.setID("ultimele12LuniListaFacturi");
                        ultimele12Luni.setText("Ultimele 12 luni");
                        ultimele12Luni.setPeriod(sdf.format(oneYearBack) + " - " + sdf.format(now));
                        ultimele12Luni.setFromDate(oneYearBack);
                        ultimele12Luni.setToDate(todayEnd);
                        periods2.add(ultimele12Luni);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        // The custom entry's label shows the current fromDate to toDate, but its
                        // stored range is start of month to end of today. Both are replaced once
                        // the user confirms dates in SelectedPeriod.
                        PeriodInfo periodInfoAltaPerioada = new PeriodInfo();
                        periodInfoAltaPerioada.setID("altaPerioadaListaFacturi");
                        periodInfoAltaPerioada.setText("Alta perioada");
                        periodInfoAltaPerioada.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                        periodInfoAltaPerioada.setFromDate(firstDayOfMonth);
                        periodInfoAltaPerioada.setToDate(todayEnd);
                        periods2.add(periodInfoAltaPerioada);
                        // Built with the 'plata' tag. SelectedPeriod applies the tapped entry and
                        // reads it from selectedPeriodInfo3.
                        ActiveFilterAdapter adapter = new ActiveFilterAdapter(periods2, activity, "plata");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }

                }
            });
        }

    }
    /**
     * Applies a status picked from the inline list. It hides the list, copies selectedStatus into
     * cbxStatus1, redraws the chips and reloads. selectedStatus must be set before the call.
     */
    public void SelectedStatus(){
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        cbxStatus1 = selectedStatus;
        LoadFiltreActive();
        refreshInvoices();
    }

    /**
     * Same steps as SelectedStatus but for the document type. It reads the same selectedStatus
     * field, the single field through which both inline lists report their pick.
     */
    public void SelectedDocument(){
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        cbxDocument1 = selectedStatus;
        LoadFiltreActive();
        refreshInvoices();
    }
    /**
     * Payment value on the form, recomputed from the allocations by FillValueAndreprezentand. The
     * value that is saved is parsed from the text box instead.
     */
    float receiptValue = 0f;
    /**
     * Period ID passed as the last argument of GetReceiptsListWithFilters; see ListaIncasariPlati
     * for the '-' starting value.
     */
    String oricand = "-";
    Dialog dialog3;
    /**
     * Period currently applied to the list. LoadFiltreActive shows it, and the filter form counts
     * it as active unless its ID is the twelve-month default.
     */
    PeriodInfo selectedPeriodInfo1;
    /**
     * Period just tapped in the inline list. It must be set before SelectedPeriod runs.
     */
    public PeriodInfo selectedPeriodInfo3;
    public String selectedStatus;
    TextView tvFromDate, tvToDate;
    /**
     * Applies the period tapped in the inline chip list. A custom range opens a dialog with two
     * date pickers and only takes effect when OK is pressed; any other entry applies at once,
     * copying its range into fromDate and toDate. The custom branch writes index 10 of periods2,
     * so it relies on the list built when the Perioada chip was opened.
     */
    public void SelectedPeriod(){
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        if(selectedPeriodInfo3.getText().equals("Alta perioada")){
            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");
            // The dialog is widened to the full screen width and sized to its content in height.
            dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
            // These locals shadow the fields of the same name, so the labels updated by the
            // pickers belong to this dialog, not to the filter form.
            TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            tvFromDate.setText(sdf.format(fromDate));
            tvToDate.setText(sdf.format(toDate));

            // One listener serves both pickers. datePicker, set by whichever label was clicked,
            // tells it which end of the range to change.
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                    if(datePicker.equals("fromDate")){
                        // GregorianCalendar(year, month, day) starts at midnight. The picker's
                        // zero-based month matches Calendar's, so it is passed straight through.
                        Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        calendar.set(Calendar.HOUR, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        fromDate = calendar.getTime();
                        tvFromDate.setText(sdf.format(fromDate));
                    }

                    // The end date is pushed to the end of its day, so payments dated at any time
                    // that day stay inside the range.
                    if(datePicker.equals("toDate")){
                        Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        calendar.set(Calendar.HOUR, 23);   // set hour to last hour
                        calendar.set(Calendar.MINUTE, 59);     // set minutes to last minute
                        calendar.set(Calendar.SECOND, 59);     // set seconds to last second
                        toDate = calendar.getTime();
                        tvToDate.setText(sdf.format(toDate));
                    }

                }

            };

            // Opens the picker at the current start date, which fromDate must already hold.
            tvFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    datePicker = "fromDate";
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fromDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                    datePickerDialog.show();

                }
            });

            tvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    datePicker = "toDate";
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(toDate);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                    datePickerDialog.show();

                }
            });

            // Closing without OK leaves fromDate and toDate as the pickers already changed them,
            // because the pickers write those fields directly; the list is not reloaded.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog3.dismiss();

                }
            });

            // Builds the custom PeriodInfo from the chosen dates and stores it at index 10 in
            // place of the placeholder. It becomes both the tapped and the applied period, then
            // the chips are redrawn and the list reloaded. oricand is not touched in this branch
            // and keeps its previous value.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog3.dismiss();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                    PeriodInfo periodInfoAltaPerioada = new PeriodInfo();
                    periodInfoAltaPerioada.setID("altaPerioadaListaFacturi");
                    periodInfoAltaPerioada.setText("Alta perioada");
                    periodInfoAltaPerioada.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                    periodInfoAltaPerioada.setFromDate(fromDate);
                    periodInfoAltaPerioada.setToDate(toDate);
                    periods2.set(10, periodInfoAltaPerioada);
                    selectedPeriodInfo3 = periodInfoAltaPerioada;
                    selectedPeriodInfo1 = selectedPeriodInfo3;
                    LoadFiltreActive();
                    refreshInvoices();

                }
            });

            dialog3.show();
        }else {
            // oricand takes the entry's ID, which travels to the filter call as its last argument.
            oricand = selectedPeriodInfo3.getID();
            selectedPeriodInfo1 = selectedPeriodInfo3;
            // Oricand has no range of its own, so both ends are set to the current moment to keep
            // them non-null for the labels and export that format them. The 'Oricand' ID in
            // oricand goes to the filter call alongside them.
            if(selectedPeriodInfo1.getID().equals("Oricand")){
                fromDate = new Date();
                toDate = new Date();
            }else {
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
            }
            LoadFiltreActive();
            refreshInvoices();
        }

    }
    /**
     * Pages handed to the pager, one per status tab.
     */
    ArrayList<ModelObject> list1;
    View viewinvoiceslist1;
    /**
     * After refreshInvoices1 these point at the widgets of the last page built, because they are
     * reassigned once per page.
     */
    public ListView lstInvoices;
    TextView emptyView;
    SwipeRefreshLayout refreshView;
    /**
     * Unfiltered payment list loaded by the filter form's save button before it is narrowed.
     */
    public ArrayList<Receipt> invoicesList;
    /**
     * invoicesList1 is the filtered, date-sorted list the tabs are built from; invoiceList44 holds
     * the same list for the Excel export.
     */
    ArrayList<Receipt> invoicesList1, invoiceList44;
    ArrayList<Receipt2> invoicesList11;
    /**
     * Builds the three pager pages, Toate, Emise and Anulate, from invoicesList1. For each page it
     * inflates a fresh list layout, asks the database handler for that status's Receipt2 rows,
     * totals them and chooses between the list and the empty view. A new CustomPagerAdapter then
     * replaces the old one and the pager returns to the first tab. invoicesList1 must already hold
     * the filtered list, which refreshInvoices and the filter form's save button provide.
     */
    public void refreshInvoices1(){

        list1= new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();
        strings.add("Toate");strings.add("Emise");strings.add("Anulate");
        // Each string is both the tab title and the status passed to GetReceiptsListByStatus.
        for (String string : strings) {
            boolean attachToRoot = false;
            // Inflated without attaching to a parent; the pager adapter adds the page later.
            viewinvoiceslist1 = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist1, null,attachToRoot);
            viewinvoiceslist1.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            ModelObject object = new ModelObject(viewinvoiceslist1, string);
            object.setPageTitle(string);
            lstInvoices = viewinvoiceslist1.findViewById(R.id.lstInvoices);
            emptyView = viewinvoiceslist1.findViewById(R.id.empty_view);
            refreshView = viewinvoiceslist1.findViewById(R.id.refreshView);
            TextView tvValoare = viewinvoiceslist1.findViewById(R.id.tvValoare);
            TextView tvTva = viewinvoiceslist1.findViewById(R.id.tvTva);
            TextView tvTotal = viewinvoiceslist1.findViewById(R.id.tvTotal);
            list1.add(object);
            status = string;

            // Only the Toate pass keeps the list for export, so invoiceList44 is the whole
            // filtered list rather than a single status.
            if(status.equals("Toate")){
                invoiceList44 = invoicesList1;
            }

            // The handler turns the Receipt list into Receipt2 rows for the given status;
            // PlatiAdapter then shows those rows.
            invoicesList11 = db1.GetReceiptsListByStatus(invoicesList1, status);
            PlatiAdapter adapter = new PlatiAdapter(invoicesList11, activity);
            lstInvoices.setAdapter(adapter);

            float valoare = 0f;

            // Only rows whose sumRow flag is present and false are added; rows flagged true and
            // rows with no flag are left out of the total. Rows worth 100 and 50 plus one flagged
            // row give 150 before formatting.
            for(Receipt2 fact:invoicesList11){
                if(fact.getSumRow()!=null&&fact.getSumRow()==false){
                    valoare = valoare + fact.getValue();
                }
            }

            // The shared layout also has VAT and grand-total lines; only the value line is used
            // for payments.
            tvValoare.setText("Total: " + utils.formatNumber(String.valueOf(valoare)) + " Lei");
            tvTva.setVisibility(View.GONE);
            tvTotal.setVisibility(View.GONE);

            LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
            lstInvoices.setLayoutAnimation(animationController);

            refreshView.setColorScheme(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light
            );

            // Initialize SwipeRefreshLayout parameters
            refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                // A swipe reloads through refreshInvoices, which rebuilds every page and adapter.
                // setRefreshing then acts on the refreshView field, which by then refers to the
                // last page built.
                @Override
                public void onRefresh() {

                    refreshInvoices();
                    refreshView.setRefreshing(false);

                }
            });

            // An empty page hides both the list and its swipe container, so it shows only the
            // placeholder and offers no swipe to refresh.
            if(invoicesList11.isEmpty()){
                lstInvoices.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else {
                lstInvoices.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

        }

        // A new adapter each time discards the previous pages, and the tab strip is bound to the
        // pager again so its titles match the new pages.
        adapter = new CustomPagerAdapter(activity, list1);
        viewPager.setAdapter(adapter);
        PagerSlidingTabStrip tabs1 = invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
        tabs1.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }
    /**
     * Period choices for the inline list or the filter spinner. Entry 10 is rewritten with the
     * custom range.
     */
    ArrayList<PeriodInfo> periods2;
    PeriodArrayAdapter dataAdapter2;
    /**
     * The default twelve-month period. Reset and the unfiltered opening of the filter form return
     * to it.
     */
    PeriodInfo ultimele12Luni;
    String cbxIncasarePlata1;
    Spinner cbxPeriod2;
    /**
     * Current status and document filters; 'Toate' is the value that means no restriction for the
     * active-filter count.
     */
    String cbxStatus1, cbxDocument1;
    View view_filter_invoices;
    /**
     * Reloads the payments from the database, narrows them with the current filter fields, sorts
     * them newest first and rebuilds the tabs. The 'Toate' between the document and supplier
     * arguments is fixed for a parameter this screen never narrows. It needs db1 and the filter
     * fields set by ListaIncasariPlati; fromDate and toDate are passed even when the period is
     * Oricand.
     */
    public void refreshInvoices(){

        invoicesList1 = db1.GetPlatiList1();
        invoicesList1 = db1.GetReceiptsListWithFilters(invoicesList1,fromDate,toDate,
                cbxStatus1,cbxDocument1,"Toate", tbxClientSupplierName1,tbxNumber1,oricand);
        // Newest first. Receipts with equal dates compare as equal.
        Collections.sort(invoicesList1, new Comparator<Receipt>() {
            @Override
            public int compare(Receipt lhs, Receipt rhs) {
                // Swapping lhs and rhs in compareTo is what gives descending order. Every receipt
                // needs a non-null date, or compareTo throws during the sort.
                return rhs.getDate().compareTo(lhs.getDate());
            }});

        // The tabs are rebuilt only after sorting, so each status page keeps the newest-first
        // order.
        refreshInvoices1();

    }

    //Vizualizare Factură și detalii
    View viewviwinvoice, invoiceDetail_view;
    ImageView tvInvoiceActions;
    TextView tvTitle, tvClientFurnizor, tvStatus, tvFirm1;
    /**
     * Which end of a custom range the shared date listener changes: 'fromDate' or 'toDate'.
     */
    String datePicker;
    /**
     * The Receipt on show. VizFactura, the detail view, the edit form and SendEmail all read it,
     * so it must be set before any of them runs.
     */
    public Receipt selectedInvoice = null;

    /**
     * Shows one payment with its status, firm and a menu to delete it, cancel or restore it, or
     * open its supplier. When selectedInvoice1 is set it is first resolved to a fresh Receipt by
     * guid and cleared; otherwise the current selectedInvoice is shown again. That second case is
     * how the save, edit and status paths redisplay the payment. The back button returns to
     * whichever screen opened the payment, based on flags set by other modules.
     */
    public void VizFactura(){

        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        // Reloading by guid yields the Receipt record rather than the Receipt2 row. Clearing
        // selectedInvoice1 means a later call without a new selection shows the same payment.
        if(selectedInvoice1!=null) {
            selectedInvoice = db1.GetReceiptByGuid(selectedInvoice1.getGuid());
        }
        selectedInvoice1 = null;
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // OnBackPressed sends this screen back to the list through ListaIncasariPlati, which
        // resets the filters.
        currentView = "VizualizareFactura";
        viewviwinvoice = activity.getLayoutInflater().inflate(R.layout.viewviewreceipt,null);
        viewviwinvoice.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(viewviwinvoice);
        tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);
        ImageView imgBack = viewviwinvoice.findViewById(R.id.imgBack);
        ImageView imgEdit = viewviwinvoice.findViewById(R.id.imgEdit);
        ImageView imgMenu = viewviwinvoice.findViewById(R.id.imgMenu);
        toolbar = viewviwinvoice.findViewById(R.id.toolbar);
        TextView tvlblClientFurnizor = viewviwinvoice.findViewById(R.id.tvlblClientfurnizor);
        TextView tvTipIncasarePlata = viewviwinvoice.findViewById(R.id.tvTipIncasarePlata);
        // The shared receipt layout is given payment wording: a supplier label and a payment-type
        // label.
        tvTipIncasarePlata.setText("Tip plata");
        tvlblClientFurnizor.setText("Furnizor");
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = prefs.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        // The title is the document type followed by the number, e.g. 'Cec 12'.
        tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the screen that opened the payment: invoice detail, cash register
                // or client balance, checked in that order, otherwise this module's list with its
                // filters kept. Only the client-balance flag is cleared here; the others are
                // cleared when ListaIncasariPlati builds the list.
                if(activity.invoices.retainInvoiceDetailView){
                    activity.invoices.LoadInvoiceDetailView();
                }else if(activity.registruDeCasa.vizRegDeCasaReceipt){
                    activity.registruDeCasa.ListaRegistruDeCasa1();
                }else if(activity.clients.soldClientViewInvoiceReceipt){
                    activity.clients.LoadSoldClient();
                    activity.clients.soldClientViewInvoiceReceipt = false;
                }else {
                    ListaIncasariPlati1();
                }
            }
        });
        // Resets the same selection fields as the list's add button, so the edit form starts only
        // from the stored payment's values.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem = false;
                selectedSeries = null;
                invoiceDate = null;
                invoiceNumber = 0;
                selectedFactura = null;
                selectedNir = null;
                selectedSupplier = null;
                selectedClient = null;
                selectNir = false;
                selectInvoice = false;
                selectSupplier = false;
                selectClient = false;
                AddEditInvoice("Edit");
            }
        });
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(activity,imgMenu);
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
                    // One menu item both cancels and restores; its title follows the current
                    // status.
                    MenuItem anuleaza = popup.getMenu().findItem(R.id.action_anuleaza);
                if(selectedInvoice.getStatus().equals("Anulata")){
                    anuleaza.setTitle("Restaureaza");
                }else {
                    anuleaza.setTitle("Anuleaza");
                }
                    popup.getMenu().findItem(R.id.action_anuleaza).setVisible(true);
                popup.getMenu().findItem(R.id.action_share).setVisible(false);
                popup.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                popup.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                popup.getMenu().findItem(R.id.action_reincarca).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(false);
                    // The shared client item is relabelled for suppliers.
                    MenuItem vizClient = popup.getMenu().findItem(R.id.action_vezi_client);
                    vizClient.setVisible(true);
                    vizClient.setTitle("Vezi Furnizor");
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        if(item.getItemId()==R.id.action_vezi_client){
                            // For payments the receipt's client guid holds the supplier's guid, so
                            // it is used to look up the Supplier passed to the suppliers module.
                            Supplier cl = db1.GetSupplierByGuid(selectedInvoice.getClientGuid());
                            activity.suppliers.selectedSupplier = cl;
                            activity.suppliers.VizFurnizor();
                        }
                        if(item.getItemId()==R.id.action_anuleaza){
                            AlertDialog.Builder builder =new AlertDialog.Builder(activity);
                            if(selectedInvoice.getStatus().equals("Anulata")){
                                builder.setMessage("Esti sigur ca vrei sa restaurezi "+ selectedInvoice.getTipDocument() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                            }
                            if(!selectedInvoice.getStatus().equals("Anulata")){
                                builder.setMessage("Esti sigur ca vrei sa anulezi "+ selectedInvoice.getTipDocument() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                            }
                            // The title names the document type; the message above names the
                            // action that matches the current status.
                            builder.setTitle("Anulare / Restaurare " + selectedInvoice.getTipDocument() + ".");
                            builder.setCancelable(false);
                            // The confirming action is attached to the negative button, labelled
                            // DA; the positive button, labelled NU, only cancels.
                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Only Anulata and Emisa are handled; a payment with any other
                                    // status is left untouched. In each case the database status
                                    // changes, the payment is re-read, VizFactura rebuilds the
                                    // whole view, and the action is logged with the refreshed
                                    // data.
                                    tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);
                                    if(selectedInvoice.getStatus().equals("Anulata")) {
                                        db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Restaurare");
                                        Toast.makeText(activity, "Document restaurat cu sucess!", Toast.LENGTH_LONG).show();
                                        tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                                        tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                                        tvStatus.setText("Emisa");
                                        selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                        VizFactura();
                                        String s = "Restaurare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                        db1.AddAction("Receipt",s ,selectedInvoice.getGuid());
                                    }else if(selectedInvoice.getStatus().equals("Emisa")) {
                                        db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Anulare");
                                        Toast.makeText(activity, "Document anulat cu sucess!", Toast.LENGTH_LONG).show();
                                        tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvStatus.setText("Anulata");
                                        selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                        VizFactura();
                                        String s = "Anulare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                        db1.AddAction("Receipt", s, selectedInvoice.getGuid());
                                    }

                                }
                            });
                            builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                            alertDialog.show();
                        }
                        if(item.getItemId()==R.id.action_delete){
                            AlertDialog.Builder builder =new AlertDialog.Builder(activity);
                            // The message names series and number when the payment has a series,
                            // otherwise it asks generically.
                            if(selectedInvoice.getSeries()!=null) {
                                builder.setMessage("Esti sigur ca vrei sa stergi Documentul Seria " + selectedInvoice.getSeries().getSeriesName() +" Nr. "+ selectedInvoice.getDocumentNumber() + " ?");
                            }else {
                                builder.setMessage("Esti sigur ca vrei sa stergi aceast Document ?");
                            }
                            builder.setTitle("Stergere!");
                            builder.setCancelable(false);
                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The log entry is written before deleting, while the
                                    // payment's type, number and guid can still be read. The list
                                    // is then shown with filters kept and reloaded, so the deleted
                                    // payment drops out.
                                    String s = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                    db1.AddAction("Receipt", s, selectedInvoice.getGuid());
                                    db1.DeletePlata(selectedInvoice);

                                    Toast.makeText(activity, "Plata a fost stearsa cu success!", Toast.LENGTH_LONG).show();
                                    ListaIncasariPlati1();

                                }
                            });
                            builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();

                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                            alertDialog.show();
                        }
                        return true;
                    }
                });
                popup.show();

            }
        });
        TextView tvReprezentand = viewviwinvoice.findViewById(R.id.tvReprezentand);
        TextView tvValue = viewviwinvoice.findViewById(R.id.tvValue);
        TextView tvDate = viewviwinvoice.findViewById(R.id.tvDate);
        TextView tvClientFurnizor = viewviwinvoice.findViewById(R.id.tvClientFurnizor);
        TextView tvDocumentNumber = viewviwinvoice.findViewById(R.id.tvDocumentNumber);
        TextView tvDocument = viewviwinvoice.findViewById(R.id.tvDocument);
        tvFirm1 = viewviwinvoice.findViewById(R.id.tvFirm);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        tvReprezentand.setText(selectedInvoice.getReprezentand());
        // The value is shown as raw float text followed by Lei, e.g. '150.5 Lei', not through
        // formatNumber as the list totals are.
        tvValue.setText(selectedInvoice.getValue() + " Lei");
        tvDate.setText(sdf.format(selectedInvoice.getDate()));
        tvClientFurnizor.setText(selectedInvoice.getClientName());
        tvDocumentNumber.setText(""+ selectedInvoice.getDocumentNumber());
        tvDocument.setText(selectedInvoice.getTipDocument());
        // The firm saved for this receipt comes first and the receipt's own firm guid is the
        // fallback. If neither resolves, the label keeps its layout text.
        Firm myCompany= db1.GetInvoiceFirm(selectedInvoice.getGuid());
        if(myCompany!=null) {
            tvFirm1.setText(myCompany.getFirmName());
        }else {
            Firm myCompany2= db1.GetFirmByGuid(selectedInvoice.getFirmGuid());
            if(myCompany2!=null) {
                tvFirm1.setText(myCompany2.getFirmName());
            }
        }
        tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
        ImageView tvInvoiceActions = viewviwinvoice.findViewById(R.id.tvInvoiceActions);
        // A null status, or any status other than Emisa and Anulata, keeps the layout's default
        // look.
        if(selectedInvoice.getStatus()!=null) {
            if (selectedInvoice.getStatus().equals("Emisa")) {
                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                tvStatus.setText("Emisa");
            }
            if (selectedInvoice.getStatus().equals("Anulata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                tvStatus.setText("Anulata");
            }
        }
        // The action icon on the status bar opens the history view for this payment.
        tvInvoiceActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoadReceiptDetailView();

            }
        });
    }
    //Vizualizarea Receipt detail
    public void LoadReceiptDetailView(){

        // Shows the action history of selectedInvoice: a single tab with the status, the day it
        // was issued when it is Emisa, and the actions logged for its guid. The observations
        // editor of the shared layout is hidden for payments. Back returns to VizFactura, which
        // redisplays the same payment.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        invoiceDetail_view = activity.getLayoutInflater().inflate(R.layout.viewinvoicedetail,null);
        invoiceDetail_view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(invoiceDetail_view);
        tvTitle = invoiceDetail_view.findViewById(R.id.tvTitle);
        ImageView imgBack = invoiceDetail_view.findViewById(R.id.imgBack);
        toolbar = invoiceDetail_view.findViewById(R.id.toolbar);
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = prefs.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        currentView = "DetaliiFactura";
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VizFactura();

            }
        });
        tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber() + " - detalii");
        TabHost tabHost = invoiceDetail_view.findViewById(R.id.tabHost);
        // setup must be called before addTab when a TabHost is used outside a TabActivity.
        tabHost.setup();
        TabHost.TabSpec tabSpec = tabHost.newTabSpec("Actiuni");
        tabSpec.setContent(R.id.tab1);
        tabSpec.setIndicator("Document");
        tabHost.addTab(tabSpec);
        lstActions = invoiceDetail_view.findViewById(R.id.lstActions);
        TextView tvStatus = invoiceDetail_view.findViewById(R.id.tvStatus);
        TextView tvStatus1 = invoiceDetail_view.findViewById(R.id.tvStatus1);
        TextView tvStatus2 = invoiceDetail_view.findViewById(R.id.tvStatus2);
        TextView tvObs1 = invoiceDetail_view.findViewById(R.id.tvObs1);
        TextView tvObs2 = invoiceDetail_view.findViewById(R.id.tvObs11);
        EditText tbxObservatii = invoiceDetail_view.findViewById(R.id.tbxObservatii);
        Button btnSave = invoiceDetail_view.findViewById(R.id.btnSave);
        tvObs1.setVisibility(View.GONE);
        tvStatus.setText(selectedInvoice.getStatus());
        tvStatus2.setVisibility(View.GONE);
            tvObs2.setVisibility(View.GONE);
        tbxObservatii.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);

        if(selectedInvoice.getStatus().equals("Emisa")){
            tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
            tvStatus1.setVisibility(View.VISIBLE);
            // Day and short month only, e.g. '05 Mar', in the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
            tvStatus1.setText("In data de " + sdf.format(selectedInvoice.getDate()));
        }

        if(selectedInvoice.getStatus().equals("Anulata")){
            tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
            tvStatus1.setVisibility(View.GONE);
        }

        // Actions are fetched by the type 'Receipt' and the payment guid, the same pair AddAction
        // uses when a payment is issued, edited, cancelled, restored, emailed or deleted.
        ActionsAdapter adapter = new ActionsAdapter(db1.GetActionsList("Receipt", selectedInvoice.getGuid()), activity);
        lstActions.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        lstActions.setLayoutManager(layoutManager);
        lstActions.addItemDecoration(new DividerItemDecoration(activity,LinearLayoutManager.HORIZONTAL));
        lstActions.setItemAnimator(new DefaultItemAnimator());
        lstActions.setAdapter(adapter);

    }
    //Adaugare/editare plată

    View addInvoice_View;
    /**
     * Widgets of the add/edit form; they are reassigned each time AddEditInvoice inflates the
     * form.
     */
    TextView tvClient, tvSeries, tvReceiptDate, tvFirm;
    EditText tbxNumber, tbxReceiptValue, tbxReprezentand, tbxSearch;
    ImageView imgCancel, imgSave;
    Spinner cbxDocument, cbxDocSeries;
    public boolean vizRegDeCasaReceipt = false;
    /**
     * Guid of the payment being edited or about to be created. It exists before the Receipt is
     * saved, so allocation rows point at it and the saved Receipt takes it as its guid.
     */
    String receiptGuid, receiptId;
    /**
     * Unpaid item chosen from the upper list, copied into a new allocation by AddReceiptInvoice.
     */
    public ReceiptNir2 selectedReceiptInvoice;
    /**
     * Allocation chosen for removal by DeleteReceiptInvoice.
     */
    public ReceiptNir selectedReceiptInvoice1;
    ArrayAdapter<String> documentDataAdapter;
    /**
     * Form mode: 'Add', 'AddPlata' or 'Edit' from this module; the save step also accepts
     * 'AddIncasare'.
     */
    String mode= "";
    /**
     * Series of a Chitanta payment; other document types are saved with none.
     */
    Series selectedSeries;
    /**
     * Allocation rows stored for receiptGuid, as last read by RefreshReceiptInvoicesList.
     */
    public ArrayList<ReceiptNir> receiptInvoicesList;
    Button btnIncaseaza, btnSearch;
    String seriesName, tbxClientSupplierName1, tbxNumber1, reprezentand;
    RecyclerView lstFacturiNeincasate, lstFacturiIncasate;
    public ArrayList<ListItem> clientsList;

    /**
     * Lists the selected supplier's unpaid Nir items in the upper list. It depends on
     * selectedClientGuid and on the list set up by AddEditInvoice. It runs again after each
     * allocation change, so the list reflects the allocations just made or removed.
     */
    public void LoadClientFacturiNeincasate(){

        ArrayList<ReceiptNir2> list1 = db1.GetNiruriNeplatite(selectedClientGuid);
        FacturiNeincasateAdapter adapter1 = new FacturiNeincasateAdapter(list1, activity);
        lstFacturiNeincasate.setHasFixedSize(true);
        lstFacturiNeincasate.setAdapter(adapter1);

    }
    CheckBox chkAttachDocument;
    String pdfPath;
    /**
     * Date last picked on the form; all three at zero means nothing picked yet. AddEditInvoice
     * resets them, so the picker then starts from the payment's date. The filter form's date
     * pickers write the same fields.
     */
    int year=0,month=0,day=0;
    String price ="";
    /**
     * Working filter range, also shown and changed by the custom-range dialogs.
     */
    Date fromDate, toDate;
    /**
     * Status of the tab refreshInvoices1 is currently building.
     */
    String status;
    /**
     * Set when the supplier picker is opened from this form.
     */
    public boolean selectSupplier = false;
    int invoiceNumber;
    /**
     * Supplier name and guid of the payment. The guid '-' means none chosen, and the save step
     * refuses it.
     */
    public String selectedClientName, selectedClientGuid;
    /**
     * Date of the payment; the form's picker sets it to midnight of the chosen day.
     */
    Date invoiceDate;
    String clientEmail, firmName, firmEmail;
    public Nir selectedNir = null;
    EditText tbxFrom, tbxSubject, tbxMessage, tbxTo;
    /**
     * Supplier returned by the picker. AddEditInvoice1 adopts it for the payment when non-null,
     * and the save step links it to the Receipt.
     */
    public Supplier selectedSupplier = null;
    public boolean selectItem=false;
    public Invoice selectedFactura = null;
    public boolean selectNir = false;
    public boolean selectInvoice = false;
    public Client selectedClient = null;
    public String InvoiceGuid;
    public boolean selectClient = false;
    String selectedFilter;
    Dialog dialog6, dialog;
    RadioButton rbtnCuFactNir, rbtnFaraFactNir;
    /**
     * True after the filter form's save button, false after its reset or a fresh
     * ListaIncasariPlati.
     */
    boolean filtreActive = false;
    boolean selectedFilter1 = false, selectedFilter2 = false, selectedFilter3 = false, selectedFilter4 = false, selectedFilter5 = false, selectedFilter6 = false;

    /**
     * Builds the add/edit form. 'Add' starts a blank payment with a new guid; 'AddPlata' does the
     * same but keeps selectedClientGuid and preselects Chitanta; 'Edit' loads selectedInvoice. The
     * view is inflated here but attached by AddEditInvoice1, which also wires every listener, so
     * AddEditInvoice1 can be called on its own to reattach the same form.
     */
    public void AddEditInvoice(String mode){

        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        this.mode = mode;
        // Forgets the date picked on an earlier form, so the picker starts from this payment's
        // date.
        year = 0; month = 0; day = 0;

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        // The transition is started on mainView before AddEditInvoice1 swaps its content.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        addInvoice_View = activity.getLayoutInflater().inflate(R.layout.viewaddeditplata,null);
        addInvoice_View.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        imgCancel = addInvoice_View.findViewById(R.id.imgCancel);
        tvTitle = addInvoice_View.findViewById(R.id.tvTitle);
        imgSave = addInvoice_View.findViewById(R.id.imgSave);
        tvClient = addInvoice_View.findViewById(R.id.tvClient);
        cbxDocument = addInvoice_View.findViewById(R.id.cbxDocument);
        tvSeries = addInvoice_View.findViewById(R.id.tvSeries);
        tbxNumber = addInvoice_View.findViewById(R.id.tbxNumber);
        tvReceiptDate = addInvoice_View.findViewById(R.id.tvReceiptDate);
        tbxReceiptValue = addInvoice_View.findViewById(R.id.tbxReceiptValue);
        tbxReprezentand = addInvoice_View.findViewById(R.id.tbxReprezentand);
        tbxSearch = addInvoice_View.findViewById(R.id.tbxSearch);
        btnSearch = addInvoice_View.findViewById(R.id.btnSearch);
        lstFacturiNeincasate = addInvoice_View.findViewById(R.id.lstFacturiNeincasate);
        lstFacturiIncasate = addInvoice_View.findViewById(R.id.lstFacturiIncasate);
        tvFirm = addInvoice_View.findViewById(R.id.tvFirm);
        toolbar = addInvoice_View.findViewById(R.id.toolbar);
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = prefs.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoice_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoice_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }
            currentView = "AddEditInvoice";
            if(fab!=null) {
            fab.setVisibility(View.GONE);
        }
        // Each RecyclerView gets its own LayoutManager; one manager cannot be attached to two
        // lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        lstFacturiNeincasate.setLayoutManager(layoutManager);
        lstFacturiNeincasate.addItemDecoration(new DividerItemDecoration(activity,LinearLayoutManager.VERTICAL));
        lstFacturiNeincasate.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        lstFacturiIncasate.setLayoutManager(layoutManager1);
        lstFacturiIncasate.addItemDecoration(new DividerItemDecoration(activity,LinearLayoutManager.VERTICAL));
        lstFacturiIncasate.setItemAnimator(new DefaultItemAnimator());

        // The spinner's entries in display order. Chitanta is found by getPosition, not by a fixed
        // index.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("Bilet la ordin");
        strings.add("Bon fiscal");
        strings.add("Cec");
        strings.add("Card online");
        strings.add("Mandat postal");
        strings.add("Chitanta");
        strings.add("Ordin de plata");
        strings.add("Extras de cont");
        strings.add("Ramburs");
        strings.add("Card");
        strings.add("Compensare");
        strings.add("Stornare");
        strings.add("Alta plata");
        documentDataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, strings);
        documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxDocument.setAdapter(documentDataAdapter);
        // Unlike 'Add', this keeps selectedClientGuid as it was, so a supplier set before opening
        // the form stays; it also preselects Chitanta, while 'Add' leaves the spinner on its first
        // entry.
        if(mode.equals("AddPlata")) {
            reprezentand = "";
            receiptValue = 0f;
            // A fresh guid per new payment keeps the allocation rows of different unsaved payments
            // apart.
            receiptGuid = UUID.randomUUID().toString();
            receiptInvoicesList = new ArrayList<>();
            cbxDocument.setEnabled(true);
            tvTitle.setText("Plata noua");
            selectedClientName = "-";
            cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
            Date now = new Date();
            invoiceDate = now;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            tvReceiptDate.setText(sdf.format(invoiceDate));
            tbxReceiptValue.setText("0.00");
            selectedFirm = null;
            // The default firm comes from the settings' firm-on-invoice guid. If settings or that
            // firm are missing, selectedFirm stays null and the payment is saved without a firm.
            Settings1 settings1 = db1.GetSettings1();
            if (settings1 != null) {
                Firm myCompany = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
                if (myCompany != null) {
                    tvFirm.setText(myCompany.getFirmName());
                    selectedFirm = myCompany;
                }
            }
        }
        if(mode.equals("Add")) {
            reprezentand = "";
            receiptValue = 0f;
            receiptGuid = UUID.randomUUID().toString();
            receiptInvoicesList = new ArrayList<>();
            cbxDocument.setEnabled(true);
            tvTitle.setText("Plata noua");
            // '-' is the no-supplier marker that the save step checks for.
            selectedClientGuid = "-";
            selectedClientName = "-";
            Date now = new Date();
            invoiceDate = now;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            tvReceiptDate.setText(sdf.format(invoiceDate));
            tbxReceiptValue.setText("0.00");
            selectedFirm = null;
            Settings1 settings1 = db1.GetSettings1();
            if (settings1 != null) {
                Firm myCompany = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
                if (myCompany != null) {
                    tvFirm.setText(myCompany.getFirmName());
                    selectedFirm = myCompany;
                }
            }
        }
        // Loads the stored payment into the form. Supplier and series labels are disabled, though
        // RefreshReceiptInvoicesList enables the supplier again when the payment has no
        // allocations.
        if(mode.equals("Edit")) {
            receiptGuid = selectedInvoice.getGuid();
            reprezentand = selectedInvoice.getReprezentand();
            receiptValue = selectedInvoice.getValue();
            // An existing list is kept; RefreshReceiptInvoicesList replaces it from the database
            // before it is used.
            if(receiptInvoicesList == null) {
                receiptInvoicesList = new ArrayList<>();
            }
            tvTitle.setText("Editeaza Plata");
            tvSeries.setEnabled(false);
            tvClient.setEnabled(false);
            cbxDocument.setSelection(documentDataAdapter.getPosition(selectedInvoice.getTipDocument()));
            selectedClientGuid = selectedInvoice.getClientGuid();
            selectedClientName = selectedInvoice.getClientName();
            // Unpaid items of the payment's supplier are shown at once, so further amounts can be
            // allocated while editing.
            ArrayList<ReceiptNir2> list1 = db1.GetNiruriNeplatite(selectedClientGuid);
            FacturiNeincasateAdapter adapter1 = new FacturiNeincasateAdapter(list1, activity);
            lstFacturiNeincasate.setHasFixedSize(true);
            lstFacturiNeincasate.setAdapter(adapter1);
            tvClient.setText(selectedInvoice.getClientName());
            tbxReceiptValue.setText(""+selectedInvoice.getValue());
            tbxReprezentand.setText(selectedInvoice.getReprezentand());
            Date now = selectedInvoice.getDate();
            invoiceDate = now;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            tvReceiptDate.setText(sdf.format(invoiceDate));
            selectedSeries = selectedInvoice.getSeries();
            invoiceNumber = selectedInvoice.getDocumentNumber();
            tbxNumber.setText("" + invoiceNumber);
            // Only a Chitanta with a stored series shows series and number; every other case shows
            // that no series was found.
            if (selectedInvoice.getTipDocument().equals("Chitanta") && selectedSeries != null) {
                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber);
            } else {
                tvSeries.setText("Seria nu s-a gasit!");
            }
            Firm myCompany = db1.GetInvoiceFirm(selectedInvoice.getGuid());
            if(myCompany!=null) {
                tvFirm.setText(myCompany.getFirmName());
            }else {
                Firm myCompany2= db1.GetFirmByGuid(selectedInvoice.getFirmGuid());
                if(myCompany2!=null) {
                    tvFirm.setText(myCompany2.getFirmName());
                }
            }
            // selectedFirm comes from the receipt's own firm link, even when the label above was
            // filled from the saved receipt firm.
            selectedFirm = selectedInvoice.getFirm();
        }

        // With no series, a Chitanta asks the user to pick one and other types are marked as
        // number-only.
        if (selectedSeries == null && cbxDocument.getSelectedItem().toString().equals("Chitanta")) {

            tvSeries.setText("Apasati aici pentru a selecta seria si numarul documentului!");

        }

        if (selectedSeries == null && !cbxDocument.getSelectedItem().toString().equals("Chitanta")) {

            tvSeries.setText("Document Fara Serie, doar cu numar.");

        }
        // Loads the allocation rows for receiptGuid before the form is shown; for a newly
        // generated guid there are normally none.
        RefreshReceiptInvoicesList();
        AddEditInvoice1();
    }
    /**
     * Reloads the allocation rows for receiptGuid into the lower list. In edit mode the supplier
     * may only change while the payment has no allocations; in the add modes the supplier label's
     * enabled state is left as it is.
     */
    public void RefreshReceiptInvoicesList(){

        receiptInvoicesList = db1.GetReceiptNirsList1(receiptGuid);
        FacturiIncasateAdapter adapter11 = new FacturiIncasateAdapter(receiptInvoicesList, activity);
        lstFacturiIncasate.setHasFixedSize(true);
        lstFacturiIncasate.setAdapter(adapter11);
        if(receiptInvoicesList.isEmpty()&&mode.equals("Edit")) {
            tvClient.setEnabled(true);
        }else if(!receiptInvoicesList.isEmpty()&&mode.equals("Edit")){
            tvClient.setEnabled(false);
        }
    }

    /**
     * Derives the payment value and description from the allocations. Two allocations of 100 and
     * 50.5 with texts 'N1' and 'N2' give 150.5 and 'Plata N1, N2, ', trailing separator included.
     * With no allocations the value becomes 0 and the text just 'Plata '. Both boxes are
     * overwritten, replacing anything typed.
     */
    public void FillValueAndreprezentand(){

        reprezentand = "Plata ";
        float value = 0f;
        for(ReceiptNir nir:receiptInvoicesList){
            value = value + nir.getValue();
            reprezentand = reprezentand + nir.getNirText() + ", ";
        }
        receiptValue = value;
        tbxReceiptValue.setText(""+value);
        tbxReprezentand.setText(reprezentand);
    }

    /**
     * Copies the chosen unpaid item into a new ReceiptNir row linked to receiptGuid inside a Realm
     * transaction. It then refreshes the allocation list, recomputes value and description, and
     * reloads the unpaid list, in that order, because each step reads what the previous one
     * stored. Nothing happens when no item is chosen. realm must be open, which AddEditInvoice
     * ensures.
     */
    public void AddReceiptInvoice(){

        if(selectedReceiptInvoice!=null) {
            // The buyer guid comes from the LoginStore preferences, '-' when absent, and is
            // stamped on each new row.
            String cumparatorGuid = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");
            // Writes to a Realm object must happen between beginTransaction and commitTransaction.
            realm.beginTransaction();
            ReceiptNir receiptNir = realm.createObject(ReceiptNir.class, UUID.randomUUID().toString());
            receiptNir.setNirText(selectedReceiptInvoice.getNirText());
            receiptNir.setNirTotalValue(selectedReceiptInvoice.getNirTotalValue());
            receiptNir.setSoldNir(selectedReceiptInvoice.getSoldNir());
            receiptNir.setReceiptGuid(receiptGuid);
            receiptNir.setNirGuid(selectedReceiptInvoice.getNirGuid());
            receiptNir.setValue(selectedReceiptInvoice.getValue());
            receiptNir.setCumparatorGuid(cumparatorGuid);
            receiptNir.setAddingModifyingDate(new Date());
            receiptNir.setGuid(selectedReceiptInvoice.getGuid());
            realm.commitTransaction();
            RefreshReceiptInvoicesList();
            FillValueAndreprezentand();
            LoadClientFacturiNeincasate();
            Toast.makeText(activity, "Plata adaugata cu success!", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Removes every allocation row of the current payment and reloads the list; value and
     * description are not recomputed here.
     */
    public void DeleteReceiptInvoices(){
        db1.DeleteReceiptNirs(receiptGuid);
        RefreshReceiptInvoicesList();
    }
    /**
     * Asks for confirmation, then removes the single allocation in selectedReceiptInvoice1 and
     * refreshes the allocation list, totals and unpaid list in the same order AddReceiptInvoice
     * uses.
     */
    public void DeleteReceiptInvoice(){

        AlertDialog.Builder builder =new AlertDialog.Builder(activity);
        builder.setMessage("Esti sigur ca vrei sa stergi aceasta plata de nir?");
        builder.setTitle("Stergere!");
        builder.setCancelable(false);
        // As elsewhere in this file, the deletion sits on the negative button labelled DA.
        builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                db1.DeleteReceiptNir(selectedReceiptInvoice1);
                RefreshReceiptInvoicesList();
                FillValueAndreprezentand();
                LoadClientFacturiNeincasate();
                // The snackbar is anchored to the host's mainView container.
                Snackbar.make(activity.findViewById(R.id.mainView), "Plata stearsa cu success!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();

    }

    /**
     * Attaches the form built by AddEditInvoice and wires its listeners. When a supplier has come
     * back from the picker, its name and guid become the payment's supplier and both lists are
     * reloaded for it. Because it reuses addInvoice_View, values typed earlier stay in place.
     */
    public void AddEditInvoice1(){

        activity.mainView.removeAllViews();
        activity.mainView.addView(addInvoice_View);

        // The add and edit buttons clear selectedSupplier, so this only applies after a supplier
        // has been picked for the current form.
        if(selectedSupplier!=null){
            tvClient.setText(selectedSupplier.getName());
            selectedClientName = selectedSupplier.getName();
            selectedClientGuid = selectedSupplier.getGuid();
            LoadClientFacturiNeincasate();
            RefreshReceiptInvoicesList();
        }
        // Passes the current mode to the suppliers module and sets its receipt-selection flag
        // before loading it.
        tvClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectSupplier = true;
                activity.suppliers.selectReceiptSupplier = true;
                activity.suppliers.receiptAddEditMode = mode;
                activity.suppliers.Load();

            }
        });

        // Same hand-over for the firm picker: the firms module receives its flag and the current
        // mode.
        tvFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.firms.selectPlataFirm = true;
                activity.firms.invoiceAddEditMode = mode;
                activity.firms.Load();

            }
        });
        // Keeps invoiceNumber in step with the number box. Text that is not an integer flags the
        // field and keeps the last valid number.
        tbxNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {   }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)    {     }
            @Override
            public void afterTextChanged(Editable s) {
                if(utils.isInt(tbxNumber.getText().toString())){
                    invoiceNumber = Integer.parseInt(tbxNumber.getText().toString());
                }else {
                    tbxNumber.setError("Numarul Documentului trebuie sa fie numar intreg!");
                    tbxNumber.requestFocus();
                }
            }
        });

        tbxReceiptValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {   }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)    {     }
            @Override
            public void afterTextChanged(Editable s) {   }
        });

        // Only in Add mode: choosing Chitanta shows the chosen series and its current number and
        // copies that number into the number box, or asks for a series when none is chosen. Any
        // other type shows the number-only note and leaves the number box alone. Edit and AddPlata
        // ignore type changes here.
        cbxDocument.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (cbxDocument.getSelectedItem() != null) {
                    if (mode.equals("Add")) {
                        if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                            if (selectedSeries != null) {
                                invoiceNumber = selectedSeries.getSeriesCurrentNumber();
                                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber);
                            } else {
                                tvSeries.setText("Apasa aici pentru a selecta seria si numarul Documentului!");
                            }
                            // With no series, invoiceNumber may still hold the 0 set by the add
                            // button, and the box then shows 0.
                            tbxNumber.setText("" + invoiceNumber);
                        } else {
                            tvSeries.setText("Document fara Serie, doar cu Numar.");
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tvReceiptDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Start from the document date, or today when there is none
                if (day == 0 && month == 0 && year == 0) {
                    // invoiceDate is normally set by every mode; the else branch falls back to
                    // today when it is missing.
                    final Calendar c = Calendar.getInstance();
                    if(invoiceDate!=null){
                        c.setTime(invoiceDate);
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }else {
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                }

                // date picker dialog
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The picked date is remembered so reopening the picker starts from it;
                        // the stored date is midnight of that day.
                        Receipts.this.year = year;
                        Receipts.this.month = monthOfYear;
                        Receipts.this.day = dayOfMonth;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Calendar calendar = new GregorianCalendar(Receipts.this.year, Receipts.this.month,
                                Receipts.this.day);
                        Date date1 = calendar.getTime();
                        invoiceDate = date1;
                        tvReceiptDate.setText(sdf.format(invoiceDate));

                    }

                };

                // date picker dialog
                DatePickerDialog dpDialog = new DatePickerDialog(activity, date, year, month, day);
                dpDialog.show();


            }
        });
        // The series dialog opens only in Add mode for a Chitanta; in other modes or types a click
        // on the label does nothing.
        tvSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mode.equals("Add")) {
                    if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                        dialog6 = new Dialog(activity);
                        dialog6.setTitle("Selectare Serie Document");
                        dialog6.setContentView(R.layout.dialogaddseries);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted
                        // to the content.
                        dialog6.getWindow().setLayout(-1, -2);
                        Button btnSaveSeries = dialog6.findViewById(R.id.btnSaveSeries);
                        Button btnCancelSeries = dialog6.findViewById(R.id.btnCancelSeries);
                        Button btnAddDocSeries = dialog6.findViewById(R.id.btnAddDocSeries);
                        cbxDocSeries = dialog6.findViewById(R.id.cbxDocSeries);
                        // Offers the series defined for Chitanta; on save the spinner's selected
                        // Series becomes selectedSeries.
                        cbxDocSeries.setAdapter(new SeriesAdapter(activity, R.id.tvCol1, db1.getDocumentSeries2("Chitanta")));
                        btnCancelSeries.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog6.dismiss();
                            }
                        });
                        btnSaveSeries.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no series defined the spinner has no selection and save
                                // simply returns.
                                if (cbxDocSeries.getSelectedItem() == null) {
                                    return;
                                }
                                selectedSeries = (Series) cbxDocSeries.getSelectedItem();
                                dialog6.dismiss();
                                // The number starts at the series' current number and can still be
                                // changed in the number box.
                                invoiceNumber = selectedSeries.getSeriesCurrentNumber();
                                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + selectedSeries.getSeriesCurrentNumber());
                                tbxNumber.setText("" + invoiceNumber);

                            }
                        });
                        btnAddDocSeries.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A nested dialog creates a new Chitanta series. On success the
                                // outer spinner is reloaded, so the new series can be picked at
                                // once.
                                dialog = new Dialog(activity);
                                dialog.setTitle("Adaugare Serie Document");
                                dialog.setContentView(R.layout.dialogadddocseries1);
                                dialog.getWindow().setLayout(-1, -2);
                                TextView btnSaveSeries = dialog.findViewById(R.id.btnSaveDocSeries);
                                TextView btnCancelSeries = dialog.findViewById(R.id.btnCancelDocSeries);
                                EditText tbxSeriesName = dialog.findViewById(R.id.tbxSeriesName);
                                EditText tbxSeriesfirstNumber = dialog.findViewById(R.id.tbxSeriesfirstNumber);
                                tbxSeriesfirstNumber.setText("1");
                                btnSaveSeries.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The name must be non-empty and the first number an
                                        // integer; the box is prefilled with 1.
                                        if (tbxSeriesName.getText().toString().isEmpty()) {
                                            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                                    .setMessage("Introduceti denumirea seriei!")
                                                    .setTitle("Informatie.")
                                                    .setCancelable(false)
                                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            dialog.dismiss();

                                                        }
                                                    }).show();
                                        } else if (!utils.isInt(tbxSeriesfirstNumber.getText().toString())) {
                                            tbxSeriesfirstNumber.setError("Numarul trebuie sa fie numar intreg!");
                                            tbxSeriesfirstNumber.requestFocus();
                                        } else {


                                                // The first number defaults to "1". Text that is not
                                                // an integer is refused above.
                                                int seriesFirstNumber = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                                // The first number is passed for both numeric
                                                // arguments of AddSeries, and each new series gets
                                                // its own random guid.
                                                db1.AddSeries("Chitanta", tbxSeriesName.getText().toString(), seriesFirstNumber, seriesFirstNumber, false, UUID.randomUUID().toString());
                                                dialog.dismiss();
                                                cbxDocSeries.setAdapter(new SeriesAdapter(activity, R.id.tvCol1, db1.getDocumentSeries2("Chitanta")));


                                        }

                                    }
                                });
                                btnCancelSeries.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();

                            }
                        });
                        dialog6.show();
                    }
                }
            }
        });
        // After confirmation an edit returns to the stored payment, while 'Add' and 'AddPlata'
        // delete the allocation rows made under the unsaved guid before going back to the list
        // with filters kept. Other modes only close the dialog.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder =new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Document?");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(mode.equals("Edit")) {
                            VizFactura();
                        }else if(mode.equals("Add")||mode.equals("AddPlata")) {
                            db1.DeleteReceiptNirs(receiptGuid);
                            ListaIncasariPlati1();
                        }

                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_info);
                alertDialog.show();

            }
        });
        // Validates, then saves. Checks run in this order: the value is numeric, the value equals
        // the allocation total when there are allocations, a supplier is chosen, and the number is
        // present and an integer. Only then is the Receipt created or updated.
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sum of the allocated amounts; 0 means no allocations, which lets the value be
                // anything numeric.
                float nir = 0f;
                for(ReceiptNir receiptNir : receiptInvoicesList){
                    nir=nir+receiptNir.getValue();
                }
                // Text that is not a number, including an empty field, is refused with an error
                // on the value field.
                if (!utils.isFloat(tbxReceiptValue.getText().toString())) {
                    tbxReceiptValue.setError("Introduceti o valoare numerica!");
                    tbxReceiptValue.requestFocus();
                    return;
                }
                // Parsed only after the check above has accepted the text.
                float receiptTotal = Float.parseFloat(tbxReceiptValue.getText().toString());

                // Exact float comparison: allocations of 100 and 50.5 accept a typed 150.5 but
                // reject 150, and the dialog tells the user to remove the allocations before
                // changing the value.
                if(nir!=0f&&nir!=receiptTotal){
                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(activity)
                            .setMessage("Valoarea platii trebuie sa fie egala cu suma valorilor repartizate ale facturilor de intrare ale platii! Stergeti toate facturile de intrare de pe plata daca vrei sa modificati valoarea platii!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }else {
                    // '-' is the no-supplier marker; the label turns red and a dialog repeats the
                    // request.
                    if (selectedClientGuid.equals("-")) {

                        tvClient.setText("Selectati un Furnizor!");
                        tvClient.setTextColor(Color.RED);
                        // Asks the parent to bring the supplier label into view.
                        tvClient.getParent().requestChildFocus(tvClient, tvClient);
                        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(activity)
                                .setMessage("Selectati un Furnizor!")
                                .setTitle("Eroare!")
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    } else
                    if(tbxNumber.getText().toString().isEmpty()){
                        tbxNumber.setError("Introduceti numarul documentului!");
                        tbxNumber.requestFocus();
                    }else if(!utils.isInt(tbxNumber.getText().toString())){
                        tbxNumber.setError("Numarul Documentului trebuie sa fie numar intreg!");
                        tbxNumber.requestFocus();
                    }else {

                    // The number is read from tbxNumber text when saving. The checks above
                    // guarantee an integer.
                    String documentType = (String) cbxDocument.getSelectedItem();

                        // Only "Add", "AddPlata" and "AddIncasare" create a new receipt here, and
                        // only "Edit" updates one. Any other mode string passes validation but
                        // saves nothing.
                        if(mode.equals("Add")||mode.equals("AddPlata")||mode.equals("AddIncasare")) {
                            // The new payment keeps the guid used while it was being filled in, so
                            // its allocation rows and log entries already point at it.
                            String invoiceGuid = receiptGuid;
                            // Only a Chitanta keeps a series; other types are saved without one.
                            if (!documentType.equals("Chitanta")) {
                                selectedSeries = null;
                            }
                            // Log entries are written before the Receipt exists, under the same
                            // guid, so they appear in its history. The texts use invoiceNumber,
                            // which the number box's watcher keeps in step.
                            String s = "Emis " +documentType + " " + invoiceNumber;
                            db1.AddAction("Receipt", s, invoiceGuid);
                            // Allocations are read again from the database rather than taken from
                            // the list in memory.
                            receiptInvoicesList =db1.GetReceiptNirsList1(receiptGuid);
                            if(receiptInvoicesList!=null){
                                // For each allocation a line is logged on the Nir itself when it
                                // can be found, and the allocation texts are joined into one
                                // summary entry on the payment. For items 'N1' and 'N2' the
                                // summary ends with 'N1, N2, '.
                                String nirs ="";
                                for(ReceiptNir receiptNir : receiptInvoicesList){
                                    nirs = nirs + receiptNir.getNirText()+", ";
                                    Nir n = db1.GetNirByGuid(receiptNir.getNirGuid());
                                    if(n!=null){
                                        String s1 = "Plata de " + utils.formatNumber(String.valueOf(receiptNir.getValue()))+" Lei "+
                                                "a Nirului " + n.getNirNumber() + " prin " + documentType +" "+invoiceNumber;
                                        db1.AddAction("Nir",s1,receiptNir.getNirGuid());
                                    }
                                }
                                String s1 = "Plata " + documentType + " "+ invoiceNumber + " este repartizata Nirurilor " + nirs;
                                db1.AddAction("Receipt",s1,invoiceGuid);
                            }
                            String cumparatorGuid = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");
                            realm.beginTransaction();
                            // createObject is given a fresh random key, separate from the guid set
                            // further down; VizFactura reloads the payment by that guid.
                            Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());
                            if (selectedFirm != null) {
                                receipt.setFirm(selectedFirm);
                                receipt.setFirmGuid(selectedFirm.getGuid());
                            }
                            if(selectedSupplier!=null) {
                                receipt.setSupplier(selectedSupplier);
                            }
                            // Marks the record as a payment.
                            receipt.setIncasarePlata("Plata");
                            receipt.setClientName(selectedClientName);
                            receipt.setClientGuid(selectedClientGuid);
                            receipt.setTipDocument(documentType);
                            // The stored number is parsed from the number box; the checks above
                            // ensure it is an integer.
                            receipt.setDocumentNumber(Integer.parseInt(tbxNumber.getText().toString()));
                            receipt.setSeries(selectedSeries);
                            receipt.setDate(invoiceDate);
                            receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receipt.setReprezentand(tbxReprezentand.getText().toString());
                            // A new payment always starts as Emisa.
                            receipt.setStatus("Emisa");
                            receipt.setAddingModifyingDate(new Date());
                            receipt.setCumparatorGuid(cumparatorGuid);
                            receipt.setGuid(invoiceGuid);
                            realm.commitTransaction();
                            // The firm association is written after the transaction commits; a
                            // null selectedFirm is passed on unchanged.
                            db1.AddInvoiceFirm(invoiceGuid,selectedFirm);
                            // Reloading by guid before VizFactura makes the view show the record
                            // as saved.
                            selectedInvoice = db1.GetReceiptByGuid(invoiceGuid);
                            VizFactura();
                            Snackbar.make(activity.findViewById(R.id.mainView), "Incasare adaugata cu success!", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                        // Updates the Receipt in place inside a transaction, so selectedInvoice
                        // must be the object VizFactura loaded from Realm. This branch does not
                        // write the series, and it sets the status to Emisa even when the payment
                        // had been cancelled.
                        if(mode.equals("Edit")) {

                            if (!documentType.equals("Chitanta")) {
                                selectedSeries = null;
                            }

                            realm.beginTransaction();
                            if (selectedFirm != null) {
                                selectedInvoice.setFirm(selectedFirm);
                                selectedInvoice.setFirmGuid(selectedFirm.getGuid());
                            }
                            if(selectedSupplier!=null) {
                                selectedInvoice.setSupplier(selectedSupplier);
                            }
                            selectedInvoice.setIncasarePlata("Plata");
                            selectedInvoice.setClientName(selectedClientName);
                            selectedInvoice.setClientGuid(selectedClientGuid);
                            selectedInvoice.setTipDocument(documentType);
                            selectedInvoice.setDocumentNumber(Integer.parseInt(tbxNumber.getText().toString()));
                            selectedInvoice.setDate(invoiceDate);
                            selectedInvoice.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            selectedInvoice.setReprezentand(tbxReprezentand.getText().toString());
                            selectedInvoice.setStatus("Emisa");
                            selectedInvoice.setAddingModifyingDate(new Date());
                            realm.commitTransaction();
                            db1.AddInvoiceFirm(selectedInvoice.getGuid(),selectedFirm);
                            Toast.makeText(activity, "Document modificat cu sucess!", Toast.LENGTH_LONG).show();
                            // The log text repeats the type and the number parsed from the box.
                            String s = "Modificare " + documentType + " " + Integer.parseInt(tbxNumber.getText().toString());
                            db1.AddAction("Receipt",s,selectedInvoice.getGuid());
                            VizFactura();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a prefilled email for selectedInvoice. Subject and body name the series and number and
     * include a download link built from the payment guid. Sending hands the text to an app that
     * accepts ACTION_SEND through a chooser, logs the send on the payment and returns to its view.
     */
    public void SendEmail(){
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_sendemail = activity.getLayoutInflater().inflate(R.layout.view_sendemail,null);
        view_sendemail.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(view_sendemail);
        tvTitle = view_sendemail.findViewById(R.id.tvTitle);
        ImageView imgBack = view_sendemail.findViewById(R.id.imgBack);
        ImageView imgSend = view_sendemail.findViewById(R.id.imgSend);
        toolbar = view_sendemail.findViewById(R.id.toolbar);
        tbxMessage = view_sendemail.findViewById(R.id.tbxMessage);
        tbxFrom = view_sendemail.findViewById(R.id.tbxFrom);
        tbxSubject = view_sendemail.findViewById(R.id.tbxSubject);
        tbxTo = view_sendemail.findViewById(R.id.tbxTo);
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = prefs.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        tvTitle.setText("Trimite " + selectedInvoice.getTipDocument());
        // SendEmail has no case in OnBackPressed; its own back icon returns to the payment view.
        currentView = "SendEmail";
        firmName = "Factura";
        firmEmail = "firma@firma.com";
        clientEmail = "client@client.com";
        invoiceNumber = Math.round(selectedInvoice.getDocumentNumber());
        // A payment without a series uses an empty series name, which leaves a double space before
        // the number in subject and body.
        seriesName = selectedInvoice.getSeries() == null ? "" : selectedInvoice.getSeries().getSeriesName();
        tbxFrom.setText(firmEmail);
        tbxTo.setText(clientEmail);
        tbxSubject.setText("Documentul " + seriesName + " " + invoiceNumber + " - Via Demo App");
        tbxMessage.setText("Buna ziua, \n\n Va anuntam ca s-a emis Chitanta " + seriesName + " " + invoiceNumber + "." +
                " Documentul poate fi vizualizat dand click pe link-ul de mai jos. \n\n Multumim pentru colaborare!\n\n" +
                "http://docs.example/Home/DownloadChitanta?guid=" + selectedInvoice.getGuid());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VizFactura();

            }
        });
        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sending needs a connection and well-formed To and From addresses. Any failed
                // check shows one dialog that names both possible causes.
                if (utils.isOnline(activity) && (Patterns.EMAIL_ADDRESS.matcher(tbxTo.getText().toString())).matches()
                        && (Patterns.EMAIL_ADDRESS.matcher(tbxFrom.getText().toString())).matches()) {
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, tbxSubject.getText().toString());
                    i.putExtra(Intent.EXTRA_TEXT, tbxMessage.getText().toString());
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{tbxTo.getText().toString()});
                    // The chooser only hands the text over; the log entry and the sent snackbar
                    // follow whether or not the user completes sending in the chosen app.
                    activity.startActivity(Intent.createChooser(i, "Trimite chitanta..."));
                    String s = " Trimis " + selectedInvoice.getTipDocument() + " pe Email catre: " + tbxTo.getText().toString();
                    db1.AddAction("Receipt", s, selectedInvoice.getGuid());
                    Snackbar.make(activity.findViewById(R.id.mainView), "Email trimis cu success!", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    VizFactura();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setMessage("Nu sunteti conectat la Internet! \n\nEmailul Destinatarului / Trimitatorului nu este valid!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }


            }
        });
    }

    /**
     * Maps the back key to the previous screen using currentView. The checks are separate ifs that
     * each re-read currentView, so a handler that changes it can trigger a later check. From
     * FilterList, ListaIncasariPlati sets ListaPlati, so ListaIncasariPlati1 runs as well. From
     * ListaPlati, back redisplays the list rather than leaving it.
     */
    public void OnBackPressed(){
        if(currentView != null) {
            if (currentView.equals("FilterList")){
                ListaIncasariPlati();
            }
            if (currentView.equals("ListaPlati")){
                ListaIncasariPlati1();
            }
            // Returning from a payment to the list goes through ListaIncasariPlati, which resets
            // the filters, unlike the view's own back icon.
            if (currentView.equals("VizualizareFactura")){
                ListaIncasariPlati();
            }
            if (currentView.equals("DetaliiFactura")){
                VizFactura();
            }
            // Asks for confirmation with the same outcomes as the form's cancel icon.
            if (currentView.equals("AddEditInvoice")){
                AlertDialog.Builder builder =new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Plati?");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(mode.equals("Edit")) {
                            VizFactura();
                        }else if(mode.equals("Add")||mode.equals("AddPlata")) {
                            db1.DeleteReceiptNirs(receiptGuid);
                            ListaIncasariPlati1();
                        }

                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_info);
                alertDialog.show();
            }
        }
    }

    /**
     * Full-screen filter form with period, supplier, number, status and document fields. It opens
     * with the saved filters when filtreActive is set and with defaults otherwise. Save writes the
     * form into the filter fields, counts the active filters for the badge and chips, and returns
     * to the list; reset restores defaults; back returns without applying. It needs the list
     * screen built first, since it reads fromDate and toDate and writes to the list's chip and
     * badge widgets.
     */
    public void FilterPlatiListView(){

        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_filter_invoices = activity.getLayoutInflater().inflate(R.layout.dialog_filter_plati_list,null);
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        activity.mainView.addView(view_filter_invoices);
        ImageView imgFilterSave = view_filter_invoices.findViewById(R.id.imgSave);
        tvTitle = view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = view_filter_invoices.findViewById(R.id.toolbar);
        ImageView imgFilterReset = view_filter_invoices.findViewById(R.id.imgReset);
        ImageView imgFilterBack = view_filter_invoices.findViewById(R.id.imgBack);
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = prefs.getString("Theme", "Default");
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
        // OnBackPressed treats this screen as FilterList.
        currentView = "FilterList";
        tvTitle.setText("Filtrare plati");
        // Assigned to fields, not locals, so the custom-range dialog's OK handler can update them
        // through Receipts.this.
        tvFromDate = view_filter_invoices.findViewById(R.id.tvFromDate);
        tvToDate = view_filter_invoices.findViewById(R.id.tvToDate);
        EditText tbxFilterSupplier = view_filter_invoices.findViewById(R.id.tbxClientSupplierName);
        EditText tbxFilterNumber = view_filter_invoices.findViewById(R.id.tbxNumber);
        Spinner cbxFilterStatus = view_filter_invoices.findViewById(R.id.cbxStatus);
        Spinner cbxFilterDocument = view_filter_invoices.findViewById(R.id.cbxDocument);
        cbxPeriod2 = view_filter_invoices.findViewById(R.id.cbxPeriod);
        // The same period table as the inline chip list, rebuilt from the clock, in the same order
        // with Alta perioada at index 10.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        Date now = new Date();
        now.setHours(0);
        now.setMinutes(0);
        now.setSeconds(0);

        Date todayEnd = new Date();
        todayEnd.setHours(23);
        todayEnd.setMinutes(59);
        todayEnd.setSeconds(59);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.clear();
        calendar2.setTime(now);
        calendar2.add(Calendar.DATE, -1);
        Date yesterday = calendar2.getTime();
        yesterday.setHours(0);
        yesterday.setMinutes(0);
        yesterday.setSeconds(0);

        Date yesterdayEnd = calendar2.getTime();
        yesterdayEnd.setHours(23);
        yesterdayEnd.setMinutes(59);
        yesterdayEnd.setSeconds(59);

        Calendar calendar3 = Calendar.getInstance();
        calendar3.set(Calendar.DAY_OF_WEEK, calendar3.getFirstDayOfWeek());
        Date firstDayOfWeek = calendar3.getTime();
        firstDayOfWeek.setHours(0);
        firstDayOfWeek.setMinutes(0);
        firstDayOfWeek.setSeconds(0);

        Calendar calendar5 = Calendar.getInstance();
        calendar5.set(Calendar.DAY_OF_WEEK, calendar5.getFirstDayOfWeek());
        calendar5.add(Calendar.WEEK_OF_YEAR, -1);
        Date firstDayOfLastWeek = calendar5.getTime();
        firstDayOfLastWeek.setHours(0);
        firstDayOfLastWeek.setMinutes(0);
        firstDayOfLastWeek.setSeconds(0);

        Calendar calendar6 = Calendar.getInstance();
        calendar6.set(Calendar.DAY_OF_WEEK, calendar6.getFirstDayOfWeek());
        calendar6.add(Calendar.WEEK_OF_YEAR, -1);
        calendar6.add(Calendar.DATE, 6);
        Date lastDayOfLastWeek = calendar6.getTime();
        lastDayOfLastWeek.setHours(23);
        lastDayOfLastWeek.setMinutes(59);
        lastDayOfLastWeek.setSeconds(59);

        Calendar calendar7 = Calendar.getInstance();
        calendar7.set(Calendar.DAY_OF_MONTH, calendar7.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date firstDayOfMonth = calendar7.getTime();
        firstDayOfMonth.setHours(0);
        firstDayOfMonth.setMinutes(0);
        firstDayOfMonth.setSeconds(0);

        Calendar calendar8 = Calendar.getInstance();
        calendar8.set(Calendar.DAY_OF_MONTH, calendar8.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar8.add(Calendar.MONTH, -1);
        Date firstDayOfLastMonth = calendar8.getTime();
        firstDayOfLastMonth.setHours(0);
        firstDayOfLastMonth.setMinutes(0);
        firstDayOfLastMonth.setSeconds(0);

        Calendar calendar4 = Calendar.getInstance();
        calendar4.add(Calendar.MONTH, -1);
        calendar4.set(Calendar.DAY_OF_MONTH, calendar4.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lastDayOfLastMonth = calendar4.getTime();
        lastDayOfLastMonth.setHours(23);
        lastDayOfLastMonth.setMinutes(59);
        lastDayOfLastMonth.setSeconds(59);

        Calendar calendar12 = Calendar.getInstance();
        calendar12.set(Calendar.DAY_OF_YEAR, 1);
        Date firstDayOfYear = calendar12.getTime();
        firstDayOfYear.setHours(0);
        firstDayOfYear.setMinutes(0);
        firstDayOfYear.setSeconds(0);

        Calendar calendar10 = Calendar.getInstance();
        calendar10.add(Calendar.MONTH, -1);
        calendar10.add(Calendar.DAY_OF_MONTH, 1);
        Date last30Days = calendar10.getTime();
        last30Days.setHours(0);
        last30Days.setMinutes(0);
        last30Days.setSeconds(0);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        Date oneYearBack = calendar.getTime();
        oneYearBack.setHours(0);
        oneYearBack.setMinutes(0);
        oneYearBack.setSeconds(0);

        Calendar lastDate = Calendar.getInstance();
        lastDate.set(Calendar.DAY_OF_MONTH, lastDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastDate.set(Calendar.HOUR_OF_DAY, 23);   // set hour to last hour
        lastDate.set(Calendar.MINUTE, 59);     // set minutes to last minute
        lastDate.set(Calendar.SECOND, 59);     // set seconds to last second

        periods2 = new ArrayList<>();
        PeriodInfo periodInfoOricand = new PeriodInfo();
        periodInfoOricand.setID("Oricand");
        periodInfoOricand.setText("Oricand");
        periodInfoOricand.setPeriod("Oricand");
        periods2.add(periodInfoOricand);
        PeriodInfo periodInfoAzi = new PeriodInfo();
        periodInfoAzi.setID("aziListaFacturi");
        periodInfoAzi.setText("Azi");
        periodInfoAzi.setPeriod(sdf.format(now));
        periodInfoAzi.setFromDate(now);
        periodInfoAzi.setToDate(todayEnd);
        periods2.add(periodInfoAzi);
        PeriodInfo periodInfoIeri = new PeriodInfo();
        periodInfoIeri.setID("ieriListaFacturi");
        periodInfoIeri.setText("Ieri");
        periodInfoIeri.setPeriod(sdf.format(yesterday));
        periodInfoIeri.setFromDate(yesterday);
        periodInfoIeri.setToDate(yesterdayEnd);
        periods2.add(periodInfoIeri);
        PeriodInfo periodInfoSaptamanaCurenta = new PeriodInfo();
        periodInfoSaptamanaCurenta.setID("saptamanaCurentaListaFacturi");
        periodInfoSaptamanaCurenta.setText("Saptamana curenta");
        periodInfoSaptamanaCurenta.setPeriod(sdf.format(firstDayOfWeek) + " - " + sdf.format(now));
        periodInfoSaptamanaCurenta.setFromDate(firstDayOfWeek);
        periodInfoSaptamanaCurenta.setToDate(todayEnd);
        periods2.add(periodInfoSaptamanaCurenta);
        PeriodInfo periodInfoSaptamanaTrecuta = new PeriodInfo();
        periodInfoSaptamanaTrecuta.setID("saptamanaTrecutaListaFacturi");
        periodInfoSaptamanaTrecuta.setText("Saptamana trecuta");
        periodInfoSaptamanaTrecuta.setPeriod(sdf.format(firstDayOfLastWeek) + " - " + sdf.format(lastDayOfLastWeek));
        periodInfoSaptamanaTrecuta.setFromDate(firstDayOfLastWeek);
        periodInfoSaptamanaTrecuta.setToDate(lastDayOfLastWeek);
        periods2.add(periodInfoSaptamanaTrecuta);
        PeriodInfo periodInfoLunaCurenta = new PeriodInfo();
        periodInfoLunaCurenta.setID("lunaCurentaListaFacturi");
        periodInfoLunaCurenta.setText("Luna currenta");
        periodInfoLunaCurenta.setPeriod(sdf.format(firstDayOfMonth) + " - " + sdf.format(lastDate.getTime()));
        periodInfoLunaCurenta.setFromDate(firstDayOfMonth);
        periodInfoLunaCurenta.setToDate(lastDate.getTime());
        periods2.add(periodInfoLunaCurenta);
        PeriodInfo periodInfoLunaTrecuta = new PeriodInfo();
        periodInfoLunaTrecuta.setID("lunaTrecutaListaFacturi");
        periodInfoLunaTrecuta.setText("Luna trecuta");
        periodInfoLunaTrecuta.setPeriod(sdf.format(firstDayOfLastMonth) + " - " + sdf.format(lastDayOfLastMonth));
        periodInfoLunaTrecuta.setFromDate(firstDayOfLastMonth);
        periodInfoLunaTrecuta.setToDate(lastDayOfLastMonth);
        periods2.add(periodInfoLunaTrecuta);
        PeriodInfo periodInfoAnulCurent = new PeriodInfo();
        periodInfoAnulCurent.setID("anulCurentListaFacturi");
        periodInfoAnulCurent.setText("Anul current");
        periodInfoAnulCurent.setPeriod(sdf.format(firstDayOfYear) + " - " + sdf.format(now));
        periodInfoAnulCurent.setFromDate(firstDayOfYear);
        periodInfoAnulCurent.setToDate(todayEnd);
        periods2.add(periodInfoAnulCurent);
        PeriodInfo periodInfoUltimele30Zile = new PeriodInfo();
        periodInfoUltimele30Zile.setID("ultimele30ZileListaFacturi");
        periodInfoUltimele30Zile.setText("Ultimele 30 zile");
        periodInfoUltimele30Zile.setPeriod(sdf.format(last30Days) + " - " + sdf.format(now));
        periodInfoUltimele30Zile.setFromDate(last30Days);
        periodInfoUltimele30Zile.setToDate(todayEnd);
        periods2.add(periodInfoUltimele30Zile);
        // Here the field itself is reassigned, so reset and the default branch below use the
        // instance that is in periods2.
        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf.format(oneYearBack) + " - " + sdf.format(now));
        ultimele12Luni.setFromDate(oneYearBack);
        ultimele12Luni.setToDate(todayEnd);
        periods2.add(ultimele12Luni);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
        PeriodInfo periodInfoAltaPerioada = new PeriodInfo();
        periodInfoAltaPerioada.setID("altaPerioadaListaFacturi");
        periodInfoAltaPerioada.setText("Alta perioada");
        // fromDate and toDate must be non-null here; ListaIncasariPlati sets them.
        periodInfoAltaPerioada.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
        periodInfoAltaPerioada.setFromDate(firstDayOfMonth);
        periodInfoAltaPerioada.setToDate(todayEnd);
        periods2.add(periodInfoAltaPerioada);

        // Applies only when no period was ever chosen; the filtreActive branches below set the
        // fields again anyway.
        if(selectedPeriodInfo1==null) {
            selectedPeriodInfo1 = ultimele12Luni;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();
            SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(sdf3.format(fromDate));
            tvToDate.setText(sdf3.format(toDate));
        }
        // The spinner and periods2 share this adapter, so changes to entry 10 need
        // notifyDataSetChanged to reach the spinner.
        dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2, true);
        cbxPeriod2.setAdapter(dataAdapter2);
        dataAdapter2.notifyDataSetChanged();
        // Runs on every selection change, including those made by setSelection in this method.
        // Alta perioada opens the custom-range dialog; Oricand shows dashes and leaves fromDate
        // and toDate unchanged; any other entry copies its range and shows it.
        cbxPeriod2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(cbxPeriod2.getSelectedItem()!=null){

                    // The position indexes periods2 directly, which works because the adapter was
                    // built over that same list.
                    selectedPeriodInfo1 = periods2.get(position);
                    if(selectedPeriodInfo1.getText().equals("Alta perioada")){

                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
                        // These locals shadow the form's labels; the pickers below update the
                        // dialog's own labels.
                        TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        tvFromDate.setText(sdf.format(fromDate));
                        tvToDate.setText(sdf.format(toDate));

                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                                // Same start-of-day and end-of-day handling as the dialog in
                                // SelectedPeriod.
                                if(datePicker.equals("fromDate")){
                                    Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    calendar.set(Calendar.HOUR, 0);
                                    calendar.set(Calendar.MINUTE, 0);
                                    calendar.set(Calendar.SECOND, 0);
                                    fromDate = calendar.getTime();
                                    tvFromDate.setText(sdf.format(fromDate));
                                }

                                if(datePicker.equals("toDate")){
                                    Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    calendar.set(Calendar.HOUR, 23);   // set hour to last hour
                                    calendar.set(Calendar.MINUTE, 59);     // set minutes to last minute
                                    calendar.set(Calendar.SECOND, 59);     // set seconds to last second
                                    toDate = calendar.getTime();
                                    tvToDate.setText(sdf.format(toDate));
                                }

                            }

                        };

                        tvFromDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                datePicker = "fromDate";
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(fromDate);
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH);
                                int day = calendar.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                                datePickerDialog.show();

                            }
                        });

                        tvToDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                datePicker = "toDate";
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(toDate);
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH);
                                int day = calendar.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
                                datePickerDialog.show();

                            }
                        });

                        // Cancelling keeps the spinner on Alta perioada, and keeps any dates the
                        // pickers already wrote into fromDate and toDate.
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog3.dismiss();

                            }
                        });

                        // Builds the custom PeriodInfo, shows its dates on the form's labels and
                        // stores it at index 10; the spinner stays on that entry.
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog3.dismiss();
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                                PeriodInfo periodInfoAltaPerioada = new PeriodInfo();
                                periodInfoAltaPerioada.setID("altaPerioadaListaFacturi");
                                periodInfoAltaPerioada.setText("Alta perioada");
                                periodInfoAltaPerioada.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                                periodInfoAltaPerioada.setFromDate(fromDate);
                                periodInfoAltaPerioada.setToDate(toDate);
                                SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
                                // Receipts.this is needed because the locals of the same name in
                                // this dialog shadow the form's labels.
                                Receipts.this.tvFromDate.setText(sdf3.format(fromDate));
                                Receipts.this.tvToDate.setText(sdf3.format(toDate));
                                // Replacing index 10 and notifying the adapter keeps the spinner's
                                // label in step with the custom range.
                                periods2.set(10, periodInfoAltaPerioada);
                                dataAdapter2.notifyDataSetChanged();
                                cbxPeriod2.setSelection(10);
                                selectedPeriodInfo1 = periodInfoAltaPerioada;

                            }
                        });

                        dialog3.show();

                    }else {
                        selectedPeriodInfo1 = periods2.get(position);
                        // Oricand keeps the previous fromDate and toDate and only shows dashes;
                        // its ID, read by the save button, is what marks it.
                        if(selectedPeriodInfo1.getID().equals("Oricand")){
                            tvFromDate.setText("-");
                            tvToDate.setText("-");
                        }else {
                            fromDate = selectedPeriodInfo1.getFromDate();
                            toDate = selectedPeriodInfo1.getToDate();
                            SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
                            tvFromDate.setText(sdf3.format(fromDate));
                            tvToDate.setText(sdf3.format(toDate));
                        }
                    }
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {       }
        });

        ArrayList<String> strings = new ArrayList<>();
        strings.add("Toate");
        strings.add("Emisa");
        strings.add("Anulata");
        // Status choices: 'Toate', or one of the two statuses this file writes on payments.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.list, strings);
        dataAdapter.setDropDownViewResource(R.layout.list);
        cbxFilterStatus.setAdapter(dataAdapter);
        // The same document types as the inline Document list, with 'Toate' first.
        ArrayList<String> strings1 = new ArrayList<>();
        strings1.add("Toate");
        strings1.add("Bilet la ordin");
        strings1.add("Bon fiscal");
        strings1.add("Cec");
        strings1.add("Card online");
        strings1.add("Mandat postal");
        strings1.add("Chitanta");
        strings1.add("Ordin de plata");
        strings1.add("Extras de cont");
        strings1.add("Ramburs");
        strings1.add("Card");
        strings1.add("Compensare");
        strings1.add("Stornare");
        strings1.add("Alta plata");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(activity, R.layout.list, strings1);
        dataAdapter1.setDropDownViewResource(R.layout.list);
        cbxFilterDocument.setAdapter(dataAdapter1);
        // Restores the saved filter into the form. getStringIndex and getPeriodIndex1 map the
        // saved values back to spinner positions.
        if (filtreActive) {
            tbxFilterSupplier.setText(tbxClientSupplierName1);
            tbxFilterNumber.setText(tbxNumber1);
            cbxFilterStatus.setSelection(utils.getStringIndex(cbxFilterStatus, cbxStatus1));
            cbxFilterDocument.setSelection(utils.getStringIndex(cbxFilterDocument, cbxDocument1));
            if(selectedPeriodInfo1!=null) {
                cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
                SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
                tvFromDate.setText(sdf3.format(fromDate));
                tvToDate.setText(sdf3.format(toDate));
            }
        }else {
            tbxFilterSupplier.setText("");
            tbxFilterNumber.setText("");
            cbxFilterStatus.setSelection(0);
            cbxFilterDocument.setSelection(0);
            selectedPeriodInfo1 = ultimele12Luni;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();
            cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
            SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(sdf3.format(fromDate));
            tvToDate.setText(sdf3.format(toDate));
        }
        // Picking a single date on the form turns the period into a custom range: entry 10 is
        // rebuilt from fromDate and toDate and selected.
        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                c.setTime(fromDate);
                // These write the shared year, month and day fields, the same ones the add/edit
                // form's picker uses as its remembered date.
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        Receipts.this.year = year;
                        Receipts.this.month = monthOfYear;
                        Receipts.this.day = dayOfMonth;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                        Calendar calendar = new GregorianCalendar(Receipts.this.year, Receipts.this.month,
                                Receipts.this.day);
                        // The start date is set to the beginning of its day.
                        calendar.set(Calendar.HOUR, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        fromDate = calendar.getTime();
                        tvFromDate.setText(sdf.format(fromDate));
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo periodInfoAltaPerioada = new PeriodInfo();
                        periodInfoAltaPerioada.setID("altaPerioadaListaFacturi");
                        periodInfoAltaPerioada.setText("Alta perioada");
                        periodInfoAltaPerioada.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                        periodInfoAltaPerioada.setFromDate(fromDate);
                        periodInfoAltaPerioada.setToDate(toDate);
                        periods2.set(10, periodInfoAltaPerioada);
                        dataAdapter2.notifyDataSetChanged();
                        // If the spinner was on another entry, this selection change reaches the
                        // listener above, which then opens the custom-range dialog.
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = periodInfoAltaPerioada;

                    }

                };

                // date picker dialog
                DatePickerDialog dpDialog = new DatePickerDialog(activity, date, year, month, day);
                dpDialog.show();

            }
        });
        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                c.setTime(toDate);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        Receipts.this.year = year;
                        Receipts.this.month = monthOfYear;
                        Receipts.this.day = dayOfMonth;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Calendar calendar = new GregorianCalendar(Receipts.this.year, Receipts.this.month,
                                Receipts.this.day);
                        // The end date is set to the last second of its day, as in the other
                        // end-date pickers.
                        calendar.set(Calendar.HOUR, 23);   // set hour to last hour
                        calendar.set(Calendar.MINUTE, 59);     // set minutes to last minute
                        calendar.set(Calendar.SECOND, 59);     // set seconds to last second
                        toDate = calendar.getTime();
                        tvToDate.setText(sdf.format(toDate));
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo periodInfoAltaPerioada = new PeriodInfo();
                        periodInfoAltaPerioada.setID("altaPerioadaListaFacturi");
                        periodInfoAltaPerioada.setText("Alta perioada");
                        periodInfoAltaPerioada.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                        periodInfoAltaPerioada.setFromDate(fromDate);
                        periodInfoAltaPerioada.setToDate(toDate);
                        periods2.set(10, periodInfoAltaPerioada);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = periodInfoAltaPerioada;

                    }

                };

                // date picker dialog
                DatePickerDialog dpDialog = new DatePickerDialog(activity, date, year, month, day);
                dpDialog.show();

            }
        });
        // Returns to the list without touching the saved text and choice filters, though fromDate
        // and toDate may already have been changed by the pickers.
        imgFilterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ListaIncasariPlati1();

            }
        });
        // Restores the defaults that ListaIncasariPlati sets: the last twelve months, no text
        // filters, Toate for status and document, and oricand '-'. It hides the chip row, the
        // inline editor and the badge, then shows the list, which reloads with these defaults.
        imgFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filtreActive = false;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                fromDate = calendar.getTime();

                Calendar lastDate = Calendar.getInstance();
                lastDate.set(Calendar.HOUR_OF_DAY, 23);   // set hour to last hour
                lastDate.set(Calendar.MINUTE, 59);     // set minutes to last minute
                lastDate.set(Calendar.SECOND, 59);     // set seconds to last second
                toDate = lastDate.getTime();
                selectedPeriodInfo1 = ultimele12Luni;
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
                tbxClientSupplierName1 ="";
                tbxNumber1 ="";
                cbxStatus1 = "Toate";
                cbxDocument1 = "Toate";
                oricand = "-";
                layoutFiltreActive.setVisibility(View.GONE);
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                imgSerarch.setShowCounter(false);
                imgSerarch.setBadgeValue(0);
                ListaIncasariPlati1();

            }
        });
        EditText tbxClientSupplierName = tbxFilterSupplier;
        EditText tbxNumber = tbxFilterNumber;
        imgFilterSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // filtreActive makes the next opening of this form show these values.
                filtreActive = true;
                // The filtered and sorted list built here feeds refreshInvoices1 at once;
                // ListaIncasariPlati1 below reloads again through refreshInvoices with the fields
                // saved here.
                invoicesList =  db1.GetPlatiList1();
                String cbxStstus = (String) cbxFilterStatus.getSelectedItem();
                String cbxDocument11 = (String) cbxFilterDocument.getSelectedItem();
                // oricand takes the selected period's ID before the other filter fields are
                // updated from the form.
                oricand =  selectedPeriodInfo1.getID();
                invoicesList1 = db1.GetReceiptsListWithFilters(invoicesList,fromDate,toDate,
                        cbxStstus,cbxDocument11,"Toate", tbxClientSupplierName.getText().toString(),tbxNumber.getText().toString(),oricand);
                tbxClientSupplierName1 = tbxClientSupplierName.getText().toString();
                tbxNumber1 = tbxNumber.getText().toString();
                cbxStatus1 = (String) cbxFilterStatus.getSelectedItem();
                cbxDocument1 = (String) cbxFilterDocument.getSelectedItem();
                // The applied period is read back from the spinner, so a custom range stored at
                // index 10 is picked up here.
                selectedPeriodInfo1 = (PeriodInfo) cbxPeriod2.getSelectedItem();
                Collections.sort(invoicesList1, new Comparator<Receipt>() {
                    @Override
                    public int compare(Receipt lhs, Receipt rhs) {
                        return rhs.getDate().compareTo(lhs.getDate());
                    }});
                refreshInvoices1();
                list = new ArrayList<>();
                // fl counts the active filters for the badge: a period other than the twelve-month
                // default, supplier text, number text, and a document type or status other than
                // Toate each add one. Choosing Azi with number '12' and leaving the rest at
                // defaults gives fl = 2 and the chips Perioada and Numar.
                int fl = 0;
                if(!selectedPeriodInfo1.getID().equals("ultimele12LuniListaFacturi")){
                    fl = fl + 1;
                    list.add("Perioada");
                }
                if(!tbxClientSupplierName1.isEmpty()){
                    fl = fl + 1;
                    list.add("Furnizor");
                }
                if(!tbxNumber1.isEmpty()){
                    fl = fl + 1;
                    list.add("Numar");
                }
                if(cbxDocument1!="Toate"){
                    fl = fl + 1;
                    list.add("Document");
                }
                if(cbxStatus1!="Toate"){
                    fl = fl + 1;
                    list.add("Status");
                }
                // With no active filter both the badge counter and the chip row are hidden.
                if(fl==0){
                    imgSerarch.setShowCounter(false);
                    layoutFiltreActive.setVisibility(View.GONE);
                }else {
                    imgSerarch.setShowCounter(true);
                    imgSerarch.setBadgeValue(fl);
                    layoutFiltreActive.setVisibility(View.VISIBLE);
                }
                // Any inline editor left open under the chips is closed, so the list returns with
                // only the chips showing.
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                // The list is reattached and reloaded, then LoadFiltreActive redraws the chips
                // from list into it.
                ListaIncasariPlati1();
                LoadFiltreActive();
            }
        });
    }

    /**
     * Updates the form's firm label after selectedFirm has been set. It does nothing while no firm
     * is chosen or before the form has been built.
     */
    public void SelectFirm(){

        if(selectedFirm!=null){
            if(tvFirm!=null) {
                tvFirm.setText(selectedFirm.getFirmName());
            }
        }

    }
}
