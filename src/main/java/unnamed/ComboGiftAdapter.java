/*
 * Renders one gift of a first-charge combo per grid cell. The library calls convert for each list
 * item, which casts it to GiftsBean and hands it to bindGift to fill in the logo, the name with
 * its quantity and the coin price.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.widget.entity.ComboBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ComboGiftAdapter
		extends BaseQuickAdapter {


	@Override
	protected void convert(BaseViewHolder baseViewHolder, Object bean) {
		bindGift(baseViewHolder, (ComboBean.ComboListBean.GiftsBean) bean);

	}

	public ComboGiftAdapter(List<ComboBean.ComboListBean.GiftsBean> data) {
		super(R.layout.dialog_charge_item, data);
	}

	protected void bindGift(BaseViewHolder holder, ComboBean.ComboListBean.GiftsBean bean) {
		ImageView userAvatar = holder.getView(R.id.gift_log);
		ImageLoader.loadCenterCropImage(getContext(), userAvatar, bean.getLogo());
		// Name and quantity are joined with a literal x, so a name Rose with gift_num 5 shows as
		// "Rosex5".
		holder.setText(R.id.gift_name, bean.getName() + "x" + bean.getGift_num());
		holder.setText(R.id.gift_coin, bean.getCoin() + "金币");
	}
}
