package com.dravavo.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a Drawable (started when animatable) or a Bitmap; any other resource is ignored.
 */
public class ImageViewTarget extends ImageViewTarget2<Object> {

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        if (resource instanceof Drawable) {
            setDrawable((Drawable) resource);
            if (resource instanceof Animatable) {
                ((Animatable) resource).start();
            }
        } else if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        }
    }
}
