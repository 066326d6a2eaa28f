/*
 * Drives the identity submission screen: images are uploaded through CosManager, each resulting
 * string is passed back to NameAuthActivity, and submitIdentity sends the name, ID number and
 * image URLs to the API. loadIdentity fetches stored identity data and hands it to showAuthInfo.
 * Every request is asynchronous, and results reach the activity only through observer callbacks
 * that call into view.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.live.jk.name_auth.view.NameAuthActivity;
import com.live.jk.net.ApiFactory;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class NameAuthPresenter extends BasePresenter<NameAuthActivity> implements NameAuthContract {



    public NameAuthPresenter(NameAuthActivity view) {
        super(view);
    }

    /**
     * showLoading runs when the upload starts, but completed does nothing, so the loading state is
     * dismissed here only on error.
     */
    public void uploadImages(List<LocalMedia> medias) {
        List<LocalMedia> uploadedList = new ArrayList<>();
        for (LocalMedia media : medias) {
            uploadedList.add(media);
        }
        CosManager.getInstance().upload(medias, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String result) {
                view.onImageUploaded(result);

            }

            @Override
            public void completed() {
            }

            @Override
            public void error() {
                view.dismissLoading();
                ToastUtil.logInfo("上传失败，请重试");
            }

        });
    }

    /**
     * frontUrl, opposeUrl, withUrl and type are passed to the API as given; only success is
     * handled here, by onSubmitSuccess.
     */
    public void submitIdentity(String name, String idNumber, String frontUrl, String opposeUrl, String withUrl, String type) {
        ApiFactory.getInstance().submitIdentity(name, idNumber, frontUrl, opposeUrl, withUrl, type, new BaseObserver() {
            @Override
            public void success() {
                view.onSubmitSuccess();
            }
        });
    }

    public void loadIdentity() {
        ApiFactory.getInstance().getIdentity(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                // The observer is untyped, so the response is cast to IdentityResponse; any other
                // type would throw ClassCastException.
                handleIdentity((IdentityResponse) o);
            }

            protected void handleIdentity(IdentityResponse response) {
                view.showAuthInfo(response);
            }
        });
    }

    /**
     * Nothing is loaded on start, so loadIdentity must be called explicitly.
     */
    @Override
    public void start() {

    }
}
