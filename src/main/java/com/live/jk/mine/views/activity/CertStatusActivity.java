/*
 * Shows the state of a certification request: one intent extra picks which status layout to
 * reveal, and another supplies a WeChat code shown in a text line. Views and the back click are
 * bound by ButterKnife through the annotated fields and method.
 */
package com.live.jk.mine.views.activity;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;

import unnamed.ViewVisibilityUtil;
import unnamed.CertStatusView;
import unnamed.CertStatusPresenter;

public class CertStatusActivity extends BaseActivity implements CertStatusView {

    @BindView(R.id.ll_ongoing_cert_status)
    LinearLayout llOngoing;
    @BindView(R.id.ll_success_cert_status)
    LinearLayout llSuccess;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    private String wechatCode;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public CertStatusPresenter createPresenter() {
        return new CertStatusPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        wechatCode = getIntent().getStringExtra("wechat_code");
        // Only "Y" reveals llSuccess and only "C" reveals llOngoing. Any other value, including a
        // missing extra, reveals neither and leaves both as the layout file sets them.
        String state = getIntent().getStringExtra("0x015");
        if ("Y".equals(state)) {
            ViewVisibilityUtil.setVisible(llSuccess);
        } else if ("C".equals(state)) {
            ViewVisibilityUtil.setVisible(llOngoing);
        }
        // An empty or missing code leaves tvWechat with its layout text. Otherwise the code is
        // formatted into the R.string.text_wechat template.
        if (!TextUtils.isEmpty(wechatCode)) {
            tvWechat.setText(getString(R.string.text_wechat, wechatCode));
        }
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_cert_status;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
