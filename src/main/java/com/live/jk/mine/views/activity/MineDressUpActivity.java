/*
 * Shows the user's equipped decorations in a five-tab pager and previews the selected one in a
 * header area above it. init reads a serialized UserInfoResponse from the launching Intent under
 * the key "response", builds one fragment per tab from it, and shows the headwear preview first.
 * Tab selections, through the navigator listener, and EventBus messages, through receiveEvent,
 * both drive the same show methods. Each show method hides the other preview containers and
 * reveals its own, fetching SVGA animations by URL through loadSvga. The entrance-effect preview
 * runs an endless slide-in/slide-out loop, which resetViews stops by cancelling both animation
 * fields.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.adapter.GoodsBuyNavigator;
import com.live.jk.mine.entity.UserBubbleBean;
import com.live.jk.mine.entity.UserCarBean;
import com.live.jk.mine.entity.UserHeadWearBean;
import com.live.jk.mine.views.fragment.MineBubbleFragment;
import com.live.jk.mine.views.fragment.MineCarFragment;
import com.live.jk.mine.views.fragment.MineDressUpFragment;
import com.live.jk.mine.views.fragment.MineEffectFragment;
import com.live.jk.mine.views.fragment.MineWaveFragment;
import com.live.jk.net.response.UserInfoResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseFragment;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.ImageLoader;
import unnamed.FragmentListPagerAdapter;
import unnamed.MineDressUpView;
import unnamed.MineDressUpActivityPresenter;
import unnamed.BubbleHelper;
import unnamed.TimeUtils;
import unnamed.WeakHandler;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class MineDressUpActivity extends BaseActivity implements MineDressUpView, WeakHandler.MessageListener {

    @BindView(R.id.headwear_layout)
    RelativeLayout headwear_layout;
    @BindView(R.id.have_wear_mine_layout)
    RelativeLayout have_wear_mine_layout;

    @BindView(R.id.top_car_bg_layout)
    RelativeLayout top_car_bg_layout;
    @BindView(R.id.iv_avatar_mine)
    RoundedImageView iv_avatar_mine;
    @BindView(R.id.iv_avatar_headwear_mine)
    SVGAImageView iv_avatar_headwear_mine;
    @BindView(R.id.iv_avatar_mine_nowear)
    RoundedImageView iv_avatar_mine_nowear;
    @BindView(R.id.mine_headwear_time)
    TextView mine_headwear_time;

    @BindView(R.id.iv_avatar_mine_car)
    SVGAImageView iv_avatar_mine_car;
    @BindView(R.id.vp_mine_goods_viewpager)
    ViewPager viewPager;

    @BindView(R.id.indicator_minegoods)
    MagicIndicator indicator;
    /**
     * Set once in init from the Intent extra and then read by every tab and preview method with no
     * null check, so the activity must be started with the "response" extra present.
     */
    private UserInfoResponse userInfo;
    /**
     * Tab titles in pager order. The select listener in initViewPager matches these exact strings,
     * so changing a title here means changing the matching branch there too.
     */
    private String[] goodsNames;
    /**
     * Created in init with this activity as its listener; handleMsg is the callback it delivers
     * to.
     */
    private WeakHandler dataHelper;
    @BindView(R.id.top_effect_bg_layout)
    LinearLayout top_effect_bg_layout;
    @BindView(R.id.iv_bubble_mine_layout)
    RelativeLayout iv_bubble_mine_layout;
    @BindView(R.id.wave_layout)
    RelativeLayout wave_layout;
    @BindView(R.id.iv_avatar_wave_mine)
    SVGAImageView iv_avatar_wave_mine;
    @BindView(R.id.iv_avatar_mine_wave)
    RoundedImageView iv_avatar_mine_wave;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_mine_dress_up;
    }


    @Override
    public void

    init() {
        super.init();
        // Routes EventBus messages to receiveEvent; balanced by the unregister call in onDestroy.
        EventBusUtil.register(this);
        dataHelper = new WeakHandler(this);
        userInfo = (UserInfoResponse) getIntent().getSerializableExtra("response");
        // initViewPager reads userInfo, so it must run after the Intent extra is read.
        initViewPager();
        headwear_layout.setVisibility(View.VISIBLE);
        // A headwear with no object or an empty SVGA URL counts as none: the plain avatar and the
        // fixed default label are shown instead of the animated frame.
        if (userInfo.getHeadwear() == null || TextUtils.isEmpty(userInfo.getHeadwear().getSvga())) {
            iv_avatar_mine_nowear.setVisibility(View.VISIBLE);
            have_wear_mine_layout.setVisibility(View.GONE);
            ImageLoader.loadImage(this, iv_avatar_mine_nowear, UserManager.getInstance().getAvatar());
            mine_headwear_time.setText("默认");

        } else {
            long currentTime = System.currentTimeMillis();
            // Remaining time runs from now to due_time, which is read as seconds; the
            // String.valueOf and parseLong round trip throws NumberFormatException if due_time's
            // text is not a whole number.
            String timeRemaining = TimeUtils.formatRemainingTime(TimeUtils.formatDateTime(currentTime), TimeUtils.formatDateTimeFromSeconds(Long.valueOf(Long.parseLong(String.valueOf(userInfo.getHeadwear().getDue_time())))));
            iv_avatar_mine_nowear.setVisibility(View.GONE);
            have_wear_mine_layout.setVisibility(View.VISIBLE);
            mine_headwear_time.setText(timeRemaining);
            ImageLoader.loadImage(this, iv_avatar_mine, UserManager.getInstance().getAvatar());
            // The frame animation loads asynchronously, and its view only becomes visible once
            // parsing completes.
            loadSvga(userInfo.getHeadwear().getSvga(), iv_avatar_headwear_mine);

        }
    }

    /**
     * Always builds five fragments in the same order as goodsNames, so page i matches
     * goodsNames[i]. A missing decoration still gets its fragment, with empty strings for both
     * arguments, which keeps the count fixed.
     */
    public void initViewPager() {
        List<BaseFragment> baseFragments = new ArrayList<>();
        goodsNames = new String[]{"头像框", "光波", "座驾", "进场特效", "炫彩气泡"};
        if (userInfo.getHeadwear() != null) {
            // The headwear page gets the id and SVGA URL; the other pages get pairs such as image
            // and svga, or name and svga.
            baseFragments.add(new MineDressUpFragment(String.valueOf(userInfo.getHeadwear().getHeadwear_id()), userInfo.getHeadwear().getSvga()));
        } else {
            baseFragments.add(new MineDressUpFragment("", ""));
        }
        if (userInfo.getWave() != null) {
            baseFragments.add(new MineWaveFragment(userInfo.getWave().getImage(), userInfo.getWave().getSvga()));
        } else {
            baseFragments.add(new MineWaveFragment("", ""));
        }
        if (userInfo.getCar() != null) {
            baseFragments.add(new MineCarFragment(userInfo.getCar().getName(), userInfo.getCar().getSvga()));
        } else {
            baseFragments.add(new MineCarFragment("", ""));
        }
        if (userInfo.getEffect() != null) {
            baseFragments.add(new MineEffectFragment(userInfo.getEffect().getImage(), userInfo.getEffect().getSvga()));
        } else {
            baseFragments.add(new MineEffectFragment("", ""));
        }
        if (userInfo.getBubble() != null) {
            baseFragments.add(new MineBubbleFragment(userInfo.getBubble().getName(), userInfo.getBubble().getImage()));
        } else {
            baseFragments.add(new MineBubbleFragment("", ""));

        }

        // With the limit equal to the page count, all five fragments stay alive, so switching tabs
        // never recreates one.
        viewPager.setOffscreenPageLimit(baseFragments.size());
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), baseFragments));
        FragmentContainerHelper indicatorHelper = new FragmentContainerHelper(indicator);
        indicatorHelper.attachMagicIndicator(indicator);
        indicatorHelper.handlePageSelected(1);
        // Ties pager scrolling and page changes to the indicator.
        ViewPagerHelper.bind(indicator, viewPager);

        // The navigator gets both the titles and the pager; its select callback below hands back
        // the title string rather than an index.
        GoodsBuyNavigator nv = new GoodsBuyNavigator(this, goodsNames, viewPager);
        indicator.setNavigator(nv);
        nv.setOnItemSelectListener(new GoodsBuyNavigator.ItemSelectListener() {

            @Override
            public void onItemSelected(String itemTitle) {
                // Every selection starts from a cleared header, so a branch that returns early
                // because that decoration is missing leaves the header area empty.
                resetViews();
                //选中
                if (itemTitle.equals("头像框")) {
                    if (userInfo.getHeadwear() == null) return;
                    // The equipped item is copied into a ListBean so that the same show method
                    // used for EventBus events can render it; the due day is left blank.
                    UserHeadWearBean.ListBean headwearBean = new UserHeadWearBean.ListBean();
                    headwearBean.setDueday("");
                    headwearBean.setImage(userInfo.getHeadwear().getImage());
                    headwearBean.setSvga(userInfo.getHeadwear().getSvga());
                    showHeadwear(headwearBean);

                } else if (itemTitle.equals("光波")) {
                    if (userInfo.getWave() == null) return;
                    UserBubbleBean.ListBean waveBean = new UserBubbleBean.ListBean();
                    waveBean.setDueday("");
                    waveBean.setImage(userInfo.getWave().getImage());
                    waveBean.setSvga(userInfo.getWave().getSvga());
                    showWave(waveBean);

                } else if (itemTitle.equals("座驾")) {
                    if (userInfo.getCar() == null) return;
                    UserCarBean.ListBean carBean = new UserCarBean.ListBean();
                    // Of the five branches, only the car copies a due day from userInfo into its
                    // preview label.
                    carBean.setDueday(userInfo.getCar().getDueday());
                    carBean.setImage(userInfo.getCar().getImage());
                    carBean.setSvga(userInfo.getCar().getSvga());
                    showCar(carBean);
                } else if (itemTitle.equals("进场特效")) {
                    if (userInfo.getEffect() == null) return;
                    UserBubbleBean.ListBean effectBean = new UserBubbleBean.ListBean();
                    effectBean.setDueday("");
                    effectBean.setImage(userInfo.getEffect().getImage());
                    effectBean.setSvga(userInfo.getEffect().getSvga());
                    showEffect(effectBean);

                } else if (itemTitle.equals("炫彩气泡")) {
                    if (userInfo.getBubble() == null) return;
                    // showBubble needs all four corner icons, so this branch also stops when the
                    // icon holder is missing, then copies each corner into a new IconBean.
                    if (userInfo.getBubble().getIcon() == null) return;
                    UserBubbleBean.ListBean bubbleBean = new UserBubbleBean.ListBean();
                    bubbleBean.setDueday("");
                    bubbleBean.setImage(userInfo.getBubble().getImage());
                    bubbleBean.setSvga(userInfo.getBubble().getSvga());
                    UserBubbleBean.ListBean.IconBean iconBean = new UserBubbleBean.ListBean.IconBean();
                    iconBean.setLeftdown(userInfo.getBubble().getIcon().getLeftdown());
                    iconBean.setLefttop(userInfo.getBubble().getIcon().getLefttop());
                    iconBean.setRightdown(userInfo.getBubble().getIcon().getRightdown());
                    iconBean.setRighttop(userInfo.getBubble().getIcon().getRighttop());
                    bubbleBean.setIcon(iconBean);
                    showBubble(bubbleBean);

                }
            }

            @Override
            public void onItemDeselected(String itemTitle) {

            }
        });
    }

    /**
     * Current legs of the effect slide loop; both are non-null only while startSlideIn and
     * startSlideOut are cycling.
     */
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    /**
     * Hides every preview container and stops the effect loop. Each listener is detached before
     * cancel, because cancel reports onAnimationEnd and would otherwise start the next leg after
     * the field is cleared.
     */
    public void resetViews() {
        top_car_bg_layout.setVisibility(View.GONE);
        headwear_layout.setVisibility(View.GONE);
        iv_avatar_mine_nowear.setVisibility(View.GONE);
        have_wear_mine_layout.setVisibility(View.GONE);
        iv_bubble_mine_layout.setVisibility(View.GONE);
        mine_headwear_time.setText("");
        iv_bubble_mine_layout.setVisibility(View.GONE);
        top_effect_bg_layout.setVisibility(View.GONE);
        // Removing the children drops the bubble that showEffect inserted, so the next showEffect
        // starts from an empty layout.
        top_effect_bg_layout.removeAllViews();
        wave_layout.setVisibility(View.GONE);
        if (slideInAnimation != null) {
            slideInAnimation.setAnimationListener(null);
            slideInAnimation.cancel();
            slideInAnimation.reset();
            slideInAnimation = null;
        }
        if (slideOutAnimation != null) {
            slideOutAnimation.setAnimationListener(null);
            slideOutAnimation.cancel();
            slideOutAnimation.reset();
            slideOutAnimation = null;
        }

    }

    @Override
    public void receiveEvent(MessageEvent event) {
        // Each code carries a data object of the type cast in its branch, and a payload of another
        // type throws ClassCastException. Codes not listed fall through and are ignored.
        switch (event.getCode()) {
            case 2224: {
                showCar((UserCarBean.ListBean) event.getData());
                break;
            }
            case 2225: {
                showBubble((UserBubbleBean.ListBean) event.getData());
                break;
            }
            case 2227: {
                showEffect((UserBubbleBean.ListBean) event.getData());
                break;
            }
            case 2221: {
                //点击了空头像框
                top_car_bg_layout.setVisibility(View.GONE);
                headwear_layout.setVisibility(View.VISIBLE);
                top_effect_bg_layout.setVisibility(View.VISIBLE);
                iv_avatar_mine_nowear.setVisibility(View.VISIBLE);
                have_wear_mine_layout.setVisibility(View.GONE);
                iv_bubble_mine_layout.setVisibility(View.GONE);
                wave_layout.setVisibility(View.GONE);
                ImageLoader.loadImage(this, iv_avatar_mine_nowear, UserManager.getInstance().getAvatar());
                mine_headwear_time.setText("默认");
                break;
            }
            case 2222: {
                //点击了头像框
                showHeadwear((UserHeadWearBean.ListBean) event.getData());
                break;
            }
            case 2223: {
                //点击了空座驾
                top_car_bg_layout.setVisibility(View.VISIBLE);
                headwear_layout.setVisibility(View.GONE);
                top_effect_bg_layout.setVisibility(View.GONE);
                mine_headwear_time.setText("");
                iv_avatar_mine_car.setVisibility(View.GONE);
                iv_bubble_mine_layout.setVisibility(View.GONE);
                wave_layout.setVisibility(View.GONE);
                break;
            }
            case 2226: {
                //点击了光波
                showWave((UserBubbleBean.ListBean) event.getData());
                break;
            }
        }
    }

    /**
     * Returns on null before touching any view. Otherwise it empties top_effect_bg_layout and
     * inserts a bubble built from the item image, the userInfo nickname and the rich level image,
     * then starts the slide loop on it. userInfo.getRich() must be non-null here.
     */
    private void showEffect(UserBubbleBean.ListBean item) {
        if (item == null) return;
        top_car_bg_layout.setVisibility(View.GONE);
        headwear_layout.setVisibility(View.GONE);
        iv_avatar_mine_car.setVisibility(View.GONE);
        wave_layout.setVisibility(View.GONE);
        iv_bubble_mine_layout.setVisibility(View.GONE);
        top_effect_bg_layout.setVisibility(View.VISIBLE);
        mine_headwear_time.setVisibility(View.VISIBLE);
        mine_headwear_time.setText(item.getDueday());
        top_effect_bg_layout.removeAllViews();
        BubbleHelper.showAvatarBubble(this, top_effect_bg_layout, item.getImage(), userInfo.getUser_nickname(), "来了~~", userInfo.getRich().getImage());
        startSlideIn(top_effect_bg_layout);
    }

    /**
     * Puts the user's avatar under the wave SVGA inside wave_layout and labels it with the item's
     * due day. Like showEffect, it forces the label visible.
     */
    private void showWave(UserBubbleBean.ListBean item) {
        if (item == null) return;
        top_car_bg_layout.setVisibility(View.GONE);
        headwear_layout.setVisibility(View.GONE);
        iv_avatar_mine_car.setVisibility(View.GONE);
        iv_bubble_mine_layout.setVisibility(View.GONE);
        top_effect_bg_layout.setVisibility(View.GONE);
        mine_headwear_time.setText(item.getDueday());
        mine_headwear_time.setVisibility(View.VISIBLE);
        wave_layout.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(this, iv_avatar_mine_wave, UserManager.getInstance().getAvatar());
        loadSvga(item.getSvga(), iv_avatar_wave_mine);
    }

    /**
     * Returns without changing any view unless the item, its icon holder and all four corner
     * images are present, so an incomplete bubble keeps whatever preview was already showing.
     */
    private void showBubble(UserBubbleBean.ListBean item) {
        if (item == null) return;
        if (item.getIcon() == null) return;
        if (item.getIcon().getLefttop() == null) return;
        if (item.getIcon().getLeftdown() == null) return;
        if (item.getIcon().getRightdown() == null) return;
        if (item.getIcon().getRighttop() == null) return;
        top_car_bg_layout.setVisibility(View.GONE);
        headwear_layout.setVisibility(View.GONE);
        top_effect_bg_layout.setVisibility(View.GONE);
        iv_bubble_mine_layout.setVisibility(View.VISIBLE);
        wave_layout.setVisibility(View.GONE);
        mine_headwear_time.setText(item.getDueday());
        // Draws the bubble from the item's svga URL with a fixed sample text, passing 50 and then
        // the corners in lefttop, righttop, leftdown, rightdown order.
        BubbleHelper.showStackedTextBubbleFromUrl(this, iv_bubble_mine_layout, item.getSvga(), 50, "你好,很高兴认识你!",
                item.getIcon().getLefttop(), item.getIcon().getRighttop(), item.getIcon().getLeftdown(), item.getIcon().getRightdown());
    }

    /**
     * Callers must pass a non-null item, which is dereferenced directly; the car SVGA view is made
     * visible before its animation arrives.
     */
    private void showCar(UserCarBean.ListBean item) {
        top_car_bg_layout.setVisibility(View.VISIBLE);
        headwear_layout.setVisibility(View.GONE);
        top_effect_bg_layout.setVisibility(View.GONE);
        iv_avatar_mine_car.setVisibility(View.VISIBLE);
        iv_bubble_mine_layout.setVisibility(View.GONE);
        wave_layout.setVisibility(View.GONE);
        mine_headwear_time.setText(item.getDueday());
        loadSvga(item.getSvga(), iv_avatar_mine_car);
    }

    /**
     * Reveals both the frame layout and the effect container, and swaps the plain avatar for the
     * avatar-plus-SVGA layout.
     */
    private void showHeadwear(UserHeadWearBean.ListBean item) {
        top_car_bg_layout.setVisibility(View.GONE);
        headwear_layout.setVisibility(View.VISIBLE);
        top_effect_bg_layout.setVisibility(View.VISIBLE);
        iv_avatar_mine_nowear.setVisibility(View.GONE);
        have_wear_mine_layout.setVisibility(View.VISIBLE);
        iv_bubble_mine_layout.setVisibility(View.GONE);
        wave_layout.setVisibility(View.GONE);
        ImageLoader.loadImage(this, iv_avatar_mine, UserManager.getInstance().getAvatar());
        mine_headwear_time.setText(item.getDueday());
        loadSvga(item.getSvga(), iv_avatar_headwear_mine);
    }

    /**
     * Parses the SVGA at url asynchronously and, on success, shows it in svgaImageView. An empty
     * url returns without changing the view, so an animation shown earlier stays. A malformed url
     * is only logged, and parse errors are ignored.
     */
    public void loadSvga(String url, SVGAImageView svgaImageView) {
        SVGAParser mSVGAParser = new SVGAParser(this);
        mSVGAParser.init(this);
        try {
            if (TextUtils.isEmpty(url)) return;
            mSVGAParser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setVisibility(View.VISIBLE);
                    svgaImageView.setImageDrawable(drawable);
                    // -1 loops the animation without end.
                    svgaImageView.setLoops(-1);
                    // Makes a stopped animation clear its last frame instead of leaving it on
                    // screen.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so no events reach this activity after it is
        // destroyed.
        EventBusUtil.unregister(this);
    }

    @OnClick(R.id.mine_dressup_back)
    public void MineDressUpBack() {
        // Hands a fixed result code and an empty Intent back to the caller before closing.
        setResult(30252, new Intent());
        finish();
    }



    @OnClick(R.id.mine_dressup_goods)
    public void MineGoods() {
        // Opens the goods activity with the user's rich level image and nickname, then finishes
        // this one, so leaving that screen does not come back here.
        Intent intent = new Intent(MineDressUpActivity.this, BuyGoodsActivity.class);
        intent.putExtra("levelimg", userInfo.getRich().getImage());
        intent.putExtra("userNike", userInfo.getUser_nickname());
        startActivity(intent);
        finish();
    }



    @Override
    public void handleMsg(Message msg) {
    }

    @Override
    public Object initPresenter() {
        // Delegates to createPresenter, which builds a new presenter on each call.
        return createPresenter();
    }

    /**
     * Moves the view from measuredWidth + 500 px right of its place back to its place over 3000
     * ms. For example, a 300 px wide view starts 800 px right, and an unmeasured width of 0 gives
     * 500 px. Its end starts startSlideOut, which in turn restarts this method, forming a loop
     * that only resetViews breaks.
     */
    public void startSlideIn(LinearLayout slideView) {
        // Initialize the TranslateAnimation
        slideInAnimation = new TranslateAnimation(Animation.ABSOLUTE, slideView.getMeasuredWidth() + 500, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        slideInAnimation.setDuration(3000);

        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startSlideOut(slideView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Start the animation
        slideView.startAnimation(slideInAnimation);
    }

    /**
     * Waits 1500 ms, then moves the view left by its own measured width over 3000 ms. For example,
     * a 300 px view ends 300 px left of its place before the next slide-in begins.
     */
    public void startSlideOut(LinearLayout slideView) {
        // Initialize the TranslateAnimation
        slideOutAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -slideView.getMeasuredWidth(), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        slideOutAnimation.setDuration(3000);
        slideOutAnimation.setStartOffset(1500);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startSlideIn(slideView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Start the animation
        slideView.startAnimation(slideOutAnimation);
    }

    /**
     * The presenter gets this activity as its view.
     */
    public MineDressUpActivityPresenter createPresenter() {
        return new MineDressUpActivityPresenter(this);
    }
}
