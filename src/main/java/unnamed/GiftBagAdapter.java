package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.CheckGiftResponse;

import java.util.List;

public class GiftBagAdapter extends BaseQuickAdapter<CheckGiftResponse, BaseViewHolder> {

    public GiftBagAdapter(List<CheckGiftResponse> list) {
        super(R.layout.layout_bag_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckGiftResponse item) {
        bindGift(helper, item);
    }

    /**
     * Both branches set the checked marker, so a recycled row never keeps the previous row's
     * state.
     */
    protected void bindGift(BaseViewHolder helper, CheckGiftResponse gift) {
        ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_gift), gift.getLogo());
        helper.setText(R.id.tv_gift_name, gift.getName())
                .setText(R.id.tv_num, String.format("%s", gift.getGift_num()))
                .setText(R.id.tv_price, getContext().getString(R.string.coin_lable_text, gift.getCoin()));
        // 设置选中状态
        if (gift.isChecked()) {
            helper.setVisible(R.id.view_checked_gift_dialog_item, true);
        } else {
            helper.setGone(R.id.view_checked_gift_dialog_item, true);
        }
    }

}
