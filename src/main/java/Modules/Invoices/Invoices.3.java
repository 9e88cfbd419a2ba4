package Modules.Invoices;
import Adapters.ActiveFilterAdapter;
import Adapters.CustomPagerAdapter;
import Adapters.SeriesList1Adapter;
import Adapters.StatusAdapter;
import DataEntities.Invoice;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Invoice list screen logic: it loads invoices of one type, applies the chosen filters, and builds
 * the chips and selection panels for the active filters.
 */
public class Invoices {

    BaseActivity1 activity;
    LinearLayout layoutFiltreActive, layoutFiltreActiveList;
    View filtruListItem;
    RealmDatabaseHandler db1;
    ArrayList<Invoice> invoicesList1;
    TextView tvFilterName;
    Button btnSearch1;
    RecyclerView lstActiveFilterList;
    EditText tbxClientNumber;
    CardView cardviewItem;
    /**
     * One open/closed flag per filter: 1 Perioada, 2 Status, 3 Serie, 4 Client, 5 Numar, 6
     * Scadenta. Each flag changes only when its own chip is clicked.
     */
    boolean selectedFilter1, selectedFilter2, selectedFilter3, selectedFilter4, selectedFilter5, selectedFilter6;
    /**
     * These are Strings passed to the filter query. Inside the chip click handler, a local Date
     * named oricand hides this field, so the field is never assigned there.
     */
    String selectedFilter, oricand, oricand2;
    CustomPagerAdapter adapter;
    ArrayList<String> list;
    public String invoiceType;
    String tbxClientName1, tbxNumber1, cbxStatus1, cbxDocSeries1;
    /**
     * fromDate and toDate hold the custom range for Perioada, and fromDate2 and toDate2 hold it
     * for Scadenta. Both pairs must be non-null before the matching panel is opened, because
     * formatting a null Date throws.
     */
    Date fromDate, toDate, fromDate2, toDate2;
    PeriodInfo selectedPeriodInfo1, selectedPeriodInfo2, lunaCurrenta;
    ArrayList<PeriodInfo> periods2, periods3;
    Series2 series1;


    /**
     * Reloads from the database every time and keeps no cached list, so each call reflects the
     * current fields.
     */
    public void refreshInvoices() {
        db1 = new RealmDatabaseHandler(activity);
        invoicesList1 = db1.GetInvoicesList3(invoiceType);



        // All filter values are read from fields at call time, so assign them before calling this
        // method.
        invoicesList1 = db1.GetInvoicesListWithFilters(invoicesList1, fromDate, toDate, tbxClientName1, cbxStatus1, cbxDocSeries1, tbxNumber1, invoiceType, oricand,
                fromDate2, toDate2, oricand2);

        // Newest first: o1 goes before o2 when its date is later.
        Collections.sort(invoicesList1, new Comparator<Invoice>() {
            @Override
            public int compare(Invoice o1, Invoice o2) {

                return o1.getDate().after(o2.getDate()) ? -1 : 1;
            }
        });
        refreshInvoices1();
    }

    /**
     * Rebuilds the active-filter chips from the names in list. Existing chips are removed first,
     * so calling this again replaces the chips instead of adding to them.
     */
    public void LoadFiltreActive() {
        layoutFiltreActive.setVisibility(View.VISIBLE);
        layoutFiltreActiveList.removeAllViews();
        for (String s : list) {
            // Inflating with a null parent drops the layout params from the XML, so they are set
            // by hand on the next line.
            filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item,
                    null);
            filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutFiltreActiveList.addView(filtruListItem);

            TextView tvNumeFiltru = filtruListItem.findViewById(R.id.tvNumeFiltru);
            TextView tvValue = filtruListItem.findViewById(R.id.tvValue);
            cardviewItem = filtruListItem.findViewById(R.id.cardviewItem);
            // The tag holds the filter name. The click handler reads it back to choose which panel
            // to show.
            cardviewItem.setTag(s);
            // The Perioada chip shows only its value, without a name prefix.
            if (!s.equals("Perioada")) tvNumeFiltru.setText(s + ": ");

            // For a custom range ("Alta perioada"), the chip shows the formatted dates instead of
            // the label. selectedPeriodInfo2 and selectedPeriodInfo1 must be set whenever Scadenta
            // or Perioada is in the list.
            if (s.equals("Scadenta"))
                if (selectedPeriodInfo2.getText().equals("Alta perioada")) {
                    tvValue.setText(selectedPeriodInfo2.getPeriod());
                } else tvValue.setText(selectedPeriodInfo2.getText());

            if (s.equals("Perioada"))
                if (selectedPeriodInfo1.getText().equals("Alta perioada")) {
                    tvValue.setText(selectedPeriodInfo1.getPeriod());
                } else tvValue.setText(selectedPeriodInfo1.getText());

            if (s.equals("Serie")) tvValue.setText(cbxDocSeries1);
            if (s.equals("Client")) tvValue.setText(tbxClientName1);
            if (s.equals("Numar")) tvValue.setText(tbxNumber1);
            if (s.equals("Status")) tvValue.setText(cbxStatus1);

            cardviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter name comes from the clicked view's tag, not from the loop
                    // variable.
                    selectedFilter = v.getTag().toString();
                    tvFilterName.setText(selectedFilter);
                    // Client and Numar share the same text box, so the hint and text are replaced
                    // before the toggle. The list panel stays hidden because these filters take
                    // typed input.
                    if (selectedFilter.equals("Client")) {
                        tbxClientNumber.setHint("Client");
                        tbxClientNumber.setText(tbxClientName1);
                        // The first click opens the input and a second click closes it. Another
                        // filter's chip leaves this flag as it is, so after switching filters, a
                        // click here may hide the panel instead of showing it.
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

                    // Serie, Status, Perioada and Scadenta use the shared RecyclerView. Each click
                    // installs a new layout manager and adapter, so the list always matches the
                    // filter just clicked.
                    if (selectedFilter.equals("Serie")) {
                        if (!selectedFilter3) {
                            selectedFilter3 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter3 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(mLayoutManager);

                        ArrayList<Series2> seriesList = new ArrayList<>();

                        // any type other than Proforma or Aviz uses the invoice series
                        invoiceType.equals("OUT");
                        String docType = "Factura";
                        if (invoiceType.equals("Proforma")) docType = "Proforma";
                        if (invoiceType.equals("Aviz")) docType = "Aviz";

                        // This local list hides the field list of filter names. The field is not
                        // changed here.
                        ArrayList<Series2> list = db1.getDocumentSeries(docType);


                        // A "Toate" entry with guid "-" always comes first, ahead of the stored
                        // series, so the user can clear the series choice.
                        Series2 series = new Series2();
                        series.setSeriesName("Toate");
                        series.setGuid("-");
                        seriesList.add(series);
                        // The loop variable hides the field series1. The field is not changed by
                        // this loop.
                        for (Series2 series1 : list)
                            seriesList.add(series1);


                        SeriesList1Adapter seriesListAdapter = new SeriesList1Adapter(seriesList, activity, "invoice");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(seriesListAdapter);
                        lstActiveFilterList.setHasFixedSize(true);

                    }
                    if (selectedFilter.equals("Status")) {
                        if (!selectedFilter2) {
                            selectedFilter2 = true;
                            lstActiveFilterList.setVisibility(View.VISIBLE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.VISIBLE);
                        } else {
                            selectedFilter2 = false;
                            lstActiveFilterList.setVisibility(View.GONE);
                            tbxClientNumber.setVisibility(View.GONE);
                            btnSearch1.setVisibility(View.GONE);
                            tvFilterName.setVisibility(View.GONE);
                        }
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(mLayoutManager);
                        ArrayList<String> list = new ArrayList<String>();


                        // The first entry always clears the status choice. Any invoiceType other
                        // than OUT, Proforma or Aviz gets only this entry.
                        list.add("Toate Statusurile");
                        if ("OUT".equals(invoiceType)) {
                            list.add("Emisa");
                            list.add("Anulata");
                            list.add("Depasita");
                            list.add("Incasata Partial");
                            list.add("Neincasata");
                            list.add("Incasata");
                            list.add("Storno");
                        }

                        if ("Proforma".equals(invoiceType)) {
                            list.add("Emisa");
                            list.add("Facturata");
                            list.add("Depasita");
                            list.add("Anulata");
                        }

                        if ("Aviz".equals(invoiceType)) {
                            // Aviz uses the label "Emis", while the other types use "Emisa". These
                            // exact strings are passed to StatusAdapter.
                            list.add("Emis");
                            list.add("Anulata");

                        }

                        StatusAdapter statusAdapter = new StatusAdapter(list, activity, "invoice", "status");


                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(statusAdapter);
                        lstActiveFilterList.setHasFixedSize(true);

                    }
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
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(mLayoutManager);


                        // "MMM" uses the default locale, so month names in the period texts follow
                        // the device language.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        // Each bound is built as a Date, and only the hour, minute and second are
                        // overwritten, so the day always stays today's.
                        Date azi = new Date();
                        azi.setHours(0);
                        azi.setMinutes(0);
                        azi.setSeconds(0);
                        Date aziFinal = new Date();
                        aziFinal.setHours(23);
                        aziFinal.setMinutes(59);
                        aziFinal.setSeconds(59);

                        //ieri
                        Calendar cal = Calendar.getInstance(); // locale-specific
                        cal.clear();
                        // setTime replaces the cleared fields, so cal starts from today at
                        // midnight before it steps back one day.
                        cal.setTime(azi);
                        cal.add(Calendar.DATE, -1);
                        Date ieriInceput = cal.getTime();
                        ieriInceput.setHours(0);
                        ieriInceput.setMinutes(0);
                        ieriInceput.setSeconds(0);
                        // getTime returns a new Date on each call. Because of that, ieriInceput
                        // and ieriFinal are separate objects and setting one's time does not move
                        // the other.
                        Date ieriFinal = cal.getTime();
                        ieriFinal.setHours(23);
                        ieriFinal.setMinutes(59);
                        ieriFinal.setSeconds(59);

                        //saptamana curenta - de la prima zi a saptamanii pana azi
                        cal = Calendar.getInstance();
                        // The week start depends on the locale (Sunday or Monday). With a Monday
                        // start, on Wednesday the 10th this gives Monday the 8th.
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        Date saptamanaCurentaInceput = cal.getTime();
                        saptamanaCurentaInceput.setHours(0);
                        saptamanaCurentaInceput.setMinutes(0);
                        saptamanaCurentaInceput.setSeconds(0);

                        //saptamana trecuta - 7 zile de la prima zi a saptamanii trecute
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        // The range is one week back from this week's start, through six days
                        // later. With Monday the 8th as this week's start, last week runs from
                        // Monday the 1st to Sunday the 7th.
                        cal.add(Calendar.WEEK_OF_YEAR, -1);
                        Date saptamanaTrecutaInceput = cal.getTime();
                        saptamanaTrecutaInceput.setHours(0);
                        saptamanaTrecutaInceput.setMinutes(0);
                        saptamanaTrecutaInceput.setSeconds(0);

                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        cal.add(Calendar.WEEK_OF_YEAR, -1);
                        cal.add(Calendar.DATE, 6);

                        Date saptamanaTrecutaFinal = cal.getTime();
                        saptamanaTrecutaFinal.setHours(23);
                        saptamanaTrecutaFinal.setMinutes(59);
                        saptamanaTrecutaFinal.setSeconds(59);

                        //luna curenta - de la inceputul lunii
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DATE, 1);
                        Date lunaCurentaInceput = cal.getTime();
                        lunaCurentaInceput.setHours(0);
                        lunaCurentaInceput.setMinutes(0);
                        lunaCurentaInceput.setSeconds(0);

                        //luna trecuta - de la prima pana la ultima zi a lunii
                        cal = Calendar.getInstance();
                        // The day is moved to the 1st before the month is stepped back, so the
                        // result is always the first day of the previous month.
                        cal.set(Calendar.DATE, 1);
                        cal.add(Calendar.MONTH, -1);
                        Date lunaTrecutaInceput = cal.getTime();
                        lunaTrecutaInceput.setHours(0);
                        lunaTrecutaInceput.setMinutes(0);
                        lunaTrecutaInceput.setSeconds(0);

                        cal = Calendar.getInstance();
                        // Stepping back a month first makes getActualMaximum apply to the previous
                        // month. From 31 March this lands in February and then moves to the 28th,
                        // or the 29th in a leap year.
                        cal.add(Calendar.MONTH, -1);
                        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

                        Date lunaTrecutaFinal = cal.getTime();
                        lunaTrecutaFinal.setHours(23);
                        lunaTrecutaFinal.setMinutes(59);
                        lunaTrecutaFinal.setSeconds(59);

                        //anul curent - incepe anul si se termina azi
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_YEAR, 1);
                        Date anulCurentInceput = cal.getTime();
                        anulCurentInceput.setHours(0);
                        anulCurentInceput.setMinutes(0);
                        anulCurentInceput.setSeconds(0);

                        //ultimele 30 zile
                        cal = Calendar.getInstance(); // locale-specific
                        // One month back plus one day, not exactly 30 days. On 15 March this gives
                        // 16 February, which is 28 days inclusive when February has 28 days.
                        cal.add(Calendar.MONTH, -1);
                        cal.add(Calendar.DATE, 1);
                        Date ultimele30ZileInceput = cal.getTime();
                        ultimele30ZileInceput.setHours(0);
                        ultimele30ZileInceput.setMinutes(0);
                        ultimele30ZileInceput.setSeconds(0);

                        //ultimele 12 luni
                        cal = Calendar.getInstance();
                        // The same calendar day one year earlier, set to midnight.
                        cal.add(Calendar.YEAR, -1);
                        Date ultimele12LuniInceput = cal.getTime();
                        ultimele12LuniInceput.setHours(0);
                        ultimele12LuniInceput.setMinutes(0);
                        ultimele12LuniInceput.setSeconds(0);

                        //sfarsitul lunii curente
                        cal = Calendar.getInstance();
                        // The last day of the current month at 23:59:59. It is the end bound for
                        // both Oricand and the current month.
                        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        cal.set(Calendar.HOUR_OF_DAY, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);

                        // This local Date hides the String field oricand for the rest of this
                        // block.
                        Date oricand = cal.getTime();

                        periods2 = new ArrayList<>();

                        // Oricand is always the first entry. Its dates are the current month's,
                        // from its first day to the end of its last day.
                        PeriodInfo periodInfo = new PeriodInfo();
                        periodInfo.setID("Oricand");
                        periodInfo.setText("Oricand");
                        periodInfo.setPeriod("Oricand");
                        periodInfo.setFromDate(lunaCurentaInceput);
                        periodInfo.setToDate(oricand);
                        periods2.add(periodInfo);

                        //azi
                        PeriodInfo periodInfo2 = new PeriodInfo();
                        periodInfo2.setID("aziListaFacturi");
                        periodInfo2.setText("Azi");
                        periodInfo2.setPeriod(dateFormat.format(azi));
                        periodInfo2.setFromDate(azi);
                        periodInfo2.setToDate(aziFinal);
                        periods2.add(periodInfo2);

                        //ieri
                        PeriodInfo periodInfo3 = new PeriodInfo();
                        periodInfo3.setID("ieriListaFacturi");
                        periodInfo3.setText("Ieri");
                        periodInfo3.setPeriod(dateFormat.format(ieriInceput));
                        periodInfo3.setFromDate(ieriInceput);
                        periodInfo3.setToDate(ieriFinal);
                        periods2.add(periodInfo3);

                        //saptamana curenta
                        PeriodInfo periodInfo4 = new PeriodInfo();
                        periodInfo4.setID("saptamanaCurentaListaFacturi");
                        periodInfo4.setText("Saptamana curenta");
                        periodInfo4.setPeriod(dateFormat.format(saptamanaCurentaInceput) + " - " + dateFormat.format(azi));
                        periodInfo4.setFromDate(saptamanaCurentaInceput);
                        periodInfo4.setToDate(aziFinal);
                        periods2.add(periodInfo4);

                        //saptamana trecuta
                        PeriodInfo periodInfo5 = new PeriodInfo();
                        periodInfo5.setID("saptamanaTrecutaListaFacturi");
                        periodInfo5.setText("Saptamana trecuta");
                        periodInfo5.setPeriod(dateFormat.format(saptamanaTrecutaInceput) + " - " + dateFormat.format(saptamanaTrecutaFinal));
                        periodInfo5.setFromDate(saptamanaTrecutaInceput);
                        periodInfo5.setToDate(saptamanaTrecutaFinal);
                        periods2.add(periodInfo5);

                        //luna curenta
                        lunaCurrenta = new PeriodInfo();
                        lunaCurrenta.setID("lunaCurentaListaFacturi");
                        lunaCurrenta.setText("Luna currenta");
                        lunaCurrenta.setPeriod(dateFormat.format(lunaCurentaInceput) + " - " + dateFormat.format(oricand));
                        lunaCurrenta.setFromDate(lunaCurentaInceput);
                        lunaCurrenta.setToDate(oricand);
                        periods2.add(lunaCurrenta);

                        //luna trecuta
                        PeriodInfo periodInfo6 = new PeriodInfo();
                        periodInfo6.setID("lunaTrecutaListaFacturi");
                        periodInfo6.setText("Luna trecuta");
                        periodInfo6.setPeriod(dateFormat.format(lunaTrecutaInceput) + " - " + dateFormat.format(lunaTrecutaFinal));
                        periodInfo6.setFromDate(lunaTrecutaInceput);
                        periodInfo6.setToDate(lunaTrecutaFinal);
                        periods2.add(periodInfo6);

                        //anul current
                        PeriodInfo periodInfo7 = new PeriodInfo();
                        periodInfo7.setID("anulCurentListaFacturi");
                        periodInfo7.setText("Anul current");
                        periodInfo7.setPeriod(dateFormat.format(anulCurentInceput) + " - " + dateFormat.format(azi));
                        periodInfo7.setFromDate(anulCurentInceput);
                        periodInfo7.setToDate(aziFinal);
                        periods2.add(periodInfo7);

                        //ultimele 30 zile
                        PeriodInfo periodInfo8 = new PeriodInfo();
                        periodInfo8.setID("ultimele30ZileListaFacturi");
                        periodInfo8.setText("Ultimele 30 zile");
                        periodInfo8.setPeriod(dateFormat.format(ultimele30ZileInceput) + " - " + dateFormat.format(azi));
                        periodInfo8.setFromDate(ultimele30ZileInceput);
                        periodInfo8.setToDate(aziFinal);
                        periods2.add(periodInfo8);

                        //ultimele 12 luni
                        PeriodInfo periodInfo9 = new PeriodInfo();
                        periodInfo9.setID("ultimele12LuniListaFacturi");
                        periodInfo9.setText("Ultimele 12 luni");
                        periodInfo9.setPeriod(dateFormat.format(ultimele12LuniInceput) + " - " + dateFormat.format(azi));
                        periodInfo9.setFromDate(ultimele12LuniInceput);
                        periodInfo9.setToDate(aziFinal);
                        periods2.add(periodInfo9);

                        dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo periodInfo10 = new PeriodInfo();
                        periodInfo10.setID("altaPerioadaListaFacturi");
                        periodInfo10.setText("Alta perioada");
                        // The text shown comes from the fromDate and toDate fields, while the
                        // range stored below is from the start of the month to the end of today.
                        periodInfo10.setPeriod(dateFormat.format(fromDate) + " - " + dateFormat.format(toDate));

                        periodInfo10.setFromDate(lunaCurentaInceput);
                        periodInfo10.setToDate(aziFinal);

                        periods2.add(periodInfo10);


                        // The "invoice" tag is the only construction difference from the Scadenta
                        // adapter, which gets "invoice1".
                        ActiveFilterAdapter activeFilterAdapter = new ActiveFilterAdapter(periods2, activity, "invoice");
                        lstActiveFilterList.setHasFixedSize(true);
                        lstActiveFilterList.setAdapter(activeFilterAdapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                    // The same period list as Perioada is built here into periods3, with a
                    // due-date entry added in second place.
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
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstActiveFilterList.setLayoutManager(mLayoutManager);


                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        Date azi = new Date();
                        azi.setHours(0);
                        azi.setMinutes(0);
                        azi.setSeconds(0);
                        Date aziFinal = new Date();
                        aziFinal.setHours(23);
                        aziFinal.setMinutes(59);
                        aziFinal.setSeconds(59);

                        //ieri
                        Calendar cal = Calendar.getInstance(); // locale-specific
                        cal.clear();
                        cal.setTime(azi);
                        cal.add(Calendar.DATE, -1);
                        Date ieriInceput = cal.getTime();
                        ieriInceput.setHours(0);
                        ieriInceput.setMinutes(0);
                        ieriInceput.setSeconds(0);
                        Date ieriFinal = cal.getTime();
                        ieriFinal.setHours(23);
                        ieriFinal.setMinutes(59);
                        ieriFinal.setSeconds(59);

                        //saptamana curenta - de la prima zi a saptamanii pana azi
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        Date saptamanaCurentaInceput = cal.getTime();
                        saptamanaCurentaInceput.setHours(0);
                        saptamanaCurentaInceput.setMinutes(0);
                        saptamanaCurentaInceput.setSeconds(0);

                        //saptamana trecuta - 7 zile de la prima zi a saptamanii trecute
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        cal.add(Calendar.WEEK_OF_YEAR, -1);
                        Date saptamanaTrecutaInceput = cal.getTime();
                        saptamanaTrecutaInceput.setHours(0);
                        saptamanaTrecutaInceput.setMinutes(0);
                        saptamanaTrecutaInceput.setSeconds(0);

                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                        cal.add(Calendar.WEEK_OF_YEAR, -1);
                        cal.add(Calendar.DATE, 6);

                        Date saptamanaTrecutaFinal = cal.getTime();
                        saptamanaTrecutaFinal.setHours(23);
                        saptamanaTrecutaFinal.setMinutes(59);
                        saptamanaTrecutaFinal.setSeconds(59);

                        //luna curenta - de la inceputul lunii
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DATE, 1);
                        Date lunaCurentaInceput = cal.getTime();
                        lunaCurentaInceput.setHours(0);
                        lunaCurentaInceput.setMinutes(0);
                        lunaCurentaInceput.setSeconds(0);

                        //luna trecuta - de la prima pana la ultima zi a lunii
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DATE, 1);
                        cal.add(Calendar.MONTH, -1);
                        Date lunaTrecutaInceput = cal.getTime();
                        lunaTrecutaInceput.setHours(0);
                        lunaTrecutaInceput.setMinutes(0);
                        lunaTrecutaInceput.setSeconds(0);

                        cal = Calendar.getInstance();
                        cal.add(Calendar.MONTH, -1);
                        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

                        Date lunaTrecutaFinal = cal.getTime();
                        lunaTrecutaFinal.setHours(23);
                        lunaTrecutaFinal.setMinutes(59);
                        lunaTrecutaFinal.setSeconds(59);

                        //anul curent - incepe anul si se termina azi
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_YEAR, 1);
                        Date anulCurentInceput = cal.getTime();
                        anulCurentInceput.setHours(0);
                        anulCurentInceput.setMinutes(0);
                        anulCurentInceput.setSeconds(0);

                        //ultimele 30 zile
                        cal = Calendar.getInstance(); // locale-specific
                        cal.add(Calendar.MONTH, -1);
                        cal.add(Calendar.DATE, 1);

                        Date ultimele30ZileInceput = cal.getTime();
                        ultimele30ZileInceput.setHours(0);
                        ultimele30ZileInceput.setMinutes(0);
                        ultimele30ZileInceput.setSeconds(0);

                        //ultimele 12 luni
                        cal = Calendar.getInstance();
                        cal.add(Calendar.YEAR, -1);
                        Date ultimele12LuniInceput = cal.getTime();
                        ultimele12LuniInceput.setHours(0);
                        ultimele12LuniInceput.setMinutes(0);
                        ultimele12LuniInceput.setSeconds(0);

                        //sfarsitul lunii curente
                        cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        cal.set(Calendar.HOUR_OF_DAY, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);

                        Date oricand = cal.getTime();

                        //scadenta
                        //in urmatoarele 5 zile
                        cal = Calendar.getInstance(); // locale-specific
                        // Today plus five days at 23:59:59. On the 10th this gives the 15th, and
                        // adding days carries over month ends correctly.
                        cal.add(Calendar.DATE, 5);
                        cal.set(Calendar.HOUR_OF_DAY, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);


                        periods3 = new ArrayList<>();
                        PeriodInfo periodInfo = new PeriodInfo();
                        periodInfo.setID("Oricand");
                        periodInfo.setText("Oricand");
                        periodInfo.setPeriod("Oricand");
                        periodInfo.setFromDate(lunaCurentaInceput);
                        periodInfo.setToDate(oricand);

                        periods3.add(periodInfo);

                        PeriodInfo periodInfo11 = new PeriodInfo();
                        periodInfo11.setID("inUrmatoarele5ZileListaFacturi");
                        periodInfo11.setText("In urmatoarele 5 zile");
                        // Each getTime call gives its own Date, so the displayed end and the
                        // stored end are separate objects with the same time.
                        periodInfo11.setPeriod(dateFormat.format(azi) + " - " + dateFormat.format(cal.getTime()));
                        periodInfo11.setFromDate(azi);
                        periodInfo11.setToDate(cal.getTime());

                        periods3.add(periodInfo11);
                        //azi
                        PeriodInfo periodInfo2 = new PeriodInfo();
                        periodInfo2.setID("aziListaFacturi");
                        periodInfo2.setText("Azi");
                        periodInfo2.setPeriod(dateFormat.format(azi));
                        periodInfo2.setFromDate(azi);
                        periodInfo2.setToDate(aziFinal);
                        periods3.add(periodInfo2);

                        //ieri
                        PeriodInfo periodInfo3 = new PeriodInfo();
                        periodInfo3.setID("ieriListaFacturi");
                        periodInfo3.setText("Ieri");
                        periodInfo3.setPeriod(dateFormat.format(ieriInceput));
                        periodInfo3.setFromDate(ieriInceput);
                        periodInfo3.setToDate(ieriFinal);
                        periods3.add(periodInfo3);

                        //saptamana curenta
                        PeriodInfo periodInfo4 = new PeriodInfo();
                        periodInfo4.setID("saptamanaCurentaListaFacturi");
                        periodInfo4.setText("Saptamana curenta");
                        periodInfo4.setPeriod(dateFormat.format(saptamanaCurentaInceput) + " - " + dateFormat.format(azi));
                        periodInfo4.setFromDate(saptamanaCurentaInceput);
                        periodInfo4.setToDate(aziFinal);
                        periods3.add(periodInfo4);

                        //saptamana trecuta
                        PeriodInfo periodInfo5 = new PeriodInfo();
                        periodInfo5.setID("saptamanaTrecutaListaFacturi");
                        periodInfo5.setText("Saptamana trecuta");
                        periodInfo5.setPeriod(dateFormat.format(saptamanaTrecutaInceput) + " - " + dateFormat.format(saptamanaTrecutaFinal));
                        periodInfo5.setFromDate(saptamanaTrecutaInceput);
                        periodInfo5.setToDate(saptamanaTrecutaFinal);
                        periods3.add(periodInfo5);

                        //luna curenta
                        lunaCurrenta = new PeriodInfo();
                        lunaCurrenta.setID("lunaCurentaListaFacturi");
                        lunaCurrenta.setText("Luna currenta");
                        lunaCurrenta.setPeriod(dateFormat.format(lunaCurentaInceput) + " - " + dateFormat.format(oricand));
                        lunaCurrenta.setFromDate(lunaCurentaInceput);
                        lunaCurrenta.setToDate(oricand);
                        periods3.add(lunaCurrenta);

                        //luna trecuta
                        PeriodInfo periodInfo6 = new PeriodInfo();
                        periodInfo6.setID("lunaTrecutaListaFacturi");
                        periodInfo6.setText("Luna trecuta");
                        periodInfo6.setPeriod(dateFormat.format(lunaTrecutaInceput) + " - " + dateFormat.format(lunaTrecutaFinal));
                        periodInfo6.setFromDate(lunaTrecutaInceput);
                        periodInfo6.setToDate(lunaTrecutaFinal);
                        periods3.add(periodInfo6);

                        //anul current
                        PeriodInfo periodInfo7 = new PeriodInfo();
                        periodInfo7.setID("anulCurentListaFacturi");
                        periodInfo7.setText("Anul current");
                        periodInfo7.setPeriod(dateFormat.format(anulCurentInceput) + " - " + dateFormat.format(azi));
                        periodInfo7.setFromDate(anulCurentInceput);
                        periodInfo7.setToDate(aziFinal);
                        periods3.add(periodInfo7);

                        //ultimele 30 zile
                        PeriodInfo periodInfo8 = new PeriodInfo();
                        periodInfo8.setID("ultimele30ZileListaFacturi");
                        periodInfo8.setText("Ultimele 30 zile");
                        periodInfo8.setPeriod(dateFormat.format(ultimele30ZileInceput) + " - " + dateFormat.format(azi));
                        periodInfo8.setFromDate(ultimele30ZileInceput);
                        periodInfo8.setToDate(aziFinal);
                        periods3.add(periodInfo8);

                        //ultimele 12 luni
                        PeriodInfo periodInfo9 = new PeriodInfo();
                        periodInfo9.setID("ultimele12LuniListaFacturi");
                        periodInfo9.setText("Ultimele 12 luni");
                        periodInfo9.setPeriod(dateFormat.format(ultimele12LuniInceput) + " - " + dateFormat.format(azi));
                        periodInfo9.setFromDate(ultimele12LuniInceput);
                        periodInfo9.setToDate(aziFinal);
                        periods3.add(periodInfo9);

                        dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        PeriodInfo periodInfo10 = new PeriodInfo();
                        periodInfo10.setID("altaPerioadaListaFacturi");
                        periodInfo10.setText("Alta perioada");
                        // Unlike Perioada, the custom range uses fromDate2 and toDate2 for both
                        // the text and the stored bounds.
                        periodInfo10.setPeriod(dateFormat.format(fromDate2) + " - " + dateFormat.format(toDate2));

                        periodInfo10.setFromDate(fromDate2);
                        periodInfo10.setToDate(toDate2);
                        periods3.add(periodInfo10);



                        // The "invoice1" tag is what sets this adapter apart from the Perioada
                        // one.
                        ActiveFilterAdapter activeFilterAdapter = new ActiveFilterAdapter(periods3, activity, "invoice1");

                        lstActiveFilterList.setAdapter(activeFilterAdapter);
                        lstActiveFilterList.setHasFixedSize(true);
                    }
                }
            });


        }
    }

}
