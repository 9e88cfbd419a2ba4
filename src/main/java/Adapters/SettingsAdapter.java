/*
 * Feeds a settings ListView with a flat list of Setting entries, where group entries act as
 * section headings and the others as tappable setting rows. Each getView reads the "Theme" value
 * from the LoginStore shared preferences, defaulting to "Default". It uses that value to colour
 * headings and to tint row icons black for "Default" or white for "Default1". Tapping a setting
 * row copies its entry into the settings1 screen of the hosting BaseActivity1 and calls
 * EnterSetting. The selectedSetting field is shared state that every getView call and every tap
 * overwrites.
 */
package Adapters;

import DataEntities.Setting;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class SettingsAdapter extends BaseAdapter {

    /**
     * Shared preferences file holding the Theme key that getView reads.
     */
    public static final String PREFS_NAME = "LoginStore";
    Utils_2 utils = new Utils_2();
    Setting selectedSetting;
    private List<Setting> itemList;
    Context context;

    LayoutInflater mInflater;
    BaseActivity1 activity;


    RealmDatabaseHandler db1;

    public SettingsAdapter(List<Setting> sList, Context c) {
        this.context = c;
        this.itemList = sList;

        activity = (BaseActivity1) c;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getViewTypeCount() {
        return 2; // group headers and setting rows
    }

    @Override
    public int getItemViewType(int position) {
        Setting setting = itemList.get(position);
        // getIsGroup must not return null, because comparing the Boolean with false unboxes it and
        // would throw NullPointerException. A value of true yields type 0 for headings, and false
        // yields type 1 for setting rows.
        Boolean isGroup = setting.getIsGroup();


        if (isGroup == false) {
            return 1;
        } else {
            return 0;
        }

    }

    @Override
    public int getCount() {
        return itemList.size();

    }

    @Override
    public Setting getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        int s = getItemViewType(position);
        selectedSetting = itemList.get(position);

        if (s == 0) {
            vi = mInflater.inflate(R.layout.item_setting_group, null);
            TextView tvName = (TextView) vi.findViewById(R.id.tvGroup);

            tvName.setText(selectedSetting.getName());

            String theme = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("Theme", "Default");

            // Both known themes give headings the same fixed colour. Any other theme value leaves
            // the colour set by the item_setting_group layout.
            if (theme.equals("Default")) {
                tvName.setTextColor(Color.parseColor("#18A689"));

            }

            if (theme.equals("Default1")) {
                tvName.setTextColor(Color.parseColor("#18A689"));

            }




        }
        if (s == 1) {
            vi = mInflater.inflate(R.layout.item_settings, null);


            TextView tvText = (TextView) vi.findViewById(R.id.tvName);
            ImageView imgImage = (ImageView) vi.findViewById(R.id.imgImage);
            TextView tvSubHeading = (TextView) vi.findViewById(R.id.tvSubName);
            LinearLayout item = vi.findViewById(R.id.item);

            tvText.setText(selectedSetting.getName());
            tvSubHeading.setText(selectedSetting.getSubName());

            if (!selectedSetting.getIsGroup()) {
                String theme = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("Theme", "Default");

                if (theme.equals("Default")) {

                    Drawable icon = AppCompatResources.getDrawable(activity, selectedSetting.getdrawable());
                    // Wrapping the drawable first lets DrawableCompat.setTint apply the tint
                    // across API levels. With a theme other than the two checked, no icon is
                    // loaded and the image keeps what the layout shows.
                    icon = DrawableCompat.wrap(icon);
                    DrawableCompat.setTint(icon, Color.BLACK);
                    Glide.with(activity).load(icon).into(imgImage);
                }

                if (theme.equals("Default1")) {

                    Drawable icon = AppCompatResources.getDrawable(activity, selectedSetting.getdrawable());
                    icon = DrawableCompat.wrap(icon);
                    DrawableCompat.setTint(icon, Color.WHITE);
                    Glide.with(activity).load(icon).into(imgImage);
                }





            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up again at the position captured when the row was
                    // built, because the shared field may by now hold whichever entry getView
                    // handled last.
                    selectedSetting = itemList.get(position);
                    activity.settings1.selectedSetting = selectedSetting;
                    activity.settings1.EnterSetting();
                }
            });


        }
        return vi;
    }

}
