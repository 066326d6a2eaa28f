/*
 * Runs as a bound Android service that drives the shared ZegoPlayerHelper player from a playlist.
 * It shares its list object with SaveMusicHelper and keeps the current index in PreferenceStore
 * under "playingnem". Clients call MyBinder, which mostly forwards to the player. Player callbacks
 * update isPlay and "play_status", post string events over EventBus, and move to the next song
 * when one ends. A Timer posts a SongTimeBean with duration and position every second, and prev
 * and next choose the following index from AudioController's play mode.
 */
package com.live.jk.home.music.controller.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.live.jk.home.entity.SongBean;
import com.live.jk.home.entity.SongTimeBean;
import com.live.jk.home.music.controller.AudioController;
import com.live.jk.home.music.controller.helper.SaveMusicHelper;
import com.live.jk.home.music.controller.helper.ZegoPlayerHelper;
import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.PreferenceStore;
import org.greenrobot.eventbus.Subscribe;

public class ServicePlayMusic extends Service {


    /**
     * Holds the same list object as SaveMusicHelper, so songs added there show up here; a later
     * setList on the helper would not.
     */
    private List<SongBean> listOfSong;
    IBinder mIBinder = new MyBinder();
    private ZegoMediaPlayer egoMediaPlayer;
    /**
     * Index into listOfSong of the current song; playNumSong saves it so it survives restarts.
     */
    private int playingNum;
    private boolean isPlay;
    /**
     * At most one progress timer runs at a time, because updataSeekbar cancels the old one first.
     */
    Timer timer = null;

    public ServicePlayMusic() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mIBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player must be initialised before setPlayCallBack attaches its listener below.
        ZegoPlayerHelper.getInstans().init(1);
        listOfSong = SaveMusicHelper.getInstans().getList();
        // Restores the last index, defaulting to 0; pre and next wrap it with % size in case the
        // list has since shrunk.
        playingNum=PreferenceStore.getInstance().getInt("playingnem", 0);
        setPlayCallBack();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    public ZegoMediaPlayer getEgoMediaPlayer() {
        return ZegoPlayerHelper.getInstans();
    }

    public void setEgoMediaPlayer(ZegoMediaPlayer egoMediaPlayer) {
        this.egoMediaPlayer = egoMediaPlayer;
    }

    public class MyBinder extends Binder {
        public boolean isPlaying() {
            return isPlay;
        }

        public void play() {
            //继续播放，再点一下停止播放
            if (PreferenceStore.getInstance().getInt("play_status", 0) == 1) {
                ZegoPlayerHelper.getInstans().pause();
                if(timer!=null) {
                    // Stops the one-second progress events while paused.
                    timer.cancel();
                }
            } else {
                ZegoPlayerHelper.getInstans().resume();
                updataSeekbar(0);
            }
        }


        public void start(String url, boolean istrue) {
            ZegoPlayerHelper.getInstans().start(url, istrue);
        }

        public void pause() {
            ZegoPlayerHelper.getInstans().pause();
        }

        public void onResume() {
            ZegoPlayerHelper.getInstans().resume();
        }

        public void stop() {
            ZegoPlayerHelper.getInstans().stop();
        }

        public long getDuration() {
            return ZegoPlayerHelper.getInstans().getDuration();
        }

        public long getCurrenPostion() {
            return ZegoPlayerHelper.getInstans().getCurrentDuration();
        }

        public void seekTo(long num) {
            ZegoPlayerHelper.getInstans().seekTo(num);
        }


        public void volumeSeekTo(int num) {
            int number = num;
            ZegoPlayerHelper.getInstans().setVolume(number);
        }

        public int getCurrentVolume() {
            // Returns the stored value, defaulting to 100; volumeSeekTo does not write this key.
            return PreferenceStore.getInstance().getInt("current_music_volume", 100);
        }


        public void pre() {

            ServicePlayMusic.this.pre();
        }

        public void next() {
            ServicePlayMusic.this.next();
        }

        public void playNumSong(int num) throws IOException {

            ServicePlayMusic.this.playNumSong(num);

        }

    }

    private void setPlayCallBack() {
        // These callbacks keep isPlay and play_status in step with the player and post string
        // events through EventBus.
        ZegoPlayerHelper.getInstans().setEventWithIndexCallback(new IZegoMediaPlayerWithIndexCallback() {

            @Override
            public void onPlayStart(int i) {
                isPlay = true;
                EventBus.getDefault().post("102102");
                PreferenceStore.getInstance().putInt("play_status", 1);
            }

            @Override
            public void onPlayPause(int i) {
                PreferenceStore.getInstance().putInt("play_status", 0);
                EventBus.getDefault().post("103103");
                isPlay = false;
            }

            @Override
            public void onPlayStop(int i) {
                PreferenceStore.getInstance().putInt("play_status", 0);
                isPlay = false;
            }

            @Override
            public void onPlayResume(int i) {
                isPlay = true;
                PreferenceStore.getInstance().putInt("play_status", 1);
                EventBus.getDefault().post("107107");

            }

            @Override
            public void onPlayError(int i, int i1) {
                isPlay = false;

                EventBus.getDefault().post("104104");

                PreferenceStore.getInstance().putInt("play_status", 0);
            }

            @Override
            public void onAudioBegin(int i) {

            }

            @Override
            public void onVideoBegin(int i) {

            }

            @Override
            public void onLoadComplete(int i) {

            }

            @Override
            public void onBufferBegin(int i) {

            }

            @Override
            public void onBufferEnd(int i) {

            }

            @Override
            public void onSeekComplete(int i, long l, int i1) {

            }

            @Override
            public void onPlayEnd(int i) {
                ServicePlayMusic.this.next();
            }

            @Override
            public void onProcessInterval(long l, int i) {

            }

            @Override
            public void onReadEOF(int i) {

            }

            @Override
            public void onSnapshot(Bitmap bitmap, int i) {

            }
        });
    }

    /**
     * number must be within 0 to size-1, or List.get throws IndexOutOfBoundsException after the
     * old song has already been stopped.
     */
    private void playNumSong(int number) throws IOException {
        playingNum = number;
        // The index is saved before playback starts, so a restart resumes at this song even if
        // start fails.
        PreferenceStore.getInstance().putInt("playingnem", playingNum);
        // Stopping first keeps the previous stream from overlapping the new one.
        ZegoPlayerHelper.getInstans().stop();

        ZegoPlayerHelper.getInstans().start( listOfSong.get(number).path,false);

        String musicName = listOfSong.get(number).getName();
        String singer = listOfSong.get(number).getSinger();

        // Saves the singer and title for display elsewhere.
        PreferenceStore.getInstance().putString("play_singer", singer);
        PreferenceStore.getInstance().putString("play_song_name", musicName);

        updataSeekbar(number);

    }


    // Posts the song's duration and current position every second.
    private void updataSeekbar(int number) {
        // Runs on the Timer's background thread, so subscribers get SongTimeBean on that thread
        // unless their thread mode moves it.
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                long songTime = ZegoPlayerHelper.getInstans().getDuration();
                long currentDuration = ZegoPlayerHelper.getInstans().getCurrentDuration();
                SongTimeBean mSongTimeBean = new SongTimeBean();
                mSongTimeBean.setDuration(songTime);
                mSongTimeBean.setCurrentDuration(currentDuration);
                EventBus.getDefault().post(mSongTimeBean);
            }
        };
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Fires at once and then every 1000 ms until cancelled.
        timer.schedule(task, 0, 1000);

    }

    public void pre() {

        if (listOfSong.isEmpty()) {
            return;
        }
        try {
            AudioController.PlayMode playMode = AudioController.getInstance().getPlayMode();
            switch (playMode) {
                case LOOP:
                    // Steps back with wrap-around. With size 5 and playingNum 0, (-1 + 5) % 5 = 4,
                    // the last song. An empty list returns above, before any % 0.
                    playNumSong((--playingNum + listOfSong.size()) % listOfSong.size());
                    break;
                case REPEAT:
                    // A restored index past a shorter list wraps back into it.
                    playNumSong(playingNum % listOfSong.size());
                    break;
                case RANDOM:
                    // Math.random() lies in [0,1), so this picks 0 to size-1 and may pick the
                    // current song again.
                    playNumSong((int) (Math.random() * listOfSong.size()));
                    break;
            }
            // Posted only after playNumSong returns; an IOException skips it silently.
            EventBus.getDefault().post("105105");
        } catch (IOException e) {
        }

    }

    public void next() {
        if (listOfSong.isEmpty()) {
            return;
        }
        try {
            AudioController.PlayMode playMode = AudioController.getInstance().getPlayMode();
            switch (playMode) {
                case LOOP:
                    // The pre-increment moves past the end and the modulo wraps it: with size 5
                    // and playingNum 4, 5 % 5 = 0, and playNumSong stores 0.
                    playNumSong(++playingNum % listOfSong.size());
                    break;
                case REPEAT:
                    playNumSong(playingNum % listOfSong.size());
                    break;
                case RANDOM:
                    playNumSong((int) (Math.random() * listOfSong.size()));
                    break;
            }
            // Posted only after playNumSong returns normally, as in pre.
            EventBus.getDefault().post("106106");

        } catch (IOException e) {
        }

    }

    /**
     * Once the service is registered with EventBus, this receives the latest sticky String on the
     * main thread; it only logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBus(String mEventBusString) { Log.d("onStickyEventBus()",mEventBusString);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
