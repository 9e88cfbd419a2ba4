/*
 * ArrayAdapter that shows each ListItem's first column text, from get_col1().get_colData(), in
 * tvCol1 of R.layout.list. It does this for both the normal view and the drop-down rows. The
 * constructor casts the context to BaseActivity1, so the adapter can only be built from that
 * activity type. Rows are inflated with the Activity's own layout inflater, and the
 * layoutResourceId passed in reaches only the superclass.
 */
package Adapters;

import DataEntities.ListItem;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.ArrayList;

public class CustomLisviewArrayAdapter extends ArrayAdapter<ListItem> {

    int layoutResourceId;
    Context ctx;
    BaseActivity1 activity;
    private ArrayList<ListItem> items;
    LayoutInflater inflater;

    public CustomLisviewArrayAdapter(Context context, int layoutResourceId,
                                     ArrayList<ListItem> items) {
        super(context, layoutResourceId, items);
        this.items = items;

        this.ctx = context;
        activity = (BaseActivity1) ctx;
        this.layoutResourceId = layoutResourceId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * A fresh row is inflated on every call and convertView is not reused; attachToRoot is false,
     * so the caller adds the row to the parent.
     */
    private View getCustomView(final int position , View convertView,
                               ViewGroup parent) {
        View view = ((Activity) ctx).getLayoutInflater().inflate(R.layout.list, parent,false);
        TextView tv = (TextView) view.findViewById(R.id.tvCol1);

        tv.setText(items.get(position).get_col1().get_colData());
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
