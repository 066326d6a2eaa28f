/*
 * Drives a voice-signature flow: the user picks a prompt category from a horizontal list, records
 * a voice clip, uploads it through the presenter, plays the uploaded file back with a progress
 * bar, and publishes it with the chosen prompt id. Three layouts stand for the stages (start,
 * recording, finished) and are shown one at a time. A WeakHandler runs two loops. mRecordTime
 * posts message 1101 once per second while recording, and timerTask posts 1102 while the player is
 * playing. handleMsg updates the views and reposts the runnable, so each loop lasts only as long
 * as handleMsg keeps rescheduling it. The presenter reports back through videoSaveSuccess after
 * upload, getVoiceSignPublish after publishing and uploadVoiceError on upload failure.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.adapter.VoiceSignPublishApater;
import com.live.jk.home.contract.activity.VoiceSignPublishContract;
import com.live.jk.home.entity.VoiceSignGetOptionBean;
import com.live.jk.home.presenter.activity.VoiceSignPublishPresenter;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.widget.CenterLayoutManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import unnamed.AudioRecorder;
import unnamed.ToastUtil;
import unnamed.WeakHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class VoiceSignPublishActivity extends BaseActivity<VoiceSignPublishPresenter> implements OnItemClickListener, WeakHandler.MessageListener, VoiceSignPublishContract.View {
    @BindView(R.id.find_voice_title)
    TextView find_voice_title;
    @BindView(R.id.find_voice_content)
    TextView find_voice_content;
    @BindView(R.id.find_voice_recycle)
    RecyclerView find_voice_recycle;

    private VoiceSignPublishApater voiceSignPublishApater;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.find_voice_finsh_seekbar)
    SeekBar seekbar;
    @BindView(R.id.start_find_voice_finsh_layout)
    RelativeLayout start_find_voice_finsh_layout;//试听的是否发布布局
    @BindView(R.id.start_find_voiceing_layout)
    RelativeLayout start_find_voiceing_layout;//声音录制 的动画
    @BindView(R.id.start_find_voice_layout)
    RelativeLayout start_find_voice_layout;//刚进来界面的声音录制的界面
    @BindView(R.id.find_voice_ing_time)
    TextView find_voice_ing_time;//录制声音的时间
    @BindView(R.id.find_voice_finsh_time)
    TextView find_voice_finsh_time;//播放中的时间
    @BindView(R.id.find_voice_finsh_duration)
    TextView find_voice_finsh_duration;//录制声音的时间

    private AudioRecorder audioRecorder;//录制工具
    /**
     * Prompts of the currently selected category: findTitleBtn picks from it, and
     * getVoiceSignOption and onItemClick refill it.
     */
    List<VoiceSignGetOptionBean.OptionsBean> mOptionsBean = new ArrayList<>();
    private AnimationDrawable animationDrawable1;
    @BindView(R.id.voice_anim_img)
    ImageView voice_anim_img;
    private WeakHandler handler;
    /**
     * Created eagerly, but stopPlay and the error listener set it to null, so every use either
     * checks for null or goes through startPlay, which recreates it.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * Recording name built from the time it started, formatted to the second; OnVoiceIngClick
     * passes it to AudioRecorder.getRecordFile to find the file to upload.
     */
    private String fileName;
    /**
     * Playback path returned by the upload; it is sent as the publish payload and reused by
     * replay.
     */
    private String mResult;
    /**
     * Id of the prompt currently shown, sent along with the publish request.
     */
    private int mSignId;

    @Override
    public VoiceSignPublishPresenter initPresenter() {
        return new VoiceSignPublishPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        voiceSignPublishApater = new VoiceSignPublishApater(R.layout.find_voice_item);
        linearLayoutManager = new CenterLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        find_voice_recycle.setLayoutManager(linearLayoutManager);
        find_voice_recycle.setAdapter(voiceSignPublishApater);

        start_find_voice_finsh_layout.setVisibility(View.GONE);
        start_find_voiceing_layout.setVisibility(View.GONE);
        start_find_voice_layout.setVisibility(View.VISIBLE);
        voice_anim_img.setImageResource(R.drawable.start_voice_play);
        // The cast requires start_voice_play to be an animation drawable; it starts when recording
        // begins and stops on upload success or re-record.
        animationDrawable1 = (AnimationDrawable) voice_anim_img.getDrawable();
        voiceSignPublishApater.setOnItemClickListener(this);

        // The list holds items here only if it was filled before init; otherwise the first prompt
        // is shown once getVoiceSignOption delivers data.
        if (mOptionsBean.size() > 0) {
            find_voice_title.setText(mOptionsBean.get(0).getTitle());
            find_voice_content.setText(mOptionsBean.get(0).getContent());
            mSignId = mOptionsBean.get(0).getId();
        }
        // Seeking is applied only when the finger lifts. handleMsg removes this listener and
        // disables the bar on the first progress update.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress);
                }
            }
        });
        // Returning false leaves the touch to the RecyclerView, so scrolling still works while the
        // adapter refreshes its click position on every event.
        find_voice_recycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //滑动的时候更新点击位置
                voiceSignPublishApater.notifyDataSetChanged();
                return false;
            }
        });
        // The handler is created last; both runnables use it and are only posted after init has
        // finished.
        handler = new WeakHandler(this);
    }


    @Override
    public void getVoiceSignOption(List<VoiceSignGetOptionBean> list) {
        if (list.size() > 0) {
            voiceSignPublishApater.addData(list);
            mOptionsBean.addAll(list.get(0).getOptions());
            find_voice_title.setText(mOptionsBean.get(0).getTitle());
            find_voice_content.setText(mOptionsBean.get(0).getContent());
            mSignId = mOptionsBean.get(0).getId();
        }
        voiceSignPublishApater.notifyDataSetChanged();
    }

    @OnClick(R.id.find_voice_back)
        //返回键
    void VoiceBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (audioRecorder != null) {
            if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
                audioRecorder.stopRecord();
            }
        }
        mReTime = 1;
        handler.removeCallbacks(mRecordTime);
        handler.removeCallbacks(timerTask);
        stopPlay();
        finish();
    }

    @Override
    public void onDestroy() {
        stopPlay();
        super.onDestroy();
        if (audioRecorder != null) {
            if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
                audioRecorder.stopRecord();
            }
            handler.removeCallbacks(mRecordTime);
        }
    }

    /**
     * Polls the player only while it is playing. If it is not playing, nothing is posted and the
     * loop ends until addTimer is called again. The message goes out after 1 ms, and handleMsg
     * posts the next poll 1 s later.
     */
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer == null) {
                handler.removeCallbacks(this);
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                int duration = mMediaPlayer.getDuration();
                int currentPosition = mMediaPlayer.getCurrentPosition();
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("duration", duration);
                bundle.putInt("currentPosition", currentPosition);
                message.setData(bundle);
                message.what = 1102;
                handler.sendMessageDelayed(message, 1);
            }
        }
    };
    /**
     * Seconds counter for the recording label. It starts at 1 and each tick shows the current
     * value and then increments it, so after k ticks it equals k+1.
     */
    int mReTime = 1;
    Runnable mRecordTime = new Runnable() {
        @Override
        public void run() {
            String strTime = "";
            // Worked values: 45 shows 45'', 75 shows 1'15''. At 120 the recording is finished
            // instead of labelled.
            if (mReTime >= 1 && mReTime < 60) {
                strTime = mReTime + "''";
            } else if (mReTime >= 60 && mReTime < 120) {
                strTime = mReTime / 60 + "'" + mReTime % 60 + "''";
            } else if (mReTime >= 120) {
                ToastUtil.logInfo("超过120秒.");
                // Stops the recording automatically. mReTime is 120 here, so the six-second
                // minimum in OnVoiceIngClick passes.
                OnVoiceIngClick();
                handler.removeCallbacks(this);
                return;
            }
            mReTime++;
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("strTime", strTime);
            message.what = 1101;
            message.setData(bundle);
            handler.sendMessageDelayed(message, 1);
        }
    };

    /**
     * nextInt(size) returns 0..size-1, so any prompt of the current category can be chosen,
     * including the one already shown.
     */
    @OnClick(R.id.find_voice_title_btn)
    public void findTitleBtn() {
        if (mOptionsBean == null) {
            return;
        }
        if (mOptionsBean.size() <= 0) {
            return;
        }
        Random rand = new Random();
        int index = rand.nextInt(mOptionsBean.size());
        find_voice_title.setText(mOptionsBean.get(index).getTitle());
        find_voice_content.setText(mOptionsBean.get(index).getContent());
        mSignId = mOptionsBean.get(index).getId();
    }

    @OnClick(R.id.voice_sign_luzhi)
    void onVoiceLuZhiClick() {//开始录音
        // Takes the recorder from App and names the file from the current time before checking the
        // recorder's status.
        audioRecorder = App.getSdkManager();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        fileName = sDateFormat.format(new Date());
        audioRecorder.setFileName(fileName);
        mReTime = 1;
        // The layout switch and the one-second tick start only when the recorder reports READY;
        // the animation below starts in any case.
        if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_READY) {
            audioRecorder.setRecordListener(new AudioRecorder.RecordListener() {
                @Override
                public void recordOfByte(byte[] data, int begin, int end) {

                }
            });
            start_find_voice_finsh_layout.setVisibility(View.GONE);
            start_find_voiceing_layout.setVisibility(View.VISIBLE);
            start_find_voice_layout.setVisibility(View.GONE);
            handler.postDelayed(mRecordTime, 1000);
            // Hides the category list and detaches its click listener so the prompt cannot change
            // mid-recording; OnAgainRecord restores both.
            find_voice_recycle.setVisibility(View.INVISIBLE);
            voiceSignPublishApater.setOnItemClickListener(null);
        }
        animationDrawable1.start();
    }

    //录制完成
    @OnClick(R.id.voice_sign_ing)
    void OnVoiceIngClick() {
        // Since mReTime is one ahead of the ticks, stopping is refused until six ticks have
        // passed: with the label at 6'' mReTime is 7 and the stop goes through.
        if (mReTime <= 6) {
            ToastUtil.logInfo("不能少于6秒.");
            return;
        }
        handler.removeCallbacks(mRecordTime);
        mReTime = 1;
        find_voice_ing_time.setText("0''");
        // The upload and the switch to the finished layout happen only while the recorder reports
        // it is recording.
        if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
            audioRecorder.stopRecord();
            showLoading();
            presenter.upload(AudioRecorder.getRecordFile(fileName));

            start_find_voice_finsh_layout.setVisibility(View.VISIBLE);
            start_find_voiceing_layout.setVisibility(View.GONE);
            start_find_voice_layout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.find_voice_finsh_again)
    void OnAgainRecord() {//再次录制
        mReTime = 1;
        handler.removeCallbacks(mRecordTime);
        animationDrawable1.stop();
        find_voice_ing_time.setText("0''");
        if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
            audioRecorder.stopRecord();
        }
        if (mMediaPlayer != null) {
            handler.removeCallbacks(timerTask);
            stopPlay();
        }
        start_find_voice_finsh_layout.setVisibility(View.GONE);
        start_find_voiceing_layout.setVisibility(View.GONE);
        start_find_voice_layout.setVisibility(View.VISIBLE);
        find_voice_recycle.setVisibility(View.VISIBLE);
        find_voice_recycle.setFocusable(true);
        voiceSignPublishApater.setOnItemClickListener(this);
    }

    @OnClick(R.id.find_voice_finsh_publish)
    void OnPublishVoice() {//发布
        showLoading();
        // The seek bar's max holds the duration in milliseconds, set by message 1102; integer
        // division gives seconds, for example 15400 becomes 15.
        presenter.getVoiceSignPublish(mResult, seekbar.getMax() / 1000, mSignId);
    }

    /**
     * 开始播放
     */
    public void startPlay(String path) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        boolean isPlaying = false;
        try {
            isPlaying = mMediaPlayer.isPlaying();
        } catch (IllegalStateException ie) {
            this.mMediaPlayer = null;
            this.mMediaPlayer = new MediaPlayer();
        }
        if (isPlaying) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mMediaPlayer = new MediaPlayer();
        }
        try {
            showLoading();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            // With looping on, playback restarts at the end instead of normally reaching
            // onCompletion.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // On a bad source the loading dialog is dismissed; prepare never completes, so
            // playback does not start.
            dismissLoading();
        }
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                dismissLoading();
                mediaPlayer.start();
                // Progress polling begins 500 ms after playback starts, and the category list is
                // locked while playing.
                addTimer();
                find_voice_recycle.setVisibility(View.INVISIBLE);
                voiceSignPublishApater.setOnItemClickListener(null); //播放中去除RC
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dismissLoading();
                handler.removeCallbacks(timerTask);
                mp.release();
                mMediaPlayer = null;

                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
    }

    /**
     * Resets the bar and cancels polling. Whether or not the player was playing, it is stopped and
     * released and the field is cleared; a stop that throws on an invalid state is retried on a
     * fresh player before release.
     */
    public void stopPlay() {
        seekbar.setProgress(0);
        handler.removeCallbacks(timerTask);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                this.mMediaPlayer = null;
                this.mMediaPlayer = new MediaPlayer();
                this.mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    //上传成功  path播放路径
    @Override
    public void videoSaveSuccess(String path) {
        animationDrawable1.stop();
        start_find_voiceing_layout.setVisibility(View.GONE);
        start_find_voice_layout.setVisibility(View.GONE);
        start_find_voice_finsh_layout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(path)) {
            startPlay(path);
            mResult = path;
        }
    }

    @Override
    public void getVoiceSignPublish() {
        dismissLoading();
        Intent intent = new Intent(this, VoiceSignPublishSuccessActivity.class);
        startActivity(intent);
        VoiceBack();
    }

    @Override
    public void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse) {

    }

    @Override
    public void uploadVoiceError() {
        start_find_voice_finsh_layout.setVisibility(View.GONE);
        start_find_voiceing_layout.setVisibility(View.GONE);
        start_find_voice_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_voice_sign_publish;
    }

    /**
     * Starts the timerTask loop; after this first post, handleMsg keeps it going.
     */
    public void addTimer() {
        handler.postDelayed(timerTask, 500);
    }

    /**
     * Converts milliseconds to minutes and seconds without zero padding: 75000 gives "1:15" and
     * 65000 gives "1:5". Zero or a negative value gives an empty string.
     */
    public String lengthMinTime(int time) {
        String myFormatter = "";
        if (time > 0) {
            long mintues = (time / 1000) / 60;
            long sed = (time / 1000) % 60;
            myFormatter = mintues + ":" + sed;
        }
        return myFormatter;
    }

    /**
     * Same conversion as lengthMinTime, applied to the current playback position.
     */
    public String lengthPlayingTime(int time) {
        String myFormatter = "";
        if (time > 0) {
            long mintues = (time / 1000) / 60;
            long sed = (time / 1000) % 60;
            myFormatter = mintues + ":" + sed;
        }
        return myFormatter;
    }

    /**
     * When playing, seeks to the start and stops (which releases the player), then prepares
     * mResult again from scratch through startPlay.
     */
    public void replay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
            stopPlay();
        }
        startPlay(mResult);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {//RC点击
        linearLayoutManager.smoothScrollToPosition(find_voice_recycle, new RecyclerView.State(), position);
        voiceSignPublishApater.clickPosition(position);
        mOptionsBean.clear();
        List<VoiceSignGetOptionBean.OptionsBean> beans = ((VoiceSignGetOptionBean) adapter.getItem(position)).getOptions();
        mOptionsBean.addAll(beans);

        find_voice_title.setText(mOptionsBean.get(0).getTitle());
        find_voice_content.setText(mOptionsBean.get(0).getContent());
        mSignId = mOptionsBean.get(0).getId();
        voiceSignPublishApater.notifyDataSetChanged();
        voiceSignPublishApater.notifyItemInserted(position);
    }


    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 1101) {
            Bundle bundle = msg.getData();
            String strTime = bundle.getString("strTime");
            find_voice_ing_time.setText(strTime);
            handler.postDelayed(mRecordTime, 1000);
        } else if (msg.what == 1102) {
            Bundle bundle = msg.getData();
            int duration = bundle.getInt("duration"); // 总时长
            int currentPosition = bundle.getInt("currentPosition");// 当前时间
            seekbar.setMax(duration);
            seekbar.setProgress(currentPosition);
            // Disabling the bar and dropping its listener means that, once progress updates start,
            // the bar is display-only.
            seekbar.setEnabled(false);
            seekbar.setOnSeekBarChangeListener(null);

            find_voice_finsh_duration.setText(lengthMinTime(duration));
            find_voice_finsh_time.setText(lengthPlayingTime(currentPosition));
            handler.postDelayed(timerTask, 1000);
        }
    }
}
