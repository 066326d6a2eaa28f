/*
 * List adapter for layout_item_personal_menu rows. bindMenuItem shows each
 * PersonalBottomMenuItem's icon resource and name, and subclasses may override it.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.widget.entity.PersonalBottomMenuItem;

import java.util.List;

public class PersonalMenuAdapter extends BaseQuickAdapter<PersonalBottomMenuItem,BaseViewHolder> {

    public PersonalMenuAdapter(List<PersonalBottomMenuItem> data) {
        super(R.layout.layout_item_personal_menu,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalBottomMenuItem item) {
        bindMenuItem(helper,item);
    }

    protected void bindMenuItem(BaseViewHolder helper,PersonalBottomMenuItem item) {
        // BaseViewHolder setters return the holder itself, so icon and text are set in one chained
        // call.
        helper.setImageResource(R.id.iv_icon_menu,item.getResId())
                .setText(R.id.tv_name_menu,item.getItemName());
    }
}
