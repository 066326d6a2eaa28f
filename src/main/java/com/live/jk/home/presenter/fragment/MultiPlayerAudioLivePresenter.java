/*
 * Turns the multi-player audio room screen's actions into ApiFactory requests and reports each
 * success back to the fragment through its view callbacks. Every request is asynchronous: the view
 * calls run from the start, success and completed hooks of BaseObserver or BaseEntityObserver.
 * Some requests also wrap the call in showLoading and dismissLoading. Messages and gifts read the
 * room id from the RoomBaseNew shared instance, while the seat, report and detail calls take it as
 * an argument. The view field used throughout is inherited from BasePresenterImp.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import unnamed.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.contract.fragment.MultiPlayerAudioLiveContract;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ValueResponse;

import java.util.List;

public class MultiPlayerAudioLivePresenter extends BasePresenterImp<MultiPlayerAudioLiveFragment> implements MultiPlayerAudioLiveContract.Presenter {

    public MultiPlayerAudioLivePresenter(MultiPlayerAudioLiveFragment pView) {
        super(pView);
    }

    /**
     * Starting the presenter immediately requests the current user's info, which reaches the view
     * through getShareUserInfo.
     */
    @Override
    public void start() {
        super.start();
        getUserInfo();
    }
    @Override
    public void sendMsg(String msg) {
        // The success hook is empty, so a sent message produces no view callback.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
    }

    @Override
    public void sendGift(boolean isGift, CheckGiftResponse response, String num, List<ToUser> userList) {
        // Null and empty target lists are rejected separately, each with its own message, and no
        // request is sent.
        if (userList == null) {
            ToastUtil.logInfo("送礼目标用户数据异常，请稍后重试");
            return;
        }
        if (userList.size() <= 0) {
            ToastUtil.logInfo("请至少选择一个送礼用户");
            return;
        }
        // Sends one request per selected user and skips entries flagged isAll. With three users,
        // one of them isAll, two requests go out and the view can receive up to two
        // sendGiftSuccess calls.
        for (ToUser user : userList) {
            if (!user.isAll()) {
                if (isGift) {
                    // When isGift is true, regular gifts are sent; when false, backpack items are
                    // sent through sendBag.
                    sendGift(response, num, user);
                } else {
                    sendBag(response, num, user);
                }

            }
        }
    }

    @Override
    public void sendGift(CheckGiftResponse response, String num, ToUser toUser) {
        // Sends the gift id, the count, the target user id and the current room id; the returned
        // value is passed to the view unchanged.
        ApiFactory.getInstance().sendGift(response.getId(), num, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse bean) {
                view.sendGiftSuccess(bean.getValue());
            }
        });
    }

    @Override
    public void sendBag(CheckGiftResponse response, String num, ToUser toUser) {
        ApiFactory.getInstance().sendBagGift(response.getId(), num, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse bean) {
                // Only the backpack path shows a success toast before notifying the view.
                ToastUtil.logInfo("赠送礼物成功");
                view.sendGiftSuccess(bean.getValue());
            }
        });
    }


    @Override
    public void report(String roomId, String content, String reson) {
        ApiFactory.getInstance().personalReport(roomId, content, reson, new BaseObserver() {
            @Override
            protected void success() {
                view.reportSuccess();
            }
        });

    }

    @Override
    public void seatUp(String roomId, String seat) {
        // Of the four seat calls, this is the only one that wraps the request in a loading
        // indicator.
        ApiFactory.getInstance().seatUp(roomId, seat, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                // Loading is shown when the request starts and hidden in completed.
                view.showLoading();
            }

            @Override
            protected void success() {
                view.seatUpSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });


    }

    @Override
    public void seatDown(String roomId, String seat) {
        ApiFactory.getInstance().seatDown(roomId, seat, new BaseObserver() {
            @Override
            protected void success() {
                view.seatDownSuccess();
            }
        });
    }

    @Override
    public void hostSeatUp(String seat) {
        ApiFactory.getInstance().hostSeatUp(seat, new BaseObserver() {
            @Override
            protected void success() {
                view.hostSeatUpSuccess();
            }
        });
    }

    @Override
    public void hostSeatDown(String roomId, String seat) {
        // The second argument picks the overload: when it is empty, only the first argument is
        // sent; otherwise both are. The second argument must not be null, because isEmpty is
        // called on it.
        if (seat.isEmpty()) {
            ApiFactory.getInstance().hostSeatDown(roomId, new BaseObserver() {
                @Override
                protected void success() {
                    view.hostSeatDownSuccess();
                }
            });
        } else {
            ApiFactory.getInstance().hostSeatDown(roomId, seat, new BaseObserver() {
                @Override
                protected void success() {
                    view.hostSeatDownSuccess();
                }
            });
        }

    }

    @Override
    public void getRoomUserInfo(String userId, String roomId) {
        // Passes both arguments to the API in the order received and reports the result through
        // getUserInfoSuccess.
        ApiFactory.getInstance().getRoomUserInfo(userId, roomId, new BaseEntityObserver<RoomUserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(RoomUserInfoResponse bean) {
                view.getUserInfoSuccess(bean);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }

        });
    }

    @Override
    public void getUserInfo() {
        // Uses the same loading pattern as enterRoom; the result goes to getShareUserInfo, while
        // getUserInfoSuccess is used by getRoomUserInfo instead.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(UserInfoResponse userInfoResponse) {
                view.getShareUserInfo(userInfoResponse);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getRoomDetail(String roomId) {
        // No loading indicator is shown while room details load.
        ApiFactory.getInstance().getRoomDetail(roomId, new BaseEntityObserver<RoomDetailResponse>() {
            @Override
            protected void success(RoomDetailResponse roomDetailResponse) {
                view.getRoomDetail(roomDetailResponse);
            }
        });
    }

    @Override
    public void enterRoom(String roomId) {
        // Loading is shown when the request begins and dismissed in completed; the entry response
        // goes to enterRoomSucces.
        ApiFactory.getInstance().enterRoom(roomId, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(EnterRoomResponse response) {
                view.enterRoomSucces(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
