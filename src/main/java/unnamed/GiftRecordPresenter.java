/*
 * Pages through the user's gift message records. refresh restarts at page one and replaces the
 * view's list, and loadMore appends the next page using the page counter inherited from the base
 * presenter.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.message.views.activity.GiftRecordActivity;
import com.live.jk.net.ApiFactory;

import java.util.List;

public class GiftRecordPresenter extends BasePresenter<GiftRecordActivity>
        implements GiftRecordMarker {

    public GiftRecordPresenter(GiftRecordActivity view) {
        super(view);
    }

    public void refresh() {
        // On a first-page failure the view gets showGiftRecords(null), so it can show an empty
        // state.
        this.page = 1;

        ApiFactory.getInstance()
                .getMessageGiftList(this.page, new BaseEntityListObserver<MessageGiftResponse>() {
                    @Override
                    public void success(List<MessageGiftResponse> data, boolean hasData) {
                        view.showGiftRecords(data);
                    }

                    @Override
                    public void error() {
                        super.error();

                        view.showGiftRecords(null);
                    }
                });
    }

    public void loadMore() {
        // The counter is incremented before the request; if the request fails, the error handler
        // undoes this.
        this.page++;

        ApiFactory.getInstance()
                .getMessageGiftList(this.page, new BaseEntityListObserver<MessageGiftResponse>() {
                    @Override
                    public void success(List<MessageGiftResponse> data, boolean hasData) {
                        view.appendGiftRecords(data, hasData);
                    }

                    @Override
                    public void error() {
                        super.error();
                        // Undoing the increment keeps the counter on the last page that loaded, so
                        // the next loadMore requests the same page again. The view gets null data
                        // with hasData true, which leaves paging enabled for a retry.
                        --page;

                        view.appendGiftRecords(null, true);
                    }
                });
    }
}
