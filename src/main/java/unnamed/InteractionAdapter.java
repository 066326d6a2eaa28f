/*
 * List adapter that binds each InteractionResponse.DataBean to one layout_interaction_item row,
 * showing its name, loading its image through ImageLoader and showing a tag icon, all in
 * bindInteraction.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.InteractionResponse;

import java.util.List;

public class InteractionAdapter extends BaseQuickAdapter<InteractionResponse.DataBean, BaseViewHolder> {

    public InteractionAdapter(List<InteractionResponse.DataBean> data) {
        super(R.layout.layout_interaction_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractionResponse.DataBean item) {
        bindInteraction(helper, item);
    }

    protected void bindInteraction(BaseViewHolder helper, InteractionResponse.DataBean item) {
        helper.setText(R.id.interaction_name, item.getName());
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_interaction), item.getImage());
        // The tag icon is visible only when is_screen is exactly "Y" and gone for any other value.
        // The value must be non-null, since equals is called on it.
        helper.setGone(R.id.iv_interaction_tag, !item.getIs_screen().equals("Y"));
    }

}
