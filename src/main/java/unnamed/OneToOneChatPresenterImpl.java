/*
 * Sends the one to one chat's network requests through ApiFactory and reports results to
 * OneToOneChatActivity. Sending a gift passes the gift and the server's returned value to
 * onGiftRewarded. Ending a call shows loading around the request and calls onSessionEnd on
 * success. Plain messages are sent with nothing reported to the view.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.single.views.OneToOneChatActivity;

public class OneToOneChatPresenterImpl extends BasePresenter<OneToOneChatActivity> implements OneToOneChatPresenter {
    public OneToOneChatPresenterImpl(OneToOneChatActivity view) {
        super(view);
    }

    public void sendGift(final CheckGiftResponse checkGiftResponse, String id, ToUser luckyList, String callId) {
        // The gift id comes from checkGiftResponse and the receiver from luckyList's user id,
        // while id and callId pass through unchanged.
        ApiFactory.getInstance().sendGift(checkGiftResponse.getId(), id, luckyList.getUserId(), callId, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                onSendGiftSuccess((ValueResponse) o);
            }

            protected void onSendGiftSuccess(ValueResponse valueResponse) {
                view.onGiftRewarded(checkGiftResponse.getGiftResponse(), valueResponse.getValue());
            }
        });
    }

    public void finishCall(String toString) {
        ApiFactory.getInstance().finishCall(toString,
                new BaseObserver() {
                    @Override
                    public void start() {
                        // super.start runs before the loading dialog is shown, and completed
                        // dismisses the dialog after super.completed.
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.onSessionEnd();
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    public void sendOneToOneMessage(String id, String message) {
        ApiFactory.getInstance().sendOneToOneMsg(message, id, new BaseObserver() {
            @Override
            public void success() {
            }
        });
    }
}
