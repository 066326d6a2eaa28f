/*
 * Wires a MessageSessionActivity to its inflated layout. The constructor looks up each required
 * child of the source view, stores it in the activity's fields, and attaches debounced click
 * listeners that forward taps to ten activity methods. Every view that gets a listener is also
 * kept in this object's own fields, so unbind can detach those listeners later. Binding must
 * finish before the activity reads its view fields. unbind reverses it by nulling the activity's
 * fields and the listener views, and it may run only once.
 */
package com.live.jk.message.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageSessionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private MessageSessionActivity target;

    /**
     * Click-target views are held here, apart from the activity's fields, because five of them
     * (back, send, gift, video, face) have no activity field and unbind must still reach them to
     * clear their listeners.
     */
    private View imgMoreView;

    private View imgSendImgView;

    private View imgSendVideoView;

    private View imgSendRedPacketView;

    private View roomStatusView;

    private View backView;

    private View sendMessageView;

    private View giftView;

    private View videoView;

    private View faceView;

    /**
     * Each findRequired lookup throws if its id is missing under source, and the quoted
     * description names the field or method in that error. A layout change that drops any of these
     * ids therefore breaks binding at once instead of leaving a null field.
     */
    public MessageSessionActivity_ViewBinding(final MessageSessionActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast for the field, then given its
        // listener, so the field and the click target are the same instance.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.content, "field 'title'", DefaultTitleLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message_session, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_session, "field 'recyclerView'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input_message_session, "field 'etInput'", EditText.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_message_session, "field 'llBottom'", LinearLayout.class);
        target.rlMoreGroups = Utils.findRequiredViewAsType(source, R.id.more_groups, "field 'rlMoreGroups'", RelativeLayout.class);
        target.consMore = Utils.findRequiredViewAsType(source, R.id.constra_more, "field 'consMore'", ConstraintLayout.class);
        target.serviceList = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'serviceList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'imgMore'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        imgMoreView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
        // reaches imgMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_send_img, "field 'imgSendImg' and method 'imgSendImg'");
        target.imgSendImg = Utils.castView(view, R.id.img_send_img, "field 'imgSendImg'", TextView.class);
        imgSendImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgSendImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_send_video, "field 'imgSendVideo' and method 'imgSendVideo'");
        target.imgSendVideo = Utils.castView(view, R.id.img_send_video, "field 'imgSendVideo'", TextView.class);
        imgSendVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgSendVideo();
            }
        });
        // The field and method names differ here: the view fills imgSendRedPacket, but clicks go
        // to setImgSendRedPacket.
        view = Utils.findRequiredView(source, R.id.img_send_red_packet, "field 'imgSendRedPacket' and method 'setImgSendRedPacket'");
        target.imgSendRedPacket = Utils.castView(view, R.id.img_send_red_packet, "field 'imgSendRedPacket'", TextView.class);
        imgSendRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setImgSendRedPacket();
            }
        });
        // The whole room-status container is clickable and forwards to setJoinRoom. roomStatusView
        // keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.rl_contain_room_status, "field 'rlContainRoomStatus' and method 'setJoinRoom'");
        target.rlContainRoomStatus = Utils.castView(view, R.id.rl_contain_room_status, "field 'rlContainRoomStatus'", RelativeLayout.class);
        roomStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setJoinRoom();
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // From here on, the back, send, gift, video and face views are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_message_session, "method 'sendMessage'");
        sendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift_message_session, "method 'showGiftDialog'");
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGiftDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_face_message_session, "method 'showFaceGroup'");
        faceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showFaceGroup();
            }
        });
    }

    /**
     * Clears the activity's view references first. Then each listener is detached before its view
     * is dropped, so the anonymous listeners, which capture the activity, stop being reachable
     * from the view tree.
     */
    @Override
    public void unbind() {
        MessageSessionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.etInput = null;
        target.llBottom = null;
        target.rlMoreGroups = null;
        target.consMore = null;
        target.serviceList = null;
        target.imgMore = null;
        target.imgSendImg = null;
        target.imgSendVideo = null;
        target.imgSendRedPacket = null;
        target.rlContainRoomStatus = null;
        target.ivHead = null;
        target.tvName = null;

        // These listener views are non-null here because the constructor either sets all of them
        // or throws.
        imgMoreView.setOnClickListener(null);
        imgMoreView = null;
        imgSendImgView.setOnClickListener(null);
        imgSendImgView = null;
        imgSendVideoView.setOnClickListener(null);
        imgSendVideoView = null;
        imgSendRedPacketView.setOnClickListener(null);
        imgSendRedPacketView = null;
        roomStatusView.setOnClickListener(null);
        roomStatusView = null;
        backView.setOnClickListener(null);
        backView = null;
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        faceView.setOnClickListener(null);
        faceView = null;
    }
}
