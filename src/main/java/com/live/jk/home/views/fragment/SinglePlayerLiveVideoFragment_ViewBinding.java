/*
 * Binds the video fragment's views by id, hooks four views to its click methods and loads the
 * chat_tips string. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears every view field and listener once; a second call throws because target
 * is already null.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.VideoMicLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class SinglePlayerLiveVideoFragment_ViewBinding implements Unbinder {
    private SinglePlayerLiveVideoFragment target;

    /**
     * Kept only so that unbind can remove the click listeners; the fragment never sees these
     * references.
     */
    private View avatarView;
    private View attentionPersonalView;
    private View rankView;
    private View notificationView;

    public SinglePlayerLiveVideoFragment_ViewBinding(final SinglePlayerLiveVideoFragment target, View source) {
        this.target = target;

        View view;
        // The avatar is both a field and a click target, so it is found once and then cast. The
        // description string names both uses for the error message when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_avatar_live_video, "field 'ivAvatar' and method 'clickAvatar'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar_live_video, "field 'ivAvatar'", RoundedImageView.class);
        avatarView = view;
        // butterknife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been released, so fast double taps call clickAvatar only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAvatar();
            }
        });
        target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
        target.micLayout0 = Utils.findRequiredViewAsType(source, R.id.ml_0, "field 'micLayout0'", VideoMicLayout.class);
        target.micLayout1 = Utils.findRequiredViewAsType(source, R.id.ml_1, "field 'micLayout1'", VideoMicLayout.class);
        target.micLayout2 = Utils.findRequiredViewAsType(source, R.id.ml_2, "field 'micLayout2'", VideoMicLayout.class);
        target.micLayout3 = Utils.findRequiredViewAsType(source, R.id.ml_3, "field 'micLayout3'", VideoMicLayout.class);
        target.sendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'sendLayout'", RoomMsgSendLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_message, "field 'recyclerView'", RecyclerView.class);
        target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
        // Cast to ImageView, so the ll_attention_personal id must point to an ImageView in the
        // layout despite its prefix.
        view = Utils.findRequiredView(source, R.id.ll_attention_personal, "field 'linAttentionPersonal' and method 'onclick'");
        target.linAttentionPersonal = Utils.castView(view, R.id.ll_attention_personal, "field 'linAttentionPersonal'", ImageView.class);
        attentionPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });
        // real_rank and rl_notification are bound only for their clicks; the fragment has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.real_rank, "method 'rank'");
        rankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rank();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notification, "method 'clickNotification'");
        notificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNotification();
            }
        });
        Context context = source.getContext();
        target.chatTips = context.getResources().getString(R.string.chat_tips);

    }

    @Override
    public void unbind() {
        SinglePlayerLiveVideoFragment target = this.target;
        // A repeated unbind throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.roomBottomLayout = null;
        target.micLayout0 = null;
        target.micLayout1 = null;
        target.micLayout2 = null;
        target.micLayout3 = null;
        target.sendLayout = null;
        target.recyclerView = null;
        target.imgEmoji = null;
        target.linAttentionPersonal = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the fragment and the views could otherwise keep calling it.
        avatarView.setOnClickListener(null);
        avatarView = null;

        attentionPersonalView.setOnClickListener(null);
        attentionPersonalView = null;

        rankView.setOnClickListener(null);
        rankView = null;

        notificationView.setOnClickListener(null);
        notificationView = null;
    }
}
