/*
 * Sends the video room's chat messages, gifts and follow requests, and loads the user's info, room
 * details and interaction items, passing each successful result to the fragment's matching
 * callback. Every request goes through ApiFactory with its own observer. Only success overrides
 * are written here, so a failed request reaches no fragment method from this class. Chat and gift
 * calls read the room id from RoomBaseNew at the moment of each request, while getRoomDetail and
 * interaction take the room id as an argument.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.contract.fragment.SinglePlayerLiveVideoContract;
import com.live.jk.home.views.fragment.SinglePlayerLiveVideoFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ValueResponse;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

/**
 * Presenter for the single-player video room fragment. Room calls read the room id from
 * RoomBaseNew when they are made.
 */
public class SinglePlayerLiveVideoPresenter extends BasePresenter<SinglePlayerLiveVideoFragment> implements SinglePlayerLiveVideoContract.Presenter {

    /**
     * The Zego role the fragment logged in with (ZegoConstants.RoomRole).
     */
    private int role;

    public SinglePlayerLiveVideoPresenter(SinglePlayerLiveVideoFragment view) {
        super(view);
    }

    @Override
    public void start() {
        // The user's info is fetched right after the base presenter starts, so the fragment gets
        // getShareUserInfo without asking for it.
        super.start();
        getUserInfo();
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void sendMsg(String msg) {
        // The success handler is empty, so this presenter tells the fragment nothing about a sent
        // message.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {
            @Override
            public void success() {
            }
        });
    }

    /**
     * isGift true sends from the gift list, false from the backpack, one request per chosen user.
     */
    public void sendGift(boolean isGift, CheckGiftResponse giftResponse, String number, List<ToUser> selectUsers) {
        // A null list returns with no message; only an empty list gets the prompt to choose at
        // least one recipient.
        if (selectUsers == null) {
            return;
        }
        if (selectUsers.size() <= 0) {
            ToastUtil.logInfo("请至少选择一个送礼用户");
            return;
        }
        // One request is sent per entry whose isAll() is false, and entries with isAll() true are
        // skipped. Each request gets its own observer, so three chosen users, one of them the all
        // entry, give two requests and up to two sendGiftSuccess calls.
        for (ToUser toUser : selectUsers) {
            if (!toUser.isAll()) {
                BaseEntityObserver<ValueResponse> observer = new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse response) {
                        view.sendGiftSuccess(response.getValue());
                    }
                };
                // The same gift id and number go to either the gift or the backpack endpoint; only
                // the endpoint differs.
                if (isGift) {
                    ApiFactory.getInstance().sendGift(giftResponse.getId(), number, toUser.getUserId(),
                            RoomBaseNew.getInstance().getRoomId(), observer);
                } else {
                    ApiFactory.getInstance().sendBagGift(giftResponse.getId(), number, toUser.getUserId(),
                            RoomBaseNew.getInstance().getRoomId(), observer);
                }
            }
        }
    }

    public void attention(String userId) {
        ApiFactory.getInstance().attention(userId, new BaseObserver() {
            @Override
            protected void success() {
                view.attentionSuccess();
            }
        });
    }

    public void unAttention(String userId) {
        ApiFactory.getInstance().cancelAttention(userId, new BaseObserver() {
            @Override
            protected void success() {
                view.unAttentionSuccess();
            }
        });
    }

    public void getUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse response) {
                view.getShareUserInfo(response);
            }
        });
    }

    public void getRoomDetail(String roomId) {
        ApiFactory.getInstance().getRoomDetail(roomId, new BaseEntityObserver<RoomDetailResponse>() {
            @Override
            protected void success(RoomDetailResponse response) {
                view.getRoomDetail(response);
            }
        });
    }

    public void getInteraction() {
        ApiFactory.getInstance().getInteration(new BaseEntityObserver<InteractionResponse>() {
            @Override
            protected void success(InteractionResponse response) {
                view.getInteractionSuccess(response);
            }
        });
    }

    /**
     * Unlike the gift calls, the room id here is the caller's argument, not the one held in
     * RoomBaseNew.
     */
    public void interaction(String id, String roomId) {
        ApiFactory.getInstance().interaction(id, roomId, new BaseEntityObserver<InteractionBean>() {
            @Override
            protected void success(InteractionBean bean) {
                view.interactionSuccess(bean);
            }
        });
    }
}
