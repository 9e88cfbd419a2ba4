package Modules.Receipts;

import Adapters.CustomArrayAdapter;
import Adapters.PeriodArrayAdapter;
import DataEntities.Column;
import DataEntities.Firm;
import DataEntities.ListItem;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.Series;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;

import ru.nikartm.support.ImageBadgeView;

public class Receipts {

    BaseActivity1 activity;

    ArrayList<String> list;

    RecyclerView lstActiveFilterList;

    public ArrayList<Receipt> invoicesList;
    ArrayList<Receipt> invoicesList1;

    public Series selectedSeries;
    public Firm selectedFirm;

    EditText tbxClientNumber;

    ImageView imgSave;

    View view_filter_invoices;

    public Toolbar toolbar;

    TextView tvTitle,tvFromDate, tvToDate,tvFirm,tvSeries;


    Date fromDate,toDate;



    PeriodArrayAdapter dataAdapter2;
    ArrayList<PeriodInfo> periods2;
    PeriodInfo selectedPeriodInfo1;

    RealmDatabaseHandler db1;

    Button btnSearch1;
    Spinner cbxPeriod2,cbxDocSeries,cbxDocument;

    TextView tvFilterName;
    EditText tbxNumber;

    Utils_2 utils;

    LinearLayout layoutFiltreActive;
    ImageBadgeView imgSerarch;

    String currentView,tbxClientSupplierName1,tbxNumber1,cbxStatus1,cbxDocSeries1,cbxDocument1,oricand;

    boolean filtreActive;
    int invoiceNumber;
    PeriodInfo ultimele12Luni,lunaCurrenta;

    Dialog dialog3,dialog6;
    String datePicker;
    int year, month, day;

    /**
     * Replaces the main view content with the receipts filter form and wires up all of its
     * controls. The period list is built fresh on every call, but the chosen values live in
     * fields, so reopening the form restores the last applied filter.
     */
    public void FilterReceiptsListView() {

        // The transition starts after the old views are removed, so adding the form animates as a
        // slide in from the end edge.
        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        LayoutInflater mInflater = (LayoutInflater) activity.getLayoutInflater();
        view_filter_invoices = mInflater.inflate(R.layout.dialog_filterreceiptslist, null);
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_invoices);

        ImageView img_Save = (ImageView) view_filter_invoices.findViewById(R.id.imgSave);

        tvTitle = view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = view_filter_invoices.findViewById(R.id.toolbar);

        ImageView img_Reset = (ImageView) view_filter_invoices.findViewById(R.id.imgReset);
        ImageView img_Back = (ImageView) view_filter_invoices.findViewById(R.id.imgBack);

        // Only the "Default" and "Default1" themes recolor the title, toolbar and background. Any
        // other stored value keeps the colors from the layout.
        SharedPreferences sh = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sh.getString("Theme", "Default");

        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }



        currentView = "FilterList";
        tvTitle.setText("Filtrare incasari");

        tvFromDate = view_filter_invoices.findViewById(R.id.tvFromDate);
        tvToDate = view_filter_invoices.findViewById(R.id.tvToDate);
        EditText tbxClientSupplierName = (EditText) view_filter_invoices.findViewById(R.id.tbxClientSupplierName);
        Spinner cbxDocSeries = (Spinner) view_filter_invoices.findViewById(R.id.cbxDocSeries);
        EditText tbxNumber = (EditText) view_filter_invoices.findViewById(R.id.tbxNumber);
        Spinner cbxStatus = (Spinner) view_filter_invoices.findViewById(R.id.cbxStatus);
        Spinner cbxDocument = (Spinner) view_filter_invoices.findViewById(R.id.cbxDocument);
        cbxPeriod2 = view_filter_invoices.findViewById(R.id.cbxPeriod);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        // The Date setters use the default time zone and leave milliseconds unchanged. A range
        // therefore runs from hh:mm:ss 00:00:00 on the start day to 23:59:59 on the end day, with
        // the current milliseconds on both.
        Date today = new Date();
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        Date today_toDate = new Date();
        today_toDate.setHours(23);
        today_toDate.setMinutes(59);
        today_toDate.setSeconds(59);

        Date yesterday = null, yesterday_toDate;
        Calendar yesterday1 = Calendar.getInstance();
        yesterday1.clear();
        yesterday1.setTime(today);
        yesterday1.add(Calendar.DAY_OF_MONTH, -1); // substract 1 day
        // Calendar.getTime returns a new Date on each call. That is why yesterday and
        // yesterday_toDate can have different times set without affecting each other.
        yesterday = yesterday1.getTime();
        yesterday.setHours(0);
        yesterday.setMinutes(0);
        yesterday.setSeconds(0);

        yesterday_toDate = yesterday1.getTime();
        yesterday_toDate.setHours(23);
        yesterday_toDate.setMinutes(59);
        yesterday_toDate.setSeconds(59);

        Date saptamanaCurentaStart;
        Calendar saptamanaCurentaStart1 = Calendar.getInstance();
        // The start of the week depends on the locale's first day of week, Monday in some locales
        // and Sunday in others. The same day is then used as the start of "Saptamana curenta".
        saptamanaCurentaStart1.set(Calendar.DAY_OF_WEEK, saptamanaCurentaStart1.getFirstDayOfWeek());
        saptamanaCurentaStart = saptamanaCurentaStart1.getTime();
        saptamanaCurentaStart.setHours(0);
        saptamanaCurentaStart.setMinutes(0);
        saptamanaCurentaStart.setSeconds(0);

        Date ultimele12LuniStart;
        Calendar ultimele12Luni1 = Calendar.getInstance();
        // This is the same day one year back, with the time cleared below. 29 February becomes 28
        // February.
        ultimele12Luni1.add(Calendar.YEAR, -1);
        ultimele12LuniStart = ultimele12Luni1.getTime();
        ultimele12LuniStart.setHours(0);
        ultimele12LuniStart.setMinutes(0);
        ultimele12LuniStart.setSeconds(0);

        Date saptStartDay;
        Calendar saptmanaTrec = Calendar.getInstance();
        saptmanaTrec.set(Calendar.DAY_OF_WEEK, saptmanaTrec.getFirstDayOfWeek());
        // Going back one week from the current week start, then forward 6 days below, gives the
        // first and last day of the previous week.
        saptmanaTrec.add(Calendar.WEEK_OF_YEAR, -1);
        saptStartDay = saptmanaTrec.getTime();
        saptStartDay.setHours(0);
        saptStartDay.setMinutes(0);
        saptStartDay.setSeconds(0);

        Date saptEndDay;
        Calendar saptmanaTrec1 = Calendar.getInstance();
        saptmanaTrec1.set(Calendar.DAY_OF_WEEK, saptmanaTrec1.getFirstDayOfWeek());

        saptmanaTrec1.add(Calendar.WEEK_OF_YEAR, -1);
        saptmanaTrec1.add(Calendar.DAY_OF_MONTH, 6);
        saptEndDay = saptmanaTrec1.getTime();
        saptEndDay.setHours(23);
        saptEndDay.setMinutes(59);
        saptEndDay.setSeconds(59);

        Date lunaCurr;
        Calendar lunaCurr_current = Calendar.getInstance();
        lunaCurr_current.set(Calendar.DAY_OF_MONTH, 1);
        lunaCurr = lunaCurr_current.getTime();
        lunaCurr.setHours(0);
        lunaCurr.setMinutes(0);
        lunaCurr.setSeconds(0);

        Date luna;
        Calendar lunaTrec = Calendar.getInstance();

        // The day is set to 1 before the month is subtracted. Starting from day 1 means the
        // subtraction never clamps, so the result is always the first of the previous month.
        lunaTrec.set(Calendar.DAY_OF_MONTH, 1);
        lunaTrec.add(Calendar.MONTH, -1);
        luna = lunaTrec.getTime();
        luna.setHours(0);
        luna.setMinutes(0);
        luna.setSeconds(0);

        Date luna_toDate;
        Calendar lunaTrec1 = Calendar.getInstance();
        // The month is subtracted before the day is set to that month's maximum, so the end is
        // always the last day of the previous month. For example, from 31 March the add clamps to
        // 28 or 29 February, and getActualMaximum then returns 28 or 29.
        lunaTrec1.add(Calendar.MONTH, -1);
        lunaTrec1.set(Calendar.DAY_OF_MONTH,
                lunaTrec1.getActualMaximum(Calendar.DAY_OF_MONTH));

        luna_toDate = lunaTrec1.getTime();
        luna_toDate.setHours(23);
        luna_toDate.setMinutes(59);
        luna_toDate.setSeconds(59);

        Date anulCurent;
        Calendar anulCurent_current = Calendar.getInstance();
        anulCurent_current.set(Calendar.DAY_OF_YEAR, 1);

        anulCurent = anulCurent_current.getTime();
        anulCurent.setHours(0);
        anulCurent.setMinutes(0);
        anulCurent.setSeconds(0);

        Date ultimele30Zile;
        Calendar ultimele30Zile_current = Calendar.getInstance();
        // This is one month back plus one day, so the span follows month lengths rather than a
        // fixed 30 days. For example, 15 March goes to 15 February and then to 16 February.
        ultimele30Zile_current.add(Calendar.MONTH, -1);
        ultimele30Zile_current.add(Calendar.DAY_OF_MONTH, 1);

        ultimele30Zile = ultimele30Zile_current.getTime();
        ultimele30Zile.setHours(0);
        ultimele30Zile.setMinutes(0);
        ultimele30Zile.setSeconds(0);

        Date lunaCurr_currentEndDay;
        Calendar lunaCurr_currentEndDay1 = Calendar.getInstance();
        lunaCurr_currentEndDay1.set(Calendar.DAY_OF_MONTH,
                lunaCurr_currentEndDay1.getActualMaximum(Calendar.DAY_OF_MONTH));
        // These set the 24-hour field directly on the Calendar instead of calling the Date
        // setters. The result is the same last second of the month.
        lunaCurr_currentEndDay1.set(Calendar.HOUR_OF_DAY, 23);
        lunaCurr_currentEndDay1.set(Calendar.MINUTE, 59);
        lunaCurr_currentEndDay1.set(Calendar.SECOND, 59);

        lunaCurr_currentEndDay = lunaCurr_currentEndDay1.getTime();

        // Insertion order fixes each period's spinner position: "Oricand" is 0, "Luna currenta" is
        // 5, "Ultimele 12 luni" is 9 and "Alta perioada" is 10.
        periods2 = new ArrayList<>();        //create ArrayList for combo box items
        PeriodInfo periodInfo = new PeriodInfo();

        // "Oricand" gets no from or to dates. Selecting it shows "-" in both labels and leaves
        // fromDate and toDate as they were.
        periodInfo.setID("Oricand");
        periodInfo.setText("Oricand");
        periodInfo.setPeriod("Oricand");
        periods2.add(periodInfo);

        PeriodInfo periodInfo1 = new PeriodInfo();
        periodInfo1.setID("aziListaFacturi");
        periodInfo1.setText("Azi");
        periodInfo1.setPeriod(sdf.format(today));
        periodInfo1.setFromDate(today);
        periodInfo1.setToDate(today_toDate);
        periods2.add(periodInfo1);

        PeriodInfo periodInfo2 = new PeriodInfo();
        periodInfo2.setID("ieriListaFacturi");
        periodInfo2.setText("Ieri");
        periodInfo2.setPeriod(sdf.format(yesterday));
        periodInfo2.setFromDate(yesterday);
        periodInfo2.setToDate(yesterday_toDate);
        periods2.add(periodInfo2);

        PeriodInfo periodInfo3 = new PeriodInfo();
        periodInfo3.setID("saptamanaCurentaListaFacturi");
        periodInfo3.setText("Saptamana curenta");
        periodInfo3.setPeriod(sdf.format(saptamanaCurentaStart) + " - " + sdf.format(today));
        periodInfo3.setFromDate(saptamanaCurentaStart);
        periodInfo3.setToDate(today_toDate);
        periods2.add(periodInfo3);

        PeriodInfo periodInfo4 = new PeriodInfo();
        periodInfo4.setID("saptamanaTrecutaListaFacturi");
        periodInfo4.setText("Saptamana trecuta");
        periodInfo4.setPeriod(sdf.format(saptStartDay) + " - " + sdf.format(saptEndDay));
        periodInfo4.setFromDate(saptStartDay);
        periodInfo4.setToDate(saptEndDay);
        periods2.add(periodInfo4);

        lunaCurrenta = new PeriodInfo();
        lunaCurrenta.setID("lunaCurentaListaFacturi");
        lunaCurrenta.setText("Luna currenta");
        lunaCurrenta.setPeriod(sdf.format(lunaCurr) + " - " + sdf.format(lunaCurr_currentEndDay));
        lunaCurrenta.setFromDate(lunaCurr);
        lunaCurrenta.setToDate(lunaCurr_currentEndDay);
        periods2.add(lunaCurrenta);

        PeriodInfo periodInfo6 = new PeriodInfo();
        periodInfo6.setID("lunaTrecutaListaFacturi");
        periodInfo6.setText("Luna trecuta");
        periodInfo6.setPeriod(sdf.format(luna) + " - " + sdf.format(luna_toDate));
        periodInfo6.setFromDate(luna);
        periodInfo6.setToDate(luna_toDate);
        periods2.add(periodInfo6);

        PeriodInfo periodInfo7 = new PeriodInfo();
        periodInfo7.setID("anulCurentListaFacturi");
        periodInfo7.setText("Anul current");
        periodInfo7.setPeriod(sdf.format(anulCurent) + " - " + sdf.format(today));
        periodInfo7.setFromDate(anulCurent);
        periodInfo7.setToDate(today_toDate);
        periods2.add(periodInfo7);

        PeriodInfo periodInfo7a = new PeriodInfo();
        periodInfo7a.setID("ultimele30ZileListaFacturi");
        periodInfo7a.setText("Ultimele 30 zile");
        periodInfo7a.setPeriod(sdf.format(ultimele30Zile) + " - " + sdf.format(today));
        periodInfo7a.setFromDate(ultimele30Zile);
        periodInfo7a.setToDate(today_toDate);
        periods2.add(periodInfo7a);

        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf.format(ultimele12LuniStart) + " - " + sdf.format(today));
        ultimele12Luni.setFromDate(ultimele12LuniStart);
        ultimele12Luni.setToDate(today_toDate);
        periods2.add(ultimele12Luni);

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");

        // This entry is the placeholder for a custom range. Its text shows the current fromDate
        // and toDate fields, while its own dates default to this month up to today. The date
        // handlers replace it in slot 10.
        PeriodInfo periodInfo8 = new PeriodInfo();
        periodInfo8.setID("altaPerioadaListaFacturi");
        periodInfo8.setText("Alta perioada");
        periodInfo8.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
        periodInfo8.setFromDate(lunaCurr);
        periodInfo8.setToDate(today_toDate);
        periods2.add(periodInfo8);

        // The fields are empty only on the first build. Later opens keep the period that was
        // chosen before.
        if (selectedPeriodInfo1 == null) {
            selectedPeriodInfo1 = lunaCurrenta;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();

            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(sdf2.format(fromDate));
            tvToDate.setText(sdf2.format(toDate));
        }

        dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2, true);
        cbxPeriod2.setAdapter(dataAdapter2);
        dataAdapter2.notifyDataSetChanged();

        cbxPeriod2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cbxPeriod2.getSelectedItem() != null) {

                    selectedPeriodInfo1 = periods2.get(position);

                    // "Alta perioada" is matched by its display text, while the else branch below
                    // matches "Oricand" by its ID. Renaming either string changes which branch
                    // runs.
                    if (selectedPeriodInfo1.getText().equals("Alta perioada")) {

                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");

                        Window window1 = dialog3.getWindow();
                        window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);

                        TextView tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);

                        SimpleDateFormat sdf6 = new SimpleDateFormat("dd/MM/yyyy");
                        tvFromDate1.setText(sdf6.format(fromDate));
                        tvToDate1.setText(sdf6.format(toDate));

                        DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {


                                SimpleDateFormat sdf6 = new SimpleDateFormat("dd/MM/yyyy");

                                // One listener serves both date labels in this dialog. The
                                // datePicker field, set by the label that was tapped, decides
                                // whether the result becomes fromDate or toDate.
                                if (datePicker.equals("fromDate")) {
                                    // DatePicker months are zero-based, the same as
                                    // GregorianCalendar's, so they pass straight through with no
                                    // +1 or -1.
                                    Calendar cal = new GregorianCalendar(year, month, day);
                                    cal.set(Calendar.HOUR, 0);
                                    cal.set(Calendar.MINUTE, 0);
                                    cal.set(Calendar.SECOND, 0);

                                    fromDate = cal.getTime();
                                    tvFromDate1.setText(sdf6.format(fromDate));
                                }
                                if (datePicker.equals("toDate")) {
                                    Calendar cal = new GregorianCalendar(year, month, day);
                                    cal.set(Calendar.HOUR, 23);
                                    cal.set(Calendar.MINUTE, 59);
                                    cal.set(Calendar.SECOND, 59);

                                    toDate = cal.getTime();
                                    tvToDate1.setText(sdf6.format(toDate));
                                }


                            }
                        };

                        tvFromDate1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar cal = Calendar.getInstance();


                                cal.setTime(fromDate);
                                int pickYear = cal.get(Calendar.YEAR);
                                int pickMonth = cal.get(Calendar.MONTH);
                                int pickDay = cal.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, o, pickYear, pickMonth, pickDay);
                                datePickerDialog.show();

                            }
                        });

                        tvToDate1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar cal = Calendar.getInstance();

                                cal.setTime(toDate);
                                int pickYear = cal.get(Calendar.YEAR);
                                int pickMonth = cal.get(Calendar.MONTH);
                                int pickDay = cal.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, o, pickYear, pickMonth, pickDay);
                                datePickerDialog.show();
                            }
                        });

                        // Dates picked in this dialog are written to fromDate and toDate as they
                        // are chosen. Cancel only skips rebuilding entry 10 and the main form
                        // labels; the picked values stay in the fields.
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog3.dismiss();
                            }
                        });

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog3.dismiss();

                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");


                                PeriodInfo periodInfo8 = new PeriodInfo();
                                periodInfo8.setID("altaPerioadaListaFacturi");
                                periodInfo8.setText("Alta perioada");
                                periodInfo8.setPeriod(sdf2.format(fromDate) + " - " + sdf2.format(toDate));
                                periodInfo8.setFromDate(fromDate);
                                periodInfo8.setToDate(toDate);

                                SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
                                tvFromDate.setText(sdf3.format(fromDate));
                                tvToDate.setText(sdf3.format(toDate));


                                // Index 10 is the "Alta perioada" entry, the last one added to
                                // periods2. Every custom-range handler overwrites this slot, so
                                // inserting or removing a period above it means updating all three
                                // periods2.set(10, ...) calls and their setSelection(10).
                                periods2.set(10, periodInfo8);
                                dataAdapter2.notifyDataSetChanged();
                                cbxPeriod2.setSelection(10);

                                // The new entry is also assigned directly, so selectedPeriodInfo1
                                // holds the custom range even if the spinner reports no change of
                                // position.
                                selectedPeriodInfo1 = periodInfo8;
                            }
                        });


                        dialog3.show();

                    } else {

                        selectedPeriodInfo1 = periods2.get(position);

                        if (selectedPeriodInfo1.getID().equals("Oricand")) {
                            tvFromDate.setText("-");
                            tvToDate.setText("-");
                        } else {
                            fromDate = selectedPeriodInfo1.getFromDate();
                            toDate = selectedPeriodInfo1.getToDate();

                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                            tvFromDate.setText(sdf2.format(fromDate));
                            tvToDate.setText(sdf2.format(toDate));

                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Position 0, "Toate", means no status filter. The reset handler stores this same string,
        // and the badge count treats it as unset.
        ArrayList<String> allList = new ArrayList<>();
        allList.add("Toate");
        allList.add("Emisa");
        allList.add("Anulata");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.list, allList);
        dataAdapter.setDropDownViewResource(R.layout.list);
        cbxStatus.setAdapter(dataAdapter);

        // Payment document types. "Toate" at position 0 is the no-filter choice, matching the
        // value stored on reset.
        ArrayList<String> allList1 = new ArrayList<>();
        allList1.add("Toate");
        allList1.add("Bilet la ordin");
        allList1.add("Bon fiscal");
        allList1.add("Cec");
        allList1.add("Card online");
        allList1.add("Mandat postal");
        allList1.add("Chitanta");
        allList1.add("Ordin de plata");
        allList1.add("Extras de cont");
        allList1.add("Ramburs");
        allList1.add("Card");
        allList1.add("Compensare");
        allList1.add("Stornare");
        allList1.add("Alta incasare");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(activity, R.layout.list, allList1);
        dataAdapter1.setDropDownViewResource(R.layout.list);
        cbxDocument.setAdapter(dataAdapter1);

        ArrayList<ListItem> allSeries = new ArrayList<ListItem>();
        // A leading "Toate" series entry sits at position 0. The non-filtered branch selects it,
        // and the other entries are the series loaded for "Chitanta".
        allSeries.add(new ListItem("", null, null, new Column("", "Toate"), null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0));
        allSeries.addAll(db1.getDocumentSeries1("Chitanta"));
        CustomArrayAdapter seriesAdapter = new CustomArrayAdapter(activity, R.id.tvCol1, allSeries);
        cbxDocSeries.setAdapter(seriesAdapter);

        // When a filter has been applied, the controls are restored from the values saved by the
        // save handler. Otherwise everything returns to position 0 and the period to the last 12
        // months.
        if (filtreActive) {

            tbxClientSupplierName.setText(tbxClientSupplierName1);
            tbxNumber.setText(tbxNumber1);
            cbxStatus.setSelection(utils.getStringIndex(cbxStatus, cbxStatus1));
            cbxDocSeries.setSelection(utils.getIndex(cbxDocSeries, cbxDocSeries1));
            cbxDocument.setSelection(utils.getStringIndex(cbxDocument, cbxDocument1));

            if (selectedPeriodInfo1 != null) {

                cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));

                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                tvFromDate.setText(sdf2.format(fromDate));
                tvToDate.setText(sdf2.format(toDate));
            }

        } else {


            tbxClientSupplierName.setText("");

            tbxNumber.setText("");
            cbxStatus.setSelection(0);
            cbxDocSeries.setSelection(0);
            cbxDocument.setSelection(0);

            // "Ultimele 12 luni" is the default period. The badge count in the save handler skips
            // it, so the default period never counts as an active filter.
            selectedPeriodInfo1 = ultimele12Luni;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();

            cbxPeriod2.setSelection(utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1));

            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(sdf2.format(fromDate));
            tvToDate.setText(sdf2.format(toDate));
        }


        // Picking a date on the main form switches the period to a custom range in slot 10. The
        // start comes from the picker and the end keeps the current toDate.
        tvFromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();

                cal.setTime(fromDate);
                // year, month and day are fields shared by both main-form pickers. Each click
                // reloads them from the date being edited before the picker opens.
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0,
                                          int year, int month, int day) {
                        Receipts.this.year = year;
                        Receipts.this.month = month;
                        Receipts.this.day = day;

                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

                        Calendar cal = new GregorianCalendar(Receipts.this.year, Receipts.this.month, Receipts.this.day);
                        cal.set(Calendar.HOUR, 0);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);

                        fromDate = cal.getTime();

                        tvFromDate.setText(sdf2.format(fromDate));

                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");

                        PeriodInfo periodInfo8 = new PeriodInfo();
                        periodInfo8.setID("altaPerioadaListaFacturi");
                        periodInfo8.setText("Alta perioada");
                        periodInfo8.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                        periodInfo8.setFromDate(fromDate);
                        periodInfo8.setToDate(toDate);

                        periods2.set(10, periodInfo8);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);

                        selectedPeriodInfo1 = periodInfo8;


                    }
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, o, year,
                        month, day);
                datePickerDialog.show();
            }
        });

        // This mirrors the from-date handler: the picked day becomes toDate, and fromDate is kept
        // for the custom range.
        tvToDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();

                cal.setTime(toDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0,
                                          int year, int month, int day) {
                        Receipts.this.year = year;
                        Receipts.this.month = month;
                        Receipts.this.day = day;

                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

                        Calendar cal = new GregorianCalendar(Receipts.this.year, Receipts.this.month, Receipts.this.day);
                        cal.set(Calendar.HOUR, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);

                        toDate = cal.getTime();

                        tvToDate.setText(sdf2.format(toDate));

                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");

                        PeriodInfo periodInfo8 = new PeriodInfo();
                        periodInfo8.setID("altaPerioadaListaFacturi");
                        periodInfo8.setText("Alta perioada");
                        periodInfo8.setPeriod(sdf1.format(fromDate) + " - " + sdf1.format(toDate));
                        periodInfo8.setFromDate(fromDate);
                        periodInfo8.setToDate(toDate);

                        periods2.set(10, periodInfo8);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);

                        selectedPeriodInfo1 = periodInfo8;


                    }
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, o, year,
                        month, day);
                datePickerDialog.show();
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaIncasariPlati1();
            }
        });

        img_Reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset puts the saved filter values back to the same defaults that the
                // non-filtered branch and the badge count treat as no filter. It then hides the
                // active-filter widgets and returns to the list.
                filtreActive = false;

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

                Date today = new Date();
                today.setHours(0);
                today.setMinutes(0);
                today.setSeconds(0);
                Date today_toDate = new Date();
                today_toDate.setHours(23);
                today_toDate.setMinutes(59);
                today_toDate.setSeconds(59);

                Date lunaCurr;
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                lunaCurr = cal.getTime();
                lunaCurr.setHours(0);
                lunaCurr.setMinutes(0);
                lunaCurr.setSeconds(0);

                tbxClientSupplierName1 = "";
                tbxNumber1 = "";
                cbxStatus1 = "Toate";
                cbxDocSeries1 = "Toate";
                cbxDocument1 = "Toate";
                oricand = "-";

                selectedPeriodInfo1 = ultimele12Luni;
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();


                imgSerarch.setShowCounter(false);
                imgSerarch.setBadgeValue(0);

                layoutFiltreActive.setVisibility(View.GONE);
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);

                ListaIncasariPlati1();
            }
        });
        img_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The full receipt list is loaded first and then narrowed by the selected values.
                // The period ID is passed along with the dates.
                invoicesList = db1.GetReceiptList();

                filtreActive = true;

                String statusFilter = (String) cbxStatus.getSelectedItem();
                String cbxDocType1 = (String) cbxDocument.getSelectedItem();
                ListItem docSeries1 = (ListItem) cbxDocSeries.getSelectedItem();
                String docSeriesFilter = docSeries1.get_col1().get_colData();
                // The period ID is read before selectedPeriodInfo1 is reassigned from the spinner
                // below. Both come from the current selection.
                oricand = selectedPeriodInfo1.getID();

                Receipts.this.tbxClientSupplierName1 = tbxClientSupplierName.getText().toString();
                Receipts.this.tbxNumber1 = tbxNumber.getText().toString();

                Receipts.this.cbxStatus1 = (String) cbxStatus.getSelectedItem();
                docSeries1 = (ListItem) cbxDocSeries.getSelectedItem();
                Receipts.this.cbxDocSeries1 = docSeries1.get_col1().get_colData();
                Receipts.this.cbxDocument1 = (String) cbxDocument.getSelectedItem();

                // The spinner's selected item replaces the field, so the saved period is whatever
                // is shown in cbxPeriod2 at save time.
                Receipts.this.selectedPeriodInfo1 = (PeriodInfo) cbxPeriod2.getSelectedItem();

                invoicesList1 = db1.GetReceiptsListWithFilters(invoicesList, fromDate, toDate, statusFilter, cbxDocType1, docSeriesFilter, tbxClientSupplierName.getText().toString(), tbxNumber.getText().toString(), oricand);


                // newest receipts first
                Collections.sort(invoicesList1, new Comparator<Receipt>() {
                    @Override
                    public int compare(final Receipt object1, final Receipt object2) {
                        // Later dates sort first. Equal dates return 1, never 0.
                        return object1.getDate().after(object2.getDate()) ? -1 : 1;
                    }
                });
                refreshInvoices1();

                list = new ArrayList<>();

                // filterCnt drives the badge number, and list collects the names of the active
                // filters. With 0 filters the counter is hidden instead of showing zero.
                int filterCnt = 0;

                if (!selectedPeriodInfo1.getID().equals("ultimele12LuniListaFacturi")) {
                    filterCnt++;
                    list.add("Perioada");
                }

                if (cbxDocSeries1 != "Toate") {
                    filterCnt++;
                    list.add("Serie");
                }

                if (cbxDocument1 != "Toate") {
                    filterCnt++;
                    list.add("Document");
                }

                if (!tbxClientSupplierName1.isEmpty()) {
                    filterCnt++;
                    list.add("Client");
                }

                if (!tbxNumber1.isEmpty()) {
                    filterCnt++;
                    list.add("Numar");
                }

                if (cbxStatus1 != "Toate") {
                    filterCnt++;
                    list.add("Status");
                }


                if (filterCnt == 0) {
                    imgSerarch.setShowCounter(false);
                } else {
                    imgSerarch.setShowCounter(true);
                    imgSerarch.setBadgeValue(filterCnt);
                }

                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);


                // The list is redrawn before the active-filter panel is loaded from list.
                ListaIncasariPlati1();
                LoadFiltreActive();
            }
        });
    }


    /**
     * Applies the chosen series. It closes the series dialog if one is open, shows the series name
     * and current number, and prefills the number box with that current number. Does nothing while
     * no series is selected.
     */
    public void SelectSeries() {

        if (selectedSeries != null) {

            if (dialog6 != null) {
                dialog6.dismiss();
            }
            invoiceNumber = selectedSeries.getSeriesCurrentNumber();
            tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + selectedSeries.getSeriesCurrentNumber());
            tbxNumber.setText(invoiceNumber + "");
        }
    }


    /**
     * Shows the chosen firm's name. tvFirm is null-checked because the label may not exist when
     * this runs.
     */
    public void SelectFirm() {

        if (selectedFirm != null) {
            if (tvFirm != null) {
                tvFirm.setText(selectedFirm.getFirmName());
            }
        }
    }

}
