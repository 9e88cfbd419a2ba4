package Modules.Nirs;
import DataEntities.Firm;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Series;
import DataEntities.Supplier;
import DataEntities.User;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import me.ameriod.lib.pdfviewer.PdfViewerView;

public class Nirs {

    View viewviwinvoice;
    public Toolbar toolbar;

    LoadingDots tvLoading1;

    public Firm selectedFirm;
    public Supplier selectedSupplier;
    public User selectedUser;
    public Series selectedSeries;

    public ArrayList<NirProduct> productsList;

    int invoiceNumber;

    Date nirDate;
    Date supplierInvoiceDate;
    Date supplierTermDate;
    public boolean selectItem;

    public ProgressDialog progressDialog;

    File file;
    File file1;


    RealmDatabaseHandler db1;
    public Nir selectedInvoice;
    public String nirGuid;

    PdfViewerView pdfViewer1;
    PDFView pdfViewer;

    String currentView;
    TextView tvTitle;
    ImageView imgMenu;
    FloatingActionButton fab;
    public boolean retainNirDetailView;
    TextView tvStatus;
    ImageView tvInvoiceActions;
    Utils_2 utils;
    BaseActivity1 activity;

    /**
     * Builds the NIR detail screen inside activity.mainView. It loads the NIR stored under
     * nirGuid, wires the toolbar and popup menu actions, paints the status badge and shows
     * Factura/report.pdf. activity, db1, utils and nirGuid must already be set before this is
     * called.
     */
    public void VizFactura1() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        // The old screen is removed before the transition starts, so only the new view animates,
        // sliding in from the end edge.
        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        LayoutInflater inflater = activity.getLayoutInflater();
        // With a null root the layout's own layout_* attributes are ignored, so full-size params
        // are set by hand before adding the view.
        viewviwinvoice = inflater.inflate(R.layout.view_view_nir, null);
        viewviwinvoice.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(viewviwinvoice);

        currentView = "VizualizareFactura";

        pdfViewer = viewviwinvoice.findViewById(R.id.pdfViewer);
        pdfViewer1 = viewviwinvoice.findViewById(R.id.pdfViewer1);
        tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);

        ImageView imgBack = viewviwinvoice.findViewById(R.id.imgBack);
        ImageView imgPrint = viewviwinvoice.findViewById(R.id.imgPrint);
        ImageView imgEdit = viewviwinvoice.findViewById(R.id.imgEdit);
        ImageView imgMenu = viewviwinvoice.findViewById(R.id.imgMenu);
        fab = viewviwinvoice.findViewById(R.id.fab);
        toolbar = viewviwinvoice.findViewById(R.id.toolbar);
        tvLoading1 = viewviwinvoice.findViewById(R.id.tvLoading);
        SharedPreferences pref = activity.getSharedPreferences("LoginStore", 0); // 0 - for private mode

        String imgPdf = pref.getString("Theme", "Default");
        // "Default" and "Default1" get the same white title on a green toolbar. Any other theme
        // keeps the colours from the layout.
        if(imgPdf.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if(imgPdf.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        fab.setVisibility(View.GONE);

        // If no NIR matches nirGuid, selectedInvoice is null and the title keeps its layout text.
        selectedInvoice = db1.GetNirByGuid(nirGuid);

        if(selectedInvoice != null){
            tvTitle.setText("Nir Nr. " + selectedInvoice.getNirNumber() );
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListaNiruri1();
            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All add/edit form state is cleared and invoiceNumber reset to 0, so nothing left
                // from an earlier add or edit carries into the edit form.
                productsList = null;
                selectedFirm = null;
                selectedSupplier = null;
                selectedUser = null;
                selectedSeries = null;
                productsList = null;
                nirDate = null;
                supplierInvoiceDate = null;
                supplierTermDate = null;
                selectItem = false;
                invoiceNumber = 0;

                AddEditInvoice("Edit");

            }
        });


        imgPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Printing uses the same fixed report path the viewer loads below. The print
                    // job is titled Nir_<number>.pdf. If the file is missing, the user is asked to
                    // reload instead.
                    String filePath = activity.getFilesDir() + "/Factura/report.pdf";

                    File inputFile = new File(filePath);
                    String DocumentTitle;
                    if(inputFile.exists()){
                        DocumentTitle = "Nir_" + selectedInvoice.getNirNumber()+ ".pdf";

                        PrintManager pm = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                        PrintDocumentAdapter pda = new MyCustomPrintDocumentAdapter(inputFile, DocumentTitle);
                        pm.print("Document", pda, null);
                    }else {
                        new AlertDialog.Builder(activity)
                                .setMessage("Reincarcati documentul pdf! Fisierul pdf nu exista!")
                                .setTitle("Eroare!")
                                .setCancelable(true)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

            }
        });


        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // The shared main menu is reused. Only delete, cancel/restore, share, reload, open
                // PDF and the client entry stay visible for a NIR.
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_send).setVisible(false);
                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(false);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_print).setVisible(false);
                MenuItem anuleazaRestaureaza = popup.getMenu().findItem(R.id.action_anuleaza);
                if (selectedInvoice != null) {
                    // The cancel entry toggles its title: "Restaureaza" when the NIR is already
                    // "Anulat", "Anuleaza" otherwise.
                    if (selectedInvoice.getStatus().equals("Anulat")) {
                        anuleazaRestaureaza.setTitle("Restaureaza");
                    } else {
                        anuleazaRestaureaza.setTitle("Anuleaza");
                    }

                }
                anuleazaRestaureaza.setVisible(true);
                popup.getMenu().findItem(R.id.action_share).setVisible(true);
                popup.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                popup.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                popup.getMenu().findItem(R.id.action_reincarca).setVisible(true);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(false);
                popup.getMenu().findItem(R.id.action_deschide_pdf).setVisible(true);
                MenuItem seeClientB = popup.getMenu().findItem(R.id.action_vezi_client);
                seeClientB.setVisible(true);
                // The client entry is relabelled here and opens the NIR's supplier instead.
                seeClientB.setTitle("Vezi Furnizor");

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.action_vezi_client) {
                            // The supplier is looked up again by guid in the database before it is
                            // handed to the supplier screen.
                            Supplier c = db1.GetSupplierByGuid(selectedInvoice.getSupplier().getGuid());
                            activity.suppliers.selectedSupplier = c;
                            activity.suppliers.VizFurnizor();
                        }

                        if (id == R.id.action_deschide_pdf) {
                            // file is the report path set when the viewer loads. It is null only
                            // if this screen never reached that step.
                            if (file != null) {

                                try {
                                    // The report is copied under a per-NIR name, so the app that
                                    // opens it sees Nir_<number>.pdf rather than report.pdf.
                                    file1 = new File(activity.getFilesDir(), "Nir_" + selectedInvoice.getNirNumber() + ".pdf");
                                    utils.copyFile(file, file1);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                Intent target = new Intent(Intent.ACTION_VIEW);

                                // The authority must be the package name plus ".provider" to match
                                // the app's FileProvider.
                                Uri finaluri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                                target.setDataAndType(finaluri, "application/pdf");
                                target.putExtra(Intent.EXTRA_STREAM, finaluri);
                                // Without this flag the receiving app cannot read the content URI.
                                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                Intent intent = Intent.createChooser(target, "Deschide " + file1.getName());
                                activity.startActivity(intent);

                            } else {
                                new AlertDialog.Builder(activity)
                                        .setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!")
                                        .setTitle("Informatie.")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                            }
                        }


                        if (id == R.id.action_delete) {
                            AlertDialog.Builder builder;

                            builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Esti sigur ca vrei sa stergi Nirul Numarul " + selectedInvoice.getNirNumber() + " ?");
                            builder.setTitle("Stergere!");
                            builder.setCancelable(false);

                            // "DA" (yes) sits on the negative button and "NU" on the positive one,
                            // so the confirmed action is wired to the negative button.
                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The action is logged first, using the NIR's number and guid,
                                    // before DeleteNir removes it.
                                    db1.AddAction("Nir", "Stergere Nir Nr. " + selectedInvoice.getNirNumber() , selectedInvoice.getGuid());
                                    db1.DeleteNir(selectedInvoice);

                                    // After deleting, the screen returns to the NIR list.
                                    Snackbar.make(activity.findViewById(R.id.mainView), "Nir sters cu succes!", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();

                                    ListaNiruri1();

                                }
                            });

                            builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }

                            });

                            AlertDialog alert = builder.create();
                            alert.setIcon(android.R.drawable.ic_dialog_alert);
                            alert.show();
                        }

                        if (id == R.id.action_anuleaza) {
                            AlertDialog.Builder builder;

                            builder = new AlertDialog.Builder(activity);
                            // The prompt and the action below both branch on the current status.
                            // "Anulat" means restore, any other status means cancel.
                            if (selectedInvoice.getStatus().equals("Anulat")) {
                                builder.setMessage("Esti sigur ca vrei sa restaurezi Nirul Nr. " + selectedInvoice.getNirNumber() + " ?");
                            }
                            if (!selectedInvoice.getStatus().equals("Anulat")) {
                                builder.setMessage("Esti sigur ca vrei sa anulezi Nirul Nr. " + selectedInvoice.getNirNumber() + " ?");
                            }
                            builder.setTitle("Anulare/Restaurare Nir.");
                            builder.setCancelable(false);

                            builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (selectedInvoice.getStatus().equals("Anulat")) {
                                        db1.AddAction("Nir", "Restaurare Nir Nr. " + selectedInvoice.getNirNumber() , selectedInvoice.getGuid());
                                        db1.AnulareRestaurareNir(selectedInvoice.getGuid(), "Restaurare");
                                        Toast.makeText(activity, "Nir restaurat cu success!", Toast.LENGTH_LONG).show();
                                        VizFactura();
                                    } else {
                                        db1.AddAction("Nir", "Anulare Nir Nr. " + selectedInvoice.getNirNumber() , selectedInvoice.getGuid());
                                        db1.AnulareRestaurareNir(selectedInvoice.getGuid(), "Anulare");
                                        Toast.makeText(activity, "Nir anulat cu success!", Toast.LENGTH_LONG).show();
                                        // When cancelling, the badge turns grey right away, and
                                        // then VizFactura reloads the view.
                                        tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                        tvStatus.setText("Anulat");
                                        VizFactura();
                                    }
                                    // The list is refreshed after either branch.
                                    refreshInvoices();
                                }
                            });

                            builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }

                            });

                            AlertDialog alert = builder.create();
                            alert.setIcon(android.R.drawable.ic_dialog_alert);
                            alert.show();
                        }

                        if (id == R.id.action_reincarca) {
                            VizFactura();
                        }

                        if (id == R.id.action_share) {
                            try {
                                // Sharing copies the report the same way as opening it, so the
                                // attachment is named Nir_<number>.pdf.
                                file1 = new File(activity.getFilesDir(), "Nir_" + selectedInvoice.getNirNumber() + ".pdf");
                                utils.copyFile(file, file1);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Math.round gives a whole number for the subject and body. A value of
                            // 12.0 becomes 12, so the text reads Nir_12.
                            invoiceNumber = Math.round(selectedInvoice.getNirNumber());


                            String emailSubject = "Documentul Nir_" + invoiceNumber + " - Via Factura";
                            String emailBody = "Documentul Nir_" + invoiceNumber + ".\n\n Documentul este atasat emailului.";

                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("application/pdf");

                            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1));
                            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
                            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
                            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivity(Intent.createChooser(sendIntent, "Trimite " + file1.getName()));

                        }


                        // Every menu click is reported as handled, including ids with no branch
                        // above.
                        return true;
                    }
                });

                popup.show();
            }
        });

        // These views are looked up after the menu listener is created. That listener only runs on
        // a later click, when both fields are already assigned.
        tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
        tvInvoiceActions = viewviwinvoice.findViewById(R.id.tvInvoiceActions);
        tvInvoiceActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // retainNirDetailView is reset before LoadNirDetailView is called.
                retainNirDetailView = false;
                LoadNirDetailView();
            }
        });

        if (selectedInvoice != null) {


            // Each known status paints the badge and the actions icon in the same colour. A null
            // or unrecognised status leaves the colours from the layout.
            String status = db1.ChangeNirStatus(selectedInvoice);

            if (status != null) {
                if (status.equals("Emis")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                    tvStatus.setText("Emis");
                }
                if (status.equals("Anulat")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    tvStatus.setText("Anulat");
                }
                if (status.equals("Storno")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#CD2323"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#CD2323"));
                    tvStatus.setText("Storno");
                }
                if (status.equals("Depasit")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#E67300"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#E67300"));
                    tvStatus.setText("Depasit");
                }
                if (status.equals("Platit Partial")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#FFB366"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#FFB366"));
                    tvStatus.setText("Platit Partial");
                }
                if (status.equals("Neplatit")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#FF8080"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#FF8080"));
                    tvStatus.setText("Neplatit");
                }
                if (status.equals("Platit")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#00FF00"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#00FF00"));
                    tvStatus.setText("Platit");
                }
            }
        }


        try {
            // The viewer always shows the fixed Factura/report.pdf in the files dir, not a file
            // named after the NIR.
            file = new File(activity.getFilesDir() + "/Factura/report.pdf");

            pref = activity.getSharedPreferences("LoginStore", 0); // 0 - for private mode

            // With no saved setting, the in-app viewer ("PdfTelefon") is used. "PdfEmulator"
            // switches to the second viewer. Any other value leaves both viewers as the layout has
            // them.
            String PdfViewerSetting = pref.getString("PdfViewerSetting", "PdfTelefon");
            if (PdfViewerSetting.equals("PdfTelefon")) {
                pdfViewer.fromFile(file).enableSwipe(true)
                        .swipeVertical(true).defaultPage(1).load();
                pdfViewer.setVisibility(View.VISIBLE);
                pdfViewer1.setVisibility(View.GONE);
            }
            if (PdfViewerSetting.equals("PdfEmulator")) {
                pdfViewer1.setPdf(file);
                pdfViewer.setVisibility(View.GONE);
                pdfViewer1.setVisibility(View.VISIBLE);
            }

        } catch (final Exception e) {
            e.printStackTrace();

        }

        // The activity's loading dialog is dismissed here even when loading the PDF failed,
        // because that exception is caught above.
        activity.loadingDialog.dismiss();


    }

}
