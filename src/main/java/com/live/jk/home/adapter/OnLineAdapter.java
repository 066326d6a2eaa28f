/*
 * Binds each OnlineBean to a seatup_online_item row: avatar, level, nickname, an identity badge
 * for the two admin identities, and one status label in which the microphone state outranks the
 * seat state.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.widget.LevelLayout;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class OnLineAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {

    public OnLineAdapter(List<OnlineBean> data) {
        super(R.layout.seatup_online_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineBean item) {
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.online_img), item.getUser_avatar());
        ((LevelLayout) helper.getView(R.id.online_level)).setLevel(item.getLevel());
        // equals is called on getIdentity(), so it must be non-null. Only "house_admin" and
        // "admin" show the badge, each with its own text; any other value hides it as GONE, so it
        // takes no space.
        if (item.getIdentity().equals("house_admin") || item.getIdentity().equals("admin")) {
            helper.setVisible(R.id.online_identity, true);
            if (item.getIdentity().equals("house_admin")) {
                helper.setText(R.id.online_identity, "房主");
            } else {
                helper.setText(R.id.online_identity, "管理员");
            }
        } else {
            helper.setGone(R.id.online_identity, true);
        }
        helper.setText(R.id.online_name, item.getUser_nickname());
        // A user with microphone_status 1 gets the microphone label even when seat_status is also
        // 1; the status view is hidden only when neither equals 1.
        if (item.getMicrophone_status() == 1) {
            helper.setVisible(R.id.online_status, true);
            helper.setText(R.id.online_status, "上麦");
        } else {
            if (item.getSeat_status() == 1) {
                helper.setVisible(R.id.online_status, true);
                helper.setText(R.id.online_status, "上座");
            } else {
                helper.setGone(R.id.online_status, true);
            }
        }
    }
}
