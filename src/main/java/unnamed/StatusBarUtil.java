/*
 * Tints an activity's or window's status bar with a color whose alpha is scaled by a factor. On
 * Lollipop and later the window's own status bar color is set; on KitKat the bar is made
 * translucent and a colored view of status-bar height is placed in the decor view instead.
 * withAlpha computes the final color for both paths, and the static color and alpha fields hold
 * the values used by applyStatusBarColor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Both fields start at 0, so until they are set, applyStatusBarColor gives withAlpha(0, 0) =
     * 0, a fully transparent bar.
     */
    public static int color;
    public static float alpha;

    /**
     * 全局状态栏颜色
     */
    public static void applyStatusBarColor(Activity activity) {
        applyStatusBarColorToActivity(activity, color, alpha);
    }

    /**
     * 状态栏间色
     */
    public static void applyStatusBarColorToActivity(Activity activity, int color, float alpha) {
        applyStatusBarColorToWindow(activity.getWindow(), color, alpha);
    }

    /**
     * 状态栏间色
     */
    public static void applyStatusBarColorToWindow(Window window, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared and the draws-bar-backgrounds flag set, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(StatusBarUtil.withAlpha(color, alpha));

            // These flags lay content out behind the status bar while keeping insets stable, so
            // layouts must leave room for the bar themselves.
            int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // KitKat has no setStatusBarColor, so a colored view is added under the translucent
            // bar instead.
            applyStatusBarColorToView((ViewGroup) window.getDecorView(), color, alpha);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * 状态栏间色
     */
    public static void applyStatusBarColorToView(ViewGroup viewGroup, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            color = StatusBarUtil.withAlpha(color, alpha);

            // android.R.id.custom marks the added view, so repeated calls find and recolor it
            // instead of adding another; none is created when the final color is 0.
            View statusBarView = viewGroup.findViewById(android.R.id.custom);
            if (statusBarView == null && color != 0) {
                statusBarView = new View(viewGroup.getContext());
                statusBarView.setId(android.R.id.custom);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(viewGroup.getContext()));
                viewGroup.addView(statusBarView, layoutParams);
            }

            if (statusBarView != null) {
                statusBarView.setBackgroundColor(color);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the system dimen is not found; the height then falls back
        // to 24dp converted with the system display metrics.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Use Fallback size:
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }


    public static int withAlpha(int baseColor, float alpha) {
        // A color with no alpha byte, such as 0x336699, is taken as opaque: a = 255, and alpha 0.5
        // gives (int) 127.5 = 127, so the result is 0x7F336699. A color with its own alpha byte
        // scales that value instead.
        int a = ((0xFF000000 & baseColor) == 0) ? 255 : baseColor >>> 24;
        int rgb = 0x00FFFFFF & baseColor;
        return (int) (a * alpha) << 24 | rgb;
    }
}
