/*
 * RecyclerView adapter over a list of DashboardWidget2 items that turns each item's name into a
 * numeric view type. onCreateViewHolder receives that type but builds the same bare View for every
 * row, and onBindViewHolder sets nothing, so rows carry no content of their own. The context
 * passed in must be a BaseActivity1, since the constructor casts it.
 */
package Adapters;

import PrivaRa.DashboardWidget2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;

import java.util.List;

public class DashboardWidgetAdapter extends RecyclerView.Adapter<DashboardWidgetAdapter.MyViewHolder> {

    private List<DashboardWidget2> list;
    Context context;
    BaseActivity1 activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view, int position) {
            super(view);

        }
    }

    /**
     * The cast throws ClassCastException when the context is not a BaseActivity1.
     */
    public DashboardWidgetAdapter(List<DashboardWidget2> list, Context context) {
        this.list = list;
        this.context = context;
        activity = (BaseActivity1) context;
    }

    @Override
    public DashboardWidgetAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        // The new View is not attached to the parent and has no layout parameters; RecyclerView
        // supplies defaults when it adds the row.
        return new DashboardWidgetAdapter.MyViewHolder(new View(parent.getContext()), viewType);
    }


    /**
     * Each later check overrides the result only when its name matches, and names matching none
     * keep the 1 set by the first line. Example: "VenitPeLuna" gives 0, "AlarmaStock" gives 6 and
     * an unknown name gives 1. A null name throws NullPointerException.
     */
    public int getItemViewType(int position) {
        int type;
        DashboardWidget2 item = list.get(position);
        type = item.getName().equals("VenitPeLuna") ? 0 : 1;
        type = item.getName().equals("SituatieVanzariIncasari") ? 1 : type;
        type = item.getName().equals("SituatieVanzari") ? 2 : type;
        type = item.getName().equals("TopDatoriiClienti") ? 3 : type;
        type = item.getName().equals("TopDatoriiFurnizori") ? 4 : type;
        type = item.getName().equals("VanzariClienti") ? 5 : type;
        type = item.getName().equals("AlarmaStock") ? 6 : type;
        type = item.getName().equals("VanzariAgent") ? 7 : type;
        type = item.getName().equals("TopVanzariClienti") ? 8 : type;
        type = item.getName().equals("TopVanzariProduse") ? 9 : type;
        return type;
    }

    @Override
    public void onBindViewHolder(DashboardWidgetAdapter.MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes when it moves in the list.
        return position;
    }


}
