package Modules.Nirs;
import DataEntities.CoteTva;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;

import Repository.RealmDatabaseHandler;
import PrivaRa.Nir2;
import PrivaRa.Stock2;

import Utils.Utils_2;
import android.app.AlertDialog;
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
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Nirs {

    // Fields
    BaseActivity1 activity;
    Context context;
    RealmDatabaseHandler db1;
    Realm realm;

    Utils_2 utils;
    public String nirGuid;

    ArrayList<String> list;
    public ArrayList<NirProduct> productsList;

    // Toolbar
    public Toolbar toolbar;
    TextView tvTitle;

    // -------- View Invoice Product Layout --------- //
    View vizInvoiceProduct_View;

    TextView tvProduct, tvQuantity, tvUnitMeasure, tvVat, tvPret, tvDiscount, tvVatValue, tvTotalValue, tvPretWithDiscount;

    public Nir selectedInvoice;
    public Nir2 selectedInvoice1;

    public NirProduct selectedInvoiceProduct;
    public Product selectedProduct;
    public boolean selectItem, selectInvoiceProductItem;

    /**
     * Replaces whatever screen is in mainView with a read-only view of selectedInvoiceProduct;
     * fields stay as laid out when it is null.
     */
    public void VizInvoiceProduct() {
        activity.mainView.removeAllViews();

        // Apply the transition.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        // The views were already removed before this call, so only the addView below slides in
        // from the start edge.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        // Inflate the product view layout
        vizInvoiceProduct_View = activity.getLayoutInflater().inflate(R.layout.dialog_viz_invoiceproduct, null);
        vizInvoiceProduct_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Add the inflated View to the root layout.
        activity.mainView.addView(vizInvoiceProduct_View);

        tvTitle = vizInvoiceProduct_View.findViewById(R.id.tvTitle);
        ImageView imgEdit = vizInvoiceProduct_View.findViewById(R.id.imgEdit);
        ImageView imgDelete = vizInvoiceProduct_View.findViewById(R.id.imgDelete);
        ImageView imgBack = vizInvoiceProduct_View.findViewById(R.id.imgBack);

        tvProduct = vizInvoiceProduct_View.findViewById(R.id.tvProduct);
        tvUnitMeasure = vizInvoiceProduct_View.findViewById(R.id.tvUnitMeasure);
        tvVat = vizInvoiceProduct_View.findViewById(R.id.tvVat);
        tvDiscount = vizInvoiceProduct_View.findViewById(R.id.tvDiscount);
        tvQuantity = vizInvoiceProduct_View.findViewById(R.id.tvQuantity);
        tvPret = vizInvoiceProduct_View.findViewById(R.id.tvPret);
        tvVatValue = vizInvoiceProduct_View.findViewById(R.id.tvVatValue);
        tvTotalValue = vizInvoiceProduct_View.findViewById(R.id.tvTotalValue);
        tvPretWithDiscount = vizInvoiceProduct_View.findViewById(R.id.tvPretWithDiscount);

        toolbar = vizInvoiceProduct_View.findViewById(R.id.toolbar);

        SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sharedPreferences.getString("Theme", "Default");

        // "Default" and "Default1" get the same colours; any other theme keeps the layout's own
        // toolbar colours.
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Vizualizare Produs");

        if (selectedInvoiceProduct != null) {
            if (selectedInvoiceProduct.getProduct() != null) {
                tvProduct.setText(selectedInvoiceProduct.getProduct().getDenumire());
            } else {
                tvProduct.setText("-");
            }

            tvUnitMeasure.setText(selectedInvoiceProduct.getUnitateMasura());

            if (selectedInvoiceProduct.getVat() != null) {
                tvVat.setText(selectedInvoiceProduct.getVat().getText());
            } else {
                tvVat.setText("0 %");
            }

            tvDiscount.setText(selectedInvoiceProduct.getDiscount() + " %");
            tvQuantity.setText("" + selectedInvoiceProduct.getQuantity());
            tvPret.setText(selectedInvoiceProduct.getPrice() + " Lei");
            tvPretWithDiscount.setText(selectedInvoiceProduct.getPriceWithDiscount() + " Lei");
            String vatValue = utils.formatNumber(String.valueOf(selectedInvoiceProduct.getTva()));
            tvVatValue.setText(vatValue + " Lei");

            // The line total is the stored TVA plus the stored value, not recomputed from price,
            // quantity and discount here.
            float total = selectedInvoiceProduct.getTva() + selectedInvoiceProduct.getValue();
            String totalValue = utils.formatNumber(String.valueOf(total));
            tvTotalValue.setText(totalValue + " Lei");
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem = true;
                selectInvoiceProductItem = false;
                AddEditInvoice1();
            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedInvoiceProduct != null) {
                    // commit() writes synchronously, so the quantity is in preferences before
                    // AddInvoiceProduct("Edit") runs.
                    activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).edit().putString("invoiceProductQuantity", String.valueOf(selectedInvoiceProduct.getQuantity())).commit();
                }

                // Clearing the stock and product picks makes the edit screen start without a prior
                // selection.
                selectedStock = null;
                selectedProduct = null;
                selectInvoiceProductItem = false;
                AddInvoiceProduct("Edit");
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                alertDialogBuilder.setMessage("Esti sigur ca vrei sa stergi Produsul / Serviciul '" + selectedInvoiceProduct.getProduct().getDenumire() + "' de pe factura ?");
                alertDialogBuilder.setTitle("Stergere!");
                alertDialogBuilder.setCancelable(false);

                // The "DA" (yes) answer sits on the negative button and performs the delete; "NU"
                // only dismisses.
                alertDialogBuilder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The row is deleted from the database first because UpdateInvoiceTotals
                        // reloads productsList from it.
                        db1.DeleteNirProduct(selectedInvoiceProduct);
                        productsList.remove(selectedInvoiceProduct);

                        UpdateInvoiceTotals();
                        tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");

                        RefreshInvoiceProducts();

                        selectItem = true;
                        AddEditInvoice1();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Produsul / Serviciul a fost cu succes!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                    }
                });

                alertDialogBuilder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.show();
            }
        });
    }

    // Add Edit Product
    TextView tvValLinie, tvValTva;

    float  value = 0;
    float price1, quantity1, discount, tva;
    String price, quantity;
    float totalValue,  displayedTotalValue, displayedTotalTva, displayedTotalPriceAndTva;
    float totalTva;
    float totalPriceAndTva;
    int invoiceDiscount;
    CoteTva selectedVat;
    public Stock2 selectedStock;

    /**
     * Recomputes the line value and TVA from the price and quantity strings and selectedVat;
     * everything resets to 0 first, so empty input shows 0.
     */
    public void CalcValLinie() {
        price1 = 0;
        value = 0;
        tva = 0;
        discount = 0;
        quantity1 = 0;

        // Only empty strings are guarded; any other text goes straight to Float.parseFloat.
        if (!"".equals(price) && !"".equals(quantity)) {
            price1 = Float.parseFloat(price);
            quantity1 = Float.parseFloat(quantity);

            discount = 0;
        }

        value = price1 * quantity1;

        float vat = 0;
        if (selectedVat != null) {
            vat = selectedVat.getCotaTva();
        }

        // Example: price "10", quantity "3", VAT 19 gives value 30 and tva 5.7.
        tva = value * vat / 100;

        String value1 = utils.formatNumber(String.valueOf(value));
        String tva1 = utils.formatNumber(String.valueOf(tva));

        tvValTva.setText(" " + value1 + " Lei");
        tvValLinie.setText(" " + tva1 + " Lei");
    }

    // Receipt
    EditText tbxReceiptValue;
    String modeChitanta;

    /**
     * Reloads the NIR's products by nirGuid, replacing productsList, then rebuilds all totals from
     * scratch.
     */
    public void UpdateInvoiceTotals() {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);

        totalValue = 0;
        totalTva = 0;
        totalPriceAndTva = 0;

        productsList = db1.GetNirProductsList(nirGuid);

        if (productsList != null) {
            for (NirProduct row : productsList) {
                float rowPrice = row.getPrice();

                // Apply item-level discount (percentage)
                float priceAfterItemDiscount = rowPrice - row.getDiscount() / 100.0F * rowPrice;

                // Quantity 2 at 90 gives a line value of 180; at 19 % VAT the line TVA is 34.2.
                float lineValue = row.getQuantity() * priceAfterItemDiscount;

                // Line TVA using provided VAT percentage
                float vatRate = 0.0F;
                if (row.getVat() != null) vatRate = row.getVat().getCotaTva();
                float lineTva = (vatRate * lineValue) / 100.0F;

                totalValue += lineValue;
                totalTva += lineTva;

                float priceNorm = Float.parseFloat(utils.formatNumber(String.valueOf(priceAfterItemDiscount)));
                float valueNorm = Float.parseFloat(utils.formatNumber(String.valueOf(lineValue)));
                float tvaNorm = Float.parseFloat(utils.formatNumber(String.valueOf(lineTva)));
            }
        }

        totalPriceAndTva = totalValue + totalTva;

        // Apply invoice-level discount (percentage)
        totalPriceAndTva = totalPriceAndTva - invoiceDiscount / 100.0F * totalPriceAndTva;

        // normalize displayed totals to two decimals for UI updates
        displayedTotalValue = Float.parseFloat(utils.formatNumber(String.valueOf(totalValue)));
        displayedTotalTva = Float.parseFloat(utils.formatNumber(String.valueOf(totalTva)));
        displayedTotalPriceAndTva = Float.parseFloat(utils.formatNumber(String.valueOf(totalPriceAndTva)));

        if (tbxReceiptValue != null) {
            if (modeChitanta.equals("Add")) {
                // The receipt field gets the unrounded total, unlike the labels below.
                tbxReceiptValue.setText("" + totalPriceAndTva);
            }
        }

        // The labels are updated only when all three exist.
        if (tvInvoiceTotals != null && tvTotalTva != null && tvTotalFaraTva != null) {
            tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");
            tvTotalTva.setText(String.valueOf(displayedTotalTva) + " Lei");
            tvTotalFaraTva.setText(String.valueOf(displayedTotalValue) + " Lei");
        }
    }

    //. View Factura
    String nirId;


    /**
     * Loads the selected NIR, starts GenerateInvoice and opens VizFactura1 after a fixed delay
     * behind the loading dialog.
     */
    public void VizFactura() {
        db1 = new RealmDatabaseHandler(activity);
        // Realm must be initialised before getDefaultInstance can return an instance.
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();

        utils = new Utils_2();

        // When selectedInvoice1 is set it wins: the NIR is re-read from the database by its guid.
        if(selectedInvoice1 != null){
            selectedInvoice = db1.GetNirByGuid(selectedInvoice1.getGuid());
        }

        try {
            // With no selected NIR this throws before the loading dialog is shown and ends in the
            // catch below.
            nirId = selectedInvoice.getGuid();
            activity.loadingDialog.show();

            GenerateInvoice();

            // The no-argument Handler posts to the looper of the calling thread, so VizFactura1
            // runs there.
            Handler handler = new Handler();
            int delay = 3000; // Delay in milliseconds

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VizFactura1();
                }
            }, delay);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Nir1
    TextView tvInvoiceTotals;

    TextView tvTotalTva, tvTotalFaraTva;

}
