/*
 * Renders UserBubbleBean.ListBean rows, each with an image, a name and a time label, and shows a
 * check mark on one selected row. The selection is stored as a position in selectedPosition and
 * set from outside through setSelectedPosition, which rebinds every row. A tap on a row's button
 * goes to the registered BubbleSelectListener with the item and its position. The adapter never
 * changes the selection itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.mine.entity.UserBubbleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BubbleAdapter extends BaseQuickAdapter {
    /**
     * -1 matches no adapter position, so no row shows the check mark until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;
    private BubbleSelectListener selectListener;
    public BubbleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items arrive untyped, and any item that is not a UserBubbleBean.ListBean throws
        // ClassCastException here.
        bindBubble(helper,(UserBubbleBean.ListBean) item);
    }

    protected void bindBubble(BaseViewHolder helper, UserBubbleBean.ListBean item) {

        RelativeLayout item_check = (RelativeLayout) helper.getView(R.id.item_check);
        ImageLoader.loadImage(
                getContext(), (ImageView) helper.getView(R.id.iv_avatar_headwear_mine), item.getImage());
        // A due time of -1 shows the fixed 默认 label and hides the clock icon. Any other value,
        // such as 3, shows getDueday() with the icon visible.
        if(item.getDue_time()==-1){
            helper.setText(R.id.item_time_txt, "默认");
            helper.getView(R.id.time_img).setVisibility(View.GONE);
        }else{
            helper.setText(R.id.item_time_txt, item.getDueday());
            helper.getView(R.id.time_img).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_head_name, item.getName());
        // Both branches set visibility, so a recycled row never keeps the check mark of its
        // previous item.
        if (helper.getPosition() == selectedPosition) {
            item_check.setVisibility(View.VISIBLE);
        } else {
            item_check.setVisibility(View.GONE);
        }

        helper.getView(R.id.btn_head_car_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // The position is read when the click happens, not when the row was bound.
                    selectListener.onBubbleSelected(item, helper.getPosition());
                }
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously checked row and the newly checked
     * one both update.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface BubbleSelectListener {
        /**
         * 回调接口
         */
        void onBubbleSelected(UserBubbleBean.ListBean headWear, int position);
    }

    public void setOnBubbleSelectListener(BubbleSelectListener listener) {
        this.selectListener = listener;
    }

}
