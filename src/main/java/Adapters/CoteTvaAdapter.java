/*
 * RecyclerView adapter that lists CoteTva2 items by their text, with edit and delete buttons in
 * each row. Listeners are attached once per view holder. On click they resolve the holder's
 * current adapter position and reload the matching CoteTva from the Realm handler by guid. They
 * then store it in activity.settings1.selectedCoteTva and call DeleteCotaTva or EditCotaTva.
 */
package Adapters;

import Repository.RealmDatabaseHandler;

import PrivaRa.CoteTva2;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class CoteTvaAdapter extends RecyclerView.Adapter<CoteTvaAdapter.MyViewHolder>{

    private List<CoteTva2> itemList;
    Context context;
    BaseActivity1 activity;
    Utils_2 utils = new Utils_2();
    RealmDatabaseHandler db1;
    /**
     * This is a non-static inner class so its listeners can reach the enclosing adapter's
     * itemList, activity and db1.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView tvCotaTva;
        public Button btnEdit;
        public Button btnDelete;

        public MyViewHolder(View view) {
            super(view);
            tvCotaTva = (TextView) view.findViewById(R.id.tvCotaTva);
            btnEdit = (Button) view.findViewById(R.id.btnEdit);
            btnDelete = (Button) view.findViewById(R.id.btnDelete);

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because RecyclerView rebinds holders to
                    // different items as rows scroll.
                    int pos = getAdapterPosition();
                    activity.settings1.selectedCoteTva = db1.GetCotaTvaByGuid(itemList.get(pos).getGuid());
                    activity.settings1.DeleteCotaTva();

                }
            });
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    activity.settings1.selectedCoteTva = db1.GetCotaTvaByGuid(itemList.get(pos).getGuid());
                    activity.settings1.EditCotaTva();

                }
            });

        }

    }


    public CoteTvaAdapter(List<CoteTva2> itemList,Context c) {
        this.itemList = itemList;
        this.context = c;
        activity = (BaseActivity1) context;
        // Click listeners use this handler to turn a list item's guid into the stored CoteTva
        // entity.
        db1 = new RealmDatabaseHandler(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cote_tva, parent, false);

        return new MyViewHolder(itemView);
    }


    /**
     * Binding only sets the text; the listeners attached in the holder constructor stay in place
     * across rebinds.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CoteTva2 coteTva = itemList.get(position);
        holder.tvCotaTva.setText(coteTva.getText());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
