package com.live.jk.home.views.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.single.entity.ApplyConnect;

class SpeedAudioLiveActivity$17$1$1 extends BaseEntityObserver<ApplyConnect> {
    final SpeedAudioLiveActivity$17$1 this$2;

    SpeedAudioLiveActivity$17$1$1(final SpeedAudioLiveActivity$17$1 this$2) {
        super();
        this.this$2 = this$2;
    }

    @Override
    protected void success(final ApplyConnect applyConnect) {
        this.this$2.this$1.this$0.finish();
    }
}
