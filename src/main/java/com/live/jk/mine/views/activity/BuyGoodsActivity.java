/*
 * Runs a shop screen for profile decorations: a five-tab pager (avatar frame, light wave, mount,
 * entrance effect, bubble) sits under a preview area. init reads the level image and nickname from
 * the intent, registers for bus events, shows the plain avatar and builds the tabs. Choosing a tab
 * hides every preview and stops the slide loop. Events with codes 3222 and 3224 to 3227 each
 * switch on one preview, filled by an SVGA animation, a bubble from BubbleHelper, or an avatar
 * banner that slides in and out endlessly. The buy button asks the presenter for user info, and
 * openDressUp forwards that info to MineDressUpActivity and closes this screen.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.adapter.GoodsBuyNavigator;
import com.live.jk.mine.views.fragment.GoodsBubbleFragment;
import com.live.jk.mine.views.fragment.GoodsCarFragment;
import com.live.jk.mine.views.fragment.GoodsDressUpFragment;
import com.live.jk.mine.views.fragment.GoodsEffectFragment;
import com.live.jk.mine.views.fragment.GoodsLightWaveFragment;
import com.live.jk.net.response.UserInfoResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseFragment;
import unnamed.BubbleHelper;
import unnamed.BuyGoodsPresenter;
import unnamed.BuyGoodsView;
import unnamed.EventBusUtil;
import unnamed.FragmentListPagerAdapter;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import unnamed.WeakHandler;

public class BuyGoodsActivity extends BaseActivity implements BuyGoodsView, WeakHandler.MessageListener {
    @BindView(R.id.vp_goods_viewpager)
    ViewPager viewPager;

    @BindView(R.id.indicator_goods)
    MagicIndicator indicator;
    /**
     * Plain avatar, shown only while no frame is previewed; have_wear_mine_layout is the
     * alternative that stacks the avatar under the animated headwear.
     */
    @BindView(R.id.iv_avatar_mine_nowear)
    RoundedImageView iv_avatar_mine_nowear;    // 头像
    @BindView(R.id.have_wear_mine_layout)
    RelativeLayout have_wear_mine_layout;
    @BindView(R.id.iv_avatar_mine)
    RoundedImageView iv_avatar_mine;

    @BindView(R.id.iv_avatar_headwear_mine)
    SVGAImageView iv_avatar_headwear_mine;

    /**
     * Bound to headwear_layout despite its name; it is the container made visible for the frame
     * preview and at start.
     */
    @BindView(R.id.headwear_layout)
    RelativeLayout top_bg_layout;

    @BindView(R.id.top_car_bg_layout)
    RelativeLayout top_car_bg_layout;
    @BindView(R.id.iv_avatar_mine_car)         //座驾
    SVGAImageView iv_avatar_mine_car;

    @BindView(R.id.iv_bubble_mine_layout)
    RelativeLayout iv_bubble_mine_layout;     //气泡

    @BindView(R.id.wave_layout)
    RelativeLayout wave_layout;          //光波
    @BindView(R.id.iv_avatar_wave_mine)
    SVGAImageView iv_avatar_wave_mine;
    @BindView(R.id.iv_avatar_mine_wave)
    RoundedImageView iv_avatar_mine_wave;

    @BindView(R.id.top_effect_bg_layout)
    LinearLayout top_effect_bg_layout;
    /**
     * Created in init with this activity as listener, but handleMsg is empty, so any message
     * delivered to it has no effect.
     */
    private WeakHandler pageHelper;
    private String[] tabTitles;
    /**
     * Filled from the "levelimg" and "userNike" extras and read only by the entrance-effect
     * preview; they stay null when the extras are absent and are passed on as they are.
     */
    private String levelImg;
    private String userNike;

    /**
     * Current legs of the slide loop; tab selection cancels and nulls them, and that is the only
     * place the loop is stopped.
     */
    private TranslateAnimation enterAnim;
    private TranslateAnimation exitAnim;

    /**
     * GoodsBuy casts the inherited presenter to BuyGoodsPresenter, so what this returns must be of
     * that type.
     */
    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public BuyGoodsPresenter createPresenter() {
        return new BuyGoodsPresenter(this);
    }

    @OnClick(R.id.goods_dress_up_back)
    public void GoodsDressUpBack() {
        this.finish();
    }

    /**
     * Sets the starting preview: plain avatar visible, headwear container visible but with no
     * animation yet, mount preview hidden.
     */
    @Override
    public void init() {
        super.init();
        EventBusUtil.register(this);
        levelImg = getIntent().getStringExtra("levelimg");
        userNike = getIntent().getStringExtra("userNike");
        iv_avatar_mine_nowear.setVisibility(View.VISIBLE);
        have_wear_mine_layout.setVisibility(View.GONE);
        ImageLoader.loadImage(this, iv_avatar_mine_nowear, UserManager.getInstance().getAvatar());
        top_car_bg_layout.setVisibility(View.GONE);
        top_bg_layout.setVisibility(View.VISIBLE);
        pageHelper = new WeakHandler(this);
        setupTabs();

    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_buy_goods;
    }

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Fragment order must match the tabTitles order, because the navigator labels tabs by index
     * and the pager shows fragments by the same index.
     */
    public void setupTabs() {
        List<BaseFragment> mFragmentList = new ArrayList<>();
        tabTitles = new String[]{"头像框", "光波", "座驾", "进场特效", "炫彩气泡"};
        mFragmentList.add(new GoodsDressUpFragment());
        mFragmentList.add(new GoodsLightWaveFragment());
        mFragmentList.add(new GoodsCarFragment());
        mFragmentList.add(new GoodsEffectFragment());
        mFragmentList.add(new GoodsBubbleFragment());
        // A limit of five on each side keeps all five fragments alive, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), mFragmentList));
        FragmentContainerHelper mIndicatorHelper = new FragmentContainerHelper(indicator);
        mIndicatorHelper.attachMagicIndicator(indicator);
        mIndicatorHelper.handlePageSelected(1);
        // After this the pager's scroll and selection callbacks drive the indicator, while the
        // navigator reports tab taps through the listener set below.
        ViewPagerHelper.bind(indicator, viewPager);
        GoodsBuyNavigator goodsBuyNavigator = new GoodsBuyNavigator(this, tabTitles, viewPager);
        indicator.setNavigator(goodsBuyNavigator);
        goodsBuyNavigator.setOnItemSelectListener(new GoodsBuyNavigator.ItemSelectListener() {
            @Override
            public void onItemSelected(String data) {
                // Resets the preview to empty on every tab pick: all containers hidden, banner
                // views removed, so the previous tab's preview never shows under the new one.
                top_car_bg_layout.setVisibility(View.GONE);
                top_bg_layout.setVisibility(View.GONE);
                iv_avatar_mine_nowear.setVisibility(View.GONE);
                have_wear_mine_layout.setVisibility(View.GONE);
                iv_bubble_mine_layout.setVisibility(View.GONE);
                top_effect_bg_layout.setVisibility(View.GONE);
                top_effect_bg_layout.removeAllViews();
                wave_layout.setVisibility(View.GONE);
                if (enterAnim != null) {
                    // The listener is cleared before cancel because cancelling a running animation
                    // fires its end callback, which would otherwise start the next slide and keep
                    // the loop going.
                    enterAnim.setAnimationListener(null);
                    enterAnim.cancel();
                    enterAnim.reset();
                    enterAnim = null;
                }
                if (exitAnim != null) {
                    exitAnim.setAnimationListener(null);
                    exitAnim.cancel();
                    exitAnim.reset();
                    exitAnim = null;
                }
            }

            @Override
            public void onItemDeselected(String data) {

            }
        });
    }

    /**
     * Each code turns on one preview and hides the other containers; the payload is cast to
     * GoodGetGoodsBean.DataBean, and codes not listed are ignored.
     */
    @Override
    public void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Frame preview: the user's avatar is shown inside have_wear_mine_layout and the
            // item's SVGA plays over it as headwear.
            case 3222:
                top_car_bg_layout.setVisibility(View.GONE);
                top_bg_layout.setVisibility(View.VISIBLE);
                GoodGetGoodsBean.DataBean mHeadwearData = (GoodGetGoodsBean.DataBean) event.getData();
                iv_avatar_mine_nowear.setVisibility(View.GONE);
                have_wear_mine_layout.setVisibility(View.VISIBLE);
                top_effect_bg_layout.setVisibility(View.GONE);
                iv_bubble_mine_layout.setVisibility(View.GONE);
                wave_layout.setVisibility(View.GONE);
                ImageLoader.loadImage(this, iv_avatar_mine, UserManager.getInstance().getAvatar());
                playSvga(mHeadwearData.getSvga(), iv_avatar_headwear_mine);
                break;
            // Mount preview changes only the listed containers; the avatar layouts keep whatever
            // state the last event left.
            case 3224:   // 座驾
                GoodGetGoodsBean.DataBean mCarData = (GoodGetGoodsBean.DataBean) event.getData();
                top_car_bg_layout.setVisibility(View.VISIBLE);
                top_bg_layout.setVisibility(View.GONE);
                top_effect_bg_layout.setVisibility(View.GONE);
                iv_bubble_mine_layout.setVisibility(View.GONE);
                wave_layout.setVisibility(View.GONE);
                SVGAParser parser = new SVGAParser(this);
                parser.init(this);
                playSvga(mCarData.getSvga(), iv_avatar_mine_car);
                break;
            case 3226:     //  光波
                GoodGetGoodsBean.DataBean waveArticleBean = (GoodGetGoodsBean.DataBean) event.getData();
                top_car_bg_layout.setVisibility(View.GONE);
                top_bg_layout.setVisibility(View.GONE);
                top_effect_bg_layout.setVisibility(View.GONE);
                iv_bubble_mine_layout.setVisibility(View.GONE);
                wave_layout.setVisibility(View.VISIBLE);
                have_wear_mine_layout.setVisibility(View.GONE);
                ImageLoader.loadImage(this, iv_avatar_mine_wave, UserManager.getInstance().getAvatar());
                playSvga(waveArticleBean.getSvga(), iv_avatar_wave_mine);
                break;
            // The item's svga URL, a value of 50, a sample greeting ("Hello, nice to meet you!")
            // and the four corner images from getIcon() all go to BubbleHelper, which builds the
            // bubble inside iv_bubble_mine_layout.
            case 3225:     // 气泡
                GoodGetGoodsBean.DataBean mBubbleData = (GoodGetGoodsBean.DataBean) event.getData();
                top_car_bg_layout.setVisibility(View.GONE);
                top_bg_layout.setVisibility(View.GONE);
                top_effect_bg_layout.setVisibility(View.GONE);
                iv_bubble_mine_layout.setVisibility(View.VISIBLE);
                wave_layout.setVisibility(View.GONE);
                BubbleHelper.showStackedTextBubbleFromUrl(this, iv_bubble_mine_layout, mBubbleData.getSvga(), 50, "你好,很高兴认识你!", mBubbleData.getIcon().getLefttop(),
                        mBubbleData.getIcon().getRighttop(), mBubbleData.getIcon().getLeftdown(), mBubbleData.getIcon().getRightdown());
                break;
            case 3227:     // 进场特效
                GoodGetGoodsBean.DataBean mEffectData = (GoodGetGoodsBean.DataBean) event.getData();
                top_car_bg_layout.setVisibility(View.GONE);
                top_bg_layout.setVisibility(View.GONE);
                top_effect_bg_layout.setVisibility(View.VISIBLE);
                iv_bubble_mine_layout.setVisibility(View.GONE);
                wave_layout.setVisibility(View.GONE);
                // Old banner views are removed first so repeated events replace the banner instead
                // of stacking copies.
                top_effect_bg_layout.removeAllViews();
                // The banner pairs the item image with the nickname, the text "is here~~" and the
                // level image, then starts the endless slide loop.
                BubbleHelper.showAvatarBubble(this, top_effect_bg_layout,
                        mEffectData.getImage(), userNike, "来了~~", levelImg);
                startSlideIn(top_effect_bg_layout);
                break;
        }
    }

    /**
     * Decodes an SVGA from a URL off the calling path and plays it in the given view. A null or
     * empty URL returns early and leaves the view as it was. On success the view becomes visible,
     * loops without end (-1) and clears its frame when stopped. Decode errors are ignored, and a
     * malformed URL only prints a stack trace.
     */
    public void playSvga(String url, SVGAImageView image) {
        SVGAParser parser = new SVGAParser(this);
        parser.init(this);
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                    image.setVisibility(View.VISIBLE);
                    image.setImageDrawable(svgaDrawable);
                    image.setLoops(-1);
                    image.setClearsAfterStop(true);
                    image.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so this activity stops receiving events once
        // destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * Only starts the user-info load; openDressUp is the public entry that takes the loaded
     * UserInfoResponse.
     */
    @OnClick(R.id.goods_buy)
    public void GoodsBuy() {
        ((BuyGoodsPresenter) presenter).loadUserInfo();
    }

    /**
     * Passes the user info under the "response" key, which the type must support as an Intent
     * extra, then finishes this activity right after launching.
     */
    public void openDressUp(UserInfoResponse mUserInfo) {
        Intent intent = new Intent(this, MineDressUpActivity.class);
        intent.putExtra("response", mUserInfo);
        startActivityForResult(intent, 30252);
        this.finish();
    }

    /**
     * First half of the banner loop. It moves from x = measured width + 500 px to 0 over 3000 ms;
     * for a width of 1080 it starts at 1580 px, and for an unmeasured layout (width 0) at 500 px.
     * Its end callback starts the slide-out.
     */
    public void startSlideIn(final LinearLayout layout) {
        // Create an animation to slide in from the right of the screen
        // 创建一个从屏幕右侧滑入的动画
        enterAnim = new TranslateAnimation(layout.getMeasuredWidth() + 500.0F,
                0,
                0,
                0);
        enterAnim.setDuration(3000);

        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startSlideOut(layout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        layout.startAnimation(enterAnim);
    }

    /**
     * Second half: after a 1500 ms start offset the banner moves from 0 to -width over 3000 ms,
     * ending at -1080 for a width of 1080. Its end callback starts the slide-in again, so one full
     * cycle lasts 3 + 1.5 + 3 = 7.5 s.
     */
    public void startSlideOut(final LinearLayout layout) {
        // Create an animation to slide out of the screen to the left
        // 创建一个滑出屏幕到左边的动画

        exitAnim = new TranslateAnimation(0, -layout.getMeasuredWidth(),
                0,
                0);
        exitAnim.setDuration(3000);
        exitAnim.setStartOffset(1500);
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startSlideIn(layout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        layout.startAnimation(exitAnim);
    }

}
