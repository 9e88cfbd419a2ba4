/*
 * Feeds a ListView with dashboard widgets. getItemViewType maps each DashboardWidget2 name to one
 * of 13 types, and getView asks the activity's home object to build the matching widget view
 * instead of inflating or filling a view here. The boolean passed to each home.Add...Widget call
 * is true when there is no recycled view and false when there is one, so home decides how each
 * case is handled. The context must be a BaseActivity1 whose home field is set before the list
 * first draws, or getView throws NullPointerException.
 */
package Adapters;

import PrivaRa.DashboardWidget2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrizo.facturafree.BaseActivity1;

import java.util.ArrayList;

public class DashboardWidgetArrayAdapter extends BaseAdapter {

    Context context;
    LayoutInflater mInflater;
    ArrayList<DashboardWidget2> list;
    BaseActivity1 activity;


    public DashboardWidgetArrayAdapter(ArrayList<DashboardWidget2> list, Context context) {
        this.context = context;
        this.list = list;
        activity = (BaseActivity1) context;
        // The inflater comes from the activity's system services, so it follows the activity's
        // theme.
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * ListView requires every value from getItemViewType to lie in 0 to this count minus 1. The
     * highest type below is 12, so 13 is the smallest count that still works; a lower count breaks
     * view recycling.
     */
    public int getViewTypeCount() {
        return 13;
    }

    /**
     * Names matching none of the checks get 0. The numbering differs from DashboardWidgetAdapter:
     * here "VenitPeLuna" is 1, not 0. Example: "Tva" gives 11 and "SumarFirma" gives 10.
     */
    public int getItemViewType(int position) {
        int type;
        DashboardWidget2 item = list.get(position);
        // The comparison result is not stored, so "SituatieVanzariIncasari" gets 0 from the
        // default on the next line.
        item.getName().equals("SituatieVanzariIncasari");
        type = item.getName().equals("VenitPeLuna") ? 1 : 0;
        type = item.getName().equals("SituatieVanzari") ? 2 : type;
        type = item.getName().equals("TopDatoriiClienti") ? 3 : type;
        type = item.getName().equals("TopDatoriiFurnizori") ? 4 : type;
        type = item.getName().equals("VanzariClienti") ? 5 : type;
        type = item.getName().equals("AlarmaStock") ? 6 : type;
        type = item.getName().equals("VanzariAgent") ? 7 : type;
        type = item.getName().equals("TopVanzariClienti") ? 8 : type;
        type = item.getName().equals("TopVanzariProduse") ? 9 : type;
        type = item.getName().equals("SumarFirma") ? 10 : type;
        type = item.getName().equals("Tva") ? 11 : type;
        type = item.getName().equals("AchizitiiPlati") ? 12 : type;
        return type;
    }

    public int getCount() {
        return list.size();

    }

    public DashboardWidget2 getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The type decides which home builder runs. Every type from 0 to 12 has exactly one branch in
     * each half below, so convertView is always reassigned and the recycled view is never reused
     * directly.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        //   Get the current item type view
        int type = getItemViewType(position);


        // A null convertView means ListView has no recycled row for this type, and each builder is
        // called with true. Otherwise the builder is called with false, and its result replaces
        // the recycled view.
        if (convertView == null) {

            // This widget's builder takes a second flag, which is false on both paths.
            if (type == 0)
                convertView = activity.home.AddVanzariIncasariWidget(true, false);

            if (type == 1)
                convertView = activity.home.AddVenitPeLunaWidget(true);

            // Type 2 comes from the name "SituatieVanzari" but builds the SumeDeIncasat widget.
            if (type == 2)
                convertView = activity.home.AddSumeDeIncasatWidget(true);

            if (type == 3)
                convertView = activity.home.AddTopDatoriiClientiWidget(true);

            if (type == 4)
                convertView = activity.home.AddTopDatoriiFurnizoriWidget(true);

            if (type == 5)
                convertView = activity.home.AddVanzariClientiiWidget(true);

            if (type == 6)
                convertView = activity.home.AddAlarmaStockWidget(true);

            if (type == 7)
                convertView = activity.home.AddVanzariAgentWidget(true);

            if (type == 8)
                convertView = activity.home.AddTopVanzariClientiWidget(true);

            if (type == 9)
                convertView = activity.home.AddTopVanzariProduseWidget(true);

            if (type == 10)
                convertView = activity.home.AddSumarFirmaWidget(true);

            if (type == 11)
                convertView = activity.home.AddTvaWidget(true);

            if (type == 12)
                convertView = activity.home.AddAchizitiiPlatiWidget(true);
        } else {
            // Same type-to-builder mapping as above, with false because ListView offered a
            // recycled view.
            if (type == 0)
                convertView = activity.home.AddVanzariIncasariWidget(false, false);

            if (type == 1)
                convertView = activity.home.AddVenitPeLunaWidget(false);

            if (type == 2)
                convertView = activity.home.AddSumeDeIncasatWidget(false);

            if (type == 3)
                convertView = activity.home.AddTopDatoriiClientiWidget(false);

            if (type == 4)
                convertView = activity.home.AddTopDatoriiFurnizoriWidget(false);

            if (type == 5)
                convertView = activity.home.AddVanzariClientiiWidget(false);

            if (type == 6)
                convertView = activity.home.AddAlarmaStockWidget(false);

            if (type == 7)
                convertView = activity.home.AddVanzariAgentWidget(false);

            if (type == 8)
                convertView = activity.home.AddTopVanzariClientiWidget(false);

            if (type == 9)
                convertView = activity.home.AddTopVanzariProduseWidget(false);

            if (type == 10)
                convertView = activity.home.AddSumarFirmaWidget(false);

            if (type == 11)
                convertView = activity.home.AddTvaWidget(false);

            if (type == 12)
                convertView = activity.home.AddAchizitiiPlatiWidget(false);
        }

        // Returns whatever home produced for this type.
        return convertView;

    }


}
