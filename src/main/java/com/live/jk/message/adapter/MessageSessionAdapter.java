/*
 * Renders a one-to-one chat conversation with three row layouts: messages sent by the current
 * user, messages from the other party, and gift notices. The delegate built in the constructor
 * picks a row type for each item. convert fills the matching views and then shows or hides the
 * shared date label. The other party's avatar is fixed for each adapter instance. The current
 * user's avatar is read from UserManager each time a row is bound.
 */
package com.live.jk.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.tui.face.FaceManager;
import unnamed.ImageLoader;
import unnamed.TimeFormatter;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.MessageSessionResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageSessionAdapter extends BaseDelegateMultiAdapter<MessageSessionResponse, BaseViewHolder> {

    /**
     * Row type ids registered with the delegate below; convert compares getItemViewType against
     * these same values, so they must stay distinct.
     */
    private static final int MESSAGE_TYPE_ME = 36;
    private static final int MESSAGE_TYPE_OTHER = 35;
    private static final int MESSAGE_TYPE_GIFT = 37;
    /**
     * Avatar shown on every row sent by the other party; it is set in the constructor.
     */
    private String otherAvatar;

    public MessageSessionAdapter(@Nullable List<MessageSessionResponse> data, String otherAvatar) {
        super(data);
        this.otherAvatar = otherAvatar;
        BaseMultiTypeDelegate<MessageSessionResponse> delegate = new BaseMultiTypeDelegate<MessageSessionResponse>() {
            @Override
            public int getItemType(@NotNull List<? extends MessageSessionResponse> data, int position) {
                MessageSessionResponse item = data.get(position);
                // The gift check comes first, so an item with either a gift description or a gift
                // value becomes a gift row even if the current user sent it; for example, an empty
                // description with value "100" gives MESSAGE_TYPE_GIFT.
                if (!TextUtils.isEmpty(item.getGiftDescription()) || !TextUtils.isEmpty(item.getGiftValue())) {
                    return MESSAGE_TYPE_GIFT;
                } else if (item.getSend_user_id().equals(UserManager.getInstance().getUserId())) {
                    return MESSAGE_TYPE_ME;
                } else {
                    return MESSAGE_TYPE_OTHER;
                }
            }
        };
        setMultiTypeDelegate(delegate);
        // Layouts are registered on the same delegate object that was just installed, so they take
        // effect as long as both steps finish before rows are bound.
        delegate.addItemType(MESSAGE_TYPE_ME, R.layout.layout_message_session_me)
                .addItemType(MESSAGE_TYPE_OTHER, R.layout.layout_message_session_other)
                .addItemType(MESSAGE_TYPE_GIFT, R.layout.layout_message_session_gift);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable MessageSessionResponse item) {
        // A null item binds nothing, so the recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        int itemViewType = helper.getItemViewType();

        if (itemViewType == MESSAGE_TYPE_ME) {
            // 自己发的消息
            ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar_session_me), UserManager.getInstance().getAvatar());
            FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_content_session_me), item.getContent(), false);
        } else if (itemViewType == MESSAGE_TYPE_OTHER) {
            // 别人发的消息
            ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar_session_other), otherAvatar);
            FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_content_session_other), item.getContent(), false);
        } else if (itemViewType == MESSAGE_TYPE_GIFT) {
            // 礼物item
            if (!TextUtils.isEmpty(item.getGiftDescription()) && !TextUtils.isEmpty(item.getGiftValue())) {
                // Description and value are shown separately only when both are present; if only
                // one was present, convert shows the raw message content instead, so description
                // "rose" with an empty value displays getContent().
                helper.setText(R.id.tv_gift_description, item.getGiftDescription())
                        .setText(R.id.tv_gift_value, item.getGiftValue());
            } else {
                helper.setText(R.id.tv_gift_description, item.getContent());
            }
        }

        // A date of 0 means there is no timestamp; the label is hidden explicitly so a recycled
        // row does not keep an earlier item's date, and all three layouts must contain this view
        // because this runs for every row type.
        if (item.getDate() != 0) {
            helper.setVisible(R.id.tv_date_session_message, true);
            helper.setText(R.id.tv_date_session_message, TimeFormatter.formatTimestamp(item.getDate()));
        } else {
            helper.setVisible(R.id.tv_date_session_message, false);
        }

    }
}
