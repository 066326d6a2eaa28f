/*
 * Binds each UpSeatListBean.ListBean to a row of rv_line_up_item, showing avatar, nickname, a
 * 1-based order number, a gender icon and a level badge picked by numeric range. The isShow flag,
 * fixed at construction, decides whether the gender-specific iv_take_wheat icon is also set.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.UpSeatListBean;
import com.live.jk.manager.user.EUserSexType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class LineUpAdapter extends BaseQuickAdapter<UpSeatListBean.ListBean, BaseViewHolder> {

    /**
     * Read on every bind; when false, convert leaves iv_take_wheat untouched.
     */
    private boolean isShow;

    public LineUpAdapter(boolean isShow) {
        super(R.layout.rv_line_up_item);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder holder, UpSeatListBean.ListBean item) {
        ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.iv_head), item.getUser_avatar());
        holder.setText(R.id.tv_name, item.getUser_nickname());
        // Layout position is 0-based, so the first row reads "1"; the number comes from the row's
        // place in the list, not from any field of the item.
        holder.setText(R.id.tv_order_number, (holder.getLayoutPosition() + 1) + "");
        // Only a gender that EUserSexType maps to USER_SEX_FEMALE gets the women icons; every
        // other value, unknown ones included, takes the else branch.
        if (EUserSexType.getUserSex(item.getUser_gender()).equals(EUserSexType.USER_SEX_FEMALE)) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.iv_women);
            if (isShow) {
                ((ImageView) holder.getView(R.id.iv_take_wheat)).setImageResource(R.mipmap.iv_women_take_the_wheat);
            }
        } else {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.iv_man);
            if (isShow) {
                ((ImageView) holder.getView(R.id.iv_take_wheat)).setImageResource(R.mipmap.iv_man_take_the_wheat);
            }
        }
        holder.setText(R.id.tv_name, item.getUser_nickname());
        // A null level clears both the level badge and the "Lv." text. A non-numeric level makes
        // Integer.parseInt throw NumberFormatException.
        if (item.getLevel() != null) {
            int level = Integer.parseInt(item.getLevel());
            // Each range includes its upper bound: "10" gives level_1_10_y and "11" gives
            // level_11_20_y. Negative values and anything above 50 fall through to level_51_60_y,
            // so "-3" and "75" show the same badge.
            if (level >= 0 && level <= 10) {

                ((ImageView) holder.getView(R.id.img_level)).setImageResource(R.drawable.level_1_10_y);

            } else if (level > 10 && level <= 20) {
                ((ImageView) holder.getView(R.id.img_level)).setImageResource(R.drawable.level_11_20_y);

            } else if (level > 20 && level <= 30) {

                ((ImageView) holder.getView(R.id.img_level)).setImageResource(R.drawable.level_21_30_y);

            } else if (level > 30 && level <= 40) {
                ((ImageView) holder.getView(R.id.img_level)).setImageResource(R.drawable.level_31_40_y);

            } else if (level > 40 && level <= 50) {

                ((ImageView) holder.getView(R.id.img_level)).setImageResource(R.drawable.level_41_50_y);

            } else {
                ((ImageView) holder.getView(R.id.img_level)).setImageResource(R.drawable.level_51_60_y);
            }
            // The text uses the raw string, not the parsed int, so "007" picks level_1_10_y yet
            // shows "Lv.007".
            holder.setText(R.id.tv_level, "Lv." + item.getLevel());

        } else {
            ((ImageView) holder.getView(R.id.img_level)).setImageDrawable(null);
            holder.setText(R.id.tv_level, "");
        }
    }
}
