package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

/**
 * Spinner adapter whose drop-down views are inflated with their own, separately settable theme.
 */
public interface ThemedDropDownAdapter extends SpinnerAdapter {

    /**
     * Returns the {@link Resources.Theme} used to create drop-down views.
     */
    Resources.Theme getDropDownViewTheme();

    /**
     * Sets the {@link Resources.Theme} to use when inflating drop-down views.
     */
    void setDropDownViewTheme(Resources.Theme theme);
}
