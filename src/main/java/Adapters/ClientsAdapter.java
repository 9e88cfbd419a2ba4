/*
 * Feeds a ListView with client rows mixed with letter header rows, and picks the row layout for
 * each item through getItemViewType. Each client row shows contact fields and a balance looked up
 * by guid in the Realm handler. Its buttons write the chosen Client into shared fields on the
 * hosting BaseActivity1 (clients, invoices, receipts) and then call their methods. The flags
 * clients.selectClient and clients.selectReceiptClient decide whether the select button shows and
 * which screen receives the client. The adapter clears whichever flag it acted on.
 */
package Adapters;

import DataEntities.Client;

import Repository.RealmDatabaseHandler;

import PrivaRa.Client2;

import Utils.Utils_2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.util.List;

public class ClientsAdapter extends BaseAdapter{
    LayoutInflater mInflater;
    Context context;
    BaseActivity1 activity;
    RealmDatabaseHandler db1;
    Utils_2 utils = new Utils_2();
    /**
     * These public widget fields are reassigned each time a client row is built, so they always
     * point at the widgets of the most recently bound client row.
     */
    public TextView title;
    public Button tvSelect;
    public TextView  tvDelegate,tvSold,tvEmail,tvPhone;
    public LinearLayout item;
    /**
     * Holds the last client bound by getView, not the one the user tapped; the click handlers
     * reload their client from itemList by position instead.
     */
    public Client2 selectedClient;
    private List<Client2> itemList;
    public ClientsAdapter(List<Client2> itemList,Context c) {
        super();
        context = c;
        this.itemList = itemList;
        // The context must be a BaseActivity1, or the cast throws ClassCastException; every click
        // handler reaches the other screens through this reference.
        activity = (BaseActivity1) context;
        db1 = new RealmDatabaseHandler(activity);

        mInflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Items whose getIsLetter is true map to type 0 (header row) and all others to type 1, which
     * matches the two types reported by getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        Client2 item = itemList.get(position);
        if (item.getIsLetter() )
            return 0;
        else
            return 1;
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
    public Client2 getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        final Client2 client = itemList.get(position);
        View view = convertView;
        // Both branches inflate a new row on every call, so convertView is never reused; a header
        // row only shows the item's getDenumire text in tvMonthYear.
        if(type==0) {
            view = mInflater.inflate(R.layout.invoiceslistrow1, null);
            TextView tv =  view.findViewById(R.id.tvMonthYear);
            tv.setText(client.getDenumire());
            tv.setTextColor(Color.parseColor("#18A689"));
        }
        if(type==1) {
            view = mInflater.inflate(R.layout.clientslistrow1, null);
            title = (TextView) view.findViewById(R.id.title);
            tvSelect = (Button) view.findViewById(R.id.tvSelect);
            tvDelegate =view.findViewById(R.id.tvDelegate);
            tvSold = view.findViewById(R.id.tvSold);
            tvEmail = view.findViewById(R.id.tvEmail);
            tvPhone = view.findViewById(R.id.tvPhone);
            item = view.findViewById(R.id.item);
            // The select button is visible only while a client is being picked for an invoice or a
            // receipt; otherwise GONE removes it from the layout.
            if(activity.clients.selectClient == true || activity.clients.selectReceiptClient==true){
                tvSelect.setVisibility(View.VISIBLE);
            }
            else{
                tvSelect.setVisibility(View.GONE);
            }
            selectedClient = client;
            title.setText(client.getDenumire());
            tvDelegate.setText(selectedClient.getPersContact());
            tvEmail.setText(selectedClient.getEmail());
            tvPhone.setText(selectedClient.getPhone());

            // The balance is queried for each bound row. For example, a balance of 150.5 becomes
            // the string "150.5" before formatNumber, and " Lei" is appended to the result.
            float sold = db1.GetSoldClient(selectedClient.getGuid());
            tvSold.setText(utils.formatNumber(String.valueOf(sold)) + " Lei");


            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flags are read when the button is clicked, not when the row was bound.
                    // For an invoice pick, the full Client is reloaded by guid and handed to both
                    // clients and invoices. The invoice editor is then opened and SelectClient
                    // applied, and selectClient is cleared so later clicks no longer pick.
                    if(activity.clients.selectClient){
                        Client client = db1.GetClientByGuid(itemList.get(position).getGuid());
                        activity.clients.selectedClient = client;
                        activity.invoices.selectedClient = client;
                        activity.invoices.selectItem=true;
                        activity.invoices.AddEditInvoice1();
                        activity.invoices.SelectClient();
                        activity.clients.selectClient = false;
                    }
                    else if(activity.clients.selectReceiptClient){
                        Client client = db1.GetClientByGuid(itemList.get(position).getGuid());
                        activity.receipts.selectedClient = client;
                        activity.receipts.selectItem=true;
                        activity.receipts.DeleteReceiptInvoices();
                        activity.receipts.AddEditInvoice1();
                        activity.receipts.selectClient=true;
                        activity.clients.selectReceiptClient=false;
                    }
                }
            });

           // Tapping the row body opens the client through VizClient, whatever the selection flags
           // are.
           item.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Client client = db1.GetClientByGuid(itemList.get(position).getGuid());
                   activity.clients.selectedClient = client;
                   activity.clients.VizClient();
               }
           });
        }
        return view;
    }

}
