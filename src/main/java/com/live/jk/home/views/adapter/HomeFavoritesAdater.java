/*
 * Fills each favourite-room card: a host label, the room name, a lock overlay, a type icon, an
 * optional gradient tag, a cover image and a horizontal strip of avatars. The library calls
 * convert once per bind with a recycled holder. Every view that a room may leave unset is cleared
 * first, so an earlier room's tag never shows through. The avatar strip gets a new
 * HomeFavoriteSeatAdapter filled with AuthorHost entries, with the host first and then the anchors
 * in order.
 */
package com.live.jk.home.views.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.HomeRoomResponse;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DensityUtil;
import unnamed.ImageLoader;

public class HomeFavoritesAdater extends BaseQuickAdapter<HomeRoomResponse, BaseViewHolder> {


    public HomeFavoritesAdater(int layoutResId, List<HomeRoomResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeRoomResponse homeRoomResponse) {

        //房间昵称
        if (TextUtils.isEmpty(homeRoomResponse.getRoom_host_user_nickname())) {
            // An empty host nickname falls back to the room name, so the label still reads as the
            // prefix followed by some name rather than the bare prefix.
            baseViewHolder.setText(R.id.friend_host_name, String.format("主持人:%1$s", homeRoomResponse.getRoom_name()));
        } else {
            baseViewHolder.setText(R.id.friend_host_name, String.format("主持人:%1$s", homeRoomResponse.getRoom_host_user_nickname()));
        }
        //房间名称
        baseViewHolder.setText(R.id.friend_roomname, homeRoomResponse.getRoom_name());

        //是否开启了密码
        if (!TextUtils.isEmpty(String.valueOf(homeRoomResponse.getRoom_auth_flg()))) {
            // The lock overlay is shown only when the flag reads "0" and hidden otherwise.
            if (String.valueOf(homeRoomResponse.getRoom_auth_flg()).equals("0")) {
                baseViewHolder.setVisible(R.id.rl_lock_content, true);
            } else {
                baseViewHolder.setVisible(R.id.rl_lock_content, false);
            }

        }
        //房间类型语音/视频/速配
        if (homeRoomResponse.getRoom_category() != null) {
            // A null category makes no call here, so the icon keeps whatever the holder last
            // showed. Any category other than "audio" or "video" gets the speed-dating icon.
            if (homeRoomResponse.getRoom_category().equals("audio")) {
                baseViewHolder.setImageDrawable(R.id.iv_type, getContext().getDrawable(R.mipmap.home_room_voice));
            } else if (homeRoomResponse.getRoom_category().equals("video")) {
                baseViewHolder.setImageDrawable(R.id.iv_type, getContext().getDrawable(R.mipmap.home_room_video));
            } else {
                baseViewHolder.setImageDrawable(R.id.iv_type, getContext().getDrawable(R.mipmap.home_room_speed_dating));
            }
        }

        // The tag text and background are reset on every bind because holders are reused. They are
        // set again only when both colours and a tag text are present.
        TextView home_room_label = (TextView) baseViewHolder.getView(R.id.friend_label);
        home_room_label.setText("");
        home_room_label.setBackground(null);
        List<String> ouput = homeRoomResponse.getRoom_label_colors();
        if (ouput != null) {
            if (ouput.size() > 0) {
                // The two starting colours are placeholders and are always overwritten by the loop
                // below, since the list is known to be non-empty here.
                int[] colors = new int[]{
                        Color.parseColor("#999999"),
                        Color.parseColor("#999999")
                };
                List<String> ouputhome_room_label = new ArrayList<>();
                for (int i = 0; i < ouput.size(); i++) {
                    // Colours arrive without the hash. Each is trimmed and prefixed, so " 3a7bd5 "
                    // becomes "#3a7bd5". A malformed entry makes Color.parseColor throw
                    // IllegalArgumentException during the bind.
                    String path = "#" + ouput.get(i).trim();
                    ouputhome_room_label.add(path);
                }

                // Only the first two entries are read, as the gradient's start and end; a single
                // colour fills both.
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = Color.parseColor(ouputhome_room_label.get(Math.min(i, ouputhome_room_label.size() - 1)));
                }
                // With colours but an empty tag text, the tag stays blank with no background, as
                // reset above.
                if (!TextUtils.isEmpty(homeRoomResponse.getRoom_label_text())) {
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    gd.setCornerRadius(DensityUtil.dp2px(12.0F));
                    gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    home_room_label.setBackground(gd);
                    home_room_label.setText(homeRoomResponse.getRoom_label_text());
                    home_room_label.setTextColor(Color.parseColor("#FFFFFF"));
                    // Text colour and padding are applied only on this path, so a tag is drawn
                    // white on the 12dp-rounded gradient.
                    home_room_label.setPadding(DensityUtil.dp2px(12.0F),
                            DensityUtil.dp2px(2.0F),
                            DensityUtil.dp2px(12.0F),
                            DensityUtil.dp2px(3.0F));
                }
            }
        }

        // The room cover is preferred and the user avatar is the fallback. With neither, the image
        // is cleared.
        if (!TextUtils.isEmpty(homeRoomResponse.getRoom_cover())) {
            ImageLoader.loadPlaceholderImage(baseViewHolder.getView(R.id.friend_avatar), homeRoomResponse.getRoom_cover());
        } else {
            if (!TextUtils.isEmpty(homeRoomResponse.getUser_avatar())) {
                ImageLoader.loadPlaceholderImage(baseViewHolder.getView(R.id.friend_avatar), homeRoomResponse.getUser_avatar());
            } else {
                baseViewHolder.setImageDrawable(R.id.friend_avatar, null);
            }
        }
        // A fresh seat adapter and layout manager are created on every bind, replacing whatever
        // the reused holder carried.
        RecyclerView cardRecycleView = baseViewHolder.findView(R.id.friend_recycle);
        String[] anchors = homeRoomResponse.getAnchor();
        HomeFavoriteSeatAdapter homeFavoriteSeatAdapter = new HomeFavoriteSeatAdapter(getContext());

        List<AuthorHost> mLists = new ArrayList<>();
        int startIndex = 0;
        // The host avatar, when present, takes position 0 and moves every anchor along by one.
        // Without it the anchors start at 0.
        if (!TextUtils.isEmpty(homeRoomResponse.getRoom_host_user_avatar())) {
            mLists.add(new AuthorHost(startIndex, homeRoomResponse.getRoom_host_user_avatar()));
            startIndex = 1;
        }
        if (anchors.length > 0) {
            // Every anchor follows the host avatar, if any. For example, a host and four anchors
            // give positions 0 (host), 1, 2, 3 and 4.
            for (int i = startIndex; i < anchors.length + startIndex; i++) {
                mLists.add(new AuthorHost(i, anchors[i - startIndex]));
            }
        }

        homeFavoriteSeatAdapter.setList(mLists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecycleView.setLayoutManager(linearLayoutManager);
        cardRecycleView.setAdapter(homeFavoriteSeatAdapter);
        // Touches on the inner list are handed to the card's own onTouchEvent, and its result is
        // returned, so presses on the avatar strip act on the whole card.
        cardRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return baseViewHolder.itemView.onTouchEvent(event);
            }
        });


    }

    /**
     * Pairs an avatar URL with its index in the combined host-then-anchors list handed to the seat
     * adapter.
     */
    public class AuthorHost {
        private int position;
        private String author;

        public AuthorHost(int position, String author) {
            this.position = position;
            this.author = author;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }
}
