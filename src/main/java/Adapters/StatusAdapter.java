/*
 * Shows a list of plain strings, such as statuses, document kinds or types, and hands the tapped
 * string to a screen of the hosting BaseActivity1. Two strings given at construction route the
 * tap. list names the screen: nir, invoice, receipt, plata or registruDeCasa. docStatus names the
 * kind of choice: "status", "document" or "tip". For each handled pair, the holder first stores
 * the string in a field of that screen and then calls the matching Selected method. Pairs that are
 * not handled, such as "nir" with "document", make a tap do nothing.
 */
package Adapters;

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

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout tvItem;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvItem = view.findViewById(R.id.tvItem);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = getAdapterPosition();

                    if (list.equals("nir") == true && docStatus.equals("status") == true) {
                        activity.nirs.selectedStatus = itemList.get(i);
                        activity.nirs.SelectedStatus();
                    }


                    if (list.equals("invoice") == true && docStatus.equals("status") == true) {
                        activity.invoices.selectedStatus = itemList.get(i);
                        activity.invoices.SelectedStatus();
                    }


                    // The receipt and plata screens keep both the status choice and the document
                    // choice in their selectedStatus field, and tell them apart only by which
                    // callback runs. For example, list "receipt" with docStatus "document" stores
                    // the tapped text in receipts.selectedStatus and calls SelectedDocument.
                    if (list.equals("receipt") == true) {

                        if (docStatus.equals("document")) {
                            activity.receipts.selectedStatus = itemList.get(i);
                            activity.receipts.SelectedDocument();
                        }

                        if (docStatus.equals("status")) {
                            activity.receipts.selectedStatus = itemList.get(i);
                            activity.receipts.SelectedStatus();
                        }


                    }

                    if (list.equals("plata") == true) {

                        if (docStatus.equals("status")) {
                            activity.plati.selectedStatus = itemList.get(i);
                            activity.plati.SelectedStatus();
                        }

                        if (docStatus.equals("document")) {
                            activity.plati.selectedStatus = itemList.get(i);
                            activity.plati.SelectedDocument();
                        }


                    }

                    // Here the document choice goes to its own selectedDocument field, while a
                    // "tip" choice reuses selectedStatus and triggers SelectedTip.
                    if (list.equals("registruDeCasa") == true) {

                        if (docStatus.equals("tip")) {
                            activity.registruDeCasa.selectedStatus = itemList.get(i);
                            activity.registruDeCasa.SelectedTip();
                        }

                        if (docStatus.equals("document")) {
                            activity.registruDeCasa.selectedDocument = itemList.get(i);
                            activity.registruDeCasa.SelectedDocument();
                        }


                    }

                }
            });
        }
    }

    private List<String> itemList;
    public Context context;
    BaseActivity1 activity;
    String list;
    String docStatus;



    /**
     * s becomes list and sd becomes docStatus. list must not be null because every tap calls
     * equals on it, and the Context must be a BaseActivity1 for the cast to succeed.
     */
    public StatusAdapter(List<String> sList, Context c, String s, String sd) {
        this.context = c;
        this.itemList = sList;
        activity = (BaseActivity1) c;
        list = s;
        docStatus = sd;
    }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_status, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            String model = itemList.get(position);
            holder.tvName.setText(model);

        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }


}
