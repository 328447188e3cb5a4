/*
 * Tests helpers that put loaded images into an ImageView: a view target that takes bitmaps or
 * drawables, a type-checking cast, and an abstract target whose subclass decides how to show the
 * final resource. A target from intoView accepts Object and sorts by runtime type. Bitmaps are
 * wrapped in a BitmapDrawable, drawables are set directly and started when Animatable, and
 * anything else leaves the view unchanged. castResource returns its input only when it is a Bitmap
 * or Drawable of the requested class, and null otherwise.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageTargetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageView view = new ImageView(context);

    /**
     * Animatable drawable that records start and stop, so the test can see whether the target
     * started it.
     */
    static class PlayingDrawable extends ColorDrawable implements Animatable {
        boolean running;

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }
    }

    @Test
    public void targetShowsBitmapsAndDrawables() {
        ViewTarget<ImageView, Object> target = ImageTargets.intoView(view, Object.class);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        target.onResourceReady(bitmap);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());

        PlayingDrawable drawable = new PlayingDrawable();
        target.onResourceReady(drawable);
        assertSame(drawable, view.getDrawable());
        // The target starts Animatable drawables as it sets them.
        assertTrue(drawable.running);

        target.onResourceReady("not an image");
        // A non-image resource is ignored and the previous drawable stays in place.
        assertSame(drawable, view.getDrawable());
    }

    @Test
    public void castKeepsOnlyMatchingKinds() {
        Drawable drawable = new ColorDrawable();
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        assertSame(drawable, ImageTargets.castResource(drawable, ColorDrawable.class));
        assertSame(bitmap, ImageTargets.castResource(bitmap, Bitmap.class));
        // A resource of the other image kind gives null, not a ClassCastException.
        assertNull(ImageTargets.castResource(drawable, Bitmap.class));
        assertNull(ImageTargets.castResource(bitmap, Drawable.class));
        // A String is refused even though it matches the requested class, since only bitmaps and
        // drawables pass.
        assertNull(ImageTargets.castResource("text", String.class));
        assertNull(ImageTargets.castResource(null, Bitmap.class));
    }

    @Test
    public void subclassGetsPlaceholderErrorAndResource() {
        // The subclass supplies only setResource; placeholder, error and clear handling come from
        // the base class and go to the ImageView's drawable.
        ImageViewTarget2<String> target = new ImageViewTarget2<String>(view) {
            @Override
            protected void setResource(String resource) {
                view.setContentDescription(resource);
            }
        };
        Drawable placeholder = new ColorDrawable(1);
        Drawable error = new ColorDrawable(2);
        target.onLoadStarted(placeholder);
        assertSame(placeholder, view.getDrawable());
        target.onLoadFailed(error);
        assertSame(error, view.getDrawable());
        // Clearing with null leaves the view with no drawable.
        target.onLoadCleared(null);
        assertNull(view.getDrawable());
        target.onResourceReady("ready");
        // The final resource goes only through setResource, here written to the content
        // description.
        assertEquals("ready", view.getContentDescription());
    }
}
