/*
 * Fills, animates and updates gift banner views for a RewardLayout, working on GiftResponse gifts.
 * bindGiftView writes the logo, sender avatar, sender name, gift name and amount into a banner,
 * and it seeds the gift's running count from gift_num. updateGiftCount adds the old gift's send
 * size to that count and shows the new total. isSameGift treats two gifts as the same by gift id
 * and user id, and cloneGift copies a gift. Each callback that takes a gift casts its GiftIdentify
 * arguments to GiftResponse, so only GiftResponse objects may reach them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.net.response.GiftResponse;
import com.zhangyf.gift.RewardLayout;
import com.zhangyf.gift.bean.GiftIdentify;

public class GiftRewardCallback implements RewardLayout.GiftAdapter<GiftIdentify> {

    private Context context;

    public GiftRewardCallback(Context context) {
        this.context = context;
    }

    @Override
    public View onInit(View giftView, GiftIdentify gift) {
        return bindGiftView(giftView, (GiftResponse) gift);
    }

    @Override
    public View onUpdate(View giftView, GiftIdentify oldGift, GiftIdentify gift) {
        return updateGiftCount(giftView, (GiftResponse) oldGift, (GiftResponse) gift);
    }

    @Override
    public GiftIdentify generateBean(GiftIdentify gift) {
        return cloneGift((GiftResponse) gift);
    }

    @Override
    public boolean checkUnique(GiftIdentify oldGift, GiftIdentify gift) {
        return isSameGift((GiftResponse) oldGift, (GiftResponse) gift);
    }

    @Override
    public void onKickEnd(GiftIdentify gift) {
        // onGiftEnd has an empty body, so this callback has no effect.
        onGiftEnd((GiftResponse) gift);
    }

    @Override
    public void onComboEnd(GiftIdentify gift) {
        // Forwards to onGiftStart, whose body is empty, so this callback has no effect.
        onGiftStart((GiftResponse) gift);
    }

    //绑定礼物信息到View
    public View bindGiftView(View giftView, GiftResponse gift) {
        ImageView ivGiftImg = giftView.findViewById(R.id.iv_gift_img);
        ImageView imageView = giftView.findViewById(R.id.riv_gift_my_avatar);
        TextView tvGiftAmount = giftView.findViewById(R.id.tv_gift_amount);
        TextView tvUserName = giftView.findViewById(R.id.tv_user_name);
        TextView tvGiftName = giftView.findViewById(R.id.tv_gift_name);

        ImageLoader.loadImage(context, ivGiftImg, gift.getLogo());
        ImageLoader.loadImage(context, imageView, gift.getSendUserAvatar());
        tvGiftAmount.setText("x" + gift.getGift_num());
        // gift_num must be a decimal integer string, or parseInt throws NumberFormatException. The
        // parsed value is the starting count that updateGiftCount adds to.
        gift.setTheGiftCount(Integer.parseInt(gift.getGift_num()));
        tvUserName.setText(gift.getSendUserName());
        tvGiftName.setText("送出 " + gift.getName());

        return giftView;
    }

    public void onGiftStart(GiftResponse gift) {
    }

    //礼物显示的时候播放动画
    @Override
    public void addAnim(View giftView) {
        final TextView tvGiftAmount = giftView.findViewById(R.id.tv_gift_amount);
        final ImageView ivGiftImg = giftView.findViewById(R.id.iv_gift_img);

        // The banner and the gift image each get their own animation instance from the same
        // loader, and only the image's animation has a listener.
        Animation giftAmountAnimation = GiftAnimations.loadGiftInAnimation(context);
        final Animation giftImgAnimation = GiftAnimations.loadGiftInAnimation(context);
        final BounceAnimator bounceAnimator = new BounceAnimator();

        giftImgAnimation.setStartTime(500L);
        // The amount text stays hidden while the gift image animates in. When that animation ends,
        // the text reappears and bounces.
        giftImgAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvGiftAmount.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvGiftAmount.setVisibility(View.VISIBLE);
                bounceAnimator.bounce(tvGiftAmount);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        giftView.startAnimation(giftAmountAnimation);
        ivGiftImg.startAnimation(giftImgAnimation);
    }

    //更新礼物的数量
    public View updateGiftCount(View giftView, GiftResponse oldGift, GiftResponse gift) {
        ImageView ivGiftImg = giftView.findViewById(R.id.iv_gift_img);
        TextView tvGiftAmount = giftView.findViewById(R.id.tv_gift_amount);

        // Adds the old gift's send size to its stored count, so a count of 3 and a send size of 2
        // show x5.
        int amount = Integer.valueOf(oldGift.getTheGiftCount()) + oldGift.getTheSendGiftSize();
        tvGiftAmount.setText("x" + amount);
        ImageLoader.loadImage(context, ivGiftImg, gift.getLogo());

        new BounceAnimator().bounce(tvGiftAmount);

        // The total is written back to the old gift, so in the example the next update starts from
        // 5 rather than from the first count.
        oldGift.setTheGiftCount(amount);

        return giftView;
    }

    public void onGiftEnd(GiftResponse gift) {
    }

    //创建礼物飞出的动画
    @Override
    public AnimationSet outAnim() {
        return GiftAnimations.loadGiftOutAnimation(context);
    }

    //判断两个礼物是否为同一用户送出的同一礼物
    public boolean isSameGift(GiftResponse oldGift, GiftResponse gift) {
        // Two gifts match only when both the gift id and the sending user id are equal, so the
        // same gift from another user is a separate entry.
        return oldGift.getTheGiftId() == gift.getTheGiftId()
                && oldGift.getTheUserId() == gift.getTheUserId();
    }

    public GiftResponse cloneGift(GiftResponse gift) {
        GiftResponse newGift = null;
        // If clone throws CloneNotSupportedException, the stack trace is printed and null is
        // returned.
        try {
            newGift = gift.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newGift;
    }
}
