/*
 * Shows the invitation reward screen. init passes the share title, text and URL from the launching
 * intent to InvitePresenter and builds a rule list with a footer. showInviteData fills in the
 * reward text and the rules, and setShareFiles supplies the files the share dialog needs;
 * clickShare opens that dialog only once those files are present. The title bar's right action
 * opens InviteDetailActivity, and activity results with RESULT_OK are forwarded to QQManager.
 */
package com.live.jk.mine.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.net.response.InviteResponse;
import com.live.jk.platforms.qq.QQManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.InvitePresenter;
import unnamed.InviteRuleAdapter;
import unnamed.InviteShareDialog;
import unnamed.InviteView;
import unnamed.LogUtils;
import unnamed.ToastUtil;

public class InviteActivity extends BaseActivity implements InviteView {

    @BindView(R.id.content)
    DefaultTitleLayout titleLayout;
    @BindView(R.id.tv_diamond_invite)
    TextView tvDiamond;
    @BindView(R.id.rv_rule_invite)
    RecyclerView recyclerView;

    /**
     * Null until setShareFiles runs; clickShare checks it before building the dialog.
     */
    private List<ShareFileEntity> shareFiles;
    private String shareUrl;

    private List<String> ruleList = new ArrayList<>();
    private InviteRuleAdapter adapter;
    private String inviteCode;
    private String dot;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public InvitePresenter createPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_invite;
    }

    @Override
    public void init() {
        super.init();
        // Extras are read by their string keys, and a missing extra yields null.
        String shareTitle = getIntent().getStringExtra("0x025");
        String shareText = getIntent().getStringExtra("0x026");
        shareUrl = getIntent().getStringExtra("0x027");
        ((InvitePresenter) presenter).setShareInfo(shareTitle, shareText, shareUrl);
        inviteCode = getIntent().getStringExtra("0x002");
        dot = getIntent().getStringExtra("0x003");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRuleAdapter(ruleList);
        adapter.addFooterView(createFooterView());
        titleLayout.setLeftImg(R.drawable.ic_back_white);
        titleLayout.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(InviteDetailActivity.class);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public View createFooterView() {
        // With a null parent, the attributes on the footer layout's root do not produce layout
        // params from a container.
        return LayoutInflater.from(this).inflate(R.layout.layout_invite_bottom, null);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_share_invite)
    void clickShare() {
        // Tapping before the share files arrive only shows a notice asking the user to try again
        // later.
        if (shareFiles == null) {
            ToastUtil.logInfo("分享信息未生成，请稍后重试");
            return;
        }
        new InviteShareDialog(this, shareFiles, shareUrl).show();
    }

    public void showInviteData(InviteResponse data) {
        // The dot value from the response replaces the one taken from the intent in init.
        this.dot = data.getDot();
        tvDiamond.setText(data.getInvite_dot());
        // The rule array is wrapped as a fixed-size list and replaces any rules shown before.
        adapter.replaceData(Arrays.asList(data.getRule()));
    }

    public void setShareFiles(List<ShareFileEntity> shareFiles) {
        this.shareFiles = shareFiles;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("requestCode" + requestCode);
        LogUtils.log("resultCode" + resultCode);
        // Only RESULT_OK results reach QQManager, with the request code passed through unchanged;
        // other results are logged and dropped.
        if (resultCode == Activity.RESULT_OK) {
            QQManager.getInstance().setLoginOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }
}
