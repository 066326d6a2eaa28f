/*
 * Loads the total-type close list for one user into a CloseAllListActivity and shows the view's
 * loading indicator around the request. setUserId must run before start, because start issues the
 * request at once with the stored userId.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

public class CloseAllListPresenter extends BasePresenter<CloseAllListActivity> implements ICloseAllListPresenter {

    private String userId;

    public CloseAllListPresenter(CloseAllListActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();

        // Loading begins as soon as the presenter starts, so the user ID has to be in place by
        // then.
        loadCloseList();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadCloseList() {
        ApiFactory.getInstance()
                  .getCloseList(userId, ECloseListType.CLOSE_LIST_TYPE_TOTAL, new BaseListObserver<CloseResponse>() {

                      @Override
                      public void start() {
                          super.start();
                          // showLoading here pairs with dismissLoading in completed, so change
                          // both together.
                          view.showLoading();
                      }

                      @Override
                      public void success(List<CloseResponse> list) {
                          view.showCloseList(list);
                      }

                      @Override
                      public void completed() {
                          super.completed();
                          view.dismissLoading();
                      }
                  });
    }
}
