/*
 * Requires at least five picked photos for certification, then uploads them through CosManager and
 * passes the resulting URL to PhotoCertActivity.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import unnamed.ToastUtil;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.contract.PhotoCertContract;
import com.live.jk.mine.views.activity.PhotoCertActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoCertPresenter extends BasePresenterImp<PhotoCertActivity> implements PhotoCertContract.Presenter {

    public PhotoCertPresenter(PhotoCertActivity activity) {
        super(activity);
    }

    @Override
    public void savePhotos(List<LocalMedia> list) {
        // A null list and a short list each stop with a toast before any upload. For example, four
        // photos are rejected and five or more go ahead.
        if (list == null) {
            ToastUtil.logInfo("请先添加照片信息");
            return;
        }
        if (list.size() < 5) {
            ToastUtil.logInfo("当前照片不足5张，请补充更多照片");
            return;
        }
        CosManager.getInstance().upload(list, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                view.savePhotosSuccess(url);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }

            // An upload error is not handled in this presenter. Whether the loading indicator is
            // dismissed then depends on CosManager calling completed.
            @Override
            public void error() {

            }
        });
    }
}
