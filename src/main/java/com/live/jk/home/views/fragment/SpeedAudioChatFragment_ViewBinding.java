/*
 * Connects the fragment's annotated fields to views in its layout and later releases them. The
 * constructor looks up each id with a required, typed lookup and loads the chat_tips string.
 * unbind() nulls the three view fields and its own target.
 */
package com.live.jk.home.views.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;

public class SpeedAudioChatFragment_ViewBinding implements Unbinder {
    private SpeedAudioChatFragment target;

    public SpeedAudioChatFragment_ViewBinding(SpeedAudioChatFragment target, View source) {
        this.target = target;

        target.msgSendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSendLayout'", RoomMsgSendLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'recyclerView'", RecyclerView.class);
        target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
        // This string field is not cleared by unbind().
        target.chatTips = source.getContext().getResources().getString(R.string.chat_tips);
    }

    @Override
    public void unbind() {
        SpeedAudioChatFragment target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.msgSendLayout = null;
        target.recyclerView = null;
        target.roomBottomLayout = null;
    }
}
