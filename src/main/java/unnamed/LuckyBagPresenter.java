package unnamed;

import com.live.jk.broadcaster.views.fragment.LuckyBagFragment;

/**
 * Lucky-bag page of the gift dialog; the layout loads its gifts itself.
 */
public class LuckyBagPresenter extends BasePresenter<LuckyBagFragment> {

    public LuckyBagPresenter(LuckyBagFragment view) {
        super(view);
    }
}
