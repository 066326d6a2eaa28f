/*
 * Checks, without the UI, how AppURL signs a request and how the observers route a response
 * envelope. The signing test builds its expected string by hand and compares MD5 results, relying
 * on no user being logged in. The observer tests send requests through ApiFactory, then feed a
 * hand-made error envelope straight to onNext, and check that the unknown token leads to the login
 * screen.
 */
package com.live.jk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.live.jk.Host;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.response.BaseResponse;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.service.AppURL;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The request signature and the response envelope as the observers read it. */
@RunWith(RobolectricTestRunner.class)
public class SigningAndEnvelopeTest extends Host {

    @Test
    public void signsTheListedKeysInOrderLeavingOutEmptyOnesInUpperCaseMd5() {
        // Three kinds of key: one listed with a value, one listed but empty, and one the signer
        // does not list; only page reaches the signed string.
        HashMap<Object, Object> params = new HashMap<>();
        params.put("page", 2);
        params.put("room_label", "");
        params.put("not_a_request_key", "x");
        // No one is logged in, so the token is empty and left out too.
        String expected = AppURL.MD5("api_url=live_room/list&page=2&r=R&t=T&sign_key=YOUR_SIGN_KEY").toUpperCase();
        assertEquals(expected, AppURL.getParamsSerializeString("live_room/list", "R", "T", params));
    }

    @Test
    public void successAndErrorCodesReachTheirHooks() {
        // hooks[0] flags success and hooks[1] flags error; an array lets the anonymous observer
        // set them.
        boolean[] hooks = new boolean[2];
        BaseObserver observer = new BaseObserver() {
            @Override
            protected void success() {
                hooks[0] = true;
            }

            @Override
            protected void error() {
                hooks[1] = true;
            }
        };
        ApiFactory.getInstance().getVerCode("13800000001", "login", observer);
        assertTrue(idleUntil(() -> hooks[0]));

        // An envelope with a code other than success, given straight to onNext, calls error and
        // shows its msg as a toast.
        observer.onNext(new Gson().fromJson("{\"code\":\"12345\",\"msg\":\"房间已关闭\"}", BaseResponse.class));
        assertTrue(hooks[1]);
        assertEquals("房间已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownTokenSendsTheUserBackToLogin() {
        // No user is logged in, so the request's token is unknown; the response sends the app to
        // the login screen, whose intent is awaited.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse data) {
            }
        });
        Intent login = awaitStarted(10_000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
