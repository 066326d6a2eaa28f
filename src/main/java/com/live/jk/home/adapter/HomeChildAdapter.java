/*
 * Binds home-screen room entries to list rows through the BaseQuickAdapter convert hook. convert
 * fixes its category to "2" and its switch has only a default branch, so every row is drawn by
 * defaultDraw. The other draw methods fill different row layouts from the same HomeRoomResponse
 * fields: cover, host line, category badge, lock view, an eight-slot avatar strip and a gradient
 * label. Most of them first call a guide method, which passes a row view and its id to the
 * OnItemGuideListener registered through setOnItemGuideListener when the room label matches. One
 * SpaceItemDecoration instance is shared by every avatar strip the adapter binds.
 */
package com.live.jk.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.HomeRoomResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.SpaceItemDecoration;
import unnamed.TextUtil;

/**
 * RecyclerView reuses row views, so any view a draw method leaves untouched for one room keeps
 * what an earlier room bound to it. defaultDraw clears its label and ID views first for this
 * reason, and the conditional setters elsewhere leave the old value when a field is empty.
 */
public class HomeChildAdapter extends BaseQuickAdapter<HomeRoomResponse, BaseViewHolder> {

    /**
     * Receives guide callbacks. It is null until setOnItemGuideListener is called, and every guide
     * method skips the callback while it is null.
     */
    private OnItemGuideListener mListener;
    /**
     * Created once per adapter and added to every avatar strip. A RecyclerView keeps each added
     * decoration in a list, so the draw methods remove this instance before adding it again; a
     * reused row therefore does not apply the spacing twice.
     */
    private SpaceItemDecoration itemDecoration=new SpaceItemDecoration(DensityUtil.dp2px(-18));
    /**
     * Input to DensityUtil.dp2px for all eight corner radii of the room ID badge in defaultDraw.
     */
    private static final  int MARGIN=2;

    /**
     * layoutId is inflated for every row. Because convert only reaches defaultDraw, this layout is
     * where the ids used by defaultDraw are looked up.
     */
    public HomeChildAdapter(int layoutId, List<HomeRoomResponse> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomResponse item) {
        // The switch has no case labels, so with this fixed value the default branch runs for
        // every item and the other draw methods are not reached from here.
        String category="2";
        switch (category){
            default:
                defaultDraw(helper,item);
                break;
        }

    }

    /**
     * Draws the variant with a rounded cover image, a host avatar and prefixed nickname, a text
     * category badge, a lock icon, an eight-slot avatar strip and a bordered gradient label. The
     * guide callback runs first, anchored on iv_bg.
     */
    private void ywDraw(BaseViewHolder helper, HomeRoomResponse item) {
        //引导页
        setYWHomeGuide(helper, item);
        ImageView imageView = helper.getView(R.id.iv_bg);
        if (!TextUtils.isEmpty(item.getRoom_background())) {
            // Centre-crops first and then rounds all four corners with radius dp2px(15) and zero
            // margin. The transformations run in that order, so the rounding applies to the
            // already cropped bitmap.
            MultiTransformation multi = new MultiTransformation(
                    new CenterCrop(), new RoundedCornersTransformation
                    (DensityUtil.dp2px(getContext(), 15),0, RoundedCornersTransformation.CornerType.ALL));
            // room_background only decides whether a load happens; the image actually loaded is
            // room_cover.
            Glide.with(getContext())
                    .load(item.getRoom_cover())
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(imageView);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_home_item_2_main);
        }
        // The avatar and the host line are shown together only when a nickname exists. Without a
        // nickname the avatar goes INVISIBLE and keeps its space, and the text view is hidden with
        // setVisible(false).
        if (!TextUtils.isEmpty(item.getRoom_host_user_nickname())) {
            helper.getView(R.id.iv_avatar).setVisibility(View.VISIBLE);
            ImageLoader.loadPlaceholderImage(helper.getView(R.id.iv_avatar), item.getRoom_host_user_avatar());
            helper.setVisible(R.id.tv_host_room_name, true);
            helper.setText(R.id.tv_host_room_name, "主持人:" + item.getRoom_host_user_nickname());
        } else {
            helper.setVisible(R.id.tv_host_room_name, false);
            helper.getView(R.id.iv_avatar).setVisibility(View.INVISIBLE);
        }

        // An empty room name leaves tv_room_name with whatever text it already had.
        if (!TextUtils.isEmpty(item.getRoom_name())) {
            helper.setText(R.id.tv_room_name, item.getRoom_name());
        }
        TextView roomType = helper.getView(R.id.room_type);

        if (!TextUtils.isEmpty(item.getRoom_category())) {
            // audio and audio_cp share one badge and text. The checks are separate ifs, and a
            // category that matches none of them leaves the badge as it was.
            if (item.getRoom_category().equals("audio") || item.getRoom_category().equals("audio_cp")) {
                roomType.setBackground(getContext().getDrawable(R.drawable.shape_voice_room_type_bg));
                roomType.setText("音频派对");
            }
            if (item.getRoom_category().equals("video")) {
                roomType.setBackground(getContext().getDrawable(R.drawable.shape_video_room_type_bg));
                roomType.setText("视频派对");
            }

        }


        // Only a flag whose string form is exactly "0" shows iv_block. Any other value removes it
        // from the layout with setGone, so it takes no space.
        if (!TextUtils.isEmpty(String.valueOf(item.getRoom_auth_flg())) && String.valueOf(item.getRoom_auth_flg()).equals("0")) {
            helper.setVisible(R.id.iv_block, true);
        } else {
            helper.setGone(R.id.iv_block, true);
        }


        RecyclerView avatarList = helper.getView(R.id.avatar_list);
        avatarList.removeItemDecoration(itemDecoration);
        // A new horizontal LinearLayoutManager is created on each bind and replaces the one the
        // reused strip held.
        avatarList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        avatarList.addItemDecoration(itemDecoration);

        // Pads the anchor list to eight entries with empty strings, which HomeItemAvatarAdapter
        // shows as its default image. For example, three anchors give 8 - 3 = 5 padding slots.
        // With eight or more anchors nothing is added and nothing is cut, so a longer list stays
        // at its full size.
        List<String> listAvater = Arrays.asList(item.getAnchor());
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before
        // padding; add on the asList view would throw UnsupportedOperationException.
        List list=new ArrayList(listAvater);
        if (listAvater.size()<8){
            int num=8-listAvater.size();
            for (int i=0;i<num;i++){
                list.add("");
            }
        }

        // A new child adapter is set on each bind, so the strip shows only this item's padded
        // list.
        avatarList.setAdapter(new HomeItemAvatarAdapter(list));

        TextView labelView = helper.getView(R.id.tv_label);


        List<String> roomLabelColors = item.getRoom_label_colors();

        // The label is styled only when room_label_colors is non-empty and room_label_text is also
        // non-empty. Otherwise tv_label keeps its earlier background and text.
        if (roomLabelColors != null && roomLabelColors.size() > 0) {

            // Starting values only. The loop below overwrites both slots before the array is used.
            int[] mColors = new int[]{
                    Color.parseColor("#999999"), Color.parseColor("#999999")
            };

            // Each entry is trimmed and prefixed with '#'. For example, " ff6a88" becomes
            // "#ff6a88", the form Color.parseColor reads.
            List<String> roomLabelColors2 = new ArrayList<>();
            for (int i = 0; i < roomLabelColors.size(); i++) {
                roomLabelColors2.add("#" + roomLabelColors.get(i).trim());
            }

            // Entries 0 and 1 become the gradient's start and end colours; entries past the second
            // are not read.
            for (int i = 0; i < mColors.length; i++) {
                mColors[i] = Color.parseColor(roomLabelColors2.get(i));
            }

            if (!TextUtils.isEmpty(item.getRoom_label_text())) {
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,  //渐变方向
                        mColors);  //颜色数组
                gradientDrawable.setCornerRadius(DensityUtil.dp2px(12));
                // The stroke takes the end colour, mColors[1], with a width of dp2px(2). ywDraw is
                // the only method here that sets a stroke on its label.
                gradientDrawable.setStroke(DensityUtil.dp2px(2), mColors[1]);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线性渐变（默认项，这里写出来只是提示）

                labelView.setBackground(gradientDrawable);
                labelView.setText(item.getRoom_label_text());
                labelView.setTextColor(Color.parseColor("#FFFFFF"));
                // Padding inputs are 12 on the left and right, 2 on top and 3 at the bottom, each
                // passed through dp2px.
                labelView.setPadding(DensityUtil.dp2px(12),DensityUtil.dp2px(2),DensityUtil.dp2px(12),DensityUtil.dp2px(3));
            }
        }
    }

    /**
     * Same steps as ywDraw, with three differences: the guide is anchored on rl_wl_sound_child,
     * the category is shown as an image on tv_room_type with its own drawable for audio_cp, and
     * the label gets no stroke.
     */
    private void wlDraw(BaseViewHolder helper, HomeRoomResponse item) {
        //引导页
        setWlHomeGuide(helper, item);
        ImageView imageView = helper.getView(R.id.iv_bg);
        if (!TextUtils.isEmpty(item.getRoom_background())) {
            MultiTransformation multi = new MultiTransformation(
                    new CenterCrop(), new RoundedCornersTransformation
                    (DensityUtil.dp2px(getContext(), 15),0, RoundedCornersTransformation.CornerType.ALL));
            Glide.with(getContext())
                    .load(item.getRoom_cover())
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(imageView);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_home_item_2_main);
        }
        if (!TextUtils.isEmpty(item.getRoom_host_user_nickname())) {
            helper.getView(R.id.iv_avatar).setVisibility(View.VISIBLE);
            ImageLoader.loadPlaceholderImage(helper.getView(R.id.iv_avatar), item.getRoom_host_user_avatar());
            helper.setVisible(R.id.tv_host_room_name, true);
            helper.setText(R.id.tv_host_room_name, "主持人:" + item.getRoom_host_user_nickname());
        } else {
            helper.setVisible(R.id.tv_host_room_name, false);
            helper.getView(R.id.iv_avatar).setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.getRoom_name())) {
            helper.setText(R.id.tv_room_name, item.getRoom_name());
        }


        if (!TextUtils.isEmpty(item.getRoom_category())) {
            // Each category has its own drawable. A category other than these three leaves the
            // previous image on tv_room_type.
            if (item.getRoom_category().equals("audio")) {
                helper.setImageDrawable(R.id.tv_room_type, getContext().getDrawable(R.drawable.audio_tip));
            }
            if (item.getRoom_category().equals("audio_cp")) {
                helper.setImageDrawable(R.id.tv_room_type, getContext().getDrawable(R.drawable.audio_cp));
            }

            if (item.getRoom_category().equals("video")) {
                helper.setImageDrawable(R.id.tv_room_type, getContext().getDrawable(R.drawable.video_tip));
            }

        }


        if (!TextUtils.isEmpty(String.valueOf(item.getRoom_auth_flg())) && String.valueOf(item.getRoom_auth_flg()).equals("0")) {
            helper.setVisible(R.id.iv_block, true);
        } else {
            helper.setGone(R.id.iv_block, true);
        }


        RecyclerView avatarList = helper.getView(R.id.avatar_list);

        avatarList.removeItemDecoration(itemDecoration);
        avatarList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        avatarList.addItemDecoration(itemDecoration);
        // Same eight-slot padding as in ywDraw: the fixed-size asList view is copied, then padded
        // with empty strings up to eight.
        List<String> listAvater = Arrays.asList(item.getAnchor());
        List list=new ArrayList(listAvater);
        if (listAvater.size()<8){
            int num=8-listAvater.size();
            for (int i=0;i<num;i++){
                list.add("");
            }
        }

        avatarList.setAdapter(new HomeItemAvatarAdapter(list));

        TextView labelView = helper.getView(R.id.tv_label);


        List<String> roomLabelColors = item.getRoom_label_colors();

        if (roomLabelColors != null && roomLabelColors.size() > 0) {

            int[] mColors = new int[]{
                    Color.parseColor("#999999"), Color.parseColor("#999999")
            };

            List<String> roomLabelColors2 = new ArrayList<>();
            for (int i = 0; i < roomLabelColors.size(); i++) {
                roomLabelColors2.add("#" + roomLabelColors.get(i).trim());
            }

            for (int i = 0; i < mColors.length; i++) {
                mColors[i] = Color.parseColor(roomLabelColors2.get(i));
            }

            // The gradient, radius and padding match ywDraw, but no stroke is set here.
            if (!TextUtils.isEmpty(item.getRoom_label_text())) {
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,  //渐变方向
                        mColors);  //颜色数组
                gradientDrawable.setCornerRadius(DensityUtil.dp2px(12));
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线性渐变（默认项，这里写出来只是提示）

                labelView.setBackground(gradientDrawable);
                labelView.setText(item.getRoom_label_text());
                labelView.setTextColor(Color.parseColor("#FFFFFF"));
                labelView.setPadding(DensityUtil.dp2px(12),DensityUtil.dp2px(2),DensityUtil.dp2px(12),DensityUtil.dp2px(3));
            }
        }
    }

    /**
     * Draws a row with name, lock icon, host nickname, online count, cover, category badge,
     * gradient label and room ID. The host line reads user_nickname, while ywDraw and wlDraw read
     * room_host_user_nickname.
     */
    private void pinkDraw(BaseViewHolder helper, HomeRoomResponse item) {
        setCpHomeGuide(helper, item);
        if (!TextUtils.isEmpty(item.getRoom_name())) {
            helper.setText(R.id.tv_name, item.getRoom_name());
        }

        if (!TextUtils.isEmpty(String.valueOf(item.getRoom_auth_flg())) && String.valueOf(item.getRoom_auth_flg()).equals("0")) {
            helper.setVisible(R.id.iv_block, true);
        } else {
            helper.setGone(R.id.iv_block, true);
        }
        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            helper.setVisible(R.id.tv_room_host_user_id, true);
            helper.setText(R.id.tv_room_host_user_id, "主持人:" + item.getUser_nickname());
        } else {
            helper.setGone(R.id.tv_room_host_user_id, true);
        }
        // The online count string is passed as the single argument to the count_num format
        // resource.
        if (!TextUtils.isEmpty(item.getRoom_online_count())) {
            helper.setText(R.id.tv_count, String.format(getContext().getString(R.string.count_num), item.getRoom_online_count()));
        }
        // The cover takes priority over the user avatar. When both are empty, iv_avatar is not
        // touched.
        if (!TextUtils.isEmpty(item.getRoom_cover())) {
            ImageLoader.loadCenterCropImage(getContext(), helper.getView(R.id.iv_avatar), item.getRoom_cover());
        } else if (!TextUtils.isEmpty(item.getUser_avatar())) {
            ImageLoader.loadCenterCropImage(getContext(), helper.getView(R.id.iv_avatar), item.getUser_avatar());
        }
        TextView roomCategory = helper.getView(R.id.tv_room_type);
        // Only audio and video are matched here; audio_cp and any other category leave the badge
        // unchanged.
        if (item.getRoom_category() != null) {
            if (item.getRoom_category().equals("audio")) {
                roomCategory.setText("音频派对");
                roomCategory.setBackground(getContext().getDrawable(R.drawable.room_voice_radius_bg));
            } else if (item.getRoom_category().equals("video")) {
                roomCategory.setText("直播派对");
                roomCategory.setBackground(getContext().getDrawable(R.drawable.room_live_radius_bg));
            }
        }


        TextView labelView=helper.getView(R.id.tv_label);
        List<String> roomLabelColors=item.getRoom_label_colors();

        if (roomLabelColors!=null&&roomLabelColors.size()>0){

            int[] mColors=new int[]{
                    Color.parseColor("#999999"),Color.parseColor("#999999")
            };

            List<String> roomLabelColors2=new ArrayList<>();
            for (int i=0;i<roomLabelColors.size();i++){
                roomLabelColors2.add("#"+roomLabelColors.get(i).trim());
            }

            for (int i=0;i<mColors.length;i++){
                mColors[i]=Color.parseColor(roomLabelColors2.get(i));
            }

            if (!TextUtils.isEmpty(item.getRoom_label_text())) {
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,  //渐变方向
                        mColors);  //颜色数组
                float r= (float) DensityUtil.dp2px(12);
                // Every one of the eight radii is r, so all four corners get the same round
                // radius.
                gradientDrawable.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线性渐变（默认项，这里写出来只是提示）

                labelView.setBackground(gradientDrawable);
                labelView.setText(item.getRoom_label_text());
                labelView.setTextColor(Color.parseColor("#FFFFFF"));
                // This variant uses larger padding than the others: 15 on the left and right and 5
                // on top and bottom.
                labelView.setPadding(DensityUtil.dp2px(15),DensityUtil.dp2px(5),DensityUtil.dp2px(15),DensityUtil.dp2px(5));
            }
        }

        if (!TextUtils.isEmpty(item.getRoom_id())) {
            // The ID line is written only when room_id is non-empty, with a fixed prefix in front
            // of it.
            helper.setText(R.id.tv_id, "ID:" + item.getRoom_id());
        }
    }

    /**
     * Draws the row that convert uses for every item. The whole bind sits in one try block with an
     * empty catch. An exception, for example Color.parseColor throwing IllegalArgumentException on
     * a malformed room_bg_color, therefore ends the remaining steps without any signal. Views not
     * yet set then keep what the reused row held.
     */
    private void defaultDraw(BaseViewHolder helper, HomeRoomResponse item) {
        try {
            if (!TextUtils.isEmpty(item.getRoom_name())) {
                helper.setText(R.id.tv_name, item.getRoom_name());
            }

            if (!TextUtils.isEmpty(String.valueOf(item.getRoom_auth_flg())) && String.valueOf(item.getRoom_auth_flg()).equals("0")) {
                // setVisible(false) makes rl_lock_content INVISIBLE, so it keeps its space. The
                // other draw methods use setGone for their lock views instead.
                helper.setVisible(R.id.rl_lock_content, true);
            } else {
                helper.setVisible(R.id.rl_lock_content, false);
            }
            if (!TextUtils.isEmpty(item.getUser_nickname())) {
                // The nickname goes in without the prefix that the other draw methods add, and an
                // empty nickname leaves the old text.
                helper.setText(R.id.tv_room_host_user_id, item.getUser_nickname());
            }

            if (!TextUtils.isEmpty(item.getGift_num())) {
                // Integer.parseInt throws NumberFormatException on a non-numeric count. The raw
                // value is shown instead, so the rest of the bind still runs.
                try {
                    helper.setText(R.id.room_home_gifnum, TextUtil.formatCount(Integer.parseInt(item.getGift_num())));
                } catch (NumberFormatException ex) {
                    helper.setText(R.id.room_home_gifnum, item.getGift_num());
                }
            }

            ImageView iv_type = helper.getView(R.id.iv_type);
            // room_icon is passed straight to ImageLoader, with no emptiness check here.
            ImageLoader.loadImage(getContext(), iv_type, item.getRoom_icon());
            TextView labelView=helper.getView(R.id.tv_lable);
            TextView idView=helper.getView(R.id.tv_home_room_id);
            // Both views are cleared first because they are refilled only when room_bg_color and
            // room_label_text are both present. Without this, a reused row would show the previous
            // room's label and ID.
            labelView.setText("");
            idView.setText("");
            idView.setBackground(null);
            // A leading '#' is added when the value arrives without one, as for room_label_colors.
            String barColor=item.getRoom_bg_color();
            if (!TextUtils.isEmpty(barColor)) {
                barColor = barColor.trim();
                if (!barColor.startsWith("#")) {
                    barColor = "#" + barColor;
                }

                // Both gradient stops receive the same barColor, so the ID badge is a solid fill
                // rather than a visible gradient.
                int[] mColors = new int[]{
                        Color.parseColor("#999999"), Color.parseColor("#999999")
                };

                for (int i = 0; i < mColors.length; i++) {
                    mColors[i] = Color.parseColor(barColor);
                }

                if (!TextUtils.isEmpty(item.getRoom_label_text())) {
                    GradientDrawable gradientDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,  //渐变方向
                            mColors);  //颜色数组
                    // All eight radii come from MARGIN, giving four equal corners of radius
                    // dp2px(2).
                    float a =  (float) DensityUtil.dp2px(MARGIN);
                    float b =  (float) DensityUtil.dp2px(MARGIN);
                    float c =  (float) DensityUtil.dp2px(MARGIN);
                    float d =  (float) DensityUtil.dp2px(MARGIN);
                    float e =  (float) DensityUtil.dp2px(MARGIN);
                    float f =  (float) DensityUtil.dp2px(MARGIN);
                    float g =  (float) DensityUtil.dp2px(MARGIN);
                    float h =  (float) DensityUtil.dp2px(MARGIN);
                    gradientDrawable.setCornerRadii(new float[]{a, b, c, d, e, f, g, h});
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线性渐变（默认项，这里写出来只是提示）

                    // The later setTextColor call wins, so the label text ends up in barColor. For
                    // example, room_bg_color " 3a7bff" becomes "#3a7bff": the label text is drawn
                    // in that colour, and the ID badge is white text on a fill of that colour.
                    labelView.setTextColor(Color.parseColor("#FFFFFF"));
                    labelView.setText(item.getRoom_label_text());
                    labelView.setTextColor(Color.parseColor(barColor));

                    idView.setBackground(gradientDrawable);
                    idView.setTextColor(Color.parseColor("#FFFFFF"));
                    // The badge shows the raw room_id with no prefix, unlike the ID line in
                    // pinkDraw.
                    idView.setText(item.getRoom_id());
                    idView.setPadding(DensityUtil.dp2px(1),DensityUtil.dp2px(1),DensityUtil.dp2px(1),DensityUtil.dp2px(1));
                }
            }


            // Cover first, user avatar second. With neither present, iv_avatar keeps its previous
            // image.
            if (!TextUtils.isEmpty(item.getRoom_cover())) {
                ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_avatar), item.getRoom_cover());
            } else if (!TextUtils.isEmpty(item.getUser_avatar())) {
                ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_avatar), item.getUser_avatar());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Draws a row with online count, name, lock, host line, a category badge on tv_lable and the
     * gradient room label on iv_type, which is looked up as a TextView. The guide is anchored on
     * iv_top.
     */
    private void soundDraw(BaseViewHolder helper, HomeRoomResponse item) {
        if (!TextUtils.isEmpty(item.getRoom_online_count())) {
            helper.setText(R.id.tv_room_online_count, String.format(getContext().getString(R.string.count_num), item.getRoom_online_count()));
        }
        setSoundHomeGuide(helper, item);
        if (!TextUtils.isEmpty(item.getRoom_name())) {
            helper.setText(R.id.tv_name, item.getRoom_name());
        }

        if (!TextUtils.isEmpty(String.valueOf(item.getRoom_auth_flg())) && String.valueOf(item.getRoom_auth_flg()).equals("0")) {
            helper.setVisible(R.id.rl_lock_content, true);
        } else {
            // Any flag other than "0" removes rl_lock_content with setGone, unlike defaultDraw,
            // which only makes it invisible.
            helper.setGone(R.id.rl_lock_content, true);
        }
        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            helper.setVisible(R.id.tv_room_host_user_id, true);
            helper.setText(R.id.tv_room_host_user_id, "主持人:" + item.getUser_nickname());
        } else {
            helper.setGone(R.id.tv_room_host_user_id, true);
        }

        TextView labelView=helper.getView(R.id.tv_lable);

        // The category badge and the gradient label go to different views here: the category text
        // goes on tv_lable and room_label_text goes on iv_type.
        if (item.getRoom_category() != null) {
            if (item.getRoom_category().equals("audio")) {
                labelView.setText("音频派对");
                labelView.setBackground(getContext().getDrawable(R.drawable.room_voice_radius_bg));
            } else if (item.getRoom_category().equals("video")) {
                labelView.setText("直播派对");
                labelView.setBackground(getContext().getDrawable(R.drawable.room_live_radius_bg));
            }

        }

        TextView iv_type = helper.getView(R.id.iv_type);

        List<String> roomLabelColors = item.getRoom_label_colors();

        if (roomLabelColors != null && roomLabelColors.size() > 0) {

            int[] mColors = new int[]{
                    Color.parseColor("#999999"), Color.parseColor("#999999")
            };

            List<String> roomLabelColors2 = new ArrayList<>();
            for (int i = 0; i < roomLabelColors.size(); i++) {
                roomLabelColors2.add("#" + roomLabelColors.get(i).trim());
            }

            for (int i = 0; i < mColors.length; i++) {
                mColors[i] = Color.parseColor(roomLabelColors2.get(i));
            }

            if (!TextUtils.isEmpty(item.getRoom_label_text())) {
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,  //渐变方向
                        mColors);  //颜色数组
                // The radii are (x, y) pairs for top-left, top-right, bottom-right and
                // bottom-left. Top-left and bottom-left get 12 on both axes. Top-right has a zero
                // y radius and bottom-right is zero on both, so only the left side shows rounding.
                float a =  (float) DensityUtil.dp2px(12);
                float b =  (float) DensityUtil.dp2px(12);
                float c =  (float) DensityUtil.dp2px(12);
                float d =  0f;
                float e =  0f;
                float f =  0f;
                float g =  (float) DensityUtil.dp2px(12);
                float h =  (float) DensityUtil.dp2px(12);
                gradientDrawable.setCornerRadii(new float[]{a, b, c, d, e, f, g, h});
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线性渐变（默认项，这里写出来只是提示）

                iv_type.setBackground(gradientDrawable);
                iv_type.setText(item.getRoom_label_text());
                iv_type.setTextColor(Color.parseColor("#FFFFFF"));
                iv_type.setPadding(DensityUtil.dp2px(12),DensityUtil.dp2px(2),DensityUtil.dp2px(12),DensityUtil.dp2px(3));
            }
        }

        // Same cover-then-avatar order as pinkDraw, using the centre-crop loader.
        if (!TextUtils.isEmpty(item.getRoom_cover())) {
            ImageLoader.loadCenterCropImage(getContext(), helper.getView(R.id.iv_avatar), item.getRoom_cover());
        } else if (!TextUtils.isEmpty(item.getUser_avatar())) {
            ImageLoader.loadCenterCropImage(getContext(), helper.getView(R.id.iv_avatar), item.getUser_avatar());
        }
    }

    /**
     * Fires the callback only when the room label is exactly "1", passing iv_top and its id.
     * getRoom_label() is dereferenced directly, so a null label throws here.
     */
    private void setSoundHomeGuide(BaseViewHolder helper, HomeRoomResponse item) {
        if (item.getRoom_label().equals("1")) {
            View helperView = helper.getView(R.id.iv_top);
            if (mListener != null) {
                mListener.setHomeGuide(helperView, R.id.iv_top, item.getRoom_label());
            }
        }
    }

    /**
     * Applies the soundDraw label style (left-rounded gradient from the first two colours, white
     * text, 12/2/12/3 padding inputs) to tv_label instead of iv_type.
     */
    private void setRoomLableText(BaseViewHolder helper, HomeRoomResponse item) {
        TextView labelView = helper.getView(R.id.tv_label);

        List<String> roomLabelColors = item.getRoom_label_colors();

        if (roomLabelColors != null && roomLabelColors.size() > 0) {

            int[] mColors = new int[]{
                    Color.parseColor("#999999"), Color.parseColor("#999999")
            };

            List<String> roomLabelColors2 = new ArrayList<>();
            for (int i = 0; i < roomLabelColors.size(); i++) {
                roomLabelColors2.add("#" + roomLabelColors.get(i).trim());
            }

            for (int i = 0; i < mColors.length; i++) {
                mColors[i] = Color.parseColor(roomLabelColors2.get(i));
            }

            if (!TextUtils.isEmpty(item.getRoom_label_text())) {
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,  //渐变方向
                        mColors);  //颜色数组
                float a =  (float) DensityUtil.dp2px(12);
                float b =  (float) DensityUtil.dp2px(12);
                float c =  (float) DensityUtil.dp2px(12);
                float d =  0f;
                float e =  0f;
                float f =  0f;
                float g =  (float) DensityUtil.dp2px(12);
                float h =  (float) DensityUtil.dp2px(12);
                gradientDrawable.setCornerRadii(new float[]{a, b, c, d, e, f, g, h});
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线性渐变（默认项，这里写出来只是提示）

                labelView.setBackground(gradientDrawable);
                labelView.setText(item.getRoom_label_text());
                labelView.setTextColor(Color.parseColor("#FFFFFF"));
                labelView.setPadding(DensityUtil.dp2px(12),DensityUtil.dp2px(2),DensityUtil.dp2px(12),DensityUtil.dp2px(3));
            }
        }
    }

    /**
     * Matches room label "3" rather than "1" and anchors the guide on kt_circle.
     */
    private void setHomeGuide(BaseViewHolder helper, HomeRoomResponse item) {
        if (item.getRoom_label().equals("3")) {
            View helperView = helper.getView(R.id.kt_circle);
            if (mListener != null) {
                mListener.setHomeGuide(helperView, R.id.kt_circle, item.getRoom_label());
            }
        }
    }

    /**
     * Room label "1" anchors the guide on rl_wl_sound_child, the view id used by wlDraw.
     */
    private void setWlHomeGuide(BaseViewHolder helper, HomeRoomResponse item) {
        if (item.getRoom_label().equals("1")) {
            View helperView = helper.getView(R.id.rl_wl_sound_child);
            if (mListener != null) {
                mListener.setHomeGuide(helperView, R.id.rl_wl_sound_child, item.getRoom_label());
            }
        }
    }

    /**
     * Room label "1" anchors the guide on the row's layout view, which pinkDraw uses.
     */
    private void setCpHomeGuide(BaseViewHolder helper, HomeRoomResponse item) {
        if (item.getRoom_label().equals("1")) {
            View helperView = helper.getView(R.id.layout);
            if (mListener != null) {
                mListener.setHomeGuide(helperView, R.id.layout, item.getRoom_label());
            }
        }
    }

    /**
     * Room label "1" anchors the guide on the cover image iv_bg, which ywDraw uses.
     */
    private void setYWHomeGuide(BaseViewHolder helper, HomeRoomResponse item) {
        if (item.getRoom_label().equals("1")) {
            View helperView = helper.getView(R.id.iv_bg);
            if (mListener != null) {
                mListener.setHomeGuide(helperView, R.id.iv_bg, item.getRoom_label());
            }
        }
    }


    /**
     * Replaces any earlier listener. Passing null turns guide callbacks off, since each guide
     * method checks for null before calling.
     */
    public void setOnItemGuideListener(OnItemGuideListener mListener) {
        this.mListener = mListener;
    }

    private void cpDraw(BaseViewHolder helper, HomeRoomResponse item) {
    }

    /**
     * The callback receives the row view, the id it was looked up by, and the room label that
     * matched.
     */
    public interface OnItemGuideListener {
        public void setHomeGuide(View view, int id, String flag);
    }

}
