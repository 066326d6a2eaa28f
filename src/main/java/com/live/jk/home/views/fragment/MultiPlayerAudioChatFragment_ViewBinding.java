/*
 * Attaches a MultiPlayerAudioChatFragment to its inflated layout. The constructor looks up three
 * required child views by id, casts each into the matching fragment field, and loads the chat_tips
 * string from the view's resources. unbind later clears the view fields and detaches this binding,
 * so it can be called only once.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;

public class MultiPlayerAudioChatFragment_ViewBinding implements Unbinder {
  private MultiPlayerAudioChatFragment target;

  @UiThread
  public MultiPlayerAudioChatFragment_ViewBinding(MultiPlayerAudioChatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
    // or the view found is not of the requested class.
    target.msgSendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSendLayout'", RoomMsgSendLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'recyclerView'", RecyclerView.class);
    target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    target.chatTips = res.getString(R.string.chat_tips);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPlayerAudioChatFragment target = this.target;
    // Nulling this.target before clearing the fields makes a second unbind throw; chatTips is not
    // cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgSendLayout = null;
    target.recyclerView = null;
    target.roomBottomLayout = null;
  }
}
