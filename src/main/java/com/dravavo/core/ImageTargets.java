package com.dravavo.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageTargets {

    /**
     * The cast is unchecked. Returns null if creating the target throws.
     */
    public static <Z> ViewTarget<ImageView, Z> intoView(final ImageView view,
                                                                     Class<Z> requestClass) {
        try {
            return (ViewTarget<ImageView, Z>) new ImageViewTarget(view);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the resource unchanged only when it is a Drawable and an instance of requestClass
     * (Drawable or a subclass), or likewise for Bitmap. Any other pairing, or a null argument, gives null.
     */
    public static <R, T> R castResource(final T resource, Class<R> requestClass){
        R result = null;
        try {
            if (resource == null || requestClass == null) {
                return null;
            }
            if (resource instanceof Drawable) {
                if (Drawable.class.isAssignableFrom(requestClass) && requestClass.isInstance(resource)) {
                    result = (R)resource;
                }
            } else if (resource instanceof Bitmap) {
                if (Bitmap.class.isAssignableFrom(requestClass)) {
                    result = (R)resource;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
