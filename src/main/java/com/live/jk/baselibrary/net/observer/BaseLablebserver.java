/*
 * Adapts RxJava results for BaseLableponse responses, whose data is handed to success as a list.
 * onNext sends a successful response's data to success, and sends a failed one's code and message
 * to errorCode before calling error. errorCode maps server codes to an IM reconnect, popups,
 * dialogs or a toast of the server message. Only success must be implemented, and error is the one
 * optional hook.
 */
package com.live.jk.baselibrary.net.observer;

import android.app.Activity;

import com.live.jk.baselibrary.net.response.BaseLableponse;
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

/**
 * This observer has no start or completed hooks. onSubscribe and onComplete do nothing. onError
 * calls error() but shows no toast, so a transport failure reaches subclasses only through error().
 */
public abstract class BaseLablebserver<T> implements Observer<BaseLableponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseLableponse<T> response) {
        if (response.isSuccess()) {
            // success gets the response data directly, with no unwrapping.
            success(response.getData());
        } else {
            errorCode(response.getCode(), response.getMsg());
            // error runs after errorCode, so any popup or toast for the code is already showing.
            error();
        }

    }
    @Override
    public void onError(Throwable e) {
        if (e instanceof JsonParseException) {
            // Only a JsonParseException gets its stack trace printed. Every other throwable is dropped without
            // any trace.
            e.printStackTrace();
        }
        // After a transport failure, error is the only hook a subclass gets.
        error();
    }

    @Override
    public void onComplete() {

    }



    protected abstract void success(List<T> data);

    protected void error() {
    }




    /**
     * This switch handles 50002, 50003, 40003, 40005, 40007 and 40006 and toasts anything else. A
     * null code would throw NullPointerException.
     */
    protected void errorCode(String code, String msg) {
        switch (code) {
            case "50002"://腾讯IM
                Activity activity = ActivityUtils.getTopActivity();
                // The IM login is retried only when the IM SDK reports a disconnected network.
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
                // State "N" is set on the popup before it is shown.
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
                // 40007 shows a fixed busy message, and confirming only dismisses the dialog.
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
                // 40006 and unlisted codes both toast the server's message.
                ToastUtil.logInfo(msg);
                break;
        }
    }

}
