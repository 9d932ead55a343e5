/*
 * Stand-in for com.dinuscxj.progressbar.CircleProgressBar, a view that no registry here serves.
 * It keeps its progress, out of 100, and draws it as an arc round the view's centre.
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    /**
     * Fixed at 100 here; the library lets the maximum be changed.
     */
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styling attributes in attrs are ignored; the library reads them from XML.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFD81B60);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360f * progress / MAX, false, paint);
    }
}
