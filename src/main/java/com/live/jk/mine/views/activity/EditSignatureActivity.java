/*
 * Edits the user's signature text. commit trims the field and passes it to EditSignaturePresenter,
 * whose success callback onSignatureSaved returns the value to the caller and closes the screen.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;

import unnamed.EditSignaturePresenter;
import unnamed.IEditSignature;
import unnamed.ToastUtil;

/**
 * 编辑签名页面
 */
public class EditSignatureActivity extends BaseActivity implements IEditSignature {

  @BindView(R.id.et_signature_edit_signature)
  EditText etSignature;

  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  /**
   * Opts into BaseActivity's status-bar margin, which EditNameActivity leaves at its default.
   */
  @Override
  public boolean isMarginStatusBar() {
    return true;
  }

  @Override
  public int setLayoutRes() {
    return R.layout.activity_edit_signature;
  }

  public EditSignaturePresenter createPresenter() {
    return new EditSignaturePresenter(this);
  }

  /**
   * The text is trimmed first, so input made only of whitespace reaches the presenter as an empty
   * string.
   */
  @OnClick(R.id.btn_commit_edit_signature)
  void commit() {
    ((EditSignaturePresenter) presenter).saveSignature(etSignature.getText().toString().trim());
  }

  /**
   * Returns the saved signature under extra key "0x008" with EDIT_SIGNATURE_RESULT_CODE. The
   * caller must match both to pick up the new value.
   */
  public void onSignatureSaved(String signature) {
    ToastUtil.logInfo("保存成功");
    Intent intent = new Intent();
    intent.putExtra("0x008", signature);
    setResult(ExtraConstant.EDIT_SIGNATURE_RESULT_CODE, intent);
    // finish after setResult delivers the extra to the caller's onActivityResult.
    finish();
  }
}
