package unnamed;

import android.view.View;

/**
 * Supplies the header view shown above a home list.
 */
public interface HomeHeadProvider {

    View getHomeHeadView();
}
