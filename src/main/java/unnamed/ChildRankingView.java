package unnamed;

import com.live.jk.home.entity.BillBoardBean;

import java.util.List;

/**
 * View side of the room contribution ranking page: ChildRankingPresenter hands it the loaded rows.
 */
public interface ChildRankingView extends BasePermissionView {

    void showRanking(List<BillBoardBean> list);

    void onRankingMore(List<BillBoardBean> list);

    void onRankingFailed(List<BillBoardBean> list);
}
