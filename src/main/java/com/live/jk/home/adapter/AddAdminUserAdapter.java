package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Search results in the room's admin (type 2) or blacklist (type 1) manager. A user already in
 * contains is marked selected, and the row's button offers to remove them; otherwise to add.
 */
public class AddAdminUserAdapter extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder> {
    private final int type;
    private List<SearchUserResponse> contains;

    public AddAdminUserAdapter(List<SearchUserResponse> data, int type, List<SearchUserResponse> contains) {
        super(R.layout.item_add_admin_user, data);
        this.type = type;
        this.contains = contains;
    }

    public void setContains(List<SearchUserResponse> contains) {
        this.contains = contains;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserResponse item) {
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.iv_avatar), item.getUser_avatar());
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_number, "ID:" + item.getUser_number());
        item.setSelector(isContained(item));
        if (type == 1) {
            helper.setText(R.id.tv_opt_name, item.isSelector() ? "移出黑名单" : "拉黑");
        } else {
            helper.setText(R.id.tv_opt_name, item.isSelector() ? "取消管理" : "设为管理");
        }
    }

    private boolean isContained(SearchUserResponse item) {
        if (contains != null) {
            for (SearchUserResponse response : contains) {
                if (response.getUser_id() != null && response.getUser_id().equals(item.getUser_id())) {
                    return true;
                }
            }
        }
        return false;
    }
}
