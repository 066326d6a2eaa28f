/*
 * Lists call records, and each row shows the other user's nickname and avatar, the hour and minute
 * and month and day of its last update, and a status line chosen from the call status. Delete and
 * recall taps go out through RecordListener, and a tap on the row opens PersonalActivity for the
 * other user. When the user is in a room, recall first asks for confirmation and leaves that room
 * before placing the call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.single.entity.PhoneRecordBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 通话记录Adapter
 */
public class PhoneRecordAdapter extends BaseQuickAdapter {

    /**
     * Must be set before any delete or recall tap, since both call it without a null check.
     */
    private RecordListener listener;

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * onRecordDeleted gets the tapped record's id, and onCallUser gets the other user's id as a
     * string.
     */
    public interface RecordListener {

        void onRecordDeleted(int recordId);

        void onCallUser(String userId);

    }

    public PhoneRecordAdapter(List<PhoneRecordBean> data) {
        super(R.layout.item_phone_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (PhoneRecordBean) item);
    }

    protected void bindRecord(BaseViewHolder helper, PhoneRecordBean item) {
        helper.setText(R.id.user_name, item.getUserInfo().getUser_nickname());
        ImageLoader.loadCenterCropImage(getContext(), (ImageView) helper.getView(R.id.user_avatar), item.getUserInfo().getUser_avatar());
        TextView tvStatus = helper.getView(R.id.connect_info);
        TextView tvRecall = helper.getView(R.id.tv_recall);
        helper.setText(R.id.phone_minute, TimeFormatter.formatHourMinute(item.getUpdate_time()));
        helper.setText(R.id.phone_date, TimeFormatter.formatMonthDay(item.getUpdate_time()));

        // Listeners are set again on each bind, so a recycled row acts on its current record.
        helper.getView(R.id.tv_delete).setOnClickListener(v -> onDeleteClick(item, v));
        tvRecall.setOnClickListener(v -> onRecallClick(item, v));
        // Unknown statuses hide recall. "apply" and "enter" set neither the text nor the
        // visibility, so they show the cleared text and hidden recall set here.
        tvStatus.setText("");
        tvRecall.setVisibility(View.GONE);
        // A refuse record shows 未接通 with recall visible, a timeout record shows 对方未接 with recall
        // visible, and a receive record shows 已接通 with recall hidden. A null status throws
        // NullPointerException, as any switch on a null String does.
        switch (item.getStatus()) {
            case "apply":
                break;
            case "receive":
                tvStatus.setText("已接通");
                tvRecall.setVisibility(View.GONE);
                break;
            case "enter":
                break;
            case "finish":
                // Only a finished call shows a duration, formatted from callsec by TimeUtils.
                tvStatus.setText("通话时长" + TimeUtils.formatElapsedSeconds(item.getCallsec()));
                tvRecall.setVisibility(View.GONE);
                break;
            case "cancel":
                tvStatus.setText("未接通");
                tvRecall.setVisibility(View.VISIBLE);
                break;
            case "refuse":
                tvStatus.setText("未接通");
                tvRecall.setVisibility(View.VISIBLE);
                break;
            case "timeout":
                tvStatus.setText("对方未接");
                tvRecall.setVisibility(View.VISIBLE);
                break;
            default:
                tvRecall.setVisibility(View.GONE);
                break;
        }
        helper.getView(R.id.content).setOnClickListener(v -> onContentClick(item, v));

    }


    private void onDeleteClick(PhoneRecordBean recordBean, View v) {
        listener.onRecordDeleted(recordBean.getId());
    }

    private void onRecallClick(PhoneRecordBean recordBean, View v) {
        //当前在房间中，需先退出房间
        if (RoomBaseNew.getInstance().getRoomId() != null) {
            CommonDialog dialog = new CommonDialog(getContext());
            dialog.setContent("是否退出当前房间?");
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                        @Override
                        public void success() {
                            // This teardown runs only when leaveRoom succeeds. It restarts the
                            // heartbeat with 0, stops publishing, logs out of the room, resets the
                            // minimized state and room id, and posts an event before placing the
                            // call. If the dialog is not confirmed or leaving fails, no call is
                            // made.
                            HeartbeatManager.stopHeartbeat();
                            HeartbeatManager.startHeartbeat("0");
                            ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                            ZGManager.getInstance().loginOutRoom();
                            RoomBaseNew.getInstance().setMinimize(false);
                            RoomBaseNew.getInstance().setRoomId();
                            EventBusUtil.post(new MessageEvent(11114));
                            //回拨
                            listener.onCallUser(recordBean.getTo_user_id() + "");
                        }
                    });
                }
            });
            dialog.show();
        } else {
            listener.onCallUser(recordBean.getTo_user_id() + "");
        }
    }

    private void onContentClick(PhoneRecordBean recordBean, View v) {
        // The other user's id is put under the extra key 0x001 for PersonalActivity to read.
        getContext().startActivity(new Intent(getContext(), PersonalActivity.class)
                .putExtra("0x001", recordBean.getTo_user_id()));
    }

}
