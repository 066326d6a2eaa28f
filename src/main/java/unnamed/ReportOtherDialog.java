/*
 * Centred free-text report form. Submitting trims the input and refuses an empty result with a
 * toast. Otherwise it passes the fixed category 其他 and the text to the ReportOtherListener and
 * dismisses. The close icon just dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.live.jk.R;

public class ReportOtherDialog extends Dialog {
    private Context context;
    private EditText reportInput;
    private ReportOtherListener listener;

    public ReportOtherDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_report_other);
        reportInput = (EditText) findViewById(R.id.et_report_other);
        findViewById(R.id.iv_close_report_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.commit_report_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener check comes first, so without a listener a tap neither validates
                // nor shows the toast.
                if (listener != null) {
                    String content = reportInput.getText().toString().trim();
                    // Whitespace-only input trims to empty and is rejected like no input, and the
                    // dialog stays open for editing.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.logInfo("请填写举报内容");
                        return;
                    }
                    // The category is always the fixed string 其他, the same label that
                    // ReportMenuDialog routes to clickOther.
                    listener.reportOther("其他", content);
                    dismiss();
                }
            }
        });
    }

    public void setListener(ReportOtherListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 80% of screen width, centred.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }
}
