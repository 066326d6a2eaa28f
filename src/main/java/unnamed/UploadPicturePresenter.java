/*
 * Manages the picture gallery screen in three steps: picked media are uploaded through CosManager,
 * each returned URL is registered with the server as kind "2", and the server response is added to
 * UploadPictureActivity's list. Items can also be deleted by server id and the whole list
 * reordered, and both keep the loading indicator up from start to completed. The loading state
 * opened by the upload's start is closed by the registration's completed or by the upload's error.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.live.jk.mine.views.activity.UploadPictureActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import com.blankj.utilcode.util.GsonUtils;

public class UploadPicturePresenter extends BasePresenter<UploadPictureActivity> implements UploadPictureContract {


    public UploadPicturePresenter(UploadPictureActivity view) {
        super(view);
    }

    public void uploadMedia(List<LocalMedia> medias) {

        // The same items are put into a new ArrayList, so later changes to the caller's list do
        // not alter what addMedia receives.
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
                // Each uploadSuccess call triggers its own registration request, carrying the full
                // list and that result URL.
                uploadVideoImage(uploadedList, result);
            }

            // completed does nothing; the loading state is dismissed by the registration request
            // that follows, or by error.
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

    public void uploadVideoImage(List<LocalMedia> medias, String url) {
        // "2" is the kind argument of uploadVideoImg (UploadVideoPresenter passes "1"); the URL is
        // handed to addMedia together with the response so the view can pair them.
        ApiFactory.getInstance().uploadVideoImg(url, "2", new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleResponse((UploadVideoImgResponse) o);
            }

            protected void handleResponse(UploadVideoImgResponse response) {
                view.addMedia(medias, response, url);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    /**
     * position is the list index removed from the view once the server confirms deletion of id; it
     * is final so the anonymous observer can capture it.
     */
    public void deleteVideoImage(final int position, String id) {
        ApiFactory.getInstance().deleteVideoImg(id, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                view.removeMedia(position);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    /**
     * Builds a JSON object from server id to 1-based rank in list order and sends it in one
     * request. Example: ids a, b, c give {"a":"1","b":"2","c":"3"}. LinkedHashMap keeps insertion
     * order, and a repeated id keeps its first position but takes the later rank.
     */
    public void rankVideoImages(List<ServerLocalMedia> rankedList) {
        LinkedHashMap<String, String> idRankedMap = new LinkedHashMap<>();

        for (int i = 0; i < rankedList.size(); ++i) {
            idRankedMap.put(rankedList.get(i).getServerId(), String.valueOf(i + 1));
        }

        String json = GsonUtils.getGson().toJson(idRankedMap);
        ApiFactory.getInstance().rankVideoImg(json, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                view.onCommitSuccess();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
