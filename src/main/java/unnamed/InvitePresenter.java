/*
 * Loads invite data and share backgrounds for InviteActivity when the presenter starts. Invite
 * data goes straight to showInviteData, with a loading indicator around that request. For share
 * backgrounds, each URL that already has a share file is listed at once. The others are rendered
 * on a new thread using the name, description and source stored by setShareInfo, and the combined
 * list goes to setShareFiles.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.entity.CreateShareFileEntity;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.mine.views.activity.InviteActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.GetShareBackgroundResponse;
import com.live.jk.net.response.InviteResponse;

import java.util.ArrayList;
import java.util.List;

public class InvitePresenter extends BasePresenter<InviteActivity> implements InviteContract {

    /**
     * These are read when the background response arrives, not when the request is sent. If
     * setShareInfo has not run by then, the entities to create receive nulls.
     */
    private String shareName, shareDesc, shareFrom;

    public InvitePresenter(InviteActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadInvite();
        loadShareBackground();
    }

    public void setShareInfo(String shareName, String shareDesc, String shareFrom) {
        this.shareName = shareName;
        this.shareDesc = shareDesc;
        this.shareFrom = shareFrom;
    }

    public void loadInvite() {
        ApiFactory.getInstance().getInvite(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleInvite((InviteResponse) o);
            }

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            protected void handleInvite(InviteResponse inviteResponse) {
                view.showInviteData(inviteResponse);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }

        });
    }

    public void loadShareBackground() {
        ApiFactory.getInstance().getShareBackground(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleShareBackground((GetShareBackgroundResponse) o);
            }

            protected void handleShareBackground(GetShareBackgroundResponse response) {
                if (response == null) {
                    return;
                }
                final List<ShareFileEntity> shareFiles = new ArrayList<ShareFileEntity>();
                final List<CreateShareFileEntity> entitiesToCreate = new ArrayList<>();
                // Example: backgrounds [A, B, C] with only B already on disk give shareFiles [B,
                // A, C]. Existing files are added in this loop, and new ones are appended later by
                // the thread.
                for (String shareBackUrl : response.getBackground()) {
                    String shareImagePath = ShareFileUtils.getCachePath(shareBackUrl,"share");

                    if (!ShareFileUtils.shareFileExists(shareBackUrl)) {
                        entitiesToCreate.add(new CreateShareFileEntity(shareBackUrl, shareImagePath,shareFrom,shareName,shareDesc));
                    } else {
                        shareFiles.add(new ShareFileEntity(shareBackUrl));
                    }
                }
                // Image generation runs off the thread that handled the response. setShareFiles is
                // invoked once from this new thread, after every missing image has been generated.
                // With nothing to create, the thread just delivers the cached list.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (CreateShareFileEntity entity : entitiesToCreate) {
                            ShareImageUtil.generateShareImage(entity);
                            shareFiles.add(new ShareFileEntity(entity.getShareBackgroundUrl()));
                        }
                        view.setShareFiles(shareFiles);
                    }
                }).start();
            }
        });
    }

}
