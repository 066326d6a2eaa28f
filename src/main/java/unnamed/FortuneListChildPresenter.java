/*
 * Loads one period's fortune ranking with a single request and hands the whole list to the
 * fragment, with no paging.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.FortuneListChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

/**
 * Loads the whole fortune (rich) ranking of one period in a single request.
 */
public class FortuneListChildPresenter extends BasePresenter<FortuneListChildFragment> {
    public FortuneListChildPresenter(FortuneListChildFragment view) {
        super(view);
    }

    public void loadRankList(ECloseListType listType) {
        // Only success is overridden, so the view gets nothing when the request fails.
        ApiFactory.getInstance().rankRichList(listType, new BaseListObserver<CloseResponse>() {
            @Override
            public void success(List<CloseResponse> list) {
                // The list replaces whatever the fragment showed before, since there are no later
                // pages to append.
                view.setRankData(list);
            }
        });
    }
}
