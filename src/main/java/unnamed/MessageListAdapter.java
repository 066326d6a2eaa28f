/*
 * Binds the conversation list, where each Message reports an EMessageType whose type key selects
 * one of four layouts: phone record, gift, notification or session. convertMessage fills only
 * notification and session rows, and only when the item is the matching concrete class,
 * NotificationResponse or SessionMessage. Rows of other types keep their inflated layout without
 * data. Session rows forward delete and tap events to a MessageActionListener given through
 * setListener. While no listener is set, those taps do nothing.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.message.entity.SessionMessage;
import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import com.live.jk.net.response.NotificationResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class MessageListAdapter extends BaseDelegateMultiAdapter<Message, BaseViewHolder> {
    /**
     * Receives delete and row-tap events. It is null until setListener is called, and both
     * handlers check for null before using it.
     */
    private MessageActionListener listener;

    /**
     * delete receives the session id as text, and msgClick receives the holder's layout position
     * read at the moment of the tap.
     */
    public interface MessageActionListener {
        void delete(String id);
        void msgClick(int position);
    }

    public MessageListAdapter(List<Message> data) {
        super(data);
        BaseMultiTypeDelegate<Message> delegate = new BaseMultiTypeDelegate<Message>() {
            @Override
            public int getItemType(List<? extends Message> data, int position) {
                // The view type is the message's own EMessageType key, so each key returned here
                // has to be one of the four registered below.
                return data.get(position).getMessageType().getTypeKey();
            }
        };
        setMultiTypeDelegate(delegate);
        delegate.addItemType(EMessageType.PHONE_MESSAGE.getTypeKey(), R.layout.layout_item_phone_record_message)
                .addItemType(EMessageType.GIFT_MESSAGE.getTypeKey(), R.layout.layout_item_gift_message)
                .addItemType(EMessageType.NOTIFICATION_MESSAGE.getTypeKey(), R.layout.layout_item_notification_message)
                .addItemType(EMessageType.SESSION_MESSAGE.getTypeKey(), R.layout.layout_item_session_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        convertMessage(helper, item);
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    protected void convertMessage(BaseViewHolder holder, Message item) {
        int type = holder.getItemViewType();
        if (type == EMessageType.NOTIFICATION_MESSAGE.getTypeKey()) {
            // The instanceof check guards the cast. A notification-type item of any other class
            // leaves the row unbound.
            if (item instanceof NotificationResponse) {
                NotificationResponse msg = (NotificationResponse) item;
                holder.setText(R.id.tv_value_notification_message, msg.getMessage_content());
                // The unread badge shows the count only when it is positive. At zero or below it
                // is hidden and its text reset to "0". A create_time of 0 leaves the date text
                // unchanged.
                if (msg.getMsgnum() > 0) {
                    holder.setVisible(R.id.tv_unread_notification_message, true);
                    holder.setText(R.id.tv_unread_notification_message, msg.getMsgnum() + "");
                } else {
                    holder.setVisible(R.id.tv_unread_notification_message, false);
                    holder.setText(R.id.tv_unread_notification_message, "0");
                }

                long time = msg.getCreate_time();
                if (time != 0) {
                    holder.setText(R.id.tv_date_notification_message, TimeFormatter.formatTimestamp(time));
                }
            }
        } else if (type == EMessageType.SESSION_MESSAGE.getTypeKey()) {
            TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
            ImageView is_official = holder.getView(R.id.is_official);
            if (item instanceof SessionMessage) {
                SessionMessage msg = (SessionMessage) item;
                // Listeners are reattached on every bind, so a recycled row acts on its current
                // message. The row tap reads the holder's position when it fires instead of
                // capturing an index now.
                tv_delete.setOnClickListener(view -> deleteSessionMessage(msg, view));
                holder.getView(R.id.content).setOnClickListener(view -> onSessionMessageClick(holder, view));
                ImageLoader.loadImage(getContext(), (ImageView) holder.getView(R.id.iv_avatar_session_message), msg.getUser_avatar());
                holder.setText(R.id.tv_name_session_message, msg.getUser_nickname());
                if (msg.getType() != null) {
                    // Image, video and call messages show a fixed bracketed placeholder. Any other
                    // type shows the raw content, and so does a null type in the else branch.
                    switch (msg.getType()) {
                        case "image":
                            holder.setText(R.id.tv_value_session_message, "[图片]");
                            break;
                        case "video":
                            holder.setText(R.id.tv_value_session_message, "[视频]");
                            break;
                        case "camera_video":
                            holder.setText(R.id.tv_value_session_message, "[视频通话]");
                            break;
                        default:
                            holder.setText(R.id.tv_value_session_message, msg.getContent());
                            break;
                    }
                } else {
                    holder.setText(R.id.tv_value_session_message, msg.getContent());
                }
                Log.d("convert()", msg.getMsgnum() + "=sessionMessage.getMsgnum()");
                if (msg.getMsgnum() > 0) {
                    holder.setVisible(R.id.tv_unread_session_message, true);
                    holder.setText(R.id.tv_unread_session_message, msg.getMsgnum() + "");
                } else {
                    // Unlike the notification badge, this one uses setGone, so a zero count takes
                    // up no space.
                    holder.setGone(R.id.tv_unread_session_message, true);
                    holder.setText(R.id.tv_unread_session_message, "0");
                }

                long time = msg.getLast_send_time();
                // The official badge is visible only for user_group_flg "K". A null flag or any
                // other value hides it.
                if (msg.getUser_group_flg() != null) {
                    if (msg.getUser_group_flg().equals("K")) {
                        is_official.setVisibility(View.VISIBLE);
                    } else {
                        is_official.setVisibility(View.GONE);
                    }
                } else {
                    is_official.setVisibility(View.GONE);
                }

                if (time != 0) {
                    holder.setText(R.id.tv_date_session_message, TimeFormatter.formatTimestamp(time));
                }
            }
        }
    }

    private void deleteSessionMessage(SessionMessage msg, View view) {
        if (listener != null) {
            // Appending to an empty string turns the id into text, whatever its declared type.
            listener.delete(msg.getId() + "");
        }
    }

    private void onSessionMessageClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition();
        if (listener != null) {
            listener.msgClick(position);
        }
    }


}
