package Modules.Nirs;
import Adapters.CustomPagerAdapter;
import Adapters.JRNirDataSourceAdapter;
import Adapters.NirsImagesAdapter;
import DataEntities.ModelObject;
import DataEntities.Nir;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import PrivaRa.Firm2;
import PrivaRa.NirProduct2;

import Utils.Utils_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

/**
 * Generates the NIR report and manages image attachments for selectedInvoice. activity, db1,
 * realm, utils, lstAtasamente and empty_view5 must be set before any method runs.
 */
public class Nirs{
    TextView btnSelect;
    public TextView tvSelected;
    public ArrayList<String> imagePaths;
    BaseActivity1 activity;
    public Nir selectedInvoice;
    RealmDatabaseHandler db1;
    Realm realm;
    public Settings1 selectedImage;
    File file;



    ArrayList<ModelObject> showImagesList;
    CustomPagerAdapter adapter;
    Dialog imagesDialog;
    View view_pager_image;
    RecyclerView lstAtasamente;
    TextView empty_view5;
    ArrayList<String> list;
    int requestPermssion2;
    float displayedTotalValue,discount,displayedTotalPriceAndTva,displayedTotalTva,totalPriceAndTva;
    Utils_2 utils;
    CustomPagerAdapter customPagerAdapter;




    public void GenerateInvoice()
    {
        try {
            // The string totals further down are read from the displayed-total fields as they
            // stand. They are not computed from lstProducts in this method.
            ArrayList<NirProduct2> lstProducts = UpdateNirTotals1(db1.GetNirProductsList(selectedInvoice.getGuid()));
            Firm2 firm = db1.GetFirm2ByInvoiceGuid(selectedInvoice.getGuid());
            String firmName = "", cif = "", nrRegCom = "";
            // The firm is looked up by the NIR guid first, then by the NIR's own firm. If neither
            // is found, the firm fields stay as empty strings in the report.
            if(firm == null && selectedInvoice.getFirm() != null) firm = db1.GetFirm2ByFirm(selectedInvoice.getFirm());
            if (firm != null) {
                firmName = firm.getFirmName();
                cif = firm.getCif();
                nrRegCom = firm.getNrRegCom();
            }
            String supplierName = "", supplierCUI = "";
            if(selectedInvoice.getSupplier() != null) {
                supplierName = selectedInvoice.getSupplier().getName();
                supplierCUI = selectedInvoice.getSupplier().getCif();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // format throws on a null supplier invoice date or NIR date. The catch below then
            // skips the report.
            String facturaFurnizor = selectedInvoice.getSupplierInvoiceSeries() + " " + selectedInvoice.getSupplierInvoiceNumber() + " din data de " + sdf.format(selectedInvoice.getSupplierInvoiceDate());
            String nrNir = selectedInvoice.getNirNumber() + "";
            String data = sdf.format(selectedInvoice.getDate());
            String valoare = displayedTotalValue + "";
            String tva = displayedTotalTva + "";
            String total = displayedTotalPriceAndTva + "";
            int discountNir = selectedInvoice.getDiscount();
            // discount is a percentage of the total
            float sumaCuTvaAdaos = totalPriceAndTva - (discountNir/100f) * totalPriceAndTva;
            String totalDiscount = sumaCuTvaAdaos + "";
            totalDiscount = utils.formatNumber(totalDiscount) + "";

            JRNirDataSourceAdapter jrNirDataSourceAdapter = new JRNirDataSourceAdapter(lstProducts, firmName, cif, nrRegCom, supplierName, supplierCUI, facturaFurnizor, nrNir, data, valoare, tva, total, totalDiscount);
            utils.generateNir(activity, jrNirDataSourceAdapter);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void OpenImagePickerDialog()
    {
        Dialog imagePickerDialog = new Dialog(activity);
        imagePickerDialog.setContentView(R.layout.dialog_imagepicker);
        imagePickerDialog.setCancelable( true );
        imagePickerDialog.setCanceledOnTouchOutside(true);
        imagePickerDialog.setTitle("Alege o imagine");
        RecyclerView recyclerView = (RecyclerView)imagePickerDialog.findViewById(R.id.lstImages);
        btnSelect = (TextView)imagePickerDialog.findViewById(R.id.btnSelect);
        tvSelected = (TextView)imagePickerDialog.findViewById(R.id.tvSelected);

        Window window = imagePickerDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        Objects.requireNonNull(imagePickerDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ImageView imgBack = (ImageView)imagePickerDialog.findViewById(R.id.imgBack);

        // The list is reset each time the dialog opens, so Select saves only the paths chosen in
        // this dialog.
        activity.settings1.imagePaths = new ArrayList<>();
        ImageListAdapter1 imageListAdapter = new ImageListAdapter1(getImagesPath(activity),activity);
        // The gallery is shown in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(imageListAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePickerDialog.dismiss();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(String path : activity.settings1.imagePaths)
                {
                    if(path != "-")
                    {
                        try {

                            File file = new File(path);
                            FileInputStream fs = new FileInputStream(path);
                            Bitmap b = BitmapFactory.decodeStream(fs);
                            //creare poza mica
                            Bitmap resized = utils.Resize(b, 1024, 768);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // JPEG at quality 100. The viewer and share decode these bytes back as
                            // a JPEG.
                            resized.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            //sfarsit creare poza mica
                            String base64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);




                            // Each picked image is saved in its own transaction. A failure on one
                            // path skips only that image, and the loop goes on to the next.
                            realm.beginTransaction();
                            // The primary key and the guid set below are two separate random
                            // UUIDs. The viewer, share and delete all look records up through
                            // getGuid(), not the primary key.
                            Settings1 adaugareImagini = realm.createObject(Settings1.class, UUID.randomUUID().toString());
                            // The NIR guid goes into the firm-on-invoice field, the Base64 image
                            // into the logo field and the file name into the receipt-logo field.
                            // The constant "nirImages" marks the record as a NIR attachment.
                            adaugareImagini.setFirmOnInvoiceFirmGuid(selectedInvoice.getGuid());
                            adaugareImagini.setLogoFactura(base64);
                            adaugareImagini.setLogoChitanta(file.getName());
                            adaugareImagini.setAddingModifyingDate(new Date());
                            adaugareImagini.setCumparatorGuid("nirImages");
                            adaugareImagini.setGuid(UUID.randomUUID().toString());
                            realm.commitTransaction();

                            // The attachment list is rebuilt after every saved image, so it
                            // matches the database at each step.
                            ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());

                            NirsImagesAdapter imagesAdapter = new NirsImagesAdapter(lstImages,activity);

                            lstAtasamente.setHasFixedSize(true);
                            lstAtasamente.setAdapter(imagesAdapter);

                            // A null list and an empty list both show the empty view.
                            if (lstImages != null) {
                                if (lstImages.isEmpty()) {
                                    lstAtasamente.setVisibility(View.GONE);
                                    empty_view5.setVisibility(View.VISIBLE);
                                } else {
                                    empty_view5.setVisibility(View.GONE);
                                    lstAtasamente.setVisibility(View.VISIBLE);
                                }
                            } else {
                                lstAtasamente.setVisibility(View.GONE);
                                empty_view5.setVisibility(View.VISIBLE);
                            }



                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                }

                // The dialog closes after the loop whether or not every image was saved.
                imagePickerDialog.dismiss();
            }
        });
        imagePickerDialog.show();
    }


    /**
     * Returns the file paths of all external images, newest first.
     */
    public static ArrayList<String> getImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        ArrayList<String> listOfAllImages = new ArrayList<>();
        String absolutePathOfImage = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = { MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

        // Sorted newest first, so recent photos appear at the top of the grid.
        cursor = activity.getContentResolver().query(uri, projection, null,
                null, "date_added DESC");

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);
            listOfAllImages.add(absolutePathOfImage);
        }
        return listOfAllImages;
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // 2145 must match the request code used when the image permission is requested.
        if(requestCode == 2145)
        {
            // Only grantResults[0] is checked, so the image permission must stay first in each
            // request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                OpenImagePickerDialog();
            }
            // denied: ask for the permission again
            else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED)
            {
                // From API 33, image access needs READ_MEDIA_IMAGES. Older versions use
                // READ_EXTERNAL_STORAGE.
                if(Build.VERSION.SDK_INT>=33){
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.ACCESS_NETWORK_STATE},
                            2145);
                }
                else{
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.ACCESS_NETWORK_STATE},
                            2145);
                }
            }
            else{
                // An empty grantResults array reaches this branch and asks for the permissions
                // again.
                if(Build.VERSION.SDK_INT>=33){
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.ACCESS_NETWORK_STATE},
                            2145);
                }
                else{
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.ACCESS_NETWORK_STATE},
                            2145);
                }
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // requestPermssion2 is the request code that identifies the picker result.
        if(requestCode == requestPermssion2 && resultCode == Activity.RESULT_OK && data != null && data != null)
        {
            try {

                // The picker returns its paths in the "result" extra.
                ArrayList<String> images = data.getStringArrayListExtra("result");
                if (images != null) {

                    // Only the first returned path is used. An empty list makes get(0) throw, and
                    // the outer catch handles it.
                    String path = images.get(0);

                    if(path != null)
                    {
                        try {

                            File file = new File(path);
                            FileInputStream fs = new FileInputStream(path);
                            Bitmap b = BitmapFactory.decodeStream(fs);
                            //creare poza mica
                            Bitmap resized = utils.Resize(b, 1024, 768);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            resized.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            //sfarsit creare poza mica
                            String base64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);




                            realm.beginTransaction();
                            // The record is laid out the same way as in the picker dialog: the NIR
                            // guid, the Base64 JPEG, the file name and the "nirImages" marker.
                            Settings1 adaugareImagini = realm.createObject(Settings1.class, UUID.randomUUID().toString());
                            adaugareImagini.setFirmOnInvoiceFirmGuid(selectedInvoice.getGuid());
                            adaugareImagini.setLogoFactura(base64);
                            adaugareImagini.setLogoChitanta(file.getName());
                            adaugareImagini.setAddingModifyingDate(new Date());
                            adaugareImagini.setCumparatorGuid("nirImages");
                            adaugareImagini.setGuid(UUID.randomUUID().toString());
                            realm.commitTransaction();

                            ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());

                            NirsImagesAdapter imagesAdapter = new NirsImagesAdapter(lstImages,activity);

                            lstAtasamente.setHasFixedSize(true);
                            lstAtasamente.setAdapter(imagesAdapter);

                            if (lstImages != null) {
                                if (lstImages.isEmpty()) {
                                    lstAtasamente.setVisibility(View.GONE);
                                    empty_view5.setVisibility(View.VISIBLE);
                                } else {
                                    empty_view5.setVisibility(View.GONE);
                                    lstAtasamente.setVisibility(View.VISIBLE);
                                }
                            } else {
                                lstAtasamente.setVisibility(View.GONE);
                                empty_view5.setVisibility(View.VISIBLE);
                            }



                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }




                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds a full-screen pager with one page per NIR image. The page opens on selectedImage when
     * it is set.
     */
    public void SelectImage()
    {
        try {
            imagesDialog = new Dialog(activity);
            imagesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            imagesDialog.setCancelable(true);
            imagesDialog.setCanceledOnTouchOutside(true);
            imagesDialog.setContentView(R.layout.show_images_view);
            Window window = imagesDialog.getWindow();
            imagesDialog.show();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(wlp);
            Objects.requireNonNull(imagesDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ViewPager viewPager = (ViewPager) imagesDialog.findViewById(R.id.showImagesViewPager);
            InkPageIndicator inkPageIndicator = (InkPageIndicator) imagesDialog.findViewById(R.id.indicator);


            showImagesList = new ArrayList<>();
            ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());
            //load images
            for (Settings1 item : lstImages) {

                view_pager_image = activity.getLayoutInflater().inflate(R.layout.view_pager_images_item, null, false);
                final ImageView imgInvoiceFile = (ImageView) view_pager_image.findViewById(R.id.imgInvoiceFile);
                ImageView imgShare = (ImageView) view_pager_image.findViewById(R.id.imgShare);
                ImageView imgDelete = (ImageView) view_pager_image.findViewById(R.id.imgDelete);
                // The tags hold the record guid, so the click handlers can find the record for
                // their own page.
                imgShare.setTag(item.getGuid());
                imgDelete.setTag(item.getGuid());
                imgInvoiceFile.setOnTouchListener(new ImageMatrixTouchHandler(activity));

                // Decoding uses Base64.DEFAULT, the same flag used when the image was stored.
                byte[] decodedString1 = Base64.decode(item.getLogoFactura(), Base64.DEFAULT);
                Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
                imgInvoiceFile.setImageBitmap(decodedByte1);

                imgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String guid = view.getTag().toString();
                        selectedImage = db1.GetSettings1ByGuid(guid);
                        ShareNirImage();
                    }
                });

                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String guid = view.getTag().toString();
                        selectedImage = db1.GetSettings1ByGuid(guid);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Esti sigur ca vrei sa stergi acest atasament?");
                        builder.setTitle("Stergere!");
                        builder.setCancelable(false);
                        // "DA" is wired to the negative button and performs the delete. "NU" only
                        // cancels.
                        builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                db1.DeleteNirImage(selectedImage);
                                //actualizare lista
                                ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());

                                NirsImagesAdapter imagesAdapter = new NirsImagesAdapter(lstImages, (BaseActivity1) activity);

                                lstAtasamente.setHasFixedSize(true);
                                lstAtasamente.setAdapter(imagesAdapter);
                                //sfarsit actualizare lista

                                SelectImage();

                            }
                        });
                        builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.setIcon(android.R.drawable.ic_dialog_alert);
                        alert11.show();
                    }
                });
                showImagesList.add(new ModelObject(view_pager_image,item.getGuid()));
            }


            customPagerAdapter = new CustomPagerAdapter(activity,showImagesList);
            viewPager.setAdapter(customPagerAdapter);
            inkPageIndicator.setViewPager(viewPager);

            // The index of the page whose guid matches is used. If no guid matches, as after a
            // delete, the pager stays at 0.
            if (selectedImage != null) {
                int viewIndex = 0;
                for(ModelObject object : showImagesList)
                {
                    if(object.getViewName().equals(selectedImage.getGuid())) viewIndex = showImagesList.indexOf(object);
                }
                viewPager.setCurrentItem(viewIndex);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * selectedImage must be set before this is called. It is the record that gets deleted.
     */
    public void DeleteNirImage()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Esti sigur ca vrei sa stergi acest atasament?");
        builder.setTitle("Stergere!");
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                db1.DeleteNirImage(selectedImage);
                //actualizare lista
                ArrayList<Settings1> lstImages = db1.GetNirsImagesList(selectedInvoice.getGuid());

                NirsImagesAdapter imagesAdapter = new NirsImagesAdapter(lstImages, (BaseActivity1) activity);

                lstAtasamente.setHasFixedSize(true);
                lstAtasamente.setAdapter(imagesAdapter);
                //sfarsit actualizare lista
                if (lstImages != null) {
                    if (lstImages.isEmpty()) {
                        lstAtasamente.setVisibility(View.GONE);
                        empty_view5.setVisibility(View.VISIBLE);
                    } else {
                        empty_view5.setVisibility(View.GONE);
                        lstAtasamente.setVisibility(View.VISIBLE);
                    }
                } else {
                    lstAtasamente.setVisibility(View.GONE);
                    empty_view5.setVisibility(View.VISIBLE);
                }


            }
        });
        builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.setIcon(android.R.drawable.ic_dialog_alert);
        alert11.show();
    }
    public void ShareNirImage() {
        try {
            int min = 28;
            int max = 45;
            Random r = new Random();
            // nextInt(max - min) returns 0 to 16, so i1 runs from 28 to 44 inclusive. The file
            // name is one of 17 names, and a later share can reuse an earlier name.
            int i1 = r.nextInt(max - min) + min;
            // The file is written to app-private storage. The receiving app reads it only through
            // the granted content URI.
            File file = new File(activity.getFilesDir(), "image_" + i1 + ".jpg");

            byte[] bytesArray = Base64.decode(selectedImage.getLogoFactura(), 0);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytesArray);
            fos.close();

            Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
            shareIntent1.setType("image/jpeg");
            // The authority must match the package name plus ".provider", as declared for the
            // FileProvider. Otherwise getUriForFile throws, and the empty catch hides the failure.
            shareIntent1.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            shareIntent1.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent1.putExtra(Intent.EXTRA_TEXT, "");
            // Grants the chosen app read access to the content URI.
            shareIntent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent1, "Distribuie imagine..."));
        } catch (Exception ex) {

        }
    }
}
