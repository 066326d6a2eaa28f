/*
 * Shows exchange combos in a list, each row with a coin amount and a dot amount, and draws a
 * selected or unselected background from the combo's own check flag; convert casts each item and
 * hands it to bindCombo.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.ComboListResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DiamondToMoneyAdapter extends BaseQuickAdapter {
    public DiamondToMoneyAdapter(List<ComboListResponse.Combo> data) {
        super(R.layout.layout_item_diamond_to_money, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindCombo(holder, (ComboListResponse.Combo) item);
    }

    protected void bindCombo(BaseViewHolder holder, ComboListResponse.Combo combo) {
        holder.setText(R.id.tv_money_item_diamond_to_money, combo.getCoin())
                .setText(R.id.tv_diamond_item_diamond_to_money, combo.getDot());
        RelativeLayout rl_item_bg = (RelativeLayout) holder.getView(R.id.rl_item_bg);
        // Selection is read from the combo, not kept in the adapter, so callers change it by
        // flipping the flag and refreshing.
        if (combo.isCheck()){
            rl_item_bg.setBackgroundResource(R.mipmap.iv_select_exchange);
        }else {
            rl_item_bg.setBackgroundResource(R.mipmap.iv_unselect_exchange);
        }
    }
}
