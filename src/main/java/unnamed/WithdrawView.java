package unnamed;

import com.live.jk.mine.entity.PayAccount;
import com.live.jk.mine.entity.WithdrawConfig;

/**
 * View side of the diamond withdrawal screen, driven by WithdrawPresenter.
 */
public interface WithdrawView extends BasePermissionView<WithdrawPresenter> {

    void withdrawSuccess();

    void fillAccount(PayAccount payAccount);

    /**
     * The code was sent; the view starts the countdown.
     */
    void requestVerifyCode();

    void setVerifyCountdown(boolean enabled, String countdownTip);

    void showWithdrawConfig(WithdrawConfig withdrawConfig);

    /**
     * The server refused the withdrawal because the user is not real-name verified.
     */
    void showVerifiedInfo();
}
