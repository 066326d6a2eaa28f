package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Photo certification: uploads the chosen photos.
 */
public interface PhotoCertContract {

    interface Presenter extends BasePresenter {
        void savePhotos(List<LocalMedia> list);
    }
}
