/*
 * Binds each gift-record entry to one row of layout_item_gift_record. Each row shows the sender's
 * avatar and nickname, the gift image, the creation time formatted as month, day and time, and the
 * gift count. The data list goes to the BaseQuickAdapter base class, which calls convert for each
 * row it binds.
 */
package com.live.jk.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import unnamed.ImageLoader;
import unnamed.TimeFormatter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftRecordAdapter extends BaseQuickAdapter<MessageGiftResponse, BaseViewHolder> {

    public GiftRecordAdapter(@Nullable List<MessageGiftResponse> data) {
        // The single row layout is fixed here, so every item uses the same view ids looked up in
        // convert.
        super(R.layout.layout_item_gift_record, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable MessageGiftResponse item) {
        ImageLoader.loadImage(getContext(), (RoundedImageView) helper.getView(R.id.iv_avatar_gift_record), item.getUser_avatar());
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_gift_gift_record), item.getGift_logo());

        // The setText calls are chained because each returns the same view holder.
        helper.setText(R.id.tv_name_gift_record, item.getUser_nickname())
                .setText(R.id.tv_date_gift_record, TimeFormatter.formatMonthDayTime(item.getCreate_time()))
                .setText(R.id.tv_count_gift_record, item.getGift_number());
    }
}
