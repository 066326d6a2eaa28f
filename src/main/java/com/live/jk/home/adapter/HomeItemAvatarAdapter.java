package com.live.jk.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

/**
 * 房间头像适配器
 */
public class HomeItemAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeItemAvatarAdapter(List<String> data) {
        super(R.layout.home_avatar_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView)helper.findView(R.id.home_avatar);

        // Empty strings are the padding slots added by HomeChildAdapter. Nothing is loaded, so the
        // cell shows the layout's default image.
        if (!TextUtils.isEmpty(item)) {
            ImageLoader.loadCircleImage(imageView, item);
        }
    }
}
