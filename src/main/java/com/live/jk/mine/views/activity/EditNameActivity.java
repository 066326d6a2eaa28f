/*
 * Lets the user edit a nickname. commit trims the text field and passes it to EditNamePresenter,
 * which reports back through onNameSaved; that method returns the name to the calling screen and
 * closes this one.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;

import unnamed.EditNamePresenter;
import unnamed.IEditName;
import unnamed.ToastUtil;

/**
 * 编辑昵称页面
 */
public class EditNameActivity extends BaseActivity implements IEditName {

  @BindView(R.id.et_name_edit_name)
  EditText etName;

  /**
   * commit casts the presenter to EditNamePresenter, which matches what createPresenter returns
   * here.
   */
  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  @Override
  public int setLayoutRes() {
    return R.layout.activity_edit_name;
  }

  public EditNamePresenter createPresenter() {
    return new EditNamePresenter(this);
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }

  /**
   * Trimming means surrounding spaces never reach the presenter; "  Ann " is sent as "Ann".
   */
  @OnClick(R.id.btn_commit_edit_name)
  void commit() {
    ((EditNamePresenter) presenter).updateNickname(etName.getText().toString().trim());
  }

  /**
   * Hands the saved name back to the caller under extra key "0x007" with EDIT_NAME_RESULT_CODE.
   * The caller must check that exact code and key.
   */
  public void onNameSaved(String name) {
    ToastUtil.logInfo("保存成功");
    Intent intent = new Intent();
    intent.putExtra("0x007", name);
    // A custom result code is used instead of RESULT_OK, and finish follows so the result reaches
    // the caller.
    setResult(ExtraConstant.EDIT_NAME_RESULT_CODE, intent);
    finish();
  }
}
