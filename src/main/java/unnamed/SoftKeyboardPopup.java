/*
 * Measures the soft keyboard height with an invisible, zero-width, full-height popup that resizes
 * for input. On each layout pass of the popup, the gap between the largest visible bottom seen so
 * far and the current bottom goes to the listener, so 0 means no keyboard is taking space.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 软键盘弹窗
 */
public class SoftKeyboardPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    private View contentView;

    private Activity activity;

    /**
     * Largest visible-frame bottom seen so far; it starts at 0 and only grows, so it stands for
     * the bottom with the keyboard closed.
     */
    private int maxVisibleBottom;

    private OnKeyboardHeightListener listener;

    public SoftKeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        this.contentView = new View(activity);
        setContentView(contentView);
        // Resize mode makes the popup window shrink when the keyboard opens, and that shrink fires
        // this layout listener.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    public SoftKeyboardPopup show() {
        if (!isShowing()) {
            View decorView = activity.getWindow().getDecorView();
            // post defers the show to the decor view's message queue, so it runs once that view is
            // attached and showAtLocation can use its window.
            decorView.post(new Runnable() {
                public void run() {
                    showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                }
            });
        }
        return this;
    }

    public SoftKeyboardPopup setOnKeyboardHeightListener(OnKeyboardHeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);
        if (visibleRect.bottom > maxVisibleBottom) {
            maxVisibleBottom = visibleRect.bottom;
        }
        // With a closed bottom of 2000 and a current bottom of 1200, the keyboard height is 800;
        // it is reported on every layout pass, even when unchanged.
        int keyboardHeight = maxVisibleBottom - visibleRect.bottom;
        if (listener != null){
            listener.onKeyboardHeightChanged(keyboardHeight);
        }
    }

    public interface OnKeyboardHeightListener {

        //软键盘的高度，如果键盘不可见或者未展开时，高度为0
        void onKeyboardHeightChanged(int height);

    }

}
