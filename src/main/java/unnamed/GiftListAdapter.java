/*
 * Binds gift rows with the image, name, coin price, a checked overlay, and up to two badge labels
 * taken from the first two tags. Each badge gets a left-to-right gradient from its tag's first two
 * colour strings, and falls back to grey when the tag has fewer than two colours. A badge is
 * hidden when the tag list is null or empty, when its title is empty, or when its is_icon value is
 * not 1. Rows reach bindGift through convert, which casts each item to CheckGiftResponse.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.CheckGiftResponse;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftListAdapter extends BaseQuickAdapter {

    public GiftListAdapter(List<CheckGiftResponse> data) {
        super(R.layout.layout_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object checkGiftResponse) {
        bindGift(baseViewHolder, (CheckGiftResponse) checkGiftResponse);
    }

    protected void bindGift(BaseViewHolder baseViewHolder, CheckGiftResponse checkGift) {
        ImageView img_Show = baseViewHolder.getView(R.id.iv_gift);
        ImageLoader.loadImage(getContext(),img_Show,checkGift.getLogo());
        baseViewHolder.setText(R.id.tv_gift_name,checkGift.getName())
                .setText(R.id.tv_price,getContext().getString(R.string.coin_lable_text,checkGift.getCoin()));
        if (checkGift.isChecked()){
            baseViewHolder.setVisible(R.id.view_checked_gift_dialog_item,true);
        }else {
            baseViewHolder.setGone(R.id.view_checked_gift_dialog_item,true);
        }

        List<CheckGiftResponse.Tags> labels = checkGift.getTags();

        TextView lableFirst = baseViewHolder.getView(R.id.tv_lable_first);
        TextView lableSecond = baseViewHolder.getView(R.id.tv_lable_second);

        // Once tags are present, index 0 is read, and index 1 only when the list holds a second
        // tag.
        if (labels!=null && labels.size()>0){
            // These grey pairs stay in use when the matching tag supplies no usable colour list.
            int[] bgColorFirst = {Color.parseColor("#999999"), Color.parseColor("#999999")};
            List<String> colorStrFirstList = new ArrayList<>();

            int[] bgColorSecond = {Color.parseColor("#999999"), Color.parseColor("#999999")};
            List<String> colorStrSecondList = new ArrayList<>();

            // Every pass reads the same two tags. With three tags, the first list collects six
            // strings, and only its first two are read below.
            for (int i = 0; i < labels.size(); i++) {
                // A colour list is used only when it holds two entries, because index 1 is read as well.
                if (labels.get(0).getIcon_color_ar()!=null && labels.get(0).getIcon_color_ar().size()>1){
                    colorStrFirstList.add(labels.get(0).getIcon_color_ar().get(0));
                    colorStrFirstList.add(labels.get(0).getIcon_color_ar().get(1));
                }

                if (labels.size()>1 && labels.get(1).getIcon_color_ar()!=null && labels.get(1).getIcon_color_ar().size()>1){
                    colorStrSecondList.add(labels.get(1).getIcon_color_ar().get(0));
                    colorStrSecondList.add(labels.get(1).getIcon_color_ar().get(1));
                }
            }

            // The gathered strings replace the grey defaults. A malformed colour string makes
            // Color.parseColor throw IllegalArgumentException.
            if (colorStrFirstList.size()>0){
                for (int i = 0; i < bgColorFirst.length; i++) {
                    bgColorFirst[i] = Color.parseColor(colorStrFirstList.get(i).trim());
                }
            }

            if (colorStrSecondList.size()>0){
                for (int i = 0; i < bgColorSecond.length; i++) {
                    bgColorSecond[i] = Color.parseColor(colorStrSecondList.get(i).trim());
                }
            }

            // The first badge needs both a non-empty title and is_icon equal to 1. A title with
            // is_icon 0 leaves it gone.
            if (!TextUtils.isEmpty(labels.get(0).getIcon_title())&&checkGift.getTags().get(0).getIs_icon()==1){
                lableFirst.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bgColorFirst);//创建drawable
                // Eight values are needed because each of the four corners takes an x and a y
                // radius, all 12dp here.
                float radius = DensityUtil.dp(12);
                gradientDrawable.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,radius,radius});//设置圆角大小
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                lableFirst.setBackground(gradientDrawable);
                lableFirst.setText(labels.get(0).getIcon_title());
                // The first badge uses 7sp text with 2dp vertical padding. The second uses 8sp
                // text with 1dp.
                lableFirst.setTextSize(7);
                lableFirst.setTextColor(Color.parseColor("#FFFFFF"));
                lableFirst.setPadding(DensityUtil.dp(5),DensityUtil.dp(2),DensityUtil.dp(5),DensityUtil.dp(2));
            }else {
                lableFirst.setVisibility(View.GONE);
            }
            // The size check comes first, so a single-tag list never reaches get(1).
            if (labels.size()>1 && !TextUtils.isEmpty(labels.get(1).getIcon_title())&&checkGift.getTags().get(1).getIs_icon()==1){
                lableSecond.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bgColorSecond);//创建drawable
                float radius = DensityUtil.dp(12);
                gradientDrawable.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,radius,radius});//设置圆角大小
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                lableSecond.setBackground(gradientDrawable);
                lableSecond.setText(labels.get(1).getIcon_title());
                lableSecond.setTextSize(8);
                lableSecond.setTextColor(Color.parseColor("#FFFFFF"));
                lableSecond.setPadding(DensityUtil.dp(5),DensityUtil.dp(1),DensityUtil.dp(5),DensityUtil.dp(1));
            }else {
                lableSecond.setVisibility(View.GONE);
            }
        }else {
            // With no tags, both badges are hidden so a recycled row does not show an earlier
            // item's labels.
            lableFirst.setVisibility(View.GONE);
            lableSecond.setVisibility(View.GONE);
        }
    }


}
