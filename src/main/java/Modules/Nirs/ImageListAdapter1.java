/*
 * Shows image file paths as thumbnails in a RecyclerView, each with a checkbox labelled with the
 * file name. Which images are selected is held in activity.settings1.imagePaths, which is shared
 * with settings1 and not with this adapter, so binding rebuilds each row's check and dark tint
 * from that collection. A tap stores the path in settings1.selectedImagePath, toggles the checkbox
 * and the tint, and reports the new state through settings1.CheckImage. New selections are refused
 * once imagePaths holds more than seven entries.
 */
package Modules.Nirs;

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

public class ImageListAdapter1 extends RecyclerView.Adapter<ImageListAdapter1.MyViewHolder> {
    /**
     * The list passed to the constructor, kept as the same reference and read by position when
     * binding and tapping.
     */
    private ArrayList<String> list;
    private Context mContext;
    /**
     * Cast from the constructor's context; it provides settings1 and is the Glide owner.
     */
    BaseActivity1 activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemView;
        private CheckBox checkboxSelect;
        private ImageView imgFile;

        MyViewHolder(View view) {
            super(view);

            itemView = (LinearLayout) view.findViewById(R.id.itemView);
            checkboxSelect = (CheckBox) view.findViewById(R.id.checkboxSelect);
            imgFile = (ImageView) view.findViewById(R.id.imgFile);
            // The listener is attached once for each holder. It reads getAdapterPosition when
            // tapped, so a recycled holder acts on the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position1 = getAdapterPosition();

                    // This is set on every tap before any check, including taps that select
                    // nothing.
                    activity.settings1.selectedImagePath = list.get(position1);

                    boolean isSelected = true;
                    if (!checkboxSelect.isChecked()){
                        // remain is 7 minus the current count, so selecting is allowed while
                        // imagePaths holds at most 7 paths. With 7 paths remain is 0 and the tap
                        // is allowed; with 8 it is -1 and the checkbox stays unchecked.
                        int remain = 7 - activity.settings1.imagePaths.size();
                        if (remain >=0) {
                            checkboxSelect.setChecked(true);

                            // darken the thumbnail to mark it as selected
                            imgFile.setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                            // invalidate redraws the thumbnail with its new filter at once.
                            imgFile.invalidate();
                        }
                    } else {
                        checkboxSelect.setChecked(false);

                        imgFile.clearColorFilter();
                        imgFile.invalidate();
                        isSelected = false;
                    }

                    // The limit is checked again, so a refused selection also skips CheckImage and
                    // the tap only changes selectedImagePath.
                    if (isSelected){
                        int remain = 7 - activity.settings1.imagePaths.size();
                        if (remain >=0) {
                         activity.settings1.CheckImage(isSelected);
                        }
                    } else {
                        // A deselection is always reported, with no limit check.
                        activity.settings1.CheckImage(isSelected);
                    }

                }
            });

        }
    }

    public ImageListAdapter1(ArrayList<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        activity = (BaseActivity1) mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String path = list.get(position);
        // The check state comes from membership in imagePaths, not from the recycled checkbox, and
        // a null path is shown unchecked.
        boolean checked = path != null && activity.settings1.imagePaths.contains(path);
        holder.checkboxSelect.setChecked(checked);
        if (checked) {
            // This is the same translucent black tint the tap handler applies, so both paths look
            // alike.
            holder.imgFile.setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.imgFile.clearColorFilter();
        }
        // A null path loads no label and no image.
        if (path != null) {
            File singleFile = new File(path);
            String fileName = singleFile.getName();

            holder.checkboxSelect.setText(fileName);
            // Glide loads the file straight from disk without animation, showing the same drawable
            // while loading and on error.
            Glide.with(activity)
                    .load(singleFile)
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher_background).dontAnimate().error(R.drawable.ic_launcher_background))
                    .into(holder.imgFile);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
