/*
 * Shows UserHeadWearBean.ListBean rows with an image, a name and either a 默认 label or a due-day
 * label, and checks the row whose position equals selectedPosition. Selection is pushed in through
 * setSelectedPosition, which redraws every row. Button taps call
 * HeadWearSelectListener.onHeadWearSelected with the item and the position at click time. The
 * adapter itself never moves the check mark.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.mine.entity.UserHeadWearBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HeadWearAdapter
    extends BaseQuickAdapter {
    /**
     * -1 is a position no row has, so every row starts unchecked.
     */
    private int selectedPosition = -1;
    private HeadWearSelectListener selectListener;

    public HeadWearAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a UserHeadWearBean.ListBean makes this cast throw
        // ClassCastException.
        bindHeadWear(helper, (UserHeadWearBean.ListBean) item);
    }

    protected void bindHeadWear(BaseViewHolder helper, UserHeadWearBean.ListBean item) {
        RelativeLayout item_check = (RelativeLayout) helper.getView(R.id.item_check);
        ImageLoader.loadImage(
                getContext(), (ImageView) helper.getView(R.id.iv_avatar_headwear_mine), item.getImage());

        // For example, an item with due time -1 reads 默认 with no clock icon, while an item with
        // due time 5 shows its getDueday() text with the icon.
        if (item.getDue_time() == -1) {
            helper.setText(R.id.item_time_txt, "默认");
            helper.getView(R.id.time_img).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.item_time_txt, item.getDueday());
            helper.getView(R.id.time_img).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_head_name, item.getName());
        // The check mark is hidden explicitly for unselected rows so that a reused view does not
        // keep it.
        if (helper.getPosition() == selectedPosition) {
            item_check.setVisibility(View.VISIBLE);
        } else {
            item_check.setVisibility(View.GONE);
        }

        helper.getView(R.id.btn_head_car_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a tap has no effect.
                        if(selectListener!=null){
                            selectListener.onHeadWearSelected(item,helper.getPosition());
                        }
                    }
                }
        );
    }

    /**
     * Calls notifyDataSetChanged so both the previously checked row and the newly checked row are
     * redrawn.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface HeadWearSelectListener {
        /**
         * 回调接口
         */
        void onHeadWearSelected(UserHeadWearBean.ListBean headWear, int position);
    }

    public void setOnHeadWearSelectListener(HeadWearSelectListener listener) {
        this.selectListener = listener;
    }
}
