/*
 * Links SpecialOfferDetailActivity to BasePresenter, with only a constructor that passes the view
 * to the base class.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.home.contract.activity.SpecialOfferDetailContract;
import com.live.jk.home.views.activity.SpecialOfferDetailActivity;

import unnamed.BasePresenter;

public class SpecialOfferDetailPresenter extends BasePresenter<SpecialOfferDetailActivity> implements SpecialOfferDetailContract.Presenter {
    public SpecialOfferDetailPresenter(SpecialOfferDetailActivity view) {
        super(view);
    }
}
