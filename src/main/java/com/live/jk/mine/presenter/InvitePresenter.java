/*
 * Loads invite data and builds the local share images for the invite screen. start fires the
 * invite request and the share-background request together. setData must run before the background
 * response arrives, because the nick name, user number and share URL it stores are drawn onto each
 * image that is not yet on disk. Images already present locally are reused, missing ones are
 * rendered on a worker thread, and the full list is then handed to InviteActivity.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.file.FileDirUtils;
import com.live.jk.mine.contract.InviteContract;
import com.live.jk.mine.entity.CreateShareFileEntity;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.mine.views.activity.InviteActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.GetShareBackgroundResponse;
import com.live.jk.net.response.InviteResponse;
import com.live.jk.widget.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class InvitePresenter extends BasePresenterImp<InviteActivity> implements InviteContract.Presenter {
    /**
     * Text and link drawn onto generated share images; these stay null until setData runs.
     */
    private String nickName;
    private String userNum;
    private String shareUrl;

    public InvitePresenter(InviteActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        super.start();
        getInvite();
        getShareBackground();
    }

    @Override
    public void setData(String nickName, String userNum, String shareUrl) {
        this.nickName = nickName;
        this.userNum = userNum;
        this.shareUrl = shareUrl;
    }

    @Override
    public void getInvite() {
        ApiFactory.getInstance().getInvite(new BaseEntityObserver<InviteResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(InviteResponse response) {
                view.getInviteSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getShareBackground() {
        ApiFactory.getInstance().getShareBackground(new BaseEntityObserver<GetShareBackgroundResponse>() {
            @Override
            protected void success(GetShareBackgroundResponse response) {
                // A null response ends here, so the view never receives a share list.
                if (response == null) {
                    return;
                }
                final List<ShareFileEntity> shareFiles = new ArrayList<>();
                final List<CreateShareFileEntity> createList = new ArrayList<>();
                String avatar = response.getAvatar();
                // The avatar is handled like a background. Files already on disk go into
                // shareFiles at once, and queued ones are appended after drawing, so existing
                // images come first in the final list whatever the server order.
                String avatarPath = FileDirUtils.createFileDirPath(avatar, "share");
                if (!FileDirUtils.checkShareFileIsExist(avatar)) {
                    createList.add(new CreateShareFileEntity(avatar, avatarPath, shareUrl, nickName, userNum));
                } else {
                    shareFiles.add(new ShareFileEntity(avatar));
                }
                for (String url : response.getBackground()) {
                    String path = FileDirUtils.createFileDirPath(url, "share");
                    if (!FileDirUtils.checkShareFileIsExist(url)) {
                        createList.add(new CreateShareFileEntity(url, path, shareUrl, nickName, userNum));
                    } else {
                        shareFiles.add(new ShareFileEntity(url));
                    }
                }
                // Drawing text onto images runs off the main thread. getLocalShareBackground is
                // called from this worker thread, so the activity has to switch to the UI thread
                // before touching views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (CreateShareFileEntity createEntity : createList) {
                            ImageUtil.drawTextOnImage(createEntity);
                            shareFiles.add(new ShareFileEntity(createEntity.getShareBackgroundUrl()));
                        }
                        ((InviteActivity) view).getLocalShareBackground(shareFiles);
                    }
                }).start();
            }
        });
    }
}
