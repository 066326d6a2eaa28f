/*
 * Presenter for a room's block-list management screen. getAllUser resets the shared page counter
 * to 1 and searches the current room's users by text and type. loadMore only advances that
 * counter, and getBlackList reads whatever page it currently holds, so the order of calls decides
 * which page is fetched. blackAccount applies an operation of the given type to one user and tells
 * the view on success.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.fragment.RoomBlackManagerContract;
import com.live.jk.home.views.fragment.RoomBlackManagerFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import unnamed.BasePresenter;

public class RoomBlackManagerPresenter extends BasePresenter<RoomBlackManagerFragment> implements RoomBlackManagerContract.Presenter{

    /**
     * Holds the text of the latest getAllUser search.
     */
    private String searchValue;
    public RoomBlackManagerPresenter(RoomBlackManagerFragment view) {
        super(view);
    }

    @Override
    public void getAllUser(String searchValue, String type) {
        // This reset also affects a later getBlackList, which reads the same counter. For example,
        // getAllUser followed by one loadMore makes getBlackList ask for page 2.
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
        // No request is made here. The incremented page is used by the next call that reads it.
        page=page+1;
    }
    @Override
    public void getBlackList(String roomId) {
        ApiFactory.getInstance().getBlackList(page, roomId, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            public void success(List<SearchUserResponse> list, boolean hasNextPage) {
                view.setBlackList(list);
            }
        });
    }

    @Override
    public void blackAccount(String roomId, String userId, String type) {
        ApiFactory.getInstance().blackAccount(roomId, userId, type, new BaseObserver(){
            @Override
            public void success() {
                view.optSuccess();
            }
        });
    }
}
