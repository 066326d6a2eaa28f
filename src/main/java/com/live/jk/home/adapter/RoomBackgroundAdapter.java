/*
 * Binds each room background option to a rv_room_background_item row, loading its image and
 * marking the checked one.
 */
package com.live.jk.home.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.room.entity.LableBgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

/**
 * 房间背景
 */
public class RoomBackgroundAdapter extends BaseQuickAdapter<LableBgBean.Background, BaseViewHolder> {


    public RoomBackgroundAdapter() {
        super(R.layout.rv_room_background_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableBgBean.Background item) {
        // Logs the check state under the tag "convert()" on every bind.
        Log.d("convert()",item.isCheck()+"background.isCheck");
        // setVisible(false) makes tv_check INVISIBLE, keeping its space, rather than GONE.
        if (item.isCheck()){
            helper.setVisible(R.id.tv_check,true);
        }else {
            helper.setVisible(R.id.tv_check,false);
        }
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader.loadImage(getContext(), imageView, item.getImg());
    }
}
