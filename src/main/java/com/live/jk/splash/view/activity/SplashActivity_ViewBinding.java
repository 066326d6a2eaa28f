/*
 * ButterKnife view binding for the splash activity. It assigns the banner, the home button, the
 * two containers and the logo image to their fields by id, with no listeners. unbind sets those
 * fields back to null and may run only once.
 */
package com.live.jk.splash.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.youth.banner.Banner;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.guide_banner, "field 'banner'", Banner.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    target.relativeBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'relativeBanner'", RelativeLayout.class);
    target.constrainSplash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'constrainSplash'", ConstraintLayout.class);
    target.splashlog = Utils.findRequiredViewAsType(source, R.id.splash_log, "field 'splashlog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.btnHome = null;
    target.relativeBanner = null;
    target.constrainSplash = null;
    target.splashlog = null;
  }
}
