/*
 * Backs the message list screen, which is made of a gift entry, a notification entry and one entry
 * per chat session. loadMessages builds that list from the first page of the server response, and
 * loadMoreMessages appends further session pages using the inherited page counter. Once start
 * registers the instant-message callback, live system and session messages update the view's own
 * list in place, so they depend on that list already having this layout. deleteMessage asks the
 * view to reload after the server removes a session.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.message.entity.GiftMessage;
import com.live.jk.message.entity.SessionMessage;
import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import com.live.jk.message.views.fragment.MessageFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.MessageResponse;
import com.live.jk.net.response.NotificationResponse;

import java.util.ArrayList;
import java.util.List;

public class MessageFragmentPresenter extends BasePresenter<MessageFragment>
        implements MessageThreadMarker {

    public MessageFragmentPresenter(MessageFragment view) {
        super(view);
    }

    @Override
    public void start() {
        // The callback is registered after the base start, with this presenter passed as its
        // owner.
        super.start();

        registerMessageCallback();
    }

    public void registerMessageCallback() {
        // Only the system and session handlers do anything. The gift, bag-gift and red-packet
        // handlers are empty, so those events leave the list unchanged.
        ImManager.getInstance().addMessageCallback(this, new iMessageCallback() {
            @Override
            public void giftMessage(SendGiftMessage sendGiftMessage) {

            }

            @Override
            public void systemMessage(SystemMessageEntity systemMessageEntity) {
                // Works on the list object the view returns and changes its entries directly, so
                // notifyAdapter is enough to redraw them.
                List<Message> messages = view.getMessages();

                for (Message message : messages) {
                    if (message.getMessageType() == EMessageType.NOTIFICATION_MESSAGE) {
                        // An entry whose type is NOTIFICATION_MESSAGE is cast to
                        // NotificationResponse, so notification entries must be of that class.
                        NotificationResponse response = (NotificationResponse) message;
                        response.setMessage_content(systemMessageEntity.getMsg());
                        response.addUnread();

                        view.notifyAdapter();

                        // Only the first notification entry is updated. If there is none, the
                        // system message is dropped.
                        break;
                    }
                }
            }

            @Override
            public void sessionMessage(SessionMessageEntity sessionMessageEntity) {
                List<Message> messages = view.getMessages();

                for (Message message : messages) {
                    if (message.getMessageType() == EMessageType.SESSION_MESSAGE) {
                        SessionMessage sessionMessage = (SessionMessage) message;

                        // A session entry matches when its receive_user_id equals either the
                        // sender or the recipient of the incoming message, so messages in both
                        // directions update the same conversation row.
                        if (sessionMessage.getReceive_user_id().equals(
                                sessionMessageEntity.getData()
                                        .getFrom_account()
                                        .getUser_id()) || sessionMessage.getReceive_user_id().equals(sessionMessageEntity.getData()
                                .getTo_account()
                                .getUser_id())) {

                            sessionMessage.setContent(sessionMessageEntity.getMsg());

                            // Unread only goes up when the other party sent the message, that is,
                            // when the row's user id is the sender's.
                            if (sessionMessage.getReceive_user_id()
                                    .equals(sessionMessageEntity.getData()
                                            .getFrom_account()
                                            .getUser_id())) {
                                sessionMessage.addUnread();
                            }

                            sessionMessage.setUpdate_time(System.currentTimeMillis());

                            view.notifyAdapter();

                            // Returning here skips creating a new row, because only one session
                            // row per conversation partner is updated.
                            return;
                        }
                    }
                }

                // No row matched, so a new session row is built from the sender's account with an
                // unread count of 1 and is keyed by the sender's user id.
                SessionMessage sessionMessage = new SessionMessage();
                sessionMessage.setUser_nickname(sessionMessageEntity.getData()
                        .getFrom_account()
                        .getUser_nickname());
                sessionMessage.setUser_avatar(sessionMessageEntity.getData()
                        .getFrom_account()
                        .getUser_avatar());
                sessionMessage.setUpdate_time(System.currentTimeMillis());
                sessionMessage.setMsgnum(1);
                sessionMessage.setContent(sessionMessageEntity.getMsg());
                sessionMessage.setReceive_user_id(sessionMessageEntity.getData()
                        .getFrom_account()
                        .getUser_id());

                // Index 2 comes right after the gift and notification entries that loadMessages
                // places first, so the new conversation appears at the top of the sessions. With
                // two or fewer entries it is appended instead; for the list [gift, notification]
                // it still lands at index 2.
                if (messages.size() > 2) {
                    messages.add(2, sessionMessage);
                } else {
                    messages.add(sessionMessage);
                }

                view.notifyAdapter();
            }

            @Override
            public void allSendBagGiftMessage(SendBagGiftMessage sendBagGiftMessage) {

            }

            @Override
            public void redPacdketMessage(SessionMessageEntity sessionMessageEntity) {

            }
        });
    }

    /**
     * On success the view reloads its whole list rather than removing one row locally.
     */
    public void deleteMessage(String receive_user_id) {
        ApiFactory.getInstance()
                .deleteMsg(receive_user_id, new BaseObserver() {
                    @Override
                    public void success() {
                        view.reloadMessages();
                    }
                });
    }

    public void loadMessages() {
        // Starts over from page one, and the result replaces the view's list; on failure
        // showMessages(null) lets the view show an empty state.
        this.page = 1;

        ApiFactory.getInstance()
                .getMessageList(this.page, new BaseEntityObserver() {
                    @Override
                    public void success(Object response) {
                        handleMessages((MessageResponse) response);
                    }

                    protected void handleMessages(MessageResponse response) {
                        List<Message> messages = new ArrayList<>();

                        // Every branch lists the gift entry, then the notification entry, then the sessions
                        switch ("2") {
                            case "1":
                            case "2":
                                messages.add(new GiftMessage());
                                messages.add(response.getNotificationResponse());
                                messages.addAll(response.getData());

                                break;
                            default:
                                messages.add(new GiftMessage());
                                messages.add(response.getNotificationResponse());
                                messages.addAll(response.getData());

                                break;
                        }

                        view.showMessages(messages);
                    }

                    @Override
                    public void error() {
                        super.error();

                        view.showMessages((List<Message>) null);
                    }
                });
    }

    public void loadMoreMessages() {
        this.page++;

        ApiFactory.getInstance()
                .getMessageList(this.page, new BaseEntityObserver() {
                    @Override
                    public void success(Object response) {
                        handleMoreMessages((MessageResponse) response);
                    }

                    protected void handleMoreMessages(MessageResponse response) {
                        // Later pages hold only session entries; the fixed gift and notification
                        // entries are added by the first page alone.
                        List<Message> messages = new ArrayList<>(response.getData());

                        view.showMoreMessages(messages, response.hasMoreData());
                    }

                    @Override
                    public void error() {
                        super.error();
                        // Undoes the increment made before the request, so a retry asks for the
                        // same page. Null data with true tells the view that more may still be
                        // available.
                        --page;

                        view.showMoreMessages(null, true);
                    }
                });
    }
}
