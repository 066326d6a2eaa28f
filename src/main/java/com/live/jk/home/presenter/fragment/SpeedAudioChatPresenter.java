/*
 * Sends chat messages and gifts for the speed-dating room, reading the room id from RoomBaseNew at
 * each request. The list form of sendGift fans out to the single-user sendGift or sendBag, one
 * request per recipient. Every successful gift request calls the fragment's sendGiftSuccess with
 * the response value.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.contract.fragment.SpeedAudioChatContract;
import com.live.jk.home.views.fragment.SpeedAudioChatFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.ValueResponse;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

/**
 * Chat panel of the speed-dating room: sends room messages and gifts to the current room.
 */
public class SpeedAudioChatPresenter extends BasePresenter<SpeedAudioChatFragment> implements SpeedAudioChatContract.Presenter {
    public SpeedAudioChatPresenter(SpeedAudioChatFragment view) {
        super(view);
    }

    @Override
    public void sendMsg(String msg) {
        // Nothing is done with the reply, so a sent message gives the fragment no callback from
        // here.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {
            @Override
            public void success() {
            }
        });
    }

    @Override
    public void sendGift(boolean isGift, CheckGiftResponse giftResponse, String number, List<ToUser> selectUsers) {
        // A null list is ignored silently; an empty one gets the prompt to pick at least one
        // recipient.
        if (selectUsers == null) {
            return;
        }
        if (selectUsers.size() <= 0) {
            ToastUtil.logInfo("请至少选择一个送礼用户");
            return;
        }
        for (ToUser toUser : selectUsers) {
            // Entries whose isAll() is true send nothing. For the rest, isGift picks sendGift over
            // sendBag, so two picked users mean two separate requests.
            if (!toUser.isAll()) {
                if (isGift) {
                    sendGift(giftResponse, number, toUser);
                } else {
                    sendBag(giftResponse, number, toUser);
                }
            }
        }
    }

    @Override
    public void sendGift(CheckGiftResponse giftResponse, String number, ToUser selectUser) {
        // giftResponse and selectUser must be non-null, since their ids are read before the
        // request is built.
        ApiFactory.getInstance().sendGift(giftResponse.getId(), number, selectUser.getUserId(),
                RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse response) {
                        view.sendGiftSuccess(response.getValue());
                    }
                });
    }

    @Override
    public void sendBag(CheckGiftResponse giftResponse, String number, ToUser selectUser) {
        ApiFactory.getInstance().sendBagGift(giftResponse.getId(), number, selectUser.getUserId(),
                RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse response) {
                        view.sendGiftSuccess(response.getValue());
                    }
                });
    }
}
