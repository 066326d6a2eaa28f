/*
 * Ties a BagFragment to the shared BasePresenter without adding behavior.
 */
package unnamed;

import com.live.jk.broadcaster.views.fragment.BagFragment;

public class BagPresenter extends BasePresenter<BagFragment> implements IBagPresenter {
    public BagPresenter(BagFragment view) {
        super(view);
    }
}
