/*
 * Contract for the room gift flow. The presenter requests data for a room id and type, and the
 * view receives a single GiftFlowBean through roomGiftSucces.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.GiftFlowBean;
import com.live.jk.home.presenter.activity.RoomGiftFlowPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface RoomGiftFlowContract {

    interface View extends BasePermissionView<RoomGiftFlowPresenter> {

        void roomGiftSucces(GiftFlowBean giftFlowBean);

    }

    interface Presenter extends BaseView {

        void roomGiftDetails(String roomId, String type);
    }
}
