/*
 * Loads the bag list page by page for BagActivity. loadFirstPage resets the shared page counter to
 * 1 and replaces the list. loadNextPage advances the counter and appends to the list. On failure
 * both pass null to the view, so it can end its refresh or load-more state.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.mine.views.activity.BagActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.BagResponse;

import java.util.List;

public class BagActivityPresenter extends BasePresenter<BagActivity> implements BagContract {
    public BagActivityPresenter(BagActivity view) {
        super(view);
    }

    public void loadFirstPage() {
        page = 1;
        ApiFactory.getInstance().getBagList(page, new BaseEntityListObserver<BagResponse>() {
            @Override
            public void success(List<BagResponse> response, boolean hasMore) {
                view.showBagList(response);
            }

            @Override
            public void error() {
                super.error();
                view.showBagList(null);
            }

            // Gets the full list response wrapper, which the view uses to show the total.
            @Override
            public void successSup(BaseEntityListResponse<BagResponse> response) {
                view.showTotal(response);
            }
        });
    }

    public void loadNextPage() {
        // The counter is advanced before the request and stepped back on error, so a failed page
        // is retried. For example, if page 3 fails, the counter returns to 2 and the next call
        // asks for 3 again.
        page++;
        ApiFactory.getInstance().getBagList(page, new BaseEntityListObserver<BagResponse>() {
            @Override
            public void success(List<BagResponse> response, boolean hasMore) {
                view.appendBagList(response, hasMore);
            }

            @Override
            public void error() {
                super.error();
                page--;
                view.appendBagList(null, true);
            }
        });
    }
}
