/*
 * Supplies MineFragment with user info and certification status on start, builds share images once
 * share info is supplied, and sends config switches. User info and certification are fetched
 * without a loading indicator, because their start and completed overrides only call the base
 * methods. For share images, existing files are listed at once and missing ones are generated on a
 * new thread before setShareFiles is called.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.entity.CreateShareFileEntity;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.GetShareBackgroundResponse;
import com.live.jk.net.response.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<MineFragment> implements MineContract {

    /**
     * These are set only through setShareInfo, which then requests the backgrounds. So the values
     * are in place before any CreateShareFileEntity is built from them, unless loadShareBackground
     * is called directly first.
     */
    private String shareName, shareDesc, shareFrom;

    public MinePresenter(MineFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadUserInfo();
        loadCertify();
    }

    /**
     * The fields must be assigned before the request starts, because the response handler reads
     * them. Each call issues a new background request and leads to its own setShareFiles delivery.
     */
    public void setShareInfo(String shareName, String shareDesc, String shareFrom) {
        this.shareName = shareName;
        this.shareDesc = shareDesc;
        this.shareFrom = shareFrom;
        loadShareBackground();
    }

    /**
     * The response is cast to UserInfoResponse and passed unchanged to showUserInfo. Errors are
     * left to the base observer.
     */
    public void loadUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleUserInfo((UserInfoResponse) o);
            }

            @Override
            public void start() {
                super.start();
            }

            protected void handleUserInfo(UserInfoResponse userInfoResponse) {
                view.showUserInfo(userInfoResponse);
            }

            @Override
            public void completed() {
                super.completed();
            }

        });
    }

    /**
     * This runs alongside loadUserInfo from start, and each response updates its own part of the
     * fragment. The handler parameter holds a CertifyResponse despite its name.
     */
    public void loadCertify() {
        ApiFactory.getInstance().getCertify(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleCertify((CertifyResponse) o);
            }

            @Override
            public void start() {
                super.start();
            }

            protected void handleCertify(CertifyResponse userInfoResponse) {
                view.showCertify(userInfoResponse);
            }

            @Override
            public void completed() {
                super.completed();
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
                // A null response ends here, so setShareFiles is not called and the fragment keeps
                // whatever share files it had.
                if (response == null) {
                    return;
                }
                final List<ShareFileEntity> shareFiles = new ArrayList<ShareFileEntity>();
                final List<CreateShareFileEntity> entitiesToCreate = new ArrayList<>();
                // Example: backgrounds [A, B] where only A's file is cached give shareFiles [A] in
                // this loop. The thread then generates B and delivers [A, B].
                for (String shareBackUrl : response.getBackground()) {
                    String shareImagePath = ShareFileUtils.getCachePath(shareBackUrl,"share");

                    if (!ShareFileUtils.shareFileExists(shareBackUrl)) {
                        entitiesToCreate.add(new CreateShareFileEntity(shareBackUrl, shareImagePath,shareFrom,shareName,shareDesc));
                    } else {
                        shareFiles.add(new ShareFileEntity(shareBackUrl));
                    }
                }
                // setShareFiles runs on this worker thread, not on the thread that handled the
                // response. It runs only after every missing image has been generated.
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

    /**
     * Only success is handled, and the fragment refreshes its switch image once the server accepts
     * the change. Nothing here updates the view on failure.
     */
    public void updateConfig(String type) {
        ApiFactory.getInstance().changeConfig(type, new BaseObserver() {
            @Override
            public void success() {
                view.refreshSwitchImage();
            }
        });
    }

}
