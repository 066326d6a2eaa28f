/*
 * Application entry point that installs app-wide defaults and third-party SDKs. A static block
 * registers the pull-to-refresh header and footer factories before any instance exists. onCreate
 * runs most SDK setup only in the main process, found by matching the current pid's process name
 * to the package name. It then chooses the analytics key by package name and, in every process,
 * registers a foreground listener and caches the AudioRecorder singleton. On returning to the
 * foreground, the listener brings a live-room activity back to the front when that room's static
 * flag is set.
 */
package com.live.jk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.fm.openinstall.OpenInstall;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.wechat.WeChatManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.IOException;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.AppInitializer;
import com.live.jk.baselibrary.tui.face.FaceManager;
import unnamed.AppLifecycleObserver;
import unnamed.AudioRecorder;
import unnamed.ChannelUtils;
import unnamed.StorageUtils;
import unnamed.FileUtils;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ThirdPartyInitializer;
import unnamed.LogConfig;
import unnamed.LogUtils;

public class App extends MultiDexApplication {

    /**
     * Set only in the main process and null elsewhere, so getAppContext and getFilesDirPath are
     * only usable there after onCreate.
     */
    private static Context appContext;
    private int counter = 0;
    /**
     * Assigned at the end of onCreate in every process; getSdkManager returns null before that.
     */
    private static AudioRecorder sdkManager;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {

                // Runs each time a layout asks for a header, so the colours are applied to that
                // layout on every creation.
                layout.setPrimaryColorsId(R.color.colorPrimary, R.color.colorHead);//全局设置主题颜色

                ClassicsHeader classicsHeader=new ClassicsHeader(context);
                // Adds 10 pixels of top padding, since setPadding takes pixels.
                classicsHeader.setPadding(0,10,0,0);
                return classicsHeader;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setTextSizeTitle(20.0F);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once in each process, so this guard keeps the SDK setup out of
        // secondary processes.
        if (isMainProcess()) {
            appContext = getApplicationContext();
            QQManager.getInstance().init();
            WeChatManager.getInstance().init();
            // The third argument evaluates to 10 * 1024 * 1024 = 10,485,760 (10 MiB).
            ZGManager.getInstance().setSDKContextEx(null, null, 1024 * 1024 * 10, this);
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            UMConfigure.init(this, getString(R.string.umeng_jk_app_key), ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
            initStorageDirectories();
            initPlaceholder();
            AppInitializer.init(this);
            FaceManager.loadFaceFiles();
            ThirdPartyInitializer.init(this);
               /*初始化openinstall*/
            OpenInstall.init(this);
            LogUtils.init(new LogConfig());
            try {
                // 128 * 1024 * 1024 = 134,217,728, which fits in an int before being widened to
                // long.
                long httpCacheSize = 128 * 1024 * 1024; // 128 MB
                File httpCacheDir = new File(getApplicationContext().getCacheDir(), "http");
                // Installs the platform HTTP response cache under cacheDir/http. An IOException
                // only prints the trace, so startup continues without a cache.
                HttpResponseCache.install(httpCacheDir, httpCacheSize);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs in every process, including those that skipped the block above. A package name not
        // listed here initialises nothing in this switch.
        String packageName = getPackageName();
        switch (packageName) {
            case "com.live.cp":
                UMConfigure.init(this, getString(R.string.umeng_cp_app_key), ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
                break;
            case "com.live.jk":
                UMConfigure.init(this, getString(R.string.umeng_jk_app_key), ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
                break;
            case "com.live.syjy":
                UMConfigure.init(this, getString(R.string.umeng_syjy_app_key), ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
                break;
            case "com.live.wl":
                UMConfigure.init(this, getString(R.string.umeng_wl_app_key), ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
            default:
        }

        registerAppStateListener();
        sdkManager = AudioRecorder.getInstance();

    }

    public static AudioRecorder getSdkManager() {
        return sdkManager;
    }

    private void initPlaceholder() {

    }

    private void registerAppStateListener() {
        // Only the first raised flag, checked in the order multi-player, single video, speed
        // audio, is examined. That room is reopened only when it is already the top activity, and
        // the multi-player room also needs a non-empty room id.
        AppLifecycleObserver.register(this, new AppLifecycleObserver.AppLifecycleCallback() {
            @Override
            public void onForeground() {
                //App进入前台
                Activity topActivity = ActivityUtils.getTopActivity();

                if (MultiPlayerAudioLiveActivity.returnMulti) {//多人语音直播间
                    if ((topActivity instanceof MultiPlayerAudioLiveActivity)&&!TextUtils.isEmpty(RoomBaseNew.getInstance().getRoomId())) {
                        Intent intent = new Intent(topActivity, MultiPlayerAudioLiveActivity.class);
                        intent.setClass(topActivity, MultiPlayerAudioLiveActivity.class);
                        // NEW_TASK is needed because the start comes from the Application context,
                        // and REORDER_TO_FRONT brings an existing instance forward instead of
                        // creating a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);

                    }
                } else if (SinglePlayerLiveVideoActivity.returnSingle) {//单人视频直播间
                    if (topActivity instanceof SinglePlayerLiveVideoActivity) {

                        Intent intent = new Intent(topActivity, SinglePlayerLiveVideoActivity.class);
                        intent.setClass(topActivity, SinglePlayerLiveVideoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);

                    }
                } else if (SpeedAudioLiveActivity.returnSpeed) {//速配音频直播间
                    if (topActivity instanceof SpeedAudioLiveActivity) {

                        Intent intent = new Intent(topActivity, SpeedAudioLiveActivity.class);
                        intent.setClass(topActivity, SpeedAudioLiveActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);

                    }
                }

            }

            @Override
            public void onBackground() {
                LogUtils.log("在后台");
            }
        });

    }

    /**
     * 初始化文件存储路径
     */
    public static void initStorageDirectories() {
        String storageDirectory;
        String dir;
        // Every branch builds the base path plus /jk/ and creates that directory; the branches
        // differ only in the base path.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (StorageUtils.isExtSdCard()) {
            if (file.exists()) {
                storageDirectory = file + "";
                dir = storageDirectory + "/jk/";
                FileUtils.createDirectory(dir);
            } else {
                // When DCIM is missing on a device with an external card, the path is rewritten:
                // for example /sdcard/DCIM becomes /sdcard-ext/DCIM, giving /sdcard-ext/DCIM/jk/.
                // A path without /sdcard/ stays unchanged.
                storageDirectory = file.getPath().replace("/sdcard/", "/sdcard-ext/");
                dir = storageDirectory + "/jk/";
                FileUtils.createDirectory(dir);
            }
        } else {
            storageDirectory = file + "";
            dir = storageDirectory + "/jk/";
            FileUtils.createDirectory(dir);
        }
        FileUtils.setup(false, null);

    }

    /**
     * 判断是否在主进程(该app运行时有多个进程)
     */
    public boolean isMainProcess() {
        // Finds this pid among the running processes and compares its name to the package name, so
        // a process named with a suffix such as :remote gives false. A pid that is not in the list
        // also gives false.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getFilesDirPath() {
        // Depends on appContext, so it only works after the main process has run onCreate.
        return getAppContext().getFilesDir().getAbsolutePath();
    }

}
