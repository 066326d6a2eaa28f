/*
 * Shows each egg win record as a row with a pond label chosen by mode, the formatted creation
 * time, and a four column grid of the gifts it won.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.smashEgg.entity.GiftRecordBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class WinRecordAdapter extends BaseQuickAdapter {

    public WinRecordAdapter(List<GiftRecordBean> data) {
        super(R.layout.rv_win_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindWinRecord(helper, (GiftRecordBean) item);
    }

    protected void bindWinRecord(BaseViewHolder helper, GiftRecordBean item) {
        // Mode 0 formats egg_pond_normal_type with egg_pond_type, and any other mode formats
        // egg_pond_menghuan_type with the same number.
        if (item.getMode() == 0) {//普通模式
            helper.setText(R.id.tv_type, getContext().getString(R.string.egg_pond_normal_type, item.getEgg_pond_type()));
        } else {
            helper.setText(R.id.tv_type, getContext().getString(R.string.egg_pond_menghuan_type, item.getEgg_pond_type()));
        }
        helper.setText(R.id.tv_time, TimeFormatter.formatTimestamp(item.getCreate_time()));
        RecyclerView recyclerView = helper.getView(R.id.rv_gift);
        // A new child adapter and four column grid are set on every bind, so a recycled row shows
        // only this record's gifts.
        GiftRecordChildAdapter adapter = new GiftRecordChildAdapter(R.layout.egg_record_child_item, item.getGift());
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
    }
}
