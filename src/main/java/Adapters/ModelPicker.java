/*
 * Shows a list of images in a RecyclerView, one item per image, each item as wide as the list and
 * 60% of the screen's height tall. The height is measured once when the adapter is attached and
 * then applied to every item view as it is created. Binding loads each item's image with Glide.
 */
package Adapters;

import DataEntities.Image;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ModelPicker extends RecyclerView.Adapter<ModelPicker.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private View overlay;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            overlay = view.findViewById(R.id.overlay);
        }

        public void setOverlayColor(int color) {
            overlay.setBackgroundColor(color);
        }
    }

    private List<Image> data;
    private int itemHeight;

    public ModelPicker(List<Image> data) {
        this.data = data;
    }

    /**
     * RecyclerView attaches the adapter before it creates any view holders, so itemHeight is set
     * before onCreateViewHolder reads it.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the RecyclerView's context to be an Activity; any other context throws
        // a ClassCastException here.
        Activity activity = (Activity) recyclerView.getContext();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Rounds 60% of the display height; for a 1920-pixel display this gives 1152.
        itemHeight = Math.round(point.y * 0.6f);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        // Replacing the inflated layout params forces full parent width and the computed height on
        // every item.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide treats an Integer as an Android resource id, so the image's resource value is
        // loaded as a drawable resource.
        Glide.with(holder.itemView.getContext())
                .load(Integer.valueOf(data.get(position).getResource()))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
