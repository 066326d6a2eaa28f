/*
 * Pairs the friend list screen with its presenter: View receives the list, paging, refresh and
 * banner results, and Presenter exposes the requests for them.
 */
package com.live.jk.home.views.activity;

import com.live.jk.home.entity.SecretFriendResponse;
import com.live.jk.home.views.adapter.HomeHeadFriendPresenter;
import com.live.jk.net.response.HomeBannerResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface HomeHeadFriendContract {
    /**
     * HomeFriendActivity implements this; the finishRefresh overloads differ in whether they
     * replace the list data.
     */
    interface View extends BasePermissionView<HomeHeadFriendPresenter> {
        void getRecommendListSuccess(List<SecretFriendResponse> data);

        void finishLoadMore(List<SecretFriendResponse> data, boolean hasMore);

        void finishRefresh(List<SecretFriendResponse> data);

        void finishRefresh();

        void finishBannerRefresh(List<HomeBannerResponse> data);
    }

    interface Presenter extends BaseView {
        void getSecretFriendList();

        /**
         * Takes the 1-based page that HomeFriendActivity tracks.
         */
        void getSecretFriendList(int page);

        void getBannerList();
    }
}
