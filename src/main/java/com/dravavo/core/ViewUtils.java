/*
 * Tells whether a view is on screen with a non-empty area, and reads its elevation as getZ, which
 * includes translationZ.
 */
package com.dravavo.core;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    /**
     * Attached, shown, and with a non-empty visible rect on screen.
     */
    public static boolean isViewable(View view) {
        // The cheap checks come first, so detached or hidden views skip the rect computation.
        if (!view.isAttachedToWindow() || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && !rect.isEmpty();
    }

    public static float getElevation(View view) {
        return view.getZ();
    }
}
