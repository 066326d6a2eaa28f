/*
 * Contract tying the special-offer detail screen to its presenter, with neither side declaring
 * methods of its own.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.SpecialOfferDetailPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface SpecialOfferDetailContract {

    interface View extends BasePermissionView<SpecialOfferDetailPresenter> {

    }

    interface Presenter extends BaseView {

    }
}
