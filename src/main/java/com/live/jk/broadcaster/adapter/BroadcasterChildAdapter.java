/*
 * Fills broadcaster list rows from BroadcasterResponse entries with an avatar image, a status
 * label and optional name, level and intro texts. The status box is made visible on every bind,
 * and its label is chosen from the user's status, so any status other than online, do-not-disturb
 * or in-room reads as offline.
 */
package com.live.jk.broadcaster.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import unnamed.ImageLoader;
import com.live.jk.net.response.BroadcasterResponse;

import java.util.List;

public class BroadcasterChildAdapter extends BaseQuickAdapter<BroadcasterResponse, BaseViewHolder> {
    public BroadcasterChildAdapter(List<BroadcasterResponse> data) {
        super(R.layout.layout_item_broadcaster, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadcasterResponse item) {
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar_broadcaster_item), item.getUser_avatar());
        // Set on each bind so the status box shows even in a row that was reused from elsewhere in
        // the list.
        helper.setVisible(R.id.ll_status_broadcaster_item, true);
        TextView tvStatus = helper.getView(R.id.tv_status_broadcaster_item);
        // Online shows "在线", do-not-disturb "勿扰" and in-room "房间中"; the default branch catches
        // every other value, including unknown ones, and shows "离线".
        switch (item.getUser_status()) {
            case USER_STATUS_ON_LINE:
                tvStatus.setText("在线");
                break;
            case USER_STATUS_DO_NOT_DISTURB:
                tvStatus.setText("勿扰");
                break;
            case USER_STATUS_IN_ROOM:
                tvStatus.setText("房间中");
                break;
            default:
                tvStatus.setText("离线");
                break;
        }

        // Name, level and intro are only shown and filled when non-empty. An empty value hides
        // that view and clears its text.
        String name = item.getUser_nickname();
        // TextUtils.isEmpty treats null and "" alike, so a missing nickname takes the hide branch
        // instead of showing an empty label.
        if (!TextUtils.isEmpty(name)) {
            helper.setVisible(R.id.tv_name_broadcaster_item, true).setText(R.id.tv_name_broadcaster_item, name);
        } else {
            // Clearing the text as well as hiding the view keeps a reused row from holding on to
            // the previous broadcaster's name.
            helper.setVisible(R.id.tv_name_broadcaster_item, false).setText(R.id.tv_name_broadcaster_item, "");
        }

        String level = item.getLevel();
        if (!TextUtils.isEmpty(level)) {
            helper.setVisible(R.id.tv_level_broadcaster_item, true).setText(R.id.tv_level_broadcaster_item, level);
        } else {
            helper.setVisible(R.id.tv_level_broadcaster_item, false).setText(R.id.tv_level_broadcaster_item, "");
        }

        String desc = item.getUser_intro();
        if (!TextUtils.isEmpty(desc)) {
            helper.setVisible(R.id.tv_description_broadcaster_item, true).setText(R.id.tv_description_broadcaster_item, desc);
        } else {
            helper.setVisible(R.id.tv_description_broadcaster_item, false).setText(R.id.tv_description_broadcaster_item, "");
        }

    }
}
