/*
 * Stand-in for the CircularTimerView library (com.uzairiqbal.circulartimerview): a view that counts
 * down with a CountDownTimer (length in the given unit, ticks every interval milliseconds), shows
 * prefix + the listener's tick text + suffix inside a ring that fills as the time runs, and tells
 * the listener when the time is up.
 */
package com.uzairiqbal.circulartimerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * setCircularTimerListener builds the CountDownTimer, cancelling any earlier one, and startTimer
 * restarts it; each tick stores the listener's text and a 0 to 100 progress, which onDraw turns
 * into an arc of up to 360 degrees, and clearCircularTimer cancels and empties the ring.
 */
public class CircularTimerView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private String prefix = "";
    private String suffix = "";
    private String text = "";
    private boolean start;
    private CountDownTimer timer;

    public CircularTimerView(Context context) {
        this(context, null);
    }

    public CircularTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The colours are fixed and no layout attribute is read, while the library sets its ring
        // and text from its XML attributes.
        ringPaint.setColor(Color.rgb(255, 193, 7));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCircularTimerListener(CircularTimerListener listener, long time, TimeFormatEnum timeFormat,
                                         long interval) {
        if (timer != null) timer.cancel();
        final long total = time * timeFormat.millis;
        timer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(listener.updateDataOnTick(millisUntilFinished));
                setProgress((total - millisUntilFinished) * 100f / total);
            }

            @Override
            public void onFinish() {
                start = false;
                setProgress(100f);
                listener.onTimerFinished();
            }
        };
    }

    public void startTimer() {
        if (timer == null) return;
        timer.cancel();
        start = true;
        timer.start();
    }

    public void clearCircularTimer() {
        if (timer != null) timer.cancel();
        start = false;
        setProgress(0f);
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        invalidate();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        float left = (getWidth() - size + stroke) / 2f, top = (getHeight() - size + stroke) / 2f;
        canvas.drawArc(left, top, left + size - stroke, top + size - stroke, -90f, progress * 3.6f, false, ringPaint);
        textPaint.setTextSize(size / 3f);
        canvas.drawText(prefix + text + suffix, getWidth() / 2f,
                getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
