/*
 * FrameLayout that can be dragged with a finger inside its parent and optionally bounced to the
 * nearer side edge on release. ACTION_DOWN caches the parent's size and window top. ACTION_MOVE
 * shifts the view by raw-coordinate deltas clamped to the parent, and ACTION_UP snaps it. A
 * gesture that moves 2 pixels or more counts as a drag: it is consumed, and the superclass gets a
 * cancel instead of the up, so no click fires.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import com.live.jk.R;

public class EventFrameLayout extends FrameLayout {

    private Context context;
    /**
     * Last raw screen coordinates, updated on each accepted move.
     */
    private float lastX;
    private float lastY;
    /**
     * Reset only on ACTION_DOWN, so it stays true after an up until the next gesture starts.
     */
    private boolean dragging = false;
    private boolean snapToEdge;
    private boolean draggable;
    private int parentWidth = 0;
    private int parentHeight = 0;
    private int parentTop = 0;

    /**
     * This constructor skips readAttributes, leaving draggable and
     * snapToEdge false.
     */
    public EventFrameLayout(Context context) {
        super(context);
    }

    public EventFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);

    }

    public EventFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Both flags default to true when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AttachButton);
        snapToEdge = ta.getBoolean(0, true);
        draggable = ta.getBoolean(1, true);
        ta.recycle();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Always returns true so this layout keeps receiving the rest of the gesture, even when
        // nothing consumed ACTION_DOWN.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggable) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    lastX = x;
                    lastY = y;
                    ViewGroup parent = (ViewGroup) this.getParent();
                    if (parent != null){
                        int []location = new int[2];
                        parent.getLocationInWindow(location);
                        parentHeight = parent.getMeasuredHeight();
                        parentWidth = parent.getMeasuredWidth();
                        parentTop = location[1];
                    }
                    break;
                // Raw points outside the cached parent width or its vertical span in the window
                // are ignored.
                case MotionEvent.ACTION_MOVE:
                    //超出父布局范围不处理
                    if (x<0||x>parentWidth||y<parentTop||y>parentTop+parentHeight)break;


                    float deltaX = x - lastX;
                    float deltaY = y - lastY;
                    if (!dragging) {
                        double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                        // For example, deltas of (1,1) give 1.41 and stay a tap, while (3,0)
                        // starts a drag.
                        if (distance < 2) {
                            dragging = false;
                        }else {
                            dragging = true;
                        }
                    }

                    float layoutX = getX();
                    float layoutY = getY();
                    float deltaLayoutX = layoutX + deltaX;
                    float deltaLayoutY = layoutY + deltaY;
                    // For example, a parent 1080 wide and a view 200 wide keep x within 0..880.
                    float width = parentWidth-getWidth();
                    float height = parentHeight - getHeight();

                    if (deltaLayoutX < 0) {
                        deltaLayoutX = 0;
                    } else if (deltaLayoutX > width)
                        deltaLayoutX = width;
                    if (deltaLayoutY < 0) {
                        deltaLayoutY = 0;
                    } else if (deltaLayoutY > height) {
                        deltaLayoutY = height;
                    }
                    this.setX(deltaLayoutX);
                    this.setY(deltaLayoutY);
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    if (snapToEdge && dragging) {
                        // The snap target is x = 30 on the left or parentWidth − width − 30 on the
                        // right, for example 1080 − 200 − 30 = 850.
                        float middleX = parentWidth / 2;

                        if (lastX <= middleX) {
                            animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(30)
                                    .start();

                        } else {
                            animate().setInterpolator(new BounceInterpolator())
                                    .setDuration(500).x(parentWidth - (getWidth()+30)).start();
                            Log.d("ACTION_UP", parentWidth-getWidth() + "=value");
                        }
                    }
                    break;
            }
        }
        // A cancel copy tells the superclass the press ended without a click.
        if (dragging && event.getAction() == MotionEvent.ACTION_UP) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return dragging ? dragging : super.onTouchEvent(event);

    }
}
