/*
 * Loads the user's wave items for MineWaveFragment on start, reading the response as a
 * UserBubbleBean. It applies or removes an item through the shared use-goods request. The response
 * toggles the buy button: "apply" shows it, and any other action hides it.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.entity.UserBubbleBean;
import com.live.jk.mine.views.fragment.MineWaveFragment;
import com.live.jk.net.ApiFactory;

public class MineWavePresenter extends BasePresenter<MineWaveFragment> implements MineWaveContract {

    public MineWavePresenter(MineWaveFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadWave();
    }

    public void loadWave() {
        ApiFactory.getInstance().getLiveUSerGetWave(new BaseEntityObserver() {
            @Override
            public void success(Object t) {
                handleWave((UserBubbleBean) t);
            }

            protected void handleWave(UserBubbleBean bean) {
                view.showList(bean);
            }
        });
    }

    public void useGoods(String id, String uuid, String action) {
        // action must be non-null, since equals is called on it. success and onNext branch
        // identically, so either callback leaves the buy button in the same state.
        ApiFactory.getInstance().getLiveUserUseGoods(id, uuid, action, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                if (action.equals("apply")) {
                    view.showBuyButton();
                } else {
                    view.hideBuyButton();
                }
            }
            @Override
            public void onNext(Object baseResponse) {
                if (action.equals("apply")) {
                    view.showBuyButton();
                } else {
                    view.hideBuyButton();
                }
            }
        });
    }

}
