/*
 * Pages through user search results for a BroadCastUserFragment, keyed by a search string that is
 * set beforehand. refreshUsers resets the inherited page counter to 1 and hands the view a fresh
 * list. loadMoreUsers advances the counter, passes the page and its hasMore flag to the view, and
 * steps the counter back on failure.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.broadcaster.presenter.fragment.BroadCastUserFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public class BroadCastUserPresenter extends BasePresenter<BroadCastUserFragment> implements IBroadCastUserPresenter {

    /**
     * Sent with every search request, and null until setSearchKey is called.
     */
    private String searchKey;

    public BroadCastUserPresenter(BroadCastUserFragment view) {
        super(view);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void refreshUsers() {
        page = 1;
        ApiFactory.getInstance().searchUser(page, searchKey, new BaseEntityListObserver<SearchUserResponse>() {

            @Override
            public void success(List<SearchUserResponse> list, boolean hasMore) {
                view.onUsersRefreshed(list);
            }
        });
    }

    public void loadMoreUsers() {
        page++;
        ApiFactory.getInstance().searchUser(page, searchKey, new BaseEntityListObserver<SearchUserResponse>() {

            @Override
            public void success(List<SearchUserResponse> list, boolean hasMore) {
                view.onUsersLoaded(list, hasMore);
            }

            @Override
            public void error() {
                super.error();

                // Undo the increment so the next loadMoreUsers retries the same page; for example,
                // a failure on page 3 leaves the counter at 2.
                page--;
                view.onUsersLoaded(null, true);
            }
        });
    }
}
