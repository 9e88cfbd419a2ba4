/*
 * Shows Firm objects by name in both the closed view and the drop-down of a spinner-style widget.
 * getView and getDropDownView both go through getCustomView, which inflates R.layout.list and puts
 * the firm's name into its single text field. The layoutResourceId and inflater fields are stored,
 * but this path uses neither. The context must be an Activity, because getCustomView casts it.
 */
package Adapters;

import DataEntities.Firm;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalrizo.facturafree.R;

import java.util.ArrayList;

public class FirmArrayAdapter extends ArrayAdapter<Firm> {

    int layoutResourceId;
    Context ctx;
    LayoutInflater inflater;

    /**
     * This is the same list handed to the superclass, and getCount and getCustomView read it
     * directly.
     */
    private ArrayList<Firm> items;

    public FirmArrayAdapter(Context context, int layoutResourceId,
                            ArrayList<Firm> firms) {

        super(context, layoutResourceId, firms);
        this.items = firms;
        this.ctx = context;
        this.layoutResourceId = layoutResourceId;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return items.size();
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

    private View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it. convertView is ignored, so a new row is made on every call.
        View row = inflater.inflate(R.layout.list, parent, false);

        TextView tv1 = (TextView) row.findViewById(R.id.tvCol1);

        tv1.setText(items.get(position).getFirmName());


        return row;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }


}
