/*
 * Lists the recipients a gift can go to, as a select-all row followed by one row per user. A type
 * delegate picks the layout for each item: entries whose isAll flag is set use the send-all layout
 * as type 0, and all others use the user layout as type 1. The convert method then branches on
 * layout position instead. Position 0 gets the select-all icon and label, while every other row
 * gets a check icon from isChecked and, unless its type is 0, the user's avatar and nickname.
 */
package com.live.jk.broadcaster.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import unnamed.ImageLoader;
import com.live.jk.broadcaster.entity.ToUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftToUserAdapter extends BaseDelegateMultiAdapter<ToUser, BaseViewHolder> {
    public GiftToUserAdapter(@Nullable List<ToUser> data) {
        super(data);
        // getItemType checks only isAll, so it can return just 0 or 1, and the two addItemType
        // calls below register a layout for each of those values.
        BaseMultiTypeDelegate<ToUser> multiTypeDelegate = new BaseMultiTypeDelegate<ToUser>() {
            @Override
            public int getItemType(List<? extends ToUser> data, int position) {
                if (data.get(position).isAll()) {
                    return 0;
                }
                return 1;
            }
        };
        this.setMultiTypeDelegate(multiTypeDelegate);

        multiTypeDelegate.addItemType(0, R.layout.layout_item_send_all_user).addItemType(1, R.layout.layout_item_send_gift_user);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable ToUser item) {

        // The select-all icon and the "全选" label are tied to position 0, so the first row looks
        // like the select-all row whatever its entry holds.
        if (helper.getLayoutPosition() == 0) {
            ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar), R.drawable.ic_gift_all);
            helper.setText(R.id.tv_name, "全选");

            // For position 0 the check icon is picked from the entry's isAll flag rather than from
            // isChecked, and no icon is loaded when the entry is null.
            if (item != null) {
                if (item.isAll()) {
                    ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.iv_checked), R.drawable.icon_no_checked_dialog);
                } else {
                    ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.iv_checked), R.drawable.icon_checked_dialog);
                }
            }
        } else {

            if (item.isChecked()) {
                ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.iv_checked), R.drawable.icon_checked_dialog);
            } else {
                ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.iv_checked), R.drawable.icon_no_checked_dialog);
            }
            // A type-0 entry that sits past position 0 still gets its check icon here but skips
            // the avatar and nickname.
            if (helper.getItemViewType() != 0) {
                ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.iv_avatar), item.getHeadUrl());
                helper.setText(R.id.tv_name, item.getNickName() );
            }
        }

    }
}
