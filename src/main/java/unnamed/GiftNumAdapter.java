/*
 * List adapter that puts each string of its data into the gift_num text view of one
 * item_gift_num_choice row. convert passes every item to bindGiftNum, which a subclass can
 * override to change the binding.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;

import java.util.List;

public class GiftNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GiftNumAdapter(List<String> data) {
        super(R.layout.item_gift_num_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindGiftNum(helper, item);
    }

    protected void bindGiftNum(BaseViewHolder helper, String item) {
        helper.setText(R.id.gift_num, item);
    }

}
