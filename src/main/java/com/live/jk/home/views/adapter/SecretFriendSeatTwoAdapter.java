/*
 * Binds each seat entry to one cell by loading its user avatar, centre-cropped, into that cell's
 * image view.
 */
package com.live.jk.home.views.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.SecretFriendResponse;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class SecretFriendSeatTwoAdapter extends BaseQuickAdapter<SecretFriendResponse.SeatDataBean, BaseViewHolder> {


    public SecretFriendSeatTwoAdapter(int layoutResId, List<SecretFriendResponse.SeatDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SecretFriendResponse.SeatDataBean secretFriendResponse) {

        // The image view is looked up on every bind, and the avatar URL is passed to the loader as
        // it is.
        ImageView friend_seat_avatar = (ImageView) baseViewHolder.getView(R.id.friend_seat_avatar);
        ImageLoader.loadCenterCropImage(getContext(), friend_seat_avatar, secretFriendResponse.getUser_avatar());
    }
}
