/*
 * Presenter for SinglePlayerLiveChatFragment. start adds nothing beyond BasePresenter, and sendMsg
 * posts text to the room that RoomBaseNew currently holds.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.fragment.SinglePlayerLiveChatContract;
import com.live.jk.home.views.fragment.SinglePlayerLiveChatFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

import unnamed.BasePresenter;

public class SinglePlayerLiveChatPresenter extends BasePresenter<SinglePlayerLiveChatFragment> implements SinglePlayerLiveChatContract.Presenter {
    private int role;


    public SinglePlayerLiveChatPresenter(SinglePlayerLiveChatFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();

    }

    @Override
    public void sendMsg(String content) {
        // content is sent as given. Success carries nothing to show, so the callback is empty and
        // the view is not notified.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), content, new BaseObserver() {
            @Override
            public void success() {
            }
        });
    }
}
