/*
 * Lists the invoices not yet collected (ReceiptNir2 entries) and lets the user set, per row, how
 * much of the current payment goes to each before adding that invoice. Each row's edit box starts
 * at the invoice balance, and a TextWatcher checks every edit against that balance and stores
 * accepted amounts in the entry with setValue. The Plateste button puts the entry into
 * activity.plati.selectedReceiptInvoice and calls AddReceiptInvoice, so the entry handed over
 * carries the value last accepted by the watcher.
 */
package Modules.Plati;

import PrivaRa.ReceiptNir2;

import Utils.Utils_2;

import android.content.Context;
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

    private List<ReceiptNir2> itemList;
    Context context;
    BaseActivity1 activity;
    Utils_2 utils;


    public class MyViewHolder extends RecyclerView.ViewHolder  {

        public TextView tvSoldDocument,tvValFactura,tvInvoice;
        public Button btnIncaseaza;
        public EditText tbxValRepartizata;
        /**
         * The holder keeps its current watcher so the next bind can detach it; the text and click
         * listeners are set in onBindViewHolder because they depend on the bound position.
         */
        public TextWatcher watcherValRepartizata;

        public MyViewHolder(View view) {
            super(view);

            tvSoldDocument=view.findViewById(R.id.tvSoldDocument);
            tvValFactura =view.findViewById(R.id.tvValFactura);
            btnIncaseaza=view.findViewById(R.id.btnIncaseaza);
            tbxValRepartizata=view.findViewById(R.id.tbxValRepartizata);
            tvInvoice= view.findViewById(R.id.tvInvoice);
        }
    }


    public FacturiNeincasateAdapter(List<ReceiptNir2> itemList, Context context) {
        this.itemList = itemList;
        this.context=context;
        // context must be a BaseActivity1, or the cast throws ClassCastException.
        activity = (BaseActivity1) context;
        utils = new Utils_2();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {




        View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_facturi_neincasate, parent, false);




        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.btnIncaseaza.setText("Plateste");
        // A recycled holder still carries the watcher of the row it showed before; removing it
        // first stops the setText calls below from running that watcher and writing into the old
        // entry.
        if (holder.watcherValRepartizata != null) {
            holder.tbxValRepartizata.removeTextChangedListener(holder.watcherValRepartizata);
        }
        final ReceiptNir2 produs = itemList.get(position);
        if(produs!=null) {

                holder.tvInvoice.setText(produs.getNirText());
                holder.tvSoldDocument.setText(""+produs.getSoldNir());
                holder.tvValFactura.setText(""+produs.getNirTotalValue());

                // The box is filled with the full balance before the new watcher is attached, so
                // this prefill does not call setValue; only later edits do.
                holder.tbxValRepartizata.setText(""+produs.getSoldNir());


        }

        // Validates the entered amount against the document balance before storing it
        holder.watcherValRepartizata = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is ignored, which also lets the setText("") calls below clear the box
                // without running the validation again.
                if (!s.toString().isEmpty()) {

                    if (utils.isFloat(s.toString())) {
                        float valRepartizata = Float.parseFloat(s.toString());
                        // Every keystroke is checked: with a balance of 100, typing 40 stores 4
                        // and then 40, while typing 150 stores 1 and 15, then fails here, clears
                        // the box and shows the error.
                        if (valRepartizata <= itemList.get(position).getSoldNir()) {

                                itemList.get(position).setValue(valRepartizata);

                        } else {

                            try {
                                holder.tbxValRepartizata.setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                                holder.tbxValRepartizata.setText("");
                            }

                            holder.tbxValRepartizata.setError("Valoarea trebuie sa fie mai mica ca soldul documentului!");
                            holder.tbxValRepartizata.setText("");

                        }
                    } else {
                        // Text that utils.isFloat rejects is flagged and cleared; nothing is
                        // stored for it.
                        holder.tbxValRepartizata.setError("Valoarea trebuie sa fie numar intreg cu 2 zecimale!");
                        holder.tbxValRepartizata.setText("");
                    }
                }

            }
        };
        holder.tbxValRepartizata.addTextChangedListener(holder.watcherValRepartizata);

        // Both the watcher and this handler use the position captured when the row was bound.
        holder.btnIncaseaza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.plati.selectedReceiptInvoice=itemList.get(position);
                activity.plati.AddReceiptInvoice();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
