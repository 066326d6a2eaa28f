// Small replacement for the HighLight guide overlay (zhy.com.highlight), not served here: the members the app uses.
package zhy.com.highlight.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/** Cuts the view's shape, grown by dx and dy, out of the mask; blurRadius softens its edge. */
public abstract class BaseLightShape implements HighLight.LightShape {
    protected float dx = 6;
    protected float dy = 6;
    protected float blurRadius = 15;

    public BaseLightShape() {
    }

    public BaseLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (blurRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        RectF r = new RectF(viewPosInfo.rectF);
        r.inset(-dx, -dy);
        drawShape(canvas, paint, r);
    }

    protected abstract void drawShape(Canvas canvas, Paint paint, RectF rectF);
}
