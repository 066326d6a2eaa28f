/*
 * Shows a modal message with an OK button and an optional cancel button, inflating one of two
 * layouts depending on which constructor is used. Both constructors bind the message view, then
 * initView wires the buttons and a pre-draw hook, and callers set texts and listeners afterwards.
 * The message text is kept in a field so the pre-draw hook can choose the text alignment each time
 * the view is about to draw. Cancel either delegates to a caller-supplied listener or dismisses
 * the dialog.
 */
package com.live.jk.home.views.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.live.jk.R;

public class MessageDialog extends Dialog {

    private TextView tvMessage;
    private String message;
    private TextView tvCancel;
    private TextView tvMessageDetail;
    private TextView tvOk;
    private View line;
    private View.OnClickListener cancelListener;
    private boolean hasTwoButton;

    public MessageDialog(Context context, boolean hasTwoButton) {
        super(context, R.style.custom_dialog);
        // hasTwoButton must be stored before initView runs, because initView reads it to hide the
        // cancel button and its divider.
        this.hasTwoButton = hasTwoButton;
        setContentView(R.layout.common_dialog_message);
        tvMessage = findViewById(R.id.tv_message);
        initView();
        setMessage(message);
    }
    public MessageDialog(Context context, boolean hasTwoButton, int isRoom) {
        super(context, R.style.custom_dialog);
        this.hasTwoButton = hasTwoButton;
        setContentView(R.layout.common_room_dialog_message);
        tvMessage = findViewById(R.id.tv_message);
        // Only this constructor looks up tvMessageDetail, so setDialogDetail needs a dialog built
        // this way.
        tvMessageDetail = findViewById(R.id.tv_message_detail);
        initView();
        setMessage(message);
    }

    public void setDialogTitle(String data)
    {
        this.tvMessage.setText(data);
    }

    public void setMessInfo()
    {
        this.tvMessage.setTextSize(16);
        this.tvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    public void setDialogDetail(String data)
    {
        this.tvMessageDetail.setText(data);
    }

    public void setTvCancel(String data)
    {
        this.tvCancel.setText(data);
    }
    public void setTvOk(String data)
    {
        this.tvOk.setText(data);
    }

    private void initView() {
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A caller-supplied cancel listener replaces the default dismissal, so it must
                // call dismiss itself if the dialog should close.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        tvMessage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The flag is true only when a non-empty message has been set, and only then is
                // alignment adjusted: a one-line message is centred, while a three-line one is
                // left-aligned.
                final boolean empty = message != null && !message.isEmpty();
                if (empty) {
                    final int lineCount = tvMessage.getLineCount();
                    if (1 == lineCount) {
                        tvMessage.setGravity(Gravity.CENTER);
                    } else {
                        tvMessage.setGravity(Gravity.LEFT);
                    }
                }
                // Returning true lets every draw pass go ahead after the gravity change.
                return true;
            }
        });
        line = findViewById(R.id.line);
        if (!hasTwoButton) {
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);


        }
    }

    public void setMessage(String message) {
        this.message = message;
        tvMessage.setText(message);
    }

    public void setOnClickOkListener(View.OnClickListener okListener) {
        tvOk.setOnClickListener(okListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOkText(CharSequence okText) {
        tvOk.setText(okText);
    }

    public void setCancelText(CharSequence cancelText) {
        tvCancel.setText(cancelText);
    }
}
