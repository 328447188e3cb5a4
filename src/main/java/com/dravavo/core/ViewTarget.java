/*
 * Binds a loaded resource to the view it holds. Subclasses must handle cleared, failed and ready
 * loads, while the load start does nothing unless overridden.
 */
package com.dravavo.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A target that shows a loaded resource in a view.
 */
public abstract class ViewTarget<T extends View, Z> implements ResourceTarget<Z> {
    protected final T view;

    public ViewTarget(T view) {
        this.view = view;
    }

    public void onLoadStarted(Drawable placeholder) {
    }

    public abstract void onLoadCleared(Drawable placeholder);

    public abstract void onLoadFailed(Drawable errorDrawable);

    public abstract void onResourceReady(Z resource);
}
