/*
 * Builds a title bar by inflating layout_default_title into this RelativeLayout, then applies
 * styled XML attributes through the same public setters callers use later. The back button
 * finishes the top activity; the right-side text and image keep the state the layout gives them
 * until setRightText or setRightImg makes them visible. initView must run before initAttributes,
 * because every attribute is applied to a child view found during inflation.
 */
package com.live.jk.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jk.R;

import com.blankj.utilcode.util.ActivityUtils;

public class DefaultTitleLayout extends RelativeLayout {
    private Context context;
    private View rootView;

    private TextView titleText;
    private ImageView backButton;
    private TextView rightText;
    private ImageView rightImg;

    public DefaultTitleLayout(Context context) {
        this(context, null);
    }

    public DefaultTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and attribute parsing happen once per
     * instance whichever constructor is used.
     */
    public DefaultTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initAttributes(attrs, defStyleAttr);
    }

    private void initView() {
        // Inflating with a root attaches the views to this layout and returns that root, so
        // rootView is this layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_default_title, this);
        titleText = rootView.findViewById(R.id.tv_title_default_title);
        rightText = rootView.findViewById(R.id.title_right);
        rightImg = rootView.findViewById(R.id.img_right);
        backButton = rootView.findViewById(com.luck.picture.lib.R.id.back);
        backButton.setOnClickListener(v -> goBack(v));
    }

    /**
     * Finishes the activity ActivityUtils reports as current. The clicked view is not consulted.
     */
    private static void goBack(View v) {
        ActivityUtils.getTopActivity().finish();
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultTitleLayout, defStyleAttr, 0);
        // Only attributes actually set in XML or a style are visited, so an unset title or right
        // text leaves the inflated defaults alone.
        for (int i = 0; i < array.getIndexCount(); ++i) {
            int attr = array.getIndex(i);
            // 按 DefaultTitleLayout 属性下标处理
            switch (attr) {
                // Cases are raw positions within R.styleable.DefaultTitleLayout rather than its
                // named index constants, so they hold only while that styleable keeps the same
                // attribute positions.
                case 4:
                    setTitle(array.getText(attr));
                    break;
                case 0:
                    // Fallback colors are opaque white for the background and opaque black for
                    // text; the fallback 14 further down is a pixel size because COMPLEX_UNIT_PX
                    // is passed.
                    setBackgroundColor(array.getColor(attr, 0xFFFFFFFF));
                    break;
                case 5:
                    setRightText(array.getText(attr));
                    break;
                case 3:
                    setTitleTextColor(array.getColor(attr, 0xFF000000));
                    break;
                case 1:
                    setRightTextColor(array.getColor(attr, 0xFF000000));
                    break;
                case 6:
                    setTitleTextSize2(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(attr, 14));
                    break;
                case 2:
                    // Right text size is set on the view directly, since setRightTextSize would
                    // read the value as scaled points instead of pixels.
                    rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(attr, 14));
                    break;
            }
        }
    }

    public void setTitle(CharSequence t) {
        titleText.setText(t);
    }

    public void setLeftImg(int res) {
        backButton.setImageResource(res);
    }

    /**
     * 设置 标题字体颜色
     **/
    public void setTitleTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        titleText.setTextColor(Color.parseColor(color));
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * 设置 标题字体大小
     **/
    public void setTitleTextSize(int size) {
        // Single-argument setTextSize reads size in scaled pixels (sp); setTitleTextSize2 takes an
        // explicit unit.
        titleText.setTextSize(size);
    }

    /**
     * 设置 标题字体大小
     **/
    public void setTitleTextSize2(int unit, int size) {
        titleText.setTextSize(unit, size);
    }

    public void setTypeface(Typeface tf) {
        titleText.setTypeface(tf);
    }

    /**
     * 设置 右侧字体大小
     **/
    public void setRightTextSize(int size) {
        rightText.setTextSize(size);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Because rootView is this layout, the override replaces this view's own background with a
        // ColorDrawable.
        rootView.setBackground(new ColorDrawable(color));
    }

    public void setRightText(CharSequence text) {
        // Setting text also forces the right text visible; no setter here hides it again.
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void addRightClickListener(OnClickListener l) {
        rightText.setOnClickListener(l);
    }

    public void setRightImgClickListener(OnClickListener l) {
        rightImg.setOnClickListener(l);
    }

    public void setRightImg(int resId) {
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageResource(resId);
    }
}
