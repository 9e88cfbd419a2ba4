/*
 * Backs a list view with Receipt2 entries. Each entry is drawn as a row with the client name, a
 * document label and date, the value in Lei, and a status label. Clicking a row loads the full
 * Receipt for that entry's GUID through RealmDatabaseHandler. It stores that Receipt on the
 * activity's plati object, then calls VizFactura. The context must be a BaseActivity1, which
 * provides the inflater, the database handler and the plati target. The adapter reads itemList by
 * position and never changes it.
 */
package Modules.Nirs;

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
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Plati1Adapter extends BaseAdapter { private List<Receipt2> itemList;

    /**
     * db1 is made once in the constructor; only the row click uses it, to fetch a Receipt by GUID.
     */
    RealmDatabaseHandler db1; Context context; LayoutInflater mInflater; BaseActivity1 activity;  Utils_2 utils= new Utils_2();Receipt2 selectedInvoice;
    /**
     * Holds the position most recently passed to getView, which is not necessarily the row that
     * was clicked.
     */
    int position1=0;
    public Plati1Adapter(List<Receipt2> itemList, Context context) {
        // A context that is not a BaseActivity1 throws ClassCastException here.
        this.context = context; this.itemList = itemList; activity = (BaseActivity1) context;  db1 = new RealmDatabaseHandler(activity); mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position){ Receipt2 mov = itemList. get(position);  return 0;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Receipt2 getItem(int position) { return itemList.get(position); }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount(){return 10;};
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) { View vi =convertView; getItemViewType(position); final Receipt2 movie1 = itemList.get(position); position1=position;
        vi = mInflater.inflate(R.layout.receiptlistrow, null);

        TextView tvClientName = (TextView) vi.findViewById(R.id.tvClientName);
        TextView tvSeriesNumberDate = (TextView) vi.findViewById(R.id.tvSeriesNumberDate);
        TextView tvInvoiceTotal = (TextView) vi.findViewById(R.id.tvInvoiceTotal);
        TextView tvInvoiceStatus = (TextView) vi.findViewById(R.id.tvInvoiceStatus);
        ImageView imgSent = (ImageView) vi.findViewById(R.id.imgSent);
        TextView tvDate = (TextView) vi.findViewById(R.id.tvDate);

        // The click reads itemList again at the captured position. It then sets
        // plati.selectedInvoice to the stored Receipt before calling VizFactura.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Receipt2 selectedInvoice1 = itemList.get(position);
                Receipt selectedInvoice2 = db1.GetReceiptByGuid(selectedInvoice1.getGuid());

                activity.plati.selectedInvoice = selectedInvoice2;
                activity.plati.VizFactura();

            }
        });

        // A receipt without a series gives an empty series name.
        SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy"); String serieNume = movie1.getSeries()==null?"":movie1.getSeries().getSeriesName();
        // A missing date is shown as the current date. Only "Chitanta" includes the series: series
        // "AB", number 12 gives "Chitanta AB 12" followed by the dd/MM/yyyy date.
        tvClientName.setText(movie1.getClientName()); Date d = new Date();       if(movie1.getDate() == null){ d = new Date(); } else{ d = (movie1.getDate());  }  if(movie1.getTipDocument().equals("Chitanta")){ tvSeriesNumberDate.setText(movie1.getTipDocument() +" "+ serieNume+" "+ movie1.getDocumentNumber()+" " +
                spf.format(d));
        } else { tvSeriesNumberDate.setText(movie1.getTipDocument()+ " "+ movie1.getDocumentNumber()+" "+ spf.format(d)); }  boolean vizualizata = movie1.getVizualizata()==null?false:movie1.getVizualizata();  tvInvoiceTotal.setText(utils.formatNumber(String.valueOf((movie1.getValue()))) +" Lei"); tvInvoiceStatus.setText(movie1.getStatus());
        // With a null status no colour is set. "Emisa" is shown on blue and "Anulata" on light
        // grey, and any other status keeps the layout's own background.
        if (movie1.getStatus()!=null){ if (movie1.getStatus().equals("Emisa")){ tvInvoiceStatus.setBackgroundColor(Color.parseColor("#0099cc")); }
            if (movie1.getStatus().equals("Anulata")){ tvInvoiceStatus.setBackgroundColor(Color.parseColor("#D3D3D3")); }
        }
        return vi;
    }
}
