// Stand-in for ru.nikartm.support.ImageBadgeView (library ru.nikartm:image-support /
// io.github.nikartm:image-support), which the package registries here do not serve. An image with
// a red count badge drawn over one corner; only the members the app calls.
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {

    /** Badge positions, as setBadgePosition takes them. */
    private static final int TOP_LEFT = 0;
    private static final int TOP_RIGHT = 1;
    private static final int BOTTOM_LEFT = 2;
    private static final int BOTTOM_RIGHT = 3;
    /** Larger counts are shown as "99+". */
    private static final int MAX_VALUE = 99;

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;

    private int badgeValue;
    private boolean showCounter = true;
    private boolean ovalAfterFirst;
    private int badgePosition = TOP_RIGHT;
    private float badgePadding;

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public ImageBadgeView setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
        invalidate();
        return this;
    }

    /** With false no badge is drawn, whatever the value. */
    public ImageBadgeView setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
        invalidate();
        return this;
    }

    /** With true a count of two or more digits gets a stretched (oval) badge instead of a circle. */
    public ImageBadgeView setBadgeOvalAfterFirst(boolean ovalAfterFirst) {
        this.ovalAfterFirst = ovalAfterFirst;
        invalidate();
        return this;
    }

    /** Text size in sp. */
    public ImageBadgeView setBadgeTextSize(float textSize) {
        textPaint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
        return this;
    }

    /** 0 top left, 1 top right, 2 bottom left, 3 bottom right, anything else the centre. */
    public ImageBadgeView setBadgePosition(int position) {
        this.badgePosition = position;
        invalidate();
        return this;
    }

    /** A Typeface style: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public ImageBadgeView setBadgeTextStyle(int style) {
        textPaint.setTypeface(Typeface.defaultFromStyle(style));
        invalidate();
        return this;
    }

    /** Space between the count and the badge's edge, in dp. */
    public ImageBadgeView setBadgePadding(int padding) {
        this.badgePadding = padding * density;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCounter || badgeValue <= 0) {
            return;
        }
        String text = badgeValue > MAX_VALUE ? MAX_VALUE + "+" : String.valueOf(badgeValue);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textWidth = textPaint.measureText(text);
        float height = (metrics.descent - metrics.ascent) + 2 * badgePadding;
        float width;
        if (ovalAfterFirst && text.length() > 1) {
            width = Math.max(height, textWidth + height / 2 + 2 * badgePadding);
        } else {
            // A circle wide enough for the text.
            width = Math.max(height, textWidth + 2 * badgePadding);
            height = width;
        }

        float left;
        float top;
        switch (badgePosition) {
            case TOP_LEFT:
                left = 0;
                top = 0;
                break;
            case TOP_RIGHT:
                left = getWidth() - width;
                top = 0;
                break;
            case BOTTOM_LEFT:
                left = 0;
                top = getHeight() - height;
                break;
            case BOTTOM_RIGHT:
                left = getWidth() - width;
                top = getHeight() - height;
                break;
            default:
                left = (getWidth() - width) / 2;
                top = (getHeight() - height) / 2;
                break;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, badgePaint);
        float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }
}
