/*
 * Binds each OnlineBean to an online_item row: avatar, level, optional charm and rich medal
 * images, a badge for the two admin identities, and one status label in which the microphone state
 * outranks the seat state.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.widget.LevelLayout;
import com.live.jk.widget.ScaleImageView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class SingleLiveOnlineAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {

    public SingleLiveOnlineAdapter(List<OnlineBean> data) {
        super(R.layout.online_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineBean item) {
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.online_img), item.getUser_avatar());
        ((LevelLayout) helper.getView(R.id.online_level)).setLevel(item.getLevel());
        ScaleImageView iv_charm_level=helper.getView(R.id.iv_charm_level);
        ScaleImageView iv_rich_level=helper.getView(R.id.iv_rich_level);
        // Charm and rich images are loaded only when those objects are non-null; otherwise the
        // image view is not updated in this bind.
        if(item.getCharm()!=null) {
            ImageLoader.loadImage(getContext(), iv_charm_level, item.getCharm().getMedal());
        }
        if(item.getRich()!=null) {
            ImageLoader.loadImage(getContext(), iv_rich_level, item.getRich().getImage());
        }
        // equals is called on getIdentity(), so it must be non-null. Only "house_admin" and
        // "admin" show the badge; anything else hides it as GONE.
        if (item.getIdentity().equals("house_admin") || item.getIdentity().equals("admin")) {
            helper.setVisible(R.id.online_identity,true);
            if (item.getIdentity().equals("house_admin")) {
                helper.setText(R.id.online_identity, "房主");
            } else {
                helper.setText(R.id.online_identity, "管理员");
            }
        } else {
            helper.setGone(R.id.online_identity, true);
        }
        helper.setText(R.id.online_name, item.getUser_nickname());
        // microphone_status 1 wins even when seat_status is also 1; the label is hidden only when
        // neither is 1.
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
