/*
 * Drawable that animates a Movie by looping its playback time and scheduling itself to redraw.
 * draw chooses the frame from time elapsed since construction, then calls start, which begins the
 * run loop that invalidates and reposts itself every frameDelay milliseconds. A movie with zero
 * duration draws its first frame only and never schedules.
 */
package com.dravavo.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class GifDrawable extends Drawable implements Runnable, Animatable {
    private final Movie movie;

    private int alpha;
    /**
     * Fixed at construction, so the frame position counts from creation rather than from the first
     * draw.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private volatile boolean playing;

    private final int duration;

    private int frameDelay = 100;


    public GifDrawable(Movie movie, int alpha) {
        this.movie = movie;
        this.alpha = alpha;

        duration = movie.duration();
    }


    public int getOpacity() {
        return movie.isOpaque() ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }


    public void draw(Canvas canvas) {
        try {
            int time = 0;
            if (duration > 0) {
                // Wraps elapsed time into one loop; for example, 2500 ms elapsed with a 1000 ms
                // duration selects time 500.
                time = (int) (SystemClock.uptimeMillis() - startTime) % duration;
            }
            movie.setTime(time);
            movie.draw(canvas, 0.0F, 0.0F);
            // The first draw starts the loop; later draws find isRunning true and do nothing more.
            start();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    public int getIntrinsicWidth() {
        return movie.width();
    }


    public int getIntrinsicHeight() {
        return movie.height();
    }


    public void setColorFilter(ColorFilter cf) {

    }


    public void setAlpha(int alpha) {

    }

    @Override
    public boolean isRunning() {
        // A zero duration never counts as running, so each draw calls run, which then does
        // nothing.
        return playing && duration > 0;
    }

    public void run() {
        if (duration > 0) {
            invalidateSelf();
            // Each run posts itself again, so redraws repeat every 100 ms until stop unschedules
            // it.
            scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay);
        }
    }

    @Override
    public void start() {
        if (!isRunning()) {
            playing = true;
            run();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            playing = false;
            unscheduleSelf(this);
        }
    }
}
