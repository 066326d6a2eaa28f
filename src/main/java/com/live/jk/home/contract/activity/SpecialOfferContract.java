/*
 * Contract for the special-offer store. The presenter loads the offer index, the purchase records
 * and the payment configuration, and buys a product through two purchase calls. Those two calls
 * differ in their response bean, and each request has a matching view callback that carries the
 * parsed bean.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.WelFareBuyAliBean;
import com.live.jk.home.entity.WelFareBuyBean;
import com.live.jk.home.entity.WelFareIndexBean;
import com.live.jk.home.entity.WelFareRecordsBean;
import com.live.jk.home.presenter.activity.SpecialOfferPresenter;
import com.live.jk.net.response.PayConfigResponse;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface SpecialOfferContract {

    interface View extends BasePermissionView<SpecialOfferPresenter> {
        void getWelFareIndexList(WelFareIndexBean welFareIndexBean);

        void getWelFareRecordsList(WelFareRecordsBean welFareRecordsBean);

        void getWelFareBuy(WelFareBuyBean welFareBuyBean);

        void getWelFareAliBuy(WelFareBuyAliBean welFareBuyAliBean);

        void getPayConfigSuccess(PayConfigResponse userInfoResponse);


    }

    interface Presenter extends BaseView {
        void getWelFareIndexList();

        void getWelFareRecordsList();

        /**
         * Both purchase calls take the product and a payment id as strings.
         */
        void getWelFareBuy(String product, String payId);

        void getWelFareAliBuy(String product, String payId);

        void getPayCongig();


    }
}
