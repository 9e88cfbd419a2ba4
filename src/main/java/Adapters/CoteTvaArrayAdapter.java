/*
 * ArrayAdapter that shows each CoteTva's getText in tvCol1 of R.layout.list, for both the closed
 * view and the drop-down rows. The layoutResourceId passed in reaches only the superclass, because
 * rows are always built from R.layout.list. They are inflated with the Activity's own layout
 * inflater, so the context must be an Activity.
 */
package Adapters;

import DataEntities.CoteTva;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrizo.facturafree.R;

import java.util.ArrayList;

public class CoteTvaArrayAdapter extends ArrayAdapter<CoteTva> {

    int layoutResourceId;
    Context ctx;
    private ArrayList<CoteTva> items;
    ListView lstMaps,lstTracks;
    LayoutInflater inflater;
    public CoteTvaArrayAdapter(Context context, int layoutResourceId,
                               ArrayList<CoteTva> items) {
        super(context, layoutResourceId, items);
        this.items = items;

        this.ctx = context;
        this.layoutResourceId = layoutResourceId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * A new row is inflated on every call and convertView is not reused; attachToRoot is false, so
     * the caller adds the row to the parent.
     */
    private View getCustomView(final int position , View convertView,
                               ViewGroup parent) {
        View view = ((Activity) ctx).getLayoutInflater().inflate(R.layout.list, parent,false);
        TextView tv = (TextView) view.findViewById(R.id.tvCol1);
        tv.setText(items.get(position).getText());
        return view;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Every position reports id 0, so item ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }



}
