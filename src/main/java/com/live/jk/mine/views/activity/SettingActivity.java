/*
 * Settings screen that shows the certification status and lets a certified user set a per-minute
 * coin price. It also opens related screens, clears the cache and logs out. Intent extras supply
 * the initial status and the certified flag, plus three binding values that are only passed on to
 * AccountBindingActivity. Each resume asks the presenter for user info, and showCertStatus then
 * rewrites the status label. The price picker reads coinOptions, which stays null until
 * setCoinOptions fills it, so taps before then do nothing.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.name_auth.view.NameAuthActivity;
import com.live.jk.net.response.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheCleaner;
import unnamed.CommonDialog;
import unnamed.HeartbeatManager;
import unnamed.PreferenceStore;
import unnamed.ViewContract74;
import unnamed.SettingPresenter;
import unnamed.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class SettingActivity extends BaseActivity implements ViewContract74 {
  private boolean isAuthed;
  private String authTag;
  private RelativeLayout anchorSetLayout;
  private List<SetConfigResponse> coinOptions;
  private RelativeLayout identityLayout;
  private TextView anchorCoinText;
  private TextView anchorSetText;
  private String bindingFirst;
  private String bindingSecond;
  private String bindingThird;

  @Override
  public boolean isMarginStatusBar() {
    return true;
  }

  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  @Override
  public int setLayoutRes() {
    return R.layout.activity_setting;
  }

  public SettingPresenter createPresenter() {
    return new SettingPresenter(this);
  }

  @Override
  public void init() {
    super.init();
    anchorSetLayout = findViewById(R.id.anchor_set);
    anchorSetText = findViewById(R.id.tv_anchor_set);
    anchorCoinText = findViewById(R.id.tv_anchor_coin);
    identityLayout = findViewById(R.id.lin_identity);
    bindingFirst = getIntent().getStringExtra("0x028");
    bindingSecond = getIntent().getStringExtra("0x029");
    bindingThird = getIntent().getStringExtra("0x030");
    isAuthed = getIntent().getBooleanExtra("IS_AUTH", false);
    authTag = getIntent().getStringExtra("AUTH_TAG");
    // Maps the status code to a label. A null or empty tag skips the switch, and unknown codes
    // keep the layout's own text.
    if(!TextUtils.isEmpty(authTag)){
      switch (authTag){
        case "Y":
          //审核ok
          anchorSetText.setText("已认证");
          break;
        case "C":
          //审核中
          anchorSetText.setText("审核中");
          break;
        case "R":
          //驳回
          anchorSetText.setText("已驳回");
          break;
        case "N":
          //未认证
          anchorSetText.setText("未认证");
          break;
      }

    }
    // The price row is shown only when IS_AUTH was true. When it is hidden, the method returns
    // before any click listener is set, so the row never reacts.
    anchorSetLayout.setVisibility(isAuthed ? View.VISIBLE : View.GONE);
    if(anchorSetLayout.getVisibility() == View.GONE){
      return;
    }
    anchorSetLayout.setOnClickListener(view -> {
      if (coinOptions == null) {
        return;
      }
      OptionsPickerView picker = new OptionsPickerBuilder(SettingActivity.this, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int codeCity, int code1, int code2, View v) {
          // codeCity is the index of the chosen first-column option in coinOptions. The chosen
          // price goes to the presenter and straight into the label, without waiting for a reply.
          SetConfigResponse response = coinOptions.get(codeCity);
          ((SettingPresenter) presenter).setCoinConfig(response.getAnchor_coin());
          anchorCoinText.setText(response.getAnchor_coin() + "金币/分钟");
        }
      }).build();
      picker.setPicker(coinOptions);
      picker.show();
    });
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }

  @OnClick(R.id.tv_about_us)
  void aboutUs() {
    startActivity(new Intent(this, AboutUsActivity.class));
  }

  @OnClick(R.id.lin_identity)
  void toIdentity() {
    // Passes on the current status, which showCertStatus may already have refreshed.
    startActivity(new Intent(this, NameAuthActivity.class).putExtra("AUTH_TAG", authTag));
  }

  @OnClick(R.id.lin_clear)
  void clear() {
    CommonDialog dialog = new CommonDialog(this);
    dialog.setContent("确定清除缓存?");
    // Clearing runs only on confirm, and the success toast is shown before clearAllCache runs.
    dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
      @Override
      public void confirm() {
        ToastUtil.logInfo("清除缓存成功!");
        CacheCleaner.clearAllCache(SettingActivity.this);
      }
    });
    dialog.show();
  }

  @OnClick(R.id.black_list)
  void toBlackListActivity() {
    launchActivity(BlackListActivity.class);
  }

  @OnClick(R.id.account_binding)
  void accountBinding() {
    startActivity(new Intent(this, AccountBindingActivity.class).putExtra("0x028", bindingFirst).putExtra("0x029", bindingSecond).putExtra("0x030", bindingThird));
  }

  @OnClick(R.id.tv_privacy)
  void privacy() {
    Intent intent = new Intent(this, WebviewActivity.class);
    intent.putExtra("BANNER_TITLE", "隐私权政策");
    intent.putExtra("BANNER_TYPE", "2");
    intent.putExtra("BANNER_URL", "http://app.example//index/index/agreement?title=隐私权政策");
    startActivity(intent);
  }

  @OnClick(R.id.clecn_account)
  void clecnAccount() {
    startActivity(new Intent(this, DrawDownActivity.class));
  }

  @OnClick(R.id.tv_regiiste_item)
  void registerItem() {
    Intent intent = new Intent(this, WebviewActivity.class);
    intent.putExtra("BANNER_TITLE", "用户注册协议");
    intent.putExtra("BANNER_TYPE", "2");
    intent.putExtra("BANNER_URL", "http://app.example//index/index/agreement?title=用户注册协议");
    startActivity(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    ((SettingPresenter) presenter).loadUserInfo();
  }

  @OnClick(R.id.exit)
  void exit() {
    // Stops the heartbeat and wipes stored preferences before the presenter logs out.
    HeartbeatManager.stopHeartbeat();
    PreferenceStore.clearAll(SettingActivity.this);
    //exit
    ((SettingPresenter) presenter).logout();
  }


  @OnClick(R.id.tv_check_update)
  void checkUpdate() {
  }

  public void showCertStatus(UserInfoResponse response) {
    authTag = response.getUser_certification_flg();
    // The null guard is needed because a switch on a null String throws NullPointerException;
    // unknown codes leave the label unchanged.
    if(null != authTag){
      switch (authTag) {
        case "Y":
          //审核ok
          anchorSetText.setText("已认证");
          break;
        case "C":
          //审核中
          anchorSetText.setText("审核中");
          break;
        case "R":
          //驳回
          anchorSetText.setText("已驳回");
          break;
        case "N":
          //未认证
          anchorSetText.setText("未认证");
          break;
      }
    }
  }

  public void setCoinOptions(SetConfigResponse response) {
    coinOptions = new ArrayList<>();
    // Builds one option per price from the minimum up to, but not including, the maximum: min 10
    // and max 13 give 10, 11 and 12. If max is not above min the list is empty, and each call
    // replaces the previous list.
    for (int i = response.getAnchor_min_coin(); i < response.getAnchor_max_coin(); i++) {
      SetConfigResponse newResponse = new SetConfigResponse();
      newResponse.setAnchor_coin(i);
      coinOptions.add(newResponse);
    }
  }
}
