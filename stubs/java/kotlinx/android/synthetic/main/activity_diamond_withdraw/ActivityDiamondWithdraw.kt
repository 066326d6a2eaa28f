// Stand-in for kotlinx.android.synthetic (the Kotlin Android Extensions compiler plugin, not available
// here): the view properties of activity_diamond_withdraw that DiamondWithdrawActivity uses.
package kotlinx.android.synthetic.main.activity_diamond_withdraw

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.live.jk.R

/**
 * Each property calls findViewById on every access, unlike the Kotlin Android Extensions plugin,
 * which caches the views it finds for each activity.
 */
val Activity.edt_alipay_account: EditText get() = findViewById<EditText>(R.id.edt_alipay_account)
val Activity.edt_withdraw: EditText get() = findViewById<EditText>(R.id.edt_withdraw)
val Activity.edt_withdraw_name: EditText get() = findViewById<EditText>(R.id.edt_withdraw_name)
val Activity.img_gift_diamond: ImageView get() = findViewById<ImageView>(R.id.img_gift_diamond)
val Activity.img_invite_check: ImageView get() = findViewById<ImageView>(R.id.img_invite_check)
val Activity.img_withdraw_confirm: ImageView get() = findViewById<ImageView>(R.id.img_withdraw_confirm)
val Activity.lin_gift: View get() = findViewById<View>(R.id.lin_gift)
val Activity.lin_invite: View get() = findViewById<View>(R.id.lin_invite)
val Activity.tv_all_withdraw: TextView get() = findViewById<TextView>(R.id.tv_all_withdraw)
val Activity.tv_gift_diamond: TextView get() = findViewById<TextView>(R.id.tv_gift_diamond)
val Activity.tv_invite_diamond: TextView get() = findViewById<TextView>(R.id.tv_invite_diamond)
val Activity.tv_total_money: TextView get() = findViewById<TextView>(R.id.tv_total_money)
val Activity.txt_withdraw_money: TextView get() = findViewById<TextView>(R.id.txt_withdraw_money)
val Activity.verify_get: TextView get() = findViewById<TextView>(R.id.verify_get)
val Activity.withdraw_phone_num: TextView get() = findViewById<TextView>(R.id.withdraw_phone_num)
