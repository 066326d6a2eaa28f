/*
 * Provides the message input bar. showInput makes it visible and opens the keyboard on its field.
 * The send button hands the trimmed text to SendMsgCallback. Keyboard height reports lift the bar
 * above the keyboard, or hide it once the keyboard closes. setup must supply the activity and
 * callback before hideKeyboard is called or text is sent.
 */
package com.live.jk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.SoftKeyboardPopup;
import unnamed.ToastUtil;

public class RoomMsgSendLayout extends LinearLayout implements View.OnClickListener, SoftKeyboardPopup.OnKeyboardHeightListener {

    private boolean isShown = false;
    private EditText inputEdit;
    private Context context;
    private View rootView;
    private BaseActivity activity;

    private SendMsgCallback sendCallback;

    /**
     * The activity is used only by hideKeyboard and the callback only by onClick.
     */
    public void setup(BaseActivity activity, SendMsgCallback callback) {
        this.activity = activity;
        sendCallback = callback;
    }

    public RoomMsgSendLayout(Context context) {
        this(context, null);
    }

    public RoomMsgSendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();

    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_room_msg_send, this);
        inputEdit = (EditText) rootView.findViewById(R.id.et_input);
        rootView.findViewById(R.id.tv_msg_send).setOnClickListener(this);
    }


    /**
     * 显示键盘
     */
    public void showInput() {
        if (!isShown) {
            isShown = true;
        }
        setVisibility(VISIBLE);
        KeyboardUtils.showSoftInput(inputEdit);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * 清除用户输入
     */
    public void clearInput() {
        inputEdit.setText("");
    }


    @Override
    public void onClick(View view) {
        String content = inputEdit.getText().toString().trim();
        // Text is trimmed first, so "  " counts as empty: a note is logged and the method returns
        // before the callback check.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.logInfo("请添加内容后再发送");
            return;
        }
        if (sendCallback == null) {
            throw new IllegalArgumentException("未设置callback回调接口");
        }
        sendCallback.sendMsg(content);
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // A positive height lifts the bar by that much, e.g. an 800 px keyboard gives an 800 px
        // bottom margin; 0 means the keyboard closed, and the bar is hidden.
        if (height > 0) {
            setSendLayoutMarginBottom(height);
        } else {
            setVisibility(GONE);
        }
    }

    private void setSendLayoutMarginBottom(int margin) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Acts only when the parent gave margin-capable params; the other three margins are reset
        // to 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, margin);
            setLayoutParams(layoutParams);
        }
    }

   public interface SendMsgCallback {
        /**
         * 发送消息
         */
        void sendMsg(String msgContent);
    }
}
