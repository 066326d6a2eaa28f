/*
 * Loads the data behind MorePartyFragment through ApiFactory and hands each result back to the
 * fragment through the inherited view reference. start requests only the join-chat data, while
 * refresh requests banners, room labels and join-chat together. Each request is asynchronous and
 * independent, so their callbacks may reach the fragment in any order. The room list is fetched
 * with a page and label id from the caller, and loadMore issues no request.
 * checkCreateRoomPermission shows a loading state around its request and then takes one of three
 * paths: grant, a logged message, or a no-permission popup.
 */
package com.live.jk.home.views.fragment;

import android.view.Gravity;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.home.contract.activity.MorePartyContract;
import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.room.entity.RoomLableBean;
import com.live.jk.widget.NoPermissonDialog;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

public class MorePartyPresenter extends BasePresenter<MorePartyFragment> implements MorePartyContract.Presenter {

    public MorePartyPresenter(MorePartyFragment view) {
        super(view);
    }

    @Override
    public void start() {
        getLiveRoomJoinChat();
    }

    @Override
    public void getBannerList() {
        ApiFactory.getInstance().getHomeBannerList(1, new BaseListObserver<HomeBannerResponse>() {
            @Override
            public void success(List<HomeBannerResponse> homeBannerResponses) {
                view.finishRefresh(homeBannerResponses);
            }

            @Override
            public void error() {
                // Passing null still ends the fragment's refresh when the banner request fails, so
                // its refresh state does not stay pending.
                super.error();
                view.finishRefresh(null);
            }
        });
    }

    @Override
    public void refresh() {
        getBannerList();
        getRoomLableResponse();
        getLiveRoomJoinChat();
    }

    @Override
    public void loadMore() {
        // Only advances the page counter inherited from BasePresenter. getRecommendList uses its
        // own page argument rather than this field.
        page++;
    }

    /**
     * 获取房间标签类型
     */
    @Override
    public void getRoomLableResponse() {
        ApiFactory.getInstance().roomLable(new BaseLablebserver<RoomLableBean>() {
            @Override
            public void success(List<RoomLableBean> list) {
                view.getRoomLable(list);
            }
        });
    }

    /**
     * 检测用户是否有创建房间的权限
     */
    @Override
    public void checkCreateRoomPermission() {
        ApiFactory.getInstance().checkCreateRoom(new BaseEntityObserver<CheckCreateResponse>() {
            @Override
            protected void success(CheckCreateResponse bean) {
                // A response that arrives but reports no permission is handled here. The separate
                // noPermission callback below covers the observer's own no-permission case.
                if (bean.hasPermission()) {
                    view.hasCreateRoomPermission(bean);
                } else {
                    ToastUtil.logInfo("您目前还没有权限");
                }
            }

            @Override
            public void start() {
                super.start();
                // Loading is shown when the request starts and dismissed in completed.
                view.showLoading();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }

            @Override
            public void noPermission() {
               // Uses the context held by BasePresenter and shows the popup centred on screen.
               NoPermissonDialog noPermissonDialog=new NoPermissonDialog(context);
                                noPermissonDialog.setPopupGravity(Gravity.CENTER);
                                noPermissonDialog.showPopupWindow();
            }
        });
    }

    @Override
    public void getRecommendList(int page, String labelID) {
        ApiFactory.getInstance().getHomeIndexRoomList(page,labelID,new BaseEntityListObserver<HomeRoomResponse>() {
            @Override
            public void success(List<HomeRoomResponse> list, boolean hasMore) {
                view.getRecommendListSuccess(list);
            }
        });
    }

    @Override
    public void getLiveRoomJoinChat() {
        ApiFactory.getInstance().getLiveRoomJoinChat(new BaseEntityObserver<MorePartyJoinBean>() {
            @Override
            protected void success(MorePartyJoinBean morePartyJoinBean) {
                view.getLiveRoomJoinChatSuccess(morePartyJoinBean);
            }
        });
    }
}
