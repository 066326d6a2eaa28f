/*
 * Shows bag entries from a list of bag responses in the bag item layout, one row per entry with a
 * logo image and a gift count.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.BagResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BagListAdapter extends BaseQuickAdapter {

    public BagListAdapter(List<BagResponse> data) {
        super(R.layout.layout_item_bag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBag(helper, (BagResponse) item);
    }

    protected void bindBag(BaseViewHolder helper, BagResponse bag) {
        // With a null or empty logo no image load is started for this row, but the gift count
        // below is still set.
        if (!TextUtils.isEmpty(bag.getLogo())) {
            ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_gift_bag_item), bag.getLogo());
        }

        helper.setText(R.id.tv_gift_count_bag_item, bag.getGift_num());
    }
}
