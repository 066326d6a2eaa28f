/*
 * System notification list laid out from the bottom, like a chat, with the newest entries last.
 * Pulling down asks MessageNotificationPresenter for older entries, which prependNotifications()
 * inserts at the top. addNotification() appends a single new entry. finish() always returns
 * MESSAGE_NOTIFICATION_RESULT_CODE with the dataChanged flag that markDataChanged() sets.
 * onDestroy() removes the presenter from ImManager's message callbacks.
 */
package com.live.jk.message.views.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.im.ImManager;
import com.live.jk.net.response.MessageNotificationResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageNotificationPresenter;
import unnamed.NotificationStatusMarker;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SystemNotificationAdapter;

/**
 * 系统通知
 */
public class MessageNotificationActivity extends BaseActivity implements NotificationStatusMarker, OnRefreshListener {
    @BindView(R.id.rv_message_notification)
    RecyclerView recyclerView;
    @BindView(R.id.srl_message_notification)
    SmartRefreshLayout refreshLayout;
    private SystemNotificationAdapter adapter;

    private List<MessageNotificationResponse> notifications = new ArrayList<>();
    /**
     * Starts false and is set only by markDataChanged(); finish() reports it as the "0x021" extra.
     */
    private boolean dataChanged;//数据变动
    LinearLayoutManager layoutManager;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_message_notification;
    }

    public MessageNotificationPresenter createPresenter() {
        return new MessageNotificationPresenter(this);
    }

    @Override
    public void init() {
        super.init();

        refreshLayout.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(this);
        // Items stack from the bottom, so a short list sits against the bottom edge next to the
        // newest entry.
        layoutManager.setStackFromEnd(true);//从底部开始排列
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SystemNotificationAdapter(notifications);
        recyclerView.setAdapter(adapter);

        // The unread state is cleared only when the "0x019" extra is above zero; a missing extra
        // counts as 0.
        if (getIntent().getIntExtra("0x019", 0) > 0) {
            ((MessageNotificationPresenter) presenter).clearUnread();
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    public void markDataChanged() {
        dataChanged = true;
    }

    /**
     * Every exit, including back(), returns MESSAGE_NOTIFICATION_RESULT_CODE with the "0x021"
     * flag.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("0x021", dataChanged);
        setResult(ExtraConstant.MESSAGE_NOTIFICATION_RESULT_CODE, intent);
        super.finish();
    }

    /**
     * 显示首条信息
     */
    public void showNotifications(List<MessageNotificationResponse> notifications) {
        adapter.replaceData(notifications);
        // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so this acts like a
        // plain scroll to the last item of the list that was passed in.
        layoutManager.scrollToPositionWithOffset(notifications.size() - 1, Integer.MIN_VALUE);
    }

    /**
     * 下拉加载历史
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MessageNotificationPresenter) presenter).loadMoreNotifications();
    }

    /**
     * 历史信息填充
     */
    public void prependNotifications(List<MessageNotificationResponse> datas,  boolean isLoadMore) {
        // Null means loading failed, and only the header is closed. Otherwise the older entries go
        // in at index 0, above the current rows.
        if (datas == null) {
            refreshLayout.finishRefresh(false);
        } else {
            adapter.addData(0, datas);
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * 添加新记录
     */
    public void addNotification(MessageNotificationResponse notification) {
        // New entries go at the bottom, which is the newest end of this list.
        adapter.addData(notification);
        layoutManager.scrollToPositionWithOffset(notifications.size() - 1, Integer.MIN_VALUE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the presenter from ImManager's message callbacks.
        ImManager.getInstance().removeMessageCallback(presenter);
    }
}
