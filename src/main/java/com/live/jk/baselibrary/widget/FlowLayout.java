/*
 * Lays children out left to right, wrapping to a new row whenever the next child plus its margins
 * would pass the available width. onMeasure sums row heights and takes the widest row to size the
 * group, and onLayout recomputes the same rows into lines and lineHeights before placing each
 * child. Both passes cast child params to MarginLayoutParams, which generateLayoutParams supplies
 * for XML-inflated children.
 */
package com.live.jk.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public FlowLayout(Context context) {
        this(context,null);
    }
    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    //测量子控件：计算宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //自身尺寸及模式
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        //实际自身尺寸
        int realWidth = 0;
        int realHeight = 0;
        //一行的宽度及高度
        int lineWidth = 0;
        int lineHeight = 0;
        //子控件个数
        int childCount = getChildCount();

        //遍历子View 计算各个子view的宽和高
        for (int i = 0; i < childCount; i++) {
            //得到每一个View
            View childView = getChildAt(i);
            //测量View的大小
            measureChild(childView,widthMeasureSpec,heightMeasureSpec);
            //得到子View的布局参数
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            // Example with width 300 and margin-inclusive children 120x40, 120x50, 100x30: the
            // first two share a row 240 wide and 50 high, the third would reach 340 so it starts a
            // row, and the last-child check then gives realWidth 240 and realHeight 80.
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin +lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //计算实际的宽高
            if (lineWidth + childWidth > mWidth){
                //如果行宽度  加上子view宽度  大于控件实际宽度 (超出界限)
                //取最大的行宽
                realWidth = Math.max(realWidth,lineWidth);
                //得到实际的最大高度
                realHeight += lineHeight;
                //重新赋值，进入新一行
                lineWidth = childWidth;
                // A child wider than mWidth on an empty row also takes this branch; it adds the
                // empty row's height of 0 and then sits alone on its own row.
                lineHeight =  childHeight;
            }else {
                //当前控件
                //总行宽
                lineWidth = lineWidth + childWidth;
                //行高
                lineHeight = Math.max(lineHeight,childHeight);
            }
            //计算高
            if (i == childCount - 1){
                //判断是否达到最后一个
                //取最后一个的最大值
                realWidth = Math.max(realWidth,lineWidth);
                //然后加上最大高度
                realHeight += lineHeight;
            }
        }

        //更新实际自身宽高
        realWidth = selfWidthMode !=MeasureSpec.EXACTLY ? realWidth :mWidth;
        // Only EXACTLY specs override the computed size; with no children the loop never runs, so
        // any non-exact dimension is 0.
        realHeight = selfHeightMode ==MeasureSpec.EXACTLY ? mHeight :realHeight;

        /*
         * 计算所有子View的宽和高之后，需要调用 setMeasuredDimension(宽ViewGroup，高ViewGroup)
         * 来设置自己的宽和高
         * */
        setMeasuredDimension(realWidth,realHeight);
}

    /**
     * Rows of children and their heights from the latest onLayout, rebuilt from scratch on each
     * pass and read only by it.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    //ViewGroup的绘制逻辑，就是把创建的子View按照一定顺序、规律进行布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        /*
         * 由于ViewGroup的onLayout()有可能会执行多次，因此先清空每行的子View和行高的数据
         */
        lines.clear();
        lineHeights.clear();

        //自身宽度
        int realWidth = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        //存储一行的所有子View
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        //遍历所有的孩子
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Unlike onMeasure, margins are added in the wrap test below rather than folded into
            // childWidth, but the value compared is the same.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //如果已经需要换行
            if(childWidth + lineWidth + lp.leftMargin + lp.rightMargin > realWidth){
                //记录当前行的最大高度
                lineHeights.add(lineHeight);
                //记录当前行的View集合
                lines.add(lineViews);

                lineWidth = 0;//重置行宽
                // The new row starts with the wrapping child's own margin-inclusive height; the
                // lines after it add its width and keep the taller height.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;//重置行高
                //重置数据，开始下一行
                lineViews = new ArrayList<View>();
            }

            lineWidth+= childWidth+lp.leftMargin+lp.rightMargin;
            lineHeight = Math.max(lineHeight,childHeight+lp.topMargin+ lp.bottomMargin);
            lineViews.add(child);
        }

        //记录最后一行
        lineHeights.add(lineHeight);
        // The last row is stored after the loop; with no children this adds one empty row of
        // height 0, so nothing is placed.
        lines.add(lineViews);

        int curL =0;
        int curT = 0;
        //行数
        int lineNum = lines.size();
        //遍历每行
        for (int i = 0; i < lineNum; i++) {
            //当前行所有的View
            lineViews= lines.get(i);
            //当前一行的高度
            lineHeight = lineHeights.get(i);
            //遍历当前行所有的View
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children skip placement and do not advance curL, though they were still
                // counted into the row widths and breaks above.
                if(child.getVisibility() == View.GONE){
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                //计算childView的左上右下位置坐标
                int lc = curL + lp.leftMargin;
                int tc = curT + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                //为子View进行布局
                child.layout(lc,tc,rc,bc);
                curL+=child.getMeasuredWidth()+lp.rightMargin+ lp.leftMargin;
            }
            curL = 0;
            // Each row restarts at left 0, and the top advances by that row's tallest
            // margin-inclusive height.
            curT += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams makes XML margins readable and keeps the casts in both
        // passes valid for inflated children.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
