/*
 * Declares a Retrofit GET call that fetches a music list, filtered by type, as an RxJava
 * Observable.
 */
package com.live.jk.net.service;

import com.live.jk.home.entity.MusicBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface MusicApiService {
    @GET("api/live_music/get_list")
    Observable<MusicBean> musicList(@Query("type") String type);
}
