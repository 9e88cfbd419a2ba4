/*
 * Lists Agent2 entries in a RecyclerView and lets the user tap a row to view that agent or, in
 * picker mode, pick it for a client form. Both actions reach the hosting BaseActivity1's agents
 * and clients screens through shared fields such as selectedAgent, selectAgent and
 * clientAddEditMode. Binding only fills the full name and the phone; every click decision is wired
 * once, when the holder is created.
 */
package Adapters;

import DataEntities.Agent;

import PrivaRa.Agent2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class AgentsAdapter extends RecyclerView.Adapter<AgentsAdapter.MyViewHolder>
{

    private List<Agent2> itemList;
    Agent selectedAgent;
    BaseActivity1 activity;
    Context context;


    /**
     * Inner class so the listeners can reach the adapter's activity and itemList; the
     * constructor sets both before any holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title, tvSelect, tvSecondRow;
        public LinearLayout item;


        public MyViewHolder(View view)
        {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            tvSelect = (TextView) view.findViewById(R.id.tvSelect);
            tvSecondRow = (TextView) view.findViewById(R.id.tvSecondRow);
            item = (LinearLayout) view.findViewById(R.id.item);

            // Checked only when a holder is created, not on each bind. A recycled holder keeps the
            // tvSelect visibility that selectAgent had when that holder was made.
            if (activity.agents.selectAgent == true)
            {
                tvSelect.setVisibility(View.VISIBLE);
            }
            else
            {
                tvSelect.setVisibility(View.GONE);
            }

            tvSelect.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The position is read at click time, so it matches the row's current place in
                    // itemList and not the place it had when it was bound.
                    int position = getAdapterPosition();
                    // The picked agent goes to both screens. clients.Load() runs before
                    // clients.selectedAgent is set, and the form opens with the mode stored on
                    // agents. selectAgent is cleared last, which ends picker mode.
                    activity.agents.selectedAgent = itemList.get(position);
                    activity.clients.Load();
                    activity.clients.selectedAgent = itemList.get(position);
                    activity.clients.selectAgent = true;
                    activity.clients.AddEditClient(activity.agents.clientAddEditMode);
                    activity.agents.selectAgent = false;
                }
            });

            item.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    int position = getAdapterPosition();
                    // Tapping anywhere on the row stores the agent and opens its detail view
                    // through VizAgent.
                    activity.agents.selectedAgent = itemList.get(position);
                    activity.agents.VizAgent();
                }
            });


        }
    }


    public AgentsAdapter(List<Agent2> itemList, Context context)
    {
        this.itemList = itemList;
        this.context = context;
        // The context must be a BaseActivity1, because every click handler goes through this
        // field.
        activity = (BaseActivity1) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agents_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        Agent2 agent = itemList.get(position);

        // First and last name are joined with one space; the second line shows only the phone.
        holder.title.setText(agent.GetFirstName() + " " + agent.getLastName());
        holder.tvSecondRow.setText(agent.getPhone());
    }

    @Override
    public int getItemCount()
    {
        return itemList.size();
    }
}
