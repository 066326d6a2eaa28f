/*
 * Presenter for the multi-player audio room fragment. Each method sends one request through the
 * ApiFactory singleton, and in the observer's success callback it passes the result to a matching
 * method on the fragment held in view. The send, gift and kick calls read the room id from the
 * RoomBaseNew singleton at call time, so that singleton must already hold the current room. start
 * fetches the user's info and the unread message count. The list-based gift methods join the
 * chosen users' ids into one comma-separated string before picking a batch endpoint. Loading
 * indicators are shown in observer start callbacks and hidden in completed, or for sendAllBag in
 * both success and error.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.contract.fragment.MultiPlayerAudioNewLiveContract;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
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

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;
import unnamed.PreferenceStore;

public class MultiPlayerAudioLiveNewPresenter extends BasePresenter<MultiPlayerAudioLiveNewFragment> implements MultiPlayerAudioNewLiveContract.Presenter {

    public MultiPlayerAudioLiveNewPresenter(MultiPlayerAudioLiveNewFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // Both requests start without waiting on each other, so their results reach the view
        // independently, through getShareUserInfo and msgCount, in whatever order the replies
        // arrive.
        getUserInfo();
        msgCount();
    }

    @Override
    public void sendMsg(String msg) {
        // The message goes to RoomBaseNew's current room. Nothing from the reply is used, so
        // success is left empty and the view gets no confirmation.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {
            @Override
            public void success() {
            }
        });
    }

    @Override
    public void sendLuckyBageGift(boolean isAll, CheckGiftResponse mData, String num, List<ToUser> checkedList) {
        // A null list returns silently. An empty list reports a prompt asking for at least one
        // recipient. Neither case sends a request.
        if (checkedList==null){
            return;
        }
        if (checkedList.size()<=0) {
            ToastUtil.logInfo("请至少选择一个送礼用户");
            return;
        }

        // Joins the user ids with commas and no trailing comma. Ids 12, 34 and 56 give "12,34,56".
        // A single id 12 gives "12", because index 0 is already the last index.
        StringBuilder array= new StringBuilder();
        for (int i=0;i<checkedList.size();i++){
            ToUser toUser=checkedList.get(i);
            if (i!=(checkedList.size()-1)){
                array.append(toUser.getUserId());
                array.append(",");
            }else {
                array.append(toUser.getUserId());
            }
        }
        String  userId=array.toString();
        // The lucky-gift request carries the gift id, the count, the joined ids and the current
        // room id. The server's returned value goes straight to sendGiftSuccess.
        ApiFactory.getInstance().sendLuckyGift(mData.getId(),num,userId, RoomBaseNew.getInstance().getRoomId(),new BaseEntityObserver<ValueResponse>(){

            @Override
            protected void success( ValueResponse response) {
                view.sendGiftSuccess(response.getValue());
            }
        });
    }


    @Override
    public void sendGift(boolean isAll, CheckGiftResponse mData, String num, List<ToUser> checkedList) {
        // Uses the same recipient checks and the same id joining as sendLuckyBageGift. Afterwards
        // isAll chooses which batch endpoint gets the joined string.
        if (checkedList==null){
            return;
        }
        if (checkedList.size()<=0) {
            ToastUtil.logInfo("请至少选择一个送礼用户");
            return;
        }

        StringBuilder array= new StringBuilder();
        for (int i=0;i<checkedList.size();i++){
            ToUser toUser=checkedList.get(i);
            if (i!=(checkedList.size()-1)){
                array.append(toUser.getUserId());
                array.append(",");
            }else {
                array.append(toUser.getUserId());
            }
        }
        String  userId=array.toString();

        //礼物
        if (isAll){
            // When isAll is true, sendBatchGift sends from the gift list. Otherwise sendBatchBag
            // sends backpack items. Both report a success prompt and then call
            // view.sendGiftSuccess with the server's value.
            sendBatchGift(mData,num,userId);
        }else {
            //背包
            sendBatchBag(mData,num,userId);
        }

    }


    @Override
    public void sendGift(CheckGiftResponse mData, String num, ToUser toUser) {

        // Single-recipient variant with no list checks, so toUser must be non-null. Unlike the
        // batch methods, it reports no success prompt before calling the view.
        ApiFactory.getInstance().sendGift(mData.getId(),num,toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(),new BaseEntityObserver<ValueResponse>(){

            @Override
            protected void success( ValueResponse response) {
                view.sendGiftSuccess(response.getValue());
            }
        });
    }


    @Override
    public void sendBatchGift(CheckGiftResponse mData, String num, String userId) {

        // userId here is the comma-joined string built by sendGift, for example "12,34". The
        // success prompt is reported before the view gets the returned value.
        ApiFactory.getInstance().sendBatchGift(mData.getId(),num,userId, RoomBaseNew.getInstance().getRoomId(),new BaseEntityObserver<ValueResponse>(){

            @Override
            protected void success( ValueResponse response) {
                ToastUtil.logInfo("赠送礼物成功");
                view.sendGiftSuccess(response.getValue());
            }
        });
    }

    @Override
    public void sendBag(CheckGiftResponse mData, String num, ToUser toUser) {
        // Backpack counterpart of the single-recipient sendGift. It also reports a success prompt
        // before updating the view.
        ApiFactory.getInstance().sendBagGift(mData.getId(),num,toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(),new BaseEntityObserver<ValueResponse>(){

            @Override
            protected void success( ValueResponse response) {
                ToastUtil.logInfo("赠送礼物成功");
                view.sendGiftSuccess(response.getValue());
            }
        });
    }


    @Override
    public void sendBatchBag(CheckGiftResponse mData, String num, String userId) {
        // Backpack counterpart of sendBatchGift. It takes the same comma-joined userId string and
        // has the same success handling.
        ApiFactory.getInstance().sendBatchBagGift(mData.getId(),num,userId,RoomBaseNew.getInstance().getRoomId(),new BaseEntityObserver<ValueResponse>(){

            @Override
            protected void success( ValueResponse response) {
                ToastUtil.logInfo("赠送礼物成功");
                view.sendGiftSuccess(response.getValue());
            }
        });
    }


    @Override
    public void sendAllBag(String giftId, String num) {
        // Sends the whole backpack to the current room, using num as the count. The returned value
        // goes to sendAllBagSuccess rather than sendGiftSuccess. Loading is hidden in both success
        // and error instead of in completed.
        ApiFactory.getInstance().getSendAllBagGift(RoomBaseNew.getInstance().getRoomId(),num,new BaseEntityObserver<ValueResponse>() {


            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(ValueResponse response) {
                view. dismissLoading();
                ToastUtil.logInfo("赠送礼物成功");
                view.sendAllBagSuccess(response.getValue());
            }

            @Override
            public void error() {
                super.error();
                view. dismissLoading();
            }
        });
    }


    @Override
    public void msgCount() {
        // Requests the message list using the page value inherited from BasePresenter. Only the
        // total unread count is passed to the view. start calls this, and it can be called again
        // to refresh the badge.
        ApiFactory.getInstance().getMessageList(page,new BaseEntityObserver<MessageResponse>() {

            @Override
            protected void success(MessageResponse response) {
                view.msgCount (response.getTotal_unread());
            }
        });
    }

    /**
     * 举报
     *
     * @param msg
     */
    @Override
    public void report(String userId, String reportType, String msg) {
        // Sends the reported user id, the report type and the text. The view hears back only
        // through reportSuccess.
        ApiFactory.getInstance().personalReport(userId, reportType, msg, new BaseObserver() {
            @Override
            public void success() {
                view.reportSuccess();

            }
        });
    }

    /**
     * 上麦
     *
     * @param number
     */
    @Override
    public void seatUp(String roomId, String number) {
        // Loading is shown in start and dismissed in completed, not in success.
        ApiFactory.getInstance().seatUp(roomId, number, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }


            @Override
            public void success() {
                view.seatUpSuccess();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });

    }

    /**
     * 下麦
     */
    @Override
    public void seatDown(String roomId, String number) {
        // Unlike seatUp, leaving a seat shows no loading indicator. The view is told only on
        // success.
        ApiFactory.getInstance().seatDown(roomId, number, new BaseObserver() {
            @Override
            public void success() {
                view.seatDownSuccess();
            }
        });


    }

    @Override
    public void kickDown(String roomId, String number, String userId) {
        // The room id sent comes from RoomBaseNew. On success, the kicked user's id is saved under
        // the key kick_seat in PreferenceStore for other code to read, and the view is not called.
        ApiFactory.getInstance().kick(RoomBaseNew.getInstance().getRoomId(), number, userId, new BaseObserver() {
            @Override
            public void success() {
                PreferenceStore.getInstance().putString("kick_seat", userId);
            }
        });
    }

    @Override
    public void hostSeatUp(String number) {
        // Only the seat number is sent. On success the view is told through hostSeatUpSuccess.
        ApiFactory.getInstance().hostSeatUp(number, new BaseObserver() {
            @Override
            public void success() {
                view.hostSeatUpSuccess();
            }
        });

    }

    @Override
    public void hostSeatDown(String number, String userId) {
        // An empty userId calls the two-argument hostSeatDown, and a non-empty one calls the
        // overload that also names the user. userId must not be null, because isEmpty is called on
        // it. Both paths end in hostSeatDownSuccess.
        if(userId.isEmpty()){
            ApiFactory.getInstance().hostSeatDown(number, new BaseObserver() {
                @Override
                public void success() {
                    view.hostSeatDownSuccess();
                }
            });
        }else {
            ApiFactory.getInstance().hostSeatDown(number, userId, new BaseObserver() {
                @Override
                public void success() {
                    view.hostSeatDownSuccess();
                }
            });
        }


    }


    @Override
    public void getRoomUserInfo(String roomId, String userId) {
        // Shows loading while one room user's profile loads, and hides it in completed. The
        // response goes to getUserInfoSuccess, which is separate from the getShareUserInfo path
        // that getUserInfo feeds.
        ApiFactory.getInstance().getRoomUserInfo(roomId, userId, new BaseEntityObserver<RoomUserInfoResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(RoomUserInfoResponse response) {
                view.getUserInfoSuccess(response);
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
        // Takes no id. start calls it, and the response goes unchanged to getShareUserInfo.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse response) {
                view.getShareUserInfo(response);
            }
        });
    }

    @Override
    public void getRoomDetail(String id) {
        // The room details for the given id go unchanged to view.getRoomDetail. Failures produce
        // no view call.
        ApiFactory.getInstance().getRoomDetail(id, new BaseEntityObserver<RoomDetailResponse>() {
            @Override
            protected void success(RoomDetailResponse response) {
                view.getRoomDetail(response);
            }
        });
    }

    @Override
    public void enterRoom(String liveUserId) {
        // Enters the room for liveUserId, with loading shown from start until completed. The
        // EnterRoomResponse is handed to enterRoomSuccess.
        ApiFactory.getInstance().enterRoom(liveUserId, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(EnterRoomResponse response) {
                view.enterRoomSuccess(response);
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
        // Loads the interaction options. interaction below sends a chosen option's id and type and
        // passes the returned InteractionBean to interactionSuccess.
        ApiFactory.getInstance().getInteration(new BaseEntityObserver<InteractionResponse>() {
            @Override
            protected void success(InteractionResponse response) {
                view.getInteractionSuccess(response);
            }
        });
    }

    @Override
    public void interaction(String id, String type) {
        ApiFactory.getInstance().interaction(id, type, new BaseEntityObserver<InteractionBean>() {
            @Override
            protected void success(InteractionBean bean) {
                view.interactionSuccess(bean);
            }
        });
    }

    @Override
    public void userMicPhone(String seatNum, String roomId, String close) {
        // Only roomId and close reach micControl. Success is ignored, so the view gets no
        // confirmation of the mic change.
        ApiFactory.getInstance().micControl(roomId, close, new BaseObserver() {
            @Override
            public void success() {
            }
        });
    }

    @Override
    public void clearSweet(String roomId, String userId) {
        // Sends roomId and userId, and calls clearSweetSuccess on the view only when the request
        // succeeds.
        ApiFactory.getInstance().clearSweet(roomId, userId, new BaseObserver(){
            @Override
            public void success() {
                view.clearSweetSuccess();
            }
        });
    }

    @Override
    public void getBannerList() {//首页配置获取
        // On error, finishBannerRefresh receives null instead of a list. The view therefore must
        // end its refresh and cope with a null banner list.
        ApiFactory.getInstance().getHomeBannerList(3, new BaseListObserver<HomeBannerResponse>() {
            @Override
            public void success(List<HomeBannerResponse> list) {
                view.finishBannerRefresh(list);
            }

            @Override
            public void error() {
                super.error();
                view.finishBannerRefresh(null);
            }
        });
    }

    @Override
    public void getRoomUserLabel(String userId) {
        // BaseLablebserver delivers the whole RoomUserLabelBean list, which is passed to the view
        // as is.
        ApiFactory.getInstance().getRoomUserLabel(userId, new BaseLablebserver<RoomUserLabelBean>() {
            @Override
            public void success(List<RoomUserLabelBean> list) {
                view.getRoomUserLabel(list);
            }
        });
    }
}
