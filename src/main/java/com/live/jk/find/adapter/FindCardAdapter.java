/*
 * Shows a scrolling list of voice cards and plays one card's clip at a time through a single
 * MediaPlayer that the adapter owns and all cards share. Each card shows the user's avatar,
 * nickname, province, constellation, title with tag, a gender icon and a play button. Taps are
 * passed on to an optional ItemOnclick listener together with that card's bean. setList only
 * replaces the data, so the caller must notify the adapter itself. startPlay and stopPlay manage
 * the player's lifecycle, and stopPlay leads to every card being rebound, which puts each play
 * button back to its idle icon.
 */
package com.live.jk.find.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.jk.R;
import com.live.jk.find.FindVoiceOptionBean;
import com.live.jk.widget.KtCircleView;
import com.live.jk.widget.WaveViewBySinCos;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

public class FindCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Looks its views up once at creation so that setData can refill them cheaply each time
     * RecyclerView recycles the card.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_avatar;

        private final TextView user_nike;
        /**
         * 地区
         */
        private final TextView user_city;
        /**
         * 星座
         */
        private final TextView user_xingzuo;
        private final RelativeLayout msg_content_layout;
        private final TextView msg_txt;
        private final WaveViewBySinCos wave_01;
        private final WaveViewBySinCos wave_02;
        private final ImageView sex_img;
        private final ImageView find_qubao_btn;
        private final RelativeLayout find_home_btn;
        private final ImageView user_play;
        private final KtCircleView kt_circle_find;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.user_avater);
            user_nike = itemView.findViewById(R.id.user_nike);
            user_city = itemView.findViewById(R.id.user_city);
            user_xingzuo = itemView.findViewById(R.id.user_xingzuo);
            msg_content_layout = itemView.findViewById(R.id.msg_content_layout);
            msg_txt = itemView.findViewById(R.id.msg_txt);
            wave_01 = itemView.findViewById(R.id.wave_01);
            wave_02 = itemView.findViewById(R.id.wave_02);
            sex_img = itemView.findViewById(R.id.gender_img);
            find_qubao_btn = itemView.findViewById(R.id.find_qubao_btn);
            find_home_btn = itemView.findViewById(R.id.find_home_btn);
            user_play = itemView.findViewById(R.id.user_play);
            kt_circle_find = itemView.findViewById(R.id.kt_circle_find);
        }

        /**
         * Rebinding resets the whole card, listeners included, so that a recycled card never keeps
         * the bean of the item it showed before.
         */
        public void setData(final FindVoiceOptionBean findVoiceOptionBean, final int i) {
            user_nike.setText(findVoiceOptionBean.getUser_nickname());
            Glide.with(mContext).load(findVoiceOptionBean.getUser_avatar()).circleCrop().into(iv_avatar);
            user_xingzuo.setText(findVoiceOptionBean.getUser_constellation());
            // The title is followed by the tag inside hashes, so title "Hi" with tag "music" shows
            // "Hi#music#".
            msg_txt.setText(findVoiceOptionBean.getTitle() + "#" + findVoiceOptionBean.getTag() + "#");
            if(!TextUtils.isEmpty(findVoiceOptionBean.getUser_province())){
                user_city.setText(findVoiceOptionBean.getUser_province());
            }
            // Only the exact string "female" picks the girl icon; an empty, null or any other
            // value falls back to the man icon.
            if(!TextUtils.isEmpty(findVoiceOptionBean.getUser_gender())&&findVoiceOptionBean.getUser_gender().equals("female")){
                sex_img.setImageResource(R.drawable.icon_gender_girl);
            }else{
                sex_img.setImageResource(R.drawable.icon_sex_man);
            }

            // Binding a card stops any playing voice. stopPlay nulls the player and posts
            // notifyDataSetChanged, so the rebinds it triggers skip this branch.
            if (mediaPlayer!=null&&mediaPlayer.isPlaying()) {
                stopPlay();
            }

            wave_01.setPaintColor(mContext.getResources().getColor(R.color.color_aaFCE2E6));
            wave_02.setPaintColor(mContext.getResources().getColor(R.color.color_FCE2E6));
            kt_circle_find.setmColor(mContext.getColor(R.color.color_FCE2E6));

            // Every bind resets the button to the idle play icon, so after stopPlay's rebind no
            // card still shows the playing icon.
            ImageLoader.loadResourceImage(mContext,user_play,R.drawable.find_play_icon);
            // A room id of 0 means there is no room to enter; INVISIBLE hides the button but keeps
            // its space, so the layout does not shift between cards.
            if (findVoiceOptionBean.getUser_enter_room_id() == 0) {
                find_home_btn.setVisibility(View.INVISIBLE);
            } else {
                find_home_btn.setVisibility(View.VISIBLE);
            }

            user_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reacts only while the view is pressed, so a click triggered from code
                    // without a touch does nothing.
                    if (v.isPressed()) {
                            // Three cases: no player (released by stopPlay) starts this clip, a
                            // playing player is stopped, and an existing idle or still-preparing
                            // player is restarted with this card's url.
                            if(mediaPlayer==null){
                                ImageLoader.loadResourceImage(mContext,user_play,R.drawable.find_playing_icon);
                                startPlay(findVoiceOptionBean.getUrl());
                            }else{
                                if(mediaPlayer.isPlaying()){
                                    ImageLoader.loadResourceImage(mContext,user_play,R.drawable.find_play_icon);
                                    // The icon is set before stopPlay so the tap shows at once;
                                    // the posted rebind would reset it later in any case.
                                    stopPlay();
                                }else{
                                    ImageLoader.loadResourceImage(mContext,user_play,R.drawable.find_playing_icon);
                                    startPlay(findVoiceOptionBean.getUrl());
                                }
                            }
                        // The listener is told after either outcome, so it cannot tell a start
                        // from a stop by this call alone.
                        if (mItemOnclick != null)
                            mItemOnclick.rePlayOrStop(findVoiceOptionBean);


                    }
                }
            });

            iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemOnclick != null)
                        mItemOnclick.onclick(findVoiceOptionBean);
                }
            });

            find_qubao_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemOnclick != null)
                        mItemOnclick.qubao(findVoiceOptionBean);
                }
            });

            find_home_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemOnclick != null)
                        mItemOnclick.createRoom(findVoiceOptionBean);
                }
            });

        }

        /**
         * Finds the child view whose id is index within this card and sets its alpha.
         */
        public void setAlpha(int index, float value) {
            itemView.findViewById(index).setAlpha(value);
        }

    }

    /**
     * Used for Glide requests, colour lookups and icon loading in every bind.
     */
    private final Context mContext;
    /**
     * May stay null; each click handler checks it before calling.
     */
    private ItemOnclick mItemOnclick;
    private TranslateAnimation translateAnim;

    public interface ItemOnclick {
        void onclick(FindVoiceOptionBean listBean);

        void qubao(FindVoiceOptionBean listBean);

        void createRoom(FindVoiceOptionBean listBean);

        void rePlayOrStop(FindVoiceOptionBean listBean);
    }

    /**
     * The adapter owns this list; setList copies into it, so later changes to the caller's list
     * are not seen.
     */
    private final List<FindVoiceOptionBean> mHomeRoomResponses = new ArrayList<>();
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_item, parent, false);
        return new ItemViewHolder(mView);
    }

    public FindCardAdapter(Context context) {
        mContext = context;
    }

    /**
     * Does not notify the adapter, so the caller must call notifyDataSetChanged afterwards. An
     * empty list shows no cards, and a null list makes addAll throw.
     */
    public void setList(List<FindVoiceOptionBean> list) {
        this.mHomeRoomResponses.clear();
        this.mHomeRoomResponses.addAll(list);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setData(mHomeRoomResponses.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mHomeRoomResponses.size();
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        mItemOnclick = itemOnclick;
    }



    /**
     * Shared by all cards. It starts as a fresh idle player, becomes null after stopPlay, and is
     * recreated by the next startPlay.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * May return null once stopPlay has run and before the next startPlay.
     */
    public MediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    public void startPlay(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        boolean isPlay = false;
        // isPlaying throws IllegalStateException in the player's error state; that player is then
        // released and replaced with a new one.
        try {
            isPlay = mediaPlayer.isPlaying();
        }catch(IllegalStateException exception){
            stopPlay();
            mediaPlayer = new MediaPlayer();
        }
        // setDataSource works only on an idle player, so a playing one is released and swapped for
        // a new one, and any other (say, one still preparing an earlier tap's clip) is reset.
        if(isPlay){
            stopPlay();
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to idle, which is the only state in which setDataSource is
            // accepted.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once. The prepared listener starts playback later, and on
            // completion stopPlay releases the player and triggers the rebind that resets the play
            // icons.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when nothing is loaded. Afterwards the player is null and every card is
     * rebound once the main looper runs on, as a bind during layout may call this and
     * RecyclerView refuses a notify then.
     */
    public void stopPlay() {
        if(mediaPlayer==null){
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
    }
}
