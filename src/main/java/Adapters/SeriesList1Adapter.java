/*
 * Shows a list of Series2 entries by name and hands the tapped one to one of three screens held by
 * the hosting BaseActivity1. The constructor's string picks the target: "invoice", "receipt" or
 * "registruDeCasa". On a tap, the view holder writes the row's Series2 into that screen's
 * selectedSeries1 field and then calls its SelectedSeries method, so the field is set before the
 * callback can read it. Any other string leaves taps without effect.
 */
package Adapters;

import PrivaRa.Series2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class SeriesList1Adapter extends RecyclerView.Adapter<SeriesList1Adapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout tvItem;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvItem = view.findViewById(R.id.tvItem);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it still matches the row after items have shifted.
                    int i = getAdapterPosition();

                    if (list.equals("invoice") == true) {
                        activity.invoices.selectedSeries1 = itemList.get(i);
                        activity.invoices.SelectedSeries();
                    }

                    if (list.equals("receipt") == true) {
                        activity.receipts.selectedSeries1 = itemList.get(i);
                        activity.receipts.SelectedSeries();
                    }

                    if (list.equals("registruDeCasa") == true) {
                        activity.registruDeCasa.selectedSeries1 = itemList.get(i);
                        activity.registruDeCasa.SelectedSeries();
                    }
                }
            });
        }
    }

    private List<Series2> itemList;
    public Context context;
    BaseActivity1 activity;
    String list;

    /**
     * The Context must be a BaseActivity1, since the cast throws ClassCastException otherwise. s
     * should be one of the three routing keys, and it must not be null because every tap calls
     * equals on it.
     */
    public SeriesList1Adapter(List<Series2> sList, Context c, String s) {
        this.context = c;
        this.itemList = sList;
        activity = (BaseActivity1) c;
        list = s;
    }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_status, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Series2 model = itemList.get(position);
            holder.tvName.setText(model.getSeriesName());

        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }


}
