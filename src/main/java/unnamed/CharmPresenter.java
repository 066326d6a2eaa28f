/*
 * Attaches a CharmFragment to BasePresenter and defines no requests or state of its own.
 */
package unnamed;

import com.live.jk.broadcaster.views.fragment.CharmFragment;

public class CharmPresenter extends BasePresenter<CharmFragment> implements ICharmPresenter {

    public CharmPresenter(CharmFragment fragment) {
        super(fragment);
    }
}
