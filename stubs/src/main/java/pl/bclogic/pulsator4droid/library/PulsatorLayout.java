/*
 * Stand-in for the pulsator4droid library's PulsatorLayout (pl.bclogic.pulsator4droid.library): a
 * RelativeLayout that, once started, draws a circle growing from its centre and fading out, over
 * and over, until stopped. isStarted tells whether it is pulsing. The room's chair layout holds one
 * behind each seat and starts it while that seat's user speaks.
 */
package pl.bclogic.pulsator4droid.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PulsatorLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public PulsatorLayout(Context context) {
        this(context, null);
    }

    public PulsatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF7E57C2);
        setWillNotDraw(false);
    }

    public synchronized void start() {
        if (isStarted()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public synchronized void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    public synchronized boolean isStarted() {
        return animator != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isStarted()) {
            paint.setAlpha((int) (255 * (1f - fraction)));
            float radius = Math.min(getWidth(), getHeight()) / 2f * fraction;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
