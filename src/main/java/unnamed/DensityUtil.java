/*
 * Converts dp and sp to pixels and back, and reads the screen size and status bar height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/sp/px conversions and screen sizes. The one-argument forms use the system display metrics,
 * the Context forms those of the given context.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // The +0.5f rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28.0, which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp, dpToPx and dip2px only delegate here, so all of them round the same way.
     */
    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int spToPx(float sp) {
        // scaledDensity includes the user's font scale, so the result grows with the system text
        // size.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float px2sp(float px) {
        // Unlike the other conversions, this one is not rounded and returns a float.
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static int dp2px(Context context, float dp) {
        // Uses the context's own display metrics, which can differ from the system metrics that
        // the one-argument forms use.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // Rounds to the nearest dp. For example, 28px at density 2.75 gives 10.18 + 0.5, which
        // becomes 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        // The width comes from the system display metrics, not from a window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimension.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
