/*
 * Shows headwear goods as rows with an animated bubble preview and a name, and marks at most one
 * row as chosen. convert casts each item and bindGoods fills the row. setSelectedPosition stores
 * the chosen position and redraws all rows, so only the matching row shows its check overlay.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HeadwearGoodsAdapter extends BaseQuickAdapter {
    private int selectedPosition = -1;
    private OnHeadwearSelectListener selectListener;
    public HeadwearGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (GoodGetGoodsBean.DataBean) item);
    }
    protected void bindGoods(BaseViewHolder holder, GoodGetGoodsBean.DataBean headwear){
        RelativeLayout item_check = (RelativeLayout) holder.getView(R.id.item_check);
        // Builds the preview inside the row's layout from the item's svga source and its four
        // corner icons, passing 50 and an empty text to BubbleHelper; the icon object is
        // dereferenced directly, so each item must carry one.
        BubbleHelper.showTextBubbleFromUrl( getContext(),(RelativeLayout) holder.getView(R.id.iv_avatar_headwear_mine_layout),
                headwear.getSvga(),50,
                "",headwear.getIcon().getLefttop(),headwear.getIcon().getRighttop(),
                headwear.getIcon().getLeftdown(),headwear.getIcon().getRightdown());
        holder.setText(R.id.item_head_name, headwear.getName());
        if (holder.getPosition() == selectedPosition){
            item_check.setVisibility(View.VISIBLE);
        }else {
            item_check.setVisibility(View.GONE);
        }
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
    public void setOnSelectListener(OnHeadwearSelectListener listener) {
        this.selectListener = listener;
    }
    public interface OnHeadwearSelectListener {
        void OnHeadwearSelect(TextView goodsName, TextView price, ImageView select);
    }
}
