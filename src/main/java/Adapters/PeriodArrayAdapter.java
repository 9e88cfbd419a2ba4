/*
 * Serves PeriodInfo items for a list or spinner. getView and getDropDownView both go through
 * getCustomView, so the selected view and the dropdown rows look the same: two columns holding
 * getText() and getPeriod(). The isBigGraph flag from the constructor sets the text size for both
 * columns.
 */
package Adapters;

import DataEntities.PeriodInfo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalrizo.facturafree.R;

import java.util.ArrayList;

public class PeriodArrayAdapter extends ArrayAdapter<PeriodInfo> {

    private ArrayList<PeriodInfo> items;
    Context ctx;
    int layoutResourceId;
    LayoutInflater inflater;
    boolean isBigGraph;

    public PeriodArrayAdapter(
            Context context, int textViewResourceId, ArrayList<PeriodInfo> objects, boolean b) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.ctx = context;
        this.layoutResourceId = textViewResourceId;
        isBigGraph = b;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // The context is cast to Activity to get its inflater, so it must be an Activity; a new
        // row is inflated on every call and convertView is not reused.
        LayoutInflater inflater = ((Activity)ctx).getLayoutInflater();
        View view = inflater.inflate(R.layout.item_period_info, parent, false);

        TextView tvCol1 = (TextView)view.findViewById(R.id.tvCol1);
        TextView tvCol2 = (TextView)view.findViewById(R.id.tvCol2);

        if(isBigGraph) {
            // Sizes are in sp: 17 for the large graph and 14 otherwise.
            tvCol1.setTextSize(17);
            tvCol2.setTextSize(17);
        } else {
            tvCol1.setTextSize(14);
            tvCol2.setTextSize(14);
        }

        PeriodInfo info = items.get(position);

        tvCol1.setText(info.getText());
        tvCol2.setText(info.getPeriod());


        return view;
    }
}
