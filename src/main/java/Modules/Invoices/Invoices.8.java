package Modules.Invoices;
import DataEntities.CoteTva;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;

import Repository.RealmDatabaseHandler;
import PrivaRa.Stock2;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds the state of the invoice screens. Views, the current selection and the computed totals
 * live in fields so that the screen methods and their click handlers share them.
 */
public class Invoices {

    BaseActivity1 activity;

    public Toolbar toolbar;

    TextView tvTitle;

    RealmDatabaseHandler db1;

    Realm realm;

    LoadingDots tvLoading1;

    float displayedTotalPriceAndTva;
    String displayedTotalPriceAndTva1;
    String displayedTotalTva1;
    String displayedTotalValue1;
    File file;
    public String invoiceGuid;
    String jrxmlFileName;
    ArrayList<String> list;
    public String modeChitanta;
    public ArrayList<InvoiceProduct> productsList;
    public Receipt selectedReceipt;
    public Stock2 selectedStock;
    CoteTva selectedVat;
    EditText tbxReceiptValue;
    TextView tvDiscount;
    TextView tvInvoiceTotals;
    TextView tvPret;
    TextView tvPretWithDiscount;
    TextView tvProduct;
    TextView tvQuantity;
    TextView tvTotalFaraTva;
    TextView tvTotalTva;
    TextView tvTotalValue;
    TextView tvUnitMeasure;
    TextView tvValLinie;
    TextView tvValTva;
    TextView tvVat;
    TextView tvVatValue;
    Utils_2 utils;
    View vizInvoiceProduct_View;
    public InvoiceProduct selectedInvoiceProduct;
    public Invoice selectedInvoice;
    public Product selectedProduct;
    public boolean selectItem;
    public boolean selectInvoiceProductItem;

    /**
     * Replaces everything in activity.mainView with the read-only view of selectedInvoiceProduct
     * and wires its back, edit and delete actions.
     */
    public void VizInvoiceProduct()
    {
        activity.mainView.removeAllViews();

        // The transition starts after the old views are cleared, so only the newly added view is
        // animated, sliding in from the end edge.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        vizInvoiceProduct_View = activity.getLayoutInflater().inflate(R.layout.dialog_viz_invoiceproduct, null);
        vizInvoiceProduct_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(vizInvoiceProduct_View);

        tvTitle = vizInvoiceProduct_View.findViewById(R.id.tvTitle);
        ImageView imgEdit = vizInvoiceProduct_View.findViewById(R.id.imgEdit);
        ImageView imgDelete = vizInvoiceProduct_View.findViewById(R.id.imgDelete);
        ImageView imgBack = vizInvoiceProduct_View.findViewById(R.id.imgBack);

        toolbar = vizInvoiceProduct_View.findViewById(R.id.toolbar);

        SharedPreferences loginPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = loginPreferences.getString("Theme", "Default");
        // Only the "Default" and "Default1" themes recolor the toolbar and title. Any other stored
        // value keeps the colors from the layout.
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#1c92d8"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Vizualizare Produs/Serviciu");

        tvProduct = vizInvoiceProduct_View.findViewById(R.id.tvProduct);
        tvUnitMeasure = vizInvoiceProduct_View.findViewById(R.id.tvUnitMeasure);
        tvVat = vizInvoiceProduct_View.findViewById(R.id.tvVat);
        tvDiscount = vizInvoiceProduct_View.findViewById(R.id.tvDiscount);
        tvQuantity = vizInvoiceProduct_View.findViewById(R.id.tvQuantity);
        tvPret = vizInvoiceProduct_View.findViewById(R.id.tvPret);

        tvVatValue = vizInvoiceProduct_View.findViewById(R.id.tvVatValue);
        tvTotalValue = vizInvoiceProduct_View.findViewById(R.id.tvTotalValue);
        tvPretWithDiscount = vizInvoiceProduct_View.findViewById(R.id.tvPretWithDiscount);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectInvoiceProductItem = false;

                AddEditInvoice1();
            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // commit() writes synchronously, so the quantity is stored before
                // AddInvoiceProduct("Edit") runs below.
                if(selectedInvoiceProduct != null)
                {
                    SharedPreferences loginPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                    loginPreferences.edit().putString("invoiceProductQuantity", String.valueOf(selectedInvoiceProduct.getQuantity())).commit();

                }

                // The stock and product selections are cleared before the edit form opens.
                selectedStock = null;
                selectedProduct = null;
                selectItem = false;

                selectInvoiceProductItem = false;

                AddInvoiceProduct("Edit");
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view3) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Produsul '" + selectedInvoiceProduct.getProductName() + "' de pe factura ?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);

                // The confirming "DA" choice is on the negative button and "NU" on the positive
                // one.
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Without a connection nothing is removed and only an error dialog is
                        // shown.
                        if (!utils.isOnline(activity)){

                            new AlertDialog.Builder(activity)
                                    .setMessage("Internet oprit! Nu se poate sterge produsul/serviciul de pe Document!")
                                    .setTitle("Eroare!")
                                    .setCancelable(false)
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();

                                        }
                                    })
                                    .show();

                        }
                        else {

                            productsList.remove(selectedInvoiceProduct);

                            UpdateInvoiceTotals();

                            tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");

                            RefreshInvoiceProducts();

                            selectItem = true;

                            AddEditInvoice1();

                            Snackbar.make(activity.findViewById(R.id.mainView), "Produsul / Serviciul a fost sters cu succes!", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();

                        }

                    }
                });

                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                });

                AlertDialog dialog = builder.create();
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.show();


            }
        });


    }

    /**
     * Deletes the selected line through db1 after confirmation. Totals are recomputed afterwards,
     * and UpdateInvoiceTotals reloads the lines from db1, so the delete must come first.
     */
    public void DeleteInvoiceProduct()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Esti sigur ca vrei sa stergi Produsul '" + selectedInvoiceProduct.getProductName() + "' de pe factura ?");
        builder.setTitle("Stergere!");
        builder.setCancelable(false);

        builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                db1.DeleteInvoiceProduct(selectedInvoiceProduct);

                UpdateInvoiceTotals();

                tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");

                RefreshInvoiceProducts();

                selectItem = true;

                Snackbar.make(activity.findViewById(R.id.mainView), "Produsul a fost sters cu succes!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

            }
        });

        builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();

    }

    String price;
    String quantity;
    float price1;
    float quantity1;
    float value;
    float tva;

    float discount;

    float priceWithDiscount;

    /**
     * Computes a line's value and VAT from the price and quantity strings. Both must be non-null.
     * If either is empty, both numbers stay 0, and a non-numeric string makes parseFloat throw.
     */
    public void CalcValLinie() {

        price1 = 0;
        value = 0;
        tva = 0;
        discount = 0;
        quantity1 = 0;

        if (!"".equals(price) && !"".equals(quantity)) {
            price1 = Float.parseFloat(price);
            quantity1 = Float.parseFloat(quantity);
        }

        // The discount is a percentage. For example, 10 on a price of 50 gives 45.
        priceWithDiscount = price1 - (((float) discount/100) * (float) price1);

        value = price1 * quantity1;

        // A null VAT rate counts as 0%. For example, a value of 200 at a rate of 19 gives a VAT of
        // 38.
        tva = ((float) value * (selectedVat != null ? selectedVat.getCotaTva() : 0) / 100);

        tvValTva.setText(" " + utils.formatNumber(String.valueOf(value)) + " Lei");
        tvValLinie.setText(" " + utils.formatNumber(String.valueOf(tva)) + " Lei");

    }

    float totalValue;
    float totalTva;

    float totalPriceAndTva;

    /**
     * Rebuilds the invoice totals from the lines stored in db1 and writes them to whichever
     * receipt and total fields are on screen.
     */
    public void UpdateInvoiceTotals()
    {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);

        totalPriceAndTva = 0;
        totalValue = 0;
        totalTva = 0;

        // productsList is replaced by the stored lines. A null result leaves all totals at 0.
        productsList = db1.GetInvoiceProductsList(invoiceGuid);
        if(productsList != null)
        {
            for(InvoiceProduct product1 : productsList)
            {
                float price = product1.getPrice();

                float displayedPrice = Float.parseFloat(utils.formatNumber(String.valueOf(price)));

                float value = (float) (price * product1.getQuantity());

                float displayedValue = Float.parseFloat(utils.formatNumber(String.valueOf(value)));

                float totalTva1 = (product1.getVat() != null ? product1.getVat().getCotaTva() : 0);

                float tvaValue = (float) (value * (float) totalTva1 / 100);

                float displayedTva = Float.parseFloat(utils.formatNumber(String.valueOf(tvaValue)));

                // Unrounded figures are summed, and rounding happens only when formatting. The
                // totals can therefore differ by a cent from the sum of the per-line amounts
                // shown.
                totalValue += value;
                totalTva += tvaValue;

            }
        }
        // For example, a value of 100 plus VAT of 19 gives 119.
        totalPriceAndTva = totalValue + totalTva;

        displayedTotalValue1 = utils.formatNumber(String.valueOf(totalValue));
        displayedTotalTva1 = utils.formatNumber(String.valueOf(totalTva));
        displayedTotalPriceAndTva1 = utils.formatNumber(String.valueOf(totalPriceAndTva));

        // The receipt field is only updated while it exists. When it does, modeChitanta must be
        // non-null, because equals is called on it.
        if(tbxReceiptValue != null) {

            if (modeChitanta.equals("Add")) {

                // In Add mode the receipt covers just this invoice, written as an unformatted
                // float such as "119.0".
                tbxReceiptValue.setText("" + totalPriceAndTva);
            }
            else if (modeChitanta.equals("Edit")) {

                RealmDatabaseHandler db = new RealmDatabaseHandler(activity);
                ArrayList<ReceiptInvoice> invoicesList = db.GetReceiptInvoicesList1(selectedReceipt.getGuid());

                float sameReceiptValue1 = 0;

                // sum of the other invoices on the same receipt
                for(ReceiptInvoice receiptInvoice : invoicesList)
                {
                    if(!Objects.equals(receiptInvoice.getInvoiceGuid(), selectedInvoice.getGuid()))
                        sameReceiptValue1 += receiptInvoice.getValue();
                }

                float sameReceiptValue = sameReceiptValue1 + totalPriceAndTva;

                tbxReceiptValue.setText(""+ sameReceiptValue);

            }

        }

        // The labels are set only when all three views exist.
        if(tvInvoiceTotals != null && tvTotalTva != null && tvTotalFaraTva != null)
        {
            tvInvoiceTotals.setText(displayedTotalPriceAndTva1 + " Lei");
            tvTotalTva.setText(displayedTotalTva1 + " Lei");
            tvTotalFaraTva.setText(displayedTotalValue1 + " Lei");

        }
    }

    Dialog dialog;

    /**
     * Shows the loading dots, starts generating the report, and hides the dots after a fixed 4 s.
     * Hiding them does not wait for any completion signal.
     */
    public void LoadPdf()
    {
        tvLoading1.setVisibility(View.VISIBLE);

        GenerateInvoice();

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                file = new File(activity.getFilesDir() + "/Factura/report.pdf");

                file.exists();

                tvLoading1.setVisibility(View.GONE);

            }
        }, 4000);
    }

    /**
     * Chooses the report template and generator for selectedInvoice, then opens the result 3 s
     * later.
     */
    public void VizFactura()
    {
        db1 = new RealmDatabaseHandler(activity);
        // Realm.init must run before getDefaultInstance.
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();

        SharedPreferences loginPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        // A model other than "Model1" or "Model2" leaves jrxmlFileName at whatever it held before.
        String invoiceModel = loginPreferences.getString("ModelFactura", "Model1");

        activity.loadingDialog.show();

        // Only the receipt link returned by GetFirstReceiptInvoiceByInvoiceGuid is examined.
        ReceiptInvoice receiptInvoice1 = db1.GetFirstReceiptInvoiceByInvoiceGuid(selectedInvoice.getGuid());
        if (receiptInvoice1 == null) {

            if (invoiceModel.equals("Model1")) {
                jrxmlFileName = "StyledTextReport.jrxml";
            }
            if (invoiceModel.equals("Model2")) {
                jrxmlFileName = "StyledTextReport2.jrxml";
            }

            GenerateInvoice();

        } else {

            Receipt receipt = db1.GetReceiptByGuid(receiptInvoice1.getReceiptGuid());
            if (receipt != null) {

                if (receipt.getTipDocument().equals("Chitanta")) {

                    // A "Chitanta" receipt whose value exactly equals the invoice total selects
                    // StyledTextReport1 or StyledTextReport3 and GenerateInvoice1. Every other
                    // case uses StyledTextReport or StyledTextReport2 with GenerateInvoice. The
                    // float comparison is exact, so any difference at all counts as not equal.
                    if (receiptInvoice1.getValue() == selectedInvoice.getTotalValue()) {

                        if (invoiceModel.equals("Model1")) {
                            jrxmlFileName = "StyledTextReport1.jrxml";
                        }
                        if (invoiceModel.equals("Model2")) {
                            jrxmlFileName = "StyledTextReport3.jrxml";
                        }

                        GenerateInvoice1();

                    } else {

                        if (invoiceModel.equals("Model1")) {
                            jrxmlFileName = "StyledTextReport.jrxml";
                        }
                        if (invoiceModel.equals("Model2")) {
                            jrxmlFileName = "StyledTextReport2.jrxml";
                        }

                        GenerateInvoice();

                    }

                } else {

                    if (invoiceModel.equals("Model1")) {
                        jrxmlFileName = "StyledTextReport.jrxml";
                    }
                    if (invoiceModel.equals("Model2")) {
                        jrxmlFileName = "StyledTextReport2.jrxml";
                    }

                    GenerateInvoice();
                }

            } else {

                if (invoiceModel.equals("Model1")) {
                    jrxmlFileName = "StyledTextReport.jrxml";
                }
                if (invoiceModel.equals("Model2")) {
                    jrxmlFileName = "StyledTextReport2.jrxml";
                }

                GenerateInvoice();
            }

        }

        // VizFactura1 runs after a fixed 3 s, not when generation finishes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                VizFactura1();
            }
        }, 3000);

    }

}
