/*
 * Requests the ranking list for a given ECloseListType and passes the resulting CloseResponse
 * entries to the CharmListChildFragment.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.CharmListChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

public class CharmListChildPresenter extends BasePresenter<CharmListChildFragment> implements ICharmListChildPresenter {
    public CharmListChildPresenter(CharmListChildFragment view) {
        super(view);
    }

    public void loadCharmList(ECloseListType rankItemType) {
        // Only success is overridden, so on failure this presenter gives the view no callback.
        ApiFactory.getInstance().rankContributionList(rankItemType, new BaseListObserver<CloseResponse>() {

            @Override
            public void success(List<CloseResponse> list) {
                view.showList(list);
            }
        });
    }
}
