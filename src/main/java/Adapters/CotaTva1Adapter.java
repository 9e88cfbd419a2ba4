/*
 * Supplies a ListView with one row per CoteTva item, showing its text next to edit and delete
 * buttons. The button icons are tinted black or white according to the Theme value stored in the
 * LoginStore SharedPreferences. A click stores the row's item in
 * activity.settings1.selectedCoteTva and then calls DeleteCotaTva or EditCotaTva, so the hosting
 * BaseActivity1 must have settings1 ready. Rows are rebuilt from scratch on each getView call.
 */
package Adapters;

import DataEntities.CoteTva;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class CotaTva1Adapter extends BaseAdapter {

    LayoutInflater mInflater;
    Context context;
    BaseActivity1 activity;
    RealmDatabaseHandler db1;
    Utils_2 utils = new Utils_2();
    CoteTva selectedInvoice;
    /**
     * Name of the SharedPreferences file that getView reads the Theme key from.
     */
    public static final String PREFS_NAME = "LoginStore";
    private List<CoteTva> itemList;

    public CotaTva1Adapter(List<CoteTva> itemList, Context c) {
        super();
        context = c;
        this.itemList = itemList;
        activity = (BaseActivity1) context;

        mInflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * getItemViewType returns 0 for every position, so only the first of these two declared types
     * is ever used.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public CoteTva getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        final CoteTva cotaTva = itemList.get(position);
        View view;
        // A fresh row is inflated on every call and convertView is ignored, so no widget state
        // carries over from a row bound to another position.
        view = mInflater.inflate(R.layout.item_cote_tva, null);
        final TextView tvCotaTva = (TextView) view.findViewById(R.id.tvCotaTva);

        final Button btnEdit=(Button) view.findViewById(R.id.btnEdit);
        final Button btnDelete=(Button) view.findViewById(R.id.btnDelete);

        // Preferences are read once per row. A missing Theme key yields "Default", which takes the
        // black-tint branch.
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME,0);
        String theme = settings.getString("Theme","Default");
        if(theme.equals("Default")){
            Drawable d = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_edit_black));
            DrawableCompat.setTint(d, Color.BLACK);
            btnEdit.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

            Drawable d1 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(d1, Color.BLACK);
            btnDelete.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
        }
        // "Default1" tints both icons white. Any other theme value skips both branches and leaves
        // the buttons as the layout defines them.
        if(theme.equals("Default1")){
            Drawable d = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_edit_black));
            DrawableCompat.setTint(d, Color.WHITE);
            btnEdit.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

            Drawable d1 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(d1, Color.WHITE);
            btnDelete.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
        }


        tvCotaTva.setText(cotaTva.getText());

        // The item is fetched from itemList at click time using the final position captured at
        // bind time, so it reflects the list as it is when the user taps.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.settings1.selectedCoteTva = itemList.get(position);
                activity.settings1.DeleteCotaTva();
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.settings1.selectedCoteTva = itemList.get(position);
                activity.settings1.EditCotaTva();
            }
        });


        return view;
    }

}
