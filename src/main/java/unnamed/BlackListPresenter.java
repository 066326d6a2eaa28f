/*
 * Pages through the blocked-user list for BlackListActivity and removes entries from it. The first
 * page is taken from the full response wrapper, so its total can be shown. Later pages come
 * through the item-list callback with a hasMore flag. Both loaders share one page counter. Removal
 * shows a loading indicator and, on success, tells the view which position to drop.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.mine.views.activity.BlackListActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.BlackResponse;

import java.util.List;

public class BlackListPresenter extends BasePresenter<BlackListActivity> implements BlackListContract {
    public BlackListPresenter(BlackListActivity view) {
        super(view);
    }

    public void loadFirstPage() {
        page = 1;
        ApiFactory.getInstance().getBlackList(page, new BaseEntityListObserver<BlackResponse>() {
            // Left empty, because the first page is delivered through successSup instead.
            @Override
            public void success(List<BlackResponse> response, boolean hasMore) {

            }

            @Override
            public void successSup(BaseEntityListResponse<BlackResponse> response) {
                view.showBlackList(response.getTotal(), response.getData());
            }

            @Override
            public void error() {
                super.error();
                // On failure the view gets a zero total and no data.
                view.showBlackList(0, null);
            }
        });
    }

    public void loadNextPage() {
        // Incremented up front and restored on error, so a failed page is requested again on the
        // next call.
        page++;
        ApiFactory.getInstance().getBlackList(page, new BaseEntityListObserver<BlackResponse>() {
            @Override
            public void success(List<BlackResponse> response, boolean hasMore) {
                view.appendBlackList(response, hasMore);
            }

            @Override
            public void error() {
                super.error();
                page--;
                view.appendBlackList(null, true);
            }
        });
    }

    /**
     * position is kept for the callback and used only if the server confirms the removal.
     */
    public void removeFromBlackList(String id, int position) {
        ApiFactory.getInstance().removeFromBlackList(id, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                view.removeBlackItem(position);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
