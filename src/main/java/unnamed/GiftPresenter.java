package unnamed;

import com.live.jk.broadcaster.views.fragment.GiftFragment;

/**
 * Gift page of the gift dialog; the gift layout loads the gifts itself.
 */
public class GiftPresenter extends BasePresenter<GiftFragment> {

    public GiftPresenter(GiftFragment view) {
        super(view);
    }
}
