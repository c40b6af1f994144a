/*
 * Draws a stroked arc whose sweep is the progress times 3.6 degrees, starting at the top.
 * setProgress stores the value and redraws, and the animated variant drives that same setter.
 */
package com.valronor.stmj.jat.newsstand.bm.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100).
 */
public class CircleProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private int mProgress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(int progress) {
        // ObjectAnimator finds setProgress by the name "progress", so renaming that method breaks
        // the animation.
        ObjectAnimator.ofInt(this, "progress", mProgress, progress).setDuration(500).start();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the ring inside the view, because a stroke is drawn
        // centred on the arc's edge.
        float inset = mPaint.getStrokeWidth() / 2;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 starts at twelve o'clock; for example, progress 25 sweeps 90 degrees, a quarter of
        // the ring.
        canvas.drawArc(mBounds, -90, 3.6f * mProgress, false, mPaint);
    }
}
