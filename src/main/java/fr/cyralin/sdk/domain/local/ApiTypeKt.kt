/*
 * Declares two module-internal string constants, visible only inside this module.
 */
package fr.cyralin.sdk.domain.local

internal const val NEWXT_PATTERN = "newxt"

internal const val TOO_ENJOY_PATTERN = "2enjoy"
