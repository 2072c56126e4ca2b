// Stands in for MPAndroidChart v3.1.0 (not served): the easing curves the app animates with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    public interface EasingFunction extends TimeInterpolator {}

    public static final EasingFunction EaseInSine = t -> (float) (1 - Math.cos(t * Math.PI / 2));

    public static final EasingFunction EaseInOutBack = t -> {
        float s = 1.70158f * 1.525f;
        t *= 2;
        if (t < 1) return 0.5f * (t * t * ((s + 1) * t - s));
        t -= 2;
        return 0.5f * (t * t * ((s + 1) * t + s) + 2);
    };
}
