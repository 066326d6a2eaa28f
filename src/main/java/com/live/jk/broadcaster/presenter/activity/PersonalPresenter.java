/*
 * Drives a user's personal page. setUserId records whose page it is and tells the view whether
 * that is the signed-in user, then start() loads the profile. Each action (blacklist, report,
 * follow, unfollow, gifts) sends one ApiFactory request keyed by the stored userId and passes the
 * outcome to the bound PersonalActivity. The five non-gift requests show loading when their
 * observer starts and dismiss it when it completes; the gift requests show none.
 */
package com.live.jk.broadcaster.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import unnamed.ToastUtil;
import com.live.jk.broadcaster.contract.activity.PersonalContract;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.net.response.ValueResponse;

import java.util.List;

public class PersonalPresenter extends BasePresenterImp<PersonalActivity> implements PersonalContract.Presenter {

    /**
     * Target user for every request; it stays null until setUserId runs, so setUserId must come
     * before start() or any action.
     */
    private String userId;

    public PersonalPresenter(PersonalActivity view) {
        super(view);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
        // Compares against UserManager's current id; a null userId throws NullPointerException
        // here because equals is called on it. Example: stored "42" with current user "42" gives
        // checkIsMe(true).
        if (this.userId.equals(UserManager.getInstance().getUserId())) {
            view.checkIsMe(true);
        } else {
            view.checkIsMe(false);
        }
    }

    @Override
    public void start() {
        super.start();
        // The profile load is tied to the presenter's start, after the base class's own start
        // work.
        getPersonalData();
    }

    @Override
    public void getPersonalData() {
        ApiFactory.getInstance().getPersonalData(userId, new BaseEntityObserver<PersonalResponse>() {
            @Override
            protected void start() {
                super.start();
                // Shown when the observer starts and removed in completed below, bracketing the
                // request.
                view.showLoading();
            }

            @Override
            protected void success(PersonalResponse data) {
                view.getPersonalDataSuccess(data);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void addToBlackList() {
        ApiFactory.getInstance().addToBlackList(userId, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // Success is only logged through ToastUtil; the view gets no callback for
                // blacklisting, and report below does the same.
                ToastUtil.logInfo("添加黑名单成功");
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void report(String extraContent, String extraAdvice) {
        ApiFactory.getInstance().personalReport(userId, extraContent, extraAdvice, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                ToastUtil.logInfo("举报成功");
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void attention() {
        ApiFactory.getInstance().attention(userId, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // Unlike blacklist and report, follow and unfollow notify the view on success.
                view.attentionSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void cancelAttention() {
        ApiFactory.getInstance().cancelAttention(userId, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.cancelAttentionSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void sendGift(boolean isOne, CheckGiftResponse data, String giftCount, List<ToUser> userList) {
        // Goes on only when the list holds exactly one recipient; a null list or a list of, say,
        // two users falls through to the message below and nothing is sent.
        if (userList != null && userList.size() == 1) {
            ToUser user = userList.get(0);
            // isOne true routes to sendGift, false to sendBag; both get the same gift data, count
            // and recipient.
            if (isOne) {
                sendGift(data, giftCount, user);
            } else {
                sendBag(data, giftCount, user);
            }
        } else {
            ToastUtil.logInfo("送礼目标用户数据异常，请稍后重试");
        }
    }

    @Override
    public void sendGift(CheckGiftResponse data, String giftCount, ToUser user) {
        // The fourth argument is null here. Inside success the ValueResponse parameter shadows the
        // CheckGiftResponse data, and its value goes to the view.
        ApiFactory.getInstance().sendGift(data.getId(), giftCount, user.getUserId(), null, new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void sendBag(CheckGiftResponse data, String giftCount, ToUser user) {
        // Mirrors sendGift through sendBagGift, with the same id, count, recipient and null fourth
        // argument.
        ApiFactory.getInstance().sendBagGift(data.getId(), giftCount, user.getUserId(), null, new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {

            }
        });
    }
}
