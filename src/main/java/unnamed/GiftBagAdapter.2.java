package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.PersonalResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftBagAdapter extends BaseQuickAdapter {

    public GiftBagAdapter(int layoutResId, List<PersonalResponse.BelowDetailBean.GiftWall.Gift> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object gift) {
        bindGift(baseViewHolder,(PersonalResponse.BelowDetailBean.GiftWall.Gift) gift);
    }

    /**
     * Shows a gift's logo and count. The count becomes a String so setText does not treat the int
     * as a string resource id.
     */
    protected void bindGift(BaseViewHolder baseViewHolder, PersonalResponse.BelowDetailBean.GiftWall.Gift gift) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_gift_bag_item);
        ImageLoader.loadImage(getContext(),imageView,gift.getGift_logo());
        baseViewHolder.setText(R.id.tv_gift_count_bag_item,gift.getGift_number()+"");
    }
}
