package Modules.Nirs;
import Adapters.PeriodArrayAdapter;
import DataEntities.Nir;
import DataEntities.PeriodInfo;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
 * Screen logic for filtering the NIR list. Filter state lives in fields so that reopening the
 * filter screen can restore what was last applied. The period spinner is cbxPeriod2 and the
 * due-date spinner is cbxScadenta.
 */
public class Nirs {
    public Toolbar toolbar;
    TextView tvTitle;
    TextView tvToDate;
    TextView tvFromDate;
    LinearLayout layoutFiltreActive;

    String currentView;
    BaseActivity1 activity;
    int month;
    int day;

    String oricand;
    public ArrayList<Nir> invoicesList;
    String oricand2;
    ImageView imgSave;
    ImageBadgeView imgSerarch;
    EditText tbxNumber;
    EditText tbxClientNumber;


    Dialog dialog3;
    Date fromDate;
    Date toDate;
    String tbxSupplierName1;
    String datePicker;
    PeriodInfo selectedPeriodInfo1;
    PeriodInfo selectedPeriodInfo5;
    String tbxNumber1;
    String cbxStatus1;
    Spinner cbxPeriod2;
    Spinner cbxScadenta;
    PeriodArrayAdapter dataAdapter2;
    boolean filtreActive;
    PeriodArrayAdapter dataAdapter3;
    ArrayList<PeriodInfo> periods2;
    ArrayList<PeriodInfo> periods3;
    PeriodInfo oricand1;
    PeriodInfo ultimele12Luni;
    Utils_2 utils;
    ArrayList<String> list;
    int year;
    View view_filter_invoices;
    RealmDatabaseHandler db1;

    RecyclerView lstActiveFilterList;
    TextView tvFilterName;

    Date fromDate2;
    Date toDate2;
    Button btnSearch1;

    /**
     * Replaces whatever mainView shows with the filter form. It rebuilds both period lists
     * relative to the current time, wires the spinners and date fields, and restores the last
     * applied filter when filtreActive is set. fromDate, toDate, fromDate2 and toDate2 must
     * already hold dates on entry, because the custom-period rows format them before any default
     * is assigned.
     */
    public void FilterNirsListView() {
        // Old content is cleared before beginDelayedTransition captures the scene. The only change
        // the transition then animates is the new form sliding in from the end edge.
        activity.mainView.removeAllViews();
        Slide myTransition = new Slide();
        myTransition.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, myTransition);

        view_filter_invoices = activity.getLayoutInflater().inflate(R.layout.dialog_filternirslist, null);
        view_filter_invoices.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_invoices);
        ImageView  imgSave = (ImageView )view_filter_invoices.findViewById(R.id.imgSave);
        tvTitle = (TextView)view_filter_invoices.findViewById(R.id.tvTitle);
        toolbar = (Toolbar) view_filter_invoices.findViewById(R.id.toolbar);
        ImageView imgReset = (ImageView) view_filter_invoices.findViewById(R.id.imgReset);
        ImageView imgBack = (ImageView)view_filter_invoices.findViewById(R.id.imgBack);
        // The theme is read from the "LoginStore" preferences and falls back to "Default". A value
        // other than the two handled here leaves the layout's own colors.
        String theme1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("Theme", "Default");

        if (theme1.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (theme1.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_filter_invoices.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }
        currentView ="FilterList";
        tvTitle.setText("Filtrare niruri");
        tvFromDate = (TextView) view_filter_invoices.findViewById(R.id.tvFromDate);
        tvToDate = (TextView)view_filter_invoices.findViewById(R.id.tvToDate);
        EditText tbxSupplierName = (EditText) view_filter_invoices.findViewById(R.id.tbxSupplierName);
        EditText tbxNumber = (EditText) view_filter_invoices.findViewById(R.id.tbxNumber);
        Spinner cbxStatus = (Spinner) view_filter_invoices.findViewById(R.id.cbxStatus);
        cbxPeriod2 = (Spinner) view_filter_invoices.findViewById(R.id.cbxPeriod);
        cbxScadenta = (Spinner) view_filter_invoices.findViewById(R.id.cbxScadenta);

        // The "dd MMM yyyy" pattern uses month abbreviations from the default locale, so the
        // period labels change with the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        Date azi = new Date();
        azi.setHours(0);
        azi.setMinutes(0);
        azi.setSeconds(0);
        Date aziEnd= new Date();
        aziEnd.setHours(23);
        aziEnd.setMinutes(59);
        aziEnd.setSeconds(59);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTime(azi);
        // Each getTime() returns a new Date. ieri and ieriEnd are therefore separate objects and
        // can be given different times of day.
        c.add(Calendar.DATE, -1);
        Date ieri = c.getTime();
        ieri.setHours(0);
        ieri.setMinutes(0);
        ieri.setSeconds(0);
        Date ieriEnd = c.getTime();
        ieriEnd.setHours(23);
        ieriEnd.setMinutes(59);
        ieriEnd.setSeconds(59);


        Calendar cal = Calendar.getInstance();
        // The start of the week depends on the locale's first day of week, which can be Sunday or
        // Monday. That changes which days "Saptamana curenta" covers.
        cal.set(Calendar.DAY_OF_WEEK,cal.getFirstDayOfWeek());
        Date saptamanaActuala = cal.getTime();
        saptamanaActuala.setHours(0);
        saptamanaActuala.setMinutes(0);
        saptamanaActuala.setSeconds(0);

        Calendar cal7 = Calendar.getInstance();
        // End of the "next 5 days" range: the current date plus 5 days, pushed to the end of that
        // day.
        cal7.add(Calendar.DATE,5);
        cal7.set(Calendar.HOUR,23);
        cal7.set(Calendar.MINUTE,59);
        cal7.set(Calendar.SECOND,59);


        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.DAY_OF_WEEK,cal1.getFirstDayOfWeek());
        cal1.add(Calendar.WEEK_OF_YEAR,-1);
        Date saptamanaTrecuta=cal1.getTime();
        saptamanaTrecuta.setHours(0);
        saptamanaTrecuta.setMinutes(0);
        saptamanaTrecuta.setSeconds(0);
        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.DAY_OF_WEEK,cal2.getFirstDayOfWeek());
        cal2.add(Calendar.WEEK_OF_YEAR,-1);
        // Six days after the first day of last week is the last day of that week, so the range
        // covers exactly seven calendar days.
        cal2.add(Calendar.DATE,6);
        Date saptamanaTrecutaEnd=cal2.getTime();
        saptamanaTrecutaEnd.setHours(23);
        saptamanaTrecutaEnd.setMinutes(59);
        saptamanaTrecutaEnd.setSeconds(59);

        Calendar cal3 = Calendar.getInstance();
        // The first day of the current month, used both as the "Luna curenta" start and as the
        // default due-date start.
        cal3.set(Calendar.DAY_OF_MONTH,1);
        Date lunaCurenta=cal3.getTime();
        lunaCurenta.setHours(0);
        lunaCurenta.setMinutes(0);
        lunaCurenta.setSeconds(0);
        Calendar cal4 = Calendar.getInstance();
        // The day is set to 1 before going back a month, so the result is always the first of the
        // previous month.
        cal4.set(Calendar.DAY_OF_MONTH,1);
        cal4.add(Calendar.MONTH,-1);
        Date lunaTrecuta=cal4.getTime();
        lunaTrecuta.setHours(0);
        lunaTrecuta.setMinutes(0);
        lunaTrecuta.setSeconds(0);
        Calendar cal5 = Calendar.getInstance();
        // Going back a month clamps the day, then the month's real length is used. On 31 March in
        // a non-leap year this gives 28 February, and getActualMaximum keeps 28.
        cal5.add(Calendar.MONTH,-1);
        cal5.set(Calendar.DATE, cal5.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lunaTrecutaEnd=cal5.getTime();
        lunaTrecutaEnd.setHours(23);
        lunaTrecutaEnd.setMinutes(59);
        lunaTrecutaEnd.setSeconds(59);


        Calendar cal11 = Calendar.getInstance();

        cal11.set(Calendar.DAY_OF_YEAR,1);
        Date anCurrent=cal11.getTime();
        anCurrent.setHours(0);
        anCurrent.setMinutes(0);
        anCurrent.setSeconds(0);

        Calendar cal12 = Calendar.getInstance();
        cal12.add(Calendar.MONTH,-1);
        // One month back plus one day. From 15 March this starts on 16 February, giving a 28-day
        // span in a non-leap year, so "Ultimele 30 zile" varies with month length.
        cal12.add(Calendar.DATE,1);
        Date ultimele30zile=cal12.getTime();
        ultimele30zile.setHours(0);
        ultimele30zile.setMinutes(0);
        ultimele30zile.setSeconds(0);

        Calendar cal13 = Calendar.getInstance();
        // The last day of the current month. It ends "Luna curenta" and is the default end of the
        // due-date range.
        cal13.set(Calendar.DATE, cal13.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal13.set(Calendar.HOUR,23);
        cal13.set(Calendar.MINUTE,59);
        cal13.set(Calendar.SECOND,59);

        Calendar cal14 = Calendar.getInstance();
        // The same calendar day one year earlier, at 00:00:00. It starts "Ultimele 12 luni", the
        // default period.
        cal14.add(Calendar.YEAR,-1);
        Date ultimele12luni=cal14.getTime();
        ultimele12luni.setHours(0);
        ultimele12luni.setMinutes(0);
        ultimele12luni.setSeconds(0);


        periods2 = new ArrayList<>();
        periods3 = new ArrayList<>();

        // "Anytime" entry, shared by both lists. Its dates are only placeholders: the code checks
        // the ID "Oricand" to know that no range applies.
        oricand1 = new PeriodInfo();
        oricand1.setID("Oricand");
        oricand1.setText("Oricand");
        oricand1.setPeriod("Oricand");
        oricand1.setFromDate(lunaCurenta);
        oricand1.setToDate(cal13.getTime());
        // Position in periods2 and periods3 matters. The custom-period rows are later replaced by
        // index: 10 in periods2 and 11 in periods3, because periods3 has the extra "next 5 days"
        // entry at index 1.
        periods2.add(oricand1);
        periods3.add(oricand1);

        PeriodInfo inUrmatoarele5Zile = new PeriodInfo();
        inUrmatoarele5Zile.setID("inUrmatoarele5ZileListaFacturi");
        inUrmatoarele5Zile.setText("In urmatoarele 5 zile");
        inUrmatoarele5Zile.setPeriod(sdf.format(azi)  +" - "+ sdf.format(cal7.getTime()));
        inUrmatoarele5Zile.setFromDate(azi);
        inUrmatoarele5Zile.setToDate(cal7.getTime());
        // This entry exists only in the due-date list, which is why every later periods3 index is
        // one higher than in periods2.
        periods3.add(inUrmatoarele5Zile);

        PeriodInfo Azi = new PeriodInfo();
        Azi.setID("aziListaFacturi");
        Azi.setText("Azi");
        Azi.setPeriod(sdf.format(azi));
        Azi.setFromDate(azi);
        Azi.setToDate(aziEnd);
        periods2.add(Azi);
        periods3.add(Azi);

        PeriodInfo Ieri = new PeriodInfo();
        Ieri.setID("ieriListaFacturi");
        Ieri.setText("Ieri");
        Ieri.setPeriod(sdf.format(ieri));
        Ieri.setFromDate(ieri);
        Ieri.setToDate(ieriEnd);
        periods2.add(Ieri);
        periods3.add(Ieri);

        PeriodInfo SaptamanaCurenta = new PeriodInfo();
        SaptamanaCurenta.setID("saptamanaCurentaListaFacturi");
        SaptamanaCurenta.setText("Saptamana curenta");
        SaptamanaCurenta.setPeriod(sdf.format(saptamanaActuala)+ " - "+ sdf.format(azi));
        SaptamanaCurenta.setFromDate(saptamanaActuala);
        SaptamanaCurenta.setToDate(aziEnd);
        periods2.add(SaptamanaCurenta);
        periods3.add(SaptamanaCurenta);

        PeriodInfo SaptamanaTrecuta = new PeriodInfo();
        SaptamanaTrecuta.setID("saptamanaTrecutaListaFacturi");
        SaptamanaTrecuta.setText("Saptamana trecuta");
        SaptamanaTrecuta.setPeriod(sdf.format(saptamanaTrecuta)+" - "+ sdf.format(saptamanaTrecutaEnd));
        SaptamanaTrecuta.setFromDate(saptamanaTrecuta);
        SaptamanaTrecuta.setToDate(saptamanaTrecutaEnd);
        periods2.add(SaptamanaTrecuta);
        periods3.add(SaptamanaTrecuta);

        PeriodInfo lunaCurentaPicker = new PeriodInfo();
        lunaCurentaPicker.setID("lunaCurentaListaFacturi");
        lunaCurentaPicker.setText("Luna currenta");
        lunaCurentaPicker.setPeriod(sdf.format(lunaCurenta)+" - "+ sdf.format(cal13.getTime()));
        lunaCurentaPicker.setFromDate(lunaCurenta);
        lunaCurentaPicker.setToDate(cal13.getTime());
        periods2.add(lunaCurentaPicker);
        periods3.add(lunaCurentaPicker);

        PeriodInfo lunaTrecutaPicker = new PeriodInfo();
        lunaTrecutaPicker.setID("lunaTrecutaListaFacturi");
        lunaTrecutaPicker.setText("Luna trecuta");
        lunaTrecutaPicker.setPeriod(sdf.format(lunaTrecuta)+" - "+ sdf.format(lunaTrecutaEnd));
        lunaTrecutaPicker.setFromDate(lunaTrecuta);
        lunaTrecutaPicker.setToDate(lunaTrecutaEnd);
        periods2.add(lunaTrecutaPicker);
        periods3.add(lunaTrecutaPicker);

        PeriodInfo anulCurent = new PeriodInfo();
        anulCurent.setID("anulCurentListaFacturi");
        anulCurent.setText("Anul current");
        anulCurent.setPeriod(sdf.format(anCurrent)+" - "+ sdf.format(azi));
        anulCurent.setFromDate(anCurrent);
        anulCurent.setToDate(aziEnd);
        periods2.add(anulCurent);
        periods3.add(anulCurent);

        PeriodInfo Ultimele30Zile = new PeriodInfo();
        Ultimele30Zile.setID("ultimele30ZileListaFacturi");
        Ultimele30Zile.setText("Ultimele 30 zile");
        Ultimele30Zile.setPeriod(sdf.format(ultimele30zile)+" - "+ sdf.format(azi));
        Ultimele30Zile.setFromDate(ultimele30zile);
        Ultimele30Zile.setToDate(aziEnd);
        periods2.add(Ultimele30Zile);
        periods3.add(Ultimele30Zile);

        ultimele12Luni = new PeriodInfo();
        ultimele12Luni.setID("ultimele12LuniListaFacturi");
        ultimele12Luni.setText("Ultimele 12 luni");
        ultimele12Luni.setPeriod(sdf.format(ultimele12luni)+" - "+ sdf.format(azi));
        ultimele12Luni.setFromDate(ultimele12luni);
        ultimele12Luni.setToDate(aziEnd);
        periods2.add(ultimele12Luni);
        periods3.add(ultimele12Luni);

        SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy");

        PeriodInfo AltaPerioada = new PeriodInfo();
        AltaPerioada.setID("altaPerioadaListaFacturi");
        AltaPerioada.setText("Alta perioada");
        // Last row of periods2, at index 10. Its label shows the current fromDate/toDate, while
        // its stored dates are placeholders until the user picks a custom range.
        AltaPerioada.setPeriod(sdf3.format(fromDate) + " - " + sdf3.format(toDate));
        AltaPerioada.setFromDate(lunaCurenta);
        AltaPerioada.setToDate(aziEnd);
        periods2.add(AltaPerioada);
        PeriodInfo AltaPerioada2 = new PeriodInfo();
        AltaPerioada2.setID("altaPerioadaListaFacturi");
        AltaPerioada2.setText("Alta perioada");
        // Last row of periods3, at index 11. It is labelled from fromDate2/toDate2.
        AltaPerioada2.setPeriod(sdf3.format(fromDate2) + " - " + sdf3.format(toDate2));
        AltaPerioada2.setFromDate(lunaCurenta);
        AltaPerioada2.setToDate(aziEnd);
        periods3.add(AltaPerioada2);



        // On the first opening nothing is selected yet, so the period defaults to the last 12
        // months and its dates are shown in the form fields.
        if(selectedPeriodInfo1==null) {
            selectedPeriodInfo1 = ultimele12Luni;
            fromDate =selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();
            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(todayDate2.format(fromDate));
            tvToDate.setText(todayDate2.format(toDate));
        }
        // The due date defaults to "anytime". Its dates still default to the current month, so the
        // custom due-date dialog has something to prefill.
        if(selectedPeriodInfo5==null)
        {
            selectedPeriodInfo5=oricand1;
            fromDate2 =lunaCurenta;
            toDate2 = cal13.getTime();
            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
        }
        dataAdapter3 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods3,true);
        cbxScadenta.setAdapter(dataAdapter3);
        dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2,true);
        cbxPeriod2.setAdapter(dataAdapter2);
        dataAdapter2.notifyDataSetChanged();
        // Spinner reports a selection when the adapter is set and on programmatic setSelection.
        // This handler therefore also runs during setup, not only on user choice.
        cbxPeriod2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cbxPeriod2.getSelectedItem() != null) {
                    selectedPeriodInfo1 = periods2.get(position);
                    // The custom period is recognised by its display text, not by its ID.
                    if (selectedPeriodInfo1.getText().equals("Alta perioada")) {

                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
                        // These locals shadow the form's tvFromDate/tvToDate fields. The dialog
                        // edits its own labels, and the OK handler reaches the form through
                        // Nirs.this.
                        TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                        // The dialog is prefilled with the current period dates, whatever entry
                        // was previously selected.
                        tvFromDate.setText(sdf1.format(fromDate));
                        tvToDate.setText(sdf1.format(toDate));
                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                // datePicker records which dialog label was clicked last. Both
                                // labels share one OnDateSetListener, and the click handlers set
                                // this field before opening the picker.
                                if (datePicker.equals("fromDate")) {
                                    // DatePicker delivers a zero-based month, which matches
                                    // GregorianCalendar's month argument. No adjustment is needed.
                                    Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    cal.set(Calendar.HOUR,0);
                                    cal.set(Calendar.MINUTE,0);
                                    cal.set(Calendar.SECOND,0);
                                    fromDate = cal.getTime();
                                    tvFromDate.setText(sdf.format(fromDate));
                                }
                                if (datePicker.equals("toDate")) {
                                    Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    cal.set(Calendar.HOUR,23);
                                    cal.set(Calendar.MINUTE,59);
                                    cal.set(Calendar.SECOND,59);
                                    toDate = cal.getTime();
                                    tvToDate.setText(sdf.format(toDate));
                                }
                            }

                        };
                        tvFromDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar cal = Calendar.getInstance();
                                // The picker opens on the date currently held, not on today.
                                cal.setTime(fromDate);
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH);
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
                            }
                        });

                        tvToDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(toDate);
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH);
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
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
                                // OK builds a fresh custom period from the picked dates and puts
                                // it back at index 10. The spinner label then shows the chosen
                                // range.
                                dialog3.dismiss();
                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                                PeriodInfo perioada = new PeriodInfo();
                                perioada.setID("altaPerioadaListaFacturi");
                                perioada.setText("Alta perioada");
                                perioada.setPeriod(sdf2.format(fromDate) + " - " + sdf2.format(toDate));
                                perioada.setFromDate(fromDate);
                                perioada.setToDate(toDate);
                                SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
                                Nirs.this.tvFromDate.setText(todayDate2.format(fromDate));
                                Nirs.this.tvToDate.setText(todayDate2.format(toDate));
                                periods2.set(10, perioada);
                                dataAdapter2.notifyDataSetChanged();
                                // Index 10 is already selected at this point, and Spinner only
                                // reports a change of position. So this call does not re-enter the
                                // listener or reopen the dialog.
                                cbxPeriod2.setSelection(10);
                                selectedPeriodInfo1 = perioada;
                            }
                        });

                        dialog3.show();

                    } else {
                        selectedPeriodInfo1 = periods2.get(position);
                        // "Anytime" shows dashes and leaves fromDate/toDate as they were, so the
                        // custom dialog still has dates to prefill.
                        if(selectedPeriodInfo1.getID().equals("Oricand")){
                            tvFromDate.setText("-");
                            tvToDate.setText("-");
                        }
                        else {
                            fromDate = selectedPeriodInfo1.getFromDate();
                            toDate = selectedPeriodInfo1.getToDate();
                            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
                            tvFromDate.setText(todayDate2.format(fromDate));
                            tvToDate.setText(todayDate2.format(toDate));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cbxScadenta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cbxScadenta.getSelectedItem() != null) {
                    selectedPeriodInfo5 = periods3.get(position);
                    if (selectedPeriodInfo5.getText().equals("Alta perioada")) {

                        // Same flow as the period dialog, but it works on fromDate2/toDate2 and
                        // the due-date list. Its labels use "dd MMM yyyy".
                        dialog3 = new Dialog(activity);
                        dialog3.setContentView(R.layout.dialog_period1);
                        dialog3.setTitle("Filtru");
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
                        TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
                        TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
                        TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        tvFromDate.setText(sdf1.format(fromDate2));
                        tvToDate.setText(sdf1.format(toDate2));
                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                                if (datePicker.equals("fromDate")) {
                                    Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    cal.set(Calendar.HOUR,0);
                                    cal.set(Calendar.MINUTE,0);
                                    cal.set(Calendar.SECOND,0);
                                    fromDate2 = cal.getTime();
                                    tvFromDate.setText(sdf.format(fromDate2));
                                }
                                if (datePicker.equals("toDate")) {
                                    Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                    cal.set(Calendar.HOUR,23);
                                    cal.set(Calendar.MINUTE,59);
                                    cal.set(Calendar.SECOND,59);
                                    toDate2 = cal.getTime();
                                    tvToDate.setText(sdf.format(toDate2));
                                }
                            }

                        };
                        tvFromDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "fromDate";
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(fromDate2);
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH);
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
                            }
                        });

                        tvToDate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                datePicker = "toDate";
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(toDate2);
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH);
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                new DatePickerDialog(activity, date, year, month, day).show();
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
                                try {
                                    dialog3.dismiss();
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                                    PeriodInfo perioada = new PeriodInfo();
                                    perioada.setID("altaPerioadaListaFacturi");
                                    perioada.setText("Alta perioada");
                                    perioada.setPeriod(sdf2.format(fromDate2) + " - " + sdf2.format(toDate2));
                                    perioada.setFromDate(fromDate2);
                                    perioada.setToDate(toDate2);
                                    SimpleDateFormat todayDate2 = new SimpleDateFormat("dd MMM yyyy");
                                    // Index 11 is the custom row in periods3, one higher than in
                                    // periods2 because of the extra "next 5 days" entry.
                                    periods3.set(11, perioada);
                                    dataAdapter3.notifyDataSetChanged();
                                    cbxScadenta.setSelection(11);
                                    selectedPeriodInfo5 = perioada;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        dialog3.show();

                    } else {
                        selectedPeriodInfo5 = periods3.get(position);
                        // "Anytime" keeps the previous fromDate2/toDate2, so reopening the custom
                        // due-date dialog shows the last range used.
                        if(!selectedPeriodInfo5.getID().equals("Oricand")){
                            fromDate2 = selectedPeriodInfo5.getFromDate();
                            toDate2 = selectedPeriodInfo5.getToDate();
                            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd MMM yyyy");
                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // The order fixes spinner positions. Position 0, "all statuses", is what the no-filter
        // branch selects.
        ArrayList<String> list = new ArrayList<String>();
        list.add("Toate Statusurile");
        list.add("Emis");
        list.add("Anulat");
        list.add("Depasit");
        list.add("Platit Partial");
        list.add("Neplatit");
        list.add("Platit");
        list.add("Storno");

        ArrayAdapter statusAdapter = new ArrayAdapter<String>(activity, R.layout.list, list);
        statusAdapter.setDropDownViewResource(R.layout.list);
        cbxStatus.setAdapter(statusAdapter);
        // When a filter has been applied, the stored values are put back into the widgets.
        // Otherwise every field is reset to the defaults: last 12 months, due anytime, empty text,
        // all statuses.
        if (filtreActive) {
            tbxSupplierName.setText(tbxSupplierName1);
            tbxNumber.setText(tbxNumber1);
            int index = utils.getStringIndex(cbxStatus, cbxStatus1);
            cbxStatus.setSelection(index);
            if(selectedPeriodInfo1!=null) {
                int index1 = utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1);
                cbxPeriod2.setSelection(index1);
                SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
                tvFromDate.setText(todayDate2.format(fromDate));
                tvToDate.setText(todayDate2.format(toDate));
            }
            if(selectedPeriodInfo5!=null) {
                int index2 = utils.getPeriodIndex1(cbxScadenta, selectedPeriodInfo5);
                cbxScadenta.setSelection(index2);
            }
        } else {
            selectedPeriodInfo1 = ultimele12Luni;
            selectedPeriodInfo5 = oricand1;
            fromDate = selectedPeriodInfo1.getFromDate();
            toDate = selectedPeriodInfo1.getToDate();
            fromDate2 =lunaCurenta;
            toDate2 = cal13.getTime();
            // The defaults are located by object in the adapters, because selectedPeriodInfo1/5
            // reference entries created in this call.
            int index2 = utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1);
            cbxPeriod2.setSelection(index2);
            int index3 = utils.getPeriodIndex1(cbxScadenta, selectedPeriodInfo5);
            cbxScadenta.setSelection(index3);
            SimpleDateFormat todayDate2 = new SimpleDateFormat("dd-MM-yyyy");
            tvFromDate.setText(todayDate2.format(fromDate));
            tvToDate.setText(todayDate2.format(toDate));

            tbxSupplierName.setText("");
            tbxNumber.setText("");
            cbxStatus.setSelection(0);
        }

        // Picking a date directly on the form turns the period into a custom one. The edited bound
        // is combined with the other current bound and stored at index 10.
        tvFromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(fromDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // put your value to text view
                        Nirs.this.year = year;
                        Nirs.this.month = month;
                        Nirs.this.day = dayOfMonth;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        // The picked date is also stored in the year/month/day fields. The click
                        // handler overwrites them from the current date on the next open.
                        Calendar cal = new GregorianCalendar(Nirs.this.year, Nirs.this.month, Nirs.this.day);
                        cal.set(Calendar.HOUR,0);
                        cal.set(Calendar.MINUTE,0);
                        cal.set(Calendar.SECOND,0);
                        fromDate = cal.getTime();
                        tvFromDate.setText(sdf.format(fromDate));
                        SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo AltaPerioada = new PeriodInfo();
                        AltaPerioada.setID("altaPerioadaListaFacturi");
                        AltaPerioada.setText("Alta perioada");
                        AltaPerioada.setPeriod(sdf3.format(fromDate) + " - " + sdf3.format(toDate));
                        AltaPerioada.setFromDate(fromDate);
                        AltaPerioada.setToDate(toDate);
                        periods2.set(10, AltaPerioada);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = AltaPerioada;



                    }
                };
                // create your datePickerDialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateListener, year, month, day);
                // call this to finally show up your datepicker dialog
                datePickerDialog.show();


            }
        });
        tvToDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(toDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // put your value to text view
                        Nirs.this.year = year;
                        Nirs.this.month = month;
                        Nirs.this.day = dayOfMonth;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Calendar cal = new GregorianCalendar(Nirs.this.year, Nirs.this.month, Nirs.this.day);
                        cal.set(Calendar.HOUR,23);
                        cal.set(Calendar.MINUTE,59);
                        cal.set(Calendar.SECOND,59);
                        toDate = cal.getTime();
                        tvToDate.setText(sdf.format(toDate));
                        SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo AltaPerioada = new PeriodInfo();
                        AltaPerioada.setID("altaPerioadaListaFacturi");
                        AltaPerioada.setText("Alta perioada");
                        AltaPerioada.setPeriod(sdf3.format(fromDate) + " - " + sdf3.format(toDate));
                        AltaPerioada.setFromDate(fromDate);
                        AltaPerioada.setToDate(toDate);
                        periods2.set(10, AltaPerioada);
                        dataAdapter2.notifyDataSetChanged();
                        cbxPeriod2.setSelection(10);
                        selectedPeriodInfo1 = AltaPerioada;
                    }
                };
                // create your datePickerDialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateListener, year, month, day);
                // call this to finally show up your datepicker dialog
                datePickerDialog.show();

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ListaNiruri1();

            }
        });
        // Reset clears all stored filter values and hides the active-filter widgets, then reloads
        // the list. The end state is period "last 12 months" and due "anytime" with a new entry
        // that has no dates.
        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                Nirs.this.fromDate = cal.getTime();
                Calendar cal2 = Calendar.getInstance();
                cal2.set(Calendar.HOUR_OF_DAY, 23);
                cal2.set(Calendar.MINUTE, 59);
                cal2.set(Calendar.SECOND, 59);
                Nirs.this.toDate = cal2.getTime();
                oricand1 = new PeriodInfo();
                oricand1.setID("Oricand");
                oricand1.setText("Oricand");
                oricand1.setPeriod("Oricand");
                selectedPeriodInfo5 = oricand1;
                // lunaCurenta and aziEnd were captured when this screen was built. After midnight
                // they still refer to that day.
                fromDate2 =lunaCurenta;
                toDate2 = aziEnd;
                oricand2="Oricand";
                tbxSupplierName1 = "";
                tbxNumber1 = "";
                cbxStatus1 = "Toate Statusurile";
                oricand="-";
                selectedPeriodInfo1 = null;
                filtreActive=false;
                selectedPeriodInfo1= ultimele12Luni;
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
                imgSerarch.setShowCounter(false);
                imgSerarch.setBadgeValue(0);
                layoutFiltreActive.setVisibility(View.GONE);
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);
                ListaNiruri1();
            }
        });

        // Apply: this stores every form value in the fields so the next opening can restore it. It
        // then filters the full NIR list and shows a badge with the number of non-default filters.
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View view) {
                filtreActive = true;
                String Status = (String) cbxStatus.getSelectedItem();
                tbxSupplierName1 = tbxSupplierName.getText().toString();
                tbxNumber1 = tbxNumber.getText().toString();
                cbxStatus1 = (String) cbxStatus.getSelectedItem();
                // Spinner items are the PeriodInfo objects themselves. A custom range selected
                // here carries the dates picked in its dialog.
                selectedPeriodInfo1 = (PeriodInfo) cbxPeriod2.getSelectedItem();
                selectedPeriodInfo5 = (PeriodInfo) cbxScadenta.getSelectedItem();
                fromDate = selectedPeriodInfo1.getFromDate();
                toDate = selectedPeriodInfo1.getToDate();
                fromDate2 = selectedPeriodInfo5.getFromDate();
                toDate2 = selectedPeriodInfo5.getToDate();
                oricand2 = selectedPeriodInfo5.getID();
                oricand = selectedPeriodInfo1.getID();
                // The full list is loaded first, and GetNirsListWithFilters narrows it. The
                // "Oricand" IDs passed in tell it when a range does not apply.
                invoicesList = db1.GetNirsList1();
                invoicesList = db1.GetNirsListWithFilters(invoicesList, fromDate, toDate, tbxSupplierName.getText().toString(), Status, tbxNumber.getText().toString(), oricand,fromDate2 ,toDate2, oricand2);
                Nirs.this.list = new ArrayList<String>();
                // Each condition below adds one to the badge count and one label to the
                // active-filter list. For example, period "Azi" plus a supplier name gives a badge
                // of 2 and the labels "Perioada" and "Furnizor".
                int a = 0;
                // The default period is "last 12 months", so only a different period counts as a
                // filter.
                if (!selectedPeriodInfo1.getID().equals("ultimele12LuniListaFacturi")) {
                    a = a + 1;
                    Nirs.this.list.add("Perioada");
                }
                if (!selectedPeriodInfo5.getID().equals("Oricand")) {
                    a = a + 1;
                    Nirs.this.list.add("Scadenta");
                }
                if (!tbxSupplierName1.isEmpty()) {
                    a = a + 1;
                    Nirs.this.list.add("Furnizor");
                }
                if (!tbxNumber1.isEmpty()) {
                    a = a + 1;
                    Nirs.this.list.add("Numar");
                }
                if (cbxStatus1 != "Toate Statusurile") {
                    a = a + 1;
                    Nirs.this.list.add("Status");
                }
                // With no active filter the counter is hidden instead of showing 0.
                if(a==0)
                {
                    imgSerarch.setShowCounter(false);
                }
                else {
                    imgSerarch.setShowCounter(true);
                    imgSerarch.setBadgeValue(a);
                }
                lstActiveFilterList.setVisibility(View.GONE);
                tbxClientNumber.setVisibility(View.GONE);
                btnSearch1.setVisibility(View.GONE);
                tvFilterName.setVisibility(View.GONE);

                // The stored filter fields are all set before these calls, so both see the values
                // just applied.
                ListaNiruri1();
                LoadFiltreActive();
            }
        };

        imgSave.setOnClickListener(listener);
    }

}
