/*
 * Handles the one-key login result callback: on code 1000 it parses the result JSON into
 * OneKeyLoginToken and hands it to loginSuccess. Any other code shows a toast chosen by code and
 * then calls error(); 1011 and 1022 fail without a toast, and codes with no case of their own get
 * a generic fallback toast. Subclasses supply both hooks, and exactly one of them fires per
 * callback.
 */
package com.live.jk.platforms.shanyan;

import com.blankj.utilcode.util.GsonUtils;
import unnamed.MessageToaster;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import unnamed.LogUtils;

/**
 * des:闪验登录回调
 */

public abstract class ShanYanLoginListener implements OneKeyLoginListener {
    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        // Both values are logged on every callback, success or failure, before any branching.
        LogUtils.log("code" + code);
        LogUtils.log("result" + result);
        if (1000 == code) {
            //一键登录成功后回调Code
            //解析token
            OneKeyLoginToken loginToken = GsonUtils.fromJson(result, OneKeyLoginToken.class);
            loginSuccess(loginToken);

        } else {
            // Same code-to-message table as the auth listener apart from the fallback wording; for
            // example code 1009 shows the no-SIM toast and then calls error().
            switch (code) {
                case 1002:
                    MessageToaster.showShort("运营商信息获取失败");
                    error();
                    break;
                case 1020:
                    MessageToaster.showShort("非三大运营商，无法使用一键登录功能");
                    //调用方未使用三大运营商的号码进行一键登录功能,进行回调
                    error();
                    break;
                case 1025:
                    MessageToaster.showShort("目前仅支持联通号段 46001 46006 46009");
                    error();
                    break;
                case 1031:
                    MessageToaster.showShort("请求过于频繁");
                    //接口请求频率异常
                    error();
                    break;
                case 1018:
                    MessageToaster.showShort("未检测到网络");
                    error();
                    break;
                case 1006:
                    MessageToaster.showShort("请先开启移动数据网络");
                    error();
                    break;
                case 1008:
                    MessageToaster.showShort("请先开启网络");
                    error();
                    break;
                case 1009:
                    MessageToaster.showShort("未检测到sim卡");
                    error();
                    break;
                case 1001:
                    MessageToaster.showShort("运营商通道关闭");
                    error();
                    break;
                case 1007:
                    MessageToaster.showShort("网络请求失败");
                    error();
                    break;
                case 1011:
                case 1022:
                    //不提示，直接回调失败
                    error();
                    break;
                default:
                    MessageToaster.showShort("一键登录出现错误，请使用其它登录方式");
                    error();
                    break;
            }
        }
    }

    /**
     * Called once for any code other than 1000, after the toast when there is one.
     */
    protected abstract void error();

    /**
     * Receives the parsed token and is called only for code 1000.
     */
    protected abstract void loginSuccess(OneKeyLoginToken loginToken);
}
