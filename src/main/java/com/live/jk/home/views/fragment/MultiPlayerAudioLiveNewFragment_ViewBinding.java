/*
 * Attaches a MultiPlayerAudioLiveNewFragment to its layout. The constructor first fills the
 * fragment's view fields by id: the avatar, eight mic layouts ml1 to ml8, the chat and effect
 * lists, banners, SVGA animation views and the pager. It then wires three click targets to
 * fragment methods through debouncing listeners and finally loads the chat_tips string. unbind
 * reverses this: it nulls every view field, removes the three click listeners and drops its own
 * references, and it throws if called a second time.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public class MultiPlayerAudioLiveNewFragment_ViewBinding implements Unbinder {
    private MultiPlayerAudioLiveNewFragment target;

    /**
     * The three clicked views are kept only so unbind can remove their listeners; the fragment
     * itself holds no field for them.
     */
    private View viewTvRank;

    private View viewLinAvatar;

    private View viewRlNotification;

    @UiThread
    public MultiPlayerAudioLiveNewFragment_ViewBinding(final MultiPlayerAudioLiveNewFragment target,
                                                       View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type, so a layout missing any of these ids fails here rather than later with a
        // null field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_room_avatar_audio_live, "field 'ivAvatar'", RoundedImageView.class);
        target.ml1 = Utils.findRequiredViewAsType(source, R.id.ml1, "field 'ml1'", AudioMicLayout.class);
        target.ml2 = Utils.findRequiredViewAsType(source, R.id.ml2, "field 'ml2'", AudioMicLayout.class);
        target.ml3 = Utils.findRequiredViewAsType(source, R.id.ml3, "field 'ml3'", AudioMicLayout.class);
        target.ml4 = Utils.findRequiredViewAsType(source, R.id.ml4, "field 'ml4'", AudioMicLayout.class);
        target.ml5 = Utils.findRequiredViewAsType(source, R.id.ml5, "field 'ml5'", AudioMicLayout.class);
        target.ml6 = Utils.findRequiredViewAsType(source, R.id.ml6, "field 'ml6'", AudioMicLayout.class);
        target.ml7 = Utils.findRequiredViewAsType(source, R.id.ml7, "field 'ml7'", AudioMicLayout.class);
        target.ml8 = Utils.findRequiredViewAsType(source, R.id.ml8, "field 'ml8'", AudioMicLayout.class);
        target.msgSendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send,
                "field 'msgSendLayout'", RoomMsgSendLayout.class);
        target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'",
                RoomBottomLayout.class);
        target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
        target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", SVGAImageView.class);
        target.svg_audio_live_room = Utils.findRequiredViewAsType(source, R.id.svg_audio_live_room, "field 'svg_audio_live_room'", SVGAImageView.class);
        target.effect_recycle = Utils.findRequiredViewAsType(source, R.id.effect_recycle, "field 'effect_recycle'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'recyclerView'", RecyclerView.class);
        target.tvHostName = Utils.findRequiredViewAsType(source, R.id.multiAudioHostName, "field 'tvHostName'", TextView.class);
        target.imgHostMic = Utils.findRequiredViewAsType(source, R.id.host_mic, "field 'imgHostMic'", ImageView.class);
        target.imgHostHeadWear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'imgHostHeadWear'", SVGAImageView.class);
        target.rlMultiPlayAudioContain = Utils.findRequiredViewAsType(source, R.id.rl_multi_player_audio_contain, "field 'rlMultiPlayAudioContain'", RelativeLayout.class);
        target.egg_banner = Utils.findRequiredViewAsType(source, R.id.egg_banner, "field 'egg_banner'", Banner.class);
        target.roomBanner = Utils.findRequiredViewAsType(source, R.id.room_banner, "field 'roomBanner'", Banner.class);
        target.rl_heart_radius_bg = Utils.findRequiredViewAsType(source, R.id.rl_heart_radius_bg, "field 'rl_heart_radius_bg'", RelativeLayout.class);
        target.ivSmallIcon = Utils.findRequiredViewAsType(source, R.id.iv_small_icon, "field 'ivSmallIcon'", ImageView.class);
        target.ivHostWave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'ivHostWave'", SVGAImageView.class);
        target.smash_egg_viewpage = Utils.findRequiredViewAsType(source, R.id.smash_egg_viewpage, "field 'smash_egg_viewpage'", ViewPager.class);
        // One local is reused for the three click targets: each is found, remembered in its own
        // field for unbind, and given a listener that calls back into the fragment.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_rank, "method 'toRankList'");
        viewTvRank = view;
        // DebouncingOnClickListener ignores further clicks until its reset, posted to the main
        // thread after the first click, has run, so a fast double tap calls toRankList once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toRankList();
            }
        });
        // Taps on the host avatar area go to clickHost, which the fragment defines.
        view = Utils.findRequiredView(source, R.id.lin_avatar, "method 'clickHost'");
        viewLinAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickHost();
            }
        });
        // The notification row routes to clickNotification in the same way as the two targets
        // above.
        view = Utils.findRequiredView(source, R.id.rl_notification, "method 'clickNotification'");
        viewRlNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNotification();
            }
        });

        // Resources are read from the source view's context, so chatTips comes from the same
        // configuration the layout was inflated with.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.chatTips = res.getString(R.string.chat_tips);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiPlayerAudioLiveNewFragment target = this.target;
        // A cleared target means unbind already ran; the exception stops the listener fields,
        // which are null by then, from being dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.ml1 = null;
        target.ml2 = null;
        target.ml3 = null;
        target.ml4 = null;
        target.ml5 = null;
        target.ml6 = null;
        target.ml7 = null;
        target.ml8 = null;
        target.msgSendLayout = null;
        target.roomBottomLayout = null;
        target.tvGiftCount = null;
        target.imgEmoji = null;
        target.svg_audio_live_room = null;
        target.effect_recycle = null;
        target.recyclerView = null;
        target.tvHostName = null;
        target.imgHostMic = null;
        target.imgHostHeadWear = null;
        target.rlMultiPlayAudioContain = null;
        target.egg_banner = null;
        target.roomBanner = null;
        target.rl_heart_radius_bg = null;
        target.ivSmallIcon = null;
        target.ivHostWave = null;
        // chatTips is a string, not a view, and is left as it is.
        target.smash_egg_viewpage = null;

        // Listeners are removed before the fields are nulled, so the views no longer hold
        // anonymous listeners that reference the fragment.
        viewTvRank.setOnClickListener(null);
        viewTvRank = null;
        viewLinAvatar.setOnClickListener(null);
        viewLinAvatar = null;
        viewRlNotification.setOnClickListener(null);
        viewRlNotification = null;
    }
}
