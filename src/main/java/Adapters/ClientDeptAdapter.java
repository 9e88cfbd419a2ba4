/*
 * Shows Home.ClientDept entries in a RecyclerView using the products row layout. Each row holds a
 * client's name and its balance, formatted by Utils_2 and followed by " Lei". Rows have no click
 * handling. The context is never cast, so any Context works.
 */
package Adapters;

import Modules.Home.Home;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.R;

import java.util.List;

public class ClientDeptAdapter extends RecyclerView.Adapter<ClientDeptAdapter.MyViewHolder>
{

    private List<Home.ClientDept> itemList;
    Context context;
    Utils_2 utils;


    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title, tvPrice;

        public MyViewHolder(View view)
        {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        }
    }


    public ClientDeptAdapter(List<Home.ClientDept> itemList, Context context)
    {
        this.itemList = itemList;
        this.context = context;
        utils = new Utils_2();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.productslistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        Home.ClientDept item = itemList.get(position);

        holder.title.setText(item.getClientName());
        // The balance goes through String.valueOf and then formatNumber before the currency suffix
        // is added.
        holder.tvPrice.setText(utils.formatNumber(String.valueOf(item.GetSoldClient())) + " Lei");
    }

    @Override
    public int getItemCount()
    {
        return itemList.size();
    }
}
