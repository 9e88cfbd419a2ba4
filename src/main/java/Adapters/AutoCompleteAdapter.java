/*
 * Shows a list of strings as suggestions and, on tap, hands the chosen string to the firms screen
 * of the hosting BaseActivity1 through selectedJudet and SelectJudet(). getView, getCount and
 * getItem all read the list field, which updateList replaces with a copy.
 */
package Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.ArrayList;

public class AutoCompleteAdapter extends ArrayAdapter<String> {

    private Activity context;
    ArrayList<String> list;

    BaseActivity1 activity;

    public AutoCompleteAdapter(Activity context, ArrayList<String> list) {
        super(context, R.layout.item_autocomplete_judet, list);
        this.list = list;
        activity = (BaseActivity1) context;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final String item = list.get(position);
        final View myView = LayoutInflater.from(getContext()).inflate(
                R.layout.item_autocomplete_judet, parent, false);
        // A null entry still returns the inflated row, but with no text and no click listener.
        if (item != null) {
            TextView tvName = (TextView) myView.findViewById(R.id.tvName);
            tvName.setText(item);
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this view was built, so the list must not
                    // shift between building the view and the tap.
                    String str = list.get(position);
                    activity.firms.selectedJudet = str;
                    activity.firms.SelectJudet();
                }
            });
        }
        return myView;
    }

    public void updateList(ArrayList<String> list) {
        // The old list is cleared before its contents are copied. Passing the adapter's own
        // current list therefore leaves it empty. The list first handed to super is this cleared
        // object, while the field points at the new copy.
        this.list.clear();
        this.list = new ArrayList<>();
        this.list.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they change when the list is replaced.
        return position;
    }
}
