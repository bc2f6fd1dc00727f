package com.melvonor.quickaccessdirectory.presentation.models

/**
 * Available tabs
 */
enum class QuickAccessDirectoryFragmentType {
    /**
     * Page order comes from the tabs list, not from this declaration order.
     */
    CONTACT, SEARCH
}
