// Stand-in for com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler (library
// com.bogdwellers:pinchtozoom), which the package registries here do not serve. Set as an
// ImageView's touch listener: two fingers zoom the image (from its fitted size up to four times
// that), one finger drags it. Works on the view's image matrix (ScaleType.MATRIX).
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private ImageView imageView;
    /** Scale of the image as first fitted into the view; zooming stays between this and MAX_ZOOM times it. */
    private float fittedScale;
    private float lastX;
    private float lastY;

    public ImageMatrixTouchHandler(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = Math.max(fittedScale / scale,
                        Math.min(MAX_ZOOM * fittedScale / scale, detector.getScaleFactor()));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    private float currentScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView touched = (ImageView) view;
        if (touched != imageView) {
            // Take over the matrix the view draws with now, so the image does not jump.
            imageView = touched;
            matrix.set(touched.getImageMatrix());
            touched.setScaleType(ImageView.ScaleType.MATRIX);
            touched.setImageMatrix(matrix);
            fittedScale = currentScale();
        }

        scaleDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Drag from the finger that stays down.
                int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                        && event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    touched.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // While zoomed in, a drag moves the image instead of turning the pager's page.
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(currentScale() > fittedScale);
        }
        return true;
    }
}
