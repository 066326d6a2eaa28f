/*
 * Handles logout for the settings screen by deleting the local share files and then clearing the
 * stored user data.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.file.FileDirUtils;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.contract.SettingContract;
import com.live.jk.mine.views.activity.SettingActivity;

public class SettingPresenter extends BasePresenterImp<SettingActivity> implements SettingContract.Presenter {

    public SettingPresenter(SettingActivity activity) {
        super(activity);
    }

    @Override
    public void exit() {
        FileDirUtils.deleteShareFile();
        UserManager.getInstance().clean();
    }
}
