/*
 * Declares two Retrofit GET calls for WeChat OAuth login. The first exchanges an authorization
 * code, with app id and secret, for an access token. The second fetches the user's profile with
 * that token and openid. Both return RxJava Observables.
 */
package com.live.jk.net.service;

import com.live.jk.platforms.wechat.WxAccessToken;
import com.live.jk.platforms.wechat.WxUserInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface WxApiService {
    @GET("oauth2/access_token?grant_type=authorization_code")
    Observable<WxAccessToken> getWxAccessToken(@Query("appid") String appId,
                                                  @Query("secret") String secret,
                                                  @Query("code") String code);

    @GET("userinfo?")
    Observable<WxUserInfo> getWxUserInfo(@Query("access_token") String access_token,
                                                     @Query("openid") String openid
    );

}
