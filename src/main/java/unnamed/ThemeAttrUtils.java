package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;

/**
 * Static helpers that read colors from a context's theme and derive a disabled color from them.
 */
public class ThemeAttrUtils {
    /**
     * Holds one TypedValue per thread and reuses it, so resolving disabledAlpha allocates at most
     * once per thread.
     */
    private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();

    /**
     * A negative attribute id means the state must be absent, so this set matches views that are
     * not enabled.
     */
    static final int[] DISABLED_STATE_SET = new int[] {-android.R.attr.state_enabled};
    static final int[] FOCUSED_STATE_SET = new int[] {android.R.attr.state_focused};
    static final int[] ACTIVATED_STATE_SET = new int[] {android.R.attr.state_activated};
    static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
    static final int[] CHECKED_STATE_SET = new int[] {android.R.attr.state_checked};
    static final int[] SELECTED_STATE_SET = new int[] {android.R.attr.state_selected};
    /**
     * Matches only when the view is neither pressed nor focused.
     */
    static final int[] NOT_PRESSED_OR_FOCUSED_STATE_SET =
            new int[] {-android.R.attr.state_pressed, -android.R.attr.state_focused};
    static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * One-element attribute buffer shared by both resolve methods and overwritten on every call.
     */
    private static final int[] TEMP_ARRAY = new int[1];

    /**
     * Returns the color value of a theme attribute. This method cannot resolve
     * color state lists (see
     * {@link #resolveColorStateList(Context, int)}).
     *
     * @param context the context when the theme is defined
     * @param attr the theme color attribute to resolve
     *
     * @return the color value of the theme attribute
     */
    public static int resolveColorValue(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        StyledAttributes style = StyledAttributes.obtain(context, (AttributeSet) null, TEMP_ARRAY);
        try {
            // Index 0 is the only attribute requested through TEMP_ARRAY.
            return style.getColor(0, 0);
        } finally {
            // Recycled in finally, so the styled attributes are released even when reading throws.
            style.recycle();
        }
    }

    /**
     * Returns the color state list of a theme attribute.
     *
     * @param context the context when the theme is defined
     * @param attr the theme color attribute to resolve
     *
     * @return the color state list of the theme attribute
     */
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        StyledAttributes style = StyledAttributes.obtain(context, (AttributeSet) null, TEMP_ARRAY);
        try {
            return style.getColorStateList(0);
        } finally {
            style.recycle();
        }
    }

    /**
     * Returns the disabled version of a color attribute value. If the theme
     * defines a color state list for the color value, it is used directly.
     * Otherwise, the color value is used with an alpha modulated according to
     * the value of the <code>disabledAlpha</code> theme attribute.
     *
     * @param context the context when the theme is defined
     * @param attr the theme color attribute to resolve
     *
     * @return the disabled version of the theme color
     */
    public static int resolveDisabledColor(Context context, int attr) {
        ColorStateList colorList = resolveColorStateList(context, attr);
        // A stateful list already defines its own disabled color. The default color is used when
        // no entry matches the disabled state.
        if (colorList != null && colorList.isStateful()) {
            return colorList.getColorForState(
                    DISABLED_STATE_SET, colorList.getDefaultColor());
        }

        // Falls back to scaling the plain color's alpha by the theme's disabledAlpha.
        final TypedValue value = obtainTypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        return modulateAlpha(context, attr, value.getFloat());
    }

    private static TypedValue obtainTypedValue() {
        TypedValue typedValue = TL_TYPED_VALUE.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            TL_TYPED_VALUE.set(typedValue);
        }
        return typedValue;
    }

    /**
     * Modulates the alpha of a theme color attribute value.
     *
     * @param context the context when the theme is defined
     * @param attr the theme color attribute to modulate
     * @param alphaMod the alpha multiplicative modifier
     *
     * @return the modulated color
     */
    static int modulateAlpha(Context context, int attr, float alphaMod) {
        final int color = resolveColorValue(context, attr);
        final int originalAlpha = Color.alpha(color);
        // The color's own alpha is scaled, not replaced. For example, alpha 255 with alphaMod 0.3
        // gives round(76.5) = 77.
        return ColorHelper.setAlphaComponent(color, Math.round(originalAlpha * alphaMod));
    }

    /**
     * Logs an error if an <code>AppCompat</code> widget is used without an
     * <code>AppCompat</code> theme.
     *
     * @param view the view to check
     * @param context the context to check for correct theme
     */
    public static void checkAppCompatTheme(View view, Context context) {
        final TypedArray a =
                context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            // A missing windowActionBar value means the theme does not descend from
            // Theme.AppCompat. This only logs an error and never throws.
            if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils",
                        "View " + view.getClass() + " is an "
                        + "AppCompat widget that can only be used with a "
                        + "Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycled in finally so the array is released even if the check throws.
            a.recycle();
        }
    }
}
