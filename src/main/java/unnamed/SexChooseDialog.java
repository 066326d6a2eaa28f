/*
 * Lets the user pick male or female with two radio buttons and reports the choice on confirm. The
 * constructor pre-checks a button from the incoming sex string. onClick keeps exactly one button
 * checked when either row is tapped. Confirm passes a key and a display label to the
 * ReportInputListener and then dismisses. Cancel and outside taps close the dialog without
 * reporting.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import com.live.jk.R;

public class SexChooseDialog extends Dialog implements View.OnClickListener {
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private Context context;

    private ReportInputListener sexListener;

    /**
     * sex is matched exactly against "male" and "female"; null, other values or different letter
     * case leave both buttons unchecked.
     */
    public SexChooseDialog(Context context, String sex) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_choose_sex);
        maleButton = (RadioButton) findViewById(R.id.rb_man_choose_gender_dialog);
        femaleButton = (RadioButton) findViewById(R.id.rb_woman_choose_gender_dialog);
        // Clicks are taken on the surrounding rows, not the radio buttons, and onClick sets both
        // buttons explicitly on each row tap.
        findViewById(R.id.rl_man_choose_gender_dialog).setOnClickListener(this);
        findViewById(R.id.rl_woman_choose_gender_dialog).setOnClickListener(this);
        findViewById(R.id.tv_cancel_choose_gender_dialog).setOnClickListener(this);
        findViewById(R.id.tv_confirm_choose_gender_dialog).setOnClickListener(this);

        if ("male".equals(sex)) {
            maleButton.setChecked(true);
            femaleButton.setChecked(false);
        } else if ("female".equals(sex)) {
            maleButton.setChecked(false);
            femaleButton.setChecked(true);
        } else {
            maleButton.setChecked(false);
            femaleButton.setChecked(false);
        }
    }

    public void setOnSexSelectedListener(ReportInputListener sexListener) {
        this.sexListener = sexListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_man_choose_gender_dialog:
                maleButton.setChecked(true);
                femaleButton.setChecked(false);
                break;
            case R.id.rl_woman_choose_gender_dialog:
                maleButton.setChecked(false);
                femaleButton.setChecked(true);
                break;
            case R.id.tv_cancel_choose_gender_dialog:
                dismiss();
                break;
            case R.id.tv_confirm_choose_gender_dialog:
                // With nothing checked, confirm only passes a prompt to ToastUtil.logInfo and
                // returns, so the dialog stays open.
                if (!maleButton.isChecked() && !femaleButton.isChecked()) {
                    ToastUtil.logInfo("请选择性别");
                    return;
                }
                // The listener receives "male" or "female" plus the Chinese label. The dialog
                // closes after a valid choice even when no listener is set.
                if (maleButton.isChecked()) {
                    if (sexListener != null) {
                        sexListener.onInput("male", "男");
                    }
                } else if (femaleButton.isChecked()) {
                    if (sexListener != null) {
                        sexListener.onInput("female", "女");
                    }
                }
                dismiss();
                break;
        }
    }
}
