// Small replacement for the HighLight guide overlay (zhy.com.highlight), not served here: the members the app uses.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectLightShape extends BaseLightShape {
    public RectLightShape() {
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, RectF rectF) {
        canvas.drawRoundRect(rectF, 6, 6, paint);
    }
}
