package Modules.Invoices;
import Adapters.CustomArrayAdapter;
import Adapters.PeriodArrayAdapter;
import DataEntities.Column;
import DataEntities.ListItem;
import DataEntities.ModelObject;
import DataEntities.PeriodInfo;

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
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Date;
import java.util.GregorianCalendar;

import ru.nikartm.support.ImageBadgeView;

/**
 * Keeps the invoice list filter state between visits to the filter screen. The fields ending in 1
 * for text, status and series hold the saved values. fromDate/toDate pair with cbxPeriod2, and
 * fromDate2/toDate2 with cbxScadenta.
 */
public class Invoices {
    public String invoiceType;
    String tbxClientName1;
    String tbxNumber1;
    String cbxStatus1;
    String cbxDocSeries1;
    String currentView;
    String datePicker;
    String oricand;
    String oricand2;
    View view_filter_invoices;
    Button btnSearch1;
    int day, month, year;
    BaseActivity1 activity;
    RealmDatabaseHandler db1;
    Utils_2 utils;
    ImageBadgeView imgSerarch;
    boolean filterActive;
    boolean filtreActive;

PeriodInfo oricand1,lunaCurrenta, ultimele12Luni, selectedPeriodInfo1, selectedPeriodInfo2;
ArrayList<PeriodInfo> periods2, periods3;
PeriodArrayAdapter dataAdapter2, dataAdapter3;

Date fromDate, toDate, fromDate2, toDate2;
ArrayList<ModelObject> list1;
ListItem selectedSeries22;

TextView tvTitle, tvFromDate, tvToDate, tvFilterName;
Spinner cbxPeriod2, cbxScadenta, cbxDocSeries, cbxStatus;
Dialog dialog3;

EditText tbxClientName, tbxNumber, tbxClientNumber;
public Toolbar toolbar;
ImageView imgSave;

RecyclerView lstActiveFilterList;

LinearLayout layoutFiltreActive;

ArrayList<String> list;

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
                if (cbxDocSeries1 != "Toate") {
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
                if (cbxStatus1 != "Toate Statusurile") {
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
}
