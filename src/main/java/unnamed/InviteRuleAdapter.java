/*
 * Shows each invitation rule string as one text row in the rule item layout; convert casts the
 * item to String and bindRule sets it as the row's text.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class InviteRuleAdapter extends BaseQuickAdapter {


    public InviteRuleAdapter(List<String> data) {
        super(R.layout.layout_item_invite_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRule(helper, (String) item);
    }

    protected void bindRule(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_rule_invite_item, item);
    }
}
