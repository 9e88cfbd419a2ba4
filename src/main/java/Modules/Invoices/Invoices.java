package Modules.Invoices;
import Adapters.CustomPagerAdapter;
import Adapters.PeriodArrayAdapter;
import DataEntities.Client;
import DataEntities.CoteTva;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.ListItem;
import DataEntities.ModelObject;
import DataEntities.PeriodInfo;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;
import DataEntities.Stock;
import DataEntities.User;

import Repository.RealmDatabaseHandler;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceProduct2;
import PrivaRa.Series2;
import PrivaRa.Stock2;

import Utils.Utils_2;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.TableLayout;
import android.widget.TableRow;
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
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import io.realm.Realm;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import me.ameriod.lib.pdfviewer.PdfViewerView;
import me.panavtec.drawableview.DrawableView;

import ru.nikartm.support.ImageBadgeView;
import Adapters.JRInvoicesListAdapter;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import com.astuetz.PagerSlidingTabStrip;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
import java.util.Collections;
import java.util.Comparator;
import Adapters.InvoicesAdapter;
import android.app.DatePickerDialog;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.DatePicker;
import java.util.GregorianCalendar;
import DataEntities.Settings1;
import android.widget.CompoundButton;
import java.util.UUID;
import Adapters.SeriesList2Adapter;
import Adapters.TermsDatesAdapter;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;
import java.io.ByteArrayOutputStream;
import Adapters.CoteTvaArrayAdapter;
import Adapters.InvoiceProductsAdapter;
import android.os.Handler;
import java.text.DecimalFormat;
import java.util.Objects;
import DataEntities.Action;
import android.graphics.Paint;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import com.dalrizo.facturafree.MyCustomPrintDocumentAdapter;
import java.util.List;
import me.panavtec.drawableview.DrawableViewConfig;
import Adapters.ActionsAdapter;
import Adapters.ReceiptAdapter;
import PrivaRa.Receipt2;
import android.widget.TabHost;
import android.os.Environment;
import Adapters.JRCutomDataSourceAdapter;
import PrivaRa.Client2;
import PrivaRa.CoteTva2;
import PrivaRa.Firm2;
import Adapters.JRInvoiceReceiptDataSourceAdapter;
import Adapters.ImageListAdapter;
import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import java.io.FileInputStream;
import Adapters.ModelPicker;
import DataEntities.Image;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import Adapters.CustomArrayAdapter;
import DataEntities.Column;

/**
 * Holds the state and widgets of the invoice screens and draws them into the hosting activity's
 * mainView. Fields set up by Load stay null until Load has run.
 */
public class Invoices {

    String DelegateName;
    String FirmName;
    String IntocmitDeUserGuid;
    String IntocmitDeUserName;
    String ProductGuid;
    String ProductName;
    CustomPagerAdapter adapter;
    View addInvoiceProduct_View;
    View addInvoice_View;
    Boolean aplicaDiscClient;
    Button btnAddInvoiceProduct;
    Button btnAddUnitMeasure;
    ImageView btnCancelOrderProduct;
    Button btnImages;
    Button btnSave;
    ImageView btnSaveOrderProduct;
    Button btnSearch1;
    TextView btnSelect;
    ImageButton btnSetLogo;
    ImageButton btnSetStampila;
    ImageButton btnSetWatermark;
    CardView card_view1;
    Spinner cbxDocSeries;
    String cbxDocSeries1;
    Spinner cbxDocument;
    Spinner cbxPayModality;
    Spinner cbxPeriod2;
    Spinner cbxScadenta;
    Spinner cbxStatus;
    String cbxStatus1;
    Spinner cbxUnitMeasure;
    Spinner cbxVat;
    CheckBox checkAplicaDiscountClient;
    CheckBox chkAttachDocument;
    CheckBox chkIncaseazaAcum;
    String clientEmail;
    DrawableView clientSignature;
    CropImageView cropImageView;
    String currentView;
    PeriodArrayAdapter dataAdapter2;
    PeriodArrayAdapter dataAdapter3;
    Date dataIncasarii;
    Date dataLivrarii;
    String datePicker;
    Dialog dialog;
    Dialog dialog1;
    Dialog dialog11;
    Dialog dialog2;
    Dialog dialog3;
    Dialog dialog4;
    Dialog dialog5;
    Dialog dialog6;
    String dirPath;
    float displayedTotalPriceAndTva;
    String displayedTotalPriceAndTva1;
    float displayedTotalTva;
    String displayedTotalTva1;
    float displayedTotalValue;
    String displayedTotalValue1;
    ArrayAdapter<String> documentDataAdapter;
    DrawerLayout drawerLayout;
    TextView empty_view;
    TextView empty_view4;
    File file;
    File file1;
    View filtruListItem;
    String firmEmail;
    String firmName;
    Date fromDate2;
    public ArrayList<String> imagePaths;
    ImageView imgCancel;
    ImageView imgMenu;
    ImageView imgSave;
    ImageBadgeView imgSerarch;
    InfiniteScrollAdapter<?> infiniteAdapter;
    public Date invoiceDate;
    View invoiceDetail_view;
    int invoiceNumber;
    int invoiceNumber2;
    public InvoiceProduct2 invoiceProduct;
    public String invoiceProductGuid;
    String jrxmlFileName;
    TextView lblProductName;
    TextView lblStockValidation;
    ArrayList<String> list;
    ArrayList<ModelObject> list1;
    String logoFactura;
    RecyclerView lstInvoiceProducts;
    RecyclerView lstSeries;
    PeriodInfo lunaCurrenta;
    public String modeChitanta;
    String model;
    PeriodInfo oricand1;
    String oricand2;
    String pdfPath;
    PDFView pdfViewer;
    PdfViewerView pdfViewer1;
    int penalities;
    View pers_factura;
    float priceWithDiscount;
    public ArrayList<InvoiceProduct> productsList;
    public ReceiptInvoice r;
    RadioButton rbtnPlatitorTVADa;
    RadioButton rbtnPlatitorTVANu;
    RadioButton rbtnTVAlaincasareDa;
    RadioButton rbtnTVAlaincasareNu;
    public String receiptAddEditMode;
    boolean selectProduct;
    String selectedFilter;
    public Firm selectedFirm;
    PeriodInfo selectedPeriodInfo1;
    PeriodInfo selectedPeriodInfo2;
    public PeriodInfo selectedPeriodInfo3;
    public PeriodInfo selectedPeriodInfo4;
    public Receipt selectedReceipt;
    public Series selectedSeries;
    public Series2 selectedSeries1;
    public Series selectedSeries2;
    ListItem selectedSeries22;
    public String selectedStatus;
    public Stock2 selectedStock;
    public PeriodInfo selectedTermDate;
    public User selectedUser;
    CoteTva selectedVat;
    Series2 series1;
    ArrayList<Series> seriesList;
    String stampilaFactura;
    Stock stock;
    TableLayout tblIncaseazaAcum;
    EditText tbxAdresa;
    EditText tbxAviz;
    EditText tbxBanca;
    EditText tbxCapitalSocial;
    EditText tbxCif;
    EditText tbxClientName;
    EditText tbxClientNumber;
    EditText tbxDateAditionale;
    EditText tbxDenumireSediu;
    EditText tbxEmail;
    EditText tbxFax;
    EditText tbxFirmName;
    EditText tbxFrom;
    EditText tbxIban;
    EditText tbxIntocmitor;
    EditText tbxJudet;
    EditText tbxLocalitate;
    EditText tbxMentiuni;
    EditText tbxMessage;
    EditText tbxNrRegCom;
    EditText tbxNumber;
    String tbxNumber1;
    EditText tbxObservatii;
    EditText tbxObservatii11;
    EditText tbxPenalities;
    EditText tbxPhone;
    public EditText tbxProductName;
    EditText tbxQuantity;
    EditText tbxReceiptValue;
    EditText tbxSubject;
    EditText tbxSwift;
    EditText tbxTerm;
    EditText tbxTipSediu;
    EditText tbxTo;
    EditText tbxUnitateMasura;
    public EditText tbxUser;
    EditText tbxWeb;
    int term;
    Date termenDePlata;
    Date toDate2;
    TableRow trAviz;
    TableRow trDataIncasarii;
    TableRow trDataLivrarii;
    TableRow trTVAlaincasare;
    TextView tvClient;
    TextView tvClientAdress;
    TextView tvDataIncasarii;
    TextView tvDataLivrarii;
    TextView tvDate;
    TextView tvDeIncasat;
    EditText tvDelegate;
    TextView tvDiscount;
    TextView tvFilterName;
    TextView tvFirm;
    TextView tvFromDate;
    TextView tvIncasat;
    ImageView tvInvoiceActions;
    TextView tvPret;
    TextView tvPretWithDiscount;
    TextView tvPretWithoutDiscount;
    TextView tvProduct;
    TextView tvQuantity;
    TextView tvSeries;
    TextView tvSeries1;
    TextView tvSeries2;
    TextView tvStatus;
    ImageView tvStatus2Img;
    TextView tvTermenPlata;
    TextView tvTitle;
    TextView tvToDate;
    TextView tvTotalFaraTva;
    TextView tvTotalTva;
    TextView tvTotalValoare;
    TextView tvTotalValue;
    TextView tvUnitMeasure;
    TextView tvValLinie;
    TextView tvValTva;
    TextView tvVat;
    TextView tvVatValue;
    PeriodInfo ultimele12Luni;
    ViewPager viewPager;
    View view_crop_image;
    View view_filter_invoices;
    View vizInvoiceProduct_View;
    String watermarkFactura;
    final int REQUEST_WRITE_STORAGE1 = 2100;
    int imageRequestCode = 0;
    String seriesName = "";
    float value = 0.0F;
    ArrayList<PeriodInfo> periods2 = new ArrayList<>();
    float totalValue = 0.0F;
    float totalTva = 0.0F;
    float totalPriceAndTva = 0.0F;
    int year = 0;
    int month = 0;
    int day = 0;
    int invoiceDiscount = 0;
    public boolean showInvoice = false;
    public boolean b = false;
    EditText tbxDiscount = null;
    EditText tbxPrice = null;
    String price = "";
    String quantity = "";
    public String currentDialog = "";
    public Client selectedClient = null;
    float price1 = 0.0F;
    float tva = 0.0F;
    float discount = 0.0F;
    float quantity1 = 0.0F;
    int clientDiscount = 0;
    public InvoiceProduct selectedInvoiceProduct = null;
    public Invoice selectedInvoice = null;
    public Product selectedProduct = null;
    String invoiceId = "";
    String mode = "";
    String status = "Toate";
    boolean saveInvoice = false;
    public String module = "";
    public String invoiceType = "OUT";
    boolean filterActive = false;
    String status2 = "";
    String signature = null;
    boolean filtreActive = false;
    public boolean selectItem = false;
    public boolean selectInvoiceProductItem = false;
    public boolean selectInvoice = false;
    public boolean retainInvoiceDetailView = false;
    /**
     * Client guid and name start as "-" rather than null, so they hold a string before any client
     * is chosen.
     */
    public String selectedClientGuid = "-";
    public String selectedClientName = "-";
    String oricand = "-";
    boolean selectedFilter1 = false;
    boolean selectedFilter2 = false;
    boolean selectedFilter3 = false;
    boolean selectedFilter4 = false;
    boolean selectedFilter5 = false;
    boolean selectedFilter6 = false;
    /**
     * Scroll index of the invoice list, restored by ListaFacturi1 when the list is shown again.
     */
    int position = 0;
    ArrayList<PeriodInfo> periods3 = new ArrayList<>();

    String tbxClientName1;

    public String invoiceGuid;

    View invoicesList_view;

    FloatingActionButton fab;


    public Toolbar toolbar ;
    ImageView imgDrawerMenu;

    Utils_2 utils ;
    Context context;
    BaseActivity1 activity;


    LinearLayout layoutFiltreActive;



    RecyclerView lstActions;
    RecyclerView lstActiveFilterList;
    LinearLayout layoutFiltreActiveList;


    SwipeRefreshLayout refreshView;
    TextView emptyView;

    RealmDatabaseHandler db1;
    Realm realm;


    /**
     * The context must be a BaseActivity1, or the cast throws ClassCastException. Both references
     * point to the same object.
     */
    public Invoices(Context context){
        this.context = context;
        activity = (BaseActivity1) context;
    }


    public void Load(){

        db1 = new RealmDatabaseHandler(activity);

        // Realm.init has to run before getDefaultInstance, which otherwise throws
        // IllegalStateException. The application context is used for init.
        Realm.init(activity.getApplicationContext());
        // A Realm instance is bound to the thread that opened it. It may only be used on the
        // thread that called Load.
        realm = Realm.getDefaultInstance();

        utils = new Utils_2();


        // The progress dialog is created before ListaFacturi runs, so the list code can show it
        // while loading.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.setMessage("Asteptati...");
        // Indeterminate means it shows a spinner with no progress values. Because it is
        // cancelable, the back button can dismiss it.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        ListaFacturi();

    }



    View view_sendemail;
    View viewinvoiceslist1;

    LoadingDots tvLoading1;
    TextView tvPunctDeLucru;
    TextView tvInvoiceTotals;

    public TextView tvSelected;

    DiscreteScrollView picker;


    public ListView lstInvoices1;

    ArrayList<Invoice> invoiceList44;
    Date fromDate;
    Date toDate;


    ArrayList<Invoice> invoicesList1;

    ArrayList<Invoice2> invoicesList11;

    public ListView lstInvoices;
    public ArrayList<Invoice> invoicesList;
    ArrayList<Receipt> receiptsList;



    CardView cardviewItem;




    public void ListaFacturi1(){
        activity.mainView.removeAllViews();

        // beginDelayedTransition is called after removeAllViews, so the removal is not animated.
        // Only the list being added back slides in from the start edge.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        // Build the list view the first time, otherwise reuse the existing one
        if (invoicesList_view == null){
            // After this branch invoicesList_view must be non-null, because the findViewById below
            // dereferences it without a check.
            ListaFacturi();
        }
        else{
            // The reused view can be added again only because removeAllViews above detached it
            // from mainView. addView throws if the child still has a parent.
            invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) );
            activity.mainView.addView(invoicesList_view);
        }

        // The drawer button is looked up again on every return to the list. setOnClickListener
        // replaces the previous listener, so clicks never trigger it twice.
        imgDrawerMenu = invoicesList_view.findViewById(R.id.imgDrawerMenu);
        currentView = "ListaFacturi";

        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This needs a drawer view with start gravity inside activity.drawer. Otherwise
                // openDrawer throws IllegalArgumentException.
                if (activity.drawer.isDrawerOpen(Gravity.START)) {
                    activity.drawer.closeDrawer(Gravity.START);
                } else {
                    activity.drawer.openDrawer(Gravity.START);
                }

            }
        });


        // The list is refreshed before the saved position is applied, so the selection refers to
        // the refreshed rows.
        refreshInvoices();


        // Restore the scroll position saved before leaving the list
        if (lstInvoices != null){
            // position defaults to 0, so the list opens at the top until a position has been
            // saved.
            lstInvoices.setSelection(position);
        }

        // fab can still be null if it was never assigned, so the null check keeps this from
        // throwing.
        if (fab != null)fab.setVisibility(View.VISIBLE);

    }



    SharedPreferences settings;
    /**
     * Name of the SharedPreferences file. It is public static so other classes can open the same
     * store.
     */
    public static final String PREFS_NAME = "LoginStore";



    public ProgressDialog progressDialog;


    View viewviwinvoice;
    String mode2;
    TableLayout tbTable;

    public void ListaFacturi()
    {
        db1 = new RealmDatabaseHandler(activity);
        // Realm must be initialised before getDefaultInstance is called, or that call fails.
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();

        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        // The transition must begin before the addView below so the new list slides in from the
        // start edge.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // Inflating with a null parent drops the root layout params from the XML, which is why
        // MATCH_PARENT params are set explicitly next.
        invoicesList_view =  activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist,null);
        invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,  //width
                LinearLayout.LayoutParams.MATCH_PARENT  // height
        ));
        activity.mainView.addView(invoicesList_view);

        viewPager = (ViewPager)invoicesList_view.findViewById(R.id.viewpager);
        fab = (FloatingActionButton)invoicesList_view.findViewById(R.id.fab);
        imgDrawerMenu = (ImageView)invoicesList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = (TextView)invoicesList_view.findViewById(R.id.tvTitle);
        imgMenu = (ImageView)invoicesList_view.findViewById(R.id.imgMenu);
        imgSerarch = (ImageBadgeView)invoicesList_view.findViewById(R.id.imgSerarch);
        // The drawer lives in the activity layout, not in the inflated list view.
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);
        toolbar = (Toolbar)invoicesList_view.findViewById(R.id.toolbar);
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
        layoutFiltreActive = (LinearLayout)invoicesList_view.findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = (LinearLayout)invoicesList_view.findViewById(R.id.layoutFiltreActiveList);
        lstActiveFilterList = (RecyclerView)invoicesList_view.findViewById(R.id.lstActiveFilterList);
        tbxClientNumber = (EditText)invoicesList_view.findViewById(R.id.tbxClientNumber);
        btnSearch1 = (Button)invoicesList_view.findViewById(R.id.btnSearch1);
        tvFilterName = (TextView)invoicesList_view.findViewById(R.id.tvFilterName);

        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                // selectedFilter must be set before this button is clicked, or equals throws. Only
                // "Client" and "Numar" store the typed text; any other value still refreshes with
                // the old filters.
                if (selectedFilter.equals("Client")) tbxClientName1 = tbxClientNumber.getText().toString();
                if (selectedFilter.equals("Numar")) tbxNumber1 = tbxClientNumber.getText().toString();
                LoadFiltreActive();
                refreshInvoices();
            }
        });

        SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sharedPreferences.getString("Theme","Default");
        // "Default" and "Default1" get identical colours; any other theme keeps the colours from
        // the layout.
        if (theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
            pagerSlidingTabStrip.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
            pagerSlidingTabStrip.setBackgroundColor(Color.parseColor("#18A689"));
        }

        // These view-state flags on other modules are cleared each time the list is opened.
        activity.invoices.retainInvoiceDetailView = false;
        activity.registruDeCasa.vizRegDeCasaReceipt = false;
        activity.clients.soldClientViewInvoiceReceipt = false;

        imgSerarch.setBadgeOvalAfterFirst(true)
                .setBadgeTextSize(11f)
                .setBadgePosition(3)
                .setBadgeTextStyle(Typeface.NORMAL)
                .setBadgePadding(0);
        imgSerarch.setShowCounter(false);
        fab.setVisibility(View.VISIBLE);

        // Only the icon changes. The click handler below always toggles the drawer, whatever
        // selectInvoice is.
        if(selectInvoice) imgDrawerMenu.setImageResource(R.drawable.ic_menu_back);
        else imgDrawerMenu.setImageResource(R.drawable.ic_menu2);
        currentView = "ListaFacturi";

        // Only these three types set a title. The export file names below also depend on
        // invoiceType being one of them, and invoiceType must be non-null here.
        if (invoiceType.equals("Aviz")) tvTitle.setText("Avize");
        if (invoiceType.equals("Proforma")) tvTitle.setText("Proforme");
        if (invoiceType.equals("OUT")) tvTitle.setText("Facturi");
        filterActive = false;

        // No locale is given, so "MMM" month names follow the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");

        // end of the current day
        Date currentDate1 = new Date();
        // Only hours, minutes and seconds are set, so milliseconds keep their current value. This
        // end-of-day bound is therefore 23:59:59 plus a few milliseconds.
        currentDate1.setHours(23); currentDate1.setMinutes(59); currentDate1.setSeconds(59);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.DATE, 1);
        Date firstDayOfMonth = calendar1.getTime();
        // Clears the time on the 1st of the current month. Run on the 15th, this gives the 1st at
        // 00:00:00, again with milliseconds left as they were.
        firstDayOfMonth.setHours(0); firstDayOfMonth.setMinutes(0); firstDayOfMonth.setSeconds(0);

        fromDate2 = firstDayOfMonth;

        Calendar calendar2 = Calendar.getInstance();
        // getActualMaximum follows the real month length: 30 in April, 28 or 29 in February. The
        // time is then pushed to 23:59:59 so the whole last day falls inside the range.
        calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar2.set(Calendar.HOUR_OF_DAY,23); calendar2.set(Calendar.MINUTE, 59); calendar2.set(Calendar.SECOND, 59);
        Date lastDayOfMonth = calendar2.getTime();

        toDate2 = lastDayOfMonth;

        Calendar calendar = Calendar.getInstance();
        // Exactly one year back from now, then moved to the start of that day. Run on the 15th,
        // the range starts on the 15th of the same month a year earlier.
        calendar.add(Calendar.YEAR, -1);
        Date dateBefore1Year = calendar.getTime();
        dateBefore1Year.setHours(0); dateBefore1Year.setMinutes(0); dateBefore1Year.setSeconds(0);

        lunaCurrenta = new PeriodInfo(); lunaCurrenta.setID("lunaCurentaListaFacturi");
        lunaCurrenta.setText("Luna currenta"); lunaCurrenta.setPeriod(simpleDateFormat.format(firstDayOfMonth) + " - " + simpleDateFormat.format(lastDayOfMonth));
        lunaCurrenta.setFromDate(firstDayOfMonth); lunaCurrenta.setToDate(lastDayOfMonth);
        ultimele12Luni = new PeriodInfo(); ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni"); ultimele12Luni.setPeriod(simpleDateFormat.format(dateBefore1Year) + " - " + simpleDateFormat.format(currentDate1));
        ultimele12Luni.setFromDate(dateBefore1Year); ultimele12Luni.setToDate(currentDate1);
        // oricand1 gets only an id, a text and a period label; no from or to date is set on it.
        oricand1 = new PeriodInfo(); oricand1.setID("Oricand");
        oricand1.setText("Oricand"); oricand1.setPeriod("Oricand");
        // The list opens on the last-12-months period. fromDate and toDate hold that range, and
        // the Excel export prints them under "Perioada".
        selectedPeriodInfo1 = ultimele12Luni; fromDate = selectedPeriodInfo1.getFromDate(); toDate = selectedPeriodInfo1.getToDate();
        selectedPeriodInfo2 = oricand1;
        // Filters are reset on every call, so reopening the list discards the client, number,
        // status and series filters entered before.
        tbxClientName1 = ""; tbxNumber1 = "";
        cbxStatus1 = "Toate Statusurile"; cbxDocSeries1 = "Toate";
        oricand = "-";
        oricand2 = "Oricand";

        // The first load runs only after every filter field above holds its default.
        refreshInvoices();

        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.drawer.isDrawerOpen(GravityCompat.START)) activity.drawer.closeDrawer(GravityCompat.START);
                else activity.drawer.openDrawer(GravityCompat.START);
            }
        });
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup reuses the main menu and shows only the PDF and Excel exports.
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(true);
                popup.getMenu().findItem(R.id.action_export_text).setVisible(false);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.action_export_text)
                        {
                            try {
                                File file = null;
                                if (invoiceType.equals("Aviz"))
                                {
                                    file = new File(activity.getFilesDir(), "Lista_Avize.txt");
                                }
                                if (invoiceType.equals("Proforma"))
                                {
                                    file = new File(activity.getFilesDir(), "Lista_Proforme.txt");
                                }
                                if (invoiceType.equals("OUT"))
                                {
                                    file = new File(activity.getFilesDir(), "Lista_Facturi.txt");
                                }

                                String indexTitle = "Lista Facturi";
                                if (invoiceType.equals("Aviz")) indexTitle = "Lista Avize";
                                if (invoiceType.equals("Proforma")) indexTitle = "Lista Proforme";
                                if (invoiceType.equals("OUT")) indexTitle = "Lista Facturi";

                                String content = indexTitle + "\n\n";

                                float valoare = 0, tva = 0, total = 0;
                                // Each invoice must have a non-null series here, or the loop
                                // throws and the export stops in the catch below.
                                for (Invoice invoice : invoiceList44) {
                                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                                    content += "Client " + invoice.getClientName() + "\n";
                                    content += "Serie Nr. " + invoice.getSeries().getSeriesName() + " " + invoice.getInvoiceNumber() + "\n";
                                    content += "Data " + dateFormat1.format(invoice.getDate()) + "\n";
                                    content += "Valoare " + utils.formatNumber(String.valueOf(invoice.getValue())) + "\n";
                                    content += "TVA " + utils.formatNumber(String.valueOf(invoice.getTva())) + "\n";
                                    content += "Total " + utils.formatNumber(String.valueOf(invoice.getTotalValue())) + "\n";
                                    content += "Status " + invoice.getStatus() + "\n\n";

                                    valoare += invoice.getValue();
                                    tva += invoice.getTva();
                                    total += invoice.getTotalValue();
                                }

                                // getBytes uses the platform default charset, which is UTF-8 on
                                // Android.
                                FileOutputStream outputStream = new FileOutputStream(file);
                                outputStream.write(content.getBytes());
                                outputStream.close();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The authority must match the FileProvider declared with the
                                // package name plus ".provider". The file under getFilesDir must
                                // also be covered by that provider's paths, or getUriForFile
                                // throws.
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                intent.setDataAndType(uri, "text/*");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Read permission on the content URI goes only to the app that
                                // handles this intent.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(intent, "Deschide Fisierul Text..."));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (item.getItemId() == R.id.action_exportpdf)
                        {
                            ArrayList<Invoice2> invoiceList2 = new ArrayList<>();
                            for (Invoice invoice : invoiceList44)
                            {
                                Invoice2 invoice2 = db1.GetInvoice2ByGuid(invoice.getGuid());
                                // Invoices with no Invoice2 record are left out of the PDF, so it
                                // can list fewer rows than the screen.
                                if(invoice2==null) continue;

                                float incasat = 0;
                                // Every linked receipt value is summed here with no status check.
                                // Example: total 1000 with receipts of 300 and 200 gives a rest of
                                // 500.
                                ArrayList<ReceiptInvoice> receiptInvoiceList = db1.GetInvoiceReceiptsList(invoice.getGuid());
                                for(ReceiptInvoice receiptInvoice : receiptInvoiceList)
                                {
                                    incasat = incasat + receiptInvoice.getValue();
                                }
                                float restDePlata = invoice2.getTotalValue() - incasat;
                                String restDePlata1 = utils.formatNumber(String.valueOf(restDePlata));
                                invoice2.setRestDePlata(restDePlata);

                                invoiceList2.add(invoice2);
                            }

                            String currentDate = "Data raport: " + new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss").format(new Date());
                            // The report header carries the moment of export, not the filter
                            // period.
                            JRInvoicesListAdapter invoicesListAdapter = new JRInvoicesListAdapter(invoiceList2,currentDate);
                            utils.generateInvoicesList(activity, invoicesListAdapter);

                        }
                        if (item.getItemId() == R.id.action_exportexcel)
                        {
                            try {

                                File file = null;
                                if (invoiceType.equals("Aviz"))
                                {
                                    file = new File(activity.getFilesDir(), "Lista_Avize.xls");
                                }
                                if (invoiceType.equals("Proforma"))
                                {
                                    file = new File(activity.getFilesDir(), "Lista_Proforme.xls");
                                }
                                if (invoiceType.equals("OUT"))
                                {
                                    file = new File(activity.getFilesDir(), "Lista_Facturi.xls");
                                }

                                WorkbookSettings ws = new WorkbookSettings();
                                // Pins the workbook locale to English instead of the device
                                // default.
                                ws.setLocale(new Locale("en","EN"));
                                WritableWorkbook workbook = Workbook.createWorkbook(file, ws);
                                WritableSheet sheet = null;
                                int rowIndex = 0;

                                String indexTitle = "Lista Facturi";
                                if (invoiceType.equals("Aviz")) indexTitle = "Lista Avize";
                                if (invoiceType.equals("Proforma")) indexTitle = "Lista Proforme";
                                if (invoiceType.equals("OUT")) indexTitle = "Lista Facturi";

                                // The second argument is the sheet index, so this creates the
                                // first and only sheet.
                                sheet = workbook.createSheet(indexTitle, rowIndex);
                                // jxl Label takes column then row, both zero-based. The title goes
                                // on row 1, the report date on row 3, the period on row 5 and the
                                // headers on row 7.
                                Label label = new Label(0, 1, "Lista facturi");
                                sheet.addCell(label);

                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                Label label35 = new Label(0, 3, "Data Raport: ");
                                sheet.addCell(label35);
                                Label label36 = new Label(1, 3, simpleDateFormat1.format(new Date()));
                                sheet.addCell(label36);

                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy");
                                Label label6 = new Label(0, 5, "Perioada: ");
                                sheet.addCell(label6);
                                Label label7 = new Label(1, 5, simpleDateFormat2.format(fromDate) + " - ");
                                sheet.addCell(label7);
                                Label label8 = new Label(2, 5, simpleDateFormat2.format(toDate));
                                sheet.addCell(label8);

                                Label label9 = new Label(0, 7, "Client");
                                sheet.addCell(label9);
                                Label label10 = new Label(1, 7, "Serie Nr.");
                                sheet.addCell(label10);
                                Label label11 = new Label(2, 7 , "Data");
                                sheet.addCell(label11);
                                Label label12 = new Label(3, 7, "Valoare");
                                sheet.addCell(label12);
                                Label label13 = new Label(4, 7, "TVA");
                                sheet.addCell(label13);
                                Label label14 = new Label(5, 7, "Total");
                                sheet.addCell(label14);
                                Label label15 = new Label(6, 7, "De Incasat");
                                sheet.addCell(label15);
                                Label label16 = new Label(7, 7, "Status");
                                sheet.addCell(label16);

                                // row starts on the header row and is bumped before each write, so
                                // data begins on row 8. With 3 invoices the data fills rows 8 to
                                // 10, row 11 is a blank separator and the totals go on row 12.
                                int row = 7;

                                float valoare = 0, tva = 0, total = 0;
                                for (Invoice invoice : invoiceList44)
                                {
                                    row = row + 1;

                                    Label label21 = new Label(0, row, invoice.getClientName());
                                    sheet.addCell(label21);
                                    Label label22 = new Label(1, row, invoice.getSeries().getSeriesName() + " " + invoice.getInvoiceNumber());
                                    sheet.addCell(label22);
                                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd-MM-yyyy");
                                    Label label23 = new Label(2, row, simpleDateFormat3.format(invoice.getDate()));
                                    sheet.addCell(label23);
                                    // String.valueOf on a float switches to E notation from
                                    // 10,000,000 upward, and formatNumber receives that form.
                                    Label label24 = new Label(3, row, utils.formatNumber(String.valueOf(invoice.getValue())));
                                    sheet.addCell(label24);
                                    Label label25 = new Label(4, row, utils.formatNumber(String.valueOf(invoice.getTva())));
                                    sheet.addCell(label25);
                                    Label label26 = new Label(5, row, utils.formatNumber(String.valueOf(invoice.getTotalValue())));
                                    sheet.addCell(label26);

                                    // only receipts that were not cancelled count as collected
                                    float incasat = 0;
                                    ArrayList<ReceiptInvoice> receiptInvoiceList = db1.GetInvoiceReceiptsList(invoice.getGuid());
                                    for(ReceiptInvoice receiptInvoice : receiptInvoiceList)
                                    {
                                        Receipt receipt = db1.GetReceiptByGuid(receiptInvoice.getReceiptGuid());
                                        // A receipt counts only if it still exists and its status
                                        // is not "Anulata". Example: total 500 with receipts of
                                        // 200 (valid) and 100 (Anulata) leaves 300 in the De
                                        // Incasat column.
                                        if ((receipt != null) && (!(receipt.getStatus().equals("Anulata")))) {
                                            incasat = incasat + receiptInvoice.getValue();
                                        }
                                    }
                                    float restDePlata = invoice.getTotalValue() - incasat;
                                    String restDePlata1 = utils.formatNumber(String.valueOf(restDePlata));
                                    Label label30 = new Label(6, row, restDePlata1 + "");
                                    sheet.addCell(label30);

                                    Label label27 = new Label(7, row, invoice.getStatus()+ "");
                                    sheet.addCell(label27);

                                    // Totals build up as float, so large sums carry float rounding
                                    // of about seven significant digits.
                                    valoare += invoice.getValue();
                                    tva += invoice.getTva();
                                    total += invoice.getTotalValue();
                                }

                                // A row of empty cells separates the data from the totals row;
                                // column 7 gets no cell.
                                row = row + 1;
                                Label label32 = new Label(0, row, "");
                                sheet.addCell(label32);
                                Label label33 = new Label(1, row , "");
                                sheet.addCell(label33);
                                Label label34 = new Label(2, row , "");
                                sheet.addCell(label34);
                                Label label39 = new Label(3, row , "");
                                sheet.addCell(label39);
                                Label label40 = new Label(4, row , "");
                                sheet.addCell(label40);
                                Label label37 = new Label(5, row , "");
                                sheet.addCell(label37);
                                Label label38 = new Label(6, row , "");
                                sheet.addCell(label38);
                                row = row + 1;
                                Label label41 = new Label(0, row , "");
                                sheet.addCell(label41);
                                Label label1 = new Label(1, row , "");
                                sheet.addCell(label1);
                                Label label2 = new Label(2, row , "Total: ");
                                sheet.addCell(label2);
                                Label label3 = new Label(3, row , utils.formatNumber(String.valueOf(valoare)));
                                sheet.addCell(label3);
                                Label label4 = new Label(4, row , utils.formatNumber(String.valueOf(tva)));
                                sheet.addCell(label4);
                                Label label5 = new Label(5, row , utils.formatNumber(String.valueOf(total)));
                                sheet.addCell(label5);
                                Label label42 = new Label(6, row , "");
                                sheet.addCell(label42);

                                // The workbook must be written before close, or nothing reaches
                                // the file.
                                workbook.write();
                                workbook.close();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(intent, "Deschide List_Facturi.xls"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterInvoicesListView();
            }
        });

        // Clears the shared selection fields so the add flow starts with them all null.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productsList = null;
                selectedFirm = null; selectedClient = null; selectedUser = null; selectedSeries = null; productsList = null; invoiceDate = null;
                selectItem = false;
                AddEditInvoice("Add");
            }
        });
    }



    /**
     * Reloads from the database every time and keeps no cached list, so each call reflects the
     * current fields.
     */
    public void refreshInvoices() {
        db1 = new RealmDatabaseHandler(activity);
        invoicesList1 = db1.GetInvoicesList3(invoiceType);



        // All filter values are read from fields at call time, so assign them before calling this
        // method.
        invoicesList1 = db1.GetInvoicesListWithFilters(invoicesList1, fromDate, toDate, tbxClientName1, cbxStatus1, cbxDocSeries1, tbxNumber1, invoiceType, oricand,
                fromDate2, toDate2, oricand2);

        // Newest first: o1 goes before o2 when its date is later.
        Collections.sort(invoicesList1, new Comparator<Invoice>() {
            @Override
            public int compare(Invoice o1, Invoice o2) {

                return o2.getDate().compareTo(o1.getDate());
            }
        });
        refreshInvoices1();
    }


    /**
     * Rebuilds the active-filter chips from the names in list. Existing chips are removed first,
     * so calling this again replaces the chips instead of adding to them.
     */
    public void LoadFiltreActive() {
        layoutFiltreActive.setVisibility(View.VISIBLE);
        layoutFiltreActiveList.removeAllViews();
        for (String s : list) {
            // Inflating with a null parent drops the layout params from the XML, so they are set
            // by hand on the next line.
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item,
                    null);
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutFiltreActiveList.addView(filtruListItem);

            TextView tvNumeFiltru = filtruListItem.findViewById(R.id.tvNumeFiltru);
            TextView tvValue = filtruListItem.findViewById(R.id.tvValue);
            cardviewItem = filtruListItem.findViewById(R.id.cardviewItem);
            // The tag holds the filter name. The click handler reads it back to choose which panel
            // to show.
            cardviewItem.setTag(s);
            // The Perioada chip shows only its value, without a name prefix.
            if (!s.equals("Perioada")) tvNumeFiltru.setText(s + ": ");

            // For a custom range ("Alta perioada"), the chip shows the formatted dates instead of
            // the label. selectedPeriodInfo2 and selectedPeriodInfo1 must be set whenever Scadenta
            // or Perioada is in the list.
            if (s.equals("Scadenta"))
                if (selectedPeriodInfo2.getText().equals("Alta perioada")) {
                    tvValue.setText(selectedPeriodInfo2.getPeriod());
                } else tvValue.setText(selectedPeriodInfo2.getText());

            if (s.equals("Perioada"))
                if (selectedPeriodInfo1.getText().equals("Alta perioada")) {
                    tvValue.setText(selectedPeriodInfo1.getPeriod());
                } else tvValue.setText(selectedPeriodInfo1.getText());

            if (s.equals("Serie")) tvValue.setText(cbxDocSeries1);
            if (s.equals("Client")) tvValue.setText(tbxClientName1);
            if (s.equals("Numar")) tvValue.setText(tbxNumber1);
            if (s.equals("Status")) tvValue.setText(cbxStatus1);

            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter name comes from the clicked view's tag, not from the loop
                    // variable.
                    selectedFilter = v.getTag().toString();
                    tvFilterName.setText(selectedFilter);
                    // Client and Numar share the same text box, so the hint and text are replaced
                    // before the toggle. The list panel stays hidden because these filters take
                    // typed input.
                    if (selectedFilter.equals("Client")) {
                        tbxClientNumber.setHint("Client");
                        tbxClientNumber.setText(tbxClientName1);
                        // The first click opens the input and a second click closes it. Another
                        // filter's chip leaves this flag as it is, so after switching filters, a
                        // click here may hide the panel instead of showing it.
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

                    // Serie, Status, Perioada and Scadenta use the shared RecyclerView. Each click
                    // installs a new layout manager and adapter, so the list always matches the
                    // filter just clicked.
                    if (selectedFilter.equals("Serie")) {
                        if (!selectedFilter3) {
                            selectedFilter3 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter3 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(mLayoutManager);

                        ArrayList<Series2> seriesList = new ArrayList<>();

                        // any type other than Proforma or Aviz uses the invoice series
                        invoiceType.equals("OUT");
                        String docType = "Factura";
                        if (invoiceType.equals("Proforma")) docType = "Proforma";
                        if (invoiceType.equals("Aviz")) docType = "Aviz";

                        // This local list hides the field list of filter names. The field is not
                        // changed here.
                        ArrayList<Series2> list = db1.getDocumentSeries(docType);


                        // A "Toate" entry with guid "-" always comes first, ahead of the stored
                        // series, so the user can clear the series choice.
                        Series2 series = new Series2();
                        series.setSeriesName("Toate");
                        series.setGuid("-");
                        seriesList.add(series);
                        // The loop variable hides the field series1. The field is not changed by
                        // this loop.
                        for (Series2 series1 : list)
                            seriesList.add(series1);


                        SeriesList1Adapter seriesListAdapter = new SeriesList1Adapter(seriesList, activity, "invoice");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(seriesListAdapter);
                        lstActiveFilterList.setHasFixedSize(true);

                    }
                    if (selectedFilter.equals("Status")) {
                        if (!selectedFilter2) {
                            selectedFilter2 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter2 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(mLayoutManager);
                        ArrayList<String> list = new ArrayList<String>();


                        // The first entry always clears the status choice. Any invoiceType other
                        // than OUT, Proforma or Aviz gets only this entry.
                        list.add("Toate Statusurile");
                        if ("OUT".equals(invoiceType)) {
                            list.add("Emisa");
                            list.add("Anulata");
                            list.add("Depasita");
                            list.add("Incasata Partial");
                            list.add("Neincasata");
                            list.add("Incasata");
                            list.add("Storno");
                        }

                        if ("Proforma".equals(invoiceType)) {
                            list.add("Emisa");
                            list.add("Facturata");
                            list.add("Depasita");
                            list.add("Anulata");
                        }

                        if ("Aviz".equals(invoiceType)) {
                            // Aviz uses the label "Emis", while the other types use "Emisa". These
                            // exact strings are passed to StatusAdapter.
                            list.add("Emis");
                            list.add("Anulata");

                        }

                        StatusAdapter statusAdapter = new StatusAdapter(list, activity, "invoice", "status");


                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(statusAdapter);
                        lstActiveFilterList.setHasFixedSize(true);

                    }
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
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(mLayoutManager);


                        // "MMM" uses the default locale, so month names in the period texts follow
                        // the device language.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        // Each bound is built as a Date, and only the hour, minute and second are
                        // overwritten, so the day always stays today's.
                        Date azi = new Date();
                        azi.setHours(0);
                        azi.setMinutes(0);
                        azi.setSeconds(0);
                        Date aziFinal = new Date();
                        aziFinal.setHours(23);
                        aziFinal.setMinutes(59);
                        aziFinal.setSeconds(59);

                        //ieri
                        Calendar cal = Calendar.getInstance(); // locale-specific
                        cal.clear();
                        // setTime replaces the cleared fields, so cal starts from today at
                        // midnight before it steps back one day.
                        cal.setTime(azi);
                        cal.add(Calendar.DATE, -1);
                        Date ieriInceput = cal.getTime();
                        ieriInceput.setHours(0);
                        ieriInceput.setMinutes(0);
                        ieriInceput.setSeconds(0);
                        // getTime returns a new Date on each call. Because of that, ieriInceput
                        // and ieriFinal are separate objects and setting one's time does not move
                        // the other.
                        Date ieriFinal = cal.getTime();
                        ieriFinal.setHours(23);
                        ieriFinal.setMinutes(59);
                        ieriFinal.setSeconds(59);

                        //saptamana curenta - de la prima zi a saptamanii pana azi
                        cal = Calendar.getInstance();
                        // The week start depends on the locale (Sunday or Monday). With a Monday
                        // start, on Wednesday the 10th this gives Monday the 8th.
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        Date saptamanaCurentaInceput = cal.getTime();
                        saptamanaCurentaInceput.setHours(0);
                        saptamanaCurentaInceput.setMinutes(0);
                        saptamanaCurentaInceput.setSeconds(0);

                        //saptamana trecuta - 7 zile de la prima zi a saptamanii trecute
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        // The range is one week back from this week's start, through six days
                        // later. With Monday the 8th as this week's start, last week runs from
                        // Monday the 1st to Sunday the 7th.
                        cal.add(Calendar.WEEK_OF_YEAR, -1);
                        Date saptamanaTrecutaInceput = cal.getTime();
                        saptamanaTrecutaInceput.setHours(0);
                        saptamanaTrecutaInceput.setMinutes(0);
                        saptamanaTrecutaInceput.setSeconds(0);

                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        cal.add(Calendar.WEEK_OF_YEAR, -1);
                        cal.add(Calendar.DATE, 6);

                        Date saptamanaTrecutaFinal = cal.getTime();
                        saptamanaTrecutaFinal.setHours(23);
                        saptamanaTrecutaFinal.setMinutes(59);
                        saptamanaTrecutaFinal.setSeconds(59);

                        //luna curenta - de la inceputul lunii
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DATE, 1);
                        Date lunaCurentaInceput = cal.getTime();
                        lunaCurentaInceput.setHours(0);
                        lunaCurentaInceput.setMinutes(0);
                        lunaCurentaInceput.setSeconds(0);

                        //luna trecuta - de la prima pana la ultima zi a lunii
                        cal = Calendar.getInstance();
                        // The day is moved to the 1st before the month is stepped back, so the
                        // result is always the first day of the previous month.
                        cal.set(Calendar.DATE, 1);
                        cal.add(Calendar.MONTH, -1);
                        Date lunaTrecutaInceput = cal.getTime();
                        lunaTrecutaInceput.setHours(0);
                        lunaTrecutaInceput.setMinutes(0);
                        lunaTrecutaInceput.setSeconds(0);

                        cal = Calendar.getInstance();
                        // Stepping back a month first makes getActualMaximum apply to the previous
                        // month. From 31 March this lands in February and then moves to the 28th,
                        // or the 29th in a leap year.
                        cal.add(Calendar.MONTH, -1);
                        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

                        Date lunaTrecutaFinal = cal.getTime();
                        lunaTrecutaFinal.setHours(23);
                        lunaTrecutaFinal.setMinutes(59);
                        lunaTrecutaFinal.setSeconds(59);

                        //anul curent - incepe anul si se termina azi
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_YEAR, 1);
                        Date anulCurentInceput = cal.getTime();
                        anulCurentInceput.setHours(0);
                        anulCurentInceput.setMinutes(0);
                        anulCurentInceput.setSeconds(0);

                        //ultimele 30 zile
                        cal = Calendar.getInstance(); // locale-specific
                        // One month back plus one day, not exactly 30 days. On 15 March this gives
                        // 16 February, which is 28 days inclusive when February has 28 days.
                        cal.add(Calendar.MONTH, -1);
                        cal.add(Calendar.DATE, 1);
                        Date ultimele30ZileInceput = cal.getTime();
                        ultimele30ZileInceput.setHours(0);
                        ultimele30ZileInceput.setMinutes(0);
                        ultimele30ZileInceput.setSeconds(0);

                        //ultimele 12 luni
                        cal = Calendar.getInstance();
                        // The same calendar day one year earlier, set to midnight.
                        cal.add(Calendar.YEAR, -1);
                        Date ultimele12LuniInceput = cal.getTime();
                        ultimele12LuniInceput.setHours(0);
                        ultimele12LuniInceput.setMinutes(0);
                        ultimele12LuniInceput.setSeconds(0);

                        //sfarsitul lunii curente
                        cal = Calendar.getInstance();
                        // The last day of the current month at 23:59:59. It is the end bound for
                        // both Oricand and the current month.
                        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        cal.set(Calendar.HOUR_OF_DAY, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);

                        // This local Date hides the String field oricand for the rest of this
                        // block.
                        Date oricand = cal.getTime();

                        periods2 = new ArrayList<>();

                        // Oricand is always the first entry. Its dates are the current month's,
                        // from its first day to the end of its last day.
                        PeriodInfo periodInfo = new PeriodInfo();
                        periodInfo.setID("Oricand");
                        periodInfo.setText("Oricand");
                        periodInfo.setPeriod("Oricand");
                        periodInfo.setFromDate(lunaCurentaInceput);
                        periodInfo.setToDate(oricand);
                        periods2.add(periodInfo);

                        //azi
                        PeriodInfo periodInfo2 = new PeriodInfo();
                        periodInfo2.setID("aziListaFacturi");
                        periodInfo2.setText("Azi");
                        periodInfo2.setPeriod(dateFormat.format(azi));
                        periodInfo2.setFromDate(azi);
                        periodInfo2.setToDate(aziFinal);
                        periods2.add(periodInfo2);

                        //ieri
                        PeriodInfo periodInfo3 = new PeriodInfo();
                        periodInfo3.setID("ieriListaFacturi");
                        periodInfo3.setText("Ieri");
                        periodInfo3.setPeriod(dateFormat.format(ieriInceput));
                        periodInfo3.setFromDate(ieriInceput);
                        periodInfo3.setToDate(ieriFinal);
                        periods2.add(periodInfo3);

                        //saptamana curenta
                        PeriodInfo periodInfo4 = new PeriodInfo();
                        periodInfo4.setID("saptamanaCurentaListaFacturi");
                        periodInfo4.setText("Saptamana curenta");
                        periodInfo4.setPeriod(dateFormat.format(saptamanaCurentaInceput) + " - " + dateFormat.format(azi));
                        periodInfo4.setFromDate(saptamanaCurentaInceput);
                        periodInfo4.setToDate(aziFinal);
                        periods2.add(periodInfo4);

                        //saptamana trecuta
                        PeriodInfo periodInfo5 = new PeriodInfo();
                        periodInfo5.setID("saptamanaTrecutaListaFacturi");
                        periodInfo5.setText("Saptamana trecuta");
                        periodInfo5.setPeriod(dateFormat.format(saptamanaTrecutaInceput) + " - " + dateFormat.format(saptamanaTrecutaFinal));
                        periodInfo5.setFromDate(saptamanaTrecutaInceput);
                        periodInfo5.setToDate(saptamanaTrecutaFinal);
                        periods2.add(periodInfo5);

                        //luna curenta
                        lunaCurrenta = new PeriodInfo();
                        lunaCurrenta.setID("lunaCurentaListaFacturi");
                        lunaCurrenta.setText("Luna currenta");
                        lunaCurrenta.setPeriod(dateFormat.format(lunaCurentaInceput) + " - " + dateFormat.format(oricand));
                        lunaCurrenta.setFromDate(lunaCurentaInceput);
                        lunaCurrenta.setToDate(oricand);
                        periods2.add(lunaCurrenta);

                        //luna trecuta
                        PeriodInfo periodInfo6 = new PeriodInfo();
                        periodInfo6.setID("lunaTrecutaListaFacturi");
                        periodInfo6.setText("Luna trecuta");
                        periodInfo6.setPeriod(dateFormat.format(lunaTrecutaInceput) + " - " + dateFormat.format(lunaTrecutaFinal));
                        periodInfo6.setFromDate(lunaTrecutaInceput);
                        periodInfo6.setToDate(lunaTrecutaFinal);
                        periods2.add(periodInfo6);

                        //anul current
                        PeriodInfo periodInfo7 = new PeriodInfo();
                        periodInfo7.setID("anulCurentListaFacturi");
                        periodInfo7.setText("Anul current");
                        periodInfo7.setPeriod(dateFormat.format(anulCurentInceput) + " - " + dateFormat.format(azi));
                        periodInfo7.setFromDate(anulCurentInceput);
                        periodInfo7.setToDate(aziFinal);
                        periods2.add(periodInfo7);

                        //ultimele 30 zile
                        PeriodInfo periodInfo8 = new PeriodInfo();
                        periodInfo8.setID("ultimele30ZileListaFacturi");
                        periodInfo8.setText("Ultimele 30 zile");
                        periodInfo8.setPeriod(dateFormat.format(ultimele30ZileInceput) + " - " + dateFormat.format(azi));
                        periodInfo8.setFromDate(ultimele30ZileInceput);
                        periodInfo8.setToDate(aziFinal);
                        periods2.add(periodInfo8);

                        //ultimele 12 luni
                        PeriodInfo periodInfo9 = new PeriodInfo();
                        periodInfo9.setID("ultimele12LuniListaFacturi");
                        periodInfo9.setText("Ultimele 12 luni");
                        periodInfo9.setPeriod(dateFormat.format(ultimele12LuniInceput) + " - " + dateFormat.format(azi));
                        periodInfo9.setFromDate(ultimele12LuniInceput);
                        periodInfo9.setToDate(aziFinal);
                        periods2.add(periodInfo9);

                        dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo periodInfo10 = new PeriodInfo();
                        periodInfo10.setID("altaPerioadaListaFacturi");
                        periodInfo10.setText("Alta perioada");
                        // The text shown comes from the fromDate and toDate fields, while the
                        // range stored below is from the start of the month to the end of today.
                        periodInfo10.setPeriod(dateFormat.format(fromDate) + " - " + dateFormat.format(toDate));

                        periodInfo10.setFromDate(lunaCurentaInceput);
                        periodInfo10.setToDate(aziFinal);

                        periods2.add(periodInfo10);


                        // The "invoice" tag is the only construction difference from the Scadenta
                        // adapter, which gets "invoice1".
                        ActiveFilterAdapter activeFilterAdapter = new ActiveFilterAdapter(periods2, activity, "invoice");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(activeFilterAdapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                    // The same period list as Perioada is built here into periods3, with a
                    // due-date entry added in second place.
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
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(mLayoutManager);


                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        Date azi = new Date();
                        azi.setHours(0);
                        azi.setMinutes(0);
                        azi.setSeconds(0);
                        Date aziFinal = new Date();
                        aziFinal.setHours(23);
                        aziFinal.setMinutes(59);
                        aziFinal.setSeconds(59);

                        //ieri
                        Calendar cal = Calendar.getInstance(); // locale-specific
                        cal.clear();
                        cal.setTime(azi);
                        cal.add(Calendar.DATE, -1);
                        Date ieriInceput = cal.getTime();
                        ieriInceput.setHours(0);
                        ieriInceput.setMinutes(0);
                        ieriInceput.setSeconds(0);
                        Date ieriFinal = cal.getTime();
                        ieriFinal.setHours(23);
                        ieriFinal.setMinutes(59);
                        ieriFinal.setSeconds(59);

                        //saptamana curenta - de la prima zi a saptamanii pana azi
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        Date saptamanaCurentaInceput = cal.getTime();
                        saptamanaCurentaInceput.setHours(0);
                        saptamanaCurentaInceput.setMinutes(0);
                        saptamanaCurentaInceput.setSeconds(0);

                        //saptamana trecuta - 7 zile de la prima zi a saptamanii trecute
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        cal.add(Calendar.WEEK_OF_YEAR, -1);
                        Date saptamanaTrecutaInceput = cal.getTime();
                        saptamanaTrecutaInceput.setHours(0);
                        saptamanaTrecutaInceput.setMinutes(0);
                        saptamanaTrecutaInceput.setSeconds(0);

                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        cal.add(Calendar.WEEK_OF_YEAR, -1);
                        cal.add(Calendar.DATE, 6);

                        Date saptamanaTrecutaFinal = cal.getTime();
                        saptamanaTrecutaFinal.setHours(23);
                        saptamanaTrecutaFinal.setMinutes(59);
                        saptamanaTrecutaFinal.setSeconds(59);

                        //luna curenta - de la inceputul lunii
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DATE, 1);
                        Date lunaCurentaInceput = cal.getTime();
                        lunaCurentaInceput.setHours(0);
                        lunaCurentaInceput.setMinutes(0);
                        lunaCurentaInceput.setSeconds(0);

                        //luna trecuta - de la prima pana la ultima zi a lunii
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DATE, 1);
                        cal.add(Calendar.MONTH, -1);
                        Date lunaTrecutaInceput = cal.getTime();
                        lunaTrecutaInceput.setHours(0);
                        lunaTrecutaInceput.setMinutes(0);
                        lunaTrecutaInceput.setSeconds(0);

                        cal = Calendar.getInstance();
                        cal.add(Calendar.MONTH, -1);
                        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

                        Date lunaTrecutaFinal = cal.getTime();
                        lunaTrecutaFinal.setHours(23);
                        lunaTrecutaFinal.setMinutes(59);
                        lunaTrecutaFinal.setSeconds(59);

                        //anul curent - incepe anul si se termina azi
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_YEAR, 1);
                        Date anulCurentInceput = cal.getTime();
                        anulCurentInceput.setHours(0);
                        anulCurentInceput.setMinutes(0);
                        anulCurentInceput.setSeconds(0);

                        //ultimele 30 zile
                        cal = Calendar.getInstance(); // locale-specific
                        cal.add(Calendar.MONTH, -1);
                        cal.add(Calendar.DATE, 1);

                        Date ultimele30ZileInceput = cal.getTime();
                        ultimele30ZileInceput.setHours(0);
                        ultimele30ZileInceput.setMinutes(0);
                        ultimele30ZileInceput.setSeconds(0);

                        //ultimele 12 luni
                        cal = Calendar.getInstance();
                        cal.add(Calendar.YEAR, -1);
                        Date ultimele12LuniInceput = cal.getTime();
                        ultimele12LuniInceput.setHours(0);
                        ultimele12LuniInceput.setMinutes(0);
                        ultimele12LuniInceput.setSeconds(0);

                        //sfarsitul lunii curente
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        cal.set(Calendar.HOUR_OF_DAY, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);

                        Date oricand = cal.getTime();

                        //scadenta
                        //in urmatoarele 5 zile
                        cal = Calendar.getInstance(); // locale-specific
                        // Today plus five days at 23:59:59. On the 10th this gives the 15th, and
                        // adding days carries over month ends correctly.
                        cal.add(Calendar.DATE, 5);
                        cal.set(Calendar.HOUR_OF_DAY, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);


                        periods3 = new ArrayList<>();
                        PeriodInfo periodInfo = new PeriodInfo();
                        periodInfo.setID("Oricand");
                        periodInfo.setText("Oricand");
                        periodInfo.setPeriod("Oricand");
                        periodInfo.setFromDate(lunaCurentaInceput);
                        periodInfo.setToDate(oricand);

                        periods3.add(periodInfo);

                        PeriodInfo periodInfo11 = new PeriodInfo();
                        periodInfo11.setID("inUrmatoarele5ZileListaFacturi");
                        periodInfo11.setText("In urmatoarele 5 zile");
                        // Each getTime call gives its own Date, so the displayed end and the
                        // stored end are separate objects with the same time.
                        periodInfo11.setPeriod(dateFormat.format(azi) + " - " + dateFormat.format(cal.getTime()));
                        periodInfo11.setFromDate(azi);
                        periodInfo11.setToDate(cal.getTime());

                        periods3.add(periodInfo11);
                        //azi
                        PeriodInfo periodInfo2 = new PeriodInfo();
                        periodInfo2.setID("aziListaFacturi");
                        periodInfo2.setText("Azi");
                        periodInfo2.setPeriod(dateFormat.format(azi));
                        periodInfo2.setFromDate(azi);
                        periodInfo2.setToDate(aziFinal);
                        periods3.add(periodInfo2);

                        //ieri
                        PeriodInfo periodInfo3 = new PeriodInfo();
                        periodInfo3.setID("ieriListaFacturi");
                        periodInfo3.setText("Ieri");
                        periodInfo3.setPeriod(dateFormat.format(ieriInceput));
                        periodInfo3.setFromDate(ieriInceput);
                        periodInfo3.setToDate(ieriFinal);
                        periods3.add(periodInfo3);

                        //saptamana curenta
                        PeriodInfo periodInfo4 = new PeriodInfo();
                        periodInfo4.setID("saptamanaCurentaListaFacturi");
                        periodInfo4.setText("Saptamana curenta");
                        periodInfo4.setPeriod(dateFormat.format(saptamanaCurentaInceput) + " - " + dateFormat.format(azi));
                        periodInfo4.setFromDate(saptamanaCurentaInceput);
                        periodInfo4.setToDate(aziFinal);
                        periods3.add(periodInfo4);

                        //saptamana trecuta
                        PeriodInfo periodInfo5 = new PeriodInfo();
                        periodInfo5.setID("saptamanaTrecutaListaFacturi");
                        periodInfo5.setText("Saptamana trecuta");
                        periodInfo5.setPeriod(dateFormat.format(saptamanaTrecutaInceput) + " - " + dateFormat.format(saptamanaTrecutaFinal));
                        periodInfo5.setFromDate(saptamanaTrecutaInceput);
                        periodInfo5.setToDate(saptamanaTrecutaFinal);
                        periods3.add(periodInfo5);

                        //luna curenta
                        lunaCurrenta = new PeriodInfo();
                        lunaCurrenta.setID("lunaCurentaListaFacturi");
                        lunaCurrenta.setText("Luna currenta");
                        lunaCurrenta.setPeriod(dateFormat.format(lunaCurentaInceput) + " - " + dateFormat.format(oricand));
                        lunaCurrenta.setFromDate(lunaCurentaInceput);
                        lunaCurrenta.setToDate(oricand);
                        periods3.add(lunaCurrenta);

                        //luna trecuta
                        PeriodInfo periodInfo6 = new PeriodInfo();
                        periodInfo6.setID("lunaTrecutaListaFacturi");
                        periodInfo6.setText("Luna trecuta");
                        periodInfo6.setPeriod(dateFormat.format(lunaTrecutaInceput) + " - " + dateFormat.format(lunaTrecutaFinal));
                        periodInfo6.setFromDate(lunaTrecutaInceput);
                        periodInfo6.setToDate(lunaTrecutaFinal);
                        periods3.add(periodInfo6);

                        //anul current
                        PeriodInfo periodInfo7 = new PeriodInfo();
                        periodInfo7.setID("anulCurentListaFacturi");
                        periodInfo7.setText("Anul current");
                        periodInfo7.setPeriod(dateFormat.format(anulCurentInceput) + " - " + dateFormat.format(azi));
                        periodInfo7.setFromDate(anulCurentInceput);
                        periodInfo7.setToDate(aziFinal);
                        periods3.add(periodInfo7);

                        //ultimele 30 zile
                        PeriodInfo periodInfo8 = new PeriodInfo();
                        periodInfo8.setID("ultimele30ZileListaFacturi");
                        periodInfo8.setText("Ultimele 30 zile");
                        periodInfo8.setPeriod(dateFormat.format(ultimele30ZileInceput) + " - " + dateFormat.format(azi));
                        periodInfo8.setFromDate(ultimele30ZileInceput);
                        periodInfo8.setToDate(aziFinal);
                        periods3.add(periodInfo8);

                        //ultimele 12 luni
                        PeriodInfo periodInfo9 = new PeriodInfo();
                        periodInfo9.setID("ultimele12LuniListaFacturi");
                        periodInfo9.setText("Ultimele 12 luni");
                        periodInfo9.setPeriod(dateFormat.format(ultimele12LuniInceput) + " - " + dateFormat.format(azi));
                        periodInfo9.setFromDate(ultimele12LuniInceput);
                        periodInfo9.setToDate(aziFinal);
                        periods3.add(periodInfo9);

                        dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo periodInfo10 = new PeriodInfo();
                        periodInfo10.setID("altaPerioadaListaFacturi");
                        periodInfo10.setText("Alta perioada");
                        // Unlike Perioada, the custom range uses fromDate2 and toDate2 for both
                        // the text and the stored bounds.
                        periodInfo10.setPeriod(dateFormat.format(fromDate2) + " - " + dateFormat.format(toDate2));

                        periodInfo10.setFromDate(fromDate2);
                        periodInfo10.setToDate(toDate2);
                        periods3.add(periodInfo10);



                        // The "invoice1" tag is what sets this adapter apart from the Perioada
                        // one.
                        ActiveFilterAdapter activeFilterAdapter = new ActiveFilterAdapter(periods3, activity, "invoice1");

                        lstActiveFilterList.setAdapter(activeFilterAdapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                }
            });


        }
    }



    public void SelectedSeries() {
        // The filter views are hidden first. LoadFiltreActive runs afterwards, so any visibility
        // it sets takes effect.
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        cbxDocSeries1 = selectedSeries1.getSeriesName();
        LoadFiltreActive();
        refreshInvoices();
    }



    public void SelectedStatus() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        cbxStatus1 = selectedStatus;
        LoadFiltreActive();
        refreshInvoices();
    }




    public void SelectedPeriod() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        // The custom period is matched by its display text. Any other entry applies immediately
        // without a dialog.
        if (selectedPeriodInfo3.getText().equals("Alta perioada")) {
            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");
            dialog3.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
            TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            tvFromDate.setText(sdf.format(fromDate));
            tvToDate.setText(sdf.format(toDate));


            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // One listener serves both date fields. The onClick handlers write datePicker
                    // just before showing the picker, and that value decides which bound is
                    // updated here.
                    if (datePicker.equals("fromDate")) {
                        GregorianCalendar fromTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        // The start bound is 00:00:00 of the picked day and the end bound below is
                        // 23:59:59. For example, picking 05/03 for both gives 05/03 00:00:00 to
                        // 05/03 23:59:59, so a one-day range covers the whole day.
                        fromTime.set(Calendar.HOUR, 0);
                        fromTime.set(Calendar.MINUTE, 0);
                        fromTime.set(Calendar.SECOND, 0);
                        fromDate = fromTime.getTime();
                        tvFromDate.setText(sdf.format(fromDate));
                    }
                    if (datePicker.equals("toDate")) {
                        GregorianCalendar toTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        toTime.set(Calendar.HOUR, 23);
                        toTime.set(Calendar.MINUTE, 59);
                        toTime.set(Calendar.SECOND, 59);
                        toDate = toTime.getTime();
                        tvToDate.setText(sdf.format(toDate));
                    }
                }
            };

            tvFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker = "fromDate";
                    Calendar mcurrentDate = Calendar.getInstance();
                    // The picker opens on the day currently held in fromDate. fromDate must be
                    // non-null here.
                    mcurrentDate.setTime(fromDate);
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            });
            tvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker = "toDate";
                    Calendar mcurrentDate = Calendar.getInstance();
                    mcurrentDate.setTime(toDate);
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                    PeriodInfo period = new PeriodInfo();
                    // The rebuilt entry keeps the text "Alta perioada", so picking it again
                    // reopens this dialog.
                    period.setID("altaPerioadaListaFacturi");
                    period.setText("Alta perioada");
                    period.setPeriod(sdf.format(fromDate) + " - " + sdf.format(toDate));
                    period.setFromDate(fromDate);
                    period.setToDate(toDate);
                    // Index 10 of periods2 is the custom-period slot. It is replaced rather than
                    // appended, so repeated custom picks never grow the list. periods2 must
                    // already hold at least 11 entries, or set throws IndexOutOfBoundsException.
                    periods2.set(10, period);

                    // Both selection fields point to the new custom period before the filters are
                    // redrawn and the list reloaded.
                    selectedPeriodInfo3 = period;
                    selectedPeriodInfo1 = period;
                    LoadFiltreActive();
                    refreshInvoices();
                }
            });

            dialog3.show();
        } else {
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
            refreshInvoices();
        }

    }

    public void SelectedPeriod1() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        if (selectedPeriodInfo4.getText().equals("Alta perioada")) {
            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");
            dialog3.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
            TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            tvFromDate.setText(sdf.format(fromDate));
            tvToDate.setText(sdf.format(toDate));


            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    if (datePicker.equals("fromDate")) {
                        GregorianCalendar fromTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        fromTime.set(Calendar.HOUR, 0);
                        fromTime.set(Calendar.MINUTE, 0);
                        fromTime.set(Calendar.SECOND, 0);
                        fromDate2 = fromTime.getTime();
                        tvFromDate.setText(sdf.format(fromDate2));
                    }
                    if (datePicker.equals("toDate")) {
                        GregorianCalendar toTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        toTime.set(Calendar.HOUR, 23);
                        toTime.set(Calendar.MINUTE, 59);
                        toTime.set(Calendar.SECOND, 59);
                        toDate2 = toTime.getTime();
                        tvToDate.setText(sdf.format(toDate2));
                    }
                }
            };

            tvFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker = "fromDate";
                    Calendar mcurrentDate = Calendar.getInstance();
                    mcurrentDate.setTime(fromDate2);
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            });
            tvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker = "toDate";
                    Calendar mcurrentDate = Calendar.getInstance();
                    mcurrentDate.setTime(toDate2);
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                    PeriodInfo period = new PeriodInfo();
                    period.setID("altaPerioadaListaFacturi");
                    period.setText("Alta perioada");
                    period.setPeriod(sdf.format(fromDate2) + " - " + sdf.format(toDate2));
                    period.setFromDate(fromDate2);
                    period.setToDate(toDate2);
                    // The second filter keeps its custom-period slot at index 11 of periods3, so
                    // periods3 needs at least 12 entries. This differs from the index 10 used in
                    // SelectedPeriod.
                    periods3.set(11, period);
                    // dataAdapter3 may not exist yet. Otherwise it is notified so the replaced
                    // slot shows the new range.
                    if (dataAdapter3 != null) {
                        dataAdapter3.notifyDataSetChanged();
                    }
                    selectedPeriodInfo4 = period;
                    selectedPeriodInfo2 = period;
                    LoadFiltreActive();
                    refreshInvoices();
                }
            });

            dialog3.show();
        } else {
            oricand2 = selectedPeriodInfo4.getID();
            selectedPeriodInfo2 = selectedPeriodInfo4;
            if (selectedPeriodInfo2.getID().equals("Oricand")) {
                fromDate2 = new Date();
                toDate2 = new Date();
            } else {
                fromDate2 = selectedPeriodInfo2.getFromDate();
                toDate2 = selectedPeriodInfo2.getToDate();
            }
            LoadFiltreActive();
            refreshInvoices();
        }

    }


    public void refreshInvoices1() {
        list1 = new ArrayList<>();
        ArrayList<String> statusList = new ArrayList<>();
        // The status tabs depend on invoiceType. Any value other than "OUT", "Proforma" or "Aviz"
        // leaves statusList empty, and the pager is then set up with no pages.
        if (invoiceType.equals("OUT")){
            statusList.add("Toate");
            statusList.add("Emise");
            statusList.add("Anulate");
            statusList.add("Depasite");
            statusList.add("Incasate Partial");
            statusList.add("Neincasate");
            statusList.add("Incasate");
            statusList.add("Storno");
        }else  if (invoiceType.equals("Proforma")){
            statusList.add("Toate");
            statusList.add("Emise");
            statusList.add("Facturate");
            statusList.add("Depasite");
            statusList.add("Anulate");
        }else  if (invoiceType.equals("Aviz")){
            statusList.add("Toate");
            statusList.add("Emise");
            statusList.add("Anulate");
        }
        // One pager page is inflated per status. Each page's ModelObject is added to list1 in
        // order, and the pager adapter is built only after the loop.
        for (String statusName : statusList) {
            viewinvoiceslist1 = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist1, null, false);
            viewinvoiceslist1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            ModelObject model = new ModelObject(viewinvoiceslist1, statusName);
            model.setPageTitle(statusName);
            // The "Toate" page binds to lstInvoices. Every other page reuses lstInvoices1, so
            // after the loop lstInvoices1 refers to the last status page's list.
            if (statusName.equals("Toate")) {
                lstInvoices = (ListView) viewinvoiceslist1.findViewById(R.id.lstInvoices);
            } else {
                lstInvoices1 = (ListView) viewinvoiceslist1.findViewById(R.id.lstInvoices);
            }
            // empty_view and refreshView are fields that get overwritten on each pass. After the
            // loop they refer to the last page's views.
            empty_view = (TextView) viewinvoiceslist1.findViewById(R.id.empty_view);
            refreshView = (SwipeRefreshLayout) viewinvoiceslist1.findViewById(R.id.refreshView);
            TextView tvValoare = (TextView) viewinvoiceslist1.findViewById(R.id.tvValoare);
            TextView tvTva = (TextView) viewinvoiceslist1.findViewById(R.id.tvTva);
            TextView tvTotal = (TextView) viewinvoiceslist1.findViewById(R.id.tvTotal);

            list1.add(model);
            status = statusName;
            if (statusName.equals("Toate")) {
                // This assigns the same list object, not a copy, so invoiceList44 and
                // invoicesList1 share contents.
                invoiceList44 = invoicesList1;
            }
            // Each page filters the full invoicesList1 by its own status name, so the tabs do not
            // depend on one another.
            invoicesList11 = db1.GetInvoicesListByStatus3(invoicesList1, status, invoiceType);
            if (statusName.equals("Toate")) {
                InvoicesAdapter invoicesAdapter = new InvoicesAdapter(invoicesList11, activity);
                lstInvoices.setAdapter(invoicesAdapter);
            } else {
                InvoicesAdapter invoicesAdapter = new InvoicesAdapter(invoicesList11, activity);
                lstInvoices1.setAdapter(invoicesAdapter);
            }
            // The totals are summed as float and converted with String.valueOf before formatting,
            // so they carry float precision.
            float valoare = 0, tva = 0, total = 0;
            for (Invoice2 invoice : invoicesList11) {
                // Rows whose sumRow flag is true or null are left out of the three totals. Only
                // rows where the flag is false are summed.
                if (invoice.getSumRow() != null) {
                    if (!invoice.getSumRow()) {
                        valoare += invoice.getValue();
                        tva += invoice.getTva();
                        total += invoice.getTotalValue();
                    }
                }
            }
            tvValoare.setText("Total fara TVA: " + utils.formatNumber(String.valueOf(valoare)) + " Lei");
            tvTva.setText("Total TVA: " + utils.formatNumber(String.valueOf(tva)) + " Lei");
            tvTotal.setText("Total cu TVA: " + utils.formatNumber(String.valueOf(total)) + " Lei");

            if (statusName.equals("Toate")) {
                final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                lstInvoices.setLayoutAnimation(controller);
            } else {
                final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                lstInvoices1.setLayoutAnimation(controller);
            }


            refreshView.setColorScheme(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // The refresh indicator is cleared right after refreshInvoices returns.
            refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshInvoices();
                    refreshView.setRefreshing(false);
                }
            });

            // An empty page hides the SwipeRefreshLayout too, so pull-to-refresh is not available
            // on that page. Only the empty view shows.
            if (invoicesList11.isEmpty()) {
                if (statusName.equals("Toate")) {
                    lstInvoices.setVisibility(View.GONE);
                } else {
                    lstInvoices1.setVisibility(View.GONE);
                }
                refreshView.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            } else {
                if (statusName.equals("Toate")) {
                    lstInvoices.setVisibility(View.VISIBLE);
                } else {
                    lstInvoices1.setVisibility(View.VISIBLE);
                }
                refreshView.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
            }
        }

        adapter = new CustomPagerAdapter(activity, list1);
        viewPager.setAdapter(adapter);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
        tabStrip.setViewPager(viewPager);
        // Whenever a page exists, the pager opens on the first page, which is "Toate" for every
        // known invoice type.
        viewPager.setCurrentItem(0);
    }


 /**
  * Builds and fills the invoice form. Accepted modes are "Add", "AddWithClient", "Edit", "Copy",
  * "Storneaza" and "FactureazaProforma"; any other mode skips both fill branches. invoiceType must
  * be non-null. "AddWithClient" needs selectedClient, and the other non-add modes need
  * selectedInvoice. modeChitanta must be non-null before the receipt check near the end.
  */
 public void AddEditInvoice(String mode) {
        db1 = new RealmDatabaseHandler(activity);
        // Realm must be initialised before getDefaultInstance can return an instance.
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();

        utils = new Utils_2();

        progressDialog=new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        this.mode = mode;

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        // Captures the current state of mainView so that its next layout change slides in from the
        // end edge instead of appearing at once.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        // Inflated without a parent, so the root's XML layout params are dropped; the next line
        // supplies full-size params explicitly.
        addInvoice_View = activity.getLayoutInflater().inflate(R.layout.viewaddeditinvoice, null);
        addInvoice_View.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imgCancel = (ImageView) addInvoice_View.findViewById(R.id.imgCancel);
        tvTitle = (TextView) addInvoice_View.findViewById(R.id.tvTitle);
        imgSave = (ImageView) addInvoice_View.findViewById(R.id.imgSave);
        toolbar = (Toolbar) addInvoice_View.findViewById(R.id.toolbar);

        tvClient = (TextView) addInvoice_View.findViewById(R.id.tvClient);
        tvFirm = (TextView) addInvoice_View.findViewById(R.id.tvFirm);
        tvDate = (TextView) addInvoice_View.findViewById(R.id.tvDate);
        tvSeries1 = (TextView) addInvoice_View.findViewById(R.id.tvSeriesNumber);
        btnAddInvoiceProduct = (Button) addInvoice_View.findViewById(R.id.btnAddInvoiceProduct);
        lstInvoiceProducts = (RecyclerView) addInvoice_View.findViewById(R.id.lstInvoiceProducts);
        tvTotalFaraTva = (TextView) addInvoice_View.findViewById(R.id.tvTotalFaraTva);
        tvTotalTva = (TextView) addInvoice_View.findViewById(R.id.tvTotalTva);
        tvInvoiceTotals = (TextView) addInvoice_View.findViewById(R.id.tvInvoiceTotals);

        tbxUser = (EditText) addInvoice_View.findViewById(R.id.tbxUser);
        tvDelegate = (EditText) addInvoice_View.findViewById(R.id.tvDelegate);
        tbxAviz = (EditText) addInvoice_View.findViewById(R.id.tbxAviz);
        tvTermenPlata = (TextView) addInvoice_View.findViewById(R.id.tvTermenPlata);
        tbxMentiuni = (EditText) addInvoice_View.findViewById(R.id.tbxMentiuni);
        rbtnTVAlaincasareDa = (RadioButton) addInvoice_View.findViewById(R.id.rbtnTVAlaincasareDa);
        rbtnTVAlaincasareNu = (RadioButton) addInvoice_View.findViewById(R.id.rbtnTVAlaincasareNu);
        tvDataLivrarii = (TextView) addInvoice_View.findViewById(R.id.tvDataLivrarii);
        tvDataIncasarii = (TextView) addInvoice_View.findViewById(R.id.tvDataIncasarii);
        trDataIncasarii = (TableRow) addInvoice_View.findViewById(R.id.trDataIncasarii);
        trDataLivrarii = (TableRow) addInvoice_View.findViewById(R.id.trDataLivrarii);
        trTVAlaincasare = (TableRow) addInvoice_View.findViewById(R.id.trTVAlaincasare);
        trAviz = (TableRow) addInvoice_View.findViewById(R.id.trAviz);
        cbxDocument = (Spinner) addInvoice_View.findViewById(R.id.cbxDocument);
        tvSeries2 = (TextView) addInvoice_View.findViewById(R.id.tvSeries2);
        tbxNumber = (EditText) addInvoice_View.findViewById(R.id.tbxNumber);
        tbxReceiptValue = (EditText) addInvoice_View.findViewById(R.id.tbxReceiptValue);
        tblIncaseazaAcum = (TableLayout) addInvoice_View.findViewById(R.id.tblIncaseazaAcum);
        chkIncaseazaAcum = (CheckBox) addInvoice_View.findViewById(R.id.chkIncaseazaAcum);
        card_view1 = (CardView) addInvoice_View.findViewById(R.id.card_view1);

        // The receipt table is only shown while "collect now" is ticked.
        chkIncaseazaAcum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    tblIncaseazaAcum.setVisibility(View.VISIBLE);
                } else {
                    tblIncaseazaAcum.setVisibility(View.GONE);
                }
            }
        });

        SharedPreferences settings = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
        String  theme = settings.getString("Theme", "Default");

        // Only "Default" and "Default1" recolour the screen; any other theme keeps the layout's
        // own colours.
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

        // Proformas and delivery notes have no VAT-on-collection, collection date or delivery date
        // rows.
        if (invoiceType.equals("Proforma")) {
            trTVAlaincasare.setVisibility(View.GONE);
            trDataIncasarii.setVisibility(View.GONE);
            trDataLivrarii.setVisibility(View.GONE);
        }

        if (invoiceType.equals("Aviz")) {
            trAviz.setVisibility(View.GONE);
            trTVAlaincasare.setVisibility(View.GONE);
            trDataIncasarii.setVisibility(View.GONE);
            trDataLivrarii.setVisibility(View.GONE);
        }

        // The spinner is later selected by text through getPosition, so renaming "Chitanta" here
        // changes which entry is preselected.
        ArrayList<String> categories = new ArrayList<String>();
        categories.add("Bilet la ordin");
        categories.add("Bon fiscal");
        categories.add("Cec");
        categories.add("Card online");
        categories.add("Mandat postal");
        categories.add("Chitanta");
        categories.add("Ordin de plata");
        categories.add("Extras de cont");
        categories.add("Ramburs");
        categories.add("Card");
        categories.add("Compensare");
        categories.add("Stornare");
        categories.add("Alta incasare");

        documentDataAdapter = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item,categories);
        // Drop down layout style
        documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        cbxDocument.setAdapter(documentDataAdapter);

        // Proformas and delivery notes hide the receipt card, but the add branch below makes the
        // card visible again for every type.
        if (invoiceType.equals("") || invoiceType.equals("OUT")) {
            card_view1.setVisibility(View.VISIBLE);
            chkIncaseazaAcum.setVisibility(View.VISIBLE);
        }

        if (invoiceType.equals("Proforma")) {
            card_view1.setVisibility(View.GONE);
            chkIncaseazaAcum.setVisibility(View.GONE);
        }

        if (invoiceType.equals("Aviz")) {
            card_view1.setVisibility(View.GONE);
            chkIncaseazaAcum.setVisibility(View.GONE);
        }

        //ADD NEW INVOICE

        if (this.mode.equals("Add") || this.mode.equals("AddWithClient")) {
            card_view1.setVisibility(View.VISIBLE);
            // Each new document gets a fresh guid, so nothing existing is overwritten on save.
            invoiceGuid = UUID.randomUUID().toString();

            if (invoiceType.equals("") || invoiceType.equals("OUT")) {
                tvTitle.setText("Factura noua");
                invoiceType = "OUT";
            }

            if (invoiceType.equals("Proforma")) {
                tvTitle.setText("Proforma noua");
                invoiceType = "Proforma";
            }

            if (invoiceType.equals("Aviz")) {
                tvTitle.setText("Aviz nou");
                invoiceType = "Aviz";
            }

            modeChitanta="Add";
            int spinnerPositionChitanta = documentDataAdapter.getPosition("Chitanta");
            cbxDocument.setSelection(spinnerPositionChitanta);

            // When a receipt series exists, its current number is shown and the number field is
            // locked. Without one, the field stays editable and invoiceNumber2 keeps its old
            // value.
            selectedSeries2 = db1.GetUtilizedSeries1("Chitanta");

            if (selectedSeries2 != null) {
                Series serie = selectedSeries2;
                invoiceNumber2 = serie.getSeriesCurrentNumber();
                tvSeries2.setText(serie.getSeriesName() + " " + invoiceNumber2);
                tbxNumber.setEnabled(false);
                tbxNumber.setText(invoiceNumber2+"");
            }

            productsList = new ArrayList<InvoiceProduct>();
            invoiceDate = new Date();
            termenDePlata = new Date();
            dataLivrarii = new Date();
            dataIncasarii = new Date();

            // "-" marks that no client is chosen yet; "AddWithClient" takes the client and contact
            // person from selectedClient.
            if (this.mode.equals("AddWithClient")) {
                selectedClientGuid = selectedClient.getGuid();
                selectedClientName = selectedClient.getDenumire();
                tvClient.setText(selectedClient.getDenumire());
                DelegateName = selectedClient.getPersContact();
                tvDelegate.setText(selectedClient.getPersContact());
            } else {
                selectedClientGuid = "-";
                selectedClientName = "-";
                DelegateName = "";
            }

            settings = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
            // Falls back to "-" when no user guid is stored.
            IntocmitDeUserGuid = settings.getString("UserGuid", "-");
            IntocmitDeUserName = "";

            Settings1 userSettings = db1.GetSettings1();

            if (userSettings != null) {
                if (userSettings.getIntocmitorName() != null) {
                    tbxUser.setText(userSettings.getIntocmitorName());
                    IntocmitDeUserName = userSettings.getIntocmitorName();
                }
            }

            Date date = new Date();
            // Dates appear as day-month-year with dashes, for example 05-03-2024 style.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

            tvDate.setText(formatter.format(date));
            tvTermenPlata.setText(formatter.format(date));
            tvDataLivrarii.setText(formatter.format(date));
            tvDataIncasarii.setText(formatter.format(date));

            // "OUT" and any unexpected type map to the "Factura" series.
            String seriesType = "Factura";
            if (invoiceType.equals("Aviz")) {seriesType = "Aviz";}
            if (invoiceType.equals("Proforma")) {seriesType = "Proforma";}
            if (invoiceType.equals("OUT")) {seriesType = "Factura";}

            Series serie = db1.GetUtilizedSeries1(seriesType);

            if (serie != null) {
                selectedSeries = serie;
                invoiceNumber = serie.getSeriesCurrentNumber();
                tvSeries1.setText(serie.getSeriesName() + " " + invoiceNumber);
            }

            boolean tva = false;

            if (rbtnTVAlaincasareDa.isChecked() == true) {
                tva=true;
            }

            if (rbtnTVAlaincasareNu.isChecked() == true) {
                tva=false;
            }

            // Cleared first so that a missing default firm in the settings leaves no firm from an
            // earlier session.
            selectedFirm=null;

            Settings1 settings1 = db1.GetSettings1();

            if (settings1 != null) {
                Firm valueFirm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
                if (valueFirm != null) {
                    tvFirm.setText(valueFirm.getFirmName());
                    selectedFirm = valueFirm;
                }
            }
        }

        //EDIT INVOICE

        if (this.mode.equals("Edit") || this.mode.equals("Copy") || this.mode.equals("Storneaza") || this.mode.equals("FactureazaProforma") ) {

            // Every mode in this branch reads from selectedInvoice, so it must be set before the
            // call.
            selectedClient = selectedInvoice.getClient();

            if (this.mode == "Edit") {

                if (invoiceType.equals("") || invoiceType.equals("OUT")) {
                    tvTitle.setText("Editeaza Factura");
                    invoiceType = "OUT";
                }

                if (invoiceType.equals("Proforma")) {
                    tvTitle.setText("Editeaza Proforma");
                    invoiceType = "Proforma";
                }

                if (invoiceType.equals("Aviz")) {
                    tvTitle.setText("Editeaza Avizul");
                    invoiceType = "Aviz";
                }

            }

            // Copy, storno and proforma invoicing create a new document, so they use the "new"
            // titles.
            if (this.mode.equals("Copy")  || this.mode.equals("Storneaza")  || this.mode.equals("FactureazaProforma") ) {

                if (invoiceType.equals("") || invoiceType.equals("OUT")) {
                    tvTitle.setText("Factura noua");
                    invoiceType = "OUT";
                }

                if (invoiceType.equals("Proforma")) {
                    tvTitle.setText("Proforma noua");
                    invoiceType = "Proforma";
                }

                if (invoiceType.equals("Aviz")) {
                    tvTitle.setText("Aviz nou");
                    invoiceType = "Aviz";
                }

            }

            IntocmitDeUserGuid = selectedInvoice.getIntocmitDeUserGuid();
            IntocmitDeUserName = selectedInvoice.getIntocmitDeUserName();
            tbxUser.setText(selectedInvoice.getIntocmitDeUserName());
            DelegateName = selectedInvoice.getDelegateName();

            productsList = db1.GetInvoiceProductsList(selectedInvoice.getGuid());

            selectedClientGuid = selectedInvoice.getClientGuid();
            selectedClientName = selectedInvoice.getClientName();

            //EDIT INVOICE

            if (this.mode.equals("Edit") ) {
                // Only Edit keeps the original guid, series, number and date, so saving updates
                // the same document.
                invoiceGuid = selectedInvoice.getGuid();
                selectedSeries = selectedInvoice.getSeries();
                invoiceNumber = selectedInvoice.getInvoiceNumber();
                invoiceDate = selectedInvoice.getDate();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                tvDate.setText(formatter.format(invoiceDate));
            }

            //COPY INVOICE

            if (this.mode.equals("Copy") || this.mode.equals("Storneaza") || this.mode.equals("FactureazaProforma")) {
                // A new guid and today's date make the copy a separate document; the copied
                // products below are tied to this guid.
                invoiceGuid = UUID.randomUUID().toString();
                invoiceDate = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                tvDate.setText(formatter.format(invoiceDate));

                String seriesType = "Factura";
                if (invoiceType.equals("Aviz")) {seriesType = "Aviz";}
                if (invoiceType.equals("Proforma")) {seriesType = "Proforma";}
                if (invoiceType.equals("OUT")) {seriesType = "Factura";}

                Series serie = db1.GetUtilizedSeries1(seriesType);

                if (serie != null) {
                    selectedSeries = serie;
                    invoiceNumber = serie.getSeriesCurrentNumber();
                    tvSeries1.setText("Serie " + serie.getSeriesName() + " , Nr. " + invoiceNumber);
                }

                ArrayList<InvoiceProduct> products = db1.GetInvoiceProductsList(selectedInvoice.getGuid());

                // Each product is copied under a new guid, each in its own transaction. Storno
                // negates only the quantity: a quantity of 3 becomes -3, while price, value and
                // VAT are copied as they are.
                for (InvoiceProduct product : products) {
                    realm.beginTransaction();
                    InvoiceProduct pr = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());
                    pr.setProductName(product.getProductName());
                    pr.setProductGuid(product.getProductGuid());
                    pr.setVat(product.getVat());
                    pr.setUnitateMasura(product.getUnitateMasura());
                    if (this.mode.equals("Copy")  || this.mode.equals("FactureazaProforma")) {pr.setQuantity(product.getQuantity());}
                    if (this.mode.equals("Storneaza")) {pr.setQuantity(-product.getQuantity());}
                    pr.setPrice(product.getPrice());
                    pr.setValue(product.getValue());
                    pr.setTva(product.getTva());
                    pr.setCumparatorGuid(product.getCumparatorGuid());
                    pr.setAddingModifyingDate(new Date());
                    pr.setInvoiceGuid(invoiceGuid);
                    pr.setGuid(UUID.randomUUID().toString());
                    realm.commitTransaction();
                }


                SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy");

                // The storno note appends the source document's series, number and date to its
                // original remarks.
                if (this.mode.equals("Storneaza")) {
                    tbxMentiuni.setText(selectedInvoice.getMentiuni() + " - Storno " + seriesType + " seria "
                            + selectedInvoice.getSeries().getSeriesName() + " nr. " + selectedInvoice.getInvoiceNumber() + " din data " + formatter2.format(selectedInvoice.getDate()));
                }
            }

            //EDIT/COPY INVOICE

            if (this.mode.equals("Edit") || this.mode.equals("Copy")  || this.mode.equals("FactureazaProforma")) {
                tbxMentiuni.setText(selectedInvoice.getMentiuni());
            }

            // Due, delivery and collection dates come from the source document in every mode; only
            // the document date is reset for copies.
            termenDePlata = selectedInvoice.getTermenPlata();
            dataLivrarii = selectedInvoice.getDataLivrarii();
            dataIncasarii = selectedInvoice.getDataIncasarii();

            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

            tbxAviz.setText(selectedInvoice.getAviz());
            tvTermenPlata.setText(formatter.format(selectedInvoice.getTermenPlata()));

            // A null flag leaves both radio buttons at their layout defaults.
            if (selectedInvoice.getTvaLaIncasare() != null) {
                if (selectedInvoice.getTvaLaIncasare() == true) {
                    rbtnTVAlaincasareDa.setChecked(true);
                    rbtnTVAlaincasareNu.setChecked(false);
                } else {
                    rbtnTVAlaincasareDa.setChecked(false);
                    rbtnTVAlaincasareNu.setChecked(true);
                }
            }
            tvDataLivrarii.setText(formatter.format(selectedInvoice.getDataLivrarii()));
            tvDataIncasarii.setText(formatter.format(selectedInvoice.getDataIncasarii()));
            tvClient.setText(selectedInvoice.getClientName());
            DelegateName = selectedInvoice.getDelegateName();
            tvDelegate.setText(selectedInvoice.getDelegateName());
            tvFirm.setText(selectedInvoice.getFirmName());
            FirmName = selectedInvoice.getFirmName();
            selectedFirm = selectedInvoice.getFirm();

            // With more than one receipt, new collection is disabled and only their total is
            // shown. For example, receipts of 100.5 and 49.5 give 150.0, formatted with " Lei"
            // appended. A null list, an empty list or exactly one receipt all go through
            // LoadChitantaEditInvoice. Only Edit keeps the source's guid; the new documents have none.
            ArrayList<ReceiptInvoice> invoice_Receipts = db1.GetReceiptInvoicesList(invoiceGuid);

            if (invoice_Receipts != null) {
                if (invoice_Receipts.isEmpty()) {
                    LoadChitantaEditInvoice();
                } else if (invoice_Receipts.size() > 1) {
                    float sumaIncasata = 0;
                    for (ReceiptInvoice invReceipt : invoice_Receipts) {
                        sumaIncasata += invReceipt.getValue();
                    }
                    String sumaIncasataString = utils.formatNumber(String.valueOf(sumaIncasata)) + " Lei";
                    chkIncaseazaAcum.setEnabled(false);
                    tblIncaseazaAcum.setVisibility(View.GONE);
                    chkIncaseazaAcum.setText("Exista incasari pe aceasta factura in valoare de " + sumaIncasataString);

                } else if (invoice_Receipts.size() == 1) {
                    LoadChitantaEditInvoice();
                }
            } else {LoadChitantaEditInvoice();}
        }

        // This overwrites any series text set earlier, giving one display format for every mode.
        if (selectedSeries != null) {
            tvSeries1.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber);
        } else {
            tvSeries1.setText("Selectati seria si numarul documentului!");
        }

        RefreshInvoiceProducts();

        UpdateInvoiceTotals();

        // The receipt value is prefilled only when an existing receipt is being edited.
        if (modeChitanta.equals("Edit")) {
            if (selectedReceipt != null) {
                tbxReceiptValue.setText(selectedReceipt.getValue() + "");
            }
        }

        // Called last, after every field above has been set.
        AddEditInvoice1();
    }

    /**
     * Builds the add/edit invoice form into the activity's main view and wires its listeners. The
     * mode values it handles are Add, AddWithClient, Copy, Storneaza, FactureazaProforma and Edit.
     */
    public void AddEditInvoice1() {
        db1 = new RealmDatabaseHandler(activity);

        // The old content is removed before the transition is started, and the transition before
        // addView, so the slide animates this change.
        activity.mainView.removeAllViews();

        final Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        activity.mainView.addView(addInvoice_View);

        //***************** Buttons Clicks **********************************//
        //imgCancel
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Facturi?");
                builder.setCancelable(false);
                // The button roles are swapped relative to their labels: the negative button
                // carries "DA" and performs the discard, and the positive "NU" only closes the
                // dialog.
                builder.setNegativeButton("DA",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Edit only returns to the invoice view. The add-style modes
                                // discard the products already stored under invoiceGuid, because
                                // in those modes the invoice row itself is created only on save.
                                // Any other mode value just closes the dialog.
                                if (mode.equals("Edit")) {
                                    VizFactura();
                                } else if (mode.equals("Add") || mode.equals("AddWithClient") || mode.equals("Copy") || mode.equals("Storneaza") || mode.equals("FactureazaProforma")) {
                                    db1.DeleteInvoiceProducts(invoiceGuid);
                                    ListaFacturi1();
                                }
                            }
                        });
                builder.setPositiveButton("NU",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
        });

        //Select Client
        tvClient.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The flags are set before Load so the client list
                                            // opens for selection in the current invoice mode.
                                            // SelectClient reads selectedClient afterwards.
                                            activity.clients.selectClient = true;
                                            activity.clients.invoiceAddEditMode = mode;
                                            activity.clients.Load();
                                        }
                                    }
        );

        //Select Firma
        tvFirm.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {

                                          // The same hand-off as for clients. SelectFirm reads
                                          // selectedFirm afterwards.
                                          activity.firms.selectFirm = true;
                                          activity.firms.invoiceAddEditMode = mode;
                                          activity.firms.Load();
                                      }
                                  }
        );

        //document number changed
        tbxNumber.addTextChangedListener(new TextWatcher() {

            // Only text that parses as an integer updates invoiceNumber2. Any other text shows the
            // error and leaves the previous number in place.
            public void afterTextChanged(Editable s) {

                if (utils.isInt(tbxNumber.getText().toString())) {
                    invoiceNumber2 = Integer.parseInt(tbxNumber.getText().toString());
                } else {
                    tbxNumber.setError("Numarul Documentului trebuie sa fie numar intreg!");
                    tbxNumber.requestFocus();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //cbxDocument Selected Change
        cbxDocument.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The number follows the receipt series only while a receipt is being added. A
                // "Chitanta" locks the number field to the series current number, and other
                // document types are typed freely.
                if (cbxDocument.getSelectedItem() != null) {
                    if (modeChitanta.equals("Add")) {
                        if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                            tbxNumber.setEnabled(false);
                            if (selectedSeries2 != null) {
                                invoiceNumber2 = selectedSeries2.getSeriesCurrentNumber();
                                tvSeries2.setText("Serie " + selectedSeries2.getSeriesName() + " , Nr. " + invoiceNumber2);
                            } else {
                                tvSeries2.setText("Apasa aici pentru a selecta seria si numarul Documentului!");
                            }
                            // setText fires the TextWatcher above, which parses the same value
                            // back into invoiceNumber2. With no series selected, the number shown
                            // is whatever invoiceNumber2 already held.
                            tbxNumber.setText("" + invoiceNumber2);
                        } else {
                            tvSeries2.setText("Document fara Serie, doar cu Numar.");
                            tbxNumber.setEnabled(true);
                        }


                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //tvDate
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // invoiceDate must be non-null here. The year, month and day fields are shared by
                // all the pickers in this class and are overwritten on each open.
                final Calendar c = Calendar.getInstance();
                c.setTime(invoiceDate);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        // Calendar, DatePickerDialog and GregorianCalendar all use zero-based
                        // months, so no offset is needed; March is 2 throughout. The stored date
                        // is local midnight of the chosen day.
                        invoiceDate = new GregorianCalendar(year, month, dayOfMonth).getTime();
                        tvDate.setText(fmt.format(invoiceDate));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        mDateSetListener,
                        year, month, day);

                dialog.show();
            }
        });

        //tvTermenPlata
        tvTermenPlata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1 = new Dialog(activity);
                dialog1.setContentView(R.layout.dialog_choose_term_date);
                dialog1.setTitle("Termen De Plata");
                // setLayout is applied after setContentView so the dialog spans the full width.
                dialog1.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                TextView btnCancel = dialog1.findViewById(R.id.btnCancel);

                ListView lstTermsDateFilterList;
                lstTermsDateFilterList = dialog1.findViewById(R.id.lstTermsDate);

                ArrayList<PeriodInfo> termsList;
                termsList = new ArrayList<>();

                PeriodInfo p0 = new PeriodInfo();
                p0.setText("La Data Emiterii");
                p0.setFromDate(invoiceDate);
                termsList.add(p0);

                // Each relative term is invoiceDate plus N calendar days, and Calendar.add rolls
                // over month and year ends. For example, day 25 of a 31-day month plus 7 gives day
                // 1 of the next month.
                final Calendar p1c = Calendar.getInstance();
                p1c.setTime(invoiceDate);
                p1c.add(Calendar.DATE, +7);
                Date p1Date = p1c.getTime();

                final Calendar p3c2 = Calendar.getInstance();
                p3c2.setTime(invoiceDate);
                p3c2.add(Calendar.DATE, +2);
                Date p3Date = p3c2.getTime();

                // p3 is built after p1 but added before it. The dialog lists entries in insertion
                // order: issue date, 2, 7, 15, 30, 60 and 90 days, end of this month, end of next
                // month, custom.
                PeriodInfo p3 = new PeriodInfo();
                p3.setText("peste 2 zile");
                p3.setFromDate(p3Date);
                termsList.add(p3);

                PeriodInfo p1 = new PeriodInfo();
                p1.setText("7 zile");
                p1.setFromDate(p1Date);
                termsList.add(p1);

                final Calendar p4c = Calendar.getInstance();
                p4c.setTime(invoiceDate);
                p4c.add(Calendar.DATE, +15);
                Date p4Date = p4c.getTime();

                PeriodInfo p4 = new PeriodInfo();
                p4.setText("15 zile");
                p4.setFromDate(p4Date);
                termsList.add(p4);

                final Calendar p5c = Calendar.getInstance();
                p5c.setTime(invoiceDate);
                p5c.add(Calendar.DATE, +30);
                Date p5Date = p5c.getTime();

                PeriodInfo p5 = new PeriodInfo();
                p5.setText("30 zile");
                p5.setFromDate(p5Date);
                termsList.add(p5);

                final Calendar p6c = Calendar.getInstance();
                p6c.setTime(invoiceDate);
                p6c.add(Calendar.DATE, +60);
                Date p6Date = p6c.getTime();

                PeriodInfo p6 = new PeriodInfo();
                p6.setText("60 zile");
                p6.setFromDate(p6Date);
                termsList.add(p6);

                final Calendar p7c = Calendar.getInstance();
                p7c.setTime(invoiceDate);
                p7c.add(Calendar.DATE, +90);
                Date p7Date = p7c.getTime();

                PeriodInfo p7 = new PeriodInfo();
                p7.setText("90 zile");
                p7.setFromDate(p7Date);
                termsList.add(p7);

                // Unlike the entries above, this entry and the next are based on the current date,
                // not invoiceDate, and they keep the current time of day.
                Calendar p8c = Calendar.getInstance();
                p8c.set(Calendar.DAY_OF_MONTH, p8c.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date p8Date = p8c.getTime();
                PeriodInfo p8 = new PeriodInfo();
                p8.setText("Ultima zi a lunii curente");
                p8.setFromDate(p8Date);
                termsList.add(p8);

                // The month is advanced before the day is set to that month's maximum. For
                // example, on the 30th of a 30-day month, adding a month gives the 30th of a
                // 31-day month, and setting the maximum then gives the 31st. Setting the day first
                // would stay on the 30th.
                Calendar p10c = Calendar.getInstance();
                p10c.add(Calendar.MONTH, 1);
                p10c.set(Calendar.DAY_OF_MONTH, p10c.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date p10Date = p10c.getTime();
                PeriodInfo p10 = new PeriodInfo();
                p10.setText("Ultima zi a lunii viitoare");
                p10.setFromDate(p10Date);
                termsList.add(p10);

                // This entry has no date. SelectTermDate recognises it by this exact text and
                // opens a date picker instead, so the label and that check must stay identical.
                PeriodInfo p11 = new PeriodInfo();
                p11.setText("Personalizat");
                termsList.add(p11);

                // The adapter only displays the list. SelectTermDate applies the chosen entry and
                // closes dialog1.
                TermsDatesAdapter orderListFilterAdapter = new TermsDatesAdapter(termsList, activity);
                lstTermsDateFilterList.setAdapter(orderListFilterAdapter);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });

                dialog1.show();

            }
        });

        //tvDataLivrarii
        tvDataLivrarii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // dataLivrarii must be non-null before this picker opens, because Calendar.setTime
                // dereferences it.
                c.setTime(dataLivrarii);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        dataLivrarii = new GregorianCalendar(year, month, dayOfMonth).getTime();
                        tvDataLivrarii.setText(fmt.format(dataLivrarii));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        mDateSetListener,
                        year, month, day);

                dialog.show();

            }
        });

        //tvDataIncasarii
        tvDataIncasarii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                // dataIncasarii must be non-null before this picker opens, for the same reason.
                c.setTime(dataIncasarii);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        dataIncasarii = new GregorianCalendar(year, month, dayOfMonth).getTime();
                        tvDataIncasarii.setText(fmt.format(dataIncasarii));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        mDateSetListener,
                        year, month, day);

                dialog.show();

            }
        });

        //tvSeries1
        tvSeries1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A series can be chosen only for new documents (Add, AddWithClient, Copy). In
                // Edit, Storneaza and FactureazaProforma this click does nothing.
                if (mode.equals("Add") || mode.equals("AddWithClient") || mode.equals("Copy")) {
                    dialog6 = new Dialog(activity);
                    dialog6.setTitle("Selectare Serie Document");
                    dialog6.setContentView(R.layout.dialog_add_series);
                    dialog6.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                    TextView btnCancelSeries = dialog6.findViewById(R.id.btnCancelSeries);
                    Button btnAddDocSeries = dialog6.findViewById(R.id.btnAddDocSeries);
                    lstSeries = dialog6.findViewById(R.id.lstSeries);

                    LinearLayoutManager rs = new LinearLayoutManager(activity);
                    lstSeries.setLayoutManager(rs);
                    lstSeries.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    lstSeries.setItemAnimator(new DefaultItemAnimator());

                    // The series document type is "Aviz" for Aviz, "Proforma" for Proforma, and
                    // "Factura" for everything else, including "OUT".
                    seriesList = new ArrayList<>();
                    String series = "Factura";
                    if (invoiceType.equals("Aviz")) {
                        series = "Aviz";
                    }
                    if (invoiceType.equals("Proforma")) {
                        series = "Proforma";
                    }

                    if (invoiceType.equals("OUT")) {
                        series = "Factura";
                    }

                    seriesList = db1.getDocumentSeries2(series);
                    SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "invoice");
                    lstSeries.setHasFixedSize(true);
                    lstSeries.setAdapter(adapter);

                    btnCancelSeries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog6.dismiss();
                        }
                    });

                    btnAddDocSeries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog = new Dialog(activity);
                            dialog.setTitle("Adaugare Serie Document");
                            dialog.setContentView(R.layout.dialogadddocseries1);
                            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                            final TextView btnSaveDocSeries = dialog.findViewById(R.id.btnSaveDocSeries);
                            TextView btnCancelDocSeries = dialog.findViewById(R.id.btnCancelDocSeries);

                            final EditText tbxSeriesName = dialog.findViewById(R.id.tbxSeriesName);
                            final EditText tbxSeriesfirstNumber = dialog.findViewById(R.id.tbxSeriesfirstNumber);
                            tbxSeriesfirstNumber.setText("1");

                            btnSaveDocSeries.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tbxSeriesName.getText().toString().isEmpty()) {
                                        AlertDialog alert = new AlertDialog.Builder(activity)
                                                .setMessage("Introduceti denumirea seriei!")
                                                .setTitle("Informatie.")
                                                .setCancelable(false)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    } else {

                                        int seriesNumberStart = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                        String seriesDocumentType = "Factura";

                                        if (invoiceType.equals("Aviz")) {
                                            seriesDocumentType = "Aviz";
                                        }

                                        if (invoiceType.equals("Proforma")) {
                                            seriesDocumentType = "Proforma";
                                        }

                                        if (invoiceType.equals("OUT")) {
                                            seriesDocumentType = "Factura";
                                        }

                                        String serieGuid = UUID.randomUUID().toString();
                                        // A new series starts with its current number equal to the
                                        // first number. With the default of 1, the next document
                                        // in it is numbered 1.
                                        db1.AddSeries(seriesDocumentType, tbxSeriesName.getText().toString(), seriesNumberStart, seriesNumberStart, false, serieGuid);

                                        Toast.makeText(activity, "Serie adaugata cu sucess!", Toast.LENGTH_LONG).show();

                                        seriesList = new ArrayList<>();
                                        String series = "Factura";

                                        if (invoiceType.equals("Aviz")) {
                                            series = "Aviz";
                                        }

                                        if (invoiceType.equals("Proforma")) {
                                            series = "Proforma";
                                        }

                                        if (invoiceType.equals("OUT")) {
                                            series = "Factura";
                                        }


                                        // The list is reloaded and given a new adapter so the new
                                        // series appears. Only the add-series dialog closes, and
                                        // dialog6 stays open so the series can be picked.
                                        seriesList = db1.getDocumentSeries2(series);
                                        SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "invoice");
                                        lstSeries.setHasFixedSize(true);
                                        lstSeries.setAdapter(adapter);

                                        dialog.dismiss();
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
        });

        //tvSeries2
        tvSeries2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Receipt series exist only for "Chitanta". For other document types this click
                // does nothing.
                if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                    dialog6 = new Dialog(activity);
                    dialog6.setTitle("Selectare Serie Document");
                    dialog6.setContentView(R.layout.dialog_add_series);
                    dialog6.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                    TextView btnCancelSeries = dialog6.findViewById(R.id.btnCancelSeries);
                    Button btnAddDocSeries = dialog6.findViewById(R.id.btnAddDocSeries);
                    lstSeries = dialog6.findViewById(R.id.lstSeries);

                    LinearLayoutManager rs = new LinearLayoutManager(activity);
                    lstSeries.setLayoutManager(rs);
                    lstSeries.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    lstSeries.setItemAnimator(new DefaultItemAnimator());

                    ArrayList<Series> seriesList = new ArrayList<>();

                    String series = "Chitanta";
                    seriesList = db1.getDocumentSeries2(series);
                    SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "FacturaPlusChitanta");
                    lstSeries.setHasFixedSize(true);
                    lstSeries.setAdapter(adapter);

                    btnCancelSeries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog6.dismiss();
                        }
                    });

                    btnAddDocSeries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog = new Dialog(activity);
                            dialog.setTitle("Adaugare Serie Document");
                            dialog.setContentView(R.layout.dialogadddocseries1);
                            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                            final TextView btnSaveDocSeries = dialog.findViewById(R.id.btnSaveDocSeries);
                            TextView btnCancelDocSeries = dialog.findViewById(R.id.btnCancelDocSeries);

                            final EditText tbxSeriesName = dialog.findViewById(R.id.tbxSeriesName);
                            final EditText tbxSeriesfirstNumber = dialog.findViewById(R.id.tbxSeriesfirstNumber);
                            tbxSeriesfirstNumber.setText("1");

                            btnSaveDocSeries.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tbxSeriesName.getText().toString().isEmpty()) {
                                        AlertDialog alert = new AlertDialog.Builder(activity)
                                                .setMessage("Introduceti denumirea seriei!")
                                                .setTitle("Informatie.")
                                                .setCancelable(false)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    } else {

                                        int seriesNumberStart = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                        final String cumparatorGuid = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");

                                        String serieGuid = UUID.randomUUID().toString();
                                        // Receipt series are always stored under the "Chitanta"
                                        // document type, whatever the invoice type.
                                        db1.AddSeries("Chitanta", tbxSeriesName.getText().toString(), seriesNumberStart, seriesNumberStart, false, serieGuid);


                                        dialog.dismiss();

                                        Toast.makeText(activity, "Serie adaugata cu success!", Toast.LENGTH_LONG).show();

                                        ArrayList<Series> seriesList = new ArrayList<>();

                                        String series = "Chitanta";
                                        seriesList = db1.getDocumentSeries2(series);
                                        SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "FacturaPlusChitanta");
                                        lstSeries.setHasFixedSize(true);
                                        lstSeries.setAdapter(adapter);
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
        });

        //btnAddInvoiceProduct
        btnAddInvoiceProduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clears the last product selection so the product form opens empty rather than
                // prefilled with the previous item.
                selectedProduct = null;
                selectedStock = null;
                selectInvoiceProductItem = false;
                AddInvoiceProduct("Add");
            }
        });

        //imgSave
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The series is checked before the client, so one tap reports only the first
                // missing item.
                if (selectedSeries == null) {
                    tvSeries1.setText("Selectati Seria!");
                    tvSeries1.setTextColor(Color.RED);
                    // Scrolls the form so the highlighted field is in view.
                    tvSeries1.getParent().requestChildFocus(tvSeries1, tvSeries1);
                    AlertDialog alerta;
                    alerta = new AlertDialog.Builder(activity)

                            .setMessage("Selectati Seria!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else if (selectedClientGuid == "-") {
                    tvClient.setText("Selectati Clientul!");
                    tvClient.setTextColor(Color.RED);
                    tvClient.getParent().requestChildFocus(tvClient, tvClient);
                    AlertDialog alerta;
                    alerta = new AlertDialog.Builder(activity)

                            .setMessage("Selectati Clientul!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    saveInvoice = true;

                    if (mode.equals("Add") || mode.equals("AddWithClient") || mode.equals("Copy") || mode.equals("Storneaza") || mode.equals("FactureazaProforma")) {

                        String invoiceGuidForChitanta = invoiceGuid;
                        String tipFactura = "Factura";
                        if (invoiceType.equals("OUT")) {
                            tipFactura = "Factura";
                        }
                        if (invoiceType.equals("Proforma")) {
                            tipFactura = "Proforma";
                        }
                        if (invoiceType.equals("Aviz")) {
                            tipFactura = "Aviz";
                        }

                        if (mode.equals("Storneaza")) {
                            // A reversal writes two actions: one on the original invoice's history
                            // (its guid) and one on the new document (invoiceGuid). Both quote the
                            // series current number, which is not yet incremented, so both show
                            // the number the new document will carry.
                            db1.AddAction("Invoice", "Emitere Factura storno " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber() + " prin stornarea facturii " + selectedInvoice.getSeries().getSeriesName() + " "
                                    + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());

                            db1.AddAction("Invoice", "Emis " + tipFactura + " " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber() + " prin stornarea facturii " + selectedInvoice.getSeries().getSeriesName() + " "
                                    + selectedInvoice.getInvoiceNumber(), invoiceGuidForChitanta);
                        } else if (mode.equals("FactureazaProforma")) {

                            // Invoicing a proforma likewise logs to both documents: the new one
                            // via invoiceGuid, and the source proforma via
                            // selectedInvoice.getGuid().
                            db1.AddAction("Invoice", "Emitere " + tipFactura + " " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber() + " pe baza proformei " + selectedInvoice.getSeries().getSeriesName() + " "
                                    + selectedInvoice.getInvoiceNumber(), invoiceGuidForChitanta);

                            db1.AddAction("Invoice", "Emitere factura " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber() + " pe baza proformei " + selectedInvoice.getSeries().getSeriesName() + " "
                                    + selectedInvoice.getInvoiceNumber() + ".", selectedInvoice.getGuid());
                        } else {
                            db1.AddAction("Invoice", "Emis " + tipFactura + " " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber(), invoiceGuidForChitanta);
                        }

                        //Signature Image
                        final String path1 = activity.getFilesDir() + "/Factura/reports";
                        // The signature image is re-encoded as base64 PNG into the signature
                        // field. If the file is missing, decodeFile returns null, the next call
                        // throws, and signature keeps its previous value.
                        File file = new File(path1 + "/resources/images/signatureImage.jpg");
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                            bitmap.setHasAlpha(true);
                            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                            byte[] byteArray = outStream.toByteArray();
                            signature = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // CumparatorGuid comes from the "LoginStore" preferences and falls back to
                        // "-" when absent.
                        final String cumparatorGuid = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");

                        Date dataAdaugareModificare = new Date();
                        // If neither radio button is checked, VAT-on-collection stays false.
                        Boolean lbTvaLaIncasare = false;
                        if (rbtnTVAlaincasareDa.isChecked()) {
                            lbTvaLaIncasare = true;
                        }
                        if (rbtnTVAlaincasareNu.isChecked()) {
                            lbTvaLaIncasare = false;
                        }
                        // The status is computed before beginTransaction, so the helper runs
                        // outside the write transaction opened below. Realm does not allow a
                        // transaction to be started inside another one. A new document gets the status
                        // of no document: selectedInvoice still holds the one viewed before or the source.
                        String lsStatus = db1.ChangeInvoiceStatus(null);

                        final String userNameGuid = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");

                        // Every setter on a managed Realm object must run between beginTransaction
                        // and commitTransaction. Realm throws IllegalStateException for writes
                        // outside one.
                        realm.beginTransaction();

                        // The Realm primary key is a fresh random UUID. The invoice's identity for
                        // the rest of the app is the guid field set from invoiceGuid below, which
                        // is the key products, images, client and firm copies are stored under.
                        Invoice invoice = realm.createObject(Invoice.class, UUID.randomUUID().toString());

                        if (selectedFirm != null) {
                            invoice.setFirm(selectedFirm);
                            invoice.setFirmGuid(selectedFirm.getGuid());
                            invoice.setFirmName(selectedFirm.getFirmName());
                        }

                        if (selectedClient != null) {
                            invoice.setClient(selectedClient);
                        }
                        invoice.setClientGuid(selectedClientGuid);
                        invoice.setClientName(selectedClientName);

                        invoice.setInvoiceType(invoiceType);
                        invoice.setDate(invoiceDate);

                        if (selectedSeries != null) {
                            invoice.setSeries(selectedSeries);
                        }
                        invoice.setIntocmitDeUserGuid(IntocmitDeUserGuid);
                        invoice.setIntocmitDeUserName(tbxUser.getText().toString());

                        invoice.setAviz(tbxAviz.getText().toString());

                        invoice.setDelegateName(tvDelegate.getText().toString());
                        invoice.setTermenPlata(termenDePlata);
                        invoice.setMentiuni(tbxMentiuni.getText().toString());
                        invoice.setTvaLaIncasare(lbTvaLaIncasare);
                        invoice.setDataLivrarii(dataLivrarii);
                        invoice.setDataIncasarii(dataIncasarii);
                        invoice.setValue(totalValue);
                        invoice.setTva(totalTva);
                        invoice.setTotalValue((float) totalPriceAndTva);
                        invoice.setInvoiceNumber(invoiceNumber);
                        invoice.setStatus(lsStatus);
                        invoice.setSignature("");
                        invoice.setAddingModifyingDate(dataAdaugareModificare);
                        invoice.setCumparatorGuid(cumparatorGuid);
                        // This must stay invoiceGuid. Products added while the form was open are
                        // already stored under it, and the cancel path deletes by this same value.
                        invoice.setGuid(invoiceGuid);

                        realm.commitTransaction();

                        // The series number is consumed only after the invoice is committed, so
                        // cancelling the form never uses up a number. For example, a series at
                        // current number 42 gives the action text "... 42" above and is then
                        // advanced to 43.
                        db1.IncrementSeriesCurrentNumber(selectedSeries);

                        // These copies are keyed by invoiceGuid and run after the commit, outside
                        // the write transaction.
                        db1.AddInvoiceImages(invoiceGuid);
                        db1.AddInvoiceClient(invoiceGuid, selectedClient);
                        db1.AddInvoiceFirm(invoiceGuid, selectedFirm);

                        Snackbar.make(activity.findViewById(R.id.mainView), "Document adaugat cu sucess!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();

                        // From here on selectedInvoice is the new document. In Storneaza and
                        // FactureazaProforma it held the source document until now, so the actions
                        // quoting the source series and number must stay above this line.
                        selectedInvoice = invoice;

                        //Emitere Chitanta Incasare a Facturii
                        if (chkIncaseazaAcum.isChecked() && invoiceType.equals("OUT")) {

                            // A payment receipt is issued together with the invoice only for OUT
                            // invoices when "collect now" is checked.
                            String myReceiptType = (String) cbxDocument.getSelectedItem();
                            final String receiptGuid = UUID.randomUUID().toString();

                            // Only a "Chitanta" receipt has a series, and its number is consumed
                            // here. invoiceNumber2 was read from the series when the document type
                            // was selected. For example, a series at 7 gives a receipt numbered 7
                            // and leaves the series at 8.
                            if (myReceiptType.equals("Chitanta")) {
                                if (selectedSeries2 != null) {
                                    db1.IncrementSeriesCurrentNumber(selectedSeries2);
                                }
                            }

                            // Receipt types other than "Chitanta" are unnumbered by series.
                            // Clearing selectedSeries2 keeps a previously picked series from being
                            // attached to the receipt below.
                            if (!myReceiptType.equals("Chitanta")) {
                                selectedSeries2 = null;
                            }

                            String actionText = "Emis " + myReceiptType + " " + invoiceNumber2;

                            if (myReceiptType.equals("Chitanta")) {
                                actionText = "Emis " + myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2;
                            }

                            db1.AddAction("Receipt", actionText, receiptGuid);

                            final String cumparatorGuid1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");
                            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                            realm.beginTransaction();
                            // This link row ties the receipt (through receiptGuid) to the invoice
                            // (through its guid). The Edit path finds the receipt to delete
                            // through this link. tbxReceiptValue must parse as a float here.
                            ReceiptInvoice receiptInvoice = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
                            receiptInvoice.setInvoiceText("Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " din " + formatter.format(selectedInvoice.getDate()));
                            receiptInvoice.setInvoiceTotalValue(selectedInvoice.getTotalValue());
                            receiptInvoice.setSoldInvoice(0);
                            receiptInvoice.setReceiptGuid(receiptGuid);
                            receiptInvoice.setInvoiceGuid(selectedInvoice.getGuid());
                            receiptInvoice.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receiptInvoice.setCumparatorGuid(cumparatorGuid1);
                            receiptInvoice.setAddingModifyingDate(new Date());
                            receiptInvoice.setGuid(UUID.randomUUID().toString());
                            realm.commitTransaction();

                            String invoicesNumberList = receiptInvoice.getInvoiceText() + ", ";

                            String invoices = "";
                            if (selectedInvoice != null) {
                                invoices = " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + ", ";
                                String invoiceAction = "Incasare de " + utils.formatNumber(String.valueOf(receiptInvoice.getValue())) + " Lei a Facturii " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " prin " + myReceiptType + " " + invoiceNumber2;
                                if (myReceiptType.equals("Chitanta")) {
                                    invoiceAction = "Incasare de " + utils.formatNumber(String.valueOf(receiptInvoice.getValue())) + " Lei a Facturii " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " prin " + myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2;
                                }
                                db1.AddAction("Invoice", invoiceAction, selectedInvoice.getGuid());
                            }

                            String receiptAction = myReceiptType + " " + invoiceNumber2 + " este repartizata Facturii " + invoices;
                            if (myReceiptType.equals("Chitanta")) {
                                receiptAction = myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2 + " este repartizata Facturii " + invoices;
                            }
                            db1.AddAction("Receipt", receiptAction, receiptGuid);

                            final String cumparatorGuid2 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");
                            realm.beginTransaction();
                            Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());

                            if (selectedFirm != null) {
                                receipt.setFirm(selectedFirm);
                                receipt.setFirmGuid(selectedFirm.getGuid());
                            }
                            if (selectedClient != null) {
                                receipt.setClient(selectedClient);
                            }
                            receipt.setIncasarePlata("Incasare");
                            receipt.setClientName(selectedClient.getDenumire());
                            receipt.setClientGuid(selectedClient.getGuid());
                            receipt.setTipDocument(myReceiptType);
                            receipt.setDocumentNumber(invoiceNumber2);

                            if (selectedSeries2 != null) {
                                receipt.setSeries(selectedSeries2);
                            }
                            // The receipt carries the invoice date, not the moment it was saved.
                            receipt.setDate(invoiceDate);
                            receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receipt.setReprezentand("Incasare Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber());
                            receipt.setStatus("Emisa");
                            receipt.setAddingModifyingDate(new Date());
                            receipt.setCumparatorGuid(cumparatorGuid2);
                            // The receipt's guid equals the receiptGuid stored on the link row and
                            // on both Receipt actions, so all three refer to the same document.
                            receipt.setGuid(receiptGuid);
                            realm.commitTransaction();

                            db1.AddInvoiceImages(receiptGuid);
                            db1.AddInvoiceClient(receiptGuid, selectedClient);
                            db1.AddInvoiceFirm(receiptGuid, selectedFirm);
                        }

                        VizFactura();

                    }

                    // An edit updates the managed selectedInvoice in place. It does not touch the
                    // series counter, guid, signature, images or CumparatorGuid.
                    if (mode.equals("Edit")) {

                        Boolean lbTvaLaIncasare = false;
                        if (rbtnTVAlaincasareDa.isChecked()) {
                            lbTvaLaIncasare = true;
                        }
                        if (rbtnTVAlaincasareNu.isChecked()) {
                            lbTvaLaIncasare = false;
                        }

                        String lsStatus = db1.ChangeInvoiceStatus(selectedInvoice);

                        realm.beginTransaction();

                        if (selectedFirm != null) {
                            selectedInvoice.setFirm(selectedFirm);
                            selectedInvoice.setFirmGuid(selectedFirm.getGuid());
                            selectedInvoice.setFirmName(selectedFirm.getFirmName());
                        }

                        if (selectedClient != null) {
                            selectedInvoice.setClient(selectedClient);
                        }
                        selectedInvoice.setClientGuid(selectedClientGuid);
                        selectedInvoice.setClientName(selectedClientName);

                        selectedInvoice.setInvoiceType(invoiceType);

                        selectedInvoice.setDate(invoiceDate);

                        if (selectedSeries != null) {
                            selectedInvoice.setSeries(selectedSeries);
                        }
                        selectedInvoice.setIntocmitDeUserGuid(IntocmitDeUserGuid);
                        selectedInvoice.setIntocmitDeUserName(tbxUser.getText().toString());

                        selectedInvoice.setAviz(tbxAviz.getText().toString());
                        selectedInvoice.setDelegateName(tvDelegate.getText().toString());
                        selectedInvoice.setTermenPlata(termenDePlata);
                        selectedInvoice.setMentiuni(tbxMentiuni.getText().toString());
                        selectedInvoice.setTvaLaIncasare(lbTvaLaIncasare);
                        selectedInvoice.setDataLivrarii(dataLivrarii);
                        selectedInvoice.setDataIncasarii(dataIncasarii);
                        selectedInvoice.setValue(totalValue);
                        selectedInvoice.setTva(totalTva);
                        selectedInvoice.setTotalValue((float) totalPriceAndTva);
                        selectedInvoice.setInvoiceNumber(invoiceNumber);
                        selectedInvoice.setStatus(lsStatus);
                        selectedInvoice.setAddingModifyingDate(new Date());

                        realm.commitTransaction();

                        db1.AddInvoiceClient(selectedInvoice.getGuid(), selectedClient);
                        db1.AddInvoiceFirm(selectedInvoice.getGuid(), selectedFirm);

                        String tipFactura = "Factura";
                        if (invoiceType.equals("OUT")) {
                            tipFactura = "Factura";
                        }
                        if (invoiceType.equals("Proforma")) {
                            tipFactura = "Proforma";
                        }
                        if (invoiceType.equals("Aviz")) {
                            tipFactura = "Aviz";
                        }
                        // This text quotes the invoice's own stored series and number, which an
                        // edit does not renumber.
                        db1.AddAction("Invoice", "Modificare " + tipFactura + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());

                        //Sterge Chitanta de Incasare a Facturii
                        if (!chkIncaseazaAcum.isChecked() && invoiceType.equals("OUT")) {
                            // Unchecking "collect now" on an OUT invoice removes only the first
                            // receipt linked to it. Nothing happens when there is no link or no
                            // receipt behind it.
                            ReceiptInvoice ri = db1.GetFirstReceiptInvoiceByInvoiceGuid(selectedInvoice.getGuid());
                            if (ri != null) {
                                Receipt r = db1.GetReceiptByGuid(ri.getReceiptGuid());
                                if (r != null) {
                                    db1.DeleteReceipt(r);
                                }
                            }
                        }

                        //Emitere Chitanta Incasare a Facturii
                        else if (chkIncaseazaAcum.isChecked() && invoiceType.equals("OUT")) {
                            // r here is the ReceiptInvoice field of this class, not the local
                            // Receipt declared in the branch above, which is out of scope. A new
                            // receipt is issued only when selectedReceipt or that field is null,
                            // so an invoice that already has a receipt does not get a second one
                            // on each edit.
                            if (selectedReceipt == null || r == null) {

                                String myReceiptType = (String) cbxDocument.getSelectedItem();
                                final String receiptGuid = UUID.randomUUID().toString();

                                if (myReceiptType.equals("Chitanta")) {
                                    if (selectedSeries2 != null) {
                                        db1.IncrementSeriesCurrentNumber(selectedSeries2);
                                    }
                                }

                                if (!myReceiptType.equals("Chitanta")) {
                                    selectedSeries2 = null;
                                }

                                String actionText = "Emis " + myReceiptType + " " + invoiceNumber2;

                                if (myReceiptType.equals("Chitanta")) {
                                    actionText = "Emis " + myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2;
                                }

                                db1.AddAction("Receipt", actionText, receiptGuid);

                                final String cumparatorGuid = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");
                                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                                realm.beginTransaction();
                                ReceiptInvoice receiptInvoice = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
                                receiptInvoice.setInvoiceText("Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " din " + formatter.format(selectedInvoice.getDate()));
                                receiptInvoice.setInvoiceTotalValue(selectedInvoice.getTotalValue());
                                receiptInvoice.setSoldInvoice(0);
                                receiptInvoice.setReceiptGuid(receiptGuid);
                                receiptInvoice.setInvoiceGuid(selectedInvoice.getGuid());
                                receiptInvoice.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                                receiptInvoice.setCumparatorGuid(cumparatorGuid);
                                receiptInvoice.setAddingModifyingDate(new Date());
                                receiptInvoice.setGuid(UUID.randomUUID().toString());
                                realm.commitTransaction();

                                String invoicesNumberList = receiptInvoice.getInvoiceText() + ", ";

                                String invoices = "";
                                if (selectedInvoice != null) {
                                    invoices = " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + ", ";
                                    String invoiceAction = "Incasare de " + utils.formatNumber(String.valueOf(receiptInvoice.getValue())) + " Lei a Facturii " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " prin " + myReceiptType + " " + invoiceNumber2;
                                    if (myReceiptType.equals("Chitanta")) {
                                        invoiceAction = "Incasare de " + utils.formatNumber(String.valueOf(receiptInvoice.getValue())) + " Lei a Facturii " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " prin " + myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2;
                                    }
                                    db1.AddAction("Invoice", invoiceAction, selectedInvoice.getGuid());
                                }

                                String receiptAction = myReceiptType + " " + invoiceNumber2 + " este repartizata Facturii " + invoices;
                                if (myReceiptType.equals("Chitanta")) {
                                    receiptAction = myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2 + " este repartizata Facturii " + invoices;
                                }
                                db1.AddAction("Receipt", receiptAction, receiptGuid);

                                final String cumparatorGuid1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");
                                realm.beginTransaction();
                                Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());

                                if (selectedFirm != null) {
                                    receipt.setFirm(selectedFirm);
                                    receipt.setFirmGuid(selectedFirm.getGuid());
                                }
                                if (selectedClient != null) {
                                    receipt.setClient(selectedClient);
                                }
                                receipt.setIncasarePlata("Incasare");
                                receipt.setClientName(selectedClient.getDenumire());
                                receipt.setClientGuid(selectedClient.getGuid());
                                receipt.setTipDocument(myReceiptType);
                                receipt.setDocumentNumber(invoiceNumber2);

                                if (selectedSeries2 != null) {
                                    receipt.setSeries(selectedSeries2);
                                }
                                receipt.setDate(invoiceDate);
                                receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                                receipt.setReprezentand("Incasare Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber());
                                receipt.setStatus("Emisa");
                                receipt.setAddingModifyingDate(new Date());
                                receipt.setCumparatorGuid(cumparatorGuid1);
                                receipt.setGuid(receiptGuid);
                                realm.commitTransaction();

                                db1.AddInvoiceImages(receiptGuid);
                                db1.AddInvoiceClient(receiptGuid, selectedClient);
                                db1.AddInvoiceFirm(receiptGuid, selectedFirm);

                            }
                        }


                        VizFactura();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Factura modificata cu success!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                }


            }

        });

    }


    /**
     * Applies the payment term chosen in the terms dialog. Nothing happens while selectedTermDate
     * is null. "Personalizat" opens a picker seeded from termenDePlata, which must therefore be
     * non-null, because Calendar.setTime dereferences its argument.
     */
    public void SelectTermDate() {
        if (selectedTermDate != null) {
            if (selectedTermDate.getText().equals("Personalizat")) {
                dialog1.dismiss();
                final Calendar c = Calendar.getInstance();
                c.setTime(termenDePlata);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        termenDePlata = new GregorianCalendar(year, month, dayOfMonth).getTime();
                        tvTermenPlata.setText(fmt.format(termenDePlata));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        mDateSetListener,
                        year, month, day);

                dialog.show();
            } else {
                dialog1.dismiss();
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                termenDePlata = selectedTermDate.getFromDate();
                // The label combines the term text and its date, for example "7 zile - 17/01".
                tvTermenPlata.setText(selectedTermDate.getText() + " - " + formatter.format(termenDePlata));
            }
        }
    }


    /**
     * A null selection is ignored, so the previous firm label stays.
     */
    public void SelectFirm() {
        if (selectedFirm != null) {
            tvFirm.setText(selectedFirm.getFirmName());
        }
    }


    /**
     * Besides the client fields, this overwrites the delegate field with the client's contact
     * person, replacing anything typed there. A null selection is ignored.
     */
    public void SelectClient() {
        if (selectedClient != null) {
            tvClient.setText(selectedClient.getDenumire());
            selectedClientGuid = selectedClient.getGuid();
            selectedClientName = selectedClient.getDenumire();
            DelegateName = selectedClient.getPersContact();
            tvDelegate.setText(selectedClient.getPersContact());
        }
    }



    /**
     * Rebuilds the list from the database on every call rather than patching the old adapter, so
     * it shows whatever the last save wrote.
     */
    public void RefreshInvoiceProducts()
    {
        productsList = db1.GetInvoiceProductsList(invoiceGuid);
        final InvoiceProductsAdapter adapter = new InvoiceProductsAdapter(productsList, activity);
        lstInvoiceProducts.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        lstInvoiceProducts.setLayoutManager(layoutManager);
        lstInvoiceProducts.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        lstInvoiceProducts.setItemAnimator(new DefaultItemAnimator());
        lstInvoiceProducts.setAdapter(adapter);
    }


    /**
     * mode is "Add" or "Edit"; any other value skips both setup branches, leaving the form with
     * its layout defaults.
     */
    public void AddInvoiceProduct(String mode)
    {
        mode2 = mode;

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // The inflated view is kept in a field so the product picker can leave and SelectProduct
        // can show the same form again with its entries intact.
        addInvoiceProduct_View = activity.getLayoutInflater().inflate(R.layout.view_add_invoice_product, null);
        addInvoiceProduct_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addInvoiceProduct_View);

        // These must be bound before AddInvoiceProduct1 runs, because that method attaches the
        // listeners to them.
        tbxProductName = addInvoiceProduct_View.findViewById(R.id.tbxProductName);
        btnCancelOrderProduct = addInvoiceProduct_View.findViewById(R.id.imgCancel);
        tvTitle = addInvoiceProduct_View.findViewById(R.id.tvTitle);
        btnSaveOrderProduct = addInvoiceProduct_View.findViewById(R.id.imgSave);
        toolbar = addInvoiceProduct_View.findViewById(R.id.toolbar);
        lblProductName = addInvoiceProduct_View.findViewById(R.id.lblProductName);
        tbxQuantity = addInvoiceProduct_View.findViewById(R.id.tbxQuantity);
        tbxUnitateMasura = addInvoiceProduct_View.findViewById(R.id.tbxUnitateMasura);
        tbxPrice = addInvoiceProduct_View.findViewById(R.id.tbxPrice);
        cbxVat = addInvoiceProduct_View.findViewById(R.id.cbxVat);
        tvValTva = addInvoiceProduct_View.findViewById(R.id.tvValTva);
        tvValLinie = addInvoiceProduct_View.findViewById(R.id.tvValLinie);


        // Only "Default" and "Default1" recolour the form; any other theme value keeps the
        // layout's own colours.
        SharedPreferences sharedPref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sharedPref.getString("Theme", "Default");
        if (theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoiceProduct_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoiceProduct_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }


        if (mode2.equals("Add"))
        {
            tvTitle.setText("Adaugare Produs");

            // This guid is made when the form opens, not at save, so picking a product and
            // returning keeps the same value.
            invoiceProductGuid = UUID.randomUUID().toString();
            // "-" means no product has been chosen; the save handler refuses to write while it is
            // still "-".
            ProductGuid = "-";
            ProductName = "Selectati produsul!";

            tbxQuantity.setText("1");
            tbxPrice.setText("0.00");
            quantity = "1";
            price = "0.00";

            lblProductName.setText(ProductName);
            tbxUnitateMasura.setText("buc");

            ArrayList<CoteTva> dataList = new ArrayList<>();
            dataList = db1.GetCoteTvaList1();
            CoteTvaArrayAdapter CoteTvaAdapter = new CoteTvaArrayAdapter(activity, R.id.tvCol1, dataList);
            cbxVat.setAdapter(CoteTvaAdapter);

            // The default VAT rate is looked up by its label text, not by guid.
            int index = utils.getCoteTva2Index(cbxVat, "19 %");
            cbxVat.setSelection(index);
            selectedVat = (CoteTva) cbxVat.getSelectedItem();
            CalcValLinie();
        }

        if (mode2.equals("Edit"))
        {
            tvTitle.setText("Editare Produs");
            invoiceProductGuid = selectedInvoiceProduct.getGuid();
            ProductGuid = selectedInvoiceProduct.getProductGuid();
            ProductName = selectedInvoiceProduct.getProductName();

            tbxProductName.setText(selectedInvoiceProduct.getProductName());
            // selectedVat comes from the stored line here, so CalcValLinie below can run before
            // the spinner has its adapter.
            selectedVat = selectedInvoiceProduct.getVat();
            tbxQuantity.setText("" + selectedInvoiceProduct.getQuantity());
            tbxUnitateMasura.setText("" + selectedInvoiceProduct.getUnitateMasura());
            tbxPrice.setText("" + selectedInvoiceProduct.getPrice());
            quantity = "" + selectedInvoiceProduct.getQuantity();
            price = "" + selectedInvoiceProduct.getPrice();
            lblProductName.setText(selectedInvoiceProduct.getProductName());

            CalcValLinie();

            ArrayList<CoteTva> dataList = new ArrayList<>();
            dataList = db1.GetCoteTvaList1();
            CoteTvaArrayAdapter CoteTvaAdapter = new CoteTvaArrayAdapter(activity, R.id.tvCol1, dataList);
            cbxVat.setAdapter(CoteTvaAdapter);

            // In edit mode the spinner is positioned by the stored rate's guid.
            cbxVat.setSelection(utils.getCoteTva3Index(cbxVat, selectedVat.getGuid()));

        }
        // Shows the form and attaches its listeners. This must run last so the listeners see the
        // values set above.
        AddInvoiceProduct1();
    }


    /**
     * Return point from the product picker. A null product means nothing was chosen, and the form
     * is shown again unchanged.
     */
    public void SelectProduct(Product selectedProduct1)
    {
        // Runs first so the form is back on screen before its fields are overwritten. The quantity
        // typed before leaving is kept.
        AddInvoiceProduct1();
        if (selectedProduct1 != null)
        {
            ProductGuid = selectedProduct1.getGuid();
            ProductName = selectedProduct1.getDenumire();

            tbxProductName.setText(selectedProduct1.getDenumire());

            lblProductName.setText(selectedProduct1.getDenumire());
            tbxPrice.setText("" + selectedProduct1.getPrice());
            price = "" + selectedProduct1.getPrice();
            quantity = tbxQuantity.getText().toString();
            tbxUnitateMasura.setText(selectedProduct1.getUnitateDeMasura());

            // The VAT rate only moves if the product has one; otherwise the earlier choice stays.
            if (selectedProduct1.getCotaTvaGuid() != null)
            {
                cbxVat.setSelection(utils.getCoteTva3Index(cbxVat, selectedProduct1.getCotaTvaGuid()));
                selectedVat = (CoteTva) cbxVat.getSelectedItem();
            }

            CalcValLinie();
        }
    }


    public void AddInvoiceProduct1()
    {
        // Clears whatever screen is showing (the picker, or the form itself on first open) so only
        // one copy of the form is attached.
        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        activity.mainView.addView(addInvoiceProduct_View);

        selectInvoiceProductItem = false;
        selectProduct = false;
        lblProductName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes both modes to the picker so it can come back to this form in the same
                // add/edit state.
                activity.products.selectNirProduct = false;
                activity.products.selectProduct = true;
                activity.products.invoiceAddEditMode = mode;
                activity.products.invoiceProductAddEditMode = mode2;
                activity.products.Load();
            }
        });

        cbxVat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1, int position, long id)
            {
                // The spinner also fires this when it first lays out, so the line value is
                // recalculated for the initial rate.
                if (cbxVat.getSelectedItem() != null)
                {
                    selectedVat = (CoteTva) cbxVat.getSelectedItem();
                    CalcValLinie();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });

        tbxQuantity.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A quantity that is not a whole number counts as 0 for the line value until it is
                // corrected.
                if (utils.isInt(tbxQuantity.getText().toString()) == true)
                {
                    quantity = tbxQuantity.getText().toString();

                    CalcValLinie();
                }
                else
                {
                    quantity = "0";
                    tbxQuantity.setError("Cantitatea trebuie sa fie numar intreg!");
                    tbxQuantity.requestFocus();

                    CalcValLinie();
                }
            }
        });


        tbxPrice.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // An invalid price likewise counts as 0 for the running calculation.
                if (utils.isFloat(tbxPrice.getText().toString()) == true)
                {
                    price = tbxPrice.getText().toString();

                    CalcValLinie();
                }
                else
                {
                    price = "0";
                    tbxPrice.setError("Pretul trebuie sa fie numar intreg cu x zecimale!");
                    tbxPrice.requestFocus();

                    CalcValLinie();
                }
            }
        });

        // Leaves without writing anything to the database.
        btnCancelOrderProduct.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectItem = true;
                AddEditInvoice1();
            }
        });

        selectInvoiceProductItem = false;
        btnSaveOrderProduct.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Checks run in this order: quantity, price, product, VAT. The first failure stops
                // the save.
                if (!Utils_2.isNumeric(tbxQuantity.getText().toString()))
                {
                    tbxQuantity.setError("Cantitatea trebuie sa fie numerica!");
                    tbxQuantity.requestFocus();
                    return;
                }
                else if (!utils.isFloat(tbxPrice.getText().toString()))
                {
                    tbxPrice.setError("Pretul trebuie sa fie numar cu x zecimale!");
                    tbxPrice.requestFocus();
                    return;
                }
                else if ("-".equals(ProductGuid))
                {
                    lblProductName.setText("Selectati un Produs!");
                    lblProductName.getParent().requestChildFocus(lblProductName, lblProductName);
                    lblProductName.setTextColor(Color.RED);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setMessage("Selectati un Produs!");
                    alertDialogBuilder.setTitle("Eroare!");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                    {
                        // This return only leaves the dialog callback. The save handler has
                        // already ended without writing.
                        public void onClick(DialogInterface arg0, int arg1)
                        {
                            arg0.dismiss();
                            return;
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                else if (cbxVat.getSelectedItem() == null)
                {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setMessage("Selectati cota TVA !");
                    alertDialogBuilder.setTitle("Eroare!");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface arg0, int arg1)
                        {
                            arg0.dismiss();
                            return;
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                else
                {
                    // The value written is the spinner's current item. The stored VAT is only
                    // replaced when selectedVat is non-null.
                    CoteTva coteTva = (CoteTva) cbxVat.getSelectedItem();

                    if (mode2.equals("Add"))
                    {
                        // With no stored buyer, "-" is written as the buyer guid.
                        SharedPreferences sharedPref2 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                        String cumparatorGuid = sharedPref2.getString("CumparatorGuid", "-");
                        // Realm only allows createObject and setters on managed objects inside an
                        // open write transaction.
                        realm.beginTransaction();
                        selectedInvoiceProduct = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());
                        selectedInvoiceProduct.setProductName(tbxProductName.getText().toString());
                        selectedInvoiceProduct.setProductGuid(ProductGuid);
                        if (selectedVat != null) selectedInvoiceProduct.setVat(coteTva);
                        selectedInvoiceProduct.setUnitateMasura(tbxUnitateMasura.getText().toString());
                        selectedInvoiceProduct.setQuantity(Integer.parseInt(tbxQuantity.getText().toString()));
                        // Price, value and VAT are written from the price1, value and tva fields,
                        // not re-read from the text boxes. They must hold the figures for the
                        // current inputs.
                        selectedInvoiceProduct.setPrice(price1);
                        selectedInvoiceProduct.setValue(value);
                        selectedInvoiceProduct.setTva(tva);
                        selectedInvoiceProduct.setCumparatorGuid(cumparatorGuid);
                        selectedInvoiceProduct.setAddingModifyingDate(new Date());
                        selectedInvoiceProduct.setInvoiceGuid(invoiceGuid);
                        selectedInvoiceProduct.setGuid(invoiceProductGuid);
                        realm.commitTransaction();
                        selectItem = true;
                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs adaugat cu succes!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                    }
                    // Edits the existing managed object in place and leaves its buyer guid
                    // unchanged.
                    if (mode2.equals("Edit"))
                    {
                        realm.beginTransaction();
                        selectedInvoiceProduct.setProductName(tbxProductName.getText().toString());
                        selectedInvoiceProduct.setProductGuid(ProductGuid);
                        if (selectedVat != null) selectedInvoiceProduct.setVat(coteTva);
                        selectedInvoiceProduct.setUnitateMasura(tbxUnitateMasura.getText().toString());
                        selectedInvoiceProduct.setQuantity(Integer.parseInt(tbxQuantity.getText().toString()));

                        selectedInvoiceProduct.setPrice(price1);
                        selectedInvoiceProduct.setValue(value);
                        selectedInvoiceProduct.setTva(tva);
                        selectedInvoiceProduct.setAddingModifyingDate(new Date());
                        selectedInvoiceProduct.setInvoiceGuid(invoiceGuid);
                        selectedInvoiceProduct.setGuid(invoiceProductGuid);
                        realm.commitTransaction();
                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs modificat cu succes!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                    }
                    // Returns to the invoice screen, then recalculates the totals and refreshes
                    // the list so both include the line just saved.
                    AddEditInvoice1();
                    UpdateInvoiceTotals();
                    RefreshInvoiceProducts();
                    tvInvoiceTotals.setText(displayedTotalPriceAndTva1 + " Lei");
                }
            }
        });
    }


    /**
     * Replaces everything in activity.mainView with the read-only view of selectedInvoiceProduct
     * and wires its back, edit and delete actions.
     */
    public void VizInvoiceProduct()
    {
        activity.mainView.removeAllViews();

        // The transition starts after the old views are cleared, so only the newly added view is
        // animated, sliding in from the end edge.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        vizInvoiceProduct_View = activity.getLayoutInflater().inflate(R.layout.dialog_viz_invoiceproduct, null);
        vizInvoiceProduct_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(vizInvoiceProduct_View);

        tvTitle = vizInvoiceProduct_View.findViewById(R.id.tvTitle);
        ImageView imgEdit = vizInvoiceProduct_View.findViewById(R.id.imgEdit);
        ImageView imgDelete = vizInvoiceProduct_View.findViewById(R.id.imgDelete);
        ImageView imgBack = vizInvoiceProduct_View.findViewById(R.id.imgBack);

        toolbar = vizInvoiceProduct_View.findViewById(R.id.toolbar);

        SharedPreferences loginPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = loginPreferences.getString("Theme", "Default");
        // Only the "Default" and "Default1" themes recolor the toolbar and title. Any other stored
        // value keeps the colors from the layout.
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#1c92d8"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Vizualizare Produs/Serviciu");

        tvProduct = vizInvoiceProduct_View.findViewById(R.id.tvProduct);
        tvUnitMeasure = vizInvoiceProduct_View.findViewById(R.id.tvUnitMeasure);
        tvVat = vizInvoiceProduct_View.findViewById(R.id.tvVat);
        tvDiscount = vizInvoiceProduct_View.findViewById(R.id.tvDiscount);
        tvQuantity = vizInvoiceProduct_View.findViewById(R.id.tvQuantity);
        tvPret = vizInvoiceProduct_View.findViewById(R.id.tvPret);

        tvVatValue = vizInvoiceProduct_View.findViewById(R.id.tvVatValue);
        tvTotalValue = vizInvoiceProduct_View.findViewById(R.id.tvTotalValue);
        tvPretWithDiscount = vizInvoiceProduct_View.findViewById(R.id.tvPretWithDiscount);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectInvoiceProductItem = false;

                AddEditInvoice1();
            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // commit() writes synchronously, so the quantity is stored before
                // AddInvoiceProduct("Edit") runs below.
                if(selectedInvoiceProduct != null)
                {
                    SharedPreferences loginPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                    loginPreferences.edit().putString("invoiceProductQuantity", String.valueOf(selectedInvoiceProduct.getQuantity())).commit();

                }

                // The stock and product selections are cleared before the edit form opens.
                selectedStock = null;
                selectedProduct = null;
                selectItem = false;

                selectInvoiceProductItem = false;

                AddInvoiceProduct("Edit");
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view3) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Produsul '" + selectedInvoiceProduct.getProductName() + "' de pe factura ?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);

                // The confirming "DA" choice is on the negative button and "NU" on the positive
                // one.
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Without a connection nothing is removed and only an error dialog is
                        // shown.
                        if (!utils.isOnline(activity)){

                            new AlertDialog.Builder(activity)
                                    .setMessage("Internet oprit! Nu se poate sterge produsul/serviciul de pe Document!")
                                    .setTitle("Eroare!")
                                    .setCancelable(false)
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();

                                        }
                                    })
                                    .show();

                        }
                        else {

                            productsList.remove(selectedInvoiceProduct);

                            UpdateInvoiceTotals();

                            tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");

                            RefreshInvoiceProducts();

                            selectItem = true;

                            AddEditInvoice1();

                            Snackbar.make(activity.findViewById(R.id.mainView), "Produsul / Serviciul a fost sters cu succes!", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();

                        }

                    }
                });

                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                });

                AlertDialog dialog = builder.create();
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.show();


            }
        });


    }


    /**
     * Deletes the selected line through db1 after confirmation. Totals are recomputed afterwards,
     * and UpdateInvoiceTotals reloads the lines from db1, so the delete must come first.
     */
    public void DeleteInvoiceProduct()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Esti sigur ca vrei sa stergi Produsul '" + selectedInvoiceProduct.getProductName() + "' de pe factura ?");
        builder.setTitle("Stergere!");
        builder.setCancelable(false);

        builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                db1.DeleteInvoiceProduct(selectedInvoiceProduct);

                UpdateInvoiceTotals();

                tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva1) + " Lei");

                RefreshInvoiceProducts();

                selectItem = true;

                Snackbar.make(activity.findViewById(R.id.mainView), "Produsul a fost sters cu succes!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

            }
        });

        builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();

    }


    /**
     * Computes a line's value and VAT from the price and quantity strings. Both must be non-null.
     * If either is empty, both numbers stay 0, and a non-numeric string makes parseFloat throw.
     */
    public void CalcValLinie() {

        price1 = 0;
        value = 0;
        tva = 0;
        discount = 0;
        quantity1 = 0;

        if (!"".equals(price) && !"".equals(quantity)) {
            price1 = Float.parseFloat(price);
            quantity1 = Float.parseFloat(quantity);
        }

        // The discount is a percentage. For example, 10 on a price of 50 gives 45.
        priceWithDiscount = price1 - (((float) discount/100) * (float) price1);

        value = price1 * quantity1;

        // A null VAT rate counts as 0%. For example, a value of 200 at a rate of 19 gives a VAT of
        // 38.
        tva = ((float) value * (selectedVat != null ? selectedVat.getCotaTva() : 0) / 100);

        tvValTva.setText(" " + utils.formatNumber(String.valueOf(value)) + " Lei");
        tvValLinie.setText(" " + utils.formatNumber(String.valueOf(tva)) + " Lei");

    }


    /**
     * Rebuilds the invoice totals from the lines stored in db1 and writes them to whichever
     * receipt and total fields are on screen.
     */
    public void UpdateInvoiceTotals()
    {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);

        totalPriceAndTva = 0;
        totalValue = 0;
        totalTva = 0;

        // productsList is replaced by the stored lines. A null result leaves all totals at 0.
        productsList = db1.GetInvoiceProductsList(invoiceGuid);
        if(productsList != null)
        {
            for(InvoiceProduct product1 : productsList)
            {
                float price = product1.getPrice();

                float displayedPrice = Float.parseFloat(utils.formatNumber(String.valueOf(price)));

                float value = (float) (price * product1.getQuantity());

                float displayedValue = Float.parseFloat(utils.formatNumber(String.valueOf(value)));

                float totalTva1 = (product1.getVat() != null ? product1.getVat().getCotaTva() : 0);

                float tvaValue = (float) (value * (float) totalTva1 / 100);

                float displayedTva = Float.parseFloat(utils.formatNumber(String.valueOf(tvaValue)));

                // Unrounded figures are summed, and rounding happens only when formatting. The
                // totals can therefore differ by a cent from the sum of the per-line amounts
                // shown.
                totalValue += value;
                totalTva += tvaValue;

            }
        }
        // For example, a value of 100 plus VAT of 19 gives 119.
        totalPriceAndTva = totalValue + totalTva;

        displayedTotalValue1 = utils.formatNumber(String.valueOf(totalValue));
        displayedTotalTva1 = utils.formatNumber(String.valueOf(totalTva));
        displayedTotalPriceAndTva1 = utils.formatNumber(String.valueOf(totalPriceAndTva));

        // The receipt field is only updated while it exists. When it does, modeChitanta must be
        // non-null, because equals is called on it.
        if(tbxReceiptValue != null) {

            if (modeChitanta.equals("Add")) {

                // In Add mode the receipt covers just this invoice, written as an unformatted
                // float such as "119.0".
                tbxReceiptValue.setText("" + totalPriceAndTva);
            }
            else if (modeChitanta.equals("Edit")) {

                RealmDatabaseHandler db = new RealmDatabaseHandler(activity);
                ArrayList<ReceiptInvoice> invoicesList = db.GetReceiptInvoicesList1(selectedReceipt.getGuid());

                float sameReceiptValue1 = 0;

                // sum of the other invoices on the same receipt
                for(ReceiptInvoice receiptInvoice : invoicesList)
                {
                    if(!Objects.equals(receiptInvoice.getInvoiceGuid(), selectedInvoice.getGuid()))
                        sameReceiptValue1 += receiptInvoice.getValue();
                }

                float sameReceiptValue = sameReceiptValue1 + totalPriceAndTva;

                tbxReceiptValue.setText(""+ sameReceiptValue);

            }

        }

        // The labels are set only when all three views exist.
        if(tvInvoiceTotals != null && tvTotalTva != null && tvTotalFaraTva != null)
        {
            tvInvoiceTotals.setText(displayedTotalPriceAndTva1 + " Lei");
            tvTotalTva.setText(displayedTotalTva1 + " Lei");
            tvTotalFaraTva.setText(displayedTotalValue1 + " Lei");

        }
    }


    /**
     * Shows the loading dots, starts generating the report, and hides the dots after a fixed 4 s.
     * Hiding them does not wait for any completion signal.
     */
    public void LoadPdf()
    {
        tvLoading1.setVisibility(View.VISIBLE);

        GenerateInvoice();

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                file = new File(activity.getFilesDir() + "/Factura/report.pdf");

                file.exists();

                tvLoading1.setVisibility(View.GONE);

            }
        }, 4000);
    }


    /**
     * Chooses the report template and generator for selectedInvoice, then opens the result 3 s
     * later.
     */
    public void VizFactura()
    {
        db1 = new RealmDatabaseHandler(activity);
        // Realm.init must run before getDefaultInstance.
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();

        SharedPreferences loginPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        // A model other than "Model1" or "Model2" leaves jrxmlFileName at whatever it held before.
        String invoiceModel = loginPreferences.getString("ModelFactura", "Model1");

        activity.loadingDialog.show();

        // Only the receipt link returned by GetFirstReceiptInvoiceByInvoiceGuid is examined.
        ReceiptInvoice receiptInvoice1 = db1.GetFirstReceiptInvoiceByInvoiceGuid(selectedInvoice.getGuid());
        if (receiptInvoice1 == null) {

            if (invoiceModel.equals("Model1")) {
                jrxmlFileName = "StyledTextReport.jrxml";
            }
            if (invoiceModel.equals("Model2")) {
                jrxmlFileName = "StyledTextReport2.jrxml";
            }

            GenerateInvoice();

        } else {

            Receipt receipt = db1.GetReceiptByGuid(receiptInvoice1.getReceiptGuid());
            if (receipt != null) {

                if (receipt.getTipDocument().equals("Chitanta")) {

                    // A "Chitanta" receipt whose value exactly equals the invoice total selects
                    // StyledTextReport1 or StyledTextReport3 and GenerateInvoice1. Every other
                    // case uses StyledTextReport or StyledTextReport2 with GenerateInvoice. The
                    // float comparison is exact, so any difference at all counts as not equal.
                    if (receiptInvoice1.getValue() == selectedInvoice.getTotalValue()) {

                        if (invoiceModel.equals("Model1")) {
                            jrxmlFileName = "StyledTextReport1.jrxml";
                        }
                        if (invoiceModel.equals("Model2")) {
                            jrxmlFileName = "StyledTextReport3.jrxml";
                        }

                        GenerateInvoice1();

                    } else {

                        if (invoiceModel.equals("Model1")) {
                            jrxmlFileName = "StyledTextReport.jrxml";
                        }
                        if (invoiceModel.equals("Model2")) {
                            jrxmlFileName = "StyledTextReport2.jrxml";
                        }

                        GenerateInvoice();

                    }

                } else {

                    if (invoiceModel.equals("Model1")) {
                        jrxmlFileName = "StyledTextReport.jrxml";
                    }
                    if (invoiceModel.equals("Model2")) {
                        jrxmlFileName = "StyledTextReport2.jrxml";
                    }

                    GenerateInvoice();
                }

            } else {

                if (invoiceModel.equals("Model1")) {
                    jrxmlFileName = "StyledTextReport.jrxml";
                }
                if (invoiceModel.equals("Model2")) {
                    jrxmlFileName = "StyledTextReport2.jrxml";
                }

                GenerateInvoice();
            }

        }

        // VizFactura1 runs after a fixed 3 s, not when generation finishes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                VizFactura1();
            }
        }, 3000);

    }


    /**
     * Builds the invoice detail screen for selectedInvoice in activity.mainView: due-date banner,
     * sent marker, toolbar menu, status badge and the PDF preview. selectedInvoice and invoiceType
     * must be set before the call, since both are read here without a null check, and the caller
     * is expected to have shown activity.loadingDialog, which is dismissed near the end.
     */
    public void VizFactura1() {

        // Read before mainView is cleared, so the list's first visible row is kept in position
        // while the detail screen replaces the list.
        if (lstInvoices != null) {
            position = lstInvoices.getFirstVisiblePosition();
        }
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        activity.mainView.removeAllViews();

        // beginDelayedTransition has to run after the old views are removed and before the new
        // view is added. In that order only the added detail view slides in from the end edge.
        Slide slide2 = new Slide();
        slide2.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide2);

        LayoutInflater inflater = activity.getLayoutInflater();
        viewviwinvoice = inflater.inflate(R.layout.viewviwinvoice, null);
        activity.mainView.addView(viewviwinvoice);

        tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView) viewviwinvoice.findViewById(R.id.imgBack);

        ImageView imgPrint = (ImageView) viewviwinvoice.findViewById(R.id.imgPrint);
        ImageView imgEdit = (ImageView) viewviwinvoice.findViewById(R.id.imgEdit);
        ImageView imgMenu = (ImageView) viewviwinvoice.findViewById(R.id.imgMenu);
        fab = (FloatingActionButton) viewviwinvoice.findViewById(R.id.fab);
        tvStatus = (TextView) viewviwinvoice.findViewById(R.id.tvStatus);
        tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);
        toolbar = (Toolbar) viewviwinvoice.findViewById(R.id.toolbar);

        tvLoading1 = (LoadingDots) viewviwinvoice.findViewById(R.id.tvLoading);
        pdfViewer = (PDFView) viewviwinvoice.findViewById(R.id.pdfViewer);
        pdfViewer1 = (PdfViewerView) viewviwinvoice.findViewById(R.id.pdfViewer1);
        ImageView imgSent = (ImageView) viewviwinvoice.findViewById(R.id.imgSent);
        TextView tvSpace = (TextView) viewviwinvoice.findViewById(R.id.tvSpace);
        LinearLayout linearScadenta = (LinearLayout) viewviwinvoice.findViewById(R.id.linearScadenta);
        TextView tvDataScadenta = (TextView) viewviwinvoice.findViewById(R.id.tvDataScadenta);
        TextView tvSendEmail = (TextView) viewviwinvoice.findViewById(R.id.tvSendEmail);
        if (selectedInvoice != null) {
            // The due-date banner is never shown for a document whose status is "Incasata".
            if (!selectedInvoice.getStatus().equals("Incasata")) {
                // diff counts calendar days, so the ±6.5 bounds admit -6 through 6. Example: due
                // 6 days from today shows the banner; due 7 days from today keeps it hidden; due 6
                // days ago shows it.
                double diff = utils.calendarDaysBetween(new Date(), selectedInvoice.getTermenPlata());
                if (diff < 6.5 && diff > -6.5) {
                    linearScadenta.setVisibility(View.VISIBLE);
                    // The banner text is built from the stored copy of the invoice. If no stored
                    // invoice has this guid, the banner shows only the bare word "Scadenta".
                    Invoice f = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                    if (f != null) {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        String scadenta = "";
                        if (f.getStatus().equals("Anulata")) {
                            if (f.getInvoiceType().equals("OUT")) {
                                scadenta = "Document anulat";
                            }
                        }
                        // The due-date branches below run only when "Document anulat" was not set.
                        // Example: due date 3 days ago gives "Scadenta de 3 zile (dd/MM/yyyy)",
                        // with the due date filled in.
                        Date currentDate = new Date();
                        if (scadenta.isEmpty() && currentDate.after(f.getTermenPlata())) {
                            long diffInDays = utils.calendarDaysBetween(f.getTermenPlata(), currentDate);
                            scadenta = "Scadenta de " + diffInDays + " zile" + " (" + format.format(f.getTermenPlata()) + ")";
                        }
                        if (scadenta.isEmpty() && f.getTermenPlata().after(currentDate)) {
                            long diffInDays = utils.calendarDaysBetween(currentDate, f.getTermenPlata());
                            scadenta = "Scadenta in " + diffInDays + " zile" + " (" + format.format(f.getTermenPlata()) + ")";
                        }
                        tvDataScadenta.setText(scadenta);
                    } else {
                        tvDataScadenta.setText("Scadenta");
                    }
                    tvSendEmail.setPaintFlags(tvSendEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }
        tvSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendEmailDataScadenta();
            }
        });

        // The sent marker is shown when at least one logged action for this invoice contains "pe
        // Email". With no logged actions it stays hidden.
        List<Action> l = db1.GetActionsList("Invoice",selectedInvoice.getGuid());
        boolean mailSent = false;
        for (Action s : l){
         if (s.getAction().contains("pe Email")){
            mailSent = true;
         }
        }
        if (mailSent){
            imgSent.setVisibility(View.VISIBLE);
        }else{
            imgSent.setVisibility(View.GONE);
        }

        // This local settings shadows the field of the same name. Only the "Default" and
        // "Default1" themes recolour the toolbar, title and fab, and both use the same colours.
        // Any other theme keeps the layout's own colours.
        SharedPreferences settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = settings.getString("Theme", "Default");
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

        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
            fab.setImageResource(R.drawable.ic_menu_mail1);
        }

        // invoiceGuid is taken from the object the caller passed in. selectedInvoice is then
        // re-read by that guid, so everything below works on the stored state rather than on the
        // caller's copy.
        invoiceGuid = selectedInvoice.getGuid();
        currentView = "VizualizareFactura";


        selectedInvoice = db1.GetInvoiceByGuid(invoiceGuid);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If this screen was opened from the client balance view, back returns there and
                // clears the flag. Otherwise it returns to the invoice list.
                if (activity.clients.soldClientViewInvoiceReceipt) {
                    activity.clients.LoadSoldClient();
                    activity.clients.soldClientViewInvoiceReceipt = false;
                } else {
                    ListaFacturi1();
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendEmail();
            }
        });
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection state left in this object before the editor opens in "Edit"
                // mode. The copy, storno and proforma-to-invoice actions below clear the same
                // fields before their own modes.
                selectedUser = null;
                selectedFirm = null;
                selectedClient = null;
                selectedUser = null;
                selectedSeries = null;
                productsList = null;
                invoiceDate = null;
                selectItem = false;
                AddEditInvoice("Edit");
            }
        });
        imgPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String documentTitle = "";
                    // Printing uses the already rendered report.pdf. If it is missing, the user is
                    // told to reload the document, and nothing is regenerated here.
                    String path = activity.getFilesDir() + "/Factura/report.pdf";

                    File file = new File(path);
                    if (file.exists()) {
                        // The file name passed to the print adapter is built from type, series and
                        // number. Any type other than "Aviz" or "Proforma" prints as "Factura".
                        // getInvoiceNumber is concatenated as a float, so series "A" number 12 of
                        // a proforma gives "Proforma_A_12.0.pdf".
                        String title = "Factura";
                        if (invoiceType.equals("Aviz")) {
                            title = "Aviz";
                        }
                        if (invoiceType.equals("Proforma")) {
                            title = "Proforma";
                        }
                        if (invoiceType.equals("OUT")) {
                            title = "Factura";
                        }
                        if (selectedInvoice.getSeries() != null) {
                            documentTitle = title + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf";
                        } else {
                            documentTitle = title + "_" + selectedInvoice.getInvoiceNumber() + ".pdf";
                        }
                        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                        MyCustomPrintDocumentAdapter printDocumentAdapter = new MyCustomPrintDocumentAdapter(file, documentTitle);
                        printManager.print("Document", printDocumentAdapter, null);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setMessage("Reincarcati documentul pdf! Fisierul pdf nu exista!")
                                .setTitle("Eroare!")
                                .setCancelable(true)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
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

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.main, popup.getMenu());
                // Only proformas get the change-title and convert-to-invoice entries, and only
                // "OUT" documents get the record-payment entry. The remaining entries are shown or
                // hidden the same way for every type.
                if (invoiceType.equals("Proforma")) {
                    MenuItem item = popup.getMenu().findItem(R.id.action_titlu_proforma);
                    item.setVisible(true);
                    MenuItem item1 = popup.getMenu().findItem(R.id.action_factureaza_proforma);
                    item1.setVisible(true);
                }
                MenuItem item = popup.getMenu().findItem(R.id.action_send);
                item.setVisible(false);
                MenuItem item2 = popup.getMenu().findItem(R.id.action_storneaza);
                item2.setVisible(true);
                MenuItem item1 = popup.getMenu().findItem(R.id.action_copy);
                item1.setVisible(true);
                MenuItem item7 = popup.getMenu().findItem(R.id.action_fiter);
                item7.setVisible(false);
                MenuItem item3 = popup.getMenu().findItem(R.id.action_edit);
                item3.setVisible(false);
                MenuItem item4 = popup.getMenu().findItem(R.id.action_delete);
                item4.setVisible(true);
                MenuItem item5 = popup.getMenu().findItem(R.id.action_exportpdf);
                item5.setVisible(false);
                MenuItem item6 = popup.getMenu().findItem(R.id.action_cancel);
                item6.setVisible(false);
                MenuItem item11 = popup.getMenu().findItem(R.id.action_save);
                item11.setVisible(false);
                MenuItem item12 = popup.getMenu().findItem(R.id.action_print);
                item12.setVisible(false);


                MenuItem item8 = popup.getMenu().findItem(R.id.action_anuleaza);
                item8.setVisible(true);
                // The same menu entry cancels or restores, and its label follows the current
                // status.
                if (selectedInvoice.getStatus().equals("Anulata")) {
                    item8.setTitle("Restaureaza");
                }
                if (!selectedInvoice.getStatus().equals("Anulata")) {
                    item8.setTitle("Anuleaza");
                }
                MenuItem item9 = popup.getMenu().findItem(R.id.action_share);
                item9.setVisible(true);

                MenuItem item10 = popup.getMenu().findItem(R.id.action_client_signature);
                item10.setVisible(true);

                MenuItem item13 = popup.getMenu().findItem(R.id.action_reincarca);
                item13.setVisible(true);

                MenuItem item14 = popup.getMenu().findItem(R.id.action_exportexcel);
                item14.setVisible(false);

                MenuItem item15 = popup.getMenu().findItem(R.id.action_vezi_client);
                item15.setVisible(true);

                MenuItem item16 = popup.getMenu().findItem(R.id.action_deschide_pdf);
                item16.setVisible(true);

                MenuItem item17 = popup.getMenu().findItem(R.id.action_personalizeaza);
                item17.setVisible(true);

                if (invoiceType.equals("OUT")) {
                    MenuItem item18 = popup.getMenu().findItem(R.id.action_incaseaza);
                    item18.setVisible(true);
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.action_personalizeaza) {
                            PersonalizeazaFactura();
                        }
                        if (id == R.id.action_copy) {
                            selectedUser = null;
                            selectedFirm = null;
                            selectedClient = null;
                            selectedUser = null;
                            selectedSeries = null;
                            productsList = null;
                            invoiceDate = null;
                            selectItem = false;
                            AddEditInvoice("Copy");
                        }
                        if (id == R.id.action_factureaza_proforma) {
                            selectedUser = null;
                            selectedFirm = null;
                            selectedClient = null;
                            selectedUser = null;
                            selectedSeries = null;
                            productsList = null;
                            invoiceDate = null;
                            selectItem = false;
                            // invoiceType is switched to "OUT" before the editor opens, so the
                            // document created from the proforma is an invoice. This field stays
                            // "OUT" for this object afterwards.
                            invoiceType = "OUT";
                            AddEditInvoice("FactureazaProforma");
                        }
                        if (id == R.id.action_storneaza) {
                            selectedUser = null;
                            selectedFirm = null;
                            selectedClient = null;
                            selectedUser = null;
                            selectedSeries = null;
                            productsList = null;
                            invoiceDate = null;
                            selectItem = false;
                            AddEditInvoice("Storneaza");
                        }
                        if (id == R.id.action_deschide_pdf) {
                            // file is assigned by the PDF preview block at the end of this method
                            // whether or not report.pdf exists, so it is non-null whenever that
                            // block has run.
                            if (file != null) {
                                try {
                                    String title = "Factura";
                                    if (selectedInvoice.getInvoiceType().equals("OUT")) {
                                    }
                                    if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                                        title = "Proforma";
                                    }
                                    if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                                        title = "Aviz";
                                    }
                                    // report.pdf is copied to a name such as "Factura_A_12.0.pdf"
                                    // in the files directory, so the receiving app sees a
                                    // document-specific file name. If the copy throws, nothing is
                                    // opened.
                                    if (selectedInvoice.getSeries() != null) {
                                        file1 = new File(activity.getFilesDir(), title + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                                    } else {
                                        file1 = new File(activity.getFilesDir(), title + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                                    }
                                    utils.copyFile(file, file1);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                    return true;
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The file is exposed through the FileProvider authority
                                // packageName + ".provider", and the read grant lets the chosen
                                // viewer open it.
                                Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                                intent.setDataAndType(photoUri, "application/pdf");
                                intent.putExtra(Intent.EXTRA_STREAM, photoUri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(intent, "Deschide " + file1.getName()));
                            } else {
                                new AlertDialog.Builder(activity)
                                        .setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!")
                                        .setTitle("Informatie.")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                        if (id == R.id.action_incaseaza) {
                            // The receipts module receives the client, the client's guid and name,
                            // and this invoice's guid before it opens in "AddIncasare" mode. The
                            // invoice's client must exist in storage, because c is dereferenced
                            // without a check.
                            Client c = db1.GetClientByGuid(selectedInvoice.getClientGuid());
                            activity.receipts.selectedClient = c;
                            activity.receipts.selectedClientGuid = c.getGuid();
                            activity.receipts.selectedClientName = c.getDenumire();
                            activity.receipts.InvoiceGuid = selectedInvoice.getGuid();
                            activity.receipts.AddEditInvoice("AddIncasare");
                        }
                        if (id == R.id.action_vezi_client) {
                            activity.clients.selectedClient = selectedInvoice.getClient();
                            activity.clients.VizClient();
                        }
                        if (id == R.id.action_delete) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            if (selectedInvoice.getSeries() != null) {
                                builder.setMessage("Esti sigur ca vrei sa stergi documentul Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getInvoiceNumber() + "?");
                            } else {
                                builder.setMessage("Esti sigur ca vrei sa stergi acest document?");
                            }
                            builder.setTitle("Stergere!");
                            builder.setCancelable(false);
                            // Confirmation is on the negative button ("DA"), and "NU" is the
                            // positive button.
                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    String title = "Factura";
                                    if(selectedInvoice != null) {
                                        try {
                                            if (invoiceType.equals("OUT")) {
                                            }
                                            if (invoiceType.equals("Proforma")) {
                                                title = "Proforma";
                                            }
                                            if (invoiceType.equals("Aviz")) {
                                                title = "Aviz";
                                            }
                                            // The deletion is logged only for documents that have
                                            // a series. The log entry is written before
                                            // DeleteInvoice because it reads the invoice's series
                                            // and number.
                                            if (selectedInvoice.getSeries() != null) {
                                                db1.AddAction("Invoice", "Stergere " + title + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        db1.DeleteInvoice(selectedInvoice);
                                    }
                                    // The success message and the return to the list happen even
                                    // when selectedInvoice was null and nothing was deleted.
                                    Snackbar.make(activity.findViewById(R.id.mainView), "Factura a fost stearsa cu sucess!", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                    ListaFacturi1();
                                }
                            });
                            builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.setIcon(android.R.drawable.ic_dialog_alert);
                            alert.show();
                        }

                        if (id == R.id.action_anuleaza) {
                            // seriesName is reset to an empty string when the document has no
                            // series, so the confirmation reads "Seria  Nr. ..." with no series
                            // text.
                            seriesName = "";
                            if (selectedInvoice.getSeries() != null) {
                                seriesName = selectedInvoice.getSeries().getSeriesName();
                            } else {
                                seriesName = "";
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            if (selectedInvoice.getStatus().equals("Anulata")) {
                                builder.setMessage("Esti sigur ca vrei sa restaurezi Documentul Seria " + seriesName + " Nr. " + selectedInvoice.getInvoiceNumber() + " ?");
                            }
                            if (!selectedInvoice.getStatus().equals("Anulata")) {
                                builder.setMessage("Esti sigur ca vrei sa anulezi Documentul Seria " + seriesName + " Nr. " + selectedInvoice.getInvoiceNumber() + " ?");
                            }
                            builder.setTitle("Anulare/Restaurare Document.");
                            builder.setCancelable(false);
                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The branch is chosen from the status held before the change.
                                    // The status is then recomputed from the re-read invoice. The
                                    // badge colour set here (orange for restore, grey for cancel)
                                    // is applied before VizFactura runs.
                                    if (selectedInvoice.getStatus().equals("Anulata")) {
                                        db1.AnulareRestaurareFactura(selectedInvoice.getGuid(), "Restaurare");
                                        Invoice invoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                        String status = db1.ChangeInvoiceStatus(invoice);
                                        tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
                                        tvInvoiceActions.setBackgroundColor(Color.parseColor("#E67300"));
                                        tvStatus.setText(status);
                                        VizFactura();
                                        String documentTitle = "Factura";
                                        // The document title and the log entry use the invoice
                                        // type read before the change. Only a restore shows a
                                        // toast; a cancel is logged without one.
                                        if (selectedInvoice.getInvoiceType().equals("OUT")) {
                                        }
                                        if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                                            documentTitle = "Proforma";
                                        }
                                        if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                                            documentTitle = "Aviz";
                                        }
                                        Toast.makeText(activity, documentTitle.concat(" restaurata cu success!"), Toast.LENGTH_LONG).show();
                                        db1.AddAction("Invoice", "Restaurare " + documentTitle + " " + seriesName + " " + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());
                                    } else {
                                        db1.AnulareRestaurareFactura(selectedInvoice.getGuid(), "Anulare");
                                        Invoice invoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                        String status = db1.ChangeInvoiceStatus(invoice);
                                        tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvStatus.setText(status);
                                        VizFactura();
                                        String documentTitle = "Factura";
                                        if (selectedInvoice.getInvoiceType().equals("OUT")) {
                                        }
                                        if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                                            documentTitle = "Proforma";
                                        }
                                        if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                                            documentTitle = "Aviz";
                                        }

                                        db1.AddAction("Invoice", "Anulare " + documentTitle + " " + seriesName + " " + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());
                                    }
                                }
                            });
                            builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.setIcon(android.R.drawable.ic_dialog_alert);
                            alert.show();
                        }
                        // Reload simply runs VizFactura again.
                        if (id == R.id.action_reincarca) {
                            VizFactura();
                        }
                        if (id == R.id.action_exportpdf) {
                            try {

                                String path = activity.getFilesDir() + "/Factura/report.pdf";
                                file1 = new File(path);
                                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                                alertDialog.setTitle("Export Complet.");
                                alertDialog.setMessage("Fisier exportat in " + file1.getPath());
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Deschide", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1), "application/pdf");
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        Intent intent1 = Intent.createChooser(intent, "Arata Factura.");
                                        activity.startActivity(intent1);
                                    }
                                });
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "NU",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        if (id == R.id.action_share) {
                            if (file == null) {
                                new AlertDialog.Builder(activity)
                                        .setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!")
                                        .setTitle("Informatie.")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                                return true;
                            }
                            try {
                                String title = "Factura";
                                if (selectedInvoice.getInvoiceType().equals("OUT")) {
                                }
                                if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                                    title = "Proforma";
                                }
                                if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                                    title = "Aviz";
                                }
                                if (selectedInvoice.getSeries() != null) {
                                    file1 = new File(activity.getFilesDir(), title + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                                } else {
                                    file1 = new File(activity.getFilesDir(), title + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                                }
                                // The share attachment is the same renamed copy of report.pdf that
                                // the open-PDF entry makes.
                                utils.copyFile(file, file1);
                            }catch (Exception ex){
                                ex.printStackTrace();
                                return true;
                            }
                            // The toolbar title is changed to "Trimite ..." while the share
                            // chooser is open. It stays that way until the screen is rebuilt.
                            String title = "factura";
                            if (invoiceType.equals("Aviz")) {
                                tvTitle.setText("Trimite Avizul");
                                title = "avizul";
                            }
                            if (invoiceType.equals("Proforma")) {
                                tvTitle.setText("Trimite Proforma");
                                title = "factura proforma";
                            }
                            if (invoiceType.equals("OUT")) {
                                tvTitle.setText("Trimite Factura");
                                title = "factura";
                            }

                            // Math.round drops the float fraction, so number 12.0 becomes 12. The
                            // subject then reads "Documentul A 12 - Via Factura", while the
                            // attached file name keeps "12.0".
                            invoiceNumber = Math.round(selectedInvoice.getInvoiceNumber());
                            // seriesName is updated only when the document has a series. Otherwise
                            // it keeps its previous value.
                            if (selectedInvoice.getSeries() != null) {
                                seriesName = selectedInvoice.getSeries().getSeriesName();
                            }
                            String subject = "";
                            if (selectedInvoice.getSeries() != null) {
                                subject = "Documentul " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + " - Via Factura";
                            } else {
                                subject = "Documentul " + invoiceNumber + " - Via Factura";
                            }

                            String message = "";
                            if (selectedInvoice.getSeries() != null) {
                                message = "Documentul " + title + " " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + ".\n\n Documentul este atasat emailului.";
                            } else {
                                message = "Documentul " + title + " " + invoiceNumber + ".\n\n Documentul este atasat emailului.";
                            }

                            Intent email = new Intent(Intent.ACTION_SEND);
                            email.setType("application/pdf");
                            email.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1));
                            email.putExtra(Intent.EXTRA_SUBJECT, subject);
                            email.putExtra(Intent.EXTRA_TEXT, message);
                            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivity(Intent.createChooser(email, "Trimite " + file1.getName()));
                        }
                        if (id == R.id.action_client_signature) {
                            dialog2 = new Dialog(activity);
                            dialog2.setContentView(R.layout.dialog_clientsignature);
                            dialog2.setTitle("Semantura Client");
                            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            clientSignature = (DrawableView) dialog2.findViewById(R.id.clientSignature);
                            TextView btnSave = (TextView) dialog2.findViewById(R.id.btnSave);
                            TextView btnCancel = (TextView) dialog2.findViewById(R.id.btnCancel);
                            // The signature canvas is 1200 x 600 with zoom limited to 1x through
                            // 3x.
                            DrawableViewConfig config = new DrawableViewConfig();

                            config.setStrokeColor(Color.parseColor("#000F55"));
                            config.setShowCanvasBounds(true);
                            config.setStrokeWidth(5.0f);
                            config.setMinZoom(1.0f);
                            config.setMaxZoom(3.0f);
                            config.setCanvasHeight(600);
                            config.setCanvasWidth(1200);
                            clientSignature.setConfig(config);
                            dialog2.show();
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });
                            btnSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bitmap bitmap = clientSignature.obtainBitmap();
                                    // PNG is lossless, so the quality value 100 is ignored. The
                                    // image is stored for the invoice as Base64 text, after which
                                    // the invoice is re-read and the view rebuilt so the new
                                    // signature appears.
                                    bitmap.setHasAlpha(true);
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                    String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                    db1.SaveSignature(selectedInvoice.getGuid(), encodedImage);
                                    selectedInvoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                    dialog2.dismiss();
                                    Toast.makeText(activity, "Semnatura a fost schimbata cu success!", Toast.LENGTH_LONG).show();
                                    VizFactura();
                                }
                            });
                        }
                        if (id == R.id.action_titlu_proforma) {
                            dialog2 = new Dialog(activity);
                            dialog2.setContentView(R.layout.dialog_changeproformatitle);
                            dialog2.setTitle("Schimba Titlul Proformei");
                            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            EditText tbxProformaTitle = (EditText) dialog2.findViewById(R.id.tbxProformaTitle);
                            TextView btnSave = (TextView) dialog2.findViewById(R.id.btnSave);
                            TextView btnCancel = (TextView) dialog2.findViewById(R.id.btnCancel);
                            // The proforma title is stored per invoice in the Settings1 record
                            // under the IntocmitorName field. On first use it is seeded from the
                            // "proformaTitle" preference, defaulting to "FACTURA PROFORMA", and
                            // read back so the edit box shows the stored value.
                            Settings1 settings1 = db1.GetProformaTitleSettings1(invoiceGuid);
                            if (settings1 != null) {
                                tbxProformaTitle.setText(settings1.getIntocmitorName());
                            } else {
                                SharedPreferences settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                                String text = settings.getString("proformaTitle", "FACTURA PROFORMA");
                                db1.AddProformatitleSettings1( invoiceGuid, text);
                                Settings1 settings2 = db1.GetProformaTitleSettings1(invoiceGuid);
                                if (settings2 != null) {
                                    tbxProformaTitle.setText(settings2.getIntocmitorName());
                                }
                            }
                            btnSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    db1.AddEditTitluProformaSettings1(invoiceGuid, tbxProformaTitle.getText().toString());
                                    VizFactura();
                                    dialog2.dismiss();
                                    Toast.makeText(activity, "Titlul Proformei a fost schimbat cu success!", Toast.LENGTH_LONG).show();
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });
                            dialog2.show();
                        }
                        return true;
                    }
                });
                popup.show();
            }

        });


        // Without a series, the title has two spaces before the number. Because the number is
        // concatenated as a float, an unseries "Aviz" number 5 shows "Aviz  5.0".
        if (invoiceType.equals("Aviz")) {
            if (selectedInvoice.getSeries() != null) {
                tvTitle.setText("Aviz " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + "");
            }else{
                tvTitle.setText("Aviz  " + selectedInvoice.getInvoiceNumber() + "");
            }
        }
        if (invoiceType.equals("Proforma")) {
            if (selectedInvoice.getSeries() != null) {
                tvTitle.setText("Proforma " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + "");
            }else{
                tvTitle.setText("Proforma  " + selectedInvoice.getInvoiceNumber() + "");
            }
        }
        if (invoiceType.equals("OUT")) {
            if (selectedInvoice.getSeries() != null) {
                tvTitle.setText("Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + "");
            }else{
                tvTitle.setText("Factura  " + selectedInvoice.getInvoiceNumber() + "");
            }
        }

        // The badge text comes from the computed status. A status not listed below keeps its text
        // but leaves the badge colours as they are in the layout.
        String status = db1.ChangeInvoiceStatus(selectedInvoice);
        tvStatus.setText(status);

        if (status != null) {
            if (status.equals("Facturata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#00FF00"));
                tvStatus.setText("Facturata");
                imgSent.setBackgroundColor(Color.parseColor("#00FF00"));
                tvSpace.setBackgroundColor(Color.parseColor("#00FF00"));
            }
            if (status.equals("Emisa")) {
                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                tvStatus.setText("Emisa");
                imgSent.setBackgroundColor(Color.parseColor("#0099cc"));
                tvSpace.setBackgroundColor(Color.parseColor("#0099cc"));
            }
            if (status.equals("Emis")) {
                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                tvStatus.setText("Emis");
                imgSent.setBackgroundColor(Color.parseColor("#0099cc"));
                tvSpace.setBackgroundColor(Color.parseColor("#0099cc"));
            }
            if (status.equals("Anulata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                tvStatus.setText("Anulata");
                imgSent.setBackgroundColor(Color.parseColor("#D3D3D3"));
                tvSpace.setBackgroundColor(Color.parseColor("#D3D3D3"));

            }
            if (status.equals("Storno")) {
                tvStatus.setBackgroundColor(Color.parseColor("#CD2323"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#CD2323"));
                tvStatus.setText("Storno");
                imgSent.setBackgroundColor(Color.parseColor("#CD2323"));
                tvSpace.setBackgroundColor(Color.parseColor("#CD2323"));

            }
            if (status.equals("Depasita")) {
                tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#E67300"));
                tvStatus.setText("Depasita");
                imgSent.setBackgroundColor(Color.parseColor("#E67300"));
                tvSpace.setBackgroundColor(Color.parseColor("#E67300"));

            }
            if (status.equals("Incasata Partial")) {
                tvStatus.setBackgroundColor(Color.parseColor("#FFB366"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#FFB366"));
                tvStatus.setText("Incasata Partial");
                imgSent.setBackgroundColor(Color.parseColor("#FFB366"));
                tvSpace.setBackgroundColor(Color.parseColor("#FFB366"));
            }
            if (status.equals("Neincasata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#FF8080"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#FF8080"));
                tvStatus.setText("Neincasata");
                imgSent.setBackgroundColor(Color.parseColor("#FF8080"));
                tvSpace.setBackgroundColor(Color.parseColor("#FF8080"));
            }
            if (status.equals("Incasata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#00FF00"));
                tvStatus.setText("Incasata");
                imgSent.setBackgroundColor(Color.parseColor("#00FF00"));
                tvSpace.setBackgroundColor(Color.parseColor("#00FF00"));
            }
        }

        invoiceId = selectedInvoice.getGuid();
        try {
            String path = activity.getFilesDir() + "/Factura/report.pdf";
            file = new File(path);
            if (file.exists() == true) {
                settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                // The preview viewer is picked by the "PdfViewerSetting" preference, defaulting to
                // "PdfTelefon". Any other value leaves both viewers as the layout has them.
                // Without report.pdf, nothing is loaded.
                String pdfViewerSetting = settings.getString("PdfViewerSetting", "PdfTelefon");
                if (pdfViewerSetting.equals("PdfTelefon")) {
                    pdfViewer.fromFile(file).enableSwipe(true).swipeVertical(true).defaultPage(1).load();
                    pdfViewer.setVisibility(View.VISIBLE);
                    pdfViewer1.setVisibility(View.GONE);
                }
                if (pdfViewerSetting.equals("PdfEmulator")) {
                    pdfViewer1.setPdf(file);
                    pdfViewer.setVisibility(View.GONE);
                    pdfViewer1.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after the preview block; because any preview exception is caught above, the loading
        // dialog is dismissed even if the preview fails.
        activity.loadingDialog.dismiss();

        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retainInvoiceDetailView = false;
                LoadInvoiceDetailView();
            }
        });

        tvInvoiceActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(activity, tvInvoiceActions);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.file, popup.getMenu());
                // Manual status choices depend on the current status. A null status hides all
                // three entries. "Emisa" or "Emis" allow only "Facturata". "Facturata" and every
                // other status allow "Emisa" and "Emis".
                if (selectedInvoice.getStatus() == null){
                    MenuItem menuItem = popup.getMenu().findItem(R.id.menuEmisa);
                    menuItem.setVisible(false);
                    MenuItem menuItem2 = popup.getMenu().findItem(R.id.menuEmis);
                    menuItem2.setVisible(false);
                    MenuItem menuItem3 = popup.getMenu().findItem(R.id.menuFacturata);
                    menuItem3.setVisible(false);
                }else if (selectedInvoice.getStatus().equals("Emisa") || selectedInvoice.getStatus().equals("Emis")){
                    MenuItem menuItem = popup.getMenu().findItem(R.id.menuEmisa);
                    menuItem.setVisible(false);
                    MenuItem menuItem2 = popup.getMenu().findItem(R.id.menuEmis);
                    menuItem2.setVisible(false);
                    MenuItem menuItem3 = popup.getMenu().findItem(R.id.menuFacturata);
                    menuItem3.setVisible(true);
                }else if (selectedInvoice.getStatus().equals("Facturata")){
                    MenuItem menuItem = popup.getMenu().findItem(R.id.menuEmisa);
                    menuItem.setVisible(true);
                    MenuItem menuItem2 = popup.getMenu().findItem(R.id.menuEmis);
                    menuItem2.setVisible(true);
                    MenuItem menuItem3 = popup.getMenu().findItem(R.id.menuFacturata);
                    menuItem3.setVisible(false);
                }else{
                    MenuItem menuItem = popup.getMenu().findItem(R.id.menuEmisa);
                    menuItem.setVisible(true);
                    MenuItem menuItem2 = popup.getMenu().findItem(R.id.menuEmis);
                    menuItem2.setVisible(true);
                    MenuItem menuItem3 = popup.getMenu().findItem(R.id.menuFacturata);
                    menuItem3.setVisible(false);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        String docName = "Factura deschisa";
                        // A number of 0.0 is treated as unnumbered, so the log text falls back to
                        // "Factura deschisa".
                        if(selectedInvoice.getInvoiceNumber() != 0.0 && selectedInvoice.getSeries() != null){
                            docName = "Documentul "+selectedInvoice.getSeries().getSeriesName()+" "+selectedInvoice.getInvoiceNumber();
                        }
                        if(selectedInvoice.getInvoiceNumber() != 0.0 && selectedInvoice.getSeries() == null){
                            docName = "Documentul " + selectedInvoice.getInvoiceNumber();
                        }
                        switch (item.getItemId()) {
                            case R.id.menuEmisa:
                                if (selectedInvoice != null) {
                                    db1.ChangeInvoiceStatusSetat(selectedInvoice.getGuid(), "Emisa");
                                    db1.AddAction("Invoice", docName + " a fost setat ca Emisa.", selectedInvoice.getGuid());
                                    selectedInvoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                    String status = db1.ChangeInvoiceStatus(selectedInvoice);
                                    tvStatus.setText(status);
                                    // Manually set "Emisa" and "Emis" use #2E59D9 here. The
                                    // initial render uses #0099cc for the same statuses until the
                                    // screen is rebuilt.
                                    tvStatus.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    imgSent.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    tvSpace.setBackgroundColor(Color.parseColor("#2E59D9"));
                                }
                                break;
                            case R.id.menuEmis:
                                if (selectedInvoice != null) {
                                    db1.ChangeInvoiceStatusSetat(selectedInvoice.getGuid(), "Emis");
                                    db1.AddAction("Invoice", docName + " a fost setat ca Emis.", selectedInvoice.getGuid());
                                    selectedInvoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                    String status = db1.ChangeInvoiceStatus(selectedInvoice);
                                    tvStatus.setText(status);
                                    tvStatus.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    imgSent.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    tvSpace.setBackgroundColor(Color.parseColor("#2E59D9"));
                                }
                                break;
                            case R.id.menuFacturata:
                                if (selectedInvoice != null) {
                                    db1.ChangeInvoiceStatusSetat(selectedInvoice.getGuid(), "Facturata");
                                    db1.AddAction("Invoice", docName + " a fost setat ca Facturata.", selectedInvoice.getGuid());
                                    selectedInvoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                    String status = db1.ChangeInvoiceStatus(selectedInvoice);
                                    tvStatus.setText(status);
                                    tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#00FF00"));
                                    imgSent.setBackgroundColor(Color.parseColor("#00FF00"));
                                    tvSpace.setBackgroundColor(Color.parseColor("#00FF00"));
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
            }

        });
    }


    //endregion



    public String GetInvoiceStatus1(ArrayList<Receipt2> incasari){
        // Builds the remaining-payment text for selectedInvoice from the given receipts. Returns
        // "" when selectedInvoice is null, when no branch matches (for example paid at or above
        // the total, or a zero total), or when anything throws, such as a null payment term. In
        // that case the exception is only printed. Unlike the no-argument overload, it sums whole
        // receipt values and has no fully-paid branch.
        String status="";

        ArrayList<Receipt2> cwdIncasari=null;
        try {


            if(selectedInvoice!=null){
                Invoice cwd=selectedInvoice;

                    cwdIncasari=incasari;
                    float cwdIncasatReceipt=0;
                    // Cancelled ("Anulata") receipts never count toward the paid amount.
                    for (Receipt2 item:cwdIncasari) {
                        if(!item.getStatus().equals("Anulata")) {
                            cwdIncasatReceipt += item.getValue();
                        }
                    }

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    if(cwd.getStatus().equals("Anulata")) {
                    if(cwd.getInvoiceType().equals("OUT")) {

                    }

                    }

                    // At most one branch below matches. Overdue needs the term in the past, while
                    // the other two need it in the future and split on whether anything was paid.
                    // Both date checks are strict, so a term equal to the current millisecond
                    // matches none.
                    Date currentDate = new Date();
                    // Payment term already passed
                    if(cwd.getTotalValue()>cwdIncasatReceipt && currentDate.after(cwd.getTermenPlata()) && cwd.getTotalValue()>0) {

                        String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));

                        // Calendar days: a term yesterday reads as 1 day at any hour.
                        long days = utils.calendarDaysBetween(cwd.getTermenPlata(), currentDate);
                        status ="Ramas de plata "+ramasPlata+" Lei de " + days + " zile"  +" (" + dateFormat.format(cwd.getTermenPlata())+ ")";
                    }
                    // Partially paid, payment term not reached yet
                    if(cwd.getTotalValue()>cwdIncasatReceipt && cwdIncasatReceipt>0 && cwd.getTermenPlata().after(currentDate) && cwd.getTotalValue()>0){
                    String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));


                        long days = utils.calendarDaysBetween(currentDate, cwd.getTermenPlata());
                        status = "Ramas de plata "+ramasPlata+" Lei in " +days+ " zile"+" (" + dateFormat.format(cwd.getTermenPlata()) + ")" ;
                    }

                    // Nothing paid, payment term not reached yet
                    if(cwdIncasatReceipt==0 && cwd.getTermenPlata().after(currentDate) && cwd.getTotalValue()>0){
                        String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));


                        long days = utils.calendarDaysBetween(currentDate, cwd.getTermenPlata());
                        status = "Ramas de plata "+ramasPlata+" Lei in " +days+ " zile"+" (" + dateFormat.format(cwd.getTermenPlata()) + ")" ;


                    }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }


    /**
     * Shows the detail view for selectedInvoice inside activity.mainView. The first call, with
     * retainInvoiceDetailView false, inflates the layout and builds the tabs, actions and
     * receipts, then sets the flag. Later calls reuse that view and only refresh the title, status
     * and observations. Callers must set selectedInvoice and invoiceType first.
     */
    public void LoadInvoiceDetailView() {

        db1 = new RealmDatabaseHandler(activity);
        // Cleared before beginDelayedTransition, so only the added view slides in and the removal
        // is not animated.
        activity.mainView.removeAllViews();

        // Slide the detail view in from the end edge
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        if (!retainInvoiceDetailView) {
            // Inflated without a parent, so the root's XML layout params are dropped; they are set
            // explicitly below.
            invoiceDetail_view = activity.getLayoutInflater().inflate(R.layout.viewinvoicedetail, null);
        }

        LinearLayout.LayoutParams infoWrapper2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        invoiceDetail_view.setLayoutParams(infoWrapper2);

        // Add the view
        activity.mainView.addView(invoiceDetail_view);

        if (!retainInvoiceDetailView) {
            TabHost host = (TabHost)invoiceDetail_view.findViewById(R.id.tabHost);
            host.setup();

            //Tab 1
            TabHost.TabSpec spec = host.newTabSpec("Actiuni");
            spec.setContent(R.id.tab1);
            spec.setIndicator("Document");
            host.addTab(spec);
            // Only OUT documents get the receipts tab.
            if (invoiceType.equals("OUT")) {
                //Tab 2
                spec = host.newTabSpec("Incasari");
                spec.setContent(R.id.tab2);
                spec.setIndicator("Incasari");
                host.addTab(spec);
            }

            //Tab 3
            spec = host.newTabSpec("Mentiuni");
            spec.setContent(R.id.tab3);
            spec.setIndicator("Observatii");
            host.addTab(spec);
        }



        // These lookups run on every call, including with a retained view, so the references
        // always point at the view now shown.
        tvTitle=invoiceDetail_view.findViewById(R.id.tvTitle);
        ImageView imgViewThumbnail = invoiceDetail_view.findViewById(R.id.imgBack);
        toolbar=invoiceDetail_view.findViewById(R.id.toolbar);

        TextView tvObservatii=invoiceDetail_view.findViewById(R.id.tvObservatii);
        ListView lstReceipts=(ListView)invoiceDetail_view.findViewById(R.id.lstReceipts);
        lstActions=(RecyclerView) invoiceDetail_view.findViewById(R.id.lstActions);
        TextView tvObs=(TextView) invoiceDetail_view.findViewById(R.id.tvObs);
        TextView tvStatus=(TextView) invoiceDetail_view.findViewById(R.id.tvStatus);
        TextView tvStatus1=(TextView) invoiceDetail_view.findViewById(R.id.tvStatus1);
        TextView tvStatus2=(TextView) invoiceDetail_view.findViewById(R.id.tvStatus2);
        tbxObservatii11=(EditText) invoiceDetail_view.findViewById(R.id.tbxObservatii);
        Button btnSave=(Button) invoiceDetail_view.findViewById(R.id.btnSave);
        tbTable=(TableLayout) invoiceDetail_view.findViewById(R.id.tbTable);
        tvTotalValoare=(TextView) invoiceDetail_view.findViewById(R.id.tvTotalValoare);
        tvIncasat=(TextView) invoiceDetail_view.findViewById(R.id.tvIncasat);
        tvDeIncasat=(TextView) invoiceDetail_view.findViewById(R.id.tvDeIncasat);
        empty_view4=(TextView)  invoiceDetail_view. findViewById(R.id.empty_view);
        tvStatus2Img=(ImageView)  invoiceDetail_view. findViewById(R.id.tvStatus2Img);

        //SET THEME
        SharedPreferences pref = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
        String theme = pref.getString("Theme", "Default");
        // Only these two theme values recolor the toolbar. Any other value keeps the layout's
        // colors.
        if (theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));

        }
        if (theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        currentView="DetaliiFactura";
        activity.registruDeCasa.vizRegDeCasaReceipt=false;

        // Button listener
        imgViewThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VizFactura();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reads selectedInvoice at click time, so on a retained view it saves against
               // whichever invoice is selected then.
               db1.SaveObservatiiInvoice(selectedInvoice.getGuid(),tbxObservatii11.getText().toString());
                Toast.makeText(activity,"Observatiile au fost salvate cu success!", Toast.LENGTH_LONG).show();
            }
        });

        // With no series the title is generic. With a series, types other than Aviz, Proforma and
        // OUT keep the previous title and leave tbTable visibility as is.
        if(selectedInvoice.getSeries() == null) {
            tvTitle.setText("Document " + selectedInvoice.getInvoiceNumber() + " - detalii");
        } else {
            if(invoiceType.equals("Aviz")){
                tvTitle.setText("Aviz " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " - detalii");
                tbTable.setVisibility(View.GONE);
            }
            if(invoiceType.equals("Proforma")){
                tvTitle.setText("Proforma " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " - detalii");
                tbTable.setVisibility(View.GONE);
            }
            if(invoiceType.equals("OUT")){
                tvTitle.setText("Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " - detalii");
                tbTable.setVisibility(View.VISIBLE);


            }
        }

        //SET STATUS 1
        status2="";
        String status1=db1.ChangeInvoiceStatus(selectedInvoice);
        tvStatus.setText(status1);
        // Statuses not listed keep the previous background, which on a retained view is the last
        // invoice's color.
        if(status1.equals("Emisa")){
            tvStatus.setBackgroundColor((Color.parseColor("#0099cc")));
        }
        if(status1.equals("Anulata")){
            tvStatus.setBackgroundColor((Color.parseColor("#D3D3D3")));
        }
        if(status1.equals("Storno")){
            tvStatus.setBackgroundColor((Color.parseColor("#CD2323")));
        }
        if(status1.equals("Depasita")){
            tvStatus.setBackgroundColor((Color.parseColor("#E67300")));
        }
        if(status1.equals("Incasata Partial")){
            tvStatus.setBackgroundColor((Color.parseColor("#FFB366")));
        }
        if(status1.equals("Neincasata")){
            tvStatus.setBackgroundColor((Color.parseColor("#FF8080")));
        }
        if(status1.equals("Incasata")){
            tvStatus.setBackgroundColor((Color.parseColor("#00FF00")));
        }

        //SET OBS
        tvObs.setText(selectedInvoice.getMentiuni());
        tbxObservatii11.setText(selectedInvoice.getMentiuni());

        if (!retainInvoiceDetailView) {

            //SET STATUS 2
            status2="";
            //SET ACTIONS

           ArrayList<Action> actionsList = db1.GetActionsList("Invoice", selectedInvoice.getGuid());
            ActionsAdapter actionsAdapter = new ActionsAdapter(actionsList,activity);
            lstActions.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            lstActions.setLayoutManager(mLayoutManager);
            // Runs only for a freshly inflated RecyclerView, so repeated calls don't stack
            // dividers.
            lstActions.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.HORIZONTAL));
            lstActions.setItemAnimator(new DefaultItemAnimator());


            lstActions.setAdapter(actionsAdapter);
            if(actionsList!=null){
                if(actionsList.isEmpty()){
                    lstActions.setVisibility(View.GONE);
                    empty_view4.setVisibility(View.VISIBLE);
                } else {
                    lstActions.setVisibility(View.VISIBLE);
                    empty_view4.setVisibility(View.GONE);
                }
            } else{
                lstActions.setVisibility(View.GONE);
                empty_view4.setVisibility(View.VISIBLE);
            }

            // The last action whose text contains "pe Email" wins, so status2 shows the latest
            // send in list order.
            for(Action item:actionsList){
                if(item.getAction().contains("pe Email")){
                    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM");

                    status2="Trimisa pe email in " + dateFormat.format(item.getActionDate());
                }

            }

            if(status2.isEmpty()){
                tvStatus2.setVisibility(View.GONE);
                tvStatus2Img.setVisibility(View.GONE);
            } else {
                tvStatus2.setVisibility(View.VISIBLE);
                tvStatus2Img.setVisibility(View.VISIBLE);
                tvStatus2.setText(status2);
            }


            //SET RECEIPTS
            ArrayList<ReceiptInvoice> currentInvoiceReceiptInvoiceList;

            try {


                receiptsList = new ArrayList<Receipt>();

                // Set before the receipts load, so if anything below throws, later calls still
                // reuse this view and skip this whole block.
                retainInvoiceDetailView = true;

                ArrayList<Receipt2> receipts= db1.GetInvoiceReceiptList(selectedInvoice.getGuid());
                ReceiptAdapter receiptsAdapter = new ReceiptAdapter(receipts, activity);

                lstReceipts.setAdapter(receiptsAdapter);


                // Sums the amounts each receipt link allocates to this invoice, skipping links
                // whose receipt is missing or cancelled. Example: total 1000 with links of 400 and
                // 250, where the 250 receipt is "Anulata", gives incasat 400 and deIncasat 600.
                // Overpayment makes deIncasat negative.
                float incasat = 0;
                currentInvoiceReceiptInvoiceList = db1.GetInvoiceReceiptsList(selectedInvoice.getGuid());
                for (ReceiptInvoice receiptInvoiceRow2 : currentInvoiceReceiptInvoiceList) {
                    Receipt cwdReceipt=db1.GetReceiptByGuid(receiptInvoiceRow2.getReceiptGuid());

                    if(cwdReceipt!=null){
                        if(!cwdReceipt.getStatus().equals("Anulata")){
                            incasat += receiptInvoiceRow2.getValue();
                        }
                    }
                }


                float deIncasat;
                deIncasat = (selectedInvoice.getTotalValue()) - incasat;


                if (invoiceType.equals("OUT")) {

                    tvTotalValoare.setText(utils.formatNumber(String.valueOf(selectedInvoice.getTotalValue()))+" Lei");
                    tvIncasat.setText(utils.formatNumber(String.valueOf(incasat))+" Lei");
                    tvDeIncasat.setText(utils.formatNumber(String.valueOf(deIncasat))+" Lei");

                    tvObservatii.setVisibility(View.GONE);

                    tvStatus1.setVisibility(View.VISIBLE);
                    // Uses the overload that reloads the invoice from the database.
                    tvStatus1.setText(GetInvoiceStatus1());
                }else {
                    // Non-OUT documents show only the issue date, and only in the emitted states
                    // "Emisa" or "Emis".
                    if(selectedInvoice.getStatus().equals("Emisa") || selectedInvoice.getStatus().equals("Emis")){
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");


                        tvStatus1.setVisibility(View.VISIBLE);
                        tvStatus1.setText("In data de " + dateFormat.format(selectedInvoice.getDate()));

                    } else {
                        tvStatus1.setVisibility(View.GONE);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();

            }


        }

    }






    /**
     * Builds the same remaining-payment text as the overload above, but reloads the invoice by
     * guid, sums per-invoice allocated amounts and adds a fully-paid branch. Returns "" when the
     * invoice isn't found, no branch matches, or anything throws.
     */
    public String GetInvoiceStatus1(){
        String status="";

        try {

            Invoice cwd=db1.GetInvoiceByGuid(selectedInvoice.getGuid());

            if(cwd!=null){
                float cwdIncasatReceipt=0;
                // Adds the allocated link value, not the whole receipt value, and skips links
                // whose receipt is missing or "Anulata".
                for (ReceiptInvoice riItem:db1.GetInvoiceReceiptsList(cwd.getGuid())) {
                    Receipt cwdReceipt=db1.GetReceiptByGuid(riItem.getReceiptGuid());
                    if(cwdReceipt!=null && !cwdReceipt.getStatus().equals("Anulata")) {
                        cwdIncasatReceipt += riItem.getValue();
                    }
                }

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                if(cwd.getStatus().equals("Anulata")) {
                    if(cwd.getInvoiceType().equals("OUT")) {

                    }

                }

                // The three remaining-payment branches are mutually exclusive. The fully-paid
                // branch below can then overwrite status only when the paid sum equals the total.
                Date currentDate = new Date();
                // Payment term already passed
                if(cwd.getTotalValue()>cwdIncasatReceipt && currentDate.after(cwd.getTermenPlata()) && cwd.getTotalValue()>0) {

                    String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));

                    long days = utils.calendarDaysBetween(cwd.getTermenPlata(), currentDate);
                    status ="Ramas de plata "+ramasPlata+" Lei de " + days + " zile"  +" (" + dateFormat.format(cwd.getTermenPlata())+ ")";
                }
                // Partially paid, payment term not reached yet
                if(cwd.getTotalValue()>cwdIncasatReceipt && cwdIncasatReceipt>0 && cwd.getTermenPlata().after(currentDate) && cwd.getTotalValue()>0){
                    String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));

                    long days = utils.calendarDaysBetween(currentDate, cwd.getTermenPlata());
                    status = "Ramas de plata "+ramasPlata+" Lei in " +days+ " zile"+" (" + dateFormat.format(cwd.getTermenPlata()) + ")" ;
                }

                // Nothing paid, payment term not reached yet
                if(cwdIncasatReceipt==0 && cwd.getTermenPlata().after(currentDate) && cwd.getTotalValue()>0){
                    String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));

                    long days = utils.calendarDaysBetween(currentDate, cwd.getTermenPlata());
                    status = "Ramas de plata "+ramasPlata+" Lei in " +days+ " zile"+" (" + dateFormat.format(cwd.getTermenPlata()) + ")" ;

                }


                // Fully paid: show the date of the receipt
                if(cwdIncasatReceipt==cwd.getTotalValue() && cwd.getTotalValue()>0){

                    // The match uses exact float equality, so a paid sum above the total leaves
                    // status empty. The last linked receipt in list order supplies the date.
                    ArrayList<ReceiptInvoice> currentInvoiceReceiptInvoiceList=db1.GetInvoiceReceiptsList(cwd.getGuid());

                    if(currentInvoiceReceiptInvoiceList!=null){


                        for (ReceiptInvoice riItem:currentInvoiceReceiptInvoiceList) {
                            if(riItem!=null){
                                if(riItem.getInvoiceGuid().equals(selectedInvoice.getGuid())){
                                    Receipt cwdReceipt=db1.GetReceiptByGuid(riItem.getReceiptGuid());
                                    if(cwdReceipt!=null){
                                        // "d MMM" uses the default locale's short month name, e.g.
                                        // "5 Mar" in English.
                                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("d MMM");

                                        status ="In data de " + dateFormat1.format(cwdReceipt.getDate());

                                    }

                                }}
                        }




                    }

                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }


    /**
     * Replaces the main view's contents with the email form and prefills it from the selected
     * invoice, its client and the firm named in settings. Requires activity, invoiceType and
     * selectedInvoice to be set before the call.
     */
    public void SendEmail()
    {
        db1 = new RealmDatabaseHandler(activity);
        activity.mainView.removeAllViews();
        Slide transition = new Slide();
        transition.setSlideEdge(Gravity.END);
        // The delayed transition must start after the old views are removed and before the new one
        // is added, so that the form slides in from the end edge.
        TransitionManager.beginDelayedTransition(activity.mainView, transition);

        LayoutInflater inflator = activity.getLayoutInflater();
        view_sendemail =  inflator.inflate(R.layout.view_sendemail, null);
        // Inflating with a null parent drops the root layout params from the XML, so full-size
        // params are set here before the view is added.
        view_sendemail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        activity.mainView.addView(view_sendemail);

        tvTitle = (TextView) view_sendemail.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView) view_sendemail.findViewById(R.id.imgBack);
        ImageView imgSend= (ImageView) view_sendemail.findViewById(R.id.imgSend);
        toolbar = (Toolbar) view_sendemail.findViewById(R.id.toolbar);
        tbxMessage = (EditText) view_sendemail.findViewById(R.id.tbxMessage);
        tbxFrom = (EditText) view_sendemail.findViewById(R.id.tbxFrom);
        tbxSubject = (EditText) view_sendemail.findViewById(R.id.tbxSubject);
        tbxTo = (EditText) view_sendemail.findViewById(R.id.tbxTo);

        SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = preferences.getString("Theme","Default");

        // Only the two known theme names change colors. Any other value keeps the colors from the
        // inflated layout.
        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_sendemail.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_sendemail.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        // Starts as "factura" so the message always has a document word. For an invoiceType not
        // matched below, the title keeps its layout text.
        String docType = "factura";

        if(invoiceType.equals("Aviz"))
        {
            tvTitle.setText("Trimite Avizul");
            docType = "avizul";
        }
        if(invoiceType.equals("Proforma"))
        {
            tvTitle.setText("Trimite Proforma");
            docType = "factura proforma";
        }
        if(invoiceType.equals("OUT"))
        {
            tvTitle.setText("Trimite Factura");
            docType = "factura";
        }

        currentView = "SendEmail";
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                VizFactura();
            }
        });

        SharedPreferences preferences1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String cumparatorGuid = preferences1.getString("CumparatorGuid", "-");

        Settings1 settings1 = db1.GetSettings1();
        Firm selectedFirm = null;
        if(settings1 !=null)
            selectedFirm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());

        Client selectedClient = db1.GetClientByGuid(selectedInvoice.getClientGuid());

        if(selectedFirm != null)
        {
            firmName = selectedFirm.getFirmName();
            firmEmail = selectedFirm.getEmail();
        }
        if(selectedClient != null)
        {
            clientEmail = selectedClient.getEmail();
        }

        // The invoice number is stored as a float and rounded for display, for example 12.0
        // becomes 12. The attachment file name below uses the raw value, so it reads "12.0".
        invoiceNumber = Math.round(selectedInvoice.getInvoiceNumber());
        if(selectedInvoice.getSeries() != null)
        {
            seriesName = selectedInvoice.getSeries().getSeriesName();
        }

        tbxFrom.setText(firmEmail);
        tbxTo.setText(clientEmail);

        if(selectedInvoice.getSeries() != null)
        {
            tbxSubject.setText("Documentul " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber +" - Via Factura");
            tbxMessage.setText("Buna ziua, \n\n "
                    + "Va anuntam ca s-a emis " + docType + " " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + ". Documentul este atasat emailului. \n\n "
                    + "Multumim pentru colaborare!");
        } else
        {
            tbxSubject.setText("Documentul " + invoiceNumber +" - Via Factura");
            tbxMessage.setText("Buna ziua, \n\n "
                    + "Va anuntam ca s-a emis " + docType + " " + invoiceNumber + ". Documentul este atasat emailului. \n\n "
                    + "Multumim pentru colaborare!");
        }

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The generated report always has this fixed name. It is copied to a
                    // per-invoice name so the attachment shows which document it is, for example
                    // "Factura_A_12.0.pdf".
                    String path = activity.getFilesDir()+ "/Factura/report.pdf";

                    final File file = new File(path);

                    File externalDirectory = new File(Environment.getExternalStorageDirectory(), "Download");
                    if (!externalDirectory.exists())
                        externalDirectory.mkdirs();
                    if (selectedInvoice.getSeries() != null)
                       file1 = new File(activity.getFilesDir(), "Factura_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                    else
                       file1 = new File(activity.getFilesDir(), "Factura_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                    utils.copyFile(file, file1);
                }catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }

                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("application/pdf");

                // The authority must match a FileProvider declared as the package name plus
                // ".provider". getUriForFile throws if file1 lies outside the paths that provider
                // exposes.
                Uri path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tbxTo.getText().toString()});
                emailIntent.putExtra(Intent.EXTRA_STREAM, path);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, tbxSubject.getText().toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, tbxMessage.getText().toString());
                // Without this flag the mail app chosen by the user cannot read the content URI of
                // the attachment.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // startActivity returns as soon as the chooser opens. The log entry and the
                // snackbar below therefore follow opening the chooser, not a completed send.
                activity.startActivity(Intent.createChooser(emailIntent, "..."));

                // The net result is "Aviz" for Aviz, "Proforma" for Proforma and "Factura" for
                // every other type, including "OUT".
                String actionText = "Proforma";
                if(selectedInvoice.getInvoiceType().equals("OUT"))
                    actionText = "Factura";
                if(!selectedInvoice.getInvoiceType().equals("Proforma"))
                    actionText = "Factura";
                if(selectedInvoice.getInvoiceType().equals("Aviz"))
                    actionText = "Aviz";

                // The trailing space lives inside seriesText, so an invoice without a series does
                // not get a double space in the log line.
                String seriesText = selectedInvoice.getSeries() != null ? selectedInvoice.getSeries().getSeriesName() + " " : "";
                db1.AddAction("Invoice", "Trimis " + actionText + " " + seriesText + selectedInvoice.getInvoiceNumber() + " pe Email catre: " + tbxTo.getText().toString(), selectedInvoice.getGuid());

                Snackbar.make(activity.findViewById(R.id.mainView), actionText + " trimis(a) cu success!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                VizFactura();
            }
        });
    }


    /**
     * Same flow as SendEmail, but the subject and message remind the client of the payment due
     * date instead of announcing the document.
     */
    public void SendEmailDataScadenta()
    {
        db1 = new RealmDatabaseHandler(activity);
        activity.mainView.removeAllViews();
        Slide transition = new Slide();
        transition.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView,transition);

        LayoutInflater inflator = activity.getLayoutInflater();
        view_sendemail =  inflator.inflate(R.layout.view_sendemail, null);
        view_sendemail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        activity.mainView.addView(view_sendemail);

        tvTitle = (TextView) view_sendemail.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView) view_sendemail.findViewById(R.id.imgBack);
        ImageView imgSend = (ImageView) view_sendemail.findViewById(R.id.imgSend);
        toolbar = (Toolbar) view_sendemail.findViewById(R.id.toolbar);
        tbxMessage = (EditText) view_sendemail.findViewById(R.id.tbxMessage);
        tbxFrom = (EditText) view_sendemail.findViewById(R.id.tbxFrom);
        tbxSubject = (EditText) view_sendemail.findViewById(R.id.tbxSubject);
        tbxTo = (EditText) view_sendemail.findViewById(R.id.tbxTo);

        SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = preferences.getString("Theme","Default");

        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_sendemail.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_sendemail.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        String docType = "factura";

        tvTitle.setText("Trimite Email");
        if(invoiceType.equals("Aviz"))
            docType = "avizul";
        if(invoiceType.equals("Proforma"))
            docType = "factura proforma";
        if(invoiceType.equals("OUT"))
            docType = "factura";


        currentView = "SendEmail";
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                VizFactura();
            }
        });

        SharedPreferences preferences1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String cumparatorGuid = preferences1.getString("CumparatorGuid", "-");

        Settings1 settings1 = db1.GetSettings1();
        Firm selectedFirm = null;
        if(settings1 !=null)
            selectedFirm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());

        Client selectedClient = db1.GetClientByGuid(selectedInvoice.getClientGuid());

        if(selectedFirm != null)
        {
            firmName = selectedFirm.getFirmName();
            firmEmail = selectedFirm.getEmail();
        }
        if(selectedClient != null)
        {
            clientEmail = selectedClient.getEmail();
        }

        invoiceNumber = Math.round(selectedInvoice.getInvoiceNumber());
        if(selectedInvoice.getSeries() != null)
        {
            seriesName = selectedInvoice.getSeries().getSeriesName();
        }

        tbxFrom.setText(firmEmail);
        tbxTo.setText(clientEmail);

        Date today = new Date();
        String paidText = "";
        // Formats the due date as day/month/four-digit year, using the device's default locale and
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        // Both branches require a total above zero. When the due date equals now to the
        // millisecond, or the total is zero or less, paidText stays empty.
        if (today.after(selectedInvoice.getTermenPlata()) && selectedInvoice.getTotalValue() > 0.00f)
        {
            // Calendar days, so a due date yesterday reads as 1 day at any hour.
            paidText = " Scadenta de " + utils.calendarDaysBetween(selectedInvoice.getTermenPlata(), today) + " zile (" +sdf.format(selectedInvoice.getTermenPlata()) +")";
        }
        if(selectedInvoice.getTermenPlata().after(today) && selectedInvoice.getTotalValue() > 0.00f)
        {
            // Counts the calendar days left before the due date, so a due date tomorrow gives 1 day.
            paidText = " Scadenta in " + utils.calendarDaysBetween(today, selectedInvoice.getTermenPlata()) + " zile (" +sdf.format(selectedInvoice.getTermenPlata()) +")";
        }

        if(selectedInvoice.getSeries() != null)
        {
            tbxSubject.setText(paidText + " a facturii " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber);
            tbxMessage.setText("Buna ziua, \n\n"
                    + paidText + " a facturii " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + " se apropie. Documentul este atasat emailului. \n\n "
                    + "Va multumim ca ati luat la cunostinta!");
        }

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    String path = activity.getFilesDir()+ "/Factura/report.pdf";

                    final File file = new File(path);

                    File externalDirectory = new File(Environment.getExternalStorageDirectory(), "Download");
                    if (!externalDirectory.exists())
                        externalDirectory.mkdirs();
                    if (selectedInvoice.getSeries() != null)
                        file1 = new File(activity.getFilesDir(), "Factura_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                    else
                        file1 = new File(activity.getFilesDir(), "Factura_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                    utils.copyFile(file, file1);
                }catch(Exception e)
                {
                    e.printStackTrace();
                    return;
                }

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("application/pdf");

                Uri path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tbxTo.getText().toString()});

                emailIntent.putExtra(Intent.EXTRA_STREAM, path);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, tbxSubject.getText().toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, tbxMessage.getText().toString());
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(emailIntent, "Distribuie PDF..."));

                String actionText = "Proforma";
                if(selectedInvoice.getInvoiceType().equals("OUT"))
                    actionText = "Factura";
                if(!selectedInvoice.getInvoiceType().equals("Proforma"))
                    actionText = "Factura";
                if(selectedInvoice.getInvoiceType().equals("Aviz"))
                    actionText = "Aviz";

                String seriesText = selectedInvoice.getSeries() != null ? selectedInvoice.getSeries().getSeriesName() + " " : "";
                db1.AddAction("Invoice", "Trimis email pentru data scadenta " + actionText + " " + seriesText + selectedInvoice.getInvoiceNumber() + " catre: " + tbxTo.getText().toString(), selectedInvoice.getGuid());

                Snackbar.make(activity.findViewById(R.id.mainView), actionText + " trimis(a) cu success!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                VizFactura();
            }
        });
    }


    //Update the Invoice Totals
    public ArrayList<InvoiceProduct2> UpdateInvoiceTotals1(ArrayList<InvoiceProduct> invoiceProducts){
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        float quantity;
        float value;
        float tvaValue;
        float cotaTva;

        // The reset must come before the null check, so a null product list leaves all totals at
        // zero instead of keeping the previous invoice's values.
        totalPriceAndTva = 0.00f;
        totalValue = 0.00f;
        totalTva = 0.00f;
        ArrayList<InvoiceProduct2> list=new ArrayList<>();
        if(invoiceProducts!=null) {
            // Line numbers start at 1 and follow list order, one per product.
            int lineNrCrt=1;
            for (int i = 0; i < invoiceProducts.size(); i++) {
                float cantitate = invoiceProducts.get(i).getQuantity();
                float pret = invoiceProducts.get(i).getPrice();
                quantity=cantitate;
                value=pret;
                // A product with no VAT rate is taxed at 0 and gets no VAT object on its output
                // line.
                if (invoiceProducts.get(i).getVat() != null) {
                    cotaTva = invoiceProducts.get(i).getVat().getCotaTva();
                } else {
                    cotaTva = 0.00f;
                }
                // The rate is a percentage; for example, quantity 3 at price 10 with rate 19 gives
                // 30 * 19 / 100 = 5.7.
                tvaValue = (quantity * value) * cotaTva / 100;
                // The totals add unrounded amounts, so the rounded line values may not sum exactly
                // to the displayed totals.
                totalValue += quantity * value;
                totalTva += tvaValue;
                // Line amounts are rounded through the formatted string and parsed back, so the
                // numeric and text fields of a line hold the same rounded value.
                float price1= Float.parseFloat(utils.formatNumber(String.valueOf(value)));
                float totalPrice1= Float.parseFloat(utils.formatNumber(String.valueOf(quantity*value)));
                float totalTvaPrice1= Float.parseFloat(utils.formatNumber(String.valueOf(tvaValue)));


                InvoiceProduct2 acInvoiceProduct = new InvoiceProduct2();
                acInvoiceProduct.setProductName(invoiceProducts.get(i).getProductName());
                acInvoiceProduct.setQuantity((int) quantity);
                acInvoiceProduct.setNrCrt(lineNrCrt);
                acInvoiceProduct.setUnitateMasura(invoiceProducts.get(i).getUnitateMasura());
                if (invoiceProducts.get(i).getVat() != null) {
                    // Copies the VAT rate into a separate sync object, so the stored product is
                    // not referenced by the output line.
                    CoteTva2 tva = new CoteTva2();
                    tva.setText(invoiceProducts.get(i).getVat().getText());
                    tva.setCotaTva(invoiceProducts.get(i).getVat().getCotaTva());
                    tva.setCumparatorGuid(invoiceProducts.get(i).getVat().getCumparatorGuid());
                    tva.setAddingModifyingDate(invoiceProducts.get(i).getVat().getAddingModifyingDate());
                    tva.setGuid(invoiceProducts.get(i).getVat().getGuid());
                    acInvoiceProduct.setVat(tva);
                }
                acInvoiceProduct.setPrice(price1);
                acInvoiceProduct.setValue(totalPrice1);
                acInvoiceProduct.setTva(totalTvaPrice1);
                acInvoiceProduct.setPriceText(utils.formatNumber(String.valueOf(value)));
                acInvoiceProduct.setValueText(utils.formatNumber(String.valueOf(quantity*value)));
                acInvoiceProduct.setTvaText(utils.formatNumber(String.valueOf(tvaValue)));
                list.add(acInvoiceProduct);
                lineNrCrt++;
            }
        }

        // With the example line above, this gives 30 + 5.7 = 35.7.
        totalPriceAndTva = totalValue+totalTva;
        displayedTotalValue1 = utils.formatNumber(String.valueOf(totalValue));
        displayedTotalTva1 = utils.formatNumber(String.valueOf(totalTva));
        displayedTotalPriceAndTva1 = utils.formatNumber(String.valueOf(totalPriceAndTva));
        return list;
    }


    //Generate Invoice
    public void GenerateInvoice() {
        // Every failure is only printed, so the caller gets no report and no error signal. A null
        // selectedInvoice also ends here.
        try {
            RealmDatabaseHandler rdh = new RealmDatabaseHandler(activity);
            SharedPreferences settings2 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String invoiceTitle1 = settings2.getString("proformaTitle", "PROFORMA");

            ArrayList<InvoiceProduct2> products = new ArrayList<>();
            // This must run before the displayed totals are read further down, because
            // UpdateInvoiceTotals1 is what sets them.
            ArrayList<InvoiceProduct> products1 = rdh.GetInvoiceProductsList(selectedInvoice.getGuid());

            products = UpdateInvoiceTotals1(products1);

            try {
                //save the logo, watermark and stamp images from their Base64 strings
                String pathMedia = activity.getFilesDir() + "/Factura/reports";
                File logoimageFile = new File(pathMedia + "/resources/images/" + "logo.jpg");
                File watermarkFactura = new File(pathMedia + "/resources/images/" + "watermark.jpg");
                File stampilaImage = new File(pathMedia + "/resources/images/" + "stampilaImage.jpg");
                File logoimageFile2 = new File(pathMedia + "/resources/images/" + "logo1.jpg");
                File watermarkFactura2 = new File(pathMedia + "/resources/images/" + "watermark1.jpg");
                File stampilaImage2 = new File(pathMedia + "/resources/images/" + "stampilaImage1.jpg");
                Bitmap decodedByte;
                byte[] dataInImage;
                String logo = null;
                String watermark = null;
                String stampila = null;

                try {
                    // Settings stored for this invoice take priority, and the general settings are
                    // used when there are none.
                    Settings1 rdhSettings = rdh.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
                    if (rdhSettings == null) {
                        rdhSettings = rdh.GetSettings1();
                    }
                    // With no settings at all, all three images use the files whose names end in
                    // "1".
                    if (rdhSettings == null) {
                        logo = logoimageFile2.getPath();
                        watermark = watermarkFactura2.getPath();
                        stampila = stampilaImage2.getPath();
                    } else {
                        if (rdhSettings.getLogoFactura() == null) {
                            logo = logoimageFile2.getPath();
                        } else {
                            try {
                                // A bad Base64 string throws and a bytes array that is not an
                                // image makes decodeByteArray return null, so compress fails.
                                // Either way the catch falls back to the "1" file, for each image
                                // independently.
                                byte[] decodedString = Base64.decode(rdhSettings.getLogoFactura(), Base64.DEFAULT);
                                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The image is re-encoded as JPEG at full quality, so any
                                // transparency in the stored image is not kept.
                                decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                dataInImage = stream.toByteArray();
                                FileOutputStream streamRelatedtoImage = new FileOutputStream(logoimageFile);
                                streamRelatedtoImage.write(dataInImage);
                                streamRelatedtoImage.flush();
                                streamRelatedtoImage.close();
                                logo = logoimageFile.getPath();
                            } catch (Exception e) {
                                logo = logoimageFile2.getPath();
                                e.printStackTrace();
                            }
                        }

                        if (rdhSettings.getWatermarkFactura() == null) {
                            watermark = watermarkFactura2.getPath();
                        } else {
                            try {
                                byte[] decodedString = Base64.decode(rdhSettings.getWatermarkFactura(), Base64.DEFAULT);
                                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                dataInImage = stream.toByteArray();
                                FileOutputStream streamRelatedtoImage = new FileOutputStream(watermarkFactura);
                                streamRelatedtoImage.write(dataInImage);
                                streamRelatedtoImage.flush();
                                streamRelatedtoImage.close();
                                watermark = watermarkFactura.getPath();
                            } catch (Exception e) {
                                e.printStackTrace();
                                watermark = watermarkFactura2.getPath();
                            }
                        }


                        if (rdhSettings.getStampilaFactura() == null) {
                            stampila = stampilaImage2.getPath();
                        } else {
                            try {
                                byte[] decodedString = Base64.decode(rdhSettings.getStampilaFactura(), Base64.DEFAULT);
                                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                dataInImage = stream.toByteArray();
                                FileOutputStream streamRelatedtoImage = new FileOutputStream(stampilaImage);
                                streamRelatedtoImage.write(dataInImage);
                                streamRelatedtoImage.flush();
                                streamRelatedtoImage.close();
                                stampila = stampilaImage.getPath();
                            } catch (Exception e) {
                                stampila = stampilaImage2.getPath();
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception exception) {
                    logo = logoimageFile2.getPath();
                    watermark = watermarkFactura2.getPath();
                    stampila = stampilaImage2.getPath();
                    exception.printStackTrace();
                }

                File signatureImage1;

                // The file name includes series and number so signatures of different invoices do
                // not overwrite each other.
                if (selectedInvoice.getSeries() != null) {
                    signatureImage1 = new File(activity.getFilesDir() + "/Factura/reports/resources/images/signatureImage_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".png");
                } else {
                    signatureImage1 = new File(activity.getFilesDir() + "/Factura/reports/resources/images/signatureImage_" + selectedInvoice.getInvoiceNumber() + ".png");
                }


                try {
                    if (selectedInvoice.getSignature() != null) {
                        byte[] decodedString = Base64.decode(selectedInvoice.getSignature(), Base64.DEFAULT);
                        decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        // Alpha is kept and PNG is used so the signature can sit over the report
                        // background.
                        decodedByte.setHasAlpha(true);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        decodedByte.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        dataInImage = stream.toByteArray();
                        FileOutputStream streamRelatedtoImage = new FileOutputStream(signatureImage1);
                        streamRelatedtoImage.write(dataInImage);
                        streamRelatedtoImage.flush();
                        streamRelatedtoImage.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                File signatureImageDefault = new File(pathMedia + "/resources/images/" + "signatureImage.jpg");
                // Uses any file already at this path, including one written by an earlier run, and
                // only falls back to the default image when none exists.
                String signature = ((signatureImage1).exists()) ? (signatureImage1).getPath() : (signatureImageDefault).getPath();

                String series;
                if (selectedInvoice.getSeries() != null) {
                    series = selectedInvoice.getSeries().getSeriesName();
                } else {
                    series = "";
                }

                String invoiceNr = selectedInvoice.getInvoiceNumber() + "";
                // The same format is used for the invoice date and the payment term below.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String date = sdf.format(selectedInvoice.getDate());

                // Firm data linked to the invoice is tried first, then the firm found by its guid.
                // If neither exists, all firm fields stay empty strings.
                Firm2 firm2 = rdh.GetFirm2ByInvoiceGuid(selectedInvoice.getGuid());
                if (firm2==null){
                    firm2 = rdh.GetFirm2ByGuid(selectedInvoice.getFirmGuid());
                }

                String reg_com="", phone="", fax="", email="", website="", denumireCompania="",cif="",adresa="",iban="",capitalSocial="",bank="";
                if (firm2!=null){
                    denumireCompania = firm2.getFirmName();
                    reg_com = firm2.getNrRegCom();
                    cif = firm2.getCif();
                    adresa = firm2.getAdresa() + ", " + firm2.getLocalitate() + ", " + firm2.getJudet();
                    iban = firm2.getIban();
                    // The share capital is always printed with the " Lei" suffix.
                    capitalSocial = firm2.getCapitalSocial() + " Lei";
                    phone = firm2.getPhone();
                    fax = firm2.getFax();
                    email = firm2.getEmail();
                    website = firm2.getWeb();
                    bank = firm2.getBank();
                }

                //Load Client2 by invoice guid, falling back to the client guid
                String denumireClient="", reg_clientCom="", cif_client="", iban_client="", adresa_client="", judet_client="", banca_client="";
                // Like the firm, the client comes from the invoice link first, then from the
                // client guid, and its fields stay empty if neither is found.
                Client2 client2 = rdh.GetClient3ByInvoiceGuid(selectedInvoice.getGuid());
                if(client2==null){
                    client2 = rdh.GetClient2ByGuid(selectedInvoice.getClientGuid());
                }
                if (client2!=null) {
                    denumireClient = client2.getDenumire();
                    reg_clientCom = client2.getRegCom();
                    cif_client = client2.getCif();
                    banca_client = client2.getBanca();
                    iban_client = client2.getIban();
                    adresa_client = client2.getAdresa() + ", " + client2.getLocalitate();
                    judet_client = client2.getJudet();
                }

                String intocmitDeUserName = selectedInvoice.getIntocmitDeUserName();
                String delegateName = selectedInvoice.getDelegateName();
                String expDate = sdf.format(selectedInvoice.getTermenPlata());
                String invoiceTitle;
                String footerText;
                // A null invoice type throws here and is caught by the outer handler, so no report
                // is generated.
                if (selectedInvoice.getInvoiceType().equals("OUT")){
                    SharedPreferences settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                    // "Model1", the default, gives "FACTURA FISCALA". Any other model value gives
                    // "FACTURA".
                    String modelFactura = settings.getString("ModelFactura", "Model1");
                    invoiceTitle = "FACTURA";
                    if (modelFactura.equals("Model1")){
                        invoiceTitle = "FACTURA FISCALA";
                    }
                    if (modelFactura.equals("Model2")){
                        invoiceTitle = "FACTURA";
                    }
                    footerText = "";
                }else if(selectedInvoice.getInvoiceType().equals("Proforma")){
                    // The title comes from the preference (default "PROFORMA"), and a per-invoice
                    // settings record can override it.
                    invoiceTitle = invoiceTitle1;
                    footerText = "";
                    Settings1 settings =  rdh.GetProformaTitleSettings1(selectedInvoice.getGuid());
                    if (settings!=null) {
                        if (settings.getIntocmitorName() != null) {
                            invoiceTitle = settings.getIntocmitorName();
                        }
                    }
                }else if(selectedInvoice.getInvoiceType().equals("Aviz")){
                    invoiceTitle = "AVIZ DE INSOTIRE A MARFII";
                    // Only this type prints a footer line. All other types pass an empty footer.
                    footerText = "Data primirii in gestiune si semnatura";
                }else{
                    invoiceTitle = "FACTURA";
                    footerText = "";
                }

                String totalValue=String.valueOf(displayedTotalValue1);
                String totalTva=String.valueOf(displayedTotalTva1);
                String totalValueCuTva=String.valueOf(displayedTotalPriceAndTva1);

                String notes = selectedInvoice.getMentiuni();

                // The constructor arguments are positional, so their order must match the
                // adapter's parameter list exactly.
                JRCutomDataSourceAdapter image = new JRCutomDataSourceAdapter(products, logo, watermark, series, invoiceNr, date, denumireCompania, reg_com, cif, adresa, iban, capitalSocial, phone, fax, email, website, bank, denumireClient, reg_clientCom, cif_client, banca_client, adresa_client, iban_client, judet_client, intocmitDeUserName, delegateName, "", "", "", "", totalValue, totalTva, totalValueCuTva, invoiceTitle, footerText, expDate, signature, stampila, "", "", notes);
                utils.generateInvoice(activity, image, jrxmlFileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one report that combines the selected invoice and its first linked receipt, then
     * hands it to utils.generateInvoice1. The fields activity, selectedInvoice, utils and
     * jrxmlFileName must be set first. Any exception not caught by an inner block lands in the
     * outer catch, which only prints it, so the caller gets no signal and no report is produced.
     */
    public void GenerateInvoice1() {

        try {

            RealmDatabaseHandler handler = new RealmDatabaseHandler(activity);


            SharedPreferences settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String displayedName = settings.getString("proformaTitle", "PROFORMA");


            ArrayList<InvoiceProduct2> list1 = new ArrayList<InvoiceProduct2>();
            ArrayList<InvoiceProduct2> invoiceProducts = UpdateInvoiceTotals1(handler.GetInvoiceProductsList(selectedInvoice.getGuid()));

            File logo = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/logo" + ".jpg");
            File watermark = new File(activity.getFilesDir() + "/Factura/reports"+ "/resources" + "/images" + "/watermark" + ".jpg");
            File stampilaImage = new File(activity.getFilesDir() + "/Factura/reports"+ "/resources" + "/images" + "/stampilaImage" + ".jpg");

            File logo1 = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/logo1" + ".jpg");
            File watermark1 = new File(activity.getFilesDir() + "/Factura/reports"+ "/resources" + "/images" + "/watermark1" + ".jpg");
            File stampilaImage1 = new File(activity.getFilesDir() + "/Factura/reports"+ "/resources" + "/images" + "/stampilaImage1" + ".jpg");

            String logoFactura = "";
            String watermarkFactura = "";
            String stampilaFactura = "";


            try{

                Settings1 settings1 = handler.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
                // Settings stored for this invoice take precedence; the global settings are used
                // only when none exist for it.
                if(settings1 == null)
                    settings1 = handler.GetSettings1();

                // The files without the "1" suffix are overwritten from settings on each run. The
                // "1" files are only ever referenced as fallbacks, and their existence is not
                // checked.
                if(settings1 == null)
                {
                    logoFactura = logo1.getPath();
                    watermarkFactura = watermark1.getPath();
                    stampilaFactura = stampilaImage1.getPath();
                }
                else
                {
                    //logo
                    if(settings1.getLogoFactura() == null)
                        logoFactura = logo1.getPath();
                    else {
                        try{

                            byte[] data;
                            data = Base64.decode(settings1.getLogoFactura(), Base64.DEFAULT);
                            // BitmapFactory.decodeByteArray returns null for bytes it cannot
                            // decode, and the compress call then throws. Base64.decode throws on
                            // malformed input. Both cases land in the catch and fall back to
                            // logo1.jpg.
                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The image is always re-encoded as JPEG at quality 100, whatever its
                            // stored format, so any transparency in the source is lost.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            FileOutputStream fos = new FileOutputStream(logo);
                            fos.write(byteArray);
                            fos.flush();
                            fos.close();

                            logoFactura = logo.getPath();

                        }
                        catch (Exception ex)
                        {
                            logoFactura = logo1.getPath();
                            ex.printStackTrace();
                        }
                    }

                    //watermark
                    if(settings1.getWatermarkFactura() == null)
                        watermarkFactura = watermark1.getPath();
                    else {
                        try{

                            byte[] data;
                            data = Base64.decode(settings1.getWatermarkFactura(), Base64.DEFAULT);
                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            FileOutputStream fos = new FileOutputStream(watermark);
                            fos.write(byteArray);
                            fos.flush();
                            fos.close();

                            watermarkFactura = watermark.getPath();

                        }
                        catch (Exception ex)
                        {
                            watermarkFactura = watermark1.getPath();
                            ex.printStackTrace();
                        }
                    }

                    //stampilaImage

                    if(settings1.getStampilaFactura() == null)
                        stampilaFactura = stampilaImage1.getPath();
                    else {
                        try{

                            byte[] data;
                            data = Base64.decode(settings1.getStampilaFactura(), Base64.DEFAULT);
                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            FileOutputStream fos = new FileOutputStream(stampilaImage);
                            fos.write(byteArray);
                            fos.flush();
                            fos.close();

                            stampilaFactura = stampilaImage.getPath();

                        }
                        catch (Exception ex)
                        {
                            stampilaFactura = stampilaImage1.getPath();
                            ex.printStackTrace();
                        }
                    }


                }

            }
            catch (Exception ex)
            {
                // Any failure while reading settings resets all three paths to their fallback
                // files, including images already written in this pass.
                logoFactura = logo1.getPath();
                watermarkFactura = watermark1.getPath();
                stampilaFactura = stampilaImage1.getPath();
                ex.printStackTrace();
            }











            File signature = null;
            // The file name carries the series and number. For example, series AB and number 12
            // give signatureImage_AB_12.png. Without a series it is signatureImage_12.png.
            if (selectedInvoice.getSeries() != null)
                signature = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/signatureImage" + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".png");
            else
                signature = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/signatureImage" + "_" + selectedInvoice.getInvoiceNumber() + ".png");


            try{

                if(selectedInvoice.getSignature() != null)
                {
                    byte[] decodedBytes = Base64.decode(selectedInvoice.getSignature(), Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

                    // Alpha is kept so the signature can be re-encoded as a PNG with a transparent
                    // background.
                    bmp.setHasAlpha(true);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    FileOutputStream fos = new FileOutputStream(signature);
                    fos.write(byteArray);
                    fos.flush();
                    fos.close();
                }

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }


            File signatureImage = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/signatureImage" + ".jpg");

            String signatureImg = "";
            // If the invoice has no signature, or decoding failed, a file left from an earlier run
            // under the same name is still used. Otherwise the generic signatureImage.jpg is used.
            if (signature.exists())
                signatureImg = signature.getPath();
            else
                signatureImg = signatureImage.getPath();


            String series = "";
            if (selectedInvoice.getSeries() != null)
                series = selectedInvoice.getSeries().getSeriesName();

            String invoiceNumber = "" + selectedInvoice.getInvoiceNumber();


            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // A null invoice date makes format throw, which stops generation. The same applies to
            // TermenPlata below.
            String invoiceDate = formatter.format(selectedInvoice.getDate());


            String senderName = "";
            String senderRegCom = "";
            String senderCui = "";
            String senderAdress = "";
            String senderIBAN = "";
            String senderCapital = "";
            String senderPhone = "";
            String senderFax = "";
            String senderEmail = "";
            String senderWeb = "";
            String senderBanca = "";

            Firm2 firm = handler.GetFirm2ByInvoiceGuid(selectedInvoice.getGuid());
            if(firm == null)
                firm = handler.GetFirm2ByGuid(selectedInvoice.getFirmGuid());

            if(firm != null)
            {
                senderName = firm.getFirmName();
                senderRegCom = firm.getNrRegCom();
                senderCui = firm.getCif();
                // Parts are joined with ", ". A null part appears as the text "null".
                senderAdress = firm.getAdresa() + ", " + firm.getLocalitate() + ", " + firm.getJudet();
                senderIBAN = firm.getIban();
                // Capital is shown with a "Lei" suffix. A null value shows as "null Lei".
                senderCapital = firm.getCapitalSocial() + " Lei";
                senderPhone = firm.getPhone();
                senderFax = firm.getFax();
                senderEmail = firm.getEmail();
                senderWeb = firm.getWeb();
                senderBanca = firm.getBank();
            }


            String clientName = "";
            String clientRegCom = "";
            String clientCui = "";
            String clientBanca = "";
            String clientIBAN = "";
            String clientAdress = "";
            String clientCounty = "";

            Client2 client = handler.GetClient3ByInvoiceGuid(selectedInvoice.getGuid());
            if(client == null)
                client = handler.GetClient2ByGuid(selectedInvoice.getClientGuid());


            if(client != null)
            {
                clientName = client.getDenumire();
                clientRegCom = client.getRegCom();
                clientCui = client.getCif();
                clientBanca = client.getBanca();
                clientIBAN = client.getIban();
                clientAdress = client.getAdresa() + ", " + client.getLocalitate();
                clientCounty = client.getJudet();
            }


            String createdBy = selectedInvoice.getIntocmitDeUserName();

            String receivedBy = "";

            String receivedByUserName = selectedInvoice.getDelegateName();

            SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
            // Output is zero-padded day/month/four-digit year.
            String termenPlata = formatter1.format(selectedInvoice.getTermenPlata());


            String invoiceTitle = "FACTURA";
            String loadedByText = "";

            // A null invoice type throws here. Types other than OUT, Proforma and Aviz keep the
            // title "FACTURA".
            if (selectedInvoice.getInvoiceType().equals("OUT")){
                SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                String model = preferences.getString("ModelFactura", "Model1");

                // A ModelFactura value other than Model1 or Model2 leaves the default "FACTURA".
                if (model.equals("Model1"))
                    invoiceTitle = "FACTURA FISCALA";
                if (model.equals("Model2"))
                    invoiceTitle = "FACTURA";

            } else if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                // The title comes from the proformaTitle preference ("PROFORMA" if unset) unless
                // this invoice's proforma settings carry a non-null IntocmitorName.
                invoiceTitle = displayedName;
                Settings1 proformaSettings = handler.GetProformaTitleSettings1(selectedInvoice.getGuid());
                if(proformaSettings != null && proformaSettings.getIntocmitorName()!= null)
                    invoiceTitle = proformaSettings.getIntocmitorName();


            }else if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                 invoiceTitle = "AVIZ DE INSOTIRE A MARFII";
                 // Only Aviz documents get the receipt-in-stock caption. Every other type passes
                 // an empty string.
                 loadedByText = "Data primirii in gestiune si semnatura";
            }




            // If a total field is still null, String.valueOf yields the text "null" in the report.
            String displayedTotalValue = String.valueOf(displayedTotalValue1);
            String displayedTotalTVA =  String.valueOf(displayedTotalTva1);
            String displayedTotalValueWithTVA = String.valueOf(displayedTotalPriceAndTva1);

            String numarBonFiscal = "";
            String mentiuni = selectedInvoice.getMentiuni();


            // The invoice must have at least one linked receipt. If
            // GetFirstReceiptInvoiceByInvoiceGuid returns null, or no receipt matches, the next
            // call throws and the outer catch ends generation.
            Receipt receipt = handler.GetReceiptByGuid(handler.GetFirstReceiptInvoiceByInvoiceGuid(selectedInvoice.getGuid()).getReceiptGuid());
            SimpleDateFormat formatter1_ = new SimpleDateFormat("dd/MM/yyyy");

            String receipt_representative = receipt.getReprezentand();
            String receipt_clientName = "";
            String receipt_clientRegCom = "";
            String receipt_clientCui = "";
            String receipt_clientAdress = "";


            // Client lookup for the receipt tries the receipt guid first, then the receipt's own
            // client guid.
            Client2 client1 = handler.GetClient3ByInvoiceGuid(receipt.getGuid());
            if(client1 == null)
                client1 = handler.GetClient2ByGuid(receipt.getClientGuid());

            if(client1 != null)
            {
                receipt_clientName = client1.getDenumire();
                receipt_clientRegCom = client1.getRegCom();
                receipt_clientCui = client1.getCif();
                receipt_clientAdress = client1.getAdresa() + ", " + client1.getLocalitate() + ", " + client1.getJudet();
            }


            File receiptLogo = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/receiptFirmlogo" + ".jpg");
            File receiptLogo1 = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/receiptFirmlogo1" + ".jpg");

            String receiptFirmLogo = "";


            try{

                // Receipt settings follow the same precedence as the invoice settings:
                // per-document first, then global.
                Settings1 settings1 = handler.GetInvoiceReceiptSettings1(receipt.getGuid());
                if(settings1 == null)
                    settings1 = handler.GetSettings1();

                if(settings1 == null)
                {
                    receiptFirmLogo = receiptLogo1.getPath();
                }
                else
                {
                    //logo
                    try{

                        // The receipt logo follows the same decode, re-encode and fallback path as
                        // the invoice images, and writes to receiptFirmlogo.jpg.
                        if(settings1.getLogoChitanta() == null)
                            receiptFirmLogo = receiptLogo1.getPath();
                        else {

                            byte[] data;
                            data = Base64.decode(settings1.getLogoChitanta(), Base64.DEFAULT);
                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            FileOutputStream fos = new FileOutputStream(receiptLogo);
                            fos.write(byteArray);
                            fos.flush();
                            fos.close();

                            receiptFirmLogo = receiptLogo.getPath();
                        }

                    }
                    catch (Exception ex)
                    {
                        receiptFirmLogo = receiptLogo1.getPath();
                        ex.printStackTrace();
                    }
                }

            }
            catch (Exception ex)
            {
                receiptFirmLogo = receiptLogo1.getPath();
                ex.printStackTrace();
            }


            String receiptFirmName = "";
            String receiptFirmRegCom = "";
            String receiptFirmCif = "";
            String receiptFirmAddress = "";
            String receiptFirmIBAN = "";
            String receiptFirmBancName = "";
            String receiptFirmCapital = "";



            // Reusing firm is harmless here because the invoice firm's values were already copied
            // into the sender strings.
            firm = handler.GetFirm2ByInvoiceGuid(receipt.getGuid());
            if(firm == null)
                firm = handler.GetFirm2ByGuid(receipt.getFirmGuid());

            if(firm != null) {
                receiptFirmName = firm.getFirmName();
                receiptFirmRegCom = firm.getNrRegCom();
                receiptFirmCif = firm.getCif();
                receiptFirmAddress = firm.getAdresa() + ", " + firm.getLocalitate() + ", " + firm.getJudet();

                receiptFirmAddress = firm.getAdresa() + ", " + firm.getLocalitate() + ", " + firm.getJudet();
                receiptFirmIBAN = firm.getIban();
                receiptFirmBancName = firm.getBank();
                receiptFirmCapital = firm.getCapitalSocial() + " Lei";
            }

            String receiptFirmSeries = "";
            String receiptFirmValue1 = "";


            if (receipt.getSeries() != null)
            receiptFirmSeries = receipt.getSeries().getSeriesName();

             String receiptFirmNumber = "" + receipt.getDocumentNumber();

             String receiptFirmDate = formatter1_.format(receipt.getDate());

            // The amount appears twice, once as a formatted number and once spelled out from that
            // same formatted text, joined by " Lei adica, ".
            receiptFirmValue1 = utils.formatNumber(String.valueOf(receipt.getValue())) + " Lei adica, " +  utils.NumberToString("" + utils.formatNumber(String.valueOf(receipt.getValue())));
            
            // The constructor arguments are positional, so their order must match the adapter's
            // parameter list exactly. The literal empty strings fill positions this method gives
            // no value to.
            JRInvoiceReceiptDataSourceAdapter adapter = new JRInvoiceReceiptDataSourceAdapter(invoiceProducts, logoFactura, watermarkFactura, series, invoiceNumber, invoiceDate,
                    senderName, senderRegCom, senderCui, senderAdress, senderIBAN, senderCapital, senderPhone, senderFax, senderEmail, senderWeb, senderBanca,
                    clientName, clientRegCom, clientCui, clientBanca, clientAdress, clientIBAN, clientCounty, createdBy, receivedByUserName, receivedBy, "", "",
                    "", displayedTotalValue, displayedTotalTVA, displayedTotalValueWithTVA, invoiceTitle, loadedByText, termenPlata, signatureImg,
                    stampilaFactura, numarBonFiscal, "", mentiuni, receiptFirmLogo, receiptFirmName, receiptFirmRegCom, receiptFirmCif, receiptFirmAddress, receiptFirmIBAN, 
                    receiptFirmBancName, receiptFirmCapital,
                    receipt_clientName, receipt_clientRegCom, receipt_clientCui, receipt_clientAdress, receipt_representative,
                    receiptFirmSeries, receiptFirmNumber, receiptFirmDate, receiptFirmValue1);
            utils.generateInvoice1(activity, adapter, jrxmlFileName);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Request 2100 asks for image read access. A grant opens the picker. A denial or an empty
     * result, as when the prompt is interrupted, asks again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 2100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                OpenImagePickerDialog();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // API 33 and later use READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE }, 2100);
                } else
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE }, 2100);

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE }, 2100);
                } else
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE }, 2100);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The request code is the slot number itself, so this result is taken only for the slot
        // that launched the picker and only on RESULT_OK.
        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK && data != null)
            if (data != null) {
                try {
                    ArrayList<String> paths = data.getStringArrayListExtra("result");
                    if (paths == null) {
                        return;
                    }

                    // Only the first returned path is used. An empty list throws here and the
                    // outer catch swallows it, leaving the current screen unchanged.
                    String path = paths.get(0);


                    if (path == null)
                        return;

                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(path));

                        // The screen is cleared before the transition starts, so only the added
                        // crop view slides in from the end edge.
                        activity.mainView.removeAllViews();
                        Slide slide = new Slide();
                        slide.setSlideEdge(Gravity.END);
                        TransitionManager.beginDelayedTransition(activity.mainView, slide);
                        view_crop_image = activity.getLayoutInflater().inflate(R.layout.dialog_cropimage, null);
                        view_crop_image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        activity.mainView.addView(view_crop_image);
                        view_crop_image.setBackgroundColor(Color.parseColor("#000000"));
                        ImageView imgSave = (ImageView) view_crop_image.findViewById(R.id.imgSave);
                        ImageView imgBack = (ImageView) view_crop_image.findViewById(R.id.imgBack);
                        cropImageView = (CropImageView) view_crop_image.findViewById(R.id.cropImageView);
                        ImageView imgRotate = (ImageView) view_crop_image.findViewById(R.id.imgRotate);
                        tvTitle = (TextView) view_crop_image.findViewById(R.id.tvTitle);
                        toolbar = (Toolbar) view_crop_image.findViewById(R.id.toolbar);
                        tvTitle.setText("Decupeaza imaginea");

                        // "Default" and "Default1" get the same colors. Any other theme keeps the
                        // colors from the layout.
                        String theme = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("Theme", "Default");

                        if (theme.equals("Default")) {
                            tvTitle.setTextColor(Color.parseColor("#ffffff"));
                            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                        }
                        if (theme.equals("Default1")) {
                            tvTitle.setTextColor(Color.parseColor("#ffffff"));
                            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                        }

                        cropImageView.setImageBitmap(bitmap);
                        cropImageView.setShowProgressBar(true);

                        imgRotate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cropImageView.rotateImage(90);
                            }
                        });

                        imgBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PersonalizeazaFactura();
                            }
                        });

                        // Confirms the crop and stores the image for the selected slot
                        imgSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Bitmap bitmap1 = cropImageView.getCroppedImage();

                                    // The database gets the resized JPEG, while the button shows
                                    // bitmap1, the full-size crop.
                                    Bitmap _bitmap = utils.Resize(bitmap1, 480, 320);
                                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                                    _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    // Base64.DEFAULT wraps lines, so the stored string contains
                                    // newlines and any decoder must accept them.
                                    String logo = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);

                                    // imageRequestCode picks the slot: 1 logo, 2 watermark, 3
                                    // stamp. Any other value saves nothing, yet the screen still
                                    // returns to PersonalizeazaFactura.
                                    if (imageRequestCode == 1) {
                                        db1.SaveInvoiceLogoFactura(logo, invoiceGuid);
                                        btnSetLogo.setImageBitmap(bitmap1);
                                    }

                                    if (imageRequestCode == 2) {
                                        db1.SaveInvoiceWatermarkFactura(logo, invoiceGuid);
                                        btnSetWatermark.setImageBitmap(bitmap1);
                                    }

                                    if (imageRequestCode == 3) {
                                        db1.SaveInvoiceStampilaFactura(logo, invoiceGuid);
                                        btnSetStampila.setImageBitmap(bitmap1);
                                    }
                                    // Reset after each save, so a later save with no slot chosen
                                    // writes nothing.
                                    imageRequestCode = 0;
                                    PersonalizeazaFactura();

                                } catch (Exception ex) {
                                    PersonalizeazaFactura();
                                    ex.printStackTrace();
                                    Toast.makeText(view.getContext(), "Imaginea nu a putut fi salvata!", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
    }


    /**
     * Shows the device images in a full-screen grid. The chosen one opens in the same cropper as
     * onActivityResult, with the same slot rules.
     */
    public void OpenImagePickerDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_imagepicker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("Alege o imagine");

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        RecyclerView lstImages = (RecyclerView) dialog.findViewById(R.id.lstImages);
        btnSelect = (TextView) dialog.findViewById(R.id.btnSelect);
        tvSelected = (TextView) dialog.findViewById(R.id.tvSelected);
        ImageView imgBack = (ImageView) dialog.findViewById(R.id.imgBack);

        // Cleared on every opening, so the select button only sees picks made in this dialog.
        activity.settings1.imagePaths = new ArrayList<>();

        ImageListAdapter imageListAdapter;
        imageListAdapter = new ImageListAdapter(getImagesPath(activity), activity);
        // Three columns, scrolling vertically.
        lstImages.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
        lstImages.setItemAnimator(new DefaultItemAnimator());
        lstImages.setAdapter(imageListAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Entries equal to "-" are skipped. Each other path replaces the whole screen, so
                // with several picks only the last one that decodes stays on screen. A path that
                // fails to decode is logged and skipped.
                for (String path : activity.settings1.imagePaths) {

                    if (!"-".equals(path)) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(path));

                            activity.mainView.removeAllViews();
                            Slide slide = new Slide();
                            slide.setSlideEdge(Gravity.END);
                            TransitionManager.beginDelayedTransition(activity.mainView, slide);
                            view_crop_image = activity.getLayoutInflater().inflate(R.layout.dialog_cropimage, null);
                            view_crop_image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            activity.mainView.addView(view_crop_image);
                            view_crop_image.setBackgroundColor(Color.parseColor("#000000"));
                            ImageView imgSave = (ImageView) view_crop_image.findViewById(R.id.imgSave);
                            ImageView imgBack = (ImageView) view_crop_image.findViewById(R.id.imgBack);
                            cropImageView = (CropImageView) view_crop_image.findViewById(R.id.cropImageView);
                            ImageView imgRotate = (ImageView) view_crop_image.findViewById(R.id.imgRotate);
                            tvTitle = (TextView) view_crop_image.findViewById(R.id.tvTitle);
                            toolbar = (Toolbar) view_crop_image.findViewById(R.id.toolbar);
                            tvTitle.setText("Decupeaza imaginea");

                            String theme = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("Theme", "Default");

                            if (theme.equals("Default")) {
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }
                            if (theme.equals("Default1")) {
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }

                            cropImageView.setImageBitmap(bitmap);
                            cropImageView.setShowProgressBar(true);

                            imgRotate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cropImageView.rotateImage(90);
                                }
                            });

                            imgBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PersonalizeazaFactura();
                                }
                            });

                            // Confirms the crop and stores the image for the selected slot
                            imgSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        Bitmap bitmap1 = cropImageView.getCroppedImage();

                                        Bitmap _bitmap = utils.Resize(bitmap1, 480, 320);
                                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                                        _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        String logo = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);

                                        if (imageRequestCode == 1) {
                                            db1.SaveInvoiceLogoFactura(logo, invoiceGuid);
                                            btnSetLogo.setImageBitmap(bitmap1);
                                        }

                                        if (imageRequestCode == 2) {
                                            db1.SaveInvoiceWatermarkFactura(logo, invoiceGuid);
                                            btnSetWatermark.setImageBitmap(bitmap1);
                                        }

                                        if (imageRequestCode == 3) {
                                            db1.SaveInvoiceStampilaFactura(logo, invoiceGuid);
                                            btnSetStampila.setImageBitmap(bitmap1);
                                        }
                                        imageRequestCode = 0;
                                        PersonalizeazaFactura();

                                    } catch (Exception ex) {
                                        PersonalizeazaFactura();
                                        ex.printStackTrace();
                                        Toast.makeText(view.getContext(), "Imaginea nu a putut fi salvata!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Dismissed in every case, even when nothing usable was picked.
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Returns the file paths of all external images, newest first by date_added. An entry may be
     * null if the DATA column holds no value.
     */
    public static ArrayList<String> getImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        ArrayList<String> listOfAllImages = new ArrayList<String>();
        String absolutePathOfImage = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        cursor = activity.getContentResolver().query(uri, projection, null,
                null, "date_added DESC");

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);

            listOfAllImages.add(absolutePathOfImage);
        }
        return listOfAllImages;
    }


    /**
     * Routes back by currentView. A null currentView, or a view not listed here, does nothing.
     */
    public void OnBackPressed() {

        if (currentView != null) {
            if (currentView.equals("FilterList")) {
                ListaFacturi();
            }
            if (currentView.equals("VizualizareFactura")) {
				// Opened from a client balance, back returns there and clears the flag, so the
				// next visit goes to the invoice list.
				if (activity.clients.soldClientViewInvoiceReceipt) {
                    activity.clients.LoadSoldClient();
                    activity.clients.soldClientViewInvoiceReceipt = false;
                } else
                    ListaFacturi1();
            }
            if (currentView.equals("AddEditInvoice")) {

                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Facturi?");
                // Not cancelable, so the dialog closes only through DA or NU.
                adb.setCancelable(false);
                // DA, the discard answer, sits on the negative button and NU on the positive one.
                // Keep the handlers with their labels if the buttons are swapped.
                adb.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Edit returns to the saved invoice and keeps its products. Every add-like
                        // mode deletes the products already attached to invoiceGuid before
                        // returning to the list. Any other mode only closes the dialog.
                        if (mode.equals("Edit"))
                            VizFactura();
                        else if (mode.equals("Add") || mode.equals("AddWithClient") || mode.equals("Copy") || mode.equals("Storneaza") || mode.equals("FactureazaProforma")) {
                            db1.DeleteInvoiceProducts(invoiceGuid);
                            ListaFacturi1();
                        }
                    }
                });
                adb.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });

                AlertDialog ad = adb.create();
                ad.setIcon(android.R.drawable.ic_dialog_info);
                ad.show();
            }
            if (currentView.equals("ListaFacturi")) {
                // In select mode, back hands control to receipts and clears selectInvoice both
                // here and on activity.invoices. Outside select mode, back does nothing on this
                // view.
                if (selectInvoice) {
                    activity.receipts.Load();
                    activity.receipts.selectItem = true;
                    activity.receipts.selectInvoice = false;
                    activity.invoices.selectInvoice = false;
                }
            }
            if (currentView.equals("DetaliiFactura")) {
                VizFactura();
            }
            if (currentView.equals("SendEmail")) {
                VizFactura();
            }
			
        }
    }

    /**
     * Replaces the content of activity.mainView with the invoice customisation screen and wires
     * all of its controls. activity, db1, utils and selectedInvoice must be set before the call.
     */
    public void PersonalizeazaFactura() {

        // The old content is removed before the transition starts, so only the newly added view
        // slides in from the END edge. Calling beginDelayedTransition after addView would not
        // animate the change.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        pers_factura = activity.getLayoutInflater().inflate(R.layout.dialog_personalizare_factura, null);
        activity.mainView.addView(pers_factura);
        tvTitle = pers_factura.findViewById(R.id.tvTitle);
        tvTitle.setText("Personalizare");
        final ImageView cancelImage = pers_factura.findViewById(R.id.imgCancel);
        btnSetLogo = pers_factura.findViewById(R.id.btnSetLogo);
        btnSetWatermark = pers_factura.findViewById(R.id.btnSetWatermark);
        btnSetStampila = pers_factura.findViewById(R.id.btnSetStampila);
        final ImageView saveImage = pers_factura.findViewById(R.id.imgSave);
        final ImageView deleteLogoImage = pers_factura.findViewById(R.id.btnDeleteInvoiceLogo);
        final ImageView deleteWatermarkImage = pers_factura.findViewById(R.id.btnDeleteInvoiceWatermark);
        final ImageView deleteStampilaImage = pers_factura.findViewById(R.id.btnDeleteStampilaInvoice);
        Button setModelButton = pers_factura.findViewById(R.id.btnSetModel);

        picker = pers_factura.findViewById(R.id.picker);

        SharedPreferences sharedPreferences1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sharedPreferences1.getString("Theme", "Default");
        // Delete icons are tinted black for "Default" and white for "Default1". Any other theme
        // keeps the drawable from the layout.
        if(theme.equals("Default")) {
            // Each button gets its own drawable instance, so tinting one does not depend on the
            // others.
            Drawable icon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon, Color.BLACK);
            deleteLogoImage.setImageDrawable(icon);
            Drawable icon1 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon1, Color.BLACK);
            deleteWatermarkImage.setImageDrawable(icon1);
            Drawable icon2 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon2, Color.BLACK);
            deleteStampilaImage.setImageDrawable(icon2);
        }
        if(theme.equals("Default1")) {
            Drawable icon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon, Color.WHITE);
            deleteLogoImage.setImageDrawable(icon);
            Drawable icon1 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon1, Color.WHITE);
            deleteWatermarkImage.setImageDrawable(icon1);
            Drawable icon2 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon2, Color.WHITE);
            deleteStampilaImage.setImageDrawable(icon2);
        }
        // List order fixes the picker index. Index 0 maps to "Model1" and index 1 to "Model2" in
        // the load, set-model and save code, so adding a template needs a matching branch in all
        // three places.
        ArrayList<Image> items = new ArrayList<>();
        items.add(new Image(R.drawable.model11));
        items.add(new Image(R.drawable.model22));

        ModelPicker adapter = new ModelPicker(items);
        infiniteAdapter = InfiniteScrollAdapter.wrap(adapter);
        // The picker is given the plain adapter, so getCurrentItem() returns 0 or 1 directly and
        // matches the model branches below.
        picker.setAdapter(adapter);
        picker.setOrientation(DSVOrientation.HORIZONTAL);

        picker.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
        );
        picker.setSlideOnFling(true);
        // An unknown stored model leaves the picker at its initial position. Exceptions are only
        // printed, and the screen still opens.
        try {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String ModelFactura = sharedPreferences.getString("ModelFactura", "Model1");
            if(ModelFactura.equals("Model1")) {
                picker.scrollToPosition(0);
            }
            if(ModelFactura.equals("Model2")) {
                picker.scrollToPosition(1);
            }
        } catch (Exception e) { e.printStackTrace(); }

        // The delete handlers build their file paths from this, so it must be set before any of
        // them can run.
        dirPath = activity.getFilesDir() + "/Factura/reports";

        setModelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String Model = "";
                    // Any index other than 0 or 1 leaves Model empty, and that empty value is what
                    // gets stored.
                    if(picker.getCurrentItem() == 0) {
                        Model = "Model1";
                    }
                    if(picker.getCurrentItem() == 1) {
                        Model = "Model2";
                    }
                    SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                    preferences.getString("ModelFactura", "Model1");
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("ModelFactura", Model);
                    // commit writes synchronously, so the new model is stored before the toast
                    // appears.
                    editor.commit();
                    Toast.makeText(activity, "Modelul facturii a fost schimbat cu success!", Toast.LENGTH_LONG).show();
                } catch (Exception e) { e.printStackTrace(); }
            }
        });

        // Save stores the selected model and then leaves. Cancel only leaves, but image resets
        // made on this screen are already written to the database by then.
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Model = "";
                if(picker.getCurrentItem() == 0) {
                    Model = "Model1";
                }
                if(picker.getCurrentItem() == 1) {
                    Model = "Model2";
                }
                SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("ModelFactura", Model);
                // commit finishes before VizFactura is called, so the choice is already saved when
                // the view switches.
                editor.commit();
                VizFactura();
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VizFactura();
            }
        });

        // Reads use selectedInvoice.getGuid(), while the delete handlers save under invoiceGuid.
        // Both must name the same invoice.
        Settings1 settings = db1.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
        // A missing settings row is created on demand and read again. The second read can still
        // return null, which is why the next block checks again.
        if(settings == null) {
            db1.AddInvoiceImages(selectedInvoice.getGuid());
            settings = db1.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
        }
        if(settings != null) {
            // Each image is stored as a Base64 string, and a null value keeps the button's layout
            // image. If decodeByteArray cannot decode the bytes it returns null, and the button is
            // left with no image.
            if(settings.getLogoFactura() != null) {
                byte[] decodedString = Base64.decode(settings.getLogoFactura(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                btnSetLogo.setImageBitmap(decodedByte);
            }
            if(settings.getWatermarkFactura() != null) {
                byte[] decodedString = Base64.decode(settings.getWatermarkFactura(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                btnSetWatermark.setImageBitmap(decodedByte);
            }
            if(settings.getStampilaFactura() != null) {
                byte[] decodedString = Base64.decode(settings.getStampilaFactura(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                btnSetStampila.setImageBitmap(decodedByte);
            }
        }

        btnSetLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which slot the chosen image belongs to (1 logo, 2 watermark, 3
                // stampila). It is set before the permission branch, so it is already in place
                // whether the picker opens now or after request 2100 returns.
                imageRequestCode = 1;
                // On Android 13 and later, gallery access is governed by READ_MEDIA_IMAGES; older
                // versions use READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                }
            }
        });

        btnSetWatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageRequestCode = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                }
            }
        });

        btnSetStampila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageRequestCode = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                }
            }
        });

        deleteLogoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Sigla Facturii?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);

                // The confirming "DA" action is bound to the negative button and "NU" to the
                // positive one, so the button positions are swapped relative to their labels.
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The preview is decoded from logo.jpg, but the value saved to the
                        // database is re-encoded from logo1.jpg. Both therefore depend on the
                        // copyFile call having finished first.
                        File file1 = new File(dirPath + "/resources/images/logo1.jpg");
                        File file = new File(dirPath + "/resources/images/logo.jpg");
                        utils.copyFile(file1, file);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        btnSetLogo.setImageBitmap(bitmap);
                        Bitmap bm = BitmapFactory.decodeFile(file1.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The stored form is JPEG at quality 100, Base64 with DEFAULT flags. The
                        // load path decodes with the same flags, so the round trip matches.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                        byte[] byteArrayImage = baos.toByteArray();
                        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        db1.SaveInvoiceLogoFactura(encodedImage, invoiceGuid);
                        // This dialog is the DialogInterface parameter of the button callback, not
                        // the dialog field, so only the confirmation alert is dismissed.
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = builder.create();
                alert1.setIcon(android.R.drawable.ic_dialog_alert);
                alert1.show();
            }
        });

        deleteWatermarkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Fundalul Facturii?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);

                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Same sequence as the logo reset, using watermark1.jpg and watermark.jpg.
                        // The preview comes from the second file and the stored value from the
                        // first.
                        File file2 = new File(dirPath + "/resources/images/watermark1.jpg");
                        File file = new File(dirPath + "/resources/images/watermark.jpg");
                        utils.copyFile(file2, file);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        btnSetWatermark.setImageBitmap(bitmap);
                        Bitmap bm = BitmapFactory.decodeFile(file2.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                        byte[] byteArrayImage = baos.toByteArray();
                        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        db1.SaveInvoiceWatermarkFactura(encodedImage, invoiceGuid);
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = builder.create();
                alert1.setIcon(android.R.drawable.ic_dialog_alert);
                alert1.show();
            }
        });

        deleteStampilaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Stampila de pe Factura?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);

                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Same sequence as the logo reset, using stampilaImage1.jpg and
                        // stampilaImage.jpg.
                        File file3 = new File(dirPath + "/resources/images/stampilaImage1.jpg");
                        File file = new File(dirPath + "/resources/images/stampilaImage.jpg");
                        utils.copyFile(file3, file);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        btnSetStampila.setImageBitmap(bitmap);
                        Bitmap bm = BitmapFactory.decodeFile(file3.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                        byte[] byteArrayImage = baos.toByteArray();
                        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        db1.SaveInvoiceStampilaFactura(encodedImage, invoiceGuid);
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = builder.create();
                alert1.setIcon(android.R.drawable.ic_dialog_alert);
                alert1.show();
            }
        });

    }


    /**
     * Replaces the main view with the filter screen for invoiceType "OUT", "Proforma" or "Aviz".
     * activity, db1, utils, invoiceType and the four range dates must be set first. The save and
     * reset handlers also need imgSerarch and the active-filter views.
     */
    public void FilterInvoicesListView(){
        // Old content is removed before the transition starts, so only the new screen slides in
        // from the end edge. beginDelayedTransition must run before addView for the addition to be
        // animated.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_filter_invoices = activity.getLayoutInflater().inflate(R.layout.dialog_filterinvoiceslist, null);
        // Inflating with a null parent drops the root layout params from XML, so full-size params
        // are set here.
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_invoices);

        ImageView imgSave = (ImageView) view_filter_invoices.findViewById(R.id.imgSave);
        tvTitle = (TextView) view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = (Toolbar) view_filter_invoices.findViewById(R.id.toolbar);
        ImageView imgReset = (ImageView) view_filter_invoices.findViewById(R.id.imgReset);
        ImageView imgBack = (ImageView) view_filter_invoices.findViewById(R.id.imgBack);

        currentView = "FilterList";

        // Any other value leaves the title from the layout, and a null invoiceType throws here.
        if (invoiceType.equals("OUT")) {
            tvTitle.setText("Filtrare facturi");
        }
        if (invoiceType.equals("Proforma")) {
            tvTitle.setText("Filtrare proforme");
        }
        if (invoiceType.equals("Aviz")) {
            tvTitle.setText("Filtrare avize");
        }


        SharedPreferences sharedPreference = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String Theme = sharedPreference.getString("Theme", "Default");
        // Only "Default" and "Default1" recolour the screen. Any other stored theme keeps the
        // layout's colors.
        if (Theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (Theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }


        tvFromDate = (TextView) view_filter_invoices.findViewById(R.id.tvFromDate);
        tvToDate = (TextView) view_filter_invoices.findViewById(R.id.tvToDate);
        tbxClientName = (EditText) view_filter_invoices.findViewById(R.id.tbxClientName);

        cbxDocSeries = (Spinner) view_filter_invoices.findViewById(R.id.cbxDocSeries);
        tbxNumber = (EditText) view_filter_invoices.findViewById(R.id.tbxNumber);
        cbxStatus = (Spinner) view_filter_invoices.findViewById(R.id.cbxStatus);
        cbxPeriod2 = (Spinner) view_filter_invoices.findViewById(R.id.cbxPeriod);
        cbxScadenta = (Spinner) view_filter_invoices.findViewById(R.id.cbxScadenta);


        // Month abbreviations follow the device's default locale.
        SimpleDateFormat dt = new SimpleDateFormat("dd MMM yyyy");

        Date startOfDay = new Date();
        startOfDay.setHours(0);
        startOfDay.setMinutes(0);
        startOfDay.setSeconds(0);

        Date endOfDay = new Date();
        endOfDay.setHours(23);
        endOfDay.setMinutes(59);
        endOfDay.setSeconds(59);

        Calendar cinput = Calendar.getInstance();
        cinput.clear();
        cinput.setTime(startOfDay);
        // One day back from today, e.g. the 1st of a month becomes the last day of the previous
        // month.
        cinput.add(Calendar.DAY_OF_MONTH, -1);
        Date startOfDay1 = cinput.getTime();
        startOfDay1.setHours(0);
        startOfDay1.setMinutes(0);
        startOfDay1.setSeconds(0);
        // Calendar.getTime returns a new Date on each call, so startOfDay1 and endOfDay1 can take
        // different times without affecting each other.
        Date endOfDay1 = cinput.getTime();
        endOfDay1.setHours(23);
        endOfDay1.setMinutes(59);
        endOfDay1.setSeconds(59);
        Calendar dt0 = Calendar.getInstance();
        // Today plus five days at 23:59:59. With the range starting at the start of today, it
        // spans six calendar days.
        dt0.add(Calendar.DATE, 5);
        dt0.set(Calendar.HOUR_OF_DAY, 23);
        dt0.set(Calendar.MINUTE, 59);
        dt0.set(Calendar.SECOND, 59);

        //Saptamana curenta
        Calendar cinput2 = Calendar.getInstance();
        // Setting DAY_OF_WEEK to the locale's first weekday moves back within the current week.
        // The start is a Sunday or a Monday depending on the locale.
        cinput2.set(Calendar.DAY_OF_WEEK, cinput2.getFirstDayOfWeek());
        Date startOfDay2 = cinput2.getTime();
        startOfDay2.setHours(0);
        startOfDay2.setMinutes(0);
        startOfDay2.setSeconds(0);

        //Saptamana trecuta
        Calendar cinput3 = Calendar.getInstance();
        cinput3.set(Calendar.DAY_OF_WEEK, cinput3.getFirstDayOfWeek());
        cinput3.add(Calendar.WEEK_OF_YEAR, -1);
        Date startOfDay3 = cinput3.getTime();
        startOfDay3.setHours(0);
        startOfDay3.setMinutes(0);
        startOfDay3.setSeconds(0);
        Calendar cinput4 = Calendar.getInstance();
        cinput4.set(Calendar.DAY_OF_WEEK, cinput4.getFirstDayOfWeek());
        cinput4.add(Calendar.WEEK_OF_YEAR, -1);
        // Six days after the previous week's first day is its last day, e.g. Monday plus 6 gives
        // Sunday.
        cinput4.add(Calendar.DAY_OF_MONTH, 6);
        Date endOfDay3 = cinput4.getTime();
        endOfDay3.setHours(23);
        endOfDay3.setMinutes(59);
        endOfDay3.setSeconds(59);

        Calendar cinput5 = Calendar.getInstance();
        // First of the current month. Besides "Luna currenta", this is the start of Oricand, of
        // both custom entries and of the default due-date range.
        cinput5.set(Calendar.DATE, 1);
        Date startOfDay4 = cinput5.getTime();
        startOfDay4.setHours(0);
        startOfDay4.setMinutes(0);
        startOfDay4.setSeconds(0);

        //Luna trecuta
        Calendar cinput6 = Calendar.getInstance();
        cinput6.set(Calendar.DATE, 1);
        cinput6.add(Calendar.MONTH, -1);
        Date startOfDay5 = cinput6.getTime();
        startOfDay5.setHours(0);
        startOfDay5.setMinutes(0);
        startOfDay5.setSeconds(0);
        Calendar cinput7 = Calendar.getInstance();
        // Going back one month from the 31st clamps to the last valid day of that month.
        // getActualMaximum then selects its last day, e.g. 30, 28 or 29.
        cinput7.add(Calendar.MONTH, -1);
        cinput7.set(Calendar.DATE, cinput7.getActualMaximum(Calendar.DATE));
        Date endOfDay5 = cinput7.getTime();
        endOfDay5.setHours(23);
        endOfDay5.setMinutes(59);
        endOfDay5.setSeconds(59);

        Calendar cinput8 = Calendar.getInstance();
        // 1 January of the current year.
        cinput8.set(Calendar.DAY_OF_YEAR, 1);
        Date startOfDay6 = cinput8.getTime();
        startOfDay6.setHours(0);
        startOfDay6.setMinutes(0);
        startOfDay6.setSeconds(0);

        //Ultimele 30 zile
        Calendar cinput9 = Calendar.getInstance();
        // One month back plus one day. On the 15th the range starts on the 16th of the previous
        // month, so its length follows that month's length.
        cinput9.add(Calendar.MONTH, -1);
        cinput9.add(Calendar.DATE, 1);
        Date startOfDay7 = cinput9.getTime();
        startOfDay7.setHours(0);
        startOfDay7.setMinutes(0);
        startOfDay7.setSeconds(0);

        //Ultimele 12 luni
        Calendar cinput10 = Calendar.getInstance();
        // Same day one year earlier. From 29 February this lands on 28 February.
        cinput10.add(Calendar.YEAR, -1);
        Date startOfDay8 = cinput10.getTime();
        startOfDay8.setHours(0);
        startOfDay8.setMinutes(0);
        startOfDay8.setSeconds(0);

        Calendar cinput11 = Calendar.getInstance();
        // Last day of the current month at 23:59:59. Both Oricand and "Luna currenta" end here.
        cinput11.set(Calendar.DATE, cinput11.getActualMaximum(Calendar.DATE));
        cinput11.set(Calendar.HOUR_OF_DAY, 23);
        cinput11.set(Calendar.MINUTE, 59);
        cinput11.set(Calendar.SECOND, 59);


        this.periods2 = new ArrayList<>();
        this.periods3 = new ArrayList<>();

        // This entry spans the current month, but the code tests its ID. The cbxScadenta listener
        // does not copy its dates when it is chosen, and the save handler does not count it as an
        // active filter.
        oricand1 = new PeriodInfo();
        oricand1.setID("Oricand");
        oricand1.setText("Oricand");
        oricand1.setPeriod("Oricand");
        oricand1.setFromDate(startOfDay4);
        oricand1.setToDate(cinput11.getTime());

        periods2.add(oricand1);
        periods3.add(oricand1);


        // Only periods3 gets this forward-looking entry. That is why its later entries sit one
        // index higher than in periods2.
        PeriodInfo inUrmatoarele5Zile = new PeriodInfo();
        inUrmatoarele5Zile.setID("inUrmatoarele5ZileListaFacturi");
        inUrmatoarele5Zile.setText("In urmatoarele 5 zile");
        String fromDate1 = dt.format(startOfDay);
        String toDate1 = dt.format(dt0.getTime());
        inUrmatoarele5Zile.setPeriod(fromDate1 + " - " + toDate1);
        inUrmatoarele5Zile.setFromDate(startOfDay);
        inUrmatoarele5Zile.setToDate(dt0.getTime());
        periods3.add(inUrmatoarele5Zile);

        PeriodInfo azi = new PeriodInfo();
        azi.setID("aziListaFacturi");
        azi.setText("Azi");
        azi.setPeriod(fromDate1);
        azi.setFromDate(startOfDay);
        azi.setToDate(endOfDay);
        periods2.add(azi);
        periods3.add(azi);


        PeriodInfo ieri = new PeriodInfo();
        ieri.setID("ieriListaFacturi");
        ieri.setText("Ieri");
        fromDate1 = dt.format(startOfDay1);
        ieri.setPeriod(fromDate1);
        ieri.setFromDate(startOfDay1);
        ieri.setToDate(endOfDay1);
        periods2.add(ieri);
        periods3.add(ieri);

        PeriodInfo saptamanaCurenta = new PeriodInfo();
        saptamanaCurenta.setID("saptamanaCurentaListaFacturi");
        saptamanaCurenta.setText("Saptamana curenta");
        fromDate1 = dt.format(startOfDay2);
        toDate1 = dt.format(startOfDay);
        saptamanaCurenta.setPeriod(fromDate1 + " - " + toDate1);
        saptamanaCurenta.setFromDate(startOfDay2);
        saptamanaCurenta.setToDate(endOfDay);
        periods2.add(saptamanaCurenta);
        periods3.add(saptamanaCurenta);


        PeriodInfo saptamanaTrecuta = new PeriodInfo();
        saptamanaTrecuta.setID("saptamanaTrecutaListaFacturi");
        saptamanaTrecuta.setText("Saptamana trecuta");
        fromDate1 = dt.format(startOfDay3);
        toDate1 = dt.format(endOfDay3);
        saptamanaTrecuta.setPeriod(fromDate1 + " - " + toDate1);
        saptamanaTrecuta.setFromDate(startOfDay3);
        saptamanaTrecuta.setToDate(endOfDay3);
        periods2.add(saptamanaTrecuta);
        periods3.add(saptamanaTrecuta);

        lunaCurrenta = new PeriodInfo();
        lunaCurrenta.setID("lunaCurentaListaFacturi");
        lunaCurrenta.setText("Luna currenta");
        fromDate1 = dt.format(startOfDay4);
        toDate1 = dt.format(cinput11.getTime());
        lunaCurrenta.setPeriod(fromDate1 + " - " + toDate1);
        lunaCurrenta.setFromDate(startOfDay4);
        lunaCurrenta.setToDate(cinput11.getTime());
        periods2.add(lunaCurrenta);
        periods3.add(lunaCurrenta);


        PeriodInfo lunaTrecuta = new PeriodInfo();
        lunaTrecuta.setID("lunaTrecutaListaFacturi");
        lunaTrecuta.setText("Luna trecuta");
        fromDate1 = dt.format(startOfDay5);
        toDate1 = dt.format(endOfDay5);
        lunaTrecuta.setPeriod(fromDate1 + " - " + toDate1);
        lunaTrecuta.setFromDate(startOfDay5);
        lunaTrecuta.setToDate(endOfDay5);
        periods2.add(lunaTrecuta);
        periods3.add(lunaTrecuta);


        PeriodInfo anCurent = new PeriodInfo();
        anCurent.setID("anulCurentListaFacturi");
        anCurent.setText("Anul current");
        fromDate1 = dt.format(startOfDay6);
        toDate1 = dt.format(startOfDay);
        anCurent.setPeriod(fromDate1 + " - " + toDate1);
        anCurent.setFromDate(startOfDay6);
        anCurent.setToDate(endOfDay);
        periods2.add(anCurent);
        periods3.add(anCurent);


        PeriodInfo ultimele30de30Zile = new PeriodInfo();
        ultimele30de30Zile.setID("ultimele30ZileListaFacturi");
        ultimele30de30Zile.setText("Ultimele 30 zile");
        fromDate1 = dt.format(startOfDay7);
        toDate1 = dt.format(startOfDay);
        ultimele30de30Zile.setPeriod(fromDate1 + " - " + toDate1);
        ultimele30de30Zile.setFromDate(startOfDay7);
        ultimele30de30Zile.setToDate(endOfDay);
        periods2.add(ultimele30de30Zile);
        periods3.add(ultimele30de30Zile);

        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        fromDate1 = dt.format(startOfDay8);
        toDate1 = dt.format(startOfDay);
        ultimele12Luni.setPeriod(fromDate1 + " - " + toDate1);
        ultimele12Luni.setFromDate(startOfDay8);
        ultimele12Luni.setToDate(endOfDay);
        periods2.add(ultimele12Luni);
        periods3.add(ultimele12Luni);




        //adaugam perioada custom
        SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM yyyy");

        // fromDate, toDate, fromDate2 and toDate2 must already hold dates when this method runs,
        // because formatting a null Date throws. The label shows the last custom range. The stored
        // range is start of month to end of today until a new range is confirmed.
        PeriodInfo alta_perioada = new PeriodInfo();
        alta_perioada.setID("altaPerioadaListaFacturi");
        alta_perioada.setText("Alta perioada");
        String fromDateText = dt1.format(fromDate);
        String toData = dt1.format(toDate);
        alta_perioada.setPeriod(fromDateText + " - " + toData);
        alta_perioada.setFromDate(startOfDay4);
        alta_perioada.setToDate(endOfDay);
        periods2.add(alta_perioada);


        // Mirrors alta_perioada for cbxScadenta and takes its label from fromDate2 and toDate2.
        PeriodInfo alta_perioada2 = new PeriodInfo();
        alta_perioada2.setID("altaPerioadaListaFacturi");
        alta_perioada2.setText("Alta perioada");
        String fromDate22 = dt1.format(fromDate2);
        String toData2 = dt1.format(toDate2);
        alta_perioada2.setPeriod(fromDate22 + " - " + toData2);
        alta_perioada2.setFromDate(startOfDay4);
        alta_perioada2.setToDate(endOfDay);
        periods3.add(alta_perioada2);



        dataAdapter3 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods3, true);
        cbxScadenta.setAdapter(dataAdapter3);



        dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2, true);
        cbxPeriod2.setAdapter(dataAdapter2);


        // Picking "Alta perioada" opens a range dialog, and any other entry copies its range into
        // fromDate2/toDate2. This branch matches the entry by display text, while the rest of the
        // code tests IDs.
        cbxScadenta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cbxScadenta.getSelectedItem() != null) {
                    selectedPeriodInfo2 = periods3.get(position);
                    if (selectedPeriodInfo2.getText().equals("Alta perioada")) {
                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView btnOk1 = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel1 = (TextView) dialog3.findViewById(R.id.btnCancel);

                        TextView tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);

                        SimpleDateFormat dt2 = new SimpleDateFormat("dd MMM yyyy");
                        tvFromDate1.setText(dt2.format(fromDate2));
                        tvToDate1.setText(dt2.format(toDate2));

                        // One listener serves both pickers. datePicker is set just before each
                        // picker opens and decides which bound this listener writes.
                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                SimpleDateFormat dt = new SimpleDateFormat("dd MMM yyyy");

                                if (datePicker.equals("fromDate")) {
                                    GregorianCalendar cal = new GregorianCalendar(year, month, dayOfMonth);
                                    cal.set(Calendar.HOUR, 0);
                                    cal.set(Calendar.MINUTE, 0);
                                    cal.set(Calendar.SECOND, 0);
                                    // The picked date goes into fromDate2 at once, before OK.
                                    // Cancel closes the dialog without restoring the earlier
                                    // bound.
                                    fromDate2 = cal.getTime();
                                    tvFromDate1.setText(dt.format(fromDate2));
                                }
                                if (datePicker.equals("toDate")) {
                                    GregorianCalendar cal = new GregorianCalendar(year, month, dayOfMonth);
                                    cal.set(Calendar.HOUR, 23);
                                    cal.set(Calendar.MINUTE, 59);
                                    cal.set(Calendar.SECOND, 59);
                                    toDate2 = cal.getTime();
                                    tvToDate1.setText(dt.format(toDate2));
                                }
                            }
                        };


                        tvFromDate1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar ca = Calendar.getInstance();
                                ca.setTime(fromDate2);
                                int year = ca.get(Calendar.YEAR);
                                int month = ca.get(Calendar.MONTH);
                                int day = ca.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog dp = new DatePickerDialog(activity, date, year, month, day);
                                dp.show();
                            }
                        });

                        tvToDate1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar ca = Calendar.getInstance();
                                ca.setTime(toDate2);
                                int year = ca.get(Calendar.YEAR);
                                int month = ca.get(Calendar.MONTH);
                                int day = ca.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog dp = new DatePickerDialog(activity, date, year, month, day);
                                dp.show();
                            }
                        });


                        btnCancel1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                            }
                        });

                        // OK builds a new custom entry from the picked bounds and swaps it in. The
                        // spinner already sits on that position, so setSelection does not fire
                        // onItemSelected again.
                        btnOk1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog3.dismiss();
                                    SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM yyyy");

                                    PeriodInfo alta_perioada = new PeriodInfo();
                                    alta_perioada.setID("altaPerioadaListaFacturi");
                                    alta_perioada.setText("Alta perioada");
                                    String fromDateText = dt1.format(fromDate2);
                                    String toData = dt1.format(toDate2);
                                    alta_perioada.setPeriod(fromDateText + " - " + toData);
                                    alta_perioada.setFromDate(fromDate2);
                                    alta_perioada.setToDate(toDate2);

                                    SimpleDateFormat dt2 = new SimpleDateFormat("dd MMM yyyy");

                                    // periods3 keeps the custom entry at index 11. Oricand, In
                                    // urmatoarele 5 zile, Azi, Ieri, the two weeks, the two
                                    // months, the current year, 30 days and 12 months fill indexes
                                    // 0 to 10. Adding or removing a period above it shifts the
                                    // entry, and this index must move with it.
                                    periods3.set(11, alta_perioada);

                                    dataAdapter3.notifyDataSetChanged();
                                    cbxScadenta.setSelection(11);
                                    selectedPeriodInfo2 = alta_perioada;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        dialog3.show();
                    } else {
                        selectedPeriodInfo2 = periods3.get(position);
                        // Choosing Oricand leaves fromDate2/toDate2 at their previous values.
                        if (!selectedPeriodInfo2.getID().equals("Oricand")) {
                            fromDate2 = selectedPeriodInfo2.getFromDate();
                            toDate2 = selectedPeriodInfo2.getToDate();
                            SimpleDateFormat dt2 = new SimpleDateFormat("dd MMM yyyy");
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cbxPeriod2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cbxPeriod2.getSelectedItem() != null) {
                    selectedPeriodInfo1 = periods2.get(position);
                    // Same dialog flow as for cbxScadenta, but it writes fromDate/toDate and also
                    // updates the date labels on the filter screen.
                    if (selectedPeriodInfo1.getText().equals("Alta perioada")) {
                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView btnOk1 = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel1 = (TextView) dialog3.findViewById(R.id.btnCancel);

                        TextView tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);

                        SimpleDateFormat dt2 = new SimpleDateFormat("dd MMM yyyy");
                        tvFromDate1.setText(dt2.format(fromDate));
                        tvToDate1.setText(dt2.format(toDate));

                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                SimpleDateFormat dt = new SimpleDateFormat("dd MMM yyyy");

                                if (datePicker.equals("fromDate")) {
                                    GregorianCalendar cal = new GregorianCalendar(year, month, dayOfMonth);
                                    cal.set(Calendar.HOUR, 0);
                                    cal.set(Calendar.MINUTE, 0);
                                    cal.set(Calendar.SECOND, 0);
                                    fromDate = cal.getTime();
                                    tvFromDate1.setText(dt.format(fromDate));
                                }
                                if (datePicker.equals("toDate")) {
                                    GregorianCalendar cal = new GregorianCalendar(year, month, dayOfMonth);
                                    cal.set(Calendar.HOUR, 23);
                                    cal.set(Calendar.MINUTE, 59);
                                    cal.set(Calendar.SECOND, 59);
                                    toDate = cal.getTime();
                                    tvToDate1.setText(dt.format(toDate));
                                }
                            }
                        };
                        tvFromDate1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar ca = Calendar.getInstance();
                                ca.setTime(fromDate);
                                int year = ca.get(Calendar.YEAR);
                                int month = ca.get(Calendar.MONTH);
                                int day = ca.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog dp = new DatePickerDialog(activity, date, year, month, day);
                                dp.show();
                            }
                        });

                        tvToDate1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar ca = Calendar.getInstance();
                                ca.setTime(toDate);
                                int year = ca.get(Calendar.YEAR);
                                int month = ca.get(Calendar.MONTH);
                                int day = ca.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog dp = new DatePickerDialog(activity, date, year, month, day);
                                dp.show();
                            }
                        });

                        btnCancel1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                            }
                        });

                        btnOk1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                                SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM yyyy");

                                PeriodInfo alta_perioada = new PeriodInfo();
                                alta_perioada.setID("altaPerioadaListaFacturi");
                                alta_perioada.setText("Alta perioada");
                                String fromDate2 = dt1.format(fromDate);
                                String toData = dt1.format(toDate);
                                alta_perioada.setPeriod(fromDate2 + " - " + toData);
                                alta_perioada.setFromDate(fromDate);
                                alta_perioada.setToDate(toDate);

                                SimpleDateFormat dt = new SimpleDateFormat("dd MMM yyyy");
                                tvFromDate.setText(dt.format(fromDate));
                                tvToDate.setText(dt.format(toDate));

                                // periods2 keeps the custom entry at index 10. It lacks the
                                // forward-looking entry that periods3 has, so every entry sits one
                                // place earlier than in cbxScadenta. The two date-label handlers
                                // below use the same index.
                                periods2.set(10, alta_perioada);
                                dataAdapter2.notifyDataSetChanged();
                                cbxPeriod2.setSelection(10);
                                selectedPeriodInfo1 = alta_perioada;

                            }
                        });
                        dialog3.show();

                    } else {
                        selectedPeriodInfo1 = periods2.get(position);
                        // Oricand only blanks the labels. fromDate/toDate keep their previous
                        // values.
                        if (selectedPeriodInfo1.getID().equals("Oricand")) {
                            tvFromDate.setText("-");
                            tvToDate.setText("-");
                        } else {
                            fromDate = selectedPeriodInfo1.getFromDate();
                            toDate = selectedPeriodInfo1.getToDate();

                            SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM yyyy");
                            tvFromDate.setText(dt1.format(fromDate));
                            tvToDate.setText(dt1.format(toDate));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        ArrayList<String> statusList = new ArrayList<String>();
        // "Toate Statusurile" must stay at position 0, because the reset branch selects 0 and
        // stores this same text as cbxStatus1.
        statusList.add("Toate Statusurile");

        if (invoiceType == "OUT") statusList.add("Emisa");
        if (invoiceType == "OUT") statusList.add("Anulata");
        if (invoiceType == "OUT") statusList.add("Depasita");
        if (invoiceType == "OUT") statusList.add("Incasata Partial");
        if (invoiceType == "OUT") statusList.add("Neincasata");
        if (invoiceType == "OUT") statusList.add("Incasata");
        if (invoiceType == "OUT") statusList.add("Storno");


        if (invoiceType == "Proforma") statusList.add("Emisa");
        if (invoiceType == "Proforma") statusList.add("Facturata");
        if (invoiceType == "Proforma") statusList.add("Depasita");
        if (invoiceType == "Proforma") statusList.add("Anulata");


        if (invoiceType == "Aviz") statusList.add("Emis");
        if (invoiceType == "Aviz") statusList.add("Anulata");


        ArrayAdapter<String> dataAdapter = null;


        dataAdapter = new ArrayAdapter<String>(activity, R.layout.list, statusList);
        dataAdapter.setDropDownViewResource(R.layout.list);
        cbxStatus.setAdapter(dataAdapter);


        // tipul de document pentru care se incarca seriile
        String documentType = "Factura";
        // Any type other than Proforma or Aviz loads the Factura series.
        if (invoiceType.equals("Proforma")) {
            documentType = "Proforma";
        }
        if (invoiceType.equals("Aviz")) {
            documentType = "Aviz";
        }

        ArrayList<ListItem> seriesList = new ArrayList<ListItem>();
        // The "Toate" entry at position 0 stands for all series. The reset branch selects index 0
        // and stores "Toate" as cbxDocSeries1.
        ListItem item = new ListItem("", null,null, new Column("", "Toate"), null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0);
        seriesList.add(item);

        seriesList.addAll(db1.getDocumentSeries1(documentType));
        CustomArrayAdapter dataAdapter4 = new CustomArrayAdapter(activity, R.id.tvCol1, seriesList);
        cbxDocSeries.setAdapter(dataAdapter4);

        // When true, the last saved filter is restored into the widgets. When false, defaults
        // apply: the last 12 months for the period, and Oricand for the due date with
        // fromDate2/toDate2 spanning the current month.
        if(filtreActive==true) {
            SimpleDateFormat dt2 = new SimpleDateFormat("dd MMM yyyy");
            tvFromDate.setText(dt2.format(fromDate));
            tvToDate.setText(dt2.format(toDate));
            tbxClientName.setText(tbxClientName1);
            tbxNumber.setText(tbxNumber1);
            cbxStatus.setSelection(utils.getStringIndex(cbxStatus, cbxStatus1));
            cbxDocSeries.setSelection(utils.getIndex(cbxDocSeries, cbxDocSeries1));
            if (selectedPeriodInfo1 != null) {
                cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
            }
            if (selectedPeriodInfo2 != null) {
                cbxScadenta.setSelection(utils.getPeriodIndex1(cbxScadenta, selectedPeriodInfo2));
            }
        }else if(filtreActive==false){
            tbxClientName1 = "";
            tbxNumber1 = "";
            cbxStatus1 = "Toate Statusurile";
            cbxDocSeries1 = "Toate";
            tbxClientName.setText("");
            tbxNumber.setText(tbxNumber1);
            cbxStatus.setSelection(0);
            cbxDocSeries.setSelection(0);
            selectedPeriodInfo1 = ultimele12Luni;
            selectedPeriodInfo2 = oricand1;
            fromDate2 = startOfDay4;
            toDate2 = cinput11.getTime();
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();

            cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));
            cbxScadenta.setSelection(utils.getPeriodIndex1(cbxScadenta, selectedPeriodInfo2));

            SimpleDateFormat dt2 = new SimpleDateFormat("dd MMM yyyy");
            tvFromDate.setText(dt2.format(fromDate));
            tvToDate.setText(dt2.format(toDate));
        }


        // Editing the start date directly keeps the current end date and switches the selection to
        // the custom entry at index 10.
        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar ca = Calendar.getInstance();
                ca.setTime(fromDate);
                year = ca.get(Calendar.YEAR);
                month = ca.get(Calendar.MONTH);
                day = ca.get(Calendar.DAY_OF_MONTH);
                // year, month and day are fields, so the picked values replace them and remain
                // after the dialog closes.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year1, int month1, int dayOfMonth1) {
                        year = year1;
                        month = month1;
                        day = dayOfMonth1;
                        SimpleDateFormat dt = new SimpleDateFormat("dd MMM yyyy");
                        GregorianCalendar cal = new GregorianCalendar(year, month, day);
                        cal.set(Calendar.HOUR, 0);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);
                        fromDate = cal.getTime();
                        tvFromDate.setText(dt.format(fromDate));


                        SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM yyyy");

                        PeriodInfo alta_perioada = new PeriodInfo();
                        alta_perioada.setID("altaPerioadaListaFacturi");
                        alta_perioada.setText("Alta perioada");
                        String fromDate2 = dt1.format(fromDate);
                        String toData = dt1.format(toDate);
                        alta_perioada.setPeriod(fromDate2 + " - " + toData);
                        alta_perioada.setFromDate(fromDate);
                        alta_perioada.setToDate(toDate);

                        // Same index-10 rule. Picking a date here turns the period selection into
                        // the custom entry, so a later save stores the picked range.
                        periods2.set(10, alta_perioada);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = alta_perioada;
                    }
                };


                DatePickerDialog dp = new DatePickerDialog(activity, date, year, month, day);
                dp.show();
            }
        });


        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar ca = Calendar.getInstance();
                ca.setTime(toDate);
                year = ca.get(Calendar.YEAR);
                month = ca.get(Calendar.MONTH);
                day = ca.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year1, int month1, int dayOfMonth1) {
                        year = year1;
                        month = month1;
                        day = dayOfMonth1;
                        SimpleDateFormat dt = new SimpleDateFormat("dd MMM yyyy");
                        GregorianCalendar cal = new GregorianCalendar(year, month, day);
                        cal.set(Calendar.HOUR, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);
                        toDate = cal.getTime();
                        tvToDate.setText(dt.format(toDate));

                        SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM yyyy");

                        PeriodInfo alta_perioada = new PeriodInfo();
                        alta_perioada.setID("altaPerioadaListaFacturi");
                        alta_perioada.setText("Alta perioada");
                        String fromDate2 = dt1.format(fromDate);
                        String toData = dt1.format(toDate);
                        alta_perioada.setPeriod(fromDate2 + " - " + toData);
                        alta_perioada.setFromDate(fromDate);
                        alta_perioada.setToDate(toDate);

                        periods2.set(10, alta_perioada);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = alta_perioada;
                    }
                };

                DatePickerDialog dp = new DatePickerDialog(activity, date, year, month, day);
                dp.show();
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListaFacturi1();
            }
        });

        // Clears the cached filter values and hides the active-filter views before returning to
        // the list. The period goes back to the last 12 months, and the due date to a new Oricand
        // entry.
        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterActive = false;

                SimpleDateFormat dt = new SimpleDateFormat("dd MMM yyyy");

                Date startOfDay = new Date();
                startOfDay.setHours(0);
                startOfDay.setMinutes(0);
                startOfDay.setSeconds(0);

                Date endOfDay = new Date();
                endOfDay.setHours(23);
                endOfDay.setMinutes(59);
                endOfDay.setSeconds(59);

                Calendar cinput5 = Calendar.getInstance();
                cinput5.set(Calendar.DATE, 1);
                Date startOfDay4 = cinput5.getTime();
                startOfDay4.setHours(0);
                startOfDay4.setMinutes(0);
                startOfDay4.setSeconds(0);


                lunaCurrenta = new PeriodInfo();
                lunaCurrenta.setID("lunaCurentaListaFacturi");
                lunaCurrenta.setText("Luna currenta");
                String fromDate1 = dt.format(startOfDay4);
                String toDate1 = dt.format(startOfDay);
                lunaCurrenta.setPeriod(fromDate1 + " - " + toDate1);
                lunaCurrenta.setFromDate(startOfDay4);
                lunaCurrenta.setToDate(endOfDay);

                selectedPeriodInfo1 = ultimele12Luni;
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();


                // This new Oricand entry has no dates and is in neither periods2 nor periods3. It
                // carries only the ID that the save handler tests.
                oricand1 = new PeriodInfo();
                oricand1.setID("Oricand");
                oricand1.setText("Oricand");
                oricand1.setPeriod("Oricand");

                selectedPeriodInfo2 = oricand1;
                fromDate2 = startOfDay4;
                toDate2 = endOfDay;


                oricand2 = "Oricand";
                tbxClientName1 = "";
                tbxNumber1 = "";
                cbxStatus1 = "Toate Statusurile";
                cbxDocSeries1 = "Toate";
                oricand = "-";

                imgSerarch.setShowCounter(false);
                imgSerarch.setBadgeValue(0);
                layoutFiltreActive.setVisibility(View.GONE);
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                ListaFacturi1();
            }
        });

        // Stores the current widget values as the active filter, then counts the criteria that
        // differ from their defaults for the badge.
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtreActive = true;
                // getSelectedItem returns the PeriodInfo held by the adapter list, including a
                // custom entry swapped in by OK.
                selectedPeriodInfo1 = (PeriodInfo) cbxPeriod2.getSelectedItem();
                selectedPeriodInfo2 = (PeriodInfo) cbxScadenta.getSelectedItem();
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
                fromDate2 = selectedPeriodInfo2.getFromDate();
                toDate2 = selectedPeriodInfo2.getToDate();
                oricand = selectedPeriodInfo1.getID();
                oricand2 = selectedPeriodInfo2.getID();
                tbxClientName1 = tbxClientName.getText().toString();
                tbxNumber1 = tbxNumber.getText().toString();
                cbxStatus1 = (String) cbxStatus.getSelectedItem();

                ListItem selected = (ListItem) cbxDocSeries.getSelectedItem();
                cbxDocSeries1 = selected.get_col1().get_colData();
                selectedSeries22 = selected;

                list = new ArrayList<>();

                // Each non-default criterion adds one to the count and its label to list. For
                // example, a client name plus a number gives a badge of 2 and a list of Client,
                // Numar. The default period, the last 12 months, is not counted.
                int filtre = 0;
                if (!selectedPeriodInfo2.getID().equals("Oricand")) {
                    list.add("Scadenta");
                    filtre = filtre + 1;
                }
                if (!selectedPeriodInfo1.getID().equals("ultimele12LuniListaFacturi")) {
                    filtre = filtre + 1;
                    list.add("Perioada");
                }
                if (!"Toate".equals(cbxDocSeries1)) {
                    filtre = filtre + 1;
                    list.add("Serie");
                }
                if (!tbxClientName1.isEmpty()) {
                    filtre = filtre + 1;
                    list.add("Client");
                }
                if (!tbxNumber1.isEmpty()) {
                    filtre = filtre + 1;
                    list.add("Numar");
                }
                if (!"Toate Statusurile".equals(cbxStatus1)) {
                    filtre = filtre + 1;
                    list.add("Status");
                }

                // With no active criteria, the badge counter and the active-filter bar are hidden.
                if (filtre == 0) {
                    imgSerarch.setShowCounter(false);
                    layoutFiltreActive.setVisibility(View.GONE);
                } else {
                    imgSerarch.setShowCounter(true);
                    imgSerarch.setBadgeValue(filtre);
                    layoutFiltreActive.setVisibility(View.VISIBLE);
                }

                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                ListaFacturi1();
                LoadFiltreActive();
            }
        });
    }


        /**
         * A null selection does nothing. Otherwise the series' current number becomes the receipt
         * number.
         */
        public void SelectSeries2(){
                if(selectedSeries2!=null){

                        if(dialog6 != null ){
                                dialog6.dismiss();
                        }


                        invoiceNumber2 = selectedSeries2.getSeriesCurrentNumber();

                        if(tvSeries2 != null) {
                                tvSeries2.setText(selectedSeries2.getSeriesName() + " " + selectedSeries2.getSeriesCurrentNumber());
                        }

                        if(tbxNumber != null){
                                tbxNumber.setText(""+invoiceNumber2);
                        }


                }
        }


        /**
         * Updates only the invoice number and its label; tbxNumber belongs to the receipt series.
         */
        public void SelectSeries(){
                if(selectedSeries!=null){

                        if(dialog6 != null ){
                                dialog6.dismiss();
                        }


                        invoiceNumber = selectedSeries.getSeriesCurrentNumber();

                        if(tvSeries1 != null) {
                                tvSeries1.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + selectedSeries.getSeriesCurrentNumber());
                        }




                }
        }


        /**
         * Picks Edit mode only when the invoice has a receipt link and that receipt still exists;
         * otherwise it resets to Add mode with the default "Chitanta" series. Needs db1,
         * selectedInvoice and all widgets set first.
         */
        public void LoadChitantaEditInvoice() {


             r = db1.GetFirstReceiptInvoiceByInvoiceGuid(invoiceGuid);

            if(r != null){


                chkIncaseazaAcum.setChecked(true);
                tblIncaseazaAcum.setVisibility(View.VISIBLE);

                Receipt rc = db1.GetReceiptByGuid(r.getReceiptGuid());

                if(rc != null){
                        modeChitanta = "Edit";
                        chkIncaseazaAcum.setChecked(true);
                        tblIncaseazaAcum.setVisibility(View.VISIBLE);


                        chkIncaseazaAcum.setEnabled(false);
                        tblIncaseazaAcum.setVisibility(View.GONE);




                        //get invoice receipt value
                        float value = 0f;

                        // Sums every receipt link of the invoice, not just the first one in r. For
                        // example, links of 150.5 and 49.5 show 200.0 before formatting. An empty
                        // list shows 0.
                        List<ReceiptInvoice> lst = db1.GetReceiptInvoicesList(selectedInvoice.getGuid());

                        for(ReceiptInvoice ri : lst){
                                value = value + ri.getValue();
                        }


                        String text = utils.formatNumber(String.valueOf(value)) + " Lei";

                        chkIncaseazaAcum.setText("Exista incasari pe aceasta factura in valoare de " + text);


                        selectedReceipt = rc;

                        cbxDocument.setEnabled(false);
                        tvSeries2.setEnabled(false);
                        // A "Chitanta" number comes from its series, so the field is locked; other
                        // document types take a typed number.
                        if(selectedReceipt.getTipDocument().equals("Chitanta")){
                                this.tbxNumber.setEnabled(false);
                        }
                        else{
                                this.tbxNumber.setEnabled(true);
                        }
                        cbxDocument.setSelection(documentDataAdapter.getPosition(selectedReceipt.getTipDocument()));

                        // Edit mode shows the number stored on the receipt, not the series'
                        // current number.
                        invoiceNumber2 = selectedReceipt.getDocumentNumber();
                        tbxNumber.setText("" + invoiceNumber2);

                        selectedSeries2 = selectedReceipt.getSeries();

                        // Later checks overwrite this text. A "Chitanta" with a series shows
                        // series and number, one without a series asks for a selection, and
                        // another type without a series shows number only.
                        if (selectedReceipt.getTipDocument().equals("Chitanta") && selectedSeries2 != null) {
                                tvSeries2.setText("Serie " + selectedSeries2.getSeriesName() + " , Nr. " + invoiceNumber2);
                        } else {
                                tvSeries2.setText("Seria nu s-a gasit!");
                        }

                        // if the series is not assigned

                        if (selectedSeries2 == null && selectedReceipt.getTipDocument().equals("Chitanta")) {
                                tvSeries2.setText("Apasati aici pentru a selecta seria si numarul documentului!");
                        }

                        if(selectedSeries2 == null && !selectedReceipt.getTipDocument().equals("Chitanta") ){
                                tvSeries2.setText("Document Fara Serie, doar cu numar.");
                        }

                }
                else{
                        // The link exists but its receipt is gone, so r is cleared and the form
                        // falls back to Add mode.
                        modeChitanta = "Add";
                        chkIncaseazaAcum.setChecked(false);
                        tblIncaseazaAcum.setVisibility(View.GONE);
                        selectedReceipt = null;
                        r = null;
                        cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
                        // The number comes from the series and is locked. With no series,
                        // tbxNumber and tvSeries2 keep their earlier text.
                        selectedSeries2 = db1.GetUtilizedSeries1("Chitanta");
                        if(selectedSeries2 != null){
                                invoiceNumber2 = selectedSeries2.getSeriesCurrentNumber();
                                this.tvSeries2.setText(selectedSeries2.getSeriesName() + " " + invoiceNumber2);
                                this.tbxNumber.setEnabled(false);
                                this.tbxNumber.setText("" + invoiceNumber2);
                        }
                        cbxDocument.setEnabled(true);
                        tvSeries2.setEnabled(true);

                }





            }
            else{

                modeChitanta = "Add";
                chkIncaseazaAcum.setChecked(false);
                tblIncaseazaAcum.setVisibility(View.GONE);
                selectedReceipt = null;
                r = null;
                cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
                Series s =  db1.GetUtilizedSeries1("Chitanta");
                selectedSeries2 = s;
                if(selectedSeries2 != null){
                        invoiceNumber2 = selectedSeries2.getSeriesCurrentNumber();


                        this.tvSeries2.setText(selectedSeries2.getSeriesName() + " " + invoiceNumber2);
                        this.tbxNumber.setEnabled(false);
                        this.tbxNumber.setText(""+invoiceNumber2);
                }
                cbxDocument.setEnabled(true);
                tvSeries2.setEnabled(true);
            }
        }
}
