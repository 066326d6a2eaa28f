/*
 * Binds home-screen room rows in three layouts, chosen per item from the room's type and category.
 * The multi-type delegate maps each item to a RoomType value, and each value to a layout. convert
 * then fills the views for whichever branch matches the holder's view type. It loads images
 * through ImageLoader or Glide and nests horizontal avatar lists built from the item's anchor and
 * microphone arrays. A single overlap decoration instance is shared by the two nested lists of
 * every audio row.
 */
package com.live.jk.home.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import unnamed.ImageLoader;
import unnamed.DensityUtil;
import com.live.jk.net.response.HomeRoomResponse;
import unnamed.RoomType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The row view type is the integer RoomType value, so one value both picks the layout and selects
 * the branch taken in convert.
 */
public class HomeAdapter extends BaseDelegateMultiAdapter<HomeRoomResponse, BaseViewHolder> {

    /**
     * Shared by the nested lists of every audio row; it keeps no per-list state, so one instance
     * can serve them all.
     */
    private ItemDecoration itemDecoration = new ItemDecoration();

    public HomeAdapter(@Nullable List<HomeRoomResponse> data) {
        super(data);
        BaseMultiTypeDelegate<HomeRoomResponse> multiTypeDelegate = new BaseMultiTypeDelegate<HomeRoomResponse>() {
            @Override
            public int getItemType(List<? extends HomeRoomResponse> list, int position) {
                HomeRoomResponse bean = list.get(position);
                // Returns the RoomType value derived from both fields; it has to equal one of the
                // values registered below, because the view type is what picks the layout.
                return RoomType.parseRoomType(bean.getRoom_type(), bean.getRoom_category()).getValue();
            }
        };
        setMultiTypeDelegate(multiTypeDelegate);
        // Registers the three row layouts: multi-player video, single-player video and
        // multi-player audio. Each is keyed by the same value that getItemType returns.
        multiTypeDelegate
                .addItemType(RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO.getValue(), R.layout.layout_item_0_home)
                .addItemType(RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO.getValue(), R.layout.layout_item_1_home)
                .addItemType(RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE.getValue(), R.layout.layout_item_2_home);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable HomeRoomResponse item) {

        // Single-player video rows show the host avatar, an optional cover, the host name, the
        // room name and the online count.
        if (helper.getItemViewType() == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO.getValue()) {
            //设置第二种item类型
            if (item == null)
                return;

            ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_avatar_home_item_1), item.getRoom_host_user_avatar());
            ImageView bgView = helper.getView(R.id.item_bg);


            //获取封面背景
            if (item.getRoom_background().isEmpty()) {
                // With no background URL, clearing Glide cancels any load still aimed at this
                // recycled view, so an earlier row's cover cannot arrive after the default
                // drawable has been set.
                Glide.with(getContext()).clear(bgView);
                bgView.setBackgroundResource(R.drawable.bg_home_item_2_main);
            } else {
                //glide-transformations框架
                MultiTransformation multiTransformation =
                        new MultiTransformation(new CenterCrop(),
                                new RoundedCornersTransformation(DensityUtil.dip2px(getContext(), 15),
                                        0, RoundedCornersTransformation.CornerType.TOP));
                // Crops the image to fill the view, then rounds only the top corners with a 15 dp
                // radius converted to pixels for this screen.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(multiTransformation);
                Glide.with(getContext()).load(item.getRoom_background()).apply(requestOptions).into(bgView);

            }

            helper.setText(R.id.tv_room_user_name, item.getRoom_host_user_nickname())  //左上角房间主持人的名字
                    .setText(R.id.tv_room_name, item.getRoom_name())   //房间名称
                    .setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());  //右下角在线人数
        } else if (helper.getItemViewType() == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO.getValue()) {
            //设置第一种item样式
            //头像列表
            RecyclerView rv = helper.getView(R.id.avatar_list);
            // A new horizontal layout manager and a new avatar adapter are built on every bind,
            // replacing whatever a recycled holder carried.
            rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Wraps the anchor array as a list backed by that array, which is what the avatar
            // adapter is given.
            List mList = Arrays.asList(item.getAnchor());
            HomeItemAvatarAdapter adapter = new HomeItemAvatarAdapter(mList);
            rv.setAdapter(adapter);

            helper.setText(R.id.tv_title_home_item, item.getRoom_name())
                    .setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());

        } else {
            if (item == null)
                return;
            //设置第三种item样式
            RecyclerView avatarport =  helper.getView(R.id.audio_avatar_list);
            RecyclerView onlineport = helper.getView(R.id.online_list);

            // Removing before adding keeps exactly one copy of the shared decoration on each list.
            // Adding alone on every rebind of a recycled row would stack the offsets: two copies
            // would shift each avatar left by 60 px.
            avatarport.removeItemDecoration(itemDecoration);
            onlineport.removeItemDecoration(itemDecoration);

            avatarport.addItemDecoration(itemDecoration);
            onlineport.addItemDecoration(itemDecoration);
            LinearLayout bgLin = helper.getView(R.id.lin_avatar_bg);



            avatarport.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            onlineport.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            List Anchor = Arrays.asList(item.getAnchor());
            // Copies into an ArrayList because the list returned by Arrays.asList is fixed-size
            // and throws on add.
            List mlist = new ArrayList(Anchor);
            //判断麦上有多少个人
            if (Anchor.size() < 8) {
                //不足8人的情况，在麦上添加占位空字符串
                int number = 8 - Anchor.size();
                // Pads the seat list to eight entries with empty strings as empty-seat
                // placeholders. For example, 3 anchors get 5 placeholders, for 8 items; 8 or more
                // anchors are shown as they are.
                for (int i = 0; i < number; i++) {
                    mlist.add("");
                }

            }
            // Microphone entries go to the second list without padding.
            List mlist1 = Arrays.asList(item.getMicrophone());
            HomeItemAvatarAdapter audioavatar = new HomeItemAvatarAdapter(mlist);
            HomeOnlineAvatarAdapter onlineAvatar = new HomeOnlineAvatarAdapter(mlist1);
            avatarport.setAdapter(audioavatar);
            onlineport.setAdapter(onlineAvatar);
            //加载主页发布者的头像
            if (!item.getRoom_host_user_avatar().isEmpty()) {
                // With a host avatar, the circular image is shown and the empty-seat background is
                // removed; otherwise that background and a default mic icon are set.
                ImageLoader.loadCircleImage(helper.getView(R.id.iv_avatar_home_item_2), item.getRoom_host_user_avatar());
                bgLin.setBackground(null);
            } else {
                bgLin.setBackground(getContext().getResources().getDrawable(R.drawable.bg_video_mic_empty));
                ImageView avatar = helper.getView(R.id.iv_avatar_home_item_2);
                ImageLoader.loadResourceImage(getContext(), avatar, R.drawable.ic_mic_default);

            }
            if (item.getRoom_host_user_nickname().isEmpty()) {
                // An empty nickname shows a no-host label instead of the prefixed host name.
                helper.setText(R.id.tv_name_home_item2, "暂无主持");
            } else {
                helper.setText(R.id.tv_name_home_item2, "主持人: " + item.getRoom_host_user_nickname());
            }
            helper.setText(R.id.tv_room_name_home_item2, item.getRoom_name())
                    .setText(R.id.tv_audience_count_home_item, item.getRoom_online_count());

        }

    }
//横向列表中除第一项外每项左移30px，使头像重叠
    class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The base call zeroes the rect, so every child except the first gets only the
            // negative left offset.
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) != 0) {
                // The offset is in raw pixels, not converted from dp, so the overlap looks smaller
                // on denser screens; position 0 keeps its normal start.
                outRect.left =-30;
            }

        }
    }


}
