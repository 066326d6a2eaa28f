/*
 * Shows each combo tier as a card with a nested grid of that tier's gifts. convert casts each item
 * to ComboListBean, and bindCombo builds a fresh ComboGiftAdapter for the gifts, sets a title
 * built from the tier's fee, and lays the gifts out three per row.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.widget.entity.ComboBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ComboListAdapter
		extends BaseQuickAdapter {


	@Override
	protected void convert(BaseViewHolder baseViewHolder, Object bean) {
		bindCombo(baseViewHolder, (ComboBean.ComboListBean) bean);

	}

	public ComboListAdapter(List<ComboBean.ComboListBean> data) {
		super(R.layout.charge_item, data);
	}

	protected void bindCombo(BaseViewHolder holder, ComboBean.ComboListBean bean) {

		// A card whose gift list is empty gets no title, grid or adapter set here.
		if (bean.getGifts().size() > 0) {
			ComboGiftAdapter adapter = new ComboGiftAdapter(bean.getGifts());
			RecyclerView recyclerView = holder.getView(R.id.gift_list);
			holder.setText(R.id.gift_title, "首充满" + bean.getFee() + "可获得");
			recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
			recyclerView.setAdapter(adapter);
		}
	}
}
