/*
 * Each method forwards to the room that ZGManager returns and hands back its boolean result. The
 * two preview calls also attach or detach a view.
 */
package com.live.jk.manager.zego;

import android.view.View;

/**
 * Shows the user's own camera and publishes the user's stream in the Zego room of ZGManager.
 */
public class ZGPublishHelper {
    private static final ZGPublishHelper INSTANCE = new ZGPublishHelper();

    public static ZGPublishHelper sharedInstance() {
        return INSTANCE;
    }

    /**
     * The view is attached first, so the preview that startPreview begins draws into it. The
     * result is only that of startPreview.
     */
    public boolean startPreview(View view) {
        ZGManager.getInstance().getZegoLiveRoom().setPreviewView(view);
        return ZGManager.getInstance().getZegoLiveRoom().startPreview();
    }

    /**
     * This mirrors startPreview: the view is detached with null first and the preview is then
     * stopped. The result is only that of stopPreview.
     */
    public boolean stopPreviewView() {
        ZGManager.getInstance().getZegoLiveRoom().setPreviewView(null);
        return ZGManager.getInstance().getZegoLiveRoom().stopPreview();
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        return ZGManager.getInstance().getZegoLiveRoom().startPublishing(streamID, title, flag);
    }

    public boolean stopPublishing() {
        return ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
    }
}
