/*
 * Shows recommended rooms in a plain RecyclerView adapter that keeps its own copy of the list.
 * Each row shows the room cover, the in-room text and image, and a rounded solid bar coloured from
 * the item's background colour. Tapping any row calls the registered listener's getRoom with no
 * argument. The listener is read at tap time, so it may be set after binding.
 */
package com.live.jk.home.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.entity.PersonRoomRecommendResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageLoader;

public class HomeHeadFriendLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int PRE_LOAD = 3;
    public static final int LOAD_STRAT = 4;
    private final List<PersonRoomRecommendResponse> mHomeRoomResponses = new ArrayList<>();
    private final Context mContext;
    private OnHomeHeadItemAllClick mOnHomeHeadAllClick;
    private int loadState = LOADING_COMPLETE;



    public HomeHeadFriendLeftAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the held entries with a copy of the given list. No notify call is made here, so the
     * caller must refresh the RecyclerView after setting the list.
     */
    public void setList(List<PersonRoomRecommendResponse> lists) {
        mHomeRoomResponses.clear();
        mHomeRoomResponses.addAll(lists);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_head_friend_item, parent, false);
        return new HomeHeadFriendLeftAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeHeadFriendLeftAdapter.ItemViewHolder) {
            ((HomeHeadFriendLeftAdapter.ItemViewHolder) holder).setData(mHomeRoomResponses.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return mHomeRoomResponses.size();
    }

    public void setOnHomeHeadAllClick(HomeHeadFriendLeftAdapter.OnHomeHeadItemAllClick listener) {
        mOnHomeHeadAllClick = listener;
    }

    public interface OnHomeHeadItemAllClick {
        void getRoom();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout iv_top;
        private final RoundedImageView iv_avatar;
        private final ImageView home_head_bottom_img;
        private final TextView home_head_bottom_label;
        private final RelativeLayout home_head_bottom_bg;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_top = itemView.findViewById(R.id.iv_top);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            home_head_bottom_img = itemView.findViewById(R.id.home_head_bottom_img);
            home_head_bottom_label = itemView.findViewById(R.id.home_head_bottom_label);
            home_head_bottom_bg = itemView.findViewById(R.id.home_head_bottom_bg);
        }

        /**
         * Every item is expected to carry in-room data, because it is read here without a null
         * check.
         */
        public void setData(PersonRoomRecommendResponse personRoomRecommendResponse, int position) {
            // The click listener is attached again on each bind, so a reused row always reports
            // for its current binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHomeHeadAllClick != null) {
                        mOnHomeHeadAllClick.getRoom();
                    }

                }
            });
            home_head_bottom_label.setText(personRoomRecommendResponse.getIn_room_data().getIn_room_text());
            ImageLoader.loadPlaceholderImage(iv_avatar, personRoomRecommendResponse.getRoom_cover());
            ImageLoader.loadPlaceholderImage(home_head_bottom_img, personRoomRecommendResponse.getIn_room_data().getIn_room_image());

            String bg_colors = personRoomRecommendResponse.getIn_room_data().getBg_colors();
            // An empty colour returns before any background is set on this row.
            if (TextUtils.isEmpty(bg_colors)) {
                return;
            }
            // A hash is always prepended after trimming, so the server value must come without
            // one.
            bg_colors = "#" + bg_colors.trim();
            // Both ends are the given colour, so the bar is a solid fill with 12dp corners.
            int[] colors = new int[]{
                    Color.parseColor(bg_colors),
                    Color.parseColor(bg_colors)
            };

            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

            float radius = DensityUtil.dp2px(12.0F);
            gd.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            home_head_bottom_bg.setBackground(gd);
        }
    }

}
