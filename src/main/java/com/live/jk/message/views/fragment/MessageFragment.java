/*
 * Shows the message home list, which mixes session, gift, notification and phone entries, with
 * pull-to-refresh and paging driven by the presenter. Taps are routed by entry type to the
 * matching screen. Sessions and notifications are opened for a result, so that on return
 * onActivityResult can zero that entry's unread count in place and post an event about it. The
 * list reloads on pull-to-refresh and each time the fragment becomes visible again. getMessages
 * and notifyAdapter let outside code edit entries and then redraw.
 */
package com.live.jk.message.views.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.message.entity.SessionMessage;
import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import com.live.jk.message.views.activity.ContactActivity;
import com.live.jk.message.views.activity.GiftRecordActivity;
import com.live.jk.message.views.activity.MessageNotificationActivity;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.response.NotificationResponse;
import com.live.jk.single.views.PhoneRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.MessageFragmentPresenter;
import unnamed.MessageListAdapter;
import unnamed.NotificationThreadMarker;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MessageFragment extends BaseFragment<MessageFragmentPresenter> implements OnItemClickListener, NotificationThreadMarker, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_message_main)
    RecyclerView recyclerView;
    @BindView(R.id.srl_message_main)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter; taps, result handling and getMessages all read entries from it
     * by position or by type.
     */
    private List<Message> messages = new ArrayList<>();
    private MessageListAdapter adapter;

    @Override
    public MessageFragmentPresenter initPresenter() {
        return new MessageFragmentPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    public void init() {
        super.init();
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MessageListAdapter(messages);
        adapter.setOnItemClickListener(this);
        // Row actions from the adapter: delete goes to the presenter by session id, and msgClick
        // opens a session only after checking that the index is still below the list size.
        adapter.setListener(new MessageListAdapter.MessageActionListener() {
            @Override
            public void delete(String sessionId) {
                presenter.deleteMessage(sessionId);
            }

            @Override
            public void msgClick(int messagePos) {
                if (messagePos < messages.size()) {
                    Message message = messages.get(messagePos);
                    openSession(message);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Fires onRefresh at once, so the first page loads without a pull gesture.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.loadMessages();
        }
    }

    @OnClick(R.id.iv_contract_message_main)
    void clickContract() {
        launchActivity(ContactActivity.class);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadMessages();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMoreMessages();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Message message = messages.get(position);
        EMessageType messageType = message.getMessageType();
        // Entry types without a case here do nothing.
        switch (messageType) {
            case SESSION_MESSAGE:
                openSession(message);
                break;
            case GIFT_MESSAGE:
                openGiftRecords();
                break;
            case NOTIFICATION_MESSAGE:
                openNotifications(message);
                break;
            case PHONE_MESSAGE:
                startActivity(new Intent(getContext(), PhoneRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * A null list marks a failed refresh and keeps the old rows; otherwise every row is replaced.
     * Call this only while the view is bound, because refreshLayout is null after unbind.
     */
    public void showMessages(List<Message> sessions) {
        if (sessions == null) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishRefresh(true);
            adapter.replaceData(sessions);
        }

    }

    /**
     * A null page marks a failed load. Otherwise the page is appended, and hasNext false puts the
     * footer into no-more-data, so paging stops.
     */
    public void showMoreMessages(List<Message> sessions, boolean hasNext) {
        if (sessions == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            if (hasNext) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(sessions);
        }
    }

    public void openGiftRecords() {
        launchActivity(GiftRecordActivity.class);
    }

    /**
     * message must be a NotificationResponse, or the cast throws ClassCastException. The unread
     * count is sent only when it is positive, so a zero count arrives as a missing "0x019" extra.
     */
    public void openNotifications(Message message) {
        Intent intent = new Intent(activity, MessageNotificationActivity.class);
        NotificationResponse response = (NotificationResponse) message;
        if (response.getMsgnum() > 0) {
            intent.putExtra("0x019", response.getMsgnum());
        }
        // The request code equals the sessions' one. onActivityResult tells them apart by the
        // result extras.
        startActivityForResult(intent, ExtraConstant.MESSAGE_NOTIFICATION_REQUEST_CODE);
    }


    /**
     * message must be a SessionMessage. The receiver id and the unread count are added only when
     * non-null or positive. The result comes back to onActivityResult with
     * MESSAGE_SESSION_REQUEST_CODE.
     */
    public void openSession(Message message) {
        Intent intent = new Intent(activity, MessageSessionActivity.class);
        SessionMessage sessionMessage = (SessionMessage) message;
        if (sessionMessage.getReceive_user_id() != null) {
            intent.putExtra("0x001", sessionMessage.getReceive_user_id());
        }
        intent.putExtra("CHAT_TYPE", sessionMessage.getUser_group_flg());
        intent.putExtra("ANCHOR_FLAG", sessionMessage.getAnchor_certification_flg());
        if (sessionMessage.getMsgnum() > 0) {
            intent.putExtra("0x020", sessionMessage.getMsgnum());
        }
        intent.putExtra("0x023", sessionMessage.getUser_nickname());
        intent.putExtra("0x024", sessionMessage.getUser_avatar());
        startActivityForResult(intent, ExtraConstant.MESSAGE_SESSION_REQUEST_CODE);
    }


    /**
     * Lets outside code reload the first page directly through the presenter, without the refresh
     * gesture.
     */
    public void reloadMessages() {
        presenter.loadMessages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data there is no read flag to check, so nothing changes.
        if (data == null) {
            return;
        }
        // Reset the unread count of the entry that was read in the opened screen
        if (requestCode == ExtraConstant.MESSAGE_NOTIFICATION_REQUEST_CODE
                && resultCode == ExtraConstant.MESSAGE_NOTIFICATION_RESULT_CODE && data.getBooleanExtra("0x021", false)) {
            // Only the first notification entry is cleared, and the loop stops after it. Event
            // 111261 is posted after the redraw.
            for (Message msg : messages) {
                if (msg.getMessageType() == EMessageType.NOTIFICATION_MESSAGE) {
                    NotificationResponse response = (NotificationResponse) msg;
                    response.setMsgnum(0);
                    adapter.notifyDataSetChanged();
                    EventBusUtil.sendEvent(new MessageEvent(111261));
                    break;
                }
            }
            // Returning here keeps a notification result from also being tested as a session
            // result.
            return;
        }
        if (requestCode == ExtraConstant.MESSAGE_SESSION_REQUEST_CODE
                && resultCode == ExtraConstant.MESSAGE_SESSION_RESULT_CODE && data.getBooleanExtra("0x022", false)) {
            String userId = data.getStringExtra("0x001");
            // Without a user id, no session row can be matched.
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            for (Message msg : messages) {
                if (msg.getMessageType() == EMessageType.SESSION_MESSAGE) {
                    SessionMessage sessionMessage = (SessionMessage) msg;
                    // equals is called on userId, which is non-empty here, so rows with a null
                    // receiver id simply don't match. Only the first match is cleared, and event
                    // 111260 carries the user id.
                    if (userId.equals(sessionMessage.getReceive_user_id())) {
                        sessionMessage.setMsgnum(0);
                        adapter.notifyDataSetChanged();
                        MessageEvent event = new MessageEvent(111260);
                        event.setData(userId);
                        EventBusUtil.sendEvent(event);
                        break;
                    }

                }
            }
        }

    }

    /**
     * Returns the live backing list, not a copy; changes to its entries show only after
     * notifyAdapter.
     */
    public List<Message> getMessages() {
        return messages;
    }

    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }
}
