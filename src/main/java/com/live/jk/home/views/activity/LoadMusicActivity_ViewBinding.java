/*
 * Looks up the title layout, list and refresh views by id and assigns them to the activity's
 * fields, either from a given root view or from the window's decor view. unbind nulls those fields
 * and the stored target. A second unbind throws IllegalStateException because the target is
 * already gone.
 */
package com.live.jk.home.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoadMusicActivity_ViewBinding implements Unbinder {
  private LoadMusicActivity target;

  public LoadMusicActivity_ViewBinding(LoadMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadMusicActivity_ViewBinding(LoadMusicActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", DefaultTitleLayout.class);
    target.recylist = Utils.findRequiredViewAsType(source, R.id.recylist, "field 'recylist'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoadMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.recylist = null;
    target.refresh = null;
  }
}
