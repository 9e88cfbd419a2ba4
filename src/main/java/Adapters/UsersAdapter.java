/*
 * Lists User2 records by user name in a RecyclerView, reusing the clientslistrow layout. Tapping
 * the name stores the user in users.selectedUser on the shared BaseActivity1 and opens it through
 * VizUtilizator(). A select label is shown only while users.selectUser or users.selectNirUser is
 * set; it stores the user in the same field without calling anything else.
 */
package Adapters;

import PrivaRa.User2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.MyViewHolder> {

    Context context;
    BaseActivity1 activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,tvSelect;

        /**
         * The visibility of tvSelect is fixed from the flags at the moment the holder is created;
         * binding does not revisit it.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            tvSelect = (TextView) view.findViewById(R.id.tvSelect);

            if (activity.users.selectUser || activity.users.selectNirUser)
                tvSelect.setVisibility(View.VISIBLE);
            else
                tvSelect.setVisibility(View.GONE);

            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at click time, so the chosen user matches what
                    // the row currently shows.
                    int i=getAdapterPosition();
                    activity.users.selectedUser=itemList.get(i);
                }
            });

            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int i=getAdapterPosition();
                    activity.users.selectedUser=itemList.get(i);
                    activity.users.VizUtilizator();

                }
            });


        }
    }

    User2 selectedUser;

    private List<User2> itemList;

    /**
     * The context must be a BaseActivity1, or the cast throws ClassCastException.
     */
    public UsersAdapter(List<User2> itemList,Context context) {
        this.itemList = itemList;
        this.context = context;
        activity=(BaseActivity1) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clientslistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        User2 obj = itemList.get(position);
        holder.title.setText(obj.getUserName());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
