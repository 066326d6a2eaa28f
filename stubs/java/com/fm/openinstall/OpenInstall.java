// Stand-in for the OpenInstall SDK (com.fm.openinstall), an install-attribution service not served here:
// only the members the app calls.
// No attribution server here: the install hands back the parameters set in the system property
// openinstall.data (what the server would have matched to this device: JSON such as
// {"invite_code":"1005","from":"share"}), empty when unset; a launch never carries wake-up
// parameters, so wake-up listeners are not called.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void init(Context context) {
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", System.getProperty("openinstall.data", ""))));
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static boolean getWakeUpYYB(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void reportRegister() {
    }
}
