/*
 * Keeps one shared record of a voice room's seats and drives the AudioMicLayout views that show
 * them. loginRoom stores the seated anchors and per-seat lock flags from the room-entry response,
 * and attachView then uses that data to bind the layouts, apply locks, place seated users and
 * register itself as their click listener, so loginRoom must run first. Later room events find a
 * layout by seat index or by user id and update it: seating, unseating, locks, gift counts,
 * countdowns, speaking ripples and mic icons, while setUpMicList tracks who is seated. A click on
 * an occupied seat loads that user's room profile and reports it through the RoomDialogListener.
 * Gift fly-in animations look up seats on a background executor and post their view work to the
 * main looper, and one variant passes the sender's position through PreferenceStore.
 */
package com.live.jk.manager.room;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.live.jk.App;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.views.ui.UserCardPupop;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.AudioMicLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.DensityUtil;
import unnamed.DismissAnimator;
import unnamed.ImageLoader;
import unnamed.MicrophoneData;
import unnamed.PreferenceStore;
import unnamed.BackgroundExecutor;
import unnamed.PersonalDialog;
import unnamed.LogUtils;
import com.lxj.xpopup.XPopup;

/**
 * 多人麦位管理类
 **/
public class MultiMicManager implements View.OnClickListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object to
     * another thread.
     */
    private static volatile MultiMicManager instance;

    /**
     * Anchors from the room-entry response. attachView reads it to place users who were already
     * seated, so it must be set before attachView runs.
     */
    private List<EnterRoomResponse.AnchorBean> micList;

    /**
     * Anchors currently on seats. seatUp adds to it, and seatUp and seatDown(int) drop entries
     * whose seat number matches the changed seat.
     */
    private List<EnterRoomResponse.AnchorBean> setUpMicList = new ArrayList<>();

    /**
     * Returns the field itself, so a caller that changes the list changes the manager's record of
     * seated anchors.
     */
    public List<EnterRoomResponse.AnchorBean> getSetUpMicList() {
        return setUpMicList; }

    public RoomRole getRole() {
        return role;
    }

    public void setRole(RoomRole role) {
        this.role = role;
    }

    /**
     * Lazy singleton: the unsynchronized null check skips the lock once the object exists, and the
     * second check inside the lock stops two threads from each making an instance.
     */
    public static MultiMicManager getInstance() {
        if (null == instance) {
            synchronized (MultiMicManager.class) {
                if (null == instance) {
                    instance = new MultiMicManager();
                }
            }
        }
        return instance;
    }

    public List<EnterRoomResponse.AnchorBean> getMicList() {
        return micList;
    }

    public void setMicList(List<EnterRoomResponse.AnchorBean> micList) {
        this.micList = micList;
    }

    /**
     * Seat views in the order given to attachView. Stays null until then, which is why most
     * methods check for null first.
     */
    private List<AudioMicLayout> micLayoutList;

    /**
     * Per-seat lock state from the room-entry response. Entry i belongs to the layout passed in
     * position i.
     */
    private List<EnterRoomResponse.AnchorListBean> micBlockList;

    private RoomRole role;//用户角色

    /**
     * Receives seat clicks from onClick: code 0 with no data for an empty seat, code 1 with the
     * loaded profile for an occupied one. showDialog also hands it to the user card.
     */
    private PersonalDialog.RoomDialogListener callback;

    /**
     * The view most recently passed to onClick.
     */
    private View currentView;

    /**
     * The profile most recently passed to either showDialog overload.
     */
    private RoomUserInfoResponse response;

    private PersonalDialog.SeatActionListener audioDialogCallBack;


    /**
     * Only setHost writes this flag. The four-argument showDialog takes its own isHost parameter,
     * which hides this field inside that method.
     */
    private boolean isHost = false;//判断是否是主播


    /**
     * Reads only the anchor and anchor-list data from the response. Both micList and setUpMicList
     * are taken from getAnchor(), so the seated record starts from the same anchors that
     * attachView will place.
     */
    public void loginRoom(EnterRoomResponse response) {
        micList = new ArrayList<>();
        micList = response.getAnchor();
        //记录上麦
        setUpMicList = response.getAnchor();
        micBlockList = response.getAnchorList();
    }


    public void setHost(boolean host) {
        this.isHost = host;
    }

    /**
     * Binds the seat layouts for a room. It needs loginRoom to have run first, because it reads
     * micBlockList and micList without checking them for null. The last step makes this manager
     * the click listener of every non-null layout.
     */
    public void attachView(final RoomRole role, PersonalDialog.RoomDialogListener callback, PersonalDialog.SeatActionListener dialogCallback, AudioMicLayout... micLayouts) {
        this.callback = callback;
        this.audioDialogCallBack = dialogCallback;
        this.role = role;
        // Arrays.asList wraps the varargs array without copying it, so micLayoutList.get(i) and
        // micLayouts[i] are the same view.
        this.micLayoutList = Arrays.asList(micLayouts);

        //根据索引设置麦位锁定状态
        if (micLayouts != null) {
            // Index i addresses both the lock list and the layout array, so the response must not
            // hold more lock entries than layouts passed in, or micLayouts[i] goes out of bounds.
            for (int i = 0; i < micBlockList.size(); i++) {
                for (int j = 0; j < micLayoutList.size(); j++) {
                    if (micLayouts[i] != null) {
                        //设置麦位锁定
                        micLayouts[i].setBlock(micBlockList.get(i).isLock());
                        //未锁定则清空麦位，否则显示锁定图标
                        if (!micLayoutList.get(i).isBlock()) {
                            micLayouts[i].setAnchor(null);
                        } else {
                            micLayouts[i].showBlockedIcon();
                        }
                    }
                }
            }
        }

        //按座位号设置进入房间时已在麦上的用户
        if (micList.size() > 0) {
            for (int i = 0; i < micList.size(); i++) {
                //座位号大于0才设置
                if (micList.get(i).getSeat_num() > 0) {
                    // A seat number larger than the number of layouts would index past the end of
                    // micLayouts.
                    int index = micList.get(i).getSeat_num() - 1;//0,1,2,3,
                    if (micLayouts[index] != null) {
                        micLayouts[index].setAnchor(micList.get(i));
                    }
                }
            }
        }

        //设置点击监听
        for (int i = 0; i < micLayouts.length; i++) {
            if (micLayouts[i] != null) {
                micLayouts[i].setOnClickListener(this);
            }
        }
    }

    /**
     * 判断当前用户是否在麦上
     */
    public boolean audienceIsMicOn() {
        if (micLayoutList != null) {
            String myId = UserManager.getInstance().getUserId();
            for (AudioMicLayout layout : micLayoutList) {
                if (myId.equals(layout.getUserId())) {
                    Log.d("audienceIsMicOn()", "layout.getUserId()=" + layout.getUserId());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check for any user id. The id must be non-null because equals is called on it.
     */
    public boolean audienceIsMicOn(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 显示互动表情
     */
    public void interactionFace(String olderUserId, String face) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getUserId() != null && layout.getUserId().equals(olderUserId)) {
                    layout.showFace(face);
                }
            }
        }
    }

    /**
     * Same matching as interactionFace, but plays the face as an animation through
     * showFaceAnimation.
     */
    public void interactionFaceSvga(String olderUserId, String face) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getUserId() != null && layout.getUserId().equals(olderUserId)) {
                    layout.showFaceAnimation(face);
                }
            }
        }
    }

    /**
     * Returns the layout's own index for the seat the logged-in user holds, or -1 when that user
     * holds no seat. There is no null check here, so attachView must have run.
     */
    public int getMicIndex() {
        String myId = UserManager.getInstance().getUserId();
        for (AudioMicLayout layout : micLayoutList) {
            if (myId.equals(layout.getUserId())) {
                return layout.getIndex();
            }
        }
        return -1;
    }

    /**
     * 更新礼物
     */
    public void updateGift(SendGiftMessage.DataBean.ToAccountBean toBean) {
        if (micLayoutList == null) {
            return;
        }
        for (AudioMicLayout layout : micLayoutList) {
            // The recipient's numeric user id is turned into a string so it can be compared with
            // the string ids the layouts hold.
            if (layout.getUserId() != null && layout.getUserId().equals(toBean.getUser_id() + "")) {
                layout.setGiftNum("" + toBean.getGift_num());
            }
        }
    }

    /**
     * Switches the heart radius on every seat at once. Exactly "1" shows it, and any other value
     * hides it.
     */
    public void updateSweetIsOpen(String IsOpen) {
        if (micLayoutList == null) {
            return;
        }
        for (AudioMicLayout layout : micLayoutList) {
            if (IsOpen.equals("1")) {
                layout.setHeartRadiusVisible(true);
            } else {
                layout.setHeartRadiusVisible(false);
            }
        }
    }

    /**
     * 启动计时器
     */
    public void countDown(int index, int seconds) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    layout.startCountdown(seconds);
                }
            }
        }

    }

    /**
     * 关闭计时器
     */
    public void cancelCountDown(int index) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    layout.stopCountdown();
                }
            }
        }

    }

    /**
     * 上麦
     */
    public void seatUp(int index, EnterRoomResponse.AnchorBean seatUpBean) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    //保存上麦数据
                    setUpMicListChange(index);
                    setUpMicList.add(seatUpBean);
                    //如果用户已经上麦
                    removeOther(index, seatUpBean);
                    layout.setAnchor(seatUpBean);
                }
            }
        }
    }

    /**
     * Removes every entry whose seat number equals index. It does nothing on a null or empty list.
     */
    private void setUpMicListChange(int index) {
        if (setUpMicList != null && setUpMicList.size() > 0) {
            for (int i = 0; i < setUpMicList.size(); i++) {
                if (setUpMicList.get(i).getSeat_num() == index) {
                    setUpMicList.remove(i);
                    // Stepping back after a removal re-checks the element that slid into slot i.
                    // For example, with seats [2, 2, 3] and index 2, the second 2 is not skipped.
                    i--;
                }
            }
        }

    }

    //移除已上麦的主播
    public void removeOther(int index, EnterRoomResponse.AnchorBean seatUpBean) {
        for (int i = 0; i < micLayoutList.size(); i++) {
            AudioMicLayout micLayout = micLayoutList.get(i);
            LogUtils.log(micLayout.getUserId());
            if (micLayout.getUserId() != null && micLayout.getUserId().equals(seatUpBean.getUser_id() + "") && micLayout.getIndex() != index) {
                micLayout.setAnchor(null);
            }
        }
    }

    /**
     * 锁麦位
     */
    public void lockSeat(int index) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    layout.setBlock(true);
                }
            }
        }
    }

    /**
     * 开麦位
     */
    public void unlockSeat(int index) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    layout.setBlock(false);
                }
            }
        }
    }

    /**
     * 下麦
     */
    public void seatDown(int index) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    //删除上麦数据
                    setUpMicListChange(index);
                    layout.setAnchor(null);
                    layout.clearHeadwear();
                    layout.stopWave();
                }
            }
        }
    }

    /**
     * Unseats by user id. Unlike the index version, it leaves setUpMicList and the headwear
     * untouched and only stops the wave and empties the seat.
     */
    public void seatDown(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getUserId() != null && layout.getUserId().equals(userId)) {
                    layout.stopWave();
                    layout.setAnchor(null);
                }
            }
        }
    }


    /**
     * Shows the open-mic icon on the logged-in user's seat, if that user holds one.
     */
    public void micOn() {
        if (micLayoutList != null) {
            String userId = UserManager.getInstance().getUserId();
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.showPresenterMic();
                }
            }
        }
    }

    /**
     * Shows the open-mic icon on the seat of the given non-null user id.
     */
    public void micOn(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.showPresenterMic();
                }
            }
        }
    }

    /**
     * Shows the closed-mic icon on the seat of the given non-null user id.
     */
    public void micClose(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.showMicClose();
                }
            }
        }
    }

    /**
     * Shows the closed-mic icon on the logged-in user's seat.
     */
    public void micClose() {
        if (micLayoutList != null) {
            String userId = UserManager.getInstance().getUserId();
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.showMicClose();
                }
            }
        }
    }


    /**
     * Gives the same answer as audienceIsMicOn(), but skips layouts with an empty id before
     * comparing them with the logged-in user's id.
     */
    public boolean micChange() {
        if (micLayoutList != null) {
            String userId = UserManager.getInstance().getUserId();
            for (AudioMicLayout layout : micLayoutList) {
                if (!TextUtils.isEmpty(layout.getUserId())) {
                    if (layout.getUserId().equals(userId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Resets the gift count on the seat held by userId.
     */
    public void clearSweet(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.resetGiftNum();
                }
            }
        }
    }

    public void updateMicData(List<MicrophoneData> datas) {


    }

    /**
     * Plays the speaking wave on every layout that shows userId.
     */
    public void startRipple(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getUserId() != null && layout.getUserId().equals(userId)) {
                    Log.d("startRipple()", layout.getUserId() + "=userID");
                    layout.playWave();
                }
            }
        }
    }

    /**
     * Stops the speaking wave on every layout that shows userId.
     */
    public void stopRipple(String userId) {
        if (micLayoutList != null) {
            if (micLayoutList.size() > 0) {
                for (AudioMicLayout layout : micLayoutList) {
                    if (layout.getUserId() != null && layout.getUserId().equals(userId)) {
                        layout.stopWave();
                    }
                }
            }
        }

    }

    /**
     * Stops the wave by seat index rather than by user.
     */
    public void stopRipple(int index) {
        if (micLayoutList != null) {
            for (AudioMicLayout micLayout : micLayoutList) {
                if (micLayout.getIndex() == index) {
                    micLayout.stopWave();
                }
            }
        }
    }

    /**
     * Returns nothing. It empties every layout that shows userId and needs micLayoutList to be
     * non-null.
     */
    public void getIsLayoutIndex(String userId) {
        for (int i = 0; i < micLayoutList.size(); i++) {
            if (micLayoutList.get(i).getUserId() != null && micLayoutList.get(i).getUserId().equals(userId)) {
                //移除该位置上的主播信息
                micLayoutList.get(i).setAnchor(null);
            }
        }
    }

    /**
     * Checked and cleared by dismissDialog.
     */
    private PersonalDialog roomUserInfoDialog;

    /**
     * Dismisses the dialog only if it is showing, then always drops the reference so the next
     * check sees null.
     */
    public void dismissDialog() {
        if (roomUserInfoDialog != null && roomUserInfoDialog.isShowing()) {
            roomUserInfoDialog.dismiss();
        }
        roomUserInfoDialog = null;
    }


    /**
     * Shows the user card only when index is 1, the code onClick passes to the callback for an
     * occupied seat. The card also gets the seat's countdown state and the caller's host flag. It
     * closes on Back but not on a touch outside it.
     */
    public void showDialog(RoomUserInfoResponse response, int index, AudioMicLayout layout, final boolean isHost) {
        this.response = response;
        if (index == 1) {
            UserCardPupop pupop = new UserCardPupop(ActivityUtils.getTopActivity());
            pupop.setRoomUserInfo(response);
            pupop.setRoomRole(role);
            pupop.setCountDown(layout.isCounting());
            pupop.setUserInfoDialogCallback(callback);
            pupop.setHostSatus(isHost);
            new XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(pupop)//自定义view
                    .show();

        }
    }

    /**
     * Same card without the seat countdown or host flag, for use when no seat layout is involved.
     */
    public void showDialog(RoomUserInfoResponse response) {

        this.response = response;
        UserCardPupop pupop = new UserCardPupop(ActivityUtils.getTopActivity());
        pupop.setRoomUserInfo(response);
        pupop.setRoomRole(role);
        pupop.setUserInfoDialogCallback(callback);
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(pupop)//自定义view
                .show();

    }


    /**
     * An empty seat is reported at once with code 0. An occupied seat first loads the user's room
     * profile and then reports code 1 with it.
     */
    @Override
    public void onClick(View v) {
        currentView = v;
        if (v instanceof AudioMicLayout) {
            AudioMicLayout layout = (AudioMicLayout) v;
            final String olderUserId = layout.getUserId();
            if (TextUtils.isEmpty(olderUserId)) {
                callback.update(layout, 0, null);
            } else {
                // The top activity must be a BaseActivity, because both the loading spinner and
                // its dismissal cast it to one.
                ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), olderUserId, new BaseEntityObserver<RoomUserInfoResponse>() {

                    @Override
                    public void start() {
                        super.start();
                        ((BaseActivity) (ActivityUtils.getTopActivity())).showLoading();
                    }

                    @Override
                    protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                        // v is the clicked seat, so the callback gets the same layout that was
                        // tapped, together with the loaded profile.
                        callback.update((AudioMicLayout) v, 1, roomUserInfoResponse);
                    }

                    @Override
                    public void completed() {
                        // Dismissing the spinner in completed rather than in success means it is
                        // hidden however the request ends.
                        super.completed();
                        ((BaseActivity) (ActivityUtils.getTopActivity())).dismissLoading();
                    }
                });
            }
        }
    }


    /**
     * Gift fly-in for a sender who is not seated. For each recipient with a seat number, an
     * animation from imageView toward that seat, or toward the host avatar, is scheduled on the
     * main thread. Recipients with an empty seat number are skipped.
     */
    public void getLocation(final SendGiftMessage.DataBean.FromAccountBean from_account, final List<SendGiftMessage.DataBean.ToAccountBean> to_account, final RelativeLayout relativeLayout, final ImageView imageView, final String logo, final ImageView ivHostAvatar, final String hostId) {
        Log.d("getLocation() unseatup", hostId + "=hostId");
        BackgroundExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < to_account.size(); i++) {
                    final String seat_num = to_account.get(i).getSeat_num();
                    final int user_id = to_account.get(i).getUser_id();
                    if (!TextUtils.isEmpty(seat_num)) {
                        // The animation is posted only when this runnable is off the main looper.
                        // The view work then runs on the main thread through the Handler.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            //更新UI操作
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // seat_num must hold a decimal integer, because parseInt runs
                                    // inside the posted runnable on the main thread.
                                    setUnSeatUpAnimation(relativeLayout, imageView, logo, Integer.parseInt(seat_num), String.valueOf(user_id), ivHostAvatar, hostId);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Flies the gift image from imageView's window position. A recipient who is the host goes to
     * seat finalI - 1 when finalI is above 0, and to the host avatar otherwise. Any other
     * recipient animates only when finalI is above 0. It does nothing when imageView is null.
     */
    private void setUnSeatUpAnimation(final RelativeLayout relativeLayout, ImageView imageView, String logo, int finalI, String userId, ImageView ivHostAvatar, String hostId) {
        Log.d("setUnSeatUpAnimation()", hostId + "=hostID");
        Log.d("setUnSeatUpAnimation()", finalI + "=finalI");
        if (imageView == null) {
            return;
        }
        // The host check needs a non-empty hostId, so an empty hostId sends every recipient to the
        // seat branch.
        if (!TextUtils.isEmpty(hostId) && userId.equals(hostId)) {
            int[] startLocation = new int[2];
            imageView.getLocationInWindow(startLocation);

            final ImageView senderImage = new ImageView(relativeLayout.getContext());
            // The flying image is 50dp square, centered at the bottom of the parent and raised
            // 100dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(50), DensityUtil.dpToPx(50));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(100));
            relativeLayout.addView(senderImage, layoutParams);
            ImageLoader.loadImageAlt(App.getAppContext(), senderImage, logo);
            // Seat numbers are 1-based, so seat 1 flies to micLayoutList.get(0).
            if (finalI > 0) {
                int[] ends = micLayoutList.get(finalI - 1).getViewLocation();
                // The offsets are the seat's window position minus imageView's window position.
                // For example, a seat at (120, 300) and a start at (500, 1800) give a move of
                // (-380, -1500) pixels.
                Animation animation = new TranslateAnimation(0.0f, ends[0] - startLocation[0],
                        0.0f, ends[1] - startLocation[1]);
                long duration = 2000;
                animation.setDuration(duration);
                // Without fill, the image does not stay at the end point. The end listener then
                // removes it from the parent, so each gift leaves no view behind.
                animation.setFillEnabled(false);
                animation.setFillAfter(false);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        relativeLayout.removeView(senderImage);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                senderImage.startAnimation(animation);
            } else {
                // Seat 0 or below for the host: the image flies to the window position of
                // ivHostAvatar instead of to a seat layout.
                if (!TextUtils.isEmpty(hostId) && hostId.equals(userId)) {
                    int[] location = new int[2];
                    ivHostAvatar.getLocationInWindow(location);

                    float final_start_x = location[0];
                    float final_start_y = location[1];

                    Animation animation = new TranslateAnimation(0.0f, final_start_x - startLocation[0],
                            0.0f, final_start_y - startLocation[1]);
                    long duration = 2000;
                    animation.setDuration(duration);
                    animation.setFillEnabled(false);
                    animation.setFillAfter(false);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            relativeLayout.removeView(senderImage);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    senderImage.startAnimation(animation);
                }
            }
        } else if (finalI > 0) {
            // Recipients who are not the host take this path only when they have a seat number
            // above 0, and use the same start, size and 2000 ms move as the host's seat path.
            int[] startLocation = new int[2];
            imageView.getLocationInWindow(startLocation);

            final ImageView senderImage = new ImageView(relativeLayout.getContext());

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(50), DensityUtil.dpToPx(50));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(100));

            int[] ends = micLayoutList.get(finalI - 1).getViewLocation();
            relativeLayout.addView(senderImage, layoutParams);
            ImageLoader.loadImageAlt(App.getAppContext(), senderImage, logo);

            Animation animation = new TranslateAnimation(0.0f, ends[0] - startLocation[0],
                    0.0f, ends[1] - startLocation[1]);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relativeLayout.removeView(senderImage);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            long duration = 2000;
            animation.setDuration(duration);
            animation.setFillEnabled(false);
            animation.setFillAfter(false);
            // The listener set last is the one in place when the animation starts, and it removes
            // the image at the end.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relativeLayout.removeView(senderImage);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            senderImage.startAnimation(animation);
        }
    }

    /**
     * Gift fly-in from a seated sender. It first records the sender's seat index and window
     * position in PreferenceStore, then schedules setSmallAnimation on the main thread for each
     * recipient that has a seat number.
     */
    public void getLocation(final SendGiftMessage.DataBean.FromAccountBean from_account, final List<SendGiftMessage.DataBean.ToAccountBean> to_account, final RelativeLayout relativeLayout, final String logo, final ImageView ivHostView) {

        BackgroundExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < micLayoutList.size(); i++) {
                    if (micLayoutList.get(i).getUserId() != null && micLayoutList.get(i).getUserId().equals(String.valueOf(from_account.getUser_id()))) {
                        // setSmallAnimation reads these three keys back. If the sender holds no
                        // seat, it uses whatever was stored before, or 0 when nothing was stored.
                        PreferenceStore.getInstance().putInt("small_send_start_index", i);

                        int[] location = micLayoutList.get(i).getViewLocation();
                        PreferenceStore.getInstance().putFloat("small_send_gift_x", (float) location[0]);
                        PreferenceStore.getInstance().putFloat("small_send_gift_y", (float) location[1]);
                    }
                }

                // The position is stored before any animation is posted, so each posted animation
                // reads the sender data from this call.
                for (int i = 0; i < to_account.size(); i++) {
                    final String seat_num = to_account.get(i).getSeat_num();
                    if (!TextUtils.isEmpty(seat_num)) {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    setSmallAnimation(relativeLayout, logo, Integer.parseInt(seat_num), ivHostView);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Gift fly-in starting from the host avatar toward each recipient's seat. Recipients with an
     * empty seat number, or with seat 0 or below, get no animation.
     */
    public void getLocation(final List<SendGiftMessage.DataBean.ToAccountBean> to_account, final RelativeLayout relativeLayout, final ImageView ivHostAvatar, final String logo) {

        BackgroundExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < to_account.size(); i++) {
                    final String seat_num = to_account.get(i).getSeat_num();
                    if (!TextUtils.isEmpty(seat_num)) {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // The seat number becomes a 0-based index here, so
                                    // setHostsendSmallAnimation indexes micLayoutList directly.
                                    // For example, seat 2 becomes index 1.
                                    if (Integer.parseInt(seat_num) - 1 >= 0) {
                                        setHostsendSmallAnimation(relativeLayout, logo, Integer.parseInt(seat_num) - 1, ivHostAvatar);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Places a 50dp image at the host avatar, moved up by a fixed offset, and animates it over
     * 2000 ms to the same offset above seat finalI. finalI is already 0-based here.
     */
    private void setHostsendSmallAnimation(final RelativeLayout relativeLayout, String logo, int finalI, ImageView ivHostAvatar) {
        int[] startLocation = new int[2];
        ivHostAvatar.getLocationInWindow(startLocation);
        // The raised start height. With the avatar at window y 200, a height of 120, a 60px status
        // bar and 15dp equal to 45px, start_y is 200 - 225 = -25.
        float start_y = startLocation[1]-(ivHostAvatar.getHeight() + DensityUtil.getStatusBarHeight(App.getAppContext())+ DensityUtil.dpToPx(15));
        final ImageView senderImage = new ImageView(relativeLayout.getContext());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(50), DensityUtil.dpToPx(50));
        senderImage.setX(startLocation[0]);
        senderImage.setY(start_y);
        relativeLayout.addView(senderImage, layoutParams);
        ImageLoader.loadImageAlt(App.getAppContext(), senderImage, logo);

        int[] ends = micLayoutList.get(finalI).getViewLocation();
        // The target uses the same offset, built from the seat's view height. The vertical move is
        // then final_start_y - start_y.
        float final_start_y = ends[1]-(micLayoutList.get(finalI).getViewHeight() + DensityUtil.getStatusBarHeight(App.getAppContext())+ DensityUtil.dpToPx(15));
        Animation animation = new TranslateAnimation(0.0f, ends[0] - startLocation[0], 0.0f, final_start_y - start_y);
        long duration = 2000;
        animation.setDuration(duration);
        animation.setFillEnabled(false);
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                relativeLayout.removeView(senderImage);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        senderImage.startAnimation(animation);

    }

    /**
     * Starts at the sender position stored by the seated-sender getLocation and flies to seat
     * finalI - 1. When finalI is 0 or below, it flies to the host avatar. It returns at once when
     * the parent is null.
     */
    private void setSmallAnimation(final RelativeLayout relativeLayout, String logo, int finalI, ImageView ivHostAvatar) {
        if (relativeLayout == null) {
            return;
        }
        final ImageView senderImage = new ImageView(relativeLayout.getContext());

        // These defaults apply when the seated-sender getLocation stored nothing: index 0 and
        // position (0, 0).
        int start_index = PreferenceStore.getInstance().getInt("small_send_start_index", 0);
        float start_x = PreferenceStore.getInstance().getFloat("small_send_gift_x", 0);
        // The stored y is lowered by the start seat's view bottom. The seat targets below use the
        // same rule, so start and end share one frame.
        float start_y = PreferenceStore.getInstance().getFloat("small_send_gift_y", 0) - micLayoutList.get(start_index).getViewBottom();
        senderImage.setX(start_x);
        senderImage.setY(start_y);

        relativeLayout.addView(senderImage, new RelativeLayout.LayoutParams(DensityUtil.dpToPx(50), DensityUtil.dpToPx(50)));
        ImageLoader.loadImageAlt(App.getAppContext(), senderImage, logo);

        // finalI is the 1-based seat number here, unlike in setHostsendSmallAnimation.
        if (finalI > 0) {

            int[] ends = micLayoutList.get(finalI - 1).getViewLocation();
            float final_start_x = ends[0];
            float final_start_y = ends[1] - micLayoutList.get(finalI - 1).getViewBottom();
            Animation animation = new TranslateAnimation(0.0f, final_start_x - start_x, 0, final_start_y - start_y);
            long duration = 2000;
            animation.setDuration(duration);
            animation.setFillEnabled(false);
            animation.setFillAfter(false);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relativeLayout.removeView(senderImage);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            senderImage.startAnimation(animation);
        } else {

            int[] l = new int[2];
            ivHostAvatar.getLocationInWindow(l);
            float final_start_x = l[0];
            // The host target's y is the window y minus 1.5 times the avatar's bottom, using
            // integer division. For example, a bottom of 150 gives l[1] - 150 - 75.
            float final_start_y = l[1] - ivHostAvatar.getBottom() - ivHostAvatar.getBottom() / 2;
            Animation animation = new TranslateAnimation(0.0f, final_start_x - start_x, 0, final_start_y - start_y);

            long duration = 2000;
            animation.setDuration(duration);
            animation.setFillEnabled(false);
            animation.setFillAfter(false);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relativeLayout.removeView(senderImage);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            senderImage.startAnimation(animation);
        }
    }

    /**
     * Shows a 40dp gift image on the seat of user touid. The search runs on the background
     * executor, and the view is built and handed to DismissAnimator on the main thread.
     */
    public void getLocation(final RelativeLayout relativeLayout, final String logo, final int touid) {

        BackgroundExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < micLayoutList.size(); i++) {
                    if (micLayoutList.get(i).getUserId() != null && micLayoutList.get(i).getUserId().equals(String.valueOf(touid))) {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            {
                                //更新UI操作
                                int finalI = i;
                                // finalI is a copy made for each match, because the anonymous
                                // Runnable can capture only an effectively final local and i keeps
                                // changing.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int[] location = micLayoutList.get(finalI).getViewLocation();
                                        Log.d("getLocation()", finalI + "=finalI");
                                        final ImageView imageView = new ImageView(relativeLayout.getContext());
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(40), DensityUtil.dpToPx(40));
                                        imageView.setX(location[0]);
                                        // The y is the seat's window y less its view bottom, moved
                                        // down a further 50 pixels.
                                        imageView.setY(location[1] - micLayoutList.get(finalI).getViewBottom() + 50);
                                        relativeLayout.addView(imageView, layoutParams);
                                        ImageLoader.loadImageAlt(App.getAppContext(), imageView, logo);
                                        // The new view, the logo and the parent are passed
                                        // together so DismissAnimator.playDismissAndRemove can
                                        // play and handle the image inside that parent.
                                        DismissAnimator.playDismissAndRemove(imageView,logo,relativeLayout);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }
}
