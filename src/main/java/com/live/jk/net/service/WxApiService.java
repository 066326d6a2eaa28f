package com.live.jk.net.service;

import com.live.jk.platforms.wechat.WxAccessToken;
import com.live.jk.platforms.wechat.WxUserInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface WxApiService {
    /**
     * grant_type is fixed in the path, and Retrofit appends appid, secret and code after it, so
     * each call exchanges one authorization code.
     */
    @GET("oauth2/access_token?grant_type=authorization_code")
    ApiCall<WxAccessToken> getWxAccessToken(@Query("appid") String appId,
                                                  @Query("secret") String secret,
                                                  @Query("code") String code);

    @GET("userinfo?")
    ApiCall<WxUserInfo> getWxUserInfo(@Query("access_token") String access_token,
                                                     @Query("openid") String openid
    );

}
