/*
 * Binds ContributeBean entries to contribution ranking rows, reusing the close-list view ids for
 * nickname, "Lv." level, value and a circular avatar. How the rank is shown depends only on the
 * layout position: the top three rows get medal images, and from the fourth row on a plain number
 * appears.
 */
package com.live.jk.broadcaster.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import unnamed.ImageLoader;
import com.live.jk.home.entity.ContributeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContributionChildAdapter extends BaseQuickAdapter<ContributeBean,BaseViewHolder> {

    public ContributionChildAdapter(@Nullable List<ContributeBean> data) {
        super(R.layout.layout_item_contribution_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable ContributeBean item) {

        ImageView imageFirst=helper.findView(R.id.iv_ranking_first);
        ImageView imageSecond=helper.findView(R.id.iv_ranking_second);
        ImageView imageThird=helper.findView(R.id.iv_ranking_third);
        ImageView ivAvatar=helper.findView(R.id.iv_avatar_close_list_item);
        helper.setText(R.id.tv_name_close_list_item,item.getUser_nickname());
        // The level is prefixed with "Lv.", so a level of 12 shows as "Lv.12".
        helper.setText(R.id.tv_level_close_list_item,"Lv."+item.getLevel());
        helper.setText(R.id.tv_star_count_close_list_item,item.getValue());
        ImageLoader.loadCircleImage(ivAvatar,item.getUser_avatar());

        // The entry carries no rank of its own, so the order of the data list decides who appears
        // first.
        int position=helper.getLayoutPosition();
        // Positions 0, 1 and 2 map to the first, second and third medal with the number hidden.
        // Each branch resets all four views because rows are recycled.
        if (position==0){
            imageFirst.setVisibility(View.VISIBLE);
            imageSecond.setVisibility(View.GONE);
            imageThird.setVisibility(View.GONE);
            helper.setGone(R.id.tv_ranking_close_list_item,true);
        }else if (position==1){
            helper.setGone(R.id.tv_ranking_close_list_item,true);
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.VISIBLE);
            imageThird.setVisibility(View.GONE);
        }else if (position==2){
            helper.setGone(R.id.tv_ranking_close_list_item,true);
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.GONE);
            imageThird.setVisibility(View.VISIBLE);
        }else {
            helper.setVisible(R.id.tv_ranking_close_list_item,true);
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.GONE);
            imageThird.setVisibility(View.GONE);
            // For position 5 the text is "6"; concatenating with "" turns the int into a string
            // for setText.
            helper.setText(R.id.tv_ranking_close_list_item,""+(helper.getLayoutPosition()+1));
        }


    }
}
