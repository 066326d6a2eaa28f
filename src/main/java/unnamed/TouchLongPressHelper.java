/*
 * Turns a long press, or a drag out of a view, into opening a list popup, then streams the rest of
 * that same gesture to the popup's list. On ACTION_DOWN, onTouch posts two delayed callbacks: one
 * stops the parent from intercepting, and one opens the popup after longPressTimeout. Moving
 * beyond the touch slop opens the popup at once. Once the popup is open, events are translated
 * into the list's coordinates and forwarded until the gesture ends or the list refuses them, and
 * then the popup is dismissed. Subclasses supply the popup through getPopup.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class TouchLongPressHelper implements View.OnAttachStateChangeListener, View.OnTouchListener {

    final View view;
    private final float touchSlop;
    private final int tapTimeout;
    private final int longPressTimeout;
    /**
     * Shared scratch buffer for getLocationOnScreen; each offset call refills it before reading,
     * so the two offsets can use it one after the other.
     */
    private final int[] locationOnScreen = new int[2];
    private int activePointerId;
    /**
     * True from the moment the popup opens until forwarding stops; it switches onTouch between
     * detecting a gesture and forwarding it.
     */
    private boolean longPressTriggered;
    private Runnable disallowRunnable;
    private Runnable longPressRunnable;


    public TouchLongPressHelper(View mView) {
        view = mView;
        mView.setLongClickable(true);
        mView.addOnAttachStateChangeListener(this);
        final ViewConfiguration vc = ViewConfiguration.get(mView.getContext());
        touchSlop = vc.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // The popup opens halfway between the tap timeout and the system long-press timeout, so it
        // appears sooner than a normal long click; for example, 100 ms and 500 ms give 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The old state is captured first so the return value still consumes the event that ends
        // forwarding, because longPressTriggered is overwritten below.
        final boolean wasTriggered = longPressTriggered;
        boolean handled = false;
        boolean contribute = false;
        if (wasTriggered) {
            // Keep forwarding while the popup list takes the event, otherwise dismiss the popup
            handled = contribute = forwardToPopup(event)
                    || !cancelLongPress();
        } else if (shouldStartPress(event) && canStartLongPress()) {
            // Reached only on a move beyond the slop; canStartLongPress has already shown the
            // popup, and the cancel event stops the view's own press and click handling.
            handled = contribute = true;
            // Send a cancel event to the view.
            final long now = SystemClock.uptimeMillis();
            final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL,
                    0, 0, 0);
            view.onTouchEvent(cancel);
            cancel.recycle();
        }
        longPressTriggered = contribute;
        return handled || wasTriggered;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        longPressTriggered = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (disallowRunnable != null) {
            view.removeCallbacks(disallowRunnable);
        }
    }

    /**
     * Shows the popup if needed and returns true, so both start paths go ahead; a subclass that
     * returns false stops both paths.
     */
    protected boolean canStartLongPress() {
        final ListPopup popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    /**
     * Dismisses the popup if it is showing.
     *
     * @return always {@code true}
     */
    protected boolean cancelLongPress() {
        final ListPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    public abstract ListPopup getPopup();

    /**
     * Returns true only for a move past the slop on an enabled view; every other action only
     * manages the timers and returns false.
     */
    private boolean shouldStartPress(MotionEvent e) {
        final View src = view;
        if (!src.isEnabled()) {
            return false;
        }

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelPendingCallbacks();
                break;
            case MotionEvent.ACTION_MOVE:
                final int index = e.findPointerIndex(activePointerId);
                // A negative index means the tracked pointer is absent from this event, so the
                // slop check is skipped.
                if (index >= 0 && !isInsideView(src, e.getX(index), e.getY(index), touchSlop)) {
                    cancelPendingCallbacks();
                    src.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                if (disallowRunnable == null) {
                    disallowRunnable = new ParentDisallowRunnable();
                }
                // After the tap timeout the parent is told not to intercept, so a scrolling parent
                // cannot take over a hold that stays within the slop.
                src.postDelayed(disallowRunnable, tapTimeout);
                if (longPressRunnable == null) {
                    longPressRunnable = new PerformLongPressRunnable();
                }
                src.postDelayed(longPressRunnable, longPressTimeout);
                break;
        }
        return false;
    }

    private void cancelPendingCallbacks() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (disallowRunnable != null) {
            view.removeCallbacks(disallowRunnable);
        }
    }

    void performLongPress() {
        cancelPendingCallbacks();
        final View src = view;
        if (!src.isEnabled()) {
            return;
        }

        if (!canStartLongPress()) {
            return;
        }

        src.getParent().requestDisallowInterceptTouchEvent(true);

        // Send a cancel event to the view.
        final long now = SystemClock.uptimeMillis();
        final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        src.onTouchEvent(cancel);
        cancel.recycle();

        longPressTriggered = true;
    }

    private boolean forwardToPopup(MotionEvent e) {
        final View src = view;
        final ListPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            final PopupListView list = (PopupListView) popup.getListView();
            if (list != null && list.isShown()) {
                // Translate the event from this view's coordinates into the list's coordinates.
                final MotionEvent translated = MotionEvent.obtainNoHistory(e);
                // The order matters: first view to screen, then screen to list. For example, a
                // touch at (10,10) in a view at (100,200) becomes (110,210), then (30,-290) for a
                // list at (80,500).
                offsetToScreen(src, translated);
                offsetToView(list, translated);
                boolean contribute;
                contribute = list.handleForwardedEvent(translated, activePointerId);
                translated.recycle();
                final int action = e.getActionMasked();
                // Once the gesture ends, report false even if the list accepted the event, so
                // onTouch dismisses the popup and clears the triggered state.
                if (contribute && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    contribute = false;
                }
                return contribute;
            }
        }
        return false;
    }

    private static boolean isInsideView(View v, float x, float y, float inside) {
        final float offset = -inside;
        // The bounds are widened by the slop on every side; for example, a 100-pixel-wide view
        // with slop 8 accepts x from -8 up to, but not including, 108.
        return x >= offset && y >= offset
                && x < v.getRight() - v.getLeft() + inside
                && y < v.getBottom() - v.getTop() + inside;
    }


    private boolean offsetToView(View v, MotionEvent e) {
        final int[] location = locationOnScreen;
        v.getLocationOnScreen(location);
        e.offsetLocation(-location[0], -location[1]);
        return true;
    }

    private boolean offsetToScreen(View v, MotionEvent e) {
        final int[] location = locationOnScreen;
        v.getLocationOnScreen(location);
        e.offsetLocation(location[0], location[1]);
        return true;
    }


    class ParentDisallowRunnable implements Runnable {

        @Override
        public void run() {
            final ViewParent onScreen = view.getParent();
            if (onScreen != null) {
                onScreen.requestDisallowInterceptTouchEvent(true);
            }
        }

    }

    class PerformLongPressRunnable implements Runnable {

        @Override
        public void run() {
            // Runs from the view's message queue after longPressTimeout, unless UP, CANCEL or a
            // move past the slop cancels it first.
            performLongPress();
        }

    }
}
