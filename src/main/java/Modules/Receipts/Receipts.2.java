package Modules.Receipts;
import DataEntities.Client;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.Series;
import DataEntities.Supplier;

import Repository.RealmDatabaseHandler;
import PrivaRa.Series2;

import Utils.Utils_2;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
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
import java.text.SimpleDateFormat;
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

import ru.nikartm.support.ImageBadgeView;

public class Receipts {
    BaseActivity1 activity;
    public Toolbar toolbar;
    ImageView imgDrawerMenu;
    TextView tvTitle;
    ImageBadgeView imgSerarch;
    ImageView imgMenu;
    String currentView;
    File file;

    Realm realm;
    View invoicesList_view;
    FloatingActionButton fab;
    RealmDatabaseHandler db1;
    Utils_2 utils;
    DrawerLayout drawerLayout;
    ViewPager viewPager;
    LinearLayout layoutFiltreActive, layoutFiltreActiveList;
    RecyclerView lstActiveFilterList;
    TextView tvFilterName;
    TextView tvFromDate, tvToDate;

    ArrayList<PeriodInfo> periods2;

    Date invoiceDate;
    public Series selectedSeries;

    public boolean selectItem;

    int invoiceNumber;
    public Invoice selectedFactura;
    public Nir selectedNir;
    public Supplier selectedSupplier;
    public Client selectedClient;

    public boolean selectNir;
    public boolean selectInvoice;
    public boolean selectSupplier;
    public boolean selectClient;


    public boolean vizRegDeCasaReceipt;

    //FILTRE ACTIVE
    EditText tbxClientNumber;
    String tbxClientSupplierName1, tbxNumber1, cbxStatus1, cbxDocSeries1, cbxDocument1, datePicker, oricand;
    Button btnSearch1;
    public String selectedStatus;
    Dialog dialog3;

    public PeriodInfo selectedPeriodInfo3;
    PeriodInfo selectedPeriodInfo1, lunaCurrenta, ultimele12Luni;

    public Series2 selectedSeries1;

    Date fromDate, toDate;
    String selectedFilter;
    boolean filtreActive;
    ArrayList<Receipt> invoiceList44;

    public void ListaIncasariPlati() {

        db1 = new RealmDatabaseHandler(activity);
        // Realm.init has to run before getDefaultInstance, which otherwise throws.
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();

        utils = new Utils_2();

        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        // The transition has to begin after removeAllViews and before addView, so that adding the
        // new list animates in from the start edge.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // A second call on the same root before the next frame has no effect, so the Slide
        // transition set up above is the one applied.
        TransitionManager.beginDelayedTransition(activity.mainView);
        // Inflating with a null parent drops the layout params of the XML root, so full-size
        // params are set explicitly before the view is added.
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

        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);
        toolbar = (Toolbar) invoicesList_view.findViewById(R.id.toolbar);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);


        //ACTIVE FILTERS
        layoutFiltreActive = (LinearLayout) invoicesList_view.findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = (LinearLayout) invoicesList_view.findViewById(R.id.layoutFiltreActiveList);
        lstActiveFilterList = (RecyclerView) invoicesList_view.findViewById(R.id.lstActiveFilterList);
        tbxClientNumber = (EditText) invoicesList_view.findViewById(R.id.tbxClientNumber);
        btnSearch1 = (Button) invoicesList_view.findViewById(R.id.btnSearch1);
        tvFilterName = (TextView) invoicesList_view.findViewById(R.id.tvFilterName);
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                // The same text box serves both the client and the number filter, and
                // selectedFilter decides which field gets its text. selectedFilter must be
                // non-null here, or equals throws.
                if (selectedFilter.equals("Client")) {
                    tbxClientSupplierName1 = tbxClientNumber.getText().toString();
                }
                if (selectedFilter.equals("Numar")) {
                    tbxNumber1 = tbxClientNumber.getText().toString();
                }
                // The filter fields are stored first so that both calls below see the new value.
                LoadFiltreActive();

                refreshInvoices();
            }
        });

        //APPLY CURRENT THEME
        SharedPreferences prefs1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = prefs1.getString("Theme", "Default");
        // "Default" and "Default1" get the same colors. Any other theme value leaves the layout
        // colors unchanged.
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

        imgSerarch.setBadgeOvalAfterFirst(true).setBadgeTextSize(11).setBadgePosition(3).setBadgeTextStyle(Typeface.NORMAL).setBadgePadding(0);


        imgSerarch.setShowCounter(false);


        // These flags on other modules are cleared each time this list is opened.
        activity.invoices.retainInvoiceDetailView = false;
        activity.registruDeCasa.vizRegDeCasaReceipt = false;
        activity.clients.soldClientViewInvoiceReceipt = false;

        tvTitle.setText("Incasari");

        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
        }

        currentView = "ListaFacturi";

        filtreActive = false;


        // "MMM" uses the default locale, so month names in period labels follow the device
        // language.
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

        Calendar c1 = Calendar.getInstance();
        // First day of the current month. Its time is zeroed below, but milliseconds keep their
        // current value.
        c1.set(Calendar.DATE, 1);
        Date startDateLunaCurenta = c1.getTime();
        startDateLunaCurenta.setHours(0);
        startDateLunaCurenta.setMinutes(0);
        startDateLunaCurenta.setSeconds(0);


        c1 = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, 28 to 31, so the range ends
        // on that month's last day at 23:59:59.
        c1.set(Calendar.DATE, c1.getActualMaximum(Calendar.DATE));
        c1.set(Calendar.HOUR_OF_DAY, 23);
        c1.set(Calendar.MINUTE, 59);
        c1.set(Calendar.SECOND, 59);
        Date sfarsitLunaCurenta = c1.getTime();

        c1 = Calendar.getInstance();
        // Twelve-month period: if today is the 15th, it starts at midnight on the 15th of the same
        // month one year earlier.
        c1.add(Calendar.YEAR, -1);
        Date sfarsitLunaCurenta2 = c1.getTime();
        sfarsitLunaCurenta2.setHours(0);
        sfarsitLunaCurenta2.setMinutes(0);
        sfarsitLunaCurenta2.setSeconds(0);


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

        // Opening the list always resets to the last twelve months and to the default filters
        // below. Those values must be in place before the first refreshInvoices call.
        selectedPeriodInfo1 = ultimele12Luni;
        fromDate = selectedPeriodInfo1.getFromDate();
        toDate = selectedPeriodInfo1.getToDate();

        tbxClientSupplierName1 = "";
        tbxNumber1 = "";
        cbxStatus1 = "Toate";
        cbxDocSeries1 = "Toate";
        cbxDocument1 = "Toate";
        oricand = "-";

        refreshInvoices();


        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer icon toggles the start-side drawer.
                if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                    activity.drawer.closeDrawer(GravityCompat.START);
                } else {
                    activity.drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());


                // Of the shared main menu, only the Excel export stays visible for this list.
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


                        if (item.getItemId() == R.id.action_exportexcel) {
                            try {

                                // Every export writes to the same file name in app-private
                                // storage, replacing the previous export.
                                File excelFile = new File(activity.getFilesDir(), "Lista_Incasari.xls");
                                WorkbookSettings ws = new WorkbookSettings();
                                ws.setLocale(new Locale("en", "EN"));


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


                                float total = 0;

                                SimpleDateFormat sdFDate = new SimpleDateFormat("dd/MM/yyyy");
                                Label labelFrom = new Label(0, 5, "Perioada: ");
                                sheet.addCell(labelFrom);
                                // The "from" date carries the separator, so the period reads
                                // across columns 1 and 2.
                                Label labelFromDate = new Label(1, 5, sdFDate.format(fromDate) + " - ");
                                sheet.addCell(labelFromDate);
                                Label labelToDate = new Label(2, 5, sdFDate.format(toDate));
                                sheet.addCell(labelToDate);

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

                                // Data rows start one below the header at row j + 1 = 8 (jxl rows
                                // and columns are zero-based). With 3 receipts they fill rows 8 to
                                // 10, j ends at 10, the blank row is 11 and the total row is 12.
                                // With an empty list the total row is 9 and shows 0.
                                for (Receipt inv : invoiceList44) {
                                    String docNumber = "";
                                    // Only "Chitanta" documents get the series name in front of
                                    // the number, so their getSeries() must be non-null. Every
                                    // other type shows the bare number.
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

                                    Label l2 = new Label(4, j + 1, utils.formatNumber(String.valueOf(inv.getValue())));
                                    sheet.addCell(l2);

                                    Label l5 = new Label(5, j + 1, inv.getStatus());
                                    sheet.addCell(l5);


                                    // Adds the same getValue() that was formatted into column 4,
                                    // so the total matches the sum of the shown rows.
                                    total += inv.getValue();
                                    j++;
                                }

                                // Leaves a blank row between the last receipt and the total, so
                                // the layout keeps the same shape whether or not any rows were
                                // written.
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


                                workbook.write();
                                workbook.close();


                                Intent viewFile = new Intent(Intent.ACTION_VIEW);
                                // The authority must match a FileProvider declared for packageName
                                // + ".provider", and the files directory must be among its shared
                                // paths. Otherwise getUriForFile throws and the catch below
                                // swallows it.
                                Uri path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", excelFile);
                                viewFile.setDataAndType(path, "application/vnd.ms-excel");
                                viewFile.putExtra(Intent.EXTRA_STREAM, path);
                                // Without the read grant the app picked in the chooser cannot open
                                // the content URI.
                                viewFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(viewFile, "Deschide Excel..."));


                            } catch (Exception ex) {

                                // Any failure while writing or opening the sheet is only logged,
                                // and no chooser appears.
                                ex.printStackTrace();

                            }

                        }

                        // Returning true marks every menu click as handled, not just export.
                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });

        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterReceiptsListView();
            }
        });


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears every selection left over from earlier picks, so the add form starts
                // without a preselected series, document, client or supplier.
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

    public void SelectedSeries() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        // selectedSeries1 must be set before this is called. Only its name is kept as the filter
        // value.
        cbxDocSeries1 = selectedSeries1.getSeriesName();

        LoadFiltreActive();

        refreshInvoices();

    }

    public void SelectedDocument() {

        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        String status = selectedStatus;

        cbxDocument1 = status;

        LoadFiltreActive();

        refreshInvoices();

    }

    public void SelectedStatus() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        String status = selectedStatus;
        cbxStatus1 = status;

        LoadFiltreActive();

        refreshInvoices();

    }

    public void SelectedPeriod() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        // "Alta perioada" opens a date-range dialog and applies nothing until Ok. Any other period
        // takes effect at once.
        if (selectedPeriodInfo3.getText().equals("Alta perioada")) {
            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");

            dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
            // These locals hide the fields of the same name, so the fields tvFromDate and tvToDate
            // stay untouched.
            final TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            final TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);

            // The dialog opens showing the range currently in effect.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String fromDated = sdf.format(fromDate);
            tvFromDate.setText(fromDated + "");
            String toDateD = sdf.format(toDate);
            tvToDate.setText(toDateD + "");

            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                    // One listener serves both pickers. The datePicker field, set just before each
                    // dialog is shown, chooses which bound gets updated.
                    if (datePicker.equals("fromDate")) {
                        Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        calendar.set(Calendar.HOUR, 0); // set hour to midnight
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        // Picked dates are written to fromDate and toDate as soon as they are
                        // chosen. Ok only wraps them in a period and refreshes the list.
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
                    // periods2 must already hold at least 11 entries, or set throws
                    // IndexOutOfBoundsException. Slot 10 is replaced with the custom range built
                    // here, and earlier custom ranges are discarded.
                    periods2.set(10, endDate);

                    selectedPeriodInfo3 = endDate;

                    selectedPeriodInfo1 = selectedPeriodInfo3;

                    LoadFiltreActive();

                    refreshInvoices();


                }
            });


            dialog3.show();

        } else {
            oricand = selectedPeriodInfo3.getID();
            selectedPeriodInfo1 = selectedPeriodInfo3;
            // For "Oricand" both bounds are set to the current moment instead of being read from
            // the period. The ID is also kept in oricand.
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

}
