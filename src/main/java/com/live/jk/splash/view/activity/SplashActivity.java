/*
 * Splash screen that, once enterApp reports whether the user is logged in, opens either the main
 * screen or the login screen. It does one of two things first. It may show a three-page guide
 * banner whose final button leads on, or it may show the splash image and wait two seconds. The
 * guide appears until its final button has been tapped, which stores 1 under "0x222" in SPUtils.
 * The delayed jump keeps its Handler so onDestroy can cancel it.
 */
package com.live.jk.splash.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.adapter.SplashBannerAdapter;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.SPUtils;
import unnamed.ToastUtil;
import unnamed.SplashView;
import unnamed.SplashPresenter;
import unnamed.PreferenceStore;

/**
 * ViewPager's and the banner library's page-change listeners declare the same three methods, so
 * one set of overrides serves both.
 */
public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SplashView, OnPageChangeListener{

    @BindView(R.id.splash_log)
    ImageView splashlog;

    @BindView(R.id.splash)
    ConstraintLayout constrainSplash;

    @BindView(R.id.guide_banner)
    Banner banner;
    @BindView(R.id.btn_home)
    Button btnHome;

    @BindView(R.id.banner)
    RelativeLayout relativeBanner;

    private Handler splashHandler;

    @Override
    public Object initPresenter() {
        // The presenter is built with this activity as its view.
        return createPresenter();
    }

    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        super.init();

        // 固定渠道值
        switch ("2") {
            case "2":
                splashlog.setVisibility(View.VISIBLE);
                break;
            default:
                splashlog.setVisibility(View.GONE);
                break;
        }
    }



    public void showPermissionDenied() {
        // The screen closes right after the message, so the app does not continue without the
        // permissions.
        ToastUtil.logInfo("缺少必须的应用权限，请开启后重试");
        finish();
    }

    public void enterApp(final boolean isLogin) {
        // Only a stored 1 skips the guide; any other value, including a key that was never
        // written, shows it.
        int isGuide = SPUtils.getInstance().getInt("0x222");
        // 固定渠道值
        switch ("2") {
            case "2":
                splashlog.setVisibility(View.VISIBLE);
                showGuide(isLogin, isGuide);
                break;
            default:
                jumpAfterDelay(isLogin);
                splashlog.setVisibility(View.GONE);
                break;
        }
    }

    private void showGuide(final boolean isLogin, int isGuide) {
        if (isGuide != 1) {
            // The splash image is hidden while the guide banner is shown.
            constrainSplash.setVisibility(View.GONE);
            relativeBanner.setVisibility(View.VISIBLE);
            List<Integer> imgArryas = new ArrayList<>();
            imgArryas.add(R.drawable.guide_one);
            imgArryas.add(R.drawable.guide_two);
            imgArryas.add(R.drawable.guide_three);
            // This writes to PreferenceStore under "is_guide". The check in enterApp reads "0x222"
            // from SPUtils, so this write has no effect on that check.
            PreferenceStore.getInstance().putInt("is_guide",1);
            banner.setAdapter(new SplashBannerAdapter(imgArryas));
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banner.setIndicator(new CircleIndicator(this));
            // Page changes drive onPageSelected, which shows the home button only on the last
            // page.
            banner.addOnPageChangeListener(this);
            banner.start();
            btnHome.setOnClickListener(v -> {
                // This is the only place that marks the guide as seen. Leaving before tapping the
                // button shows the guide again on the next launch.
                SPUtils.getInstance().put("0x222",1);
                if (isLogin){
                    launchActivity(MainActivity.class);
                    finish();
                }else {
                    launchActivity(LoginActivity.class);
                    finish();
                }

            });
        } else {
            jumpAfterDelay(isLogin);
        }
    }

    private void jumpAfterDelay(final boolean isLogin) {
        constrainSplash.setVisibility(View.VISIBLE);
        relativeBanner.setVisibility(View.GONE);
        // new Handler() binds to the calling thread's looper. The field keeps it so onDestroy can
        // remove the pending jump.
        splashHandler = new Handler();
        splashHandler.postDelayed(new Runnable() {
            public void run() {
                if (isLogin){
                    launchActivity(MainActivity.class);
                    finish();
                }else {
                    launchActivity(LoginActivity.class);
                    finish();
                }

            }
        },2000);

    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 is the third and last of the three guide images.
        if(position ==2){
            btnHome.setVisibility(View.VISIBLE);
        } else{
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // between pages.
            btnHome.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        if (splashHandler != null) {
            // Passing null removes every pending callback and message, so a destroyed activity
            // never launches the next screen.
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
