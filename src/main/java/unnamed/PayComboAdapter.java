/*
 * Shows each PayComboResponse as a coin amount and a fee in layout_pay_amount_item. A combo whose
 * isChecked flag is true gets the checked background and white text. Every other combo gets the
 * unchecked background and dark text, so the look of each row follows its item's flag at bind
 * time.
 */
package unnamed;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.PayComboResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PayComboAdapter extends BaseQuickAdapter {

    public PayComboAdapter(List<PayComboResponse> data) {
        super(R.layout.layout_pay_amount_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException for anything that is not a PayComboResponse.
        bindCombo(helper, (PayComboResponse) item);
    }

    protected void bindCombo(BaseViewHolder helper, PayComboResponse item) {
        helper.setText(R.id.tv_money_pay_amount_item, item.getCoin())
                .setText(R.id.tv_RMB_pay_amount_item, item.getFee());
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the styling of the item it showed before.
        if (item.isChecked()) {
            helper.setBackgroundResource(
                    R.id.rl_root_pay_amount_item, R.drawable.bg_checked_pay_amount_item)
                    .setTextColor(R.id.tv_money_pay_amount_item, Color.WHITE)
                    .setTextColor(R.id.tv_RMB_pay_amount_item, Color.WHITE);
        } else {
            helper.setBackgroundResource(
                    R.id.rl_root_pay_amount_item, R.drawable.bg_no_checked_pay_amount_item)
                    .setTextColor(R.id.tv_money_pay_amount_item, Color.parseColor("#050505"))
                    .setTextColor(R.id.tv_RMB_pay_amount_item, Color.parseColor("#050505"));
        }
    }

}
