/*
 * Lists the user's bubbles, each row with an animated preview, a name and an expiry text, and
 * marks at most one row as chosen. bindBubble fills the row and attaches a click handler to its
 * button that passes the bean and the holder's position to the OnBubbleEquipListener, if one is
 * set. setSelectedPosition moves the check mark by storing the position and redrawing all rows.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.mine.entity.UserBubbleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class UserBubbleAdapter extends BaseQuickAdapter {
    private int selectedPosition = -1;
    private OnBubbleEquipListener selectListener;

    public UserBubbleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBubble(helper, (UserBubbleBean.ListBean) item);
    }

    protected void bindBubble(BaseViewHolder holder, UserBubbleBean.ListBean bean) {
        /*设置背景或布局显示*/
        RelativeLayout item_check = (RelativeLayout) holder.getView(R.id.item_check);

        BubbleHelper.showTextBubbleFromUrl( getContext(),(RelativeLayout) holder.getView(R.id.iv_avatar_headwear_mine_layout),
                bean.getSvga(),50,
                "",bean.getIcon().getLefttop(),bean.getIcon().getRighttop(),
                bean.getIcon().getLeftdown(),bean.getIcon().getRightdown());
        // A due time of -1 shows a fixed default text and hides the time icon; any other value
        // shows the bean's due-day text with the icon.
        if (bean.getDue_time() == -1){
            holder.setText(R.id.item_time_txt,"默认");
            holder.getView(R.id.time_img).setVisibility(View.GONE);
        }else {
            holder.setText(R.id.item_time_txt,bean.getDueday());
            holder.getView(R.id.time_img).setVisibility(View.VISIBLE);
        }




        holder.setText(R.id.item_head_name, bean.getName());

        if (holder.getPosition() == selectedPosition){
            item_check.setVisibility(View.VISIBLE);

        }else {
            item_check.setVisibility(View.GONE);
        }
        // Each bind replaces the button's handler, and the listener and position are read at tap
        // time, so a listener set later still fires and a recycled row reports its current
        // position.
        holder.getView(R.id.btn_head_car_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onBubbleEquip(bean, holder.getPosition());
                }
            }
        });
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnBubbleEquipListener listener) {
        this.selectListener = listener;
    }


    public interface OnBubbleEquipListener {
        void onBubbleEquip(UserBubbleBean.ListBean headwear, int position);

    }
}
