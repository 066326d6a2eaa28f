/*
 * Binds CloseResponse entries to ranking rows showing a nickname, "Lv." plus the level, a value
 * and a circular avatar. The rank comes from the row's layout position rather than from the entry.
 * The first three rows each show one of three medal images, and every later row hides the medals
 * and shows a numeric rank instead.
 */
package com.live.jk.broadcaster.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import unnamed.ImageLoader;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CloseAllListAdapter extends BaseQuickAdapter<CloseResponse, BaseViewHolder> {


    public CloseAllListAdapter(@Nullable List<CloseResponse> data) {
        super(R.layout.layout_item_close_all_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable CloseResponse item) {

        ImageView imageFirst = helper.findView(R.id.iv_ranking_first);
        ImageView imageSecond = helper.findView(R.id.iv_ranking_second);
        ImageView imageThird = helper.findView(R.id.iv_ranking_third);
        ImageView ivAvatar = helper.findView(R.id.iv_avatar_close_list_item);
        helper.setText(R.id.tv_name_close_list_item, item.getUser_nickname());
        // The level is appended as it is, so a level of 5 shows "Lv.5".
        helper.setText(R.id.tv_level_close_list_item, "Lv." + item.getLevel());
        helper.setText(R.id.tv_star_count_close_list_item, item.getValue());
        ImageLoader.loadCircleImage(ivAvatar, item.getUser_avatar());

        // Because the rank is read from the position, the list must already be in ranked order;
        // nothing here sorts the entries.
        int position = helper.getLayoutPosition();
        // Every branch sets all three medal images and the rank text, since views are reused
        // across positions and any view left untouched would keep the previous row's state.
        if (position == 0) {
            imageFirst.setVisibility(View.VISIBLE);
            imageSecond.setVisibility(View.GONE);
            imageThird.setVisibility(View.GONE);
            helper.setGone(R.id.tv_ranking_close_list_item, true);
        } else if (position == 1) {
            helper.setGone(R.id.tv_ranking_close_list_item, true);
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.VISIBLE);
            imageThird.setVisibility(View.GONE);
        } else if (position == 2) {
            helper.setGone(R.id.tv_ranking_close_list_item, true);
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.GONE);
            imageThird.setVisibility(View.VISIBLE);
        } else {
            helper.setVisible(R.id.tv_ranking_close_list_item, true);
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.GONE);
            imageThird.setVisibility(View.GONE);
            // The rank is one-based, so position 3 shows "4" and position 9 shows "10".
            helper.setText(R.id.tv_ranking_close_list_item, "" + (helper.getLayoutPosition() + 1));
        }


    }
}
