/*
 * Shows Activity2 records in a RecyclerView, one row for each entry of the list given to the
 * constructor. Each row shows the record's date, the getCumparatorName value, the email and the
 * getPorniriAplicatie value. Rows have no click handling.
 */
package Adapters;

import DataEntities.Agent;

import PrivaRa.Activity2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class ActivityList extends RecyclerView.Adapter<ActivityList.MyViewHolder>
{

    private List<Activity2> itemList;
    Agent selectedAgent;
    BaseActivity1 activity;
    Context context;


    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tvDate, tvCumparator, tvEmail, tvPorniri;

        public MyViewHolder(View view)
        {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvCumparator = (TextView) view.findViewById(R.id.tvCumparator);
            tvEmail = (TextView) view.findViewById(R.id.tvEmail);
            tvPorniri = (TextView) view.findViewById(R.id.tvPorniri);
        }
    }


    public ActivityList(List<Activity2> itemList, Context context)
    {
        this.itemList = itemList;
        this.context = context;
        // The cast needs the context to be a BaseActivity1; any other Context throws
        // ClassCastException here, when the adapter is built.
        activity = (BaseActivity1) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activity_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        Activity2 item = itemList.get(position);

        // A new formatter is built on each bind. The "MMM" month abbreviation follows the device's
        // default locale, so the day and year are numeric and the month is a short name.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("dd MMM yyyy");

        holder.tvDate.setText(simpleDateFormat.format(item.getDate()));
        holder.tvCumparator.setText(item.getCumparatorName());
        // String concatenation puts the count after the fixed label, so a count of 3 shows as
        // "Porniri 3".
        holder.tvPorniri.setText("Porniri " + item.getPorniriAplicatie());
        holder.tvEmail.setText(item.getEmail());

    }

    @Override
    public int getItemCount()
    {
        return itemList.size();
    }
}
