/*
 * Pages through diamond-to-money records. refresh resets to page 1 and replaces the list; loadMore
 * requests the next page and appends it. On error both pass null to the view, so it can stop its
 * refresh or load state.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.mine.views.activity.DiamondToMoneyRecordActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;

import java.util.List;

public class DiamondToMoneyRecordPresenter extends BasePresenter<DiamondToMoneyRecordActivity> implements DiamondToMoneyRecordContract {
    public DiamondToMoneyRecordPresenter(DiamondToMoneyRecordActivity view) {
        super(view);
    }

    public void refresh() {
        page = 1;
        ApiFactory.getInstance().getDiamondToMoneyRecordList(page, new BaseEntityListObserver<DiamondToMoneyRecordResponse>() {
            @Override
            public void success(List<DiamondToMoneyRecordResponse> response, boolean hasMore) {
                // hasMore is not passed on for the first page; only appendRecords receives it.
                view.showRecords(response);
            }

            @Override
            public void error() {
                super.error();
                view.showRecords(null);
            }
        });
    }

    public void loadMore() {
        // Advanced before the request and rolled back on error. If page 4 fails, the counter
        // returns to 3 and the next loadMore retries page 4.
        page++;
        ApiFactory.getInstance().getDiamondToMoneyRecordList(page, new BaseEntityListObserver<DiamondToMoneyRecordResponse>() {
            @Override
            public void success(List<DiamondToMoneyRecordResponse> response, boolean hasMore) {
                view.appendRecords(response, hasMore);
            }

            @Override
            public void error() {
                super.error();
                page--;
                view.appendRecords(null, true);
            }
        });
    }
}
