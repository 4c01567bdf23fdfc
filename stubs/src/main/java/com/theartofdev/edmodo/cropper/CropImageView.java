/*
 * Stand-in for the Android-Image-Cropper library's CropImageView (com.theartofdev.edmodo.cropper):
 * an ImageView that shows the bitmap it is given. It draws no crop window, so the crop is the whole
 * picture: getCroppedImage returns the bitmap last set, or null when none is.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getCroppedImage() {
        return bitmap;
    }
}
