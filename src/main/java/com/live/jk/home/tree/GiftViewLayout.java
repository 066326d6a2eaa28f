/*
 * Compound view for one gift slot. It inflates the gift layout into itself, reads its slot index
 * from XML attributes, and shows the logo of whichever GiftBean GiftViewMananer assigns to it. The
 * manager reads getIndex to choose the popup side and getGiftBean to decide whether a click shows
 * anything.
 */
package com.live.jk.home.tree;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.live.jk.R;
import com.live.jk.home.entity.SpreadManureBean;
import com.live.jk.widget.ScaleImageView;

import unnamed.ImageLoader;

public class GiftViewLayout extends LinearLayout {
    private Context context;
    private View contentView;
    /**
     * Slot position read from XML; it stays 0 when the attribute is not set.
     */
    private int index;

    private SpreadManureBean.GiftBean mGiftBean;
    private ScaleImageView scaleImageView;

    public int getIndex() {
        return index;
    }

    public GiftViewLayout(Context context) {
        this(context, null);
    }

    public GiftViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initAttrs(attrs, defStyleAttr);
    }

    private void initView() {
        // Passing this as root attaches the inflated layout directly under this LinearLayout,
        // which is why scaleImageView is looked up only afterwards.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_plant_tree_gift, this);

        scaleImageView = contentView.findViewById(R.id.iv_scale_view);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        Log.d("initAttrs()", defStyleAttr + "=defStyleAttr");
        // Attributes come from the video_mic_layout styleable. getIndex returns positions within
        // that styleable, so case 0 matches its first declared attribute, which is read as an int
        // defaulting to 0.
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.video_mic_layout, defStyleAttr, 0);
        Log.d("initAttrs()", t.getIndexCount() + "=defStyleAttr");
        for (int i = 0; i < t.getIndexCount(); i++) {
            int attr = t.getIndex(i);
            Log.d("initAttrs()", attr + "=attr");
            switch (attr) {
                //设置属性
                case 0:
                    setIndex(t.getInt(attr, 0));
                    break;
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read afterwards.
        t.recycle();
    }

    private void setIndex(int index) {
        this.index = index;
    }

    public SpreadManureBean.GiftBean getGiftBean() {
        return mGiftBean;
    }

    /**
     * A null gift clears both the image and the stored bean, so a later click on this slot opens
     * no popup.
     */
    public void updateGiftIndex(SpreadManureBean.GiftBean giftBean) {
        if (giftBean != null) {
            mGiftBean = giftBean;
            ImageLoader.loadImageAlt(context, scaleImageView, giftBean.getLogo());
        } else {
            ImageLoader.loadEmptyImage(context, scaleImageView);
            mGiftBean = null;
        }
    }

    public void updateIndex() {
    }
}
