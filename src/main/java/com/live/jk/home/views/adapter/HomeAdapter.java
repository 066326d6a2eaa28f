/*
 * Binds room entries in a multi-layout list. Each entry's layout is chosen from
 * RoomType.parseRoomType over its room type and category, and three layouts are registered.
 * convert branches on the holder's view type. Single-player video rows show host avatar, lock
 * state, cover and counts. Multi-player video rows show a horizontal anchor-avatar strip. All
 * other types go through the audio branch, which shows two avatar strips, the host avatar and host
 * text. One shared ItemDecoration pulls avatars in those strips leftward so they overlap.
 */
package com.live.jk.home.views.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.adapter.HomeItemAvatarAdapter;
import com.live.jk.home.adapter.HomeOnlineAvatarAdapter;
import com.live.jk.net.response.HomeRoomResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import unnamed.RoomType;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeAdapter extends BaseDelegateMultiAdapter<HomeRoomResponse, BaseViewHolder> {

    /**
     * A single instance shared by every nested avatar list in every row.
     */
    private ItemDecoration itemDecoration;

    public HomeAdapter(List<HomeRoomResponse> list) {
        super(list);
        this.itemDecoration = new ItemDecoration();
        BaseMultiTypeDelegate delegate = new BaseMultiTypeDelegate<HomeRoomResponse>() {
            @Override
            public int getItemType(List<? extends HomeRoomResponse> list, int position) {
                HomeRoomResponse item = list.get(position);
                // The type value comes from both room_type and room_category, so two rooms with
                // the same room_type can use different layouts.
                return RoomType.parseRoomType(item.getRoom_type(), item.getRoom_category()).getValue();
            }
        };
        setMultiTypeDelegate(delegate);
        delegate.addItemType(RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO.getValue(), R.layout.layout_item_0_home);
        delegate.addItemType(RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO.getValue(), R.layout.layout_item_1_home);
        delegate.addItemType(RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE.getValue(), R.layout.layout_item_2_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomResponse item) {
        // The final else covers the audio type and any type value other than the two video types
        // checked first.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO.getValue()) {
            if (item == null) return;
            ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar_home_item_1), item.getRoom_host_user_avatar());
            // iv_block is hidden when room_auth_flg is 1 and shown for any other value.
            helper.getView(R.id.iv_block).setVisibility(item.getRoom_auth_flg() == 1 ? View.GONE : View.VISIBLE);
            ImageView item_bg = helper.getView(R.id.item_bg);
            // Image order is cover first, then background, then a built-in drawable; both image
            // paths apply center crop followed by 15dp rounded corners.
            if (!item.getRoom_cover().isEmpty()) {
                MultiTransformation multi = new MultiTransformation(new CenterCrop(),
                        new RoundedCornersTransformation(DensityUtil.dp2px(getContext(), 15.0F), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(getContext()).load(item.getRoom_cover()).apply(RequestOptions.bitmapTransform(multi)).into(item_bg);
            } else if (item.getRoom_background().isEmpty()) {
                // Clearing cancels any Glide load still pending on this recycled view, so an image
                // meant for an earlier row cannot land on this one.
                Glide.with(getContext()).clear(item_bg);
                item_bg.setBackgroundResource(R.drawable.bg_home_item_2_main);
            } else {
                MultiTransformation multi = new MultiTransformation(new CenterCrop(),
                        new RoundedCornersTransformation(DensityUtil.dp2px(getContext(), 15.0F), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(getContext()).load(item.getRoom_background()).apply(RequestOptions.bitmapTransform(multi)).into(item_bg);
            }
            // The host nickname is shown with "的房间" appended.
            helper.setText(R.id.tv_room_user_name, item.getRoom_host_user_nickname() + "的房间");
            helper.setText(R.id.tv_room_name, item.getRoom_name());
            helper.setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());
        } else if (itemViewType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO.getValue()) {
            RecyclerView avatarRV = helper.getView(R.id.avatar_list);
            // A new layout manager and a new adapter are created on every bind, so a recycled row
            // never reuses the previous row's data.
            avatarRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // Arrays.asList gives a fixed-size list backed by the anchor array.
            List<String> data = Arrays.asList(item.getAnchor());
            HomeItemAvatarAdapter avatarAdapter = new HomeItemAvatarAdapter(data);
            avatarRV.setAdapter(avatarAdapter);
            helper.setText(R.id.tv_title_home_item, item.getRoom_name());
            helper.setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());
        } else {
            if (item == null) return;
            helper.getView(R.id.iv_block).setVisibility(item.getRoom_auth_flg() == 1 ? View.GONE : View.VISIBLE);
            ImageView item_bg = helper.getView(R.id.audio_item_bg);
            if (!item.getRoom_cover().isEmpty()) {
                MultiTransformation mul = new MultiTransformation(new CenterCrop(),
                        new RoundedCornersTransformation(DensityUtil.dp2px(getContext(), 15.0F), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(getContext()).load(item.getRoom_cover()).apply(RequestOptions.bitmapTransform(mul)).into(item_bg);
            } else if (item.getRoom_background().isEmpty()) {
                Glide.with(getContext()).clear(item_bg);
                item_bg.setBackgroundResource(R.drawable.bg_home_item_2_main);
            } else {
                MultiTransformation mul = new MultiTransformation(new CenterCrop(),
                        new RoundedCornersTransformation(DensityUtil.dp2px(getContext(), 15.0F), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(getContext()).load(item.getRoom_background()).apply(RequestOptions.bitmapTransform(mul)).into(item_bg);
            }
            RecyclerView userRV = helper.getView(R.id.audio_avatar_list);
            RecyclerView micRV = helper.getView(R.id.online_list);
            // Removing before adding keeps one copy of the shared decoration per list. Without it,
            // each rebind of a recycled row would stack another -30 offset.
            userRV.removeItemDecoration(itemDecoration);
            micRV.removeItemDecoration(itemDecoration);
            userRV.addItemDecoration(itemDecoration);
            micRV.addItemDecoration(itemDecoration);
            LinearLayout linAvatar = helper.getView(R.id.lin_avatar_bg);
            userRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            micRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

            List<String> data = Arrays.asList(item.getAnchor());
            // Copied into an ArrayList because the Arrays.asList view cannot grow.
            List<String> data2 = new ArrayList<>(data);
            // Pads to eight entries with empty strings. For example, 3 anchors gain 5 blanks,
            // while 8 or more are left as they are.
            if (data.size() < 8) {
                int i = 8 - data.size();
                for (int j = 0; j < i; j++) data2.add("");
            }
            List onlineList = Arrays.asList(item.getMicrophone());
            HomeItemAvatarAdapter avatarAdapter = new HomeItemAvatarAdapter(data2);
            HomeOnlineAvatarAdapter onlineAdapter = new HomeOnlineAvatarAdapter(onlineList);
            userRV.setAdapter(avatarAdapter);
            micRV.setAdapter(onlineAdapter);
            if (!item.getRoom_host_user_avatar().isEmpty()) {
                ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.iv_avatar_home_item_2), item.getRoom_host_user_avatar());
                // Saves the layout's original background in a tag once, keyed by its own id,
                // before clearing it, so a recycled row can restore it later.
                if (linAvatar.getTag(R.id.lin_avatar_bg) == null) linAvatar.setTag(R.id.lin_avatar_bg, linAvatar.getBackground());
                linAvatar.setBackground(null);
            } else {
                // Restores the background saved above when this row has no host avatar; if nothing
                // was saved, the current background stays.
                if (linAvatar.getTag(R.id.lin_avatar_bg) != null) linAvatar.setBackground((Drawable) linAvatar.getTag(R.id.lin_avatar_bg));
                ImageView ivAvatar = helper.getView(R.id.iv_avatar_home_item_2);
                ImageLoader.loadResourceImage(getContext(), ivAvatar, R.drawable.ic_home_default);
            }
            // An empty nickname shows "暂无主持"; otherwise the nickname follows a "主持人: " prefix.
            if (item.getRoom_host_user_nickname().isEmpty()){
                helper.setText(R.id.tv_name_home_item2,"暂无主持");
            }else {
                helper.setText(R.id.tv_name_home_item2, "主持人: " + item.getRoom_host_user_nickname());
            }
            helper.setText(R.id.tv_room_name_home_item2, item.getRoom_name());
            helper.setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());
        }
    }

    class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every child except adapter position 0 is shifted 30 raw pixels left, not dp. For
            // example, avatar 0 keeps its place and avatars 1, 2 and on each overlap the one
            // before.
            if (parent.getChildAdapterPosition(view) != 0) outRect.left = -30;
        }
    }
}
