/*
 * Loads the user's bubbles for MineBubbleFragment on start and applies or removes a bubble through
 * the shared use-goods request. The result of that request only switches the fragment's UI:
 * "apply" shows the close control, and any other action resets the selection.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.entity.UserBubbleBean;
import com.live.jk.mine.views.fragment.MineBubbleFragment;
import com.live.jk.net.ApiFactory;

public class MineBubblePresenter extends BasePresenter<MineBubbleFragment> implements MineBubbleContract {

    public MineBubblePresenter(MineBubbleFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadBubble();
    }

    public void loadBubble() {
        ApiFactory.getInstance().getLiveUSerGetBubble(new BaseEntityObserver() {
            @Override
            public void success(Object t) {
                handleBubbles((UserBubbleBean) t);
            }

            protected void handleBubbles(UserBubbleBean bean) {
                view.showBubbles(bean);
            }
        });
    }

    /**
     * action must be non-null, since equals is called on it. success and onNext branch the same
     * way, so whichever one the observer reaches gives the same view update.
     */
    public void useGoods(String id, String uuid, String action) {
        ApiFactory.getInstance().getLiveUserUseGoods(id, uuid, action, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                if (action.equals("apply")) {
                    view.showCloseGoods();
                } else {
                    view.resetSelection();
                }
            }
            @Override
            public void onNext(Object baseResponse) {
                if (action.equals("apply")) {
                    view.showCloseGoods();
                } else {
                    view.resetSelection();
                }
            }
        });
    }
}
