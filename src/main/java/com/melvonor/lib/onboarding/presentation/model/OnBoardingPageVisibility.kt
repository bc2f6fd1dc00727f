/*
 * Visibility levels, parcelled by ordinal; ALL is the fallback for unknown ordinals.
 */
package com.melvonor.lib.onboarding.presentation.model

enum class OnBoardingPageVisibility {
    ALL,
    PRIVATE,
    PUBLIC
}
