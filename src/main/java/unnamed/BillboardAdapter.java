/*
 * Binds ranking rows with an avatar, a rank number, a nickname, a value and a value icon. The icon
 * is chosen by the list type string given at construction. Rows reach bindItem through convert,
 * which casts each item to CloseResponse.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.CloseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BillboardAdapter extends BaseQuickAdapter{
    /**
     * Compared against fixed strings in bindItem to pick the icon. A null here throws
     * NullPointerException when the first row is bound.
     */
    private String type;

    public BillboardAdapter(String type) {
        super(R.layout.item_bill_board_default);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object closeResponse) {
        bindItem(baseViewHolder,(CloseResponse) closeResponse);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, CloseResponse closeResponse) {
        ImageLoader.loadCircleImage(baseViewHolder.findView(R.id.iv_avatar),closeResponse.getUser_avatar());
        TextView tv_label = baseViewHolder.getView(R.id.tv_label);
        // The font asset is read again every time a row is bound.
        Typeface typeFace =Typeface.createFromAsset(getContext().getAssets(),"DIN-Medium.otf");
        tv_label.setTypeface(typeFace);
        // The rank shown is the layout position plus 4. The row at position 0 reads "4" and the
        // row at position 9 reads "13".
        tv_label.setText((baseViewHolder.getLayoutPosition()+4)+"");
        baseViewHolder.setText(R.id.tv_name,closeResponse.getUser_nickname());

        baseViewHolder.setText(R.id.tv_heat_intimate,closeResponse.getValue()+"");
        // Any type other than the two named strings falls through to the coin icon.
        if(type.equals("charm_list_child")){
            baseViewHolder.setImageDrawable(R.id.img_intimate,getContext().getDrawable(R.mipmap.iv_charm_icon));
        }else if(type.equals("close_list_child")){
            baseViewHolder.setImageDrawable(R.id.img_intimate,getContext().getDrawable(R.mipmap.iv_heat_intimate));
        }else{
            baseViewHolder.setImageDrawable(R.id.img_intimate,getContext().getDrawable(R.mipmap.iv_list_coin));
        }

    }
}
