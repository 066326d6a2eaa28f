package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks for the password of a locked room. The typed text goes to the confirm listener; the caller
 * dismisses the popup.
 */
public class InputPwdDialog extends BasePopupWindow {

    private EditText pwdView;
    private OnConfirmListener onConfirmListener;

    public InputPwdDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_input_pwd);
        pwdView = view.findViewById(R.id.et_input_pwd);
        view.findViewById(R.id.tv_confirm_pwd).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }

    private void onConfirmClick(View v) {
        if (onConfirmListener != null) {
            onConfirmListener.confirm(pwdView.getText().toString());
        }
    }

    /**
     * Shows the popup at the given window position.
     */
    public void showAt(int x, int y) {
        showPopupWindow(x, y);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void confirm(String s);
    }
}
