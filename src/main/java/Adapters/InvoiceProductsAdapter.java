/*
 * Lists the products on an invoice, one row each with the product name and a line giving quantity,
 * unit, price without VAT and currency. When each holder is created, it colours its delete icon
 * from the "Theme" entry in the "LoginStore" preferences. Clicks on the delete icon or on the row
 * first store the tapped product in activity.invoices.selectedInvoiceProduct, then call
 * DeleteInvoiceProduct or AddInvoiceProduct("Edit"), so those methods act on the product chosen
 * just before. The product list is held by reference, so changes to it show only after the adapter
 * is notified.
 */
package Adapters;

import DataEntities.InvoiceProduct;

import Utils.Utils_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class InvoiceProductsAdapter extends RecyclerView.Adapter<InvoiceProductsAdapter.MyViewHolder> {

    private List<InvoiceProduct> itemList;
    Utils_2 utils = new Utils_2();

    /**
     * Set in the constructor from the context; holders read it when they are created, to load
     * preferences and icons and to reach activity.invoices.
     */
    BaseActivity1 activity;
    /**
     * Name of the shared preferences file from which holders read the "Theme" value.
     */
    public static final String  PREFS_NAME = "LoginStore";
    //inner class to hold a reference to each item of RecyclerView

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvProductName,tvQuantity;
        public ImageView imgDelete;
        public LinearLayout tvItem;


        public MyViewHolder(View view) {
            super(view);

            tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            tvQuantity = (TextView) view.findViewById(R.id.tvQuantity);
            imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
            tvItem = (LinearLayout) view.findViewById(R.id.tvItem);

            // The theme is read once per holder, so holders created before a theme change keep
            // their old icon colour until they are recreated.
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String Theme = prefs.getString("Theme", "Default");

            // When "Theme" is missing, its value defaults to "Default", which gives a black icon;
            // "Default1" gives white, and any other value leaves the icon set in the layout.
            if(Theme.equals("Default")){
                Drawable drawableClients = AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black);
                // The drawable is wrapped so that setTint takes effect on every API level that
                // DrawableCompat supports.
                drawableClients = DrawableCompat.wrap(drawableClients);
                DrawableCompat.setTint(drawableClients, Color.BLACK);
                imgDelete.setImageDrawable(drawableClients);
            }

            if(Theme.equals("Default1")){
                Drawable drawableClients = AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black);
                drawableClients = DrawableCompat.wrap(drawableClients);
                DrawableCompat.setTint(drawableClients, Color.WHITE);
                imgDelete.setImageDrawable(drawableClients);
            }

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The product is looked up at click time by the holder's current adapter
                    // position, so a recycled holder deletes the product it is showing now.
                    activity.invoices.selectedInvoiceProduct = itemList.get(getAdapterPosition());
                    activity.invoices.DeleteInvoiceProduct();
                }
            });

            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // selectItem is set before the selection and the "Edit" call, so
                    // AddInvoiceProduct can tell that an existing product was chosen from the
                    // list.
                    activity.invoices.selectItem = true;
                    activity.invoices.selectedInvoiceProduct = itemList.get(getAdapterPosition());
                    activity.invoices.AddInvoiceProduct("Edit");

                }
            });

        }
    }

    public InvoiceProductsAdapter(List<InvoiceProduct> invoiceProducts, Context context) {

        this.itemList = invoiceProducts;
        activity = (BaseActivity1) context;
    }

    @Override
    public InvoiceProductsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.invoiceproductslistrow, parent, false);

        return new InvoiceProductsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InvoiceProductsAdapter.MyViewHolder holder, int position) {


        InvoiceProduct product = itemList.get(position);

        // "buc" is the unit shown when a product has no unit of measure.
        String untMas = "buc";
        if(product.getUnitateMasura()!=null)
            untMas = product.getUnitateMasura();

        if(product.getProductName()!=null)
        { holder.tvProductName.setText(product.getProductName()); }
        else {
            holder.tvProductName.setText("Nu s-a gasit numele produsului!");
        }

        // The price is turned into text with String.valueOf before formatNumber formats it; for
        // example, quantity 2 with no unit gives "2 buc x ", then the formatted price, then " Lei
        // (Fara TVA)".
        holder.tvQuantity.setText(product.getQuantity() + " " + untMas + " x " + utils.formatNumber(String.valueOf(product.getPrice())) +" Lei (Fara TVA)");
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
