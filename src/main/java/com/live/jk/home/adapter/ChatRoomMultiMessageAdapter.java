/*
 * Renders a chat room's mixed message feed in one list by mapping each ChatMultiMessage's type
 * string to one of six row layouts. The delegate built in the constructor picks a view type per
 * position, the base adapter inflates the layout registered for that type, and convert fills it
 * from the message's sender, recipient, gift and text fields. Plain chat rows also get avatar,
 * role badges, a level badge chosen by setLevel and a strip of label icons rebuilt on every bind.
 */
package com.live.jk.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ViewVisibilityUtil;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ChatRoomMultiMessageAdapter extends BaseDelegateMultiAdapter<ChatMultiMessage, BaseViewHolder> {

    public ChatRoomMultiMessageAdapter(List<ChatMultiMessage> data, Context mContext) {
        super(data);
        BaseMultiTypeDelegate<ChatMultiMessage> typeDelegate = new BaseMultiTypeDelegate<ChatMultiMessage>() {
            @Override
            public int getItemType(List<? extends ChatMultiMessage> data, int position) {
                // Any type string not matched below keeps this 0, so the message is drawn as an
                // ordinary chat row.
                int imageType = 0;
                switch (data.get(position).getType()) {
                    case "send_room_chat":
                        imageType = 0;
                        break;
                    case "send_gift":
                        imageType = 1;
                        break;
                    case "system_msg":
                        imageType = 2;
                        break;
                    case "interaction":
                        imageType = 3;
                        break;
                    case "welcome_chat":
                        imageType = 4;
                        break;
                    case "egg":
                        imageType = 5;
                        break;
                }
                return imageType;
            }

        };
        // The numbers returned by getItemType must match the keys registered here, since each key
        // is tied to one row layout; for example "egg" gives 5, which selects the egg message
        // layout.
        setMultiTypeDelegate(typeDelegate);
        typeDelegate.addItemType(0, R.layout.layout_item_chat_message)
                .addItemType(1, R.layout.layout_item_chatroom_gift_message)
                .addItemType(2, R.layout.layout_item_chatroom_system_message)
                .addItemType(3, R.layout.layout_item_chatroom_interaction_message)
                .addItemType(4, R.layout.layout_item_chatroom_welcome_message)
                .addItemType(5, R.layout.layout_item_chatroom_egg_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMultiMessage item) {
        // Branches on the view type the delegate chose, so each case only touches view ids that
        // exist in its own layout.
        switch (helper.getItemViewType()) {
            case 0:
                Log.d("convert()", item.getData().getFrom_account().getUser_avatar() + "=avatar");
                ImageView iv_avatar = helper.getView(R.id.iv_avatar);
                TextView chat_content = helper.getView(R.id.chat_content);
                ImageView img_level = helper.getView(R.id.img_level);
                if (item == null) {
                    return;
                }
                // An empty or null avatar URL hides the avatar view; otherwise it is made visible
                // again explicitly, because a reused row may still be hidden from an earlier
                // message.
                if (TextUtils.isEmpty(item.getData().getFrom_account().getUser_avatar())) {
                    ViewVisibilityUtil.setGone(iv_avatar);
                } else {
                    helper.setVisible(R.id.iv_avatar, true);
                    ImageLoader.loadImage(getContext(), iv_avatar, item.getData().getFrom_account().getUser_avatar());
                }
                // Identity drives two separate badges: "admin" shows only tv_admin, "house_admin"
                // shows only tv_house_admin, and any other value or null hides both. Each badge is
                // set in both directions because rows are reused.
                if(item.getData().getFrom_account().getIdentity() != null){
                    if(item.getData().getFrom_account().getIdentity().equals("admin")){
                        helper.setVisible(R.id.tv_admin,true);
                    }else {
                        helper.setGone(R.id.tv_admin, true);
                    }
                    if(item.getData().getFrom_account().getIdentity().equals("house_admin")){
                        helper.setVisible(R.id.tv_house_admin, true);
                    }else {
                        helper.setGone(R.id.tv_house_admin, true);
                    }
                } else {
                    helper.setGone(R.id.tv_admin, true);
                    helper.setGone(R.id.tv_house_admin, true);
                }
                // The rich level takes precedence over the plain level; both arrive as strings and
                // go through Integer.parseInt, which throws NumberFormatException on non-numeric
                // text. With neither present, the badge image and its text are hidden.
                if (item.getData().getFrom_account().getUser_rich_level() != null) {
                    setLevel(helper,item,img_level,Integer.parseInt(item.getData().getFrom_account().getUser_rich_level()));
                }else if(item.getData().getFrom_account().getLevel() != null){
                    setLevel(helper,item,img_level,Integer.parseInt(item.getData().getFrom_account().getLevel()));
                } else {
                    helper.setGone(R.id.img_level, true);
                    helper.setGone(R.id.tv_level, true);
                }
                helper.setText(R.id.tv_nick_name, item.getData().getFrom_account().getUser_nickname());
                chat_content.setText(item.getMsg());
                List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> userLabelList = item.getData().getFrom_account().getUser_label();
                ((LinearLayout) helper.getView(R.id.shi_meng_layout)).removeAllViews();
                if (userLabelList != null && userLabelList.size() > 0) {
                    LinearLayout shiMengLayout = helper.getView(R.id.shi_meng_layout);
                    // One centred 18×16 dp LayoutParams object is shared by every icon in the
                    // strip.
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layout.gravity = Gravity.CENTER;
                    layout.width = UIUtil.dip2px(getContext(), 18.0);
                    layout.height = UIUtil.dip2px(getContext(), 16.0);
                    // Adds one center-cropped ImageView per label, in list order, each loading
                    // that label's sign image.
                    for (ChatTextMessage.DataBean.FromAccountBean.UserLabelBean bean : userLabelList
                    ) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setLayoutParams(layout);
                        ImageLoader.loadImage(getContext(), imageView, bean.getSign_image());
                        shiMengLayout.addView(imageView);
                    }
                }
                break;
            case 1:
                String userAvatar = item.getData().getFrom_account().getUser_avatar();
                // Gift row: sender nickname, recipient nickname, the gift logo, and the quantity
                // shown as "x" plus the count, e.g. "x3".
                helper.setText(R.id.tv_gift_info, item.getData().getFrom_account().getUser_nickname());
                helper.setText(R.id.tv_to_user, item.getData().getTo_account().getUser_nickname());
                ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.gift_log), item.getData().getGift().getLogo());
                helper.setText(R.id.gift_num, "x" + item.getData().getGift().getNum());
                break;
            case 2:
                // System, interaction and welcome rows only show the message text, written into a
                // view with id gift_num in each of their layouts.
                helper.setText(R.id.gift_num, item.getMsg());
                break;
            case 3:
                helper.setText(R.id.gift_num, item.getMsg());
                break;
            case 4:
                helper.setText(R.id.gift_num, item.getMsg());
                break;
            case 5:

                // Egg rows show the sender's avatar and nickname next to the message text.
                ImageView imageView = helper.getView(R.id.iv_avatar);
                ImageLoader.loadImage(getContext(), imageView, item.getData().getFrom_account().getUser_avatar());
                helper.setText(R.id.tv_nick_name, item.getData().getFrom_account().getUser_nickname());
                helper.setText(R.id.gift_num, item.getMsg());
                break;
        }
    }

    /**
     * Shows the level image and text, picks a badge drawable by range and writes "Lv." plus the
     * number. The ranges are 0–10, 11–20, 21–30, 31–40 and 41–50; any other value, including one
     * above 50 or below 0, gets the 51–60 drawable. For example, 27 gives level_21_30_y and
     * "Lv.27".
     */
    private void setLevel(BaseViewHolder helper,ChatMultiMessage item, ImageView img_level,int rich_level){
        Log.d("setLevel()",rich_level + "=level");
        // setGone with false makes the views visible, undoing the hide applied to rows whose
        // message has no level.
        helper.setGone(R.id.img_level, false);
        helper.setGone(R.id.tv_level, false);
        if(rich_level >= 0 && rich_level <= 10){
            img_level.setImageResource(R.drawable.level_1_10_y);
        }else if(10 < rich_level && rich_level <= 20){
            img_level.setImageResource(R.drawable.level_11_20_y);
        }else if(20 < rich_level && rich_level <= 30){
            img_level.setImageResource(R.drawable.level_21_30_y);
        }else if(30 < rich_level && rich_level <= 40){
            img_level.setImageResource(R.drawable.level_31_40_y);
        }else if(40 < rich_level && rich_level <= 50){
            img_level.setImageResource(R.drawable.level_41_50_y);
        }else {
            img_level.setImageResource(R.drawable.level_51_60_y);
        }
        helper.setText(R.id.tv_level, "Lv." + rich_level);
    }
}
