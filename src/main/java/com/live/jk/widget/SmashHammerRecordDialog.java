/*
 * Shows a list of GiftBean.GiftListBean records in a popup that slides up from below and back
 * down. onCreateContentView inflates the layout, wires the close icon to dismiss, and attaches an
 * EggGiftAdapter with a vertical LinearLayoutManager. setListData later passes a new list to that
 * adapter.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import unnamed.EggGiftAdapter;
import com.live.jk.smashEgg.entity.GiftBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SmashHammerRecordDialog extends BasePopupWindow {
    private ImageView imgClose;
    private RecyclerView eggRecord;
    private EggGiftAdapter mAdapter;

    public SmashHammerRecordDialog(Context context) {
        super(context);

    }

    /**
     * mAdapter is only assigned in onCreateContentView, so this call relies on the content view
     * already having been created. The list goes to the adapter's setNewInstance.
     */
    public void setListData(List<GiftBean.GiftListBean> list){
        mAdapter.setNewInstance(list);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.egg_record_dialog);
        eggRecord = view.findViewById(R.id.egg_record);
        imgClose = view.findViewById(R.id.ic_close);
        imgClose.setOnClickListener((q) -> {
            dismiss();
        });
        mAdapter = new EggGiftAdapter(new ArrayList<>());
        eggRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        eggRecord.setAdapter(mAdapter);
        return view;
    }

    /**
     * Starts one full popup height below its resting place (Y 1.0 relative to self) and moves to
     * 0, so the popup slides up into view.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return createTranslateAnimation(0.0F, 0F,
                1.0F, 0F);
    }

    /**
     * Reverse of the show animation: it moves from 0 to one popup height down.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return createTranslateAnimation(0F, 0F
                , 0F, 1.0F);
    }

    /**
     * Every value is a fraction of the popup's own size because each axis uses RELATIVE_TO_SELF,
     * so 1.0 means 100% of its width or height. Both animations last 200 ms.
     */
    private Animation createTranslateAnimation(Float startX, Float endX, Float startY, Float endY) {
        TranslateAnimation as = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                startX,
                Animation.RELATIVE_TO_SELF,
                endX,
                Animation.RELATIVE_TO_SELF,
                startY,
                Animation.RELATIVE_TO_SELF,
                endY

        );
        as.setDuration(200);
        return as;
    }


}
