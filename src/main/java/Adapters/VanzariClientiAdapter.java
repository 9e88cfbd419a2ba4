/*
 * Shows VanzariClient entries in a RecyclerView, one item_vanzari_client row each, with the client
 * name and the value from getVanzari1(). Rows have no click handling, so the list is display-only.
 */
package Adapters;

import PrivaRa.VanzariClient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class VanzariClientiAdapter extends RecyclerView.Adapter<VanzariClientiAdapter.MyViewHolder> {

    Context context;
    BaseActivity1 activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName,tvSum;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvSum = (TextView) view.findViewById(R.id.tvSum);

        }
    }

    private List<VanzariClient> itemList;

    /**
     * The context is cast to BaseActivity1, so any other Context throws ClassCastException here.
     */
    public VanzariClientiAdapter(List<VanzariClient> itemList,Context context) {
        this.itemList = itemList;
        this.context = context;
        activity=(BaseActivity1) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vanzari_client, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Both texts are replaced on every bind, so a recycled row never keeps the previous client's
     * values.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        VanzariClient obj = itemList.get(position);
        holder.tvName.setText(obj.getClientName());
        holder.tvSum.setText(obj.getVanzari1());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
