/*
 * Loads a red packet's details for its info screen and lets the user claim it. A successful claim
 * reloads the details so the view shows the state after claiming.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.message.entity.contact.RedPacketBean;
import com.live.jk.message.views.activity.RedPecketInfoActivity;
import com.live.jk.net.ApiFactory;

public class RedPacketInfoPresenter extends BasePresenter<RedPecketInfoActivity>
        implements MessageAttachmentMarker {

    public RedPacketInfoPresenter(RedPecketInfoActivity view) {
        super(view);
    }

    public void loadRedPacketInfo(final String redBagId) {
        ApiFactory.getInstance()
                .getRedPacketInfo(redBagId, new BaseEntityObserver() {
                    @Override
                    public void success(Object response) {
                        handleRedPacket((RedPacketBean) response);
                    }

                    protected void handleRedPacket(RedPacketBean response) {
                        view.showRedPacketInfo(response);
                    }
                });
    }

    public void receiveRedPacket(final String redBagId) {
        ApiFactory.getInstance()
                .receiveRedPecket(redBagId, new BaseEntityObserver() {
                    @Override
                    public void success(Object response) {
                        // Nothing from the claim response is used; the packet is fetched again and
                        // the view is refreshed from that.
                        loadRedPacketInfo(redBagId);
                    }
                });
    }
}
