/*
 * Binds a list of CheckGiftResponse entries to bag item rows, one row per entry through the list
 * library's convert callback. Each row shows the gift's logo, name and count, plus a checked
 * overlay driven by the entry's isChecked flag.
 */
package com.live.jk.broadcaster.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import unnamed.ImageLoader;
import com.live.jk.net.response.CheckGiftResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BagAdapter extends BaseQuickAdapter<CheckGiftResponse, BaseViewHolder> {

    public BagAdapter(@Nullable List<CheckGiftResponse> data) {
        super(R.layout.layout_bag_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable CheckGiftResponse item) {
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_gift), item.getLogo());
        helper.setText(R.id.tv_gift_name, item.getName()).
                setText(R.id.tv_count, item.getGift_num());
        // Both branches set the overlay's visibility because row views are reused; without the
        // else branch, a recycled row could keep a previous entry's checked mark.
        if (item.isChecked()) {
            helper.setVisible(R.id.view_checked_gift_dialog_item, true);
        } else {
            helper.setGone(R.id.view_checked_gift_dialog_item, true);
        }
    }
}
