/*
 * Declares a Retrofit GET call that fetches a Weibo user's profile from an access token and user
 * id, emitted as an RxJava Observable.
 */
package com.live.jk.net.service;

import com.live.jk.net.response.GetWeiboUserInfoResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface WeiboApiService {
    /**
     * The openid argument is sent as the uid query parameter.
     */
    @GET("2/users/show.json")
    Observable<GetWeiboUserInfoResponse> getUserInfo(@Query("access_token") String access_token,
                                              @Query("uid") String openid);
}
