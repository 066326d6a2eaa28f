/*
 * Feeds the home fragment with the user profile, banners, room labels, personal room
 * recommendations, per-label room lists, a paged list of platform users filtered by gender, a
 * create-room permission check, and leaving a room. The constructor starts the profile request and
 * the first platform-user page. refresh reloads banners, labels and recommendations and restarts
 * the user list at page 1. loadMore advances the inherited page counter and asks for the next user
 * page. setPlatType reads the gender filter from three boolean preferences on each call. Each
 * result goes to a matching fragment callback from its observer's success hook.
 */
package com.live.jk.home.presenter.fragment;

import android.view.Gravity;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.fragment.HomeContract;
import com.live.jk.home.entity.PersonRoomRecommendResponse;
import com.live.jk.home.entity.PlatFormUserBean;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.room.entity.RoomLableBean;
import com.live.jk.widget.NoPermissonDialog;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.PreferenceStore;
import unnamed.ToastUtil;

public class HomePresenter extends BasePresenter<HomeFragment> implements HomeContract.Presenter {


    /**
     * Requests start as soon as the presenter is built, so getUserInfoSuccess and platform-user
     * callbacks can arrive before any refresh call.
     */
    public HomePresenter(HomeFragment view) {
        super(view);
        getUserInfo();
        setPlatType(1);
    }

    @Override
    public void refresh() {
        // The switch key is the constant "2", so the case "2" branch runs. Besides banners, labels
        // and recommendations, it resets page to 1 before requesting the first platform-user page.
        switch ("2") {
            default:
                getBannerList();
                getRoomLableResponse();
                getPersonRoomRecommend();
                break;
            case "2":
                getBannerList();
                getRoomLableResponse();
                page = 1;
                setPlatType(1);
                getPersonRoomRecommend();
                break;
        }

    }

    @Override
    public void loadMore() {
        // page is incremented before the request, so after a refresh the first loadMore asks for
        // page 2. If all three preferences are false, setPlatType sends nothing, yet page still
        // advances.
        page++;
        setPlatType(page);
    }


    //查询创建房间请求
    @Override
    public void checkCreateRoomPermission() {
        ApiFactory.getInstance().checkCreateRoom(new BaseEntityObserver<CheckCreateResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CheckCreateResponse response) {
                // A response without permission only issues a ToastUtil.logInfo message;
                // noPermission below opens a centred dialog instead.
                if (response.hasPermission()) {
                    //有权限创建房间
                    view.hasCreateRoomPermission(response);
                } else {
                    ToastUtil.logInfo("您目前还没有权限");
                }
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }

            @Override
            public void noPermission() {
                NoPermissonDialog dialog = new NoPermissonDialog(context);
                dialog.setPopupGravity(Gravity.CENTER);
                dialog.showPopupWindow();
            }
        });
    }

    @Override
    public void getRecommendList(int page, String room_lable_id) {
        //代表主页根据标签搜索请求
        ApiFactory.getInstance().getHomeIndexRoomList(page, room_lable_id, new BaseEntityListObserver<HomeRoomResponse>() {
            @Override
            public void success(List<HomeRoomResponse> list, boolean hasMore) {
                // hasMore is not used here; only the list reaches the fragment.
                view.getRecommendListSuccess(list);
            }
        });
    }

    @Override
    public void getPersonRoomRecommend() {
        ApiFactory.getInstance().getPersonRoomRecommendList(new BaseLablebserver<PersonRoomRecommendResponse>() {
            @Override
            public void success(List<PersonRoomRecommendResponse> list) {
                view.getPersonRoomRecommend(list);
            }
        });
    }

    @Override
    public void getUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {

            @Override
            public void start() {
                // The profile request shows the loading indicator, and completed hides it again.
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(UserInfoResponse response) {
                view.getUserInfoSuccess(response);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });

    }

    @Override
    public void getPlatFormUser(String gener, int page, int size) {
        ApiFactory.getInstance().getPlatFormUser(gener, page, size, new BaseEntityListObserver<PlatFormUserBean>() {
            @Override
            public void success(List<PlatFormUserBean> list, boolean hasMore) {
                // Page 1 replaces the list and passes the gender key so the fragment knows which
                // filter it holds; later pages append and pass hasMore.
                if (page == 1) {
                    view.finishPlatFormUserRefresh(gener, list);
                } else {
                    view.finishPlatFormUserLoadMore(list, hasMore);
                }
            }
        });
    }

    /**
     * 设置平台
     *
     * @param page
     */
    public void setPlatType(int page) {
        // The defaults are "selector_all" true and the other two false, so with no stored choice
        // the "all" filter is used.
        Boolean selector_all = PreferenceStore.getInstance().getBoolean("selector_all", true);
        Boolean selector_male = PreferenceStore.getInstance().getBoolean("selector_male", false);
        Boolean selector_womale = PreferenceStore.getInstance().getBoolean("selector_womale", false);

        // The first true flag wins, checked in the order all, male, female, with a fixed page size
        // of 10. Example: all false, male true and womale true give getPlatFormUser("male", page,
        // 10).
        if (selector_all) {
            getPlatFormUser("all", page, 10);
        } else if (selector_male) {
            getPlatFormUser("male", page, 10);
        } else if (selector_womale) {
            getPlatFormUser("female", page, 10);
        }
    }

    @Override
    public void leaveRoom(String roomId) {
        //将自己从房间移除
        ApiFactory.getInstance().leaveRoom(roomId, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // Stops the outgoing stream and logs out of the Zego room, then clears
                // RoomBaseNew's minimised flag and room id before posting MessageEvent 11114 and
                // notifying the fragment.
                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                ZGManager.getInstance().loginOutRoom();
                RoomBaseNew.getInstance().setMinimize(false);
                RoomBaseNew.getInstance().setRoomId();
                EventBusUtil.post(new MessageEvent(11114));
                view.leaveRoomSuccess();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }

            // On a failed leave, the room id in RoomBaseNew is still reset, while the Zego logout
            // and the event post happen only on success.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RoomBaseNew.getInstance().setRoomId();
            }
        });
    }

    @Override
    public void getHomeList(List<HomeBannerResponse> unions) {

    }

    /**
     * 设置 Banner
     */
    @Override
    public void getBannerList() {
        // Banners are requested with the fixed argument 1. Success passes the list to
        // finishRefresh, and failure passes null so the fragment can end its refresh.
        ApiFactory.getInstance().getHomeBannerList(1, new BaseListObserver<HomeBannerResponse>() {
            @Override
            public void success(List<HomeBannerResponse> list) {
                view.finishRefresh(list);
            }

            @Override
            public void error() {
                super.error();
                view.finishRefresh(null);
            }
        });
    }


    /**
     * 获取主页标签
     */
    @Override
    public void getRoomLableResponse() {
        // The label list goes straight to the fragment's getRoomLable on success.
        ApiFactory.getInstance().roomLable(new BaseLablebserver<RoomLableBean>() {
            @Override
            public void success(List<RoomLableBean> list) {
                view.getRoomLable(list);
            }
        });
    }

    private void getIndicatorResponse() {
        ApiFactory.getInstance().roomLable(new BaseLablebserver<RoomLableBean>() {
            @Override
            public void success(List<RoomLableBean> list) {
                view.getRoomLable(list);
            }
        });
    }


}
