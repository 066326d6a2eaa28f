/*
 * Fetches one page of a room's charm ranking and chooses the view callback by the page number that
 * was requested.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.RoomCharmChildFragment;
import com.live.jk.home.entity.BillBoardBean;
import com.live.jk.net.ApiFactory;

import java.util.List;

/**
 * Loads one page of a room's charm ranking.
 */
public class CharmChildPresenter extends BasePresenter<RoomCharmChildFragment> {
    public CharmChildPresenter(RoomCharmChildFragment view) {
        super(view);
    }

    /**
     * Page 1 goes to showRanking, later pages to onListReady.
     */
    public void loadRankingList(int page, String roomId, ECloseListType listType) {
        // This observer overrides only success, so a failed request reaches neither showRanking
        // nor onListReady.
        ApiFactory.getInstance().getRoomRichRanking(page, roomId, listType, new BaseListObserver<BillBoardBean>() {
            @Override
            public void success(List<BillBoardBean> list) {
                // The page parameter is captured by the callback; for example, page 1 replaces the
                // list, while page 3 is passed to onListReady so the rows can be appended.
                if (page == 1) {
                    view.showRanking(list);
                } else {
                    view.onListReady(list);
                }
            }
        });
    }
}
