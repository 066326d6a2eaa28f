/*
 * Centered popup that lists won gifts under a given title and shows their total coin value. The
 * constructor copies into giftList each input entry that has a gift id. Coin, name and count come
 * from the entry, and the logo comes from the locally stored gift with that id. onCreate then
 * finds the views, gives giftList to an EggGiftAdapter and fills in the total.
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
import com.live.jk.manager.download.database.GiftsMessageListDataCurson;
import com.live.jk.smashEgg.entity.GiftBean;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.EggGiftAdapter;

public class SmashRecordPupop extends CenterPopupView {
    private EggGiftAdapter adapter;
    private List<GiftBean.GiftListBean> giftList = new ArrayList<>();


    private TextView titleView;
    private RecyclerView recordRecyclerView;
    private ImageView closeIcon;
    private TextView countView;
    private final String title;

    public SmashRecordPupop(Context context, String title, List<GiftBean.GiftListBean> list) {
        super(context);
        GiftsMessageListDataCurson giftsMessageListDataCurson = new GiftsMessageListDataCurson(getContext());
        for (GiftBean.GiftListBean giftListBean : list) {
            GiftBean.GiftListBean data = new GiftBean.GiftListBean();
            // Entries without a gift id are skipped before the lookup, so they never reach the
            // list or the total.
            if(   giftListBean.getGift_id()==null){
                continue;
            }
            SystemGiftListBean.ListBean bean = giftsMessageListDataCurson.selectGift(giftListBean.getGift_id());
            data.setGift_coin(giftListBean.getGift_coin());
            // Only the logo comes from the stored gift; every other value comes from the entry
            // that was passed in.
            data.setGift_logo(bean.getLogo());
            data.setGift_name(giftListBean.getGift_name());
            data.setGift_num(giftListBean.getGift_num());
            giftList.add(data);
        }
        this.title=title;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        setFocusableInTouchMode(true);
        initViews();
    }

    private void initViews() {
        recordRecyclerView = findViewById(R.id.egg_record);
        closeIcon = findViewById(R.id.ic_close);
        titleView = findViewById(R.id.smash_record_title);
        countView = findViewById(R.id.send_allbag_count);
        titleView.setText(title);
        adapter = new EggGiftAdapter(new ArrayList<>());
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordRecyclerView.setAdapter(adapter);
        closeIcon.setOnClickListener(view -> onCloseClicked(view));
        adapter.setNewInstance(giftList);
        // Running sum of coin times count, with the coin parsed from its string. The label is
        // rewritten after every item, so it ends with the full total; with an empty list it is
        // never set and keeps the layout's text.
        double i = 0;
        for (GiftBean.GiftListBean giftListBean : giftList) {
            i += Double.parseDouble(giftListBean.getGift_coin()) * giftListBean.getGift_num();
            String s = BigDecimal.valueOf(i).toPlainString();
            // Digits after the decimal point are dropped, not rounded: 1.5 coins times 3 gives
            // 4.5, shown as 4. BigDecimal.valueOf goes through the double's string form, so a
            // whole sum such as 6.0 also has a point and shows 6, while 1.0E7 prints as 10000000
            // and takes the else branch.
            if (s.contains(".")) {
                String[] str = s.split("\\.");
                countView.setText(str[0]);
            } else {
                countView.setText(s);
            }
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.smash_record_pupop;
    }


}
