package Modules.Invoices;
import DataEntities.Invoice;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.List;

public class Invoices  {

        RealmDatabaseHandler db1;
        public Series selectedSeries;
        public Series selectedSeries2;

        public Invoice selectedInvoice;
        public Receipt selectedReceipt;
        public ReceiptInvoice r;

        public String modeChitanta;

        Spinner cbxDocument;
        TableLayout tblIncaseazaAcum;
        CheckBox chkIncaseazaAcum;
        TextView tvSeries1;
        TextView tvSeries2;


        EditText tbxNumber;

        int invoiceNumber;
        int invoiceNumber2;

        Utils_2 utils;
        ArrayAdapter<String> documentDataAdapter;
        Dialog dialog6;

        /**
         * A null selection does nothing. Otherwise the series' current number becomes the receipt
         * number.
         */
        public void SelectSeries2(){
                if(selectedSeries2!=null){

                        if(dialog6 != null ){
                                dialog6.dismiss();
                        }


                        invoiceNumber2 = selectedSeries2.getSeriesCurrentNumber();

                        if(tvSeries2 != null) {
                                tvSeries2.setText(selectedSeries2.getSeriesName() + " " + selectedSeries2.getSeriesCurrentNumber());
                        }

                        if(tbxNumber != null){
                                tbxNumber.setText(""+invoiceNumber2);
                        }


                }
        }

        /**
         * Updates only the invoice number and its label; tbxNumber belongs to the receipt series.
         */
        public void SelectSeries(){
                if(selectedSeries!=null){

                        if(dialog6 != null ){
                                dialog6.dismiss();
                        }


                        invoiceNumber = selectedSeries.getSeriesCurrentNumber();

                        if(tvSeries1 != null) {
                                tvSeries1.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + selectedSeries.getSeriesCurrentNumber());
                        }




                }
        }

        /**
         * Picks Edit mode only when the invoice has a receipt link and that receipt still exists;
         * otherwise it resets to Add mode with the default "Chitanta" series. Needs db1,
         * selectedInvoice and all widgets set first.
         */
        public void LoadChitantaEditInvoice() {


             r = db1.GetFirstReceiptInvoiceByInvoiceGuid(selectedInvoice.getGuid());

            if(r != null){


                chkIncaseazaAcum.setChecked(true);
                tblIncaseazaAcum.setVisibility(View.VISIBLE);

                Receipt rc = db1.GetReceiptByGuid(r.getReceiptGuid());

                if(rc != null){
                        modeChitanta = "Edit";
                        chkIncaseazaAcum.setChecked(true);
                        tblIncaseazaAcum.setVisibility(View.VISIBLE);


                        chkIncaseazaAcum.setEnabled(false);
                        tblIncaseazaAcum.setVisibility(View.GONE);




                        //get invoice receipt value
                        float value = 0f;

                        // Sums every receipt link of the invoice, not just the first one in r. For
                        // example, links of 150.5 and 49.5 show 200.0 before formatting. An empty
                        // list shows 0.
                        List<ReceiptInvoice> lst = db1.GetReceiptInvoicesList(selectedInvoice.getGuid());

                        for(ReceiptInvoice ri : lst){
                                value = value + ri.getValue();
                        }


                        String text = utils.formatNumber(String.valueOf(value)) + " Lei";

                        chkIncaseazaAcum.setText("Exista incasari pe aceasta factura in valoare de " + text);


                        selectedReceipt = rc;

                        cbxDocument.setEnabled(false);
                        tvSeries2.setEnabled(false);
                        // A "Chitanta" number comes from its series, so the field is locked; other
                        // document types take a typed number.
                        if(selectedReceipt.getTipDocument().equals("Chitanta")){
                                this.tbxNumber.setEnabled(false);
                        }
                        else{
                                this.tbxNumber.setEnabled(true);
                        }
                        cbxDocument.setSelection(documentDataAdapter.getPosition(selectedReceipt.getTipDocument()));

                        // Edit mode shows the number stored on the receipt, not the series'
                        // current number.
                        invoiceNumber2 = selectedReceipt.getDocumentNumber();
                        tbxNumber.setText("" + invoiceNumber2);

                        selectedSeries2 = selectedReceipt.getSeries();

                        // Later checks overwrite this text. A "Chitanta" with a series shows
                        // series and number, one without a series asks for a selection, and
                        // another type without a series shows number only.
                        if (selectedReceipt.getTipDocument().equals("Chitanta") && selectedSeries2 != null) {
                                tvSeries2.setText("Serie " + selectedSeries2.getSeriesName() + " , Nr. " + invoiceNumber2);
                        } else {
                                tvSeries2.setText("Seria nu s-a gasit!");
                        }

                        // if the series is not assigned

                        if (selectedSeries2 == null && selectedReceipt.getTipDocument().equals("Chitanta")) {
                                tvSeries2.setText("Apasati aici pentru a selecta seria si numarul documentului!");
                        }

                        if(selectedSeries2 == null && !selectedReceipt.getTipDocument().equals("Chitanta") ){
                                tvSeries2.setText("Document Fara Serie, doar cu numar.");
                        }

                }
                else{
                        // The link exists but its receipt is gone, so r is cleared and the form
                        // falls back to Add mode.
                        modeChitanta = "Add";
                        chkIncaseazaAcum.setChecked(false);
                        tblIncaseazaAcum.setVisibility(View.GONE);
                        selectedReceipt = null;
                        r = null;
                        cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
                        // The number comes from the series and is locked. With no series,
                        // tbxNumber and tvSeries2 keep their earlier text.
                        selectedSeries2 = db1.GetUtilizedSeries1("Chitanta");
                        if(selectedSeries2 != null){
                                invoiceNumber2 = selectedSeries2.getSeriesCurrentNumber();
                                this.tvSeries2.setText(selectedSeries2.getSeriesName() + " " + invoiceNumber2);
                                this.tbxNumber.setEnabled(false);
                                this.tbxNumber.setText("" + invoiceNumber2);
                        }
                        cbxDocument.setEnabled(true);
                        tvSeries2.setEnabled(true);

                }





            }
            else{

                modeChitanta = "Add";
                chkIncaseazaAcum.setChecked(false);
                tblIncaseazaAcum.setVisibility(View.GONE);
                selectedReceipt = null;
                r = null;
                cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
                Series s =  db1.GetUtilizedSeries1("Chitanta");
                selectedSeries2 = s;
                if(selectedSeries2 != null){
                        invoiceNumber2 = selectedSeries2.getSeriesCurrentNumber();


                        this.tvSeries2.setText(selectedSeries2.getSeriesName() + " " + invoiceNumber2);
                        this.tbxNumber.setEnabled(false);
                        this.tbxNumber.setText(""+invoiceNumber2);
                }
                cbxDocument.setEnabled(true);
                tvSeries2.setEnabled(true);
            }
        }



}
