/*
 * Presenter for RoomDetailFragment. It loads the room's admin list and its block list, each with
 * the inherited page value, which this class never changes. Each list goes to its own view method,
 * and the hasMore flag is dropped.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.home.contract.fragment.RoomDetailContract;
import com.live.jk.home.views.fragment.RoomDetailFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import unnamed.BasePresenter;

public class RoomDetailPresenter extends BasePresenter<RoomDetailFragment> implements RoomDetailContract.Presenter {
    public RoomDetailPresenter(RoomDetailFragment view) {
        super(view);
    }

    @Override
    public void getAdminList(String roomId) {
        ApiFactory.getInstance().getAdminList(page,roomId,new BaseEntityListObserver<SearchUserResponse>(){

            @Override
            public void success(List<SearchUserResponse> list,boolean hasMore) {
                view.showAdminList(list);
            }
        });
    }

    @Override
    public void getDisableList(String roomId) {
        // Uses the same getBlackList endpoint as the block-list manager, and shows the result
        // through showDisableList.
        ApiFactory.getInstance().getBlackList(page,roomId,new BaseEntityListObserver<SearchUserResponse>(){
            @Override
            public void success(List<SearchUserResponse> list,boolean hasMore) {
                view.showDisableList(list);
            }
        });
    }
}
