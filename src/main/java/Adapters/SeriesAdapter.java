/*
 * Spinner adapter over Series that renders the same one-line text for both the closed view and
 * each drop-down entry. Every call inflates R.layout.list through the hosting Activity and fills
 * it with the series name, first number and current number.
 */
package Adapters;

import DataEntities.Series;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalrizo.facturafree.R;

import java.util.ArrayList;

public class SeriesAdapter  extends ArrayAdapter<Series> {
    private ArrayList<Series> items;
    Context ctx;
    int layoutResourceId;
    LayoutInflater inflater;
    /**
     * The context must be an Activity, because getCustomView casts it to reach its layout
     * inflater.
     */
    public SeriesAdapter(Context context, int textViewResourceId, ArrayList<Series> objects) {
        super(context, textViewResourceId, objects);
        items = objects;

        ctx = context;
        layoutResourceId = textViewResourceId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell series apart and selection has to go by
        // position.
        return 0;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        return getCustomView(position,convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call; convertView is never reused.
        View row = ((Activity) ctx).getLayoutInflater().inflate(R.layout.list, parent, false);

        TextView tvCol1 = (TextView) row.findViewById(R.id.tvCol1);

        Series i = items.get(position);

        // For example, a series named "A" with first number 1 and current number 5 shows "A,
        // Primul Nr. 1, Nr. curent 5".
        tvCol1.setText(i.getSeriesName() + ", Primul Nr. " + i.getSeriesFirstNumber() + ", Nr. curent " + i.getSeriesCurrentNumber());

        return row;
    }

}
