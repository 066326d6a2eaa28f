/*
 * Wrapping row layout. It places its children left to right and starts a new line when the next
 * child, plus the horizontal gap, no longer fits the remaining width. Lines are separated by the
 * vertical gap. onMeasure measures each child and derives this layout's size from that same
 * wrapping, unless a spec is EXACTLY. onLayout repeats the wrapping to place each child, so
 * computeMeasuredHeight and layoutChildren must apply the same rule.
 */
package com.live.jk.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.live.jk.R;

public class AntoLineUtil extends ViewGroup {
    /**水平间距*/
    private int horizontalSpacing;
    /**垂直间距*/
    private int verticalSpacing;
    private Context context;
    /**
     * The context field is assigned only by this constructor; the other two leave it null.
     */
    public AntoLineUtil(Context context) {
        this(context,null);
        this.context = context;
    }

    public AntoLineUtil(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AntoLineUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes both gaps stay 0.
        if(attrs!=null){
            TypedArray a =  context.obtainStyledAttributes(attrs, R.styleable.AntoLineUtil);
            // The gaps are read by index 0 and 1 of the AntoLineUtil styleable, so their order
            // there matters.
            horizontalSpacing = a.getDimensionPixelOffset(0,0);
            verticalSpacing = a.getDimensionPixelOffset(1,0);
            a.recycle();
            // Negative gaps from XML are clamped to 0; the setters do not clamp.
            if(horizontalSpacing<0){
                horizontalSpacing = 0;
            }
            if(verticalSpacing<0){
                verticalSpacing = 0;
            }
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取设置的宽度测量大小
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        //测量子控件
        int childCount = getChildCount();
        for(int i = 0;i<childCount;i++){
            View child = getChildAt(i);
            //测量子控件
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
        }
        //当布局参数设置为wrap_content时，设置默认值具体宽高，由内容大小决定。
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An EXACTLY spec is passed on unchanged. Any other spec is rebuilt with the content size:
        // the width in the same mode, the height as EXACTLY, which an UNSPECIFIED one would drop.
        int measuredWidth = widthMeasureSpec;
        if(widthMode != MeasureSpec.EXACTLY){
            measuredWidth = MeasureSpec.makeMeasureSpec(computeMeasuredWidth(measureWidth),widthMode);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeight = heightMeasureSpec;
        if(heightMode != MeasureSpec.EXACTLY){
            measuredHeight = MeasureSpec.makeMeasureSpec(computeMeasuredHeight(measureWidth),MeasureSpec.EXACTLY);
        }
        //设置布局的宽高
        super.onMeasure(measuredWidth, measuredHeight);
    }

    /**
     * Adds the paddings, the child widths and a gap between each pair of children, stopping at the
     * spec size. For example, with paddings of 10+10, a gap of 8 and children 50 and 60 wide, the
     * result is 138 under a spec size of 200, and 100 under a spec size of 100.
     */
    private int computeMeasuredWidth(int measureWidth) {
        int measuredWidth = getPaddingLeft() + getPaddingRight();
        int childCount = getChildCount();
        for(int i = 0;i<childCount;i++){
            if(i>0){
                measuredWidth += horizontalSpacing;
            }
            measuredWidth += getChildAt(i).getMeasuredWidth();
            if(measuredWidth>=measureWidth){
                measuredWidth = measureWidth;
                break;
            }

        }
        return measuredWidth;
    }
    private int computeMeasuredHeight(int measureWidth){
        // Wrapping uses the spec size minus horizontal padding as the line width.
        int measuredWidth =  measureWidth-getPaddingLeft() -getPaddingRight();
        int measuredHeight = getPaddingTop()+getPaddingBottom();
        int lineWidth = measuredWidth;
        int lineMaxX =0 ;
        int lineChildCount = 0;
        int childCount = getChildCount();
        for(int i = 0;i<childCount;i++){
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The gap is added only for a child that is not first on its line, so each line starts
            // without a leading gap.
            int childSpace = childWidth;
            //当前行剩余的宽度不足时换行
            if(lineWidth<(i==0?childWidth:horizontalSpacing+childWidth)){
                measuredHeight += lineMaxX;
                if(i>0){
                    measuredHeight += verticalSpacing;
                }
                lineWidth = measuredWidth;
                lineMaxX = 0;
                lineChildCount = 0;
            }

            if(lineChildCount!=0){
                childSpace+=horizontalSpacing;

            }
            // lineMaxX holds the tallest child on the current line, which becomes that line's
            // height.
            lineMaxX = Math.max(lineMaxX,childHeight); //当前行最大高度
            lineWidth -= childSpace;
            lineChildCount++;
        }
        measuredHeight += lineMaxX;
        return measuredHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int childCount = getChildCount();
        int layoutPointX = getPaddingLeft();
        int layoutPointY = getPaddingTop();
        // Placement uses the measured width, while the height computation used the spec size.
        int measuredWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        int lineWidth = measuredWidth;
        int lineMaxHeight = 0;
        int lineChildCount = 0;
        for(int i=0;i<childCount;i++){
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childSpace = childWidth;
            if(lineWidth<(i==0?childWidth:horizontalSpacing+childWidth)){
                layoutPointY += lineMaxHeight;
                if(i>0){
                    layoutPointY+=verticalSpacing;
                }
                layoutPointX = getPaddingLeft();
                lineWidth = measuredWidth;
                lineMaxHeight = 0;
                lineChildCount = 0;

            }
            if(lineChildCount!=0){
                childSpace+=horizontalSpacing;
            }
            lineMaxHeight = Math.max(lineMaxHeight,childHeight);
            // layoutPointX moves past the gap and the child, so it ends at the child's right edge.
            // For example, with a left padding of 10, a gap of 8 and two children 40 wide, they
            // span 10..50 and 58..98.
            layoutPointX += childSpace;
            //每个子控件的位置都在layout方法里面设置，通过getChildAt获取它的实例对象
            child.layout(layoutPointX-childWidth, layoutPointY, layoutPointX, layoutPointY + childHeight);

            lineWidth -= childSpace;
            lineChildCount++;
        }

    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        // Only stores the value; nothing here requests a new measure or layout.
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }
}
