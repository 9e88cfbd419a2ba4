package Modules.Invoices;
import Adapters.CustomPagerAdapter;
import Adapters.JRInvoicesListAdapter;
import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;
import DataEntities.User;

import Repository.RealmDatabaseHandler;
import PrivaRa.Invoice2;

import Utils.Utils_2;
import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import ru.nikartm.support.ImageBadgeView;

public class Invoices {

    View invoicesList_view;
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
    RealmDatabaseHandler db1;
    SharedPreferences settings;
    public boolean selectInvoice;
    BaseActivity1 activity;
    public boolean retainInvoiceDetailView;
    /**
     * It must hold one of "Aviz", "Proforma" or "OUT" before ListaFacturi runs.
     */
    public String invoiceType;
    ViewPager viewPager; CustomPagerAdapter adapter;
    FloatingActionButton fab;
    ImageView imgMenu, imgDrawerMenu;
    DrawerLayout drawerLayout;
    ImageBadgeView imgSerarch;
    TextView tvTitle;
    String currentView;
    RecyclerView lstActiveFilterList;
    /**
     * The export menu walks this list as it stands when an export is chosen, so it must be
     * non-null by then.
     */
    ArrayList<Invoice> invoiceList44;
    Realm realm;
    boolean filterActive;
    public Toolbar toolbar;
    PeriodInfo lunaCurrenta, ultimele12Luni, oricand1;
    EditText tbxClientNumber;
    Button btnSearch1;
    ArrayList<String> list;
    String cbxStatus1, cbxDocSeries1, oricand, oricand2, tbxClientName1, tbxNumber1;
    Date fromDate, toDate, fromDate2, toDate2;
    PeriodInfo selectedPeriodInfo1, selectedPeriodInfo2;
    TextView tvFilterName;
    String selectedFilter;
    LinearLayout layoutFiltreActive, layoutFiltreActiveList;
    Utils_2 utils;
    File file;
    public Date invoiceDate;
    public ArrayList<InvoiceProduct> productsList;
    public Firm selectedFirm;
    public Series selectedSeries;
    public User selectedUser;
    public Client selectedClient;
    public boolean selectItem;
}
