/*
 * Fades a button in or out by animating its alpha. Listeners show the button as the fade-in starts
 * and apply its hidden state once the fade-out ends. Each function returns the animator it built,
 * or null if the button is already in the target state. With autoStart false, the caller must
 * start the animator.
 */
package com.melvonor.core.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.Button

inline fun <T: Button> T.revealButton(autoStart: Boolean = true, duration: Long = 250): ObjectAnimator? {
    var objectAnimator: ObjectAnimator? = null
    // Skipped when already VISIBLE, so a repeated call does not restart the fade.
    if (visibility != View.VISIBLE) {
        objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(duration)
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            // Alpha is set to 0 before the view becomes visible so it does not flash at its old
            // opacity for a frame.
            override fun onAnimationStart(animator: Animator) {
                alpha = 0f
                visibility = View.VISIBLE
            }

        })
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            // Animator also calls onAnimationEnd after a cancel, so a cancelled fade-in still
            // re-enables clicks.
            override fun onAnimationEnd(animator: Animator) {
                isClickable = true
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        if (autoStart) objectAnimator.start()
    }
    return objectAnimator
}

/**
 * The callbacks are noinline because the listener objects capture them instead of inlining them.
 */
inline fun <T: Button> T.hideButton(
    autoStart: Boolean = true, finalState: Int = View.GONE,
    duration: Long = 250, noinline onStartHide: (()->Unit)? = null,
    noinline onEndHide: (()->Unit)? = null
): ObjectAnimator? {
    var objectAnimator: ObjectAnimator? = null
    // Only a VISIBLE button is faded out; otherwise null is returned.
    if (visibility != View.INVISIBLE && visibility != View.GONE) {
        objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(duration)
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {
                onStartHide?.invoke()
                isClickable = false
            }
        })
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // Also reached after a cancel; with the default GONE the button stops taking layout
            // space.
            override fun onAnimationEnd(animator: Animator) {
                visibility = finalState
                onEndHide?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        if (autoStart) objectAnimator.start()
    }
    return objectAnimator
}
