/*
 * Binds one withdrawal record to a row: amount, type label, time, account, and a state line chosen
 * from check_status. withdraw_fail_result gets setVisible only when check_status is "N"; every
 * other branch calls setGone on it. convert forwards to the protected bindWithdraw.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.jk.R
import com.live.jk.manager.user.UserManager
import com.live.jk.mine.entity.Data

class WithdrawRecordAdapter(layoutResId: Int) : BaseQuickAdapter<Data, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Data) {
        bindWithdraw(holder, item)
    }

    protected fun bindWithdraw(holder: BaseViewHolder, item: Data) {
        UserManager.getInstance().scaleDot
        holder.setText(R.id.tv_money, item.amount.toString())
        // For unknown types, tv_withdraw_type is cleared, so a recycled row does not keep the
        // previous row's text.
        when (item.type) {
            "live_dot" -> holder.setText(R.id.tv_withdraw_type, "礼物钻石提现")
            "invite_dot" -> holder.setText(R.id.tv_withdraw_type, "邀请钻石提现")
            else -> holder.setText(R.id.tv_withdraw_type, "")
        }
        holder.setText(R.id.tv_withdraw_time, item.create_time)
        // Only category "zfb" gets the fixed prefix with the account in parentheses; other
        // categories show the bare account.
        if (item.category == "zfb") {
            holder.setText(R.id.tv_withdraw_account, "支付宝(" + item.account + ")")
        } else {
            holder.setText(R.id.tv_withdraw_account, item.account)
        }
        // Every branch sets both the state text and the visibility of the failure block, so a
        // recycled row never keeps an earlier row's failure reason. Case "Y" further splits on
        // status: status "Y" gets one fixed message, and any other status gets the second.
        when (item.check_status) {
            "C" -> {
                ViewVisibilityUtil.setGone(holder.getView(R.id.withdraw_fail_result))
                holder.setText(R.id.tv_withdraw_state, "处理中,预计2~3个工作日到账")
            }
            "Y" -> if (item.status == "Y") {
                ViewVisibilityUtil.setGone(holder.getView(R.id.withdraw_fail_result))
                holder.setText(R.id.tv_withdraw_state, "提现成功,请前往提现账户查看")
            } else {
                ViewVisibilityUtil.setGone(holder.getView(R.id.withdraw_fail_result))
                holder.setText(R.id.tv_withdraw_state, "审核成功，请等待打款")
            }
            "N" -> {
                holder.setText(R.id.tv_withdraw_state, "提现失败")
                ViewVisibilityUtil.setVisible(holder.getView(R.id.withdraw_fail_result))
                holder.setText(R.id.tv_withdraw_fail_result, item.fail_content)
            }
            else -> {
                // Unlisted check_status values show the server-supplied check_status_name.
                holder.setText(R.id.tv_withdraw_state, item.check_status_name)
                ViewVisibilityUtil.setGone(holder.getView(R.id.withdraw_fail_result))
            }
        }
    }
}
