/*
 * Binds leaderboard rows of BillBoardBean into the default bill-board item layout. Each row gets a
 * circular avatar, a rank number, the nickname, the value and an icon chosen by the listType given
 * at construction.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.BillBoardBean;

public class BillBoardAdapter extends BaseQuickAdapter<BillBoardBean, BaseViewHolder> {

    private String listType;

    /**
     * listType picks the value icon in bindBillBoardItem, where it is compared with equals, so it
     * must not be null.
     */
    public BillBoardAdapter(String listType) {
        super(R.layout.item_bill_board_default);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBoardBean item) {
        bindBillBoardItem(helper, item);
    }

    protected void bindBillBoardItem(BaseViewHolder helper, BillBoardBean billBoardBean) {
        ImageView imgAvatar = helper.findView(R.id.iv_avatar);
        ImageLoader.loadCircleImage(imgAvatar, billBoardBean.getUser_avatar());

        TextView tvRank = helper.getView(R.id.tv_label);

        // The DIN-Medium font is read from assets again on every bind.
        Typeface typeFaceHeiTi = Typeface.createFromAsset(getContext().getAssets(), "DIN-Medium.otf");
        tvRank.setTypeface(typeFaceHeiTi);
        // Integer addition runs before the concatenation, so position 2 gives 4 + 2 = 6 and shows
        // "6", not "42"; the first row shows 4.
        tvRank.setText(4 + helper.getLayoutPosition() + "");
        helper.setText(R.id.tv_name, billBoardBean.getUser_nickname());
        helper.setText(R.id.tv_heat_intimate, billBoardBean.getValue() + "");
        // "charm_list_child" gets the charm icon, "close_list_child" the intimacy icon, and any
        // other type the coin icon.
        if (listType.equals("charm_list_child")) {
            helper.setImageDrawable(R.id.img_intimate, getContext().getDrawable(R.mipmap.iv_charm_icon));
        } else if (listType.equals("close_list_child")) {
            helper.setImageDrawable(R.id.img_intimate, getContext().getDrawable(R.mipmap.iv_heat_intimate));
        } else {
            helper.setImageDrawable(R.id.img_intimate, getContext().getDrawable(R.mipmap.iv_list_coin));
        }
    }

}
