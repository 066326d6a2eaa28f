/*
 * Turns RxJava results for a single-object response envelope into calls on overridable hooks.
 * onSubscribe calls start. onNext sends a successful envelope's data to success, and sends a
 * failed one through errorCode and then error. onError shows a toast or forces a re-login, then
 * calls error and completed. onComplete also calls completed, so either way the stream ends, it
 * ends with that hook. errorCode can call roomLock or noPermission, which are empty hooks that
 * subclasses override to react to those codes.
 */
package com.live.jk.baselibrary.net.observer;

import android.app.Activity;
import android.util.Log;

import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.home.views.ui.SameDevicesPupop;
import com.live.jk.home.views.ui.VerifiedInfoPupop;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMNetworkStatus;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.CommonDialog;
import unnamed.GoodsBuyTipDialog;
import unnamed.HeartbeatManager;
import unnamed.ToastUtil;
import com.google.gson.JsonParseException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.lxj.xpopup.XPopup;

public abstract class BaseEntityObserver<T> implements Observer<BaseEntityResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(BaseEntityResponse<T> response) {

        if (response.isSuccess()) {
            // Both branches log the code under a debug tag before dispatching.
            Log.d("success",response.getCode()+"=code");
            // success receives the envelope's data directly, with no further unwrapping.
            success(response.getData());
        } else {

            Log.d("onNext()",response.getCode()+"=code");
            errorCode(response.getCode(), response.getMsg());
            // error follows errorCode, so any dialog for the code is already up when subclasses
            // clean up.
            error();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof JsonParseException){
            ToastUtil.logInfo("JSON数据解析失败");
            // Only a JSON parse failure gets its stack trace printed; other failures are reported
            // only through toasts.
            e.printStackTrace();
        }else {
            // A message containing "401" clears the user, stops the heartbeat, opens
            // LoginActivity, closes all other activities and logs out of IM. Any other failure
            // shows the network toast.
            if (e.getMessage()!=null){
                if (e.getMessage().contains("401")){
                    UserManager.getInstance().clean();
                    HeartbeatManager.stopHeartbeat();
                    ToastUtil.logInfo("账号验证错误,请重新登录!");
                    ActivityUtils.startActivity(LoginActivity.class);
                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                    ImManager.getInstance().logout();
                } else {
                    ToastUtil.logInfo("网络请求异常，请稍后重试！");
                }
            }else {
                ToastUtil.logInfo("网络请求异常，请稍后重试！");
            }

        }
        // RxJava calls onError or onComplete but not both, so completed is called here so that it
        // also runs after failures.
        error();
        completed();
    }

    @Override
    public void onComplete() {
        completed();
    }


    protected void start() {
    }

    protected abstract void success(T data);

    protected void error() {
    }

    protected void completed() {
    }


    protected void roomLock() {
    }


    protected void noPermission() {
    }


    /**
     * A null code would make this String switch throw NullPointerException. Every non-null code,
     * listed or not, is handled inside the switch.
     */
    protected void errorCode(String code, String msg) {
        switch (code) {
            case "40001":
                // 40001 and 40000 only forward to roomLock and noPermission, which do nothing
                // unless a subclass overrides them.
                roomLock();
                break;
            case "40000":
                noPermission();
                break;
            case "50002"://腾讯IM
                Activity activity = ActivityUtils.getTopActivity();
                // The IM login is retried only when the IM SDK reports it is disconnected;
                // otherwise 50002 has no effect.
                if (TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED) {
                    //掉线了，重新连接
                    ImManager.getInstance().login(activity);
                }
                break;
            case "50003"://互踢

            SameDevicesPupop  devicesPupop = new SameDevicesPupop(ActivityUtils.getTopActivity());
            // The popup ignores outside touches, closes on Back, can be dragged, and is destroyed
            // once dismissed.
            new XPopup.Builder(ActivityUtils.getTopActivity())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.TRUE)
                        .enableDrag(true)
                        .asCustom(devicesPupop)
                        .show();
                break;
            case "40003"://未实名认证
                VerifiedInfoPupop   verifiedInfoPupop = new VerifiedInfoPupop(ActivityUtils.getTopActivity());
                // The popup is given state "N" before it is shown.
                verifiedInfoPupop.setUserInfostates("N");
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.TRUE)
                        .enableDrag(true)
                        .asCustom(verifiedInfoPupop)
                        .show();
                break;
            case "40005":
                // 40005 shows a GoodsBuyTipDialog over the top activity with argument 0.
                new GoodsBuyTipDialog(ActivityUtils.getTopActivity(), 0).show();
                break;
            case "40007":
                // 40007 shows a fixed busy message, and its confirm button just dismisses the
                // dialog.
                CommonDialog commonChooseDialog=new CommonDialog(ActivityUtils.getTopActivity());
                commonChooseDialog.setContent("对方正忙,先撩其他人");
                commonChooseDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        commonChooseDialog.dismiss();
                    }
                });
                commonChooseDialog.show();
                break;
            case "50005":
                // 50005 produces no toast or dialog, but onNext still calls error afterwards.
                break;
            case "40006":
                ToastUtil.logInfo(msg);
                break;
            default:
                // 40006 and any code not listed toast the server's message unchanged.
                ToastUtil.logInfo(msg);
                break;
        }
    }

}
