/*
 * Reads screen dimensions and shows or hides the soft keyboard. The width is read fresh from
 * resources on each call. The larger screen side comes from static fields that are filled the
 * first time a display can be read and reused after that. The keyboard methods go through
 * InputMethodManager and target either the focused view of an activity or a given EditText.
 */
package com.dallevex.core.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 屏幕尺寸获取工具类
 */

public class ScreenUtils {
    private static float density = 0;
    /**
     * 屏幕宽度
     */
    private static int screenWidth = 0;
    /**
     * 屏幕高度
     */
    private static int screenHeight = 0;
    private static int minLength = 0;
    private static int maxLength = 0;

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static void updateScreenSize(Context context) {

        // The cache fills only once: when width and height are both positive this block is
        // skipped, so later calls return the first values read.
        if (screenWidth <= 0 || screenHeight <= 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            // Returning early leaves both fields at 0, so getMaxScreenSize returns 0 and the next
            // call tries again.
            if (wm == null) {
                return;
            }

            DisplayMetrics metrics = new DisplayMetrics();

            if (wm.getDefaultDisplay() == null) {
                return;
            }

            wm.getDefaultDisplay().getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
    }

    /**
     * 获取宽和高的最大值
     *
     * @param context the context
     * @return max screen size
     */
    public static int getMaxScreenSize(Context context) {
        updateScreenSize(context);
        // For example, 1080 by 2340 gives 2340 in either orientation.
        return screenWidth < screenHeight ? screenHeight : screenWidth;
    }

    public static void hideKeyboard(Activity window) {
        if (window == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) window.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a window token, which is taken from the focused view; with nothing focused,
        // the call does nothing.
        View view = window.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity window) {
        if (window == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) window.getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = window.getCurrentFocus();
        // With no focused view, the keyboard is shown for the window without a target view.
        if (view == null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            return;
        }

        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 开关键盘
     *
     * @param isShowKeyboard true 显示  false 不显示
     */
    public static void toggleKeyboard(Context context, EditText edittext, boolean isShowKeyboard) {
        if (edittext == null) return;

        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }

        if (!isShowKeyboard) {
            //hideKeyBoard
            manager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        } else {
            // Focus is requested first so that the input method targets this field when it is
            // shown.
            edittext.requestFocus();
            //showKeyBoard
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // SHOW_FORCED asks the input method to stay open until it is explicitly hidden.
            manager.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
        }
    }

}
