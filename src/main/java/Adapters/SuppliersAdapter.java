/*
 * Lists Supplier records in a RecyclerView and drives supplier selection for other screens held by
 * the shared BaseActivity1. Each row shows name, email, phone and a balance that
 * RealmDatabaseHandler looks up on every bind. A row tap stores the supplier in
 * suppliers.selectedSupplier and opens it with VizFurnizor(). The select button is shown only
 * while suppliers.selectSupplier or suppliers.selectReceiptSupplier is set; it passes the supplier
 * to the nirs or plati object and clears the flag that triggered it.
 */
package Adapters;

import DataEntities.Supplier;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class SuppliersAdapter extends RecyclerView.Adapter<SuppliersAdapter.MyViewHolder> {

    Context context;
    BaseActivity1 activity;
    Utils_2 utils;
    RealmDatabaseHandler db1;

    /**
     * Non-static so the holder's listeners can reach the adapter's activity and itemList.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,tvEmail,tvPhone,tvSold;
        public Button tvSelect;

        public LinearLayout item;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            tvSelect = (Button) view.findViewById(R.id.tvSelect);
            tvSold=view.findViewById(R.id.tvSold);
            item=view.findViewById(R.id.item);

            tvEmail=view.findViewById(R.id.tvEmail);
            tvPhone=view.findViewById(R.id.tvPhone);

            // Visibility is decided once, when the holder is created; onBindViewHolder does not
            // change it, so a flag changed later affects only holders created afterwards.
            if (activity.suppliers.selectSupplier || activity.suppliers.selectReceiptSupplier)
                tvSelect.setVisibility(View.VISIBLE);
            else
                tvSelect.setVisibility(View.GONE);

            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time from the holder, so it follows the item
                    // currently bound to this row.
                    int i=getAdapterPosition();
                    selectedSupplier=itemList.get(i);

                    // The assignments happen after Load() and before AddEditInvoice1(), so the
                    // edit screen gets the supplier, the selection flag and the add/edit mode
                    // copied from suppliers.invoiceAddEditMode; clearing selectSupplier afterwards
                    // stops later taps from repeating this hand-off.
                    if (activity.suppliers.selectSupplier) {
                        activity.nirs.Load();
                        activity.nirs.selectedSupplier=itemList.get(i);
                        activity.nirs.selectItem=true;
                        activity.nirs.mode=activity.suppliers.invoiceAddEditMode;
                        activity.nirs.AddEditInvoice1();
                        activity.suppliers.selectSupplier=false;

                    }

                    // This is not an else branch: if both flags were set, the nirs hand-off runs
                    // first and then this one. DeleteReceiptInvoices() runs before
                    // AddEditInvoice1().
                    if (activity.suppliers.selectReceiptSupplier) {
                        activity.plati.Load();
                        activity.plati.selectedSupplier=itemList.get(i);
                        activity.plati.selectItem=true;
                        activity.plati.DeleteReceiptInvoices();
                        activity.plati.AddEditInvoice1();
                        activity.suppliers.selectReceiptSupplier=false;

                    }

                }
            });

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int i=getAdapterPosition();
                    activity.suppliers.selectedSupplier=itemList.get(i);
                    activity.suppliers.VizFurnizor();

                }
            });


        }
    }

    Supplier selectedSupplier;

    private List<Supplier> itemList;

    /**
     * The context must be a BaseActivity1 or the cast throws; the database handler is built from
     * that activity once and reused for every bind.
     */
    public SuppliersAdapter(List<Supplier> itemList,Context context) {
        this.itemList = itemList;
        this.context = context;
        activity=(BaseActivity1) context;
        utils=new Utils_2();
        db1=new RealmDatabaseHandler(activity);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suppliers_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Supplier obj = itemList.get(position);
        holder.title.setText(obj.getName());
        holder.tvEmail.setText(obj.getEmail());
        holder.tvPhone.setText(obj.getPhone());
        // Each bound row does one database lookup keyed by the supplier's guid; the float result
        // is formatted as text and gets " Lei" appended.
        float sold=db1.GetSoldFurnizor(obj.getGuid());
        holder.tvSold.setText(utils.formatNumber(String.valueOf(sold))+" Lei");
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
