// Stand-in for SlantedTextView 1.2: a coloured band across the view's top-right corner with slanted text on it.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a coloured band across the top-right corner, with centred white text rotated along the
 * band. Only this corner is drawn, in fixed sizes and colours, and no XML attributes are read,
 * while the library takes mode, length and colours from its attributes.
 */
public class SlantedTextView extends View {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFFF9800);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), side = Math.min(w, getHeight());
        float left = w - side, a = side * 0.35f;
        band.reset();
        band.moveTo(left, 0);
        band.lineTo(left + a, 0);
        band.lineTo(w, side - a);
        band.lineTo(w, side);
        band.close();
        canvas.drawPath(band, bandPaint);
        textPaint.setTextSize(a * 0.45f);
        float cx = left + side / 2f + a / 4, cy = side / 2f - a / 4;
        canvas.save();
        canvas.rotate(45, cx, cy);
        canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
