/*
 * Drives a one-to-one chat screen with the user whose id is set through setSessionUserId. start
 * loads the newest history page and registers an instant-message callback. Live messages in this
 * conversation are appended to the view, and unread is cleared for ones the partner sends. It also
 * sends text, automatic, gift and file messages; media is first uploaded through CosManager, and
 * the returned URL is then sent as a file message. Other requests cover video call setup,
 * reporting, blacklisting, and service lists.
 */
package unnamed;

import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.entity.message.ServiceMessage;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.single.entity.SingleConnect;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;
import java.util.List;

public class MessageSessionPresenter extends BasePresenter<MessageSessionActivity>
        implements MessageSessionMarker {

    /**
     * Conversation partner's id, used by every session request and by the callback filters. start
     * calls equals on it, so it must be set before start.
     */
    private String sessionUserId;

    public MessageSessionPresenter(MessageSessionActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();

        // History is requested before the callback is registered.
        loadSessionDetail();
        registerMessageCallback();
    }

    public void setSessionUserId(String sessionUserId) {
        this.sessionUserId = sessionUserId;
    }

    public void clearUnread() {
        ApiFactory.getInstance()
                .clearSessionUnread(this.sessionUserId, new BaseObserver() {
                    @Override
                    public void success() {
                        // After the server clears the unread count, the view is told the
                        // conversation changed.
                        view.markChanged();
                    }
                });
    }

    public void loadSessionDetail() {
        this.page = 1;

        ApiFactory.getInstance()
                .getSessionDetail(this.sessionUserId, this.page, new BaseEntityListObserver<MessageSessionResponse>() {
                    @Override
                    public void start() {
                        super.start();

                        view.showLoading();
                    }

                    @Override
                    public void success(List<MessageSessionResponse> datas, boolean hasData) {
                        // Returning on null data leaves the screen as it was; the loading
                        // indicator still closes in completed.
                        if (datas == null) {
                            return;
                        }

                        // The page is reversed in place before it is displayed. Then the last item
                        // in the reversed order gets its display date from its create_time, so a
                        // page of five items stamps the item at index 4.
                        Collections.reverse(datas);

                        if (datas.size() > 0) {
                            MessageSessionResponse s = datas.get(datas.size() - 1);
                            s.setDate(s.getCreate_time());
                        }

                        view.showMessages(datas);
                    }

                    @Override
                    public void completed() {
                        super.completed();

                        view.dismissLoading();
                    }
                });
    }

    public void loadMoreSessionDetail() {
        // The counter moves forward before the request; the error handler below rolls it back.
        this.page++;

        ApiFactory.getInstance()
                .getSessionDetail(this.sessionUserId, this.page, new BaseEntityListObserver<MessageSessionResponse>() {
                    @Override
                    public void success(List<MessageSessionResponse> datas, boolean hasData) {
                        // Older pages are reversed and date-stamped the same way as the first page
                        // before addHistory merges them in.
                        Collections.reverse(datas);

                        if (datas.size() > 0) {
                            MessageSessionResponse s = datas.get(datas.size() - 1);
                            s.setDate(s.getCreate_time());
                        }

                        view.addHistory(datas, hasData);
                    }

                    @Override
                    public void error() {
                        super.error();
                        // Rolling the counter back lets the next call retry the same page. Null
                        // data with true keeps paging enabled.
                        --page;

                        view.addHistory(null, true);
                    }
                });
    }

    public void registerMessageCallback() {
        ImManager.getInstance()
                .addMessageCallback(this, new iMessageCallback() {
                    @Override
                    public void giftMessage(SendGiftMessage sendGiftMessage) {

                    }

                    @Override
                    public void systemMessage(SystemMessageEntity systemMessageEntity) {

                    }

                    @Override
                    public void sessionMessage(SessionMessageEntity sessionMessageEntity) {
                        // A message from the partner is shown as sent by the partner and also
                        // clears unread, because the user is viewing this conversation.
                        if (sessionUserId.equals(sessionMessageEntity.getData()
                                .getFrom_account()
                                .getUser_id())) {
                            MessageSessionResponse response = new MessageSessionResponse();
                            response.setSend_user_id(sessionUserId);
                            response.setContent(sessionMessageEntity.getMsg());
                            response.setType(sessionMessageEntity.getData()
                                    .getType());
                            response.setExtra(sessionMessageEntity.getData()
                                    .getExtra());

                            view.addMessage(response);

                            clearUnread();
                        } else if (sessionUserId.equals(sessionMessageEntity.getData()
                                .getTo_account()
                                .getUser_id())) {
                            MessageSessionResponse response = new MessageSessionResponse();
                            response.setSend_user_id(UserManager.getInstance()
                                    .getUserId());
                            response.setContent(sessionMessageEntity.getMsg());
                            response.setType(sessionMessageEntity.getData()
                                    .getType());
                            response.setExtra(sessionMessageEntity.getData()
                                    .getExtra());

                            view.addMessage(response);
                        }
                    }

                    @Override
                    public void allSendBagGiftMessage(SendBagGiftMessage sendBagGiftMessage) {

                    }

                    @Override
                    public void redPacdketMessage(SessionMessageEntity sessionMessageEntity) {
                        // When the local user is the red packet's recipient, the update is
                        // attributed to the local user's id. Otherwise it is attributed to the
                        // partner and unread is cleared. In both cases the view updates the packet
                        // rather than appending a new message.
                        if (UserManager.getInstance()
                                .getUserId()
                                .equals(sessionMessageEntity.getData()
                                        .getTo_account()
                                        .getUser_id())) {
                            MessageSessionResponse response = new MessageSessionResponse();
                            response.setSend_user_id(UserManager.getInstance()
                                    .getUserId());
                            response.setContent(sessionMessageEntity.getMsg());
                            response.setType(sessionMessageEntity.getData()
                                    .getType());
                            response.setExtra(sessionMessageEntity.getData()
                                    .getExtra());

                            view.updateRedPacket(response);
                        } else {
                            MessageSessionResponse response = new MessageSessionResponse();
                            response.setSend_user_id(sessionUserId);
                            response.setContent(sessionMessageEntity.getMsg());
                            response.setType(sessionMessageEntity.getData()
                                    .getType());
                            response.setExtra(sessionMessageEntity.getData().getExtra());

                            view.updateRedPacket(response);

                            clearUnread();
                        }
                    }
                });
    }

    public void sendTextMessage(final String content) {
        // Empty or null text shows a toast and sends no request.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.logInfo("请添加消息内容");

            return;
        }

        ApiFactory.getInstance()
                .sendTextMsg(this.sessionUserId, content, new BaseObserver() {
                    @Override
                    public void success() {
                        // Once the server accepts the text, a local copy is built with the current
                        // user as sender and only the content set, so the view can show it without
                        // reloading.
                        MessageSessionResponse response = new MessageSessionResponse();
                        response.setSend_user_id(UserManager.getInstance()
                                .getUserId());
                        response.setContent(content);

                        view.onSendSuccess(response);
                    }
                });
    }

    public void sendAutoMessage(String sendUserId, String receiveUserId) {
        ApiFactory.getInstance()
                .sendAutoMsg(sendUserId, receiveUserId, new BaseObserver() {
                    @Override
                    public void success() {
                        // The view's send-success handler receives null here, so it must accept a
                        // null message.
                        view.onSendSuccess((MessageSessionResponse) null);
                    }
                });
    }

    public void sendGiftToUsers(boolean isNormal, CheckGiftResponse giftResponse, String num, List<ToUser> toUsers) {
        // A null or empty recipient list sends nothing.
        if (toUsers == null || toUsers.size() <= 0) {
            return;
        }

        // Only the first recipient receives the gift. isNormal picks a regular gift and false
        // picks a bag gift, both identified by the same gift id.
        if (isNormal) {
            sendGift3(giftResponse.getId(), num, toUsers.get(0)
                    .getUserId());
        } else {
            sendBagGift3(giftResponse.getId(), num, toUsers.get(0)
                    .getUserId());
        }
    }

    public void sendGift3(String giftId, String num, String receiveUserId) {
        ApiFactory.getInstance()
                .sendGift(giftId, num, receiveUserId, null, new BaseEntityObserver() {
                    @Override
                    public void success(Object response) {
                        handleGiftResult((ValueResponse) response);
                    }

                    protected void handleGiftResult(ValueResponse response) {
                        // The value carried by the server's response is passed to the view.
                        view.onGiftSent(response.getValue());
                    }
                });
    }

    public void sendBagGift3(String bagGiftId, String num, String receiveUserId) {
        ApiFactory.getInstance()
                .sendBagGift(bagGiftId, num, receiveUserId, null, new BaseEntityObserver() {
                    @Override
                    public void success(Object response) {
                        handleBagGiftResult((ValueResponse) response);
                    }

                    protected void handleBagGiftResult(ValueResponse response) {
                        view.onGiftSent(response.getValue());
                    }
                });
    }

    /**
     * A loading indicator is shown while the call is set up. The SingleConnect result goes to the
     * view, which uses it to connect the call.
     */
    public void startVideoCall(String channelId, String receiveUserId) {
        ApiFactory.getInstance()
                .videoToUser(channelId, receiveUserId, new BaseEntityObserver() {
                    @Override
                    public void start() {
                        super.start();

                        view.showLoading();
                    }

                    @Override
                    public void success(Object response) {
                        handleSingleConnect((SingleConnect) response);
                    }

                    @Override
                    public void completed() {
                        super.completed();

                        view.dismissLoading();
                    }

                    protected void handleSingleConnect(SingleConnect response) {
                        view.onSingleConnected(response);
                    }
                });
    }

    public void reportUser(String userId, String typeId, String content) {
        ApiFactory.getInstance()
                .personalReport(userId, typeId, content, new BaseObserver() {
                    @Override
                    public void success() {
                        view.showReportSuccess();
                    }
                });
    }

    public void addToBlackList(String addBlackId) {
        ApiFactory.getInstance()
                .addToBlackList(addBlackId, new BaseObserver() {
                    @Override
                    public void success() {
                        // On success only a toast is shown, and the view is not notified.
                        ToastUtil.logInfo("拉黑成功!");
                    }
                });
    }

    public void uploadMedia(String type, List<LocalMedia> medias) {
        // Only the "image" and "video" types start an upload; any other type does nothing.
        switch (type) {
            case "image":
                uploadMediaOfType("image", medias);

                break;
            case "video":
                uploadMediaOfType("video", medias);

                break;
        }
    }

    public void loadServiceList(String type) {
        ApiFactory.getInstance()
                .getServiceList(type, new BaseLablebserver<ServiceMessage>() {
                    @Override
                    public void success(List<ServiceMessage> datas) {
                        view.showServices(datas);
                    }
                });
    }

    public void uploadMediaOfType(final String type, List<LocalMedia> medias) {
        // Loading starts when the upload starts. It ends either through dismissLoading on upload
        // error or through finishLoading once the file message has been sent; completed does
        // nothing, so the indicator is not closed there.
        CosManager.getInstance()
                .upload(medias, new UploadCallback() {
                    @Override
                    public void start() {
                        view.showLoading();
                    }

                    @Override
                    public void uploadSuccess(String url) {
                        // The uploaded file's URL is sent to the partner as a file message of the
                        // same media type.
                        sendFileMessage(url, type);
                    }

                    @Override
                    public void error() {
                        view.dismissLoading();
                        ToastUtil.logInfo("上传失败，请重试");
                    }

                    @Override
                    public void completed() {
                    }
                });
    }

    private void sendFileMessage(String url, String type) {
        ApiFactory.getInstance()
                .sendFileMsg(sessionUserId, url, type, "live", new BaseObserver() {
                    @Override
                    public void success() {
                        view.finishLoading();
                    }
                });
    }
}
