/*
 * Collects feedback text, a contact string and picked images, then passes them to
 * FeedbackPresenter. init sets up a three-column image grid whose add item starts the picture
 * selector. The selection comes back through onActivityResult and goes to the grid's adapter, and
 * clickCommit later reads the same adapter's media list. onFeedbackSuccess is the presenter's
 * callback; it reports success and closes the screen.
 */
package com.live.jk.mine.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.AddImageItem;
import unnamed.FeedbackPresenter;
import unnamed.IFeedback;
import unnamed.ImageItemClickListener;
import unnamed.PictureGridAdapter;
import unnamed.ToastUtil;

/**
 * 反馈页面
 */
public class FeedbackActivity extends BaseActivity implements IFeedback {

  @BindView(R.id.ed_content_feedback)
  EditText etContent;

  @BindView(R.id.et_contact_feedback)
  EditText etContact;

  @BindView(R.id.rv_feedback)
  RecyclerView recyclerView;

  /**
   * Holds the selected media between onActivityResult and clickCommit; it is created in init, so
   * neither may run before init.
   */
  private PictureGridAdapter imageAdapter;

  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  @Override
  public boolean isMarginStatusBar() {
    return true;
  }

  @Override
  public int setLayoutRes() {
    return R.layout.activity_feedback;
  }

  public FeedbackPresenter createPresenter() {
    return new FeedbackPresenter(this);
  }

  @Override
  public void init() {
    super.init();
    // Sets dark status-bar icons, turns on keyboard handling so the inputs stay visible, and gives
    // the title layout a top margin equal to the status-bar height.
    ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true)
        .titleBarMarginTop(getTitleLayout()).init();

    // Three columns, scrolling vertically, not reversed.
    GridLayoutManager manager = new GridLayoutManager(this, 3,
        GridLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    imageAdapter = new PictureGridAdapter(this,
        new AddImageItem(this, AddImageItem.AddType.ADD_TYPE_IMAGE, 3));
    recyclerView.setAdapter(imageAdapter);
    imageAdapter.setOnItemClickListener(new ImageItemClickListener(this, imageAdapter));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Activity.RESULT_OK) {
      // AddImageItem starts the picker under this request code. Any other result only reaches
      // super.
      if (requestCode == PictureConfig.CHOOSE_REQUEST) {
        // 图片选择结果回调
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        // Refreshes the whole grid because an entire list is handed over, not one inserted item.
        imageAdapter.setMediaList(images);
        imageAdapter.notifyDataSetChanged();
      }
    }
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }

  /**
   * Both text fields are trimmed before submission, and the images passed are whatever the adapter
   * holds at that moment.
   */
  @OnClick(R.id.btn_commit_feedback)
  void clickCommit() {
    ((FeedbackPresenter) presenter).checkAndSubmit(etContent.getText().toString().trim(),
        etContact.getText().toString().trim(), imageAdapter.getMediaList());
  }

  public void onFeedbackSuccess() {
    ToastUtil.logInfo("反馈成功");
    finish();
  }
}
