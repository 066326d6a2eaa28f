/*
 * Shows the stored song list with a player bar and drives a bound music service through its
 * binder. init wires the list and its row-click handler, then setMusicData binds the service,
 * loads the list from SaveMusicHelper, registers for EventBus and sets up the seek, volume and
 * clear-list controls. Sticky EventBus events then update the play icon, the highlighted row, the
 * song text and the progress as they arrive. PreferenceStore holds the playing index under
 * "playingnem", the song name, singer, volume and play status, which both the handlers and the
 * service connection read back. Calls into the service are skipped until onServiceConnected has
 * stored the binder.
 */
package com.live.jk.home.views.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.adapter.MusicAdapter;
import com.live.jk.home.contract.activity.MusicContract;
import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.entity.SongBean;
import com.live.jk.home.entity.SongTimeBean;
import com.live.jk.home.music.controller.AudioController;
import com.live.jk.home.music.controller.helper.SaveMusicHelper;
import com.live.jk.home.music.controller.service.ServicePlayMusic;
import com.live.jk.home.presenter.activity.MusicPresenter;
import com.luck.picture.lib.tools.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtil;
import unnamed.PreferenceStore;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the refresh listener for its own list and as the view for MusicPresenter, whose result
 * callbacks here only end the refresh animation.
 */
public class MusicActvity extends BaseActivity<MusicPresenter> implements OnRefreshListener, MusicContract.View {
    @BindView(R.id.content)
    DefaultTitleLayout content;
    @BindView(R.id.recylist)
    RecyclerView recylist;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_song)
    TextView tvSong;
    @BindView(R.id.tv_singer)
    TextView tvSinger;
    @BindView(R.id.start_time_view)
    TextView startTimeView;
    @BindView(R.id.total_time_view)
    TextView totalTimeView;
    @BindView(R.id.progress_view)
    SeekBar progressView;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.iv_play_mode)
    ImageView ivPlayMode;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_add_songs)
    ImageView ivAddSongs;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.volume_progress_view)
    SeekBar seekVolumeBar;
    private int mPlayNum;
    private MusicAdapter adapter;
    private ServiceConnection serviceConnection;
    /**
     * Binder to ServicePlayMusic; null until onServiceConnected runs, and each handler that calls
     * into it checks for null first.
     */
    private ServicePlayMusic.MyBinder mMpSeviceMusic;
    /**
     * Cached play mode that the mode button switches on; updatePlayModeView reads it back from
     * AudioController after each change.
     */
    private AudioController.PlayMode mPlayMode;
    /**
     * Taken from the launching intent; setFinish reopens a room screen only when this is
     * non-empty.
     */
    private String finshSettings;
    /**
     * Chooses which room activity setFinish starts; the default 0 matches no case there.
     */
    private int roomType;

    @Override
    public MusicPresenter initPresenter() {
        return new MusicPresenter(this);
    }

    /**
     * Receives string codes on the main thread, and as a sticky subscriber also gets the last
     * posted string as soon as register runs. 102102 and 107107 show the stop icon and highlight
     * the stored row, 103103 shows the play icon and clears every highlight, 104104 does the same
     * with an error toast, and 105105 and 106106 reload song name and singer and highlight the
     * stored row. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(String event) {
        Log.d("onStickyEvent()111", event + "event" + event);
        switch (event) {
            case "102102":
                ivPlay.setImageDrawable(this.getDrawable(R.mipmap.iv_stop_icon));

                setPlayStatus();
                break;
            case "107107":
                ivPlay.setImageDrawable(this.getDrawable(R.mipmap.iv_stop_icon));

                setPlayStatus();
                break;
            case "103103":
                ivPlay.setImageDrawable(this.getDrawable(R.mipmap.iv_play_icon));

                setStopSataus();
                break;
            case "104104":
                ivPlay.setImageDrawable(this.getDrawable(R.mipmap.iv_play_icon));
                ToastUtil.logError("文件类型错误");
                setStopSataus();
                break;
            case "105105":
            case "106106":
                // The song text comes from preferences, not from the event, so play_song_name and
                // play_singer have to be stored before these codes are posted, as the row-click
                // handler does.
                String songname = PreferenceStore.getInstance().getString("play_song_name","");
                String singer = PreferenceStore.getInstance().getString("play_singer","");
                tvSong.setText(songname);
                tvSinger.setText(singer);

                setPlayStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the check flag on every row and redraws the whole list, so no song shows as playing.
     */
    private void setStopSataus() {
        for(int i = 0;i<adapter.getData().size();i++){
            SongBean item = adapter.getItem(i);
            item.setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks only the row whose index equals the stored "playingnem" value. With 5 rows and a
     * stored 2, rows 0, 1, 3 and 4 end unchecked and row 2 checked; a stored index at or beyond
     * the list size leaves every row unchecked.
     */
    private void setPlayStatus() {
        for(int i = 0;i<adapter.getData().size();i++){
            SongBean item = adapter.getItem(i);
            item.setCheck(false);
            if(i == PreferenceStore.getInstance().getInt("playingnem",0)){
                item.setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Mirrors the reported progress into the seek bar and both time labels. The bar's max and
     * progress take the raw duration and position cast to int, so a later drag hands seekTo a
     * value in that same unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(SongTimeBean songTimeBean) {
        Log.d("onStickyEvent()","songTimeBean");
        long durationMs = songTimeBean.getDuration();
        long positionMs = songTimeBean.getCurrentDuration();

        progressView.setMax((int) durationMs);
        progressView.setProgress((int) positionMs);

        startTimeView.setText(DateUtils.formatDurationTime(positionMs));
        totalTimeView.setText(DateUtils.formatDurationTime(durationMs));
    }

    @Override
    public void init() {
        super.init();
        // room_type and room_finsh_setting decide, in setFinish, which room screen to reopen when
        // leaving.
        roomType = getIntent().getIntExtra("room_type",0);
        finshSettings = getIntent().getStringExtra("room_finsh_setting");
        // Pull-to-refresh stays on to reload the stored list; load-more is turned off.
        refresh.setEnableLoadMore(false);
        mPlayNum = PreferenceStore.getInstance().getInt("playingnem", 0);
        adapter = new MusicAdapter();
        recylist.setLayoutManager(new LinearLayoutManager(this));
        recylist.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        mPlayMode = AudioController.getInstance().getPlayMode();
        // A tap stores the row's index, singer and name in preferences before asking the service
        // to play that index, so the sticky events that follow find the new song's text there.
        // Highlight and text change at once even when the binder has not arrived, and in that case
        // nothing is played.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SongBean item = (SongBean) adapter.getItem(position);
            PreferenceStore.getInstance().putInt("playingnem", position);

            PreferenceStore.getInstance().putString("play_singer", item.getSinger());
            PreferenceStore.getInstance().putString("play_song_name", item.getName());
            tvSinger.setText(item.getSinger());
            tvSong.setText(item.getName());
            for(int i = 0;i<adapter.getData().size();i++){
                ((SongBean) adapter.getItem(i)).setCheck(false);
            }
            ((SongBean) adapter.getItem(position)).setCheck(true);
            adapter.notifyDataSetChanged();

            if (mMpSeviceMusic != null) {
                try {
                    mMpSeviceMusic.playNumSong(position);
                } catch (IOException e) {
                }
            }
        });
        // Runs after the adapter exists, since the sticky handlers delivered during register walk
        // the adapter's rows.
        setMusicData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs once from init. Binding is started first, but the binder arrives later, so every
     * listener set here has to cope with a null binder.
     */
    private void setMusicData() {

        updatePlayModeView();

        startMusicService();
        getPlayStatus();
        // Loads the same SaveMusicHelper list that onActivityResult and onRefresh reload from.
        adapter.setNewInstance(SaveMusicHelper.getInstans().getList());
        // Sticky events are delivered during register, so the list is filled before it. The check
        // avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        progressView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only on release, only with a non-empty list and only once the service's binder has
            // arrived: pause, jump to the dragged position, then resume.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(SaveMusicHelper.getInstans().getList().size()>0 && mMpSeviceMusic != null){
                    mMpSeviceMusic.pause();
                    int progress = seekBar.getProgress();
                    seekBar.setProgress(progress);

                    mMpSeviceMusic.seekTo(seekBar.getProgress());
                    mMpSeviceMusic.onResume();
                }
            }
        });
        // Volume is kept as the bar's progress with a default of 100; zero or below shows the mute
        // icon, the same rule the drag handler applies.
        if (PreferenceStore.getInstance().getInt("current_music_volume", 100) <= 0) {
            ivVolume.setImageResource(R.mipmap.icon_mute);
        } else {
            ivVolume.setImageResource(R.mipmap.iv_music_volume);
        }
        seekVolumeBar.setProgress(PreferenceStore.getInstance().getInt("current_music_volume", 100));
        seekVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Volume is applied to the service and persisted only when the drag ends, not on each
            // progress change. Before the service's binder has arrived nothing is done.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mMpSeviceMusic == null) {
                    return;
                }
                int progress = seekBar.getProgress();
                mMpSeviceMusic.volumeSeekTo(progress);
                if (progress <= 0) {
                    ivVolume.setImageResource(R.mipmap.icon_mute);
                } else {
                    ivVolume.setImageResource(R.mipmap.iv_music_volume);
                }
                PreferenceStore.getInstance().putInt("current_music_volume", progress);
            }
        });
        // The title's right button empties the stored list, stops playback and resets text,
        // progress and the saved song preferences, so a reopened screen shows nothing selected.
        // "playingnem" ends at 0. Before the service's binder has arrived it does nothing.
        content.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMpSeviceMusic == null) {
                    return;
                }
                if(SaveMusicHelper.getInstans().getList().size()>0){
                    mMpSeviceMusic.stop();
                    SaveMusicHelper.getInstans().setList(new ArrayList<SongBean>());
                    adapter.setNewInstance(SaveMusicHelper.getInstans().getList());
                    ToastUtil.logError("清空列表成功");
                    progressView.setProgress(0);
                    tvSinger.setText("");
                    tvSong.setText("");
                    ivPlay.setImageDrawable(MusicActvity.this.getDrawable(R.mipmap.iv_play_icon));
                    PreferenceStore.getInstance().putString("play_song_name","");
                    PreferenceStore.getInstance().putString("play_singer","");
                    PreferenceStore.getInstance().putString("playingnem","");
                    PreferenceStore.getInstance().putInt("playingnem",0);
                }else{
                    ToastUtil.logError("当前列表无歌曲");

                }

            }
        });
    }

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if it is not already running. On
     * connection it keeps the binder and restores singer, song and play icon from preferences:
     * play_status 1 shows the stop icon, any other value the play icon.
     */
    private void startMusicService() {
        Intent intent = new Intent(this, ServicePlayMusic.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mMpSeviceMusic = (ServicePlayMusic.MyBinder) service;

                mMpSeviceMusic.getCurrenPostion();
                int playStatus = PreferenceStore.getInstance().getInt("play_status",0);
                String sing  = PreferenceStore.getInstance().getString("play_singer","");
                String songName   = PreferenceStore.getInstance().getString("play_song_name","");

                // An empty stored value still resets the label, so text from before the bind does
                // not linger.
                if(!TextUtils.isEmpty(sing)){
                    tvSinger.setText(sing);
                }else{
                    tvSinger.setText("");

                }

                if(!TextUtils.isEmpty(songName)){
                    tvSong.setText(songName);
                }else{
                    tvSong.setText("");

                }
                if(playStatus==1){
                    ivPlay.setImageDrawable(MusicActvity.this.getDrawable(R.mipmap.iv_stop_icon));

                }else {
                    ivPlay.setImageDrawable(MusicActvity.this.getDrawable(R.mipmap.iv_play_icon));

                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * 设置播放模式View
     */
    private void updatePlayModeView() {
        // Reads the mode back from AudioController so that both the cached field and the icon
        // follow the controller's current mode.
        mPlayMode = AudioController.getInstance().getPlayMode();
        switch (mPlayMode) {
            case LOOP:
                ivPlayMode.setImageResource(R.mipmap.iv_play_list_loop);
                break;
            case RANDOM:
                ivPlayMode.setImageResource(R.mipmap.iv_play_random_loop);

                break;
            case REPEAT:
                ivPlayMode.setImageResource(R.mipmap.iv_play_singles_loop);

                break;
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_music;
    }

    /**
     * The presenter's result is not used; both callbacks only stop the refresh animation.
     */
    @Override
    public void getMusicSuccess(MusicBean bean) {
        refresh.finishRefresh();
    }

    @Override
    public void getMusicError() {
        refresh.finishRefresh();
    }

    /**
     * Refresh does not go through the presenter: it reloads the list from SaveMusicHelper and ends
     * the animation at once.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        List<SongBean> list = SaveMusicHelper.getInstans().getList();
        refreshLayout.finishRefresh();
        adapter.setList(list);
    }


    /**
     * Previous, play and next need at least one stored song, otherwise a toast asks to add songs.
     * Before the service's binder has arrived they do nothing.
     */
    @OnClick({R.id.iv_prev, R.id.iv_play, R.id.iv_next, R.id.iv_add_songs, R.id.iv_play_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_prev:
                if(SaveMusicHelper.getInstans().getList().size()>0){
                    if (mMpSeviceMusic != null) {
                        mMpSeviceMusic.pre();
                    }
                }else{
                    ToastUtil.logError("请添加歌曲");
                }


                break;
            case R.id.iv_play:
               if(SaveMusicHelper.getInstans().getList().size()>0){
                   if (mMpSeviceMusic != null) {
                       mMpSeviceMusic.play();
                   }
               }else{
                   ToastUtil.logError("请添加歌曲");
               }

                break;
            case R.id.iv_next:
                if(SaveMusicHelper.getInstans().getList().size()>0){
                    if (mMpSeviceMusic != null) {
                        mMpSeviceMusic.next();
                    }
                }else{
                    ToastUtil.logError("请添加歌曲");
                }

                break;
            // Request code 9527 is what onActivityResult matches to reload the list.
            case R.id.iv_add_songs:
                Intent intent = new Intent(this, AddMusicActivity.class);
                startActivityForResult(intent, 9527);

                break;

            // The mode cycles LOOP to RANDOM to REPEAT and back to LOOP, chosen from the cached
            // mPlayMode. From LOOP, for example, the controller is set to RANDOM, and
            // updatePlayModeView then caches RANDOM and shows the random icon, replacing the icon
            // set in the case.
            case R.id.iv_play_mode:
                switch (mPlayMode) {
                    case LOOP:
                        AudioController.getInstance().setPlayMode(AudioController.PlayMode.RANDOM);
                        ivPlayMode.setImageResource(R.mipmap.iv_play_list_loop);

                        break;
                    case RANDOM:
                        AudioController.getInstance().setPlayMode(AudioController.PlayMode.REPEAT);
                        ivPlayMode.setImageResource(R.mipmap.iv_play_random_loop);

                        break;
                    case REPEAT:
                        AudioController.getInstance().setPlayMode(AudioController.PlayMode.LOOP);
                        ivPlayMode.setImageResource(R.mipmap.iv_play_singles_loop);

                        break;
                }
                updatePlayModeView();
                break;
        }
    }

    /**
     * The back view and the system back key both run setFinish before finish, so either way a room
     * screen is reopened when one applies.
     */
    @OnClick(R.id.back)
    void back() {
        setFinish();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded for any result code, a cancel included.
        if (requestCode == 9527) {
            adapter.setList(SaveMusicHelper.getInstans().getList());
        }
    }

    @Override
    public void onBackPressed() {
        setFinish();
        finish();

    }

    /**
     * Starts a room screen only when room_finsh_setting was non-empty: 112233 opens
     * SinglePlayerLiveVideoActivity, 112234 MultiPlayerAudioLiveActivity and 112235
     * SpeedAudioLiveActivity, while any other room_type starts nothing. It runs before finish, so
     * the new screen is launched as this one closes.
     */
    private void setFinish() {
        if (!TextUtils.isEmpty(finshSettings)) {
            switch (roomType) {

                case 112233:
                    startActivity(new Intent(this, SinglePlayerLiveVideoActivity.class));
                    break;
                case 112234:
                    //多人语音
                    startActivity(new Intent(this, MultiPlayerAudioLiveActivity.class));
                    break;
                case 112235:
                    startActivity(new Intent(this, SpeedAudioLiveActivity.class));
                    break;
            }
        }
    }
    private void getPlayStatus(){
    }

}
