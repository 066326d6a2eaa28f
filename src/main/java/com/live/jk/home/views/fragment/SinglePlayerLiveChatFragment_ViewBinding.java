/*
 * Fills the chat fragment's three view fields by id and loads the chat_tips string into it.
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind nulls the view
 * fields and may run only once; a second call throws.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;

public class SinglePlayerLiveChatFragment_ViewBinding implements Unbinder {
    private SinglePlayerLiveChatFragment target;

    public SinglePlayerLiveChatFragment_ViewBinding(SinglePlayerLiveChatFragment target, View source) {
        this.target = target;

        target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
        target.sendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'sendLayout'", RoomMsgSendLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_message, "field 'recyclerView'", RecyclerView.class);
        Context context = source.getContext();
        // The tip text is read once, at binding time, from the view's context resources.
        target.chatTips = context.getResources().getString(R.string.chat_tips);

    }

    @Override
    public void unbind() {
        SinglePlayerLiveChatFragment target = this.target;
        // The target is cleared before the fields, so any later unbind call reaches the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomBottomLayout = null;
        target.sendLayout = null;
        target.recyclerView = null;
    }
}
