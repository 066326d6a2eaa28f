/*
 * Receives broadcasts that ask FloatWindowManager to show a popup. The "showFloat" action carries
 * a FloatWindowBean under "FLOAT_WINDOW_BEAN" and shows it only while UserManager holds a
 * non-empty token. Every other action shows the float popup with no token check.
 */
package com.live.jk.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.manager.float_window.FloatWindowManager;
import com.live.jk.manager.user.UserManager;

public class PopWindowBroadCast  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("onReceive()",intent.getAction() + "=getAction");
        if(intent.getAction().equals("showFloat")){

            FloatWindowBean FloatWindowBean = intent.getParcelableExtra("FLOAT_WINDOW_BEAN");
            if (!TextUtils.isEmpty(UserManager.getInstance().getToken())){
                FloatWindowManager.getInstance().showPop(FloatWindowBean,context);
            }
        }else {
            FloatWindowManager.getInstance().showFloatPop(context);
        }

    }
}
