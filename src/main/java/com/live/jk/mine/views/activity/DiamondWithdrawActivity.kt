/*
 * Shows the user's two diamond balances, live gifts and invites, and sends a withdrawal request to
 * the presenter for the one chosen. init reads the WalletResponse from the intent and fills the
 * balance views. showWithdrawConfig stores the WithdrawConfig that every later amount check
 * depends on. onClick checks the typed yuan amount, shows a fee confirmation dialog and, on
 * confirm, converts the amount to diamonds and calls the presenter method for the chosen balance.
 * The shared field type decides which balance is checked and sent, and withdrawSuccess ends the
 * flow by opening the record screen.
 */
package com.live.jk.mine.views.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.live.jk.R
import com.live.jk.baselibrary.baseUI.BaseActivity
import com.live.jk.baselibrary.widget.DefaultTitleLayout
import com.live.jk.home.views.ui.VerifiedInfoPupop
import com.live.jk.manager.user.UserManager
import com.live.jk.mine.entity.PayAccount
import com.live.jk.mine.entity.WithdrawConfig
import com.live.jk.net.response.WalletResponse
import kotlinx.android.synthetic.main.activity_diamond_withdraw.*
import unnamed.FloatMath
import unnamed.TipsDialog
import unnamed.ToastUtil
import unnamed.WithdrawPresenter
import unnamed.WithdrawView
import com.lxj.xpopup.XPopup

class DiamondWithdrawActivity : BaseActivity<WithdrawPresenter>(), View.OnClickListener , WithdrawView {
    /**
     * After the presenter reports success, this opens the record list and finishes, so Back does
     * not return to the filled form.
     */
    override fun withdrawSuccess() {
        ToastUtil.logInfo("提交成功!")
        launchActivity(WithdrawRecordActivity::class.java)
        finish()
    }

    /**
     * Pre-fills the account and real-name fields from a stored PayAccount; the confirm step still
     * requires both to be non-empty.
     */
    override fun fillAccount(payAccount: PayAccount) {
        edt_withdraw_name.setText(payAccount.realname)
        edt_alipay_account.setText(payAccount.account)
    }

    /**
     * Casts the serializable extra on first access, which happens in init; if the extra is absent,
     * the cast of null to the non-null type throws.
     */
    val response by lazy { (intent.getSerializableExtra("WALLER_RESPONSE")) as WalletResponse }
    /**
     * Stays null until showWithdrawConfig runs; while null, the confirm and withdraw-all clicks
     * return without feedback.
     */
    var config: WithdrawConfig? = null
    /**
     * Holds "liveDot" or "inviteDot". It selects the balance used for the cap check, picks
     * withdraw versus withdrawInvite, and is passed to the presenter as it stands.
     */
    var type = "liveDot"

    override fun requestVerifyCode() {
        presenter.startCountdown()
    }

    override fun initPresenter(): WithdrawPresenter = WithdrawPresenter(this)

    override fun setLayoutRes(): Int = R.layout.activity_diamond_withdraw

    override fun init() {
        super.init()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .titleBarMarginTop(getTitleLayout())
            .init()
        // The total is shown raw, while both diamond balances below are formatted with two
        // decimals.
        tv_total_money.text = response.total_coin.toString()
        tv_invite_diamond.text =
            String.format("%.2f", response.invite_dot)// 邀请收益钻石
        tv_gift_diamond.text =
            String.format("%.2f", response.live_dot)// 直播送礼钻石
        img_gift_diamond.setOnClickListener(this)
        img_invite_check.setOnClickListener(this)
        verify_get.setOnClickListener(this)
        img_withdraw_confirm.setOnClickListener(this)
        lin_gift.setOnClickListener(this)
        lin_invite.setOnClickListener(this)
        tv_all_withdraw.setOnClickListener(this)
        // The title layout's right action opens the same record screen that withdrawSuccess opens.
        findViewById<DefaultTitleLayout>(R.id.content).addRightClickListener {
            launchActivity(WithdrawRecordActivity::class.java)
        }
    }

    /**
     * Disabling the button stops repeated code requests while the countdown runs; the text is
     * updated in both states.
     */
    override fun setVerifyCountdown(enabled: Boolean, countdownTip: String) {
        verify_get.text = countdownTip
        if (enabled) {
            verify_get.isClickable = true
            verify_get.background = resources.getDrawable(R.drawable.withdraw_code_bg)
        } else {
            verify_get.isClickable = false
            verify_get.background = resources.getDrawable(R.drawable.withdraw_code_gray_bg)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the check icon switches type but keeps the typed amount, unlike the row
            // clicks further down. The cap check on confirm then uses the new type.
            R.id.img_gift_diamond -> {
                type = "liveDot"
                img_gift_diamond.setImageResource(R.drawable.ic_withdraw_check)
                img_invite_check.setImageResource(R.drawable.ic_withdraw_no_check)
            }
            R.id.img_invite_check -> {
                type = "inviteDot"
                img_gift_diamond.setImageResource(R.drawable.ic_withdraw_no_check)
                img_invite_check.setImageResource(R.drawable.ic_withdraw_check)
            }
            R.id.verify_get -> {
                val phone = UserManager.getInstance().userPhone
                presenter.sendVerifyCode(phone)
            }
            R.id.img_withdraw_confirm -> {
                if (edt_withdraw.text.isEmpty()) {
                    ToastUtil.logInfo("请输入提现金额")
                    return
                }
                if (config == null) return
                // The minimum in yuan is min_dot / 10, so min_dot 100 requires at least 10.
                if (edt_withdraw.text.toString().toFloat() < config?.min_dot?.toFloat()!! / 10) {
                    ToastUtil.logInfo("提现金额不能小于" + config?.min_dot?.toFloat()!! / 10 + "元")
                    return
                }
                if (type == "liveDot") {
                    // The cap is the live balance divided by money_scale_dot. For example, live_dot
                    // 500 with money_scale_dot 10 gives 50.
                    if (edt_withdraw.text.toString()
                            .toFloat() > response.live_dot / config?.money_scale_dot?.toFloat()!!
                    ) {
                        ToastUtil.logInfo("提现金额大于所拥有的金额")
                        return
                    }
                } else {
                    if (edt_withdraw.text.toString()
                            .toFloat() > response.invite_dot / config?.money_scale_dot?.toFloat()!!
                    ) {
                        ToastUtil.logInfo("提现金额大于所拥有的金额")
                        return
                    }
                }
                if (edt_withdraw.text.isEmpty()) {
                    ToastUtil.logInfo("请输入提现金额")
                    return
                }
                if (edt_alipay_account.text.isEmpty()) {
                    ToastUtil.logInfo("请输入账号")
                    return
                }
                if (edt_withdraw_name.text.isEmpty()) {
                    ToastUtil.logInfo("请输入姓名")
                    return
                }
                // The fee is amount × fee / 100; for example, 50 yuan at fee 2 gives 1.00.
                val money = (edt_withdraw.text.toString().toFloat()) * config?.fee?.toFloat()!! / 100
                val formatted = String.format(
                    "%.2f",
                    money
                )
                val feeTxt = SpannableString("本次提现需要手续费¥$formatted")
                // Only the formatted number after ¥ is colored, because the span starts at length
                // minus formatted.length.
                feeTxt.setSpan(
                    ForegroundColorSpan(Color.parseColor("#EF8399")),
                    feeTxt.length - formatted.length,
                    feeTxt.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                val dialog = TipsDialog(mContext)
                dialog.setContent("确认提现?")
                dialog.setFee(feeTxt)
                // min_fee and max_fee are in diamonds and are shown in yuan after dividing by
                // money_scale_dot; min_fee 20 with a scale of 10 shows 2.0.
                dialog.setTips(
                    "手续费说明:手续费率为" + config?.fee + "%" + "最低手续费为" + config?.min_fee!! /
                        config?.money_scale_dot?.toFloat()!!
                    + "元" + "最高手续费为" + config?.max_fee!! / config?.money_scale_dot?.toFloat()!! + "元"
                )
                dialog.show()
                // The listener is attached after show(). It only runs on confirm, so cancelling
                // sends nothing.
                dialog.setConfirmListener(object : TipsDialog.ConfirmListener {
                    override fun onConfirm() {
                        if (type.equals("liveDot")) {
                            // Converts yuan back to diamonds: 50 yuan × money_scale_dot 10 gives
                            // 500, which is sent as a string along with the constants 2 and "zfb"
                            // and the text of withdraw_phone_num.
                            var amount =
                                FloatMath.multiply(
                                    edt_withdraw.text.toString().toFloat()
                                , config?.money_scale_dot.toString().toFloat()
                                )
                            presenter.withdraw(
                                2,
                                "zfb",
                                type,
                                edt_alipay_account.text.toString(),
                                edt_withdraw_name.text.toString(),
                                amount.toString(),
                                withdraw_phone_num.text.toString()
                            )
                        } else {
                            // Builds the same diamond amount as the live branch, but sends it
                            // through withdrawInvite.
                            var amount = FloatMath.multiply(edt_withdraw.text.toString().toFloat(),config?.money_scale_dot.toString().toFloat())
                            presenter.withdrawInvite(
                                2,
                                "zfb",
                                type,
                                edt_alipay_account.text.toString(),
                                edt_withdraw_name.text.toString(),
                                amount.toString(),
                                withdraw_phone_num.text.toString()
                            )
                        }
                    }
                })
            }
            // Fills in the whole-yuan maximum for the current type. toInt truncates, so live_dot
            // 505 with a scale of 10 gives 50.5, shown as 50.
            R.id.tv_all_withdraw -> {
                if (config == null) return
                if (type.equals("liveDot")) {
                    edt_withdraw.setText(
                        (response.live_dot / config?.money_scale_dot?.toFloat()!!).toInt()
                            .toString()
                    )
                } else {
                    edt_withdraw.setText(
                        (response.invite_dot / config?.money_scale_dot?.toFloat()!!).toInt()
                            .toString()
                    )
                }

            }
            // Row clicks switch type and also clear the amount, so an amount capped for one
            // balance is not carried over to the other.
            R.id.lin_gift -> {
                type = "liveDot"
                edt_withdraw.setText("")
                img_gift_diamond.setImageResource(R.drawable.ic_withdraw_check)
                img_invite_check.setImageResource(R.drawable.ic_withdraw_no_check)
            }
            R.id.lin_invite -> {
                edt_withdraw.setText("")
                type = "inviteDot"
                img_gift_diamond.setImageResource(R.drawable.ic_withdraw_no_check)
                img_invite_check.setImageResource(R.drawable.ic_withdraw_check)
            }
        }
    }


    override fun showWithdrawConfig(withdrawConfig: WithdrawConfig) {
        config = withdrawConfig
        // The span starts at index 4 and colors everything after the first four characters, that
        // is, the bracketed rate.
        val str = SpannableString("提现金额(1元=" + withdrawConfig.money_scale_dot + "钻石)")
        str.setSpan(
            ForegroundColorSpan(Color.parseColor("#ef8399")),
            4,
            str.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        txt_withdraw_money.text = str
        // The hint minimum is min_dot × (money_scale_dot / 100); with min_dot 100 and a scale of
        // 10, it shows 10.0.
        edt_withdraw.hint = "请输入提现金额，提现金额不低于" + withdrawConfig.min_dot.toFloat() *
                (withdrawConfig.money_scale_dot.toFloat() / 100) + "元"

    }

    /**
     * Shows the verification popup with state "N" as a dark, draggable dialog that closes on an
     * outside touch.
     */
    override fun showVerifiedInfo() {
        val verifiedInfoPupop =
            VerifiedInfoPupop(this)
        verifiedInfoPupop.setUserInfostates("N")
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .isDarkTheme(true)
            .enableDrag(true)
            .asCustom(verifiedInfoPupop)
            .show()
    }
}
