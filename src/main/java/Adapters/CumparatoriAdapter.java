/*
 * RecyclerView adapter that binds each Cumparator to a clientslistrow row and shows the first and
 * last name joined by a space in the title view.
 */
package Adapters;

import DataEntities.Cumparator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.R;

import java.util.List;

public class CumparatoriAdapter extends RecyclerView.Adapter<CumparatoriAdapter.MyViewHolder> {

    private List<Cumparator> itemList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only title is looked up in the holder; year and genre are never assigned, so they stay
         * null.
         */
        public TextView title, year, genre;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);

        }
    }

    public CumparatoriAdapter(List<Cumparator> itemList) {
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clientslistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Cumparator cumparator = itemList.get(position);
        // For example, first name "A" and last name "B" give "A B"; string concatenation renders a
        // null part as "null".
        holder.title.setText(cumparator.getFirstName() + " " + cumparator.getLastName());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
