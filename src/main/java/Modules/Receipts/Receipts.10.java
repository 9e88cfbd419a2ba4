package Modules.Receipts;
import Adapters.ImageListAdapter;
import DataEntities.Receipt;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the receipt customization screen and the logo pick-and-crop flow inside activity.mainView.
 * The fields activity, db1, utils, selectedInvoice and receiptGuid are used but never assigned
 * here, so they must be set before PersonalizeazaChitanta runs.
 */
public class Receipts {


    public Toolbar toolbar;
    BaseActivity1 activity;
    Dialog dialog;
    RealmDatabaseHandler db1;

    View pers_chitanta, view_crop_image;
    TextView tvTitle,btnSelect ;
    public TextView tvSelected;
    CropImageView cropImageView;
    ImageButton btnSetLogo;
    ArrayList<String> list;
    public ArrayList<String> imagePaths;
    int requestPermssion2;
    public Receipt selectedInvoice;
    public String receiptGuid;
    Utils_2 utils;
    String dirPath;
    File file,file1;
    ImageView imgCancel, imgSave;


    public void PersonalizeazaChitanta() {
        // Old views are removed before the transition starts, so only the newly added view slides
        // in from the end edge.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        pers_chitanta = activity.getLayoutInflater().inflate(R.layout.dialog_personalizare_chitanta, null);
        activity.mainView.addView(pers_chitanta);

        tvTitle = pers_chitanta.findViewById(R.id.tvTitle);
        tvTitle.setText("Personalizare");

        ImageView imgCancel = pers_chitanta.findViewById(R.id.imgCancel);
        btnSetLogo = pers_chitanta.findViewById(R.id.btnSetLogo);
        ImageView imgSave = pers_chitanta.findViewById(R.id.imgSave);
        ImageView btnDeleteLogoChitanta= pers_chitanta.findViewById(R.id.btnDeleteLogoChitanta);

        SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String Theme = prefs.getString("Theme", "Default");
        // Only "Default" (black) and "Default1" (white) retint the delete icon. Any other theme
        // value keeps the layout's drawable.
        if (Theme.equals("Default")) {
            Drawable mDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black);
            Drawable mWrappedDrawable = DrawableCompat.wrap(mDrawable);
            DrawableCompat.setTint(mWrappedDrawable,Color.BLACK);
            btnDeleteLogoChitanta.setImageDrawable(mWrappedDrawable);
        }
        if (Theme.equals("Default1")) {
            Drawable mDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black);
            Drawable mWrappedDrawable = DrawableCompat.wrap(mDrawable);
            DrawableCompat.setTint(mWrappedDrawable,Color.WHITE);
            btnDeleteLogoChitanta.setImageDrawable(mWrappedDrawable);
        }

        // dirPath is set here because the delete handler reads it later.
        dirPath = (activity.getFilesDir() + "/Factura/reports");

        btnDeleteLogoChitanta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Logoul de pe Chitanta?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);
                // "DA" (confirm) is on the negative button and "NU" on the positive one, so the
                // delete runs from the negative listener. Swap the labels and the listeners
                // together.
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Delete does not clear the logo. It calls copyFile on
                        // receiptFirmlogo1.jpg and receiptFirmlogo.jpg, then stores the image
                        // decoded from receiptFirmlogo1.jpg as the receipt logo.
                        File file = new File(dirPath + "/resources/images/receiptFirmlogo1.jpg");
                        File file1 = new File(dirPath + "/resources/images/receiptFirmlogo.jpg");
                        utils.copyFile(file, file1);
                        Bitmap concaveBitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                        btnSetLogo.setImageBitmap(concaveBitmap);

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        db1.SaveReceiptLogoFactura(encoded,receiptGuid);
                        // This dismisses the alert passed to the listener, not the dialog field,
                        // which the parameter shadows.
                        dialog.dismiss();

                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.show();
            }
        });

        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save and cancel both just go back to VizFactura. Logo changes are already stored
                // when they are made, so there is nothing left to commit.
                VizFactura();

            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VizFactura();

            }
        });

        // The logo is read using the selected invoice's GUID but saved under receiptGuid. If no
        // settings row exists, one is added and read again. The later null check covers the case
        // where adding still yields none.
        Settings1 settings1 = db1.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
        if (settings1 == null) {
            db1.AddInvoiceImages(selectedInvoice.getGuid());
            settings1 = db1.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
        }

        if (settings1 != null) {
            if (settings1.getLogoChitanta() != null) {
                byte[] encodeByte = Base64.decode(settings1.getLogoChitanta(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                btnSetLogo.setImageBitmap(bitmap);
            }
        }

        btnSetLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value 4 marks that the picker was opened for the receipt logo. The crop
                // screen saves only when it still sees 4, then resets it to 0.
                requestPermssion2 = 4;
                // From Android 13 (TIRAMISU) the image permission is READ_MEDIA_IMAGES; older
                // versions use READ_EXTERNAL_STORAGE. The picker opens here only if the permission
                // is already granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted; storage access is needed to pick the logo image
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted; storage access is needed to pick the logo image
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                }

            }
        });
    }



    /**
     * Returns the file paths from the DATA column of every external image, newest first.
     * getColumnIndexOrThrow throws IllegalArgumentException if a projected column is missing.
     */
    public static ArrayList<String> getImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data;
        ArrayList<String> listOfAllImages = new ArrayList<String>();
        String absolutePathOfImage = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // All images on external storage, newest first
        cursor = activity.getContentResolver().query(uri, projection, null,
                null, "date_added DESC");

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);

            listOfAllImages.add(absolutePathOfImage);
        }
        return listOfAllImages;
    }
    public void OpenImagePickerDialog() {

        Dialog dialog1 = new Dialog(activity);
        dialog1.setContentView(R.layout.dialog_imagepicker);
        dialog1.setCancelable(true);
        dialog1.setTitle("Alege o imagine");
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        dialog1.setCanceledOnTouchOutside(true);
        // This throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RecyclerView lstImages = dialog1.findViewById(R.id.lstImages);
        btnSelect = dialog1.findViewById(R.id.btnSelect);
        tvSelected = dialog1.findViewById(R.id.tvSelected);
        ImageView imgBack = dialog1.findViewById(R.id.imgBack);
        // On Select, the chosen paths are read from activity.settings1.imagePaths, so the list is
        // emptied each time the picker opens. Otherwise earlier picks would carry over.
        activity.settings1.imagePaths = new ArrayList<>();
        ImageListAdapter gridImagesAdapter = new ImageListAdapter(getImagesPath(activity), activity);
        // Thumbnails are shown in a vertical grid of 3 columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        lstImages.setLayoutManager(mLayoutManager);
        lstImages.setItemAnimator(new DefaultItemAnimator());
        lstImages.setAdapter(gridImagesAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each path other than "-" rebuilds mainView as a crop screen. With several picks,
                // the last readable one is what the user sees. A path that fails to open or decode
                // is skipped without notice.
                for (String imagePath : activity.settings1.imagePaths) {
                    if (!(imagePath == "-")) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imagePath));
                            activity.mainView.removeAllViews();
                            Slide slide = new Slide();
                            slide.setSlideEdge(Gravity.END);
                            TransitionManager.beginDelayedTransition(activity.mainView, slide);
                            view_crop_image = activity.getLayoutInflater().inflate(R.layout.dialog_cropimage, null);
                            view_crop_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            activity.mainView.addView(view_crop_image);
                            view_crop_image.setBackgroundColor(Color.parseColor("#000000"));
                            ImageView imgSave = view_crop_image.findViewById(R.id.imgSave);
                            ImageView imgBack = view_crop_image.findViewById(R.id.imgBack);
                            cropImageView = view_crop_image.findViewById(R.id.cropImageView);
                            ImageView btnRotate = view_crop_image.findViewById(R.id.imgRotate);
                            tvTitle = view_crop_image.findViewById(R.id.tvTitle);
                            toolbar = view_crop_image.findViewById(R.id.toolbar);
                            tvTitle.setText("Decupeaza imaginea");

                            SharedPreferences prefs = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                            String Theme = prefs.getString("Theme", "Default");
                            if (Theme.equals("Default")) {
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));

                            }
                            if (Theme.equals("Default1")) {
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }

                            // The full decoded bitmap goes to the cropper. Rotation turns it in 90
                            // degree steps.
                            cropImageView.setImageBitmap(bitmap);
                            cropImageView.setShowProgressBar(true);
                            btnRotate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cropImageView.rotateImage(90);
                                }
                            });

                            imgBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    // Going back discards the crop and rebuilds the customization
                                    // screen, which reloads the stored logo.
                                    PersonalizeazaChitanta();

                                }
                            });

                            imgSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        Bitmap bitmap = cropImageView.getCroppedImage();
                                        // The cropped image is resized toward 480 by 320 before
                                        // saving.
                                        int displayWidth = 480;
                                        int displayHeight = 320;

                                        Bitmap finalBitmap = utils.Resize(bitmap, displayWidth, displayHeight);

                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        // JPEG quality 100 keeps compression loss minimal. The
                                        // bytes are stored as a Base64 string, the same form that
                                        // is decoded when the screen loads.
                                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] imageBytes = baos.toByteArray();
                                        String encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                                        if (requestPermssion2 == 4) {
                                            db1.SaveReceiptLogoFactura(encoded, receiptGuid);
                                            // The button shows the cropped bitmap before resizing,
                                            // while the stored copy is the resized one. The two
                                            // match again once the screen reloads.
                                            btnSetLogo.setImageBitmap(bitmap);
                                        }
                                        requestPermssion2 = 0;
                                        // Rebuilding the screen reloads the logo from the
                                        // database, so the preview reflects what was actually
                                        // stored.
                                        PersonalizeazaChitanta();
                                    } catch (Exception es) {
                                        // On any failure while cropping or saving, nothing is
                                        // stored and the customization screen is shown again.
                                        PersonalizeazaChitanta();
                                        es.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                        }
                    }
                }
                // The picker is dismissed even when no path was usable. In that case the
                // customization screen stays in place.
                dialog1.dismiss();
            }
        });
        dialog1.show();

    }

}
