package unnamed;

import android.view.View;

/**
 * A tab fragment that hands out the header view shown above its list.
 */
public interface HomeHeadProvider {
    View getHomeHeadView();
}
