/*
 * Binds room seat views (VideoMicLayout) to microphone data and routes room events to the seat
 * holding a given user. loginRoom must run before attachView, which keeps the layouts in the given
 * order so list index i is seat i. The update and event methods do nothing until attachView has
 * run, and each event method scans every seat and acts on each one whose user id matches. Clicking
 * a seat either shows a hint for an empty seat or fetches that user's room info and opens a
 * PersonalDialog.
 */
package com.live.jk.manager.room;

import android.text.TextUtils;
import android.view.View;

import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.im.ApplyMicrophone;
import com.live.jk.im.OpenMicrophone;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.VideoMicLayout;

import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.MicrophoneData;
import unnamed.PersonalDialog;
import unnamed.ToastUtil;

/**
 * 根据用户ID展示直播情况
 */
public class VideoMicManager implements View.OnClickListener{
    private RoomRole role;
    private List<VideoMicLayout> micLayoutList;
    private List<EnterRoomResponse.MicrophoneBean> micList;
    private PersonalDialog.RoomDialogListener callback;

    private static volatile VideoMicManager instance;
    public static VideoMicManager getInstance(){
        if (instance == null){
            synchronized (VideoMicManager.class){
                if (instance == null){
                    instance = new VideoMicManager();
                }
            }
        }
        return instance;
    }

    /**
     * 登录房间设置微麦数据
     */
    public void loginRoom(EnterRoomResponse enterRoomResponse){
        micList = enterRoomResponse.getMicrophone();
    }

    public void attachView(RoomRole role, PersonalDialog.RoomDialogListener callback, VideoMicLayout...layouts) {
        // Returns before storing role, callback or click listeners if loginRoom has not supplied a
        // microphone list.
        if (micList == null){
            return;
        }
        this.callback = callback;
        this.role = role;
        micLayoutList = Arrays.asList(layouts);
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setOnClickListener(this);
            // Layouts past the list's end get a null microphone; for example 8 layouts with 5
            // entries leave layouts 5 to 7 empty.
            if(i >= micList.size()){
                layouts[i].setMicrophone((EnterRoomResponse.MicrophoneBean)null);
            }else {
                layouts[i].setMicrophone(micList.get(i));
            }
        }
    }

    /**
     * 观众判断是否开麦
     */
    public boolean audienceIsMicOn(){
        // False for the room owner or before attachView; otherwise true when the logged-in user's
        // id sits on any seat.
        if (micLayoutList != null && role!=RoomRole.ROOM_OWNER){
            for (VideoMicLayout videoMicLayout : micLayoutList){
                if (UserManager.getInstance().getUserId().equals(videoMicLayout.getUserId())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Entry i is kept on seat i only if its position equals i, otherwise seat i ends cleared; e.g.
     * index 2 with position 3 leaves seat 2 empty. Seats past userlist's size are untouched, and
     * userlist must not be longer than the seat list or get(i) throws.
     */
    public void updateMicData(List<MicrophoneData> userlist){
       if(userlist!=null&&micLayoutList!=null){
           for(int i=0;i<userlist.size();i++){
               MicrophoneData mic=userlist.get(i);
               micLayoutList.get(i).setUser(mic);
               if(mic.getPosition()==i){
                   micLayoutList.get(i).setUser(mic);
               }else{
                   micLayoutList.get(i).setUser( (MicrophoneData)null);
               }
           }
       }
	}


    /**
     * 申请上麦
     */
    public void applyMicrophone(ApplyMicrophone applyMicrophone){
        if (micLayoutList != null){
            for (VideoMicLayout videoMicLayout : micLayoutList){
                    // Matches the seat of the sending account (from_account).
                    if (applyMicrophone.getData().getFrom_account().getUser_id().equals(videoMicLayout.getUserId())){
                        videoMicLayout.showLinkMic();
                    }
            }
        }
    }

    /**
     * 开麦
     */
    public void openMicrophone(OpenMicrophone openMicrophone){
        if (micLayoutList != null){
            for (VideoMicLayout videoMicLayout : micLayoutList){
                // Matches the receiving account (to_account), unlike applyMicrophone, which
                // matches the sender.
                if (openMicrophone.getData().getTo_account().getUser_id().equals(videoMicLayout.getUserId())){
                    videoMicLayout.showMicClosed();
                }
            }
        }
    }


    /**
     * 表情互动
     */
    public void interactionFace(String userId, String emotionName){
        if (micLayoutList != null){
            for (VideoMicLayout videoMicLayout : micLayoutList){
                // Empty seats are skipped, so a null userId matches nothing.
                if(videoMicLayout.getUserId()!=null &&
                        videoMicLayout.getUserId().equals(userId)){
                    videoMicLayout.showFaceTemporarily(emotionName);
                }
            }
        }
    }


    public void seatDown(int mobId) {
        if (micLayoutList!=null){
            for (VideoMicLayout videoMicLayout : micLayoutList){
                if (videoMicLayout.getIndex()==mobId){
                    videoMicLayout.setAnchor((EnterRoomResponse.AnchorBean)null);
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (v instanceof VideoMicLayout){
            String userId = ((VideoMicLayout) v).getUserId();
            // An empty seat opens no dialog, and the hint is shown only to a viewer not already on
            // a seat.
            if (TextUtils.isEmpty(userId)){
                if (!audienceIsMicOn()){
                    ToastUtil.logInfo("消费靠前的用户才会登上麦位栏");
                }
            }else {
                // start and completed both cast the top activity to BaseActivity, so this path
                // needs the top screen to be one.
                ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                    @Override
                    public void start() {
                        super.start();
                        ((BaseActivity)ActivityUtils.getTopActivity()).showLoading();
                    }

                    @Override
                    protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                        // The dialog gets the role and callback stored by attachView plus the
                        // clicked seat's index.
                        new PersonalDialog(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, callback, null, ((VideoMicLayout) v).getIndex(),"").show();
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        ((BaseActivity)ActivityUtils.getTopActivity()).dismissLoading();
                    }
                });
            }
        }
    }
}
