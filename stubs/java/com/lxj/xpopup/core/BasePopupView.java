// Small replacement for XPopup (com.lxj.xpopup), not served here: the popup types the app extends, shown as dialogs.
// The popup is the content of a Dialog: show() inflates getImplLayoutId() into it (initPopupContent),
// calls onCreate() once, and shows the dialog; dismiss() closes it and then calls onDismiss().
// In view mode the popup is laid over the activity's own window (its decor view) instead.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** 0 leaves the height to the content. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Inflates the layout the popup names. */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
        }
    }

    /** Runs once, on the first show, before the window is made. */
    protected void init() {
        initPopupContent();
    }

    public View getPopupImplView() {
        return implView;
    }

    /** Where the content sits when the popup is laid over the activity's window: centred unless a subclass says otherwise. */
    protected void placeView(FrameLayout.LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }

    /** Where the window sits: centred unless a subclass says otherwise. */
    protected void placeWindow(Window window) {
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            init();
        }
        Context host = popupInfo.context != null ? popupInfo.context : getContext();
        while (popupInfo.isViewMode && !(host instanceof Activity) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        if (popupInfo.isViewMode && host instanceof Activity) {
            if (getParent() == null) {
                if (implView != null && implView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    placeView((FrameLayout.LayoutParams) implView.getLayoutParams());
                }
                ((ViewGroup) ((Activity) host).getWindow().getDecorView()).addView(this,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (!created) {
                created = true;
                onCreate();
            }
            return this;
        }
        if (dialog == null) {
            Context context = popupInfo.context != null ? popupInfo.context : getContext();
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismiss());
        }
        dialog.setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
        dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (Boolean.FALSE.equals(popupInfo.hasShadowBg)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            placeWindow(window);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (popupInfo != null && popupInfo.isViewMode && dialog == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max
                    : Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
