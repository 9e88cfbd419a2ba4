/*
 * Lists backup entries with a restore button and a delete button on each row, using the VAT-rate
 * row layout. A tap stores the tapped ListItem in settings1.selectedBackUp on the hosting
 * BaseActivity1, then calls RestoreBackup or DeleteBackup. The drop-down and the normal view are
 * built the same way.
 */
package Adapters;

import DataEntities.ListItem;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.ArrayList;

public class BackUpArrayAdapter extends ArrayAdapter<ListItem> {
    private ArrayList<ListItem> items;
    BaseActivity1 activity;
    int layoutResourceId;
    Context ctx;
    LayoutInflater inflater;

    public BackUpArrayAdapter(Context pctx, int layoutResourceId, ArrayList<ListItem> items) {
        super(pctx, layoutResourceId, items);
        this.items = items;
        ctx = pctx;
        // The context must be a BaseActivity1, because both button handlers go through this field.
        activity = (BaseActivity1) ctx;
        this.layoutResourceId = layoutResourceId;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
        // A new row is inflated on every call from item_cote_tva; convertView and layoutResourceId
        // are not used.
        View row = inflater.inflate(R.layout.item_cote_tva, parent, false);

        TextView tvCotaTva = (TextView) row.findViewById(R.id.tvCotaTva);
        Button btnEdit = (Button) row.findViewById(R.id.btnEdit);
        Button btnDelete = (Button) row.findViewById(R.id.btnDelete);

        // The edit button of the shared layout is relabelled so it serves as the restore action.
        btnEdit.setText("Restaureaza");
        // The row shows only the data of the entry's first column.
        tvCotaTva.setText(items.get(position).get_col1().get_colData());

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DeleteBackup takes no argument, so the entry has to be placed in
                // settings1.selectedBackUp before the call.
                activity.settings1.selectedBackUp = items.get(position);
                activity.settings1.DeleteBackup();
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same hand-off as delete: the entry is set first and RestoreBackup then acts on
                // it.
                activity.settings1.selectedBackUp = items.get(position);
                activity.settings1.RestoreBackup();
            }
        });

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
