/*
 * Binds CloseResponse rows into the close-list item: avatar, nickname, "Lv." level and value, plus
 * a rank marker. The first three positions show one of three medal images and hide the rank text;
 * later positions hide every medal and show the rank as a number instead.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

public class CloseListAdapter extends BaseQuickAdapter<CloseResponse, BaseViewHolder> {

    public CloseListAdapter(List<CloseResponse> list) {
        super(R.layout.layout_item_close_all_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloseResponse item) {
        bindCloseItem(helper, item);
    }

    protected void bindCloseItem(BaseViewHolder helper, CloseResponse closeResponse) {
        // All three medal views are fetched up front because every position case sets each of
        // them, which keeps a recycled row from showing a medal left over from an earlier bind.
        ImageView rankingFirst = helper.findView(R.id.iv_ranking_first);
        ImageView rankingSecond = helper.findView(R.id.iv_ranking_second);
        ImageView rankingThird = helper.findView(R.id.iv_ranking_third);
        ImageView avatar = helper.findView(R.id.iv_avatar_close_list_item);
        helper.setText(R.id.tv_name_close_list_item, closeResponse.getUser_nickname());
        // A level of 5 shows "Lv.5".
        helper.setText(R.id.tv_level_close_list_item, "Lv." + closeResponse.getLevel());
        helper.setText(R.id.tv_star_count_close_list_item, closeResponse.getValue());
        ImageLoader.loadCircleImage(avatar, closeResponse.getUser_avatar());
        // Layout position is zero-based, so case 0 is the first row.
        switch (helper.getLayoutPosition()) {
            case 0:
                rankingFirst.setVisibility(View.VISIBLE);
                rankingSecond.setVisibility(View.GONE);
                rankingThird.setVisibility(View.GONE);
                helper.setGone(R.id.tv_ranking_close_list_item, true);
                break;
            case 1:
                helper.setGone(R.id.tv_ranking_close_list_item, true);
                rankingFirst.setVisibility(View.GONE);
                rankingSecond.setVisibility(View.VISIBLE);
                rankingThird.setVisibility(View.GONE);
                break;
            case 2:
                helper.setGone(R.id.tv_ranking_close_list_item, true);
                rankingFirst.setVisibility(View.GONE);
                rankingSecond.setVisibility(View.GONE);
                rankingThird.setVisibility(View.VISIBLE);
                break;
            default:
                rankingFirst.setVisibility(View.GONE);
                rankingSecond.setVisibility(View.GONE);
                rankingThird.setVisibility(View.GONE);
                // The rank text is made visible again here because a reused row may have hidden it
                // while showing one of the top three.
                helper.setVisible(R.id.tv_ranking_close_list_item, true);
                // Position 7 shows "8"; the sum is done before the empty string is appended.
                helper.setText(R.id.tv_ranking_close_list_item, helper.getLayoutPosition() + 1 + "");
                break;
        }
    }

}
