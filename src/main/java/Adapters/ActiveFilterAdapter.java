/*
 * Lists PeriodInfo entries as tappable rows showing each entry's text and period. A tap hands the
 * entry to one screen object of the hosting BaseActivity1. The list string passed to the
 * constructor picks that object. The click handler first stores the entry in the object's
 * selected-period field, then calls its SelectedPeriod or SelectedPeriod1 method, so the field is
 * set before the method that reads it runs.
 */
package Adapters;

import DataEntities.PeriodInfo;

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

public class ActiveFilterAdapter extends RecyclerView.Adapter<ActiveFilterAdapter.MyViewHolder> {
    private List<PeriodInfo> itemList;
    public Context context;
    BaseActivity1 activity;
/**
 * Key naming the target screen, compared with equals. Keys are distinct, so at most one branch of
 * the click handler runs; an unknown key makes taps do nothing.
 */
String list;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPeriodName,tvPeriodDate;
        public   LinearLayout tvItem;

        public MyViewHolder(View view) {
            super(view);

            tvPeriodName=(TextView)view.findViewById(R.id.tvPeriodName);
            tvPeriodDate=(TextView)view.findViewById(R.id.tvPeriodDate);
            tvItem=(LinearLayout)view.findViewById(R.id.tvItem);

            // The listener is attached once per holder. It works out which entry was tapped at
            // click time instead of capturing a position at bind time.
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the tap happens, so it reflects the row's current place in the
                    // adapter even after rows moved.
                    int adapterPosition = getAdapterPosition();

                    if(list.equals("nir")){
                        activity.nirs.selectedPeriodInfo3=itemList.get(adapterPosition);
                        activity.nirs.SelectedPeriod();
                    }
                    // The "1" keys write a different selected-period field and call
                    // SelectedPeriod1, keeping a second period choice separate from the first.
                    if(list.equals("nir1")){
                        activity.nirs.selectedPeriodInfo6=itemList.get(adapterPosition);
                        activity.nirs.SelectedPeriod1();
                    }

                    if(list.equals("invoice")){
                        activity.invoices.selectedPeriodInfo3=itemList.get(adapterPosition);
                        activity.invoices.SelectedPeriod();
                    }
                    if(list.equals("invoice1")){
                        activity.invoices.selectedPeriodInfo4=itemList.get(adapterPosition);
                        activity.invoices.SelectedPeriod1();
                    }

                    if(list.equals("receipt")){
                        activity.receipts.selectedPeriodInfo3=itemList.get(adapterPosition);
                        activity.receipts.SelectedPeriod();
                    }
                    if(list.equals("soldClient")){
                        activity.clients.selectedPeriodInfo3=itemList.get(adapterPosition);
                        activity.clients.SelectedPeriod();
                    }
                    if(list.equals("soldFurnizor")){
                        activity.suppliers.selectedPeriodInfo3=itemList.get(adapterPosition);
                        activity.suppliers.SelectedPeriod();
                    }
                    if(list.equals("plata")){
                        activity.plati.selectedPeriodInfo3=itemList.get(adapterPosition);
                        activity.plati.SelectedPeriod();
                    }
                    if(list.equals("registruDeCasa")){
                        activity.registruDeCasa.selectedPeriodInfo3=itemList.get(adapterPosition);
                        activity.registruDeCasa.SelectedPeriod();
                    }

                }
            });

        }
    }


    /**
     * mContext must be a BaseActivity1 or the cast throws ClassCastException. The list is kept by
     * reference, not copied.
     */
    public ActiveFilterAdapter(List<PeriodInfo> itemList, Context mContext,String list) {
        this.context=mContext;
        this.itemList = itemList;
        activity = (BaseActivity1) mContext;
        this.list=list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active_filter_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Binding only sets the two texts; the click behaviour was already wired when the holder
        // was created.
        PeriodInfo periodInfo = itemList.get(position);
        holder.tvPeriodName.setText(periodInfo.getText());
        holder.tvPeriodDate.setText(periodInfo.getPeriod());

    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
