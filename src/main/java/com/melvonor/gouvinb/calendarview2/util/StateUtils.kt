/*
 * Holds shared Android drawable state sets used to match enabled, activated and pressed view
 * states.
 */
package com.melvonor.gouvinb.calendarview2.util

object StateUtils {

    var STATE_ENABLED = intArrayOf(android.R.attr.state_enabled)
    var STATE_ACTIVATED = intArrayOf(android.R.attr.state_activated)
    var STATE_PRESSED = intArrayOf(android.R.attr.state_pressed)
    /**
     * Matches only when pressed and activated both hold at once.
     */
    var STATE_PRESSED_ACTIVATED = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_activated)

}
