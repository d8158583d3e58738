/*
 * Stand-in for the zoomable image view library (outside code, not served by Maven Central): an
 * image view that scales its picture about a point, with tap and double-tap callbacks.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix suppMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(null);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public float getScale() {
        return scale;
    }

    /** Scales the picture to the given factor about (focalX, focalY). */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        float factor = scale / this.scale;
        this.scale = scale;
        suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    /** Replaces the extra matrix applied on top of the picture's own. */
    public void setSuppMatrix(Matrix matrix) {
        suppMatrix.set(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        scale = values[Matrix.MSCALE_X] == 0f ? 1f : values[Matrix.MSCALE_X];
        applyMatrix();
    }

    /**
     * The picture is first fitted to the view's width, then the extra matrix is applied, and the
     * result is moved back so no edge of a larger picture leaves the view (smaller ones centre).
     */
    private void applyMatrix() {
        setScaleType(ScaleType.MATRIX);
        Matrix result = new Matrix();
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0
                && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            float fit = (float) getWidth() / getDrawable().getIntrinsicWidth();
            result.setScale(fit, fit);
            result.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            result.mapRect(rect);
            result.postTranslate(clamp(rect.left, rect.right, getWidth()), clamp(rect.top, rect.bottom, getHeight()));
        } else {
            result.set(suppMatrix);
        }
        setImageMatrix(result);
    }

    private static float clamp(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getScaleType() == ScaleType.MATRIX) {
            applyMatrix();
        }
    }
}
