/*
 * Declares the MVP pair for publishing a voice sign. Presenter fetches the options, uploads, sends
 * a voice url to the server, publishes and checks room-creation permission; View receives each
 * outcome, including uploadVoiceError.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.VoiceSignGetOptionBean;
import com.live.jk.home.presenter.activity.VoiceSignPublishPresenter;
import com.live.jk.net.response.CheckCreateResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${发布声音签名}
 */
public interface VoiceSignPublishContract {

    interface View extends BasePermissionView<VoiceSignPublishPresenter> {
        void getVoiceSignOption(List<VoiceSignGetOptionBean> list);

        void videoSaveSuccess(String path);

        void getVoiceSignPublish();

        void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse);

        void uploadVoiceError();
    }

    interface Presenter extends BaseView {
        void getVoiceSignOption();

        /**
         * upload takes a url String; uploadVoiceToServer, below, takes the voice url as its own
         * request.
         */
        void upload(String url);

        void uploadVoiceToServer(String voiceUrl);

        /**
         * Publishes with a sign option String, an int label option and an int word limit.
         */
        void getVoiceSignPublish(String signOption, int labelOption, int wordLimit);

        void checkCreateRoomPermission();
    }
}
