/*
 * Loads broadcaster lists of one EBroadcasterType for a BroadcasterChildFragment and passes them
 * to the view. setBroadcasterType must run before any load, because every request sends the stored
 * type. loadBroadcasters replaces the shown list, while loadMoreBroadcasters appends a further
 * page with its hasMore flag. A successful load of page 2 also triggers a room recommendation
 * request, whose result goes to showRecommend.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.entity.RecommedBean;
import com.live.jk.broadcaster.views.fragment.BroadcasterChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.BroadcasterResponse;

import java.util.List;

public class BroadcasterChildPresenter extends BasePresenter<BroadcasterChildFragment> implements IBroadcasterChildPresenter {

    private EBroadcasterType broadcasterType;

    public BroadcasterChildPresenter(BroadcasterChildFragment view) {
        super(view);
    }

    public void setBroadcasterType(EBroadcasterType broadcasterType) {
        this.broadcasterType = broadcasterType;
    }

    /**
     * On failure the view receives a null list in place of entities, so showBroadcasters must
     * accept null.
     */
    public void loadBroadcasters(int pageNumber) {
        ApiFactory.getInstance().getBroadcasterList(broadcasterType, page, null, new BaseEntityListObserver<BroadcasterResponse>() {

            @Override
            public void success(List<BroadcasterResponse> entities, boolean hasMore) {
                view.showBroadcasters(entities);
            }

            @Override
            public void error() {
                super.error();
                view.showBroadcasters((List<BroadcasterResponse>) null);
            }
        });
    }

    public void loadMoreBroadcasters(int pageNumber) {
        ApiFactory.getInstance().getBroadcasterList(broadcasterType, pageNumber, null, new BaseEntityListObserver<BroadcasterResponse>() {

            @Override
            public void success(List<BroadcasterResponse> entities, boolean hasMore) {
                view.appendBroadcasters(entities, hasMore);
                // Recommendations are requested only when the second page arrives, not with the
                // first page or any later one.
                if (pageNumber == 2) loadRecommend();
            }

            @Override
            public void error() {
                super.error();
                // This null list with hasMore true is what the view gets on failure, so
                // appendBroadcasters must handle a null list.
                view.appendBroadcasters(null, true);
            }
        });
    }

    private void loadRecommend() {
        ApiFactory.getInstance().roomRecommend(new BaseEntityObserver() {

            @Override
            public void success(Object o) {
                handleRecommend((RecommedBean) o);
            }

            protected void handleRecommend(RecommedBean mRecommend) {
                view.showRecommend(mRecommend);
            }
        });
    }
}
