/*
 * Renders one seat of a voice room as a LinearLayout: avatar, name, mic icon, gift count, headwear
 * or hat SVGA, sound wave, countdown, selection markers and flying heart animations. setAnchor
 * fills the seat from an AnchorBean or resets it to an empty seat, and stores currentAnchor and
 * userId. Later calls such as showWave, showHat, applyHatData and setUpdapterHat read that stored
 * state, so they expect setAnchor to have run with a non-null anchor. The seat number index comes
 * from the setNumber XML attribute and selects the empty-seat label, the backgrounds, which hat
 * data applies and the seat sent to the server. On most paths the headwear SVGA and the level/hat
 * SVGA replace each other, via hideHeadwear and hideLevel.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.ImageLoader;
import unnamed.ViewVisibilityUtil;
import unnamed.TextUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class AudioSpeedMicLayout extends LinearLayout {
    private ImageView avatarView;
    private TextView nameText;
    private ImageView micIcon;
    private TextView giftNumText;
    private RippleAnimationView rippleView;
    /**
     * Last non-null anchor passed to setAnchor; setAnchor(null) clears userId but leaves this
     * reference as it was.
     */
    private EnterRoomResponse.AnchorBean currentAnchor;
    /**
     * Mirrors the last setBlock call; toggleBlock reads it to decide whether to send "del" or
     * "add".
     */
    private boolean block;
    private RelativeLayout heartRadiusLayout;
    private RelativeLayout heartLabelLayout;
    /**
     * Seat number from the setNumber attribute, 0 when the attribute is absent; used in the name
     * prefix, the seat-group checks and the block and countdown API calls.
     */
    private int index;
    private Context context;
    private TextView countdownText;
    private ImageView animationView;
    private TextView selectDefaultText;
    private TextView selectHeartText;
    private RelativeLayout selectHeartLayout;
    private SVGAImageView levelImage;
    private RelativeLayout headwearLayout;
    private SVGAImageView faceImage;
    private View rootView;
    private SVGAImageView headwearImage;
    /**
     * SVGA URL of the headwear recorded by setAnchor for an anchor without a hat; set to null when
     * the seat is emptied.
     */
    private String headWearImag;

    public String getHeadWearImag() {
        return headWearImag;
    }

    public void setHeadWearImag(String headWearImag) {
        this.headWearImag = headWearImag;
    }

    private SVGAImageView waveImage;
    /**
     * Pool of default wave asset names; pickRandomWave fills it lazily with a single entry the
     * first time it is empty.
     */
    private ArrayList<String> waveFiles = new ArrayList<>();
    private RelativeLayout waveLayout;
    /**
     * String form of the anchor's user id, or null for an empty seat; showHat and callers of
     * applyHatData parse it back with Integer.parseInt, which throws on null.
     */
    private String userId;

    public AudioSpeedMicLayout(Context context) {
        this(context, null);
    }

    public AudioSpeedMicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioSpeedMicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context field must be set before initViews, which inflates the layout with it.
        this.context = context;

        initViews();
        parseAttributes(attrs, defStyleAttr);
    }

    /**
     * Reads the video_mic_layout styleable and handles only setNumber; any other attribute in the
     * set is ignored, and a missing setNumber leaves index at 0.
     */
    private void parseAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.video_mic_layout, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.video_mic_layout_setNumber:
                    int index = typedArray.getInt(attr, 0);
                    setIndex(index);
                    break;
            }
        }
    }
    /**
     * At most one timer is tracked; startCountDown cancels the previous one before replacing it.
     */
    private CountDownTimer countDownTimer;

    private void setIndex(int i) {
        this.index = i;
    }

    public int getIndex() {
        return index;
    }

    /**
     * True from startCountDown until the timer's onFinish or stopCountDown.
     */
    private boolean counting = false;

    /**
     * Shows a still face image for 3 seconds and then hides it; the no-argument Handler binds to
     * the calling thread's Looper, so this must run on a thread that has one, normally the main
     * thread.
     */
    public void showFace(String url) {
        faceImage.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getContext(), faceImage, url);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                faceImage.setVisibility(View.GONE);
            }
        }, 3 * 1000);
    }

    /**
     * Plays the face SVGA a single time through playSvgaOnce; nothing here hides faceImage
     * afterwards, and the parse runs asynchronously, so the animation appears only when it
     * completes.
     */
    public void showLoopFace(String url) {
        faceImage.setVisibility(View.VISIBLE);
        playSvgaOnce(url, faceImage);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this LinearLayout; every
     * view field is assigned here, so all other methods depend on this having run in the
     * constructor.
     */
    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_speed_audio_mic, this);

        avatarView = rootView.findViewById(R.id.iv_avatar);
        nameText = rootView.findViewById(R.id.tv_name);
        micIcon = rootView.findViewById(R.id.iv_mic);
        giftNumText = rootView.findViewById(R.id.tv_gift_num);
        rippleView = rootView.findViewById(R.id.layout_rippleAnimation);
        faceImage = rootView.findViewById(R.id.iv_face);

        heartRadiusLayout = rootView.findViewById(R.id.rl_heart_radius_bg);
        heartLabelLayout = rootView.findViewById(R.id.rl_heart_lable_contain_bg);
        countdownText = rootView.findViewById(R.id.tv_countdown);
        animationView = rootView.findViewById(R.id.iv_aimation);
        selectHeartLayout = rootView.findViewById(R.id.rl_select_heart_contain);
        selectHeartText = rootView.findViewById(R.id.tv_select_heart);
        selectDefaultText = rootView.findViewById(R.id.tv_select_default);
        levelImage = rootView.findViewById(R.id.iv_level);
        headwearImage = rootView.findViewById(R.id.iv_headwear);
        headwearLayout = rootView.findViewById(R.id.iv_headwear_layout);

        waveLayout = rootView.findViewById(R.id.iv_wave_layout);
        waveImage = rootView.findViewById(R.id.iv_wave);
    }

    /**
     * Fills the seat from an anchor or resets it to an empty seat. For an anchor on seat 3 named
     * Ann, the name becomes "3.Ann", the mic icon shows the closed state and the gift count is
     * formatted by TextUtil. A positive hat level takes the hat path through showHat; otherwise
     * the headwear SVGA is loaded and the level image hidden.
     */
    public void setAnchor(EnterRoomResponse.AnchorBean anchor) {
        if (anchor != null) {
            currentAnchor = anchor;
            ViewVisibilityUtil.setVisible(avatarView);
            micIcon.setVisibility(VISIBLE);
            micIcon.setImageResource(R.drawable.icon_mic_close);
            ImageLoader.loadImageAlt(context, avatarView, anchor.getUser_avatar());
            userId = String.valueOf(anchor.getUser_id());
            nameText.setText(index + "." + anchor.getUser_nickname());
            giftNumText.setText(TextUtil.formatCount(anchor.getGift_num()));
            // The wave layout is shown here only when the anchor has a custom wave SVGA; otherwise
            // wave visibility is left to showWave and hideWave.
            if (anchor.getWave() != null && anchor.getWave().getSvga() != null) {
                ViewVisibilityUtil.setVisible(waveLayout);
                loadSvgaLoop(anchor.getWave().getSvga(), waveImage);

            }
            // hideHeadwear runs before the level switch, so a hat level above 3 leaves the seat
            // with neither headwear nor hat.
            if (currentAnchor.getHatBean() != null && currentAnchor.getHatBean().getHat_level() > 0) {
                hideHeadwear();
                int hatLevel = currentAnchor.getHatBean().getHat_level();
                currentAnchor.getHatBean().getHat_gender();
                // Levels 1, 2 and 3 take the same call; the level only decides whether a hat is
                // shown at all.
                switch (hatLevel) {
                    case 1:
                        showHat(currentAnchor, currentAnchor.getHatBean().getSvga(), currentAnchor.getSeat_num());
                        break;
                    case 2:
                        showHat(currentAnchor, currentAnchor.getHatBean().getSvga(), currentAnchor.getSeat_num());
                        break;
                    case 3:
                        showHat(currentAnchor, currentAnchor.getHatBean().getSvga(), currentAnchor.getSeat_num());
                        break;
                }
            } else {
                // No hat: headwear goes on headwearImage and any level animation is stopped;
                // headwearLayout visibility is not changed here.
                headwearImage.setVisibility(View.VISIBLE);
                hideLevel();
                if (currentAnchor.getHeadwearBean() != null && currentAnchor.getHeadwearBean().getSvga() != null) {
                    headWearImag = anchor.getHeadwearBean().getSvga();
                    loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), headwearImage);
                }
            }
            heartRadiusLayout.setVisibility(VISIBLE);
        } else {
            // Empty seat: clears the avatar, gift count, selection marker, mic icon, headwear and
            // level, but leaves the wave layout and currentAnchor untouched.
            ImageLoader.loadPlaceholderOnlyImage(context, avatarView);
            heartRadiusLayout.setVisibility(INVISIBLE);
            userId = null;
            giftNumText.setText("0");
            selectHeartLayout.setVisibility(INVISIBLE);
            selectHeartLayout.setVisibility(View.GONE);
            selectHeartText.setText("");
            micIcon.setVisibility(INVISIBLE);
            headWearImag = null;
            hideLevel();
            hideHeadwear();
            // Seats 1, 2, 5 and 6 get the first label and the others the second; setBlock uses the
            // same grouping.
            if (index == 1 || index == 2 || index == 5 || index == 6) {
                nameText.setText("男神位");
            } else {
                nameText.setText("女神位");

            }
        }
    }

    /**
     * Draws the hat only when the anchor's user id equals the parsed userId and the anchor's
     * seat_num equals this view's index. Both seat groups (1, 2, 5, 6 and 3, 4, 7, 8) behave the
     * same way. With is_exist_hat other than 1, the headwear SVGA is looped on levelImage instead
     * of the hat SVGA, which needs a non-null headwear bean. If the ids differ, headwear is shown
     * instead. A seat number outside 1 to 8 draws nothing.
     */
    private void showHat(EnterRoomResponse.AnchorBean anchor, String svgaUrl, int user_id) {
        if (anchor.getUser_id() == Integer.parseInt(userId)) {
            if (anchor.getSeat_num() == 1 || anchor.getSeat_num() == 2 || anchor.getSeat_num() == 5 || anchor.getSeat_num() == 6) {
                if (index == anchor.getSeat_num()) {
                    hideHeadwear();
                    levelImage.setVisibility(VISIBLE);
                    if (anchor.getHatBean().getIs_exist_hat() != 1) {
                        loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), levelImage);
                    } else {
                        loadSvgaLoop(anchor.getHatBean().getSvga(), levelImage);
                    }

                }
            }
            if (anchor.getSeat_num() == 3 || anchor.getSeat_num() == 4 || anchor.getSeat_num() == 7 || anchor.getSeat_num() == 8) {
                if (index == anchor.getSeat_num()) {
                    hideHeadwear();
                    levelImage.setVisibility(VISIBLE);
                    if (anchor.getHatBean().getIs_exist_hat() != 1) {
                        loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), levelImage);
                    } else {
                        loadSvgaLoop(anchor.getHatBean().getSvga(), levelImage);
                    }
                }
            }
        } else {
            headwearImage.setVisibility(View.VISIBLE);
            hideLevel();
            loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), headwearImage);
        }
    }


    /**
     * Null or empty input is ignored; a non-numeric string makes Integer.parseInt throw
     * NumberFormatException. For "12000", the parsed int goes through TextUtil.formatCount as in
     * setAnchor.
     */
    public void setGiftNum(String giftNum) {
        if (!TextUtils.isEmpty(giftNum)) {
            giftNumText.setText(TextUtil.formatCount(Integer.parseInt(giftNum)));
        }
    }

    public EnterRoomResponse.AnchorBean getCurrentAnchor() {
        return currentAnchor;
    }

    /**
     * Makes the mic icon visible with the speaking image; resetMic swaps back to the closed image
     * but leaves visibility unchanged.
     */
    public void showPresenterMic() {
        micIcon.setVisibility(VISIBLE);
        micIcon.setImageResource(R.drawable.icon_mic_presenter);
    }

    public void resetMic() {
        micIcon.setImageResource(R.drawable.icon_mic_close);
    }

    //显示声浪控件
    public void showWave() {
        // Plays the anchor's custom wave SVGA when there is one; otherwise, including for an empty
        // seat, it plays a random default wave. It also switches the mic icon to the speaking
        // image, which hideWave does not undo.
        ViewVisibilityUtil.setVisible(waveLayout);
        if (currentAnchor != null && currentAnchor.getWave() != null) {
            if (currentAnchor.getWave().getSvga() != null) {
                loadSvgaLoop(currentAnchor.getWave().getSvga(), waveImage);
            } else {
                playDefaultWave(waveImage);
            }
        } else {
            playDefaultWave(waveImage);
        }
        showPresenterMic();
    }

    /**
     * 获取随机默认声浪
     *
     * @param waveImage 播放声浪的控件
     */
    public void playDefaultWave(SVGAImageView waveImage) {
        // Uses the String overload of SVGAParser.parse with an asset name, unlike loadSvgaLoop,
        // which builds a URL. Loops is -1, so the wave repeats until stopped. Parse errors and
        // exceptions are swallowed, so a failed wave leaves waveImage as it was.
        try {
            String waveUrl = pickRandomWave();
            SVGAParser parser = new SVGAParser(getContext());
            parser.init(getContext());
            parser.parse(waveUrl, new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    waveImage.setVisibility(VISIBLE);
                    waveImage.setImageDrawable(drawable);
                    waveImage.setLoops(-1);
                    waveImage.setClearsAfterStop(true);
                    waveImage.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 随机默认声浪
     *
     * @return randomWave
     */
    private String pickRandomWave() {
        if (waveFiles.size() == 0) {
            waveFiles.add("default_wave.svga");
        }
        // Math.random() is in [0, 1), so the floored product is a valid index 0 to size-1. With
        // three files and random 0.7 it gives floor(2.1) = 2; with the single default entry it is
        // always 0.
        int index = (int) Math.floor(Math.random() * waveFiles.size());
        return waveFiles.get(index);
    }

    /**
     * 隐藏声浪控件
     */
    public void hideWave() {
        // Hides only the wave container; the SVGA animation inside is not stopped.
        ViewVisibilityUtil.setGone(waveLayout);
    }


    public String getUserId() {
        return userId;
    }

    /**
     * Besides the avatar image, this resets the seat's name label, gift count and backgrounds to
     * the empty-seat style. For example, seat 5 gets the first label and the man_ backgrounds, and
     * seat 4 gets the women_ ones.
     */
    public void setBlock(boolean block) {
        this.block = block;
        if (block) {
            avatarView.setImageResource(R.drawable.ic_mic_block);
        } else {
            avatarView.setImageResource(R.mipmap.iv_default_mic);
        }
        if (index == 1 || index == 2 || index == 5 || index == 6) {
            nameText.setText("男神位");
            giftNumText.setText("0");
            heartRadiusLayout.setBackgroundResource(R.drawable.gift_man_num_radius6_bg);
            heartLabelLayout.setBackgroundResource(R.drawable.man_heart_radius_bg);

        } else {
            nameText.setText("女神位");
            giftNumText.setText("0");
            heartRadiusLayout.setBackgroundResource(R.drawable.gift_wommen_num_radius6_bg);
            heartLabelLayout.setBackgroundResource(R.drawable.women_heart_radius_bg);

        }
    }

    public boolean isBlock() {
        return block;
    }

    /**
     * Changes only the visuals and leaves the block flag as it is; setListenerState does the same
     * through ImageLoader.
     */
    public void showBlockedIcon() {
        avatarView.setImageResource(R.drawable.ic_mic_block);
        micIcon.setVisibility(GONE);
        micIcon.setImageResource(R.drawable.icon_mic_listener_live);
    }

    /**
     * Sends "del" when the seat is currently blocked and "add" otherwise. The local state flips
     * only in the success callback, so a failed request leaves both the flag and the avatar
     * unchanged.
     */
    public void toggleBlock() {
        if (block) {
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

    public boolean isCountingDown() {
        return counting;
    }

    public void resetGiftNum() {
        giftNumText.setText("0");
    }

    /**
     * Runs for seconds * 1000 ms with one tick per second; the product is int arithmetic, so
     * seconds above 2147483 overflow. onTick shows whole seconds left: 4200 ms shows "4s". Under
     * 1000 ms, mm is 0 and the previous text stays until onFinish hides it.
     */
    public void startCountDown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = true;
        countdownText.setVisibility(VISIBLE);
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                long mm = l / 1000;
                if (mm != 0) {
                    countdownText.setText(mm + "s");
                }
            }

            @Override
            public void onFinish() {
                counting = false;
                countdownText.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Stops locally even when no timer exists, then tells the server to delete this seat's
     * countdown with "0"; the response is not used.
     */
    public void stopCountDown() {
        counting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countdownText.setVisibility(View.GONE);
        ApiFactory.getInstance().countDown("0", index, RoomBaseNew.getInstance().getRoomId(), "delete", new BaseObserver() {
            @Override
            public void success() {

            }
        });
    }

    public void setMicChange(int index) {
        // Only logs the given index; no view or field changes.
        Log.d("setMicChange()", index + "=index");
    }

    /**
     * mic true shows the selection layout without touching which text is visible. mic false shows
     * the default text with a fixed "selected" string in its place. A hostSeat of 0 skips the
     * visibility changes in both cases, but the heart text below is still set, for example with 3
     * inside it for hostSeat 3.
     */
    public void setSeatSelected(int hostSeat, boolean mic) {
        if (mic) {
            if (hostSeat != 0) {
                selectHeartLayout.setVisibility(VISIBLE);
            }

        } else {
            if (hostSeat != 0) {
                selectHeartLayout.setVisibility(VISIBLE);
                selectHeartText.setVisibility(GONE);
                selectDefaultText.setVisibility(VISIBLE);
                selectDefaultText.setText("已选择");
            }
        }
        selectHeartText.setText("选择" + hostSeat + "号");
    }

    /**
     * Undoes the text swap made by setSeatSelected with mic false; the selection layout's
     * visibility is not changed.
     */
    public void clearSelected() {
        selectDefaultText.setVisibility(GONE);
        selectDefaultText.setText("");
        selectHeartText.setVisibility(VISIBLE);
    }

    /**
     * true shows the layout with a fixed "not selected" text; false hides it and clears the text.
     */
    public void setMicSelectd(boolean isSelect) {
        if (isSelect) {
            selectHeartLayout.setVisibility(VISIBLE);
            selectHeartText.setText("未选择");
        } else {
            selectHeartLayout.setVisibility(GONE);
            selectHeartText.setText("");
        }
    }

    public void postCpHeartAnimation(int seat, ImageView tagerView, FrameLayout container, ChatTextMessage.DataBean.CpHandinhand cpHandinhand) {
        // When called from a background thread, hands playCpHeartAnimation to the main looper,
        // because views may only be touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    playCpHeartAnimation(tagerView, container, cpHandinhand);
                }
            });

        }
    }

    /**
     * Adds a 150 by 150 pixel heart to container and moves it in two phases. First it travels 1500
     * ms from this seat's animation view to tagerView, then 1000 ms a further 45 dp to the right.
     * It is then removed and a MessageEvent carrying cpHandinhand is posted through EventBusUtil.
     * fillAfter keeps the heart at each phase's end position until the next phase starts.
     */
    private void playCpHeartAnimation(ImageView tagerView, FrameLayout container, ChatTextMessage.DataBean.CpHandinhand cpHandinhand) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.iv_animation_heart);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);

        // Add the ImageView to the container

        container.addView(imageView, layoutParams);

        final int[] startingLocations = new int[2];
        animationView.getLocationInWindow(startingLocations);

        final int[] endingLocations = new int[2];
        tagerView.getLocationInWindow(endingLocations);

        // Start and end come from window coordinates, and the start y is raised by half the
        // animation view's height. A view at y=800 with height 60 starts the heart at 770.
        Animation mAnimation = new TranslateAnimation(startingLocations[0], endingLocations[0], startingLocations[1] - (animationView.getHeight() / 2), endingLocations[1]);

        mAnimation.setDuration(1500);
        mAnimation.setFillEnabled(true);
        mAnimation.setFillAfter(true);

        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts where the first phase ended, so the heart continues from tagerView
                // without jumping back.
                Animation mAnimation1 = new TranslateAnimation(endingLocations[0], endingLocations[0] + DensityUtil.dp2px(45.0F), endingLocations[1], endingLocations[1]);
                mAnimation1.setDuration(1000);
                mAnimation1.setFillEnabled(true);
                mAnimation1.setFillAfter(true);
                imageView.startAnimation(mAnimation1);
                mAnimation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        container.removeView(imageView);
                        /** cp牵手更新爱心值 */
                        MessageEvent messageEvent = new MessageEvent(11898, cpHandinhand);
                        EventBusUtil.post(messageEvent);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        imageView.startAnimation(mAnimation);
    }

    public void postHeartAnimation(int seat, ImageView tagerView, FrameLayout container, ChatTextMessage.DataBean.CpHandinhand cpHandinhand) {
        // Same main-thread hand-off as postCpHeartAnimation; cpHandinhand is not passed on, so
        // this path posts no event.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    playHeartAnimation(container, tagerView);
                }
            });

        }
    }

    /**
     * Same two-phase flight as playCpHeartAnimation, except the second phase slides 45 dp to the
     * left and the heart is removed without posting any event.
     */
    private void playHeartAnimation(FrameLayout container, ImageView tagerView) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.iv_animation_heart);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);

        // Add the ImageView to the container

        container.addView(imageView, layoutParams);

        final int[] startingLocations = new int[2];
        animationView.getLocationInWindow(startingLocations);

        final int[] endingLocations = new int[2];
        tagerView.getLocationInWindow(endingLocations);

        Animation mAnimation = new TranslateAnimation(startingLocations[0], endingLocations[0], startingLocations[1] - (animationView.getHeight() / 2), endingLocations[1]);

        mAnimation.setDuration(1500);
        mAnimation.setFillEnabled(true);
        mAnimation.setFillAfter(true);

        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation mAnimation1 = new TranslateAnimation(endingLocations[0], endingLocations[0] - DensityUtil.dp2px(45.0F), endingLocations[1], endingLocations[1]);
                mAnimation1.setDuration(1000);
                mAnimation1.setFillEnabled(true);
                mAnimation1.setFillAfter(true);
                imageView.startAnimation(mAnimation1);
                mAnimation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        container.removeView(imageView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        imageView.startAnimation(mAnimation);

    }


    /**
     * Resets the gift count to "0" and shows the message sender's headwear as a plain image rather
     * than an SVGA, or an empty image when none is given. dataBean.getFrom_account() must be
     * non-null. The level image is not hidden here.
     */
    public void setCleartHeartValue(ChatTextMessage.DataBean dataBean) {
        giftNumText.setText("0");
        headwearImage.setVisibility(VISIBLE);
        if (dataBean.getFrom_account().getHeadwear() != null &&
                dataBean.getFrom_account().getHeadwear().getImage() != null) {
            ImageLoader.loadImagePlain(context, headwearImage, dataBean.getFrom_account().getHeadwear().getImage());
        } else {
            ImageLoader.loadEmptyImage(context, headwearImage);
        }
    }

    /**
     * Applies a hat broadcast to this seat. The male hat is checked first against userId, with
     * seats 1, 2, 5 and 6; the female hat is checked next, with seats 3, 4, 7 and 8. A matching
     * user on this seat gets the hat SVGA on levelImage for levels 1 to 3. A matching user on
     * another seat in the group gets headwear back. A matching user whose seat is outside the
     * group changes nothing. userId must be numeric, and the headwear fallbacks need
     * currentAnchor's headwear bean, which only the branch without hat_data checks.
     */
    public void applyHatData(ChatTextMessage.DataBean dataBean, String userId) {
        if (dataBean.getHat_data() != null) {
            if (dataBean.getHat_data().getMaleHatUserId() == Integer.parseInt(userId)) {
                if (dataBean.getHat_data().getMaleHatSeatNum() == 1 || dataBean.getHat_data().getMaleHatSeatNum() == 2 || dataBean.getHat_data().getMaleHatSeatNum() == 5 || dataBean.getHat_data().getMaleHatSeatNum() == 6) {
                    if (index == dataBean.getHat_data().getMaleHatSeatNum()) {
                        int male_hat_level = dataBean.getHat_data().getMaleHatLevel();
                        switch (male_hat_level) {
                            case 1:
                                // Level 1 hides headwearLayout explicitly as well, which
                                // hideHeadwear on the next line also does.
                                headwearLayout.setVisibility(GONE);
                                hideHeadwear();
                                levelImage.setVisibility(VISIBLE);
                                loadSvgaLoop(dataBean.getHat_data().getMaleHatSvga(), levelImage);
                                break;
                            case 2:
                                hideHeadwear();
                                levelImage.setVisibility(VISIBLE);
                                loadSvgaLoop(dataBean.getHat_data().getMaleHatSvga(), levelImage);
                                break;
                            case 3:
                                hideHeadwear();
                                levelImage.setVisibility(VISIBLE);
                                loadSvgaLoop(dataBean.getHat_data().getMaleHatSvga(), levelImage);
                                break;
                            default:
                                break;
                        }
                    } else {
                        hideLevel();
                        headwearLayout.setVisibility(VISIBLE);
                        headwearImage.setVisibility(View.VISIBLE);
                        loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), headwearImage);
                    }
                }
            } else if (dataBean.getHat_data().getFemaleHatUserId() == Integer.parseInt(userId)) {
                if (dataBean.getHat_data().getFemaleHatSeatNum() == 3 || dataBean.getHat_data().getFemaleHatSeatNum() == 4 || dataBean.getHat_data().getFemaleHatSeatNum() == 7 || dataBean.getHat_data().getFemaleHatSeatNum() == 8) {
                    if (index == dataBean.getHat_data().getFemaleHatSeatNum()) {
                        int female_hat_level = dataBean.getHat_data().getFemaleHatLevel();
                        switch (female_hat_level) {
                            case 1:
                                hideHeadwear();
                                levelImage.setVisibility(VISIBLE);
                                loadSvgaLoop(dataBean.getHat_data().getFemaleHatSvga(), levelImage);
                                break;
                            case 2:
                                hideHeadwear();
                                levelImage.setVisibility(VISIBLE);
                                loadSvgaLoop(dataBean.getHat_data().getFemaleHatSvga(), levelImage);
                                break;
                            case 3:
                                hideHeadwear();
                                levelImage.setVisibility(VISIBLE);
                                loadSvgaLoop(dataBean.getHat_data().getFemaleHatSvga(), levelImage);
                                break;
                            default:
                                break;
                        }
                    } else {
                        hideLevel();
                        headwearLayout.setVisibility(VISIBLE);
                        headwearImage.setVisibility(View.VISIBLE);
                        loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), headwearImage);
                    }
                }
            } else {
                // Neither hat belongs to this user, so the seat falls back to the anchor's
                // headwear.
                hideLevel();
                headwearLayout.setVisibility(VISIBLE);
                headwearImage.setVisibility(View.VISIBLE);
                loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), headwearImage);
            }
        } else {
            // No hat data at all: headwear is restored only when the anchor has a headwear SVGA,
            // while the layout is made visible either way.
            hideLevel();
            headwearLayout.setVisibility(VISIBLE);
            headwearImage.setVisibility(View.VISIBLE);
            if (currentAnchor.getHeadwearBean() != null && currentAnchor.getHeadwearBean().getSvga() != null) {
                loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), headwearImage);
            }
        }
    }

    public void clearGiftNum() {
        giftNumText.setText("0");
    }

    /**
     * A null svga restores headwear and reloads the anchor's headwear SVGA when present, which
     * needs currentAnchor and its headwear bean to be non-null. A non-null svga clears both layers
     * and loops the new one on levelImage. levelImage becomes visible only when that parse
     * completes.
     */
    public void setUpdapterHat(String svga) {
        if (svga == null) {
            headwearLayout.setVisibility(VISIBLE);
            headwearImage.setVisibility(View.VISIBLE);
            hideLevel();
            ImageLoader.loadImagePlain(context, headwearImage, svga);
            if (!TextUtils.isEmpty(currentAnchor.getHeadwearBean().getSvga())) {
                loadSvgaLoop(currentAnchor.getHeadwearBean().getSvga(), headwearImage);
            }
        } else {
            /**首先隐藏 头饰*/
            hideHeadwear();
            hideLevel();
            /** 然后展示更新值*/
            loadSvgaLoop(svga, levelImage);
        }
    }

    /**
     * Returns early on null or empty input and only logs a malformed URL. Parsing is asynchronous,
     * and the view is made visible in the callback. Parse errors are ignored, so the view keeps
     * its previous state. With one loop and clearsAfterStop, the drawable is cleared once playback
     * ends.
     */
    public void playSvgaOnce(String svga, SVGAImageView svgaImageView) {
        SVGAParser svgaParser = new SVGAParser(getContext());
        svgaParser.init(getContext());
        try {
            if (TextUtils.isEmpty(svga)) return;
            svgaParser.parse(new URL(svga), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setVisibility(VISIBLE);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setLoops(1);
                    svgaImageView.setClearsAfterStop(true);
                    svgaImageView.startAnimation();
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
     * Same flow as playSvgaOnce, but loops is -1, so the animation repeats until stopAnimation, as
     * in hideHeadwear or hideLevel. A new parser is created for each call.
     */
    public void loadSvgaLoop(String svga, SVGAImageView svgaImageView) {
        SVGAParser svgaParser = new SVGAParser(getContext());
        svgaParser.init(getContext());
        try {
            if (TextUtils.isEmpty(svga)) return;
            svgaParser.parse(new URL(svga), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setVisibility(VISIBLE);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setLoops(-1);
                    svgaImageView.setClearsAfterStop(true);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public float getViewBottom() {
        // Avatar bottom in parent coordinates plus half its height, using integer division. A
        // bottom of 200 with height 80 gives 240.
        return avatarView.getBottom() + (avatarView.getHeight() / 2);
    }

    public float getViewHeight() {
        return avatarView.getHeight();
    }

    /**
     * Window coordinates of the avatar's top-left corner, the same space the heart animations use.
     */
    public int[] getViewLocation() {
        int[] viewLocation = new int[2];
        avatarView.getLocationInWindow(viewLocation);
        return viewLocation;
    }


    /**
     * Stops and clears the headwear SVGA before hiding both the image and its container, so a
     * looping animation does not keep running while hidden.
     */
    public void hideHeadwear() {
        if (headwearLayout != null) {
            headwearImage.clearAnimation();
            headwearImage.stopAnimation();
            headwearImage.setAnimation(null);
            headwearImage.setVisibility(View.GONE);
            ViewVisibilityUtil.setGone(headwearImage);
            headwearLayout.setVisibility(View.GONE);
        }
    }

    public void hideLevel() {
        // Acts only when the level image is currently visible; a GONE or INVISIBLE level image is
        // left as it is.
        if (levelImage != null && levelImage.getVisibility() == VISIBLE) {
            levelImage.clearAnimation();
            levelImage.stopAnimation();
            levelImage.setAnimation(null);
            levelImage.setVisibility(View.GONE);
            ViewVisibilityUtil.setGone(levelImage);
        }
    }

    /**
     * Shows the listener state: the blocked avatar loaded through ImageLoader with the application
     * context, and the mic icon hidden with the listener image set.
     */
    public void setListenerState() {
        ImageLoader.loadResourceImage(App.getAppContext(), avatarView, R.drawable.ic_mic_block);
        micIcon.setVisibility(View.GONE);
        micIcon.setImageResource(R.drawable.icon_mic_listener_live);
    }


}
