/*
 * Shows one toast at a time from any thread: show posts to the main looper, where the previous
 * toast is cancelled, a new one is made from the application context, the optional text, gravity
 * and background settings are applied, and the toast is displayed. The static styling fields hold
 * marker values meaning "not set", and each one is applied only when it differs from its marker.
 * On API 25 the toast view's context is swapped by reflection for a wrapper whose WindowManager
 * logs a failing addView instead of throwing.
 */
package com.zalrobex.langjiu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;

/**
 * <p>描述：Toast 工具类</p>
 */

public final class ToastHelper {
    //<editor-fold desc="变量">
    private static Toast toast;
    /**
     * Every toast is built and shown through this main-looper handler, so show can be called off
     * the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * -1 means unset for gravity, the offsets, text size and the background resource; setGravity
     * runs if any of the three layout values differs from -1, and the rest are passed as -1.
     */
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;

    /**
     * This value is the unset marker for both colours, since every colour check compares against
     * it.
     */
    private static int backgroundColor = -0x1000001;
    private static int backgroundResId = -1;

    private static int textColor = -0x1000001;
    private static int textSize = -1;
    //</editor-fold>
    public static void show(@NonNull final CharSequence text) {
        postToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * 描述：取消Toast
     */
    public static void cancel() {
        // Only the most recent toast is kept, so this cancels at most that one.
        if (toast != null) {
            toast.cancel();
        }
    }

    //<editor-fold desc="私有方法">
    @SuppressWarnings("all")
    private static void postToast(final CharSequence text, final int duration) {
        mainHandler.post(new Runnable() {
            @Override
            @SuppressLint("ShowToast")
            public void run() {
                // Cancelling first stops a previous toast from staying on screen behind the new
                // one.
                cancel();
                toast = Toast.makeText(Utils.getApp(), text, duration);
                toast.setText(text);
                // Styling works on the standard message TextView inside the toast's default view.
                TextView tvMessage = toast.getView().findViewById(android.R.id.message);
                if (textColor != -0x1000001) {
                    tvMessage.setTextColor(textColor);
                }
                if (textSize != -1) {
                    tvMessage.setTextSize(textSize);
                }
                if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                applyBackground(tvMessage);
                showToast();
            }
        });
    }

    /**
     * 显示Toast
     */
    @SuppressWarnings("all")
    private static void showToast() {
        // The view's private mContext field is replaced only on SDK 25; if reflection fails, the
        // stack trace is printed and the toast is shown unwrapped.
        if (Build.VERSION.SDK_INT == 25) {
            try {
                Field mContext = View.class.getDeclaredField("mContext");
                mContext.setAccessible(true);
                mContext.set(toast.getView(), new ToastContextWrapper());
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
        toast.show();
    }
    /**
     * 更改背景
     */
    private static void applyBackground(TextView tvMessage) {
        // A background resource takes priority over a colour, and the message view is made
        // transparent so that only the resource shows.
        if (backgroundResId != -1) {
            toast.getView().setBackgroundResource(backgroundResId);
            tvMessage.setBackgroundColor(Color.TRANSPARENT);
        } else if (backgroundColor != -0x1000001) {
            View toastView = toast.getView();
            Drawable tvBg = toastView.getBackground();
            Drawable msgBg = tvMessage.getBackground();
            // With both backgrounds present, the outer one is tinted and the message cleared so
            // the colour is not drawn twice; otherwise whichever exists is tinted, and with
            // neither the view gets a plain colour. SRC_IN keeps each drawable's shape and alpha
            // and replaces its colour.
            if (tvBg != null && msgBg != null) {
                tvBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                tvMessage.setBackgroundColor(Color.TRANSPARENT);
            } else if (tvBg != null) {
                tvBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if (msgBg != null) {
                msgBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackgroundColor(backgroundColor);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Toast兼容类">
    @SuppressWarnings("all")
    private static final class ToastContextWrapper extends ContextWrapper {
        //<editor-fold desc="Toast上下文包装对象">
        ToastContextWrapper() {
            // Built on the application context from Utils.getApp, not on an Activity.
            super(Utils.getApp());
        }

        @Override
        public Object getSystemService(@NonNull String name) {
            // Only the window service is wrapped; all other services come from the base context.
            if (Context.WINDOW_SERVICE.equals(name)) {
                return new WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }

        @Override
        public Context getApplicationContext() {
            // Returning the wrapper itself keeps lookups through the application context on this
            // wrapper.
            return this;
        }

        //<editor-fold desc="WindowManager包装类">
        private static final class WindowManagerWrapper implements WindowManager {
            private final WindowManager windowManager;

            private WindowManagerWrapper(@NonNull WindowManager windowManager) {
                this.windowManager = windowManager;
            }

            // The platform jar built against here also declares these two abstract.
            @Override
            public android.graphics.Region getCurrentImeTouchRegion() {
                return windowManager.getCurrentImeTouchRegion();
            }

            @Override
            public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
                windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
            }

            @Override
            public Display getDefaultDisplay() {
                return windowManager.getDefaultDisplay();
            }

            @Override
            public void removeViewImmediate(View view) {
                windowManager.removeViewImmediate(view);
            }

            @Override
            public void addView(View view, ViewGroup.LayoutParams params) {
                // A BadTokenException is logged with its message and any other Throwable with its
                // trace, so adding the toast window never throws to the caller.
                try {
                    windowManager.addView(view, params);
                } catch (BadTokenException e) {
                    Log.e("WindowManagerWrapper", e.getMessage());
                } catch (Throwable ignore) {
                    Log.e("WindowManagerWrapper", "[addView]", ignore);
                }
            }

            @Override
            public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
                // Other calls pass straight through to the real WindowManager.
                windowManager.updateViewLayout(view, params);
            }

            @Override
            public void removeView(View view) {
                windowManager.removeView(view);
            }
        }
        //</editor-fold>
    }
    //</editor-fold>

}
