/*
 * Renders each room label as a pill-shaped TextView with a left-to-right gradient background. A
 * checked label takes its two gradient ends from the item's color strings and gets white text. An
 * unchecked one gets a flat #EEEEEE gradient with #999999 text. Both use a 19 dp corner radius and
 * 20 dp by 12 dp padding.
 */
package com.live.jk.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.room.entity.LableBgBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DensityUtil;

public class RommCpLableAdapter  extends BaseQuickAdapter<LableBgBean.Labels, BaseViewHolder> {

    public RommCpLableAdapter() {
        super(R.layout.rv_room_lable_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableBgBean.Labels item) {
        if (item.isChecked()){
            // getColors() must return a non-null list, since size() is called on it directly.
            List<String> colors = item.getColors();
            // These defaults stay in place when the item has no colors.
            int[] mColors = {Color.parseColor("#EEEEEE"),Color.parseColor("#EEEEEE")};
            List<String> list = new ArrayList<>();
            // Colors are gathered only when getColors() is non-empty. Otherwise the list stays
            // empty and the gradient stays #EEEEEE.
            if (colors.size()>0) {
                for (int i = 0; i < item.getColors().size(); i++) {
                    // Each entry is trimmed and prefixed with '#', so " FF0000 " becomes
                    // "#FF0000".
                    list.add("#"+colors.get(i).trim());
                }
            }
            // Once any color exists, the first two are used. A single entry is used for both ends,
            // and a malformed entry makes Color.parseColor throw IllegalArgumentException.
            for (int i = 0; i < mColors.length; i++) {
                if (list.size()>0){
                    // Worked example: colors ["FF0000", "00FF00", "0000FF"] give ends #FF0000 and
                    // #00FF00, and the third entry is ignored. Colors ["ABCDEF"] give Math.min(1,
                    // 0) = 0 for the second end, so both ends are #ABCDEF.
                    mColors[i] = Color.parseColor(list.get(Math.min(i, list.size() - 1)));
                }
            }
            // With an empty or null name, the label view is not touched in this bind.
            if (!TextUtils.isEmpty(item.getName())){

                TextView tvLabel = helper.getView(R.id.tv_lable);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mColors);
                gradientDrawable.setCornerRadius(DensityUtil.dpToPx(19));
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                tvLabel.setBackground(gradientDrawable);
                tvLabel.setTextColor(Color.parseColor("#FFFFFF"));
                tvLabel.setText(item.getName());
                tvLabel.setPadding(DensityUtil.dpToPx(20),DensityUtil.dpToPx(12),DensityUtil.dpToPx(20),DensityUtil.dpToPx(12));
            }
        }else {
            int[] mColors = {Color.parseColor("#EEEEEE"),Color.parseColor("#EEEEEE")};
            if (!TextUtils.isEmpty(item.getName())){

                TextView tvLabel = helper.getView(R.id.tv_lable);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mColors);
                gradientDrawable.setCornerRadius(DensityUtil.dpToPx(19));
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                tvLabel.setBackground(gradientDrawable);

                tvLabel.setTextColor(Color.parseColor("#999999"));
                tvLabel.setText(item.getName());
                tvLabel.setPadding(DensityUtil.dpToPx(20),DensityUtil.dpToPx(12),DensityUtil.dpToPx(20),DensityUtil.dpToPx(12));
            }
        }
    }
}
