/*
 * Loads the user's headwear for MineDressUpFragment on start and applies or removes an item
 * through the shared use-goods request. The response toggles the fragment's close button: "apply"
 * shows it, and any other action hides it.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.entity.UserHeadWearBean;
import com.live.jk.mine.views.fragment.MineDressUpFragment;
import com.live.jk.net.ApiFactory;

public class MineDressUpPresenter extends BasePresenter<MineDressUpFragment> implements MineDressUpContract {

    public MineDressUpPresenter(MineDressUpFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadHeadWear();
    }

    public void loadHeadWear() {
        ApiFactory.getInstance().getLiveUSerGetHeadWear(new BaseEntityObserver() {
            @Override
            public void success(Object t) {
                handleHeadWear((UserHeadWearBean) t);
            }

            protected void handleHeadWear(UserHeadWearBean bean) {
                view.showHeadwearList(bean);
            }
        });
    }

    public void useGoods(String id, String uuid, String action) {
        // action must be non-null, since equals is called on it. success and onNext repeat the
        // same branch, so either path leaves the close button in the same state.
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
