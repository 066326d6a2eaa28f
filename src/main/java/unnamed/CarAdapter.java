/*
 * Renders UserCarBean.ListBean rows with an image, a name and a time label, and marks one row as
 * selected. That row's position lives in selectedPosition, and callers change it through
 * setSelectedPosition, which refreshes the whole list. Taps on a row's button are passed to the
 * CarSelectListener together with the item and its current position. Whether the selection then
 * moves is left entirely to the listener's owner.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.mine.entity.UserCarBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CarAdapter extends BaseQuickAdapter {
    /**
     * Starts at -1, which equals no row position, so nothing is checked before the first
     * setSelectedPosition call.
     */
    private int selectedPosition = -1;
    private CarSelectListener selectListener;

    public CarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException for any item that is not a UserCarBean.ListBean.
        bindCar(helper, (UserCarBean.ListBean) item);
    }

    protected void bindCar(BaseViewHolder helper, UserCarBean.ListBean item) {
        RelativeLayout item_check = (RelativeLayout) helper.getView(R.id.item_check);
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar_headwear_mine), item.getImage());
        // -1 is the only due time treated as permanent: it shows 默认 and hides the clock icon.
        // Every other value shows the due-day text and the icon.
        if (item.getDue_time() == -1) {
            helper.setText(R.id.item_time_txt, "默认");
            helper.getView(R.id.time_img).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.item_time_txt, item.getDueday());
            helper.getView(R.id.time_img).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_head_name, item.getName());
        // Visibility is set in both cases because row views are reused between positions.
        if (helper.getPosition() == selectedPosition) {
            item_check.setVisibility(View.VISIBLE);
        } else {
            item_check.setVisibility(View.GONE);
        }

        helper.getView(R.id.btn_head_car_btn).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks with no listener registered are ignored.
                    if (selectListener != null) {
                        selectListener.onCarSelected(item, helper.getPosition());
                    }
                }
            });
    }

    /**
     * All rows are rebound, because both the old and the new checked row must redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface CarSelectListener {
        void onCarSelected(UserCarBean.ListBean car, int position);
    }

    public void setOnCarSelectListener(CarSelectListener listener) {
        this.selectListener = listener;
    }
}
