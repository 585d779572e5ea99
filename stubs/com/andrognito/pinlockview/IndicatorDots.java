// Stand-in for the PinLockView library (com.andrognito.pinlockview), written for this project.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of pinLength circles; the first ones, as many as digits typed, are filled. The indicator
 * type is accepted and has no effect.
 */
public class IndicatorDots extends View {

    public static class IndicatorType {
        public static final int FILL_WITH_ANIMATION = 2;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private int pinLength = 4;
    private int filled;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = 12 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(dotSize / 6);
    }

    public void setIndicatorType(int indicatorType) {
    }

    void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        requestLayout();
        invalidate();
    }

    /** Called by the keypad with the number of digits typed. */
    void updateDots(int length) {
        filled = length;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pinLength * dotSize * 2);
        int height = (int) (dotSize * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dotSize / 2;
        float startX = (getWidth() - pinLength * dotSize * 2) / 2 + dotSize;
        for (int i = 0; i < pinLength; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(startX + i * dotSize * 2, getHeight() / 2f, radius, paint);
        }
    }
}
