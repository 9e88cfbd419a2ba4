package Modules.Receipts;
import Adapters.ActiveFilterAdapter;
import Adapters.CustomPagerAdapter;
import Adapters.SeriesList1Adapter;
import Adapters.StatusAdapter;
import DataEntities.PeriodInfo;

import Repository.RealmDatabaseHandler;
import PrivaRa.Series2;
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

public class Receipts {

    RealmDatabaseHandler db1;

    EditText tbxClientNumber;

    RecyclerView lstActiveFilterList;
    TextView tvFilterName;
    Button btnSearch1;

    LinearLayout layoutFiltreActive, layoutFiltreActiveList;
    View filtruListItem;
    CardView cardviewItem;

    ArrayList<String> list;

    String tbxClientSupplierName1, tbxNumber1, cbxStatus1, cbxDocument1, cbxDocSeries1;

    Date fromDate, toDate;

    boolean selectedFilter1,selectedFilter2,selectedFilter3,selectedFilter4,selectedFilter5,selectedFilter6;
    String selectedFilter;

    PeriodInfo lunaCurrenta, selectedPeriodInfo1;
    ArrayList<PeriodInfo> periods2;

    CustomPagerAdapter adapter;
    BaseActivity1 activity;

    /**
     * Rebuilds the row of active filter chips from list, one chip per entry, in list order. The
     * row is cleared first so repeated calls replace the chips instead of appending duplicates.
     * activity and the layout fields must be set before the call, and selectedPeriodInfo1 must be
     * set whenever list contains "Perioada".
     */
    public void LoadFiltreActive() {
        layoutFiltreActive.setVisibility(View.VISIBLE);
        layoutFiltreActiveList.removeAllViews();

        for (String i : list) {
            // Inflating with a null parent drops the root layout params from the XML, so the
            // wrap_content params are set by hand on the next line.
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item, null);
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutFiltreActiveList.addView(filtruListItem);

            TextView tvNumeFiltru = filtruListItem.findViewById(R.id.tvNumeFiltru);
            TextView tvCodFiltru = filtruListItem.findViewById(R.id.tvValue);
            cardviewItem = filtruListItem.findViewById(R.id.cardviewItem);
            // The tag carries the filter name; the click handler reads it back to decide which
            // editor or list to show.
            cardviewItem.setTag(i);

            // The period chip shows only its value, with no "name: " prefix.
            if(!i.equals("Perioada"))
            {
                tvNumeFiltru.setText(i + ": ");
            }

            if(i.equals("Perioada"))
            {
                // For a custom period the label alone says nothing, so the date range text is
                // shown instead.
                if (selectedPeriodInfo1.getText().equals("Alta perioada")){
                    tvCodFiltru.setText(selectedPeriodInfo1.getPeriod());
                }
                else {
                    tvCodFiltru.setText(selectedPeriodInfo1.getText());
                }
            }
            if(i.equals("Document"))
            {
                tvCodFiltru.setText(cbxDocument1);
            }
            if(i.equals("Serie"))
            {
                tvCodFiltru.setText(cbxDocSeries1);
            }
            if(i.equals("Client"))
            {
                tvCodFiltru.setText(tbxClientSupplierName1);
            }
            if(i.equals("Numar"))
            {
                tvCodFiltru.setText(tbxNumber1);
            }
            if(i.equals("Status"))
            {
                tvCodFiltru.setText(cbxStatus1);
            }

            // Each click on a chip toggles the editor or picker list of that filter
            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedFilter = v.getTag().toString();
                    tvFilterName.setText(selectedFilter);
                    if(selectedFilter.equals("Client")){
                        tbxClientNumber.setHint("Client");
                        tbxClientNumber.setText(tbxClientSupplierName1);

                        // Each filter keeps its own open flag, so a click on another chip leaves
                        // this flag unchanged. Client and Numar share one text box; the hint and
                        // the text are swapped to the current value of the clicked filter.
                        if(!selectedFilter4)
                        {
                            selectedFilter4 = true;
                            // Client is free text, so the picker list is hidden and the search
                            // button is shown.
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter4 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                    }

                    if(selectedFilter.equals("Numar")){
                        tbxClientNumber.setHint("Numar");
                        tbxClientNumber.setText(tbxNumber1);

                        if(!selectedFilter5)
                        {
                            selectedFilter5 = true;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.VISIBLE);
                            btnSearch1.setVisibility(View.VISIBLE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter5 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                    }
                    if (selectedFilter.equals("Serie")) {
                        if(!selectedFilter3)
                        {
                            selectedFilter3 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter3 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        // The list and its adapter are rebuilt on every click, including the click
                        // that closes the panel.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        ArrayList<Series2> series = new ArrayList<>();
                        ArrayList<Series2> receiptSeries = db1.getDocumentSeries("Chitanta");
                        // A "Toate" entry with guid "-" is put before the receipt series loaded
                        // from the database, so the option for all series is always first.
                        Series2 series2 = new Series2();
                        series2.setSeriesName("Toate");
                        series2.setGuid("-");
                        series.add(series2);
                        for (Series2 s: receiptSeries) {
                            series.add(s);
                        }
                        SeriesList1Adapter seriesList1Adapter = new SeriesList1Adapter(series, activity, "receipt");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(seriesList1Adapter);
                    }

                    if (selectedFilter.equals("Status")) {
                        if(!selectedFilter2)
                        {
                            selectedFilter2 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter2 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        ArrayList<String> values = new ArrayList<>();
                        // "Toate" comes first so the option for all statuses heads the list.
                        values.add("Toate");
                        values.add("Emisa");
                        values.add("Anulata");
                        // The same adapter class serves the status and document lists; the last
                        // argument tells them apart.
                        StatusAdapter statusList0Adapter = new StatusAdapter(values, activity, "receipt", "status");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(statusList0Adapter);
                    }

                    if (selectedFilter.equals("Document")) {
                        if(!selectedFilter6)
                        {
                            selectedFilter6 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter6 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);
                        ArrayList<String> values = new ArrayList<>();
                        values.add("Toate");
                        values.add("Bilet la ordin");
                        values.add("Bon fiscal");
                        values.add("Cec");
                        values.add("Card online");
                        values.add("Mandat postal");
                        values.add("Chitanta");
                        values.add("Ordin de plata");
                        values.add("Extras de cont");
                        values.add("Ramburs");
                        values.add("Card");
                        values.add("Compensare");
                        values.add("Stornare");
                        values.add("Alta incasare");
                        StatusAdapter statusList0Adapter = new StatusAdapter(values, activity, "receipt", "document");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(statusList0Adapter);
                    }
                    if(selectedFilter.equals("Perioada"))
                    {
                        if(!selectedFilter1)
                        {
                            selectedFilter1 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            selectedFilter1 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(layoutManager);

                        // MMM prints the month name in the default locale.
                        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        final Calendar calendar = Calendar.getInstance();
                        final Calendar calendar2 = Calendar.getInstance();
                        final Calendar calendar3 = Calendar.getInstance();
                        final Calendar calendar4 = Calendar.getInstance();
                        final Calendar calendar5 = Calendar.getInstance();
                        final Calendar calendar6 = Calendar.getInstance();
                        final Calendar calendar7 = Calendar.getInstance();
                        final Calendar calendar8 = Calendar.getInstance();
                        final Calendar calendar9 = Calendar.getInstance();
                        final Calendar calendar10 = Calendar.getInstance();
                        final Calendar calendar11 = Calendar.getInstance();

                        Date today = new Date();
                        today.setHours(0);
                        today.setMinutes(0);
                        today.setSeconds(0);
                        Date todayFinal = new Date();
                        todayFinal.setHours(23);
                        todayFinal.setMinutes(59);
                        todayFinal.setSeconds(59);
                        // Yesterday is derived from today's midnight, so only the day moves back.
                        calendar.clear();
                        calendar.setTime(today);

                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        // Calendar.getTime returns a new Date on each call, so the start and end
                        // of yesterday are separate objects and setting hours on one leaves the
                        // other unchanged.
                        Date yestarday = calendar.getTime();
                        yestarday.setHours(0);
                        yestarday.setMinutes(0);
                        yestarday.setSeconds(0);
                        Date yesterdayFinal = calendar.getTime();
                        yesterdayFinal.setHours(23);
                        yesterdayFinal.setMinutes(59);
                        yesterdayFinal.setSeconds(59);

                        // The first day of the week follows the default locale, e.g. Sunday in
                        // some locales and Monday in others, so "Saptamana curenta" starts on that
                        // day.
                        calendar2.set(Calendar.DAY_OF_WEEK, calendar2.getFirstDayOfWeek());
                        Date week = calendar2.getTime();
                        week.setHours(0);
                        week.setMinutes(0);
                        week.setSeconds(0);



                        // Moves back to the first day of the week, then one week earlier: the
                        // start of the previous week.
                        calendar3.set(Calendar.DAY_OF_WEEK, calendar3.getFirstDayOfWeek());
                        calendar3.add(Calendar.WEEK_OF_YEAR, -1);
                        Date prewWeek = calendar3.getTime();
                        prewWeek.setHours(0);
                        prewWeek.setMinutes(0);
                        prewWeek.setSeconds(0);

                        calendar4.set(Calendar.DAY_OF_WEEK, calendar4.getFirstDayOfWeek());
                        calendar4.add(Calendar.WEEK_OF_YEAR, -1);
                        // Adding 6 days to the previous week's first day gives its last day, e.g.
                        // first day on the 8th gives the 14th.
                        calendar4.add(Calendar.DAY_OF_MONTH, +6);
                        Date lastDayPrewWeek = calendar4.getTime();
                        lastDayPrewWeek.setHours(23);
                        lastDayPrewWeek.setMinutes(59);
                        lastDayPrewWeek.setSeconds(59);

                        // First day of the current month, despite the variable name; used as the
                        // start of "Luna currenta".
                        calendar5.set(Calendar.DAY_OF_MONTH, 1);
                        Date previousMonth = calendar5.getTime();
                        previousMonth.setHours(0);
                        previousMonth.setMinutes(0);
                        previousMonth.setSeconds(0);

                        // The day is set to 1 before the month is subtracted, so the result is
                        // always the first of the previous month. Subtracting first from the 31st
                        // would clamp to the last day of a shorter month.
                        calendar6.set(Calendar.DAY_OF_MONTH, 1);
                        calendar6.add(Calendar.MONTH, -1);
                        Date previousPreviousMonth = calendar6.getTime();
                        previousPreviousMonth.setHours(0);
                        previousPreviousMonth.setMinutes(0);
                        previousPreviousMonth.setSeconds(0);

                        // Subtracting a month from a late day clamps to the previous month's last
                        // valid day. The next line then sets that month's actual maximum, e.g.
                        // from the 31st or the 15th the result is the previous month's last day
                        // either way.
                        calendar7.add(Calendar.MONTH, -1);
                        calendar7.set(Calendar.DAY_OF_MONTH, calendar7.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date lastDayPrewMonth = calendar7.getTime();
                        lastDayPrewMonth.setHours(23);
                        lastDayPrewMonth.setMinutes(59);
                        lastDayPrewMonth.setSeconds(59);

                        // Same day and month one year back; the "Ultimele 12 luni" range runs from
                        // there to today.
                        calendar8.add(Calendar.YEAR, -1);
                        Date previousYear = calendar8.getTime();
                        previousYear.setHours(0);
                        previousYear.setMinutes(0);
                        previousYear.setSeconds(0);

                        // Day 1 of the year is the start of "Anul current".
                        calendar9.set(Calendar.DAY_OF_YEAR, 1);
                        Date currentYear = calendar9.getTime();
                        currentYear.setHours(0);
                        currentYear.setMinutes(0);
                        currentYear.setSeconds(0);

                        // One month back plus one day, so with today included the range covers one
                        // calendar month. From the 15th it starts on the 16th of the previous
                        // month, so the day count follows the previous month's length.
                        calendar10.add(Calendar.MONTH, -1);
                        calendar10.add(Calendar.DAY_OF_MONTH, 1);
                        Date Ultimele30Days = calendar10.getTime();
                        Ultimele30Days.setHours(0);
                        Ultimele30Days.setMinutes(0);
                        Ultimele30Days.setSeconds(0);

                        // The last day of the current month at 23:59:59, so "Luna currenta" runs
                        // to the month end rather than to today.
                        calendar11.set(Calendar.DAY_OF_MONTH, calendar11.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendar11.set(Calendar.HOUR_OF_DAY, 23);
                        calendar11.set(Calendar.MINUTE, 59);
                        calendar11.set(Calendar.SECOND, 59);

                        // A new list on every click. The order of adding is the order shown:
                        // "Oricand" first, "Alta perioada" last.
                        periods2 = new ArrayList<>();

                        // "Oricand" gets no from or to date.
                        PeriodInfo info0 = new PeriodInfo();
                        info0.setID("Oricand");
                        info0.setText("Oricand");
                        info0.setPeriod("Oricand");
                        periods2.add(info0);

                        PeriodInfo info1 = new PeriodInfo();
                        info1.setID("aziListaFacturi");
                        info1.setText("Azi");
                        info1.setPeriod(dateFormat.format(today));
                        // Ranges start at 00:00:00 of their first day and end at 23:59:59 of their
                        // last day, so both end days are included.
                        info1.setFromDate(today);
                        info1.setToDate(todayFinal);
                        periods2.add(info1);

                        PeriodInfo info2 = new PeriodInfo();
                        info2.setID("ieriListaFacturi");
                        info2.setText("Ieri");
                        info2.setPeriod(dateFormat.format(yestarday));
                        info2.setFromDate(yestarday);
                        info2.setToDate(yesterdayFinal);
                        periods2.add(info2);

                        PeriodInfo info3 = new PeriodInfo();
                        info3.setID("saptamanaCurentaListaFacturi");
                        info3.setText("Saptamana curenta");
                        info3.setPeriod(dateFormat.format(week) + " - " + dateFormat.format(today));
                        info3.setFromDate(week);
                        info3.setToDate(todayFinal);
                        periods2.add(info3);

                        PeriodInfo info4 = new PeriodInfo();
                        info4.setID("saptamanaTrecutaListaFacturi");
                        info4.setText("Saptamana trecuta");
                        info4.setPeriod(dateFormat.format(prewWeek) + " - " + dateFormat.format(lastDayPrewWeek));
                        info4.setFromDate(prewWeek);
                        info4.setToDate(lastDayPrewWeek);
                        periods2.add(info4);

                        // Unlike the other entries, the current month entry is kept in a field.
                        lunaCurrenta = new PeriodInfo();
                        lunaCurrenta.setID("lunaCurentaListaFacturi");
                        lunaCurrenta.setText("Luna currenta");
                        lunaCurrenta.setPeriod(dateFormat.format(previousMonth) + " - " + dateFormat.format(calendar11.getTime()));
                        lunaCurrenta.setFromDate(previousMonth);
                        lunaCurrenta.setToDate(calendar11.getTime());
                        periods2.add(lunaCurrenta);

                        PeriodInfo info6 = new PeriodInfo();
                        info6.setID("lunaTrecutaListaFacturi");
                        info6.setText("Luna trecuta");
                        info6.setPeriod(dateFormat.format(previousPreviousMonth) + " - " + dateFormat.format(lastDayPrewMonth));
                        info6.setFromDate(previousPreviousMonth);
                        info6.setToDate(lastDayPrewMonth);
                        periods2.add(info6);

                        PeriodInfo info7 = new PeriodInfo();
                        info7.setID("anulCurentListaFacturi");
                        info7.setText("Anul current");
                        info7.setPeriod(dateFormat.format(currentYear) + " - " + dateFormat.format(today));
                        info7.setFromDate(currentYear);
                        info7.setToDate(todayFinal);
                        periods2.add(info7);

                        PeriodInfo info8 = new PeriodInfo();
                        info8.setID("ultimele30ZileListaFacturi");
                        info8.setText("Ultimele 30 zile");
                        info8.setPeriod(dateFormat.format(Ultimele30Days) + " - " + dateFormat.format(today));
                        info8.setFromDate(Ultimele30Days);
                        info8.setToDate(todayFinal);
                        periods2.add(info8);

                        PeriodInfo info9 = new PeriodInfo();
                        info9.setID("ultimele12LuniListaFacturi");
                        info9.setText("Ultimele 12 luni");
                        info9.setPeriod(dateFormat.format(previousYear) + " - " + dateFormat.format(today));
                        info9.setFromDate(previousYear);
                        info9.setToDate(todayFinal);
                        periods2.add(info9);

                        SimpleDateFormat format =new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo info5 = new PeriodInfo();
                        info5.setID("altaPerioadaListaFacturi");
                        info5.setText("Alta perioada");
                        // The range text of the custom period comes from the fromDate and toDate
                        // fields, so both must be set before the Perioada chip is clicked.
                        info5.setPeriod(format.format(fromDate) + " - " + format.format(toDate));
                        info5.setFromDate(previousMonth);
                        info5.setToDate(todayFinal);
                        periods2.add(info5);

                        ActiveFilterAdapter activeFilterAdapter = new ActiveFilterAdapter(periods2, activity, "receipt");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(activeFilterAdapter);

                    }
                }
            });
        }
    }
}
