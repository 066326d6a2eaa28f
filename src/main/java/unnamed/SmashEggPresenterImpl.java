/*
 * Runs the egg smashing requests through ApiFactory for SmashEggActivity: smashing a number of
 * times in a row, buying hammers, and loading the egg home data. Each request passes its decoded
 * reply to one view method on success, and smashEgg picks that method from the smash count.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.views.SmashEggActivity;

/**
 * 砸蛋 P 端
 */
public class SmashEggPresenterImpl extends BasePresenter<SmashEggActivity> implements SmashEggPresenter {

    public SmashEggPresenterImpl(SmashEggActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * 砸蛋
     * @param num 连砸次数：1、10、100
     */
    public void smashEgg(int num) {
        ApiFactory.getInstance().smashEgg(num, 0, new BaseEntityObserver() {
            @Override
            public void success(Object t) {
                onSmashSuccess((GiftBean) t);
            }

            protected void onSmashSuccess(GiftBean data) {
                // A count of 1 goes to onGiftListReady, 10 to onGiftSent and 100 to onGiftFailed,
                // and any other count reaches no view method.
                switch (num) {
                    case 1:
                        view.onGiftListReady(data);
                        break;
                    case 10:
                        view.onGiftSent(data);
                        break;
                    case 100:
                        view.onGiftFailed(data);
                        break;
                }
            }

            @Override
            public void error() {
                // Keeps the base error handling and then logs the failure.
                super.error();
                LogUtils.log("error");
            }
        });
    }

    public void buyHammer(int num, String type) {
        // The view hears back only on success, through onPurchaseSuccess.
        ApiFactory.getInstance().purchaseHammer(num, type, 0, new BaseObserver() {
            @Override
            public void success() {
                view.onPurchaseSuccess();
            }
        });
    }

    public void loadEggDetail() {
        // The reply is cast to EggHomeBean before showEggHome receives it.
        ApiFactory.getInstance().eggDetail(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                onEggDetailLoaded((EggHomeBean) o);
            }

            protected void onEggDetailLoaded(EggHomeBean data) {
                view.showEggHome(data);
            }
        });
    }

    public void onSmashResult(int type) {
    }
}
