/*
 * A RecyclerView adapter that lists invoices still open against a receipt and lets the user choose
 * how much of each invoice to collect. The editable field starts out holding the invoice balance.
 * A per-row TextWatcher writes a typed amount into the item's value only when the text parses and
 * does not exceed the balance; otherwise it clears the field and shows an error. The collect
 * button then hands that item to the activity's receipts.AddReceiptInvoice through
 * receipts.selectedReceiptInvoice. Tapping the invoice text loads the invoice by GUID and opens it
 * with VizFactura.
 */
package Modules.Receipts;

import DataEntities.Invoice;

import Repository.RealmDatabaseHandler;

import PrivaRa.ReceiptInvoice2;

import Utils.Utils_2;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class FacturiNeincasateAdapter extends RecyclerView.Adapter<FacturiNeincasateAdapter.MyViewHolder> {
    Context context;
    BaseActivity1 activity;
    Utils_2 utils;
    RealmDatabaseHandler db1;

    private List<ReceiptInvoice2> itemList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSoldDocument;
        public TextView tvValFactura;
        public Button btnIncaseaza;
        public EditText tbxValRepartizata;
        public TextView tvInvoice;
        /**
         * The holder keeps its current watcher so a later bind can remove it; otherwise a recycled
         * EditText would pile up watchers that still write into earlier items.
         */
        public TextWatcher valWatcher;

        public MyViewHolder(View view) {
            super(view);           
            tvSoldDocument = (TextView) view.findViewById(R.id.tvSoldDocument);
            tvValFactura = (TextView) view.findViewById(R.id.tvValFactura);
            btnIncaseaza = (Button) view.findViewById(R.id.btnIncaseaza);
            tbxValRepartizata = (EditText) view.findViewById(R.id.tbxValRepartizata);
            tvInvoice = (TextView) view.findViewById(R.id.tvInvoice);

            tvInvoice.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();

                    activity.receipts.selectedReceiptInvoice= itemList.get(adapterPosition);

                    activity.invoices.invoiceGuid = activity.receipts.selectedReceiptInvoice.getInvoiceGuid();
                    Invoice invoice = db1.GetInvoiceByGuid(activity.receipts.selectedReceiptInvoice.getInvoiceGuid());
                    activity.invoices.selectedInvoice =invoice;
                    
                    activity.invoices.VizFactura();
                }
            });

        }
    }
    public FacturiNeincasateAdapter(List<ReceiptInvoice2> itemList,Context context) {

        this.itemList = itemList;
        this.context=context;
        // This throws ClassCastException if the Context is not a BaseActivity1.
        activity = (BaseActivity1) context;
        // Supplies isFloat, which the watcher uses to check the typed text before parsing it.
        utils = new Utils_2();
        db1 = new RealmDatabaseHandler(this.context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_facturi_neincasate, parent, false);

        return new MyViewHolder(itemView);
    }

     @Override
     public void onBindViewHolder(final MyViewHolder holder, int position) {
         ReceiptInvoice2 ri = itemList.get(position);
         // The old watcher is removed before the prefill below so that setText does not fire it.
         if (holder.valWatcher != null) {
             holder.tbxValRepartizata.removeTextChangedListener(holder.valWatcher);
         }
         if(ri!= null)
         {
             holder.tvInvoice.setText(ri.getInvoiceText());
             holder.tvInvoice.setPaintFlags(holder.tvInvoice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
             holder.tvSoldDocument.setText(ri.getSoldInvoice()+"");
             holder.tvValFactura.setText(ri.getInvoiceTotalValue()+"");
             // The field is prefilled with the full balance. This text goes in before the new
             // watcher is added, so binding never changes the item's stored value.
             holder.tbxValRepartizata.setText(ri.getSoldInvoice() + "");
         }

         // Validates the allocated value against the document balance
         holder.valWatcher = new TextWatcher() {

             
             public void afterTextChanged(Editable s) {
                 // Empty text is ignored, which also stops the setText("") calls below from
                 // recursing; the item keeps its last accepted value.
                 if(!s.toString().isEmpty()) {
                     if (utils.isFloat(s.toString())) {
                         float myFloat = Float.parseFloat(s.toString());

                         // The comparison includes equality. With a balance of 100, typing 80 or
                         // 100 stores that value, while 120 takes the else branch.
                         if (myFloat <= itemList.get(position).getSoldInvoice()) {
                             itemList.get(position).setValue(myFloat);
                         }
                         else
                         {

                             try {
                                 // Clearing the field here re-enters afterTextChanged with empty
                                 // text, which the isEmpty check returns from at once.
                                 holder.tbxValRepartizata.setText("");
                             }
                             catch (Exception ex)
                             {
                                 ex.printStackTrace();
                                 holder.tbxValRepartizata.setText("");
                             }
                             holder.tbxValRepartizata.setError("Valoarea trebuie sa fie mai mica ca soldul documentului!");
                             holder.tbxValRepartizata.setText("");
                         }
                     } else {
                         // Text that fails isFloat is rejected the same way: an error message is
                         // shown and the field is cleared.
                         holder.tbxValRepartizata.setError("Valoarea trebuie sa fie numar intreg cu 2 zecimale!");
                         holder.tbxValRepartizata.setText("");
                     }
                 }
             }

             public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
             }

             public void onTextChanged(CharSequence s, int start,
                                           int before, int count) {
             }
         };
         holder.tbxValRepartizata.addTextChangedListener(holder.valWatcher);

         // A new click listener is set on every bind, so it uses this bind's position.
         holder.btnIncaseaza.setOnClickListener(new Button.OnClickListener() {
             public void onClick(View v) {
                 // The item passed on carries whatever value the watcher last accepted through
                 // setValue.
                 activity.receipts.selectedReceiptInvoice = itemList.get(position);
                 activity.receipts.AddReceiptInvoice();
             }
         });

     }
     @Override
     public int getItemCount() {
         return itemList.size();
     }
 }
