/*
 * Popup of operations on one room seat: locking or unlocking the mic, inviting a user up, clearing
 * the seat's heart value after a confirmation, toggling a countdown, and cancelling. Taps are
 * forwarded to two caller-supplied listeners, OperationListener for block, clear and countdown and
 * InviteSeatListener for the invite. The caller refreshes the lock and countdown labels through
 * the two update methods.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.net.response.RoomUserInfoResponse;

import razerdp.basepopup.BasePopupWindow;

import unnamed.CommonDialog;

public class MicOptDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView blockMicView;
    private TextView inviteTableView;
    private TextView clearLoveView;
    private TextView countDownView;
    private TextView cancelView;
    private TextView reviewInfoView;
    private OperationListener operationListener;

    private RoomUserInfoResponse userInfo;

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    private int seatIndex;

    /**
     * Call only after onCreateContentView has run, because blockMicView is assigned there; true
     * shows the unlock label and false the lock label.
     */
    public void updateBlockMicText(boolean isBlock) {
        blockMicView.setText(isBlock ? "取消锁麦" : "锁麦");
    }

    public void setUserInfo(RoomUserInfoResponse userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Also needs the content view to exist; true shows the cancel-countdown label and false the
     * start label.
     */
    public void updateCountDownText(boolean isCountingDown) {
        countDownView.setText(isCountingDown ? "取消倒计时" : "开始倒计时");
    }

    /**
     * Actions the host performs for the seat; the popup itself only forwards the taps.
     */
    public interface OperationListener {
        void block();

        void clearLove();

        void countDown();
    }

    private InviteSeatListener inviteListener;

    public void setInviteListener(InviteSeatListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    public interface InviteSeatListener {
        void inviteSeatUp();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public MicOptDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // Every button sends its clicks to this popup's onClick, which dispatches on the view id.
        View view = createPopupById(R.layout.layout_micopt_dialog);
        blockMicView = view.findViewById(R.id.block_mic);
        inviteTableView = view.findViewById(R.id.invite_table);
        clearLoveView = view.findViewById(R.id.clear_love);
        countDownView = view.findViewById(R.id.count_down);
        cancelView = view.findViewById(R.id.cancel);
        reviewInfoView = view.findViewById(R.id.review_info);
        reviewInfoView.setOnClickListener(this);
        blockMicView.setOnClickListener(this);
        clearLoveView.setOnClickListener(this);
        countDownView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        inviteTableView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Block dismisses at once and clear-love dismisses only after confirmation, while invite
        // and countdown leave the popup showing.
        switch (v.getId()) {
            case R.id.invite_table:
                inviteListener.inviteSeatUp();
                break;
            case R.id.block_mic:
                operationListener.block();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.clear_love:
                // clearLove is called only from the confirm callback, after this popup has been
                // dismissed.
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.setContent("确定当前麦位清空心动值?");
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        dismiss();
                        operationListener.clearLove();
                    }
                });
                dialog.show();
                break;
            case R.id.count_down:
                operationListener.countDown();
                break;
        }
    }


}
