/*
 * One decoded quick-access entry; all four fields are non-null and have no defaults.
 */
package com.melvonor.quickaccess.data.dataremote.models

data class QuickAccessRemote(
    val title: String,
    val phone: String,
    val email: String,
    val location: String
)
