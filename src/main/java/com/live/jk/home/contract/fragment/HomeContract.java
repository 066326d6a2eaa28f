/*
 * Declares the home screen's MVP pair. Presenter fetches banners, room labels, recommended rooms
 * per label, personal room recommendations, user info and platform users by page, and can leave a
 * room. View takes each result in its own callback, with refresh and load-more variants for
 * banners, rooms and platform users.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.home.entity.PersonRoomRecommendResponse;
import com.live.jk.home.entity.PlatFormUserBean;
import com.live.jk.home.presenter.fragment.HomePresenter;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.room.entity.RoomLableBean;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${首页}
 */
public interface HomeContract {

    interface View extends BasePermissionView<HomePresenter> {
        void finishRefresh(List<HomeBannerResponse> homeBannerResponses);

        void finishOnRefresh(List<HomeBannerResponse> homeBannerResponses);

        /**
         * The boolean named isEmpty arrives with each appended page of rooms.
         */
        void finishLoadMore(List<HomeRoomResponse> data, boolean isEmpty);

        void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse);

        void getRoomLable(List<RoomLableBean> roomLableBeans);

        void getRecommendListSuccess(List<HomeRoomResponse> homeRoomResponses);

        void getPersonRoomRecommend(List<PersonRoomRecommendResponse> personRoomRecommendResponses);

        void getUserInfoSuccess(UserInfoResponse userInfoResponse);

        /**
         * Carries the platType String together with the refreshed batch of platform users.
         */
        void finishPlatFormUserRefresh(String platType, List<PlatFormUserBean> platFormUserBeans);

        /**
         * hasMore arrives with each appended batch of platform users.
         */
        void finishPlatFormUserLoadMore(List<PlatFormUserBean> data, boolean hasMore);

        void leaveRoomSuccess();
    }

    interface Presenter extends BaseView {
        void refresh();

        void loadMore();

        void checkCreateRoomPermission();

        /**
         * page is an int, and room_lable_id is passed as a String.
         */
        void getRecommendList(int page, String room_lable_id);

        void getPersonRoomRecommend();

        void getUserInfo();

        /**
         * The gener String, page number and page size select a batch of platform users.
         */
        void getPlatFormUser(String gener, int page, int size);

        void leaveRoom(String roomId);

        /**
         * Unlike the other requests, this one takes a list of HomeBannerResponse as its input.
         */
        void getHomeList(List<HomeBannerResponse> unions);

        void getBannerList();

        void getRoomLableResponse();
    }
}
