package Modules.Receipts;
import Adapters.CustomPagerAdapter;
import Adapters.ReceiptAdapter;
import DataEntities.ModelObject;
import DataEntities.Receipt;

import Repository.RealmDatabaseHandler;
import PrivaRa.Receipt2;

import Utils.Utils_2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.astuetz.PagerSlidingTabStrip;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class Receipts {
    public String receiptGuid;
    public Receipt selectedInvoice;
    public ListView lstInvoices;
    public Receipt2 selectedInvoice1;
    String receiptformat;
    String oricand;
    ArrayList<ModelObject> list1;
    String status;
    ArrayList<Receipt> invoicesList1, invoiceList44;
    ArrayList<Receipt2> invoicesList11;
    View invoicesList_view;
    TextView empty_view, emptyView;
    ViewPager viewPager;
    View viewinvoiceslist1;
    RealmDatabaseHandler db1;
    CustomPagerAdapter adapter;
    Utils_2 utils;
    String cbxDocSeries1,cbxDocument1,cbxStatus1,tbxNumber1,tbxClientSupplierName1;
    Date fromDate, toDate;
    SwipeRefreshLayout refreshView;

    BaseActivity1 activity;

    public void refreshInvoices1() {
        list1 = new ArrayList<ModelObject>();
        ArrayList<String> itemsList = new ArrayList<String>();
        itemsList.add("Toate");
        itemsList.add("Emise");
        itemsList.add("Anulate");

        // One tab per status
        for (String item : itemsList) {
            // The view is inflated with no parent, so it gets no layout params of its own. The
            // next line makes each page fill the pager.
            viewinvoiceslist1 = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist1, null, false);
            viewinvoiceslist1.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            ModelObject modelObject = new ModelObject(viewinvoiceslist1, item);
            modelObject.setPageTitle(item);

            lstInvoices = (ListView) viewinvoiceslist1.findViewById(R.id.lstInvoices);

            emptyView = (TextView) viewinvoiceslist1.findViewById(R.id.empty_view);
            refreshView = (SwipeRefreshLayout) viewinvoiceslist1.findViewById(R.id.refreshView);
            TextView tvValoare = (TextView) viewinvoiceslist1.findViewById(R.id.tvValoare);
            TextView tvTva = (TextView) viewinvoiceslist1.findViewById(R.id.tvTva);
            TextView tvTotal = (TextView) viewinvoiceslist1.findViewById(R.id.tvTotal);

            list1.add(modelObject);

            status = item;

            // Only the "Toate" tab records the full list in invoiceList44.
            if (status.equals("Toate"))
                invoiceList44 = invoicesList1;

            // Each tab filters the list that refreshInvoices has already filtered and sorted.
            // invoicesList1 and db1 must be set before this method runs.
            invoicesList11 = db1.GetReceiptsListByStatus(invoicesList1, status);
            ReceiptAdapter receiptsAdapter = new ReceiptAdapter(invoicesList11, activity);
            lstInvoices.setAdapter(receiptsAdapter);

            // Sum of the values of all rows that are not sum rows
            float totalSum = 0;
            for (Receipt2 invoice : invoicesList11) {
                // Rows with a null sum flag are skipped too, so only rows flagged false add up.
                // For example, values 10 and 20 plus a sum row of 30 give a total of 30, not 60.
                if (invoice.getSumRow() != null)
                    if (!invoice.getSumRow())
                        totalSum += invoice.getValue();
            }
            tvValoare.setText("Total: " + utils.formatNumber(String.valueOf(totalSum)) + " Lei");
            tvTva.setVisibility(View.GONE);
            tvTotal.setVisibility(View.GONE);

            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
            lstInvoices.setLayoutAnimation(controller);

            refreshView.setColorScheme(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshInvoices();
                    refreshView.setRefreshing(false);

                }
            });
            // With no rows, both the list and the swipe view are hidden and only the empty text
            // shows.
            if (invoicesList11.isEmpty()) {
                lstInvoices.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                lstInvoices.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        adapter = new CustomPagerAdapter(activity, list1);
        viewPager.setAdapter(adapter);

        PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
        indicator.setViewPager(viewPager);

        // The pager always opens on the first tab, "Toate".
        viewPager.setCurrentItem(0);

    }

    public void refreshInvoices() {
        db1 = new RealmDatabaseHandler(activity);
        invoicesList1 = db1.GetReceiptList();
        // Newest first
        Collections.sort(invoicesList1 = db1.GetReceiptsListWithFilters(invoicesList1,fromDate,toDate,cbxStatus1,cbxDocument1,cbxDocSeries1,tbxClientSupplierName1,tbxNumber1,oricand), new Comparator<Receipt>() {
            @Override
            public int compare(Receipt lhs, Receipt rhs) {
                return rhs.getDate().compareTo(lhs.getDate());
            }
        });
        refreshInvoices1();
    }

    public void VizFactura() {
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();

        // A selected Receipt2 takes priority and is reloaded by guid. Otherwise any previously set
        // selectedInvoice is used.
        if (selectedInvoice1 != null)
            selectedInvoice = db1.GetReceiptByGuid(selectedInvoice1.getGuid());

        if (selectedInvoice != null) {

            receiptGuid = selectedInvoice.getGuid();

            if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                SharedPreferences editor = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                // The format falls back to "Default" when no preference is stored. It is read
                // before generating.
                receiptformat = editor.getString("ReceiptFormat", "Default");

                try {
                    activity.loadingDialog.show();
                    GenerateInvoice();

                    // Show the document after a delay of 3 seconds
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      VizFactura1();

                                                  }
                                              },
                            3000);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (!selectedInvoice.getTipDocument().equals("Chitanta"))
                VizFactura1();
        }

    }
}
