/*
 * Fills block-list rows from a list of block responses, each row with an avatar, a nickname and an
 * affinity value; convert casts each item and passes it to bindBlack.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.BlackResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BlackListAdapter extends BaseQuickAdapter {

    public BlackListAdapter(List<BlackResponse> data) {
        super(R.layout.layout_item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBlack(helper, (BlackResponse) item);
    }

    protected void bindBlack(BaseViewHolder helper, BlackResponse blackResponse) {
        // A null entry returns at once, so none of the avatar or text views are written for that
        // row.
        if (blackResponse == null) {
            return;
        }
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar_black_list_item), blackResponse.getUser_avatar());
        helper.setText(R.id.tv_name_black_list_item, blackResponse.getUser_nickname())
                .setText(R.id.tv_close_black_list_item, blackResponse.getAffinity());
    }
}
