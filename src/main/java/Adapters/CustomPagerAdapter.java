package Adapters;

import DataEntities.ModelObject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager adapter over ready-made pages: each ModelObject carries its page View, which is added
 * to the pager when the page is shown and removed when it is dropped. The tab title is the
 * ModelObject's page title.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private ArrayList<ModelObject> pages;

    /**
     * The pages are built by the caller, so the context is not needed here.
     */
    public CustomPagerAdapter(Context context, ArrayList<ModelObject> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        View view = pages.get(position).getView();
        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getPageTitle();
    }
}
