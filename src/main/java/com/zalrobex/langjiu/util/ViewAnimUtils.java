/*
 * Plays a 300 ms pop-out on a view and its reverse, scaling about the bottom-centre point and
 * shifting the view vertically, with all three animators started together.
 */
package com.zalrobex.langjiu.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * <p>描述：View 动画工具类</p>
 */

public class ViewAnimUtils {

    public static void playShowAnimation(View v, float scalePercentage, float translationPixel) {
        // The pivot comes from the current size, so a view not yet laid out (size 0) scales about
        // its top-left corner; width / 2 truncates, e.g. 101 gives 50.
        v.setPivotY(v.getHeight());
        v.setPivotX(v.getWidth() / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, scalePercentage);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, scalePercentage);
        // E.g. scalePercentage 1.2 and translationPixel 20 end at 1.2 scale, 20 px higher.
        ObjectAnimator objectAnimatorTranslateY = ObjectAnimator.ofFloat(v, "translationY", 0f, -translationPixel);

        animatorSet.play(objectAnimatorTranslateY).with(objectAnimatorScaleX);
        // Two play(...).with(...) calls link translation with scaleX and scaleX with scaleY, so
        // all three start at once.
        animatorSet.play(objectAnimatorScaleX).with(objectAnimatorScaleY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public static void playHideAnimation(View v, float scalePercentage) {

        v.setPivotY(v.getHeight());
        v.setPivotX(v.getWidth() / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(v, "scaleX", scalePercentage, 1f);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(v, "scaleY", scalePercentage, 1f);
        // Starting the translation from its current value lets hide run from wherever show left
        // off, while the scale goes back from scalePercentage to 1.
        ObjectAnimator objectAnimatorTranslateY = ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY(), 0f);

        animatorSet.play(objectAnimatorTranslateY).with(objectAnimatorScaleX);
        animatorSet.play(objectAnimatorScaleX).with(objectAnimatorScaleY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
