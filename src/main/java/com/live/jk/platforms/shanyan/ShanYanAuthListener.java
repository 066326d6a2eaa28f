/*
 * Maps each status code from the one-key login auth-page callback to a short toast and a failure
 * hook. Code 1000 does nothing; every other code, listed or not, ends in one call to error(), and
 * all but 1011 and 1022 first show a toast. Codes with no case of their own get a generic fallback
 * message, and subclasses supply error() to react to the failure.
 */
package com.live.jk.platforms.shanyan;

import unnamed.MessageToaster;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

/**
 * des:闪验授权回调
 */
public abstract class ShanYanAuthListener implements OpenLoginAuthListener {
    @Override
    public void getOpenLoginAuthStatus(int code, String result) {
        // Only the code picks the branch; the result string is never read.
        switch (code){
            // 1000 is the one silent, non-failing case, so neither a toast nor error() fires and
            // nothing else is reported through this listener.
            case 1000:
                break;
            case 1002:
                MessageToaster.showShort("运营商信息获取失败");
                error();
                break;
            case 1020:
                //调用方未使用三大运营商的号码进行一键登录功能,进行回调
                MessageToaster.showShort("非三大运营商，无法使用一键登录功能");
                error();
                break;
            case 1025:
                MessageToaster.showShort("目前仅支持联通号段 46001 46006 46009");
                error();
                break;
            case 1031:
                //接口请求频率异常
                MessageToaster.showShort("请求过于频繁");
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
            case 1011:
            // These two codes share one branch that skips the toast but still reports failure.
            case 1022:
                //不提示，直接回调失败
                error();
                break;
            case 1007:
                MessageToaster.showShort("网络请求失败");
                error();
                break;
             default:
                 MessageToaster.showShort("一键登录出现异常，请使用其它登录方式");
                 error();
                 break;
        }
    }
    /**
     * Called once per failing callback, after any toast; never called for 1000.
     */
    protected abstract void error();
}
