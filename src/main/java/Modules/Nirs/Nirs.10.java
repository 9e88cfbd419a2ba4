package Modules.Nirs;

import Adapters.ActionsAdapter;
import Adapters.NirsImagesAdapter;

import DataEntities.Action;
import DataEntities.ModelObject;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;
import PrivaRa.NirProduct2;
import PrivaRa.Product2;
import PrivaRa.Receipt2;

import Utils.Utils_2;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

public class Nirs {

    String currentView;
    ArrayList<String> list;

    public Toolbar toolbar;
    RealmDatabaseHandler db1;
    TextView tvTitle, empty_view4, empty_view5;
    View invoiceDetail_view;

    EditText tbxObservatii;
    EditText tbxObservatii11;
    TableLayout tbTable;

    RecyclerView lstActions, lstAtasamente;

    public Nir selectedInvoice;
    public boolean retainNirDetailView;

    Utils_2 utils;
    ArrayList<ModelObject> list1;
    String price;
    TextView tvTotalValoare, tvIncasat, tvDeIncasat;
    TextView tvStatus;
    float totalValue, totalTva, totalPriceAndTva, discount, displayedtotalValue1;
    ArrayList<Receipt2> receiptsList;

    float displayedTotalValue, displayedTotalTva, displayedTotalPriceAndTva;

    Button btnAddAttachment;

    BaseActivity1 activity;

    /**
     * Replaces the main content with the NIR detail screen. When retainNirDetailView is set, the
     * previously inflated view is reused, and the tabs and actions list are not set up again,
     * since TabHost.addTab would otherwise add duplicate tabs.
     */
    public void LoadNirDetailView()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);

        // The transition starts after the old views are removed, so only the new view is animated,
        // sliding in from the end edge.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        if (!retainNirDetailView)
            invoiceDetail_view = activity.getLayoutInflater().inflate(R.layout.view_nir_detail, null);
        invoiceDetail_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(invoiceDetail_view);

        // Clears the retain flags of the other detail screens.
        activity.invoices.retainInvoiceDetailView = false;
        activity.registruDeCasa.vizRegDeCasaReceipt = false;

        tvTitle = (TextView) invoiceDetail_view.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView) invoiceDetail_view.findViewById(R.id.imgBack);
        toolbar = (Toolbar) invoiceDetail_view.findViewById(R.id.toolbar);
        tbxObservatii11 = (EditText) invoiceDetail_view.findViewById(R.id.tbxObservatii);
        Button btnSave = (Button) invoiceDetail_view.findViewById(R.id.btnSave);
        tbTable = (TableLayout) invoiceDetail_view.findViewById(R.id.tbTable);
        tvTotalValoare = (TextView) invoiceDetail_view.findViewById(R.id.tvTotalValoare);
        tvIncasat = (TextView) invoiceDetail_view.findViewById(R.id.tvIncasat);
        tvDeIncasat = (TextView) invoiceDetail_view.findViewById(R.id.tvDeIncasat);

        SharedPreferences pref = activity.getSharedPreferences("LoginStore", 0);
        String theme = pref.getString("Theme","Default");

        // Both themes give the same colors. Any other theme keeps the colors from the layout.
        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Nir Nr. " + selectedInvoice.getNirNumber() + " - detalii");
        currentView = "DetaliiFactura";

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                VizFactura();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Saves only the text from the Observatii tab. tvObservatii keeps the old text
                // until the screen is loaded again.
                db1.SaveObservatiiNir(selectedInvoice.getGuid(), tbxObservatii11.getText().toString());
                Toast.makeText(activity, "Mentiuni salvate cu success!", Toast.LENGTH_LONG).show();
            }
        });

        if(!retainNirDetailView)
        {
            TabHost host = (TabHost)invoiceDetail_view.findViewById(R.id.tabHost);
           host.setup();

            TabHost.TabSpec spec = host.newTabSpec("Actiuni");
            spec.setContent(R.id.tab1);
            spec.setIndicator("Document");

            host.addTab(spec);

            spec = host.newTabSpec("Plati");
            spec.setContent(R.id.tab2);
            spec.setIndicator("Plati");
            host.addTab(spec);

            spec = host.newTabSpec("Observatii");
            spec.setContent(R.id.tab3);
            spec.setIndicator("Observatii");
            host.addTab(spec);

            spec = host.newTabSpec("Atasamente");
            spec.setContent(R.id.tab4);
            spec.setIndicator("Atasamente");
            host.addTab(spec);

        }
        ListView lstReceipts =(ListView)invoiceDetail_view.findViewById(R.id.lstReceipts);

        lstActions = (RecyclerView)invoiceDetail_view.findViewById(R.id.lstActions);
        TextView tvObservatii = (TextView)invoiceDetail_view.findViewById(R.id.tvObs);
        TextView tvStatus = (TextView)invoiceDetail_view.findViewById(R.id.tvStatus);
        TextView tvStatus1 = (TextView)invoiceDetail_view.findViewById(R.id.tvStatus1);
        TextView tvStatus2 = (TextView)invoiceDetail_view.findViewById(R.id.tvStatus2);
        btnAddAttachment = (Button)invoiceDetail_view.findViewById(R.id.btnAddAttachment);
        lstAtasamente = (RecyclerView)invoiceDetail_view.findViewById(R.id.lstAtasamente);

        empty_view4=(TextView)invoiceDetail_view.findViewById(R.id.empty_view8);
        empty_view5=(TextView)invoiceDetail_view.findViewById(R.id.empty_view5);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        lstAtasamente.setLayoutManager(manager);
        lstAtasamente.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstAtasamente.setItemAnimator(new DefaultItemAnimator());

        ArrayList<Settings1> list = db1.GetNirsImagesList(selectedInvoice.getGuid());
        NirsImagesAdapter adapter = new NirsImagesAdapter(list, activity);
        lstAtasamente.setHasFixedSize(true);

        lstAtasamente.setAdapter(adapter);
        // A null list is treated like an empty one, showing the empty-state text instead.
        if (list != null)
        {
            if (list.isEmpty())
            {
                lstAtasamente.setVisibility(View.GONE);
                empty_view5.setVisibility(View.VISIBLE);
            }
            else
            {
                lstAtasamente.setVisibility(View.VISIBLE);
                empty_view5.setVisibility(View.GONE);
            }
        }
        else
        {
            lstAtasamente.setVisibility(View.GONE);
            empty_view5.setVisibility(View.VISIBLE);
        }

        btnAddAttachment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // From API 33, image access needs READ_MEDIA_IMAGES instead of
                // READ_EXTERNAL_STORAGE. The picker opens here only if the permission is already
                // granted. Otherwise a request is made with code 2145 and the method returns
                // without opening it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                    {
                        String[] permissions1 = new String[2];
                        permissions1[0]= android.Manifest.permission.READ_MEDIA_IMAGES;
                        permissions1[1]= android.Manifest.permission.ACCESS_NETWORK_STATE;
                        ActivityCompat.requestPermissions(activity, permissions1, 2145);
                    }
                    else
                        OpenImagePickerDialog();
                }
                else
                {
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        String[] permissions = new String[2];
                        permissions[0]= android.Manifest.permission.READ_EXTERNAL_STORAGE;
                        permissions[1]= android.Manifest.permission.ACCESS_NETWORK_STATE;
                        ActivityCompat.requestPermissions(activity, permissions, 2145);
                    }
                    else
                        OpenImagePickerDialog();
                }
            }
        });

        tvStatus2.setVisibility(View.GONE);
        tvStatus1.setText(GetInvoiceStatus1());
        tvObservatii.setText(selectedInvoice.getObservatii());
        tbxObservatii11.setText(selectedInvoice.getObservatii());

        // A status with none of the names below keeps the layout's default background.
        String status = db1.ChangeNirStatus(selectedInvoice);
        tvStatus.setText(status);

        if(status.equals("Emis"))
        {
            //Culoarea albastra
            tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
        }
        if(status.equals("Anulat"))
        {
            //Culoarea gray
            tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));

        }
        if(status.equals("Storno"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#CD2323"));
        }
        if(status.equals("Depasit"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
        }
        if(status.equals("Platit Partial"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#FFB366"));
        }
        if(status.equals("Neplatit"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#FF8080"));
        }
        if(status.equals("Platit"))
        {
            tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
        }

        if(!retainNirDetailView)
        {
            ArrayList<Action> actions = db1.GetActionsList("Nir", selectedInvoice.getGuid());
            ActionsAdapter adapter1 = new ActionsAdapter(actions, activity);

            lstActions.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            lstActions.setLayoutManager(layoutManager);
            lstActions.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));
            lstActions.setItemAnimator(new DefaultItemAnimator());
            lstActions.setAdapter(adapter1);

            if (actions != null)
            {
                if (actions.isEmpty())
                {
                    lstActions.setVisibility(View.GONE);
                    empty_view4.setVisibility(View.VISIBLE);
                }
                else
                {
                    lstActions.setVisibility(View.VISIBLE);
                    empty_view4.setVisibility(View.GONE);
                }
            }
            else
            {
                lstActions.setVisibility(View.GONE);
                empty_view4.setVisibility(View.VISIBLE);
            }

        }

        receiptsList = new ArrayList<Receipt2>();
        receiptsList = db1.GetNirReceiptsList(selectedInvoice.getGuid());
        Plati1Adapter platiAdapter = new Plati1Adapter(receiptsList, activity);
        lstReceipts.setAdapter(platiAdapter);
        float totalIncasat = 0.F;
        ArrayList<ReceiptNir> receiptnirs = db1.GetNirReceiptList(selectedInvoice.getGuid());
        // Same rule as the status text: receipts marked "Anulata" or not found are left out of the
        // amount collected.
        for(ReceiptNir receiptnir: receiptnirs)
        {
            Receipt receipt = db1.GetReceiptByGuid(receiptnir.getReceiptGuid());
            if(receipt != null)
                if(!receipt.getStatus().equals("Anulata"))
                    totalIncasat = totalIncasat + receiptnir.getValue();
        }
        // This goes negative when more was received than the total, e.g. 100 due and 120 received
        // shows -20.
        float totalDeIncasat = selectedInvoice.getTotalValue() - totalIncasat;

        tvTotalValoare.setText(utils.formatNumber(String.valueOf(selectedInvoice.getTotalValue())) + " Lei");
        tvIncasat.setText(utils.formatNumber(String.valueOf(totalIncasat)) + " Lei");
        tvDeIncasat.setText(utils.formatNumber(String.valueOf(totalDeIncasat)) + " Lei");
    }

    /**
     * Builds the payment text for selectedInvoice after re-reading it from the database. The
     * checks below are independent ifs, so a later match overwrites an earlier one. When none
     * matches, the result is empty; this happens with a zero total, a term date exactly equal to
     * now, or more received than due. Any exception, such as a missing term date, is printed, and
     * whatever text was set so far is returned.
     */
    public String GetInvoiceStatus1()
    {
        Date currentDate;
        float totalReceiptValue = 0;

        Nir nir;
        String status = "";

        try
        {
            nir = db1.GetNirByGuid(selectedInvoice.getGuid());

            if(nir != null)
            {
                ArrayList<ReceiptNir> receiptInvoices = db1.GetNirReceiptList(nir.getGuid());
                currentDate = new Date();

                // Receipts marked "Anulata" or no longer found count as unpaid.
                for(ReceiptNir receiptNir: receiptInvoices)
                {
                    Receipt receipt = db1.GetReceiptByGuid(receiptNir.getReceiptGuid());
                    if(receipt != null)
                    if(!receipt.getStatus().equals("Anulata"))
                        totalReceiptValue = totalReceiptValue + receiptNir.getValue();
                }

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                if(nir.getStatus().equals("Anulat"))
                {
                }

                Date currentDate2 = new Date();

                //If the document it is not payed and is over the term date
                if(nir.getTotalValue() > totalReceiptValue && currentDate2.after(nir.getTermDate()))
                {
                    if(nir.getTotalValue() > 0)
                    {
                        String neIncasatDeTot = String.valueOf(nir.getTotalValue() - totalReceiptValue);
                        neIncasatDeTot = utils.formatNumber(neIncasatDeTot);

                            // DAYS.convert truncates, so 36 hours past the term shows as 1 day.
                            long diff =  currentDate2.getTime() - nir.getTermDate().getTime();
                            status = "Ramas de plata " + neIncasatDeTot + " Lei de " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + " zile (" + sdf.format(nir.getTermDate()) + ")";
                    }
                }
                //If is payed patial
                if(nir.getTotalValue() > totalReceiptValue && totalReceiptValue > 0 && nir.getTermDate().after(currentDate2))
                {
                    if(nir.getTotalValue() > 0)
                    {
                        String neIncasatDeTot = String.valueOf(nir.getTotalValue() - totalReceiptValue);
                        neIncasatDeTot = utils.formatNumber(neIncasatDeTot);
                        long diff =  nir.getTermDate().getTime() - currentDate2.getTime();

                        status = "Ramas de plata " + neIncasatDeTot + " Lei in " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + " zile (" + sdf.format(nir.getTermDate()) + ")";
                    }
                }
                if(totalReceiptValue == 0 && nir.getTermDate().after(currentDate2))
                {
                    if(nir.getTotalValue() > 0)
                    {
                        String neIncasatDeTot = String.valueOf(nir.getTotalValue() - totalReceiptValue);
                        neIncasatDeTot = utils.formatNumber(neIncasatDeTot);
                        long diff =  nir.getTermDate().getTime() - currentDate2.getTime();
                        status = "Ramas de plata " + neIncasatDeTot + " Lei in " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + " zile (" + sdf.format(nir.getTermDate()) + ")";
                    }
                }
                // Counts as paid in full only when the summed receipts equal the total exactly.
                if(totalReceiptValue == nir.getTotalValue())
                {
                    if(nir.getTotalValue() > 0)
                    {
                        ArrayList<ReceiptNir> receiptnirs = db1.GetNirReceiptList(nir.getGuid());
                        //get the last receipt nir value
                        if (receiptnirs != null)
                        {
                            // Every matching link overwrites the text, so the date shown is that
                            // of the last receipt in list order. Receipts marked "Anulata" are not
                            // skipped here.
                            for(ReceiptNir receiptnir1: receiptnirs)
                            {
                                if(receiptnir1 != null)
                                {
                                    if(receiptnir1.getNirGuid().equals(selectedInvoice.getGuid()))
                                    {
                                        Receipt receipt = db1.GetReceiptByGuid(receiptnir1.getReceiptGuid());
                                        if(receipt != null)
                                        {
                                            // "d MMM" uses the default locale for the month name.
                                            String date = new SimpleDateFormat("d MMM").format(receipt.getDate());
                                            status = "In data de " + date;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if(nir.getTotalValue() <= totalReceiptValue)
                {
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Builds the display rows and, as a side effect, overwrites the totalValue, totalTva,
     * totalPriceAndTva, discount and displayed total fields. A null list gives no rows and zero
     * totals.
     */
    private ArrayList<NirProduct2> UpdateNirTotals1(ArrayList<NirProduct> products)
    {
        ArrayList<NirProduct2> products1 = new ArrayList<>();

        float displayedPrice, displayedValue, displayedTva, vatPercentage, adaos;

        int nrCrt = 1;
        displayedPrice = 0;
        displayedValue = 0;
        displayedTva = 0;
        totalValue = 0;
        totalTva = 0;

        //Calculate the totals and build the list of products with the rounded values
        if(products!=null)
        {
            for (NirProduct product : products)
            {
                vatPercentage = 0;

                //Here I get the discount per product
                discount = product.getDiscount();

                //Here I make the calculations for the UNIT price + Value
                displayedPrice = product.getPrice() - discount / 100 * product.getPrice();
                displayedValue = displayedPrice * product.getQuantity();

                if (product.getVat() != null)
                {
                    vatPercentage = product.getVat().getCotaTva();
                }

                // VAT is a percentage of the discounted value, e.g. 19 on 270 gives 51.3, and
                // 321.3 with VAT. A product without VAT counts at 0.
                float tva = (vatPercentage * displayedValue) / 100;
                float valueWithTva = displayedValue + tva;

                // Totals add the unrounded line values and are rounded only once at the end, so
                // the displayed total can differ from the sum of the rounded rows.
                totalValue = totalValue + displayedValue;
                totalTva = totalTva + tva;
                displayedtotalValue1 = 0;

                // If formatting or parsing fails, this product gets no row but is still counted in
                // the totals above, and nrCrt is not advanced, so the row numbers stay
                // consecutive.
                try{
                    displayedPrice = Float.parseFloat(utils.formatNumber(String.valueOf(displayedPrice)));
                    displayedValue = Float.parseFloat(utils.formatNumber(String.valueOf(displayedValue)));
                    displayedTva = Float.parseFloat(utils.formatNumber(String.valueOf(tva)));
                    displayedtotalValue1 = Float.parseFloat(utils.formatNumber(String.valueOf(valueWithTva)));

                    //Get the selling price of the product
                    float outPrice = 0;

                    // outPrice stays 0 when the product is no longer found.
                    Product product2 = db1.GetProductByGuid(product.getProduct().getGuid());

                    if(product2 != null)
                        outPrice = Float.parseFloat(utils.formatNumber(String.valueOf(product2.getPrice())));

                    Product2 product1 = new Product2();
                    product1.setDenumire(product.getProduct().getDenumire());
                    adaos = 0;
                    //Convert the adaos to %
                    try{
                        // This is the markup as a percentage of the NIR price before discount,
                        // e.g. 125 against 100 gives 25. A zero NIR price yields Infinity or NaN
                        // in float arithmetic rather than an exception. Any exception leaves adaos
                        // at 0.
                        float result = ((product.getProduct().getPrice() - product.getPrice()) * 100)/product.getPrice();
                        adaos = Float.parseFloat(utils.formatNumber(String.valueOf(result)));
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    NirProduct2 product2s = new NirProduct2();

                    product2s.setQuantity(product.getQuantity());
                    product2s.setPrice(displayedPrice);
                    product2s.set_nrCrt(nrCrt);
                    product2s.setUnitateMasura(product.getUnitateMasura());
                    product2s.setValue(displayedValue);
                    product2s.setTva(displayedTva);
                    product2s.setProduct(product1);
                    product2s.setAdaos(adaos);
                    product2s.setOutPrice(outPrice);
                    product2s.setTotalValue(displayedtotalValue1);
                    //Here I fill the list
                    products1.add(product2s);
                    nrCrt = nrCrt + 1;

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

            }
        }
        // This is summed before rounding, and each total is then rounded on its own, so the
        // displayed total with VAT can differ from the displayed value plus the displayed VAT.
        totalPriceAndTva = totalValue + totalTva;

        try{
            displayedTotalValue = Float.parseFloat(utils.formatNumber(String.valueOf(totalValue)));
            displayedTotalTva = Float.parseFloat(utils.formatNumber(String.valueOf(totalTva)));
            displayedTotalPriceAndTva = Float.parseFloat(utils.formatNumber(String.valueOf(totalPriceAndTva)));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return products1;
    }
}
