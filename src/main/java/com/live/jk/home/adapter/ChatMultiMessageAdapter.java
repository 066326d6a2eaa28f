/*
 * Binds each live-room chat message to one of eleven row layouts in a RecyclerView. The
 * constructor installs a delegate that maps the message's type string to an integer view type, and
 * registers a layout for each integer. convert then switches on the holder's view type to fill
 * that layout from the message's sender, receiver, gift, car, level and label fields. setLevel and
 * setDefaultBackTxt are shared helpers for the user-chat and welcome rows. For the lucky-bag and
 * new-egg rows, gift details are read from a local gift table and shown in a nested list.
 */
package com.live.jk.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.live.jk.R;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.manager.download.database.GiftsMessageListDataCurson;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.widget.ScaleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import unnamed.BubbleHelper;
import com.live.jk.baselibrary.tui.face.FaceManager;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import unnamed.ViewVisibilityUtil;

public class ChatMultiMessageAdapter extends BaseDelegateMultiAdapter<ChatMultiMessage, BaseViewHolder> {

    /**
     * The delegate set up here decides each row's layout. The integer returned by getItemType must
     * match a key passed to addItemType, and must also match a case in convert's switch. Adding a
     * message type means changing all three places together.
     */
    public ChatMultiMessageAdapter(List<ChatMultiMessage> list, Context context) {
        super(list);
        BaseMultiTypeDelegate<ChatMultiMessage> multiTypeDelegate = new BaseMultiTypeDelegate<ChatMultiMessage>() {
            // Maps the message type to the view type registered below; unknown types use the chat text layout
            @Override
            public int getItemType(List<? extends ChatMultiMessage> data, int position) {

                // A type string that matches no case, including an unrecognised one, falls through
                // to 0. The row is then drawn with the plain chat layout and bound by the case 0
                // code.
                switch (data.get(position).getType()) {
                    case "send_room_chat":
                        return 0;
                    case "send_gift":
                        return 1;
                    case "system_msg":
                        return 2;
                    case "interaction":
                        return 3;
                    case "welcome_chat":
                        return 4;
                    case "egg":
                        return 5;
                    case "egg_rare":
                        return 6;
                    case "system_bag_msg":
                        return 7;
                    case "lucky_bag_msg":
                        return 8;
                    case "new_egg":
                        return 9;
                    case "tree":
                        return 10;
                }
                return 0;
            }
        };

        // The delegate is attached before the item types are registered, so the layouts are added
        // on the same object the adapter already holds.
        setMultiTypeDelegate(multiTypeDelegate);

        multiTypeDelegate.addItemType(0, R.layout.layout_item_chat_message)
                .addItemType(1, R.layout.layout_item_chatroom_gift_message)
                .addItemType(2, R.layout.layout_item_chatroom_system_message)
                .addItemType(3, R.layout.layout_item_chatroom_interaction_message)
                .addItemType(4, R.layout.layout_item_chatroom_welcome_message)
                .addItemType(5, R.layout.layout_item_chatroom_egg_message)
                .addItemType(6, R.layout.layout_item_chatroom_egg_rare_message)
                .addItemType(7, R.layout.layout_item_chatroom_all_send_bag_message)
                .addItemType(8, R.layout.layout_item_luckybag_message)
                .addItemType(9, R.layout.layout_item_new_egg_message)
                .addItemType(10, R.layout.layout_item_tree_message);

    }

    /**
     * Called for each row that is bound. The view type chosen by the delegate selects which ids
     * the branch reads, so each branch only touches views from its own layout. Most branches walk
     * getData() and its account and gift objects without null checks. They rely on the message
     * carrying those fields for its type.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatMultiMessage data) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView iv_avatar = helper.getView(R.id.iv_avatar);
                RelativeLayout chat_content_rela = helper.getView(R.id.chat_content_rela);
                ImageView img_level = helper.getView(R.id.img_level);
                // The data null check runs only after the three views have been looked up, so a
                // null message leaves the row as it was last bound.
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getData().getFrom_account().getUser_avatar())) {
                    ViewVisibilityUtil.setGone(iv_avatar);
                } else {
                    iv_avatar.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(getContext(), iv_avatar, data.getData().getFrom_account().getUser_avatar());
                }

                // Both admin badges are decided on every bind, and a null identity hides both. A
                // recycled row therefore never keeps a badge from an earlier message. An identity
                // such as "admin" shows exactly one badge.
                if (data.getData().getFrom_account().getIdentity() != null) {
                    if (data.getData().getFrom_account().getIdentity().equals("admin")) {
                        helper.setVisible(R.id.tv_admin, true);
                    } else {
                        helper.setGone(R.id.tv_admin, true);
                    }
                    if (data.getData().getFrom_account().getIdentity().equals("house_admin")) {
                        helper.setVisible(R.id.tv_house_admin, true);
                    } else {
                        helper.setGone(R.id.tv_house_admin, true);
                    }
                } else {
                    helper.setGone(R.id.tv_admin, true);
                    helper.setGone(R.id.tv_house_admin, true);
                }

                // The rich level takes priority. The plain level is read only when the rich level
                // is null, not when it is an empty string; an empty rich level leaves the level
                // badge hidden.
                helper.setGone(R.id.img_level, true);
                helper.setGone(R.id.tv_level, true);
                if (data.getData().getFrom_account().getUser_rich_level() != null) {
                    if (!TextUtils.isEmpty(data.getData().getFrom_account().getUser_rich_level())) {
                        // Integer.parseInt throws NumberFormatException if the level string is not
                        // a whole number, for example "12a". TextUtils.isEmpty only screens out
                        // empty strings.
                        setLevel(helper, data, img_level, Integer.parseInt(data.getData().getFrom_account().getUser_rich_level()));

                    }
                } else {
                    if (data.getData().getFrom_account().getLevel() != null) {
                        if (!TextUtils.isEmpty(data.getData().getFrom_account().getLevel())) {
                            setLevel(helper, data, img_level, Integer.parseInt(data.getData().getFrom_account().getLevel()));
                        }

                    }
                }

                // A bubble draws only when it has a non-empty image URL. The bubble is then built
                // from its svga and four corner icons, and 32 is the same text size that
                // setDefaultBackTxt converts with px2sp. Any other case falls back to the plain
                // rounded background.
                if (data.getData().getFrom_account().getBubble() != null) {
                    if (!TextUtils.isEmpty(data.getData().getFrom_account().getBubble().getImage())) {
                        ChatTextMessage.DataBean.BubbleBean bubble = data.getData().getFrom_account().getBubble();
                        BubbleHelper.showStackedTextBubbleFromUrl(getContext(),
                                chat_content_rela,
                                bubble.getSvga(),
                                32,
                                data.getMsg(),
                                bubble.getIcon().getLefttop(),
                                bubble.getIcon().getRighttop(),
                                bubble.getIcon().getLeftdown(),
                                bubble.getIcon().getRightdown());
                    } else {
                        setDefaultBackTxt(chat_content_rela, data);
                    }
                } else {
                    setDefaultBackTxt(chat_content_rela, data);
                }
                helper.setText(R.id.tv_nick_name, data.getData().getFrom_account().getUser_nickname());

                // The level images below are loaded from the sender's charm medal and rich image
                // URLs. The user labels decide the new-user badge.
                List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> user_label = data.
                        getData().
                        getFrom_account().
                        getUser_label();
                ScaleImageView iv_new_user = (ScaleImageView) helper.getView(R.id.iv_new_user);
                ScaleImageView iv_charm_level = (ScaleImageView) helper.getView(R.id.iv_charm_level);
                ScaleImageView iv_rich_level = (ScaleImageView) helper.getView(R.id.iv_rich_level);

                if (data.getData().getFrom_account().getCharm() != null) {
                    if (data.getData().getFrom_account().getCharm().getMedal() != null) {
                        iv_charm_level.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getContext(), iv_charm_level, data.getData().getFrom_account().getCharm().getMedal());
                    } else {
                        iv_charm_level.setVisibility(View.GONE);
                    }
                }

                if (data.getData().getFrom_account().getRich() != null) {
                    if (data.getData().getFrom_account().getRich().getImage() != null) {
                        iv_rich_level.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getContext(), iv_rich_level, data.getData().getFrom_account().getRich().getImage());
                    } else {
                        iv_rich_level.setVisibility(View.GONE);
                    }
                }

                // There is one badge view, so each label in the list loads into that same view,
                // one after another.
                if (user_label != null && user_label.size() > 0) {
                    iv_new_user.setVisibility(View.VISIBLE);
                    for (ChatTextMessage.DataBean.FromAccountBean.UserLabelBean i : user_label) {
                        ImageLoader.loadImage(getContext(), iv_new_user, i.getSign_image());
                    }
                } else {
                    iv_new_user.setVisibility(View.GONE);
                }

                break;
            case 1:
                // The gift row shows the sender name, receiver name, gift logo and count. Both the
                // sender and receiver accounts must be present.
                helper.setText(R.id.tv_gift_info, data.getData().getFrom_account().getUser_nickname());
                helper.setText(R.id.tv_to_user, data.getData().getTo_account().getUser_nickname());
                ImageLoader.loadImage(getContext(), helper.getView(R.id.gift_log), data.getData().getGift().getLogo());
                // The count goes through parseInt and back to a string, so "007" shows as "7". A
                // non-numeric count throws instead of showing.
                helper.setText(R.id.gift_num_send, String.valueOf(Integer.parseInt(data.getData().getGift().getNum())));

                break;
            case 2:
                // System and interaction rows (types 2 and 3) only show the raw message text, in a
                // view whose id is gift_num.
                helper.setText(R.id.gift_num, data.getMsg());
                break;
            case 3:
                helper.setText(R.id.gift_num, data.getMsg());
                break;
            case 4:
                // A welcome message with no data shows only the gift_num text and skips everything
                // else. A message with data but no sender account returns and leaves the row as it
                // was last bound.
                if (data.getData() == null) {
                    helper.getView(R.id.gift_num).setVisibility(View.VISIBLE);
                    return;
                }
                if (data.getData().getFrom_account() == null) {
                    return;
                }
                ChatTextMessage.DataBean.CarBean carBean = data.getData().getFrom_account().getCarBean();
                RoundedImageView iv_avatar_ = helper.getView(R.id.iv_avatar);

                if (TextUtils.isEmpty(data.getData().getFrom_account().getUser_avatar())) {
                    ViewVisibilityUtil.setGone(iv_avatar_);
                } else {
                    iv_avatar_.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(getContext(), iv_avatar_, data.getData().getFrom_account().getUser_avatar());
                }

                List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> userLabelBeans = data.getData().getFrom_account().getUser_label();
                ScaleImageView iv_new_user_ = (ScaleImageView) helper.getView(R.id.iv_new_user);
                ScaleImageView iv_charm_level_ = (ScaleImageView) helper.getView(R.id.iv_charm_level);
                ScaleImageView iv_rich_level_ = (ScaleImageView) helper.getView(R.id.iv_rich_level);

                // Unlike the chat row, the welcome row loads the charm and rich images without
                // changing their visibility. Whatever visibility the layout or a previous bind set
                // stays in place.
                if (data.getData().getFrom_account().getCharm() != null) {
                    ImageLoader.loadImage(getContext(), iv_charm_level_, data.getData().getFrom_account().getCharm().getMedal());
                }

                if (data.getData().getFrom_account().getRich() != null) {
                    ImageLoader.loadImage(getContext(), iv_rich_level_, data.getData().getFrom_account().getRich().getImage());
                }

                if (userLabelBeans != null && userLabelBeans.size() > 0) {
                    // Each label sets the badge visible and loads into the same view, as in the
                    // chat row.
                    for (ChatTextMessage.DataBean.FromAccountBean.UserLabelBean i : userLabelBeans) {
                        iv_new_user_.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getContext(), iv_new_user_, i.getSign_image());
                    }
                } else {
                    iv_new_user_.setVisibility(View.GONE);
                }

                // Same badge and level rules as the chat row. Identity picks at most one admin
                // badge, and the rich level is preferred over the plain level.
                if (data.getData().getFrom_account().getIdentity() != null) {
                    if (data.getData().getFrom_account().getIdentity().equals("admin")) {
                        helper.setVisible(R.id.tv_admin, true);
                    } else {
                        helper.setGone(R.id.tv_admin, true);
                    }
                    if (data.getData().getFrom_account().getIdentity().equals("house_admin")) {
                        helper.setVisible(R.id.tv_house_admin, true);
                    } else {
                        helper.setGone(R.id.tv_house_admin, true);
                    }
                } else {
                    helper.setGone(R.id.tv_admin, true);
                    helper.setGone(R.id.tv_house_admin, true);
                }

                ImageView img_level_ = helper.getView(R.id.img_level);
                helper.setGone(R.id.img_level, true);
                helper.setGone(R.id.tv_level, true);
                if (data.getData().getFrom_account().getUser_rich_level() != null) {
                    if (!TextUtils.isEmpty(data.getData().getFrom_account().getUser_rich_level())) {
                        setLevel(helper, data, img_level_, Integer.parseInt(data.getData().getFrom_account().getUser_rich_level()));
                    }
                } else {
                    if (data.getData().getFrom_account().getLevel() != null) {
                        if (!TextUtils.isEmpty(data.getData().getFrom_account().getLevel())) {
                            setLevel(helper, data, img_level_, Integer.parseInt(data.getData().getFrom_account().getLevel()));
                        }

                    }
                }

                TextView textView = helper.getView(R.id.chat_user_name);
                textView.setText(data.getData().getFrom_account().getUser_nickname());


                // Whether the car label and image are visible depends on the svga field, but the
                // image shown is the car's image URL. A missing car hides both.
                if (carBean != null && !TextUtils.isEmpty(carBean.getSvga())) {
                    helper.getView(R.id.chat_lable).setVisibility(View.VISIBLE);
                    helper.getView(R.id.chat_jiazuo).setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(getContext(), helper.getView(R.id.chat_jiazuo), data.getData().getFrom_account().getCarBean().getImage());
                } else {
                    helper.getView(R.id.chat_lable).setVisibility(View.GONE);
                    helper.getView(R.id.chat_jiazuo).setVisibility(View.GONE);
                }
                break;

            case 5:
                // Egg row. The avatar and nickname come from the sender, and gift_num first
                // receives the message text.
                ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_avatar), data.getData().getFrom_account().getUser_avatar());
                helper.setText(R.id.tv_nick_name, data.getData().getFrom_account().getUser_nickname());
                helper.setText(R.id.gift_num, data.getMsg());
                // The "梦幻" prefix of the message text picks between the two pond captions. The
                // number inserted comes from egg_pond_type, for example "扭蛋10次获得了" when it is 10.
                if (data.getMsg().startsWith("梦幻")){
                    helper.setText(R.id.gift_num_content, "梦幻扭蛋" + data.getData().getEgg_pond_type() + "次获得了");

                }else {
                    helper.setText(R.id.gift_num_content, "扭蛋" + data.getData().getEgg_pond_type() + "次获得了");

                }

                ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.gift_logo), data.getData().getGift().getLogo());
                // This overwrites the message text set into gift_num above, so the row ends up
                // showing the gift count.
                helper.setText(R.id.gift_num, data.getData().getGift().getNum());

                break;
            case 6:
                LinearLayout rl_egg_rare = helper.getView(R.id.rl_egg_rare);
                TextView tv_all = helper.getView(R.id.tv_all);
                String user_nickname = data.getData().getFrom_account().getUser_nickname();
                String name = data.getData().getGift().getName();
                String num = data.getData().getGift().getNum();
                // The rare-egg line is a fixed prefix plus the gift name, and the sender's
                // nickname is shown in its own view.
                String all = " 在扭蛋中获得" + name;
                SpannableStringBuilder style = new SpannableStringBuilder(all);

                ForegroundColorSpan whiteSpanclearence = new ForegroundColorSpan(Color.WHITE);
                // The prefix " 在扭蛋中获得" is a space and six characters, 7 in all, which is why the
                // span ends at 5 + 2. For name "Rose", all has 11 characters: 0..7 is white and
                // 7..11, the name, is yellow.
                style.setSpan(whiteSpanclearence, 0, 5 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan yellowSpanclearence = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FFEA87));
                style.setSpan(yellowSpanclearence, 5 + 2, all.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_all.setText(style);
                helper.setText(R.id.tv_nick_name, user_nickname);
                helper.setText(R.id.tv_gift_num, num);
                ImageView view_giftlogo = helper.getView(R.id.chatroom_egg_rare_giftimg);
                ImageLoader.loadImage(getContext(), view_giftlogo, data.getData().getGift().getLogo());
                // The "see" button shows only when the event happened in a room other than the one
                // RoomBaseNew reports as current. A null room id leaves the button as the layout
                // or the last bind set it.
                if (data.getData().getRoom_id() != null) {
                    if (data.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
                        helper.getView(R.id.egg_biggift_see_btn).setVisibility(View.GONE);
                    } else {
                        TextView egg_biggift_see_btn = helper.getView(R.id.egg_biggift_see_btn);
                        egg_biggift_see_btn.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 7:
                String allsend = data.getData().getFrom_account().getUser_nickname();
                String receive = data.getData().getTo_account().getUser_nickname();
                // The sentence is sender, then the fixed text " 倾囊相送于 ", then receiver, then a
                // fixed ending. The middle text is 7 characters including both spaces, which gives
                // the + 7 offsets below.
                String content = allsend + " 倾囊相送于 " + receive + " 情比金坚,感天动地!";
                SpannableStringBuilder styleEd = new SpannableStringBuilder(content);
                // Separate span objects are created for each coloured range. Calling setSpan again
                // with the same span object moves it instead of adding a second range.
                ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);

                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FFEA87));
                styleEd.setSpan(yellowSpan, 0, allsend.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan whiteSpanEnd = new ForegroundColorSpan(Color.WHITE);
                // Example: sender "Ann" (3) and receiver "Bo" (2). Yellow covers 0..3, white
                // 3..10, yellow 10..12, and white from 12 to the end of content.
                styleEd.setSpan(whiteSpan, allsend.length(), allsend.length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan yellowSpanclearencef = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FFEA87));
                styleEd.setSpan(yellowSpanclearencef, allsend.length() + 7, allsend.length() + 7 + receive.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styleEd.setSpan(whiteSpanEnd, allsend.length() + 7 + receive.length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                helper.setText(R.id.gift_num, styleEd);
                break;
            case 8:
                // A missing sender only skips the sender name. The receiver and the lucky bag must
                // be present, and the bag count goes through parseInt, so "3" shows as "打开3个".
                if (data.getData().getFrom_account() != null) {
                    helper.setText(R.id.tv_from_nick_name, data.getData().getFrom_account().getUser_nickname());
                }

                helper.setText(R.id.tv_to_nick_name, data.getData().getTo_account().getUser_nickname());
                helper.setText(R.id.open_lucky_bag_count, "打开" + Integer.parseInt(data.getData().getLucky_bag().getNum()) + "个");
                ImageLoader.loadImage(getContext(), helper.getView(R.id.gift_log), data.getData().getLucky_bag().getLogo());
                RecyclerView luckyrecyclerView = helper.getView(R.id.gift_recyclerview);
                // Registering the two nickname ids makes taps on them reach the adapter's child
                // click listener instead of the row click.
                addChildClickViewIds(R.id.tv_from_nick_name);
                addChildClickViewIds(R.id.tv_to_nick_name);
                // The first two flex settings are replaced before the list lays out. The settings
                // in effect are the last ones: row direction, no wrap, and space-around spacing.
                FlexboxLayoutManager mFlexboxLayoutManagers = new FlexboxLayoutManager(getContext());
                mFlexboxLayoutManagers.setFlexDirection(2);
                mFlexboxLayoutManagers.setFlexWrap(1);
                luckyrecyclerView.setLayoutManager(mFlexboxLayoutManagers);
                mFlexboxLayoutManagers.setFlexDirection(0);
                mFlexboxLayoutManagers.setJustifyContent(4);
                mFlexboxLayoutManagers.setFlexWrap(0);
                // A fresh inner adapter is created on every bind, so the gift list never carries
                // items over from a previously bound message.
                GiftLuckybagAadapter giftLuckybagAadapter = new GiftLuckybagAadapter();
                luckyrecyclerView.setAdapter(giftLuckybagAadapter);
                if (data.getData().getGift_() != null && data.getData().getGift_().size() > 0) {
                    List<SendGiftMessage.DataBean.Gift_Bean> giftBeans = new ArrayList<>();
                    GiftsMessageListDataCurson curson = new GiftsMessageListDataCurson(getContext());
                    // Only each gift's id and count come from the message. The coin, logo and name
                    // are read from the local gift table by id, and copied into a new bean for the
                    // inner list.
                    for (SendGiftMessage.DataBean.Gift_Bean bean : data.getData().getGift_()) {
                        SendGiftMessage.DataBean.Gift_Bean gift_bean = new SendGiftMessage.DataBean.Gift_Bean();
                        SystemGiftListBean.ListBean listBean = curson.selectGift(String.valueOf(bean.getId()));
                        gift_bean.setCoin(listBean.getCoin());
                        gift_bean.setLogo(listBean.getLogo());
                        gift_bean.setName(listBean.getName());
                        gift_bean.setGift_num(bean.getGift_num());
                        giftBeans.add(gift_bean);
                    }
                    giftLuckybagAadapter.addData(giftBeans);

                }


                break;
            case 9:
                // The sender block sets the same nickname view twice, and the avatar load between
                // the two calls is the only other work. Without a sender, the name and avatar are
                // left as last bound.
                if (data.getData().getFrom_account() != null) {
                    helper.setText(R.id.tv_from_nick_name, data.getData().getFrom_account().getUser_nickname());
                    ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_avatar), data.getData().getFrom_account().getUser_avatar());
                    helper.setText(R.id.tv_from_nick_name, data.getData().getFrom_account().getUser_nickname());
                }
                if (data.getData().getMode() != null) {
                    // The new-egg row picks its caption from mode instead of the message text.
                    // "egg_risk" gives the "梦幻" caption and any other non-null mode gives the
                    // plain one. A null mode leaves the caption untouched.
                    if (data.getData().getMode().equals("egg_risk")) {
                        helper.setText(R.id.gift_num_content, "梦幻扭蛋" + data.getData().getEgg_pond_type() + "次获得了");
                    } else {
                        helper.setText(R.id.gift_num_content, "扭蛋" + data.getData().getEgg_pond_type() + "次获得了");
                    }
                }
                RecyclerView recyclerView = helper.getView(R.id.gift_recyclerview);
                addChildClickViewIds(R.id.tv_from_nick_name);
                FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
                mFlexboxLayoutManager.setFlexDirection(2);
                mFlexboxLayoutManager.setFlexWrap(1);
                recyclerView.setLayoutManager(mFlexboxLayoutManager);
                mFlexboxLayoutManager.setFlexDirection(0);
                mFlexboxLayoutManager.setJustifyContent(4);
                mFlexboxLayoutManager.setFlexWrap(0);
                GiftNewEggAadapter giftNewEggAadapter = new GiftNewEggAadapter();
                recyclerView.setAdapter(giftNewEggAadapter);
                // As in the lucky-bag row, the message supplies only gift id and count. Name, logo
                // and coin are looked up locally and copied into new _GiftBena objects.
                if (data.getData().get_gift() != null && data.getData().get_gift().size() > 0) {
                    List<ChatTextMessage.DataBean._GiftBena> giftBeans = new ArrayList<>();
                    GiftsMessageListDataCurson curson = new GiftsMessageListDataCurson(getContext());
                    for (ChatTextMessage.DataBean._GiftBena bena : data.getData().get_gift()) {
                        ChatTextMessage.DataBean._GiftBena gibd = new ChatTextMessage.DataBean._GiftBena();
                        SystemGiftListBean.ListBean listBean = curson.selectGift(String.valueOf(bena.getGift_id()));
                        gibd.setGift_coin(listBean.getCoin());
                        gibd.setGift_logo(listBean.getLogo());
                        gibd.setGift_name(listBean.getName());
                        gibd.setGift_num(bena.getGift_num());
                        giftBeans.add(gibd);
                    }
                    giftNewEggAadapter.addData(giftBeans);
                }
                break;
            case 10:
                if (data.getData().getFrom_account() != null) {
                    helper.setText(R.id.tv_from_nick_name, data.getData().getFrom_account().getUser_nickname());
                    ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_avatar), data.getData().getFrom_account().getUser_avatar());
                    helper.setText(R.id.tv_from_nick_name, data.getData().getFrom_account().getUser_nickname());
                }
                // The tree row's caption counts manure_count, for example "施肥5次获得了" when it is 5.
                helper.setText(R.id.gift_num_content, "施肥" + data.getData().getManure_count() + "次获得了");
                RecyclerView gift_recyclerview = helper.getView(R.id.gift_recyclerview);
                addChildClickViewIds(R.id.tv_from_nick_name);
                FlexboxLayoutManager mFlexboxLayoutMana = new FlexboxLayoutManager(getContext());
                mFlexboxLayoutMana.setFlexDirection(2);
                mFlexboxLayoutMana.setFlexWrap(1);
                gift_recyclerview.setLayoutManager(mFlexboxLayoutMana);
                mFlexboxLayoutMana.setFlexDirection(0);
                mFlexboxLayoutMana.setJustifyContent(4);
                mFlexboxLayoutMana.setFlexWrap(0);
                // The tree row reuses the new-egg inner adapter. It passes the message's own gift
                // beans directly, with no local lookup, so they must already carry name, logo and
                // coin.
                GiftNewEggAadapter giftTreeAadapter = new GiftNewEggAadapter();
                gift_recyclerview.setAdapter(giftTreeAadapter);
                if (data.getData().get_gift() != null && data.getData().get_gift().size() > 0) {
                    giftTreeAadapter.addData(data.getData().get_gift());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the level badge and its "Lv.N" text together. The drawable is picked from ten-level
     * bands, so 25 gives level_21_30_y and "Lv.25". Any value above 50, and any negative value,
     * falls to the last band's drawable.
     */
    private void setLevel(
            BaseViewHolder helper, ChatMultiMessage data, ImageView view, int level) {
        view.setVisibility(View.VISIBLE);
        // Callers hide tv_level before calling, so this call is what makes the text visible again
        // whenever a level is set.
        helper.setGone(R.id.tv_level, false);
        if (level >= 0 && level <= 10) {
            view.setImageResource(R.drawable.level_1_10_y);
        } else if (level > 10 && level <= 20) {
            view.setImageResource(R.drawable.level_11_20_y);
        } else if (level > 20 && level <= 30) {
            view.setImageResource(R.drawable.level_21_30_y);
        } else if (level > 30 && level <= 40) {
            view.setImageResource(R.drawable.level_31_40_y);
        } else if (level > 40 && level <= 50) {
            view.setImageResource(R.drawable.level_41_50_y);
        } else {
            view.setImageResource(R.drawable.level_51_60_y);
        }

        helper.setText(R.id.tv_level, "Lv." + level);
    }

    /**
     * Draws the message as a plain white rounded-background text when there is no usable bubble.
     * The container is emptied first, so rebinding a recycled row replaces its old content instead
     * of stacking a second text view.
     */
    public void setDefaultBackTxt(RelativeLayout rlView, ChatMultiMessage data) {

        rlView.removeAllViews();

        RelativeLayout.LayoutParams llMarginsParams = null;

        RelativeLayout rl_layout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative 12dp top and bottom margins let the wrapper extend past the container's
        // vertical edges. The text's own 30dp top margin pushes it down inside that wrapper.
        rlParams.setMargins(0, -DensityUtil.dp2px(12), 0, -DensityUtil.dp2px(12));
        rlParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_layout.setLayoutParams(rlParams);

        TextView textview = new TextView(getContext());
        // 32 is treated as pixels and converted to sp, matching the 32 passed to BubbleHelper for
        // bubble rows so both styles use the same text size.
        Float wordsize = DensityUtil.px2sp(32);
        textview.setTextSize(wordsize);
        textview.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(8),
                DensityUtil.dp2px(8), DensityUtil.dp2px(10));
        textview.setTextColor(getContext().getResources().getColor(R.color.color_fffffff));
        textview.setGravity(Gravity.CENTER_VERTICAL);
        llMarginsParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The side margins of 20 are raw pixels, while the top margin is converted from 30dp.
        llMarginsParams.setMargins(20, DensityUtil.dp2px(30), 20, 0);
        llMarginsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textview.setLayoutParams(llMarginsParams);

        textview.setBackground(getContext().getResources().getDrawable(R.drawable.chat_content_radius_bg));
        // FaceManager fills the text from the message string and handles emoji codes. This is why
        // setText is not called directly on the view.
        FaceManager.handlerEmojiText(textview, data.getMsg(), false);

        rl_layout.addView(textview);

        rlView.addView(rl_layout);

    }
}
