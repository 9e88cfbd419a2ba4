/*
 * Lists firms by name in a RecyclerView, with a select marker on every row. The marker passes the
 * tapped firm to the settings screen of the host BaseActivity1. The holder is an inner class, so
 * its click handler reads the adapter's activity and itemList directly and uses the holder's
 * position at tap time. The context must be a BaseActivity1 because the constructor casts it.
 */
package Adapters;

import DataEntities.Firm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class Firms1Adapter extends RecyclerView.Adapter<Firms1Adapter.MyViewHolder> {
    Firm selectedFirm;
    private List<Firm> itemList;
    public Context context;
    BaseActivity1 activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView tvSelect;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            tvSelect =  (TextView) view.findViewById(R.id.tvSelect);

                // The marker is shown on every row, without checking any selection flag.
                tvSelect.setVisibility(View.VISIBLE);

                tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eClick ();
                    }

                    private void eClick() {
                        // The position is read at tap time, not at bind time, so it matches the
                        // row's current place in itemList.
                        int pos = getAdapterPosition();
                        activity.settings1.selectedFirm = itemList.get(pos);
                        activity.settings1.SelectFirm();

                    }
                });




        }
    }

    // Constructor
    public Firms1Adapter(List<Firm> itemList, Context context) {
        this.context = context;
        this.itemList = itemList;
        activity = (BaseActivity1)context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clientslistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binding only sets the name; the listener is set once per holder in its constructor and
        // is reused when the holder is recycled.
        Firm fP = itemList.get(position);
        holder.title.setText(fP.getFirmName());
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }


}
