/*
 * Contract for switching seat invitations on or off. The presenter sends the manager id, an open
 * flag and a seat index, all as strings, and the view is notified through getInviteUpChange.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.InviteSeatUpPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface InviteSeatUpContract {


    interface View extends BasePermissionView<InviteSeatUpPresenter> {
        void getInviteUpChange();
    }

    interface Presenter extends BaseView {
        void setInviteUp(String roommanageId,String isOpen, String seatIndex);
    }
}
