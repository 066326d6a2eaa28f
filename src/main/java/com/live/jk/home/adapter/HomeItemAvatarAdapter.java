package com.live.jk.home.adapter;

import android.graphics.drawable.Drawable;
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
        if (!(imageView.getTag(R.id.home_avatar) instanceof Drawable[])) {
            imageView.setTag(R.id.home_avatar, new Drawable[]{imageView.getDrawable()});
        }

        // Empty strings are the padding slots added by HomeChildAdapter. Nothing is loaded, so the
        // cell is reset to the layout's default image.
        if (!TextUtils.isEmpty(item)) {
            ImageLoader.loadCircleImage(imageView, item);
        } else {
            imageView.setImageDrawable(((Drawable[]) imageView.getTag(R.id.home_avatar))[0]);
        }
    }
}
