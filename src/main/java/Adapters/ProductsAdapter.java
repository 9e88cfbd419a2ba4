/*
 * RecyclerView adapter that lists Product items and routes taps back into the hosting
 * BaseActivity1. Each view holder wires two click handlers when it is created. Tapping the row
 * stores the product in activity.products.selectedProduct and calls VizProdus. The select button
 * hands the product to the invoices or nirs screen. The button's visibility comes from
 * activity.products flags read when the holder is created, not when it is bound, so holders made
 * before a flag changes keep their old visibility.
 */
package Adapters;

import DataEntities.Product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.MyViewHolder> {

    public Context context;

    private List<Product> itemList;

    BaseActivity1 activity;

    Product selectedProduct;



    /**
     * Non-static so its handlers can reach the adapter's activity and itemList fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, price, tvUnitMeasure;
        public LinearLayout item;
        public  Button tvSelect;


        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.tvPrice);
            tvUnitMeasure = (TextView) view.findViewById(R.id.tvUnitMeasure);
            item = (LinearLayout) view.findViewById(R.id.item);

            tvSelect = (Button) view.findViewById(R.id.tvSelect);

            if(activity.products.selectProduct || activity.products.selectNirProduct)  tvSelect.setVisibility(View.VISIBLE);
            else  tvSelect.setVisibility(View.GONE);
            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current slot, so a reused holder
                    // resolves to the product it now shows. NO_POSITION, seen during a pending
                    // layout change, drops the tap.
                    int position1 = getAdapterPosition();
                    if (position1 == RecyclerView.NO_POSITION) return;

                    // invoices.Load runs before selectedProduct, the two flags and SelectProduct
                    // are set on it. selectProduct is cleared last, so the next tap on a select
                    // button no longer routes to invoices.
                    if(activity.products.selectProduct) {
                        activity.products.selectedProduct = itemList.get(position1);
                        activity.invoices.Load();
                        activity.invoices.selectedProduct = itemList.get(position1);
                        activity.invoices.selectItem = true;
                        activity.invoices.selectInvoiceProductItem = true;
                        activity.invoices.SelectProduct(activity.invoices.selectedProduct);
                        activity.products.selectProduct = false;
                    }

                    // The two branches are separate ifs, so with both flags set one tap feeds the
                    // same product to invoices and then to nirs.
                    if(activity.products.selectNirProduct) {

                        activity.nirs.Load();
                        activity.nirs.selectedProduct = itemList.get(position1);
                        activity.nirs.selectItem = true;
                        activity.nirs.selectInvoiceProductItem = true;
                        activity.nirs.SelectProduct(itemList.get(position1));
                        activity.products.selectNirProduct = false;

                    }


                }
            });

             item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position1 = getAdapterPosition();
                    if (position1 == RecyclerView.NO_POSITION) return;
                    // Uses the products screen itself, whatever pick mode is active.
                    activity.products.selectedProduct = itemList.get(position1);
                    activity.products.VizProdus();
                }
            });
        }
    }


    /**
     * The context must be a BaseActivity1, because each holder reads activity.products as soon as
     * it is built.
     */
    public ProductsAdapter( List<Product> itemList,Context context) {
        this.itemList = itemList;
        this.context = context;
        this.activity = (BaseActivity1) context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets RecyclerView layout
        // params and RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.productslistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductsAdapter.MyViewHolder holder, int position) {
        Product product = itemList.get(position);
        holder.title.setText(product.getDenumire());
        // The price is concatenated as it is, without the formatNumber step the list adapters use
        // for totals.
        holder.price.setText(product.getPrice() + " Lei");
        holder.tvUnitMeasure.setText("Unitate masura: " + product.getUnitateDeMasura());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
