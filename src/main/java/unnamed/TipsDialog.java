/*
 * Confirmation dialog with content, tips and fee text plus cancel and confirm buttons. The
 * constructor sets the layout and finds the text views, so the setters work before show().
 * onCreate then sizes the window to 80% of screen width. Confirm calls the ConfirmListener and
 * dismisses, and cancel dismisses unless replaced through setLeftOnclick.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.jk.R;

public class TipsDialog extends Dialog {

    private Context context;
    private TextView tipsView;
    private TextView contentView;
    private TextView feeView;
    private ConfirmListener confirmListener;

    public TipsDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_choose_tips_dialog);

        contentView = findViewById(R.id.tv_content);
        tipsView = findViewById(R.id.tv_tips);
        feeView = findViewById(R.id.tv_fee);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsDialog.this.dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ConfirmListener set, confirm does nothing and the dialog stays open.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    TipsDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Replaces the default cancel listener, so this button closes the dialog only if the given
     * listener dismisses it.
     */
    public void setLeftOnclick(View.OnClickListener listener) {
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setFee(SpannableString fee) {
        feeView.setText(fee);
    }

    public void setTips(String tips) {
        tipsView.setText(tips);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 80% of the display width, truncated to an int; for example, 1080 px gives 864.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
