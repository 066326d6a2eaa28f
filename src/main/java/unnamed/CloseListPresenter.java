/*
 * Connects a CloseListActivity to BasePresenter and adds no requests, fields or overrides.
 */
package unnamed;

import com.live.jk.broadcaster.views.activity.CloseListActivity;

public class CloseListPresenter extends BasePresenter<CloseListActivity> implements ICloseListPresenter {
    public CloseListPresenter(CloseListActivity view) {
        super(view);
    }
}
