/*
 * Fetches a close list for a tab ID and list type and reports it to a CloseListChildFragment.
 * Every result goes first to showList, then to onEmptyList when pageIndex is 1 or to requestList
 * for any other page.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.CloseListChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

public class CloseListChildPresenter extends BasePresenter<CloseListChildFragment> implements ICloseListChildPresenter {
    public CloseListChildPresenter(CloseListChildFragment view) {
        super(view);
    }

    public void loadCloseList(int pageIndex, String tabId, ECloseListType closeType) {

        // pageIndex is not sent with the request; it only decides which view callback follows
        // showList.
        ApiFactory.getInstance().getCloseList(tabId, closeType, new BaseListObserver<CloseResponse>() {

            // start and completed only call their super versions and add nothing.
            @Override
            public void start() {
                super.start();

            }

            @Override
            public void success(List<CloseResponse> list) {

                view.showList(list);

                if (pageIndex == 1) {
                    view.onEmptyList(list);
                } else {
                    view.requestList(list);
                }
            }

            @Override
            public void completed() {
                super.completed();
            }
        });
    }
}
