/*
 * Backs a ListView that mixes balance rows with cash operation rows, chosen by each item's sum-row
 * flag. Balance rows show a full date and an amount labelled "Sold initial" or "Sold final"
 * according to getSoldInitial. Operation rows show the document, a details line and a signed
 * total. Tapping an operation reloads the stored Receipt from RealmDatabaseHandler by guid.
 * Depending on its status and getIncasarePlata value, it is then handed to the registruDeCasa,
 * receipts or plati screen of the hosting BaseActivity1.
 */
package Adapters;

import DataEntities.Receipt;

import Repository.RealmDatabaseHandler;

import PrivaRa.Receipt2;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RegistruDeCasaAdapter  extends BaseAdapter{
    Utils_2 utils = new Utils_2();
    Context context;
    private List<Receipt2> itemList;
    BaseActivity1 activity;
    LayoutInflater mInflater;
    Receipt2 selectedInvoice;
    RealmDatabaseHandler db1;
    /**
     * The context must be a BaseActivity1, because it is cast here and the click handlers reach
     * into its screens.
     */
    public RegistruDeCasaAdapter(List<Receipt2> itemList, Context context){
        this.context = context;
        this.itemList = itemList;
        activity = (BaseActivity1) context;
        db1 = new RealmDatabaseHandler(this.context);
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);;
    }

    @Override
    public int getItemViewType(int i) {
        Receipt2 receipt = itemList.get(i);
        // 0: balance row, 1: cash operation row
        if (receipt.getSumRow()) {
            return 0;
        }
        return 1;
    }


    @Override
    public int getViewTypeCount() {
        return 10;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for an item of a missing list.
        if (itemList != null) {
            return itemList.size();
        }
        return 0;
    }

    @Override
    public Receipt2 getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        int listViewItemType = getItemViewType(position);
        switch (listViewItemType) {
            case 0: {
                final Receipt2 b = itemList.get(position);
                view = mInflater.inflate(R.layout.invoiceslistrow1, null);
                final TextView tvMonthYear = (TextView) view.findViewById(R.id.tvMonthYear);
                final TextView tvSumMonth = (TextView) view.findViewById(R.id.tvSumMonth);

                // Balance rows use a full day format, unlike the month format of the month sum
                // rows in the other adapters.
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
               tvMonthYear.setText(df.format(b.getDate()));
               // For example, a sum of 100 with getSoldInitial true shows "Sold initial - " plus
               // the formatted 100 and " Lei".
               if( b.getSoldInitial()) tvSumMonth.setText("Sold initial - " + utils.formatNumber(String.valueOf(b.getSumMonth())) + " Lei");
               else tvSumMonth.setText("Sold final - " + utils.formatNumber(String.valueOf(b.getSumMonth())) + " Lei");
                break;
            }
            case 1: {
                final Receipt2 b = itemList.get(position);

                view = mInflater.inflate(R.layout.regdecasalistrow, null);
                final TextView tvDocument = (TextView) view.findViewById(R.id.tvDocument);
                final TextView tvDetails = (TextView) view.findViewById(R.id.tvDetails);
                final TextView tvTotal = (TextView) view.findViewById(R.id.tvTotal);
                final LinearLayout item = (LinearLayout) view.findViewById(R.id.item);
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String series = b.getSeries() == null ? "" : b.getSeries().getSeriesName();
                // Only the exact type "Chitanta" includes the series, and a null series prints as
                // empty.
                if (b.getTipDocument().equals("Chitanta"))
                    tvDocument.setText(b.getTipDocument() + " " + series +" "+  b.getDocumentNumber());
                else
                    tvDocument.setText(b.getTipDocument() + " " + b.getDocumentNumber());
                Date date1 = new Date();
                // A null date falls back to now, so the details line always has a date.
                if (b.getDate() == null) date1 = new Date();
                else date1 = b.getDate();

                String clientName = "";

                // A failure in getClientName is printed, and clientName stays an empty string, so
                // the details line still renders.
                try{
                    clientName = b.getClientName();
                }catch (Exception ex){

                    ex.printStackTrace();
                }

                // Joins the getIncasarePlata value, client, date and reprezentand, e.g. "<type>
                // <client> dd/MM/yyyy; <text>".
                tvDetails.setText(b.getIncasarePlata() + " " + clientName + " " + df.format(date1) + "; " + b.getReprezentand());
                String sign = "";
                // Any value other than "Plata", including "Incasare", gets "+". A null value
                // throws on equals.
                sign = b.getIncasarePlata().equals("Plata") ?  "-" : "+";
                tvTotal.setText(sign + " " + utils.formatNumber(String.valueOf(b.getValue())) + " Lei");

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!b.getSumRow()) {

                            // Loads the stored Receipt by guid, because each target screen takes a
                            // Receipt in selectedInvoice. A null result throws on the status
                            // check.
                            Receipt r = db1.GetReceiptByGuid(b.getGuid());
                            if (r.getStatus() != null) {
                                // Status "OperatiuneCasa" opens the operation view. Any other
                                // status, or none, routes by getIncasarePlata, so a value that is
                                // neither "Incasare" nor "Plata" opens nothing.
                                if (r.getStatus().equals("OperatiuneCasa")) {
                                    activity.registruDeCasa.selectedInvoice = r;
                                    activity.registruDeCasa.VizOperatiuneCasa();
                                } else {
                                    if (r.getIncasarePlata().equals("Incasare")) {
                                        activity.receipts.selectedInvoice = r;
                                        activity.receipts.VizFactura();
                                    }
                                    if (r.getIncasarePlata().equals("Plata")) {
                                        activity.plati.selectedInvoice = r;
                                        activity.plati.VizFactura();
                                    }

                                }

                            }
                            else{
                                if (r.getIncasarePlata().equals("Incasare")) {
                                    activity.receipts.selectedInvoice = r;
                                    activity.receipts.VizFactura();
                                }
                                if (r.getIncasarePlata().equals("Plata")) {
                                    activity.plati.selectedInvoice = r;
                                    activity.plati.VizFactura();
                                }
                            }

                        }



                    }
                });

            }
        }
        return view;
    }
}
