/*
 * Lists firms with their name and CIF, and a tap either opens the firm's details or, in a
 * selection mode, returns the firm to the document being edited. Five flags on activity.firms name
 * the waiting screen: invoices, receipts, NIRs, payments or the cash register. The select handler
 * routes the chosen firm to each screen whose flag is set, rebuilds that screen's edit form, lets
 * it take the firm, then clears the flag. The host context must be a BaseActivity1, since the
 * constructor casts it and the inner holder reads its screens.
 */
package Adapters;

import DataEntities.Firm;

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

public class FirmsAdapter extends RecyclerView.Adapter<FirmsAdapter.MyViewHolder> {
    Firm selectedFirm;
    private List<Firm> itemList;
    public Context context;
    BaseActivity1 activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView tvSelect;
        public TextView tvCif;
        public LinearLayout item;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            tvSelect = view.findViewById(R.id.tvSelect);
            tvCif = view.findViewById(R.id.tvCif);
            item = view.findViewById(R.id.item);

            // Visibility is decided once per holder, from the five flags at creation time, and
            // onBindViewHolder does not recheck it. A recycled holder therefore keeps the marker
            // state it was created with.
            if (activity.firms.selectFirm == true || activity.firms.selectNirFirm == true || activity.firms.selectReceiptFirm == true || activity.firms.selectPlataFirm == true || activity.firms.selectOperatiuneCasaFirm == true) {
                tvSelect.setVisibility(View.VISIBLE);
            } else {
                tvSelect.setVisibility(View.GONE);
            }

            /* firm picked for the document currently being edited */
            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // firms.selectedFirm is set on every select tap, whichever flag is set and
                    // even when none is.
                    activity.firms.selectedFirm = itemList.get(pos);


                    // The five flags are tested by separate ifs, so if more than one is set the
                    // firm goes to each of those screens in this order: invoices, receipts, NIRs,
                    // payments, cash register.
                    if (activity.firms.selectFirm == true) {
                        activity.invoices.selectedFirm = itemList.get(pos);
                        // For each target, selectItem is raised and the edit form rebuilt before
                        // SelectFirm runs. The flag is cleared last, so holders created afterwards
                        // hide the marker once no flag is set.
                        activity.invoices.selectItem = true;
                        activity.invoices.AddEditInvoice1();
                        activity.invoices.SelectFirm();
                        activity.firms.selectFirm = false;
                    }

                    if (activity.firms.selectReceiptFirm == true) {
                        activity.receipts.selectedFirm = itemList.get(pos);
                        activity.receipts.selectItem = true;
                        activity.receipts.AddEditInvoice1();
                        activity.receipts.SelectFirm();
                        activity.firms.selectReceiptFirm = false;
                    }

                    if (activity.firms.selectNirFirm == true) {
                        activity.nirs.selectedFirm = itemList.get(pos);
                        activity.nirs.selectItem = true;
                        activity.nirs.AddEditInvoice1();
                        activity.nirs.SelectFirm();
                        activity.firms.selectNirFirm = false;
                    }

                    if (activity.firms.selectPlataFirm == true) {
                        activity.plati.selectedFirm = itemList.get(pos);
                        activity.plati.selectItem = true;
                        activity.plati.AddEditInvoice1();
                        activity.plati.SelectFirm();
                        activity.firms.selectPlataFirm = false;
                    }

                    if (activity.firms.selectOperatiuneCasaFirm == true) {
                        activity.registruDeCasa.selectedFirm = itemList.get(pos);
                        activity.registruDeCasa.selectItem = true;
                        // The cash register screen rebuilds its form with AddEditOperatiuneCasa1
                        // in place of AddEditInvoice1.
                        activity.registruDeCasa.AddEditOperatiuneCasa1();
                        activity.registruDeCasa.SelectFirm();
                        activity.firms.selectOperatiuneCasaFirm = false;
                    }


                }
            });

            // Tapping the row body always opens the firm view, whatever selection flag is set.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    activity.firms.selectedFirm =  itemList.get(pos);
                    activity.firms.VizFirma();
                }

            });
        }

    }

    // Constructor
    public FirmsAdapter(List<Firm> itemList, Context context) {
        this.context = context;
        this.itemList = itemList;
        activity = (BaseActivity1) context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.firms_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Firm firm = itemList.get(position);
        holder.title.setText(firm.getFirmName());
        // The CIF is shown with a fixed prefix, and a null CIF prints as "CIF null" through string
        // concatenation.
        holder.tvCif.setText("CIF " + firm.getCif());
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }


}
