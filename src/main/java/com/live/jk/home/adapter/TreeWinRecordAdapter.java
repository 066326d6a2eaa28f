/*
 * Lists manure log entries as rv_tree_win_record_item rows. Each row marks the number of units
 * spread with a badge image and nests a five-column grid of the gifts won, drawn by
 * TreeRecordChildAdapter.
 */
package com.live.jk.home.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.ManureLogBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TreeWinRecordAdapter extends BaseQuickAdapter<ManureLogBean.DataBean, BaseViewHolder> {

    public TreeWinRecordAdapter(List<ManureLogBean> homeRoomResponses) {
        super(R.layout.rv_tree_win_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManureLogBean.DataBean item) {
        // Only counts of 1, 10 and 100 pick a badge. For any other count, tv_type keeps the
        // drawable it already had.
        if (item.getManure_num() == 1) {
            helper.setImageDrawable(R.id.tv_type, getContext().getDrawable(R.mipmap.iv_tree_gift_record_one));
        }

        if (item.getManure_num() == 10) {
            helper.setImageDrawable(R.id.tv_type, getContext().getDrawable(R.mipmap.iv_tree_gift_record_ten));
        }

        if (item.getManure_num() == 100) {
            helper.setImageDrawable(R.id.tv_type, getContext().getDrawable(R.mipmap.iv_tree_gift_record_hundred));
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_gift);

        // A new child adapter and a new GridLayoutManager are built on every bind, so a recycled
        // row shows only its own entry's gifts. They are laid out five per row, so eleven gifts
        // take three rows.
        TreeRecordChildAdapter treeRecordChildAdapter = new TreeRecordChildAdapter(R.layout.tree_record_child_item, item.getGift());

        recyclerView.setAdapter(treeRecordChildAdapter);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

    }
}
