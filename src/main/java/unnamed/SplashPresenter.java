/*
 * Runs the splash startup: on start it checks the phone-state and storage permissions and asks for
 * them if any are missing. Once they are granted, checkLoginState tells the view to enter the app,
 * and the boolean passed depends on the stored login data. A denial calls showPermissionDenied,
 * and the login check does not run.
 */
package unnamed;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;

import com.live.jk.manager.user.UserManager;
import com.live.jk.splash.view.activity.SplashActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;

public class SplashPresenter extends BasePresenter<SplashActivity> implements SplashView {

    public SplashPresenter(SplashActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        checkPermissions();
    }

    public void checkPermissions() {
        Log.i("KYCCC", "permissionCheck =========== ");
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If PermissionUtils.isGranted passes, go straight to the login check. Otherwise the login check waits for
        // onGranted.
        if (PermissionUtils.isGranted(permissions)) {
            checkLoginState();
        } else {
            // The request is asynchronous, and exactly one of the two callbacks decides what
            // happens next.
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    checkLoginState();
                }

                @Override
                public void onDenied() {
                    view.showPermissionDenied();
                }
            }).request();
        }
    }

    public void checkLoginState() {

        // Passes true only when both the user token and the SPUtils string stored under key
        // "0x00001" are non-empty; a missing or empty value for either passes false.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken()) && !TextUtils.isEmpty(SPUtils.getInstance().getString("0x00001"))) {
            view.enterApp(true);
        } else {
            view.enterApp(false);
        }

    }


}
