/*
 * Process-wide singleton that links the gift slot views to their gift data. addData stores the
 * gift list, and attachView then registers the manager as each slot's click listener and shows
 * gift i in slot i. A click on a slot that holds a gift opens a CustomAttachPopup beside it.
 * attachView must run before setImager, which walks the slots that attachView stored.
 */
package com.live.jk.home.tree;

import android.view.View;

import com.live.jk.home.entity.SpreadManureBean;
import com.live.jk.room.entity.UserManureBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.blankj.utilcode.util.ActivityUtils;

public class GiftViewMananer implements View.OnClickListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile GiftViewMananer instance;
    private List<GiftViewLayout> micLayoutList;
    private List<SpreadManureBean.GiftBean> mGiftList = new ArrayList<>();

    public static GiftViewMananer getInstance() {
        if (instance == null) {
            synchronized (GiftViewMananer.class) {
                if (instance == null) {
                    instance = new GiftViewMananer();
                }
            }
        }
        return instance;
    }

    public void attachView(GiftViewLayout... giftViews) {
        // Arrays.asList wraps the given array, so the list is fixed-size and reflects the caller's
        // array.
        micLayoutList = Arrays.asList(giftViews);
        for (int i = 0; i < giftViews.length; i++) {
            giftViews[i].setOnClickListener(this);
        }
        // Slot i gets gift i, or an empty image when the list is shorter or that entry is null.
        // For example, with two gifts and four slots, slots 0 and 1 show logos and slots 2 and 3
        // are cleared.
        for (int i = 0; i < micLayoutList.size(); i++) {
            if (mGiftList != null && mGiftList.size() > 0) {
                for (int k = 0; k < mGiftList.size(); k++) {
                    if (i < mGiftList.size() && mGiftList.get(i) != null) {
                        giftViews[i].updateGiftIndex(mGiftList.get(i));
                    } else {
                        giftViews[i].updateGiftIndex(null);
                    }
                }
            } else {
                giftViews[i].updateGiftIndex(null);
            }
        }
    }

    /**
     * micLayoutList is first set by attachView, so calling this earlier throws
     * NullPointerException.
     */
    public void setImager() {
        for (int i = 0; i < micLayoutList.size(); i++) {
            micLayoutList.get(i).updateIndex();
        }
    }


    @Override
    public void onClick(View v) {
        if (v instanceof GiftViewLayout) {
            GiftViewLayout micLayout = (GiftViewLayout) v;
            int index = micLayout.getIndex();
            SpreadManureBean.GiftBean giftBean = micLayout.getGiftBean();
            if (giftBean != null) {
                // Slots with index 0, 2, 4 or 6 open the popup to their right. Every other index
                // opens it to the left, shifted by offsetX(-10).
                if (index == 0 || index == 2 || index == 4 || index == 6) {
                    XPopup.Builder builder = new XPopup.Builder(v.getContext());
                    // The popup content is created with the top activity, while the builder uses
                    // the clicked view's context.
                    builder.popupPosition(PopupPosition.Right)
                            .atView(v).asCustom(new CustomAttachPopup(ActivityUtils.getTopActivity(), giftBean))
                            .show();
                } else {
                    XPopup.Builder builder = new XPopup.Builder(v.getContext());
                    builder.popupPosition(PopupPosition.Left)
                            .offsetX(-10).atView(v).asCustom(new CustomAttachPopup(ActivityUtils.getTopActivity(), giftBean))
                            .show();
                }
            }
        }
    }

    public void updateList(List<UserManureBean.ExplodeListBean> list) {
    }

    /**
     * The list takes effect at the next attachView call. Its items are copied into a list owned by
     * this manager, so the caller's list is never cleared.
     */
    public void addData(List<SpreadManureBean.GiftBean> list) {
        mGiftList.clear();
        if (list != null) mGiftList.addAll(list);
    }
}
