// Stand-in for the PatternLockView library (com.andrognito.patternlockview), written for this project.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of dotCount x dotCount dots. The view is split into equal cells; touching a cell selects
 * its dot. DOWN starts a pattern, MOVE adds each new dot once, UP reports the dots in order.
 * Animation, aspect-ratio, view-mode, stealth and haptic settings are accepted and have no effect.
 */
public class PatternLockView extends View {

    public static class AspectRatio {
        public static final int ASPECT_RATIO_HEIGHT_BIAS = 2;
    }

    public static class PatternViewMode {
        public static final int CORRECT = 0;
    }

    /** One dot of the grid, by row and column from the top left. */
    public static class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean[] selected;
    private int dotCount = 3;
    private int dotNormalSize;
    private int dotSelectedSize;
    private int pathWidth;
    private int correctStateColor = Color.BLUE;
    private boolean inputEnabled = true;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotNormalSize = (int) (12 * density);
        dotSelectedSize = (int) (18 * density);
        pathWidth = (int) (4 * density);
        selected = new boolean[dotCount * dotCount];
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        selected = new boolean[dotCount * dotCount];
        pattern.clear();
        invalidate();
    }

    public void setDotNormalSize(int dotNormalSize) {
        this.dotNormalSize = dotNormalSize;
        invalidate();
    }

    public void setDotSelectedSize(int dotSelectedSize) {
        this.dotSelectedSize = dotSelectedSize;
        invalidate();
    }

    public void setPathWidth(int pathWidth) {
        this.pathWidth = pathWidth;
        invalidate();
    }

    public void setCorrectStateColor(int correctStateColor) {
        this.correctStateColor = correctStateColor;
        invalidate();
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
    }

    public void setAspectRatio(int aspectRatio) {
    }

    public void setViewMode(int viewMode) {
    }

    public void setDotAnimationDuration(int duration) {
    }

    public void setPathEndAnimationDuration(int duration) {
    }

    public void setInStealthMode(boolean inStealthMode) {
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!pattern.isEmpty()) {
                    clearPattern();
                }
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addDotAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addDotAt(event.getX(), event.getY());
                for (PatternLockViewListener listener : listeners) {
                    listener.onComplete(new ArrayList<>(pattern));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void clearPattern() {
        pattern.clear();
        selected = new boolean[dotCount * dotCount];
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    /** Selects the dot of the cell under (x, y), if it is inside the grid and not yet selected. */
    private void addDotAt(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0 || x < 0 || y < 0) {
            return;
        }
        // Any point inside a cell selects its dot here, whereas the PatternLockView library counts
        // a touch only within a hit area around the dot's centre.
        int column = (int) (x * dotCount / getWidth());
        int row = (int) (y * dotCount / getHeight());
        if (column >= dotCount || row >= dotCount || selected[row * dotCount + column]) {
            return;
        }
        selected[row * dotCount + column] = true;
        pattern.add(new Dot(row, column));
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(new ArrayList<>(pattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (float) getWidth() / dotCount;
        float cellHeight = (float) getHeight() / dotCount;
        paint.setColor(correctStateColor);
        paint.setStrokeWidth(pathWidth);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                    (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, paint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                boolean on = selected[row * dotCount + column];
                paint.setColor(on ? correctStateColor : Color.GRAY);
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight,
                        (on ? dotSelectedSize : dotNormalSize) / 2f, paint);
            }
        }
    }
}
