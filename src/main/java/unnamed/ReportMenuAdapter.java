/*
 * List adapter that writes each report option string into the tv_personal_report_item text of one
 * row. bindReportItem holds the binding.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;

import java.util.List;

public class ReportMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportMenuAdapter(List<String> data) {
        super(R.layout.layout_item_personal_report_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindReportItem(helper, item);
    }

    protected void bindReportItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_personal_report_item, item);
    }

}
