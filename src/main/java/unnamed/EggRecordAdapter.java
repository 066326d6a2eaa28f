/*
 * Shows each egg smashing record as a row with three parts: a nested two column grid of the gifts
 * it won, a label for how many smashes in a row produced it, and its formatted creation time. Each
 * bind builds a new GiftRecordChildAdapter over the record's gift list.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.smashEgg.entity.GiftRecordBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EggRecordAdapter extends BaseQuickAdapter {

    public EggRecordAdapter(int eggRecordItem, List<GiftRecordBean> giftRecord, Context context) {
        super(eggRecordItem, giftRecord);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEggRecord(helper, (GiftRecordBean) item);
    }

    protected void bindEggRecord(BaseViewHolder helper, GiftRecordBean item) {
        RecyclerView recyclerView = helper.getView(R.id.egg_record_child);
        // A fresh child adapter and layout manager are set on every bind, so a recycled row shows
        // this record's gifts rather than the previous record's.
        GiftRecordChildAdapter adapter = new GiftRecordChildAdapter(R.layout.egg_record_child_item, item.getGift());
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        int eggType = item.getEgg_pond_type();
        // Only pond types 1, 10 and 100 set egg_type; any other value sets no text on it.
        switch (eggType) {
            case 1:
                helper.setText(R.id.egg_type, "连砸1次抽中");
                break;
            case 10:
                helper.setText(R.id.egg_type, "连砸10次抽中");
                break;
            case 100:
                helper.setText(R.id.egg_type, "连砸100次抽中");
                break;
        }

        helper.setText(R.id.egg_time, TimeFormatter.formatTimestamp(item.getCreate_time()));
    }
}
