/*
 * Pages through wallet detail records of one type for a fragment, using the page counter inherited
 * from BasePresenter. setWalletType must be called before loading, because the type is sent with
 * each request.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.mine.views.fragment.WalletDetailChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.WalletDetailResponse;

import java.util.List;

public class WalletDetailChildPresenter extends BasePresenter<WalletDetailChildFragment> implements WalletDetailChildContract {

    private EWalletDetailType walletType;

    public WalletDetailChildPresenter(WalletDetailChildFragment view) {
        super(view);
    }

    public void setWalletType(EWalletDetailType walletType) {
        this.walletType = walletType;
    }

    /**
     * Resets to page 1 and replaces the shown list; on error the view receives null instead of a
     * list.
     */
    public void loadFirstPage() {
        page = 1;
        ApiFactory.getInstance().getWalletDetail(walletType, page, new BaseEntityListObserver<WalletDetailResponse>() {
            @Override
            public void success(List<WalletDetailResponse> o, boolean hasMore) {
                view.showDetails(o);
            }

            @Override
            public void error() {
                super.error();
                view.showDetails(null);
            }

        });
    }

    public void loadNextPage() {
        // The counter is advanced before the request and rolled back on error, so a retry asks for
        // the same page. Example: after page 2 loads, a failed request for 3 leaves page at 2, and
        // appendDetails receives null with hasMore true.
        ++page;
        ApiFactory.getInstance().getWalletDetail(walletType, page, new BaseEntityListObserver<WalletDetailResponse>() {

            @Override
            public void success(List<WalletDetailResponse> o, boolean hasMore) {
                view.appendDetails(o, hasMore);
            }

            @Override
            public void error() {
                super.error();
                --page;
                view.appendDetails(null, true);
            }
        });
    }
}
