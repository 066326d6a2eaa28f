/*
 * Image view that draws its drawable clipped to a circle in mode 1, to a rounded rectangle with
 * borderRadius corners in mode 2, and like a normal image view otherwise. For the two clipped
 * modes, each draw renders the drawable through the image matrix into a view-sized bitmap and
 * paints it with a BitmapShader. Mode 1 also makes the measured size square. The mode comes from
 * XML in the attribute constructors, stays 0 with the context-only constructor, and can be changed
 * with setCurrMode.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.live.jk.R;

/**
 * 圆头像
 */
public class CircleImageView extends AppCompatImageView {

    //1：圆形  2：圆角矩形  其他：普通
    private int mode =0;
    private Paint paint;
    /**
     * Default corner radius of 10 dp, used by mode 2 unless XML overrides it.
     */
    private int borderRadius = dpToPx(10);
    public CircleImageView(Context context) {
        super(context);
        initPaint();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
        initPaint();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CircleImageView, defStyle, 0);
        // When the attribute is absent the mode is 1, so views inflated from XML are circular by
        // default.
        mode = ta.hasValue(4) ?
                ta.getInt(4, 1) : 1;
        borderRadius = ta.hasValue(3) ?
                ta.getDimensionPixelSize(3, borderRadius) : borderRadius;
        ta.recycle();
    }

    private void initPaint() {
        paint =new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DITHER_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mode== 1){//如果是圆形设置图片尺寸
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // For example, 120×80 becomes 80×80, so the circle fits.
            int min = Math.min(getMeasuredHeight(), getMeasuredWidth());
            setMeasuredDimension(min,min);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Matrix matrix = getImageMatrix();

        // Nothing is drawn for a missing drawable or one with a zero intrinsic size.
        if (drawable==null){
            return;
        }
        if (drawable.getIntrinsicWidth()==0 || drawable.getIntrinsicHeight()==0){
            return;
        }
        if (matrix==null && getPaddingTop()==0 && getPaddingStart()==0){
            drawable.draw(canvas);
        }else {
            // The save count is restored at the end so the clip, translation and matrix do not
            // leak into later drawing.
            int saveCount = canvas.getSaveCount();//已保存画布数
            canvas.save();//保存画布

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && getCropToPadding()) {
                final int scrollX = getScrollX();
                final int scrollY = getScrollY();
                canvas.clipRect(scrollX + getPaddingStart(), scrollY + getPaddingTop(),
                        scrollX + getRight() - getLeft() - getPaddingEnd(),
                        scrollY + getBottom() - getTop() - getPaddingBottom());
            }

            canvas.translate(getPaddingStart(), getPaddingTop());
            if (mode==1){
                Bitmap Bitmap = getDrawableBitmap(drawable);
                // The shader bitmap matches the view size, so a circle of radius width/2 at the
                // view center samples it in place.
                if (Bitmap != null) {
                    //画笔着色器 以位图样式填充
                    paint.setShader(new BitmapShader(Bitmap, Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP));
                    //圆心坐标  半径
                    canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.getWidth() / 2, paint);
                }
            }else if (mode==2){
                Bitmap Bitmap = getDrawableBitmap(drawable);
                paint.setShader(new BitmapShader(Bitmap, Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP));
                // The rectangle is the view size minus padding.
                RectF rectF = new RectF(0, 0, getWidth() - getPaddingStart() - getPaddingEnd(),
                        getHeight() - getPaddingTop() - getPaddingBottom());
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint);
            }else {
                //图像矩阵变换
                if (matrix!=null){
                    canvas.concat(matrix);
                }
                drawable.draw(canvas);
            }
            //回滚到绘制前保存的画布状态
            canvas.restoreToCount(saveCount);
        }
    }
    /**
     * Returns a new ARGB_8888 bitmap the size of the view with the drawable drawn through the
     * image matrix, or null while the view has no height. Modes 1 and 2 call this on every onDraw.
     */
    private Bitmap getDrawableBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (getHeight() > 0 && getWidth() >= 0) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);//新建一个位图,采用ARGB_8888
            Canvas canvas = new Canvas(bitmap);//建立canvas对位图操作
            Matrix imageMatrix = this.getImageMatrix();//对图像进行变换
            if (imageMatrix != null) {
                canvas.concat(imageMatrix);//将矩阵与画布中的矩阵预连接
            }
            drawable.draw(canvas);
        }
        return bitmap;
    }

    private int dpToPx(float density) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, density, getResources().getDisplayMetrics());
    }
    /**
     * Takes effect on the next measure or draw; no layout or redraw is requested here.
     */
    public void setCurrMode(int mode){
        this.mode =mode;
    }
}
