/*
 * Wraps the WeChat open SDK in one shared instance. init creates and registers the IWXAPI handle
 * that the login, bind, pay and share methods check before doing anything, and they show a toast
 * and return while it is null. login and bind send the same authorization request and differ only
 * in the static wxType each records. After setHandleIntent routes an incoming Intent to a handler,
 * a SendAuth response can be passed to getTokenAndUserInfo, which exchanges its code for a token
 * through ApiFactory and then chains into getUserInfo. pay validates a prepaid order and copies it
 * into a PayReq, keeping its order id for getPayOrderId, and the share methods send a webpage or
 * an image to a chat or the timeline.
 */
package com.live.jk.platforms.wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.net.ApiFactory;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import unnamed.MessageToaster;
import unnamed.ToastUtil;

/**
 * 描述：微信管理器
 */
public class WeChatManager {

    /**
     * Declared volatile so that the double-checked locking in getInstance shows other threads a
     * fully constructed instance.
     */
    private static volatile WeChatManager instance;

    /**
     * The first null test keeps the usual path free of locking, and the second test inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static WeChatManager getInstance() {
        if (instance == null) {
            synchronized (WeChatManager.class) {
                if (instance == null) {
                    instance = new WeChatManager();
                }
            }
        }
        return instance;
    }

    //微信登录授权标识
    private final String login_scope = "snsapi_userinfo";
    /**
     * Sent as the state of every auth request; WeChat echoes it back in the response.
     */
    private final String login_state = "jk";
    /**
     * Static and shared: login writes 1 and bind writes 2 before any check, so it reflects the
     * most recent call even if that call then stopped early.
     */
    public static int wxType = 1; //登录和绑定微信类型   1 登录   2 绑定


    // 一些不变的常量
    private final String noInstallTip = "未检测到微信客户端";
    private final String loginErrorTip = "微信登录出现错误，请尝试其他登录方式";
    private final String payErrorTip = "微信支付出现错误，请尝试其他支付方式";

    /**
     * Null until init runs, and stays null if init is never called.
     */
    private IWXAPI wxApi;
    /**
     * Written by pay before the order's fields are checked, so it holds the last order attempted
     * even when that order was rejected.
     */
    private String orderId;

    /**
     * Must run before the other methods can act; calling it again replaces the handle with a newly
     * created and registered one.
     */
    public void init() {
        wxApi = WXAPIFactory.createWXAPI(App.getAppContext(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        Log.d("init()" , wxApi + "wxApi");
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 微信登录
     */
    public void login(WeChatCallback callback) {
        Log.d("login()", wxApi + "=wxApi");
        Log.d("login()", callback + "=callback");
        wxType = 1;
        // The throw happens after wxType has already been set, so even a null callback switches
        // the mode.
        if (callback == null) {
            throw new NullPointerException("传入的回调接口为空");
        }

        if (wxApi == null) {
            MessageToaster.showShort(loginErrorTip);
            return;
        }

        if (!wxApi.isWXAppInstalled()) {
            MessageToaster.showShort(noInstallTip);
            return;
        }
        //开启开始回调
        callback.onStart();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = login_scope;
        req.state = login_state;
        //开启完成回调
        callback.onCompleted();
        // Only hands the request to WeChat; the user's answer arrives later as an Intent, not
        // through this callback.
        wxApi.sendReq(req);
    }

    /**
     * 微信绑定
     */
    public void bind(WeChatCallback callback) {
        // Same flow as login, except that it records mode 2.
        wxType = 2;
        if (callback == null) {
            throw new NullPointerException("传入的回调接口为空");
        }

        if (wxApi == null) {
            MessageToaster.showShort(loginErrorTip);
            return;
        }

        if (!wxApi.isWXAppInstalled()) {
            MessageToaster.showShort(noInstallTip);
            return;
        }
        //开启开始回调
        callback.onStart();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = login_scope;
        req.state = login_state;
        //开启完成回调
        callback.onCompleted();
        wxApi.sendReq(req);
    }

    /**
     * Precondition: baseResp must be a SendAuth.Resp, otherwise the cast throws
     * ClassCastException. If the token exchange fails, callback.error() is called and the
     * user-info request is never made.
     */
    public void getTokenAndUserInfo(BaseResp baseResp, final GetUserInfoCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("回调通知接口为空");
        }
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        String code = resp.code;
        ApiFactory.getInstance().getWxAccessToken(code, new Observer<WxAccessToken>() {
            @Override
            public void onNext(WxAccessToken wxAccessToken) {
                Log.d("onNext()",wxAccessToken.getOpenid() + "=wxAccessToken");
                // The token, openid and unionid from this first step are carried through to the
                // final Success call.
                getUserInfo(wxAccessToken.getAccess_token(), wxAccessToken.getOpenid(), wxAccessToken.getUnionid(), callback);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.logInfo("微信登录出现异常：" + e.getMessage());
                callback.error();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * 请求微信用户信息
     */
    private void getUserInfo(String accessToken, String openId, String unionid, GetUserInfoCallback callback) {
        // On success it calls callback.Success with the three values from the token step plus the
        // fetched profile; on failure it calls error().
        ApiFactory.getInstance().getWxUserInfo(accessToken, openId, new Observer<WxUserInfo>() {
            @Override
            public void onNext(WxUserInfo wxUserInfo) {
                Log.d("onNext()", wxUserInfo + "=wxUserInfo");
                if (callback != null) {
                    callback.Success(accessToken, openId, unionid, wxUserInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("onError()", e + "=e");
                if (callback != null) {
                    callback.error();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * 微信支付
     *
     * @param wxPrepaidOrder 预支付订单数据
     * @param callback       支付回调
     */
    public void pay(WeChatPrepaidOrder wxPrepaidOrder, WeChatCallback callback) {

        if (callback == null) {
            throw new NullPointerException("传入的回调接口为空");
        }

        if (wxApi == null) {
            MessageToaster.showShort(payErrorTip);
            return;
        }
        //开启开始回调
        callback.onStart();

        // Read back later through getPayOrderId, typically once the payment result returns.
        orderId = wxPrepaidOrder.getOrderId();

        PayReq payReq = new PayReq();
        //应用id
        String appid = wxPrepaidOrder.getAppid();
        //商户id
        String partnerid = wxPrepaidOrder.getPartnerid();
        //预支付id
        String prepayid = wxPrepaidOrder.getPrepayid();
        //扩展字段
        String packageX = wxPrepaidOrder.getPackageX();
        //随机字符串
        String noncestr = wxPrepaidOrder.getNoncestr();
        //时间戳
        String timestamp = wxPrepaidOrder.getTimestamp();
        //签名
        String sign = wxPrepaidOrder.getSign();

        // If any of the seven fields is null or empty, the method stops with a toast and
        // onCompleted, and no request is sent; for example, an order with an empty sign never
        // reaches WeChat. On the path that sends the request, onCompleted is not called here.
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(partnerid) || TextUtils.isEmpty(prepayid) || TextUtils.isEmpty(packageX) || TextUtils.isEmpty(noncestr) || TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(sign)) {
            MessageToaster.showShort("订单生成出错");
            callback.onCompleted();
            return;
        }

        payReq.appId = appid;
        payReq.partnerId = partnerid;
        payReq.prepayId = prepayid;
        payReq.packageValue = packageX;
        payReq.nonceStr = noncestr;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;

        wxApi.sendReq(payReq);
    }

    /**
     * Does nothing when init has not run, so the handler receives no events.
     */
    public void setHandleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (wxApi != null) {
            wxApi.handleIntent(intent, handler);
        }
    }

    /**
     * 获取支付的订单id
     */
    public String getPayOrderId() {
        return orderId;
    }

    /**
     * When isFriend is true the message goes to a chat session, otherwise to the timeline. The
     * title, description and launcher-icon thumbnail are fixed; only the URL varies.
     */
    public void shareMedia(Context context, String webpageUrl, boolean isFriend) {
        if (wxApi != null) {
            if (!wxApi.isWXAppInstalled()) {
                MessageToaster.showShort(noInstallTip);
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "女神邀请你来嗨翻天 ";
            msg.description = "随时随地 撩动颜值";
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            msg.setThumbImage(thumb);
            // setThumbImage has already turned the bitmap into the message's thumbnail data, so
            // the bitmap can be freed before sending.
            thumb.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            if (isFriend) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            wxApi.sendReq(req);
        } else {
            // With no handle, the user sees the same not-installed tip as when WeChat is missing.
            MessageToaster.showShort(noInstallTip);
        }
    }

    public void sharePic(String img, boolean isFriend) {
        if (wxApi != null) {
            if (!wxApi.isWXAppInstalled()) {
                MessageToaster.showShort(noInstallTip);
                return;
            }
            // A null or empty path only writes a log line and returns, with no toast for the user.
            if (TextUtils.isEmpty(img)) {
                ToastUtil.logInfo("localPath == null");
                return;
            }

            // decodeFile returns null for a file that is missing or cannot be decoded, which the
            // next check handles.
            Bitmap bmp = BitmapFactory.decodeFile(img);
            if (bmp == null) {
                ToastUtil.logInfo("bmp == null");
                return;
            }
            //初始化一个WXImageObject对象
            WXImageObject imageObject = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            // The thumbnail is always 108 by 192 pixels whatever the source's aspect ratio; the
            // full bitmap stays referenced by imageObject.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 108, 192, true);
            msg.setThumbImage(thumb);
            thumb.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            if (isFriend) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            wxApi.sendReq(req);
        } else {
            MessageToaster.showShort(noInstallTip);
        }
    }

    /**
     * Appends the current time in milliseconds to the tag, so for example "img" at 1234 ms gives
     * "img1234"; a null type gives just the milliseconds.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
