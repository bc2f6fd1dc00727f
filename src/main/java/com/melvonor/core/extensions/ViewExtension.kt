package com.melvonor.core.extensions

import android.view.View

/**
 * Runs [block] on this view through [View.post]
 */
fun <T : View> T.postApply(block: T.() -> Unit) = post { block() }

/**
 * Runs [block] on this view through [View.post]
 */
fun <T : View, R> T.postRun(block: T.() -> R) = post { block() }

/**
 * Runs [block] with this view through [View.post]
 */
fun <T : View> T.postAlso(block: (T) -> Unit) = post { block(this) }

/**
 * Runs [block] with this view through [View.post]
 */
fun <T : View, R> T.postLet(block: (T) -> R) = post { block(this) }

/**
 * Runs [block] on this view on the next animation frame through [View.postOnAnimation]
 */
fun <T : View> T.postOnAnimationApply(block: T.() -> Unit) = postOnAnimation { block() }

/**
 * Runs [block] on this view on the next animation frame through [View.postOnAnimation]
 */
fun <T : View, R> T.postOnAnimationRun(block: T.() -> R) = postOnAnimation { block() }

/**
 * Runs [block] with this view on the next animation frame through [View.postOnAnimation]
 */
fun <T : View> T.postOnAnimationAlso(block: (T) -> Unit) = postOnAnimation { block(this) }

/**
 * Runs [block] with this view on the next animation frame through [View.postOnAnimation]
 */
fun <T : View, R> T.postOnAnimationLet(block: (T) -> R) = postOnAnimation { block(this) }

/**
 * Execute block of code after delayMillis milliseconds.
 * Runs [block] on this view through [View.postDelayed]
 */
fun <T : View> T.postDelayedApply(delayMillis: Long, block: T.() -> Unit) = postDelayed({ block() }, delayMillis)

/**
 * Execute block of code after delayMillis milliseconds.
 * Runs [block] on this view through [View.postDelayed]
 */
fun <T : View, R> T.postDelayedRun(delayMillis: Long, block: T.() -> R) = postDelayed({ block() }, delayMillis)

/**
 * Execute block of code after delayMillis milliseconds.
 * Runs [block] with this view through [View.postDelayed]
 */
fun <T : View> T.postDelayedAlso(delayMillis: Long, block: (T) -> Unit) = postDelayed({ block(this) }, delayMillis)

/**
 * Execute block of code after delayMillis milliseconds.
 * Runs [block] with this view through [View.postDelayed]
 */
fun <T : View, R> T.postDelayedLet(delayMillis: Long, block: (T) -> R) = postDelayed({ block(this) }, delayMillis)

/**
 * Execute block of code after delayMillis milliseconds.
 * Runs [block] on this view on an animation frame through [View.postOnAnimationDelayed]
 */
fun <T : View> T.postOnAnimationDelayedApply(delayMillis: Long, block: T.() -> Unit) = postOnAnimationDelayed({ block() }, delayMillis)

/**
 * Execute block of code after delayMillis milliseconds.
 * Runs [block] on this view on an animation frame through [View.postOnAnimationDelayed]
 */
fun <T : View, R> T.postOnAnimationDelayedRun(delayMillis: Long, block: T.() -> R) = postOnAnimationDelayed({ block() }, delayMillis)

/**
 * Execute block of code after delayMillis milliseconds.
 * Runs [block] with this view on an animation frame through [View.postOnAnimationDelayed]
 */
fun <T : View> T.postOnAnimationDelayedAlso(delayMillis: Long, block: (T) -> Unit) = postOnAnimationDelayed({ block(this) }, delayMillis)

/**
 * Execute block of code after delayMillis milliseconds.
 * Runs [block] with this view on an animation frame through [View.postOnAnimationDelayed]
 */
fun <T : View, R> T.postOnAnimationDelayedLet(delayMillis: Long, block: (T) -> R) = postOnAnimationDelayed({ block(this) }, delayMillis)
