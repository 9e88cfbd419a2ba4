/*
 * Binds InvoiceProduct values into grid-style rows for a ListView, and the same binding serves
 * drop-down views. Quantity, price, value and Tva fill cells tvHeader4 to tvHeader7 as strings.
 * Cell tvHeader3 is cleared, and cells 1 and 2 are made non-selectable but get no text here. The
 * ListView given to the constructor is kept so click handlers can map a clicked view back to its
 * list position. Any exception during binding is caught, and the row is returned as it stands.
 */
package Adapters;

import DataEntities.InvoiceProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrizo.facturafree.R;

import java.util.ArrayList;

/**
 * Fills invoice product values into a row view supplied by the ListView, inflating
 * layoutResourceId when none is supplied.
 */
public class CustomGridArrayAdapter1 extends ArrayAdapter<InvoiceProduct> {

    int layoutResourceId;
    Context ctx;
    private ArrayList<InvoiceProduct> items;
    /**
     * Click handlers use this ListView to find which row a clicked view belongs to.
     */
    ListView list12;
    LayoutInflater inflater;
    /**
     * Holds the position passed to the most recent getCustomView call; each bind overwrites it.
     */
    int position;

    public CustomGridArrayAdapter1(Context context, int layoutResourceId,
                                   ArrayList<InvoiceProduct> items, ListView l) {
        super(context, layoutResourceId, items);
        this.items = items;

        this.ctx = context;
        this.layoutResourceId = layoutResourceId;
        this.list12 = l;
    }
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Relies on the row view holding the tvHeader ids. When convertView is null, the row is
     * inflated from layoutResourceId.
     */
    private View getCustomView(final int position , View convertView,
                               ViewGroup parent) {
        this.position = position;
        try{
            // The inflater is fetched on every bind. Inflation happens only when the ListView has
            // no recycled row to hand over.
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }
            final TextView tvDenumire;
            final TextView tvCotaTva;
            final TextView tvNewValue;
            final TextView tvNewQuantity;
            final TextView tvNewPrice;
            final TextView tvNewTotalValue;
            final TextView tvNewTotal;
            tvDenumire= (TextView) convertView.findViewById(R.id.tvHeader1);
            tvCotaTva = (TextView) convertView.findViewById(R.id.tvHeader2);
            tvNewQuantity = (TextView) convertView.findViewById(R.id.tvHeader3);
            tvNewValue = (TextView) convertView.findViewById(R.id.tvHeader4);
            tvNewPrice = (TextView) convertView.findViewById(R.id.tvHeader5);
            tvNewTotalValue = (TextView) convertView.findViewById(R.id.tvHeader6);
            tvNewTotal = (TextView) convertView.findViewById(R.id.tvHeader7);
            TextView btnDelete = (TextView) convertView.findViewById(R.id.btnDelete);

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's parent is mapped to a list position at click time, because the
                    // recycled row may now show a different item than when the listener was set.
                    int position = list12.getPositionForView((View) v.getParent());
                }
            });
            LinearLayout row = (LinearLayout) convertView.findViewById(R.id.tvLinearLayout);
            // setPadding takes pixels: 0 on the left and right, 7 on the top and bottom.
            row.setPadding(0,7,0,7);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = list12.getPositionForView((View) v.getParent());
                }
            });

            tvDenumire.setTextIsSelectable(false);
            tvCotaTva.setTextIsSelectable(false);
            tvNewQuantity.setTextIsSelectable(false);
            tvNewValue.setTextIsSelectable(false);
            tvNewPrice.setTextIsSelectable(false);
            tvNewTotalValue.setTextIsSelectable(false);
            tvNewTotal.setTextIsSelectable(false);
            // Cell 3 is set to empty text so a recycled row keeps no stale value. The other cells
            // convert their values by concatenating them with an empty string.
            tvNewQuantity.setText("");
            tvNewValue.setText(""+items.get(position).getQuantity());
            tvNewPrice.setText(""+items.get(position).getPrice());
            tvNewTotalValue.setText(""+ items.get(position).getValue());
            tvNewTotal.setText(""+items.get(position).getTva());
        }
        catch(Exception ex){
        }
        // If inflation itself throws, convertView is still null at this point and null is
        // returned; any other failure returns a partly filled row.
        return convertView;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Every position reports id 0, so item ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }



}
