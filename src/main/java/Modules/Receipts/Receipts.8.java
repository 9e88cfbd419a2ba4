package Modules.Receipts;
import Adapters.CustomPagerAdapter;
import Adapters.SeriesList2Adapter;
import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.UUID;

/**
 * Add/edit form for an incoming payment document. `mode` is "Add", "AddIncasare" or "Edit", and it
 * decides numbering, what Cancel discards and whether Save creates or updates.
 */
public class Receipts {
    CustomPagerAdapter adapter;
    View addInvoice_View;
    Spinner cbxDocument;
    RealmDatabaseHandler db1;
    Dialog dialog;
    Dialog dialog6;
    ImageView imgCancel;
    ImageView imgSave;
    Date invoiceDate;
    int invoiceNumber;
    RecyclerView lstSeries;
    Realm realm;
    public String receiptGuid;
    public ArrayList<ReceiptInvoice> receiptInvoicesList;
    public String selectedClientGuid;
    public String selectedClientName;
    public Firm selectedFirm;
    public Series selectedSeries;
    EditText tbxNumber;
    EditText tbxReceiptValue;
    EditText tbxReprezentand;
    TextView tvClient;
    TextView tvFirm;
    TextView tvReceiptDate;
    TextView tvSeries;
    Utils_2 utils;
    public Receipt selectedInvoice;
    public Client selectedClient;
    public boolean selectClient;
    int year;
    int month;
    int day;
    String mode;
    BaseActivity1 activity;

    /**
     * Puts the form into the main view and wires all listeners. Listeners are attached on every
     * call.
     */
    public void AddEditInvoice1() {
        activity.mainView.removeAllViews();
        activity.mainView.addView(addInvoice_View);

        //Construim lista cu facturile incasate partial sau neincasate deloc ale Clientului

        if (selectedClient != null) {
            tvClient.setText(selectedClient.getDenumire());
            selectedClientName = selectedClient.getDenumire();
            selectedClientGuid = selectedClient.getGuid();
            // Loads the client's unpaid invoices first, so that the refresh below has data to
            // show.
            LoadClientFacturiNeincasate();
            RefreshReceiptInvoicesList();
        }
        tvClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These flags are set before Load so the clients screen knows to hand its pick
                // back to this receipt and which mode to reopen in.
                selectClient = true;
                activity.clients.selectReceiptClient = true;
                activity.clients.receiptAddEditMode = mode;
                activity.clients.Load();
            }
        });
        tvFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off as for the client: the firms screen returns its pick here and
                // reopens this form in the current mode.
                activity.firms.selectReceiptFirm = true;
                activity.firms.invoiceAddEditMode = mode;
                activity.firms.Load();
            }
        });

        tbxNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // invoiceNumber changes only on valid integer text. Otherwise it keeps the last
                // valid value, and the field shows an error and takes focus.
                if (utils.isInt(tbxNumber.getText().toString())) {
                    invoiceNumber = Integer.parseInt(tbxNumber.getText().toString());

                } else {
                    tbxNumber.setError("Numarul Documentului trebuie sa fie numar intreg!");
                    tbxNumber.requestFocus();
                }
            }
        });
        tbxReceiptValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cbxDocument.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pozitieSpinner, long id) {

                if (cbxDocument.getSelectedItem() != null) {
                    // Numbering follows the document type only in Add mode. In Edit the stored
                    // number and series are left as they are.
                    if (mode.equals("Add")) {
                        if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                            // A "Chitanta" takes its number from the selected series, so the
                            // number field is locked.
                            tbxNumber.setEnabled(false);

                            if (selectedSeries != null) {
                                // The series' current number is shown but not consumed here. The
                                // series counter advances only when the receipt is saved.
                                invoiceNumber = selectedSeries.getSeriesCurrentNumber();
                                tvSeries.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber);
                            } else {
                                tvSeries.setText("Apasa aici pentru a selecta seria si numarul Documentului!");
                            }
                            // Writing the number into the field runs the TextWatcher, which parses
                            // it back into invoiceNumber. If no series is picked, this writes the
                            // previous value.
                            tbxNumber.setText("" + invoiceNumber);
                        } else {
                            // Other document types have no series, and their number is typed by
                            // hand.
                            tvSeries.setText("Document fara Serie, doar cu Numar.");
                            tbxNumber.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvReceiptDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three zero means no date has been picked yet, because DAY_OF_MONTH is never
                // 0. After the first pick, reopening starts from the last picked date.
                if (day == 0 && month == 0 && year == 0) {
                    Calendar calendar = Calendar.getInstance();

                    if (invoiceDate != null)//Pornim de la data documentului, daca exista, altfel de la data curenta
                    {
                        calendar.setTime(invoiceDate);
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    } else {
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                }

                DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Receipts.this.year = year;
                        Receipts.this.month = month;
                        Receipts.this.day = day;

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        // DatePicker and GregorianCalendar both count months from 0. Picking 5
                        // March gives month=2, and the label reads "05-03-" followed by the year.
                        invoiceDate = new GregorianCalendar(Receipts.this.year, Receipts.this.month, Receipts.this.day).getTime();
                        tvReceiptDate.setText(sdf.format(invoiceDate));
                    }

                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, datePicker, year, month, day);
                datePickerDialog.show();
            }
        });

        tvSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The series picker opens only for a new "Chitanta", since other types carry no
                // series.
                if (mode.equals("Add")) {
                    if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                        dialog6 = new Dialog(activity);
                        dialog6.setTitle("Selectare Serie Document");

                        dialog6.setContentView(R.layout.dialog_add_series);

                        //Dialogul ocupa toata latimea ecranului
                        dialog6.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        final TextView btnCancelSeries = (TextView) dialog6.findViewById(R.id.btnCancelSeries);
                        final Button btnAddDocSeries = (Button) dialog6.findViewById(R.id.btnAddDocSeries);
                        lstSeries = dialog6.findViewById(R.id.lstSeries);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        lstSeries.setLayoutManager(mLayoutManager);
                        lstSeries.addItemDecoration(new DividerItemDecoration(activity, LinearLayout.VERTICAL));
                        lstSeries.setItemAnimator(new DefaultItemAnimator());
                        ArrayList<Series> seriesList = new ArrayList<>();
                        // Only series of type "Chitanta" are offered.
                        seriesList = db1.getDocumentSeries2("Chitanta");

                        SeriesList2Adapter seriesListAdapter = new SeriesList2Adapter(seriesList, activity, "incasare");
                        lstSeries.setHasFixedSize(true);
                        lstSeries.setAdapter(seriesListAdapter);

                        btnCancelSeries.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog6.dismiss();
                            }
                        });
                        btnAddDocSeries.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog = new Dialog(activity);
                                dialog.setTitle("Adaugare Serie Document");
                                dialog.setContentView(R.layout.dialogadddocseries1);
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT);
                                final TextView btnSaveDocSeries = (TextView) dialog.findViewById(R.id.btnSaveDocSeries);
                                final TextView btnCancelDocSeries = (TextView) dialog.findViewById(R.id.btnCancelDocSeries);
                                final EditText tbxSeriesName = (EditText) dialog.findViewById(R.id.tbxSeriesName);
                                final EditText tbxSeriesfirstNumber = (EditText) dialog.findViewById(R.id.tbxSeriesfirstNumber);
                                // A new series starts at 1 unless the user changes it.
                                tbxSeriesfirstNumber.setText("1");
                                btnSaveDocSeries.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (tbxSeriesName.getText().toString().isEmpty()) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                            builder.setMessage("Introduceti denumirea seriei!").setTitle("Informatie.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            AlertDialog alertD = builder.show();
                                        } else {
                                            // Text that is not an integer, including empty text,
                                            // throws NumberFormatException here.
                                            int firstNumber = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                            SharedPreferences sharedPrefs = activity.getSharedPreferences("LoginStore", 0);
                                            String buyerGuid = sharedPrefs.getString("CumparatorGuid", "-");
                                            String firmGuid = UUID.randomUUID().toString();
                                            // firstNumber is passed for both numeric arguments.
                                            // The series gets a fresh random UUID as its last
                                            // argument.
                                            db1.AddSeries("Chitanta", tbxSeriesName.getText().toString(), firstNumber,
                                                    firstNumber, false,
                                                    firmGuid);
                                            dialog.dismiss();
                                            Toast.makeText(activity, "Serie adaugata cu success!", Toast.LENGTH_LONG).show();
                                            // The list is rebuilt with a new adapter so the new
                                            // series shows at once in the still-open picker.
                                            ArrayList<Series> seriesList = new ArrayList<>();
                                            seriesList = db1.getDocumentSeries2("Chitanta");
                                            SeriesList2Adapter seriesListAdapter = new SeriesList2Adapter(seriesList, activity, "incasare");

                                            lstSeries.setHasFixedSize(true);
                                            lstSeries.setAdapter(seriesListAdapter);


                                        }
                                    }
                                });
                                btnCancelDocSeries.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });

                        dialog6.show();
                    }
                }
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Document?");
                builder1.setCancelable(false);

                // Discarding is on the negative button, labelled "DA". The positive button, "NU",
                // only closes the prompt.
                builder1.setNegativeButton(
                        "DA",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // In Edit nothing was written yet, so Cancel just returns to the
                                // document view.
                                if (mode.equals("Edit")) {
                                    VizFactura();

                                } else if (mode.equals("Add") || mode.equals("AddIncasare")) {
                                    // In Add, invoice allocations are already stored under
                                    // receiptGuid before the receipt exists. Cancel removes them
                                    // so they are not left without a receipt.
                                    db1.DeleteReceiptInvoices(receiptGuid);
                                    ListaIncasariPlati1();
                                }
                            }
                        });

                builder1.setPositiveButton(
                        "NU",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.setIcon(android.R.drawable.ic_dialog_info);
                // show alert
                alert11.show();
            }
        });

        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Calculam valoarea total repartizata a facturilor incasarii

                float valueRepartizata = 0;
                // An empty allocation list gives 0.
                for (ReceiptInvoice r : receiptInvoicesList) {
                    valueRepartizata += r.getValue();
                }

                // An empty or non-numeric value field throws NumberFormatException here.
                float incasareValue = Float.parseFloat(tbxReceiptValue.getText().toString());

                //Verificam ca valoarea repartizata a facturilor sa fie egala cu valoarea incasarii
                if (valueRepartizata != 0 && valueRepartizata != incasareValue) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setMessage("Valoarea incasarii trebuie sa fie egala cu suma valorilor repartizate ale facturilor incasarii! Stergeti toate facturile de pe incasare daca vrei sa modificati valoarea incasarii!").setTitle("Eroare!").setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert1 = builder.create();
                    alert1.show();


                } else {
                    //Executam operatia de salvare a incasarii

                    if (selectedClientGuid.equals("-")) {
                        tvClient.setText("Selectati un Client!");
                        tvClient.setTextColor(Color.RED);
                        tvClient.getParent().requestChildFocus(tvClient, tvClient);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Selectati un Client!").setTitle("Eroare!").setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert1 = builder.create();
                        alert1.show();
                    } else if (selectedSeries == null && cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                        tvSeries.setText("Selectati Seria!");
                        tvSeries.setTextColor(Color.RED);
                        tvSeries.getParent().requestChildFocus(tvSeries, tvSeries);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Selectati Seria!").setTitle("Eroare!").setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert1 = builder.create();
                        alert1.show();

                    } else {
                        // Add and Edit are separate ifs, but the mode strings exclude each other,
                        // so only one branch runs.
                        String documentType = (String) cbxDocument.getSelectedItem();

                        if (mode.equals("Add") || mode.equals("AddIncasare")) {
                            String tranzactionGuid = receiptGuid;//Salvam incasarea primita


                            // The series counter advances once per saved receipt, before the
                            // receipt is stored. A cancelled form never consumes a number.
                            if (documentType.equals("Chitanta") && selectedSeries != null) {
                                db1.IncrementSeriesCurrentNumber(selectedSeries);//Trebuie ca atunci cand creez si salvez o incasare, sa incrementez si numarul seriei
                            }
                            // Non-"Chitanta" documents are stored without a series, so the
                            // setSeries call below is skipped for them.
                            if (!documentType.equals("Chitanta")) {
                                selectedSeries = null;
                            }
                            String logDescription;
                            if (documentType.equals("Chitanta")) {
                                // selectedSeries is non-null here, because the validation above
                                // requires it for "Chitanta".
                                logDescription = "Emis " + documentType + " " + selectedSeries.getSeriesName() + " " + invoiceNumber;
                            } else {
                                logDescription = "Emis " + documentType + " " + invoiceNumber;
                            }
                            db1.AddAction("Receipt", logDescription, receiptGuid);

                            // Allocations are re-read from the database, which replaces the
                            // in-memory list used by the total check.
                            receiptInvoicesList = db1.GetReceiptInvoicesList1(receiptGuid);
                            //Adaugam activitatile legate de facturi referitoare la incasare

                            if (receiptInvoicesList != null) {
                                String receiptDetails = "";
                                String receiptInvoicesNumbersText = "";
                                // Each allocated invoice gets its own log entry. Invoices that are
                                // no longer found are left out of that entry and out of the
                                // summary text.
                                for (ReceiptInvoice r : receiptInvoicesList) {
                                    receiptDetails += r.getInvoiceText() + ", ";
                                    Invoice i = db1.GetInvoiceByGuid(r.getInvoiceGuid());
                                    if (i != null) {
                                        receiptInvoicesNumbersText += " " + i.getSeries().getSeriesName() + " " + i.getInvoiceNumber() + ", ";
                                    }


                                    logDescription = "";
                                    if (i != null) {
                                        if (documentType.equals("Chitanta")) {
                                            logDescription = "Incasare de " + utils.formatNumber(String.valueOf(r.getValue())) + " Lei a Facturii " +
                                                    i.getSeries().getSeriesName() + " " + i.getInvoiceNumber() + " prin " +
                                                    documentType + " " + selectedSeries.getSeriesName() + " " + invoiceNumber;

                                        } else {
                                            logDescription = "Incasare de " + utils.formatNumber(String.valueOf(r.getValue())) + " Lei a Facturii " +
                                                    i.getSeries().getSeriesName() + " " + i.getInvoiceNumber() + " prin " +
                                                    documentType + " " + invoiceNumber;
                                        }
                                        db1.AddAction("Invoice", logDescription, r.getInvoiceGuid());
                                    }
                                }

                                if (documentType.equals("Chitanta")) {
                                    // The summary lists every invoice number the receipt covers,
                                    // each followed by ", ".
                                    logDescription = documentType + " " + selectedSeries.getSeriesName() + " " + invoiceNumber + " este repartizata Facturii " + receiptInvoicesNumbersText;
                                } else {
                                    logDescription = documentType + " " + invoiceNumber + " este repartizata Facturii " + receiptInvoicesNumbersText;
                                }

                                db1.AddAction("Receipt", logDescription, receiptGuid);

                            }
                            SharedPreferences sharedPrefs1 = activity.getSharedPreferences("LoginStore", 0);

                            String buyerGuid = sharedPrefs1.getString("CumparatorGuid", "-");

                            // The receipt fields are written in one transaction, so a receipt is
                            // never seen half-filled.
                            realm.beginTransaction();
                            // The primary key is a fresh random UUID. The guid field holds
                            // receiptGuid, which is the key used by the allocation, image, client
                            // and firm records.
                            Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());
                            if (selectedFirm != null) {
                                receipt.setFirm(selectedFirm);
                                receipt.setFirmGuid(selectedFirm.getGuid());
                            }
                            if (selectedClient != null) {
                                receipt.setClient(selectedClient);
                            }
                            // "Incasare" marks an incoming payment, and new receipts start with
                            // status "Emisa".
                            receipt.setIncasarePlata("Incasare");
                            receipt.setClientName(selectedClientName);
                            receipt.setClientGuid(selectedClientGuid);
                            receipt.setTipDocument(documentType);
                            receipt.setDocumentNumber(invoiceNumber);

                            if (selectedSeries != null) {
                                receipt.setSeries(selectedSeries);
                            }
                            receipt.setDate(invoiceDate);
                            receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receipt.setReprezentand(tbxReprezentand.getText().toString());
                            receipt.setStatus("Emisa");
                            receipt.setAddingModifyingDate(new Date());

                            receipt.setCumparatorGuid(buyerGuid);
                            receipt.setGuid(receiptGuid);

                            realm.commitTransaction();

                            // The stored copy is re-read by guid, so later edits work on the
                            // persisted object.
                            selectedInvoice = db1.GetReceiptByGuid(receipt.getGuid());


                            // The list is shown first. Images and the client and firm links are
                            // then saved under the same receiptGuid.
                            ListaIncasariPlati();

                            //Salvam imaginile din scanner, daca exista
                            db1.AddInvoiceImages(receiptGuid);
                            //Salvam legatura cu clientul
                            db1.AddInvoiceClient(receiptGuid, selectedClient);
                            //Salvam legatura cu firma selectata
                            db1.AddInvoiceFirm(receiptGuid, selectedFirm);


                            Snackbar.make(activity.findViewById(R.id.mainView), "Incasare adaugata cu success!", Snackbar.LENGTH_LONG).setAction("Action", null).show();


                        }
                        if (mode.equals("Edit")) {

                            // Switching an edited document away from "Chitanta" drops its series
                            // choice. The stored series itself is not rewritten in Edit.
                            if (!documentType.equals("Chitanta")) {
                                selectedSeries = null;

                            }
                            // Edit updates the existing receipt in place. Its key, guid, status
                            // and series are kept.
                            realm.beginTransaction();
                            if (selectedFirm != null) {
                                selectedInvoice.setFirm(selectedFirm);
                                selectedInvoice.setFirmGuid(selectedFirm.getGuid());
                            }
                            if (selectedClient != null) {
                                selectedInvoice.setClient(selectedClient);
                            }
                            selectedInvoice.setIncasarePlata("Incasare");
                            selectedInvoice.setClientName(selectedClientName);
                            selectedInvoice.setClientGuid(selectedClientGuid);
                            selectedInvoice.setTipDocument(documentType);
                            selectedInvoice.setDocumentNumber(invoiceNumber);
                            selectedInvoice.setDate(invoiceDate);
                            selectedInvoice.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            selectedInvoice.setReprezentand(tbxReprezentand.getText().toString());
                            selectedInvoice.setAddingModifyingDate(new Date());

                            realm.commitTransaction();
                            // The client and firm links are refreshed after the commit, so they
                            // match the updated receipt.
                            db1.AddInvoiceClient(selectedInvoice.getGuid(), selectedClient);
                            db1.AddInvoiceFirm(selectedInvoice.getGuid(), selectedFirm);

                            Toast.makeText(activity, "Document modificat cu sucess!", Toast.LENGTH_LONG).show();
                            String logDescription;
                            if (documentType.equals("Chitanta")) {
                                // The log reads the series stored on the receipt, because Edit
                                // does not change it.
                                logDescription = "Modificare " + documentType + " " + selectedInvoice.getSeries().getSeriesName() + " " + invoiceNumber;

                            } else {
                                logDescription = "Modificare " + documentType + " " + invoiceNumber;
                            }

                            db1.AddAction("Receipt", logDescription, selectedInvoice.getGuid());
                            // After saving, the form returns to the document view.
                            VizFactura();
                        }


                    }
                }
            }

        });

    }
}
