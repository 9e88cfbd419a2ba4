/*
 * Lists a client's documents in a RecyclerView, one row per ClientActivity. Each row shows the
 * document name with its series number, the document date, and the total as a signed amount in
 * lei. Tapping a row stores the entry in clients.selectedClientActivity on the hosting
 * BaseActivity1 and opens it with VizDocument().
 */
package Adapters;

import DataEntities.ClientActivity;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class ClientActivityAdapter extends RecyclerView.Adapter<ClientActivityAdapter.MyViewHolder>
{

    private List<ClientActivity> itemList;
    BaseActivity1 activity;
    Context context;
    Utils_2 utils;


    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tvDocument, tvSeriesNumberDate, tvTotalValue;
        public LinearLayout item_view;

        public MyViewHolder(View view)
        {
            super(view);
            tvDocument = (TextView) view.findViewById(R.id.tvDocument);
            tvSeriesNumberDate = (TextView) view.findViewById(R.id.tvSeriesNumberDate);
            tvTotalValue = (TextView) view.findViewById(R.id.tvTotalValue);
            item_view = (LinearLayout) view.findViewById(R.id.item_view);

        }
    }


    public ClientActivityAdapter(List<ClientActivity> itemList, Context context)
    {
        this.itemList = itemList;
        this.context = context;
        // The context must be a BaseActivity1, because the row click handler goes through this
        // field.
        activity = (BaseActivity1) context;
        utils = new Utils_2();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clientactivitylistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        ClientActivity item = itemList.get(position);

        // Dates are shown as day/month/year with zero padding, so the ninth of March shows as
        // 09/03 followed by the year.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("dd/MM/yyyy");

        holder.tvDocument.setText(item.getDocument() + " " + item.getSeriesNumber());
        holder.tvSeriesNumberDate.setText(simpleDateFormat.format(item.getDocumentDate()));
        // The comparison is exact and case-sensitive. Only "Factura" gets "+ ", and every other
        // document name, such as a lowercase spelling, gets "- ".
        String semn = item.getDocument().equals("Factura") ? "+ " : "- ";
        // The total goes through String.valueOf and then Utils_2.formatNumber before the sign and
        // the " Lei" suffix are added. A "Factura" row thus reads "+ " followed by the formatted
        // amount and "Lei".
        holder.tvTotalValue.setText(semn + utils.formatNumber(String.valueOf(item.getTotalValue())) + " Lei");

        // A new listener is attached on every bind. It captures the position from that bind, not
        // the one read at click time.
        holder.item_view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                activity.clients.selectedClientActivity = itemList.get(position);
                activity.clients.VizDocument();
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return itemList.size();
    }
}
