/*
 * Feeds a list of PeriodInfo entries to an AdapterView through BaseAdapter and shows each entry's
 * text in an itemperiodinfo row. Tapping a row stores that entry in invoices.selectedTermDate on
 * the shared BaseActivity1 and then calls invoices.SelectTermDate().
 */
package Adapters;

import DataEntities.PeriodInfo;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class TermsDatesAdapter extends BaseAdapter {

    BaseActivity1 activity;
    Utils_2 utils = new Utils_2();
    LayoutInflater mInflater;
    Context context;

    private List<PeriodInfo> itemList;
    PeriodInfo selected;

    /**
     * The context must be a BaseActivity1; the inflater is taken from it once here.
     */
    public TermsDatesAdapter(List<PeriodInfo> itemList, Context context) {
        this.context = context;
        this.itemList = itemList;
        activity = (BaseActivity1) context;
        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return itemList.size();
    }

    public PeriodInfo getItem(int position) {
        return itemList.get(position);
    }

    /**
     * The position doubles as the id, so ids stay stable only while the list order does not
     * change.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PeriodInfo item = itemList.get(position);
        // A new row is inflated on every call and replaces the passed convertView, so rows are
        // never recycled; with a null parent, no parent layout params are applied to the row.
        convertView = mInflater.inflate(R.layout.itemperiodinfo, null);

        TextView tvName = convertView.findViewById(R.id.tvName);
        LinearLayout item_view = convertView.findViewById(R.id.item);

        tvName.setText(item.getText());

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.invoices.selectedTermDate=itemList.get(position);
                activity.invoices.SelectTermDate();
            }
        });

        return convertView;
    }

}
