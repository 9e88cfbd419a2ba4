package Modules.Invoices;

import Adapters.ActionsAdapter;
import Adapters.CustomPagerAdapter;
import Adapters.ReceiptAdapter;

import DataEntities.Action;
import DataEntities.Invoice;
import DataEntities.ModelObject;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;

import Repository.RealmDatabaseHandler;
import PrivaRa.Receipt2;

import Utils.Utils_2;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Invoices {
    //region "Variables"

    BaseActivity1 activity;
    RealmDatabaseHandler db1;
    ArrayList<ModelObject> list1;
    ArrayList<String> list;
    public Invoice selectedInvoice;
    Utils_2 utils;
    RecyclerView lstActions;
    TextView empty_view4,tvStatus,empty_view;
    ImageView tvStatus2Img;
    public String invoiceType;
    String currentView;
    View invoiceDetail_view;
    TextView tvTitle,tvTotalValoare,tvDeIncasat,tvIncasat;
    ArrayList<Receipt> receiptsList;
    public boolean retainInvoiceDetailView;
    TableLayout tbTable;
    public Toolbar toolbar;
    EditText tbxObservatii11,tbxObservatii;
    Button btnSave;
    String status2;
    CustomPagerAdapter adapter;

    //endregion



    public String GetInvoiceStatus1(ArrayList<Receipt2> incasari){
        // Builds the remaining-payment text for selectedInvoice from the given receipts. Returns
        // "" when selectedInvoice is null, when no branch matches (for example paid at or above
        // the total, or a zero total), or when anything throws, such as a null payment term. In
        // that case the exception is only printed. Unlike the no-argument overload, it sums whole
        // receipt values and has no fully-paid branch.
        String status="";

        ArrayList<Receipt2> cwdIncasari=null;
        try {


            if(selectedInvoice!=null){
                Invoice cwd=selectedInvoice;

                    cwdIncasari=incasari;
                    float cwdIncasatReceipt=0;
                    // Cancelled ("Anulata") receipts never count toward the paid amount.
                    for (Receipt2 item:cwdIncasari) {
                        if(!item.getStatus().equals("Anulata")) {
                            cwdIncasatReceipt += item.getValue();
                        }
                    }

                long diff = 0;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    if(cwd.getStatus().equals("Anulata")) {xx:
                    if(cwd.getInvoiceType().equals("OUT")) {

                    }

                    }

                    // At most one branch below matches. Overdue needs the term in the past, while
                    // the other two need it in the future and split on whether anything was paid.
                    // Both date checks are strict, so a term equal to the current millisecond
                    // matches none.
                    Date currentDate = new Date();
                    // Payment term already passed
                    if(cwd.getTotalValue()>cwdIncasatReceipt && currentDate.after(cwd.getTermenPlata()) && cwd.getTotalValue()>0) {

                        String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));

                        diff = currentDate.getTime() - cwd.getTermenPlata().getTime();
                        // DAYS.convert truncates toward zero. For example, 36 hours (129,600,000
                        // ms) reads as 1 day, and anything under 24 hours reads as 0.
                        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                        status ="Ramas de plata "+ramasPlata+" Lei de " + days + " zile"  +" (" + dateFormat.format(cwd.getTermenPlata())+ ")";
                    }
                    // Partially paid, payment term not reached yet
                    if(cwd.getTotalValue()>cwdIncasatReceipt && cwdIncasatReceipt>0 && cwd.getTermenPlata().after(currentDate) && cwd.getTotalValue()>0){
                    String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));

                    diff = cwd.getTermenPlata().getTime() - currentDate.getTime();

                        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                        status = "Ramas de plata "+ramasPlata+" Lei in " +days+ " zile"+" (" + dateFormat.format(cwd.getTermenPlata()) + ")" ;
                    }

                    // Nothing paid, payment term not reached yet
                    if(cwdIncasatReceipt==0 && cwd.getTermenPlata().after(currentDate) && cwd.getTotalValue()>0){
                        String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));

                        diff = cwd.getTermenPlata().getTime() - currentDate.getTime();

                        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                        status = "Ramas de plata "+ramasPlata+" Lei in " +days+ " zile"+" (" + dateFormat.format(cwd.getTermenPlata()) + ")" ;


                    }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Shows the detail view for selectedInvoice inside activity.mainView. The first call, with
     * retainInvoiceDetailView false, inflates the layout and builds the tabs, actions and
     * receipts, then sets the flag. Later calls reuse that view and only refresh the title, status
     * and observations. Callers must set selectedInvoice and invoiceType first.
     */
    public void LoadInvoiceDetailView() {

        db1 = new RealmDatabaseHandler(activity);
        // Cleared before beginDelayedTransition, so only the added view slides in and the removal
        // is not animated.
        activity.mainView.removeAllViews();

        // Slide the detail view in from the end edge
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        if (!retainInvoiceDetailView) {
            // Inflated without a parent, so the root's XML layout params are dropped; they are set
            // explicitly below.
            invoiceDetail_view = activity.getLayoutInflater().inflate(R.layout.viewinvoicedetail, null);
        }

        LinearLayout.LayoutParams infoWrapper2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        invoiceDetail_view.setLayoutParams(infoWrapper2);

        // Add the view
        activity.mainView.addView(invoiceDetail_view);

        if (!retainInvoiceDetailView) {
            TabHost host = (TabHost)invoiceDetail_view.findViewById(R.id.tabHost);
            host.setup();

            //Tab 1
            TabHost.TabSpec spec = host.newTabSpec("Actiuni");
            spec.setContent(R.id.tab1);
            spec.setIndicator("Document");
            host.addTab(spec);
            // Only OUT documents get the receipts tab.
            if (invoiceType.equals("OUT")) {
                //Tab 2
                spec = host.newTabSpec("Incasari");
                spec.setContent(R.id.tab2);
                spec.setIndicator("Incasari");
                host.addTab(spec);
            }

            //Tab 3
            spec = host.newTabSpec("Mentiuni");
            spec.setContent(R.id.tab3);
            spec.setIndicator("Observatii");
            host.addTab(spec);
        }



        // These lookups run on every call, including with a retained view, so the references
        // always point at the view now shown.
        tvTitle=invoiceDetail_view.findViewById(R.id.tvTitle);
        ImageView imgViewThumbnail = invoiceDetail_view.findViewById(R.id.imgBack);
        toolbar=invoiceDetail_view.findViewById(R.id.toolbar);

        TextView tvObservatii=invoiceDetail_view.findViewById(R.id.tvObservatii);
        ListView lstReceipts=(ListView)invoiceDetail_view.findViewById(R.id.lstReceipts);
        lstActions=(RecyclerView) invoiceDetail_view.findViewById(R.id.lstActions);
        TextView tvObs=(TextView) invoiceDetail_view.findViewById(R.id.tvObs);
        TextView tvStatus=(TextView) invoiceDetail_view.findViewById(R.id.tvStatus);
        TextView tvStatus1=(TextView) invoiceDetail_view.findViewById(R.id.tvStatus1);
        TextView tvStatus2=(TextView) invoiceDetail_view.findViewById(R.id.tvStatus2);
        tbxObservatii11=(EditText) invoiceDetail_view.findViewById(R.id.tbxObservatii);
        Button btnSave=(Button) invoiceDetail_view.findViewById(R.id.btnSave);
        tbTable=(TableLayout) invoiceDetail_view.findViewById(R.id.tbTable);
        tvTotalValoare=(TextView) invoiceDetail_view.findViewById(R.id.tvTotalValoare);
        tvIncasat=(TextView) invoiceDetail_view.findViewById(R.id.tvIncasat);
        tvDeIncasat=(TextView) invoiceDetail_view.findViewById(R.id.tvDeIncasat);
        empty_view4=(TextView)  invoiceDetail_view. findViewById(R.id.empty_view);
        tvStatus2Img=(ImageView)  invoiceDetail_view. findViewById(R.id.tvStatus2Img);

        //SET THEME
        SharedPreferences pref = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
        String theme = pref.getString("Theme", "Default");
        // Only these two theme values recolor the toolbar. Any other value keeps the layout's
        // colors.
        if (theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));

        }
        if (theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        currentView="DetaliiFactura";
        activity.registruDeCasa.vizRegDeCasaReceipt=false;

        // Button listener
        imgViewThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VizFactura();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reads selectedInvoice at click time, so on a retained view it saves against
               // whichever invoice is selected then.
               db1.SaveObservatiiInvoice(selectedInvoice.getGuid(),tbxObservatii11.getText().toString());
                Toast.makeText(activity,"Observatiile au fost salvate cu success!", Toast.LENGTH_LONG).show();
            }
        });

        // With no series the title is generic. With a series, types other than Aviz, Proforma and
        // OUT keep the previous title and leave tbTable visibility as is.
        if(selectedInvoice.getSeries() == null) {
            tvTitle.setText("Document " + selectedInvoice.getInvoiceNumber() + " - detalii");
        } else {
            if(invoiceType.equals("Aviz")){
                tvTitle.setText("Aviz " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " - detalii");
                tbTable.setVisibility(View.GONE);
            }
            if(invoiceType.equals("Proforma")){
                tvTitle.setText("Proforma " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " - detalii");
                tbTable.setVisibility(View.GONE);
            }
            if(invoiceType.equals("OUT")){
                tvTitle.setText("Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " - detalii");
                tbTable.setVisibility(View.VISIBLE);


            }
        }

        //SET STATUS 1
        status2="";
        String status1=db1.ChangeInvoiceStatus(selectedInvoice);
        tvStatus.setText(status1);
        // Statuses not listed keep the previous background, which on a retained view is the last
        // invoice's color.
        if(status1.equals("Emisa")){
            tvStatus.setBackgroundColor((Color.parseColor("#0099cc")));
        }
        if(status1.equals("Anulata")){
            tvStatus.setBackgroundColor((Color.parseColor("#D3D3D3")));
        }
        if(status1.equals("Storno")){
            tvStatus.setBackgroundColor((Color.parseColor("#CD2323")));
        }
        if(status1.equals("Depasita")){
            tvStatus.setBackgroundColor((Color.parseColor("#E67300")));
        }
        if(status1.equals("Incasata Partial")){
            tvStatus.setBackgroundColor((Color.parseColor("#FFB366")));
        }
        if(status1.equals("Neincasata")){
            tvStatus.setBackgroundColor((Color.parseColor("#FF8080")));
        }
        if(status1.equals("Incasata")){
            tvStatus.setBackgroundColor((Color.parseColor("#00FF00")));
        }

        //SET OBS
        tvObs.setText(selectedInvoice.getMentiuni());
        tbxObservatii11.setText(selectedInvoice.getMentiuni());

        if (!retainInvoiceDetailView) {

            //SET STATUS 2
            status2="";
            //SET ACTIONS

           ArrayList<Action> actionsList = db1.GetActionsList("Invoice", selectedInvoice.getGuid());
            ActionsAdapter actionsAdapter = new ActionsAdapter(actionsList,activity);
            lstActions.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            lstActions.setLayoutManager(mLayoutManager);
            // Runs only for a freshly inflated RecyclerView, so repeated calls don't stack
            // dividers.
            lstActions.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.HORIZONTAL));
            lstActions.setItemAnimator(new DefaultItemAnimator());


            lstActions.setAdapter(actionsAdapter);
            if(actionsList!=null){
                if(actionsList.isEmpty()){
                    lstActions.setVisibility(View.GONE);
                    empty_view4.setVisibility(View.VISIBLE);
                } else {
                    lstActions.setVisibility(View.VISIBLE);
                    empty_view4.setVisibility(View.GONE);
                }
            } else{
                lstActions.setVisibility(View.GONE);
                empty_view4.setVisibility(View.VISIBLE);
            }

            // The last action whose text contains "pe Email" wins, so status2 shows the latest
            // send in list order.
            for(Action item:actionsList){
                if(item.getAction().contains("pe Email")){
                    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM");

                    status2="Trimisa pe email in " + dateFormat.format(item.getActionDate());
                }

            }

            if(status2.isEmpty()){
                tvStatus2.setVisibility(View.GONE);
                tvStatus2Img.setVisibility(View.GONE);
            } else {
                tvStatus2.setVisibility(View.VISIBLE);
                tvStatus2Img.setVisibility(View.VISIBLE);
                tvStatus2.setText(status2);
            }


            //SET RECEIPTS
            ArrayList<ReceiptInvoice> currentInvoiceReceiptInvoiceList;

            try {


                receiptsList = new ArrayList<Receipt>();

                // Set before the receipts load, so if anything below throws, later calls still
                // reuse this view and skip this whole block.
                retainInvoiceDetailView = true;

                ArrayList<Receipt2> receipts= db1.GetInvoiceReceiptList(selectedInvoice.getGuid());
                ReceiptAdapter receiptsAdapter = new ReceiptAdapter(receipts, activity);

                lstReceipts.setAdapter(receiptsAdapter);


                // Sums the amounts each receipt link allocates to this invoice, skipping links
                // whose receipt is missing or cancelled. Example: total 1000 with links of 400 and
                // 250, where the 250 receipt is "Anulata", gives incasat 400 and deIncasat 600.
                // Overpayment makes deIncasat negative.
                float incasat = 0;
                currentInvoiceReceiptInvoiceList = db1.GetInvoiceReceiptsList(selectedInvoice.getGuid());
                for (ReceiptInvoice receiptInvoiceRow2 : currentInvoiceReceiptInvoiceList) {
                    Receipt cwdReceipt=db1.GetReceiptByGuid(receiptInvoiceRow2.getReceiptGuid());

                    if(cwdReceipt!=null){
                        if(!cwdReceipt.getStatus().equals("Anulata")){
                            incasat += receiptInvoiceRow2.getValue();
                        }
                    }
                }


                float deIncasat;
                deIncasat = (selectedInvoice.getTotalValue()) - incasat;


                if (invoiceType.equals("OUT")) {

                    tvTotalValoare.setText(utils.formatNumber(String.valueOf(selectedInvoice.getTotalValue()))+" Lei");
                    tvIncasat.setText(utils.formatNumber(String.valueOf(incasat))+" Lei");
                    tvDeIncasat.setText(utils.formatNumber(String.valueOf(deIncasat))+" Lei");

                    tvObservatii.setVisibility(View.GONE);

                    tvStatus1.setVisibility(View.VISIBLE);
                    // Uses the overload that reloads the invoice from the database.
                    tvStatus1.setText(GetInvoiceStatus1());
                }else {
                    // Non-OUT documents show only the issue date, and only in the emitted states
                    // "Emisa" or "Emis".
                    if(selectedInvoice.getStatus().equals("Emisa") || selectedInvoice.getStatus().equals("Emis")){
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");


                        tvStatus1.setVisibility(View.VISIBLE);
                        tvStatus1.setText("In data de " + dateFormat.format(selectedInvoice.getDate()));

                    } else {
                        tvStatus1.setVisibility(View.GONE);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();

            }


        }

    }





    /**
     * Builds the same remaining-payment text as the overload above, but reloads the invoice by
     * guid, sums per-invoice allocated amounts and adds a fully-paid branch. Returns "" when the
     * invoice isn't found, no branch matches, or anything throws.
     */
    public String GetInvoiceStatus1(){
        String status="";

        try {

            Invoice cwd=db1.GetInvoiceByGuid(selectedInvoice.getGuid());

            if(cwd!=null){
                float cwdIncasatReceipt=0;
                // Adds the allocated link value, not the whole receipt value, and skips links
                // whose receipt is missing or "Anulata".
                for (ReceiptInvoice riItem:db1.GetInvoiceReceiptsList(cwd.getGuid())) {
                    Receipt cwdReceipt=db1.GetReceiptByGuid(riItem.getReceiptGuid());
                    if(cwdReceipt!=null && !cwdReceipt.getStatus().equals("Anulata")) {
                        cwdIncasatReceipt += riItem.getValue();
                    }
                }

                long diff = 0;
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                if(cwd.getStatus().equals("Anulata")) {xx:
                    if(cwd.getInvoiceType().equals("OUT")) {

                    }

                }

                // The three remaining-payment branches are mutually exclusive. The fully-paid
                // branch below can then overwrite status only when the paid sum equals the total.
                Date currentDate = new Date();
                // Payment term already passed
                if(cwd.getTotalValue()>cwdIncasatReceipt && currentDate.after(cwd.getTermenPlata()) && cwd.getTotalValue()>0) {

                    String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));

                    diff = currentDate.getTime() - cwd.getTermenPlata().getTime();
                    long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    status ="Ramas de plata "+ramasPlata+" Lei de " + days + " zile"  +" (" + dateFormat.format(cwd.getTermenPlata())+ ")";
                }
                // Partially paid, payment term not reached yet
                if(cwd.getTotalValue()>cwdIncasatReceipt && cwdIncasatReceipt>0 && cwd.getTermenPlata().after(currentDate) && cwd.getTotalValue()>0){
                    String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));
                    diff = cwd.getTermenPlata().getTime() - currentDate.getTime();

                    long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    status = "Ramas de plata "+ramasPlata+" Lei in " +days+ " zile"+" (" + dateFormat.format(cwd.getTermenPlata()) + ")" ;
                }

                // Nothing paid, payment term not reached yet
                if(cwdIncasatReceipt==0 && cwd.getTermenPlata().after(currentDate) && cwd.getTotalValue()>0){
                    String ramasPlata=utils.formatNumber(String.valueOf(cwd.getTotalValue()-cwdIncasatReceipt));
                    diff = cwd.getTermenPlata().getTime() - currentDate.getTime();

                    long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    status = "Ramas de plata "+ramasPlata+" Lei in " +days+ " zile"+" (" + dateFormat.format(cwd.getTermenPlata()) + ")" ;

                }


                // Fully paid: show the date of the receipt
                if(cwdIncasatReceipt==cwd.getTotalValue() && cwd.getTotalValue()>0){

                    // The match uses exact float equality, so a paid sum above the total leaves
                    // status empty. The last linked receipt in list order supplies the date.
                    ArrayList<ReceiptInvoice> currentInvoiceReceiptInvoiceList=db1.GetInvoiceReceiptsList(cwd.getGuid());

                    if(currentInvoiceReceiptInvoiceList!=null){


                        for (ReceiptInvoice riItem:currentInvoiceReceiptInvoiceList) {
                            if(riItem!=null){
                                if(riItem.getInvoiceGuid().equals(selectedInvoice.getGuid())){
                                    Receipt cwdReceipt=db1.GetReceiptByGuid(riItem.getReceiptGuid());
                                    if(cwdReceipt!=null){
                                        // "d MMM" uses the default locale's short month name, e.g.
                                        // "5 Mar" in English.
                                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("d MMM");

                                        status ="In data de " + dateFormat1.format(cwdReceipt.getDate());

                                    }

                                }}
                        }




                    }

                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }



}
