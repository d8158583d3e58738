/*
 * Fills the area enclosed by a quadratic Bézier curve and the view's right edge. setProgress moves
 * the control point leftward, so the curve bulges further into the view as progress rises.
 * onSizeChanged has to run before onDraw, because it creates the path and places the end points
 * from the view size.
 */
package com.dallevex.top.homepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.core.util.ResourceUtils;
import com.dallevex.top.R;

public class SecondBezierView extends View {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float controlX;
    private float controlY;

    private Path path;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SecondBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ResourceUtils.getColor2(context, R.color.color_f8f8f8));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Start, end and control point all start on the right edge, so the shape is flat and
        // nothing shows until setProgress moves the control point.
        startX = w;
        startY = 0;
        endX = w;
        endY = h;
        controlX = w;
        controlY = h / 2.0f;
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The one Path is reset and rebuilt on every frame; it stays null until the first
        // onSizeChanged.
        path.reset();
        path.moveTo(startX, startY);
        path.quadTo(controlX, controlY, endX, endY);
        path.lineTo(startX, startY);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setProgress(float progress) {
        progress = progress > 1.0f ? 1.0f : progress;
        // Only values above 1 are clamped. Example with a width of 200: progress 0.5 gives
        // controlX 0 and puts the curve's apex at x = 100, and progress 1 gives controlX -200,
        // which puts the apex exactly on the left edge at x = 0.
        this.controlX = endX - endX * 2 * progress;
        this.controlY = endY / 2;
        invalidate();
    }
}
