/*
 * Holds only an empty presenter interface, so it adds no methods of its own.
 */
package com.live.jk.home.contract.fragment;

import unnamed.BaseView;

/**
 * @desc ${单人直播在线列表}
 */
public interface SingleLiveOnlineContract {

    interface Presenter extends BaseView {

    }
}
