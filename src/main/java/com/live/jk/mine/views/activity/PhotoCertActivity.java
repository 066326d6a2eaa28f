/*
 * Collects up to five certification photos in a three-column grid with an add tile, then uploads
 * them through the presenter. Photos arrive from the launching intent's "sp_list" extra and from
 * the picture picker through onActivityResult. After each addition the add tile's limit is
 * recomputed as five minus the photos shown. Whether the screen closes by back or after
 * setResultValue, finish packs the result value and the last picked batch for the caller.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

import unnamed.AddImageItem;
import unnamed.ImageItemClickListener;
import unnamed.PictureGridAdapter;
import unnamed.PhotoCertPresenter;
import unnamed.PreferenceStore;
import unnamed.ViewContract70;

public class PhotoCertActivity extends BaseActivity implements ViewContract70 {
  @BindView(R.id.rv_photo_cert)
  RecyclerView recyclerView;
  private PictureGridAdapter photoAdapter;
  private List<LocalMedia> selectedMedia;
  /**
   * Upper bound on photos. The add-tile limits below use the literal 5, so both must change
   * together.
   */
  private final int maxCount = 5;
  private String resultValue;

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
    return R.layout.activity_photo_cert;
  }

  public PhotoCertPresenter createPresenter() {
    return new PhotoCertPresenter(this);
  }

  @Override
  public void init() {
    super.init();
    final GridLayoutManager manager = new GridLayoutManager(this,
        3, GridLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    photoAdapter = new PictureGridAdapter(this, new AddImageItem(this,
        AddImageItem.AddType.ADD_TYPE_IMAGE, maxCount));
    recyclerView.setAdapter(photoAdapter);
    photoAdapter.setOnItemClickListener(new ImageItemClickListener(this,
        photoAdapter));
    List<LocalMedia> list = getIntent().getParcelableArrayListExtra("sp_list");
    if (list != null && list.size() > 0) {
      photoAdapter.addMedia(list);
      // Remaining slots for the add tile; for example, two preloaded photos leave 3 more picks.
      int addCount = 5 - list.size();
      photoAdapter.setOnAddClickListener(new AddImageItem(this,
          AddImageItem.AddType.ADD_TYPE_IMAGE, addCount));
      photoAdapter.setMaxSelectNum(maxCount);
      photoAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      // Only a successful picker result passes the check; other request codes and cancelled picks
      // leave the grid unchanged. The batch is also saved under "sp_list", the same key init reads
      // from its intent.
      selectedMedia = PictureSelector.obtainMultipleResult(data);
      PreferenceStore.getInstance().putListItems("sp_list", selectedMedia);
      photoAdapter.addMedia(selectedMedia);
      // Counted after adding, so with 2 photos shown and 2 newly picked the add tile allows 1
      // more.
      int addCount = 5 - photoAdapter.getMediaList().size();
      photoAdapter.setOnAddClickListener(new AddImageItem(this,
          AddImageItem.AddType.ADD_TYPE_IMAGE, addCount));
      photoAdapter.setMaxSelectNum(maxCount);
      photoAdapter.notifyDataSetChanged();
    }
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }

  @OnClick(R.id.btn_photo_cert)
  void commit() {
    ((PhotoCertPresenter) presenter).uploadPhotos(photoAdapter.getMediaList());
  }

  /**
   * Stores the value the caller receives and closes at once, so finish returns it.
   */
  public void setResultValue(String result) {
    this.resultValue = result;
    PhotoCertActivity.this.finish();
  }

  /**
   * Every exit, including back, returns PHOTO_CERT_RESULT_CODE. resultValue is null unless
   * setResultValue ran. selectedMedia is null if the picker never returned.
   */
  @Override
  public void finish() {
    Intent intent = new Intent();
    intent.putExtra("0x013", resultValue);
    // Carries only the last picker batch, not every photo in the grid.
    intent.putExtra("photo_list", (Serializable) selectedMedia);
    setResult(ExtraConstant.PHOTO_CERT_RESULT_CODE, intent);
    super.finish();
  }

}
