package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Users found by a search in the room settings, each with its action: for type 1 (black list)
 * block or unblock, for type 2 (admins) make or unmake admin. A user already in contains is
 * marked selected and offered the undoing action.
 */
public class AddAdminUserAdapter extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder> {
    private final int type;
    private List<SearchUserResponse> contains;

    public AddAdminUserAdapter(List<SearchUserResponse> data, int type, List<SearchUserResponse> contains) {
        super(R.layout.layout_item_add_admin_user, data);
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
        boolean selected = false;
        if (contains != null) {
            for (SearchUserResponse user : contains) {
                if (user.getUser_id().equals(item.getUser_id())) {
                    selected = true;
                    break;
                }
            }
        }
        item.setSelector(selected);
        if (type == 1) {
            helper.setText(R.id.tv_opt_name, selected ? "移出黑名单" : "拉黑");
        } else {
            helper.setText(R.id.tv_opt_name, selected ? "取消管理" : "设为管理");
        }
    }
}
