/*
 * Shows the products of one NIR as a RecyclerView list, one row per NirProduct, with the product
 * name and a line built from quantity and discounted price. The context passed in is cast to
 * BaseActivity1, and both click handlers act on that activity's nirs object. Each click first
 * stores the clicked item in nirs.selectedInvoiceProduct and then calls a nirs method, either
 * DeleteInvoiceProduct or AddInvoiceProduct("Edit"). The delete icon is tinted from the "Theme"
 * preference when a holder is created, not when it is bound.
 */
package Adapters;

import DataEntities.NirProduct;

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

public class NirProductsAdapter extends RecyclerView.Adapter<NirProductsAdapter.MyViewHolder> {


    public static final String PREFS_NAME = "LoginStore";
    Utils_2 utils = new Utils_2();

    /**
     * Held by reference as passed in; binding and both click handlers index into this same list,
     * so it must match the positions RecyclerView reports.
     */
    private List<NirProduct> itemList;
    BaseActivity1 activity;

    /**
     * Inner (non-static) class so it can read the adapter's activity and itemList; views are
     * looked up and listeners attached once per holder, then reused across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvProductName, tvQuantity;
        public LinearLayout tvItem;
        public ImageView imgDelete;

        public MyViewHolder(View view) {
            super(view);
            tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            tvQuantity = (TextView) view.findViewById(R.id.tvQuantity);
            imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
            tvItem = (LinearLayout) view.findViewById(R.id.tvItem);

            // The theme is read only here, so a recycled holder keeps the tint it got when it was
            // created.
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String selectedTheme = prefs.getString("Theme", "Default");


            // "Default" tints the icon black and "Default1" tints it white; any other theme value
            // leaves the icon from the layout untouched.
            if(selectedTheme.equals("Default")) {
                Drawable DeleteImageNorm = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
                DrawableCompat.setTint(DeleteImageNorm, Color.BLACK);
                imgDelete.setImageDrawable(DeleteImageNorm);}

            if(selectedTheme.equals("Default1"))
                { Drawable DeleteImageNorm = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
                    DrawableCompat.setTint(DeleteImageNorm, Color.WHITE);
                    imgDelete.setImageDrawable(DeleteImageNorm);}

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at click time, so the item is looked up at the
                    // holder's current index rather than the index it was bound at.
                    activity.nirs.selectedInvoiceProduct = itemList.get(getAdapterPosition());
                    activity.nirs.DeleteInvoiceProduct();

                }
            });

            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and the selected item are both set before AddInvoiceProduct("Edit")
                    // runs, so that call can read them.
                    activity.nirs.selectItem = true;
                    activity.nirs.selectedInvoiceProduct = itemList.get(getAdapterPosition());
                    activity.nirs.AddInvoiceProduct("Edit");
                }
            });
        }
    }


    /**
     * ctx must be a BaseActivity1; any other Context fails the cast here.
     */
    public NirProductsAdapter(List<NirProduct> itemList, Context ctx) {
        this.itemList = itemList; 
        activity = (BaseActivity1) ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.invoiceproductslistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NirProduct item = itemList.get(position);
        // When there is no product, the name view is cleared.
        if(item.getProduct() != null)
            holder.tvProductName.setText(item.getProduct().getDenumire());
        else
            holder.tvProductName.setText("");

        // Built by plain concatenation, e.g. quantity 3 and discounted price 12.5 give "3 buc x "
        // followed by formatNumber("12.5") and " Lei (Fara TVA)".
        holder.tvQuantity.setText(item.getQuantity() + " buc x " + utils.formatNumber(String.valueOf(item.getPriceWithDiscount())) + " Lei (Fara TVA)");

    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
