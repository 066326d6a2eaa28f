/*
 * Lets the user pinch to zoom an image between its fitted size and four times that size. A
 * ScaleGestureDetector receives every touch and keeps the accumulated zoom in zoomMatrix and
 * scale. After each scale step, fitMatrix rebuilds the image matrix as "fit and centre the
 * drawable" followed by that zoom. The view stays at its own scale type until the first pinch
 * switches it to MATRIX.
 */
package com.live.jk.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be pinched to zoom between its fitted size and four times that.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Total zoom relative to the fitted image, kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total, then applies only the ratio needed to reach it. At scale
                // 3.5 with a gesture factor of 1.5, target is 4 and factor is 4 / 3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at fitted size, the matrix is cleared so that panning left over from the
                // focal points of earlier steps does not leave the image off-centre.
                if (scale == 1f) {
                    zoomMatrix.reset();
                }
                setScaleType(ScaleType.MATRIX);
                // The matrix is rebuilt from the current view and drawable sizes on every step
                // instead of being stored, so it fits the image shown now.
                setImageMatrix(fitMatrix());
                return true;
            }
        });
    }

    /** The fitted image matrix followed by the user's zoom. */
    private Matrix fitMatrix() {
        Matrix matrix = new Matrix();
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            // fit is the smaller of the two ratios, so the whole image fits. A 1000 x 500 view
            // with a 2000 x 2000 image gives min(0.5, 0.25) = 0.25, making a 500 x 500 image
            // translated by (250, 0) to centre it.
            float fit = Math.min((float) getWidth() / getDrawable().getIntrinsicWidth(), (float) getHeight() / getDrawable().getIntrinsicHeight());
            matrix.postScale(fit, fit);
            matrix.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2, (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2);
        }
        // The user's zoom is applied after the fit, so its focal points are in view coordinates.
        matrix.postConcat(zoomMatrix);
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole touch stream from the first down event; otherwise the
        // detector would not get the later move events of a pinch.
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
