// Stand-in for com.eyalbira.loadingdots.LoadingDots (library com.eyalbira.loadingdots:loading-dots),
// which the package registries here do not serve. A row of three grey dots shown while a document
// loads; the app only places it in layouts and shows or hides it.
package com.eyalbira.loadingdots;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class LoadingDots extends LinearLayout {

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDots(context);
    }

    private void addDots(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        int margin = Math.round(4 * density);
        for (int i = 0; i < 3; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.GRAY);
            View dotView = new View(context);
            dotView.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dotView, params);
        }
    }
}
