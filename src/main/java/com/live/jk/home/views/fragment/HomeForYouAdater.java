/*
 * Binds each `HomeRoomResponse` to a "for you" room cell: name, host nickname, formatted gift
 * count, cover, lock badge, type icon and an optional coloured label with the room id. Rows whose
 * label is "1" also report their `kt_circle` view to an optional `OnItemGuideListener`, so the
 * host can place a guide over it.
 */
package com.live.jk.home.views.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.HomeRoomResponse;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.PreferenceStore;
import unnamed.TextUtil;

public class HomeForYouAdater extends BaseQuickAdapter<HomeRoomResponse, BaseViewHolder> {
    /**
     * Optional receiver for guide rows; when it is null, `setHomeGuide` does nothing.
     */
    private OnItemGuideListener mListener;

    public HomeForYouAdater(int layoutResId, List<HomeRoomResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomResponse item) {

        defaultDraw(helper, item);
    }

    private void defaultDraw(BaseViewHolder helper, HomeRoomResponse item) {
        setHomeGuide(helper, item);
        helper.setText(R.id.room_for_you_name, item.getRoom_name());
        helper.setText(R.id.room_for_you_nike, item.getUser_nickname());
        // `gift_num` arrives as text and is parsed with `Integer.parseInt` before formatting, so a
        // non-numeric value throws `NumberFormatException` during binding.
        helper.setText(R.id.room_for_you_hot, TextUtil.formatCount(Integer.parseInt(item.getGift_num())));
        ImageLoader.loadCenterCropImage(getContext(), (ImageView) helper.getView(R.id.room_avatar_foryou), item.getRoom_cover());
        //lockflg 0上锁 1无锁
        if (!TextUtils.isEmpty(String.valueOf(item.getRoom_auth_flg())) && String.valueOf(item.getRoom_auth_flg()).equals("0")) {
            // A room auth flag of "0" shows the lock overlay, and any other value hides it.
            helper.setVisible(R.id.rl_lock_content, true);
        } else {
            helper.setVisible(R.id.rl_lock_content, false);
        }
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_type), item.getRoom_icon());

        TextView tv_lable = (TextView) helper.getView(R.id.tv_lable);
        TextView tv_home_room_id = (TextView) helper.getView(R.id.tv_home_room_id);
        String room_bg_color = item.getRoom_bg_color();
        // View holders are recycled, so both label views are cleared first. Otherwise a row
        // without colour or label text would show the previous row's values.
        tv_lable.setText("");
        tv_home_room_id.setText("");
        tv_home_room_id.setBackground(null);


        if (room_bg_color != null && !TextUtils.isEmpty(room_bg_color)) {
            // Both gradient stops are overwritten with `room_bg_color`, so the gradient is a
            // single colour. `Color.parseColor` throws `IllegalArgumentException` on text it
            // cannot parse.
            int[] colors = new int[]{Color.parseColor("#999999"), Color.parseColor("#999999")};

            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.parseColor(room_bg_color);
            }


            // Without label text, tv_lable and tv_home_room_id stay cleared on this bind.
            if (!TextUtils.isEmpty(item.getRoom_label_text())) {

                //生成Drawable对象
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        colors);

                //设置圆角的dp值
                float radius = DensityUtil.dp(2);
                // Eight values give the x and y radius for each of the four corners, all 2 dp.
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                //设置展示的类型，线性渐变的填充类型的
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);


                tv_lable.setTextColor(Color.parseColor("#FFFFFF"));
                tv_lable.setText(item.getRoom_label_text());
                // This second `setTextColor` replaces the white set two lines above, so the label
                // text takes the room colour.
                tv_lable.setTextColor(Color.parseColor(room_bg_color));
                tv_home_room_id.setBackground(gradientDrawable);
                tv_home_room_id.setTextColor(Color.parseColor("#FFFFFF"));
                // The room id is drawn in white on the gradient background with 1 dp padding on
                // every side.
                tv_home_room_id.setText(item.getRoom_id());
                tv_home_room_id.setPadding(DensityUtil.dp(1), DensityUtil.dp(1), DensityUtil.dp(1), DensityUtil.dp(1));
            }

        }
    }

    private void setHomeGuide(BaseViewHolder helper, HomeRoomResponse item) {
        // Only rooms whose label equals "1" send their circle view and the stored "lead_room_id"
        // (default "0") to the listener.
        if (item.getRoom_label().equals("1")) {
            View kt_circle = helper.getView(R.id.kt_circle);
            if (mListener != null) {
                String roomId = PreferenceStore.getInstance().getString("lead_room_id", "0");
                mListener.setHomeGuide(kt_circle, R.id.kt_circle, roomId);
            }
        }
    }

    /**
     * Replaces any previous listener; passing null turns guide callbacks off.
     */
    public void setOnItemGuideListener(OnItemGuideListener listener) {
        this.mListener = listener;
    }

    public interface OnItemGuideListener {
        void setHomeGuide(View view, int viewId, String roomId);
    }
}
