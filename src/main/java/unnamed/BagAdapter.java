/*
 * Fills bag grid rows from gift responses with the gift image, name, count and coin price text,
 * plus a checked overlay. Each row is bound through convert, which casts the item to
 * CheckGiftResponse and passes it to bindBag.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.CheckGiftResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BagAdapter extends BaseQuickAdapter {

    public BagAdapter(List<CheckGiftResponse> data) {
        super(R.layout.layout_bag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object checkGiftResponse) {
        bindBag(baseViewHolder, (CheckGiftResponse) checkGiftResponse);
    }

    protected void bindBag(BaseViewHolder baseViewHolder, CheckGiftResponse checkGift) {
        ImageView img_Show = baseViewHolder.getView(R.id.iv_gift);
        ImageLoader.loadImage(getContext(),img_Show,checkGift.getLogo());
        // The count view is set gone here and nothing later in this method shows it again, so the
        // number written below stays hidden.
        baseViewHolder.setGone(R.id.tv_num,true);
        baseViewHolder.setText(R.id.tv_gift_name,checkGift.getName())
                .setText(R.id.tv_num, String.format("%s", checkGift.getGift_num()))
                .setText(R.id.tv_price,getContext().getString(R.string.coin_lable_text,checkGift.getCoin()));
        // Both branches set the overlay, because a recycled holder otherwise keeps whatever state
        // an earlier item left on it.
        if (checkGift.isChecked()){
            baseViewHolder.setVisible(R.id.view_checked_gift_dialog_item,true);
        }else {
            baseViewHolder.setGone(R.id.view_checked_gift_dialog_item,true);
        }
    }
}
