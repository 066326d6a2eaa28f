/*
 * Requests the find screen's data and passes the results to the fragment through the inherited
 * view field. start loads the options list and a first batch of voice cards. Each other method
 * makes one ApiFactory call whose observer turns success into the matching FindContract.View
 * callback. The room-permission check also shows a loading indicator while it runs and uses the
 * inherited context to show a dialog when permission is refused.
 */
package com.live.jk.find.adapter;

import android.view.Gravity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.find.FindVoiceGetOptionBean;
import com.live.jk.find.FindVoiceOptionBean;
import com.live.jk.find.adapter.fragment.FindFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.widget.NoPermissonDialog;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

public class FindPresenter extends BasePresenter<FindFragment> implements FindContract.Presenter {

    public FindPresenter(FindFragment fragment) {
        super(fragment);
    }

    @Override
    public void start() {
        super.start();
        getFindVoiceGetOption();
        // Asks for 7 cards on the first load; later loads go through getFindVoice with the
        // caller's count.
        getFindVoice(7);
    }

    @Override
    public void getFindVoiceGetOption() {
        ApiFactory.getInstance().getFindVoiceGetOption(new BaseLablebserver<FindVoiceGetOptionBean>() {
            @Override
            public void success(List<FindVoiceGetOptionBean> iconBenas) {
                view.getFindVoiceGetOption(iconBenas);
            }
        });
    }

    @Override
    public void getFindVoice(int count) {
        ApiFactory.getInstance().getFindVoice( count, new BaseLablebserver<FindVoiceOptionBean>() {
            @Override
            public void success(List<FindVoiceOptionBean> iconBenas) {
                view.getFindVoice(iconBenas);
            }
        });
    }

    @Override
    public void checkCreateRoomPermission() {
        ApiFactory.getInstance().checkCreateRoom(new BaseEntityObserver<CheckCreateResponse>() {

            // start shows the loading indicator and completed dismisses it, so the indicator
            // covers the whole request.
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CheckCreateResponse response) {
                // Without permission the user sees only a toast, and the view's callback is not
                // called.
                if (response.hasPermission()) {
                    view.hasCreateRoomPermission(response);
                } else {
                    ToastUtil.logInfo("您目前还没有权限");
                }
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }

            // A separate refusal path from the observer; it shows a centred NoPermissonDialog
            // built on the inherited context instead of calling the view.
            @Override
            public void noPermission() {
                NoPermissonDialog noPermissonDialog = new NoPermissonDialog(context);
                noPermissonDialog.setPopupGravity(Gravity.CENTER);
                noPermissonDialog.showPopupWindow();
            }
        });
    }

    @Override
    public void report(String reason, String id, String source) {
        // reason, id and source are forwarded as given; only success is handled here, with no
        // result data.
        ApiFactory.getInstance().personalReport(reason, id, source, new BaseObserver() {
            @Override
            public void success() {
                view.reportSuccess();
            }
        });
    }

    @Override
    public void getVoiceSignLike(int id, String user) {
        ApiFactory.getInstance().getVoiceSignLike(id, user,new BaseEntityObserver() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void success(Object entity) {
                // Tells the view only that the like succeeded; the entity from the response is not
                // passed on.
                view.getVoiceSignLike();
            }
        });
    }
}
