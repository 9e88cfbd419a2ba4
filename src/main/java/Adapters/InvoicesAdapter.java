/*
 * Drives a ListView that mixes two kinds of row from a single list of Invoice2 entries: monthly
 * total rows, marked by getSumRow, and invoice rows. An invoice row shows the client, series,
 * number and date, the total, and a coloured status label, plus a due-date line and notes that an
 * expand button shows and hides. For each invoice row, getView asks the Realm handler for that
 * invoice's action history, to decide whether the sent icon shows and whether a proforma counts as
 * invoiced. Tapping an invoice row loads the full Invoice by GUID, stores it in activity.invoices,
 * and calls VizFactura.
 */
package Adapters;

import DataEntities.Action;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InvoicesAdapter extends BaseAdapter {

    /**
     * Summary rows and invoice rows share this one list, so their order in it is the order shown;
     * the list is held by reference.
     */
    private List<Invoice2> itemList;
    Context context;
    BaseActivity1 activity;
    Utils_2 utils = new Utils_2();
    RealmDatabaseHandler db1;
    Invoice selectedInvoice;
    LayoutInflater mInflater;
    boolean toggleExpand;

    public InvoicesAdapter(List<Invoice2> invoices, Context mcontext) {

        context = mcontext;
        itemList = invoices;
        activity = (BaseActivity1) context;
        // One handler serves every row's action query and every click lookup for the life of the
        // adapter.
        db1 = new RealmDatabaseHandler(activity);
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getViewTypeCount() {

        // Must match the two values getItemViewType returns, 0 and 1, because ListView keeps a
        // separate pool of recycled views for each type.
        return 2;
    }

    // Type 0 is a monthly sum row, type 1 an invoice row
    @Override
    public int getItemViewType(int position) {

        Invoice2 inv = itemList.get(position);

        if (inv.getSumRow() == true) {
            return 0;
        }
        return 1;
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
        // The position doubles as the id, so ids change whenever rows are inserted or removed
        // above.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView;
        int type = getItemViewType(position);

        Invoice2 inv = itemList.get(position);

        // Both row kinds are inflated anew on every call; convertView is never reused for them.
        if (type == 0) {

            rowView = mInflater.inflate(
                    R.layout.invoiceslistrow1,
                    null);

            TextView tvMonthYear = (TextView) rowView.findViewById(R.id.tvMonthYear);
            TextView tvSumMonth = (TextView) rowView.findViewById(R.id.tvSumMonth);

            // "MMM yyyy" uses the device's default locale, so the row shows a short month name
            // followed by the four-digit year.
            String monthYear = new SimpleDateFormat("MMM yyyy").format(inv.getDate());
            tvMonthYear.setText(monthYear);
            // For summary rows, getRecived holds the month's total, which is formatted with a
            // "Lei" suffix.
            tvSumMonth.setText(utils.formatNumber(String.valueOf((inv.getRecived()))) + " Lei");
        } else {
            // For invoice rows, this value is replaced straight away by the new inflation below.
            rowView = convertView;
        }

        if (type == 1) {

            rowView = mInflater.inflate(
                    R.layout.invoiceslistrow11,
                    null);

            TextView tvClientName = (TextView) rowView.findViewById(R.id.tvClientName);
            TextView tvSeriesNumberDate = (TextView) rowView.findViewById(R.id.tvSeriesNumberDate);
            TextView tvInvoiceTotal = (TextView) rowView.findViewById(R.id.tvInvoiceTotal);
            TextView tvInvoiceStatus = (TextView) rowView.findViewById(R.id.tvInvoiceStatus);
            TextView tvSelect = (TextView) rowView.findViewById(R.id.tvSelect);
            ImageView tvSent = (ImageView) rowView.findViewById(R.id.tvSent);
            ImageView imgExpand = (ImageView) rowView.findViewById(R.id.imgExpand);

            final TextView tvTermDate = (TextView) rowView.findViewById(R.id.tvTermDate);
            final TextView tvObservatii = (TextView) rowView.findViewById(R.id.tvObservatii);

            LinearLayout item = (LinearLayout) rowView.findViewById(R.id.item);

            boolean IncasataProforma = false;
            boolean IsSent = false;

            // Selection mode on activity.invoices decides whether the select marker shows on every
            // invoice row.
            if(activity.invoices.selectInvoice) {
                tvSelect.setVisibility(View.VISIBLE);
            } else {
                tvSelect.setVisibility(View.GONE);
            }

            // This runs one database query per invoice row on each getView call, and the action
            // texts are matched by substring: "pe Email" marks the invoice as sent, and "pe baza
            // proformei" on a "Proforma" marks it as invoiced.
            for (Action a : db1.GetActionsList("Invoice", inv.getGuid())
                    ) {

                if (a.getAction().contains("pe Email"))
                    IsSent = true;

                if (a.getAction().contains("pe baza proformei")) {

                    if (inv.getInvoiceType().equals("Proforma"))
                        IncasataProforma = true;
                }

            }

            if (IsSent == true) {
                tvSent.setVisibility(View.VISIBLE);
            } else {
                tvSent.setVisibility(View.GONE);
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured for this row is read when the click happens, giving
                    // the Invoice2 whose GUID selects the full invoice.
                    final Invoice2 invoice2 = itemList.get(position);

                    activity.invoices.invoiceGuid = invoice2.getGuid();
                    // invoiceGuid and selectedInvoice are both set before VizFactura, which reads
                    // them from activity.invoices.
                    Invoice selectedInvoice = db1.GetInvoiceByGuid(invoice2.getGuid());
                    activity.invoices.selectedInvoice = selectedInvoice;
                    activity.invoices.VizFactura();
                }
            });

            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

            if (inv != null) {

                if (inv != null) {

                    sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String TextPastTime = "";

                    // Only a cancelled invoice of type "OUT" shows "Document anulat" in place of a
                    // due-date text.
                    if (inv.getStatus().equals("Anulata") && inv.getInvoiceType().equals("OUT")) {

                        TextPastTime = "Document anulat";
                    }

                    // Neither due-date branch below runs once the cancelled text is set above.
                    long diff;

                    Date date = new Date();
                    // Example: a due date three calendar days ago shows "Scadenta de 3 zile ("
                    // followed by that date in dd/MM/yyyy and ")", in orange.
                    if (TextPastTime.isEmpty() && date.after(inv.getTermenPlata())) {

                        // Calendar days, so a due date yesterday shows as 1 day at any hour.
                        diff = utils.calendarDaysBetween(inv.getTermenPlata(), date);

                        TextPastTime = "Scadenta de " + String.valueOf(diff) + " zile (" + sdf1.format(inv.getTermenPlata()) + ")";
                        tvTermDate.setTextColor(Color.parseColor("#FFA500"));

                    }

                    // A future due date shows "Scadenta in N zile"; because after is strict, a due
                    // date equal to the current instant matches neither branch and leaves the text
                    // empty.
                    if (TextPastTime.isEmpty() && inv.getTermenPlata().after(date)) {

                        diff = utils.calendarDaysBetween(date, inv.getTermenPlata());
                        TextPastTime = "Scadenta in " + String.valueOf(diff) + " zile (" + sdf1.format(inv.getTermenPlata()) + ")";

                    }

                    // The "Incasata" status replaces any due-date text with "Factura incasata" in
                    // green.
                    if (inv.getStatus().equals("Incasata")) {
                        tvTermDate.setText("Factura incasata");
                        tvTermDate.setTextColor(Color.parseColor("#00FF00"));
                    } else {
                        tvTermDate.setText(TextPastTime);
                    }

                }

            }

            // toggleExpand is an adapter field that every getView resets to collapsed; each row
            // reads its own expand state from its term-date visibility.
            toggleExpand = false;

            imgExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row's expanded state is read from the due-date line's visibility, and
                    // the due date and notes are always shown or hidden together.
                    if(tvTermDate.getVisibility() != View.VISIBLE) {
                        tvTermDate.setVisibility(View.VISIBLE);
                        tvObservatii.setVisibility(View.VISIBLE);

                        imgExpand.setImageResource(R.drawable.ic_expand_less);
                        toggleExpand = true;

                    } else {
                        imgExpand.setImageResource(R.drawable.ic_expand_more);
                        tvTermDate.setVisibility(View.GONE);
                        tvObservatii.setVisibility(View.GONE);
                        toggleExpand = false;
                    }

                }
            });

            // Java string concatenation writes "Mentiuni: null" when there are no notes.
            tvObservatii.setText("Mentiuni: " + inv.getMentiuni());
            String series;

            // With no series, the text starts with a space before the number.
            if (inv.getSeries() == null)
                series = "";
            else
                series = inv.getSeries().getSeriesName();

            tvClientName.setText(inv.getClientName());

            Date invDate = new Date();

            // An invoice with no date shows the current date.
            if (inv.getDate() == null)
                invDate = new Date();
            else
                invDate = inv.getDate();

            // For example, series "AB" and number 12 give "AB 12", two spaces, then the date in
            // dd/MM/yyyy.
            tvSeriesNumberDate.setText(series + " " + inv.getInvoiceNumber() + "  " + sdf1.format(invDate));
            tvInvoiceTotal.setText(utils.formatNumber(String.valueOf(inv.getTotalValue())) + " Lei");

            String status = inv.getStatus();

            if (status != null) {

                // A proforma marked as invoiced from the action history shows "Facturata" in green
                // instead of its stored status, unless its status is "Anulata".
                if (IncasataProforma == true) {

                    if (status.equals("Anulata")) {

                        tvInvoiceStatus.setText("Anulata");
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                        tvClientName.setTextColor(Color.parseColor("#D3D3D3"));
                        tvSeriesNumberDate.setTextColor(Color.parseColor("#D3D3D3"));
                        tvInvoiceTotal.setTextColor(Color.parseColor("#D3D3D3"));

                    } else {

                        tvInvoiceStatus.setText("Facturata");
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#00FF00"));

                    }

                } else {

                    // The stored status is shown as is, with a background colour for each known
                    // value; "Anulata" also greys out the client, number and total text.
                    tvInvoiceStatus.setText(status);

                    if (status.equals("Emisa")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                    } else if (status.equals("Emis")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                    } else if (status.equals("Anulata")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                        tvClientName.setTextColor(Color.parseColor("#D3D3D3"));
                        tvSeriesNumberDate.setTextColor(Color.parseColor("#D3D3D3"));
                        tvInvoiceTotal.setTextColor(Color.parseColor("#D3D3D3"));
                    } else if (status.equals("Storno")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#CD2323"));
                    } else if (status.equals("Depasita")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#E67300"));
                    } else if (status.equals("Incasata Partial")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#FFB366"));
                    } else if (status.equals("Neincasata")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#FF8080"));
                    } else if (status.equals("Incasata")) {
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                    } else {
                        // Any status not listed above is shown as "Emisa" in the same blue.
                        tvInvoiceStatus.setText("Emisa");
                        tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                    }

                }

            }

            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


        }

        return rowView;
    }


}
