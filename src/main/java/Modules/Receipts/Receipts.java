/*
 * Runs every receipt screen inside a host BaseActivity1 by swapping inflated layouts into
 * activity.mainView. The screens are a tabbed list filtered by period, status, document type,
 * series, client and number, a viewer that shows either a generated PDF or a plain field form, a
 * history screen, an add/edit form, a send-by-email form and a logo editor with image picker and
 * cropper. Filter choices are stored in fields such as fromDate, toDate, oricand, cbxStatus1 and
 * tbxNumber1; refreshInvoices passes them to RealmDatabaseHandler, and refreshInvoices1 splits the
 * result into status pages. Load or ListaIncasariPlati normally runs first, since they create db1,
 * utils and the list view that later calls use. The add/edit form writes its invoice allocation
 * rows to Realm as soon as they are added, so cancelling a new receipt deletes them again. The
 * receipt being shown or edited is shared through selectedInvoice and receiptGuid, and currentView
 * records the visible screen for OnBackPressed.
 */
package Modules.Receipts;
import Adapters.CustomPagerAdapter;
import Adapters.PeriodArrayAdapter;
import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.ListItem;
import DataEntities.ModelObject;
import DataEntities.Nir;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;
import DataEntities.Supplier;

import Repository.RealmDatabaseHandler;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.Series2;

import Utils.Utils_2;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.surajsahijwani.pdflibrary.PDFView;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.realm.Realm;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import me.ameriod.lib.pdfviewer.PdfViewerView;

import ru.nikartm.support.ImageBadgeView;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import androidx.core.content.FileProvider;
import com.astuetz.PagerSlidingTabStrip;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import Adapters.ActiveFilterAdapter;
import Adapters.SeriesList1Adapter;
import Adapters.StatusAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import Adapters.ReceiptAdapter;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import java.util.Collections;
import java.util.Comparator;
import DataEntities.Action;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.widget.Toast;
import com.dalrizo.facturafree.MyCustomPrintDocumentAdapter;
import Adapters.ActionsAdapter;
import DataEntities.Settings1;
import android.widget.TabHost;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import java.util.UUID;
import com.google.android.material.snackbar.Snackbar;
import Adapters.SeriesList2Adapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.AdapterView;
import Adapters.JRReceiptDataSourceAdapter;
import PrivaRa.Client2;
import PrivaRa.Firm2;
import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import androidx.core.app.ActivityCompat;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import Adapters.ImageListAdapter;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.Window;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import java.util.Objects;
import Adapters.CustomArrayAdapter;
import DataEntities.Column;

/**
 * Holds the whole receipts module as one stateful object: view references, filter values and the
 * record being viewed or edited are plain fields shared by all methods and listeners, so each
 * screen method rebinds the fields it needs after inflating its layout, and later calls read
 * whatever the last screen left there.
 */
public class Receipts {
    /**
     * Name of the preferences file; each getSharedPreferences call in this class passes the same
     * text as a literal and reads Theme, ReceiptFormat, PdfViewerSetting or CumparatorGuid from
     * it.
     */
    public static final String PREFS_NAME = "LoginStore";
    /**
     * Unfiltered receipts loaded by the filter screen's save handler and passed as the source list
     * to GetReceiptsListWithFilters.
     */
    public ArrayList<Receipt> invoicesList;
    public ArrayList<ListItem> clientsList;
    public ArrayList<String> imagePaths;
    Utils_2 utils;
    /**
     * Filtered receipts sorted newest first; written by refreshInvoices and by the filter save
     * handler, and read by refreshInvoices1 to build the status pages.
     */
    ArrayList<Receipt> invoicesList1;
    /**
     * Receipts of one status page; refreshInvoices1 reassigns it on every loop pass, so after a
     * refresh it holds the rows of the last page built.
     */
    ArrayList<Receipt2> invoicesList11;
    /**
     * Snapshot of the full filtered list, taken while the "Toate" page is built; the Excel export
     * iterates it, so the exported rows match the last refresh and its filters.
     */
    ArrayList<Receipt> invoiceList44;
    /**
     * Allocation rows of the receipt in the add/edit form, reloaded from the database by
     * receiptGuid; the save handler sums their values and FillReprezentandAndValue builds the
     * description text from them.
     */
    public ArrayList<ReceiptInvoice> receiptInvoicesList;
    /**
     * Pages handed to CustomPagerAdapter, one ModelObject per status tab, rebuilt on each
     * refreshInvoices1 call.
     */
    ArrayList<ModelObject> list1;
    /**
     * Names of the active filters ("Perioada", "Serie", "Document", "Client", "Numar", "Status"),
     * rebuilt by the filter save handler; LoadFiltreActive inflates one chip per entry, in this
     * order.
     */
    ArrayList<String> list;
    public TextView tvSelected;
    /**
     * Value read by SelectedStatus and SelectedDocument; each copies it into its own filter, so it
     * carries either a status or a document type depending on which method follows.
     */
    public String selectedStatus;
    String status;
    /**
     * True after the filter screen is saved and false after a reset or a full list rebuild;
     * FilterReceiptsListView uses it to choose between restoring the stored filter values and
     * showing defaults.
     */
    boolean filtreActive;
    String FirmName;

    /**
     * Title of whichever screen was built last; every screen method rebinds it to its own toolbar
     * title.
     */
    TextView tvTitle;
    public ListView lstInvoices;
    /**
     * Series used by the add/edit form for a "Chitanta"; null means none is chosen, which blocks
     * saving that document type.
     */
    public Series selectedSeries;
    ImageButton btnSetLogo;
    Button btnIncaseaza, btnImages, btnSave, btnSearch;
    ImageView tvInvoiceActions, tvStatus2Img;
    ImageView imgMenu, imgDrawerMenu;
    /**
     * Labels of the add/edit form and the viewer, rebound by each screen that uses them.
     */
    TextView tvSeries, tvClient, tvClientFurnizor, tvFactNir, tvStatus, tvFirm, btnSelect, tvReceiptDate;
    /**
     * tvFromDate and tvToDate are the date labels of the filter screen; the range dialogs use
     * local labels of their own.
     */
    TextView tvFilterName, tvFromDate, tvToDate;
    /**
     * Search icon carrying the badge with the number of active filters.
     */
    ImageBadgeView imgSerarch;
    ImageView imgSent, imgSave, imgCancel;
    RadioButton rbtnIncasare, rbtnPlata, rbtnCuFactNir, rbtnFaraFactNir;
    RadioButton rbtnTVAlaincasareDa, rbtnTVAlaincasareNu, rbtnPlatitorTVADa, rbtnPlatitorTVANu;
    Spinner cbxPeriod2;
    ArrayAdapter<String> casaBancaDataAdapter;
    /**
     * Selection flags cleared before every AddEditInvoice call; selectClient turns true when the
     * client field of the form is tapped.
     */
    public boolean selectItem, selectNir, selectInvoice, selectSupplier, selectClient;

    /**
     * Spinners of the add/edit form; cbxDocument gets the form's document-type list in
     * AddEditInvoice.
     */
    Spinner cbxCasaBanca, cbxDocument, cbxDocSeries;
    ArrayAdapter<String> documentDataAdapter;
    boolean filterActive;

    CheckBox chkAttachDocument;
    /**
     * Container of the filter chips on the list screen and the inner row that LoadFiltreActive
     * empties and refills.
     */
    LinearLayout layoutFiltreActive, layoutFiltreActiveList;
    /**
     * emptyView is the empty-state text of the page built last by refreshInvoices1.
     */
    TextView emptyView, tvSpace;


    // RecyclerViews
    RecyclerView lstSeries, lstActiveFilterList, lstActions, lstFacturiNeincasate, lstFacturiIncasate;
    /**
     * Loading dots of the PDF viewer, hidden once the PDF has been handed to a viewer.
     */
    LoadingDots tvLoading1;
    /**
     * Realm instance used for the write transactions in this class; AddEditInvoice and
     * ListaIncasariPlati reassign it from getDefaultInstance, which Realm.init must precede.
     */
    Realm realm;
    /**
     * Database helper; several methods create a fresh one before use, and the rest rely on one
     * created by an earlier screen method.
     */
    RealmDatabaseHandler db1;
    /**
     * Series chosen in the filter chip list; SelectedSeries copies its name into the series
     * filter.
     */
    public Series2 selectedSeries1;
    /**
     * Adapter of the filter screen's period spinner, notified after slot 10 is replaced.
     */
    PeriodArrayAdapter dataAdapter2;
    /**
     * Period choices for the filter screens: eleven entries in which index 10 is "Alta perioada",
     * the slot that custom date ranges overwrite.
     */
    ArrayList<PeriodInfo> periods2;
    /**
     * selectedPeriodInfo1 is the period applied to the list; ultimele12Luni is the default period
     * restored by resets; lunaCurrenta is replaced each time a period list is built.
     */
    PeriodInfo selectedPeriodInfo1, ultimele12Luni, lunaCurrenta;
    /**
     * Period picked in the filter chip list, consumed by SelectedPeriod.
     */
    public PeriodInfo selectedPeriodInfo3;
    public ProgressDialog progressDialog;
    /**
     * Receipt shown in the viewer and edited by the form; most viewer and form code reads it
     * directly, so it must be set before VizFactura1, AddEditInvoice("Edit"), SendEmail or
     * PersonalizeazaChitanta run.
     */
    public Receipt selectedInvoice;
    /**
     * Row picked in a list; VizFactura reloads the matching Receipt by guid into selectedInvoice
     * and then clears this field.
     */
    public Receipt2 selectedInvoice1;
    /**
     * Allocation row that DeleteReceiptInvoice removes.
     */
    public ReceiptInvoice selectedReceiptInvoice1;
    /**
     * Unpaid-invoice row that AddReceiptInvoice copies onto the current receipt.
     */
    public ReceiptInvoice2 selectedReceiptInvoice;

    /**
     * Client of the form; the guid and name hold "-" in Add mode until a client is chosen, and the
     * save handler rejects a guid of "-".
     */
    public String selectedClientName, selectedClientGuid;
    /**
     * Stored filter values passed to GetReceiptsListWithFilters; resets put "Toate" in the three
     * spinner-backed ones.
     */
    String cbxStatus1, cbxDocSeries1, cbxDocument1, cbxIncasarePlata1;
    /**
     * reprezentand is the description text of the receipt in the form, rebuilt from the allocation
     * rows by FillReprezentandAndValue.
     */
    public String currentDialog = "", reprezentand;
    /**
     * Email data of the send form; firmName, firmEmail and clientEmail keep their earlier values
     * when the firm or client lookup in SendEmail finds nothing.
     */
    String clientEmail, firmEmail, firmName, selectedFilter;
    /**
     * Guid of the receipt in the viewer or form; allocation rows are stored under it before the
     * receipt itself exists, and the logo editor saves under it.
     */
    public String receiptGuid;
    /**
     * Guid of the receipt last shown in the PDF viewer.
     */
    String receiptId, seriesName;
    /**
     * Invoice for which the "AddIncasare" mode creates the first allocation row.
     */
    public String InvoiceGuid;
    /**
     * Form mode, one of "Add", "AddIncasare" or "Edit"; set by AddEditInvoice and read by the
     * form's listeners and by the cancel and Back handling.
     */
    String mode = "";
    /**
     * Value of ReceiptFormat, read in VizFactura and passed to the PDF generator by
     * GenerateInvoice.
     */
    String receiptformat;
    /**
     * Open/closed flags of the filter chips: 1 Perioada, 2 Status, 3 Serie, 4 Client, 5 Numar, 6
     * Document; each chip tap flips only its own flag.
     */
    boolean selectedFilter1, selectedFilter2, selectedFilter3, selectedFilter4, selectedFilter5, selectedFilter6;
    /**
     * Document date in the form; the date picker starts from it and the save handler writes it.
     */
    Date invoiceDate;
    /**
     * Document number in the form, taken from the series counter or typed in; SendEmail and the
     * share action also overwrite it with the rounded number of the viewed receipt.
     */
    int invoiceNumber;
    public boolean b = false;
    public Nir selectedNir;
    public Supplier selectedSupplier;
    /**
     * Client chosen for the form; when set, AddEditInvoice1 copies its name and guid and loads its
     * unpaid invoices.
     */
    public Client selectedClient;

    String tbxNumber1, tbxClientSupplierName1;
    public boolean vizRegDeCasaReceipt;
    /**
     * Issuing firm of the form; starts from the firm named in the settings, or from the receipt's
     * firm in Edit mode, and SelectFirm shows its name.
     */
    public Firm selectedFirm;

    /**
     * Period ID handed to GetReceiptsListWithFilters as its last argument; "-" after a reset,
     * otherwise the ID of the period last applied from a chip or the filter screen.
     */
    String oricand = "-";
    /**
     * Cleared before each AddEditInvoice call.
     */
    public Invoice selectedFactura;
    /**
     * currentView names the visible screen for OnBackPressed; datePicker tells the shared
     * range-dialog listener which end of the range, "fromDate" or "toDate", a picked date belongs
     * to.
     */
    String currentView, datePicker;

    DrawerLayout drawerLayout;
    TextView empty_view;
    CardView cardviewItem;
    public Toolbar toolbar;
    FloatingActionButton fab;
    SwipeRefreshLayout refreshView;
    /**
     * Pager of the status tabs, found in ListaIncasariPlati and given a new CustomPagerAdapter on
     * each refreshInvoices1.
     */
    ViewPager viewPager;
    CustomPagerAdapter adapter;
    Context context;

    /**
     * Host activity; every screen is added to its mainView, and it exposes the other modules
     * (invoices, clients, firms, registruDeCasa, settings1) that this class reads and switches to.
     */
    BaseActivity1 activity;

    /**
     * Stores the context and casts it to BaseActivity1, so any other context type throws
     * ClassCastException here; no database or view is set up until Load or a screen method runs.
     */
    public Receipts(Context context) {
        this.context = context;
        activity =(BaseActivity1) context;

            }

    /**
     * Creates the Realm instance, the database helper, the utilities and the progress dialog, then
     * builds the list screen.
     */
    public void Load() {

        // Realm.init has to run before getDefaultInstance; repeating it is how each entry method
        // here obtains an instance.
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        db1 = new RealmDatabaseHandler(activity);

        utils = new Utils_2();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        // Opens the list with the filter values reset by ListaIncasariPlati.
        ListaIncasariPlati();
    }

    /**
     * Returns to the list screen keeping the current filters: the list view inflated by
     * ListaIncasariPlati is reused when it exists, otherwise the full build runs, and in both
     * cases the receipts are reloaded from the database.
     */
    public void ListaIncasariPlati1() {
        // Detaching everything frees the cached list view from its old parent; adding a view that
        // still has a parent throws IllegalStateException.
        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        TransitionManager.beginDelayedTransition(activity.mainView);
        // Build the list view on first use, otherwise reuse the existing one
        if (invoicesList_view == null) ListaIncasariPlati();
        else {
            // The cached view gets fresh match-parent parameters before it is added back.
            invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            activity.mainView.addView(invoicesList_view);

        }
        // The drawer listener below is bound again on every return to the list.
        imgDrawerMenu = (ImageView) invoicesList_view.findViewById(R.id.imgDrawerMenu);
        // Marks the list as visible; OnBackPressed has no branch for this value.
        currentView = "ListaFacturi";
        if (fab != null)
            fab.setVisibility(View.VISIBLE);
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity.drawer.isDrawerOpen(GravityCompat.START))
                    activity.drawer.closeDrawer(GravityCompat.START);
                else activity.drawer.openDrawer(GravityCompat.START);

            }
        });

        // Reloads with the stored filter values, so changes made on other screens, such as a
        // deletion or a save, appear in the pages.
        refreshInvoices();

    }

    /**
     * dialog holds the new-series dialog, dialog3 the custom range dialog and dialog6 the series
     * picker that SelectSeries closes.
     */
    Dialog dialog, dialog3, dialog4, dialog5, dialog6;
    /**
     * Inflated screens; invoicesList_view is cached and reused by ListaIncasariPlati1, the others
     * are replaced each time their screen opens.
     */
    View addInvoice_View, invoicesList_view, invoiceDetail_view, pers_chitanta, view_crop_image, viewinvoiceslist1, viewviwinvoice, filtruListItem, view_filter_invoices, view_sendemail;
    EditText tbxNumber, tbxPhone, tbxValue, tbxReceiptValue, tbxTo, tbxFrom, tbxDateAditionale, tbxEmail, tbxDenumireSediu, tbxNrRegCom, tbxTipSediu;
    EditText tbxJudet, tbxCif, tbxCapitalSocial, tbxLocalitate, tbxBanca, tbxClientNumber, tbxIban, tbxSwift, tbxIntocmitor, tbxFax, tbxReprezentand, tbxWeb, tbxMessage, tbxSubject;
    EditText tbxAdresa, tbxFirmName, tbxSearch;
    CropImageView cropImageView;

     /**
      * Two PDF widgets; the PdfViewerSetting preference decides which one VizFactura1 fills and
      * shows.
      */
     PDFView pdfViewer;
    PdfViewerView pdfViewer1;
    Button btnSearch1;
    /**
     * Query range of the list; set from the chosen period or picked in the range dialogs and date
     * labels.
     */
    Date fromDate, toDate;
    /**
     * Parts of the last picked date; all three stay zero until a picker or the form's date label
     * sets them.
     */
    int year, month, day;
    String price = "";
    float receiptValue;
    /**
     * Same value as the literal 2101 used in the permission requests and handled by
     * onRequestPermissionsResult.
     */
    final int REQUEST_WRITE_STORAGE2 = 2101;
    /**
     * Set to 4 while a logo pick is in progress and back to 0 after the crop is saved.
     */
    int imageRequestCode = 0;
    /**
     * file is the report.pdf loaded in the viewer; file1 is the named copy used for opening,
     * sharing and email.
     */
    File file, file1;
    /**
     * dirPath is the reports folder used by the logo editor.
     */
    String dirPath, pdfPath;


    /**
     * Builds the list screen from scratch: inflates the layout, binds the toolbar, chip and search
     * widgets, applies the theme, clears the return flags of other modules, resets every filter to
     * its default with the last 12 months as period, loads the pages and wires the menu, search
     * and add buttons.
     */
    public void ListaIncasariPlati() {

        // Recreated here so the list also works when this method is entered without Load.
        db1 = new RealmDatabaseHandler(activity);
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();

        utils = new Utils_2();

        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        TransitionManager.beginDelayedTransition(activity.mainView);
        // Inflated without a parent, so the layout's root parameters are dropped and match-parent
        // parameters are set by hand just below.
        invoicesList_view = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist, null);

        invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        activity.mainView.addView(invoicesList_view);

        viewPager = (ViewPager) invoicesList_view.findViewById(R.id.viewpager);

        toolbar = (Toolbar) invoicesList_view.findViewById(R.id.toolbar);

        imgDrawerMenu = (ImageView) invoicesList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = (TextView) invoicesList_view.findViewById(R.id.tvTitle);
        imgMenu = (ImageView) invoicesList_view.findViewById(R.id.imgMenu);
        imgSerarch = (ImageBadgeView) invoicesList_view.findViewById(R.id.imgSerarch);

        fab = (FloatingActionButton) invoicesList_view.findViewById(R.id.fab);

        // The drawer layout belongs to the activity, not to the inflated list view.
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);
        toolbar = (Toolbar) invoicesList_view.findViewById(R.id.toolbar);
        // Tab strip above the pager; themed here and attached to the pager in refreshInvoices1.
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);


        //ACTIVE FILTERS
        layoutFiltreActive = (LinearLayout) invoicesList_view.findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = (LinearLayout) invoicesList_view.findViewById(R.id.layoutFiltreActiveList);
        // Shared list under the chips that shows the series, status, document or period choices of
        // the chip that was tapped.
        lstActiveFilterList = (RecyclerView) invoicesList_view.findViewById(R.id.lstActiveFilterList);
        // Single text field reused by the Client and Numar chips; its hint and text switch with
        // the chip.
        tbxClientNumber = (EditText) invoicesList_view.findViewById(R.id.tbxClientNumber);
        btnSearch1 = (Button) invoicesList_view.findViewById(R.id.btnSearch1);
        tvFilterName = (TextView) invoicesList_view.findViewById(R.id.tvFilterName);
        // Applies the text typed under a Client or Numar chip: hides the editor, stores the text
        // in the filter that selectedFilter names, rebuilds the chips and reloads the list;
        // selectedFilter comes from the last chip tap.
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                if (selectedFilter.equals("Client")) {
                    tbxClientSupplierName1 = tbxClientNumber.getText().toString();
                }
                if (selectedFilter.equals("Numar")) {
                    tbxNumber1 = tbxClientNumber.getText().toString();
                }
                LoadFiltreActive();

                refreshInvoices();
            }
        });

        //APPLY CURRENT THEME
        SharedPreferences prefs1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        // Only "Default" and "Default1" recolor the title, toolbar, add button and tabs; any other
        // stored theme keeps the colors from the layout.
        String theme = prefs1.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
            tabStrip.setBackgroundColor(Color.parseColor("#18A689"));
        }

        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
            tabStrip.setBackgroundColor(Color.parseColor("#18A689"));
        }

        // The badge shows the number of active filters; it is hidden here, and the filter save
        // handler turns it on with the count.
        imgSerarch.setBadgeOvalAfterFirst(true).setBadgeTextSize(11).setBadgePosition(3).setBadgeTextStyle(Typeface.NORMAL).setBadgePadding(0);


        imgSerarch.setShowCounter(false);


        // These flags make the viewer's Back button return to another module; clearing them here
        // makes Back from a receipt opened in this list return to this list.
        activity.invoices.retainInvoiceDetailView = false;
        activity.registruDeCasa.vizRegDeCasaReceipt = false;
        activity.clients.soldClientViewInvoiceReceipt = false;

        tvTitle.setText("Incasari");

        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
        }

        currentView = "ListaFacturi";

        // A full rebuild drops the filter screen's saved state, matching the defaults set below.
        filtreActive = false;


        // Format of the period labels shown in the chips and spinners.
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");

        // start of today
        Date toDate44 = new Date();
        toDate44.setHours(0);
        toDate44.setMinutes(0);
        toDate44.setSeconds(0);

        // end of today
        Date fromDate44 = new Date();
        fromDate44.setHours(23);
        fromDate44.setMinutes(59);
        fromDate44.setSeconds(59);

        // First day of the current month at 00:00:00, the start of the "Luna currenta" period.
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.DATE, 1);
        Date startDateLunaCurenta = c1.getTime();
        startDateLunaCurenta.setHours(0);
        startDateLunaCurenta.setMinutes(0);
        startDateLunaCurenta.setSeconds(0);


        // Last day of the current month at 23:59:59; getActualMaximum gives 28 to 31 as the month
        // requires.
        c1 = Calendar.getInstance();
        c1.set(Calendar.DATE, c1.getActualMaximum(Calendar.DATE));
        c1.set(Calendar.HOUR_OF_DAY, 23);
        c1.set(Calendar.MINUTE, 59);
        c1.set(Calendar.SECOND, 59);
        Date sfarsitLunaCurenta = c1.getTime();

        // Same day one year earlier at 00:00:00, the start of the default "Ultimele 12 luni"
        // period, which ends at the end of today.
        c1 = Calendar.getInstance();
        c1.add(Calendar.YEAR, -1);
        Date sfarsitLunaCurenta2 = c1.getTime();
        sfarsitLunaCurenta2.setHours(0);
        sfarsitLunaCurenta2.setMinutes(0);
        sfarsitLunaCurenta2.setSeconds(0);


        // The current-month period is built for reference; the list opens on the 12-month period
        // chosen below.
        lunaCurrenta = new PeriodInfo();
        lunaCurrenta.setID("lunaCurentaListaFacturi");
        lunaCurrenta.setText("Luna currenta");
        lunaCurrenta.setPeriod(sdf2.format(startDateLunaCurenta) + " - " + sdf2.format(sfarsitLunaCurenta));
        lunaCurrenta.setFromDate(startDateLunaCurenta);
        lunaCurrenta.setToDate(sfarsitLunaCurenta);

        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf2.format(sfarsitLunaCurenta2) + " - " + sdf2.format(toDate44));
        ultimele12Luni.setFromDate(sfarsitLunaCurenta2);
        ultimele12Luni.setToDate(fromDate44);

        // Default period; its bounds become the query dates that refreshInvoices uses.
        selectedPeriodInfo1 = ultimele12Luni;
        fromDate = selectedPeriodInfo1.getFromDate();
        toDate = selectedPeriodInfo1.getToDate();

        // Neutral filter values: empty texts, "Toate" for the spinner-backed filters and "-" for
        // the period ID.
        tbxClientSupplierName1 = "";
        tbxNumber1 = "";
        cbxStatus1 = "Toate";
        cbxDocSeries1 = "Toate";
        cbxDocument1 = "Toate";
        oricand = "-";

        // Loads the pages before the listeners below are attached; the refresh does not depend on
        // them.
        refreshInvoices();


        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                    activity.drawer.closeDrawer(GravityCompat.START);
                } else {
                    activity.drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        // The shared main menu is inflated and every item except the Excel export is hidden.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                //inflating menu from xml resource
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
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {


                        // Writes the receipts currently loaded with the active filters to an .xls
                        // file with jxl and offers it to another app.
                        if (item.getItemId() == R.id.action_exportexcel) {
                            try {

                                // Fixed name in the app's private files directory, so each export
                                // replaces the previous file.
                                File excelFile = new File(activity.getFilesDir(), "Lista_Incasari.xls");
                                WorkbookSettings ws = new WorkbookSettings();
                                ws.setLocale(new Locale("en", "EN"));


                                // Label(column, row, text) below uses zero-based positions: title
                                // in row 1, report time in row 3, period in row 5, headers in row
                                // 7 and data from row 8.
                                WritableWorkbook workbook = Workbook.createWorkbook(excelFile, ws);

                                WritableSheet sheet = workbook.createSheet("Lista Incasari", 0);


                                Label labelRaport = new Label(0, 1, "Lista incasari");
                                sheet.addCell(labelRaport);


                                SimpleDateFormat formatDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                String currentDateTimeString = formatDateTime.format(new Date());
                                Label labelImpreunaCuFommaticIn = new Label(0, 3, "Data Raport: ");
                                sheet.addCell(labelImpreunaCuFommaticIn);
                                Label labelImpreunaCuFommaticIn1 = new Label(1, 3, currentDateTimeString);
                                sheet.addCell(labelImpreunaCuFommaticIn1);


                                // Sum of the Valoare column, printed under the data.
                                float total = 0;

                                SimpleDateFormat sdFDate = new SimpleDateFormat("dd/MM/yyyy");
                                Label labelFrom = new Label(0, 5, "Perioada: ");
                                sheet.addCell(labelFrom);
                                Label labelFromDate = new Label(1, 5, sdFDate.format(fromDate) + " - ");
                                sheet.addCell(labelFromDate);
                                Label labelToDate = new Label(2, 5, sdFDate.format(toDate));
                                sheet.addCell(labelToDate);

                                // Header row index; each receipt goes to row j + 1 and then j
                                // advances, so after the loop j is the row of the last receipt.
                                int j = 7;


                                Label x1 = new Label(0, j, "Client");
                                sheet.addCell(x1);
                                Label x3 = new Label(1, j, "Document");
                                sheet.addCell(x3);
                                Label x2 = new Label(2, j, "Serie si Nr");
                                sheet.addCell(x2);
                                Label x4 = new Label(3, j, "Data");
                                sheet.addCell(x4);
                                Label x5 = new Label(4, j, "Valoare");
                                sheet.addCell(x5);
                                Label x6 = new Label(5, j, "Status");
                                sheet.addCell(x6);

                                for (Receipt inv : invoiceList44) {
                                    String docNumber = "";
                                    // Only a "Chitanta" shows its series before the number; other
                                    // types show the number alone.
                                    if (inv.getTipDocument().equals("Chitanta")) {
                                        docNumber = inv.getSeries().getSeriesName() + " " + inv.getDocumentNumber() + "";
                                    } else {
                                        docNumber = inv.getDocumentNumber() + "";
                                    }

                                    Label l0 = new Label(0, j + 1, inv.getClientName());
                                    sheet.addCell(l0);

                                    Label l04 = new Label(1, j + 1, inv.getTipDocument());
                                    sheet.addCell(l04);


                                    l0 = new Label(2, j + 1, docNumber + "");
                                    sheet.addCell(l0);

                                    SimpleDateFormat sdFDate1 = new SimpleDateFormat("dd-MM-yyyy");
                                    String dateTime = sdFDate1.format(inv.getDate());
                                    Label l1 = new Label(3, j + 1, dateTime);
                                    sheet.addCell(l1);

                                    // The value is turned into text and passed through
                                    // utils.formatNumber, so the cell holds formatted text rather
                                    // than a number.
                                    Label l2 = new Label(4, j + 1, utils.formatNumber(String.valueOf(inv.getValue())));
                                    sheet.addCell(l2);

                                    Label l5 = new Label(5, j + 1, inv.getStatus());
                                    sheet.addCell(l5);


                                    // Every receipt in the list counts in the total, whatever its
                                    // status.
                                    total += inv.getValue();
                                    j++;
                                }

                                // With two receipts worth 100 and 250.5, data sit in rows 8 and 9,
                                // j ends at 9, row 10 gets these empty cells, and row 11 gets
                                // "Total: " with 350.5 formatted.
                                Label l6 = new Label(0, j + 1, "");
                                sheet.addCell(l6);
                                l6 = new Label(1, j + 1, "");
                                sheet.addCell(l6);
                                l6 = new Label(2, j + 1, "");
                                sheet.addCell(l6);
                                l6 = new Label(3, j + 1, "");
                                sheet.addCell(l6);
                                l6 = new Label(4, j + 1, "");
                                sheet.addCell(l6);

                                l6 = new Label(0, j + 2, "");
                                sheet.addCell(l6);
                                l6 = new Label(1, j + 2, "");
                                sheet.addCell(l6);
                                l6 = new Label(2, j + 2, "");
                                sheet.addCell(l6);
                                l6 = new Label(3, j + 2, "Total: ");
                                sheet.addCell(l6);
                                l6 = new Label(4, j + 2, utils.formatNumber(String.valueOf(total)));
                                sheet.addCell(l6);


                                // write then close commits the workbook; the file is complete only
                                // after close.
                                workbook.write();
                                workbook.close();


                                Intent viewFile = new Intent(Intent.ACTION_VIEW);
                                // The authority is the package name plus ".provider", which has to
                                // match a FileProvider declared in the manifest, otherwise
                                // getUriForFile throws.
                                Uri path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", excelFile);
                                viewFile.setDataAndType(path, "application/vnd.ms-excel");
                                viewFile.putExtra(Intent.EXTRA_STREAM, path);
                                // Lets the chosen app read the private file through the content
                                // URI.
                                viewFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(viewFile, "Deschide Excel..."));


                            } catch (Exception ex) {

                                // A failure anywhere in the export is only printed; the user gets
                                // no message and the click is still reported as handled.
                                ex.printStackTrace();

                            }

                        }

                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });

        // The search icon opens the full filter screen.
        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterReceiptsListView();
            }
        });


        // Clears the selection state left by earlier forms so the form opens empty in Add mode.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
     * Applies the series chosen in the chip list: hides the list, stores selectedSeries1's name as
     * the series filter, rebuilds the chips and reloads; selectedSeries1 must be set before the
     * call.
     */
    public void SelectedSeries() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        cbxDocSeries1 = selectedSeries1.getSeriesName();

        LoadFiltreActive();

        refreshInvoices();

    }


    /**
     * Applies a document-type choice from the chip list; the type is read from selectedStatus, the
     * same field SelectedStatus uses.
     */
    public void SelectedDocument() {

        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        String status = selectedStatus;

        cbxDocument1 = status;

        LoadFiltreActive();

        refreshInvoices();

    }


    /**
     * Applies a status choice from the chip list, stored in cbxStatus1 before the chips and the
     * list are rebuilt.
     */
    public void SelectedStatus() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        String status = selectedStatus;
        cbxStatus1 = status;

        LoadFiltreActive();

        refreshInvoices();

    }


    /**
     * Applies a period from the chip list. "Alta perioada" opens a dialog for both ends and
     * applies the range on Ok; any other choice applies at once, with "Oricand" setting both query
     * dates to now and the choice's ID going into oricand.
     */
    public void SelectedPeriod() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        if (selectedPeriodInfo3.getText().equals("Alta perioada")) {
            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");

            // The dialog spans the screen width.
            dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
            final TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            final TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);

            // Both labels start from the range currently in use.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String fromDated = sdf.format(fromDate);
            tvFromDate.setText(fromDated + "");
            String toDateD = sdf.format(toDate);
            tvToDate.setText(toDateD + "");

            // One listener serves both date labels; the datePicker field, set by the label that
            // was tapped, decides which end it writes.
            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                    if (datePicker.equals("fromDate")) {
                        Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        calendar.set(Calendar.HOUR, 0); // set hour to midnight
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        fromDate = calendar.getTime();

                        String fromDate1 = sdf.format(fromDate);
                        tvFromDate.setText(fromDate1 + "");
                    }

                    if (datePicker.equals("toDate")) {
                        Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        calendar.set(Calendar.HOUR, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        toDate = calendar.getTime();

                        String toDate1 = sdf.format(toDate);
                        tvToDate.setText(toDate1 + "");
                    }
                }
            };

            // Marks the start as the target before opening the picker on the current start date.
            tvFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePicker = "fromDate";


                    Calendar cal = Calendar.getInstance();
                    cal.setTime(fromDate);

                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH); // Note: zero based!
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpDialog = new DatePickerDialog(activity, date, year, month, day);
                    dpDialog.show();


                }
            });

            // Marks the end as the target and opens the picker on the current end date.
            tvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePicker = "toDate";

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(toDate);

                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH); // Note: zero based!
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpDialog = new DatePickerDialog(activity, date, year, month, day);
                    dpDialog.show();

                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();

                }
            });

            // Dismisses, then replaces slot 10 of periods2 with the picked range and applies it.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();


                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                    PeriodInfo endDate = new PeriodInfo();
                    endDate.setID("altaPerioadaListaFacturi");
                    endDate.setText("Alta perioada");
                    endDate.setPeriod(sdf2.format(fromDate) + " - " + sdf2.format(toDate));
                    endDate.setFromDate(fromDate);
                    endDate.setToDate(toDate);
                    // Index 10 holds "Alta perioada": the list is Oricand, Azi, Ieri, two weeks,
                    // two months, current year, 30 days, 12 months, then the custom range.
                    periods2.set(10, endDate);

                    selectedPeriodInfo3 = endDate;

                    // The chips read selectedPeriodInfo1, so the custom chip shows the picked
                    // dates.
                    selectedPeriodInfo1 = selectedPeriodInfo3;

                    LoadFiltreActive();

                    refreshInvoices();


                }
            });


            dialog3.show();

        } else {
            // Stores the period ID that GetReceiptsListWithFilters receives.
            oricand = selectedPeriodInfo3.getID();
            selectedPeriodInfo1 = selectedPeriodInfo3;
            // The "Oricand" entry is built without dates, so both query dates are set to now
            // instead of being copied from it.
            if (selectedPeriodInfo1.getID().equals("Oricand")) {
                fromDate = new Date();
                toDate = new Date();
            } else {
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
            }

            LoadFiltreActive();

            refreshInvoices();

        }

    }


    /**
     * Rebuilds the chip row from list: one chip per active filter, labelled with the filter name
     * and its stored value, and tagged with the name so a tap knows which editor or choice list to
     * toggle; list must already hold the names, which the filter save handler builds.
     */
    public void LoadFiltreActive() {
        layoutFiltreActive.setVisibility(View.VISIBLE);
        layoutFiltreActiveList.removeAllViews();

        for (String i : list) {
            // Each chip is added to the row before its texts are set; its views are looked up
            // inside that chip only.
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item, null);
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutFiltreActiveList.addView(filtruListItem);

            TextView tvNumeFiltru = filtruListItem.findViewById(R.id.tvNumeFiltru);
            TextView tvCodFiltru = filtruListItem.findViewById(R.id.tvValue);
            cardviewItem = filtruListItem.findViewById(R.id.cardviewItem);
            cardviewItem.setTag(i);

            // The period chip shows only its value, without the "Perioada: " prefix.
            if(!i.equals("Perioada"))
            {
                tvNumeFiltru.setText(i + ": ");
            }

            if(i.equals("Perioada"))
            {
                // A custom range shows its dates; a named period shows its name.
                if (selectedPeriodInfo1.getText().equals("Alta perioada")){
                    tvCodFiltru.setText(selectedPeriodInfo1.getPeriod());
                }
                else {
                    tvCodFiltru.setText(selectedPeriodInfo1.getText());
                }
            }
            if(i.equals("Document"))
            {
                tvCodFiltru.setText(cbxDocument1);
            }
            if(i.equals("Serie"))
            {
                tvCodFiltru.setText(cbxDocSeries1);
            }
            if(i.equals("Client"))
            {
                tvCodFiltru.setText(tbxClientSupplierName1);
            }
            if(i.equals("Numar"))
            {
                tvCodFiltru.setText(tbxNumber1);
            }
            if(i.equals("Status"))
            {
                tvCodFiltru.setText(cbxStatus1);
            }

            // Each click on a chip toggles the editor or picker list of that filter
            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedFilter = v.getTag().toString();
                    tvFilterName.setText(selectedFilter);
                    // Client and Numar share one text field; it is filled with that filter's
                    // stored value and shown or hidden by that chip's own flag.
                    if(selectedFilter.equals("Client")){
                        tbxClientNumber.setHint("Client");
                        tbxClientNumber.setText(tbxClientSupplierName1);

                        if(!selectedFilter4)
                        {
                            selectedFilter4 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter4 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                    }

                    if(selectedFilter.equals("Numar")){
                        tbxClientNumber.setHint("Numar");
                        tbxClientNumber.setText(tbxNumber1);

                        if(!selectedFilter5)
                        {
                            selectedFilter5 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter5 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                    }
                    // List-based chips show the shared list instead of the text field, and they
                    // reload its choices on every tap, including the tap that closes it.
                    if (selectedFilter.equals("Serie")) {
                        if(!selectedFilter3)
                        {
                            selectedFilter3 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter3 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        // Series choices: a "Toate" entry with guid "-" first, then every series
                        // stored for "Chitanta".
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        ArrayList<Series2> series = new ArrayList<>();
                        ArrayList<Series2> receiptSeries = db1.getDocumentSeries("Chitanta");
                        Series2 series2 = new Series2();
                        series2.setSeriesName("Toate");
                        series2.setGuid("-");
                        series.add(series2);
                        for (Series2 s: receiptSeries) {
                            series.add(s);
                        }
                        // The adapter gets "receipt" as its context string; what happens when an
                        // entry is picked is inside SeriesList1Adapter.
                        SeriesList1Adapter seriesList1Adapter = new SeriesList1Adapter(series, activity, "receipt");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(seriesList1Adapter);
                    }

                    if (selectedFilter.equals("Status")) {
                        if(!selectedFilter2)
                        {
                            selectedFilter2 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter2 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        // Status choices; the adapter gets the "status" tag, and the document list
                        // below uses the same adapter with "document".
                        ArrayList<String> values = new ArrayList<>();
                        values.add("Toate");
                        values.add("Emisa");
                        values.add("Anulata");
                        StatusAdapter statusList0Adapter = new StatusAdapter(values, activity, "receipt", "status");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(statusList0Adapter);
                    }

                    if (selectedFilter.equals("Document")) {
                        if(!selectedFilter6)
                        {
                            selectedFilter6 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter6 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        // Same document types as the form's spinner, preceded by "Toate".
                        ArrayList<String> values = new ArrayList<>();
                        values.add("Toate");
                        values.add("Bilet la ordin");
                        values.add("Bon fiscal");
                        values.add("Cec");
                        values.add("Card online");
                        values.add("Mandat postal");
                        values.add("Chitanta");
                        values.add("Ordin de plata");
                        values.add("Extras de cont");
                        values.add("Ramburs");
                        values.add("Card");
                        values.add("Compensare");
                        values.add("Stornare");
                        values.add("Alta incasare");
                        StatusAdapter statusList0Adapter = new StatusAdapter(values, activity, "receipt", "document");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(statusList0Adapter);
                    }
                    // The period list is rebuilt on each tap, replacing periods2 and lunaCurrenta.
                    if(selectedFilter.equals("Perioada"))
                    {
                        if(!selectedFilter1)
                        {
                            selectedFilter1 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter1 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        // Building the choices on each tap keeps them in step with today's date.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);

                        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        final Calendar calendar = Calendar.getInstance();
                        final Calendar calendar2 = Calendar.getInstance();
                        final Calendar calendar3 = Calendar.getInstance();
                        final Calendar calendar4 = Calendar.getInstance();
                        final Calendar calendar5 = Calendar.getInstance();
                        final Calendar calendar6 = Calendar.getInstance();
                        final Calendar calendar7 = Calendar.getInstance();
                        final Calendar calendar8 = Calendar.getInstance();
                        final Calendar calendar9 = Calendar.getInstance();
                        final Calendar calendar10 = Calendar.getInstance();
                        final Calendar calendar11 = Calendar.getInstance();

                        // today and todayFinal bound the current day; several periods end at
                        // todayFinal.
                        Date today = new Date();
                        today.setHours(0);
                        today.setMinutes(0);
                        today.setSeconds(0);
                        Date todayFinal = new Date();
                        todayFinal.setHours(23);
                        todayFinal.setMinutes(59);
                        todayFinal.setSeconds(59);
                        calendar.clear();
                        calendar.setTime(today);

                        // Yesterday is counted from today's midnight; getTime returns a new Date
                        // on each call, so yestarday and yesterdayFinal are separate objects and
                        // their setHours calls do not affect each other.
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        Date yestarday = calendar.getTime();
                        yestarday.setHours(0);
                        yestarday.setMinutes(0);
                        yestarday.setSeconds(0);
                        Date yesterdayFinal = calendar.getTime();
                        yesterdayFinal.setHours(23);
                        yesterdayFinal.setMinutes(59);
                        yesterdayFinal.setSeconds(59);

                        // Start of the current week; getFirstDayOfWeek depends on the default
                        // locale, so it may be Sunday or Monday.
                        calendar2.set(Calendar.DAY_OF_WEEK, calendar2.getFirstDayOfWeek());
                        Date week = calendar2.getTime();
                        week.setHours(0);
                        week.setMinutes(0);
                        week.setSeconds(0);



                        // Start of the previous week: the current week's start minus one week.
                        calendar3.set(Calendar.DAY_OF_WEEK, calendar3.getFirstDayOfWeek());
                        calendar3.add(Calendar.WEEK_OF_YEAR, -1);
                        Date prewWeek = calendar3.getTime();
                        prewWeek.setHours(0);
                        prewWeek.setMinutes(0);
                        prewWeek.setSeconds(0);

                        // End of the previous week: its start plus six days, at 23:59:59.
                        calendar4.set(Calendar.DAY_OF_WEEK, calendar4.getFirstDayOfWeek());
                        calendar4.add(Calendar.WEEK_OF_YEAR, -1);
                        calendar4.add(Calendar.DAY_OF_MONTH, +6);
                        Date lastDayPrewWeek = calendar4.getTime();
                        lastDayPrewWeek.setHours(23);
                        lastDayPrewWeek.setMinutes(59);
                        lastDayPrewWeek.setSeconds(59);

                        // previousMonth holds the first day of the current month, used as the
                        // start of "Luna currenta".
                        calendar5.set(Calendar.DAY_OF_MONTH, 1);
                        Date previousMonth = calendar5.getTime();
                        previousMonth.setHours(0);
                        previousMonth.setMinutes(0);
                        previousMonth.setSeconds(0);

                        // First day of the previous month, the start of "Luna trecuta".
                        calendar6.set(Calendar.DAY_OF_MONTH, 1);
                        calendar6.add(Calendar.MONTH, -1);
                        Date previousPreviousMonth = calendar6.getTime();
                        previousPreviousMonth.setHours(0);
                        previousPreviousMonth.setMinutes(0);
                        previousPreviousMonth.setSeconds(0);

                        // Last day of the previous month: add first clamps the day, then the day
                        // is set to that month's maximum; from the 31st, stepping back into a
                        // 30-day month lands on the 30th, which is already its last day.
                        calendar7.add(Calendar.MONTH, -1);
                        calendar7.set(Calendar.DAY_OF_MONTH, calendar7.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date lastDayPrewMonth = calendar7.getTime();
                        lastDayPrewMonth.setHours(23);
                        lastDayPrewMonth.setMinutes(59);
                        lastDayPrewMonth.setSeconds(59);

                        // Same day one year back, the start of "Ultimele 12 luni".
                        calendar8.add(Calendar.YEAR, -1);
                        Date previousYear = calendar8.getTime();
                        previousYear.setHours(0);
                        previousYear.setMinutes(0);
                        previousYear.setSeconds(0);

                        // First day of the current year, the start of "Anul current".
                        calendar9.set(Calendar.DAY_OF_YEAR, 1);
                        Date currentYear = calendar9.getTime();
                        currentYear.setHours(0);
                        currentYear.setMinutes(0);
                        currentYear.setSeconds(0);

                        // Back one month then forward one day; from the 15th of a month this gives
                        // the 16th of the previous month.
                        calendar10.add(Calendar.MONTH, -1);
                        calendar10.add(Calendar.DAY_OF_MONTH, 1);
                        Date Ultimele30Days = calendar10.getTime();
                        Ultimele30Days.setHours(0);
                        Ultimele30Days.setMinutes(0);
                        Ultimele30Days.setSeconds(0);

                        // Last day of the current month at 23:59:59, the end of "Luna currenta".
                        calendar11.set(Calendar.DAY_OF_MONTH, calendar11.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendar11.set(Calendar.HOUR_OF_DAY, 23);
                        calendar11.set(Calendar.MINUTE, 59);
                        calendar11.set(Calendar.SECOND, 59);

                        periods2 = new ArrayList<>();

                        // Oricand gets an ID and texts but no dates.
                        PeriodInfo info0 = new PeriodInfo();
                        info0.setID("Oricand");
                        info0.setText("Oricand");
                        info0.setPeriod("Oricand");
                        periods2.add(info0);

                        PeriodInfo info1 = new PeriodInfo();
                        info1.setID("aziListaFacturi");
                        info1.setText("Azi");
                        info1.setPeriod(dateFormat.format(today));
                        info1.setFromDate(today);
                        info1.setToDate(todayFinal);
                        periods2.add(info1);

                        PeriodInfo info2 = new PeriodInfo();
                        info2.setID("ieriListaFacturi");
                        info2.setText("Ieri");
                        info2.setPeriod(dateFormat.format(yestarday));
                        info2.setFromDate(yestarday);
                        info2.setToDate(yesterdayFinal);
                        periods2.add(info2);

                        PeriodInfo info3 = new PeriodInfo();
                        info3.setID("saptamanaCurentaListaFacturi");
                        info3.setText("Saptamana curenta");
                        info3.setPeriod(dateFormat.format(week) + " - " + dateFormat.format(today));
                        info3.setFromDate(week);
                        info3.setToDate(todayFinal);
                        periods2.add(info3);

                        PeriodInfo info4 = new PeriodInfo();
                        info4.setID("saptamanaTrecutaListaFacturi");
                        info4.setText("Saptamana trecuta");
                        info4.setPeriod(dateFormat.format(prewWeek) + " - " + dateFormat.format(lastDayPrewWeek));
                        info4.setFromDate(prewWeek);
                        info4.setToDate(lastDayPrewWeek);
                        periods2.add(info4);

                        // The lunaCurrenta field is replaced by the entry built here.
                        lunaCurrenta = new PeriodInfo();
                        lunaCurrenta.setID("lunaCurentaListaFacturi");
                        lunaCurrenta.setText("Luna currenta");
                        lunaCurrenta.setPeriod(dateFormat.format(previousMonth) + " - " + dateFormat.format(calendar11.getTime()));
                        lunaCurrenta.setFromDate(previousMonth);
                        lunaCurrenta.setToDate(calendar11.getTime());
                        periods2.add(lunaCurrenta);

                        PeriodInfo info6 = new PeriodInfo();
                        info6.setID("lunaTrecutaListaFacturi");
                        info6.setText("Luna trecuta");
                        info6.setPeriod(dateFormat.format(previousPreviousMonth) + " - " + dateFormat.format(lastDayPrewMonth));
                        info6.setFromDate(previousPreviousMonth);
                        info6.setToDate(lastDayPrewMonth);
                        periods2.add(info6);

                        PeriodInfo info7 = new PeriodInfo();
                        info7.setID("anulCurentListaFacturi");
                        info7.setText("Anul current");
                        info7.setPeriod(dateFormat.format(currentYear) + " - " + dateFormat.format(today));
                        info7.setFromDate(currentYear);
                        info7.setToDate(todayFinal);
                        periods2.add(info7);

                        PeriodInfo info8 = new PeriodInfo();
                        info8.setID("ultimele30ZileListaFacturi");
                        info8.setText("Ultimele 30 zile");
                        info8.setPeriod(dateFormat.format(Ultimele30Days) + " - " + dateFormat.format(today));
                        info8.setFromDate(Ultimele30Days);
                        info8.setToDate(todayFinal);
                        periods2.add(info8);

                        PeriodInfo info9 = new PeriodInfo();
                        info9.setID("ultimele12LuniListaFacturi");
                        info9.setText("Ultimele 12 luni");
                        info9.setPeriod(dateFormat.format(previousYear) + " - " + dateFormat.format(today));
                        info9.setFromDate(previousYear);
                        info9.setToDate(todayFinal);
                        periods2.add(info9);

                        // The custom entry shows the range currently in use as its text, while its
                        // stored dates run from the first of this month to the end of today;
                        // SelectedPeriod opens the range dialog from fromDate and toDate, not from
                        // this entry's dates.
                        SimpleDateFormat format =new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo info5 = new PeriodInfo();
                        info5.setID("altaPerioadaListaFacturi");
                        info5.setText("Alta perioada");
                        info5.setPeriod(format.format(fromDate) + " - " + format.format(toDate));
                        info5.setFromDate(previousMonth);
                        info5.setToDate(todayFinal);
                        periods2.add(info5);

                        // ActiveFilterAdapter shows periods2; what a tap does is decided inside
                        // that adapter.
                        ActiveFilterAdapter activeFilterAdapter = new ActiveFilterAdapter(periods2, activity, "receipt");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(activeFilterAdapter);

                    }
                }
            });
        }
    }


    /**
     * Builds the three pager pages "Toate", "Emise" and "Anulate" from invoicesList1: for each,
     * inflates a page, asks the database helper for the rows of that status, binds a
     * ReceiptAdapter, shows the total and toggles the empty view; lstInvoices, emptyView and
     * refreshView are reassigned per page, so afterwards they refer to the "Anulate" page.
     */
    public void refreshInvoices1() {
        list1 = new ArrayList<ModelObject>();
        ArrayList<String> itemsList = new ArrayList<String>();
        itemsList.add("Toate");
        itemsList.add("Emise");
        itemsList.add("Anulate");

        // One tab per status
        for (String item : itemsList) {
            viewinvoiceslist1 = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist1, null, false);
            viewinvoiceslist1.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            // The page object carries its view and tab title for CustomPagerAdapter.
            ModelObject modelObject = new ModelObject(viewinvoiceslist1, item);
            modelObject.setPageTitle(item);

            lstInvoices = (ListView) viewinvoiceslist1.findViewById(R.id.lstInvoices);

            emptyView = (TextView) viewinvoiceslist1.findViewById(R.id.empty_view);
            refreshView = (SwipeRefreshLayout) viewinvoiceslist1.findViewById(R.id.refreshView);
            TextView tvValoare = (TextView) viewinvoiceslist1.findViewById(R.id.tvValoare);
            TextView tvTva = (TextView) viewinvoiceslist1.findViewById(R.id.tvTva);
            TextView tvTotal = (TextView) viewinvoiceslist1.findViewById(R.id.tvTotal);

            list1.add(modelObject);

            status = item;

            // "Toate" is the first pass, so the export snapshot is the whole filtered list.
            if (status.equals("Toate"))
                invoiceList44 = invoicesList1;

            // The tab's status text is passed as given; how "Emise" or "Anulate" match stored
            // statuses is decided inside GetReceiptsListByStatus.
            invoicesList11 = db1.GetReceiptsListByStatus(invoicesList1, status);
            ReceiptAdapter receiptsAdapter = new ReceiptAdapter(invoicesList11, activity);
            lstInvoices.setAdapter(receiptsAdapter);

            // Sum of the values of all rows that are not sum rows
            float totalSum = 0;
            // Rows whose getSumRow is true, or null, are left out; with values 100 and 50 (both
            // false), a 150 sum row and one null row, the total is 150.
            for (Receipt2 invoice : invoicesList11) {
                if (invoice.getSumRow() != null)
                    if (!invoice.getSumRow())
                        totalSum += invoice.getValue();
            }
            tvValoare.setText("Total: " + utils.formatNumber(String.valueOf(totalSum)) + " Lei");
            // Only the total line is kept; the VAT and grand-total labels of the shared layout are
            // hidden.
            tvTva.setVisibility(View.GONE);
            tvTotal.setVisibility(View.GONE);

            // Rows fall into place when the adapter first lays them out.
            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
            lstInvoices.setLayoutAnimation(controller);

            refreshView.setColorScheme(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // Pull-to-refresh reloads every page with the stored filters.
            refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshInvoices();
                    refreshView.setRefreshing(false);

                }
            });
            // An empty status hides both the list and its refresh layout, so the empty text is the
            // only thing on that page.
            if (invoicesList11.isEmpty()) {
                lstInvoices.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                lstInvoices.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // A new adapter replaces the pages on every refresh, and the tab strip is attached again
        // to pick them up.
        adapter = new CustomPagerAdapter(activity, list1);
        viewPager.setAdapter(adapter);

        PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
        indicator.setViewPager(viewPager);

        viewPager.setCurrentItem(0);

    }


    /**
     * Reloads the list: fetches every receipt, narrows it with the stored period, status, type,
     * series, client, number and period-ID values, sorts newest first and rebuilds the pages.
     */
    public void refreshInvoices() {
        db1 = new RealmDatabaseHandler(activity);
        invoicesList1 = db1.GetReceiptList();
        // Newest first
        Collections.sort(invoicesList1 = db1.GetReceiptsListWithFilters(invoicesList1,fromDate,toDate,cbxStatus1,cbxDocument1,cbxDocSeries1,tbxClientSupplierName1,tbxNumber1,oricand), new Comparator<Receipt>() {
            @Override
            public int compare(Receipt lhs, Receipt rhs) {
                // rhs before lhs puts later dates first; Collections.sort is stable, so receipts
                // with equal dates keep the order returned by the filter call.
                return rhs.getDate().compareTo(lhs.getDate());
            }
        });
        refreshInvoices1();
    }


    /**
     * Opens the viewer for selectedInvoice. A "Chitanta" needs a PDF, so the format is read, the
     * loading dialog shown and GenerateInvoice run, with VizFactura1 following after 3000 ms;
     * other types open VizFactura1 at once. Many actions call this again to refresh the screen.
     */
    public void VizFactura() {
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();

        // A row picked as Receipt2 is swapped for the full Receipt with the same guid; when
        // selectedInvoice1 is null, the previous selectedInvoice is shown again.
        if (selectedInvoice1 != null)
            selectedInvoice = db1.GetReceiptByGuid(selectedInvoice1.getGuid());
        // Cleared so later refreshes reuse selectedInvoice instead of reloading from an old row.
        selectedInvoice1 = null;

        if (selectedInvoice != null) {

            receiptGuid = selectedInvoice.getGuid();

            if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                SharedPreferences editor = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                // GenerateInvoice passes this format to the receipt generator; the display-mode
                // menu changes it and calls this method again to regenerate.
                receiptformat = editor.getString("ReceiptFormat", "Default");

                try {
                    // This loading dialog is dismissed at the end of VizFactura1's PDF branch.
                    activity.loadingDialog.show();
                    GenerateInvoice();

                    // Show the document after a delay of 3 seconds
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      VizFactura1();

                                                  }
                                              },
                            3000);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (!selectedInvoice.getTipDocument().equals("Chitanta"))
                VizFactura1();
        }

    }

    /**
     * Builds the viewer for selectedInvoice. A "Chitanta" gets the PDF layout with print, edit,
     * email and a menu, and loads report.pdf from the app's Factura folder; any other type gets a
     * form of its fields with edit, cancel and delete. Both end by coloring the status bar and
     * linking it to the history screen.
     */
    public void VizFactura1(){
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        // OnBackPressed rebuilds the list from this screen.
        currentView = "VizualizareFactura";
        if (selectedInvoice != null) {
            receiptGuid = selectedInvoice.getGuid();
            if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                activity.mainView.removeAllViews();
                final Slide slide = new Slide();
                slide.setSlideEdge(Gravity.END);
                TransitionManager.beginDelayedTransition(activity.mainView, slide);
                // Layout with the PDF viewers, used only for a "Chitanta".
                viewviwinvoice = activity.getLayoutInflater().inflate(R.layout.view_view_invoice, null);
                viewviwinvoice.setLayoutParams
                        (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                activity.mainView.addView(viewviwinvoice);

                tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);
                ImageView imgBack = viewviwinvoice.findViewById(R.id.imgBack);
                ImageView imgPrint = viewviwinvoice.findViewById(R.id.imgPrint);
                ImageView imgEdit = viewviwinvoice.findViewById(R.id.imgEdit);
                ImageView imgMenu = viewviwinvoice.findViewById(R.id.imgMenu);
                fab = viewviwinvoice.findViewById(R.id.fab);
                tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
                toolbar = viewviwinvoice.findViewById(R.id.toolbar);
                pdfViewer = viewviwinvoice.findViewById(R.id.pdfViewer);
                pdfViewer1 = (PdfViewerView) viewviwinvoice.findViewById(R.id.pdfViewer1);
                tvLoading1 = (LoadingDots) viewviwinvoice.findViewById(R.id.tvLoading);
                imgSent = viewviwinvoice.findViewById(R.id.imgSent);
                tvSpace = viewviwinvoice.findViewById(R.id.tvSpace);

                //Setari Tema
                SharedPreferences prefto = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                String theme = prefto.getString("Theme", "Default");
                if(theme.equals("Default")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                    fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
                }
                if(theme.equals("Default1")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                    fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
                }

                if(fab != null) {
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.drawable.ic_menu_mail1);
                }

                //Email Sent
                boolean isEmailSent = false;
                // A receipt counts as emailed when any of its logged actions contains "pe Email",
                // the text SendEmail writes when it sends.
                for (Action a : db1.GetActionsList("Receipt", selectedInvoice.getGuid())) {
                    if (a.getAction().contains("pe Email")) {
                        isEmailSent = true;
                    }
                }
                if (isEmailSent == true) {
                    imgSent.setVisibility(View.VISIBLE);
                } else {
                    imgSent.setVisibility(View.GONE);
                }

                //Setari Tema
                SharedPreferences prefto1 = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                String theme1 = prefto1.getString("Theme", "Default");
                if(theme1.equals("Default")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                    fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
                }
                if(theme1.equals("Default1")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                    fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
                }

                if(fab != null) {
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.drawable.ic_menu_mail1);
                }

                // Back goes to the screen that opened the receipt: the invoice detail, the cash
                // register, the client balance, or this list when no flag is set; only the client
                // flag is cleared here, while ListaIncasariPlati clears all three.
                imgBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(activity.invoices.retainInvoiceDetailView ==true) {
                            activity.invoices.LoadInvoiceDetailView();
                        }else if(activity.registruDeCasa.vizRegDeCasaReceipt == true) {
                            activity.registruDeCasa.ListaRegistruDeCasa1();
                        }else if(activity.clients.soldClientViewInvoiceReceipt == true) {
                            activity.clients.LoadSoldClient();
                            activity.clients.soldClientViewInvoiceReceipt = false;
                        }else {
                            ListaIncasariPlati1();
                        }
                    }
                });

                imgPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Printing reads report.pdf, the same file the viewer loads; when it
                            // is missing, the user is asked to reload the document.
                            String filepath = activity.getFilesDir() + "/Factura/" + "report.pdf";
                            File mypath = new File(filepath);
                            if(mypath.exists()) {
                                String DocName;
                                // Job name such as "Chitanta_<series>_<number>.pdf"; other types
                                // leave out the series.
                                if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                                    DocName = selectedInvoice.getTipDocument() + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getDocumentNumber() + ".pdf";
                                } else {
                                    DocName = selectedInvoice.getTipDocument() + "_" + selectedInvoice.getDocumentNumber() + ".pdf";
                                }
                                PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                                MyCustomPrintDocumentAdapter MyAdapter = new MyCustomPrintDocumentAdapter(mypath, DocName);
                                printManager.print("Document", MyAdapter, null);
                            }else {
                                new AlertDialog.Builder(activity)
                                        .setMessage("Reincarcati documentul pdf! Fisierul pdf nu exista!")
                                        .setTitle("Eroare!")
                                        .setCancelable(true)
                                        .setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                        .show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                // Clears leftovers from earlier forms, then opens the form in Edit mode, which
                // loads selectedInvoice.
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

                // The mail button opens the send form.
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SendEmail();
                    }
                });

                // A receipt without a series shows only its type and number.
                if (selectedInvoice.getSeries() != null) {
                    tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber());
                } else {
                    tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber());
                }

                imgMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PopupMenu menu = new PopupMenu(activity, imgMenu);
                        MenuInflater inflater = menu.getMenuInflater();
                        inflater.inflate(R.menu.main, menu.getMenu());

                        // Actions for a PDF receipt: customize, display format, delete, cancel or
                        // restore, share, reload, open PDF and show client.
                        menu.getMenu().findItem(R.id.action_personalizeaza).setVisible(true);
                        menu.getMenu().findItem(R.id.action_mod_afisare).setVisible(true);
                        menu.getMenu().findItem(R.id.action_send).setVisible(false);
                        menu.getMenu().findItem(R.id.action_fiter).setVisible(false);
                        menu.getMenu().findItem(R.id.action_edit).setVisible(false);
                        menu.getMenu().findItem(R.id.action_delete).setVisible(true);
                        menu.getMenu().findItem(R.id.action_exportpdf).setVisible(false);
                        menu.getMenu().findItem(R.id.action_cancel).setVisible(false);
                        menu.getMenu().findItem(R.id.action_save).setVisible(false);
                        menu.getMenu().findItem(R.id.action_print).setVisible(false);

                        MenuItem anuleaza = menu.getMenu().findItem(R.id.action_anuleaza);
                        // The cancel item doubles as restore when the receipt is already
                        // "Anulata".
                        if (selectedInvoice.getStatus().equals("Anulata")) {
                            anuleaza.setTitle("Restaureaza");
                        } else {
                            anuleaza.setTitle("Anuleaza");
                        }
                        anuleaza.setVisible(true);
                        menu.getMenu().findItem(R.id.action_share).setVisible(true);
                        menu.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                        menu.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                        menu.getMenu().findItem(R.id.action_reincarca).setVisible(true);
                        menu.getMenu().findItem(R.id.action_exportexcel).setVisible(false);
                        menu.getMenu().findItem(R.id.action_deschide_pdf).setVisible(true);
                        menu.getMenu().findItem(R.id.action_vezi_client).setVisible(true);

                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                final int id = item.getItemId();

                                if (id == R.id.action_personalizeaza) {
                                    PersonalizeazaChitanta();
                                }

                                // Lets the user choose between the "Default" and "Default1"
                                // receipt formats, stored as ReceiptFormat in preferences.
                                if (id == R.id.action_mod_afisare) {
                                    final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                                    alertDialog.setTitle("Alege Formatul de afisare");
                                    LayoutInflater inflater = activity.getLayoutInflater();
                                    View convertView = inflater.inflate(R.layout.dialog_choose_receipt_format, null);
                                    alertDialog.setView(convertView);
                                    RadioButton rbtnDefault, rbtnDefault1;
                                    rbtnDefault = (RadioButton) convertView.findViewById(R.id.rbtnDefault);
                                    rbtnDefault1 = (RadioButton) convertView.findViewById(R.id.rbtnDefault1);
                                    SharedPreferences theme = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                                    String choosenReceiptFormat = theme.getString("ReceiptFormat", "Default");
                                    if (choosenReceiptFormat.equals("Default")) {
                                        rbtnDefault.setChecked(true);
                                    }
                                    if (choosenReceiptFormat.equals("Default1")) {
                                        rbtnDefault1.setChecked(true);
                                    }

                                    // The positive button only closes; the negative one, labelled
                                    // "Salveaza", saves.
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Inchide", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Salveaza", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Name starts as "Default" and becomes "Default1" when
                                            // that button is checked, so with neither checked the
                                            // saved format is "Default".
                                            boolean Default = false;
                                            boolean Default1 = false;
                                            String Name = "Default";

                                            if (rbtnDefault.isChecked()) {
                                                Default = true;
                                            } else {
                                                Default = false;
                                            }

                                            if (rbtnDefault1.isChecked()) {
                                                Default1 = true;
                                            } else {
                                                Default1 = false;
                                            }

                                            if (Default == true) {
                                                Name = "Default";
                                            }

                                            if (Default1 == true) {
                                                Name = "Default1";
                                            }

                                            SharedPreferences.Editor editor4 = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE).edit();
                                            editor4.putString("ReceiptFormat", Name);
                                            editor4.commit();

                                            // Regenerates the PDF in the new format, since
                                            // VizFactura reads ReceiptFormat again.
                                            VizFactura();
                                            Toast.makeText(activity, "Format afisare chitanta pe pdf schimbat cu success!", Toast.LENGTH_LONG).show();
                                            alertDialog.dismiss();

                                        }
                                    });
                                    alertDialog.show();
                                }

                                // Loads the receipt's client into the clients module and opens its
                                // view there.
                                if (id == R.id.action_vezi_client) {
                                    DataEntities.Client sclient = db1.GetClientByGuid(selectedInvoice.getClientGuid());
                                    activity.clients.selectedClient = sclient;
                                    activity.clients.VizClient();
                                }

                                if (id == R.id.action_deschide_pdf) {
                                    // file is set when the viewer loads the PDF; copying it to a
                                    // name such as "Chitanta_<series>_<number>.pdf" gives the
                                    // opening app a readable file name.
                                    if(file != null) {
                                        try {
                                            String pdfFileName = "Chitanta_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getDocumentNumber() + ".pdf";
                                            file1 = new File(activity.getFilesDir(), pdfFileName);
                                            utils.copyFile(file, file1);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        Uri uri = FileProvider.getUriForFile(
                                                activity,
                                                activity.getPackageName() + ".provider",
                                                file1);
                                        intent.setDataAndType(uri, "application/pdf");
                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        activity.startActivity(Intent.createChooser(intent, "Deschide " + file1.getName()));
                                    }else {
                                        new AlertDialog.Builder(activity)
                                                .setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!")
                                                .setTitle("Informatie.")
                                                .setCancelable(false)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                }

                                // Asks for confirmation; DA logs a "Stergere" action under the
                                // receipt guid, deletes the receipt and returns to the list, while
                                // NU only closes the dialog.
                                if (id == R.id.action_delete) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    if (selectedInvoice.getSeries() != null) {
                                        builder.setMessage("Esti sigur ca vrei sa stergi Documentul Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    } else {
                                        builder.setMessage("Esti sigur ca vrei sa stergi aceast Document ?");
                                    }
                                    builder.setTitle("Stergere!");
                                    builder.setCancelable(false);
                                    builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            String note = "";
                                            if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                                                if (selectedInvoice.getSeries() != null) {
                                                    note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber();
                                                } else {
                                                    note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                                }
                                            } else {
                                                note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                            }
                                            // The action is logged before the delete, while the
                                            // receipt's guid and fields can still be read.
                                            db1.AddAction("Receipt", note, selectedInvoice.getGuid());
                                            db1.DeleteReceipt(selectedInvoice);
                                            Toast.makeText(activity, "Incasarea a fost stearsa cu success!", Toast.LENGTH_LONG).show();
                                            ListaIncasariPlati1();
                                        }
                                    });

                                    builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog alert = builder.create();
                                    alert.setIcon(android.R.drawable.ic_dialog_alert);
                                    alert.show();

                                }

                                // Points file1 at report.pdf and offers to open it in another app
                                // through the FileProvider URI.
                                if (id == R.id.action_exportpdf) {
                                    try {
                                        String filepath = activity.getFilesDir() + "/Factura/" + "report.pdf";
                                        file1 = new File(filepath);

                                        AlertDialog alert = new AlertDialog.Builder(activity).create();

                                        alert.setTitle("Export Complet.");
                                        alert.setMessage("Fisier exportat in " + file1.getPath());
                                        alert.setButton(DialogInterface.BUTTON_NEGATIVE, "Deschide", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                                                intent.setDataAndType(uri, "application/pdf");
                                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                Intent intent3 = Intent.createChooser(intent, "Arata Documentul.");
                                                activity.startActivity(intent3);
                                            }
                                        });
                                        alert.setButton(DialogInterface.BUTTON_POSITIVE, "NU", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alert.show();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                // Asks, then flips the status: an "Anulata" receipt is restored,
                                // any other is cancelled.
                                if (id == R.id.action_anuleaza) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    if (selectedInvoice.getStatus().equals("Anulata")) {
                                        builder.setMessage("Esti sigur ca vrei sa restaurezi " + selectedInvoice.getTipDocument() + " Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    }
                                    if (!selectedInvoice.getStatus().equals("Anulata")) {
                                        builder.setMessage("Esti sigur ca vrei sa anulezi " + selectedInvoice.getTipDocument() + " Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    }
                                    builder.setTitle("Anulare / Restaurare " + selectedInvoice.getTipDocument() + ".");
                                    builder.setCancelable(false);
                                    builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);

                                            // After the database change the status bar is
                                            // recolored at once, the receipt reloaded, the viewer
                                            // rebuilt through VizFactura, and the action logged
                                            // from the reloaded receipt.
                                            if (selectedInvoice.getStatus().equals("Anulata")) {
                                                db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Restaurare");
                                                Toast.makeText(activity, "Document restaurat cu sucess!", Toast.LENGTH_LONG).show();
                                                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                                                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                                                tvStatus.setText("Emisa");
                                                selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                                VizFactura();
                                                db1.AddAction("Receipt", "Restaurare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            } else {
                                                db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Anulare");
                                                Toast.makeText(activity, "Document anulat cu sucess!", Toast.LENGTH_LONG).show();
                                                tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                                tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                                tvStatus.setText("Anulata");
                                                selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                                VizFactura();
                                                db1.AddAction("Receipt", "Anulare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            }
                                        }
                                    });

                                    builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog alert = builder.create();
                                    alert.setIcon(android.R.drawable.ic_dialog_alert);
                                    alert.show();

                                }

                                // Copies report.pdf under the receipt's name and sends it through
                                // ACTION_SEND with a subject and a short text.
                                if (id == R.id.action_share) {
                                  try {
                                      String pdfFileName = "Chitanta_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getDocumentNumber() + ".pdf";
                                      file1 = new File(activity.getFilesDir(), pdfFileName);
                                      utils.copyFile(file, file1);
                                   } catch (Exception ex) {
                                        ex.printStackTrace();
                                   }
                                    // Rounds the document number for the texts; this also
                                    // overwrites the invoiceNumber field that the form uses.
                                    invoiceNumber = Math.round(selectedInvoice.getDocumentNumber());
                                    String subject = "Documentul " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + " - Via Factura";
                                    String message = "Documentul " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber;
                                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                    intent.setType("application/pdf");
                                    Uri uri = FileProvider.getUriForFile(
                                            activity,
                                            activity.getPackageName() + ".provider",
                                            file1);
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                                    intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    activity.startActivity(Intent.createChooser(intent, "Trimite " + file1.getName()));
                                }
                                // Reload regenerates the PDF and rebuilds the viewer.
                                if (id == R.id.action_reincarca) {
                                    VizFactura();
                                }
                                return true;
                            }
                        });
                        menu.show();

                    }
                });

                receiptId = selectedInvoice.getGuid();
                try {
                    // PdfViewerSetting chooses the widget: "PdfTelefon", the default, uses PDFView
                    // and "PdfEmulator" uses PdfViewerView; any other value leaves both widgets as
                    // inflated and leaves file unchanged.
                    SharedPreferences pdfViewerSetting = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                    String pdfViewerSetting1 = pdfViewerSetting.getString("PdfViewerSetting", "PdfTelefon");
                    if (pdfViewerSetting1.equals("PdfTelefon")) {
                        file = new File(activity.getFilesDir() + "/Factura/" + "report.pdf");
                        // Pages scroll vertically with swipe on; defaultPage is given 1.
                        pdfViewer.fromFile(file)
                                .enableSwipe(true)
                                .swipeVertical(true)
                                .defaultPage(1)
                                .load();
                        pdfViewer.setVisibility(View.VISIBLE);
                        pdfViewer1.setVisibility(View.GONE);
                    }
                    if (pdfViewerSetting1.equals("PdfEmulator")) {
                        file = new File(activity.getFilesDir() + "/Factura/" + "report.pdf");
                        pdfViewer1.setPdf(file);
                        pdfViewer.setVisibility(View.GONE);
                        pdfViewer1.setVisibility(View.VISIBLE);
                    }
                    tvLoading1.setVisibility(View.GONE);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                // Closes the loading dialog opened by VizFactura.
                activity.loadingDialog.dismiss();
            } else if (!selectedInvoice.getTipDocument().equals("Chitanta")) {
                activity.mainView.removeAllViews();
                final Slide slide = new Slide();
                slide.setSlideEdge(Gravity.END);
                TransitionManager.beginDelayedTransition(activity.mainView, slide);
                viewviwinvoice = activity.getLayoutInflater().inflate(R.layout.viewviewreceipt, null);
                viewviwinvoice.setLayoutParams
                        (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                activity.mainView.addView(viewviwinvoice);
                tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);
                ImageView imgBack = viewviwinvoice.findViewById(R.id.imgBack);
                ImageView imgEdit = viewviwinvoice.findViewById(R.id.imgEdit);
                ImageView imgMenu = viewviwinvoice.findViewById(R.id.imgMenu);
                toolbar = viewviwinvoice.findViewById(R.id.toolbar);
                tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
                TextView tvTipIncasrePlata = viewviwinvoice.findViewById(R.id.tvTipIncasarePlata);
                tvTipIncasrePlata.setText("Tip incasare");

                SharedPreferences theme1 = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                String Theme1 = theme1.getString("Theme", "Default");
                if(Theme1.equals("Default")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                }
                if(Theme1.equals("Default1")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                }

                tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber());

                // Same return order as the PDF viewer, except that the cash register module runs
                // Load before its list is shown.
                imgBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(activity.invoices.retainInvoiceDetailView ==true) {
                            activity.invoices.LoadInvoiceDetailView();
                         }else if(activity.registruDeCasa.vizRegDeCasaReceipt == true) {
                          activity.registruDeCasa.Load();
                          activity.registruDeCasa.ListaRegistruDeCasa1();
                         }else if(activity.clients.soldClientViewInvoiceReceipt == true) {
                           activity.clients.LoadSoldClient();
                            activity.clients.soldClientViewInvoiceReceipt = false;
                         }else {
                           ListaIncasariPlati1();
                         }

                    }
                });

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

                // This menu offers only delete and cancel or restore.
                imgMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PopupMenu menu = new PopupMenu(activity, imgMenu);
                        MenuInflater inflater = menu.getMenuInflater();
                        inflater.inflate(R.menu.main, menu.getMenu());

                        menu.getMenu().findItem(R.id.action_send).setVisible(false);
                        menu.getMenu().findItem(R.id.action_fiter).setVisible(false);
                        menu.getMenu().findItem(R.id.action_edit).setVisible(false);
                        menu.getMenu().findItem(R.id.action_delete).setVisible(true);
                        menu.getMenu().findItem(R.id.action_exportpdf).setVisible(false);
                        menu.getMenu().findItem(R.id.action_cancel).setVisible(false);
                        menu.getMenu().findItem(R.id.action_save).setVisible(false);
                        menu.getMenu().findItem(R.id.action_print).setVisible(false);
                        MenuItem anuleaza = menu.getMenu().findItem(R.id.action_anuleaza);
                        if (selectedInvoice.getStatus().equals("Anulata")) {
                            anuleaza.setTitle("Restaureaza");
                        } else {
                            anuleaza.setTitle("Anuleaza");
                        }
                        anuleaza.setVisible(true);
                        menu.getMenu().findItem(R.id.action_share).setVisible(false);
                        menu.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                        menu.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                        menu.getMenu().findItem(R.id.action_reincarca).setVisible(false);
                        menu.getMenu().findItem(R.id.action_exportexcel).setVisible(false);

                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                final int id = item.getItemId();

                                // Cancel or restore for a type without series; the messages and
                                // the logged text use only type and number.
                                if (id == R.id.action_anuleaza) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    if (selectedInvoice.getStatus().equals("Anulata")) {
                                        builder.setMessage("Esti sigur ca vrei sa restaurezi " + selectedInvoice.getTipDocument() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    }
                                    if (!selectedInvoice.getStatus().equals("Anulata")) {
                                        builder.setMessage("Esti sigur ca vrei sa anulezi " + selectedInvoice.getTipDocument() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    }
                                    builder.setTitle("Anulare / Restaurare " + selectedInvoice.getTipDocument() + ".");
                                    builder.setCancelable(false);
                                    builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);
                                            if (selectedInvoice.getStatus().equals("Anulata")) {
                                                // The same database call handles cancel and restore
                                                // for every document type, told apart by its second
                                                // argument.
                                                db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Restaurare");
                                                Toast.makeText(activity, "Document restaurat cu sucess!", Toast.LENGTH_LONG).show();
                                                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                                                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                                                tvStatus.setText("Emisa");
                                                selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                                VizFactura();
                                                db1.AddAction("Receipt", "Restaurare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            } else {
                                                db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Anulare");
                                                Toast.makeText(activity, "Document anulat cu sucess!", Toast.LENGTH_LONG).show();
                                                tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                                tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                                tvStatus.setText("Anulata");
                                                selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                                VizFactura();
                                                db1.AddAction("Receipt", "Anulare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            }
                                        }
                                    });

                                    builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog alert = builder.create();
                                    alert.setIcon(android.R.drawable.ic_dialog_alert);
                                    alert.show();
                                }

                                // Same delete flow as in the PDF viewer, without the toast.
                                if (id == R.id.action_delete) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    if (selectedInvoice.getSeries() != null) {
                                        builder.setMessage("Esti sigur ca vrei sa stergi Documentul Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    } else {
                                        builder.setMessage("Esti sigur ca vrei sa stergi aceast Document ?");
                                    }
                                    builder.setTitle("Stergere!");
                                    builder.setCancelable(false);
                                    builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            String note = "";
                                            if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                                                if (selectedInvoice.getSeries() != null) {
                                                    note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber();
                                                } else {
                                                    note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                                }
                                            } else {
                                                note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                            }
                                            db1.AddAction("Receipt", note, selectedInvoice.getGuid());
                                            db1.DeleteReceipt(selectedInvoice);
                                            ListaIncasariPlati1();
                                        }
                                    });

                                    builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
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
                        menu.show();

                    }
                });

                // Fills the read-only fields; the value is printed as the raw float followed by "
                // Lei", so 150.5 shows as "150.5 Lei".
                TextView tvReprezentand = viewviwinvoice.findViewById(R.id.tvReprezentand);
                TextView tvValue = viewviwinvoice.findViewById(R.id.tvValue);
                TextView tvDate = viewviwinvoice.findViewById(R.id.tvDate);
                TextView tvClientFurnizor = viewviwinvoice.findViewById(R.id.tvClientFurnizor);
                TextView tvDocumentNumber = viewviwinvoice.findViewById(R.id.tvDocumentNumber);
                TextView tvDocument = viewviwinvoice.findViewById(R.id.tvDocument);
                TextView tvFirm = viewviwinvoice.findViewById(R.id.tvFirm);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                tvReprezentand.setText(selectedInvoice.getReprezentand());
                tvValue.setText(selectedInvoice.getValue() + " Lei");
                tvDate.setText(sdf.format(selectedInvoice.getDate()));
                tvClientFurnizor.setText(selectedInvoice.getClientName());
                tvDocumentNumber.setText(selectedInvoice.getDocumentNumber() + "");
                tvDocument.setText(selectedInvoice.getTipDocument());
                // A receipt with no firm relation shows "-".
                if (selectedInvoice.getFirm() != null) {
                    tvFirm.setText(selectedInvoice.getFirm().getFirmName());
                } else {
                    tvFirm.setText("-");
                }
            }

            // Common to both layouts: the status bar and the action strip turn blue for "Emisa"
            // and grey for "Anulata"; other or null statuses keep the layout colors.
            tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
            ImageView tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);
            if (selectedInvoice.getStatus() != null) {

                if (selectedInvoice.getStatus().equals("Emisa")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                    tvStatus.setText("Emisa");
                    // imgSent and tvSpace are bound only by the PDF layout; as fields they may
                    // still hold views of an earlier PDF screen, in which case only those detached
                    // views are recolored.
                    if(imgSent != null && tvSpace != null) {
                        imgSent.setBackgroundColor(Color.parseColor("#0099cc"));
                        tvSpace.setBackgroundColor(Color.parseColor("#0099cc"));
                    }
                }

                if (selectedInvoice.getStatus().equals("Anulata")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    tvStatus.setText("Anulata");
                    if(imgSent != null && tvSpace != null) {
                        imgSent.setBackgroundColor(Color.parseColor("#D3D3D3"));
                        tvSpace.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    }
                }

            }

            // Tapping the action strip opens the history screen of the receipt.
            tvInvoiceActions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadReceiptDetailView();
                }
            });

        }
    }




    /**
     * Shows the receipt's history in a single "Document" tab: its status, the issue day for an
     * emitted receipt, the day it was emailed if that was logged, and every logged action in a
     * list; Back returns to the viewer.
     */
    public void LoadReceiptDetailView()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END); //How the view will come in
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        invoiceDetail_view = activity.getLayoutInflater().inflate(R.layout.viewinvoicedetail, null);
        // -1 is MATCH_PARENT for both width and height.
        invoiceDetail_view.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        activity.mainView.addView(invoiceDetail_view);
        tvTitle =  (TextView) invoiceDetail_view.findViewById(R.id.tvTitle);
        ImageView imgBack =  (ImageView) invoiceDetail_view.findViewById(R.id.imgBack);
        toolbar = (Toolbar) invoiceDetail_view.findViewById(R.id.toolbar);
        tvStatus2Img = (ImageView) invoiceDetail_view.findViewById(R.id.tvStatus2Img);
        SharedPreferences loginprefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String selectedTheme = loginprefs.getString("Theme", "Default");
        if (selectedTheme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (selectedTheme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        currentView = "DetaliiFactura";
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VizFactura();
            }
        });


        // Only a "Chitanta" title includes the series.
        if (  selectedInvoice.getTipDocument().equals("Chitanta")   ) {

            tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber() + " - detalii");
        }
        else
        {
            tvTitle.setText(selectedInvoice.getTipDocument() + " " +  selectedInvoice.getDocumentNumber() + " - detalii");
        }

        TabHost tabHost = (TabHost) invoiceDetail_view.findViewById(R.id.tabHost);
        TabHost.TabSpec spec;

        // A TabHost found in a layout needs setup before tabs are added.
        tabHost.setup();
        //Actiuni Fragment
        spec = tabHost.newTabSpec("Actiuni")
                .setContent(R.id.tab1)
                .setIndicator("Document");
        tabHost.addTab(spec);
        lstActions =  (RecyclerView) invoiceDetail_view.findViewById(R.id.lstActions);

        TextView tvStatus = (TextView) invoiceDetail_view.findViewById(R.id.tvStatus);
        TextView tvStatus1 = (TextView) invoiceDetail_view.findViewById(R.id.tvStatus1);
        TextView tvStatus2 = (TextView) invoiceDetail_view.findViewById(R.id.tvStatus2);
        TextView tvObs1 = (TextView) invoiceDetail_view.findViewById(R.id.tvObs1);
        TextView tvObs11 = (TextView) invoiceDetail_view.findViewById(R.id.tvObs11);

        EditText tbxObservatii = (EditText) invoiceDetail_view.findViewById(R.id.tbxObservatii);
        Button btnSave = (Button) invoiceDetail_view.findViewById(R.id.btnSave);
        // Observation fields and the save button of the shared detail layout are hidden; this
        // screen only reads.
        tvObs1.setVisibility(View.GONE);
        tvStatus.setText(selectedInvoice.getStatus());
        tvStatus2.setVisibility(View.GONE);
        tvObs11.setVisibility(View.GONE);
        tbxObservatii.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);






        // An emitted receipt shows "In data de" followed by its document day and month.
        if ( selectedInvoice.getStatus().equals("Emisa") )
        {
            tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
            tvStatus1.setVisibility(View.VISIBLE);
            SimpleDateFormat outdateformat = new SimpleDateFormat("dd MMM");
            tvStatus1.setText("In data de " + outdateformat.format(selectedInvoice.getDate()));
        }



        if ( selectedInvoice.getStatus().equals("Anulata") )
        {
            tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
            tvStatus1.setVisibility(View.GONE);
        }

        //pt actiuni
        ArrayList<Action> lst = db1.GetActionsList("Receipt", selectedInvoice.getGuid());
        // Actions logged under this receipt's guid, such as those written by save, cancel, restore
        // and email.
        ActionsAdapter adapter = new ActionsAdapter(lst,activity);
        lstActions.setHasFixedSize(true);
        LinearLayoutManager llm =  new LinearLayoutManager(activity);
        lstActions.setLayoutManager(llm);
        // The view is inflated anew on each call, so this decoration is added once per view.
        lstActions.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL));
        lstActions.setItemAnimator(new DefaultItemAnimator());
        lstActions.setAdapter(adapter);

        String date = "";
        // Every action containing "pe Email" overwrites date, so with several sends the last one
        // in list order is shown.
        for(Action act1 : lst)
        {
            if (act1.getAction().contains("pe Email"))
            {
                SimpleDateFormat df1 = new SimpleDateFormat("d MMM");
                date = "Trimisa pe email in " + df1.format(act1.getActionDate());
            }
        }

        // Without an email action both the text and its icon are hidden.
        if (date.isEmpty())
        {
            tvStatus2.setVisibility(View.GONE);
            tvStatus2Img.setVisibility(View.GONE);
        }
        else
        {
            tvStatus2.setVisibility(View.VISIBLE);
            tvStatus2Img.setVisibility(View.VISIBLE);
            tvStatus2.setText(date);
        }
    }



    /**
     * Prepares the add/edit form for one of three modes: "AddIncasare" starts a new receipt with
     * one allocation row already written for InvoiceGuid, "Add" starts empty, and "Edit" copies
     * selectedInvoice into the fields and locks type and series. Then the series hint is set, the
     * allocation rows reloaded, and AddEditInvoice1 shows the form and wires its listeners.
     */
    public void AddEditInvoice(final String mode) {
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        this.mode = mode;
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END); //How the view will come in
        // The transition starts before AddEditInvoice1 swaps the form into mainView, so that swap
        // is the change it animates.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        addInvoice_View = activity.getLayoutInflater().inflate(R.layout.viewaddeditreceipt, null);
        addInvoice_View.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));

        imgCancel =  (ImageView) addInvoice_View.findViewById(R.id.imgCancel);
        tvTitle =  (TextView) addInvoice_View.findViewById(R.id.tvTitle);
        imgSave =  (ImageView) addInvoice_View.findViewById(R.id.imgSave);
        tvFirm = (TextView) addInvoice_View.findViewById(R.id.tvFirm);
        tvClient = (TextView) addInvoice_View.findViewById(R.id.tvClient);
        cbxDocument = (Spinner) addInvoice_View.findViewById(R.id.cbxDocument);
        tvSeries = (TextView) addInvoice_View.findViewById(R.id.tvSeries);
        tbxNumber = (EditText) addInvoice_View.findViewById(R.id.tbxNumber);
        tvReceiptDate = (TextView) addInvoice_View.findViewById(R.id.tvReceiptDate);
        tbxReceiptValue = (EditText) addInvoice_View.findViewById(R.id.tbxReceiptValue);
        tbxReprezentand = (EditText) addInvoice_View.findViewById(R.id.tbxReprezentand);
        tbxSearch = (EditText) addInvoice_View.findViewById(R.id.tbxSearch);
        btnSearch = (Button) addInvoice_View.findViewById(R.id.btnSearch);
        lstFacturiNeincasate =  (RecyclerView) addInvoice_View.findViewById(R.id.lstFacturiNeincasate);
        lstFacturiIncasate =  (RecyclerView) addInvoice_View.findViewById(R.id.lstFacturiIncasate);

        toolbar = (Toolbar) addInvoice_View.findViewById(R.id.toolbar);

        SharedPreferences loginprefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String selectedTheme = loginprefs.getString("Theme", "Default");
        if (selectedTheme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoice_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (selectedTheme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoice_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        currentView = "AddEditInvoice";
        if ( fab != null) fab.setVisibility(View.GONE);




        // Layouts for the two lists of the form: unpaid invoices of the client and rows already
        // allocated to this receipt.
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        lstFacturiNeincasate.setLayoutManager(llm);
        lstFacturiNeincasate.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL));
        lstFacturiNeincasate.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager llm1 = new LinearLayoutManager(activity);
        lstFacturiIncasate.setLayoutManager(llm1);
        lstFacturiIncasate.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL));
        lstFacturiIncasate.setItemAnimator(new DefaultItemAnimator());

        // Local document types of the form, distinct from the filter-name field list; positions
        // are looked up by exact text, so these names have to match the stored tipDocument values.
        ArrayList<String> list = new ArrayList<>();
        list.add("Bilet la ordin");
        list.add("Bon fiscal");
        list.add("Cec");
        list.add("Card online");
        list.add("Mandat postal");
        list.add("Chitanta");
        list.add("Ordin de plata");
        list.add("Extras de cont");
        list.add("Ramburs");
        list.add("Card");
        list.add("Compensare");
        list.add("Stornare");
        list.add("Alta incasare");
        documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,list);
        documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxDocument.setAdapter(documentDataAdapter);



        // Starts a receipt for the single invoice in InvoiceGuid, with the allocation already
        // filled in.
        if ( this.mode.equals("AddIncasare"))
        {
            // The new receipt guid is fixed first because the allocation row below is stored under
            // it before the receipt is saved.
            receiptGuid = UUID.randomUUID().toString();
            receiptInvoicesList = new ArrayList<ReceiptInvoice>();

            SimpleDateFormat outdateformat = new SimpleDateFormat("dd/MM/yyyy");
            Invoice invoice2add = db1.GetInvoiceByGuid(InvoiceGuid);

            float totalpaid = 0;

            // Remaining balance is the invoice total minus every allocation already stored for the
            // invoice; with a total of 1000 and rows of 300 and 200, the new row gets 500 as both
            // balance and allocated value.
            ArrayList<ReceiptInvoice> lst = db1.GetReceiptInvoicesList(InvoiceGuid);
            for (ReceiptInvoice ri : lst)
            {
                totalpaid = totalpaid + ri.getValue();
            }


            float soldinvoice = invoice2add.getTotalValue() - totalpaid;

            SharedPreferences loginprefs1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            // Buyer guid from preferences, stored on the row as CumparatorGuid.
            String ClientGuid = loginprefs1.getString("CumparatorGuid", "-");
            // Realm writes must sit inside a transaction; the row is committed at once, so
            // cancelling the form has to delete it again.
            realm.beginTransaction();
                ReceiptInvoice RI = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
                // Row text "Factura <series> <number> din dd/MM/yyyy", later joined into the
                // receipt description.
                RI.setInvoiceText("Factura " + invoice2add.getSeries().getSeriesName() + " " + invoice2add.getInvoiceNumber() + " din " + outdateformat.format(invoice2add.getDate()));
                RI.setInvoiceTotalValue(invoice2add.getTotalValue());
                RI.setSoldInvoice(soldinvoice);
                RI.setReceiptGuid(receiptGuid);
                RI.setInvoiceGuid(InvoiceGuid);
                RI.setValue(soldinvoice);
                RI.setCumparatorGuid(ClientGuid);
                RI.setAddingModifyingDate(new Date());
                RI.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();

            // The rows are reloaded first because FillReprezentandAndValue reads the list this
            // sets.
            RefreshReceiptInvoicesList();
            FillReprezentandAndValue();

            SimpleDateFormat outdateformat1 = new SimpleDateFormat("dd/MM/yyyy");
            cbxDocument.setEnabled(true);
            tvTitle.setText("Incasare noua");
            cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
            // Series currently used for "Chitanta"; when one is found, its current number becomes
            // the document number and the number field is locked.
            selectedSeries = db1.GetUtilizedSeries1("Chitanta");
            if ( selectedSeries != null)
            {
                invoiceNumber = selectedSeries.getSeriesCurrentNumber();
                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber );
                tbxNumber.setEnabled(false);
                tbxNumber.setText("" + invoiceNumber );
            }
            invoiceDate = new Date();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            tvReceiptDate.setText(df.format(invoiceDate));


            SharedPreferences loginpref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String selectedClient = loginpref.getString("CumparatorGuid", "-");




            // The firm defaults to the one named in the settings, or stays null when none is
            // found.
            selectedFirm = null;
            Settings1 settings = db1.GetSettings1();
            if (settings != null)
            {
                Firm firm = db1.GetFirmByGuid(settings.getFirmOnInvoiceFirmGuid());
                if ( firm != null)
                {
                    tvFirm.setText(firm.getFirmName());
                    selectedFirm = firm;
                }
            }
        }


        // Empty form: value 0, no client, today as date, and the used "Chitanta" series when one
        // exists.
        if (this.mode.equals("Add"))
        {
            reprezentand = "";
            receiptValue = 0;
            receiptGuid = UUID.randomUUID().toString();
            receiptInvoicesList = new ArrayList<ReceiptInvoice>();
            cbxDocument.setEnabled(true);
            tvTitle.setText("Incasare noua");
            // The "-" guid marks a missing client for the save handler.
            selectedClientGuid = "-";
            selectedClientName = "-";
            cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
            selectedSeries = db1.GetUtilizedSeries1("Chitanta");
            if ( selectedSeries != null)
            {
                invoiceNumber = selectedSeries.getSeriesCurrentNumber();
                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber );
                tbxNumber.setEnabled(false);
                tbxNumber.setText("" + invoiceNumber );
            }
            invoiceDate = new Date();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            tvReceiptDate.setText(df.format(invoiceDate));
            tbxReceiptValue.setText("0.00");

            activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");

            selectedFirm = null;
            Settings1 settings = db1.GetSettings1();
            if (settings != null)
            {
                Firm firm = db1.GetFirmByGuid(settings.getFirmOnInvoiceFirmGuid());
                if ( firm != null)
                {
                    tvFirm.setText(firm.getFirmName());
                    selectedFirm = firm;
                }
            }
        }



        // Copies the stored receipt into the form; type and series are locked, and the client
        // stays locked while the receipt has allocation rows.
        if ( this.mode.equals("Edit"))
        {
                receiptGuid = selectedInvoice.getGuid();
                reprezentand = selectedInvoice.getReprezentand();
                receiptValue = selectedInvoice.getValue();
                receiptGuid = selectedInvoice.getGuid();
                // Any earlier list is kept only until RefreshReceiptInvoicesList below reloads it
                // from the database.
                if ( receiptInvoicesList == null)
                {
                    receiptInvoicesList = new ArrayList<>();
                }
                tvTitle.setText("Editeaza Incasarea");
                cbxDocument.setEnabled(false);
                tvSeries.setEnabled(false);
                tvClient.setEnabled(false);
                cbxDocument.setSelection(documentDataAdapter.getPosition(selectedInvoice.getTipDocument()));

                selectedClientGuid = selectedInvoice.getClientGuid();
                selectedClientName = selectedInvoice.getClientName();
                tvClient.setText(selectedInvoice.getClientName());
                tbxReceiptValue.setText("" + selectedInvoice.getValue());
                tbxReprezentand.setText(selectedInvoice.getReprezentand());

                SimpleDateFormat outdateformat = new SimpleDateFormat("dd-MM-yyyy");
                invoiceDate = selectedInvoice.getDate();
                tvReceiptDate.setText(outdateformat.format(invoiceDate));


                // A "Chitanta" number comes from its series, so only other types allow editing it.
                if ( selectedInvoice.getTipDocument().equals("Chitanta"))
                {
                    tbxNumber.setEnabled(false);
                }
                else
                {
                    tbxNumber.setEnabled(true);
                }
                selectedSeries = selectedInvoice.getSeries();
                invoiceNumber = selectedInvoice.getDocumentNumber();
                tbxNumber.setText("" + invoiceNumber);
                if (selectedInvoice.getTipDocument().equals("Chitanta") && selectedSeries != null)
                {
                    tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber);
                }
                else
                {
                    tvSeries.setText("Seria nu s-a gasit!");
                }

            // The firm name comes from the firm saved with this receipt, else from the firm its
            // firm guid points to; when neither is found the label stays as inflated.
            Firm selectedfirmwithinvoice = db1.GetInvoiceFirm(selectedInvoice.getGuid());
            if ( selectedfirmwithinvoice != null)
            {
                tvFirm.setText(selectedfirmwithinvoice.getFirmName());
            }
            else
            {
                Firm selectedfirmwitcurrentproperties = db1.GetFirmByGuid(selectedInvoice.getFirmGuid());
                if (selectedfirmwitcurrentproperties != null)
                {
                    tvFirm.setText(selectedfirmwitcurrentproperties.getFirmName());
                }

            }






                // Keeping the stored relations means that saving without a new pick writes the
                // same firm and client back.
                selectedFirm = selectedInvoice.getFirm();
                selectedClient = selectedInvoice.getClient();




                // Shows the client's invoices that still have a balance.
                LoadClientFacturiNeincasate();
        }


        // Hints for a form without a series, depending on the selected type.
        if ( selectedSeries == null && cbxDocument.getSelectedItem().toString().equals("Chitanta"))
        {
            tvSeries.setText("Apasati aici pentru a selecta seria si numarul documentului!");
        }
        if ( selectedSeries == null && !cbxDocument.getSelectedItem().toString().equals("Chitanta"))
        {
            tvSeries.setText("Document Fara Serie, doar cu numar.");
        }
        RefreshReceiptInvoicesList();


        AddEditInvoice1();

    }



    /**
     * Lists the unpaid invoices of selectedClientGuid; it runs again after every add or delete of
     * a row so the balances shown stay current.
     */
    public void LoadClientFacturiNeincasate()
    {
        ArrayList<ReceiptInvoice2> lst = db1.GetFacturiNeincasate(selectedClientGuid);
        FacturiNeincasateAdapter adapter = new FacturiNeincasateAdapter(lst,activity);
        lstFacturiNeincasate.setHasFixedSize(true);
        lstFacturiNeincasate.setAdapter(adapter);
    }


    /**
     * Reloads the rows stored under receiptGuid and rebinds their list; in Edit mode the client
     * can be changed only while the receipt has no rows. A failure is printed and leaves
     * receiptInvoicesList as it was.
     */
    public void RefreshReceiptInvoicesList()
    {
        try
        {
            receiptInvoicesList = db1.GetReceiptInvoicesList1(receiptGuid);
            FacturiIncasateAdapter adapter = new FacturiIncasateAdapter(receiptInvoicesList,activity);
            lstFacturiIncasate.setHasFixedSize(true);
            lstFacturiIncasate.setAdapter(adapter);
            if (receiptInvoicesList.isEmpty() && mode.equals("Edit"))
            {
                tvClient.setEnabled(true);
            }
            else if (!receiptInvoicesList.isEmpty() && mode.equals("Edit"))
            {
                tvClient.setEnabled(false);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }



    /**
     * Sets the receipt value to the sum of the rows and the description to "Incasare " followed by
     * each row's text and ", ". Rows "Factura A 1 din ..." worth 100 and "Factura A 2 din ..."
     * worth 50.5 give 150.5 and "Incasare Factura A 1 din ..., Factura A 2 din ..., "; with no
     * rows it writes 0.0 and "Incasare ".
     */
    public void FillReprezentandAndValue()
    {
        String reprezentand1 = "Incasare ";
        float IncasareValue = 0;
        for (ReceiptInvoice RI : receiptInvoicesList)
        {
            IncasareValue = IncasareValue + RI.getValue();
            reprezentand1 = reprezentand1 + RI.getInvoiceText() + ", ";
        }
        receiptValue = IncasareValue;
        tbxReceiptValue.setText("" + receiptValue);

        reprezentand = reprezentand1;
        tbxReprezentand.setText(reprezentand);
    }


    /**
     * Copies selectedReceiptInvoice onto the current receipt as a new row, unless that invoice
     * already has a row here; does nothing when no row is selected.
     */
    public void AddReceiptInvoice() {

        if(selectedReceiptInvoice != null){
            Boolean fbool = false;
            // The list is reloaded from the database on every call, so the duplicate check sees
            // rows added earlier. A row counts as a duplicate when it is for the selected invoice on
            // this receipt (the unpaid-invoice rows carry "-" as their receipt guid).
            receiptInvoicesList = db1.GetReceiptInvoicesList1(receiptGuid);
            for (ReceiptInvoice ri: receiptInvoicesList) {
                if(selectedReceiptInvoice.getInvoiceGuid().equals(ri.getInvoiceGuid()) && receiptGuid.equals(ri.getReceiptGuid())){
                    fbool = true;
                }
            }

            if(fbool){

                new AlertDialog.Builder(activity)
                        .setMessage("Exista deja incasare pe aceasta factura pe aceasta incasare," +
                                " stergeti si adaugati cu alta suma din nou, daca vreti sa schimbati!")
                        .setTitle("Eroare server!")
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                }).show();
            }else{
                // The new row is committed straight away and carries the selected row's text,
                // totals, value and guid, together with this receipt's guid.
                SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                String cumparatorGuid  = prefs.getString("CumparatorGuid", "-");

                realm.beginTransaction();
                ReceiptInvoice receiptInvoice = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());

                receiptInvoice.setInvoiceText(selectedReceiptInvoice.getInvoiceText());
                receiptInvoice.setInvoiceTotalValue(selectedReceiptInvoice.getInvoiceTotalValue());
                receiptInvoice.setSoldInvoice(selectedReceiptInvoice.getSoldInvoice());
                receiptInvoice.setReceiptGuid(receiptGuid);
                receiptInvoice.setInvoiceGuid(selectedReceiptInvoice.getInvoiceGuid());
                receiptInvoice.setValue(selectedReceiptInvoice.getValue());
                receiptInvoice.setCumparatorGuid(cumparatorGuid);
                receiptInvoice.setAddingModifyingDate(new Date());
                receiptInvoice.setGuid(selectedReceiptInvoice.getGuid());

                realm.commitTransaction();
                // Reloads the rows, recomputes value and description, and refreshes the unpaid
                // list so the new balance shows.
                RefreshReceiptInvoicesList();
                FillReprezentandAndValue();
                LoadClientFacturiNeincasate();

                Toast.makeText(activity, "Incasare adaugata cu success!", Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Asks before deleting selectedReceiptInvoice1; DA removes it and refreshes the rows, the
     * value, the description and the unpaid list.
     */
    public void DeleteReceiptInvoice(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage("Esti sigur ca vrei sa stergi aceasta incasare de factura?");

        alertDialogBuilder.setTitle("Stergere!");
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();

                db1.DeleteReceiptInvoice(selectedReceiptInvoice1);


                RefreshReceiptInvoicesList();
                FillReprezentandAndValue();
                LoadClientFacturiNeincasate();

                Snackbar.make(activity.findViewById(R.id.mainView), "Incasare stearsa cu success!",
                        Snackbar.LENGTH_LONG).setAction("Action", null).show();
            }
        });
        alertDialogBuilder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();
    }


    /**
     * Removes every row stored under receiptGuid and reloads the list; used to undo the rows of an
     * unsaved receipt.
     */
    public void DeleteReceiptInvoices(){
        db1.DeleteReceiptInvoices(receiptGuid);

        RefreshReceiptInvoicesList();
    }


    /**
     * Puts the prepared form into mainView and binds its listeners; also shows the chosen client
     * when selectedClient is set.
     */
    public void AddEditInvoice1() {
        activity.mainView.removeAllViews();
        activity.mainView.addView(addInvoice_View);

        //Construim lista cu facturile incasate partial sau neincasate deloc ale Clientului

        if (selectedClient != null) {
            // A chosen client fills the name and guid used by save, and its unpaid invoices and
            // this receipt's rows are reloaded.
            tvClient.setText(selectedClient.getDenumire());
            selectedClientName = selectedClient.getDenumire();
            selectedClientGuid = selectedClient.getGuid();
            LoadClientFacturiNeincasate();
            RefreshReceiptInvoicesList();
        }
        // Hands over to the clients module in receipt-selection mode, passing the form mode along.
        tvClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectClient = true;
                activity.clients.selectReceiptClient = true;
                activity.clients.receiptAddEditMode = mode;
                activity.clients.Load();
            }
        });
        // Hands over to the firms module in receipt-selection mode; SelectFirm shows the result.
        tvFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.firms.selectReceiptFirm = true;
                activity.firms.invoiceAddEditMode = mode;
                activity.firms.Load();
            }
        });

        // Keeps invoiceNumber in step with the number field; text that utils.isInt rejects leaves
        // the last valid number in place and flags the field.
        tbxNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (utils.isInt(tbxNumber.getText().toString())) {
                    invoiceNumber = Integer.parseInt(tbxNumber.getText().toString());

                } else {
                    tbxNumber.setError("Numarul Documentului trebuie sa fie numar intreg!");
                    tbxNumber.requestFocus();
                }
            }
        });
        tbxReceiptValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Only in Add mode does the type change the form: "Chitanta" locks the number to the
        // series counter, while any other type frees it and shows the no-series hint.
        cbxDocument.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pozitieSpinner, long id) {

                if (cbxDocument.getSelectedItem() != null) {
                    if (mode.equals("Add")) {
                        if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                            tbxNumber.setEnabled(false);

                            if (selectedSeries != null) {
                                invoiceNumber = selectedSeries.getSeriesCurrentNumber();
                                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber);
                            } else {
                                tvSeries.setText("Apasa aici pentru a selecta seria si numarul Documentului!");
                            }
                            tbxNumber.setText("" + invoiceNumber);
                        } else {
                            tvSeries.setText("Document fara Serie, doar cu Numar.");
                            tbxNumber.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvReceiptDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts from the document date when there is one. All three zero
                // means no date has been picked yet, because DAY_OF_MONTH is never 0.
                if (invoiceDate != null || (day == 0 && month == 0 && year == 0)) {
                    Calendar calendar = Calendar.getInstance();

                    if (invoiceDate != null)//Pornim de la data documentului, daca exista, altfel de la data curenta
                    {
                        calendar.setTime(invoiceDate);
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    } else {
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                }

                // The picked day becomes invoiceDate at local midnight, and its parts are kept in
                // the year, month and day fields.
                DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Receipts.this.year = year;
                        Receipts.this.month = month;
                        Receipts.this.day = day;

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        invoiceDate = new GregorianCalendar(Receipts.this.year, Receipts.this.month, Receipts.this.day).getTime();
                        tvReceiptDate.setText(sdf.format(invoiceDate));
                    }

                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, datePicker, year, month, day);
                datePickerDialog.show();
            }
        });

        // The series picker opens only for a "Chitanta" in Add mode; dialog6 is kept in a field so
        // SelectSeries can close it after a pick.
        tvSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals("Add")) {
                    if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                        dialog6 = new Dialog(activity);
                        dialog6.setTitle("Selectare Serie Document");

                        dialog6.setContentView(R.layout.dialog_add_series);

                        //Dialogul ocupa toata latimea ecranului
                        dialog6.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        final TextView btnCancelSeries = (TextView) dialog6.findViewById(R.id.btnCancelSeries);
                        final Button btnAddDocSeries = (Button) dialog6.findViewById(R.id.btnAddDocSeries);
                        lstSeries = dialog6.findViewById(R.id.lstSeries);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstSeries.setLayoutManager(mLayoutManager);
                        lstSeries.addItemDecoration(new DividerItemDecoration(activity, LinearLayout.VERTICAL));
                        lstSeries.setItemAnimator(new DefaultItemAnimator());
                        ArrayList<Series> seriesList = new ArrayList<>();
                        // Series stored for "Chitanta"; picking one is handled inside
                        // SeriesList2Adapter.
                        seriesList = db1.getDocumentSeries2("Chitanta");

                        SeriesList2Adapter seriesListAdapter = new SeriesList2Adapter(seriesList, activity, "incasare");
                        lstSeries.setHasFixedSize(true);
                        lstSeries.setAdapter(seriesListAdapter);

                        btnCancelSeries.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog6.dismiss();
                            }
                        });
                        // Opens a second dialog that creates a "Chitanta" series, then refreshes
                        // the picker list.
                        btnAddDocSeries.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog = new Dialog(activity);
                                dialog.setTitle("Adaugare Serie Document");
                                dialog.setContentView(R.layout.dialogadddocseries1);
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT);
                                final TextView btnSaveDocSeries = (TextView) dialog.findViewById(R.id.btnSaveDocSeries);
                                final TextView btnCancelDocSeries = (TextView) dialog.findViewById(R.id.btnCancelDocSeries);
                                final EditText tbxSeriesName = (EditText) dialog.findViewById(R.id.tbxSeriesName);
                                final EditText tbxSeriesfirstNumber = (EditText) dialog.findViewById(R.id.tbxSeriesfirstNumber);
                                // New series start at 1 unless the user changes it.
                                tbxSeriesfirstNumber.setText("1");
                                btnSaveDocSeries.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty name stops the save with a message.
                                        if (tbxSeriesName.getText().toString().isEmpty()) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                            builder.setMessage("Introduceti denumirea seriei!").setTitle("Informatie.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            AlertDialog alertD = builder.show();
                                        } else if (!utils.isInt(tbxSeriesfirstNumber.getText().toString())) {
                                            // Text that is not an integer, including empty text,
                                            // is flagged on the field and nothing is saved.
                                            tbxSeriesfirstNumber.setError("Numarul trebuie sa fie numar intreg!");
                                        } else {
                                            // The first number is passed as both the start and the
                                            // current value, together with false and a new random
                                            // guid.
                                            int firstNumber = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                            SharedPreferences sharedPrefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                                            String buyerGuid = sharedPrefs.getString("CumparatorGuid", "-");
                                            String firmGuid = UUID.randomUUID().toString();
                                            db1.AddSeries("Chitanta", tbxSeriesName.getText().toString(), firstNumber,
                                                    firstNumber, false,
                                                    firmGuid);
                                            dialog.dismiss();
                                            Toast.makeText(activity, "Serie adaugata cu success!", Toast.LENGTH_LONG).show();
                                            ArrayList<Series> seriesList = new ArrayList<>();
                                            seriesList = db1.getDocumentSeries2("Chitanta");
                                            SeriesList2Adapter seriesListAdapter = new SeriesList2Adapter(seriesList, activity, "incasare");

                                            lstSeries.setHasFixedSize(true);
                                            lstSeries.setAdapter(seriesListAdapter);


                                        }
                                    }
                                });
                                btnCancelDocSeries.setOnClickListener(new View.OnClickListener() {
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

        // Asks before leaving the form. In Edit mode it returns to the viewer, and rows added or
        // removed during the edit stay as written; in the add modes the rows stored under the
        // unsaved receipt guid are deleted before returning to the list.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Document?");
                builder1.setCancelable(false);

                builder1.setNegativeButton(
                        "DA",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                if (mode.equals("Edit")) {
                                    VizFactura();

                                } else if (mode.equals("Add") || mode.equals("AddIncasare")) {
                                    db1.DeleteReceiptInvoices(receiptGuid);
                                    ListaIncasariPlati1();
                                }
                            }
                        });

                builder1.setPositiveButton(
                        "NU",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.setIcon(android.R.drawable.ic_dialog_info);
                // show alert
                alert11.show();
            }
        });

        // Validates and saves: the value must parse, must equal the sum of the allocated rows when
        // there are any, a client is required and a "Chitanta" needs a series; then a new receipt
        // is created or the edited one updated.
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Calculam valoarea total repartizata a facturilor incasarii

                float valueRepartizata = 0;
                // Uses the list in memory, kept current by RefreshReceiptInvoicesList.
                for (ReceiptInvoice r : receiptInvoicesList) {
                    valueRepartizata += r.getValue();
                }

                // An empty or non-numeric value field is flagged on the field and nothing is saved.
                if (!utils.isFloat(tbxReceiptValue.getText().toString())) {
                    tbxReceiptValue.setError("Valoarea trebuie sa fie un numar!");
                    tbxReceiptValue.requestFocus();
                    return;
                }
                float incasareValue = Float.parseFloat(tbxReceiptValue.getText().toString());

                //Verificam ca valoarea repartizata a facturilor sa fie egala cu valoarea incasarii
                if (valueRepartizata != 0 && valueRepartizata != incasareValue) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setMessage("Valoarea incasarii trebuie sa fie egala cu suma valorilor repartizate ale facturilor incasarii! Stergeti toate facturile de pe incasare daca vrei sa modificati valoarea incasarii!").setTitle("Eroare!").setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert1 = builder.create();
                    alert1.show();


                } else {
                    //Executam operatia de salvare a incasarii

                    if (selectedClientGuid.equals("-")) {
                        // A guid of "-" means no client was picked; the label turns red and gets
                        // focus.
                        tvClient.setText("Selectati un Client!");
                        tvClient.setTextColor(Color.RED);
                        tvClient.getParent().requestChildFocus(tvClient, tvClient);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Selectati un Client!").setTitle("Eroare!").setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert1 = builder.create();
                        alert1.show();
                    } else if (selectedSeries == null && cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                        tvSeries.setText("Selectati Seria!");
                        tvSeries.setTextColor(Color.RED);
                        tvSeries.getParent().requestChildFocus(tvSeries, tvSeries);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Selectati Seria!").setTitle("Eroare!").setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert1 = builder.create();
                        alert1.show();

                    } else {
                        String documentType = (String) cbxDocument.getSelectedItem();

                        if (mode.equals("Add") || mode.equals("AddIncasare")) {
                            String tranzactionGuid = receiptGuid;//Salvam incasarea primita


                            // The series counter advances once per new "Chitanta"; the number
                            // saved is invoiceNumber, read before this call.
                            if (documentType.equals("Chitanta") && selectedSeries != null) {
                                db1.IncrementSeriesCurrentNumber(selectedSeries);//Trebuie ca atunci cand creez si salvez o incasare, sa incrementez si numarul seriei
                            }
                            // Other types are saved without a series.
                            if (!documentType.equals("Chitanta")) {
                                selectedSeries = null;
                            }
                            String logDescription;
                            if (documentType.equals("Chitanta")) {
                                logDescription = "Emis " + documentType + " " + selectedSeries.getSeriesName() + " " + invoiceNumber;
                            } else {
                                logDescription = "Emis " + documentType + " " + invoiceNumber;
                            }
                            // Logs "Emis" with the type, the series for a "Chitanta", and the
                            // number, under the receipt guid.
                            db1.AddAction("Receipt", logDescription, receiptGuid);

                            // The rows are reloaded from the database so the logs cover exactly
                            // what is stored.
                            receiptInvoicesList = db1.GetReceiptInvoicesList1(receiptGuid);
                            //Adaugam activitatile legate de facturi referitoare la incasare

                            if (receiptInvoicesList != null) {
                                String receiptDetails = "";
                                String receiptInvoicesNumbersText = "";
                                // Each row whose invoice exists gets an action on that invoice
                                // with the amount and the receipt that paid it, and
                                // receiptInvoicesNumbersText collects "series number, " pairs for
                                // the summary.
                                for (ReceiptInvoice r : receiptInvoicesList) {
                                    receiptDetails += r.getInvoiceText() + ", ";
                                    Invoice i = db1.GetInvoiceByGuid(r.getInvoiceGuid());
                                    if (i != null) {
                                        receiptInvoicesNumbersText += " " + i.getSeries().getSeriesName() + " " + i.getInvoiceNumber() + ", ";
                                    }


                                    logDescription = "";
                                    if (i != null) {
                                        if (documentType.equals("Chitanta")) {
                                            logDescription = "Incasare de " + utils.formatNumber(String.valueOf(r.getValue())) + " Lei a Facturii " +
                                                    i.getSeries().getSeriesName() + " " + i.getInvoiceNumber() + " prin " +
                                                    documentType + " " + selectedSeries.getSeriesName() + " " + invoiceNumber;

                                        } else {
                                            logDescription = "Incasare de " + utils.formatNumber(String.valueOf(r.getValue())) + " Lei a Facturii " +
                                                    i.getSeries().getSeriesName() + " " + i.getInvoiceNumber() + " prin " +
                                                    documentType + " " + invoiceNumber;
                                        }
                                        db1.AddAction("Invoice", logDescription, r.getInvoiceGuid());
                                    }
                                }

                                if (documentType.equals("Chitanta")) {
                                    logDescription = documentType + " " + selectedSeries.getSeriesName() + " " + invoiceNumber + " este repartizata Facturii " + receiptInvoicesNumbersText;
                                } else {
                                    logDescription = documentType + " " + invoiceNumber + " este repartizata Facturii " + receiptInvoicesNumbersText;
                                }

                                // Summary on the receipt naming every invoice it pays.
                                db1.AddAction("Receipt", logDescription, receiptGuid);

                            }
                            SharedPreferences sharedPrefs1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);

                            // Buyer guid stored on the receipt as CumparatorGuid.
                            String buyerGuid = sharedPrefs1.getString("CumparatorGuid", "-");

                            realm.beginTransaction();
                            Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());
                            if (selectedFirm != null) {
                                receipt.setFirm(selectedFirm);
                                receipt.setFirmGuid(selectedFirm.getGuid());
                            }
                            if (selectedClient != null) {
                                receipt.setClient(selectedClient);
                            }
                            // New receipts are saved as "Incasare" with status "Emisa".
                            receipt.setIncasarePlata("Incasare");
                            receipt.setClientName(selectedClientName);
                            receipt.setClientGuid(selectedClientGuid);
                            receipt.setTipDocument(documentType);
                            receipt.setDocumentNumber(invoiceNumber);

                            if (selectedSeries != null) {
                                receipt.setSeries(selectedSeries);
                            }
                            receipt.setDate(invoiceDate);
                            // Parsed again from the field, which the check above has already
                            // validated.
                            receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receipt.setReprezentand(tbxReprezentand.getText().toString());
                            receipt.setStatus("Emisa");
                            receipt.setAddingModifyingDate(new Date());

                            receipt.setCumparatorGuid(buyerGuid);
                            receipt.setGuid(receiptGuid);

                            realm.commitTransaction();

                            // The saved receipt becomes the selection.
                            selectedInvoice = db1.GetReceiptByGuid(receipt.getGuid());


                            // The list is rebuilt with default filters, and the image, client and
                            // firm links are stored afterwards.
                            ListaIncasariPlati();

                            //Salvam imaginile din scanner, daca exista
                            db1.AddInvoiceImages(receiptGuid);
                            //Salvam legatura cu clientul
                            db1.AddInvoiceClient(receiptGuid, selectedClient);
                            //Salvam legatura cu firma selectata
                            db1.AddInvoiceFirm(receiptGuid, selectedFirm);


                            Snackbar.make(activity.findViewById(R.id.mainView), "Incasare adaugata cu success!", Snackbar.LENGTH_LONG).setAction("Action", null).show();


                        }
                        // Updates the selected receipt in one transaction; series, status and guid
                        // are not rewritten.
                        if (mode.equals("Edit")) {

                            if (!documentType.equals("Chitanta")) {
                                selectedSeries = null;

                            }
                            realm.beginTransaction();
                            if (selectedFirm != null) {
                                selectedInvoice.setFirm(selectedFirm);
                                selectedInvoice.setFirmGuid(selectedFirm.getGuid());
                            }
                            if (selectedClient != null) {
                                selectedInvoice.setClient(selectedClient);
                            }
                            selectedInvoice.setIncasarePlata("Incasare");
                            selectedInvoice.setClientName(selectedClientName);
                            selectedInvoice.setClientGuid(selectedClientGuid);
                            selectedInvoice.setTipDocument(documentType);
                            selectedInvoice.setDocumentNumber(invoiceNumber);
                            selectedInvoice.setDate(invoiceDate);
                            selectedInvoice.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            selectedInvoice.setReprezentand(tbxReprezentand.getText().toString());
                            selectedInvoice.setAddingModifyingDate(new Date());

                            realm.commitTransaction();
                            db1.AddInvoiceClient(selectedInvoice.getGuid(), selectedClient);
                            db1.AddInvoiceFirm(selectedInvoice.getGuid(), selectedFirm);

                            Toast.makeText(activity, "Document modificat cu sucess!", Toast.LENGTH_LONG).show();
                            String logDescription;
                            if (documentType.equals("Chitanta")) {
                                // The log uses the series stored on the receipt.
                                logDescription = "Modificare " + documentType + " " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber;

                            } else {
                                logDescription = "Modificare " + documentType + " " + invoiceNumber;
                            }

                            db1.AddAction("Receipt", logDescription, selectedInvoice.getGuid());
                            // Rebuilds the viewer, which for a "Chitanta" regenerates the PDF with
                            // the new data.
                            VizFactura();
                        }


                    }
                }
            }

        });

    }

    /**
     * Shows a mail form for selectedInvoice, prefilled with the firm's email as sender, the
     * client's email as recipient and a subject and message naming series and number; Send copies
     * report.pdf to a named file, hands it to a sharing app and logs the send.
     */
    public void SendEmail(){
        activity.mainView.removeAllViews();
        Slide s = new Slide();
        s.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, s);
        view_sendemail = activity.getLayoutInflater().inflate(R.layout.view_sendemail, null);
        view_sendemail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_sendemail);
        tvTitle = (TextView)view_sendemail.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView)view_sendemail.findViewById(R.id.imgBack);
        ImageView imgSend = (ImageView)view_sendemail.findViewById(R.id.imgSend);
        toolbar = (Toolbar)view_sendemail.findViewById(R.id.toolbar);
        tbxMessage = (EditText) view_sendemail.findViewById(R.id.tbxMessage);
        tbxFrom = (EditText)view_sendemail.findViewById(R.id.tbxFrom);
        tbxSubject = (EditText)view_sendemail.findViewById(R.id.tbxSubject);
        tbxTo = (EditText)view_sendemail.findViewById(R.id.tbxTo);
        SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = prefs.getString("Theme", "Default");
        if(theme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if(theme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Trimite "+selectedInvoice.getTipDocument());
        currentView = "SendEmail";
        SharedPreferences prefs1 = activity.getSharedPreferences("LoginStore",Context.MODE_PRIVATE);
        String cumparatorGuid = prefs1.getString("CumparatorGuid", "-");
        // The firm is looked up by the buyer guid in preferences, not by the receipt's firm.
        Firm currentFirm = db1.GetFirmByCumparatorGuid(cumparatorGuid);
        Client client = db1.GetClientByGuid(selectedInvoice.getClientGuid());

        if(currentFirm!= null){firmName = currentFirm.getFirmName();
            firmEmail = currentFirm.getEmail();}
        if(client != null) clientEmail = client.getEmail();
        invoiceNumber = Math.round(selectedInvoice.getDocumentNumber());;
        seriesName = selectedInvoice.getSeries().getSeriesName();
        tbxFrom.setText(firmEmail);
        tbxTo.setText(clientEmail);
        tbxSubject.setText("Documentul "+ selectedInvoice.getSeries().getSeriesName()+ " "+invoiceNumber+ " - Via Factura");
        // The message names the document as "Chitanta" whatever its type.
        tbxMessage.setText("Buna ziua, \n\n Va anuntam ca s-a emis Chitanta "+selectedInvoice.getSeries().getSeriesName()+ " "+ invoiceNumber + ". Documentul este atasat emailului. \n\n Multumim pentru colaborare!");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VizFactura();
            }
        });
        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{

                    String path =  activity.getFilesDir() + "/Factura/report.pdf";
                    File newFile = new File(path);
                    // Creates the public Downloads folder when missing; the copy itself goes to
                    // the app's files directory.
                    final File dest = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
                    if (!dest.exists()) {
                        dest.mkdirs();
                    }
                    String tipDoc = selectedInvoice.getTipDocument();
                    // Named copy such as "Chitanta_<series>_<number>.pdf", so the attachment has a
                    // readable name.
                    file1 = new File(activity.getFilesDir(), tipDoc+"_"+selectedInvoice.getSeries().getSeriesName()+"_"+selectedInvoice.getDocumentNumber() +".pdf");
                    utils.copyFile(newFile,file1);
                }
                catch (Exception ee){ee.printStackTrace();}


                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(Uri.parse("mailto:"));
                intent.setType("application/pdf");
                String providerPath = activity.getPackageName()+".provider";
                Uri uri = FileProvider.getUriForFile(activity, providerPath, file1);
                // The recipient comes from the editable field, not from the stored client email.
                intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{tbxTo.getText().toString()});
                intent.putExtra(Intent.EXTRA_STREAM , uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, tbxSubject.getText().toString());
                intent.putExtra(Intent.EXTRA_TEXT   , tbxMessage.getText().toString());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Distribuie PDF..."));

                // The logged text contains "pe Email", which the viewer and history screens look
                // for; it is written when the chooser opens, not when a mail app confirms sending.
                db1.AddAction("Receipt", " Trimis "+selectedInvoice.getTipDocument()+" "+ selectedInvoice.getSeries().getSeriesName() +" " + selectedInvoice.getDocumentNumber()+" pe Email catre: "+ tbxTo.getText().toString(), selectedInvoice.getGuid());
                Snackbar.make(activity.findViewById(R.id.mainView), "Email trimis cu success!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                VizFactura();
            }
        });
    }

    /**
     * Gathers the data of selectedInvoice for the PDF generator: client and firm details,
     * preferring links saved for this receipt over the current records; the logo from this
     * receipt's settings, else the global ones; the stamp from global settings; then series,
     * number, date and value with its written form. Both images are written as JPEG files, falling
     * back to the "1" files. Any failure is only printed.
     */
    public void GenerateInvoice(){
        try{
            RealmDatabaseHandler realmDatabaseHandler = new RealmDatabaseHandler(activity);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");


            String toFirmName = ""; String toRegCom = ""; String toCif = "";  String toAddress = "";
            String reprezentand = selectedInvoice.getReprezentand();
            // The client saved with this receipt comes first, else the current client record by
            // guid; none leaves the buyer fields empty.
            Client2 client2 = realmDatabaseHandler.GetClient3ByInvoiceGuid(selectedInvoice.getGuid());
            if(client2 == null){
                client2 = realmDatabaseHandler.GetClient2ByGuid(selectedInvoice.getClientGuid());
            }
            if(client2 != null ){
                toFirmName = client2.getDenumire();
                toRegCom =  client2.getRegCom();
                toCif = client2.getCif();
                // Joins getAdresa, getLocalitate and getJudet with ", "; a null part appears as
                // "null".
                toAddress = client2.getAdresa() +", "+ client2.getLocalitate()+", "+ client2.getJudet();

            }

            //Logo
            String logoPath = null;
            String baseDir = "";
            String pathReceiptLogo = activity.getFilesDir() + "/Factura/reports";
            baseDir = pathReceiptLogo;
            byte[] pdfAsBytes69, byte1;
            File f, f1;
            // f is rewritten from the stored logo; f1 is the fallback path used whenever no stored
            // logo can be written.
            f = new File(baseDir + "/resources/images/receiptFirmlogo.jpg");
            f1 = new File(baseDir + "/resources/images/receiptFirmlogo1.jpg");

            try {

                FileOutputStream fos;

                // Settings saved for this receipt take precedence over the global settings.
                Settings1 settings1 = realmDatabaseHandler.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
                if(settings1==null){
                    settings1=realmDatabaseHandler.GetSettings1();
                }
                if(settings1 != null){




                    if(settings1.getLogoChitanta() != null){
                        try {
                            // Flag 0 is Base64.DEFAULT; if the bytes are not an image,
                            // decodeByteArray returns null, compress throws, and the catch falls
                            // back to f1.
                            pdfAsBytes69 = android.util.Base64.decode(settings1.getLogoChitanta(), 0);
                            Bitmap bmp = BitmapFactory.decodeByteArray(pdfAsBytes69, 0, pdfAsBytes69.length);
                            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                            // Re-encoded as JPEG at quality 100 so the file matches its .jpg name.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos1);
                            byte1 = bos1.toByteArray();
                            fos = new FileOutputStream(f);
                            fos.write(byte1);
                            fos.flush();
                            fos.close();
                            logoPath = f.getPath();
                        }catch (Exception e1){
                            logoPath = f1.getPath();
                            e1.printStackTrace();
                        }
                    }else {
                        logoPath = f1.getPath();
                    }
                }else {
                    logoPath = f1.getPath();
                }
            } catch (Exception e) {
                logoPath = f1.getPath();
                e.printStackTrace();
            }
            //End Logo

            //Stampila
            String stampilaPath = null;
            String stampilaPathReceiptLogo = activity.getFilesDir() + "/Factura/reports";
            baseDir = stampilaPathReceiptLogo;
            byte[] pdfAsBytes70, byte2;
            File f2, f3;
            f2 = new File(baseDir + "/resources/images/stampilaImage.jpg");
            f3 = new File(baseDir + "/resources/images/stampilaImage1.jpg");

            try {

                FileOutputStream fos;

                // The stamp is read only from the global settings.
                Settings1 settings1 = realmDatabaseHandler.GetSettings1();
                if(settings1 != null){

                    if(settings1.getStampilaFactura() != null){
                        try {
                            pdfAsBytes70 = android.util.Base64.decode(settings1.getStampilaFactura(), 0);
                            Bitmap bmp = BitmapFactory.decodeByteArray(pdfAsBytes70, 0, pdfAsBytes70.length);
                            ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos2);
                            byte2 = bos2.toByteArray();
                            fos = new FileOutputStream(f2);
                            fos.write(byte2);
                            fos.flush();
                            fos.close();
                            stampilaPath = f2.getPath();
                        }catch (Exception e1){
                            stampilaPath = f3.getPath();
                            e1.printStackTrace();
                        }
                    }
                    else {
                        stampilaPath = f3.getPath();
                    }
                }else {
                    stampilaPath = f3.getPath();
                }
            } catch (Exception e) {
                stampilaPath = f3.getPath();
                e.printStackTrace();
            }
            //End Stampila

            String firmName = "", nrRegCom = "", cif = "", address = "", Iban = "", bank = "", capitalSocial = "";
            // The firm saved with this receipt comes first, else the firm by the receipt's firm
            // guid.
            Firm2 firm2 = realmDatabaseHandler.GetFirm2ByInvoiceGuid(selectedInvoice.getGuid());
            if(firm2 == null){
                firm2 = realmDatabaseHandler.GetFirm2ByGuid(selectedInvoice.getFirmGuid());
            }
            if(firm2 != null) {
                firmName = firm2.getFirmName();
                nrRegCom = firm2.getNrRegCom();
                cif = firm2.getCif();
                address = firm2.getAdresa() + ", " + firm2.getLocalitate() + ", " + firm2.getJudet();
                Iban =firm2.getIban();
                bank = firm2.getBank();
                // Capital is shown with the " Lei" suffix.
                capitalSocial = firm2.getCapitalSocial()+" Lei";

            }

            String documentSeries = "";
            // Types without a series print an empty series.
            if(selectedInvoice.getSeries()!= null){
                documentSeries = selectedInvoice.getSeries().getSeriesName();
            }
            String documentNumber = selectedInvoice.getDocumentNumber()+"";
            String date = dateFormat.format(selectedInvoice.getDate());

            String valueNumber = utils.formatNumber(selectedInvoice.getValue()+"");
            String writeValue = utils.formatNumber(selectedInvoice.getValue()+"");
            // The final text is the formatted value, " Lei adica, " and utils.NumberToString of
            // the same formatted value.
            String value = valueNumber+" Lei adica, "+ utils.NumberToString(writeValue +"");


            JRReceiptDataSourceAdapter invoiceDataSourceAdapter = new JRReceiptDataSourceAdapter(logoPath,
                    firmName, nrRegCom, cif, address, Iban,bank,capitalSocial, toFirmName, toRegCom,toCif,toAddress,reprezentand,
                    documentSeries, documentNumber,date,value, stampilaPath);




            // The format chosen in the display-mode menu, read by VizFactura, selects the layout.
            utils.generateReceipt(activity, invoiceDataSourceAdapter, receiptformat);


        }catch (Exception ee){
            ee.printStackTrace();
        }
    }


    /**
     * Handles Back by screen: the filter screen and the viewer rebuild the list with default
     * filters, the send form and the history return to the viewer, and the form asks before
     * leaving; a null or other view, such as the list itself, does nothing.
     */
    public void OnBackPressed(){
        if(currentView != null){
            if(currentView.equals("FilterList")){
                ListaIncasariPlati();
            }
            if(currentView.equals("VizualizareFactura")){
                ListaIncasariPlati();
            }
            if(currentView.equals("SendEmail")){
                VizFactura();
            }
            if(currentView.equals("DetaliiFactura")){
                VizFactura();
            }
            if(currentView.equals("AddEditInvoice")){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Incasari?");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Same choices as the form's cancel button, except that the list is
                        // rebuilt with default filters.
                        if(mode.equals("Edit")){
                            VizFactura();
                        }
                        else if(mode.equals("Add") || mode.equals("AddIncasare")){
                            db1.DeleteReceiptInvoices(receiptGuid);
                            ListaIncasariPlati();
                        }
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_info);
                alertDialog.show();
            }
        }
    }

    /**
     * Handles request code 2101. A grant opens the picker. A denial asks again only while the
     * system can still show the prompt; an empty result, as when the request is interrupted,
     * asks again at once. API 33 and up asks for READ_MEDIA_IMAGES;
     * older versions ask for READ_EXTERNAL_STORAGE.
     */
    public void onRequestPermissionsResult
            (int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode){
            case 2101:{
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    OpenImagePickerDialog();
                }
                else if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED){
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])){
                        break;
                    }
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        // ACCESS_NETWORK_STATE is requested alongside, but only the first result
                        // decides the outcome.
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE},2101);
                    }else {
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE},2101);
                    }
                }
                else{
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE},2101);
                    }else {
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE},2101);
                    }
                }

                break;
            }
        }
    }


    /**
     * imageRequestCode holds the request code expected for the image pick. The picked path is the
     * first entry of the "result" list extra; an empty list throws and is only logged.
     */
    public void onActivityResult(int requestCode, int resultcode, Intent data) {
        if (requestCode == imageRequestCode && resultcode == Activity.RESULT_OK) {
            if(data != null && data != null){
                String path;
                try{
                    // The picker returns paths in the "result" string list; only the first is
                    // used.
                    ArrayList<String> rawImagePath = data.getStringArrayListExtra("result");
                    if(rawImagePath != null ){
                        path = rawImagePath.get(0);
                        if(path != null ){
                            Bitmap bitmap;
                            // try-with-resources closes the stream once the bitmap is decoded.
                            try (FileInputStream in = new FileInputStream(path)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                            // The crop screen replaces the current screen; back and save both
                            // return to the logo editor.
                            activity.mainView.removeAllViews();
                            Slide s = new Slide();
                            s.setSlideEdge(Gravity.END);
                            TransitionManager.beginDelayedTransition(activity.mainView, s);
                            view_crop_image = activity.getLayoutInflater().inflate(R.layout.dialog_cropimage, null);
                            view_crop_image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            activity.mainView.addView(view_crop_image);
                            view_crop_image.setBackgroundColor(Color.parseColor("#000000"));
                            ImageView imgSave = (ImageView)view_crop_image.findViewById(R.id.imgSave);
                            ImageView imgBack = (ImageView)view_crop_image.findViewById(R.id.imgBack);
                            cropImageView = (CropImageView)view_crop_image.findViewById(R.id.cropImageView);
                            ImageView imgRotate = (ImageView)view_crop_image.findViewById(R.id.imgRotate);
                            tvTitle = (TextView)view_crop_image.findViewById(R.id.tvTitle);
                            toolbar = (Toolbar)view_crop_image.findViewById(R.id.toolbar);

                            tvTitle.setText("Decupeaza imaginea");
                            SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                            String theme = prefs.getString("Theme", "Default");
                            if(theme.equals("Default")){
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }
                            if(theme.equals("Default1")){
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }
                            cropImageView.setImageBitmap(bitmap);
                            cropImageView.setShowProgressBar(true);

                            imgRotate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each tap turns the image by 90 degrees.
                                    cropImageView.rotateImage(90);
                                }
                            });

                            imgBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    PersonalizeazaChitanta();
                                }
                            });
                            imgSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try{
                                        Bitmap userImage1 = cropImageView.getCroppedImage();
                                        // The stored logo is resized to 480 by 320 by utils.Resize
                                        // before JPEG encoding, while the button shows the cropped
                                        // image before resizing.
                                        Bitmap userImage = utils.Resize(userImage1,480, 320);
                                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                        userImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                        byte[] b = bos.toByteArray();
                                        String logo = Base64.encodeToString(b, 0);

                                        // Only request code 4, set by the logo button, saves the
                                        // image as this receipt's logo.
                                        if(imageRequestCode == 4){
                                            db1.SaveReceiptLogoFactura(logo, receiptGuid);
                                            btnSetLogo.setImageBitmap(userImage1);
                                        }

                                        // Reset so a later result is not taken as a logo pick.
                                        imageRequestCode = 0;
                                        PersonalizeazaChitanta();
                                    }
                                    catch (Exception e){
                                        PersonalizeazaChitanta();
                                        e.printStackTrace();
                                    }


                                }
                            });
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

        }
    }



    /**
     * Logo editor for the viewed receipt: shows the current logo and lets the user pick, crop and
     * save a new one or replace it with the default image; save and cancel both go back through
     * VizFactura, which regenerates the PDF with the receipt's stored logo.
     */
    public void PersonalizeazaChitanta() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        pers_chitanta = activity.getLayoutInflater().inflate(R.layout.dialog_personalizare_chitanta, null);
        activity.mainView.addView(pers_chitanta);

        tvTitle = pers_chitanta.findViewById(R.id.tvTitle);
        tvTitle.setText("Personalizare");

        ImageView imgCancel = pers_chitanta.findViewById(R.id.imgCancel);
        btnSetLogo = pers_chitanta.findViewById(R.id.btnSetLogo);
        ImageView imgSave = pers_chitanta.findViewById(R.id.imgSave);
        ImageView btnDeleteLogoChitanta= pers_chitanta.findViewById(R.id.btnDeleteLogoChitanta);

        SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String Theme = prefs.getString("Theme", "Default");
        // The delete icon is tinted black for "Default" and white for "Default1", so it shows on
        // either background.
        if (Theme.equals("Default")) {
            Drawable mDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black);
            Drawable mWrappedDrawable = DrawableCompat.wrap(mDrawable);
            DrawableCompat.setTint(mWrappedDrawable,Color.BLACK);
            btnDeleteLogoChitanta.setImageDrawable(mWrappedDrawable);
        }
        if (Theme.equals("Default1")) {
            Drawable mDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black);
            Drawable mWrappedDrawable = DrawableCompat.wrap(mDrawable);
            DrawableCompat.setTint(mWrappedDrawable,Color.WHITE);
            btnDeleteLogoChitanta.setImageDrawable(mWrappedDrawable);
        }

        // Folder holding receiptFirmlogo.jpg and its fallback receiptFirmlogo1.jpg.
        dirPath = (activity.getFilesDir() + "/Factura/reports");

        btnDeleteLogoChitanta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Logoul de pe Chitanta?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Deleting copies the fallback image over the logo file, shows it, and
                        // stores the fallback's bytes as this receipt's logo, so the PDF keeps an
                        // image instead of having none.
                        File file = new File(dirPath + "/resources/images/receiptFirmlogo1.jpg");
                        File file1 = new File(dirPath + "/resources/images/receiptFirmlogo.jpg");
                        utils.copyFile(file, file1);
                        Bitmap concaveBitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                        btnSetLogo.setImageBitmap(concaveBitmap);

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        // Saved under receiptGuid; when the editor is opened from the viewer menu,
                        // VizFactura1 has set it to selectedInvoice's guid.
                        db1.SaveReceiptLogoFactura(encoded,receiptGuid);
                        dialog.dismiss();

                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.show();
            }
        });

        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VizFactura();

            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VizFactura();

            }
        });

        // Creates the receipt's own settings on first use, so a logo can be stored for this
        // receipt alone.
        Settings1 settings1 = db1.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
        if (settings1 == null) {
            db1.AddInvoiceImages(selectedInvoice.getGuid());
            settings1 = db1.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
        }

        if (settings1 != null) {
            // The stored logo is decoded from Base64 and shown on the button.
            if (settings1.getLogoChitanta() != null) {
                byte[] encodeByte = Base64.decode(settings1.getLogoChitanta(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                btnSetLogo.setImageBitmap(bitmap);
            }
        }

        // Marks the pick as a logo pick (code 4), then asks for the media permission of the
        // running API level when it is missing; onRequestPermissionsResult opens the picker on a
        // grant, and with the permission already held it opens at once.
        btnSetLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageRequestCode = 4;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted; storage access is needed to pick the logo image
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE}, 2101);
                    } else {
                        OpenImagePickerDialog();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted; storage access is needed to pick the logo image
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, 2101);
                    } else {
                        OpenImagePickerDialog();
                    }
                }

            }
        });
    }




    /**
     * Returns the file paths of all images in external storage, newest first by date_added, read
     * from MediaStore's DATA column; a null cursor gives an empty list.
     */
    public static ArrayList<String> getImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data;
        ArrayList<String> listOfAllImages = new ArrayList<String>();
        String absolutePathOfImage = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // All images on external storage, newest first
        cursor = activity.getContentResolver().query(uri, projection, null,
                null, "date_added DESC");
        if (cursor == null) {
            return listOfAllImages;
        }

        try {
            column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            // Only checks that the bucket column exists; getColumnIndexOrThrow throws
            // IllegalArgumentException otherwise.
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                absolutePathOfImage = cursor.getString(column_index_data);

                listOfAllImages.add(absolutePathOfImage);
            }
        } finally {
            // The cursor is closed even when reading throws.
            cursor.close();
        }
        return listOfAllImages;
    }

    /**
     * Full-screen dialog with a three-column grid of device images; ImageListAdapter receives the
     * paths, and the selection is read from activity.settings1.imagePaths, which this method
     * empties first. Select opens the crop screen for the selection and closes the dialog.
     */
    public void OpenImagePickerDialog() {

        Dialog dialog1 = new Dialog(activity);
        dialog1.setContentView(R.layout.dialog_imagepicker);
        dialog1.setCancelable(true);
        dialog1.setTitle("Alege o imagine");
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        dialog1.setCanceledOnTouchOutside(true);
        Objects.requireNonNull(dialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RecyclerView lstImages = dialog1.findViewById(R.id.lstImages);
        btnSelect = dialog1.findViewById(R.id.btnSelect);
        tvSelected = dialog1.findViewById(R.id.tvSelected);
        ImageView imgBack = dialog1.findViewById(R.id.imgBack);
        // Emptied so picks from an earlier dialog are not reused.
        activity.settings1.imagePaths = new ArrayList<>();
        ImageListAdapter gridImagesAdapter = new ImageListAdapter(getImagesPath(activity), activity);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        lstImages.setLayoutManager(mLayoutManager);
        lstImages.setItemAnimator(new DefaultItemAnimator());
        lstImages.setAdapter(gridImagesAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected path replaces the screen with a fresh crop view, so with several
                // picks only the last one stays; a file that cannot be read is skipped without a
                // message.
                for (String imagePath : activity.settings1.imagePaths) {
                    if (!(imagePath == "-")) {
                        try {
                            Bitmap bitmap;
                            try (FileInputStream in = new FileInputStream(imagePath)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                            activity.mainView.removeAllViews();
                            Slide slide = new Slide();
                            slide.setSlideEdge(Gravity.END);
                            TransitionManager.beginDelayedTransition(activity.mainView, slide);
                            view_crop_image = activity.getLayoutInflater().inflate(R.layout.dialog_cropimage, null);
                            view_crop_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            activity.mainView.addView(view_crop_image);
                            view_crop_image.setBackgroundColor(Color.parseColor("#000000"));
                            ImageView imgSave = view_crop_image.findViewById(R.id.imgSave);
                            ImageView imgBack = view_crop_image.findViewById(R.id.imgBack);
                            cropImageView = view_crop_image.findViewById(R.id.cropImageView);
                            ImageView btnRotate = view_crop_image.findViewById(R.id.imgRotate);
                            tvTitle = view_crop_image.findViewById(R.id.tvTitle);
                            toolbar = view_crop_image.findViewById(R.id.toolbar);
                            tvTitle.setText("Decupeaza imaginea");

                            SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                            String Theme = prefs.getString("Theme", "Default");
                            if (Theme.equals("Default")) {
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));

                            }
                            if (Theme.equals("Default1")) {
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }

                            cropImageView.setImageBitmap(bitmap);
                            cropImageView.setShowProgressBar(true);
                            btnRotate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cropImageView.rotateImage(90);
                                }
                            });

                            imgBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    PersonalizeazaChitanta();

                                }
                            });

                            imgSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        Bitmap bitmap = cropImageView.getCroppedImage();
                                        // Same 480 by 320 target as in onActivityResult.
                                        int displayWidth = 480;
                                        int displayHeight = 320;

                                        Bitmap finalBitmap = utils.Resize(bitmap, displayWidth, displayHeight);

                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] imageBytes = baos.toByteArray();
                                        String encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                                        if (imageRequestCode == 4) {
                                            db1.SaveReceiptLogoFactura(encoded, receiptGuid);
                                            btnSetLogo.setImageBitmap(bitmap);
                                        }
                                        imageRequestCode = 0;
                                        PersonalizeazaChitanta();
                                    } catch (Exception es) {
                                        PersonalizeazaChitanta();
                                        es.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                        }
                    }
                }
                dialog1.dismiss();
            }
        });
        dialog1.show();

    }


    /**
     * Full-screen filter form: restores the stored filters when filtreActive is true, otherwise
     * shows defaults with the last 12 months. Reset clears everything and returns; Save applies
     * the form, counts active filters for the badge, returns to the list and rebuilds the chips.
     */
    public void FilterReceiptsListView() {

        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        LayoutInflater mInflater = (LayoutInflater) activity.getLayoutInflater();
        view_filter_invoices = mInflater.inflate(R.layout.dialog_filterreceiptslist, null);
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_invoices);

        ImageView img_Save = (ImageView) view_filter_invoices.findViewById(R.id.imgSave);

        tvTitle = view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = view_filter_invoices.findViewById(R.id.toolbar);

        ImageView img_Reset = (ImageView) view_filter_invoices.findViewById(R.id.imgReset);
        ImageView img_Back = (ImageView) view_filter_invoices.findViewById(R.id.imgBack);

        SharedPreferences sh = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sh.getString("Theme", "Default");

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
        tvTitle.setText("Filtrare incasari");

        tvFromDate = view_filter_invoices.findViewById(R.id.tvFromDate);
        tvToDate = view_filter_invoices.findViewById(R.id.tvToDate);
        EditText tbxClientSupplierName = (EditText) view_filter_invoices.findViewById(R.id.tbxClientSupplierName);
        Spinner cbxDocSeries = (Spinner) view_filter_invoices.findViewById(R.id.cbxDocSeries);
        EditText tbxNumber = (EditText) view_filter_invoices.findViewById(R.id.tbxNumber);
        Spinner cbxStatus = (Spinner) view_filter_invoices.findViewById(R.id.cbxStatus);
        Spinner cbxDocument = (Spinner) view_filter_invoices.findViewById(R.id.cbxDocument);
        cbxPeriod2 = view_filter_invoices.findViewById(R.id.cbxPeriod);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        // Period bounds computed as in LoadFiltreActive; today and today_toDate are the start and
        // end of the current day.
        Date today = new Date();
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        Date today_toDate = new Date();
        today_toDate.setHours(23);
        today_toDate.setMinutes(59);
        today_toDate.setSeconds(59);

        Date yesterday = null, yesterday_toDate;
        Calendar yesterday1 = Calendar.getInstance();
        yesterday1.clear();
        yesterday1.setTime(today);
        yesterday1.add(Calendar.DAY_OF_MONTH, -1); // substract 1 day
        yesterday = yesterday1.getTime();
        yesterday.setHours(0);
        yesterday.setMinutes(0);
        yesterday.setSeconds(0);

        yesterday_toDate = yesterday1.getTime();
        yesterday_toDate.setHours(23);
        yesterday_toDate.setMinutes(59);
        yesterday_toDate.setSeconds(59);

        Date saptamanaCurentaStart;
        Calendar saptamanaCurentaStart1 = Calendar.getInstance();
        saptamanaCurentaStart1.set(Calendar.DAY_OF_WEEK, saptamanaCurentaStart1.getFirstDayOfWeek());
        saptamanaCurentaStart = saptamanaCurentaStart1.getTime();
        saptamanaCurentaStart.setHours(0);
        saptamanaCurentaStart.setMinutes(0);
        saptamanaCurentaStart.setSeconds(0);

        Date ultimele12LuniStart;
        Calendar ultimele12Luni1 = Calendar.getInstance();
        ultimele12Luni1.add(Calendar.YEAR, -1);
        ultimele12LuniStart = ultimele12Luni1.getTime();
        ultimele12LuniStart.setHours(0);
        ultimele12LuniStart.setMinutes(0);
        ultimele12LuniStart.setSeconds(0);

        Date saptStartDay;
        Calendar saptmanaTrec = Calendar.getInstance();
        saptmanaTrec.set(Calendar.DAY_OF_WEEK, saptmanaTrec.getFirstDayOfWeek());
        saptmanaTrec.add(Calendar.WEEK_OF_YEAR, -1);
        saptStartDay = saptmanaTrec.getTime();
        saptStartDay.setHours(0);
        saptStartDay.setMinutes(0);
        saptStartDay.setSeconds(0);

        Date saptEndDay;
        Calendar saptmanaTrec1 = Calendar.getInstance();
        saptmanaTrec1.set(Calendar.DAY_OF_WEEK, saptmanaTrec1.getFirstDayOfWeek());

        saptmanaTrec1.add(Calendar.WEEK_OF_YEAR, -1);
        saptmanaTrec1.add(Calendar.DAY_OF_MONTH, 6);
        saptEndDay = saptmanaTrec1.getTime();
        saptEndDay.setHours(23);
        saptEndDay.setMinutes(59);
        saptEndDay.setSeconds(59);

        Date lunaCurr;
        Calendar lunaCurr_current = Calendar.getInstance();
        lunaCurr_current.set(Calendar.DAY_OF_MONTH, 1);
        lunaCurr = lunaCurr_current.getTime();
        lunaCurr.setHours(0);
        lunaCurr.setMinutes(0);
        lunaCurr.setSeconds(0);

        Date luna;
        Calendar lunaTrec = Calendar.getInstance();

        lunaTrec.set(Calendar.DAY_OF_MONTH, 1);
        lunaTrec.add(Calendar.MONTH, -1);
        luna = lunaTrec.getTime();
        luna.setHours(0);
        luna.setMinutes(0);
        luna.setSeconds(0);

        Date luna_toDate;
        Calendar lunaTrec1 = Calendar.getInstance();
        lunaTrec1.add(Calendar.MONTH, -1);
        lunaTrec1.set(Calendar.DAY_OF_MONTH,
                lunaTrec1.getActualMaximum(Calendar.DAY_OF_MONTH));

        luna_toDate = lunaTrec1.getTime();
        luna_toDate.setHours(23);
        luna_toDate.setMinutes(59);
        luna_toDate.setSeconds(59);

        Date anulCurent;
        Calendar anulCurent_current = Calendar.getInstance();
        anulCurent_current.set(Calendar.DAY_OF_YEAR, 1);

        anulCurent = anulCurent_current.getTime();
        anulCurent.setHours(0);
        anulCurent.setMinutes(0);
        anulCurent.setSeconds(0);

        Date ultimele30Zile;
        Calendar ultimele30Zile_current = Calendar.getInstance();
        ultimele30Zile_current.add(Calendar.MONTH, -1);
        ultimele30Zile_current.add(Calendar.DAY_OF_MONTH, 1);

        ultimele30Zile = ultimele30Zile_current.getTime();
        ultimele30Zile.setHours(0);
        ultimele30Zile.setMinutes(0);
        ultimele30Zile.setSeconds(0);

        Date lunaCurr_currentEndDay;
        Calendar lunaCurr_currentEndDay1 = Calendar.getInstance();
        lunaCurr_currentEndDay1.set(Calendar.DAY_OF_MONTH,
                lunaCurr_currentEndDay1.getActualMaximum(Calendar.DAY_OF_MONTH));
        lunaCurr_currentEndDay1.set(Calendar.HOUR_OF_DAY, 23);
        lunaCurr_currentEndDay1.set(Calendar.MINUTE, 59);
        lunaCurr_currentEndDay1.set(Calendar.SECOND, 59);

        lunaCurr_currentEndDay = lunaCurr_currentEndDay1.getTime();

        // Same eleven entries in the same order as LoadFiltreActive builds, so index 10 is "Alta
        // perioada" here too.
        periods2 = new ArrayList<>();        //create ArrayList for combo box items
        PeriodInfo periodInfo = new PeriodInfo();

        periodInfo.setID("Oricand");
        periodInfo.setText("Oricand");
        periodInfo.setPeriod("Oricand");
        periods2.add(periodInfo);

        PeriodInfo periodInfo1 = new PeriodInfo();
        periodInfo1.setID("aziListaFacturi");
        periodInfo1.setText("Azi");
        periodInfo1.setPeriod(sdf.format(today));
        periodInfo1.setFromDate(today);
        periodInfo1.setToDate(today_toDate);
        periods2.add(periodInfo1);

        PeriodInfo periodInfo2 = new PeriodInfo();
        periodInfo2.setID("ieriListaFacturi");
        periodInfo2.setText("Ieri");
        periodInfo2.setPeriod(sdf.format(yesterday));
        periodInfo2.setFromDate(yesterday);
        periodInfo2.setToDate(yesterday_toDate);
        periods2.add(periodInfo2);

        PeriodInfo periodInfo3 = new PeriodInfo();
        periodInfo3.setID("saptamanaCurentaListaFacturi");
        periodInfo3.setText("Saptamana curenta");
        periodInfo3.setPeriod(sdf.format(saptamanaCurentaStart) + " - " + sdf.format(today));
        periodInfo3.setFromDate(saptamanaCurentaStart);
        periodInfo3.setToDate(today_toDate);
        periods2.add(periodInfo3);

        PeriodInfo periodInfo4 = new PeriodInfo();
        periodInfo4.setID("saptamanaTrecutaListaFacturi");
        periodInfo4.setText("Saptamana trecuta");
        periodInfo4.setPeriod(sdf.format(saptStartDay) + " - " + sdf.format(saptEndDay));
        periodInfo4.setFromDate(saptStartDay);
        periodInfo4.setToDate(saptEndDay);
        periods2.add(periodInfo4);

        lunaCurrenta = new PeriodInfo();
        lunaCurrenta.setID("lunaCurentaListaFacturi");
        lunaCurrenta.setText("Luna currenta");
        lunaCurrenta.setPeriod(sdf.format(lunaCurr) + " - " + sdf.format(lunaCurr_currentEndDay));
        lunaCurrenta.setFromDate(lunaCurr);
        lunaCurrenta.setToDate(lunaCurr_currentEndDay);
        periods2.add(lunaCurrenta);

        PeriodInfo periodInfo6 = new PeriodInfo();
        periodInfo6.setID("lunaTrecutaListaFacturi");
        periodInfo6.setText("Luna trecuta");
        periodInfo6.setPeriod(sdf.format(luna) + " - " + sdf.format(luna_toDate));
        periodInfo6.setFromDate(luna);
        periodInfo6.setToDate(luna_toDate);
        periods2.add(periodInfo6);

        PeriodInfo periodInfo7 = new PeriodInfo();
        periodInfo7.setID("anulCurentListaFacturi");
        periodInfo7.setText("Anul current");
        periodInfo7.setPeriod(sdf.format(anulCurent) + " - " + sdf.format(today));
        periodInfo7.setFromDate(anulCurent);
        periodInfo7.setToDate(today_toDate);
        periods2.add(periodInfo7);

        PeriodInfo periodInfo7a = new PeriodInfo();
        periodInfo7a.setID("ultimele30ZileListaFacturi");
        periodInfo7a.setText("Ultimele 30 zile");
        periodInfo7a.setPeriod(sdf.format(ultimele30Zile) + " - " + sdf.format(today));
        periodInfo7a.setFromDate(ultimele30Zile);
        periodInfo7a.setToDate(today_toDate);
        periods2.add(periodInfo7a);

        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf.format(ultimele12LuniStart) + " - " + sdf.format(today));
        ultimele12Luni.setFromDate(ultimele12LuniStart);
        ultimele12Luni.setToDate(today_toDate);
        periods2.add(ultimele12Luni);

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");

        PeriodInfo periodInfo8 = new PeriodInfo();
        periodInfo8.setID("altaPerioadaListaFacturi");
        periodInfo8.setText("Alta perioada");
        periodInfo8.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
        // As in the chip list, the label shows the current range while the stored dates run from
        // this month's first day to the end of today.
        periodInfo8.setFromDate(lunaCurr);
        periodInfo8.setToDate(today_toDate);
        periods2.add(periodInfo8);

        // With no period yet, the current month is used; the defaults branch below replaces it
        // with the 12-month period when no filter is active.
        if (selectedPeriodInfo1 == null) {
            selectedPeriodInfo1 = lunaCurrenta;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();

            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(sdf2.format(fromDate));
            tvToDate.setText(sdf2.format(toDate));
        }

        // PeriodArrayAdapter renders periods2; notifyDataSetChanged refreshes it after slot 10 is
        // replaced.
        dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2, true);
        cbxPeriod2.setAdapter(dataAdapter2);
        dataAdapter2.notifyDataSetChanged();

        // Picking "Alta perioada" opens the range dialog; any other entry becomes the period and,
        // unless it is "Oricand", its dates fill the query range and the labels.
        cbxPeriod2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cbxPeriod2.getSelectedItem() != null) {

                    selectedPeriodInfo1 = periods2.get(position);

                    if (selectedPeriodInfo1.getText().equals("Alta perioada")) {

                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");

                        Window window1 = dialog3.getWindow();
                        window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);

                        TextView tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);

                        SimpleDateFormat sdf6 = new SimpleDateFormat("dd/MM/yyyy");
                        tvFromDate1.setText(sdf6.format(fromDate));
                        tvToDate1.setText(sdf6.format(toDate));

                        // Shared by both labels; datePicker, set when a label is tapped, selects
                        // which end is written.
                        DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {


                                SimpleDateFormat sdf6 = new SimpleDateFormat("dd/MM/yyyy");

                                if (datePicker.equals("fromDate")) {
                                    Calendar cal = new GregorianCalendar(year, month, day);
                                    cal.set(Calendar.HOUR, 0);
                                    cal.set(Calendar.MINUTE, 0);
                                    cal.set(Calendar.SECOND, 0);

                                    fromDate = cal.getTime();
                                    tvFromDate1.setText(sdf6.format(fromDate));
                                }
                                if (datePicker.equals("toDate")) {
                                    Calendar cal = new GregorianCalendar(year, month, day);
                                    cal.set(Calendar.HOUR, 23);
                                    cal.set(Calendar.MINUTE, 59);
                                    cal.set(Calendar.SECOND, 59);

                                    toDate = cal.getTime();
                                    tvToDate1.setText(sdf6.format(toDate));
                                }


                            }
                        };

                        tvFromDate1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar cal = Calendar.getInstance();


                                cal.setTime(fromDate);
                                int pickYear = cal.get(Calendar.YEAR);
                                int pickMonth = cal.get(Calendar.MONTH);
                                int pickDay = cal.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, o, pickYear, pickMonth, pickDay);
                                datePickerDialog.show();

                            }
                        });

                        tvToDate1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar cal = Calendar.getInstance();

                                cal.setTime(toDate);
                                int pickYear = cal.get(Calendar.YEAR);
                                int pickMonth = cal.get(Calendar.MONTH);
                                int pickDay = cal.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, o, pickYear, pickMonth, pickDay);
                                datePickerDialog.show();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog3.dismiss();
                            }
                        });

                        // Ok stores the picked range in slot 10, refreshes the spinner, keeps it
                        // selected and makes it the current period.
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog3.dismiss();

                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");


                                PeriodInfo periodInfo8 = new PeriodInfo();
                                periodInfo8.setID("altaPerioadaListaFacturi");
                                periodInfo8.setText("Alta perioada");
                                periodInfo8.setPeriod(sdf2.format(fromDate) + " - " + sdf2.format(toDate));
                                periodInfo8.setFromDate(fromDate);
                                periodInfo8.setToDate(toDate);

                                SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
                                tvFromDate.setText(sdf3.format(fromDate));
                                tvToDate.setText(sdf3.format(toDate));


                                periods2.set(10, periodInfo8);
                                dataAdapter2.notifyDataSetChanged();
                                cbxPeriod2.setSelection(10);

                                selectedPeriodInfo1 = periodInfo8;
                            }
                        });


                        dialog3.show();

                    } else {

                        selectedPeriodInfo1 = periods2.get(position);

                        // For "Oricand" the labels show "-" and the query dates keep their
                        // previous values.
                        if (selectedPeriodInfo1.getID().equals("Oricand")) {
                            tvFromDate.setText("-");
                            tvToDate.setText("-");
                        } else {
                            fromDate = selectedPeriodInfo1.getFromDate();
                            toDate = selectedPeriodInfo1.getToDate();

                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                            tvFromDate.setText(sdf2.format(fromDate));
                            tvToDate.setText(sdf2.format(toDate));

                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayList<String> allList = new ArrayList<>();
        allList.add("Toate");
        allList.add("Emisa");
        allList.add("Anulata");

        // Status choices, starting with "Toate".
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.list, allList);
        dataAdapter.setDropDownViewResource(R.layout.list);
        cbxStatus.setAdapter(dataAdapter);

        ArrayList<String> allList1 = new ArrayList<>();
        allList1.add("Toate");
        allList1.add("Bilet la ordin");
        allList1.add("Bon fiscal");
        allList1.add("Cec");
        allList1.add("Card online");
        allList1.add("Mandat postal");
        allList1.add("Chitanta");
        allList1.add("Ordin de plata");
        allList1.add("Extras de cont");
        allList1.add("Ramburs");
        allList1.add("Card");
        allList1.add("Compensare");
        allList1.add("Stornare");
        allList1.add("Alta incasare");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(activity, R.layout.list, allList1);
        dataAdapter1.setDropDownViewResource(R.layout.list);
        cbxDocument.setAdapter(dataAdapter1);

        ArrayList<ListItem> allSeries = new ArrayList<ListItem>();
        // A "Toate" placeholder first, then the "Chitanta" series; on save the selected item's
        // first column data becomes the series filter.
        allSeries.add(new ListItem("", null, null, new Column("", "Toate"), null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0));
        allSeries.addAll(db1.getDocumentSeries1("Chitanta"));
        CustomArrayAdapter seriesAdapter = new CustomArrayAdapter(activity, R.id.tvCol1, allSeries);
        cbxDocSeries.setAdapter(seriesAdapter);

        // Restores the stored values into the form; utils.getStringIndex, getIndex and
        // getPeriodIndex1 find the matching positions.
        if (filtreActive) {

            tbxClientSupplierName.setText(tbxClientSupplierName1);
            tbxNumber.setText(tbxNumber1);
            cbxStatus.setSelection(utils.getStringIndex(cbxStatus, cbxStatus1));
            cbxDocSeries.setSelection(utils.getIndex(cbxDocSeries, cbxDocSeries1));
            cbxDocument.setSelection(utils.getStringIndex(cbxDocument, cbxDocument1));

            if (selectedPeriodInfo1 != null) {

                cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));

                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                tvFromDate.setText(sdf2.format(fromDate));
                tvToDate.setText(sdf2.format(toDate));
            }

        } else {


            // No filter active: empty texts, the first entry of each spinner and the 12-month
            // period.
            tbxClientSupplierName.setText("");

            tbxNumber.setText("");
            cbxStatus.setSelection(0);
            cbxDocSeries.setSelection(0);
            cbxDocument.setSelection(0);

            selectedPeriodInfo1 = ultimele12Luni;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();

            cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));

            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(sdf2.format(fromDate));
            tvToDate.setText(sdf2.format(toDate));
        }


        // Tapping a date label picks that end directly and turns the period into a custom range in
        // slot 10.
        tvFromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();

                cal.setTime(fromDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0,
                                          int year, int month, int day) {
                        Receipts.this.year = year;
                        Receipts.this.month = month;
                        Receipts.this.day = day;

                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

                        // The new start is built from the picked day; the end stays as it was.
                        Calendar cal = new GregorianCalendar(Receipts.this.year, Receipts.this.month, Receipts.this.day);
                        cal.set(Calendar.HOUR, 0);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);

                        fromDate = cal.getTime();

                        tvFromDate.setText(sdf2.format(fromDate));

                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");

                        PeriodInfo periodInfo8 = new PeriodInfo();
                        periodInfo8.setID("altaPerioadaListaFacturi");
                        periodInfo8.setText("Alta perioada");
                        periodInfo8.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                        periodInfo8.setFromDate(fromDate);
                        periodInfo8.setToDate(toDate);

                        periods2.set(10, periodInfo8);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);

                        selectedPeriodInfo1 = periodInfo8;


                    }
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, o, year,
                        month, day);
                datePickerDialog.show();
            }
        });

        tvToDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();

                cal.setTime(toDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0,
                                          int year, int month, int day) {
                        Receipts.this.year = year;
                        Receipts.this.month = month;
                        Receipts.this.day = day;

                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

                        Calendar cal = new GregorianCalendar(Receipts.this.year, Receipts.this.month, Receipts.this.day);
                        cal.set(Calendar.HOUR, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);

                        toDate = cal.getTime();

                        tvToDate.setText(sdf2.format(toDate));

                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");

                        PeriodInfo periodInfo8 = new PeriodInfo();
                        periodInfo8.setID("altaPerioadaListaFacturi");
                        periodInfo8.setText("Alta perioada");
                        periodInfo8.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                        periodInfo8.setFromDate(fromDate);
                        periodInfo8.setToDate(toDate);

                        periods2.set(10, periodInfo8);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);

                        selectedPeriodInfo1 = periodInfo8;


                    }
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, o, year,
                        month, day);
                datePickerDialog.show();
            }
        });

        // Back returns to the list without applying the form.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaIncasariPlati1();
            }
        });

        // Resets the stored filters to their defaults, hides the badge, chips and editors, then
        // returns to the list, which reloads with the defaults.
        img_Reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                filtreActive = false;

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

                Date today = new Date();
                today.setHours(0);
                today.setMinutes(0);
                today.setSeconds(0);
                Date today_toDate = new Date();
                today_toDate.setHours(23);
                today_toDate.setMinutes(59);
                today_toDate.setSeconds(59);

                Date lunaCurr;
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                lunaCurr = cal.getTime();
                lunaCurr.setHours(0);
                lunaCurr.setMinutes(0);
                lunaCurr.setSeconds(0);

                tbxClientSupplierName1 = "";
                tbxNumber1 = "";
                cbxStatus1 = "Toate";
                cbxDocSeries1 = "Toate";
                cbxDocument1 = "Toate";
                // oricand goes back to "-".
                oricand = "-";

                selectedPeriodInfo1 = ultimele12Luni;
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();


                imgSerarch.setShowCounter(false);
                imgSerarch.setBadgeValue(0);

                layoutFiltreActive.setVisibility(View.GONE);
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);

                ListaIncasariPlati1();
            }
        });
        // Applies the form: filters every receipt with the chosen values, stores them for later
        // refreshes, counts the active filters and shows the result.
        img_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                invoicesList = db1.GetReceiptList();

                filtreActive = true;

                String statusFilter = (String) cbxStatus.getSelectedItem();
                String cbxDocType1 = (String) cbxDocument.getSelectedItem();
                ListItem docSeries1 = (ListItem) cbxDocSeries.getSelectedItem();
                // The series filter is the first column's data of the chosen series item.
                String docSeriesFilter = docSeries1.get_col1().get_colData();
                // oricand carries the chosen period's ID into the query.
                oricand = selectedPeriodInfo1.getID();

                Receipts.this.tbxClientSupplierName1 = tbxClientSupplierName.getText().toString();
                Receipts.this.tbxNumber1 = tbxNumber.getText().toString();

                Receipts.this.cbxStatus1 = (String) cbxStatus.getSelectedItem();
                docSeries1 = (ListItem) cbxDocSeries.getSelectedItem();
                Receipts.this.cbxDocSeries1 = docSeries1.get_col1().get_colData();
                Receipts.this.cbxDocument1 = (String) cbxDocument.getSelectedItem();

                // The current period is taken from the spinner, which is the custom slot after a
                // custom range was set.
                Receipts.this.selectedPeriodInfo1 = (PeriodInfo) cbxPeriod2.getSelectedItem();

                // Filters with the form values directly; ListaIncasariPlati1 below filters again
                // with the stored copies of the same values.
                invoicesList1 = db1.GetReceiptsListWithFilters(invoicesList, fromDate, toDate, statusFilter, cbxDocType1, docSeriesFilter, tbxClientSupplierName.getText().toString(), tbxNumber.getText().toString(), oricand);


                // newest receipts first
                Collections.sort(invoicesList1, new Comparator<Receipt>() {
                    @Override
                    public int compare(final Receipt object1, final Receipt object2) {
                        // Later dates sort first. Equal dates compare as equal.
                        return object2.getDate().compareTo(object1.getDate());
                    }
                });
                refreshInvoices1();

                // Names of the active filters in chip order; the period counts as active unless it
                // is the default 12-month one.
                list = new ArrayList<>();

                // With the period set to "Azi" and a client name typed, "Perioada" and "Client"
                // are added to the list, each raising filterCnt by one.
                int filterCnt = 0;

                if (!selectedPeriodInfo1.getID().equals("ultimele12LuniListaFacturi")) {
                    filterCnt++;
                    list.add("Perioada");
                }

                if (cbxDocSeries1 != "Toate") {
                    filterCnt++;
                    list.add("Serie");
                }

                if (cbxDocument1 != "Toate") {
                    filterCnt++;
                    list.add("Document");
                }

                if (!tbxClientSupplierName1.isEmpty()) {
                    filterCnt++;
                    list.add("Client");
                }

                if (!tbxNumber1.isEmpty()) {
                    filterCnt++;
                    list.add("Numar");
                }

                if (cbxStatus1 != "Toate") {
                    filterCnt++;
                    list.add("Status");
                }


                // With no active filter the badge is hidden; otherwise it shows filterCnt.
                if (filterCnt == 0) {
                    imgSerarch.setShowCounter(false);
                } else {
                    imgSerarch.setShowCounter(true);
                    imgSerarch.setBadgeValue(filterCnt);
                }

                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);


                // Rebuilds the pages with the stored filters, then the chip row from list.
                ListaIncasariPlati1();
                LoadFiltreActive();
            }
        });
    }



    /**
     * Applies a series picked in the form's series dialog: closes the dialog, takes the series'
     * current number as the document number and shows both; a null selectedSeries changes nothing.
     */
    public void SelectSeries() {

        if (selectedSeries != null) {

            if (dialog6 != null) {
                dialog6.dismiss();
            }
            invoiceNumber = selectedSeries.getSeriesCurrentNumber();
            tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + selectedSeries.getSeriesCurrentNumber());
            tbxNumber.setText(invoiceNumber + "");
        }
    }



    /**
     * Shows the name of selectedFirm in the form when a firm is set and the form has been built.
     */
    public void SelectFirm() {

        if (selectedFirm != null) {
            if (tvFirm != null) {
                tvFirm.setText(selectedFirm.getFirmName());
            }
        }
    }
}
