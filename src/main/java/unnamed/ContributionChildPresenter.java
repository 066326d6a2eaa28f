/*
 * Loads a contribution ranking page of BillBoardBean entries for a tab and list type and updates
 * the ContributionChildFragment. Each success calls updateRankList, then finishLoadMore when
 * pageIndex is 1 and finishRefresh for any other page.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.ContributionChildFragment;
import com.live.jk.home.entity.BillBoardBean;
import com.live.jk.net.ApiFactory;

import java.util.List;

public class ContributionChildPresenter extends BasePresenter<ContributionChildFragment> implements IContributionChildPresenter {
    public ContributionChildPresenter(ContributionChildFragment view) {
        super(view);
    }

    public void loadContributeList(int pageIndex, String tabId, ECloseListType closeType) {

        // Unlike in the close-list presenter, pageIndex is sent to the server as well as choosing
        // the view callback.
        ApiFactory.getInstance().getContributeList(pageIndex, tabId, closeType, new BaseListObserver<BillBoardBean>() {

            @Override
            public void start() {
                super.start();

            }

            @Override
            public void success(List<BillBoardBean> list) {

                view.updateRankList(list);

                if (pageIndex == 1) {
                    view.finishLoadMore(list);
                } else {
                    view.finishRefresh(list);
                }

            }

            @Override
            public void error() {
                super.error();
                // Every failure, whatever the page, reports through finishLoadMore with a null
                // list, so that method must accept null.
                view.finishLoadMore(null);
            }
        });

    }
}
