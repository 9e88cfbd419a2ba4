/*
 * Builds every settings screen by inflating settings_list afresh into activity.mainView through
 * ShowView, so each screen starts with new views, hidden lists and a new drawer binding. The row
 * adapters store the tapped item in one of the public selected fields and then call a public
 * method here, which reads that field. db1, realm and utils exist only after Load, so Load must
 * run before any other call. Theme and PDF viewer choices go to the LoginStore preferences; the
 * invoicing firm, series, VAT rates and default images go to Realm through RealmDatabaseHandler.
 * Backups are plain copies of the Realm file in a Backups folder beside it, and a restore
 * relaunches the app from LoginActivity.
 */
package Modules.Settings;

import Adapters.BackUpArrayAdapter;
import Adapters.CotaTva1Adapter;
import Adapters.Firms1Adapter;
import Adapters.ImageListAdapter;
import Adapters.ImagesFoldersAdapter;
import Adapters.SeriesListAdapter;
import Adapters.SettingsAdapter;

import DataEntities.Column;
import DataEntities.CoteTva;
import DataEntities.Firm;
import DataEntities.ListItem;
import DataEntities.Setting;
import DataEntities.Settings1;

import Modules.Invoices.Invoices;

import Repository.RealmDatabaseHandler;

import PrivaRa.Series2;

import Utils.Utils_2;

import android.content.Context;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputType;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.LoginActivity;
import com.dalrizo.facturafree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Drives the settings screens inside activity.mainView: the settings list, the invoicing firm,
 * document series, VAT rates, theme, PDF viewer, backups, default document images, and the entry
 * to Users, Stocks and Administrare. currentView names the screen on show; back and the toolbar
 * icon go from any sub-screen to the settings list. imagePaths is also the selection of the image
 * pickers of invoices, NIRs and receipts.
 */
public class Settings
{
    /**
     * The hosting activity; mainView, drawer, tvMenuHeader and the users, stocks and administrare
     * modules are all reached through it.
     */
    BaseActivity1 activity;
    /**
     * Created in Load; every screen, dialog and save reads and writes Realm through this handler,
     * so it is null until Load runs.
     */
    RealmDatabaseHandler db1;
    /**
     * Used here only by RestoreBackup, which must close it before the Realm file is overwritten
     * and open it again afterwards.
     */
    Realm realm;
    Utils_2 utils;
    /**
     * The same preferences file holds the "Theme" and "PdfViewerSetting" keys that ShowView,
     * ListaSetari and AlegeOptiune read and write.
     */
    public static final String PREFS_NAME = "LoginStore";
    /** Request code of the image read permission asked here; distinct from 2100 and 2145. */
    static final int REQUEST_READ_IMAGES = 2200;

    /**
     * Replaced by every ShowView call; OnBackPressed checks whether it is still attached to tell
     * if a settings screen is on show.
     */
    View settingsList_view;
    public Toolbar toolbar;
    TextView tvTitle, emptyView;
    ImageView imgDrawerMenu;
    /**
     * The ListView carries the settings list, the series, the VAT rates and the backups; the
     * RecyclerView below carries only the firms.
     */
    ListView lstSettings;
    RecyclerView lstSettingsItems;
    /**
     * Shown only by ListaCoteTva and ListaBackup, each of which sets its own click listener on the
     * new button.
     */
    FloatingActionButton fab;
    /**
     * One of "ListaSetari", "FirmaCeFactureaza", "SeriiDocumente", "CoteTva" or "Backup"; null
     * until Load runs.
     */
    String currentView;

    /**
     * Each selected field is set by its list adapter just before that adapter calls the matching
     * public method here, which reads it without a null check; the adapter must therefore set it
     * first.
     */
    public Setting selectedSetting;
    public Firm selectedFirm;
    public Series2 selectedSeries;
    public CoteTva selectedCoteTva;
    public ListItem selectedBackUp;
    /**
     * Null while the picker shows folders and set while it shows the images of one folder; the
     * picker's back icon uses this to choose between going up a level and closing.
     */
    public String selectedImageFolder;
    /**
     * The path the image adapters set before calling CheckImage.
     */
    public String selectedImagePath;
    /** Paths ticked in an image picker. The pickers reset it each time they open. */
    public ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Built anew on each OpenImagePickerDialog call; the back and select handlers dismiss this
     * instance.
     */
    Dialog imagePickerDialog;
    RecyclerView lstImages;
    /** Every image path on the device, newest first, read when the settings picker opens. */
    ArrayList<String> allImages;

    /**
     * Stores only the activity; db1, realm and utils stay null until Load runs.
     */
    public Settings(BaseActivity1 activity)
    {
        this.activity = activity;
    }

    /**
     * Creates db1, realm and utils, which every screen below uses, then shows the settings list.
     */
    public void Load()
    {
        db1 = new RealmDatabaseHandler(activity);
        // Reuses an open instance so repeated Load calls do not open another one.
        if (realm == null || realm.isClosed()) realm = Realm.getDefaultInstance();
        utils = new Utils_2();
        ListaSetari();
    }

    /**
     * Inflates settings_list into mainView with the title given. The settings list gets the drawer
     * icon; every other screen gets a back icon that returns to the settings list. Both lists,
     * the empty text and the add button start hidden.
     */
    void ShowView(String title, final String viewName)
    {
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        // The settings list slides in from the start edge and every sub-screen from the end edge,
        // so going in and coming back move in opposite directions.
        slide.setSlideEdge(viewName.equals("ListaSetari") ? Gravity.START : Gravity.END);
        // The transition has to begin before the new view is added, otherwise the addView below
        // would not be animated.
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        settingsList_view = activity.getLayoutInflater().inflate(R.layout.settings_list, null);
        settingsList_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(settingsList_view);
        // Recorded before the views are looked up so OnBackPressed knows which screen is showing
        // even when a later step of the build fails.
        currentView = viewName;

        toolbar = (Toolbar) settingsList_view.findViewById(R.id.toolbar);
        tvTitle = (TextView) settingsList_view.findViewById(R.id.tvTitle);
        imgDrawerMenu = (ImageView) settingsList_view.findViewById(R.id.imgDrawerMenu);
        lstSettings = (ListView) settingsList_view.findViewById(R.id.lstSettings);
        lstSettingsItems = (RecyclerView) settingsList_view.findViewById(R.id.lstSettingsItems);
        emptyView = (TextView) settingsList_view.findViewById(R.id.empty_view);
        fab = (FloatingActionButton) settingsList_view.findViewById(R.id.fab);
        tvTitle.setText(title);

        // Only the two themes "Default" and "Default1" recolour the toolbar, title and add button;
        // any other stored value keeps the colours of the layout.
        String theme = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("Theme", "Default");
        if (theme.equals("Default") || theme.equals("Default1"))
        {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18A689")));
        }

        // Everything starts hidden; each caller shows only the list, empty text or button it
        // fills, so a screen never shows another screen's widgets.
        lstSettings.setVisibility(View.GONE);
        lstSettingsItems.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);

        // The viewName captured here decides what the icon does: on the list it toggles the
        // drawer, on any sub-screen it rebuilds the settings list.
        imgDrawerMenu.setImageResource(viewName.equals("ListaSetari") ? R.drawable.ic_menu2 : R.drawable.ic_menu_back);
        imgDrawerMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!viewName.equals("ListaSetari"))
                {
                    ListaSetari();
                }
                else if (activity.drawer.isDrawerOpen(GravityCompat.START))
                {
                    activity.drawer.closeDrawer(GravityCompat.START);
                }
                else
                {
                    activity.drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        // Each rebuild binds the drawer to this toolbar; opening it refreshes the invoicing firm
        // name in the header.
        activity.drawer.setDrawerListener(new ActionBarDrawerToggle(activity, activity.drawer, toolbar, 0, 0)
        {
            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
                String firmName = GetFirmaCeFactureazaName();
                if (firmName != null && activity.tvMenuHeader != null)
                {
                    activity.tvMenuHeader.setText(firmName);
                }
            }
        });
    }

    /**
     * Name of the firm whose guid Settings1.FirmOnInvoiceFirmGuid holds, or null when none is set.
     */
    String GetFirmaCeFactureazaName()
    {
        // Used for both the list subtitle and the drawer header; a missing settings row, a missing
        // guid or a deleted firm all give null.
        Settings1 settings1 = db1.GetSettings1();
        if (settings1 != null && settings1.getFirmOnInvoiceFirmGuid() != null)
        {
            Firm firm = db1.GetFirmByGuid(settings1.getFirmOnInvoiceFirmGuid());
            if (firm != null)
            {
                return firm.getFirmName();
            }
        }
        return null;
    }

    void ShowMessage(String message)
    {
        // The Snackbar is anchored on mainView, so it shows over whichever screen is there when
        // the message is raised.
        Snackbar.make(activity.findViewById(R.id.mainView), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    /** A DA / NU confirmation, as the other modules ask: DA (the negative button) runs onDa. */
    void Confirm(String title, String message, final Runnable onDa)
    {
        // setCancelable(false) keeps the dialog open until DA or NU is pressed; onDa runs only on
        // DA, and NU just cancels.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setNegativeButton("DA", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                onDa.run();
            }
        });
        builder.setPositiveButton("NU", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();
    }

    /**
     * The settings list: group rows and entries; a tap on an entry calls EnterSetting.
     */
    public void ListaSetari()
    {
        // Rebuilding the view first gives the list new, hidden widgets; the adapter set below is
        // then made visible.
        ShowView("Configurari", "ListaSetari");

        // The subtitles show the stored choice: any theme value other than "Default1" reads as
        // Luminoasa, and any PDF value other than "PdfEmulator" reads as Telefon.
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String firmName = GetFirmaCeFactureazaName();
        String theme = settings.getString("Theme", "Default").equals("Default1") ? "Intunecata" : "Luminoasa";
        String pdfViewer = settings.getString("PdfViewerSetting", "PdfTelefon").equals("PdfEmulator") ? "Emulator" : "Telefon";

        ArrayList<Setting> settingsList = new ArrayList<>();
        // A third argument of true with icon 0 marks a group row (Firma, Documente, Aplicatie,
        // Administrare); the other rows are the entries EnterSetting matches by name.
        settingsList.add(new Setting("Firma", "", true, 0));
        // The entry names must match the strings EnterSetting compares against, character for
        // character; renaming one here without renaming it there leaves the row without an action.
        settingsList.add(new Setting("Firma care factureaza", firmName != null ? firmName : "Nicio firma selectata", false, android.R.drawable.ic_menu_myplaces));
        settingsList.add(new Setting("Documente", "", true, 0));
        settingsList.add(new Setting("Serii documente", "Seriile facturilor, proformelor, avizelor, chitantelor si nirurilor", false, android.R.drawable.ic_menu_sort_by_size));
        settingsList.add(new Setting("Cote T.V.A.", "Adaugare, modificare si stergere cote T.V.A.", false, android.R.drawable.ic_menu_edit));
        settingsList.add(new Setting("Logo factura", "Imaginea implicita de pe facturi", false, android.R.drawable.ic_menu_gallery));
        settingsList.add(new Setting("Watermark factura", "Imaginea de fundal implicita a facturilor", false, android.R.drawable.ic_menu_gallery));
        settingsList.add(new Setting("Stampila", "Stampila implicita de pe documente", false, android.R.drawable.ic_menu_gallery));
        settingsList.add(new Setting("Logo chitanta", "Imaginea implicita de pe chitante", false, android.R.drawable.ic_menu_gallery));
        settingsList.add(new Setting("Aplicatie", "", true, 0));
        settingsList.add(new Setting("Tema", theme, false, android.R.drawable.ic_menu_view));
        settingsList.add(new Setting("Vizualizare PDF", pdfViewer, false, android.R.drawable.ic_menu_slideshow));
        settingsList.add(new Setting("Backup", "Creare, restaurare si stergere backup", false, android.R.drawable.ic_menu_save));
        settingsList.add(new Setting("Administrare", "", true, 0));
        settingsList.add(new Setting("Utilizatori", "Lista utilizatorilor", false, android.R.drawable.ic_menu_manage));
        settingsList.add(new Setting("Stocuri", "Lista stocurilor", false, android.R.drawable.ic_menu_agenda));
        settingsList.add(new Setting("Activitate cumparatori", "Acces cu parola de administrare", false, android.R.drawable.ic_menu_info_details));

        lstSettings.setAdapter(new SettingsAdapter(settingsList, activity));
        lstSettings.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the entry held in selectedSetting (set by SettingsAdapter).
     */
    public void EnterSetting()
    {
        // The name is tested against each entry with separate ifs; as the names differ, exactly
        // one branch runs for an entry and none runs for a group row.
        String name = selectedSetting.getName();

        if (name.equals("Firma care factureaza"))
        {
            ListaFirme();
        }
        if (name.equals("Serii documente"))
        {
            ListaSerii();
        }
        if (name.equals("Cote T.V.A."))
        {
            ListaCoteTva();
        }
        if (name.equals("Logo factura") || name.equals("Watermark factura") || name.equals("Stampila") || name.equals("Logo chitanta"))
        {
            AlegeImagine();
        }
        if (name.equals("Tema"))
        {
            // values and labels are parallel arrays: the index chosen in the dialog picks the
            // stored value at the same index, for example 1 stores "Default1" and shows
            // Intunecata.
            AlegeOptiune("Tema", "Theme", new String[]{"Default", "Default1"}, new String[]{"Luminoasa", "Intunecata"},
                    "Tema se aplica la urmatoarea pornire a aplicatiei.");
        }
        if (name.equals("Vizualizare PDF"))
        {
            AlegeOptiune("Vizualizare PDF", "PdfViewerSetting", new String[]{"PdfTelefon", "PdfEmulator"}, new String[]{"Telefon", "Emulator"},
                    "Vizualizarea PDF a fost salvata!");
        }
        if (name.equals("Backup"))
        {
            ListaBackup();
        }
        if (name.equals("Utilizatori"))
        {
            // Both selection flags of the users module are cleared before it loads, so Users opens
            // as its own list rather than in either selection mode.
            activity.users.selectUser = activity.users.selectNirUser = false;
            activity.users.Load();
        }
        if (name.equals("Stocuri"))
        {
            activity.stocks.Load();
        }
        if (name.equals("Activitate cumparatori"))
        {
            activity.administrare.Load();
        }
    }

    /**
     * Single-choice dialog that writes values[i] under key in the LoginStore preferences.
     */
    void AlegeOptiune(String title, final String key, final String[] values, String[] labels, final String message)
    {
        final SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key falls back to values[0], so a first start checks item 0; a stored value
        // not found in values gives -1, which leaves no item checked.
        int checked = Arrays.asList(values).indexOf(settings.getString(key, values[0]));

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // apply updates the in-memory preferences at once, so the ListaSetari call
                        // below already reads the new value for the subtitle.
                        settings.edit().putString(key, values[which]).apply();
                        dialog.dismiss();
                        ListaSetari();
                        ShowMessage(message);
                    }
                })
                .setNegativeButton("Renunta", null)
                .show();
    }

    // ---------------------------------------------------------------- invoicing firm

    public void ListaFirme()
    {
        ShowView("Firma care factureaza", "FirmaCeFactureaza");

        ArrayList<Firm> firmsList = db1.GetFirmsList();
        // ShowView gives a new RecyclerView each time, so the divider added here is never stacked
        // on an earlier one.
        lstSettingsItems.setLayoutManager(new LinearLayoutManager(activity));
        lstSettingsItems.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        lstSettingsItems.setItemAnimator(new DefaultItemAnimator());
        lstSettingsItems.setAdapter(new Firms1Adapter(firmsList, activity));

        // With no firms only the hint text shows; the hint points to the Firme menu because firms
        // are not created on this screen.
        if (firmsList.isEmpty())
        {
            emptyView.setText("Nu exista firme. Adaugati o firma din meniul Firme.");
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            lstSettingsItems.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores selectedFirm (set by Firms1Adapter) as the invoicing firm and shows its name in the
     * drawer header.
     */
    public void SelectFirm()
    {
        // The guid is stored first; the header and the rebuilt list then show the same firm that
        // GetFirmaCeFactureazaName reads back.
        db1.ChangeFirmaCeFactureaza(selectedFirm.getGuid());
        if (activity.tvMenuHeader != null)
        {
            activity.tvMenuHeader.setText(selectedFirm.getFirmName());
        }
        ListaSetari();
        ShowMessage("Firma " + selectedFirm.getFirmName() + " a fost setata ca firma care factureaza!");
    }

    // ---------------------------------------------------------------- document series

    /**
     * Series grouped by document: a header row (isDoc true) followed by that document's series.
     */
    public void ListaSerii()
    {
        ShowView("Serii documente", "SeriiDocumente");

        // documents and headers are parallel: documents[i] is the key passed to getDocumentSeries
        // and headers[i] is the title of that group, so both arrays must keep the same order and
        // length.
        String[] documents = {"Factura", "Proforma", "Aviz", "Chitanta", "Nir"};
        String[] headers = {"Facturi", "Proforme", "Avize", "Chitante", "Niruri"};
        ArrayList<Series2> seriesList = new ArrayList<>();

        for (int i = 0; i < documents.length; i++)
        {
            // The header is a new, unsaved Series2 with only a name and isDoc true;
            // SeriesListAdapter uses isDoc to draw it as a group title.
            Series2 header = new Series2();
            header.setDocumentName(headers[i]);
            header.setisDoc(true);
            seriesList.add(header);

            for (Series2 series : db1.getDocumentSeries(documents[i]))
            {
                // Stored series get isDoc false so they are drawn as rows, even if the flag on the
                // stored object held something else.
                series.setisDoc(false);
                seriesList.add(series);
            }
        }

        lstSettings.setAdapter(new SeriesListAdapter(seriesList, activity));
        lstSettings.setVisibility(View.VISIBLE);
    }

    /**
     * Shows selectedSeries (set by SeriesListAdapter); it can be made the series in use for its
     * document, or deleted when no document carries it.
     */
    public void VizSerie()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Seria " + selectedSeries.getSeriesName());
        builder.setMessage("Document: " + selectedSeries.getDocumentName()
                + "\nSerie: " + selectedSeries.getSeriesName()
                + "\nPrimul numar: " + selectedSeries.getSeriesFirstNumber()
                + "\nNumar curent: " + selectedSeries.getSeriesCurrentNumber()
                + "\nSerie utilizata: " + (selectedSeries.getSerieUtilizata() ? "DA" : "NU"));

        // Utilizeaza is offered only for a series not already in use; SetUtilizedSeries returns
        // the text shown afterwards, and the list is rebuilt so the change is visible.
        if (!selectedSeries.getSerieUtilizata())
        {
            builder.setPositiveButton("Utilizeaza", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    String message = db1.SetUtilizedSeries("true", selectedSeries);
                    ListaSerii();
                    ShowMessage(message);
                }
            });
        }

        // Sterge is offered for every series; the check that no document carries it happens only
        // after confirmation, in DeleteSerie.
        builder.setNeutralButton("Sterge", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                DeleteSerie();
            }
        });
        builder.setNegativeButton("Inchide", null);
        builder.show();
    }

    void DeleteSerie()
    {
        Confirm("Stergere!", "Esti sigur ca vrei sa stergi seria " + selectedSeries.getSeriesName() + " ?", new Runnable()
        {
            public void run()
            {
                // When any document carries the series, an error dialog shows and nothing is
                // deleted; otherwise the series is deleted and the list rebuilt.
                if (db1.SeriesExistsOnDoc(selectedSeries.getGuid()))
                {
                    new AlertDialog.Builder(activity)
                            .setTitle("Eroare!")
                            .setMessage("Seria este pe documente! Seria nu se poate sterge!")
                            .setPositiveButton("ok", null)
                            .show();
                    return;
                }
                db1.DeleteSeries(selectedSeries.getGuid());
                ListaSerii();
                ShowMessage("Serie stearsa cu succes!");
            }
        });
    }

    // ---------------------------------------------------------------- VAT rates

    public void ListaCoteTva()
    {
        ShowView("Cote T.V.A.", "CoteTva");

        ArrayList<CoteTva> coteTvaList = db1.GetCoteTvaList1();
        lstSettings.setAdapter(new CotaTva1Adapter(coteTvaList, activity));
        lstSettings.setVisibility(View.VISIBLE);

        // The button is set up on every rebuild, because ShowView inflates a new, hidden one each
        // time.
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AddEditCotaTva("Add");
            }
        });
    }

    /**
     * Edits selectedCoteTva (set by CotaTva1Adapter).
     */
    public void EditCotaTva()
    {
        AddEditCotaTva("Edit");
    }

    /**
     * Asks for a whole-number rate; "Add" saves it with AddCotaTva, "Edit" changes selectedCoteTva
     * with UpdateCotaTva. The dialog stays open while the value is not a whole number.
     */
    void AddEditCotaTva(final String mode)
    {
        final EditText tbxCotaTva = new EditText(activity);
        tbxCotaTva.setInputType(InputType.TYPE_CLASS_NUMBER);
        tbxCotaTva.setHint("Cota T.V.A. (%)");
        if (mode.equals("Edit"))
        {
            // The cast shows the stored rate as a whole number, to match the whole-number input
            // this dialog accepts.
            tbxCotaTva.setText(String.valueOf((int) selectedCoteTva.getCotaTva()));
        }

        // Passing null as the Salveaza listener and setting the button's own listener after show
        // keeps the dialog from closing by itself, so an invalid value can be corrected in place.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(mode.equals("Edit") ? "Modificare cota T.V.A." : "Adaugare cota T.V.A.")
                .setView(tbxCotaTva)
                .setPositiveButton("Salveaza", null)
                .setNegativeButton("Renunta", null)
                .create();
        // getButton returns the button only once the dialog is shown, so show must come before the
        // listener is attached.
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String value = tbxCotaTva.getText().toString().trim();
                // Empty text also fails this check, so a blank field is rejected in the same way
                // as text that is not a whole number.
                if (!utils.isInt(value))
                {
                    tbxCotaTva.setError("Introduceti cota T.V.A. ca numar intreg!");
                    tbxCotaTva.requestFocus();
                    return;
                }

                String message;
                if (mode.equals("Edit"))
                {
                    message = db1.UpdateCotaTva(selectedCoteTva, Integer.parseInt(value));
                }
                else
                {
                    message = db1.AddCotaTva(Integer.parseInt(value));
                }
                // Whatever message the handler returns, the dialog closes and the list is rebuilt
                // from Realm before the message shows.
                dialog.dismiss();
                ListaCoteTva();
                ShowMessage(message);
            }
        });
    }

    /**
     * Deletes selectedCoteTva (set by CotaTva1Adapter) after confirmation; the handler refuses a
     * rate that a product or an invoice line uses.
     */
    public void DeleteCotaTva()
    {
        Confirm("Stergere!", "Esti sigur ca vrei sa stergi cota T.V.A. " + selectedCoteTva.getText() + " ?", new Runnable()
        {
            public void run()
            {
                // The handler decides whether deletion is allowed and returns the text to show;
                // the list is rebuilt either way.
                String message = db1.DeleteCotaTva(selectedCoteTva);
                ListaCoteTva();
                ShowMessage(message);
            }
        });
    }

    // ---------------------------------------------------------------- backups

    /** The Realm file the app works on (LoginActivity.SetRealmInstance). */
    File GetRealmFile()
    {
        // The path is relative to the app's files folder, and the backup and restore code copies
        // this exact file.
        return new File(activity.getFilesDir(), "Factura/Factura.realm");
    }

    File GetBackupFolder()
    {
        // The backups sit in a folder next to the Realm file; CreateBackup creates it when it is
        // missing.
        return new File(activity.getFilesDir(), "Factura/Backups");
    }

    /**
     * Lists the backup files, newest first; the add button makes a new backup.
     */
    public void ListaBackup()
    {
        ShowView("Backup", "Backup");

        ArrayList<String> names = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet, which leaves the list empty and
        // shows the empty text.
        File[] files = GetBackupFolder().listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                names.add(file.getName());
            }
        }
        // The names carry the date as yyyy-MM-dd_HH-mm-ss, so reverse name order is newest first.
        Collections.sort(names, Collections.<String>reverseOrder());

        ArrayList<ListItem> backups = new ArrayList<>();
        for (String name : names)
        {
            // The file name goes into col1; RestoreBackup and DeleteBackup read it back through
            // get_col1().get_colData(), so that slot must keep the name.
            backups.add(new ListItem(name, null, null, new Column("", name), null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0, 0));
        }

        lstSettings.setAdapter(new BackUpArrayAdapter(activity, R.layout.item_cote_tva, backups));
        if (backups.isEmpty())
        {
            emptyView.setText("Nu exista backup-uri.");
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            lstSettings.setVisibility(View.VISIBLE);
        }

        // The add button shows whether or not backups exist, so the first backup can be made from
        // the empty screen.
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CreateBackup();
            }
        });
    }

    /**
     * Copies the Realm file to Backups/Factura_<date>.realm.
     */
    void CreateBackup()
    {
        try
        {
            File folder = GetBackupFolder();
            // mkdirs leaves an existing folder untouched, so calling it before every backup is
            // harmless.
            folder.mkdirs();
            // Locale.US keeps the timestamp in ASCII digits, so the reverse string sort in
            // ListaBackup stays in time order whatever the device locale.
            String name = "Factura_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date()) + ".realm";
            utils.copyFile(GetRealmFile(), new File(folder, name));
            // The list is rebuilt only after a successful copy; any exception skips it and shows
            // the failure message instead.
            ListaBackup();
            ShowMessage("Backup creat cu succes!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ShowMessage("Backup-ul nu a putut fi creat!");
        }
    }

    /**
     * After confirmation closes the Realm, copies selectedBackUp (set by BackUpArrayAdapter) over
     * the Realm file, opens it again, and restarts the app through LoginActivity so every screen
     * reads the restored data.
     */
    public void RestoreBackup()
    {
        // The name is read when the dialog opens, so the confirmation and the copy both name the
        // same file even if selectedBackUp changes meanwhile.
        final String name = selectedBackUp.get_col1().get_colData();

        Confirm("Restaurare!", "Esti sigur ca vrei sa restaurezi backup-ul " + name + " ? Datele curente vor fi inlocuite cu cele din backup.", new Runnable()
        {
            public void run()
            {
                try
                {
                    // Every reference this thread holds lets go of the Realm file before it is
                    // overwritten; the next instance opens the restored file.
                    while (!realm.isClosed()) realm.close();
                    utils.copyFile(new File(GetBackupFolder(), name), GetRealmFile());
                    // Reopening right after the copy means later Realm use in this activity reads
                    // the restored file.
                    realm = Realm.getDefaultInstance();

                    Toast.makeText(activity, "Backup restaurat cu succes!", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops every activity on the back stack, so
                    // no screen built on the old data survives the restart; finish closes this one
                    // as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    ShowMessage("Backup-ul nu a putut fi restaurat!");
                }
            }
        });
    }

    /**
     * Deletes the file of selectedBackUp (set by BackUpArrayAdapter) after confirmation.
     */
    public void DeleteBackup()
    {
        // The name is captured before confirmation, as in RestoreBackup.
        final String name = selectedBackUp.get_col1().get_colData();

        Confirm("Stergere!", "Esti sigur ca vrei sa stergi backup-ul " + name + " ?", new Runnable()
        {
            public void run()
            {
                new File(GetBackupFolder(), name).delete();
                ListaBackup();
                ShowMessage("Backup sters cu succes!");
            }
        });
    }

    // ---------------------------------------------------------------- default document images

    String GetImagesPermission()
    {
        // From Android 13 (API 33) reading images needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Opens the picker for the image entry in selectedSetting, asking for read access first.
     */
    void AlegeImagine()
    {
        if (ContextCompat.checkSelfPermission(activity, GetImagesPermission()) == PackageManager.PERMISSION_GRANTED)
        {
            OpenImagePickerDialog();
        }
        else
        {
            // The picker is not opened here; it opens from onRequestPermissionsResult once the
            // request comes back granted.
            ActivityCompat.requestPermissions(activity, new String[]{GetImagesPermission()}, REQUEST_READ_IMAGES);
        }
    }

    /**
     * Full-screen picker: first the folders holding images, then (EnterFolder) the images of the
     * folder tapped. Select saves the ticked image as the selectedSetting image.
     */
    void OpenImagePickerDialog()
    {
        imagePickerDialog = new Dialog(activity);
        imagePickerDialog.setContentView(R.layout.dialog_imagepicker);
        imagePickerDialog.setCancelable(true);
        // Cancelling or tapping outside closes the dialog without saving anything.
        imagePickerDialog.setCanceledOnTouchOutside(true);
        imagePickerDialog.setTitle("Alege o imagine");

        Window window = imagePickerDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The layout is set after setContentView so the dialog fills the screen rather than its
        // default size.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        lstImages = (RecyclerView) imagePickerDialog.findViewById(R.id.lstImages);
        TextView btnSelect = (TextView) imagePickerDialog.findViewById(R.id.btnSelect);
        ImageView imgBack = (ImageView) imagePickerDialog.findViewById(R.id.imgBack);
        // Three columns, for both the folder list and the image list.
        lstImages.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
        lstImages.setItemAnimator(new DefaultItemAnimator());

        try
        {
            // Any failure while reading the image paths gives an empty list, so the picker opens
            // with no folders instead of failing.
            allImages = Invoices.getImagesPath(activity);
        }
        catch (Exception ex)
        {
            allImages = new ArrayList<>();
            ex.printStackTrace();
        }
        ShowImageFolders();

        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (selectedImageFolder != null)
                {
                    ShowImageFolders();
                }
                else
                {
                    imagePickerDialog.dismiss();
                }
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Saving happens before dismiss; with nothing ticked SaveSelectedImage has no path
                // to loop over and nothing is stored.
                SaveSelectedImage();
                imagePickerDialog.dismiss();
            }
        });

        imagePickerDialog.show();
    }

    /** Folders of allImages, in the order their newest image comes. */
    void ShowImageFolders()
    {
        // Clearing the folder puts the picker back at folder level, and clearing imagePaths drops
        // ticks made in the folder just left.
        selectedImageFolder = null;
        imagePaths = new ArrayList<>();

        // The set drops repeated folders but keeps first-seen order; with paths A/1, B/2, A/3 in
        // that order the folders are A then B.
        LinkedHashSet<String> folders = new LinkedHashSet<>();
        for (String path : allImages)
        {
            // Null paths are skipped here and in EnterFolder.
            if (path != null)
            {
                folders.add(new File(path).getParent());
            }
        }
        lstImages.setAdapter(new ImagesFoldersAdapter(new ArrayList<>(folders), activity));
    }

    /**
     * Shows in the picker the images of selectedImageFolder (set by ImagesFoldersAdapter).
     */
    public void EnterFolder()
    {
        // A new list means ticks from an earlier visit to a folder do not carry over.
        imagePaths = new ArrayList<>();

        ArrayList<String> images = new ArrayList<>();
        for (String path : allImages)
        {
            // selectedImageFolder must be set before this call, since equals is called on it; only
            // images directly in that folder match, not those in its subfolders.
            if (path != null && selectedImageFolder.equals(new File(path).getParent()))
            {
                images.add(path);
            }
        }
        lstImages.setAdapter(new ImageListAdapter(images, activity));
    }

    /**
     * Adds selectedImagePath to imagePaths when ticked, removes it when unticked (the image
     * list adapters call this).
     */
    public void CheckImage(boolean isChecked)
    {
        if (isChecked)
        {
            // The contains check keeps a path from being added twice when the same image is ticked
            // again; removing a path not in the list does nothing.
            if (!imagePaths.contains(selectedImagePath))
            {
                imagePaths.add(selectedImagePath);
            }
        }
        else
        {
            imagePaths.remove(selectedImagePath);
        }
    }

    /**
     * Resizes the ticked image to 480x320, stores it as Base64 JPEG in Settings1 for the entry in
     * selectedSetting; documents without their own image use it.
     */
    void SaveSelectedImage()
    {
        // The name comes from the entry opened in the settings list; only the four image entries
        // lead to this picker, so one of the four branches below matches.
        String name = selectedSetting.getName();

        // Each ticked path is handled in turn, with its own success or failure message, and a
        // failure on one path does not stop the others.
        for (String path : imagePaths)
        {
            try
            {
                FileInputStream stream = new FileInputStream(path);
                Bitmap bitmap;
                try
                {
                    bitmap = BitmapFactory.decodeStream(stream);
                }
                finally
                {
                    // The stream is closed in finally, so it is released even when decoding
                    // throws.
                    stream.close();
                }
                Bitmap resized = utils.Resize(bitmap, 480, 320);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality 100 keeps as much detail as JPEG allows; the Base64.DEFAULT encoding of
                // the bytes inserts line breaks into the stored text.
                resized.compress(Bitmap.CompressFormat.JPEG, 100, out);
                String image = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);

                if (name.equals("Logo factura"))
                {
                    db1.SaveLogoFactura(image);
                }
                if (name.equals("Watermark factura"))
                {
                    db1.SaveWatermarkFactura(image);
                }
                if (name.equals("Stampila"))
                {
                    db1.SaveStampilaFactura(image);
                }
                if (name.equals("Logo chitanta"))
                {
                    db1.SaveLogoChitanta(image);
                }
                ShowMessage(name + " salvat cu succes!");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                ShowMessage("Imaginea nu a putut fi salvata!");
            }
        }
    }

    // ---------------------------------------------------------------- activity callbacks

    /**
     * Back goes from a settings sub-screen to the settings list. It does nothing while another
     * module's screen is on show (BaseActivity1 calls every module).
     */
    public void OnBackPressed()
    {
        // removeAllViews in another module detaches settingsList_view, so a null parent means
        // another module's screen is on show and back is left to that module.
        if (currentView == null || settingsList_view == null || settingsList_view.getParent() == null)
        {
            return;
        }
        // On the settings list itself back does nothing here; on any sub-screen it returns to the
        // list.
        if (!currentView.equals("ListaSetari"))
        {
            ListaSetari();
        }
    }

    /**
     * Settings starts no activity for a result; BaseActivity1 hands every result to every module.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    /**
     * Only the request made by AlegeImagine is handled; BaseActivity1 passes every result to every
     * module, so other codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == REQUEST_READ_IMAGES)
        {
            // grantResults can be empty when the request is interrupted; that case counts as a
            // refusal and shows the message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                OpenImagePickerDialog();
            }
            else
            {
                ShowMessage("Fara acces la imagini nu se poate alege o imagine!");
            }
        }
    }
}
