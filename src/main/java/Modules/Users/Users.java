/*
 * Runs a user-management screen inside the host BaseActivity1 by swapping one of three freshly
 * inflated layouts (list, add/edit form, detail view) into activity.mainView, rebinding shared
 * fields such as tvTitle, toolbar and the text boxes on every swap. Users are read and written
 * through RealmDatabaseHandler and kept in usersList, and a tapped row becomes selectedUser, which
 * the detail and edit screens read. The string currentView records which screen is showing and
 * steers both the toolbar back icon and OnBackPressed, while the selectUser and selectNirUser
 * flags make the list hand control back to the invoices or nirs module. Load must run before any
 * screen method, because it creates db1 and utils, which every screen uses.
 */
package Modules.Users;

import Adapters.JRUsersListAdapter;
import Adapters.UsersAdapter;

import DataEntities.Firm;
import DataEntities.Settings1;

import Handlers.RecyclerTouchListener;

import Repository.RealmDatabaseHandler;

import PrivaRa.User2;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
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

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Not itself a View or Activity: it borrows the host activity's mainView, drawer and other
 * members, so it only works when given a context that is a BaseActivity1.
 */
public class Users {
    DrawerLayout drawerLayout;
    public Toolbar toolbar;
    FloatingActionButton fab;
    Context context;
    BaseActivity1 activity;
    ImageView  imgMenu, imgSerarch;
    ImageView  imgDrawerMenu;
    TextView tvTitle;
    RecyclerView lstUsers;
    TextView emptyView;
    TextView tvUserName, tvPassword;
    public String invoiceAddEditMode;
    View addUser_View, users_list, viewViewUser;
    SwipeRefreshLayout refreshView;
    /**
     * Holds the mode passed to AddEditUser, because the save and cancel listeners run later and
     * need to know whether they are editing or adding.
     */
    String                  mode1;
    EditText tbxUserName, tbxPassword, tbxConfirmPassword;
    /**
     * Set only by a tap on a list row; VizUtilizator and AddEditUser("Edit") read it directly, so
     * a row must have been tapped before either is reached.
     */
    public User2 selectedUser;
    RealmDatabaseHandler db1;
    /**
     * Both picker flags start true, so a new instance shows the back icon, and a back action loads
     * the invoices or nirs module; the back handlers clear these flags through activity.users.
     */
    public boolean selectUser = true;
    public boolean selectNirUser = true;
    /**
     * True after the filter dialog's Filter button is pressed and false after Reset; while true,
     * the dialog reopens with the last filter texts.
     */
    boolean filtreActive;
    /**
     * Holds "ListaUtilizatori", "AddEditUser" or "VizualizareUtilizator", set by the matching
     * screen method and compared by the back handlers.
     */
    String currentView;
    /**
     * Name of the shared preferences store that is read here for "Theme" and "LoggedInUserName".
     */
    public static final String PREFS_NAME = "LoginStore";
    /**
     * Last result of calculateStrength, updated on each password edit; saving is allowed only
     * while it is true.
     */
    boolean strencth;
    TextView passwordStrencth;
    /**
     * Filter texts saved when Filter is pressed, used to refill the filter dialog.
     */
    String tbxUserName1, tbxPassword1;
    Realm realm;
    Utils_2 utils;
    ProgressDialog progressDialog;
    /**
     * The list bound to the current adapter; row positions from the touch listener index straight
     * into it, so it must be the same list the adapter was built from.
     */
    ArrayList<User2> usersList;
    /**
     * The cast throws ClassCastException unless the context is a BaseActivity1.
     */
    public Users(Context con) {
        this.context=con;
        this.activity=(BaseActivity1)this.context;
    }
    /**
     * Sets up the database handler, a Realm instance, the helper utils and a spinner dialog, then
     * shows the user list.
     */
    public void Load() {
        db1=new RealmDatabaseHandler(activity);
        // Keeps an existing open Realm and only fetches the default instance when there is none or
        // it has been closed.
        if (realm == null || realm.isClosed()) realm= Realm.getDefaultInstance();
        utils=new Utils_2();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Asteptati...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        ListaUtilizatori();
    }
    /**
     * Builds the list screen: it inflates a new layout, applies the theme colours, wires the
     * refresh, back, menu, search, add and row-tap handlers, then loads the users.
     */
    public void ListaUtilizatori(){
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        // Inflating with a null parent drops the root's XML layout params, so explicit
        // MATCH_PARENT params are set before adding it.
        users_list = ( activity.getLayoutInflater().inflate(R.layout.activity_users1, null));
        users_list.setLayoutParams (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(users_list);
        imgDrawerMenu = users_list.findViewById(R.id.imgDrawerMenu);
        tvTitle = users_list.findViewById(R.id.tvTitle);
        imgMenu =users_list.findViewById(R.id.imgMenu);
        imgSerarch =users_list.findViewById(R.id.imgSerarch);
        fab = users_list.findViewById(R.id.fab);
        // The drawer is looked up on the activity, not in the inflated list layout.
        drawerLayout= activity.findViewById(R.id.drawer_layout1);
        refreshView =users_list.findViewById(R.id.refreshView);
        toolbar = users_list.findViewById(R.id.toolbar);
        // Both known theme values apply the same title, toolbar and fab colours; any other value
        // keeps the layout's own colours.
        String theme = activity.getSharedPreferences(PREFS_NAME, Context. MODE_PRIVATE)
                .getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList. valueOf(Color.parseColor("#18A689")));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList. valueOf(Color.parseColor("#18A689")));
        }
        tvTitle.setText("Utilizatori");
        lstUsers =  users_list.findViewById(R.id.lstUsers);
        emptyView =  users_list.findViewById(R.id.empty_view);
        fab =  users_list.findViewById(R.id.fab);
        fab.setVisibility(View.VISIBLE);
        currentView = "ListaUtilizatori";
        // The back icon appears whenever either picker flag is set; the menu icon appears only
        // when both are false.
        if (selectUser == true || selectNirUser == true) {
            imgDrawerMenu.setImageResource(R.drawable.ic_menu_back);
        } else{
            imgDrawerMenu.setImageResource(R.drawable.ic_menu2);
        }
        refreshView.setColorScheme(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Queued to run after the current layout pass, so it reloads the list once more and makes
        // sure the refresh spinner is off.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                RefreshUsersList();
                refreshView.setRefreshing(false);
            }
        });
        // The reload reads db1 synchronously, so the spinner can be cleared right after it
        // returns.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshUsersList();
                refreshView.setRefreshing(false);
            }
        });
        // The three checks are independent. With selectUser false the icon toggles the drawer;
        // with the default flags (both true) one click loads invoices, then loads nirs, and clears
        // both flags.
        imgDrawerMenu.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if(currentView.equals("ListaUtilizatori") && selectUser==false){
                    if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                        activity.drawer.closeDrawer(GravityCompat.START);
                    }else{
                        activity.drawer.openDrawer(GravityCompat.START);
                    }
                }
                if (currentView.equals("ListaUtilizatori") && selectUser==true) {
                    activity.invoices.Load();
                    activity.invoices.selectItem = true;
                    activity.users.selectUser = false;
                }
                if (currentView.equals("ListaUtilizatori") && selectNirUser==true) {
                    activity.nirs.Load();
                    activity.nirs.selectItem = true;
                    activity.users.selectNirUser = false;
                }
            }
        });
        // On each drawer open, the header text is refreshed with the firm name found through the
        // settings' firm guid, and the options menu is invalidated.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, activity.drawer,toolbar,0,0) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                Settings1 settings=db1.GetSettings1();

                // The firm is looked up only when settings exist and carry a guid, and the header
                // is set only when that firm is found and the header view exists.
                if(settings!=null && settings.getFirmOnInvoiceFirmGuid()!=null) {
                    Firm firm=db1.GetFirmByGuid(settings.getFirmOnInvoiceFirmGuid());
                    if(firm!=null&& activity.tvMenuHeader!=null){
                        activity.tvMenuHeader.setText(firm.getFirmName());
                    }
                }
                activity.invalidateOptionsMenu();
            }
        };
        // Registered every time the list screen is rebuilt, replacing whatever drawer listener was
        // set before.
        activity.drawer.setDrawerListener(toggle);

        imgMenu.setOnClickListener(new View. OnClickListener () {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click from the shared main menu; of the items
                // touched here, only the PDF and Excel exports are left visible.
                PopupMenu popup = new PopupMenu(activity,  imgMenu);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_fiter).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportpdf).setVisible(true);
                popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
                popup.getMenu().findItem(R.id.action_save).setVisible(false);
                popup.getMenu().findItem(R.id.action_exportexcel).setVisible(true);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_exportpdf:
                                // Exports the current usersList, so an active filter also limits
                                // what goes into the PDF.
                                JRUsersListAdapter itemAdapter=new JRUsersListAdapter(usersList);
                                utils.generateUsersList(activity,itemAdapter);
                                break;
                            case R.id.action_exportexcel:
                                try {
                                    // Writes Lista_Utilizatori.xls into a Factura folder on
                                    // external storage; mkdirs creates the folder when it does not
                                    // exist yet.
                                    File sd = Environment. getExternalStorageDirectory();

                                    String Fnamexls = "Lista_Utilizatori.xls";
                                    File file = new File(sd + "/Factura", Fnamexls);
                                    file.getParentFile().mkdirs();

                                    WorkbookSettings wbSettings = new WorkbookSettings();
                                    wbSettings.setLocale(new Locale("en", "EN"));
                                    WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
                                    //Excel sheet name. 0 represents first sheet
                                    WritableSheet sheet = workbook.createSheet("Lista Utilizatori", 0);
                                    // header row
                                    sheet.addCell(new Label(0, 0, "Utilizator"));
                                    sheet.addCell(new Label(1, 0, "Parola"));

                                    // The row is the user's index in usersList plus one, which
                                    // keeps row 0 for the header; for example, the first user goes
                                    // to row 1.
                                    for (User2 c : usersList) {
                                        // row position below the header
                                        int pozitie = usersList.indexOf(c);
                                        // Col 0: user name
                                        Label labelNr = new Label(0, (pozitie + 1), c.getUserName());
                                        sheet.addCell(labelNr);
                                        // Col 1: password
                                        Label labelCod = new Label(1, (pozitie + 1), c.getPassword());
                                        sheet.addCell(labelCod);
                                    }
                                    // Column widths are set before write(), because the column
                                    // views are part of what gets written.
                                    sheetAutoFitColumns(sheet);
                                    workbook.write();
                                    workbook.close();

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri. fromFile(file), "application/vnd.ms-excel");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // The inner catch handles only a missing viewer app; errors
                                    // from creating or writing the workbook reach the outer catch,
                                    // which shows the export-failed toast.
                                    try {
                                        activity.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(activity, "Nici o aplicatie instalata pentru a vizualiza fisierul Excel.", Toast.LENGTH_SHORT).show();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Exportul in Excel a esuat.", Toast.LENGTH_SHORT).show();
                                }
                        }
                        // Every menu item is reported as handled, including ones that match no
                        // case.
                        return true;
                    }
                });
                popup.show();//showing popup menu
            }
        });
        // Opens the filter dialog; note that it rebinds the shared tbxUserName and tbxPassword
        // fields to the dialog's boxes, replacing any references the add/edit form set.
        imgSerarch .setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_filteruserslist);
                dialog.setTitle("Filtre");
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tbxUserName = (EditText)dialog.findViewById( R.id.tbxUserName);
                tbxPassword = (EditText)dialog.findViewById(R.id.tbxPassword);
                Button btnCancel= (Button)dialog.findViewById(R.id.btnCancel);
                Button btnFilter= (Button)dialog.findViewById(R.id.btnFilter);
                Button btnResetFilters= (Button)dialog.findViewById(R.id.btnResetFilters);
                // Refills the boxes only while a filter is active; after a reset they open empty
                // even though the saved texts are kept.
                if(filtreActive){
                    tbxUserName.setText(tbxUserName1);
                    tbxPassword.setText(tbxPassword1);
                }
                btnCancel.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
                // Reset reloads the full list from the database and rebuilds the adapter without
                // touching the empty-view state.
                btnResetFilters.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        filtreActive=false;
                        usersList = db1.GetUsersList1();
                        UsersAdapter lstAdapter = new UsersAdapter(usersList, activity);
                        lstUsers.setHasFixedSize(true);
                        lstUsers.setAdapter(lstAdapter);
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                        lstUsers.setLayoutAnimation(animation);
                        dialog.dismiss();
                    }
                });
                // Filtering always starts from a fresh full list, so filters never stack; the
                // texts are saved afterwards for the next dialog.
                btnFilter.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        filtreActive=true;
                        usersList = db1.GetUsersList1();
                        usersList =db1.GetUsersListWithFilters(usersList,tbxUserName.getText().toString(), tbxPassword.getText().toString());
                        UsersAdapter lstAdapter = new UsersAdapter(usersList, activity);
                        lstUsers.setHasFixedSize(true);
                        lstUsers.setAdapter(lstAdapter);
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                        lstUsers.setLayoutAnimation(animation);
                        tbxUserName1=tbxUserName.getText().toString();
                        tbxPassword1=tbxPassword.getText().toString();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }});
        // The layout manager, divider and animator are attached to the RecyclerView just inflated,
        // so each rebuild of the screen adds exactly one divider.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        lstUsers.setLayoutManager(linearLayoutManager);
        lstUsers.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        lstUsers.setItemAnimator(new DefaultItemAnimator());
        RefreshUsersList();
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AddEditUser("Add");
            }
        });
        // A tap only records the user at that position; long press does nothing.
        lstUsers.addOnItemTouchListener(new RecyclerTouchListener(activity, lstUsers, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                selectedUser=usersList.get(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Reloads all users, binds a new adapter with the fall-down animation, and switches between
     * the list and the empty view.
     */
    public void RefreshUsersList(){
        usersList = db1.GetUsersList1();
        UsersAdapter lstAdapter = new UsersAdapter(usersList, activity);
        lstUsers.setHasFixedSize(true);
        lstUsers.setAdapter(lstAdapter);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        lstUsers.setLayoutAnimation(animation);
        // When there are no users, the refresh container is hidden along with the list and
        // emptyView is shown in their place.
        if (usersList.isEmpty()) {
            lstUsers.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            lstUsers.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the add/edit form, "Edit" prefills it from selectedUser, and Save validates the
     * fields before calling AddUser or UpdateUser.
     */
    public void AddEditUser(String mode){
        mode1=mode;
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        addUser_View = ( activity.getLayoutInflater().inflate(R.layout.viewaddedituser, null));
        addUser_View.setLayoutParams (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(addUser_View);
        ImageView imgCancel =  addUser_View.findViewById(R.id.imgCancel);
        tvTitle = addUser_View.findViewById(R.id.tvTitle);
        ImageView imgSave =  addUser_View.findViewById(R.id.imgSave);
        tbxUserName = addUser_View.findViewById(R.id.tbxUserName);
        tbxPassword =  addUser_View.findViewById(R.id.tbxPassword);
        tbxConfirmPassword =  addUser_View.findViewById(R.id.tbxConfirmPassword);
        passwordStrencth= addUser_View.findViewById(R.id.passwordStrencth);
        toolbar = addUser_View.findViewById(R.id.toolbar);
        String theme = activity.getSharedPreferences(PREFS_NAME, Context. MODE_PRIVATE)
                .getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        currentView="AddEditUser";
        // "Edit" reads selectedUser, so it must be set; any mode other than "Edit" or "Add" leaves
        // the layout's default title.
        if(mode.equals("Edit")){
            tvTitle.setText(selectedUser.getUserName());
        }else if(mode.equals("Add")){
            tvTitle.setText("Adaugare Utilizator");
        }
        // The watcher is registered before the edit prefill, so when the edit branch fills in the
        // password, calculateStrength also runs and sets strencth for the stored password.
        tbxPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                strencth=calculateStrength(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        if(mode == "Edit"){
            tbxUserName.setText(selectedUser.getUserName());
            tbxPassword.setText(selectedUser.getPassword());
            tbxConfirmPassword.setText(selectedUser.getPassword());
        }
        // Confirming cancel returns to the detail screen when editing and to the list otherwise.
        imgCancel.setOnClickListener(new View. OnClickListener () {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Utilizator?");
                builder.setCancelable(false);
                // The confirming "DA" is attached as the negative button and "NU" as the positive
                // one; "NU" only closes the dialog.
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        if(mode1.equals("Edit")){
                            VizUtilizator();
                        }else{
                            ListaUtilizatori();
                        }
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }});
        // Each failing check sets its own error and requests focus, so focus ends on the last
        // failing field; for example, an empty name plus an empty confirmation leaves focus on the
        // confirmation box.
        imgSave.setOnClickListener(new View. OnClickListener () {
            public void onClick(View v) {
                // These locals shadow the tbxPassword1 and tbxUserName1 fields, so saving does not
                // change the saved filter texts.
                String tbxPassword1 = tbxPassword.getText().toString();
                String tbxConfirmassword=tbxConfirmPassword.getText().toString();
                String tbxUserName1 = tbxUserName.getText().toString();
                if(tbxUserName1.toString().isEmpty()){
                    tbxUserName.setError("Introduceti Utilizatorul!");
                    tbxUserName.requestFocus();
                }
                if(tbxPassword1.toString().isEmpty()){
                    tbxPassword.setError("Introduceti Parola!");
                    tbxPassword.requestFocus();
                }
                if(tbxConfirmassword.toString().isEmpty()){
                    tbxConfirmPassword.setError("Confirmati Parola!");
                    tbxConfirmPassword.requestFocus();
                }
                // The mismatch error is raised only when both password boxes are non-empty,
                // because empty boxes already got their own errors.
                if(!tbxConfirmassword.toString().isEmpty() && !tbxPassword1.toString().isEmpty() && !tbxConfirmassword.equals(tbxPassword1)){
                    tbxConfirmPassword.setError("Parola trebuie sa fie egala cu Confirma Parola!");
                    tbxPassword.setError("Parola trebuie sa fie egala cu Confirma Parola!");
                    tbxConfirmPassword.requestFocus();
                }
                // Saving runs only when the password was rated strong, all three boxes are filled,
                // and both passwords match; otherwise just the errors above remain.
                if(strencth==true && (tbxPassword1.equals(tbxConfirmassword) && !tbxUserName1.isEmpty() && !tbxPassword1.isEmpty() && !tbxConfirmassword.isEmpty())){
                    if(mode1 == "Edit"){
                        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context. MODE_PRIVATE);
                        String userNameLoggedIn=prefs.getString("LoggedInUserName"," ");
                        // When the user being edited is the one logged in, the activity's user
                        // label is updated to the new name.
                        if(userNameLoggedIn.equals(selectedUser.getUserName())){
                            TextView tvUserName = activity.findViewById(R.id.tvUserName);
                            tvUserName.setText("Utilizator "+tbxUserName1);
                        }
                        // UpdateUser returns a message string; "offline" adds a toast, and the
                        // snackbar then shows whatever string came back.
                        String saved=db1.UpdateUser( selectedUser,tbxUserName.getText().toString(), tbxPassword.getText().toString(), selectedUser.getGuid(),selectedUser.getCumparatorGuid());
                        if(saved.equals("offline")){
                            Toast.makeText(activity,"Internet oprit. " +
                                    "Utilizatorul a fost modificat doar in baza de date locala. Sincronizati sau editati cu internetul pornit sa se adauge in baza de date online.", Toast.LENGTH_LONG).show();
                        }
                        Snackbar.make(activity.findViewById(R.id.mainView), saved, Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        // The in-memory selectedUser is updated too, so the detail screen that
                        // opens next shows the new values.
                        selectedUser.setUserName(tbxUserName.getText().toString());
                        selectedUser.setPassword(tbxPassword.getText().toString());
                        VizUtilizator();
                    }else {
                        // AddUser also returns a message; the duplicate-name case is detected by
                        // exact text match and keeps the user on the form.
                        String saved=db1.AddUser(tbxUserName1, tbxPassword1);
                        if(saved.equals("offline")){
                            Toast.makeText(activity,"Internet oprit. " +
                                    "Utilizatorul a fost adaugat doar in baza de date locala. Sincronizati sau editati cu internetul pornit sa se adauge in baza de date online.", Toast.LENGTH_LONG).show();
                        }
                        if(saved.equals("Numele de utilizator exista deja! Scrieti alt nume de utilizator!")){
                            new android.app.AlertDialog.Builder(activity)
                                    .setMessage("Numele de utilizator exista deja! Introduceti alt nume de utilizator!")
                                    .setTitle("Eroare!")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    dialog.dismiss();
                                                }})
                                    .show();


                        }else{
                            // Any other result, "offline" included, is shown in a snackbar and
                            // returns to the list.
                            Snackbar.make(activity.findViewById(R.id.mainView), saved, Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                            ListaUtilizatori();
                        }
                    }
                }
            }});
    }
    /**
     * Shows the details of selectedUser, which must be set, with delete, edit and back actions.
     */
    public void VizUtilizator(){
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.START);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        viewViewUser = ( activity.getLayoutInflater().inflate(R.layout.viewviewuser, null));
        viewViewUser.setLayoutParams (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(viewViewUser);
        ImageView imgDelete =  viewViewUser.findViewById(R.id.imgDelete);
        tvTitle = viewViewUser.findViewById(R.id.tvTitle);
        ImageView imgEdit =  viewViewUser.findViewById(R.id.imgEdit);
        ImageView imgBack =  viewViewUser.findViewById(R.id.imgBack);
        toolbar = viewViewUser.findViewById(R.id.toolbar);
        String theme = activity.getSharedPreferences(PREFS_NAME, Context. MODE_PRIVATE)
                .getString("Theme", "Default");
        if (theme.equals("Default")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if (theme.equals("Default1")) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        currentView="VizualizareUtilizator";
        tvTitle.setText("Vizualizare Utilizator");
        tvUserName = viewViewUser.findViewById(R.id.tvUserName);
        tvPassword = viewViewUser.findViewById(R.id.tvPassword);
        tvUserName.setText(selectedUser.getUserName());
        tvPassword.setText(selectedUser.getPassword());

        imgDelete.setOnClickListener(new View. OnClickListener () {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Utilizatorul '"+selectedUser.getUserName()+"' ?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        selectedUser.getGuid();
                        // The user is deleted first; the connectivity check afterwards only
                        // decides whether to add the local-only toast, and the success snackbar
                        // always shows.
                        db1.DeleteUser(selectedUser);
                        boolean isOnline= utils.isOnline(activity);
                        if(!isOnline){
                            Toast.makeText(activity,"Internetul nu este pornit. "+
                                    "Utilizatorul a fost sters doar din baza de date locala.", Toast.LENGTH_LONG).show();
                        }
                        Snackbar.make(activity.findViewById(R.id.mainView), "Utilizator sters cu succes!", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        dialog.dismiss();
                        ListaUtilizatori();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }});
        // Edit reuses the same selectedUser, so the form opens prefilled.
        imgEdit.setOnClickListener(new View. OnClickListener () {
            @Override
            public void onClick(View v) {
                AddEditUser("Edit");
            }
        });
        imgBack.setOnClickListener(new View. OnClickListener () {
            @Override
            public void onClick(View v) {
                ListaUtilizatori();
            }
        });
    }
    /**
     * Sizes every jxl column to fit its longest trimmed text, capped at 255 characters.
     */
    public void sheetAutoFitColumns(WritableSheet sheet) {
        for (int columnIndex = 0; columnIndex < sheet.getColumns(); columnIndex++) {
            Cell[] column = sheet.getColumn(columnIndex);
            // Columns with no cells keep their default width.
            if (column.length == 0) {
                continue;
            }
            int longestStringLength = -1;
            for (int i = 0; i < column.length; i++) {
                // A cell is considered only when its raw content is longer than the best length so
                // far, but the value stored is the trimmed length; for example, "ab  " passes
                // against -1 and stores 2.
                if (column[i].getContents().length() > longestStringLength) {
                    String columnCellContents = column[i].getContents();
                    if (columnCellContents == null || columnCellContents.isEmpty()) {
                        continue;
                    }
                    int stringLength = column[i].getContents().trim().length();
                    longestStringLength = stringLength;
                }
            }
            // A value of -1 means every cell in the column was empty, so its width is left alone.
            if (longestStringLength != -1) {
                final int MaxColumnWidth = 255;
                if (longestStringLength > MaxColumnWidth) {
                    longestStringLength = MaxColumnWidth;
                }
                // jxl column width is measured in 1/256 of a character
                CellView cv = sheet.getColumnView(columnIndex);
                // For example, a longest text of 10 characters gives 10 * 256 + 100 = 2660, and
                // the 255-character cap gives 65380.
                cv.setSize(longestStringLength * 256 + 100);
                sheet.setColumnView(columnIndex, cv);
            }
        }
    }
    /**
     * Hardware back for this module. The checks run one after another, so a screen change made by
     * an earlier check can make a later one match.
     */
    public void OnBackPressed() {
        if(currentView!=null){
            // Unlike the form's cancel icon, confirming here always returns to the list, even in
            // edit mode.
            if(currentView.equals("AddEditUser")){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestui Utilizator?");
                builder.setCancelable(false);
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        ListaUtilizatori();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.show();
            }
            // From the detail screen this rebuilds the list, which sets currentView to
            // "ListaUtilizatori"; if a picker flag is still true, the checks below then match at
            // once and load invoices or nirs.
            if(currentView.equals("VizualizareUtilizator")){
                ListaUtilizatori();
            }
            // The same picker hand-off as the toolbar back icon, but without the drawer toggle
            // when no flag is set.
            if (currentView.equals("ListaUtilizatori") && selectUser==true) {
                activity.invoices.Load();
                activity.invoices.selectItem = true;
                activity.users.selectUser = false;
            }
            if (currentView.equals("ListaUtilizatori") && selectNirUser==true) {
                activity.nirs.Load();
                activity.nirs.selectItem = true;
                activity.users.selectNirUser = false;
            }
        }
    }
    // Scores the password by length and character classes and updates the strength label
    private boolean calculateStrength(String str) {
        // Length gives 1 point for up to 5 characters, 3 for up to 10 and 4 above that. The first
        // character of each class adds 2 (lowercase, uppercase, digit, '_' or '@') or 3 (anything
        // else). For example, "abcdef" scores 3+2=5 (medium) and "Ab1" scores 1+2+2+2=7 (strong).
        int passwordScore = 0;
        int length = str.length();
        if (length == 0) {
            if (this.passwordStrencth != null) {
                this.passwordStrencth.setText("Parola Invalida");
                this.passwordStrencth.setTextColor(Color.RED);
            }
            return false;
        } else if (length <= 5) {
            passwordScore += 1;
        } else if (length <= 10) {
            passwordScore += 3;
        } else {
            passwordScore += 4;
        }
        boolean hasNum = false;
        boolean hasLower = false;
        boolean hasUpper = false;
        boolean hasSymbols = false;
        boolean hasSpecialUritiChars = false;
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if (c >= 'a' && c <= 'z') {
                if (!hasLower) {
                    passwordScore += 2;
                }
                hasLower = true;
            } else if (c >= 'A' && c <= 'Z') {
                if (!hasUpper) {
                    passwordScore += 2;
                }
                hasUpper = true;
            } else if (c >= '0' && c <= '9') {
                if (!hasNum) {
                    passwordScore += 2;
                }
                hasNum = true;
            } else if (c == '_' || c == '@') {
                if (!hasSymbols) {
                    passwordScore += 2;
                }
                hasSymbols = true;
            } else {
                if (!hasSpecialUritiChars) {
                    passwordScore += 3;
                }
                hasSpecialUritiChars = true;
            }
        }
        // Scores up to 3 are weak and up to 6 are medium, and both return false; only 7 or more
        // returns true and allows saving.
        if (passwordScore <= 3) {
            if (this.passwordStrencth != null) {
                this.passwordStrencth.setText("Intensitatea Parolei : MICA, Parola nu este suficient de puternica, Introduceti alta parola!");
                this.passwordStrencth.setTextColor(Color.RED);
            }
            return false;
        } else if (passwordScore <= 6) {
            if (this.passwordStrencth != null) {
                this.passwordStrencth.setText("Intensitatea Parolei : MEDIE, Parola nu este suficient de puternica, Introduceti alta parola!");
                this.passwordStrencth.setTextColor(Color.parseColor("#FFA500"));
            }
            return false;
        } else {
            if (this.passwordStrencth != null) {
                this.passwordStrencth.setText("Intensitatea Parolei : MARE , Poti merge mai departe acum.");
                this.passwordStrencth.setTextColor(Color.parseColor("#00cc00"));
            }
            return true;
        }
    }
}
