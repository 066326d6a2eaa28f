/*
 * Runs the special-offer (welfare) screen. start requests the welfare item list and then the
 * purchase records, one after the other, and each result reaches the view separately. Purchase and
 * pay-config requests are sent only when their methods are called. Every call uses an anonymous
 * BaseEntityObserver whose success passes the parsed bean to SpecialOfferActivity. None of them
 * shows loading or handles errors itself.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.contract.activity.SpecialOfferContract;
import com.live.jk.home.entity.WelFareBuyAliBean;
import com.live.jk.home.entity.WelFareBuyBean;
import com.live.jk.home.entity.WelFareIndexBean;
import com.live.jk.home.entity.WelFareRecordsBean;
import com.live.jk.home.views.activity.SpecialOfferActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.PayConfigResponse;

import unnamed.BasePresenter;

public class SpecialOfferPresenter extends BasePresenter<SpecialOfferActivity> implements SpecialOfferContract.Presenter {
    public SpecialOfferPresenter(SpecialOfferActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // The two start requests are independent: neither waits for the other, so the view may
        // receive them in either order.
        getWelFareIndexList();
        getWelFareRecordsList();
    }

    @Override
    public void getWelFareIndexList() {
        ApiFactory.getInstance().getWelFareIndexList(new BaseEntityObserver<WelFareIndexBean>() {
            @Override
            protected void success(WelFareIndexBean data) {
                view.getWelFareIndexList(data);
            }
        });
    }

    @Override
    public void getWelFareBuy(String id, String wxAccount) {
        // Sends the item id with wxAccount and returns a WelFareBuyBean. getWelFareAliBuy below
        // follows the same steps with aliAccount and WelFareBuyAliBean.
        ApiFactory.getInstance().getWelFareBuy(id, wxAccount, new BaseEntityObserver<WelFareBuyBean>() {
            @Override
            protected void success(WelFareBuyBean data) {
                view.getWelFareBuy(data);
            }
        });
    }

    @Override
    public void getWelFareAliBuy(String id, String aliAccount) {
        ApiFactory.getInstance().getWelFareBuyAli(id, aliAccount, new BaseEntityObserver<WelFareBuyAliBean>() {
            @Override
            protected void success(WelFareBuyAliBean data) {
                view.getWelFareAliBuy(data);
            }
        });
    }

    @Override
    public void getPayCongig() {
        // Not called from start, so pay config is fetched only when this method is called
        // directly.
        ApiFactory.getInstance().getPayConfig(new BaseEntityObserver<PayConfigResponse>() {
            @Override
            protected void success(PayConfigResponse data) {
                view.getPayConfigSuccess(data);
            }
        });
    }

    @Override
    public void getWelFareRecordsList() {
        // Also called from start, so the records load once per start and again on each direct
        // call.
        ApiFactory.getInstance().getWelFareRecordsList(new BaseEntityObserver<WelFareRecordsBean>() {
            @Override
            protected void success(WelFareRecordsBean data) {
                view.getWelFareRecordsList(data);
            }
        });
    }
}
