/*
 * Shows a full-width, bottom-anchored dialog fragment with a close icon and a single on/off
 * toggle. onCreateView reads the starting state from the "eggConfig" argument. onSwitchClick flips
 * the shared switchState field and its drawable together, then passes the new value to an
 * OnSwitchListener when one is present.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.live.jk.R;

public class AwardSetDialog extends BaseDialogFragment {

    private ImageView closeButton;
    private ImageView switchButton;

    /**
     * Holds 1 for on and 0 for off; it is always changed together with the switch drawable, so the
     * icon matches the state.
     */
    private int switchState;

    private AwardSetDialog.OnSwitchListener switchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.CustomDialog);

    }

    /**
     * The window is adjusted here rather than in onCreate because getDialog() has a window only
     * once the dialog exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.award_set_dialog, container, false);
        closeButton = (ImageView) contentView.findViewById(R.id.ic_close);
        closeButton.setOnClickListener(view -> onCloseClick(view));
        switchButton = (ImageView) contentView.findViewById(R.id.note_switch);
        switchButton.setOnClickListener(view -> onSwitchClick(view));
        // Arguments must be set before the dialog is shown. Only 1 means on, so 0, a missing key
        // (getInt gives 0) or any other number starts the switch off.
        int egg = getArguments().getInt("eggConfig");
        switchState = egg == 1 ? 1 : 0;
        switchButton.setBackgroundResource(egg == 1 ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
        return contentView;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSwitchClick(View view) {
        if (switchState == 1) {
            switchState = 0;
            switchButton.setBackgroundResource(R.drawable.ic_switch_close);
        } else {
            switchState = 1;
            switchButton.setBackgroundResource(R.drawable.ic_switch_open);
        }

        // The listener receives 1 after turning on and 0 after turning off.
        if (switchListener != null) {
            switchListener.onSwitchChanged(switchState);
        }
    }

    public interface OnSwitchListener {
        void onSwitchChanged(int state);
    }
}
