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

public class Nirs {

    ReceiptNir r;
    ArrayList<Receipt2> receiptsList;
    Receipt selectedReceipt;
    Date fromDate;
    Date fromDate2;
    Date toDate;
    Date toDate2;
    PeriodInfo selectedPeriodInfo5;
    Button btnSearch1;
    CustomPagerAdapter adapter;
    ArrayList<String> list;
    ArrayList<ModelObject> list1;
    ArrayList<ModelObject> showImagesList;
    public ArrayList<String> imagePaths;
    File file, file1;
    PeriodArrayAdapter dataAdapter2, dataAdapter3;
    String nirId;
    String currentView;
    String quantity = "";
    String price = "";
    Spinner cbxScadenta;
    ArrayAdapter<String> documentDataAdapter;
    public Settings1 selectedImage;
    public User selectedUser;
    public Supplier selectedSupplier;
    public Series selectedSeries;
    public Product selectedProduct = null;
    public Stock2 selectedStock = null;
    CustomPagerAdapter customPagerAdapter;
    PeriodInfo oricand1, ultimele12Luni, selectedPeriodInfo1;
    public PeriodInfo selectedPeriodInfo3, selectedPeriodInfo6, selectedPeriodInfo2;
    public String nirGuid, mode = "";
    public ProgressDialog progressDialog;
    BaseActivity1 activity;
    Context context;
    RealmDatabaseHandler db1;
    Utils_2 utils;
    public Firm selectedFirm = null;
    public ListView lstInvoices;
    public String selectedStatus;
    public ArrayList<Nir> invoicesList;
    ArrayList<Nir> invoiceList44;
    ArrayList<Nir2> invoicesList11;
    public ArrayList<NirProduct> productsList;
    public Nir2 selectedInvoice1 = null;
    public Nir selectedInvoice = null;
    public NirProduct selectedInvoiceProduct = null;
    public String currentDialog = "", receiptAddEditMode;
    View addInvoice_View, addInvoiceProduct_View;
    FloatingActionButton fab;
    TextView emptyView, tvFirm, tvNirDate, tvInvoiceTotals, tvTitle, empty_view4, empty_view5, tvUser;
    Spinner cbxDocument, cbxUnitMeasure, cbxVat;
    Date nirDate, supplierInvoiceDate, supplierTermDate;
    EditText tbxNumber, tbxSupplierInvoiceNumber, tbxSupplierInvoiceSeries, tbxDiscountNir, tbxClientNumber, tbxObservatii, tbxQuantity, tbxReceiptValue, tbxUnitateMasura, tbxObservatii11;
    int invoiceNumber, supplierInvoiceNumber, invoiceNumber2;
    SwipeRefreshLayout refreshView;
    ImageView btnSaveOrderProduct, btnCancelOrderProduct;
    /**
     * This is a permission request code. It has to differ from the other request codes so results
     * can be told apart.
     */
    final int REQUEST_WRITE_STORAGE2 = 2145;
    int requestPermssion2 = 2122;
    View invoiceDetail_view, view_pager_image;
    CardView cardviewItem;
    TextView lblProductName;
    public boolean b = false;
    public boolean selectItem = false, selectInvoiceProductItem = false;
    public boolean selectNir = false;
    public boolean retainNirDetailView = false;
    float displayedTotalValue, displayedTotalTva, displayedTotalPriceAndTva;
    TableLayout tblIncaseazaAcum;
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
    String oricand = "-", datePicker, cbxStatus1, selectedFilter;
    boolean selectProduct = false, filtreActive = false;
    public Toolbar toolbar;
    DrawerLayout drawerLayout;
    ImageBadgeView imgSerarch;
    ViewPager viewPager;
    float price1, tva, discount, quantity1, displayedtotalValue1;
    TableLayout tbTable;
    String status;
    boolean selectedFilter1 = false, selectedFilter2 = false, selectedFilter3 = false,
            selectedFilter4 = false, selectedFilter5 = false, selectedFilter6 = false;

    public Nirs(Context context) {
        this.context = context;
        // The context must be a BaseActivity1, or this cast throws ClassCastException when the
        // object is built. The activity is needed later for mainView, drawer and dialogs.
        activity = (BaseActivity1) context;
    }

    public static final String PREFS_NAME = "LoginStore";
    int day, month, year;
    int invoiceDiscount;
    ArrayList<PeriodInfo> periods3 = new ArrayList<>();
    float totalValue, totalTva, totalPriceAndTva, value;
    ArrayList<Nir> invoicesList1;


    public void Load() {
        db1 = new RealmDatabaseHandler(activity);
        // Realm.init has to run before Realm.getDefaultInstance on the next line, which otherwise
        // fails. It is given the application context so that it does not hold on to the activity.
        Realm.init(context.getApplicationContext());
        // Every call to Load opens one more default Realm instance and stores it in this field.
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();
        // The progress dialog is set up once here and reused. Because it is cancelable, the user
        // can dismiss it with Back while work is still running.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        // This runs only after db1, realm and utils are set, so the list screen can use them.
        ListaNiruri();
    }

    public void ListaNiruri1() {

        // Old children are removed before the transition starts. beginDelayedTransition then
        // animates only the addView that follows, with the list sliding in from the start edge.
        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // The list view is built only the first time. Later calls attach the cached view again, so
        // its state is kept.
        if (invoicesList_view == null) {
            ListaNiruri();
        } else {
            // The layout params are set again on every reattach so the cached view fills mainView.
            invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            activity.mainView.addView(invoicesList_view);
        }
        // This records that the invoice list is the screen now shown.
        currentView = "ListaNiruri";

        imgDrawerMenu = invoicesList_view.findViewById(R.id.imgDrawerMenu);

        // The listener is set on every call and replaces the previous one, so only one click
        // handler is ever active.
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the button toggles the navigation drawer on the start edge: it closes it
                // when open and opens it otherwise.
                if (activity.drawer.isDrawerOpen(Gravity.START)) {
                    activity.drawer.closeDrawer(Gravity.START); //CLOSE Nav Drawer!
                } else {
                    activity.drawer.openDrawer(Gravity.START); //OPEN Nav Drawer!
                }
            }
        });

        // The fab may still be null if it has not been created yet, so it is only shown when it
        // exists.
        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
        }
        // The refresh runs after the view is attached, so the list it fills is already on screen.
        refreshInvoices();
    }
}
