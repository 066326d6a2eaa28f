/*
 * Shows the room background choices, loading each ImageBean's imgUrl and marking the chosen one
 * with a check image.
 */
package com.live.jk.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.ImageBean;

import java.util.List;

import unnamed.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CreateRoomBgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
 public CreateRoomBgAdapter(List<ImageBean> data) {
     super(R.layout.create_bg_item, data);
 }

 @Override
 protected void convert(BaseViewHolder helper, ImageBean item) {
  ImageView img = helper.getView(R.id.img);
  ImageView img_check = helper.getView(R.id.img_check);
  ImageLoader.loadImage(getContext(),img, item.imgUrl);
  // The check mark follows the item's isSelector flag in both directions, so a reused row never
  // keeps a stale mark.
  if(item.isSelector){
   img_check.setVisibility(View.VISIBLE);
  }else {
   img_check.setVisibility(View.GONE);
  }
 }
}
