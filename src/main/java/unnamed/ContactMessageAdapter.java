/*
 * Binds the same contact row layout as ContactListAdapter, mapping each ContactResponse to an
 * avatar, nickname, affinity, status label and relationship icon. It differs in how it handles the
 * icon: a recognised relationship status shows it and any other status hides it. Every branch
 * therefore sets the icon's visibility, so a recycled row does not keep the previous contact's
 * icon state.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.ContactResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ContactMessageAdapter
       extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object contactResponse) {
        bindContact(baseViewHolder, (ContactResponse) contactResponse);
    }

    public ContactMessageAdapter(List<ContactResponse> data) {
        super(R.layout.layout_item_contact_message, data);
    }

    //绑定数据
    protected void bindContact(BaseViewHolder holder, ContactResponse response){
        RoundedImageView userAvatar = holder.getView(R.id.iv_avatar_contact_message);
        ImageLoader.loadImage(getContext(),userAvatar,response.getUser_avatar());
        holder.setText(R.id.tv_name_contact_message,response.getUser_nickname());
        TextView userStatus = holder.getView(R.id.tv_status_contact_message);
        // The status label is online, offline, do-not-disturb or in-room; a status outside these
        // four leaves the TextView's text unchanged.
        switch (response.getUser_status()) {
            case USER_STATUS_ON_LINE:
                //在线
                userStatus.setText("在线");
                break;
            case USER_STATUS_OFF_LINE:
                //离线
                userStatus.setText("离线");
                break;
            case USER_STATUS_DO_NOT_DISTURB:
                //勿扰
                userStatus.setText("勿扰");
                break;
            case USER_STATUS_IN_ROOM:
                //房间中
                userStatus.setText("房间中");
                break;
        }
        holder.setText(R.id.tv_close_contact_message,response.getAffinity());
        // Each known relationship sets visibility explicitly before the image, because the default
        // branch may have hidden this view when the holder last showed another contact.
        switch (response.getStatus()) {
            case CONTACT_FRIEND_TYPE:
                //好友
                holder.setVisible(R.id.iv_friend_status_contact_message,true);
                holder.setImageResource(R.id.iv_friend_status_contact_message,R.drawable.status_friend_contact);
                break;
            case CONTACT_ATTENTION_TYPE:
                //关注
                holder.setVisible(R.id.iv_friend_status_contact_message,true);
                holder.setImageResource(R.id.iv_friend_status_contact_message,R.drawable.status_attention_contact);
                break;
            case CONTACT_FANS_TYPE:
                //粉丝
                holder.setVisible(R.id.iv_friend_status_contact_message,true);
                holder.setImageResource(R.id.iv_friend_status_contact_message,R.drawable.status_no_attention_contact);
                break;
            default:
                // setGone(id, true) removes the icon from the layout, so the row reflows without
                // its space.
                holder.setGone(R.id.iv_friend_status_contact_message,true);
        }

    }

}
