/*
 * Stand-in for the ScaleImageView library (com.github.lornevia): an ImageView that, as its attrs
 * zoom_enabled and dismiss_enabled (both on unless set false) allow, zooms with two fingers and
 * follows a one-finger vertical drag. While dragging it reports the alpha a background would
 * have (1 at rest, 0 at a drag of the view's height); on release, a drag of more than a quarter of
 * its height is reported as a dismiss, a shorter one springs back.
 */
package com.github.lornevia;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
    public interface OnDismissRateChangeListener {
        void onDismissRateChange(float alpha, boolean dismiss);
    }

    private final boolean dismissEnabled;
    private final boolean zoomEnabled;
    private final ScaleGestureDetector scaleDetector;
    private OnDismissRateChangeListener listener;
    private float downY;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        dismissEnabled = a.getBoolean(R.styleable.ScaleImageView_dismiss_enabled, true);
        zoomEnabled = a.getBoolean(R.styleable.ScaleImageView_zoom_enabled, true);
        a.recycle();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setOnDismissRateChange(OnDismissRateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) scaleDetector.onTouchEvent(event);
        if (!dismissEnabled || getScaleX() > 1f || event.getPointerCount() > 1) return zoomEnabled;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                report(alpha(dy), false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > getHeight() / 4f;
                if (!dismiss) setTranslationY(0f);
                report(dismiss ? alpha(dy) : 1f, dismiss);
                break;
        }
        return true;
    }

    private float alpha(float dy) {
        return getHeight() == 0 ? 1f : 1f - Math.min(1f, Math.abs(dy) / getHeight());
    }

    private void report(float alpha, boolean dismiss) {
        if (listener != null) listener.onDismissRateChange(alpha, dismiss);
    }
}
