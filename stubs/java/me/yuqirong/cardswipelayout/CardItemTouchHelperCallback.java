// Small replacement for CardSwipeLayout (me.yuqirong.cardswipelayout), not served here: the members the app uses.
package me.yuqirong.cardswipelayout;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Swipes the top card left or right: it tilts as it goes, the cards under it grow, and a swiped card leaves the list. */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSwipeListener<T> listener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = recyclerView.getLayoutManager() instanceof CardLayoutManager
                ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        // A position outside the list ends the swipe here with nothing removed, no refresh and no
        // listener call. The library removes at that position without a check, and a List's remove
        // throws IndexOutOfBoundsException for such an index.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        T removed = dataList.remove(position);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSwiped(viewHolder, removed, direction == ItemTouchHelper.LEFT ? CardConfig.SWIPED_LEFT : CardConfig.SWIPED_RIGHT);
            if (adapter.getItemCount() == 0) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float ratio = threshold > 0 ? Math.max(-1f, Math.min(1f, dX / threshold)) : 0f;
        itemView.setRotation(ratio * CardConfig.DEFAULT_ROTATE_DEGREE);
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View child = recyclerView.getChildAt(i);
            int level = count - i - 1;
            float scale = 1 - level * CardConfig.DEFAULT_SCALE + Math.abs(ratio) * CardConfig.DEFAULT_SCALE;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY((level - Math.abs(ratio)) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
        }
        if (listener != null) {
            int direction = ratio < 0 ? CardConfig.SWIPING_LEFT : ratio > 0 ? CardConfig.SWIPING_RIGHT : CardConfig.SWIPING_NONE;
            listener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0f);
    }
}
