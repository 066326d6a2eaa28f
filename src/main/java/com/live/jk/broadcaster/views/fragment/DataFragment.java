/*
 * Shows the data tab of a user profile inside PersonalActivity. init registers a listener with the
 * activity. Each profile response that listener receives fills the close-list and gift-wall rows,
 * the tag cloud, the text fields, an optional voice clip and an optional room entry. Tapping the
 * room entry joins that room directly. If a different room is current, it first asks for
 * confirmation, leaves that room through the API and then joins. The voice clip plays through one
 * MediaPlayer field, which is created for each play and released when playback completes or the
 * view is destroyed. The two arrow icons open list screens using values kept from the last
 * response.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.views.activity.CloseListActivity;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.PersonalGiftListActivity;
import com.live.jk.broadcaster.views.widget.CustomLinearLayoutManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.PersonalResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.BaseFragment;
import unnamed.CloseListAdapter;
import unnamed.ConfirmDialog;
import unnamed.DataPresenter;
import unnamed.DataView;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import unnamed.GiftWallAdapter;
import unnamed.HeartbeatManager;
import unnamed.ImageLoader;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.MessageEvent;
import unnamed.PreferenceStore;

public class DataFragment extends BaseFragment implements DataView {

    /**
     * Set only when the host is a PersonalActivity. init and the tag views call it directly, so
     * the fragment expects that host by the time init runs.
     */
    private PersonalActivity personalActivity;
    @BindView(R.id.iv_room_avatar_personal)
    RoundedImageView ivRoomAvatarPersonal;

    @BindView(R.id.tv_room_name_personal)
    TextView tvRoomNamePersonal;

    @BindView(R.id.btn_in_room_personal)
    Button btnInRoomPersonal;
    @BindView(R.id.rl_in_room_personal)
    RelativeLayout rlInRoomPersonal;
    @BindView(R.id.rv_close_list_personal)
    RecyclerView rvCloseListPersonal;
    @BindView(R.id.iv_into_close_list_personal)
    ImageView ivIntoCloseListPersonal;
    @BindView(R.id.tfl_personal_description_personal)
    TagFlowLayout tflPersonalDescriptionPersonal;
    @BindView(R.id.rv_gift_list_personal)
    RecyclerView rvGiftListPersonal;
    @BindView(R.id.iv_into_gift_list_personal)
    ImageView ivIntoGiftListPersonal;
    @BindView(R.id.tv_birthday_personal)
    TextView tvBirthdayPersonal;
    @BindView(R.id.tv_constellation_personal)
    TextView tvConstellationPersonal;
    @BindView(R.id.tv_city_personal)
    TextView tvCityPersonal;
    @BindView(R.id.tv_signature_personal)
    TextView tvSignaturePersonal;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.rl_play_voice_cotain)
    RelativeLayout rlPlayVoiceCotain;

    @BindView(R.id.voise_play_icon)
    ImageView voicePlayIcon;

    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_voice_label)
    TextView tvVoiceLable;

    private CloseListAdapter closeListAdapter;
    /**
     * This list is handed to the TagAdapter by reference. The listener refills it in place and
     * then notifies the adapter, so replacing the list object would leave the adapter showing old
     * data.
     */
    private List<String> tagLabels = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    private List<String> tagLabelsCopy = new ArrayList<>();
    private GiftWallAdapter giftListAdapter;
    /**
     * Copied from the latest profile response and sent as extras when the close-list screen opens.
     * Both stay null until a response arrives.
     */
    private String nickname, detailParam;
    /**
     * Kept together with giftTotal so the full gift screen can be opened without a new request.
     */
    private List<PersonalResponse.BelowDetailBean.GiftWall.Gift> giftList;
    private int giftTotal;

    private String voiceUrl;
    /**
     * Non-null from startVoicePlayback until releasePlayer. voicePlay reads it to decide whether
     * to stop or start.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Taken from the play icon's drawable in init. Stopping it also rewinds it to frame 0, so the
     * icon returns to its first frame.
     */
    private AnimationDrawable voiceAnimation;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof PersonalActivity) {
            personalActivity = (PersonalActivity) getActivity();
        }
    }

    /**
     * If the player is playing, it is stopped and the animation is rewound. The stopped player is
     * kept until the next tap, when startVoicePlayback releases it and builds a new one.
     */
    @OnClick(R.id.rl_play_voice_cotain)
    void voicePlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            stopVoiceAnimation();
        } else {
            startVoicePlayback();
        }
    }

    private void stopVoiceAnimation() {
        voiceAnimation.stop();
        voiceAnimation.selectDrawable(0);
    }

    /**
     * Registers the profile listener with the host activity, builds the tag adapter over
     * tagLabels, and takes the voice animation from the play icon.
     */
    @Override
    public void init() {
        super.init();
        Random random = new Random();
        personalActivity.setPersonalInfoListener(personalListener);
        // The padding is converted to pixels once, 14 dp horizontally and 7 dp vertically, and
        // every tag view created by the adapter reuses these values.
        int dpToPx14 = DensityUtil.dpToPx(14.0F);
        int dpToPx7 = DensityUtil.dpToPx(7.0F);
        tagAdapter = new TagAdapter<String>(tagLabels) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(personalActivity).inflate(R.layout.layout_tag_flow_item, tflPersonalDescriptionPersonal, false);
                // nextInt(4) returns 0 to 3, which picks one of four colour and background pairs.
                // The pick is made again each time the adapter creates a view, so a tag's colour
                // is not fixed.
                int r = random.nextInt(4);
                switch (r) {
                    case 0:
                        tv.setTextColor(personalActivity.getColor(R.color.color_FE7576));
                        tv.setBackground(personalActivity.getDrawable(R.drawable.table_shape_red_radius_bg));
                        break;
                    case 1:
                        tv.setTextColor(personalActivity.getColor(R.color.color_FB8604));
                        tv.setBackground(personalActivity.getDrawable(R.drawable.table_shape_yellow_radius_bg));
                        break;
                    case 2:
                        tv.setTextColor(personalActivity.getColor(R.color.color_32A4F8));
                        tv.setBackground(personalActivity.getDrawable(R.drawable.table_shape_blue_radius_bg));
                        break;
                    case 3:
                        tv.setTextColor(personalActivity.getColor(R.color.color_DF6AC5));
                        tv.setBackground(personalActivity.getDrawable(R.drawable.table_shape_iolet_radius_bg));
                        break;
                }
                tv.setTextSize(11);
                tv.setPadding(dpToPx14, dpToPx7, dpToPx14, dpToPx7);
                tv.setText(o);
                return tv;
            }
        };
        tflPersonalDescriptionPersonal.setAdapter(tagAdapter);
        try {
            // The icon drawable is used as an AnimationDrawable. Any exception from setting or
            // casting it is swallowed, which leaves voiceAnimation unset.
            voicePlayIcon.setImageResource(R.drawable.start_voice_play);
            voiceAnimation = (AnimationDrawable) voicePlayIcon.getDrawable();
        } catch (Exception e) {

        }

    }

    /**
     * Called with the profile response, user_id and friend_user_id. Each call rebuilds both row
     * adapters, copies the detail fields into the views, and stores friend_user_id and the gift
     * data for the list screens.
     */
    private PersonalActivity.PersonalInfoListener personalListener = (response, user_id, friend_user_id) -> {
        PersonalResponse.BelowDetailBean below_detail = response.getBelow_detail();
        PersonalResponse.DetailBean detail = response.getDetail();
        closeListAdapter = new CloseListAdapter(response.getBelow_detail().getAffinity());
        rvCloseListPersonal.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvCloseListPersonal.setAdapter(closeListAdapter);

        // Scrolling is turned off in the custom manager and nested scrolling is disabled, so the
        // gift row does not scroll by itself.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvGiftListPersonal.setLayoutManager(manager);
        manager.setScrollEnabled(false);
        rvGiftListPersonal.setHasFixedSize(true);
        rvGiftListPersonal.setNestedScrollingEnabled(false);
        giftListAdapter = new GiftWallAdapter(R.layout.gift_personal_wall_item, response.getBelow_detail().getGift_wall().getList());
        rvGiftListPersonal.setAdapter(giftListAdapter);

        // The total number is passed as a string into the gift_total_text resource; for example, a
        // total of 12 is passed as "12".
        tvNum.setText(personalActivity.getString(R.string.gift_total_text, String.valueOf(response.getBelow_detail().getGift_wall().getTotal_number())));


        tagLabels.clear();
        tagLabels.addAll(below_detail.getAnchor_label());
        tagAdapter.notifyDataChanged();

        nickname = detail.getUser_nickname();
        tagLabelsCopy.clear();
        tagLabelsCopy.addAll(below_detail.getAnchor_label());
        tagAdapter.notifyDataChanged();

        tvBirthdayPersonal.setText(detail.getUser_birth());
        tvConstellationPersonal.setText(detail.getUser_constellation());
        tvCityPersonal.setText(detail.getUser_city());
        tvSignaturePersonal.setText(detail.getUser_intro());
        detailParam = friend_user_id;
        giftList = response.getBelow_detail().getGift_wall().getList();
        giftTotal = response.getBelow_detail().getGift_wall().getTotal_number();

        // The voice section is shown only when a voice sign exists and its duration is positive.
        // The duration is displayed with a trailing double quote, so 8 becomes 8". Nothing here
        // hides the section again, so a later response without a voice keeps the earlier URL and
        // visibility.
        if (response.getBelow_detail().getVoice_sign() != null && response.getBelow_detail().getVoice_sign().getVoice_SmallSign().getDuration() > 0) {
            voiceUrl = response.getBelow_detail().getVoice_sign().getVoice_SmallSign().getUrl();
            tvSecond.setText(response.getBelow_detail().getVoice_sign().getVoice_SmallSign().getDuration() + "\"");
            rlPlayVoiceCotain.setVisibility(View.VISIBLE);
            tvVoiceLable.setVisibility(View.VISIBLE);
        }

        // The room entry appears for any room id other than the string "0". The room label is set
        // only when enter_room data is present, with a suffix added to the room name.
        if (!response.getDetail().getUser_enter_room_id().equals("0")) {
            ImageLoader.loadCenterCropImage(getContext(), ivRoomAvatarPersonal, response.getDetail().getUser_avatar());
            if (response.getBelow_detail().getEnter_room() != null) {
                tvRoomNamePersonal.setText(response.getBelow_detail().getEnter_room().getRoom_name() + "的房间");
            }
            rlInRoomPersonal.setVisibility(View.VISIBLE);
            rlInRoomPersonal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceStore.getInstance().getString("audio_room_id", "");
                    String roomId = response.getDetail().getUser_enter_room_id();
                    // Already in another room: confirm, leave it, then join the target room
                    if (RoomBaseNew.getInstance().getRoomId() != null && !roomId.equals(RoomBaseNew.getInstance().getRoomId())) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                        confirmDialog.setContent(DataFragment.this.getResources().getString(R.string.restart_room_tips));
                        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // The switch waits for this leave request's success callback. The
                                // local teardown and the join to roomId therefore run only after
                                // the leave has succeeded.
                                ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {

                                    @Override
                                    public void success() {

                                        // Teardown order: the heartbeat is restarted with "0",
                                        // publishing stops, the SDK room is logged out, and the
                                        // minimize flag and room id are reset. Event 11114 is then
                                        // posted before the new room is joined.
                                        HeartbeatManager.stopHeartbeat();
                                        HeartbeatManager.startHeartbeat("0");
                                        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                                        ZGManager.getInstance().loginOutRoom();
                                        RoomBaseNew.getInstance().setMinimize(false);
                                        RoomBaseNew.getInstance().setRoomId();
                                        EventBusUtil.post(new MessageEvent(11114));
                                        RoomBaseNew.getInstance().joinRoom(roomId);
                                    }
                                });
                            }
                        });
                        confirmDialog.show();
                    } else {
                        // This branch runs when no room is current or the target is already the
                        // current room. The preference value 1 is stored before joining.
                        PreferenceStore.getInstance().putInt("minimize_audio_status", 1);
                        RoomBaseNew.getInstance().joinRoom(roomId);
                    }
                }
            });
        }
    };

    public DataPresenter createPresenter() {
        return new DataPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_data;
    }

    /**
     * The title is stored under the argument key "tag". This class does not read it back.
     */
    public static BaseFragment newInstance(String title) {
        DataFragment personalInfoFragment = new DataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        personalInfoFragment.setArguments(bundle);
        return personalInfoFragment;
    }

    @OnClick(R.id.iv_into_close_list_personal)
    void clickCloseList() {
        // friend_user_id goes under "0x001" and the nickname under "0x025". Both are null if the
        // icon is tapped before a profile response arrives.
        startActivity(new Intent(getContext(), CloseListActivity.class).putExtra("0x001", detailParam).putExtra("0x025", nickname));
    }

    @OnClick(R.id.iv_into_gift_list_personal)
    void clickGiftList() {
        Intent intent = new Intent(getActivity(), PersonalGiftListActivity.class);
        // The gift list is sent as a Serializable under "0x002", and the total under "0x004".
        intent.putExtra("0x002", (Serializable) giftList);
        intent.putExtra("0x004", giftTotal);
        startActivity(intent);
    }

    /**
     * A null or empty voiceUrl makes this method do nothing. Otherwise any earlier player is
     * released first, so at most one player is held in the field. prepareAsync returns at once,
     * and playback and the animation start only in onPrepared.
     */
    private void startVoicePlayback() {
        try {
            if (!TextUtils.isEmpty(voiceUrl)) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(voiceUrl);
                mediaPlayer.prepareAsync();
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Playback ended normally. releasePlayer clears the field, so the next tap
                        // builds a fresh player.
                        releasePlayer();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        // Returning false makes MediaPlayer go on to call the completion listener,
                        // so an error also ends in releasePlayer.
                        return false;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        player.start();
                        voiceAnimation.start();
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player here so that no audio or animation keeps running after the views are
        // unbound.
        releasePlayer();
    }

    /**
     * Does nothing when no player is held. This lets both the completion callback and
     * onDestroyView call it.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            stopVoiceAnimation();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
