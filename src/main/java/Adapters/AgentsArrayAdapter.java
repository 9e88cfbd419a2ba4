/*
 * Feeds Agent2 entries to an ArrayAdapter-based widget such as a spinner, showing each agent's
 * full name in both the closed view and the drop-down. Both paths share one row builder.
 */
package Adapters;

import PrivaRa.Agent2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalrizo.facturafree.R;

import java.util.ArrayList;

public class AgentsArrayAdapter extends ArrayAdapter<Agent2>
{
    private ArrayList<Agent2> items;
    int layoutResourceId;
    Context ctx;
    LayoutInflater inflater;

    public AgentsArrayAdapter( Context pctx, int layoutResourceId, ArrayList<Agent2> items)
    {
        super(pctx, layoutResourceId, items);
        this.items = items;
        ctx = pctx;
        this.layoutResourceId = layoutResourceId;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // The drop-down uses the same single-column row as the closed view.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent)
    {
        // The inflater comes from the context cast to Activity, so the adapter needs an Activity
        // context.
        LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
        // A new row is inflated on every call; convertView is not reused, and the layout is always
        // R.layout.list whatever layoutResourceId was passed.
        View row = inflater.inflate(R.layout.list, parent, false);

        TextView tvCol1 = (TextView) row.findViewById(R.id.tvCol1);

        Agent2 item = items.get(position);

        tvCol1.setText(item.GetFirstName() + " " + item.getLastName());

        return row;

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


}
