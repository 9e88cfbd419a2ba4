/*
 * Runs every screen of the clients module inside activity.mainView. Each screen method inflates a
 * layout, swaps it in through ShowScreen, records currentView and wires its buttons to the next
 * screen method. Shared state is held in fields: db1 and utils, created by Load or VizClient;
 * selectedClient, set from outside before the view, edit and balance screens; the seven stored
 * filter strings; and the balance period in fromDate1, toDate1, oricand and selectedPeriodInfo1.
 * Other modules drive the class by setting its public flags (selectClient, selectReceiptClient,
 * selectAgent) before they call ListaClienti, VizClient or AddEditClient. Load, or VizClient, must
 * run before the list screens, because they query through db1.
 */
package Modules.Clients;

import Adapters.ActiveFilterAdapter;
import Adapters.ClientActivityAdapter;
import Adapters.ClientsAdapter;
import Adapters.JRClientsListAdapter;
import Adapters.PeriodArrayAdapter;

import DataEntities.Client;
import DataEntities.ClientActivity;
import DataEntities.Invoice;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;

import Repository.RealmDatabaseHandler;

import PrivaRa.Agent2;
import PrivaRa.Client2;
import PrivaRa.SendReciveData2;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import ru.nikartm.support.ImageBadgeView;

import static android.content.Context.MODE_PRIVATE;

/**
 * Clients module (drawer entry nav_clienti): list, filter and export clients, add/edit/view/delete
 * a client, the client's balance and activity over a period, and the client picker used by the
 * invoice and receipt forms.
 */
public class Clients {

    /**
     * context and activity are the same object; the cast in the constructor ties every method to
     * BaseActivity1's mainView, drawer and sibling modules.
     */
    Context context;
    BaseActivity1 activity;
    /**
     * Recreated by Load and by VizClient; all reads and writes of clients, invoices and receipts
     * here go through it.
     */
    RealmDatabaseHandler db1;
    /**
     * Opened by Load only when it is missing or closed; nothing in this class closes it.
     */
    Realm realm;
    Utils_2 utils;

    /**
     * Name of the shared preferences file read for "Theme" and "CumparatorGuid".
     */
    public static final String PREFS_NAME = "LoginStore";

    // Picker flags set by the callers: selectClient (invoice form), selectReceiptClient (receipt
    // form), selectAgent (back from the agents picker). selectDelegate and selectAdress are only
    // reset by the drawer entry.
    public boolean selectClient, selectReceiptClient, selectDelegate, selectAdress, selectAgent;
    // Set while an invoice or receipt is opened from the balance screen, so its back returns here.
    public boolean soldClientViewInvoiceReceipt;
    /**
     * Read by VizClient, AddEditClient("Edit"), the balance screen and the delete action;
     * VizClient replaces it with the copy freshly read from the database.
     */
    public Client selectedClient;
    /**
     * Set by the agents picker before it calls AddEditClient. The agent button clears it first, so
     * a return without a pick leaves the contact field unchanged.
     */
    public Agent2 selectedAgent;
    public String invoiceAddEditMode, receiptAddEditMode;
    /**
     * Written by ApplyPeriod, and read by SelectedPeriod when a chip entry is tapped.
     */
    public PeriodInfo selectedPeriodInfo3;
    /**
     * The activity row that VizDocument opens.
     */
    public ClientActivity selectedClientActivity;

    // "ListaClienti", "FilterList", "AddEditClient", "VizualizareClient" or "SoldClient".
    String currentView;
    // The screen this module last put into activity.mainView.
    View currentScreen;
    /**
     * Only "Edit" is tested: save and cancel go back to VizClient for "Edit", and to the list for
     * anything else.
     */
    String mode; // Add, Edit
    /**
     * First visible list row. VizClient saves it and ListaClienti restores it; Load, Reset and
     * Save set it to 0, because the old row index would not match a new list.
     */
    int position;

    /**
     * Mixes letter header rows with client rows; RefreshClients and ExportList both skip or prune
     * the headers.
     */
    ArrayList<Client2> clientsList;
    ArrayList<ClientActivity> clientActivityList;

    // Stored filter values, applied by RefreshClients.
    String denumire1 = "", cif1 = "", regCom1 = "", codClient1 = "", persContact1 = "", email1 = "", phone1 = "";

    // Period of the balance screen. selectedPeriodInfo1 null means the default, the current month.
    Date fromDate1, toDate1;
    /**
     * Id of the chosen balance period, passed as-is to GetClientActivity1. "-" marks the default
     * month. With "Oricand" the date labels show "(-)" and fromDate1/toDate1 keep their earlier
     * values.
     */
    String oricand = "-";
    PeriodInfo selectedPeriodInfo1;
    /**
     * Rebuilt by every BuildPeriods call. Its last entry is swapped for the chosen custom range.
     */
    ArrayList<PeriodInfo> periods2;
    /**
     * The period dialog's spinner adapter; it is notified when the last entry of periods2 is
     * replaced.
     */
    PeriodArrayAdapter dataAdapter2;
    /**
     * "fromDate" or "toDate": which label the open DatePickerDialog belongs to, since both labels
     * share one listener.
     */
    String datePicker;
    /**
     * Whether the chip's period list is open; ShowActivePeriod and ResetPeriod set it back to
     * closed.
     */
    boolean selectedFilter1;

    /**
     * addClient_View is kept after the form is left for the agents picker, so AddEditClient can
     * show the same filled form again.
     */
    View clientsList_view, addClient_View;
    ListView lstClients;
    SwipeRefreshLayout refreshView, refreshView1;
    TextView emptyView, tvTitle, tvSoldTotal1, tvFromDate2, tvToDate2, tvFilterName;
    ImageView imgMenu;
    ImageBadgeView imgSerarch1;
    RecyclerView lstClientActivity, lstActiveFilterList;
    LinearLayout layoutFiltreActive, layoutFiltreActiveList;
    /**
     * Rebound on each fresh AddEditClient; the save handler reads them through the fields, not
     * through locals.
     */
    EditText tbxDenumire, tbxCif, tbxRegCom, tbxCodClient, tbxPersContact, tbxPhone, tbxEmail, tbxAdresa,
            tbxLocalitate, tbxJudet, tbxTara, tbxBanca, tbxIban;
    RadioButton rbtnPlatitorTVADa, rbtnPlatitorTVANu;

    /**
     * context must be a BaseActivity1.
     */
    public Clients(Context context) {
        this.context = context;
        // Throws ClassCastException for any other Context.
        activity = (BaseActivity1) context;
    }

    /**
     * Creates db1, realm and utils, clears the list filter and shows the list.
     */
    public void Load() {
        db1 = new RealmDatabaseHandler(activity);
        // An open instance is reused and a closed one is replaced, so calling Load again does not
        // open a second Realm.
        if (realm == null || realm.isClosed()) realm = Realm.getDefaultInstance();
        utils = new Utils_2();
        // Entering from the drawer always starts from the full, unfiltered list, at the top.
        denumire1 = cif1 = regCom1 = codClient1 = persContact1 = email1 = phone1 = "";
        position = 0;
        ListaClienti();
    }

    /**
     * Replaces the main view's content with screen, sliding in from edge.
     */
    void ShowScreen(View screen, int edge) {
        // Only one screen is shown at a time; the old one is removed before the transition starts.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(edge);
        // beginDelayedTransition must come before addView, so that the added screen is animated by
        // the slide.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        screen.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(screen);
        // OnBackPressed compares this view's parent with mainView to tell whether this module
        // still owns the screen.
        currentScreen = screen;
    }

    /**
     * Toolbar colours of the "Default"/"Default1" themes, as in the other modules. Forms also get
     * the theme's background.
     */
    void ApplyTheme(View screen, boolean form) {
        // Also sets tvTitle, which every caller fills right after, so ApplyTheme must run before
        // any tvTitle.setText on a new screen.
        tvTitle = (TextView) screen.findViewById(R.id.tvTitle);
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        String theme = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        // Other themes keep the layout's own colours.
        if (theme.equals("Default") || theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            // "Default" gets a light grey form background and "Default1" a dark one; list and view
            // screens keep the layout's background.
            if (form) screen.setBackgroundColor(Color.parseColor(theme.equals("Default") ? "#E8E8E8" : "#2a2a2a"));
        }
    }

    /**
     * The list screen. In picker mode (selectClient / selectReceiptClient) the rows show their
     * Select button and the drawer icon becomes a back arrow to the form that asked.
     */
    public void ListaClienti() {
        // A new view on every call; of the old list only position and the stored filter carry
        // over.
        clientsList_view = activity.getLayoutInflater().inflate(R.layout.clients_list, null);
        ShowScreen(clientsList_view, Gravity.START);
        ApplyTheme(clientsList_view, false);
        currentView = "ListaClienti";
        tvTitle.setText("Clienti");

        ImageView imgDrawerMenu = (ImageView) clientsList_view.findViewById(R.id.imgDrawerMenu);
        ImageView imgSerarch = (ImageView) clientsList_view.findViewById(R.id.imgSerarch);
        imgMenu = (ImageView) clientsList_view.findViewById(R.id.imgMenu);
        FloatingActionButton fab = (FloatingActionButton) clientsList_view.findViewById(R.id.fab);
        refreshView = (SwipeRefreshLayout) clientsList_view.findViewById(R.id.refreshView);
        lstClients = (ListView) clientsList_view.findViewById(R.id.lstClients);
        emptyView = (TextView) clientsList_view.findViewById(R.id.empty_view);
        Toolbar toolbar = (Toolbar) clientsList_view.findViewById(R.id.toolbar);
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));

        // Read once, to choose the icon; the click handler reads the flags again when tapped.
        final boolean picker = selectClient || selectReceiptClient;
        imgDrawerMenu.setImageResource(picker ? R.drawable.ic_menu_back : R.drawable.ic_menu2);

        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // RefreshClients runs synchronously, so the spinner can be stopped right after it
                // returns.
                RefreshClients();
                refreshView.setRefreshing(false);
            }
        });
        // The adapter must be set before setSelection, or there are no rows to scroll to.
        RefreshClients();
        lstClients.setSelection(position);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEditClient("Add");
            }
        });

        imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In picker mode the back arrow returns to the form without a choice; otherwise
                // the icon opens or closes the drawer.
                if (selectClient || selectReceiptClient) {
                    ReturnToDocument();
                } else if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                    activity.drawer.closeDrawer(GravityCompat.START);
                } else {
                    activity.drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        // A new toggle is bound to each list screen's toolbar and replaces the drawer's listener;
        // opening the drawer rebuilds the options menu.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(activity, activity.drawer, toolbar, 0, 0) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                activity.invalidateOptionsMenu();
            }
        };
        activity.drawer.setDrawerListener(actionBarDrawerToggle);

        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterClientsListView();
            }
        });

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(activity, imgMenu);
                popupMenu.getMenuInflater().inflate(R.menu.main, popupMenu.getMenu());
                // Of the shared main menu, only PDF export is shown here.
                popupMenu.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_save).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popupMenu.getMenu().findItem(R.id.action_exportexcel).setVisible(false);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.action_exportpdf) ExportPdf();
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Clients (no beneficiaries) grouped under letter headers, narrowed by the stored filter.
     */
    public void RefreshClients() {
        // GetClientsList1 gives the clients with their letter headers. The filter call then
        // narrows them by the seven stored strings, all of which are "" after Load or Reset.
        clientsList = db1.GetClientsList1();
        clientsList = db1.GetClientsListWithFilters(clientsList, cif1, denumire1, regCom1, codClient1, email1, persContact1, phone1);
        // Walks backwards, so remove(i) never shifts a row still to be checked. A header is
        // dropped when it is last or followed by another header, that is, when the filter left no
        // clients under it. Example: [A, Ana, B, C, Cora] loses B because C follows it, giving [A,
        // Ana, C, Cora].
        for (int i = clientsList.size() - 1; i >= 0; i--) {
            if (clientsList.get(i).getIsLetter() && (i + 1 == clientsList.size() || clientsList.get(i + 1).getIsLetter())) clientsList.remove(i);
        }
        lstClients.setAdapter(new ClientsAdapter(clientsList, activity));
        // With no rows left, the swipe view is hidden and the empty message is shown instead.
        if (clientsList.isEmpty()) {
            refreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves picker mode without a pick and reopens the form that asked for a client.
     */
    void ReturnToDocument() {
        // Only one flag is acted on; when both are set, selectClient wins. Each flag is cleared
        // after its form has been reopened.
        if (selectClient) {
            activity.invoices.selectItem = true;
            activity.invoices.AddEditInvoice1();
            selectClient = false;
        } else if (selectReceiptClient) {
            activity.receipts.selectItem = true;
            activity.receipts.AddEditInvoice1();
            selectReceiptClient = false;
        }
    }

    /**
     * The shown clients with their balances (Sold1 is the text the PDF prints), taken from
     * GetClientsList in the list's order of names.
     */
    ArrayList<Client2> ExportList() {
        // The Guids of the client rows the filtered list shows, headers left out, decide which
        // clients are exported.
        ArrayList<String> shownGuids = new ArrayList<>();
        for (Client2 client2 : clientsList) {
            if (!client2.getIsLetter()) shownGuids.add(client2.getGuid());
        }
        ArrayList<Client2> exportList = new ArrayList<>();
        // GetClientsList supplies the balances; a client is kept only if its Guid is shown, and
        // the order follows GetClientsList.
        for (Client2 client2 : db1.GetClientsList()) {
            if (shownGuids.contains(client2.getGuid())) {
                // The float balance goes in as String.valueOf, for example "1250.5", is formatted
                // by utils and gets " Lei" appended. The text is written on the objects
                // GetClientsList returned.
                client2.setSold1(utils.formatNumber(String.valueOf(client2.getSold())) + " Lei");
                exportList.add(client2);
            }
        }
        return exportList;
    }

    void ExportPdf() {
        // The month name is formatted in the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss");
        String theDate = "Data raport: " + format.format(new Date());
        JRClientsListAdapter jrClientsListAdapter = new JRClientsListAdapter(ExportList(), theDate);
        // The export list and the date line reach utils.generateClientsList wrapped in the
        // adapter.
        utils.generateClientsList(activity, jrClientsListAdapter);
    }

    /**
     * Filter screen; Save stores the values and shows the filtered list, Reset clears them.
     */
    public void FilterClientsListView() {
        View view_filter = activity.getLayoutInflater().inflate(R.layout.clients_filter, null);
        ShowScreen(view_filter, Gravity.END);
        ApplyTheme(view_filter, true);
        currentView = "FilterList";
        tvTitle.setText("Filtrare clienti");

        final EditText fDenumire = (EditText) view_filter.findViewById(R.id.tbxDenumire);
        final EditText fCif = (EditText) view_filter.findViewById(R.id.tbxCif);
        final EditText fRegCom = (EditText) view_filter.findViewById(R.id.tbxRegCom);
        final EditText fCodClient = (EditText) view_filter.findViewById(R.id.tbxCodClient);
        final EditText fPersContact = (EditText) view_filter.findViewById(R.id.tbxPersContact);
        final EditText fEmail = (EditText) view_filter.findViewById(R.id.tbxEmail);
        final EditText fPhone = (EditText) view_filter.findViewById(R.id.tbxPhone);
        // The fields start from the stored filter, so an active filter can be adjusted rather than
        // typed again.
        fDenumire.setText(denumire1);
        fCif.setText(cif1);
        fRegCom.setText(regCom1);
        fCodClient.setText(codClient1);
        fPersContact.setText(persContact1);
        fEmail.setText(email1);
        fPhone.setText(phone1);

        // Back keeps the stored filter and discards what was typed in the fields.
        view_filter.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListaClienti();
            }
        });
        view_filter.findViewById(R.id.imgReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all seven values at once, the same state Load sets up.
                denumire1 = cif1 = regCom1 = codClient1 = persContact1 = email1 = phone1 = "";
                position = 0;
                ListaClienti();
            }
        });
        view_filter.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are stored as typed, with no trimming; an empty field stores "", the same
                // as after Reset.
                denumire1 = fDenumire.getText().toString();
                cif1 = fCif.getText().toString();
                regCom1 = fRegCom.getText().toString();
                codClient1 = fCodClient.getText().toString();
                persContact1 = fPersContact.getText().toString();
                email1 = fEmail.getText().toString();
                phone1 = fPhone.getText().toString();
                position = 0;
                ListaClienti();
            }
        });
    }

    /**
     * The add/edit form. "Edit" fills it from selectedClient. When the agents picker hands back
     * (selectAgent set, see AgentsAdapter and Agents), the form left for it is shown again as it
     * was, with the chosen agent's name as contact person / delegate.
     */
    public void AddEditClient(final String mode1) {
        // Return from the agents picker: the kept form, with its typed text, is shown again
        // instead of a fresh one, and only the contact field can change. ApplyTheme is skipped
        // because the kept view still has its colours.
        if (selectAgent && addClient_View != null) {
            selectAgent = false;
            ShowScreen(addClient_View, Gravity.END);
            currentView = "AddEditClient";
            if (selectedAgent != null) {
                tbxPersContact.setText(selectedAgent.GetFirstName() + " " + selectedAgent.getLastName());
            }
            return;
        }
        // A fresh form clears a leftover selectAgent, so a later call is not taken for a return
        // from the picker.
        selectAgent = false;
        // Stored in the field because the save and cancel handlers read it later, after this
        // method has returned.
        mode = mode1;
        addClient_View = activity.getLayoutInflater().inflate(R.layout.clients_addedit, null);
        ShowScreen(addClient_View, Gravity.END);
        ApplyTheme(addClient_View, true);
        currentView = "AddEditClient";

        tbxDenumire = (EditText) addClient_View.findViewById(R.id.tbxDenumire);
        tbxCif = (EditText) addClient_View.findViewById(R.id.tbxCif);
        tbxRegCom = (EditText) addClient_View.findViewById(R.id.tbxRegCom);
        tbxCodClient = (EditText) addClient_View.findViewById(R.id.tbxCodClient);
        tbxPersContact = (EditText) addClient_View.findViewById(R.id.tbxPersContact);
        tbxPhone = (EditText) addClient_View.findViewById(R.id.tbxPhone);
        tbxEmail = (EditText) addClient_View.findViewById(R.id.tbxEmail);
        tbxAdresa = (EditText) addClient_View.findViewById(R.id.tbxAdresa);
        tbxLocalitate = (EditText) addClient_View.findViewById(R.id.tbxLocalitate);
        tbxJudet = (EditText) addClient_View.findViewById(R.id.tbxJudet);
        tbxTara = (EditText) addClient_View.findViewById(R.id.tbxTara);
        tbxBanca = (EditText) addClient_View.findViewById(R.id.tbxBanca);
        tbxIban = (EditText) addClient_View.findViewById(R.id.tbxIban);
        rbtnPlatitorTVADa = (RadioButton) addClient_View.findViewById(R.id.rbtnPlatitorTVADa);
        rbtnPlatitorTVANu = (RadioButton) addClient_View.findViewById(R.id.rbtnPlatitorTVANu);

        // "Edit" requires selectedClient to be set; any other mode leaves every field empty.
        if (mode.equals("Edit")) {
            tvTitle.setText(selectedClient.getDenumire());
            tbxDenumire.setText(selectedClient.getDenumire());
            tbxCif.setText(selectedClient.getCif());
            tbxRegCom.setText(selectedClient.getRegCom());
            tbxCodClient.setText(selectedClient.getCodClient());
            tbxPersContact.setText(selectedClient.getPersContact());
            tbxPhone.setText(selectedClient.getPhone());
            tbxEmail.setText(selectedClient.getEmail());
            tbxAdresa.setText(selectedClient.getAdresa());
            tbxLocalitate.setText(selectedClient.getLocalitate());
            tbxJudet.setText(selectedClient.getJudet());
            tbxTara.setText(selectedClient.getTara());
            tbxBanca.setText(selectedClient.getBanca());
            tbxIban.setText(selectedClient.getIban());
            // A null flag leaves the layout's choice.
            if (selectedClient.getPlatitorTVA() != null) {
                rbtnPlatitorTVADa.setChecked(selectedClient.getPlatitorTVA());
                rbtnPlatitorTVANu.setChecked(!selectedClient.getPlatitorTVA());
            }
        } else {
            tvTitle.setText("Adaugare Client");
        }

        addClient_View.findViewById(R.id.imgSelectAgent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first, so that a return without a pick can be told apart from a pick.
                selectedAgent = null;
                activity.agents.selectAgent = true;
                activity.agents.clientAddEditMode = mode;
                // The typed text survives the trip because addClient_View and its field references
                // stay in this object while the agents screen is shown.
                activity.agents.Load();
            }
        });

        addClient_View.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmCancelAddEdit();
            }
        });

        // The name is required; blank optional fields are stored as "-".
        addClient_View.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name puts an error on the field and keeps the form open. A name made
                // only of spaces passes this check.
                if (tbxDenumire.getText().toString().isEmpty()) {
                    tbxDenumire.setError("Introduceti Denumirea Clientului!");
                    tbxDenumire.requestFocus();
                    return;
                }
                // Taken from the Da button only, so with neither button checked the client is
                // saved with false.
                Boolean platitorTva = rbtnPlatitorTVADa.isChecked();
                String msg;
                if (mode.equals("Edit")) {
                    // Updates the row that has selectedClient's Guid, then shows the client view,
                    // which reads the saved row again.
                    msg = db1.UpdateClient(Text(tbxCif), tbxDenumire.getText().toString(), Text(tbxRegCom), Text(tbxCodClient),
                            Text(tbxLocalitate), Text(tbxJudet), Text(tbxAdresa), Text(tbxTara), Text(tbxEmail),
                            Text(tbxPersContact), Text(tbxPhone), Text(tbxBanca), Text(tbxIban), platitorTva,
                            selectedClient.getGuid());
                    VizClient();
                } else {
                    // New clients get the buyer Guid from the shared preferences, or "-" when none
                    // is stored.
                    String cumparatorGuid = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("CumparatorGuid", "-");
                    msg = db1.AddClient(Text(tbxCif), tbxDenumire.getText().toString(), Text(tbxRegCom), Text(tbxCodClient),
                            Text(tbxLocalitate), Text(tbxJudet), Text(tbxAdresa), Text(tbxTara), Text(tbxEmail),
                            Text(tbxPersContact), Text(tbxPhone), Text(tbxBanca), Text(tbxIban), platitorTva,
                            cumparatorGuid);
                    ListaClienti();
                }
                // The message returned by the database call is shown after the screen has changed,
                // on the new screen.
                Snackbar.make(activity.findViewById(R.id.mainView), msg, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }

    String Text(EditText editText) {
        // Empty becomes "-", while whitespace is kept as typed. The name does not go through this,
        // so an empty name is never stored as "-".
        String text = editText.getText().toString();
        return text.isEmpty() ? "-" : text;
    }

    /**
     * DA leaves the form: back to the client after an edit, to the list after an add.
     */
    void ConfirmCancelAddEdit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Client?");
        // Back and outside taps do not close the dialog; one of the two buttons must be chosen.
        builder.setCancelable(false);
        // DA is set as the negative button and NU as the positive one, which decides where each
        // appears in the dialog.
        builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Uses the mode of the last fresh AddEditClient.
                if (mode.equals("Edit")) {
                    VizClient();
                } else {
                    ListaClienti();
                }
            }
        });
        builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.setIcon(android.R.drawable.ic_dialog_info);
        alert.show();
    }

    /**
     * Shows selectedClient with its balance, contact actions (dial, SMS, email), a new invoice for
     * it, edit and delete. Creates db1 and utils itself, since invoices and receipts open it
     * without Load.
     */
    public void VizClient() {
        db1 = new RealmDatabaseHandler(activity);
        utils = new Utils_2();
        // Saves the list's scroll row before the list view is dropped; ListaClienti restores it.
        if (lstClients != null) position = lstClients.getFirstVisiblePosition();
        View viewviewclient = activity.getLayoutInflater().inflate(R.layout.clients_view, null);
        ShowScreen(viewviewclient, Gravity.END);
        ApplyTheme(viewviewclient, false);
        currentView = "VizualizareClient";
        tvTitle.setText("Vizualizare Client");

        // Read again by Guid, so changes just saved are shown. If the row is gone, the old
        // selectedClient stays and the labels keep their layout text.
        Client client = db1.GetClientByGuid(selectedClient.getGuid());
        if (client != null) {
            selectedClient = client;
            ((TextView) viewviewclient.findViewById(R.id.tvClientName1)).setText(client.getDenumire());
            ((TextView) viewviewclient.findViewById(R.id.tvDenumire)).setText(client.getDenumire());
            ((TextView) viewviewclient.findViewById(R.id.tvCif)).setText(client.getCif());
            ((TextView) viewviewclient.findViewById(R.id.tvRegCom)).setText(client.getRegCom());
            ((TextView) viewviewclient.findViewById(R.id.tvCodClient)).setText(client.getCodClient());
            ((TextView) viewviewclient.findViewById(R.id.tvPersContact)).setText(client.getPersContact());
            ((TextView) viewviewclient.findViewById(R.id.tvPhone)).setText(client.getPhone());
            ((TextView) viewviewclient.findViewById(R.id.tvEmail)).setText(client.getEmail());
            ((TextView) viewviewclient.findViewById(R.id.tvAdresa)).setText(client.getAdresa());
            ((TextView) viewviewclient.findViewById(R.id.tvLocalitate)).setText(client.getLocalitate());
            ((TextView) viewviewclient.findViewById(R.id.tvJudet)).setText(client.getJudet());
            ((TextView) viewviewclient.findViewById(R.id.tvTara)).setText(client.getTara());
            ((TextView) viewviewclient.findViewById(R.id.tvBanca)).setText(client.getBanca());
            ((TextView) viewviewclient.findViewById(R.id.tvIban)).setText(client.getIban());
            ((TextView) viewviewclient.findViewById(R.id.tvPlatitorTva)).setText(Boolean.TRUE.equals(client.getPlatitorTVA()) ? "Da" : "Nu");
        }
        // The balance uses selectedClient's Guid even when the reload found nothing.
        String totalValue = utils.formatNumber(String.valueOf(db1.GetSoldClient(selectedClient.getGuid())));
        ((TextView) viewviewclient.findViewById(R.id.tvSoldTotal)).setText(totalValue + " Lei");

        viewviewclient.findViewById(R.id.linearSold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the balance from here always starts at the current month, dropping any
                // period chosen before.
                ResetPeriod();
                LoadSoldClient();
            }
        });

        viewviewclient.findViewById(R.id.tvEmailLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = selectedClient.getEmail();
                // The address must match Patterns.EMAIL_ADDRESS, otherwise an error dialog opens
                // instead; a "-" stored for a blank field fails the match.
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    try {
                        // ACTION_SENDTO with a mailto: URI offers only email apps; if none can be
                        // started, the exception is only logged.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Factura");
                        activity.startActivity(sendIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    ShowError("Email invalid.");
                }
            }
        });
        viewviewclient.findViewById(R.id.tvSms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = selectedClient.getPhone();
                // A "-" stored for a blank phone fails Patterns.PHONE and shows the error.
                if (Patterns.PHONE.matcher(phone).matches()) {
                    try {
                        // Opens a messaging app on the number without sending anything.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null)));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    ShowError("Telefon invalid.");
                }
            }
        });
        viewviewclient.findViewById(R.id.tvPhoneLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = selectedClient.getPhone();
                if (Patterns.PHONE.matcher(phone).matches()) {
                    try {
                        // ACTION_DIAL only fills in the dialer and places no call.
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    ShowError("Telefon invalid.");
                }
            }
        });
        // A new invoice (not a proforma or delivery note) for this client.
        viewviewclient.findViewById(R.id.linearFacturaNoua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invoice form gets this client and opens in "AddWithClient" mode.
                activity.invoices.selectedClient = selectedClient;
                activity.invoices.invoiceType = "OUT";
                activity.invoices.AddEditInvoice("AddWithClient");
            }
        });
        viewviewclient.findViewById(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Clientul " + selectedClient.getDenumire() + " ?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // After the delete the view would show a client that no longer exists, so
                        // the list is shown instead.
                        db1.DeleteClient(selectedClient);
                        Snackbar.make(activity.findViewById(R.id.mainView), "Clientul a fost sters cu succes!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        ListaClienti();
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.show();
            }
        });
        viewviewclient.findViewById(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEditClient("Edit");
            }
        });
        viewviewclient.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the list, which restores the scroll row saved when this screen
                // opened.
                ListaClienti();
            }
        });
    }

    void ShowError(String message) {
        // A single Ok button closes the dialog; back and outside taps do not.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setTitle("Eroare!")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Back to the default period: the whole current month.
     */
    void ResetPeriod() {
        // Example: in a 30-day month the range runs from day 1 at 00:00:00 to day 30 at 23:59:59.
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.DAY_OF_MONTH, 1);
        fromDate1 = StartOfDay(c1);
        Calendar c = Calendar.getInstance();
        // getActualMaximum gives the month's real length, from 28 to 31.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        toDate1 = EndOfDay(c);
        // oricand "-" together with a null selectedPeriodInfo1 marks the default period, which
        // ShowActivePeriod shows with no badge or chip.
        oricand = "-";
        selectedPeriodInfo1 = null;
        selectedFilter1 = false;
    }

    Date StartOfDay(Calendar c) {
        // The Calendar passed in is changed in place; milliseconds keep whatever value they had.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    Date EndOfDay(Calendar c) {
        // Same in-place change as StartOfDay, but moving to the last second of the day.
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTime();
    }

    /**
     * Balance screen of selectedClient: its invoices and their receipts in the current period, and
     * the balance over them. Invoices and receipts opened from here come back here (see
     * VizDocument), keeping the period.
     */
    public void LoadSoldClient() {
        // A null fromDate1 means no period has been set yet, so the current month is used.
        // Otherwise the earlier period is kept, as when coming back from a document.
        if (fromDate1 == null) ResetPeriod();
        View view_sold_client = activity.getLayoutInflater().inflate(R.layout.view_sold_client, null);
        ShowScreen(view_sold_client, Gravity.END);
        ApplyTheme(view_sold_client, false);
        currentView = "SoldClient";
        tvTitle.setText("Sold: " + selectedClient.getDenumire());

        // As the other document lists do, clear the other modules' return flags so a document
        // opened from here returns here.
        activity.invoices.retainInvoiceDetailView = false;
        // Cleared together with the invoices flag above, so neither module sends its back to its
        // own list.
        activity.registruDeCasa.vizRegDeCasaReceipt = false;

        refreshView1 = (SwipeRefreshLayout) view_sold_client.findViewById(R.id.refreshView);
        lstClientActivity = (RecyclerView) view_sold_client.findViewById(R.id.lstClientActivity);
        tvSoldTotal1 = (TextView) view_sold_client.findViewById(R.id.tvSoldTotal1);
        emptyView = (TextView) view_sold_client.findViewById(R.id.empty_view);
        tvFromDate2 = (TextView) view_sold_client.findViewById(R.id.tvFromDate);
        tvToDate2 = (TextView) view_sold_client.findViewById(R.id.tvToDate);
        imgMenu = (ImageView) view_sold_client.findViewById(R.id.imgMenu);
        imgSerarch1 = (ImageBadgeView) view_sold_client.findViewById(R.id.imgSerarch);
        layoutFiltreActive = (LinearLayout) view_sold_client.findViewById(R.id.layoutFiltreActive);
        layoutFiltreActiveList = (LinearLayout) view_sold_client.findViewById(R.id.layoutFiltreActiveList);
        lstActiveFilterList = (RecyclerView) view_sold_client.findViewById(R.id.lstActiveFilterList);
        tvFilterName = (TextView) view_sold_client.findViewById(R.id.tvFilterName);

        imgMenu.setVisibility(View.GONE);
        // Styles the badge on which ShowActivePeriod shows the count of active filters.
        imgSerarch1.setBadgeOvalAfterFirst(true).setBadgeTextSize(11.0F).setBadgePosition(3).setBadgeTextStyle(0)
                .setBadgePadding(0);

        // The activity list needs its layout manager before RefreshClientActivityList sets an
        // adapter.
        lstClientActivity.setLayoutManager(new LinearLayoutManager(activity));
        lstClientActivity.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        lstClientActivity.setItemAnimator(new DefaultItemAnimator());
        lstActiveFilterList.setLayoutManager(new LinearLayoutManager(activity));

        // Must follow the view lookups above, since both calls write to those views.
        RefreshClientActivityList();
        ShowActivePeriod();

        refreshView1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshClientActivityList();
                refreshView1.setRefreshing(false);
            }
        });
        view_sold_client.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back keeps the period fields; only the client view's balance tap resets them.
                VizClient();
            }
        });
        imgSerarch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeriodDialog();
            }
        });
    }

    public void RefreshClientActivityList() {
        // The period goes in as oricand and the two dates; one call returns both the rows and the
        // balance over them.
        SendReciveData2 sendReciveData2 = db1.GetClientActivity1(selectedClient.getGuid(), oricand, fromDate1, toDate1);
        // GetClientActivity1 answers null when the query fails.
        clientActivityList = sendReciveData2 != null ? sendReciveData2.getClientActivityList() : new ArrayList<ClientActivity>();
        // When the query fails, an empty list and a balance of 0 are shown.
        float sold = sendReciveData2 != null ? sendReciveData2.getNumber() : 0;
        tvSoldTotal1.setText(utils.formatNumber(String.valueOf(sold)) + " Lei");
        lstClientActivity.setHasFixedSize(true);
        lstClientActivity.setAdapter(new ClientActivityAdapter(clientActivityList, activity));
        // An empty period hides the swipe view and shows the empty message instead.
        if (clientActivityList.isEmpty()) {
            refreshView1.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshView1.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Period labels, badge and the "Perioada" chip. The default period (current month) shows no
     * badge and no chip. Tapping the chip toggles the list of periods (ActiveFilterAdapter
     * "soldClient", which calls SelectedPeriod).
     */
    void ShowActivePeriod() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // "Oricand" has no bounds to show, so both labels read "(-)".
        if (oricand.equals("Oricand")) {
            tvFromDate2.setText("(-)");
            tvToDate2.setText("(-)");
        } else {
            tvFromDate2.setText("(" + format.format(fromDate1) + ")");
            tvToDate2.setText("(" + format.format(toDate1) + ")");
        }
        // Each redraw closes the chip's period list and removes the old chip before a new one is
        // added.
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        selectedFilter1 = false;
        layoutFiltreActiveList.removeAllViews();
        // Example: after Reset selectedPeriodInfo1 is null, and choosing "Luna currenta" gives the
        // id "lunaCurentaListaFacturi"; both cases hide the badge and the chip.
        if (selectedPeriodInfo1 == null || selectedPeriodInfo1.getID().equals("lunaCurentaListaFacturi")) {
            imgSerarch1.setShowCounter(false);
            layoutFiltreActive.setVisibility(View.GONE);
            return;
        }
        imgSerarch1.setShowCounter(true);
        // The period is the only filter on this screen, so the badge shows 1.
        imgSerarch1.setBadgeValue(1);
        layoutFiltreActive.setVisibility(View.VISIBLE);

        View filtruListItem = activity.getLayoutInflater().inflate(R.layout.filtru_activ_item, null);
        filtruListItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutFiltreActiveList.addView(filtruListItem);
        TextView tvValue = (TextView) filtruListItem.findViewById(R.id.tvValue);
        // A custom range shows its date text; every other choice shows its label.
        tvValue.setText(selectedPeriodInfo1.getText().equals("Alta perioada") ? selectedPeriodInfo1.getPeriod() : selectedPeriodInfo1.getText());
        CardView cardviewItem = (CardView) filtruListItem.findViewById(R.id.cardviewItem);
        cardviewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the list. The periods are rebuilt on each tap, so the relative
                // dates follow the current day.
                selectedFilter1 = !selectedFilter1;
                tvFilterName.setText("Perioada");
                lstActiveFilterList.setVisibility(selectedFilter1 ? View.VISIBLE : View.GONE);
                tvFilterName.setVisibility(selectedFilter1 ? View.VISIBLE : View.GONE);
                periods2 = BuildPeriods();
                lstActiveFilterList.setHasFixedSize(true);
                lstActiveFilterList.setAdapter(new ActiveFilterAdapter(periods2, activity, "soldClient"));
            }
        });
    }

    /**
     * The periods offered for the balance, in the order and with the ids the other modules use.
     * The last one, "Alta perioada", carries the current dates until new ones are chosen.
     */
    ArrayList<PeriodInfo> BuildPeriods() {
        // The order is fixed: PeriodDialog starts at index 5, which is "Luna currenta".
        ArrayList<PeriodInfo> periods = new ArrayList<>();
        // Oricand has no dates and no "ListaFacturi" suffix; ShowDates and ApplyPeriod test its id
        // to skip the dates.
        PeriodInfo oricandPeriod = new PeriodInfo();
        oricandPeriod.setID("Oricand");
        oricandPeriod.setText("Oricand");
        oricandPeriod.setPeriod("Oricand");
        periods.add(oricandPeriod);

        // End of today, the upper bound of every range that runs up to now.
        Date aziTo = EndOfDay(Calendar.getInstance());
        AddPeriod(periods, "azi", "Azi", StartOfDay(Calendar.getInstance()), aziTo);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        AddPeriod(periods, "ieri", "Ieri", StartOfDay(c), EndOfDay(c));

        c = Calendar.getInstance();
        // Moves to the locale's first weekday of the current week.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        AddPeriod(periods, "saptamanaCurenta", "Saptamana curenta", StartOfDay(c), aziTo);
        // Last week starts seven days before this week's start and ends six days after its own
        // start.
        c.add(Calendar.WEEK_OF_YEAR, -1);
        Date saptamanaTrecutaFrom = StartOfDay(c);
        c.add(Calendar.DATE, 6);
        AddPeriod(periods, "saptamanaTrecuta", "Saptamana trecuta", saptamanaTrecutaFrom, EndOfDay(c));

        c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        Date lunaCurentaFrom = StartOfDay(c);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        AddPeriod(periods, "lunaCurenta", "Luna currenta", lunaCurentaFrom, EndOfDay(c));
        c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 of the previous month; its last day then comes from getActualMaximum.
        c.add(Calendar.MONTH, -1);
        Date lunaTrecutaFrom = StartOfDay(c);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        AddPeriod(periods, "lunaTrecuta", "Luna trecuta", lunaTrecutaFrom, EndOfDay(c));

        c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_YEAR, 1);
        AddPeriod(periods, "anulCurent", "Anul current", StartOfDay(c), aziTo);
        c = Calendar.getInstance();
        // One month back plus a day. Example: from the 15th the range starts on the 16th of the
        // previous month, so it is 28 to 31 days long, today included.
        c.add(Calendar.MONTH, -1);
        c.add(Calendar.DATE, 1);
        AddPeriod(periods, "ultimele30Zile", "Ultimele 30 zile", StartOfDay(c), aziTo);
        c = Calendar.getInstance();
        // Same day one year back, so the range spans a year plus today.
        c.add(Calendar.YEAR, -1);
        AddPeriod(periods, "ultimele12Luni", "Ultimele 12 luni", StartOfDay(c), aziTo);
        AddPeriod(periods, "altaPerioada", "Alta perioada", fromDate1, toDate1);
        return periods;
    }

    void AddPeriod(ArrayList<PeriodInfo> periods, String id, String text, Date from, Date to) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        PeriodInfo periodInfo = new PeriodInfo();
        // Every id except Oricand gets "ListaFacturi" appended; for example "azi" becomes
        // "aziListaFacturi".
        periodInfo.setID(id + "ListaFacturi");
        periodInfo.setText(text);
        String period = format.format(from);
        // A range within one day, such as Azi, shows a single date; others show "from - to". The
        // comparison is on formatted text, so any two times on the same day count as one date.
        if (!format.format(to).equals(period)) period = period + " - " + format.format(to);
        periodInfo.setPeriod(period);
        // The Date objects are stored as given, not copied.
        periodInfo.setFromDate(from);
        periodInfo.setToDate(to);
        periods.add(periodInfo);
    }

    /**
     * Makes p the balance period and reloads the activity.
     */
    void ApplyPeriod(PeriodInfo p) {
        selectedPeriodInfo1 = p;
        // Both period fields are set, so SelectedPeriod and ShowActivePeriod work from the same
        // choice.
        selectedPeriodInfo3 = p;
        oricand = p.getID();
        // Oricand carries no dates, so the previous dates stay; they prefill "Alta perioada"
        // later.
        if (!oricand.equals("Oricand")) {
            fromDate1 = p.getFromDate();
            toDate1 = p.getToDate();
        }
        // Reloads first, then redraws the labels and the chip from the fields just set.
        RefreshClientActivityList();
        ShowActivePeriod();
    }

    /**
     * Period dialog of the balance screen: Ok applies the chosen period, Reset goes back to the
     * current month. "Alta perioada" asks for its dates first.
     */
    void PeriodDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_period);
        // Sized after setContentView, full width and only as tall as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvFromDate = (TextView) dialog.findViewById(R.id.tvFromDate);
        final TextView tvToDate = (TextView) dialog.findViewById(R.id.tvToDate);
        final Spinner cbxPeriod2 = (Spinner) dialog.findViewById(R.id.cbxPeriod);

        periods2 = BuildPeriods();
        dataAdapter2 = new PeriodArrayAdapter(activity, R.id.tvCol1, periods2, true);
        cbxPeriod2.setAdapter(dataAdapter2);
        // An array, so the spinner listener can update the index it compares against.
        final int[] shown = {5}; // Luna currenta
        if (selectedPeriodInfo1 != null) {
            // A custom range replaces the freshly built last entry, so the dialog shows the dates
            // chosen before.
            if (selectedPeriodInfo1.getText().equals("Alta perioada")) periods2.set(periods2.size() - 1, selectedPeriodInfo1);
            shown[0] = utils.getPeriodIndex1(cbxPeriod2, selectedPeriodInfo1);
        }
        cbxPeriod2.setSelection(shown[0]);
        // The date labels show the preselected period before any change.
        ShowDates(periods2.get(shown[0]), tvFromDate, tvToDate);

        cbxPeriod2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports the selection set above; only a new choice acts.
                if (position == shown[0]) return;
                shown[0] = position;
                // "Alta perioada" opens the date dialog with this dialog's labels, so its Ok fills
                // the list rather than the balance.
                if (periods2.get(position).getText().equals("Alta perioada")) {
                    AltaPerioadaDialog(tvFromDate, tvToDate);
                } else {
                    ShowDates(periods2.get(position), tvFromDate, tvToDate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnResetFilters).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset applies at once and closes the dialog without Ok.
                ResetPeriod();
                RefreshClientActivityList();
                ShowActivePeriod();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies whatever the spinner shows, including an "Alta perioada" entry filled by
                // the date dialog. If that dialog was cancelled, the entry still holds the current
                // dates.
                ApplyPeriod((PeriodInfo) cbxPeriod2.getSelectedItem());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void ShowDates(PeriodInfo p, TextView tvFromDate, TextView tvToDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Oricand has null dates, so its id is tested before any formatting.
        tvFromDate.setText(p.getID().equals("Oricand") ? "-" : format.format(p.getFromDate()));
        tvToDate.setText(p.getID().equals("Oricand") ? "-" : format.format(p.getToDate()));
    }

    /**
     * Asks for the dates of "Alta perioada". From the period dialog (labels given) Ok puts the
     * range into its list; from the chip list (labels null) Ok applies it at once.
     */
    void AltaPerioadaDialog(final TextView outerFrom, final TextView outerTo) {
        final Dialog dialog3 = new Dialog(activity);
        dialog3.setContentView(R.layout.dialog_period1);
        dialog3.setTitle("Filtru");
        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvFromDate1 = (TextView) dialog3.findViewById(R.id.tvFromDate);
        final TextView tvToDate1 = (TextView) dialog3.findViewById(R.id.tvToDate);
        final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Starts from the current balance dates; the array lets the listeners replace them.
        // fromDate1 and toDate1 must be set, as ResetPeriod does, before formatting.
        final Date[] range = {fromDate1, toDate1};
        tvFromDate1.setText(format.format(range[0]));
        tvToDate1.setText(format.format(range[1]));

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePickerDialog months are 0-based, like GregorianCalendar's, so month passes
                // straight through.
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                if (datePicker.equals("fromDate")) {
                    // From starts at 00:00:00 and To ends at 23:59:59 of the chosen day, so both
                    // end days are covered in full.
                    range[0] = StartOfDay(calendar);
                    tvFromDate1.setText(format.format(range[0]));
                } else {
                    range[1] = EndOfDay(calendar);
                    tvToDate1.setText(format.format(range[1]));
                }
            }
        };
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which label was tapped, for the listener both labels share.
                datePicker = v == tvFromDate1 ? "fromDate" : "toDate";
                Calendar c = Calendar.getInstance();
                // The picker opens on the date the label shows.
                c.setTime(v == tvFromDate1 ? range[0] : range[1]);
                new DatePickerDialog(activity, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        };
        tvFromDate1.setOnClickListener(pick);
        tvToDate1.setOnClickListener(pick);

        dialog3.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        dialog3.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
                ArrayList<PeriodInfo> altaList = new ArrayList<>();
                // Built by AddPeriod with the same id and texts as BuildPeriods' last entry, so
                // the rest of the code treats it the same way.
                AddPeriod(altaList, "altaPerioada", "Alta perioada", range[0], range[1]);
                PeriodInfo alta = altaList.get(0);
                if (outerFrom != null) {
                    periods2.set(periods2.size() - 1, alta);
                    // Makes the spinner show the replaced last entry.
                    dataAdapter2.notifyDataSetChanged();
                    ShowDates(alta, outerFrom, outerTo);
                } else {
                    ApplyPeriod(alta);
                }
            }
        });
        dialog3.show();
    }

    /**
     * Applies the period picked in the chip list (selectedPeriodInfo3, set by ActiveFilterAdapter).
     */
    public void SelectedPeriod() {
        // The chip list closes before the choice is acted on.
        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);
        // A custom range asks for its dates first and is applied by that dialog's Ok.
        if (selectedPeriodInfo3.getText().equals("Alta perioada")) {
            AltaPerioadaDialog(null, null);
        } else {
            ApplyPeriod(selectedPeriodInfo3);
        }
    }

    /**
     * Opens the invoice or receipt of the tapped activity row (ClientActivityAdapter); its back
     * returns to the balance screen.
     */
    public void VizDocument() {
        soldClientViewInvoiceReceipt = true;
        // Only "Invoice" and "Receipt" open a document; for any other type the flag above stays
        // set and nothing opens.
        if (selectedClientActivity.getDocumentType().equals("Invoice")) {
            Invoice invoice = db1.GetInvoiceByGuid(selectedClientActivity.getObjectId());
            activity.invoices.invoiceGuid = invoice.getGuid();
            activity.invoices.selectedInvoice = invoice;
            // The invoice keeps its own type, so invoices of any type open with their own view.
            activity.invoices.invoiceType = invoice.getInvoiceType();
            activity.invoices.VizFactura();
        }
        if (selectedClientActivity.getDocumentType().equals("Receipt")) {
            Receipt receipt = db1.GetReceiptByGuid(selectedClientActivity.getObjectId());
            activity.receipts.selectedInvoice1 = null;
            activity.receipts.selectedInvoice = receipt;
            activity.receipts.VizFactura();
        }
    }

    /**
     * BaseActivity1 hands back to every module, so this acts only while one of its screens is
     * showing.
     */
    public void OnBackPressed() {
        // Example: once the invoices module has replaced the main view, currentScreen's parent is
        // no longer mainView, so this returns at once.
        if (currentView == null || currentScreen == null || currentScreen.getParent() != activity.mainView) return;
        if (currentView.equals("FilterList") || currentView.equals("VizualizareClient")) {
            ListaClienti();
        } else if (currentView.equals("AddEditClient")) {
            ConfirmCancelAddEdit();
        } else if (currentView.equals("SoldClient")) {
            VizClient();
        } else if (currentView.equals("ListaClienti") && (selectClient || selectReceiptClient)) {
            ReturnToDocument();
        }
    }

    /**
     * BaseActivity1 passes every activity result to every module; no Clients screen starts an
     * activity for a result, so there is nothing to take here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
