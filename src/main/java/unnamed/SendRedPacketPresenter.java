/*
 * Backs the red-packet sending screen through two independent requests. checkRedPacket fetches the
 * sending limits for the view to display, and sendRedPacket2 submits an amount and a message, then
 * passes the resulting coin data to the view.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.message.entity.contact.CoinBean;
import com.live.jk.message.entity.contact.SendCheckBean;
import com.live.jk.message.views.activity.SendRedPacketActivity;
import com.live.jk.net.ApiFactory;

public class SendRedPacketPresenter extends BasePresenter<SendRedPacketActivity>
        implements MessageDraftMarker {

    public SendRedPacketPresenter(SendRedPacketActivity view) {
        super(view);
    }

    /**
     * Amount and comment are passed to the server as given, without any checks here. The success
     * response is cast to CoinBean before being handed to the view.
     */
    public void sendRedPacket2(String money, String comment) {
        ApiFactory.getInstance()
                .sendRedPacket(money, comment, new BaseEntityObserver() {
                    @Override
                    public void success(Object response) {
                        handleCoinResult((CoinBean) response);
                    }

                    protected void handleCoinResult(CoinBean response) {
                        view.handleCoinSent(response);
                    }
                });
    }

    public void checkRedPacket() {
        // Fetches the send check as a SendCheckBean, which the view shows as the current sending
        // limits.
        ApiFactory.getInstance()
                .sendRedCheck(new BaseEntityObserver() {
                    @Override
                    public void success(Object response) {
                        handleSendCheck((SendCheckBean) response);
                    }

                    protected void handleSendCheck(SendCheckBean response) {
                        view.showSendLimits(response);
                    }
                });
    }
}
