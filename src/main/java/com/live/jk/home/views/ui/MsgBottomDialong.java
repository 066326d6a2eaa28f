/*
 * Bottom-anchored dialog fragment that lists messages in a pull-to-refresh list and opens the
 * matching screen when a row is tapped. onStart sizes the window, wires the refresh layout and a
 * new adapter over the messages list, then triggers a refresh. onRefresh loads page 1 and puts
 * fixed phone and gift rows plus the notification row first, while onLoadMore appends later pages.
 * Row taps dispatch on message type to gift, notification, session or phone screens started for a
 * result, and onActivityResult then zeroes the unread count of the notification row or of one
 * session row and posts a bus event.
 */
package com.live.jk.home.views.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.message.entity.GiftMessage;
import com.live.jk.message.entity.PhoneMessage;
import com.live.jk.message.entity.SessionMessage;
import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import com.live.jk.message.views.activity.GiftRecordActivity;
import com.live.jk.message.views.activity.MessageNotificationActivity;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.MessageResponse;
import com.live.jk.net.response.NotificationResponse;
import com.live.jk.single.views.PhoneRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.MessageListAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MsgBottomDialong extends BaseDialogFragment implements OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.srl_message_main)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_message_main)
    RecyclerView recyclerView;

    /**
     * Last page requested; set to 1 by onRefresh and advanced by onLoadMore, which rolls it back
     * on failure.
     */
    private int page;

    /**
     * List handed to the adapter when it is created; the click handlers and onActivityResult read
     * this list by position or search it by type.
     */
    private List<Message> messages = new ArrayList<>();

    private MessageListAdapter adapter;

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.dialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        rootView = inflater.inflate(R.layout.msg_bottom_dialog, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Each start makes the window full width and as tall as its content with no background
        // dim, then anchors it to the bottom of the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0;
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(layoutParams);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Listeners and a fresh adapter are set up on every onStart, so each time the dialog
        // becomes visible again the list is rebuilt and autoRefresh reloads page 1.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageListAdapter(messages);
        adapter.setOnItemClickListener(this);
        adapter.setListener(new MessageListAdapter.MessageActionListener() {
            @Override
            public void delete(String msgId) {
                // After the server confirms the delete, the whole list is reloaded from page 1
                // instead of removing the row locally.
                ApiFactory.getInstance().deleteMsg(msgId, new BaseObserver() {
                    @Override
                    public void success() {
                        onRefresh(refreshLayout);
                    }
                });
            }

            @Override
            public void msgClick(int position) {
                // Assumes the row at this position is a SessionMessage, since toSessionActivity
                // casts it.
                final Message message = messages.get(position);
                toSessionActivity(message);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();

    }


    private void toSessionActivity(Message message) {
        Intent intent = new Intent(getActivity(), MessageSessionActivity.class);
        // The cast requires a SessionMessage; onItemClick guarantees this through its
        // SESSION_MESSAGE case.
        final SessionMessage sessionMessage = (SessionMessage) message;
        intent.putExtra("0x001", sessionMessage.getReceive_user_id());
        intent.putExtra("CHAT_TYPE", sessionMessage.getUser_group_flg());
        intent.putExtra("ANCHOR_FLAG", sessionMessage.getAnchor_certification_flg());
        // The unread count extra is only added when positive, so for zero the session screen finds
        // it absent.
        if (sessionMessage.getMsgnum() > 0) {
            intent.putExtra("0x020", sessionMessage.getMsgnum());
        }
        //昵称
        intent.putExtra("0x023", sessionMessage.getUser_nickname());
        //头像
        intent.putExtra("0x024", sessionMessage.getUser_avatar());
        // The request code is matched in onActivityResult to clear this chat's unread count.
        startActivityForResult(intent, ExtraConstant.MESSAGE_SESSION_REQUEST_CODE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1 and replaces all rows, discarding pages appended
        // by onLoadMore.
        page = 1;
        ApiFactory.getInstance().getMessageList(page, new BaseEntityObserver<MessageResponse>() {
            @Override
            protected void success(MessageResponse messageResponse) {
                final List<Message> data = new ArrayList<>();
                // The first three rows are always the phone entry, the gift entry and the server's
                // notification summary, followed by the page's session messages; ten sessions give
                // thirteen rows.
                data.add(new PhoneMessage());
                data.add(new GiftMessage());
                final NotificationResponse notificationResponse = messageResponse.getNotificationResponse();
                data.add(notificationResponse);
                data.addAll(messageResponse.getData());
                refreshLayout.finishRefresh(true);
                adapter.replaceData(data);
            }

            @Override
            public void error() {
                super.error();
                // On failure the current rows are kept and the refresh indicator reports failure.
                refreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request so the call asks for the next page, e.g. 1
        // becomes 2.
        page++;
        ApiFactory.getInstance().getMessageList(page, new BaseEntityObserver<MessageResponse>() {
            @Override
            protected void success(MessageResponse messageResponse) {
                final List<Message> data = new ArrayList<>(messageResponse.getData());
                // When the server reports no more data, the layout stops offering further
                // load-more attempts.
                if (messageResponse.hasMoreData()) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.addData(data);
            }

            @Override
            public void error() {
                super.error();
                // Undoing the increment makes a retry request the same page again: a failed page 2
                // resets to 1, so the next load asks for 2.
                page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is read from messages by position, so the position must index that list.
        Message message = messages.get(position);
        EMessageType messageType = message.getMessageType();
            switch (messageType) {
                case GIFT_MESSAGE:
                    toGiftRecordActivity();
                    break;
                case NOTIFICATION_MESSAGE:
                    toNotificationActivity(message);
                    break;
                case SESSION_MESSAGE:
                    toSessionActivity(message);
                    break;
                case PHONE_MESSAGE:
                    // Gift and phone screens use request codes 0 and 1, which the 293 check in
                    // onActivityResult never matches, so their results change nothing here.
                    startActivityForResult(new Intent(getContext(), PhoneRecordActivity.class), 1);
                    break;
                default:
                    break;
            }

    }


    private void toNotificationActivity(Message message) {
        Intent intent = new Intent(getActivity(), MessageNotificationActivity.class);
        final NotificationResponse notificationResponse = (NotificationResponse) message;
        // Only a positive unread count is passed on.
        if(notificationResponse.getMsgnum()>0){
            intent.putExtra("0x019",notificationResponse.getMsgnum());
        }
        startActivityForResult(intent,ExtraConstant.MESSAGE_NOTIFICATION_REQUEST_CODE);
    }

    private void toGiftRecordActivity() {
        startActivityForResult(new Intent(getActivity(), GiftRecordActivity.class),
                0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results without data are ignored, so a screen that finishes without setting an Intent
        // never clears any count.
        if (intent == null) {
            return;
        }
        // Both the request code and the result code must equal 293 before either extra is read.
        if (requestCode == 293 && resultCode == 293) {
            final boolean notification = intent.getBooleanExtra("0x021", false);
            if (notification) {
                // Only the first notification row is cleared before the loop stops; the whole
                // adapter is redrawn because the row's index is not tracked.
                Iterator<Message> iterator = messages.iterator();
                while (iterator.hasNext()) {
                    Message next = iterator.next();
                    if (next.getMessageType() == EMessageType.NOTIFICATION_MESSAGE) {
                        final NotificationResponse next1 = (NotificationResponse) next;
                        next1.setMsgnum(0);
                        this.adapter.notifyDataSetChanged();
                        // 重置未读数量
                        EventBusUtil.post(new MessageEvent(111261));
                        break;
                    }
                }
            }else {
                final boolean session = intent.getBooleanExtra("0x022", false);
                if (session) {
                    // This key matches the one toSessionActivity uses for the receive user id, and
                    // the session row with that id is the one cleared.
                    final String onlyId = intent.getStringExtra("0x001");
                    // A missing or empty id cannot match any row, so nothing is cleared or posted.
                    if (TextUtils.isEmpty(onlyId)) {
                        return;
                    }
                    final Iterator<Message> iterator = messages.iterator();
                    while (iterator.hasNext()) {
                        final Message next = iterator.next();
                        if (next.getMessageType() == EMessageType.SESSION_MESSAGE) {
                            SessionMessage sessionMessage = (SessionMessage) next;
                            if (onlyId.equals(sessionMessage.getReceive_user_id())) {
                                sessionMessage.setMsgnum(0);
                                this.adapter.notifyDataSetChanged();
                                // The event carries the cleared session's id as its data.
                                final MessageEvent<String> messageEvent = new MessageEvent(111260);
                                messageEvent.setData(onlyId);
                                EventBusUtil.post(messageEvent);
                                break;
                            }
                        }
                    }
                }
            }

        }
    }
}
