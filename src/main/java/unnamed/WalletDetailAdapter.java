/*
 * Lists WalletDetailResponse entries as rows with a circular avatar, a nickname, a formatted
 * creation time, a remark and a value. It is built on the multi-type delegate adapter, but the
 * delegate returns type 0 for every position. As a result, every row uses the one child layout
 * registered for that type.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.WalletDetailResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class WalletDetailAdapter extends BaseDelegateMultiAdapter {
    public WalletDetailAdapter(List list) {
        super(list);
        BaseMultiTypeDelegate<WalletDetailResponse> multiTypeDelegate =
                new BaseMultiTypeDelegate<WalletDetailResponse>() {
                    @Override
                    public int getItemType(List<? extends WalletDetailResponse> data, int position) {
                        // Every position maps to type 0. Adding another kind of row would mean
                        // returning a different type here and registering a layout for it below.
                        return 0;
                    }
                };
        setMultiTypeDelegate(multiTypeDelegate);
        // Type 0 must have a layout registered here, since getItemType returns it for every row.
        multiTypeDelegate.addItemType(0, R.layout.layout_item_money_wallet_detail_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a WalletDetailResponse makes this cast throw ClassCastException.
        bindDetail(helper, (WalletDetailResponse) item);
    }

    protected void bindDetail(BaseViewHolder helper, WalletDetailResponse item) {
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.iv_avatar_money_wallet_detail_child),
                item.getUser_avatar());
        // The creation time goes through TimeFormatter.formatMonthDayTime before display; the
        // nickname, remark and value are shown exactly as the response holds them.
        helper.setText(R.id.tv_name_wallet_detail_child, item.getUser_nickname())
                .setText(R.id.tv_date_wallet_detail_child, TimeFormatter.formatMonthDayTime(item.getCreate_time()))
                .setText(R.id.tv_description_wallet_detail_child, item.getAction_remark())
                .setText(R.id.tv_description_value_wallet_detail_child, item.getValue());
    }
}
