package Modules.Invoices;

import DataEntities.Action;
import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.User;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.print.PrintManager;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.MyCustomPrintDocumentAdapter;
import com.dalrizo.facturafree.R;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.surajsahijwani.pdflibrary.PDFView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.ameriod.lib.pdfviewer.PdfViewerView;
import me.panavtec.drawableview.DrawableView;
import me.panavtec.drawableview.DrawableViewConfig;

public class Invoices {

   BaseActivity1 activity;
   public ListView lstInvoices;


    TextView tvTitle;
    ImageView imgMenu , tvInvoiceActions;
    TextView tvStatus;
    String currentView;
    public String invoiceGuid;
    Button btnSave;
    String invoiceId;
    Utils_2 utils;

    RealmDatabaseHandler db1;
    SharedPreferences settings;
    FloatingActionButton fab;

    Dialog dialog, dialog2;

    DrawableView clientSignature;
    File file ,  file1;
    PDFView pdfViewer;
    PdfViewerView pdfViewer1;
    LoadingDots tvLoading1;
    public Toolbar toolbar;


    View viewviwinvoice;
    public User selectedUser;
    public Firm selectedFirm;
    public Series selectedSeries;
    public Client selectedClient;
    public ArrayList<InvoiceProduct> productsList;
    public Date invoiceDate;
    public String selectedClientGuid, selectedClientName;

    int invoiceNumber;
    public String invoiceType;
    public Invoice selectedInvoice;
    int position;
    public boolean selectItem;
    String seriesName;

    /**
     * Builds the invoice detail screen for selectedInvoice in activity.mainView: due-date banner,
     * sent marker, toolbar menu, status badge and the PDF preview. selectedInvoice and invoiceType
     * must be set before the call, since both are read here without a null check, and the caller
     * is expected to have shown activity.loadingDialog, which is dismissed near the end.
     */
    public void VizFactura1() {

        // Read before mainView is cleared, so the list's first visible row is kept in position
        // while the detail screen replaces the list.
        if (lstInvoices != null) {
            position = lstInvoices.getFirstVisiblePosition();
        }
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        activity.mainView.removeAllViews();

        // beginDelayedTransition has to run after the old views are removed and before the new
        // view is added. In that order only the added detail view slides in from the end edge.
        Slide slide2 = new Slide();
        slide2.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide2);

        LayoutInflater inflater = activity.getLayoutInflater();
        viewviwinvoice = inflater.inflate(R.layout.viewviwinvoice, null);
        activity.mainView.addView(viewviwinvoice);

        tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView) viewviwinvoice.findViewById(R.id.imgBack);

        ImageView imgPrint = (ImageView) viewviwinvoice.findViewById(R.id.imgPrint);
        ImageView imgEdit = (ImageView) viewviwinvoice.findViewById(R.id.imgEdit);
        ImageView imgMenu = (ImageView) viewviwinvoice.findViewById(R.id.imgMenu);
        fab = (FloatingActionButton) viewviwinvoice.findViewById(R.id.fab);
        tvStatus = (TextView) viewviwinvoice.findViewById(R.id.tvStatus);
        tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);
        toolbar = (Toolbar) viewviwinvoice.findViewById(R.id.toolbar);

        tvLoading1 = (LoadingDots) viewviwinvoice.findViewById(R.id.tvLoading);
        pdfViewer = (PDFView) viewviwinvoice.findViewById(R.id.pdfViewer);
        pdfViewer1 = (PdfViewerView) viewviwinvoice.findViewById(R.id.pdfViewer1);
        ImageView imgSent = (ImageView) viewviwinvoice.findViewById(R.id.imgSent);
        TextView tvSpace = (TextView) viewviwinvoice.findViewById(R.id.tvSpace);
        LinearLayout linearScadenta = (LinearLayout) viewviwinvoice.findViewById(R.id.linearScadenta);
        TextView tvDataScadenta = (TextView) viewviwinvoice.findViewById(R.id.tvDataScadenta);
        TextView tvSendEmail = (TextView) viewviwinvoice.findViewById(R.id.tvSendEmail);
        if (selectedInvoice != null) {
            // The due-date banner is never shown for a document whose status is "Incasata".
            if (!selectedInvoice.getStatus().equals("Incasata")) {
                long timp = selectedInvoice.getTermenPlata().getTime() - new Date().getTime();
                // TimeUnit.convert truncates toward zero, so diff is always a whole number of days
                // and the ±6.5 bounds admit -6 through 6. Example: due in 6 days 23 hours gives 6
                // and the banner shows; due in exactly 7 days gives 7 and it stays hidden; 6 days
                // 20 hours overdue gives -6 and it shows.
                double diff = TimeUnit.DAYS.convert(timp, TimeUnit.MILLISECONDS);
                if (diff < 6.5 && diff > -6.5) {
                    linearScadenta.setVisibility(View.VISIBLE);
                    // The banner text is built from the stored copy of the invoice. If no stored
                    // invoice has this guid, the banner shows only the bare word "Scadenta".
                    Invoice f = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                    if (f != null) {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        String scadenta = "";
                        if (f.getStatus().equals("Anulata")) {
                            if (f.getInvoiceType().equals("OUT")) {
                                scadenta = "Document anulat";
                            }
                        }
                        // Both due-date branches below run after the "Document anulat" assignment
                        // and replace it whenever the due date lies before or after the current
                        // instant. Example: due date 3 days 5 hours ago gives "Scadenta de 3 zile
                        // (dd/MM/yyyy)", with the due date filled in.
                        Date currentDate = new Date();
                        if (currentDate.after(f.getTermenPlata())) {
                            long diff5 = currentDate.getTime() - f.getTermenPlata().getTime();
                            long diffInDays = TimeUnit.DAYS.convert(diff5, TimeUnit.MILLISECONDS);
                            scadenta = "Scadenta de " + diffInDays + " zile" + " (" + format.format(f.getTermenPlata()) + ")";
                        }
                        if (f.getTermenPlata().after(currentDate)) {
                            long diff5 = f.getTermenPlata().getTime() - currentDate.getTime();
                            long diffInDays = TimeUnit.DAYS.convert(diff5, TimeUnit.MILLISECONDS);
                            scadenta = "Scadenta in " + diffInDays + " zile" + " (" + format.format(f.getTermenPlata()) + ")";
                        }
                        tvDataScadenta.setText(scadenta);
                    } else {
                        tvDataScadenta.setText("Scadenta");
                    }
                    tvSendEmail.setPaintFlags(tvSendEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }
        tvSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendEmailDataScadenta();
            }
        });

        // The sent marker is shown when at least one logged action for this invoice contains "pe
        // Email". With no logged actions it stays hidden.
        List<Action> l = db1.GetActionsList("Invoice",selectedInvoice.getGuid());
        boolean mailSent = false;
        for (Action s : l){
         if (s.getAction().contains("pe Email")){
            mailSent = true;
         }
        }
        if (mailSent){
            imgSent.setVisibility(View.VISIBLE);
        }else{
            imgSent.setVisibility(View.GONE);
        }

        // This local settings shadows the field of the same name. Only the "Default" and
        // "Default1" themes recolour the toolbar, title and fab, and both use the same colours.
        // Any other theme keeps the layout's own colours.
        SharedPreferences settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = settings.getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }

        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
            fab.setImageResource(R.drawable.ic_menu_mail1);
        }

        // invoiceGuid is taken from the object the caller passed in. selectedInvoice is then
        // re-read by that guid, so everything below works on the stored state rather than on the
        // caller's copy.
        invoiceGuid = selectedInvoice.getGuid();
        currentView = "VizualizareFactura";


        selectedInvoice = db1.GetInvoiceByGuid(invoiceGuid);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If this screen was opened from the client balance view, back returns there and
                // clears the flag. Otherwise it returns to the invoice list.
                if (activity.clients.soldClientViewInvoiceReceipt) {
                    activity.clients.LoadSoldClient();
                    activity.clients.soldClientViewInvoiceReceipt = false;
                } else {
                    ListaFacturi1();
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendEmail();
            }
        });
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection state left in this object before the editor opens in "Edit"
                // mode. The copy, storno and proforma-to-invoice actions below clear the same
                // fields before their own modes.
                selectedUser = null;
                selectedFirm = null;
                selectedClient = null;
                selectedUser = null;
                selectedSeries = null;
                productsList = null;
                invoiceDate = null;
                selectItem = false;
                AddEditInvoice("Edit");
            }
        });
        imgPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String documentTitle = "";
                    // Printing uses the already rendered report.pdf. If it is missing, the user is
                    // told to reload the document, and nothing is regenerated here.
                    String path = activity.getFilesDir() + "/Factura/report.pdf";

                    File file = new File(path);
                    if (file.exists()) {
                        // The file name passed to the print adapter is built from type, series and
                        // number. Any type other than "Aviz" or "Proforma" prints as "Factura".
                        // getInvoiceNumber is concatenated as a float, so series "A" number 12 of
                        // a proforma gives "Proforma_A_12.0.pdf".
                        String title = "Factura";
                        if (invoiceType.equals("Aviz")) {
                            title = "Aviz";
                        }
                        if (invoiceType.equals("Proforma")) {
                            title = "Proforma";
                        }
                        if (invoiceType.equals("OUT")) {
                            title = "Factura";
                        }
                        if (selectedInvoice.getSeries() != null) {
                            documentTitle = title + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf";
                        } else {
                            documentTitle = title + "_" + selectedInvoice.getInvoiceNumber() + ".pdf";
                        }
                        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                        MyCustomPrintDocumentAdapter printDocumentAdapter = new MyCustomPrintDocumentAdapter(file, documentTitle);
                        printManager.print("Document", printDocumentAdapter, null);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setMessage("Reincarcati documentul pdf! Fisierul pdf nu exista!")
                                .setTitle("Eroare!")
                                .setCancelable(true)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.main, popup.getMenu());
                // Only proformas get the change-title and convert-to-invoice entries, and only
                // "OUT" documents get the record-payment entry. The remaining entries are shown or
                // hidden the same way for every type.
                if (invoiceType.equals("Proforma")) {
                    MenuItem item = popup.getMenu().findItem(R.id.action_titlu_proforma);
                    item.setVisible(true);
                    MenuItem item1 = popup.getMenu().findItem(R.id.action_factureaza_proforma);
                    item1.setVisible(true);
                }
                MenuItem item = popup.getMenu().findItem(R.id.action_send);
                item.setVisible(false);
                MenuItem item2 = popup.getMenu().findItem(R.id.action_storneaza);
                item2.setVisible(true);
                MenuItem item1 = popup.getMenu().findItem(R.id.action_copy);
                item1.setVisible(true);
                MenuItem item7 = popup.getMenu().findItem(R.id.action_fiter);
                item7.setVisible(false);
                MenuItem item3 = popup.getMenu().findItem(R.id.action_edit);
                item3.setVisible(false);
                MenuItem item4 = popup.getMenu().findItem(R.id.action_delete);
                item4.setVisible(true);
                MenuItem item5 = popup.getMenu().findItem(R.id.action_exportpdf);
                item5.setVisible(false);
                MenuItem item6 = popup.getMenu().findItem(R.id.action_cancel);
                item6.setVisible(false);
                MenuItem item11 = popup.getMenu().findItem(R.id.action_save);
                item11.setVisible(false);
                MenuItem item12 = popup.getMenu().findItem(R.id.action_print);
                item12.setVisible(false);


                MenuItem item8 = popup.getMenu().findItem(R.id.action_anuleaza);
                item8.setVisible(true);
                // The same menu entry cancels or restores, and its label follows the current
                // status.
                if (selectedInvoice.getStatus().equals("Anulata")) {
                    item8.setTitle("Restaureaza");
                }
                if (!selectedInvoice.getStatus().equals("Anulata")) {
                    item8.setTitle("Anuleaza");
                }
                MenuItem item9 = popup.getMenu().findItem(R.id.action_share);
                item9.setVisible(true);

                MenuItem item10 = popup.getMenu().findItem(R.id.action_client_signature);
                item10.setVisible(true);

                MenuItem item13 = popup.getMenu().findItem(R.id.action_reincarca);
                item13.setVisible(true);

                MenuItem item14 = popup.getMenu().findItem(R.id.action_exportexcel);
                item14.setVisible(false);

                MenuItem item15 = popup.getMenu().findItem(R.id.action_vezi_client);
                item15.setVisible(true);

                MenuItem item16 = popup.getMenu().findItem(R.id.action_deschide_pdf);
                item16.setVisible(true);

                MenuItem item17 = popup.getMenu().findItem(R.id.action_personalizeaza);
                item17.setVisible(true);

                if (invoiceType.equals("OUT")) {
                    MenuItem item18 = popup.getMenu().findItem(R.id.action_incaseaza);
                    item18.setVisible(true);
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.action_personalizeaza) {
                            PersonalizeazaFactura();
                        }
                        if (id == R.id.action_copy) {
                            selectedUser = null;
                            selectedFirm = null;
                            selectedClient = null;
                            selectedUser = null;
                            selectedSeries = null;
                            productsList = null;
                            invoiceDate = null;
                            selectItem = false;
                            AddEditInvoice("Copy");
                        }
                        if (id == R.id.action_factureaza_proforma) {
                            selectedUser = null;
                            selectedFirm = null;
                            selectedClient = null;
                            selectedUser = null;
                            selectedSeries = null;
                            productsList = null;
                            invoiceDate = null;
                            selectItem = false;
                            // invoiceType is switched to "OUT" before the editor opens, so the
                            // document created from the proforma is an invoice. This field stays
                            // "OUT" for this object afterwards.
                            invoiceType = "OUT";
                            AddEditInvoice("FactureazaProforma");
                        }
                        if (id == R.id.action_storneaza) {
                            selectedUser = null;
                            selectedFirm = null;
                            selectedClient = null;
                            selectedUser = null;
                            selectedSeries = null;
                            productsList = null;
                            invoiceDate = null;
                            selectItem = false;
                            AddEditInvoice("Storneaza");
                        }
                        if (id == R.id.action_deschide_pdf) {
                            // file is assigned by the PDF preview block at the end of this method
                            // whether or not report.pdf exists, so it is non-null whenever that
                            // block has run.
                            if (file != null) {
                                try {
                                    String title = "Factura";
                                    if (selectedInvoice.getInvoiceType().equals("OUT")) {
                                    }
                                    if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                                        title = "Proforma";
                                    }
                                    if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                                        title = "Aviz";
                                    }
                                    // report.pdf is copied to a name such as "Factura_A_12.0.pdf"
                                    // in the files directory, so the receiving app sees a
                                    // document-specific file name. If the copy throws, file1 keeps
                                    // whatever it held before.
                                    if (selectedInvoice.getSeries() != null) {
                                        file1 = new File(activity.getFilesDir(), title + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                                    } else {
                                        file1 = new File(activity.getFilesDir(), title + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                                    }
                                    utils.copyFile(file, file1);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The file is exposed through the FileProvider authority
                                // packageName + ".provider", and the read grant lets the chosen
                                // viewer open it.
                                Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                                intent.setDataAndType(photoUri, "application/pdf");
                                intent.putExtra(Intent.EXTRA_STREAM, photoUri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(intent, "Deschide " + file1.getName()));
                            } else {
                                new AlertDialog.Builder(activity)
                                        .setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!")
                                        .setTitle("Informatie.")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                        if (id == R.id.action_incaseaza) {
                            // The receipts module receives the client, the client's guid and name,
                            // and this invoice's guid before it opens in "AddIncasare" mode. The
                            // invoice's client must exist in storage, because c is dereferenced
                            // without a check.
                            Client c = db1.GetClientByGuid(selectedInvoice.getClientGuid());
                            activity.receipts.selectedClient = c;
                            activity.receipts.selectedClientGuid = c.getGuid();
                            activity.receipts.selectedClientName = c.getDenumire();
                            activity.receipts.InvoiceGuid = selectedInvoice.getGuid();
                            activity.receipts.AddEditInvoice("AddIncasare");
                        }
                        if (id == R.id.action_vezi_client) {
                            activity.clients.selectedClient = selectedInvoice.getClient();
                            activity.clients.VizClient();
                        }
                        if (id == R.id.action_delete) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            if (selectedInvoice.getSeries() != null) {
                                builder.setMessage("Esti sigur ca vrei sa stergi documentul Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getInvoiceNumber() + "?");
                            } else {
                                builder.setMessage("Esti sigur ca vrei sa stergi acest document?");
                            }
                            builder.setTitle("Stergere!");
                            builder.setCancelable(false);
                            // Confirmation is on the negative button ("DA"), and "NU" is the
                            // positive button.
                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    String title = "Factura";
                                    if(selectedInvoice != null) {
                                        try {
                                            if (invoiceType.equals("OUT")) {
                                            }
                                            if (invoiceType.equals("Proforma")) {
                                                title = "Proforma";
                                            }
                                            if (invoiceType.equals("Aviz")) {
                                                title = "Aviz";
                                            }
                                            // The deletion is logged only for documents that have
                                            // a series. The log entry is written before
                                            // DeleteInvoice because it reads the invoice's series
                                            // and number.
                                            if (selectedInvoice.getSeries() != null) {
                                                db1.AddAction("Invoice", "Stergere " + title + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        db1.DeleteInvoice(selectedInvoice);
                                    }
                                    // The success message and the return to the list happen even
                                    // when selectedInvoice was null and nothing was deleted.
                                    Snackbar.make(activity.findViewById(R.id.mainView), "Factura a fost stearsa cu sucess!", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                    ListaFacturi1();
                                }
                            });
                            builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.setIcon(android.R.drawable.ic_dialog_alert);
                            alert.show();
                        }

                        if (id == R.id.action_anuleaza) {
                            // seriesName is reset to an empty string when the document has no
                            // series, so the confirmation reads "Seria  Nr. ..." with no series
                            // text.
                            seriesName = "";
                            if (selectedInvoice.getSeries() != null) {
                                seriesName = selectedInvoice.getSeries().getSeriesName();
                            } else {
                                seriesName = "";
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            if (selectedInvoice.getStatus().equals("Anulata")) {
                                builder.setMessage("Esti sigur ca vrei sa restaurezi Documentul Seria " + seriesName + " Nr. " + selectedInvoice.getInvoiceNumber() + " ?");
                            }
                            if (!selectedInvoice.getStatus().equals("Anulata")) {
                                builder.setMessage("Esti sigur ca vrei sa anulezi Documentul Seria " + seriesName + " Nr. " + selectedInvoice.getInvoiceNumber() + " ?");
                            }
                            builder.setTitle("Anulare/Restaurare Document.");
                            builder.setCancelable(false);
                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The branch is chosen from the status held before the change.
                                    // The status is then recomputed from the re-read invoice. The
                                    // badge colour set here (orange for restore, grey for cancel)
                                    // is applied before VizFactura runs.
                                    if (selectedInvoice.getStatus().equals("Anulata")) {
                                        db1.AnulareRestaurareFactura(selectedInvoice.getGuid(), "Restaurare");
                                        Invoice invoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                        String status = db1.ChangeInvoiceStatus(invoice);
                                        tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
                                        tvInvoiceActions.setBackgroundColor(Color.parseColor("#E67300"));
                                        tvStatus.setText(status);
                                        VizFactura();
                                        String documentTitle = "Factura";
                                        // The document title and the log entry use the invoice
                                        // type read before the change. Only a restore shows a
                                        // toast; a cancel is logged without one.
                                        if (selectedInvoice.getInvoiceType().equals("OUT")) {
                                        }
                                        if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                                            documentTitle = "Proforma";
                                        }
                                        if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                                            documentTitle = "Aviz";
                                        }
                                        Toast.makeText(activity, documentTitle.concat(" restaurata cu success!"), Toast.LENGTH_LONG).show();
                                        db1.AddAction("Invoice", "Restaurare " + documentTitle + " " + seriesName + " " + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());
                                    } else {
                                        db1.AnulareRestaurareFactura(selectedInvoice.getGuid(), "Anulare");
                                        Invoice invoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                        String status = db1.ChangeInvoiceStatus(invoice);
                                        tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvStatus.setText(status);
                                        VizFactura();
                                        String documentTitle = "Factura";
                                        if (selectedInvoice.getInvoiceType().equals("OUT")) {
                                        }
                                        if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                                            documentTitle = "Proforma";
                                        }
                                        if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                                            documentTitle = "Aviz";
                                        }

                                        db1.AddAction("Invoice", "Anulare " + documentTitle + " " + seriesName + " " + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());
                                    }
                                }
                            });
                            builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.setIcon(android.R.drawable.ic_dialog_alert);
                            alert.show();
                        }
                        // Reload simply runs VizFactura again.
                        if (id == R.id.action_reincarca) {
                            VizFactura();
                        }
                        if (id == R.id.action_exportpdf) {
                            try {

                                String path = activity.getFilesDir() + "/Factura/report.pdf";
                                file1 = new File(path);
                                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                                alertDialog.setTitle("Export Complet.");
                                alertDialog.setMessage("Fisier exportat in " + file1.getPath());
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Deschide", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(Uri.fromFile(file1), "application/pdf");
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        Intent intent1 = Intent.createChooser(intent, "Arata Factura.");
                                        activity.startActivity(intent1);
                                    }
                                });
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "NU",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        if (id == R.id.action_share) {
                            try {
                                String title = "Factura";
                                if (selectedInvoice.getInvoiceType().equals("OUT")) {
                                }
                                if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                                    title = "Proforma";
                                }
                                if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                                    title = "Aviz";
                                }
                                if (selectedInvoice.getSeries() != null) {
                                    file1 = new File(activity.getFilesDir(), title + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                                } else {
                                    file1 = new File(activity.getFilesDir(), title + "_" + selectedInvoice.getInvoiceNumber() + ".pdf");
                                }
                                // The share attachment is the same renamed copy of report.pdf that
                                // the open-PDF entry makes.
                                utils.copyFile(file, file1);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // The toolbar title is changed to "Trimite ..." while the share
                            // chooser is open. It stays that way until the screen is rebuilt.
                            String title = "factura";
                            if (invoiceType.equals("Aviz")) {
                                tvTitle.setText("Trimite Avizul");
                                title = "avizul";
                            }
                            if (invoiceType.equals("Proforma")) {
                                tvTitle.setText("Trimite Proforma");
                                title = "factura proforma";
                            }
                            if (invoiceType.equals("OUT")) {
                                tvTitle.setText("Trimite Factura");
                                title = "factura";
                            }

                            // Math.round drops the float fraction, so number 12.0 becomes 12. The
                            // subject then reads "Documentul A 12 - Via Factura", while the
                            // attached file name keeps "12.0".
                            invoiceNumber = Math.round(selectedInvoice.getInvoiceNumber());
                            // seriesName is updated only when the document has a series. Otherwise
                            // it keeps its previous value.
                            if (selectedInvoice.getSeries() != null) {
                                seriesName = selectedInvoice.getSeries().getSeriesName();
                            }
                            String subject = "";
                            if (selectedInvoice.getSeries() != null) {
                                subject = "Documentul " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + " - Via Factura";
                            } else {
                                subject = "Documentul " + invoiceNumber + " - Via Factura";
                            }

                            String message = "";
                            if (selectedInvoice.getSeries() != null) {
                                message = "Documentul " + title + " " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + ".\n\n Documentul este atasat emailului.";
                            } else {
                                message = "Documentul " + title + " " + invoiceNumber + ".\n\n Documentul este atasat emailului.";
                            }

                            Intent email = new Intent(Intent.ACTION_SEND);
                            email.setType("application/pdf");
                            email.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1));
                            email.putExtra(Intent.EXTRA_SUBJECT, subject);
                            email.putExtra(Intent.EXTRA_TEXT, message);
                            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivity(Intent.createChooser(email, "Trimite " + file1.getName()));
                        }
                        if (id == R.id.action_client_signature) {
                            dialog2 = new Dialog(activity);
                            dialog2.setContentView(R.layout.dialog_clientsignature);
                            dialog2.setTitle("Semantura Client");
                            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            clientSignature = (DrawableView) dialog2.findViewById(R.id.clientSignature);
                            TextView btnSave = (TextView) dialog2.findViewById(R.id.btnSave);
                            TextView btnCancel = (TextView) dialog2.findViewById(R.id.btnCancel);
                            // The signature canvas is 1200 x 600 with zoom limited to 1x through
                            // 3x.
                            DrawableViewConfig config = new DrawableViewConfig();

                            config.setStrokeColor(Color.parseColor("#000F55"));
                            config.setShowCanvasBounds(true);
                            config.setStrokeWidth(5.0f);
                            config.setMinZoom(1.0f);
                            config.setMaxZoom(3.0f);
                            config.setCanvasHeight(600);
                            config.setCanvasWidth(1200);
                            clientSignature.setConfig(config);
                            dialog2.show();
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });
                            btnSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bitmap bitmap = clientSignature.obtainBitmap();
                                    // PNG is lossless, so the quality value 100 is ignored. The
                                    // image is stored for the invoice as Base64 text, after which
                                    // the invoice is re-read and the view rebuilt so the new
                                    // signature appears.
                                    bitmap.setHasAlpha(true);
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                    String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                    db1.SaveSignature(selectedInvoice.getGuid(), encodedImage);
                                    selectedInvoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                    dialog2.dismiss();
                                    Toast.makeText(activity, "Semnatura a fost schimbata cu success!", Toast.LENGTH_LONG).show();
                                    VizFactura();
                                }
                            });
                        }
                        if (id == R.id.action_titlu_proforma) {
                            dialog2 = new Dialog(activity);
                            dialog2.setContentView(R.layout.dialog_changeproformatitle);
                            dialog2.setTitle("Schimba Titlul Proformei");
                            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            EditText tbxProformaTitle = (EditText) dialog2.findViewById(R.id.tbxProformaTitle);
                            TextView btnSave = (TextView) dialog2.findViewById(R.id.btnSave);
                            TextView btnCancel = (TextView) dialog2.findViewById(R.id.btnCancel);
                            // The proforma title is stored per invoice in the Settings1 record
                            // under the IntocmitorName field. On first use it is seeded from the
                            // "proformaTitle" preference, defaulting to "FACTURA PROFORMA", and
                            // read back so the edit box shows the stored value.
                            Settings1 settings1 = db1.GetProformaTitleSettings1(invoiceGuid);
                            if (settings1 != null) {
                                tbxProformaTitle.setText(settings1.getIntocmitorName());
                            } else {
                                SharedPreferences settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                                String text = settings.getString("proformaTitle", "FACTURA PROFORMA");
                                db1.AddProformatitleSettings1( invoiceGuid, text);
                                Settings1 settings2 = db1.GetProformaTitleSettings1(invoiceGuid);
                                if (settings2 != null) {
                                    tbxProformaTitle.setText(settings2.getIntocmitorName());
                                }
                            }
                            btnSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    db1.AddEditTitluProformaSettings1(invoiceGuid, tbxProformaTitle.getText().toString());
                                    VizFactura();
                                    dialog2.dismiss();
                                    Toast.makeText(activity, "Titlul Proformei a fost schimbat cu success!", Toast.LENGTH_LONG).show();
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });
                            dialog2.show();
                        }
                        return true;
                    }
                });
                popup.show();
            }

        });


        // Without a series, the title has two spaces before the number. Because the number is
        // concatenated as a float, an unseries "Aviz" number 5 shows "Aviz  5.0".
        if (invoiceType.equals("Aviz")) {
            if (selectedInvoice.getSeries() != null) {
                tvTitle.setText("Aviz " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + "");
            }else{
                tvTitle.setText("Aviz  " + selectedInvoice.getInvoiceNumber() + "");
            }
        }
        if (invoiceType.equals("Proforma")) {
            if (selectedInvoice.getSeries() != null) {
                tvTitle.setText("Proforma " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + "");
            }else{
                tvTitle.setText("Proforma  " + selectedInvoice.getInvoiceNumber() + "");
            }
        }
        if (invoiceType.equals("OUT")) {
            if (selectedInvoice.getSeries() != null) {
                tvTitle.setText("Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + "");
            }else{
                tvTitle.setText("Factura  " + selectedInvoice.getInvoiceNumber() + "");
            }
        }

        // The badge text comes from the computed status. A status not listed below keeps its text
        // but leaves the badge colours as they are in the layout.
        String status = db1.ChangeInvoiceStatus(selectedInvoice);
        tvStatus.setText(status);

        if (status != null) {
            if (status.equals("Facturata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#00FF00"));
                tvStatus.setText("Facturata");
                imgSent.setBackgroundColor(Color.parseColor("#00FF00"));
                tvSpace.setBackgroundColor(Color.parseColor("#00FF00"));
            }
            if (status.equals("Emisa")) {
                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                tvStatus.setText("Emisa");
                imgSent.setBackgroundColor(Color.parseColor("#0099cc"));
                tvSpace.setBackgroundColor(Color.parseColor("#0099cc"));
            }
            if (status.equals("Emis")) {
                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                tvStatus.setText("Emis");
                imgSent.setBackgroundColor(Color.parseColor("#0099cc"));
                tvSpace.setBackgroundColor(Color.parseColor("#0099cc"));
            }
            if (status.equals("Anulata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                tvStatus.setText("Anulata");
                imgSent.setBackgroundColor(Color.parseColor("#D3D3D3"));
                tvSpace.setBackgroundColor(Color.parseColor("#D3D3D3"));

            }
            if (status.equals("Storno")) {
                tvStatus.setBackgroundColor(Color.parseColor("#CD2323"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#CD2323"));
                tvStatus.setText("Storno");
                imgSent.setBackgroundColor(Color.parseColor("#CD2323"));
                tvSpace.setBackgroundColor(Color.parseColor("#CD2323"));

            }
            if (status.equals("Depasita")) {
                tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#E67300"));
                tvStatus.setText("Depasita");
                imgSent.setBackgroundColor(Color.parseColor("#E67300"));
                tvSpace.setBackgroundColor(Color.parseColor("#E67300"));

            }
            if (status.equals("Incasata Partial")) {
                tvStatus.setBackgroundColor(Color.parseColor("#FFB366"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#FFB366"));
                tvStatus.setText("Incasata Partial");
                imgSent.setBackgroundColor(Color.parseColor("#FFB366"));
                tvSpace.setBackgroundColor(Color.parseColor("#FFB366"));
            }
            if (status.equals("Neincasata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#FF8080"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#FF8080"));
                tvStatus.setText("Neincasata");
                imgSent.setBackgroundColor(Color.parseColor("#FF8080"));
                tvSpace.setBackgroundColor(Color.parseColor("#FF8080"));
            }
            if (status.equals("Incasata")) {
                tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                tvInvoiceActions.setBackgroundColor(Color.parseColor("#00FF00"));
                tvStatus.setText("Incasata");
                imgSent.setBackgroundColor(Color.parseColor("#00FF00"));
                tvSpace.setBackgroundColor(Color.parseColor("#00FF00"));
            }
        }

        invoiceId = selectedInvoice.getGuid();
        try {
            String path = activity.getFilesDir() + "/Factura/report.pdf";
            file = new File(path);
            if (file.exists() == true) {
                SharedPreferences settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                // The preview viewer is picked by the "PdfViewerSetting" preference, defaulting to
                // "PdfTelefon". Any other value leaves both viewers as the layout has them.
                // Without report.pdf, nothing is loaded.
                String pdfViewerSetting = settings.getString("PdfViewerSetting", "PdfTelefon");
                if (pdfViewerSetting.equals("PdfTelefon")) {
                    pdfViewer.fromFile(file).enableSwipe(true).swipeVertical(true).defaultPage(1).load();
                    pdfViewer.setVisibility(View.VISIBLE);
                    pdfViewer1.setVisibility(View.GONE);
                }
                if (pdfViewerSetting.equals("PdfEmulator")) {
                    pdfViewer1.setPdf(file);
                    pdfViewer.setVisibility(View.GONE);
                    pdfViewer1.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after the preview block; because any preview exception is caught above, the loading
        // dialog is dismissed even if the preview fails.
        activity.loadingDialog.dismiss();

        tvInvoiceActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(activity, tvInvoiceActions);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.file, popup.getMenu());
                // Manual status choices depend on the current status. A null status hides all
                // three entries. "Emisa" or "Emis" allow only "Facturata". "Facturata" and every
                // other status allow "Emisa" and "Emis".
                if (selectedInvoice.getStatus() == null){
                    MenuItem menuItem = popup.getMenu().findItem(R.id.menuEmisa);
                    menuItem.setVisible(false);
                    MenuItem menuItem2 = popup.getMenu().findItem(R.id.menuEmis);
                    menuItem2.setVisible(false);
                    MenuItem menuItem3 = popup.getMenu().findItem(R.id.menuFacturata);
                    menuItem3.setVisible(false);
                }else if (selectedInvoice.getStatus().equals("Emisa") || selectedInvoice.getStatus().equals("Emis")){
                    MenuItem menuItem = popup.getMenu().findItem(R.id.menuEmisa);
                    menuItem.setVisible(false);
                    MenuItem menuItem2 = popup.getMenu().findItem(R.id.menuEmis);
                    menuItem2.setVisible(false);
                    MenuItem menuItem3 = popup.getMenu().findItem(R.id.menuFacturata);
                    menuItem3.setVisible(true);
                }else if (selectedInvoice.getStatus().equals("Facturata")){
                    MenuItem menuItem = popup.getMenu().findItem(R.id.menuEmisa);
                    menuItem.setVisible(true);
                    MenuItem menuItem2 = popup.getMenu().findItem(R.id.menuEmis);
                    menuItem2.setVisible(true);
                    MenuItem menuItem3 = popup.getMenu().findItem(R.id.menuFacturata);
                    menuItem3.setVisible(false);
                }else{
                    MenuItem menuItem = popup.getMenu().findItem(R.id.menuEmisa);
                    menuItem.setVisible(true);
                    MenuItem menuItem2 = popup.getMenu().findItem(R.id.menuEmis);
                    menuItem2.setVisible(true);
                    MenuItem menuItem3 = popup.getMenu().findItem(R.id.menuFacturata);
                    menuItem3.setVisible(false);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        String docName = "Factura deschisa";
                        // A number of 0.0 is treated as unnumbered, so the log text falls back to
                        // "Factura deschisa".
                        if(selectedInvoice.getInvoiceNumber() != 0.0 && selectedInvoice.getSeries() != null){
                            docName = "Documentul "+selectedInvoice.getSeries().getSeriesName()+" "+selectedInvoice.getInvoiceNumber();
                        }
                        if(selectedInvoice.getInvoiceNumber() != 0.0 && selectedInvoice.getSeries() == null){
                            docName = "Documentul " + selectedInvoice.getInvoiceNumber();
                        }
                        switch (item.getItemId()) {
                            case R.id.menuEmisa:
                                if (selectedInvoice != null) {
                                    db1.ChangeInvoiceStatusSetat(selectedInvoice.getGuid(), "Emisa");
                                    db1.AddAction("Invoice", docName + " a fost setat ca Emisa.", selectedInvoice.getGuid());
                                    selectedInvoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                    String status = db1.ChangeInvoiceStatus(selectedInvoice);
                                    tvStatus.setText(status);
                                    // Manually set "Emisa" and "Emis" use #2E59D9 here. The
                                    // initial render uses #0099cc for the same statuses until the
                                    // screen is rebuilt.
                                    tvStatus.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    imgSent.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    tvSpace.setBackgroundColor(Color.parseColor("#2E59D9"));
                                }
                                break;
                            case R.id.menuEmis:
                                if (selectedInvoice != null) {
                                    db1.ChangeInvoiceStatusSetat(selectedInvoice.getGuid(), "Emis");
                                    db1.AddAction("Invoice", docName + " a fost setat ca Emis.", selectedInvoice.getGuid());
                                    selectedInvoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                    String status = db1.ChangeInvoiceStatus(selectedInvoice);
                                    tvStatus.setText(status);
                                    tvStatus.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    imgSent.setBackgroundColor(Color.parseColor("#2E59D9"));
                                    tvSpace.setBackgroundColor(Color.parseColor("#2E59D9"));
                                }
                                break;
                            case R.id.menuFacturata:
                                if (selectedInvoice != null) {
                                    db1.ChangeInvoiceStatusSetat(selectedInvoice.getGuid(), "Facturata");
                                    db1.AddAction("Invoice", docName + " a fost setat ca Facturata.", selectedInvoice.getGuid());
                                    selectedInvoice = db1.GetInvoiceByGuid(selectedInvoice.getGuid());
                                    String status = db1.ChangeInvoiceStatus(selectedInvoice);
                                    tvStatus.setText(status);
                                    tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#00FF00"));
                                    imgSent.setBackgroundColor(Color.parseColor("#00FF00"));
                                    tvSpace.setBackgroundColor(Color.parseColor("#00FF00"));
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
            }

        });
    }

}
