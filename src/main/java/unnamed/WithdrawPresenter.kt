/*
 * Drives the diamond withdrawal screen. On start it fetches the withdrawal rules and the signed-in
 * user's payee account and passes each non-null result to the view. It also sends verification
 * codes, runs the resend countdown and submits withdrawals to one of two endpoints. Every reply
 * comes back through an observer that calls into the view, and both withdrawal requests use the
 * same observer shape.
 */
package unnamed

import android.os.CountDownTimer
import com.live.jk.baselibrary.net.observer.BaseEntityObserver
import com.live.jk.baselibrary.net.observer.BaseObserver
import com.live.jk.manager.user.UserManager
import com.live.jk.mine.entity.PayAccount
import com.live.jk.mine.entity.WithdrawConfig
import com.live.jk.mine.views.activity.DiamondWithdrawActivity
import com.live.jk.net.ApiFactory

class WithdrawPresenter(view: DiamondWithdrawActivity) : BasePresenter<DiamondWithdrawActivity>(view) {

    /**
     * The withdrawal rules and the stored payee account are loaded when the presenter starts.
     */
    override fun start() {
        super.start()
        loadWithdrawConfig()
        loadPayAccount()
    }

    private fun loadWithdrawConfig() {
        ApiFactory.getInstance().getWithdrawSystemConfig(object : BaseEntityObserver<WithdrawConfig>() {
            override fun success(config: WithdrawConfig?) {
                // A null config in a successful reply is dropped without calling the view.
                if (config != null) {
                    view.showWithdrawConfig(config)
                }
            }
        })
    }

    private fun loadPayAccount() {
        // The account is looked up by UserManager's current user id, and a null body is ignored as
        // with the config.
        ApiFactory.getInstance().getPayAccount(UserManager.getInstance().userId, object : BaseEntityObserver<PayAccount>() {
            override fun success(payAccount: PayAccount?) {
                if (payAccount != null) {
                    view.fillAccount(payAccount)
                }
            }
        })
    }

    /**
     * Once the server has sent the code, the view asks for the countdown.
     */
    fun sendVerifyCode(phone: String) {
        ApiFactory.getInstance().getVerCode(phone, "withdraw", object : BaseObserver() {
            // The view hears only of a successful send, so a failed request starts no countdown.
            override fun success() {
                view.requestVerifyCode()
            }
        })
    }

    /**
     * Counts down 60 seconds in 1-second ticks; onFinish enables the button again.
     */
    fun startCountdown() {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the time left, so at 59,400 ms the label begins with 59.
                // The button stays disabled on every tick.
                view.setVerifyCountdown(false, (millisUntilFinished / 1000).toString() + "秒后获取")
            }

            override fun onFinish() {
                view.setVerifyCountdown(true, "获取验证码")
            }
        }.start()
    }

    fun withdraw(way: Int, category: String, type: String, account: String, realname: String,
                 amount: String, code: String) {
        // This differs from withdrawInvite only in the endpoint. Both pass the same arguments in
        // the same order.
        ApiFactory.getInstance().applyWithDrawLive(way, category, type, account, realname, amount, code,
            withdrawObserver())
    }

    fun withdrawInvite(way: Int, category: String, type: String, account: String, realname: String,
                       amount: String, code: String) {
        ApiFactory.getInstance().applyWithDrawInvite(way, category, type, account, realname, amount, code,
            withdrawObserver())
    }

    /**
     * A refusal for want of real-name verification (code 40003) opens the verification prompt.
     */
    private fun withdrawObserver(): BaseObserver = object : BaseObserver() {
        // A new observer is built for each submission, so each request shows its own loading at
        // start and dismisses it in completed.
        override fun start() {
            super.start()
            view.showLoading()
        }

        override fun success() {
            view.withdrawSuccess()
        }

        override fun noRealName() {
            view.showVerifiedInfo()
        }

        override fun completed() {
            super.completed()
            view.dismissLoading()
        }
    }
}
