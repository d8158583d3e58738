/*
 * Controls the status bar across API levels: translucency, icon darkness, background color and a
 * black overlay of chosen opacity. For icon darkness it tries two reflective vendor-specific
 * setters first, then the standard light-status-bar flag from API 23, and returns a code for the
 * path taken. Color uses Window.setStatusBarColor from API 21; on API 19–20 it appends a
 * placeholder view of status bar size to the decor view instead. The alpha methods draw behind the
 * status bar, pull the content up by the bar height and add a translucent strip that is reused
 * through its view id.
 */
package com.dallevex.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallevex.core.R;
import com.dallevex.core.view.PlaceholderView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * From API 21 the default overlay is fully clear; below that it is 0.3, but setStatusBarAlpha
     * applies it only on API 20.
     */
    private static float defaultStatusBarAlpha = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 0f : 0.3f;

    /**
     * 透明状态栏，浅色背景系统图标可能看不见
     */
    public static void setTranslucent(Activity activity, boolean on) {
        Window win = activity.getWindow();
        if (on) {
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏图标为深色
     *
     * @param dark 状态栏图标颜色：是否为深色
     * @return 状态栏样式代码
     */
    public static int setStatusBarLightMode(Activity activity, boolean dark) {
        // Result codes: 0 below API 19 or after an exception, 1 and 2 for the first and second
        // reflective setters, 3 for the system flag on API 23+, and 4 for the tint fallback.
        int type = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The reflective setters are tried before the API 23 flag even on newer systems,
                // and the first one that returns true ends the chain.
                if (setMiuiStatusBarDarkIcon(activity.getWindow(), dark)) {
                    type = 1;
                } else if (setMeizuStatusBarDarkIcon(activity.getWindow(), dark)) {
                    type = 2;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark icons; setSystemUiVisibility
                        // replaces all previous visibility flags instead of adding to them.
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                    type = 3;
                } else { // 其它
                    // This branch runs only on API 19 to 22, after both reflective setters have
                    // failed; it picks a background color by the dark argument and then turns on
                    // translucency.
                    setStatusBarColor2(activity, dark ? 0xFFCCCCCC : 0xFFFFFFFF);
                    setTranslucent(activity, true);
                    SystemBarTint tint = new SystemBarTint(activity);
                    tint.setTintEnabled(true); // 设置背景色驱动状态栏采用亮色/深色
                    tint.setTintResource(dark ? android.R.color.darker_gray : android.R.color.white);
                    type = 4;
                }
            }
            return type;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    /**
     * 设置魅族状态栏图标颜色
     *
     * @param window Activity 对应的 Window
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回 true
     */
    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up on WindowManager.LayoutParams; if either is missing,
                // the exception is swallowed and false is returned.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static field holds the bit and the instance field holds the current flags;
                // for example, flags 0b0100 with bit 0b0010 become 0b0110 when dark and stay
                // 0b0100 otherwise.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 设置小米状态栏图标颜色
     *
     * @param window Activity 对应的 Window
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回 true
     */
    public static boolean setMiuiStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // A missing class, field or method returns false at once, so setStatusBarLightMode
                // moves on to the next approach.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags(value, mask) changes only the masked bits: dark passes the flag as
                // both arguments, and light passes 0 so the bit is cleared.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
            } catch (Exception e) {
                return false;
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
                // Once the reflective call has succeeded the result is true, whether or not this
                // block throws.
                result = true;
            } catch (Exception e) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity, int statusColor) {
        setStatusBarColorAlpha(activity, statusColor, 112);
    }

    /**
     * 设置状态栏颜色和透明度
     */
    public static void setStatusBarColorAlpha(Activity activity, int statusColor, int alpha) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // and FLAG_TRANSLUCENT_STATUS is cleared.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //设置状态栏背景色，同时设置透明度，取alpha(00-FF)
            activity.getWindow().setStatusBarColor(blendColorWithAlpha(statusColor, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //status bar view
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
            //使用layout 的最后一个view 替代statusbar, 避免重复添加view
            int count = mDecorView.getChildCount();
            // Only the decor view's last child is checked, so a placeholder is reused only while
            // nothing has been added after it.
            if (count > 0 && mDecorView.getChildAt(count - 1) instanceof PlaceholderView) {
                mDecorView.getChildAt(count - 1).setBackgroundColor(blendColorWithAlpha(statusColor, alpha));
            } else {
                mDecorView.addView(createStatusBarView(activity, statusColor, alpha));
            }
            // Fitting system windows pads the content root so that it starts below the translucent
            // bar and the placeholder.
            setContentFitsSystemWindows(activity);
        }
    }

    /**
     * 生成占位状态栏
     */
    private static PlaceholderView createStatusBarView(Activity activity, int statusColor, int alpha) {
        PlaceholderView statusBarView = new PlaceholderView(activity);
        // The placeholder is full width and exactly one status bar tall, and it is filled with the
        // same blended color as on the API 21+ path.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(blendColorWithAlpha(statusColor, alpha));

        return statusBarView;
    }

    /**
     * 设置根布局参数
     */
    private static void setContentFitsSystemWindows(Activity activity) {
        try {
            // This acts on the first child of android.R.id.content, and any failure there, such as
            // a missing child, is ignored.
            ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
            // 设置根布局的参数
            ViewGroup rootView = (ViewGroup) mContentView.getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        } catch (Exception e) {

        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name among the platform's own dimension resources.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 应用默认的状态栏透明度
     */
    public static void applyDefaultStatusBarAlpha(Activity activity) {
        setStatusBarAlpha(activity, defaultStatusBarAlpha);
    }

    /**
     * 设置状态栏透明度
     * 请不要在布局中使用 android:paddingTop，布局会上移
     */
    public static void setStatusBarAlpha(Activity activity, float alpha) {
        setStatusBarAlpha(activity.getWindow(), alpha);
    }

    /**
     * 设置状态栏透明度
     * API 大于 19 有效，小于等于 19 无效
     */
    public static void setStatusBarAlpha(Window window, float alpha) {
        // API 19 and below return here; API 20 adds the translucent flag instead, and API 21+
        // paints the bar transparent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int vis = window.getDecorView().getSystemUiVisibility();
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content draw under the status bar
            // while its insets stay stable.
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(vis);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ViewGroup decorContentView = (ViewGroup) window.getDecorView();
        // The content frame's first child fits system windows and gets a negative top margin equal
        // to the status bar height, so it extends up under the bar.
        View mFakeContentView = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        int statusBarHeight = getStatusBarHeight(window.getContext());
        if (mFakeContentView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFakeContentView.getLayoutParams();
            mFakeContentView.setFitsSystemWindows(true);
            lp.topMargin = -statusBarHeight;
            mFakeContentView.setLayoutParams(lp);
        }



        // The overlay is added to the decor view itself, so it is drawn on top of the content at
        // the top edge.
        addTranslucentView(decorContentView, alpha);
    }

    /**
     * 添加半透明矩形条
     *
     * @param parent 需要设置的容器
     * @param alpha 透明值
     */
    private static void addTranslucentView(ViewGroup parent, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Alpha is scaled to the 0–255 range over black; for example, 0.3 gives 76.
            int color = Color.argb((int) (alpha * 255), 0, 0, 0);
            // The strip is looked up by id, so repeated calls recolor one strip instead of
            // stacking new ones.
            View translucentView = parent.findViewById(R.id.translucent_view);
            if (translucentView == null) {
                translucentView = new View(parent.getContext());
                translucentView.setId(R.id.translucent_view);
                parent.addView(translucentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(parent.getContext())
                ));
            }
            translucentView.setBackgroundColor(color);
        }
    }

    /**
     * 按透明度将颜色与黑色混合，结果不透明
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        // The source alpha byte is ignored and the result is always opaque. For example, white
        // with alpha 112 gives a ≈ 0.561, and 255 × 0.561 + 0.5 truncates to 143, so the result is
        // 0xFF8F8F8F. Alpha 0 keeps the color and 255 gives black.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
