/*
 * The tick interval in milliseconds, one second, used by TimerViewModel's countdown.
 */
package fr.cyralin.sdk.viewmodel

internal const val SECOND: Long = 1000
