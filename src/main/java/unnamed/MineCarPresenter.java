/*
 * Loads the user's cars for MineCarFragment on start and applies or removes a car through the
 * shared use-goods request. The response then toggles the close button: "apply" shows it, and
 * every other action hides it.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.entity.UserCarBean;
import com.live.jk.mine.views.fragment.MineCarFragment;
import com.live.jk.net.ApiFactory;

public class MineCarPresenter extends BasePresenter<MineCarFragment> implements MineCarContract {

    public MineCarPresenter(MineCarFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadCar();
    }

    public void loadCar() {
        ApiFactory.getInstance().getLiveUSerGetCar(new BaseEntityObserver() {
            @Override
            public void success(Object t) {
                handleCar((UserCarBean) t);
            }

            protected void handleCar(UserCarBean bean) {
                view.showCarList(bean);
            }
        });
    }

    public void useGoods(String id, String uuid, String action) {
        // action must be non-null, because equals is called on it. success and onNext branch the
        // same way, so the button ends up in the same state whichever of them runs.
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
