/*
 * Collects feedback text and a contact and checks both. If pictures are selected, it uploads them
 * through CosManager first, then posts content, contact and the upload URL through the feedback
 * API. The loading indicator is shown by whichever step starts first and dismissed when the
 * feedback request completes or the upload fails.
 */
package unnamed;

import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.views.activity.FeedbackActivity;
import com.live.jk.net.ApiFactory;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackActivity> implements FeedbackContract {

    public FeedbackPresenter(FeedbackActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * Content is checked before contact, so when both are empty only the content prompt appears.
     * selectList must be non-null. An empty list skips the upload and sends the feedback with a
     * null URL.
     */
    public void checkAndSubmit(String content, String contact, List<LocalMedia> selectList) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.logInfo("请填写反馈内容");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.logInfo("请填写联系方式");
            return;
        }
        if (selectList.size() > 0) {
            //先上传照片
            uploadAndFeedback(content, contact, selectList);
        } else {
            sendFeedback(content, contact, null, true);
        }
    }

    public void uploadAndFeedback(String content, String contact, List<LocalMedia> selectList) {
        CosManager.getInstance().upload(selectList, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                //上传成功，请求接口
                sendFeedback(content, contact, url, false);
            }

            // A failed upload never reaches sendFeedback, so the loading that the upload's start
            // showed has to be dismissed here.
            @Override
            public void error() {
                view.dismissLoading();
                ToastUtil.logInfo("上传失败，请重试");
            }

            @Override
            public void completed() {

            }
        });
    }

    /**
     * isSelectOnePhoto decides whether this request shows the loading indicator itself. It is true
     * on the direct path from checkAndSubmit, where nothing is showing yet. It is false after an
     * upload, whose start already showed it. completed dismisses it in both cases.
     */
    public void sendFeedback(String content, String contact, String url, boolean isSelectOnePhoto) {
        ApiFactory.getInstance().feedback(content, contact, url, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                if (isSelectOnePhoto) {
                    view.showLoading();
                }
            }

            @Override
            public void success() {
                view.onFeedbackSuccess();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
