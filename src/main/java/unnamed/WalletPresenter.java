/*
 * Loads wallet data for WalletActivity; start triggers nothing extra, so loadPurse must be called
 * explicitly.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.views.activity.WalletActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.WalletResponse;

public class WalletPresenter extends BasePresenter<WalletActivity> implements WalletContract {

    public WalletPresenter(WalletActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }

    public void loadPurse() {
        // The string "coin,live,invite" is passed to getPurse as is, and the response is cast to
        // WalletResponse for showWallet. No loading indicator is shown, since start and completed
        // only call their parents.
        ApiFactory.getInstance().getPurse("coin,live,invite", new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleWallet((WalletResponse) o);
            }

            @Override
            public void start() {
                super.start();
            }

            protected void handleWallet(WalletResponse o) {
                view.showWallet(o);
            }

            @Override
            public void completed() {
                super.completed();
            }
        });
    }
}
