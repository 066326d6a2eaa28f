package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.presenter.BasePresenter;

/**
 * Invite screen: invite data and the share backgrounds.
 */
public interface InviteContract {

    interface Presenter extends BasePresenter {
        void setData(String nickName, String userNum, String shareUrl);

        void getInvite();

        void getShareBackground();
    }
}
