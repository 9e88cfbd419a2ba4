/*
 * A RecyclerView adapter that lists the invoices already allocated to a receipt. Each row shows
 * the invoice text underlined, the document balance, the invoice total and the allocated value.
 * Clicks go back to the hosting BaseActivity1 through its shared receipts and invoices objects.
 * The delete button stores the row's item in receipts.selectedReceiptInvoice1 and then calls
 * DeleteReceiptInvoice. Tapping the invoice text loads that invoice by GUID from the Realm
 * handler, calls DeleteReceiptInvoices and then opens the invoice with VizFactura.
 */
package Modules.Receipts;

import DataEntities.Invoice;
import DataEntities.ReceiptInvoice;

import Repository.RealmDatabaseHandler;

import android.content.Context;
import android.graphics.Paint;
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
    Context context;
    /**
     * The same object as context, cast so the click handlers can reach its receipts and invoices
     * members.
     */
    BaseActivity1 activity;
    RealmDatabaseHandler db1;

    /**
     * The caller's list, kept by reference; rows reflect its contents as of the last bind or
     * notify.
     */
    private List<ReceiptInvoice> itemList;

    /**
     * Listeners are attached once per holder and look up getAdapterPosition at click time, so a
     * recycled holder acts on whatever item it currently shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSoldDocument;
        public TextView tvValFactura;
        public TextView tvValRepartizata;
        public TextView tvInvoice;
        public Button btnSterge;

        public MyViewHolder(View view) {
            super(view);           
            tvSoldDocument = (TextView) view.findViewById(R.id.tvSoldDocument);
            tvValFactura = (TextView) view.findViewById(R.id.tvValFactura);
            tvValRepartizata = (TextView) view.findViewById(R.id.tvValRepartizata);
            tvInvoice = (TextView) view.findViewById(R.id.tvInvoice);
            btnSterge = (Button) view.findViewById(R.id.btnSterge);

            btnSterge.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    // The selection must be set before DeleteReceiptInvoice runs, since that call
                    // receives no argument.
                    activity.receipts.selectedReceiptInvoice1 = itemList.get(getAdapterPosition());
                    activity.receipts.DeleteReceiptInvoice();
                }
            });

            tvInvoice.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();

                    activity.receipts.selectedReceiptInvoice1= itemList.get(adapterPosition);

                    // Both the GUID and the loaded Invoice are placed on activity.invoices before
                    // VizFactura is called.
                    activity.invoices.invoiceGuid = activity.receipts.selectedReceiptInvoice1.getInvoiceGuid();
                    Invoice invoice = db1.GetInvoiceByGuid(activity.receipts.selectedReceiptInvoice1.getInvoiceGuid());
                    activity.invoices.selectedInvoice =invoice;
                    activity.receipts.DeleteReceiptInvoices();
                    activity.invoices.VizFactura();
                }
            });

        }
    }
    public FacturiIncasateAdapter(List<ReceiptInvoice> itemList,Context context) {

        this.itemList = itemList;
        this.context=context;
        // This throws ClassCastException if the adapter is built with a Context that is not a
        // BaseActivity1.
        activity = (BaseActivity1) context;
        db1 = new RealmDatabaseHandler(this.context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_facturi_incasate, parent, false);

        return new MyViewHolder(itemView);
    }

     @Override
     public void onBindViewHolder(final MyViewHolder holder, int position) {
         ReceiptInvoice ri = itemList.get(position);
         // A null entry is skipped, so its row keeps whatever text the recycled views already
         // held.
         if(ri!= null)
         {
             holder.tvInvoice.setText(ri.getInvoiceText());
             // The underline flag is ORed in so existing paint flags are kept.
             holder.tvInvoice.setPaintFlags(holder.tvInvoice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
             // Concatenating with "" turns the number into its default string form, for example
             // 150.5 shows as "150.5".
             holder.tvSoldDocument.setText(ri.getSoldInvoice()+"");
             holder.tvValFactura.setText(ri.getInvoiceTotalValue()+"");
             holder.tvValRepartizata.setText(ri.getValue()+"");
         }
     }
     @Override
     public int getItemCount() {
         return itemList.size();
     }
 }
