/*
 * Shows a product's stock history, one row per IstoricProdus movement, with partner name, date,
 * invoice direction, document series and number, the signed quantity change and the stock reached
 * afterwards. Rows are filled only in onBindViewHolder from the list given to the constructor.
 */
package Modules.Products;

import DataEntities.IstoricProdus;

import Utils.Utils_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class IstoricProdusAdapter extends RecyclerView.Adapter<IstoricProdusAdapter.MyViewHolder> {

    private List<IstoricProdus> itemList;
    Context context;
    BaseActivity1 activity;
    Utils_2 utils;

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        public TextView tvClientName,tvDate,tvIntrareIesire,tvSerieNumarDocument,tvCantAdaugataScazuta,tvCantLaCareSaAjuns;


        public MyViewHolder(View view) {
            super(view);

            tvClientName = (TextView) view.findViewById(R.id.tvClientName);
            tvDate = view.findViewById(R.id.tvDate);
            tvIntrareIesire =  view.findViewById(R.id.tvIntrareIesire);
            tvSerieNumarDocument = view.findViewById(R.id.tvSerieNumarDocument);
            tvCantAdaugataScazuta = view.findViewById(R.id.tvCantAdaugataScazuta);
            tvCantLaCareSaAjuns =  view.findViewById(R.id.tvCantLaCareSaAjuns);


        }
    }


    /**
     * context must be a BaseActivity1, or the cast throws ClassCastException.
     */
    public IstoricProdusAdapter(List<IstoricProdus> itemList, Context context) {
        this.itemList = itemList;
        this.context=context;
        activity = (BaseActivity1) context;
        utils = new Utils_2();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {




        View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_istoric_produs, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        final IstoricProdus produs = itemList.get(position);
        if(produs!=null) {
            // The date is shown after "Data " as day/month/four-digit year; a new formatter is
            // made on each bind.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            holder.tvClientName.setText(produs.getClientFurnizorName());
            holder.tvDate.setText("Data "+formatter.format(produs.getDate()));
            // The raw direction text follows the prefix, for example "Factura de Intrare".
            holder.tvIntrareIesire.setText( "Factura de " +produs.getIntrareIesire());
            holder.tvSerieNumarDocument.setText("Serie Nr. " +produs.getSerieNumarDocument());
            holder.tvCantLaCareSaAjuns.setText(""+produs.getCantitateLaCareSaAjuns());

                // The sign comes from the direction: a quantity of 5 shows "+5" for Intrare and
                // "-5" for Iesire. With the constant on the left, a null direction matches neither
                // test, and the quantity view is then not set on this bind.
                if("Intrare".equals(produs.getIntrareIesire())) {
                    String add = "+" + produs.getCantitateAdaugataScazuta();
                    holder.tvCantAdaugataScazuta.setText(add);
                }

                if("Iesire".equals(produs.getIntrareIesire())) {
                    String sub = "-" + produs.getCantitateAdaugataScazuta();
                    holder.tvCantAdaugataScazuta.setText(sub);

                }



        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
