/*
 * Connects DataFragment's annotated fields and click handlers to an inflated layout. The
 * constructor looks up each view in the given hierarchy. It fails if a required id is absent or
 * the view has the wrong type, and it attaches listeners that forward taps to clickCloseList,
 * clickGiftList and voicePlay. unbind may run only once: it nulls every bound field on the
 * fragment and detaches the three listeners it installed.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released, and a second unbind
   * call is rejected on that basis.
   */
  private DataFragment target;

  /**
   * The three clickable views are held separately from the fragment's fields so unbind can remove
   * their listeners after those fields are nulled.
   */
  private View viewCloseList;

  private View viewGiftList;

  private View viewVoicePlay;

  /**
   * Each lookup passes a description naming the target field, which the lookup reports when the id
   * is missing or has another type.
   */
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    View view;
    target.ivRoomAvatarPersonal = Utils.findRequiredViewAsType(source, R.id.iv_room_avatar_personal, "field 'ivRoomAvatarPersonal'", RoundedImageView.class);
    target.tvRoomNamePersonal = Utils.findRequiredViewAsType(source, R.id.tv_room_name_personal, "field 'tvRoomNamePersonal'", TextView.class);
    target.btnInRoomPersonal = Utils.findRequiredViewAsType(source, R.id.btn_in_room_personal, "field 'btnInRoomPersonal'", Button.class);
    target.rlInRoomPersonal = Utils.findRequiredViewAsType(source, R.id.rl_in_room_personal, "field 'rlInRoomPersonal'", RelativeLayout.class);
    target.rvCloseListPersonal = Utils.findRequiredViewAsType(source, R.id.rv_close_list_personal, "field 'rvCloseListPersonal'", RecyclerView.class);
    // This view is both a field and a click target. It is found once, cast for the field, and the
    // same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_into_close_list_personal, "field 'ivIntoCloseListPersonal' and method 'clickCloseList'");
    target.ivIntoCloseListPersonal = Utils.castView(view, R.id.iv_into_close_list_personal, "field 'ivIntoCloseListPersonal'", ImageView.class);
    viewCloseList = view;
    // The debouncing listener folds rapid repeated taps into one call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCloseList();
      }
    });
    target.tflPersonalDescriptionPersonal = Utils.findRequiredViewAsType(source, R.id.tfl_personal_description_personal, "field 'tflPersonalDescriptionPersonal'", TagFlowLayout.class);
    target.rvGiftListPersonal = Utils.findRequiredViewAsType(source, R.id.rv_gift_list_personal, "field 'rvGiftListPersonal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_into_gift_list_personal, "field 'ivIntoGiftListPersonal' and method 'clickGiftList'");
    target.ivIntoGiftListPersonal = Utils.castView(view, R.id.iv_into_gift_list_personal, "field 'ivIntoGiftListPersonal'", ImageView.class);
    viewGiftList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGiftList();
      }
    });
    target.tvBirthdayPersonal = Utils.findRequiredViewAsType(source, R.id.tv_birthday_personal, "field 'tvBirthdayPersonal'", TextView.class);
    target.tvConstellationPersonal = Utils.findRequiredViewAsType(source, R.id.tv_constellation_personal, "field 'tvConstellationPersonal'", TextView.class);
    target.tvCityPersonal = Utils.findRequiredViewAsType(source, R.id.tv_city_personal, "field 'tvCityPersonal'", TextView.class);
    target.tvSignaturePersonal = Utils.findRequiredViewAsType(source, R.id.tv_signature_personal, "field 'tvSignaturePersonal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_play_voice_cotain, "field 'rlPlayVoiceCotain' and method 'voicePlay'");
    target.rlPlayVoiceCotain = Utils.castView(view, R.id.rl_play_voice_cotain, "field 'rlPlayVoiceCotain'", RelativeLayout.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voicePlay();
      }
    });
    target.voicePlayIcon = Utils.findRequiredViewAsType(source, R.id.voise_play_icon, "field 'voicePlayIcon'", ImageView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvVoiceLable = Utils.findRequiredViewAsType(source, R.id.tv_voice_label, "field 'tvVoiceLable'", TextView.class);
  }

  /**
   * Reads and clears target first, so a repeated call throws IllegalStateException instead of
   * nulling the fields twice.
   */
  @Override
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoomAvatarPersonal = null;
    target.tvRoomNamePersonal = null;
    target.btnInRoomPersonal = null;
    target.rlInRoomPersonal = null;
    target.rvCloseListPersonal = null;
    target.ivIntoCloseListPersonal = null;
    target.tflPersonalDescriptionPersonal = null;
    target.rvGiftListPersonal = null;
    target.ivIntoGiftListPersonal = null;
    target.tvBirthdayPersonal = null;
    target.tvConstellationPersonal = null;
    target.tvCityPersonal = null;
    target.tvSignaturePersonal = null;
    target.tvNum = null;
    target.rlPlayVoiceCotain = null;
    target.voicePlayIcon = null;
    target.tvSecond = null;
    target.tvVoiceLable = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through target.
    viewCloseList.setOnClickListener(null);
    viewCloseList = null;
    viewGiftList.setOnClickListener(null);
    viewGiftList = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
  }
}
