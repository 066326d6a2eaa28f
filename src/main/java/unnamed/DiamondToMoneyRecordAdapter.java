/*
 * Renders exchange history rows from a list of record responses: a coin amount, a dot amount and
 * the creation time, which TimeFormatter turns into month-day-time text.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DiamondToMoneyRecordAdapter extends BaseQuickAdapter {

    public DiamondToMoneyRecordAdapter(List<DiamondToMoneyRecordResponse> data) {
        super(R.layout.layout_item_diamond_to_money_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (DiamondToMoneyRecordResponse) item);
    }

    protected void bindRecord(BaseViewHolder helper, DiamondToMoneyRecordResponse response) {
        // All three texts are set in one chain, because each setText returns the same holder.
        helper.setText(R.id.tv_money_description_diamond_to_money_record_item, response.getCoin())
                .setText(R.id.tv_date_diamond_to_money_record_item, TimeFormatter.formatMonthDayTime(response.getCreate_time()))
                .setText(R.id.tv_diamond_description_diamond_to_money_record_item, response.getDot());
    }
}
