/*
 * Shows a fixed row of seven seat slots. Seat data given through the two-argument setList fills
 * slots from the left with avatars. Every later slot, or every slot when there is no seat data,
 * shows the "more" icon. For example, three seats give avatars at positions 0 to 2 and the icon at
 * 3 to 6. Beyond seven seats, only the first seven are ever shown.
 */
package com.live.jk.home.views.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.entity.SecretFriendResponse;
import com.live.jk.home.views.activity.HomeFriendAdater;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

public class SecretFriendSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<HomeFriendAdater.AuthorHost> mSecretFriendResponse = new ArrayList<>();
    private final List<SecretFriendResponse.SeatDataBean> mSecretFriend = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private final Context mContext;

    public SecretFriendSeatAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the held host list with a copy of the given one. Like the other overload, it does
     * not notify the RecyclerView.
     */
    public void setList(List<HomeFriendAdater.AuthorHost> lists) {
        mSecretFriendResponse.clear();
        mSecretFriendResponse.addAll(lists);
    }

    /**
     * Replaces the held seats with a copy of the given list. The String argument is not read.
     */
    public void setList(List<SecretFriendResponse.SeatDataBean> lists, String nomal) {
        mSecretFriend.clear();
        mSecretFriend.addAll(lists);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.secre_friend_seat_item, parent, false);

        return new SecretFriendSeatAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecretFriendSeatAdapter.ItemViewHolder) {
            ((SecretFriendSeatAdapter.ItemViewHolder) holder).setData(mSecretFriend, position);
        }
    }

    @Override
    public int getItemCount() {
        // The row length is fixed at seven, whatever the size of the seat list.
        return 7;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView friend_seat_avatar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            friend_seat_avatar = itemView.findViewById(R.id.friend_seat_avatar);
        }

        public void setData(List<SecretFriendResponse.SeatDataBean> mHomeFriendList, int position) {
            if (mSecretFriend.size() > 0) {
                Log.d("setData()", position + "=position");
                // A position past the end of the seat list gets the "more" icon instead of an
                // avatar.
                if (mHomeFriendList.size() > position) {
                    ImageLoader.loadCenterCropImage(mContext, friend_seat_avatar, mHomeFriendList.get(position).getUser_avatar());
                } else {
                    friend_seat_avatar.setImageDrawable(mContext.getDrawable(R.mipmap.home_friend_more_icon));
                }
            } else {
                friend_seat_avatar.setImageDrawable(mContext.getDrawable(R.mipmap.home_friend_more_icon));
            }
        }
    }

}
