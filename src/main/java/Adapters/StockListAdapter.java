/*
 * Lists Stock2 records with product name, product number, quantity and safety stock level. The
 * products screen of the hosting BaseActivity1 can open a tapped entry: tapping the product name
 * stores the record in products.selectedStock before calling VizStock. Every row shows a Select
 * label only while that screen's selectProduct or selectNirProduct flag is set, so the same list
 * serves both plain viewing and product picking.
 */
package Adapters;

import PrivaRa.Stock2;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.MyViewHolder> {

    Context context;
    BaseActivity1 activity;
    Utils_2 utils = new Utils_2();


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvProductName, tvProductNumber, tvStockQuantity, tvSafetyStockLevel, tvSelect;

        public MyViewHolder(View view) {
            super(view);
            tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            tvProductNumber = (TextView) view.findViewById(R.id.tvProductNumber);
            tvStockQuantity = (TextView) view.findViewById(R.id.tvStockQuantity);
            tvSafetyStockLevel = (TextView) view.findViewById(R.id.tvSafetyStockLevel);
            tvSelect = (TextView) view.findViewById(R.id.tvSelect);
            tvProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int i = getAdapterPosition();

                    activity.products.selectedStock = itemList.get(i);
                    activity.products.VizStock();

                }
            });
            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private List<Stock2> itemList;

    Stock2 selectedStock;


    public StockListAdapter(List<Stock2> sList, Context c) {
        this.itemList = sList;
        this.context = c;


        activity = (BaseActivity1) c;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Stock2 model = itemList.get(position);

        // getProduct must return a non-null product for every record. This line runs outside the
        // try block, so a null would end the bind with a NullPointerException.
        holder.tvProductName.setText(model.getProduct().getDenumire());
        holder.tvProductNumber.setText(model.getProductNumber());
        holder.tvStockQuantity.setText(model.getQuantity() + "");
        holder.tvSafetyStockLevel.setText(model.getSafetyStockLevel() + "");


        int i = position;
        if (i > -1) {
            try {

                // Both branches set the visibility because holders are recycled. Without the else
                // branch, a row reused after picking mode ends would keep a visible label.
                if (activity.products.selectProduct == true || activity.products.selectNirProduct == true) {
                    holder.tvSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSelect.setVisibility(View.GONE);
                }


            } catch (Exception exc) {
                exc.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
