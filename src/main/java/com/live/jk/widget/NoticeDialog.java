/*
 * A popup that shows notice text with a close icon; setContent fills the text, and a tap on the
 * icon dismisses the popup.
 */
package com.live.jk.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class NoticeDialog extends BasePopupWindow {

    /**
     * onCreateContentView() must have run before this call, since contentView is assigned there.
     */
    public void setContent(String content) {
        contentView.setText(content);
    }

    private TextView contentView;
    private ImageView closeView;

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.notice_dialog);
        contentView = view.findViewById(R.id.notice_content);
        // The scrolling movement method lets text longer than the view be dragged into sight
        // inside the TextView.
        contentView.setMovementMethod(new ScrollingMovementMethod());
        closeView = view.findViewById(R.id.img_close);
        closeView.setOnClickListener(v -> onCloseClick(v));
        return view;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

}
