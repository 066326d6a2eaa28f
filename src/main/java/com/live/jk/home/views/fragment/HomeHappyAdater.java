/*
 * Binds one platform user into a list row: the nickname, the charm and wealth badge images, the
 * avatar, an optional new-user tag image and gender styling. It also shows either the user's intro
 * text or a room-entry strip, depending on the user's room id and room label. convert passes each
 * row to defaultDraw, which sets the tag, strip and remark visibility on every bind, because the
 * adapter reuses row views. Clicks on the go button or room label reach the registered
 * ItemOnClickGORoom as onclick. Clicks on the avatar, name and intro reach it as goUserInfo.
 */
package com.live.jk.home.views.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.PlatFormUserBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class HomeHappyAdater extends BaseQuickAdapter<PlatFormUserBean, BaseViewHolder> {
    /**
     * Read at click time rather than at bind time, so a listener set after rows are bound still
     * receives their clicks. While it is null, every click handler in defaultDraw does nothing.
     */
    private ItemOnClickGORoom mItemOnClickGORoom;

    /**
     * The row layout given here must contain each view id that defaultDraw looks up.
     */
    public HomeHappyAdater(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlatFormUserBean item) {
        defaultDraw(helper, item);
    }

    /**
     * Row click callbacks. onclick serves the room entry views (go button and room label), and
     * goUserInfo serves the avatar, name and intro text. The interface is package-private, so
     * implementers must live in this package.
     */
    interface ItemOnClickGORoom {
        void onclick(PlatFormUserBean item);

        void goUserInfo(PlatFormUserBean item);
    }

    private void defaultDraw(BaseViewHolder helper, final PlatFormUserBean platFormUserBean) {
        helper.setText(R.id.home_happy_name, platFormUserBean.getUser_nickname());
        if (platFormUserBean.getCharm() != null) {
            ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.charm_icon), platFormUserBean.getCharm().getImage());
        }

        if(platFormUserBean.getRich() != null){
            ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.level_icon), platFormUserBean.getRich().getImage());
        }
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.home_happy_avater), platFormUserBean.getUser_avatar());
        // Hidden before the checks so that a reused row never keeps an earlier user's tag. It
        // turns visible only for a new user whose new_user object exists and has a non-empty sign
        // image.
        helper.getView(R.id.home_happy_user_label).setVisibility(View.GONE);
        if (platFormUserBean.isIs_new_user()) {
            if (platFormUserBean.getNew_user() != null) {
                if(!TextUtils.isEmpty(platFormUserBean.getNew_user().getSign_image())){
                    helper.getView(R.id.home_happy_user_label).setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.home_happy_user_label), platFormUserBean.getNew_user().getSign_image());
                }
            }
        } else {
            helper.getView(R.id.home_happy_user_label).setVisibility(View.GONE);
        }

        // Two cases show the intro text and hide the room strip: a room id of 0, and a non-zero id
        // with no room label. Only a non-zero id together with a label shows the strip.
        if (platFormUserBean.getUser_enter_room_id()==0) {
            helper.getView(R.id.home_happy_go_room_layout).setVisibility(View.GONE);
            helper.getView(R.id.home_happy_remark).setVisibility(View.VISIBLE);
            helper.setText(R.id.home_happy_remark, platFormUserBean.getUser_intro());
        } else {

            if (platFormUserBean.getRoom_label() == null) {
                helper.getView(R.id.home_happy_go_room_layout).setVisibility(View.GONE);
                helper.getView(R.id.home_happy_remark).setVisibility(View.VISIBLE);
                helper.setText(R.id.home_happy_remark, platFormUserBean.getUser_intro());
            }else {
                helper.getView(R.id.home_happy_go_room_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.home_happy_remark).setVisibility(View.GONE);

                // The entry image is hidden when its URL is empty, so a reused row does not keep
                // showing an old image.
                if(!TextUtils.isEmpty(platFormUserBean.getRoom_label().getIn_room_image())){
                    helper.getView(R.id.home_happy_go_img).setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.home_happy_go_img), platFormUserBean.getRoom_label().getIn_room_image());
                } else {
                    helper.getView(R.id.home_happy_go_img).setVisibility(View.GONE);
                }
                TextView mHomeHappyGoLabel = (TextView) helper.getView(R.id.home_happy_go_label);
                mHomeHappyGoLabel.setText("");
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, and
                // trim drops surrounding spaces first. The label text is cleared first and filled
                // only together with a non-empty colour.
                if(!TextUtils.isEmpty(platFormUserBean.getRoom_label().getIn_room_bg_color())){
                    mHomeHappyGoLabel.setTextColor(Color.parseColor(platFormUserBean.getRoom_label().getIn_room_bg_color().trim()));
                    mHomeHappyGoLabel.setText(platFormUserBean.getRoom_label().getIn_room_text());
                }
            }

        }
        // The comparison is exact and case-sensitive, so any value other than "female" gets the
        // male background and icon.
        if (platFormUserBean.getUser_gender().equals("female")) {
            helper.getView(R.id.home_happy_sex_layout).setBackground(getContext().getResources().getDrawable(R.drawable.ic_sex_bg));
            ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.home_happy_sex_img), R.drawable.gender_woman);
        } else {
            helper.getView(R.id.home_happy_sex_layout).setBackground(getContext().getResources().getDrawable(R.drawable.ic_male_bg));
            ImageLoader.loadResourceImage(getContext(), (ImageView) helper.getView(R.id.home_happy_sex_img), R.drawable.sex_man);
        }

        // Listeners are set again on every bind and capture this row's bean, so a reused view
        // always reports the user it currently shows.
        helper.getView(R.id.home_happy_go_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemOnClickGORoom != null) {
                    mItemOnClickGORoom.onclick(platFormUserBean);
                }
            }
        });
        helper.getView(R.id.home_happy_go_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemOnClickGORoom != null) {
                    mItemOnClickGORoom.onclick(platFormUserBean);
                }
            }
        });

        // The avatar, name and intro text all lead to the same profile callback.
        helper.getView(R.id.home_happy_avater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemOnClickGORoom != null) {
                    mItemOnClickGORoom.goUserInfo(platFormUserBean);
                }
            }
        });

        helper.getView(R.id.home_happy_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemOnClickGORoom != null) {
                    mItemOnClickGORoom.goUserInfo(platFormUserBean);
                }
            }
        });

        helper.getView(R.id.home_happy_remark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemOnClickGORoom != null) {
                    mItemOnClickGORoom.goUserInfo(platFormUserBean);
                }
            }
        });
    }


    /**
     * Replaces any earlier listener. Passing null turns off all row clicks.
     */
    public void setItemOnClickGORoom(ItemOnClickGORoom itemOnClickGORoom) {
        this.mItemOnClickGORoom = itemOnClickGORoom;
    }

}
