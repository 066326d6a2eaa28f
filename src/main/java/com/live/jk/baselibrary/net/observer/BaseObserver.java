/*
 * Adapts an RxJava request stream of BaseResponse into a few overridable hooks: onSubscribe calls
 * start, a successful response calls the abstract success, and a failed one runs errorCode then
 * error. Transport failures reaching onError are sorted by substrings of the exception message
 * into re-login, popup or toast reactions, after which error and completed run. Because RxJava
 * delivers at most one terminal event, completed runs once per request whether it ends in
 * onComplete or onError; onNext itself never calls it. All dialogs and navigation target the
 * activity ActivityUtils reports as top.
 */
package com.live.jk.baselibrary.net.observer;

import android.app.Activity;

import com.live.jk.baselibrary.net.response.BaseResponse;
import com.live.jk.home.views.ui.SameDevicesPupop;
import com.live.jk.home.views.ui.VerifiedInfoPupop;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMNetworkStatus;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonParseException;
import unnamed.ToastUtil;
import unnamed.CommonDialog;
import unnamed.GoodsBuyTipDialog;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.LogUtils;
import com.lxj.xpopup.XPopup;

public abstract class BaseObserver implements Observer<BaseResponse> {
    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(BaseResponse o) {
        // On failure the server code is handled by errorCode first, so any dialog or toast is
        // already shown when the subclass's error hook runs.
        if (o.isSuccess()) {
            success();
        } else {
            errorCode(o.getCode(), o.getMsg());
            error();
        }
    }

    @Override
    public void onError(Throwable e) {


        LogUtils.log(e.getMessage());

        /*打印网络错误说明*/
        if (e instanceof JsonParseException) {
            ToastUtil.logInfo("JSON数据解析失败");
            e.printStackTrace();
        }else if(e.getMessage()!=null){
            // Matching is by substring of the message and in this order, so a message containing
            // both 401 and 50003 takes only the 401 branch.
            if (e.getMessage().contains("401")) {
                //认证授权错误 401
                ToastUtil.logInfo("账号验证错误,请重新登录!");
                // The 401 branch drops the stored user, opens LoginActivity, finishes every other
                // activity and logs out of IM, leaving the login screen as the only one.
                UserManager.getInstance().clean();
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishOtherActivities(LoginActivity.class);
                ImManager.getInstance().logout();
            } else if (e.getMessage().contains("50003")) {
                //相同账号异地登录
                SameDevicesPupop sameDevicesPupop = new SameDevicesPupop(ActivityUtils.getTopActivity());
                //弹窗
                new XPopup.Builder(ActivityUtils.getTopActivity()).autoDismiss(true).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true).hasShadowBg(true)
                        .asCustom(sameDevicesPupop).show();
            }else if (e.getMessage().contains("40003")) {
                //未实名认证
                VerifiedInfoPupop verifiedInfoPupop = new VerifiedInfoPupop(ActivityUtils.getTopActivity());
                verifiedInfoPupop.setUserInfostates("N");
                  //弹窗
                new XPopup.Builder(ActivityUtils.getTopActivity()).autoDismiss(true).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true).hasShadowBg(true)
                        .asCustom(verifiedInfoPupop).show();
            } else {
                ToastUtil.logInfo("网络请求异常，请稍后重试！");
            }

        }else {
            ToastUtil.logInfo("网络请求异常，请稍后重试！");
        }

        // Runs for every kind of throwable after its toast or popup, so subclasses can reset their
        // UI state in error and completed.
        error();
        completed();
    }

    @Override
    public void onComplete() {
        completed();
    }

    /**
     * 开始请求
     */
    protected void start() {

    }

    /**
     * 平台CODE 错误回调
     */
    protected void errorCode(String code,String msg) {
        // A switch on a String throws NullPointerException when code is null, so responses
        // reaching here need a non-null code. Subclasses overriding this replace all the reactions
        // below unless they call super.
        switch (code){
            case "40003":
                noRealName();
                break;
            case "50002":
                Activity activity = ActivityUtils.getTopActivity();
                // For 50002 the IM login is retried only when the IM SDK reports a disconnected
                // network status; otherwise nothing happens.
                if (TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED) {
                    ImManager.getInstance().login(activity);
                }
                break;
            case "50003":
                //相同账号异地登录
                SameDevicesPupop sameDevicesPupop = new SameDevicesPupop(ActivityUtils.getTopActivity());
                //弹窗
                new XPopup.Builder(ActivityUtils.getTopActivity()).autoDismiss(true).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true).hasShadowBg(true)
                        .asCustom(sameDevicesPupop).show();
                break;
            case "40007":
                activity = ActivityUtils.getTopActivity();
                CommonDialog commonChooseDialog = new CommonDialog(activity);
                commonChooseDialog.setContent("对方正忙,先撩其他人");
                commonChooseDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        commonChooseDialog.dismiss();
                    }
                });
                commonChooseDialog.show();
                break;
            case "40005":
                new GoodsBuyTipDialog(ActivityUtils.getTopActivity(),0).show();
                break;
            default:
                // Any code not listed shows the server's own message as a toast.
                ToastUtil.logInfo(msg);
        }

    }

    protected void noRealName() {
    }

    /**
     * 成功回调
     */
    protected abstract void success();

    /**
     * 错误回调
     */
    protected void error() {
    }

    /**
     * 完成请求
     */
    protected void completed() {
    }
}
