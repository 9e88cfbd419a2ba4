package Modules.Invoices;
import Adapters.CustomPagerAdapter;
import Adapters.SeriesList2Adapter;
import Adapters.TermsDatesAdapter;
import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.PeriodInfo;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;

import Repository.RealmDatabaseHandler;
import PrivaRa.Stock2;

import Utils.Utils_2;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.UUID;

/**
 * Screen controller for adding, copying, reversing, invoicing from proforma and editing invoices.
 * Other screens pass results back through its public selected* fields.
 */
public class Invoices {
    BaseActivity1 activity;
    RealmDatabaseHandler db1;
    Realm realm;
    public ReceiptInvoice r;
    public String selectedClientGuid;
    public String selectedClientName;
    public Client selectedClient;
    String signature;
    String IntocmitDeUserGuid;
    public boolean selectInvoiceProductItem;
    public Product selectedProduct;
    public Stock2 selectedStock;
    public Series selectedSeries;
    public Series selectedSeries2;
    public Firm selectedFirm;

    public PeriodInfo selectedTermDate;

    public Invoice selectedInvoice;

    public Receipt selectedReceipt;

    public String modeChitanta;
    //**Add Invoice
    String mode;
    /**
     * The values compared in this class are "OUT", "Aviz" and "Proforma".
     */
    public String invoiceType;
    public String invoiceGuid;
    View addInvoice_View;
    ImageView imgCancel;
    boolean saveInvoice;
    ImageView imgSave;
    TextView tvClient;
    TextView tvFirm;
    TextView tvDate;
    EditText tbxNumber;
    EditText tvDelegate;
    EditText tbxAviz;
    public EditText tbxUser;
    CheckBox chkIncaseazaAcum;
    RadioButton rbtnTVAlaincasareDa;
    RadioButton rbtnTVAlaincasareNu;
    EditText tbxMentiuni;
    TextView tvDataIncasarii;
    TextView tvTermenPlata;
    TextView tvDataLivrarii;
    Button btnAddInvoiceProduct;
    TextView tvSeries1;
    TextView tvSeries2;
    EditText tbxReceiptValue;
    Spinner cbxDocument;
    File file;
    /**
     * These fields are shared by every date picker in this class.
     */
    int year, month, day;
    public Date invoiceDate;
    Date termenDePlata;
    Date dataLivrarii;
    Date dataIncasarii;
    float totalValue;
    float totalTva;
    float totalPriceAndTva;
    int invoiceNumber;
    Dialog dialog;
    Dialog dialog1;
    Dialog dialog6;
    RecyclerView lstSeries;
    Utils_2 utils;
    public boolean b;
    String DelegateName;
    CustomPagerAdapter adapter;
    ArrayList<String> list;

    /**
     * This is the receipt document number, separate from invoiceNumber, which is stored on the
     * invoice.
     */
    int invoiceNumber2;
    ArrayList<Series> seriesList;
    /**
     * Builds the add/edit invoice form into the activity's main view and wires its listeners. The
     * mode values it handles are Add, AddWithClient, Copy, Storneaza, FactureazaProforma and Edit.
     */
    public void AddEditInvoice1() {
        db1 = new RealmDatabaseHandler(activity);

        // The old content is removed before the transition is started, and the transition before
        // addView, so the slide animates this change.
        activity.mainView.removeAllViews();

        final Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        activity.mainView.addView(addInvoice_View);

        //***************** Buttons Clicks **********************************//
        //imgCancel
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Facturi?");
                builder.setCancelable(false);
                // The button roles are swapped relative to their labels: the negative button
                // carries "DA" and performs the discard, and the positive "NU" only closes the
                // dialog.
                builder.setNegativeButton("DA",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Edit only returns to the invoice view. The add-style modes
                                // discard the products already stored under invoiceGuid, because
                                // in those modes the invoice row itself is created only on save.
                                // Any other mode value just closes the dialog.
                                if (mode.equals("Edit")) {
                                    VizFactura();
                                } else if (mode.equals("Add") || mode.equals("AddWithClient") || mode.equals("Copy") || mode.equals("Storneaza") || mode.equals("FactureazaProforma")) {
                                    db1.DeleteInvoiceProducts(invoiceGuid);
                                    ListaFacturi1();
                                }
                            }
                        });
                builder.setPositiveButton("NU",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
        });

        //Select Client
        tvClient.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The flags are set before Load so the client list
                                            // opens for selection in the current invoice mode.
                                            // SelectClient reads selectedClient afterwards.
                                            activity.clients.selectClient = true;
                                            activity.clients.invoiceAddEditMode = mode;
                                            activity.clients.Load();
                                        }
                                    }
        );

        //Select Firma
        tvFirm.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {

                                          // The same hand-off as for clients. SelectFirm reads
                                          // selectedFirm afterwards.
                                          activity.firms.selectFirm = true;
                                          activity.firms.invoiceAddEditMode = mode;
                                          activity.firms.Load();
                                      }
                                  }
        );

        //document number changed
        tbxNumber.addTextChangedListener(new TextWatcher() {

            // Only text that parses as an integer updates invoiceNumber2. Any other text shows the
            // error and leaves the previous number in place.
            public void afterTextChanged(Editable s) {

                if (utils.isInt(tbxNumber.getText().toString())) {
                    invoiceNumber2 = Integer.parseInt(tbxNumber.getText().toString());
                } else {
                    tbxNumber.setError("Numarul Documentului trebuie sa fie numar intreg!");
                    tbxNumber.requestFocus();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //cbxDocument Selected Change
        cbxDocument.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The number follows the receipt series only while a receipt is being added. A
                // "Chitanta" locks the number field to the series current number, and other
                // document types are typed freely.
                if (cbxDocument.getSelectedItem() != null) {
                    if (modeChitanta.equals("Add")) {
                        if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                            tbxNumber.setEnabled(false);
                            if (selectedSeries2 != null) {
                                invoiceNumber2 = selectedSeries2.getSeriesCurrentNumber();
                                tvSeries2.setText("Serie " + selectedSeries2.getSeriesName() + " , Nr. " + invoiceNumber2);
                            } else {
                                tvSeries2.setText("Apasa aici pentru a selecta seria si numarul Documentului!");
                            }
                            // setText fires the TextWatcher above, which parses the same value
                            // back into invoiceNumber2. With no series selected, the number shown
                            // is whatever invoiceNumber2 already held.
                            tbxNumber.setText("" + invoiceNumber2);
                        } else {
                            tvSeries2.setText("Document fara Serie, doar cu Numar.");
                            tbxNumber.setEnabled(true);
                        }


                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //tvDate
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // invoiceDate must be non-null here. The year, month and day fields are shared by
                // all the pickers in this class and are overwritten on each open.
                final Calendar c = Calendar.getInstance();
                c.setTime(invoiceDate);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        // Calendar, DatePickerDialog and GregorianCalendar all use zero-based
                        // months, so no offset is needed; March is 2 throughout. The stored date
                        // is local midnight of the chosen day.
                        invoiceDate = new GregorianCalendar(year, month, dayOfMonth).getTime();
                        tvDate.setText(fmt.format(invoiceDate));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        mDateSetListener,
                        year, month, day);

                dialog.show();
            }
        });

        //tvTermenPlata
        tvTermenPlata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1 = new Dialog(activity);
                dialog1.setContentView(R.layout.dialog_choose_term_date);
                dialog1.setTitle("Termen De Plata");
                // setLayout is applied after setContentView so the dialog spans the full width.
                dialog1.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                TextView btnCancel = dialog1.findViewById(R.id.btnCancel);

                ListView lstTermsDateFilterList;
                lstTermsDateFilterList = dialog1.findViewById(R.id.lstTermsDate);

                ArrayList<PeriodInfo> termsList;
                termsList = new ArrayList<>();

                PeriodInfo p0 = new PeriodInfo();
                p0.setText("La Data Emiterii");
                p0.setFromDate(invoiceDate);
                termsList.add(p0);

                // Each relative term is invoiceDate plus N calendar days, and Calendar.add rolls
                // over month and year ends. For example, day 25 of a 31-day month plus 7 gives day
                // 1 of the next month.
                final Calendar p1c = Calendar.getInstance();
                p1c.setTime(invoiceDate);
                p1c.add(Calendar.DATE, +7);
                Date p1Date = p1c.getTime();

                final Calendar p3c2 = Calendar.getInstance();
                p3c2.setTime(invoiceDate);
                p3c2.add(Calendar.DATE, +2);
                Date p3Date = p3c2.getTime();

                // p3 is built after p1 but added before it. The dialog lists entries in insertion
                // order: issue date, 2, 7, 15, 30, 60 and 90 days, end of this month, end of next
                // month, custom.
                PeriodInfo p3 = new PeriodInfo();
                p3.setText("peste 2 zile");
                p3.setFromDate(p3Date);
                termsList.add(p3);

                PeriodInfo p1 = new PeriodInfo();
                p1.setText("7 zile");
                p1.setFromDate(p1Date);
                termsList.add(p1);

                final Calendar p4c = Calendar.getInstance();
                p4c.setTime(invoiceDate);
                p4c.add(Calendar.DATE, +15);
                Date p4Date = p4c.getTime();

                PeriodInfo p4 = new PeriodInfo();
                p4.setText("15 zile");
                p4.setFromDate(p4Date);
                termsList.add(p4);

                final Calendar p5c = Calendar.getInstance();
                p5c.setTime(invoiceDate);
                p5c.add(Calendar.DATE, +30);
                Date p5Date = p5c.getTime();

                PeriodInfo p5 = new PeriodInfo();
                p5.setText("30 zile");
                p5.setFromDate(p5Date);
                termsList.add(p5);

                final Calendar p6c = Calendar.getInstance();
                p6c.setTime(invoiceDate);
                p6c.add(Calendar.DATE, +60);
                Date p6Date = p6c.getTime();

                PeriodInfo p6 = new PeriodInfo();
                p6.setText("60 zile");
                p6.setFromDate(p6Date);
                termsList.add(p6);

                final Calendar p7c = Calendar.getInstance();
                p7c.setTime(invoiceDate);
                p7c.add(Calendar.DATE, +90);
                Date p7Date = p7c.getTime();

                PeriodInfo p7 = new PeriodInfo();
                p7.setText("90 zile");
                p7.setFromDate(p7Date);
                termsList.add(p7);

                // Unlike the entries above, this entry and the next are based on the current date,
                // not invoiceDate, and they keep the current time of day.
                Calendar p8c = Calendar.getInstance();
                p8c.set(Calendar.DAY_OF_MONTH, p8c.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date p8Date = p8c.getTime();
                PeriodInfo p8 = new PeriodInfo();
                p8.setText("Ultima zi a lunii curente");
                p8.setFromDate(p8Date);
                termsList.add(p8);

                // The month is advanced before the day is set to that month's maximum. For
                // example, on the 30th of a 30-day month, adding a month gives the 30th of a
                // 31-day month, and setting the maximum then gives the 31st. Setting the day first
                // would stay on the 30th.
                Calendar p10c = Calendar.getInstance();
                p10c.add(Calendar.MONTH, 1);
                p10c.set(Calendar.DAY_OF_MONTH, p10c.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date p10Date = p10c.getTime();
                PeriodInfo p10 = new PeriodInfo();
                p10.setText("Ultima zi a lunii viitoare");
                p10.setFromDate(p10Date);
                termsList.add(p10);

                // This entry has no date. SelectTermDate recognises it by this exact text and
                // opens a date picker instead, so the label and that check must stay identical.
                PeriodInfo p11 = new PeriodInfo();
                p11.setText("Personalizat");
                termsList.add(p11);

                // The adapter only displays the list. SelectTermDate applies the chosen entry and
                // closes dialog1.
                TermsDatesAdapter orderListFilterAdapter = new TermsDatesAdapter(termsList, activity);
                lstTermsDateFilterList.setAdapter(orderListFilterAdapter);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });

                dialog1.show();

            }
        });

        //tvDataLivrarii
        tvDataLivrarii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // dataLivrarii must be non-null before this picker opens, because Calendar.setTime
                // dereferences it.
                c.setTime(dataLivrarii);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        dataLivrarii = new GregorianCalendar(year, month, dayOfMonth).getTime();
                        tvDataLivrarii.setText(fmt.format(dataLivrarii));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        mDateSetListener,
                        year, month, day);

                dialog.show();

            }
        });

        //tvDataIncasarii
        tvDataIncasarii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                // dataIncasarii must be non-null before this picker opens, for the same reason.
                c.setTime(dataIncasarii);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        dataIncasarii = new GregorianCalendar(year, month, dayOfMonth).getTime();
                        tvDataIncasarii.setText(fmt.format(dataIncasarii));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        mDateSetListener,
                        year, month, day);

                dialog.show();

            }
        });

        //tvSeries1
        tvSeries1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A series can be chosen only for new documents (Add, AddWithClient, Copy). In
                // Edit, Storneaza and FactureazaProforma this click does nothing.
                if (mode.equals("Add") || mode.equals("AddWithClient") || mode.equals("Copy")) {
                    dialog6 = new Dialog(activity);
                    dialog6.setTitle("Selectare Serie Document");
                    dialog6.setContentView(R.layout.dialog_add_series);
                    dialog6.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                    TextView btnCancelSeries = dialog6.findViewById(R.id.btnCancelSeries);
                    Button btnAddDocSeries = dialog6.findViewById(R.id.btnAddDocSeries);
                    lstSeries = dialog6.findViewById(R.id.lstSeries);

                    LinearLayoutManager rs = new LinearLayoutManager(activity);
                    lstSeries.setLayoutManager(rs);
                    lstSeries.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    lstSeries.setItemAnimator(new DefaultItemAnimator());

                    // The series document type is "Aviz" for Aviz, "Proforma" for Proforma, and
                    // "Factura" for everything else, including "OUT".
                    seriesList = new ArrayList<>();
                    String series = "Factura";
                    if (invoiceType.equals("Aviz")) {
                        series = "Aviz";
                    }
                    if (invoiceType.equals("Proforma")) {
                        series = "Proforma";
                    }

                    if (invoiceType.equals("OUT")) {
                        series = "Factura";
                    }

                    seriesList = db1.getDocumentSeries2(series);
                    SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "invoice");
                    lstSeries.setHasFixedSize(true);
                    lstSeries.setAdapter(adapter);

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
                            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                            final TextView btnSaveDocSeries = dialog.findViewById(R.id.btnSaveDocSeries);
                            TextView btnCancelDocSeries = dialog.findViewById(R.id.btnCancelDocSeries);

                            final EditText tbxSeriesName = dialog.findViewById(R.id.tbxSeriesName);
                            final EditText tbxSeriesfirstNumber = dialog.findViewById(R.id.tbxSeriesfirstNumber);
                            tbxSeriesfirstNumber.setText("1");

                            btnSaveDocSeries.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tbxSeriesName.getText().toString().isEmpty()) {
                                        AlertDialog alert = new AlertDialog.Builder(activity)
                                                .setMessage("Introduceti denumirea seriei!")
                                                .setTitle("Informatie.")
                                                .setCancelable(false)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    } else {

                                        int seriesNumberStart = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                        String seriesDocumentType = "Factura";

                                        if (invoiceType.equals("Aviz")) {
                                            seriesDocumentType = "Aviz";
                                        }

                                        if (invoiceType.equals("Proforma")) {
                                            seriesDocumentType = "Proforma";
                                        }

                                        if (invoiceType.equals("OUT")) {
                                            seriesDocumentType = "Factura";
                                        }

                                        String serieGuid = UUID.randomUUID().toString();
                                        // A new series starts with its current number equal to the
                                        // first number. With the default of 1, the next document
                                        // in it is numbered 1.
                                        db1.AddSeries(seriesDocumentType, tbxSeriesName.getText().toString(), seriesNumberStart, seriesNumberStart, false, serieGuid);

                                        Toast.makeText(activity, "Serie adaugata cu sucess!", Toast.LENGTH_LONG).show();

                                        seriesList = new ArrayList<>();
                                        String series = "Factura";

                                        if (invoiceType.equals("Aviz")) {
                                            series = "Aviz";
                                        }

                                        if (invoiceType.equals("Proforma")) {
                                            series = "Proforma";
                                        }

                                        if (invoiceType.equals("OUT")) {
                                            series = "Factura";
                                        }


                                        // The list is reloaded and given a new adapter so the new
                                        // series appears. Only the add-series dialog closes, and
                                        // dialog6 stays open so the series can be picked.
                                        seriesList = db1.getDocumentSeries2(series);
                                        SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "invoice");
                                        lstSeries.setHasFixedSize(true);
                                        lstSeries.setAdapter(adapter);

                                        dialog.dismiss();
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
        });

        //tvSeries2
        tvSeries2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Receipt series exist only for "Chitanta". For other document types this click
                // does nothing.
                if (cbxDocument.getSelectedItem().toString().equals("Chitanta")) {
                    dialog6 = new Dialog(activity);
                    dialog6.setTitle("Selectare Serie Document");
                    dialog6.setContentView(R.layout.dialog_add_series);
                    dialog6.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                    TextView btnCancelSeries = dialog6.findViewById(R.id.btnCancelSeries);
                    Button btnAddDocSeries = dialog6.findViewById(R.id.btnAddDocSeries);
                    lstSeries = dialog6.findViewById(R.id.lstSeries);

                    LinearLayoutManager rs = new LinearLayoutManager(activity);
                    lstSeries.setLayoutManager(rs);
                    lstSeries.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    lstSeries.setItemAnimator(new DefaultItemAnimator());

                    ArrayList<Series> seriesList = new ArrayList<>();

                    String series = "Chitanta";
                    seriesList = db1.getDocumentSeries2(series);
                    SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "FacturaPlusChitanta");
                    lstSeries.setHasFixedSize(true);
                    lstSeries.setAdapter(adapter);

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
                            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                            final TextView btnSaveDocSeries = dialog.findViewById(R.id.btnSaveDocSeries);
                            TextView btnCancelDocSeries = dialog.findViewById(R.id.btnCancelDocSeries);

                            final EditText tbxSeriesName = dialog.findViewById(R.id.tbxSeriesName);
                            final EditText tbxSeriesfirstNumber = dialog.findViewById(R.id.tbxSeriesfirstNumber);
                            tbxSeriesfirstNumber.setText("1");

                            btnSaveDocSeries.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tbxSeriesName.getText().toString().isEmpty()) {
                                        AlertDialog alert = new AlertDialog.Builder(activity)
                                                .setMessage("Introduceti denumirea seriei!")
                                                .setTitle("Informatie.")
                                                .setCancelable(false)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    } else {

                                        int seriesNumberStart = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                        final String cumparatorGuid = activity.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");

                                        String serieGuid = UUID.randomUUID().toString();
                                        // Receipt series are always stored under the "Chitanta"
                                        // document type, whatever the invoice type.
                                        db1.AddSeries("Chitanta", tbxSeriesName.getText().toString(), seriesNumberStart, seriesNumberStart, false, serieGuid);


                                        dialog.dismiss();

                                        Toast.makeText(activity, "Serie adaugata cu success!", Toast.LENGTH_LONG).show();

                                        ArrayList<Series> seriesList = new ArrayList<>();

                                        String series = "Chitanta";
                                        seriesList = db1.getDocumentSeries2(series);
                                        SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "FacturaPlusChitanta");
                                        lstSeries.setHasFixedSize(true);
                                        lstSeries.setAdapter(adapter);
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
        });

        //btnAddInvoiceProduct
        btnAddInvoiceProduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clears the last product selection so the product form opens empty rather than
                // prefilled with the previous item.
                selectedProduct = null;
                selectedStock = null;
                selectInvoiceProductItem = false;
                AddInvoiceProduct("Add");
            }
        });

        //imgSave
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The series is checked before the client, so one tap reports only the first
                // missing item.
                if (selectedSeries == null) {
                    tvSeries1.setText("Selectati Seria!");
                    tvSeries1.setTextColor(Color.RED);
                    // Scrolls the form so the highlighted field is in view.
                    tvSeries1.getParent().requestChildFocus(tvSeries1, tvSeries1);
                    AlertDialog alerta;
                    alerta = new AlertDialog.Builder(activity)

                            .setMessage("Selectati Seria!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else if (selectedClientGuid == "-") {
                    tvClient.setText("Selectati Clientul!");
                    tvClient.setTextColor(Color.RED);
                    tvClient.getParent().requestChildFocus(tvClient, tvClient);
                    AlertDialog alerta;
                    alerta = new AlertDialog.Builder(activity)

                            .setMessage("Selectati Clientul!")
                            .setTitle("Eroare!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    saveInvoice = true;

                    if (mode.equals("Add") || mode.equals("AddWithClient") || mode.equals("Copy") || mode.equals("Storneaza") || mode.equals("FactureazaProforma")) {

                        String invoiceGuidForChitanta = invoiceGuid;
                        String tipFactura = "Factura";
                        if (invoiceType.equals("OUT")) {
                            tipFactura = "Factura";
                        }
                        if (invoiceType.equals("Proforma")) {
                            tipFactura = "Proforma";
                        }
                        if (invoiceType.equals("Aviz")) {
                            tipFactura = "Aviz";
                        }

                        if (mode.equals("Storneaza")) {
                            // A reversal writes two actions: one on the original invoice's history
                            // (its guid) and one on the new document (invoiceGuid). Both quote the
                            // series current number, which is not yet incremented, so both show
                            // the number the new document will carry.
                            db1.AddAction("Invoice", "Emitere Factura storno " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber() + " prin stornarea facturii " + selectedInvoice.getSeries().getSeriesName() + " "
                                    + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());

                            db1.AddAction("Invoice", "Emis " + tipFactura + " " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber() + " prin stornarea facturii " + selectedInvoice.getSeries().getSeriesName() + " "
                                    + selectedInvoice.getInvoiceNumber(), invoiceGuidForChitanta);
                        } else if (mode.equals("FactureazaProforma")) {

                            // Invoicing a proforma likewise logs to both documents: the new one
                            // via invoiceGuid, and the source proforma via
                            // selectedInvoice.getGuid().
                            db1.AddAction("Invoice", "Emitere " + tipFactura + " " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber() + " pe baza proformei " + selectedInvoice.getSeries().getSeriesName() + " "
                                    + selectedInvoice.getInvoiceNumber(), invoiceGuidForChitanta);

                            db1.AddAction("Invoice", "Emitere factura " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber() + " pe baza proformei " + selectedInvoice.getSeries().getSeriesName() + " "
                                    + selectedInvoice.getInvoiceNumber() + ".", selectedInvoice.getGuid());
                        } else {
                            db1.AddAction("Invoice", "Emis " + tipFactura + " " + selectedSeries.getSeriesName()
                                    + " " + selectedSeries.getSeriesCurrentNumber(), invoiceGuidForChitanta);
                        }

                        //Signature Image
                        final String path1 = activity.getFilesDir() + "/Factura/reports";
                        // The signature image is re-encoded as base64 PNG into the signature
                        // field. If the file is missing, decodeFile returns null, the next call
                        // throws, and signature keeps its previous value.
                        File file = new File(path1 + "/resources/images/signatureImage.jpg");
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                            bitmap.setHasAlpha(true);
                            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                            byte[] byteArray = outStream.toByteArray();
                            signature = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // CumparatorGuid comes from the "LoginStore" preferences and falls back to
                        // "-" when absent.
                        final String cumparatorGuid = activity.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");

                        Date dataAdaugareModificare = new Date();
                        // If neither radio button is checked, VAT-on-collection stays false.
                        Boolean lbTvaLaIncasare = false;
                        if (rbtnTVAlaincasareDa.isChecked()) {
                            lbTvaLaIncasare = true;
                        }
                        if (rbtnTVAlaincasareNu.isChecked()) {
                            lbTvaLaIncasare = false;
                        }
                        // The status is computed before beginTransaction, so the helper runs
                        // outside the write transaction opened below. Realm does not allow a
                        // transaction to be started inside another one.
                        String lsStatus = db1.ChangeInvoiceStatus(selectedInvoice);

                        final String userNameGuid = activity.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");

                        // Every setter on a managed Realm object must run between beginTransaction
                        // and commitTransaction. Realm throws IllegalStateException for writes
                        // outside one.
                        realm.beginTransaction();

                        // The Realm primary key is a fresh random UUID. The invoice's identity for
                        // the rest of the app is the guid field set from invoiceGuid below, which
                        // is the key products, images, client and firm copies are stored under.
                        Invoice invoice = realm.createObject(Invoice.class, UUID.randomUUID().toString());

                        if (selectedFirm != null) {
                            invoice.setFirm(selectedFirm);
                            invoice.setFirmGuid(selectedFirm.getGuid());
                            invoice.setFirmName(selectedFirm.getFirmName());
                        }

                        if (selectedClient != null) {
                            invoice.setClient(selectedClient);
                        }
                        invoice.setClientGuid(selectedClientGuid);
                        invoice.setClientName(selectedClientName);

                        invoice.setInvoiceType(invoiceType);
                        invoice.setDate(invoiceDate);

                        if (selectedSeries != null) {
                            invoice.setSeries(selectedSeries);
                        }
                        invoice.setIntocmitDeUserGuid(IntocmitDeUserGuid);
                        invoice.setIntocmitDeUserName(tbxUser.getText().toString());

                        invoice.setAviz(tbxAviz.getText().toString());

                        invoice.setDelegateName(tvDelegate.getText().toString());
                        invoice.setTermenPlata(termenDePlata);
                        invoice.setMentiuni(tbxMentiuni.getText().toString());
                        invoice.setTvaLaIncasare(lbTvaLaIncasare);
                        invoice.setDataLivrarii(dataLivrarii);
                        invoice.setDataIncasarii(dataIncasarii);
                        invoice.setValue(totalValue);
                        invoice.setTva(totalTva);
                        invoice.setTotalValue((float) totalPriceAndTva);
                        invoice.setInvoiceNumber(invoiceNumber);
                        invoice.setStatus(lsStatus);
                        invoice.setSignature("");
                        invoice.setAddingModifyingDate(dataAdaugareModificare);
                        invoice.setCumparatorGuid(cumparatorGuid);
                        // This must stay invoiceGuid. Products added while the form was open are
                        // already stored under it, and the cancel path deletes by this same value.
                        invoice.setGuid(invoiceGuid);

                        realm.commitTransaction();

                        // The series number is consumed only after the invoice is committed, so
                        // cancelling the form never uses up a number. For example, a series at
                        // current number 42 gives the action text "... 42" above and is then
                        // advanced to 43.
                        db1.IncrementSeriesCurrentNumber(selectedSeries);

                        // These copies are keyed by invoiceGuid and run after the commit, outside
                        // the write transaction.
                        db1.AddInvoiceImages(invoiceGuid);
                        db1.AddInvoiceClient(invoiceGuid, selectedClient);
                        db1.AddInvoiceFirm(invoiceGuid, selectedFirm);

                        Snackbar.make(activity.findViewById(R.id.mainView), "Document adaugat cu sucess!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();

                        // From here on selectedInvoice is the new document. In Storneaza and
                        // FactureazaProforma it held the source document until now, so the actions
                        // quoting the source series and number must stay above this line.
                        selectedInvoice = invoice;

                        //Emitere Chitanta Incasare a Facturii
                        if (chkIncaseazaAcum.isChecked() && invoiceType.equals("OUT")) {

                            // A payment receipt is issued together with the invoice only for OUT
                            // invoices when "collect now" is checked.
                            String myReceiptType = (String) cbxDocument.getSelectedItem();
                            final String receiptGuid = UUID.randomUUID().toString();

                            // Only a "Chitanta" receipt has a series, and its number is consumed
                            // here. invoiceNumber2 was read from the series when the document type
                            // was selected. For example, a series at 7 gives a receipt numbered 7
                            // and leaves the series at 8.
                            if (myReceiptType.equals("Chitanta")) {
                                if (selectedSeries2 != null) {
                                    db1.IncrementSeriesCurrentNumber(selectedSeries2);
                                }
                            }

                            // Receipt types other than "Chitanta" are unnumbered by series.
                            // Clearing selectedSeries2 keeps a previously picked series from being
                            // attached to the receipt below.
                            if (!myReceiptType.equals("Chitanta")) {
                                selectedSeries2 = null;
                            }

                            String actionText = "Emis " + myReceiptType + " " + invoiceNumber2;

                            if (myReceiptType.equals("Chitanta")) {
                                actionText = "Emis " + myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2;
                            }

                            db1.AddAction("Receipt", actionText, receiptGuid);

                            final String cumparatorGuid1 = activity.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");
                            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                            realm.beginTransaction();
                            // This link row ties the receipt (through receiptGuid) to the invoice
                            // (through its guid). The Edit path finds the receipt to delete
                            // through this link. tbxReceiptValue must parse as a float here.
                            ReceiptInvoice receiptInvoice = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
                            receiptInvoice.setInvoiceText("Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " din " + formatter.format(selectedInvoice.getDate()));
                            receiptInvoice.setInvoiceTotalValue(selectedInvoice.getTotalValue());
                            receiptInvoice.setSoldInvoice(0);
                            receiptInvoice.setReceiptGuid(receiptGuid);
                            receiptInvoice.setInvoiceGuid(selectedInvoice.getGuid());
                            receiptInvoice.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receiptInvoice.setCumparatorGuid(cumparatorGuid1);
                            receiptInvoice.setAddingModifyingDate(new Date());
                            receiptInvoice.setGuid(UUID.randomUUID().toString());
                            realm.commitTransaction();

                            String invoicesNumberList = receiptInvoice.getInvoiceText() + ", ";

                            String invoices = "";
                            if (selectedInvoice != null) {
                                invoices = " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + ", ";
                                String invoiceAction = "Incasare de " + utils.formatNumber(String.valueOf(receiptInvoice.getValue())) + " Lei a Facturii " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " prin " + myReceiptType + " " + invoiceNumber2;
                                if (myReceiptType.equals("Chitanta")) {
                                    invoiceAction = "Incasare de " + utils.formatNumber(String.valueOf(receiptInvoice.getValue())) + " Lei a Facturii " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " prin " + myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2;
                                }
                                db1.AddAction("Invoice", invoiceAction, selectedInvoice.getGuid());
                            }

                            String receiptAction = myReceiptType + " " + invoiceNumber2 + " este repartizata Facturii " + invoices;
                            if (myReceiptType.equals("Chitanta")) {
                                receiptAction = myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2 + " este repartizata Facturii " + invoices;
                            }
                            db1.AddAction("Receipt", receiptAction, receiptGuid);

                            final String cumparatorGuid2 = activity.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");
                            realm.beginTransaction();
                            Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());

                            if (selectedFirm != null) {
                                receipt.setFirm(selectedFirm);
                                receipt.setFirmGuid(selectedFirm.getGuid());
                            }
                            if (selectedClient != null) {
                                receipt.setClient(selectedClient);
                            }
                            receipt.setIncasarePlata("Incasare");
                            receipt.setClientName(selectedClient.getDenumire());
                            receipt.setClientGuid(selectedClient.getGuid());
                            receipt.setTipDocument(myReceiptType);
                            receipt.setDocumentNumber(invoiceNumber2);

                            if (selectedSeries2 != null) {
                                receipt.setSeries(selectedSeries2);
                            }
                            // The receipt carries the invoice date, not the moment it was saved.
                            receipt.setDate(invoiceDate);
                            receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receipt.setReprezentand("Incasare Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber());
                            receipt.setStatus("Emisa");
                            receipt.setAddingModifyingDate(new Date());
                            receipt.setCumparatorGuid(cumparatorGuid2);
                            // The receipt's guid equals the receiptGuid stored on the link row and
                            // on both Receipt actions, so all three refer to the same document.
                            receipt.setGuid(receiptGuid);
                            realm.commitTransaction();

                            db1.AddInvoiceImages(receiptGuid);
                            db1.AddInvoiceClient(receiptGuid, selectedClient);
                            db1.AddInvoiceFirm(receiptGuid, selectedFirm);
                        }

                        VizFactura();

                    }

                    // An edit updates the managed selectedInvoice in place. It does not touch the
                    // series counter, guid, signature, images or CumparatorGuid.
                    if (mode.equals("Edit")) {

                        Boolean lbTvaLaIncasare = false;
                        if (rbtnTVAlaincasareDa.isChecked()) {
                            lbTvaLaIncasare = true;
                        }
                        if (rbtnTVAlaincasareNu.isChecked()) {
                            lbTvaLaIncasare = false;
                        }

                        String lsStatus = db1.ChangeInvoiceStatus(selectedInvoice);

                        realm.beginTransaction();

                        if (selectedFirm != null) {
                            selectedInvoice.setFirm(selectedFirm);
                            selectedInvoice.setFirmGuid(selectedFirm.getGuid());
                            selectedInvoice.setFirmName(selectedFirm.getFirmName());
                        }

                        if (selectedClient != null) {
                            selectedInvoice.setClient(selectedClient);
                        }
                        selectedInvoice.setClientGuid(selectedClientGuid);
                        selectedInvoice.setClientName(selectedClientName);

                        selectedInvoice.setInvoiceType(invoiceType);

                        selectedInvoice.setDate(invoiceDate);

                        if (selectedSeries != null) {
                            selectedInvoice.setSeries(selectedSeries);
                        }
                        selectedInvoice.setIntocmitDeUserGuid(IntocmitDeUserGuid);
                        selectedInvoice.setIntocmitDeUserName(tbxUser.getText().toString());

                        selectedInvoice.setAviz(tbxAviz.getText().toString());
                        selectedInvoice.setDelegateName(tvDelegate.getText().toString());
                        selectedInvoice.setTermenPlata(termenDePlata);
                        selectedInvoice.setMentiuni(tbxMentiuni.getText().toString());
                        selectedInvoice.setTvaLaIncasare(lbTvaLaIncasare);
                        selectedInvoice.setDataLivrarii(dataLivrarii);
                        selectedInvoice.setDataIncasarii(dataIncasarii);
                        selectedInvoice.setValue(totalValue);
                        selectedInvoice.setTva(totalTva);
                        selectedInvoice.setTotalValue((float) totalPriceAndTva);
                        selectedInvoice.setInvoiceNumber(invoiceNumber);
                        selectedInvoice.setStatus(lsStatus);
                        selectedInvoice.setAddingModifyingDate(new Date());

                        realm.commitTransaction();

                        db1.AddInvoiceClient(selectedInvoice.getGuid(), selectedClient);
                        db1.AddInvoiceFirm(selectedInvoice.getGuid(), selectedFirm);

                        String tipFactura = "Factura";
                        if (invoiceType.equals("OUT")) {
                            tipFactura = "Factura";
                        }
                        if (invoiceType.equals("Proforma")) {
                            tipFactura = "Proforma";
                        }
                        if (invoiceType.equals("Aviz")) {
                            tipFactura = "Aviz";
                        }
                        // This text quotes the invoice's own stored series and number, which an
                        // edit does not renumber.
                        db1.AddAction("Invoice", "Modificare " + tipFactura + " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber(), selectedInvoice.getGuid());

                        //Sterge Chitanta de Incasare a Facturii
                        if (!chkIncaseazaAcum.isChecked() && invoiceType.equals("OUT")) {
                            // Unchecking "collect now" on an OUT invoice removes only the first
                            // receipt linked to it. Nothing happens when there is no link or no
                            // receipt behind it.
                            ReceiptInvoice ri = db1.GetFirstReceiptInvoiceByInvoiceGuid(selectedInvoice.getGuid());
                            if (ri != null) {
                                Receipt r = db1.GetReceiptByGuid(ri.getReceiptGuid());
                                if (r != null) {
                                    db1.DeleteReceipt(r);
                                }
                            }
                        }

                        //Emitere Chitanta Incasare a Facturii
                        else if (chkIncaseazaAcum.isChecked() && invoiceType.equals("OUT")) {
                            // r here is the ReceiptInvoice field of this class, not the local
                            // Receipt declared in the branch above, which is out of scope. A new
                            // receipt is issued only when selectedReceipt or that field is null,
                            // so an invoice that already has a receipt does not get a second one
                            // on each edit.
                            if (selectedReceipt == null || r == null) {

                                String myReceiptType = (String) cbxDocument.getSelectedItem();
                                final String receiptGuid = UUID.randomUUID().toString();

                                if (myReceiptType.equals("Chitanta")) {
                                    if (selectedSeries2 != null) {
                                        db1.IncrementSeriesCurrentNumber(selectedSeries2);
                                    }
                                }

                                if (!myReceiptType.equals("Chitanta")) {
                                    selectedSeries2 = null;
                                }

                                String actionText = "Emis " + myReceiptType + " " + invoiceNumber2;

                                if (myReceiptType.equals("Chitanta")) {
                                    actionText = "Emis " + myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2;
                                }

                                db1.AddAction("Receipt", actionText, receiptGuid);

                                final String cumparatorGuid = activity.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");
                                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                                realm.beginTransaction();
                                ReceiptInvoice receiptInvoice = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
                                receiptInvoice.setInvoiceText("Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " din " + formatter.format(selectedInvoice.getDate()));
                                receiptInvoice.setInvoiceTotalValue(selectedInvoice.getTotalValue());
                                receiptInvoice.setSoldInvoice(0);
                                receiptInvoice.setReceiptGuid(receiptGuid);
                                receiptInvoice.setInvoiceGuid(selectedInvoice.getGuid());
                                receiptInvoice.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                                receiptInvoice.setCumparatorGuid(cumparatorGuid);
                                receiptInvoice.setAddingModifyingDate(new Date());
                                receiptInvoice.setGuid(UUID.randomUUID().toString());
                                realm.commitTransaction();

                                String invoicesNumberList = receiptInvoice.getInvoiceText() + ", ";

                                String invoices = "";
                                if (selectedInvoice != null) {
                                    invoices = " " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + ", ";
                                    String invoiceAction = "Incasare de " + utils.formatNumber(String.valueOf(receiptInvoice.getValue())) + " Lei a Facturii " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " prin " + myReceiptType + " " + invoiceNumber2;
                                    if (myReceiptType.equals("Chitanta")) {
                                        invoiceAction = "Incasare de " + utils.formatNumber(String.valueOf(receiptInvoice.getValue())) + " Lei a Facturii " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber() + " prin " + myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2;
                                    }
                                    db1.AddAction("Invoice", invoiceAction, selectedInvoice.getGuid());
                                }

                                String receiptAction = myReceiptType + " " + invoiceNumber2 + " este repartizata Facturii " + invoices;
                                if (myReceiptType.equals("Chitanta")) {
                                    receiptAction = myReceiptType + " " + selectedSeries2.getSeriesName() + " " + invoiceNumber2 + " este repartizata Facturii " + invoices;
                                }
                                db1.AddAction("Receipt", receiptAction, receiptGuid);

                                final String cumparatorGuid1 = activity.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");
                                realm.beginTransaction();
                                Receipt receipt = realm.createObject(Receipt.class, UUID.randomUUID().toString());

                                if (selectedFirm != null) {
                                    receipt.setFirm(selectedFirm);
                                    receipt.setFirmGuid(selectedFirm.getGuid());
                                }
                                if (selectedClient != null) {
                                    receipt.setClient(selectedClient);
                                }
                                receipt.setIncasarePlata("Incasare");
                                receipt.setClientName(selectedClient.getDenumire());
                                receipt.setClientGuid(selectedClient.getGuid());
                                receipt.setTipDocument(myReceiptType);
                                receipt.setDocumentNumber(invoiceNumber2);

                                if (selectedSeries2 != null) {
                                    receipt.setSeries(selectedSeries2);
                                }
                                receipt.setDate(invoiceDate);
                                receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                                receipt.setReprezentand("Incasare Factura " + selectedInvoice.getSeries().getSeriesName() + " " + selectedInvoice.getInvoiceNumber());
                                receipt.setStatus("Emisa");
                                receipt.setAddingModifyingDate(new Date());
                                receipt.setCumparatorGuid(cumparatorGuid1);
                                receipt.setGuid(receiptGuid);
                                realm.commitTransaction();

                                db1.AddInvoiceImages(receiptGuid);
                                db1.AddInvoiceClient(receiptGuid, selectedClient);
                                db1.AddInvoiceFirm(receiptGuid, selectedFirm);

                            }
                        }


                        VizFactura();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Factura modificata cu success!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                }


            }

        });

    }

    /**
     * Applies the payment term chosen in the terms dialog. Nothing happens while selectedTermDate
     * is null. "Personalizat" opens a picker seeded from termenDePlata, which must therefore be
     * non-null, because Calendar.setTime dereferences its argument.
     */
    public void SelectTermDate() {
        if (selectedTermDate != null) {
            if (selectedTermDate.getText().equals("Personalizat")) {
                dialog1.dismiss();
                final Calendar c = Calendar.getInstance();
                c.setTime(termenDePlata);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        termenDePlata = new GregorianCalendar(year, month, dayOfMonth).getTime();
                        tvTermenPlata.setText(fmt.format(termenDePlata));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(
                        activity,
                        mDateSetListener,
                        year, month, day);

                dialog.show();
            } else {
                dialog1.dismiss();
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                termenDePlata = selectedTermDate.getFromDate();
                // The label combines the term text and its date, for example "7 zile - 17/01".
                tvTermenPlata.setText(selectedTermDate.getText() + " - " + formatter.format(termenDePlata));
            }
        }
    }

    /**
     * A null selection is ignored, so the previous firm label stays.
     */
    public void SelectFirm() {
        if (selectedFirm != null) {
            tvFirm.setText(selectedFirm.getFirmName());
        }
    }

    /**
     * Besides the client fields, this overwrites the delegate field with the client's contact
     * person, replacing anything typed there. A null selection is ignored.
     */
    public void SelectClient() {
        if (selectedClient != null) {
            tvClient.setText(selectedClient.getDenumire());
            selectedClientGuid = selectedClient.getGuid();
            selectedClientName = selectedClient.getDenumire();
            DelegateName = selectedClient.getPersContact();
            tvDelegate.setText(selectedClient.getPersContact());
        }
    }

}
