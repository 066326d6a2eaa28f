/*
 * Checks that all three ID card photos are chosen, records them in PreferenceStore and uploads
 * them through CosManager. The URL from the upload goes to IdCardCertActivity.setResultData. The
 * loading indicator is shown by the upload's start callback and dismissed in its completed
 * callback.
 */
package unnamed;

import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.views.activity.IdCardCertActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class IdCardCertPresenter extends BasePresenter<IdCardCertActivity> implements IdCardCertContract {

    public IdCardCertPresenter(IdCardCertActivity view) {
        super(view);
    }

    /**
     * The checks run front, back, then in-hand. The first missing photo gets its own prompt, and
     * nothing is stored or uploaded.
     */
    public void submitIdCards(LocalMedia photoFrontMedia, LocalMedia photoBackMedia, LocalMedia photoInHandMedia) {
        if (photoFrontMedia == null) {
            ToastUtil.logInfo("请添加身份证正面照片");
            return;
        }
        if (photoBackMedia == null) {
            ToastUtil.logInfo("请添加身份反面照片");
            return;
        }
        if (photoInHandMedia == null) {
            ToastUtil.logInfo("请添加手持身份正面照片");
            return;
        }
        List<LocalMedia> selectList = new ArrayList<>();
        selectList.add(photoFrontMedia);
        selectList.add(photoBackMedia);
        selectList.add(photoInHandMedia);
        // The list is saved under "local_media_list" before the upload begins, always in the order
        // front, back, in-hand. It stays stored even if the upload then fails.
        PreferenceStore.getInstance().putList("local_media_list", selectList);
        CosManager.getInstance().upload(selectList, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                view.setResultData(url);
            }

            @Override
            public void error() {
                ToastUtil.logInfo("上传失败，请重试");
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }
        });
    }

}
