package Modules.Invoices;
import Adapters.ImageListAdapter;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Drives the invoice screens of the host activity: back navigation between views, and picking,
 * cropping and saving the logo, watermark and stamp images of invoice invoiceGuid.
 */
public class Invoices {

    public ArrayList<String> imagePaths;
    public boolean selectInvoice;
    ArrayList<String> list;
    public TextView tvSelected;
    TextView btnSelect;
    public boolean selectItem;

    public String invoiceGuid;
    RealmDatabaseHandler db1;

    public Toolbar toolbar;

    ImageView imgSave;

    /**
     * Request 2100 asks for image read access. A grant opens the picker. A denial or an empty
     * result, as when the prompt is interrupted, asks again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 2100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                OpenImagePickerDialog();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // API 33 and later use READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE }, 2100);
                } else
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE }, 2100);

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE }, 2100);
                } else
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE }, 2100);
            }
        }
    }

    View view_crop_image;
    CropImageView cropImageView;
    TextView tvTitle;
    ImageButton btnSetLogo;
    ImageButton btnSetWatermark;
    ImageButton btnSetStampila;
    int requestPermssion1;
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The request code is the slot number itself, so this result is taken only for the slot
        // that launched the picker and only on RESULT_OK.
        if (requestCode == requestPermssion1 && resultCode == Activity.RESULT_OK && data != null)
            if (data != null) {
                try {
                    ArrayList<String> paths = data.getStringArrayListExtra("result");
                    if (paths == null) {
                        return;
                    }

                    // Only the first returned path is used. An empty list throws here and the
                    // outer catch swallows it, leaving the current screen unchanged.
                    String path = paths.get(0);


                    if (path == null)
                        return;

                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(path));

                        // The screen is cleared before the transition starts, so only the added
                        // crop view slides in from the end edge.
                        activity.mainView.removeAllViews();
                        Slide slide = new Slide();
                        slide.setSlideEdge(Gravity.END);
                        TransitionManager.beginDelayedTransition(activity.mainView, slide);
                        view_crop_image = activity.getLayoutInflater().inflate(R.layout.dialog_cropimage, null);
                        view_crop_image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        activity.mainView.addView(view_crop_image);
                        view_crop_image.setBackgroundColor(Color.parseColor("#000000"));
                        ImageView imgSave = (ImageView) view_crop_image.findViewById(R.id.imgSave);
                        ImageView imgBack = (ImageView) view_crop_image.findViewById(R.id.imgBack);
                        cropImageView = (CropImageView) view_crop_image.findViewById(R.id.cropImageView);
                        ImageView imgRotate = (ImageView) view_crop_image.findViewById(R.id.imgRotate);
                        tvTitle = (TextView) view_crop_image.findViewById(R.id.tvTitle);
                        toolbar = (Toolbar) view_crop_image.findViewById(R.id.toolbar);
                        tvTitle.setText("Decupeaza imaginea");

                        // "Default" and "Default1" get the same colors. Any other theme keeps the
                        // colors from the layout.
                        String theme = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("Theme", "Default");

                        if (theme.equals("Default")) {
                            tvTitle.setTextColor(Color.parseColor("#ffffff"));
                            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                        }
                        if (theme.equals("Default1")) {
                            tvTitle.setTextColor(Color.parseColor("#ffffff"));
                            toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                        }

                        cropImageView.setImageBitmap(bitmap);
                        cropImageView.setShowProgressBar(true);

                        imgRotate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cropImageView.rotateImage(90);
                            }
                        });

                        imgBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PersonalizeazaFactura();
                            }
                        });

                        // Confirms the crop and stores the image for the selected slot
                        imgSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Bitmap bitmap1 = cropImageView.getCroppedImage();

                                    // The database gets the resized JPEG, while the button shows
                                    // bitmap1, the full-size crop.
                                    Bitmap _bitmap = utils.Resize(bitmap1, 480, 320);
                                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                                    _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    // Base64.DEFAULT wraps lines, so the stored string contains
                                    // newlines and any decoder must accept them.
                                    String logo = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);

                                    // requestPermssion1 picks the slot: 1 logo, 2 watermark, 3
                                    // stamp. Any other value saves nothing, yet the screen still
                                    // returns to PersonalizeazaFactura.
                                    if (requestPermssion1 == 1) {
                                        db1.SaveInvoiceLogoFactura(logo, invoiceGuid);
                                        btnSetLogo.setImageBitmap(bitmap1);
                                    }

                                    if (requestPermssion1 == 2) {
                                        db1.SaveInvoiceWatermarkFactura(logo, invoiceGuid);
                                        btnSetWatermark.setImageBitmap(bitmap1);
                                    }

                                    if (requestPermssion1 == 3) {
                                        db1.SaveInvoiceStampilaFactura(logo, invoiceGuid);
                                        btnSetStampila.setImageBitmap(bitmap1);
                                    }
                                    // Reset after each save, so a later save with no slot chosen
                                    // writes nothing.
                                    requestPermssion1 = 0;
                                    PersonalizeazaFactura();

                                } catch (Exception ex) {
                                    PersonalizeazaFactura();
                                    ex.printStackTrace();
                                }
                            }
                        });

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
    }

    /**
     * Shows the device images in a full-screen grid. The chosen one opens in the same cropper as
     * onActivityResult, with the same slot rules.
     */
    public void OpenImagePickerDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_imagepicker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("Alege o imagine");

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        RecyclerView lstImages = (RecyclerView) dialog.findViewById(R.id.lstImages);
        btnSelect = (TextView) dialog.findViewById(R.id.btnSelect);
        tvSelected = (TextView) dialog.findViewById(R.id.tvSelected);
        ImageView imgBack = (ImageView) dialog.findViewById(R.id.imgBack);

        // Cleared on every opening, so the select button only sees picks made in this dialog.
        activity.settings1.imagePaths = new ArrayList<>();

        ImageListAdapter imageListAdapter;
        imageListAdapter = new ImageListAdapter(getImagesPath(activity), activity);
        // Three columns, scrolling vertically.
        lstImages.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
        lstImages.setItemAnimator(new DefaultItemAnimator());
        lstImages.setAdapter(imageListAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Entries equal to "-" are skipped. Each other path replaces the whole screen, so
                // with several picks only the last one that decodes stays on screen. A path that
                // fails to decode is logged and skipped.
                for (String path : activity.settings1.imagePaths) {

                    if (!"-".equals(path)) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(path));

                            activity.mainView.removeAllViews();
                            Slide slide = new Slide();
                            slide.setSlideEdge(Gravity.END);
                            TransitionManager.beginDelayedTransition(activity.mainView, slide);
                            view_crop_image = activity.getLayoutInflater().inflate(R.layout.dialog_cropimage, null);
                            view_crop_image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            activity.mainView.addView(view_crop_image);
                            view_crop_image.setBackgroundColor(Color.parseColor("#000000"));
                            ImageView imgSave = (ImageView) view_crop_image.findViewById(R.id.imgSave);
                            ImageView imgBack = (ImageView) view_crop_image.findViewById(R.id.imgBack);
                            cropImageView = (CropImageView) view_crop_image.findViewById(R.id.cropImageView);
                            ImageView imgRotate = (ImageView) view_crop_image.findViewById(R.id.imgRotate);
                            tvTitle = (TextView) view_crop_image.findViewById(R.id.tvTitle);
                            toolbar = (Toolbar) view_crop_image.findViewById(R.id.toolbar);
                            tvTitle.setText("Decupeaza imaginea");

                            String theme = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("Theme", "Default");

                            if (theme.equals("Default")) {
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }
                            if (theme.equals("Default1")) {
                                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                toolbar.setBackgroundColor(Color.parseColor("#18A689"));
                            }

                            cropImageView.setImageBitmap(bitmap);
                            cropImageView.setShowProgressBar(true);

                            imgRotate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cropImageView.rotateImage(90);
                                }
                            });

                            imgBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PersonalizeazaFactura();
                                }
                            });

                            // Confirms the crop and stores the image for the selected slot
                            imgSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        Bitmap bitmap1 = cropImageView.getCroppedImage();

                                        Bitmap _bitmap = utils.Resize(bitmap1, 480, 320);
                                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                                        _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        String logo = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);

                                        if (requestPermssion1 == 1) {
                                            db1.SaveInvoiceLogoFactura(logo, invoiceGuid);
                                            btnSetLogo.setImageBitmap(bitmap1);
                                        }

                                        if (requestPermssion1 == 2) {
                                            db1.SaveInvoiceWatermarkFactura(logo, invoiceGuid);
                                            btnSetWatermark.setImageBitmap(bitmap1);
                                        }

                                        if (requestPermssion1 == 3) {
                                            db1.SaveInvoiceStampilaFactura(logo, invoiceGuid);
                                            btnSetStampila.setImageBitmap(bitmap1);
                                        }
                                        requestPermssion1 = 0;
                                        PersonalizeazaFactura();

                                    } catch (Exception ex) {
                                        PersonalizeazaFactura();
                                        ex.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Dismissed in every case, even when nothing usable was picked.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Returns the file paths of all external images, newest first by date_added. An entry may be
     * null if the DATA column holds no value.
     */
    public static ArrayList<String> getImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        ArrayList<String> listOfAllImages = new ArrayList<String>();
        String absolutePathOfImage = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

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

    Dialog dialog;

    String mode;

    BaseActivity1 activity;
    Utils_2 utils;
    String currentView;

    /**
     * Routes back by currentView. A null currentView, or a view not listed here, does nothing.
     */
    public void OnBackPressed() {

        if (currentView != null) {
            if (currentView.equals("FilterList")) {
                ListaFacturi();
            }
            if (currentView.equals("VizualizareFactura")) {
				// Opened from a client balance, back returns there and clears the flag, so the
				// next visit goes to the invoice list.
				if (activity.clients.soldClientViewInvoiceReceipt) {
                    activity.clients.LoadSoldClient();
                    activity.clients.soldClientViewInvoiceReceipt = false;
                } else
                    ListaFacturi1();
            }
            if (currentView.equals("AddEditInvoice")) {

                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setMessage("Esti sigur ca vrei sa renunti la Adaugarea/Modificarea acestei Facturi?");
                // Not cancelable, so the dialog closes only through DA or NU.
                adb.setCancelable(false);
                // DA, the discard answer, sits on the negative button and NU on the positive one.
                // Keep the handlers with their labels if the buttons are swapped.
                adb.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Edit returns to the saved invoice and keeps its products. Every add-like
                        // mode deletes the products already attached to invoiceGuid before
                        // returning to the list. Any other mode only closes the dialog.
                        if (mode.equals("Edit"))
                            VizFactura();
                        else if (mode.equals("Add") || mode.equals("AddWithClient") || mode.equals("Copy") || mode.equals("Storneaza") || mode.equals("FactureazaProforma")) {
                            db1.DeleteInvoiceProducts(invoiceGuid);
                            ListaFacturi1();
                        }
                    }
                });
                adb.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });

                AlertDialog ad = adb.create();
                ad.setIcon(android.R.drawable.ic_dialog_info);
                ad.show();
            }
            if (currentView.equals("ListaFacturi")) {
                // In select mode, back hands control to receipts and clears selectInvoice both
                // here and on activity.invoices. Outside select mode, back does nothing on this
                // view.
                if (selectInvoice) {
                    activity.receipts.Load();
                    activity.receipts.selectItem = true;
                    activity.receipts.selectInvoice = false;
                    activity.invoices.selectInvoice = false;
                }
            }
            if (currentView.equals("DetaliiFactura")) {
                VizFactura();
            }
            if (currentView.equals("SendEmail")) {
                VizFactura();
            }
			
        }
    }
}
