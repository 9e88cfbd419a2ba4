/*
 * Lists Series records with their name, first number and current number, and passes the tapped
 * record to a screen of the hosting BaseActivity1. The sFuncClass string chosen at construction
 * decides the target. "invoice", "incasare" and "nir" set selectedSeries on the invoices, receipts
 * or nirs screen and call its SelectSeries. "FacturaPlusChitanta" sets the invoices screen's
 * selectedSeries2 and calls SelectSeries2. Each key is a distinct exact string, so at most one
 * branch runs per tap, and an unknown key makes taps do nothing.
 */
package Adapters;

import DataEntities.Series;

import Repository.RealmDatabaseHandler;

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

import java.util.List;

public class SeriesList2Adapter extends RecyclerView.Adapter<SeriesList2Adapter.MyViewHolder> {

        Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvName;
            public TextView tvPrimulNumar;
            public TextView tvNumarulCurent;
            public LinearLayout item;

            public MyViewHolder(View view) {
                super(view);
                tvName = (TextView) view.findViewById(R.id.tvName);
                tvPrimulNumar = (TextView) view.findViewById(R.id.tvPrimulNumar);
                tvNumarulCurent = (TextView) view.findViewById(R.id.tvNumarulCurent);
                item = view.findViewById(R.id.item);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both "invoice" and "FacturaPlusChitanta" go to the invoices screen, but
                        // they fill different fields, selectedSeries and selectedSeries2, and each
                        // has its own callback.
                        if (selectFunctionClass.equals("invoice")) {
                            int i = getAdapterPosition();
                            activity.invoices.selectedSeries = itemList.get(i);
                            activity.invoices.SelectSeries();
                        }
                        if (selectFunctionClass.equals("incasare")) {
                            int i = getAdapterPosition();
                            activity.receipts.selectedSeries = itemList.get(i);
                            activity.receipts.SelectSeries();

                        }
                        if (selectFunctionClass.equals("nir")) {
                            int i = getAdapterPosition();
                            activity.nirs.selectedSeries = itemList.get(i);
                            activity.nirs.SelectSeries();

                        }
                        if (selectFunctionClass.equals("FacturaPlusChitanta")) {
                            int i = getAdapterPosition();
                            activity.invoices.selectedSeries2 = itemList.get(i);
                            activity.invoices.SelectSeries2();

                        }
                    }
                });
            }
        }
        private List<Series> itemList;

        BaseActivity1 activity;


        Utils_2 utils;
        Series selectedSeries;
        RealmDatabaseHandler db1;

        String selectFunctionClass;

        /**
         * The Context is cast to BaseActivity1 and is also handed to the RealmDatabaseHandler, so
         * it must be that activity type. A null sFuncClass would make the first tap throw
         * NullPointerException.
         */
        public SeriesList2Adapter(List<Series> sList, Context c,String sFuncClass) {
            this.itemList = sList;
            this.context = c;

            activity = (BaseActivity1) c;
            db1 = new RealmDatabaseHandler(context);
            utils = new Utils_2();

            selectFunctionClass = sFuncClass;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_series1, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // This field is overwritten on every bind, so it holds the last bound row, not the
            // tapped one. Clicks read from itemList instead.
            selectedSeries = itemList.get(position);

            // Each label carries a fixed prefix. For a series named A with first number 1 and
            // current number 7, the row reads "Denumire: A", "Primul Nr.:  1" and "Nr. Curent:
            // 7", with two spaces after the colon in both number labels.
            holder.tvName.setText("Denumire: " + selectedSeries.getSeriesName());
            holder.tvPrimulNumar.setText("Primul Nr.:  " + selectedSeries.getSeriesFirstNumber());
            holder.tvNumarulCurent.setText("Nr. Curent:  " + selectedSeries.getSeriesCurrentNumber());
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }



}
