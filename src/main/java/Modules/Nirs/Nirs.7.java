package Modules.Nirs;
import Adapters.CoteTvaArrayAdapter;
import Adapters.CustomPagerAdapter;
import Adapters.NirProductsAdapter;
import DataEntities.CoteTva;
import DataEntities.NirProduct;
import DataEntities.Product;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class Nirs  {
    BaseActivity1 activity;
    public Product selectedProduct;
    public NirProduct selectedInvoiceProduct;

    /**
     * Mode of the line form ("Add"/"Edit"), separate from mode, which belongs to the NIR itself.
     */
    String mode2;
    public String nirGuid;
    public String mode; // Add/Edit/AddWithSupplier

    Realm realm;
    RealmDatabaseHandler db1;
    Utils_2 utils;
    CoteTva selectedVat;

    TextView  tvInvoiceTotals,tvValTva;
    TextView lblProductName,tvValLinie,tvTitle;

    EditText tbxQuantity;
    EditText tbxPrice,tbxUnitateMasura;

    String quantity,price; // folosite la calcul val pe pagina de adaugare produse pe factura

    Spinner cbxVat;
    View addInvoiceProduct_View;
    public ArrayList<NirProduct> productsList;

    String currentView;

    /**
     * Shown with " Lei" after a line is saved.
     */
    float displayedTotalPriceAndTva;
    public boolean selectItem;
    public boolean selectInvoiceProductItem;

    /**
     * Picks the previous screen from currentView. A null or unrecognised value does nothing.
     * Leaving the add/edit screen first asks for confirmation.
     */
    public void OnBackPressed(){
        if(currentView != null){
            if(currentView.equals("FilterList")){ListaNiruri();}
            if(currentView.equals("VizualizareFactura")){ListaNiruri1();}
            if(currentView.equals("DetaliiFactura")){VizFactura();}
            if(currentView.equals("ListaNiruri")){ListaNiruri1();}
            if(currentView.equals("AddEditInvoice")){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Nir?");
                builder.setCancelable(false);
                // The confirming "DA" sits on the negative button, and the positive "NU" button
                // only closes the dialog.
                builder.setNegativeButton("DA",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if(mode.equals("Edit")){
                                    VizFactura();
                                }
                                else if(mode.equals("Add") || mode.equals("AddWithSupplier")){
                                    // In the Add modes each line is committed to Realm as soon as
                                    // it is saved, so giving up on a new NIR deletes the lines
                                    // already stored under nirGuid. In Edit mode they are kept.
                                    db1.DeleteNirProducts(nirGuid);
                                    ListaNiruri1();
                                }
                            }
                        });
                builder.setPositiveButton("NU",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
        }
    }

    public void RefreshInvoiceProducts(){
        productsList = db1.GetNirProductsList(nirGuid);
        NirProductsAdapter adapter = new NirProductsAdapter(productsList,activity);
        lstInvoiceProducts.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        lstInvoiceProducts.setLayoutManager(mLayoutManager);
        lstInvoiceProducts.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstInvoiceProducts.setItemAnimator(new DefaultItemAnimator());
        lstInvoiceProducts.setAdapter(adapter);
    }
    public Toolbar toolbar;

    RecyclerView lstInvoiceProducts;

    ArrayList<String> list;
    CustomPagerAdapter adapter;
    ImageView btnCancelOrderProduct,btnSaveOrderProduct;
    public String invoiceProductGuid;

    /**
     * Builds the line form for mode2 "Add" or "Edit". Edit needs selectedInvoiceProduct set, with
     * a product and a VAT rate.
     */
    public void AddInvoiceProduct(String mode2){
        this.mode2 = mode2;
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);

        addInvoiceProduct_View = activity.getLayoutInflater().inflate(R.layout.dialog_addorderproduct, null);
        addInvoiceProduct_View.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addInvoiceProduct_View);

        btnCancelOrderProduct = (ImageView) addInvoiceProduct_View.findViewById(R.id.imgCancel);
        tvTitle = (TextView) addInvoiceProduct_View.findViewById(R.id.tvTitle);
        btnSaveOrderProduct = (ImageView) addInvoiceProduct_View.findViewById(R.id.imgSave);

        tbxQuantity = (EditText)addInvoiceProduct_View.findViewById(R.id.tbxQuantity);
        tbxPrice = (EditText)addInvoiceProduct_View.findViewById(R.id.tbxPrice);

        lblProductName = (TextView) addInvoiceProduct_View.findViewById(R.id.lblProductName);

        tvValTva = (TextView)addInvoiceProduct_View.findViewById(R.id.tvValTva);
        tvValLinie = (TextView)addInvoiceProduct_View.findViewById(R.id.tvValLinie);

        tbxUnitateMasura = (EditText)addInvoiceProduct_View.findViewById(R.id.tbxUnitateMasura);

        cbxVat = (Spinner)addInvoiceProduct_View.findViewById(R.id.cbxVat);

        toolbar = (Toolbar)addInvoiceProduct_View.findViewById(R.id.toolbar);

        // Only the "Default" and "Default1" themes recolour the form. Any other value keeps the
        // layout's own colours.
        SharedPreferences ProductAddEditMode = activity.getSharedPreferences("LoginStore", 0);
        String Theme = ProductAddEditMode.getString("Theme", "Default");

        if(Theme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoiceProduct_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }

        if(Theme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoiceProduct_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        if(this.mode2 == "Add"){
            // The line guid is chosen once, when the form opens. Going out to pick a product and
            // coming back keeps it.
            invoiceProductGuid = UUID.randomUUID().toString();
            tvTitle.setText("Adaugare Produs");
            tbxQuantity.setText("1");tbxPrice.setText("0.00");
            quantity = "1"; price = "0.00";
            lblProductName.setText("Selectati produsul!"); tbxUnitateMasura.setText("buc");
            CalcValLinie();
            new ArrayList<String>();
            ArrayList<CoteTva> listCoteTva;
            listCoteTva = db1.GetCoteTvaList1();
            CoteTvaArrayAdapter dataAdapter = new CoteTvaArrayAdapter(activity,R.id.tvCol1, listCoteTva);
            cbxVat.setAdapter(dataAdapter);
            // A new line starts on the "19 %" rate, found by its displayed text.
            cbxVat.setSelection(utils.getCoteTva2Index(cbxVat,"19 %"));
        }
        if(this.mode2 == "Edit"){
            tvTitle.setText("Editare Produs");
            // The product and VAT of the edited line are copied into the fields that save reads,
            // so saving works without picking them again.
            selectedProduct = selectedInvoiceProduct.getProduct();
            selectedVat = selectedInvoiceProduct.getVat();
            tbxQuantity.setText(selectedInvoiceProduct.getQuantity()+"");
            tbxUnitateMasura.setText(selectedInvoiceProduct.getUnitateMasura()+"");
            tbxPrice.setText(selectedInvoiceProduct.getPrice()+"");
            quantity = selectedInvoiceProduct.getQuantity()+"";
            price = selectedInvoiceProduct.getPrice()+"";
            lblProductName.setText(selectedInvoiceProduct.getProduct().getDenumire());
            new ArrayList<String>();
            ArrayList<CoteTva> listCoteTva;
            listCoteTva = db1.GetCoteTvaList1();
            CoteTvaArrayAdapter dataAdapter = new CoteTvaArrayAdapter(activity,R.id.tvCol1, listCoteTva);
            cbxVat.setAdapter(dataAdapter);
            cbxVat.setSelection(utils.getCoteTva2Index(cbxVat,selectedVat.getText()));
            CalcValLinie();
        }
        AddInvoiceProduct1();
    }

    /**
     * Runs when a product has been picked. It reuses the form inflated by AddInvoiceProduct
     * instead of inflating a new one, so the quantity and unit already typed stay. The price, unit
     * and possibly the VAT are replaced by the product's own. A null product leaves the form
     * unchanged.
     */
    public void SelectProduct(Product product) {
        AddInvoiceProduct1();
        if(product != null){
            lblProductName.setText(product.getDenumire());
            tbxPrice.setText(product.getPrice()+"");
            price = product.getPrice()+"";
            quantity = tbxQuantity.getText().toString();
            tbxUnitateMasura.setText(product.getUnitateDeMasura());
            if(product.getCotaTvaGuid() != null){
                cbxVat.setSelection(utils.getCoteTva3Index(cbxVat,
                        product.getCotaTvaGuid()));
                // The selected VAT is read back right away rather than waiting for the spinner's
                // listener, so selectedVat matches the product's rate before CalcValLinie runs.
                selectedVat = (CoteTva) cbxVat.getSelectedItem();
            }
            CalcValLinie();
        }
    }
    /**
     * Save writes these stored figures and does not reparse the boxes, so they have to be current
     * when it runs.
     */
    float value;
    float tva;
    float price1;

    boolean selectProduct;

    /**
     * Shows the kept line form again and wires its listeners. It also clears the two pick flags.
     */
    public void AddInvoiceProduct1(){
        // A view can have only one parent, so the container is emptied before the kept form is
        // added back; otherwise adding it again would throw.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView,slide);

        activity.mainView.addView(addInvoiceProduct_View);

        selectInvoiceProductItem = false;selectProduct=false;

        lblProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the product list as picking a NIR line rather than a plain product, and
                // passes the NIR and line modes along.
                activity.products.selectNirProduct = true;activity.products.selectProduct = false;
                activity.products.invoiceAddEditMode = mode;activity.products.invoiceProductAddEditMode = mode2;
                activity.products.Load();
            }
        });

        cbxVat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null selection, as with an empty rate list, leaves selectedVat and the figures
                // unchanged.
                if(cbxVat.getSelectedItem() != null){
                    selectedVat = (CoteTva) cbxVat.getSelectedItem();
                    CalcValLinie();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) { }
        });

        tbxQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not a whole number still stays in the box, but quantity becomes "0"
                // so the line value drops to zero while the error shows. For example, "2.5" gives
                // quantity "0".
                if (utils.isInt(tbxQuantity.getText().toString())){
                    quantity = tbxQuantity.getText().toString();CalcValLinie();}
                else {quantity = "0";tbxQuantity.setError("Cantitatea trebuie sa fie numar intreg!");tbxQuantity.requestFocus();CalcValLinie();}
            }
        });
        tbxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // An unparsable price is treated as "0" in the same way, so the shown line value
                // never uses stale input.
                if (utils.isFloat(tbxPrice.getText().toString())){
                    price = tbxPrice.getText().toString();CalcValLinie();}
                else {price = "0";tbxPrice.setError("Pretul trebuie sa fie numar intreg cu x zecimale!");tbxPrice.requestFocus();CalcValLinie();}
            }
        });

        btnCancelOrderProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling a new line sets selectItem before returning, while cancelling an edit
                // does not.
                if(mode2.equals("Edit")){ AddEditInvoice1();}
                else{selectItem = true;AddEditInvoice1();
                }

            }
        } );

        btnSaveOrderProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isValid = true;

                if (!Utils_2.isNumeric(tbxQuantity.getText().toString())) {
                    tbxQuantity.setError("Cantitatea trebuie sa fie numerica!");
                    tbxQuantity.requestFocus();
                    isValid = false;
                }
                if (!utils.isFloat(tbxPrice.getText().toString())) {
                    tbxPrice.setError("Pretul trebuie sa fie numar cu x zecimale!");
                    tbxPrice.requestFocus();
                    isValid = false;
                }
                if (cbxVat.getSelectedItem() == null) {
                    AlertDialog.Builder alertDialogBuilder0 = new AlertDialog.Builder(activity);
                    alertDialogBuilder0.setMessage("Selectati T.VA.ul!").setTitle("Eroare!").setCancelable(false).setPositiveButton(
                            "ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).show();
                    isValid = false;
                }
                if (selectedProduct == null) {
                    lblProductName.setText("Selectati un Produs!");
                    // Bring the product label into view through its parent
                    lblProductName.getParent().requestChildFocus(lblProductName, lblProductName);
                    lblProductName.setTextColor(Color.parseColor("#ff0000"));
                    AlertDialog.Builder b0 = new AlertDialog.Builder(activity);
                    b0.setMessage("Selectati un Produs!").setTitle("Eroare!").setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).show();
                    isValid = false;
                }

                // Every check runs again here, so saving happens only when all of them passed. Any
                // failure above leaves the form open with its messages.
                if (Utils_2.isNumeric(tbxQuantity.getText().toString()) && utils.isFloat(tbxPrice.getText().toString()) &&
                        selectedProduct != null && isValid != false && cbxVat.getSelectedItem() != null) {

                    CoteTva vat = (CoteTva) cbxVat.getSelectedItem();

                    if (mode2.equals("Add")) {
                        // Without a stored buyer guid the line is saved with "-".
                        String cumparatorGuid = activity.getSharedPreferences("LoginStore", 0).getString("CumparatorGuid", "-");
                        realm.beginTransaction();
                        NirProduct invoiceProduct = realm.createObject(NirProduct.class,UUID.randomUUID().toString());
                        if(selectedProduct != null){invoiceProduct.setProduct(selectedProduct);}
                        if(vat != null){invoiceProduct.setVat(vat);}
                        invoiceProduct.setQuantity(Integer.parseInt(tbxQuantity.getText().toString()));
                        invoiceProduct.setUnitateMasura(tbxUnitateMasura.getText().toString());
                        // Both the price and the discounted price get price1, so a NIR line
                        // carries no discount.
                        invoiceProduct.setPrice(price1);
                        invoiceProduct.setPriceWithDiscount(price1);
                        invoiceProduct.setValue(value);
                        invoiceProduct.setTva(tva);
                        invoiceProduct.setNirGuid(nirGuid);
                        invoiceProduct.setCumparatorGuid(cumparatorGuid);
                        invoiceProduct.setAddingModifyingDate(new Date());
                        invoiceProduct.setGuid(invoiceProductGuid);
                        realm.commitTransaction();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs / Serviciu adaugat cu succes!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();

                        selectItem = true;
                        AddEditInvoice1();
                    }

                    if (mode2.equals("Edit")) {
                        // The selected line is a managed Realm object, so its setters must run
                        // inside this transaction.
                        realm.beginTransaction();
                        if(selectedProduct != null){selectedInvoiceProduct.setProduct(selectedProduct);}
                        if(vat != null){selectedInvoiceProduct.setVat(vat);}
                        selectedInvoiceProduct.setQuantity(Integer.parseInt(tbxQuantity.getText().toString()));
                        selectedInvoiceProduct.setUnitateMasura(tbxUnitateMasura.getText().toString());
                        selectedInvoiceProduct.setPrice(price1);
                        selectedInvoiceProduct.setPriceWithDiscount(price1);
                        selectedInvoiceProduct.setValue(value);
                        selectedInvoiceProduct.setTva(tva);
                        selectedInvoiceProduct.setAddingModifyingDate(new Date());
                        realm.commitTransaction();

                        AddEditInvoice1();

                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs modificat cu succes!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                    // Totals are recalculated before the label reads displayedTotalPriceAndTva and
                    // the list is rebuilt from Realm, so the new or changed line appears.
                    UpdateInvoiceTotals();
                    RefreshInvoiceProducts();tvInvoiceTotals.setText(String.valueOf(displayedTotalPriceAndTva) + " Lei");
                }
            }
        });
    }

}
