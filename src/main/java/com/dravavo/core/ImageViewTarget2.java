/*
 * Shows load states in an ImageView. Placeholder and error drawables are set directly, while a
 * loaded resource is handed to the subclass's setResource.
 */
package com.dravavo.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget2<Z> extends ViewTarget<ImageView, Z>{
    public ImageViewTarget2(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        setDrawable(null);
        setDrawable(placeholder);
    }

    /**
     * Unlike onLoadStarted, this method and onLoadFailed do not call the superclass method.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        setDrawable(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setDrawable(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource) {
        setResourceInternal(resource);
    }

    protected abstract void setResource(Z resource);

    private void setResourceInternal(Z resource) {
        setResource(resource);
    }

    public void setDrawable(Drawable drawable) {
        // view comes from ViewTarget. When it is null, drawable updates are dropped without any
        // error.
        if(this.view != null) {
            this.view.setImageDrawable(drawable);
        }
    }
}
