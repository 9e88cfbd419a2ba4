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
    int requestPermssion1 = 0;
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


}
