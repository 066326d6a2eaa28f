/*
 * Declares the two sides of the find screen, a presenter that makes five requests and a view that
 * receives their results. Each Presenter request has a matching View callback.
 */
package com.live.jk.find.adapter;

import com.live.jk.find.FindVoiceGetOptionBean;
import com.live.jk.find.FindVoiceOptionBean;
import com.live.jk.net.response.CheckCreateResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface FindContract {

    interface Presenter extends BaseView {

        void getFindVoiceGetOption();

        /**
         * count is passed unchanged to the voice-card request.
         */
        void getFindVoice(int count);

        void checkCreateRoomPermission();

        void report(String reason, String id, String source);

        void getVoiceSignLike(int id,String user);

    }

    interface View extends BasePermissionView<FindPresenter> {

        void getFindVoiceGetOption(List<FindVoiceGetOptionBean> list);

        void getFindVoice(List<FindVoiceOptionBean> list);

        void hasCreateRoomPermission(CheckCreateResponse response);

        void reportSuccess();

        /**
         * Carries no data; it only reports that the like call succeeded.
         */
        void getVoiceSignLike();

    }

}
