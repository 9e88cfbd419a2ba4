package Modules.Invoices;
import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.snackbar.Snackbar;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Screens that prepare and send invoice documents by email.
 */
public class Invoices
{

    BaseActivity1 activity;

    public Toolbar toolbar;

    public String invoiceType;

    RealmDatabaseHandler db1;

    public Invoice selectedInvoice;

    TextView tvTitle;

    EditText tbxTo;
    EditText tbxFrom;
    EditText tbxSubject;
    EditText tbxMessage;

    Utils_2 utils;
    File file;
    /**
     * This is the per-invoice copy that is attached to the email. It is reassigned on every send
     * tap before the share URI is built from it.
     */
    File file1;

    String firmName;
    String firmEmail;
    String clientEmail;

    int invoiceNumber;
    String seriesName;
    String currentView;

    View view_sendemail;

    /**
     * Replaces the main view's contents with the email form and prefills it from the selected
     * invoice, its client and the firm named in settings. Requires activity, invoiceType and
     * selectedInvoice to be set before the call.
     */
    public void SendEmail()
    {
        db1 = new RealmDatabaseHandler(activity);
        activity.mainView.removeAllViews();
        Slide transition = new Slide();
        transition.setSlideEdge(Gravity.END);
        // The delayed transition must start after the old views are removed and before the new one
        // is added, so that the form slides in from the end edge.
        TransitionManager.beginDelayedTransition(activity.mainView, transition);

        LayoutInflater inflator = activity.getLayoutInflater();
        view_sendemail =  inflator.inflate(R.layout.view_sendemail, null);
        // Inflating with a null parent drops the root layout params from the XML, so full-size
        // params are set here before the view is added.
        view_sendemail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        activity.mainView.addView(view_sendemail);

        tvTitle = (TextView) view_sendemail.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView) view_sendemail.findViewById(R.id.imgBack);
        ImageView imgSend= (ImageView) view_sendemail.findViewById(R.id.imgSend);
        toolbar = (Toolbar) view_sendemail.findViewById(R.id.toolbar);
        tbxMessage = (EditText) view_sendemail.findViewById(R.id.tbxMessage);
        tbxFrom = (EditText) view_sendemail.findViewById(R.id.tbxFrom);
        tbxSubject = (EditText) view_sendemail.findViewById(R.id.tbxSubject);
        tbxTo = (EditText) view_sendemail.findViewById(R.id.tbxTo);

        SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = preferences.getString("Theme","Default");

        // Only the two known theme names change colors. Any other value keeps the colors from the
        // inflated layout.
        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_sendemail.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_sendemail.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        // Starts as "factura" so the message always has a document word. For an invoiceType not
        // matched below, the title keeps its layout text.
        String docType = "factura";

        if(invoiceType.equals("Aviz"))
        {
            tvTitle.setText("Trimite Avizul");
            docType = "avizul";
        }
        if(invoiceType.equals("Proforma"))
        {
            tvTitle.setText("Trimite Proforma");
            docType = "factura proforma";
        }
        if(invoiceType.equals("OUT"))
        {
            tvTitle.setText("Trimite Factura");
            docType = "factura";
        }

        currentView = "SendEmail";
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                VizFactura();
            }
        });

        SharedPreferences preferences1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String cumparatorGuid = preferences1.getString("CumparatorGuid", "-");

        Settings1 settings1 = db1.GetSettings1();
        Firm selectedFirm = null;
        if(settings1 !=null)
            selectedFirm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());

        Client selectedClient = db1.GetClientByGuid(selectedInvoice.getClientGuid());

        if(selectedFirm != null)
        {
            firmName = selectedFirm.getFirmName();
            firmEmail = selectedFirm.getEmail();
        }
        if(selectedClient != null)
        {
            clientEmail = selectedClient.getEmail();
        }

        // The invoice number is stored as a float and rounded for display, for example 12.0
        // becomes 12. The attachment file name below uses the raw value, so it reads "12.0".
        invoiceNumber = Math.round(selectedInvoice.getInvoiceNumber());
        if(selectedInvoice.getSeries() != null)
        {
            seriesName = selectedInvoice.getSeries().getSeriesName();
        }

        tbxFrom.setText(firmEmail);
        tbxTo.setText(clientEmail);

        if(selectedInvoice.getSeries() != null)
        {
            tbxSubject.setText("Documentul " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber +" - Via Factura");
            tbxMessage.setText("Buna ziua, \n\n "
                    + "Va anuntam ca s-a emis " + docType + " " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + ". Documentul este atasat emailului. \n\n "
                    + "Multumim pentru colaborare!");
        } else
        {
            tbxSubject.setText("Documentul " + invoiceNumber +" - Via Factura");
            tbxMessage.setText("Buna ziua, \n\n "
                    + "Va anuntam ca s-a emis " + docType + " " + invoiceNumber + ". Documentul este atasat emailului. \n\n "
                    + "Multumim pentru colaborare!");
        }

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The generated report always has this fixed name. It is copied to a
                    // per-invoice name so the attachment shows which document it is, for example
                    // "Factura_A_12.0.pdf".
                    String path = activity.getFilesDir()+ "/Factura/report.pdf";

                    final File file = new File(path);

                    File externalDirectory = new File(Environment.getExternalStorageDirectory(), "Download");
                    if (!externalDirectory.exists())
                        externalDirectory.mkdirs();
                    if (selectedInvoice.getSeries() != null)
                       file1 = new File(activity.getFilesDir(), "Factura_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                    else
                       file1 = new File(activity.getFilesDir(), "Factura_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                    utils.copyFile(file, file1);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("application/pdf");

                // The authority must match a FileProvider declared as the package name plus
                // ".provider". getUriForFile throws if file1 lies outside the paths that provider
                // exposes.
                Uri path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tbxTo.getText().toString()});
                emailIntent.putExtra(Intent.EXTRA_STREAM, path);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, tbxSubject.getText().toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, tbxMessage.getText().toString());
                // Without this flag the mail app chosen by the user cannot read the content URI of
                // the attachment.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // startActivity returns as soon as the chooser opens. The log entry and the
                // snackbar below therefore follow opening the chooser, not a completed send.
                activity.startActivity(Intent.createChooser(emailIntent, "..."));

                // The net result is "Aviz" for Aviz, "Proforma" for Proforma and "Factura" for
                // every other type, including "OUT".
                String actionText = "Proforma";
                if(selectedInvoice.getInvoiceType().equals("OUT"))
                    actionText = "Factura";
                if(!selectedInvoice.getInvoiceType().equals("Proforma"))
                    actionText = "Factura";
                if(selectedInvoice.getInvoiceType().equals("Aviz"))
                    actionText = "Aviz";

                // The trailing space lives inside seriesText, so an invoice without a series does
                // not get a double space in the log line.
                String seriesText = selectedInvoice.getSeries() != null ? selectedInvoice.getSeries().getSeriesName() + " " : "";
                db1.AddAction("Invoice", "Trimis " + actionText + " " + seriesText + selectedInvoice.getInvoiceNumber() + " pe Email catre: " + tbxTo.getText().toString(), selectedInvoice.getGuid());

                Snackbar.make(activity.findViewById(R.id.mainView), actionText + " trimis(a) cu success!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                VizFactura();
            }
        });
    }

    /**
     * Same flow as SendEmail, but the subject and message remind the client of the payment due
     * date instead of announcing the document.
     */
    public void SendEmailDataScadenta()
    {
        db1 = new RealmDatabaseHandler(activity);
        activity.mainView.removeAllViews();
        Slide transition = new Slide();
        transition.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView,transition);

        LayoutInflater inflator = activity.getLayoutInflater();
        view_sendemail =  inflator.inflate(R.layout.view_sendemail, null);
        view_sendemail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        activity.mainView.addView(view_sendemail);

        tvTitle = (TextView) view_sendemail.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView) view_sendemail.findViewById(R.id.imgBack);
        ImageView imgSend = (ImageView) view_sendemail.findViewById(R.id.imgSend);
        toolbar = (Toolbar) view_sendemail.findViewById(R.id.toolbar);
        tbxMessage = (EditText) view_sendemail.findViewById(R.id.tbxMessage);
        tbxFrom = (EditText) view_sendemail.findViewById(R.id.tbxFrom);
        tbxSubject = (EditText) view_sendemail.findViewById(R.id.tbxSubject);
        tbxTo = (EditText) view_sendemail.findViewById(R.id.tbxTo);

        SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = preferences.getString("Theme","Default");

        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_sendemail.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            view_sendemail.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        String docType = "factura";

        tvTitle.setText("Trimite Email");
        if(invoiceType.equals("Aviz"))
            docType = "avizul";
        if(invoiceType.equals("Proforma"))
            docType = "factura proforma";
        if(invoiceType.equals("OUT"))
            docType = "factura";


        currentView = "SendEmail";
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                VizFactura();
            }
        });

        SharedPreferences preferences1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String cumparatorGuid = preferences1.getString("CumparatorGuid", "-");

        Settings1 settings1 = db1.GetSettings1();
        Firm selectedFirm = null;
        if(settings1 !=null)
            selectedFirm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());

        Client selectedClient = db1.GetClientByGuid(selectedInvoice.getClientGuid());

        if(selectedFirm != null)
        {
            firmName = selectedFirm.getFirmName();
            firmEmail = selectedFirm.getEmail();
        }
        if(selectedClient != null)
        {
            clientEmail = selectedClient.getEmail();
        }

        invoiceNumber = Math.round(selectedInvoice.getInvoiceNumber());
        if(selectedInvoice.getSeries() != null)
        {
            seriesName = selectedInvoice.getSeries().getSeriesName();
        }

        tbxFrom.setText(firmEmail);
        tbxTo.setText(clientEmail);

        Date today = new Date();
        String paidText = "";
        long elapsedTime = 0;
        // Formats the due date as day/month/four-digit year, using the device's default locale and
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        // Both branches require a total above zero. When the due date equals now to the
        // millisecond, or the total is zero or less, paidText stays empty.
        if (today.after(selectedInvoice.getTermenPlata()) && selectedInvoice.getTotalValue() > 0.00f)
        {
            elapsedTime = today.getTime() - selectedInvoice.getTermenPlata().getTime();
            // TimeUnit.DAYS.convert truncates, so 36 hours overdue reads as 1 day and anything
            // under 24 hours reads as 0 days.
            paidText = " Scadenta de " + TimeUnit.DAYS.convert(elapsedTime, TimeUnit.MILLISECONDS) + " zile (" +sdf.format(selectedInvoice.getTermenPlata()) +")";
        }
        if(selectedInvoice.getTermenPlata().after(today) && selectedInvoice.getTotalValue() > 0.00f)
        {
            // Counts whole days still remaining before the due date, truncated the same way, so 47
            // hours ahead gives 1 day.
            elapsedTime = selectedInvoice.getTermenPlata().getTime() - today.getTime();
            paidText = " Scadenta in " + TimeUnit.DAYS.convert(elapsedTime, TimeUnit.MILLISECONDS) + " zile (" +sdf.format(selectedInvoice.getTermenPlata()) +")";
        }

        if(selectedInvoice.getSeries() != null)
        {
            tbxSubject.setText(paidText + " a facturii " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber);
            tbxMessage.setText("Buna ziua, \n\n"
                    + paidText + " a facturii " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + " se apropie. Documentul este atasat emailului. \n\n "
                    + "Va multumim ca ati luat la cunostinta!");
        }

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    String path = activity.getFilesDir()+ "/Factura/report.pdf";

                    final File file = new File(path);

                    File externalDirectory = new File(Environment.getExternalStorageDirectory(), "Download");
                    if (!externalDirectory.exists())
                        externalDirectory.mkdirs();
                    if (selectedInvoice.getSeries() != null)
                        file1 = new File(activity.getFilesDir(), "Factura_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                    else
                        file1 = new File(activity.getFilesDir(), "Factura_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                    utils.copyFile(file, file1);
                }catch(Exception e)
                {
                    e.printStackTrace();
                }

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("application/pdf");

                Uri path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tbxTo.getText().toString()});

                emailIntent.putExtra(Intent.EXTRA_STREAM, path);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, tbxSubject.getText().toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, tbxMessage.getText().toString());
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(emailIntent, "Distribuie PDF..."));

                String actionText = "Proforma";
                if(selectedInvoice.getInvoiceType().equals("OUT"))
                    actionText = "Factura";
                if(!selectedInvoice.getInvoiceType().equals("Proforma"))
                    actionText = "Factura";
                if(selectedInvoice.getInvoiceType().equals("Aviz"))
                    actionText = "Aviz";

                String seriesText = selectedInvoice.getSeries() != null ? selectedInvoice.getSeries().getSeriesName() + " " : "";
                db1.AddAction("Invoice", "Trimis email pentru data scadenta " + actionText + " " + seriesText + selectedInvoice.getInvoiceNumber() + " catre: " + tbxTo.getText().toString(), selectedInvoice.getGuid());

                Snackbar.make(activity.findViewById(R.id.mainView), actionText + " trimis(a) cu success!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                VizFactura();
            }
        });
    }
}
