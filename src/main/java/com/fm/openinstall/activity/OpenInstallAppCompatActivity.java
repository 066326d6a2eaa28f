/*
 * AppCompat variant of the openinstall wake-up base class. onCreate wraps the abstract onWakeUp in
 * an adapter and records getIntent(). onNewIntent swaps in any intent delivered later, and onStart
 * hands the current intent and the adapter to OpenInstall.getWakeUpYYB on each start. Intents
 * passed through the three-argument startActivityForResult gain the openinstall_intent extra, and
 * onStop strips it from this screen's own intent.
 */
package com.fm.openinstall.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fm.openinstall.OpenInstall;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * 使用openinstall SDK，请将您的AppCompatActivity继承自该类
 */
public abstract class OpenInstallAppCompatActivity extends AppCompatActivity {

    AppWakeUpAdapter wakeUpHandler;
    /**
     * Holds the most recent intent: set in onCreate, replaced by onNewIntent, and null after
     * onDestroy.
     */
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wakeUpHandler = new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData data) {
                OpenInstallAppCompatActivity.this.onWakeUp(data);
            }
        };
        intent = getIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        intent = null;
        wakeUpHandler = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
    }

    @Override
    public void onStart() {
        super.onStart();
        OpenInstall.getWakeUpYYB(intent, wakeUpHandler);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the extra from getIntent(), not from the field, so a replaced intent keeps
        // whatever extras it arrived with.
        getIntent().removeExtra("openinstall_intent");
    }

    public abstract void onWakeUp(AppData data);

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The extra is added to the caller's intent object before the framework launches it.
        intent.putExtra("openinstall_intent", true);
        super.startActivityForResult(intent, requestCode, options);
    }
}
