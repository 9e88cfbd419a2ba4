// Stand-in for com.astuetz.PagerSlidingTabStrip (library com.astuetz:pagerslidingtabstrip). The one
// version the registries here serve takes the old support-library ViewPager
// (android.support.v4.view.ViewPager), not the androidx one the app uses, so it cannot be used.
// A scrolling row of tabs, one per page title of an androidx ViewPager: a tap selects the page,
// and a bar under the current tab follows the pager.
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int tabPadding;
    private final int indicatorHeight;
    private final int underlineHeight;
    private ViewPager pager;
    private int currentPosition;
    private float currentPositionOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            currentPositionOffset = 0;
            scrollToTab(position);
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * The attributes go only to HorizontalScrollView, and colours, sizes and padding are fixed
     * here. The library's strip reads them from its own XML attributes.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        tabPadding = Math.round(24 * density);
        indicatorHeight = Math.round(8 * density);
        underlineHeight = Math.round(2 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page of the pager's adapter (set the adapter first). */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);

        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gives an empty strip here, unlike the library, which throws
        // IllegalStateException.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setTextColor(0xFFFFFFFF);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0;
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        if (tabCount == 0) {
            return;
        }
        int height = getHeight();

        // The bar under the current tab; while the pager scrolls it slides toward the next tab.
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, tabCount - 1));
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            left += currentPositionOffset * (nextTab.getLeft() - left);
            right += currentPositionOffset * (nextTab.getRight() - right);
        }
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);

        // A thin line along the whole strip.
        paint.setColor(0x1A000000);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
    }
}
