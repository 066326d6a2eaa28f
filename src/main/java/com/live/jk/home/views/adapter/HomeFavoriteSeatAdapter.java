/*
 * Fills a fixed strip of seven seat slots from a list of AuthorHost entries. setList replaces the
 * stored entries. Each slot then shows that entry's author image only when an entry exists at the
 * slot's index and reports the same position; otherwise it shows the placeholder icon. The Context
 * given to the constructor is used to load images and drawables.
 */
package com.live.jk.home.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

public class HomeFavoriteSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * An owned list that setList refills by copying the caller's elements. A null argument throws
     * at addAll after the old entries were already cleared.
     */
    private final List<HomeFavoritesAdater.AuthorHost> mSecretFriendResponse = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private String mHostname;

    public HomeFavoriteSeatAdapter(Context context) {
        mContext = context;
    }

    public void setOneHost(String hostname) {
        this.mHostname = hostname;
    }


    /**
     * Replaces the entries without notifying observers, so slots already bound keep their images
     * until they are rebound.
     */
    public void setList(List<HomeFavoritesAdater.AuthorHost> list) {
        mSecretFriendResponse.clear();
        mSecretFriendResponse.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.secre_friend_seat_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as an ItemViewHolder, so this check always
        // passes here.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setData(mSecretFriendResponse, position);
        }
    }

    @Override
    public int getItemCount() {
        // Always seven slots, whatever the list size. For example, 3 entries fill at most slots 0
        // to 2 and slots 3 to 6 show the placeholder; entries past index 6 never appear.
        return 7;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView friend_seat_avatar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            friend_seat_avatar = (ImageView) itemView.findViewById(R.id.friend_seat_avatar);
        }

        public void setData(List<HomeFavoritesAdater.AuthorHost> mSecretFriendResponse, int position) {
            // Last valid index. For example, a size of 3 allows positions 0 to 2, and an empty
            // list gives -1, so every slot falls to the placeholder.
            int allowSize = mSecretFriendResponse.size() - 1;
            if (mSecretFriendResponse.size() > 0 && allowSize >= position) {
                // Index and stored position must agree. For example, an entry at index 2 reporting
                // position 4 leaves slot 2 as a placeholder and is not drawn at slot 4 either.
                if (mSecretFriendResponse.get(position).getPosition() == position) {
                    ImageLoader.loadCenterCropImage(mContext, friend_seat_avatar, mSecretFriendResponse.get(position).getAuthor());
                } else {
                    friend_seat_avatar.setImageDrawable(mContext.getDrawable(R.mipmap.home_friend_more_icon));
                }
            } else {
                friend_seat_avatar.setImageDrawable(mContext.getDrawable(R.mipmap.home_friend_more_icon));
            }

        }
    }
}
