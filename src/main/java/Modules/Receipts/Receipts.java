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

/**
 * Screen controller for receipts and payments, hosted inside a BaseActivity1 rather than being an
 * Activity itself. Construction only binds the activity; Load opens the database and shows the
 * first list.
 */
public class Receipts {
    public static final String PREFS_NAME = "LoginStore";
    public ArrayList<Receipt> invoicesList;
    public ArrayList<ListItem> clientsList;
    public ArrayList<String> imagePaths;
    Utils_2 utils;
    ArrayList<Receipt> invoicesList1;
    ArrayList<Receipt2> invoicesList11;
    ArrayList<Receipt> invoiceList44;
    public ArrayList<ReceiptInvoice> receiptInvoicesList;
    ArrayList<ModelObject> list1;
    ArrayList<String> list;
    public TextView tvSelected;
    public String selectedStatus;
    String status;
    boolean filtreActive;
    String FirmName;

    TextView tvTitle;
    public ListView lstInvoices;
    public Series selectedSeries;
    ImageButton btnSetLogo;
    Button btnIncaseaza, btnImages, btnSave, btnSearch;
    ImageView tvInvoiceActions, tvStatus2Img;
    ImageView imgMenu, imgDrawerMenu;
    TextView tvSeries, tvClient, tvClientFurnizor, tvFactNir, tvStatus, tvFirm, btnSelect, tvReceiptDate;
    TextView tvFilterName, tvFromDate, tvToDate;
    ImageBadgeView imgSerarch;
    ImageView imgSent, imgSave, imgCancel;
    RadioButton rbtnIncasare, rbtnPlata, rbtnCuFactNir, rbtnFaraFactNir;
    RadioButton rbtnTVAlaincasareDa, rbtnTVAlaincasareNu, rbtnPlatitorTVADa, rbtnPlatitorTVANu;
    Spinner cbxPeriod2;
    ArrayAdapter<String> casaBancaDataAdapter;
    public boolean selectItem, selectNir, selectInvoice, selectSupplier, selectClient;

    Spinner cbxCasaBanca, cbxDocument, cbxDocSeries;
    ArrayAdapter<String> documentDataAdapter;
    boolean filterActive;

    CheckBox chkAttachDocument;
    LinearLayout layoutFiltreActive, layoutFiltreActiveList;
    TextView emptyView, tvSpace;


    // RecyclerViews
    RecyclerView lstSeries, lstActiveFilterList, lstActions, lstFacturiNeincasate, lstFacturiIncasate;
    LoadingDots tvLoading1;
    Realm realm;
    RealmDatabaseHandler db1;
    public Series2 selectedSeries1;
    PeriodArrayAdapter dataAdapter2;
    ArrayList<PeriodInfo> periods2;
    PeriodInfo selectedPeriodInfo1, ultimele12Luni, lunaCurrenta;
    public PeriodInfo selectedPeriodInfo3;
    public ProgressDialog progressDialog;
    public Receipt selectedInvoice;
    public Receipt2 selectedInvoice1;
    public ReceiptInvoice selectedReceiptInvoice1;
    public ReceiptInvoice2 selectedReceiptInvoice;

    public String selectedClientName, selectedClientGuid;
    String cbxStatus1, cbxDocSeries1, cbxDocument1, cbxIncasarePlata1;
    public String currentDialog = "", reprezentand;
    String clientEmail, firmEmail, firmName, selectedFilter;
    public String receiptGuid;
    String receiptId, seriesName;
    public String InvoiceGuid;
    String mode = "";
    String receiptformat;
    boolean selectedFilter1, selectedFilter2, selectedFilter3, selectedFilter4, selectedFilter5, selectedFilter6;
    Date invoiceDate;
    int invoiceNumber;
    public boolean b = false;
    public Nir selectedNir;
    public Supplier selectedSupplier;
    public Client selectedClient;

    String tbxNumber1, tbxClientSupplierName1;
    public boolean vizRegDeCasaReceipt;
    public Firm selectedFirm;

    String oricand = "-";
    public Invoice selectedFactura;
    String currentView, datePicker;

    DrawerLayout drawerLayout;
    TextView empty_view;
    CardView cardviewItem;
    public Toolbar toolbar;
    FloatingActionButton fab;
    SwipeRefreshLayout refreshView;
    ViewPager viewPager;
    CustomPagerAdapter adapter;
    Context context;

    BaseActivity1 activity;

    public Receipts(Context context) {
        this.context = context;
        // The context must be a BaseActivity1, otherwise this cast throws ClassCastException,
        // since the class relies on its mainView and drawer.
        activity =(BaseActivity1) context;

            }

    public void Load() {

        // Realm.init has to run before getDefaultInstance, which fails without it; the application
        // context keeps the Realm setup from holding on to this activity.
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        db1 = new RealmDatabaseHandler(activity);

        utils = new Utils_2();
        // One shared spinner dialog; it is cancelable, so a long operation can be dismissed by the
        // user without stopping the work behind it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        ListaIncasariPlati();
    }

    public void ListaIncasariPlati1() {
        // Clearing mainView first leaves only one screen in it, and detaches the cached list view
        // so it can be added again below; adding a view that still has a parent throws
        // IllegalStateException.
        activity.mainView.removeAllViews();

        // The list slides in from the start edge, which follows the layout direction rather than
        // always the left.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        TransitionManager.beginDelayedTransition(activity.mainView);
        // Build the list view on first use, otherwise reuse the existing one
        if (invoicesList_view == null) ListaIncasariPlati();
        else {
            // The reused view is given MATCH_PARENT params again so it fills mainView however it
            // was last laid out.
            invoicesList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            activity.mainView.addView(invoicesList_view);

        }
        // This assumes invoicesList_view is non-null after the branch above; if it is still null
        // here, findViewById throws NullPointerException.
        imgDrawerMenu = (ImageView) invoicesList_view.findViewById(R.id.imgDrawerMenu);
        // Records which screen is currently shown in mainView.
        currentView = "ListaFacturi";
        // fab may not be assigned yet, so it is only shown when it exists.
        if (fab != null)
            fab.setVisibility(View.VISIBLE);
        // The listener is set each time this screen is shown, replacing the previous one rather
        // than stacking. It toggles the drawer: it closes the drawer when it is open and opens it
        // otherwise.
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity.drawer.isDrawerOpen(GravityCompat.START))
                    activity.drawer.closeDrawer(GravityCompat.START);
                else activity.drawer.openDrawer(GravityCompat.START);

            }
        });

        refreshInvoices();

    }

    Dialog dialog, dialog3, dialog4, dialog5, dialog6;
    View addInvoice_View, invoicesList_view, invoiceDetail_view, pers_chitanta, view_crop_image, viewinvoiceslist1, viewviwinvoice, filtruListItem, view_filter_invoices, view_sendemail;
    EditText tbxNumber, tbxPhone, tbxValue, tbxReceiptValue, tbxTo, tbxFrom, tbxDateAditionale, tbxEmail, tbxDenumireSediu, tbxNrRegCom, tbxTipSediu;
    EditText tbxJudet, tbxCif, tbxCapitalSocial, tbxLocalitate, tbxBanca, tbxClientNumber, tbxIban, tbxSwift, tbxIntocmitor, tbxFax, tbxReprezentand, tbxWeb, tbxMessage, tbxSubject;
    EditText tbxAdresa, tbxFirmName, tbxSearch;
    CropImageView cropImageView;

     PDFView pdfViewer;
    PdfViewerView pdfViewer1;
    Button btnSearch1;
    Date fromDate, toDate;
    int year, month, day;
    String price = "";
    float receiptValue;
    /**
     * Request code that identifies this class's storage permission request when the result comes
     * back.
     */
    final int REQUEST_WRITE_STORAGE2 = 2100;
    int requestPermssion2 = 0;
    File file, file1;
    String dirPath, pdfPath;
}
