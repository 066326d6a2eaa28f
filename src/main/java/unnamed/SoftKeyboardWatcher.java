/*
 * Reports when an activity's soft keyboard opens or closes. register builds one watcher per
 * listener, keeps it in a static map and hooks it to global layout; unregister detaches it and
 * removes it from the map. The callback fires on the first layout and then only when the open
 * state changes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    // 静态的Map对象，按回调保存对应的监听实例
    private static HashMap<OnSoftKeyboardToggleListener, SoftKeyboardWatcher> pritnOuts = new HashMap<OnSoftKeyboardToggleListener, SoftKeyboardWatcher>();

    private View contentView;

    private OnSoftKeyboardToggleListener listener;

    /**
     * Stays null until the first layout, so the first pass always reports.
     */
    private Boolean keyboardOpen = null;

    private float density = 0;

    /**
     * 私有的构造函数
     */
    private SoftKeyboardWatcher(Activity activity, OnSoftKeyboardToggleListener listener) {
        this.listener = listener;
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        // The watched view is the first child of the activity's content frame, so the content view
        // must already be set when register is called.
        contentView = viewGroup.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        density = activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);
        int screenHeight = contentView.getRootView().getHeight();
        int visibleHeight = visibleRect.bottom - visibleRect.top;
        // 屏幕高度与可见区域高度之差换算为dp后大于200时，判断为软键盘展开
        boolean isOpen = ((screenHeight - visibleHeight) / density) > 200;
        if (listener != null && (keyboardOpen == null || isOpen != keyboardOpen)) {
            keyboardOpen = isOpen;
            listener.onToggleSoftKeyboard(isOpen);
        }
    }

    public static void register(Activity activity, OnSoftKeyboardToggleListener listener) {
        // Unregistering first keeps a listener from owning two watchers at once.
        unregister(listener);
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(activity, listener);
        pritnOuts.put(listener, softKeyboardWatcher);
    }

    public static void unregister(OnSoftKeyboardToggleListener listener) {
        if (pritnOuts.containsKey(listener)) {
            SoftKeyboardWatcher softKeyboardWatcher = pritnOuts.get(listener);
            softKeyboardWatcher.detach();
            pritnOuts.remove(listener);
        }
    }

    private void detach() {
        listener = null;
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public interface OnSoftKeyboardToggleListener {

        void onToggleSoftKeyboard(boolean isVisible);

    }

}
