package Modules.Home;

import Adapters.ActionsAdapter;
import Adapters.ClientDeptAdapter;
import Adapters.DashboardWidgetArrayAdapter;
import Adapters.FacturiNeincasate1Adapter;
import Adapters.VanzariClientiAdapter;

import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Nir;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.Settings1;
import DataEntities.Supplier;

import Repository.RealmDatabaseHandler;

import PrivaRa.Client2;
import PrivaRa.DashboardWidget2;
import PrivaRa.Invoice2;
import PrivaRa.Receipt2;
import PrivaRa.Stock2;
import PrivaRa.VanzariClient;

import Utils.Utils_2;

import android.content.Context;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Draws the dashboard inside activity.mainView: one card per widget stored for the current buyer
 * (CumparatorGuid). DashboardWidgetArrayAdapter asks the Add*Widget methods for the cards whose
 * names it maps; the other stored widgets (Proforme, Actiuni, SumeDePlatit, FacturiNeincasate,
 * RegistruDeCasa) are added below the list by this class. Every figure is read from Realm through
 * RealmDatabaseHandler each time a card is built.
 */
public class Home
{
    Context context;
    BaseActivity1 activity;
    public Toolbar toolbar;
    View dashboard_view;
    ListView lstDashboard;
    TextView tvTitle;
    ImageView imgDrawerMenu;
    RealmDatabaseHandler db1;
    Realm realm;
    Utils_2 utils;
    public static final String PREFS_NAME = "LoginStore";

    /**
     * The widget names DashboardWidgetArrayAdapter maps to a view type of its own. Any other name
     * would get type 0 there and show a second sales/collections card.
     */
    static final List<String> adapterWidgets = Arrays.asList("SituatieVanzariIncasari", "VenitPeLuna",
            "SituatieVanzari", "TopDatoriiClienti", "TopDatoriiFurnizori", "VanzariClienti", "AlarmaStock",
            "VanzariAgent", "TopVanzariClienti", "TopVanzariProduse", "SumarFirma", "Tva", "AchizitiiPlati");

    public Home(Context context)
    {
        this.context = context;
        // The context must be a BaseActivity1; any other Context makes this cast throw.
        activity = (BaseActivity1) context;
    }

    /**
     * A client (or supplier) with the amount still owed, as listed by ClientDeptAdapter.
     */
    public static class ClientDept
    {
        String clientName;
        float soldClient;

        public ClientDept(String clientName, float soldClient)
        {
            this.clientName = clientName;
            this.soldClient = soldClient;
        }

        public String getClientName()
        {
            return clientName;
        }

        public float GetSoldClient()
        {
            return soldClient;
        }
    }

    public void Load()
    {
        db1 = new RealmDatabaseHandler(activity);
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        utils = new Utils_2();
        Dashboard();
    }

    void Dashboard()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        dashboard_view = activity.getLayoutInflater().inflate(R.layout.home_dashboard, null);
        dashboard_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(dashboard_view);

        toolbar = dashboard_view.findViewById(R.id.toolbar);
        tvTitle = dashboard_view.findViewById(R.id.tvTitle);
        imgDrawerMenu = dashboard_view.findViewById(R.id.imgDrawerMenu);
        lstDashboard = dashboard_view.findViewById(R.id.lstDashboard);

        tvTitle.setText("Dashboard");
        imgDrawerMenu.setImageResource(R.drawable.ic_menu2);
        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                    activity.drawer.closeDrawer(GravityCompat.START);
                } else {
                    activity.drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, activity.drawer, toolbar, 0, 0) {
            // On opening, the drawer header shows the firm stored as the invoice firm in settings.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Settings1 settings1 = db1.GetSettings1();
                if (settings1 != null && settings1.getFirmOnInvoiceFirmGuid() != null) {
                    Firm firm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
                    if (firm != null && activity.tvMenuHeader != null) {
                        activity.tvMenuHeader.setText(firm.getFirmName());
                    }
                }
                activity.invalidateOptionsMenu();
            }
        };
        activity.drawer.setDrawerListener(drawerToggle);

        // GetDashboardWidgetsList returns only the widgets of the buyer stored in "LoginStore" /
        // "CumparatorGuid", in the order they were added.
        ArrayList<DashboardWidget2> widgets = new ArrayList<>();
        for (DashboardWidget2 widget : db1.GetDashboardWidgetsList()) {
            if (adapterWidgets.contains(widget.getName())) {
                widgets.add(widget);
            } else {
                View footer = AddWidget(widget.getName());
                if (footer != null) {
                    lstDashboard.addFooterView(footer, null, false);
                }
            }
        }
        lstDashboard.setAdapter(new DashboardWidgetArrayAdapter(widgets, activity));
    }

    /**
     * Builds the cards DashboardWidgetArrayAdapter has no type for. Unknown names give null.
     */
    View AddWidget(String name)
    {
        if (name.equals("Proforme")) {
            return AddProformeWidget(true);
        }
        if (name.equals("Actiuni")) {
            return AddActiuniWidget(true);
        }
        if (name.equals("SumeDePlatit")) {
            return AddSumeDePlatitWidget(true);
        }
        if (name.equals("FacturiNeincasate")) {
            return AddFacturiNeincasateWidget(true);
        }
        if (name.equals("RegistruDeCasa")) {
            return AddRegistruDeCasaWidget(true);
        }
        return null;
    }

    /** Back acts only while the dashboard is on screen. */
    public void OnBackPressed()
    {
        if (dashboard_view == null || dashboard_view.getParent() != activity.mainView) {
            return;
        }
        // The dashboard is the first screen: back only closes the drawer.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        }
    }

    //region Widgets

    /**
     * Sales (OUT invoices) against collections (receipts "Incasare"), cancelled ones left out:
     * today's when azi is true, else the current month's.
     */
    public View AddVanzariIncasariWidget(boolean animate, boolean azi)
    {
        ArrayList<Invoice> facturi = azi ? db1.GetTodayInvoicesList() : db1.GetLunaCurrentaInvoicesList();
        ArrayList<Receipt> incasari = azi ? db1.GetTodayReceiptsList() : db1.GetLunaCurentaReceiptsList();
        View widget = NewWidget(azi ? "Vanzari si incasari - azi" : "Vanzari si incasari - luna curenta", animate);
        float vanzari = TotalFacturi(facturi);
        float incasat = TotalChitante(incasari);
        AddRow(widget, "Vanzari (" + facturi.size() + " facturi)", Lei(vanzari));
        AddRow(widget, "Incasari (" + incasari.size() + " documente)", Lei(incasat));
        AddRow(widget, "Diferenta", Lei(vanzari - incasat));
        return widget;
    }

    /**
     * Invoiced value (OUT invoices, cancelled ones left out) of the current month and the five
     * months before it.
     */
    public View AddVenitPeLunaWidget(boolean animate)
    {
        View widget = NewWidget("Venit pe luna", animate);
        SimpleDateFormat luna = new SimpleDateFormat("MMMM yyyy", new Locale("ro", "RO"));
        for (int i = 0; i < 6; i++) {
            Calendar start = Calendar.getInstance();
            start.setTime(InceputZi(0));
            start.set(Calendar.DAY_OF_MONTH, 1);
            start.add(Calendar.MONTH, -i);
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.MONTH, 1);
            end.add(Calendar.MILLISECOND, -1);
            AddRow(widget, luna.format(start.getTime()), Lei(TotalFacturi(db1.GetInvoicesListFromPeriod(start.getTime(), end.getTime()))));
        }
        return widget;
    }

    /**
     * What clients still owe on OUT invoices, split by due date: before today (overdue) and from
     * today on.
     */
    public View AddSumeDeIncasatWidget(boolean animate)
    {
        return SumeWidget("Sume de incasat", db1.GetDeIncasatInPerioada(new Date(0), new Date(InceputZi(0).getTime() - 1)),
                db1.GetDeIncasatInPerioadaFrom(InceputZi(0)), animate);
    }

    /**
     * What is still owed to suppliers on NIRs, split by due date like AddSumeDeIncasatWidget.
     */
    View AddSumeDePlatitWidget(boolean animate)
    {
        return SumeWidget("Sume de platit", db1.GetDePlataInPerioada(new Date(0), new Date(InceputZi(0).getTime() - 1)),
                db1.GetDePlataInPerioadaFrom(InceputZi(0)), animate);
    }

    View SumeWidget(String title, float depasite, float inTermen, boolean animate)
    {
        View widget = NewWidget(title, animate);
        AddRow(widget, "Scadenta depasita", Lei(depasite));
        AddRow(widget, "In termen", Lei(inTermen));
        AddRow(widget, "Total", Lei(depasite + inTermen));
        return widget;
    }

    /**
     * The five clients with the largest balance (GetClientsList computes each balance).
     */
    public View AddTopDatoriiClientiWidget(boolean animate)
    {
        ArrayList<ClientDept> list = new ArrayList<>();
        for (Client2 client : db1.GetClientsList()) {
            if (client.getSold() > 0) {
                list.add(new ClientDept(client.getDenumire(), client.getSold()));
            }
        }
        return DatoriiWidget("Top datorii clienti", list, animate);
    }

    /**
     * The five suppliers the firm owes most to.
     */
    public View AddTopDatoriiFurnizoriWidget(boolean animate)
    {
        ArrayList<ClientDept> list = new ArrayList<>();
        for (Supplier supplier : db1.GetSuppliersList1()) {
            float sold = db1.GetSoldFurnizor(supplier.getGuid());
            if (sold > 0) {
                list.add(new ClientDept(supplier.getName(), sold));
            }
        }
        return DatoriiWidget("Top datorii furnizori", list, animate);
    }

    View DatoriiWidget(String title, ArrayList<ClientDept> list, boolean animate)
    {
        Collections.sort(list, new Comparator<ClientDept>() {
            @Override
            public int compare(ClientDept d1, ClientDept d2) {
                return Float.compare(d2.GetSoldClient(), d1.GetSoldClient());
            }
        });
        View widget = NewWidget(title, animate);
        SetList(widget, new ClientDeptAdapter(list.subList(0, Math.min(5, list.size())), activity));
        return widget;
    }

    /**
     * Sales of the current month per client, largest first.
     */
    public View AddVanzariClientiiWidget(boolean animate)
    {
        return VanzariWidget("Vanzari clienti - luna curenta", db1.GetLunaCurrentaInvoicesList(), 0, animate);
    }

    /**
     * The five clients with the largest sales of the current year.
     */
    public View AddTopVanzariClientiWidget(boolean animate)
    {
        return VanzariWidget("Top clienti - anul curent", db1.GetInvoicesListFromPeriod(InceputAn(), SfarsitZi()), 5, animate);
    }

    /**
     * Adds up the invoice totals per client name and lists them largest first; max 0 lists all.
     */
    View VanzariWidget(String title, ArrayList<Invoice> facturi, int max, boolean animate)
    {
        HashMap<String, Float> sume = new HashMap<>();
        for (Invoice invoice : facturi) {
            Float suma = sume.get(invoice.getClientName());
            sume.put(invoice.getClientName(), (suma == null ? 0 : suma) + invoice.getTotalValue());
        }
        ArrayList<VanzariClient> list = new ArrayList<>();
        for (Map.Entry<String, Float> entry : SortDesc(sume)) {
            if (max > 0 && list.size() == max) {
                break;
            }
            VanzariClient vanzariClient = new VanzariClient();
            vanzariClient.setClientName(entry.getKey());
            vanzariClient.setVanzari1(Lei(entry.getValue()));
            list.add(vanzariClient);
        }
        View widget = NewWidget(title, animate);
        SetList(widget, new VanzariClientiAdapter(list, activity));
        return widget;
    }

    /**
     * The five products with the largest sold value (without VAT) on this year's invoices.
     */
    public View AddTopVanzariProduseWidget(boolean animate)
    {
        HashMap<String, Float> sume = new HashMap<>();
        for (Invoice invoice : db1.GetInvoicesListFromPeriod(InceputAn(), SfarsitZi())) {
            for (InvoiceProduct product : db1.GetInvoiceProductsList(invoice.getGuid())) {
                Float suma = sume.get(product.getProductName());
                sume.put(product.getProductName(), (suma == null ? 0 : suma) + product.getValue());
            }
        }
        View widget = NewWidget("Top produse vandute - anul curent", animate);
        ArrayList<Map.Entry<String, Float>> list = SortDesc(sume);
        for (int i = 0; i < list.size() && i < 5; i++) {
            AddRow(widget, list.get(i).getKey(), Lei(list.get(i).getValue()));
        }
        if (list.isEmpty()) {
            Empty(widget);
        }
        return widget;
    }

    /**
     * Stock lots at or below their safety level.
     */
    public View AddAlarmaStockWidget(boolean animate)
    {
        View widget = NewWidget("Alarma stoc", animate);
        ArrayList<Stock2> stocks = db1.GetAlarmaStockProducts();
        for (Stock2 stock : stocks) {
            // GetAlarmaStockProducts copies no product name, so it is read from the product.
            String name = stock.getProductNumber();
            if (stock.getProduct() != null) {
                Product product = db1.GetProductByGuid(stock.getProduct().getGuid());
                if (product != null) {
                    name = product.getDenumire();
                }
            }
            AddRow(widget, name, stock.getQuantity() + " (minim " + stock.getSafetyStockLevel() + ")");
        }
        if (stocks.isEmpty()) {
            Empty(widget);
        }
        return widget;
    }

    /**
     * Neither invoices nor clients record an agent, so there are no sales to add up per agent and
     * the card shows its empty text.
     */
    public View AddVanzariAgentWidget(boolean animate)
    {
        View widget = NewWidget("Vanzari agenti", animate);
        Empty(widget);
        return widget;
    }

    /**
     * The invoicing firm chosen in the settings, the number of clients, suppliers and products, and
     * what is still to be collected and paid.
     */
    public View AddSumarFirmaWidget(boolean animate)
    {
        View widget = NewWidget("Sumar firma", animate);
        Settings1 settings1 = db1.GetSettings1();
        if (settings1 != null && settings1.getFirmOnInvoiceFirmGuid() != null) {
            Firm firm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
            if (firm != null) {
                AddRow(widget, firm.getFirmName(), "CIF " + firm.getCif());
            }
        }
        AddRow(widget, "Clienti", String.valueOf(db1.GetClientsList2().size()));
        AddRow(widget, "Furnizori", String.valueOf(db1.GetSuppliersList2().size()));
        AddRow(widget, "Produse", String.valueOf(db1.GetProductsList1().size()));
        AddRow(widget, "De incasat", Lei(db1.GetDeIncasatInPerioadaFrom(new Date(0))));
        AddRow(widget, "De platit", Lei(db1.GetDePlataInPerioadaFrom(new Date(0))));
        return widget;
    }

    /**
     * VAT of the current month: collected on OUT invoices, deductible on NIRs, and the difference.
     */
    public View AddTvaWidget(boolean animate)
    {
        float colectata = 0;
        float deductibila = 0;
        for (Invoice invoice : db1.GetLunaCurrentaInvoicesList()) {
            colectata += invoice.getTva();
        }
        for (Nir nir : db1.GetLunaCurentaNirsList()) {
            deductibila += nir.getTva();
        }
        View widget = NewWidget("TVA - luna curenta", animate);
        AddRow(widget, "TVA colectata", Lei(colectata));
        AddRow(widget, "TVA deductibila", Lei(deductibila));
        AddRow(widget, "TVA de plata", Lei(colectata - deductibila));
        return widget;
    }

    /**
     * Purchases (NIRs) against payments (receipts "Plata") of the current month, cancelled ones
     * left out.
     */
    public View AddAchizitiiPlatiWidget(boolean animate)
    {
        ArrayList<Nir> niruri = db1.GetLunaCurentaNirsList();
        ArrayList<Receipt> plati = db1.GetLunaCurentaReceiptPlatiList();
        float achizitii = 0;
        for (Nir nir : niruri) {
            achizitii += nir.getTotalValue();
        }
        float platit = TotalChitante(plati);
        View widget = NewWidget("Achizitii si plati - luna curenta", animate);
        AddRow(widget, "Achizitii (" + niruri.size() + " NIR-uri)", Lei(achizitii));
        AddRow(widget, "Plati (" + plati.size() + " documente)", Lei(platit));
        AddRow(widget, "Diferenta", Lei(achizitii - platit));
        return widget;
    }

    /**
     * Proformas issued today and in the current month.
     */
    View AddProformeWidget(boolean animate)
    {
        ArrayList<Invoice> azi = db1.GetTodayProformeList();
        ArrayList<Invoice> luna = db1.GetLunaCurrentaProformeList();
        View widget = NewWidget("Proforme", animate);
        AddRow(widget, "Azi (" + azi.size() + ")", Lei(TotalFacturi(azi)));
        AddRow(widget, "Luna curenta (" + luna.size() + ")", Lei(TotalFacturi(luna)));
        return widget;
    }

    /**
     * The actions recorded in the last seven days, newest first.
     */
    View AddActiuniWidget(boolean animate)
    {
        View widget = NewWidget("Actiuni - ultimele 7 zile", animate);
        SetList(widget, new ActionsAdapter(db1.GetAllActionsListByFromAndToDate(InceputZi(-6), new Date()), activity));
        return widget;
    }

    /**
     * OUT invoices with an unpaid remainder, newest first; a tap opens the invoice.
     */
    View AddFacturiNeincasateWidget(boolean animate)
    {
        ArrayList<Invoice2> facturi = db1.GetFacturiNeincasateList(new Date(0), SfarsitZi());
        View widget = NewWidget("Facturi neincasate (" + facturi.size() + ")", animate);
        // The adapter is a ListView adapter; its rows are added straight into the card, which
        // itself sits in the dashboard ListView.
        FacturiNeincasate1Adapter adapter = new FacturiNeincasate1Adapter(facturi, activity);
        LinearLayout linearFigures = widget.findViewById(R.id.linearFigures);
        for (int i = 0; i < adapter.getCount(); i++) {
            linearFigures.addView(adapter.getView(i, null, linearFigures));
        }
        if (facturi.isEmpty()) {
            Empty(widget);
        }
        return widget;
    }

    /**
     * Cash balance: the closing balance of the last day in the cash register.
     */
    View AddRegistruDeCasaWidget(boolean animate)
    {
        ArrayList<Receipt2> registru = db1.GetRegistruDeCasaFinalList(db1.GetRegistruDeCasaList());
        float sold = 0;
        if (registru != null && !registru.isEmpty()) {
            sold = registru.get(registru.size() - 1).getSumMonth();
        }
        View widget = NewWidget("Registru de casa", animate);
        AddRow(widget, "Sold casa", Lei(sold));
        return widget;
    }

    //endregion

    //region Helpers

    /**
     * Inflates an empty card with its title. With animate, its rows fall in when first laid out.
     */
    View NewWidget(String title, boolean animate)
    {
        View widget = activity.getLayoutInflater().inflate(R.layout.home_widget, null);
        ((TextView) widget.findViewById(R.id.tvWidgetTitle)).setText(title);
        if (animate) {
            LinearLayout linearFigures = widget.findViewById(R.id.linearFigures);
            RecyclerView lstWidget = widget.findViewById(R.id.lstWidget);
            linearFigures.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down));
            lstWidget.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down));
        }
        return widget;
    }

    void AddRow(View widget, String name, String sum)
    {
        LinearLayout linearFigures = widget.findViewById(R.id.linearFigures);
        View row = activity.getLayoutInflater().inflate(R.layout.home_widget_row, linearFigures, false);
        ((TextView) row.findViewById(R.id.tvName)).setText(name);
        ((TextView) row.findViewById(R.id.tvSum)).setText(sum);
        linearFigures.addView(row);
    }

    void SetList(View widget, RecyclerView.Adapter adapter)
    {
        RecyclerView lstWidget = widget.findViewById(R.id.lstWidget);
        lstWidget.setLayoutManager(new LinearLayoutManager(activity));
        lstWidget.setNestedScrollingEnabled(false);
        lstWidget.setAdapter(adapter);
        lstWidget.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        if (adapter.getItemCount() == 0) {
            Empty(widget);
        }
    }

    void Empty(View widget)
    {
        widget.findViewById(R.id.tvWidgetEmpty).setVisibility(View.VISIBLE);
    }

    String Lei(float value)
    {
        return utils.formatNumber(String.valueOf(value)) + " Lei";
    }

    float TotalFacturi(ArrayList<Invoice> facturi)
    {
        float total = 0;
        for (Invoice invoice : facturi) {
            total += invoice.getTotalValue();
        }
        return total;
    }

    float TotalChitante(ArrayList<Receipt> chitante)
    {
        float total = 0;
        for (Receipt receipt : chitante) {
            total += receipt.getValue();
        }
        return total;
    }

    ArrayList<Map.Entry<String, Float>> SortDesc(HashMap<String, Float> sume)
    {
        ArrayList<Map.Entry<String, Float>> list = new ArrayList<>(sume.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Float>>() {
            @Override
            public int compare(Map.Entry<String, Float> e1, Map.Entry<String, Float> e2) {
                return Float.compare(e2.getValue(), e1.getValue());
            }
        });
        return list;
    }

    /**
     * Midnight of the day zile days from today (0 = today), local time.
     */
    Date InceputZi(int zile)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, zile);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    Date SfarsitZi()
    {
        return new Date(InceputZi(1).getTime() - 1);
    }

    Date InceputAn()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(InceputZi(0));
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTime();
    }

    //endregion
}
