// Small replacement for RewardLayout (com.zhangyf.gift), a gift-row animation view not served here: the members the app uses.
// Shows gifts as rows (the layout given by the app:gift_item_layout attribute), at most maxGift at a
// time: a gift the adapter finds unique with a showing one updates that row; others wait their
// turn. A row leaves, with the adapter's out animation, GIFT_STAY_MS after its last update.
package com.zhangyf.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.zhangyf.gift.bean.GiftIdentify;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RewardLayout extends LinearLayout {
    private static final long GIFT_STAY_MS = 3000;
    private static final int MAX_GIFT = 3;

    public interface GiftAdapter<T extends GiftIdentify> {
        View onInit(View view, T bean);

        View onUpdate(View view, T oldBean, T newBean);

        /** Called when a row has left. */
        void onKickEnd(T bean);

        /** Called when a row stops taking updates and starts to leave. */
        void onComboEnd(T bean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T oldBean, T newBean);

        T generateBean(T bean);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Row> rows = new ArrayList<>();
    private final LinkedList<GiftIdentify> waiting = new LinkedList<>();
    private int itemLayout;
    private GiftAdapter adapter;

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("gift_item_layout".equals(attrs.getAttributeName(i))) {
                    itemLayout = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void put(GiftIdentify bean) {
        if (adapter == null) {
            return;
        }
        for (Row row : rows) {
            if (!row.leaving && adapter.checkUnique(row.bean, bean)) {
                adapter.onUpdate(row.view, row.bean, bean);
                scheduleLeave(row);
                return;
            }
        }
        if (rows.size() >= MAX_GIFT || itemLayout == 0) {
            waiting.add(bean);
            return;
        }
        Row row = new Row();
        row.bean = adapter.generateBean(bean);
        row.view = adapter.onInit(LayoutInflater.from(getContext()).inflate(itemLayout, this, false), row.bean);
        rows.add(row);
        addView(row.view);
        adapter.addAnim(row.view);
        scheduleLeave(row);
    }

    private void scheduleLeave(final Row row) {
        handler.removeCallbacks(row.leave);
        row.leave = () -> leave(row);
        handler.postDelayed(row.leave, GIFT_STAY_MS);
    }

    @SuppressWarnings("unchecked")
    private void leave(final Row row) {
        row.leaving = true;
        adapter.onComboEnd(row.bean);
        AnimationSet out = adapter.outAnim();
        if (out == null) {
            removeRow(row);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.post(() -> removeRow(row));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        row.view.startAnimation(out);
    }

    @SuppressWarnings("unchecked")
    private void removeRow(Row row) {
        if (!rows.remove(row)) {
            return;
        }
        removeView(row.view);
        adapter.onKickEnd(row.bean);
        if (!waiting.isEmpty()) {
            put(waiting.poll());
        }
    }

    /** Starts the rows' timers again and shows what waited. */
    public void onResume() {
        for (Row row : new ArrayList<>(rows)) {
            if (!row.leaving) {
                scheduleLeave(row);
            }
        }
        for (int n = waiting.size(); n > 0 && rows.size() < MAX_GIFT; n--) {
            put(waiting.poll());
        }
    }

    /** Drops every row and waiting gift, and their timers. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        rows.clear();
        waiting.clear();
        removeAllViews();
    }

    private static final class Row {
        GiftIdentify bean;
        View view;
        Runnable leave;
        boolean leaving;
    }
}
