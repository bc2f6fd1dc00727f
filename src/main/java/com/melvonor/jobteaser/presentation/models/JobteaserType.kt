/*
 * Enumerates the two jobteaser categories, offers and events, as fixed constants.
 */
package com.melvonor.jobteaser.presentation.models

enum class JobteaserType {
    OFFERS,
    EVENTS
}
