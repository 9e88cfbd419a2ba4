/*
 * RecyclerView adapter for point-of-interest download rows. It reuses the maps row layout, its
 * mapName view and the "Harti" folder path, and fills name, start/stop label, progress bar,
 * progress text and status from ListItem columns 1, 3, 4, 5 and 6. A tap on the start/stop label
 * stores that row's item in the shared item field and toggles a single adapter-wide downloading
 * flag. Holder, position, item and itemView are likewise kept once per adapter, so each bind or
 * inflate replaces the previous values.
 */
package Adapters;

import DataEntities.ListItem;

import Utils.Utils_2;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;

import java.io.File;
import java.util.List;

public class DownloadPoisListAdapter extends RecyclerView.Adapter<DownloadPoisListAdapter.MyViewHolder> {

    private List<ListItem> itemList;
    Context context;
    BaseActivity1 activity;
    RecyclerView list;
    ListItem item;
    MyViewHolder holder;
    Boolean dowloadInProgress = false;
    Utils_2 utils = new Utils_2();
    /**
     * Built once per adapter as a "Harti" folder at the external storage root; the same path the
     * maps adapter uses.
     */
    File mapsDir = new File(Environment.getExternalStorageDirectory(), "Harti");
    View rowView;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, tvStartStopDownload, tvProgress, tvStatus;
        public LinearLayout linearLayoutProgress;
        public ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.mapName);
            tvStartStopDownload = view.findViewById(R.id.tvStartStopDownload);
            progressBar = view.findViewById(R.id.progressBar);
            tvProgress = view.findViewById(R.id.tvProgress);
            tvStatus = view.findViewById(R.id.tvStatus);
            linearLayoutProgress = view.findViewById(R.id.linearLayoutProgress);
            // The flag belongs to the adapter, so each newly created holder resets it for all
            // rows.
            downloading = false;

            tvStartStopDownload.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the holder is no longer bound to a position, getAdapterPosition
                            // gives -1 and itemList.get throws IndexOutOfBoundsException.
                            item = itemList.get(getAdapterPosition());
                            // Alternates on each tap; the flag is not tied to the row that was
                            // tapped.
                            if (!downloading) {
                                downloading = true;
                            } else {
                                downloading = false;

                            }
                        }

                    }
            );

        }
    }


    public DownloadPoisListAdapter(List<ListItem> itemList, Context context, RecyclerView list) {
        this.itemList = itemList;
        this.context = context;
        this.list = list;
        activity = (BaseActivity1) context;
    }

    @Override
    public DownloadPoisListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given only for layout parameters; attachToRoot is false because
        // RecyclerView attaches the returned row itself.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.download_mapslistrow, parent, false);

        return new DownloadPoisListAdapter.MyViewHolder(itemView);
    }


    /**
     * The lock is on the adapter instance, covering the writes to the shared holder, position and
     * item fields.
     */
    @Override
    public synchronized void onBindViewHolder(final DownloadPoisListAdapter.MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
        item = itemList.get(position);

        holder.title.setText(item.get_col1().get_colData());
        holder.tvStartStopDownload.setText(item.get_col3().get_colData());
        // parseInt needs column 4 to be a bare integer: "100" fills the bar, while an empty or
        // non-numeric value throws NumberFormatException.
        holder.progressBar.setProgress(Integer.parseInt(item.get_col4().get_colData()));
        holder.tvProgress.setText(item.get_col5().get_colData());
        holder.tvStatus.setText(item.get_col6().get_colData());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    View itemView;
    String fileDwnLink;
    String filePath;
    String fileName;
    String dirName;
    /**
     * Initialized when the adapter is constructed, before onCreateViewHolder first runs.
     */
    Boolean downloading = false;
    NotificationManager mNotificationManager;
    NotificationCompat.Builder mBuilder;
    /**
     * Last position passed to onBindViewHolder.
     */
    int position;
    int progress2;
    LinearLayout linearLayoutProgress;
    ProgressBar progressBar;
    TextView title;
    TextView tvProgress;
    TextView tvStartStopDownload;
    TextView tvStatus;


}
