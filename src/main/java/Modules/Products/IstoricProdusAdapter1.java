/*
 * Shows the same IstoricProdus stock history in a second arrangement, using the same row layout.
 * The top line names the invoice direction, the partner is labelled Furnizor or Client, and price
 * and resulting stock get labels. The direction also sets the sign in the quantity text and the
 * top line's text color.
 */
package Modules.Products;

import DataEntities.IstoricProdus;

import Utils.Utils_2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class IstoricProdusAdapter1 extends RecyclerView.Adapter<IstoricProdusAdapter1.MyViewHolder> {

    private List<IstoricProdus> itemList;
    Context context;
    BaseActivity1 activity;
    Utils_2 utils;

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        public TextView tvClientName,tvDate,tvIntrareIesire,tvSerieNumarDocument,tvCantAdaugataScazuta,tvCantLaCareSaAjuns,tvPrice;
        public LinearLayout tvItem;


        public MyViewHolder(View view) {
            super(view);

            tvItem = (LinearLayout) view.findViewById(R.id.tvItem);
            tvClientName =  view.findViewById(R.id.tvClientName);
            tvDate = view.findViewById(R.id.tvDate);
            tvIntrareIesire =  view.findViewById(R.id.tvIntrareIesire);
            tvSerieNumarDocument = view.findViewById(R.id.tvSerieNumarDocument);
            tvCantAdaugataScazuta = view.findViewById(R.id.tvCantAdaugataScazuta);
            tvCantLaCareSaAjuns =  view.findViewById(R.id.tvCantLaCareSaAjuns);
            tvPrice= view.findViewById(R.id.tvPrice);


        }
    }


    /**
     * context must be a BaseActivity1, or the cast throws ClassCastException.
     */
    public IstoricProdusAdapter1(List<IstoricProdus> itemList, Context context) {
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
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // The date format matches the other history adapter: "Data " plus day/month/four-digit
            // year.
            holder.tvDate.setText("Data "+formatter.format(produs.getDate()));

            // Here tvClientName holds the direction ("Factura Intrare" or "Factura Iesire") and
            // tvIntrareIesire holds the partner name, the reverse of what their names suggest.
            holder.tvClientName.setText("Factura "+produs.getIntrareIesire());
            holder.tvSerieNumarDocument.setText( "Serie Nr. "+produs.getSerieNumarDocument());
            holder.tvCantLaCareSaAjuns.setText("Stock "+produs.getCantitateLaCareSaAjuns());
            holder.tvPrice.setText("Pret "+produs.getPrice());

                // getIntrareIesire is dereferenced directly, so it must not return null or binding
                // throws NullPointerException. Intrare with quantity 7 shows "Cant. Comandata + 7"
                // and "Furnizor " plus the name.
                if(produs.getIntrareIesire().equals("Intrare")) {
                    holder.tvCantAdaugataScazuta.setText("Cant. Comandata + " +produs.getCantitateAdaugataScazuta());
                    holder.tvIntrareIesire.setText("Furnizor "+produs.getClientFurnizorName());
                    holder.tvClientName.setTextColor(Color.parseColor("#E67300"));
                }

                // Iesire with quantity 3 shows "Cant. Comandata - 3" and "Client " plus the name.
                // Each branch sets its own top-line color; any other direction leaves the texts
                // and color from the holder's previous row.
                if(produs.getIntrareIesire().equals("Iesire")) {
                    holder.tvCantAdaugataScazuta.setText("Cant. Comandata - " +produs.getCantitateAdaugataScazuta());
                    holder.tvIntrareIesire.setText("Client "+produs.getClientFurnizorName());
                    holder.tvClientName.setTextColor(Color.parseColor("#00FF00"));
                }




        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
