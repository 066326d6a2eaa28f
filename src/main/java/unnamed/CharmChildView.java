package unnamed;

import com.live.jk.home.entity.BillBoardBean;

import java.util.List;

/**
 * View side of the room charm ranking page: CharmChildPresenter hands it the loaded rows.
 */
public interface CharmChildView extends BasePermissionView {

    void showRanking(List<BillBoardBean> rankings);

    void onListReady(List<BillBoardBean> closeBeans);

    void onListRefreshed(List<BillBoardBean> closeBeans);
}
