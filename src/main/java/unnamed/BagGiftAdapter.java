/*
 * Binds each bag gift entry into the shared egg gift item layout, showing its name with its count,
 * its coin value cut to the integer part, and its logo.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.im.SendBagGiftMessage;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BagGiftAdapter extends BaseQuickAdapter {

    public BagGiftAdapter(List<SendBagGiftMessage.DataBean.BagListBean> data) {
        super(R.layout.egg_gift_new_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item is cast to BagListBean, so the list must hold only that type; any other item
        // throws ClassCastException here.
        bindBagGift(helper, (SendBagGiftMessage.DataBean.BagListBean) item);
    }

    protected void bindBagGift(BaseViewHolder helper, SendBagGiftMessage.DataBean.BagListBean item) {
        // Name and count are joined by an asterisk, so a name of Rose with num 3 shows Rose*3.
        helper.setText(R.id.gift_name, item.getName() + "*" + item.getNum());
        // Works as in EggGiftAdapter: "8.0" shows "8", and a coin without a decimal point shows
        // as it is.
        if (item.getCoin().contains(".")) {
            helper.setText(R.id.gift_value, item.getCoin().split("\\.")[0]);
        } else {
            helper.setText(R.id.gift_value, item.getCoin());
        }
        ImageView imageView = helper.getView(R.id.gift_img);
        ImageLoader.loadImage(getContext(), imageView, item.getLogo());
    }
}
