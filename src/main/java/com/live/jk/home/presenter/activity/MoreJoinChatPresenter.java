/*
 * Loads the list of live rooms to join as soon as the presenter starts and hands the
 * MorePartyJoinBean to the MoreJoinChatActivity view.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.contract.activity.MoreJoinChatContract;
import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.home.views.activity.MoreJoinChatActivity;
import com.live.jk.net.ApiFactory;

import unnamed.BasePresenter;

public class MoreJoinChatPresenter extends BasePresenter<MoreJoinChatActivity> implements MoreJoinChatContract.Presenter {

    public MoreJoinChatPresenter(MoreJoinChatActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getLiveRoomJoinChat();
    }

    @Override
    public void getLiveRoomJoinChat() {
        // Only success is overridden, so no loading indicator appears and failures fall to
        // BaseEntityObserver's default handling.
        ApiFactory.getInstance().getLiveRoomJoinChat(new BaseEntityObserver<MorePartyJoinBean>() {
            @Override
            protected void success(MorePartyJoinBean response) {
                view.getLiveRoomJoinChatSuccess(response);
            }
        });

    }
}
