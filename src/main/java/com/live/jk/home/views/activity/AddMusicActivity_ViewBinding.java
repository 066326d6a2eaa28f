/*
 * Binds AddMusicActivity's title bar, song list and refresh layout to its fields, looking each up
 * as a required view; unbind clears them again.
 */
package com.live.jk.home.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddMusicActivity_ViewBinding implements Unbinder {

    private AddMusicActivity target;

    public AddMusicActivity_ViewBinding(AddMusicActivity target) {
        // The default search root is the window's decor view, so the activity's content view must
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddMusicActivity_ViewBinding(AddMusicActivity target, View source) {
        this.target = target;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", DefaultTitleLayout.class);
        target.recylist = Utils.findRequiredViewAsType(source, R.id.recylist, "field 'recylist'", RecyclerView.class);
        // This view is found by a literal id instead of an R.id constant, so the number must stay
        // equal to the layout's refresh view id.
        target.refresh = Utils.findRequiredViewAsType(source, 2131297525, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AddMusicActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.content = null;
        target.recylist = null;
        target.refresh = null;
    }
}
