/*
 * A bottom popup for a tree-fertilizing game inside a room. onCreate binds the views and registers
 * for EventBus. It then requests the user's fertilizer count, reward list and price list, and
 * requests recent log entries that feed a scrolling ticker driven by handler messages 17 and 16.
 * Pressing start sends the chosen amount type with the room id. A successful response queues
 * message 20, which plays an SVGA animation; once 1750 ms have passed after the animation starts,
 * the returned gifts are shown in a popup and the buttons come back. EventBus events add ticker
 * lines and update the count, and onDismiss unregisters and stops the ticker.
 */
package com.live.jk.home.views.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.home.entity.NearLogBean;
import com.live.jk.home.entity.SpreadManureBean;
import com.live.jk.home.tree.BuyWaterPopup;
import com.live.jk.home.tree.GiftViewLayout;
import com.live.jk.home.tree.GiftViewMananer;
import com.live.jk.home.tree.TreeGiftRecordPupop;
import com.live.jk.home.tree.TreeRecordPopup;
import com.live.jk.home.tree.TreeRulePopup;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.room.entity.UserManureBean;
import com.live.jk.room.entity.WaterCoinBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtil;
import unnamed.ImageLoader;
import unnamed.LoginChecker;
import unnamed.MessageEvent;
import unnamed.PreferenceStore;
import unnamed.BackgroundExecutor;
import unnamed.WeakHandler;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * weakHandler is built with this popup in initView, so every message sent through it arrives in
 * handleMsg on the handler's thread.
 */
public class PlantTreesPupop extends BottomPopupView implements WeakHandler.MessageListener {


    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.btn_watering_one)
    RadioButton btnWateringOne;
    @BindView(R.id.btn_watering_ten)
    RadioButton btnWateringTen;
    @BindView(R.id.btn_watering_hundred)
    RadioButton btnWateringHundred;
    @BindView(R.id.tv_noun_count)
    TextView tvNounCount;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_tree_noun)
    ImageView btnTreeNoun;
    @BindView(R.id.btn_tree_bag)
    ImageView btnTreeBag;
    @BindView(R.id.btn_tree_rule)
    ImageView btnTreeRule;
    @BindView(R.id.btn_tree_record)
    ImageView btnTreeRecord;
    @BindView(R.id.btn_start_water)
    ImageView btnStartWater;
    @BindView(R.id.iv_tree)
    ImageView ivTree;
    /**
     * Ticker view: handleMsg calls next() before setting the new text for each step.
     */
    @BindView(R.id.id_main_switcher)
    AutoTextView autoTextView;
    /**
     * Animation target, used only by playTreeFertilier when message 20 arrives.
     */
    @BindView(R.id.iv_apply_fertilizer)
    SVGAImageView ivApplyFertilizer;


    private BaseActivity mActivity;
    /**
     * Grows without reset; handleMsg takes it modulo the list size to pick the ticker entry.
     */
    private int mLoopCount = 0;
    /**
     * Created in initView, filled by initData, and later kept at the same size by setNoitce, which
     * appends one entry and removes the first.
     */
    private ArrayList<String> mStringArray;
    private WeakHandler weakHandler;
    private OnBagListener mListener;
    /**
     * One of "one", "ten" or "hundred": set to "one" by initCheck, changed by the radio group
     * listener, and sent unchanged to getSpreadManure.
     */
    private String type;
    /**
     * Created on the first matching error code and reused for later ones.
     */
    private MessageDialog messageDialog;
    /**
     * Replaced in each successful watering response and read 1750 ms after the animation starts;
     * the same list instance is handed to TreeGiftRecordPupop.
     */
    private List<SpreadManureBean.GiftBean> giftBeanList = new ArrayList<>();
    /**
     * Null until getTusermanure succeeds; passed as is to every BuyWaterPopup.
     */
    private List<UserManureBean.PriceListBean> price_list;

    /**
     * Filled lazily by randomSample with a single asset name.
     */
    private ArrayList<String> samples = new ArrayList<String>();
    /**
     * The eight gift layouts are always attached together, in index order, by getTusermanure.
     */
    @BindView(R.id.ll_gift_layout_0)
    GiftViewLayout llGiftLayout0;
    @BindView(R.id.ll_gift_layout_1)
    GiftViewLayout llGiftLayout1;
    @BindView(R.id.ll_gift_layout_2)
    GiftViewLayout llGiftLayout2;
    @BindView(R.id.ll_gift_layout_3)
    GiftViewLayout llGiftLayout3;
    @BindView(R.id.ll_gift_layout_4)
    GiftViewLayout llGiftLayout4;
    @BindView(R.id.ll_gift_layout_5)
    GiftViewLayout llGiftLayout5;
    @BindView(R.id.ll_gift_layout_6)
    GiftViewLayout llGiftLayout6;
    @BindView(R.id.ll_gift_layout_7)
    GiftViewLayout llGiftLayout7;

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 17) {
            if (mStringArray != null && mStringArray.size() > 0) {
                // Example: with 3 entries and mLoopCount 4, index is 4 % 3 = 1, so the second
                // entry is shown and the count becomes 5.
                int index = mLoopCount % mStringArray.size();
                autoTextView.next();
                autoTextView.setText(mStringArray.get(index));
                mLoopCount++;

                // Message 17 reschedules itself, so the ticker keeps going every 2000 ms. It stops
                // when the list is null or empty when the message is handled, or on dismissal.
                weakHandler.sendEmptyMessageDelayed(17, 2000);
            }
        }
        if (msg.what == 16) {
            if (mStringArray != null && mStringArray.size() > 0) {
                // The newest entry is the one setNoitce appended at the end of the list.
                autoTextView.setText(mStringArray.get(mStringArray.size() - 1));
            }
        }
        if(msg.what == 20){
            playTreeFertilier(ivApplyFertilizer);
        }
    }



    @BindView(R.id.rl_notice_contain)
    RelativeLayout rlNoticeContain;
    @BindView(R.id.ll_btn_view)
    LinearLayout llBtnView;

    /**
     * The activity is kept so the child popups, dialog and toasts can be built from it.
     */
    public PlantTreesPupop(BaseActivity activity) {
        super(activity);
        this.mActivity = activity;

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.plant_trees_popup;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        ImageLoader.loadDefaultImage(ivTree);

        getTusermanure();

        initView();
        initCheck();
        initData();

        // Only the three watering ids change type; any other id leaves the last value in place.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_watering_one:
                        type = "one";
                        break;
                    case R.id.btn_watering_ten:
                        type = "ten";
                        break;
                    case R.id.btn_watering_hundred:
                        type = "hundred";
                        break;
                }
            }
        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBusUtil.unregister(this);
        weakHandler.removeMessages(17);
    }

    private void initView() {
        mStringArray = new ArrayList<>();
        weakHandler = new WeakHandler(this);
    }

    private void initData() {
        // Each log entry becomes one ticker line built from the user nickname and the item name.
        // The first tick is sent after 100 ms; with an empty response the tick finds no entries,
        // so the ticker never starts.
        ApiFactory.getInstance().getNearlog(new BaseLablebserver<NearLogBean>() {
            @Override
            public void success(List<NearLogBean> nearLogBeanList) {

                for (int i = 0; i < nearLogBeanList.size(); i++) {
                    mStringArray.add("恭喜["+nearLogBeanList.get(i).getUser_nickname()+"]获得["+nearLogBeanList.get(i).getName()+"]");
                }

                weakHandler.sendEmptyMessageDelayed(17, 100);
            }
        });


    }


    private void initCheck() {
        type = "one";
    }


    private void getTusermanure() {
        // Shows the fertilizer count and turns each explode entry into a GiftBean, copying only
        // the coin, name and logo values that are not empty. The manager gets data and the eight
        // layouts only when the list has entries, while price_list is saved in every success.
        ApiFactory.getInstance().getTusermanure(new BaseEntityObserver<UserManureBean>() {
            @Override
            protected void success(UserManureBean userManureBean) {
                tvNounCount.setText(userManureBean.getManure_num() + "");
                List<UserManureBean.ExplodeListBean> explodeListBeanList = userManureBean.getExplode_list();

                List<SpreadManureBean.GiftBean> beanList = new ArrayList<>();

                if (explodeListBeanList != null && explodeListBeanList.size() > 0) {
                    for (UserManureBean.ExplodeListBean explodeListBean : explodeListBeanList) {
                        SpreadManureBean.GiftBean giftBean = new SpreadManureBean.GiftBean();
                        if (!TextUtils.isEmpty(explodeListBean.getCoin())) {
                            giftBean.setReward_gift_value(explodeListBean.getCoin());
                        }

                        if (!TextUtils.isEmpty(explodeListBean.getName())) {
                            giftBean.setName(explodeListBean.getName());
                        }

                        if (!TextUtils.isEmpty(explodeListBean.getLogo())) {
                            giftBean.setLogo(explodeListBean.getLogo());
                        }
                        beanList.add(giftBean);
                    }
                    GiftViewMananer.getInstance().addData(beanList);
                    GiftViewMananer.getInstance().attachView( llGiftLayout0, llGiftLayout1, llGiftLayout2, llGiftLayout3, llGiftLayout4, llGiftLayout5, llGiftLayout6, llGiftLayout7);
                }

                price_list = userManureBean.getPrice_list();

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNoitce(final MessageEvent event) {
        if (event.getCode() == 125638) {
            weakHandler.removeMessages(17);
            weakHandler.sendEmptyMessageDelayed(17, 2000);
            BackgroundExecutor.getInstance().execute2(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            final FloatWindowBean bean = (FloatWindowBean) event.getData();
                            weakHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mStringArray.add("恭喜["+bean.fromUserNickName+"]获得["+bean.name+"]");
                                    mStringArray.remove(0);
                                    weakHandler.sendEmptyMessageDelayed(16, 2000);
                                }
                            }, 0);
                        }
                    }
            );

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setManure(WaterCoinBean waterCoinBean) {
        if(waterCoinBean.getManure_num()!=null){
            tvNounCount.setText(waterCoinBean.getManure_num());
        }
    }

    @OnClick({R.id.iv_close, R.id.rl_noun_count_contain, R.id.btn_tree_bag, R.id.btn_tree_record, R.id.btn_tree_rule, R.id.btn_start_water, R.id.btn_watering_one, R.id.btn_watering_ten, R.id.btn_watering_hundred})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_noun_count_contain:
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new BuyWaterPopup(mActivity,price_list))
                        .show();
                break;
            case R.id.btn_tree_bag:
                dismiss();
                if (mListener == null) {
                    return;
                }
                mListener.showBag();
                break;
            case R.id.btn_tree_rule:
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new TreeRulePopup(mActivity,PreferenceStore.getInstance().getString("tree_url",""),"1"))
                        .show();

                break;
            case R.id.btn_tree_record:
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new TreeRecordPopup(mActivity))
                        .show();
                break;
            case R.id.btn_start_water:
                if(LoginChecker.isLoggedIn()){
                    startWater();
                }
                break;
        }
    }



    /**
     * Sends the current type and the room id; the buttons stay disabled from start() until
     * errorCode or the delayed step after the animation.
     */
    private void startWater() {

        ApiFactory.getInstance().getSpreadManure(type,RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<SpreadManureBean>() {
            @Override
            public void start() {
                super.start();
                RoomBaseNew.getInstance().showLoading();
                // The amount and start buttons are disabled for the whole request so the amount
                // cannot change and no second request can start. They are enabled again only in
                // errorCode, or after the animation delay has passed.
                setBtnChange(false);

            }

            @Override
            protected void success(SpreadManureBean spreadManureBean) {
                RoomBaseNew.getInstance().dismissLoading();
                if(weakHandler!=null){
                    weakHandler.removeMessages(20);
                    Message msg=weakHandler.obtainMessage();
                    msg.what=20;
                    weakHandler.sendMessageDelayed(msg,1);
                }
                if(giftBeanList!=null){
                    giftBeanList.clear();
                    if(spreadManureBean.getGift().size()>0){
                        giftBeanList.addAll(spreadManureBean.getGift());
                    }
                }
                tvNounCount.setText(spreadManureBean.getManure_num() + "");
            }

            @Override
            public void errorCode(String code, String msg) {
                super.errorCode(code, msg);
                RoomBaseNew.getInstance().dismissLoading();
                if(!code.equals("1")&&!code.equals("50005")){
                    ToastUtil.showToast(mActivity,msg);
                }
                setBtnChange(true);
                if(code.equals("50005")){
                    if (messageDialog == null) {
                        messageDialog = new MessageDialog(mActivity, true);
                    }
                    messageDialog.setMessage("肥料数量不足，是否进行兑换");
                    messageDialog.setOnClickOkListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new XPopup.Builder(getContext())
                                    .dismissOnTouchOutside(false)
                                    .hasShadowBg(true)
                                    .dismissOnBackPressed(true)
                                    .asCustom(new BuyWaterPopup(mActivity,price_list))
                                    .show();
                            messageDialog.dismiss();
                        }
                    });
                    messageDialog.setTvCancel("否");
                    messageDialog.setTvOk("是");
                    messageDialog.setMessInfo();
                    messageDialog.show();

                }
            }
        });
    }

    /**
     * Toggles the three amount buttons and the start button together; the radio group itself is
     * left as is.
     */
    private void setBtnChange(boolean isCheck) {
        btnWateringOne.setEnabled(isCheck);
        btnWateringTen.setEnabled(isCheck);
        btnWateringHundred.setEnabled(isCheck);
        btnStartWater.setEnabled(isCheck);
    }


    public void playTreeFertilier(SVGAImageView svgaImageView) {

        String url = randomSample();
        SVGAParser mParser = new SVGAParser(getContext());
        mParser.init(getContext());
        mParser.parse(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable mDrawable = new SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(mDrawable);
                svgaImageView.setLoops(1);
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.startAnimation();
                // show the reward popup once the animation has mostly played
                weakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The popup appears only when the last response contained gifts; the
                        // buttons are re-enabled either way.
                        if(giftBeanList!=null&&giftBeanList.size()>0){
                            new XPopup.Builder(getContext())
                                    .dismissOnBackPressed(true)
                                    .asCustom(new TreeGiftRecordPupop(getContext(), giftBeanList))
                                    .show();
                        }
                        setBtnChange(true);
                    }
                },1750);

            }

            // Left empty, so a failed parse starts no animation and schedules no delayed step.
            @Override
            public void onError() {
            }
        });

    }

    /**
     * The index is floor(random × size), which always falls in 0 to size − 1. With the single
     * entry, random() × 1 is below 1, so the index is always 0.
     */
    private String randomSample() {
        if (samples.size() == 0) {
            samples.add("tree_fertilier.svga");
        }
        return samples.get((int) Math.floor(Math.random() * samples.size()));

    }

    /**
     * The listener is called only from the bag button, after this popup has been dismissed.
     */
    public void setOnOnBagListener(OnBagListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Implemented by the caller to open its bag view when the bag button is pressed.
     */
    public interface OnBagListener {
        void showBag();
    }
}
