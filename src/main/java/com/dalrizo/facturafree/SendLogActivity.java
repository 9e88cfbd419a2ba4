/*
 * Error screen that shows the text passed in the "error" extra and lets the user email it or go
 * back. The night mode, status bar and toolbar follow the "Theme" value in the "LoginStore"
 * preferences shared with LoginActivity. Both theme values give the same colours. Going back, by
 * icon or button, opens LoginActivity again, so its whole startup sequence runs once more.
 */
package com.dalrizo.facturafree;

import DataEntities.User;

import Repository.RealmDatabaseHandler;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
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

import java.io.File;

public class SendLogActivity extends AppCompatActivity {

    /**
     * Same preferences name as LoginActivity, so both screens read the same theme.
     */
    public static final String PREFS_NAME = "LoginStore";
    LinearLayout clientsView;
    Toolbar toolbar;
    File file;
    TextView btnSendError;
    TextView tvError;
    User user1;
    String error;
    String userName = "-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The night mode has to be set before super.onCreate to apply when the activity is
        // created.
        String themeName = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        if (themeName.equals("Default"))
        {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }
        if (themeName.equals("Default1"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients);

        String themeName1 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");
        if (themeName1.equals("Default"))
        {

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both theme branches give the status bar the same colour.
            window.setStatusBarColor(Color.parseColor("#18A689"));

        }

        if (themeName1.equals("Default1"))
        {


            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.parseColor("#18A689"));

        }

        clientsView = (LinearLayout) findViewById(R.id.clientsView);

        // The error layout is added into the "clientsView" container of the shared
        // activity_clients layout.
        View view = getLayoutInflater().inflate(R.layout.activity_sendlog, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        clientsView.addView(view);

        btnSendError = view.findViewById(R.id.btnSendError);
        tvError = view.findViewById(R.id.tvError);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        ImageView imgBack = view.findViewById(R.id.imgBack);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        toolbar = view.findViewById(R.id.toolbar);

        // OR-ing in the underline flag keeps the paint flags already on the view.
        btnSendError.setPaintFlags(btnSendError.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

        String themeName2 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString("Theme", "Default");

        if (themeName2.equals("Default"))
        {

            tvTitle.setTextColor(Color.parseColor("#ffffff"));

            toolbar.setBackgroundColor(Color.parseColor("#18A689"));



        }
        if (themeName2.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));

            toolbar.setBackgroundColor(Color.parseColor("#18A689"));

        }

        new RealmDatabaseHandler(SendLogActivity.this);

        userName = "-";

        tvTitle.setText("A aparut o problema.");
        // The activity must be started with an extras bundle holding an "error" string; a missing
        // key shows as empty text.
        error = getIntent().getExtras().getString("error");
        tvError.setText(error);

        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Starts a new LoginActivity instead of finishing, so the welcome delay and
                // storage setup run again.
                Intent intent = new Intent(SendLogActivity.this, LoginActivity.class);
                startActivity(intent);
            }

        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same action as the back icon.
                Intent intent = new Intent(SendLogActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        btnSendError.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare "mailto:" URI limits the choice to email apps. The
                // recipient, subject and error text travel as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setType("text/plain");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Eroare Aplicatia Factura Offline Android");
                intent.putExtra(Intent.EXTRA_TEXT, error);
                intent.putExtra(Intent.EXTRA_EMAIL , new String[] {"errors@app.example"});

                // A chooser is shown so the user picks the mail app each time.
                startActivity(Intent.createChooser(intent, "Trimite eroarea..."));
            }
        });

    }

}
