/*
 * Uploads certification photos through CosManager, refusing to start unless at least five are
 * selected, and passes each returned result string to PhotoCertActivity.setResultValue.
 */
package unnamed;

import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.views.activity.PhotoCertActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoCertPresenter extends BasePresenter<PhotoCertActivity> implements PhotoCertContract {


    public PhotoCertPresenter(PhotoCertActivity view) {
        super(view);
    }


    public void uploadPhotos(List<LocalMedia> medias) {
        // A null list and a list of fewer than five items both stop here with a message and no
        // upload. Example: four photos are rejected, while five or more go on to upload.
        if (medias == null) {
            ToastUtil.logInfo("请先添加照片信息");
            return;
        }

        if (medias.size() < 5) {
            ToastUtil.logInfo("当前照片不足5张，请补充更多照片");
            return;
        }

        CosManager.getInstance().upload(medias, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String result) {
                view.setResultValue(result);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }

            @Override
            public void error() {
                ToastUtil.logInfo("照片上传失败，请重试");
            }
        });
    }
}
