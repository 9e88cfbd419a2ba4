package Modules.Nirs;
import Adapters.CustomPagerAdapter;
import Adapters.JRNirsListAdapter;
import DataEntities.Firm;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Supplier;
import DataEntities.User;

import Repository.RealmDatabaseHandler;
import PrivaRa.Nir2;

import Utils.Utils_2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import ru.nikartm.support.ImageBadgeView;

/**
 * Screen logic for the NIR list, shown inside the activity's mainView. Its public flags and
 * selections are also read and reset by other modules.
 */
public class Nirs  {

    BaseActivity1 activity;

    int invoiceNumber;
    File file;
    RealmDatabaseHandler db1;
    Realm realm;
    ImageView imgDrawerMenu;
    ImageView imgMenu;

    // Builds the NIR list screen: views, theme, default filters and the PDF/Excel export menu.
    public void  ListaNiruri() {
        db1 = new RealmDatabaseHandler(activity);
        // Realm has to be initialised before the default instance is requested.
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();

        // The transition is begun after the old views are removed and before the new one is added.
        // This makes the list slide in from the start edge.
        activity.mainView.removeAllViews();
        Slide slide = null;
        slide = new Slide(); slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);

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

        drawerLayout = (DrawerLayout)activity. findViewById(R.id.drawer_layout1);

        toolbar = (Toolbar)invoicesList_view. findViewById(R.id.toolbar);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip)invoicesList_view. findViewById(R.id.view_pager_indicator_tab);

        layoutFiltreActive = (LinearLayout)invoicesList_view. findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = (LinearLayout)invoicesList_view. findViewById(R.id.layoutFiltreActiveList);
        lstActiveFilterList = (RecyclerView)invoicesList_view. findViewById(R.id.lstActiveFilterList);
        tbxClientNumber = (EditText)invoicesList_view. findViewById(R.id.tbxClientNumber);
        btnSearch1 = (Button)invoicesList_view. findViewById(R.id.btnSearch1);
        tvFilterName = (TextView)invoicesList_view. findViewById(R.id.tvFilterName);

        // Search hides the input row and stores the typed text in the field for the active filter.
        // Only "Furnizor" and "Numar" store it; any other filter leaves both fields unchanged
        // before the reload.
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

        SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginStore", 0);
        String thema = sharedPreferences.getString("Theme","Default");

        // "Default" and "Default1" apply the same colours. Any other theme keeps the colours from
        // the layout.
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

        // Leaving the detail views of the other modules: clearing these flags stops them from
        // restoring those views.
        activity.invoices.retainInvoiceDetailView = false;
        activity.nirs.retainNirDetailView = false;
        activity.registruDeCasa.vizRegDeCasaReceipt = false;
        activity.clients.soldClientViewInvoiceReceipt = false;
        tvTitle.setText("Niruri");

        imgSerarch.setBadgeOvalAfterFirst(true).setBadgeTextSize(11).setBadgePosition(3).setBadgeTextStyle(Typeface.NORMAL).setBadgePadding(0);
        imgSerarch.setShowCounter(false);

        fab.setVisibility(View.VISIBLE);
        // In selection mode the drawer icon becomes a back arrow.
        if(!selectNir){imgDrawerMenu.setImageResource(R.drawable.ic_menu2);}
        else{imgDrawerMenu.setImageResource(R.drawable.ic_menu_back);};

        // Adding a NIR starts from a blank draft. Every selection and date from a previous edit is
        // dropped, and invoiceNumber 0 marks a new entry.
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

                invoiceNumber=0;
                AddEditInvoice("Add");
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        // todayStart and todayEnd bound the current day, from 00:00:00 to 23:59:59.
        Date todayStart = new Date();
        todayStart.setHours(0);
        todayStart.setMinutes(0);
        todayStart.setSeconds(0);

        Date todayEnd = new Date();
        todayEnd.setHours(23);
        todayEnd.setMinutes(59);
        todayEnd.setSeconds(59);

        // fromDate2 is the first day of the current month at 00:00:00.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        fromDate2 = c.getTime();
        fromDate2.setHours(0);
        fromDate2.setMinutes(0);
        fromDate2.setSeconds(0);

        // toDate2 is the last day of the current month at 23:59:59. getActualMaximum adapts to the
        // month, giving 28 in a non-leap February and 31 in January.
        c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH,c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY,23);
        c.set(Calendar.MINUTE,59);
        c.set(Calendar.SECOND,59);
        toDate2=toDate = c.getTime();

        // date1 is the same calendar day one year back, at 00:00:00.
        c = Calendar.getInstance();
        c.add(Calendar.YEAR,-1);
        Date date1 = c.getTime();
        date1.setHours(0);
        date1.setMinutes(0);
        date1.setSeconds(0);

        // The default period runs from one year ago to the end of today. The label shows both ends
        // as dates without times.
        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf.format(date1) + " - " + sdf.format(todayStart));
        ultimele12Luni.setFromDate(date1);
        ultimele12Luni.setToDate(todayEnd);

        // "Oricand" carries no from/to dates, only its text.
        oricand1 = new PeriodInfo();
        oricand1.setID("Oricand");
        oricand1.setText("Oricand");
        oricand1.setPeriod("Oricand");

        // The list opens on the last 12 months, and fromDate/toDate are copied from that period.
        selectedPeriodInfo1 = ultimele12Luni;
        this.fromDate = selectedPeriodInfo1.getFromDate();
        this.toDate = selectedPeriodInfo1.getToDate();

        selectedPeriodInfo5 = oricand1;

        // Filters are reset to their defaults before the first load, so reopening the screen never
        // keeps an earlier search.
        filtreActive= false;
        tbxSupplierName1="";
        tbxNumber1 = "";
        cbxStatus1 = "Toate Statusurile";
        oricand= "-";
        oricand2= "Oricand";

        refreshInvoices();

        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(currentView.equals("ListaFacturi")) {
                    if(!selectNir) {
                        if (activity.drawer.isDrawerOpen(Gravity.START)) {
                            activity.drawer.closeDrawer(Gravity.START);
                        } else {
                            activity.drawer.openDrawer(Gravity.START);
                        }
                    }
                    // In selection mode, the back icon returns to the receipts screen in
                    // item-selection mode and clears selectNir on both modules.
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

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(activity, imgMenu);
                popupMenu.getMenuInflater().inflate(R.menu.main, popupMenu.getMenu());
                // Only the PDF and Excel export entries are shown in this screen's menu.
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

                            case R.id.action_exportpdf: {
                                float totalToRecive = 0;
                                float totalToPay = 0;
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss");
                                String raportDate = "Data raport: " + sdf.format(new Date());
                                ArrayList<Nir2> entityList = new ArrayList<Nir2>();
                                for (Nir invoice : invoiceList44) {
                                    Nir2 nir = null;
                                    // A NIR with no Nir2 record is left out of the PDF entirely,
                                    // including both totals. So totalToPay only sums the NIRs that
                                    // actually appear in the report.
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
                                                // Receipts whose status is exactly "Anulata" (a
                                                // case-sensitive match) add nothing to the paid
                                                // amount, and neither do links whose receipt record
                                                // is missing. For example, a NIR totalling 1000 with
                                                // active receipts of 300 and 200 and a cancelled one
                                                // of 100 shows 500 still owed.
                                                if (!receipt1.getStatus().equals("Anulata")) {
                                                    linkedPaied = linkedPaied + nir1.getValue();
                                                }
                                            }
                                        }

                                        // Outstanding amount = the NIR's total value minus its
                                        // linked, non-cancelled receipt amounts.
                                        float toRecive = nir.getTotalValue() - linkedPaied;
                                        nir.setToRecive(utils.formatNumber(String.valueOf(toRecive)));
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

                            case R.id.action_exportexcel: {
                                try {
                                    // The export always writes the same file name in the app's
                                    // private files directory, so each export replaces the
                                    // previous one.
                                    File file = new File(activity.getFilesDir(), "Lista_Niruri.xls");
                                    WorkbookSettings wbSetting = new WorkbookSettings();
                                    wbSetting.setLocale(new Locale("en", "EN"));

                                    WritableWorkbook workbook = null;
                                    workbook = Workbook.createWorkbook(file, wbSetting);

                                    WritableSheet sheet = workbook.createSheet("Lista Niruri", 0);

                                    // jxl Label takes (column, row), both zero-based. The layout
                                    // is: title on row 1, report date on row 3, period on row 5,
                                    // headers on row 7, data from row 8.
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
                                    // The period printed is the one in fromDate/toDate, which this
                                    // method seeds from the default "last 12 months" selection.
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
                                        // The supplier must be set on every NIR. Any exception
                                        // here lands in the catch below, and the export then ends
                                        // without opening the chooser.
                                        Label label1 = new Label(0, i, nir.getSupplier().getName());
                                        sheet.addCell(label1);

                                        Label label2 = new Label(1, i, nir.getNirNumber() + "");
                                        sheet.addCell(label2);

                                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                                        Label label3 = new Label(2, i, sdf2.format(nir.getDate()));
                                        sheet.addCell(label3);

                                        Label label4 = new Label(3, i, db1.ChangeNirStatus(nir) + "");
                                        sheet.addCell(label4);

                                        Label label5 = new Label(4, i, utils.formatNumber(String.valueOf(nir.getValue())));
                                        sheet.addCell(label5);

                                        Label label6 = new Label(5, i, utils.formatNumber(String.valueOf(nir.getTva())));
                                        sheet.addCell(label6);

                                        Label label7 = new Label(6, i, utils.formatNumber(String.valueOf(nir.getTotalValue())));
                                        sheet.addCell(label7);

                                        float linkedPaied = 0;
                                        List<ReceiptNir> receiptNirList = db1.GetNirReceiptList(nir.getGuid());
                                        for (ReceiptNir nir1: receiptNirList) {
                                            Receipt receipt1 = db1.GetReceiptByGuid(nir1.getReceiptGuid());
                                            if(receipt1 != null) {
                                                // This is the same outstanding-amount rule as the
                                                // PDF export: total value minus linked receipts that
                                                // are not "Anulata". Both places must change
                                                // together, or the two reports will disagree.
                                                if (!receipt1.getStatus().equals("Anulata")) {
                                                    linkedPaied = linkedPaied + nir1.getValue();
                                                }
                                            }
                                        }

                                        float toRecive = nir.getTotalValue() - linkedPaied;
                                        String toRecive1 = utils.formatNumber(String.valueOf(toRecive));
                                        Label label8 = new Label(7, i, toRecive1);
                                        sheet.addCell(label8);

                                        // Only Valoare, TVA and Total are summed, so the totals
                                        // row leaves the De Platit column empty.
                                        valueSum = valueSum + nir.getValue();
                                        tvaSum = tvaSum + nir.getTva();
                                        totalSum = totalSum + nir.getTotalValue();
                                        i++;
                                    }
                                    // A blank spacer row follows the data, then the totals row.
                                    // With 3 NIRs, the data fills rows 8 to 10, row 11 is blank
                                    // and row 12 holds the totals.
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



                                    // The workbook must be written and closed before the viewer
                                    // intent is sent, or the viewer may open a partial file.
                                    workbook.write();
                                    workbook.close();

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // The file is private to the app. The viewer can only read it
                                    // through this FileProvider authority plus the read-permission
                                    // flag added below.
                                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                    intent.setDataAndType(fileUri, "application/vnd.ms-excel");
                                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    activity.startActivity(Intent.createChooser(intent, "Deschide Lista_Niruri.xls"));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                        // The click counts as handled for every item, including ones with no case
                        // here.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        // The search icon opens the filter screen.
        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterNirsListView();
            }
        });
    }

    /**
     * Both exports iterate this list as it stands when the menu item is tapped.
     */
    ArrayList<Nir> invoiceList44;
    public boolean selectNir;
    ViewPager viewPager;
    CustomPagerAdapter adapter;
    ArrayList<String> list;
    public Toolbar toolbar;
    FloatingActionButton fab;
    DrawerLayout drawerLayout;
    TextView tvTitle;
    View invoicesList_view;
    Date nirDate;
    Date supplierInvoiceDate;
    Date supplierTermDate;
    String currentView;

    public boolean selectItem;

    public Firm selectedFirm;
    public Supplier selectedSupplier;
    public User selectedUser;
    public Series selectedSeries;
    public ArrayList<NirProduct> productsList;

    public boolean retainNirDetailView;

    TextView tvFilterName;
    String selectedFilter;
    LinearLayout layoutFiltreActive;
    LinearLayout layoutFiltreActiveList;
    RecyclerView lstActiveFilterList;
    boolean filtreActive;
    Utils_2 utils;
    String tbxSupplierName1;
    String tbxNumber1;
    PeriodInfo selectedPeriodInfo5;
    String oricand;
    String oricand2;
    Button btnSearch1;
    String cbxStatus1;
    Date fromDate;
    Date toDate;
    Date fromDate2;
    Date toDate2;
    EditText tbxClientNumber;
    PeriodInfo oricand1;
    PeriodInfo ultimele12Luni;
    PeriodInfo selectedPeriodInfo1;
    ImageBadgeView imgSerarch;

}
