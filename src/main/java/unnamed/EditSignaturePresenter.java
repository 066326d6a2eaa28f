/*
 * Validates a new signature and sends it to the server through the shared edit request. A loading
 * indicator is shown while the request runs, and the saved text is handed back to
 * EditSignatureActivity on success. An empty or null signature stops before any request is made.
 */
package unnamed;

import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.views.activity.EditSignatureActivity;
import com.live.jk.net.ApiFactory;

public class EditSignaturePresenter extends BasePresenter<EditSignatureActivity> implements EditSignatureContract {

    public EditSignaturePresenter(EditSignatureActivity view) {
        super(view);
    }

    public void saveSignature(String signature) {
        if (TextUtils.isEmpty(signature)) {
            ToastUtil.logInfo("请输入签名");
            return;
        }
        // edit takes twelve profile fields. Only the seventh carries the signature, and every
        // other field is passed as null.
        ApiFactory.getInstance().edit(null, null, null, null, null, null, signature, null,
                null, null, null, null, new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.onSignatureSaved(signature);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

}
