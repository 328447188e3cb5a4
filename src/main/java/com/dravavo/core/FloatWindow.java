/*
 * Shows a full-screen, dimmed overlay window with a centred ContentView and removes it on the back
 * key, a tap or an explicit dismiss. show builds the root layout lazily, adds it to the
 * WindowManager with match-parent params and then starts the content's playback. Both dismiss
 * paths detach contentView and null overlayView, so the next show builds a fresh root. contentView
 * is made once in the constructor and reused across shows. focusable is read only in show, while
 * cancelable is read on every touch.
 */
package com.dravavo.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 弹窗
 */
public class FloatWindow {
    private ContentView contentView;
    private Context context;
    /**
     * ARGB colour: black at alpha 0x55 of 0xFF, about one third opaque, dimming whatever lies
     * behind.
     */
    private int backgroundColor = 0x55000000;
    private boolean cancelable = true;
    private boolean focusable = true;
    private ViewGroup overlayView;

    public void dismiss() {
        try {
            // A second dismiss, for example from both back-key events, returns here without
            // touching the WindowManager.
            if (overlayView == null) {
                return;
            }

            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.removeView(overlayView);
            // stop any running animation
            if (contentView != null) {
                contentView.clearAnimation();
            }
            // Detaching is needed because show adds the same contentView to a new root, and a view
            // can have only one parent.
            overlayView.removeView(contentView);
            overlayView = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void dismissImmediately() {
        try {
            if (overlayView == null) {
                return;
            }
            // removeAllViews detaches contentView before the synchronous window removal, for the
            // same reuse reason as in dismiss.
            overlayView.removeAllViews();

            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.removeViewImmediate(overlayView);

            overlayView = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private class OverlayRootLayout extends LinearLayout {

        public OverlayRootLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // The back key dismisses even when not cancelable, and the event still goes on to
            // super.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dismiss();
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true below consumes the whole gesture so ACTION_UP arrives here; when not
            // cancelable, touches are swallowed without closing.
            if (cancelable) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setIcon(int resId) {
        contentView.setIcon(resId);
    }

    public void setText(String text) {
        contentView.setText(text);
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public FloatWindow(Context context) {
        this.context = context;
        contentView = new ContentView(context);
    }

    public void show() {
        try {
            // The root is rebuilt only after a dismiss has nulled it.
            if (overlayView == null) {
                overlayView = new OverlayRootLayout(context);
                overlayView.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
                ((LinearLayout) overlayView).setGravity(Gravity.CENTER);
                overlayView.setBackgroundColor(backgroundColor);
                overlayView.addView(contentView);
            }

            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams vlp = new WindowManager.LayoutParams();
            vlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            vlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            vlp.format = PixelFormat.RGBA_8888;
            // With FLAG_NOT_FOCUSABLE the window gets no key events, so back-key dismissal cannot
            // fire; otherwise flags stay 0 and the window takes focus.
            if (!focusable) {
                vlp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            manager.addView(overlayView, vlp);
            // Playback starts only after addView has succeeded; any failure in these steps is
            // logged by the catch.
            contentView.play();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
