/*
 * Loads the user's bag list page by page into BagActivity, sharing the inherited page counter
 * between refresh and loadMore.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.mine.contract.BagContract;
import com.live.jk.mine.views.activity.BagActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.BagResponse;

import java.util.List;

public class BagPresenter extends BasePresenterImp<BagActivity> implements BagContract.Presenter {


    public BagPresenter(BagActivity activity) {
        super(activity);
    }

    @Override
    public void refresh() {
        // Refresh always restarts at page 1, so a later loadMore continues from page 2.
        page = 1;
        ApiFactory.getInstance().getBagList(page, new BaseEntityListObserver<BagResponse>() {
            @Override
            protected void success(List<BagResponse> list, boolean canNext) {
                view.finishRefresh(list);
            }

            @Override
            protected void error() {
                super.error();
                view.finishRefresh(null);
            }
        });
    }

    @Override
    public void loadMore() {
        // The counter advances before the request. On failure it is stepped back so the same page
        // is asked for again: if page 3 fails, page returns to 2 and the next loadMore requests 3.
        // The view then gets null with hasNext set to true.
        page++;
        ApiFactory.getInstance().getBagList(page, new BaseEntityListObserver<BagResponse>() {
            @Override
            protected void success(List<BagResponse> list, boolean canNext) {
                view.finishLoadMore(list, canNext);
            }

            @Override
            protected void error() {
                super.error();
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }
}
