// Stand-in for com.kaopiz.kprogresshud.KProgressHUD (library com.kaopiz:kprogresshud), which the
// package registries here do not serve. Only the members the app calls: a dialog holding a spinning
// indeterminate ProgressBar on a dark rounded panel.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final SpinnerDrawable spinner;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;

        spinner = new SpinnerDrawable(density);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateDrawable(spinner);

        FrameLayout panel = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(10 * density);
        panel.setBackground(background);
        int padding = Math.round(20 * density);
        panel.setPadding(padding, padding, padding, padding);
        int size = Math.round(40 * density);
        panel.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** SPIN_INDETERMINATE, the only style, is the spinner the dialog already holds. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        dialog.setCancelable(isCancellable);
        return this;
    }

    /** 1 is the normal speed; 2 turns the spinner twice as fast. */
    public KProgressHUD setAnimationSpeed(int scale) {
        spinner.turnsPerCycle = scale;
        return this;
    }

    /** How much the screen behind the dialog is darkened, from 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A white arc that ProgressBar turns through its indeterminate animation: the bar moves the
     * drawable's level from 0 to 10000 once per cycle, and the arc makes turnsPerCycle full turns
     * in that time.
     */
    private static class SpinnerDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        int turnsPerCycle = 1;

        SpinnerDrawable(float density) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
        }

        @Override
        public void draw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            oval.set(getBounds());
            oval.inset(inset, inset);
            float angle = getLevel() / 10000f * 360f * turnsPerCycle;
            canvas.drawArc(oval, angle, 270f, false, paint);
        }

        @Override
        protected boolean onLevelChange(int level) {
            invalidateSelf();
            return true;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
