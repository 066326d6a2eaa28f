/*
 * Runs voice-sign publishing. start loads the sign options. upload wraps one local file path in a
 * LocalMedia and sends it to COS storage. On success that upload calls uploadVoiceToServer, which
 * records the returned URL with the server before videoSaveSuccess reaches the view.
 * getVoiceSignPublish submits the chosen option, label and word limit. checkCreateRoomPermission
 * hands a permitted response to the view, shows a prompt for a denied one, and opens a
 * NoPermissonDialog from the noPermission hook.
 */
package com.live.jk.home.presenter.activity;

import android.view.Gravity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.home.contract.activity.VoiceSignPublishContract;
import com.live.jk.home.entity.VoiceSignGetOptionBean;
import com.live.jk.home.views.activity.VoiceSignPublishActivity;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.live.jk.widget.NoPermissonDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

public class VoiceSignPublishPresenter extends BasePresenter<VoiceSignPublishActivity> implements VoiceSignPublishContract.Presenter {
    public VoiceSignPublishPresenter(VoiceSignPublishActivity view) {
        super(view);
    }

    @Override
    public void start() {
        getVoiceSignOption();
    }

    @Override
    public void getVoiceSignOption() {
        // BaseLablebserver passes a List instead of a single entity, so the view receives all
        // options in one call.
        ApiFactory.getInstance().getVoiceSignOption(new BaseLablebserver<VoiceSignGetOptionBean>() {
            @Override
            public void success(List<VoiceSignGetOptionBean> data) {
                view.getVoiceSignOption(data);
            }
        });
    }

    @Override
    public void upload(String url) {
        // CosManager.upload takes a list of LocalMedia, so the single path is wrapped in a
        // one-item list with only compressPath set.
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCompressPath(url);
        list.add(localMedia);
        CosManager.getInstance().upload(list, new UploadCallback() {
            // start is empty, so this method shows no loading indicator of its own, yet error and
            // completed both call dismissLoading.
            @Override
            public void start() {

            }

            @Override
            public void uploadSuccess(String cosUrl) {
                // Goes straight on to the server call. The view hears of success only when that
                // second request succeeds.
                uploadVoiceToServer(cosUrl);
            }

            @Override
            public void error() {
                // On failure the indicator is dismissed and uploadVoiceError is sent; the server
                // step never runs.
                view.dismissLoading();
                view.uploadVoiceError();
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void uploadVoiceToServer(String vodeoUrl) {
        // The URL handed to videoSaveSuccess comes from the method argument the callback keeps,
        // not from UploadVideoImgResponse.
        ApiFactory.getInstance().uploadVideoImg(vodeoUrl, "1", new BaseEntityObserver<UploadVideoImgResponse>() {
            @Override
            protected void success(UploadVideoImgResponse data) {
                // dismissLoading is called in both success and completed, so one successful
                // request can call it twice.
                view.dismissLoading();
                view.videoSaveSuccess(vodeoUrl);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }
        });

    }

    @Override
    public void getVoiceSignPublish(String signOption, int labelOption, int wordLimit) {
        // The response body is typed Object and ignored. success dismisses loading and calls
        // getVoiceSignPublish, which takes no arguments.
        ApiFactory.getInstance().getVoiceSignPublish(signOption, labelOption, wordLimit, new BaseEntityObserver<Object>() {
            @Override
            public void success(Object data) {
                view.dismissLoading();
                view.getVoiceSignPublish();
            }

            // The base observer checks the response code before calling success. Both paths end
            // in completed(), which dismisses the loading indicator.
            @Override
            public void completed() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void checkCreateRoomPermission() {
        ApiFactory.getInstance().checkCreateRoom(new BaseEntityObserver<CheckCreateResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CheckCreateResponse data) {
                // A successful response can still deny permission. hasPermission decides between
                // passing the data to the view and a prompt through ToastUtil.logInfo.
                if (data.hasPermission()) {
                    view.hasCreateRoomPermission(data);
                } else {
                    ToastUtil.logInfo("您目前还没有权限");
                }
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }

            @Override
            public void noPermission() {
                // noPermission is an observer hook separate from the hasPermission check above. It
                // builds a NoPermissonDialog from the presenter's context field and shows it
                // centred.
                NoPermissonDialog noPermissonDialog = new NoPermissonDialog(context);
                noPermissonDialog.setPopupGravity(Gravity.CENTER);
                noPermissonDialog.showPopupWindow();
            }
        });
    }
}
