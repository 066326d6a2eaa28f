/*
 * Ties WalletDetailActivity to BasePresenter; it adds nothing beyond the constructor.
 */
package unnamed;

import com.live.jk.mine.views.activity.WalletDetailActivity;

public class WalletDetailPresenter extends BasePresenter<WalletDetailActivity> implements WalletDetailContract {


    public WalletDetailPresenter(WalletDetailActivity view) {
        super(view);
    }
}
