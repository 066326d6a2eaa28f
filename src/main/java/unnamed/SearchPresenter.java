/*
 * Runs paged user searches for a SearchActivity and lets the user follow or unfollow a listed
 * result. searchUsers increments the inherited page counter before each request, so every call
 * fetches the next page, and a failure steps the counter back. Follow and unfollow requests show
 * the loading indicator while they run. On success they report the user and list position back to
 * the view.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchActivity> implements ISearchPresenter {
    /**
     * Passed as the search text on every request.
     */
    private String keyword;

    public SearchPresenter(SearchActivity view) {
        super(view);
    }

    public void searchUsers() {
        // The counter advances before the request and is decremented again on error; for example,
        // a failed page 4 leaves it at 3, so the next call retries page 4.
        page++;
        ApiFactory.getInstance().searchUser(keyword, page, new BaseEntityListObserver<SearchUserResponse>() {

            @Override
            public void success(List<SearchUserResponse> entities, boolean hasMore) {
                view.showUsers(entities, hasMore);
            }

            @Override
            public void error() {
                super.error();
                page--;
                view.showUsers(null, true);
            }
        });
    }

    public void followUser(SearchUserResponse user, int position) {
        ApiFactory.getInstance().attention(user.getUser_id(), new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // The position travels with the user so the view knows which row to change.
                view.followUser(user, position);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    public void unfollowUser(SearchUserResponse user, int position) {
        ApiFactory.getInstance().cancelAttention(user.getUser_id(), new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                view.unfollowUser(user, position);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }


}
