/*
 * Turns a list of Invoice2 items into rows showing the client, the series, number and date, the
 * fixed due date, the total and a status label. The label is colored from the item's own status
 * text. getView builds each row from the in-memory item alone, while the RealmDatabaseHandler
 * opened in the constructor serves the tap handler. On a tap, the loaded Invoice goes to the
 * invoices screen of the host BaseActivity1 before VizFactura runs. The context must be a
 * BaseActivity1 because the constructor casts it.
 */
package Adapters;

import Repository.RealmDatabaseHandler;

import DataEntities.Invoice;
import PrivaRa.Invoice2;

import Utils.Utils_2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Simpler list of unpaid invoices. It shows the invoice total and a plain due date; the database
 * is read only to open the tapped invoice.
 */
public class FacturiNeincasateAdapter extends BaseAdapter {
    Utils_2 utils = new Utils_2();

    /**
     * The list is held, not copied, so the adapter shows it as it stands at each redraw.
     */
    private List<Invoice2> itemList;
    Invoice2 selectedInvoice;
    Context context;
    BaseActivity1 activity;
    LayoutInflater mInflater;
    RealmDatabaseHandler db1;

    public FacturiNeincasateAdapter(List<Invoice2> itemList, Context ctx) {
        context = ctx;
        this.itemList = itemList;
        activity = (BaseActivity1)ctx;
        db1=new RealmDatabaseHandler(activity);
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        Invoice2 item = itemList.get(position);

        // Every position reports type 0; the lookup only makes an out-of-range position throw.
        return 0;

    }

    @Override
    public int getViewTypeCount() {
        return 2;

    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Invoice2 getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not stay with an invoice when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int rowType = this.getItemViewType(position);
        Invoice2 item = itemList.get(position);

            // A new row is inflated on every call and convertView is ignored, so each call also
            // creates a new click listener.
            View rowView = mInflater.inflate(R.layout.item_facturineincasate, null);

            TextView tvClientName = (TextView) rowView.findViewById(R.id.tvClientName);
            TextView tvSeriesNumberDate = (TextView) rowView.findViewById(R.id.tvSeriesNumberDate);
        TextView tvInvoiceTotal = (TextView) rowView.findViewById(R.id.tvInvoiceTotal);
        TextView tvInvoiceStatus = (TextView) rowView.findViewById(R.id.tvInvoiceStatus);
        TextView tvDataScadenta = (TextView) rowView.findViewById(R.id.tvDataScadenta);
        TextView tvSelect = (TextView) rowView.findViewById(R.id.tvSelect);
        ImageView imgSent = (ImageView) rowView.findViewById(R.id.imgSent);

        /* select marker is shown only while an invoice is being chosen */
        if (activity.invoices.selectInvoice == true) {
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            tvSelect.setVisibility(View.GONE);
        }

        // The listener captures this row's item, so the tap opens the invoice the row was built
        // from.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped invoice is loaded by GUID and stored before VizFactura is called, which
                // takes invoiceGuid from it.
                Invoice invoice= db1.GetInvoiceByGuid(item.getGuid());
                activity.invoices.selectedInvoice= invoice;
                // Only selectedInvoice and invoiceType are set here; invoiceGuid is left as it
                // was.
                activity.invoices.invoiceType = invoice.getInvoiceType();
                activity.invoices.VizFactura();
            }
        });

        SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");

        // A missing series becomes an empty string, leaving a leading space in the line.
        String currentSeries="";
            if(item.getSeries()==null){
                currentSeries="";
            }else{
                currentSeries=item.getSeries().getSeriesName();
            }
            tvClientName.setText(item.getClientName());

            // A missing invoice date falls back to the current time.
            Date date=new Date();
            if(item.getDate()==null){
                date=new Date();
            }else{
                date=item.getDate();
            }
            tvSeriesNumberDate.setText(currentSeries +" "+item.getInvoiceNumber()+"  "+dt.format(date));
            // The due date is printed as a plain day/month/year, with no today or overdue wording
            // and no color change.
            tvDataScadenta.setText("Data Scadenta "+dt.format(item.getTermenPlata()));
            // Only the total is shown here; the amount still to pay is not.
            tvInvoiceTotal.setText(utils.formatNumber(String.valueOf(item.getTotalValue())) + " Lei");

        // The status comes from the item itself, and with null the label keeps the layout's text
        // and background.
        if (item.getStatus() != null){
            tvInvoiceStatus.setText(item.getStatus());

            // Each label is tested by its own if rather than else-if. Since the labels differ, at
            // most one matches, and an unknown label keeps its text with the layout's background.
            if (item.getStatus().equals("Emisa")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
            }
            if (item.getStatus().equals("Emis")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
            }

            if (item.getStatus().equals("Anulata")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }
            if (item.getStatus().equals("Storno")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#CD2323"));
            }
            if (item.getStatus().equals("Depasita")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#E67300"));
            }
            if (item.getStatus().equals("Incasata Partial")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#FFB366"));
            }
            if (item.getStatus().equals("Neincasata")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#FF8080"));
            }
            if (item.getStatus().equals("Incasata")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#00FF00"));
            }
        }

       return rowView;
    }
}
