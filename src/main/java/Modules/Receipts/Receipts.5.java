package Modules.Receipts;

import DataEntities.Action;
import DataEntities.Client;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.Receipt;
import DataEntities.Series;
import DataEntities.Supplier;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.print.PrintManager;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.MyCustomPrintDocumentAdapter;
import com.dalrizo.facturafree.R;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.surajsahijwani.pdflibrary.PDFView;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.ameriod.lib.pdfviewer.PdfViewerView;

/**
 * Holds the state of the receipt screens. selectedInvoice is the document VizFactura1 renders. The
 * select* fields and flags hold picker choices, which the Edit buttons clear before AddEditInvoice
 * runs.
 */
public class Receipts {

    RealmDatabaseHandler db1;
    BaseActivity1 activity;
    Utils_2 utils;
    //==================================================================================================================
    //ViewInvoice -
    //==================================================================================================================
    String currentView;
    public String receiptGuid;
    String receiptId;
    View viewviwinvoice;
    public Receipt selectedInvoice;
    FloatingActionButton fab;
    public Toolbar toolbar;
    PDFView pdfViewer;
    public boolean selectItem;
    public Series selectedSeries;
    public Invoice selectedFactura;
    public Nir selectedNir;
    public Supplier selectedSupplier;
    public Client selectedClient;
    public boolean selectNir;
    public boolean selectInvoice;
    public boolean selectSupplier;
    public boolean selectClient;
    public boolean vizRegDeCasaReceipt;
    Date invoiceDate;
    int invoiceNumber;
    File file;
    File file1;
    PdfViewerView pdfViewer1;
    public ProgressDialog progressDialog;
    LoadingDots tvLoading1;
    Dialog dialog;
    TextView tvStatus, tvSpace, tvTitle, tvFirm, tvClientFurnizor;
    ImageView imgSent;
    ImageView imgMenu;
    ImageView tvInvoiceActions;
    /**
     * Builds the detail view for selectedInvoice inside activity.mainView. Documents of type
     * "Chitanta" get the PDF layout, with print, email, share and open actions. Every other type
     * gets a field-by-field layout with no PDF. When selectedInvoice is null, only the progress
     * dialog and currentView are set.
     */
    public void VizFactura1(){
        // The progress dialog is built and configured here but not shown by this method. It is
        // kept in a field so other code can show or dismiss it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        // Set before the null check, so currentView changes even when there is no document to
        // show.
        currentView = "VizualizareFactura";
        if (selectedInvoice != null) {
            receiptGuid = selectedInvoice.getGuid();
            // The exact, case-sensitive type "Chitanta" selects the PDF layout. Any other value,
            // including a different spelling, takes the plain field layout below.
            if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                // The transition is begun after the old views are removed. Only the entry of the
                // new view slides in from the end edge; the removal is not animated.
                activity.mainView.removeAllViews();
                final Slide slide = new Slide();
                slide.setSlideEdge(Gravity.END);
                TransitionManager.beginDelayedTransition(activity.mainView, slide);
                // Inflated with a null root, so the layout's own root parameters are dropped and
                // the fill-parent parameters are set explicitly on the next line.
                viewviwinvoice = activity.getLayoutInflater().inflate(R.layout.view_view_invoice, null);
                viewviwinvoice.setLayoutParams
                        (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                activity.mainView.addView(viewviwinvoice);

                tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);
                ImageView imgBack = viewviwinvoice.findViewById(R.id.imgBack);
                ImageView imgPrint = viewviwinvoice.findViewById(R.id.imgPrint);
                ImageView imgEdit = viewviwinvoice.findViewById(R.id.imgEdit);
                // This local shadows the field of the same name. The popup menu below is anchored
                // to this local, and the field is not assigned here.
                ImageView imgMenu = viewviwinvoice.findViewById(R.id.imgMenu);
                fab = viewviwinvoice.findViewById(R.id.fab);
                tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
                toolbar = viewviwinvoice.findViewById(R.id.toolbar);
                pdfViewer = viewviwinvoice.findViewById(R.id.pdfViewer);
                pdfViewer1 = (PdfViewerView) viewviwinvoice.findViewById(R.id.pdfViewer1);
                tvLoading1 = (LoadingDots) viewviwinvoice.findViewById(R.id.tvLoading);
                imgSent = viewviwinvoice.findViewById(R.id.imgSent);
                tvSpace = viewviwinvoice.findViewById(R.id.tvSpace);

                //Setari Tema
                SharedPreferences prefto = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                // "Default" and "Default1" currently produce the same colors. Any other theme
                // value keeps the colors defined in the layout.
                String theme = prefto.getString("Theme", "Default");
                if(theme.equals("Default")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                    fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
                }
                if(theme.equals("Default1")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                    fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
                }

                if(fab != null) {
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.drawable.ic_menu_mail1);
                }

                //Email Sent
                boolean isEmailSent = false;
                // The receipt counts as emailed if any logged action for its guid contains "pe
                // Email". The loop scans every action, and an empty list leaves the sent icon
                // hidden.
                for (Action a : db1.GetActionsList("Receipt", selectedInvoice.getGuid())) {
                    if (a.getAction().contains("pe Email")) {
                        isEmailSent = true;
                    }
                }
                if (isEmailSent == true) {
                    imgSent.setVisibility(View.VISIBLE);
                } else {
                    imgSent.setVisibility(View.GONE);
                }

                //Setari Tema
                SharedPreferences prefto1 = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                String theme1 = prefto1.getString("Theme", "Default");
                if(theme1.equals("Default")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                    fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
                }
                if(theme1.equals("Default1")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                    fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
                }

                if(fab != null) {
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.drawable.ic_menu_mail1);
                }

                imgBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back goes to the first screen whose flag is set, checked in this order:
                        // invoice detail, cash register, client balance. If none is set, it
                        // returns to the receipts list. Only the client-balance flag is reset
                        // here; the other flags keep their values.
                        if(activity.invoices.retainInvoiceDetailView ==true) {
                            activity.invoices.LoadInvoiceDetailView();
                        }else if(activity.registruDeCasa.vizRegDeCasaReceipt == true) {
                            activity.registruDeCasa.ListaRegistruDeCasa1();
                        }else if(activity.clients.soldClientViewInvoiceReceipt == true) {
                            activity.clients.LoadSoldClient();
                            activity.clients.soldClientViewInvoiceReceipt = false;
                        }else {
                            ListaIncasariPlati1();
                        }
                    }
                });

                imgPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Printing always reads the single shared file Factura/report.pdf
                            // under the app's files directory, not a per-document file. If that
                            // file is absent, the user is told to reload the PDF.
                            String filepath = activity.getFilesDir() + "/Factura/" + "report.pdf";
                            File mypath = new File(filepath);
                            if(mypath.exists()) {
                                String DocName;
                                if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                                    // DocName is only the name of the print job. getDocumentNumber
                                    // is rounded to an int further down, so it is a float.
                                    // Concatenation therefore prints it with a decimal: series
                                    // "AB", number 12 gives "Chitanta_AB_12.0.pdf".
                                    DocName = selectedInvoice.getTipDocument() + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getDocumentNumber() + ".pdf";
                                } else {
                                    DocName = selectedInvoice.getTipDocument() + "_" + selectedInvoice.getDocumentNumber() + ".pdf";
                                }
                                PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                                MyCustomPrintDocumentAdapter MyAdapter = new MyCustomPrintDocumentAdapter(mypath, DocName);
                                // PrintManager hands the file to the custom adapter. "Document" is
                                // the label shown for the job.
                                printManager.print("Document", MyAdapter, null);
                            }else {
                                new AlertDialog.Builder(activity)
                                        .setMessage("Reincarcati documentul pdf! Fisierul pdf nu exista!")
                                        .setTitle("Eroare!")
                                        .setCancelable(true)
                                        .setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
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

                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every picker choice and flag, so AddEditInvoice in "Edit" mode
                        // does not see selections left over from an earlier add or edit.
                        selectItem = false;
                        selectedSeries = null;
                        invoiceDate = null;
                        invoiceNumber = 0;
                        selectedFactura = null;
                        selectedNir = null;
                        selectedSupplier = null;
                        selectedClient = null;
                        selectNir = false;
                        selectInvoice = false;
                        selectSupplier = false;
                        selectClient = false;
                        AddEditInvoice("Edit");
                    }
                });

                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SendEmail();
                    }
                });

                if (selectedInvoice.getSeries() != null) {
                    tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber());
                } else {
                    tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber());
                }

                imgMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared R.menu.main is reused, so every item's visibility is set
                        // explicitly for this screen. Items not set keep their visibility from the
                        // menu resource.
                        final PopupMenu menu = new PopupMenu(activity, imgMenu);
                        MenuInflater inflater = menu.getMenuInflater();
                        inflater.inflate(R.menu.main, menu.getMenu());

                        menu.getMenu().findItem(R.id.action_personalizeaza).setVisible(true);
                        menu.getMenu().findItem(R.id.action_mod_afisare).setVisible(true);
                        menu.getMenu().findItem(R.id.action_send).setVisible(false);
                        menu.getMenu().findItem(R.id.action_fiter).setVisible(false);
                        menu.getMenu().findItem(R.id.action_edit).setVisible(false);
                        menu.getMenu().findItem(R.id.action_delete).setVisible(true);
                        menu.getMenu().findItem(R.id.action_exportpdf).setVisible(false);
                        menu.getMenu().findItem(R.id.action_cancel).setVisible(false);
                        menu.getMenu().findItem(R.id.action_save).setVisible(false);
                        menu.getMenu().findItem(R.id.action_print).setVisible(false);

                        MenuItem anuleaza = menu.getMenu().findItem(R.id.action_anuleaza);
                        // One menu item both cancels and restores. Its title follows the current
                        // status: "Anulata" offers restore, and every other status offers cancel.
                        if (selectedInvoice.getStatus().equals("Anulata")) {
                            anuleaza.setTitle("Restaureaza");
                        } else {
                            anuleaza.setTitle("Anuleaza");
                        }
                        anuleaza.setVisible(true);
                        menu.getMenu().findItem(R.id.action_share).setVisible(true);
                        menu.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                        menu.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                        menu.getMenu().findItem(R.id.action_reincarca).setVisible(true);
                        menu.getMenu().findItem(R.id.action_exportexcel).setVisible(false);
                        menu.getMenu().findItem(R.id.action_deschide_pdf).setVisible(true);
                        menu.getMenu().findItem(R.id.action_vezi_client).setVisible(true);

                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                final int id = item.getItemId();

                                if (id == R.id.action_personalizeaza) {
                                    PersonalizeazaChitanta();
                                }

                                if (id == R.id.action_mod_afisare) {
                                    final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                                    alertDialog.setTitle("Alege Formatul de afisare");
                                    LayoutInflater inflater = activity.getLayoutInflater();
                                    View convertView = inflater.inflate(R.layout.dialog_choose_receipt_format, null);
                                    alertDialog.setView(convertView);
                                    RadioButton rbtnDefault, rbtnDefault1;
                                    rbtnDefault = (RadioButton) convertView.findViewById(R.id.rbtnDefault);
                                    rbtnDefault1 = (RadioButton) convertView.findViewById(R.id.rbtnDefault1);
                                    SharedPreferences theme = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                                    // The stored format is "Default" unless set. Only "Default"
                                    // and "Default1" pre-check a button; any other value leaves
                                    // both unchecked.
                                    String choosenReceiptFormat = theme.getString("ReceiptFormat", "Default");
                                    if (choosenReceiptFormat.equals("Default")) {
                                        rbtnDefault.setChecked(true);
                                    }
                                    if (choosenReceiptFormat.equals("Default1")) {
                                        rbtnDefault1.setChecked(true);
                                    }

                                    // "Inchide" is attached to the positive button and "Salveaza"
                                    // to the negative button. The save logic lives in the negative
                                    // handler.
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Inchide", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Salveaza", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            boolean Default = false;
                                            boolean Default1 = false;
                                            String Name = "Default";

                                            if (rbtnDefault.isChecked()) {
                                                Default = true;
                                            } else {
                                                Default = false;
                                            }

                                            if (rbtnDefault1.isChecked()) {
                                                Default1 = true;
                                            } else {
                                                Default1 = false;
                                            }

                                            // If neither button is checked, Name stays "Default".
                                            // If both could be checked, "Default1" would win
                                            // because it is tested last.
                                            if (Default == true) {
                                                Name = "Default";
                                            }

                                            if (Default1 == true) {
                                                Name = "Default1";
                                            }

                                            SharedPreferences.Editor editor4 = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE).edit();
                                            editor4.putString("ReceiptFormat", Name);
                                            // commit writes synchronously, so the new format is
                                            // stored before VizFactura rebuilds the view.
                                            editor4.commit();

                                            VizFactura();
                                            Toast.makeText(activity, "Format afisare chitanta pe pdf schimbat cu success!", Toast.LENGTH_LONG).show();
                                            alertDialog.dismiss();

                                        }
                                    });
                                    alertDialog.show();
                                }

                                if (id == R.id.action_vezi_client) {
                                    // Looks the client up by the guid stored on the receipt and
                                    // hands it to the clients module to display.
                                    DataEntities.Client sclient = db1.GetClientByGuid(selectedInvoice.getClientGuid());
                                    activity.clients.selectedClient = sclient;
                                    activity.clients.VizClient();
                                }

                                if (id == R.id.action_deschide_pdf) {
                                    // file is assigned only when PdfViewerSetting is "PdfTelefon"
                                    // or "PdfEmulator". Otherwise it keeps its earlier value,
                                    // which is null before any PDF view has been set up.
                                    if(file != null) {
                                        try {
                                            // The shared report.pdf is copied under a per-document
                                            // name so the receiving app sees a meaningful file
                                            // name. Series "AB", number 12 gives
                                            // "Chitanta_AB_12.0.pdf". If the copy throws, the
                                            // error is only logged and the intent still goes out.
                                            String pdfFileName = "Chitanta_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getDocumentNumber() + ".pdf";
                                            file1 = new File(activity.getFilesDir(), pdfFileName);
                                            utils.copyFile(file, file1);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // FileProvider builds a content URI under the authority
                                        // "<package>.provider". getUriForFile throws
                                        // IllegalArgumentException if the file lies outside the
                                        // provider's configured paths.
                                        Uri uri = FileProvider.getUriForFile(
                                                activity,
                                                activity.getPackageName() + ".provider",
                                                file1);
                                        intent.setDataAndType(uri, "application/pdf");
                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                        // Without this flag, the app chosen to open the file could
                                        // not read the content URI.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        activity.startActivity(Intent.createChooser(intent, "Deschide " + file1.getName()));
                                    }else {
                                        new AlertDialog.Builder(activity)
                                                .setMessage("Documentul nu a fost incarcat! Incercati din nou cand este vizibil!")
                                                .setTitle("Informatie.")
                                                .setCancelable(false)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                }

                                if (id == R.id.action_delete) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    if (selectedInvoice.getSeries() != null) {
                                        // The series is included only when the receipt has one, so
                                        // a receipt without a series never dereferences getSeries
                                        // here.
                                        builder.setMessage("Esti sigur ca vrei sa stergi Documentul Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    } else {
                                        builder.setMessage("Esti sigur ca vrei sa stergi aceast Document ?");
                                    }
                                    builder.setTitle("Stergere!");
                                    builder.setCancelable(false);
                                    // "DA" is attached to the negative button and "NU" to the
                                    // positive button. The deletion runs in the negative handler.
                                    builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            String note = "";
                                            if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                                                if (selectedInvoice.getSeries() != null) {
                                                    note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber();
                                                } else {
                                                    note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                                }
                                            } else {
                                                note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                            }
                                            // The note and action entry are written before
                                            // DeleteReceipt, while selectedInvoice's fields are
                                            // still read from the receipt being removed.
                                            db1.AddAction("Receipt", note, selectedInvoice.getGuid());
                                            db1.DeleteReceipt(selectedInvoice);
                                            Toast.makeText(activity, "Incasarea a fost stearsa cu success!", Toast.LENGTH_LONG).show();
                                            // After deletion the screen returns to the receipts
                                            // list, because the deleted document can no longer be
                                            // shown.
                                            ListaIncasariPlati1();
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

                                if (id == R.id.action_exportpdf) {
                                    try {
                                        // The export item is set invisible in this menu, so this
                                        // handler runs only if that visibility changes. It reports
                                        // the path of the shared report.pdf; it does not write a
                                        // new file.
                                        String filepath = activity.getFilesDir() + "/Factura/" + "report.pdf";
                                        file1 = new File(filepath);

                                        AlertDialog alert = new AlertDialog.Builder(activity).create();

                                        alert.setTitle("Export Complet.");
                                        alert.setMessage("Fisier exportat in " + file1.getPath());
                                        alert.setButton(DialogInterface.BUTTON_NEGATIVE, "Deschide", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                Uri uri = Uri.fromFile(file1);
                                                intent.setDataAndType(uri, "application/pdf");
                                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                Intent intent3 = Intent.createChooser(intent, "Arata Documentul.");
                                                activity.startActivity(intent3);
                                            }
                                        });
                                        alert.setButton(DialogInterface.BUTTON_POSITIVE, "NU", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alert.show();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                // As with delete, "DA" is the negative button and carries the
                                // status change.
                                if (id == R.id.action_anuleaza) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    if (selectedInvoice.getStatus().equals("Anulata")) {
                                        builder.setMessage("Esti sigur ca vrei sa restaurezi " + selectedInvoice.getTipDocument() + " Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    }
                                    if (!selectedInvoice.getStatus().equals("Anulata")) {
                                        builder.setMessage("Esti sigur ca vrei sa anulezi " + selectedInvoice.getTipDocument() + " Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    }
                                    builder.setTitle("Anulare / Restaurare " + selectedInvoice.getTipDocument() + ".");
                                    builder.setCancelable(false);
                                    builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Assigns the field tvInvoiceActions from the current
                                            // layout, so the colors below go to the bar of the
                                            // view that is on screen.
                                            tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);

                                            if (selectedInvoice.getStatus().equals("Anulata")) {
                                                // After the status is switched in the database, the
                                                // receipt is reloaded by guid so selectedInvoice
                                                // reflects the new status. VizFactura then runs, and
                                                // only after that is the action logged, using the
                                                // reloaded object.
                                                db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Restaurare");
                                                Toast.makeText(activity, "Document restaurat cu sucess!", Toast.LENGTH_LONG).show();
                                                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                                                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                                                tvStatus.setText("Emisa");
                                                selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                                VizFactura();
                                                db1.AddAction("Receipt", "Restaurare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            } else {
                                                db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Anulare");
                                                Toast.makeText(activity, "Document anulat cu sucess!", Toast.LENGTH_LONG).show();
                                                tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                                tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                                tvStatus.setText("Anulata");
                                                selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                                VizFactura();
                                                db1.AddAction("Receipt", "Anulare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            }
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

                                if (id == R.id.action_share) {
                                  try {
                                      // Shares a per-document copy of report.pdf, with the same
                                      // naming and copy-failure handling as the open action.
                                      String pdfFileName = "Chitanta_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getDocumentNumber() + ".pdf";
                                      file1 = new File(activity.getFilesDir(), pdfFileName);
                                      utils.copyFile(file, file1);
                                   } catch (Exception ex) {
                                        ex.printStackTrace();
                                   }
                                    // Math.round turns the float number into an int, so the
                                    // subject and message show 12 rather than 12.0.
                                    invoiceNumber = Math.round(selectedInvoice.getDocumentNumber());
                                    String subject = "Documentul " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber + " - Via Factura";
                                    String message = "Documentul " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber;
                                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                    intent.setType("application/pdf");
                                    Uri uri = FileProvider.getUriForFile(
                                            activity,
                                            activity.getPackageName() + ".provider",
                                            file1);
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                                    intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    activity.startActivity(Intent.createChooser(intent, "Trimite " + file1.getName()));
                                }
                                if (id == R.id.action_reincarca) {
                                    // Reload rebuilds the view through VizFactura.
                                    VizFactura();
                                }
                                // Returning true marks every menu click as handled, including
                                // items that match none of the branches above.
                                return true;
                            }
                        });
                        menu.show();

                    }
                });

                // receiptId and receiptGuid both hold the guid of the displayed receipt.
                receiptId = selectedInvoice.getGuid();
                try {
                    SharedPreferences pdfViewerSetting = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                    // The viewer choice defaults to "PdfTelefon". "PdfTelefon" uses PDFView and
                    // "PdfEmulator" uses PdfViewerView. Any other value leaves both viewers at
                    // their layout visibility and leaves file unassigned.
                    String pdfViewerSetting1 = pdfViewerSetting.getString("PdfViewerSetting", "PdfTelefon");
                    if (pdfViewerSetting1.equals("PdfTelefon")) {
                        file = new File(activity.getFilesDir() + "/Factura/" + "report.pdf");
                        pdfViewer.fromFile(file)
                                .enableSwipe(true)
                                .swipeVertical(true)
                                .defaultPage(1)
                                .load();
                        pdfViewer.setVisibility(View.VISIBLE);
                        pdfViewer1.setVisibility(View.GONE);
                    }
                    if (pdfViewerSetting1.equals("PdfEmulator")) {
                        file = new File(activity.getFilesDir() + "/Factura/" + "report.pdf");
                        pdfViewer1.setPdf(file);
                        pdfViewer.setVisibility(View.GONE);
                        pdfViewer1.setVisibility(View.VISIBLE);
                    }
                    // Reached only if the viewer setup above did not throw. On an exception the
                    // loading dots stay visible and the error is only logged.
                    tvLoading1.setVisibility(View.GONE);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                // Dismisses the activity's loading dialog once the PDF view is set up. The catch
                // above ensures this line runs even when the viewer setup throws.
                activity.loadingDialog.dismiss();
            } else if (!selectedInvoice.getTipDocument().equals("Chitanta")) {
                activity.mainView.removeAllViews();
                final Slide slide = new Slide();
                slide.setSlideEdge(Gravity.END);
                TransitionManager.beginDelayedTransition(activity.mainView, slide);
                // Non-"Chitanta" documents use a layout of text fields and no PDF, so the print,
                // email and viewer bindings from the branch above are absent here.
                viewviwinvoice = activity.getLayoutInflater().inflate(R.layout.viewviewreceipt, null);
                viewviwinvoice.setLayoutParams
                        (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                activity.mainView.addView(viewviwinvoice);
                tvTitle = viewviwinvoice.findViewById(R.id.tvTitle);
                ImageView imgBack = viewviwinvoice.findViewById(R.id.imgBack);
                ImageView imgEdit = viewviwinvoice.findViewById(R.id.imgEdit);
                ImageView imgMenu = viewviwinvoice.findViewById(R.id.imgMenu);
                toolbar = viewviwinvoice.findViewById(R.id.toolbar);
                tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
                TextView tvTipIncasrePlata = viewviwinvoice.findViewById(R.id.tvTipIncasarePlata);
                // The same layout serves several document types, so its type label is set in code.
                tvTipIncasrePlata.setText("Tip incasare");

                SharedPreferences theme1 = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                String Theme1 = theme1.getString("Theme", "Default");
                // "Default" and "Default1" get the same colors here too. This layout has no
                // floating button to tint.
                if(Theme1.equals("Default")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                }
                if(Theme1.equals("Default1")) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                }

                // The title here never includes a series, unlike the "Chitanta" branch.
                tvTitle.setText(selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber());

                imgBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(activity.invoices.retainInvoiceDetailView ==true) {
                            activity.invoices.LoadInvoiceDetailView();
                         }else if(activity.registruDeCasa.vizRegDeCasaReceipt == true) {
                          // Unlike the "Chitanta" branch, returning to the cash register calls
                          // Load before the list is rebuilt.
                          activity.registruDeCasa.Load();
                          activity.registruDeCasa.ListaRegistruDeCasa1();
                         }else if(activity.clients.soldClientViewInvoiceReceipt == true) {
                           activity.clients.LoadSoldClient();
                            activity.clients.soldClientViewInvoiceReceipt = false;
                         }else {
                           ListaIncasariPlati1();
                         }

                    }
                });

                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectItem = false;
                        selectedSeries = null;
                        invoiceDate = null;
                        invoiceNumber = 0;
                        selectedFactura = null;
                        selectedNir = null;
                        selectedSupplier = null;
                        selectedClient = null;
                        selectNir = false;
                        selectInvoice = false;
                        selectSupplier = false;
                        selectClient = false;
                        AddEditInvoice("Edit");
                    }
                });

                imgMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PopupMenu menu = new PopupMenu(activity, imgMenu);
                        MenuInflater inflater = menu.getMenuInflater();
                        inflater.inflate(R.menu.main, menu.getMenu());

                        // Only cancel/restore and delete are shown for these documents. Share,
                        // reload and open are hidden because this layout shows no PDF.
                        menu.getMenu().findItem(R.id.action_send).setVisible(false);
                        menu.getMenu().findItem(R.id.action_fiter).setVisible(false);
                        menu.getMenu().findItem(R.id.action_edit).setVisible(false);
                        menu.getMenu().findItem(R.id.action_delete).setVisible(true);
                        menu.getMenu().findItem(R.id.action_exportpdf).setVisible(false);
                        menu.getMenu().findItem(R.id.action_cancel).setVisible(false);
                        menu.getMenu().findItem(R.id.action_save).setVisible(false);
                        menu.getMenu().findItem(R.id.action_print).setVisible(false);
                        MenuItem anuleaza = menu.getMenu().findItem(R.id.action_anuleaza);
                        if (selectedInvoice.getStatus().equals("Anulata")) {
                            anuleaza.setTitle("Restaureaza");
                        } else {
                            anuleaza.setTitle("Anuleaza");
                        }
                        anuleaza.setVisible(true);
                        menu.getMenu().findItem(R.id.action_share).setVisible(false);
                        menu.getMenu().findItem(R.id.action_client_signature).setVisible(false);
                        menu.getMenu().findItem(R.id.action_titlu_proforma).setVisible(false);
                        menu.getMenu().findItem(R.id.action_reincarca).setVisible(false);
                        menu.getMenu().findItem(R.id.action_exportexcel).setVisible(false);

                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                final int id = item.getItemId();

                                if (id == R.id.action_anuleaza) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    if (selectedInvoice.getStatus().equals("Anulata")) {
                                        builder.setMessage("Esti sigur ca vrei sa restaurezi " + selectedInvoice.getTipDocument() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    }
                                    if (!selectedInvoice.getStatus().equals("Anulata")) {
                                        builder.setMessage("Esti sigur ca vrei sa anulezi " + selectedInvoice.getTipDocument() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    }
                                    builder.setTitle("Anulare / Restaurare " + selectedInvoice.getTipDocument() + ".");
                                    builder.setCancelable(false);
                                    builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);
                                            // Same flow as the "Chitanta" branch: switch the
                                            // status, reload by guid, rebuild, then log. The
                                            // logged text omits the series.
                                            if (selectedInvoice.getStatus().equals("Anulata")) {
                                                db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Restaurare");
                                                Toast.makeText(activity, "Document restaurat cu sucess!", Toast.LENGTH_LONG).show();
                                                tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                                                tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                                                tvStatus.setText("Emisa");
                                                selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                                VizFactura();
                                                db1.AddAction("Receipt", "Restaurare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            } else {
                                                db1.AnulareRestaurareChitanta(selectedInvoice.getGuid(),"Anulare");
                                                Toast.makeText(activity, "Document anulat cu sucess!", Toast.LENGTH_LONG).show();
                                                tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                                tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                                tvStatus.setText("Anulata");
                                                selectedInvoice = db1.GetReceiptByGuid(selectedInvoice.getGuid());
                                                VizFactura();
                                                db1.AddAction("Receipt", "Anulare " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber(), selectedInvoice.getGuid());
                                            }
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

                                if (id == R.id.action_delete) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    if (selectedInvoice.getSeries() != null) {
                                        builder.setMessage("Esti sigur ca vrei sa stergi Documentul Seria " + selectedInvoice.getSeries().getSeriesName() + " Nr. " + selectedInvoice.getDocumentNumber() + " ?");
                                    } else {
                                        builder.setMessage("Esti sigur ca vrei sa stergi aceast Document ?");
                                    }
                                    builder.setTitle("Stergere!");
                                    builder.setCancelable(false);
                                    builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            String note = "";
                                            if (selectedInvoice.getTipDocument().equals("Chitanta")) {
                                                if (selectedInvoice.getSeries() != null) {
                                                    note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getDocumentNumber();
                                                } else {
                                                    note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                                }
                                            } else {
                                                note = "Stergere " + selectedInvoice.getTipDocument() + " " + selectedInvoice.getDocumentNumber();
                                            }
                                            // The action is logged before DeleteReceipt while the
                                            // receipt's fields are still readable. Afterwards the
                                            // view returns to the receipts list.
                                            db1.AddAction("Receipt", note, selectedInvoice.getGuid());
                                            db1.DeleteReceipt(selectedInvoice);
                                            ListaIncasariPlati1();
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
                                return true;
                            }
                        });
                        menu.show();

                    }
                });

                TextView tvReprezentand = viewviwinvoice.findViewById(R.id.tvReprezentand);
                TextView tvValue = viewviwinvoice.findViewById(R.id.tvValue);
                TextView tvDate = viewviwinvoice.findViewById(R.id.tvDate);
                TextView tvClientFurnizor = viewviwinvoice.findViewById(R.id.tvClientFurnizor);
                TextView tvDocumentNumber = viewviwinvoice.findViewById(R.id.tvDocumentNumber);
                TextView tvDocument = viewviwinvoice.findViewById(R.id.tvDocument);
                TextView tvFirm = viewviwinvoice.findViewById(R.id.tvFirm);
                // Uses the default locale and time zone. Day and month are padded to two digits,
                // so day 5 of month 3 prints as "05/03/" followed by the four-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                tvReprezentand.setText(selectedInvoice.getReprezentand());
                // The value is printed as-is with " Lei" appended; no rounding or currency
                // formatting is applied.
                tvValue.setText(selectedInvoice.getValue() + " Lei");
                tvDate.setText(sdf.format(selectedInvoice.getDate()));
                tvClientFurnizor.setText(selectedInvoice.getClientName());
                // Concatenating with "" turns the float into text, so number 12 shows as "12.0".
                tvDocumentNumber.setText(selectedInvoice.getDocumentNumber() + "");
                tvDocument.setText(selectedInvoice.getTipDocument());
                // A document with no firm shows "-" instead of a firm name.
                if (selectedInvoice.getFirm() != null) {
                    tvFirm.setText(selectedInvoice.getFirm().getFirmName());
                } else {
                    tvFirm.setText("-");
                }
            }

            // This part runs for both layouts. tvStatus is looked up again so it refers to
            // whichever layout was just inflated.
            tvStatus = viewviwinvoice.findViewById(R.id.tvStatus);
            // This local shadows the field tvInvoiceActions. The status colors and the click
            // listener below use this local.
            ImageView tvInvoiceActions = (ImageView) viewviwinvoice.findViewById(R.id.tvInvoiceActions);
            // A null status, or any status other than "Emisa" or "Anulata", leaves the status bar
            // at its layout colors and text.
            if (selectedInvoice.getStatus() != null) {

                if (selectedInvoice.getStatus().equals("Emisa")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#0099cc"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#0099cc"));
                    tvStatus.setText("Emisa");
                    // imgSent and tvSpace are assigned only in the "Chitanta" branch. They stay
                    // null until that branch has run once.
                    if(imgSent != null && tvSpace != null) {
                        imgSent.setBackgroundColor(Color.parseColor("#0099cc"));
                        tvSpace.setBackgroundColor(Color.parseColor("#0099cc"));
                    }
                }

                if (selectedInvoice.getStatus().equals("Anulata")) {
                    tvStatus.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    tvInvoiceActions.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    tvStatus.setText("Anulata");
                    if(imgSent != null && tvSpace != null) {
                        imgSent.setBackgroundColor(Color.parseColor("#D3D3D3"));
                        tvSpace.setBackgroundColor(Color.parseColor("#D3D3D3"));
                    }
                }

            }

            // Tapping the status bar opens the receipt's detail view, in either layout.
            tvInvoiceActions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadReceiptDetailView();
                }
            });

        }
    }

}
