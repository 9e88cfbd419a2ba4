package Modules.Invoices;
import Adapters.ModelPicker;
import DataEntities.Image;
import DataEntities.Invoice;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * Screen for choosing the invoice template and for setting or resetting the logo, watermark and
 * stampila images of one invoice.
 */
public class Invoices
{
    public Invoice selectedInvoice;
    File file1, file;
    BaseActivity1 activity;
    Dialog dialog;
    int requestPermssion1;
    TextView tvTitle;
    ImageView imgSave, imgCancel;
    public String invoiceGuid;
    String dirPath;
    DiscreteScrollView picker;
    InfiniteScrollAdapter<?> infiniteAdapter;
    ArrayList<String> list;
    RealmDatabaseHandler db1;
    View pers_factura;
    ImageButton btnSetLogo, btnSetWatermark, btnSetStampila;
    Utils_2 utils;
    /**
     * Replaces the content of activity.mainView with the invoice customisation screen and wires
     * all of its controls. activity, db1, utils and selectedInvoice must be set before the call.
     */
    public void PersonalizeazaFactura() {

        // The old content is removed before the transition starts, so only the newly added view
        // slides in from the END edge. Calling beginDelayedTransition after addView would not
        // animate the change.
        activity.mainView.removeAllViews();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(activity.mainView, slide);
        pers_factura = activity.getLayoutInflater().inflate(R.layout.dialog_personalizare_factura, null);
        activity.mainView.addView(pers_factura);
        tvTitle = pers_factura.findViewById(R.id.tvTitle);
        tvTitle.setText("Personalizare");
        final ImageView cancelImage = pers_factura.findViewById(R.id.imgCancel);
        btnSetLogo = pers_factura.findViewById(R.id.btnSetLogo);
        btnSetWatermark = pers_factura.findViewById(R.id.btnSetWatermark);
        btnSetStampila = pers_factura.findViewById(R.id.btnSetStampila);
        final ImageView saveImage = pers_factura.findViewById(R.id.imgSave);
        final ImageView deleteLogoImage = pers_factura.findViewById(R.id.btnDeleteInvoiceLogo);
        final ImageView deleteWatermarkImage = pers_factura.findViewById(R.id.btnDeleteInvoiceWatermark);
        final ImageView deleteStampilaImage = pers_factura.findViewById(R.id.btnDeleteStampilaInvoice);
        Button setModelButton = pers_factura.findViewById(R.id.btnSetModel);

        picker = pers_factura.findViewById(R.id.picker);

        SharedPreferences sharedPreferences1 = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
        String theme = sharedPreferences1.getString("Theme", "Default");
        // Delete icons are tinted black for "Default" and white for "Default1". Any other theme
        // keeps the drawable from the layout.
        if(theme.equals("Default")) {
            // Each button gets its own drawable instance, so tinting one does not depend on the
            // others.
            Drawable icon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon, Color.BLACK);
            deleteLogoImage.setImageDrawable(icon);
            Drawable icon1 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon1, Color.BLACK);
            deleteWatermarkImage.setImageDrawable(icon1);
            Drawable icon2 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon2, Color.BLACK);
            deleteStampilaImage.setImageDrawable(icon2);
        }
        if(theme.equals("Default1")) {
            Drawable icon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon, Color.WHITE);
            deleteLogoImage.setImageDrawable(icon);
            Drawable icon1 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon1, Color.WHITE);
            deleteWatermarkImage.setImageDrawable(icon1);
            Drawable icon2 = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_delete_black));
            DrawableCompat.setTint(icon2, Color.WHITE);
            deleteStampilaImage.setImageDrawable(icon2);
        }
        // List order fixes the picker index. Index 0 maps to "Model1" and index 1 to "Model2" in
        // the load, set-model and save code, so adding a template needs a matching branch in all
        // three places.
        ArrayList<Image> items = new ArrayList<>();
        items.add(new Image(R.drawable.model11));
        items.add(new Image(R.drawable.model22));

        ModelPicker adapter = new ModelPicker(items);
        infiniteAdapter = InfiniteScrollAdapter.wrap(adapter);
        // The picker is given the plain adapter, so getCurrentItem() returns 0 or 1 directly and
        // matches the model branches below.
        picker.setAdapter(adapter);
        picker.setOrientation(DSVOrientation.HORIZONTAL);

        picker.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
        );
        picker.setSlideOnFling(true);
        // An unknown stored model leaves the picker at its initial position. Exceptions are only
        // printed, and the screen still opens.
        try {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String ModelFactura = sharedPreferences.getString("ModelFactura", "Model1");
            if(ModelFactura.equals("Model1")) {
                picker.scrollToPosition(0);
            }
            if(ModelFactura.equals("Model2")) {
                picker.scrollToPosition(1);
            }
        } catch (Exception e) { e.printStackTrace(); }

        // The delete handlers build their file paths from this, so it must be set before any of
        // them can run.
        dirPath = activity.getFilesDir() + "/Factura/reports";

        setModelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String Model = "";
                    // Any index other than 0 or 1 leaves Model empty, and that empty value is what
                    // gets stored.
                    if(picker.getCurrentItem() == 0) {
                        Model = "Model1";
                    }
                    if(picker.getCurrentItem() == 1) {
                        Model = "Model2";
                    }
                    SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                    preferences.getString("ModelFactura", "Model1");
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("ModelFactura", Model);
                    // commit writes synchronously, so the new model is stored before the toast
                    // appears.
                    editor.commit();
                    Toast.makeText(activity, "Modelul facturii a fost schimbat cu success!", Toast.LENGTH_LONG).show();
                } catch (Exception e) { e.printStackTrace(); }
            }
        });

        // Save stores the selected model and then leaves. Cancel only leaves, but image resets
        // made on this screen are already written to the database by then.
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Model = "";
                if(picker.getCurrentItem() == 0) {
                    Model = "Model1";
                }
                if(picker.getCurrentItem() == 1) {
                    Model = "Model2";
                }
                SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("ModelFactura", Model);
                // commit finishes before VizFactura is called, so the choice is already saved when
                // the view switches.
                editor.commit();
                VizFactura();
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VizFactura();
            }
        });

        // Reads use selectedInvoice.getGuid(), while the delete handlers save under invoiceGuid.
        // Both must name the same invoice.
        Settings1 settings = db1.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
        // A missing settings row is created on demand and read again. The second read can still
        // return null, which is why the next block checks again.
        if(settings == null) {
            db1.AddInvoiceImages(selectedInvoice.getGuid());
            settings = db1.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
        }
        if(settings != null) {
            // Each image is stored as a Base64 string, and a null value keeps the button's layout
            // image. If decodeByteArray cannot decode the bytes it returns null, and the button is
            // left with no image.
            if(settings.getLogoFactura() != null) {
                byte[] decodedString = Base64.decode(settings.getLogoFactura(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                btnSetLogo.setImageBitmap(decodedByte);
            }
            if(settings.getWatermarkFactura() != null) {
                byte[] decodedString = Base64.decode(settings.getWatermarkFactura(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                btnSetWatermark.setImageBitmap(decodedByte);
            }
            if(settings.getStampilaFactura() != null) {
                byte[] decodedString = Base64.decode(settings.getStampilaFactura(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                btnSetStampila.setImageBitmap(decodedByte);
            }
        }

        btnSetLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which slot the chosen image belongs to (1 logo, 2 watermark, 3
                // stampila). It is set before the permission branch, so it is already in place
                // whether the picker opens now or after request 2100 returns.
                requestPermssion1 = 1;
                // On Android 13 and later, gallery access is governed by READ_MEDIA_IMAGES; older
                // versions use READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                }
            }
        });

        btnSetWatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermssion1 = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                }
            }
        });

        btnSetStampila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermssion1 = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, 2100);
                    } else {
                        OpenImagePickerDialog();
                    }
                }
            }
        });

        deleteLogoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Sigla Facturii?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);

                // The confirming "DA" action is bound to the negative button and "NU" to the
                // positive one, so the button positions are swapped relative to their labels.
                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The preview is decoded from logo.jpg, but the value saved to the
                        // database is re-encoded from logo1.jpg. Both therefore depend on the
                        // copyFile call having finished first.
                        File file1 = new File(dirPath + "/resources/images/logo1.jpg");
                        File file = new File(dirPath + "/resources/images/logo.jpg");
                        utils.copyFile(file1, file);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        btnSetLogo.setImageBitmap(bitmap);
                        Bitmap bm = BitmapFactory.decodeFile(file1.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The stored form is JPEG at quality 100, Base64 with DEFAULT flags. The
                        // load path decodes with the same flags, so the round trip matches.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                        byte[] byteArrayImage = baos.toByteArray();
                        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        db1.SaveInvoiceLogoFactura(encodedImage, invoiceGuid);
                        // This dialog is the DialogInterface parameter of the button callback, not
                        // the dialog field, so only the confirmation alert is dismissed.
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = builder.create();
                alert1.setIcon(android.R.drawable.ic_dialog_alert);
                alert1.show();
            }
        });

        deleteWatermarkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Fundalul Facturii?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);

                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Same sequence as the logo reset, using watermark1.jpg and watermark.jpg.
                        // The preview comes from the second file and the stored value from the
                        // first.
                        File file2 = new File(dirPath + "/resources/images/watermark1.jpg");
                        File file = new File(dirPath + "/resources/images/watermark.jpg");
                        utils.copyFile(file2, file);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        btnSetWatermark.setImageBitmap(bitmap);
                        Bitmap bm = BitmapFactory.decodeFile(file2.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                        byte[] byteArrayImage = baos.toByteArray();
                        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        db1.SaveInvoiceWatermarkFactura(encodedImage, invoiceGuid);
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = builder.create();
                alert1.setIcon(android.R.drawable.ic_dialog_alert);
                alert1.show();
            }
        });

        deleteStampilaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Esti sigur ca vrei sa stergi Stampila de pe Factura?");
                builder.setTitle("Stergere!");
                builder.setCancelable(false);

                builder.setNegativeButton("DA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Same sequence as the logo reset, using stampilaImage1.jpg and
                        // stampilaImage.jpg.
                        File file3 = new File(dirPath + "/resources/images/stampilaImage1.jpg");
                        File file = new File(dirPath + "/resources/images/stampilaImage.jpg");
                        utils.copyFile(file3, file);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        btnSetStampila.setImageBitmap(bitmap);
                        Bitmap bm = BitmapFactory.decodeFile(file3.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                        byte[] byteArrayImage = baos.toByteArray();
                        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        db1.SaveInvoiceStampilaFactura(encodedImage, invoiceGuid);
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = builder.create();
                alert1.setIcon(android.R.drawable.ic_dialog_alert);
                alert1.show();
            }
        });

    }

}
