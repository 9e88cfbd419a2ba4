// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (library
// com.theartofdev.edmodo:android-image-cropper), which the package registries here do not serve.
// Shows an image that can be turned by quarter turns; the crop area is the whole image, so the
// "cropped" image is the current (possibly rotated) bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Turns the image clockwise by the given degrees. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The image inside the crop area, here the whole current image; null when none is set. */
    public Bitmap getCroppedImage() {
        return bitmap;
    }

    /**
     * The library shows a progress bar while it loads or crops an image in the background. Here
     * both happen at once on the calling thread, so there is never a wait to show it for.
     */
    public void setShowProgressBar(boolean show) {
    }
}
