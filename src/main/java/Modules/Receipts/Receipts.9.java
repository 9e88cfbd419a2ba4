package Modules.Receipts;
import Adapters.CustomPagerAdapter;
import Adapters.JRReceiptDataSourceAdapter;
import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Receipt;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import PrivaRa.Client2;
import PrivaRa.Firm2;

import Utils.Utils_2;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Receipts {

    CustomPagerAdapter adapter;
    String currentView;
    RealmDatabaseHandler db1;
    Dialog dialog;
    public String receiptGuid;
    public Receipt selectedInvoice;
    String mode;
    int invoiceNumber;
    Utils_2 utils;
    String clientEmail, firmEmail, firmName, seriesName;
    EditText tbxFrom, tbxMessage,tbxSubject,tbxTo;
    TextView tvTitle;
    File file,file1;
    ImageView imgSave;
    public Toolbar toolbar;
    View view_sendemail;
    String receiptformat;
    public String reprezentand;

    BaseActivity1 activity;
    /**
     * Replaces the main view with a prefilled email form. It sets currentView to "SendEmail" so
     * that OnBackPressed returns to VizFactura.
     */
    public void SendEmail(){
        activity.mainView.removeAllViews();
        Slide s = new Slide();
        s.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, s);
        view_sendemail = activity.getLayoutInflater().inflate(R.layout.view_sendemail, null);
        view_sendemail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.mainView.addView(view_sendemail);
        tvTitle = (TextView)view_sendemail.findViewById(R.id.tvTitle);
        ImageView imgBack = (ImageView)view_sendemail.findViewById(R.id.imgBack);
        ImageView imgSend = (ImageView)view_sendemail.findViewById(R.id.imgSend);
        toolbar = (Toolbar)view_sendemail.findViewById(R.id.toolbar);
        tbxMessage = (EditText) view_sendemail.findViewById(R.id.tbxMessage);
        tbxFrom = (EditText)view_sendemail.findViewById(R.id.tbxFrom);
        tbxSubject = (EditText)view_sendemail.findViewById(R.id.tbxSubject);
        tbxTo = (EditText)view_sendemail.findViewById(R.id.tbxTo);
        SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = prefs.getString("Theme", "Default");
        // Both theme names get the same colours; any other theme keeps the layout defaults.
        if(theme.equals("Default")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }
        if(theme.equals("Default1")){
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
        }

        tvTitle.setText("Trimite "+selectedInvoice.getTipDocument());
        currentView = "SendEmail";
        SharedPreferences prefs1 = activity.getSharedPreferences("LoginStore",Context.MODE_PRIVATE);
        // "-" stands in when no buyer guid is stored, so the lookup runs with that key instead of
        // null.
        String cumparatorGuid = prefs1.getString("CumparatorGuid", "-");
        Firm currentFirm = db1.GetFirmByCumparatorGuid(cumparatorGuid);
        Client client = db1.GetClientByGuid(selectedInvoice.getClientGuid());

        // These are fields that are not reset. When no firm or client is found, they keep the
        // value from an earlier call, or null on first use, and the text boxes show that.
        if(currentFirm!= null){firmName = currentFirm.getFirmName();
            firmEmail = currentFirm.getEmail();}
        if(client != null) clientEmail = client.getEmail();
        invoiceNumber = Math.round(selectedInvoice.getDocumentNumber());;
        seriesName = selectedInvoice.getSeries().getSeriesName();
        tbxFrom.setText(firmEmail);
        tbxTo.setText(clientEmail);
        tbxSubject.setText("Documentul "+ selectedInvoice.getSeries().getSeriesName()+ " "+invoiceNumber+ " - Via Factura");
        tbxMessage.setText("Buna ziua, \n\n Va anuntam ca s-a emis Chitanta "+selectedInvoice.getSeries().getSeriesName()+ " "+ invoiceNumber + ". Documentul este atasat emailului. \n\n Multumim pentru colaborare!");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VizFactura();
            }
        });
        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{

                    String path =  activity.getFilesDir() + "/Factura/report.pdf";
                    File newFile = new File(path);
                    final File dest = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
                    if (!dest.exists()) {
                        dest.mkdirs();
                    }
                    String tipDoc = selectedInvoice.getTipDocument();
                    // file1 is assigned before the copy, so if copyFile fails the share step still
                    // gets this path. The copy expects report.pdf to already exist under Factura
                    // in the files dir.
                    file1 = new File(activity.getFilesDir(), tipDoc+"_"+selectedInvoice.getSeries().getSeriesName()+"_"+selectedInvoice.getDocumentNumber() +".pdf");
                    utils.copyFile(newFile,file1);
                }
                catch (Exception ee){ee.printStackTrace();}


                Intent intent = new Intent(Intent.ACTION_SEND);
                // Intent.setType clears any data set before it, so the mailto URI is dropped and
                // the chooser matches on the PDF type alone.
                intent.setData(Uri.parse("mailto:"));
                intent.setType("application/pdf");
                String providerPath = activity.getPackageName()+".provider";
                // The authority must equal the FileProvider authority declared for the app, and
                // file1 under getFilesDir must be covered by its paths; otherwise getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(activity, providerPath, file1);
                intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{tbxTo.getText().toString()});
                intent.putExtra(Intent.EXTRA_STREAM , uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, tbxSubject.getText().toString());
                intent.putExtra(Intent.EXTRA_TEXT   , tbxMessage.getText().toString());
                // Without this grant the receiving mail app cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Distribuie PDF..."));

                // startActivity returns as soon as the chooser opens, so the action is logged and
                // the success message shown even if the user backs out without sending.
                db1.AddAction("Receipt", " Trimis "+selectedInvoice.getTipDocument()+" "+ selectedInvoice.getSeries().getSeriesName() +" " + selectedInvoice.getDocumentNumber()+" pe Email catre: "+ tbxTo.getText().toString(), selectedInvoice.getGuid());
                Snackbar.make(activity.findViewById(R.id.mainView), "Email trimis cu success!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                VizFactura();
            }
        });
    }
    /**
     * Builds the data for the receipt PDF from client, firm, logo, stamp and receipt fields, then
     * hands it to generateReceipt with receiptformat. Any exception is only logged, so a failure
     * leaves no visible sign.
     */
    public void GenerateInvoice(){
        try{
            RealmDatabaseHandler realmDatabaseHandler = new RealmDatabaseHandler(activity);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");


            String toFirmName = ""; String toRegCom = ""; String toCif = "";  String toAddress = "";
            String reprezentand = selectedInvoice.getReprezentand();
            // Client data stored against this invoice takes precedence; the client record by guid
            // is the fallback. If both are missing, the buyer fields stay empty strings.
            Client2 client2 = realmDatabaseHandler.GetClient3ByInvoiceGuid(selectedInvoice.getGuid());
            if(client2 == null){
                client2 = realmDatabaseHandler.GetClient2ByGuid(selectedInvoice.getClientGuid());
            }
            if(client2 != null ){
                toFirmName = client2.getDenumire();
                toRegCom =  client2.getRegCom();
                toCif = client2.getCif();
                // String concatenation prints a null part as "null", so a missing locality or
                // county appears literally in the address.
                toAddress = client2.getAdresa() +", "+ client2.getLocalitate()+", "+ client2.getJudet();

            }

            //Logo
            String logoPath = null;
            String baseDir = "";
            String pathReceiptLogo = activity.getFilesDir() + "/Factura/reports";
            baseDir = pathReceiptLogo;
            byte[] pdfAsBytes69, byte1;
            File f, f1;
            // Only f is ever written in this method; f1 is used as a path only, so whatever the
            // report shows without a custom logo must already be at that location.
            f = new File(baseDir + "/resources/images/receiptFirmlogo.jpg");
            f1 = new File(baseDir + "/resources/images/receiptFirmlogo1.jpg");

            try {

                FileOutputStream fos;

                // Settings tied to this receipt come first; the general settings are the fallback.
                // If both are null, the fallback logo path is used.
                Settings1 settings1 = realmDatabaseHandler.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
                if(settings1==null){
                    settings1=realmDatabaseHandler.GetSettings1();
                }
                if(settings1 != null){




                    if(settings1.getLogoChitanta() != null){
                        try {
                            // Base64 flag 0 is DEFAULT. The stored image is decoded and re-encoded
                            // as JPEG at quality 100, so the file is always JPEG whatever format
                            // was stored. Bad Base64 throws here, and data that is not an image
                            // makes decodeByteArray return null so compress throws; both fall back
                            // to f1.
                            pdfAsBytes69 = android.util.Base64.decode(settings1.getLogoChitanta(), 0);
                            Bitmap bmp = BitmapFactory.decodeByteArray(pdfAsBytes69, 0, pdfAsBytes69.length);
                            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos1);
                            byte1 = bos1.toByteArray();
                            fos = new FileOutputStream(f);
                            fos.write(byte1);
                            fos.flush();
                            fos.close();
                            logoPath = f.getPath();
                        }catch (Exception e1){
                            logoPath = f1.getPath();
                            e1.printStackTrace();
                        }
                    }else {
                        logoPath = f1.getPath();
                    }
                }else {
                    logoPath = f1.getPath();
                }
            } catch (Exception e) {
                logoPath = f1.getPath();
                e.printStackTrace();
            }
            //End Logo

            //Stampila
            String stampilaPath = null;
            String stampilaPathReceiptLogo = activity.getFilesDir() + "/Factura/reports";
            baseDir = stampilaPathReceiptLogo;
            byte[] pdfAsBytes70, byte2;
            File f2, f3;
            f2 = new File(baseDir + "/resources/images/stampilaImage.jpg");
            f3 = new File(baseDir + "/resources/images/stampilaImage1.jpg");

            try {

                FileOutputStream fos;

                Settings1 settings1 = realmDatabaseHandler.GetSettings1();
                if(settings1 != null){

                    if(settings1.getStampilaFactura() != null){
                        try {
                            // The stamp uses the general settings from GetSettings1 only, unlike
                            // the logo, which first looks for settings tied to this receipt.
                            pdfAsBytes70 = android.util.Base64.decode(settings1.getStampilaFactura(), 0);
                            Bitmap bmp = BitmapFactory.decodeByteArray(pdfAsBytes70, 0, pdfAsBytes70.length);
                            ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos2);
                            byte2 = bos2.toByteArray();
                            fos = new FileOutputStream(f2);
                            fos.write(byte2);
                            fos.flush();
                            fos.close();
                            stampilaPath = f2.getPath();
                        }catch (Exception e1){
                            stampilaPath = f3.getPath();
                            e1.printStackTrace();
                        }
                    }
                    else {
                        stampilaPath = f3.getPath();
                    }
                }else {
                    stampilaPath = f3.getPath();
                }
            } catch (Exception e) {
                stampilaPath = f3.getPath();
                e.printStackTrace();
            }
            //End Stampila

            String firmName = "", nrRegCom = "", cif = "", address = "", Iban = "", bank = "", capitalSocial = "";
            Firm2 firm2 = realmDatabaseHandler.GetFirm2ByInvoiceGuid(selectedInvoice.getGuid());
            if(firm2 == null){
                firm2 = realmDatabaseHandler.GetFirm2ByGuid(selectedInvoice.getFirmGuid());
            }
            if(firm2 != null) {
                firmName = firm2.getFirmName();
                nrRegCom = firm2.getNrRegCom();
                cif = firm2.getCif();
                address = firm2.getAdresa() + ", " + firm2.getLocalitate() + ", " + firm2.getJudet();
                Iban =firm2.getIban();
                bank = firm2.getBank();
                capitalSocial = firm2.getCapitalSocial()+" Lei";

            }

            String documentSeries = "";
            // A receipt without a series gets an empty series in the PDF rather than throwing.
            if(selectedInvoice.getSeries()!= null){
                documentSeries = selectedInvoice.getSeries().getSeriesName();
            }
            String documentNumber = selectedInvoice.getDocumentNumber()+"";
            String date = dateFormat.format(selectedInvoice.getDate());

            // The same formatted amount feeds both the digits and NumberToString, which spells it
            // out after "Lei adica,".
            String valueNumber = utils.formatNumber(selectedInvoice.getValue()+"");
            String writeValue = utils.formatNumber(selectedInvoice.getValue()+"");
            String value = valueNumber+" Lei adica, "+ utils.NumberToString(writeValue +"");


            // Every argument is a positional String, so swapping two of them still compiles and
            // only shows up as wrong text in the wrong field of the generated receipt; the order
            // must match the JRReceiptDataSourceAdapter constructor.
            JRReceiptDataSourceAdapter invoiceDataSourceAdapter = new JRReceiptDataSourceAdapter(logoPath,
                    firmName, nrRegCom, cif, address, Iban,bank,capitalSocial, toFirmName, toRegCom,toCif,toAddress,reprezentand,
                    documentSeries, documentNumber,date,value, stampilaPath);




            utils.generateReceipt(activity, invoiceDataSourceAdapter, receiptformat);


        }catch (Exception ee){
            ee.printStackTrace();
        }
    }

    /**
     * Maps the current screen to the one before it. A null or unknown currentView does nothing.
     */
    public void OnBackPressed(){
        if(currentView != null){
            if(currentView.equals("FilterList")){
                ListaIncasariPlati();
            }
            if(currentView.equals("VizualizareFactura")){
                ListaIncasariPlati();
            }
            if(currentView.equals("SendEmail")){
                VizFactura();
            }
            if(currentView.equals("DetaliiFactura")){
                VizFactura();
            }
            if(currentView.equals("AddEditInvoice")){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Incasari?");
                // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick
                // one button.
                builder.setCancelable(false);
                // The negative-role button carries the confirming label "DA" and the leave action;
                // the positive-role "NU" only closes the dialog.
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Edit returns to the viewer and keeps the data. Add and AddIncasare
                        // delete the invoices linked to receiptGuid before going back to the list.
                        // Any other mode closes the dialog with no navigation.
                        if(mode.equals("Edit")){
                            VizFactura();
                        }
                        else if(mode.equals("Add") || mode.equals("AddIncasare")){
                            db1.DeleteReceiptInvoices(receiptGuid);
                            ListaIncasariPlati();
                        }
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_info);
                alertDialog.show();
            }
        }
    }

    ImageButton btnSetLogo;
    int requestPermssion2;
    View view_crop_image;
    CropImageView cropImageView;
    /**
     * Handles request code 2100. A grant opens the picker. A denial or an empty result, as when
     * the request is interrupted, asks again at once. API 33 and up asks for READ_MEDIA_IMAGES;
     * older versions ask for READ_EXTERNAL_STORAGE.
     */
    public void onRequestPermissionsResult
            (int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode){
            case 2100:{
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    OpenImagePickerDialog();
                }
                else if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED){
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE},2100);
                    }else {
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE},2100);
                    }
                }
                else{
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE},2100);
                    }else {
                        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE},2100);
                    }
                }

                break;
            }
        }
    }

    /**
     * requestPermssion2 holds the request code expected for the image pick. The picked path is the
     * first entry of the "result" list extra; an empty list throws and is only logged.
     */
    public void onActivityResult(int requestCode, int resultcode, Intent data) {
        if (requestCode == requestPermssion2 && resultcode == Activity.RESULT_OK) {
            if(data != null && data != null){
                String path;
                try{
                    ArrayList<String> rawImagePath = data.getStringArrayListExtra("result");
                    if(rawImagePath != null ){
                        path = rawImagePath.get(0);
                        if(path != null ){
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(path));
                            activity.mainView.removeAllViews();
                            Slide s = new Slide();
                            s.setSlideEdge(Gravity.END);
                            TransitionManager.beginDelayedTransition(activity.mainView, s);
                            view_crop_image = activity.getLayoutInflater().inflate(R.layout.dialog_cropimage, null);
                            view_crop_image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            activity.mainView.addView(view_crop_image);
                            view_crop_image.setBackgroundColor(Color.parseColor("#000000"));
                            ImageView imgSave = (ImageView)view_crop_image.findViewById(R.id.imgSave);
                            ImageView imgBack = (ImageView)view_crop_image.findViewById(R.id.imgBack);
                            cropImageView = (CropImageView)view_crop_image.findViewById(R.id.cropImageView);
                            ImageView imgRotate = (ImageView)view_crop_image.findViewById(R.id.imgRotate);
                            tvTitle = (TextView)view_crop_image.findViewById(R.id.tvTitle);
                            toolbar = (Toolbar)view_crop_image.findViewById(R.id.toolbar);

                            tvTitle.setText("Decupeaza imaginea");
                            SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                            String theme = prefs.getString("Theme", "Default");
                            if(theme.equals("Default")){
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }
                            if(theme.equals("Default1")){
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }
                            cropImageView.setImageBitmap(bitmap);
                            cropImageView.setShowProgressBar(true);

                            imgRotate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each tap turns the image another 90 degrees.
                                    cropImageView.rotateImage(90);
                                }
                            });

                            imgBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    PersonalizeazaChitanta();
                                }
                            });
                            imgSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try{
                                        Bitmap userImage1 = cropImageView.getCroppedImage();
                                        // The cropped image is scaled with Resize(480, 320) before
                                        // storing, but the preview button gets the unscaled crop.
                                        Bitmap userImage = utils.Resize(userImage1,480, 320);
                                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                        userImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                        byte[] b = bos.toByteArray();
                                        // Flag 0 is DEFAULT, which wraps lines in the encoded
                                        // string.
                                        String logo = Base64.encodeToString(b, 0);

                                        // Only request code 4 saves the logo; any other code just
                                        // resets and returns.
                                        if(requestPermssion2 == 4){
                                            db1.SaveReceiptLogoFactura(logo, receiptGuid);
                                            btnSetLogo.setImageBitmap(userImage1);
                                        }

                                        // Reset to 0 once handled, so a later result matches only
                                        // if a new pick sets the code again.
                                        requestPermssion2 = 0;
                                        PersonalizeazaChitanta();
                                    }
                                    catch (Exception e){
                                        PersonalizeazaChitanta();
                                        e.printStackTrace();
                                    }


                                }
                            });
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

        }
    }
}
