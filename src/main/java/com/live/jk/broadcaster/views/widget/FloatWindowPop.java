/*
 * Shows a one-line announcement banner built from a FloatWindowBean, in a popup that takes no
 * focus and lets touches through. onCreateContentView() inflates float_window, caches its views
 * and posts DismissTask on a Handler to run 4000 ms later. showFloatWindow() then fills those
 * views according to bean.floatType. The banner slides in from the right over 3000 ms and out to
 * the left over 3500 ms. windowBean is shared state: the click handler installed for types 3 and 5
 * reads it to call jumpToRoom(), and DismissTask passes it to FloatWindowScheduler.cancelTask
 * before dismissing.
 */
package com.live.jk.broadcaster.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.widget.ScaleImageView;
import com.opensource.svgaplayer.SVGAImageView;

import razerdp.basepopup.BasePopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ConfirmDialog;
import unnamed.EventBusUtil;
import unnamed.FloatWindowScheduler;
import unnamed.HeartbeatManager;
import unnamed.ImageLoader;
import unnamed.MessageEvent;

/**
 * 浮窗
 */
public class FloatWindowPop extends BasePopupWindow {
    /**
     * Each view below is looked up once and reused by every showFloatWindow() call. Each case sets
     * only some of them, so text, visibility, colours and backgrounds left by an earlier call stay
     * on any view the current case does not touch.
     */
    private RelativeLayout itemLayout;
    private ImageView fromImage;
    private ImageView toImage;
    private ScaleImageView giftLogImage;
    private TextView fromNickNameText;
    private TextView toNickNameText;
    private TextView contentText;
    private SVGAImageView giftSvgView;
    private FrameLayout giftFrame;

    /**
     * The timed dismiss is posted once, from onCreateContentView(), and is not re-armed by
     * showFloatWindow().
     */
    private DismissTask dismissTask;

    /**
     * This is a no-argument Handler, so it binds to the Looper of the thread that runs
     * onCreateContentView(), and DismissTask runs on that thread.
     */
    private Handler handler;
    /**
     * This is the last bean passed to showFloatWindow(). It stays null until the first call, and
     * the click handler and DismissTask read it only when they run.
     */
    private FloatWindowBean windowBean;
    /**
     * This is the inflated float_window root, kept so types 3 and 5 can attach their click
     * listener to it.
     */
    private View contentView;


    /**
     * Both flags are set on the underlying PopupWindow, so the banner never takes input focus from
     * the room screen beneath it.
     */
    public FloatWindowPop(Context context) {
        super(context);
        getPopupWindow().setFocusable(false); //不能获取焦点
        getPopupWindow().setTouchable(false); //事件穿透
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Fills the views looked up in onCreateContentView(), so onCreateContentView() must have run first or every view field is still
     * null. windowBean is stored before the switch, so even an unlisted type (for example 4)
     * becomes the bean a click or DismissTask sees. An unlisted type leaves all views as they
     * were.
     */
    public void showFloatWindow(FloatWindowBean bean) {
        windowBean = bean;
        switch (bean.floatType) {
            // Type 1 has no recipient name. toImage gets a fixed coin drawable as its background,
            // and the gift icon is hidden.
            case 1:
                fromNickNameText.setText(bean.fromUserNickName);
                toNickNameText.setVisibility(View.GONE);
                contentText.setText(bean.content);
                toImage.setBackgroundResource(R.drawable.ic_hammer_coin);
                giftLogImage.setVisibility(View.GONE);
                itemLayout.setBackgroundResource(R.drawable.float_coin_bg);
                ImageLoader.loadCircleImage(fromImage, bean.fromUserAvatarUrl);
                contentText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2: //天降祥瑞
                // Types 2 and 7 set these three views back to VISIBLE first, undoing the GONE
                // states that types 1 and 5 can leave behind.
                toNickNameText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                giftLogImage.setVisibility(View.VISIBLE);
                // For example, with fromUserNickName "A", name "B" and num 3, the lines read
                // "天降祥瑞! A" and "在扭蛋中获得 B", and contentText reads "*3".
                fromNickNameText.setText("天降祥瑞! " + bean.fromUserNickName);
                toNickNameText.setText("在扭蛋中获得 " + bean.name);
                contentText.setText("*" + bean.num);
                contentText.setTextColor(Color.parseColor("#ffffff"));
                ImageLoader.loadCircleImage(fromImage, bean.fromUserAvatarUrl);
                ImageLoader.loadImage(getContext(), giftLogImage, bean.giftLog);
                toImage.setVisibility(View.GONE);
                itemLayout.setBackgroundResource(R.drawable.iv_pupop_new_window_bg);
                break;
            // Type 6 fills the same views as type 3, loading both avatars and the gift icon, but
            // it attaches no click listener and does not set a text colour.
            case 6: // 福袋
                fromNickNameText.setText(bean.fromUserNickName);
                toNickNameText.setText(bean.toUserNickName);
                itemLayout.setBackgroundResource(R.drawable.screen_lucky_bag_bg);
                contentText.setText(bean.content);
                ImageLoader.loadCircleImage(fromImage, bean.fromUserAvatarUrl);
                ImageLoader.loadCircleImage(toImage, bean.toUserAvatarUrl);
                Log.d("imgGiftLog", bean.giftLog + "= windowBean.giftLog");
                ImageLoader.loadImage(getContext(), giftLogImage, bean.giftLog);
                break;
            // Type 7 follows type 2 step for step, with a different prefix, source text and
            // background. It also hides toImage.
            case 7:
                //种树
                toNickNameText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                giftLogImage.setVisibility(View.VISIBLE);
                fromNickNameText.setText("普天同庆! " + bean.fromUserNickName);
                toNickNameText.setText("在种树中获得 " + bean.name);
                contentText.setText("*" + bean.num);
                contentText.setTextColor(Color.parseColor("#ffffff"));
                ImageLoader.loadCircleImage(fromImage, bean.fromUserAvatarUrl);
                ImageLoader.loadImage(getContext(), giftLogImage, bean.giftLog);
                toImage.setVisibility(View.GONE);
                itemLayout.setBackgroundResource(R.drawable.screen_tree_bg);
                break;
            case 3: // 赠送礼物
                fromNickNameText.setText(bean.fromUserNickName);
                toNickNameText.setText(bean.toUserNickName);
                itemLayout.setBackgroundResource(R.drawable.send_gift_screen_bg);
                contentText.setText(bean.content);
                ImageLoader.loadCircleImage(fromImage, bean.fromUserAvatarUrl);
                ImageLoader.loadCircleImage(toImage, bean.toUserAvatarUrl);
                ImageLoader.loadImage(getContext(), giftLogImage, bean.giftLog);
                // The empty listener is only checked for null. The setViewClickListener(...)
                // override below installs its own handler, which jumps to windowBean.roomId for
                // types 3 and 5.
                setViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                }, contentView);
                break;
            case 5: // 赠送背包全部礼物
                // Type 5 hides the content line and puts a fixed bundled drawable in giftLogImage
                // instead of loading bean.giftLog.
                contentText.setVisibility(View.GONE);
                fromNickNameText.setText(bean.fromUserNickName);
                toNickNameText.setText("倾囊相送于 " + bean.toUserNickName);
                itemLayout.setBackgroundResource(R.drawable.send_all_bag_gift_bg);
                ImageLoader.loadCircleImage(fromImage, bean.fromUserAvatarUrl);
                ImageLoader.loadCircleImage(toImage, bean.toUserAvatarUrl);
                giftLogImage.setImageDrawable(getContext().getDrawable(R.drawable.send_bag_all_icon));
                setViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                }, contentView);
                break;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void setViewClickListener(View.OnClickListener onClickListener, View... views) {
        for (View child : views) {
            if (child != null && onClickListener != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: if a type 3 bean is followed by a type 6 bean, the listener
                        // stays on contentView but now does nothing, because windowBean.floatType
                        // is 6.
                        if (windowBean.floatType == 3 || windowBean.floatType == 5) {
                            jumpToRoom(windowBean);
                        }
                    }
                });
            }
        }
    }


    @Override
    public View onCreateContentView() {
        dismissTask = new FloatWindowPop.DismissTask();
        handler = new Handler();
        contentView = createPopupById(R.layout.float_window);
        itemLayout = contentView.findViewById(R.id.float_item);
        fromImage = contentView.findViewById(R.id.float_from_img);
        toImage = contentView.findViewById(R.id.float_to_img);
        giftLogImage = contentView.findViewById(R.id.float_gift_log);
        fromNickNameText = contentView.findViewById(R.id.float_from_nickName);
        toNickNameText = contentView.findViewById(R.id.float_to_nickName);
        contentText = contentView.findViewById(R.id.float_content);
        giftSvgView = contentView.findViewById(R.id.float_gift_svg);
        giftFrame = contentView.findViewById(R.id.gift_framelayout);
        // If the popup is shown right after creation, 4000 ms minus the 3000 ms enter animation
        // leaves about 1000 ms at rest before the 3500 ms exit begins.
        handler.postDelayed(dismissTask, 4000);
        setPopupFadeEnable(true);
        return contentView;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Moves from one full own-width to the right (1.0, RELATIVE_TO_SELF) into place, with no
        // vertical movement.
        return createEnterAnimation(1.0f, 0f, 0f, 0f);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves from its place to one own-width to the left (-1.0), with no vertical movement.
        return createExitAnimation(0f, -1.0f, 0f, 0f);
    }

    /**
     * The boxed Float arguments are unboxed into TranslateAnimation's float parameters, so a null
     * argument throws NullPointerException.
     */
    private Animation createEnterAnimation(Float ixDelta, Float toXDelta, Float fromYDelta, Float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, ixDelta,
                TranslateAnimation.RELATIVE_TO_SELF, toXDelta,
                TranslateAnimation.RELATIVE_TO_SELF, fromYDelta,
                TranslateAnimation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(3000);
        return animation;
    }

    private Animation createExitAnimation(Float ixDelta, Float toXDelta, Float fromYDelta, Float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, ixDelta,
                TranslateAnimation.RELATIVE_TO_SELF, toXDelta,
                TranslateAnimation.RELATIVE_TO_SELF, fromYDelta,
                TranslateAnimation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(3500);
        return animation;
    }

    /**
     * There are three outcomes. If the current room id is null or empty, it joins bean.roomId at
     * once. If the current room id equals bean.roomId, nothing happens. If it is a different room,
     * a confirm dialog is shown, and the switch happens only after confirming and a successful
     * leaveRoom call.
     */
    private void jumpToRoom(FloatWindowBean bean) {
        String roomId = RoomBaseNew.getInstance().getRoomId();
        if (!TextUtils.isEmpty(roomId)) {
            if (!roomId.equals(bean.roomId)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.setContent("是否立即退出当前房间\n" +
                        "并前往围观");
                confirmDialog.setConfirmText("前往围观");
                confirmDialog.setCancelText("暂不进入");
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The room id is read again here, at confirm time, rather than reusing the
                        // local captured before the dialog.
                        ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                            @Override
                            public void success() {
                                // The top activity is finished only when the room is not
                                // minimized.
                                if (!RoomBaseNew.getInstance().isMini()) {
                                    ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
                                }
                                // The heartbeat is restarted with "0", then the Zego stream and
                                // room login are stopped and local room state is cleared. joinRoom
                                // therefore runs only after the old room has been torn down.
                                HeartbeatManager.stopHeartbeat();
                                HeartbeatManager.startHeartbeat("0");
                                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                                ZGManager.getInstance().loginOutRoom();
                                RoomBaseNew.getInstance().setMinimize(false);
                                RoomBaseNew.getInstance().setRoomId();
                                EventBusUtil.post(new MessageEvent(11114));
                                RoomBaseNew.getInstance().joinRoom(bean.roomId);
                            }
                        });
                    }
                });
                confirmDialog.show();
            }
        } else {
            // With no current room, it joins directly without asking.
            RoomBaseNew.getInstance().joinRoom(bean.roomId);
        }
    }

    /**
     * Because windowBean is read at run time, the task passes whichever bean was shown last, or
     * null if showFloatWindow() was never called.
     */
    class DismissTask implements Runnable {
        @Override
        public void run() {
            try {
                // cancelTask runs before dismiss(); if it throws, dismiss() is skipped. Any exception from
                // either is printed and never reaches the Handler's looper.
                FloatWindowScheduler.cancelTask(windowBean);
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
