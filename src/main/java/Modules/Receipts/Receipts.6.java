package Modules.Receipts;

import Adapters.ActionsAdapter;
import Adapters.CustomPagerAdapter;

import DataEntities.Action;
import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;
import PrivaRa.ReceiptInvoice2;

import Utils.Utils_2;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Drives the receipt screens inside the host activity's main view. The detail screen and the
 * add/edit screen share these fields, so the mode and the selected receipt must be set before
 * either screen is built.
 */
public class Receipts {
    public String InvoiceGuid;

    RealmDatabaseHandler db1;

    CustomPagerAdapter adapter;
    String currentView;
    FloatingActionButton fab;
    View invoiceDetail_view;
    RecyclerView lstActions;
    TextView tvStatus;
    ImageView tvStatus2Img;
    TextView tvTitle;
    public Receipt selectedInvoice;
    public Client selectedClient;
    Context context;
    BaseActivity1 activity;

    EditText tbxSearch;
    Button btnSearch;
    RecyclerView lstFacturiNeincasate;
    RecyclerView lstFacturiIncasate;
    ImageView imgSave;
    TextView tvFirm;
    TextView tvClient;
    Spinner cbxDocument;
    TextView tvSeries;
    EditText tbxNumber;
    TextView tvReceiptDate;
    EditText tbxReceiptValue;
    EditText tbxReprezentand;
    View addInvoice_View;
    Button btnSave;
    String mode;
    Utils_2 utils;
    Realm realm;
    ArrayAdapter<String> documentDataAdapter;
    ArrayList<String> list;
    public Series selectedSeries;
    Date invoiceDate;
    int invoiceNumber;
    ImageView imgCancel;
    public Firm selectedFirm;
    public String selectedClientGuid;
    public String selectedClientName;
    public Toolbar toolbar;
    float receiptValue;
    public String reprezentand;
    public String receiptGuid;
    public ArrayList<ReceiptInvoice> receiptInvoicesList;



    /**
     * Shows the read-only detail screen for selectedInvoice. It needs selectedInvoice and db1 to
     * be non-null, and the receipt's status and tip document to be non-null too, because both are
     * compared with equals.
     */
    public void LoadReceiptDetailView()
    {
        // The old content is cleared before the transition starts, so the slide animates only the
        // newly added detail view.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END); //How the view will come in
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        invoiceDetail_view = activity.getLayoutInflater().inflate(R.layout.viewinvoicedetail, null);
        invoiceDetail_view.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        activity.mainView.addView(invoiceDetail_view);
        tvTitle =  (TextView) invoiceDetail_view.findViewById(R.id.tvTitle);
        ImageView imgBack =  (ImageView) invoiceDetail_view.findViewById(R.id.imgBack);
        toolbar = (Toolbar) invoiceDetail_view.findViewById(R.id.toolbar);
        tvStatus2Img = (ImageView) invoiceDetail_view.findViewById(R.id.tvStatus2Img);
        // Both known themes give the same toolbar colours. Any other stored theme leaves the
        // colours from the layout.
        SharedPreferences loginprefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String selectedTheme = loginprefs.getString("Theme", "Default");
        if (selectedTheme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (selectedTheme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        currentView = "DetaliiFactura";
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VizFactura();
            }
        });


        // Only the "Chitanta" type carries a series, so other document types show just their
        // number. That also keeps getSeries() from being dereferenced when it may be absent.
        if (  selectedInvoice.getTipDocument().equals("Chitanta")   ) {

            tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber() + " - detalii");
        }
        else
        {
            tvTitle.setText(selectedInvoice.getTipDocument() + " " +  selectedInvoice.getDocumentNumber() + " - detalii");
        }

        TabHost tabHost = (TabHost) invoiceDetail_view.findViewById(R.id.tabHost);
        TabHost.TabSpec spec;

        tabHost.setup();
        //Actiuni Fragment
        spec = tabHost.newTabSpec("Actiuni")
                .setContent(R.id.tab1)
                .setIndicator("Document");
        tabHost.addTab(spec);
        lstActions =  (RecyclerView) invoiceDetail_view.findViewById(R.id.lstActions);

        TextView tvStatus = (TextView) invoiceDetail_view.findViewById(R.id.tvStatus);
        TextView tvStatus1 = (TextView) invoiceDetail_view.findViewById(R.id.tvStatus1);
        TextView tvStatus2 = (TextView) invoiceDetail_view.findViewById(R.id.tvStatus2);
        TextView tvObs1 = (TextView) invoiceDetail_view.findViewById(R.id.tvObs1);
        TextView tvObs11 = (TextView) invoiceDetail_view.findViewById(R.id.tvObs11);

        EditText tbxObservatii = (EditText) invoiceDetail_view.findViewById(R.id.tbxObservatii);
        Button btnSave = (Button) invoiceDetail_view.findViewById(R.id.btnSave);
        tvObs1.setVisibility(View.GONE);
        tvStatus.setText(selectedInvoice.getStatus());
        tvStatus2.setVisibility(View.GONE);
        tvObs11.setVisibility(View.GONE);
        tbxObservatii.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);






        // The status decides the badge colour. A status other than "Emisa" or "Anulata" keeps the
        // layout's default background and date line.
        if ( selectedInvoice.getStatus().equals("Emisa") )
        {
            tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
            tvStatus1.setVisibility(View.VISIBLE);
            // Month names come from the device's default locale.
            SimpleDateFormat outdateformat = new SimpleDateFormat("dd MMM");
            tvStatus1.setText("In data de " + outdateformat.format(selectedInvoice.getDate()));
        }



        if ( selectedInvoice.getStatus().equals("Anulata") )
        {
            tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
            tvStatus1.setVisibility(View.GONE);
        }

        //pt actiuni
        ArrayList<Action> lst = db1.GetActionsList("Receipt", selectedInvoice.getGuid());
        ActionsAdapter adapter = new ActionsAdapter(lst,activity);
        lstActions.setHasFixedSize(true);
        LinearLayoutManager llm =  new LinearLayoutManager(activity);
        lstActions.setLayoutManager(llm);
        lstActions.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.HORIZONTAL));
        lstActions.setItemAnimator(new DefaultItemAnimator());
        lstActions.setAdapter(adapter);

        String date = "";
        // Every action whose text contains "pe Email" overwrites date, so the last matching action
        // in list order wins. For example, two sends dated 3 Mar and 9 Mar in that order produce
        // "Trimisa pe email in 9 Mar".
        for(Action act1 : lst)
        {
            if (act1.getAction().contains("pe Email"))
            {
                SimpleDateFormat df1 = new SimpleDateFormat("d MMM");
                date = "Trimisa pe email in " + df1.format(act1.getActionDate());
            }
        }

        // An empty date means no email action was found, so the text and its icon are hidden
        // together.
        if (date.isEmpty())
        {
            tvStatus2.setVisibility(View.GONE);
            tvStatus2Img.setVisibility(View.GONE);
        }
        else
        {
            tvStatus2.setVisibility(View.VISIBLE);
            tvStatus2Img.setVisibility(View.VISIBLE);
            tvStatus2.setText(date);
        }
    }


    /**
     * Builds the add/edit form. The mode is "AddIncasare" (a new receipt already tied to
     * InvoiceGuid), "Add" (an empty new receipt) or "Edit" (the receipt is taken from
     * selectedInvoice). Any other mode sets up only the shared widgets.
     */
    public void AddEditInvoice(final String mode) {
        // Realm must be initialised before getDefaultInstance is called.
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        this.mode = mode;
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END); //How the view will come in
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        addInvoice_View = activity.getLayoutInflater().inflate(R.layout.viewaddeditreceipt, null);
        addInvoice_View.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));

        imgCancel =  (ImageView) addInvoice_View.findViewById(R.id.imgCancel);
        tvTitle =  (TextView) addInvoice_View.findViewById(R.id.tvTitle);
        imgSave =  (ImageView) addInvoice_View.findViewById(R.id.imgSave);
        tvFirm = (TextView) addInvoice_View.findViewById(R.id.tvFirm);
        tvClient = (TextView) addInvoice_View.findViewById(R.id.tvClient);
        cbxDocument = (Spinner) addInvoice_View.findViewById(R.id.cbxDocument);
        tvSeries = (TextView) addInvoice_View.findViewById(R.id.tvSeries);
        tbxNumber = (EditText) addInvoice_View.findViewById(R.id.tbxNumber);
        tvReceiptDate = (TextView) addInvoice_View.findViewById(R.id.tvReceiptDate);
        tbxReceiptValue = (EditText) addInvoice_View.findViewById(R.id.tbxReceiptValue);
        tbxReprezentand = (EditText) addInvoice_View.findViewById(R.id.tbxReprezentand);
        tbxSearch = (EditText) addInvoice_View.findViewById(R.id.tbxSearch);
        btnSearch = (Button) addInvoice_View.findViewById(R.id.btnSearch);
        lstFacturiNeincasate =  (RecyclerView) addInvoice_View.findViewById(R.id.lstFacturiNeincasate);
        lstFacturiIncasate =  (RecyclerView) addInvoice_View.findViewById(R.id.lstFacturiIncasate);

        toolbar = (Toolbar) addInvoice_View.findViewById(R.id.toolbar);

        SharedPreferences loginprefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String selectedTheme = loginprefs.getString("Theme", "Default");
        if (selectedTheme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoice_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        // "Default1" uses the same toolbar as "Default" but a dark form background.
        if (selectedTheme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoice_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        currentView = "AddEditInvoice";
        if ( fab != null) fab.setVisibility(View.GONE);




        LinearLayoutManager llm = new LinearLayoutManager(activity);
        lstFacturiNeincasate.setLayoutManager(llm);
        lstFacturiNeincasate.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL));
        lstFacturiNeincasate.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager llm1 = new LinearLayoutManager(activity);
        lstFacturiIncasate.setLayoutManager(llm1);
        lstFacturiIncasate.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL));
        lstFacturiIncasate.setItemAnimator(new DefaultItemAnimator());

        // The spinner text doubles as the stored document type, so "Chitanta" has to stay spelled
        // exactly as the comparisons below spell it.
        ArrayList<String> list = new ArrayList<>();
        list.add("Bilet la ordin");
        list.add("Bon fiscal");
        list.add("Cec");
        list.add("Card online");
        list.add("Mandat postal");
        list.add("Chitanta");
        list.add("Ordin de plata");
        list.add("Extras de cont");
        list.add("Ramburs");
        list.add("Card");
        list.add("Compensare");
        list.add("Stornare");
        list.add("Alta incasare");
        documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,list);
        documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxDocument.setAdapter(documentDataAdapter);



        // Starts a fresh receipt and immediately writes one ReceiptInvoice row linking it to
        // InvoiceGuid. The row is committed to Realm before the receipt itself is saved.
        // InvoiceGuid must point to an existing invoice.
        if ( this.mode.equals("AddIncasare"))
        {
            receiptGuid = UUID.randomUUID().toString();
            receiptInvoicesList = new ArrayList<ReceiptInvoice>();

            SimpleDateFormat outdateformat = new SimpleDateFormat("dd/MM/yyyy");
            Invoice invoice2add = db1.GetInvoiceByGuid(InvoiceGuid);

            float totalpaid = 0;

            ArrayList<ReceiptInvoice> lst = db1.GetReceiptInvoicesList(InvoiceGuid);
            for (ReceiptInvoice ri : lst)
            {
                totalpaid = totalpaid + ri.getValue();
            }


            // The outstanding balance is the invoice total minus everything already collected on
            // it. For example, a total of 1000 with earlier receipts of 300 and 200 gives 500. The
            // float arithmetic can leave rounding residue.
            float soldinvoice = invoice2add.getTotalValue() - totalpaid;

            SharedPreferences loginprefs1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String ClientGuid = loginprefs1.getString("CumparatorGuid", "-");
            realm.beginTransaction();
                ReceiptInvoice RI = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
                RI.setInvoiceText("Factura " + invoice2add.getSeries().getSeriesName() + " " + invoice2add.getInvoiceNumber() + " din " + outdateformat.format(invoice2add.getDate()));
                RI.setInvoiceTotalValue(invoice2add.getTotalValue());
                RI.setSoldInvoice(soldinvoice);
                RI.setReceiptGuid(receiptGuid);
                RI.setInvoiceGuid(InvoiceGuid);
                // By default the receipt collects the whole remaining balance of the invoice.
                RI.setValue(soldinvoice);
                RI.setCumparatorGuid(ClientGuid);
                RI.setAddingModifyingDate(new Date());
                RI.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();

            // The list is reloaded from the database by receiptGuid so that the row just committed
            // appears. This must run before FillReprezentandAndValue, which sums that list.
            RefreshReceiptInvoicesList();
            FillReprezentandAndValue();

            SimpleDateFormat outdateformat1 = new SimpleDateFormat("dd/MM/yyyy");
            cbxDocument.setEnabled(true);
            tvTitle.setText("Incasare noua");
            cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
            // A new receipt defaults to "Chitanta" and takes its number from that series' current
            // number. The number field is locked because the series supplies it.
            selectedSeries = db1.GetUtilizedSeries1("Chitanta");
            if ( selectedSeries != null)
            {
                invoiceNumber = selectedSeries.getSeriesCurrentNumber();
                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber );
                tbxNumber.setEnabled(false);
                tbxNumber.setText("" + invoiceNumber );
            }
            invoiceDate = new Date();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            tvReceiptDate.setText(df.format(invoiceDate));


            SharedPreferences loginpref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String selectedClient = loginpref.getString("CumparatorGuid", "-");




            selectedFirm = null;
            Settings1 settings = db1.GetSettings1();
            if (settings != null)
            {
                Firm firm = db1.GetFirmByGuid(settings.getFirmOnInvoiceFirmGuid());
                if ( firm != null)
                {
                    tvFirm.setText(firm.getFirmName());
                    selectedFirm = firm;
                }
            }
        }


        // Starts an empty receipt. "-" stands for "no client chosen", which is the same
        // placeholder used as the CumparatorGuid default.
        if (this.mode.equals("Add"))
        {
            reprezentand = "";
            receiptValue = 0;
            receiptGuid = UUID.randomUUID().toString();
            receiptInvoicesList = new ArrayList<ReceiptInvoice>();
            cbxDocument.setEnabled(true);
            tvTitle.setText("Incasare noua");
            selectedClientGuid = "-";
            selectedClientName = "-";
            cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
            selectedSeries = db1.GetUtilizedSeries1("Chitanta");
            if ( selectedSeries != null)
            {
                invoiceNumber = selectedSeries.getSeriesCurrentNumber();
                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber );
                tbxNumber.setEnabled(false);
                tbxNumber.setText("" + invoiceNumber );
            }
            invoiceDate = new Date();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            tvReceiptDate.setText(df.format(invoiceDate));
            tbxReceiptValue.setText("0.00");

            activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("CumparatorGuid", "-");

            selectedFirm = null;
            Settings1 settings = db1.GetSettings1();
            if (settings != null)
            {
                Firm firm = db1.GetFirmByGuid(settings.getFirmOnInvoiceFirmGuid());
                if ( firm != null)
                {
                    tvFirm.setText(firm.getFirmName());
                    selectedFirm = firm;
                }
            }
        }



        // Loads the saved receipt from selectedInvoice. The document type and series are locked,
        // and the client stays locked while invoices are attached (see
        // RefreshReceiptInvoicesList).
        if ( this.mode.equals("Edit"))
        {
                receiptGuid = selectedInvoice.getGuid();
                reprezentand = selectedInvoice.getReprezentand();
                receiptValue = selectedInvoice.getValue();
                receiptGuid = selectedInvoice.getGuid();
                if ( receiptInvoicesList == null)
                {
                    receiptInvoicesList = new ArrayList<>();
                }
                tvTitle.setText("Editeaza Incasarea");
                cbxDocument.setEnabled(false);
                tvSeries.setEnabled(false);
                tvClient.setEnabled(false);
                cbxDocument.setSelection(documentDataAdapter.getPosition(selectedInvoice.getTipDocument()));

                selectedClientGuid = selectedInvoice.getClientGuid();
                selectedClientName = selectedInvoice.getClientName();
                tvClient.setText(selectedInvoice.getClientName());
                tbxReceiptValue.setText("" + selectedInvoice.getValue());
                tbxReprezentand.setText(selectedInvoice.getReprezentand());

                SimpleDateFormat outdateformat = new SimpleDateFormat("dd-MM-yyyy");
                invoiceDate = selectedInvoice.getDate();
                tvReceiptDate.setText(outdateformat.format(invoiceDate));


                // Only documents without a series ("Chitanta" is the one with a series) let the
                // user type their own number.
                if ( selectedInvoice.getTipDocument().equals("Chitanta"))
                {
                    tbxNumber.setEnabled(false);
                }
                else
                {
                    tbxNumber.setEnabled(true);
                }
                selectedSeries = selectedInvoice.getSeries();
                invoiceNumber = selectedInvoice.getDocumentNumber();
                tbxNumber.setText("" + invoiceNumber);
                if (selectedInvoice.getTipDocument().equals("Chitanta") && selectedSeries != null)
                {
                    tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber);
                }
                else
                {
                    tvSeries.setText("Seria nu s-a gasit!");
                }

            // The label prefers the firm recorded with the receipt's invoice. It falls back to the
            // firm looked up by the receipt's firm guid, and stays blank if neither exists.
            Firm selectedfirmwithinvoice = db1.GetInvoiceFirm(selectedInvoice.getGuid());
            if ( selectedfirmwithinvoice != null)
            {
                tvFirm.setText(selectedfirmwithinvoice.getFirmName());
            }
            else
            {
                Firm selectedfirmwitcurrentproperties = db1.GetFirmByGuid(selectedInvoice.getFirmGuid());
                if (selectedfirmwitcurrentproperties != null)
                {
                    tvFirm.setText(selectedfirmwitcurrentproperties.getFirmName());
                }

            }






                selectedFirm = selectedInvoice.getFirm();
                selectedClient = selectedInvoice.getClient();




                // Edit mode already knows its client, so that client's unpaid invoices can be
                // listed straight away.
                LoadClientFacturiNeincasate();
        }


        // This runs for every mode. With no series found, the label either asks the user to pick
        // one ("Chitanta") or explains that the document uses a number only.
        if ( selectedSeries == null && cbxDocument.getSelectedItem().toString().equals("Chitanta"))
        {
            tvSeries.setText("Apasati aici pentru a selecta seria si numarul documentului!");
        }
        if ( selectedSeries == null && !cbxDocument.getSelectedItem().toString().equals("Chitanta"))
        {
            tvSeries.setText("Document Fara Serie, doar cu numar.");
        }
        // This replaces receiptInvoicesList with the rows stored under receiptGuid. In Edit mode
        // that means the empty list created above is only a fallback.
        RefreshReceiptInvoicesList();


        AddEditInvoice1();

    }


    /**
     * Lists the unpaid invoices of selectedClientGuid. With the "-" placeholder the lookup is made
     * with "-".
     */
    public void LoadClientFacturiNeincasate()
    {
        ArrayList<ReceiptInvoice2> lst = db1.GetFacturiNeincasate(selectedClientGuid);
        FacturiNeincasateAdapter adapter = new FacturiNeincasateAdapter(lst,activity);
        lstFacturiNeincasate.setHasFixedSize(true);
        lstFacturiNeincasate.setAdapter(adapter);
    }

    /**
     * Rebinds the collected-invoices list from the database. Any failure is only printed, which
     * leaves the previous adapter and list in place. mode must already be set.
     */
    public void RefreshReceiptInvoicesList()
    {
        try
        {
            receiptInvoicesList = db1.GetReceiptInvoicesList1(receiptGuid);
            FacturiIncasateAdapter adapter = new FacturiIncasateAdapter(receiptInvoicesList,activity);
            lstFacturiIncasate.setHasFixedSize(true);
            lstFacturiIncasate.setAdapter(adapter);
            // In Edit mode the client can be changed only while no invoices are attached, so every
            // attached invoice belongs to one client.
            if (receiptInvoicesList.isEmpty() && mode.equals("Edit"))
            {
                tvClient.setEnabled(true);
            }
            else if (!receiptInvoicesList.isEmpty() && mode.equals("Edit"))
            {
                tvClient.setEnabled(false);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Derives the receipt total and its "reprezentand" text from the attached invoices, and
     * overwrites whatever the user typed. With rows of 500 and 250.5 the value becomes 750.5 and
     * the text becomes "Incasare <text1>, <text2>, ", keeping the trailing comma. An empty list
     * gives 0 and "Incasare ".
     */
    public void FillReprezentandAndValue()
    {
        String reprezentand1 = "Incasare ";
        float IncasareValue = 0;
        for (ReceiptInvoice RI : receiptInvoicesList)
        {
            IncasareValue = IncasareValue + RI.getValue();
            reprezentand1 = reprezentand1 + RI.getInvoiceText() + ", ";
        }
        receiptValue = IncasareValue;
        tbxReceiptValue.setText("" + receiptValue);

        reprezentand = reprezentand1;
        tbxReprezentand.setText(reprezentand);
    }

}
