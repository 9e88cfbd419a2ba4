/*
 * RecyclerView adapter for downloaded points of interest. It inflates downloaded_mapslistrow for
 * each row and displays the column-1 text of its ListItem. Pressing either the load or the delete
 * icon saves that row's item into the adapter-wide selectedMap field. Since both handlers are
 * identical, the field does not record which of the two icons was used.
 */
package Adapters;

import DataEntities.ListItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class DownloadedPoisAdapter extends RecyclerView.Adapter<DownloadedPoisAdapter.MyViewHolder> {

    private List<ListItem> itemList;
    Context context;
    BaseActivity1 activity;
    /**
     * Shared across rows; null until an icon is first tapped, then the most recently tapped item.
     */
    ListItem selectedMap;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView year;
        public TextView genre;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.mapName);
            ImageView loadButton = view.findViewById(R.id.imgLoadMap);
            ImageView deleteButton = view.findViewById(R.id.imgDeleteMap);
            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the tap happens, so it reflects the current
                    // list order. A detached holder yields -1, which makes itemList.get throw
                    // IndexOutOfBoundsException.
                    int pos = getAdapterPosition();
                    selectedMap = itemList.get(pos);
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    selectedMap = itemList.get(pos);
                }
            });
        }
    }

    public DownloadedPoisAdapter(List<ListItem> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
        activity = (BaseActivity1) context;
    }

    @Override
    public DownloadedPoisAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is stored in the adapter-wide itemView field, replaced whenever another holder
        // is created.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.downloaded_mapslistrow, parent, false);

        return new DownloadedPoisAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(DownloadedPoisAdapter.MyViewHolder holder, int position) {
        // The title is the only view filled; it comes from column 1 of the item.
        ListItem item = itemList.get(position);

        holder.title.setText(item.get_col1().get_colData());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    View itemView;
}
