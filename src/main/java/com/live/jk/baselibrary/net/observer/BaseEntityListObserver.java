/*
 * Turns RxJava results for requests that return a paged list inside the common response envelope
 * into calls on overridable hooks. onSubscribe calls start. onNext splits success from server
 * failure. onError and onComplete both end with completed, so a subscriber sees start first and
 * completed at the end. A failed envelope goes to errorCode, whose switch maps known codes to
 * dialogs, an IM reconnect or toasts, and then to error. Only success must be implemented; the
 * other hooks do nothing by default.
 */
package com.live.jk.baselibrary.net.observer;

import android.app.Activity;

import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.home.views.ui.SameDevicesPupop;
import com.live.jk.home.views.ui.VerifiedInfoPupop;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMNetworkStatus;

import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.GoodsBuyTipDialog;
import unnamed.HeartbeatManager;
import unnamed.LogUtils;
import unnamed.CommonDialog;
import unnamed.ToastUtil;
import com.google.gson.JsonParseException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.lxj.xpopup.XPopup;

public abstract class BaseEntityListObserver<T> implements Observer<BaseEntityResponse<BaseEntityListResponse<T>>> {

    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(BaseEntityResponse<BaseEntityListResponse<T>> response) {
        if (response.isSuccess()) {
            // On success the envelope's data must be non-null, because its inner list and
            // more-data flag are read from it for success.
            success(response.getData().getData(), response.getData().hasMoreData());
            // successSup runs after success and receives the whole inner response, for subclasses
            // that need more than the list and the flag.
            successSup(response.getData());
        } else {
            errorCode(response.getCode(), response.getMsg());
            // error runs after errorCode, so any dialog or toast for the code is already shown
            // when subclasses react.
            error();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message is logged before the branch, whatever the type of the throwable.
        LogUtils.log(e.getMessage());
        if (e instanceof JsonParseException) {
            ToastUtil.logInfo("JSON数据解析失败");
        } else {
            // A message that contains "401" anywhere forces a re-login: heartbeat stops, the user
            // is cleared, LoginActivity replaces every other activity, and IM logs out. Any other
            // failure gets the generic network toast.
            if (e.getMessage()!=null){
                if (e.getMessage().contains("401")){
                    HeartbeatManager.stopHeartbeat();
                    ToastUtil.logInfo("账号验证错误,请重新登录!");
                    UserManager.getInstance().clean();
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
        // RxJava delivers either onError or onComplete, never both, so completed is called here to
        // end a failed request as well.
        error();
        completed();
    }

    @Override
    public void onComplete() {
        completed();
    }

    protected void start() {
    }

    protected abstract void success(List<T> data, boolean hasMore);

    protected void successSup(BaseEntityListResponse<T> response) {
    }

    protected void error() {
    }

    protected void completed() {
    }

    /**
     * Codes are compared as strings, so a null code would make this switch throw
     * NullPointerException.
     */
    protected void errorCode(String code, String msg) {
        switch (code) {
            case "40005":
                // Code 40005 opens a GoodsBuyTipDialog over the top activity and passes 0.
                new GoodsBuyTipDialog(ActivityUtils.getTopActivity(), 0).show();
                break;
            case "50002"://腾讯IM
                Activity activity = ActivityUtils.getTopActivity();
                // For 50002 the IM login is retried only when the IM SDK reports a disconnected
                // network; otherwise the code has no effect.
                if (TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED) {
                    //掉线了，重新连接
                    ImManager.getInstance().login(activity);
                }
                break;
            case "50003"://互踢

                SameDevicesPupop  devicesPupop = new SameDevicesPupop(ActivityUtils.getTopActivity());
                // The popup can't be dismissed by touching outside it but can be by Back. It can
                // be dragged and is destroyed when dismissed.
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.TRUE)
                        .enableDrag(true)
                        .asCustom(devicesPupop)
                        .show();
                break;
            case "40003":
                VerifiedInfoPupop verifiedInfoPupop = new VerifiedInfoPupop(ActivityUtils.getTopActivity());
                // The verification popup gets state "N" before it is shown with the same builder
                // options as the 50003 popup.
                verifiedInfoPupop.setUserInfostates("N");
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.TRUE)
                        .enableDrag(true)
                        .asCustom(verifiedInfoPupop)
                        .show();
                break;
            case "40006":
                // 40006 toasts the server's message, the same as the default branch does for any
                // code not listed.
                ToastUtil.logInfo(msg);
                break;
            case "40007":
                // Code 40007 shows a fixed busy message, and its confirm button only dismisses the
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
            default:
                ToastUtil.logInfo(msg);
                break;
        }
    }

}
