/*
 * Shows the about screen. The base activity inflates activity_about_us and asks initPresenter for
 * its presenter, then init fills the version label with the installed version name.
 */
package com.live.jk.mine.views.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

import unnamed.AboutUsPresenter;
import unnamed.AboutUsPresenterContract;
import unnamed.AppInstallChecker;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity implements AboutUsPresenterContract {

    @BindView(R.id.content)
    DefaultTitleLayout content;

    @BindView(R.id.version_name_tv)
    TextView versionNameTv;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    public void init() {
        super.init();
        //获取版本号
        String v = AppInstallChecker.getVersionName(this);
        // The version name is inserted as the first format argument of the version_name string
        // resource.
        versionNameTv.setText(getString(R.string.version_name, v));
    }
}
