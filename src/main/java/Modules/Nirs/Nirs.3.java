package Modules.Nirs;
import Adapters.ActiveFilterAdapter;
import Adapters.CustomPagerAdapter;
import Adapters.StatusAdapter;
import DataEntities.PeriodInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds the active-filter state of the NIR list screen: the current text values, the chosen
 * periods, and one toggle flag per filter.
 */
public class Nirs {

    CustomPagerAdapter adapter;
    CardView cardviewItem;
    BaseActivity1 activity;
    View filtruListItem;
    EditText tbxClientNumber;
    RecyclerView lstActiveFilterList;
    Button btnSearch1;
    TextView tvFilterName;
    LinearLayout layoutFiltreActiveList;
    LinearLayout layoutFiltreActive;
    ArrayList<String> list;
    String selectedFilter;
    String cbxStatus1;
    String tbxSupplierName1;
    String tbxNumber1;
    Date fromDate,toDate;
    Date fromDate2,toDate2;
    ArrayList<PeriodInfo> periods2, periods3;

    boolean selectedFilter2 = false;
    boolean selectedFilter1 = false;
    boolean selectedFilter4 = false;
    boolean selectedFilter5 = false;
    boolean selectedFilter6 = false;

    PeriodInfo selectedPeriodInfo1;
    PeriodInfo selectedPeriodInfo5;

    /**
     * Builds one clickable chip per name in list, in list order. An empty list leaves the
     * active-filter row visible but empty. list, activity and the views must be set before this is
     * called.
     */
    public void LoadFiltreActive() {

        layoutFiltreActive.setVisibility(View.VISIBLE);
        // Old chips are cleared first, so calling this again rebuilds the row instead of adding
        // duplicate chips.
        layoutFiltreActiveList.removeAllViews();

        for(String a : list) {


            // The item is inflated with a null parent, so the root layout params from the XML are
            // dropped. The explicit WRAP_CONTENT params below replace them before the view is
            // added.
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item, null);
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutFiltreActiveList.addView(filtruListItem);


            TextView tvNumeFiltru = filtruListItem.findViewById(R.id.tvNumeFiltru);
            TextView tvValue = filtruListItem.findViewById(R.id.tvValue);

            cardviewItem = filtruListItem.findViewById(R.id.cardviewItem);
            // The tag carries the filter name into the click listener. It must be exactly one of
            // the names tested in onClick, or the tap does nothing.
            cardviewItem.setTag(a);

            // "Perioada" shows only its value with no name prefix. Every other filter shows "Name:
            // " before its value.
            if (!a.equals("Perioada")) {
                tvNumeFiltru.setText(a + ": ");
            }
            if (a.equals("Perioada")) {

                // For the custom choice, the label is replaced by its date range text. For
                // example, a custom pick shows its "from - to" text instead of "Alta perioada".
                // selectedPeriodInfo1 must be non-null whenever the list contains "Perioada".
                if(selectedPeriodInfo1.getText().equals("Alta perioada")){
                    tvValue.setText(selectedPeriodInfo1.getPeriod());

                }else {
                    tvValue.setText(selectedPeriodInfo1.getText());
                }
            }

            if (a.equals("Scadenta")) {
                // Same rule as the period chip. selectedPeriodInfo5 must be non-null whenever the
                // list contains "Scadenta".
                if(selectedPeriodInfo5.getText().equals("Alta perioada")){
                    tvValue.setText(selectedPeriodInfo5.getPeriod());

                }else {
                    tvValue.setText(selectedPeriodInfo5.getText());
                }
            }

            if (a.equals("Furnizor")) {
                tvValue.setText(tbxSupplierName1);
            }

            if (a.equals("Numar")) {
                tvValue.setText(tbxNumber1);
            }

            if (a.equals("Status")) {
                tvValue.setText(cbxStatus1);
            }


            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The filter name comes from the clicked view's tag, not from the cardviewItem
                    // field. The field is reassigned on every loop pass and ends up pointing at
                    // the last chip, so using it here would make every chip act as the last one.
                    selectedFilter = view.getTag().toString();

                    tvFilterName.setText(selectedFilter);

                    // The hint and the prefilled text are set before the toggle, so they are also
                    // written on the tap that hides the box.
                    if (selectedFilter.equals("Furnizor")) {
                        tbxClientNumber.setHint("Furnizor");

                        tbxClientNumber.setText(tbxSupplierName1);

                        // Each filter keeps its own toggle flag, and this branch never resets the
                        // others. The first tap on a chip opens its editor and the next tap on the
                        // same chip closes it, no matter which chips were tapped in between.
                        if (!selectedFilter4) {
                            selectedFilter4 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter4 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                    }

                    // Same show and hide pattern as Furnizor, with its own flag, and the text box
                    // prefilled with the current number.
                    if (selectedFilter.equals("Numar")) {
                        tbxClientNumber.setHint("Numar");

                        tbxClientNumber.setText(tbxNumber1);

                        if (!selectedFilter5) {
                            selectedFilter5 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter5 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                    }

                    // List-type filters show the list and hide the text box and search button, the
                    // reverse of Furnizor and Numar. The layout manager and adapter below are set
                    // even on the tap that hides the list.
                    if (selectedFilter.equals("Status")) {

                        if (!selectedFilter2) {
                            selectedFilter2 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else {
                            selectedFilter2 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        // At this point `activity` still means the BaseActivity1 field, because
                        // the local String of the same name is only declared further down in this
                        // block. If that local String is moved above this line, this call would
                        // receive a String and no longer compile.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);

                        // Display order of the status choices, with the catch-all entry first.
                        ArrayList<String> statusuri = new ArrayList<String>();

                        statusuri.add("Toate Statusurile");
                        statusuri.add("Emis");
                        statusuri.add("Anulat");
                        statusuri.add("Depasit");
                        statusuri.add("Platit Partial");
                        statusuri.add("Neplatit");
                        statusuri.add("Platit");
                        statusuri.add("Storno");

                        // This local String hides the activity field for the rest of the block,
                        // which is why the adapter is given Nirs.this.activity.
                        String activity = "nir";
                        String fragment = "status";
                        StatusAdapter adapter = new StatusAdapter(statusuri, Nirs.this.activity,activity,fragment);

                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }


                    // All ranges below are rebuilt on every tap, so they follow the clock at the
                    // moment of the tap, and periods2 is replaced each time.
                    if (selectedFilter.equals("Perioada")) {

                        if (!selectedFilter1) {
                            selectedFilter1 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter1 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        // Same scoping as in the Status branch: `activity` here is still the
                        // field, because the local String named activity comes later in this
                        // block.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);


                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        // Today
                        Date today = new Date();
                        // setHours, setMinutes and setSeconds work in the default time zone and
                        // leave the milliseconds unchanged, so "today" is midnight plus the
                        // current millisecond part.
                        today.setHours(0);
                        today.setMinutes(0);
                        today.setSeconds(0);

                        Date today_end = new Date();
                        today_end.setHours(23);
                        today_end.setMinutes(59);
                        today_end.setSeconds(59);

                        // Yesterday
                        Calendar c = Calendar.getInstance();
                        // The calendar starts from today's midnight, so stepping one day back
                        // lands on yesterday's midnight.
                        c.clear();
                        c.setTime(today);
                        c.add(Calendar.DATE, -1);

                        Date yesterday = c.getTime();
                        yesterday.setHours(0);
                        yesterday.setMinutes(0);
                        yesterday.setSeconds(0);

                        // Each getTime call returns a separate Date. Setting this one to 23:59:59
                        // leaves yesterday's start untouched.
                        Date yesterday_end = c.getTime();
                        yesterday_end.setHours(23);
                        yesterday_end.setMinutes(59);
                        yesterday_end.setSeconds(59);

                        //Saptamana curenta

                        Calendar temp = Calendar.getInstance();
                        // The first day of the week depends on the locale, for example Sunday in
                        // some locales and Monday in others. The current-week range therefore
                        // starts on that day and runs to the end of today.
                        temp.set(Calendar.DAY_OF_WEEK, temp.getFirstDayOfWeek());
                        Date start_of_week = temp.getTime();
                        // Get Start Of Thisw Week
                        start_of_week.setHours(0);
                        start_of_week.setMinutes(0);
                        start_of_week.setSeconds(0);

                        // Saptamana trecuta
                        Calendar start_of_weekCalendar = Calendar.getInstance();
                        start_of_weekCalendar.set(Calendar.DAY_OF_WEEK, start_of_weekCalendar.getFirstDayOfWeek());
                        start_of_weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        Date start_of_last_week = start_of_weekCalendar.getTime();
                        start_of_last_week.setHours(0);
                        start_of_last_week.setMinutes(0);
                        start_of_last_week.setSeconds(0);

                        // End of last week is the start of last week plus 6 days. With Monday as
                        // the first day and today Wednesday the 10th, last week runs from Monday
                        // the 1st to Sunday the 7th.
                        Calendar end_of_weekCalendar = Calendar.getInstance();
                        end_of_weekCalendar.set(Calendar.DAY_OF_WEEK, end_of_weekCalendar.getFirstDayOfWeek());
                        end_of_weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        end_of_weekCalendar.add(Calendar.DATE, 6);
                        Date end_of_last_week = end_of_weekCalendar.getTime();
                        end_of_last_week.setHours(23);
                        end_of_last_week.setMinutes(59);
                        end_of_last_week.setSeconds(59);

                        //Aceasta luna

                        Calendar start_of_monthCalendar = Calendar.getInstance();
                        start_of_monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        Date start_of_month = start_of_monthCalendar.getTime();
                        start_of_month.setHours(0);
                        start_of_month.setMinutes(0);
                        start_of_month.setSeconds(0);

                        // Luna trecuta
                        Calendar first_day_of_last_monthCalendar = Calendar.getInstance();
                        // The day is set to 1 before stepping back a month. From the 31st of March
                        // this gives the 1st of February.
                        first_day_of_last_monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        first_day_of_last_monthCalendar.add(Calendar.MONTH, -1);
                        Date first_day_of_last_month = first_day_of_last_monthCalendar.getTime();
                        first_day_of_last_month.setHours(0);
                        first_day_of_last_month.setMinutes(0);
                        first_day_of_last_month.setSeconds(0);

                        Calendar last_day_of_last_monthCalendar = Calendar.getInstance();
                        last_day_of_last_monthCalendar.add(Calendar.MONTH, -1);
                        // Calendar clamps the day when the month is subtracted, and the actual
                        // maximum then picks the last day of the earlier month. From the 31st of
                        // March this gives the 28th of February, or the 29th in a leap year.
                        last_day_of_last_monthCalendar.set(Calendar.DAY_OF_MONTH, last_day_of_last_monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date last_day_of_last_month = last_day_of_last_monthCalendar.getTime();
                        last_day_of_last_month.setHours(23);
                        last_day_of_last_month.setMinutes(59);
                        last_day_of_last_month.setSeconds(59);

                        // Anul curent

                        Calendar first_day_of_yearCalendar = Calendar.getInstance();
                        // Day 1 of the current year, at midnight.
                        first_day_of_yearCalendar.set(Calendar.DAY_OF_YEAR, 1);
                        Date first_day_of_year = first_day_of_yearCalendar.getTime();
                        first_day_of_year.setHours(0);
                        first_day_of_year.setMinutes(0);
                        first_day_of_year.setSeconds(0);

                        // Ultimele 30 zile
                        Calendar last_30_daysCalendar = Calendar.getInstance();
                        // Back one calendar month, then forward one day. From the 15th of March
                        // the range starts on the 16th of February, so its length follows the
                        // length of the previous month.
                        last_30_daysCalendar.add(Calendar.MONTH, -1);
                        last_30_daysCalendar.add(Calendar.DATE, 1);
                        Date last_30_days = last_30_daysCalendar.getTime();
                        last_30_days.setHours(0);
                        last_30_days.setMinutes(0);
                        last_30_days.setSeconds(0);

                        // Ultima data din luna curenta
                        Calendar last_day_of_monthCalendar = Calendar.getInstance();
                        // The end of the current month is set through Calendar fields rather than
                        // Date setters. The month's last day, at 23:59:59, is the upper bound of
                        // both the "Oricand" entry and the current-month entry.
                        last_day_of_monthCalendar.set(Calendar.DAY_OF_MONTH, last_day_of_monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        last_day_of_monthCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        last_day_of_monthCalendar.set(Calendar.MINUTE, 59);
                        last_day_of_monthCalendar.set(Calendar.SECOND, 59);
                        Date last_day_of_month = last_day_of_monthCalendar.getTime();

                        // Ultimele 12 luni
                        Calendar last_12_monthsCalendar = Calendar.getInstance();
                        // Back exactly one calendar year from now. From the 29th of February this
                        // clamps to the 28th of February of the year before.
                        last_12_monthsCalendar.add(Calendar.YEAR, -1);
                        Date last_12_months = last_12_monthsCalendar.getTime();
                        last_12_months.setHours(0);
                        last_12_months.setMinutes(0);
                        last_12_months.setSeconds(0);

                        periods2 = new ArrayList<>();

                        // This is the no-limit choice by ID and text. The dates it carries are the
                        // current month's bounds.
                        PeriodInfo allTime = new PeriodInfo();
                        allTime.setID("Oricand");
                        allTime.setText("Oricand");
                        allTime.setPeriod("Oricand");
                        allTime.setFromDate(start_of_month);
                        allTime.setToDate(last_day_of_month);

                        periods2.add(allTime);

                        PeriodInfo today2 = new PeriodInfo();
                        today2.setID("aziListaFacturi");
                        today2.setText("Azi");
                        today2.setPeriod(sdf1.format(today));
                        today2.setFromDate(today);
                        today2.setToDate(today_end);

                        periods2.add(today2);

                        PeriodInfo yesterday2 = new PeriodInfo();
                        yesterday2.setID("ieriListaFacturi");
                        yesterday2.setText("Ieri");
                        yesterday2.setPeriod(sdf1.format(yesterday));
                        yesterday2.setFromDate(yesterday);
                        yesterday2.setToDate(yesterday_end);

                        periods2.add(yesterday2);

                        PeriodInfo week = new PeriodInfo();
                        week.setID("saptamanaCurentaListaFacturi");
                        week.setText("Saptamana curenta");
                        week.setPeriod(sdf1.format(start_of_week) + " - " + sdf1.format(today));
                        week.setFromDate(start_of_week);
                        week.setToDate(today_end);

                        periods2.add(week);


                        PeriodInfo lastWeek = new PeriodInfo();
                        lastWeek.setID("saptamanaTrecutaListaFacturi");
                        lastWeek.setText("Saptamana trecuta");
                        lastWeek.setPeriod(sdf1.format(start_of_last_week) + " - " + sdf1.format(end_of_last_week));
                        lastWeek.setFromDate(start_of_last_week);
                        lastWeek.setToDate(end_of_last_week);

                        periods2.add(lastWeek);


                        PeriodInfo month = new PeriodInfo();
                        month.setID("lunaCurentaListaFacturi");
                        month.setText("Luna currenta");
                        month.setPeriod(sdf1.format(start_of_month) + " - " + sdf1.format(last_day_of_month));
                        month.setFromDate(start_of_month);
                        month.setToDate(last_day_of_month);

                        periods2.add(month);

                        PeriodInfo lastMonth = new PeriodInfo();
                        lastMonth.setID("lunaTrecutaListaFacturi");
                        lastMonth.setText("Luna trecuta");
                        lastMonth.setPeriod(sdf1.format(first_day_of_last_month) + " - " + sdf1.format(last_day_of_last_month));
                        lastMonth.setFromDate(first_day_of_last_month);
                        lastMonth.setToDate(last_day_of_last_month);

                        periods2.add(lastMonth);

                        PeriodInfo year = new PeriodInfo();
                        year.setID("anulCurentListaFacturi");
                        year.setText("Anul current");
                        year.setPeriod(sdf1.format(first_day_of_year) + " - " + sdf1.format(today));
                        year.setFromDate(first_day_of_year);
                        year.setToDate(today_end);

                        periods2.add(year);

                        PeriodInfo last30Days = new PeriodInfo();
                        last30Days.setID("ultimele30ZileListaFacturi");
                        last30Days.setText("Ultimele 30 zile");
                        last30Days.setPeriod(sdf1.format(last_30_days) + " - " + sdf1.format(today));
                        last30Days.setFromDate(last_30_days);
                        last30Days.setToDate(today_end);

                        periods2.add(last30Days);

                        PeriodInfo last12Months = new PeriodInfo();
                        last12Months.setID("ultimele12LuniListaFacturi");
                        last12Months.setText("Ultimele 12 luni");
                        last12Months.setPeriod(sdf1.format(last_12_months) + " - " + sdf1.format(today));
                        last12Months.setFromDate(last_12_months);
                        last12Months.setToDate(today_end);

                        periods2.add(last12Months);

                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo customPeriod = new PeriodInfo();
                        customPeriod.setID("altaPerioadaListaFacturi");
                        customPeriod.setText("Alta perioada");
                        // The shown range text comes from fromDate and toDate, which must be set
                        // before this branch runs. The stored from/to dates are start of month to
                        // end of today.
                        customPeriod.setPeriod(sdf2.format(fromDate) + " - " + sdf2.format(toDate));
                        customPeriod.setFromDate(start_of_month);
                        customPeriod.setToDate(today_end);

                        periods2.add(customPeriod);



                        String activity = "nir";
                        // Perioada passes "nir" to ActiveFilterAdapter, while Scadenta passes
                        // "nir1" to the same adapter class.
                        ActiveFilterAdapter adapter = new ActiveFilterAdapter(periods2, Nirs.this.activity, activity);

                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(adapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }



                    // Due-date choices reuse the same date math as Perioada and add one
                    // forward-looking range.
                    if (selectedFilter.equals("Scadenta")) {

                        if (!selectedFilter6) {
                            selectedFilter6 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter6 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        // Here too, `activity` still means the field until the local String named
                        // activity is declared near the end of this block.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);


                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                        // Today
                        java.util.Date today = new Date();
                        today.setHours(0);
                        today.setMinutes(0);
                        today.setSeconds(0);

                        Date today_end = new Date();
                        today_end.setHours(23);
                        today_end.setMinutes(59);
                        today_end.setSeconds(59);

                        // Yesterday
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.setTime(today);
                        c.add(Calendar.DATE, -1);

                        java.util.Date yesterday = c.getTime();
                        yesterday.setHours(0);
                        yesterday.setMinutes(0);
                        yesterday.setSeconds(0);

                        Date yesterday_end = c.getTime();
                        yesterday_end.setHours(23);
                        yesterday_end.setMinutes(59);
                        yesterday_end.setSeconds(59);

                        //Saptamana curenta

                        Calendar temp = Calendar.getInstance();
                        temp.set(Calendar.DAY_OF_WEEK, temp.getFirstDayOfWeek());
                        java.util.Date start_of_week = temp.getTime();
                        // Get Start Of Thisw Week
                        start_of_week.setHours(0);
                        start_of_week.setMinutes(0);
                        start_of_week.setSeconds(0);

                        // Saptamana trecuta
                        Calendar start_of_weekCalendar = Calendar.getInstance();
                        start_of_weekCalendar.set(Calendar.DAY_OF_WEEK, start_of_weekCalendar.getFirstDayOfWeek());
                        start_of_weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        java.util.Date start_of_last_week = start_of_weekCalendar.getTime();
                        start_of_last_week.setHours(0);
                        start_of_last_week.setMinutes(0);
                        start_of_last_week.setSeconds(0);

                        Calendar end_of_weekCalendar = Calendar.getInstance();
                        end_of_weekCalendar.set(Calendar.DAY_OF_WEEK, end_of_weekCalendar.getFirstDayOfWeek());
                        end_of_weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                        end_of_weekCalendar.add(Calendar.DATE, 6);
                        java.util.Date end_of_last_week = end_of_weekCalendar.getTime();
                        end_of_last_week.setHours(23);
                        end_of_last_week.setMinutes(59);
                        end_of_last_week.setSeconds(59);

                        //Aceasta luna

                        Calendar start_of_monthCalendar = Calendar.getInstance();
                        start_of_monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        java.util.Date start_of_month = start_of_monthCalendar.getTime();
                        start_of_month.setHours(0);
                        start_of_month.setMinutes(0);
                        start_of_month.setSeconds(0);

                        // Luna trecuta
                        Calendar first_day_of_last_monthCalendar = Calendar.getInstance();
                        first_day_of_last_monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        first_day_of_last_monthCalendar.add(Calendar.MONTH, -1);
                        java.util.Date first_day_of_last_month = first_day_of_last_monthCalendar.getTime();
                        first_day_of_last_month.setHours(0);
                        first_day_of_last_month.setMinutes(0);
                        first_day_of_last_month.setSeconds(0);

                        Calendar last_day_of_last_monthCalendar = Calendar.getInstance();
                        last_day_of_last_monthCalendar.add(Calendar.MONTH, -1);
                        last_day_of_last_monthCalendar.set(Calendar.DAY_OF_MONTH, last_day_of_last_monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        java.util.Date last_day_of_last_month = last_day_of_last_monthCalendar.getTime();
                        last_day_of_last_month.setHours(23);
                        last_day_of_last_month.setMinutes(59);
                        last_day_of_last_month.setSeconds(59);

                        // Anul curent

                        Calendar first_day_of_yearCalendar = Calendar.getInstance();
                        first_day_of_yearCalendar.set(Calendar.DAY_OF_YEAR, 1);
                        java.util.Date first_day_of_year = first_day_of_yearCalendar.getTime();
                        first_day_of_year.setHours(0);
                        first_day_of_year.setMinutes(0);
                        first_day_of_year.setSeconds(0);

                        // Ultimele 30 zile
                        Calendar last_30_daysCalendar = Calendar.getInstance();
                        last_30_daysCalendar.add(Calendar.MONTH, -1);
                        last_30_daysCalendar.add(Calendar.DATE, 1);
                        java.util.Date last_30_days = last_30_daysCalendar.getTime();
                        last_30_days.setHours(0);
                        last_30_days.setMinutes(0);
                        last_30_days.setSeconds(0);

                        // Ultima data din luna curenta
                        Calendar last_day_of_monthCalendar = Calendar.getInstance();
                        last_day_of_monthCalendar.set(Calendar.DAY_OF_MONTH, last_day_of_monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        last_day_of_monthCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        last_day_of_monthCalendar.set(Calendar.MINUTE, 59);
                        last_day_of_monthCalendar.set(Calendar.SECOND, 59);
                        java.util.Date last_day_of_month = last_day_of_monthCalendar.getTime();

                        // Ultimele 12 luni
                        Calendar last_12_monthsCalendar = Calendar.getInstance();
                        last_12_monthsCalendar.add(Calendar.YEAR, -1);
                        java.util.Date last_12_months = last_12_monthsCalendar.getTime();
                        last_12_months.setHours(0);
                        last_12_months.setMinutes(0);
                        last_12_months.setSeconds(0);

                        //In urmatoarele 5 zile

                        Calendar plus_5_days_Calendar = Calendar.getInstance();

                        // Today plus 5 days, at 23:59:59. Started on the 10th, the range covers
                        // the 10th through the 15th, both whole days included.
                        plus_5_days_Calendar.add(java.util.Calendar.DATE, 5);
                        plus_5_days_Calendar.set(Calendar.HOUR_OF_DAY, 23);
                        plus_5_days_Calendar.set(Calendar.MINUTE, 59);
                        plus_5_days_Calendar.set(Calendar.SECOND, 59);

                        // periods3 holds the five-day entry at index 1, so every later entry sits
                        // one place further than in periods2. The IDs are the same in both lists,
                        // so matching must go by ID, not by position.
                        periods3 = new ArrayList<>();

                        PeriodInfo allTime = new PeriodInfo();
                        allTime.setID("Oricand");
                        allTime.setText("Oricand");
                        allTime.setPeriod("Oricand");
                        allTime.setFromDate(start_of_month);
                        allTime.setToDate(last_day_of_month);

                        periods3.add(allTime);

                        // The start is midnight today, so documents due earlier today still fall
                        // inside this range.
                        PeriodInfo nextDays = new PeriodInfo();
                        nextDays.setID("inUrmatoarele5ZileListaFacturi");
                        nextDays.setText("In urmatoarele 5 zile");
                        nextDays.setPeriod(sdf1.format(today) + " - " + sdf1.format(plus_5_days_Calendar.getTime()));
                        nextDays.setFromDate(today);
                        nextDays.setToDate(plus_5_days_Calendar.getTime());

                        periods3.add(nextDays);


                        PeriodInfo today2 = new PeriodInfo();
                        today2.setID("aziListaFacturi");
                        today2.setText("Azi");
                        today2.setPeriod(sdf1.format(today));
                        today2.setFromDate(today);
                        today2.setToDate(today_end);

                        periods3.add(today2);

                        PeriodInfo yesterday2 = new PeriodInfo();
                        yesterday2.setID("ieriListaFacturi");
                        yesterday2.setText("Ieri");
                        yesterday2.setPeriod(sdf1.format(yesterday));
                        yesterday2.setFromDate(yesterday);
                        yesterday2.setToDate(yesterday_end);

                        periods3.add(yesterday2);

                        PeriodInfo week = new PeriodInfo();
                        week.setID("saptamanaCurentaListaFacturi");
                        week.setText("Saptamana curenta");
                        week.setPeriod(sdf1.format(start_of_week) + " - " + sdf1.format(today));
                        week.setFromDate(start_of_week);
                        week.setToDate(today_end);

                        periods3.add(week);


                        PeriodInfo lastWeek = new PeriodInfo();
                        lastWeek.setID("saptamanaTrecutaListaFacturi");
                        lastWeek.setText("Saptamana trecuta");
                        lastWeek.setPeriod(sdf1.format(start_of_last_week) + " - " + sdf1.format(end_of_last_week));
                        lastWeek.setFromDate(start_of_last_week);
                        lastWeek.setToDate(end_of_last_week);

                        periods3.add(lastWeek);


                        PeriodInfo month = new PeriodInfo();
                        month.setID("lunaCurentaListaFacturi");
                        month.setText("Luna currenta");
                        month.setPeriod(sdf1.format(start_of_month) + " - " + sdf1.format(last_day_of_month));
                        month.setFromDate(start_of_month);
                        month.setToDate(last_day_of_month);

                        periods3.add(month);

                        PeriodInfo lastMonth = new PeriodInfo();
                        lastMonth.setID("lunaTrecutaListaFacturi");
                        lastMonth.setText("Luna trecuta");
                        lastMonth.setPeriod(sdf1.format(first_day_of_last_month) + " - " + sdf1.format(last_day_of_last_month));
                        lastMonth.setFromDate(first_day_of_last_month);
                        lastMonth.setToDate(last_day_of_last_month);

                        periods3.add(lastMonth);

                        PeriodInfo year = new PeriodInfo();
                        year.setID("anulCurentListaFacturi");
                        year.setText("Anul current");
                        year.setPeriod(sdf1.format(first_day_of_year) + " - " + sdf1.format(today));
                        year.setFromDate(first_day_of_year);
                        year.setToDate(today_end);

                        periods3.add(year);

                        PeriodInfo last30Days = new PeriodInfo();
                        last30Days.setID("ultimele30ZileListaFacturi");
                        last30Days.setText("Ultimele 30 zile");
                        last30Days.setPeriod(sdf1.format(last_30_days) + " - " + sdf1.format(today));
                        last30Days.setFromDate(last_30_days);
                        last30Days.setToDate(today_end);

                        periods3.add(last30Days);

                        PeriodInfo last12Months = new PeriodInfo();
                        last12Months.setID("ultimele12LuniListaFacturi");
                        last12Months.setText("Ultimele 12 luni");
                        last12Months.setPeriod(sdf1.format(last_12_months) + " - " + sdf1.format(today));
                        last12Months.setFromDate(last_12_months);
                        last12Months.setToDate(today_end);

                        periods3.add(last12Months);

                        SimpleDateFormat sdf4 = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo customPeriod = new PeriodInfo();
                        customPeriod.setID("altaPerioadaListaFacturi");
                        customPeriod.setText("Alta perioada");
                        // Unlike the Perioada list, the custom entry here uses fromDate2 and
                        // toDate2 for both its text and its range. Both must be set before this
                        // branch runs.
                        customPeriod.setPeriod(sdf4.format(fromDate2) + " - " + sdf4.format(toDate2));
                        customPeriod.setFromDate(fromDate2);
                        customPeriod.setToDate(toDate2);

                        periods3.add(customPeriod);


                        // Local String that hides the activity field. The adapter below therefore
                        // takes Nirs.this.activity.
                        String activity = "nir1";

                        ActiveFilterAdapter adapter = new ActiveFilterAdapter(periods3, Nirs.this.activity, activity);
                        lstActiveFilterList.setAdapter(adapter);

                        lstActiveFilterList.setHasFixedSize(true);
                    }
                }
            });

        }

    }

}
