package com.live.jk.smashEgg.contract;

import com.live.jk.baselibrary.mvp.presenter.BasePresenter;

/**
 * Egg screen: smash, records, config, hammer purchase and the egg home data.
 */
public interface SmashEggContract {

    interface Presenter extends BasePresenter {
        void smashEgg(int num);

        void eggRecord(int page);

        void eggConfig(int status);

        void purchaseEgg(int num, String uuid);

        void eggDetail();
    }
}
