/*
 * Builds the donation screen. onCreate applies the saved theme, sets the slide transition and
 * layout, and tints the status bar. It wires the toolbar back arrow to finish and the donate
 * button to BillingClientStandIn.purchase. The purchase result only chooses which toast to show;
 * nothing is stored or changed afterwards.
 */
package com.dalrizo.facturafree;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import billing.BillingClientStandIn;

/**
 * Donation screen, opened from the menu (nav_donate) and from the account info screen (btnPay).
 * A donation unlocks nothing.
 */
public class PayActivity extends AppCompatActivity {

  Toolbar toolbar;
  /**
   * Name of the SharedPreferences file from which the theme is read under the key "Theme".
   */
  public static final String PREFS_NAME = "LoginStore";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Same theme handling as the other screens: "Default" forces light, "Default1" forces dark.
    String appColorModeSettings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
    // Night mode is set before super.onCreate so this activity is created with it. Any other
    // stored value leaves the current default mode as it is.
    if(appColorModeSettings.equals("Default")){
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
    if(appColorModeSettings.equals("Default1")){
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }
    super.onCreate(savedInstanceState);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    setContentView(R.layout.activity_pay);

    if(appColorModeSettings.equals("Default") || appColorModeSettings.equals("Default1")){
      Window window = getWindow();
      // setStatusBarColor only takes effect while the window draws the system bar backgrounds, so
      // this flag is added first. For other theme values the status bar keeps the theme's colour.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.parseColor("#18A689"));
    }

    toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The back arrow closes this screen and returns to whichever screen opened it.
        finish();
      }
    });

    Button btnDonate = findViewById(R.id.btnDonate);
    btnDonate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BillingClientStandIn.purchase(PayActivity.this, new BillingClientStandIn.PurchaseListener() {
          @Override
          public void onPurchaseResult(boolean paid) {
            if (paid) {
              Toast.makeText(PayActivity.this, "Multumim pentru donatie!", Toast.LENGTH_LONG).show();
            } else {
              Toast.makeText(PayActivity.this, "Plata nu a fost efectuata.", Toast.LENGTH_LONG).show();
            }
          }
        });
      }
    });
  }
}
