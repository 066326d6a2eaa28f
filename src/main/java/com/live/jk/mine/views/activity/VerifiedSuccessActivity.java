/*
 * Shows the verification-success screen. It supplies the layout and a VerifiedSuccessPresenter to
 * BaseActivity. Its five views are assigned by VerifiedSuccessActivity_ViewBinding, and init adds
 * nothing beyond the base setup, so no view is filled with data here.
 */
package com.live.jk.mine.views.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;

import unnamed.VerifiedSuccessPresenter;

public class VerifiedSuccessActivity extends BaseActivity {
    @BindView(R.id.verified_resubmit_btn)
    ImageView verified_resubmit_btn;
    @BindView(R.id.verified_name)
    TextView verified_name;
    @BindView(R.id.verified_usercard)
    TextView verified_usercard;
    @BindView(R.id.verified_faild_msg)
    TextView verified_faild_msg;
    @BindView(R.id.verified_msg)
    TextView verified_msg;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public VerifiedSuccessPresenter createPresenter() {
        return new VerifiedSuccessPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_verified_success;
    }

    @Override
    public void init() {
        super.init();
    }
}
