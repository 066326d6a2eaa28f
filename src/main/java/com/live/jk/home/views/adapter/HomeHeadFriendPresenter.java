/*
 * Loads home-page data through the ApiFactory singleton and passes each result to the
 * HomeFriendActivity view. Banners are requested as soon as the presenter is built. The
 * secret-friend list is fetched either paged or unpaged. A paged result goes to the view's refresh
 * or load-more callback according to the page number.
 */
package com.live.jk.home.views.adapter;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.home.entity.SecretFriendResponse;
import com.live.jk.home.views.activity.HomeFriendActivity;
import com.live.jk.home.views.activity.HomeHeadFriendContract;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.HomeBannerResponse;

import java.util.List;

import unnamed.BasePresenter;

public class HomeHeadFriendPresenter extends BasePresenter<HomeFriendActivity> implements HomeHeadFriendContract.Presenter {


    public HomeHeadFriendPresenter(HomeFriendActivity view) {
        super(view);
        // Runs after super(view) has stored the view, so the banner callbacks can reach it.
        getBannerList();
    }

    @Override
    public void start() {
        super.start();

    }


    @Override
    public void getSecretFriendList(int page) {
        ApiFactory.getInstance().getSecretFriendList(page, new BaseEntityListObserver<SecretFriendResponse>() {
            @Override
            public void success(List<SecretFriendResponse> response, boolean hasNext) {
                // Page 1 replaces the list through finishRefresh(response). Later pages append
                // through finishLoadMore, which also gets hasNext.
                if (page == 1) {
                    view.finishRefresh(response);
                } else {
                    view.finishLoadMore(response, hasNext);
                }
            }

            @Override
            public void completed() {
                super.completed();
                // completed also calls the no-argument finishRefresh, so the view's refresh state
                // is ended from here too.
                HomeHeadFriendPresenter.this.view.finishRefresh();
            }


        });

    }

    @Override
    public void getSecretFriendList() {
        ApiFactory.getInstance().getSecretFriendList(new BaseEntityListObserver<SecretFriendResponse>() {
            @Override
            public void success(List<SecretFriendResponse> response, boolean hasNext) {
                view.getRecommendListSuccess(response);

            }
        });

    }

    @Override
    public void getBannerList() {
        // Banners are requested with the value 2.
        ApiFactory.getInstance().getHomeBannerList(2, new BaseListObserver<HomeBannerResponse>() {
            @Override
            public void success(List<HomeBannerResponse> response) {
                view.finishBannerRefresh(response);
            }

            @Override
            public void error() {
                super.error();
                // On error the view gets null rather than a list, so finishBannerRefresh must
                // handle null.
                view.finishBannerRefresh(null);
            }


        });

    }

    public void getRoomList(int page, String searchType) {
    }


}
