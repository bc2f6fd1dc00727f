/*
 * Enumerates the two quick-access fragment types, CONTACT and SEARCH.
 */
package com.melvonor.quickaccess.presentation.models

enum class QuickAccessFragmentType {
    CONTACT, SEARCH
}
