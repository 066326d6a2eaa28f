// Small replacement for CardSwipeLayout (me.yuqirong.cardswipelayout), not served here: the members the app uses.
package me.yuqirong.cardswipelayout;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Stacks the first cards of the adapter, each lower card a little smaller and lower; the top one can be swiped. */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final RecyclerView recyclerView;
    private final ItemTouchHelper itemTouchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // At most DEFAULT_SHOW_ITEM cards are laid out here; when there are more items, the
        // library's CardLayoutManager lays out one extra card under the last, scaled like it, so
        // it is ready once the top card is swiped.
        int shown = Math.min(getItemCount(), CardConfig.DEFAULT_SHOW_ITEM);
        for (int position = shown - 1; position >= 0; position--) {
            final View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            view.setRotation(0);
            view.setScaleX(1 - position * CardConfig.DEFAULT_SCALE);
            view.setScaleY(1 - position * CardConfig.DEFAULT_SCALE);
            view.setTranslationY(position * view.getMeasuredHeight() / (float) CardConfig.DEFAULT_TRANSLATE_Y);
            if (position == 0) {
                view.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startSwipe(recyclerView.getChildViewHolder(v));
                    }
                    return false;
                });
            } else {
                view.setOnTouchListener(null);
            }
        }
    }
}
