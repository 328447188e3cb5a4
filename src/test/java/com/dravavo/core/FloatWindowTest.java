/*
 * Tests a floating overlay window that adds itself to the activity's WindowManager, found through
 * the shadow window manager's list of added views. An overlay is recognized as a ViewGroup whose
 * first child is a ContentView, so the activity's other windows are ignored. The tests show the
 * window and inspect its background, layout flags, text and animation. They then check that
 * dismiss, dismissImmediately and a touch while cancelable each remove it.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowWindowManagerImpl windows =
            Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));

    /**
     * Keeps only the root views whose first child is a ContentView, so an empty result means no
     * overlay is attached.
     */
    private List<View> overlays() {
        List<View> found = new ArrayList<>();
        for (View view : windows.getViews()) {
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof ContentView) {
                found.add(view);
            }
        }
        return found;
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Builds one ACTION_UP event at point (1,1) with equal down and event times, and calls
        // onTouchEvent directly instead of going through dispatch.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void showAddsDimmedOverlayAndDismissRemovesIt() {
        FloatWindow window = new FloatWindow(activity);
        window.setText("Loading");
        window.setIcon(android.R.drawable.ic_dialog_info);
        window.setFocusable(false);
        window.show();
        List<View> shown = overlays();
        assertEquals(1, shown.size());
        ViewGroup overlay = (ViewGroup) shown.get(0);
        // The overlay root carries the dimming color as a ColorDrawable background.
        assertEquals(0x55000000, ((ColorDrawable) overlay.getBackground()).getColor());
        // setFocusable(false) must show up as FLAG_NOT_FOCUSABLE in the window's layout params.
        assertTrue((((WindowManager.LayoutParams) overlay.getLayoutParams()).flags
                & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        ContentView content = (ContentView) overlay.getChildAt(0);
        // The message text sits in the content view's second child.
        assertEquals("Loading", ((TextView) content.getChildAt(1)).getText().toString());
        // Showing the window starts an animation on the content.
        assertNotNull(content.getAnimation());

        window.dismiss();
        assertTrue(overlays().isEmpty());
        // Dismiss clears the animation and detaches the content from its parent, which lets the
        // same window be shown again just below.
        assertNull(content.getAnimation());
        assertNull(content.getParent());

        window.show();
        assertEquals(1, overlays().size());
        window.dismissImmediately();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void touchClosesOnlyWhenCancelable() {
        FloatWindow window = new FloatWindow(activity);
        window.setCancelable(false);
        window.show();
        // While not cancelable, the touch leaves the overlay in place. After setCancelable(true)
        // on the already shown window, the next touch closes it without reshowing.
        touch(overlays().get(0));
        assertEquals(1, overlays().size());
        window.setCancelable(true);
        touch(overlays().get(0));
        assertTrue(overlays().isEmpty());
    }
}
