/*
 * Yes/no prompt whose message is the smash_egg_more_tips string filled with two mode names, in an
 * order chosen by the mode field. Mode 0 puts the entertainment name first and the adventure name
 * second; any other value swaps them. The cancel and OK labels forward taps to an ActionListener,
 * which is read at tap time, so it can be set before or after the dialog is shown. Tapping a
 * button does not dismiss the dialog itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jk.R;

public class SmashEggMoreDialog extends Dialog {
    /**
     * Defaults to 0, so the entertainment-first message shows until setMode picks another value.
     */
    private int mode;

    private Context context;
    TextView messageView;
    TextView cancelView, okView;

    private ActionListener clickListener;

    public SmashEggMoreDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        init(context);

    }

    /**
     * Rebuilds the message right away so the text matches the new mode. This also re-registers the
     * two button listeners.
     */
    public void setMode(int mode) {
        this.mode = mode;
        initView2();
    }

    private void init(Context context) {
        this.context = context;
        setContentView(R.layout.smash_egg_more_popup);
        messageView = (TextView) findViewById(R.id.tv_message);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        okView = (TextView) findViewById(R.id.tv_ok);
        initView2();

    }

    /**
     * Assumes init has already set the three TextViews and the context.
     */
    private void initView2() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onCancel();
                }

            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            }
        });
        Log.d(" initView()", mode + "=mTag");
        if (mode == 0) {
            messageView.setText(context.getString(R.string.smash_egg_more_tips,
                    context.getString(R.string.entertainment_mode_text),
                    context.getString(R.string.adventure_mode_text)));
        } else {
            messageView.setText(context.getString(R.string.smash_egg_more_tips,
                    context.getString(R.string.adventure_mode_text),
                    context.getString(R.string.entertainment_mode_text)));

        }
    }


    /**
     * A null listener makes both buttons do nothing.
     */
    public void setOnClickListener(ActionListener listener) {
        this.clickListener = listener;
    }
    public interface ActionListener {

        void onConfirm();

        void onCancel();
    }
}
