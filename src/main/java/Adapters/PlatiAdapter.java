/*
 * Backs a ListView of Receipt2 items that mixes month sum rows with document rows. getItemViewType
 * picks the row kind from each item's sum-row flag. getView then inflates a fresh layout of that
 * kind on every call and fills it from the item. Document rows carry an expand button that shows
 * or hides a detail line. Tapping a document row stores the item in
 * activity.plati.selectedInvoice1 and calls VizFactura. The context must be a BaseActivity1, since
 * the constructor casts it and the click handler reaches into its plati field.
 */
package Adapters;

import DataEntities.Receipt;

import PrivaRa.Receipt2;

import Utils.Utils_2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlatiAdapter  extends  BaseAdapter{
    Utils_2 utils = new Utils_2();
    Context context;
    private List<Receipt2> itemList;
    BaseActivity1 activity;
    int position1 = 0;
    LayoutInflater mInflater;
    Receipt selectedInvoice;
    boolean toggleExpand;
    /**
     * Casts the context once, so a context that is not a BaseActivity1 fails here with
     * ClassCastException rather than on the first tap. The list is stored by reference, so later
     * changes to it show up after notifyDataSetChanged.
     */
    public  PlatiAdapter(List<Receipt2> itemList, Context context){
        this.context = context;
        this.itemList = itemList;
        activity = (BaseActivity1) context;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);;
    }

    @Override
    public int getItemViewType(int i) {
        Receipt2 receipt = itemList.get(i);
        // 0: monthly sum row, 1: document row
        if (receipt.getSumRow()) {
            return 0;
        }
        return 1;
    }


    @Override
    public int getViewTypeCount() {
        // Android requires every value from getItemViewType to be below this count; the two values
        // used, 0 and 1, fit.
        return 10;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Receipt2 getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so an id follows the slot and not the document when the
        // list changes.
        return arg0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        int listViewItemType = getItemViewType(position);
        switch (listViewItemType) {
            case 0: {
                final Receipt2 b = itemList.get(position);
                position1 = position;
                // The convertView argument is overwritten with a new inflation, so rows are never
                // reused. The null parent means the layout's root params are not applied.
                view = mInflater.inflate(R.layout.invoiceslistrow1, null);
                final TextView tvMonthYear = (TextView) view.findViewById(R.id.tvMonthYear);
                final TextView tvSumMonth = (TextView) view.findViewById(R.id.tvSumMonth);

                // MMM yyyy gives an abbreviated month name and a four-digit year in the device's
                // default locale.
                SimpleDateFormat df = new SimpleDateFormat("MMM yyyy");
                tvMonthYear.setText(df.format(b.getDate()));
                // The sum is turned into a String before formatNumber, and the currency suffix is
                // appended here.
                tvSumMonth.setText(utils.formatNumber(String.valueOf(b.getSumMonth())) + " Lei");
                break;
            }
            case 1: {
                final Receipt2 b = itemList.get(position);
                position1 = position;
                view = mInflater.inflate(R.layout.receiptlistrow, null);
                final TextView tvClientName = (TextView) view.findViewById(R.id.tvClientName);
                final TextView tvSeriesNumberDate = (TextView) view.findViewById(R.id.tvSeriesNumberDate);
                final TextView tvInvoiceTotal = (TextView) view.findViewById(R.id.tvInvoiceTotal);
                final TextView tvInvoiceStatus = (TextView) view.findViewById(R.id.tvInvoiceStatus);
                final ImageView imgExpand = (ImageView) view.findViewById(R.id.imgExpand);
                final TextView tvTermDate = (TextView) view.findViewById(R.id.tvTermDate);
                final TextView tvObservatii = (TextView) view.findViewById(R.id.tvObservatii);

                final LinearLayout item = (LinearLayout) view.findViewById(R.id.item);
                // The flag is an adapter field, not a per-row field, so each row's expand button
                // reads its own row's visibility instead. Each bind resets the flag to false.
                toggleExpand = false;
                // The listener closes over this row's own tvObservatii and imgExpand, so each row
                // toggles independently of the others. The detail line starts in whatever
                // visibility the layout gives it.
                imgExpand.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     if (tvObservatii.getVisibility() != View.VISIBLE) {
                                                         tvObservatii.setVisibility(v.VISIBLE);
                                                         imgExpand.setImageResource(R.drawable.ic_expand_less);
                                                         toggleExpand = true;
                                                     } else {
                                                         imgExpand.setImageResource(R.drawable.ic_expand_more);
                                                         tvObservatii.setVisibility(v.GONE);
                                                         toggleExpand = false;
                                                     }
                                                 }
                                             }
                );
                tvObservatii.setText("Reprezentand: " + b.getReprezentand());
                tvTermDate.setText("Tip document: " + b.getTipDocument());
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                // A null series becomes an empty string. For example, a Chitanta with no series
                // and number 12 shows "Chitanta  12 " plus the date, with two spaces.
                String series = b.getSeries() == null ? "" : b.getSeries().getSeriesName();
                tvClientName.setText(b.getClientName());
                Date date1 = new Date();
                // A null date falls back to the current time, so the row shows today instead of
                // failing in format.
                if (b.getDate() == null) date1 = new Date();
                else date1 = b.getDate();
                // Only the exact type "Chitanta" includes the series name. getTipDocument must be
                // non-null, or equals throws.
                if (b.getTipDocument().equals("Chitanta"))
                    tvSeriesNumberDate.setText(b.getTipDocument() + " " + series + " " + b.getDocumentNumber() + " " + df.format(date1));
                else
                    tvSeriesNumberDate.setText(b.getTipDocument() + " " + b.getDocumentNumber() + " " + df.format(date1));
                tvInvoiceTotal.setText(utils.formatNumber(String.valueOf(b.getValue())) + " Lei");
                tvInvoiceStatus.setText(b.getStatus());
                // Colors change only for the two listed statuses; any other status keeps the
                // layout defaults. The row is freshly inflated on each call, so no color from an
                // earlier item can carry over.
                if (b.getStatus() != null)

                {
                    if (b.getStatus().equals("Emisa"))
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                    // An "Anulata" document is dimmed by painting the status background and the
                    // name, number and total text in one shared color.
                    if (b.getStatus().equals("Anulata")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                        tvClientName.setTextColor(Color.parseColor("#D3D3D3"));
                        tvSeriesNumberDate.setTextColor(Color.parseColor("#D3D3D3"));
                        tvInvoiceTotal.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the final parameter captured at bind time. It matches the
                        // row's item as long as the list is not changed without a rebind. The
                        // field is set before VizFactura runs.
                        activity.plati.selectedInvoice1 = (Receipt2) itemList.get(position);
                        activity.plati.VizFactura();
                    }
                });

            }
        }
        return view;
    }
}
