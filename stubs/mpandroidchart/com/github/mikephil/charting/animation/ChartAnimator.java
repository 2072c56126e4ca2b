// Stands in for MPAndroidChart v3.1.0 (not served): the x and y phases (0..1) a chart is drawn up to.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    /**
     * Unlike MPAndroidChart, no setPhaseX or setPhaseY (which clamp to 0..1) exist here; only
     * animations set these.
     */
    protected float mPhaseX = 1f, mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) { this.listener = listener; }

    public float getPhaseX() { return mPhaseX; }

    public float getPhaseY() { return mPhaseY; }

    public void animateX(int durationMillis, Easing.EasingFunction easing) { animate(durationMillis, easing, true); }

    public void animateY(int durationMillis, Easing.EasingFunction easing) { animate(durationMillis, easing, false); }

    private void animate(int durationMillis, Easing.EasingFunction easing, boolean x) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            if (x) mPhaseX = (float) v.getAnimatedValue(); else mPhaseY = (float) v.getAnimatedValue();
            listener.onAnimationUpdate(v);
        });
        a.start();
    }
}
