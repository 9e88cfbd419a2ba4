/*
 * Fills a ListView with two kinds of rows built from the same Nir2 list: summary rows, where
 * getSumRow() is true, show a month and a paid sum, and NIR rows show supplier, number and date,
 * total, a coloured status and a collapsible line of supplier-invoice and due-date details.
 * getView inflates a new row on every call and never reuses convertView. Row clicks write the
 * chosen NIR into the activity's nirs object and call VizFactura, while expand clicks only change
 * views within that row. The context must be a BaseActivity1, and its nirs.selectNir flag decides
 * whether the select marker is visible.
 */
package Adapters;

import Repository.RealmDatabaseHandler;

import PrivaRa.Nir2;
import PrivaRa.Supplier2;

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

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NirsAdapter extends BaseAdapter {


    Utils_2 utils = new Utils_2();

    private List<Nir2> itemList;
    BaseActivity1 activity;
    Realm realm;
    Nir2 selectedInvoice;
    RealmDatabaseHandler db1;
    Context context;
    boolean toggleExpand = false;

    LayoutInflater mInflater;

    public NirsAdapter(List<Nir2> itemList, Context ctx) {

        context = ctx;
        this.itemList = itemList;
        activity = (BaseActivity1) ctx;
        db1 = new RealmDatabaseHandler(this.context);
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Summary rows are type 0 and NIR rows type 1, which matches the count of 2 from
     * getViewTypeCount; getView uses the same value to pick the layout.
     */
    @Override
    public int getItemViewType(int position) {
        Nir2 n = itemList.get(position);
        n.getSumRow();
        if(n.getSumRow()){
            return 0;
        } else {
            return 1;
        }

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
    public Nir2 getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a different item whenever the list order
        // changes.
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final int rowType = getItemViewType(position);
        Nir2 nir = itemList.get(position);
        if (rowType == 0) {
            // convertView is replaced by a fresh inflation, so nothing from a previously shown row
            // carries over, including an expanded details section.
            convertView = mInflater.inflate(R.layout.invoiceslistrow1, null);

            TextView tvMonthYear = (TextView) convertView.findViewById(R.id.tvMonthYear);
            TextView tvSumMonth = (TextView) convertView.findViewById(R.id.tvSumMonth);
            // Summary rows reuse the Nir2 date and paid fields: the date is shown as month and
            // year in the default locale, and the paid amount fills the sum column.
            tvMonthYear.setText(new SimpleDateFormat("MMM yyyy").format(nir.getDate()));
            tvSumMonth.setText(utils.formatNumber(String.valueOf(nir.getPaid())) + " Lei");

        }

        if (rowType == 1) {
            convertView = mInflater.inflate(R.layout.invoiceslistrow, null);

            TextView tvClientName = (TextView) convertView.findViewById(R.id.tvClientName);
            TextView tvSeriesNumberDate = (TextView) convertView.findViewById(R.id.tvSeriesNumberDate);
            TextView tvInvoiceTotal = (TextView) convertView.findViewById(R.id.tvInvoiceTotal);
            TextView tvInvoiceStatus = (TextView) convertView.findViewById(R.id.tvInvoiceStatus);
            TextView tvSelect = (TextView) convertView.findViewById(R.id.tvSelect);
            final TextView tvSerieNrFactIntrare = (TextView) convertView.findViewById(R.id.tvSerieNrFactIntrare);
            final TextView tvSerieNrFactIntrare1 = (TextView) convertView.findViewById(R.id.tvSerieNrFactIntrare1);

            final ImageView imgExpand = (ImageView) convertView.findViewById(R.id.imgExpand);


            final LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.item);

            // Read only while the row is being built; rows already on screen change only when
            // getView runs for them again.
            if (activity.nirs.selectNir) {
                tvSelect.setVisibility(View.VISIBLE);
            } else {
                tvSelect.setVisibility(View.GONE);
            }

             // This flag belongs to the adapter, not to the row, so each row's expand button reads
             // its own row's visibility instead. The flag is cleared each time any NIR row is built.
             toggleExpand = false;
            imgExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row's own series line is the toggle state: if it is hidden, both detail
                    // lines are shown and the icon switches to expand_less; otherwise both are
                    // hidden and the icon switches to expand_more.
                    if(tvSerieNrFactIntrare.getVisibility() != View.VISIBLE) {
                        tvSerieNrFactIntrare.setVisibility(View.VISIBLE);
                        tvSerieNrFactIntrare1.setVisibility(View.VISIBLE);
                        imgExpand.setImageResource(R.drawable.ic_expand_less);
                        toggleExpand = true;
                    } else {
                        imgExpand.setImageResource(R.drawable.ic_expand_more);
                        tvSerieNrFactIntrare1.setVisibility(View.GONE);
                        tvSerieNrFactIntrare.setVisibility(View.GONE);
                        toggleExpand = false;
                    }

                }
            });
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as a final parameter of getView, so the click uses the
                    // index this row was built for.
                    Nir2 selectedInvoice = itemList.get(position);
                    activity.nirs.nirGuid = selectedInvoice.getGuid();

                    activity.nirs.selectedInvoice1 = itemList.get(position);
                    // nirGuid and selectedInvoice1 are both set before VizFactura is called, so it
                    // sees this row's NIR.
                    activity.nirs.VizFactura();
                }
            });


            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");



            Supplier2 supplier = nir.getSupplier();
            String supplierName = "";

            // A NIR with no supplier shows an empty name instead of failing.
            if(supplier != null) supplierName = nir.getSupplier().getName();

            tvClientName.setText(supplierName);
            Date reportDate1 ;
            reportDate1 = new Date();

            // A missing date falls back to the current time, so the number-and-date line always
            // has a date to format.
            if (nir.getDate() == null) {
                reportDate1 = new Date();
            }  else {
                reportDate1 = nir.getDate();
            }

            tvSerieNrFactIntrare.setText("Factura intrare Serie " + nir.getSupplierInvoiceSeries() + " Nr. " + nir.getSupplierInvoiceNumber());
            if(nir != null) {
                SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
                String termText = "";
                // For NIR rows, getStatus() and getTermDate() must be non-null from here on.
                // The due-date branches below apply only when the NIR is not cancelled.
                if (nir.getStatus().equals("Anulat")) {


                    termText  = "Document anulat";
                }
                // now is taken once so both comparisons use the same instant; if the term date
                // equals it exactly, neither branch runs and termText stays empty.
                Date currentDate = new Date();
                if (!nir.getStatus().equals("Anulat") && currentDate.after(nir.getTermDate())) {
                    // Calendar days. Example: a term date yesterday shows "1 zile" at any hour.
                    termText = "Scadenta de " + utils.calendarDaysBetween(nir.getTermDate(), currentDate) + " zile (" + df1.format(nir.getTermDate()) + ")";
                    // Orange is set only for overdue rows; the other branches keep the layout's
                    // text colour.
                    tvSerieNrFactIntrare1.setTextColor(Color.parseColor("#FFA500"));
                }
                if (!nir.getStatus().equals("Anulat") && nir.getTermDate().after(currentDate)) {
                    termText = "Scadenta in " + utils.calendarDaysBetween(currentDate, nir.getTermDate()) +  " zile (" + df1.format(nir.getTermDate()) + ")";

                }

                // "Platit" replaces whatever termText was computed with a fixed paid label in
                // green, regardless of the due date.
                if (nir.getStatus().equals("Platit")) {

                    tvSerieNrFactIntrare1.setText("Factura platita");
                    tvSerieNrFactIntrare1.setTextColor(Color.parseColor("#00FF00"));
                } else {
                    tvSerieNrFactIntrare1.setText(termText);
                }
            }
            // For example, NIR number 12 shows as "Nr. 12", then two spaces, then the date in
            // dd/MM/yyyy form.
            tvSeriesNumberDate.setText("Nr. " + nir.getNirNumber() + "  " + df.format(reportDate1));


            tvInvoiceTotal.setText(utils.formatNumber(String.valueOf(nir.getTotalValue())) + " Lei");

            String invStatus = nir.getStatus();
            tvInvoiceStatus.setText(invStatus);

            // Each known status gets its own badge background; "Anulat" also greys the supplier
            // name, number/date and total. A status outside this list keeps the layout's
            // background.
            if (invStatus != null) {
                if (invStatus.equals("Emis")) {
                    tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                } else if (invStatus.equals("Anulat")) {
                    tvInvoiceStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));

                    tvClientName.setTextColor(Color.parseColor("#D3D3D3"));
                    tvSeriesNumberDate.setTextColor(Color.parseColor("#D3D3D3"));
                    tvInvoiceTotal.setTextColor(Color.parseColor("#D3D3D3"));
                } else if (invStatus.equals("Storno")) {
                    tvInvoiceStatus.setBackgroundColor(Color.parseColor("#CD2323"));
                } else if (invStatus.equals("Depasit")) {
                    tvInvoiceStatus.setBackgroundColor(Color.parseColor("#E67300"));
                } else if (invStatus.equals("Platit Partial")) {
                    tvInvoiceStatus.setBackgroundColor(Color.parseColor("#FFB366"));
                } else if (invStatus.equals("Neplatit")) {
                    tvInvoiceStatus.setBackgroundColor(Color.parseColor("#FF8080"));
                } else if (invStatus.equals("Platit")) {

                    tvInvoiceStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                }
            }
        }


        // getItemViewType only returns 0 or 1, so one of the two branches always runs and a newly
        // inflated row is returned.
        return convertView;
    }


}
