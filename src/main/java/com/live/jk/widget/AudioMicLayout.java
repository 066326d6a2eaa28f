/*
 * A custom view for one voice-room mic seat: it inflates a fixed layout and shows the seated
 * user's avatar, name, gift count and mic icon, plus SVGA headwear, speaking-wave and face
 * animations and an optional countdown. The seat number comes from an XML attribute and prefixes
 * the displayed name. setAnchor fills the seat from a room response bean or resets it to the empty
 * look, and setBlock and toggleBlock switch the seat between its empty and blocked looks,
 * toggleBlock only after the server call succeeds. All SVGA playback goes through one of three
 * decode helpers that start the animation on completion.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.TextUtil;
import unnamed.ViewVisibilityUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Construction order matters: initViews must run before readAttributes, and every view field is
 * only usable after the layout has been inflated into this LinearLayout.
 */
public class AudioMicLayout extends LinearLayout {

    private Context context;
    private View rootView;
    private ImageView avatarView;
    private SVGAImageView waveView;
    private SVGAImageView headwearView;
    private TextView nameText;
    private ImageView micIcon;
    /**
     * Id of the seated user as text, or null while the seat is empty or after setBlock.
     */
    private String userId;
    private RelativeLayout heartRadiusBg;
    private TextView giftNumText;
    private RippleAnimationView rippleView;
    /**
     * Seat number from the index attribute, defaulting to 0; it is sent with block requests and
     * prefixed to the shown name.
     */
    private int index;
    /**
     * Last bean passed to setAnchor; a null call does not reset it, so it can still hold the
     * previous occupant.
     */
    private EnterRoomResponse.AnchorBean currentAnchor;
    private SVGAImageView faceView;
    private boolean isBlock;
    private TextView countdownText;
    /**
     * True from startCountdown until the timer finishes or stopCountdown runs.
     */
    private boolean counting = false;

    private CountDownTimer countDownTimer;
    private RelativeLayout waveLayout;
    /**
     * Asset names for fallback waves; randomWaveName adds a default entry when empty, so a pick
     * never meets an empty list.
     */
    private ArrayList<String> waveFiles = new ArrayList<>();
    private FrameLayout contentFrame;

    public AudioMicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        // Runs after initViews, so a subclass-free setIndex here only stores the number; the name
        // text picks it up on the next setAnchor.
        readAttributes(attrs, defStyleAttr);
    }

    public AudioMicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public AudioMicLayout(Context context) {
        this(context, null);
    }

    /* Reads the mic index from the custom video_mic_layout attributes. */
    private void readAttributes(AttributeSet attrs, int defStyleAttr){

        // Only attributes actually set in XML appear among the indexed entries, so an unset index
        // leaves the field at 0.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.video_mic_layout, defStyleAttr, 0);
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.video_mic_layout_index:

                    setIndex(ta.getInt(attr,0));

                    break;

            }
        }
        ta.recycle();
    }


    private void setIndex(int index){
        this.index = index;
    }

    /**
     * Position of this mic seat.
     */
    public int getIndex(){
        return index;
    }

    /**
     * Shows a face image for three seconds.
     * @param url image address
     */
    public void showFace(String url) {

        faceView.setVisibility(VISIBLE);
        ImageLoader.loadImage(getContext(), faceView, url);
        // The Handler is bound to the calling thread's looper, so this must be called on the main
        // thread; the face is hidden after 3000 ms even if the image is still loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                faceView.setVisibility(GONE);
            }
        },3000);

    }

    /**
     * Plays a face SVGA animation once.
     * @param url animation address
     */
    public void showFaceAnimation(String url) {
        faceView.setVisibility(VISIBLE);
        // The face view is made visible before decoding; playSvgaOnce leaves it visible after the
        // single play, since clears-after-stop only blanks the frame.
        playSvgaOnce(url,faceView);
    }

    private void initViews(){

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_audio_mic,this);
        avatarView  = rootView.findViewById(R.id.iv_avatar);
        waveView  = rootView.findViewById(R.id.iv_wave);
        nameText = rootView.findViewById(R.id.tv_name);
        micIcon  = rootView.findViewById(R.id.iv_mic);
        heartRadiusBg  = rootView.findViewById(R.id.rl_heart_radius_bg);
        giftNumText  = rootView.findViewById(R.id.tv_gift_num);
        rippleView  = rootView.findViewById(R.id.layout_rippleAnimation);
        faceView  = rootView.findViewById(R.id.iv_face);
        countdownText = rootView.findViewById(R.id.tv_countdown);
        headwearView  = rootView.findViewById(R.id.iv_headwear);
        waveLayout  = rootView.findViewById(R.id.iv_wave_layout);
        contentFrame = rootView.findViewById(R.id.fl_content);
    }

    /**
     * Fills the seat from a bean, or with null shows the placeholder avatar and name text, hides
     * the mic icon, stops the wave and hides headwear.
     */
    public void setAnchor(EnterRoomResponse.AnchorBean bean){
        // An empty seat shows the placeholder state
        if (bean == null) {
            ImageLoader.loadPlaceholderAndErrorImage(context,avatarView);
            micIcon.setVisibility(GONE);
            micIcon.setImageResource(R.drawable.ic_mic);
            userId = null;
            giftNumText.setText("0");
            nameText.setText("\u865a\u4f4d\u4ee5\u5f85");
            stopWave();
            ViewVisibilityUtil.setGone(headwearView);
            return;
        }
        this.currentAnchor = bean;
        ViewVisibilityUtil.setVisible(avatarView);
        ImageLoader.loadImageAlt(context,avatarView,bean.getUser_avatar());
        // Headwear plays in a loop only when the bean has an SVGA address; otherwise any running
        // headwear animation is stopped and hidden.
        if(bean.getHeadwearBean()!=null && bean.getHeadwearBean().getSvga()!=null){
            ViewVisibilityUtil.setVisible(headwearView);
            playSvgaLoop(bean.getHeadwearBean().getSvga(),headwearView);
        } else {
            clearHeadwear();
        }
        // Concatenation with an empty string turns the id into text whatever its numeric type.
        userId = bean.getUser_id()+"";
        // With index 3 and nickname Amy the name shows "3.Amy".
        nameText.setText(index+"."+bean.getUser_nickname());
        micIcon.setVisibility(VISIBLE);
        micIcon.setImageResource(R.drawable.icon_mic_close);
        giftNumText.setText(TextUtil.formatCount(bean.getGift_num()));
        // The wave is started only when the bean carries an SVGA address and the wave layout is
        // not already showing, so repeated calls for the same user do not restart it.
        if (bean.getWave() == null || bean.getWave().getSvga() == null) {
            return;
        } else if (waveLayout.getVisibility() == View.VISIBLE) {
            return;
        } else {
            ViewVisibilityUtil.setVisible(waveLayout);
            if (!TextUtils.isEmpty(bean.getWave().getSvga())) {
                playSvgaLoop(bean.getWave().getSvga(),waveView);
            }
        }

    }

    public void setGiftNum(String num){
        if (!TextUtils.isEmpty(num)) {
            // formatCount receives a parsed int, so non-numeric text throws NumberFormatException;
            // empty or null text leaves the count unchanged.
            giftNumText.setText(TextUtil.formatCount(Integer.parseInt(num)));
        }
    }

    public void setHeartRadiusVisible(boolean isOpenHeart){
        if (isOpenHeart) {
            heartRadiusBg.setVisibility(View.VISIBLE);
        } else {
            heartRadiusBg.setVisibility(View.GONE);
        }
    }

    public EnterRoomResponse.AnchorBean getCurrentAnchor(){
        return this.currentAnchor;
    }

    public void showPresenterMic(){
        micIcon.setVisibility(VISIBLE);
        micIcon.setImageResource(R.drawable.icon_mic_presenter);
    }

    public void showMicClose(){
        micIcon.setVisibility(VISIBLE);
        micIcon.setImageResource(R.drawable.icon_mic_close);
    }


    /**
     * Returns at once while the wave layout is visible, so calling this on every speaking event
     * does not stack animations; stopWave hides the layout and re-arms it.
     */
    public void playWave(){
        if (waveLayout.getVisibility() == View.VISIBLE) return;
        else ViewVisibilityUtil.setVisible(waveLayout);

        // Use the anchor's own wave if it has one, else a random default
        if (currentAnchor!=null && currentAnchor.getWave()!=null) {
            if (currentAnchor.getWave().getSvga() != null) {
                playSvgaLoop(currentAnchor.getWave().getSvga(),waveView);
            } else {
                playRandomWave(waveView);
            }
        } else {
            playRandomWave(waveView);
        }
        // Speaking also switches the mic icon to the presenter image.
        showPresenterMic();
    }

    /**
     * Decodes a bundled asset rather than a URL and loops it; a decode error leaves the view
     * untouched.
     */
    public void playRandomWave(SVGAImageView view) {
        String random = randomWaveName();
        SVGAParser parser = new SVGAParser(getContext());
        parser.init(getContext());
        parser.decodeFromAssets(random, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                view.setVisibility(VISIBLE);
                view.setImageDrawable(drawable);
                view.setLoops(-1);
                view.setClearsAfterStop(true);
                view.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Picks a uniform index in 0 to size minus 1: with one entry Math.random() times 1 lies in [0,
     * 1) and floors to 0.
     */
    private String randomWaveName() {
        if (waveFiles.size()==0) {
            waveFiles.add("default_wave.svga");
        }

        int max = waveFiles.size();
        double it = Math.random() * max;
        int floor = (int)Math.floor(it);

        return waveFiles.get(floor);
    }

    /**
     * Hides the wave layout and stops and hides the wave view, which lets the next playWave or
     * setAnchor start a wave again.
     */
    public void stopWave(){
        Log.d("stopRipple()",""+waveView+"=");
        if (waveLayout != null) {
            waveLayout.setVisibility(View.GONE);
        }
        if (waveView != null) {
            waveView.clearAnimation();
            waveView.stopAnimation();
            waveView.setAnimation(null);
            waveView.setVisibility(GONE);
            ViewVisibilityUtil.setGone(waveView);
        }

    }
    public String getUserId(){
        return this.userId;
    }

    public FrameLayout getFrameContain(){return contentFrame;}

    /**
     * Both branches clear the user id, zero the gift count, reset the name to the placeholder text
     * and hide the mic icon; only the avatar image and stored mic icon differ.
     */
    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
        userId = null;
        giftNumText.setText("0");
        nameText.setText("\u865a\u4f4d\u4ee5\u5f85");

        Log.d("setBlock()",isBlock+"=isBlock");
        if (isBlock) {
            ImageLoader.loadResourceImage(App.getAppContext(),avatarView, R.drawable.ic_mic_block);
            micIcon.setVisibility(GONE);
            micIcon.setImageResource(R.drawable.icon_mic_listener_live);
        } else {
            ImageLoader.loadResourceImage(App.getAppContext(),avatarView, R.mipmap.iv_default_mic);
            micIcon.setVisibility(GONE);
            micIcon.setImageResource(R.drawable.ic_mic);
        }
    }

    public boolean isBlock() {
        return this.isBlock;
    }

    /**
     * Sends "del" to unblock or "add" to block for this seat index in the current room; the local
     * state flips only in the success callback, so a failed request leaves the seat as it was.
     */
    public void toggleBlock(){
        if (isBlock) {
            ApiFactory.getInstance().blockMic(RoomBaseNew.getInstance().getRoomId(), index, "del", new BaseObserver() {
                @Override
                public void success() {
                    setBlock(false);
                }
            });
        } else {
            ApiFactory.getInstance().blockMic(RoomBaseNew.getInstance().getRoomId(), index, "add", new BaseObserver() {
                @Override
                public void success() {
                    setBlock(true);
                }
            });
        }

    }

    public boolean isCounting() {
        return this.counting;
    }

    public void resetGiftNum() {
        giftNumText.setText("0");
    }

    /**
     * Cancels any running timer first so only one counts down; time is in seconds and converted to
     * milliseconds for the timer.
     */
    public void startCountdown(int time){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = true;
        countdownText.setVisibility(VISIBLE);
        countDownTimer = new CountDownTimer(time * 1000,1000) {
            @Override
            public void onTick(long l) {
                // Remaining milliseconds become whole seconds: with time 5 the first tick near
                // 5000 shows "5s", and a tick under 1000 gives 0, which is skipped so the last
                // shown value stays until onFinish hides the text.
                long i = l / 1000;
                if (i != 0) {
                    countdownText.setText(i + "s");
                }
            }

            @Override
            public void onFinish() {
                counting = false;
                countdownText.setVisibility(GONE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Unlike onFinish this may run mid-count; it is harmless when no timer was ever started.
     */
    public void stopCountdown() {
        counting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countdownText.setVisibility(GONE);
    }

    /**
     * Empty or null addresses return before decoding, and a malformed address is caught and only
     * logged, so nothing plays in either case.
     */
    public void playSvgaOnce(String fileUrl, SVGAImageView view) {
        SVGAParser parser = new SVGAParser(getContext());
        parser.init(getContext());
        try {
            if (TextUtils.isEmpty(fileUrl)) {return;}
            parser.decodeFromURL(new URL(fileUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    view.setVisibility(VISIBLE);
                    view.setImageDrawable(drawable);
                    // A loop count of 1 plays the animation once, and clears-after-stop blanks the
                    // last frame when it ends.
                    view.setLoops(1);
                    view.setClearsAfterStop(true);
                    view.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same decoding as playSvgaOnce but with a non-positive loop count so the animation repeats;
     * there is no empty check, so an empty or bad address ends in the caught MalformedURLException
     * and nothing plays.
     */
    public void playSvgaLoop(String fileUrl, SVGAImageView view) {
        SVGAParser parser = new SVGAParser(getContext());
        parser.init(getContext());
        try {
            parser.decodeFromURL(new URL(fileUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    view.setVisibility(VISIBLE);
                    view.setImageDrawable(drawable);
                    view.setLoops(-1);
                    view.setClearsAfterStop(true);
                    view.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the avatar's bottom edge, in parent coordinates, to its height.
     */
    public float getViewBottom() {
        return avatarView.getBottom()+avatarView.getHeight();
    }

    public float getViewHeight() {
        return avatarView.getHeight();
    }

    /**
     * Returns the avatar's top-left corner in window coordinates as x then y.
     */
    public int[] getViewLocation() {
        int[] location = new int[2];
        avatarView.getLocationInWindow(location);
        return location;
    }

    /**
     * Stops, detaches and hides the headwear animation; setAnchor calls this when the new bean has
     * no headwear SVGA.
     */
    public void clearHeadwear() {
        if (headwearView != null) {
            headwearView.clearAnimation();
            headwearView.stopAnimation();
            headwearView.setAnimation(null);
            headwearView.setVisibility(GONE);
            ViewVisibilityUtil.setGone(headwearView);
        }
    }

    /**
     * Applies the blocked avatar and mic icon without changing isBlock, the user id or the texts.
     */
    public void showBlockedIcon() {
        ImageLoader.loadResourceImage(App.getAppContext(),avatarView, R.drawable.ic_mic_block);
        micIcon.setVisibility(GONE);
        micIcon.setImageResource(R.drawable.icon_mic_listener_live);
    }
}
