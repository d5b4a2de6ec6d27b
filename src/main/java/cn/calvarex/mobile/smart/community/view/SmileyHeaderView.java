/*
 * Draws a pull-to-refresh header as a face: a circle, two eye points and a mouth arc whose sweep
 * grows with the pull percent. The refresh library drives it through the IHeaderCallBack state
 * methods. They set the shared fields mPercent, mRefreshing, mFail and mRotate and then
 * invalidate, and onDraw reads those fields. While mRefreshing is true, each onDraw advances the
 * rotation and schedules the next frame, so the face keeps spinning until onStateNormal or
 * onStateFinish clears the flag.
 */
package cn.calvarex.mobile.smart.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * XRefreshView 的下拉头：一张笑脸，下拉时嘴慢慢画出来，松手刷新时转圈，刷新失败时嘴角向下
 */
public class SmileyHeaderView extends View implements IHeaderCallBack {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Fixed header height of 60dp in pixels; onMeasure forces it and getHeaderHeight returns it.
     */
    private final int mHeight;
    private final float mRadius;
    private float mPercent;
    private boolean mRefreshing;
    private boolean mFail;
    private float mRotate;

    public SmileyHeaderView(Context context) {
        this(context, null);
    }

    public SmileyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeight = (int) (60 * density);
        // Face radius of 14dp. The eyes sit a third of it from the centre and the mouth box uses
        // half of it.
        mRadius = 14 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#FF8C00"));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores the parent's spec and is always mHeight; only the width follows the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.save();
        // Rotates around the centre inside save/restore, so only the face spins; mRotate stays 0
        // unless refreshing.
        canvas.rotate(mRotate, cx, cy);
        canvas.drawCircle(cx, cy, mRadius, mPaint);
        //眼睛
        canvas.drawPoint(cx - mRadius / 3, cy - mRadius / 3, mPaint);
        canvas.drawPoint(cx + mRadius / 3, cy - mRadius / 3, mPaint);
        //嘴：随下拉程度画出，失败时向下
        float r = mRadius / 2;
        // The sweep reaches its 140 degree maximum at percent 1 and stays there when pulled
        // further. For example, percent 0.5 gives a 70 degree arc.
        float sweep = 140 * Math.min(1f, mPercent);
        if (mFail) {
            // Failure mouth: the box moves down and the arc is centred on 270 degrees, the top of
            // the oval, so it curves like a frown.
            mRect.set(cx - r, cy + r * 0.6f, cx + r, cy + r * 2.6f);
            canvas.drawArc(mRect, 270 - sweep / 2, sweep, false, mPaint);
        } else {
            mRect.set(cx - r, cy - r * 0.6f, cx + r, cy + r * 1.4f);
            // Normal mouth is centred on 90 degrees, the bottom of the oval, so it smiles. A 140
            // degree sweep runs from 20 to 160 degrees.
            canvas.drawArc(mRect, 90 - sweep / 2, sweep, false, mPaint);
        }
        canvas.restore();
        if (mRefreshing) {
            // Advances 8 degrees per frame and wraps at 360, so 45 frames make one full turn.
            mRotate = (mRotate + 8) % 360;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onStateNormal() {
        mRefreshing = false;
        mFail = false;
        mRotate = 0;
        invalidate();
    }

    @Override
    public void onStateReady() {
        // Ready to release: shows the full smile whatever the last move percent was.
        mPercent = 1;
        invalidate();
    }

    @Override
    public void onStateRefreshing() {
        mPercent = 1;
        mRefreshing = true;
        invalidate();
    }

    @Override
    public void onStateFinish(boolean success) {
        mRefreshing = false;
        // After a failed refresh the frown stays until onStateNormal clears mFail.
        mFail = !success;
        mRotate = 0;
        mPercent = 1;
        invalidate();
    }

    @Override
    public void onHeaderMove(double percent, int offsetY) {
        // Moves during a refresh are ignored so the full face keeps spinning.
        if (!mRefreshing) {
            mPercent = (float) percent;
            invalidate();
        }
    }

    @Override
    public int getHeaderHeight() {
        return mHeight;
    }
}
