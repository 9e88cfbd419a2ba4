/*
 * Backs a list view with Receipt2 entries. Each entry is drawn as a row showing its document
 * label, the client name with the date, and its value in Lei. The context passed in must be a
 * BaseActivity1, because the inflater comes from it and every row click goes to its receipts
 * object through VizFactura. The adapter reads itemList by position and never changes it.
 */
package Modules.Invoices;

import PrivaRa.Receipt2;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReceiptsAdapter extends BaseAdapter {
    /**
     * activity is the same object as context, cast once. utils formats the amounts shown in each
     * row.
     */
    private List<Receipt2> itemList; Context context; LayoutInflater mInflater; BaseActivity1 activity;  Utils_2 utils= new Utils_2();

    public ReceiptsAdapter(List<Receipt2> itemList, Context context){
        this.context = context;
        this.itemList = itemList;
        // A context that is not a BaseActivity1 throws ClassCastException here.
        activity = (BaseActivity1) context; mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position){ Receipt2 mov = itemList. get(position);  return 0;
    }



    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Receipt2 getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public int getViewTypeCount(){return 10;};
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {


        View vi =convertView;
        getItemViewType(position);

        final Receipt2 receipt = itemList.get(position);

        // A null entry gets no new row, and convertView is returned just as it was passed in.
        if(receipt != null){

            // A fresh row is inflated on every call, so convertView is never reused for non-null
            // entries.
            vi = mInflater.inflate(R.layout.regdecasalistrow, null);

            TextView documentTextView = (TextView) vi.findViewById(R.id.tvDocument);
            TextView detailsTextView = (TextView) vi.findViewById(R.id.tvDetails);
            TextView totalTextView = (TextView) vi.findViewById(R.id.tvTotal);

            SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy");

            // A receipt without a series gives an empty name, so "Chitanta" number 12 shows as
            // "Chitanta  12" with two spaces.
            String serieNume = receipt.getSeries()==null?"":receipt.getSeries().getSeriesName();


            // Only "Chitanta" documents show the series: series "AB", number 12 gives "Chitanta AB
            // 12". Any other type shows just its type and number.
            if(receipt.getTipDocument().equals("Chitanta")){ documentTextView.setText(receipt.getTipDocument() + " " + serieNume+" "+ receipt.getDocumentNumber());
            } else {
                documentTextView.setText(receipt.getTipDocument() + " " + receipt.getDocumentNumber());
            }

            Date d = new Date();


            // A missing date is shown as the current date.
            if(receipt.getDate() == null){
                d = new Date();
            }
            else{
                d = (receipt.getDate());
            }

            String cneclientName = "";

            // Any exception from getClientName is printed, and the name stays empty.
            try{
                cneclientName = receipt.getClientName();
            } catch ( Exception e){
                e.printStackTrace();
            }
            detailsTextView.setText(cneclientName + " "+ spf.format(d));
            // The value goes through String.valueOf and formatNumber, then gets a "+ " prefix and
            // a " Lei" suffix.
            totalTextView.setText("+ "+utils.formatNumber(String.valueOf((receipt.getValue())))+" Lei");

            vi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click does not pass the row or its receipt. It only calls VizFactura on
                    // the activity's receipts object.
                    activity.receipts.VizFactura();

                }
            });

        }
        return vi;
    }


}
