package Modules.Invoices;
import Adapters.CustomPagerAdapter;
import Adapters.InvoicesAdapter;
import Adapters.PeriodArrayAdapter;
import DataEntities.Invoice;
import DataEntities.ModelObject;
import DataEntities.PeriodInfo;

import Repository.RealmDatabaseHandler;
import PrivaRa.Invoice2;
import PrivaRa.Series2;

import Utils.Utils_2;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.astuetz.PagerSlidingTabStrip;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Invoice list screen state. It holds two independent period filters: the first uses
 * fromDate/toDate, periods2 and selectedPeriodInfo3/1, and the second uses fromDate2/toDate2,
 * periods3 and selectedPeriodInfo4/2. It also holds the status, series and tab pager built by
 * refreshInvoices1.
 */
public class Invoices {
    ArrayList<Invoice> invoicesList1;
    ArrayList<Invoice2> invoicesList11;
    ArrayList<Invoice> invoiceList44;
    ArrayList<ModelObject> list1;
    public ListView lstInvoices, lstInvoices1;
    TextView tvFromDate, tvToDate;
    Date fromDate2, toDate2;
    View viewinvoiceslist1;
    ViewPager viewPager;
    String status, cbxDocSeries1, cbxStatus1;
    View invoicesList_view;
    Dialog dialog3;
    String datePicker, oricand2;
    Date fromDate, toDate;
    SwipeRefreshLayout refreshView;
    TextView empty_view;
    ArrayList<PeriodInfo> periods3;
    public PeriodInfo selectedPeriodInfo3, selectedPeriodInfo4;
    PeriodInfo selectedPeriodInfo1, selectedPeriodInfo2;
    PeriodArrayAdapter dataAdapter3;
    String oricand;
    ArrayList<PeriodInfo> periods2;
    public Series2 selectedSeries1;
    CustomPagerAdapter adapter;
    Utils_2 utils;
    public String selectedStatus;
    RecyclerView lstActiveFilterList;
    TextView tvFilterName;
    RealmDatabaseHandler db1;
    public String invoiceType;
    BaseActivity1 activity;


    public void SelectedSeries() {
        // The filter views are hidden first. LoadFiltreActive runs afterwards, so any visibility
        // it sets takes effect.
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        cbxDocSeries1 = selectedSeries1.getSeriesName();
        LoadFiltreActive();
        refreshInvoices();
    }


    public void SelectedStatus() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        cbxStatus1 = selectedStatus;
        LoadFiltreActive();
        refreshInvoices();
    }



    public void SelectedPeriod() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        // The custom period is matched by its display text. Any other entry applies immediately
        // without a dialog.
        if (selectedPeriodInfo3.getText().equals("Alta perioada")) {
            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");
            dialog3.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
            TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            tvFromDate.setText(sdf.format(fromDate));
            tvToDate.setText(sdf.format(toDate));


            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // One listener serves both date fields. The onClick handlers write datePicker
                    // just before showing the picker, and that value decides which bound is
                    // updated here.
                    if (datePicker.equals("fromDate")) {
                        GregorianCalendar fromTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        // The start bound is 00:00:00 of the picked day and the end bound below is
                        // 23:59:59. For example, picking 05/03 for both gives 05/03 00:00:00 to
                        // 05/03 23:59:59, so a one-day range covers the whole day.
                        fromTime.set(Calendar.HOUR, 0);
                        fromTime.set(Calendar.MINUTE, 0);
                        fromTime.set(Calendar.SECOND, 0);
                        fromDate = fromTime.getTime();
                        tvFromDate.setText(sdf.format(fromDate));
                    }
                    if (datePicker.equals("toDate")) {
                        GregorianCalendar toTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        toTime.set(Calendar.HOUR, 23);
                        toTime.set(Calendar.MINUTE, 59);
                        toTime.set(Calendar.SECOND, 59);
                        toDate = toTime.getTime();
                        tvToDate.setText(sdf.format(toDate));
                    }
                }
            };

            tvFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker = "fromDate";
                    Calendar mcurrentDate = Calendar.getInstance();
                    // The picker opens on the day currently held in fromDate. fromDate must be
                    // non-null here.
                    mcurrentDate.setTime(fromDate);
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            });
            tvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker = "toDate";
                    Calendar mcurrentDate = Calendar.getInstance();
                    mcurrentDate.setTime(toDate);
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                    PeriodInfo period = new PeriodInfo();
                    // The rebuilt entry keeps the text "Alta perioada", so picking it again
                    // reopens this dialog.
                    period.setID("altaPerioadaListaFacturi");
                    period.setText("Alta perioada");
                    period.setPeriod(sdf.format(fromDate) + " - " + sdf.format(toDate));
                    period.setFromDate(fromDate);
                    period.setToDate(toDate);
                    // Index 10 of periods2 is the custom-period slot. It is replaced rather than
                    // appended, so repeated custom picks never grow the list. periods2 must
                    // already hold at least 11 entries, or set throws IndexOutOfBoundsException.
                    periods2.set(10, period);

                    // Both selection fields point to the new custom period before the filters are
                    // redrawn and the list reloaded.
                    selectedPeriodInfo3 = period;
                    selectedPeriodInfo1 = period;
                    LoadFiltreActive();
                    refreshInvoices();
                }
            });

            dialog3.show();
        } else {
            oricand = selectedPeriodInfo3.getID();
            selectedPeriodInfo1 = selectedPeriodInfo3;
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
    public void SelectedPeriod1() {
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        if (selectedPeriodInfo4.getText().equals("Alta perioada")) {
            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);
            dialog3.setTitle("Filtru");
            dialog3.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);
            TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            tvFromDate.setText(sdf.format(fromDate));
            tvToDate.setText(sdf.format(toDate));


            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    if (datePicker.equals("fromDate")) {
                        GregorianCalendar fromTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        fromTime.set(Calendar.HOUR, 0);
                        fromTime.set(Calendar.MINUTE, 0);
                        fromTime.set(Calendar.SECOND, 0);
                        fromDate2 = fromTime.getTime();
                        tvFromDate.setText(sdf.format(fromDate2));
                    }
                    if (datePicker.equals("toDate")) {
                        GregorianCalendar toTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        toTime.set(Calendar.HOUR, 23);
                        toTime.set(Calendar.MINUTE, 59);
                        toTime.set(Calendar.SECOND, 59);
                        toDate2 = toTime.getTime();
                        tvToDate.setText(sdf.format(toDate2));
                    }
                }
            };

            tvFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker = "fromDate";
                    Calendar mcurrentDate = Calendar.getInstance();
                    mcurrentDate.setTime(fromDate2);
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            });
            tvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker = "toDate";
                    Calendar mcurrentDate = Calendar.getInstance();
                    mcurrentDate.setTime(toDate2);
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog3.dismiss();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                    PeriodInfo period = new PeriodInfo();
                    period.setID("altaPerioadaListaFacturi");
                    period.setText("Alta perioada");
                    period.setPeriod(sdf.format(fromDate2) + " - " + sdf.format(toDate2));
                    period.setFromDate(fromDate2);
                    period.setToDate(toDate2);
                    // The second filter keeps its custom-period slot at index 11 of periods3, so
                    // periods3 needs at least 12 entries. This differs from the index 10 used in
                    // SelectedPeriod.
                    periods3.set(11, period);
                    // dataAdapter3 may not exist yet. Otherwise it is notified so the replaced
                    // slot shows the new range.
                    if (dataAdapter3 != null) {
                        dataAdapter3.notifyDataSetChanged();
                    }
                    selectedPeriodInfo4 = period;
                    selectedPeriodInfo2 = period;
                    LoadFiltreActive();
                    refreshInvoices();
                }
            });

            dialog3.show();
        } else {
            oricand2 = selectedPeriodInfo4.getID();
            selectedPeriodInfo2 = selectedPeriodInfo4;
            if (selectedPeriodInfo2.getID().equals("Oricand")) {
                fromDate2 = new Date();
                toDate2 = new Date();
            } else {
                fromDate2 = selectedPeriodInfo2.getFromDate();
                toDate2 = selectedPeriodInfo2.getToDate();
            }
            LoadFiltreActive();
            refreshInvoices();
        }

    }

    public void refreshInvoices1() {
        list1 = new ArrayList<>();
        ArrayList<String> statusList = new ArrayList<>();
        // The status tabs depend on invoiceType. Any value other than "OUT", "Proforma" or "Aviz"
        // leaves statusList empty, and the pager is then set up with no pages.
        if (invoiceType.equals("OUT")){
            statusList.add("Toate");
            statusList.add("Emise");
            statusList.add("Anulate");
            statusList.add("Depasite");
            statusList.add("Incasate Partial");
            statusList.add("Neincasate");
            statusList.add("Incasate");
            statusList.add("Storno");
        }else  if (invoiceType.equals("Proforma")){
            statusList.add("Toate");
            statusList.add("Emise");
            statusList.add("Facturate");
            statusList.add("Depasite");
            statusList.add("Anulate");
        }else  if (invoiceType.equals("Aviz")){
            statusList.add("Toate");
            statusList.add("Emise");
            statusList.add("Anulate");
        }
        // One pager page is inflated per status. Each page's ModelObject is added to list1 in
        // order, and the pager adapter is built only after the loop.
        for (String statusName : statusList) {
            viewinvoiceslist1 = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist1, null, false);
            viewinvoiceslist1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            ModelObject model = new ModelObject(viewinvoiceslist1, statusName);
            model.setPageTitle(statusName);
            // The "Toate" page binds to lstInvoices. Every other page reuses lstInvoices1, so
            // after the loop lstInvoices1 refers to the last status page's list.
            if (statusName.equals("Toate")) {
                lstInvoices = (ListView) viewinvoiceslist1.findViewById(R.id.lstInvoices);
            } else {
                lstInvoices1 = (ListView) viewinvoiceslist1.findViewById(R.id.lstInvoices);
            }
            // empty_view and refreshView are fields that get overwritten on each pass. After the
            // loop they refer to the last page's views.
            empty_view = (TextView) viewinvoiceslist1.findViewById(R.id.empty_view);
            refreshView = (SwipeRefreshLayout) viewinvoiceslist1.findViewById(R.id.refreshView);
            TextView tvValoare = (TextView) viewinvoiceslist1.findViewById(R.id.tvValoare);
            TextView tvTva = (TextView) viewinvoiceslist1.findViewById(R.id.tvTva);
            TextView tvTotal = (TextView) viewinvoiceslist1.findViewById(R.id.tvTotal);

            list1.add(model);
            status = statusName;
            if (statusName.equals("Toate")) {
                // This assigns the same list object, not a copy, so invoiceList44 and
                // invoicesList1 share contents.
                invoiceList44 = invoicesList1;
            }
            // Each page filters the full invoicesList1 by its own status name, so the tabs do not
            // depend on one another.
            invoicesList11 = db1.GetInvoicesListByStatus3(invoicesList1, status, invoiceType);
            if (statusName.equals("Toate")) {
                InvoicesAdapter invoicesAdapter = new InvoicesAdapter(invoicesList11, activity);
                lstInvoices.setAdapter(invoicesAdapter);
            } else {
                InvoicesAdapter invoicesAdapter = new InvoicesAdapter(invoicesList11, activity);
                lstInvoices1.setAdapter(invoicesAdapter);
            }
            // The totals are summed as float and converted with String.valueOf before formatting,
            // so they carry float precision.
            float valoare = 0, tva = 0, total = 0;
            for (Invoice2 invoice : invoicesList11) {
                // Rows whose sumRow flag is true or null are left out of the three totals. Only
                // rows where the flag is false are summed.
                if (invoice.getSumRow() != null) {
                    if (!invoice.getSumRow()) {
                        valoare += invoice.getValue();
                        tva += invoice.getTva();
                        total += invoice.getTotalValue();
                    }
                }
            }
            tvValoare.setText("Total fara TVA: " + utils.formatNumber(String.valueOf(valoare)) + " Lei");
            tvTva.setText("Total TVA: " + utils.formatNumber(String.valueOf(tva)) + " Lei");
            tvTotal.setText("Total cu TVA: " + utils.formatNumber(String.valueOf(total)) + " Lei");

            if (statusName.equals("Toate")) {
                final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                lstInvoices.setLayoutAnimation(controller);
            } else {
                final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                lstInvoices1.setLayoutAnimation(controller);
            }


            refreshView.setColorScheme(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // The refresh indicator is cleared right after refreshInvoices returns.
            refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshInvoices();
                    refreshView.setRefreshing(false);
                }
            });

            // An empty page hides the SwipeRefreshLayout too, so pull-to-refresh is not available
            // on that page. Only the empty view shows.
            if (invoicesList11.isEmpty()) {
                if (statusName.equals("Toate")) {
                    lstInvoices.setVisibility(View.GONE);
                } else {
                    lstInvoices1.setVisibility(View.GONE);
                }
                refreshView.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            } else {
                if (statusName.equals("Toate")) {
                    lstInvoices.setVisibility(View.VISIBLE);
                } else {
                    lstInvoices1.setVisibility(View.VISIBLE);
                }
                refreshView.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
            }
        }

        adapter = new CustomPagerAdapter(activity, list1);
        viewPager.setAdapter(adapter);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
        tabStrip.setViewPager(viewPager);
        // Whenever a page exists, the pager opens on the first page, which is "Toate" for every
        // known invoice type.
        viewPager.setCurrentItem(0);
    }
}
