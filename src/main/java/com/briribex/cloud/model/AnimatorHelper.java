/*
 * Runs one float animation at a time for a percentage display and passes each frame's value,
 * capped at 100, to the caller's listener.
 */
package com.briribex.cloud.model;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimatorHelper {

    private ValueAnimator valueAnimator;

    public void startCirclePercentAnimator(float startRange, float endRange, final AnimatorUpdateListener
            listener) {
        // Any earlier animator is cancelled before a new one replaces it.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(startRange, endRange);
        // Runs for 400 ms with ease-in-out, after the 400 ms start delay set below.
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (Float) animation.getAnimatedValue();
                // Only the upper end is clamped; for example, animating 0 to 120 reports 100 once
                // the value passes 100, and negative values pass through unchanged.
                percent = percent >= 100 ? 100 : percent;
                listener.onAnimatorUpdate(percent);
            }
        });
        valueAnimator.setStartDelay(400);
        valueAnimator.start();
    }

    public interface AnimatorUpdateListener {
        void onAnimatorUpdate(Float value);
    }
}
