/*
 * A feed snapshot: a timestamp string plus its ordered items.
 */
package com.melvonor.facebook.domain.models

data class FacebookList(
    val timestamp: String,
    val facebookList: List<Facebook>
)
