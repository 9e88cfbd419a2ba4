/*
 * Runs the product screens inside the BaseActivity1 host by swapping freshly inflated layouts into
 * activity.mainView: a name-sorted product list with a name filter, an add/edit form, a detail
 * view, a stock-history view, and a separate stock dialog. Load must run first because it creates
 * db1, realm and utils, and ListaProduse1 only reattaches the list view that ListaProduse
 * inflated. Each screen writes its name into currentView, which OnBackPressed and the list's
 * top-left button read to pick the next screen. selectedProduct, which this class reads but never
 * assigns, names the product that the detail, edit, delete and history screens act on. The list
 * and history screens can export their rows to an .xls file opened through a FileProvider chooser,
 * or to a PDF report built by utils.
 */
package Modules.Products;

import Adapters.CoteTvaArrayAdapter;
import Adapters.JRIstoricProdusAdapter;
import Adapters.JRProductsListAdapter;
import Adapters.ProductsAdapter;

import DataEntities.CoteTva;
import DataEntities.Firm;
import DataEntities.IstoricProdus;
import DataEntities.Product;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import PrivaRa.Product2;
import PrivaRa.SendReciveData2;
import PrivaRa.Stock2;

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
import android.net.Uri;
import android.os.Environment;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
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
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class Products {
    /**
     * The constructor's context cast to BaseActivity1. Every screen is placed in activity.mainView
     * through it, and it also gives access to the drawer, the menu header and the invoices, nirs
     * and products objects that the picker branches call.
     */
    BaseActivity1 activity;
    Context context;
    RealmDatabaseHandler db1;
    Realm realm;
    Utils_2 utils;
    public String invoiceAddEditMode;
    public String invoiceProductAddEditMode;
    /**
     * Rows of the list currently shown, rebuilt by RefreshProducts and by the filter screen's save
     * button. Both export actions iterate this list, so an export follows the active name filter
     * and the case-insensitive name order.
     */
    ArrayList<Product> productsList;
    /**
     * Read by VizProdus, AddEditProduct in "Edit" mode, the delete dialog and IstoricProdus, but
     * assigned nowhere in this class. It must therefore be set before any of those screens opens.
     * VizProdus checks it for null; the other readers use it directly.
     */
    public Product selectedProduct;
    /**
     * Source of every value shown by VizStock and of the product number sent for the bar-code
     * report; it must be set before VizStock is called.
     */
    public Stock2 selectedStock;
    ArrayList<Stock2> stockList;
    ProgressDialog progressDialog;
    /**
     * Holds the mode1 argument of the latest AddEditProduct call ("Add" or "Edit"); the save
     * handler reads this field when it is clicked.
     */
    String mode;

    /**
     * Name of the screen now in activity.mainView: "ListaProduse", "AddEditProduct",
     * "VizualizareProdus", "IstoricProdus" or "FilterList". OnBackPressed and the list's drawer
     * button branch on these exact strings, so a new screen needs its own value and its own branch
     * there.
     */
    String currentView;

    /**
     * Inflated only by ListaProduse and kept so that ListaProduse1 can put the same view, with its
     * adapter, scroll listener and swipe handlers, back on screen. ListaProduse1 therefore needs
     * ListaProduse to have run at least once.
     */
    View productsList_view;
    RecyclerView lstProducts;
    RecyclerView lstStock;
    FloatingActionButton fab;
    TextView emptyView;
    ImageView imgDrawerMenu;
    TextView tvTitle;
    ImageView imgMenu;
    ImageView imgSerarch;
    DrawerLayout drawerLayout;

    SwipeRefreshLayout refreshView;
    public Toolbar toolbar;
    View addProduct_View;
    EditText tbxDenumire;
    EditText tbxDenumire1;
    EditText tbxUnitateMasura;
    EditText tbxPrice;
    /**
     * Name of the SharedPreferences file this class reads; the keys used here are "Theme", which
     * defaults to "Default", and "CumparatorGuid", which defaults to "-".
     */
    public static final String PREFS_NAME = "LoginStore";

    Spinner cbxVat;
    View viewviewproduct;
    Button btnGenerateCode;
    EditText tbxProductName;
    EditText tbxProductNumber;
    EditText tbxUnitMeasure;
    String tbxPrice1;
    Button btnAddUnitMeasure;
    Spinner cbxUnitMeasure;
    CheckBox checkInternProduct;

    TextView tvStock;
    View view_istoric_produs;
    RecyclerView lstIstoricProdus;
    ArrayList<IstoricProdus> istoricProdusList;
    /**
     * Index of the first visible product row, saved by the scroll listener each time scrolling
     * stops. ListaProduse1 scrolls back to it, so returning from the detail or filter screen shows
     * the same part of the list.
     */
    int position;

    View view_filter_invoices;
    TextView tvVat;
    EditText tbxDiscount;
    TextView tvPrice;
    TextView tvProductNumber;
    TextView tvUnitMeasure;
    TextView tvDiscount;
    TextView tvProductName;
    /**
     * Set to true by the filter screen's save button and to false by its reset button. It only
     * decides whether the filter form is pre-filled; the filtering itself comes from
     * tbxProductName1.
     */
    boolean filtreActive = false;
    /**
     * Name filter applied by RefreshProducts. ListaProduse clears it, so a list built from scratch
     * is unfiltered, while ListaProduse1 keeps it, so a list reattached after the detail or filter
     * screen stays filtered.
     */
    String tbxProductName1 = "";
    String tbxProductNumber1 = "";
    String tbxUnitMeasure1 = "";
    Boolean service1 = false;
    TextView tvInternProduct;
    Boolean internProduct = false;
    TextView tvServiceProduct;
    public String currentDialog = "";
    RadioGroup rbtnGroup;
    RadioButton rbtnProduct;
    RadioButton rbtnService;
    /**
     * Both picker flags start as true. While selectProduct is true the list shows a back icon, and
     * the back action returns to the invoice add-product screen; the branch that does this sets
     * the flag back to false on activity.products. selectNirProduct works the same way for
     * activity.nirs.
     */
    public boolean selectProduct = true;
    public boolean selectNirProduct = true;
    /**
     * Row counter for the history Excel export. It is reset to 4 before each export, so the first
     * history row written is 5.
     */
    int i = 4;

    /**
     * Stores only the context; the cast throws ClassCastException unless the context is a
     * BaseActivity1. No view or database work happens until Load is called.
     */
    public Products(Context context1)
    {
        context = context1;
        activity = (BaseActivity1) context;
    }

    /**
     * Must run before any other method but VizStock. It creates db1, realm and utils, which every screen uses.
     */
    public void Load()
    {
        db1 = new RealmDatabaseHandler(activity);
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();

        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(0);// STYLE_SPINNER
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        // Load ends by building the product list screen, so calling Load both sets up the shared
        // helpers and shows the list.
        ListaProduse();
    }

    /**
     * Puts the list view built by ListaProduse back on screen without inflating it again. The
     * adapter, divider, scroll listener and swipe handlers all carry over. The list is reloaded
     * with the current tbxProductName1 filter and the saved scroll position is restored. Detail,
     * delete, filter and back-from-form paths use it.
     */
    public void ListaProduse1()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);
        TransitionManager.beginDelayedTransition(activity.mainView);
        productsList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(productsList_view);

        imgDrawerMenu = productsList_view.findViewById(R.id.imgDrawerMenu);

        // Reset here because the screen being left wrote its own name into currentView; without it
        // OnBackPressed and the drawer button would still act as if that screen were showing.
        currentView = "ListaProduse";

        // Replaces the listener that ListaProduse attached to the same button. Unlike that one,
        // this listener ends in a final branch that toggles the drawer in every remaining case.
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Normal mode, with neither picker flag set: the button only opens or closes the
                // navigation drawer.
                if (currentView.equals("ListaProduse") && !selectProduct && !selectNirProduct) {
                    if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                        activity.drawer.closeDrawer(GravityCompat.START);
                    } else {
                        activity.drawer.openDrawer(GravityCompat.START);
                    }
                }
                else if (currentView.equals("ListaProduse") && selectProduct)
                {
                    // Invoice picker mode: activity.invoices is loaded, its two selection flags
                    // are set, and its add-product screen is shown. selectProduct is then cleared
                    // on activity.products, so later back actions no longer route to the invoice.
                    activity.invoices.Load();

                    activity.invoices.selectItem = true;
                    activity.invoices.selectInvoiceProductItem = true;
                    activity.invoices.AddInvoiceProduct1();
                    activity.products.selectProduct = false;
                }
                else if (currentView.equals("ListaProduse") && selectNirProduct)
                {
                    // Same hand-back as the invoice branch, but targeting activity.nirs and
                    // clearing selectNirProduct.
                    activity.nirs.Load();

                    activity.nirs.selectItem = true;
                    activity.nirs.selectInvoiceProductItem = true;
                    activity.nirs.AddInvoiceProduct1();
                    activity.products.selectNirProduct = false;
                }
                else
                {
                    if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                        activity.drawer.closeDrawer(GravityCompat.START);
                    } else {
                        activity.drawer.openDrawer(GravityCompat.START);
                    }
                }
            }
        });

        // Reloads from the database with the kept filter text, so edits and deletions made on
        // other screens show up in the reattached list.
        RefreshProducts();

        // Restores the row saved by the scroll listener. Position 0, the initial value, means the
        // top of the list.
        lstProducts.scrollToPosition(position);

    }

    /**
     * Builds the list screen from scratch: it inflates a new layout, binds its views, applies the
     * theme and configures the RecyclerView. It then clears the filter text, loads the products,
     * and attaches the add button, swipe-to-refresh, drawer button, drawer toggle, export menu and
     * search button. Because each call inflates a new view, handlers attached to an earlier list
     * view are dropped with it.
     */
    public void ListaProduse() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        TransitionManager.beginDelayedTransition(activity.mainView);
        productsList_view = activity.getLayoutInflater().inflate(R.layout.activity_firms1, null);
        productsList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(productsList_view);

        lstProducts = productsList_view.findViewById(R.id.lstItems);
        fab = productsList_view.findViewById(R.id.fab);
        emptyView = productsList_view.findViewById(R.id.empty_view);
        imgDrawerMenu = productsList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = productsList_view.findViewById(R.id.tvTitle);
        imgMenu = productsList_view.findViewById(R.id.imgMenu);
        imgSerarch = productsList_view.findViewById(R.id.imgSerarch);
        fab = productsList_view.findViewById(R.id.fab);
        // Looked up on the activity rather than on the inflated list view, unlike the other views
        // bound here.
        drawerLayout = activity.findViewById(R.id.drawer_layout1);
        refreshView = productsList_view.findViewById(R.id.refreshView);
        toolbar = productsList_view.findViewById(R.id.toolbar);

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Both known theme values give the title, toolbar and add button the same colours. Any
        // other stored value leaves the colours set by the layout.
        String themeName = settings.getString("Theme", "Default");

        if (themeName.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }
        if (themeName.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }

        tvTitle.setText("Produse");

        currentView = "ListaProduse";

        // Layout manager, divider and animator are set only here. ListaProduse1 reuses this same
        // RecyclerView and does not repeat the setup, so each inflated list gets exactly one
        // divider decoration.
        LinearLayoutManager Vertical = new LinearLayoutManager(activity);
        lstProducts.setLayoutManager(Vertical);
        lstProducts.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstProducts.setItemAnimator(new DefaultItemAnimator());

        // Picks the icon for the top-left button: the drawer icon in normal mode, and a back icon
        // while either picker flag is set.
        if (!selectProduct && !selectNirProduct) {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu2);
        }
        else
        {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu_back);
        }

        lstProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the position is recorded only once a
                // scroll or fling has stopped, not on every frame.
                if (newState == 0) {
                    position = ((LinearLayoutManager) lstProducts.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
        });

        // Clearing the text makes every list built by ListaProduse start unfiltered. filtreActive
        // is left as it is, so the filter form may still be pre-filled with the now empty text.
        tbxProductName1 = "";
        RefreshProducts();

        fab.setVisibility(View.VISIBLE);

        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens an empty form. The save and cancel handlers in AddEditProduct bring the
                // user back to the list.
                AddEditProduct("Add");
            }
        });

        refreshView.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posted to the swipe layout's queue, so the list is loaded once more after the view is
        // attached, and any refresh spinner is then cleared.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                RefreshProducts();
                refreshView.setRefreshing(false);
            }
        });
        // A pull-down gesture reloads the list synchronously with the current filter and then
        // stops the spinner right away.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshProducts();
                refreshView.setRefreshing(false);
            }
        });

        // Listener for the top-left button while the list comes from this method. ListaProduse1
        // replaces it with its own listener whenever it reattaches this view.
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {

                                                 // These three checks form an else-if chain. When
                                                 // selectProduct and selectNirProduct are both
                                                 // true, one click runs only the invoice branch.
                                                 if (currentView.equals("ListaProduse") && !selectProduct && !selectNirProduct) {
                                                     if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                                                         activity.drawer.closeDrawer(GravityCompat.START);
                                                     } else {
                                                         activity.drawer.openDrawer(GravityCompat.START);
                                                     }
                                                 }
                                                 else if (currentView.equals("ListaProduse") && selectProduct) {
                                                     activity.invoices.Load();

                                                     activity.invoices.selectItem = true;
                                                     activity.invoices.selectInvoiceProductItem = true;
                                                     activity.invoices.AddInvoiceProduct1();
                                                     activity.products.selectProduct = false;
                                                 }
                                                 else if (currentView.equals("ListaProduse") && selectNirProduct) {
                                                     activity.nirs.Load();

                                                     activity.nirs.selectItem = true;
                                                     activity.nirs.selectInvoiceProductItem = true;
                                                     activity.nirs.AddInvoiceProduct1();
                                                     activity.products.selectNirProduct = false;
                                                 }
                                             }
                                         }
        );

        // The two zero arguments are the open and close description string resources. Only
        // onDrawerOpened adds behaviour; onDrawerClosed just defers to the base class.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, activity.drawer, toolbar, 0, 0) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                Settings1 settings1 = db1.GetSettings1();

                // Each step of the settings → firm GUID → firm lookup can come back null. When any
                // of them does, the drawer header keeps its previous text.
                if (settings1 != null) {
                    if (settings1.getFirmOnInvoiceFirmGuid() != null) {
                        Firm firm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());

                        if (firm != null) {
                            if (activity.tvMenuHeader != null) {
                                activity.tvMenuHeader.setText(firm.getFirmName());
                            }
                        }
                    }
                }

                // Asks the activity to rebuild its options menu each time the drawer opens.
                activity.invalidateOptionsMenu();
            }
        };

        // setDrawerListener replaces the drawer's single listener, so the toggle created by the
        // most recent ListaProduse call is the one in effect.
        activity.drawer.setDrawerListener(drawerToggle);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reuses the shared main menu resource and hides every entry except the PDF and
                // Excel exports.
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());

                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(true);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_exportpdf) {
                            // The PDF report uses Product2 records looked up by GUID. A product
                            // without such a record is left out of the PDF, although the Excel
                            // export still lists it. When stock history exists, its stock value
                            // overwrites the record's stock.
                            ArrayList<Product2> products21 = new ArrayList<>();

                            for (Product product : productsList)
                            {
                                Product2 product2 = db1.GetProduct2ByGuid(product.getGuid());

                                if (product2 != null)
                                {
                                    SendReciveData2 istoric = db1.GetIstoricProdus(product.getGuid());

                                    if (istoric != null)
                                    {
                                        product2.setStock(istoric.getStock());
                                    }

                                    products21.add(product2);
                                }
                            }

                            // The timestamp uses the default locale, so the month abbreviation in
                            // the report header follows the device language.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss");
                            String currentDateandTime = sdf.format(new Date());
                            String data = "Data raport: " + currentDateandTime;

                            // The report adapter gets the collected Product2 list plus the header
                            // line, and utils.generateProductsList produces and shows the PDF from
                            // it.
                            JRProductsListAdapter products = new JRProductsListAdapter(products21, data);
                            utils.generateProductsList(activity, products);
                        }

                        if (itemId == R.id.action_exportexcel) {
                            try {
                                // Written to the app's internal files directory under a fixed
                                // name, so every export overwrites the previous one. Another app
                                // can open it only through the FileProvider URI and the read grant
                                // added below.
                                File file = new File(activity.getFilesDir(), "Lista_Produse.xls");
                                WorkbookSettings wbSettings = new WorkbookSettings();
                                wbSettings.setLocale(new Locale("en", "EN"));

                                WritableWorkbook workbook;
                                workbook = Workbook.createWorkbook(file, wbSettings);

                                // jxl's Label takes (column, row, text), both zero-based. The
                                // layout is: title in row 1, report date in row 3, column headers
                                // in row 5, and products from row 6. For example, three products
                                // fill rows 6, 7 and 8.
                                WritableSheet excelSheet = workbook.createSheet("Lista Produse", 0);
                                Label label = new Label(0, 1, "Lista produse");
                                excelSheet.addCell(label);

                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");

                                label = new Label(0, 3, "Data Raport: ");
                                excelSheet.addCell(label);

                                label = new Label(1, 3, sdf1.format(new Date()));
                                excelSheet.addCell(label);

                                label = new Label(0, 5, "Denumire Produs");
                                excelSheet.addCell(label);

                                label = new Label(1, 5, "U.M.");
                                excelSheet.addCell(label);

                                label = new Label(2, 5, "T.V.A.");
                                excelSheet.addCell(label);

                                label = new Label(3, 5, "Pret");
                                excelSheet.addCell(label);

                                label = new Label(4, 5, "Cantitate Stock");
                                excelSheet.addCell(label);

                                // Product rows start right below the header row
                                int rowPos = 5;

                                for (Product product : productsList)
                                {
                                    rowPos = rowPos + 1;

                                    label = new Label(0, rowPos, product.getDenumire());
                                    excelSheet.addCell(label);

                                    label = new Label(1, rowPos, product.getUnitateDeMasura());
                                    excelSheet.addCell(label);

                                    label = new Label(2, rowPos, product.getCotaTvaName());
                                    excelSheet.addCell(label);

                                    // The price is appended to an empty string, so it is stored as
                                    // a text cell, not a numeric one; the stock column is written
                                    // the same way.
                                    label = new Label(3, rowPos, product.getPrice() + "");
                                    excelSheet.addCell(label);

                                    // The stock cell is written only when the product has a
                                    // history record; otherwise that column stays blank for the
                                    // row.
                                    SendReciveData2 istoric = db1.GetIstoricProdus(product.getGuid());

                                    if (istoric != null)
                                    {
                                        label = new Label(4, rowPos, istoric.getStock() + "");
                                        excelSheet.addCell(label);
                                    }
                                }

                                // write must come before close, because the rows exist only in
                                // memory until write flushes them to the file. close then releases
                                // the workbook.
                                workbook.write();
                                workbook.close();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The authority is the package name plus ".provider", so it must
                                // match a provider declared for the app. The URI is set both as
                                // the data and as EXTRA_STREAM, for viewers that read either one.
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent intent1 = Intent.createChooser(intent, "Deschide Lista_Produse.xls");
                                activity.startActivity(intent1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Returning true marks every click as handled, including clicks on hidden
                        // items.
                        return true;
                    }
                });

                popup.show();
            }
        });

        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterProductsListView();
            }
        });
    }

    /**
     * Rebuilds the list shown in lstProducts. It loads all products, keeps those matching
     * tbxProductName1, sorts them by name ignoring case, and sets a new adapter with the fall-down
     * layout animation. It then shows the list or the empty view depending on the result. It needs
     * db1 from Load and the views bound by ListaProduse.
     */
    public void RefreshProducts() {
        productsList = db1.GetProductsList1();
        productsList = db1.GetProductsListWithFilters(productsList, tbxProductName1);

        Collections.sort(productsList, new Comparator<Product>() {
            @Override
            public int compare(final Product object1, final Product object2) {
                // Case-insensitive order: names "cafea", "Apa" and "bere" end up as "Apa", "bere",
                // "cafea". A product whose name is null would make this comparison throw
                // NullPointerException.
                return object1.getDenumire().compareToIgnoreCase(object2.getDenumire());
            }
        });

        ProductsAdapter adapter = new ProductsAdapter(productsList, activity);
        lstProducts.setHasFixedSize(true);
        lstProducts.setAdapter(adapter);
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        lstProducts.setLayoutAnimation(controller);

        // With no matching products, the list and its swipe layout are hidden and emptyView is
        // shown in their place; any result restores the list.
        if (productsList.isEmpty()) {
            lstProducts.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            lstProducts.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the product form. mode1 "Add" starts empty with the VAT rate labelled "19 %"
     * preselected. mode1 "Edit" fills the fields from selectedProduct and selects its VAT rate by
     * GUID. The VAT spinner is filled from db1 on every call, so rates added elsewhere appear the
     * next time the form opens.
     */
    public void AddEditProduct(final String mode1) {
        mode = mode1;

        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        addProduct_View = activity.getLayoutInflater().inflate(R.layout.viewaddeditproduct, null);
        addProduct_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addProduct_View);

        tvTitle = addProduct_View.findViewById(R.id.tvTitle);

        currentView = "AddEditProduct";

        ImageView imgCancel = addProduct_View.findViewById(R.id.imgCancel);
        tvTitle = addProduct_View.findViewById(R.id.tvTitle);
        ImageView imgSave = addProduct_View.findViewById(R.id.imgSave);
        toolbar = addProduct_View.findViewById(R.id.toolbar);

        tbxDenumire = addProduct_View.findViewById(R.id.tbxDenumire);
        tbxUnitateMasura = addProduct_View.findViewById(R.id.tbxUnitateMasura);
        tbxPrice = addProduct_View.findViewById(R.id.tbxPrice);
        cbxVat = addProduct_View.findViewById(R.id.cbxVat);

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The two known themes share title and toolbar colours but set different page backgrounds
        // for the form.
        String themeName = settings.getString("Theme", "Default");

        if (themeName.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addProduct_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (themeName.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addProduct_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        ArrayList<CoteTva> coteTva1s = new ArrayList<CoteTva>();
        ArrayList<CoteTva> coteTvaList = db1.GetCoteTvaList1();

        CoteTvaArrayAdapter adapter = new CoteTvaArrayAdapter(activity, R.id.tvCol1, coteTvaList);
        cbxVat.setAdapter(adapter);

        if (mode == "Add") {
            tvTitle.setText("Adaugare Produs");
            // Declares a local that shadows the field position, so the saved list scroll position
            // is not touched here.
            int position = utils.getCoteTva2Index(cbxVat, "19 %");
            cbxVat.setSelection(position);
        }
        if (mode == "Edit") {
            tvTitle.setText(selectedProduct.getDenumire());
            int position = utils.getCoteTva3Index(cbxVat, selectedProduct.getCotaTvaGuid());
            cbxVat.setSelection(position);
            tbxDenumire.setText(selectedProduct.getDenumire());
            tbxUnitateMasura.setText(selectedProduct.getUnitateDeMasura());
            tbxPrice.setText(selectedProduct.getPrice() + "");
        }

        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The VAT choice is read when save is clicked, so it reflects the spinner's
                // current selection rather than the one set when the form opened.
                CoteTva selectedVat = (CoteTva) cbxVat.getSelectedItem();

                // Checks run in order: price first, then name. Only the first failing field gets
                // an error and the focus, and nothing is saved. The price must pass utils.isFloat
                // before Float.parseFloat reads it below.
                if (!utils.isFloat(tbxPrice.getText().toString())) {
                    tbxPrice.setError("Pretul trebuie sa fie numar intreg sau numar intreg cu x zecimale!");
                    tbxPrice.requestFocus();
                } else if (tbxDenumire.getText().toString().isEmpty()) {
                    tbxDenumire.setError("Introduceti Denumirea Produsului!");
                    tbxDenumire.requestFocus();
                } else {
                    if (mode == "Add") {
                        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                        String cumparatorGuid = settings.getString("CumparatorGuid", "-");
                        // The VAT label is built from the rounded rate: a rate of 19.0 gives "19
                        // %", and 9.5 rounds to 10, giving "10 %". The new product is tagged with
                        // the stored "CumparatorGuid", or with "-" when none is stored.
                        db1.AddProduct(tbxDenumire.getText().toString(), tbxUnitateMasura.getText().toString(), Float.parseFloat(tbxPrice.getText().toString()), selectedVat.getGuid(), Math.round(selectedVat.getCotaTva()) + " %", cumparatorGuid);
                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs adaugat cu success!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        // After adding, the list is rebuilt with ListaProduse, which also clears
                        // any name filter.
                        ListaProduse();
                    }

                    if (mode == "Edit") {
                        // Saves under selectedProduct's GUID. VizProdus then reads the product
                        // back from db1 by that GUID, so the detail screen shows the saved values.
                        db1.EditProduct(tbxDenumire.getText().toString(), tbxUnitateMasura.getText().toString(), Float.parseFloat(tbxPrice.getText().toString()), selectedVat.getGuid(), Math.round(selectedVat.getCotaTva()) + " %", selectedProduct.getGuid());
                        VizProdus();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs modificat cu success!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                    }
                }
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Produs?");
                adb.setCancelable(false);

                // The confirming choice labelled DA sits on the negative button, and NU on the
                // positive one. Only DA leaves the form; NU just closes the dialog.
                adb.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Leaving an edit returns to that product's detail screen. Leaving an add
                        // rebuilds the full list, and the filter is cleared.
                        if (mode1.equals("Edit")) {
                            VizProdus();
                        } else {
                            ListaProduse();
                        }
                    }
                });

                adb.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog b = adb.create();
                b.setIcon(android.R.drawable.ic_dialog_info);
                b.show();
            }
        });
    }

    /**
     * Shows one product. It re-reads the product from db1 by selectedProduct's GUID rather than
     * using the object's own fields, so saved edits show. It then wires delete, edit, back and
     * history. When selectedProduct is null or no longer in the database, the labels keep their
     * layout text but the buttons are still wired.
     */
    public void VizProdus() {

        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        viewviewproduct = activity.getLayoutInflater().inflate(R.layout.viewviewproduct, null);
        viewviewproduct.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(viewviewproduct);

        currentView = "VizualizareProdus";

        ImageView imgDelete = viewviewproduct.findViewById(R.id.imgDelete);
        tvTitle = viewviewproduct.findViewById(R.id.tvTitle);
        toolbar = viewviewproduct.findViewById(R.id.toolbar);
        ImageView imgEdit = viewviewproduct.findViewById(R.id.imgEdit);
        ImageView imgBack = viewviewproduct.findViewById(R.id.imgBack);
        TextView tvDenumire = viewviewproduct.findViewById(R.id.tvDenumire);
        TextView tvUnitateMasura = viewviewproduct.findViewById(R.id.tvUnitateMasura);
        tvPrice = viewviewproduct.findViewById(R.id.tvPrice);
        TextView tvCotaTva = viewviewproduct.findViewById(R.id.tvCotaTva);
        Button btnIstoricProdus = viewviewproduct.findViewById(R.id.btnIstoricProdus);
        // Local that shadows the field tvStock, which only IstoricProdus assigns.
        TextView tvStock = viewviewproduct.findViewById(R.id.tvStock);

        tvTitle.setTextColor(Color.parseColor("#ffffff"));

        if (selectedProduct != null) {
            Product product = db1.GetProductByGuid(selectedProduct.getGuid());

            if (product != null) {
                SendReciveData2 istoricProdus = db1.GetIstoricProdus(product.getGuid());

                // The stock line is filled only when the product has a history record; otherwise
                // the layout's text stays.
                if (istoricProdus != null) {
                    tvStock.setText("Cant. Stock: " + istoricProdus.getStock());
                }

                tvTitle.setText(product.getDenumire());
                tvDenumire.setText(product.getDenumire());
                tvUnitateMasura.setText(product.getUnitateDeMasura());
                // The raw float followed by " Lei": a price of 12.5 shows as "12.5 Lei".
                tvPrice.setText(product.getPrice() + " Lei");
                tvCotaTva.setText(product.getCotaTvaName());

            }
        }

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String themeName = settings.getString("Theme", "Default");

        if (themeName.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (themeName.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        imgDelete.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setMessage("Esti sigur ca vrei sa stergi Produsul " + selectedProduct.getDenumire() + " ?");

                adb.setTitle("Stergere!");
                adb.setCancelable(false);

                adb.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // db1.DeleteProduct returns the text shown in the snackbar. The reattached
                        // list then reloads from the database, so the product is gone from it
                        // whenever the deletion removed it.
                        String msg = db1.DeleteProduct(selectedProduct);
                        Snackbar.make(activity.findViewById(R.id.mainView), msg, Snackbar.LENGTH_LONG).setAction("Action", null).show();

                        ListaProduse1();

                        dialog.dismiss();
                    }
                });

                adb.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog b = adb.create();
                b.setIcon(android.R.drawable.ic_dialog_alert);
                b.show();
            }
        });

        // Edit opens the form in "Edit" mode for the same selectedProduct; saving or cancelling
        // there comes back to this screen.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddEditProduct("Edit");
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns through ListaProduse1, so the list keeps its filter and scroll position
                // instead of being rebuilt.
                ListaProduse1();
            }
        });

        btnIstoricProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IstoricProdus();
            }
        });
    }

    /**
     * Shows selectedProduct's stock movements, read from the history record for its GUID, with the
     * current stock above them and an export menu. selectedProduct is used without a null check
     * and must be set. A new view and RecyclerView are inflated each time, so the divider is added
     * once per screen.
     */
    public void IstoricProdus() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_istoric_produs = activity.getLayoutInflater().inflate(R.layout.view_istoric_produs, null);
        view_istoric_produs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_istoric_produs);

        currentView = "IstoricProdus";

        tvTitle = view_istoric_produs.findViewById(R.id.tvTitle);
        toolbar = view_istoric_produs.findViewById(R.id.toolbar);
        ImageView imgBack = view_istoric_produs.findViewById(R.id.imgBack);
        tvStock = view_istoric_produs.findViewById(R.id.tvStock);
        lstIstoricProdus = view_istoric_produs.findViewById(R.id.lstIstoricProdus);
        ImageView imgMenu = view_istoric_produs.findViewById(R.id.imgMenu);

        tvTitle.setText(selectedProduct.getDenumire());

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String themeName = settings.getString("Theme", "Default");

        if (themeName.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (themeName.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VizProdus();
            }
        });

        LinearLayoutManager Vertical = new LinearLayoutManager(activity);
        lstIstoricProdus.setLayoutManager(Vertical);
        lstIstoricProdus.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstIstoricProdus.setItemAnimator(new DefaultItemAnimator());

        // When the product has no history record, the list stays empty and the stock label keeps
        // its layout text.
        SendReciveData2 data = db1.GetIstoricProdus(selectedProduct.getGuid());

        istoricProdusList = new ArrayList<>();
        if (data != null) {
            istoricProdusList = data.getIstoricProdusList();
        }

        // IstoricProdusAdapter1 has no import, so it resolves to a class in this package.
        IstoricProdusAdapter1 adapter = new IstoricProdusAdapter1(istoricProdusList, activity);
        lstIstoricProdus.setHasFixedSize(true);
        lstIstoricProdus.setAdapter(adapter);

        if (data != null) {
            tvStock.setText("Stock Produs: " + data.getStock());
        }

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(activity, imgMenu);
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());

                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(true);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_exportexcel) {
                            try {
                                // Rows follow jxl's (column, row) order: product name in row 0,
                                // stock in row 2, headers in row 4, and movements from row 5. For
                                // example, two movements fill rows 5 and 6. The file name is
                                // fixed, so each export replaces the previous one.
                                File file = new File(activity.getFilesDir(), "Istoric_Produs.xls");
                                WorkbookSettings wbSettings = new WorkbookSettings();
                                wbSettings.setLocale(new Locale("en", "EN"));

                                WritableWorkbook workbook;
                                workbook = Workbook.createWorkbook(file, wbSettings);

                                WritableSheet excelSheet = workbook.createSheet("Istoric Produs", 0);
                                Label label = new Label(0, 0, "Produs: ");
                                excelSheet.addCell(label);

                                label = new Label(1, 0, selectedProduct.getDenumire());
                                excelSheet.addCell(label);

                                label = new Label(0, 2, "Stock Produs");
                                excelSheet.addCell(label);

                                label = new Label(1, 2, data.getStock() + "");
                                excelSheet.addCell(label);

                                label = new Label(0, 4, "Tip factura");
                                excelSheet.addCell(label);

                                label = new Label(1, 4, "Client/Furnizor.");
                                excelSheet.addCell(label);

                                label = new Label(2, 4, "Data");
                                excelSheet.addCell(label);

                                label = new Label(3, 4, "Serie Nr.");
                                excelSheet.addCell(label);

                                label = new Label(4, 4, "Cantitate adaugata/scazuta");
                                excelSheet.addCell(label);

                                label = new Label(5, 4, "Pret Unitar (Fara TVA)");
                                excelSheet.addCell(label);

                                label = new Label(6, 4, "Stock la care s-a ajuns");
                                excelSheet.addCell(label);

                                // History rows start right below the header row
                                i = 4;

                                for (IstoricProdus istoricProdus : istoricProdusList)
                                {
                                    i = i + 1;

                                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                                    String currentDateandTime = sdf1.format(istoricProdus.getDate());
                                    // The sign starts as "+" and becomes "-" only for "Iesire".
                                    // Any other value, including "Intrare", keeps "+". An "Iesire"
                                    // quantity of 3 is written as "- 3", with a space.
                                    String semn = "+";

                                    if (istoricProdus.getIntrareIesire().equals("Intrare"))
                                    {
                                        semn = "+";
                                    }
                                    if (istoricProdus.getIntrareIesire().equals("Iesire"))
                                    {
                                        semn = "-";
                                    }

                                    label = new Label(0, i, istoricProdus.getIntrareIesire());
                                    excelSheet.addCell(label);

                                    label = new Label(1, i, istoricProdus.getClientFurnizorName());
                                    excelSheet.addCell(label);

                                    label = new Label(2, i, currentDateandTime);
                                    excelSheet.addCell(label);

                                    label = new Label(3, i, istoricProdus.getSerieNumarDocument());
                                    excelSheet.addCell(label);

                                    label = new Label(4, i, semn + " " + istoricProdus.getCantitateAdaugataScazuta() + "");
                                    excelSheet.addCell(label);

                                    label = new Label(5, i, istoricProdus.getPrice() + "");
                                    excelSheet.addCell(label);

                                    label = new Label(6, i, istoricProdus.getCantitateLaCareSaAjuns() + "");
                                    excelSheet.addCell(label);
                                }

                                workbook.write();
                                workbook.close();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent intent1 = Intent.createChooser(intent, "Deschide Istoric_Produs.xls");
                                activity.startActivity(intent1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Before the PDF is built, each entry gets display copies of its fields: a
                        // dd/MM/yyyy date, a signed quantity with no space (an "Intrare" of 3
                        // gives "+3"), and a price formatted by utils.formatNumber. An entry that
                        // is neither "Intrare" nor "Iesire" keeps whatever signed quantity it had
                        // before.
                        if (itemId == R.id.action_exportpdf) {

                            for (IstoricProdus istoricProdus : istoricProdusList)
                            {
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                                String currentDate = sdf1.format(istoricProdus.getDate());

                                istoricProdus.setDate1(currentDate);

                                if ("Intrare".equals(istoricProdus.getIntrareIesire())) {
                                    istoricProdus.setCantitateAdaugataScazuta1("+" + istoricProdus.getCantitateAdaugataScazuta());
                                }
                                if ("Iesire".equals(istoricProdus.getIntrareIesire())) {
                                    istoricProdus.setCantitateAdaugataScazuta1("-" + istoricProdus.getCantitateAdaugataScazuta());
                                }
                                String price = utils.formatNumber(String.valueOf(istoricProdus.getPrice()));
                                istoricProdus.setPrice1(price);
                            }

                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss");
                            String currentDateandTime = sdf.format(new Date());
                            String data1 = "Data raport: " + currentDateandTime;

                            // The history record is read again here for its stock; this local
                            // shadows the data captured when the screen opened.
                            SendReciveData2 data = db1.GetIstoricProdus(selectedProduct.getGuid());

                            // The report adapter gets the prepared entries, the header line, the
                            // stock as text and the product name, and
                            // utils.generateIstoricProductsList produces and shows the PDF.
                            JRIstoricProdusAdapter istoricProdus = new JRIstoricProdusAdapter(istoricProdusList, data1, data.getStock() + "", selectedProduct.getDenumire());
                            utils.generateIstoricProductsList(activity, istoricProdus);
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    /**
     * Back handling for this class, keyed on currentView. From the filter form it rebuilds the
     * list, clearing the filter, whereas the form's own back icon keeps it. From the product form
     * a confirmation goes to the list, even when editing, whereas the form's cancel icon returns
     * to the detail for edits. Detail goes to the list, and history goes to detail. A list in
     * picker mode hands back to the invoice or NIR screen. A list in normal mode, or a null
     * currentView, does nothing.
     */
    public void OnBackPressed() {
        if (currentView != null) {
            if (currentView.equals("FilterList")) {
                ListaProduse();
            }
            else if (currentView.equals("AddEditProduct")) {
                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Produs?");
                adb.setCancelable(false);

                adb.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Goes to the reattached list even for an edit, unlike the form's cancel
                        // icon, which sends edits back to the detail screen.
                        ListaProduse1();
                    }
                });

                adb.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog b = adb.create();
                b.setIcon(android.R.drawable.ic_dialog_info);
                b.show();
            }
            else if (currentView.equals("VizualizareProdus")) {
                ListaProduse1();
            }
            else if (currentView.equals("IstoricProdus")) {
                VizProdus();
            }
            else if (currentView.equals("ListaProduse") && selectProduct) {
                activity.invoices.Load();

                activity.invoices.selectItem = true;
                activity.invoices.selectInvoiceProductItem = true;
                activity.invoices.AddInvoiceProduct1();
                activity.products.selectProduct = false;
            }
            else if (currentView.equals("ListaProduse") && selectNirProduct) {
                activity.nirs.Load();

                activity.nirs.selectItem = true;
                activity.nirs.selectInvoiceProductItem = true;
                activity.nirs.AddInvoiceProduct1();
                activity.products.selectNirProduct = false;
            }
        }
    }

    /**
     * Shows selectedStock in a dialog over whatever screen is current. It creates its own db1 and
     * utils, which lets it run without Load; it replaces any db1 and utils that Load had already
     * created. The print button works only when utils.isOnline reports a connection.
     */
    public void VizStock() {
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_viz_stock);
        dialog.setTitle("Stock");
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        Button btnPrintCode = dialog.findViewById(R.id.btnPrintCode);
        Button btnClose = dialog.findViewById(R.id.btnClose);
        TextView tvCodLot = dialog.findViewById(R.id.tvCodLot);
        TextView tvProduct = dialog.findViewById(R.id.tvProduct);
        TextView tvQuantity = dialog.findViewById(R.id.tvQuantity);
        TextView tvSafetyStockLevel = dialog.findViewById(R.id.tvSafetyStockLevel);

        // Values are appended to empty strings, so numbers appear as Java prints them.
        tvCodLot.setText(selectedStock.getProductNumber() + "");
        selectedStock.getProduct();
        tvQuantity.setText(selectedStock.getQuantity() + "");
        tvSafetyStockLevel.setText(selectedStock.getSafetyStockLevel() + "");

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnPrintCode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (utils.isOnline(activity)) {
                    try {
                        // The report comes back from db1 as Base64 text. It is decoded and written
                        // to BarCodeReport.pdf in the external storage's Download folder,
                        // replacing any earlier file of that name.
                        String base64_pdf = db1.GetBarCodeReportFromWeb(selectedStock.getProductNumber());

                        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
                        // The folder is created when missing, because FileOutputStream fails if
                        // the parent directory does not exist.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + "BarCodeReport" + ".pdf");
                        FileOutputStream os = new FileOutputStream(file.getPath());
                        // The finally block closes the stream even when the write throws; that
                        // exception then reaches the outer catch, which only logs it.
                        try {
                            os.write(android.util.Base64.decode(base64_pdf, Base64.NO_WRAP));
                        } finally {
                            os.close();
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file), "application/pdf");
                        // setFlags replaces all intent flags with the read grant the PDF viewer
                        // needs for the FileProvider URI.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intent1 = Intent.createChooser(intent, "Print Code");
                        activity.startActivity(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without a connection the report is not requested; an alert with a single
                    // "ok" button asks the user to connect instead.
                    new AlertDialog.Builder(activity)
                            .setMessage("Conectati internetul pentru a printa codul!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                            dialog.dismiss();

                                        }
                                    })
                            .show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Name filter form. The back icon returns to the reattached list with the filter unchanged.
     * Reset clears the filter and returns. Save stores the typed text as the filter and returns.
     * The field is pre-filled only while filtreActive is true. Every exit goes through
     * ListaProduse1, which needs the list view from ListaProduse.
     */
    public void FilterProductsListView() {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_filter_invoices = activity.getLayoutInflater().inflate(R.layout.dialog_filterproductslist, null);
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_invoices);

        ImageView imgSave = view_filter_invoices.findViewById(R.id.imgSave);
        tvTitle = view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = view_filter_invoices.findViewById(R.id.toolbar);
        ImageView imgReset = view_filter_invoices.findViewById(R.id.imgReset);
        ImageView imgBack = view_filter_invoices.findViewById(R.id.imgBack);

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String themeName = settings.getString("Theme", "Default");

        if (themeName.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (themeName.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        currentView = "FilterList";

        tvTitle.setText("Filtrare produse");

        // A separate field from tbxDenumire, which belongs to the add/edit form, so opening the
        // filter does not touch the form's binding.
        tbxDenumire1 = view_filter_invoices.findViewById(R.id.tbxDenumire);

        if (filtreActive) {
            tbxDenumire1.setText(tbxProductName1);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaProduse1();
            }
        });

        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtreActive = false;
                tbxProductName1 = "";
                // With tbxProductName1 cleared, RefreshProducts inside ListaProduse1 loads the
                // full, unfiltered list.
                ListaProduse1();
            }
        });

        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                filtreActive = true;
                // Saved before the list is rebuilt, so RefreshProducts, and any later
                // ListaProduse1 call, apply the same text.
                tbxProductName1 = tbxDenumire1.getText().toString();
                // Filters and sorts exactly as RefreshProducts does, but into lstProducts while
                // that view is off screen.
                productsList = db1.GetProductsList1();
                productsList = db1.GetProductsListWithFilters(productsList, tbxDenumire1.getText().toString());

                Collections.sort(productsList, new Comparator<Product>() {
                    @Override
                    public int compare(final Product object1, final Product object2) {
                        return object1.getDenumire().compareToIgnoreCase(object2.getDenumire());
                    }
                });

                ProductsAdapter adapter = new ProductsAdapter(productsList, activity);
                lstProducts.setHasFixedSize(true);
                lstProducts.setAdapter(adapter);
                final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                lstProducts.setLayoutAnimation(controller);

                if (productsList.isEmpty()) {
                    lstProducts.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    lstProducts.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }

                // ListaProduse1 runs RefreshProducts again with the saved filter text and rebuilds
                // the list, so the list the user sees comes from that call.
                ListaProduse1();

            }
        });
    }
}
