/*
 * Binds one won gift into a grid cell, loading its logo and showing its name and count joined by
 * an asterisk, for example Heart*2.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.smashEgg.entity.GiftRecordBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftRecordChildAdapter extends BaseQuickAdapter {
    /**
     * The list is raw, but convert casts each item to GiftRecordBean.GiftBean, so callers must
     * pass only those.
     */
    public GiftRecordChildAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGift(helper, (GiftRecordBean.GiftBean) item);
    }

    protected void bindGift(BaseViewHolder helper, GiftRecordBean.GiftBean item) {
        ImageView iv = helper.getView(R.id.gift_img);
        ImageLoader.loadImage(getContext(), iv, item.getGift_logo());
        helper.setText(R.id.gift_name, item.getGift_name() + "*" + item.getGift_num());
    }
}
