/*
 * Custom view that draws five stars in a row: a grey base for each star, overlaid in orange up to
 * the current rating. Touch sets the rating in half-star steps. The star outline is built once in
 * the constructor and redrawn at each star's offset, and onMeasure asks for exactly the stars plus
 * spacing and padding. A changed rating triggers a redraw and a call to the listener.
 */
package cn.calvarex.mobile.smart.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：5 颗星，点或滑动选分，以半颗星为单位
 */
public class ImageRatingView extends View {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangedListener {
        void ratingChanged(float rating);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mStarSize;
    private final int mSpacing;
    private float mRating;
    private OnRatingChangedListener mListener;

    public ImageRatingView(Context context) {
        this(context, null);
    }

    public ImageRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Stars are 28dp wide and 6dp apart.
        mStarSize = (int) (28 * density);
        mSpacing = (int) (6 * density);
        //五角星，外接圆直径为 mStarSize
        float r = mStarSize / 2f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, alternating between outer and inner radius, starting
            // straight up at -90 degrees.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Inner points sit at 0.4 of the outer radius.
            float len = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (len * Math.cos(angle));
            float y = r + (float) (len * Math.sin(angle));
            if (i == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }

    public float getRating() {
        return mRating;
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        // resolveSize respects exact or at-most sizes imposed by the parent.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (mStarSize + mSpacing), getPaddingTop());
            mPaint.setColor(Color.parseColor("#dddddd"));
            canvas.drawPath(mStar, mPaint);
            // The filled fraction of star i; rating 3.5 gives 1 for stars 0-2, 0.5 for star 3 and
            // a negative value, so nothing, for star 4.
            float fill = Math.min(1f, mRating - i);
            if (fill > 0) {
                // Clipping to the left part of the star's box shows a partial star; save and
                // restore undo the clip and the translation before the next star.
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                mPaint.setColor(Color.parseColor("#ffb400"));
                canvas.drawPath(mStar, mPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            //每颗星（含间隔）分两半，落在哪一半就算到哪
            float rating = (float) Math.ceil(x / (mStarSize + mSpacing) * 2) / 2f;
            // Clamped to 0.5..5, so a touch left of the stars still gives half a star, and touch
            // can never choose zero.
            rating = Math.max(0.5f, Math.min(STAR_COUNT, rating));
            // The listener fires only when the value changes, not on every move event.
            if (rating != mRating) {
                mRating = rating;
                invalidate();
                if (mListener != null) mListener.ratingChanged(rating);
            }
            // Consuming DOWN is what lets the view receive the following MOVE and UP events.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
