package com.live.jk.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import unnamed.ImageLoader;
import unnamed.TimeFormatter;
import com.live.jk.message.entity.SessionMessage;
import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import com.live.jk.net.response.NotificationResponse;

import java.util.List;

/**
 * Message list that mixes gift, notification and session rows. Each row's layout is picked by its
 * Message's EMessageType key.
 */
public class MessageAdapter extends BaseDelegateMultiAdapter<Message, BaseViewHolder> {

    public MessageAdapter(List<Message> data) {
        super(data);
        BaseMultiTypeDelegate<Message> delegate = new BaseMultiTypeDelegate<Message>() {
            @Override
            public int getItemType(List<? extends Message> data, int position) {
                // Every type key returned here needs a layout registered below.
                return data.get(position).getMessageType().getTypeKey();
            }
        };
        // The delegate is attached before its item types are added; both steps use the same
        // instance, so the registrations still apply.
        setMultiTypeDelegate(delegate);
        delegate.addItemType(EMessageType.GIFT_MESSAGE.getTypeKey(), R.layout.layout_item_gift_message)
                .addItemType(EMessageType.NOTIFICATION_MESSAGE.getTypeKey(), R.layout.layout_item_notification_message)
                .addItemType(EMessageType.SESSION_MESSAGE.getTypeKey(), R.layout.layout_item_session_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // Branches on the view type, then checks the concrete class, so a row whose type key and
        // class disagree is left unbound.
        int itemType = helper.getItemViewType();

        if (itemType == EMessageType.NOTIFICATION_MESSAGE.getTypeKey()) {
            // 绑定消息
            if (item instanceof NotificationResponse) {
                NotificationResponse notification = (NotificationResponse) item;
                helper.setText(R.id.tv_value_notification_message, notification.getMessage_content());
                // Rows are recycled, so when nothing is unread the badge is hidden and its text
                // reset to "0".
                if (notification.getUnread() > 0) {
                    helper.setVisible(R.id.tv_unread_notification_message, true);
                    helper.setText(R.id.tv_unread_notification_message, "" + notification.getUnread());
                } else {
                    helper.setVisible(R.id.tv_unread_notification_message, false);
                    helper.setText(R.id.tv_unread_notification_message, "0");
                }

                long time = notification.getCreate_time();
                // A zero creation time leaves the date view as it is.
                if (time != 0) {
                    helper.setText(R.id.tv_date_notification_message, TimeFormatter.formatTimestamp(time));
                }
            }
        } else if (itemType == EMessageType.SESSION_MESSAGE.getTypeKey()) {
            // 私信
            if (item instanceof SessionMessage) {
                SessionMessage session = (SessionMessage) item;
                ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar_session_message), session.getUser_avatar());

                helper.setText(R.id.tv_name_session_message, session.getUser_nickname())
                        .setText(R.id.tv_value_session_message, session.getContent());

                // Same recycled-badge handling as the notification row.
                if (session.getUnread() > 0) {
                    helper.setVisible(R.id.tv_unread_session_message, true);
                    helper.setText(R.id.tv_unread_session_message, "" + session.getUnread());
                } else {
                    helper.setVisible(R.id.tv_unread_session_message, false);
                    helper.setText(R.id.tv_unread_session_message, "0");
                }

                long updateTime = session.getUpdate_time();
                // A zero update time leaves the date view as it is.
                if (updateTime != 0) {
                    helper.setText(R.id.tv_date_session_message, TimeFormatter.formatTimestamp(updateTime));
                }
            }
        }
    }
}
