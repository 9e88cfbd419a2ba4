/*
 * Runs the NIR screens inside the host activity's mainView: a filterable list split into status
 * tabs with PDF and Excel export, an add/edit form with product lines and an optional immediate
 * payment, a PDF view of one NIR, and a detail view with actions, payments, notes and image
 * attachments. Each screen clears mainView and adds an inflated layout, while state lives in
 * fields, so AddEditInvoice1, AddInvoiceProduct1 and ListaNiruri1 can re-add a built view with its
 * typed values. Records go through RealmDatabaseHandler or Realm transactions on the default
 * instance. refreshInvoices rebuilds the list from the filter fields, which the filter screen, the
 * chips and SelectedStatus, SelectedPeriod and SelectedPeriod1 set.
 */
package Modules.Nirs;
import Adapters.CustomPagerAdapter;
import Adapters.PeriodArrayAdapter;
import DataEntities.CoteTva;
import DataEntities.Firm;
import DataEntities.ModelObject;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.PeriodInfo;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.Supplier;
import DataEntities.User;

import Repository.RealmDatabaseHandler;
import PrivaRa.Nir2;
import PrivaRa.Receipt2;
import PrivaRa.Stock2;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.surajsahijwani.pdflibrary.PDFView;

import io.realm.Realm;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import me.ameriod.lib.pdfviewer.PdfViewerView;

import ru.nikartm.support.ImageBadgeView;
import Adapters.JRNirsListAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import androidx.core.content.FileProvider;
import com.astuetz.PagerSlidingTabStrip;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import Adapters.ActiveFilterAdapter;
import Adapters.StatusAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import Adapters.NirsAdapter;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.DatePicker;
import com.google.android.material.snackbar.Snackbar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import android.widget.CompoundButton;
import java.util.UUID;
import Adapters.SeriesList2Adapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import Adapters.CoteTvaArrayAdapter;
import Adapters.NirProductsAdapter;
import android.os.Handler;
import java.text.DecimalFormat;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import com.dalrizo.facturafree.MyCustomPrintDocumentAdapter;
import Adapters.ActionsAdapter;
import Adapters.NirsImagesAdapter;
import DataEntities.Action;
import PrivaRa.NirProduct2;
import PrivaRa.Product2;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.TabHost;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import Adapters.JRNirDataSourceAdapter;
import PrivaRa.Firm2;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Window;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.Random;
import io.realm.RealmResults;

/**
 * One instance holds the state of every NIR screen for one activity. Methods rely on fields set by
 * earlier screens, so the usual order is Load or ListaNiruri first, then AddEditInvoice before
 * AddEditInvoice1, AddInvoiceProduct before AddInvoiceProduct1, and VizFactura before the detail
 * view.
 */
public class Nirs {

    /**
     * First ReceiptNir link of the NIR being edited, set by LoadChitantaEditInvoice from
     * GetFirstReceiptNirByNirGuid; it is reset to null whenever the form falls back to adding a
     * new payment.
     */
    ReceiptNir r;
    ArrayList<Receipt2> receiptsList;
    /**
     * Receipt behind r when both exist; AddEditInvoice copies its value into the payment box when
     * modeChitanta is "Edit", and LoadChitantaEditInvoice uses its document type and number to
     * fill the payment fields.
     */
    Receipt selectedReceipt;
    /**
     * fromDate and toDate bound the NIR date filter, while fromDate2 and toDate2 bound the
     * due-date (Scadenta) filter; refreshInvoices passes all four to GetNirsListWithFilters
     * together with the period IDs in oricand and oricand2.
     */
    Date fromDate;
    Date fromDate2;
    Date toDate;
    Date toDate2;
    /**
     * Due-date period currently applied; its text or period string is what the Scadenta chip
     * shows, and FilterNirsListView uses it to restore the spinner when filters are active.
     */
    PeriodInfo selectedPeriodInfo5;
    Button btnSearch1;
    CustomPagerAdapter adapter;
    /**
     * Names of the filters that differ from their defaults ("Perioada", "Scadenta", "Furnizor",
     * "Numar", "Status"), in that order; within this class it is assigned only by the filter
     * screen's save handler, and LoadFiltreActive draws one chip per entry.
     */
    ArrayList<String> list;
    /**
     * Tab pages of the list screen, one ModelObject per status name, rebuilt by refreshInvoices1
     * and handed to CustomPagerAdapter.
     */
    ArrayList<ModelObject> list1;
    ArrayList<ModelObject> showImagesList;
    public ArrayList<String> imagePaths;
    /**
     * file is the generated files/Factura/report.pdf, set each time VizFactura1 runs; file1 is the
     * copy named Nir_<number>.pdf that the open and share actions hand to other apps.
     */
    File file, file1;
    PeriodArrayAdapter dataAdapter2, dataAdapter3;
    String nirId;
    /**
     * Name of the screen on display ("ListaNiruri", "AddEditInvoice", "VizualizareFactura",
     * "DetaliiFactura", "FilterList"); OnBackPressed reads it to decide where back goes, and the
     * list's drawer button checks it too.
     */
    String currentView;
    /**
     * Raw text of the product form's quantity and price boxes; CalcValLinie parses them, so both
     * must stay either empty or parseable as float. The watchers write "0" instead of invalid
     * input.
     */
    String quantity = "";
    String price = "";
    /**
     * Due-date period spinner of the filter screen; its adapter is dataAdapter3 over periods3.
     */
    Spinner cbxScadenta;
    ArrayAdapter<String> documentDataAdapter;
    public Settings1 selectedImage;
    public User selectedUser;
    public Supplier selectedSupplier;
    public Series selectedSeries;
    /**
     * Product picked for the line being added or edited; the product form's save refuses to run
     * while it is null, so whoever hands a product back must set this field.
     */
    public Product selectedProduct = null;
    public Stock2 selectedStock = null;
    CustomPagerAdapter customPagerAdapter;
    /**
     * oricand1 and ultimele12Luni are the default entries for the due-date and NIR-date filters;
     * they are kept as fields so the reset button and the save handler can reselect them and
     * compare against their IDs.
     */
    PeriodInfo oricand1, ultimele12Luni, selectedPeriodInfo1;
    /**
     * Inputs of the public period-apply methods: SelectedPeriod reads selectedPeriodInfo3 and
     * SelectedPeriod1 reads selectedPeriodInfo6, so each must be set before the matching call.
     */
    public PeriodInfo selectedPeriodInfo3, selectedPeriodInfo6, selectedPeriodInfo2;
    /**
     * nirGuid identifies the NIR being shown or edited and links product lines to it; mode is
     * "Add", "Edit" or "AddWithSupplier" and decides how the form saves and what cancel does.
     */
    public String nirGuid, mode = "";
    /**
     * Spinner dialog configured in Load and VizFactura1; the screens shown here use
     * activity.loadingDialog instead while the PDF is built.
     */
    public ProgressDialog progressDialog;
    BaseActivity1 activity;
    Context context;
    RealmDatabaseHandler db1;
    Utils_2 utils;
    public Firm selectedFirm = null;
    public ListView lstInvoices;
    public String selectedStatus;
    public ArrayList<Nir> invoicesList;
    /**
     * List behind the "Toate" tab, that is every NIR passing the current filters; both exports
     * read it, so it is filled only after refreshInvoices1 has run.
     */
    ArrayList<Nir> invoiceList44;
    ArrayList<Nir2> invoicesList11;
    /**
     * Product lines of the NIR on the form, reloaded from the database by RefreshInvoiceProducts
     * and UpdateInvoiceTotals through nirGuid.
     */
    public ArrayList<NirProduct> productsList;
    public Nir2 selectedInvoice1 = null;
    /**
     * NIR shown on the viewer, detail view and edit form; VizFactura and VizFactura1 re-read it by
     * nirGuid so it reflects the latest saved state.
     */
    public Nir selectedInvoice = null;
    /**
     * Line opened in VizInvoiceProduct; its edit and delete actions, and AddInvoiceProduct in
     * "Edit" mode, work on this object.
     */
    public NirProduct selectedInvoiceProduct = null;
    public String currentDialog = "", receiptAddEditMode;
    View addInvoice_View, addInvoiceProduct_View;
    FloatingActionButton fab;
    TextView emptyView, tvFirm, tvNirDate, tvInvoiceTotals, tvTitle, empty_view4, empty_view5, tvUser;
    Spinner cbxDocument, cbxUnitMeasure, cbxVat;
    Date nirDate, supplierInvoiceDate, supplierTermDate;
    EditText tbxNumber, tbxSupplierInvoiceNumber, tbxSupplierInvoiceSeries, tbxDiscountNir, tbxClientNumber, tbxObservatii, tbxQuantity, tbxReceiptValue, tbxUnitateMasura, tbxObservatii11;
    /**
     * invoiceNumber is the NIR number taken from the series, supplierInvoiceNumber the supplier's
     * invoice number as typed, and invoiceNumber2 the number of the payment document created when
     * paying on save.
     */
    int invoiceNumber, supplierInvoiceNumber, invoiceNumber2;
    SwipeRefreshLayout refreshView;
    ImageView btnSaveOrderProduct, btnCancelOrderProduct;
    /**
     * Same value as the request code used by the attachment permission requests and by
     * onRequestPermissionsResult.
     */
    final int REQUEST_WRITE_STORAGE2 = 2145;
    /**
     * Request code that onActivityResult accepts for an image picker result carrying a "result"
     * list of paths.
     */
    int imageRequestCode = 2122;
    View invoiceDetail_view, view_pager_image;
    CardView cardviewItem;
    TextView lblProductName;
    public boolean b = false;
    /**
     * selectItem and selectInvoiceProductItem are set before going back to the form;
     * AddInvoiceProduct1 clears selectInvoiceProductItem and AddEditInvoice clears selectItem on
     * each entry.
     */
    public boolean selectItem = false, selectInvoiceProductItem = false;
    /**
     * True while the list is opened to pick a NIR; the drawer button then shows a back arrow and
     * sends the user back to the receipts module.
     */
    public boolean selectNir = false;
    /**
     * When true, LoadNirDetailView re-adds the detail view it built before instead of inflating a
     * new one, and skips adding tabs and rebinding the action list.
     */
    public boolean retainNirDetailView = false;
    /**
     * Totals rounded through formatNumber for display, filled by UpdateInvoiceTotals for the form
     * and by UpdateNirTotals1 for the PDF.
     */
    float displayedTotalValue, displayedTotalTva, displayedTotalPriceAndTva;
    TableLayout tblIncaseazaAcum;
    /**
     * tbxNumber1 and tbxSupplierName1 hold the NIR number and supplier name filters as text; an
     * empty string means no filter and keeps the chip out of the list.
     */
    String tbxNumber1;
    String tbxSupplierName1;
    public String invoiceProductGuid;
    public TextView tvSelected;
    Realm realm;
    EditText tbxPrice = null;
    CheckBox chkIncaseazaAcum;
    Dialog dialog6;
    Dialog dialog3;
    Dialog imagesDialog;
    View view_sendemail;
    /**
     * modeChitanta is "Add" when saving may create a new payment and "Edit" when an existing one
     * is shown; UpdateInvoiceTotals keeps the payment box equal to the total only in "Add".
     */
    String modeChitanta, oricand2;
    PDFView pdfViewer;
    PdfViewerView pdfViewer1;

    Button btnAddInvoiceProduct;
    String mode2;
    View invoicesList_view, viewviwinvoice;
    RecyclerView lstInvoiceProducts, lstActions, lstActiveFilterList, lstSeries, lstAtasamente;
    Button btnAddAttachment, btnAddUnitMeasure;
    TextView btnSelect;
    float priceWithDiscount;
    TextView tvQuantity, tvPret, tvPretWithDiscount, tvTotalValue;
    LinearLayout layoutFiltreActive, layoutFiltreActiveList;
    ImageView tvInvoiceActions;
    TextView tvVatValue, tvTotalValoare, tvTotalTva, tvTotalFaraTva;
    ImageView imgMenu, imgSave, imgCancel, imgDrawerMenu;
    View viewinvoiceslist1, vizInvoiceProduct_View;
    LoadingDots tvLoading1;
    ArrayList<PeriodInfo> periods2;
    View filtruListItem, view_filter_invoices;
    CardView card_view1;
    TextView tvProduct, tvDiscount, tvValTva, tvValLinie, tvUnitMeasure, tvVat;
    Spinner cbxPeriod2;
    CoteTva selectedVat;
    TextView tvFromDate, tvToDate, tvIncasat, tvDeIncasat, tvFilterName, tvSupplier, tvStatus, tvSupplierInvoiceDate, tvSupplierTermDate, tvNumber;
    /**
     * oricand and cbxStatus1 are the NIR-date period ID and status filter; datePicker records
     * which end of a custom range a date dialog edits; selectedFilter names the chip last clicked.
     */
    String oricand = "-", datePicker, cbxStatus1, selectedFilter;
    /**
     * True once the filter screen has been saved; FilterNirsListView then restores the previous
     * choices instead of resetting to defaults.
     */
    boolean selectProduct = false, filtreActive = false;
    public Toolbar toolbar;
    DrawerLayout drawerLayout;
    ImageBadgeView imgSerarch;
    ViewPager viewPager;
    /**
     * Line values of the product form computed by CalcValLinie; its save stores price1, value and
     * tva as they are at that moment.
     */
    float price1, tva, discount, quantity1, displayedtotalValue1;
    TableLayout tbTable;
    String status;
    /**
     * Open/closed state of each chip's editor: 1 Perioada, 2 Status, 4 Furnizor, 5 Numar, 6
     * Scadenta. A first click on a chip opens its editor, a second one hides it.
     */
    boolean selectedFilter1 = false, selectedFilter2 = false, selectedFilter3 = false,
            selectedFilter4 = false, selectedFilter5 = false, selectedFilter6 = false;

    /**
     * The context must be a BaseActivity1, because the cast below throws ClassCastException
     * otherwise; all screen code reaches mainView, the drawer and other modules through that
     * activity.
     */
    public Nirs(Context context) {
        this.context = context;
        activity = (BaseActivity1) context;
    }

    public static final String PREFS_NAME = "LoginStore";
    /**
     * Shared by the form's date pickers and the filter screen's date labels: each handler fills
     * them from its own date before opening a DatePickerDialog, so no value carries meaning
     * between dialogs.
     */
    int day, month, year;
    /**
     * Whole-NIR discount in percent, applied by UpdateInvoiceTotals to the total with VAT after
     * the line sums.
     */
    int invoiceDiscount;
    /**
     * Due-date period choices; index 11 holds the custom "Alta perioada" entry that
     * SelectedPeriod1 and the filter screen overwrite.
     */
    ArrayList<PeriodInfo> periods3 = new ArrayList<>();
    /**
     * Unrounded form totals written by UpdateInvoiceTotals and also overwritten by
     * UpdateNirTotals1; the save handler stores totalValue, totalTva and totalPriceAndTva as they
     * are when it runs.
     */
    float totalValue, totalTva, totalPriceAndTva, value;
    ArrayList<Nir> invoicesList1;


    /**
     * Prepares the database handle, the Realm instance and a progress dialog, then builds the list
     * screen. Realm.init has to run before getDefaultInstance, and db1, realm and utils must exist
     * before refreshInvoices or any save handler touches them; ListaNiruri repeats this setup, so
     * it can also be called directly.
     */
    public void Load() {
        db1 = new RealmDatabaseHandler(activity);
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        ListaNiruri();
    }

    /**
     * Shows the list screen again, reusing invoicesList_view when it exists so the filters, chips
     * and toolbar handlers stay as they were; only a first call with no built view falls through
     * to ListaNiruri. Either way refreshInvoices reloads the data, so changes saved on other
     * screens appear.
     */
    public void ListaNiruri1() {

        // removeAllViews detaches invoicesList_view from mainView first; addView below would throw
        // for a view that still has a parent.
        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // After ListaNiruri runs, invoicesList_view is set, so the lookup of the drawer button
        // below works in both branches.
        if (invoicesList_view == null) {
            ListaNiruri();
        } else {
            invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            activity.mainView.addView(invoicesList_view);
        }
        currentView = "ListaNiruri";

        imgDrawerMenu = invoicesList_view.findViewById(R.id.imgDrawerMenu);

        // Replaces the handler ListaNiruri attached with a plain drawer toggle, so once the list
        // is re-shown through here the button no longer returns to receipts when selectNir is set.
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.drawer.isDrawerOpen(Gravity.START)) {
                    activity.drawer.closeDrawer(Gravity.START); //CLOSE Nav Drawer!
                } else {
                    activity.drawer.openDrawer(Gravity.START); //OPEN Nav Drawer!
                }
            }
        });

        // fab is assigned by ListaNiruri and by VizFactura1; the check covers a call before either
        // has run.
        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
        }
        refreshInvoices();
    }


    // Builds the NIR list screen: views, theme, default filters and the PDF/Excel export menu.
    public void  ListaNiruri() {
        // Every call inflates a fresh viewinvoiceslist and resets the filter fields to their
        // defaults below, so returning here drops any filter; ListaNiruri1 is the path that keeps
        // them.
        db1 = new RealmDatabaseHandler(activity);
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();

        activity.mainView.removeAllViews();
        Slide slide = null;
        slide = new Slide(); slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);

        // Kept in a field so ListaNiruri1 can re-add it and refreshInvoices1 can find the tab
        // strip inside it later.
        invoicesList_view = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist, null);
        invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(invoicesList_view);

        currentView = "ListaNiruri";

        viewPager = (ViewPager) invoicesList_view.findViewById(R.id.viewpager);
        imgDrawerMenu = (ImageView) invoicesList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = (TextView)invoicesList_view. findViewById(R.id.tvTitle);
        imgMenu = (ImageView) invoicesList_view.findViewById(R.id.imgMenu);

        imgSerarch = (ImageBadgeView) invoicesList_view.findViewById(R.id.imgSerarch);

        fab = (FloatingActionButton) invoicesList_view.findViewById(R.id.fab);

        // Looked up on the activity, not on the inflated view, because the drawer belongs to the
        // host layout.
        drawerLayout = (DrawerLayout)activity. findViewById(R.id.drawer_layout1);

        toolbar = (Toolbar)invoicesList_view. findViewById(R.id.toolbar);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip)invoicesList_view. findViewById(R.id.view_pager_indicator_tab);

        layoutFiltreActive = (LinearLayout)invoicesList_view. findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = (LinearLayout)invoicesList_view. findViewById(R.id.layoutFiltreActiveList);
        lstActiveFilterList = (RecyclerView)invoicesList_view. findViewById(R.id.lstActiveFilterList);
        tbxClientNumber = (EditText)invoicesList_view. findViewById(R.id.tbxClientNumber);
        btnSearch1 = (Button)invoicesList_view. findViewById(R.id.btnSearch1);
        tvFilterName = (TextView)invoicesList_view. findViewById(R.id.tvFilterName);

        // Applies the text typed into the inline box opened by the Furnizor or Numar chip.
        // selectedFilter, set when the chip was clicked, decides which filter field receives the
        // text; any other chip name leaves both fields unchanged. The chips and the list are then
        // rebuilt from the fields.
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);

                if(!selectedFilter.equals("Furnizor")) {}
                else { tbxSupplierName1 = tbxClientNumber.getText().toString();}

                if(!selectedFilter.equals("Numar")) {}
                else { tbxNumber1 = tbxClientNumber.getText().toString();}

                LoadFiltreActive();
                refreshInvoices();
            }
        });

        // Only the two known theme names recolour the toolbar, tabs and button; any other stored
        // value leaves the colours from the layout.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String thema = sharedPreferences.getString("Theme","Default");

        if(thema.equals("Default")){

            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));

            // Tabs seting
            tabs.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if(thema.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
            tabs.setBackgroundColor(Color.parseColor("#18A689"));
        }

        // Clears view-retention flags that this and other modules keep on the shared activity; for
        // this class it makes the next LoadNirDetailView inflate a new detail view.
        activity.invoices.retainInvoiceDetailView = false;
        activity.nirs.retainNirDetailView = false;
        activity.registruDeCasa.vizRegDeCasaReceipt = false;
        activity.clients.soldClientViewInvoiceReceipt = false;
        tvTitle.setText("Niruri");

        // The counter stays hidden until the filter screen's save counts at least one non-default
        // filter and sets the badge value.
        imgSerarch.setBadgeOvalAfterFirst(true).setBadgeTextSize(11).setBadgePosition(3).setBadgeTextStyle(Typeface.NORMAL).setBadgePadding(0);
        imgSerarch.setShowCounter(false);

        fab.setVisibility(View.VISIBLE);
        // When the list was opened to pick a NIR, the drawer icon becomes a back arrow; the
        // handler set below gives it the matching behaviour.
        if(!selectNir){imgDrawerMenu.setImageResource(R.drawable.ic_menu2);}
        else{imgDrawerMenu.setImageResource(R.drawable.ic_menu_back);};

        // Clears selections left from a previous add or edit so AddEditInvoice starts from empty
        // fields; invoiceNumber goes to zero and Add mode then takes the number from the active
        // NIR series. selectedInvoice is kept, and Add mode does not read it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productsList = null;
                selectedFirm =  null;
                selectedSupplier = null;
                selectedUser = null;
                selectedSeries = null;
                productsList = null;
                nirDate =null;
                supplierInvoiceDate = null;
                supplierTermDate = null;
                selectItem =false;
                invoiceDiscount = 0;

                invoiceNumber=0;
                AddEditInvoice("Add");
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        // Default filter state: NIR dates over the last 12 months, from midnight one year back to
        // 23:59:59 today, and due dates over the current calendar month with the due-date filter
        // off through oricand2 = "Oricand".
        Date todayStart = new Date();
        todayStart.setHours(0);
        todayStart.setMinutes(0);
        todayStart.setSeconds(0);

        Date todayEnd = new Date();
        todayEnd.setHours(23);
        todayEnd.setMinutes(59);
        todayEnd.setSeconds(59);

        // First day of the current month at 00:00:00, the start of the default due-date range.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        fromDate2 = c.getTime();
        fromDate2.setHours(0);
        fromDate2.setMinutes(0);
        fromDate2.setSeconds(0);

        // Last day of the current month at 23:59:59; toDate2 keeps it, while toDate is replaced
        // below by the end of the 12-month period.
        c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH,c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY,23);
        c.set(Calendar.MINUTE,59);
        c.set(Calendar.SECOND,59);
        toDate2=toDate = c.getTime();

        c = Calendar.getInstance();
        c.add(Calendar.YEAR,-1);
        Date date1 = c.getTime();
        date1.setHours(0);
        date1.setMinutes(0);
        date1.setSeconds(0);

        // The ID strings set here are what the chips, the badge count and the filter call compare
        // against, so they must match those built in LoadFiltreActive and FilterNirsListView.
        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf.format(date1) + " - " + sdf.format(todayStart));
        ultimele12Luni.setFromDate(date1);
        ultimele12Luni.setToDate(todayEnd);

        oricand1 = new PeriodInfo();
        oricand1.setID("Oricand");
        oricand1.setText("Oricand");
        oricand1.setPeriod("Oricand");

        // Starts with the 12-month period, so the first list load already narrows to NIRs dated
        // within the last year.
        selectedPeriodInfo1 = ultimele12Luni;
        this.fromDate = selectedPeriodInfo1.getFromDate();
        this.toDate = selectedPeriodInfo1.getToDate();

        selectedPeriodInfo5 = oricand1;

        // These are the values FilterNirsListView's save treats as "no filter" when it counts
        // active filters; oricand "-" and oricand2 "Oricand" go to GetNirsListWithFilters
        // unchanged.
        filtreActive= false;
        tbxSupplierName1="";
        tbxNumber1 = "";
        cbxStatus1 = "Toate Statusurile";
        oricand= "-";
        oricand2= "Oricand";

        // Needs viewPager, found above, and db1; it loads, filters and sorts the NIRs and fills
        // the eight status tabs.
        refreshInvoices();

        // On the list screen with selectNir set, the button goes back to the receipts module and
        // clears the pick flags on both modules; otherwise it toggles the navigation drawer.
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(currentView.equals("ListaNiruri")) {
                    if(!selectNir) {
                        if (activity.drawer.isDrawerOpen(Gravity.START)) {
                            activity.drawer.closeDrawer(Gravity.START);
                        } else {
                            activity.drawer.openDrawer(Gravity.START);
                        }
                    }
                    // Reloads the receipts module and clears both selectNir flags so that neither
                    // module stays in pick mode after leaving.
                    if(selectNir){
                        activity.receipts.Load();
                        activity.receipts.selectItem = true;
                        activity.receipts.selectNir =  false;
                        activity.nirs.selectNir =  false;
                    }
                }
                else {if (activity.drawer.isDrawerOpen(Gravity.START)) {
                    activity.drawer.closeDrawer(Gravity.START);
                } else {
                    activity.drawer.openDrawer(Gravity.START);
                }
            }
        }

        });

        // Shows the shared main menu with only the PDF and Excel export entries visible.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(activity, imgMenu);
                popupMenu.getMenuInflater().inflate(R.menu.main, popupMenu.getMenu());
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
                        switch (item.getItemId()) {

                            // Builds the PDF report from invoiceList44, the list behind the
                            // "Toate" tab, so it covers every NIR passing the current filters, not
                            // only the visible tab. Each NIR is re-read as Nir2; one with no Nir2
                            // record is left out of both the rows and the totals.
                            case R.id.action_exportpdf: {
                                float totalToRecive = 0;
                                float totalToPay = 0;
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss");
                                String raportDate = "Data raport: " + sdf.format(new Date());
                                ArrayList<Nir2> entityList = new ArrayList<Nir2>();
                                for (Nir invoice : invoiceList44) {
                                    Nir2 nir = null;
                                    nir = db1.GetNir2ByGuid(invoice.getGuid());
                                    if (nir != null) {
                                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                                        nir.setNirDate(sdf2.format(invoice.getDate()));

                                        // Sum of the non-cancelled receipts linked to this NIR
                                        float linkedPaied = 0;
                                        List<ReceiptNir> receiptNirList = db1.GetNirReceiptList(invoice.getGuid());
                                        for (ReceiptNir nir1: receiptNirList) {
                                            Receipt receipt1 = db1.GetReceiptByGuid(nir1.getReceiptGuid());
                                            if(receipt1 != null) {
                                                // Only a receipt whose status is exactly "Anulata"
                                                // is skipped, and a link whose receipt no longer
                                                // exists adds nothing. Example: links of 200 with an
                                                // issued receipt and 100 with a cancelled one on a
                                                // 500 NIR give linkedPaied 200 and toRecive 300.
                                                if (!receipt1.getStatus().equals("Anulata")) {
                                                    linkedPaied = linkedPaied + nir1.getValue();
                                                }
                                            }
                                        }

                                        float toRecive = nir.getTotalValue() - linkedPaied;
                                        nir.setToRecive(utils.formatNumber(String.valueOf(toRecive)));
                                        // totalToRecive sums the remaining amounts and totalToPay
                                        // the full totals read from the Nir, not the Nir2; they
                                        // reach the adapter in that order as totalValue1 and
                                        // totalValue2.
                                        totalToRecive = totalToRecive + toRecive;
                                        totalToPay = totalToPay + invoice.getTotalValue();
                                        entityList.add(nir);
                                    }
                                }

                                String totalValue1 = utils.formatNumber(String.valueOf(totalToRecive));
                                String totalValue2 = utils.formatNumber(String.valueOf(totalToPay));
                                JRNirsListAdapter adapter = new JRNirsListAdapter(entityList, raportDate, totalValue1,totalValue2);
                                utils.generateNirsList(activity, adapter);
                            }
                            break;

                            // Writes the same filtered list to an .xls sheet, then offers it to
                            // any app that opens Excel files.
                            case R.id.action_exportexcel: {
                                WritableWorkbook workbook = null;
                                try {
                                    // Lives in the app's private files directory and is
                                    // overwritten by each export; the FileProvider authority used
                                    // below must be declared for it to be shared.
                                    File file = new File(activity.getFilesDir(), "Lista_Niruri.xls");
                                    WorkbookSettings wbSetting = new WorkbookSettings();
                                    wbSetting.setLocale(new Locale("en", "EN"));

                                    workbook = Workbook.createWorkbook(file, wbSetting);

                                    WritableSheet sheet = workbook.createSheet("Lista Niruri", 0);

                                    // jxl Label takes column, row, text. The layout is fixed:
                                    // title on row 1, report date on row 3, period on row 5,
                                    // column headers on row 7 and NIR rows from row 8.
                                    Label font1 = new Label(0, 1, "Lista niruri");
                                    sheet.addCell(font1);


                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                    Label font2 = new Label(0, 3, "Data Raport: ");
                                    sheet.addCell(font2);
                                    Label font3 = new Label(1, 3, sdf.format(new Date()));
                                    sheet.addCell(font3);

                                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                                    Label font4 = new Label(0, 5, "Perioada: ");
                                    sheet.addCell(font4);
                                    // Uses fromDate and toDate as they stand, whichever period is
                                    // selected, so an "Oricand" selection prints whatever those
                                    // fields hold.
                                    Label font5 = new Label(1, 5, sdf1.format(fromDate) + " - ");
                                    sheet.addCell(font5);
                                    Label font6 = new Label(2, 5, sdf1.format(toDate));
                                    sheet.addCell(font6);


                                    int i = 8;
                                    Label columb1 = new Label(0, 7, "Furnizor");
                                    sheet.addCell(columb1);
                                    Label columb2 = new Label(1, 7, "Numar");
                                    sheet.addCell(columb2);
                                    Label columb3 = new Label(2, 7, "Data");
                                    sheet.addCell(columb3);
                                    Label columb4 = new Label(3, 7, "Status");
                                    sheet.addCell(columb4);
                                    Label columb5 = new Label(4, 7, "Valoare");
                                    sheet.addCell(columb5);
                                    Label columb6 = new Label(5, 7, "TVA");
                                    sheet.addCell(columb6);
                                    Label columb7 = new Label(6, 7, "Total");
                                    sheet.addCell(columb7);
                                    Label columb8 = new Label(7, 7, "De Platit");
                                    sheet.addCell(columb8);


                                    float valueSum = 0;
                                    float tvaSum = 0;
                                    float totalSum = 0;
                                    for (Nir nir : invoiceList44) {
                                        Label label1 = new Label(0, i, nir.getSupplier().getName());
                                        sheet.addCell(label1);

                                        Label label2 = new Label(1, i, nir.getNirNumber() + "");
                                        sheet.addCell(label2);

                                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                                        Label label3 = new Label(2, i, sdf2.format(nir.getDate()));
                                        sheet.addCell(label3);

                                        // Status column shows the value computed by
                                        // ChangeNirStatus, not the status stored on the NIR, so it
                                        // matches the status colours of the viewer.
                                        Label label4 = new Label(3, i, db1.ChangeNirStatus(nir) + "");
                                        sheet.addCell(label4);

                                        Label label5 = new Label(4, i, utils.formatNumber(String.valueOf(nir.getValue())));
                                        sheet.addCell(label5);

                                        Label label6 = new Label(5, i, utils.formatNumber(String.valueOf(nir.getTva())));
                                        sheet.addCell(label6);

                                        Label label7 = new Label(6, i, utils.formatNumber(String.valueOf(nir.getTotalValue())));
                                        sheet.addCell(label7);

                                        // Same unpaid amount as in the PDF export: total minus
                                        // links whose receipt exists and is not "Anulata".
                                        float linkedPaied = 0;
                                        List<ReceiptNir> receiptNirList = db1.GetNirReceiptList(nir.getGuid());
                                        for (ReceiptNir nir1: receiptNirList) {
                                            Receipt receipt1 = db1.GetReceiptByGuid(nir1.getReceiptGuid());
                                            if(receipt1 != null) {
                                                if (!receipt1.getStatus().equals("Anulata")) {
                                                    linkedPaied = linkedPaied + nir1.getValue();
                                                }
                                            }
                                        }

                                        float toRecive = nir.getTotalValue() - linkedPaied;
                                        String toRecive1 = utils.formatNumber(String.valueOf(toRecive));
                                        Label label8 = new Label(7, i, toRecive1);
                                        sheet.addCell(label8);

                                        // Only value, VAT and total are summed; the "De Platit"
                                        // column has no total row entry.
                                        valueSum = valueSum + nir.getValue();
                                        tvaSum = tvaSum + nir.getTva();
                                        totalSum = totalSum + nir.getTotalValue();
                                        i++;
                                    }
                                    // After the loop i is the first free row: three NIRs fill rows
                                    // 8 to 10, row 11 gets empty cells and the increment below
                                    // puts the totals on row 12.
                                    sheet.addCell(new jxl.write.Label(0, i, ""));
                                    sheet.addCell(new jxl.write.Label(1, i, ""));
                                    sheet.addCell(new jxl.write.Label(2, i, ""));
                                    sheet.addCell(new jxl.write.Label(3, i, ""));
                                    sheet.addCell(new jxl.write.Label(4, i, ""));
                                    sheet.addCell(new jxl.write.Label(5, i, ""));
                                    sheet.addCell(new jxl.write.Label(6, i, ""));

                                    i++;
                                    sheet.addCell(new jxl.write.Label(0, i, ""));
                                    sheet.addCell(new jxl.write.Label(1, i, ""));
                                    sheet.addCell(new jxl.write.Label(2, i, ""));
                                    sheet.addCell(new jxl.write.Label(3, i, "Total: "));
                                    sheet.addCell(new jxl.write.Label(4, i, utils.formatNumber(String.valueOf(valueSum))));
                                    sheet.addCell(new jxl.write.Label(5, i, utils.formatNumber(String.valueOf(tvaSum))));
                                    sheet.addCell(new jxl.write.Label(6, i, utils.formatNumber(String.valueOf(totalSum))));



                                    // The workbook is complete only after write and close; the
                                    // viewer intent is built afterwards so the file is finished
                                    // when another app opens it.
                                    workbook.write();
                                    workbook.close();

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the
                                    // content URI of a file that is otherwise private to this app.
                                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                    intent.setDataAndType(fileUri, "application/vnd.ms-excel");
                                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    activity.startActivity(Intent.createChooser(intent, "Deschide Lista_Niruri.xls"));

                                } catch (Exception e) {
                                    // Any failure from file creation to starting the chooser lands
                                    // here; the workbook is closed if it was created, and the user
                                    // only sees a toast.
                                    e.printStackTrace();
                                    if (workbook != null) {
                                        try {
                                            workbook.close();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    Toast.makeText(activity, "Exportul Excel nu a reusit!", Toast.LENGTH_LONG).show();
                                }
                            }
                            break;
                        }
                        // Returning true marks the click as handled for every menu item, including
                        // ones with no case here.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full filter screen; its save or reset handler brings the user back to
                // the list.
                FilterNirsListView();
            }
        });
    }


    /**
     * Draws one chip per filter name in the list field and binds each chip to an inline editor.
     * The list field is set by the filter screen's save, so this must not run before that save;
     * SelectedStatus, SelectedPeriod, SelectedPeriod1 and the search button call it again after
     * changing a filter.
     */
    public void LoadFiltreActive() {

        layoutFiltreActive.setVisibility(View.VISIBLE);
        // Old chips are removed first, so calling this repeatedly never duplicates them.
        layoutFiltreActiveList.removeAllViews();

        for(String a : list) {


            // A new chip view per filter; cardviewItem ends up pointing at the last chip, and the
            // click handler reads the filter name from the tag instead.
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item, null);
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutFiltreActiveList.addView(filtruListItem);


            TextView tvNumeFiltru = filtruListItem.findViewById(R.id.tvNumeFiltru);
            TextView tvValue = filtruListItem.findViewById(R.id.tvValue);

            cardviewItem = filtruListItem.findViewById(R.id.cardviewItem);
            cardviewItem.setTag(a);

            // "Perioada" shows only its value, while every other chip is labelled with its name.
            if (!a.equals("Perioada")) {
                tvNumeFiltru.setText(a + ": ");
            }
            // A custom period shows its date range text; a preset shows its name such as "Ultimele
            // 12 luni".
            if (a.equals("Perioada")) {

                if(selectedPeriodInfo1.getText().equals("Alta perioada")){
                    tvValue.setText(selectedPeriodInfo1.getPeriod());

                }else {
                    tvValue.setText(selectedPeriodInfo1.getText());
                }
            }

            if (a.equals("Scadenta")) {
                if(selectedPeriodInfo5.getText().equals("Alta perioada")){
                    tvValue.setText(selectedPeriodInfo5.getPeriod());

                }else {
                    tvValue.setText(selectedPeriodInfo5.getText());
                }
            }

            if (a.equals("Furnizor")) {
                tvValue.setText(tbxSupplierName1);
            }

            if (a.equals("Numar")) {
                tvValue.setText(tbxNumber1);
            }

            if (a.equals("Status")) {
                tvValue.setText(cbxStatus1);
            }


            // Opens or closes the editor for the clicked chip. Furnizor and Numar show the text
            // box and search button; Status, Perioada and Scadenta show a list in
            // lstActiveFilterList whose adapter receives this activity and a tag.
            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedFilter = view.getTag().toString();

                    tvFilterName.setText(selectedFilter);

                    // Pre-fills the box with the current supplier filter so the search button can
                    // resubmit or change it.
                    if (selectedFilter.equals("Furnizor")) {
                        tbxClientNumber.setHint("Furnizor");

                        tbxClientNumber.setText(tbxSupplierName1);

                        if (!selectedFilter4) {
                            selectedFilter4 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter4 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                    }

                    if (selectedFilter.equals("Numar")) {
                        tbxClientNumber.setHint("Numar");

                        tbxClientNumber.setText(tbxNumber1);

                        if (!selectedFilter5) {
                            selectedFilter5 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter5 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                    }

                    // The status list is rebuilt on every click, even when the click closes the
                    // editor, so the adapter always shows the full set.
                    if (selectedFilter.equals("Status")) {

                        if (!selectedFilter2) {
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

                        // Same eight statuses as the filter screen's spinner; the first entry is
                        // the value that means "no status filter".
                        ArrayList<String> statusuri = new ArrayList<String>();

                        statusuri.add("Toate Statusurile");
                        statusuri.add("Emis");
                        statusuri.add("Anulat");
                        statusuri.add("Depasit");
                        statusuri.add("Platit Partial");
                        statusuri.add("Neplatit");
                        statusuri.add("Platit");
                        statusuri.add("Storno");

                        // This local String hides the activity field, which is why the adapter's
                        // context is passed as Nirs.this.activity.
                        String activity = "nir";
                        String fragment = "status";
                        StatusAdapter adapter = new StatusAdapter(statusuri, Nirs.this.activity,activity,fragment);

                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }


                    // Rebuilds periods2 from the current date on each click, so presets such as
                    // "Azi" always reflect the day the list is opened.
                    if (selectedFilter.equals("Perioada")) {

                        if (!selectedFilter1) {
                            selectedFilter1 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter1 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);


                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        // Today
                        Date today = new Date();
                        today.setHours(0);
                        today.setMinutes(0);
                        today.setSeconds(0);

                        Date today_end = new Date();
                        today_end.setHours(23);
                        today_end.setMinutes(59);
                        today_end.setSeconds(59);

                        // Yesterday
                        Calendar c = Calendar.getInstance();
                        // clear then setTime(today) starts from today's midnight, so subtracting
                        // one day gives yesterday; getTime returns a new Date on each call, so
                        // yesterday and yesterday_end are separate objects set to 00:00:00 and
                        // 23:59:59.
                        c.clear();
                        c.setTime(today);
                        c.add(Calendar.DATE, -1);

                        Date yesterday = c.getTime();
                        yesterday.setHours(0);
                        yesterday.setMinutes(0);
                        yesterday.setSeconds(0);

                        Date yesterday_end = c.getTime();
                        yesterday_end.setHours(23);
                        yesterday_end.setMinutes(59);
                        yesterday_end.setSeconds(59);

                        //Saptamana curenta

                        Calendar temp = Calendar.getInstance();
                        // getFirstDayOfWeek follows the default locale, so the week starts on
                        // Monday or Sunday depending on the device settings.
                        temp.set(Calendar.DAY_OF_WEEK, temp.getFirstDayOfWeek());
                        Date start_of_week = temp.getTime();
                        // Get Start Of Thisw Week
                        start_of_week.setHours(0);
                        start_of_week.setMinutes(0);
                        start_of_week.setSeconds(0);

                        // Saptamana trecuta
                        Calendar start_of_weekCalendar = Calendar.getInstance();
                        start_of_weekCalendar.set(Calendar.DAY_OF_WEEK, start_of_weekCalendar.getFirstDayOfWeek());
                        start_of_weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        Date start_of_last_week = start_of_weekCalendar.getTime();
                        start_of_last_week.setHours(0);
                        start_of_last_week.setMinutes(0);
                        start_of_last_week.setSeconds(0);

                        // End of last week is its first day plus six days, moved to 23:59:59.
                        Calendar end_of_weekCalendar = Calendar.getInstance();
                        end_of_weekCalendar.set(Calendar.DAY_OF_WEEK, end_of_weekCalendar.getFirstDayOfWeek());
                        end_of_weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        end_of_weekCalendar.add(Calendar.DATE, 6);
                        Date end_of_last_week = end_of_weekCalendar.getTime();
                        end_of_last_week.setHours(23);
                        end_of_last_week.setMinutes(59);
                        end_of_last_week.setSeconds(59);

                        //Aceasta luna

                        Calendar start_of_monthCalendar = Calendar.getInstance();
                        start_of_monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        Date start_of_month = start_of_monthCalendar.getTime();
                        start_of_month.setHours(0);
                        start_of_month.setMinutes(0);
                        start_of_month.setSeconds(0);

                        // Luna trecuta
                        Calendar first_day_of_last_monthCalendar = Calendar.getInstance();
                        first_day_of_last_monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        first_day_of_last_monthCalendar.add(Calendar.MONTH, -1);
                        Date first_day_of_last_month = first_day_of_last_monthCalendar.getTime();
                        first_day_of_last_month.setHours(0);
                        first_day_of_last_month.setMinutes(0);
                        first_day_of_last_month.setSeconds(0);

                        // Going back one month and then taking that month's maximum day gives the
                        // last day of the previous month, whatever its length.
                        Calendar last_day_of_last_monthCalendar = Calendar.getInstance();
                        last_day_of_last_monthCalendar.add(Calendar.MONTH, -1);
                        last_day_of_last_monthCalendar.set(Calendar.DAY_OF_MONTH, last_day_of_last_monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date last_day_of_last_month = last_day_of_last_monthCalendar.getTime();
                        last_day_of_last_month.setHours(23);
                        last_day_of_last_month.setMinutes(59);
                        last_day_of_last_month.setSeconds(59);

                        // Anul curent

                        Calendar first_day_of_yearCalendar = Calendar.getInstance();
                        first_day_of_yearCalendar.set(Calendar.DAY_OF_YEAR, 1);
                        Date first_day_of_year = first_day_of_yearCalendar.getTime();
                        first_day_of_year.setHours(0);
                        first_day_of_year.setMinutes(0);
                        first_day_of_year.setSeconds(0);

                        // Ultimele 30 zile
                        Calendar last_30_daysCalendar = Calendar.getInstance();
                        last_30_daysCalendar.add(Calendar.MONTH, -1);
                        last_30_daysCalendar.add(Calendar.DATE, 1);
                        Date last_30_days = last_30_daysCalendar.getTime();
                        last_30_days.setHours(0);
                        last_30_days.setMinutes(0);
                        last_30_days.setSeconds(0);

                        // Ultima data din luna curenta
                        Calendar last_day_of_monthCalendar = Calendar.getInstance();
                        last_day_of_monthCalendar.set(Calendar.DAY_OF_MONTH, last_day_of_monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        last_day_of_monthCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        last_day_of_monthCalendar.set(Calendar.MINUTE, 59);
                        last_day_of_monthCalendar.set(Calendar.SECOND, 59);
                        Date last_day_of_month = last_day_of_monthCalendar.getTime();

                        // Ultimele 12 luni
                        Calendar last_12_monthsCalendar = Calendar.getInstance();
                        last_12_monthsCalendar.add(Calendar.YEAR, -1);
                        Date last_12_months = last_12_monthsCalendar.getTime();
                        last_12_months.setHours(0);
                        last_12_months.setMinutes(0);
                        last_12_months.setSeconds(0);

                        // Order matters: SelectedPeriod writes the custom period back at index 10,
                        // which is the last of the eleven entries added below.
                        periods2 = new ArrayList<>();

                        // The "Oricand" entry carries the current month as its dates;
                        // SelectedPeriod does not use them and sets fromDate and toDate to the
                        // current moment when this ID is chosen.
                        PeriodInfo allTime = new PeriodInfo();
                        allTime.setID("Oricand");
                        allTime.setText("Oricand");
                        allTime.setPeriod("Oricand");
                        allTime.setFromDate(start_of_month);
                        allTime.setToDate(last_day_of_month);

                        periods2.add(allTime);

                        PeriodInfo today2 = new PeriodInfo();
                        today2.setID("aziListaFacturi");
                        today2.setText("Azi");
                        today2.setPeriod(sdf1.format(today));
                        today2.setFromDate(today);
                        today2.setToDate(today_end);

                        periods2.add(today2);

                        PeriodInfo yesterday2 = new PeriodInfo();
                        yesterday2.setID("ieriListaFacturi");
                        yesterday2.setText("Ieri");
                        yesterday2.setPeriod(sdf1.format(yesterday));
                        yesterday2.setFromDate(yesterday);
                        yesterday2.setToDate(yesterday_end);

                        periods2.add(yesterday2);

                        PeriodInfo week = new PeriodInfo();
                        week.setID("saptamanaCurentaListaFacturi");
                        week.setText("Saptamana curenta");
                        week.setPeriod(sdf1.format(start_of_week) + " - " + sdf1.format(today));
                        week.setFromDate(start_of_week);
                        week.setToDate(today_end);

                        periods2.add(week);


                        PeriodInfo lastWeek = new PeriodInfo();
                        lastWeek.setID("saptamanaTrecutaListaFacturi");
                        lastWeek.setText("Saptamana trecuta");
                        lastWeek.setPeriod(sdf1.format(start_of_last_week) + " - " + sdf1.format(end_of_last_week));
                        lastWeek.setFromDate(start_of_last_week);
                        lastWeek.setToDate(end_of_last_week);

                        periods2.add(lastWeek);


                        PeriodInfo month = new PeriodInfo();
                        month.setID("lunaCurentaListaFacturi");
                        month.setText("Luna currenta");
                        month.setPeriod(sdf1.format(start_of_month) + " - " + sdf1.format(last_day_of_month));
                        month.setFromDate(start_of_month);
                        month.setToDate(last_day_of_month);

                        periods2.add(month);

                        PeriodInfo lastMonth = new PeriodInfo();
                        lastMonth.setID("lunaTrecutaListaFacturi");
                        lastMonth.setText("Luna trecuta");
                        lastMonth.setPeriod(sdf1.format(first_day_of_last_month) + " - " + sdf1.format(last_day_of_last_month));
                        lastMonth.setFromDate(first_day_of_last_month);
                        lastMonth.setToDate(last_day_of_last_month);

                        periods2.add(lastMonth);

                        PeriodInfo year = new PeriodInfo();
                        year.setID("anulCurentListaFacturi");
                        year.setText("Anul current");
                        year.setPeriod(sdf1.format(first_day_of_year) + " - " + sdf1.format(today));
                        year.setFromDate(first_day_of_year);
                        year.setToDate(today_end);

                        periods2.add(year);

                        PeriodInfo last30Days = new PeriodInfo();
                        last30Days.setID("ultimele30ZileListaFacturi");
                        last30Days.setText("Ultimele 30 zile");
                        last30Days.setPeriod(sdf1.format(last_30_days) + " - " + sdf1.format(today));
                        last30Days.setFromDate(last_30_days);
                        last30Days.setToDate(today_end);

                        periods2.add(last30Days);

                        PeriodInfo last12Months = new PeriodInfo();
                        last12Months.setID("ultimele12LuniListaFacturi");
                        last12Months.setText("Ultimele 12 luni");
                        last12Months.setPeriod(sdf1.format(last_12_months) + " - " + sdf1.format(today));
                        last12Months.setFromDate(last_12_months);
                        last12Months.setToDate(today_end);

                        periods2.add(last12Months);

                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                        // Its label shows the current fromDate–toDate range, while its own dates
                        // run from the start of the month to today until SelectedPeriod replaces
                        // the entry.
                        PeriodInfo customPeriod = new PeriodInfo();
                        customPeriod.setID("altaPerioadaListaFacturi");
                        customPeriod.setText("Alta perioada");
                        customPeriod.setPeriod(sdf2.format(fromDate) + " - " + sdf2.format(toDate));
                        customPeriod.setFromDate(start_of_month);
                        customPeriod.setToDate(today_end);

                        periods2.add(customPeriod);



                        // The "nir" tag, together with this list, is what the adapter receives;
                        // the due-date list below passes "nir1" instead.
                        String activity = "nir";
                        ActiveFilterAdapter adapter = new ActiveFilterAdapter(periods2, Nirs.this.activity, activity);

                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }



                    // Same toggle and list for the due-date filter, built into periods3 with one
                    // extra "next 5 days" entry.
                    if (selectedFilter.equals("Scadenta")) {

                        if (!selectedFilter6) {
                            selectedFilter6 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter6 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);


                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        // Today
                        java.util.Date today = new Date();
                        today.setHours(0);
                        today.setMinutes(0);
                        today.setSeconds(0);

                        Date today_end = new Date();
                        today_end.setHours(23);
                        today_end.setMinutes(59);
                        today_end.setSeconds(59);

                        // Yesterday
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.setTime(today);
                        c.add(Calendar.DATE, -1);

                        java.util.Date yesterday = c.getTime();
                        yesterday.setHours(0);
                        yesterday.setMinutes(0);
                        yesterday.setSeconds(0);

                        Date yesterday_end = c.getTime();
                        yesterday_end.setHours(23);
                        yesterday_end.setMinutes(59);
                        yesterday_end.setSeconds(59);

                        //Saptamana curenta

                        Calendar temp = Calendar.getInstance();
                        temp.set(Calendar.DAY_OF_WEEK, temp.getFirstDayOfWeek());
                        java.util.Date start_of_week = temp.getTime();
                        // Get Start Of Thisw Week
                        start_of_week.setHours(0);
                        start_of_week.setMinutes(0);
                        start_of_week.setSeconds(0);

                        // Saptamana trecuta
                        Calendar start_of_weekCalendar = Calendar.getInstance();
                        start_of_weekCalendar.set(Calendar.DAY_OF_WEEK, start_of_weekCalendar.getFirstDayOfWeek());
                        start_of_weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        java.util.Date start_of_last_week = start_of_weekCalendar.getTime();
                        start_of_last_week.setHours(0);
                        start_of_last_week.setMinutes(0);
                        start_of_last_week.setSeconds(0);

                        Calendar end_of_weekCalendar = Calendar.getInstance();
                        end_of_weekCalendar.set(Calendar.DAY_OF_WEEK, end_of_weekCalendar.getFirstDayOfWeek());
                        end_of_weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        end_of_weekCalendar.add(Calendar.DATE, 6);
                        java.util.Date end_of_last_week = end_of_weekCalendar.getTime();
                        end_of_last_week.setHours(23);
                        end_of_last_week.setMinutes(59);
                        end_of_last_week.setSeconds(59);

                        //Aceasta luna

                        Calendar start_of_monthCalendar = Calendar.getInstance();
                        start_of_monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        java.util.Date start_of_month = start_of_monthCalendar.getTime();
                        start_of_month.setHours(0);
                        start_of_month.setMinutes(0);
                        start_of_month.setSeconds(0);

                        // Luna trecuta
                        Calendar first_day_of_last_monthCalendar = Calendar.getInstance();
                        first_day_of_last_monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        first_day_of_last_monthCalendar.add(Calendar.MONTH, -1);
                        java.util.Date first_day_of_last_month = first_day_of_last_monthCalendar.getTime();
                        first_day_of_last_month.setHours(0);
                        first_day_of_last_month.setMinutes(0);
                        first_day_of_last_month.setSeconds(0);

                        Calendar last_day_of_last_monthCalendar = Calendar.getInstance();
                        last_day_of_last_monthCalendar.add(Calendar.MONTH, -1);
                        last_day_of_last_monthCalendar.set(Calendar.DAY_OF_MONTH, last_day_of_last_monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        java.util.Date last_day_of_last_month = last_day_of_last_monthCalendar.getTime();
                        last_day_of_last_month.setHours(23);
                        last_day_of_last_month.setMinutes(59);
                        last_day_of_last_month.setSeconds(59);

                        // Anul curent

                        Calendar first_day_of_yearCalendar = Calendar.getInstance();
                        first_day_of_yearCalendar.set(Calendar.DAY_OF_YEAR, 1);
                        java.util.Date first_day_of_year = first_day_of_yearCalendar.getTime();
                        first_day_of_year.setHours(0);
                        first_day_of_year.setMinutes(0);
                        first_day_of_year.setSeconds(0);

                        // Ultimele 30 zile
                        Calendar last_30_daysCalendar = Calendar.getInstance();
                        last_30_daysCalendar.add(Calendar.MONTH, -1);
                        last_30_daysCalendar.add(Calendar.DATE, 1);
                        java.util.Date last_30_days = last_30_daysCalendar.getTime();
                        last_30_days.setHours(0);
                        last_30_days.setMinutes(0);
                        last_30_days.setSeconds(0);

                        // Ultima data din luna curenta
                        Calendar last_day_of_monthCalendar = Calendar.getInstance();
                        last_day_of_monthCalendar.set(Calendar.DAY_OF_MONTH, last_day_of_monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        last_day_of_monthCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        last_day_of_monthCalendar.set(Calendar.MINUTE, 59);
                        last_day_of_monthCalendar.set(Calendar.SECOND, 59);
                        java.util.Date last_day_of_month = last_day_of_monthCalendar.getTime();

                        // Ultimele 12 luni
                        Calendar last_12_monthsCalendar = Calendar.getInstance();
                        last_12_monthsCalendar.add(Calendar.YEAR, -1);
                        java.util.Date last_12_months = last_12_monthsCalendar.getTime();
                        last_12_months.setHours(0);
                        last_12_months.setMinutes(0);
                        last_12_months.setSeconds(0);

                        //In urmatoarele 5 zile

                        Calendar plus_5_days_Calendar = Calendar.getInstance();

                        // Five days ahead at 23:59:59; with today's midnight as start the range
                        // covers today and the next five days.
                        plus_5_days_Calendar.add(java.util.Calendar.DATE, 5);
                        plus_5_days_Calendar.set(Calendar.HOUR_OF_DAY, 23);
                        plus_5_days_Calendar.set(Calendar.MINUTE, 59);
                        plus_5_days_Calendar.set(Calendar.SECOND, 59);

                        // periods3 order: Oricand 0, next 5 days 1, then the same presets as
                        // periods2, and the custom period at index 11, which SelectedPeriod1 and
                        // the filter screen overwrite.
                        periods3 = new ArrayList<>();

                        PeriodInfo allTime = new PeriodInfo();
                        allTime.setID("Oricand");
                        allTime.setText("Oricand");
                        allTime.setPeriod("Oricand");
                        allTime.setFromDate(start_of_month);
                        allTime.setToDate(last_day_of_month);

                        periods3.add(allTime);

                        PeriodInfo nextDays = new PeriodInfo();
                        nextDays.setID("inUrmatoarele5ZileListaFacturi");
                        nextDays.setText("In urmatoarele 5 zile");
                        nextDays.setPeriod(sdf1.format(today) + " - " + sdf1.format(plus_5_days_Calendar.getTime()));
                        nextDays.setFromDate(today);
                        nextDays.setToDate(plus_5_days_Calendar.getTime());

                        periods3.add(nextDays);


                        PeriodInfo today2 = new PeriodInfo();
                        today2.setID("aziListaFacturi");
                        today2.setText("Azi");
                        today2.setPeriod(sdf1.format(today));
                        today2.setFromDate(today);
                        today2.setToDate(today_end);

                        periods3.add(today2);

                        PeriodInfo yesterday2 = new PeriodInfo();
                        yesterday2.setID("ieriListaFacturi");
                        yesterday2.setText("Ieri");
                        yesterday2.setPeriod(sdf1.format(yesterday));
                        yesterday2.setFromDate(yesterday);
                        yesterday2.setToDate(yesterday_end);

                        periods3.add(yesterday2);

                        PeriodInfo week = new PeriodInfo();
                        week.setID("saptamanaCurentaListaFacturi");
                        week.setText("Saptamana curenta");
                        week.setPeriod(sdf1.format(start_of_week) + " - " + sdf1.format(today));
                        week.setFromDate(start_of_week);
                        week.setToDate(today_end);

                        periods3.add(week);


                        PeriodInfo lastWeek = new PeriodInfo();
                        lastWeek.setID("saptamanaTrecutaListaFacturi");
                        lastWeek.setText("Saptamana trecuta");
                        lastWeek.setPeriod(sdf1.format(start_of_last_week) + " - " + sdf1.format(end_of_last_week));
                        lastWeek.setFromDate(start_of_last_week);
                        lastWeek.setToDate(end_of_last_week);

                        periods3.add(lastWeek);


                        PeriodInfo month = new PeriodInfo();
                        month.setID("lunaCurentaListaFacturi");
                        month.setText("Luna currenta");
                        month.setPeriod(sdf1.format(start_of_month) + " - " + sdf1.format(last_day_of_month));
                        month.setFromDate(start_of_month);
                        month.setToDate(last_day_of_month);

                        periods3.add(month);

                        PeriodInfo lastMonth = new PeriodInfo();
                        lastMonth.setID("lunaTrecutaListaFacturi");
                        lastMonth.setText("Luna trecuta");
                        lastMonth.setPeriod(sdf1.format(first_day_of_last_month) + " - " + sdf1.format(last_day_of_last_month));
                        lastMonth.setFromDate(first_day_of_last_month);
                        lastMonth.setToDate(last_day_of_last_month);

                        periods3.add(lastMonth);

                        PeriodInfo year = new PeriodInfo();
                        year.setID("anulCurentListaFacturi");
                        year.setText("Anul current");
                        year.setPeriod(sdf1.format(first_day_of_year) + " - " + sdf1.format(today));
                        year.setFromDate(first_day_of_year);
                        year.setToDate(today_end);

                        periods3.add(year);

                        PeriodInfo last30Days = new PeriodInfo();
                        last30Days.setID("ultimele30ZileListaFacturi");
                        last30Days.setText("Ultimele 30 zile");
                        last30Days.setPeriod(sdf1.format(last_30_days) + " - " + sdf1.format(today));
                        last30Days.setFromDate(last_30_days);
                        last30Days.setToDate(today_end);

                        periods3.add(last30Days);

                        PeriodInfo last12Months = new PeriodInfo();
                        last12Months.setID("ultimele12LuniListaFacturi");
                        last12Months.setText("Ultimele 12 luni");
                        last12Months.setPeriod(sdf1.format(last_12_months) + " - " + sdf1.format(today));
                        last12Months.setFromDate(last_12_months);
                        last12Months.setToDate(today_end);

                        periods3.add(last12Months);

                        SimpleDateFormat sdf4 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo customPeriod = new PeriodInfo();
                        customPeriod.setID("altaPerioadaListaFacturi");
                        customPeriod.setText("Alta perioada");
                        // Unlike the NIR-date list, the custom due-date entry takes its dates from
                        // fromDate2 and toDate2 themselves.
                        customPeriod.setPeriod(sdf4.format(fromDate2) + " - " + sdf4.format(toDate2));
                        customPeriod.setFromDate(fromDate2);
                        customPeriod.setToDate(toDate2);

                        periods3.add(customPeriod);


                        String activity = "nir1";

                        ActiveFilterAdapter adapter = new ActiveFilterAdapter(periods3, Nirs.this.activity, activity);
                        lstActiveFilterList.setAdapter(adapter);

                        lstActiveFilterList.setHasFixedSize(true);
                    }
                }
            });

        }

    }

	/**
	 * Applies a status chosen in the Status chip's list. selectedStatus is public and must be set
	 * before the call; the list is hidden, the chip text redrawn and the NIRs reloaded with the
	 * new cbxStatus1.
	 */
	public void SelectedStatus() {
		lstActiveFilterList.setVisibility(View.GONE);
		tvFilterName.setVisibility(View.GONE);
		cbxStatus1 = selectedStatus;
		LoadFiltreActive();
		refreshInvoices();
	}

	/**
	 * Applies the NIR-date period held in selectedPeriodInfo3, which must be set before the call.
	 * A preset is applied at once; "Alta perioada" first opens a dialog to pick both ends, and the
	 * list reloads only when OK is pressed.
	 */
	public void SelectedPeriod() {

		lstActiveFilterList.setVisibility(View.GONE);
		tvFilterName.setVisibility(View.GONE);
		if (selectedPeriodInfo3.getText().equals("Alta perioada")) {
			dialog3 = new Dialog(activity);
			dialog3.setContentView(R.layout.dialog_period1);
			dialog3.setTitle("Filtru");
			dialog3.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

			TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
			TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);

			final TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
			final TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);

			SimpleDateFormat sdfl33 = new SimpleDateFormat(
					"dd/MM/yyyy");
			// The dialog opens on the range currently in use, so picking only one end keeps the
			// other.
			tvFromDate.setText(sdfl33.format(fromDate));
			tvToDate.setText(sdfl33.format(toDate));


			// One listener serves both date labels; the datePicker field, set by the label
			// clicked, tells it which end to update, and it writes straight into fromDate or
			// toDate.
			final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year,
									  int monthOfYear, int dayOfMonth) {
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

					if (datePicker.equals("fromDate")) {
						Calendar calFrom = new GregorianCalendar(year, monthOfYear,
								dayOfMonth);
						// A new GregorianCalendar starts at midnight of the picked day, so the
						// start keeps 00:00:00 and the end is moved to 23:59:59 so the whole last
						// day falls inside the range.
						calFrom.set(Calendar.HOUR, 0);
						calFrom.set(Calendar.MINUTE, 0);
						calFrom.set(Calendar.SECOND, 0);
						fromDate = (Date) calFrom.getTime();
						tvFromDate.setText(sdf.format(fromDate));
					}
					if (datePicker.equals("toDate")) {
						Calendar calTo = new GregorianCalendar(year, monthOfYear,
								dayOfMonth);
						calTo.set(Calendar.HOUR, 23);
						calTo.set(Calendar.MINUTE, 59);
						calTo.set(Calendar.SECOND, 59);
						toDate = (Date) calTo.getTime();
						tvToDate.setText(sdf.format(toDate));
					}
				}

			};

			tvFromDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					datePicker = "fromDate";

					Calendar calendar1 = Calendar.getInstance();
					calendar1.setTime(fromDate);

					int year = calendar1.get(Calendar.YEAR);
					int month = calendar1.get(Calendar.MONTH);
					int day = calendar1.get(Calendar.DAY_OF_MONTH);

					DatePickerDialog dateDialog = new DatePickerDialog(
							activity, date, year, month, day);
					dateDialog.show();
				}
			});

			tvToDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					datePicker = "toDate";

					Calendar calendar1 = Calendar.getInstance();
					calendar1.setTime(toDate);

					int year = calendar1.get(Calendar.YEAR);
					int month = calendar1.get(Calendar.MONTH);
					int day = calendar1.get(Calendar.DAY_OF_MONTH);

					DatePickerDialog dateDialog = new DatePickerDialog(
							activity, date, year, month, day);
					dateDialog.show();
				}
			});


			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog3.dismiss();
				}
			});

			// Wraps the picked range in a new PeriodInfo, stores it as both the chosen and the
			// applied period, and reloads chips and list.
			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog3.dismiss();


					SimpleDateFormat sdfl33 = new SimpleDateFormat(
							"dd MMM yyyy");
					PeriodInfo period = new PeriodInfo();

					period.setID("altaPerioadaListaFacturi");
					period.setText("Alta perioada");
					period.setPeriod(sdfl33.format(fromDate) + " - "
							+ sdfl33.format(toDate));

					period.setFromDate(fromDate);
					period.setToDate(toDate);

					// periods2 must already exist, built by the Perioada chip click or the filter
					// screen, and index 10 is its custom entry; set replaces it, so the list keeps
					// eleven entries.
					periods2.set(10, period);

					selectedPeriodInfo3 = period;

					selectedPeriodInfo1 = period;
					LoadFiltreActive();
					refreshInvoices();
				}
			});

			dialog3.show();

		} else {
			// oricand now holds the period ID and is passed to GetNirsListWithFilters next to the
			// dates.
			oricand = selectedPeriodInfo3.getID();
			selectedPeriodInfo1 = selectedPeriodInfo3;

			// For "Oricand" both dates become the current moment; any other preset copies its
			// stored range.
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
	 * Reloads every NIR, narrows them with all filter fields at once, sorts them and lets
	 * refreshInvoices1 rebuild the tabs. Both date ranges and both period IDs are always passed;
	 * how each one is applied is up to GetNirsListWithFilters.
	 */
	public void refreshInvoices() {
		invoicesList = db1.GetNirsList1();
		invoicesList = db1.GetNirsListWithFilters(invoicesList, fromDate,
				toDate, tbxSupplierName1, cbxStatus1, tbxNumber1, oricand,
				fromDate2, toDate2, oricand2);
		// Newest first
		Collections.sort(invoicesList, new Comparator<Nir>() {
			@Override
			public int compare(
					Nir p1, Nir p2) {
				// Equal dates return 0, and Collections.sort is stable, so NIRs sharing a date
				// keep the order the filter returned them in.
				if (p1.getDate().after(p2.getDate())) {
					return (-1);
				}
				if (p2.getDate().after(p1.getDate())) {
					return (1);
				}
				return (0);
			}
		});

		refreshInvoices1();
	}





	/**
	 * Rebuilds the eight tab pages from invoicesList: for each status name it inflates a page,
	 * narrows the list with GetNirsListByStatus, fills a NirsAdapter and writes the page totals,
	 * then installs a new pager adapter and returns to the first tab. Every call replaces all
	 * pages, so the selected tab and scroll positions are lost.
	 */
	public void refreshInvoices1() {
		list1 = new ArrayList<ModelObject>();
		ArrayList<String> list = new ArrayList<>();
		// These plural titles are both the tab labels and the status value GetNirsListByStatus
		// receives through the status field.
		list.add("Toate");
		list.add("Emise");
		list.add("Anulate");
		list.add("Depasite");
		list.add("Platite Partial");
		list.add("Neplatite");
		list.add("Platite");
		list.add("Storno");
		for (String txt : list) {
			// Inflate a view template
			viewinvoiceslist1 = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist1, null, false);
			viewinvoiceslist1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			ModelObject androidVersion = new ModelObject(viewinvoiceslist1, txt);
			androidVersion.setPageTitle(txt);

			// These fields are overwritten on each pass, so after the loop they refer to the last
			// page's views.
			lstInvoices = (ListView) viewinvoiceslist1.findViewById(R.id.lstInvoices);
			emptyView = (TextView) viewinvoiceslist1.findViewById(R.id.empty_view);
			refreshView = (SwipeRefreshLayout) viewinvoiceslist1.findViewById(R.id.refreshView);

			TextView tvValoare = (TextView) viewinvoiceslist1.findViewById(R.id.tvValoare);
			TextView tvTva = (TextView) viewinvoiceslist1.findViewById(R.id.tvTva);
			TextView tvTotal = (TextView) viewinvoiceslist1.findViewById(R.id.tvTotal);

			list1.add(androidVersion);



			status = txt;
			// The "Toate" page's list is kept in invoiceList44, the list both exports read.
			if (txt.equals("Toate")) {
				invoiceList44 = invoicesList;
			}


			invoicesList11 = db1.GetNirsListByStatus(invoicesList, status);

			NirsAdapter invoiceListAdapter = new NirsAdapter(invoicesList11, activity);

			lstInvoices.setAdapter(invoiceListAdapter);

			float value = 0, tva = 0, total = 0;
			// Example: rows of 100, 19, 119 and 50, 9.5, 59.5 give the page footer 150, 28.5 and
			// 178.5 before formatNumber.
			for (Nir2 mytrade1 : invoicesList11) {
				// sum rows are left out of the totals
				if (mytrade1.getSumRow()) {

				} else {
					value += mytrade1.getValue();
					tva += mytrade1.getTva();
					total += mytrade1.getTotalValue();
				}
			}

			tvValoare.setText("Total fara TVA: " + utils.formatNumber(String.valueOf(value)) + " Lei");
			tvTva.setText("Total TVA: " + utils.formatNumber(String.valueOf(tva)) + " Lei");
			tvTotal.setText("Total cu TVA: " + utils.formatNumber(String.valueOf(total)) + " Lei");

			LayoutAnimationController controller = AnimationUtils
					.loadLayoutAnimation(activity,
							R.anim.layout_animation_fall_down);
			lstInvoices.setLayoutAnimation(controller);

			refreshView.setColorScheme(android.R.color.holo_blue_bright,
					android.R.color.holo_green_light,
					android.R.color.holo_orange_light,
					android.R.color.holo_red_light);

			// Pulling down reloads everything through refreshInvoices, which rebuilds all pages
			// including this one.
			refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					refreshInvoices();
					refreshView.setRefreshing(false);
				}
			});


			// An empty page hides both the list and its refresh wrapper and shows the empty text
			// instead.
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

		// A new adapter each time makes the pager drop the old pages; the tab strip is then
		// re-bound to it.
		adapter = new CustomPagerAdapter(activity, list1);
		viewPager.setAdapter(adapter);

		PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
		tabsStrip.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
	}

	/**
	 * Asks before deleting selectedInvoiceProduct, then recomputes the totals from the database,
	 * reloads the lines and returns to the form. Here, as in the other confirmations in this
	 * class, "DA" sits on the negative button and "NU" on the positive one.
	 */
	public void DeleteInvoiceProduct(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("Esti sigur ca vrei sa stergi Produsul / Serviciul '" + selectedInvoiceProduct.getProduct().getDenumire() + "' de pe factura ?").setTitle("Stergere!");
		builder.setCancelable(false).setNegativeButton("DA",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						db1.DeleteNirProduct(selectedInvoiceProduct);
						UpdateInvoiceTotals();
						tvInvoiceTotals.setText(displayedTotalPriceAndTva + " Lei");
						RefreshInvoiceProducts();
						selectItem = true;


						AddEditInvoice1();

						Snackbar.make(activity.findViewById(R.id.mainView), "Produsul / Serviciul a fost cu succes!", Snackbar.LENGTH_LONG)
								.setAction("Action", null).show();

					}
				});
		builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		final AlertDialog alert = builder.create();
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.show();
	}

 /**
  * Builds the add/edit form for a NIR. In "Add" it starts a new nirGuid and takes the number,
  * dates and firm from defaults; in "Edit" it loads selectedInvoice and its payments. It then
  * fills the labels, loads the lines and totals, and lets AddEditInvoice1 attach the view and its
  * handlers.
  */
 public void AddEditInvoice(String mode) {

  db1=new RealmDatabaseHandler(activity);
  Realm.init(context.getApplicationContext()); realm=Realm.getDefaultInstance();
  utils=new Utils_2();

  this.mode=mode;
  activity.mainView.removeAllViews();
  Slide slideTransition = new Slide();
  slideTransition.setSlideEdge(Gravity.END);
  TransitionManager.beginDelayedTransition(activity.mainView, slideTransition);
  // A fresh form each call, so nothing typed earlier survives; returning from sub-screens goes
  // through AddEditInvoice1, which re-adds this same view.
  addInvoice_View= activity.getLayoutInflater().inflate(R.layout.viewaddeditnir, null);
  addInvoice_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT));
  activity.mainView.addView(addInvoice_View);

  imgCancel=addInvoice_View.findViewById(R.id.imgCancel); tvTitle=addInvoice_View.findViewById(R.id.tvTitle);
  imgSave=addInvoice_View.findViewById(R.id.imgSave);
  toolbar=addInvoice_View.findViewById(R.id.toolbar);
  tvSupplier=addInvoice_View.findViewById(R.id.tvSupplier); tvFirm=addInvoice_View.findViewById(R.id.tvFirm);
  tvNirDate=addInvoice_View.findViewById(R.id.tvNirDate);
  tvSupplierInvoiceDate=addInvoice_View.findViewById(R.id.tvSupplierInvoiceDate);
  tvSupplierTermDate=addInvoice_View.findViewById(R.id.tvSupplierTermDate);
  tbxSupplierInvoiceSeries=addInvoice_View.findViewById(R.id.tbxSupplierInvoiceSeries);
  tbxSupplierInvoiceNumber=addInvoice_View.findViewById(R.id.tbxSupplierInvoiceNumber);
  tbxDiscountNir=addInvoice_View.findViewById(R.id.tbxDiscountNir);

  btnAddInvoiceProduct=addInvoice_View.findViewById(R.id.btnAddInvoiceProduct);
  lstInvoiceProducts=addInvoice_View.findViewById(R.id.lstInvoiceProducts);
  tvInvoiceTotals=addInvoice_View.findViewById(R.id.tvInvoiceTotals);
  tvNumber=addInvoice_View.findViewById(R.id.tvNumber);
  tbxObservatii =addInvoice_View.findViewById(R.id.tbxObservatii);
  tvTotalTva=addInvoice_View.findViewById(R.id.tvTotalTva);
  tvTotalFaraTva=addInvoice_View.findViewById(R.id.tvTotalFaraTva);

  cbxDocument=(Spinner)addInvoice_View.findViewById(R.id.cbxDocument);
  tbxNumber=(EditText)addInvoice_View.findViewById(R.id.tbxNumber);
  tbxReceiptValue=(EditText)addInvoice_View.findViewById(R.id.tbxReceiptValue);
  tblIncaseazaAcum=(TableLayout)addInvoice_View.findViewById(R.id.tblIncaseazaAcum);
  chkIncaseazaAcum=(CheckBox)addInvoice_View.findViewById(R.id.chkIncaseazaAcum);
  card_view1=(CardView)addInvoice_View.findViewById(R.id.card_view1);

  currentView="AddEditInvoice";

  SharedPreferences settings= activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
  String Theme=settings.getString("Theme", "Default");
  if (Theme.equals("Default")){
   tvTitle.setTextColor(Color.parseColor("#ffffff"));
   toolbar.setBackgroundColor(Color.parseColor("#18A689"));
   addInvoice_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
  }
  if (Theme.equals("Default1")){
   tvTitle.setTextColor(Color.parseColor("#ffffff"));
   toolbar.setBackgroundColor(Color.parseColor("#18A689"));
   addInvoice_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
  }




  // Checking shows the payment table. In "Edit" unchecking asks first and "Renuntare" re-checks
  // the box; in other modes the table just hides.
  chkIncaseazaAcum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    if(isChecked)
    {
     tblIncaseazaAcum.setVisibility(View.VISIBLE);
    }
    else if (Nirs.this.mode.equals("Edit")){
     // unchecking in edit mode removes the existing payment on save, so ask first
     AlertDialog.Builder builder = new AlertDialog.Builder(activity);
     builder.setMessage("Aceasta actiune va sterge plata nirului la salvarea nirului.  Continuati?");
     builder.setCancelable(false);
     builder.setNegativeButton("Continuare", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
       tblIncaseazaAcum.setVisibility(View.GONE);
       dialog.dismiss();
      }
     });
     builder.setPositiveButton("Renuntare", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
       chkIncaseazaAcum.setChecked(true);
       tblIncaseazaAcum.setVisibility(View.VISIBLE);
       dialog.cancel();
      }
     });
     AlertDialog alert = builder.create();
     alert.setIcon(android.R.drawable.ic_dialog_info);
     alert.show();




    }
    else
    {
     tblIncaseazaAcum.setVisibility(View.GONE);
    }
   }
  });
  // Payment document types for the spinner; LoadChitantaEditInvoice selects entries by these exact
  // strings, "Chitanta" among them.
  ArrayList list2= new ArrayList<>();
  list2.add("Bilet la ordin");
  list2.add("Bon fiscal");
  list2.add("Cec");
  list2.add("Card online");
  list2.add("Mandat postal");
  list2.add("Chitanta");
  list2.add("Ordin de plata");
  list2.add("Extras de cont");
  list2.add("Ramburs");
  list2.add("Card");
  list2.add("Compensare");
  list2.add("Stornare");
  list2.add("Alta plata");

  documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list2);
  documentDataAdapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
  cbxDocument.setAdapter(documentDataAdapter);

  // The mode argument is compared with ==, so the branches below match only the literal "Add" and
  // "Edit" strings passed by this class.
  if (mode=="Add") {
   modeChitanta="Add";
   card_view1.setVisibility(View.VISIBLE);
   tvTitle.setText("Nir nou");
   // Product lines added before the first save are stored with this guid; cancelling an add
   // deletes them by it through DeleteNirProducts.
   nirGuid = UUID.randomUUID().toString();
   productsList = new ArrayList<NirProduct>();
   settings= activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
   String userGuid=settings.getString("CumparatorGuid", "-");
   // The series flagged as in use for "Nir" supplies the NIR number; without one the number label
   // asks the user to pick a series.
   Series utilizedSerie = db1.GetUtilizedSeries1("Nir");

   selectedSeries=utilizedSerie;
   if (utilizedSerie!=null){
    invoiceNumber=utilizedSerie.getSeriesCurrentNumber();
   }

   nirDate=new Date();
   supplierInvoiceDate=new Date();
   supplierTermDate=new Date();
   tbxDiscountNir.setText("0");
   selectedFirm=null;
   // The firm configured in Settings1 becomes the default firm of a new NIR; with no settings or
   // no such firm none is selected.
   Settings1 settings1 = db1.GetSettings1();
   if (settings1!=null) {
    Firm firm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
    if (firm != null) {
     tvFirm.setText(firm.getFirmName());
     selectedFirm=firm;
    }
   }
  }// end Add
  // Loads every form value from selectedInvoice, which must be set; the payment checkbox is locked
  // because payments of an existing NIR are shown read-only.
  if (mode=="Edit") {
   chkIncaseazaAcum.setEnabled(false);
   tvTitle.setText("Editeaza Nirul"); nirGuid=selectedInvoice.getGuid();
   selectedFirm=selectedInvoice.getFirm(); selectedSupplier=selectedInvoice.getSupplier();
   selectedUser=selectedInvoice.getIntocmitDeUser();
   selectedSeries=selectedInvoice.getSeries();
   nirDate=selectedInvoice.getDate();
   supplierInvoiceDate=selectedInvoice.getSupplierInvoiceDate();
   supplierTermDate=selectedInvoice.getTermDate();
   invoiceNumber=selectedInvoice.getNirNumber();
   invoiceDiscount=selectedInvoice.getDiscount();

   SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

   tvNirDate.setText(df.format(selectedInvoice.getDate()));
   tvSupplierInvoiceDate.setText(df.format(selectedInvoice.getSupplierInvoiceDate()));
   tvSupplierTermDate.setText(df.format(selectedInvoice.getTermDate()));
   tbxSupplierInvoiceSeries.setText(""+selectedInvoice.getSupplierInvoiceSeries());
   tbxSupplierInvoiceNumber.setText(""+selectedInvoice.getSupplierInvoiceNumber());
   tbxDiscountNir.setText(""+selectedInvoice.getDiscount());

   tbxObservatii.setText(selectedInvoice.getObservatii());

   // The firm linked to this NIR's guid is preferred for display; the NIR's own firm is shown only
   // when there is no link.
   Firm invoiceFirm=db1.GetInvoiceFirm(selectedInvoice.getGuid());
   if (invoiceFirm!=null){
    tvFirm.setText(invoiceFirm.getFirmName());
   }else if (selectedInvoice.getFirm()!=null) {
    tvFirm.setText(selectedInvoice.getFirm().getFirmName());
   }
   selectedFirm=selectedInvoice.getFirm();


   // sum of payments whose receipt is not cancelled
   float totalPaidAmount = 0;
   ArrayList<ReceiptNir> NirReceiptList = db1.GetNirReceiptList(selectedInvoice.getGuid());
   for (ReceiptNir receiptNir : NirReceiptList) {
    Receipt receipt = db1.GetReceiptByGuid(receiptNir.getReceiptGuid());
    if (receipt!=null) {
     if (!receipt.getStatus().equals("Anulata")) {
      totalPaidAmount += receiptNir.getValue();
     }
    }
   }
   // Example: links of 300 with an issued receipt and 200 with a cancelled one print a total of
   // 300.
   if (NirReceiptList!=null) {
    if (NirReceiptList.isEmpty()) {
     chkIncaseazaAcum.setText("Nu exista plati pe acest nir.");
    } else if (NirReceiptList.size() >1) {
     chkIncaseazaAcum.setText("Exista plati pe acest nir in valoare de " + utils.formatNumber(String.valueOf(totalPaidAmount))+" Lei");
    } else if (NirReceiptList.size()==1) {
     chkIncaseazaAcum.setText("Exista plati pe acest nir in valoare de " + utils.formatNumber(String.valueOf(totalPaidAmount))+ " Lei");
    }
   }else chkIncaseazaAcum.setText("Nu exista plati pe acest nir.");

   // This text replaces the one set above with the same total, which leaves out cancelled receipts.
   // With more than one payment the checkbox stays locked and the payment table is hidden.
   // With zero or one payment the single-payment editor is loaded instead.
   ArrayList <ReceiptNir>receiptNirList=db1.GetNirReceiptList(selectedInvoice.getGuid());
   if (receiptNirList!=null){
    if (receiptNirList.isEmpty()) {
     LoadChitantaEditInvoice();
    } else if (receiptNirList.size() >1) {
     String totalReceiptValueFormatAndCy = utils.formatNumber(String.valueOf(totalPaidAmount))+" Lei";
     modeChitanta = "Edit";
     chkIncaseazaAcum.setEnabled(false);
     tblIncaseazaAcum.setVisibility(View.GONE);
     chkIncaseazaAcum.setText("Exista plati pe acest nir in valoare de " + totalReceiptValueFormatAndCy);
    } else if (receiptNirList.size()==1) {
     LoadChitantaEditInvoice();
    }
   }else{
    LoadChitantaEditInvoice();
   }
  }


  // Shared by both modes: a missing supplier shows a prompt, which the save check relies on.
  if (selectedSupplier!=null)
   tvSupplier.setText(selectedSupplier.getName());
  else
   tvSupplier.setText("Selectati Furnizorul!");



  SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

  if (nirDate!=null){
   tvNirDate.setText(df.format(nirDate));
  }
  if (supplierTermDate!=null){
   tvSupplierTermDate.setText(df.format(supplierTermDate));
  }
  if (supplierInvoiceDate!=null){
   tvSupplierInvoiceDate.setText(df.format(supplierInvoiceDate));
  }


  // The number is shown even when 0; without a series it is replaced by the prompt to pick one.
  tvNumber.setText(""+invoiceNumber);
  if (selectedSeries==null){
   tvNumber.setText("Selectati Numarul Nirului!");
  }



  // Lines are listed first, then UpdateInvoiceTotals reads them again from the database to compute
  // the totals and, in "Add" payment mode, the payment value.
  RefreshInvoiceProducts();
  UpdateInvoiceTotals();
  tvInvoiceTotals.setText((String.valueOf(displayedTotalPriceAndTva)+" Lei"));
  selectItem=false;

  // In "Edit" payment mode the payment box shows the existing receipt's value instead of the
  // computed total.
  if (modeChitanta.equals("Edit") && (selectedReceipt!=null)) {
   tbxReceiptValue.setText("" + selectedReceipt.getValue());
  }


  AddEditInvoice1();
 }



        /**
         * Puts the form built by AddEditInvoice back into mainView and binds its handlers.
         * Sub-screens for product lines, supplier and firm return here, and because the same view
         * object is re-added, typed text is kept; AddEditInvoice must have run first, since every
         * view field used here comes from it.
         */
        public void AddEditInvoice1(){
      activity.mainView.removeAllViews();
      Slide slide = new Slide(Gravity.START);
      TransitionManager.beginDelayedTransition(activity.mainView, slide);
      activity.mainView.addView(addInvoice_View);
      // Refreshes the supplier label, which may have been chosen in the suppliers module since the
      // form was built.
      if (selectedSupplier != null){
          tvSupplier.setText(selectedSupplier.getName());
      }
      else{
          tvSupplier.setText("Selectati Furnizorul!");
      }

        //Caseaza
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before leaving the form: "Edit" returns to the NIR viewer, while "Add" and
                // "AddWithSupplier" delete the lines stored under nirGuid and go back to the list,
                // since no NIR was saved for them.
                AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                    builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Nir?");
                    builder.setCancelable(false);
                    builder.setNegativeButton("DA",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mode.equals("Edit")) {
                                        VizFactura();
                                    }
                                    else if(mode.equals("Add") || mode.equals("AddWithSupplier")){
                                        db1.DeleteNirProducts(nirGuid);
                                        ListaNiruri1();
                                    }
                                }
                            });
                    builder.setPositiveButton("NU",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog=builder.create();
                    alertDialog.setIcon(android.R.drawable.ic_dialog_info);
                    alertDialog.show();

            }
        });

        //Detalii factura Furnizor
        tbxObservatii.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tbxSupplierInvoiceSeries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tbxSupplierInvoiceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset to 0 first, so text that is not a whole number leaves 0 and shows an
                // error; save checks the text again anyway.
                supplierInvoiceNumber=0;
                boolean succeeded = utils.isInt(s.toString());
                if (succeeded) {
                    supplierInvoiceNumber  = Integer.parseInt(s.toString());

                }
                else {
                    tbxSupplierInvoiceNumber.setError("Numarul Facturii trebuie sa fie numar intreg!");
                    tbxSupplierInvoiceNumber.requestFocus();
                    supplierInvoiceNumber=0;
                }
            }
        });
        tbxDiscountNir.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A valid whole number updates invoiceDiscount and the totals at once. Example: a
                // total of 119 with discount 10 shows 107.1; text that is not a whole number sets
                // the discount to 0 and shows an error.
                boolean succeeded = utils.isInt(s.toString());
                if (succeeded) {
                    invoiceDiscount = Integer.parseInt(s.toString());
                    UpdateInvoiceTotals();
                    tvInvoiceTotals.setText(displayedTotalPriceAndTva+" Lei");
                }
                else {
                    invoiceDiscount = 0;
                    tbxDiscountNir.setError("Discountul trebuie sa fie numar intreg!");
                    tbxDiscountNir.requestFocus();
                }
            }
        });

        //Document Intern
        tbxNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Number of the payment document; save requires this box only when the payment
                // checkbox is ticked.
                boolean succeeded = utils.isInt(tbxNumber.getText().toString());
                if (succeeded) {
                    invoiceNumber2  = Integer.parseInt(tbxNumber.getText().toString());
                }
                else {
                    tbxNumber.setError("Numarul Documentului trebuie sa fie numar intreg!");
                    tbxNumber.requestFocus();
                }

            }
        });
        cbxDocument.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Hands control to the firms module in NIR-firm pick mode with the current form mode;
        // SelectFirm is the method here that updates the label once selectedFirm is set.
        tvFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.firms.selectNirFirm=true;
                activity.firms.invoiceAddEditMode=mode;
                activity.firms.Load();
            }
        });

        // Opens the suppliers module in pick mode; AddEditInvoice1 shows whatever selectedSupplier
        // holds when the form is shown again.
        tvSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.suppliers.selectSupplier=true;
                activity.suppliers.invoiceAddEditMode=mode;
                activity.suppliers.Load();
            }
        });
        //Data nir
        tvNirDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each picker opens on its own field's date, or on today when that field is empty.
                {
                    // The picker opens on the NIR date if set, otherwise on today; the shared
                    // year, month and day fields carry the values into the dialog.
                    Calendar c = Calendar.getInstance();
                    if (nirDate !=null){
                        c.setTime(nirDate);
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                    else{
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                }

                // GregorianCalendar(year, month, day) gives midnight of the picked day, so the
                // stored date has no time part.
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        year = selectedYear;
                        month = selectedMonth;
                        day = selectedDay;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = new GregorianCalendar(year, month, day).getTime();
                        nirDate= date;
                        tvNirDate.setText(sdf.format(date));
                    }
                };
                DatePickerDialog datePickerDialog= new DatePickerDialog(activity, datePickerListener, year, month,day);
                datePickerDialog.show();
            }
        });

        //Data factura furnizor
        tvSupplierInvoiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens on the supplier invoice date, or on today when it is empty.
                {
                    Calendar c = Calendar.getInstance();
                    if (supplierInvoiceDate !=null){
                        c.setTime(supplierInvoiceDate);
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                    else{
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                }


                // Same flow as the NIR date, writing supplierInvoiceDate.
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        year = selectedYear;
                        month = selectedMonth;
                        day = selectedDay;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = new GregorianCalendar(year, month, day).getTime();
                        supplierInvoiceDate=date;
                        tvSupplierInvoiceDate.setText(sdf.format(date));
                    }
                };
                DatePickerDialog datePickerDialog= new DatePickerDialog(activity, datePickerListener, year, month,day);
                datePickerDialog.show();
            }
        });

        //Data scadenta
        tvSupplierTermDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the due date, or on today when it is empty.
                {
                    Calendar c = Calendar.getInstance();
                    if (supplierTermDate !=null){
                        c.setTime(supplierTermDate);
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                    else{
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                }

                // Same flow again, writing the due date used by the status text and the due-date
                // filter.
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        year = selectedYear;
                        month = selectedMonth;
                        day = selectedDay;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = new GregorianCalendar(year, month, day).getTime();
                        supplierTermDate=date;
                        tvSupplierTermDate.setText(sdf.format(date));
                    }
                };
                DatePickerDialog datePickerDialog= new DatePickerDialog(activity, datePickerListener, year, month,day);
                datePickerDialog.show();



            }
        });
        // Series can be picked only while adding; an existing NIR keeps its number and series.
        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode.equals("Add")) {
                    dialog6 = new Dialog(activity);
                    dialog6.setTitle("Selectare Numar Document");
                    dialog6.setContentView(R.layout.dialog_add_series);
                    dialog6.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView btnCancelSeries= dialog6.findViewById(R.id.btnCancelSeries);
                    Button btnAddDocSeries= dialog6.findViewById(R.id.btnAddDocSeries);
                    lstSeries = dialog6.findViewById(R.id.lstSeries);
                    btnAddDocSeries.setText("Adauga Numar Document");
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    lstSeries.setLayoutManager(linearLayoutManager);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, linearLayoutManager.getOrientation());
                    lstSeries.addItemDecoration(dividerItemDecoration);
                    lstSeries.setItemAnimator(new DefaultItemAnimator());
                    // Lists the "Nir" series; SelectSeries closes this dialog and shows the chosen
                    // series' current number.
                    ArrayList<Series> seriesList=new ArrayList<Series>();
                    seriesList=db1.getDocumentSeries2("Nir");
                    SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity,"nir");
                    lstSeries.setHasFixedSize(true);
                    lstSeries.setAdapter(adapter);
                    btnCancelSeries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog6.dismiss();

                        }
                    });
                    // Opens a small dialog to create a NIR series with a fixed name and a starting
                    // number that defaults to 1.
                    btnAddDocSeries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog2 = new Dialog(activity);
                            dialog2.setTitle("Adaugare Numar Document");
                            dialog2.setContentView(R.layout.dialogadddocseries1);
                            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView btnSaveDocSeries= dialog2.findViewById(R.id.btnSaveDocSeries);
                            TextView btnCancelDocSeries= dialog2.findViewById(R.id.btnCancelDocSeries);
                            EditText tbxSeriesName= dialog2.findViewById(R.id.tbxSeriesName);
                            EditText tbxSeriesfirstNumber= dialog2.findViewById(R.id.tbxSeriesfirstNumber);

                            // The name is fixed to "Nir" and locked, so the empty-name check below
                            // passes for this dialog.
                            tbxSeriesName.setText("Nir");
                            tbxSeriesName.setEnabled(false);
                            tbxSeriesfirstNumber.setText("1");

                            btnSaveDocSeries.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if(tbxSeriesName.getText().toString().isEmpty()){
                                        new AlertDialog.Builder(activity)
                                                .setMessage("Introduceti denumirea seriei!")
                                                .setTitle("Informatie.")
                                                .setCancelable(false)

                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }})


                                                .show();
                                    }
                                    else if(!utils.isInt(tbxSeriesfirstNumber.getText().toString())){
                                        tbxSeriesfirstNumber.setError("Primul numar trebuie sa fie numar intreg!");
                                        tbxSeriesfirstNumber.requestFocus();
                                    }
                                    else {
                                        // The first number is passed twice, once as the start and
                                        // once as the current number, so a new series begins at
                                        // the number entered.
                                        int firstNumber = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                        String seriesPrimaryKey = UUID.randomUUID().toString();
                                        String result = db1.AddSeries("Nir", tbxSeriesName.getText().toString(), firstNumber, firstNumber, false, seriesPrimaryKey);
                                        Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
                                        // Rebuilds the series list so the new series can be picked
                                        // at once.
                                        ArrayList<Series> seriesList = new ArrayList<Series>();
                                        seriesList = db1.getDocumentSeries2("Nir");
                                        SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "nir");
                                        lstSeries.setHasFixedSize(true);
                                        lstSeries.setAdapter(adapter);
                                        dialog2.dismiss();
                                    }
                                }
                            });
                            btnCancelDocSeries.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();

                                }
                            });

                            dialog2.show();


                        }
                    });
                    dialog6.show();
                }


            }
        });
        //Detalii factura

        btnAddInvoiceProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProduct=null;
                selectedStock=null;
                selectInvoiceProductItem=false;
                AddInvoiceProduct("Add");
            }
        });


        // Validates the form in a fixed order and stops at the first problem: series, payment
        // document number when paying now, supplier, supplier invoice number, discount, and
        // payment value in "Add". Then it creates or updates the NIR and shows it in the viewer.
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String obs;

                // Empty notes and an empty supplier invoice series are saved as "-".
                if(tbxObservatii.getText().toString().isEmpty()){
                    obs="-";
                }
                else{
                    obs=tbxObservatii.getText().toString();
                }

                String supplierInvoiceObs;
                if(tbxSupplierInvoiceSeries.getText().toString().isEmpty()){
                    supplierInvoiceObs="-";
                }
                else{
                    supplierInvoiceObs=tbxSupplierInvoiceSeries.getText().toString();
                }

                if(selectedSeries== null){
                    tvNumber.setText("Selectati Seria si Numarul nirului!");
                    tvNumber.setTextColor(Color.RED);
                    tvNumber.getParent().requestChildFocus(tvNumber,tvNumber);
                    new AlertDialog.Builder(activity)
                            .setMessage("Selectati Seria si Numarul nirului!")
                            .setTitle("Eroare!")
                            .setCancelable(false)

                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }})
                            .show();
                }
                else if(tbxNumber.getText().toString().isEmpty() && chkIncaseazaAcum.isChecked()){
                    tbxNumber.setError("Introduceti numarul documentului!");
                    tbxNumber.requestFocus();
                }
                else if(selectedSupplier== null){
                    tvSupplier.setText("Selectati Furnizorul!");
                    tvSupplier.setTextColor(Color.RED);
                    tvSupplier.getParent().requestChildFocus(tvSupplier,tvSupplier);
                    new AlertDialog.Builder(activity)
                            .setMessage("Selectati Furnizorul!")
                            .setTitle("Eroare!")
                            .setCancelable(false)

                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }})
                            .show();
                }
                else if(!utils.isInt(tbxSupplierInvoiceNumber.getText().toString())){
                    tbxSupplierInvoiceNumber.setError("Numarul Facturii furnizor trebuie sa fie numar intreg!");
                    tbxSupplierInvoiceNumber.requestFocus();
                }
                else if(!utils.isInt(tbxDiscountNir.getText().toString())){
                    tbxDiscountNir.setError("Discountul trebuie sa fie numar intreg!");
                    tbxDiscountNir.requestFocus();
                }
                else if(mode.equals("Add") && chkIncaseazaAcum.isChecked() && !utils.isFloat(tbxReceiptValue.getText().toString())){
                    tbxReceiptValue.setError("Valoarea platii trebuie sa fie numar!");
                    tbxReceiptValue.requestFocus();
                }
                else {
                    if (mode.equals("Add")){

                        // nirGuid is the NIR's business guid, and the product lines and action log
                        // use it as well.
                        String invoiceUUID = nirGuid;
                        final SharedPreferences sharedPreferences=activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                        String cumparatorGuid=sharedPreferences.getString("CumparatorGuid","-");
                        realm.beginTransaction();
                        // The primary key is a separate random UUID; the guid that links lines,
                        // payments and firm is set at the end of the transaction.
                        Nir invoice= realm.createObject(Nir.class,  UUID.randomUUID().toString());

                        if (selectedFirm!=null){
                            invoice.setFirm(selectedFirm);
                        }
                        if (selectedSupplier!=null){
                            invoice.setSupplier(selectedSupplier);
                        }
                        invoice.setIntocmitDeUser(null);
                        invoice.setDate(nirDate);
                        invoice.setSupplierInvoiceDate(supplierInvoiceDate);
                        invoice.setTermDate(supplierTermDate);
                        invoice.setSupplierInvoiceSeries(supplierInvoiceObs);

                        // Safe to parse because the checks above rejected anything that is not a
                        // whole number.
                        invoice.setSupplierInvoiceNumber(Integer.parseInt(tbxSupplierInvoiceNumber.getText().toString()));
                        invoice.setNirNumber(invoiceNumber);

                        invoice.setDiscount(Integer.parseInt(tbxDiscountNir.getText().toString()));
                        if (selectedSeries!=null){
                            invoice.setSeries(selectedSeries);
                        }
                        // Totals come from the last UpdateInvoiceTotals run. Example: lines worth
                        // 100 with 19 VAT and discount 10 store Value 100, Tva 19 and TotalValue
                        // 107.1, so only the total includes the discount.
                        invoice.setValue(totalValue);
                        invoice.setTva(totalTva);
                        invoice.setTotalValue(totalPriceAndTva);
                        invoice.setStatus("Emis");
                        invoice.setObservatii(obs);
                        invoice.setCumparatorGuid(cumparatorGuid);
                        invoice.setAddingModifyingDate(new Date());
                        invoice.setGuid(nirGuid);
                        realm.commitTransaction();
                        // Kept so the payment code below and the viewer work on the saved object.
                        selectedInvoice= invoice;

                        db1.AddInvoiceFirm(nirGuid,selectedFirm);

                        Toast.makeText(activity, "Nir adaugat cu success!", Toast.LENGTH_LONG).show();
                        String action="Emis Nir Nr. " + invoiceNumber;
                        db1.AddAction("Nir",action,invoiceUUID);

                        // Advances the series after the NIR is stored; the returned message is
                        // shown in the snackbar at the end.
                        String message = db1.IncrementNirSeriesCurrentNumber(selectedSeries);
                        // Pay-now creates two records: a ReceiptNir that links the payment to this
                        // NIR, and a Receipt of type "Plata" for the supplier. Both share
                        // receiptGuid, which is how the payment views and status texts find the
                        // receipt from the link.
                        if(chkIncaseazaAcum.isChecked()){
                            String document = (String) cbxDocument.getSelectedItem();
                            String receiptGuid= UUID.randomUUID().toString();
                            action = "Emis "+ document  + " " + invoiceNumber2;
                            db1.AddAction("Receipt",action,receiptGuid);
                            final SharedPreferences sharedPreferences2=activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                            String cumparatorGuid2=sharedPreferences2.getString("CumparatorGuid","-");
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            realm.beginTransaction();
                            ReceiptNir receiptNir = realm.createObject(ReceiptNir.class, String.valueOf(UUID.randomUUID()));
                            receiptNir.setNirText("Nir "+ selectedInvoice.getNirNumber() + " din " +sdf.format(selectedInvoice.getDate()));
                            receiptNir.setNirTotalValue(selectedInvoice.getTotalValue());
                            // The remaining balance on the link is stored as 0 whatever amount was
                            // paid.
                            receiptNir.setSoldNir(0f);
                            receiptNir.setReceiptGuid(receiptGuid);
                            receiptNir.setNirGuid(selectedInvoice.getGuid());
                            // Parsed again from the box; the save check above made sure it is a
                            // number.
                            receiptNir.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));

                            receiptNir.setCumparatorGuid(cumparatorGuid2);
                            receiptNir.setAddingModifyingDate(new Date());
                            receiptNir.setGuid(UUID.randomUUID().toString());
                            realm.commitTransaction();

                            //Actiuni
                            String facturaText="";
                            // The text from the link is overwritten below with just the number,
                            // since selectedInvoice was set above.
                            facturaText=receiptNir.getNirText() + ", ";
                            if(selectedInvoice!=null){
                                facturaText=" "+ selectedInvoice.getNirNumber() + ", ";
                                String action2="Plata de " + utils.formatNumber(String.valueOf(receiptNir.getValue())) + " Lei a Nirului " + selectedInvoice.getNirNumber() + " prin " +document + " " + invoiceNumber2;
                                db1.AddAction("Nir",action2,selectedInvoice.getGuid());

                            }
                            String action3= document + " " + invoiceNumber2 + " este repartizat Nirului " + facturaText;

                            db1.AddAction("Receipt",action3,receiptGuid);




                            final SharedPreferences sharedPreferences3=activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                            String cumparatorGuid3=sharedPreferences3.getString("CumparatorGuid","-");

                            realm.beginTransaction();
                            Receipt receipt= realm.createObject(Receipt.class, String.valueOf(UUID.randomUUID()));
                            if (selectedFirm!=null){
                                receipt.setFirm(selectedFirm);
                                receipt.setFirmGuid(selectedFirm.getGuid());

                            }
                            if (selectedSupplier!=null){
                                receipt.setSupplier(selectedSupplier);
                            }
                            receipt.setIncasarePlata("Plata");
                            // The supplier check above guarantees a supplier here.
                            receipt.setClientName(selectedSupplier.getName());
                            receipt.setClientGuid(selectedSupplier.getGuid());
                            receipt.setTipDocument(document);
                            receipt.setDocumentNumber(invoiceNumber2);
                            // The payment is dated with the NIR date, not the day it is saved.
                            receipt.setDate(nirDate);
                            receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receipt.setReprezentand("Plata Nir "+ selectedInvoice.getNirNumber());
                            receipt.setStatus("Emisa");
                            receipt.setAddingModifyingDate(new Date());
                            receipt.setCumparatorGuid(cumparatorGuid3);
                            receipt.setGuid(receiptGuid);
                            realm.commitTransaction();
                            // Links the receipt to the same firm as the NIR.
                            db1.AddInvoiceFirm(receiptGuid,selectedFirm);
                        }


                        Snackbar.make(activity.findViewById(R.id.mainView), message, Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();

                        // Shows the saved NIR; VizFactura re-reads it by nirGuid and builds its
                        // PDF.
                        VizFactura();

                    }
                    else if(mode.equals("Edit")){
                        // Updates the NIR in place; series, number and status keep their stored
                        // values and no payment is created.
                        realm.beginTransaction();
                        if (selectedFirm!=null){
                            selectedInvoice.setFirm(selectedFirm);
                        }
                        if (selectedSupplier!=null){
                            selectedInvoice.setSupplier(selectedSupplier);
                        }
                        selectedInvoice.setIntocmitDeUser(null);
                        selectedInvoice.setDate(nirDate);
                        selectedInvoice.setSupplierInvoiceDate(supplierInvoiceDate);
                        selectedInvoice.setTermDate(supplierTermDate);
                        selectedInvoice.setSupplierInvoiceSeries(supplierInvoiceObs);
                        selectedInvoice.setSupplierInvoiceNumber(Integer.parseInt(tbxSupplierInvoiceNumber.getText().toString()));
                        selectedInvoice.setDiscount(Integer.parseInt(tbxDiscountNir.getText().toString()) );
                        selectedInvoice.setValue(totalValue);
                        selectedInvoice.setTva(totalTva);
                        selectedInvoice.setTotalValue(totalPriceAndTva);
                        selectedInvoice.setObservatii(obs);
                        selectedInvoice.setAddingModifyingDate(new Date());
                        realm.commitTransaction();
                        // Refreshes the firm link for this NIR's guid to the chosen firm.
                        db1.AddInvoiceFirm(selectedInvoice.getGuid(),selectedFirm);
                        Snackbar.make(activity.findViewById(R.id.mainView), "Nir modificat cu success!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        String action="Modificare Nir Nr. " + selectedInvoice.getNirNumber();
                        db1.AddAction("Nir",action,selectedInvoice.getGuid());

                        VizFactura();

                    }
                }
            }
        });
    }


    /**
     * Maps the current screen to the screen back leads to: the filter screen rebuilds the list
     * with default filters, the viewer and the list re-show the list, and the detail view returns
     * to the viewer. The form asks before leaving, exactly like its cancel button.
     */
    public void OnBackPressed(){
        if(currentView != null){
            if(currentView.equals("FilterList")){ListaNiruri();}
            if(currentView.equals("VizualizareFactura")){ListaNiruri1();}
            if(currentView.equals("DetaliiFactura")){VizFactura();}
            if(currentView.equals("ListaNiruri")){ListaNiruri1();}
            if(currentView.equals("AddEditInvoice")){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Nir?");
                builder.setCancelable(false);
                builder.setNegativeButton("DA",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if(mode.equals("Edit")){
                                    VizFactura();
                                }
                                else if(mode.equals("Add") || mode.equals("AddWithSupplier")){
                                    db1.DeleteNirProducts(nirGuid);
                                    ListaNiruri1();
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
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
        }
    }


    /**
     * Reads the lines stored under nirGuid, so lines saved before the NIR itself also appear. A
     * new adapter and layout manager are installed on each call.
     */
    public void RefreshInvoiceProducts(){
        productsList = db1.GetNirProductsList(nirGuid);
        NirProductsAdapter adapter = new NirProductsAdapter(productsList,activity);
        lstInvoiceProducts.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        lstInvoiceProducts.setLayoutManager(mLayoutManager);
        lstInvoiceProducts.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstInvoiceProducts.setItemAnimator(new DefaultItemAnimator());
        lstInvoiceProducts.setAdapter(adapter);
    }


    /**
     * Opens the product-line form: "Add" starts a new line guid with quantity 1, price 0.00, unit
     * "buc" and 19 % VAT, while "Edit" copies selectedInvoiceProduct. AddInvoiceProduct1 then
     * attaches the view and handlers.
     */
    public void AddInvoiceProduct(String mode2){
        this.mode2 = mode2;
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);

        addInvoiceProduct_View = activity.getLayoutInflater().inflate(R.layout.dialog_addorderproduct, null);
        addInvoiceProduct_View.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addInvoiceProduct_View);

        btnCancelOrderProduct = (ImageView) addInvoiceProduct_View.findViewById(R.id.imgCancel);
        tvTitle = (TextView) addInvoiceProduct_View.findViewById(R.id.tvTitle);
        btnSaveOrderProduct = (ImageView) addInvoiceProduct_View.findViewById(R.id.imgSave);

        tbxQuantity = (EditText)addInvoiceProduct_View.findViewById(R.id.tbxQuantity);
        tbxPrice = (EditText)addInvoiceProduct_View.findViewById(R.id.tbxPrice);

        lblProductName = (TextView) addInvoiceProduct_View.findViewById(R.id.lblProductName);

        tvValTva = (TextView)addInvoiceProduct_View.findViewById(R.id.tvValTva);
        tvValLinie = (TextView)addInvoiceProduct_View.findViewById(R.id.tvValLinie);

        tbxUnitateMasura = (EditText)addInvoiceProduct_View.findViewById(R.id.tbxUnitateMasura);

        cbxVat = (Spinner)addInvoiceProduct_View.findViewById(R.id.cbxVat);

        toolbar = (Toolbar)addInvoiceProduct_View.findViewById(R.id.toolbar);

        SharedPreferences ProductAddEditMode = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String Theme = ProductAddEditMode.getString("Theme", "Default");

        if(Theme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoiceProduct_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }

        if(Theme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoiceProduct_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        // == compares with the literal strings passed by this class, which are the only values
        // used here.
        if(this.mode2 == "Add"){
            // Generated when the form opens and given to the line when it is saved.
            invoiceProductGuid = UUID.randomUUID().toString();
            tvTitle.setText("Adaugare Produs");
            tbxQuantity.setText("1");tbxPrice.setText("0.00");
            quantity = "1"; price = "0.00";
            lblProductName.setText("Selectati produsul!"); tbxUnitateMasura.setText("buc");
            // With quantity "1" and price "0.00" the line value and VAT are both 0.
            CalcValLinie();
            new ArrayList<String>();
            ArrayList<CoteTva> listCoteTva;
            listCoteTva = db1.GetCoteTvaList1();
            CoteTvaArrayAdapter dataAdapter = new CoteTvaArrayAdapter(activity,R.id.tvCol1, listCoteTva);
            cbxVat.setAdapter(dataAdapter);
            // Picks the VAT entry whose text is "19 %" from the list read from the database.
            cbxVat.setSelection(utils.getCoteTva2Index(cbxVat,"19 %"));
        }
        // Loads the saved line's values; the VAT spinner is positioned by the saved rate's text,
        // and the line values are recomputed afterwards.
        if(this.mode2 == "Edit"){
            tvTitle.setText("Editare Produs");
            selectedProduct = selectedInvoiceProduct.getProduct();
            selectedVat = selectedInvoiceProduct.getVat();
            tbxQuantity.setText(selectedInvoiceProduct.getQuantity()+"");
            tbxUnitateMasura.setText(selectedInvoiceProduct.getUnitateMasura()+"");
            tbxPrice.setText(selectedInvoiceProduct.getPrice()+"");
            quantity = selectedInvoiceProduct.getQuantity()+"";
            price = selectedInvoiceProduct.getPrice()+"";
            lblProductName.setText(selectedInvoiceProduct.getProduct().getDenumire());
            new ArrayList<String>();
            ArrayList<CoteTva> listCoteTva;
            listCoteTva = db1.GetCoteTvaList1();
            CoteTvaArrayAdapter dataAdapter = new CoteTvaArrayAdapter(activity,R.id.tvCol1, listCoteTva);
            cbxVat.setAdapter(dataAdapter);
            cbxVat.setSelection(utils.getCoteTva2Index(cbxVat,selectedVat.getText()));
            CalcValLinie();
        }
        AddInvoiceProduct1();
    }


    /**
     * Fills the line form from a product chosen elsewhere: name, price, unit and, when the product
     * has one, its VAT rate. selectedProduct itself is not set here, and the form's save requires
     * it.
     */
    public void SelectProduct(Product product) {
        AddInvoiceProduct1();
        if(product != null){
            lblProductName.setText(product.getDenumire());
            tbxPrice.setText(product.getPrice()+"");
            price = product.getPrice()+"";
            quantity = tbxQuantity.getText().toString();
            tbxUnitateMasura.setText(product.getUnitateDeMasura());
            // The VAT entry is found by the product's VAT guid; a product without one keeps the
            // current VAT selection.
            if(product.getCotaTvaGuid() != null){
                cbxVat.setSelection(utils.getCoteTva3Index(cbxVat,
                        product.getCotaTvaGuid()));
                selectedVat = (CoteTva) cbxVat.getSelectedItem();
            }
            CalcValLinie();
        }
    }


    /**
     * Re-adds the line form built by AddInvoiceProduct and binds its handlers, so values typed
     * before opening the product picker are kept.
     */
    public void AddInvoiceProduct1(){
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);

        activity.mainView.addView(addInvoiceProduct_View);

        selectInvoiceProductItem = false;selectProduct=false;

        // Sends the user to the products module in NIR pick mode, passing both the NIR mode and
        // the line mode so it can return to the right form.
        lblProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.products.selectNirProduct = true;activity.products.selectProduct = false;
                activity.products.invoiceAddEditMode = mode;activity.products.invoiceProductAddEditMode = mode2;
                activity.products.Load();
            }
        });

        // Every VAT change recomputes the line at once.
        cbxVat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(cbxVat.getSelectedItem() != null){
                    selectedVat = (CoteTva) cbxVat.getSelectedItem();
                    CalcValLinie();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) { }
        });

        // Whole numbers only; anything else counts as 0 and shows an error, and the line is
        // recomputed either way.
        tbxQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (utils.isInt(tbxQuantity.getText().toString())){
                    quantity = tbxQuantity.getText().toString();CalcValLinie();}
                else {quantity = "0";tbxQuantity.setError("Cantitatea trebuie sa fie numar intreg!");tbxQuantity.requestFocus();CalcValLinie();}
            }
        });
        // Any float is accepted; invalid text counts as 0 and shows an error.
        tbxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (utils.isFloat(tbxPrice.getText().toString())){
                    price = tbxPrice.getText().toString();CalcValLinie();}
                else {price = "0";tbxPrice.setError("Pretul trebuie sa fie numar intreg cu x zecimale!");tbxPrice.requestFocus();CalcValLinie();}
            }
        });

        // Returns to the NIR form; after an add, selectItem is set first.
        btnCancelOrderProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode2.equals("Edit")){ AddEditInvoice1();}
                else{selectItem = true;AddEditInvoice1();
                }

            }
        } );

        // Collects every problem before refusing to save, so several errors can show at once; the
        // combined test below repeats the checks so nothing is stored while any fails.
        btnSaveOrderProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isValid = true;

                if (!Utils_2.isNumeric(tbxQuantity.getText().toString())) {
                    tbxQuantity.setError("Cantitatea trebuie sa fie numerica!");
                    tbxQuantity.requestFocus();
                    isValid = false;
                }
                if (!utils.isFloat(tbxPrice.getText().toString())) {
                    tbxPrice.setError("Pretul trebuie sa fie numar cu x zecimale!");
                    tbxPrice.requestFocus();
                    isValid = false;
                }
                if (cbxVat.getSelectedItem() == null) {
                    AlertDialog.Builder alertDialogBuilder0 = new AlertDialog.Builder(activity);
                    alertDialogBuilder0.setMessage("Selectati T.VA.ul!").setTitle("Eroare!").setCancelable(false).setPositiveButton(
                            "ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).show();
                    isValid = false;
                }
                if (selectedProduct == null) {
                    lblProductName.setText("Selectati un Produs!");
                    // Bring the product label into view through its parent
                    lblProductName.getParent().requestChildFocus(lblProductName, lblProductName);
                    lblProductName.setTextColor(Color.parseColor("#ff0000"));
                    AlertDialog.Builder b0 = new AlertDialog.Builder(activity);
                    b0.setMessage("Selectati un Produs!").setTitle("Eroare!").setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).show();
                    isValid = false;
                }

                if (Utils_2.isNumeric(tbxQuantity.getText().toString()) && utils.isFloat(tbxPrice.getText().toString()) &&
                        selectedProduct != null && isValid != false && cbxVat.getSelectedItem() != null) {

                    // The spinner's VAT entry is what is saved, even if selectedVat was set
                    // differently by SelectProduct.
                    CoteTva vat = (CoteTva) cbxVat.getSelectedItem();

                    if (mode2.equals("Add")) {
                        String cumparatorGuid = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");
                        realm.beginTransaction();
                        NirProduct invoiceProduct = realm.createObject(NirProduct.class,UUID.randomUUID().toString());
                        if(selectedProduct != null){invoiceProduct.setProduct(selectedProduct);}
                        if(vat != null){invoiceProduct.setVat(vat);}
                        // Quantity is parsed as a whole number, while price1, value and tva come
                        // from the last CalcValLinie run, so they match what the labels showed.
                        invoiceProduct.setQuantity(Integer.parseInt(tbxQuantity.getText().toString()));
                        invoiceProduct.setUnitateMasura(tbxUnitateMasura.getText().toString());
                        invoiceProduct.setPrice(price1);
                        invoiceProduct.setPriceWithDiscount(price1);
                        invoiceProduct.setValue(value);
                        invoiceProduct.setTva(tva);
                        invoiceProduct.setNirGuid(nirGuid);
                        invoiceProduct.setCumparatorGuid(cumparatorGuid);
                        invoiceProduct.setAddingModifyingDate(new Date());
                        // The guid created when the form opened; the NIR's lines find this row
                        // through nirGuid.
                        invoiceProduct.setGuid(invoiceProductGuid);
                        realm.commitTransaction();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs / Serviciu adaugat cu succes!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();

                        selectItem = true;
                        AddEditInvoice1();
                    }

                    // Updates the existing line inside one transaction; its guid and nirGuid stay
                    // unchanged.
                    if (mode2.equals("Edit")) {
                        realm.beginTransaction();
                        if(selectedProduct != null){selectedInvoiceProduct.setProduct(selectedProduct);}
                        if(vat != null){selectedInvoiceProduct.setVat(vat);}
                        selectedInvoiceProduct.setQuantity(Integer.parseInt(tbxQuantity.getText().toString()));
                        selectedInvoiceProduct.setUnitateMasura(tbxUnitateMasura.getText().toString());
                        selectedInvoiceProduct.setPrice(price1);
                        selectedInvoiceProduct.setPriceWithDiscount(price1);
                        selectedInvoiceProduct.setValue(value);
                        selectedInvoiceProduct.setTva(tva);
                        selectedInvoiceProduct.setAddingModifyingDate(new Date());
                        realm.commitTransaction();

                        AddEditInvoice1();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs modificat cu succes!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                    // Totals and the list are recomputed from the database so they include the
                    // line just stored.
                    UpdateInvoiceTotals();
                    RefreshInvoiceProducts();tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");
                }
            }
        });
    }


    /**
     * Read-only view of selectedInvoiceProduct with edit and delete actions. A missing product
     * shows "-", and a missing VAT shows "0 %".
     */
    public void VizInvoiceProduct() {
        activity.mainView.removeAllViews();

        // Apply the transition.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        // Inflate the product view layout
        vizInvoiceProduct_View = activity.getLayoutInflater().inflate(R.layout.dialog_viz_invoiceproduct, null);
        vizInvoiceProduct_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Add the inflated View to the root layout.
        activity.mainView.addView(vizInvoiceProduct_View);

        tvTitle = vizInvoiceProduct_View.findViewById(R.id.tvTitle);
        ImageView imgEdit = vizInvoiceProduct_View.findViewById(R.id.imgEdit);
        ImageView imgDelete = vizInvoiceProduct_View.findViewById(R.id.imgDelete);
        ImageView imgBack = vizInvoiceProduct_View.findViewById(R.id.imgBack);

        tvProduct = vizInvoiceProduct_View.findViewById(R.id.tvProduct);
        tvUnitMeasure = vizInvoiceProduct_View.findViewById(R.id.tvUnitMeasure);
        tvVat = vizInvoiceProduct_View.findViewById(R.id.tvVat);
        tvDiscount = vizInvoiceProduct_View.findViewById(R.id.tvDiscount);
        tvQuantity = vizInvoiceProduct_View.findViewById(R.id.tvQuantity);
        tvPret = vizInvoiceProduct_View.findViewById(R.id.tvPret);
        tvVatValue = vizInvoiceProduct_View.findViewById(R.id.tvVatValue);
        tvTotalValue = vizInvoiceProduct_View.findViewById(R.id.tvTotalValue);
        tvPretWithDiscount = vizInvoiceProduct_View.findViewById(R.id.tvPretWithDiscount);

        toolbar = vizInvoiceProduct_View.findViewById(R.id.toolbar);

        SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sharedPreferences.getString("Theme", "Default");

        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Vizualizare Produs");

        if (selectedInvoiceProduct != null) {
            if (selectedInvoiceProduct.getProduct() != null) {
                tvProduct.setText(selectedInvoiceProduct.getProduct().getDenumire());
            } else {
                tvProduct.setText("-");
            }

            tvUnitMeasure.setText(selectedInvoiceProduct.getUnitateMasura());

            if (selectedInvoiceProduct.getVat() != null) {
                tvVat.setText(selectedInvoiceProduct.getVat().getText());
            } else {
                tvVat.setText("0 %");
            }

            tvDiscount.setText(selectedInvoiceProduct.getDiscount() + " %");
            tvQuantity.setText("" + selectedInvoiceProduct.getQuantity());
            tvPret.setText(selectedInvoiceProduct.getPrice() + " Lei");
            tvPretWithDiscount.setText(selectedInvoiceProduct.getPriceWithDiscount() + " Lei");
            String vatValue = utils.formatNumber(String.valueOf(selectedInvoiceProduct.getTva()));
            tvVatValue.setText(vatValue + " Lei");

            // Total is value plus VAT as stored on the line. Example: 50 and 9.5 give 59.5.
            float total = selectedInvoiceProduct.getTva() + selectedInvoiceProduct.getValue();
            String totalValue = utils.formatNumber(String.valueOf(total));
            tvTotalValue.setText(totalValue + " Lei");
        }

        // Back to the form with selectItem set and the line selection cleared.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem = true;
                selectInvoiceProductItem = false;
                AddEditInvoice1();
            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedInvoiceProduct != null) {
                    // The quantity before editing is stored in preferences under
                    // "invoiceProductQuantity", where other code can read it.
                    activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).edit().putString("invoiceProductQuantity", String.valueOf(selectedInvoiceProduct.getQuantity())).commit();
                }

                selectedStock = null;
                selectedProduct = null;
                selectInvoiceProductItem = false;
                AddInvoiceProduct("Edit");
            }
        });

        // Same confirmation as DeleteInvoiceProduct, with the line also removed from productsList
        // before the totals and list are rebuilt.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                alertDialogBuilder.setMessage("Esti sigur ca vrei sa stergi Produsul / Serviciul '" + selectedInvoiceProduct.getProduct().getDenumire() + "' de pe factura ?");
                alertDialogBuilder.setTitle("Stergere!");
                alertDialogBuilder.setCancelable(false);

                alertDialogBuilder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        db1.DeleteNirProduct(selectedInvoiceProduct);
                        productsList.remove(selectedInvoiceProduct);

                        UpdateInvoiceTotals();
                        tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");

                        RefreshInvoiceProducts();

                        selectItem = true;
                        AddEditInvoice1();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Produsul / Serviciul a fost cu succes!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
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
        });
    }


    /**
     * Computes the line value and VAT from the price and quantity text and the chosen VAT rate.
     * The discount is always 0 here, so the price stored with the line is also its discounted
     * price.
     */
    public void CalcValLinie() {
        price1 = 0;
        value = 0;
        tva = 0;
        discount = 0;
        quantity1 = 0;

        // Empty price or quantity leaves both at 0, so the line shows 0 instead of throwing.
        if (!"".equals(price) && !"".equals(quantity)) {
            price1 = Float.parseFloat(price);
            quantity1 = Float.parseFloat(quantity);

            discount = 0;
        }

        value = price1 * quantity1;

        float vat = 0;
        if (selectedVat != null) {
            vat = selectedVat.getCotaTva();
        }

        // Example: price 12.5, quantity 4 and VAT 19 give value 50 and VAT 9.5.
        tva = value * vat / 100;

        String value1 = utils.formatNumber(String.valueOf(value));
        String tva1 = utils.formatNumber(String.valueOf(tva));

        tvValTva.setText(" " + value1 + " Lei");
        tvValLinie.setText(" " + tva1 + " Lei");
    }


    /**
     * Sums the NIR lines stored under nirGuid into totals: each line's price minus its own
     * discount, times quantity, plus VAT on that value, and then the whole-NIR discount on the
     * total with VAT. It also keeps the payment box equal to the total in "Add" payment mode and
     * updates the form's total labels.
     */
    public void UpdateInvoiceTotals() {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);

        totalValue = 0;
        totalTva = 0;
        totalPriceAndTva = 0;

        // Reads the database, not the adapter, so lines added or deleted through Realm are
        // counted.
        productsList = db1.GetNirProductsList(nirGuid);

        if (productsList != null) {
            for (NirProduct row : productsList) {
                float rowPrice = row.getPrice();

                // Apply item-level discount (percentage)
                float priceAfterItemDiscount = rowPrice - row.getDiscount() / 100.0F * rowPrice;

                // Example: price 10 with 20 % line discount is 8, and quantity 3 gives 24.
                float lineValue = row.getQuantity() * priceAfterItemDiscount;

                // Line TVA using provided VAT percentage
                float vatRate = 0.0F;
                if (row.getVat() != null) vatRate = row.getVat().getCotaTva();
                // Lines with no VAT rate count 0 VAT.
                float lineTva = (vatRate * lineValue) / 100.0F;

                totalValue += lineValue;
                totalTva += lineTva;

                float priceNorm = Float.parseFloat(utils.formatNumber(String.valueOf(priceAfterItemDiscount)));
                float valueNorm = Float.parseFloat(utils.formatNumber(String.valueOf(lineValue)));
                float tvaNorm = Float.parseFloat(utils.formatNumber(String.valueOf(lineTva)));
            }
        }

        // Example: one line of 2 × 10 with 19 % VAT gives 20 + 3.8 = 23.8; invoiceDiscount 10 then
        // gives 23.8 − 2.38 = 21.42. The value and VAT totals stay before the whole-NIR discount.
        totalPriceAndTva = totalValue + totalTva;

        // Apply invoice-level discount (percentage)
        totalPriceAndTva = totalPriceAndTva - invoiceDiscount / 100.0F * totalPriceAndTva;

        // normalize displayed totals to two decimals for UI updates
        displayedTotalValue = Float.parseFloat(utils.formatNumber(String.valueOf(totalValue)));
        displayedTotalTva = Float.parseFloat(utils.formatNumber(String.valueOf(totalTva)));
        displayedTotalPriceAndTva = Float.parseFloat(utils.formatNumber(String.valueOf(totalPriceAndTva)));

        // Only in "Add" payment mode does the payment box follow the total, so an existing payment
        // is not overwritten.
        if (tbxReceiptValue != null) {
            if (modeChitanta.equals("Add")) {
                tbxReceiptValue.setText("" + totalPriceAndTva);
            }
        }

        // The labels exist only after AddEditInvoice built the form; other callers skip them.
        if (tvInvoiceTotals != null && tvTotalTva != null && tvTotalFaraTva != null) {
            tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");
            tvTotalTva.setText(String.valueOf(displayedTotalTva) + " Lei");
            tvTotalFaraTva.setText(String.valueOf(displayedTotalValue) + " Lei");
        }
    }



    /**
     * Opens the viewer for the NIR in nirGuid: it builds the PDF with GenerateInvoice, then shows
     * it after a delay. loadingDialog is shown here and dismissed at the end of VizFactura1.
     */
    public void VizFactura() {
        db1 = new RealmDatabaseHandler(activity);
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();

        utils = new Utils_2();

        // The NIR is re-read from the database by nirGuid, which the list row, save and the
        // supplier activity set, so the PDF is made for the NIR that VizFactura1 shows.
        if(nirGuid != null){
            selectedInvoice = db1.GetNirByGuid(nirGuid);
        }

        // If selectedInvoice is null, getGuid throws, the catch only logs, and neither the loading
        // dialog nor the viewer appears.
        try {
            nirId = selectedInvoice.getGuid();
            activity.loadingDialog.show();

            GenerateInvoice();

            // Handler() binds to the calling thread's looper, the UI thread here; VizFactura1 then
            // runs 3000 ms later and loads files/Factura/report.pdf.
            Handler handler = new Handler();
            int delay = 3000; // Delay in milliseconds

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VizFactura1();
                }
            }, delay);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds the viewer for the NIR in nirGuid: toolbar actions, a status badge coloured by
     * ChangeNirStatus, and the PDF at files/Factura/report.pdf shown in the viewer chosen in
     * settings.
     */
    public void VizFactura1() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        LayoutInflater inflater = activity.getLayoutInflater();
        viewviwinvoice = inflater.inflate(R.layout.view_view_nir, null);
        viewviwinvoice.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(viewviwinvoice);

        currentView = "VizualizareFactura";

        pdfViewer = viewviwinvoice.findViewById(R.id.pdfViewer);
        pdfViewer1 = viewviwinvoice.findViewById(R.id.pdfViewer1);
        tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);

        ImageView imgBack = viewviwinvoice.findViewById(R.id.imgBack);
        ImageView imgPrint = viewviwinvoice.findViewById(R.id.imgPrint);
        ImageView imgEdit = viewviwinvoice.findViewById(R.id.imgEdit);
        ImageView imgMenu = viewviwinvoice.findViewById(R.id.imgMenu);
        fab = viewviwinvoice.findViewById(R.id.fab);
        toolbar = viewviwinvoice.findViewById(R.id.toolbar);
        tvLoading1 = viewviwinvoice.findViewById(R.id.tvLoading);
        SharedPreferences pref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);

        String imgPdf = pref.getString("Theme", "Default");
        if(imgPdf.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if(imgPdf.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        // The floating button of this layout is hidden; fab now refers to it until ListaNiruri
        // assigns it again.
        fab.setVisibility(View.GONE);

        selectedInvoice = db1.GetNirByGuid(nirGuid);

        if(selectedInvoice != null){
            tvTitle.setText("Nir Nr. " + selectedInvoice.getNirNumber() );
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaNiruri1();
            }
        });

        // Clears the form selections and opens the edit form, which reloads everything from
        // selectedInvoice.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productsList = null;
                selectedFirm = null;
                selectedSupplier = null;
                selectedUser = null;
                selectedSeries = null;
                productsList = null;
                nirDate = null;
                supplierInvoiceDate = null;
                supplierTermDate = null;
                selectItem = false;
                invoiceNumber = 0;

                AddEditInvoice("Edit");

            }
        });


        // Prints report.pdf directly under the title Nir_<number>.pdf; if the file is missing it
        // asks the user to reload.
        imgPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String filePath = activity.getFilesDir() + "/Factura/report.pdf";

                    File inputFile = new File(filePath);
                    String DocumentTitle;
                    if(inputFile.exists()){
                        DocumentTitle = "Nir_" + selectedInvoice.getNirNumber()+ ".pdf";

                        PrintManager pm = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                        PrintDocumentAdapter pda = new MyCustomPrintDocumentAdapter(inputFile, DocumentTitle);
                        pm.print("Document", pda, null);
                    }else {
                        new AlertDialog.Builder(activity)
                                .setMessage("Reincarcati documentul pdf! Fisierul pdf nu exista!")
                                .setTitle("Eroare!")
                                .setCancelable(true)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

            }
        });


        // Builds the viewer menu; the cancel entry is titled "Restaureaza" for a cancelled NIR and
        // "Anuleaza" otherwise, and the client entry reads "Vezi Furnizor".
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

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
                MenuItem anuleazaRestaureaza = popup.getMenu().findItem(R.id.action_anuleaza);
                if (selectedInvoice != null) {
                    if (selectedInvoice.getStatus().equals("Anulat")) {
                        anuleazaRestaureaza.setTitle("Restaureaza");
                    } else {
                        anuleazaRestaureaza.setTitle("Anuleaza");
                    }

                }
                anuleazaRestaureaza.setVisible(true);
                popup.getMenu().findItem(R.id.action_share).setVisible(true);
                popup.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                popup.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                popup.getMenu().findItem(R.id.action_reincarca).setVisible(true);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(false);
                popup.getMenu().findItem(R.id.action_deschide_pdf).setVisible(true);
                MenuItem seeClientB = popup.getMenu().findItem(R.id.action_vezi_client);
                seeClientB.setVisible(true);
                seeClientB.setTitle("Vezi Furnizor");

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        // Opens the NIR's supplier in the suppliers module, re-read by guid.
                        if (id == R.id.action_vezi_client) {
                            Supplier c = db1.GetSupplierByGuid(selectedInvoice.getSupplier().getGuid());
                            activity.suppliers.selectedSupplier = c;
                            activity.suppliers.VizFurnizor();
                        }

                        // file is set when VizFactura1 runs; it is copied to Nir_<number>.pdf so
                        // the receiving app sees a meaningful name.
                        if (id == R.id.action_deschide_pdf) {
                            if (file != null) {

                                try {
                                    file1 = new File(activity.getFilesDir(), "Nir_" + selectedInvoice.getNirNumber() + ".pdf");
                                    utils.copyFile(file, file1);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                Intent target = new Intent(Intent.ACTION_VIEW);

                                Uri finaluri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                                target.setDataAndType(finaluri, "application/pdf");
                                target.putExtra(Intent.EXTRA_STREAM, finaluri);
                                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                Intent intent = Intent.createChooser(target, "Deschide " + file1.getName());
                                activity.startActivity(intent);

                            } else {
                                new AlertDialog.Builder(activity)
                                        .setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!")
                                        .setTitle("Informatie.")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                            }
                        }


                        // Deletes the NIR after confirmation and returns to the list.
                        if (id == R.id.action_delete) {
                            AlertDialog.Builder builder;

                            builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Esti sigur ca vrei sa stergi Nirul Numarul " + selectedInvoice.getNirNumber() + " ?");
                            builder.setTitle("Stergere!");
                            builder.setCancelable(false);

                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The action text is built before DeleteNir runs, while
                                    // selectedInvoice can still be read.
                                    db1.AddAction("Nir", "Stergere Nir Nr. " + selectedInvoice.getNirNumber() , selectedInvoice.getGuid());
                                    db1.DeleteNir(selectedInvoice);

                                    Snackbar.make(activity.findViewById(R.id.mainView), "Nir sters cu succes!", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();

                                    ListaNiruri1();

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

                        // One action switches between cancel and restore depending on the current
                        // status; either path logs an action, changes the status in the database,
                        // reloads the viewer and refreshes the list data.
                        if (id == R.id.action_anuleaza) {
                            AlertDialog.Builder builder;

                            builder = new AlertDialog.Builder(activity);
                            if (selectedInvoice.getStatus().equals("Anulat")) {
                                builder.setMessage("Esti sigur ca vrei sa restaurezi Nirul Nr. " + selectedInvoice.getNirNumber() + " ?");
                            }
                            if (!selectedInvoice.getStatus().equals("Anulat")) {
                                builder.setMessage("Esti sigur ca vrei sa anulezi Nirul Nr. " + selectedInvoice.getNirNumber() + " ?");
                            }
                            builder.setTitle("Anulare/Restaurare Nir.");
                            builder.setCancelable(false);

                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (selectedInvoice.getStatus().equals("Anulat")) {
                                        db1.AddAction("Nir", "Restaurare Nir Nr. " + selectedInvoice.getNirNumber() , selectedInvoice.getGuid());
                                        db1.AnulareRestaurareNir(selectedInvoice.getGuid(), "Restaurare");
                                        Toast.makeText(activity, "Nir restaurat cu success!", Toast.LENGTH_LONG).show();
                                        VizFactura();
                                    } else {
                                        db1.AddAction("Nir", "Anulare Nir Nr. " + selectedInvoice.getNirNumber() , selectedInvoice.getGuid());
                                        db1.AnulareRestaurareNir(selectedInvoice.getGuid(), "Anulare");
                                        Toast.makeText(activity, "Nir anulat cu success!", Toast.LENGTH_LONG).show();
                                        // The badge is recoloured at once; the reload through
                                        // VizFactura then rebuilds it from the database.
                                        tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvStatus.setText("Anulat");
                                        VizFactura();
                                    }
                                    refreshInvoices();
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

                        // Regenerates the PDF and rebuilds the viewer.
                        if (id == R.id.action_reincarca) {
                            VizFactura();
                        }

                        // Shares the PDF by email or any app accepting application/pdf, copied
                        // first to Nir_<number>.pdf.
                        if (id == R.id.action_share) {
                            try {
                                file1 = new File(activity.getFilesDir(), "Nir_" + selectedInvoice.getNirNumber() + ".pdf");
                                utils.copyFile(file, file1);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            invoiceNumber = Math.round(selectedInvoice.getNirNumber());


                            String emailSubject = "Documentul Nir_" + invoiceNumber + " - Via Factura";
                            String emailBody = "Documentul Nir_" + invoiceNumber + ".\n\n Documentul este atasat emailului.";

                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("application/pdf");

                            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1));
                            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
                            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
                            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivity(Intent.createChooser(sendIntent, "Trimite " + file1.getName()));

                        }


                        return true;
                    }
                });

                popup.show();
            }
        });

        // The badge and the details button are coloured with the same colour for each status.
        tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
        tvInvoiceActions = viewviwinvoice.findViewById(R.id.tvInvoiceActions);
        tvInvoiceActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retainNirDetailView = false;
                LoadNirDetailView();
            }
        });

        // Colour per status computed by ChangeNirStatus: blue issued, grey cancelled, red storno,
        // orange overdue, light orange partly paid, pink unpaid, green paid.
        if (selectedInvoice != null) {


            String status = db1.ChangeNirStatus(selectedInvoice);

            if (status != null) {
                if (status.equals("Emis")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                    tvStatus.setText("Emis");
                }
                if (status.equals("Anulat")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    tvStatus.setText("Anulat");
                }
                if (status.equals("Storno")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#CD2323"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#CD2323"));
                    tvStatus.setText("Storno");
                }
                if (status.equals("Depasit")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#E67300"));
                    tvStatus.setText("Depasit");
                }
                if (status.equals("Platit Partial")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#FFB366"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#FFB366"));
                    tvStatus.setText("Platit Partial");
                }
                if (status.equals("Neplatit")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#FF8080"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#FF8080"));
                    tvStatus.setText("Neplatit");
                }
                if (status.equals("Platit")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#00FF00"));
                    tvStatus.setText("Platit");
                }
            }
        }


        // The viewer follows the "PdfViewerSetting" preference; a value other than the two known
        // ones leaves both viewers as the layout sets them.
        try {
            file = new File(activity.getFilesDir() + "/Factura/report.pdf");

            pref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);

            String PdfViewerSetting = pref.getString("PdfViewerSetting", "PdfTelefon");
            if (PdfViewerSetting.equals("PdfTelefon")) {
                pdfViewer.fromFile(file).enableSwipe(true)
                        .swipeVertical(true).defaultPage(1).load();
                pdfViewer.setVisibility(View.VISIBLE);
                pdfViewer1.setVisibility(View.GONE);
            }
            if (PdfViewerSetting.equals("PdfEmulator")) {
                pdfViewer1.setPdf(file);
                pdfViewer.setVisibility(View.GONE);
                pdfViewer1.setVisibility(View.VISIBLE);
            }

        } catch (final Exception e) {
            e.printStackTrace();

        }

        // Closes the dialog VizFactura opened before the delay.
        activity.loadingDialog.dismiss();


    }


    /**
     * Detail view of selectedInvoice with four tabs: action log, payments, notes and attachments,
     * plus totals of paid and remaining. With retainNirDetailView set it reuses the old view and
     * skips tab setup and the action list.
     */
    public void LoadNirDetailView()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);

        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        // A new view is inflated unless retention is on; tabs are added only to a new view so a
        // reused one does not get them twice.
        if (!retainNirDetailView)
            invoiceDetail_view = activity.getLayoutInflater().inflate(R.layout.view_nir_detail, null);
        invoiceDetail_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(invoiceDetail_view);

        activity.invoices.retainInvoiceDetailView = false;
        activity.registruDeCasa.vizRegDeCasaReceipt = false;

        tvTitle = (TextView) invoiceDetail_view.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView) invoiceDetail_view.findViewById(R.id.imgBack);
        toolbar = (Toolbar) invoiceDetail_view.findViewById(R.id.toolbar);
        tbxObservatii11 = (EditText) invoiceDetail_view.findViewById(R.id.tbxObservatii);
        Button btnSave = (Button) invoiceDetail_view.findViewById(R.id.btnSave);
        tbTable = (TableLayout) invoiceDetail_view.findViewById(R.id.tbTable);
        tvTotalValoare = (TextView) invoiceDetail_view.findViewById(R.id.tvTotalValoare);
        tvIncasat = (TextView) invoiceDetail_view.findViewById(R.id.tvIncasat);
        tvDeIncasat = (TextView) invoiceDetail_view.findViewById(R.id.tvDeIncasat);

        SharedPreferences pref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = pref.getString("Theme","Default");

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

        tvTitle.setText("Nir Nr. " + selectedInvoice.getNirNumber() + " - detalii");
        currentView = "DetaliiFactura";

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                VizFactura();
            }
        });

        // Saves only the notes, through SaveObservatiiNir, without touching other NIR fields.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                db1.SaveObservatiiNir(selectedInvoice.getGuid(), tbxObservatii11.getText().toString());
                Toast.makeText(activity, "Mentiuni salvate cu success!", Toast.LENGTH_LONG).show();
            }
        });

        if(!retainNirDetailView)
        {
            TabHost host = (TabHost)invoiceDetail_view.findViewById(R.id.tabHost);
           host.setup();

            TabHost.TabSpec spec = host.newTabSpec("Actiuni");
            spec.setContent(R.id.tab1);
            spec.setIndicator("Document");

            host.addTab(spec);

            spec = host.newTabSpec("Plati");
            spec.setContent(R.id.tab2);
            spec.setIndicator("Plati");
            host.addTab(spec);

            spec = host.newTabSpec("Observatii");
            spec.setContent(R.id.tab3);
            spec.setIndicator("Observatii");
            host.addTab(spec);

            spec = host.newTabSpec("Atasamente");
            spec.setContent(R.id.tab4);
            spec.setIndicator("Atasamente");
            host.addTab(spec);

        }
        ListView lstReceipts =(ListView)invoiceDetail_view.findViewById(R.id.lstReceipts);

        lstActions = (RecyclerView)invoiceDetail_view.findViewById(R.id.lstActions);
        TextView tvObservatii = (TextView)invoiceDetail_view.findViewById(R.id.tvObs);
        TextView tvStatus = (TextView)invoiceDetail_view.findViewById(R.id.tvStatus);
        TextView tvStatus1 = (TextView)invoiceDetail_view.findViewById(R.id.tvStatus1);
        TextView tvStatus2 = (TextView)invoiceDetail_view.findViewById(R.id.tvStatus2);
        btnAddAttachment = (Button)invoiceDetail_view.findViewById(R.id.btnAddAttachment);
        lstAtasamente = (RecyclerView)invoiceDetail_view.findViewById(R.id.lstAtasamente);

        empty_view4=(TextView)invoiceDetail_view.findViewById(R.id.empty_view8);
        empty_view5=(TextView)invoiceDetail_view.findViewById(R.id.empty_view5);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        lstAtasamente.setLayoutManager(manager);
        lstAtasamente.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstAtasamente.setItemAnimator(new DefaultItemAnimator());

        // Attachments are Settings1 rows read by NIR guid; an empty or null list shows the empty
        // text instead.
        ArrayList<Settings1> list = db1.GetNirsImagesList(selectedInvoice.getGuid());
        NirsImagesAdapter adapter = new NirsImagesAdapter(list, activity);
        lstAtasamente.setHasFixedSize(true);

        lstAtasamente.setAdapter(adapter);
        if (list != null)
        {
            if (list.isEmpty())
            {
                lstAtasamente.setVisibility(View.GONE);
                empty_view5.setVisibility(View.VISIBLE);
            }
            else
            {
                lstAtasamente.setVisibility(View.VISIBLE);
                empty_view5.setVisibility(View.GONE);
            }
        }
        else
        {
            lstAtasamente.setVisibility(View.GONE);
            empty_view5.setVisibility(View.VISIBLE);
        }

        btnAddAttachment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Android 13 and later use READ_MEDIA_IMAGES, earlier versions
                // READ_EXTERNAL_STORAGE; both requests use code 2145, which
                // onRequestPermissionsResult handles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                    {
                        String[] permissions1 = new String[2];
                        permissions1[0]= android.Manifest.permission.READ_MEDIA_IMAGES;
                        permissions1[1]= android.Manifest.permission.ACCESS_NETWORK_STATE;
                        ActivityCompat.requestPermissions(activity, permissions1, 2145);
                    }
                    else
                        OpenImagePickerDialog();
                }
                else
                {
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        String[] permissions = new String[2];
                        permissions[0]= android.Manifest.permission.READ_EXTERNAL_STORAGE;
                        permissions[1]= android.Manifest.permission.ACCESS_NETWORK_STATE;
                        ActivityCompat.requestPermissions(activity, permissions, 2145);
                    }
                    else
                        OpenImagePickerDialog();
                }
            }
        });

        tvStatus2.setVisibility(View.GONE);
        // Text from GetInvoiceStatus1 such as the amount left and days to or past the due date.
        tvStatus1.setText(GetInvoiceStatus1());
        tvObservatii.setText(selectedInvoice.getObservatii());
        tbxObservatii11.setText(selectedInvoice.getObservatii());

        // Same status-to-colour mapping as the viewer badge.
        String status = db1.ChangeNirStatus(selectedInvoice);
        tvStatus.setText(status);

        if(status.equals("Emis"))
        {
            //Culoarea albastra
            tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
        }
        if(status.equals("Anulat"))
        {
            //Culoarea gray
            tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));

        }
        if(status.equals("Storno"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#CD2323"));
        }
        if(status.equals("Depasit"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
        }
        if(status.equals("Platit Partial"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#FFB366"));
        }
        if(status.equals("Neplatit"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#FF8080"));
        }
        if(status.equals("Platit"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
        }

        // Built only for a new view; a retained view keeps its list.
        if(!retainNirDetailView)
        {
            ArrayList<Action> actions = db1.GetActionsList("Nir", selectedInvoice.getGuid());
            ActionsAdapter adapter1 = new ActionsAdapter(actions, activity);

            lstActions.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            lstActions.setLayoutManager(layoutManager);
            lstActions.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));
            lstActions.setItemAnimator(new DefaultItemAnimator());
            lstActions.setAdapter(adapter1);

            if (actions != null)
            {
                if (actions.isEmpty())
                {
                    lstActions.setVisibility(View.GONE);
                    empty_view4.setVisibility(View.VISIBLE);
                }
                else
                {
                    lstActions.setVisibility(View.VISIBLE);
                    empty_view4.setVisibility(View.GONE);
                }
            }
            else
            {
                lstActions.setVisibility(View.GONE);
                empty_view4.setVisibility(View.VISIBLE);
            }

        }

        // Payment list, rebuilt on every call.
        receiptsList = new ArrayList<Receipt2>();
        receiptsList = db1.GetNirReceiptsList(selectedInvoice.getGuid());
        Plati1Adapter platiAdapter = new Plati1Adapter(receiptsList, activity);
        lstReceipts.setAdapter(platiAdapter);
        float totalIncasat = 0.F;
        ArrayList<ReceiptNir> receiptnirs = db1.GetNirReceiptList(selectedInvoice.getGuid());
        for(ReceiptNir receiptnir: receiptnirs)
        {
            Receipt receipt = db1.GetReceiptByGuid(receiptnir.getReceiptGuid());
            if(receipt != null)
                if(!receipt.getStatus().equals("Anulata"))
                    totalIncasat = totalIncasat + receiptnir.getValue();
        }
        // Example: total 1000 with 600 from an issued receipt and 200 from a cancelled one shows
        // paid 600 and remaining 400.
        float totalDeIncasat = selectedInvoice.getTotalValue() - totalIncasat;

        tvTotalValoare.setText(utils.formatNumber(String.valueOf(selectedInvoice.getTotalValue())) + " Lei");
        tvIncasat.setText(utils.formatNumber(String.valueOf(totalIncasat)) + " Lei");
        tvDeIncasat.setText(utils.formatNumber(String.valueOf(totalDeIncasat)) + " Lei");
    }


    /**
     * Returns a payment-status sentence for selectedInvoice from the non-cancelled payments and
     * the due date: the amount left and days overdue, the amount left and days until due, or the
     * date of payment when fully paid. It returns an empty string when no case matches, for
     * example for a NIR paid above its total, and when an exception is logged.
     */
    public String GetInvoiceStatus1()
    {
        Date currentDate;
        float totalReceiptValue = 0;

        Nir nir;
        String status = "";

        try
        {
            // Re-read by guid so payments saved since the NIR was loaded are counted.
            nir = db1.GetNirByGuid(selectedInvoice.getGuid());

            if(nir != null)
            {
                ArrayList<ReceiptNir> receiptInvoices = db1.GetNirReceiptList(nir.getGuid());
                currentDate = new Date();

                for(ReceiptNir receiptNir: receiptInvoices)
                {
                    Receipt receipt = db1.GetReceiptByGuid(receiptNir.getReceiptGuid());
                    if(receipt != null)
                    if(!receipt.getStatus().equals("Anulata"))
                        totalReceiptValue = totalReceiptValue + receiptNir.getValue();
                }

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                if(nir.getStatus().equals("Anulat"))
                {
                }

                Date currentDate2 = new Date();

                //If the document it is not payed and is over the term date
                if(nir.getTotalValue() > totalReceiptValue && currentDate2.after(nir.getTermDate()))
                {
                    // Example: total 100, paid 30 and a passed due date give "Ramas de plata" with
                    // 70 formatted, the days since the due date and that date.
                    if(nir.getTotalValue() > 0)
                    {
                        String neIncasatDeTot = String.valueOf(nir.getTotalValue() - totalReceiptValue);
                        neIncasatDeTot = utils.formatNumber(neIncasatDeTot);

                            // Calendar days, so a term yesterday shows as 1 day at any hour.
                            status = "Ramas de plata " + neIncasatDeTot + " Lei de " + utils.calendarDaysBetween(nir.getTermDate(), currentDate2) + " zile (" + sdf.format(nir.getTermDate()) + ")";
                    }
                }
                //If is payed patial
                if(nir.getTotalValue() > totalReceiptValue && totalReceiptValue > 0 && nir.getTermDate().after(currentDate2))
                {
                    // Partly paid and not yet due: same wording with "in" and the days left.
                    if(nir.getTotalValue() > 0)
                    {
                        String neIncasatDeTot = String.valueOf(nir.getTotalValue() - totalReceiptValue);
                        neIncasatDeTot = utils.formatNumber(neIncasatDeTot);

                        status = "Ramas de plata " + neIncasatDeTot + " Lei in " + utils.calendarDaysBetween(currentDate2, nir.getTermDate()) + " zile (" + sdf.format(nir.getTermDate()) + ")";
                    }
                }
                // Nothing paid and not yet due produces the same sentence as the partly paid case,
                // with the full total left.
                if(totalReceiptValue == 0 && nir.getTermDate().after(currentDate2))
                {
                    if(nir.getTotalValue() > 0)
                    {
                        String neIncasatDeTot = String.valueOf(nir.getTotalValue() - totalReceiptValue);
                        neIncasatDeTot = utils.formatNumber(neIncasatDeTot);
                        status = "Ramas de plata " + neIncasatDeTot + " Lei in " + utils.calendarDaysBetween(currentDate2, nir.getTermDate()) + " zile (" + sdf.format(nir.getTermDate()) + ")";
                    }
                }
                // Exact equality between the paid sum and the total selects the paid-in-full text.
                if(totalReceiptValue == nir.getTotalValue())
                {
                    if(nir.getTotalValue() > 0)
                    {
                        ArrayList<ReceiptNir> receiptnirs = db1.GetNirReceiptList(nir.getGuid());
                        //get the last receipt nir value
                        if (receiptnirs != null)
                        {
                            // The loop keeps overwriting status, so the date shown comes from the
                            // last link in list order whose receipt exists.
                            for(ReceiptNir receiptnir1: receiptnirs)
                            {
                                if(receiptnir1 != null)
                                {
                                    if(receiptnir1.getNirGuid().equals(selectedInvoice.getGuid()))
                                    {
                                        Receipt receipt = db1.GetReceiptByGuid(receiptnir1.getReceiptGuid());
                                        if(receipt != null)
                                        {
                                            String date = new SimpleDateFormat("d MMM").format(receipt.getDate());
                                            status = "In data de " + date;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if(nir.getTotalValue() <= totalReceiptValue)
                {
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return status;
    }


    /**
     * Builds the PDF rows from the NIR lines: discounted unit price, value, VAT, row total, sale
     * price and markup, each rounded through formatNumber, with a running row number. It
     * overwrites the shared totals and displayed total fields and leaves out the whole-NIR
     * discount, which GenerateInvoice applies itself.
     */
    private ArrayList<NirProduct2> UpdateNirTotals1(ArrayList<NirProduct> products)
    {
        ArrayList<NirProduct2> products1 = new ArrayList<>();

        float displayedPrice, displayedValue, displayedTva, vatPercentage, adaos;

        // Row numbers start at 1 and advance only for rows that were built without an exception.
        int nrCrt = 1;
        displayedPrice = 0;
        displayedValue = 0;
        displayedTva = 0;
        // Shared with UpdateInvoiceTotals; after this method runs they hold the PDF totals.
        totalValue = 0;
        totalTva = 0;

        //Calculate the totals and build the list of products with the rounded values
        if(products!=null)
        {
            for (NirProduct product : products)
            {
                vatPercentage = 0;

                //Here I get the discount per product
                discount = product.getDiscount();

                //Here I make the calculations for the UNIT price + Value
                displayedPrice = product.getPrice() - discount / 100 * product.getPrice();
                // Example: price 10 with a 20 % line discount gives 8, and quantity 3 gives 24.
                displayedValue = displayedPrice * product.getQuantity();

                if (product.getVat() != null)
                {
                    vatPercentage = product.getVat().getCotaTva();
                }

                // Example: 24 at 19 % gives 4.56 VAT and 28.56 with VAT.
                float tva = (vatPercentage * displayedValue) / 100;
                float valueWithTva = displayedValue + tva;

                totalValue = totalValue + displayedValue;
                totalTva = totalTva + tva;
                displayedtotalValue1 = 0;

                // Any failure in rounding or lookup drops only this row; its amounts are already
                // in the totals above.
                try{
                    displayedPrice = Float.parseFloat(utils.formatNumber(String.valueOf(displayedPrice)));
                    displayedValue = Float.parseFloat(utils.formatNumber(String.valueOf(displayedValue)));
                    displayedTva = Float.parseFloat(utils.formatNumber(String.valueOf(tva)));
                    displayedtotalValue1 = Float.parseFloat(utils.formatNumber(String.valueOf(valueWithTva)));

                    //Get the selling price of the product
                    float outPrice = 0;

                    // The sale price comes from the product re-read by guid; a missing product
                    // leaves 0.
                    Product product2 = db1.GetProductByGuid(product.getProduct().getGuid());

                    if(product2 != null)
                        outPrice = Float.parseFloat(utils.formatNumber(String.valueOf(product2.getPrice())));

                    Product2 product1 = new Product2();
                    product1.setDenumire(product.getProduct().getDenumire());
                    adaos = 0;
                    //Convert the adaos to %
                    try{
                        // Markup as a percent of the NIR price: sale price 12 over NIR price 10
                        // gives ((12 − 10) × 100) / 10 = 20.
                        float result = ((product.getProduct().getPrice() - product.getPrice()) * 100)/product.getPrice();
                        adaos = Float.parseFloat(utils.formatNumber(String.valueOf(result)));
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    NirProduct2 product2s = new NirProduct2();

                    product2s.setQuantity(product.getQuantity());
                    product2s.setPrice(displayedPrice);
                    product2s.set_nrCrt(nrCrt);
                    product2s.setUnitateMasura(product.getUnitateMasura());
                    product2s.setValue(displayedValue);
                    product2s.setTva(displayedTva);
                    product2s.setProduct(product1);
                    product2s.setAdaos(adaos);
                    product2s.setOutPrice(outPrice);
                    product2s.setTotalValue(displayedtotalValue1);
                    //Here I fill the list
                    products1.add(product2s);
                    // Counted only after the row was added to the list.
                    nrCrt = nrCrt + 1;

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

            }
        }
        totalPriceAndTva = totalValue + totalTva;

        try{
            displayedTotalValue = Float.parseFloat(utils.formatNumber(String.valueOf(totalValue)));
            displayedTotalTva = Float.parseFloat(utils.formatNumber(String.valueOf(totalTva)));
            displayedTotalPriceAndTva = Float.parseFloat(utils.formatNumber(String.valueOf(totalPriceAndTva)));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return products1;
    }





    /**
     * Builds the PDF of selectedInvoice: product rows and totals, firm and supplier data, the
     * supplier invoice reference and the discounted total, passed to utils.generateNir. Any
     * exception is only logged, so the viewer then loads whatever report file already exists.
     */
    public void GenerateInvoice()
    {
        try {
            // Must come first: UpdateNirTotals1 fills the totals fields that the text values below
            // read.
            ArrayList<NirProduct2> lstProducts = UpdateNirTotals1(db1.GetNirProductsList(selectedInvoice.getGuid()));
            Firm2 firm = db1.GetFirm2ByInvoiceGuid(selectedInvoice.getGuid());
            String firmName = "", cif = "", nrRegCom = "";
            // The firm linked to the NIR guid is preferred; the NIR's own firm is the fallback.
            if(firm == null && selectedInvoice.getFirm() != null) firm = db1.GetFirm2ByFirm(selectedInvoice.getFirm());
            if (firm != null) {
                firmName = firm.getFirmName();
                cif = firm.getCif();
                nrRegCom = firm.getNrRegCom();
            }
            String supplierName = "", supplierCUI = "";
            if(selectedInvoice.getSupplier() != null) {
                supplierName = selectedInvoice.getSupplier().getName();
                supplierCUI = selectedInvoice.getSupplier().getCif();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Reads like "series number din data de dd/MM/yyyy"; the series is "-" when none was
            // typed.
            String facturaFurnizor = selectedInvoice.getSupplierInvoiceSeries() + " " + selectedInvoice.getSupplierInvoiceNumber() + " din data de " + sdf.format(selectedInvoice.getSupplierInvoiceDate());
            String nrNir = selectedInvoice.getNirNumber() + "";
            String data = sdf.format(selectedInvoice.getDate());
            String valoare = displayedTotalValue + "";
            String tva = displayedTotalTva + "";
            String total = displayedTotalPriceAndTva + "";
            int discountNir = selectedInvoice.getDiscount();
            // discount is a percentage of the total
            float sumaCuTvaAdaos = totalPriceAndTva - (discountNir/100f) * totalPriceAndTva;
            // Example: total 119 with discount 5 gives 119 − 5.95 = 113.05.
            String totalDiscount = sumaCuTvaAdaos + "";
            totalDiscount = utils.formatNumber(totalDiscount) + "";

            JRNirDataSourceAdapter jrNirDataSourceAdapter = new JRNirDataSourceAdapter(lstProducts, firmName, cif, nrRegCom, supplierName, supplierCUI, facturaFurnizor, nrNir, data, valoare, tva, total, totalDiscount);
            utils.generateNir(activity, jrNirDataSourceAdapter);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Shows a full-screen grid of gallery images; on Select every path collected in
     * activity.settings1.imagePaths is stored as an attachment of selectedInvoice and the
     * attachment list refreshes.
     */
    public void OpenImagePickerDialog()
    {
        Dialog imagePickerDialog = new Dialog(activity);
        imagePickerDialog.setContentView(R.layout.dialog_imagepicker);
        imagePickerDialog.setCancelable( true );
        imagePickerDialog.setCanceledOnTouchOutside(true);
        imagePickerDialog.setTitle("Alege o imagine");
        RecyclerView recyclerView = (RecyclerView)imagePickerDialog.findViewById(R.id.lstImages);
        btnSelect = (TextView)imagePickerDialog.findViewById(R.id.btnSelect);
        tvSelected = (TextView)imagePickerDialog.findViewById(R.id.tvSelected);

        Window window = imagePickerDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        Objects.requireNonNull(imagePickerDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ImageView imgBack = (ImageView)imagePickerDialog.findViewById(R.id.imgBack);

        // Cleared on each opening, so paths chosen in an earlier dialog are not saved again.
        activity.settings1.imagePaths = new ArrayList<>();
        ImageListAdapter1 imageListAdapter = new ImageListAdapter1(getImagesPath(activity),activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(imageListAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePickerDialog.dismiss();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each path is processed alone; a failure for one image is logged and the rest
                // still get saved.
                for(String path : activity.settings1.imagePaths)
                {
                    if(path != "-")
                    {
                        try {

                            File file = new File(path);
                            FileInputStream fs = new FileInputStream(path);
                            Bitmap b = BitmapFactory.decodeStream(fs);
                            fs.close();
                            //creare poza mica
                            Bitmap resized = utils.Resize(b, 1024, 768);
                            // Image is resized with utils.Resize to 1024 by 768, written as JPEG
                            // at quality 100 and stored as Base64 text.
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            resized.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            //sfarsit creare poza mica
                            String base64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);




                            // Attachments are Settings1 rows: the NIR guid in
                            // FirmOnInvoiceFirmGuid, the Base64 image in LogoFactura, the file
                            // name in LogoChitanta and "nirImages" in CumparatorGuid.
                            realm.beginTransaction();
                            Settings1 adaugareImagini = realm.createObject(Settings1.class, UUID.randomUUID().toString());
                            adaugareImagini.setFirmOnInvoiceFirmGuid(selectedInvoice.getGuid());
                            adaugareImagini.setLogoFactura(base64);
                            adaugareImagini.setLogoChitanta(file.getName());
                            adaugareImagini.setAddingModifyingDate(new Date());
                            adaugareImagini.setCumparatorGuid("nirImages");
                            adaugareImagini.setGuid(UUID.randomUUID().toString());
                            realm.commitTransaction();

                            // The list is rebuilt after each image so the attachments tab shows it
                            // at once.
                            ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());

                            NirsImagesAdapter imagesAdapter = new NirsImagesAdapter(lstImages,activity);

                            lstAtasamente.setHasFixedSize(true);
                            lstAtasamente.setAdapter(imagesAdapter);

                            if (lstImages != null) {
                                if (lstImages.isEmpty()) {
                                    lstAtasamente.setVisibility(View.GONE);
                                    empty_view5.setVisibility(View.VISIBLE);
                                } else {
                                    empty_view5.setVisibility(View.GONE);
                                    lstAtasamente.setVisibility(View.VISIBLE);
                                }
                            } else {
                                lstAtasamente.setVisibility(View.GONE);
                                empty_view5.setVisibility(View.VISIBLE);
                            }



                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                }

                imagePickerDialog.dismiss();
            }
        });
        imagePickerDialog.show();
    }



    /**
     * Returns file paths of all images in external MediaStore, newest first by date_added.
     */
    public static ArrayList<String> getImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        ArrayList<String> listOfAllImages = new ArrayList<>();
        String absolutePathOfImage = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = { MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

        cursor = activity.getContentResolver().query(uri, projection, null,
                null, "date_added DESC");

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);
            listOfAllImages.add(absolutePathOfImage);
        }
        cursor.close();
        return listOfAllImages;
    }



    /**
     * For code 2145 a granted first permission opens the picker; every other outcome, an empty
     * result included, requests the same pair of permissions again.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if(requestCode == 2145)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                OpenImagePickerDialog();
            }
            // denied: ask for the permission again
            else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED)
            {
                if(Build.VERSION.SDK_INT>=33){
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.ACCESS_NETWORK_STATE},
                            2145);
                }
                else{
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.ACCESS_NETWORK_STATE},
                            2145);
                }
            }
            else{
                if(Build.VERSION.SDK_INT>=33){
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.ACCESS_NETWORK_STATE},
                            2145);
                }
                else{
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.ACCESS_NETWORK_STATE},
                            2145);
                }
            }
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // imageRequestCode is the request code that identifies the picker result.
        if(requestCode == imageRequestCode && resultCode == Activity.RESULT_OK && data != null && data != null)
        {
            // Only the first path of the "result" list is stored; it goes through the same resize,
            // Base64 and Settings1 steps as the picker dialog.
            try {

                ArrayList<String> images = data.getStringArrayListExtra("result");
                if (images != null) {

                    String path = images.get(0);

                    if(path != null)
                    {
                        try {

                            File file = new File(path);
                            FileInputStream fs = new FileInputStream(path);
                            Bitmap b = BitmapFactory.decodeStream(fs);
                            fs.close();
                            //creare poza mica
                            Bitmap resized = utils.Resize(b, 1024, 768);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            resized.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            //sfarsit creare poza mica
                            String base64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);




                            realm.beginTransaction();
                            Settings1 adaugareImagini = realm.createObject(Settings1.class, UUID.randomUUID().toString());
                            adaugareImagini.setFirmOnInvoiceFirmGuid(selectedInvoice.getGuid());
                            adaugareImagini.setLogoFactura(base64);
                            adaugareImagini.setLogoChitanta(file.getName());
                            adaugareImagini.setAddingModifyingDate(new Date());
                            adaugareImagini.setCumparatorGuid("nirImages");
                            adaugareImagini.setGuid(UUID.randomUUID().toString());
                            realm.commitTransaction();

                            ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());

                            NirsImagesAdapter imagesAdapter = new NirsImagesAdapter(lstImages,activity);

                            lstAtasamente.setHasFixedSize(true);
                            lstAtasamente.setAdapter(imagesAdapter);

                            if (lstImages != null) {
                                if (lstImages.isEmpty()) {
                                    lstAtasamente.setVisibility(View.GONE);
                                    empty_view5.setVisibility(View.VISIBLE);
                                } else {
                                    empty_view5.setVisibility(View.GONE);
                                    lstAtasamente.setVisibility(View.VISIBLE);
                                }
                            } else {
                                lstAtasamente.setVisibility(View.GONE);
                                empty_view5.setVisibility(View.VISIBLE);
                            }



                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }




                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Full-screen pager over the attachments of selectedInvoice, with zoom, share and delete per
     * page. It opens on the page whose guid matches selectedImage, or on the first page.
     */
    public void SelectImage()
    {
        try {
            imagesDialog = new Dialog(activity);
            imagesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            imagesDialog.setCancelable(true);
            imagesDialog.setCanceledOnTouchOutside(true);
            imagesDialog.setContentView(R.layout.show_images_view);
            Window window = imagesDialog.getWindow();
            // The dialog is shown before its window is configured; the attributes and size set
            // below then apply to the open window.
            imagesDialog.show();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(wlp);
            Objects.requireNonNull(imagesDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ViewPager viewPager = (ViewPager) imagesDialog.findViewById(R.id.showImagesViewPager);
            InkPageIndicator inkPageIndicator = (InkPageIndicator) imagesDialog.findViewById(R.id.indicator);


            showImagesList = new ArrayList<>();
            ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());
            //load images
            for (Settings1 item : lstImages) {

                view_pager_image = activity.getLayoutInflater().inflate(R.layout.view_pager_images_item, null, false);
                final ImageView imgInvoiceFile = (ImageView) view_pager_image.findViewById(R.id.imgInvoiceFile);
                ImageView imgShare = (ImageView) view_pager_image.findViewById(R.id.imgShare);
                ImageView imgDelete = (ImageView) view_pager_image.findViewById(R.id.imgDelete);
                // The attachment guid travels in the tags, so the handlers can re-read the row
                // when clicked.
                imgShare.setTag(item.getGuid());
                imgDelete.setTag(item.getGuid());
                imgInvoiceFile.setOnTouchListener(new ImageMatrixTouchHandler(activity));

                // Decodes the Base64 text written when the attachment was added.
                byte[] decodedString1 = Base64.decode(item.getLogoFactura(), Base64.DEFAULT);
                Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
                imgInvoiceFile.setImageBitmap(decodedByte1);

                imgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String guid = view.getTag().toString();
                        selectedImage = db1.GetSettings1ByGuid(guid);
                        ShareNirImage();
                    }
                });

                // After deleting, the dialog is closed and rebuilt by calling SelectImage again,
                // so the deleted page is gone.
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String guid = view.getTag().toString();
                        selectedImage = db1.GetSettings1ByGuid(guid);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Esti sigur ca vrei sa stergi acest atasament?");
                        builder.setTitle("Stergere!");
                        builder.setCancelable(false);
                        builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                db1.DeleteNirImage(selectedImage);
                                //actualizare lista
                                ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());

                                NirsImagesAdapter imagesAdapter = new NirsImagesAdapter(lstImages, (BaseActivity1) activity);

                                lstAtasamente.setHasFixedSize(true);
                                lstAtasamente.setAdapter(imagesAdapter);
                                //sfarsit actualizare lista
                                imagesDialog.dismiss();

                                SelectImage();

                            }
                        });
                        builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.setIcon(android.R.drawable.ic_dialog_alert);
                        alert11.show();
                    }
                });
                showImagesList.add(new ModelObject(view_pager_image,item.getGuid()));
            }


            customPagerAdapter = new CustomPagerAdapter(activity,showImagesList);
            viewPager.setAdapter(customPagerAdapter);
            inkPageIndicator.setViewPager(viewPager);

            // Pages are matched by the guid stored as each ModelObject's view name.
            if (selectedImage != null) {
                int viewIndex = 0;
                for(ModelObject object : showImagesList)
                {
                    if(object.getViewName().equals(selectedImage.getGuid())) viewIndex = showImagesList.indexOf(object);
                }
                viewPager.setCurrentItem(viewIndex);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }


    /**
     * Deletes selectedImage after confirmation and refreshes the attachment list; selectedImage
     * must be set first.
     */
    public void DeleteNirImage()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Esti sigur ca vrei sa stergi acest atasament?");
        builder.setTitle("Stergere!");
        builder.setCancelable(false);
        builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                db1.DeleteNirImage(selectedImage);
                //actualizare lista
                ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());

                NirsImagesAdapter imagesAdapter = new NirsImagesAdapter(lstImages, (BaseActivity1) activity);

                lstAtasamente.setHasFixedSize(true);
                lstAtasamente.setAdapter(imagesAdapter);
                //sfarsit actualizare lista
                if (lstImages != null) {
                    if (lstImages.isEmpty()) {
                        lstAtasamente.setVisibility(View.GONE);
                        empty_view5.setVisibility(View.VISIBLE);
                    } else {
                        empty_view5.setVisibility(View.GONE);
                        lstAtasamente.setVisibility(View.VISIBLE);
                    }
                } else {
                    lstAtasamente.setVisibility(View.GONE);
                    empty_view5.setVisibility(View.VISIBLE);
                }


            }
        });
        builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.setIcon(android.R.drawable.ic_dialog_alert);
        alert11.show();
    }

    /**
     * Writes selectedImage's decoded JPEG to image_N.jpg in the private files directory and shares
     * it through the FileProvider. Any failure is ignored without a message.
     */
    public void ShareNirImage() {
        try {
            int min = 28;
            int max = 45;
            Random r = new Random();
            // nextInt(17) + 28 gives a number from 28 to 44, so only 17 different file names are
            // used.
            int i1 = r.nextInt(max - min) + min;
            File file = new File(activity.getFilesDir(), "image_" + i1 + ".jpg");

            byte[] bytesArray = Base64.decode(selectedImage.getLogoFactura(), 0);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytesArray);
            fos.close();

            Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
            shareIntent1.setType("image/jpeg");
            shareIntent1.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            shareIntent1.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent1.putExtra(Intent.EXTRA_TEXT, "");
            shareIntent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent1, "Distribuie imagine..."));
        } catch (Exception ex) {

        }
    }


    /**
     * Full filter screen for supplier, number, status, NIR-date period and due-date period. With
     * filtreActive it restores the last saved choices, otherwise it resets to defaults; save
     * applies them, counts the non-default filters for the badge and returns to the list with
     * chips.
     */
    public void FilterNirsListView() {
        activity.mainView.removeAllViews();
        Slide myTransition = new Slide();
        myTransition.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, myTransition);

        view_filter_invoices = activity.getLayoutInflater().inflate(R.layout.dialog_filternirslist, null);
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_invoices);
        ImageView  imgSave = (ImageView )view_filter_invoices.findViewById(R.id.imgSave);
        tvTitle = (TextView)view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = (Toolbar) view_filter_invoices.findViewById(R.id.toolbar);
        ImageView imgReset = (ImageView) view_filter_invoices.findViewById(R.id.imgReset);
        ImageView imgBack = (ImageView)view_filter_invoices.findViewById(R.id.imgBack);
        String theme1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("Theme", "Default");

        if (theme1.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (theme1.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }
        currentView ="FilterList";
        tvTitle.setText("Filtrare niruri");
        tvFromDate = (TextView) view_filter_invoices.findViewById(R.id.tvFromDate);
        tvToDate = (TextView)view_filter_invoices.findViewById(R.id.tvToDate);
        EditText tbxSupplierName = (EditText) view_filter_invoices.findViewById(R.id.tbxSupplierName);
        EditText tbxNumber = (EditText) view_filter_invoices.findViewById(R.id.tbxNumber);
        Spinner cbxStatus = (Spinner) view_filter_invoices.findViewById(R.id.cbxStatus);
        cbxPeriod2 = (Spinner) view_filter_invoices.findViewById(R.id.cbxPeriod);
        cbxScadenta = (Spinner) view_filter_invoices.findViewById(R.id.cbxScadenta);

        // Recomputed from today's date each time, so presets are current whenever the screen
        // opens.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        Date azi = new Date();
        azi.setHours(0);
        azi.setMinutes(0);
        azi.setSeconds(0);
        Date aziEnd= new Date();
        aziEnd.setHours(23);
        aziEnd.setMinutes(59);
        aziEnd.setSeconds(59);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTime(azi);
        c.add(Calendar.DATE, -1);
        Date ieri = c.getTime();
        ieri.setHours(0);
        ieri.setMinutes(0);
        ieri.setSeconds(0);
        Date ieriEnd = c.getTime();
        ieriEnd.setHours(23);
        ieriEnd.setMinutes(59);
        ieriEnd.setSeconds(59);


        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK,cal.getFirstDayOfWeek());
        Date saptamanaActuala = cal.getTime();
        saptamanaActuala.setHours(0);
        saptamanaActuala.setMinutes(0);
        saptamanaActuala.setSeconds(0);

        // Five days ahead at 23:59:59, the end of the "next 5 days" due-date range.
        Calendar cal7 = Calendar.getInstance();
        cal7.add(Calendar.DATE,5);
        cal7.set(Calendar.HOUR_OF_DAY,23);
        cal7.set(Calendar.MINUTE,59);
        cal7.set(Calendar.SECOND,59);


        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.DAY_OF_WEEK,cal1.getFirstDayOfWeek());
        cal1.add(Calendar.WEEK_OF_YEAR,-1);
        Date saptamanaTrecuta=cal1.getTime();
        saptamanaTrecuta.setHours(0);
        saptamanaTrecuta.setMinutes(0);
        saptamanaTrecuta.setSeconds(0);
        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.DAY_OF_WEEK,cal2.getFirstDayOfWeek());
        cal2.add(Calendar.WEEK_OF_YEAR,-1);
        cal2.add(Calendar.DATE,6);
        Date saptamanaTrecutaEnd=cal2.getTime();
        saptamanaTrecutaEnd.setHours(23);
        saptamanaTrecutaEnd.setMinutes(59);
        saptamanaTrecutaEnd.setSeconds(59);

        Calendar cal3 = Calendar.getInstance();
        cal3.set(Calendar.DAY_OF_MONTH,1);
        Date lunaCurenta=cal3.getTime();
        lunaCurenta.setHours(0);
        lunaCurenta.setMinutes(0);
        lunaCurenta.setSeconds(0);
        Calendar cal4 = Calendar.getInstance();
        cal4.set(Calendar.DAY_OF_MONTH,1);
        cal4.add(Calendar.MONTH,-1);
        Date lunaTrecuta=cal4.getTime();
        lunaTrecuta.setHours(0);
        lunaTrecuta.setMinutes(0);
        lunaTrecuta.setSeconds(0);
        Calendar cal5 = Calendar.getInstance();
        cal5.add(Calendar.MONTH,-1);
        cal5.set(Calendar.DATE, cal5.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lunaTrecutaEnd=cal5.getTime();
        lunaTrecutaEnd.setHours(23);
        lunaTrecutaEnd.setMinutes(59);
        lunaTrecutaEnd.setSeconds(59);


        Calendar cal11 = Calendar.getInstance();

        cal11.set(Calendar.DAY_OF_YEAR,1);
        Date anCurrent=cal11.getTime();
        anCurrent.setHours(0);
        anCurrent.setMinutes(0);
        anCurrent.setSeconds(0);

        Calendar cal12 = Calendar.getInstance();
        cal12.add(Calendar.MONTH,-1);
        cal12.add(Calendar.DATE,1);
        Date ultimele30zile=cal12.getTime();
        ultimele30zile.setHours(0);
        ultimele30zile.setMinutes(0);
        ultimele30zile.setSeconds(0);

        Calendar cal13 = Calendar.getInstance();
        cal13.set(Calendar.DATE, cal13.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal13.set(Calendar.HOUR_OF_DAY,23);
        cal13.set(Calendar.MINUTE,59);
        cal13.set(Calendar.SECOND,59);

        Calendar cal14 = Calendar.getInstance();
        cal14.add(Calendar.YEAR,-1);
        Date ultimele12luni=cal14.getTime();
        ultimele12luni.setHours(0);
        ultimele12luni.setMinutes(0);
        ultimele12luni.setSeconds(0);


        // Both lists share the preset objects; periods3 also has "next 5 days" at index 1, so its
        // custom entry is at 11 while periods2's is at 10.
        periods2 = new ArrayList<>();
        periods3 = new ArrayList<>();

        // Both lists start with the same "Oricand" object; as the due-date default it turns the
        // due-date filter off through its ID.
        oricand1 = new PeriodInfo();
        oricand1.setID("Oricand");
        oricand1.setText("Oricand");
        oricand1.setPeriod("Oricand");
        oricand1.setFromDate(lunaCurenta);
        oricand1.setToDate(cal13.getTime());
        periods2.add(oricand1);
        periods3.add(oricand1);

        PeriodInfo inUrmatoarele5Zile = new PeriodInfo();
        inUrmatoarele5Zile.setID("inUrmatoarele5ZileListaFacturi");
        inUrmatoarele5Zile.setText("In urmatoarele 5 zile");
        inUrmatoarele5Zile.setPeriod(sdf.format(azi)  +" - "+ sdf.format(cal7.getTime()));
        inUrmatoarele5Zile.setFromDate(azi);
        inUrmatoarele5Zile.setToDate(cal7.getTime());
        periods3.add(inUrmatoarele5Zile);

        PeriodInfo Azi = new PeriodInfo();
        Azi.setID("aziListaFacturi");
        Azi.setText("Azi");
        Azi.setPeriod(sdf.format(azi));
        Azi.setFromDate(azi);
        Azi.setToDate(aziEnd);
        periods2.add(Azi);
        periods3.add(Azi);

        PeriodInfo Ieri = new PeriodInfo();
        Ieri.setID("ieriListaFacturi");
        Ieri.setText("Ieri");
        Ieri.setPeriod(sdf.format(ieri));
        Ieri.setFromDate(ieri);
        Ieri.setToDate(ieriEnd);
        periods2.add(Ieri);
        periods3.add(Ieri);

        PeriodInfo SaptamanaCurenta = new PeriodInfo();
        SaptamanaCurenta.setID("saptamanaCurentaListaFacturi");
        SaptamanaCurenta.setText("Saptamana curenta");
        SaptamanaCurenta.setPeriod(sdf.format(saptamanaActuala)+ " - "+ sdf.format(azi));
        SaptamanaCurenta.setFromDate(saptamanaActuala);
        SaptamanaCurenta.setToDate(aziEnd);
        periods2.add(SaptamanaCurenta);
        periods3.add(SaptamanaCurenta);

        PeriodInfo SaptamanaTrecuta = new PeriodInfo();
        SaptamanaTrecuta.setID("saptamanaTrecutaListaFacturi");
        SaptamanaTrecuta.setText("Saptamana trecuta");
        SaptamanaTrecuta.setPeriod(sdf.format(saptamanaTrecuta)+" - "+ sdf.format(saptamanaTrecutaEnd));
        SaptamanaTrecuta.setFromDate(saptamanaTrecuta);
        SaptamanaTrecuta.setToDate(saptamanaTrecutaEnd);
        periods2.add(SaptamanaTrecuta);
        periods3.add(SaptamanaTrecuta);

        PeriodInfo lunaCurentaPicker = new PeriodInfo();
        lunaCurentaPicker.setID("lunaCurentaListaFacturi");
        lunaCurentaPicker.setText("Luna currenta");
        lunaCurentaPicker.setPeriod(sdf.format(lunaCurenta)+" - "+ sdf.format(cal13.getTime()));
        lunaCurentaPicker.setFromDate(lunaCurenta);
        lunaCurentaPicker.setToDate(cal13.getTime());
        periods2.add(lunaCurentaPicker);
        periods3.add(lunaCurentaPicker);

        PeriodInfo lunaTrecutaPicker = new PeriodInfo();
        lunaTrecutaPicker.setID("lunaTrecutaListaFacturi");
        lunaTrecutaPicker.setText("Luna trecuta");
        lunaTrecutaPicker.setPeriod(sdf.format(lunaTrecuta)+" - "+ sdf.format(lunaTrecutaEnd));
        lunaTrecutaPicker.setFromDate(lunaTrecuta);
        lunaTrecutaPicker.setToDate(lunaTrecutaEnd);
        periods2.add(lunaTrecutaPicker);
        periods3.add(lunaTrecutaPicker);

        PeriodInfo anulCurent = new PeriodInfo();
        anulCurent.setID("anulCurentListaFacturi");
        anulCurent.setText("Anul current");
        anulCurent.setPeriod(sdf.format(anCurrent)+" - "+ sdf.format(azi));
        anulCurent.setFromDate(anCurrent);
        anulCurent.setToDate(aziEnd);
        periods2.add(anulCurent);
        periods3.add(anulCurent);

        PeriodInfo Ultimele30Zile = new PeriodInfo();
        Ultimele30Zile.setID("ultimele30ZileListaFacturi");
        Ultimele30Zile.setText("Ultimele 30 zile");
        Ultimele30Zile.setPeriod(sdf.format(ultimele30zile)+" - "+ sdf.format(azi));
        Ultimele30Zile.setFromDate(ultimele30zile);
        Ultimele30Zile.setToDate(aziEnd);
        periods2.add(Ultimele30Zile);
        periods3.add(Ultimele30Zile);

        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf.format(ultimele12luni)+" - "+ sdf.format(azi));
        ultimele12Luni.setFromDate(ultimele12luni);
        ultimele12Luni.setToDate(aziEnd);
        periods2.add(ultimele12Luni);
        periods3.add(ultimele12Luni);

        SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy");

        // The custom entries show the ranges currently in fromDate–toDate and fromDate2–toDate2,
        // while their own dates are month start to today until the OK handlers replace them.
        PeriodInfo AltaPerioada = new PeriodInfo();
        AltaPerioada.setID("altaPerioadaListaFacturi");
        AltaPerioada.setText("Alta perioada");
        AltaPerioada.setPeriod(sdf3.format(fromDate) + " - " + sdf3.format(toDate));
        AltaPerioada.setFromDate(lunaCurenta);
        AltaPerioada.setToDate(aziEnd);
        periods2.add(AltaPerioada);
        PeriodInfo AltaPerioada2 = new PeriodInfo();
        AltaPerioada2.setID("altaPerioadaListaFacturi");
        AltaPerioada2.setText("Alta perioada");
        AltaPerioada2.setPeriod(sdf3.format(fromDate2) + " - " + sdf3.format(toDate2));
        AltaPerioada2.setFromDate(lunaCurenta);
        AltaPerioada2.setToDate(aziEnd);
        periods3.add(AltaPerioada2);



        // Seeds defaults when the screen opens before any period was chosen.
        if(selectedPeriodInfo1==null) {
            selectedPeriodInfo1 = ultimele12Luni;
            fromDate =selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();
            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(todayDate2.format(fromDate));
            tvToDate.setText(todayDate2.format(toDate));
        }
        if(selectedPeriodInfo5==null)
        {
            selectedPeriodInfo5=oricand1;
            fromDate2 =lunaCurenta;
            toDate2 = cal13.getTime();
            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
        }
        // The due-date adapter is created before the period one; both keep a reference to the list
        // so later set calls plus notifyDataSetChanged refresh them.
        dataAdapter3 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods3,true);
        cbxScadenta.setAdapter(dataAdapter3);
        dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2,true);
        cbxPeriod2.setAdapter(dataAdapter2);
        dataAdapter2.notifyDataSetChanged();
        // Choosing "Alta perioada" opens a dialog for both ends; any other entry copies its range
        // into fromDate and toDate and the labels, while "Oricand" shows "-" and leaves the dates.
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
                        TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                        tvFromDate.setText(sdf1.format(fromDate));
                        tvToDate.setText(sdf1.format(toDate));
                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                // Local tvFromDate and tvToDate here are the dialog's labels; they
                                // hide the fields of the same name, so the screen's labels are
                                // reached through Nirs.this.
                                if (datePicker.equals("fromDate")) {
                                    Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    cal.set(Calendar.HOUR,0);
                                    cal.set(Calendar.MINUTE,0);
                                    cal.set(Calendar.SECOND,0);
                                    fromDate = cal.getTime();
                                    tvFromDate.setText(sdf.format(fromDate));
                                }
                                if (datePicker.equals("toDate")) {
                                    Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    cal.set(Calendar.HOUR,23);
                                    cal.set(Calendar.MINUTE,59);
                                    cal.set(Calendar.SECOND,59);
                                    toDate = cal.getTime();
                                    tvToDate.setText(sdf.format(toDate));
                                }
                            }

                        };
                        tvFromDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(fromDate);
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH);
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
                            }
                        });

                        tvToDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(toDate);
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH);
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                            }
                        });
                        // Puts the new range into periods2 at index 10 and selects it, so the
                        // spinner shows the custom entry with its dates.
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                                PeriodInfo perioada = new PeriodInfo();
                                perioada.setID("altaPerioadaListaFacturi");
                                perioada.setText("Alta perioada");
                                perioada.setPeriod(sdf2.format(fromDate) + " - " + sdf2.format(toDate));
                                perioada.setFromDate(fromDate);
                                perioada.setToDate(toDate);
                                SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
                                Nirs.this.tvFromDate.setText(todayDate2.format(fromDate));
                                Nirs.this.tvToDate.setText(todayDate2.format(toDate));
                                periods2.set(10, perioada);
                                dataAdapter2.notifyDataSetChanged();
                                cbxPeriod2.setSelection(10);
                                selectedPeriodInfo1 = perioada;
                            }
                        });

                        dialog3.show();

                    } else {
                        selectedPeriodInfo1 = periods2.get(position);
                        if(selectedPeriodInfo1.getID().equals("Oricand")){
                            tvFromDate.setText("-");
                            tvToDate.setText("-");
                        }
                        else {
                            fromDate = selectedPeriodInfo1.getFromDate();
                            toDate = selectedPeriodInfo1.getToDate();
                            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
                            tvFromDate.setText(todayDate2.format(fromDate));
                            tvToDate.setText(todayDate2.format(toDate));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Due-date version: custom ranges edit fromDate2 and toDate2 and replace periods3 at index
        // 11; presets other than "Oricand" copy their dates.
        cbxScadenta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cbxScadenta.getSelectedItem() != null) {
                    selectedPeriodInfo5 = periods3.get(position);
                    if (selectedPeriodInfo5.getText().equals("Alta perioada")) {

                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
                        TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        tvFromDate.setText(sdf1.format(fromDate2));
                        tvToDate.setText(sdf1.format(toDate2));
                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                                if (datePicker.equals("fromDate")) {
                                    Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    cal.set(Calendar.HOUR,0);
                                    cal.set(Calendar.MINUTE,0);
                                    cal.set(Calendar.SECOND,0);
                                    fromDate2 = cal.getTime();
                                    tvFromDate.setText(sdf.format(fromDate2));
                                }
                                if (datePicker.equals("toDate")) {
                                    Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    cal.set(Calendar.HOUR,23);
                                    cal.set(Calendar.MINUTE,59);
                                    cal.set(Calendar.SECOND,59);
                                    toDate2 = cal.getTime();
                                    tvToDate.setText(sdf.format(toDate2));
                                }
                            }

                        };
                        tvFromDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(fromDate2);
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH);
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
                            }
                        });

                        tvToDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(toDate2);
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH);
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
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
                                try {
                                    dialog3.dismiss();
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                                    PeriodInfo perioada = new PeriodInfo();
                                    perioada.setID("altaPerioadaListaFacturi");
                                    perioada.setText("Alta perioada");
                                    perioada.setPeriod(sdf2.format(fromDate2) + " - " + sdf2.format(toDate2));
                                    perioada.setFromDate(fromDate2);
                                    perioada.setToDate(toDate2);
                                    SimpleDateFormat todayDate2 = new SimpleDateFormat("dd MMM yyyy");
                                    // Index 11 is the custom due-date entry.
                                    periods3.set(11, perioada);
                                    dataAdapter3.notifyDataSetChanged();
                                    cbxScadenta.setSelection(11);
                                    selectedPeriodInfo5 = perioada;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        dialog3.show();

                    } else {
                        selectedPeriodInfo5 = periods3.get(position);
                        if(!selectedPeriodInfo5.getID().equals("Oricand")){
                            fromDate2 = selectedPeriodInfo5.getFromDate();
                            toDate2 = selectedPeriodInfo5.getToDate();
                            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd MMM yyyy");
                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Same statuses as the Status chip list, so a saved status can be restored by text.
        ArrayList<String> list = new ArrayList<String>();
        list.add("Toate Statusurile");
        list.add("Emis");
        list.add("Anulat");
        list.add("Depasit");
        list.add("Platit Partial");
        list.add("Neplatit");
        list.add("Platit");
        list.add("Storno");

        ArrayAdapter statusAdapter = new ArrayAdapter<String>(activity, R.layout.list, list);
        statusAdapter.setDropDownViewResource(R.layout.list);
        cbxStatus.setAdapter(statusAdapter);
        // Restores the last saved choices: text boxes, status by text, and both period spinners by
        // matching PeriodInfo.
        if (filtreActive) {
            tbxSupplierName.setText(tbxSupplierName1);
            tbxNumber.setText(tbxNumber1);
            int index = utils.getStringIndex(cbxStatus, cbxStatus1);
            cbxStatus.setSelection(index);
            if(selectedPeriodInfo1!=null) {
                int index1 = utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1);
                cbxPeriod2.setSelection(index1);
                SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
                tvFromDate.setText(todayDate2.format(fromDate));
                tvToDate.setText(todayDate2.format(toDate));
            }
            if(selectedPeriodInfo5!=null) {
                int index2 = utils.getPeriodIndex1(cbxScadenta, selectedPeriodInfo5);
                cbxScadenta.setSelection(index2);
            }
        } else {
            // No saved filters: the 12-month NIR range, due dates off and the current month as the
            // stored due-date range.
            selectedPeriodInfo1 = ultimele12Luni;
            selectedPeriodInfo5 = oricand1;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();
            fromDate2 =lunaCurenta;
            toDate2 = cal13.getTime();
            int index2 = utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1);
            cbxPeriod2.setSelection(index2);
            int index3 = utils.getPeriodIndex1(cbxScadenta, selectedPeriodInfo5);
            cbxScadenta.setSelection(index3);
            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(todayDate2.format(fromDate));
            tvToDate.setText(todayDate2.format(toDate));

            tbxSupplierName.setText("");
            tbxNumber.setText("");
            cbxStatus.setSelection(0);
        }

        // Picking a date directly turns the period into a custom range with index 10 and makes it
        // the selected period.
        tvFromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(fromDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // put your value to text view
                        Nirs.this.year = year;
                        Nirs.this.month = month;
                        Nirs.this.day = dayOfMonth;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Calendar cal = new GregorianCalendar(Nirs.this.year, Nirs.this.month, Nirs.this.day);
                        cal.set(Calendar.HOUR,0);
                        cal.set(Calendar.MINUTE,0);
                        cal.set(Calendar.SECOND,0);
                        fromDate = cal.getTime();
                        tvFromDate.setText(sdf.format(fromDate));
                        SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo AltaPerioada = new PeriodInfo();
                        AltaPerioada.setID("altaPerioadaListaFacturi");
                        AltaPerioada.setText("Alta perioada");
                        AltaPerioada.setPeriod(sdf3.format(fromDate) + " - " + sdf3.format(toDate));
                        AltaPerioada.setFromDate(fromDate);
                        AltaPerioada.setToDate(toDate);
                        periods2.set(10, AltaPerioada);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = AltaPerioada;



                    }
                };
                // create your datePickerDialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateListener, year, month, day);
                // call this to finally show up your datepicker dialog
                datePickerDialog.show();


            }
        });
        // End-date version; the chosen day gets 23:59:59 so it is included.
        tvToDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(toDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // put your value to text view
                        Nirs.this.year = year;
                        Nirs.this.month = month;
                        Nirs.this.day = dayOfMonth;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Calendar cal = new GregorianCalendar(Nirs.this.year, Nirs.this.month, Nirs.this.day);
                        cal.set(Calendar.HOUR,23);
                        cal.set(Calendar.MINUTE,59);
                        cal.set(Calendar.SECOND,59);
                        toDate = cal.getTime();
                        tvToDate.setText(sdf.format(toDate));
                        SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo AltaPerioada = new PeriodInfo();
                        AltaPerioada.setID("altaPerioadaListaFacturi");
                        AltaPerioada.setText("Alta perioada");
                        AltaPerioada.setPeriod(sdf3.format(fromDate) + " - " + sdf3.format(toDate));
                        AltaPerioada.setFromDate(fromDate);
                        AltaPerioada.setToDate(toDate);
                        periods2.set(10, AltaPerioada);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = AltaPerioada;
                    }
                };
                // create your datePickerDialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateListener, year, month, day);
                // call this to finally show up your datepicker dialog
                datePickerDialog.show();

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ListaNiruri1();

            }
        });
        // Resets every filter to its default, hides the badge and chip row, and returns to the
        // list without saving the screen.
        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                Nirs.this.fromDate = cal.getTime();
                Calendar cal2 = Calendar.getInstance();
                cal2.set(Calendar.HOUR_OF_DAY, 23);
                cal2.set(Calendar.MINUTE, 59);
                cal2.set(Calendar.SECOND, 59);
                Nirs.this.toDate = cal2.getTime();
                oricand1 = new PeriodInfo();
                oricand1.setID("Oricand");
                oricand1.setText("Oricand");
                oricand1.setPeriod("Oricand");
                selectedPeriodInfo5 = oricand1;
                fromDate2 =lunaCurenta;
                toDate2 = aziEnd;
                oricand2="Oricand";
                tbxSupplierName1 = "";
                tbxNumber1 = "";
                cbxStatus1 = "Toate Statusurile";
                oricand="-";
                selectedPeriodInfo1 = null;
                filtreActive=false;
                selectedPeriodInfo1= ultimele12Luni;
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
                imgSerarch.setShowCounter(false);
                imgSerarch.setBadgeValue(0);
                layoutFiltreActive.setVisibility(View.GONE);
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                ListaNiruri1();
            }
        });

        // Applies the screen: copies every choice into the filter fields, rebuilds the active
        // filter names and badge count, and returns to the list.
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View view) {
                filtreActive = true;
                String Status = (String) cbxStatus.getSelectedItem();
                tbxSupplierName1 = tbxSupplierName.getText().toString();
                tbxNumber1 = tbxNumber.getText().toString();
                cbxStatus1 = (String) cbxStatus.getSelectedItem();
                selectedPeriodInfo1 = (PeriodInfo) cbxPeriod2.getSelectedItem();
                selectedPeriodInfo5 = (PeriodInfo) cbxScadenta.getSelectedItem();
                // For "Oricand" these are the entry's stored current-month dates; the period IDs
                // are kept next to them in oricand and oricand2.
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
                fromDate2 = selectedPeriodInfo5.getFromDate();
                toDate2 = selectedPeriodInfo5.getToDate();
                oricand2 = selectedPeriodInfo5.getID();
                oricand = selectedPeriodInfo1.getID();
                // This filtered list is rebuilt by refreshInvoices inside ListaNiruri1 from the
                // same fields.
                invoicesList = db1.GetNirsList1();
                invoicesList = db1.GetNirsListWithFilters(invoicesList, fromDate, toDate, tbxSupplierName.getText().toString(), Status, tbxNumber.getText().toString(), oricand,fromDate2 ,toDate2, oricand2);
                Nirs.this.list = new ArrayList<String>();
                int a = 0;
                // Example: NIR period "Luna currenta" and supplier "abc" with the rest at default
                // give ["Perioada", "Furnizor"] and a badge of 2.
                if (!selectedPeriodInfo1.getID().equals("ultimele12LuniListaFacturi")) {
                    a = a + 1;
                    Nirs.this.list.add("Perioada");
                }
                if (!selectedPeriodInfo5.getID().equals("Oricand")) {
                    a = a + 1;
                    Nirs.this.list.add("Scadenta");
                }
                if (!tbxSupplierName1.isEmpty()) {
                    a = a + 1;
                    Nirs.this.list.add("Furnizor");
                }
                if (!tbxNumber1.isEmpty()) {
                    a = a + 1;
                    Nirs.this.list.add("Numar");
                }
                if (cbxStatus1 != "Toate Statusurile") {
                    a = a + 1;
                    Nirs.this.list.add("Status");
                }
                // Zero active filters hide the counter instead of showing 0.
                if(a==0)
                {
                    imgSerarch.setShowCounter(false);
                }
                else {
                    imgSerarch.setShowCounter(true);
                    imgSerarch.setBadgeValue(a);
                }
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);

                // The list is shown first, then the chips are drawn from the list field set above.
                ListaNiruri1();
                LoadFiltreActive();
            }
        };

        imgSave.setOnClickListener(listener);
    }


    /**
     * Updates the firm label after selectedFirm was set, when the form is built.
     */
    public void SelectFirm() {

        if (selectedFirm != null) {
            if (tvFirm != null) {
                tvFirm.setText(selectedFirm.getFirmName());
            }
        }

    }



    /**
     * Due-date version of SelectedPeriod, reading selectedPeriodInfo6, which must be set before
     * the call. A preset applies at once; "Alta perioada" asks for both ends, stores the range in
     * periods3 at index 11, and reloads only on OK.
     */
    public void SelectedPeriod1() {

        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        if ((selectedPeriodInfo6.getText()).equals("Alta perioada")) {

            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);

            dialog3.setTitle("Filtru");
            dialog3.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView btnOk = dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = dialog3.findViewById(R.id.btnCancel);

            TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);

            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

            tvFromDate.setText(df.format(fromDate));
            tvToDate.setText(df.format(toDate));

            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                    if (datePicker.equals("fromDate")) {

                        Calendar calendar = new GregorianCalendar(year,
                                monthOfYear,
                                dayOfMonth);


                        calendar.set(Calendar.HOUR, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);

                        fromDate2 = calendar.getTime();

                        tvFromDate.setText(df.format(fromDate2));


                    }

                    if (datePicker.equals("toDate")) {

                        Calendar calendar = new GregorianCalendar(year,
                                monthOfYear,
                                dayOfMonth);


                        calendar.set(Calendar.HOUR, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);

                        toDate2 = calendar.getTime();

                        tvToDate.setText(df.format(toDate2));

                    }


                }
            };

            tvFromDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    datePicker = "fromDate";

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fromDate2);

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    new DatePickerDialog(Nirs.this.activity, date, year,
                            month, day).show();
                }
            });

            tvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    datePicker = "toDate";

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(toDate2);

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    new DatePickerDialog(Nirs.this.activity, date, year,
                            month, day).show();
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

                    SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");

                    PeriodInfo selectedPeriod = new PeriodInfo();
                    selectedPeriod.setID("altaPerioadaListaFacturi");
                    selectedPeriod.setText("Alta perioada");
                    selectedPeriod.setPeriod(df.format(fromDate2) + " - " + df.format(toDate2));
                    selectedPeriod.setFromDate(fromDate2);
                    selectedPeriod.setToDate(toDate2);


                    // periods3 must already hold its twelve entries; the adapter is refreshed only
                    // if the filter screen created it.
                    periods3.set(11, selectedPeriod);

                    if (dataAdapter3 != null) {
                        dataAdapter3.notifyDataSetChanged();
                    }

                    selectedPeriodInfo6 = selectedPeriod;
                    selectedPeriodInfo5 = selectedPeriod;

                    LoadFiltreActive();
                    refreshInvoices();

                }
            });

            dialog3.show();

        } else {

            // oricand2 holds the preset's ID, passed with the dates to the filter call.
            oricand2 = selectedPeriodInfo6.getID();

            selectedPeriodInfo5 = selectedPeriodInfo6;

            // "Oricand" sets both due-date bounds to the current moment; other presets copy their
            // stored range.
            if (selectedPeriodInfo5.getID().equals("Oricand")) {
                fromDate2 = new Date();
                toDate2 = new Date();
            } else {
                fromDate2 = selectedPeriodInfo5.getFromDate();
                toDate2 = selectedPeriodInfo5.getToDate();
            }

            LoadFiltreActive();

            refreshInvoices();

        }


    }


    /**
     * Applies the series chosen in the series list: closes the dialog if open and shows and stores
     * the series' current number. Nothing changes when selectedSeries is null.
     */
    public void SelectSeries() {

        if (selectedSeries != null) {
            if (dialog6 != null) {
                dialog6.dismiss();
            }

            tvNumber.setText("" + selectedSeries.getSeriesCurrentNumber());
            tvNumber.setTextColor(Color.BLACK);
            invoiceNumber = selectedSeries.getSeriesCurrentNumber();
        }
    }


    /**
     * Sets up the payment part of the edit form from the NIR's first payment link. With a link and
     * receipt it shows the payment read-only in "Edit" payment mode; otherwise it prepares "Add"
     * payment mode with "Chitanta" chosen.
     */
    public void LoadChitantaEditInvoice() {

        //Verificam daca avem deja o plata pt. nirul editat si o incarcam

        r = db1.GetFirstReceiptNirByNirGuid(selectedInvoice.getGuid());

        // setChecked(true) triggers the checkbox listener, which shows the table, so the table is
        // hidden again below after the box is locked.
        if (r != null) {
            chkIncaseazaAcum.setChecked(true);
            tblIncaseazaAcum.setVisibility(View.VISIBLE);

            Receipt receipt = db1.GetReceiptByGuid(r.getReceiptGuid());

            if (receipt != null) {
                modeChitanta = "Edit";
                chkIncaseazaAcum.setChecked(true);
                tblIncaseazaAcum.setVisibility(View.VISIBLE);

                //Nu permitem modificarea incasarii
                chkIncaseazaAcum.setEnabled(false);
                tblIncaseazaAcum.setVisibility(View.GONE);

                // This sum takes every linked value, cancelled receipts included, and its text
                // replaces the one AddEditInvoice wrote.
                float totalPayValue = 0;
                ArrayList<ReceiptNir> receiptNirList = db1.GetNirReceiptList(selectedInvoice.getGuid());
                for (ReceiptNir rn : receiptNirList) {
                    totalPayValue += rn.getValue();
                }

                String payValue;
                payValue = utils.formatNumber(String.valueOf(totalPayValue));
                payValue += " Lei";

                chkIncaseazaAcum.setText("Exista plati pe acest nir in valoare de " + payValue);

                selectedReceipt = receipt;
                cbxDocument.setEnabled(false);
                tbxNumber.setEnabled(true);
                // The spinner is set by the receipt's document type text; a type not in the list
                // gives position -1.
                cbxDocument.setSelection(documentDataAdapter.getPosition(selectedReceipt.getTipDocument()));
                invoiceNumber2 = selectedReceipt.getDocumentNumber();
                tbxNumber.setText("" + invoiceNumber2);

            } else {

                // A link whose receipt no longer exists is treated as no payment: "Add" payment
                // mode with "Chitanta" preselected.
                modeChitanta = "Add";
                chkIncaseazaAcum.setChecked(false);
                tblIncaseazaAcum.setVisibility(View.GONE);
                selectedReceipt = null;
                r = null;
                cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
                tbxNumber.setText("" + invoiceNumber2);
                cbxDocument.setEnabled(true);
            }

        } else {

            // No payment link at all: same as above, with the document number box disabled too.
            modeChitanta = "Add";
            chkIncaseazaAcum.setChecked(false);
            tblIncaseazaAcum.setVisibility(View.GONE);
            selectedReceipt = null;
            r = null;
            cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
            tbxNumber.setEnabled(false);
            tbxNumber.setText("" + invoiceNumber2);
            cbxDocument.setEnabled(true);
        }


    }
}
