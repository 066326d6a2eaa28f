/*
 * Screen for a multi-host video room with four broadcaster slots and a bottom action bar. Tapping
 * slot 0 applies that layout's state, starts a camera preview into it and publishes the local
 * stream through the shared ZGPublishHelper. On resume, the camera and mic are each switched off
 * and back on through ZGConfigHelper while their flags are true. On destroy, preview and
 * publishing are stopped and the room is left. The bottom bar reports its taps to this fragment
 * through the ClickCallback methods.
 */
package com.live.jk.home.views.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.home.contract.fragment.MultiPlayerLiveVideoContract;
import com.live.jk.home.presenter.fragment.MultiPlayerLiveVideoPresenter;
import com.live.jk.home.views.ui.HeartDialog;
import com.live.jk.manager.zego.ZGConfigHelper;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.widget.MultiBroadcasterLayout;
import com.live.jk.widget.RoomBottomLayout;

import unnamed.BaseFragment;
import unnamed.ToastUtil;

public class MultiPlayerLiveVideoFragment extends BaseFragment<MultiPlayerLiveVideoPresenter> 
                implements MultiPlayerLiveVideoContract.View, RoomBottomLayout.ClickCallback {
    @BindView(R.id.bl_0_multi_player_live_video)
    MultiBroadcasterLayout broadcasterLayout0;
    @BindView(R.id.bl_1_multi_player_live_video)
    MultiBroadcasterLayout broadcasterLayout1;
    @BindView(R.id.bl_2_multi_player_live_video)
    MultiBroadcasterLayout broadcasterLayout2;
    @BindView(R.id.bl_3_multi_player_live_video)
    MultiBroadcasterLayout broadcasterLayout3;

    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;

    /**
     * Both flags start true and nothing in this class changes them, so onResume always cycles the
     * camera and the mic.
     */
    private boolean cameraIsOpen = true;
    private boolean micIsOpen = true;
    private HeartDialog mHeartDialog;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_multi_player_live_video;
    }

    @Override
    public MultiPlayerLiveVideoPresenter initPresenter() {
        return new MultiPlayerLiveVideoPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // Routes the bottom bar's taps to the click methods of this fragment.
        roomBottomLayout.setClickListener(this);
    }

    @OnClick(R.id.bl_0_multi_player_live_video)
    void micOnIndex0() {
        // The slot's state is applied and its preview view handed to the publish helper before
        // publishing begins, so the stream starts with the local preview already attached.
        broadcasterLayout0.applyLayoutState();
        ZGPublishHelper.sharedInstance().startPreview(broadcasterLayout0.getPreview());
        //start publishing
        startPublishing();
    }

    public void startPublishing() {
        // startPublishing reports refusal by returning false; a refusal is only reported through
        // ToastUtil.logInfo, and the caller gets no result.
        if (!ZGPublishHelper.sharedInstance().startPublishing("007", "", 0)) {
            ToastUtil.logInfo("推流失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Turning each device off and then on again makes ZGConfigHelper open it afresh each time
        // the fragment resumes.
        if (cameraIsOpen) {
            ZGConfigHelper.sharedInstance().enableCamera(false);
            ZGConfigHelper.sharedInstance().enableCamera(true);
        }

        if (micIsOpen) {
            ZGConfigHelper.sharedInstance().enableMic(false);
            ZGConfigHelper.sharedInstance().enableMic(true);
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown stops the preview first, then publishing, and finally leaves the room through
        // ZGManager.
        ZGPublishHelper.sharedInstance().stopPreviewView();
        //stop publishing
        ZGPublishHelper.sharedInstance().stopPublishing();
        ZGManager.getInstance().loginOutRoom();

        super.onDestroy();
    }

    @Override
    public void clickMsgInput() {
        ToastUtil.logInfo("功能尚未完成");
    }

    @Override
    public void clickMic() {
        ToastUtil.logInfo("功能尚未完成");

    }

    @Override
    public void clickGift() {
        ToastUtil.logInfo("功能尚未完成");
    }

    @Override
    public void clickSpeaker() {
        ToastUtil.logInfo("功能尚未完成");

    }

    @Override
    public void clickSetting() {
        ToastUtil.logInfo("功能尚未完成");
    }

    @Override
    public void clickMessage() {
        ToastUtil.logInfo("功能尚未完成");
    }

    /**
     * The remaining ClickCallback methods have empty bodies and take no action on this screen.
     */
    @Override
    public void clickInteraction() {

    }

    @Override
    public void clickMessageDot() {

    }

    @Override
    public void clickLineUpUserRank() {

    }

    @Override
    public void clickHeartValue() {

    }

    @Override
    public void clickJoinBlindDate(String mRoomId) {

    }
}
