package com.live.jk.manager.float_window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.live.jk.broadcaster.PopWindowBroadCast;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.broadcaster.views.widget.FloatWindowPop;

/**
 * The banners that float over any screen (recharges, gifts, lucky bags, eggs, trees). IM and
 * timer threads hand a bean to sendFloat, which broadcasts it; PopWindowBroadCast receives it on
 * the main thread and calls showPop, which shows the banner over the top activity.
 */
public class FloatWindowManager {
    private static volatile FloatWindowManager instance;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public void sendFloat(Context context, FloatWindowBean bean) {
        Intent intent = new Intent(context, PopWindowBroadCast.class);
        intent.setAction("showFloat");
        intent.putExtra("FLOAT_WINDOW_BEAN", bean);
        context.sendBroadcast(intent);
    }

    public void showPop(FloatWindowBean bean, Context context) {
        FloatWindowPop pop = showFloatPop(context);
        if (pop != null) {
            pop.showFloatWindow(bean);
        }
    }

    public FloatWindowPop showFloatPop(Context context) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        FloatWindowPop pop = new FloatWindowPop(activity);
        pop.showPopupWindow();
        return pop;
    }
}
