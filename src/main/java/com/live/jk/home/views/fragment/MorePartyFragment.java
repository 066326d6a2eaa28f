/*
 * Runs the party tab of the home screen: a rotating banner, a tab strip of room labels that drives
 * a ViewPager, and a looping Lottie animation. The animation shows the signed-in user's avatar
 * next to an avatar picked at random from joinable rooms, plus a random caption. init sets up the
 * banner and the animation and calls presenter.refresh, and the MorePartyContract.View methods
 * below take in banner, label, room and permission results. Avatar bitmaps load from Glide into
 * fields, and the Lottie image delegate picks them up when it fetches assets. The delegate resizes
 * them and posts them through weakHandler to handleMsg, which swaps them into the animation. Each
 * time a loop ends, a new random avatar and caption are chosen.
 */
package com.live.jk.home.views.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.live.jk.R;
import com.live.jk.baselibrary.widget.WyLinePagerIndicator;
import com.live.jk.broadcaster.views.activity.RankActivity;
import com.live.jk.home.adapter.HomeBannerAdapter;
import com.live.jk.home.contract.activity.MorePartyContract;
import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.home.views.activity.MoreJoinChatActivity;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.room.entity.RoomLableBean;
import com.live.jk.utils.ScaleTransitionPagerTitleView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.RotateYTransformer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.BaseFragment;
import unnamed.BubbleHelper;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import unnamed.RoomLabelPagerAdapter;
import unnamed.TabTitleAdapter;
import unnamed.ToastUtil;
import unnamed.WeakHandler;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MorePartyFragment extends BaseFragment<MorePartyPresenter> implements WeakHandler.MessageListener,MorePartyContract.View,OnBannerListener {


    @BindView(R.id.head_banner_home_main)
    Banner banner;
    @BindView(R.id.vp_broadcaster_main)
    ViewPager viewPager;
    @BindView(R.id.indicator_broadcaster)
    MagicIndicator indicator;
    @BindView(R.id.ll_tobar)
    RelativeLayout ll_tobar;
    @BindView(R.id.AppFragment_AppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.party_one_avatar_lottie)
    LottieAnimationView party_one_avatar_lottie;
    @BindView(R.id.more_party_join_text)
    TextView more_party_join_text;

    /**
     * Avatar URLs of the rooms in the latest join-chat result. The list is rebuilt on each result,
     * and setAvater picks one at random.
     */
    private List<String> mAvater;
    /**
     * Captions from the same result, of which setTextData shows one at random. The field stays
     * null until a non-empty room list arrives.
     */
    private List<String> dataText;
    private HomeBannerAdapter bannerAdapter;
    /**
     * Receives the id and position of the selected label on tab clicks and page changes. Every use
     * is null-checked, so while it is null those changes are not reported.
     */
    private HomeFragment.OnChildChangeListener onChildChangeListener;
    /**
     * Pages for the ViewPager in order: collection, recommend, then the server labels ending with
     * a "more" entry. Tab index i maps to element i.
     */
    List<RoomLableBean> roomLableBeans = new ArrayList<>();
    /**
     * The signed-in user's avatar, set by Glide after init. It is null until that load finishes.
     */
    private Bitmap mBitmap;
    /**
     * Carries resized bitmaps back to handleMsg, with this fragment as the message listener.
     */
    private  WeakHandler weakHandler = new WeakHandler(this);
    /**
     * The randomly chosen room avatar. setAvater clears it and Glide refills it, so the Lottie
     * delegate can find it null until the new image has loaded.
     */
    private Bitmap BitmapResource;

    @Override
    public MorePartyPresenter initPresenter() {
        return new MorePartyPresenter(this);
    }


    /**
     * Opens the join-chat screen. The animation click below leads to the same place.
     */
    @OnClick(R.id.join_we_party_btn)
    public void joinWePartyBtn() {
        Intent intent = new Intent(getContext(), MoreJoinChatActivity.class);
        startActivity(intent);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.more_party_fragment;
    }

    @OnClick(R.id.party_one_avatar_lottie)
    public void OnClickLottie(){
        joinWePartyBtn();
    }
    @Override
    public void init() {
        super.init();
        bannerAdapter = new HomeBannerAdapter(activity, new ArrayList());
        banner.setAdapter(bannerAdapter);
        banner.setPageTransformer(new RotateYTransformer());
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setIndicator(new CircleIndicator(activity));
        //设置指示器非选中颜色
        banner.setIndicatorNormalColor(Color.parseColor("#d885c9"));
        //设置指示器选中的颜色
        banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));
        //开始调用的方法，启动轮播图。
        banner.start();
        banner.setOnBannerListener(this);
        presenter.refresh();
        // The top bar starts hidden. finishRefresh or getLiveRoomJoinChatSuccess shows it once
        // they get non-empty data.
        ll_tobar.setVisibility(View.GONE);
        // Loads the signed-in user's avatar in the background. Until it arrives, mBitmap stays
        // null and the delegate posts no self image.
        Glide.with(getContext()).asBitmap().load(UserManager.getInstance().getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mBitmap = resource;
            }
        });
        // Lottie looks up image assets under images/ in the app assets. The delegate in setAvater
        // falls back to that same folder.
        party_one_avatar_lottie.setImageAssetsFolder("images/");
        party_one_avatar_lottie.setAnimation("match_entry_2_new.json");
        party_one_avatar_lottie.loop(true);
        party_one_avatar_lottie.playAnimation();
        party_one_avatar_lottie.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated fraction reaches 1 at the end of a loop, so a new avatar and
                // caption are picked once per loop.
                if (animation.getAnimatedFraction() == 1f) {
                    setAvater();
                    setTextData();
                }
            }
        });
    }

    @Override
    public View getHomeHeadView() {
        return LayoutInflater.from(activity).inflate(R.layout.layout_head_home_main, null);
    }

    @Override
    public void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse) {

        // A flag of "N" opens CreateRoomActivity with the whole response under the extra key
        // "0x031". Any other flag joins the existing room, but only when its id, category and type
        // are all present. A null flag only logs a message.
        if (checkCreateResponse.getRoom_open_flg() != null) {
            if (checkCreateResponse.getRoom_open_flg().equals("N")) {
                startActivity(new Intent(activity, CreateRoomActivity.class).putExtra("0x031", checkCreateResponse));
            } else {
                if (checkCreateResponse.getRoom_id() != null && checkCreateResponse.getRoom_category() != null && checkCreateResponse.getRoom_type() != null) {
                    RoomBaseNew.getInstance().joinRoom(checkCreateResponse.getRoom_id());
                }
            }
        } else {
            ToastUtil.logInfo("房间号错误");
        }
    }

    @Override
    public void getRecommendListSuccess(List<HomeRoomResponse> roomLists) {


    }

    @Override
    public void getRoomLable(List<RoomLableBean> data) {
        // Cleared first so that repeated calls rebuild the page list instead of adding to it.
        roomLableBeans.clear();
        RoomLableBean collectionRoomLableBean = new RoomLableBean();
        collectionRoomLableBean.setId("collection");
        collectionRoomLableBean.setName(getString(R.string.collection_text));

        RoomLableBean roomLableBeanRecommond = new RoomLableBean();
        roomLableBeanRecommond.setId(getString(R.string.room_lable_recommend_id));
        roomLableBeanRecommond.setName(getString(R.string.recommend_text));
        roomLableBeans.add(collectionRoomLableBean);
        roomLableBeans.add(roomLableBeanRecommond);
        RoomLableBean roomLabl = new RoomLableBean();
        roomLabl.setId(getString(R.string.room_labl_more_id));
        roomLabl.setName(getString(R.string.more_text));
        // The "more" entry is added to the caller's own list, so data grows by one and both
        // roomLableBeans and the titles include it. For example, 3 server labels give 6 pages:
        // collection, recommend, the three labels, and more.
        data.add(roomLabl);
        roomLableBeans.addAll(data);

        // Titles follow the same order as roomLableBeans, so tab index and page index stay
        // matched.
        List<String> table = new ArrayList<>();
        table.add(getString(R.string.collection_text));
        table.add(getString(R.string.recommend_text));
        for (int i = 0; i < data.size(); i++) {
            table.add(data.get(i).getName());
        }
        viewPager.setAdapter(new RoomLabelPagerAdapter(getChildFragmentManager(), roomLableBeans));
        TabTitleAdapter adapter = new TabTitleAdapter(table, viewPager) {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                WyLinePagerIndicator indicator = new WyLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(20f);
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public int getCount() {
                return table == null ? 0 : table.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView title = new ScaleTransitionPagerTitleView(context);
                title.setTextSize(16);
                title.setNormalColor(Color.parseColor("#999999"));
                title.setSelectedColor(Color.parseColor("#444444"));
                title.setText(table.get(index));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                        if(roomLableBeans!=null){
                            if(roomLableBeans.size()>0){
                                if(onChildChangeListener!=null){
                                    // Reports the id of the page at the same index as the tapped
                                    // title, which relies on the matching order built above.
                                    onChildChangeListener.setIndex(roomLableBeans.get(index).getId(),index);
                                }
                            }
                        }
                    }
                });
                return title;
            }
        };

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
        // Starts on page 1, the recommend tab. This matches handlePageSelected(1) and the
        // recommend list request below.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With an empty page list, get(i) would throw, so the report is skipped.
                if(roomLableBeans.size()>0){
                    if(onChildChangeListener!=null){
                        onChildChangeListener.setIndex(roomLableBeans.get(i).getId(),i);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Marks tab 1 as selected in the indicator straight away, before any page-change event has
        // fired.
        FragmentContainerHelper mIndicatorHelper = new FragmentContainerHelper(indicator);
        mIndicatorHelper.attachMagicIndicator(indicator);
        mIndicatorHelper.handlePageSelected(1);
        // Ties the indicator to the pager so that swipes move the title strip.
        ViewPagerHelper.bind(indicator, viewPager);
        presenter.getRecommendList(1, getString(R.string.room_lable_recommend_id));
    }

    @Override
    public void finishLoadMore(List<HomeRoomResponse> list, boolean refresh) {

    }

    /**
     * Autoplay runs only while the fragment is started. It begins here and stops in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void finishRefresh(List<HomeBannerResponse> data) {//轮播图
        // Null or empty banner data hides the top bar. Only a non-empty list shows it and replaces
        // the adapter data. getLiveRoomJoinChatSuccess also toggles this bar, so whichever call
        // comes last decides.
        if (data != null) {
            if (data.size() > 0){
                ll_tobar.setVisibility(View.VISIBLE);
                bannerAdapter.updateData(data);
            }else{
                ll_tobar.setVisibility(View.GONE);
            }
        }else{

            ll_tobar.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLiveRoomJoinChatSuccess(MorePartyJoinBean morePartyJoinBean) {
         // Replaced on every call. After a null or empty room list, mAvater stays empty and
         // setAvater does nothing, while dataText keeps its previous captions.
         mAvater = new ArrayList<>();
        List<MorePartyJoinBean.RoomListBean> roomList = morePartyJoinBean.getRoom_list();
        if(roomList == null){
            ll_tobar.setVisibility(View.GONE);
            return;
        }
        if(roomList.size()>0){
            ll_tobar.setVisibility(View.VISIBLE);
            for (int i = 0; i <roomList.size() ; i++) {
                String avater = roomList.get(i).getUser_avatar();
                mAvater.add(avater);
            }
             // The captions are read only when the room list is non-empty, and the first avatar
             // and caption are shown without waiting for a loop to end.
             dataText = morePartyJoinBean.getText();
            setAvater();
            setTextData();
        }else{
            ll_tobar.setVisibility(View.GONE);
        }

    }

    @Override
    public void OnBannerClick(Object bean, int position) {

        // position indexes the adapter's data. A null or empty href makes the click do nothing.
        String banner_url = bannerAdapter.getData(position).getHref();
        String banner_title = bannerAdapter.getData(position).getTitle();
        if (banner_url != null && !banner_url.isEmpty()) {
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("BANNER_URL", banner_url);
            intent.putExtra("BANNER_TITLE", banner_title);
            intent.putExtra("BANNER_TYPE", "1");
            startActivity(intent);
        }
    }
    /**
     * Picks one room avatar at random (with 4 URLs, nextInt(4) gives 0 to 3), starts its Glide
     * load and installs a new Lottie image delegate. When Lottie asks for an image asset, the
     * delegate posts whichever of the two bitmaps have already loaded. It then returns the asset's
     * own bitmap, or decodes images/ plus the asset's file name from assets. If that file cannot
     * be read, it returns null.
     */
    public void setAvater() {

        BitmapResource = null;
        if(mAvater == null){
            return;
        }
        if(mAvater.size()<=0){
            return;
        }
        Random rand = new Random();
        int index = rand.nextInt(mAvater.size());
        Glide.with(getContext()). asBitmap() .load(mAvater.get(index)).fitCenter().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapResource = resource;
            }
        });
        // The delegate reads mBitmap and BitmapResource when Lottie calls it, not when it is
        // installed, so it uses whatever has loaded by then.
        party_one_avatar_lottie.setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                if(mBitmap!= null){
                    setSelfBitMap(mBitmap);
                }
                if(BitmapResource != null){
                    setOtherBitMap(BitmapResource);
                }
                Bitmap image = asset.getBitmap();
                if (image == null) {
                    try (InputStream in = getContext().getAssets().open("images/" + asset.getFileName())) {
                        image = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        image = null;
                    }
                }
                return image;
            }
        });
    }

    /**
     * Sizes the image by width. Below 219 it goes through BubbleHelper.scaleBitmap with 200 and
     * 200. Above 500 it is halved, so an 800-wide image becomes 400. Widths from 219 to 500 pass
     * unchanged. The result goes to handleMsg as message 1112, which puts it into asset image_2.
     */
    public void setOtherBitMap(Bitmap bitmap){
        if(bitmap.getWidth()<219){
            bitmap = BubbleHelper.scaleBitmap(bitmap,200,200);
        }else if (bitmap.getWidth()>500){
            bitmap = small(bitmap);
        }
        Message msg = weakHandler.obtainMessage();
        msg.what = 1112;
        msg.obj = bitmap;
        weakHandler.sendMessageDelayed(msg, 1);
    }
    /**
     * Uses the same sizing as setOtherBitMap, but sends message 1111, which puts the image into
     * asset image_1.
     */
    public void setSelfBitMap(Bitmap bitmap){
        if(bitmap.getWidth()<219){
            bitmap = BubbleHelper.scaleBitmap(bitmap,200,200);
        }else if (bitmap.getWidth()>500){
            bitmap = small(bitmap);
        }
            Message msg = weakHandler.obtainMessage();
            msg.what = 1111;
            msg.obj = bitmap;
          weakHandler.sendMessageDelayed(msg, 1);
    }


    /**
     * Scales both sides by 2 with a matrix, so 100x80 becomes 200x160. The last createBitmap
     * argument turns on filtering for smoother scaling.
     */
    private static Bitmap big(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // 方法.使用Matrix对象来修改图片的大小。封装在内部的matrix矩阵在进行图片变换时使用。
        matrix.postScale(2f, 2f);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        return dstbmp;
    }
    /**
     * Halves both sides, so 800x600 becomes 400x300.
     */
    private static Bitmap small(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return dstbmp;
    }




    /**
     * Returns without change when there are no captions. Otherwise it shows one at random, so with
     * 3 captions nextInt(3) picks index 0, 1 or 2.
     */
    public void setTextData(){
        if(dataText == null){
            return;
        }
        if(dataText.size()<=0){
            return;
        }
        Random rand = new Random();
        int index = rand.nextInt(dataText.size());
        more_party_join_text.setText(dataText.get(index));
    }
    @OnClick(R.id.iv_add_home_rank)
    public void rankOnclick() {
         launchActivity(RankActivity.class);
    }

    /**
     * Message 1111 updates Lottie asset image_1 and 1112 updates image_2. The view and bitmap are
     * null-checked, and any other code is ignored.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 1111:

                Bitmap bitmap = (Bitmap) msg.obj;
                if (party_one_avatar_lottie != null) {
                    if (bitmap != null){
                        party_one_avatar_lottie.updateBitmap("image_1",bitmap);
                    }
                }
                break;
            case 1112:
                Bitmap bitmap2 = (Bitmap) msg.obj;

                if (party_one_avatar_lottie != null) {
                    if (bitmap2 != null){
                        party_one_avatar_lottie.updateBitmap("image_2",bitmap2);
                    }
                }
                break;


        }
    }
    /**
     * Hands the join-chat request to the presenter.
     */
    public void getLiveRoomJoinChat(){
        presenter.getLiveRoomJoinChat();
    }
}
