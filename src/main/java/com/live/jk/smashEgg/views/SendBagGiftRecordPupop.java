/*
 * Centered popup that lists sent gifts and their total coin value under a given title. The
 * constructor turns each gift message entry into a bag-list row, taking coin, name and count from
 * the message and the logo from a local lookup by gift id. onCreate then hands the rows to the
 * adapter and writes the total.
 */
package com.live.jk.smashEgg.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.manager.download.database.GiftsMessageListDataCurson;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BagGiftAdapter;

public class SendBagGiftRecordPupop extends CenterPopupView {
    private List<SendBagGiftMessage.DataBean.BagListBean> bagList = new ArrayList<>();
    private BagGiftAdapter recordAdapter;
    private RecyclerView recordList;
    private final String title;
    private TextView titleText;
    private ImageView closeButton;
    private TextView totalCountText;

    public SendBagGiftRecordPupop(Context context, String title, List<SendGiftMessage.DataBean.Gift_Bean> list) {
        super(context);

        GiftsMessageListDataCurson giftsMessageListDataCurson = new GiftsMessageListDataCurson(getContext());
        // Runs in the constructor, so a count that is not an int string makes Integer.parseInt
        // throw and the popup is never built.
        for (SendGiftMessage.DataBean.Gift_Bean gift_bean : list) {
            SendBagGiftMessage.DataBean.BagListBean bagGift = new SendBagGiftMessage.DataBean.BagListBean();
            // The numeric gift id is turned into a String for the lookup, and only the logo of the
            // returned entry is used.
            SystemGiftListBean.ListBean listBean = giftsMessageListDataCurson.selectGift(String.valueOf(gift_bean.getId()));
            bagGift.setCoin(gift_bean.getCoin());
            bagGift.setLogo(listBean.getLogo());
            bagGift.setName(gift_bean.getName());
            bagGift.setNum(Integer.parseInt(gift_bean.getNum()));
            bagList.add(bagGift);

        }
        this.title = title;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        recordList = findViewById(R.id.egg_record);

        closeButton = findViewById(R.id.ic_close);
        titleText = findViewById(R.id.smash_record_title);
        totalCountText = findViewById(R.id.send_allbag_count);

        titleText.setText(title);

        recordAdapter = new BagGiftAdapter(new ArrayList<>());

        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordList.setAdapter(recordAdapter);
        closeButton.setOnClickListener(this::onCloseClick);
        recordAdapter.setNewInstance(bagList);
        // Sum of coin times count over all rows; for example, rows ("2.5", 3) and ("1", 4) give
        // 7.5 + 4 = 11.5.
        double coinTotal = 0;
        for (SendBagGiftMessage.DataBean.BagListBean bagListBean : bagList) {
            coinTotal += Double.parseDouble(bagListBean.getCoin()) * bagListBean.getNum();
            // The label is rewritten on every pass, so the last pass shows the full sum. With no
            // rows the loop never runs and the layout's own text stays.
            String d = String.valueOf(coinTotal);
            // show the total without its fractional part
            if (d.contains(".")) {
                // Cuts at the dot rather than rounding, so 11.5 shows as 11.
                String[] split = d.split("\\.");
                totalCountText.setText(split[0]);
            } else {
                totalCountText.setText(d);
            }
        }
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.send_all_bag_record_pupop;
    }
}
