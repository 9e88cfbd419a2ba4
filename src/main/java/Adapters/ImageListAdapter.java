/*
 * Shows image files from a list of paths as checkable thumbnails and reports each check or uncheck
 * to the settings screen of the host BaseActivity1. Binding loads the file with Glide and ticks
 * the box when the path is already in settings1.imagePaths. A tap records the path in
 * settings1.selectedImagePath, toggles the box and a dark overlay, and calls CheckImage. A new
 * check goes through only while imagePaths is empty. The context must be a BaseActivity1, since
 * the constructor casts it.
 */
package Adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.MyViewHolder> {
   private ArrayList<String> list;
    private Context mContext;
    BaseActivity1 activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemView;
        private CheckBox checkboxSelect;
        private ImageView imgFile;

        MyViewHolder(View view) {
            super(view);
            itemView = view.findViewById(R.id.itemView);
            checkboxSelect =  view.findViewById(R.id.checkboxSelect);
            imgFile =  view.findViewById(R.id.imgFile);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // The tapped path is stored whether or not the tap ends up changing the
                    // selection.
                    activity.settings1.selectedImagePath = list.get(pos);

                    boolean isChecked=false;
                    // Unchecking is always allowed and is always reported through
                    // CheckImage(false).
                    if (checkboxSelect.isChecked()){
                        checkboxSelect.setChecked(false);
                        imgFile.getDrawable().clearColorFilter();
                        imgFile.invalidate();
                        isChecked=false;

                    }else{
                        int maxCount = 0;
                        // maxCount works out to minus the number of stored paths, so it is >= 0
                        // only when imagePaths is empty. With 0 paths it is 0 and the box is
                        // ticked; with 1 path it is -1 and the box stays as it was.
                        maxCount = maxCount - activity.settings1.imagePaths.size();
                        if (maxCount >= 0) {
                            checkboxSelect.setChecked(true);
                            // 0x77000000 is translucent black in ARGB, and SRC_ATOP draws it only
                            // over the image's own pixels, which darkens the thumbnail.
                            imgFile.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                            imgFile.invalidate();
                        }
                        // isChecked becomes true even when the limit blocked the tick, which is
                        // why the same limit is tested again before CheckImage.
                        isChecked=true;


                    }

                    if (isChecked){
                        int maxCount = 0;
                        maxCount = maxCount - activity.settings1.imagePaths.size();
                        // Same test as above: with one path already stored, CheckImage is not
                        // called and the tap only updates selectedImagePath.
                        if (maxCount >= 0) {
                            activity.settings1.CheckImage(isChecked);
                        }

                    }else{
                        activity.settings1.CheckImage(isChecked);
                    }

                }
            });




        }
    }

    // Constructor
    public ImageListAdapter(ArrayList<String> list, Context context) {

        this.list = list;
        this.mContext = context;
        activity = (BaseActivity1)context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false));

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String imgPath = list.get(position);
        // The tick is rebuilt from imagePaths on every bind, so a recycled holder does not keep
        // another row's tick, and a null path shows unchecked.
        holder.checkboxSelect.setChecked(imgPath != null && activity.settings1.imagePaths.contains(imgPath));
        if (imgPath != null) {
            File imgFile = new File(imgPath);
            String imgNAme=imgFile.getName();

            // The checkbox label is the file name without its directory.
            holder.checkboxSelect.setText(imgNAme);

            // Glide loads the file into the ImageView off the main thread. The launcher background
            // shows while loading and when the file cannot be read, and dontAnimate skips the
            // fade-in.
            Glide.with(activity).load(imgFile) // image file
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher_background).dontAnimate().error(R.drawable.ic_launcher_background)) // placeholder and error img

                    .into(holder.imgFile); // imageview object

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }



}
