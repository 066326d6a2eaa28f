/*
 * Binds each gift won from smashing eggs into the egg gift item layout, showing its name with its
 * count, its coin value cut to the integer part, and its logo.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.smashEgg.entity.GiftBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 砸蛋礼物展示
 */
public class EggGiftAdapter extends BaseQuickAdapter {

    public EggGiftAdapter(List<GiftBean.GiftListBean> data) {
        super(R.layout.egg_gift_new_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list must hold only GiftListBean items; any other type fails this cast with
        // ClassCastException.
        bindGiftItem(helper, (GiftBean.GiftListBean) item);
    }

    protected void bindGiftItem(BaseViewHolder helper, GiftBean.GiftListBean item) {
        // A gift named Star with gift_num 5 shows Star*5.
        helper.setText(R.id.gift_name, item.getGift_name() + "*" + item.getGift_num());
        // A decimal coin shows its integer part, so "12.50" shows "12". Otherwise the coin is
        // shown as it is.
        if (item.getGift_coin().contains(".")) {
            helper.setText(R.id.gift_value, item.getGift_coin().split("\\.")[0]);
        } else {
            helper.setText(R.id.gift_value, item.getGift_coin());
        }
        ImageView imageView = helper.getView(R.id.gift_img);
        ImageLoader.loadImage(getContext(), imageView, item.getGift_logo());
    }
}
