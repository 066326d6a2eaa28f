/*
 * Popup holding a single on/off switch for the award setting, shown as two drawables and stored as
 * an int (1 for on, anything else for off). The owner pushes the current value with setEggConfig
 * once the content view exists. Each tap flips the value, redraws the switch and reports the new
 * value to the listener.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class AwardSetDialog extends BasePopupWindow {
    private ImageView icCLose;

    private ImageView imgSwitch;

    /**
     * 1 means on. Any other value is treated as off, and a tap turns it into 1.
     */
    private int eggConfig;

    private AwardSwtichListener awardSwtichListener;

    /**
     * Sets the stored value and the drawable together so they agree. imgSwitch is created in
     * onCreateContentView, so this has to be called after the content view exists.
     */
    public void setEggConfig(int eggConfig) {
        this.eggConfig = eggConfig;
        imgSwitch.setBackgroundResource(eggConfig == 1?R.drawable.ic_switch_open:R.drawable.ic_switch_close);
    }

    public void setAwardSwtichListener(AwardSwtichListener awardSwtichListener) {
        this.awardSwtichListener = awardSwtichListener;
    }

    /**
     * constructor
     *
     * @param context context
     */
    public AwardSetDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.award_set_dialog);
        icCLose = view.findViewById(R.id.ic_close);
        icCLose.setOnClickListener(v -> dismiss());
        imgSwitch = view.findViewById(R.id.note_switch);
        imgSwitch.setOnClickListener(v -> {
            if (eggConfig == 1) {
                eggConfig = 0;
                imgSwitch.setBackgroundResource(R.drawable.ic_switch_close);
            } else {
                eggConfig = 1;
                imgSwitch.setBackgroundResource(R.drawable.ic_switch_open);
            }
            // The listener is called without a null check, so it has to be set before the user can
            // tap the switch.
            awardSwtichListener.switchChange(eggConfig);
        });
        return view;
    }

    public interface AwardSwtichListener {
        void switchChange(int status);
    }
}
