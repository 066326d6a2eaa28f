/*
 * Lists gift recipients in two row kinds, an all-seats row and single-user rows. A multi-type
 * delegate picks the kind from each ToUser's isAllItem flag, with type 0 for the all-seats layout
 * and type 1 for the user layout. The all-seats row shows a fixed icon and label and switches its
 * checked style on isAll. User rows switch the same style on isChecked, and show a seat label in
 * place of the nickname when the nickname is a seat string from "0" to "8".
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.broadcaster.entity.ToUser;

import java.util.List;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class UserListAdapter extends BaseDelegateMultiAdapter {

    public UserListAdapter(List<ToUser> data) {
        super(data);

        // Returns 0 for the all-seats item and 1 for every other user. These numbers must match
        // the addItemType calls below.
        BaseMultiTypeDelegate<ToUser> typeDelegate = new BaseMultiTypeDelegate<ToUser>() {
            @Override
            public int getItemType(List<? extends ToUser> list, int i) {

                ToUser toUser = list.get(i);

                LogUtils.log(toUser.isAllItem()+"getItemType");
                if(toUser.isAllItem()) {
                    return 0;
                }else {
                    return 1;
                }
            }
        };

        setMultiTypeDelegate(typeDelegate);

        // The layouts are registered in the constructor right after the delegate is attached, so
        // both exist before any row is bound.
        typeDelegate.addItemType(0, R.layout.layout_item_send_all_user)
                .addItemType(1, R.layout.layout_item_send_gift_user);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object toUser) {
        bindUser(baseViewHolder,(ToUser) toUser);
    }

    protected void bindUser(BaseViewHolder baseViewHolder, ToUser toUser) {
        Log.d("convert()",baseViewHolder.getItemViewType()+"=itemView");
        Log.d("convert()",toUser.isAll()+"=toUser.isAll()");
        Log.d("convert()",toUser.isChecked()+"=toUser.isChecked()");

        // The holder's view type decides this branch, so it follows what getItemType returned for
        // the position.
        if (baseViewHolder.getItemViewType()==0){
            Log.d("convert()",baseViewHolder.getItemViewType()+ " = baseViewHolder.getItemViewType()");
            ImageLoader.loadResourceImage(getContext(),baseViewHolder.getView(R.id.iv_avatar),R.mipmap.gift_all_quanmai_icon);
            baseViewHolder.setText(R.id.tv_name,"全麦");
            if (toUser!=null){
                // In the all-seats row, isAll true applies the unchecked style (no tick, unchecked
                // background, c_EE8B9A text) and false applies the checked style. User rows below
                // pair isChecked true with the checked style.
                if (toUser.isAll()){
                    ImageLoader.loadImage(getContext(), baseViewHolder.getView(R.id.iv_checked),null);
                    baseViewHolder.getView(R.id.tv_name).setBackground( getContext().getDrawable(R.drawable.gitf_top_no_check_status));
                    baseViewHolder.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.c_EE8B9A));
                }else {
                    Log.d("convert()","toUser.isAll() == false");
                    ImageLoader.loadResourceImage(getContext(),baseViewHolder.getView(R.id.iv_checked),R.mipmap.gift_person_check_icon);
                    baseViewHolder.getView(R.id.tv_name).setBackground( getContext().getDrawable(R.drawable.gitf_top_check_status));
                    baseViewHolder.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.color_fffffff));
                }
            }
        }else {

            // Both branches set the tick, background and text colour, so a recycled holder cannot
            // keep the other state.
            if (toUser.isChecked()){
                ImageLoader.loadResourceImage(getContext(),baseViewHolder.getView(R.id.iv_checked),R.mipmap.gift_person_check_icon);
                baseViewHolder.getView(R.id.tv_name).setBackground( getContext().getDrawable(R.drawable.gitf_top_check_status));
                baseViewHolder.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.color_fffffff));
            }else {
                ImageLoader.loadImage(getContext(),baseViewHolder.getView(R.id.iv_checked),null);
                baseViewHolder.getView(R.id.tv_name).setBackground( getContext().getDrawable(R.drawable.gitf_top_no_check_status));
                baseViewHolder.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.c_EE8B9A));
            }
            ImageLoader.loadCircleImage(baseViewHolder.getView(R.id.iv_avatar), toUser.getHeadUrl());
            // The nickname is read as a seat number. "3" shows that seat's label, while "abc"
            // gives null and the nickname itself is shown.
            String seatName = getSeatName(toUser.getNickName());
            if (!TextUtils.isEmpty(seatName)){
                baseViewHolder.setText(R.id.tv_name,seatName);
            }else {
                baseViewHolder.setText(R.id.tv_name,toUser.getNickName());
            }
        }


    }

    /**
     * Maps the seat strings "0" to "8" to fixed Chinese labels and returns null for any other
     * string. A null argument throws NullPointerException, because switching on a null String
     * does.
     */
    public String getSeatName(String seatNo) {

        String msg = null;
        switch (seatNo) {
            case "0":
                msg = "主持";
                break;
            case "1":
                msg = "一麦";
                break;
            case "2":
                msg = "二麦";
                break;
            case "3":
                msg = "三麦";
                break;
            case "4":
                msg = "四麦";
                break;
            case "5":
                msg = "五麦";
                break;
            case "6":
                msg = "六麦";
                break;
            case "7":
                msg = "七麦";
                break;
            case "8":
                msg = "八麦";
                break;
        }
        return msg;
    }
}
