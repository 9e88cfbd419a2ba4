/*
 * Shows a list of ClientActivity records in a RecyclerView, one clientactivitylistrow per record,
 * and hands a tapped record to the activity's suppliers object. Each row shows the document name
 * with its series number, the document date as day/month/year, and the total value with a sign and
 * a " Lei" suffix. Tapping a row stores the record in suppliers.selectedSupplierActivity and then
 * calls suppliers.VizDocument(), so that call finds the record already set.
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

public class SupplierActivityAdapter
        extends RecyclerView.Adapter<SupplierActivityAdapter.MyViewHolder> {

    Context context;
    BaseActivity1 activity;
    Utils_2 utils;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDocument,tvSeriesNumberDate,tvTotalValue;
        public LinearLayout item_view;

        public MyViewHolder(View view) {
            super(view);

            tvDocument = view.findViewById(R.id.tvDocument);
            tvSeriesNumberDate = view.findViewById(R.id.tvSeriesNumberDate);
            tvTotalValue = view.findViewById(R.id.tvTotalValue);
            item_view = view.findViewById(R.id.item_view);
        }
    }


    private List<ClientActivity> itemList;

    /**
     * The context must be a BaseActivity1 because it is cast here; any other Context throws
     * ClassCastException at construction.
     */
    public SupplierActivityAdapter(List<ClientActivity> itemList,Context context) {
        this.itemList = itemList;
        this.context = context;
        activity=(BaseActivity1) context;
        utils=new Utils_2();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clientactivitylistrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ClientActivity obj = itemList.get(position);

        // Day and month are zero-padded to two digits and followed by the four-digit year, all
        // separated by slashes.
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");

        holder.tvDocument.setText(obj.getDocument()+" "+obj.getSeriesNumber());
        holder.tvSeriesNumberDate.setText(parser.format(obj.getDocumentDate()));
        String s="";
        // The sign depends only on the exact, case-sensitive document name: "Nir" gets "+ " and
        // every other name gets "- "; a null document name throws here.
        if (obj.getDocument().equals("Nir"))
            s="+ ";
        else
            s="- ";

        // The float total is turned into its String form, such as "1250.5", before
        // Utils_2.formatNumber sees it; the sign is prefixed and " Lei" appended.
        holder.tvTotalValue.setText(s+utils.formatNumber(String.valueOf(obj.getTotalValue()))+" Lei");

        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures the position from this bind and looks the item up again in
                // itemList when the click happens.
                activity.suppliers.selectedSupplierActivity=itemList.get(position);
                activity.suppliers.VizDocument();

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
