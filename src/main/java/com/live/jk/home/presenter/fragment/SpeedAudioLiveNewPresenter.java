/*
 * Presenter for the audio-room fragment that turns user actions into server calls and passes the
 * results back to that fragment. Each method makes one ApiFactory request with an anonymous
 * observer. That observer's success callback hands the response to the matching view method. Many
 * methods take the room id from the RoomBaseNew singleton, so a room has to be set there before
 * they are used. Gift methods that take several recipients check the list and join the ids before
 * picking an endpoint. A few requests show a loading state in the observer's start hook and close
 * it in completed or in success and onError.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.contract.fragment.SpeedAudioNewLiveContract;
import com.live.jk.home.entity.ApplyUpSeatBean;
import com.live.jk.home.entity.UpSeatListBean;
import com.live.jk.home.views.fragment.SpeedAudioLiveNewFragment;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.MessageResponse;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.room.entity.StepCheckBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;
import unnamed.PreferenceStore;

public class SpeedAudioLiveNewPresenter extends BasePresenter<SpeedAudioLiveNewFragment> implements SpeedAudioNewLiveContract.Presenter {

    /**
     * Passes the fragment up to BasePresenter; the callbacks below reach it through the inherited
     * view field.
     */
    public SpeedAudioLiveNewPresenter(SpeedAudioLiveNewFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void sendMsg(String msg) {
        // The success callback is empty, so the view gets no notice when the message is sent; only
        // the observer's base class reacts to the outcome.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {

            @Override
            public void success() {

            }
        });
    }

    @Override
    public void sendGift(boolean isAllWheat, CheckGiftResponse responseData, String count, List<ToUser> toUsers) {
        // A null list returns with no message. An empty list passes a fixed message to
        // ToastUtil.logInfo. Neither case makes a request.
        if (toUsers == null) {
            return;
        }
        if (toUsers.size() <= 0) {
            ToastUtil.logInfo("请至少选择一个送礼用户");
            return;
        }
        // Joins the ids with commas and no trailing comma. For example, users 5, 8 and 13 give
        // "5,8,13", and a single user 13 gives "13".
        StringBuilder userIds = new StringBuilder();
        for (int i = 0; i < toUsers.size(); i++) {
            ToUser toUser = toUsers.get(i);
            if (i != toUsers.size() - 1) {
                userIds.append(toUser.getUserId()).append(",");
            } else {
                userIds.append(toUser.getUserId());
            }
        }
        // isAllWheat picks the endpoint: true goes through sendBatchGift and false through
        // sendBatchBag. Both get the same joined id string.
        if (isAllWheat) {
            sendBatchGift(responseData, count, userIds.toString());
        } else {
            sendBatchBag(responseData, count, userIds.toString());
        }
    }

    @Override
    public void sendGift(CheckGiftResponse responseData, String count, ToUser toUser) {
        ApiFactory.getInstance().sendGift(responseData.getId(), count, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(),
                new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse data) {
                        view.sendGiftSuccess(data.getValue());
                    }
                });
    }

    @Override
    public void sendBatchGift(CheckGiftResponse responseData, String count, String userIds) {
        ApiFactory.getInstance().sendBatchGift(responseData.getId(), count, userIds, RoomBaseNew.getInstance().getRoomId(),
                new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse data) {
                        ToastUtil.logInfo("赠送礼物成功");
                        view.sendGiftSuccess(data.getValue());
                    }
                });
    }

    @Override
    public void sendLuckyBageGift(boolean isAllWheat, CheckGiftResponse responseData, String count, List<ToUser> toUsers) {
        if (toUsers == null) {
            return;
        }
        if (toUsers.size() <= 0) {
            ToastUtil.logInfo("请至少选择一个送礼用户");
            return;
        }
        StringBuilder userIds = new StringBuilder();
        for (int i = 0; i < toUsers.size(); i++) {
            ToUser toUser = toUsers.get(i);
            if (i != toUsers.size() - 1) {
                userIds.append(toUser.getUserId()).append(",");
            } else {
                userIds.append(toUser.getUserId());
            }
        }

        ApiFactory.getInstance().sendLuckyGift(responseData.getId(), count, userIds.toString(), RoomBaseNew.getInstance().getRoomId(),
                new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse data) {
                        // Stores the returned value as the coin figure in GiftManager before the
                        // whole response goes to view.sendLuckyGift. As a result, the view's
                        // callback runs after the shared coin value has been updated.
                        GiftManager.getInstance().setCoin(data.getValue());
                        view.sendLuckyGift(data);
                        ToastUtil.logInfo("赠送礼物成功");
                    }
                });

    }

    @Override
    public void sendBag(CheckGiftResponse responseData, String count, ToUser toUser) {
        ApiFactory.getInstance().sendBagGift(responseData.getId(), count, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(),
                new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse data) {
                        ToastUtil.logInfo("赠送礼物成功");
                        view.sendGiftSuccess(data.getValue());
                    }
                });
    }

    @Override
    public void sendAllBag(String isAllWheat, String count) {
        ApiFactory.getInstance().getSendAllBagGift(RoomBaseNew.getInstance().getRoomId(), count,
                new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse data) {
                        ToastUtil.logInfo("赠送礼物成功");
                        view.sendAllBagSuccess(data.getValue());
                    }
                });
    }


    @Override
    public void sendBatchBag(CheckGiftResponse responseData, String count, String userIds) {
        ApiFactory.getInstance().sendBatchBagGift(responseData.getId(), count, userIds, RoomBaseNew.getInstance().getRoomId(),
                new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse data) {
                        ToastUtil.logInfo("赠送礼物成功");
                        view.sendGiftSuccess(data.getValue());
                    }
                });
    }

    @Override
    public void report(String targetId, String type, String content) {
        ApiFactory.getInstance().personalReport(targetId, type, content, new BaseObserver() {
            @Override
            public void success() {
                view.reportSuccess();
            }
        });
    }

    @Override
    public void seatUp(String roomId, String roomSeat) {
        ApiFactory.getInstance().seatUp(roomId, roomSeat, new BaseObserver() {

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // seatUpSuccess is the only success signal; the server call gives no data back
                // here.
                view.seatUpSuccess();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void seatDown(String roomId, String roomSeat) {
        ApiFactory.getInstance().seatDown(roomId, roomSeat, new BaseObserver() {

            @Override
            public void success() {
                view.seatDownSuccess();
            }
        });
    }

    @Override
    public void kickDown(String roomId, String seatIndex, String userId) {
        ApiFactory.getInstance().kick(RoomBaseNew.getInstance().getRoomId(), seatIndex, userId, new BaseObserver() {

            @Override
            public void success() {
                PreferenceStore.getInstance().putString("kick_seat", userId);
            }
        });
    }

    @Override
    public void hostSeatUp(String roomId) {
        // Success only calls hostSeatUpSuccess; the response has no body to forward.
        ApiFactory.getInstance().hostSeatUp(roomId, new BaseObserver() {
            @Override
            public void success() {
                view.hostSeatUpSuccess();
            }
        });
    }

    @Override
    public void hostSeatDown(String roomId, String seatIndex) {
        // An empty seatIndex picks the overload without a seat argument, and any other value is
        // sent as is. A null seatIndex would throw a NullPointerException at isEmpty before any
        // request is made.
        if (seatIndex.isEmpty()) {
            ApiFactory.getInstance().hostSeatDown(roomId, new BaseObserver() {
                @Override
                public void success() {
                    view.hostSeatDownSuccess();
                }
            });
        } else {
            ApiFactory.getInstance().hostSeatDown(roomId, seatIndex, new BaseObserver() {
                @Override
                public void success() {
                    view.hostSeatDownSuccess();
                }
            });
        }

    }

    @Override
    public void getRoomUserInfo(String roomId, String userId) {
        ApiFactory.getInstance().getRoomUserInfo(roomId, userId, new BaseEntityObserver<RoomUserInfoResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(RoomUserInfoResponse data) {
                view.getUserInfoSuccess(data);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getUserInfo() {
        // Takes no user id. The result is handed to getShareUserInfo rather than
        // getUserInfoSuccess.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse data) {
                view.getShareUserInfo(data);
            }
        });
    }

    @Override
    public void getRoomDetail(String roomId) {
        // The whole RoomDetailResponse goes to the view's getRoomDetail.
        ApiFactory.getInstance().getRoomDetail(roomId, new BaseEntityObserver<RoomDetailResponse>() {
            @Override
            protected void success(RoomDetailResponse data) {
                view.getRoomDetail(data);
            }
        });
    }

    @Override
    public void enterRoom(String roomId) {
        // Uses the same start and completed loading bracket as seatUp. The EnterRoomResponse goes
        // to enterRoomSuccess.
        ApiFactory.getInstance().enterRoom(roomId,
                new BaseEntityObserver<EnterRoomResponse>() {

                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }



                    @Override
                    protected void success(EnterRoomResponse data) {
                        view.enterRoomSuccess(data);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void getInteraction() {
        // Takes no arguments and forwards the InteractionResponse unchanged.
        ApiFactory.getInstance().getInteration(new BaseEntityObserver<InteractionResponse>() {
            @Override
            protected void success(InteractionResponse data) {
                view.getInteractionSuccess(data);
            }
        });
    }

    @Override
    public void interaction(String targetId, String type) {
        // targetId and type are passed through as given, and the InteractionBean goes to
        // interactionSuccess.
        ApiFactory.getInstance().interaction(targetId, type, new BaseEntityObserver<InteractionBean>() {
            @Override
            protected void success(InteractionBean data) {
                view.interactionSuccess(data);
            }
        });
    }

    @Override
    public void userMicPhone(String roomId, String micState, String roomSeat) {
        // The success callback is empty, so the view gets no notice after the microphone state
        // changes.
        ApiFactory.getInstance().micControl(micState, roomSeat, new BaseObserver() {
            @Override
            public void success() {
            }
        });
    }

    @Override
    public void clearSweet(String roomId, String targetId) {
        // Success only calls clearSweetSuccess; nothing from the response is used.
        ApiFactory.getInstance().clearSweet(roomId, targetId, new BaseObserver() {
            @Override
            public void success() {
                view.clearSweetSuccess();
            }
        });
    }

    @Override
    public void applyUpseat(String type) {
        // type is passed through as given, and the ApplyUpSeatBean goes to applyUpSeatSuccess.
        ApiFactory.getInstance().applayUpSeat(type, new BaseEntityObserver<ApplyUpSeatBean>() {
            @Override
            protected void success(ApplyUpSeatBean data) {
                view.applyUpSeatSuccess(data);
            }
        });
    }

    @Override
    public void roomStepCheck(int step, String roomId) {
        // The step argument is captured by the observer and returned with the result. This lets
        // the view tell which step a response answers when several checks are in flight.
        ApiFactory.getInstance().roomStepCheckout(step, roomId, new BaseEntityObserver<StepCheckBean>() {
            @Override
            protected void success(StepCheckBean data) {
                view.roomStepCheckSuccess(data, step);
            }
        });
    }

    @Override
    public void applaySeatList(String roomId, int page) {
        // page is passed through unchanged, and the whole UpSeatListBean goes to the view.
        ApiFactory.getInstance().applayUpSeatList(roomId, page, new BaseEntityObserver<UpSeatListBean>() {
            @Override
            protected void success(UpSeatListBean data) {
                view.applaySeatListSuccess(data);
            }
        });
    }

    @Override
    public void voiceCpselect(String toUserId, String roomId) {
        // Loading is shown before the call rather than in start. Success and onError each dismiss
        // it, and success then calls voiceCpSelectSuccess.
        view.showLoading();
        ApiFactory.getInstance().voiceCpSelect(toUserId, roomId, new BaseEntityObserver() {

            @Override
            public void success(Object o) {
                view.dismissLoading();
                view.voiceCpSelectSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Calls super.onError first so the base error handling still runs, then closes the
                // loading state.
                super.onError(e);
                view.dismissLoading();
            }
        });
    }

    @Override
    public void roomKickHost(String roomId) {
        // Overriding onNext with an empty body and no super call means BaseEntityObserver's own
        // onNext handling does not run for this request.
        ApiFactory.getInstance().roomKickHost(roomId, new BaseEntityObserver() {
            // The response is ignored
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void success(Object o) {

            }
        });
    }

    @Override
    public void getBannerList() {
        // Requests the banner list with the fixed argument 3. The error path calls
        // finishBannerRefresh with null, so the view ends its refresh either way and must accept a
        // null list.
        ApiFactory.getInstance().getHomeBannerList(3, new BaseListObserver<HomeBannerResponse>() {
            @Override
            public void success(List<HomeBannerResponse> data) {
                view.finishBannerRefresh(data);
            }

            @Override
            public void error() {
                super.error();
                view.finishBannerRefresh(null);
            }
        });
    }

    @Override
    public void msgCount() {
        // Only the unread total from the MessageResponse reaches the view. The error override just
        // calls super, so a failure sends nothing to the view.
        ApiFactory.getInstance().getMessageList(page, new BaseEntityObserver<MessageResponse>() {
            @Override
            protected void success(MessageResponse data) {
                view.msgCount(data.getTotal_unread());
            }

            @Override
            public void error() {
                super.error();
            }
        });
    }

}
