/*
 * Shows skill entries with a center-cropped icon, a title, and the note text placed in the price
 * view. No list is passed at construction, so items have to be supplied to the adapter later. Each
 * item is cast to SkillBean when it is bound.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.broadcaster.entity.SkillBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SkillAdapter extends BaseQuickAdapter {

    public SkillAdapter() {
        super(R.layout.rv_item_skill);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object skillBean) {
        bindSkill(baseViewHolder,(SkillBean) skillBean);
    }

    protected void bindSkill(BaseViewHolder baseViewHolder, SkillBean skillBean) {
        ImageLoader.loadCenterCropImage(getContext(),baseViewHolder.getView(R.id.iv_avatar),skillBean.getIcon());
        baseViewHolder.setText(R.id.tv_price,skillBean.getNote());
        baseViewHolder.setText(R.id.tv_title,skillBean.getTitle());
    }
}
