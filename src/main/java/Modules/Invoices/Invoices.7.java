package Modules.Invoices;
import Adapters.CoteTvaArrayAdapter;
import Adapters.CustomPagerAdapter;
import Adapters.InvoiceProductsAdapter;
import DataEntities.CoteTva;
import DataEntities.InvoiceProduct;
import DataEntities.Product;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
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

/**
 * Drives the add/edit screen for one invoice line and writes the line to Realm. Callers must set
 * activity, db1, utils, realm, invoiceGuid and lstInvoiceProducts, and for "Edit" also
 * selectedInvoiceProduct, before use.
 */
public class Invoices
{
    public ArrayList<InvoiceProduct> productsList;
    RecyclerView lstInvoiceProducts;
    BaseActivity1 activity;
    String mode;
    String mode2;

    public String invoiceGuid;
    public String invoiceProductGuid;

    View addInvoiceProduct_View;
    public EditText tbxProductName;
    ImageView btnCancelOrderProduct;
    TextView tvTitle;
    ImageView btnSaveOrderProduct;
    public Toolbar toolbar;
    TextView lblProductName;
    EditText tbxQuantity;
    EditText tbxUnitateMasura;
    EditText tbxPrice;
    Spinner cbxVat;
    CoteTva selectedVat;
    TextView tvValTva;
    TextView tvValLinie;
    Utils_2 utils;
    float price1;
    float value;
    float tva;
    String price;
    String quantity;
    String ProductName;
    String ProductGuid;
    boolean selectProduct;
    Realm realm;

    public InvoiceProduct selectedInvoiceProduct;

    public boolean selectItem;
    public boolean selectInvoiceProductItem;

    CustomPagerAdapter adapter;
    ArrayList<String> list;
    RealmDatabaseHandler db1;

    TextView tvInvoiceTotals;
    String displayedTotalPriceAndTva1;


    /**
     * Rebuilds the list from the database on every call rather than patching the old adapter, so
     * it shows whatever the last save wrote.
     */
    public void RefreshInvoiceProducts()
    {
        productsList = db1.GetInvoiceProductsList(invoiceGuid);
        final InvoiceProductsAdapter adapter = new InvoiceProductsAdapter(productsList, activity);
        lstInvoiceProducts.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        lstInvoiceProducts.setLayoutManager(layoutManager);
        lstInvoiceProducts.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        lstInvoiceProducts.setItemAnimator(new DefaultItemAnimator());
        lstInvoiceProducts.setAdapter(adapter);
    }

    /**
     * mode is "Add" or "Edit"; any other value skips both setup branches, leaving the form with
     * its layout defaults.
     */
    public void AddInvoiceProduct(String mode)
    {
        mode2 = mode;

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // The inflated view is kept in a field so the product picker can leave and SelectProduct
        // can show the same form again with its entries intact.
        addInvoiceProduct_View = activity.getLayoutInflater().inflate(R.layout.view_add_invoice_product, null);
        addInvoiceProduct_View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addInvoiceProduct_View);

        // These must be bound before AddInvoiceProduct1 runs, because that method attaches the
        // listeners to them.
        tbxProductName = addInvoiceProduct_View.findViewById(R.id.tbxProductName);
        btnCancelOrderProduct = addInvoiceProduct_View.findViewById(R.id.imgCancel);
        tvTitle = addInvoiceProduct_View.findViewById(R.id.tvTitle);
        btnSaveOrderProduct = addInvoiceProduct_View.findViewById(R.id.imgSave);
        toolbar = addInvoiceProduct_View.findViewById(R.id.toolbar);
        lblProductName = addInvoiceProduct_View.findViewById(R.id.lblProductName);
        tbxQuantity = addInvoiceProduct_View.findViewById(R.id.tbxQuantity);
        tbxUnitateMasura = addInvoiceProduct_View.findViewById(R.id.tbxUnitateMasura);
        tbxPrice = addInvoiceProduct_View.findViewById(R.id.tbxPrice);
        cbxVat = addInvoiceProduct_View.findViewById(R.id.cbxVat);
        tvValTva = addInvoiceProduct_View.findViewById(R.id.tvValTva);
        tvValLinie = addInvoiceProduct_View.findViewById(R.id.tvValLinie);


        // Only "Default" and "Default1" recolour the form; any other theme value keeps the
        // layout's own colours.
        SharedPreferences sharedPref = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sharedPref.getString("Theme", "Default");
        if (theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoiceProduct_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }
        if (theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addInvoiceProduct_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }


        if (mode2.equals("Add"))
        {
            tvTitle.setText("Adaugare Produs");

            // This guid is made when the form opens, not at save, so picking a product and
            // returning keeps the same value.
            invoiceProductGuid = UUID.randomUUID().toString();
            // "-" means no product has been chosen; the save handler refuses to write while it is
            // still "-".
            ProductGuid = "-";
            ProductName = "Selectati produsul!";

            tbxQuantity.setText("1");
            tbxPrice.setText("0.00");
            quantity = "1";
            price = "0.00";

            lblProductName.setText(ProductName);
            tbxUnitateMasura.setText("buc");

            ArrayList<CoteTva> dataList = new ArrayList<>();
            dataList = db1.GetCoteTvaList1();
            CoteTvaArrayAdapter CoteTvaAdapter = new CoteTvaArrayAdapter(activity, R.id.tvCol1, dataList);
            cbxVat.setAdapter(CoteTvaAdapter);

            // The default VAT rate is looked up by its label text, not by guid.
            int index = utils.getCoteTva2Index(cbxVat, "19 %");
            cbxVat.setSelection(index);
            selectedVat = (CoteTva) cbxVat.getSelectedItem();
            CalcValLinie();
        }

        if (mode2.equals("Edit"))
        {
            tvTitle.setText("Editare Produs");
            ProductGuid = selectedInvoiceProduct.getProductGuid();
            ProductName = selectedInvoiceProduct.getProductName();

            tbxProductName.setText(selectedInvoiceProduct.getProductName());
            // selectedVat comes from the stored line here, so CalcValLinie below can run before
            // the spinner has its adapter.
            selectedVat = selectedInvoiceProduct.getVat();
            tbxQuantity.setText("" + selectedInvoiceProduct.getQuantity());
            tbxUnitateMasura.setText("" + selectedInvoiceProduct.getUnitateMasura());
            tbxPrice.setText("" + selectedInvoiceProduct.getPrice());
            quantity = "" + selectedInvoiceProduct.getQuantity();
            price = "" + selectedInvoiceProduct.getPrice();
            lblProductName.setText(selectedInvoiceProduct.getProductName());

            CalcValLinie();

            ArrayList<CoteTva> dataList = new ArrayList<>();
            dataList = db1.GetCoteTvaList1();
            CoteTvaArrayAdapter CoteTvaAdapter = new CoteTvaArrayAdapter(activity, R.id.tvCol1, dataList);
            cbxVat.setAdapter(CoteTvaAdapter);

            // In edit mode the spinner is positioned by the stored rate's guid.
            cbxVat.setSelection(utils.getCoteTva3Index(cbxVat, selectedVat.getGuid()));

        }
        // Shows the form and attaches its listeners. This must run last so the listeners see the
        // values set above.
        AddInvoiceProduct1();
    }

    /**
     * Return point from the product picker. A null product means nothing was chosen, and the form
     * is shown again unchanged.
     */
    public void SelectProduct(Product selectedProduct1)
    {
        // Runs first so the form is back on screen before its fields are overwritten. The quantity
        // typed before leaving is kept.
        AddInvoiceProduct1();
        if (selectedProduct1 != null)
        {
            ProductGuid = selectedProduct1.getGuid();
            ProductName = selectedProduct1.getDenumire();

            tbxProductName.setText(selectedProduct1.getDenumire());

            lblProductName.setText(selectedProduct1.getDenumire());
            tbxPrice.setText("" + selectedProduct1.getPrice());
            price = "" + selectedProduct1.getPrice();
            quantity = tbxQuantity.getText().toString();
            tbxUnitateMasura.setText(selectedProduct1.getUnitateDeMasura());

            // The VAT rate only moves if the product has one; otherwise the earlier choice stays.
            if (selectedProduct1.getCotaTvaGuid() != null)
            {
                cbxVat.setSelection(utils.getCoteTva3Index(cbxVat, selectedProduct1.getCotaTvaGuid()));
                selectedVat = (CoteTva) cbxVat.getSelectedItem();
            }

            CalcValLinie();
        }
    }

    public void AddInvoiceProduct1()
    {
        // Clears whatever screen is showing (the picker, or the form itself on first open) so only
        // one copy of the form is attached.
        activity.mainView.removeAllViews();

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        activity.mainView.addView(addInvoiceProduct_View);

        selectInvoiceProductItem = false;
        selectProduct = false;
        lblProductName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes both modes to the picker so it can come back to this form in the same
                // add/edit state.
                activity.products.selectNirProduct = false;
                activity.products.selectProduct = true;
                activity.products.invoiceAddEditMode = mode;
                activity.products.invoiceProductAddEditMode = mode2;
                activity.products.Load();
            }
        });

        cbxVat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1, int position, long id)
            {
                // The spinner also fires this when it first lays out, so the line value is
                // recalculated for the initial rate.
                if (cbxVat.getSelectedItem() != null)
                {
                    selectedVat = (CoteTva) cbxVat.getSelectedItem();
                    CalcValLinie();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });

        tbxQuantity.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A quantity that is not a whole number counts as 0 for the line value until it is
                // corrected.
                if (utils.isInt(tbxQuantity.getText().toString()) == true)
                {
                    quantity = tbxQuantity.getText().toString();

                    CalcValLinie();
                }
                else
                {
                    quantity = "0";
                    tbxQuantity.setError("Cantitatea trebuie sa fie numar intreg!");
                    tbxQuantity.requestFocus();

                    CalcValLinie();
                }
            }
        });


        tbxPrice.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // An invalid price likewise counts as 0 for the running calculation.
                if (utils.isFloat(tbxPrice.getText().toString()) == true)
                {
                    price = tbxPrice.getText().toString();

                    CalcValLinie();
                }
                else
                {
                    price = "0";
                    tbxPrice.setError("Pretul trebuie sa fie numar intreg cu x zecimale!");
                    tbxPrice.requestFocus();

                    CalcValLinie();
                }
            }
        });

        // Leaves without writing anything to the database.
        btnCancelOrderProduct.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectItem = true;
                AddEditInvoice1();
            }
        });

        selectInvoiceProductItem = false;
        btnSaveOrderProduct.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Checks run in this order: quantity, price, product, VAT. The first failure stops
                // the save.
                if (!Utils_2.isNumeric(tbxQuantity.getText().toString()))
                {
                    tbxQuantity.setError("Cantitatea trebuie sa fie numerica!");
                    tbxQuantity.requestFocus();
                    return;
                }
                else if (!utils.isFloat(tbxPrice.getText().toString()))
                {
                    tbxPrice.setError("Pretul trebuie sa fie numar cu x zecimale!");
                    tbxPrice.requestFocus();
                    return;
                }
                else if ("-".equals(ProductGuid))
                {
                    lblProductName.setText("Selectati un Produs!");
                    lblProductName.getParent().requestChildFocus(lblProductName, lblProductName);
                    lblProductName.setTextColor(Color.RED);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setMessage("Selectati un Produs!");
                    alertDialogBuilder.setTitle("Eroare!");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                    {
                        // This return only leaves the dialog callback. The save handler has
                        // already ended without writing.
                        public void onClick(DialogInterface arg0, int arg1)
                        {
                            arg0.dismiss();
                            return;
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                else if (cbxVat.getSelectedItem() == null)
                {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setMessage("Selectati cota TVA !");
                    alertDialogBuilder.setTitle("Eroare!");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface arg0, int arg1)
                        {
                            arg0.dismiss();
                            return;
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                else
                {
                    // The value written is the spinner's current item. The stored VAT is only
                    // replaced when selectedVat is non-null.
                    CoteTva coteTva = (CoteTva) cbxVat.getSelectedItem();

                    if (mode2.equals("Add"))
                    {
                        // With no stored buyer, "-" is written as the buyer guid.
                        SharedPreferences sharedPref2 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                        String cumparatorGuid = sharedPref2.getString("CumparatorGuid", "-");
                        // Realm only allows createObject and setters on managed objects inside an
                        // open write transaction.
                        realm.beginTransaction();
                        selectedInvoiceProduct = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());
                        selectedInvoiceProduct.setProductName(tbxProductName.getText().toString());
                        selectedInvoiceProduct.setProductGuid(ProductGuid);
                        if (selectedVat != null) selectedInvoiceProduct.setVat(coteTva);
                        selectedInvoiceProduct.setUnitateMasura(tbxUnitateMasura.getText().toString());
                        selectedInvoiceProduct.setQuantity(Integer.parseInt(tbxQuantity.getText().toString()));
                        // Price, value and VAT are written from the price1, value and tva fields,
                        // not re-read from the text boxes. They must hold the figures for the
                        // current inputs.
                        selectedInvoiceProduct.setPrice(price1);
                        selectedInvoiceProduct.setValue(value);
                        selectedInvoiceProduct.setTva(tva);
                        selectedInvoiceProduct.setCumparatorGuid(cumparatorGuid);
                        selectedInvoiceProduct.setAddingModifyingDate(new Date());
                        selectedInvoiceProduct.setInvoiceGuid(invoiceGuid);
                        selectedInvoiceProduct.setGuid(invoiceProductGuid);
                        realm.commitTransaction();
                        selectItem = true;
                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs adaugat cu succes!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                    }
                    // Edits the existing managed object in place and leaves its buyer guid
                    // unchanged.
                    if (mode2.equals("Edit"))
                    {
                        realm.beginTransaction();
                        selectedInvoiceProduct.setProductName(tbxProductName.getText().toString());
                        selectedInvoiceProduct.setProductGuid(ProductGuid);
                        if (selectedVat != null) selectedInvoiceProduct.setVat(coteTva);
                        selectedInvoiceProduct.setUnitateMasura(tbxUnitateMasura.getText().toString());
                        selectedInvoiceProduct.setQuantity(Integer.parseInt(tbxQuantity.getText().toString()));

                        selectedInvoiceProduct.setPrice(price1);
                        selectedInvoiceProduct.setValue(value);
                        selectedInvoiceProduct.setTva(tva);
                        selectedInvoiceProduct.setAddingModifyingDate(new Date());
                        selectedInvoiceProduct.setInvoiceGuid(invoiceGuid);
                        selectedInvoiceProduct.setGuid(invoiceProductGuid);
                        realm.commitTransaction();
                        Snackbar.make(activity.findViewById(R.id.mainView), "Produs modificat cu succes!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                    }
                    // Returns to the invoice screen, then recalculates the totals and refreshes
                    // the list so both include the line just saved.
                    AddEditInvoice1();
                    UpdateInvoiceTotals();
                    RefreshInvoiceProducts();
                    tvInvoiceTotals.setText(displayedTotalPriceAndTva1 + " Lei");
                }
            }
        });
    }
}
