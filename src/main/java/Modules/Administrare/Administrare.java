/*
 * Shows a password dialog and, on a matching entry, replaces the host activity's main view with an
 * administration screen that has a themed toolbar, a vertical list and a navigation drawer toggle.
 * Load creates the database handler and helper, then opens the dialog. db1 is set only in Load,
 * and the drawer callback reads settings and a firm through it, so Load must run before
 * LoadAdministrareView. The activity, its mainView and its drawer are shared with the host screen.
 */
package Modules.Administrare;

import DataEntities.Firm;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import PrivaRa.Agent2;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

public class Administrare {
	
	public Agent2 selectedAgent;
	public String clientId;
	public String currentDialog = "";
	public Toolbar toolbar;

	RecyclerView lstActivity;
	
	
	public boolean selectAgent = false;
	BaseActivity1 activity;
	RealmDatabaseHandler db1;
	Utils_2 utils;

	DrawerLayout drawerLayout;
	View view_administrare;

	TextView tvTitle;
	ImageView imgDrawerMenu,imgMenu;

	Context context;
	String currentView;

	/**
	 * Name of the private SharedPreferences file whose "Theme" entry picks the toolbar colours.
	 */
	public static final String PREFS_NAME = "LoginStore";

	/**
	 * The context must be a BaseActivity1, or the cast throws ClassCastException.
	 */
	public Administrare(Context context) {
		this.context = context;
		this.activity = ((BaseActivity1) context);
	}

	public void Load() {
		
		db1 = new RealmDatabaseHandler(activity);
		utils = new Utils_2();

		LoadAdministrareView1();

		
	}
	
	
	
	

	public void LoadAdministrareView1() {
	

		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog_login_administrare);
    	dialog.setTitle("Parola");

		// Set after setContentView so the window spans the full width and wraps its content
		// height.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    	Button button  = (Button) dialog.findViewById(R.id.btnSave);
		Button button1  = (Button) dialog.findViewById(R.id.btnCancel);

		final EditText tbxPassword = (EditText) dialog.findViewById(R.id.tbxPassword);

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String pass = tbxPassword.getText().toString();
				// The entry is compared with a fixed string. On a mismatch an alert is shown and
				// the login dialog stays open, so the user can try again.
				if (pass.equals("everest1"))
				{
					LoadAdministrareView();
					// The admin screen is built before the dialog is dismissed; only a correct
					// entry reaches it.
					dialog.dismiss();
				}else{
					new AlertDialog.Builder(activity).setMessage("Parola nevalida!").setTitle("Raspuns.")
							.setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
				}
			}
		});

		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
    	dialog.show();
    }
	 
	public void LoadAdministrareView() {

		TransitionManager.beginDelayedTransition(activity.mainView);
		// Clears whatever screen was shown, so only the admin view remains in mainView.
		activity.mainView.removeAllViews();
		Slide slide = new Slide();
		slide.setSlideEdge(Gravity.START);
		TransitionManager.beginDelayedTransition(activity.mainView, slide);
		// Inflating with a null parent drops the XML root's layout params, so full-size params are
		// set explicitly before adding the view.
		view_administrare = activity.getLayoutInflater().inflate(R.layout.view_administrare, null);
	    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    view_administrare.setLayoutParams(lp);
	    activity.mainView.addView(view_administrare);

	    

		lstActivity = (RecyclerView) view_administrare.findViewById(R.id.lstActivity);

		
		imgDrawerMenu = (ImageView) view_administrare.findViewById(R.id.imgDrawerMenu);
		
	
	    
		tvTitle = (TextView) view_administrare.findViewById(R.id.tvTitle);
		imgMenu = (ImageView) view_administrare.findViewById(R.id.imgMenu);

		// Looked up on the activity rather than the inflated view, because the drawer belongs to
		// the host layout.
		drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout1);

		toolbar = (Toolbar) view_administrare.findViewById(R.id.toolbar);


		SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// A missing "Theme" key falls back to "Default". Both "Default" and "Default1" get white
		// title text on the same green toolbar. Any other value keeps the colours from the layout.
		String currentTheme = sharedPreferences.getString("Theme", "Default");
		if(currentTheme.equals("Default")){

			tvTitle.setTextColor(Color.parseColor("#ffffff"));
			toolbar.setBackgroundColor(Color.parseColor("#18A689"));
		}
		if(currentTheme.equals("Default1")){

			tvTitle.setTextColor(Color.parseColor("#ffffff"));
			toolbar.setBackgroundColor(Color.parseColor("#18A689"));

		}

		// Records which screen is shown.
		currentView = "ListaActivity";
		tvTitle.setText("Activitate cumparatori");


		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
	 	lstActivity.setLayoutManager(layoutManager);
		// The divider is added to a freshly inflated list, so each list gets exactly one divider.
		lstActivity.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL));

		lstActivity.setItemAnimator(new DefaultItemAnimator());



		RefreshActivityList();
		imgDrawerMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens or closes the activity's drawer from the start edge, depending on its
				// current state.
				if (activity.drawer.isDrawerOpen(Gravity.START)) {
					activity.drawer.closeDrawer(Gravity.START);
				} else {
					activity.drawer.openDrawer(Gravity.START);
				}
			}
		});

		// The 0, 0 arguments are the open and close accessibility string resources.
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(activity, activity.drawer, toolbar, 0, 0) {

			@Override
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);

			}


			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);


				SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				// The header text changes only when settings, the firm GUID, the firm and the
				// header view are all non-null; otherwise it keeps its previous text.
				Settings1 set1 = db1.GetSettings1();
				if (set1 != null){
					if(set1.getFirmOnInvoiceFirmGuid() != null)
					{
						Firm frm = null;
						frm = db1.GetFirmByGuid(set1.getFirmOnInvoiceFirmGuid());
						if(frm != null){
								if(activity.tvMenuHeader != null)
								{
									activity.tvMenuHeader.setText(frm.getFirmName());
								}
		

							
						}
					}
					
				}
							
				// Asks the activity to rebuild its options menu each time the drawer opens.
				activity.invalidateOptionsMenu();
			}
		};

		// setDrawerListener keeps a single listener, so this toggle replaces any listener set
		// earlier on the drawer.
		activity.drawer.setDrawerListener(actionBarDrawerToggle);

	}

	/**
	 * Called once from LoadAdministrareView after the layout manager and animator are set. Its
	 * body does no work, so no adapter is attached to the list.
	 */
	public void RefreshActivityList(){

	}

}
