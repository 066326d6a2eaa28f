package com.live.jk.net.service;

import com.live.jk.home.entity.MusicBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiCall;

/**
 * Retrofit service for the live music list, fetched by type.
 */
public interface MusicApiService {
    @GET("api/live_music/get_list")
    ApiCall<MusicBean> musicList(@Query("type") String type);
}
