package Modules.Nirs;
import Adapters.CustomPagerAdapter;
import Adapters.SeriesList2Adapter;
import DataEntities.Firm;
import DataEntities.Nir;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Supplier;

import Repository.RealmDatabaseHandler;
import PrivaRa.Stock2;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Holds the state of the Nir add/edit form. mode is compared against "Add", "AddWithSupplier" and
 * "Edit"; on save only "Add" and "Edit" write anything, and any other value passes validation and
 * stores nothing.
 */
public class Nirs {
    public String mode;
    ImageView imgCancel;
    ImageView imgSave;
    public Nir selectedInvoice;
    public Firm selectedFirm;
    View addInvoice_View;
    Spinner cbxDocument;
    public Series selectedSeries;
    EditText tbxDiscountNir;
    TextView tvNumber;
    RecyclerView lstSeries;
    Button btnAddInvoiceProduct;
    public Product selectedProduct;
    Dialog dialog6;
    int invoiceDiscount;
    int invoiceNumber;
    public Stock2 selectedStock;
    public boolean selectInvoiceProductItem;
    Date nirDate;
    Date supplierInvoiceDate;
    Date supplierTermDate;
    EditText tbxSupplierInvoiceSeries;
    EditText tbxSupplierInvoiceNumber;
    int supplierInvoiceNumber;
    float totalValue;
    float totalTva;
    float totalPriceAndTva;
    float displayedTotalPriceAndTva;
    RealmDatabaseHandler db1;
    public Supplier selectedSupplier;
    Utils_2 utils;
    TextView tvFirm;
    TextView tvSupplier;
    int day;
    int month;
    int year;
    public String nirGuid;
    EditText tbxNumber;
    int invoiceNumber2;
    CheckBox chkIncaseazaAcum;
    EditText tbxReceiptValue;
    EditText tbxObservatii;
    BaseActivity1 activity;
    TextView tvNirDate;
    TextView tvSupplierInvoiceDate;
    TextView tvSupplierTermDate;
    CustomPagerAdapter adapter;
    TextView tvInvoiceTotals;
    Realm realm;


        /**
         * Replaces the main view with the Nir form and wires every control on it. The form's
         * values live in the fields of this class, so calling this again rebinds listeners but
         * keeps whatever was already selected.
         */
        public void AddEditInvoice1(){
      activity.mainView.removeAllViews();
      Slide slide = new Slide(Gravity.START);
      // The transition has to start before addView so that it records the empty container and
      // animates the form sliding in. Started after the change, it would have nothing to animate.
      TransitionManager.beginDelayedTransition(activity.mainView, slide);
      activity.mainView.addView(addInvoice_View);
      if (selectedSupplier != null){
          tvSupplier.setText(selectedSupplier.getName());
      }
      else{
          tvSupplier.setText("Selectati Furnizorul!");
      }

        //Caseaza
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                    builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Nir?");
                    builder.setCancelable(false);
                    // "DA" sits on the negative button and "NU" on the positive one, so a
                    // confirmed exit comes through the negative callback.
                    builder.setNegativeButton("DA",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mode.equals("Edit")) {
                                        VizFactura();
                                    }
                                    else if(mode.equals("Add") || mode.equals("AddWithSupplier")){
                                        db1.DeleteNirProducts(nirGuid);
                                        ListaNiruri1();
                                    }
                                }
                            });
                    builder.setPositiveButton("NU",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog=builder.create();
                    alertDialog.setIcon(android.R.drawable.ic_dialog_info);
                    alertDialog.show();

            }
        });

        //Detalii factura Furnizor
        tbxObservatii.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tbxSupplierInvoiceSeries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tbxSupplierInvoiceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset first, so any text that is not an integer leaves the field at 0 rather
                // than at the last valid number. The save button parses the box text again and
                // does not use this field.
                supplierInvoiceNumber=0;
                boolean succeeded = utils.isInt(s.toString());
                if (succeeded) {
                    supplierInvoiceNumber  = Integer.parseInt(s.toString());

                }
                else {
                    tbxSupplierInvoiceNumber.setError("Numarul Facturii trebuie sa fie numar intreg!");
                    tbxSupplierInvoiceNumber.requestFocus();
                    supplierInvoiceNumber=0;
                }
            }
        });
        tbxDiscountNir.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean succeeded = utils.isInt(s.toString());
                // Totals are recomputed only for a valid integer. For invalid text the discount
                // drops to 0, but the totals already shown stay at the last valid discount until
                // something else refreshes them.
                if (succeeded) {
                    invoiceDiscount = Integer.parseInt(s.toString());
                    UpdateInvoiceTotals();
                    tvInvoiceTotals.setText(displayedTotalPriceAndTva+" Lei");
                }
                else {
                    invoiceDiscount = 0;
                    tbxDiscountNir.setError("Discountul trebuie sa fie numar intreg!");
                    tbxDiscountNir.requestFocus();
                }
            }
        });

        //Document Intern
        tbxNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text is invalid, invoiceNumber2 keeps its previous value. Save only
                // requires this box to be non-empty when paying now.
                boolean succeeded = utils.isInt(tbxNumber.getText().toString());
                if (succeeded) {
                    invoiceNumber2  = Integer.parseInt(tbxNumber.getText().toString());
                }
                else {
                    tbxNumber.setError("Numarul Documentului trebuie sa fie numar intreg!");
                    tbxNumber.requestFocus();
                }

            }
        });
        cbxDocument.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These flags tell the firm list that a choice should come back to this form, and
                // in which mode to reopen it.
                activity.firms.selectNirFirm=true;
                activity.firms.invoiceAddEditMode=mode;
                activity.firms.Load();
            }
        });

        tvSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same hand-off as for the firm, for the supplier list.
                activity.suppliers.selectSupplier=true;
                activity.suppliers.invoiceAddEditMode=mode;
                activity.suppliers.Load();
            }
        });
        //Data nir
        tvNirDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // day, month and year are shared by all three date pickers. DAY_OF_MONTH is never
                // 0, so this all-zero test only matches while no picker has been filled yet. After
                // that, every picker opens on the last date picked in any of them.
                if(day ==0 && month ==0 && year ==0){
                    Calendar c = Calendar.getInstance();
                    if (nirDate !=null){
                        c.setTime(nirDate);
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                    else{
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                }

                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        year = selectedYear;
                        month = selectedMonth;
                        day = selectedDay;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        // DatePicker and GregorianCalendar both use zero-based months, so nothing
                        // is shifted. Day 5 of the third month arrives as month 2 and is displayed
                        // as 05-03-yyyy.
                        Date date = new GregorianCalendar(year, month, day).getTime();
                        nirDate= date;
                        tvNirDate.setText(sdf.format(date));
                    }
                };
                DatePickerDialog datePickerDialog= new DatePickerDialog(activity, datePickerListener, year, month,day);
                datePickerDialog.show();
            }
        });

        //Data factura furnizor
        tvSupplierInvoiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Falls back to the supplier invoice date only while the shared day/month/year are
                // still all zero.
                if(day ==0 && month ==0 && year ==0){
                    Calendar c = Calendar.getInstance();
                    if (supplierInvoiceDate !=null){
                        c.setTime(supplierInvoiceDate);
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                    else{
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                }


                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        year = selectedYear;
                        month = selectedMonth;
                        day = selectedDay;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = new GregorianCalendar(year, month, day).getTime();
                        supplierInvoiceDate=date;
                        tvSupplierInvoiceDate.setText(sdf.format(date));
                    }
                };
                DatePickerDialog datePickerDialog= new DatePickerDialog(activity, datePickerListener, year, month,day);
                datePickerDialog.show();
            }
        });

        //Data scadenta
        tvSupplierTermDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to the due date only while the shared day/month/year are still all
                // zero.
                if(day ==0 && month ==0 && year ==0){
                    Calendar c = Calendar.getInstance();
                    if (supplierTermDate !=null){
                        c.setTime(supplierTermDate);
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                    else{
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    }
                }

                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        year = selectedYear;
                        month = selectedMonth;
                        day = selectedDay;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = new GregorianCalendar(year, month, day).getTime();
                        supplierTermDate=date;
                        tvSupplierTermDate.setText(sdf.format(date));
                    }
                };
                DatePickerDialog datePickerDialog= new DatePickerDialog(activity, datePickerListener, year, month,day);
                datePickerDialog.show();



            }
        });
        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Nir number can be chosen only in Add mode. An edited Nir keeps its series
                // and number.
                if (mode.equals("Add")) {
                    dialog6 = new Dialog(activity);
                    dialog6.setTitle("Selectare Numar Document");
                    dialog6.setContentView(R.layout.dialog_add_series);
                    dialog6.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView btnCancelSeries= dialog6.findViewById(R.id.btnCancelSeries);
                    Button btnAddDocSeries= dialog6.findViewById(R.id.btnAddDocSeries);
                    lstSeries = dialog6.findViewById(R.id.lstSeries);
                    btnAddDocSeries.setText("Adauga Numar Document");
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    lstSeries.setLayoutManager(linearLayoutManager);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, linearLayoutManager.getOrientation());
                    lstSeries.addItemDecoration(dividerItemDecoration);
                    lstSeries.setItemAnimator(new DefaultItemAnimator());
                    ArrayList<Series> seriesList=new ArrayList<Series>();
                    seriesList=db1.getDocumentSeries2("Nir");
                    SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity,"nir");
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
                            final Dialog dialog2 = new Dialog(activity);
                            dialog2.setTitle("Adaugare Numar Document");
                            dialog2.setContentView(R.layout.dialogadddocseries1);
                            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView btnSaveDocSeries= dialog2.findViewById(R.id.btnSaveDocSeries);
                            TextView btnCancelDocSeries= dialog2.findViewById(R.id.btnCancelDocSeries);
                            EditText tbxSeriesName= dialog2.findViewById(R.id.tbxSeriesName);
                            EditText tbxSeriesfirstNumber= dialog2.findViewById(R.id.tbxSeriesfirstNumber);

                            // The series name is fixed to "Nir" and locked, and 1 is suggested as
                            // the first number.
                            tbxSeriesName.setText("Nir");
                            tbxSeriesName.setEnabled(false);
                            tbxSeriesfirstNumber.setText("1");

                            btnSaveDocSeries.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if(tbxSeriesName.getText().toString().isEmpty()){
                                        new AlertDialog.Builder(activity)
                                                .setMessage("Introduceti denumirea seriei!")
                                                .setTitle("Informatie.")
                                                .setCancelable(false)

                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }})


                                                .show();
                                    }
                                    else {
                                        int firstNumber = Integer.parseInt(tbxSeriesfirstNumber.getText().toString());
                                        String seriesPrimaryKey = UUID.randomUUID().toString();
                                        // The first number is passed both as the series start and
                                        // as its current number, so the first Nir taken from the
                                        // series gets that number.
                                        String result = db1.AddSeries("Nir", tbxSeriesName.getText().toString(), firstNumber, firstNumber, false, seriesPrimaryKey);
                                        Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
                                        // The list is queried again and given a new adapter so
                                        // that the series just added appears in the dialog that is
                                        // still open.
                                        ArrayList<Series> seriesList = new ArrayList<Series>();
                                        seriesList = db1.getDocumentSeries2("Nir");
                                        SeriesList2Adapter adapter = new SeriesList2Adapter(seriesList, activity, "nir");
                                        lstSeries.setHasFixedSize(true);
                                        lstSeries.setAdapter(adapter);
                                        dialog2.dismiss();
                                    }
                                }
                            });
                            btnCancelDocSeries.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();

                                }
                            });

                            dialog2.show();


                        }
                    });
                    dialog6.show();
                }


            }
        });
        //Detalii factura

        btnAddInvoiceProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any previous selection so the product dialog opens empty instead of
                // showing the last item edited.
                selectedProduct=null;
                selectedStock=null;
                selectInvoiceProductItem=false;
                AddInvoiceProduct("Add");
            }
        });


        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String obs;

                // An empty text is stored as "-" rather than as an empty string. The supplier
                // invoice series below follows the same rule.
                if(tbxObservatii.getText().toString().isEmpty()){
                    obs="-";
                }
                else{
                    obs=tbxObservatii.getText().toString();
                }

                String supplierInvoiceObs;
                if(tbxSupplierInvoiceSeries.getText().toString().isEmpty()){
                    supplierInvoiceObs="-";
                }
                else{
                    supplierInvoiceObs=tbxSupplierInvoiceSeries.getText().toString();
                }

                // Checks run in this order and the first one that fails stops the save. The
                // supplier invoice number and the discount are checked again here because their
                // watchers only flag errors and never block.
                if(selectedSeries== null){
                    tvNumber.setText("Selectati Seria si Numarul nirului!");
                    tvNumber.setTextColor(Color.RED);
                    tvNumber.getParent().requestChildFocus(tvNumber,tvNumber);
                    new AlertDialog.Builder(activity)
                            .setMessage("Selectati Seria si Numarul nirului!")
                            .setTitle("Eroare!")
                            .setCancelable(false)

                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }})
                            .show();
                }
                else if(tbxNumber.getText().toString().isEmpty() && chkIncaseazaAcum.isChecked()){
                    tbxNumber.setError("Introduceti numarul documentului!");
                    tbxNumber.requestFocus();
                }
                else if(selectedSupplier== null){
                    tvSupplier.setText("Selectati Furnizorul!");
                    tvSupplier.setTextColor(Color.RED);
                    tvSupplier.getParent().requestChildFocus(tvSupplier,tvSupplier);
                    new AlertDialog.Builder(activity)
                            .setMessage("Selectati Furnizorul!")
                            .setTitle("Eroare!")
                            .setCancelable(false)

                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }})
                            .show();
                }
                else if(!utils.isInt(tbxSupplierInvoiceNumber.getText().toString())){
                    tbxSupplierInvoiceNumber.setError("Numarul Facturii furnizor trebuie sa fie numar intreg!");
                    tbxSupplierInvoiceNumber.requestFocus();
                }
                else if(!utils.isInt(tbxDiscountNir.getText().toString())){
                    tbxDiscountNir.setError("Discountul trebuie sa fie numar intreg!");
                    tbxDiscountNir.requestFocus();
                }
                else {
                    if (mode.equals("Add")){

                        // nirGuid is the key that links products, actions and the firm to this
                        // Nir. The Realm primary key is a separate random UUID, and nirGuid is
                        // stored through setGuid.
                        String invoiceUUID = nirGuid;
                        final SharedPreferences sharedPreferences=activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                        String cumparatorGuid=sharedPreferences.getString("CumparatorGuid","-");
                        realm.beginTransaction();
                        Nir invoice= realm.createObject(Nir.class,  UUID.randomUUID().toString());

                        if (selectedFirm!=null){
                            invoice.setFirm(selectedFirm);
                        }
                        if (selectedSupplier!=null){
                            invoice.setSupplier(selectedSupplier);
                        }
                        invoice.setIntocmitDeUser(null);
                        invoice.setDate(nirDate);
                        invoice.setSupplierInvoiceDate(supplierInvoiceDate);
                        invoice.setTermDate(supplierTermDate);
                        invoice.setSupplierInvoiceSeries(supplierInvoiceObs);

                        // Parsed from the box text, not from supplierInvoiceNumber. The isInt
                        // check above must run first.
                        invoice.setSupplierInvoiceNumber(Integer.parseInt(tbxSupplierInvoiceNumber.getText().toString()));
                        invoice.setNirNumber(invoiceNumber);

                        invoice.setDiscount(Integer.parseInt(tbxDiscountNir.getText().toString()));
                        if (selectedSeries!=null){
                            invoice.setSeries(selectedSeries);
                        }
                        invoice.setValue(totalValue);
                        invoice.setTva(totalTva);
                        invoice.setTotalValue(totalPriceAndTva);
                        invoice.setStatus("Emis");
                        invoice.setObservatii(obs);
                        invoice.setCumparatorGuid(cumparatorGuid);
                        invoice.setAddingModifyingDate(new Date());
                        invoice.setGuid(nirGuid);
                        // The Nir is committed before the series is incremented and before the
                        // optional payment is written. Each of those runs in its own transaction
                        // or database call.
                        realm.commitTransaction();
                        selectedInvoice= invoice;

                        db1.AddInvoiceFirm(nirGuid,selectedFirm);

                        Toast.makeText(activity, "Nir adaugat cu success!", Toast.LENGTH_LONG).show();
                        String action="Emis Nir Nr. " + invoiceNumber;
                        db1.AddAction("Nir",action,invoiceUUID);

                        // The series moves to its next number only after an Add has been saved,
                        // and the returned message is shown in the Snackbar below.
                        String message = db1.IncrementNirSeriesCurrentNumber(selectedSeries);
                        if(chkIncaseazaAcum.isChecked()){
                            String document = (String) cbxDocument.getSelectedItem();
                            // One receiptGuid ties together the receipt action, the ReceiptNir
                            // link and the Receipt row written below.
                            String receiptGuid= UUID.randomUUID().toString();
                            action = "Emis "+ document  + " " + invoiceNumber2;
                            db1.AddAction("Receipt",action,receiptGuid);
                            final SharedPreferences sharedPreferences2=activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                            String cumparatorGuid2=sharedPreferences2.getString("CumparatorGuid","-");
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            realm.beginTransaction();
                            ReceiptNir receiptNir = realm.createObject(ReceiptNir.class, String.valueOf(UUID.randomUUID()));
                            // Built from the committed Nir, so it uses the stored number and date.
                            // The format here is dd/MM/yyyy, unlike the dd-MM-yyyy shown in the
                            // date fields.
                            receiptNir.setNirText("Nir "+ selectedInvoice.getNirNumber() + " din " +sdf.format(selectedInvoice.getDate()));
                            receiptNir.setNirTotalValue(selectedInvoice.getTotalValue());
                            // The link row stores 0 for the remaining balance and the amount typed
                            // in the receipt value box as the paid value.
                            receiptNir.setSoldNir(0f);
                            receiptNir.setReceiptGuid(receiptGuid);
                            receiptNir.setNirGuid(selectedInvoice.getGuid());
                            receiptNir.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));

                            receiptNir.setCumparatorGuid(cumparatorGuid2);
                            receiptNir.setAddingModifyingDate(new Date());
                            receiptNir.setGuid(UUID.randomUUID().toString());
                            realm.commitTransaction();

                            //Actiuni
                            String facturaText="";
                            facturaText=receiptNir.getNirText() + ", ";
                            // selectedInvoice was assigned just after the Nir commit, so in this
                            // path the branch always runs and replaces the text with only the Nir
                            // number.
                            if(selectedInvoice!=null){
                                facturaText=" "+ selectedInvoice.getNirNumber() + ", ";
                                String action2="Plata de " + utils.formatNumber(String.valueOf(receiptNir.getValue())) + " Lei a Nirului " + selectedInvoice.getNirNumber() + " prin " +document + " " + invoiceNumber2;
                                db1.AddAction("Nir",action2,selectedInvoice.getGuid());

                            }
                            String action3= document + " " + invoiceNumber2 + " este repartizat Nirului " + facturaText;

                            db1.AddAction("Receipt",action3,receiptGuid);




                            final SharedPreferences sharedPreferences3=activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
                            String cumparatorGuid3=sharedPreferences3.getString("CumparatorGuid","-");

                            realm.beginTransaction();
                            Receipt receipt= realm.createObject(Receipt.class, String.valueOf(UUID.randomUUID()));
                            if (selectedFirm!=null){
                                receipt.setFirm(selectedFirm);
                                receipt.setFirmGuid(selectedFirm.getGuid());

                            }
                            if (selectedSupplier!=null){
                                receipt.setSupplier(selectedSupplier);
                            }
                            // "Plata" marks this as a payment made to the supplier. The supplier
                            // name and guid fill the client fields, and selectedSupplier is
                            // non-null here because save was blocked without it.
                            receipt.setIncasarePlata("Plata");
                            receipt.setClientName(selectedSupplier.getName());
                            receipt.setClientGuid(selectedSupplier.getGuid());
                            receipt.setTipDocument(document);
                            receipt.setDocumentNumber(invoiceNumber2);
                            // The payment is dated with the Nir date, not with the supplier
                            // invoice date or the due date.
                            receipt.setDate(nirDate);
                            receipt.setValue(Float.parseFloat(tbxReceiptValue.getText().toString()));
                            receipt.setReprezentand("Plata Nir "+ selectedInvoice.getNirNumber());
                            receipt.setStatus("Emisa");
                            receipt.setAddingModifyingDate(new Date());
                            receipt.setCumparatorGuid(cumparatorGuid3);
                            receipt.setGuid(receiptGuid);
                            realm.commitTransaction();
                            db1.AddInvoiceFirm(receiptGuid,selectedFirm);
                        }


                        Snackbar.make(activity.findViewById(R.id.mainView), message, Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();

                        VizFactura();

                    }
                    else if(mode.equals("Edit")){
                        // Edit rewrites only the editable details and totals. Number, series,
                        // status and buyer guid stay as stored, and the series counter is not
                        // advanced.
                        realm.beginTransaction();
                        if (selectedFirm!=null){
                            selectedInvoice.setFirm(selectedFirm);
                        }
                        if (selectedSupplier!=null){
                            selectedInvoice.setSupplier(selectedSupplier);
                        }
                        selectedInvoice.setIntocmitDeUser(null);
                        selectedInvoice.setDate(nirDate);
                        selectedInvoice.setSupplierInvoiceDate(supplierInvoiceDate);
                        selectedInvoice.setTermDate(supplierTermDate);
                        selectedInvoice.setSupplierInvoiceSeries(supplierInvoiceObs);
                        selectedInvoice.setSupplierInvoiceNumber(Integer.parseInt(tbxSupplierInvoiceNumber.getText().toString()));
                        selectedInvoice.setDiscount(Integer.parseInt(tbxDiscountNir.getText().toString()) );
                        selectedInvoice.setValue(totalValue);
                        selectedInvoice.setTva(totalTva);
                        selectedInvoice.setTotalValue(totalPriceAndTva);
                        selectedInvoice.setObservatii(obs);
                        selectedInvoice.setAddingModifyingDate(new Date());
                        realm.commitTransaction();
                        // The firm link is written again so that a changed firm is reflected for
                        // this Nir's guid.
                        db1.AddInvoiceFirm(selectedInvoice.getGuid(),selectedFirm);
                        Snackbar.make(activity.findViewById(R.id.mainView), "Nir modificat cu success!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        String action="Modificare Nir Nr. " + selectedInvoice.getNirNumber();
                        db1.AddAction("Nir",action,selectedInvoice.getGuid());

                        VizFactura();

                    }
                }
            }
        });
    }

}
