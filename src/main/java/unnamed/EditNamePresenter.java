/*
 * Checks and saves a new nickname. An empty entry is rejected with a prompt; otherwise it is sent
 * as the first edit argument. On success the local user record is updated before the view is told.
 */
package unnamed;

import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.EditNameActivity;
import com.live.jk.net.ApiFactory;

public class EditNamePresenter extends BasePresenter<EditNameActivity> implements EditNameContract {
    public EditNamePresenter(EditNameActivity view) {
        super(view);
    }

    public void updateNickname(final String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.logInfo("请输入昵称");
            return;
        }
        ApiFactory.getInstance().edit(nickname, null, null, null, null, null, null, null, null, null, null, null, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // The cached nickname changes only after the server accepts the edit, so a failed
                // request leaves it as it was.
                UserManager.getInstance().setNickName(nickname);
                view.onNameSaved(nickname);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
