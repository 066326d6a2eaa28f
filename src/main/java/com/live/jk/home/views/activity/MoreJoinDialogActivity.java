/*
 * Popup shown after a party match. It plays a one-shot Lottie animation whose two image slots are
 * filled with the user's own bitmap and the matched room's avatar, then joins the matched room.
 * setJonChat must supply the room and bitmaps before onCreate runs initData. Bitmaps are resized
 * to 400 wide, posted through weakHandler and written into the animation by handleMsg. Pressing
 * start closes the popup and, if the app is in another room, leaves that room before joining.
 */
package com.live.jk.home.views.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.BubbleHelper;
import unnamed.EventBusUtil;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import unnamed.MessageEvent;
import unnamed.ToastUtil;
import unnamed.WeakHandler;

public class MoreJoinDialogActivity extends CenterPopupView implements WeakHandler.MessageListener {

    private Bitmap bitmapResource;
    @BindView(R.id.start_join_more_btn)
    RelativeLayout start_join_more_btn;
    @BindView(R.id.party_dialog_avatar_lottie)
    LottieAnimationView party_one_avatar_lottie;
    @BindView(R.id.more_join_avater)
    RoundedImageView more_join_avater;
    @BindView(R.id.more_join_avater_01)
    RoundedImageView more_join_avater_01;
    @BindView(R.id.lottie_txt)
    TextView lottie_txt;
    /**
     * Set by setJonChat and pushed into the animation's slot on each asset fetch; null means
     * nothing is pushed.
     */
    private Bitmap myBitmap;
    private Bitmap otherBitmap;
    /**
     * Matched room; when null, initData does nothing and the start button only logs.
     */
    private MorePartyJoinBean.RoomListBean infoResponse;
    private final Context mContent;
    private ArrayList<Object> mAvater;
    /**
     * Carries messages 1111 and 1112 from the two setters to handleMsg.
     */
    private WeakHandler weakHandler = new WeakHandler(this);

    public MoreJoinDialogActivity(Context context) {
        super(context);
        mContent = context;
    }

    private void initData() {
        // Without a room there is no animation and no avatar load, so setAvater never sees a null
        // infoResponse.
        if (infoResponse!=null) {
            party_one_avatar_lottie.setImageAssetsFolder("images/");
            party_one_avatar_lottie.setAnimation("match_success.json");
            // Played once, so the fraction check below fires at the single end of the run.
            party_one_avatar_lottie.loop(false);
            party_one_avatar_lottie.playAnimation();
            // On every asset fetch, the stored bitmaps are pushed into the animation again. The
            // asset's own image is returned, loaded from the assets folder when it is not yet set.
            party_one_avatar_lottie.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    if (myBitmap != null) {
                        setSelfBitMap(myBitmap);
                    }
                    if (otherBitmap != null) {
                        setOtherBitMap(otherBitmap);
                    }
                    //获取图片
                    Bitmap image = asset.getBitmap();
                    if (image == null) {
                        // Try-with-resources closes the stream. On IOException the image stays
                        // null and Lottie gets null for that asset.
                        try (InputStream in = mContent.getAssets().open("images/" + asset.getFileName())) {
                            image = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            image = null;
                        }
                    }
                    return image;
                }
            });
            // Loads the room avatar asynchronously; it reaches the animation later through
            // setOtherBitMap.
            setAvater();
            party_one_avatar_lottie.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // A fraction of 1 marks the end of the run: the text is shown and the finished
                    // animation is stopped and cleared.
                    if (animation.getAnimatedFraction() == 1) {
                        lottie_txt.setVisibility(VISIBLE);
                        party_one_avatar_lottie.cancelAnimation();
                        party_one_avatar_lottie.clearAnimation();
                    }
                }
            });

        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.activity_more_join_dialog;
    }

    @OnClick(R.id.start_join_more_btn)
    void MoreJoinBtn() {
        // The popup is dismissed first, so it closes even when no room was matched.
        moreJoinClose();
        if (null!=infoResponse){
            enterRoomSuccess(String.valueOf(infoResponse.getRoom_id()),"matching");
        }else {
            ToastUtil.logInfo("未匹配到房间.");
        }
    }

    private void enterRoomSuccess(String roomid,String favorite) {

        if (TextUtils.isEmpty(roomid)){
            ToastUtil.logInfo("未匹配到房间.");
            return;
        }

        // If the app is already in a different room, that room is left and the join happens only
        // in the leave callback. With no current room or the same id, it joins at once. Example:
        // current "12", target "34" leaves 12 then joins 34; current "" joins 34 directly.
        String roomId = RoomBaseNew.getInstance().getRoomId();
        if (!TextUtils.isEmpty(roomId) && !roomid.equals(roomId)) {
            ApiFactory.getInstance().leaveRoom(roomId, new BaseObserver() {
                @Override
                public void success() {
                    // Same teardown as LeaveRoomObserver, without the heartbeat restart.
                    ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                    ZGManager.getInstance().loginOutRoom();
                    RoomBaseNew.getInstance().setMinimize(false);
                    RoomBaseNew.getInstance().setRoomId();
                    EventBusUtil.post(new MessageEvent(11114));
                    // The seat comes from the matched room and is passed along with the "matching"
                    // tag.
                    RoomBaseNew.getInstance().joinRoomMatching(roomid,favorite,infoResponse.getSeat());
                }
            });

        } else {
            RoomBaseNew.getInstance().joinRoomMatching(roomid,favorite,infoResponse.getSeat());
        }
    }


    @OnClick(R.id.more_join_close)
    void moreJoinClose() {

        // Finishes the top activity only when it is a MoreJoinChatActivity; any other top activity
        // is left open.
        if (ActivityUtils.getTopActivity() instanceof MoreJoinChatActivity ) {
            ActivityUtils.getTopActivity().finish();
        }
        dismiss();
    }

    /**
     * Must be called before the popup is shown, because onCreate reads these fields once through
     * initData.
     */
    public void setJonChat(MorePartyJoinBean.RoomListBean infoResponse,Bitmap myBitmap, Bitmap otherBitmap ) {
        this.infoResponse = null;
        this.infoResponse = infoResponse;
        this.myBitmap = myBitmap;
        this.otherBitmap = otherBitmap;
    }

    public void setAvater() {
        // Center-cropped as a bitmap; a null resource is ignored, so the slot keeps its asset
        // image.
        Glide.with(this).asBitmap().load(infoResponse.getUser_avatar())
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            setOtherBitMap(resource);
                        }
                    }
                });
    }

    /**
     * Normalises the width before posting. Under 400 wide, the bitmap goes to
     * BubbleHelper.scaleBitmap with 400×400. Over 400 wide, it gets a same-size copy from small.
     * Exactly 400 wide, it is used unchanged. Example: 200 wide is scaled, 640 wide is copied as
     * 640.
     */
    public void setOtherBitMap(Bitmap bitmapResource) {
        if (bitmapResource.getWidth() < 400) {
            bitmapResource = BubbleHelper.scaleBitmap(bitmapResource, 400, 400);
        } else if (bitmapResource.getWidth() > 400) {
            bitmapResource = small(bitmapResource);
        }
        Message msg = weakHandler.obtainMessage();
        // Code 1111 makes handleMsg write into "image_1".
        msg.what = 1111;
        msg.obj = bitmapResource;
        weakHandler.sendMessageDelayed(msg, 1);
    }

    /**
     * Same width rule as setOtherBitMap, but posts code 1112, which fills "image_0".
     */
    public void setSelfBitMap(Bitmap bitmapResource) {
        if (bitmapResource.getWidth() < 400) {
            bitmapResource = BubbleHelper.scaleBitmap(bitmapResource, 400, 400);
        } else if (bitmapResource.getWidth() > 400) {
            bitmapResource = small(bitmapResource);
        }
        Message msg = weakHandler.obtainMessage();
        msg.what = 1112;
        msg.obj = bitmapResource;
        weakHandler.sendMessageDelayed(msg, 1);
    }


    /**
     * 放大为原来的3倍
     */
    private static Bitmap big(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(3.0f, 3.0f); //长和宽放大为原来的3倍
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    /**
     * 按1:1比例重新生成图片
     */
    private static Bitmap small(Bitmap bitmap) {
        // A scale of 1 keeps the source size, so a 640×480 bitmap yields a new 640×480 bitmap.
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f); //长和宽的缩放比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Views must be bound before initData, which uses the Lottie view and the text view.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void handleMsg(Message msg) {
        // Runs on weakHandler rather than inside fetchBitmap or the Glide callback; codes other
        // than 1111 and 1112 are ignored.
        switch (msg.what) {
            case 1111:
                Bitmap my_bitmap = (Bitmap) msg.obj;
                party_one_avatar_lottie.updateBitmap("image_1",  my_bitmap);
                break;
            case 1112:
                Bitmap other_bitmap = (Bitmap) msg.obj;
                party_one_avatar_lottie.updateBitmap("image_0", other_bitmap);
                break;

        }
    }
}
