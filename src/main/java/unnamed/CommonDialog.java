/*
 * Shows a centred confirm/cancel dialog that is 80% of the screen wide, with settable content and
 * button text. Cancel dismisses by default. Confirm records a preference value and then hands
 * control to the ConfirmListener set through setConfirmListener. The width and outside-touch
 * cancelling are applied in onCreate, after the constructor has inflated the layout.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.jk.R;

public class CommonDialog extends Dialog {
    private TextView contentView;
    private TextView confirmView;
    private ConfirmListener dialogListener;
    private Context context;
    public CommonDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context=context;
        setContentView(R.layout.layout_common_dialog);
        contentView = (TextView) findViewById(R.id.tv_content);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference write happens on every confirm tap, before the listener check,
                // and with no ConfirmListener set the dialog stays open.
                PreferenceStore.getInstance().putInt("minimize_audio_status", 0);
                if (dialogListener != null) {
                    dialogListener.confirm();
                    dismiss();
                }

            }
        });

    }
    public void setCancelText(String text){
        TextView tvCancel = (TextView)findViewById(R.id.tv_cancel);
        tvCancel.setText(text);
    }
    /**
     * Replaces the default dismiss on the cancel button, so the given listener must dismiss the
     * dialog if needed.
     */
    public void setLeftOnclick(View.OnClickListener l){
        findViewById(R.id.tv_cancel).setOnClickListener(l);
    }
    public void setConfirmListener(ConfirmListener dialogListener) {
        this.dialogListener = dialogListener;
    }
    public void setContent(String content){
        contentView.setText(content);
    }
    public void setConfirmText(String text){
        confirmView.setText(text);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, on a 1080-pixel-wide display the window is 864 pixels wide; the cast drops
        // any fraction.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    public interface ConfirmListener {
        void confirm();
    }
}
