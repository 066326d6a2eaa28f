/*
 * Drives a user's personal page in a PersonalActivity: it loads the profile, blacklists, reports,
 * follows or unfollows, and sends gifts and messages. Every user-specific request uses the userId
 * stored by setUserId, which also sets bottom-menu visibility, so setUserId must run before start
 * triggers the profile load. The profile, blacklist, report and follow requests show the view's
 * loading indicator in the observer's start and dismiss it in completed. Their results reach the
 * view through dedicated callbacks or a logged message.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.net.response.ValueResponse;

import java.util.List;

public class PersonalPresenter extends BasePresenter<PersonalActivity> implements IPersonalPresenter {

    /**
     * Target of every user-specific request in this class, and null until setUserId runs.
     */
    private String userId;

    public PersonalPresenter(PersonalActivity view) {
        super(view);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // userId must be non-null here, or equals throws. setBottomMenuVisible(true) hides the
        // bottom menu, so it is hidden only on the signed-in user's own page.
        if (userId.equals(UserManager.getInstance().getUserId())) {
            view.setBottomMenuVisible(true);
        } else {
            view.setBottomMenuVisible(false);
        }
    }

    @Override
    public void start() {
        super.start();

        // Starting the presenter fetches the profile at once, using whatever userId holds at that
        // moment.
        loadPersonalData();
    }

    public void loadPersonalData() {
        ApiFactory.getInstance().getPersonalData(userId, new BaseEntityObserver() {

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success(Object o) {
                // The untyped payload is cast to PersonalResponse; a payload of any other type
                // throws ClassCastException here.
                handlePersonalResponse((PersonalResponse) o);
            }

            protected void handlePersonalResponse(PersonalResponse response) {
                view.showPersonalInfo(response);
            }

            @Override
            public void completed() {
                super.completed();
                // This dismissal pairs with showLoading in start, so keep the two balanced if
                // either one moves.
                view.dismissLoading();
            }
        });
    }

    public void addToBlackList2() {
        ApiFactory.getInstance().addToBlackList(userId, new BaseObserver() {

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // Success only logs a message; the view is not told, and the loading indicator
                // closes in completed.
                ToastUtil.logInfo("添加黑名单成功");
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    public void report(String reason, String content) {
        ApiFactory.getInstance().personalReport(userId, reason, content, new BaseObserver() {

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // As with the blacklist call, success only logs a message; reason and content are
                // forwarded together with the stored user ID.
                ToastUtil.logInfo("举报成功");
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    public void attention2() {
        ApiFactory.getInstance().attention(userId, new BaseObserver() {

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // The view updates its follow state only after the server confirms the request.
                view.onAttentionAdded();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    public void cancelAttention2() {
        ApiFactory.getInstance().cancelAttention(userId, new BaseObserver() {

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // Mirrors attention2: onAttentionRemoved fires only once the cancel is confirmed.
                view.onAttentionRemoved();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    /**
     * Chooses the paid-gift or bag-gift request by isGift. Only the first ToUser is used; for
     * example, a list of three recipients sends one gift to the first. A null or empty list sends
     * nothing.
     */
    public void sendGiftToUser(boolean isGift, CheckGiftResponse anchorGiftData, String number, List<ToUser> toUsers) {
        if (toUsers != null && toUsers.size() > 0) {
            ToUser toUser = toUsers.get(0);
            if (isGift) {
                sendGift2(anchorGiftData, number, toUser);
            } else {
                sendBagGift2(anchorGiftData, number, toUser);
            }
        }
    }

    public void sendGift2(CheckGiftResponse anchorGiftData, String number, ToUser toUser) {
        ApiFactory.getInstance()
                  .sendGift(anchorGiftData.getId(), number, toUser.getUserId(), null, new BaseEntityObserver() {

                      @Override
                      public void success(Object o) {
                          handleGiftValue((ValueResponse) o);
                      }

                      protected void handleGiftValue(ValueResponse response) {
                          view.onGiftSendSuccess(response.getValue());
                      }
                  });
    }

    public void sendBagGift2(CheckGiftResponse anchorGiftData, String number, ToUser toUser) {
        ApiFactory.getInstance()
                  .sendBagGift(anchorGiftData.getId(), number, toUser.getUserId(), null, new BaseEntityObserver() {

                      @Override
                      public void success(Object o) {
                          handleGiftValue((ValueResponse) o);
                      }

                      protected void handleGiftValue(ValueResponse response) {
                          view.onGiftSendSuccess(response.getValue());
                      }
                  });
    }

    public void sendMessage(String message) {
        // Success does nothing and no user ID is sent, so this presenter never tells the view the
        // result.
        ApiFactory.getInstance().anchorSendMsg(message, new BaseObserver() {

            @Override
            public void success() {

            }
        });
    }
}
