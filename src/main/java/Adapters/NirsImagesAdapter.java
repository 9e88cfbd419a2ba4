/*
 * Lists stored images as RecyclerView rows, using Settings1 records as the data. Each bind decodes
 * the Base64 text from getLogoFactura into a bitmap thumbnail and shows the decoded byte count in
 * readable units, with getLogoChitanta as the name and getAddingModifyingDate as the timestamp.
 * Tapping a row, or choosing the view action in its popup menu, stores the record in
 * activity.nirs.selectedImage and calls SelectImage. The share and delete actions store the record
 * the same way, then call ShareNirImage or DeleteNirImage.
 */
package Adapters;

import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class     NirsImagesAdapter extends RecyclerView.Adapter<NirsImagesAdapter.MyViewHolder> {

    public static final String PREFS_NAME = "LoginStore";
    /**
     * Held by reference; click handlers index into it with the holder's position at click time.
     */
    private List<Settings1> itemList;
    Context context;
    BaseActivity1 activity;
    RealmDatabaseHandler db1;
    Utils_2 utils;

    /**
     * Listeners are attached once per holder, and each looks up its item through
     * getAdapterPosition() when it fires, so they stay correct when the holder is rebound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvDate, tvSize;
        public LinearLayout item;

        public ImageView imgImage, btnOptions;

        public MyViewHolder(final View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvSize = (TextView) view.findViewById(R.id.tvSize);
            imgImage = (ImageView) view.findViewById(R.id.imgImage);
            btnOptions = (ImageView) view.findViewById(R.id.btnOptions);
            item = (LinearLayout) view.findViewById(R.id.item);


            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = getAdapterPosition();
                    activity.nirs.selectedImage = itemList.get(index);
                    activity.nirs.SelectImage();
                }
            });


            btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = getAdapterPosition();
                    // The selection is stored before the popup opens, and again by each menu
                    // action using a fresh position lookup.
                    activity.nirs.selectedImage = itemList.get(index);

                    PopupMenu popup = new PopupMenu(activity, btnOptions);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.nir_image_item_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            int index;

                            // A menu id that matches no case does nothing, yet the method still
                            // returns true, so the click counts as handled.
                            switch (item.getItemId()) {

                                case R.id.action_vizualizeaza:
                                    index = getAdapterPosition();
                                    activity.nirs.selectedImage = itemList.get(index);
                                    activity.nirs.SelectImage();
                                    break;
                                case R.id.action_share:
                                    index = getAdapterPosition();
                                    activity.nirs.selectedImage = itemList.get(index);
                                    activity.nirs.ShareNirImage();
                                    break;
                                case R.id.action_sterge:

                                    index = getAdapterPosition();
                                    activity.nirs.selectedImage = itemList.get(index);
                                    activity.nirs.DeleteNirImage();
                                    break;


                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();



                }
            });


        }
    }


    public NirsImagesAdapter(List<Settings1> itemList, Context ctx) {
        this.itemList = itemList;
        this.context = ctx;
        activity = (BaseActivity1) context;
        db1 = new RealmDatabaseHandler(this.context);
        utils = new Utils_2();
    }

    @Override
    public NirsImagesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nir_image_item, parent, false);

        return new NirsImagesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Settings1 settings = itemList.get(position);

        holder.tvName.setText(settings.getLogoChitanta());
        // A new formatter is made on each bind and uses the default locale for the month name.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy HH:mm");

        holder.tvDate.setText(df.format(settings.getAddingModifyingDate()));

        // The image is Base64 text decoded with DEFAULT flags; BitmapFactory returns null when the
        // bytes are not a decodable image.
        final byte[] decodedString = Base64.decode(settings.getLogoFactura(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        holder.imgImage.setImageBitmap(decodedByte);
        holder.imgImage.setAdjustViewBounds(true);
        holder.imgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The size shown is the decoded byte count, not the length of the Base64 text.
        holder.tvSize.setText(readableFileSize(decodedString.length));

        // "LoginStore" is the same file as PREFS_NAME. The theme is read again on every bind.
        String theme = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE).getString("Theme", "Default");

        // "Default" uses ic_menu_more1 tinted black and "Default1" uses ic_menu_more3 tinted
        // white; any other value leaves the icon unchanged.
        if(theme.equals("Default")) {
            Drawable ImportInvImage = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_more1));
            DrawableCompat.setTint(ImportInvImage, Color.BLACK);
            holder.btnOptions.setImageDrawable(ImportInvImage);
        }
        if(theme.equals("Default1")) {
            Drawable ImportInvImage = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_menu_more3));
            DrawableCompat.setTint(ImportInvImage, Color.WHITE);
            holder.btnOptions.setImageDrawable(ImportInvImage);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Picks the unit with floor(log1024(size)) and divides by that power of 1024: 500 gives group
     * 0 and "500 B", and 1536 gives group 1 and 1536/1024, shown as "1.5 kB". Zero or negative
     * sizes return "0" with no unit, which also avoids taking the log of zero.
     */
    public static String readableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

}
