/*
 * Loads the user's effects for MineEffectFragment on start, reading the response as a
 * UserBubbleBean. It applies or removes an effect through the shared use-goods request. The
 * response toggles the close button: "apply" shows it, and any other action hides it.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.entity.UserBubbleBean;
import com.live.jk.mine.views.fragment.MineEffectFragment;
import com.live.jk.net.ApiFactory;

public class MineEffectPresenter extends BasePresenter<MineEffectFragment> implements MineEffectContract {

    public MineEffectPresenter(MineEffectFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadEffect();
    }

    public void loadEffect() {
        ApiFactory.getInstance().getLiveUSerGetEffect(new BaseEntityObserver() {
            @Override
            public void success(Object t) {
                handleEffect((UserBubbleBean) t);
            }

            protected void handleEffect(UserBubbleBean bean) {
                view.showEffectList(bean);
            }
        });
    }

    public void useGoods(String id, String uuid, String action) {
        // action must be non-null, since equals is called on it. success and onNext branch
        // identically, so either callback gives the same button state.
        ApiFactory.getInstance().getLiveUserUseGoods(id, uuid, action, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                if (action.equals("apply")) {
                    view.showCloseButton();
                } else {
                    view.hideCloseButton();
                }
            }
            @Override
            public void onNext(Object baseResponse) {
                if (action.equals("apply")) {
                    view.showCloseButton();
                } else {
                    view.hideCloseButton();
                }
            }
        });
    }
}
