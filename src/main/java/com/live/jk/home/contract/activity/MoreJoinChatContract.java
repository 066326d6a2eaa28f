/*
 * Contract for the joined-chat list of live rooms. The presenter fetches it without arguments, and
 * the view receives the result as one MorePartyJoinBean.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.home.presenter.activity.MoreJoinChatPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public class MoreJoinChatContract {
    public interface Presenter extends BaseView {

        void getLiveRoomJoinChat();


    }

    public interface View extends BasePermissionView<MoreJoinChatPresenter> {
        void getLiveRoomJoinChatSuccess(MorePartyJoinBean morePartyJoinBean);

    }
}
