/*
 * Shows selectable labels as text chips whose background marks whether each label is checked. The
 * checked flag lives on the entity, so changing a choice means updating the entity and rebinding
 * the row.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.mine.entity.ChooseLabelEntity;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChooseLabelAdapter extends BaseQuickAdapter {

    public ChooseLabelAdapter(List<ChooseLabelEntity> data) {
        super(R.layout.layout_item_personal_choose_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindChooseLabel(helper, (ChooseLabelEntity) item);
    }

    protected void bindChooseLabel(BaseViewHolder helper, ChooseLabelEntity entity) {
        helper.setText(R.id.tv_label_choose_label, entity.getLabelValue());
        // Both branches set a background, so a recycled row never keeps the previous label's look.
        if (entity.isChecked()) {
            helper.setBackgroundResource(R.id.tv_label_choose_label,R.drawable.bg_personal_label);
        } else {
            helper.setBackgroundResource(R.id.tv_label_choose_label,R.drawable.bg_personal_no_choose_label);
        }
    }
}
