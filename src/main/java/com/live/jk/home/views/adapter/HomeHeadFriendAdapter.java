/*
 * Binds recommended people to header cells: an avatar always, and when the person is in a room,
 * that room's text, image, a rounded coloured bar and a matching avatar border. The label, image,
 * bar background and border are reset at the start of each bind. Items without in-room data
 * therefore show only the avatar and never keep a previous item's decoration.
 */
package com.live.jk.home.views.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.PersonRoomRecommendResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DensityUtil;
import unnamed.ImageLoader;

public class HomeHeadFriendAdapter extends BaseQuickAdapter<PersonRoomRecommendResponse, BaseViewHolder> {


    private HomeHeadFriendAdapter.OnHomeHeadAllClick mOnHomeHeadAllClick;

    public HomeHeadFriendAdapter(int layoutResId, List<PersonRoomRecommendResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonRoomRecommendResponse item) {
        // A null item leaves the recycled holder exactly as it was.
        if (item != null) {
            ImageLoader.loadCenterCropImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar), item.getUser().getUser_avatar());
            helper.setText(R.id.home_head_bottom_label, "");
            helper.setImageDrawable(R.id.home_head_bottom_img, null);
            helper.getView(R.id.home_head_bottom_bg).setBackground(null);
            ((RoundedImageView) helper.getView(R.id.iv_avatar)).setBorderColor(Color.TRANSPARENT);
            // This return comes after the resets, so a person who is not in a room shows a clean
            // cell.
            if (item.getIn_room_data() == null) {
                return;
            }
            helper.setText(R.id.home_head_bottom_label,
                    TextUtils.isEmpty(item.getIn_room_data().getIn_room_text()) ? "" : item.getIn_room_data().getIn_room_text());
            ImageLoader.loadCenterCropImage(getContext(), helper.getView(R.id.home_head_bottom_img), item.getIn_room_data().getIn_room_image());

            if (item.getIn_room_data() != null) {
                String text = item.getIn_room_data().getCircle_color();
                //处理图片边框
                if (!TextUtils.isEmpty(text)) {
                    //背景色
                    String bg_colors = item.getIn_room_data().getText_bg();
                    if (bg_colors != null && !TextUtils.isEmpty(bg_colors)) {
                        // The hash is added only when missing, so both "ff6a00" and "#ff6a00" are
                        // accepted.
                        if (!bg_colors.startsWith("#")){
                            bg_colors = "#" + bg_colors;
                        }
                        if (!text.startsWith("#")){
                            text = "#" + text;
                        }

                        // Both gradient stops take the same background colour, so the bar is a
                        // solid fill. The starting values are always replaced.
                        int[] colors = new int[]{
                                Color.parseColor("#999999"),
                                Color.parseColor("#999999")
                        };
                        for (int i = 0; i < colors.length; i++) {
                            colors[i] = Color.parseColor(bg_colors);
                        }
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

                        float radius = DensityUtil.dp2px(12.0F);
                        // Eight values give the x and y radii of the four corners, which are all
                        // 12dp here.
                        gd.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        helper.getView(R.id.home_head_bottom_bg).setBackground(gd);
                        RoundedImageView iv_avatar = helper.getView(R.id.iv_avatar);
                        // The border is coloured only when both the circle colour and the text
                        // background are non-empty. Otherwise it stays transparent from the reset
                        // above.
                        iv_avatar.setBorderColor(Color.parseColor(text));
                    }
                }
            }

        }
    }

    /**
     * Stores the listener reference, replacing any earlier one.
     */
    public void setOnHomeHeadAllClick(HomeHeadFriendAdapter.OnHomeHeadAllClick mOnHomeHeadAllClick) {
        this.mOnHomeHeadAllClick = mOnHomeHeadAllClick;

    }

    public interface OnHomeHeadAllClick {
        void getRoom(PersonRoomRecommendResponse personRoomRecommendResponse);
    }
}
