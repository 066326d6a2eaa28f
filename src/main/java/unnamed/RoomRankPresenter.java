/*
 * Attaches a RoomRankActivity to BasePresenter under the same IRankPresenter role and adds nothing
 * else.
 */
package unnamed;

import com.live.jk.broadcaster.views.activity.RoomRankActivity;

public class RoomRankPresenter extends BasePresenter<RoomRankActivity> implements IRankPresenter {
    public RoomRankPresenter(RoomRankActivity view) {
        super(view);
    }
}
