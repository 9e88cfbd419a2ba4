/*
 * Feeds a ListView with a mixed list of Series2 entries, where some act as document headings and
 * the rest as series. getItemViewType sorts each entry by getisDoc, and getView inflates the
 * matching layout. Headings show the document name. Series rows show the series name with its
 * current number, plus a checkbox mirroring getSerieUtilizata. Only series rows react to taps,
 * passing their entry to the settings1 screen of the hosting BaseActivity1 through selectedSeries
 * and VizSerie.
 */
package Adapters;

import Repository.RealmDatabaseHandler;

import PrivaRa.Invoice2;
import PrivaRa.Series2;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class SeriesListAdapter extends BaseAdapter {
    private List<Series2> itemList;
    Context context;
    LayoutInflater mInflater;
    BaseActivity1 activity;
    RealmDatabaseHandler db1;
    Utils_2 utils = new Utils_2();
    Invoice2 selectedInvoice;




    public SeriesListAdapter(List<Series2> sList, Context c) {
        this.context = c;
        this.itemList = sList;

        activity = (BaseActivity1) c;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getViewTypeCount() {
        return 2; // document header rows and series rows
    }

    @Override
    public int getItemViewType(int position) {
        Series2 serie = itemList.get(position);
        // getisDoc must not return null, because comparing the Boolean with true unboxes it and
        // would throw NullPointerException.
        Boolean isDoc =serie.getisDoc();

        if (isDoc ==true)
        {  return 0; }
        else { return 1;}

    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Series2 getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

    int s = getItemViewType(position);
    final Series2 serie = itemList.get(position);


    if (s == 0) {
        vi = mInflater.inflate(R.layout.invoiceslistrow1, null);

        TextView tvName = (TextView) vi.findViewById(R.id.tvMonthYear);

        tvName.setText(serie.getDocumentName());


    }
    if (s == 1) {
        vi = mInflater.inflate(R.layout.item_series, null);

        TextView tvSerie = (TextView) vi.findViewById(R.id.tvSeries);
        CheckBox checkBox = (CheckBox) vi.findViewById(R.id.chkSerieUtilizata);


        // A series named FA at current number 12 is shown as "FA Nr. 12".
        tvSerie.setText(serie.getSeriesName() + " Nr. " + serie.getSeriesCurrentNumber());
        checkBox.setChecked(serie.getSerieUtilizata());

        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is fetched again from the list at the captured position, so the screen
                // receives the object stored there at tap time. selectedSeries is set before
                // VizSerie is called so that VizSerie can read it.
                Series2 serie = itemList.get(position);
                activity.settings1.selectedSeries = serie;
                activity.settings1.VizSerie();
            }
        });




    }
    return vi;
}
}
