/*
 * Backs a ListView of Receipt2 items that mixes month sum rows with document rows, and also marks
 * documents that were e-mailed. For each document row it asks RealmDatabaseHandler for the logged
 * actions of that receipt's guid. It shows the tvSent icon when any action text contains "pe
 * Email". Null entries in the list are tolerated: they map to type 0, get no layout of their own,
 * and getView returns either the view it was given or an empty View. Tapping a document row stores
 * it in activity.receipts.selectedInvoice1 and calls VizFactura.
 */
package Adapters;

import DataEntities.Action;
import DataEntities.Receipt;

import Repository.RealmDatabaseHandler;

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

public class ReceiptAdapter extends BaseAdapter {
    Utils_2 utils = new Utils_2();
    Context context;
    private List<Receipt2> itemList;
    BaseActivity1 activity;
    int position1 = 0;
    LayoutInflater mInflater;
    Receipt selectedInvoice;
    boolean toggleExpand;
   /**
    * One handler is opened in the constructor and used on every document-row bind.
    */
   RealmDatabaseHandler db1;
    /**
     * The cast and the inflater lookup mean the context must be a BaseActivity1; the list is kept
     * by reference.
     */
    public ReceiptAdapter(List<Receipt2> itemList, Context context){
        this.context = context;
        this.itemList = itemList;
        activity = (BaseActivity1) context;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);;
        db1 = new RealmDatabaseHandler(activity);
    }

    @Override
    public int getItemViewType(int i) {
        Receipt2 receipt = itemList.get(i);
        // 0: monthly sum row (also used for missing entries), 1: document row
        if(receipt != null) {
            if (receipt.getSumRow()) {
                return 0;
            }
            return 1;
        }
        // A null entry yields type 0, and getView's null check then builds nothing for it.
        return 0;
    }


    @Override
    public int getViewTypeCount() {
        // Must exceed every value getItemViewType returns; 0 and 1 are the only ones used.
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
        // The position doubles as the id, so ids follow slots rather than documents.
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int listViewItemType = getItemViewType(position);
        switch (listViewItemType) {
            case 0: {
                final Receipt2 b = itemList.get(position);
                // Skips inflation for a null entry, leaving view as it was passed in.
                if(b != null) {
                    position1 = position;
                    // A new row is inflated on each call rather than reusing convertView.
                    view = mInflater.inflate(R.layout.invoiceslistrow1, null);
                    final TextView tvMonthYear = (TextView) view.findViewById(R.id.tvMonthYear);
                    final TextView tvSumMonth = (TextView) view.findViewById(R.id.tvSumMonth);

                    SimpleDateFormat df = new SimpleDateFormat("MMM yyyy");
                    tvMonthYear.setText(df.format(b.getDate()));
                    tvSumMonth.setText(utils.formatNumber(String.valueOf(b.getSumMonth())) + " Lei");
                }
                break;
            }
            case 1: {

                final Receipt2 b = itemList.get(position);
                if(b != null) {
                    position1 = position;
                    view = mInflater.inflate(R.layout.receiptlistrow, null);
                    final TextView tvClientName = (TextView) view.findViewById(R.id.tvClientName);
                    final TextView tvSeriesNumberDate = (TextView) view.findViewById(R.id.tvSeriesNumberDate);
                    final TextView tvInvoiceTotal = (TextView) view.findViewById(R.id.tvInvoiceTotal);
                    final TextView tvInvoiceStatus = (TextView) view.findViewById(R.id.tvInvoiceStatus);
                    final ImageView tvSent = (ImageView) view.findViewById(R.id.tvSent);
                    final ImageView imgExpand = (ImageView) view.findViewById(R.id.imgExpand);
                    final TextView tvTermDate = (TextView) view.findViewById(R.id.tvTermDate);
                    final TextView tvObservatii = (TextView) view.findViewById(R.id.tvObservatii);

                    final LinearLayout item = (LinearLayout) view.findViewById(R.id.item);
                    // This flag is shared across all rows and reset to false on each bind, so each
                    // row's expand button reads its own row's visibility instead.
                    toggleExpand = false;
                    // Captures this row's own views, so toggling one row's detail line never
                    // touches another row.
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
                    // A null series prints as an empty string, which only the "Chitanta" format
                    // below uses.
                    String series = b.getSeries() == null ? "" : b.getSeries().getSeriesName();
                    tvClientName.setText(b.getClientName());
                    Date date1 = new Date();
                    // A null date falls back to now, so formatting never gets null.
                    if (b.getDate() == null) date1 = new Date();
                    else date1 = b.getDate();
                    // Only the exact type "Chitanta" shows the series. A null type throws on
                    // equals.
                    if (b.getTipDocument().equals("Chitanta"))
                        tvSeriesNumberDate.setText(b.getTipDocument() + " " + series + " " + b.getDocumentNumber() + " " + df.format(date1));
                    else
                        tvSeriesNumberDate.setText(b.getTipDocument() + " " + b.getDocumentNumber() + " " + df.format(date1));
                    tvInvoiceTotal.setText(utils.formatNumber(String.valueOf(b.getValue())) + " Lei");
                    tvInvoiceStatus.setText(b.getStatus());

                   // One query is made per bound document row, keyed by the entity name "Receipt"
                   // and the item's guid.
                   List<Action> actions = db1.GetActionsList("Receipt", b.getGuid());

                    // The receipt counts as sent once any of its actions was an e-mail send
                    boolean sent = false;
                    for (Action action : actions
                    ) {

                        // This is a substring match, so an action text with "pe Email" anywhere in
                        // it counts. The loop keeps going after a match, and an empty list leaves
                        // sent false.
                        if (action.getAction().contains("pe Email")) {
                            sent = true;

                        }
                    }

                    // The icon is set in both branches, so its state depends only on this item's
                    // actions.
                    if (sent) {
                        tvSent.setVisibility(View.VISIBLE);
                    } else tvSent.setVisibility(View.GONE);

                    // Only "Emisa" and "Anulata" change colors. A null or other status keeps the
                    // layout defaults, and "Anulata" rows are dimmed in one shared color.
                    if (b.getStatus() != null)

                    {
                        if (b.getStatus().equals("Emisa"))
                            tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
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
                            // position is captured from this bind, and the field is set before
                            // VizFactura runs.
                            activity.receipts.selectedInvoice1 = (Receipt2) itemList.get(position);
                            activity.receipts.VizFactura();
                        }
                    });

                }
            }
        }
        // getView must not return null to ListView. An empty View is returned when no row was
        // built and no recycled view was passed in.
        if (view == null) view = new View(context);
        return view;
    }
}
