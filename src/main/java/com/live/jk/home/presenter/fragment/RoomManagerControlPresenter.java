/*
 * Presenter for choosing and managing room admins, with the same flow as the block-list presenter.
 * getAllUser resets the shared page counter to 1 and searches the current room's users by text and
 * type. loadMore only advances the counter, and getAdminList reads the counter as it stands.
 * optAdmin sends an admin operation for one user and then tells the view.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.fragment.RoomManagerControlContract;
import com.live.jk.home.views.fragment.RoomManagerControlFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import unnamed.BasePresenter;

public class RoomManagerControlPresenter extends BasePresenter<RoomManagerControlFragment> implements RoomManagerControlContract.Presenter{

    /**
     * Text of the latest getAllUser search.
     */
    private String searchValue;
    public RoomManagerControlPresenter(RoomManagerControlFragment view) {
        super(view);
    }

    @Override
    public void getAllUser(String searchValue, String type) {
        // Reset before the request so every fresh search starts at page 1. getAdminList later
        // reads this same counter.
        page=1;
        this.searchValue=searchValue;
        ApiFactory.getInstance().getRoomManagerList(RoomBaseNew.getInstance().getRoomId() ,searchValue, type, page,new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            public void start() {
                super.start();
            }

            @Override
            public void success(List<SearchUserResponse> list, boolean hasNextPage) {
                view.searchSuccess(list);
            }
            @Override
            public void completed() {
                super.completed();
            }
        });
    }

    @Override
    public void loadMore() {
        // Only increments the counter. After getAllUser, page is 1, and one loadMore makes the
        // next getAdminList fetch page 2.
        page=page+1;
    }

    @Override
    public void getAdminList(String roomId) {
        ApiFactory.getInstance().getAdminList(page, roomId, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            public void success(List<SearchUserResponse> list, boolean hasNextPage) {
                view.setAdminSuccess(list);
            }
        });
    }

    @Override
    public void optAdmin(String userId, String roomId) {
        // Sends userId, then the current RoomBaseNew room id, then the roomId argument, in that
        // order.
        ApiFactory.getInstance().operateRoomAdmin(userId, RoomBaseNew.getInstance().getRoomId(), roomId, new BaseObserver(){

            @Override
            public void success() {
                view.optSuccess();
            }
        });
    }
}
