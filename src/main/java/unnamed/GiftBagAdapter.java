/*
 * Two list adapters for gifts. The outer one binds CheckGiftResponse items with logo, name, count,
 * coin price and a checked marker; the nested GiftWall binds personal-page gift wall entries with
 * logo and count, using a layout id passed in by the caller.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.PersonalResponse;

import java.util.List;

public class GiftBagAdapter extends BaseQuickAdapter<CheckGiftResponse, BaseViewHolder> {

    public GiftBagAdapter(List<CheckGiftResponse> list) {
        super(R.layout.layout_bag_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckGiftResponse item) {
        bindGift(helper, item);
    }

    protected void bindGift(BaseViewHolder helper, CheckGiftResponse gift) {
        ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_gift), gift.getLogo());
        // The price text comes from the coin_lable_text string resource with the coin value as its
        // argument; the count goes through "%s", so it shows in its string form.
        helper.setText(R.id.tv_gift_name, gift.getName())
                .setText(R.id.tv_num, String.format("%s", gift.getGift_num()))
                .setText(R.id.tv_price, getContext().getString(R.string.coin_lable_text, gift.getCoin()));
        // 设置选中状态
        if (gift.isChecked()) {
            // Both branches set the marker, so a recycled row never keeps the checked state of the
            // item it showed before.
            helper.setVisible(R.id.view_checked_gift_dialog_item, true);
        } else {
            helper.setGone(R.id.view_checked_gift_dialog_item, true);
        }
    }

    /**
     * The gift wall of a personal page, which stood as a second class of this name.
     */
    public static class GiftWall extends BaseQuickAdapter {

        /**
         * The adapter is raw-typed and convert casts each item back to Gift, so the list must hold
         * only Gift objects.
         */
        public GiftWall(int layoutResId, List<PersonalResponse.BelowDetailBean.GiftWall.Gift> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object gift) {
            bindGift(baseViewHolder,(PersonalResponse.BelowDetailBean.GiftWall.Gift) gift);
        }

        protected void bindGift(BaseViewHolder baseViewHolder, PersonalResponse.BelowDetailBean.GiftWall.Gift gift) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_gift_bag_item);
            ImageLoader.loadImage(getContext(),imageView,gift.getGift_logo());
            // The count is turned into text by concatenation before it is set.
            baseViewHolder.setText(R.id.tv_gift_count_bag_item,gift.getGift_number()+"");
        }
    }
}
