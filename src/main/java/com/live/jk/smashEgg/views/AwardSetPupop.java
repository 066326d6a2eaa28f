/*
 * Centered popup with a close icon and one on/off image toggle. The toggle starts from the type
 * passed to the constructor and reports each new state, 1 or 0, to the listener set through
 * setAwardSwtichListener.
 */
package com.live.jk.smashEgg.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.live.jk.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.AwardSetDialog;

public class AwardSetPupop extends CenterPopupView {

    private int switchState;
    private AwardSetDialog.OnSwitchListener switchListener;
    private int awardType;

    public AwardSetPupop(Context context, int noteType) {
        super(context);
        awardType = noteType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    /**
     * Must be called before the first toggle tap, because onSwitchClick calls the listener without
     * a null check.
     */
    public void setAwardSwtichListener(AwardSetDialog.OnSwitchListener listener) {
        switchListener = listener;
    }

    private void initViews() {

        ImageView closeBtn = findViewById(R.id.ic_close);
        closeBtn.setOnClickListener(this::onCloseClick);


        ImageView noteSwitch = findViewById(R.id.note_switch);

        noteSwitch.setOnClickListener(v -> onSwitchClick(noteSwitch, v));


        // Only awardType 1 counts as on; any other value, such as 2 or -1, starts the switch off.
        switchState = awardType == 1 ? 1 : 0;
        noteSwitch.setBackgroundResource(awardType == 1 ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
    }


    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * switchState starts from awardType, so the first tap reports the opposite of the initial state.
     */
    private void onSwitchClick(ImageView noteSwitch, View v) {
        if (switchState == 1) {
            switchState = 0;
            noteSwitch.setBackgroundResource(R.drawable.ic_switch_close);
        } else {
            switchState = 1;
            noteSwitch.setBackgroundResource(R.drawable.ic_switch_open);
        }

        // Called after the image is swapped, so the listener sees the already-updated state.
        switchListener.onSwitchChanged(switchState);


    }

    @Override
    public int getImplLayoutId() {
        return R.layout.award_set_dialog;
    }
}
