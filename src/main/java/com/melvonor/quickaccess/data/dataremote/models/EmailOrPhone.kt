/*
 * Labelled value used for both the email and phone lists; label and value may each be null.
 */
package com.melvonor.quickaccess.data.dataremote.models

data class EmailOrPhone(
    val label: String? = null,
    val value: String? = null
)
