// Small replacement for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): the served 3.x no longer builds
// the content in onCreateContentView(), which every popup here overrides. Only the 2.x members the app uses.
// A PopupWindow over the whole activity: a background in the background colour, the content
// centred on it (or under the anchor), with the show and dismiss animations the popup gives.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BasePopupWindow {
    private static final int DEFAULT_BACKGROUND_COLOR = 0x8f000000;
    private final Context context;
    private final PopupWindow popupWindow;
    private final FrameLayout container;
    private final View contentView;
    private boolean outSideDismiss = true;
    private boolean popupFadeEnable = true;
    private int popupGravity = Gravity.CENTER;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        container = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && outSideDismiss && !insideContent(event)) {
                    dismiss();
                }
                return true;
            }
        };
        container.setBackgroundColor(DEFAULT_BACKGROUND_COLOR);
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = onCreateContentView();
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            FrameLayout.LayoutParams flp = lp == null
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(lp);
            flp.gravity = Gravity.CENTER;
            container.addView(contentView, flp);
            onViewCreated(contentView);
        }
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout for onCreateContentView, with the popup's frame as its parent for layout params. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, container, false);
    }

    public Activity getContext() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        // Given the application context, 2.x shows over the activity on top.
        return ActivityUtils.getTopActivity();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        container.setBackgroundColor(color);
        return this;
    }

    /** A drawable resource for the background; 0 for none. */
    public BasePopupWindow setBackground(int drawableResId) {
        if (drawableResId == 0) {
            container.setBackground(null);
        } else {
            container.setBackgroundResource(drawableResId);
        }
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /** Whether touches outside the popup also reach the window under it. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        return this;
    }

    /** Whether the back key closes the popup. */
    public BasePopupWindow setBackPressEnable(boolean enable) {
        // Back-press control goes through the platform window's focusability here, and a
        // PopupWindow that is not focusable gets no key events at all. So turning it off lets the
        // back key fall through to the activity, but it also stops views inside the content, such
        // as text fields, from taking key or keyboard input. In BasePopup the back-press setting
        // concerns only the back key.
        popupWindow.setFocusable(enable);
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        contentView.getLayoutParams().width = width;
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        contentView.getLayoutParams().height = height;
        return this;
    }

    /** Where the content sits on the screen (showPopupWindow() without an anchor). */
    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    /** Whether the background fades in and out. */
    public BasePopupWindow setPopupFadeEnable(boolean enable) {
        popupFadeEnable = enable;
        return this;
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void showPopupWindow() {
        Activity activity = getContext();
        if (activity == null || popupWindow.isShowing()) {
            return;
        }
        if (contentView != null) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = popupGravity;
        }
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        startShowAnimations();
    }

    /** Shows the content with its top left corner at the given window position. */
    public void showPopupWindow(int x, int y) {
        Activity activity = getContext();
        if (activity == null || popupWindow.isShowing()) {
            return;
        }
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        flp.gravity = Gravity.TOP | Gravity.START;
        flp.leftMargin = x;
        flp.topMargin = y;
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        startShowAnimations();
    }

    /** Shows the content just under the anchor, the background over the rest. */
    public void showPopupWindow(View anchor) {
        if (popupWindow.isShowing()) {
            return;
        }
        // BasePopup also applies the popup gravity when a popup is shown against an anchor. This
        // stub ignores setPopupGravity here and always puts the content's top-left corner at the
        // anchor's bottom-left, taken from the anchor's position on screen.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        flp.gravity = Gravity.TOP | Gravity.START;
        flp.leftMargin = location[0];
        flp.topMargin = location[1] + anchor.getHeight();
        contentView.setLayoutParams(flp);
        popupWindow.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, 0, 0);
        startShowAnimations();
    }

    private void startShowAnimations() {
        dismissing = false;
        if (popupFadeEnable) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(300);
            container.startAnimation(fade);
        }
        Animation show = onCreateShowAnimation();
        if (show != null && contentView != null) {
            contentView.startAnimation(show);
        }
    }

    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        Animation exit = onCreateDismissAnimation();
        if (exit == null || contentView == null) {
            popupWindow.dismiss();
            return;
        }
        dismissing = true;
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissing = false;
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(exit);
    }

    private boolean insideContent(MotionEvent event) {
        if (contentView == null) {
            return false;
        }
        Rect bounds = new Rect();
        contentView.getHitRect(bounds);
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
