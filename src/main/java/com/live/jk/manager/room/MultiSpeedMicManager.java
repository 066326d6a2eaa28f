/*
 * Keeps the seat views of a multi-seat voice room in step with room data and live room events.
 * loginRoom stores the seat occupants and lock flags from the enter-room response, and attachView
 * then draws them onto the AudioSpeedMicLayout views in the order they are passed. After that,
 * most public methods scan micLayoutList for the layout whose user id or index matches and change
 * only that view. A click on a seat goes to onClick, which reports an empty seat or first fetches
 * the occupant's info before calling the dialog listener. Gift and CP animations scan the seats on
 * a background executor and post the view work to the main looper. Call loginRoom before
 * attachView, and attachView before the methods that read micLayoutList without a null check:
 * getMicIndex, removeOther, getIsLayoutIndex, the four-argument showDialog and the getLocation
 * variants.
 */
package com.live.jk.manager.room;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.live.jk.App;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.views.ui.UserCardPupop;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.AudioSpeedMicLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.BackgroundExecutor;
import unnamed.DensityUtil;
import unnamed.DismissAnimator;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.MicrophoneData;
import unnamed.PersonalDialog;
import unnamed.PreferenceStore;
import unnamed.ToastUtil;
import unnamed.WeakHandler;
import com.lxj.xpopup.XPopup;

public class MultiSpeedMicManager implements View.OnClickListener, WeakHandler.MessageListener {

  /**
   * Volatile so that the double-checked locking in getInstance never hands another thread a
   * half-built instance.
   */
  private static volatile MultiSpeedMicManager instance;

  public RoomRole getRole() {
    return role;
  }

  public void setRole(RoomRole role) {
    this.role = role;
  }

  /**
   * Role of the current user in the room; it is passed into every user card and PersonalDialog
   * built here.
   */
  private RoomRole role;

  /**
   * Occupants from the enter-room response; each seat_num is 1-based, and entries whose seat_num
   * is 0 or less are not drawn on any seat.
   */
  private List<EnterRoomResponse.AnchorBean> micList;
  /**
   * Seat views in the order given to attachView, so list position p holds seat number p + 1;
   * Arrays.asList makes it a fixed-size list over that array.
   */
  private List<AudioSpeedMicLayout> micLayoutList;
  /**
   * Lock flags from the enter-room response, matched to seat views by position.
   */
  private List<EnterRoomResponse.AnchorListBean> micBlockList;

  /**
   * Built in loginRoom; handleMsg acts on no message type.
   */
  private WeakHandler weakHandler;
  private boolean isHost;
  private PersonalDialog.SeatActionListener audioDialogCallBack;
  /**
   * Occupant list that seatUp and seatDown edit; after loginRoom it is the same list object as
   * micList, so those edits also change micList.
   */
  private List<EnterRoomResponse.AnchorBean> setUpMicList = new ArrayList<>();

  /**
   * Double-checked lazy singleton: only the first caller that finds instance null inside the lock
   * creates it.
   */
  public static MultiSpeedMicManager getInstance() {
    if (instance == null) {
      synchronized (MultiSpeedMicManager.class) {
        if (instance == null) {
          instance = new MultiSpeedMicManager();
        }
      }
    }
    return instance;
  }

  /**
   * Saves the response data that attachView needs; until this runs, attachView returns without
   * doing anything.
   */
  public void loginRoom(EnterRoomResponse response) {
    micList = response.getAnchor();
    micBlockList = response.getAnchorList();
    weakHandler = new WeakHandler(this);
    setUpMicList = response.getAnchor();
  }

  public void setHost(boolean host) {
    isHost = host;
  }

  private PersonalDialog roomUserInfoDialog;


  public void attachView(RoomRole role, PersonalDialog.RoomDialogListener callback,
      PersonalDialog.SeatActionListener audioDialogCallBack, AudioSpeedMicLayout... layoutArr) {
    // Returns before any view is touched when loginRoom has not yet supplied seat data.
    if (micList == null) {
      return;
    }
    this.callback = callback;
    this.audioDialogCallBack = audioDialogCallBack;
    this.role = role;
    // Uses the caller's array order, which is what ties list position to seat number everywhere
    // else in this class.
    micLayoutList = Arrays.asList(layoutArr);
    Log.d("attachView()", micLayoutList.size() + "=micLayoutList()");
    for (int i = 0; i < layoutArr.length; i++) {
      //记下麦位的index
      layoutArr[i].setMicChange(i);
    }

    // Lock flags are applied by position, so micBlockList must be no longer than layoutArr. Unlocked
    // seats are cleared here before occupants are drawn; locked ones show the lock icon.
    for (int i = 0; i < micBlockList.size(); i++) {
      // Every pass of this inner loop works only on seat i, so the lock flag and the cleared or
      // lock-icon state of seat i come out the same after one pass or many.
      for (int j = 0; j < micLayoutList.size(); j++) {
        layoutArr[i].setBlock(micBlockList.get(i).isLock());
        //放箭箭的麦位绘制头像
        if (!micLayoutList.get(i).isBlock()) {
          layoutArr[i].setAnchor((EnterRoomResponse.AnchorBean) null);
        } else {
          //重新绘制箭箭盒子
          layoutArr[i].showBlockedIcon();
        }
      }
    }

    // Places each seated occupant by its 1-based seat number; for example, seat_num 3 draws that
    // user on layoutArr[2]. Entries with seat_num 0 are left out.
    if (micList.size() > 0) {
      for (int i = 0; i < micList.size(); i++) {
        if (micList.get(i).getSeat_num() > 0) {
          layoutArr[micList.get(i).getSeat_num() - 1].setAnchor(micList.get(i));
        }
      }
    }
    //麦位点击监听
    for (int i = 0; i < layoutArr.length; i++) {
      layoutArr[i].setOnClickListener(this);
    }
    // Applies the lock flags again after the occupants are drawn, so the final lock state of each
    // seat is the one in micBlockList.
    for (int i = 0; i < micBlockList.size(); i++) {
      layoutArr[i].setBlock(micBlockList.get(i).isLock());
    }
  }

  /**
   * Reports whether the signed-in user sits on any seat by comparing their id with each seat's
   * user id; it is false before attachView.
   */
  public boolean audienceIsMicOn() {
    //麦位列表存在
    Log.d("audienceIsMicOn()", "layout.getUserId()=");
    if (micLayoutList != null) {
      //遍历麦位列表
      for (AudioSpeedMicLayout layout : micLayoutList) {
        //麦位上的人ID等于我就放回true
        if (UserManager.getInstance().getUserId().equals(layout.getUserId())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Same scan for any user; user_id must not be null, because equals is called on it.
   */
  public boolean audienceIsMicOn(String user_id) {
    //麦位列表存在
    if (micLayoutList != null) {
      //遍历麦位列表
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (user_id.equals(layout.getUserId())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Shows the named face on every seat whose occupant has this user id; seats with no occupant are
   * skipped.
   */
  public void interactionFace(String userId, String faceName) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getUserId() != null) {
          if (layout.getUserId().equals(userId)) {
            layout.showFace(faceName);
          }
        }
      }
    }
  }

  /**
   * Same match as interactionFace, but plays the looping face animation.
   */
  public void interactionFaceSvga(String userId, String faceName) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getUserId() != null) {
          if (layout.getUserId().equals(userId)) {
            layout.showLoopFace(faceName);
          }
        }
      }
    }
  }

  /**
   * Returns the index of the seat the signed-in user sits on, or -1 if they sit on none;
   * micLayoutList must already be set by attachView.
   */
  public int getMicIndex() {
    for (AudioSpeedMicLayout layout : micLayoutList) {
      if (UserManager.getInstance().getUserId().equals(layout.getUserId())) {
        return layout.getIndex();
      }
    }
    return -1;
  }

  /**
   * The gift message carries a numeric user id, so it is turned into a string before it is
   * compared with the seat's string id.
   */
  public void updateGift(SendGiftMessage.DataBean.ToAccountBean toAccountBean) {
    if (micLayoutList == null) {
      return;
    }
    for (AudioSpeedMicLayout layout : micLayoutList) {
      if (layout.getUserId() != null) {
        if (layout.getUserId().equals("" + toAccountBean.getUser_id())) {
          layout.setGiftNum("" + toAccountBean.getGift_num());
        }
      }
    }
  }

  /**
   * Starts the countdown on each seat whose index equals the given one.
   */
  public void countDown(int index, int time) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getIndex() == index) {
          layout.startCountDown(time);
        }
      }
    }
  }

  public void cancelCountDown(int index) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getIndex() == index) {
          layout.stopCountDown();
        }
      }
    }
  }

  /**
   * Only a real user (user_id > 0) is seated. The steps run in order: old records for this index
   * leave setUpMicList, the new occupant is added, the same user is cleared from any other seat,
   * and then the seat is drawn.
   */
  public void seatUp(int index, EnterRoomResponse.AnchorBean anchor) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getIndex() == index) {
          if (anchor.getUser_id() > 0) {
            setUpMicListChange(index);
            setUpMicList.add(anchor);
            removeOther(index, anchor);
            layout.setAnchor(anchor);
          }
        }
      }
    }
  }

  //排除另外一个麦位上的人
  public void removeOther(int index, EnterRoomResponse.AnchorBean anchor) {
    // Handles a user moving seats: if user 12 moves from index 1 to index 4, the layout at index 1
    // still shows 12 and is cleared here, while index 4 is kept.
    for (int i = 0; i < micLayoutList.size(); i++) {
      AudioSpeedMicLayout layout = micLayoutList.get(i);
      LogUtils.log(layout.getUserId());
      //判空
      if (layout.getUserId() != null) {
        if (layout.getUserId().equals("" + anchor.getUser_id())) {
          if (layout.getIndex() != index) {
            layout.setAnchor((EnterRoomResponse.AnchorBean) null);
          }
        }
      }
    }
  }

  //观察选他CP 头像变动
  public void lookSelectHeartChange(ChatTextMessage.DataBean dataBean, boolean iSselect) {
    // Marks the seat the sender chose, but only on the layout whose occupant id and seat index
    // both match the sender's account in the message.
    if (micLayoutList != null) {
      for (int i = 0; i < micLayoutList.size(); i++) {
        AudioSpeedMicLayout layout = micLayoutList.get(i);
        //判空
        if (layout.getUserId() != null) {
          if (layout.getUserId().equals(dataBean.getFrom_account().getUser_id())) {
            if (dataBean.getFrom_account().getSelf_seat_num() == layout.getIndex()) {
              layout.setSeatSelected(dataBean.getFrom_account().getSelect_seat_num(), iSselect);
            }
          }

        }
      }
    }

  }

  //把cp环节排名心值清空
  public void updataHearCpResult() {
    // Clears the selection state on every occupied seat and leaves empty seats as they are.
    if (micLayoutList != null) {
      for (int i = 0; i < micLayoutList.size(); i++) {
        AudioSpeedMicLayout layout = micLayoutList.get(i);
        //判空
        if (layout.getUserId() != null) {
          layout.clearSelected();
        }
      }
    }
  }

  //麦上麦位设置默认边框
  public void setSelectHeartDefault(boolean isOpen) {
    // Turns the selection frame on or off for occupied seats only.
    if (micLayoutList != null) {
      for (int i = 0; i < micLayoutList.size(); i++) {
        AudioSpeedMicLayout layout = micLayoutList.get(i);
        //判空
        if (layout.getUserId() != null) {
          layout.setMicSelectd(isOpen);
        }
      }
    }
  }

  /**
   * Locks every seat layout whose index equals the given one.
   */
  public void lockSeat(int index) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getIndex() == index) {
          layout.setBlock(true);
        }
      }
    }
  }

  /**
   * Unlocks every seat layout whose index equals the given one.
   */
  public void unlockSeat(int index) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getIndex() == index) {
          layout.setBlock(false);
        }
      }
    }
  }

  /**
   * Empties the seat at this index: its records leave setUpMicList, and its occupant, speaking
   * wave and headwear are cleared.
   */
  public void seatDown(int index) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {

        if (layout.getIndex() == index) {
          setUpMicListChange(index);
          layout.setAnchor((EnterRoomResponse.AnchorBean) null);
          layout.hideWave();
          layout.hideHeadwear();
        }
      }
    }
  }

  /**
   * Empties every seat this user sits on; unlike seatDown(int), it leaves setUpMicList and the
   * headwear as they are.
   */
  public void seatDown(String userId) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getUserId() != null) {
          if (layout.getUserId().equals(userId)) {
            layout.setAnchor((EnterRoomResponse.AnchorBean) null);
            layout.hideWave();
          }
        }
      }
    }
  }

  /**
   * Shows the active-mic state on the signed-in user's seat.
   */
  public void micOn() {
    if (micLayoutList != null) {
      String userId = UserManager.getInstance().getUserId();
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (userId.equals(layout.getUserId())) {
          layout.showPresenterMic();
        }
      }
    }
  }

  /**
   * Shows the active-mic state on each seat held by userId; userId must not be null.
   */
  public void micOn(String userId) {
    if (micLayoutList != null) {

      for (AudioSpeedMicLayout layout : micLayoutList) {
        Log.d("micOn", userId + "=userID");
        if (userId.equals(layout.getUserId())) {
          Log.d("micOn", userId + "=layout.getUserId()");
          layout.showPresenterMic();
        }
      }
    }
  }

  /**
   * Resets the mic state on each seat held by userId; userId must not be null.
   */
  public void micClose(String userId) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (userId.equals(layout.getUserId())) {
          layout.resetMic();
        }
      }
    }
  }

  /**
   * Resets the mic state on the signed-in user's seat.
   */
  public void micClose() {
    if (micLayoutList != null) {
      String userId = UserManager.getInstance().getUserId();
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (userId.equals(layout.getUserId())) {
          layout.resetMic();
        }
      }
    }
  }

  /**
   * Resets the gift count on every seat layout, whether occupied or not.
   */
  public void clearSweet(String userid) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        layout.resetGiftNum();
      }
    }
  }

  /**
   * Starts the speaking wave on each seat held by this user.
   */
  public void startRipple(String userId) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getUserId() != null) {
          if (layout.getUserId().equals(userId)) {
            layout.showWave();
          }
        }
      }
    }
  }

  /**
   * Stops the speaking wave on each seat held by this user.
   */
  public void stopRipple(String userId) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getUserId() != null) {
          if (layout.getUserId().equals(userId)) {
            layout.hideWave();
          }
        }
      }
    }
  }

  /**
   * True when the anchor's user already sits on some seat, found by comparing the numeric id as a
   * string.
   */
  public boolean seatChange(EnterRoomResponse.AnchorBean anchor) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (layout.getUserId() != null) {
          if (layout.getUserId().equals(String.valueOf(anchor.getUser_id()))) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Takes a 1-based seat number: index 3 stops the wave on list position 2, and index 0 or any
   * value above the list size does nothing.
   */
  public void stopRipple(int index) {
    if (micLayoutList != null) {
      if (micLayoutList.size() >= index) {
        if (index - 1 >= 0) {
          micLayoutList.get(index - 1).hideWave();
        }
      }
    }
  }

  public void getIsLayoutIndex(String userId) {
    //判断麦位是否有这个人
    for (int i = 0; i < micLayoutList.size(); i++) {
      if (micLayoutList.get(i).getUserId() != null) {
        micLayoutList.get(i).getUserId().equals(userId);
      }
    }
  }

  /**
   * Dismisses the user dialog if it is showing and always drops the reference, so a later
   * showDialog builds a new one.
   */
  public void dismissDialog() {
    if (roomUserInfoDialog != null && roomUserInfoDialog.isShowing()) {
      roomUserInfoDialog.dismiss();
    }
    roomUserInfoDialog = null;
  }

  /**
   * Receives seat clicks through update(layout, type, response): type 0 with no response for an
   * empty seat, and type 1 with the fetched info for an occupied seat.
   */
  private PersonalDialog.RoomDialogListener callback;

  /**
   * Info of the user whose card or dialog was opened last.
   */
  private RoomUserInfoResponse response;

  /**
   * Opens a draggable user card over the top activity; it closes on back press but not on a touch
   * outside.
   */
  public void showDialog(RoomUserInfoResponse response, int type) {
    this.response = response;
    UserCardPupop pupop = new UserCardPupop(ActivityUtils.getTopActivity());
    pupop.setRoomUserInfo(response);
    pupop.setRoomRole(role);
    pupop.setClearSweet(1);
    pupop.setChoseHeart(type);
    pupop.setUserInfoDialogCallback(callback);
    new XPopup.Builder(ActivityUtils.getTopActivity())
        .isDestroyOnDismiss(true).dismissOnTouchOutside(Boolean.valueOf(false))
        .dismissOnBackPressed(Boolean.valueOf(true)).enableDrag(true).asCustom(pupop)
        .show();
  }

  /**
   * Opens a user card only for type 1, and tells the card whether the clicked seat is counting
   * down and whether the viewer owns the room.
   */
  public void showDialog(RoomUserInfoResponse response, int type, AudioSpeedMicLayout layout,
      boolean is_owner) {
    this.response = response;
    if (type == 1) {
      UserCardPupop pupop = new UserCardPupop(ActivityUtils.getTopActivity());
      pupop.setRoomUserInfo(response);
      pupop.setRoomRole(role);
      pupop.setClearSweet(1);
      //是否开始倒计时了
      pupop.setCountDown(layout.isCountingDown());
      pupop.setUserInfoDialogCallback(callback);

      pupop.setHostSatus(is_owner);
      new XPopup.Builder(ActivityUtils.getTopActivity())
          .isDestroyOnDismiss(true).dismissOnTouchOutside(Boolean.valueOf(false))
          .dismissOnBackPressed(Boolean.valueOf(true)).enableDrag(true).asCustom(pupop)
          .show();
    }
  }

  /**
   * Same card as the other overloads, with no choose-heart type or countdown state.
   */
  public void showDialog(RoomUserInfoResponse response) {
    this.response = response;

    UserCardPupop pupop = new UserCardPupop(ActivityUtils.getTopActivity());
    pupop.setRoomUserInfo(response);
    pupop.setRoomRole(role);
    pupop.setClearSweet(1);
    pupop.setUserInfoDialogCallback(callback);

    new XPopup.Builder(ActivityUtils.getTopActivity())
        .isDestroyOnDismiss(true).dismissOnTouchOutside(Boolean.valueOf(false))
        .dismissOnBackPressed(Boolean.valueOf(true)).enableDrag(true).asCustom(pupop)
        .show();
  }

  /**
   * Sets is_album when the signed-in user sits on any seat, then for type 1 opens PersonalDialog
   * for the seat last clicked. currentView must be a seat layout that onClick has stored.
   */
  public void showDialog(RoomUserInfoResponse response, int type, int i) {
    boolean is_album = false;
    for (int j = 0; j < micLayoutList.size(); j++) {
      List<AudioSpeedMicLayout> list = micLayoutList;
      if (list != null) {
        for (AudioSpeedMicLayout layout : list) {
          //如果自己在麦上
          if (layout.getUserId() != null && layout.getUserId()
              .equals(UserManager.getInstance().getUserId())) {
            is_album = true;
            break;
          }
        }
      }
    }
    this.response = response;

    if (type == 1) {
      roomUserInfoDialog = new PersonalDialog(ActivityUtils.getTopActivity(), this.response, role,
          callback, audioDialogCallBack, ((AudioSpeedMicLayout) currentView).getIndex(), "2", i, "",
          is_album);
      roomUserInfoDialog.show();
    }
  }


  private View currentView;

  /**
   * Stores the clicked view for the four-argument showDialog. An empty seat goes straight to
   * callback with type 0; an occupied seat first loads the occupant's room info.
   */
  @Override
  public void onClick(final View view) {
    currentView = view;
    if (view instanceof AudioSpeedMicLayout) {
      final AudioSpeedMicLayout layout = (AudioSpeedMicLayout) view;
      //得到麦位的userid
      String userId = layout.getUserId();
      if (TextUtils.isEmpty(userId)) {
        //空的话去上麦
        callback.update(layout, 0, null);
      } else {
        // The loading indicator is shown in start and hidden in completed, so the user sees it
        // from the request until it ends, on success or not.
        ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId,
            new BaseEntityObserver<RoomUserInfoResponse>() {
              @Override
              public void start() {
                super.start();
                ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
              }

              @Override
              protected void success(RoomUserInfoResponse response) {
                callback.update(((AudioSpeedMicLayout) view), 1, response);
              }

              @Override
              public void completed() {
                super.completed();
                ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
              }
            });
      }
    }
  }


  /**
   * On a background thread, for each hand-in-hand pair it triggers the heart animation on the
   * first user's seat and on the second user's seat, then sleeps 6 seconds so pairs play one after
   * another. With no pairs, a message is shown on the main thread instead.
   */
  public void animatioCpResult(ChatTextMessage.DataBean dataBean, ImageView image_left,
      ImageView image_right, FrameLayout usermain_fl) {
    BackgroundExecutor.getInstance().execute2(new Runnable() {
      @Override
      public void run() {
        if (dataBean.getCp_handinhand() != null && dataBean.getCp_handinhand().size() > 0) {
          for (int i = 0; i < dataBean.getCp_handinhand().size(); i++) {
            ChatTextMessage.DataBean.First_user_account first_user_account = dataBean.getCp_handinhand()
                .get(i).getFirst_user_account();
            ChatTextMessage.DataBean.Second_user_account second_user_account = dataBean.getCp_handinhand()
                .get(i).getSecond_user_account();
            //找到左面座位ID
            int seat_num_left = first_user_account.getSeat_num();
            int seat_num_right = second_user_account.getSeat_num();
            if (micLayoutList != null) {
              for (int j = 0; j < micLayoutList.size(); j++) {
                AudioSpeedMicLayout layout = micLayoutList.get(j);
                //判空
                if (layout.getUserId() != null) {
                  if (first_user_account.getUser_id() == Integer.parseInt(layout.getUserId())) {
                    layout.postCpHeartAnimation(seat_num_left, image_left, usermain_fl,
                        dataBean.getCp_handinhand().get(i));
                  }
                  if (second_user_account.getUser_id() == Integer.parseInt(layout.getUserId())) {
                    layout.postHeartAnimation(seat_num_right, image_right, usermain_fl,
                        dataBean.getCp_handinhand().get(i));
                  }
                }
              }
            }
            try {
              Thread.sleep(6000);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        } else {
          // The toast is shown on the main thread, whose looper is already running.
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              ToastUtil.logError("本场无人牵手");
            }
          });
        }
      }
    });
  }

  /**
   * Hands the hat data in the message to each occupied seat together with that seat's user id.
   */
  public void setHatChange(ChatTextMessage.DataBean dataBean) {
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        //判空
        if (layout.getUserId() != null) {
          layout.applyHatData(dataBean, layout.getUserId());
        }
      }
    }
  }

  //清空cp
  public void setClearHeartValue(ChatTextMessage.DataBean dataBean) {
    // For each occupied seat it clears the gift count and reapplies its current headwear image,
    // passing null when it has none.
    if (micLayoutList != null) {
      for (AudioSpeedMicLayout layout : micLayoutList) {
        //判空
        if (layout.getUserId() != null) {
          layout.clearGiftNum();
          if (layout.getHeadWearImag() != null) {
            layout.setUpdapterHat(layout.getHeadWearImag());
          } else {
            layout.setUpdapterHat(null);
          }
        }
      }
    }
  }

  /**
   * No message type is handled; every message falls to the default branch.
   */
  @Override
  public void handleMsg(Message msg) {
    switch (msg.what) {
      default:
        break;
    }
  }

  /**
   * Scans recipients on the background executor, skips those with no seat number, and posts one
   * gift animation per recipient to the main thread; the posting happens only when the runnable is
   * not already running on the main thread.
   */
  public void getLocation(SendGiftMessage.DataBean.FromAccountBean from_account,
      List<SendGiftMessage.DataBean.ToAccountBean> to_account, RelativeLayout giftRoot,
      ImageView view, String url, ImageView ivHostAvatar, String hostId) {

    BackgroundExecutor.getInstance().execute2(new Runnable() {
      @Override
      public void run() {

        for (int i = 0; i < to_account.size(); i++) {
          final String seat_num = to_account.get(i).getSeat_num();
          final int userId = to_account.get(i).getUser_id();
          if (TextUtils.isEmpty(seat_num)) {
            continue;
          }
          if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
              @Override
              public void run() {
                setUnSeatUpAnimation(giftRoot, view, url, Integer.parseInt(seat_num),
                    String.valueOf(userId), ivHostAvatar, hostId);
              }
            });
          }
        }
      }
    });
  }

  /**
   * Adds a 50dp gift image near the bottom centre of giftRoot and moves it by the window offset
   * between view and the target, removing it when the animation ends. When the recipient is the
   * host and has a seat number, it flies to that seat; when the host has seat 0, it flies to the
   * host avatar. A seated non-host gets the seat animation, and a non-host with seat 0 gets none.
   */
  private void setUnSeatUpAnimation(RelativeLayout giftRoot, ImageView view, String url,
      int mseat_num, String mUserId, ImageView ivHostAvatar, String hostId) {
    if (!TextUtils.isEmpty(hostId) && mUserId.equals(hostId)) {
      int[] gifImaargb2 = new int[2];
      view.getLocationInWindow(gifImaargb2);

      final ImageView iv_gift = new ImageView(giftRoot.getContext());
      RelativeLayout.LayoutParams positon = new RelativeLayout.LayoutParams(
          DensityUtil.dp2px(50), DensityUtil.dp2px(50));

      positon.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      positon.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

      positon.setMargins(0, 0, 0, DensityUtil.dp2px(100));
      giftRoot.addView(iv_gift, positon);
      ImageLoader.loadImageAlt(App.getAppContext(), iv_gift, url);

      if (mseat_num > 0) {
        int[] ivGiftargb2 = micLayoutList.get(mseat_num - 1).getViewLocation();
        // Offset is target minus start: a start at (500, 1600) and a seat at (120, 400) give a
        // move of (-380, -1200) over 2 seconds.
        Animation animation = new TranslateAnimation(0f, ivGiftargb2[0] - gifImaargb2[0], 0f,
            ivGiftargb2[1] - gifImaargb2[1]);
        animation.setDuration(2000);
        animation.setFillEnabled(false);//是否动画结束位置
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            giftRoot.removeView(iv_gift);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });
        iv_gift.startAnimation(animation);
      } else if (!TextUtils.isEmpty(hostId) && hostId.equals(mUserId)) {
        int[] ivGiftargb2 = new int[2];
        ivHostAvatar.getLocationInWindow(ivGiftargb2);
        Animation animation = new TranslateAnimation(0f, ivGiftargb2[0] - gifImaargb2[0], 0f,
            ivGiftargb2[1] - gifImaargb2[1]);
        animation.setDuration(2000);
        animation.setFillEnabled(false);//是否动画结束位置
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            giftRoot.removeView(iv_gift);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });
        iv_gift.startAnimation(animation);
      }
    } else if (mseat_num > 0) {
      int[] gifImaargb2 = new int[2];
      view.getLocationInWindow(gifImaargb2);
      final ImageView iv_gift = new ImageView(giftRoot.getContext());
      RelativeLayout.LayoutParams positon = new RelativeLayout.LayoutParams(
          DensityUtil.dp2px(50), DensityUtil.dp2px(50));

      positon.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      positon.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

      positon.setMargins(0, 0, 0, DensityUtil.dp2px(100));

      // Seat numbers are 1-based, so seat 2 reads list position 1.
      int[] ivGiftargb2 = micLayoutList.get(mseat_num - 1).getViewLocation();
      giftRoot.addView(iv_gift, positon);
      ImageLoader.loadImageAlt(App.getAppContext(), iv_gift, url);
      Animation animation = new TranslateAnimation(0f, ivGiftargb2[0] - gifImaargb2[0], 0f,
          ivGiftargb2[1] - gifImaargb2[1]);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          giftRoot.removeView(iv_gift);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      animation.setDuration(2000);
      animation.setFillEnabled(false);//是否动画结束位置
      animation.setFillAfter(false);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          giftRoot.removeView(iv_gift);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      iv_gift.startAnimation(animation);
    }
  }

  //小动画
  public void getLocation(SendGiftMessage.DataBean.FromAccountBean from_account,
      List<SendGiftMessage.DataBean.ToAccountBean> to_account, RelativeLayout giftRoot,
      String url, ImageView ivHost) {

    // The sender's seat index and position are stored in PreferenceStore on the main thread, right
    // before each setSmallAnimation call. If the sender is on no seat, nothing is written, and
    // earlier values or the defaults (index 0, 0, 0) are read.
    BackgroundExecutor.getInstance().execute2(new Runnable() {
      @Override
      public void run() {

        // startIndex stays -1 when the sender sits on no seat; if the sender's id is on more than
        // one seat, the last match in list order wins.
        int startIndex = -1;
        float startX = 0f;
        float startY = 0f;
        for (int j = 0; j < micLayoutList.size(); j++) {
          if (micLayoutList.get(j).getUserId() != null) {
            if (micLayoutList.get(j).getUserId().equals(String.valueOf(from_account.getUser_id()))) {
              startIndex = j;
              //发送者的位置
              int[] fromlocal = micLayoutList.get(j).getViewLocation();
              startX = (float) fromlocal[0];
              startY = (float) fromlocal[1];

            }
          }
        }
        // Copied into final locals so the runnables posted below can read them.
        final int fromIndex = startIndex;
        final float fromX = startX;
        final float fromY = startY;

        for (int i = 0; i < to_account.size(); i++) {

          final String seat_num = to_account.get(i).getSeat_num();
          if (TextUtils.isEmpty(seat_num)) {
            continue;
          }
          if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
              @Override
              public void run() {
                if (fromIndex >= 0) {
                  PreferenceStore.getInstance().putInt("small_send_start_index", fromIndex);
                  PreferenceStore.getInstance().putFloat("small_send_gift_x", fromX);
                  PreferenceStore.getInstance().putFloat("small_send_gift_y", fromY);
                }
                setSmallAnimation(giftRoot, url, Integer.parseInt(seat_num), ivHost);
              }
            });
          }
        }
      }
    });
  }

  /**
   * Animates a gift from the host avatar to each recipient seat; recipients with an empty seat
   * number are skipped before any post.
   */
  public void getLocation(List<SendGiftMessage.DataBean.ToAccountBean> to_account,
      RelativeLayout giftRoot, ImageView ivHost, String uil) {

    BackgroundExecutor.getInstance().execute2(new Runnable() {
      @Override
      public void run() {
        for (int i = 0; i < to_account.size(); i++) {

          final String seat_num = to_account.get(i).getSeat_num();
          if (TextUtils.isEmpty(seat_num)) {
            continue;
          }
          if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
              @Override
              public void run() {
                // The 1-based seat number becomes a 0-based list index here, so seat "1" is index
                // 0. Seat 0 (the host) has no seat layout and is skipped.
                if (Integer.parseInt(seat_num) - 1 >= 0) {
                  setHostsendSmallAnimation(giftRoot, uil, Integer.parseInt(seat_num) - 1, ivHost);
                }
              }
            });
          }
        }
      }
    });
  }

  /**
   * Start is the host avatar's window position raised by its height plus the status bar plus 15dp;
   * the end is the seat's location raised by the seat's height, status bar and 15dp. The move is
   * the difference, for example start y 1500 and end y 300 give -1200.
   */
  private void setHostsendSmallAnimation(RelativeLayout giftRoot, String url, int mseat_num,
      ImageView view) {
    int[] gifImaargb2 = new int[2];
    //左上角的点
    view.getLocationInWindow(gifImaargb2);

    float x = gifImaargb2[0];
    float y = gifImaargb2[1] - ((view.getHeight()) + DensityUtil.getStatusBarHeight(App.getAppContext())
        + DensityUtil.dp2px(15));
    final ImageView iv_gift = new ImageView(giftRoot.getContext());

    RelativeLayout.LayoutParams positon = new RelativeLayout.LayoutParams(DensityUtil.dp2px(50),
        DensityUtil.dp2px(50));
    iv_gift.setX(x);
    iv_gift.setY(y);
    giftRoot.addView(iv_gift, positon);
    ImageLoader.loadImageAlt(App.getAppContext(), iv_gift, url);

    // mseat_num is already 0-based here, since the caller subtracts one.
    int[] ivGiftargb2 = micLayoutList.get(mseat_num).getViewLocation();

    float x2 = ivGiftargb2[0];
    float y2 = ivGiftargb2[1] - (micLayoutList.get(mseat_num).getViewHeight()
        + DensityUtil.getStatusBarHeight(App.getAppContext())
        + DensityUtil.dp2px(15));//统一间距都是15dp

    Animation animation = new TranslateAnimation(0f, x2 - x, 0f, y2 - y);

    animation.setDuration(2000);
    animation.setFillEnabled(false);//是否动画结束位置
    animation.setFillAfter(false);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        giftRoot.removeView(iv_gift);

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    iv_gift.startAnimation(animation);
  }

  /**
   * For each seat held by user_id, puts a 40dp image over that seat on the main thread and lets
   * DismissAnimator play it and then remove it from giftRoot.
   */
  public void getLocation(RelativeLayout giftRoot, String url, int user_id) {

    BackgroundExecutor.getInstance().execute2(new Runnable() {
      @Override
      public void run() {

        for (int j = 0; j < micLayoutList.size(); j++) {
          if (micLayoutList.get(j).getUserId() != null) {
            if (micLayoutList.get(j).getUserId().equals(String.valueOf(user_id))) {

              final int finalJ = j;
              if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                  @Override
                  public void run() {
                    //上麦者的位置
                    int[] fromlocal = micLayoutList.get(finalJ).getViewLocation();


                    final ImageView iv_gift = new ImageView(giftRoot.getContext());
                    RelativeLayout.LayoutParams positon = new RelativeLayout.LayoutParams(
                        DensityUtil.dp2px(40),
                        DensityUtil.dp2px(40));
                    iv_gift.setX(fromlocal[0]);
                    // Raises the image above the seat by the seat view's bottom value.
                    iv_gift.setY(fromlocal[1] - micLayoutList.get(finalJ).getViewBottom());
                    giftRoot.addView(iv_gift, positon);
                    ImageLoader.loadImageAlt(App.getAppContext(), iv_gift, url);

                    DismissAnimator.playDismissAndRemove(iv_gift, url, giftRoot);
                  }
                });
              }
            }
          }
        }
      }
    });
  }

  /**
   * Starts at the sender position stored by the small-gift getLocation, raised by the bottom of
   * the sender's seat view; when nothing was stored, the defaults give seat 0 at (0, 0). A seat
   * number above 0 flies to that seat, and 0 flies to the host avatar.
   */
  private void setSmallAnimation(RelativeLayout giftRoot, String url, int seatNum,
      ImageView ivHost) {
    final int i = PreferenceStore.getInstance().getInt("small_send_start_index", 0);
    float x = PreferenceStore.getInstance().getFloat("small_send_gift_x", 0f);
    float y = PreferenceStore.getInstance().getFloat("small_send_gift_y", 0f) - micLayoutList.get(
        i)
        .getViewBottom();

    final ImageView iv_gift = new ImageView(giftRoot.getContext());
    iv_gift.setX(x);
    iv_gift.setY(y);
    RelativeLayout.LayoutParams positon = new RelativeLayout.LayoutParams(DensityUtil.dp2px(50),
        DensityUtil.dp2px(50));

    giftRoot.addView(iv_gift, positon);
    ImageLoader.loadImageAlt(App.getAppContext(), iv_gift, url);
    if (seatNum > 0) {
      int[] ivGiftargb2 = micLayoutList.get(seatNum - 1).getViewLocation();

      float x2 = ivGiftargb2[0];
      float y2 = ivGiftargb2[1] - micLayoutList.get(seatNum - 1).getViewBottom();
      Animation animation = new TranslateAnimation(0f, x2 - x, 0f, y2 - y);

      animation.setDuration(2000);
      animation.setFillEnabled(false);//是否动画结束位置
      animation.setFillAfter(false);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          giftRoot.removeView(iv_gift);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      iv_gift.startAnimation(animation);
    } else {
      //把射线去到头像
      int[] gifImaargb2 = new int[2];
      ivHost.getLocationInWindow(gifImaargb2);
      float x2 = gifImaargb2[0];
      // Target y is the avatar's top minus 1.5 times its bottom edge, with integer halving: a
      // bottom of 121 gives 121 + 60 = 181.
      float y2 = gifImaargb2[1] - ivHost.getBottom() - ivHost.getBottom() / 2;
      Animation animation = new TranslateAnimation(0f, x2 - x, 0f, y2 - y);

      animation.setDuration(2000);
      animation.setFillEnabled(false);//是否动画结束位置
      animation.setFillAfter(false);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          giftRoot.removeView(iv_gift);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      iv_gift.startAnimation(animation);
    }
  }

  /**
   * Removes every entry whose seat_num equals index. The i-- makes the loop check again the entry
   * that shifts into position i, so two records for the same seat next to each other are both
   * removed.
   */
  private void setUpMicListChange(int index) {
    if (setUpMicList != null && setUpMicList.size() > 0) {
      for (int i = 0; i < setUpMicList.size(); i++) {
        if (setUpMicList.get(i).getSeat_num() == index) {
          setUpMicList.remove(i);
          i--;
        }
      }
    }
  }

  public void updateMicData(List<MicrophoneData> mMicrophoneDataList) {

  }


  //判断是否在麦上
  public boolean micChange() {
    // True when the signed-in user sits on some seat; seats with a null or empty user id are
    // skipped before the compare.
    if (micLayoutList != null) {
      String userId = UserManager.getInstance().getUserId();
      for (AudioSpeedMicLayout layout : micLayoutList) {
        if (!TextUtils.isEmpty(layout.getUserId())) {
          if (layout.getUserId().equals(userId)) {
            return true;
          }
        }

      }
    }
    return false;
  }
}
