/*
 * Generic centred yes/no dialog whose message, button texts and cancel action can be replaced
 * after construction. Confirm writes a preference and then notifies a ConfirmListener. Cancel
 * dismisses unless setLeftOnclick has swapped in another handler. onCreate fixes the window at 80%
 * of screen width.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.jk.R;

public class ConfirmDialog extends Dialog {
    private Context context;
    private TextView contentView;
    private TextView confirmView;
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_join_common_dialog);
        contentView = (TextView) findViewById(R.id.tv_content);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is reset to 0 on every confirm tap, before the listener check, so
                // it is written even when no listener is set.
                PreferenceStore.getInstance().putInt("minimize_audio_status", 0);
                if (listener != null) {
                    listener.confirm();
                    // Dismissal only happens after a listener has run; with no listener the dialog
                    // keeps showing.
                    dismiss();
                }
            }
        });
    }

    public void setCancelText(String text) {
        TextView cancelView = findViewById(R.id.tv_cancel);
        cancelView.setText(text);
    }

    /**
     * Replaces the default dismiss handler on the cancel button, so the supplied listener must
     * dismiss the dialog itself if that is wanted.
     */
    public void setLeftOnclick(View.OnClickListener onClickListener) {
        findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
    }


    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setConfirmText(String content) {
        confirmView.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 0.8 of widthPixels, truncated; a 720-pixel display yields 576.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    public interface ConfirmListener {
        void confirm();
    }
}
