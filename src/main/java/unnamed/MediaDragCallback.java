/*
 * Drives long-press drag reordering in a media grid and reports whether the dragged item is over a
 * bottom bar. Items of view type 1 are never moved, drawn as dragged or reset. onMove swaps
 * entries in the adapter's media list. onChildDraw applies an optional enlarge effect and runs the
 * over-bar test on each frame. clearView restores the item, refreshes the grid and tells the
 * listener the drag is over, and setPendingScale arms a one-time scale-up for the next drag.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import androidx.recyclerview.widget.ItemTouchHelper;

public class MediaDragCallback extends ItemTouchHelper.Callback {

    private UploadPictureGridAdapter adapter;
    private SelectionListener listener;
    private TextView bottomBar;
    private boolean dragging;

    public MediaDragCallback(UploadPictureGridAdapter adapter, SelectionListener listener, TextView bottomBar) {
        this.adapter = adapter;
        this.listener = listener;
        this.bottomBar = bottomBar;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() != 1) {
            // Dims each draggable holder to 0.7 alpha when its flags are queried; clearView sets
            // it back to 1.
            viewHolder.itemView.setAlpha(0.7f);
        }
        // left | up | right | down
        int dragFlags = 15;
        int swipeFlag = 0;
        return makeMovementFlags(dragFlags, swipeFlag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        try {

            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            if (target.getItemViewType() != 1) {
                // Moves by adjacent swaps so the items in between shift one step. Moving 1 to 3
                // swaps (1,2) and then (2,3), so the old items 2 and 3 end at 1 and 2.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getMediaList(), i, i + 1);

                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getMediaList(), i, i - 1);

                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Returns true even when the target is type 1.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    private boolean pendingScale = false;
    private boolean scaled = false;

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder.getItemViewType() != 1) {
            if (listener == null)
                return;
            // Applies the armed enlargement once, adding 0.1 to each scale axis, and clears both
            // flags so later frames do not repeat it.
            if (pendingScale) {
                viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                pendingScale = false;
                scaled = false;
            }
            // The item counts as over the bar once dY reaches bar top minus bar height minus list
            // height. With bar top 1800, bar height 200 and list height 1500, the threshold is dY
            // ≥ 100.
            int bottomEdge = bottomBar.getHeight() + recyclerView.getHeight();
            if (dY >= bottomBar.getTop() - bottomEdge) {
                listener.setOverBottomBar(true);
            } else {
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    listener.setBottomBarVisible(false);
                }
                // scaled is set by getAnimationDuration, so after an animation has been requested,
                // leaving the bar area returns the item to normal size.
                if (scaled) {
                    viewHolder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100);
                }
                listener.setOverBottomBar(false);
            }

            // Reached only for holders other than type 1 while a listener is set; otherwise the
            // default drag translation is not drawn.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        scaled = true;
        dragging = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder is treated as type 1, so neither the bottom-bar call nor the super call
        // runs for it.
        int type = viewHolder != null ? viewHolder.getItemViewType() : 1;
        if (type != 1) {
            // drag state
            if (2 == actionState) {
                if (listener != null) {
                    listener.setBottomBarVisible(true);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() != 1) {
            viewHolder.itemView.setAlpha(1);
            super.clearView(recyclerView, viewHolder);
            // Rebinds every item so the positions changed by onMove show everywhere.
            adapter.notifyDataSetChanged();
            resetDragState();
        }
    }

    /**
     * 重置拖拽状态
     */
    private void resetDragState() {
        if (listener != null) {
            listener.setOverBottomBar(false);
            listener.setBottomBarVisible(false);
        }
        dragging = false;
    }


    /**
     * 下次拖动是否缩放
     */
    public void setPendingScale(boolean b) {
        // Setting true also sets scaled; onChildDraw clears both when it applies the enlargement.
        pendingScale = b;
        scaled = b;
    }
}
