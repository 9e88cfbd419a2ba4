/*
 * Binds a list of Stock records to a RecyclerView, with one stocklistrow row per record showing
 * its product number and quantity. Rows have no click handling, and the adapter keeps no reference
 * to an activity.
 */
package Adapters;

import DataEntities.Stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.R;

import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.MyViewHolder> {
    Stock selectedStock1;
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, price;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.tvPrice);
        }
    }

    private List<Stock> itemList;

    /**
     * The list is kept by reference, so later changes to it appear on screen only after the
     * adapter is notified.
     */
    public StockAdapter(List<Stock> List, Context c) {
        this.itemList = List;
        this.context = c;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stocklistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    int position = -1;
    private RadioButton lastCheckedRB = null;


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Stock model = itemList.get(position);

        holder.title.setText(model.getProductNumber());
        // Appending an empty string converts the quantity to text before it is shown.
        holder.price.setText(model.getQuantity() + "");


    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
