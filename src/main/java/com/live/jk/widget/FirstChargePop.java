/*
 * Popup showing the dialog_charge_log layout on a transparent background, fading in and out, and
 * not closed by touches outside it.
 */
package com.live.jk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class FirstChargePop extends BasePopupWindow {
    public FirstChargePop(Context context) {
        super(context);
        setOutSideDismiss(false);
        setBackgroundColor(Color.TRANSPARENT);
        setPopupFadeEnable(true);


    }

    /**
     * 加载弹窗布局
     */
    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.dialog_charge_log);
    }
}
