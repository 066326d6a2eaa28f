/*
 * Lists coin-priced offers, each row with a name and a price, and marks at most one row as
 * selected. convert casts each item to the coin entry and bindCoin fills the row.
 * setSelectedPosition stores the chosen position and redraws all rows, so only the matching row
 * shows its check overlay and check image.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CoinGoodsAdapter extends BaseQuickAdapter {
    private int selectedPosition = -1;
    public CoinGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCoin(helper, (GoodGetGoodsBean.DataBean.CoinBean) item);
    }

    protected void bindCoin(BaseViewHolder holder, GoodGetGoodsBean.DataBean.CoinBean coinGoods) {
        RelativeLayout item_check = (RelativeLayout) holder.getView(R.id.item_check);
        ImageView item_check_img = (ImageView) holder.getView(R.id.item_check_img);
        holder.setText(R.id.item_head_day,coinGoods.getName());
        // The price gets a coin-unit text suffix appended, so a price of 30 shows as 30金币.
        holder.setText(R.id.item_head_price,coinGoods.getPrice()+"金币");
        if (holder.getPosition() == selectedPosition){
            item_check.setVisibility(View.VISIBLE);
            item_check_img.setVisibility(View.VISIBLE);
        }else {
            item_check.setVisibility(View.GONE);
            item_check_img.setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
