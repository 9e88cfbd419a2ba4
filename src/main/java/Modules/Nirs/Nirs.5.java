package Modules.Nirs;
import DataEntities.Firm;
import DataEntities.ModelObject;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.Supplier;
import DataEntities.User;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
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
 * Screen logic for creating and editing NIRs (goods-received notes) with their products, supplier,
 * dates and an optional payment.
 */
public class Nirs {
 Context context; BaseActivity1 activity;
 String currentView;
 Realm realm;
 RealmDatabaseHandler db1;
 Utils_2 utils;

 View addInvoice_View;
 public String mode;


 CheckBox chkIncaseazaAcum;
 TableLayout tblIncaseazaAcum;
 ArrayAdapter<String> documentDataAdapter;
 Spinner cbxDocument;
 EditText tbxNumber,tbxReceiptValue;
 String modeChitanta;
 Receipt selectedReceipt;
 CardView card_view1;


 public ArrayList<NirProduct> productsList;

 public Series selectedSeries;
 public Firm selectedFirm;
 public Supplier selectedSupplier;
 public User selectedUser;
 public String nirGuid;
 Date supplierInvoiceDate;
 Date supplierTermDate;
 int invoiceNumber;
 public Nir selectedInvoice;
 Date nirDate;
 public boolean selectItem;
 int invoiceDiscount;
 EditText tbxSupplierInvoiceSeries,tbxObservatii,tbxDiscountNir,tbxSupplierInvoiceNumber;
 public Toolbar toolbar;
 Button btnAddInvoiceProduct;
 RecyclerView lstInvoiceProducts;
 TextView tvSupplier, tvNirDate,tvSupplierInvoiceDate,tvSupplierTermDate, tvInvoiceTotals,tvNumber,tvTitle,tvFirm,tvTotalTva,tvTotalFaraTva;
 ImageView imgCancel, imgSave;
 float displayedTotalPriceAndTva;

 ArrayList<ModelObject> list1;
 /**
  * Builds the add/edit NIR screen for mode "Add" or "Edit". It replaces the main view's content,
  * applies the theme, and loads either defaults or the selected NIR with its payment state.
  */
 public void AddEditInvoice(String mode) {

  db1=new RealmDatabaseHandler(activity);
  // Realm must be initialised before the default instance is requested.
  Realm.init(context.getApplicationContext()); realm=Realm.getDefaultInstance();
  utils=new Utils_2();

  this.mode=mode;
  activity.mainView.removeAllViews();
  Slide slideTransition = new Slide();
  slideTransition.setSlideEdge(Gravity.END);
  // The transition has to begin before the new view is added, or the change shows without the
  // slide.
  TransitionManager.beginDelayedTransition(activity.mainView, slideTransition);
  addInvoice_View= activity.getLayoutInflater().inflate(R.layout.viewaddeditnir, null);
  addInvoice_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT));
  activity.mainView.addView(addInvoice_View);

  imgCancel=addInvoice_View.findViewById(R.id.imgCancel); tvTitle=addInvoice_View.findViewById(R.id.tvTitle);
  imgSave=addInvoice_View.findViewById(R.id.imgSave);
  toolbar=addInvoice_View.findViewById(R.id.toolbar);
  tvSupplier=addInvoice_View.findViewById(R.id.tvSupplier); tvFirm=addInvoice_View.findViewById(R.id.tvFirm);
  tvNirDate=addInvoice_View.findViewById(R.id.tvNirDate);
  tvSupplierInvoiceDate=addInvoice_View.findViewById(R.id.tvSupplierInvoiceDate);
  tvSupplierTermDate=addInvoice_View.findViewById(R.id.tvSupplierTermDate);
  tbxSupplierInvoiceSeries=addInvoice_View.findViewById(R.id.tbxSupplierInvoiceSeries);
  tbxSupplierInvoiceNumber=addInvoice_View.findViewById(R.id.tbxSupplierInvoiceNumber);
  tbxDiscountNir=addInvoice_View.findViewById(R.id.tbxDiscountNir);

  btnAddInvoiceProduct=addInvoice_View.findViewById(R.id.btnAddInvoiceProduct);
  lstInvoiceProducts=addInvoice_View.findViewById(R.id.lstInvoiceProducts);
  tvInvoiceTotals=addInvoice_View.findViewById(R.id.tvInvoiceTotals);
  tvNumber=addInvoice_View.findViewById(R.id.tvNumber);
  tbxObservatii =addInvoice_View.findViewById(R.id.tbxObservatii);
  tvTotalTva=addInvoice_View.findViewById(R.id.tvTotalTva);
  tvTotalFaraTva=addInvoice_View.findViewById(R.id.tvTotalFaraTva);

  cbxDocument=(Spinner)addInvoice_View.findViewById(R.id.cbxDocument);
  tbxNumber=(EditText)addInvoice_View.findViewById(R.id.tbxNumber);
  tbxReceiptValue=(EditText)addInvoice_View.findViewById(R.id.tbxReceiptValue);
  tblIncaseazaAcum=(TableLayout)addInvoice_View.findViewById(R.id.tblIncaseazaAcum);
  chkIncaseazaAcum=(CheckBox)addInvoice_View.findViewById(R.id.chkIncaseazaAcum);
  card_view1=(CardView)addInvoice_View.findViewById(R.id.card_view1);

  currentView="AddEditInvoice";

  // Mode 0 is MODE_PRIVATE.
  SharedPreferences settings= activity.getSharedPreferences("LoginStore", 0);
  String Theme=settings.getString("Theme", "Default");
  // Only "Default" and "Default1" recolour the screen, and they differ only in background. Any
  // other theme keeps the layout's own colours.
  if (Theme.equals("Default")){
   tvTitle.setTextColor(Color.parseColor("#ffffff"));
   toolbar.setBackgroundColor(Color.parseColor("#18A689"));
   addInvoice_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
  }
  if (Theme.equals("Default1")){
   tvTitle.setTextColor(Color.parseColor("#ffffff"));
   toolbar.setBackgroundColor(Color.parseColor("#18A689"));
   addInvoice_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
  }




  chkIncaseazaAcum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    if(isChecked)
    {
     tblIncaseazaAcum.setVisibility(View.VISIBLE);
    }
    else if (Nirs.this.mode.equals("Edit")){
     // unchecking in edit mode removes the existing payment on save, so ask first
     AlertDialog.Builder builder = new AlertDialog.Builder(activity);
     builder.setMessage("Aceasta actiune va sterge plata nirului la salvarea nirului.  Continuati?");
     builder.setCancelable(false);
     // The confirming action sits on the negative button ("Continuare") and the cancelling one on
     // the positive button ("Renuntare"), so swapping the listeners reverses what each label does.
     builder.setNegativeButton("Continuare", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
       tblIncaseazaAcum.setVisibility(View.GONE);
       dialog.dismiss();
      }
     });
     builder.setPositiveButton("Renuntare", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
       // Re-checking fires this listener again with isChecked true, which only shows the table, so
       // the two calls cannot loop.
       chkIncaseazaAcum.setChecked(true);
       tblIncaseazaAcum.setVisibility(View.VISIBLE);
       dialog.cancel();
      }
     });
     AlertDialog alert = builder.create();
     alert.setIcon(android.R.drawable.ic_dialog_info);
     alert.show();




    }
    else
    {
     tblIncaseazaAcum.setVisibility(View.GONE);
    }
   }
  });
  // Spinner positions follow this order, so inserting or reordering entries shifts which position
  // stands for each document type.
  ArrayList list2= new ArrayList<>();
  list2.add("Bilet la ordin");
  list2.add("Bon fiscal");
  list2.add("Cec");
  list2.add("Card online");
  list2.add("Mandat postal");
  list2.add("Chitanta");
  list2.add("Ordin de plata");
  list2.add("Extras de cont");
  list2.add("Ramburs");
  list2.add("Card");
  list2.add("Compensare");
  list2.add("Stornare");
  list2.add("Alta plata");

  documentDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list2);
  documentDataAdapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
  cbxDocument.setAdapter(documentDataAdapter);

  if (mode=="Add") {
   modeChitanta="Add";
   card_view1.setVisibility(View.VISIBLE);
   tvTitle.setText("Nir nou");
   // Each new NIR gets a fresh random GUID here. Edit mode reuses the stored one.
   nirGuid = UUID.randomUUID().toString();
   productsList = new ArrayList<NirProduct>();
   settings= activity.getSharedPreferences("LoginStore", 0);
   String userGuid=settings.getString("CumparatorGuid", "-");
   // With no series for "Nir", invoiceNumber keeps whatever value it already held, and the number
   // label is replaced by a prompt further down.
   Series utilizedSerie = db1.GetUtilizedSeries1("Nir");

   selectedSeries=utilizedSerie;
   if (utilizedSerie!=null){
    invoiceNumber=utilizedSerie.getSeriesCurrentNumber();
   }

   nirDate=new Date();
   supplierInvoiceDate=new Date();
   supplierTermDate=new Date();
   // A new NIR starts with a discount of 0.
   tbxDiscountNir.setText("0");
   selectedFirm=null;
   Settings1 settings1 = db1.GetSettings1();
   if (settings1!=null) {
    Firm firm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
    // If no settings or no matching firm exist, selectedFirm stays null and the firm label is left
    // unchanged.
    if (firm != null) {
     tvFirm.setText(firm.getFirmName());
     selectedFirm=firm;
    }
   }
  }// end Add
  if (mode=="Edit") {
   chkIncaseazaAcum.setEnabled(false);
   // Edit mode expects selectedInvoice to be set before this call. All form state is copied from
   // it.
   tvTitle.setText("Editeaza Nirul"); nirGuid=selectedInvoice.getGuid();
   selectedFirm=selectedInvoice.getFirm(); selectedSupplier=selectedInvoice.getSupplier();
   selectedUser=selectedInvoice.getIntocmitDeUser();
   selectedSeries=selectedInvoice.getSeries();
   nirDate=selectedInvoice.getDate();
   supplierInvoiceDate=selectedInvoice.getSupplierInvoiceDate();
   supplierTermDate=selectedInvoice.getTermDate();
   invoiceNumber=selectedInvoice.getNirNumber();
   invoiceDiscount=selectedInvoice.getDiscount();

   SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

   tvNirDate.setText(df.format(selectedInvoice.getDate()));
   tvSupplierInvoiceDate.setText(df.format(selectedInvoice.getSupplierInvoiceDate()));
   tvSupplierTermDate.setText(df.format(selectedInvoice.getTermDate()));
   tbxSupplierInvoiceSeries.setText(""+selectedInvoice.getSupplierInvoiceSeries());
   tbxSupplierInvoiceNumber.setText(""+selectedInvoice.getSupplierInvoiceNumber());
   tbxDiscountNir.setText(""+selectedInvoice.getDiscount());

   tbxObservatii.setText(selectedInvoice.getObservatii());

   Firm invoiceFirm=db1.GetInvoiceFirm(selectedInvoice.getGuid());
   if (invoiceFirm!=null){
    tvFirm.setText(invoiceFirm.getFirmName());
   }else if (selectedInvoice.getFirm()!=null) {
    tvFirm.setText(selectedInvoice.getFirm().getFirmName());
   }
   // The label prefers the firm returned by GetInvoiceFirm, but selectedFirm always stays the
   // NIR's own firm, so the shown name and the saved firm can differ.
   selectedFirm=selectedInvoice.getFirm();


   // sum of payments whose receipt is not cancelled
   float totalPaidAmount = 0;
   ArrayList<ReceiptNir> NirReceiptList = db1.GetNirReceiptList(selectedInvoice.getGuid());
   for (ReceiptNir receiptNir : NirReceiptList) {
    Receipt receipt = db1.GetReceiptByGuid(receiptNir.getReceiptGuid());
    if (receipt!=null) {
     // Receipts with status "Anulata" are left out, so a cancelled 100 Lei receipt beside a valid
     // 50 Lei one shows 50 Lei.
     if (!receipt.getStatus().equals("Anulata")) {
      totalPaidAmount += receiptNir.getValue();
     }
    }
   }
   if (NirReceiptList!=null) {
    if (NirReceiptList.isEmpty()) {
     chkIncaseazaAcum.setText("Nu exista plati pe acest nir.");
    } else if (NirReceiptList.size() >1) {
     chkIncaseazaAcum.setText("Exista plati pe acest nir in valoare de " + utils.formatNumber(String.valueOf(totalPaidAmount))+" Lei");
    } else if (NirReceiptList.size()==1) {
     chkIncaseazaAcum.setText("Exista plati pe acest nir in valoare de " + utils.formatNumber(String.valueOf(totalPaidAmount))+ " Lei");
    }
   }else chkIncaseazaAcum.setText("Nu exista plati pe acest nir.");

   // This text replaces the one set above, and its total counts every linked receipt, cancelled or
   // not. With more than one payment the checkbox stays locked and the payment table is hidden.
   // With zero or one payment the single-payment editor is loaded instead.
   ArrayList <ReceiptNir>receiptNirList=db1.GetNirReceiptList(selectedInvoice.getGuid());
   if (receiptNirList!=null){
    if (receiptNirList.isEmpty()) {
     LoadChitantaEditInvoice();
    } else if (receiptNirList.size() >1) {
     float totalReceiptValue=0;
     for(ReceiptNir r:receiptNirList){
      totalReceiptValue=totalReceiptValue+r.getValue();
     }
     String totalReceiptValueFormatAndCy = utils.formatNumber(String.valueOf(totalReceiptValue))+" Lei";
     chkIncaseazaAcum.setEnabled(false);
     tblIncaseazaAcum.setVisibility(View.GONE);
     chkIncaseazaAcum.setText("Exista plati pe acest nir in valoare de " + totalReceiptValueFormatAndCy);
    } else if (receiptNirList.size()==1) {
     LoadChitantaEditInvoice();
    }
   }else{
    LoadChitantaEditInvoice();
   }
  }


  if (selectedSupplier!=null)
   tvSupplier.setText(selectedSupplier.getName());
  else
   tvSupplier.setText("Selectati Furnizorul!");



  SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

  if (nirDate!=null){
   tvNirDate.setText(df.format(nirDate));
  }
  if (supplierTermDate!=null){
   tvSupplierTermDate.setText(df.format(supplierTermDate));
  }
  if (supplierInvoiceDate!=null){
   tvSupplierInvoiceDate.setText(df.format(supplierInvoiceDate));
  }


  tvNumber.setText(""+invoiceNumber);
  // This overrides the number set just above whenever no series is chosen.
  if (selectedSeries==null){
   tvNumber.setText("Selectati Numarul Nirului!");
  }



  RefreshInvoiceProducts();
  UpdateInvoiceTotals();
  // The total is read only after UpdateInvoiceTotals runs. It is printed as a raw float, so 12.5
  // shows as "12.5 Lei", unlike the formatted payment totals.
  tvInvoiceTotals.setText((String.valueOf(displayedTotalPriceAndTva)+" Lei"));
  selectItem=false;

  // The receipt value is prefilled only when the payment is being edited and a receipt is
  // selected.
  if (modeChitanta.equals("Edit") && (selectedReceipt!=null)) {
   tbxReceiptValue.setText("" + selectedReceipt.getValue());
  }


  // Runs last, after all fields and lists are filled.
  AddEditInvoice1();
 }


}
