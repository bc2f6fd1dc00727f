/*
 * One message content block, which Moshi reads from the capitalised JSON keys named below.
 */
package com.melvonor.messaging.data.dataremote.model

import com.squareup.moshi.Json

data class PayloadRemote(
    @Json(name = "Lang") val lang: String,
    @Json(name = "Title") val title: String,
    @Json(name = "Content") val content: String,
    @Json(name = "Choices") val choices: List<ChoiceRemote>
)
