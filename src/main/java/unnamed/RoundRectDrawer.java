/*
 * Installs a static round-rect painter on ShadowRoundRectDrawable that draws with equal x and y
 * corner radii. ShadowCardDelegate builds on this class.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectDrawer extends CardViewShadowImpl {

    @Override
    public void initStatic() {
        ShadowRoundRectDrawable.roundRectHelper = (canvas, bounds, cornerRadius, paint) ->
                drawRoundRect(canvas, bounds, cornerRadius, paint);
    }

    private static void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
