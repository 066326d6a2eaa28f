/*
 * Binds MusicActvity's annotated fields to views under a root view and routes clicks on five
 * player buttons to onViewClicked and on the back view to back. Each lookup throws if the id is
 * missing or the view has the wrong type, naming the field or method in the message. The clickable
 * views are kept in fields so unbind can detach their listeners; unbind also nulls the activity's
 * bound fields and may run only once.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MusicActvity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set in the constructor and nulled by unbind, which uses it to tell a
     * first call from a repeat.
     */
    private MusicActvity target;

    private View view2131297092;
    private View view2131297095;
    private View view2131297091;
    private View view2131297081;
    private View view2131296961;

    /**
     * Uses the window's decor view as the root, so the activity's content view has to be set
     * before this runs.
     */
    public MusicActvity_ViewBinding(MusicActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MusicActvity_ViewBinding(final MusicActvity target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", DefaultTitleLayout.class);
        target.recylist = Utils.findRequiredViewAsType(source, R.id.recylist, "field 'recylist'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.tvSong = Utils.findRequiredViewAsType(source, R.id.tv_song, "field 'tvSong'", TextView.class);
        target.tvSinger = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'tvSinger'", TextView.class);
        target.startTimeView = Utils.findRequiredViewAsType(source, R.id.start_time_view, "field 'startTimeView'", TextView.class);
        target.totalTimeView = Utils.findRequiredViewAsType(source, R.id.total_time_view, "field 'totalTimeView'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", SeekBar.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_play_mode, "field 'ivPlayMode' and method 'onViewClicked'");
        target.ivPlayMode = Utils.castView(view, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
        view2131297092 = view;
        // A DebouncingOnClickListener drops a further click that comes before the previous one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
        target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
        view2131297095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_songs, "field 'ivAddSongs' and method 'onViewClicked'");
        target.ivAddSongs = Utils.castView(view, R.id.iv_add_songs, "field 'ivAddSongs'", ImageView.class);
        view2131296961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The volume icon and bar get no click handlers here; the activity sets the bar's listener
        // itself.
        target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
        target.seekVolumeBar = Utils.findRequiredViewAsType(source, R.id.volume_progress_view, "field 'seekVolumeBar'", SeekBar.class);
        // The back view gets only a listener and no field, as the activity declares no field for
        // it.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }
    /**
     * Holds the back view so unbind can clear its listener.
     */
    private android.view.View view2131296377;

    @Override
    public void unbind() {
        MusicActvity target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.recylist = null;
        target.refresh = null;
        target.tvSong = null;
        target.tvSinger = null;
        target.startTimeView = null;
        target.totalTimeView = null;
        target.progressView = null;
        target.timeLayout = null;
        target.ivPlayMode = null;
        target.ivPrev = null;
        target.ivPlay = null;
        target.ivNext = null;
        target.ivAddSongs = null;
        target.ivVolume = null;
        target.seekVolumeBar = null;

        // Clearing each listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        view2131297092.setOnClickListener(null);
        view2131297092 = null;
        view2131297095.setOnClickListener(null);
        view2131297095 = null;
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        view2131296961.setOnClickListener(null);
        view2131296961 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
    }
}
