/*
 * Runs the firm screens inside a host activity: a swipe-refreshable list of stored firms, an
 * add/edit form, a read-only detail view with mail, SMS, dial and map shortcuts, and a text
 * filter. Each screen is built by inflating a fresh layout into activity.mainView. Load must run
 * first because it creates the database handler and helpers that every screen uses, then it opens
 * the list. The screens share selectedFirm, which a list tap sets and the detail, edit and delete
 * paths read, and currentView, which OnBackPressed and the toolbar icons use to decide where to
 * go. Flags such as selectFirm mark that another module opened the list to pick a firm; the back
 * paths hand control to that module's editor and clear the flag.
 */
package Modules.Firms;

import Adapters.AutoCompleteAdapter;
import Adapters.FirmsAdapter;
import Adapters.JRFirmsListAdapter;

import DataEntities.Adress;
import DataEntities.Firm;
import DataEntities.Settings1;

import Handlers.RecyclerTouchListener;

import Repository.RealmDatabaseHandler;

import PrivaRa.Firm2;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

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

/**
 * Not a view or activity itself: it keeps references to the widgets of whichever screen it
 * inflated last, so shared fields such as tvTitle and toolbar are overwritten by each screen
 * builder and always point at the current screen.
 */
public class Firms
{
    BaseActivity1 activity;

    /**
     * Root views of the inflated screens; firmsList_view is kept after it is replaced so
     * ListaFirme1 can reattach the same list, with its current adapter, after filtering.
     */
    View viewviwfirm, firmsList_view, addFirm_View, view_filter_firms;
    public Toolbar toolbar;
    FloatingActionButton fab;
    TextView emptyView;
    ImageView imgDrawerMenu, imgSerarch, imgMenu;
    TextView tvTitle;
    ProgressDialog progressDialog;
    TextView tvFirmName, tvCif, tvFax;
    TextView tvCapitalSocial, tvEmail;
    TextView tvWeb;
    TextView tvAdress;
    TextView tvJudet;
    Button btnAddPunctDeLucru;
    /**
     * Set each time the map dialog opens and read later by the geocoding callback, which places
     * the marker on whatever map this field holds when the callback runs.
     */
    MapView map = null;
    IMapController mapController;
    Dialog dialog;
    /**
     * The firm the user last tapped in the list; VizFirma, AddEditFirm("Edit"), delete and the
     * contact shortcuts all read it, so it must be set before those paths run.
     */
    public Firm selectedFirm;
    /**
     * Written from outside this class and copied into the county field by SelectJudet.
     */
    public String selectedJudet;
    EditText tbxFirmName, tbxCif, tbxNrRegCom, tbxDenumireSediu, tbxTipSediu, tbxCapitalSocial, tbxEmail, tbxBanca;
    EditText tbxBankAccount, tbxPhone, tbxFax, tbxAdresa, tbxLocality, tbxStreet, tbxNumber, tbxBank, tbxSearch;
    EditText tbxWeb, tbxSwift, tbxIban;
    EditText tbxDateAditionale, tbxLocalitate, edtLocality, edtStreet, edtJudet;
    /**
     * tbxFirmName1 holds the search text last applied on the filter screen, which FilterFirmsView
     * puts back into the search box while filtreActive is set.
     */
    String tbxFirmName1, tbxCapitalSocial1, tbxEmail1, tbxBankAccount1, tbxCif1;
    String tbxFax1, tbxJudet1 , tbxLocality1, tbxStreet1, tbxNumber1, tbxBank1, tbxWeb1, tbxPhone1, tbxNrRegCom1;
    RadioButton rbtnTVAlaincasareDa, rbtnTVAlaincasareNu, rbtnPlatitorTVADa, rbtnPlatitorTVANu;
    AutoCompleteAdapter adapter1;
    public String invoiceAddEditMode;
    /**
     * Latest county text typed in the form; the delayed filter task reads this field rather than
     * its own copy, so it filters by whatever text is current when it runs.
     */
    public String text;
    /**
     * Full county list, rebuilt each time the form opens; the autocomplete filter always searches
     * this list, not the adapter's current subset.
     */
    ArrayList<String> judeteList;
    /**
     * Reset to 0 when the form opens and incremented once per completed county filter pass.
     */
    int i = 0;
    /**
     * True while the cash-register module has opened the list to pick a firm; the back icon and
     * OnBackPressed then return to that module and clear it.
     */
    public Boolean selectOperatiuneCasaFirm = false ;
    public Boolean selectPlataFirm = false;
    public Boolean selectReceiptFirm= false;

    public String currentDialog = "";
    public String firmId, adress;
    String firmGuid;
    /**
     * Starts true, so the first visit to the filter screen restores tbxFirmName1 (empty until a
     * filter has been applied); Reset sets it false and Apply sets it true again.
     */
    boolean filtreActive = true;

    AppCompatAutoCompleteTextView tbxJudet;
    /**
     * Pick-mode flags for the invoice, NIR and work-point flows; they decide both the top-left
     * icon and where back navigation goes.
     */
    public boolean selectFirm = false, selectNirFirm = false, selectPunctDeLucru = false;

    ArrayList<Adress> list6;
    /**
     * One of "ListaFirme", "AddEditFirm", "VizualizareFirma" or "FilterList", set by the matching
     * screen builder and compared by the back handlers.
     */
    String currentView;
    RecyclerView lstFirms, lstPuncteDeLucru;
    /**
     * The list currently bound to lstFirms; tap positions, the PDF export and the Excel export all
     * index or iterate this list, so it must match what the adapter shows.
     */
    ArrayList<Firm> firmsList;
    SwipeRefreshLayout refreshView;
    DrawerLayout drawerLayout;



    AlertDialog alertDialog;

    /**
     * Database access for firms and settings; created in Load and used by every screen.
     */
    RealmDatabaseHandler db1;
    Realm realm;
    Utils_2 utils;
    Context context;
    /**
     * Replaced by the geocoding thread with the Geocoder's result list.
     */
    List<Address> adressesList = new ArrayList<>();

    TextView tvBank, tvPhone, tvBankAccount, tvLocality, tvStreet, tvNumber, tvNrRegCom;

    TextView edtNumber;

    Spinner banks;

    /**
     * Name of the private preferences file; the code reads the "Theme" key for colours and the
     * "CumparatorGuid" key for the user id passed when saving.
     */
    public static final String PREFS_NAME = "LoginStore";
    Button addBank;

    /**
     * The context must be the host BaseActivity1, because the cast below is needed to reach
     * mainView, the drawer and the other modules; any other context fails with a
     * ClassCastException.
     */
    public Firms(Context con)
    {
        this.context = con;
        activity = ((BaseActivity1)context);
    }

    /**
     * Entry point: creates the database handler, Realm instance and helpers before any screen is
     * built, then shows the list; calling a screen method before this leaves db1 null.
     */
    public void Load()
    {
        db1 = new RealmDatabaseHandler(activity);
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();

        // Prepared as an indeterminate spinner with a wait message that the user can cancel; Load
        // only configures it here.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        // Opened last because refreshFirms inside it needs db1 from the lines above.
        ListaFirme();
    }

    /**
     * Reattaches the list view that ListaFirme already inflated instead of building a new one, so
     * the adapter and list set by the caller survive; ListaFirme must have run at least once or
     * firmsList_view is null.
     */
    public void ListaFirme1()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        // The delayed transition must start before the view is added so the Slide animates the new
        // content in from the start edge.
        TransitionManager.beginDelayedTransition(activity.mainView,slide);
        firmsList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(firmsList_view);

        // Re-applies layout manager, divider and animator to the existing RecyclerView; it does
        // not reload data, which lets FilterFirmsView show a filtered list after calling this.
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(activity);
        lstFirms.setLayoutManager(recyclerViewLayoutManager);
        lstFirms.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstFirms.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Builds the list screen from a fresh layout, binds its widgets, applies the theme, sets the
     * icon for normal or pick mode, loads all firms and wires the refresh, drawer, add, popup-menu
     * and search actions.
     */
    public void ListaFirme()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);
        // Inflating anew on each call discards the widgets of the previous screen, so every
        // listener below is attached to the new views only.
        firmsList_view = (View)activity.getLayoutInflater().inflate(R.layout.activity_firms1, null);
        firmsList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(firmsList_view);


        lstFirms = (RecyclerView) firmsList_view.findViewById(R.id.lstFirms);
        emptyView = firmsList_view.findViewById(R.id.empty_view);
        fab = firmsList_view.findViewById(R.id.fab);
        imgDrawerMenu = firmsList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = firmsList_view.findViewById(R.id.tvTitle);
        imgMenu = firmsList_view.findViewById(R.id.imgMenu);
        imgSerarch = firmsList_view.findViewById(R.id.imgSerarch);
        fab = (FloatingActionButton) firmsList_view.findViewById(R.id.fab);
        // Looked up on the activity, not on the inflated layout, because the drawer belongs to the
        // host activity.
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);
        refreshView = firmsList_view.findViewById(R.id.refreshView);
        lstFirms = (RecyclerView) firmsList_view.findViewById(R.id.lstItems);
        emptyView = firmsList_view.findViewById(R.id.empty_view);
        toolbar = firmsList_view.findViewById(R.id.toolbar);

        // Only the "Theme" key decides colours; it defaults to "Default" when absent.
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = sp.getString("Theme", "Default");

        // Both known themes set the same title, toolbar and button colours on this screen; any
        // other theme value leaves the colours defined in the layout.
        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }
        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }

        tvTitle.setText("Firme");

        fab.setVisibility(View.VISIBLE);

        // Set before the listeners so the back icon and OnBackPressed see this screen as the firm
        // list.
        currentView = "ListaFirme";

        // A plain menu icon opens the drawer; when any pick flag is set a back arrow is shown
        // instead, because the same button then returns to the calling editor.
        if (!selectFirm && !selectNirFirm && !selectReceiptFirm && !selectPlataFirm && !selectOperatiuneCasaFirm)
        {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu2);
        }
        else
        {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu_back);
        }

        refreshView.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Posted so the load and the spinner reset run after the layout is attached;
        // setRefreshing(false) makes sure no refresh spinner stays visible.
        refreshView.post(new Runnable()
        {
            @Override
            public void run()
            {
                refreshFirms();
                refreshView.setRefreshing(false);
            }
        });

        // A pull-down reloads every firm from the database, which also discards any filter shown
        // on this list.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                 refreshFirms();
                 refreshView.setRefreshing(false);
            }
        });


        // The same icon has two jobs: with no pick flag set it toggles the drawer; otherwise it
        // returns to the module that opened the list.
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Unlike the icon choice above, this check also tests selectPunctDeLucru, so with
                // only that flag set the icon neither toggles the drawer nor returns anywhere.
                if (currentView.equals("ListaFirme") && !selectFirm && !selectNirFirm && !selectPunctDeLucru && !selectReceiptFirm && !selectPlataFirm && !selectOperatiuneCasaFirm)
                {
                    if(activity.drawer.isDrawerOpen(Gravity.START))
                    {
                        activity.drawer.closeDrawer(Gravity.START);
                    }
                    else
                    {
                        activity.drawer.openDrawer(Gravity.START);
                    }
                }
                // Each pick flag has its own independent if, so the editor is reopened in select
                // mode and the flag cleared; if several flags were set, each matching branch would
                // run in turn.
                if (currentView.equals("ListaFirme") && selectFirm)
                {
                    activity.invoices.selectItem = true;
                    activity.invoices.AddEditInvoice1();
                    activity.firms.selectFirm = false;
                }
                if (currentView.equals("ListaFirme") && selectReceiptFirm)
                {
                    activity.receipts.selectItem = true;
                    activity.receipts.AddEditInvoice1();
                    activity.firms.selectReceiptFirm = false;
                }

                if (currentView.equals("ListaFirme") && selectNirFirm)
                {
                    activity.nirs.selectItem = true;
                    activity.nirs.AddEditInvoice1();
                    activity.firms.selectNirFirm = false;
                }
                if (currentView.equals("ListaFirme") && selectPlataFirm)
                {
                    activity.plati.selectItem = true;
                    activity.plati.AddEditInvoice1();
                    activity.firms.selectPlataFirm = false;
                }
                // The cash-register branch sets selectItem to false and reopens its own operation
                // form, unlike the other modules, which set selectItem to true.
                if (currentView.equals("ListaFirme") && selectOperatiuneCasaFirm)
                {
                    activity.registruDeCasa.selectItem = false;
                    activity.registruDeCasa.AddEditOperatiuneCasa1();
                    activity.firms.selectOperatiuneCasaFirm = false;
                }
            }
        });
        // recycler view Firm list initialisation
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(activity);
        lstFirms.setLayoutManager(recyclerViewLayoutManager);
        lstFirms.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstFirms.setItemAnimator(new DefaultItemAnimator());
        refreshFirms();
        // The add button opens an empty form in "Add" mode.
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AddEditFirm("Add");
            }
        });
        // A tap only stores the firm at that position in selectedFirm; position indexes firmsList,
        // which stays in step with the adapter because both are replaced together.
        lstFirms.addOnItemTouchListener(new RecyclerTouchListener(activity,
                lstFirms, new RecyclerTouchListener.ClickListener()
        {
            @Override
            public void onClick(View view, int position)
            {
                selectedFirm = firmsList.get(position);
            }
            @Override
            public void onLongClick(View view, int position) {}
        }));

        // Replaces the drawer listener with a toggle tied to this screen's toolbar; opening the
        // drawer refreshes the header with the name of the firm configured for invoicing.
        activity.drawer.setDrawerListener(new ActionBarDrawerToggle(activity, activity.drawer, toolbar, 0, 0) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                // Every step is null-checked (no settings, no configured guid, firm no longer
                // stored, no header view); in any of those cases the header keeps its previous
                // text.
                Settings1 settings = db1.GetSettings1();
                if (settings != null)
                {
                    if (settings.getFirmOnInvoiceFirmGuid() != null)
                    {
                        Firm firmOnInvoice = db1.GetFirmByGuid(settings.getFirmOnInvoiceFirmGuid());
                        if (firmOnInvoice != null)
                        {
                            if (activity.tvMenuHeader != null)
                            {
                                activity.tvMenuHeader.setText(firmOnInvoice.getFirmName());
                            }
                        }
                    }
                }

                // Asks the activity to rebuild its options menu after the drawer opens.
                activity.invalidateOptionsMenu();
            }
        });

        // Builds the overflow popup from the shared main menu and leaves only the PDF and Excel
        // export entries among those toggled here visible.
        imgMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(true);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    @Override
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        // PDF export: copies the firms currently listed, filtered or not, into
                        // Firm2 objects and hands them to the report helper.
                        if (item.getItemId() == R.id.action_exportpdf)
                        {
                            // Each Firm is copied field by field into a new Firm2, so the report
                            // receives a separate list built from the 19 values set below rather
                            // than the stored firm objects.
                            ArrayList<Firm2> firmsList1 = new ArrayList<>();

                            for (Firm f : firmsList)
                            {
                                Firm2 firm2 = new Firm2();

                                firm2.setFirmName(f.getFirmName());
                                firm2.setCif(f.getCif());
                                firm2.setNrRegCom(f.getNrRegCom());
                                firm2.setDenumireSediu(f.getDenumireSediu());
                                firm2.setTipSediu(f.getTipSediu());
                                firm2.setLocalitate(f.getLocalitate());
                                firm2.setJudet(f.getJudet());
                                firm2.setAdresa(f.getAdresa());
                                firm2.setCapitalSocial(f.getCapitalSocial());
                                firm2.setPlatitorTva(f.getPlatitorTva());
                                firm2.setTvaLaIncasare(f.getTvaLaIncasare());
                                firm2.setPhone(f.getPhone());
                                firm2.setFax(f.getFax());
                                firm2.setEmail(f.getEmail());
                                firm2.setWeb(f.getWeb());
                                firm2.setDateAditionale(f.getDateAditionale());
                                firm2.setBank(f.getBank());
                                firm2.setIban(f.getIban());
                                firm2.setSwift(f.getSwift());

                                firmsList1.add(firm2);
                            }

                            JRFirmsListAdapter jrFirmsListAdapter = new JRFirmsListAdapter(firmsList1);
                            utils.generateFirmsList(activity, jrFirmsListAdapter);
                        }
                        // Excel export: writes the currently listed firms to an .xls file in app
                        // storage and offers it to a viewer app.
                        if (item.getItemId() == R.id.action_exportexcel)
                        {
                            try
                            {
                                // The file name is fixed, so each export overwrites the previous
                                // Lista_Firme.xls.
                                File excelFile = new File(activity.getFilesDir(), "Lista_Firme.xls");
                                WorkbookSettings wbSettings = new WorkbookSettings();
                                // The workbook is written with an English locale setting,
                                // independent of the device locale.
                                wbSettings.setLocale(new Locale("en", "EN"));
                                WritableWorkbook workbook;
                                workbook = Workbook.createWorkbook(excelFile, wbSettings);
                                //Excel sheet name. 0 represents first sheet
                                WritableSheet sheet = workbook.createSheet("Lista Firme", 0);
                                // column and row titles
                                sheet.addCell(new Label(0, 1, "Lista firme"));

                                // jxl cells are (column, row), zero-based: the title goes in row
                                // 1, the report time in row 3 and the column headers in row 5; row
                                // starts at 5 and is incremented before each write, so firms fill
                                // rows 6, 7, and so on.
                                int row = 5;

                                // Report time uses the device's default locale and time zone, as
                                // day/month/year followed by 24-hour hours and minutes.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

                                sheet.addCell(new Label(0, 3, "Data Raport: "));
                                sheet.addCell(new Label(1, 3, sdf.format(new Date())));

                                sheet.addCell(new Label(0, 5, "Denumire"));
                                sheet.addCell(new Label(1, 5, "Nr.Reg."));
                                sheet.addCell(new Label(2, 5, "C.I.F."));
                                sheet.addCell(new Label(3, 5, "Capital Social"));
                                sheet.addCell(new Label(4, 5, "Telefon"));
                                sheet.addCell(new Label(5, 5, "Web"));

                                // Example: two firms are written to rows 6 and 7; an empty list
                                // leaves only the title, date and header rows.
                                for (Firm firm : firmsList)
                                {
                                    row ++;
                                    sheet.addCell(new Label(0, row, firm.getFirmName()));
                                    sheet.addCell(new Label(1, row, firm.getNrRegCom()));
                                    sheet.addCell(new Label(2, row, firm.getCif()));
                                    // The capital is appended as text with a " Lei" suffix, so the
                                    // cell holds a label, not a number.
                                    sheet.addCell(new Label(3, row, firm.getCapitalSocial() + " Lei"));
                                    sheet.addCell(new Label(4, row, firm.getPhone()));
                                    sheet.addCell(new Label(5, row, firm.getWeb()));
                                }

                                // Column widths are computed from the cells already added, so this
                                // must run after all rows are written and before write().
                                sheetAutoFitColumns(sheet);

                                // write() must come before close(); the file is complete on disk
                                // only after both, which is why the viewer intent is built
                                // afterwards.
                                workbook.write();
                                workbook.close();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The URI uses the authority packageName + ".provider", so
                                // getUriForFile succeeds only if a FileProvider is registered with
                                // that authority and covers the app files directory.
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", excelFile);
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // The read-grant flag lets the chosen viewer app open the private
                                // file through the content URI.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(intent, "Deschide Lista_Firme.xls"));
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }

                        }
                        // Returns true for every item, so the popup reports each click as handled.
                        return true;
                    }
                });
                popup.show();
            }
        });

        // The search icon switches to the filter screen.
        imgSerarch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FilterFirmsView();
            }
        });
    }

    /**
     * Reloads all firms from the database into a new adapter and switches between the list and the
     * empty view; needs db1 and the list widgets bound by ListaFirme.
     */
    public void refreshFirms()
    {

        firmsList = db1.GetFirmsList();
        FirmsAdapter fAdapter = new FirmsAdapter(firmsList, activity);
        lstFirms.setHasFixedSize(true);
        lstFirms.setAdapter(fAdapter);
        // The fall-down layout animation is re-applied so the rows animate in after each reload.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        lstFirms.setLayoutAnimation(controller);

        // With no firms the refresh layout is hidden along with the list, so pulling to refresh is
        // not available until a later call shows it again.
        if (firmsList.isEmpty())
        {
            lstFirms.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            lstFirms.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Mode of the form opened last, "Add" or "Edit"; the save and cancel handlers test the
     * method's own parameter mode1 instead.
     */
    public String mode;



    /**
     * Builds the add/edit form; "Edit" needs selectedFirm to be set and fills the fields from it,
     * "Add" leaves them empty, and saving validates, writes to the database and moves to the next
     * screen.
     */
    public void AddEditFirm(final String mode1)
    {
        mode = mode1;

        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);
        // A new form is inflated on each call, so nothing typed on a previous visit carries over.
        addFirm_View = (View)activity.getLayoutInflater().inflate(R.layout.viewaddeditfirm, null);
        addFirm_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addFirm_View);

        currentView = "AddEditFirm";

        ImageView imgCancel = addFirm_View.findViewById(R.id.imgCancel);
        tvTitle = addFirm_View.findViewById(R.id.tvTitle);
        ImageView imgSave = addFirm_View.findViewById(R.id.imgSave);
        toolbar = addFirm_View.findViewById(R.id.toolbar);

        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = sp.getString("Theme", "Default");

        // The two themes differ only in the form background here: light grey for "Default" and
        // dark grey for "Default1".
        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addFirm_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addFirm_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        // Edit reads title and guid from selectedFirm, which throws if no firm is selected; Add
        // draws a fresh random UUID into firmGuid.
        if (mode.equals("Edit"))
        {
            tvTitle.setText(selectedFirm.getFirmName());
            firmGuid = selectedFirm.getGuid();
        }
        else if (mode.equals("Add"))
        {
            tvTitle.setText("Adaugare Firma");
            firmGuid = UUID.randomUUID().toString();
        }

        tbxDateAditionale = addFirm_View.findViewById(R.id.tbxDateAditionale);
        tbxWeb = addFirm_View.findViewById(R.id.tbxWeb);
        tbxEmail = addFirm_View.findViewById(R.id.tbxEmail);
        tbxFax = addFirm_View.findViewById(R.id.tbxFax);
        tbxPhone = addFirm_View.findViewById(R.id.tbxPhone);

        tbxIban = addFirm_View.findViewById(R.id.tbxIban);
        tbxSwift = addFirm_View.findViewById(R.id.tbxSwift);
        tbxBanca = addFirm_View.findViewById(R.id.tbxBanca);
        tbxCapitalSocial = addFirm_View.findViewById(R.id.tbxCapitalSocial);

        tbxAdresa = addFirm_View.findViewById(R.id.tbxAdresa);
        tbxJudet = addFirm_View.findViewById(R.id.tbxJudet);
        tbxLocalitate = addFirm_View.findViewById(R.id.tbxLocalitate);
        tbxTipSediu = addFirm_View.findViewById(R.id.tbxTipSediu);
        tbxDenumireSediu = addFirm_View.findViewById(R.id.tbxDenumireSediu);
        tbxNrRegCom = addFirm_View.findViewById(R.id.tbxNrRegCom);
        tbxCif = addFirm_View.findViewById(R.id.tbxCif);
        tbxFirmName = addFirm_View.findViewById(R.id.tbxFirmName);
        rbtnTVAlaincasareNu = addFirm_View.findViewById(R.id.rbtnTVAlaincasareNu);
        rbtnTVAlaincasareDa = addFirm_View.findViewById(R.id.rbtnTVAlaincasareDa);
        rbtnPlatitorTVANu = addFirm_View.findViewById(R.id.rbtnPlatitorTVANu);
        rbtnPlatitorTVADa = addFirm_View.findViewById(R.id.rbtnPlatitorTVADa);


        // Copies the stored values into the form; if any step throws, the error is only printed
        // and the fields after it keep the layout's empty values.
        if (mode == "Edit")
        {
            try
            {
                tbxDateAditionale.setText(selectedFirm.getDateAditionale());
                tbxWeb.setText(selectedFirm.getWeb());
                tbxEmail.setText(selectedFirm.getEmail());
                tbxFax.setText(selectedFirm.getFax());
                tbxPhone.setText(selectedFirm.getPhone());

                tbxIban.setText(selectedFirm.getIban());
                tbxSwift.setText(selectedFirm.getSwift());
                tbxBanca.setText(selectedFirm.getBank());
                // The capital is shown rounded to a whole number, for example 1500.6 becomes
                // "1501", so saving without touching the field stores the rounded value.
                tbxCapitalSocial.setText(Math.round(selectedFirm.getCapitalSocial()) + "");

                tbxAdresa.setText(selectedFirm.getAdresa());
                tbxJudet.setText(selectedFirm.getJudet());
                tbxLocalitate.setText(selectedFirm.getLocalitate());
                tbxTipSediu.setText(selectedFirm.getTipSediu());
                tbxDenumireSediu.setText(selectedFirm.getDenumireSediu());
                tbxNrRegCom.setText(selectedFirm.getNrRegCom());
                tbxCif.setText(selectedFirm.getCif());
                tbxFirmName.setText(selectedFirm.getFirmName());

                // A null stored flag leaves both radio buttons unchecked; saving then falls back
                // to the defaults chosen in the save handler.
                if (selectedFirm.getPlatitorTva() != null)
                {
                    if (selectedFirm.getPlatitorTva() == true)
                    {
                        rbtnPlatitorTVADa.setChecked(true);
                        rbtnPlatitorTVANu.setChecked(false);
                    }
                    else
                    {
                        rbtnPlatitorTVADa.setChecked(false);
                        rbtnPlatitorTVANu.setChecked(true);
                    }
                }

                if (selectedFirm.getTvaLaIncasare() != null)
                {
                    if (selectedFirm.getTvaLaIncasare() == true)
                    {
                        rbtnTVAlaincasareDa.setChecked(true);
                        rbtnTVAlaincasareNu.setChecked(false);
                    }
                    else
                    {
                        rbtnTVAlaincasareDa.setChecked(false);
                        rbtnTVAlaincasareNu.setChecked(true);
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }

        // Fixed list of county names used for the county autocomplete.
        judeteList = new ArrayList<>();
        judeteList.add("Alba");judeteList.add("Arad");judeteList.add("Argeș");
        judeteList.add("Bacău");judeteList.add("Bihor");judeteList.add("Bistrița-Năsăud");
        judeteList.add("Botoșani");judeteList.add("Brașov");judeteList.add("Brăila");
        judeteList.add("București");judeteList.add("Buzău");judeteList.add("Caraș-Severin");
        judeteList.add("Călărași");judeteList.add("Cluj");judeteList.add("Constanța");
        judeteList.add("Covasna");judeteList.add("Dâmbovița");judeteList.add("Dolj");
        judeteList.add("Galați");judeteList.add("Giurgiu");judeteList.add("Gorj");
        judeteList.add("Harghita");judeteList.add("Hunedoara");judeteList.add("Ialomița");
        judeteList.add("Iași");judeteList.add("Ilfov");judeteList.add("Maramureș");
        judeteList.add("Mehedinți");judeteList.add("Mureș");judeteList.add("Neamț");
        judeteList.add("Olt");judeteList.add("Prahova");judeteList.add("Satu Mare");
        judeteList.add("Sălaj");judeteList.add("Sibiu");judeteList.add("Suceava");
        judeteList.add("Teleorman");judeteList.add("Timiș");judeteList.add("Tulcea");
        judeteList.add("Vaslui");judeteList.add("Vâlcea");judeteList.add("Vrancea");

        // The adapter receives a copy, so updateList on the adapter replaces only its own items
        // and never changes judeteList.
        adapter1 = new AutoCompleteAdapter(activity, new ArrayList<>(judeteList));
        tbxJudet.setAdapter(adapter1);
        adapter1.setNotifyOnChange(true);
        // Reset on each form open, so the count starts again from zero.
        i = 0;
        // Each edit of the county field re-filters the suggestion list and reopens the dropdown.
        tbxJudet.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // Stored in the shared field before scheduling, because the delayed task reads
                // text when it runs, not when it was scheduled.
                text = s.toString();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        activity.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Posting with zero delay defers the filter until the current
                                // text-change callback has returned, so it runs on the main looper
                                // after the edit is applied.
                                Handler handler = new Handler();

                                handler.postDelayed(new Runnable()
                                {

                                    @Override
                                    public void run()
                                    {
                                        // Case-insensitive substring match: typing "bu" keeps
                                        // "București" and "Buzău", and an empty text keeps all
                                        // entries; letters with diacritics match only themselves,
                                        // so "s" does not match "ș".
                                        ArrayList<String> newJudeteList = new ArrayList<>();
                                        for (String o : judeteList)
                                        {
                                            if (o.toLowerCase().contains(text.toLowerCase()))
                                            {
                                                newJudeteList.add(o);
                                            }
                                        }
                                        // The adapter gets the subset and the dropdown is shown
                                        // even when the subset is empty.
                                        adapter1.updateList(newJudeteList);
                                        tbxJudet.showDropDown();
                                        i++;
                                    }
                                }, 0);
                            }
                        });
                    }
                });

            }
        });

        // Cancelling asks for confirmation; "DA" is wired as the negative button and "NU" as the
        // positive one, so the leave action sits in the negative slot.
        imgCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Firme?");
                alertDialog.setCancelable(false);
                alertDialog.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Cancelling an edit returns to the firm's detail view; cancelling an add
                        // returns to the list.
                        if (mode1.equals("Edit"))
                        {
                            VizFirma();
                        }
                        else
                        {
                            ListaFirme();
                        }
                    }
                });
                alertDialog.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alertDialog.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
        });

        // Saving requires only a firm name and a capital value; all other fields are passed as
        // typed, empty strings included.
        imgSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(!TextUtils.isEmpty(tbxEmail.getText().toString()))
                {
                    Patterns.EMAIL_ADDRESS.matcher(tbxEmail.getText().toString()).matches();
                }

                // Missing name shows an inline error on that field and focuses it; the capital
                // check below runs only when a name is present.
                if(tbxFirmName.getText().toString().isEmpty())
                {
                    tbxFirmName.setError("Introduceti Dnumirea Firmei!");
                    tbxFirmName.requestFocus();
                }
                else if (tbxCapitalSocial.getText().toString().isEmpty())
                {
                    // Missing capital is reported in a dialog rather than on the field; nothing is
                    // saved.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Introduceti capitalul social.").setTitle("Eroare!").setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).show();
                }
                else
                {
                    // Edit updates the firm held in selectedFirm; Add creates a new record.
                    if(mode1.equals("Edit"))
                    {
                        // Defaults are VAT payer yes and VAT on collection no; they apply when
                        // neither radio of a pair is checked, for example when editing a firm
                        // whose stored flags were null.
                        Boolean platitorTva = true;
                        Boolean tvaLaIncasare = false;

                        if (rbtnPlatitorTVADa.isChecked())
                        {
                            platitorTva = true;
                        }
                        if (rbtnPlatitorTVANu.isChecked())
                        {
                            platitorTva = false;
                        }
                        if (rbtnTVAlaincasareDa.isChecked())
                        {
                            tvaLaIncasare = true;
                        }
                        if (rbtnTVAlaincasareNu.isChecked())
                        {
                            tvaLaIncasare = false;
                        }

                        // The user id stored under "CumparatorGuid" is sent with the record; when
                        // the key is absent, "-" is sent.
                        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                        String userGuid = sp.getString("CumparatorGuid", "-");

                        // The capital is handed over as the raw text from the field; any
                        // conversion to a number happens inside UpdateFirm.
                        db1.UpdateFirm
                                (
                                        selectedFirm,
                                        userGuid,
                                        tbxFirmName.getText().toString(),
                                        tbxNrRegCom.getText().toString(),
                                        tbxCif.getText().toString(),
                                        tbxDenumireSediu.getText().toString(),
                                        tbxTipSediu.getText().toString(),
                                        tbxLocalitate.getText().toString(),
                                        tbxJudet.getText().toString(),
                                        tbxAdresa.getText().toString(),
                                        tbxCapitalSocial.getText().toString(),

                                        tbxPhone.getText().toString(),
                                        tbxFax.getText().toString(),
                                        tbxEmail.getText().toString(),

                                        tbxWeb.getText().toString(),
                                        tbxDateAditionale.getText().toString(),

                                        tbxBanca.getText().toString(),
                                        tbxIban.getText().toString(),
                                        tbxSwift.getText().toString(),
                                        platitorTva,
                                        tvaLaIncasare
                                );

                        // After an update the detail view is rebuilt, and VizFirma reloads the
                        // firm by guid, so it shows the values just saved.
                        Snackbar.make(activity.findViewById(R.id.mainView), "Firma modificata cu success!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        VizFirma();
                    }
                    else
                    {
                        // Same default and radio logic as the edit branch, applied to a new firm.
                        Boolean platitorTva = true;
                        Boolean tvaLaIncasare = false;

                        if (rbtnPlatitorTVADa.isChecked())
                        {
                            platitorTva = true;
                        }
                        if (rbtnPlatitorTVANu.isChecked())
                        {
                            platitorTva = false;
                        }
                        if (rbtnTVAlaincasareDa.isChecked())
                        {
                            tvaLaIncasare = true;
                        }
                        if (rbtnTVAlaincasareNu.isChecked())
                        {
                            tvaLaIncasare = false;
                        }

                        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                        String userGuid = sp.getString("CumparatorGuid", "-");

                        db1.AddFirm
                                (
                                        userGuid,

                                        tbxFirmName.getText().toString(),
                                        tbxNrRegCom.getText().toString(),
                                        tbxCif.getText().toString(),
                                        tbxDenumireSediu.getText().toString(),
                                        tbxTipSediu.getText().toString(),
                                        tbxLocalitate.getText().toString(),
                                        tbxJudet.getText().toString(),
                                        tbxAdresa.getText().toString(),
                                        tbxCapitalSocial.getText().toString(),

                                        tbxPhone.getText().toString(),
                                        tbxFax.getText().toString(),
                                        tbxEmail.getText().toString(),

                                        tbxWeb.getText().toString(),
                                        tbxDateAditionale.getText().toString(),

                                        tbxBanca.getText().toString(),
                                        tbxIban.getText().toString(),
                                        tbxSwift.getText().toString(),
                                        platitorTva,
                                        tvaLaIncasare
                                );

                        // After adding, the user goes back to the list, which reloads and shows
                        // the new firm.
                        Snackbar.make(activity.findViewById(R.id.mainView), "Firma adaugata cu success!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        ListaFirme();
                    }
                }
            }
        });
    }

    /**
     * Builds the read-only detail screen for selectedFirm, reloading it from the database first,
     * and wires back, edit, delete, e-mail, SMS, dial and map actions.
     */
    public void VizFirma()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);
        viewviwfirm = (View)activity.getLayoutInflater().inflate(R.layout.viewviwfirm, null);
        viewviwfirm.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(viewviwfirm);

        // OnBackPressed and the back icon both rely on this value to tell the detail view apart
        // from the list.
        currentView = "VizualizareFirma";

        ImageView imgDelete = viewviwfirm.findViewById(R.id.imgDelete);
        tvTitle = viewviwfirm.findViewById(R.id.tvTitle);
        ImageView imgEdit = viewviwfirm.findViewById(R.id.imgEdit);
        ImageView imgBack = viewviwfirm.findViewById(R.id.imgBack);

        toolbar = viewviwfirm.findViewById(R.id.toolbar);

        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = sp.getString("Theme", "Default");

        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Vizualizare Firma");

        tvFirmName = viewviwfirm.findViewById(R.id.tvFirmName);
        tvCif = viewviwfirm.findViewById(R.id.tvCif);
        TextView tvRegCom = viewviwfirm.findViewById(R.id.tvRegCom);
        TextView tvDenumireSediu = viewviwfirm.findViewById(R.id.tvDenumireSediu);
        TextView tvTipSediu = viewviwfirm.findViewById(R.id.tvTipSediu);
        TextView tvLocalitate = viewviwfirm.findViewById(R.id.tvLocalitate);
        tvJudet = viewviwfirm.findViewById(R.id.tvJudet);
        TextView tvAdresa = viewviwfirm.findViewById(R.id.tvAdresa);
        tvCapitalSocial = viewviwfirm.findViewById(R.id.tvCapitalSocial);
        TextView tvPlatitorTva = viewviwfirm.findViewById(R.id.tvPlatitorTva);
        TextView tvTvaLaIncasare = viewviwfirm.findViewById(R.id.tvTvaLaIncasare);
        TextView tvBanca = viewviwfirm.findViewById(R.id.tvBanca);
        TextView tvSwift = viewviwfirm.findViewById(R.id.tvSwift);
        TextView tvIban = viewviwfirm.findViewById(R.id.tvIban);

        TextView tvTelefon = viewviwfirm.findViewById(R.id.tvTelefon);
        tvEmail = viewviwfirm.findViewById(R.id.tvEmail);
        tvWeb = viewviwfirm.findViewById(R.id.tvWeb);
        TextView tvDateAditionale = viewviwfirm.findViewById(R.id.tvDateAditionale);
        tvFax = viewviwfirm.findViewById(R.id.tvFax);
        TextView tvFirmName1 = viewviwfirm.findViewById(R.id.tvFirmName1);
        LinearLayout tvEmailLink = viewviwfirm.findViewById(R.id.tvEmailLink);
        LinearLayout tvPhoneLink = viewviwfirm.findViewById(R.id.tvPhoneLink);
        LinearLayout tvMapLink = viewviwfirm.findViewById(R.id.tvMapLink);
        LinearLayout tvSms = viewviwfirm.findViewById(R.id.tvSms);

        if (selectedFirm != null)
        {
            // Reloads by guid so the view reflects the stored record, including edits just saved;
            // if the firm is no longer found, selectedFirm becomes null and the fields keep the
            // layout's defaults.
            selectedFirm = db1.GetFirmByGuid(selectedFirm.getGuid());
            if (selectedFirm != null)
            {
                tvFirmName1.setText(selectedFirm.getFirmName());

                // The two VAT flags are shown as "Da" or "Nu", with "Nu" unless the stored flag is
                // true.
                String platitorTVA = "Nu";
                String tvaLaIncasare = "Nu";

                if (selectedFirm.getPlatitorTva() == true)
                {
                    platitorTVA = "Da";
                }
                if (selectedFirm.getTvaLaIncasare() == true)
                {
                    tvaLaIncasare = "Da";
                }

                tvFirmName.setText(selectedFirm.getFirmName());
                tvCif.setText(selectedFirm.getCif());
                tvRegCom.setText(selectedFirm.getNrRegCom());
                tvDenumireSediu.setText(selectedFirm.getDenumireSediu());
                tvTipSediu.setText(selectedFirm.getTipSediu());
                tvLocalitate.setText(selectedFirm.getLocalitate());
                tvJudet.setText(selectedFirm.getJudet());
                tvAdresa.setText(selectedFirm.getAdresa());
                // Capital is rounded and suffixed with " Lei", for example 2500.4 is shown as
                // "2500 Lei".
                tvCapitalSocial.setText(Math.round(selectedFirm.getCapitalSocial()) + " Lei");
                tvPlatitorTva.setText(platitorTVA);
                tvTvaLaIncasare.setText(tvaLaIncasare);

                tvBanca.setText(selectedFirm.getBank());
                tvSwift.setText(selectedFirm.getSwift());
                tvIban.setText(selectedFirm.getIban());

                tvTelefon.setText(selectedFirm.getPhone());
                tvFax.setText(selectedFirm.getFax());
                tvEmail.setText(selectedFirm.getEmail());
                tvWeb.setText(selectedFirm.getWeb());
                tvDateAditionale.setText(selectedFirm.getDateAditionale());
            }
        }

        // Back goes to the list, or, while a work point is being picked, reloads the invoice
        // module in select mode and clears the flag.
        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (currentView.equals("VizualizareFirma") && !selectPunctDeLucru)
                {
                    ListaFirme();
                }

                if (currentView.equals("VizualizareFirma") && selectPunctDeLucru)
                {
                    activity.invoices.Load();
                    activity.invoices.selectItem = true;
                    activity.firms.selectPunctDeLucru = false;
                }
            }
        });

        // Edit reopens the form filled from selectedFirm.
        imgEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AddEditFirm("Edit");
            }
        });

        // Delete asks for confirmation, again with "DA" in the negative slot, and names the firm
        // in the message.
        imgDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Firma " + selectedFirm.getFirmName() + " ?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // DeleteFirm returns false when it refuses to delete; the message shown
                        // lists invoices, NIRs, receipts, payments and the invoicing-firm setting
                        // as the reasons.
                        Boolean b = db1.DeleteFirm(selectedFirm);
                        if (!b)
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Firma nu se poate sterge ca este pe factura sau nir sau incasare sau plata sau este setata ca firma ce factureaza in configurari!").setTitle("Eroare!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                        else
                        {
                            Snackbar.make(activity.findViewById(R.id.mainView), "Firma stearsa cu succes!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        }

                        // The list is rebuilt whether or not the delete succeeded.
                        ListaFirme();
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.show();
            }
        });

        // Opens a mail app with the firm's address only if it passes Android's e-mail pattern;
        // otherwise an error dialog is shown.
        tvEmailLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String email = selectedFirm.getEmail();
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
                {
                    try
                    {
                        // ACTION_SENDTO with a mailto: URI limits the chooser to e-mail apps; the
                        // subject is preset empty.
                        String uriText = "mailto:" + email;
                        Uri uri = Uri.parse(uriText);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "");
                        activity.startActivity(intent);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Email invalid.").setTitle("Eroare!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

        // Opens a messaging app addressed to the stored phone number when it matches Android's
        // phone pattern; any failure to start it is ignored silently.
        tvSms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String phone = selectedFirm.getPhone();
                if (Patterns.PHONE.matcher(phone).matches())
                {
                    try{
                        // Uri.fromParts escapes the number, so characters like '+' or spaces
                        // survive in the sms: URI.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null));
                        activity.startActivity(smsIntent);
                    }
                    catch (Exception ex){}
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Telefon invalid.").setTitle("Eroare!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        tvPhoneLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String phone = selectedFirm.getPhone();
                if (Patterns.PHONE.matcher(phone).matches())
                {
                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                        activity.startActivity(intent);
                    }
                    catch (Exception ex){}
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Telefon invalid.").setTitle("Eroare!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

        // Opens a full-screen dialog with an osmdroid map, geocodes the firm's address in the
        // background and drops a marker on the first match.
        tvMapLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog =  new Dialog(activity);
                dialog.setContentView(R.layout.dialog_show_location);
                dialog.setTitle("Adresa client");
                // The window size is set after setContentView so the dialog fills the screen
                // instead of wrapping its content.
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                map = (MapView)dialog.findViewById(R.id.map);

                TextView btnClose = (TextView)dialog.findViewById(R.id.btnClose);
                tvAdress = (TextView)dialog.findViewById(R.id.tvAdress);


                TextView tvDenumire1 = (TextView)dialog.findViewById(R.id.tvDenumire1);
                tvDenumire1.setText(selectedFirm.getFirmName());

                // osmdroid's configuration must be loaded from the app preferences before the map
                // fetches tiles, so it comes before the tile source is set.
                Configuration.getInstance().load(activity.getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(activity));
                // osmdroid sends this value as the HTTP User-Agent when downloading tiles; the
                // public OpenStreetMap tile servers expect an application-specific value.
                Configuration.getInstance().setUserAgentValue("com.dalrizo.facturafree");
                // MAPNIK is the standard OpenStreetMap tile style; built-in zoom buttons are off
                // and pinch zoom is on.
                map.setTileSource(TileSourceFactory.MAPNIK);
                map.setMultiTouchControls(true);
                mapController = map.getController();
                map.setBuiltInZoomControls(false);

                // Built as "address, locality, county"; a null part appears as the text "null"
                // because Java string concatenation converts null that way.
                adress = selectedFirm.getAdresa() + ", " + selectedFirm.getLocalitate() + ", " + selectedFirm.getJudet();
                // geocode the address off the UI thread, then place the marker on the UI thread
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        list6 = new ArrayList<>();
                        adressesList = new ArrayList<Address>();
                        Geocoder coder1 = new Geocoder(activity);
                        try
                        {
                            // Asks for up to 100 matches but only the first is used; a network or
                            // service error is printed and leaves adressesList empty.
                            adressesList = coder1.getFromLocationName(adress, 100);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }

                        // With no match nothing is updated: no marker is placed and the address
                        // label keeps its layout text.
                        if ((adressesList != null) && (adressesList.size() > 0))
                        {
                            Address location = adressesList.get(0);
                            final double lat = location.getLatitude();
                            final double lng = location.getLongitude();

                            // Each part the geocoder returned is followed by a space, and missing
                            // parts are skipped, so only the known parts appear in order.
                            String thoroughfare = location.getThoroughfare() == null ? "" : location.getThoroughfare() + " ";
                            String subthoroughfare = location.getSubThoroughfare() == null ? "" : location.getSubThoroughfare() + " ";
                            String postalcode = location.getPostalCode() == null ? "" : location.getPostalCode() + " ";
                            String locality = location.getLocality() == null ? "" : location.getLocality() + " ";
                            String adminarea = location.getAdminArea() == null ? "" : location.getAdminArea() + " ";
                            String country = location.getCountryName() == null ? "" : location.getCountryName() + " ";

                            // Example: if only the locality and the country are known, the result
                            // is those two words, each followed by a space, ending with a trailing
                            // space.
                            final String adress2 = thoroughfare + subthoroughfare + postalcode + locality + adminarea + country;

                            // Views must be changed on the UI thread, so the marker and label
                            // updates are posted back there from the geocoding thread.
                            activity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    tvAdress.setText(adress2);
                                    final GeoPoint startPoint = new GeoPoint(lat, lng);
                                    Marker startMarker = new Marker(map);
                                    startMarker.setPosition(startPoint);
                                    // Anchoring at the horizontal centre and bottom edge puts the
                                    // tip of the pin on the geocoded point.
                                    startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                                    startMarker.setTitle(selectedFirm.getFirmName());
                                    startMarker.setSnippet(adress2);
                                    startMarker.showInfoWindow();
                                    // Clearing the overlays first leaves exactly one marker on the
                                    // map.
                                    map.getOverlays().clear();

                                    startMarker.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_pin_map));
                                    map.getOverlays().add(startMarker);
                                    // Zoom 19 is close street level; the map is then centred on
                                    // the marker and redrawn.
                                    mapController.setZoom(19);
                                    mapController.setCenter(startPoint);
                                    map.invalidate();
                                }
                            });
                        }
                    }
                }).start();

                // Close only dismisses the dialog; a geocoding thread still running can update its
                // views afterwards.
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

    }

    /**
     * Sets each non-empty column's width to fit its longest text, in jxl's unit of 1/256 of a
     * character width.
     */
    public void sheetAutoFitColumns(WritableSheet sheet)
    {
        // Columns are scanned from 0 to getColumns() - 1, the columns that have cells.
        for (int i = 0; i < sheet.getColumns(); i++)
        {
            Cell[] column = sheet.getColumn(i);
            if (column.length != 0)
            {
                // -1 means no non-empty cell has been found; a column whose cells are all empty
                // keeps -1 and its width is left unchanged.
                int wantedWidth = -1;
                for (int j = 0; j < column.length; j++)
                {
                    // The comparison uses the untrimmed length, but the stored width is the
                    // trimmed length, so surrounding spaces can trigger an update without widening
                    // the column.
                    if (column[j].getContents().length() > wantedWidth)
                    {
                        String cellContent = column[j].getContents();
                        if (cellContent != null && !cellContent.isEmpty())
                        {
                            wantedWidth = cellContent.trim().length();
                        }
                    }
                }
                if (-1 != wantedWidth)
                {
                    // Width is capped at 255 characters, the largest width the formula below
                    // accepts; the cap gives 255 * 256 + 100 = 65380.
                    if (wantedWidth > 255)
                    {
                        wantedWidth = 255;
                    }
                    CellView cv = sheet.getColumnView(i);
                    // Example: a longest entry of 14 characters gives 14 * 256 + 100 = 3684, a
                    // 14-character column plus a little padding.
                    cv.setSize(wantedWidth * 256 + 100);
                    sheet.setColumnView(i, cv);
                }
            }
        }
    }

    /**
     * Routes the hardware back button by currentView: filter and detail views return to the list,
     * the form asks before leaving, and on the list, pick modes return to the calling editor.
     */
    public void OnBackPressed()
    {
        if (currentView != null)
        {
            // Back from the filter or the detail view returns to the list and stops there, so a
            // pick-mode branch below does not also leave the list.
            if (currentView.equals("FilterList"))
            {
                ListaFirme();
                return;
            }

            // The form asks before leaving and returns to the list even in edit mode, unlike the
            // form's cancel icon, which returns to the detail view; no later branch matches while
            // currentView is "AddEditFirm".
            if (currentView.equals("AddEditFirm"))
            {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Firme?");
                alertDialog.setCancelable(false);
                alertDialog.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ListaFirme();
                    }
                });
                alertDialog.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alertDialog.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }

            if (currentView.equals("VizualizareFirma") && !selectPunctDeLucru)
            {
                ListaFirme();
                return;
            }

            // While a work point is being picked, back reloads the invoice module in select mode
            // and clears the flag; currentView stays "VizualizareFirma", so none of the list
            // branches below run.
            if (currentView.equals("VizualizareFirma") && selectPunctDeLucru)
            {
                activity.invoices.Load();
                activity.invoices.selectItem = true;
                activity.firms.selectPunctDeLucru = false;
            }
            // On the list, each set pick flag reopens its editor in select mode and is cleared;
            // with no flag set, back does nothing here.
            if (currentView.equals("ListaFirme") && selectFirm)
            {
                activity.invoices.selectItem = true;
                activity.invoices.AddEditInvoice1();
                activity.firms.selectFirm = false;
            }
            if (currentView.equals("ListaFirme") && selectReceiptFirm)
            {
                activity.receipts.selectItem = true;
                activity.receipts.AddEditInvoice1();
                activity.firms.selectReceiptFirm = false;
            }

            if (currentView.equals("ListaFirme") && selectNirFirm)
            {
                activity.nirs.selectItem = true;
                activity.nirs.AddEditInvoice1();
                activity.firms.selectNirFirm = false;
            }
            if (currentView.equals("ListaFirme") && selectPlataFirm)
            {
                activity.plati.selectItem = true;
                activity.plati.AddEditInvoice1();
                activity.firms.selectPlataFirm = false;
            }
            if (currentView.equals("ListaFirme") && selectOperatiuneCasaFirm)
            {
                activity.registruDeCasa.selectItem = false;
                activity.registruDeCasa.AddEditOperatiuneCasa1();
                activity.firms.selectOperatiuneCasaFirm = false;
            }
        }
    }

    /**
     * Builds the filter screen with a search box; Apply filters the list and returns to it, Reset
     * clears the filter, Back returns without applying anything.
     */
    public void FilterFirmsView()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        // Slides in from the end edge, the opposite side from the other screens.
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_filter_firms = (View) activity.getLayoutInflater().inflate(R.layout.dialog_filterfirmslist, null);
        view_filter_firms.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_firms);

        tbxSearch = (EditText) view_filter_firms.findViewById(R.id.tbxSearch);

        ImageView imgBack = view_filter_firms.findViewById(R.id.imgBack);
        ImageView imgSave = view_filter_firms.findViewById(R.id.imgSave);
        ImageView imgReset = view_filter_firms.findViewById(R.id.imgReset);

        // Marks the filter screen so OnBackPressed rebuilds the list from the database.
        currentView = "FilterList";

        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = sp.getString("Theme", "Default");

        if(theme.equals("Default"))
        {
            view_filter_firms.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if(theme.equals("Default1"))
        {
            view_filter_firms.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        // Puts the last applied search text back into the box while a filter is active.
        if (filtreActive)
        {
            tbxSearch.setText(tbxFirmName1);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ListaFirme();
            }
        });

        // Reset marks no filter active and reloads all firms; ListaFirme then inflates a new list
        // and loads all firms again anyway.
        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                filtreActive = false;
                firmsList = db1.GetFirmsList();
                FirmsAdapter fAdapter = new FirmsAdapter(firmsList, activity);
                lstFirms.setHasFixedSize(true);
                lstFirms.setAdapter(fAdapter);
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                lstFirms.setLayoutAnimation(controller);

                ListaFirme();
            }
        });

        // Apply reattaches the existing list view without reloading, then binds the filtered
        // result, so the filter is not overwritten by a full reload.
        imgSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ListaFirme1 does not change currentView, so it stays "FilterList" and a later
                // back press rebuilds the full, unfiltered list.
                ListaFirme1();
                filtreActive = true;
                firmsList = db1.GetFirmsList();
                // GetFirmsListWithFilters receives the full fresh list and the typed text; its
                // result becomes firmsList, so taps and exports now use the filtered firms.
                firmsList = db1.GetFirmsListWithFilters(firmsList, tbxSearch.getText().toString());
                FirmsAdapter fAdapter = new FirmsAdapter(firmsList, activity);
                lstFirms.setHasFixedSize(true);
                lstFirms.setAdapter(fAdapter);
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                lstFirms.setLayoutAnimation(controller);

                // Saved after the list is bound, so reopening the filter screen shows the text
                // that produced the current list.
                tbxFirmName1 = tbxSearch.getText().toString();
            }
        });
    }

    /**
     * Copies a county chosen elsewhere into the form's county field; tbxJudet must already be
     * bound by AddEditFirm, and a null selection leaves the field unchanged.
     */
    public void SelectJudet()
    {
        if (selectedJudet != null)
        {
            tbxJudet.setText(selectedJudet);
        }
    }
}
