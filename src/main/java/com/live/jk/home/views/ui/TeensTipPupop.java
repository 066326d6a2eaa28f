package com.live.jk.home.views.ui;

import android.content.Context;

import com.live.jk.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The teenager-mode tip shown once a day on the home tab; its button closes it.
 */
public class TeensTipPupop extends CenterPopupView {

    public TeensTipPupop(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.teens_tip_pupop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.teens_tip_sure_btn).setOnClickListener(v -> dismiss());
    }
}
