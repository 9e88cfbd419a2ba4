package Modules.Receipts;
import DataEntities.ReceiptInvoice;

import Repository.RealmDatabaseHandler;
import PrivaRa.ReceiptInvoice2;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Handling of receipt invoices: adding one to a receipt, deleting a single one with
 * confirmation, and deleting all of them for a receipt.
 */
public class Receipts {

    BaseActivity1 activity;
    Realm realm;
    RealmDatabaseHandler db1;

    public String receiptGuid;
    public ArrayList<ReceiptInvoice> receiptInvoicesList;

    public ReceiptInvoice2 selectedReceiptInvoice;
    public ReceiptInvoice selectedReceiptInvoice1;

    public boolean b;

    public void AddReceiptInvoice() {

        if(selectedReceiptInvoice != null){
            Boolean fbool = false;
            // The list is reloaded from the database on every call, so the duplicate check sees
            // rows added earlier. A pair counts as a duplicate only when both its invoice guid and
            // its receipt guid match the selection.
            receiptInvoicesList = db1.GetReceiptInvoicesList1(receiptGuid);
            for (ReceiptInvoice ri: receiptInvoicesList) {
                if(selectedReceiptInvoice.getInvoiceGuid().equals(ri.getInvoiceGuid()) && selectedReceiptInvoice.getReceiptGuid().equals(ri.getReceiptGuid())){
                    fbool = true;
                }
            }

            // On a duplicate, only the dialog is shown and nothing is written.
            if(fbool){

                new AlertDialog.Builder(activity)
                        .setMessage("Exista deja incasare pe aceasta factura pe aceasta incasare," +
                                " stergeti si adaugati cu alta suma din nou, daca vreti sa schimbati!")
                        .setTitle("Eroare server!")
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                }).show();
            }else{
                SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                // "-" is stored as the buyer guid when no login value exists.
                String cumparatorGuid  = prefs.getString("CumparatorGuid", "-");

                realm.beginTransaction();
                ReceiptInvoice receiptInvoice = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());

                receiptInvoice.setInvoiceText(selectedReceiptInvoice.getInvoiceText());
                receiptInvoice.setInvoiceTotalValue(selectedReceiptInvoice.getInvoiceTotalValue());
                receiptInvoice.setSoldInvoice(selectedReceiptInvoice.getSoldInvoice());
                receiptInvoice.setReceiptGuid(receiptGuid);
                receiptInvoice.setInvoiceGuid(selectedReceiptInvoice.getInvoiceGuid());
                receiptInvoice.setValue(selectedReceiptInvoice.getValue());
                receiptInvoice.setCumparatorGuid(cumparatorGuid);
                receiptInvoice.setAddingModifyingDate(new Date());
                receiptInvoice.setGuid(selectedReceiptInvoice.getGuid());

                // Commit before refreshing, so the list, totals and unpaid invoices include the
                // new row.
                realm.commitTransaction();
                RefreshReceiptInvoicesList();
                FillReprezentandAndValue();
                LoadClientFacturiNeincasate();

                Toast.makeText(activity, "Incasare adaugata cu success!", Toast.LENGTH_LONG).show();
            }
        }
    }


    public void DeleteReceiptInvoice(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage("Esti sigur ca vrei sa stergi aceasta incasare de factura?");

        alertDialogBuilder.setTitle("Stergere!");
        // The dialog cannot be dismissed without choosing DA or NU.
        alertDialogBuilder.setCancelable(false);

        // The button labelled DA is registered as the negative button, and deletion runs there.
        // The label, not the button role, decides which choice deletes.
        alertDialogBuilder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();

                // This reads selectedReceiptInvoice1 when DA is pressed, not when the dialog
                // opened, so a selection changed in between is the one deleted.
                db1.DeleteReceiptInvoice(selectedReceiptInvoice1);


                RefreshReceiptInvoicesList();
                FillReprezentandAndValue();
                LoadClientFacturiNeincasate();

                Snackbar.make(activity.findViewById(R.id.mainView), "Incasare stearsa cu success!",
                        Snackbar.LENGTH_LONG).setAction("Action", null).show();
            }
        });
        alertDialogBuilder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();
    }

    /**
     * Only the list is refreshed here, not the totals or the unpaid invoices.
     */
    public void DeleteReceiptInvoices(){
        db1.DeleteReceiptInvoices(receiptGuid);

        RefreshReceiptInvoicesList();
    }
}
