/*
 * Shows a list of folder paths as RecyclerView rows, each with the folder's own name and a Glide
 * thumbnail taken from the first entry that listFiles returns for it. Tapping a row writes the
 * tapped path into the hosting activity's settings1.selectedImageFolder and then calls
 * settings1.EnterFolder, so that method can read the selection made just before it. The adapter
 * keeps the caller's list by reference and reaches settings1 through the context, which it casts
 * to BaseActivity1.
 */
package Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class ImagesFoldersAdapter extends RecyclerView.Adapter<ImagesFoldersAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<String> list;
    BaseActivity1 activity;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemView;
        private TextView tvName;
        private ImageView imgFile;

        MyViewHolder(View view) {
            super(view);

            itemView = view.findViewById(R.id.itemView);
            tvName = view.findViewById(R.id.tvName);
            imgFile = view.findViewById(R.id.imgFile);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the click happens, not when the row is bound,
                    // because the holder is reused for other rows as the list scrolls.
                    int position = getAdapterPosition();
                    // The selection must be stored before EnterFolder runs, since the folder to
                    // open is passed only through this shared field.
                    activity.settings1.selectedImageFolder = list.get(position);
                    activity.settings1.EnterFolder();


                }
            });

        }
    }

    public ImagesFoldersAdapter(ArrayList<String> list, Context context) {

        this.list = list;
        this.mContext = context;

        // The cast throws a ClassCastException if the adapter is built with any context other than
        // a BaseActivity1; the click handlers need it to reach settings1.
        activity = (BaseActivity1) this.mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView  = LayoutInflater.from(mContext).inflate(R.layout.item_folder, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String filePath = list.get(position);

        // A null path skips all binding, so the row keeps whatever text and image the reused
        // holder last showed.
        if (filePath != null) {
            File file = new File(filePath);
            // getName returns the last path segment, so a path ending in "/Pictures/Trips" shows
            // "Trips".
            String name = file.getName();
            holder.tvName.setText(name);

            // listFiles() returns null for a path that is not a directory, and an empty folder has
            // no index 0. The catch covers both cases, so such rows get no Glide load and show the placeholder.
            try {

                // The first file in the folder is used as its thumbnail
                File mainFile = file.listFiles()[0];
                if (mainFile != null) {

                    Glide.with(activity).load(mainFile)
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher_background).dontAnimate()
                                    .error(R.drawable.ic_launcher_background))
                            .into(holder.imgFile);

                }
            } catch (Exception e) {

                // Clearing cancels any Glide request still pending for this reused ImageView, so
                // an older load cannot replace the placeholder set on the next line.
                Glide.with(activity).clear(holder.imgFile);
                holder.imgFile.setImageResource(R.drawable.ic_launcher_background);
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
