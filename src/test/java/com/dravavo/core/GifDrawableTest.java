/*
 * Tests a drawable that plays a Movie frame by frame. A shadow replaces Movie's native methods so
 * the duration can be set and every setTime call is recorded. The gif helper resets the shadow's
 * static state, builds a Movie through its long-argument constructor, and attaches a Callback that
 * counts invalidations and records scheduled times. Each test moves the shadow clock, draws once,
 * and checks the chosen frame time and whether a next frame was scheduled.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Movie decoding is native; a test shadow plays a 1000 ms, 20x10 movie (0 ms when told). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GifDrawableTest.ShadowTestMovie.class)
public class GifDrawableTest {

    @Implements(Movie.class)
    public static class ShadowTestMovie {
        /**
         * Static, so gif() must set it before the drawable is built; every Movie in the test
         * shares it.
         */
        static int duration;
        /**
         * Times passed to setTime, in call order; gif() clears the list.
         */
        static final List<Integer> times = new ArrayList<>();

        @Implementation
        protected int duration() {
            return duration;
        }

        @Implementation
        protected int width() {
            return 20;
        }

        @Implementation
        protected int height() {
            return 10;
        }

        @Implementation
        protected boolean isOpaque() {
            return false;
        }

        @Implementation
        protected boolean setTime(int time) {
            times.add(time);
            return true;
        }

        @Implementation
        protected void draw(Canvas canvas, float x, float y) {
        }
    }

    /**
     * Uptime values passed to scheduleDrawable. Unscheduling clears the list, so an empty list
     * after stop() shows the pending frame was cancelled.
     */
    private final List<Long> scheduled = new ArrayList<>();
    private int invalidated;

    private GifDrawable gif(int duration) {
        ShadowTestMovie.duration = duration;
        ShadowTestMovie.times.clear();
        // The shadow answers every Movie call, so no real decoding runs on this instance.
        Movie movie = ReflectionHelpers.callConstructor(Movie.class,
                ReflectionHelpers.ClassParameter.from(long.class, 1L));
        GifDrawable drawable = new GifDrawable(movie, 255);
        drawable.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidated++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                scheduled.add(when);
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                scheduled.clear();
            }
        });
        return drawable;
    }

    @Test
    public void drawPlaysFramesEveryHundredMillis() {
        GifDrawable drawable = gif(1000);
        // After a 2500 ms advance the expected frame time is 500, which is 2500 wrapped by the
        // 1000 ms duration.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        drawable.draw(new Canvas());
        assertEquals(500, (int) ShadowTestMovie.times.get(0));
        assertTrue(drawable.isRunning());
        assertEquals(1, invalidated);
        // The next frame is requested 100 ms after the current uptime.
        assertEquals(SystemClock.uptimeMillis() + 100, (long) scheduled.get(0));
        drawable.stop();
        assertFalse(drawable.isRunning());
        assertTrue(scheduled.isEmpty());
    }

    @Test
    public void zeroDurationStaysOnFirstFrame() {
        GifDrawable drawable = gif(0);
        ShadowSystemClock.advanceBy(Duration.ofMillis(700));
        drawable.draw(new Canvas());
        // With zero duration the first frame, time 0, is drawn, and no further frame is scheduled.
        assertEquals(0, (int) ShadowTestMovie.times.get(0));
        assertFalse(drawable.isRunning());
        assertTrue(scheduled.isEmpty());
    }
}
