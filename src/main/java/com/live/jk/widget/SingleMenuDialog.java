/*
 * Shows a room settings popup built on BasePopupWindow. onCreateContentView inflates the menu,
 * wires its rows and sets the gift-animation icon from the stored switch. Taps are handed to share
 * managers, or through onClick and the row lambdas to MenuActionListener. setMenuListener must be
 * called before rows that reach the listener are tapped, and setMediaUrl before a share, since
 * both values are read at tap time. The popup slides up from below in 200 ms and slides back down
 * on dismiss.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.jk.R;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.wechat.WeChatManager;

import razerdp.basepopup.BasePopupWindow;

import unnamed.PreferenceStore;

public class SingleMenuDialog extends BasePopupWindow implements View.OnClickListener {
    /**
     * Passed to each share call; null until setMediaUrl is called.
     */
    private String mediaUrl;
    private LinearLayout reportLayout, minimizeLayout, exitLayout, groupShareLayout, wxShareLayout, qqShareLayout, wbShareLayout, cancelCollectionLayout;
    LinearLayout threeBottomMenu;
    private LinearLayout giftSwitchLayout;

    /**
     * Mirrors the stored "animation_switch" value, with "1" meaning on.
     */
    private boolean animationOn;

    private ImageView giftSwitchIcon;
    private MenuActionListener menuListener;

    public SingleMenuDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.right_set_popwindow);
        reportLayout = (LinearLayout) contentView.findViewById(R.id.room_report);
        minimizeLayout = (LinearLayout) contentView.findViewById(R.id.room_minimize);
        exitLayout = (LinearLayout) contentView.findViewById(R.id.room_exit);
        groupShareLayout = (LinearLayout) contentView.findViewById(R.id.group_share);
        wxShareLayout = (LinearLayout) contentView.findViewById(R.id.wx_share);
        qqShareLayout = (LinearLayout) contentView.findViewById(R.id.qq_share);
        wbShareLayout = (LinearLayout) contentView.findViewById(R.id.wb_share);
        threeBottomMenu = (LinearLayout) contentView.findViewById(R.id.ll_three_bottom_menu);
        cancelCollectionLayout = (LinearLayout) contentView.findViewById(R.id.cancel_collection);
        contentView.findViewById(R.id.room_heart_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the listener runs.
                dismiss();
                menuListener.heartValue();
            }
        });
        groupShareLayout.setOnClickListener(this);
        wxShareLayout.setOnClickListener(this);
        wbShareLayout.setOnClickListener(this);
        qqShareLayout.setOnClickListener(this);
        giftSwitchIcon = (ImageView) contentView.findViewById(R.id.iv_gift_switch);
        giftSwitchLayout = (LinearLayout) contentView.findViewById(R.id.ll_gift_switch);
        giftSwitchLayout.setOnClickListener(this);
        cancelCollectionLayout.setOnClickListener(this);

        // These three rows go to their own handlers instead of onClick, which has no case for
        // them.
        reportLayout.setOnClickListener(v -> onReportClick(v));
        minimizeLayout.setOnClickListener(v -> onMinimizeClick(v));
        exitLayout.setOnClickListener(v -> onExitClick(v));
        // A missing preference counts as "1", so gift animation starts out on.
        if (PreferenceStore.getInstance().getString("animation_switch", "1").equals("1")) {
            giftSwitchIcon.setImageResource(R.mipmap.gift_animation_open);
            animationOn = true;
        } else {
            animationOn = false;
            giftSwitchIcon.setImageResource(R.mipmap.gift_animation_off);
        }
        return contentView;
    }

    private void onReportClick(View view) {
        menuListener.report();
    }


    private void onMinimizeClick(View view) {
        menuListener.minimize();
    }

    private void onExitClick(View view) {
        // The marker is stored before exitRoom() is called, so it is already present while the
        // listener runs.
        PreferenceStore.getInstance().putString("exit_room_tar", "exit_room_tar");
        menuListener.exitRoom();
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gift_switch:
                // The icon, the stored "0"/"1" and the field flip together, keeping them in step
                // with what onCreateContentView() reads.
                if (animationOn) {
                    giftSwitchIcon.setImageResource(R.mipmap.gift_animation_off);
                    PreferenceStore.getInstance().putString("animation_switch", "0");
                } else {
                    giftSwitchIcon.setImageResource(R.mipmap.gift_animation_open);
                    PreferenceStore.getInstance().putString("animation_switch", "1");
                }
                animationOn = !animationOn;
                break;
            case R.id.wx_share:
                // The boolean picks between the two WeChat share targets: true for the wx_share
                // row, false for group_share.
                WeChatManager.getInstance().shareMedia(getContext(), mediaUrl, true);
                break;
            case R.id.group_share:
                WeChatManager.getInstance().shareMedia(getContext(), mediaUrl, false);
                break;
            case R.id.qq_share:
                QQManager.getInstance().shareMediaQQ(getContext(), mediaUrl);
                break;
            case R.id.cancel_collection:
                menuListener.cancelCollection();
                break;
        }
    }

    public void setCollectionVisible(String isRoomCollection) {
        // The flag is parsed as an integer. "1" or more shows the bottom menu and the cancel row;
        // null, "0" or a negative value makes them invisible but keeps their space. Non-numeric
        // text throws NumberFormatException.
        if (isRoomCollection != null && Integer.parseInt(isRoomCollection) > 0) {
            threeBottomMenu.setVisibility(View.VISIBLE);
            cancelCollectionLayout.setVisibility(View.VISIBLE);
        } else {
            cancelCollectionLayout.setVisibility(View.INVISIBLE);
            threeBottomMenu.setVisibility(View.INVISIBLE);
        }
    }

    /** The room's collection was cancelled: its rows show as for a room not collected. */
    public void refreshCollection() {
        setCollectionVisible("0");
    }

    public void updateCollectionStatus() {
        // Behaves exactly like refreshCollection.
        refreshCollection();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Offsets are relative to the popup's own size: Y goes from 1 (one full height below) to
        // 0, so the popup slides up into place.
        return createTranslateAnimation(

                0F, 0.0F,
                1F, 0F
                );
    }

    /**
     * 通过Animation实现的translate动画
     *
     * @param fromXDelta
     * @param toXDelta
     * @param fromYDelta
     * @param toYDelta
     */
    private Animation createTranslateAnimation(Float fromXDelta, Float toXDelta, Float fromYDelta, Float toYDelta) {
        Animation mAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                fromXDelta,
                Animation.RELATIVE_TO_SELF,
                toXDelta,
                Animation.RELATIVE_TO_SELF,
                fromYDelta,
                Animation.RELATIVE_TO_SELF,
                toYDelta
                );
        // Both the show and dismiss animations use this 200 ms duration.
        mAnimation.setDuration(200);
        return mAnimation;
    }

    /**
     * 退出的动画效果
     */
    @Override
    public Animation onCreateDismissAnimation() {
        // Mirrors the show animation: Y goes from 0 to 1, sliding down one full height.
        return createTranslateAnimation(
                0F,
                0.0F,
                0F,
                1F
                );
    }

    public void setMenuListener(MenuActionListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * report, minimize, exitRoom and heartValue come from row clicks, and cancelCollection from
     * onClick.
     */
    public interface MenuActionListener {
        void report();

        void minimize();

        void exitRoom();

        void cancelCollection();

        void heartValue();
    }
}
