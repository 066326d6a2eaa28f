/*
 * Forwards each request from the egg-smashing screen to the shared ApiFactory client and hands the
 * decoded result back to the SmashEggActivity passed to the constructor. Every public method
 * starts one asynchronous call and supplies an anonymous observer. That observer's success hook is
 * the only place a view method is invoked, so the view hears only about successful responses. The
 * presenter keeps no state of its own beyond the view reference held by its base class.
 */
package com.live.jk.smashEgg.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.smashEgg.contract.SmashEggContract;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.live.jk.smashEgg.views.SmashEggActivity;

import java.util.List;

public class SmashEggPresenter extends BasePresenterImp<SmashEggActivity> implements SmashEggContract.Presenter {
    public SmashEggPresenter(SmashEggActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();

    }

    @Override
    public void smashEgg(int num) {
        // The quantity is sent to the server unchanged and is used again when the response
        // arrives, to choose which view callback receives the prize.
        ApiFactory.getInstance().smashEgg(num, new BaseEntityObserver<GiftBean>() {
            @Override
            protected void success(GiftBean giftBean) {
                // Only the counts 1, 10 and 100 have a view method. With any other num the request
                // is still sent, but the returned GiftBean is dropped without reaching the view.
                switch (num) {
                    case 1:
                        view.smashOneSuccess(giftBean);
                        break;
                    case 10:
                        view.smashTenSuccess(giftBean);
                        break;
                    case 100:
                        view.smashHundredsuccess(giftBean);
                        break;
                }
            }
        });
    }

    @Override
    public void eggRecord(int page) {
        // The page number is passed through unchanged, and the view decides whether to replace or
        // extend its list (see SmashRecordDialog.setGiftRecordBean).
        ApiFactory.getInstance().eggRecord(page, new BaseEntityListObserver<GiftRecordBean>() {
            @Override
            protected void success(List<GiftRecordBean> giftRecordBeanList, boolean hasMore) {
                // The flag is whether more pages follow, so every page reaches the view.
                view.showRecord(giftRecordBeanList);
            }
        });
    }

    @Override
    public void eggConfig(int status) {
        // The status is whatever the caller passes; AwardSetDialog produces 1 for on and 0 for
        // off. The view is told only that the change succeeded, not the new value.
        ApiFactory.getInstance().eggConfig(status, new BaseObserver() {
            @Override
            protected void success() {
                view.configSuccess();
            }
        });
    }

    @Override
    public void purchaseEgg(int num, String uuid) {
        // The view method takes no arguments, so a screen that needs fresh counts after a purchase
        // has to reload them itself, for example through eggDetail.
        ApiFactory.getInstance().purchaseHammer(num, uuid, new BaseObserver() {
            @Override
            protected void success() {
                view.purchaseSuccess();
            }
        });
    }

    @Override
    public void eggDetail() {
        // Loads the data for the main egg screen in a single response; the whole bean is handed to
        // the view.
        ApiFactory.getInstance().eggDetail(new BaseEntityObserver<EggHomeBean>() {
            @Override
            protected void success(EggHomeBean eggHomeBean) {
                view.setEggHomeBean(eggHomeBean);
            }
        });
    }
}
