/*
 * Declares the paged bag list screen. The presenter's refresh and loadMore fetch pages, and the
 * view gets each page through finishRefresh or finishLoadMore.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.BagPresenter;
import com.live.jk.net.response.BagResponse;

import java.util.List;

public interface BagContract {

    interface View extends BaseView<BagPresenter> {

        /**
         * BagPresenter passes null here when the request fails.
         */
        void finishRefresh(List<BagResponse> list);

        void finishLoadMore(List<BagResponse> list, boolean hasNext);
    }

    interface Presenter extends BasePresenter {

        void refresh();

        void loadMore();
    }
}
