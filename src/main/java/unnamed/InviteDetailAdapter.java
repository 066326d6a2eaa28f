/*
 * Lists invitation detail entries, each row with a rounded avatar, a nickname, a formatted
 * creation time, an action remark and a value; convert casts each item and bindInviteDetail fills
 * every view in one pass.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.InviteDetailResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class InviteDetailAdapter extends BaseQuickAdapter {

    public InviteDetailAdapter(List<InviteDetailResponse> data) {
        super(R.layout.layout_item_invite_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInviteDetail(helper, (InviteDetailResponse) item);
    }

    protected void bindInviteDetail(BaseViewHolder helper, InviteDetailResponse response) {
        ImageLoader.loadImage(getContext(), (RoundedImageView) helper.getView(R.id.iv_avatar_invite_detail),
                response.getUser_avatar());
        // The chained calls write all four texts on the same holder; the time goes through
        // TimeFormatter to become month-day-time text.
        helper.setText(R.id.tv_name_invite_detail, response.getUser_nickname())
                .setText(R.id.tv_date_invite_detail, TimeFormatter.formatMonthDayTime(response.getCreate_time()))
                .setText(R.id.tv_description_invite_detail, response.getAction_remark())
                .setText(R.id.tv_description_value_invite_detail, response.getValue());
    }
}
