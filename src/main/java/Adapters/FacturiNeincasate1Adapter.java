/*
 * Builds one row per unpaid invoice for a dashboard list. Each row shows the client, the series,
 * number and date, the amount still to pay out of the total, a due-date message counted in
 * calendar days, and a colored status label. The status does not come from the list item: for
 * every row, getView loads the full Invoice by GUID through RealmDatabaseHandler and asks
 * ChangeInvoiceStatus for the current label. Tapping a row loads the invoice again and hands it to
 * the invoices screen of the host BaseActivity1, whose selectInvoice flag also decides whether the
 * select marker shows.
 */
package Adapters;

import DataEntities.Invoice;

import Repository.RealmDatabaseHandler;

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

public class FacturiNeincasate1Adapter extends BaseAdapter {
    Utils_2 utils = new Utils_2();

    /**
     * The list is held, not copied, so changes made to it appear only after the list is redrawn.
     */
    private List<Invoice2> itemList;
    Invoice2 selectedInvoice;
    Context context;
    BaseActivity1 activity;
    LayoutInflater mInflater;
    /**
     * Opened once per adapter and shared by getView and every row's click handler.
     */
    RealmDatabaseHandler db1;

    public FacturiNeincasate1Adapter(List<Invoice2> itemList, Context ctx) {
        context = ctx;
        this.itemList = itemList;
        // The cast means the context passed in must be a BaseActivity1.
        activity = (BaseActivity1)ctx;
        db1=new RealmDatabaseHandler(activity);
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        Invoice2 item = itemList.get(position);

        // Every position reports type 0, so only one of the two types declared by getViewTypeCount
        // is ever used; the lookup above only makes an out-of-range position throw.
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
        // The position doubles as the id, so an id follows the row's place, not the invoice, when
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int rowType = this.getItemViewType(position);
        Invoice2 item = itemList.get(position);

            // A new row is inflated on every call and convertView is not reused, so each row's
            // views, listener and database reads are created afresh.
            View rowView = mInflater.inflate(R.layout.item_facturi_neincasate_dashboard, null);

            TextView tvClientName = (TextView) rowView.findViewById(R.id.tvClientName);
            TextView tvSeriesNumberDate = (TextView) rowView.findViewById(R.id.tvSeriesNumberDate);
        TextView tvInvoiceTotal = (TextView) rowView.findViewById(R.id.tvInvoiceTotal);
        TextView tvInvoiceStatus = (TextView) rowView.findViewById(R.id.tvInvoiceStatus);
        TextView tvDataScadenta = (TextView) rowView.findViewById(R.id.tvDataScadenta);
        TextView tvSelect = (TextView) rowView.findViewById(R.id.tvSelect);
        ImageView imgSent = (ImageView) rowView.findViewById(R.id.imgSent);
        TextView tvDePlata = (TextView) rowView.findViewById(R.id.tvDePlata);

        /* select marker is shown only while an invoice is being chosen */
        if (activity.invoices.selectInvoice == true) {
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            tvSelect.setVisibility(View.GONE);
        }

        // The listener captures this row's item, so a tap always refers to the invoice shown when
        // the row was built.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The full Invoice is loaded by GUID at click time. selectedInvoice, invoiceGuid
                // and invoiceType are set before VizFactura is called.
                Invoice invoice= db1.GetInvoiceByGuid(item.getGuid());
                activity.invoices.selectedInvoice= invoice;
                activity.invoices.invoiceGuid = invoice.getGuid();
                activity.invoices.invoiceType = invoice.getInvoiceType();
                activity.invoices.VizFactura();
            }
        });

        SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");

        // A missing series becomes an empty string, so the line then starts with a space.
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

        Date now = new Date();
        Date dueDate = item.getTermenPlata();
        // The same-day test runs first and compares day, month and year in local time. Because of
        // that order, a due date later today reads "Scadenta astazi" and never reaches the after
        // branch; for example, now at 09:00 and due at 18:00 the same day.
        if((now.getDate()==dueDate.getDate())&&(now.getMonth()==dueDate.getMonth())&&(now.getYear()==dueDate.getYear())){
            tvDataScadenta.setText("Scadenta astazi");

        }else if(dueDate.after(now)){
            // Whole calendar days in local time. A due date tomorrow shows "Scadenta in 1 zile".
            tvDataScadenta.setText("Scadenta in "+utils.calendarDaysBetween(now, dueDate)+" zile ("+dt.format(item.getTermenPlata())+")");

        }else if(dueDate.before(now)) {
            // Calendar days too: a due date yesterday shows "Scadenta de 1 zile".
            tvDataScadenta.setText("Scadenta de "+utils.calendarDaysBetween(dueDate, now)+" zile ("+dt.format(item.getTermenPlata())+")");
            // Only overdue rows get the orange text; the other two cases keep the layout's color.
            tvDataScadenta.setTextColor(Color.parseColor("#FFA500"));
        }

        // The amount left to pay comes first, then the full total after "din"; both are turned
        // into strings and passed through Utils_2.formatNumber.
        tvDePlata.setText(utils.formatNumber(String.valueOf(item.getRestDePlata())) + " Lei");
        tvInvoiceTotal.setText("din " + utils.formatNumber(String.valueOf(item.getTotalValue())) + " Lei");

        // This is a second database read per row, made while the row is built; the label is
        // derived from the stored Invoice, not from the item's own status.
        Invoice invoice= db1.GetInvoiceByGuid(item.getGuid());
        String st =db1.ChangeInvoiceStatus(invoice);

        // With a null status the label keeps whatever the layout gives it.
        if (st != null){
            tvInvoiceStatus.setText(st);


            // Known labels map to fixed background colors, and Emisa and Emis share the same blue.
            if (st.equals("Emisa")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
            }

            else if (st.equals("Emis")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
            }

            else if (st.equals("Anulata")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }
            else if (st.equals("Storno")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#CD2323"));
            }
            else if (st.equals("Depasita")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#E67300"));
            }
            else if (st.equals("Incasata Partial")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#FFB366"));
            }
            else if (st.equals("Neincasata")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#FF8080"));
            }
            else if (st.equals("Incasata")){
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#00FF00"));
            }
            else {
                // Any other label is replaced by Emisa with its blue, so an unrecognised status is
                // never shown as it is.
                tvInvoiceStatus.setText("Emisa");
                tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
            }
        }

       return rowView;
    }
}
