package unnamed;

import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.RoomContributionChildRankingFragment;
import com.live.jk.home.entity.BillBoardBean;
import com.live.jk.net.ApiFactory;

import java.util.List;

/**
 * Loads one page of a room's contribution ranking.
 */
public class ChildRankingPresenter extends BasePresenter<RoomContributionChildRankingFragment> {
    public ChildRankingPresenter(RoomContributionChildRankingFragment view) {
        super(view);
    }

    /**
     * roomId is the room the ranking belongs to. Page 1 goes to showRanking, later pages to
     * onRankingMore; an error reports onRankingFailed with null.
     */
    public void loadRanking(int page, String roomId, ECloseListType listType) {
        ApiFactory.getInstance().getContributeRanking(page, roomId, listType, new BaseListObserver<BillBoardBean>() {
            @Override
            public void success(List<BillBoardBean> list) {
                if (page == 1) {
                    view.showRanking(list);
                } else {
                    view.onRankingMore(list);
                }
            }

            @Override
            public void error() {
                super.error();
                view.onRankingFailed(null);
            }
        });
    }
}
