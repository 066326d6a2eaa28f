/*
 * Popup offering four countdown lengths for the current room. Tapping 30 s, 1, 2 or 5 minutes
 * sends that many seconds to the countdown API with type "add", and cancel just closes the popup.
 * The value given to setSeatIndex is sent as the old count, so it must be set before a choice is
 * made.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

import razerdp.basepopup.BasePopupWindow;

public class CountDownDialog extends BasePopupWindow implements View.OnClickListener {
    private TextView count30sView;
    private TextView count1minView;
    private TextView count2minView;
    private TextView count5minView;
    private TextView cancelView;
    private int countTime;

    public CountDownDialog(Context context) {
        super(context);
    }

    /**
     * Stores s as countTime, which is later sent as oldCount; it stays 0 if this is never called.
     */
    public void setSeatIndex(int s){

        countTime=s;

    }
    @Override
    public View onCreateContentView() {

        // Views are found and listeners attached once, when the content view is created.
        View view = createPopupById(R.layout.layout_countdown_dialog);
        count30sView=view.findViewById(R.id.count_30_s);
        count1minView=view.findViewById(R.id.count_one_minutes);
        count2minView=view.findViewById(R.id.count_two_minutes);
        count5minView=view.findViewById(R.id.count_five_minutes);

        cancelView=view.findViewById(R.id.cancel);

        count30sView.setOnClickListener(this);
        count1minView.setOnClickListener(this);
        count2minView.setOnClickListener(this);
        count5minView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        return view;
    }

    /**
     * Seconds are sent as a string. dismiss() is called only from success.
     */
    public void countDown2(int senconds,int oldCount,String roomid,String type){

        ApiFactory.getInstance().countDown(senconds+"",oldCount,roomid,type, new BaseObserver() {
            @Override
            public void success() {

                CountDownDialog.this.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Each option maps to a number of seconds, for example count_two_minutes to 120. The room
        // id is read from RoomBaseNew at tap time.
        switch (v.getId()){

            case R.id.count_30_s:

                countDown2(30,countTime, RoomBaseNew.getInstance().getRoomId(),"add");



                break;
            case R.id.count_one_minutes:
                countDown2(60,countTime, RoomBaseNew.getInstance().getRoomId(),"add");

                break;
            case R.id.count_two_minutes:
                countDown2(120,countTime, RoomBaseNew.getInstance().getRoomId(),"add");

                break;
            case R.id.count_five_minutes:
                countDown2(300,countTime, RoomBaseNew.getInstance().getRoomId(),"add");

                break;

            case R.id.cancel:
                dismiss();

                break;

        }
    }
}
