package com.live.jk.manager.gift;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.net.response.MyCoinDotResponse;

import java.util.List;

/**
 * Keeps the gift list loaded at start and the user's coin balance as last reported by a send or
 * a recharge, and fetches the balance for the gift dialogs.
 */
public class GiftManager {
    private static volatile GiftManager instance;
    private List<GiftResponse> giftList;
    private String coin;

    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    public void initGiftList() {
        ApiFactory.getInstance().getGiftList(new BaseListObserver<GiftResponse>() {
            @Override
            protected void success(List<GiftResponse> data) {
                giftList = data;
            }
        });
    }

    public List<GiftResponse> getGiftList() {
        return giftList;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void getCoinDot(BaseEntityObserver<MyCoinDotResponse> observer) {
        ApiFactory.getInstance().getMyCoinDot(observer);
    }
}
