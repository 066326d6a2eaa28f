/*
 * Generic base for the app's screens that ties a presenter of type P to the activity lifecycle.
 * onCreate fixes the order: set the layout from setLayoutRes, lock portrait, apply the immersive
 * status bar if enabled, bind views, get the presenter from initPresenter (failing when it is
 * null), run init, start the presenter, register for EventBus when asked, and log in to IM when it
 * reports disconnected. Touches outside the focused EditText hide the soft keyboard. The class
 * also tracks whether the screen is resumed, owns a lazily built loading dialog and wraps the
 * camera and microphone permission request.
 */
package com.live.jk.baselibrary.baseUI;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.im.ImManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMNetworkStatus;

import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.PermissionUtils;
import unnamed.LoadingDialog;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.BasePermissionView;
import unnamed.BasePresenter;
import unnamed.ToastUtil;
import unnamed.DanmuControl;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BasePermissionView<P> {
    private DanmuControl danmuControl;
    protected Context mContext;

    public P presenter;
    /**
     * True only between onResume and onPause; onStop and onDestroy clear it as well.
     */
    public boolean mActivityOnResume = false;

    public FrameLayout mFlPop;
    private View baseView;
    /**
     * Optional area whose touches never hide the keyboard; see isShouldInterceptClick.
     */
    private View viewIgnoreTheIntercept;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set before ButterKnife.bind, which looks up views in this content.
        setContentView(setLayoutRes());
        mContext = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isUseImmersion()) {
            // 使用沉浸式
            if (!isMarginStatusBar()) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
            } else {
                // With margin enabled, the view from getTitleLayout is pushed down by the status
                // bar height.
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.2f)
                        .titleBarMarginTop(getTitleLayout())
                        .init();

            }
        }
        ButterKnife.bind(this);
        // Unchecked cast. The exception below stops a subclass whose initPresenter returns null
        // before init or start can use the presenter.
        presenter = (P) initPresenter();
        if (presenter == null) {
            throw new NullPointerException(getClass().getSimpleName() + "需要在initPresenter()进行presenter对象创建");
        }
        // init runs before presenter.start, so subclass setup is complete when the presenter
        // begins.
        init();
        presenter.start();
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }

        // Logs in again only when the IM network status is disconnected; any other status leaves
        // the session alone.
        if (TIMManager.getInstance().getNetworkStatus()==TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED){
            ImManager.getInstance().login(this);
        }
        TIMManager.getInstance().getLoginStatus();

        Log.e("----start----->", getClass().getSimpleName());

        addBaseLayout();
    }

    private void addBaseLayout() {
        if (baseView != null) {
        }
    }

    protected View getTitleLayout() {
        // Default view for the status-bar margin; subclasses override this when their title bar
        // uses another view.
        return findViewById(R.id.content);
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected boolean isUseImmersion() {
        return true;
    }

    public void showLoading() {
        // Skipped while finishing or destroyed. The dialog is built once and reused, and a call
        // while it is already showing does nothing.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog.Builder(this)
                        .build();
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public void dismissLoading() {
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // A failing dismiss is caught and logged, so closing the dialog does not propagate
                // the error.
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.logInfo("loading关闭出现异常");
                }
            }
        }

    }

    /**
     * 跳转指定activity
     */
    public void launchActivity(Class<? extends BaseActivity> activityClazz) {
        Intent intent = new Intent(this, activityClazz);
        startActivity(intent);
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(MessageEvent event) {
    }

    public boolean isOrientation() {
        return true;
    }

    /**
     * 事件总线分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Delivered on the main thread only while registered; null events are dropped and the rest
        // go to receiveEvent.
        if (messageEvent != null) {
            receiveEvent(messageEvent);
        }
    }

    /**
     * 事件总线分发(粘性事件)
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent messageEvent) {
        if (messageEvent != null) {
            receiveStickyEvent(messageEvent);
        }
    }

    protected void receiveStickyEvent(MessageEvent messageEvent) {
        // The default handling marks the sticky event consumed; an override that does not call
        // super skips this.
        messageEvent.consume();
    }

    protected void init() {
    }

    protected boolean isMarginStatusBar() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard and then dispatched normally. Other
        // actions go to the window first and fall back to onTouchEvent when nothing handles them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            // The keyboard hides only when the touch is outside both the ignore view and the
            // focused EditText. For example, a tap on a send button passed to
            // setIgnoreTheInterceptView keeps the keyboard open.
            if (isShouldInterceptClick(v, ev)) {//是否拦截了点击事件
                if (isShouldHideInput(v, ev)) {//是否需要隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 判断是否需要隐藏输入框
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, a field at (0,100) sized 300x50 keeps the keyboard for a tap at (150,120)
            // but hides it for (150,160).
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 设置不拦截点击事件的view
     */
    public void setIgnoreTheInterceptView(View view) {
        viewIgnoreTheIntercept = view;
    }

    /**
     * 是否拦截点击事件（子类重写返回false可以跳过本次拦截点击事件。）
     */
    public boolean isShouldInterceptClick(View currentFocus, MotionEvent ev) {
        // With no ignore view set, every touch counts as intercepted.
        if (viewIgnoreTheIntercept == null) return true;
        int[] leftTop = {0, 0};
        viewIgnoreTheIntercept.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + viewIgnoreTheIntercept.getHeight();
        int right = left + viewIgnoreTheIntercept.getWidth();
        return !(ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivityOnResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityOnResume = false;
    }

    @Override
    public void onStop() {
        mActivityOnResume = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before the activity is torn down.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        mActivityOnResume = false;
        // Uses the same isRegisterEventBus condition as onCreate, so an override must return the
        // same value for the whole lifetime.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }

    }

    protected void permission(final RoomBaseNew.PermissionCallback callback) {
        // Requests camera and microphone together only when they are not both granted. When both
        // are already granted, onGranted runs immediately in the caller.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            callback.onGranted();
                        }

                        @Override
                        public void onDenied() {
                            callback.onDenied();
                        }
                    })
                    .request();
        } else {
            callback.onGranted();
        }
    }
}
