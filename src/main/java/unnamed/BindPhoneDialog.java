/*
 * Builds a modal message dialog with a title, a message, an OK button and an optional cancel
 * button, all wired up in the constructor. initViews gives cancel a default dismiss action and
 * hides cancel and its divider when showCancel is false. A pre-draw hook centres one-line
 * messages, and it reads the messageText field, so only setMessage affects alignment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.live.jk.R;

public class BindPhoneDialog extends Dialog {
    private TextView messageView;
    private TextView titleView;
    private TextView okButton;
    private TextView cancelButton;

    private View.OnClickListener cancelListener;
    private boolean showCancel;
    private View divider;

    private String messageText;

    /**
     * setContentView must run before any findViewById. The final setMessage call runs while
     * messageText is still null, so the message starts empty.
     */
    public BindPhoneDialog(Context context, boolean showCancel){
        super(context, R.style.custom_dialog);
        this.showCancel = showCancel;
        setContentView(R.layout.bind_phone_dialog_message);
        messageView = (TextView)findViewById(R.id.tv_message);
        titleView = (TextView)findViewById(R.id.tv_tile);
        setCanceledOnTouchOutside(false);
        initViews();
        setMessage(messageText);
    }

    /**
     * Changes only the visible text, not messageText, so alignment keeps following the last
     * setMessage value.
     */
    public void setMessageText(String text){
        messageView.setText(text);
    }

    public void setMessage(String text){
        messageText = text;
        messageView.setText(text);

    }

    public void setCancelText(String text){
        cancelButton.setText(text);
    }

    private void initViews(){
        okButton = (TextView)findViewById(R.id.tv_ok);

        cancelButton = (TextView)findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener set through setCancelListener replaces the default dismiss and must
                // dismiss the dialog itself if that is wanted.
                if(cancelListener!=null){
                    cancelListener.onClick(v);
                }else{
                    dismiss();
                }
            }
        });


        // Center a single-line message, left-align longer ones
        messageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(messageText != null && !messageText.isEmpty()){
                    if ( 1== messageView.getLineCount()) {
                        messageView.setGravity(Gravity.CENTER);
                    } else {
                        messageView.setGravity(Gravity.LEFT);
                    }
                }
                // Returning true lets each frame draw; the hook stays registered and re-checks the
                // line count on every pre-draw pass.
                return true;
            }
        });

        divider = findViewById(R.id.line);
        if (!showCancel) {
            cancelButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * The OK button has no default action, so its clicks do nothing until this is called.
     */
    public void setOnClickOkListener(View.OnClickListener listener){
        okButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener){
        cancelListener=listener;
    }
}
