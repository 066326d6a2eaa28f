/*
 * Handles alarm broadcasts by logging the action, querying the IM SDK's network status, and
 * showing a long toast that depends on the action string.
 */
package com.live.jk.main.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tencent.imsdk.TIMManager;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("onReceive()", "action=" + intent.getAction());
        TIMManager.getInstance().getNetworkStatus();

        // Only an exact match on "short_action" gives the short-alarm toast, and every other
        // action, including other casing, shows "repeating alarm".
        if (intent.getAction().equals("short_action")) {
            Toast.makeText(context, "short alarm", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "repeating alarm", Toast.LENGTH_LONG).show();
        }

    }
}
