package Modules.Invoices;

import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.ModelObject;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;
import PrivaRa.Series2;

import Utils.Utils_2;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import io.realm.Realm;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Holds the state of the add/edit invoice screen: the views of the inflated form, the document
 * being built (guid, products, dates, series, firm, client) and the receipt that may be recorded
 * with it.
 */
public class Invoices {

    BaseActivity1 activity;

    //LOCAL DATABASE
    Realm realm;
    RealmDatabaseHandler db1;

    //OBIECTE ADD EDIT
    View addInvoice_View;
    /**
     * Expected values are "", "OUT", "Proforma" and "Aviz"; the add and edit branches rewrite ""
     * to "OUT", so later code only sees the last three.
     */
    public String invoiceType;

    ImageView imgCancel;
    CardView card_view1;
    TextView tvTitle, tvClient, tvFirm, tvDate, tvSeries1, tvSeries2, tvTotalFaraTva, tvTotalTva, tvInvoiceTotals;
    EditText tbxNumber;
    public EditText tbxUser;
    RecyclerView lstInvoiceProducts;
    EditText tvDelegate, tbxAviz;
    ImageView imgSave;
    Button btnAddInvoiceProduct;
    String mode;
    public Toolbar toolbar;
    TextView tvTermenPlata,tvDataLivrarii,tvDataIncasarii;
    EditText tbxMentiuni, tbxReceiptValue;
    TableLayout tblIncaseazaAcum;
    TableRow trAviz, trTVAlaincasare, trDataLivrarii, trDataIncasarii;
    RadioButton rbtnTVAlaincasareDa, rbtnTVAlaincasareNu;
    public ProgressDialog progressDialog;
    SharedPreferences settings;
    CheckBox chkIncaseazaAcum;

    //Chitanta add
    ArrayList<ModelObject> list1;
    Spinner cbxDocument;
    ArrayAdapter<String> documentDataAdapter;
    int invoiceNumber,invoiceNumber2;
    public String modeChitanta;

    //Chitanta Edit
    public Receipt selectedReceipt;

    //Invoice for Add Edit
    public String invoiceGuid;
    public ArrayList<InvoiceProduct> productsList;
    public Date invoiceDate;
    public Series selectedSeries,selectedSeries2;
    public Firm selectedFirm;
    String FirmName;
    public Client selectedClient;
    public String selectedClientGuid;
    public String selectedClientName;
    String DelegateName;
    String IntocmitDeUserName;
    String IntocmitDeUserGuid;
    Date dataLivrarii, dataIncasarii, termenDePlata;

    Utils_2 utils;
    String currentView;
    Series2 series1;

    //DETALII FACTURA CLIENT
    public Invoice selectedInvoice;

 /**
  * Builds and fills the invoice form. Accepted modes are "Add", "AddWithClient", "Edit", "Copy",
  * "Storneaza" and "FactureazaProforma"; any other mode skips both fill branches. invoiceType must
  * be non-null. "AddWithClient" needs selectedClient, and the other non-add modes need
  * selectedInvoice. modeChitanta must be non-null before the receipt check near the end.
  */
 public void AddEditInvoice(String mode) {
        db1 = new RealmDatabaseHandler(activity);
        // Realm must be initialised before getDefaultInstance can return an instance.
        Realm.init(activity.getApplicationContext());
        realm = Realm.getDefaultInstance();

        utils = new Utils_2();

        progressDialog=new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        this.mode = mode;

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        // Captures the current state of mainView so that its next layout change slides in from the
        // end edge instead of appearing at once.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);

        // Inflated without a parent, so the root's XML layout params are dropped; the next line
        // supplies full-size params explicitly.
        addInvoice_View = activity.getLayoutInflater().inflate(R.layout.viewaddeditinvoice, null);
        addInvoice_View.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imgCancel = (ImageView) addInvoice_View.findViewById(R.id.imgCancel);
        tvTitle = (TextView) addInvoice_View.findViewById(R.id.tvTitle);
        imgSave = (ImageView) addInvoice_View.findViewById(R.id.imgSave);
        toolbar = (Toolbar) addInvoice_View.findViewById(R.id.toolbar);

        tvClient = (TextView) addInvoice_View.findViewById(R.id.tvClient);
        tvFirm = (TextView) addInvoice_View.findViewById(R.id.tvFirm);
        tvDate = (TextView) addInvoice_View.findViewById(R.id.tvDate);
        tvSeries1 = (TextView) addInvoice_View.findViewById(R.id.tvSeriesNumber);
        btnAddInvoiceProduct = (Button) addInvoice_View.findViewById(R.id.btnAddInvoiceProduct);
        lstInvoiceProducts = (RecyclerView) addInvoice_View.findViewById(R.id.lstInvoiceProducts);
        tvTotalFaraTva = (TextView) addInvoice_View.findViewById(R.id.tvTotalFaraTva);
        tvTotalTva = (TextView) addInvoice_View.findViewById(R.id.tvTotalTva);
        tvInvoiceTotals = (TextView) addInvoice_View.findViewById(R.id.tvInvoiceTotals);

        tbxUser = (EditText) addInvoice_View.findViewById(R.id.tbxUser);
        tvDelegate = (EditText) addInvoice_View.findViewById(R.id.tvDelegate);
        tbxAviz = (EditText) addInvoice_View.findViewById(R.id.tbxAviz);
        tvTermenPlata = (TextView) addInvoice_View.findViewById(R.id.tvTermenPlata);
        tbxMentiuni = (EditText) addInvoice_View.findViewById(R.id.tbxMentiuni);
        rbtnTVAlaincasareDa = (RadioButton) addInvoice_View.findViewById(R.id.rbtnTVAlaincasareDa);
        rbtnTVAlaincasareNu = (RadioButton) addInvoice_View.findViewById(R.id.rbtnTVAlaincasareNu);
        tvDataLivrarii = (TextView) addInvoice_View.findViewById(R.id.tvDataLivrarii);
        tvDataIncasarii = (TextView) addInvoice_View.findViewById(R.id.tvDataIncasarii);
        trDataIncasarii = (TableRow) addInvoice_View.findViewById(R.id.trDataIncasarii);
        trDataLivrarii = (TableRow) addInvoice_View.findViewById(R.id.trDataLivrarii);
        trTVAlaincasare = (TableRow) addInvoice_View.findViewById(R.id.trTVAlaincasare);
        trAviz = (TableRow) addInvoice_View.findViewById(R.id.trAviz);
        cbxDocument = (Spinner) addInvoice_View.findViewById(R.id.cbxDocument);
        tvSeries2 = (TextView) addInvoice_View.findViewById(R.id.tvSeries2);
        tbxNumber = (EditText) addInvoice_View.findViewById(R.id.tbxNumber);
        tbxReceiptValue = (EditText) addInvoice_View.findViewById(R.id.tbxReceiptValue);
        tblIncaseazaAcum = (TableLayout) addInvoice_View.findViewById(R.id.tblIncaseazaAcum);
        chkIncaseazaAcum = (CheckBox) addInvoice_View.findViewById(R.id.chkIncaseazaAcum);
        card_view1 = (CardView) addInvoice_View.findViewById(R.id.card_view1);

        // The receipt table is only shown while "collect now" is ticked.
        chkIncaseazaAcum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    tblIncaseazaAcum.setVisibility(View.VISIBLE);
                } else {
                    tblIncaseazaAcum.setVisibility(View.GONE);
                }
            }
        });

        SharedPreferences settings = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
        String  theme = settings.getString("Theme", "Default");

        // Only "Default" and "Default1" recolour the screen; any other theme keeps the layout's
        // own colours.
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoice_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }

        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));

            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoice_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        currentView = "AddEditInvoice";

        // Proformas and delivery notes have no VAT-on-collection, collection date or delivery date
        // rows.
        if (invoiceType.equals("Proforma")) {
            trTVAlaincasare.setVisibility(View.GONE);
            trDataIncasarii.setVisibility(View.GONE);
            trDataLivrarii.setVisibility(View.GONE);
        }

        if (invoiceType.equals("Aviz")) {
            trAviz.setVisibility(View.GONE);
            trTVAlaincasare.setVisibility(View.GONE);
            trDataIncasarii.setVisibility(View.GONE);
            trDataLivrarii.setVisibility(View.GONE);
        }

        // The spinner is later selected by text through getPosition, so renaming "Chitanta" here
        // changes which entry is preselected.
        ArrayList<String> categories = new ArrayList<String>();
        categories.add("Bilet la ordin");
        categories.add("Bon fiscal");
        categories.add("Cec");
        categories.add("Card online");
        categories.add("Mandat postal");
        categories.add("Chitanta");
        categories.add("Ordin de plata");
        categories.add("Extras de cont");
        categories.add("Ramburs");
        categories.add("Card");
        categories.add("Compensare");
        categories.add("Stornare");
        categories.add("Alta incasare");

        documentDataAdapter = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item,categories);
        // Drop down layout style
        documentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        cbxDocument.setAdapter(documentDataAdapter);

        // Proformas and delivery notes hide the receipt card, but the add branch below makes the
        // card visible again for every type.
        if (invoiceType.equals("") || invoiceType.equals("OUT")) {
            card_view1.setVisibility(View.VISIBLE);
            chkIncaseazaAcum.setVisibility(View.VISIBLE);
        }

        if (invoiceType.equals("Proforma")) {
            card_view1.setVisibility(View.GONE);
            chkIncaseazaAcum.setVisibility(View.GONE);
        }

        if (invoiceType.equals("Aviz")) {
            card_view1.setVisibility(View.GONE);
            chkIncaseazaAcum.setVisibility(View.GONE);
        }

        //ADD NEW INVOICE

        if (this.mode.equals("Add") || this.mode.equals("AddWithClient")) {
            card_view1.setVisibility(View.VISIBLE);
            // Each new document gets a fresh guid, so nothing existing is overwritten on save.
            invoiceGuid = UUID.randomUUID().toString();

            if (invoiceType.equals("") || invoiceType.equals("OUT")) {
                tvTitle.setText("Factura noua");
                invoiceType = "OUT";
            }

            if (invoiceType.equals("Proforma")) {
                tvTitle.setText("Proforma noua");
                invoiceType = "Proforma";
            }

            if (invoiceType.equals("Aviz")) {
                tvTitle.setText("Aviz nou");
                invoiceType = "Aviz";
            }

            modeChitanta="Add";
            int spinnerPositionChitanta = documentDataAdapter.getPosition("Chitanta");
            cbxDocument.setSelection(spinnerPositionChitanta);

            // When a receipt series exists, its current number is shown and the number field is
            // locked. Without one, the field stays editable and invoiceNumber2 keeps its old
            // value.
            selectedSeries2 = db1.GetUtilizedSeries1("Chitanta");

            if (selectedSeries2 != null) {
                Series serie = selectedSeries2;
                invoiceNumber2 = serie.getSeriesCurrentNumber();
                tvSeries2.setText(serie.getSeriesName() + " " + invoiceNumber2);
                tbxNumber.setEnabled(false);
                tbxNumber.setText(invoiceNumber2+"");
            }

            productsList = new ArrayList<InvoiceProduct>();
            invoiceDate = new Date();
            termenDePlata = new Date();
            dataLivrarii = new Date();
            dataIncasarii = new Date();

            // "-" marks that no client is chosen yet; "AddWithClient" takes the client and contact
            // person from selectedClient.
            if (this.mode.equals("AddWithClient")) {
                selectedClientGuid = selectedClient.getGuid();
                selectedClientName = selectedClient.getDenumire();
                tvClient.setText(selectedClient.getDenumire());
                DelegateName = selectedClient.getPersContact();
            } else {
                selectedClientGuid = "-";
                selectedClientName = "-";
                DelegateName = "";
            }

            settings = activity.getSharedPreferences("LoginStore", activity.MODE_PRIVATE);
            // Falls back to "-" when no user guid is stored.
            IntocmitDeUserGuid = settings.getString("UserGuid", "-");
            IntocmitDeUserName = "";

            Settings1 userSettings = db1.GetSettings1();

            if (userSettings != null) {
                if (userSettings.getIntocmitorName() != null) {
                    tbxUser.setText(userSettings.getIntocmitorName());
                    IntocmitDeUserName = userSettings.getIntocmitorName();
                }
            }

            Date date = new Date();
            // Dates appear as day-month-year with dashes, for example 05-03-2024 style.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

            tvDate.setText(formatter.format(date));
            tvTermenPlata.setText(formatter.format(date));
            tvDataLivrarii.setText(formatter.format(date));
            tvDataIncasarii.setText(formatter.format(date));

            // "OUT" and any unexpected type map to the "Factura" series.
            String seriesType = "Factura";
            if (invoiceType.equals("Aviz")) {seriesType = "Aviz";}
            if (invoiceType.equals("Proforma")) {seriesType = "Proforma";}
            if (invoiceType.equals("OUT")) {seriesType = "Factura";}

            Series serie = db1.GetUtilizedSeries1(seriesType);

            if (serie != null) {
                selectedSeries = serie;
                invoiceNumber = serie.getSeriesCurrentNumber();
                tvSeries1.setText(serie.getSeriesName() + " " + invoiceNumber);
            }

            boolean tva = false;

            if (rbtnTVAlaincasareDa.isChecked() == true) {
                tva=true;
            }

            if (rbtnTVAlaincasareNu.isChecked() == true) {
                tva=false;
            }

            // Cleared first so that a missing default firm in the settings leaves no firm from an
            // earlier session.
            selectedFirm=null;

            Settings1 settings1 = db1.GetSettings1();

            if (settings1 != null) {
                Firm valueFirm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
                if (valueFirm != null) {
                    tvFirm.setText(valueFirm.getFirmName());
                    selectedFirm = valueFirm;
                }
            }
        }

        //EDIT INVOICE

        if (this.mode.equals("Edit") || this.mode.equals("Copy") || this.mode.equals("Storneaza") || this.mode.equals("FactureazaProforma") ) {

            // Every mode in this branch reads from selectedInvoice, so it must be set before the
            // call.
            selectedClient = selectedInvoice.getClient();

            if (this.mode == "Edit") {

                if (invoiceType.equals("") || invoiceType.equals("OUT")) {
                    tvTitle.setText("Editeaza Factura");
                    invoiceType = "OUT";
                }

                if (invoiceType.equals("Proforma")) {
                    tvTitle.setText("Editeaza Proforma");
                    invoiceType = "Proforma";
                }

                if (invoiceType.equals("Aviz")) {
                    tvTitle.setText("Editeaza Avizul");
                    invoiceType = "Aviz";
                }

            }

            // Copy, storno and proforma invoicing create a new document, so they use the "new"
            // titles.
            if (this.mode.equals("Copy")  || this.mode.equals("Storneaza")  || this.mode.equals("FactureazaProforma") ) {

                if (invoiceType.equals("") || invoiceType.equals("OUT")) {
                    tvTitle.setText("Factura noua");
                    invoiceType = "OUT";
                }

                if (invoiceType.equals("Proforma")) {
                    tvTitle.setText("Proforma noua");
                    invoiceType = "Proforma";
                }

                if (invoiceType.equals("Aviz")) {
                    tvTitle.setText("Aviz nou");
                    invoiceType = "Aviz";
                }

            }

            IntocmitDeUserGuid = selectedInvoice.getIntocmitDeUserGuid();
            IntocmitDeUserName = selectedInvoice.getIntocmitDeUserName();
            tbxUser.setText(selectedInvoice.getIntocmitDeUserName());
            DelegateName = selectedInvoice.getDelegateName();

            productsList = db1.GetInvoiceProductsList(selectedInvoice.getGuid());

            selectedClientGuid = selectedInvoice.getClientGuid();
            selectedClientName = selectedInvoice.getClientName();

            //EDIT INVOICE

            if (this.mode.equals("Edit") ) {
                // Only Edit keeps the original guid, series, number and date, so saving updates
                // the same document.
                invoiceGuid = selectedInvoice.getGuid();
                selectedSeries = selectedInvoice.getSeries();
                invoiceNumber = selectedInvoice.getInvoiceNumber();
                invoiceDate = selectedInvoice.getDate();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                tvDate.setText(formatter.format(invoiceDate));
            }

            //COPY INVOICE

            if (this.mode.equals("Copy") || this.mode.equals("Storneaza") || this.mode.equals("FactureazaProforma")) {
                // A new guid and today's date make the copy a separate document; the copied
                // products below are tied to this guid.
                invoiceGuid = UUID.randomUUID().toString();
                invoiceDate = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                tvDate.setText(formatter.format(invoiceDate));

                String seriesType = "Factura";
                if (invoiceType.equals("Aviz")) {seriesType = "Aviz";}
                if (invoiceType.equals("Proforma")) {seriesType = "Proforma";}
                if (invoiceType.equals("OUT")) {seriesType = "Factura";}

                Series serie = db1.GetUtilizedSeries1(seriesType);

                if (serie != null) {
                    selectedSeries = serie;
                    invoiceNumber = serie.getSeriesCurrentNumber();
                    tvSeries1.setText("Serie " + serie.getSeriesName() + " , Nr. " + invoiceNumber);
                }

                ArrayList<InvoiceProduct> products = db1.GetInvoiceProductsList(selectedInvoice.getGuid());

                // Each product is copied under a new guid, each in its own transaction. Storno
                // negates only the quantity: a quantity of 3 becomes -3, while price, value and
                // VAT are copied as they are.
                for (InvoiceProduct product : products) {
                    realm.beginTransaction();
                    InvoiceProduct pr = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());
                    pr.setProductName(product.getProductName());
                    pr.setProductGuid(product.getProductGuid());
                    pr.setVat(product.getVat());
                    pr.setUnitateMasura(product.getUnitateMasura());
                    if (this.mode.equals("Copy")  || this.mode.equals("FactureazaProforma")) {pr.setQuantity(product.getQuantity());}
                    if (this.mode.equals("Storneaza")) {pr.setQuantity(-product.getQuantity());}
                    pr.setPrice(product.getPrice());
                    pr.setValue(product.getValue());
                    pr.setTva(product.getTva());
                    pr.setCumparatorGuid(product.getCumparatorGuid());
                    pr.setAddingModifyingDate(new Date());
                    pr.setInvoiceGuid(invoiceGuid);
                    pr.setGuid(UUID.randomUUID().toString());
                    realm.commitTransaction();
                }


                SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy");

                // The storno note appends the source document's series, number and date to its
                // original remarks.
                if (this.mode.equals("Storneaza")) {
                    tbxMentiuni.setText(selectedInvoice.getMentiuni() + " - Storno " + seriesType + " seria "
                            + selectedInvoice.getSeries().getSeriesName() + " nr. " + selectedInvoice.getInvoiceNumber() + " din data " + formatter2.format(selectedInvoice.getDate()));
                }
            }

            //EDIT/COPY INVOICE

            if (this.mode.equals("Edit") || this.mode.equals("Copy")  || this.mode.equals("FactureazaProforma")) {
                tbxMentiuni.setText(selectedInvoice.getMentiuni());
            }

            // Due, delivery and collection dates come from the source document in every mode; only
            // the document date is reset for copies.
            termenDePlata = selectedInvoice.getTermenPlata();
            dataLivrarii = selectedInvoice.getDataLivrarii();
            dataIncasarii = selectedInvoice.getDataIncasarii();

            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

            tbxAviz.setText(selectedInvoice.getAviz());
            tvTermenPlata.setText(formatter.format(selectedInvoice.getTermenPlata()));

            // A null flag leaves both radio buttons at their layout defaults.
            if (selectedInvoice.getTvaLaIncasare() != null) {
                if (selectedInvoice.getTvaLaIncasare() == true) {
                    rbtnTVAlaincasareDa.setChecked(true);
                    rbtnTVAlaincasareNu.setChecked(false);
                } else {
                    rbtnTVAlaincasareDa.setChecked(false);
                    rbtnTVAlaincasareNu.setChecked(true);
                }
            }
            tvDataLivrarii.setText(formatter.format(selectedInvoice.getDataLivrarii()));
            tvDataIncasarii.setText(formatter.format(selectedInvoice.getDataIncasarii()));
            tvClient.setText(selectedInvoice.getClientName());
            DelegateName = selectedInvoice.getDelegateName();
            tvDelegate.setText(selectedInvoice.getDelegateName());
            tvFirm.setText(selectedInvoice.getFirmName());
            FirmName = selectedInvoice.getFirmName();
            selectedFirm = selectedInvoice.getFirm();

            // With more than one receipt, new collection is disabled and only their total is
            // shown. For example, receipts of 100.5 and 49.5 give 150.0, formatted with " Lei"
            // appended. A null list, an empty list or exactly one receipt all go through
            // LoadChitantaEditInvoice.
            ArrayList<ReceiptInvoice> invoice_Receipts = db1.GetReceiptInvoicesList(selectedInvoice.getGuid());

            if (invoice_Receipts != null) {
                if (invoice_Receipts.isEmpty()) {
                    LoadChitantaEditInvoice();
                } else if (invoice_Receipts.size() > 1) {
                    float sumaIncasata = 0;
                    for (ReceiptInvoice invReceipt : invoice_Receipts) {
                        sumaIncasata += invReceipt.getValue();
                    }
                    String sumaIncasataString = utils.formatNumber(String.valueOf(sumaIncasata)) + " Lei";
                    chkIncaseazaAcum.setEnabled(false);
                    tblIncaseazaAcum.setVisibility(View.GONE);
                    chkIncaseazaAcum.setText("Exista incasari pe aceasta factura in valoare de " + sumaIncasataString);

                } else if (invoice_Receipts.size() == 1) {
                    LoadChitantaEditInvoice();
                }
            } else {LoadChitantaEditInvoice();}
        }

        // This overwrites any series text set earlier, giving one display format for every mode.
        if (selectedSeries != null) {
            tvSeries1.setText("Serie " + selectedSeries.getSeriesName() + " , Nr. " + invoiceNumber);
        } else {
            tvSeries1.setText("Selectati seria si numarul documentului!");
        }

        RefreshInvoiceProducts();

        UpdateInvoiceTotals();

        // The receipt value is prefilled only when an existing receipt is being edited.
        if (modeChitanta.equals("Edit")) {
            if (selectedReceipt != null) {
                tbxReceiptValue.setText(selectedReceipt.getValue() + "");
            }
        }

        // Called last, after every field above has been set.
        AddEditInvoice1();
    }
}
