/*
 * Base Activity that delivers openinstall wake-up data to a subclass. onCreate builds an adapter
 * that forwards each callback to the abstract onWakeUp and stores the launch intent. onNewIntent
 * replaces the stored intent, and every onStart passes that intent and the adapter to
 * OpenInstall.getWakeUpYYB. Launches through the three-argument startActivityForResult are tagged
 * with the openinstall_intent extra, and onStop removes that extra from this activity's own
 * intent.
 */
package com.fm.openinstall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fm.openinstall.OpenInstall;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * 使用openinstall SDK，请将您的Activity继承自该类
 */
public abstract class OpenInstallActivity extends Activity {

    /**
     * The anonymous adapter holds a reference to this activity, so onDestroy clears it.
     */
    AppWakeUpAdapter wakeUpHandler;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wakeUpHandler = new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData data) {
                OpenInstallActivity.this.onWakeUp(data);
            }
        };
        intent = getIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        intent = null;
        wakeUpHandler = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent so the next onStart reports it instead of the original launch
        // intent.
        this.intent = intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        OpenInstall.getWakeUpYYB(intent, wakeUpHandler);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getIntent().removeExtra("openinstall_intent");
    }

    public abstract void onWakeUp(AppData data);

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Every launch through this overload carries the flag, and the started screen keeps it
        // until its own onStop removes it.
        intent.putExtra("openinstall_intent", true);
        super.startActivityForResult(intent, requestCode, options);
    }
}
