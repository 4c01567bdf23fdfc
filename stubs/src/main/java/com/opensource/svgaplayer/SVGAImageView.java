/*
 * Stand-in for the SVGAPlayer library's SVGAImageView (com.opensource.svgaplayer): an ImageView that
 * plays the SVGADrawable it shows. startAnimation runs the entity's frames with a ValueAnimator
 * (loops passes; 0 or less repeats without end) and tells the callback each step, repeat and the
 * finish; stopAnimation ends a running animation, which also tells onFinished. As no frame is drawn,
 * clearsAfterStop has nothing to clear; clearsAfterDetached drops the drawable when the view leaves
 * its window.
 */
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Playback runs through the one ValueAnimator kept in animator: starting cancels any earlier run
 * first, and an end event from an animator that is no longer the current one is dropped, so only
 * the current run clears the state and reports onFinished.
 */
public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private boolean animating;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public boolean isClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void startAnimation() {
        stopAnimation();
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) return;
        // Every animation here has the fixed FRAMES and FPS, whatever the entity, while the
        // library takes the frame count and rate from the decoded video item.
        final int frames = SVGAVideoEntity.FRAMES;
        ValueAnimator a = ValueAnimator.ofInt(0, frames - 1);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(frames * 1000L / SVGAVideoEntity.FPS);
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(v -> {
            int frame = (Integer) v.getAnimatedValue();
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) frames);
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != animation) return;
                animator = null;
                animating = false;
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        a.start();
    }

    public void stopAnimation() {
        if (animator != null) animator.cancel();
    }

    public void clear() {
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        if (clearsAfterDetached) clear();
    }
}
