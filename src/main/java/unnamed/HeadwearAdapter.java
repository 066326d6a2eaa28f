/*
 * Binds headwear goods into rows with an image and a name, and marks at most one row as chosen
 * through selectedPosition. convert casts each item and bindHeadwear fills the row, showing the
 * check overlay only where the row's position equals selectedPosition. setSelectedPosition changes
 * that position and redraws every row so the earlier mark clears; setOnSelectListener stores an
 * OnHeadwearChooseListener.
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

public class HeadwearAdapter extends BaseQuickAdapter {
    /**
     * Starts at minus one, which no row position equals, so nothing is checked at first.
     */
    private int selectedPosition = -1;
    private OnHeadwearChooseListener selectListener;
    public HeadwearAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHeadwear(helper, (GoodGetGoodsBean.DataBean) item);
    }

    protected void bindHeadwear(BaseViewHolder holder, GoodGetGoodsBean.DataBean headwear) {
        /*设置背景或布局显示*/
        RelativeLayout item_check = (RelativeLayout) holder.getView(R.id.item_check);
        ImageLoader.loadImage(getContext(), (ImageView) holder.getView(R.id.iv_avatar_headwear_mine), headwear.getImage());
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

    public void setOnSelectListener(OnHeadwearChooseListener listener) {
        this.selectListener = listener;
    }


    public interface OnHeadwearChooseListener {
        void OnHeadwearChoose(TextView goodsName, TextView price, ImageView select);
    }
}
