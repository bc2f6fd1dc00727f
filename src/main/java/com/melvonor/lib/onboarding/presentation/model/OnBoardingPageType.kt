/*
 * Page kinds, parcelled by ordinal, so the order of the constants must stay fixed.
 */
package com.melvonor.lib.onboarding.presentation.model

enum class OnBoardingPageType {
    PRESENTATION,
    FUNC_PREF
}
