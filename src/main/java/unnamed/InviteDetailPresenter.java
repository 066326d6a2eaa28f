package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.mine.views.activity.InviteDetailActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.InviteDetailResponse;

import java.util.List;

public class InviteDetailPresenter extends BasePresenter<InviteDetailActivity> implements InviteDetailContract {

    public InviteDetailPresenter(InviteDetailActivity view) {
        super(view);
    }

    /**
     * This always restarts at page 1. On error the view receives null in place of a list.
     */
    public void loadInviteDetail() {
        page = 1;
        ApiFactory.getInstance().getInviteDetail(page,new BaseEntityListObserver<InviteDetailResponse>() {
            @Override
            public void success(List<InviteDetailResponse> list, boolean hasMore) {
                view.showFirstPage(list);
            }

            @Override
            public void error() {
                super.error();
                view.showFirstPage(null);
            }
        });
    }

    public void loadMoreInviteDetail() {
        // The page is advanced before the request. On error it is stepped back, so the next
        // load-more asks for the same page again, and the view gets null with hasMore true.
        page ++;
        ApiFactory.getInstance().getInviteDetail(page,new BaseEntityListObserver<InviteDetailResponse>() {
            @Override
            public void success(List<InviteDetailResponse> list, boolean hasMore) {
                view.showMoreData(list,hasMore);
            }

            @Override
            public void error() {
                super.error();
                page --;
                view.showMoreData(null,true);
            }
        });
    }

}
