/*
 * Shows the already collected invoices of a payment (ReceiptNir entries) in a RecyclerView, one
 * row per list entry with its document text, balance, invoice total and allocated value. Each
 * row's delete button hands its entry to the hosting activity's plati object and asks it to
 * delete, so the adapter never changes its own list.
 */
package Modules.Plati;

import DataEntities.ReceiptNir;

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

public class FacturiIncasateAdapter extends RecyclerView.Adapter<FacturiIncasateAdapter.MyViewHolder> {

    private List<ReceiptNir> itemList;
    Context context;
    BaseActivity1 activity;

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        public TextView tvSoldDocument,tvValFactura,tvValRepartizata,tvInvoice;
        public Button btnSterge;

        /**
         * The click handler is attached once per holder but reads getAdapterPosition when clicked,
         * so it picks the entry the holder shows at click time rather than the one it showed when
         * created.
         */
        public MyViewHolder(View view) {
            super(view);

            tvSoldDocument=view.findViewById(R.id.tvSoldDocument);
            tvValFactura =view.findViewById(R.id.tvValFactura);
            tvValRepartizata =view.findViewById(R.id.tvValRepartizata);
            tvInvoice= view.findViewById(R.id.tvInvoice);

            btnSterge=(Button)view.findViewById(R.id.btnSterge);

            btnSterge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The entry goes to plati.selectedReceiptInvoice1 instead of being passed as
                    // an argument, so it is set before DeleteReceiptInvoice is called.
                    activity.plati.selectedReceiptInvoice1=itemList.get(getAdapterPosition());
                    activity.plati.DeleteReceiptInvoice();

                }
            });

        }
    }


    /**
     * context must be a BaseActivity1, or the cast throws ClassCastException; the list is kept by
     * reference.
     */
    public FacturiIncasateAdapter(List<ReceiptNir> itemList, Context context) {
        this.itemList = itemList;
        this.context=context;
        activity = (BaseActivity1) context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {




        View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_facturi_incasate, parent, false);





        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Null entries are skipped; the numbers become text by string concatenation, so they show
        // Java's default number formatting.
        final ReceiptNir produs = itemList.get(position);
        if(produs!=null) {

            holder.tvInvoice.setText(produs.getNirText());
            holder.tvSoldDocument.setText(""+produs.getSoldNir());
            holder.tvValFactura.setText(""+produs.getNirTotalValue());
            holder.tvValRepartizata.setText(""+produs.getValue());


        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
