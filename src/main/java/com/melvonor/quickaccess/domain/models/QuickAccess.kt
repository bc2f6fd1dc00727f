/*
 * Holds one quick-access entry, and all four fields are non-null strings.
 */
package com.melvonor.quickaccess.domain.models

data class QuickAccess (
    val title: String,
    val phone: String,
    val email: String,
    val location: String
)
