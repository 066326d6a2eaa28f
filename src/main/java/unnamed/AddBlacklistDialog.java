/*
 * Shows a centred confirmation prompt that names a user and, on confirm, hands a separate target
 * identifier to a ReportTypeListener. The constructor inflates the layout and wires both buttons.
 * setTarget fills in the prompt and stores the identifier. onCreate sizes the window.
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

public class AddBlacklistDialog extends Dialog {
    private Context context;
    private ReportTypeListener listener;
    private TextView contentView;
    private String targetName;

    public AddBlacklistDialog(Context context, String targetName, String displayName) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_add_to_blacklist);
        contentView = (TextView) findViewById(R.id.tv_content_add_to_blacklist);
        setTarget(targetName, displayName);
        findViewById(R.id.tv_cancel_add_to_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm_add_to_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the stored targetName, not the displayed name. Without
                    // a listener the confirm tap does nothing and the dialog stays open.
                    listener.onTypeSelected(AddBlacklistDialog.this.targetName);
                    dismiss();
                }
            }
        });
    }

    public void setListener(ReportTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Can be called again on an existing dialog to point it at someone else; the prompt text is
     * rebuilt from displayName each time.
     */
    public void setTarget(String targetName, String displayName) {
        this.targetName = targetName;
        contentView.setText("你确定将" + displayName + "加入黑名单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is 80% of the screen, truncated to int: a 1080-pixel-wide display gives 864.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }
}
