/*
 * Sends a seat-up invitation for one user in a room through ApiFactory. When the call succeeds, it
 * tells the InviteSeatUpActivity via getInviteUpChange.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.InviteSeatUpContract;
import com.live.jk.home.views.activity.InviteSeatUpActivity;
import com.live.jk.net.ApiFactory;

import unnamed.BasePresenter;

public class InviteSeatUpPresenter extends BasePresenter<InviteSeatUpActivity> implements InviteSeatUpContract.Presenter {

    public InviteSeatUpPresenter(InviteSeatUpActivity view) {
        super(view);
    }


    @Override
    public void setInviteUp(String room_id, String to_user_id, String type) {
        // No loading indicator is shown, and the view is notified only on success, with no data
        // passed.
        ApiFactory.getInstance().inViteSeatUp(room_id, to_user_id, type, new BaseObserver() {
            @Override
            public void success() {
                view.getInviteUpChange();
            }
        });

    }
}
