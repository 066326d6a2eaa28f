/*
 * Sends the requests of a single connect screen, which refuse, cancel, time out or apply for a
 * camera connection. Each goes through ApiFactory with the given id and reports success to
 * SingleConnectActivity. Only success replies are handled here, since no observer overrides error
 * handling.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.single.entity.ApplyConnect;
import com.live.jk.single.views.SingleConnectActivity;

public class SingleConnectPresenterImpl extends BasePresenter<SingleConnectActivity> implements SingleConnectPresenter {
    public SingleConnectPresenterImpl(SingleConnectActivity view) {
        super(view);
    }

    public void refuseCall(String id) {
        // Refusing and cancelling both end in closeActivity. A timeout reports through onTimeout
        // instead.
        ApiFactory.getInstance().refuse(id, new BaseObserver() {
            @Override
            public void success() {
                view.closeActivity();
            }
        });
    }


    public void requestCameraConnect(String id) {
        ApiFactory.getInstance().applyCamera(id, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                onCameraApplied((ApplyConnect)o);
            }

            protected void onCameraApplied(ApplyConnect data) {
                // The room id from the reply is what reaches onStatusUpdate, through its status
                // parameter.
                view.onStatusUpdate(data.getRoom_id());
            }
        });
    }


    public void timeoutCall(String id) {
        ApiFactory.getInstance().timeout(id, new BaseObserver() {
            @Override
            public void success() {
                view.onTimeout();
            }
        });
    }

    /**
     * Has the same effect on the view as refuseCall, but goes through the cancel request.
     */
    public void cancelCall(String id) {
        ApiFactory.getInstance().cancel(id, new BaseObserver() {
            @Override
            public void success() {
                view.closeActivity();
            }
        });
    }
}
