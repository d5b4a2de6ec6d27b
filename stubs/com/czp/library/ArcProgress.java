// Stand-in for ArcProgressBar 1.0's ArcProgress: a ProgressBar drawn as a 270-degree arc filled in proportion to its progress.
package com.czp.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Draws a grey track arc with an orange fill over it, and sizes the stroke at a twelfth of the
 * view's shorter side. These colours and this width are fixed here, while the library takes them
 * from its XML attributes.
 */
public class ArcProgress extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(getPaddingLeft() + stroke, getPaddingTop() + stroke,
                getWidth() - getPaddingRight() - stroke, getHeight() - getPaddingBottom() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(0xFFFF5722);
        canvas.drawArc(oval, 135, 270f * getProgress() / Math.max(1, getMax()), false, paint);
    }
}
