/*
 * Drives the agent screens inside the host activity's main container: a list, a read-only detail
 * view, an add/edit form and a filter form. Each screen is built by clearing the container and
 * inflating a fresh layout with a slide transition. Load must be called first, because it creates
 * the database handler and Realm instance and then shows the list. The currentView string records
 * which screen is showing and steers back-button handling, while selectedAgent, set by tapping a
 * list row, is the agent that the detail and edit screens work on. The selectAgent flag marks a
 * list opened from the client form; it swaps the drawer icon for a back icon and sends back
 * navigation to that form.
 */
package Modules.Agents;

import Adapters.AgentsAdapter;

import Handlers.RecyclerTouchListener;

import Repository.RealmDatabaseHandler;

import PrivaRa.Agent2;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class Agents
{
    Context context;
    public Toolbar toolbar;
    View agentsList_view,addAgent_View,viewviwagent;
    /**
     * Public string with no reads or writes in this class.
     */
    public String currentDialog ="";
    TextView tvCiCnp,tvTitle,tvEmail,tvFirstName,tvLastName,tvPhone,emptyView;
    ImageView imgMenu,imgSerarch,imgDrawerMenu;
    View view_filter_agents;
    EditText tbxFirstName,tbxLastName,tbxCiCnp,tbxEmail,tbxPhone;
    /**
     * Set when a list row is tapped. VizAgent and AddEditAgent("Edit") dereference it without a
     * null check, so a row must have been tapped before either runs.
     */
    public Agent2 selectedAgent;
    RealmDatabaseHandler db1;
    /**
     * The list currently bound to the adapter. Row tap positions index into it, so it must be
     * replaced together with the adapter, as every binding site in this class does.
     */
    ArrayList<Agent2> agentsList;
    SwipeRefreshLayout refreshView;
    BaseActivity1 activity;
    /**
     * Name of the private SharedPreferences file that each screen reads the "Theme" key from.
     */
    public static final String PREFS_NAME = "LoginStore";
    /**
     * Starts true, so the first filter form copies the saved filter strings into its fields. Reset
     * sets it to false, so the next form opens without them.
     */
    boolean filtreActive = true;
    /**
     * Last filter values applied with Save. They are restored into the filter form while
     * filtreActive is true.
     */
    String tbxFirstName1,tbxLastName1,tbxCiCnp1,tbxEmail1,tbxPhone1;
    /**
     * True while the list was opened to pick an agent for a client. It switches the drawer button
     * to a back icon and routes back navigation to the client form.
     */
    public boolean selectAgent = false;
    /**
     * clientAddEditMode is handed back to clients.AddEditClient when leaving the picker, so the
     * client form reopens in the same mode.
     */
    public String clientId,clientAddEditMode;
    String mode;
    Realm realm;
    DrawerLayout drawerLayout;
    /**
     * The cast in the constructor throws ClassCastException unless the context is a BaseActivity1,
     * since every screen needs its mainView, drawer and other modules.
     */
    public Agents(Context context)
    {
        this.context = context;
        activity = (BaseActivity1) context;
    }
    RecyclerView agents;
    FloatingActionButton fab;
    /**
     * Holds "ListaAgenti", "VizualizareAgent", "AddEditAgent" or "FilterList", set by the method
     * that builds each screen. It is null until the first screen is shown, which OnBackPressed
     * checks for.
     */
    String currentView;
    Utils_2 utils;
    ProgressDialog progressDialog;

    /**
     * Entry point: creates the database helper, default Realm instance, helper object and a
     * non-determinate-free spinner dialog, then builds the list screen. The other methods assume
     * db1 exists, so this must run before them.
     */
    public void Load()
    {
        db1 = new RealmDatabaseHandler(activity);
        realm = Realm.getDefaultInstance();
        utils = new Utils_2();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        ListaAgenti();
    }

    // Re-attaches the existing list view (used after filtering)
    public void ListaAgenti1()
    {
        // Unlike ListaAgenti, this reuses agentsList_view and the agents RecyclerView that
        // ListaAgenti inflated earlier, so ListaAgenti must have run at least once. Listeners
        // registered on those views stay in place and are not added again.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        agentsList_view.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(agentsList_view);
        currentView = "ListaAgenti";

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(activity);
        agents.setLayoutManager(mLayoutManager);
        // The same RecyclerView is reattached each time, so a divider is added only when none
        // exists; otherwise every reattach would stack another divider line.
        if (agents.getItemDecorationCount() == 0)
        {
            agents.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        }
        agents.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Builds the list screen from scratch: inflates a new layout, finds its views, applies the
     * theme colours, binds the agents from the database and registers all list-screen listeners.
     * Every call replaces the views the fields point to.
     */
    public void ListaAgenti()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // Inflated without a parent, so the layout has no parent-supplied params; full-size params
        // are set explicitly before adding it.
        agentsList_view = activity.getLayoutInflater().inflate(R.layout.activity_firms1, null);
        agentsList_view.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(agentsList_view);
        agents = (RecyclerView) agentsList_view.findViewById(R.id.lstItems);
        emptyView = (TextView) agentsList_view.findViewById(R.id.empty_view);
        fab =  (FloatingActionButton) agentsList_view.findViewById(R.id.fab);
        imgDrawerMenu =(ImageView) agentsList_view.findViewById(R.id.imgDrawerMenu);
        tvTitle = (TextView) agentsList_view.findViewById(R.id.tvTitle);
        imgMenu = (ImageView) agentsList_view.findViewById(R.id.imgMenu);
        imgSerarch= (ImageView) agentsList_view.findViewById(R.id.imgSerarch);
        // Taken from the activity rather than the inflated layout because the drawer belongs to
        // the activity.
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);
        refreshView = (SwipeRefreshLayout) agentsList_view.findViewById(R.id.refreshView);
        toolbar = (Toolbar)agentsList_view.findViewById(R.id.toolbar);


        // Both recognised themes, "Default" and "Default1", give the same white title, green
        // toolbar and green button. Any other stored value leaves the layout's own colours.
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = settings.getString("Theme","Default");

        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }

        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }

        currentView = "ListaAgenti";

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(activity);
        agents.setLayoutManager(mLayoutManager);
        // The RecyclerView is newly inflated here, so adding the divider unconditionally yields
        // exactly one.
        agents.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        agents.setItemAnimator(new DefaultItemAnimator());

        // In picker mode the drawer button shows a back arrow, and its click handler below returns
        // to the client form instead of toggling the drawer.
        if(selectAgent)
        {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu_back);
        }
        else
        {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu2);
        }

        // Binds the data before listeners are added, so agentsList is set by the time a row tap
        // reads it.
        refreshAgents();

        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AddEditAgent("Add");
            }
        });

        // A tap only records the agent at that adapter position as selectedAgent. position indexes
        // agentsList, which matches the adapter because both are always assigned together.
        agents.addOnItemTouchListener(new RecyclerTouchListener(activity, agents, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Agent2 item = agentsList.get(position);
                selectedAgent = item;

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        tvTitle.setText("Agenti");
        refreshView.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Posted so the reload runs after the layout is attached, then the refresh spinner is
        // cleared.
        refreshView.post(new Runnable() {

            @Override
            public void run() {
                refreshAgents();
                refreshView.setRefreshing(false);
            }
        });
        // A pull-to-refresh reloads the full, unfiltered list from the database, so any applied
        // filter is dropped from the display.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshAgents();
                refreshView.setRefreshing(false);
            }
        });

        imgDrawerMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Outside picker mode the button toggles the navigation drawer from the start
                // edge.
                if(currentView.equals("ListaAgenti"))
                {
                    if(!selectAgent)
                    {
                        if (activity.drawer.isDrawerOpen(Gravity.START)) {
                            activity.drawer.closeDrawer(Gravity.START);
                        } else {
                            activity.drawer.openDrawer(Gravity.START);
                        }
                    }
                }

                // In picker mode the button reloads the clients module, marks it as returning from
                // the picker, reopens the client form in the stored mode, and clears this flag so
                // the agent list opens normally next time.
                if(currentView.equals("ListaAgenti"))
                {
                    if(selectAgent)
                    {
                        activity.clients.Load();
                        activity.clients.selectAgent = true;
                        activity.clients.AddEditClient(activity.agents.clientAddEditMode);
                        activity.agents.selectAgent = false;
                    }

                }

            }
        });

        // Builds a popup from the shared main menu and hides the entries that do not apply to this
        // list, leaving the Excel export as the action handled here.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(activity, imgMenu);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(true);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(false);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        if (item.getItemId() == R.id.action_exportexcel)
                        {
                            // The file is written to app-internal storage under a fixed name, so
                            // each export overwrites the previous one.
                            String FILE_NAME = "Lista_Agenti.xls";

                            try {

                                File file = new File(activity.getFilesDir(), FILE_NAME);
                                WorkbookSettings wbSettings = new WorkbookSettings();
                                // Locale given to the jxl workbook settings.
                                wbSettings.setLocale(new Locale("en", "EN"));
                                WritableWorkbook workbook;
                                workbook = Workbook.createWorkbook(file, wbSettings);
                                //Excel sheet name. 0 represents first sheet
                                WritableSheet sheet = workbook.createSheet("Lista Agenti", 0);

                                // Row 0 holds the five column headers; agent data goes in the rows
                                // below, in the same column order.
                                Label Nume = new Label(0, 0, "Nume");
                                sheet.addCell(Nume);
                                Label Prenume = new Label(1, 0, "Prenume");
                                sheet.addCell(Prenume);
                                Label CiCnp = new Label(2, 0, "C.I./C.N.P.");
                                sheet.addCell(CiCnp);
                                Label Phone = new Label(3, 0, "Telefon");
                                sheet.addCell(Phone);
                                Label Email = new Label(4, 0,"Email");
                                sheet.addCell(Email);

                                // Writes one row per agent from the currently bound list, so an
                                // active filter limits the export to the agents shown.
                                for(Agent2 agent: agentsList)
                                {
                                    int i = agentsList.indexOf(agent)+1;

                                    Label NumeTBK = new Label(0, i, agent.GetFirstName());
                                    sheet.addCell(NumeTBK);
                                    Label PrenumeTBK = new Label(1, i, agent.getLastName());
                                    sheet.addCell(PrenumeTBK);
                                    Label CiCnpTBK = new Label(2, i, agent.getCiCnp());
                                    sheet.addCell(CiCnpTBK);
                                    Label PhoneTBK = new Label(3, i, agent.getPhone());
                                    sheet.addCell(PhoneTBK);
                                    Label EmailTBK = new Label(4, i, agent.getEmail());
                                    sheet.addCell(EmailTBK);
                                }

                                // The workbook must be written and closed before the file is
                                // handed to another app, or the viewer could read an incomplete
                                // file.
                                workbook.write();
                                workbook.close();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // FileProvider builds a content URI for the internal file. The
                                // authority package name + ".provider" must match a provider
                                // declared in the app manifest, or this call throws and the catch
                                // below reports the failure.
                                Uri data = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                intent.setDataAndType(data, "application/vnd.ms-excel");
                                intent.putExtra(Intent.EXTRA_STREAM, data);
                                // Grants the receiving app temporary read access to the content
                                // URI, without which it could not open the app-private file.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // A chooser lets the user pick which installed app opens the
                                // spreadsheet.
                                Intent i = Intent.createChooser(intent, "Deschide " + FILE_NAME);
                                activity.startActivity(i);
                            }
                            catch (Exception e)
                            {
                                // Any failure in writing, closing or sharing the file ends here
                                // and shows a Snackbar saying the export could not be done.
                                e.printStackTrace();
                                Snackbar.make(activity.findViewById(R.id.mainView), "Exportul nu a putut fi realizat!", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        }

                        // Returns true for every item, marking the click as handled whether or not
                        // it was the export.
                        return true;
                    }

                });
                popup.show();//showing popup menu
            }
        });

        imgSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                FilterAgentsView();
            }
        });

    }

    /**
     * Reloads all agents from the database, binds them through a new adapter, and toggles the
     * empty state. For example, with zero agents the list and its refresh layout are hidden and
     * the empty-text view is shown. Any exception is only printed, and the screen keeps whatever
     * state it reached.
     */
    public void refreshAgents()
    {
        try
        {
            agentsList = db1.GetAgentsList();

            AgentsAdapter agentsAdapter = new AgentsAdapter(agentsList, activity);
            agents.setHasFixedSize(true);
            agents.setAdapter(agentsAdapter);

            if (agentsList.isEmpty())
            {
                agents.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            else
            {
                agents.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the read-only detail screen for selectedAgent, which must already be set. Delete,
     * edit, back, SMS, email and call actions are wired to that agent.
     */
    public void VizAgent()
    {

        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        viewviwagent = activity.getLayoutInflater().inflate(R.layout.viewviwagent, null);
        viewviwagent.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(viewviwagent);
        // Lets OnBackPressed return from this screen to the list.
        currentView = "VizualizareAgent";
        ImageView imgDelete = (ImageView)  viewviwagent.findViewById(R.id.imgDelete);
        tvTitle = (TextView) viewviwagent.findViewById(R.id.tvTitle);
        ImageView imgEdit = (ImageView)  viewviwagent.findViewById(R.id.imgEdit);
        ImageView imgBack = (ImageView) viewviwagent.findViewById(R.id.imgBack);
        toolbar = (Toolbar)viewviwagent.findViewById(R.id.toolbar);
        LinearLayout tvSms = (LinearLayout) viewviwagent.findViewById(R.id.tvSms);
        LinearLayout tvEmailLink = (LinearLayout) viewviwagent.findViewById(R.id.tvEmailLink);
        LinearLayout tvPhoneLink = (LinearLayout) viewviwagent.findViewById(R.id.tvPhoneLink);

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = settings.getString("Theme","Default");

        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Vizualizare Agent");
        tvFirstName = (TextView) viewviwagent.findViewById(R.id.tvFirstName);
        tvLastName = (TextView) viewviwagent.findViewById(R.id.tvLastName);
        tvEmail = (TextView) viewviwagent.findViewById(R.id.tvEmail);
        tvPhone = (TextView) viewviwagent.findViewById(R.id.tvPhone);
        tvCiCnp = (TextView) viewviwagent.findViewById(R.id.tvCiCnp);

        tvFirstName.setText(selectedAgent.GetFirstName());
        tvLastName.setText(selectedAgent.getLastName());
        tvEmail.setText(selectedAgent.getEmail());
        tvPhone.setText(selectedAgent.getPhone());
        tvCiCnp.setText(selectedAgent.getCiCnp());

        // Delete asks for confirmation in a dialog that cannot be dismissed by tapping outside.
        // "DA" removes the agent, then rebuilds the list, which reloads from the database so the
        // removed agent no longer appears.
        imgDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Agentul " + selectedAgent.GetFirstName()+" "+selectedAgent.getLastName() + " ?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        try
                        {
                            db1.DeleteAgent(selectedAgent);
                            ListaAgenti();
                            Snackbar.make(activity.findViewById(R.id.mainView), "Agent sters cu succes!", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                            dialog.dismiss();
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                });
                // "NU" closes the dialog and leaves the detail view as it is.
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();

                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.show();
            }
        });
        // Edit opens the form prefilled from selectedAgent.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                AddEditAgent("Edit");
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ListaAgenti();
            }
        });
        tvSms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only opens messaging when the stored phone matches Android's PHONE pattern. The
                // "-" stored for an empty phone fails it, so that case shows the "Telefon
                // invalid." dialog.
                String number = selectedAgent.getPhone();

                if(Patterns.PHONE.matcher(number).matches())
                {
                    try
                    {
                        // An sms: URI opens a messaging app addressed to the number; a failure to
                        // launch is silently ignored.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null)));
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    new AlertDialog.Builder(activity).setMessage("Telefon invalid.").setTitle("Eroare!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        tvEmailLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The "-" placeholder saved for an empty email fails EMAIL_ADDRESS, so it shows
                // the "Email invalid." dialog instead of opening a mail app.
                String toEmail = selectedAgent.getEmail();

                if(Patterns.EMAIL_ADDRESS.matcher(toEmail).matches())
                {
                    try
                    {
                        // ACTION_SENDTO with a mailto: URI limits the handlers to email apps, with
                        // the recipient filled in and an empty subject.
                        Uri uri = Uri.parse("mailto:" + toEmail);
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        activity.startActivity(sendIntent);
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
                else
                {
                    new AlertDialog.Builder(activity).setMessage("Email invalid.").setTitle("Eroare!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }

            }
        });
        tvPhoneLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String number = selectedAgent.getPhone();

                if(Patterns.PHONE.matcher(number).matches())
                {
                    try
                    {
                        // ACTION_DIAL opens the dialer with the number filled in but places no
                        // call, so no call permission is needed.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                        activity.startActivity(callIntent);
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    new AlertDialog.Builder(activity).setMessage("Telefon invalid.").setTitle("Eroare!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }

            }
        });
    }

    /**
     * Shows the add/edit form. mode1 must be "Add" or "Edit". "Edit" reads selectedAgent for the
     * title and field values, and mode1 also decides where cancel goes and which database call
     * Save makes.
     */
    public void AddEditAgent(String mode1)
    {
        mode = mode1;
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // Each call inflates a new form, so the tbx* fields point at this form's inputs until
        // FilterAgentsView reassigns them.
        addAgent_View = activity.getLayoutInflater().inflate(R.layout.viewaddeditagent, null);
        addAgent_View.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addAgent_View);

        ImageView imgCancel =  (ImageView) addAgent_View.findViewById(R.id.imgCancel);
        tvTitle = (TextView)  addAgent_View.findViewById(R.id.tvTitle);
        ImageView imgSave =  (ImageView) addAgent_View.findViewById(R.id.imgSave);
        toolbar = (Toolbar)addAgent_View.findViewById(R.id.toolbar);

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = settings.getString("Theme","Default");

        if(theme.equals("Default"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            // "Default" gives a light form background and "Default1" a dark one.
            addAgent_View.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }

        if(theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            addAgent_View.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        // Lets OnBackPressed show the discard confirmation for this form.
        currentView = "AddEditAgent";

        // The title names the agent being edited, for example "Ana Pop" from first name "Ana" and
        // last name "Pop", or reads "Adaugare Agent" when adding.
        if(mode.equals("Edit"))
        {
            tvTitle.setText(selectedAgent.GetFirstName() + " " + selectedAgent.getLastName());
        }
        else if(mode.equals("Add"))
        {
            tvTitle.setText("Adaugare Agent");
        }
        tbxFirstName = (EditText)  addAgent_View.findViewById(R.id.tbxFirstName);
        tbxLastName = (EditText)  addAgent_View.findViewById(R.id.tbxLastName);
        tbxCiCnp = (EditText)   addAgent_View.findViewById(R.id.tbxCiCnp);
        tbxPhone = (EditText)   addAgent_View.findViewById(R.id.tbxPhone);
        tbxEmail = (EditText)   addAgent_View.findViewById(R.id.tbxEmail);

        if(mode=="Edit")
        {
            tbxFirstName.setText(selectedAgent.GetFirstName());
            tbxLastName.setText(selectedAgent.getLastName());
            tbxCiCnp.setText(selectedAgent.getCiCnp());
            tbxPhone.setText(selectedAgent.getPhone());
            tbxEmail.setText(selectedAgent.getEmail());

        }

        // Cancel asks for confirmation. "DA" returns to the detail view when editing and to the
        // list when adding, and "NU" stays on the form.
        imgCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Agent?");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (mode1.equals("Edit"))
                        {
                            VizAgent();
                        }
                        else
                            {
                        ListaAgenti();
                        }
                    }

                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_info);
                alertDialog.show();
            }
        });
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // First and last name are required. The first empty one gets an error message and
                // focus, and nothing is saved.
                if (tbxFirstName.getText().toString().isEmpty())
                {
                    tbxFirstName.setError("Introduceti Numele!");
                    tbxFirstName.requestFocus();
                }
                else
                    if (tbxLastName.getText().toString().isEmpty())
                    {
                        tbxLastName.setError("Introduceti Prenumele!");
                        tbxLastName.requestFocus();
                    }
                    else
                        {
                            // Empty optional fields are stored as "-". For example, an empty phone
                            // is saved as "-", which the detail view's phone check later rejects.
                            String FirstName = tbxFirstName.getText().toString().isEmpty() ? "-" : tbxFirstName.getText().toString();
                            String LastName =  tbxLastName.getText().toString().isEmpty() ? "-" : tbxLastName.getText().toString();
                            String CICNP = tbxCiCnp.getText().toString().isEmpty() ? "-" : tbxCiCnp.getText().toString();
                            String Phone = tbxPhone.getText().toString().isEmpty() ? "-" :  tbxPhone.getText().toString();
                            String Email = tbxEmail.getText().toString().isEmpty() ? "-" : tbxEmail.getText().toString();

                        if (mode1 == "Add")
                        {
                            try {
                                // The database call returns the message shown in the Snackbar, and
                                // the list is rebuilt so the new agent appears. Exceptions are
                                // only printed, leaving the form open.
                                String msq = db1.AddAgent(FirstName, LastName, CICNP, Phone, Email);
                                Snackbar.make(activity.findViewById(R.id.mainView), msq, Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                                ListaAgenti();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        if(mode1 == "Edit")
                        {
                            try {
                                // After the database update, the same values are copied onto
                                // selectedAgent so VizAgent, which reads them from that object,
                                // shows the edited data. agentsList is also reloaded before
                                // switching to the detail screen.
                                String msg = db1.UpdateAgent(selectedAgent, FirstName, LastName, CICNP, Phone, Email);
                                Snackbar.make(activity.findViewById(R.id.mainView), msg, Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                                selectedAgent.setFirstName(FirstName);
                                selectedAgent.setLastName(LastName);
                                selectedAgent.setCiCnp(CICNP);
                                selectedAgent.setPhone(Phone);
                                selectedAgent.setEmail(Email);

                                refreshAgents();
                                VizAgent();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }



        });
    }

    /**
     * Handles the device back button according to currentView, and does nothing while it is null.
     * The form asks before discarding, while the detail and filter screens return to the list.
     */
    public void OnBackPressed()
    {

        if(currentView != null)
        {
            if(currentView.equals("AddEditAgent"))
            {
                // Confirming with "DA" always returns to the list, in both add and edit mode.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Agent?");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        ListaAgenti();
                    }

                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });

                AlertDialog alertDialog1 = builder.create();
                alertDialog1.setIcon(android.R.drawable.ic_dialog_info);
                alertDialog1.show();
            }

            if(currentView.equals("VizualizareAgent"))
            {
                ListaAgenti();
            }

            if(currentView.equals("ListaAgenti"))
            {
                // In picker mode back returns to the client form, reopening it in the stored mode
                // and clearing the picker flag, just as the drawer button does.
                if(selectAgent)
                {
                    activity.clients.Load();
                    activity.clients.selectAgent = true;
                    activity.clients.AddEditClient(activity.agents.clientAddEditMode);
                    activity.agents.selectAgent = false;
                }
            }

            if(currentView.equals("FilterList"))
            {
                ListaAgenti();
            }

        }
    }

    /**
     * Shows the filter form. It reuses the tbx* fields, so they now point at the filter inputs
     * rather than at any add/edit form.
     */
    public void FilterAgentsView()
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        view_filter_agents = activity.getLayoutInflater().inflate(R.layout.dialog_filteragentslist, null);
        view_filter_agents.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_filter_agents);
        tbxFirstName = (EditText) view_filter_agents.findViewById(R.id.tbxFirstName);
        tbxLastName = (EditText) view_filter_agents.findViewById(R.id.tbxLastName);
        tbxCiCnp = (EditText) view_filter_agents.findViewById(R.id.tbxCiCnp);
        tbxEmail = (EditText) view_filter_agents.findViewById(R.id.tbxEmail);
        tbxPhone = (EditText) view_filter_agents.findViewById(R.id.tbxPhone);
        ImageView imgBack = (ImageView) view_filter_agents.findViewById(R.id.imgBack);
        ImageView imgSave = (ImageView) view_filter_agents.findViewById(R.id.imgSave);
        ImageView imgReset = (ImageView) view_filter_agents.findViewById(R.id.imgReset);
        // A local title view is used here, so the tvTitle field keeps its previous target.
        TextView tvTitle = (TextView) view_filter_agents.findViewById(R.id.tvTitle);
        currentView = "FilterList";
        tvTitle.setText("Filtrare agenti");

        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = settings.getString("Theme","Default");

        if(theme.equals("Default"))
        {
            view_filter_agents.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }

        if(theme.equals("Default1"))
        {
            view_filter_agents.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        // Restores the last applied filter values so the user can adjust them instead of retyping.
        if(filtreActive)
        {
            tbxFirstName.setText(tbxFirstName1);
            tbxLastName.setText(tbxLastName1);
            tbxCiCnp.setText(tbxCiCnp1);
            tbxEmail.setText(tbxEmail1);
            tbxPhone.setText(tbxPhone1);
        }
        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ListaAgenti();
            }
        });
        // Reset turns off restoring, so the next filter form opens empty, and shows the list with
        // all agents again. The saved strings themselves are left unchanged.
        imgReset.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    filtreActive = false;

                    agentsList = db1.GetAgentsList();
                    AgentsAdapter agentsAdapter = new AgentsAdapter(agentsList,activity);
                    agents.setHasFixedSize(true);
                    agents.setAdapter(agentsAdapter);
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                    agents.setLayoutAnimation(controller);
                    ListaAgenti();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
        // Save reattaches the existing list with ListaAgenti1 rather than rebuilding it.
        // ListaAgenti would reload the full list and replace the filtered result. The filter then
        // runs over a fresh copy of all agents, and the filtered list becomes agentsList, so row
        // taps and the Excel export use it.
        imgSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    filtreActive = true;

                    ListaAgenti1();

                    agentsList = db1.GetAgentsList();

                    // Passes the five filter texts in the order first name, last name, ID, phone,
                    // email to the database helper, which returns the matching subset.
                    agentsList = db1.GetAgentsListWithFilters(agentsList, tbxFirstName.getText().toString(),tbxLastName.getText().toString(),tbxCiCnp.getText().toString(),tbxPhone.getText().toString(),tbxEmail.getText().toString());

                    AgentsAdapter agentsAdapter = new AgentsAdapter(agentsList,activity);
                    agents.setHasFixedSize(true);
                    agents.setAdapter(agentsAdapter);
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                    agents.setLayoutAnimation(controller);

                    // The texts are saved only after the filtered list is bound. If an exception
                    // occurs earlier, the previously saved values stay in place for the next form.
                    tbxFirstName1 = tbxFirstName.getText().toString();
                    tbxLastName1 = tbxLastName.getText().toString();
                    tbxCiCnp1 = tbxCiCnp.getText().toString();
                    tbxEmail1 = tbxEmail.getText().toString();
                    tbxPhone1 = tbxPhone.getText().toString();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
    }

}
