/*
 * Shows gifts from a profile gift wall, each as a center-cropped logo with its count as text. The
 * caller picks the row layout. Each item is cast to the gift type in convert before bindGift fills
 * the row.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.PersonalResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftWallAdapter extends BaseQuickAdapter {

    /**
     * The layout passed here must contain iv_gift_bag_item and tv_gift_count_bag_item, because
     * bindGift looks up both of them.
     */
    public GiftWallAdapter(int layoutResId, List<PersonalResponse.BelowDetailBean.GiftWall.Gift> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object gift) {
        bindGift(baseViewHolder,(PersonalResponse.BelowDetailBean.GiftWall.Gift) gift);
    }

    protected void bindGift(BaseViewHolder baseViewHolder, PersonalResponse.BelowDetailBean.GiftWall.Gift gift) {
        ImageView gift_item = baseViewHolder.findView(R.id.iv_gift_bag_item);
        baseViewHolder.setText(R.id.tv_gift_count_bag_item,""+gift.getGift_number());
        ImageLoader.loadCenterCropImage(getContext(),gift_item,gift.getGift_logo());

    }
}
