package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.message.views.activity.MessageNotificationActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.MessageNotificationResponse;

import java.util.Collections;
import java.util.List;

public class MessageNotificationPresenter extends BasePresenter<MessageNotificationActivity>
        implements MessageStatusMarker {

    public MessageNotificationPresenter(MessageNotificationActivity view) {
        super(view);
    }

    /**
     * Loads the first page, then listens for live system messages.
     */
    @Override
    public void start() {
        super.start();

        loadNotifications();
        registerMessageCallback();
    }

    public void clearUnread() {
        ApiFactory.getInstance()
                .clearNotificationUnread(new BaseObserver() {
                    @Override
                    public void success() {
                        view.markDataChanged();
                    }
                });
    }

    public void loadNotifications() {
        this.page = 1;

        ApiFactory.getInstance()
                .getNotificationDetail(this.page, new BaseEntityListObserver<MessageNotificationResponse>() {
                    @Override
                    public void start() {
                        super.start();

                        view.showLoading();
                    }

                    // Null data leaves the view untouched. completed still runs, so loading is
                    // dismissed.
                    @Override
                    public void success(List<MessageNotificationResponse> datas, boolean hasData) {
                        if (datas == null) {
                            return;
                        }

                        // The server order is reversed, and then only the new last item gets its
                        // date set from create_time. For example, [a, b, c] becomes [c, b, a], and
                        // only a gets a date.
                        Collections.reverse(datas);

                        if (datas.size() > 0) {
                            MessageNotificationResponse response = datas.get(datas.size() - 1);
                            response.setDate(response.getCreate_time());
                        }

                        view.showNotifications(datas);
                    }

                    @Override
                    public void completed() {
                        super.completed();

                        view.dismissLoading();
                    }
                });
    }

    /**
     * Further pages are reversed and dated the same way before being passed to
     * prependNotifications.
     */
    public void loadMoreNotifications() {
        this.page++;

        ApiFactory.getInstance()
                .getNotificationDetail(this.page, new BaseEntityListObserver<MessageNotificationResponse>() {
                    @Override
                    public void success(List<MessageNotificationResponse> datas, boolean hasData) {
                        Collections.reverse(datas);

                        if (datas.size() > 0) {
                            MessageNotificationResponse response = datas.get(datas.size() - 1);
                            response.setDate(response.getCreate_time());
                        }

                        view.prependNotifications(datas, hasData);
                    }

                    @Override
                    public void error() {
                        super.error();
                        // Steps page back so a retry requests the same page again.
                        --page;

                        view.prependNotifications(null, true);
                    }
                });
    }

    /**
     * The callback is registered with this presenter as its key. Only systemMessage does any work;
     * the other callbacks are empty.
     */
    public void registerMessageCallback() {
        ImManager.getInstance().addMessageCallback(this, new iMessageCallback() {
            @Override
            public void giftMessage(SendGiftMessage sendGiftMessage) {
            }

            @Override
            public void systemMessage(SystemMessageEntity systemMessageEntity) {
                // The live entry carries only its content, with no create time or date. Unread is
                // cleared on the server right after it is shown.
                MessageNotificationResponse response = new MessageNotificationResponse();
                response.setMessage_content(systemMessageEntity.getMsg());

                view.addNotification(response);

                clearUnread();
            }

            @Override
            public void sessionMessage(SessionMessageEntity sessionMessageEntity) {
            }

            @Override
            public void allSendBagGiftMessage(SendBagGiftMessage sendBagGiftMessage) {
            }

            @Override
            public void redPacdketMessage(SessionMessageEntity sessionMessageEntity) {
            }
        });
    }
}
