/*
 * Turns RxJava results for requests that return a BaseListDataResponse inside the common envelope
 * into hook calls. onSubscribe calls start. onNext passes a successful envelope's list to success,
 * or sends a failed one's code and message to errorCode and then calls error. onError toasts by
 * the kind of failure and, like onComplete, ends with completed, so each request finishes with
 * that hook whichever way it ends. Only success must be implemented.
 */
package com.live.jk.baselibrary.net.observer;

import android.app.Activity;

import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.baselibrary.net.response.BaseListDataResponse;
import com.live.jk.home.views.ui.SameDevicesPupop;
import com.live.jk.home.views.ui.VerifiedInfoPupop;
import com.live.jk.im.ImManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMNetworkStatus;

import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.CommonDialog;
import unnamed.GoodsBuyTipDialog;
import unnamed.ToastUtil;
import com.google.gson.JsonParseException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.lxj.xpopup.XPopup;

public abstract class BaseListDataObserver<T> implements Observer<BaseEntityResponse<BaseListDataResponse<T>>> {

    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(BaseEntityResponse<BaseListDataResponse<T>> response) {
        if (response.isSuccess()) {
            // A successful envelope must hold non-null data, and only its list reaches success.
            success(response.getData().getList());
        } else {
            errorCode(response.getCode(), response.getMsg());
            // error follows errorCode, so any dialog for the code is already visible when
            // subclasses react.
            error();
        }
    }

    @Override
    public void onError(Throwable e) {
        // There is no "401" handling here. Every non-JsonParseException failure, an auth failure included, only
        // shows the generic network toast.
        if (e instanceof JsonParseException){
            ToastUtil.logInfo("JSON数据解析失败");
            e.printStackTrace();
        }else {
            ToastUtil.logInfo("网络请求异常，请稍后重试！");
        }
        error();
        // RxJava calls either onError or onComplete, so completed is called here so that it also
        // runs after a failure.
        completed();
    }

    @Override
    public void onComplete() {
        completed();
    }

    protected void start() {
    }

    protected abstract void success(List<T> data);

    protected void error() {
    }

    protected void completed() {
    }

    /**
     * A null code would make this String switch throw NullPointerException. Codes not listed fall
     * to the default toast.
     */
    protected void errorCode(String code, String msg) {
        switch (code) {
            case "50002"://腾讯IM
                Activity activity = ActivityUtils.getTopActivity();
                // For 50002 the IM login is retried only when the IM SDK reports it is
                // disconnected; otherwise nothing happens.
                if (TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED) {
                    //掉线了，重新连接
                    ImManager.getInstance().login(activity);
                }
                break;
            case "50003"://互踢

                SameDevicesPupop  devicesPupop = new SameDevicesPupop(ActivityUtils.getTopActivity());
                // The popup ignores outside touches, closes on Back, can be dragged, and is
                // destroyed on dismiss.
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.TRUE)
                        .enableDrag(true)
                        .asCustom(devicesPupop)
                        .show();
                break;
            case "40003"://未实名认证
                VerifiedInfoPupop verifiedInfoPupop = new VerifiedInfoPupop(ActivityUtils.getTopActivity());
                // The verification popup is set to state "N" before it is shown.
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
                // 40005 opens a GoodsBuyTipDialog over the top activity with argument 0.
                new GoodsBuyTipDialog(ActivityUtils.getTopActivity(), 0).show();
                break;
            case "40007":
                // 40007 shows a fixed busy message, and its confirm button only dismisses the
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
            case "40006":
                ToastUtil.logInfo(msg);
                break;
            default:
                // 40006 and any code not listed toast the server's message as given.
                ToastUtil.logInfo(msg);
                break;
        }
    }

}
