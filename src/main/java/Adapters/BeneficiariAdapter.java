/*
 * Shows Client entries as beneficiaries in a RecyclerView. Each row has a name line, a details
 * line, and edit and delete icons. Each of the three tap targets stores the tapped client in
 * registruDeCasa.selectedBeneficiar on the hosting BaseActivity1 and then calls EditBeneficiar,
 * DeleteBeneficiar or SelectBeneficiar. On each bind the icons are tinted from the "Theme" value
 * in the "LoginStore" shared preferences.
 */
package Adapters;

import DataEntities.Client;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class BeneficiariAdapter extends RecyclerView.Adapter<BeneficiariAdapter.MyViewHolder> {

    /**
     * Name of the shared-preferences file that the bind step reads the "Theme" key from.
     */
    public static final String PREFS_NAME = "LoginStore";

    /**
     * An inner class, so its listeners can read the adapter's activity and itemList; the
     * constructor sets both before any holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvFunctia;
        public ImageView btnEdit, btnDelete;
        public LinearLayout item;


        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvFunctia = (TextView) view.findViewById(R.id.tvFunctia);

            btnEdit = (ImageView) view.findViewById(R.id.btnEdit);
            btnDelete = (ImageView) view.findViewById(R.id.btnDelete);
            item = (LinearLayout) view.findViewById(R.id.item);

            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it tracks the row's current index in
                    // itemList.
                    int position = getAdapterPosition();
                    // The registruDeCasa actions take no argument; the client reaches them only
                    // through selectedBeneficiar, so the field is set before each call.
                    activity.registruDeCasa.selectedBeneficiar = itemList.get(position);
                    activity.registruDeCasa.EditBeneficiar();
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    activity.registruDeCasa.selectedBeneficiar = itemList.get(position);
                    activity.registruDeCasa.DeleteBeneficiar();
                }
            });

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    activity.registruDeCasa.selectedBeneficiar = itemList.get(position);
                    activity.registruDeCasa.SelectBeneficiar();
                }
            });
        }
    }


    private List<Client> itemList;
    Client selectedClient;
    BaseActivity1 activity;
    Context context;
    RealmDatabaseHandler db1;
    Utils_2 utils;

    public BeneficiariAdapter(List<Client> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
        activity = (BaseActivity1) context;
        db1 = new RealmDatabaseHandler(this.context);
        utils = new Utils_2();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beneficiar_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Client client = itemList.get(position);
        // Overwritten on every bind, so it holds the most recently bound row and not a row the
        // user chose.
        selectedClient = client;
        holder.tvName.setText(client.getDenumire());
        // Four fields joined with single spaces; a null field shows as the text "null" because of
        // string concatenation.
        holder.tvFunctia.setText(client.getRegCom() + " " + client.getCodClient() + " " + client.getPersContact() + " " + client.getEmail());

        // When the key is missing, the value falls back to "Default".
        String skinselectedValue = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString("Theme", "Default");
        // The "Default" theme tints both icons black.
        if (skinselectedValue.equals("Default")) {
            Drawable myDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_menu_edit_black);
            // The drawable is wrapped first so that DrawableCompat.setTint applies the tint on
            // older Android versions as well.
            myDrawable = DrawableCompat.wrap(myDrawable);
            DrawableCompat.setTint(myDrawable, Color.BLACK);
            holder.btnEdit.setImageDrawable(myDrawable);

            Drawable myDrawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black);
            myDrawable1 = DrawableCompat.wrap(myDrawable1);
            DrawableCompat.setTint(myDrawable1, Color.BLACK);
            holder.btnDelete.setImageDrawable(myDrawable1);

        }
        // The "Default1" theme tints both icons white. For any other value the icons keep whatever
        // drawable the holder already had, whether from the layout or from an earlier bind.
        if (skinselectedValue.equals("Default1")) {
            Drawable myDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_menu_edit_black);
            myDrawable = DrawableCompat.wrap(myDrawable);
            DrawableCompat.setTint(myDrawable, Color.WHITE);
            holder.btnEdit.setImageDrawable(myDrawable);

            Drawable myDrawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black);
            myDrawable1 = DrawableCompat.wrap(myDrawable1);
            DrawableCompat.setTint(myDrawable1, Color.WHITE);
            holder.btnDelete.setImageDrawable(myDrawable1);

        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
