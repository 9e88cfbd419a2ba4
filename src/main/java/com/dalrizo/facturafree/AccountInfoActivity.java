/*
 * Builds the information screen and applies the theme saved under "Theme" in the shared
 * preferences. The night mode is set before the activity is created, and the status bar and
 * toolbar colors are set after the layout is in place. A second layout is inflated into the
 * settingsView container, and the app version from the package manager is shown in it. Its buttons
 * either open PayActivity or send a view intent for the web page. If any step of setup throws, the
 * stack trace is shown in a dialog instead of ending the activity.
 */
package com.dalrizo.facturafree;

import DataEntities.User;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AccountInfoActivity extends AppCompatActivity {

  /**
   * Root of the inflated content layout. The version label, the pay button and both site links are
   * looked up through it, not through the activity.
   */
  View view_infCont;
  Toolbar toolbar;
  User user1;
  RealmDatabaseHandler db1;

  Utils_2 utils;
  /**
   * Name of the preferences file read for "Theme" and "LoggedInUserName". BaseActivity1 and
   * Factura use the same name, so all three share one file.
   */
  public static final String PREFS_NAME = "LoginStore";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
        // The mode is set before super.onCreate so that the activity is created in the chosen
        // mode. "Default" selects day mode and "Default1" selects night mode. Any other value
        // leaves the current default mode unchanged.
        String appColorModeSettings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        if(appColorModeSettings.equals("Default")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if(appColorModeSettings.equals("Default1")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    super.onCreate(savedInstanceState);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    // Everything after super.onCreate sits in this try, so a failed view lookup or a failed
    // inflate lands in the error dialog below.
    try {
      setContentView(R.layout.activity_accountinfo1);

      // Both known theme values give the same status bar color. Any other value keeps the window's
      // own status bar.
      String appModeSettings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
      if(appModeSettings.equals("Default")){
        Window window = getWindow();
        // let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(Color.parseColor("#18A689"));
      }
        if(appModeSettings.equals("Default1")){
            Window window = getWindow();
            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(Color.parseColor("#18A689"));
        }

      utils = new Utils_2();
      db1 = new RealmDatabaseHandler(this);

      LinearLayout layout = findViewById(R.id.settingsView);
      TextView tvModuleName = findViewById(R.id.tvTitle);
      ImageView btnBack = findViewById(R.id.imgBack);
      toolbar = findViewById(R.id.toolbar);

      tvModuleName.setText("Informatii");

        String appModeSettings1 = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        if(appModeSettings1.equals("Default")){
            tvModuleName.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

      if(appModeSettings1.equals("Default1")){
          tvModuleName.setTextColor(Color.parseColor("#ffffff"));
          toolbar.setBackgroundColor(Color.parseColor("#18A689"));
      }

      // The back arrow in the toolbar finishes the activity, the same as the system back button in
      // onBackPressed.
      btnBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });

      // Inflating with a null parent drops the layout params from the XML. That is why
      // MATCH_PARENT params are set here before the view is added to the container.
      LayoutInflater inflater = getLayoutInflater();
      view_infCont = inflater.inflate(R.layout.activity_accountinfo, null);
      view_infCont.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      layout.addView(view_infCont);

      ImageView btnSite = (ImageView)view_infCont.findViewById(R.id.btnSite);
      Button btnPay = (Button)view_infCont.findViewById(R.id.btnPay);
      TextView tvVersion = (TextView)view_infCont.findViewById(R.id.tvVersion);
      TextView tvSiteLink = (TextView)view_infCont.findViewById(R.id.tvSite);

      PackageInfo pInfo = null;
      // OR-ing in the underline flag keeps any paint flags the label already has.
      tvSiteLink.setPaintFlags(tvSiteLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      try {
        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      } catch (Exception e) {
        e.printStackTrace();
      }

      tvVersion.setText("Versiune 1.0.0." + pInfo.versionCode);

      this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("LoggedInUserName", "");

      btnPay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(AccountInfoActivity.this, PayActivity.class);
          startActivity(intent);
        }
      });

      // The view intent is started inside a try, so a device with no app to open the page only
      // prints the exception.
      btnSite.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.invoice-vendor.example"));
            startActivity(browserIntent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });

      // The link label opens the same page as the site image.
      tvSiteLink.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.invoice-vendor.example"));
            startActivity(browserIntent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } catch (Exception e) {
      // The full stack trace is written to a string, which becomes the dialog's message.
      StringWriter sw = new StringWriter();
      e.printStackTrace(new PrintWriter(sw));

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(sw.toString());
      // Because the dialog cannot be cancelled, only the Ok button closes it. The activity stays
      // open behind it, with whatever setup finished before the exception.
      builder.setTitle("Eroare!").setCancelable(false)
              .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  dialog.dismiss();
                }
              });
      AlertDialog alert = builder.create();
      alert.show();

      e.printStackTrace();
    }
  }

  /**
   * Without calling super, back goes straight to finish.
   */
  @Override
  public void onBackPressed() {
    finish();
  }
}
