package com.live.jk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.wxapi.WXEntryActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BindPhoneDialog;

/**
 * WeChat login through the served WeChat SDK: refused while WeChat is not installed; with it,
 * a cancelled sign-in ends WeChat's answer screen; the sign-in request goes to WeChat, WeChat answers the app's WXEntryActivity with a code, the
 * app trades the code for a token and profile (WeChat's API, stood in by the server), logs in
 * with them, and the user, who has no phone yet, is asked to bind one.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends Host {

    /** WeChat's part: answers the sign-in request it was sent with a code (null: the user cancelled), as WeChat opens the app. */
    static WXEntryActivity weChatAnswers(Intent request, String code) {
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.state = req.state;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = answer;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return open(nextStarted());
    }

    @Test
    public void weChatsCodeLogsInAndAsksForAPhone() {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.btn_wechat).performClick();
        assertEquals("未检测到微信客户端", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        QQLoginTest.install("com.tencent.mm");
        login.findViewById(R.id.btn_wechat).performClick();
        WXEntryActivity cancelled = weChatAnswers(nextStarted(), null);
        assertTrue(idleUntil(cancelled::isFinishing));

        login.findViewById(R.id.btn_wechat).performClick();
        Intent request = nextStarted();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        weChatAnswers(request, "wxc0de42");
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BindPhoneDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("微信de42", UserManager.getInstance().getNickName());
        assertEquals("wx", UserManager.getInstance().getLoginType());
        assertEquals(UserManager.getInstance().getUserId(), TIMManager.getInstance().getLoginUser());
    }
}
