// Stand-in for the OpenInstall SDK (com.fm.openinstall), an install-attribution service not served here:
// only the members the app calls.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
