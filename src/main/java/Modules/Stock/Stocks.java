/*
 * Drives the stock screens of the host activity by swapping one inflated layout at a time into the
 * activity's mainView: a list of stock lots, a read-only detail view and an add/edit form. Load
 * must run first, because it creates the database handler, Realm instance and helpers that every
 * screen uses, and then it opens the list. The screens hand off through shared fields. stockList
 * feeds the list and its exports, selectedStock carries the tapped lot into the detail and edit
 * screens, mode1 tells the form whether it edits, and currentView records the visible screen for
 * drawer and back handling. Each screen rebuilds its views and listeners on entry instead of
 * reusing earlier ones.
 */
package Modules.Stock;

import Adapters.JRStockListAdapter;
import Adapters.StockListAdapter;

import DataEntities.Firm;
import DataEntities.Product;
import DataEntities.Settings1;

import Handlers.RecyclerTouchListener;

import Repository.RealmDatabaseHandler;

import PrivaRa.Stock2;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Keeps the per-screen view references as fields. Each screen method reassigns the ones it uses,
 * such as tvTitle and toolbar, so they point into the layout currently shown.
 */
public class Stocks {

    Context context;
    BaseActivity1 activity;

    /**
     * The context is cast to BaseActivity1, so it must be an instance of that activity or
     * construction fails with a ClassCastException.
     */
    public Stocks(Context context) {
        this.context = context;
        activity = (BaseActivity1) context;
    }

    Toolbar toolbar;
    Realm realm;
    /**
     * Name of the visible screen: "ListaStock", "ViewStock" or "AddEditStock". Drawer toggling and
     * OnBackPressed branch on it, and it stays empty until ListaStock first runs.
     */
    String currentView = "";
    RealmDatabaseHandler db1;
    /**
     * Shared preferences file that every screen reads for the "Theme" key, which picks the toolbar
     * and title colours.
     */
    public static final String PREFS_NAME = "LoginStore";
    ProgressDialog progressDialog;
    TextView emptyView;
    /**
     * Lots shown in the list. RefreshStocks replaces it on each call, and tap positions, the PDF
     * adapter and the Excel rows all index into whichever list was built last.
     */
    ArrayList<Stock2> stockList;
    RecyclerView lstStock;
    ImageView imgDrawerMenu, imgMenu, imgSerarch;
    SwipeRefreshLayout refreshView;
    DrawerLayout drawerLayout;
    TextView tvTitle;
    View viewStock;
    /**
     * Lot tapped in the list. VizStock shows it and the edit form reads and updates it, so it must
     * be set before either runs in edit mode.
     */
    Stock2 selectedStock;
    /**
     * Form mode, "Add" or "Edit". AddEditStock calls equals on it, so it must be non-null before
     * that method runs.
     */
    String mode1;
    /**
     * Filter text kept from the last Filter press, written back into the filter dialog while
     * filtreActive is true.
     */
    String tbxProductNumber1, tbxProductName1;
    Utils_2 utils;
    boolean filtreActive = false;
    EditText tbxCodLot, tbxSafetyStockLevel;
    View addeditstock_view, stockList_view;


    /**
     * Must be called before any screen method, because RefreshStocks and the form need db1 and
     * utils, which are only created here.
     */
    public void Load() {
        db1 = new RealmDatabaseHandler(activity);
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();
        // Spinner dialog with no defined end, which the user may dismiss.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);


        ListaStock();
    }

    public void ListaStock() {

        // Everything in mainView is replaced, so only one stock screen is attached at a time.
        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        // The transition starts after the old views are removed and before the new one is added,
        // so only the arrival of the list slides in from the start edge.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);


        // Inflated without a parent, so no layout params come from the XML; the next line sets
        // them to fill mainView in both directions.
        stockList_view = activity.getLayoutInflater().inflate(R.layout.viewstocklist, null);
        stockList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(stockList_view);

        emptyView = (TextView) stockList_view.findViewById(R.id.empty_view);
        toolbar = (Toolbar) stockList_view.findViewById(R.id.toolbar);
        imgDrawerMenu = (ImageView) stockList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = (TextView) stockList_view.findViewById(R.id.tvTitle);
        imgMenu = (ImageView) stockList_view.findViewById(R.id.imgMenu);
        imgSerarch = (ImageView) stockList_view.findViewById(R.id.imgSerarch);
        // The drawer is looked up in the activity, not in the inflated list layout.
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);
        refreshView = (SwipeRefreshLayout) stockList_view.findViewById(R.id.refreshView);
        lstStock = (RecyclerView) stockList_view.findViewById(R.id.lstStock);
        toolbar = (Toolbar) stockList_view.findViewById(R.id.toolbar);


        // Only the themes "Default" and "Default1" set colours here, and both set the same white
        // title on a green toolbar. Any other value keeps the layout's own colours.
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = settings.getString("Theme", "Default");
        if (theme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }



        currentView = "ListaStock";
        tvTitle.setText("Stock");

        // Layout manager, divider and animator are applied to the newly inflated RecyclerView on
        // each ListaStock call, so they never stack on an earlier instance.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        lstStock.setLayoutManager(layoutManager);
        lstStock.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        lstStock.setItemAnimator(new DefaultItemAnimator());

        // Loads the data at once, so the list is filled before the touch and refresh listeners are
        // attached.
        RefreshStocks();


        // The tap position is used directly as an index into stockList. It matches the adapter
        // because RefreshStocks builds both from the same list. Long presses do nothing.
        lstStock.addOnItemTouchListener(new RecyclerTouchListener(activity, lstStock, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                selectedStock = stockList.get(position);

                VizStock();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // scheme colors for animation
        refreshView.setColorScheme(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // Queued on the view's message loop, this loads the list a second time after the current
        // pass and makes sure no refresh spinner is left showing.
        refreshView.post(new Runnable() {
                             @Override
                             public void run() {
                                 RefreshStocks();
                                 refreshView.setRefreshing(false);
                             }
                         }
        );

        // implement setOnRefreshListener event on SwipeRefreshLayout
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads on the UI thread, then stops the spinner that the swipe started.
                RefreshStocks();
                refreshView.setRefreshing(false);
            }
        });


        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu icon only opens or closes the drawer while the list screen is current.
                if (currentView.equals("ListaStock")) {
                    if (activity.drawer.isDrawerOpen(Gravity.START)) {
                        activity.drawer.closeDrawer(Gravity.START);
                    } else {
                        activity.drawer.openDrawer(Gravity.START);
                    }
                }
            }
        });
        activity.drawer.setDrawerListener(new ActionBarDrawerToggle(activity, activity.drawer, toolbar, 0, 0) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            // Each time the drawer opens, the header shows the name of the firm whose guid is
            // stored as the invoice firm in Settings1. Every step is null-checked, so a missing
            // setting, guid, firm or header view leaves the header as it was.
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                Settings1 settings1 = db1.GetSettings1();
                if (settings1 != null) {
                    if (settings1.getFirmOnInvoiceFirmGuid() != null) {
                        Firm firm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
                        if (firm != null && activity.tvMenuHeader != null) {
                            activity.tvMenuHeader.setText(firm.getFirmName());
                        }
                    }
                }

                // Asks the activity to rebuild its options menu.
                activity.invalidateOptionsMenu();
            }
        });

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the shared main menu and shows only the two export actions; the filter,
                // edit, delete, cancel and save items are hidden.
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
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();


                        if (id == R.id.action_exportpdf) {

                            // The PDF is built from stockList as loaded by the last RefreshStocks,
                            // wrapped in the report adapter.
                            JRStockListAdapter adapter = new JRStockListAdapter(stockList);
                            utils.generateStockList(activity, adapter);

                        }
                        if (id == R.id.action_exportexcel) {
                            /* EXPORT EXCEL******************************************************************************************************************************************************************************************/

                            WritableWorkbook workbook = null;
                            try {
                                // Any failure while creating or writing the workbook lands in the
                                // outer catch. It is printed, the workbook is closed and the user
                                // gets a message.
                                File file = new File(Environment.getExternalStorageDirectory() + "/Factura", "Lista_Produse_Stock.xls");
                                // Creates the Factura folder under external storage if needed. The
                                // workbook always uses the same fixed file name there.
                                file.getParentFile().mkdirs();
                                WorkbookSettings ws = new WorkbookSettings();
                                // The workbook locale is fixed to English instead of following the
                                // device.
                                ws.setLocale(new Locale("en", "EN"));
                                workbook = Workbook.createWorkbook(file, ws);
                                WritableSheet sheet = workbook.createSheet("Lista Produse Stock", 0);
                                // Row 0 holds the four column headers, and data rows start at row
                                // 1.
                                sheet.addCell(new Label(0, 0, "Denumire Produs"));
                                sheet.addCell(new Label(1, 0, "Lot / Cod Produs"));
                                sheet.addCell(new Label(2, 0, "Cantitate Stock"));
                                sheet.addCell(new Label(3, 0, "Cant. Min. Pe Stock"));


                                for (Stock2 stock : stockList) {

                                    // The row index is the list position plus one, so data sits
                                    // under the header; for example, the third lot, at index 2,
                                    // goes to row 3. indexOf returns the first element equal to
                                    // this one, so lots that compare equal land on the same row.
                                    int z = stockList.indexOf(stock) + 1;

                                    sheet.addCell(new Label(0, z, stock.getProduct().getDenumire()));
                                    sheet.addCell(new Label(1, z, stock.getProductNumber()));
                                    // Quantity and minimum level are turned into text by string
                                    // concatenation, so these cells hold labels, not numbers.
                                    sheet.addCell(new Label(2, z, stock.getQuantity() + ""));
                                    sheet.addCell(new Label(3, z, stock.getSafetyStockLevel() + ""));
                                }

                                // write must come before close, and the file is only opened for
                                // viewing after both succeed.
                                workbook.write();
                                workbook.close();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // getUriForFile needs a FileProvider declared with the authority
                                // package name plus ".provider". It throws if the file is outside
                                // that provider's paths, and the outer catch then reports the
                                // failure.
                                intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file), "application/vnd.ms-excel");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Lets the opened viewer read the content URI, since access goes
                                // through the provider and not the raw file path.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // A missing Excel viewer is handled here with its own message, so
                                // it is not reported as a failed export.
                                try {
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "Nici o aplicatie instalata pentru a vizualiza fisierul Excel.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // workbook is still null when the failure came before
                                // createWorkbook returned. Otherwise it is closed here, and a
                                // failure while closing is only printed.
                                if (workbook != null) {
                                    try {
                                        workbook.close();
                                    } catch (Exception closeError) {
                                        closeError.printStackTrace();
                                    }
                                }
                                Toast.makeText(activity, "Exportul in Excel a esuat.", Toast.LENGTH_SHORT).show();
                            }


                        }
                        // Returning true marks every menu click as handled.
                        return true;
                    }
                });

                popup.show();//showing popup menu

            }
        });
        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_filterstocklist);
                dialog.setTitle("Filtre");
                // The filter dialog spans the screen width and wraps its height.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                final EditText tbxProductNumber = (EditText) dialog.findViewById(R.id.tbxProductNumber);
                final EditText tbxProductName = (EditText) dialog.findViewById(R.id.tbxProductName);

                Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                Button btnFilter = (Button) dialog.findViewById(R.id.btnFilter);
                Button btnResetFilters = (Button) dialog.findViewById(R.id.btnResetFilters);
                // On reopening, the fields are refilled with the last stored filter text only
                // while a filter is active; otherwise they start blank.
                if (filtreActive == true) {
                    tbxProductNumber.setText(tbxProductNumber1);
                    tbxProductName.setText(tbxProductName1);
                } else {
                    tbxProductNumber.setText("");
                    tbxProductName.setText("");
                }

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnResetFilters.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the active flag, so the next dialog opens with empty fields. The
                        // stored text remains but is not shown again.
                        filtreActive = false;
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                        lstStock.setLayoutAnimation(controller);

                        dialog.dismiss();
                    }
                });

                btnFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the filter active and stores both field values for the next
                        // dialog. Setting the layout animation makes the list's next layout pass
                        // play it.
                        filtreActive = true;
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                        lstStock.setLayoutAnimation(controller);

                        tbxProductNumber1 = tbxProductNumber.getText().toString();
                        tbxProductName1 = tbxProductName.getText().toString();

                        dialog.dismiss();
                    }
                });


                dialog.show();
            }
        });
    }

    /**
     * Loads the stock lots of every product into stockList and binds them, then shows either the
     * list or the empty view. The layout animation is set first so that the next layout pass plays it.
     */
    public void RefreshStocks() {

        // A new list is built each time instead of clearing the old one, so objects still holding
        // the previous list keep its contents.
        stockList = new ArrayList<>();
        // Lots are appended product by product in the order GetProductsList1 returns them, so the
        // lots of one product stay together.
        for (Product product : db1.GetProductsList1()) {
            stockList.addAll(db1.GetProductStockList2(product.getGuid()));
        }
        // A fresh adapter is attached on every refresh, so item positions always match the new
        // stockList.
        lstStock.setAdapter(new StockListAdapter(stockList, activity));

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        lstStock.setLayoutAnimation(controller);

        // When the list is empty, the SwipeRefreshLayout is hidden along with it. Pull-to-refresh
        // is then unavailable until a later call, such as ListaStock, reloads the data.
        if (stockList.isEmpty()) {
            lstStock.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            lstStock.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Shows selectedStock read-only; if it is null, the labels keep their layout text. Edit
     * switches to the form in edit mode, and back returns to a rebuilt list.
     */
    public void VizStock() {

        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        viewStock = activity.getLayoutInflater().inflate(R.layout.viewviewstock, null);
        viewStock.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(viewStock);
        // tvTitle and toolbar are repointed to this layout, so the theme and title calls below
        // affect the detail screen.
        tvTitle = (TextView) viewStock.findViewById(R.id.tvTitle);

        ImageView imgEdit = (ImageView) viewStock.findViewById(R.id.imgEdit);
        ImageView imgBack = (ImageView) viewStock.findViewById(R.id.imgBack);
        toolbar = (Toolbar) viewStock.findViewById(R.id.toolbar);

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = settings.getString("Theme", "Default");
        if (theme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }


        currentView = "ViewStock";
        tvTitle.setText("Vizualizare Stock");

        TextView tvCodLot = (TextView) viewStock.findViewById(R.id.tvCodLot);
        TextView tvProduct = (TextView) viewStock.findViewById(R.id.tvProduct);
        TextView tvQuantity = (TextView) viewStock.findViewById(R.id.tvQuantity);
        TextView tvSafetyStockLevel = (TextView) viewStock.findViewById(R.id.tvSafetyStockLevel);

        if (selectedStock != null) {
            tvCodLot.setText(selectedStock.getProductNumber());
            // A lot without a product shows "-".
            if (selectedStock.getProduct() == null) {
                tvProduct.setText("-");
            } else {
                tvProduct.setText(selectedStock.getProduct().getDenumire());
            }

            // Numbers are shown through string concatenation; for example, a quantity of 12
            // becomes the text "12".
            tvQuantity.setText(selectedStock.getQuantity() + "");

            tvSafetyStockLevel.setText(selectedStock.getSafetyStockLevel() + "");
        }

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is set before AddEditStock is called, because that method reads it on
                // entry.
                mode1 = "Edit";
                AddEditStock();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back rebuilds the whole list screen, which reloads the lots from the database.
                ListaStock();
            }
        });
    }

    /**
     * Shows the lot form. In "Edit" mode it is prefilled from selectedStock, and in "Add" mode the
     * fields start empty. Cancel and save leave it for the detail or list screen.
     */
    public void AddEditStock() {


        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        addeditstock_view = activity.getLayoutInflater().inflate(R.layout.viewaddeditstock, null);
        addeditstock_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addeditstock_view);


        ImageView imgCancel = (ImageView) addeditstock_view.findViewById(R.id.imgCancel);
        tvTitle = (TextView) addeditstock_view.findViewById(R.id.tvTitle);
        ImageView imgSave = (ImageView) addeditstock_view.findViewById(R.id.imgSave);

        tbxCodLot = (EditText) addeditstock_view.findViewById(R.id.tbxCodLot);
        tbxSafetyStockLevel = (EditText) addeditstock_view.findViewById(R.id.tbxSafetyStockLevel);
        Button btnGenerateCode = (Button) addeditstock_view.findViewById(R.id.btnGenerateCode);
        toolbar = (Toolbar) addeditstock_view.findViewById(R.id.toolbar);

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = settings.getString("Theme", "Default");
        if (theme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }


        currentView = "AddEditStock";

        // mode1 must be "Add" or "Edit" for a title to be set. Any other value leaves the layout's
        // title and empty fields.
        if (mode1.equals("Add")) {
            tvTitle.setText("Adaugare");
        }
        if (mode1.equals("Edit")) {
            tvTitle.setText("Modificare Stock");
            // Concatenating with an empty string turns the safety level int into text, and a null
            // lot code would show as "null".
            tbxCodLot.setText("" + selectedStock.getProductNumber());
            tbxSafetyStockLevel.setText("" + selectedStock.getSafetyStockLevel());
        }

        btnGenerateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The generated code is the day count from utils.daysBetween followed by the
                // seconds since today's midnight, each padded to at least six digits.
                Date StartDate = new Date(2000, 01, 01);
                Date CurrentDate = new Date();

                // The calendar starts at the current time and is moved back to 00:00:00.000 today,
                // so the difference below is the time elapsed since midnight.
                Calendar c = new GregorianCalendar();
                c.set(Calendar.HOUR_OF_DAY, 0);//anything 0 - 23
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                int days = utils.daysBetween(CurrentDate, StartDate);
                // The millisecond difference is cast to int and then divided by 1000. At 01:00:05
                // this gives 3605, and within one day it never exceeds 86399.
                int seconds = (int) (CurrentDate.getTime() - c.getTimeInMillis()) / 1000;

                // The pattern pads with leading zeros, so 3605 becomes "003605"; values with more
                // than six digits are written in full.
                DecimalFormat myFormatter = new DecimalFormat("000000");

                // For example, 123 days and 3605 seconds give "000123003605".
                String CodProdus = myFormatter.format(days) + myFormatter.format(seconds);
                tbxCodLot.setText(CodProdus);
            }
        });

        // Cancel asks for confirmation, and the dialog cannot be dismissed by tapping outside it
        // or pressing back.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Stock?");
                builder.setCancelable(false);


                // The "DA" button, set as the negative button, leaves the form. It returns to the
                // detail view when editing and to the list otherwise.
                builder.setNegativeButton(
                        "DA",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (mode1.equals("Edit")) {
                                    VizStock();
                                } else {
                                    ListaStock();
                                }
                            }
                        });

                builder.setPositiveButton(
                        "NU",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The "NU" button only closes the dialog and keeps the form as it
                                // is.
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
        });


        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both checks run independently, so both fields can show an error at once. When
                // both fail, focus ends on the lot code field because it is requested last.
                if (utils.isInt(tbxSafetyStockLevel.getText().toString()) == false) {
                    tbxSafetyStockLevel.setError("Cant. Min. Pe Stock trebuie sa fie numar intreg!");
                    tbxSafetyStockLevel.requestFocus();
                }
                if (tbxCodLot.getText().toString().isEmpty()) {
                    tbxCodLot.setError("Introduceti un Cod Lot!");
                    tbxCodLot.requestFocus();
                }

                // Saving proceeds only when the lot code is non-empty and the minimum level passes
                // utils.isInt; Integer.parseInt then reads the same text.
                if (!tbxCodLot.getText().toString().isEmpty() && utils.isInt(tbxSafetyStockLevel.getText().toString()) == true) {
                    if (mode1 == "Edit") {
                        String result = "";
                        // UpdateStock returns a status string that the snackbar shows. The value
                        // "offline" also triggers a long toast saying the change is only in the
                        // local database.
                        result = db1.UpdateStock(selectedStock, tbxCodLot.getText().toString(), Integer.parseInt(tbxSafetyStockLevel.getText().toString()));
                        if (result.equals("offline")) {
                            Toast.makeText(activity, "Internet oprit. Stockul a fost modificat doar in baza de date locala. Sincronizati sau editati cu internetul pornit sa se adauge in baza de date online.", Toast.LENGTH_LONG).show();
                        }
                        Snackbar.make(activity.findViewById(R.id.mainView), result, Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        // The in-memory selectedStock is updated after the database call, so
                        // VizStock shows the new code and level.
                        selectedStock.setProductNumber(tbxCodLot.getText().toString());
                        selectedStock.setSafetyStockLevel(Integer.parseInt(tbxSafetyStockLevel.getText().toString()));
                        VizStock();
                    } else {
                        // In add mode the form shows a success message and returns to the list,
                        // which reloads from the database.
                        Snackbar.make(activity.findViewById(R.id.mainView), "Stock adaugat cu success!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        ListaStock();
                    }
                }
            }
        });
    }

    /**
     * Handles back for the stock screens. From the form it asks before leaving, from the detail
     * view it returns to the list, and on the list it does nothing.
     */
    public void OnBackPressed() {
        if (currentView != null) {
            if (currentView.equals("AddEditStock")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Stock?");
                builder.setCancelable(false);
                builder.setNegativeButton(
                        "DA",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Confirming always returns to the list, even in edit mode. The
                                // form's own cancel button goes back to the detail view instead.
                                ListaStock();
                            }
                        });

                builder.setPositiveButton(
                        "NU",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }

            if (currentView.equals("ViewStock")) {
                ListaStock();
            }
        }
    }


}
